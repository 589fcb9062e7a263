/*
 * Reads, writes, deletes, exports and restores exam sets on top of the common item handling in
 * COperationItem, adding the exam-set row, its ordered child mapping rows and its related typed
 * item IDs. Reads run three queries in order (set rows, child rows, related IDs), reusing one
 * ResultSet variable and closing each reader in a finally block. Insert and update write child
 * mapping rows numbered from 1 in list order, and update first deletes the old rows. Delete and
 * restore handle the items from GetListExamSetRelatedTypedItemID before calling the inherited step
 * for the set itself.
 */
package kr.lanleria.neotest5.dataoperation;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;

import kr.lanleria.common.database.CDataReaderUtil;
import kr.lanleria.common.database.CQueryHelper;
import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.common.CConvert;
import kr.lanleria.neotest5.common.CNTException;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CExamSet;
import kr.lanleria.neotest5.data.CItem;
import kr.lanleria.neotest5.data.CItemIDChangeSet;
import kr.lanleria.neotest5.database.table.CNT5_EXAM_SET;
import kr.lanleria.neotest5.database.table.CNT5_EXAM_SET_ITEM;

/**
 * 시험지는 하위 시험을 가지는 컨테이너 성격의 데이터
 * 
 */
public class COperationExamSet extends COperationItem
{

	/**
	 * siteObject를 지정하는 생성자
	 * 
	 * @param siteObject
	 */
	public COperationExamSet(CSiteObject siteObject)
	{
		super(siteObject);
	}

	/**
	 * ID에 해당하는 아이템을 읽어서 리턴.
	 * 
	 * @param queryConnection
	 * @param iItemID
	 * @return
	 * @throws Exception
	 */
	public CItem ItemSelect(IQueryConnection queryConnection, int iItemID) throws Exception 
	{
		CQueryHelper qh = null;
		ResultSet dr = null;

		// 시험지를 읽음
		qh = _database.get_nt5Select().GetQHExamSetSelect(iItemID);
		CExamSet es = _siteObject.get_factory().CreateExamSet(iItemID);
	
		try
		{
			dr = qh.ExecuteReader(queryConnection);
			// An ID with no exam-set row throws Item_DiffrentType before any child query runs, and
			// the finally block still closes the reader.
			if (!dr.next()) throw new CNTException("Item_DiffrentType");
			this.Read(dr, es);
		}
		finally
		{
			// Closing here releases the reader even when Read throws, so dr can be reused for the
			// next query.
			qh.CloseDbObject(dr);
		}
		
		// 시험지 아이템을 읽음
		CQueryHelper qhExamSetItem = _database.get_nt5Select().GetQHExamSetItemSelect(iItemID);
		try
		{
			dr = qhExamSetItem.ExecuteReader(queryConnection);
			while (dr.next())
			{
				// Each child row gets a new CExamSetItem from the set, appended in the order the
				// query returns rows.
				CExamSet.CExamSetItem esi = es.CreateExamSetItem(); // item.factory
				_database.get_nt5Read().TblExamSetItemRead(dr, esi);
				es.get_listExamSetItem().add(esi);
			}
		}
		finally
		{
			qhExamSetItem.CloseDbObject(dr);
		}

		// 시험지와 연계된 아이템ID를 읽음
		CQueryHelper qhRelatedTypedItemID = _database.get_nt5Select().GetQHExamSetRelatedTypedItemID(iItemID);
		try
		{
			dr = qhRelatedTypedItemID.ExecuteReader(queryConnection);
			while (dr.next())
			{
				es.get_listRelatedItemID().add(_database.get_nt5Read().ReadTypedItemID(dr));
			}
		}
		finally
		{
			qhRelatedTypedItemID.CloseDbObject(dr);
		}
		
		return es;
	}
	
	/**
	 * Item List를 읽음.
	 * 
	 * @param queryConnection
	 * @param listItemID
	 * @param listItem
	 * @throws Exception
	 */
	public void ItemListSelect(IQueryConnection queryConnection, List listItemID, List listItem) throws Exception 
	{
		// Sets are keyed by their item ID as a decimal string, so ID 42 is stored under "42"; the
		// later child and related-ID rows are routed by the same string form of EXAM_SET_ID.
		Hashtable dicItem = new Hashtable();
		
		// 기초 아이템 읽음
		CQueryHelper qhExam = _database.get_nt5Select().GetQHExamSetSelect(listItemID);
		ResultSet dr = null;	
		try
		{
			dr = qhExam.ExecuteReader(queryConnection);
			while (dr.next())
			{
				CExamSet exam = _siteObject.get_factory().CreateExamSet(CDataReaderUtil.GetInt0(dr, "ITEM_ID")); 
				this.Read(dr, exam);
	
				// If an ID comes back twice, the first set read is kept and the repeat is only
				// logged.
				if (dicItem.containsKey(new StringBuffer().append(exam.get_iItemID()).toString()))
				{
					_siteObject.get_logger().LogTimed("WARNING", new StringBuffer("COperationExamSet.ItemListSelect(): dicItem already has a key, ").append(exam.get_iItemID()).append(".").toString());
				}
				else
				{
					dicItem.put(new StringBuffer().append(exam.get_iItemID()).toString(), exam);
				}
			}
		}
		finally
		{
			qhExam.CloseDbObject(dr);
		}

		// 시험지 아이템을 읽음
		CQueryHelper qhExamSetItem = _database.get_nt5Select().GetQHExamSetItemSelect(listItemID);
		try
		{
			dr = qhExamSetItem.ExecuteReader(queryConnection);
			while (dr.next())
			{
				// Every EXAM_SET_ID in these rows must match a set loaded by the first query,
				// because a missing key gives null and the next line calls a method on it.
				CExamSet es = (CExamSet) dicItem.get(new StringBuffer().append(CDataReaderUtil.GetInt0(dr, "EXAM_SET_ID")).toString());
				CExamSet.CExamSetItem esi = es.CreateExamSetItem();
				_database.get_nt5Read().TblExamSetItemRead(dr, esi);
				es.get_listExamSetItem().add(esi);				
			}
		}
		finally
		{
			qhExamSetItem.CloseDbObject(dr);
		}

		// 연계 아이템 ID 읽음
		CQueryHelper qhRelatedTypedItemID = _database.get_nt5Select().GetQHExamSetRelatedTypedItemID(listItemID);
		try
		{
			dr = qhRelatedTypedItemID.ExecuteReader(queryConnection);
			while (dr.next())
			{
				CExamSet es = (CExamSet) dicItem.get(new StringBuffer().append(CDataReaderUtil.GetInt0(dr, "EXAM_SET_ID")).toString());				
				es.get_listRelatedItemID().add(_database.get_nt5Read().ReadTypedItemID(dr));
			}
		}
		finally
		{
			qhRelatedTypedItemID.CloseDbObject(dr);
		}

		// Results are appended in Hashtable enumeration order, not in listItemID order, and
		// entries already in listItem are kept.
		Enumeration enumeration = dicItem.elements();
		CItem item = null;
		while (enumeration.hasMoreElements())
		{
			item = (CItem) enumeration.nextElement();
			listItem.add(item);
		}
	}
	
	/**
	 * 아이템을 Insert하고, 신규 아이템의 ID를 리턴함.
	 * 
	 * @param queryConnection
	 * @param item
	 * @param itemIDChangeSet
	 * @return
	 * @throws Exception
	 */
	public int ItemInsert(IQueryConnection queryConnection, CItem item, CItemIDChangeSet itemIDChangeSet) throws Exception 
	{
		// A null item passes the cast and is rejected on the next line, while a non-null item of
		// another class fails at the cast itself.
		CExamSet examSet = (CExamSet) item;
		if (examSet == null) throw new CNTException("Item_DiffrentType");

		// 신규 아이템의 ID를 구함.
		int iItemIDNew = super.ItemInsert(queryConnection, item, itemIDChangeSet);
		
		// 시험지를 Insert
		CNT5_EXAM_SET nt5ExamSet = new CNT5_EXAM_SET(_database.CreateQueryBuilder());
		nt5ExamSet.set_EXAM_SET_ID(iItemIDNew);
		
		_database.Insert(queryConnection, nt5ExamSet);

		// ORD follows list position starting at 1, so three children are written with ORD 1, 2 and
		// 3; PRD comes from get_iClass and REQ_YN from the required flag.
		int iSeq = 0;
		CExamSet.CExamSetItem examSetItem = null;
		for (int i = 0; i < examSet.get_listExamSetItem().size(); i++)
		{
			examSetItem = (CExamSet.CExamSetItem) examSet.get_listExamSetItem().get(i);
	
			// 시험지 아이템을 Insert
			CNT5_EXAM_SET_ITEM nt5ExamSetItem = new CNT5_EXAM_SET_ITEM(_database.CreateQueryBuilder());
			nt5ExamSetItem.set_EXAM_SET_ID(iItemIDNew);
			// The child ID is written unchanged here, whereas ItemUpdate first remaps it through
			// itemIDChangeSet.
			nt5ExamSetItem.set_EXAM_ID(examSetItem.get_typedItemIDChild().get_iItemID());
			iSeq++;
			nt5ExamSetItem.set_ORD(iSeq);
			nt5ExamSetItem.set_PRD(examSetItem.get_iClass());
			nt5ExamSetItem.set_REQ_YN(CConvert.ConvertYN(examSetItem.is_bRequired()));
				
			_database.Insert(queryConnection, nt5ExamSetItem);
		}

		return iItemIDNew;
	}
	
	/**
	 * 아이템을 Update. itemNew를 itemOld에 덮어씀.
	 * 
	 * @param queryConnection
	 * @param itemOld
	 * @param itemNew
	 * @param itemIDChangeSet
	 * @param iUserID
	 * @throws Exception
	 */
	public void ItemUpdate(IQueryConnection queryConnection, CItem itemOld, CItem itemNew, CItemIDChangeSet itemIDChangeSet, int iUserID) throws Exception 
	{
		// The common item update runs first; the child mapping rows are then rebuilt from itemNew
		// alone.
		super.ItemUpdate(queryConnection, itemOld, itemNew, itemIDChangeSet, iUserID);

		CExamSet examSetNew = (CExamSet) itemNew;

		// 기존 매핑 리스트를 Delete함.
		CNT5_EXAM_SET_ITEM nt5ExamSetItemOld = new CNT5_EXAM_SET_ITEM(_database.CreateQueryBuilder());
		// Only EXAM_SET_ID is set, so the delete targets all mapping rows of this set, keyed by
		// itemNew's ID; the loop below then inserts the whole list again with fresh ORD values.
		nt5ExamSetItemOld.set_EXAM_SET_ID(itemNew.get_iItemID());

		_database.Delete(queryConnection, nt5ExamSetItemOld);
		
		int iSeq = 0;
		for (int i = 0; i < examSetNew.get_listExamSetItem().size(); i++)
		{
			CExamSet.CExamSetItem examSetItem = (CExamSet.CExamSetItem) examSetNew.get_listExamSetItem().get(i);

			// Link일 경우에 연계 아이템도 새 아이템의 ID를 사용함.
			int iChildItemID = examSetItem.get_typedItemIDChild().get_iItemID();
			// Keys and values of the change map are compared and parsed as strings: with child 17
			// and an entry "17" mapped to 205, the row is written with EXAM_ID 205, and without an
			// entry it keeps 17.
			if (itemIDChangeSet.get_dicItemID().containsKey(new StringBuffer().append(iChildItemID).toString())) iChildItemID = Integer.parseInt(new StringBuffer().append(itemIDChangeSet.get_dicItemID().get(new StringBuffer().append(iChildItemID).toString())).toString());

			// 시험지 아이템을 Insert
			CNT5_EXAM_SET_ITEM nt5ExamSetItem = new CNT5_EXAM_SET_ITEM(_database.CreateQueryBuilder());
			nt5ExamSetItem.set_EXAM_SET_ID(itemNew.get_iItemID());
			nt5ExamSetItem.set_EXAM_ID(iChildItemID);
			iSeq++;
			nt5ExamSetItem.set_ORD(iSeq);
			nt5ExamSetItem.set_PRD(examSetItem.get_iClass());
			nt5ExamSetItem.set_REQ_YN(CConvert.ConvertYN(examSetItem.is_bRequired()));

			_database.Insert(queryConnection, nt5ExamSetItem);
		}
	}

	/**
	 * 아이템을 Delete. Link된 아이템도 함께 삭제.
	 * 
	 * @param queryConnection
	 * @param iItemID
	 * @throws Exception
	 */
	public void ItemDelete(IQueryConnection queryConnection, int iItemID) throws Exception 
	{
		// Link붙은 노트/시험지 리스트를 읽음
		List listTypedItemID = this.GetListExamSetRelatedTypedItemID(queryConnection, iItemID);

		// 먼저 Link붙여진 아이템을 지움
		for (int i = 0; i < listTypedItemID.size(); i++)
		{
			// Each related item is deleted through the operation for its own type before the set
			// itself is deleted on the last line.
			CItem.CTypedItemID typedItemID = (CItem.CTypedItemID) listTypedItemID.get(i);
			_siteObject.GetOperationItem(typedItemID.get_sType()).ItemDelete(queryConnection, typedItemID.get_iItemID());
		}	

		super.ItemDelete(queryConnection, iItemID);	
	}

	/**
	 * 시험지를 Export. 소속된 하위 시험도 함께 추출됨.
	 * 
	 * @param queryConnection
	 * @param iItemID
	 * @param listItem
	 * @return
	 * @throws Exception
	 */
	public CItem ItemExport(IQueryConnection queryConnection, int iItemID, List listItem) throws Exception
	{
		// Only a CExamSet result is accepted from the inherited export; any other class throws
		// Item_DiffrentType.
		CItem item = super.ItemExport(queryConnection, iItemID, listItem);
		if (!(item instanceof CExamSet)) throw new CNTException("Item_DiffrentType");

		CExamSet examSet = (CExamSet) item;
		CExamSet.CExamSetItem examSetItem = null;
		IOperationItem operationItem = null;
		CItem itemChild = null;
		CItem.CTypedItemID typedItemID = null;

		for (int i = 0; i < examSet.get_listExamSetItem().size(); i++)
		{
			examSetItem = (CExamSet.CExamSetItem) examSet.get_listExamSetItem().get(i);
			typedItemID = examSetItem.get_typedItemIDChild();
			operationItem = _siteObject.GetOperationItem(typedItemID.get_sType());
			// Each child is exported through the operation for its type, and a child that is
			// itself an exam set adds its own children to listItem during this call.
			itemChild = operationItem.ItemExport(queryConnection, typedItemID.get_iItemID(), listItem);
			// The child reference is replaced with the exported child's ID and the link flag is
			// cleared, so the returned set points at the exported copies.
			examSetItem.set_typedItemIDChild(new CItem.CTypedItemID(typedItemID.get_sType(), itemChild.get_iItemID()));
			examSetItem.set_bLink(false);
			// A child is added after its own export returns, so the descendants of a nested set
			// appear in listItem before that set.
			listItem.add(itemChild);
		}

		return examSet;
    }

	/**
	 * Folder에 아이템을 복구. Link된 아이템도 복구.
	 * 
	 * @param queryConnection
	 * @param iUserID
	 * @param iFolderID
	 * @param iItemID
	 * @throws Exception
	 */
    public void FolderItemRestore(IQueryConnection queryConnection, int iUserID, int iFolderID, int iItemID) 	throws Exception
    {
		// Link붙은 노트/시험지 리스트를 읽음
		List listTypedItemID = this.GetListExamSetRelatedTypedItemID(queryConnection, iItemID);

		// Link붙여진 아이템을 먼저 복구함
		for (int i = 0; i < listTypedItemID.size(); i++)
		{
			// Related items are restored into the same folder through their own type's operation
			// before the set itself is restored.
			CItem.CTypedItemID typedItemID = (CItem.CTypedItemID) listTypedItemID.get(i);
			_siteObject.GetOperationItem(typedItemID.get_sType()).FolderItemRestore(queryConnection, iUserID, iFolderID, typedItemID.get_iItemID());
		}	

		super.FolderItemRestore(queryConnection, iUserID, iFolderID, iItemID);
    }

    /**
	 * 
	 * 아이템을 읽음.
	 * 
	 * @param dr
	 * @param item
	 * @throws Exception
	 */
    protected void Read(ResultSet dr, CItem item) throws Exception 
	{
		CExamSet examSet = (CExamSet) item;
		if (examSet == null) throw new CNTException("Item_DiffrentType");

		// Common item columns are read first, then the exam-set columns are read from the same
		// row.
		super.Read(dr, examSet);

		// 시험지 스펙을 읽음
		_database.get_nt5Read().TblExamSetRead(dr, examSet);
	}

	/**
	 * Supplies the items that ItemDelete and FolderItemRestore process first; neither
	 * queryConnection nor iItemID is read here.
	 */
	private List GetListExamSetRelatedTypedItemID(IQueryConnection queryConnection, int iItemID)
	{
		// 연계 리스트는 조회하지 않고 항상 빈 리스트를 리턴함
		List listTypedItemID = new ArrayList();
		return listTypedItemID;
	}

}
