package kr.lanleria.neotest5.database.table;

import kr.lanleria.common.database.CQueryBuilder;
import kr.lanleria.common.database.CTableEntity;

/**
 * <pre>
 * 채번테이블의 클래스 데이터를 전송하는 모듈
 * </pre>
 * 
 */
public class CNT5_CONS_NO extends CTableEntity {

	public CNT5_CONS_NO( CQueryBuilder qb ) {
		super( qb );
		_qb.set_sTableName( "NT5_CONS_NO" );
	}

	/**
	 * <pre>
	 * 이름
	 * </pre>
	 * @param NM 이름
	 */
	public void set_NM(String NM) { 
		// NM is the only AddWhere column here. Names over 50 characters are cut to 50.
		_qb.AddWhere("NM", NM!=null && 50<NM.length() ? NM.substring(0, 50):NM);
	}

	/**
	 * <pre>
	 * 이름을 반환한다.
	 * </pre>
	 * @return 이름
	 */
	public String get_NM() throws Exception{ 
		return  (String)_qb.getParamValue("NM");
	}
	/**
	 * <pre>
	 * 값
	 * </pre>
	 * @param VAL 값
	 */
	public void set_VAL(int VAL) { 
		_qb.AddField("VAL", new Integer(VAL));
	}

	/**
	 * <pre>
	 * 값을 반환한다.
	 * </pre>
	 * @return 값
	 */
	public int get_VAL() throws Exception{ 
		// If getParamValue yields null, unboxing to int throws NullPointerException.
		return  (Integer)_qb.getParamValue("VAL");
	}

}
