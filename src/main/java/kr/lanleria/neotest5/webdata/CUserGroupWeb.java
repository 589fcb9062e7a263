/*
 * Extends CUserGroup with a single extra count field, which has a getter and a setter.
 */
package kr.lanleria.neotest5.webdata;

import kr.lanleria.neotest5.data.CUserGroup;

public class CUserGroupWeb extends CUserGroup
{
	int _iChildUserCount;

	public int get_iChildUserCount()
	{
		return _iChildUserCount;
	}
	public void set_iChildUserCount(int iChildUserCount)
	{
		this._iChildUserCount = iChildUserCount;
	}
	
	
	
}
