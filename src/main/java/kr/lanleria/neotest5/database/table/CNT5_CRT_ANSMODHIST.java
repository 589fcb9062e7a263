package kr.lanleria.neotest5.database.table;

import java.util.Date;

import kr.lanleria.common.database.CQueryBuilder;
import kr.lanleria.common.database.CTableEntity;

/**
 * <pre>
 * 답안수정이력 테이블모듈
 * </pre>
 */
public class CNT5_CRT_ANSMODHIST extends CTableEntity {

	public CNT5_CRT_ANSMODHIST( CQueryBuilder qb ) {
		super( qb );
		_qb.set_sTableName( "NT5_CRT_ANSMODHIST" );
	}

	/**
	 * <pre>
	 * 순번를 지정한다
	 * </pre>
	 * @param ORD 순번
	 */
	public void set_ORD(int ORD){
		// ORD and QST_ID are the two AddWhere columns in this class; every other setter goes
		// through AddField.
		_qb.AddWhere("ORD", new Integer(ORD));
	}

	/**
	 * <pre>
	 * 순번를 반환한다
	 * </pre>
	 * @return 순번
	 */
	public int get_ORD() throws Exception{
		// The cast unboxes to int, so a null param value throws NullPointerException.
		return (Integer) _qb.getParamValue("ORD");
	}
	/**
	 * <pre>
	 * 수정항목를 지정한다
	 * </pre>
	 * @param MODITM 수정항목
	 */
	public void set_MODITM(String MODITM) { 
		// MODITM is passed at full length; nothing here cuts it as the other text setters do.
		_qb.AddField("MODITM", MODITM);
	}

	/**
	 * <pre>
	 * 수정항목를을 반환한다.
	 * </pre>
	 * @return 수정항목
	 */
	public String get_MODITM() throws Exception{ 
		return  (String)_qb.getParamValue("MODITM");
	}
	/**
	 * <pre>
	 * 수정일시를 지정한다
	 * </pre>
	 * @param MODDTS 수정일시
	 */
	public void set_MODDTS(Date MODDTS) { 
		// The date is handed over as given, null included.
		_qb.AddField("MODDTS", MODDTS);
	}

	/**
	 * <pre>
	 * 수정일시를을 반환한다.
	 * </pre>
	 * @return 수정일시
	 */
	public Date get_MODDTS() throws Exception{ 
		return  (Date)_qb.getParamValue("MODDTS");
	}
	/**
	 * <pre>
	 * 사용자ID를 지정한다
	 * </pre>
	 * @param USR_ID 사용자ID
	 */
	public void set_USR_ID(int USR_ID){
		_qb.AddField("USR_ID", new Integer(USR_ID));
	}

	/**
	 * <pre>
	 * 사용자ID를 반환한다
	 * </pre>
	 * @return 사용자ID
	 */
	public int get_USR_ID() throws Exception{
		return (Integer) _qb.getParamValue("USR_ID");
	}
	/**
	 * <pre>
	 * 문제ID를 지정한다
	 * </pre>
	 * @param QST_ID 문제ID
	 */
	public void set_QST_ID(int QST_ID){
		_qb.AddWhere("QST_ID", new Integer(QST_ID));
	}

	/**
	 * <pre>
	 * 문제ID를 반환한다
	 * </pre>
	 * @return 문제ID
	 */
	public int get_QST_ID() throws Exception{
		return (Integer) _qb.getParamValue("QST_ID");
	}
	/**
	 * <pre>
	 * 시험ID를 지정한다
	 * </pre>
	 * @param EXAM_ID 시험ID
	 */
	public void set_EXAM_ID(int EXAM_ID){
		// EXAM_ID is a field here, though CNT5_EXAM passes it through AddWhere.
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

}
