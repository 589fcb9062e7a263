/*
 * Holds one item's Ajax content and converts it to and from an ItemAjax XML element; the content
 * is an ID pair, a print type name, a text value, an image-type code and a map of PNG file names
 * to image bytes. AddImage stores bytes under a generated brace-wrapped unique name and returns
 * that name. Serialize writes each image as an Image element holding Base64 text in CDATA.
 * Deserialize rebuilds the fields and the image map, taking an image from the configured temp
 * attachment folder when a matching file exists there. Same compares two instances by their images
 * and content fields.
 */
package kr.lanleria.neotest5.data;

import java.io.File;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Objects;

import kr.lanleria.common.utility.CArrayUtil;
import kr.lanleria.common.utility.CXmlElementUtil;
import kr.lanleria.common.utility.CXmlJavaUtil;
import kr.lanleria.neotest5.common.Base64;
import kr.lanleria.neotest5.serializer.IXmlSerializable;
import kr.lanleria.neotest5.webext.NTSiteConfig;

import org.w3c.dom.CDATASection;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CItemAjax implements IXmlSerializable {

    int _iItemAjaxID;

    public int get_iItemAjaxID() {
        return _iItemAjaxID;
    }

    public void set_iItemAjaxID(int value) {
        _iItemAjaxID = value;
    }

    int _iItemID;

    public int get_iItemID() {
        return _iItemID;
    }

    public void set_iItemID(int value) {
        _iItemID = value;
    }

    String _sPrintTypeName;

    public String get_sPrintTypeName() {
        return _sPrintTypeName;
    }

    public void set_sPrintTypeName(String value) {
        _sPrintTypeName = value;
    }

    String _sAjaxValue;

    public String get_sAjaxValue() {
        return _sAjaxValue;
    }

    public void set_sAjaxValue(String value) {
        _sAjaxValue = value;
    }

    /**
     * Starts at 1 for every new instance. Neither Serialize nor Deserialize reads or writes it, so
     * it does not survive an XML round trip.
     */
    int _iColumnCount = 1;

    public int get_iColumnCount() {
        return _iColumnCount;
    }

    public void set_iColumnCount(int value) {
        _iColumnCount = value;
    }

    /**
     * Raw map from file name (String) to PNG bytes (byte[]). Insertion order is kept, so Serialize
     * emits Image elements in the order images were added or read. A value may be null when
     * Deserialize found the file in the temp folder.
     */
    LinkedHashMap _dicImage = new LinkedHashMap();

    public LinkedHashMap get_dicImage() {
        return _dicImage;
    }

    public void set_dicImage(LinkedHashMap value) {
        _dicImage = value;
    }

    String _sItemAjaxImgTP;

    public String get_itemAjaxImgTP() {
    	return this._sItemAjaxImgTP;
    }

	public void set_itemAjaxImgTP(String sItemAjaxImgTP) {
		this._sItemAjaxImgTP = sItemAjaxImgTP;
	}

    /**
     * The returned name is the map key, and the caller must keep it to refer to the image later.
     * Each call generates a fresh name, so adding the same bytes twice yields two entries.
     */
    public String AddImage(byte[] baImage)
    {
        String sFileName = GetFileName();
        _dicImage.put(sFileName, baImage);
        return sFileName;
    }

    /**
     * Builds the name from the JVM's VMID text with colons removed, cut to 32 characters and split
     * into 8-4-4-4-12 groups. For example, a stripped prefix 0123456789abcdef0123456789abcdef
     * gives {01234567-89AB-CDEF-0123-456789ABCDEF}.png. substring(0, 32) throws if fewer than 32
     * characters remain after removing colons.
     */
    private static String GetFileName()
    {
		String VMID = null;    
		String GUID = null;    
      
		VMID = new java.rmi.dgc.VMID().toString();
		String limit_str = VMID.replaceAll(":",""); // keep the first 32 characters

		limit_str = limit_str.substring(0, 32);
		GUID =
      		new StringBuffer("{")
          		.append(limit_str.substring(0,8))
          		.append("-")
          		.append(limit_str.substring(8,12))
          		.append("-")
          		.append(limit_str.substring(12,16))
          		.append("-")
          		.append(limit_str.substring(16,20))
          		.append("-")
          		.append(limit_str.substring(20,32))
          		.append("}").toString().toUpperCase();
      	return GUID + ".png";
    }

    public String NodeName() {
        return "ItemAjax";
    }

    public Element Serialize(Document xmlDocument)
    {
        Element nodeItemAjax =
        xmlDocument.createElement("ItemAjax");
            nodeItemAjax.setAttribute("iItemAjaxID", _iItemAjaxID + "");
            nodeItemAjax.setAttribute("iItemID", _iItemID + "");
            // Because of the string concatenation, a null print type name is written as the text
            // "null".
            nodeItemAjax.setAttribute("sPrintTypeName", _sPrintTypeName + "");
            nodeItemAjax.setAttribute("ItemAjaxImgTP", _sItemAjaxImgTP);

            Element nodeAjaxValue = xmlDocument.createElement("AjaxValue");
                nodeItemAjax.appendChild(nodeAjaxValue);
                // The value goes into a single CDATA section, which Deserialize later reads back
                // as the element's first child.
                nodeAjaxValue.appendChild(
                    xmlDocument.createCDATASection(_sAjaxValue));

            Element nodeImageList = xmlDocument.createElement("ImageList");
                nodeItemAjax.appendChild(nodeImageList);

                Iterator keys = _dicImage.keySet().iterator();
                while (keys.hasNext()) {
                	String sFileName = (String)keys.next();
                	byte[] baImage = (byte[])_dicImage.get(sFileName);

                    Element nodeImage = xmlDocument.createElement("Image");
                        nodeImageList.appendChild(nodeImage);
                        nodeImage.setAttribute("sFileName", sFileName);
                        // Bytes are Base64-encoded so binary image data can sit inside the CDATA
                        // text, and the file name rides on the sFileName attribute.
                        nodeImage.appendChild(xmlDocument.createCDATASection(new String(Base64.encode(baImage))));
                }

        return nodeItemAjax;
    }

    public void Deserialize(CFactory factory, Element nodeItemAjax)
    {
        // Each attribute read passes 0 or "" to the helper as the fallback value.
        _iItemAjaxID = CXmlElementUtil.GetAttribute(nodeItemAjax, "iItemAjaxID", 0);
        _iItemID = CXmlElementUtil.GetAttribute(nodeItemAjax, "iItemID", 0);
        _sPrintTypeName = CXmlElementUtil.GetAttribute(nodeItemAjax, "sPrintTypeName", "");
        _sItemAjaxImgTP = CXmlElementUtil.GetAttribute(nodeItemAjax, "ItemAjaxImgTP", "");

	    Element nodeAjaxValue = (Element)CXmlJavaUtil.selectSingleNode(nodeItemAjax, "AjaxValue");
        // Expects AjaxValue's first child to be a CDATA section, as Serialize writes it; a plain
        // text node or an empty element fails on this cast or on getData.
        CDATASection nodeAjaxValueCData = (CDATASection)nodeAjaxValue.getFirstChild();
        _sAjaxValue = nodeAjaxValueCData.getData();

        Element nodeImageList = (Element)CXmlJavaUtil.selectSingleNode(nodeItemAjax, "ImageList");
        // Cleared first so the map reflects only the images in this element, not ones added
        // before.
        _dicImage.clear();
        // Each child node is cast to Element, so the ImageList is expected to hold only Image
        // elements with no whitespace text between them.
        for (int i=0; i<nodeImageList.getChildNodes().getLength(); i++) {
            Element nodeImage = (Element)nodeImageList.getChildNodes().item(i);

            String sFileName = nodeImage.getAttribute("sFileName");
            
            // temp directory에서 찾아본다.
            String sFolderName = nodeImage.getAttribute("sFolderName");
    		String tempPath = NTSiteConfig.getEtcValue("/site/etc/attach/@tempAttachPath");
    		File file = null;
    		// Only a non-empty sFolderName leads to a file lookup. One leading and one trailing
    		// slash are stripped, so "/pkg/sub/" becomes "pkg/sub" and the path is
    		// tempPath/pkg/sub/name.
    		if (sFolderName != null && !"".equals(sFolderName)) {
	    		if(sFolderName == null){
	        		sFolderName = "";
	        	}else if(sFolderName.startsWith("/")){
	        		sFolderName = sFolderName.substring(1);
	        	}
	        	if(sFolderName.endsWith("/")){
	        		sFolderName = sFolderName.substring(0,sFolderName.length()-1);
	        	}
	    		file = new File(tempPath + "/" + sFolderName + "/" + sFileName);
    		}
    		// When the temp file exists, the key becomes folder/name and the value stays null,
    		// leaving the bytes on disk. Otherwise the embedded Base64 data is decoded, and an
    		// Image with no child is skipped.
    		if(file != null && file.exists()){
    			_dicImage.put(sFolderName+"/"+sFileName,null);
    		}else{
	            CDATASection nodeCDataSection = (CDATASection)nodeImage.getFirstChild();
	            if(nodeCDataSection != null){
		            byte[] baImage = Base64.decode(nodeCDataSection.getData());
		            _dicImage.put(sFileName, baImage);
	            }
    		}
        }
    }

    /**
     * Compares the image maps by size, key set and byte contents, then compares item ID, print
     * type name and Ajax value with null-safe equality. The Ajax ID, column count and image-type
     * code are not compared.
     */
    public boolean Same(CItemAjax itemAjax)
    {
            if (_dicImage.size() != itemAjax._dicImage.size()) {
                return false;
            }
            Iterator keys = _dicImage.keySet().iterator();
            String sKey;
            while (keys.hasNext()) {
            	sKey = (String)keys.next();
	            if (!itemAjax._dicImage.containsKey(sKey)) {
	                return false;
	            }
	            if (!CArrayUtil.Same((byte[])_dicImage.get(sKey),
	                (byte[])itemAjax._dicImage.get(sKey))) {
	                return false;
	            }
            }

            if (_iItemID == itemAjax._iItemID &&
                Objects.equals(_sPrintTypeName, itemAjax._sPrintTypeName) &&
                Objects.equals(_sAjaxValue, itemAjax._sAjaxValue)) {
                return true;
            } else {
                return false;
            }
    }
}
