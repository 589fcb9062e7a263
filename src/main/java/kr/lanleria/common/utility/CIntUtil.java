package kr.lanleria.common.utility;

/**
 * interger 에 대한 유틸 클래스
 * 
 * 
 */
public class CIntUtil {

	/**
	 * min과 max 사이에 value가 위치하는지 확인한다.
	 * 
	 * @param iMin 최소값
	 * @param iMax 최대값
	 * @param iValue 비교 값
	 * @return boolean 위치시킨 경우에는 참, 위치시키지 않으면 거짓
	 */
	public static boolean BetweenEqual(int iMin, int iMax, int iValue) {
		// Both bounds are inclusive. When iMin > iMax the result is always false.
		if (iMin <= iValue && iValue <= iMax) {
			return true;
		} else {
			return false;
		}
	}
}
