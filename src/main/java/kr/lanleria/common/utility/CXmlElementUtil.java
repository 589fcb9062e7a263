package kr.lanleria.common.utility;

import java.util.Date;

import kr.lanleria.neotest5.common.CConvert;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * XML 엘리먼트 속성 관련 유틸 클래스
 * 
 * 
 */
public class CXmlElementUtil {

	/**
	 * 속성 값이 있으면 String 값을, 없으면 기본값을 반환합니다.
	 * 
	 * @param xmlElement XML Element
	 * @param sAttributeName Name of the attribute.
	 * @param sDefault Default value of the attribute.
	 * @return String 값
	 */
	public static String GetAttribute(Element xmlElement, String sAttributeName, String sDefault) {
		// DOM getAttribute returns "" for a missing attribute, so missing and empty attributes
		// both give sDefault.
		String sValue = xmlElement.getAttribute(sAttributeName);
		if (sValue == null || sValue.length() == 0)
			return sDefault;
		else
			return sValue;
	}

	/**
	 * 속성 값이 있으면 int 값을, 없으면 기본값을 반환합니다.
	 * 
	 * @param xmlElement XML Element
	 * @param sAttributeName Name of the attribute.
	 * @param iDefault Default value of the attribute.
	 * @return int 값
	 */
	public static int GetAttribute(Element xmlElement, String sAttributeName, int iDefault) {
		// A non-numeric value throws NumberFormatException instead of returning iDefault.
		String sValue = xmlElement.getAttribute(sAttributeName);
		if (sValue == null || sValue.length() == 0)
			return iDefault;
		else
			return Integer.parseInt(sValue);
	}

	/**
	 * 속성 값이 있으면 double 값을, 없으면 기본값을 반환합니다.
	 * 
	 * @param xmlElement XML Element
	 * @param sAttributeName Name of the attribute.
	 * @param dDefault Default value of the attribute.
	 * @return double 값
	 */
	public static double GetAttribute(Element xmlElement, String sAttributeName, double dDefault) {
		// A non-numeric value throws NumberFormatException instead of returning dDefault.
		String sValue = xmlElement.getAttribute(sAttributeName);
		if (sValue == null || sValue.length() == 0)
			return dDefault;
		else
			return Double.parseDouble(sValue);
	}

	/**
	 * 속성 값이 있으면 boolean 값을, 없으면 기본값을 반환합니다.
	 * 
	 * @param xmlElement XML Element
	 * @param sAttributeName Name of the attribute.
	 * @param bDefault Default value of the attribute.
	 * @return boolean 값
	 */
	public static boolean GetAttribute(Element xmlElement, String sAttributeName, boolean bDefault) {
		String sValue = xmlElement.getAttribute(sAttributeName);
		if (sValue == null || sValue.length() == 0)
			return bDefault;
		else
			return CConvert.ConvertYN(sValue);
	}

	/**
	 * 속성 값이 있으면 Date 값을, 없으면 기본값을 반환합니다.
	 * 
	 * @param xmlElement XML Element
	 * @param sAttributeName Name of the attribute.
	 * @param dDefault Default value of the attribute.
	 * @return Date 값
	 */
	public static Date GetAttribute(Element xmlElement, String sAttributeName, Date dDefault) {
		String sValue = xmlElement.getAttribute(sAttributeName);
		if (sValue == null || sValue.length() == 0)
			return dDefault;
		else
			return CConvert.StringToDate(sValue);
	}

	/**
	 * boolean 값을 속성에 설정합니다.
	 * 
	 * @param xmlElement XML Element
	 * @param sAttributeName Name of the attribute.
	 * @param bValue Value of the attribute.
	 */
	public static void SetAttribute(Element xmlElement, String sAttributeName, boolean bValue) {
		// Written with CConvert.ConvertYN so the boolean GetAttribute can read it back.
		xmlElement.setAttribute(sAttributeName, CConvert.ConvertYN(bValue));
	}

	/**
	 * int 값을 속성에 설정합니다.
	 * 
	 * @param xmlElement XML Element
	 * @param sAttributeName Name of the attribute.
	 * @param iValue Value of the attribute.
	 */
	public static void SetAttribute(Element xmlElement, String sAttributeName, int iValue) {
		// Decimal form, for example 42 becomes "42", which the int GetAttribute parses back.
		xmlElement.setAttribute(sAttributeName, new StringBuffer().append(iValue).toString());
	}

	/**
	 * double 값을 속성에 설정합니다.
	 * 
	 * @param xmlElement XML Element
	 * @param sAttributeName Name of the attribute.
	 * @param dValue Value of the attribute.
	 */
	public static void SetAttribute(Element xmlElement, String sAttributeName, double dValue) {
		// Java double form, for example 1.0 becomes "1.0", which Double.parseDouble reads back.
		xmlElement.setAttribute(sAttributeName, new StringBuffer()
				.append(dValue).toString());
	}

	/**
	 * String 값을 속성에 설정합니다.
	 * 
	 * @param xmlElement XML Element
	 * @param sAttributeName Name of the attribute.
	 * @param sValue Value of the attribute.
	 */
	public static void SetAttribute(Element xmlElement, String sAttributeName, String sValue) {
		// Replaces any existing value of the attribute.
		xmlElement.setAttribute(sAttributeName, sValue);
	}

	/**
	 * Date 값을 속성에 설정합니다.
	 * 
	 * @param xmlElement XML Element
	 * @param sAttributeName Name of the attribute.
	 * @param dValue Value of the attribute.
	 */
	public static void SetAttribute(Element xmlElement, String sAttributeName, Date dValue) {
		xmlElement.setAttribute(sAttributeName, CConvert.DateToString(dValue));
	}

	/**
	 * 엘리먼트를 생성하여 부모 엘리먼트에 추가한다.
	 * 
	 * @param xmlDocumentParent Parent document
	 * @param sElementName Name of the new element to create.
	 * @param xeParent Container element.
	 * @return Element 생성된 엘리먼트
	 */
	public static Element CreateElementAndAppendChild(Document xmlDocumentParent, String sElementName, Element xeParent) {
		// xeParent must belong to xmlDocumentParent, or appendChild throws a DOMException
		// (WRONG_DOCUMENT_ERR).
		Element xmlElement = xmlDocumentParent.createElement(sElementName);
		xeParent.appendChild(xmlElement);
		return xmlElement;
	}
}
