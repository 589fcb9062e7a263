package kr.lanleria.neotest5.database.table;

import java.util.Date;

import kr.lanleria.common.database.CQueryBuilder;
import kr.lanleria.common.database.CTableEntity;

/**
 * <pre>
 * 사용자답안(EXAM_ANS)테이블의 클래스 데이터를 전송하는 모듈
 * </pre>
 * 
 */
public class CNT5_EXAM_ANS extends CTableEntity {

	/**
	 * The table name is set right after super(qb) and binds the setters below to NT5_EXAM_ANS.
	 */
	public CNT5_EXAM_ANS( CQueryBuilder qb ) {
		super( qb );
		_qb.set_sTableName( "NT5_EXAM_ANS" );
	}

	/**
	 * <pre>
	 * 시험답안부를 지정한다
	 * </pre>
	 * @param EXAM_ANS_ID 시험답안부
	 */
	public void set_EXAM_ANS_ID(int EXAM_ANS_ID){
		// EXAM_ANS_ID is the only AddWhere column here. CNT5_EXAM_ANS_HIST passes the same column
		// name through AddField.
		_qb.AddWhere("EXAM_ANS_ID", new Integer(EXAM_ANS_ID));
	}

	/**
	 * <pre>
	 * 시험답안부를 반환한다
	 * </pre>
	 * @return 시험답안부
	 */
	public int get_EXAM_ANS_ID() throws Exception{
		return (Integer) _qb.getParamValue("EXAM_ANS_ID");
	}
	/**
	 * <pre>
	 * 응시자를 지정한다
	 * </pre>
	 * @param EXAMNE 응시자
	 */
	public void set_EXAMNE(String EXAMNE) { 
		// Cut to 64 characters, while EXAMNE_NM below is cut to 50.
		_qb.AddField("EXAMNE", EXAMNE!=null && 64<EXAMNE.length() ? EXAMNE.substring(0, 64):EXAMNE);
	}

	/**
	 * <pre>
	 * 응시자를반환한다.
	 * </pre>
	 * @return 응시자
	 */
	public String get_EXAMNE() throws Exception{ 
		return  (String)_qb.getParamValue("EXAMNE");
	}
	/**
	 * <pre>
	 * 응시상태를 지정한다
	 * </pre>
	 * @param APY_EXAM_STAT 응시상태
	 */
	public void set_APY_EXAM_STAT(String APY_EXAM_STAT) { 
		// Only the first character of the status is kept.
		_qb.AddField("APY_EXAM_STAT", APY_EXAM_STAT!=null && 1<APY_EXAM_STAT.length() ? APY_EXAM_STAT.substring(0, 1):APY_EXAM_STAT);
	}

	/**
	 * <pre>
	 * 응시상태를반환한다.
	 * </pre>
	 * @return 응시상태
	 */
	public String get_APY_EXAM_STAT() throws Exception{ 
		return  (String)_qb.getParamValue("APY_EXAM_STAT");
	}
	/**
	 * <pre>
	 * 응시자명를 지정한다
	 * </pre>
	 * @param EXAMNE_NM 응시자명
	 */
	public void set_EXAMNE_NM(String EXAMNE_NM) { 
		// Names over 50 characters keep their first 50.
		_qb.AddField("EXAMNE_NM", EXAMNE_NM!=null && 50<EXAMNE_NM.length() ? EXAMNE_NM.substring(0, 50):EXAMNE_NM);
	}

	/**
	 * <pre>
	 * 응시자명를반환한다.
	 * </pre>
	 * @return 응시자명
	 */
	public String get_EXAMNE_NM() throws Exception{ 
		return  (String)_qb.getParamValue("EXAMNE_NM");
	}
	/**
	 * <pre>
	 * 응시시작일시를 지정한다
	 * </pre>
	 * @param APY_EXAM_ST_DTS 응시시작일시
	 */
	public void set_APY_EXAM_ST_DTS(Date APY_EXAM_ST_DTS) { 
		_qb.AddField("APY_EXAM_ST_DTS", APY_EXAM_ST_DTS);
	}

	/**
	 * <pre>
	 * 응시시작일시를반환한다.
	 * </pre>
	 * @return 응시시작일시
	 */
	public Date get_APY_EXAM_ST_DTS() throws Exception{ 
		return  (Date)_qb.getParamValue("APY_EXAM_ST_DTS");
	}
	/**
	 * <pre>
	 * 응시종료를 지정한다
	 * </pre>
	 * @param APY_EXAM_END_DTS 응시종료
	 */
	public void set_APY_EXAM_END_DTS(Date APY_EXAM_END_DTS) { 
		_qb.AddField("APY_EXAM_END_DTS", APY_EXAM_END_DTS);
	}

	/**
	 * <pre>
	 * 응시종료를반환한다.
	 * </pre>
	 * @return 응시종료
	 */
	public Date get_APY_EXAM_END_DTS() throws Exception{ 
		return  (Date)_qb.getParamValue("APY_EXAM_END_DTS");
	}
	/**
	 * <pre>
	 * 시험ID를 지정한다
	 * </pre>
	 * @param EXAM_ID 시험ID
	 */
	public void set_EXAM_ID(int EXAM_ID){
		// EXAM_ID is a plain field here, unlike in CNT5_EXAM.
		_qb.AddField("EXAM_ID", new Integer(EXAM_ID));
	}

	/**
	 * <pre>
	 * 시험ID를 반환한다
	 * </pre>
	 * @return 시험ID
	 */
	public int get_EXAM_ID() throws Exception{
		return (Integer) _qb.getParamValue("EXAM_ID");
	}
	/**
	 * <pre>
	 * 문항정렬정보를 지정한다
	 * </pre>
	 * @param SFF_INFO 문항정렬정보
	 */
	public void set_SFF_INFO(String SFF_INFO) { 
		// SFF_INFO is passed at full length with no cut.
		_qb.AddField("SFF_INFO", SFF_INFO);
	}

	/**
	 * <pre>
	 * 문항정렬정보를반환한다.
	 * </pre>
	 * @return 문항정렬정보
	 */
	public String get_SFF_INFO() throws Exception{ 
		return  (String)_qb.getParamValue("SFF_INFO");
	}
	/**
	 * <pre>
	 * 남은시간을 지정한다
	 * </pre>
	 * @param LFT_SEC 남은시간
	 */
	public void set_LFT_SEC(int LFT_SEC){
		// Any int, including zero and negatives, passes unchecked.
		_qb.AddField("LFT_SEC", new Integer(LFT_SEC));
	}

	/**
	 * <pre>
	 * 남은시간을 반환한다
	 * </pre>
	 * @return 남은시간
	 */
	public int get_LFT_SEC() throws Exception{
		// Unboxing a null param value throws NullPointerException.
		return (Integer) _qb.getParamValue("LFT_SEC");
	}
	/**
	 * <pre>
	 * 남은시간종류를 지정한다
	 * </pre>
	 * @param LFT_TIME_TP 남은시간종류
	 */
	public void set_LFT_TIME_TP(String LFT_TIME_TP) { 
		// Cut at 32 characters, matching CNT5_EXAM.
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
	/**
	 * <pre>
	 * 응시자 아이피정보를 지정한다
	 * </pre>
	 * @param sExamneIp 응시자 아이피정보
	 */
	public void set_ExamneIp(String sExamneIp) { 
		// The method name differs from the column: this writes EXAMNE_IP, at full length.
		_qb.AddField("EXAMNE_IP", sExamneIp);
	}

	/**
	 * <pre>
	 * 응시자 아이피정보를반환한다.
	 * </pre>
	 * @return 응시자 아이피정보
	 */
	public String get_ExamneIp() throws Exception{ 
		// Reads the EXAMNE_IP entry written by set_ExamneIp.
		return  (String)_qb.getParamValue("EXAMNE_IP");
	}

}
