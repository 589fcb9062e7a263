package kr.lanleria.common.utility;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * 스트링 관련 utitlity
 * 
 * 
 */
public class CStringUtil {

	/**
	 * 문자열 리스트를 sSeparator 로 연결한다.
	 * @param sSeparator 구분자
	 * @param collString String 컬렉션
	 * @return String 리스트
	 */
	public static String Join(String sSeparator, Collection collString) {
		// An empty collection gives "". Items are cast to String, and any other type throws
		// ClassCastException.
		if (collString.size() == 0)
			return "";

		StringBuffer sb = new StringBuffer();
		Iterator keys = collString.iterator();
		String sValue = null;

		for (int paramIndex = 1; keys.hasNext(); paramIndex++) {
			sValue = (String) keys.next();
			sb.append(sValue);
			sb.append(sSeparator);
		}

		// A separator was appended after every item, so the last one is removed. Example: [a, b]
		// with "," gives "a,b," and then "a,b".
		sb.delete(sb.length() - sSeparator.length(), sb.length());
		return sb.toString();
	}

	/**
	 * 문자열 리스트를 sSeparator 로 연결한다.
	 * 
	 * @param sSeparator 구분자
	 * @param collString ArrayList String 아이템
	 * @return String 리스트
	 */
	public static String Join(String sSeparator, ArrayList collString) {
		// Same result as the Collection version, but walked by index.
		if (collString.size() == 0)
			return "";

		StringBuffer sb = new StringBuffer();

		for (int i = 0; i < collString.size(); i++) {
			sb.append((String) collString.get(i));
			sb.append(sSeparator);
		}

		sb.delete(sb.length() - sSeparator.length(), sb.length());
		return sb.toString();
	}

	/**
	 * 문자열 리스트를 sSeparator 로 연결한다.
	 * 
	 * @param sSeparator 구분자
	 * @param collString String[] 아이템
	 * @return String 리스트
	 */
	public static String Join(String sSeparator, String[] collString) {
		// A null element is appended as "null".
		if (collString.length == 0)
			return "";

		StringBuffer sb = new StringBuffer();

		for (int i = 0; i < collString.length; i++) {
			sb.append(collString[i]);
			sb.append(sSeparator);
		}

		sb.delete(sb.length() - sSeparator.length(), sb.length());
		return sb.toString();
	}

	/**
	 * 주어진 문자열을 중간을 자른다. 디폴트 구분자는 ` ...`
	 * 
	 * @param sText 문자열
	 * @param iLengthToCut 길이
	 * @return String 잘라진 문자열
	 */
	public static String CutMiddle(String sText, int iLengthToCut) {
		return CutMiddle(sText, iLengthToCut, " ...");
	}

	public static String CutMiddle(String sText, int iLengthToCut,
			String sSeparator) {
		int iTextLength = sText.length();
		if (iTextLength <= iLengthToCut)
			return sText;

		// Keeps iLengthToCut/2 characters from each end, so the result is not iLengthToCut long.
		// Example: "abcdefghij" with 5 gives half 2 and "ab ...ij", which is 8 characters. An odd
		// length loses one character.
		int iHalfLengthToCut = iLengthToCut / 2;
		return new StringBuffer().append(
				sText.substring(0, 0 + iHalfLengthToCut)).append(sSeparator)
				.append(sText.substring(iTextLength - iHalfLengthToCut))
				.toString();
	}

	/**
	 * 문자열을 자른다.
	 * 
	 * @param sText 문자열
	 * @param iLengthToCut 길이
	 * @return String 잘라진 문자열
	 */
	public static String Cut(String sText, int iLengthToCut) {
		// A text exactly iLengthToCut long falls through, and substring returns the same content.
		if (sText.length() < iLengthToCut)
			return sText;

		return sText.substring(0, iLengthToCut);
	}

	/**
	 * 문자열이 null 인지 길이가 없는지 확인한다.
	 * 
	 * @param sValue 문자열
	 * @return boolean null 이거나 비어 있으면 참
	 */
	public static boolean IsNullOrEmpty(String sValue) {
		// A string of only spaces is not treated as empty.
		if (sValue == null || sValue.length() == 0)
			return true;
		else
			return false;
	}
}
