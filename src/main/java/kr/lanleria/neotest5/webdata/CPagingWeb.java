/*
 * Paging state for list screens, with the page count derived when it is read.
 */
package kr.lanleria.neotest5.webdata;

import java.io.Serializable;

public class CPagingWeb implements Serializable {

	int  _iGotoPage;
	int  _iRowPerPage;
	int  _iTotalRowCount;
	int _iTotalPageCount;
	
	public int get_iGotoPage() {
		return _iGotoPage;
	}
	public void set_iGotoPage(int _iGotoPage) {
		this._iGotoPage = _iGotoPage;
	}
	public int get_iRowPerPage() {
		return _iRowPerPage;
	}
	public void set_iRowPerPage(int _iRowPerPage) {
		this._iRowPerPage = _iRowPerPage;
	}
	public int get_iTotalPageCount() {
		// Rounds up: 25 rows at 10 per page gives (25+9)/10 = 3, and 0 rows gives 0. The result
		// overwrites any value set through set_iTotalPageCount, and _iRowPerPage must be above
		// zero or the integer division throws ArithmeticException.
		_iTotalPageCount = (_iTotalRowCount + _iRowPerPage - 1) / _iRowPerPage;
		return _iTotalPageCount;
	}
	public void set_iTotalPageCount(int _iTotalPageCount) {
		this._iTotalPageCount = _iTotalPageCount;
	}
	public int get_iTotalRowCount() {
		return _iTotalRowCount;
	}
	public void set_iTotalRowCount(int _iTotalRowCount) {
		this._iTotalRowCount = _iTotalRowCount;
	}	

}
