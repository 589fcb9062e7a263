/*
 * Loads a set of code records by ID together with the IDs of their direct children, and returns
 * them as a list named "CodeList". A first query fills a keyed table and an ordered list with the
 * same objects. A second query appends each child ID to its parent's child list. The ID list
 * travels in XML as ListCodeID/CodeID elements, and two commands are compared entry by entry.
 */
package kr.lanleria.neotest5.command;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Dictionary;
import java.util.Hashtable;
import java.util.List;

import kr.lanleria.common.database.CDataReaderUtil;
import kr.lanleria.common.database.CQueryHelper;
import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.common.utility.CXmlJavaUtil;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.commandresult.CCommandResultList;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CCode;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.database.CDatabase;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandCodeSelectList extends CCommand {
	
	//iCodeID List
	List _listCodeID;

	public CCommandCodeSelectList(String sSessionKey, List listCodeID) {
		super(sSessionKey);
		_listCodeID = listCodeID;
	}
	
	public CCommandCodeSelectList(CFactory factory, Element xmlElement) {
		super(factory, xmlElement);
	}
	
	protected CCommandResult ExecuteCommand(CSiteObject siteObject,
			CDatabase database, IQueryConnection queryConnection) throws Exception {
		
		CQueryHelper qh = database.get_nt5Select().GetQHCodeSelectList(_listCodeID);
		
		// Keyed by the code ID as a string, so the child query can find a parent by its
		// HGRD_CLS_CD_ID value; for example, ID 12 is stored under "12".
		Dictionary dicCode = new Hashtable();
		List listCode = new ArrayList();
		
		ResultSet dr = null;
		try
		{
			dr = qh.ExecuteReader(queryConnection);
			
			while(dr.next())
			{
				CCode code = siteObject.get_factory().CreateCode();
				database.get_nt5Read().TblCodeRead(dr, code);
				
				// A repeated ID replaces the earlier entry in the table, while the list keeps both
				// rows.
				dicCode.put(""+code.get_iCodeID(), code);
				listCode.add(code);
			}
		}
		finally
		{
			qh.CloseDbObject(qh.get_dbCommand(), dr);
		}		
		
		
		
		CQueryHelper qhChildID = database.get_nt5Select().GetQHCodeChildIDSelectList(_listCodeID);
		
		try
		{
			dr = qhChildID.ExecuteReader(queryConnection);
			
			while(dr.next())
			{
				// Each child row must name a parent that the first query returned, because the
				// lookup result is cast and dereferenced at once.
				int iParentID = CDataReaderUtil.GetInt0(dr, "HGRD_CLS_CD_ID");
				
				((CCode)dicCode.get(""+iParentID)).get_listChildCodeID().add(""+CDataReaderUtil.GetInt0(dr, "CLS_CD_ID"));
			}
		}
		finally
		{
			qhChildID.CloseDbObject(qhChildID.get_dbCommand(), dr);
		}		
		
		// Swaps each list slot for the table's object with the same ID, so if two rows share an
		// ID, both slots end up holding the later object.
		for(int i=0; i<listCode.size(); i++)
		{
			listCode.set(i, dicCode.get(""+((CCode)listCode.get(i)).get_iCodeID() ));
		}
		
		return new CCommandResultList("CodeList", listCode);
	}

	public String CommandType() {
		return "CommandCodeSelectList";
	}

	protected void SerializeCommandData(Document xmlDocument,
			Element nodeCommand) {
		// An empty list writes no ListCodeID element, and reading such XML back leaves the list
		// empty.
		if(_listCodeID.size() == 0)
		{
		}
		else
		{
			Element child = xmlDocument.createElement("ListCodeID");
			
			for(int i=0; i<_listCodeID.size(); i++)
			{
				int iCodeID = Integer.parseInt(_listCodeID.get(i)+"");
				
				Element grandChild = xmlDocument.createElement("CodeID");
				grandChild.setAttribute("iCodeID", iCodeID+"");
				
				child.appendChild(grandChild);
			}
			
			nodeCommand.appendChild(child);
		}

	}

	protected void DeserializeCommandData(CFactory factory, Element nodeCommand) {
		if(_listCodeID == null)
		{
			_listCodeID = new ArrayList();
		}
		
		// With no ListCodeID element the list stays as it was, which is empty when it was just
		// created here.
		Element child = (Element)CXmlJavaUtil.selectSingleNode(nodeCommand, "ListCodeID");
		if(child == null)
			return;
		
		for(int i=0; i<child.getChildNodes().getLength(); i++)
		{
			Element grandChild = (Element)child.getChildNodes().item(i);
			
			int iCodeID = Integer.parseInt(grandChild.getAttribute("iCodeID"));
			
			_listCodeID.add(iCodeID+"");
		}
	}

	protected boolean DoSame(CCommand other) {
		
		if(!(other instanceof CCommandCodeSelectList))
			return false;
		
		CCommandCodeSelectList codeSelectList = (CCommandCodeSelectList)other;
		// Equal only with the same IDs in the same order, so [1,2] and [2,1] differ.
		if(_listCodeID.size() != codeSelectList._listCodeID.size())
			return false;
		
		for(int i=0; i<_listCodeID.size(); i++)
		{
			if(!_listCodeID.get(i).equals(codeSelectList._listCodeID.get(i)))
				return false;
		}
		return true;
		
		
	}

}
