/*
 * Loads and saves short-answer questions and the answers users give to them, building on the
 * general question operations of the base class. Loading reads the question row first and then its
 * correct-answer rows, grouping those rows by their ORD column into one list per answer slot.
 * Saving writes one settings row holding three flags converted by CConvert.ConvertYN, plus one row
 * for each accepted answer, numbered by slot and by position within the slot. An update changes
 * only the flags that differ, then deletes and reinserts every answer row. User answers are stored
 * as one row per entered string, and updating them is a delete followed by an insert.
 */
package kr.lanleria.neotest5.dataoperation;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

import kr.lanleria.common.database.CDataReaderUtil;
import kr.lanleria.common.database.CQueryHelper;
import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.common.CConvert;
import kr.lanleria.neotest5.common.CNTException;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CItem;
import kr.lanleria.neotest5.data.CItemIDChangeSet;
import kr.lanleria.neotest5.data.CQuestion;
import kr.lanleria.neotest5.data.CQuestionShort;
import kr.lanleria.neotest5.database.table.CNT5_QST_SHRT_ANS;
import kr.lanleria.neotest5.database.table.CNT5_QST_SHRT_ANS_CRT_ANS;
import kr.lanleria.neotest5.database.table.CNT5_USR_ANS_ITM_SHRT_ANS;
import kr.lanleria.neotest5.logger.CLoggerDebug;

public class COperationQuestionShort extends COperationQuestion
{
	public COperationQuestionShort(CSiteObject siteObject)
	{
		super(siteObject);
	}
	//*****각 문항 객체별 구현 메소드*****//
	public CItem ItemSelect(IQueryConnection queryConnection, int iItemID) throws CNTException
	{
		// Any failure, including an empty result, is logged and rethrown as a CNTException
		// carrying only the message. The finally blocks close each reader before the next query
		// reuses dr.
		CQueryHelper qhQuestion = _database.get_nt5Select().GetQHQuestionShortSelect(iItemID);
		CQuestionShort qs = _siteObject.get_factory().CreateQuestionShort(iItemID);
		ResultSet dr = null;
		try
		{
			dr = qhQuestion.ExecuteReader(queryConnection);
			// Only the first question row is read. A missing row is reported as
			// DataBase_CannotReadData.
			if (!dr.next())
				throw new CNTException("DataBase_CannotReadData");
			Read(dr, qs);
		}
		catch(Exception e)
		{
			CLoggerDebug.error(e);
			throw new CNTException(e.getMessage());
		}
		finally
		{
			qhQuestion.CloseDbObject(qhQuestion.get_dbCommand(), dr);
		}

		CQueryHelper qhQuestionAnswer = _database.get_nt5Select().GetQHQuestionAnswerShortSelect(iItemID);
		try
		{
			dr = qhQuestionAnswer.ExecuteReader(queryConnection);
			while(dr.next())
			{
				int iSeq = CDataReaderUtil.GetInt0(dr,"ORD");
				// ORD is a 1-based slot number, and the outer list is padded with empty lists
				// until it reaches that size, so rows can arrive in any order. For example, a
				// first row with ORD 3 adds three lists and lands at index 2, and a later ORD 1
				// row goes to index 0 with no growth. An ORD of 0 or less makes get(iSeq - 1)
				// throw, which ends up as a CNTException.
				while (iSeq > qs.get_listListAnswer().size())
					qs.get_listListAnswer().add(new ArrayList());

				ArrayList listAnswer = (ArrayList)qs.get_listListAnswer().get(iSeq - 1);
				CQuestionShort.CQuestionAnswerShort answer = qs.CreateAnswer();
				_database.get_nt5Read().TblQuestionAnswerShortRead(dr, answer);
				listAnswer.add(answer);
			}
		}
		catch(Exception e)
		{
			CLoggerDebug.error(e);
			throw new CNTException(e.getMessage());
		}
		finally
		{
			qhQuestionAnswer.CloseDbObject(qhQuestionAnswer.get_dbCommand(), dr);
		}
		return qs;
	}
	public void ItemListSelect(IQueryConnection queryConnection, List listItemID, List listItem)throws Exception
	{
		// Questions are keyed by the decimal string of their item ID. If an ID comes back twice,
		// the first object is kept and a warning is logged. Unlike ItemSelect, exceptions here
		// pass through unwrapped and unlogged.
		Hashtable dicItem = new Hashtable();
		CQueryHelper qhQuestion = _database.get_nt5Select().GetQHQuestionShortSelect(listItemID);
		ResultSet dr = null;
		try
		{
			dr = qhQuestion.ExecuteReader(queryConnection);
			while(dr.next())
			{
				int iItemID = CDataReaderUtil.GetInt0(dr, "ITEM_ID");
				CQuestionShort qs = _siteObject.get_factory().CreateQuestionShort(iItemID);
				Read(dr, qs);
				if (dicItem.containsKey(new StringBuffer().append(qs.get_iItemID()).toString()))
				{
					_siteObject.get_logger().LogTimed("WARNING", new StringBuffer().append("COperationQuestionShort.ItemListSelect(): dicItem already has a key, ").append(qs.get_iItemID()).append(".").toString());
					continue;
				}
				dicItem.put(new StringBuffer().append(iItemID).toString(), qs);
			}
		}
		finally
		{
			qhQuestion.CloseDbObject(qhQuestion.get_dbCommand(), dr);
		}
		CQueryHelper qhQuestionAnswer = _database.get_nt5Select().GetQHQuestionAnswerShortSelect(listItemID);
		try
		{
			dr = qhQuestionAnswer.ExecuteReader(queryConnection);
			while(dr.next())
			{
				int iQuestionID = CDataReaderUtil.GetInt0(dr, "QST_ID");
				// The question must have come from the first query. If an answer row's QST_ID has
				// no entry, qs is null and the size check below throws.
				CQuestionShort qs = (CQuestionShort)dicItem.get(new StringBuffer().append(iQuestionID).toString());
				int iSeq = CDataReaderUtil.GetInt0(dr,"ORD");
				while (iSeq > qs.get_listListAnswer().size())
					qs.get_listListAnswer().add(new ArrayList());

				ArrayList listAnswer = (ArrayList)qs.get_listListAnswer().get(iSeq - 1);
				CQuestionShort.CQuestionAnswerShort answer = qs.CreateAnswer();
				_database.get_nt5Read().TblQuestionAnswerShortRead(dr, answer);
				listAnswer.add(answer);
			}
		}
		finally
		{
			qhQuestionAnswer.CloseDbObject(qhQuestionAnswer.get_dbCommand(), dr);
		}
		// Results are appended to listItem in the Hashtable's iteration order, not in the order of
		// listItemID. Anything already in listItem stays there.
		Iterator iterator=dicItem.values().iterator();
		while(iterator.hasNext()){
			listItem.add((CItem)iterator.next());
		}
	}
	/**
	 * The base class fills the common fields first, and then the short-answer columns are read
	 * from the same row.
	 */
	protected void Read(ResultSet dr, CItem item) throws Exception
	{
		CQuestionShort question = (CQuestionShort)item;
		if (question == null)
			throw new CNTException("Item_DiffrentType"); 
		super.Read(dr, item);
		_database.get_nt5Read().TblQuestionShortRead(dr, question);
	}


	public int ItemInsert(IQueryConnection queryConnection, CItem item, CItemIDChangeSet itemIDChangeSet) throws Exception
	{
		CQuestionShort question = (CQuestionShort)item;
		if (question == null)
			throw new CNTException("Item_DiffrentType"); 
		// The ID returned by the base insert, not the item's own ID, keys every row written below.
		int iItemIDNew = super.ItemInsert(queryConnection, item, itemIDChangeSet);

		CNT5_QST_SHRT_ANS nt5QstShrtAns = new CNT5_QST_SHRT_ANS(_database.CreateQueryBuilder());
		nt5QstShrtAns.set_QST_ID(iItemIDNew);
		nt5QstShrtAns.set_ORDIGNR_YN(CConvert.ConvertYN(question.is_bIgnoreAnswerOrder()));
		nt5QstShrtAns.set_BLNKIGNR_YN(CConvert.ConvertYN(question.is_bIgnoreWhiteSpace()));
		nt5QstShrtAns.set_CASEIGNR_YN(CConvert.ConvertYN(question.is_bIgnoreCase()));
		_database.Insert(queryConnection ,nt5QstShrtAns);

		// iOrd is the 1-based slot index, and iSeq restarts at 1 inside each slot. For example,
		// [["a","b"],["c"]] becomes (ORD 1, SMILANS_NO 1, a), (1, 2, b) and (2, 1, c). An empty
		// slot writes no rows: [[],["c"]] stores only ORD 2, which reloading pads back to an empty
		// first slot, but an empty last slot is not restored on reload.
		int iOrd = 0;
		List listAnswer = null;
		CQuestionShort.CQuestionAnswerShort answer = null;
		for (int i = 0 ; i < question.get_listListAnswer().size() ; i++)
		{
			listAnswer = (List)question.get_listListAnswer().get(i);
			iOrd += 1;
			int iSeq = 0;
			for (int j = 0 ; j < listAnswer.size() ; j++)
			{
				answer = (CQuestionShort.CQuestionAnswerShort)listAnswer.get(j);
				
				CNT5_QST_SHRT_ANS_CRT_ANS nt5QstShrtAnsCrtAns = new CNT5_QST_SHRT_ANS_CRT_ANS(_database.CreateQueryBuilder());
				nt5QstShrtAnsCrtAns.set_QST_ID(iItemIDNew);
				nt5QstShrtAnsCrtAns.set_ORD(iOrd);
				iSeq += 1;
				nt5QstShrtAnsCrtAns.set_SMILANS_NO(iSeq);
				nt5QstShrtAnsCrtAns.set_SHRT_ANS_ANS(answer.get_sCorrectAnswer());
				_database.Insert(queryConnection ,nt5QstShrtAnsCrtAns);
			}
		}
		return iItemIDNew;
	}
	public void ItemUpdate(IQueryConnection queryConnection, CItem itemOld, CItem itemNew, CItemIDChangeSet itemIDChangeSet, int iUserID) throws Exception
	{
		CQuestionShort questionShortOld = (CQuestionShort)itemOld;
		CQuestionShort questionShortNew = (CQuestionShort)itemNew;
		if ((questionShortOld == null) || (questionShortNew == null))
			throw new CNTException("Item_DiffrentType"); 

		// The base class updates the shared item data before the short-answer tables are touched.
		super.ItemUpdate(queryConnection, itemOld, itemNew, itemIDChangeSet, iUserID);

		// Only flags whose value differs between the old and new objects are set on the row object
		// passed to Update.
		CNT5_QST_SHRT_ANS nt5QstShrtAns = new CNT5_QST_SHRT_ANS(_database.CreateQueryBuilder());
		nt5QstShrtAns.set_QST_ID(questionShortNew.get_iItemID());
		if (questionShortOld.is_bIgnoreAnswerOrder() != questionShortNew.is_bIgnoreAnswerOrder())
			nt5QstShrtAns.set_ORDIGNR_YN(CConvert.ConvertYN(questionShortNew.is_bIgnoreAnswerOrder()));
		if (questionShortOld.is_bIgnoreWhiteSpace() != questionShortNew.is_bIgnoreWhiteSpace())
			nt5QstShrtAns.set_BLNKIGNR_YN(CConvert.ConvertYN(questionShortNew.is_bIgnoreWhiteSpace()));
		if (questionShortOld.is_bIgnoreCase() != questionShortNew.is_bIgnoreCase())
			nt5QstShrtAns.set_CASEIGNR_YN(CConvert.ConvertYN(questionShortNew.is_bIgnoreCase()));
		_database.Update(queryConnection, nt5QstShrtAns);

		// Only QST_ID is set, so the delete targets every correct-answer row of the question. They
		// are then rewritten from the new object with the same numbering as ItemInsert. All of
		// this uses the new item's own ID.
		CNT5_QST_SHRT_ANS_CRT_ANS nt5QstShrtAnsCrtAnsDel = new CNT5_QST_SHRT_ANS_CRT_ANS(_database.CreateQueryBuilder());
		nt5QstShrtAnsCrtAnsDel.set_QST_ID(questionShortNew.get_iItemID());
		_database.Delete(queryConnection, nt5QstShrtAnsCrtAnsDel);

		int iOrd = 0;
		List listAnswer = null;
		CQuestionShort.CQuestionAnswerShort answer = null;
		for (int i = 0 ; i < questionShortNew.get_listListAnswer().size() ; i++)
		{
			listAnswer = (List)questionShortNew.get_listListAnswer().get(i);
			iOrd += 1;
			int iSeq = 0;
			for (int j = 0 ; j < listAnswer.size() ; j++)
			{
				answer = (CQuestionShort.CQuestionAnswerShort)listAnswer.get(j);

				CNT5_QST_SHRT_ANS_CRT_ANS nt5QstShrtAnsCrtAns = new CNT5_QST_SHRT_ANS_CRT_ANS(_database.CreateQueryBuilder());
				nt5QstShrtAnsCrtAns.set_QST_ID(questionShortNew.get_iItemID());
				nt5QstShrtAnsCrtAns.set_ORD(iOrd);
				iSeq += 1;
				nt5QstShrtAnsCrtAns.set_SMILANS_NO(iSeq);
				nt5QstShrtAnsCrtAns.set_SHRT_ANS_ANS(answer.get_sCorrectAnswer());
				_database.Insert(queryConnection, nt5QstShrtAnsCrtAns);
			}
		}
	}
	/**
	 * Returns true as soon as the query yields at least one row, and the reader is closed either
	 * way.
	 */
	public boolean  UserAnswerDataIsExist(IQueryConnection queryConnection, int iUserAnswerID, int iQuestionID) throws SQLException
	{
		CQueryHelper qh = _database.get_nt5Select().GetQHUserAnswerDataShortSelect(iUserAnswerID, iQuestionID);
		ResultSet dr = null;
		try
		{
			dr = qh.ExecuteReader(queryConnection);
			return dr.next();
		}
		finally
		{
			qh.CloseDbObject(qh.get_dbCommand(), dr);
		}	
	}

	public void UserAnswerDataInsert(IQueryConnection queryConnection, int iUserAnswerID, CQuestion.CUserAnswerData userAnswerData, CItemIDChangeSet itemIDChangeSet) throws Exception
	{
		// The base class writes its data before the type check and the loop. An empty answer list
		// therefore leaves only that base data, with no short-answer rows.
		super.UserAnswerDataInsert(queryConnection, iUserAnswerID, userAnswerData, itemIDChangeSet);
		CQuestionShort.CUserAnswerDataShort userAnswerDataShort = (CQuestionShort.CUserAnswerDataShort)userAnswerData;
		if (userAnswerDataShort == null)
			throw new CNTException("Item_DiffrentType"); 

		if (userAnswerDataShort.get_listUserAnswerShort().size() == 0) return;

		int iOrd = 0;
		String sUserAnswerShort = null;
		// Each entered string gets its own row, with ORD counting from 1 in list order. For
		// example, ["x","y"] becomes ORD 1 "x" and ORD 2 "y".
		for (int i = 0 ; i < userAnswerDataShort.get_listUserAnswerShort().size() ; i++)
		{
			sUserAnswerShort = (String)userAnswerDataShort.get_listUserAnswerShort().get(i);

			CNT5_USR_ANS_ITM_SHRT_ANS nt5UsrAnsItmShrtAns = new CNT5_USR_ANS_ITM_SHRT_ANS(_database.CreateQueryBuilder());
			nt5UsrAnsItmShrtAns.set_EXAM_ANS_ID(iUserAnswerID);
			nt5UsrAnsItmShrtAns.set_QST_ID(userAnswerDataShort.get_typedItemID().get_iItemID());
			iOrd += 1;
			nt5UsrAnsItmShrtAns.set_ORD(iOrd);
			nt5UsrAnsItmShrtAns.set_USR_ANS(sUserAnswerShort);
			_database.Insert(queryConnection, nt5UsrAnsItmShrtAns);
		}
	}
	public void UserAnswerDataUpdate(IQueryConnection queryConnection, int iUserAnswerID, CQuestion.CUserAnswerData userAnswerData, CItemIDChangeSet itemIDChangeSet) throws Exception
	{
		// This calls this class's delete, so both the base data and the short-answer rows are
		// removed before the full insert rebuilds them.
		UserAnswerDataDelete(queryConnection, iUserAnswerID, userAnswerData.get_typedItemID().get_iItemID());
		UserAnswerDataInsert(queryConnection, iUserAnswerID, userAnswerData, itemIDChangeSet);
	}
	public void UserAnswerDataDelete(IQueryConnection queryConnection, int iUserAnswerID ,int iQuestionID) throws Exception
	{
		// Every short-answer row matching both the exam answer ID and the question ID is deleted,
		// whatever its ORD.
		super.UserAnswerDataDelete(queryConnection, iUserAnswerID, iQuestionID);
		CNT5_USR_ANS_ITM_SHRT_ANS nt5UsrAnsItmShrtAns = new CNT5_USR_ANS_ITM_SHRT_ANS(_database.CreateQueryBuilder());
		nt5UsrAnsItmShrtAns.set_EXAM_ANS_ID(iUserAnswerID);
		nt5UsrAnsItmShrtAns.set_QST_ID(iQuestionID);
		_database.Delete(queryConnection, nt5UsrAnsItmShrtAns);
	}

}
