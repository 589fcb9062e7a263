/*
 * Loads and saves multiple-choice questions, their choices, the files attached to each choice, and
 * the choices a user picked. Reads run three queries in a fixed order: question rows, then choice
 * rows, then attachment rows, which are matched to choices already loaded by their ANS key. Each
 * write calls the base class first and then writes its own rows. An update deletes and re-inserts
 * every choice and attachment row, and keeps, updates, inserts or deletes blobs by comparing old
 * and new blob IDs. Two protected hooks let a subclass supply or adjust each choice row before it
 * is inserted.
 */
package kr.lanleria.neotest5.dataoperation;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

import kr.lanleria.common.database.CDataReaderUtil;
import kr.lanleria.common.database.CQueryBuilder;
import kr.lanleria.common.database.CQueryHelper;
import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.common.CConvert;
import kr.lanleria.neotest5.common.CNTException;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CBlob;
import kr.lanleria.neotest5.data.CItem;
import kr.lanleria.neotest5.data.CItemIDChangeSet;
import kr.lanleria.neotest5.data.CQuestion;
import kr.lanleria.neotest5.data.CQuestionMultipleChoice;
import kr.lanleria.neotest5.database.table.CNT5_QST_MCHO;
import kr.lanleria.neotest5.database.table.CNT5_QST_MCHO_CHO;
import kr.lanleria.neotest5.database.table.CNT5_QST_MCHO_CHO_ATCHFILE;
import kr.lanleria.neotest5.database.table.CNT5_USR_ANS_ITM_MCHO;

public class COperationQuestionMultipleChoice extends COperationQuestion
{
	
	public COperationQuestionMultipleChoice(CSiteObject siteObject)
	{
		super(siteObject);
	}

	
	/**
	 * Builds the question through the site factory and reads exactly one question row. It then
	 * adds one choice per answer row, in query order, and hangs each attachment row on the choice
	 * whose key matches. Each reader is closed in its finally block, so a thrown exception does
	 * not leave it open.
	 */
	public CItem ItemSelect(IQueryConnection queryConnection, int iItemID) throws Exception
	{
		CQuestionMultipleChoice qm= _siteObject.get_factory().CreateQuestionMultipleChoice(iItemID);

		CQueryHelper qhQuestion= _database.get_nt5Select().GetQHQuestionMultipleChoiceSelect(qm.get_iItemID());
		ResultSet dr= null;
		try
		{
			dr= (ResultSet) qhQuestion.ExecuteReader(queryConnection);
			if (dr.next())
			{
				Read(dr, qm);
			}
			else
			{
				// No question row for this ID ends the load here, before any choice query runs.
				throw new CNTException("DataBase_CannotReadData");
			}
		}
		finally
		{
			qhQuestion.CloseDbObject(dr);
		}

		CQueryHelper qhQuestionAnswer= _database.get_nt5Select().GetQHQuestionAnswerMultipleChoiceSelect(qm.get_iItemID());
		try
		{
			dr= (ResultSet) qhQuestionAnswer.ExecuteReader(queryConnection);
			while (dr.next())
			{
				// Choices are appended in the order the choice query returns them, and that is the
				// order FindAnswer later searches.
				CQuestionMultipleChoice.CQuestionAnswerMultipleChoice answer= qm.CreateAnswer();
				qm.get_listAnswer().add(answer);
				_database.get_nt5Read().TblQuestionAnswerMultipleChoiceRead(dr, answer);
			}
		}
		finally
		{
			qhQuestionAnswer.CloseDbObject(dr);
		}

		CQueryHelper qhQstAnswerAttachedFile= _database.get_nt5Select().GetQHQuestionAnswerMultipleChoiceAttachedFileSelect(qm.get_iItemID());
		try
		{
			dr= (ResultSet) qhQstAnswerAttachedFile.ExecuteReader(queryConnection);
			while (dr.next())
			{
				// ANS is the key of the choice, so the answer rows must be read before this loop.
				CQuestionMultipleChoice.CQuestionAnswerMultipleChoice answer= FindAnswer(qm, CDataReaderUtil.GetString(dr, "ANS"));
				// An attachment row whose ANS matches no loaded choice is dropped without an
				// error.
				if (answer != null)
				{
					CItem.CAttachedFile attachedFile= new CItem.CAttachedFile();
		
					attachedFile.set_iBlobID(CDataReaderUtil.GetInt0(dr, "BLOB_ID_ATCHFILE"));
					
					answer.get_listAttachedFile().add(attachedFile);
				}
			}
		}
		finally
		{
			qhQstAnswerAttachedFile.CloseDbObject(dr);
		}
		return qm;
	}

	/** The choice of qm whose key is sKey, or null. */
	private static CQuestionMultipleChoice.CQuestionAnswerMultipleChoice FindAnswer(CQuestionMultipleChoice qm, String sKey)
	{
		// Linear scan in list order, so if two choices share a key the first one wins; each
		// attachment row costs one pass over the choices.
		for (int i= 0; i < qm.get_listAnswer().size(); i++)
		{
			CQuestionMultipleChoice.CQuestionAnswerMultipleChoice answer= (CQuestionMultipleChoice.CQuestionAnswerMultipleChoice) qm.get_listAnswer().get(i);
			if (answer.get_sKey().equals(sKey))
				return answer;
		}
		return null;
	}

	/**
	 * Batch form of ItemSelect for many IDs: the same three queries run once each over the whole
	 * ID list instead of once per item. Results are appended to listItem, which the caller owns.
	 * IDs with no question row are simply absent, with no exception, unlike ItemSelect.
	 */
	public void ItemListSelect(IQueryConnection queryConnection, List listItemID, List listItem) throws Exception
	{
		// Keys are item IDs as decimal strings, so item 42 is stored under "42"; choice and
		// attachment rows find their question through this map.
		Hashtable dicItem= new Hashtable(); // <String, CQuestionMultipleChoice>

		CQueryHelper qhQuestion= _database.get_nt5Select().GetQHQuestionMultipleChoiceSelect(listItemID);
		ResultSet dr= null;
	try
	{
		dr= (ResultSet) qhQuestion.ExecuteReader(queryConnection);
		while(dr.next())
		{
			CQuestionMultipleChoice qm= (CQuestionMultipleChoice) _siteObject.get_factory().CreateQuestionMultipleChoice(CDataReaderUtil.GetInt0(dr, "ITEM_ID"));
			Read(dr, qm);
			// A second row for the same item ID is logged as a warning and ignored, so the first
			// question read is kept.
			if (dicItem.containsKey(new StringBuffer(String.valueOf(qm.get_iItemID())).toString()))
			{
				_siteObject.get_logger().LogTimed("WARNING",new StringBuffer("COperationQuestionMultipleChoice.ItemListSelect(): dicItem already has a key, ").append(qm.get_iItemID()).append(".").toString());
			}
			else
			{
				dicItem.put(new StringBuffer(String.valueOf(qm.get_iItemID())).toString(), qm);
			}
		}
	}
	finally
	{
		qhQuestion.CloseDbObject(qhQuestion.get_dbCommand(), dr);
	}

	CQueryHelper qhQuestionAnswer= _database.get_nt5Select().GetQHQuestionAnswerMultipleChoiceSelect(listItemID);
	try
	{
		dr= (ResultSet) qhQuestionAnswer.ExecuteReader(queryConnection);
		while (dr.next())
		{
			// Each choice row's QST_ID must name a question loaded by the first query; otherwise
			// the lookup returns null.
			CQuestionMultipleChoice qm= (CQuestionMultipleChoice) dicItem.get(new StringBuffer(String.valueOf(CDataReaderUtil.GetInt0(dr, "QST_ID"))).toString());
			CQuestionMultipleChoice.CQuestionAnswerMultipleChoice answer= qm.CreateAnswer();
			qm.get_listAnswer().add(answer);
			_database.get_nt5Read().TblQuestionAnswerMultipleChoiceRead(dr, answer);
		}
	}
	finally
	{
		qhQuestionAnswer.CloseDbObject(qhQuestionAnswer.get_dbCommand(), dr);
	}

	CQueryHelper qhQstAnswerAttachedFile= _database.get_nt5Select().GetQHQuestionAnswerMultipleChoiceAttachedFileSelect(listItemID);
	try
	{
		dr= (ResultSet) qhQstAnswerAttachedFile.ExecuteReader(queryConnection);
		while (dr.next())
		{
			
			CQuestionMultipleChoice qm= (CQuestionMultipleChoice) dicItem.get(new StringBuffer(String.valueOf(CDataReaderUtil.GetInt0(dr, "QST_ID"))).toString());
			// As in ItemSelect, ANS is the key of a choice of that question, and QST_ID must match
			// a question already read in the first query.
			CQuestionMultipleChoice.CQuestionAnswerMultipleChoice answer= FindAnswer(qm, CDataReaderUtil.GetString(dr, "ANS"));
			if (answer != null)
			{
				CItem.CAttachedFile attachedFile= new CItem.CAttachedFile();
	
				attachedFile.set_iBlobID(CDataReaderUtil.GetInt0(dr, "BLOB_ID_ATCHFILE"));
	
				answer.get_listAttachedFile().add(attachedFile);
			}
		}
	}
	finally
	{
		qhQstAnswerAttachedFile.CloseDbObject( dr);
	}

	Iterator it;
	// Hashtable iteration order is unspecified, so listItem does not follow the order of
	// listItemID.
	for (it= dicItem.values().iterator(); it.hasNext();)
	{
		listItem.add(it.next());
	}
}
	/**
	 * Fills the base columns and then the multiple-choice columns from the same current row. A
	 * non-null item of another type throws ClassCastException at the cast, so the null check only
	 * catches a null item.
	 */
	protected void Read(ResultSet dr, CItem item) throws Exception
	{
		CQuestionMultipleChoice question= (CQuestionMultipleChoice) item;
		if (question == null)
		{
			throw new CNTException("DataBase_CannotReadData");
		}

		super.Read(dr, item);

		_database.get_nt5Read().TblQuestionMultipleChoiceRead(dr, question);
	}

	/**
	 * The base insert supplies the new item ID, and every row below is written under that ID.
	 * Choice ORD runs 1..n across the choices, while ATCHFILE_ORD restarts at 1 for each choice.
	 * For example, three choices with 2, 0 and 1 files get choice ORD 1, 2, 3 and attachment ORD
	 * 1, 2 and then 1. Returns the new item ID.
	 */
	public int ItemInsert(IQueryConnection queryConnection, CItem item, CItemIDChangeSet itemIDChangeSet) throws Exception
	{
		CQuestionMultipleChoice question= (CQuestionMultipleChoice) item;
		if (question == null)
		{
			throw new CNTException("DataBase_CannotReadData");
		}
		
		int iItemIDNew= super.ItemInsert(queryConnection, item, itemIDChangeSet);
		
		CNT5_QST_MCHO nt5QstMCho= new CNT5_QST_MCHO(_database.CreateQueryBuilder());
		nt5QstMCho.set_QST_ID(iItemIDNew);
		nt5QstMCho.set_SCHO_YN(CConvert.ConvertYN(question.is_bMultipleCorrect()));
		nt5QstMCho.set_ANS_ALN_VERT_YN(CConvert.ConvertYN(question.is_bAnswerAlignVertical()));
		nt5QstMCho.set_ANS_ALN_COL_CNT(question.get_iAnswerColumnCount());
		nt5QstMCho.set_ANS_SYM_ID(question.get_iAnswerSymbolID());
		nt5QstMCho.set_MARK_TP(question.get_sMarkType());
		_database.Insert(queryConnection, nt5QstMCho);
		
		int iSeq= 0;
		CQuestionMultipleChoice.CQuestionAnswerMultipleChoice answer= null;
		for (int i= 0; i < question.get_listAnswer().size(); i++) 
		{
			answer= (CQuestionMultipleChoice.CQuestionAnswerMultipleChoice) question.get_listAnswer().get(i);
			
			CNT5_QST_MCHO_CHO nt5QstMChoCho= createCNT5_QST_MCHO_CHO(_database.CreateQueryBuilder());
			nt5QstMChoCho.set_QST_ID(iItemIDNew);
			nt5QstMChoCho.set_ORD(++iSeq);
			nt5QstMChoCho.set_CRT_ANS_YN(CConvert.ConvertYN(answer.is_bCorrect()));
			nt5QstMChoCho.set_ANS(answer.get_sKey());
			// The body blob is inserted first, so its new ID can be stored in the choice row.
			nt5QstMChoCho.set_BLOB_ID_ANS_BODY(InsertBlob(queryConnection, answer.get_blobAnswerBody(), itemIDChangeSet));
			// The hook runs after every field is set, and its return value is the row that gets
			// inserted, so a subclass may replace it.
			nt5QstMChoCho=ControlNT5QstMchoCho(nt5QstMChoCho,queryConnection);
			_database.Insert(queryConnection, nt5QstMChoCho);
			
			int iSeqAttachFile= 0;
			CItem.CAttachedFile attachFile= null;
			for (int j= 0; j < answer.get_listAttachedFile().size(); j++) 
			{
				attachFile= (CItem.CAttachedFile) answer.get_listAttachedFile().get(j);
				CNT5_QST_MCHO_CHO_ATCHFILE nt5QstMChoChoAtchFile= new CNT5_QST_MCHO_CHO_ATCHFILE(_database.CreateQueryBuilder());
				nt5QstMChoChoAtchFile.set_QST_ID(iItemIDNew);				// 파일추가
				nt5QstMChoChoAtchFile.set_ANS(answer.get_sKey());			// 파일추가
				nt5QstMChoChoAtchFile.set_ATCHFILE_ORD(++iSeqAttachFile);	// 파일추가
				
				// Every attachment blob is inserted fresh here, with no reuse of existing blob
				// IDs.
				nt5QstMChoChoAtchFile.set_BLOB_ID_ATCHFILE(InsertBlob(queryConnection, attachFile.get_blobAttachedFile(), itemIDChangeSet));
				
				// 참조키 주의
				_database.Insert(queryConnection, nt5QstMChoChoAtchFile);
			}
		}
		
		return iItemIDNew;

	}
	/**
	 * Used by both insert and update, so a subclass can return its own row type for every choice
	 * row written.
	 */
	protected CNT5_QST_MCHO_CHO createCNT5_QST_MCHO_CHO(CQueryBuilder qb)
	{
		return new CNT5_QST_MCHO_CHO(qb);
	}
	// Hook for subclasses to adjust the choice row before it is inserted.
	protected CNT5_QST_MCHO_CHO ControlNT5QstMchoCho(CNT5_QST_MCHO_CHO nt5QstMChoCho ,IQueryConnection queryConnection)throws Exception
	{
		return nt5QstMChoCho;
	}

	/**
	 * After the base update, only the question columns whose values differ are set on the update
	 * row, which is keyed by QST_ID. All choice and attachment rows for the question are then
	 * deleted and rebuilt from the new question. Blobs are kept or updated when their ID appears
	 * in the old question, inserted when it does not, and deleted when an old ID is missing from
	 * the new question.
	 */
	public void ItemUpdate(IQueryConnection queryConnection, CItem itemOld, CItem itemNew, CItemIDChangeSet itemIDChangeSet, int iUserID) throws Exception
	{
		CQuestionMultipleChoice questionOld= (CQuestionMultipleChoice) itemOld;
		CQuestionMultipleChoice questionNew= (CQuestionMultipleChoice) itemNew;
		if (questionOld == null || questionNew == null)
		{
			throw new CNTException("Item_DiffrentType");
		}
		
		super.ItemUpdate(queryConnection, itemOld, itemNew, itemIDChangeSet, iUserID);

		CNT5_QST_MCHO nt5QstMCho= new CNT5_QST_MCHO(_database.CreateQueryBuilder());
		nt5QstMCho.set_QST_ID(questionNew.get_iItemID());
		if (questionOld.is_bMultipleCorrect() != questionNew.is_bMultipleCorrect())
		{
			nt5QstMCho.set_SCHO_YN(CConvert.ConvertYN(questionNew.is_bMultipleCorrect()));
		}
		if (questionOld.is_bAnswerAlignVertical() != questionNew.is_bAnswerAlignVertical())
		{
			nt5QstMCho.set_ANS_ALN_VERT_YN(CConvert.ConvertYN(questionNew.is_bAnswerAlignVertical()));
		}
		if (questionOld.get_iAnswerColumnCount() != questionNew.get_iAnswerColumnCount())
		{
			nt5QstMCho.set_ANS_ALN_COL_CNT(questionNew.get_iAnswerColumnCount());
		}
		if (questionOld.get_iAnswerSymbolID() != questionNew.get_iAnswerSymbolID())
		{
			nt5QstMCho.set_ANS_SYM_ID(questionNew.get_iAnswerSymbolID());
		}
		if (questionOld.get_sMarkType() != questionNew.get_sMarkType())
		{
			nt5QstMCho.set_MARK_TP(questionNew.get_sMarkType());
		}
		_database.Update(queryConnection, nt5QstMCho);

		// Attachment rows are deleted before choice rows, the reverse of the order in which they
		// are inserted.
		CNT5_QST_MCHO_CHO_ATCHFILE nt5QstMChoChoAtchFileDel= new CNT5_QST_MCHO_CHO_ATCHFILE(_database.CreateQueryBuilder());
		nt5QstMChoChoAtchFileDel.set_QST_ID(questionNew.get_iItemID());
		_database.Delete(queryConnection, nt5QstMChoChoAtchFileDel);

		CNT5_QST_MCHO_CHO nt5QstMChoChoDel= new CNT5_QST_MCHO_CHO(_database.CreateQueryBuilder());
		nt5QstMChoChoDel.set_QST_ID(questionNew.get_iItemID());
		_database.Delete(queryConnection, nt5QstMChoChoDel);

		// Both maps pool answer-body blobs and attachment blobs by ID string, so an ID used twice
		// keeps the last blob put.
		Hashtable dictOld= new Hashtable(); // <BlobID, CBlob in answer>
		CQuestionMultipleChoice.CQuestionAnswerMultipleChoice answerOld= null;
		for (int i= 0; i < questionOld.get_listAnswer().size(); i++) 
		{
			answerOld= (CQuestionMultipleChoice.CQuestionAnswerMultipleChoice) questionOld.get_listAnswer().get(i);
			dictOld.put(new StringBuffer(String.valueOf(answerOld.get_blobAnswerBody().get_iBlobID())).toString(), answerOld.get_blobAnswerBody());
			for (int j= 0; j < answerOld.get_listAttachedFile().size(); j++) 
			{
				CItem.CAttachedFile attachedFile= (CItem.CAttachedFile) answerOld.get_listAttachedFile().get(j);
				dictOld.put(new StringBuffer(String.valueOf(attachedFile.get_iBlobID())).toString(), attachedFile.get_blobAttachedFile());
			}
		}

		Hashtable dictNew= new Hashtable(); // <BlobID, CBlob in answer>
		CQuestionMultipleChoice.CQuestionAnswerMultipleChoice answerNew= null;
		for (int i= 0; i < questionNew.get_listAnswer().size(); i++) 
		{
			answerNew= (CQuestionMultipleChoice.CQuestionAnswerMultipleChoice) questionNew.get_listAnswer().get(i);
			dictNew.put(new StringBuffer(String.valueOf(answerNew.get_blobAnswerBody().get_iBlobID())).toString(), answerNew.get_blobAnswerBody());
			for (int j= 0; j < answerNew.get_listAttachedFile().size(); j++) 
			{
				CItem.CAttachedFile attachedFile= (CItem.CAttachedFile) answerNew.get_listAttachedFile().get(j);
				dictNew.put(new StringBuffer(String.valueOf(attachedFile.get_iBlobID())).toString(), attachedFile.get_blobAttachedFile());
			}
		}

		// 1. delete old blob.
		for (Enumeration e= dictOld.keys() ; e.hasMoreElements() ;) 
		{
			// 1.1 if not exist in new, delete.
			String iBlobID= (String) e.nextElement();
			// Example: old IDs {"5","6","7"} and new IDs {"5","9"} delete blobs 6 and 7; 9 is
			// inserted in step 2.
			if ( ! dictNew.containsKey(iBlobID) )
			{
				DeleteBlob(queryConnection, (CBlob) dictOld.get(iBlobID));
			}
		}

		// 2. set new blob.
		for (int i= 0; i < questionNew.get_listAnswer().size(); i++) 
		{
			answerNew= (CQuestionMultipleChoice.CQuestionAnswerMultipleChoice) questionNew.get_listAnswer().get(i);
					
			CNT5_QST_MCHO_CHO nt5QstMChoCho= createCNT5_QST_MCHO_CHO(_database.CreateQueryBuilder());
			nt5QstMChoCho.set_QST_ID(questionNew.get_iItemID());
			// ORD is renumbered from list position, so reordering the choices in the list changes
			// the stored order.
			nt5QstMChoCho.set_ORD(i+1);
			nt5QstMChoCho.set_CRT_ANS_YN(CConvert.ConvertYN(answerNew.is_bCorrect()));
			nt5QstMChoCho.set_ANS(answerNew.get_sKey());
			int iBlobAnswerBodyID= answerNew.get_blobAnswerBody().get_iBlobID();

			// Body blob 5, present in the old question, keeps ID 5 and is rewritten only when Same
			// reports a change. An ID not present in the old question is inserted, and the newly
			// returned ID is stored instead.
			if (dictOld.containsKey(new StringBuffer(String.valueOf(answerNew.get_iBlobAnswerBodyID())).toString())) 
			{
				// 2.1 if blob exists in old one, update it when changed
				CBlob blobAnswerBodyOld= (CBlob) dictOld.get(new StringBuffer(String.valueOf(answerNew.get_iBlobAnswerBodyID())).toString());
				if ( ! blobAnswerBodyOld.Same(answerNew.get_blobAnswerBody()) ) 
				{
					UpdateBlob(queryConnection, blobAnswerBodyOld, answerNew.get_blobAnswerBody());
				}
			}
			else 
			{
				// 2.2 if blob does not exist in old one, insert Blob
				iBlobAnswerBodyID= InsertBlob(queryConnection, answerNew.get_blobAnswerBody(), itemIDChangeSet);
			}
			
			nt5QstMChoCho.set_BLOB_ID_ANS_BODY(iBlobAnswerBodyID);
			nt5QstMChoCho=ControlNT5QstMchoCho(nt5QstMChoCho,queryConnection);
			_database.Insert(queryConnection, nt5QstMChoCho);
			
			for (int j= 0; j < answerNew.get_listAttachedFile().size(); j++) 
			{
				CItem.CAttachedFile attachedFile= (CItem.CAttachedFile) answerNew.get_listAttachedFile().get(j);
				CNT5_QST_MCHO_CHO_ATCHFILE nt5QstMChoChoAtchFile= new CNT5_QST_MCHO_CHO_ATCHFILE(_database.CreateQueryBuilder());
				nt5QstMChoChoAtchFile.set_QST_ID(questionNew.get_iItemID());
				nt5QstMChoChoAtchFile.set_ANS(answerNew.get_sKey());
				// The attachment ordinal is the list position within this choice, so it restarts
				// at 1 for every choice, as in ItemInsert.
				nt5QstMChoChoAtchFile.set_ATCHFILE_ORD(j+1);
				int iAttachedFileBlobID= attachedFile.get_iBlobID();

				// Same keep, update or insert rule as the body blob, applied to each attached
				// file's blob ID.
				if (dictOld.containsKey(new StringBuffer(String.valueOf(attachedFile.get_iBlobID())).toString())) 
				{
					// 2.1 if blob exists in old one, update it when changed
					CBlob blobAttachedFileOld= (CBlob) dictOld.get(new StringBuffer(String.valueOf(attachedFile.get_iBlobID())).toString());
					if ( ! blobAttachedFileOld.Same(attachedFile.get_blobAttachedFile())) {
						UpdateBlob(queryConnection, blobAttachedFileOld, attachedFile.get_blobAttachedFile());
					}
				}
				else 
				{
					// 2.2 if blob does not exist in old one, insert Blob
					iAttachedFileBlobID= InsertBlob(queryConnection, attachedFile.get_blobAttachedFile(), itemIDChangeSet);
				}
				
				nt5QstMChoChoAtchFile.set_BLOB_ID_ATCHFILE(iAttachedFileBlobID);
				_database.Insert(queryConnection, nt5QstMChoChoAtchFile);
			}
		}

	}

	/**
	 * True when at least one stored choice exists for this user answer and question. The reader is
	 * closed after dr.next() has produced the return value.
	 */
	public boolean UserAnswerDataIsExist(IQueryConnection queryConnection, int iUserAnswerID, int iQuestionID) throws SQLException
	{
		CQueryHelper qh= _database.get_nt5Select().GetQHUserAnswerDataMultipleChoiceSelect(iUserAnswerID, iQuestionID);
		ResultSet dr= null;
		try
		{
			dr= (ResultSet)qh.ExecuteReader(queryConnection);
			return dr.next();
		}
		finally 
		{
			qh.CloseDbObject(qh.get_dbCommand(), dr);
		}
	}
	/**
	 * After the base row, stores one row per selected key with ORD 1..n in list order. For
	 * example, keys ["B","D"] give ORD 1 "B" and ORD 2 "D". An empty key list stores only the base
	 * data. A wrong type fails at the cast rather than at the null check.
	 */
	public void UserAnswerDataInsert(IQueryConnection queryConnection, int iUserAnswerID, CQuestion.CUserAnswerData userAnswerData, CItemIDChangeSet itemIDChangeSet) throws Exception
	{
		CQuestionMultipleChoice.CUserAnswerDataMultipleChoice userAnswerDataMultipleChoice= (CQuestionMultipleChoice.CUserAnswerDataMultipleChoice) userAnswerData;
		if (userAnswerDataMultipleChoice == null)
		{
			throw new CNTException("Item_DiffrentType");
		}
		
		super.UserAnswerDataInsert(queryConnection, iUserAnswerID, userAnswerData, itemIDChangeSet);

		if (userAnswerDataMultipleChoice.get_listUserAnswerKey().size() == 0)
		{
			// no answer
			return;
		}
		
		int iSeq= 0;
		String sUserAnswerKey= null;
		for (int i= 0; i < userAnswerDataMultipleChoice.get_listUserAnswerKey().size(); i++) 
		{
			sUserAnswerKey= (String) userAnswerDataMultipleChoice.get_listUserAnswerKey().get(i);
			
			CNT5_USR_ANS_ITM_MCHO nt5UsrAnsItmSnglCho= new CNT5_USR_ANS_ITM_MCHO(_database.CreateQueryBuilder());
			nt5UsrAnsItmSnglCho.set_EXAM_ANS_ID(iUserAnswerID);
			nt5UsrAnsItmSnglCho.set_QST_ID(userAnswerData.get_typedItemID().get_iItemID());
			nt5UsrAnsItmSnglCho.set_ORD(++iSeq);
			nt5UsrAnsItmSnglCho.set_USR_ANS(sUserAnswerKey);
			_database.Insert(queryConnection, nt5UsrAnsItmSnglCho);
		}

	}
	/**
	 * Full replacement: the delete must come first, or the insert would add a second set of rows
	 * with the same ORD values for this answer and question.
	 */
	public void UserAnswerDataUpdate(IQueryConnection queryConnection, int iUserAnswerID, CQuestion.CUserAnswerData userAnswerData, CItemIDChangeSet itemIDChangeSet) throws Exception
	{
		UserAnswerDataDelete(queryConnection, iUserAnswerID, userAnswerData.get_typedItemID().get_iItemID());
		UserAnswerDataInsert(queryConnection, iUserAnswerID, userAnswerData, itemIDChangeSet);
	}
	/**
	 * The base rows are removed first, then every choice row stored for this user answer and
	 * question.
	 */
	public void UserAnswerDataDelete(IQueryConnection queryConnection, int iUserAnswerID, int iQuestionID) throws Exception
	{
		super.UserAnswerDataDelete(queryConnection, iUserAnswerID, iQuestionID);
		
		CNT5_USR_ANS_ITM_MCHO nt5UsrAnsItmSnglCho= new CNT5_USR_ANS_ITM_MCHO(_database.CreateQueryBuilder());
		nt5UsrAnsItmSnglCho.set_EXAM_ANS_ID(iUserAnswerID);
		nt5UsrAnsItmSnglCho.set_QST_ID(iQuestionID);
		_database.Delete(queryConnection, nt5UsrAnsItmSnglCho);

	}
}
