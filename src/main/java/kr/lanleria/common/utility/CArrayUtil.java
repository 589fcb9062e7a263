package kr.lanleria.common.utility;

import java.util.ArrayList;
import java.util.StringTokenizer;

/**
 * 배열과 관련한 유틸 함수를 담은 클래스
 * 
 * 
 */
public class CArrayUtil {

	/**
	 * 두개의 바이트 배열이 같은 것인지 다른 것인지 비교한다.
	 * 
	 * @param baLhs 바이트배열1
	 * @param baRhs 바이트배열2
	 * @return boolean 같으면  참, 다르면 거짓
	 */
	public static boolean Same(byte[] baLhs, byte[] baRhs) {
		// Both arrays must be non-null. A length mismatch returns false before any byte is
		// compared.
		if (baLhs.length != baRhs.length)
			return false;
		for (int i = 0; i < baLhs.length; i++) {
			if (baLhs[i] != baRhs[i])
				return false;
		}
		return true;
	}

	/**
	 * Object 배열 안에 찾으려는 객체가 있는지 확인한다.
	 * 
	 * @param arrayList 객체 배열
	 * @param toFind 찾으려는 객체
	 * @return boolean 객체가 있으면 참, 없으면 거짓
	 */
	public static boolean Contains(ArrayList arrayList, Object toFind) {
		for (int i = 0; i < arrayList.size(); i++) {
			// Compares with each element's equals, not by identity.
			if (arrayList.get(i).equals(toFind))
				return true;
		}
		return false;
	}

	/**
	 * 객체를 셔플한다.
	 * 
	 * @param arrayList
	 */
	public static void Shuffle(ArrayList arrayList) {
		// Position i is swapped with a random index from i to size-1. The last position is skipped
		// because it can only swap with itself. Empty and one-element lists are left unchanged.
		int iMax = arrayList.size() - 1;
		for (int i = 0; i < iMax; i++) {
			Swap(arrayList, i, CRandom.Next(arrayList.size() - i) + i);
		}
	}

	/**
	 * 두개의 객체 내용을 교환한다.
	 * 
	 * @param arrayList 객체
	 * @param iIndexFrom 교체될 객체1
	 * @param iIndexTo 교체될 객체2
	 */
	private static void Swap(ArrayList arrayList, int iIndexFrom, int iIndexTo) {
		Object temp = arrayList.get(iIndexTo);
		arrayList.set(iIndexTo, arrayList.get(iIndexFrom));
		arrayList.set(iIndexFrom, temp);
	}

	/**
	 * string 형태로 입력된 문자열을 잘라서 배열에 담는다.
	 * 
	 * @param id
	 * @param divChar
	 * @return ArrayList
	 */
	public static ArrayList stringToArray(String id, String divChar) {
		//divChar 기준으로 문자열을 파싱한다.
		StringTokenizer st = new StringTokenizer(id, divChar);
		String tempID = null;
		ArrayList al = new ArrayList();
		for (int i = 0; st.hasMoreTokens(); i++) {
			tempID = st.nextToken();
			al.add(i, tempID);
		}
		return al;
	}
}
