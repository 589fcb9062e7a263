package kr.lanleria.neotest5.database.table;

import java.util.Date;

import kr.lanleria.common.database.CQueryBuilder;
import kr.lanleria.common.database.CTableEntity;

/**
 * <pre>
 * 사용자답안이력(EXAM_ANS_HIST)테이블의 클래스 데이터를 전송하는 모듈
 * </pre>
 * 
 */
public class CNT5_EXAM_ANS_HIST extends CTableEntity {

	/**
	 * The table name is set right after super(qb) and binds the setters below to
	 * NT5_EXAM_ANS_HIST.
	 */
	public CNT5_EXAM_ANS_HIST( CQueryBuilder qb ) {
		super( qb );
		_qb.set_sTableName( "NT5_EXAM_ANS_HIST" );
	}

	/**
	 * <pre>
	 * 시험답안이력ID를 지정한다
	 * </pre>
	 * @param EXAM_ANS_HIST_ID 시험답안이력ID
	 */
	public void set_EXAM_ANS_HIST_ID(int EXAM_ANS_HIST_ID){
		// EXAM_ANS_HIST_ID is the only AddWhere column in this class.
		_qb.AddWhere("EXAM_ANS_HIST_ID", new Integer(EXAM_ANS_HIST_ID));
	}

	/**
	 * <pre>
	 * 시험답안이력ID를 반환한다
	 * </pre>
	 * @return 시험답안이력ID
	 */
	public int get_EXAM_ANS_HIST_ID() throws Exception{
		return (Integer) _qb.getParamValue("EXAM_ANS_HIST_ID");
	}
	/**
	 * <pre>
	 * 이력종류를 지정한다
	 * </pre>
	 * @param HIST_TP 이력종류
	 */
	public void set_HIST_TP(String HIST_TP) { 
		// History types over 32 characters are cut to the first 32.
		_qb.AddField("HIST_TP", HIST_TP!=null && 32<HIST_TP.length() ? HIST_TP.substring(0, 32):HIST_TP);
	}

	/**
	 * <pre>
	 * 이력종류를반환한다.
	 * </pre>
	 * @return 이력종류
	 */
	public String get_HIST_TP() throws Exception{ 
		return  (String)_qb.getParamValue("HIST_TP");
	}
	/**
	 * <pre>
	 * 등록일시를 지정한다
	 * </pre>
	 * @param REG_DTS 등록일시
	 */
	public void set_REG_DTS(Date REG_DTS) { 
		_qb.AddField("REG_DTS", REG_DTS);
	}

	/**
	 * <pre>
	 * 등록일시를반환한다.
	 * </pre>
	 * @return 등록일시
	 */
	public Date get_REG_DTS() throws Exception{ 
		return  (Date)_qb.getParamValue("REG_DTS");
	}
	/**
	 * <pre>
	 * 이력내용을 지정한다
	 * </pre>
	 * @param HIST_CONT 이력내용
	 */
	public void set_HIST_CONT(String HIST_CONT) { 
		// HIST_CONT is passed at any length with no cut.
		_qb.AddField("HIST_CONT", HIST_CONT);
	}

	/**
	 * <pre>
	 * 이력내용을반환한다.
	 * </pre>
	 * @return 이력내용
	 */
	public String get_HIST_CONT() throws Exception{ 
		return  (String)_qb.getParamValue("HIST_CONT");
	}
	/**
	 * <pre>
	 * 사용자답안ID를 지정한다
	 * </pre>
	 * @param EXAM_ANS_ID 사용자답안ID
	 */
	public void set_EXAM_ANS_ID(int EXAM_ANS_ID){
		// EXAM_ANS_ID is a field here, though CNT5_EXAM_ANS passes it through AddWhere.
		_qb.AddField("EXAM_ANS_ID", new Integer(EXAM_ANS_ID));
	}

	/**
	 * <pre>
	 * 사용자답안ID를 반환한다
	 * </pre>
	 * @return 사용자답안ID
	 */
	public int get_EXAM_ANS_ID() throws Exception{
		// If getParamValue yields null, unboxing to int throws NullPointerException.
		return (Integer) _qb.getParamValue("EXAM_ANS_ID");
	}

}
