package kr.lanleria.common.database;

public class CQueryHelperSelect extends CQueryHelper {

	/**
	 * 쿼리빌더의 SELECT 쿼리와 파라미터를 설정한다.
	 * 
	 * @param qb 쿼리빌더
	 */
	public CQueryHelperSelect(CQueryBuilder qb)
	{
		_sQueryText = qb.SelectQuery();
		// Uses ParametersForSelect(), not Parameters(), to match the placeholders of
		// SelectQuery().
		_dicParameters = qb.ParametersForSelect();
	}
}
