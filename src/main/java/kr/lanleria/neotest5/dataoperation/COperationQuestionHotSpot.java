/*
 * Reads, inserts, updates and deletes hotspot questions, whose answers are rectangles on a
 * background image, and users' hotspot answers, which are lists of points. Each question load runs
 * two queries: one for the question row, one for its answer-area rows, which are attached through
 * CreateAnswer and the question's answer list. Writes go through the superclass first to get or
 * keep the question ID, then write the hotspot row, the background-image blob and one choice row
 * per answer area, numbered by ORD from 1. Answer areas on update and user answers on update are
 * replaced by deleting all rows for the key and inserting the new list, so row order always
 * reflects the current list order.
 */
package kr.lanleria.neotest5.dataoperation;

import java.sql.ResultSet;
import java.sql.SQLException;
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
import kr.lanleria.neotest5.data.CQuestion;
import kr.lanleria.neotest5.data.CQuestionHotSpot;
import kr.lanleria.neotest5.data.SPoint;
import kr.lanleria.neotest5.data.SRectangle;
import kr.lanleria.neotest5.database.table.CNT5_QST_HOTSPOT;
import kr.lanleria.neotest5.database.table.CNT5_QST_HOTSPOT_CHO;
import kr.lanleria.neotest5.database.table.CNT5_USR_ANS_ITM_HOTSPOT;

public class COperationQuestionHotSpot extends COperationQuestion {
	public COperationQuestionHotSpot( CSiteObject siteObject ) {
		super( siteObject );
	}

	/**
	 * The object is created before either query so the answer-area loop can attach rows to it. A
	 * missing question row throws "DataBase_CannotReadData" before the answer query runs; answer
	 * areas are added in the order their rows are returned.
	 */
	public CItem ItemSelect( IQueryConnection queryConnection, int iItemID ) throws Exception {
		CQueryHelper qhQuestion = _database.get_nt5Select( ).GetQHQuestionHotSpotSelect( iItemID );
		
		CQuestionHotSpot questionHotSpot = _siteObject.get_factory( ).CreateQuestionHotSpot( iItemID );

		ResultSet dr = null;
		try {
			dr = qhQuestion.ExecuteReader( queryConnection );
			if ( dr.next( ) == false )
				throw new CNTException( "DataBase_CannotReadData" );

			Read( dr, questionHotSpot );
		} finally {
			qhQuestion.CloseDbObject( qhQuestion.get_dbCommand( ), dr );
		}

		// The same reader variable is reused, so it is reset to null; otherwise the finally block
		// below could receive the first, already closed reader if ExecuteReader throws.
		CQueryHelper qhQuestionAnswer = _database.get_nt5Select( ).GetQHQuestionAnswerHotSpotSelect( iItemID );
		dr = null;
		try {
			dr = qhQuestionAnswer.ExecuteReader( queryConnection );
			while ( dr.next( ) ) {
				CQuestionHotSpot.CQuestionAnswerHotSpot answer = questionHotSpot.CreateAnswer( );
				_database.get_nt5Read( ).TblQuestionAnswerHotSpotRead( dr, answer );
				questionHotSpot.get_listAnswer( ).add( answer );
			}
		} finally {
			qhQuestionAnswer.CloseDbObject( qhQuestionAnswer.get_dbCommand( ), dr );
		}

		return questionHotSpot;

	}

	/**
	 * Loads all requested questions in two passes, keyed by the item ID as a string in dicItem. A
	 * duplicate ITEM_ID row is logged as a warning and skipped, keeping the first object. Items
	 * are appended to listItem in the Hashtable's iteration order, which need not match the order
	 * of the query rows or of listItemID.
	 */
	public void ItemListSelect( IQueryConnection queryConnection, List listItemID, List listItem ) throws Exception {
		Hashtable dicItem = new Hashtable( );
		CQueryHelper qhQuestion = _database.get_nt5Select( ).GetQHQuestionHotSpotSelect( listItemID );
		ResultSet dr = null;
		try {
			dr = qhQuestion.ExecuteReader( queryConnection );

			while ( dr.next( ) ) {
				int iItemID = CDataReaderUtil.GetInt0( dr, "ITEM_ID" );
				CQuestionHotSpot questionHotSpot = _siteObject.get_factory( ).CreateQuestionHotSpot( iItemID );
				Read( dr, questionHotSpot );
				if ( dicItem.containsKey( "" + iItemID ) ) {
					_siteObject.get_logger( ).LogTimed( "WARNING", "COperationQuestionHotSpot.ItemListSelect(): dicItem already has a key, " + iItemID );
					continue;
				}

				dicItem.put( "" + iItemID, questionHotSpot );
			}
		} finally {
			qhQuestion.CloseDbObject( qhQuestion.get_dbCommand( ), dr );
		}

		dr = null;
		CQueryHelper qhQuestionAnswer = _database.get_nt5Select( ).GetQHQuestionAnswerHotSpotSelect( listItemID );
		try {
			dr = qhQuestionAnswer.ExecuteReader( queryConnection );
			while ( dr.next( ) ) {
				// Each answer-area row is matched to its question by QST_ID, turned into the same
				// string form used as the key in the first pass, for example 42 becomes "42".
				CQuestionHotSpot questionHotSpot = ( CQuestionHotSpot ) dicItem.get( "" + CDataReaderUtil.GetInt0( dr, "QST_ID" ) );
				CQuestionHotSpot.CQuestionAnswerHotSpot answer = questionHotSpot.CreateAnswer( );
				questionHotSpot.get_listAnswer( ).add( answer );
				_database.get_nt5Read( ).TblQuestionAnswerHotSpotRead( dr, answer );
			}

		} finally {
			qhQuestionAnswer.CloseDbObject( qhQuestionAnswer.get_dbCommand( ), dr );
		}

		listItem.addAll( dicItem.values( ) );

	}

	/**
	 * The instanceof check makes a wrong item class fail with CNTException instead of a cast
	 * error. The background blob is inserted before the hotspot row so its ID can be stored there;
	 * yes/no flags go through CConvert.ConvertYN.
	 */
	public int ItemInsert( IQueryConnection queryConnection, CItem item, CItemIDChangeSet itemIDChangeSet ) throws Exception {
		if ( ( item instanceof CQuestionHotSpot ) == false )
			throw new CNTException( "Item_DiffrentType" );
		
		CQuestionHotSpot question = ( CQuestionHotSpot ) item;

		int iItemIDNew = super.ItemInsert( queryConnection, item, itemIDChangeSet );
		CNT5_QST_HOTSPOT nt5QstHotSpot = new CNT5_QST_HOTSPOT( _database.CreateQueryBuilder( ) );
		nt5QstHotSpot.set_QST_ID( iItemIDNew );
		nt5QstHotSpot.set_SCHO_YN( CConvert.ConvertYN( question.is_bMultipleCorrect( ) ) );
		nt5QstHotSpot.set_AREA_SHOW_YN( CConvert.ConvertYN( question.is_bShowAreas( ) ) );
		nt5QstHotSpot.set_BLOB_ID_BG_IMG( InsertBlob( queryConnection, question.get_blobBackgroundImage( ), itemIDChangeSet ) );
		nt5QstHotSpot.set_BG_IMG_WIDTH( question.get_iBackgroundImageWidth( ) );
		nt5QstHotSpot.set_BG_IMG_HEIGHT( question.get_iBackgroundImageHeight( ) );
		_database.Insert( queryConnection, nt5QstHotSpot );
		
		// ORD counts from 1 in list order; three answer areas produce ORD 1, 2 and 3, each with
		// its rectangle saved as text by SRectangle.ToString.
		int iOrd = 0;
		for ( int i = 0; i < question.get_listAnswer( ).size( ); i++ ) {
			iOrd++;
			CQuestionHotSpot.CQuestionAnswerHotSpot answer = ( CQuestionHotSpot.CQuestionAnswerHotSpot ) question.get_listAnswer( ).get( i );
			CNT5_QST_HOTSPOT_CHO nt5QstHotSpotCho = new CNT5_QST_HOTSPOT_CHO( _database.CreateQueryBuilder( ) );
			nt5QstHotSpotCho.set_QST_ID( iItemIDNew );
			nt5QstHotSpotCho.set_ORD( iOrd );
			nt5QstHotSpotCho.set_CRT_ANS_YN( CConvert.ConvertYN( answer.is_bCorrect( ) ) );
			nt5QstHotSpotCho.set_HOTSPOT_AREA( SRectangle.ToString( answer.get_rectangle( ) ) );
			_database.Insert( queryConnection, nt5QstHotSpotCho );
		}

		return iItemIDNew;
	}

	public void ItemUpdate( IQueryConnection queryConnection, CItem itemOld, CItem itemNew, CItemIDChangeSet itemIDChangeSet, int iUserID ) throws Exception {
		if ( ( ( itemOld instanceof CQuestionHotSpot ) == false ) || ( ( itemNew instanceof CQuestionHotSpot ) == false ) )
			throw new CNTException( "Item_DiffrentType" );

		CQuestionHotSpot questionHotSpotOld = ( CQuestionHotSpot ) itemOld;
		CQuestionHotSpot questionHotSpotNew = ( CQuestionHotSpot ) itemNew;

		// The base update runs first, then only the hotspot columns whose value differs between
		// old and new are set on the table object passed to Update, with QST_ID identifying the
		// row.
		super.ItemUpdate( queryConnection, itemOld, itemNew, itemIDChangeSet, iUserID );

		CNT5_QST_HOTSPOT nt5QstHotSpot = new CNT5_QST_HOTSPOT( _database.CreateQueryBuilder( ) );
		nt5QstHotSpot.set_QST_ID( questionHotSpotNew.get_iItemID( ) );
		if ( questionHotSpotOld.is_bMultipleCorrect( ) != questionHotSpotNew.is_bMultipleCorrect( ) ) {
			nt5QstHotSpot.set_SCHO_YN( CConvert.ConvertYN( questionHotSpotNew.is_bMultipleCorrect( ) ) );
		}

		if ( questionHotSpotOld.is_bShowAreas( ) != questionHotSpotNew.is_bShowAreas( ) ) {
			nt5QstHotSpot.set_AREA_SHOW_YN( CConvert.ConvertYN( questionHotSpotNew.is_bShowAreas( ) ) );
		}

		if ( questionHotSpotOld.get_iBackgroundImageWidth( ) != questionHotSpotNew.get_iBackgroundImageWidth( ) ) {
			nt5QstHotSpot.set_BG_IMG_WIDTH( questionHotSpotNew.get_iBackgroundImageWidth( ) );
		}

		if ( questionHotSpotOld.get_iBackgroundImageHeight( ) != questionHotSpotNew.get_iBackgroundImageHeight( ) ) {
			nt5QstHotSpot.set_BG_IMG_HEIGHT( questionHotSpotNew.get_iBackgroundImageHeight( ) );
		}

		_database.Update( queryConnection, nt5QstHotSpot );

		UpdateBlob( queryConnection, questionHotSpotOld.get_blobBackgroundImage( ), questionHotSpotNew.get_blobBackgroundImage( ) );

		// All existing answer-area rows for the question are deleted and the new list is
		// re-inserted with ORD starting at 1, so removed, added or reordered areas need no
		// separate matching.
		CNT5_QST_HOTSPOT_CHO nt5QstHotSpotChoDel = new CNT5_QST_HOTSPOT_CHO( _database.CreateQueryBuilder( ) );
		nt5QstHotSpotChoDel.set_QST_ID( questionHotSpotNew.get_iItemID( ) );
		_database.Delete( queryConnection, nt5QstHotSpotChoDel );

		int iOrd = 0;
		for ( int i = 0; i < questionHotSpotNew.get_listAnswer( ).size( ); i++ ) {
			iOrd++;
			CQuestionHotSpot.CQuestionAnswerHotSpot answer = ( CQuestionHotSpot.CQuestionAnswerHotSpot ) questionHotSpotNew.get_listAnswer( ).get( i );
			CNT5_QST_HOTSPOT_CHO nt5QstHotSpotCho = new CNT5_QST_HOTSPOT_CHO( _database.CreateQueryBuilder( ) );
			nt5QstHotSpotCho.set_QST_ID( questionHotSpotNew.get_iItemID( ) );
			nt5QstHotSpotCho.set_ORD( iOrd );
			nt5QstHotSpotCho.set_CRT_ANS_YN( CConvert.ConvertYN( answer.is_bCorrect( ) ) );
			nt5QstHotSpotCho.set_HOTSPOT_AREA( SRectangle.ToString( answer.get_rectangle( ) ) );
			_database.Insert( queryConnection, nt5QstHotSpotCho );
		}
	}

	/**
	 * Checks the type before casting, then fills base fields and hotspot fields from the current
	 * row of the reader.
	 */
	protected void Read( ResultSet dr, CItem item ) throws Exception {
		if ( ( item instanceof CQuestionHotSpot ) == false )
			throw new CNTException( "Item_DiffrentType" );

		CQuestionHotSpot question = ( CQuestionHotSpot ) item;		
		super.Read( dr, item );
		_database.get_nt5Read( ).TblQuestionHotSpotRead( dr, question );
	}

	/**
	 * Returns true when at least one hotspot answer row exists for this answer and question pair.
	 */
	public boolean UserAnswerDataIsExist( IQueryConnection queryConnection, int iUserAnswerID, int iQuestionID ) throws SQLException {
		CQueryHelper qh = _database.get_nt5Select( ).GetQHUserAnswerDataHotSpotSelect( iUserAnswerID, iQuestionID );
		ResultSet dr = null;
		try {
			dr = qh.ExecuteReader( queryConnection );
			return dr.next( );
		} finally {
			qh.CloseDbObject( qh.get_dbCommand( ), dr );
		}
	}

	/**
	 * An empty point list returns before the superclass insert, so no base answer row is written
	 * either. Otherwise each point becomes one row with ORD 1, 2, 3 and so on in list order, and
	 * the point saved as text by SPoint.ToString.
	 */
	public void UserAnswerDataInsert( IQueryConnection queryConnection, int iUserAnswerID, CQuestion.CUserAnswerData userAnswerData, CItemIDChangeSet itemIDChangeSet ) throws Exception {
		if ( ( userAnswerData instanceof CQuestionHotSpot.CUserAnswerDataHotSpot ) == false )
			throw new CNTException( "Item_DiffrentType" );

		CQuestionHotSpot.CUserAnswerDataHotSpot userAnswerDataHotSpot = ( CQuestionHotSpot.CUserAnswerDataHotSpot ) userAnswerData;

		if ( userAnswerDataHotSpot == null )
			throw new CNTException( "Item_DiffrentType" );
		
		int iOrd = 0;

		if ( userAnswerDataHotSpot.get_listUserAnswerHotSpot( ).size( ) == 0 )
			return;

		super.UserAnswerDataInsert( queryConnection, iUserAnswerID, userAnswerData, itemIDChangeSet );

		iOrd = 0;
		for ( int i = 0; i < userAnswerDataHotSpot.get_listUserAnswerHotSpot( ).size( ); i++ ) {
			SPoint point = ( SPoint ) userAnswerDataHotSpot.get_listUserAnswerHotSpot( ).get( i );
			CNT5_USR_ANS_ITM_HOTSPOT nt5UsrAnsItmHotSpot = new CNT5_USR_ANS_ITM_HOTSPOT( _database.CreateQueryBuilder( ) );
			nt5UsrAnsItmHotSpot.set_EXAM_ANS_ID( iUserAnswerID );
			nt5UsrAnsItmHotSpot.set_QST_ID( userAnswerDataHotSpot.get_typedItemID( ).get_iItemID( ) );
			iOrd++;
			nt5UsrAnsItmHotSpot.set_ORD( iOrd );
			nt5UsrAnsItmHotSpot.set_USR_ANS( SPoint.ToString( point ) );
			_database.Insert( queryConnection, nt5UsrAnsItmHotSpot );
		}
	}

	/**
	 * Replaces the answer by deleting every row for this answer and question, then inserting the
	 * new data; an empty point list therefore leaves nothing stored.
	 */
	public void UserAnswerDataUpdate( IQueryConnection queryConnection, int iUserAnswerID, CQuestion.CUserAnswerData userAnswerData, CItemIDChangeSet itemIDChangeSet ) throws Exception {
		UserAnswerDataDelete( queryConnection, iUserAnswerID, userAnswerData.get_typedItemID( ).get_iItemID( ) );
		UserAnswerDataInsert( queryConnection, iUserAnswerID, userAnswerData, itemIDChangeSet );
	}

	/**
	 * Removes base answer data first, then every hotspot point row that has this answer ID and
	 * question ID.
	 */
	public void UserAnswerDataDelete( IQueryConnection queryConnection, int iUserAnswerID, int iQuestionID ) throws Exception {
		super.UserAnswerDataDelete( queryConnection, iUserAnswerID, iQuestionID );

		CNT5_USR_ANS_ITM_HOTSPOT nt5UsrAnsItmHotSpot = new CNT5_USR_ANS_ITM_HOTSPOT( _database.CreateQueryBuilder( ) );
		nt5UsrAnsItmHotSpot.set_EXAM_ANS_ID( iUserAnswerID );
		nt5UsrAnsItmHotSpot.set_QST_ID( iQuestionID );
		_database.Delete( queryConnection, nt5UsrAnsItmHotSpot );
	}
}
