/*
 * Runs automatic question extraction for a list of CExtractInfo criteria and returns the pooled
 * folder items. For each criterion in order, ExecuteCommand may add a folder restriction, builds a
 * query through the select helper and reads every row into a CFolderItem. It then randomly drops
 * items until the criterion's question count is met, and appends the survivors to one overall
 * list. Criteria are serialized under a ListExtractInfo element and rebuilt in the same order,
 * which DoSame relies on when it compares them pairwise.
 */
package kr.lanleria.neotest5.command;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import kr.lanleria.common.database.CQueryHelper;
import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.common.utility.CRandom;
import kr.lanleria.common.utility.CXmlJavaUtil;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.commandresult.CCommandResultList;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CExtractInfo;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.data.CFolder;
import kr.lanleria.neotest5.data.CSearchInfoItem;
import kr.lanleria.neotest5.database.CDatabase;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandAutoExtract extends CCommand
{
	/**
	 * Raw list whose entries are cast to CExtractInfo wherever they are used. Its order is kept
	 * through serialization and comparison.
	 */
	List _listExtractInfo;
	
	public CCommandAutoExtract(String sSessionKey, List listExtractInfo)
	{
		super(sSessionKey);
		_listExtractInfo = listExtractInfo;
	}

	public CCommandAutoExtract(CFactory factory, Element xmlElement)
	{
		super(factory, xmlElement);
	}

	protected CCommandResult ExecuteCommand(CSiteObject siteObject, CDatabase database,
			IQueryConnection queryConnection) throws Exception
	{
		//자동추출
		List listFolderItem = new ArrayList();	//전체 추출 결과


		for(int i = 0; i < _listExtractInfo.size(); i++){

			CExtractInfo ei = (CExtractInfo)_listExtractInfo.get(i);
			if(ei.get_dicSearchInfoItem().containsKey("FOLDER_CHILDREN") == false){	//하위 폴더 조건이 없으면 세션 사용자의 폴더로 제한
				// The added item is an EXACT match on the session user ID, converted to a decimal
				// string.
				ei.get_dicSearchInfoItem().put("BAS_USER_FOLDER", new CSearchInfoItem("BAS_USER_FOLDER", "EXACT", Integer.toString(GetSessionUserID())));
			}
			
			
			List listFolderItemTemp = new ArrayList(); //이번 추출 정보로 조회한 문제 목록
			// The session user ID is passed to the query builder as well as being placed in the
			// search items.
			CQueryHelper qh = database.get_nt5Select().GetQHSearchItem(ei, GetSessionUserID());
			
			
			ResultSet dr = null;
			try{
				dr = qh.ExecuteReader(queryConnection);				

				while(dr.next()){
					CFolder.CFolderItem folderItem = new CFolder.CFolderItem();
					database.get_nt5Read().TblFolderItemRead(dr, folderItem);
					listFolderItemTemp.add(folderItem);
				}
				
			}
			finally{
				// The finally block closes the command and reader even when reading a row throws;
				// dr is still null if ExecuteReader itself failed.
				qh.CloseDbObject(qh.get_dbCommand(), dr);
			}
			
			
			//문제 수를 넘는 만큼 임의로 제거
			int iQuestionCount = ei.get_iQuestionCount();
			// Example: 10 rows with a count of 4 removes six random positions one at a time,
			// leaving 4 items in their original relative order. A count of 0 empties the list, and
			// fewer rows than the count keeps them all.
			while(listFolderItemTemp.size() > iQuestionCount){
				int iRemoveIndex = CRandom.Next(listFolderItemTemp.size());
				listFolderItemTemp.remove(iRemoveIndex);
			}
			for (int j = 0; j < listFolderItemTemp.size(); ++j)
			listFolderItem.add(listFolderItemTemp.get(j));
		
			
		}
		

		
		// Items from all criteria are concatenated in criterion order, and the combined list is
		// returned without further reordering.
		return new CCommandResultList("FolderItemList", listFolderItem);		
	}



	public String CommandType()
	{
		return "CommandAutoExtract";
	}

	protected void SerializeCommandData(Document xmlDocument, Element nodeCommand)
	{
		// Nothing is written for a null or empty list, so DeserializeCommandData later finds no
		// ListExtractInfo and leaves an empty list.
		if(_listExtractInfo == null || _listExtractInfo.size() == 0)
		{
			return;
		}

		Element xmlElement = xmlDocument.createElement("ListExtractInfo");
		for(int i = 0; i < _listExtractInfo.size(); ++i)
		{
			CExtractInfo si = (CExtractInfo)_listExtractInfo.get(i);
			xmlElement.appendChild(si.Serialize(xmlDocument));
		}

		nodeCommand.appendChild(xmlElement);
	}

	protected void DeserializeCommandData(CFactory factory, Element nodeCommand)
	{
		// The list is reset before reading, so a repeated deserialization does not append to
		// earlier entries.
		if(_listExtractInfo == null)
			_listExtractInfo = new ArrayList();
		else
			_listExtractInfo.clear();

		Element child = (Element)CXmlJavaUtil.selectSingleNode(nodeCommand,"ListExtractInfo");
		if(child == null)
		{
			return;
		}
		// Every child node is cast to Element, so ListExtractInfo must hold only element children,
		// one per CExtractInfo.
		for(int i = 0; i < child.getChildNodes().getLength(); ++i)
		{
			Element grandChild = (Element)child.getChildNodes().item(i);

			CExtractInfo si = new CExtractInfo();
			si.Deserialize(factory, grandChild);
			_listExtractInfo.add(si);
		}
	}
	
	protected boolean DoSame(CCommand other)
	{
		CCommandAutoExtract ae = (CCommandAutoExtract)other;

		// Lists of different length differ; lists of equal length must match entry by entry in the
		// same order.
		if(_listExtractInfo.size() != ae._listExtractInfo.size())
		{
			return false;
		}

		for(int i = 0; i < _listExtractInfo.size(); ++i)
		{
			if(((CExtractInfo)_listExtractInfo.get(i)).Same((CExtractInfo)ae._listExtractInfo.get(i)) == false)
			{
				return false;
			}
		}

		return true;
	}
}
