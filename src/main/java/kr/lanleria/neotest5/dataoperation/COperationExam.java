/*
 * Loads, inserts, updates, deletes, exports and restores exam items. It extends the generic item
 * operation with the exam-specific NT5_EXAM table and a list of related typed item IDs. Reads go
 * through the Read override, which fills the base item columns and then the exam columns from the
 * same row. Writes call the base operation first, so the base item and its ID exist before the
 * NT5_EXAM row keyed by EXAM_ID is written. Each exam points to one child item through a typed ID
 * stored as LGRD_ITEM_ID, and insert and export rewrite that ID when the child's ID changes.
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
import kr.lanleria.neotest5.common.CConstant;
import kr.lanleria.neotest5.common.CConvert;
import kr.lanleria.neotest5.common.CNTException;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CExam;
import kr.lanleria.neotest5.data.CItem;
import kr.lanleria.neotest5.data.CItemIDChangeSet;
import kr.lanleria.neotest5.database.table.CNT5_EXAM;

// 시험
public class COperationExam extends COperationItem
  {
    /**
     * Hands siteObject to the base class; the factory, logger and per-type operation lookup used
     * below are all reached through _siteObject.
     */
    public COperationExam(CSiteObject siteObject)
      {
        super(siteObject);
      }

    /**
     * Runs two queries on the same connection: one row of exam columns, then any number of related
     * typed item IDs appended to the exam's related list.
     */
    public CItem ItemSelect(IQueryConnection queryConnection, int iItemID) throws Exception
      {
        CExam exam = this._siteObject.get_factory().CreateExam(iItemID);

        CQueryHelper qhExam = this._database.get_nt5Select().GetQHExamSelect(iItemID);
        ResultSet dr = null;
        try
          {
            dr = qhExam.ExecuteReader(queryConnection);
            // The first query must return a row; an empty result raises DataBase_CannotReadData
            // instead of returning a half-filled exam.
            if (dr.next() == false)
              {
                throw new CNTException("DataBase_CannotReadData");
              }
            this.Read(dr, exam);
          }
        finally
          {
            qhExam.CloseDbObject(qhExam.get_dbCommand(), dr);
          }

        // dr is reused here only after the first reader was closed in the finally above; each
        // reader is closed by its own helper.
        CQueryHelper qhRelatedTypedItemID = this._database.get_nt5Select().GetQHExamRelatedTypedItemID(iItemID);
        try
          {
            dr = qhRelatedTypedItemID.ExecuteReader(queryConnection);
            // Zero rows is valid and leaves the related list empty.
            while (dr.next() == true)
              {
                exam.get_listRelatedItemID().add(this._database.get_nt5Read().ReadTypedItemID(dr));
              }
            return exam;
          }
        finally
          {
            qhRelatedTypedItemID.CloseDbObject(qhRelatedTypedItemID.get_dbCommand(), dr);
          }
      }
    /**
     * Loads several exams in two batched queries instead of one ItemSelect per ID, joining related
     * IDs to their exam through an in-memory table keyed by the item ID's decimal string, e.g. 15
     * becomes "15".
     */
    public void ItemListSelect(IQueryConnection queryConnection, List listItemID, List listItem) throws Exception
      {
        Hashtable dicItem = new Hashtable();

        // 시험 선택
        CQueryHelper qhExam = this._database.get_nt5Select().GetQHExamSelect(listItemID);
        ResultSet dr = null;
        try
          {
            dr = qhExam.ExecuteReader(queryConnection);
            while (dr.next() == true)
              {
                CExam exam = this._siteObject.get_factory().CreateExam(CDataReaderUtil.GetInt0(dr, "ITEM_ID"));
                this.Read(dr, exam);
                // A second row with the same ITEM_ID is logged as a warning and dropped, so the
                // first row read for an ID wins.
                if (dicItem.containsKey(new StringBuffer().append(exam.get_iItemID()).toString()) == true)
                  {
                    this._siteObject.get_logger().LogTimed("WARNING", new StringBuffer().append("COperationExam.ItemListSelect(): dicItem already has a key, ").append(exam.get_iItemID()).append(".").toString());
                  }
                else
                  {
                    dicItem.put(new StringBuffer().append(exam.get_iItemID()).toString(), exam);
                  }
              }
          }
        finally
          {
            qhExam.CloseDbObject(qhExam.get_dbCommand(), dr);
          }

        CQueryHelper qhRelatedTypedItemID = this._database.get_nt5Select().GetQHExamRelatedTypedItemID(listItemID);
        try
          {
            dr = qhRelatedTypedItemID.ExecuteReader(queryConnection);
            while (dr.next() == true)
              {
                // EXAM_ID on each related row names the owning exam, which must already be in
                // dicItem from the first query.
                CExam exam = (CExam)dicItem.get(new StringBuffer().append(CDataReaderUtil.GetInt0(dr, "EXAM_ID")).toString());
                exam.get_listRelatedItemID().add(this._database.get_nt5Read().ReadTypedItemID(dr));
              }
          }
        finally
          {
            qhRelatedTypedItemID.CloseDbObject(qhRelatedTypedItemID.get_dbCommand(), dr);
          }

        // Results are appended in Hashtable enumeration order, which need not match the order of
        // listItemID or of the query rows.
        for (Enumeration e = dicItem.elements(); e.hasMoreElements();)
          {
            CItem item = (CItem)e.nextElement();
            listItem.add(item);
          }
      }

    /**
     * Order matters: the base class reads the shared item columns first, then the exam columns are
     * read from the same current row.
     */
    protected void Read(ResultSet dr, CItem item) throws Exception
      {
        CExam evaluation = (CExam)item;
        super.Read(dr, item);
        this._database.get_nt5Read().TblExamRead(dr, evaluation);
      }

    /**
     * Returns the new item ID from the base insert, after writing the NT5_EXAM row with that same
     * ID as EXAM_ID.
     */
    public int ItemInsert(IQueryConnection queryConnection, CItem item, CItemIDChangeSet itemIDChangeSet) throws Exception
      {
        CExam exam = (CExam)item;
        // A null item raises Item_DiffrentType before any row is written.
        if (exam == null)
          {
            throw new CNTException("Item_DiffrentType");
          }

        // The base insert runs first; it yields the ID the exam row is keyed by and may have
        // recorded ID changes in itemIDChangeSet.
        int iItemIDNew = super.ItemInsert(queryConnection, item, itemIDChangeSet);

        // NT5_EXAM
        CNT5_EXAM nt5Exam = new CNT5_EXAM(this._database.CreateQueryBuilder());
        nt5Exam.set_EXAM_ID(iItemIDNew);
        // 1. 만일 과제가 등록, 이동이 적합하게 되었다면,
        // 2. LGRD_ITEM_ID를 변경해야 한다.
        CItem.CTypedItemID typedItemID = exam.get_childItem().get_typedItemIDChild();
        // itemIDChangeSet maps a child's earlier ID string to its new ID. For example, if the
        // child was 7 and the map holds "7" to 42, the exam's child becomes the same type with ID
        // 42, and 42 is stored as LGRD_ITEM_ID.
        if (itemIDChangeSet.get_dicItemID().containsKey(new StringBuffer().append(typedItemID.get_iItemID()).toString()) == true)
          {
            // The mapped value is turned into a string and parsed, so a value whose string form is
            // not an integer throws NumberFormatException.
            int iChildItemID = Integer.parseInt(new StringBuffer().append(itemIDChangeSet.get_dicItemID().get(new StringBuffer().append(typedItemID.get_iItemID()).toString())).toString());
            exam.get_childItem().set_typedItemIDChild(new CItem.CTypedItemID(typedItemID.get_sType(), iChildItemID));
          }
        // Read after the possible rewrite above, so the stored child ID is the updated one.
        nt5Exam.set_LGRD_ITEM_ID(exam.get_childItem().get_typedItemIDChild().get_iItemID());
        nt5Exam.set_LNK_YN(CConvert.ConvertYN(exam.get_childItem().is_bLink()));
        nt5Exam.set_ST_DTS(exam.get_dStart());
        nt5Exam.set_END_DTS(exam.get_dEnd());
        nt5Exam.set_CLOS_DTS(exam.get_dClose());
        nt5Exam.set_APY_EXAM_PRNT_TP_NM(exam.get_sApplyPrintTypeName());
        nt5Exam.set_RSLT_PRNT_TP_NM(exam.get_sResultPrintTypeName());
        nt5Exam.set_EXAM_MI(exam.get_iExamMinute());
        nt5Exam.set_COIN_EXAM_YN(CConvert.ConvertYN(exam.is_bCoincidenceExam()));
        // The coincidence date is written only when its string form differs from that of
        // dDateTimeMin, which marks "no date"; otherwise the column is left unset.
        if (CConvert.DateToString(CConstant.dDateTimeMin).equals(CConvert.DateToString(exam.get_dCoincicenceExamDate())) == false)
          {
            nt5Exam.set_COIN_EXAM_DTS(exam.get_dCoincicenceExamDate());
          }
        nt5Exam.set_PAUS_YN(CConvert.ConvertYN(exam.is_bPause()));
        nt5Exam.set_END_NOTI_YN(CConvert.ConvertYN(exam.is_bNotifyEnd()));
        nt5Exam.set_SOL_FRB_NOT(exam.get_iCountToSolve());
        nt5Exam.set_EXAM_OBJ(exam.get_iExamObject());
        nt5Exam.set_PREV_QST_MOV_YN(CConvert.ConvertYN(exam.get_bPreviousQuestionMove()));
        nt5Exam.set_APY_EXAM_IN_PRIN_YN(CConvert.ConvertYN(exam.get_bApplyExamInPrint()));
        nt5Exam.set_QST_SFF_YN(CConvert.ConvertYN(exam.get_bQuestionShuffle()));
        nt5Exam.set_ANS_SH_SFF_YN(CConvert.ConvertYN(exam.get_bQuestionAnswerShuffle()));
        nt5Exam.set_TMP_END_YN(CConvert.ConvertYN(exam.get_bTempEnd()));
        // Every other column is set unconditionally, so the inserted row carries all current exam
        // fields.
        this._database.Insert(queryConnection, nt5Exam);

        return iItemIDNew;
      }

    /**
     * Writes only the NT5_EXAM columns whose values differ between itemOld and itemNew, after the
     * base class updates the shared item columns.
     */
    public void ItemUpdate(
      IQueryConnection queryConnection,
      CItem itemOld,
      CItem itemNew,
      CItemIDChangeSet itemIDChangeSet,
      int iUserID) throws Exception
      {
        CExam evaluationOld = (CExam)itemOld;
        CExam evaluationNew = (CExam)itemNew;
        // Casting null yields null, so a null old or new item falls through to Item_DiffrentType
        // and nothing is updated.
        if (evaluationOld != null && evaluationNew != null)
          {
            super.ItemUpdate(queryConnection, itemOld, itemNew, itemIDChangeSet, iUserID);

            // NT5_EXAM
            CNT5_EXAM nt5Exam = new CNT5_EXAM(this._database.CreateQueryBuilder());
            // EXAM_ID is taken from the new item and identifies the row to update; only columns
            // set below are changed.
            nt5Exam.set_EXAM_ID(evaluationNew.get_iItemID());
            if (evaluationOld.get_childItem().get_typedItemIDChild().get_iItemID() != evaluationNew.get_childItem().get_typedItemIDChild().get_iItemID())
              {
                nt5Exam.set_LGRD_ITEM_ID(evaluationNew.get_childItem().get_typedItemIDChild().get_iItemID());
              }
            if (evaluationOld.get_childItem().is_bLink() != evaluationNew.get_childItem().is_bLink())
              {
                nt5Exam.set_LNK_YN(CConvert.ConvertYN(evaluationNew.get_childItem().is_bLink()));
              }
            // Dates are compared by their DateToString form, so two dates with the same string are
            // treated as unchanged.
            if (CConvert.DateToString(evaluationNew.get_dStart()).equals(CConvert.DateToString(evaluationOld.get_dStart())) == false)
              {
                nt5Exam.set_ST_DTS(evaluationNew.get_dStart());
              }
            if (CConvert.DateToString(evaluationNew.get_dEnd()).equals(CConvert.DateToString(evaluationOld.get_dEnd())) == false)
              {
                nt5Exam.set_END_DTS(evaluationNew.get_dEnd());
              }
            if (CConvert.DateToString(evaluationNew.get_dClose()).equals(CConvert.DateToString(evaluationOld.get_dClose())) == false)
              {
                nt5Exam.set_CLOS_DTS(evaluationNew.get_dClose());
              }
            if (evaluationOld.get_sApplyPrintTypeName().equals(evaluationNew.get_sApplyPrintTypeName()) == false)
              {
                nt5Exam.set_APY_EXAM_PRNT_TP_NM(evaluationNew.get_sApplyPrintTypeName());
              }
            if (evaluationOld.get_sResultPrintTypeName().equals(evaluationNew.get_sResultPrintTypeName()) == false)
              {
                nt5Exam.set_RSLT_PRNT_TP_NM(evaluationNew.get_sResultPrintTypeName());
              }
            if (evaluationOld.get_iExamMinute() != evaluationNew.get_iExamMinute())
              {
                nt5Exam.set_EXAM_MI(evaluationNew.get_iExamMinute());
              }
            if (evaluationOld.is_bCoincidenceExam() != evaluationNew.is_bCoincidenceExam())
              {
                nt5Exam.set_COIN_EXAM_YN(CConvert.ConvertYN(evaluationNew.is_bCoincidenceExam()));
              }
            // A new coincidence date is written only when it is not dDateTimeMin and differs from
            // the old one; if the new value equals dDateTimeMin, the stored date is left as it
            // was.
            if (
              CConvert.DateToString(CConstant.dDateTimeMin).equals(CConvert.DateToString(evaluationNew.get_dCoincicenceExamDate())) == false &&
              CConvert.DateToString(evaluationOld.get_dCoincicenceExamDate()).equals(CConvert.DateToString(evaluationNew.get_dCoincicenceExamDate())) == false)
              {
                nt5Exam.set_COIN_EXAM_DTS(evaluationNew.get_dCoincicenceExamDate());
              }
            if (evaluationOld.is_bPause() != evaluationNew.is_bPause())
              {
                nt5Exam.set_PAUS_YN(CConvert.ConvertYN(evaluationNew.is_bPause()));
              }
            if (evaluationOld.is_bNotifyEnd() != evaluationNew.is_bNotifyEnd())
              {
                nt5Exam.set_END_NOTI_YN(CConvert.ConvertYN(evaluationNew.is_bNotifyEnd()));
              }
            if (evaluationOld.get_iCountToSolve() != evaluationNew.get_iCountToSolve())
              {
                nt5Exam.set_SOL_FRB_NOT(evaluationNew.get_iCountToSolve());
              }
            if (evaluationOld.get_bPreviousQuestionMove() != evaluationNew.get_bPreviousQuestionMove())
              {
                nt5Exam.set_PREV_QST_MOV_YN(CConvert.ConvertYN(evaluationNew.get_bPreviousQuestionMove()));
              }
            if (evaluationOld.get_bApplyExamInPrint() != evaluationNew.get_bApplyExamInPrint())
              {
                nt5Exam.set_APY_EXAM_IN_PRIN_YN(CConvert.ConvertYN(evaluationNew.get_bApplyExamInPrint()));
              }
            if (evaluationOld.get_bQuestionShuffle() != evaluationNew.get_bQuestionShuffle())
              {
                nt5Exam.set_QST_SFF_YN(CConvert.ConvertYN(evaluationNew.get_bQuestionShuffle()));
              }
            if (evaluationOld.get_bQuestionAnswerShuffle() != evaluationNew.get_bQuestionAnswerShuffle())
              {
                nt5Exam.set_ANS_SH_SFF_YN(CConvert.ConvertYN(evaluationNew.get_bQuestionAnswerShuffle()));
              }
            if (evaluationOld.get_bTempEnd() != evaluationNew.get_bTempEnd())
              {
                nt5Exam.set_TMP_END_YN(CConvert.ConvertYN(evaluationNew.get_bTempEnd()));
              }
            // Issued even when no field changed, with only EXAM_ID set.
            this._database.Update(queryConnection, nt5Exam);
          }
        else
          {
            throw new CNTException("Item_DiffrentType");
          }
      }

    /**
     * Related items are deleted first, each through the operation registered for its type, and the
     * exam itself last.
     */
    public void ItemDelete(IQueryConnection queryConnection, int iItemID) throws Exception
      {
        // 시험에서 사용한 것들을 먼저 삭제처리한다.
        List listTypedItemID = this.GetListExamReleatedTypedItemID(queryConnection, iItemID);

        for (int i = 0; i < listTypedItemID.size(); i++)
          {
            CItem.CTypedItemID typedItemID = (CItem.CTypedItemID)listTypedItemID.get(i);
            this._siteObject.GetOperationItem(typedItemID.get_sType()).ItemDelete(queryConnection, typedItemID.get_iItemID());
          }

        // Runs only after every related delete returned; an exception in the loop leaves the exam
        // in place.
        super.ItemDelete(queryConnection, iItemID);
      }

    /**
     * Exports the exam through the base class and then exports its child item, so the child
     * follows the exam into listItem.
     */
    public CItem ItemExport(IQueryConnection queryConnection, int iItemID, List listItem) throws Exception
      {
        CItem item = super.ItemExport(queryConnection, iItemID, listItem);
        // The base export may return another item class; anything but CExam raises
        // Item_DiffrentType.
        if ((item instanceof CExam) == false)
          {
            throw new CNTException("Item_DiffrentType");
          }
        CExam exam = (CExam)item;
        {
          // LGRD_ITEM_ID
          CItem.CTypedItemID typedItemID = exam.get_childItem().get_typedItemIDChild();
          IOperationItem operationItem = this._siteObject.GetOperationItem(typedItemID.get_sType());
          // The child is exported by the operation for its type, which receives the same listItem
          // to add its own dependents to.
          CItem itemChild = operationItem.ItemExport(queryConnection, typedItemID.get_iItemID(), listItem);
          // The export may give the child a different ID, so the exam's child reference is rebuilt
          // with the exported child's ID, keeping the same type.
          exam.get_childItem().set_typedItemIDChild(new CItem.CTypedItemID(typedItemID.get_sType(), itemChild.get_iItemID()));
          listItem.add(itemChild);
        }
        return exam;
      }

    /**
     * Mirrors ItemDelete: each related item is restored into iFolderID through its type's
     * operation before the exam itself is restored.
     */
    public void FolderItemRestore(IQueryConnection queryConnection, int iUserID, int iFolderID, int iItemID) throws Exception
      {
        // 시험에서 사용한 것들을 먼저 복구한다.
        List listTypedItemID = this.GetListExamReleatedTypedItemID(queryConnection, iItemID);

        for (int i = 0; i < listTypedItemID.size(); i++)
          {
            CItem.CTypedItemID typedItemID = (CItem.CTypedItemID)listTypedItemID.get(i);
            this._siteObject.GetOperationItem(typedItemID.get_sType()).FolderItemRestore(queryConnection, iUserID, iFolderID, typedItemID.get_iItemID());
          }

        super.FolderItemRestore(queryConnection, iUserID, iFolderID, iItemID);
      }

    // 현재는 항상 빈 목록을 반환한다.
    private List GetListExamReleatedTypedItemID(IQueryConnection queryConnection, int iItemID)
      {
        // Built fresh on each call; ItemDelete and FolderItemRestore iterate it by index and cast
        // each element to CItem.CTypedItemID.
        List listTypedItemID = new ArrayList();
        return listTypedItemID;
      }
  }
