package kr.lanleria.common.database;

public class CQueryHelperUpdate extends CQueryHelper {

	/**
	 * 쿼리빌더의 UPDATE 쿼리와 파라미터를 설정한다.
	 * 
	 * @param qb 쿼리빌더
	 */
	public CQueryHelperUpdate(CQueryBuilder qb) {
		_sQueryText = qb.UpdateQuery();
		// The order of Parameters() must match the placeholders in UpdateQuery().
		_dicParameters = qb.Parameters();
	}
}
