/*
 * Loads and saves study books, each spread over several tables: the common item row through
 * COperationItem, one STB row, ordered child rows, classification codes for each child, related
 * item identifiers and print types. Reads run one query per table in a fixed order, and every
 * reader is closed in a finally block before the next query opens. The batch read keeps studybooks
 * in a Hashtable keyed by the decimal string of their ID, so later result sets can find their
 * parent through STB_ID. Insert and update write the common item through super first, because its
 * ID becomes STB_ID for every other row. Delete and restore first handle the children that are not
 * linked, then call super for the study book.
 */
package kr.lanleria.neotest5.dataoperation;

import java.sql.ResultSet;

import kr.lanleria.common.database.CDataReaderUtil;
import kr.lanleria.common.database.CQueryHelper;
import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.common.CConvert;
import kr.lanleria.neotest5.common.CNTException;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CItem;
import kr.lanleria.neotest5.data.CItemIDChangeSet;
import kr.lanleria.neotest5.data.CStudybook;
import kr.lanleria.neotest5.database.table.CNT5_STB;
import kr.lanleria.neotest5.database.table.CNT5_STB_ITEM;
import kr.lanleria.neotest5.database.table.CNT5_STB_ITEM_CLS_CD;
import kr.lanleria.neotest5.database.table.CNT5_STB_PRNT_TP;

/**
 * Specialises the generic item operation for CStudybook, using the inherited _database for queries
 * and _siteObject for the factory, logger and per-type operation lookup.
 */
public class COperationStudyBook extends COperationItem {
	public COperationStudyBook(CSiteObject siteObject)
	{
		super(siteObject);
	}

	/**
	 * Builds one CStudybook from five queries run in order: the base row, child items, child
	 * codes, related item IDs and print types. Only the base query must return a row; the others
	 * may return nothing and leave their lists empty. The child query must run before the code
	 * query, because codes are attached by searching the child list.
	 */
	public CItem ItemSelect(IQueryConnection queryConnection, int iItemID)
			throws java.lang.Exception {
		CQueryHelper qh = null;
		ResultSet dr = null;

		// 시험지의 기본 정보와 시험지 자체로 속한 문항, 시험지 자체 문항과 인쇄 형태들을 읽는다.
		// 시험지
		qh = this._database.get_nt5Select().GetQHStudybookSelect(iItemID);
		// The factory creates the object before any query runs, so the later readers only fill in
		// an object that already exists.
		CStudybook studyBook = (CStudybook) this._siteObject.get_factory().CreateStudybook(iItemID);

		try {
			dr = qh.ExecuteReader(queryConnection);

			// A missing base row raises CNTException("DataBase_CannotReadData"). Only the first
			// row is read, and any further rows are ignored.
			if (dr.next() != true) {
				throw new CNTException("DataBase_CannotReadData");
			}
			else {
				this.Read(dr, (CItem) studyBook);
			}
		} finally {
			qh.CloseDbObject(qh.get_dbCommand(), dr);
		}

		// 시험지 문항
		qh = this._database.get_nt5Select().GetQHStudybookItemSelect(iItemID);
		CStudybook.CStudybookItem StudybookItem;

		try {
			dr = qh.ExecuteReader(queryConnection);

			// Children are appended in the order the query returns them, and this order later
			// becomes ORD when the study book is saved again.
			while (dr.next()) {
				StudybookItem = studyBook.CreateStudybookItem();
				//// 시험지 문항 식별자
				StudybookItem.set_typedItemIDChild(this._database.get_nt5Read().ReadTypedItemID(dr));
				//// 기타 값들
				this._database.get_nt5Read().TblStudybookItemRead(dr, StudybookItem);
				//// 추가
				studyBook.get_listStudybookItem().add(StudybookItem);
			}
		} finally {
			qh.CloseDbObject(qh.get_dbCommand(), dr);
		}

		// 시험지 문항 코드
		qh = this._database.get_nt5Select().GetQHStudybookItemCodeSelect(iItemID);
		int iStudybookItemID;


		try {
			dr = qh.ExecuteReader(queryConnection);

			while (dr.next()) {
				// Each code row is matched to a child by LGRD_ITEM_ID with a linear search, and
				// only the first match gets the code. For example, with children [12, 30] and a
				// row (30, CLS_CD_ID 7), the string "7" goes to the second child. A row that
				// matches no child is dropped.
				iStudybookItemID = CDataReaderUtil.GetInt0(dr, "LGRD_ITEM_ID");

				StudybookItem = null;

				for (int i = 0; i < studyBook.get_listStudybookItem().size(); i++) {
					StudybookItem = (CStudybook.CStudybookItem) studyBook.get_listStudybookItem().get(i);
					if (StudybookItem.get_typedItemIDChild().get_iItemID() == iStudybookItemID) {
						StudybookItem.get_listCodeID().add(
								new StringBuffer(String.valueOf(CDataReaderUtil.GetInt0(dr, "CLS_CD_ID"))).toString());
						break;
					}
				}
			}
		} finally {
			qh.CloseDbObject(qh.get_dbCommand(), dr);
		}

		// 시험지 자체로만 속한 문항의 식별자
		qh = this._database.get_nt5Select().GetQHStudybookRelatedTypedItemID(iItemID);

		try {
			dr = qh.ExecuteReader(queryConnection);

			while (dr.next()) {
				// Related identifiers are stored as typed IDs, so each keeps its item type as well
				// as its number.
				studyBook.get_listRelatedItemID().add(this._database.get_nt5Read().ReadTypedItemID(dr));
			}
		} finally {
			qh.CloseDbObject(qh.get_dbCommand(), dr);
		}

		// 시험지 인쇄 형태
		qh = this._database.get_nt5Select().GetQHStudybookPrintTypeSelect(iItemID);

		try {
			dr = qh.ExecuteReader(queryConnection);

			while (dr.next()) {
				CStudybook.CPrintType printType = new CStudybook.CPrintType();
				// 인쇄 형태
				this._database.get_nt5Read().TblStudybookPrintTypeRead(dr, printType);
				//// 추가
				studyBook.get_listPrintType().add(printType);
			}
		} finally {
			qh.CloseDbObject(qh.get_dbCommand(), dr);
		}

		return (CItem) studyBook;
	}

	/**
	 * Batch form of ItemSelect for every ID in listItemID, following the same five steps. Results
	 * are appended to listItem in the Hashtable's iteration order, which need not match
	 * listItemID. If two base rows share an ID, a warning is logged and the first one is kept.
	 */
	public void ItemListSelect(IQueryConnection queryConnection, java.util.List listItemID,
			java.util.List listItem) throws java.lang.Exception {
		CQueryHelper qh = null;
		ResultSet dr = null;

		java.util.Hashtable dicItem = new java.util.Hashtable();

		// 시험지
		qh = this._database.get_nt5Select().GetQHStudybookSelect(listItemID);

		try {
			dr = qh.ExecuteReader(queryConnection);

			while (dr.next()) {
				// The ID comes from the row's ITEM_ID column, because one result set here covers
				// several study books.
				CStudybook studybook = (CStudybook) this._siteObject.get_factory()
						.CreateStudybook(CDataReaderUtil.GetInt0(dr, "ITEM_ID"));
				this.Read(dr, (CItem) studybook);

				// A duplicate row is still read in full into a new object, but that object is
				// thrown away, so only the first row's data survives.
				if (dicItem.containsKey(new StringBuffer(String.valueOf(studybook.get_iItemID())).toString()))
					this._siteObject.get_logger()
							.LogTimed("WARNING",
									new StringBuffer(
											"COperationStudyBook.ItemListSelect(): dicItem already has a key, ")
													.append(studybook.get_iItemID()).append(".").toString());
				else {
					dicItem.put(new StringBuffer(String.valueOf(studybook.get_iItemID())).toString(), studybook);
				}
			}
		} finally {
			qh.CloseDbObject(qh.get_dbCommand(), dr);
		}

        // 시험지 문항 정보들
        qh = this._database.get_nt5Select().GetQHStudybookItemSelect(listItemID);

		try {
			dr = qh.ExecuteReader(queryConnection);

			while (dr.next()) {
				// The STB_ID column is turned into the same decimal string key used when the base
				// rows were stored, which is how each child row finds its study book.
				CStudybook studybook = (CStudybook) dicItem
						.get(new StringBuffer(String.valueOf(CDataReaderUtil.GetInt0(dr, "STB_ID"))).toString());
				CStudybook.CStudybookItem studyBookItem = studybook.CreateStudybookItem();
				//// 추가
				studybook.get_listStudybookItem().add(studyBookItem);
				//// 번호별 식별자
				studyBookItem.set_typedItemIDChild(this._database.get_nt5Read().ReadTypedItemID(dr));
				//// 기타 값들
				this._database.get_nt5Read().TblStudybookItemRead(dr, studyBookItem);
			}
		} finally {
			qh.CloseDbObject(qh.get_dbCommand(), dr);
		}

		// 시험지 문항 코드
		qh = this._database.get_nt5Select().GetQHStudybookItemCodeSelect(listItemID);
		int iStudybookItemID;
		CStudybook.CStudybookItem studybookItem;

		try {
			dr = qh.ExecuteReader(queryConnection);

			while (dr.next()) {
				// Codes are first narrowed to their own study book, then matched by LGRD_ITEM_ID
				// exactly as in the single read.
				CStudybook Studybook = (CStudybook) dicItem
						.get(new StringBuffer(String.valueOf(CDataReaderUtil.GetInt0(dr, "STB_ID"))).toString());

				iStudybookItemID = CDataReaderUtil.GetInt0(dr, "LGRD_ITEM_ID");

				studybookItem = null;

				for (int i = 0; i < Studybook.get_listStudybookItem().size(); i++) {
					studybookItem = (CStudybook.CStudybookItem) Studybook.get_listStudybookItem().get(i);
					if (studybookItem.get_typedItemIDChild().get_iItemID() == iStudybookItemID) {
						studybookItem.get_listCodeID().add(
								new StringBuffer(String.valueOf(CDataReaderUtil.GetInt0(dr, "CLS_CD_ID"))).toString());
						break;
					}
				}
			}
		} finally {
			qh.CloseDbObject(qh.get_dbCommand(), dr);
		}

		// 시험지 자체로만 속한 지문, 문항의 식별자
		qh = this._database.get_nt5Select().GetQHStudybookRelatedTypedItemID(listItemID);

		try {
			dr = qh.ExecuteReader(queryConnection);

			while (dr.next()) {
				CStudybook studybook = (CStudybook) dicItem
						.get(new StringBuffer(String.valueOf(CDataReaderUtil.GetInt0(dr, "STB_ID"))).toString());
				//// 번호별 식별자
				studybook.get_listRelatedItemID().add(this._database.get_nt5Read().ReadTypedItemID(dr));
			}
		} finally {
			qh.CloseDbObject(qh.get_dbCommand(), dr);
		}

		// 시험지 인쇄 형태
		qh = this._database.get_nt5Select().GetQHStudybookPrintTypeSelect(listItemID);

		try {
			dr = qh.ExecuteReader(queryConnection);

			while (dr.next()) {
				CStudybook studybok = (CStudybook) dicItem
						.get(new StringBuffer(String.valueOf(CDataReaderUtil.GetInt0(dr, "STB_ID"))).toString());
				CStudybook.CPrintType printType = new CStudybook.CPrintType();
				// 인쇄 형태
				this._database.get_nt5Read().TblStudybookPrintTypeRead(dr, printType);
				//// 추가
				studybok.get_listPrintType().add(printType);
			}
		} finally {
			qh.CloseDbObject(qh.get_dbCommand(), dr);
		}

		// This copies the collected study books out of the Hashtable once every result set has
		// been applied to them.
		java.util.Iterator iterator = dicItem.values().iterator();
		while (iterator.hasNext()) {
			listItem.add(iterator.next());
		}
	}

	// Studybook 항목의 읽음
	protected void Read(ResultSet dr, CItem item) throws java.lang.Exception {
		// A null item passes the cast and is reported as Item_DiffrentType, while an item of
		// another class fails at the cast itself.
		CStudybook studybook = (CStudybook) item;

		if (studybook == null) {
			throw new CNTException("Item_DiffrentType");
		}

		// The common item columns are read first, then the STB columns from the same result-set
		// row.
		super.Read(dr, item);

		//// Studybook 자체의 항목을 읽는다.
		this._database.get_nt5Read().TblStudybookRead(dr, studybook);
	}

	public int ItemInsert(IQueryConnection queryConnection, CItem item, CItemIDChangeSet itemIDChangeSet)
			throws java.lang.Exception {
		// The new item ID returned by super is used as STB_ID in every row written below.
		// Temporary (negative) child IDs must already be present in itemIDChangeSet before this
		// call.
		CStudybook studybook = (CStudybook) item;

		if (studybook == null) {
			throw new CNTException("Item_DiffrentType");
		}

		// 기본 항목과 Studybook 자체의 항목을 추가한다.
		// Studybook 항목
		int iItemIDNew = super.ItemInsert(queryConnection, item, itemIDChangeSet);

		CNT5_STB nt5Stb = new CNT5_STB(this._database.CreateQueryBuilder());
		nt5Stb.set_STB_ID(iItemIDNew);

		// 1쪽 머릿말, 2쪽부터 머릿말, 꼬리말의 식별자
		nt5Stb.set_BLOB_ID_HEAD_PSG_1(this.InsertBlob(queryConnection, studybook.get_blobHeader1(), itemIDChangeSet));
		nt5Stb.set_BLOB_ID_HEAD_PSG_2(this.InsertBlob(queryConnection, studybook.get_blobHeader2(), itemIDChangeSet));
		nt5Stb.set_BLOB_ID_FOOT_PSG(this.InsertBlob(queryConnection, studybook.get_blobFooter(), itemIDChangeSet));
		// Boolean flags are stored through CConvert.ConvertYN as YN values.
		nt5Stb.set_PREV_QST_MOV_YN(CConvert.ConvertYN(studybook.is_bMovePrevious()));
		nt5Stb.set_ANS_SH_SFF_YN(CConvert.ConvertYN(studybook.is_bShuffleAnswerSheet()));
		nt5Stb.set_QST_SFF_YN(CConvert.ConvertYN(studybook.is_bShuffleQuestions()));
		nt5Stb.set_PRIN_FRB_YN(CConvert.ConvertYN(studybook.is_bPrint()));
		nt5Stb.set_HWPSAV_FRB_YN(CConvert.ConvertYN(studybook.is_bSaveAsHWP()));
		nt5Stb.set_QSTBYMARK_YN(CConvert.ConvertYN(studybook.is_bMarkByQuestion()));
		nt5Stb.set_NO_VOC_TP_ID(studybook.get_iNumberVoiceID());

		// 기본 인쇄 형태 이름
		nt5Stb.set_BAS_PRNT_TP_NM(studybook.get_sDefaultPrintTypeName());
		// 총 점수 항상 저장
		nt5Stb.set_TOT_PNT(studybook.get_fTotalPoint());

		// 번호 읽음 음성 설정이 된 경우에만 저장한다.
		if (studybook.get_iNumberVoiceID() > 0) {
			nt5Stb.set_NO_VOC_TP_ID(studybook.get_iNumberVoiceID());
		}

		this._database.Insert(queryConnection, nt5Stb);

		// 시험지 문항
		int iSeq = 0;

		CStudybook.CStudybookItem studybookItem = null;
		int iChildItemID;
		CNT5_STB_ITEM nt5StbItem;
		CNT5_STB_ITEM_CLS_CD nt5StItemClsCd;

		// ORD numbers children from 1 in list order. For example, three children are written with
		// ORD 1, 2 and 3.
		for (int j = 0; j < studybook.get_listStudybookItem().size(); j++) {
			studybookItem = (CStudybook.CStudybookItem) studybook.get_listStudybookItem().get(j);

			iChildItemID = studybookItem.get_typedItemIDChild().get_iItemID();

			// iChildItemID가 임시 식별자인 경우, 새 식별자로 바꾼다.
			if (studybookItem.get_typedItemIDChild().get_iItemID() < 0) {
				iChildItemID = Integer
						.parseInt(new StringBuffer().append(itemIDChangeSet.get_dicItemID().get(
								new StringBuffer(String.valueOf(iChildItemID)).toString())).toString());
			}

			// 항목
			nt5StbItem = new CNT5_STB_ITEM(this._database.CreateQueryBuilder());

			nt5StbItem.set_STB_ID(iItemIDNew);
			iSeq++;
			nt5StbItem.set_ORD(iSeq);
			nt5StbItem.set_LGRD_ITEM_ID(iChildItemID);
			nt5StbItem.set_LNK_YN(CConvert.ConvertYN(studybookItem.is_bLink()));
			nt5StbItem.set_PNT(studybookItem.get_iPoint());
			this._database.Insert(queryConnection, nt5StbItem);

			// 항목의 코드. 마지막부터 추가한다.
			for (int codeIndex = studybookItem.get_listCodeID().size() - 1; codeIndex >= 0; codeIndex--) {
				nt5StItemClsCd = new CNT5_STB_ITEM_CLS_CD(this._database.CreateQueryBuilder());

				nt5StItemClsCd.set_STB_ID(iItemIDNew);
				nt5StItemClsCd.set_LGRD_ITEM_ID(iChildItemID);
				nt5StItemClsCd
						.set_CLS_CD_ID(Integer.parseInt(new StringBuffer()
								.append(studybookItem.get_listCodeID().get(codeIndex)).toString()));
				this._database.Insert(queryConnection, nt5StItemClsCd);
			}
		}

		// 시험지 인쇄 형태

		CStudybook.CPrintType printType = null;
		CNT5_STB_PRNT_TP nt5PrintType;

		// Print types are written in list order, and each row is tied to the new STB_ID.
		for (int printTypeIndex = 0; printTypeIndex < studybook.get_listPrintType().size(); printTypeIndex++) {
			printType = (CStudybook.CPrintType) studybook.get_listPrintType().get(printTypeIndex);

			nt5PrintType = new CNT5_STB_PRNT_TP(this._database.CreateQueryBuilder());

			nt5PrintType.set_PRNT_TP_NM(printType.get_sPrintTypeName());
			nt5PrintType.set_VU_TP(printType.get_sViewerType());
			nt5PrintType.set_SKIN_ID(printType.get_iViewerSkinID());
			nt5PrintType.set_AUTO_PRNT_TP_YN(CConvert.ConvertYN(printType.is_bAutoPrintType()));
			nt5PrintType.set_FRM_WIDTH(printType.get_iFormWidth());
			nt5PrintType.set_FRM_HEIGHT(printType.get_iFormHeight());
			nt5PrintType.set_ARRPRI_TP(printType.get_sContentsArrageType());
			nt5PrintType.set_PAGENO_TP(printType.get_sPageNoPositionType());
			nt5PrintType.set_PRNT_TP_VAL(printType.get_sPrintTypeValue());

			nt5PrintType.set_STB_ID(iItemIDNew);

			this._database.Insert(queryConnection, nt5PrintType);
		}

		return iItemIDNew;
	}

	// Studybook 및 부속 항목을 갱신한다.
	public void ItemUpdate(IQueryConnection queryConnection, CItem itemOld, CItem itemNew,
			CItemIDChangeSet itemIDChangeSet, int iUserID) throws java.lang.Exception
	{
		// A null argument is reported as Item_DiffrentType. The update then runs in this order:
		// the common item through super, the STB row, the blobs, then a full rewrite of the child,
		// code and print-type rows.
		CStudybook studybookOld = (CStudybook) itemOld;
		CStudybook studybookNew = (CStudybook) itemNew;

		if (studybookOld == null || studybookNew == null) {
			throw new CNTException("Item_DiffrentType");
		}

		// 상위 항목, Studybook 자체의 항목을 갱신한다.
		super.ItemUpdate(queryConnection, itemOld, itemNew, itemIDChangeSet, iUserID);
		// Studybook 항목
		CNT5_STB nt5Stb = new CNT5_STB(this._database.CreateQueryBuilder());

		// Columns are set on nt5Stb only when the old and new values differ, so an unchanged flag
		// is not assigned at all.
		nt5Stb.set_STB_ID(studybookNew.get_iItemID());

		// 값이 바뀐 경우에만 추가합니다.
		if (studybookOld.is_bMovePrevious() != studybookNew.is_bMovePrevious()) {
			nt5Stb.set_PREV_QST_MOV_YN(CConvert.ConvertYN(studybookNew.is_bMovePrevious()));
		}
		if (studybookOld.is_bShuffleAnswerSheet() != studybookNew.is_bShuffleAnswerSheet()) {
			nt5Stb.set_ANS_SH_SFF_YN(CConvert.ConvertYN(studybookNew.is_bShuffleAnswerSheet()));
		}
		if (studybookOld.is_bShuffleQuestions() != studybookNew.is_bShuffleQuestions()) {
			nt5Stb.set_QST_SFF_YN(CConvert.ConvertYN(studybookNew.is_bShuffleQuestions()));
		}
		if (studybookOld.is_bPrint() != studybookNew.is_bPrint()) {
			nt5Stb.set_PRIN_FRB_YN(CConvert.ConvertYN(studybookNew.is_bPrint()));
		}
		if (studybookOld.is_bSaveAsHWP() != studybookNew.is_bSaveAsHWP()) {
			nt5Stb.set_HWPSAV_FRB_YN(CConvert.ConvertYN(studybookNew.is_bSaveAsHWP()));
		}
		if (studybookOld.is_bMarkByQuestion() != studybookNew.is_bMarkByQuestion()) {
			nt5Stb.set_QSTBYMARK_YN(CConvert.ConvertYN(studybookNew.is_bMarkByQuestion()));
		}
		if (studybookOld.get_iNumberVoiceID() != studybookNew.get_iNumberVoiceID()) {
			nt5Stb.set_NO_VOC_TP_ID(studybookNew.get_iNumberVoiceID());
		}

		if (studybookOld.get_sDefaultPrintTypeName() != studybookNew.get_sDefaultPrintTypeName()) {
			nt5Stb.set_BAS_PRNT_TP_NM(studybookNew.get_sDefaultPrintTypeName());
		}

		if (studybookOld.get_fTotalPoint() != studybookNew.get_fTotalPoint()) {
			nt5Stb.set_TOT_PNT(studybookNew.get_fTotalPoint());
		}

		// 번호 읽음 음성 설정이 된 경우에만 저장한다.
		if (studybookOld.get_iNumberVoiceID() != studybookNew.get_iNumberVoiceID()
				&& studybookNew.get_iNumberVoiceID() > 0) {
			nt5Stb.set_NO_VOC_TP_ID(studybookNew.get_iNumberVoiceID());
		}

		this._database.Update(queryConnection, nt5Stb);

		// 1쪽 머릿말, 2쪽부터 머릿말, 꼬리말의 식별자
		this.UpdateBlob(queryConnection, studybookOld.get_blobHeader1(), studybookNew.get_blobHeader1());
		this.UpdateBlob(queryConnection, studybookOld.get_blobHeader2(), studybookNew.get_blobHeader2());
		this.UpdateBlob(queryConnection, studybookOld.get_blobFooter(), studybookNew.get_blobFooter());

		// 항목 코드
		CNT5_STB_ITEM_CLS_CD nt5ClsCD = new CNT5_STB_ITEM_CLS_CD(this._database.CreateQueryBuilder());

		// All code rows for this study book are removed before the child rows, and both are then
		// rebuilt from studybookNew.
		nt5ClsCD.set_STB_ID(itemNew.get_iItemID());
		this._database.Delete(queryConnection, nt5ClsCD);

		// 항목
		CNT5_STB_ITEM nt5StbItemOld = new CNT5_STB_ITEM(this._database.CreateQueryBuilder());

		nt5StbItemOld.set_STB_ID(itemNew.get_iItemID());
		this._database.Delete(queryConnection, nt5StbItemOld);

		// 배치된 자식 항목의 삭제
		CStudybook.CStudybookItem studybookItem = null;
		IOperationItem operationItem;

		// Each child of the old version with bLink false is deleted through the operation for its
		// own type, whether or not it still appears in the new list. Linked children only lose
		// their STB_ITEM row.
		for (int oldIndex = 0; oldIndex < studybookOld.get_listStudybookItem().size(); oldIndex++) {
			studybookItem = (CStudybook.CStudybookItem) studybookOld.get_listStudybookItem().get(oldIndex);

			if (studybookItem.is_bLink() == false) {
				// 시험지에만 포함된 항목을 삭제한다.
				operationItem = this._siteObject.GetOperationItem(studybookItem.get_typedItemIDChild().get_sType());

				operationItem.ItemDelete(queryConnection, studybookItem.get_typedItemIDChild().get_iItemID());
			}
		}

		// 배치된 항목
		int iSeq = 0;
		int iChildItemID;
		CNT5_STB_ITEM nt5StbItem;
		CNT5_STB_ITEM_CLS_CD nt5ClsCd;

		// Unlike ItemInsert, any child ID present as a key in itemIDChangeSet is mapped, not only
		// negative ones; other IDs are kept.
		for (int j = 0; j < studybookNew.get_listStudybookItem().size(); j++) {
			studybookItem = (CStudybook.CStudybookItem) studybookNew.get_listStudybookItem().get(j);

			// 항목의 식별자는 맵핑이 되어 있다.
			iChildItemID = studybookItem.get_typedItemIDChild().get_iItemID();
			// The containsKey check uses String.valueOf, which gives the same key as the
			// StringBuffer form used in the get. For example, 88 with the mapping "88" → "90"
			// becomes 90, while an unmapped 40 stays 40.
			if (itemIDChangeSet.get_dicItemID().containsKey(String.valueOf(iChildItemID)))
				iChildItemID = Integer
					.parseInt(new StringBuffer().append(
							itemIDChangeSet.get_dicItemID().get(
									new StringBuffer(String.valueOf(studybookItem.get_typedItemIDChild().get_iItemID()))
											.toString())).toString());

			// 항목
			nt5StbItem = new CNT5_STB_ITEM(this._database.CreateQueryBuilder());

			nt5StbItem.set_STB_ID(itemNew.get_iItemID());
			iSeq++;
			// ORD starts again from 1 in the order of the new list.
			nt5StbItem.set_ORD(iSeq);
			nt5StbItem.set_LGRD_ITEM_ID(iChildItemID);
			nt5StbItem.set_LNK_YN(CConvert.ConvertYN(studybookItem.is_bLink()));
			nt5StbItem.set_PNT(studybookItem.get_iPoint());
			this._database.Insert(queryConnection, nt5StbItem);

			// 항목의 코드. 마지막부터 추가한다.
			for (int codeIndex = studybookItem.get_listCodeID().size() - 1; codeIndex >= 0; codeIndex--) {
				nt5ClsCd = new CNT5_STB_ITEM_CLS_CD(this._database.CreateQueryBuilder());

				nt5ClsCd.set_STB_ID(itemNew.get_iItemID());
				nt5ClsCd.set_LGRD_ITEM_ID(iChildItemID);
				nt5ClsCd.set_CLS_CD_ID(Integer
						.parseInt(new StringBuffer()
								.append(studybookItem.get_listCodeID().get(codeIndex)).toString()));
				this._database.Insert(queryConnection, nt5ClsCd);
			}
		}

		// 시험지 인쇄 형태
		CNT5_STB_PRNT_TP nt5StbPrntTp = new CNT5_STB_PRNT_TP(this._database.CreateQueryBuilder());

		// Old print rows are deleted by itemOld's ID, and the new rows are written under itemNew's
		// ID.
		nt5StbPrntTp.set_STB_ID(itemOld.get_iItemID());
		this._database.Delete(queryConnection, nt5StbPrntTp);

		CStudybook.CPrintType printType = null;
		CNT5_STB_PRNT_TP nt5PrintType;

		for (int printTypeIndex = 0; printTypeIndex < studybookNew.get_listPrintType().size(); printTypeIndex++) {
			printType = (CStudybook.CPrintType) studybookNew.get_listPrintType().get(printTypeIndex);

			nt5PrintType = new CNT5_STB_PRNT_TP(this._database.CreateQueryBuilder());

			nt5PrintType.set_STB_ID(itemNew.get_iItemID());
			nt5PrintType.set_PRNT_TP_NM(printType.get_sPrintTypeName());
			nt5PrintType.set_VU_TP(printType.get_sViewerType());
			nt5PrintType.set_SKIN_ID(printType.get_iViewerSkinID());
			nt5PrintType.set_AUTO_PRNT_TP_YN(CConvert.ConvertYN(printType.is_bAutoPrintType()));
			nt5PrintType.set_FRM_WIDTH(printType.get_iFormWidth());
			nt5PrintType.set_FRM_HEIGHT(printType.get_iFormHeight());
			nt5PrintType.set_ARRPRI_TP(printType.get_sContentsArrageType());
			nt5PrintType.set_PAGENO_TP(printType.get_sPageNoPositionType());
			nt5PrintType.set_PRNT_TP_VAL(printType.get_sPrintTypeValue());
			this._database.Insert(queryConnection, nt5PrintType);
		}
	}

	// 시험지 및 시험지 자체로만 속한 항목을 일괄 삭제한다.
	public void ItemDelete(IQueryConnection queryConnection, int iItemID)
			throws java.lang.Exception {
		// Unlinked children are collected first and deleted only after the reader is closed, so
		// the nested deletes run on the connection with no reader open. The study book's own rows
		// go last through super.
		CQueryHelper qh = this._database.get_nt5Select().GetQHStudybookItemSelect(iItemID);
		java.util.List listTypedItemID = new java.util.ArrayList();
		ResultSet dr = null;

		try {
			dr = qh.ExecuteReader(queryConnection);

			while (dr.next()) {
				// Rows with LNK_YN set are skipped, so linked children survive the delete.
				if (CConvert.ConvertYN(CDataReaderUtil.GetString(dr, "LNK_YN")))
					continue;
				listTypedItemID.add(this._database.get_nt5Read().ReadTypedItemID(dr));
			}
		} finally {
			qh.CloseDbObject(qh.get_dbCommand(), dr);
		}

		for (int i = 0; i < listTypedItemID.size(); i++) {

			CItem.CTypedItemID typedItemID = (CItem.CTypedItemID) listTypedItemID.get(i);
			// 해당 형식의 클래스를 불러옴
			IOperationItem operationItem = this._siteObject.GetOperationItem(typedItemID.get_sType());

			// 항목 삭제
			operationItem.ItemDelete(queryConnection, typedItemID.get_iItemID());
		}

		//// 시험지 삭제
		super.ItemDelete(queryConnection, iItemID);
	}

	// 시험지/문항(지문)을 복구한다.
	public void FolderItemRestore(IQueryConnection queryConnection, int iUserID, int iFolderID,
			int iItemID) throws java.lang.Exception {

		java.util.List listTypedItemID = new java.util.ArrayList();
		// Restore reads the related-item query, not the child query used by ItemDelete. Each
		// unlinked related item is restored into the same user and folder before the study book
		// itself.
		CQueryHelper qh = this._database.get_nt5Select().GetQHStudybookRelatedTypedItemID(iItemID);
		ResultSet dr = null;

		try {
			dr = qh.ExecuteReader(queryConnection);

			while (dr.next()) {
				if (CConvert.ConvertYN(CDataReaderUtil.GetString(dr, "LNK_YN")) == false) {
					listTypedItemID.add(this._database.get_nt5Read().ReadTypedItemID(dr));
				}
			}
		} finally {
			qh.CloseDbObject(qh.get_dbCommand(), dr);
		}

		IOperationItem operationItem;
		CItem.CTypedItemID typedItemID = null;

		for (int i = 0; i < listTypedItemID.size(); i++) {
			typedItemID = (CItem.CTypedItemID) listTypedItemID.get(i);

			// The operation class is looked up by the type stored in the typed ID, so each item is
			// restored by the handler for its own type.
			operationItem = this._siteObject.GetOperationItem(typedItemID.get_sType());

			operationItem.FolderItemRestore(queryConnection, iUserID, iFolderID, typedItemID.get_iItemID());

		}

		//// 시험지 복구
		super.FolderItemRestore(queryConnection, iUserID, iFolderID, iItemID);

	}

}
