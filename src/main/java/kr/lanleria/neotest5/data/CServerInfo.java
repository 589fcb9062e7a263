/*
 * Holds a server version string and a table of system-code-to-value string pairs, and turns them
 * into and out of a ServerInfo XML element. Serialize writes the version as an attribute and each
 * pair as a SystemCode child under SystemCodeList. Deserialize reads that same layout back.
 */
package kr.lanleria.neotest5.data;

import java.util.Enumeration;
import java.util.Hashtable;

import kr.lanleria.common.utility.CXmlJavaUtil;
import kr.lanleria.neotest5.serializer.IXmlSerializable;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CServerInfo implements IXmlSerializable {

    String _sServerVersion;

    public String get_sServerVersion() {
        return _sServerVersion;
    }

    public void set_sServerVersion(String sServerVersion) {
        this._sServerVersion = sServerVersion;
    }

    /**
     * Maps code strings to value strings. Deserialize adds to this table without clearing it, so
     * repeated calls merge entries, and a later value replaces an earlier one for the same code.
     */
    Hashtable _dicSystemCode = new Hashtable();

    public CServerInfo() {
    }

    @Override
    public String NodeName() {
        return "ServerInfo";
    }

    @Override
    public Element Serialize(Document xmlDocument) {
        Element nodeServerInfo = xmlDocument.createElement(NodeName());
        nodeServerInfo.setAttribute("sServerVersion", _sServerVersion);
        //Create system codes
        Element nodeSystemCodeList = xmlDocument.createElement("SystemCodeList");
        Element nodeSystemCode = null;
        String key;
        // SystemCode elements come out in the Hashtable's own key order, not in the order the
        // codes were set.
        for (Enumeration e = _dicSystemCode.keys(); e.hasMoreElements(); ) {
            key = (String) e.nextElement();
            nodeSystemCode = xmlDocument.createElement("SystemCode");
            nodeSystemCode.setAttribute("Code", key);
            nodeSystemCode.setAttribute("Value", (String) _dicSystemCode.get(key));
            nodeSystemCodeList.appendChild(nodeSystemCode);
        }
        nodeServerInfo.appendChild(nodeSystemCodeList);
        //Return
        return nodeServerInfo;
    }

    @Override
    public void Deserialize(CFactory factory, Element xmlElement) {
        _sServerVersion = xmlElement.getAttribute("sServerVersion");
        Element nodeSystemCodeList = (Element) CXmlJavaUtil.selectSingleNode(xmlElement, "SystemCodeList");
        Element nodeSystemCode = null;

        // Every child of SystemCodeList is cast to Element and read for its Code and Value
        // attributes.
        for (int i = 0; i < nodeSystemCodeList.getChildNodes().getLength(); i++) {
            nodeSystemCode = (Element) nodeSystemCodeList.getChildNodes().item(i);
            _dicSystemCode.put(nodeSystemCode.getAttribute("Code"), nodeSystemCode.getAttribute("Value"));
        }
    }

    public String GetSystemCode(String sSystemCode) {
        // An unknown code yields an empty string rather than null.
        if (!_dicSystemCode.containsKey(sSystemCode))
            return "";

        return (String) _dicSystemCode.get(sSystemCode);
    }

    public void SetSystemCode(String sSystemCode, String sSystemCodeValue) {
        // Hashtable rejects null, so a null code or value throws NullPointerException.
        _dicSystemCode.put(sSystemCode, sSystemCodeValue);
    }
}
