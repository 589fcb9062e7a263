package kr.lanleria.common.utility;

import java.util.ArrayList;

import kr.lanleria.neotest5.logger.CLoggerDebug;

/**
 * unit test시 불린형의 조건을 검증하고 오브젝트를 비교한다.
 * 
 * 
 */
public class CAssert {

	/**
	 * 두 오브젝트를 비교하고 서로 일치하는 것이 없는 경우 어서션 출력
	 * 
	 * @param tExpected 비교 기준 오브젝트
	 * @param tActual 비교 대상 오브젝트
	 */
	public static void AreEqual(Object tExpected, Object tActual) {
		// tExpected must not be null, since equals is called on it. A mismatch is only logged and
		// nothing is thrown.
		if (!tExpected.equals(tActual)) {
			CLoggerDebug.warn(new StringBuffer().append("ASSERTION FAILED : CAssert.AreEqual(Expected: ")
					.append(tExpected).append(", Actual: ").append(tActual)
					.append(")\n").toString());
		}
	}

	/**
	 * 표현식이 거짓일때 어서션 실패 메시지를 출력
	 * 
	 * @param bCondition 표현식
	 */
	public static void IsTrue(boolean bCondition) {
		if (!bCondition) {
			CLoggerDebug
					.warn("ASSERTION FAILED : CAssert.IsTrue\n");
		}
	}

	/**
	 * 오더가 유효한 것인지 확인한다. iIndex가 1이상이여야하므로, 완전한 검사는 아니다.
	 * @param iIndex 오더 순서
	 * @param arrayList 오더
	 */
	public static void IsValidOrder(int iIndex, ArrayList arrayList) {
		// Indexes are 1-based. Example: a list of size 3 accepts 1 to 3.
		IsTrue(1 <= iIndex && iIndex <= arrayList.size());
	}

	/**
	 * 두개의 정수의 값이 같은지 확인한다.
	 * @param iExpected 정수1
	 * @param iActual 정수2
	 */
	public static void AreEqual(int iExpected, int iActual) {
		// Boxing makes the comparison go by value.
		AreEqual(new Integer(iExpected), new Integer(iActual));
	}
}
