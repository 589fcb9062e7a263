package kr.lanleria.neotest5.common;

import java.util.ArrayList;
import java.util.List;

import kr.lanleria.neotest5.data.CCategory;
import kr.lanleria.neotest5.data.CChildItem;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.data.CFolder;
import kr.lanleria.neotest5.data.CItem;
import kr.lanleria.neotest5.serializer.IXmlSerializable;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * 객체 컬렉션을 XML로 Serialize/Deserialize 하는 유틸리티.
 */
public class CXmlSerializeUtil {
	
	/**
	 * 컬렉션에 있는 객체를 XML로 Seialize한다.
	 */
	public static void SerializeChild(Document xmlDocument, Element elemParent, List listT){
		// Each element of listT must implement IXmlSerializable, or the cast throws
		// ClassCastException. Children are appended in list order. An empty list leaves elemParent
		// unchanged.
		Object t = null; 
		for(int i=0; i< listT.size(); ++i){
			t = listT.get(i);
			elemParent.appendChild(((IXmlSerializable)t).Serialize(xmlDocument));
		}
	}

	/**
	 * 컬렉션에 있는 객체를 XML로 Seialize한다.
	 */
	public static Element SerializeList(Document xmlDocument, String sNodeName, List listT){
		// The new element is created by the document but not attached to it; the caller must
		// append it. An empty list yields an empty element.
		org.w3c.dom.Element  xmlElement  =   xmlDocument.createElement(sNodeName);
		SerializeChild(xmlDocument, xmlElement, listT);
		return xmlElement;
	}
	
	/**
	 * 부모 Element로 부터 CCategoryItem Element를 선정해서 ArrayList로 반환한다.  
	 */
	public static void DeserializeChildCategoryItem(CFactory factory, Element xmlElement, ArrayList categoryItem){
		// Only Element children are read, so whitespace text and comments are skipped. Results are
		// appended to the given list, and entries already in it are kept.
		for(int i=0; i<xmlElement.getChildNodes().getLength(); ++i){
			Node xmlNode = xmlElement.getChildNodes().item(i);
			if(xmlNode instanceof Element){
				Element elemChild = (Element) xmlNode;
				CCategory.CCategoryItem t = new CCategory.CCategoryItem();
				t.Deserialize(factory, elemChild);
				categoryItem.add(t);
			}
		}			
	}
		
	
	/**
	 * 부모 Element로 부터 CTypedItem Element를 선정해서 ArrayList로 반환한다.  
	 */
	public static void DeserializeChildTypedItemID(CFactory factory, Element xmlElement, List typedItemID){
		for(int i=0; i<xmlElement.getChildNodes().getLength(); ++i){
			Node xmlNode = xmlElement.getChildNodes().item(i);
			if(xmlNode instanceof Element){
				Element elemChild = (Element) xmlNode;
				CItem.CTypedItemID t = new CItem.CTypedItemID();
				t.Deserialize(factory, elemChild);
				typedItemID.add(t);
			}
		}		
	}


	/**
	 * 부모 Element로 부터 Folder Element를 선정해서 ArrayList로 반환한다.  
	 * 
	 * [in] factory
	 * [in] xmlElement
	 * [out] ArrayList 
	 * 	CFolder
	 */
	public static void DeserializeChildFolder(CFactory factory, Element xmlElement, ArrayList listFolder){
		for(int i=0; i<xmlElement.getChildNodes().getLength(); ++i){
			Node xmlNode = xmlElement.getChildNodes().item(i);
			if(xmlNode instanceof Element){
				Element elemChild = (Element) xmlNode;
				// Folders are made through the factory, which picks the concrete CFolder class.
				// The item types here are created directly with new.
				CFolder t = factory.CreateFolder();
				t.Deserialize(factory, elemChild);
				listFolder.add(t);
			}
		}		
	}
	
	/**
	 * 부모 Element로 부터 CFolderItem Element를 선정해서 ArrayList로 반환한다.  
	 */
	public static void DeserializeChildFolderItem(CFactory factory, Element xmlElement, ArrayList listFolderItem){
		for(int i=0; i<xmlElement.getChildNodes().getLength(); ++i){
			Node xmlNode = xmlElement.getChildNodes().item(i);
			if(xmlNode instanceof Element){
				Element elemChild = (Element) xmlNode;
				CFolder.CFolderItem t = new CFolder.CFolderItem();
				t.Deserialize(factory, elemChild);
				listFolderItem.add(t);
			}
		}		
	}
	
	
	/**
	 * 부모 Element로 부터 CChildItem Element를 선정해서 ArrayList로 반환한다.  
	 * 
	 * [in] factory
	 * [in] xmlElement
	 * [out] ArrayList 
	 * 	CChildItem
	 */
	public static void DeserializeChildChildItem(CFactory factory, Element xmlElement, ArrayList listChildItem){
		for(int i=0; i<xmlElement.getChildNodes().getLength(); ++i){
			Node xmlNode = xmlElement.getChildNodes().item(i);
			if(xmlNode instanceof Element){
				Element elemChild = (Element) xmlNode;
				// The factory picks the CChildItem subclass from the element itself, and
				// Deserialize then fills it. Both steps are needed for each child.
				CChildItem childItem = factory.CreateChildItemByXml(elemChild);
				childItem.Deserialize(factory, elemChild);
				listChildItem.add(childItem);
			}
		}		
	}


}
