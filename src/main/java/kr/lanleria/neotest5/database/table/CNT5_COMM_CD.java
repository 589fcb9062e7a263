package kr.lanleria.neotest5.database.table;

import kr.lanleria.common.database.CQueryBuilder;
import kr.lanleria.common.database.CTableEntity;

/**
 * <pre>
 * 공통코드(COMM_CD)테이블 모듈
 * </pre>
 */
public class CNT5_COMM_CD extends CTableEntity {

	/**
	 * The table name is set on the builder right after super(qb). The setters below only add
	 * columns, so this call decides which table they apply to.
	 */
	public CNT5_COMM_CD( CQueryBuilder qb ) {
		super( qb );
		_qb.set_sTableName( "NT5_COMM_CD" );
	}

	/**
	 * <pre>
	 * 마스터코드를 지정한다.
	 * </pre>
	 * @param MAST_CD 마스터코드
	 */
	public void set_MAST_CD(String MAST_CD) { 
		// Codes over 10 characters are cut to the first 10, so a 12-character code is matched on
		// its first 10. Null and shorter values pass as given. MAST_CD goes through AddWhere,
		// unlike the name, description and flag.
		_qb.AddWhere("MAST_CD", MAST_CD!=null && 10<MAST_CD.length() ? MAST_CD.substring(0, 10):MAST_CD);
	}

	/**
	 * <pre>
	 * 마스터코드를 반환한다.
	 * </pre>
	 * @return 마스터코드
	 */
	public String get_MAST_CD() throws Exception{ 
		return  (String)_qb.getParamValue("MAST_CD");
	}
	/**
	 * <pre>
	 * 서브코드를 지정한다.
	 * </pre>
	 * @param SUB_CD 서브코드
	 */
	public void set_SUB_CD(String SUB_CD) { 
		// SUB_CD is the second AddWhere column and is cut at 10 characters like MAST_CD.
		_qb.AddWhere("SUB_CD", SUB_CD!=null && 10<SUB_CD.length() ? SUB_CD.substring(0, 10):SUB_CD);
	}

	/**
	 * <pre>
	 * 서브코드를 반환한다.
	 * </pre>
	 * @return 서브코드
	 */
	public String get_SUB_CD() throws Exception{ 
		return  (String)_qb.getParamValue("SUB_CD");
	}
	/**
	 * <pre>
	 * 공통코드이름
	 * </pre>
	 * @param COMM_CD_NM 공통코드 이름
	 */
	public void set_COMM_CD_NM(String COMM_CD_NM) { 
		// Names over 50 characters keep only their first 50.
		_qb.AddField("COMM_CD_NM", COMM_CD_NM!=null && 50<COMM_CD_NM.length() ? COMM_CD_NM.substring(0, 50):COMM_CD_NM);
	}

	/**
	 * <pre>
	 * 공통코드이름을 반환한다.
	 * </pre>
	 * @return 공통코드이름
	 */
	public String get_COMM_CD_NM() throws Exception{ 
		return  (String)_qb.getParamValue("COMM_CD_NM");
	}
	/**
	 * <pre>
	 * 공통코드설명
	 * </pre>
	 * @param COMM_CD_DSC 공통코드 설명
	 */
	public void set_COMM_CD_DSC(String COMM_CD_DSC) { 
		_qb.AddField("COMM_CD_DSC", COMM_CD_DSC!=null && 200<COMM_CD_DSC.length() ? COMM_CD_DSC.substring(0, 200):COMM_CD_DSC);
	}

	/**
	 * <pre>
	 * 공통코드설명을 반환한다.
	 * </pre>
	 * @return 공통코드설명
	 */
	public String get_COMM_CD_DSC() throws Exception{ 
		return  (String)_qb.getParamValue("COMM_CD_DSC");
	}
	/**
	 * <pre>
	 * 사용여부
	 * </pre>
	 * @param sUSE_YN 사용여부
	 */
	public void set_USE_YN(String sUSE_YN) { 
		// Only the first character is kept, so "YES" is passed on as "Y".
		_qb.AddField("USE_YN", sUSE_YN!=null && 1<sUSE_YN.length() ? sUSE_YN.substring(0, 1):sUSE_YN);
	}

	/**
	 * <pre>
	 * 사용여부을 반환한다.
	 * </pre>
	 * @return 사용여부
	 */
	public String get_USE_YN() throws Exception{ 
		return  (String)_qb.getParamValue("USE_YN");
	}

}
