/*
 * Carries, on top of CSupervisionJobItem, the count of target items for a supervision job and one
 * count per detail kind, all as ints set and read through plain accessors.
 */
package kr.lanleria.neotest5.webdata;

import kr.lanleria.neotest5.data.CSupervisionJobItem;

public class CSupervisionJobContentCntWeb extends CSupervisionJobItem {

	// 점검 대상 개수
	int _iSupervisionJobItemCnt;
	
	// 점검 상세 내용 - 문제
	int _iSupervisionItemQuestionCnt;
	
	// 점검상세내용 - 요약문
	int _iSupervisionItemSummaryCnt;
	
	// 점검상세내용 - 시험지
	int _iSupervisionItemPaperCnt;
	
	// 점검상세내용 - 노트
	int _iSupervisionItemStudybookCnt;
	
	// 점검상세내용 - 시험
	int _iSupervisionItemExamCnt;

	/**
	 * The total is stored on its own; nothing here keeps it equal to the sum of the five per-kind
	 * counts, so callers that need both must set each one.
	 */
	public int get_iSupervisionJobItemCnt() {
		return _iSupervisionJobItemCnt;
	}
	
	public void set_iSupervisionJobItemCnt(int _iSupervisionJobItemCnt) {
		this._iSupervisionJobItemCnt = _iSupervisionJobItemCnt;
	}
	
	/**
	 * Each per-kind count starts at zero, so a kind that is never set reads as zero rather than as
	 * missing.
	 */
	public int get_iSupervisionItemQuestionCnt() {
		return _iSupervisionItemQuestionCnt;
	}
	
	public void set_iSupervisionItemQuestionCnt(int _iSupervisionItemQuestionCnt) {
		this._iSupervisionItemQuestionCnt = _iSupervisionItemQuestionCnt;
	}

	public int get_iSupervisionItemSummaryCnt() {
		return _iSupervisionItemSummaryCnt;
	}
	
	public void set_iSupervisionItemSummaryCnt(int _iSupervisionItemSummaryCnt) {
		this._iSupervisionItemSummaryCnt = _iSupervisionItemSummaryCnt;
	}
	
	public int get_iSupervisionItemPaperCnt() {
		return _iSupervisionItemPaperCnt;
	}
	
	public void set_iSupervisionItemPaperCnt(int _iSupervisionItemPaperCnt) {
		this._iSupervisionItemPaperCnt = _iSupervisionItemPaperCnt;
	}
	
	public int get_iSupervisionItemStudybookCnt() {
		return _iSupervisionItemStudybookCnt;
	}
	
	public void set_iSupervisionItemStudybookCnt(int _iSupervisionItemStudybookCnt) {
		this._iSupervisionItemStudybookCnt = _iSupervisionItemStudybookCnt;
	}
	
	public int get_iSupervisionItemExamCnt() {
		return _iSupervisionItemExamCnt;
	}
	
	public void set_iSupervisionItemExamCnt(int _iSupervisionItemExamCnt) {
		this._iSupervisionItemExamCnt = _iSupervisionItemExamCnt;
	}
}
