/*
 * Reads, inserts, updates and deletes essay questions and the essay part of a user's answers,
 * layering essay-specific rows on top of the shared question logic in COperationQuestion. Every
 * write first calls the superclass method and then writes the essay table, so the base question or
 * base answer row is always handled before the essay row. The question's model answer and grading
 * criteria, and a user's essay text, are kept as blobs: InsertBlob returns an ID that the essay
 * row stores, and UpdateBlob changes those blobs in place. Each read builds the object through the
 * site factory, then fills base columns and then essay columns from the same result row.
 */
package kr.lanleria.neotest5.dataoperation;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;

import kr.lanleria.common.database.CDataReaderUtil;
import kr.lanleria.common.database.CQueryHelper;
import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.common.CNTException;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CItem;
import kr.lanleria.neotest5.data.CItemIDChangeSet;
import kr.lanleria.neotest5.data.CQuestion;
import kr.lanleria.neotest5.data.CQuestionEssay;
import kr.lanleria.neotest5.database.table.CNT5_QST_ESAY;
import kr.lanleria.neotest5.database.table.CNT5_USR_ANS_ITM_ESAY;

public class COperationQuestionEssay extends COperationQuestion {
	public COperationQuestionEssay( CSiteObject siteObject ) {
		super( siteObject );
	}
	/**
	 * Loads one essay question by ID. A query with no row throws CNTException
	 * "DataBase_CannotReadData". The finally block closes the command and reader whether Read
	 * succeeds or throws.
	 */
	public CItem ItemSelect( IQueryConnection queryConnection, int iItemID ) throws Exception {
		CQueryHelper qhQuestion = _database.get_nt5Select( ).GetQHQuestionEssaySelect( iItemID );
		ResultSet dr = null;
		try {
			dr = qhQuestion.ExecuteReader( queryConnection );
			if ( dr.next( ) == false )
				throw new CNTException( "DataBase_CannotReadData" );
			
			CQuestionEssay qe = _siteObject.get_factory( ).CreateQuestionEssay( iItemID );
			Read( dr, qe );
			return qe;
		} finally {
			qhQuestion.CloseDbObject( qhQuestion.get_dbCommand( ), dr );
		}
	}

	/**
	 * Loads every requested essay question with a single query, appending one object per returned
	 * row to listItem. Each row's ITEM_ID picks the object to create, so an ID with no row adds
	 * nothing and the output follows the query's row order.
	 */
	public void ItemListSelect( IQueryConnection queryConnection, List listItemID, List listItem ) throws Exception {
		CQueryHelper qhQuestion = _database.get_nt5Select( ).GetQHQuestionEssaySelect( listItemID );
		ResultSet dr = null;
		try {
			dr = qhQuestion.ExecuteReader( queryConnection );

			while ( dr.next( ) ) {
				int iItemID = CDataReaderUtil.GetInt0( dr, "ITEM_ID" );
				CQuestionEssay qe = _siteObject.get_factory( ).CreateQuestionEssay( iItemID );
				Read( dr, qe );
				listItem.add( qe );
			}
		} finally {
			qhQuestion.CloseDbObject( qhQuestion.get_dbCommand( ), dr );
		}
	}

	/**
	 * Fills base question fields first through super.Read, then the essay-specific fields from the
	 * same current row, so callers must already have advanced the reader with next().
	 */
	protected void Read( ResultSet dr, CItem item ) throws Exception {
		CQuestionEssay question = ( CQuestionEssay ) item;
		if ( question == null )
			throw new CNTException( "Item_DiffrentType" );
	
		super.Read( dr, item );
		_database.get_nt5Read( ).TblQuestionEssayRead( dr, question );
	}

	/**
	 * Inserts the base question first because its return value is the new question ID, which
	 * becomes QST_ID of the essay row. The model answer and grading-criteria blobs are inserted
	 * next, and their returned IDs are stored in the BLOB_ID_CRT_ANS and BLOB_ID_MARK_STD columns.
	 */
	public int ItemInsert( IQueryConnection queryConnection, CItem item, CItemIDChangeSet itemIDChangeSet ) throws Exception {
		CQuestionEssay question = ( CQuestionEssay ) item;
		if ( question == null )
			throw new CNTException( "Item_DiffrentType" );
		
		int iItemIDNew = super.ItemInsert( queryConnection, item, itemIDChangeSet );
		CNT5_QST_ESAY nt5QstEsay = new CNT5_QST_ESAY( _database.CreateQueryBuilder( ) );
		nt5QstEsay.set_QST_ID( iItemIDNew );
		nt5QstEsay.set_BLOB_ID_CRT_ANS( InsertBlob( queryConnection, question.get_blobAnswerEssay( ), itemIDChangeSet ) );
		nt5QstEsay.set_BLOB_ID_MARK_STD( InsertBlob( queryConnection, question.get_blobGradingPoint( ), itemIDChangeSet ) );
		_database.Insert( queryConnection, nt5QstEsay );

		return iItemIDNew;
	}

	/**
	 * After the base update, only the two blobs are changed; the essay row itself is not
	 * rewritten, so its stored blob IDs stay the same.
	 */
	public void ItemUpdate( IQueryConnection queryConnection, CItem itemOld, CItem itemNew, CItemIDChangeSet itemIDChangeSet, int iUserID ) throws Exception {
		CQuestionEssay questionEssayOld = ( CQuestionEssay ) itemOld;
		CQuestionEssay questionEssayNew = ( CQuestionEssay ) itemNew;
		if ( ( questionEssayOld == null ) || ( questionEssayNew == null ) )
			throw new CNTException( "Item_DiffrentType" );

		super.ItemUpdate( queryConnection, itemOld, itemNew, itemIDChangeSet, iUserID );

		UpdateBlob( queryConnection, questionEssayOld.get_blobAnswerEssay( ), questionEssayNew.get_blobAnswerEssay( ) );
		UpdateBlob( queryConnection, questionEssayOld.get_blobGradingPoint( ), questionEssayNew.get_blobGradingPoint( ) );
	}

	/**
	 * Returns true when the query yields at least one row for this answer and question pair.
	 */
	public boolean UserAnswerDataIsExist( IQueryConnection queryConnection, int iUserAnswerID, int iQuestionID ) throws SQLException {
		CQueryHelper qh = _database.get_nt5Select( ).GetQHUserAnswerDataEssaySelect( iUserAnswerID, iQuestionID );
		ResultSet dr = null;
		try {
			dr = qh.ExecuteReader( queryConnection );
			return dr.next( );
		} finally {
			qh.CloseDbObject( qh.get_dbCommand( ), dr );
		}
	}

	/**
	 * Writes the base answer data first. An answer with a null blob or a zero-length blob returns
	 * after that step, so no essay row is created for it.
	 */
	public void UserAnswerDataInsert( IQueryConnection queryConnection, int iUserAnswerID, CQuestion.CUserAnswerData userAnswerData, CItemIDChangeSet itemIDChangeSet ) throws Exception {
		CQuestionEssay.CUserAnswerDataEssay userAnswerDataEssay = ( CQuestionEssay.CUserAnswerDataEssay ) userAnswerData;
		if ( userAnswerDataEssay == null )
			throw new CNTException( "Item_DiffrentType" );

		super.UserAnswerDataInsert( queryConnection, iUserAnswerID, userAnswerData, itemIDChangeSet );

		if ( userAnswerDataEssay.get_blobUserAnswerEssay( ) == null || userAnswerDataEssay.get_blobUserAnswerEssay( ).get_iBlobLength( ) == 0 )
			return;	

		CNT5_USR_ANS_ITM_ESAY nt5UsrAnsItmEsay = new CNT5_USR_ANS_ITM_ESAY( _database.CreateQueryBuilder( ) );
		nt5UsrAnsItmEsay.set_EXAM_ANS_ID( iUserAnswerID );
		nt5UsrAnsItmEsay.set_QST_ID( userAnswerDataEssay.get_typedItemID( ).get_iItemID( ) );
		nt5UsrAnsItmEsay.set_BLOB_ID_USR_ANS( InsertBlob( queryConnection, userAnswerDataEssay.get_blobUserAnswerEssay( ), itemIDChangeSet ) );
		_database.Insert( queryConnection, nt5UsrAnsItmEsay );
	}

	/**
	 * With a null essay blob the old data is deleted and re-inserted, which through
	 * UserAnswerDataInsert leaves base rows but no essay row; otherwise the superclass update
	 * handles it.
	 */
	public void UserAnswerDataUpdate( IQueryConnection queryConnection, int iUserAnswerID, CQuestion.CUserAnswerData userAnswerData, CItemIDChangeSet itemIDChangeSet ) throws Exception {
		CQuestionEssay.CUserAnswerDataEssay userAnswerDataEssay = ( CQuestionEssay.CUserAnswerDataEssay ) userAnswerData;

		if ( userAnswerDataEssay.get_blobUserAnswerEssay( ) == null ) {
			UserAnswerDataDelete( queryConnection, iUserAnswerID, userAnswerData.get_typedItemID( ).get_iItemID( ) );
			UserAnswerDataInsert( queryConnection, iUserAnswerID, userAnswerData, itemIDChangeSet );
		} else {
			super.UserAnswerDataUpdate( queryConnection, iUserAnswerID, userAnswerData, itemIDChangeSet );
		}
	}

	/**
	 * Removes base answer data, then the essay answer row for the same answer ID and question ID.
	 */
	public void UserAnswerDataDelete( IQueryConnection queryConnection, int iUserAnswerID, int iQuestionID ) throws Exception {
		super.UserAnswerDataDelete( queryConnection, iUserAnswerID, iQuestionID );

		CNT5_USR_ANS_ITM_ESAY nt5UsrAnsItmEsay = new CNT5_USR_ANS_ITM_ESAY( _database.CreateQueryBuilder( ) );
		nt5UsrAnsItmEsay.set_EXAM_ANS_ID( iUserAnswerID );
		nt5UsrAnsItmEsay.set_QST_ID( iQuestionID );
		_database.Delete( queryConnection, nt5UsrAnsItmEsay );

	}
}
