/*
 * Extracts questions for a CAutoExtract2 definition and returns them shuffled. ExecuteCommand
 * walks the definition's conditions in order and calls Extract for each one. When difficulty is
 * used, Extract builds one search query per entry of the string-keyed degree table; otherwise it
 * builds a single level-0 query. ReadFolderItem reads up to the requested count from each query's
 * result. Items from all conditions are pooled and shuffled once before being returned as a
 * FolderItemList, and the definition is serialized as a child element that is found again by its
 * NodeName.
 */
package kr.lanleria.neotest5.command;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Enumeration;

import kr.lanleria.common.database.CQueryHelper;
import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.common.utility.CArrayUtil;
import kr.lanleria.common.utility.CXmlJavaUtil;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.commandresult.CCommandResultList;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CAutoExtract2;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.data.CFolder;
import kr.lanleria.neotest5.database.CDatabase;
import kr.lanleria.neotest5.database.CNT5Read;
import kr.lanleria.neotest5.database.CNT5Search;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandAutoExtract2 extends CCommand
{
	/**
	 * Definition being run. It stays the factory's fresh, unfilled object when the XML has no node
	 * matching its NodeName.
	 */
	CAutoExtract2	_autoExtract;
	
	protected CCommandAutoExtract2(CFactory factory, Element xmlElement)
	{
		super(factory, xmlElement);
	}
	
	public CCommandAutoExtract2(String sessionKey, CAutoExtract2 autoExtract)
	{
		super(sessionKey);
		
		_autoExtract = autoExtract;
	}

	public String CommandType()
	{
		return "CommandAutoExtract2";
	}

	protected void SerializeCommandData(Document xmlDocument, Element nodeCommand)
	{
		nodeCommand.appendChild(_autoExtract.Serialize(xmlDocument));
	}

	protected void DeserializeCommandData(CFactory factory, Element nodeCommand)
	{
		// A new object is created on every call, so any earlier definition is replaced even when
		// no matching node is found.
		_autoExtract = factory.CreateAutoExtract2();
		
		Element nodeAutoExtract = (Element)CXmlJavaUtil.selectSingleNode(nodeCommand, _autoExtract.NodeName());
		
		if(nodeAutoExtract == null)
		{
			return;
		}
		
		_autoExtract.Deserialize(factory, nodeAutoExtract);
	}
	
	protected boolean DoSame(CCommand other)
	{
		CCommandAutoExtract2 cmdOther = (CCommandAutoExtract2)other;
		
		// cmdOther is checked for null after the cast, and equality then rests on
		// CAutoExtract2.Same.
		if(cmdOther != null && _autoExtract.Same(cmdOther._autoExtract))
		{
			return true;
		}

		return false;
	}

	protected CCommandResult ExecuteCommand(CSiteObject siteObject, 
											CDatabase database, 
											IQueryConnection queryConnection) throws Exception
	{
		ArrayList listFolderItem = new ArrayList();	
		
		
		for(int i = 0; i < _autoExtract.get_listCondition().size(); i++){
			CAutoExtract2.CCondition condition = (CAutoExtract2.CCondition)_autoExtract.get_listCondition().get(i);
			
			//추출시작
			ArrayList listFolderItemTemp = Extract(database, queryConnection, siteObject.get_factory(), condition);
			
			//이번 추출 결과를 전체 추출 결과 결과에 추가한다.
			listFolderItem.addAll(listFolderItemTemp);
		}
		
		// Shuffling after concatenation mixes items from different conditions, so the result
		// follows neither condition order nor difficulty order.
		CArrayUtil.Shuffle(listFolderItem);
		return new CCommandResultList("FolderItemList", listFolderItem);		
	}

	private ArrayList Extract(CDatabase database, IQueryConnection queryConnection, CFactory factory, CAutoExtract2.CCondition condition) throws SQLException
	{
		CNT5Read nt5Read = database.get_nt5Read();
		ArrayList listFolderItemTemp = new ArrayList();
		CQueryHelper qh = null;
		CNT5Search search = database.GetSearch();
		int iCountRead=0;
		
		if(condition.is_bUseDifficulty()){
			/*condition.get_dicDegree()의 Enumeration을 돌면서
			 * CQueryHelper를 생성하고
			 * ExecuteReader 수행*/
			Enumeration eKey = condition.get_dicDegree().keys();
			while(eKey.hasMoreElements()){
				String sKey = (String)eKey.nextElement();
				// Degree keys and values are strings parsed as integers. For example, key "3" with
				// value "5" asks for up to 5 items at level 3. A non-numeric entry throws
				// NumberFormatException, and levels are visited in Enumeration order, not sorted.
				int iLevel = Integer.parseInt(sKey);
				String sValue = (String)condition.get_dicDegree().get(sKey);
				int iCount = Integer.parseInt(sValue);
				//여기서 쿼리문이 생성됨
				
				qh = search.GetSearchQuery(condition, iLevel, GetSessionUserID(), iCount);
				// The query is traced before it runs, once for each query built.
				qh.TraceQuery();
				
				
				iCountRead += ReadFolderItem(queryConnection, factory, nt5Read, listFolderItemTemp, qh, iCount);

			}
		}
		else{
			// Level 0 is passed when difficulty is off, and the condition's overall question count
			// both shapes the query and caps the read.
			qh = search.GetSearchQuery(condition, 0, GetSessionUserID(), condition.get_iQuestionCount());
			qh.TraceQuery();
			iCountRead += ReadFolderItem(queryConnection, factory, nt5Read, listFolderItemTemp, qh,  condition.get_iQuestionCount());
		}
		
		return listFolderItemTemp;
	}

	private static int ReadFolderItem(IQueryConnection queryConnection, CFactory factory, CNT5Read nt5Read, ArrayList listFolderItemTemp, CQueryHelper qh, int iMaxCount) throws SQLException
	{
		ResultSet dr;
		int iCount = 0;
		dr = null;
		try{
			dr = qh.ExecuteReader(queryConnection);
			
			// dr.next() is evaluated before the count check, so the reader advances one row past
			// the cap without using it. An iMaxCount of 0 adds no items.
			while(dr.next() && iCount < iMaxCount){
				CFolder.CFolderItem folderItem = factory.CreateFolderItem();					
				nt5Read.TblFolderItemRead(dr, folderItem);
				 // A folderItem is added																
				listFolderItemTemp.add(folderItem);
				iCount++;
			}
			
		}
		finally{
			// The reader and command are closed even when a row read throws; dr is null if
			// ExecuteReader failed.
			qh.CloseDbObject(qh.get_dbCommand(), dr);
		}
		
		// Returns how many items this call appended to listFolderItemTemp.
		return iCount;
	}
}
