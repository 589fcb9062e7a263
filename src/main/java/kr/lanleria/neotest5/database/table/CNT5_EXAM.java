package kr.lanleria.neotest5.database.table;

import java.util.Date;

import kr.lanleria.common.database.CQueryBuilder;
import kr.lanleria.common.database.CTableEntity;

/**
 * <pre>
 * 시험(EXAM)테이블의 클래스 데이터를 전송하는 모듈
 * </pre>
 * 
 */
public class CNT5_EXAM extends CTableEntity {

	/**
	 * Only EXAM_ID goes through AddWhere in this class; every other setter uses AddField.
	 */
	public CNT5_EXAM( CQueryBuilder qb ) {
		super( qb );
		_qb.set_sTableName( "NT5_EXAM" );
	}

	/**
	 * <pre>
	 * 시험시작시간를 지정한다
	 * </pre>
	 * @param ST_DTS 시험시작시간
	 */
	public void set_ST_DTS(Date ST_DTS) { 
		// Dates are handed over as given, null included. Nothing here checks that ST_DTS comes
		// before END_DTS or CLOS_DTS.
		_qb.AddField("ST_DTS", ST_DTS);
	}

	/**
	 * <pre>
	 * 시험시작시간를 반환한다.
	 * </pre>
	 * @return 시험시작시간
	 */
	public Date get_ST_DTS() throws Exception{ 
		return  (Date)_qb.getParamValue("ST_DTS");
	}
	/**
	 * <pre>
	 * 시험종료시간를 지정한다
	 * </pre>
	 * @param END_DTS 시험종료시간
	 */
	public void set_END_DTS(Date END_DTS) { 
		_qb.AddField("END_DTS", END_DTS);
	}

	/**
	 * <pre>
	 * 시험종료시간를 반환한다.
	 * </pre>
	 * @return 시험종료시간
	 */
	public Date get_END_DTS() throws Exception{ 
		return  (Date)_qb.getParamValue("END_DTS");
	}
	/**
	 * <pre>
	 * 제출시바로결과를확인을지정한다
	 * </pre>
	 * @param LNK_YN 제출시바로결과를확인
	 */
	public void set_LNK_YN(String LNK_YN) { 
		// The Y/N flags in this class keep only their first character, so "YES" becomes "Y". Null
		// stays null.
		_qb.AddField("LNK_YN", LNK_YN!=null && 1<LNK_YN.length() ? LNK_YN.substring(0, 1):LNK_YN);
	}

	/**
	 * <pre>
	 * 제출시바로결과를확인을반환한다.
	 * </pre>
	 * @return 제출시바로결과를확인
	 */
	public String get_LNK_YN() throws Exception{ 
		return  (String)_qb.getParamValue("LNK_YN");
	}
	/**
	 * <pre>
	 * 시험마감일시를 지정한다
	 * </pre>
	 * @param CLOS_DTS 시험마감일시
	 */
	public void set_CLOS_DTS(Date CLOS_DTS) { 
		// Passed as given, with no check against END_DTS.
		_qb.AddField("CLOS_DTS", CLOS_DTS);
	}

	/**
	 * <pre>
	 * 시험마감일시를 반환한다.
	 * </pre>
	 * @return 시험마감일시
	 */
	public Date get_CLOS_DTS() throws Exception{ 
		return  (Date)_qb.getParamValue("CLOS_DTS");
	}
	/**
	 * <pre>
	 * 응시자의 응시시 출력물명을 지정한다
	 * </pre>
	 * @param APY_EXAM_PRNT_TP_NM 응시자의 응시시 출력물명
	 */
	public void set_APY_EXAM_PRNT_TP_NM(String APY_EXAM_PRNT_TP_NM) { 
		// Names over 50 characters are cut to the first 50, so a 60-character name loses its last
		// 10.
		_qb.AddField("APY_EXAM_PRNT_TP_NM", APY_EXAM_PRNT_TP_NM!=null && 50<APY_EXAM_PRNT_TP_NM.length() ? APY_EXAM_PRNT_TP_NM.substring(0, 50):APY_EXAM_PRNT_TP_NM);
	}

	/**
	 * <pre>
	 * 응시자의 응시시 출력물명을반환한다.
	 * </pre>
	 * @return 응시자의 응시시 출력물명
	 */
	public String get_APY_EXAM_PRNT_TP_NM() throws Exception{ 
		return  (String)_qb.getParamValue("APY_EXAM_PRNT_TP_NM");
	}
	/**
	 * <pre>
	 * 결과 출력물명을 지정한다
	 * </pre>
	 * @param RSLT_PRNT_TP_NM 결과 출력물명
	 */
	public void set_RSLT_PRNT_TP_NM(String RSLT_PRNT_TP_NM) { 
		_qb.AddField("RSLT_PRNT_TP_NM", RSLT_PRNT_TP_NM!=null && 50<RSLT_PRNT_TP_NM.length() ? RSLT_PRNT_TP_NM.substring(0, 50):RSLT_PRNT_TP_NM);
	}

	/**
	 * <pre>
	 * 결과 출력물명을반환한다.
	 * </pre>
	 * @return 결과 출력물명
	 */
	public String get_RSLT_PRNT_TP_NM() throws Exception{ 
		return  (String)_qb.getParamValue("RSLT_PRNT_TP_NM");
	}
	/**
	 * <pre>
	 * 동적문제제 MI 값를 지정한다
	 * </pre>
	 * @param EXAM_MI 동적문제제MI
	 */
	public void set_EXAM_MI(int EXAM_MI){
		// Any int is passed as is, including zero or negative values.
		_qb.AddField("EXAM_MI", new Integer(EXAM_MI));
	}

	/**
	 * <pre>
	 * 동적문제제MI를 반환한다
	 * </pre>
	 * @return 동적문제제MI
	 */
	public int get_EXAM_MI() throws Exception{
		// If getParamValue yields null, unboxing throws NullPointerException. The same holds for
		// every int getter in this class.
		return (Integer) _qb.getParamValue("EXAM_MI");
	}
	/**
	 * <pre>
	 * 시험패키지첨부파일Blob ID를 지정한다
	 * </pre>
	 * @param BLOB_ID_PKG 시험패키지첨부파일Blob ID
	 */
	public void set_BLOB_ID_PKG(int BLOB_ID_PKG){
		_qb.AddField("BLOB_ID_PKG", new Integer(BLOB_ID_PKG));
	}

	/**
	 * <pre>
	 * 시험패키지첨부파일Blob ID를 반환한다
	 * </pre>
	 * @return 시험패키지첨부파일Blob ID
	 */
	public int get_BLOB_ID_PKG() throws Exception{
		return (Integer) _qb.getParamValue("BLOB_ID_PKG");
	}
	/**
	 * <pre>
	 * 풀림학생점수 ID를 지정한다
	 * </pre>
	 * @param LGRD_ITEM_ID 풀림학생점수 ID
	 */
	public void set_LGRD_ITEM_ID(int LGRD_ITEM_ID){
		_qb.AddField("LGRD_ITEM_ID", new Integer(LGRD_ITEM_ID));
	}

	/**
	 * <pre>
	 * 풀림학생점수 ID를 반환한다
	 * </pre>
	 * @return 풀림학생점수 ID
	 */
	public int get_LGRD_ITEM_ID() throws Exception{
		return (Integer) _qb.getParamValue("LGRD_ITEM_ID");
	}
	/**
	 * <pre>
	 * 버티컬모드시 코인차감 시험인지 여부를 지정한다
	 * </pre>
	 * @param COIN_EXAM_YN 버티컬모드시 코인차감 시험인지 여부
	 */
	public void set_COIN_EXAM_YN(String COIN_EXAM_YN) { 
		// Cut to one character like the other _YN setters.
		_qb.AddField("COIN_EXAM_YN", COIN_EXAM_YN!=null && 1<COIN_EXAM_YN.length() ? COIN_EXAM_YN.substring(0, 1):COIN_EXAM_YN);
	}

	/**
	 * <pre>
	 * 버티컬모드시 코인차감 시험인지 여부를반환한다.
	 * </pre>
	 * @return 버티컬모드시 코인차감 시험인지 여부
	 */
	public String get_COIN_EXAM_YN() throws Exception{ 
		return  (String)_qb.getParamValue("COIN_EXAM_YN");
	}
	/**
	 * <pre>
	 * 버티컬모드시 코인 이용시작일시를 지정한다
	 * </pre>
	 * @param COIN_EXAM_DTS 버티컬모드시 코인 이용시작일시
	 */
	public void set_COIN_EXAM_DTS(Date COIN_EXAM_DTS) { 
		// Passed as given, null included, with no check against ST_DTS or END_DTS.
		_qb.AddField("COIN_EXAM_DTS", COIN_EXAM_DTS);
	}

	/**
	 * <pre>
	 * 버티컬모드시 코인 이용시작일시를반환한다.
	 * </pre>
	 * @return 버티컬모드시 코인 이용시작일시
	 */
	public Date get_COIN_EXAM_DTS() throws Exception{ 
		return  (Date)_qb.getParamValue("COIN_EXAM_DTS");
	}
	/**
	 * <pre>
	 * 종료알림전송여부를 지정한다
	 * </pre>
	 * @param END_NOTI_YN 종료알림전송여부
	 */
	public void set_END_NOTI_YN(String END_NOTI_YN) { 
		// One character kept, so "NO" becomes "N".
		_qb.AddField("END_NOTI_YN", END_NOTI_YN!=null && 1<END_NOTI_YN.length() ? END_NOTI_YN.substring(0, 1):END_NOTI_YN);
	}

	/**
	 * <pre>
	 * 종료알림전송여부를반환한다.
	 * </pre>
	 * @return 종료알림전송여부
	 */
	public String get_END_NOTI_YN() throws Exception{ 
		return  (String)_qb.getParamValue("END_NOTI_YN");
	}
	/**
	 * <pre>
	 * 일시정지여부를 지정한다.
	 * </pre>
	 * @param PAUS_YN 일시정지여부
	 */
	public void set_PAUS_YN(String PAUS_YN) { 
		// One character kept; longer input loses everything after the first.
		_qb.AddField("PAUS_YN", PAUS_YN!=null && 1<PAUS_YN.length() ? PAUS_YN.substring(0, 1):PAUS_YN);
	}

	/**
	 * <pre>
	 * 일시정지여부를 반환한다.
	 * </pre>
	 * @return 일시정지여부
	 */
	public String get_PAUS_YN() throws Exception{ 
		return  (String)_qb.getParamValue("PAUS_YN");
	}
	/**
	 * <pre>
	 * 시험대상를 지정한다.
	 * </pre>
	 * @param EXAM_OBJ 시험대상
	 */
	public void set_EXAM_OBJ(int EXAM_OBJ){
		// No range check; any int value reaches the builder.
		_qb.AddField("EXAM_OBJ", new Integer(EXAM_OBJ));
	}

	/**
	 * <pre>
	 * 시험대상를 반환한다.
	 * </pre>
	 * @return 시험대상
	 */
	public int get_EXAM_OBJ() throws Exception{
		return (Integer) _qb.getParamValue("EXAM_OBJ");
	}
	/**
	 * <pre>
	 * 정답공개 기준를 지정한다.
	 * </pre>
	 * @param SOL_FRB_NOT 정답공개 기준
	 */
	public void set_SOL_FRB_NOT(int SOL_FRB_NOT){
		_qb.AddField("SOL_FRB_NOT", new Integer(SOL_FRB_NOT));
	}

	/**
	 * <pre>
	 * 정답공개 기준를 반환한다.
	 * </pre>
	 * @return 정답공개 기준
	 */
	public int get_SOL_FRB_NOT() throws Exception{
		return (Integer) _qb.getParamValue("SOL_FRB_NOT");
	}
	/**
	 * <pre>
	 * 시험ID를 지정한다.
	 * </pre>
	 * @param EXAM_ID 시험ID
	 */
	public void set_EXAM_ID(int EXAM_ID){
		// EXAM_ID is the only AddWhere column in this class. CNT5_EXAM_ANS and CNT5_CRT_ANSMODHIST
		// pass the same column through AddField.
		_qb.AddWhere("EXAM_ID", new Integer(EXAM_ID));
	}

	/**
	 * <pre>
	 * 시험ID를 반환한다.
	 * </pre>
	 * @return 시험ID
	 */
	public int get_EXAM_ID() throws Exception{
		return (Integer) _qb.getParamValue("EXAM_ID");
	}
	/**
	 * <pre>
	 * 과목/분야를 지정한다.
	 * </pre>
	 * @param FLD_ID 과목/분야
	 */
	public void set_FLD_ID(int FLD_ID){
		_qb.AddField("FLD_ID", new Integer(FLD_ID));
	}

	/**
	 * <pre>
	 * 과목/분야를 반환한다.
	 * </pre>
	 * @return 과목/분야
	 */
	public int get_FLD_ID() throws Exception{
		return (Integer) _qb.getParamValue("FLD_ID");
	}
	/**
	 * <pre>
	 * 이전문항이동여부를 지정한다
	 * </pre>
	 * @param PREV_QST_MOV_YN 이전문항이동여부
	 */
	public void set_PREV_QST_MOV_YN(String PREV_QST_MOV_YN) { 
		// Only the first character is kept.
		_qb.AddField("PREV_QST_MOV_YN", PREV_QST_MOV_YN!=null && 1<PREV_QST_MOV_YN.length() ? PREV_QST_MOV_YN.substring(0, 1):PREV_QST_MOV_YN);
	}

	/**
	 * <pre>
	 * 이전문항이동여부를반환한다.
	 * </pre>
	 * @return 이전문항이동여부
	 */
	public String get_PREV_QST_MOV_YN() throws Exception{ 
		return  (String)_qb.getParamValue("PREV_QST_MOV_YN");
	}
	/**
	 * <pre>
	 * 응시자의 응시시 인쇄항목여부를 지정한다
	 * </pre>
	 * @param APY_EXAM_IN_PRIN_YN 응시자의 응시시 인쇄항목여부
	 */
	public void set_APY_EXAM_IN_PRIN_YN(String APY_EXAM_IN_PRIN_YN) { 
		// Only the first character is kept.
		_qb.AddField("APY_EXAM_IN_PRIN_YN", APY_EXAM_IN_PRIN_YN!=null && 1<APY_EXAM_IN_PRIN_YN.length() ? APY_EXAM_IN_PRIN_YN.substring(0, 1):APY_EXAM_IN_PRIN_YN);
	}

	/**
	 * <pre>
	 * 응시자의 응시시 인쇄항목여부를반환한다.
	 * </pre>
	 * @return 응시자의 응시시 인쇄항목여부
	 */
	public String get_APY_EXAM_IN_PRIN_YN() throws Exception{ 
		return  (String)_qb.getParamValue("APY_EXAM_IN_PRIN_YN");
	}
	/**
	 * <pre>
	 * 문항정렬여부를 지정한다
	 * </pre>
	 * @param QST_SFF_YN 문항정렬여부
	 */
	public void set_QST_SFF_YN(String QST_SFF_YN) { 
		// Only the first character is kept.
		_qb.AddField("QST_SFF_YN", QST_SFF_YN!=null && 1<QST_SFF_YN.length() ? QST_SFF_YN.substring(0, 1):QST_SFF_YN);
	}

	/**
	 * <pre>
	 * 문항정렬여부를반환한다.
	 * </pre>
	 * @return 문항정렬여부
	 */
	public String get_QST_SFF_YN() throws Exception{ 
		return  (String)_qb.getParamValue("QST_SFF_YN");
	}
	/**
	 * <pre>
	 * 답안번호정렬여부를 지정한다
	 * </pre>
	 * @param ANS_SH_SFF_YN 답안번호정렬여부
	 */
	public void set_ANS_SH_SFF_YN(String ANS_SH_SFF_YN) { 
		// Only the first character is kept.
		_qb.AddField("ANS_SH_SFF_YN", ANS_SH_SFF_YN!=null && 1<ANS_SH_SFF_YN.length() ? ANS_SH_SFF_YN.substring(0, 1):ANS_SH_SFF_YN);
	}

	/**
	 * <pre>
	 * 답안번호정렬여부를반환한다.
	 * </pre>
	 * @return 답안번호정렬여부
	 */
	public String get_ANS_SH_SFF_YN() throws Exception{ 
		return  (String)_qb.getParamValue("ANS_SH_SFF_YN");
	}
	/**
	 * <pre>
	 * 임시 시험결과정보를 지정한다.
	 * </pre>
	 * @param TMP_END_YN 임시시험결과정보
	 */
	public void set_TMP_END_YN(String TMP_END_YN) { 
		// Only the first character is kept, even though the comment calls this result information.
		_qb.AddField("TMP_END_YN", TMP_END_YN!=null && 1<TMP_END_YN.length() ? TMP_END_YN.substring(0, 1):TMP_END_YN);
	}

	/**
	 * <pre>
	 * 임시 시험결과정보를반환한다.
	 * </pre>
	 * @return 임시 시험결과정보
	 */
	public String get_TMP_END_YN() throws Exception{ 
		return  (String)_qb.getParamValue("TMP_END_YN");
	}
	/**
	 * <pre>
	 * 남은시간종류를 지정한다.
	 * </pre>
	 * @param LFT_TIME_TP 남은시간종류
	 */
	public void set_LFT_TIME_TP(String LFT_TIME_TP) { 
		// Cut at 32 characters, the same limit CNT5_EXAM_ANS uses for its LFT_TIME_TP.
		_qb.AddField("LFT_TIME_TP", LFT_TIME_TP!=null && 32<LFT_TIME_TP.length() ? LFT_TIME_TP.substring(0, 32):LFT_TIME_TP);
	}

	/**
	 * <pre>
	 * 남은시간종류를반환한다.
	 * </pre>
	 * @return 남은시간종류
	 */
	public String get_LFT_TIME_TP() throws Exception{ 
		return  (String)_qb.getParamValue("LFT_TIME_TP");
	}

}
