package kr.lanleria.common.database;

public class CQueryHelperDelete extends CQueryHelper {

	/**
	 * 쿼리빌더의 DELETE 쿼리와 파라미터를 설정한다.
	 * 
	 * @param qb 쿼리빌더
	 */
	public CQueryHelperDelete(CQueryBuilder qb)
	{
		_sQueryText = qb.DeleteQuery();
		// The order of Parameters() must match the placeholders in DeleteQuery().
		_dicParameters = qb.Parameters();
	}
}
