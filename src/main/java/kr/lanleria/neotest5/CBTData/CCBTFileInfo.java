/*
 * Describes one attachment as a name and a URL, serialized as a CBTFileInfo element with FileNM
 * and FileURL attributes; CCBTPackageInfo keeps a list of these.
 */
package kr.lanleria.neotest5.CBTData;

import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.serializer.IXmlSerializable;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCBTFileInfo implements IXmlSerializable 
{
	String _sFileNM;
	String _sFileURL;


//	Setter를 위한 정의부분
	public void set_FileNM(String sFileNM) {
		this._sFileNM = sFileNM;
	}

	public String get_FileNM() {
		return _sFileNM;
	}

	public void set_FileURL(String sFileURL) {
		this._sFileURL = sFileURL;
	}

	public String get_FileURL() {
		return _sFileURL;
	}
	
	public CCBTFileInfo()
	{
		super();		
	}
	
	public CCBTFileInfo(CFactory factory, Element xmlElement)
	{
		super();		
		Deserialize(factory, xmlElement);
	}
	
	public String NodeName()
	{
		return "CBTFileInfo";
	}
	
	public Element Serialize(Document xmlDocument)
	{
		Element nodeCode = xmlDocument.createElement(NodeName());
		
		nodeCode.setAttribute("FileNM",_sFileNM);
		nodeCode.setAttribute("FileURL",_sFileURL);
		
		return nodeCode;
	}
	
	/**
	 * Reads only the two attributes and ignores the factory.
	 */
	public void Deserialize(CFactory factory, Element xmlElement)
	{
		_sFileNM = xmlElement.getAttribute("FileNM");
		_sFileURL = xmlElement.getAttribute("FileURL");
	}
	
	
	/**
	 * Two entries match only when both the name and the URL are equal by String.equals. The
	 * receiver's fields must be non-null; after Deserialize they are, because absent attributes
	 * load as empty strings.
	 */
	public boolean Same(CCBTFileInfo other)
	{
		if(_sFileNM.equals(other._sFileNM) && _sFileURL.equals(other._sFileURL))
			return true;
		
		return false;
	}
	
}
