/*
 * Holds a named set of answer symbols keyed by position, plus a fallback symbol for positions that
 * have none, and converts it to and from XML. Positions are stored as decimal strings in a
 * Dictionary, so every lookup first turns the int index into text. GetAnswerSymbol feeds
 * GetPreviewString, which in turn feeds ApplyPreviewStringToName and ToString. Serialize writes
 * one child per entry, and Deserialize adds those children back into the current dictionary.
 */
package kr.lanleria.neotest5.common;

import java.util.Dictionary;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;

import kr.lanleria.common.utility.CAssert;
import kr.lanleria.common.utility.CXmlJavaUtil;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.serializer.IXmlSerializable;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class CAnswerSymbol implements IXmlSerializable {
	int _iAnswerSymbolID;
	String _sName;
	Dictionary _dictAnswerSymbol;
	String _sOutOfRange;

	public int get_iAnswerSymbolID() {
		return _iAnswerSymbolID;
	}
	
	

	public String get_sName() {
		return _sName;
	}

	/**
	 * Default instance: ID -1, name "Empty", no symbols, and "#" as the out-of-range symbol.
	 */
	public CAnswerSymbol() {
		this(-1, "Empty", new Hashtable(), "#");
	}

	public CAnswerSymbol(int iAnswerSymbolID, String sName,
			Dictionary dictAnswerSymbol, String sOutOfRange) {
		this._iAnswerSymbolID = iAnswerSymbolID;
		this._sName = sName;
		this._dictAnswerSymbol = dictAnswerSymbol;
		this._sOutOfRange = sOutOfRange;
	}

	/**
	 * Looks up the decimal string of iIndex. For example, index 2 with no "2" key, or a lookup
	 * that throws a RuntimeException, returns _sOutOfRange instead.
	 */
	public String GetAnswerSymbol(int iIndex) {
		try {
			String sSymbol = (String) _dictAnswerSymbol.get((new StringBuffer()
					.append(iIndex)).toString());
			if (sSymbol != null) {
				return sSymbol;
			}
		} catch (RuntimeException e) {
		}
		return _sOutOfRange;
	}
	
	/**
	 * 미리보기용 String을 얻는다.
	 */
	public String GetPreviewString() {
		// Positions 1 to 3 are fixed, then come "..." and the entry at the key from
		// CGenericUtil.GetLastIndex. With keys 1 and 2 holding a and b and no key 3, the head
		// reads "ab#".
		StringBuffer sb = new StringBuffer();
		for(int i = 1; i < 4; i ++) {
			sb.append(GetAnswerSymbol(i));
		}
		sb.append("...");
		sb.append(_dictAnswerSymbol.get((new StringBuffer()
				.append(CGenericUtil.GetLastIndex(_dictAnswerSymbol))).toString()));
		return sb.toString();
	}

	/**
	 * Name을 PreviewString으로 변경시킨다. ex) @^&...a
	 */
	public void ApplyPreviewStringToName() {
		_sName = GetPreviewString();
	}

	public String ToString() {
		return new StringBuffer().append(_sName).append(" - ")
				.append(GetPreviewString()).toString();
	}

	// Xml Serialize
	public String NodeName() {
		return "AnswerSymbol";
	}

	public Element Serialize(Document xmlDocument) {
		Element nodeAnswerSymbol = xmlDocument.createElement(NodeName());
		nodeAnswerSymbol.setAttribute("iAnswerSymbolID", (new StringBuffer())
				.append(_iAnswerSymbolID).toString());
		nodeAnswerSymbol.setAttribute("sName", _sName);
		nodeAnswerSymbol.setAttribute("sOutOfRange", _sOutOfRange);

		// The cast requires the dictionary to be a Hashtable; children come out in Hashtable
		// iteration order, not numeric order.
		Iterator keys = ((Hashtable) _dictAnswerSymbol).keySet().iterator();
		String iAnswerSymbolOrder = null;
		while (keys.hasNext()) {
			iAnswerSymbolOrder = (String) keys.next(); // Get Key
			Element xeSymbol = xmlDocument.createElement("AnswerSymbol");
			xeSymbol.setAttribute("iAnswerSymbolOrder",
					(new StringBuffer()).append(iAnswerSymbolOrder).toString());
			xeSymbol.appendChild(xmlDocument
					.createTextNode((String) _dictAnswerSymbol.get((new StringBuffer()
							.append(iAnswerSymbolOrder)).toString())));
			
			nodeAnswerSymbol.appendChild(xeSymbol);
		}

		return nodeAnswerSymbol;
	}
	

	public void Deserialize(CFactory factory, Element xmlElement) {
		CAssert.AreEqual(this.NodeName(), xmlElement.getNodeName());

		_iAnswerSymbolID = Integer.parseInt(xmlElement.getAttribute("iAnswerSymbolID"));
		_sName = xmlElement.getAttribute("sName");
		_sOutOfRange = xmlElement.getAttribute("sOutOfRange");

		NodeList answerSymbolList = CXmlJavaUtil.selectNodeList(xmlElement, "AnswerSymbol");
		for (int i = 0; i < answerSymbolList.getLength(); i++) {
			Element xeSymbol = (Element) answerSymbolList.item(i);
			// The order is parsed to an int and back, so an attribute of "01" is stored under key
			// "1"; a non-numeric value throws NumberFormatException.
			int iAnswerSymbolOrder = Integer.parseInt(xeSymbol.getAttribute("iAnswerSymbolOrder"));
			// Entries are added to the existing dictionary without clearing it, and each child
			// needs a text node, since getFirstChild is dereferenced directly.
			_dictAnswerSymbol.put((new StringBuffer()).append(iAnswerSymbolOrder).toString(),
					xeSymbol.getFirstChild().getNodeValue());
		}
	}

	public Enumeration GetListAnswerSymbolOrder() {
		return _dictAnswerSymbol.keys();
	}
}
