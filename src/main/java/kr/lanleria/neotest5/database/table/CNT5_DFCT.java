package kr.lanleria.neotest5.database.table;

import kr.lanleria.common.database.CQueryBuilder;
import kr.lanleria.common.database.CTableEntity;

/**
 * <pre>
 * 난이도(DFCT)테이블 모듈
 * </pre>
 * 
 */
public class CNT5_DFCT extends CTableEntity {

	public CNT5_DFCT( CQueryBuilder qb ) {
		super( qb );
		_qb.set_sTableName( "NT5_DFCT" );
	}
 
	/**
	 * <pre>
	 * 난이도 ID를 지정한다.
	 * </pre>
	 * @param DFCT_ID 난이도 ID
	 */ 
	public void set_DFCT_ID(int DFCT_ID){
		// DFCT_ID is the only AddWhere column; the name and order go through AddField.
		_qb.AddWhere("DFCT_ID", new Integer(DFCT_ID));
	}

	/**
	 * <pre>
	 * 난이도 ID를 반환한다.
	 * </pre>
	 * @return 난이도 ID
	 */
	public int get_DFCT_ID() throws Exception{ 
		return (Integer) _qb.getParamValue("DFCT_ID");
	}
	/**
	 * <pre>
	 * 난이도 명을 지정한다.
	 * </pre>
	 * @param DFCT_NM 난이도 명
	 */
	public void set_DFCT_NM(String DFCT_NM) { 
		// Names over 50 characters are cut to the first 50. Null passes as null.
		_qb.AddField("DFCT_NM", DFCT_NM!=null && 50<DFCT_NM.length() ? DFCT_NM.substring(0, 50):DFCT_NM);
	}

	/**
	 * <pre>
	 * 난이도 명을 반환한다.
	 * </pre>
	 * @return 난이도명
	 */
	public String get_DFCT_NM() throws Exception{ 
		return  (String)_qb.getParamValue("DFCT_NM");
	}
	/**
	 * <pre>
	 * 순서를 지정한다.
	 * </pre>
	 * @param ORD 순서
	 */
	public void set_ORD(int ORD){
		_qb.AddField("ORD", new Integer(ORD));
	}

	/**
	 * <pre>
	 * 순서를 반환한다.
	 * </pre>
	 * @return 순서
	 */
	public int get_ORD() throws Exception{
		// Unboxing a null param value throws NullPointerException.
		return (Integer) _qb.getParamValue("ORD");
	}

}
