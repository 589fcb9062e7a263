/*
 * Stores drag-and-drop questions across four tables (the question row, its drop areas, its answer
 * images and its correct area–image pairs), and stores user answers for them in one more. Reads
 * run the question-row query first, then one query per child table. Each child row is attached to
 * the question object through its answer container. Inserts and updates call the superclass for
 * the common item rows first and then write the child tables, areas and images before the pairs.
 * An update sets only the question-row fields that changed, deletes and re-inserts the child rows,
 * and reuses, replaces or deletes answer-image blobs by blob ID. A user answer update is a delete
 * followed by an insert.
 */
package kr.lanleria.neotest5.dataoperation;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;

import kr.lanleria.common.database.CDataReaderUtil;
import kr.lanleria.common.database.CQueryHelper;
import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.common.CConvert;
import kr.lanleria.neotest5.common.CNTException;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CBlob;
import kr.lanleria.neotest5.data.CItem;
import kr.lanleria.neotest5.data.CItemIDChangeSet;
import kr.lanleria.neotest5.data.CQuestion;
import kr.lanleria.neotest5.data.CQuestionDragAndDrop;
import kr.lanleria.neotest5.data.CQuestionDragAndDropArea;
import kr.lanleria.neotest5.data.CQuestionDragAndDropAreaImagePair;
import kr.lanleria.neotest5.data.CQuestionDragAndDropImage;
import kr.lanleria.neotest5.data.SRectangle;
import kr.lanleria.neotest5.database.table.CNT5_QST_DND;
import kr.lanleria.neotest5.database.table.CNT5_QST_DND_AREA;
import kr.lanleria.neotest5.database.table.CNT5_QST_DND_CRT_ANS;
import kr.lanleria.neotest5.database.table.CNT5_QST_DND_IMG;
import kr.lanleria.neotest5.database.table.CNT5_USR_ANS_ITM_DND;

/**
 * Adds drag-and-drop tables to the shared question operations. Each public method checks that it
 * was given a drag-and-drop item or answer, then calls the matching superclass method for the
 * common columns before touching its own tables.
 */
public class COperationQuestionDragAndDrop extends COperationQuestion
{
	//
	// Constructor
	//

	/** Constructor
	 * @param siteObject
	 */
	public COperationQuestionDragAndDrop(CSiteObject siteObject)
	{
		super(siteObject);
	}



	/** Reads a drag-and-drop question with its areas, images and correct answers.
	 */
	public CItem ItemSelect(IQueryConnection queryConnection, int iItemID) throws Exception
	{
		// NT5_QST_DND
		CQueryHelper qh = _database.get_nt5Select().GetQHQuestionDragAndDropSelect(iItemID);
		// The question object is created before any query, so that every child reader below has an
		// object to attach its rows to.
		CQuestionDragAndDrop questionDragAndDrop = _siteObject.get_factory().CreateQuestionDragAndDrop(iItemID);
		ResultSet dr = null;
		try
		{	
			dr = qh.ExecuteReader(queryConnection);
			// Only the first row is read; if the question row is missing, CNTException is thrown
			// before any child table is queried, and the finally block still closes the reader.
			if( dr.next() )
			{
				Read(dr, questionDragAndDrop);
			}
			else
				throw new CNTException("DataBase_CannotReadData");
		}
		finally
		{
			// Closing in finally releases the command and reader whether the read succeeded or
			// threw, so each of the four queries cleans up on its own.
			qh.CloseDbObject(qh.get_dbCommand(), dr);
		}

		// NT5_QST_DND_AREA
		qh = _database.get_nt5Select().GetQHQuestionDragAndDropAreaSelect(iItemID);
		// Resetting dr means that if ExecuteReader throws, the finally block is passed null rather
		// than the reader already closed above.
		dr = null;
		try
		{	
			dr = qh.ExecuteReader(queryConnection);
			while( dr.next() )
			{
				// Areas are added in result-set order; the area object comes from the question
				// itself so it is tied to that question before its columns are filled.
				CQuestionDragAndDropArea questionDragAndDropArea = questionDragAndDrop.CreateQuestionDragAndDropArea();
				_database.get_nt5Read().TblQuestionDragAndDropAreaRead(dr, questionDragAndDropArea);
				questionDragAndDrop.get_questionAnswerDragAndDrop().AddArea(questionDragAndDropArea);
			}
		}
		finally
		{
			qh.CloseDbObject(qh.get_dbCommand(), dr);
		}

		// NT5_QST_DND_IMG
		qh = _database.get_nt5Select().GetQHQuestionDragAndDropImageSelect(iItemID);
		try
		{	
			dr = qh.ExecuteReader(queryConnection);
			while( dr.next() )
			{
				CQuestionDragAndDropImage questionDragAndDropImage = questionDragAndDrop.CreateQuestionDragAndDropImage();
				_database.get_nt5Read().TblQuestionDragAndDropImageRead(dr, questionDragAndDropImage);
				questionDragAndDrop.get_questionAnswerDragAndDrop().AddImage(questionDragAndDropImage);
			}
		}
		finally
		{
			qh.CloseDbObject(qh.get_dbCommand(), dr);
		}

		// NT5_QST_DND_CRT_ANS
		qh = _database.get_nt5Select().GetQHQuestionAnswerDragAndDropSelect(iItemID);
		try
		{	
			dr = qh.ExecuteReader(queryConnection);
			while( dr.next() )
			{
				// Each correct-answer row pairs an area and an image by their order numbers, as
				// written by InsertQuestionDragAndDropAreaImagePair.
				CQuestionDragAndDropAreaImagePair questionDragAndDropAreaImagePair = questionDragAndDrop.CreateQuestionDragAndDropAreaImagePair();
				_database.get_nt5Read().TblQuestionAnswerDragAndDropRead(dr, questionDragAndDropAreaImagePair);
				questionDragAndDrop.get_questionAnswerDragAndDrop().AddAreaImagePair(questionDragAndDropAreaImagePair);
			}
		}
		finally
		{
			qh.CloseDbObject(qh.get_dbCommand(), dr);
		}
		return questionDragAndDrop;
	}



	/** Reads the drag-and-drop questions of the given item IDs into listItem.
	 */
	public void ItemListSelect(IQueryConnection queryConnection, List listItemID, List listItem) throws Exception
	{
		// Maps the item ID, turned into a string, to its question, so that child rows from the
		// batched queries can be routed to the right question by their QST_ID column.
		Hashtable dicItem = new Hashtable();

		// NT5_QST_DND
		CQueryHelper qh = _database.get_nt5Select().GetQHQuestionDragAndDropSelect(listItemID);
		ResultSet dr = null;
		try
		{	
			dr = qh.ExecuteReader(queryConnection);
			while( dr.next() )
			{
				CQuestionDragAndDrop qd = _siteObject.get_factory().CreateQuestionDragAndDrop(CDataReaderUtil.GetInt0(dr, "ITEM_ID"));
				Read(dr, qd);

				// A repeated ITEM_ID is logged as a warning and the first question read is kept,
				// so child rows attach to that first object.
				if( dicItem.containsKey(""+qd.get_iItemID()) )
					_siteObject.get_logger().LogTimed("WARNING", "COperationQuestionDragAndDrop.ItemListSelect(): dicItem already has a key, " + qd.get_iItemID());
				else
					dicItem.put(""+qd.get_iItemID(), qd);
			}
		}
		finally
		{
			qh.CloseDbObject(qh.get_dbCommand(), dr);
		}

		// NT5_QST_DND_AREA
		qh = _database.get_nt5Select().GetQHQuestionDragAndDropAreaSelect(listItemID);
		try
		{	
			dr = qh.ExecuteReader(queryConnection);
			while( dr.next() )
			{
				// Each child row must belong to a question read by the first query; for any other
				// QST_ID the lookup returns null.
				CQuestionDragAndDrop questionDragAndDrop = (CQuestionDragAndDrop)dicItem.get(""+CDataReaderUtil.GetInt0(dr, "QST_ID"));
				CQuestionDragAndDropArea questionDragAndDropArea = questionDragAndDrop.CreateQuestionDragAndDropArea();
				_database.get_nt5Read().TblQuestionDragAndDropAreaRead(dr, questionDragAndDropArea);
				questionDragAndDrop.get_questionAnswerDragAndDrop().AddArea(questionDragAndDropArea);
			}
		}
		finally
		{
			qh.CloseDbObject(qh.get_dbCommand(), dr);
		}

		// NT5_QST_DND_IMG
		qh = _database.get_nt5Select().GetQHQuestionDragAndDropImageSelect(listItemID);
		try
		{	
			dr = qh.ExecuteReader(queryConnection);
			while( dr.next() )
			{
				CQuestionDragAndDrop questionDragAndDrop = (CQuestionDragAndDrop)dicItem.get(""+CDataReaderUtil.GetInt0(dr, "QST_ID"));
				CQuestionDragAndDropImage questionDragAndDropImage = questionDragAndDrop.CreateQuestionDragAndDropImage();
				_database.get_nt5Read().TblQuestionDragAndDropImageRead(dr, questionDragAndDropImage);
				questionDragAndDrop.get_questionAnswerDragAndDrop().AddImage(questionDragAndDropImage);
			}
		}
		finally
		{
			qh.CloseDbObject(qh.get_dbCommand(), dr);
		}

		// NT5_QST_DND_CRT_ANS
		qh = _database.get_nt5Select().GetQHQuestionAnswerDragAndDropSelect(listItemID);
		try
		{	
			dr = qh.ExecuteReader(queryConnection);
			while( dr.next() )
			{
				CQuestionDragAndDrop questionDragAndDrop = (CQuestionDragAndDrop)dicItem.get(""+CDataReaderUtil.GetInt0(dr, "QST_ID"));
				CQuestionDragAndDropAreaImagePair questionDragAndDropAreaImagePair = questionDragAndDrop.CreateQuestionDragAndDropAreaImagePair();
				_database.get_nt5Read().TblQuestionAnswerDragAndDropRead(dr, questionDragAndDropAreaImagePair);
				questionDragAndDrop.get_questionAnswerDragAndDrop().AddAreaImagePair(questionDragAndDropAreaImagePair);
			}
		}
		finally
		{
			qh.CloseDbObject(qh.get_dbCommand(), dr);
		}
		// Questions are appended in Hashtable iteration order, not the order of listItemID.
		// listItem is not cleared first, and IDs with no question row add nothing.
		listItem.addAll(dicItem.values());
	}



	/** Inserts a drag-and-drop question and returns its new item ID.
	 */
	public int ItemInsert(IQueryConnection queryConnection, CItem item, CItemIDChangeSet itemIDChangeSet) throws Exception
	{
		// The type is checked before the superclass insert, so a wrong item type writes nothing.
		if( !(item instanceof CQuestionDragAndDrop))
			throw new CNTException("Item_DiffrentType");

		CQuestionDragAndDrop questionDragAndDrop = (CQuestionDragAndDrop)item;
		// The superclass inserts the common item rows and returns the new item ID; every
		// drag-and-drop row below is keyed by this ID.
		int iItemIDNew = super.ItemInsert(queryConnection, item, itemIDChangeSet);

		// NT5_QST_DND
		CNT5_QST_DND nt5QstDnd = new CNT5_QST_DND(_database.CreateQueryBuilder());
		nt5QstDnd.set_QST_ID(iItemIDNew);
		// The background image is stored as its own blob, and the question row keeps only the blob
		// ID returned by InsertBlob.
		nt5QstDnd.set_BLOB_ID_BG_IMG(InsertBlob(queryConnection, questionDragAndDrop.get_blobBackgroundImage(), itemIDChangeSet));
		nt5QstDnd.set_BG_IMG_WIDTH(questionDragAndDrop.get_iBackgroundImageWidth());
		nt5QstDnd.set_BG_IMG_HEIGHT(questionDragAndDrop.get_iBackgroundImageHeight());
		// The boolean options are stored as Y/N flags through CConvert.ConvertYN.
		nt5QstDnd.set_MGNT_YN(CConvert.ConvertYN(questionDragAndDrop.is_bUseMagnetic()));
		nt5QstDnd.set_AREA_SHOW_YN(CConvert.ConvertYN(questionDragAndDrop.is_bShowAreas()));
		nt5QstDnd.set_CRT_ANS_MTCH_RT(questionDragAndDrop.get_iMatchRatio());
		// The question row is written before its child rows, and areas and images are written
		// before the pairs that refer to their order numbers.
		_database.Insert(queryConnection, nt5QstDnd);

		// NT5_QST_DND_AREA
		InsertQuestionDragAndDropArea(queryConnection, questionDragAndDrop, iItemIDNew);

		// NT5_QST_DND_IMG
		InsertQuestionDragAndDropImage(queryConnection, itemIDChangeSet, questionDragAndDrop, iItemIDNew);

		// NT5_QST_DND_CRT_ANS
		InsertQuestionDragAndDropAreaImagePair(queryConnection, questionDragAndDrop, iItemIDNew);

		return iItemIDNew;
	}

	/** Inserts the drop areas of the question, numbered from 1.
	 * @param queryConnection
	 * @param questionDragAndDrop
	 * @param iItemIDNew
	 * @throws SQLException 
	 */
	private void InsertQuestionDragAndDropArea(IQueryConnection queryConnection, CQuestionDragAndDrop questionDragAndDrop, int iItemIDNew) throws SQLException
	{
		// Areas are numbered by list position plus one, so a list of three areas gets ORD_AREA 1,
		// 2 and 3. Correct-answer pairs must use these same numbers.
		for (int i = 0; i < questionDragAndDrop.get_questionAnswerDragAndDrop().get_CountArea(); ++i)
		{
			CQuestionDragAndDropArea questionDragAndDropArea = (CQuestionDragAndDropArea)questionDragAndDrop.get_questionAnswerDragAndDrop().get_ListQuestionDragAndDropArea().get(i);
			CNT5_QST_DND_AREA nt5QstDndArea = new CNT5_QST_DND_AREA(_database.CreateQueryBuilder());
			nt5QstDndArea.set_QST_ID(iItemIDNew);
			nt5QstDndArea.set_ORD_AREA(i + 1);
			// The rectangle is stored as the string produced by SRectangle.ToString, not as
			// separate columns.
			nt5QstDndArea.set_AREA(SRectangle.ToString(questionDragAndDropArea.get_areaRectangle()));
			_database.Insert(queryConnection, nt5QstDndArea);
		}
	}

	/** Inserts the answer images of the question with their blobs, numbered from 1.
	 * @param queryConnection
	 * @param itemIDChangeSet
	 * @param questionDragAndDrop
	 * @param iItemIDNew
	 * @throws Exception
	 */
	private void InsertQuestionDragAndDropImage(IQueryConnection queryConnection, CItemIDChangeSet itemIDChangeSet, CQuestionDragAndDrop questionDragAndDrop, int iItemIDNew) throws Exception
	{
		for (int i = 0; i < questionDragAndDrop.get_questionAnswerDragAndDrop().get_CountImage(); ++i)
		{
			CQuestionDragAndDropImage questionDragAndDropImage = (CQuestionDragAndDropImage)questionDragAndDrop.get_questionAnswerDragAndDrop().get_ListQuestionDragAndDropImage().get(i);
			CNT5_QST_DND_IMG nt5QstDndImg = new CNT5_QST_DND_IMG(_database.CreateQueryBuilder());
			nt5QstDndImg.set_QST_ID(iItemIDNew);
			nt5QstDndImg.set_ORD_IMG(i + 1);
			// Each image inserts its own blob, and the row keeps the returned blob ID; images are
			// numbered 1, 2, … like the areas.
			nt5QstDndImg.set_BLOB_ID_IMG(InsertBlob(queryConnection, questionDragAndDropImage.get_blobAnswerImage(), itemIDChangeSet));
			nt5QstDndImg.set_IMG_WIDTH(questionDragAndDropImage.get_iAnswerImageWidth());
			nt5QstDndImg.set_IMG_HEIGHT(questionDragAndDropImage.get_iAnswerImageHeight());
			_database.Insert(queryConnection, nt5QstDndImg);
		}
	}

	/** Inserts the correct answer pairs (area, image) of the question.
	 * @param queryConnection
	 * @param questionDragAndDrop
	 * @param iItemIDNew
	 * @throws SQLException 
	 */
	private void InsertQuestionDragAndDropAreaImagePair(IQueryConnection queryConnection, CQuestionDragAndDrop questionDragAndDrop, int iItemIDNew) throws SQLException
	{
		for (int i = 0; i < questionDragAndDrop.get_questionAnswerDragAndDrop().get_CountAreaImagePair(); ++i)
		{
			CQuestionDragAndDropAreaImagePair questionDragAndDropAreaImagePair = (CQuestionDragAndDropAreaImagePair)questionDragAndDrop.get_questionAnswerDragAndDrop().get_ListQuestionDragAndDropAreaImagePair().get(i);
			CNT5_QST_DND_CRT_ANS nt5QstDndCrtAns = new CNT5_QST_DND_CRT_ANS(_database.CreateQueryBuilder());
			nt5QstDndCrtAns.set_QST_ID(iItemIDNew);
			// The order numbers are copied from the pair object as they are, not recomputed, so
			// they must already match the 1-based area and image numbering written above.
			nt5QstDndCrtAns.set_ORD_AREA(questionDragAndDropAreaImagePair.get_iOrderArea());
			nt5QstDndCrtAns.set_ORD_IMG(questionDragAndDropAreaImagePair.get_iOrderImage());
			_database.Insert(queryConnection, nt5QstDndCrtAns);
		}
	}



	/** Updates a drag-and-drop question; areas, images and correct answers are deleted and inserted again.
	 */
	public void ItemUpdate(IQueryConnection queryConnection, CItem itemOld, CItem itemNew, CItemIDChangeSet itemIDChangeSet, int iUserID) throws Exception
	{
		// Both the old and the new item must be drag-and-drop questions; the old one is needed to
		// detect changed fields and unused blobs.
		if( !(itemOld instanceof CQuestionDragAndDrop) || !(itemNew instanceof CQuestionDragAndDrop) )
			throw new CNTException("Item_DiffrentType");
		CQuestionDragAndDrop questionDnDOld = (CQuestionDragAndDrop)itemOld;
		CQuestionDragAndDrop questionDnDNew = (CQuestionDragAndDrop)itemNew;

		super.ItemUpdate(queryConnection, itemOld, itemNew, itemIDChangeSet, iUserID);

		// NT5_QST_DND
		CNT5_QST_DND nt5QstDnD = new CNT5_QST_DND(_database.CreateQueryBuilder());
		// The question row is matched by the new item's ID; each field below is set only when it
		// differs from the old value.
		nt5QstDnD.set_QST_ID(questionDnDNew.get_iItemID());
		if( questionDnDOld.get_iMatchRatio() != questionDnDNew.get_iMatchRatio() )
			nt5QstDnD.set_CRT_ANS_MTCH_RT(questionDnDNew.get_iMatchRatio());
		if( questionDnDOld.is_bShowAreas() != questionDnDNew.is_bShowAreas() )
			nt5QstDnD.set_AREA_SHOW_YN(CConvert.ConvertYN(questionDnDNew.is_bShowAreas()));
		if( questionDnDOld.is_bUseMagnetic() != questionDnDNew.is_bUseMagnetic() )
			nt5QstDnD.set_MGNT_YN(CConvert.ConvertYN(questionDnDNew.is_bUseMagnetic()));
		if( questionDnDOld.get_iBackgroundImageWidth() != questionDnDNew.get_iBackgroundImageWidth() )
			nt5QstDnD.set_BG_IMG_WIDTH(questionDnDNew.get_iBackgroundImageWidth());
		if( questionDnDOld.get_iBackgroundImageHeight() != questionDnDNew.get_iBackgroundImageHeight() )
			nt5QstDnD.set_BG_IMG_HEIGHT(questionDnDNew.get_iBackgroundImageHeight());
		_database.Update(queryConnection, nt5QstDnD);

		// BLOB
		UpdateBlob(queryConnection, questionDnDOld.get_blobBackgroundImage(), questionDnDNew.get_blobBackgroundImage());

		// NT5_QST_DND_CRT_ANS
		CNT5_QST_DND_CRT_ANS nt5QstDnDCrtAnsDel = new CNT5_QST_DND_CRT_ANS(_database.CreateQueryBuilder());
		nt5QstDnDCrtAnsDel.set_QST_ID(questionDnDNew.get_iItemID());
		_database.Delete(queryConnection, nt5QstDnDCrtAnsDel);

		// NT5_QST_DND_IMG
		CNT5_QST_DND_IMG nt5QstDndImgDel = new CNT5_QST_DND_IMG(_database.CreateQueryBuilder());
		nt5QstDndImgDel.set_QST_ID(questionDnDNew.get_iItemID());
		_database.Delete(queryConnection, nt5QstDndImgDel);

		// NT5_QST_DND_AREA
		CNT5_QST_DND_AREA nt5QstDnDAreaDel = new CNT5_QST_DND_AREA(_database.CreateQueryBuilder());
		nt5QstDnDAreaDel.set_QST_ID(questionDnDNew.get_iItemID());
		_database.Delete(queryConnection, nt5QstDnDAreaDel);
		// Areas are re-inserted right away with fresh 1-based numbers taken from the new list.
		InsertQuestionDragAndDropArea(queryConnection, questionDnDNew, questionDnDNew.get_iItemID()); // delete and insert again

		// answer image blobs keyed by blob ID
		Hashtable dicBlobOld = new Hashtable();
		Hashtable dicBlobNew = new Hashtable();
		for (int i = 0; i < questionDnDOld.get_questionAnswerDragAndDrop().get_ListQuestionDragAndDropImage().size(); ++i)
		{
			CQuestionDragAndDropImage questionDragAndDropImage = (CQuestionDragAndDropImage)questionDnDOld.get_questionAnswerDragAndDrop().get_ListQuestionDragAndDropImage().get(i);
			dicBlobOld.put(""+questionDragAndDropImage.get_iBlobAnswerImageID(), questionDragAndDropImage.get_blobAnswerImage());
		}
		for (int i = 0; i < questionDnDNew.get_questionAnswerDragAndDrop().get_ListQuestionDragAndDropImage().size(); ++i)
		{
			CQuestionDragAndDropImage questionDragAndDropImage = (CQuestionDragAndDropImage)questionDnDNew.get_questionAnswerDragAndDrop().get_ListQuestionDragAndDropImage().get(i);
			dicBlobNew.put(""+questionDragAndDropImage.get_iBlobAnswerImageID(), questionDragAndDropImage.get_blobAnswerImage());
		}
		// Any old blob whose ID no longer appears among the new images is deleted. Example: the
		// old images use blobs 10 and 11 and the new ones use 11 only, so blob 10 is deleted and
		// 11 stays.
		for( Enumeration ekey = dicBlobOld.keys(); ekey.hasMoreElements(); )
		{
			String sKey = (String)ekey.nextElement();
			if( !dicBlobNew.containsKey( sKey ) ) // blob no longer used
				DeleteBlob(queryConnection, (CBlob)dicBlobOld.get(sKey));
		}

		// NT5_QST_DND_IMG
		for (int i = 0; i < questionDnDNew.get_questionAnswerDragAndDrop().get_CountImage(); ++i) // insert again
		{
			CQuestionDragAndDropImage questionDragAndDropImage = (CQuestionDragAndDropImage)questionDnDNew.get_questionAnswerDragAndDrop().get_ListQuestionDragAndDropImage().get(i);
			CNT5_QST_DND_IMG nt5QstDndImg = new CNT5_QST_DND_IMG(_database.CreateQueryBuilder());
			nt5QstDndImg.set_QST_ID(questionDnDNew.get_iItemID());
			nt5QstDndImg.set_ORD_IMG(i + 1);
			nt5QstDndImg.set_IMG_WIDTH(questionDragAndDropImage.get_iAnswerImageWidth());
			nt5QstDndImg.set_IMG_HEIGHT(questionDragAndDropImage.get_iAnswerImageHeight());
			// The blob ID is read from the blob object here. If it matches an old blob, the stored
			// blob is updated in place only when its content differs (Same is false) and keeps its
			// ID. Otherwise a new blob is inserted and the returned ID is used.
			int iBlobAnswerImageID = questionDragAndDropImage.get_blobAnswerImage().get_iBlobID();
			if( dicBlobOld.containsKey( ""+iBlobAnswerImageID ) )
			{
				CBlob blobAnswerImageyOld = (CBlob)dicBlobOld.get(""+iBlobAnswerImageID);
				if( !blobAnswerImageyOld.Same(questionDragAndDropImage.get_blobAnswerImage()))
					UpdateBlob(queryConnection, blobAnswerImageyOld, questionDragAndDropImage.get_blobAnswerImage());
			}
			else
				iBlobAnswerImageID = InsertBlob(queryConnection, questionDragAndDropImage.get_blobAnswerImage(), itemIDChangeSet);
			nt5QstDndImg.set_BLOB_ID_IMG(iBlobAnswerImageID);
			// Each image row is re-inserted with ORD_IMG equal to its list position plus one, so
			// the numbering again follows the new list order.
			_database.Insert(queryConnection , nt5QstDndImg);
		}

		// NT5_QST_DND_CRT_ANS
		InsertQuestionDragAndDropAreaImagePair(queryConnection, questionDnDNew, questionDnDNew.get_iItemID());
	}



	/** Reads the question data from the current row of the result set.
	 */
	protected void Read(ResultSet dr, CItem item) throws Exception
	{
		// The superclass reads the common question columns from the same row before the
		// drag-and-drop columns are read; dr must already be positioned on a row.
		if( !(item instanceof CQuestionDragAndDrop))
			throw new CNTException("Item_DiffrentType");
		CQuestionDragAndDrop question = (CQuestionDragAndDrop)item;
		super.Read(dr, item);

		// NT5_QST_DND
		_database.get_nt5Read().TblQuestionDragAndDropRead(dr, question);
	}



	/**
	 * Checks whether user answer data exists.
	 */
	public boolean UserAnswerDataIsExist(IQueryConnection queryConnection, int iUserAnswerID, int iQuestionID) throws SQLException
	{
		CQueryHelper qh = _database.get_nt5Select().GetQHUserAnswerDataDragAndDropSelect(iUserAnswerID, iQuestionID);
		ResultSet dr = null;
		try
		{	
			dr = qh.ExecuteReader(queryConnection);
			// True as soon as at least one drag-and-drop answer row exists for this exam answer
			// and question; no columns are read.
			return dr.next();
		}
		finally
		{
			qh.CloseDbObject(qh.get_dbCommand(), dr);
		}
	}
	

	
	/** Inserts the user answer data. Throws CNTException if the data is of another item type.
	 * @param queryConnection
	 * @param iUserAnswerID
	 * @param userAnswerData
	 * @param itemIDChangeSet
	 * @throws Exception
	 * @throws CNTException
	 */
	public void UserAnswerDataInsert(IQueryConnection queryConnection, int iUserAnswerID, CQuestion.CUserAnswerData userAnswerData, CItemIDChangeSet itemIDChangeSet) throws Exception
	{
		// The type is checked before the superclass insert, so answer data of another type writes
		// no rows at all.
		if( !(userAnswerData instanceof CQuestionDragAndDrop.CUserAnswerDataDragAndDrop))
			throw new CNTException("Item_DiffrentType");
		super.UserAnswerDataInsert(queryConnection, iUserAnswerID, userAnswerData, itemIDChangeSet);
		CQuestionDragAndDrop.CUserAnswerDataDragAndDrop userAnswerDataDnD = (CQuestionDragAndDrop.CUserAnswerDataDragAndDrop)userAnswerData;

		// USR_ANS_ITM_DND
		for (int i = 0; i < userAnswerDataDnD.get_listUserAnswerDragAndDrop().size(); ++i)
		{
			// Each placement the user made becomes one row, holding the image order number and the
			// rectangle where it was dropped, stored as a string.
			CQuestionDragAndDrop.CUserAnswerDataAreaImagePair pairAreaImg = (CQuestionDragAndDrop.CUserAnswerDataAreaImagePair)userAnswerDataDnD.get_listUserAnswerDragAndDrop().get(i);
			CNT5_USR_ANS_ITM_DND nt5UsrAnsItmDnD = new CNT5_USR_ANS_ITM_DND(_database.CreateQueryBuilder());
			nt5UsrAnsItmDnD.set_EXAM_ANS_ID(iUserAnswerID);
			// The question ID comes from the answer data's typed item ID, not from a parameter, so
			// it must be set on the answer data.
			nt5UsrAnsItmDnD.set_QST_ID(userAnswerDataDnD.get_typedItemID().get_iItemID());
			nt5UsrAnsItmDnD.set_ORD_IMG(pairAreaImg.get_iOrderImage());
			nt5UsrAnsItmDnD.set_DND_AREA(SRectangle.ToString(pairAreaImg.get_rectangleArea()));
			_database.Insert(queryConnection, nt5UsrAnsItmDnD);
		}
	}

	/** Updates the user answer data by deleting and inserting it again.
	 * @param queryConnection
	 * @param iUserAnswerID
	 * @param userAnswerData
	 * @param itemIDChangeSet
	 * @throws Exception
	 * @throws CNTException
	 */
	public void UserAnswerDataUpdate(IQueryConnection queryConnection, int iUserAnswerID, CQuestion.CUserAnswerData userAnswerData, CItemIDChangeSet itemIDChangeSet) throws Exception
	{
		// Rows are found by exam answer ID and the question ID taken from the answer data, then
		// all answer rows are written again from the current list.
		UserAnswerDataDelete(queryConnection, iUserAnswerID, userAnswerData.get_typedItemID().get_iItemID());
		UserAnswerDataInsert(queryConnection, iUserAnswerID, userAnswerData, itemIDChangeSet);
	}

	/** Deletes the user answer data.
	 * @param queryConnection
	 * @param iUserAnswerID
	 * @param iQuestionID
	 * @throws Exception
	 * @throws CNTException
	 */
	public void UserAnswerDataDelete(IQueryConnection queryConnection, int iUserAnswerID, int iQuestionID) throws Exception
	{
		// The superclass removes the common answer rows first; then every drag-and-drop row
		// matching both the exam answer ID and the question ID is deleted.
		super.UserAnswerDataDelete(queryConnection, iUserAnswerID, iQuestionID);

		// USR_ANS_ITM_DND
		CNT5_USR_ANS_ITM_DND nt5UsrAnsItmDnD = new CNT5_USR_ANS_ITM_DND(_database.CreateQueryBuilder());
		nt5UsrAnsItmDnD.set_EXAM_ANS_ID(iUserAnswerID);
		nt5UsrAnsItmDnD.set_QST_ID(iQuestionID);
		_database.Delete(queryConnection, nt5UsrAnsItmDnD);
	}
}
