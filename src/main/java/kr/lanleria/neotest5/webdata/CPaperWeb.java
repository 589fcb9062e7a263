/*
 * Adds to CPaper a question count and a folder id, both plain int fields with get and set
 * accessors.
 */
package kr.lanleria.neotest5.webdata;

import kr.lanleria.neotest5.data.CPaper;

public class CPaperWeb extends CPaper {

	int _iQstCnt;   // 문제수
	public int get_iQstCnt() {
		return _iQstCnt;
	}
	public void set_iQstCnt(int iQstCnt) {
		this._iQstCnt = iQstCnt;
	}
	
	int _iFolderID;
	public int get_iFolderID() {
		return _iFolderID;
	}
	public void set_iFolderID(int _iFolderID) {
		this._iFolderID = _iFolderID;
	}
		
}
