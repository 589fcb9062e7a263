package kr.lanleria.common.database;

/**
 * 특정 테이블과 연결된 Entity는 이 클래스를 상속받아야 한다. 각각의 데이터 액세스 오브젝트들이 호출하는 부모 클래스
 * 
 * 
 */
public abstract class CTableEntity {

	protected CQueryBuilder _qb;

	/**
	 * query 생산을 위해 사용
	 * 
	 */
	public CTableEntity(CQueryBuilder qb) {
		// The builder is held by reference, so changes made to it show through this entity.
		_qb = qb;
	}

	/**
	 * 쿼리빌더를 반환한다.
	 * 
	 * @return 쿼리빌더
	 */
	public CQueryBuilder GetQueryBuilder() {
		return _qb;
	}

	/**
	 * 각각의 비즈니스 데이터 액세스 오브젝트에서 특정 필드를 다시 셋팅할 수 있도록
	 * 
	 * @param sField
	 *            컬럼 이름
	 * @param oValue
	 *            값
	 */
	public void SetCustomField(String sField, Object oValue) {
		// Delegates to the held builder. The entity keeps no field values of its own. A null value
		// is passed as Timestamp(0), which CQueryHelper binds as NULL.
		_qb.AddField(sField, oValue == null ? new java.sql.Timestamp(0) : oValue);
	}
}
