/*
 * Extends CCategory with five int counters: TotalCount, QstCount, SmryCount, PaperCount and
 * SbCount. Each starts at 0 and is read and written through plain getter and setter pairs with no
 * checks. TotalCount is stored on its own and is not computed from the other counts.
 */
package kr.lanleria.neotest5.webdata;

import kr.lanleria.neotest5.data.CCategory;

/**
 * Category Data Entity
 */
public class CCategoryWeb extends CCategory {
	
	private int _iTotalCount = 0;
	private int _iQstCount = 0;
	private int _iSmryCount = 0;
	private int _iPaperCount = 0;
	private int _iSbCount = 0;
	
	public int get_iPaperCount() {
		return _iPaperCount;
	}
	public void set_iPaperCount(int paperCount) {
		_iPaperCount = paperCount;
	}
	public int get_iQstCount() {
		return _iQstCount;
	}
	public void set_iQstCount(int qstCount) {
		_iQstCount = qstCount;
	}	
	public int get_iSmryCount() {
		return _iSmryCount;
	}
	public void set_iSmryCount(int smryCount) {
		_iSmryCount = smryCount;
	}
	public int get_iSbCount() {
		return _iSbCount;
	}
	public void set_iSbCount(int stbCount) {
		_iSbCount = stbCount;
	}	
	public int get_iTotalCount() {
		return _iTotalCount;
	}
	public void set_iTotalCount(int totalCount) {
		_iTotalCount = totalCount;
	}
}
