/*
 * Extends CUserLogin with a group ID and a CPagingWeb object, each with a getter and a setter.
 */
package kr.lanleria.neotest5.webdata;

import kr.lanleria.neotest5.data.CUserLogin;

public class CUserLoginWeb extends CUserLogin 
{
	int _iGroupID;
	/**
	 * A fresh CPagingWeb is created for each instance, so get_paging is not null unless set_paging
	 * stores null.
	 */
	CPagingWeb _paging = new CPagingWeb();
	
	public int get_iGroupID()
	{
		return _iGroupID;
	}
	public void set_iGroupID(int iGroupID)
	{
		this._iGroupID = iGroupID;
	}
	public CPagingWeb get_paging()
	{
		return _paging;
	}
	public void set_paging(CPagingWeb paging)
	{
		this._paging = paging;
	}
}
