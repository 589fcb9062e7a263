package kr.lanleria.neotest5.database.table;

import kr.lanleria.common.database.CQueryBuilder;
import kr.lanleria.common.database.CTableEntity;

/**
 * <pre>
 * 난이도별문항수 테이블의 클래스 데이터를 전송하는 모듈
 * </pre>
 * 
 */
public class CNT5_DFCT_QST_CNT extends CTableEntity {

	public CNT5_DFCT_QST_CNT( CQueryBuilder qb ) {
		super( qb );
		_qb.set_sTableName( "NT5_DFCT_QST_CNT" );
	}

	/**
	 * <pre>
	 * 자동문제추첨조건ID를 지정한다
	 * </pre>
	 * @param AUTO_EXTR_COND_ID 자동문제추첨조건ID
	 */
	public void set_AUTO_EXTR_COND_ID(int AUTO_EXTR_COND_ID){
		// AUTO_EXTR_COND_ID and DFCT_ID both go through AddWhere. QST_CNT is the only AddField
		// column.
		_qb.AddWhere("AUTO_EXTR_COND_ID", new Integer(AUTO_EXTR_COND_ID));
	}

	/**
	 * <pre>
	 * 자동문제추첨조건ID를 반환한다
	 * </pre>
	 * @return 자동문제추첨조건ID
	 */
	public int get_AUTO_EXTR_COND_ID() throws Exception{
		return (Integer) _qb.getParamValue("AUTO_EXTR_COND_ID");
	}
	/**
	 * <pre>
	 * 문항수를 지정한다
	 * </pre>
	 * @param QST_CNT 문항수
	 */
	public void set_QST_CNT(int QST_CNT){
		// Any int is accepted, zero and negatives included; there is no range check here.
		_qb.AddField("QST_CNT", new Integer(QST_CNT));
	}

	/**
	 * <pre>
	 * 문항수를 반환한다
	 * </pre>
	 * @return 문항수
	 */
	public int get_QST_CNT() throws Exception{
		// A null param value makes this unboxing throw NullPointerException.
		return (Integer) _qb.getParamValue("QST_CNT");
	}
	/**
	 * <pre>
	 * 난이도 ID를 지정한다
	 * </pre>
	 * @param DFCT_ID 난이도 ID
	 */
	public void set_DFCT_ID(int DFCT_ID){
		_qb.AddWhere("DFCT_ID", new Integer(DFCT_ID));
	}

	/**
	 * <pre>
	 * 난이도 ID를 반환한다
	 * </pre>
	 * @return 난이도 ID
	 */
	public int get_DFCT_ID() throws Exception{
		return (Integer) _qb.getParamValue("DFCT_ID");
	}

}
