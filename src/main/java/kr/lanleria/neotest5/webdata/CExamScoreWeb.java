/*
 * Extends CExam with folder and count values for a score listing, plus a paging object; every
 * added member is a plain field with a getter and setter, and nothing here reads XML.
 */
package kr.lanleria.neotest5.webdata;

import kr.lanleria.neotest5.data.CExam;

public class CExamScoreWeb extends CExam{

	String _sFolderName;		//시험이름
	int _iFolderID;
	int _iApplyCount;			//시험대상자	
	int _iQuestionCount;;			//문항수
	int _iExamStatus;
		
	
	public int get_iFolderID() {
		return _iFolderID;
	}
	
	public void set_iFolderID(int iFolderID) {
		this._iFolderID = iFolderID;
	}	
	
	public String get_sFolderName() {
		return _sFolderName;
	}
	public void set_sFolderName(String name) {
		this._sFolderName = name;
	}
	public int get_iApplyCount() {
		return _iApplyCount;
	}
	public void set_iApplyCount(int applyCount) {
		this._iApplyCount = applyCount;
	}
	
	public int get_iQuestionCount() {
		return _iQuestionCount;
	}
	public void set_iQuestionCount(int questionCount) {
		this._iQuestionCount = questionCount;
	}
	
	public int get_iExamStatus() {
		return _iExamStatus;
	}
	public void set_iExamStatus(int iExamStatus) {
		this._iExamStatus = iExamStatus;
	}	
	/**
	 * Created per instance, so each score row has its own paging state until set_paging swaps in
	 * another reference.
	 */
	CPagingWeb _paging = new CPagingWeb();
	public CPagingWeb get_paging() {
		return _paging;
	}
	public void set_paging(CPagingWeb _paging) {
		this._paging = _paging;
	}
	
}
