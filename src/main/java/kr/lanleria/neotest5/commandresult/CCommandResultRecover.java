/*
 * Carries the result of a recover command as three lists (folders, folder items and child items)
 * and converts it to and from XML. SerializeResult writes a Recover element holding FolderList,
 * FolderItemList and ChildItemList children built by CXmlSerializeUtil.SerializeList.
 * DeserializeResult finds those same three child names and fills the lists back through the
 * matching CXmlSerializeUtil helpers. The getters hand out the live lists and the setters replace
 * them, so a caller can fill them before serialization.
 */
package kr.lanleria.neotest5.commandresult;

import java.util.ArrayList;

import kr.lanleria.common.utility.CXmlJavaUtil;
import kr.lanleria.neotest5.common.CXmlSerializeUtil;
import kr.lanleria.neotest5.data.CFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandResultRecover extends CCommandResult {
	ArrayList _listFolder = new ArrayList();
	ArrayList _listFolderItem = new ArrayList();
	ArrayList _listChildItem = new ArrayList();

	@Override
	protected String sResultType() {
		return "Recover";
	}

	public ArrayList get_listFolder() {
		return _listFolder;
	}

	public void set_listFolder(ArrayList folder) {
		_listFolder = folder;
	}

	public ArrayList get_listFolderItem() {
		return _listFolderItem;
	}

	public void set_listFolderItem(ArrayList folderItem) {
		_listFolderItem = folderItem;
	}

	public ArrayList get_listChildItem() {
		return _listChildItem;
	}

	public void set_listChildItem(ArrayList childItem) {
		_listChildItem = childItem;
	}

	public CCommandResultRecover(CFactory factory, Element xmlResult) {
		super(factory, xmlResult);
	}

	public CCommandResultRecover() {
	}

	@Override
	protected void DeserializeResult(CFactory factory, Element xmlElement) {
		// List을 비우고 다시 만든다.
		_listFolder.clear();
		_listFolderItem.clear();
		_listChildItem.clear();

		// Each list is looked up by its child element name, so the order of the three children in
		// the XML does not matter when reading.
		Element nodeFolderList = (Element) CXmlJavaUtil
				.selectSingleNode(xmlElement, "FolderList");
		Element nodeFolderItemList = (Element) CXmlJavaUtil
				.selectSingleNode(xmlElement, "FolderItemList");
		Element nodeChildItemList = (Element) CXmlJavaUtil
				.selectSingleNode(xmlElement, "ChildItemList");

		CXmlSerializeUtil.DeserializeChildFolder(factory, nodeFolderList, _listFolder);
		CXmlSerializeUtil.DeserializeChildFolderItem(factory, nodeFolderItemList, _listFolderItem);
		CXmlSerializeUtil.DeserializeChildChildItem(factory, nodeChildItemList, _listChildItem);
	}

	@Override
	protected Element SerializeResult(Document xmlDocument) {

		Element nodeResultRecover = xmlDocument.createElement("Recover");

		// The child names written here must stay equal to the ones DeserializeResult selects, or
		// reading them back will not find that list.
		nodeResultRecover.appendChild(CXmlSerializeUtil.SerializeList(
				xmlDocument, "FolderList", _listFolder));
		nodeResultRecover.appendChild(CXmlSerializeUtil.SerializeList(
				xmlDocument, "FolderItemList", _listFolderItem));
		nodeResultRecover.appendChild(CXmlSerializeUtil.SerializeList(
				xmlDocument, "ChildItemList", _listChildItem));

		return nodeResultRecover;

	}
}
