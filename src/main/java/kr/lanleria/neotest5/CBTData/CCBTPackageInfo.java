/*
 * Describes an exam package: a numeric ID, a URL, an exam time, a question count, and a list of
 * CCBTFileInfo attachments. Deserialize reads the numbers from the attributes of the element. It
 * then gathers attachments from the element children of every ListAttachFile node that
 * CXmlJavaUtil.selectNodeList finds under it. The list is raw-typed and holds CCBTFileInfo
 * objects, which Serialize casts back entry by entry. Same compares packages by ID and URL only.
 */
package kr.lanleria.neotest5.CBTData;

import java.util.ArrayList;
import java.util.List;

import kr.lanleria.common.utility.CXmlJavaUtil;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.serializer.IXmlSerializable;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class CCBTPackageInfo implements IXmlSerializable 
{
	int 	_iPackageID;
	String	_sPacakgeURL;
	int		_iExamTime;
	int 	_iQstCnt;
	/**
	 * Starts empty, not null. Deserialize appends to whatever the list already holds, so a second
	 * call on the same instance adds the attachments again.
	 */
	List 	_listAttachFile = new ArrayList();  //CCBTFileInfo

	
//	Setter를 위한 정의부분	
	public void set_PackageID(int iPackageID) {
		this._iPackageID = iPackageID;
	}

	public int get_PackageID() {
		return _iPackageID;
	}

	
	public void set_ExamTime(int iExamTime) {
		this._iExamTime = iExamTime;
	}

	public int get_ExamTime() {
		return _iExamTime;
	}

	
	public void set_QstCnt(int iQstCnt) {
		this._iQstCnt = iQstCnt;
	}

	public int get_QstCnt() {
		return _iQstCnt;
	}

	
	public void set_PacakgeURL(String sPacakgeURL) {
		this._sPacakgeURL = sPacakgeURL;
	}

	public String get_PacakgeURL() {
		return _sPacakgeURL;
	}
	
	/**
	 * Stores the caller's list reference itself, so the caller's list also receives any entries a
	 * later Deserialize adds.
	 */
	public void set_listAttachFile(List listAttachFile) {
		this._listAttachFile = listAttachFile;
	}
	
	public List get_listAttachFile() {
		return _listAttachFile;
	}

	
	public CCBTPackageInfo()
	{
		super();		
	}
	
	public CCBTPackageInfo(CFactory factory, Element xmlElement)
	{
		super();		
		Deserialize(factory, xmlElement);
	}
	
	public String NodeName()
	{
		return "CBTPackageInfo";
	}
	
	/**
	 * Writes the numbers as decimal text. Every list entry must be a CCBTFileInfo, or the cast
	 * below throws ClassCastException.
	 */
	public Element Serialize(Document xmlDocument)
	{
		Element nodeCode = xmlDocument.createElement(NodeName());
		
		nodeCode.setAttribute("PackageID",new StringBuffer(String.valueOf(_iPackageID)).toString());
		nodeCode.setAttribute("PacakgeURL",_sPacakgeURL);
		nodeCode.setAttribute("ExamTime",new StringBuffer(String.valueOf(_iExamTime)).toString());
		nodeCode.setAttribute("QstCnt",new StringBuffer(String.valueOf(_iQstCnt)).toString());
		
		Element nodeAttachFile = xmlDocument.createElement("ListAttachFile");
		
		for(int i=0; i < _listAttachFile.size(); i++) 
		{
			CCBTFileInfo fileInfo = (CCBTFileInfo)_listAttachFile.get(i);
			nodeAttachFile.appendChild(fileInfo.Serialize(xmlDocument));
		}
		
		
		return nodeCode;
	}
	
	/**
	 * PackageID and QstCnt are required, and parseInt throws NumberFormatException if either is
	 * missing. ExamTime is read only when present; otherwise it keeps its previous value, which is
	 * 0 on a fresh instance.
	 */
	public void Deserialize(CFactory factory, Element xmlElement)
	{
		_iPackageID = Integer.parseInt(xmlElement.getAttribute("PackageID"));
		_sPacakgeURL = xmlElement.getAttribute("PacakgeURL");
		_iQstCnt = Integer.parseInt(xmlElement.getAttribute("QstCnt"));
		if (xmlElement.hasAttribute("ExamTime"))
			_iExamTime = Integer.parseInt(xmlElement.getAttribute("ExamTime"));
		
		// Each ListAttachFile match contributes its element children. For example, one
		// ListAttachFile with two CBTFileInfo children and indentation between them adds exactly
		// two entries.
		NodeList nodeList = CXmlJavaUtil.selectNodeList( xmlElement, "ListAttachFile");		
		for (int dep = 0; dep < nodeList.getLength(); dep++)
		{
			NodeList childList = nodeList.item(dep).getChildNodes();
			for (int i = 0; i < childList.getLength(); i++)
			{
				// Text and other non-element nodes, such as whitespace, are skipped so that only
				// elements are cast and deserialized.
				if (childList.item(i).getNodeType() == Node.ELEMENT_NODE)
					_listAttachFile.add(new CCBTFileInfo(factory, (Element)childList.item(i)));
			}
		}
	}
	
	
	/**
	 * Packages match when their IDs are equal and their URLs are equal by String.equals. Exam
	 * time, question count and attachments are not compared, and the receiver's URL must be
	 * non-null.
	 */
	public boolean Same(CCBTPackageInfo other)
	{
		if(_iPackageID == other._iPackageID && _sPacakgeURL.equals(other._sPacakgeURL))
			return true;
		
		return false;
	}
	
}
