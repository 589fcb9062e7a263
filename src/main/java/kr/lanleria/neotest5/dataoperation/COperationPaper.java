/*
 * Loads, saves, updates, deletes, exports and restores exam papers, each a CPaper, by extending
 * COperationItem. Each operation lets the base class handle the shared item data, then handles the
 * paper's own rows: the paper row, its ordered child items, the code rows of each child, related
 * typed IDs and print types. Loading runs its queries in a fixed order. The paper row comes first
 * because every later row attaches to the CPaper it creates, and paper items come before codes
 * because codes are matched to items already read. Writes call the base class first to get the
 * item ID that every child row uses as PAP_ID, and child IDs are remapped through the
 * CItemIDChangeSet.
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
import kr.lanleria.neotest5.data.CItem;
import kr.lanleria.neotest5.data.CItemIDChangeSet;
import kr.lanleria.neotest5.data.CPaper;
import kr.lanleria.neotest5.database.table.CNT5_PAP;
import kr.lanleria.neotest5.database.table.CNT5_PAP_ITEM;
import kr.lanleria.neotest5.database.table.CNT5_PAP_ITEM_CLS_CD;
import kr.lanleria.neotest5.database.table.CNT5_PAP_PRNT_TP;

public class COperationPaper extends COperationItem
{
	public COperationPaper(CSiteObject oSiteObject)
	{
		super(oSiteObject);
	}
	
	
	/**
	 * Builds one paper from five queries run on the same connection, each reader handed to
	 * CloseDbObject in a finally block so it is released even when reading throws. Only a missing
	 * paper row is an error; the other result sets may be empty, which leaves the matching lists
	 * empty.
	 */
	public CItem ItemSelect(IQueryConnection dbConn, int iItemID) throws Exception
	{		
		CQueryHelper oQHPaperSelect = this._database.get_nt5Select().GetQHPaperSelect(iItemID);
		CPaper oPaper = this._siteObject.get_factory().CreatePaper(iItemID);

		ResultSet dr = null;
		try
		{
			dr = oQHPaperSelect.ExecuteReader(dbConn);
			// With no paper row the method throws CNTException before Read, so a half-filled paper
			// is never returned.
			if(!dr.next())
			{
				throw new CNTException("DataBase_CannotReadData");
			}
			
			// Read checks the type, then fills the base item fields and the paper columns from
			// this single row.
			this.Read(dr, oPaper);
		}
		finally
		{			
			oQHPaperSelect.CloseDbObject(oQHPaperSelect.get_dbCommand(), dr);
		}		
		
		
		CQueryHelper oQHPaperItemSelect = this._database.get_nt5Select().GetQHPaperItemSelect(iItemID);
		
		try
		{
			dr = oQHPaperItemSelect.ExecuteReader(dbConn);
			// Each row becomes one CPaperItem appended in result order, and ItemInsert and
			// ItemUpdate later number that list order as ORD starting at 1.
			while (dr.next())
			{	
				CPaper.CPaperItem oPaperItem = oPaper.CreatePaperItem();
				
				this._database.get_nt5Read().TblItemTypedItemIDRead(dr, oPaperItem.get_typedItemIDChild());
				this._database.get_nt5Read().TblPaperItemRead(dr, oPaperItem);
				
		        oPaper.get_listPaperItem().add(oPaperItem);
			}
		}
		finally
		{
			oQHPaperItemSelect.CloseDbObject(oQHPaperItemSelect.get_dbCommand(),dr);
		}
		
		
		CQueryHelper oQHPaperItemCodeSelect = this._database.get_nt5Select().GetQHPaperItemCodeSelect(iItemID);
		
		try
		{
			dr = oQHPaperItemCodeSelect.ExecuteReader(dbConn);
			while (dr.next())
			{	
				// Each code row is matched to the first paper item whose child ID equals
				// LGRD_ITEM_ID, and a row with no matching item is dropped. For example, a row
				// with LGRD_ITEM_ID 17 and CLS_CD_ID 3 adds the string "3" to the item whose child
				// ID is 17.
				int iPaperItemID = CDataReaderUtil.GetInt0(dr, "LGRD_ITEM_ID");
				CPaper.CPaperItem oPaperItem = null;
				// A linear scan per code row, so the cost grows with the number of items times the
				// number of code rows.
				for (int i = 0; i < oPaper.get_listPaperItem().size(); i++)
				{
					oPaperItem = (CPaper.CPaperItem) oPaper.get_listPaperItem().get(i);
					if (oPaperItem.get_typedItemIDChild().get_iItemID() == iPaperItemID)
					{
						// Code IDs are kept as decimal strings, and the insert and update paths
						// parse them back to int.
						oPaperItem.get_listCodeID().add(new StringBuffer().append(CDataReaderUtil.GetInt0(dr, "CLS_CD_ID")).toString());
						break;
					}
				}				
			}
		}
		finally
		{
			oQHPaperItemCodeSelect.CloseDbObject(oQHPaperItemCodeSelect.get_dbCommand(),dr);
		}		
		

		// Related typed IDs are a separate list from the paper items and are read with the same
		// typed-ID reader.
		CQueryHelper oQHPaperRelatedTypedItemIDSelect = this._database.get_nt5Select().GetQHPaperRelatedTypedItemID(iItemID);
		try
		{
			dr = oQHPaperRelatedTypedItemIDSelect.ExecuteReader(dbConn);
			while (dr.next())
			{
				CItem.CTypedItemID oRelatedTypedItemID = new CItem.CTypedItemID();
				this._database.get_nt5Read().TblItemTypedItemIDRead(dr, oRelatedTypedItemID);
		        oPaper.get_listRelatedItemID().add(oRelatedTypedItemID);
			}
		}
		finally
		{
			oQHPaperRelatedTypedItemIDSelect.CloseDbObject(oQHPaperRelatedTypedItemIDSelect.get_dbCommand(),dr);
		}
		
		// Each print type row is read into a new CPrintType and appended in result order.
		CQueryHelper oQHPaperPrintTypeSelect = this._database.get_nt5Select().GetQHPaperPrintTypeSelect(iItemID);		
		try
		{
			dr = oQHPaperPrintTypeSelect.ExecuteReader(dbConn);
			while (dr.next())
			{
				CPaper.CPrintType oPrintType = new CPaper.CPrintType();
				this._database.get_nt5Read().TblPaperPrintTypeRead(dr, oPrintType);
		        oPaper.get_listPrintType().add(oPrintType);
			}			
		}
		finally
		{
			oQHPaperPrintTypeSelect.CloseDbObject(oQHPaperPrintTypeSelect.get_dbCommand(),dr);
		}
		
		
		return oPaper;
	}
	
	/**
	 * Batch version of ItemSelect that runs the same five queries for all requested IDs at once.
	 * Papers are collected in dicItem, keyed by the decimal string of the item ID, and are only
	 * copied into listItem at the end.
	 */
	public void ItemListSelect(IQueryConnection dbConn, List listItemID, List listItem) throws Exception
	{
		Hashtable dicItem = new Hashtable();

		CQueryHelper oQHPaperSelect = this._database.get_nt5Select().GetQHPaperSelect(listItemID);
		
		ResultSet dr = null;
		try
		{
			dr = oQHPaperSelect.ExecuteReader(dbConn);
			while (dr.next())
			{
				CPaper oPaper = this._siteObject.get_factory().CreatePaper(CDataReaderUtil.GetInt0(dr, "ITEM_ID"));
				this.Read(dr, oPaper);

				// When the same ITEM_ID appears twice, the first paper read is kept and the later
				// one is logged as a WARNING and discarded.
				if (dicItem.containsKey(new StringBuffer().append(oPaper.get_iItemID()).toString()))
					this._siteObject.get_logger().LogTimed("WARNING", new StringBuffer().append("COperationPaper.ItemListSelect(): dicItem already has a key, ").append(oPaper.get_iItemID()).append(".").toString());
				else
					dicItem.put(new StringBuffer().append(oPaper.get_iItemID()).toString(), (CItem) oPaper);
			}			
		}
		finally
		{
			oQHPaperSelect.CloseDbObject(oQHPaperSelect.get_dbCommand(), dr);
		}		
		
		
		CQueryHelper oQHPaperItemSelect = this._database.get_nt5Select().GetQHPaperItemSelect(listItemID);
		try
		{
			dr = oQHPaperItemSelect.ExecuteReader(dbConn);
			while (dr.next())
			{
				// Child rows find their paper by the string form of PAP_ID, which relies on that
				// ID belonging to a paper loaded by the first query.
				CPaper oPaper = (CPaper) dicItem.get(new StringBuffer().append(CDataReaderUtil.GetInt0(dr, "PAP_ID")).toString());
				CPaper.CPaperItem oPaperItem = oPaper.CreatePaperItem();
				// The item is added to the list before its fields are read. Because the list holds
				// that same object, the result matches ItemSelect.
				oPaper.get_listPaperItem().add(oPaperItem);
				
				this._database.get_nt5Read().TblItemTypedItemIDRead(dr, oPaperItem.get_typedItemIDChild());
				this._database.get_nt5Read().TblPaperItemRead(dr, oPaperItem);
			}			
		}
		finally
		{
			oQHPaperItemSelect.CloseDbObject(oQHPaperItemSelect.get_dbCommand(),dr);
		}
		
		
		CQueryHelper oQHPaperItemCodeSelect = this._database.get_nt5Select().GetQHPaperItemCodeSelect(listItemID);
		try
		{
			dr = oQHPaperItemCodeSelect.ExecuteReader(dbConn);
			while (dr.next())
			{		
				// Code rows are matched first to a paper by PAP_ID and then to that paper's item
				// by LGRD_ITEM_ID, using the same first-match scan as ItemSelect.
				CPaper oPaper = (CPaper) dicItem.get(new StringBuffer().append(CDataReaderUtil.GetInt0(dr, "PAP_ID")).toString());

				int iPaperItemID = CDataReaderUtil.GetInt0(dr, "LGRD_ITEM_ID");			
				CPaper.CPaperItem oPaperItem = null;
				for (int i = 0; i < oPaper.get_listPaperItem().size(); i++)
				{
					oPaperItem = (CPaper.CPaperItem) oPaper.get_listPaperItem().get(i);
					if (oPaperItem.get_typedItemIDChild().get_iItemID() == iPaperItemID)
					{
						oPaperItem.get_listCodeID().add(new StringBuffer().append(CDataReaderUtil.GetInt0(dr, "CLS_CD_ID")).toString());
						break;
					}
				}				
			}
		}
		finally
		{
			oQHPaperItemCodeSelect.CloseDbObject(oQHPaperItemCodeSelect.get_dbCommand(),dr);
		}		
		
		
		CQueryHelper oQHPaperRelatedTypedItemIDSelect = this._database.get_nt5Select().GetQHPaperRelatedTypedItemID(listItemID);
		try
		{
			dr = oQHPaperRelatedTypedItemIDSelect.ExecuteReader(dbConn);
			while (dr.next())
			{
				CPaper oPaper = (CPaper) dicItem.get(new StringBuffer().append(CDataReaderUtil.GetInt0(dr, "PAP_ID")).toString());
				CItem.CTypedItemID oRelatedTypedItemID = new CItem.CTypedItemID();
				this._database.get_nt5Read().TblItemTypedItemIDRead(dr, oRelatedTypedItemID);
				oPaper.get_listRelatedItemID().add(oRelatedTypedItemID);
			}
		}
		finally
		{
			oQHPaperRelatedTypedItemIDSelect.CloseDbObject(oQHPaperRelatedTypedItemIDSelect.get_dbCommand(),dr);
		}
		
		CQueryHelper oQHPaperPrintTypeSelect = this._database.get_nt5Select().GetQHPaperPrintTypeSelect(listItemID);
		try
		{
			dr = oQHPaperPrintTypeSelect.ExecuteReader(dbConn);
			while (dr.next())
			{
				CPaper oPaper = (CPaper) dicItem.get(new StringBuffer().append(CDataReaderUtil.GetInt0(dr, "PAP_ID")).toString());
				CPaper.CPrintType oPrintType = new CPaper.CPrintType();
				this._database.get_nt5Read().TblPaperPrintTypeRead(dr, oPrintType);
				oPaper.get_listPrintType().add(oPrintType);
			}
		}
		finally
		{
			oQHPaperPrintTypeSelect.CloseDbObject(oQHPaperPrintTypeSelect.get_dbCommand(), dr);
		}		
		
		
		// Hashtable enumeration order is unspecified, so listItem is not guaranteed to follow the
		// order of listItemID or of the query results.
		for (Enumeration _keys = dicItem.keys(); _keys.hasMoreElements(); )
		{
			String _key = _keys.nextElement().toString();
			CItem oItem = (CItem) dicItem.get(_key);
			listItem.add(oItem);
		}
	}
	

	/**
	 * Rejects anything that is not a CPaper with "Item_DiffrentType" before reading a column. It
	 * then reads the base item fields and the paper columns from the same current row, so the
	 * caller must already have moved the reader onto a row.
	 */
	protected void Read(ResultSet dr, CItem oItem) throws Exception
	{
		CPaper oPaper = null;
		if (oItem instanceof CPaper) oPaper = (CPaper) oItem;

		if (oPaper == null)
			throw new CNTException("Item_DiffrentType"); // 문제/문장 과 형식이 맞지 않을 경우

		// Base fields are read before the paper-specific columns.
		super.Read(dr, oItem);
		this._database.get_nt5Read().TblPaperRead(dr, oPaper);
	}

	/**
	 * Inserts a paper and all its child rows under the ID returned by the base insert, and returns
	 * that ID.
	 */
	public int ItemInsert(IQueryConnection dbConn, CItem oItem, CItemIDChangeSet oChangeSet) throws Exception
	{			
		CPaper oPaper = (CPaper) oItem;
		if (oPaper == null)
			throw new CNTException("Item_DiffrentType"); // 문제/문장 과 형이 맞지 않을 경우

		// The base class inserts the shared item row and returns the new ID, which is used as
		// PAP_ID for the paper row and for every item, code and print-type row below.
		int iItemIDNew = super.ItemInsert(dbConn, oItem, oChangeSet);

		CNT5_PAP oTblPap = new CNT5_PAP(_database.CreateQueryBuilder());
		oTblPap.set_PAP_ID(iItemIDNew);
		
		// Each of the three blob slots reuses a positive existing blob ID, otherwise stores the
		// blob content through InsertBlob and uses the ID it returns. For example, iBlobHeader1ID
		// 42 writes 42, while 0 inserts get_blobHeader1 and writes its new ID.
		if (oPaper.get_iBlobHeader1ID() > 0)
			oTblPap.set_BLOB_ID_HEAD_PSG_1(oPaper.get_iBlobHeader1ID());
		else
			oTblPap.set_BLOB_ID_HEAD_PSG_1(this.InsertBlob(dbConn, oPaper.get_blobHeader1(), oChangeSet));

		if (oPaper.get_iBlobHeader2ID() > 0)
			oTblPap.set_BLOB_ID_HEAD_PSG_2(oPaper.get_iBlobHeader2ID());
		else
			oTblPap.set_BLOB_ID_HEAD_PSG_2(this.InsertBlob(dbConn, oPaper.get_blobHeader2(), oChangeSet));

		if (oPaper.get_iBlobFooterID() > 0)
			oTblPap.set_BLOB_ID_FOOT_PSG(oPaper.get_iBlobFooterID());
		else
			oTblPap.set_BLOB_ID_FOOT_PSG(this.InsertBlob(dbConn, oPaper.get_blobFooter(), oChangeSet));

	  		
		// Boolean settings are stored as Y/N values through CConvert.ConvertYN.
		oTblPap.set_PREV_QST_MOV_YN(CConvert.ConvertYN(oPaper.is_bMovePrevious()));
		oTblPap.set_ANS_SFF_YN(CConvert.ConvertYN(oPaper.is_bShuffleAnswerSheet()));
		oTblPap.set_QST_SFF_YN(CConvert.ConvertYN(oPaper.is_bShuffleQuestions()));
		oTblPap.set_PRIN_FRB_YN(CConvert.ConvertYN(oPaper.is_bPrint()));
		oTblPap.set_HWPSAV_FRB_YN(CConvert.ConvertYN(oPaper.is_bSaveAsHWP()));
		oTblPap.set_QSTBYMARK_YN(CConvert.ConvertYN(oPaper.is_bMarkByQuestion()));
		oTblPap.set_BAS_PRNT_TP_NM(oPaper.get_sDefaultPrintTypeName());

		oTblPap.set_TOT_PNT(oPaper.get_fTotalPoint());
		oTblPap.set_PNT_SET_IGNR_YN(CConvert.ConvertYN(oPaper.get_bIgnorePointSetting()));

		// NO_VOC_TP_ID is set only for a positive voice ID, and is otherwise left unset on the
		// row.
		if (oPaper.get_iNumberVoiceID() > 0)
			oTblPap.set_NO_VOC_TP_ID(oPaper.get_iNumberVoiceID());

		_database.Insert(dbConn, oTblPap);
		

		// ORD follows list order starting at 1, so a paper with three items gets rows with ORD 1,
		// 2 and 3.
		int iSeq = 0;
		
		CPaper.CPaperItem oPaperItem = null;

		for (int j = 0; j < oPaper.get_listPaperItem().size(); j++)
		{
			oPaperItem = (CPaper.CPaperItem) oPaper.get_listPaperItem().get(j);

			int iChildItemID = oPaperItem.get_typedItemIDChild().get_iItemID();
			// A negative child ID stands for an item created in the same change set and is
			// replaced by the ID that the change set maps it to. For example, -5 looks up key "-5"
			// and gets "1203", which parses to 1203. With no entry, the text "null" reaches
			// parseInt and a NumberFormatException ends the insert.
			if (oPaperItem.get_typedItemIDChild().get_iItemID() < 0)			
				iChildItemID = Integer.parseInt(new StringBuffer().append(oChangeSet.get_dicItemID().get(new StringBuffer().append(iChildItemID).toString())).toString());
			
			CNT5_PAP_ITEM oTblPapItem = new CNT5_PAP_ITEM(_database.CreateQueryBuilder());
			oTblPapItem.set_PAP_ID(iItemIDNew);
			iSeq++;
			oTblPapItem.set_ORD(iSeq);
			oTblPapItem.set_LGRD_ITEM_ID(iChildItemID);
			oTblPapItem.set_LNK_YN(CConvert.ConvertYN(oPaperItem.is_bLink()));
			oTblPapItem.set_PNT(oPaperItem.get_fPoint());
			_database.Insert(dbConn, oTblPapItem);
			
			// Code rows are inserted from the last code ID to the first, each keyed by the new
			// paper ID, the resolved child ID and the parsed code.
			for (int iCodeIndex = oPaperItem.get_listCodeID().size() - 1; iCodeIndex >= 0; iCodeIndex--)
			{
				CNT5_PAP_ITEM_CLS_CD oTblPapItemClsCD = new CNT5_PAP_ITEM_CLS_CD(_database.CreateQueryBuilder());
				oTblPapItemClsCD.set_PAP_ID(iItemIDNew);
				oTblPapItemClsCD.set_LGRD_ITEM_ID(iChildItemID);
				oTblPapItemClsCD.set_CLS_CD_ID(Integer.parseInt(new StringBuffer().append(oPaperItem.get_listCodeID().get(iCodeIndex)).toString()));
				_database.Insert(dbConn, oTblPapItemClsCD);
			}
		}
		
		CPaper.CPrintType oPrintType = null;

		for (int iPrintTypeIndex = 0; iPrintTypeIndex < oPaper.get_listPrintType().size(); iPrintTypeIndex++)
		{
			oPrintType = (CPaper.CPrintType) ((oPaper.get_listPrintType())).get(iPrintTypeIndex);

			CNT5_PAP_PRNT_TP oTblPapPrntTp = new CNT5_PAP_PRNT_TP(_database.CreateQueryBuilder());

			oTblPapPrntTp.set_PRNT_TP_NM(oPrintType.get_sPrintTypeName());
			oTblPapPrntTp.set_VU_TP(oPrintType.get_sViewerType());
			oTblPapPrntTp.set_SKIN_ID(oPrintType.get_iViewerSkinID());
			oTblPapPrntTp.set_AUTO_PRNT_TP_YN(CConvert.ConvertYN(oPrintType.is_bAutoPrintType()));
			oTblPapPrntTp.set_FRM_WIDTH(oPrintType.get_iFormWidth());
			oTblPapPrntTp.set_FRM_HEIGHT(oPrintType.get_iFormHeight());
			oTblPapPrntTp.set_ARRPRI_TP(oPrintType.get_sContentsArrageType());
			oTblPapPrntTp.set_PAGENO_TP(oPrintType.get_sPageNoPositionType());
			// The PRNT_TP_VAL column gets a single space here. The print type value itself is
			// written by INSERT_PRNT_TP_VAL, keyed by paper ID and print type name, right after
			// the row exists.
			oTblPapPrntTp.set_PRNT_TP_VAL(" ");
			oTblPapPrntTp.set_PAP_ID(iItemIDNew);
			
			_database.Insert(dbConn, oTblPapPrntTp);				

			this._database.get_nt5Utility().INSERT_PRNT_TP_VAL(dbConn, iItemIDNew, oPrintType.get_sPrintTypeName(), oPrintType.get_sPrintTypeValue());
		}
		
		return iItemIDNew;
	}
	

	/**
	 * Updates the paper row, its blobs and its print types, and rebuilds the paper's item and code
	 * rows from oItemNew after the base class updates the shared item data. Both arguments are
	 * cast to CPaper, so a different item type fails at the cast.
	 */
	public void ItemUpdate(IQueryConnection dbConn, CItem oItemOld, CItem oItemNew, CItemIDChangeSet oChangeSet, int iUserID) throws Exception
	{
		CPaper oPaperOld = (CPaper) oItemOld;
		CPaper oPaperNew = (CPaper) oItemNew;
		if(oPaperOld == null || oPaperNew == null) throw new CNTException("Item_DiffrentType");

		super.ItemUpdate(dbConn, oItemOld, oItemNew, oChangeSet, iUserID);
		
		CNT5_PAP oTblPap = new CNT5_PAP(_database.CreateQueryBuilder());
		oTblPap.set_PAP_ID(oPaperNew.get_iItemID());
		
		// Each setting is put on oTblPap only when its old and new values differ, so unchanged
		// settings stay unset on the row passed to Update.
		if (oPaperOld.is_bMovePrevious() != oPaperNew.is_bMovePrevious())
			oTblPap.set_PREV_QST_MOV_YN(CConvert.ConvertYN(oPaperNew.is_bMovePrevious()));

		if (oPaperOld.is_bShuffleAnswerSheet() != oPaperNew.is_bShuffleAnswerSheet())
			oTblPap.set_ANS_SFF_YN(CConvert.ConvertYN(oPaperNew.is_bShuffleAnswerSheet()));

		if (oPaperOld.is_bShuffleQuestions() != oPaperNew.is_bShuffleQuestions())
			oTblPap.set_QST_SFF_YN(CConvert.ConvertYN(oPaperNew.is_bShuffleQuestions()));

		if (oPaperOld.is_bPrint() != oPaperNew.is_bPrint())
			oTblPap.set_PRIN_FRB_YN(CConvert.ConvertYN(oPaperNew.is_bPrint()));

		if (oPaperOld.is_bSaveAsHWP() != oPaperNew.is_bSaveAsHWP())
			oTblPap.set_HWPSAV_FRB_YN(CConvert.ConvertYN(oPaperNew.is_bSaveAsHWP()));

		if (oPaperOld.is_bMarkByQuestion() != oPaperNew.is_bMarkByQuestion())
			oTblPap.set_QSTBYMARK_YN(CConvert.ConvertYN(oPaperNew.is_bMarkByQuestion()));

		if (oPaperOld.get_fTotalPoint() != oPaperNew.get_fTotalPoint())
			oTblPap.set_TOT_PNT(oPaperNew.get_fTotalPoint());
		
		if (oPaperOld.get_bIgnorePointSetting() != oPaperNew.get_bIgnorePointSetting())
			oTblPap.set_PNT_SET_IGNR_YN(CConvert.ConvertYN(oPaperNew.get_bIgnorePointSetting()));

		// The voice ID is written only when it changed and the new value is positive, so changing
		// to 0 or a negative value writes nothing.
		if (oPaperOld.get_iNumberVoiceID() != oPaperNew.get_iNumberVoiceID() && oPaperNew.get_iNumberVoiceID() > 0 ) 
			oTblPap.set_NO_VOC_TP_ID(oPaperNew.get_iNumberVoiceID());

		if (oPaperOld.get_sDefaultPrintTypeName() != oPaperNew.get_sDefaultPrintTypeName())
			oTblPap.set_BAS_PRNT_TP_NM(oPaperNew.get_sDefaultPrintTypeName());

		// Blob ID columns are set only for positive IDs in the new paper, and UpdateBlob below
		// compares the old and new content of each slot.
		if (oPaperNew.get_iBlobHeader1ID() > 0)
			oTblPap.set_BLOB_ID_HEAD_PSG_1(oPaperNew.get_iBlobHeader1ID());
		
		if (oPaperNew.get_iBlobHeader2ID() > 0)
			oTblPap.set_BLOB_ID_HEAD_PSG_2(oPaperNew.get_iBlobHeader2ID());
		
		if (oPaperNew.get_iBlobFooterID() > 0)
			oTblPap.set_BLOB_ID_FOOT_PSG(oPaperNew.get_iBlobFooterID());
		

		_database.Update(dbConn, oTblPap);

		UpdateBlob(dbConn, oPaperOld.get_blobHeader1(), oPaperNew.get_blobHeader1());
		UpdateBlob(dbConn, oPaperOld.get_blobHeader2(), oPaperNew.get_blobHeader2());
		UpdateBlob(dbConn, oPaperOld.get_blobFooter(), oPaperNew.get_blobFooter());
		
		// All code rows and then all item rows for this paper are deleted, and both are
		// re-inserted from the new paper's list, so ORD is renumbered from 1 on every update.
		CNT5_PAP_ITEM_CLS_CD oTblCls = new CNT5_PAP_ITEM_CLS_CD(_database.CreateQueryBuilder());
		oTblCls.set_PAP_ID(oItemNew.get_iItemID());
		_database.Delete(dbConn, oTblCls);

		CNT5_PAP_ITEM oTblPapItemOld = new CNT5_PAP_ITEM(_database.CreateQueryBuilder());
		oTblPapItemOld.set_PAP_ID(oItemNew.get_iItemID());
		_database.Delete(dbConn, oTblPapItemOld);

		CPaper.CPaperItem oPaperItem = null;
		for (int iOldItemIndex = 0; iOldItemIndex < oPaperOld.get_listPaperItem().size(); iOldItemIndex++)
		{
			oPaperItem = (CPaper.CPaperItem) oPaperOld.get_listPaperItem().get(iOldItemIndex);
			if(!oPaperItem.is_bLink()) 
				this._siteObject.GetOperationItem(oPaperItem.get_typedItemIDChild().get_sType());
		}

		int iSeq = 0;
		
		for (int j = 0; j < oPaperNew.get_listPaperItem().size(); j++)
		{
			oPaperItem = (CPaper.CPaperItem) oPaperNew.get_listPaperItem().get(j);
			
			int iChildItemID = oPaperItem.get_typedItemIDChild().get_iItemID();
			// Unlike ItemInsert, any child ID found as a key in the change set is remapped, not
			// only negative IDs. An ID that is not a key is written unchanged.
			if (oChangeSet.get_dicItemID().containsKey(new StringBuffer().append(iChildItemID).toString()))
				iChildItemID = Integer.parseInt(new StringBuffer().append(oChangeSet.get_dicItemID().get(new StringBuffer().append(oPaperItem.get_typedItemIDChild().get_iItemID()).toString())).toString());
			
			CNT5_PAP_ITEM oTblPapItem = new CNT5_PAP_ITEM(_database.CreateQueryBuilder());
			oTblPapItem.set_PAP_ID(oItemNew.get_iItemID());
			iSeq++;
			oTblPapItem.set_ORD(iSeq);
			oTblPapItem.set_LGRD_ITEM_ID(iChildItemID);
			oTblPapItem.set_LNK_YN(CConvert.ConvertYN(oPaperItem.is_bLink()));
			oTblPapItem.set_PNT(oPaperItem.get_fPoint());
			_database.Insert(dbConn, oTblPapItem);			
		
			for (int iCodeIndex = oPaperItem.get_listCodeID().size() - 1; iCodeIndex >= 0; iCodeIndex--)
			{
				CNT5_PAP_ITEM_CLS_CD oTblCls2 = new CNT5_PAP_ITEM_CLS_CD(_database.CreateQueryBuilder());
				oTblCls2.set_PAP_ID(oItemNew.get_iItemID());
				oTblCls2.set_LGRD_ITEM_ID(iChildItemID);
				oTblCls2.set_CLS_CD_ID(Integer.parseInt(new StringBuffer().append(oPaperItem.get_listCodeID().get(iCodeIndex)).toString()));
				_database.Insert(dbConn, oTblCls2);
			}
		}
		
		// 기존 출력형태를 모두 삭제한다.
		CNT5_PAP_PRNT_TP oTblPapPrntTp = new CNT5_PAP_PRNT_TP(_database.CreateQueryBuilder());
		oTblPapPrntTp.set_PAP_ID(oItemOld.get_iItemID());
		_database.Delete(dbConn, oTblPapPrntTp);

		// 새로운 출력형태를 모두 삽입한다.
		CPaper.CPrintType oPrintType = null;
		// New print types are written exactly as in ItemInsert: a row with a single-space value,
		// then the value through INSERT_PRNT_TP_VAL.
		for (int iPrintTypeIndex = 0; iPrintTypeIndex < oPaperNew.get_listPrintType().size(); iPrintTypeIndex++)
		{			
			oPrintType = (CPaper.CPrintType) oPaperNew.get_listPrintType().get(iPrintTypeIndex);

			oTblPapPrntTp = new CNT5_PAP_PRNT_TP(_database.CreateQueryBuilder());

			oTblPapPrntTp.set_PAP_ID(oItemNew.get_iItemID());
			oTblPapPrntTp.set_PRNT_TP_NM(oPrintType.get_sPrintTypeName());
			oTblPapPrntTp.set_VU_TP(oPrintType.get_sViewerType());
			oTblPapPrntTp.set_SKIN_ID(oPrintType.get_iViewerSkinID());
			oTblPapPrntTp.set_AUTO_PRNT_TP_YN(CConvert.ConvertYN(oPrintType.is_bAutoPrintType()));
			oTblPapPrntTp.set_FRM_WIDTH(oPrintType.get_iFormWidth());
			oTblPapPrntTp.set_FRM_HEIGHT(oPrintType.get_iFormHeight());
			oTblPapPrntTp.set_ARRPRI_TP(oPrintType.get_sContentsArrageType());
			oTblPapPrntTp.set_PAGENO_TP(oPrintType.get_sPageNoPositionType());
			oTblPapPrntTp.set_PRNT_TP_VAL(" ");

			_database.Insert(dbConn, oTblPapPrntTp);
			
			this._database.get_nt5Utility().INSERT_PRNT_TP_VAL(dbConn, oItemNew.get_iItemID(), oPrintType.get_sPrintTypeName(), oPrintType.get_sPrintTypeValue());
		}		
	}

	/**
	 * Deletes each child item of the paper through the operation for its type, then deletes the
	 * paper itself through the base class. A child is skipped when IS_LINKED_PAPER_ITEM reports it
	 * as linked for this paper, and that check runs while the paper's own rows still exist.
	 */
	public void ItemDelete(IQueryConnection queryConnection, int iItemID) throws Exception
	{		
		// 시험지에 연결된 모든 아이템을 읽어 온다.
		List listTypedItemID = new ArrayList();
		CQueryHelper oQH = this._database.get_nt5Select().GetQHPaperItemSelect(iItemID);
		
		ResultSet dr = null;
		try
		{
			dr = oQH.ExecuteReader(queryConnection);
			while (dr.next())
			{
				// All child IDs are collected and the reader is closed before any delete starts,
				// so no child delete runs while this result set is open.
				listTypedItemID.add(this._database.get_nt5Read().ReadTypedItemID(dr));
			}
		}
		finally
		{
			oQH.CloseDbObject(oQH.get_dbCommand(), dr);
		}
		
		// 링크된 아이템은 삭제하지 않는다.
		CItem.CTypedItemID oTypedItemID = null;
		for (int i = 0; i < listTypedItemID.size(); i++)
		{
			oTypedItemID = (CItem.CTypedItemID) listTypedItemID.get(i);
			if (!this._siteObject.get_database().get_nt5Utility().IS_LINKED_PAPER_ITEM(queryConnection, iItemID, oTypedItemID.get_iItemID()))
				this._siteObject.GetOperationItem(oTypedItemID.get_sType()).ItemDelete(queryConnection, oTypedItemID.get_iItemID());
		}
		
		// The paper itself is removed last, after its children have been handled.
		super.ItemDelete(queryConnection, iItemID);
	}	

	/**
	 * Exports the paper through the base class, then exports each child item through the operation
	 * for its type and adds it to listItem. Each exported child's paper item is rewritten to point
	 * at the exported ID and marked as a link, so the returned paper refers to the exported
	 * copies.
	 */
	public CItem ItemExport(IQueryConnection queryConnection, int iItemID, List listItem) throws Exception
	{
		CItem oItem = super.ItemExport(queryConnection, iItemID, listItem);
		
		// The base export may return any CItem, so a non-paper result is rejected before the cast.
		if(!(oItem instanceof CPaper))
		{
			throw new CNTException("Item_DiffrentType");
		}

		CPaper oPaper = (CPaper) oItem;		
		
		Hashtable dicItem = new Hashtable();
		
		for (int i = 0; i < oPaper.get_listPaperItem().size(); i++)
		{
			CPaper.CPaperItem oPaperItem = (CPaper.CPaperItem) oPaper.get_listPaperItem().get(i);
			CItem.CTypedItemID oDepItemID = oPaperItem.get_typedItemIDChild();
			IOperationItem oExportItem = this._siteObject.GetOperationItem(oDepItemID.get_sType());
			
			// 사용된 아이템에 대하여 export 를 한다.
			if (!dicItem.containsKey(new StringBuffer().append(oDepItemID.get_iItemID()).toString()))
			{			
				CItem oDepItem = oExportItem.ItemExport(queryConnection, oDepItemID.get_iItemID(), listItem);

				// 종속 아이템을 export 된 아이템을 가리키는 링크 아이템으로 변경한다.
				oPaperItem.set_typedItemIDChild(new CItem.CTypedItemID(oDepItemID.get_sType(), oDepItem.get_iItemID()));
				// Marking the item as a link tells later steps that the child is a separate item
				// rather than one the paper owns; ItemDelete and ItemUpdate check the same flag.
				oPaperItem.set_bLink(true); 
				dicItem.put(new StringBuffer().append(oDepItem.get_iItemID()).toString(), oDepItem);
				listItem.add(oDepItem);
			}
		}	

		return oPaper;
	}

	/**
	 * 시험지를 복원할때 시험지에 종속된 하위아이템을 같이 복원한다.
	 */
	public void FolderItemRestore(IQueryConnection queryConnection, int iUserID, int iFolderID, int iItemID) throws Exception
	{
		// Uses the related typed ID query rather than the paper item query that ItemDelete uses,
		// and collects all IDs before restoring any of them.
		List listTypedItemID = new ArrayList();
		CQueryHelper oQH = this._database.get_nt5Select().GetQHPaperRelatedTypedItemID(iItemID);
		
		ResultSet dr = null;
		try
		{
			dr = oQH.ExecuteReader(queryConnection);
			while (dr.next())
			{
				listTypedItemID.add(this._database.get_nt5Read().ReadTypedItemID(dr));
			}
		}
		finally
		{
			oQH.CloseDbObject(oQH.get_dbCommand(), dr);
		}
		

		CItem.CTypedItemID oTypedItemID = null;
		for (int i = 0; i < listTypedItemID.size(); i++)
		{
			oTypedItemID = (CItem.CTypedItemID) listTypedItemID.get(i);
			// Only children that IS_LINKED_PAPER_ITEM reports as not linked are restored, each
			// through the operation for its own type, before the paper itself is restored into the
			// folder.
			if (!this._siteObject.get_database().get_nt5Utility().IS_LINKED_PAPER_ITEM(queryConnection, iItemID, oTypedItemID.get_iItemID()))
				this._siteObject.GetOperationItem(oTypedItemID.get_sType()).ItemRestore(queryConnection, oTypedItemID.get_iItemID());
		}
		
		super.FolderItemRestore(queryConnection, iUserID, iFolderID, iItemID);
	}	
}
