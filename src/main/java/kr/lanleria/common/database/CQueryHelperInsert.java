package kr.lanleria.common.database;

public class CQueryHelperInsert extends CQueryHelper {

	/**
	 * 쿼리빌더의 INSERT 쿼리와 파라미터를 설정한다.
	 * 
	 * @param qb 쿼리빌더
	 */
	public CQueryHelperInsert(CQueryBuilder qb)
	{
		_sQueryText = qb.InsertQuery();
		// The order of Parameters() must match the placeholders in InsertQuery().
		_dicParameters = qb.Parameters();
	}
}
