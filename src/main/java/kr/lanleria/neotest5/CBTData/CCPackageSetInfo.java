/*
 * Maps exam IDs to file names in a Hashtable and stores the map as a CPackageSetInfo element. Each
 * entry becomes one Info child carrying ExamID and FileNM attributes. Deserialize rebuilds the map
 * from those Info nodes.
 */
package kr.lanleria.neotest5.CBTData;

import java.util.Hashtable;
import java.util.Iterator;

import kr.lanleria.common.utility.CXmlJavaUtil;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.serializer.IXmlSerializable;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class CCPackageSetInfo  implements IXmlSerializable 
{
	Hashtable _dicPackageSet;

	public void set_dicPackageSet(Hashtable _dicPackageSet)
	{
		this._dicPackageSet = _dicPackageSet;	
	}

	public Hashtable get_dicPackageSet()
	{
		return _dicPackageSet;	
	}

	public CCPackageSetInfo()
	{
		super();
		_dicPackageSet = new Hashtable();
	}

	public CCPackageSetInfo(CFactory factory, Element xmlElement)
	{
		super();
		Deserialize(factory, xmlElement);
	}

	public String NodeName()
	{
		return "CPackageSetInfo";
	}

	public Element Serialize(Document xmlDocument)
	{
		Element nodeCode = xmlDocument.createElement(NodeName());

		// Hashtable key order is unspecified, so Info children may come out in a different order
		// from insertion. Keys and values must be Strings, or the casts throw ClassCastException.
		Iterator keys = _dicPackageSet.keySet().iterator();
		String sKey = null;

		while(keys.hasNext()){
			sKey = (String)keys.next();
			String sValue = (String)_dicPackageSet.get(sKey);

			Element node = xmlDocument.createElement("Info");
			node.setAttribute("ExamID", sKey);
			node.setAttribute("FileNM", sValue);

			nodeCode.appendChild(node);
		}
		
		return nodeCode;
    }

    public void Deserialize(CFactory factory, Element xmlElement)
    {
	    if(_dicPackageSet==null){
		    _dicPackageSet = new Hashtable();
	    }
	    // The map is cleared in place, so one obtained through get_dicPackageSet is emptied too.
	    // The null check covers the factory constructor, which skips the default map allocation.
	    _dicPackageSet.clear();
	    

	    //xmlElement에서 nodelist를 뽑아내고,
		//루프 돌면서 각각의 ExamID, FileNM 쌍을 담는다
	    
		NodeList nodeList = CXmlJavaUtil.selectNodeList( xmlElement, "Info" );
		
	    for( int i = 0; i <  nodeList.getLength() ; i++ ) {
			String sKey = ((Element)nodeList.item(i)).getAttribute("ExamID");
			String sValue = ((Element)nodeList.item(i)).getAttribute("FileNM");

			// A repeated ExamID overwrites: two Info nodes with ExamID "A" keep only the later
			// FileNM.
			_dicPackageSet.put(sKey, sValue);
		}
    }

    public boolean Same(CCBTExamInfo other)
    {
		return true;
    }
}
