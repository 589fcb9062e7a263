/*
 * Builds Oracle SQL statements that read exams, exam sets, items, classification codes and exam
 * results. Each statement comes back in a new CQueryHelper: its query text holds ? marks, and its
 * parameter list holds the values as strings. Every method overrides a CNT5Select hook and only
 * assembles text and values; no query runs here. One rule runs through all of them: values must be
 * added in exactly the order their ? marks appear in the finished text. That is why several
 * methods add the same ID two or three times. The text relies on Oracle syntax such as sysdate,
 * nvl, to_char, to_nchar, ROWNUM and the USE_HASH hint.
 */
package kr.lanleria.neotest5.database;

import java.util.List;

import kr.lanleria.common.database.CQueryHelper;
import kr.lanleria.neotest5.webdata.CExamUserResultWeb;

/**
 * The class declares no fields, so it carries no state of its own between calls. Each method
 * starts from a fresh CQueryHelper, and one call's text or parameters never leak into the next.
 */
public class CNT5SelectOracle extends CNT5Select {

	/**
	 * Lists two kinds of item for one exam. The first is the exam's lower item, the NT5_ITEM row
	 * named by NT5_EXAM.LGRD_ITEM_ID, tagged ORD 2. The second is every item that NT5_PAP_ITEM
	 * lists under that lower item as PAP_ID, tagged ORD 1. Sorting on ORD puts those listed items
	 * first and the lower item last. The query does not fix the order among rows that share an
	 * ORD. An exam ID that matches no row yields an empty result.
	 */
	@Override
	public CQueryHelper GetQHExamRelatedTypedItemID(int iItemID) {
		CQueryHelper qh = new CQueryHelper();
		qh.set_sQueryText(
				" SELECT ITEM_ID, ITEM_TP "
				+ " FROM (SELECT 2 AS ORD, I.ITEM_ID, I.ITEM_TP "
				+ "         FROM NT5_EXAM E "
				+ "        INNER JOIN NT5_ITEM I ON E.LGRD_ITEM_ID = I.ITEM_ID "
				+ "        WHERE (E.EXAM_ID = ?) "
				+ "        UNION ALL "
				+ "       SELECT 1 AS ORD, I.ITEM_ID, I.ITEM_TP "
				+ "         FROM NT5_EXAM E "
				+ "         INNER JOIN NT5_PAP_ITEM PI ON E.LGRD_ITEM_ID = PI.PAP_ID "
				+ "        INNER JOIN NT5_ITEM I ON PI.LGRD_ITEM_ID = I.ITEM_ID "
				+ "        WHERE (E.EXAM_ID = ?)) ITEM_ID_SET "
				+ "ORDER BY ORD");
		
		// The same exam ID is bound twice because each UNION ALL branch has its own ? mark;
		// leaving one out would leave the second mark unbound. Appending the int to a StringBuffer
		// gives its decimal text, so 57 is bound as "57", because the parameter list carries
		// strings.
		qh.get_dicParameters().add(new StringBuffer().append(iItemID).toString());
		qh.get_dicParameters().add(new StringBuffer().append(iItemID).toString());

		return qh;
	}

	/**
	 * Runs the same two-branch lookup for many exams at once. EXAM_ID is added to the output so
	 * rows of different exams can be told apart. Nothing is added to the parameter list directly
	 * here. Instead, qh is handed to CreateParamStringWithQHBinding for each IN list while the
	 * text is being assembled.
	 */
	@Override
	public CQueryHelper GetQHExamRelatedTypedItemID( List listItemID ) {
		CQueryHelper qh = new CQueryHelper();
		// The two CreateParamStringWithQHBinding calls get the offsets 0 and listItemID.size(), in
		// the order their IN lists appear in the text. With three IDs the first list is built at
		// offset 0 and the second at offset 3. If the offsets are reordered, the two lists no
		// longer follow their textual order.
		qh.set_sQueryText(new StringBuffer()
						.append("SELECT EXAM_ID, ITEM_ID, ITEM_TP ")
						.append(" FROM (SELECT 2 AS ORD, E.EXAM_ID, I.ITEM_ID, I.ITEM_TP ")
						.append("         FROM NT5_EXAM E ")
						.append("        INNER JOIN NT5_ITEM I ON E.LGRD_ITEM_ID = I.ITEM_ID ")
						.append("        WHERE (E.EXAM_ID IN (")
						.append( CreateParamStringWithQHBinding( qh, listItemID, 0 ) )
						.append( ") ) ")
						.append("        UNION ALL ")
						.append("       SELECT 1 AS ORD, E.EXAM_ID, I.ITEM_ID, I.ITEM_TP ")
						.append("         FROM NT5_EXAM E ")
						.append("         INNER JOIN NT5_PAP_ITEM  PI ON E.LGRD_ITEM_ID = PI.PAP_ID ")
						.append("        INNER JOIN NT5_ITEM  I ON PI.LGRD_ITEM_ID = I.ITEM_ID ")
						.append("        WHERE (E.EXAM_ID IN ( ")
						.append( CreateParamStringWithQHBinding( qh, listItemID, listItemID.size() ) )						
						.append(")))  ITEM_ID_SET ")
						.append(" ORDER BY ORD").toString());

		return qh;
	}

	
	/**
	 * Collects items for one exam set at three depths. ORD 3 holds the NT5_ITEM rows whose ID
	 * equals each exam ID listed in NT5_EXAM_SET_ITEM. ORD 2 holds each of those exams' lower
	 * items. ORD 1 holds the items that NT5_PAP_ITEM lists under those lower items. The ascending
	 * ORDER BY ORD therefore returns the deepest level first and the exam rows themselves last.
	 */
	@Override
	public CQueryHelper GetQHExamSetRelatedTypedItemID( int iItemID ) {
		CQueryHelper qh = new CQueryHelper();
		qh.set_sQueryText(
				" SELECT ITEM_ID, ITEM_TP "
				+ " FROM (SELECT 3 AS ORD, I.ITEM_ID, I.ITEM_TP "
				+ "         FROM NT5_EXAM_SET_ITEM ESI"
				+ "        INNER JOIN NT5_ITEM I ON ESI.EXAM_ID = I.ITEM_ID "
				+ "        WHERE ESI.EXAM_SET_ID = ? "
				+ "        UNION ALL "
				+ "       SELECT 2 AS ORD, I.ITEM_ID, I.ITEM_TP "
				+ "         FROM NT5_EXAM_SET_ITEM ESI "
				+ "        INNER JOIN NT5_EXAM E ON ESI.EXAM_ID = E.EXAM_ID "
				+ "        INNER JOIN NT5_ITEM I ON E.LGRD_ITEM_ID = I.ITEM_ID "
				+ "        WHERE ESI.EXAM_SET_ID = ? "
				+ "        UNION ALL "
				+ "           SELECT 1 AS ORD, I.ITEM_ID, I.ITEM_TP "
				+ "         FROM NT5_EXAM_SET_ITEM ESI "
				+ "        INNER JOIN NT5_EXAM E ON ESI.EXAM_ID = E.EXAM_ID "
				+ "        INNER JOIN NT5_PAP_ITEM PI ON E.LGRD_ITEM_ID = PI.PAP_ID "
				+ "        INNER JOIN NT5_ITEM I ON PI.LGRD_ITEM_ID = I.ITEM_ID "
				+ "        WHERE ESI.EXAM_SET_ID = ? "
				+ "        ) ITEM_ID_SET "
				+ "ORDER BY ORD");
		
		// One binding per UNION ALL branch, three in all. Each branch filters on ESI.EXAM_SET_ID =
		// ?, so the same set ID fills every mark.
		qh.get_dicParameters().add(new StringBuffer().append(iItemID).toString());
		qh.get_dicParameters().add(new StringBuffer().append(iItemID).toString());
		qh.get_dicParameters().add(new StringBuffer().append(iItemID).toString());

		return qh;
	}

	/**
	 * Runs the three-level exam set lookup for a list of set IDs. EXAM_SET_ID is returned on each
	 * row so the caller can split the result by set. As in the exam list version, qh goes into
	 * CreateParamStringWithQHBinding for each IN list rather than receiving add calls here.
	 */
	@Override
	public CQueryHelper GetQHExamSetRelatedTypedItemID(List listItemID) {
		CQueryHelper qh = new CQueryHelper();
		// The three IN lists are built with offsets 0, listItemID.size() and listItemID.size()*2.
		// With two set IDs these are 0, 2 and 4, one step of the list size per branch, in textual
		// order.
		qh.set_sQueryText(new StringBuffer()
						.append("SELECT EXAM_SET_ID, ITEM_ID, ITEM_TP ")
						.append(" FROM (SELECT 3 AS ORD, ESI.EXAM_SET_ID, I.ITEM_ID, I.ITEM_TP ")
						.append("         FROM NT5_EXAM_SET_ITEM ESI")
						.append("        INNER JOIN NT5_ITEM I ON ESI.EXAM_ID = I.ITEM_ID ")
						.append("        WHERE ESI.EXAM_SET_ID IN (")
						.append( CreateParamStringWithQHBinding( qh, listItemID, 0 ) )
						.append(") ")
						.append("        UNION ALL ")
						.append("        SELECT 2 AS ORD, ESI.EXAM_SET_ID, I.ITEM_ID, I.ITEM_TP ")
						.append("          FROM NT5_EXAM_SET_ITEM ESI")
						.append("         INNER JOIN NT5_EXAM E ON ESI.EXAM_ID = E.EXAM_ID ")
						.append("         INNER JOIN NT5_ITEM I ON E.LGRD_ITEM_ID = I.ITEM_ID ")
						.append("         WHERE ESI.EXAM_SET_ID IN (")
						.append( CreateParamStringWithQHBinding( qh, listItemID, listItemID.size() ) )
						.append(")")						
						.append("        UNION ALL       ")
						.append("        SELECT 1 AS ORD, ESI.EXAM_SET_ID, I.ITEM_ID, I.ITEM_TP ")
						.append("          FROM NT5_EXAM_SET_ITEM ESI ")
						.append("         INNER JOIN NT5_EXAM E ON ESI.EXAM_ID = E.EXAM_ID ")
						.append("         INNER JOIN NT5_PAP_ITEM PI ON E.LGRD_ITEM_ID = PI.PAP_ID ")
						.append("         INNER JOIN NT5_ITEM I ON PI.LGRD_ITEM_ID = I.ITEM_ID ")
						.append("         WHERE ESI.EXAM_SET_ID IN (")
						.append( CreateParamStringWithQHBinding( qh, listItemID, listItemID.size()*2 ) ) 
						.append(")")
						.append("        ) ITEM_ID_SET")
						.append(" ORDER BY ORD").toString());
		

		return qh;
		
	}
	
	/**
	 * For one classification scheme version, counts the non-deleted items under each scheme in
	 * that version, split into question items and other items. The version must be marked USE_YN =
	 * 'Y'. Rows come back sorted by scheme name.
	 */
	@Override
	public CQueryHelper GetQHCategorySelectAllWeb(int iCategoryVersionID) {
		
		CQueryHelper qh = new CQueryHelper();
		StringBuffer sb = new StringBuffer();
		
		// The USE_HASH hint asks Oracle to hash-join the two inline views tb1 and tb2.
		// COUNT(tb2.ITEM_TP_S) counts only non-null values, so a scheme with no matching item
		// still appears, with a count of 0.
		sb.append( "\n SELECT /*+ USE_HASH(TB1 TB2) */  tb1.CLS_SCM_ID, tb1.CLS_SCM_NM, tb1.CLS_SCM_DSC, tb2.ITEM_TP_S, COUNT(tb2.ITEM_TP_S) AS item_type_count, tb1.CLS_SCM_VER_ID        " ) ;
		sb.append( "\n   FROM                                                                                                                                    " ) ;
		sb.append( "\n      (SELECT NT5_CLS_SCM.CLS_SCM_VER_ID, NT5_CLS_SCM.CLS_SCM_ID, NT5_CLS_SCM.CLS_SCM_NM, NT5_CLS_SCM.CLS_SCM_DSC,                         " ) ;
		sb.append( "\n                NT5_CLS_GRD.CLS_GRD, NT5_CLS_CD.CLS_CD_ID                                                                                  " ) ;
		sb.append( "\n             FROM NT5_CLS_CD                                                                                                               " ) ;
		// The two RIGHT OUTER JOINs keep a scheme even when it has no grade and no code. Such a
		// scheme reaches the outer query with a null CLS_CD_ID and so matches no item.
		sb.append( "\n            RIGHT OUTER JOIN NT5_CLS_GRD ON (NT5_CLS_CD.CLS_SCM_ID = NT5_CLS_GRD.CLS_SCM_ID AND NT5_CLS_CD.CLS_GRD = NT5_CLS_GRD.CLS_GRD)  " ) ;
		sb.append( "\n            RIGHT OUTER JOIN NT5_CLS_SCM ON NT5_CLS_GRD.CLS_SCM_ID = NT5_CLS_SCM.CLS_SCM_ID                                                " ) ;
		sb.append( "\n            INNER JOIN NT5_CLS_SCM_VER ON NT5_CLS_SCM.CLS_SCM_VER_ID = NT5_CLS_SCM_VER.CLS_SCM_VER_ID                                      " ) ;
		sb.append( "\n            WHERE (NT5_CLS_SCM_VER.USE_YN = 'Y')                                                                                           " ) ;
		sb.append( "\n              AND (NT5_CLS_SCM.CLS_SCM_VER_ID = ?)                                                                                        " ) ;
		sb.append( "\n           ) tb1                                                                                                                        " ) ;
		sb.append( "\n   LEFT OUTER JOIN                                                                                                                         " ) ;
		// Item types QM, QS and QE are folded into 'Q' and every other listed type into 'ETC'.
		// Grouping by ITEM_TP_S therefore yields up to three rows per scheme: 'Q', 'ETC', and a
		// null row for codes that have no item.
		sb.append( "\n     (SELECT NT5_ITEM.TITL, CASE WHEN item_tp IN ('QM', 'QS', 'QE') THEN 'Q' ELSE 'ETC' END AS ITEM_TP_S,                                " ) ;
		sb.append( "\n                                   NT5_ITEM_CLS_CD.CLS_CD_ID                                                                               " ) ;
		sb.append( "\n            FROM  NT5_ITEM                                                                                                                 " ) ;
		sb.append( "\n           INNER JOIN  NT5_ITEM_CLS_CD ON NT5_ITEM.ITEM_ID = NT5_ITEM_CLS_CD.ITEM_ID                                                       " ) ;
		sb.append( "\n                   WHERE (NT5_ITEM.DEL_YN = 'N') AND (NT5_ITEM.ITEM_TP IN ('QM', 'QS', 'QE', 'S', 'P', 'SB'))                              " ) ;
		sb.append( "\n           ) tb2 ON (tb1.CLS_CD_ID = tb2.CLS_CD_ID )                                                                                    " ) ;
		sb.append( "\n  GROUP BY tb1.CLS_SCM_ID, tb1.CLS_SCM_NM, tb1.CLS_SCM_DSC, tb2.ITEM_TP_S, tb1.CLS_SCM_VER_ID                                              " ) ;
		sb.append( "\n  ORDER BY tb1.CLS_SCM_NM                                                                                                                  " ) ;
		
		qh.set_sQueryText( sb.toString() ) ;
		// The single ? mark is the scheme version ID in tb1's WHERE clause.
		qh.get_dicParameters().add(new StringBuffer().append(iCategoryVersionID).toString()) ;
		
		return qh;
			
	}
	
	
	/**
	 * Lists the exams placed in one folder, excluding deleted items. Each row carries the start
	 * and end times and a state derived from the database clock. It also carries a count of score
	 * records, narrowed to one examinee when sUserID is given. An optional ORDER BY is taken from
	 * sOrder.
	 */
	@Override
	public CQueryHelper GetQHExamSelectListWeb( int iFolderID, String sOrder, String sUserID ){
	
		CQueryHelper qh = new CQueryHelper();
		StringBuffer  sb = new StringBuffer();
		
		sb.append( "\n      SELECT EXAM.EXAM_ID AS ITEM_ID , ITEM.ITEM_TP,  ITEM.TITL, EXAM.ST_DTS, EXAM.END_DTS,                                                        " );
		// EXAM_STATE compares sysdate with the exam window, and both ends count as 'ING'. With
		// ST_DTS 09:00 and END_DTS 10:00, a check at exactly 10:00 gives 'ING' and one at 10:01
		// gives 'END'. If either date is null, no WHEN matches and the state is null.
		sb.append( "\n                     CASE WHEN  sysdate  >= EXAM.ST_DTS                                  " );
		sb.append( "\n                           AND  sysdate  <= EXAM.END_DTS  THEN 'ING'                     " );
		sb.append( "\n                          WHEN  sysdate < EXAM.ST_DTS THEN 'BEFORE'                      " );
		sb.append( "\n                          WHEN  sysdate  > EXAM.END_DTS  THEN 'END'  END AS EXAM_STATE,  " );
		// This scalar subquery counts NT5_EXAM_SCOR rows joined to answers of the current exam. It
		// sits in the SELECT list, so its optional ? mark comes before the folder and DEL_YN marks
		// in the text.
		sb.append( "\n                 (SELECT COUNT(SCOR.EXAM_ANS_ID) FROM NT5_EXAM_SCOR SCOR INNER JOIN  NT5_EXAM_ANS ANS  ON SCOR.EXAM_ANS_ID = ANS.EXAM_ANS_ID  WHERE ANS.EXAM_ID = EXAM.EXAM_ID  " );
		// The examinee filter and its parameter are added together, and only when sUserID is
		// non-null and non-empty. Because this ? is the first mark in the text, its value must
		// enter the list before the folder ID added further down. Adding the folder ID earlier
		// would swap the two bindings.
		if( ( sUserID != null ) && ( sUserID.length() > 0 ) ){
		    sb.append( "\n                           AND ANS.EXAMNE = ?                  " );
            qh.get_dicParameters().add( sUserID );   
		}
        sb.append( "\n                  ) AS TOT_USR_CNT                                                 " );
		sb.append( "\n            FROM NT5_FLD_ITEM FLD INNER JOIN  NT5_ITEM ITEM                                                                                                " );
		sb.append( "\n              ON FLD.ITEM_ID  = ITEM.ITEM_ID                                                                                                               " );
		sb.append( "\n           INNER JOIN                                                                                                                                      " );
		sb.append( "\n                                   (                                                                                                                       " );
		sb.append( "\n                                           SELECT  EXAM.EXAM_ID, EXAM.ST_DTS, EXAM.END_DTS                                                                 " );
		sb.append( "\n                                           FROM    NT5_EXAM EXAM                                                                                           " );
		sb.append( "\n                                   ) EXAM                                                                                                                  " );
		sb.append( "\n              ON ITEM.ITEM_ID  = EXAM.EXAM_ID                                                                                                              " );
		// The folder ID and the deletion flag are bound rather than written into the text. The
		// flag is always "N", so only items not marked deleted are returned.
		sb.append( "\n           WHERE FLD.FLD_ID = ?                                                                                                                            " );
		sb.append( "\n           AND ITEM.DEL_YN  = ?                                                                                                                            " );	
		
		//정렬 구문은 쿼리에 직접 들어가므로 컬럼 목록 형태만 허용
		if( ( sOrder != null ) && ( sOrder.equals( "" ) == false ) && sOrder.matches( "[\\w\\s.,]+" ) ){
			// sOrder is placed into the text as written once it passes the pattern of word
			// characters, whitespace, dots and commas. "ITEM.TITL, EXAM.ST_DTS" passes. A value
			// containing a quote, parenthesis or semicolon fails, and the result then keeps the
			// database's default order.
			sb.append( new StringBuffer( ).append( "\n         ORDER   BY  " ).append( sOrder ).append( "  " ).toString() );
		}	
		
		// These two additions follow the optional examinee value, matching the textual order
		// FLD_ID then DEL_YN.
		qh.get_dicParameters().add( new StringBuffer().append(iFolderID).toString() );
		qh.get_dicParameters().add( "N" );
	
		qh.set_sQueryText( sb.toString() );
		
		return qh;
	}


	/**
	 * Lists every exam the given examinee has answered, with totals per exam. The totals are
	 * question count and total points from the exam's paper, the examinee's correct count, summed
	 * and averaged question scores, the average exam score, and the number of all examinees in
	 * status E or S. Only result.get_sExamine() is read from the argument.
	 */
	@Override
	public CQueryHelper GetQHExamResultSelectListWeb(CExamUserResultWeb result) {
		
		CQueryHelper qh = new CQueryHelper();
		StringBuffer sb = new StringBuffer();
		
		//사용자가 응시한 시험리스트
		sb.append( "\n SELECT  ITEM.TITL, ITEM.ITEM_TP, EXAM.EXAM_ID,                    " ) ;
		sb.append( "\n              EXAM.ST_DTS, EXAM.END_DTS,                           " ) ;
		// The nvl wrappers turn missing aggregates from the outer-joined views into 0, so the
		// caller receives numbers rather than nulls.
		sb.append( "\n              nvl(USER_RESULT.USER_CNT, 0) AS USER_CNT,            " ) ;
		sb.append( "\n              nvl(RESULT.TOT_QST, 0) AS TOT_QST,                   " ) ;
		sb.append( "\n              nvl(USER_RESULT.USER_SCOR, 0)  AS USER_SCOR,         " ) ;
		sb.append( "\n              nvl(RESULT. TOT_PNT, 0) AS TOT_PNT,                  " ) ;
		// ROUND(...,2) keeps two decimals, so an average of 83.456 is returned as 83.46.
		sb.append( "\n              ROUND(nvl(USER_RESULT.USER_AVG_SCOR, 0),2)  AS USER_AVG_SCOR,  " ) ;
		sb.append( "\n              ROUND(nvl(USER_RESULT.AVG_SCOR, 0),2) AS AVG_SCOR,                " ) ;
		sb.append( "\n              USER_RESULT.APY_EXAM_ST_DTS, nvl(TOT_RESULT.TOT_USR,0) AS TOT_USR    " ) ;
		sb.append( "\n      FROM    NT5_ITEM ITEM INNER JOIN NT5_EXAM EXAM                  " ) ;
		sb.append( "\n        ON ITEM.ITEM_ID = EXAM.EXAM_ID LEFT OUTER JOIN                " ) ;
		sb.append( "\n                                          (                          " ) ;
		sb.append( "\n                            SELECT EXAM.EXAM_ID ,COUNT(QST_ID) AS TOT_QST, SUM(QST.PNT) AS TOT_PNT " );
		sb.append( "\n                            FROM NT5_EXAM EXAM INNER JOIN NT5_PAP_ITEM PAP ON EXAM.LGRD_ITEM_ID = PAP.PAP_ID " );
		sb.append( "\n                            INNER JOIN NT5_QST QST ON PAP.LGRD_ITEM_ID = QST.QST_ID " );
		sb.append( "\n                            GROUP BY EXAM.EXAM_ID ) RESULT                             " );
		sb.append( "\n        ON EXAM.EXAM_ID = RESULT.EXAM_ID                                                  " ) ;
		sb.append( "\n        INNER JOIN (                                                                         " );
		// USER_CNT counts question-score rows with SCOR above 0, since the CASE yields NULL
		// otherwise and COUNT skips nulls. For scores 2, 0 and 5 it is 2. The INNER JOIN on this
		// view restricts the list to exams where the examinee has at least one scored answer.
		sb.append( "\n                      SELECT  ANS.EXAM_ID, COUNT( CASE WHEN SCOR.SCOR > 0 THEN 1 ELSE NULL END) AS USER_CNT,       " );
		sb.append( "\n                              SUM(SCOR.SCOR) AS USER_SCOR, AVG(SCOR.SCOR) USER_AVG_SCOR, ANS.APY_EXAM_ST_DTS, AVG(ESCOR.EXAM_SCOR) AS AVG_SCOR  " );
		sb.append( "\n                        FROM  NT5_EXAM_ANS ANS INNER JOIN NT5_EXAM_QST_SCOR SCOR                              " );
		sb.append( "\n                         ON  ANS.EXAM_ANS_ID = SCOR.EXAM_ANS_ID INNER JOIN NT5_QST QST                       " );
		sb.append( "\n                         ON  QST.QST_ID = SCOR.QST_ID                                                        " );
		sb.append( "\n                        INNER JOIN NT5_EXAM_SCOR ESCOR                                                       " );
		sb.append( "\n                        ON SCOR.EXAM_ANS_ID = ESCOR.EXAM_ANS_ID                                             " );
		sb.append( "\n                       WHERE  ANS.EXAMNE  = ?                                                               " ) ;
		// Grouping also by APY_EXAM_ST_DTS means an examinee with two attempts started at
		// different times gets one row per attempt for the same exam.
		sb.append( "\n                       GROUP BY ANS.EXAM_ID,  ANS.APY_EXAM_ST_DTS ) USER_RESULT                           " ) ;
		sb.append( "\n  ON RESULT.EXAM_ID = USER_RESULT.EXAM_ID       " );
		// TOT_RESULT counts NT5_EXAM_ANS rows per exam whose APY_EXAM_STAT is either of the two
		// bound values. This count covers all examinees, not just the one selected above.
		sb.append( "\n  LEFT OUTER JOIN (SELECT EXAM_ID, COUNT(EXAMNE) AS TOT_USR FROM NT5_EXAM_ANS  WHERE (APY_EXAM_STAT = ? OR APY_EXAM_STAT = ? )  GROUP BY EXAM_ID) TOT_RESULT "  ) ;
		sb.append( "\n   ON RESULT.EXAM_ID = TOT_RESULT.EXAM_ID "  );
		
		
		// Three marks in textual order: the examinee in USER_RESULT, then the two status codes "E"
		// and "S" in TOT_RESULT.
		qh.get_dicParameters().add( result.get_sExamine() ) ;
		qh.get_dicParameters().add( "E" ) ;
		qh.get_dicParameters().add( "S" ) ;

		qh.set_sQueryText(  sb.toString() ) ;
		return qh;	
	}
	
	
	/**
	 * Counts non-deleted items per registration month and per coarse type, 'Q' or 'ETC', with
	 * optional type and date filters. Rows are ordered by month text in yyyy-MM form, which also
	 * sorts them chronologically.
	 */
	@Override
	public CQueryHelper GetQHStatisticsItemTypeSelectWeb(String sContentType, String sStartDate, String sEndDate) {
		
		CQueryHelper qh = new CQueryHelper();
		StringBuffer sb = new StringBuffer();
		
		sb.append( "\n  SELECT     ITEM_TP_S, reg_dts_t, COUNT(ITEM_TP_S) AS count_ " );
		// Both non-Q branches of the CASE give 'ETC', so every type other than QM, QS and QE ends
		// up in 'ETC'.
		sb.append( "\n  FROM         (SELECT     TITL, CASE WHEN item_tp IN ('QM', 'QS', 'QE') THEN 'Q' WHEN ITEM_TP IN ('S', 'P', 'SB', 'E', 'PS')  " );
		sb.append( "\n                                                THEN 'ETC' ELSE 'ETC' END AS ITEM_TP_S, to_char(REG_DTS,'yyyy-MM') AS reg_dts_t " );
		sb.append( "\n                         FROM          NT5_ITEM " );
		sb.append( "\n                         WHERE      (DEL_YN = 'N')  " );
		// An empty sContentType adds no type filter. "Q" limits the result to the three question
		// types, and "ETC" limits it to types outside the eight listed ones. Any other value, null
		// included since "".equals(null) is false, is bound as an exact ITEM_TP match.
		if ("".equals(sContentType) == false) {
			if ("Q".equals(sContentType) == true) {
				sb.append( "\n                         AND (ITEM_TP IN ('QM', 'QS', 'QE'))  " );
			} else if ("ETC".equals(sContentType) == true) {
				sb.append( "\n                         AND (ITEM_TP NOT IN ('QM', 'QS', 'QE', 'S', 'P', 'SB', 'E', 'PS'))  " );
			} else {
				sb.append( "\n                         AND (ITEM_TP = ?)  " );
				qh.get_dicParameters().add(sContentType) ;
			}
		}
		// Each date filter and its value are added only when the string is non-empty. The
		// parameter list is type value, then start date, then end date, matching the order of the
		// marks whichever filters are present. With only an end date given, the list holds just
		// that one value.
		if ("".equals(sStartDate) == false) {	//처음일자
			sb.append( "\n                         AND (REG_DTS >= ?)  " ) ;
			qh.get_dicParameters().add( sStartDate ) ;
		}
		if ("".equals(sEndDate) == false) {	//마지막일자
			sb.append( "\n                         AND (REG_DTS <= ?)  " ) ;
			qh.get_dicParameters().add( sEndDate ) ;
		}
		sb.append( "\n  ) temp_tb " ) ;  
		// Grouping by the month text and the coarse type gives one count per pair. For example,
		// three 'Q' items registered in 2020-03 produce the row ('Q', '2020-03', 3).
		sb.append( "\n  GROUP BY reg_dts_t, ITEM_TP_S " ) ; 
		sb.append( "\n  ORDER BY reg_dts_t " ) ; 
		

		qh.set_sQueryText( sb.toString() ) ;
		return qh;	
	}

	
	/**
	 * Returns classification codes with per-type item counts. At depth 0 these are the first-grade
	 * codes of scheme iCategoryID; otherwise they are the codes whose parent is iCode. The
	 * argument not used by the chosen branch is ignored.
	 */
	@Override
	public CQueryHelper GetQHStatCodeSelectAllWeb(int iCategoryID, int iCode, int iDepth) {
		CQueryHelper qh = new CQueryHelper();
		StringBuffer sb = new StringBuffer();

		sb.append( "\n SELECT CC.CLS_CD_NM, CC.CLS_CD_ID, CC.HGRD_CLS_CD_ID, CC.CLS_GRD, CC.CLS_SCM_ID,                     " ); 
		// Each COUNT(CASE ... THEN 1 END) counts only rows of its type, because the CASE yields
		// NULL for other types. A code with two QS items and one P item gets ITEM_QCOUNT 2 and
		// ITEM_PCOUNT 1.
		sb.append( "\n        COUNT(CASE WHEN I.ITEM_TP IN ('QS', 'QM', 'QE') THEN 1 END) AS ITEM_QCOUNT, " ); 
		sb.append( "\n        COUNT(CASE WHEN I.ITEM_TP = 'S' THEN 1 END) AS ITEM_SCOUNT,                 " ); 
		sb.append( "\n        COUNT(CASE WHEN I.ITEM_TP = 'SB' THEN 1 END) AS ITEM_SBCOUNT,               " ); 
		sb.append( "\n        COUNT(CASE WHEN I.ITEM_TP = 'P' THEN 1 END) AS ITEM_PCOUNT,                 " ); 
		sb.append( "\n        COUNT(CASE WHEN I.ITEM_TP = 'E' THEN 1 END) AS ITEM_ECOUNT                  " ); 
		sb.append( "\n FROM NT5_CLS_CD CC                                                                                   " ); 
		// Counting goes through NT5_CLS_CD_ALL_LGRD, so a code's totals include items attached to
		// any code listed as its LGRD_CLS_CD_ID. All joins are inner, so a code with no such item
		// does not appear.
		sb.append( "\n      INNER JOIN NT5_CLS_CD_ALL_LGRD AL ON (AL.CLS_CD_ID = CC.CLS_CD_ID)                              " ); 
		sb.append( "\n      INNER JOIN NT5_ITEM_CLS_CD IC ON (IC.CLS_CD_ID = AL.LGRD_CLS_CD_ID)                             " ); 
		sb.append( "\n      INNER JOIN NT5_ITEM I ON (I.ITEM_ID = IC.ITEM_ID)                                               " ); 
		sb.append( "\n WHERE                                                                                                " ); 
	     
		// At depth 0 the grade mark is bound to iDepth + 1, which is always 1 in this branch,
		// together with the scheme ID. Deeper levels bind only iCode, so the list holds two values
		// in one case and one in the other.
		if( iDepth == 0 ){
			sb.append( "\n         (CC.CLS_SCM_ID = ?) " ); 
			sb.append( "\n   AND   (CC.CLS_GRD = ?) " );
			qh.get_dicParameters().add( new StringBuffer().append( iCategoryID ).toString() );
			qh.get_dicParameters().add( new StringBuffer().append(iDepth + 1).toString() );
		}
		else{
			sb.append( "\n  (CC.HGRD_CLS_CD_ID = ?) " ); 	
			qh.get_dicParameters().add( new StringBuffer().append( iCode ).toString() );
		}
		
		sb.append( "\n GROUP BY CC.CLS_CD_NM, CC.CLS_CD_ID, CC.HGRD_CLS_CD_ID, CC.CLS_GRD, CC.CLS_SCM_ID                    " ); 
		
		qh.set_sQueryText( sb.toString() );
		
		return qh;
	}

	/**
	 * Builds the answer sheet of one examinee for one exam, one row per question, ordered by the
	 * question's position on the paper. A UNION ALL merges three question kinds: multiple choice,
	 * short answer and essay. Each row shows the first class-code name, points, the difficulty
	 * name, the correct answer text, the user's answer text and an O/X mark.
	 */
	@Override
	public CQueryHelper GetQHUserScoreSelectListWeb(int iExamID, String sUsrID) {
		CQueryHelper qh = new CQueryHelper();
		StringBuffer sb = new StringBuffer();			  
		
		sb.append( "\n    SELECT QST_ID, QST_ORD, nvl(CLS_CD_NM,'-') AS CLS_CD_NM, PNT, DFCT_NM,                                                                                                                                                                                                                  " );
		// The correct-choice text is a pivot over choice positions 1 to 5, with position 6 shown
		// as " ...". When choices 2 and 4 are correct, it reads "2/4/". Each MAX picks the single
		// non-null value for its position, since Oracle treats N'' as NULL and MAX skips nulls.
		// Concatenating NULL adds nothing in Oracle.
		sb.append( "\n                      MAX(CASE WHEN ORD = 1 AND CRT_ANS_YN = 'Y' THEN to_nchar(ORD) || '/' ELSE N'' END) ||                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                       " );
		sb.append( "\n                      MAX(CASE WHEN ORD = 2 AND CRT_ANS_YN = 'Y' THEN to_nchar(ORD) || '/' ELSE N'' END) ||                                                                                                                                                                                 " );   
		sb.append( "\n                      MAX(CASE WHEN ORD = 3 AND CRT_ANS_YN = 'Y' THEN to_nchar(ORD) || '/' ELSE N'' END) ||                                                                                                                                                                                 " );   
		sb.append( "\n                      MAX(CASE WHEN ORD = 4 AND CRT_ANS_YN = 'Y' THEN to_nchar(ORD) || '/' ELSE N'' END) ||                                                                                                                                                                                 " );
		sb.append( "\n                      MAX(CASE WHEN ORD = 5 AND CRT_ANS_YN = 'Y' THEN to_nchar(ORD) || '/' ELSE N'' END) ||                                                                                                                                                                                 " );
		sb.append( "\n                      MAX(CASE WHEN ORD = 6 AND CRT_ANS_YN = 'Y' THEN N' ...' ELSE N'' END) AS CRT_ANS,                                                                                                                                                                                     " );
		// The user's picks are pivoted the same way by USR_ORD, showing USR_ANS + 1. A stored
		// USR_ANS of 0 at USR_ORD 1 followed by 2 at USR_ORD 2 reads "1/3/".
		sb.append( "\n                      MAX(CASE WHEN USR_ORD = 1 THEN to_nchar(USR_ANS+1) || '/' ELSE N'' END) ||                                                                                                                                                                                              " ); 
		sb.append( "\n                      MAX(CASE WHEN USR_ORD = 2 THEN to_nchar(USR_ANS+1) || '/' ELSE N'' END) ||                                                                                                                                                                                              " );   
		sb.append( "\n                      MAX(CASE WHEN USR_ORD = 3 THEN to_nchar(USR_ANS+1) || '/' ELSE N'' END) ||                                                                                                                                                                                              " );   
		sb.append( "\n                      MAX(CASE WHEN USR_ORD = 4 THEN to_nchar(USR_ANS+1) || '/' ELSE N'' END) ||                                                                                                                                                                                              " );   
		sb.append( "\n                      MAX(CASE WHEN USR_ORD = 5 THEN to_nchar(USR_ANS+1) || '/' ELSE N'' END) ||                                                                                                                                                                                              " );   
		sb.append( "\n                      MAX(CASE WHEN USR_ORD = 6 THEN N' ...' ELSE N'' END)     AS USR_ANS,                                                                                                                                                                                                  " );   
		sb.append( "\n                      OX                                                                                                                                                                                                                                                                    " );	
		sb.append( "\n      FROM (                                                                                                                                                                                                                                                                                " );
		// The inner query joins each question's choices with the user's answer rows. That produces
		// one row per choice-answer pair, and the outer GROUP BY with the MAX pivots collapses
		// those back to one row per question.
		sb.append( "\n             SELECT Q.QST_ID, PM.ORD AS QST_ORD, CLS_CD_NM,                                                                                                                                                                                                                                 " );   
		sb.append( "\n                                             PM.PNT, D.DFCT_NM, QMC.ORD, QMC.ANS, QMC.CRT_ANS_YN,                                                                                                                                                                                           " );  
		sb.append( "\n                                             UAIM.ORD AS USR_ORD, UAIM.USR_ANS,                                                                                                                                                                                                             " );   
		// A question is marked 'O' only when a score row exists with SCOR above 0. No answer, no
		// score row, or a score of 0 all give 'X'.
		sb.append( "\n                                      (CASE WHEN EQS.SCOR > 0 THEN 'O' ELSE 'X' END) AS OX                                                                                                                                                                                                  " );
		sb.append( "\n              FROM NT5_EXAM_ANS ANS INNER JOIN NT5_EXAM E ON ANS.EXAM_ID = E.EXAM_ID                                                                                                                                                                                                        " );
		sb.append( "\n              INNER JOIN NT5_PAP_ITEM PM ON (PM.PAP_ID = E.LGRD_ITEM_ID)                                                                                                                                                                                                                    " );   
		sb.append( "\n              INNER JOIN NT5_QST Q ON (Q.QST_ID = PM.LGRD_ITEM_ID)                                                                                                                                                                                                                          " );   
		sb.append( "\n              INNER JOIN NT5_QST_MCHO_CHO QMC ON (QMC.QST_ID = Q.QST_ID)                                                                                                                                                                                                                    " );   
		// Taking MIN(CLS_CD_ID) per item keeps at most one class code per question, so a question
		// with several codes is not repeated. nvl turns a missing code name into '-'.
		sb.append( "\n              LEFT JOIN (SELECT ITEM_ID, MIN(CLS_CD_ID) CLS_CD_ID                                                                                                                                                                                                                           " );   
		sb.append( "\n                            FROM NT5_ITEM_CLS_CD                                                                                                                                                                                                                                            " );   
		sb.append( "\n                           GROUP BY ITEM_ID) MCC ON (MCC.ITEM_ID = Q.QST_ID)                                                                                                                                                                                                                " );
		sb.append( "\n              LEFT JOIN NT5_CLS_CD CC ON (CC.CLS_CD_ID = MCC.CLS_CD_ID)                                                                                                                                                                                                                     " );   
		sb.append( "\n              LEFT JOIN NT5_DFCT D ON (D.DFCT_ID = Q.GIVE_QST_DFCT_ID)                                                                                                                                                                                                                      " );   
		sb.append( "\n              LEFT JOIN NT5_USR_ANS_ITM_MCHO UAIM ON (UAIM.EXAM_ANS_ID = ANS.EXAM_ANS_ID AND UAIM.QST_ID = Q.QST_ID)                                                                                                                                                                        " );   
		sb.append( "\n              LEFT JOIN NT5_EXAM_QST_SCOR EQS ON (EQS.EXAM_ANS_ID = UAIM.EXAM_ANS_ID AND EQS.QST_ID = Q.QST_ID AND ANS.EXAM_ANS_ID = EQS.EXAM_ANS_ID)                                                                                                                                       " );
		sb.append( "\n             WHERE E.EXAM_ID = ?                                                                                                                                                                                                                                                           " );   
		sb.append( "\n               AND  ANS.EXAMNE = ?                                                                                                                                                                                                                                                       " );   
		// This branch binds CRT_ANS_YN to "Y", so only correct choices reach the pivot.
		sb.append( "\n               AND QMC.CRT_ANS_YN = ?                                                                                                                                                                                                                                                     " );     
		sb.append( "\n            ) A                                                                                                                                                                                                                                                                             " );
		sb.append( "\n    GROUP BY QST_ID, QST_ORD, CLS_CD_NM, PNT, DFCT_NM, OX                                                                                                                                                                                                                                   " );        
		sb.append( "\n    UNION ALL                                                                                                                                                                                                                                                                               " );
		sb.append( "\n    SELECT QST_ID, QST_ORD, nvl(CLS_CD_NM,'-') AS CLS_CD_NM, PNT,  DFCT_NM,                                                                                                                                                                                                                 " );
		// Short-answer rows join every accepted answer with " / ", so accepted answers "cat" at
		// ORD 1 and "kitten" at ORD 2 give "cat / kitten". Position 6 is prefixed with " ... ".
		sb.append( "\n                      MAX(CASE WHEN ORD = 1 THEN SHRT_ANS_ANS ELSE N'' END) ||                                                                                                                                                                                                              " );   
		sb.append( "\n                      MAX(CASE WHEN ORD = 2 THEN N' / ' || SHRT_ANS_ANS ELSE N'' END) ||                                                                                                                                                                                                    " );   
		sb.append( "\n                      MAX(CASE WHEN ORD = 3 THEN N' / ' || SHRT_ANS_ANS ELSE N'' END) ||                                                                                                                                                                                                    " );   
		sb.append( "\n                      MAX(CASE WHEN ORD = 4 THEN N' / ' || SHRT_ANS_ANS ELSE N'' END) ||                                                                                                                                                                                                    " );   
		sb.append( "\n                      MAX(CASE WHEN ORD = 5 THEN N' / ' || SHRT_ANS_ANS ELSE N'' END) ||                                                                                                                                                                                                    " );   
		sb.append( "\n                      MAX(CASE WHEN ORD = 6 THEN N' ... ' || SHRT_ANS_ANS ELSE N'' END) AS CRT_ANS,                                                                                                                                                                                         " );   
		// The user's short answers are joined with "/" after each one, for example "cat/" for a
		// single answer.
		sb.append( "\n                      MAX(CASE WHEN USR_ORD = 1 THEN USR_ANS || '/' ELSE N'' END) ||                                                                                                                                                                                                        " );
		sb.append( "\n                      MAX(CASE WHEN USR_ORD = 2 THEN USR_ANS || '/' ELSE N'' END) ||                                                                                                                                                                                                        " );
		sb.append( "\n                      MAX(CASE WHEN USR_ORD = 3 THEN USR_ANS || '/' ELSE N'' END) ||                                                                                                                                                                                                        " ); 
		sb.append( "\n                      MAX(CASE WHEN USR_ORD = 4 THEN USR_ANS || '/' ELSE N'' END) ||                                                                                                                                                                                                        " ); 
		sb.append( "\n                      MAX(CASE WHEN USR_ORD = 5 THEN USR_ANS || '/' ELSE N'' END) ||                                                                                                                                                                                                        " ); 
		sb.append( "\n                      MAX(CASE WHEN USR_ORD = 6 THEN N' ...' ELSE N'' END)     AS USR_ANS,                                                                                                                                                                                                  " );   
		sb.append( "\n                      OX                                                                                                                                                                                                                                                                    " );   
		sb.append( "\n      FROM (                                                                                                                                                                                                                                                                                " );
		sb.append( "\n                             SELECT Q.QST_ID, PM.ORD AS QST_ORD, CLS_CD_NM,                                                                                                                                                                                                                 " );    
		sb.append( "\n                                                             PM.PNT, D.DFCT_NM, SACA.ORD, SACA.SHRT_ANS_ANS                                                                                                                                                                                 " );   
		sb.append( "\n                                                             ,UA.USR_ANS, UA.ORD AS USR_ORD,                                                                                                                                                                                                " );   
		sb.append( "\n                                                      (CASE WHEN EQS.SCOR > 0 THEN 'O' ELSE 'X' END) AS OX                                                                                                                                                                                  ");
		sb.append( "\n                             FROM NT5_EXAM_ANS  ANS INNER JOIN NT5_EXAM E ON ANS.EXAM_ID = E.EXAM_ID                                                                                                                                                                                        " );
		sb.append( "\n                              INNER JOIN NT5_PAP_ITEM  PM ON (PM.PAP_ID = E.LGRD_ITEM_ID)                                                                                                                                                                                                   " );   
		sb.append( "\n                              INNER JOIN NT5_QST  Q ON (Q.QST_ID = PM.LGRD_ITEM_ID)                                                                                                                                                                                                         " );   
		sb.append( "\n                              INNER JOIN NT5_QST_SHRT_ANS_CRT_ANS  SACA ON (SACA.QST_ID = Q.QST_ID)                                                                                                                                                                                         " );   
		sb.append( "\n                              LEFT JOIN (SELECT ITEM_ID, MIN(CLS_CD_ID) CLS_CD_ID                                                                                                                                                                                                           " );   
		sb.append( "\n                                              FROM NT5_ITEM_CLS_CD                                                                                                                                                                                                                          " );   
		sb.append( "\n                                             GROUP BY ITEM_ID)  MCC ON (MCC.ITEM_ID = Q.QST_ID)                                                                                                                                                                                             " );   
		sb.append( "\n                              LEFT JOIN NT5_CLS_CD  CC ON (CC.CLS_CD_ID = MCC.CLS_CD_ID)                                                                                                                                                                                                    " );   
		sb.append( "\n                             LEFT JOIN NT5_DFCT  D ON (D.DFCT_ID = Q.GIVE_QST_DFCT_ID)                                                                                                                                                                                                      " );   
		sb.append( "\n                             LEFT JOIN NT5_USR_ANS_ITM_SHRT_ANS UA ON (UA.QST_ID = Q.QST_ID AND UA.EXAM_ANS_ID = ANS.EXAM_ANS_ID)                                                                                                                                                           " );   
		sb.append( "\n                             LEFT JOIN NT5_EXAM_QST_SCOR  EQS ON (EQS.EXAM_ANS_ID = UA.EXAM_ANS_ID AND EQS.QST_ID = Q.QST_ID AND ANS.EXAM_ANS_ID = EQS.EXAM_ANS_ID)                                                                                                                         " );
		sb.append( "\n                              WHERE ANS.EXAM_ID = ?                                                                                                                                                                                                                                        " );   
		sb.append( "\n                                     AND  ANS.EXAMNE = ?                                                                                                                                                                                                                                 " );   
		sb.append( "\n                      ) A                                                                                                                                                                                                                                                                   " );
		sb.append( "\n     GROUP BY QST_ID, QST_ORD, CLS_CD_NM, PNT, DFCT_NM, OX                                                                                                                                                                                                                                  " );        
		sb.append( "\n    UNION ALL                                                                                                                                                                                                                                                                               " );
		// The essay branch does no pivot. It returns the fixed texts 'ANS' and 'USR_ANS' in the
		// two answer columns so its column list lines up with the other two branches.
		sb.append( "\n    SELECT Q.QST_ID, PM.ORD QST_ORD, NVL(CLS_CD_NM,'-') AS CLS_CD_NM, PM.PNT, D.DFCT_NM , N'ANS' ANS, N'USR_ANS' USR_ANS,                                                                                                                                                                   " );
		sb.append( "\n                      (CASE WHEN EQS.SCOR > 0 THEN 'O' ELSE 'X' END) AS OX                                                                                                                                                                                                                  ");
		sb.append( "\n     FROM NT5_EXAM_ANS  ANS                                                                                                                                                                                                                                                                 " );
		sb.append( "\n     INNER JOIN NT5_EXAM E ON (ANS.EXAM_ID = E.EXAM_ID)                                                                                                                                                                                                                                     " );
		sb.append( "\n     INNER JOIN NT5_PAP_ITEM  PM ON (PM.PAP_ID = E.LGRD_ITEM_ID)                                                                                                                                                                                                                            " );
		sb.append( "\n     INNER JOIN NT5_QST  Q ON (Q.QST_ID = PM.LGRD_ITEM_ID)                                                                                                                                                                                                                                  " );
		sb.append( "\n     INNER JOIN NT5_QST_ESAY  QE ON (QE.QST_ID = Q.QST_ID)                                                                                                                                                                                                                                  " );
		sb.append( "\n     LEFT JOIN (SELECT ITEM_ID, MIN(CLS_CD_ID) CLS_CD_ID                                                                                                                                                                                                                                    " );
		sb.append( "\n                                                      FROM NT5_ITEM_CLS_CD                                                                                                                                                                                                                  " );
		sb.append( "\n                                                     GROUP BY ITEM_ID)  MCC ON (MCC.ITEM_ID = Q.QST_ID)                                                                                                                                                                                     " );
		sb.append( "\n     LEFT JOIN NT5_CLS_CD  CC ON (CC.CLS_CD_ID = MCC.CLS_CD_ID)                                                                                                                                                                                                                             " );
		sb.append( "\n     LEFT JOIN NT5_DFCT  D ON (D.DFCT_ID = Q.GIVE_QST_DFCT_ID)                                                                                                                                                                                                                              " );
		sb.append( "\n     LEFT JOIN NT5_USR_ANS_ITM_ESAY  UAIE ON (UAIE.QST_ID = Q.QST_ID AND UAIE.EXAM_ANS_ID = ANS.EXAM_ANS_ID)                                                                                                                                                                                " );
		sb.append( "\n     LEFT JOIN NT5_EXAM_QST_SCOR  EQS ON (EQS.EXAM_ANS_ID = UAIE.EXAM_ANS_ID AND EQS.QST_ID = Q.QST_ID AND ANS.EXAM_ANS_ID = EQS.EXAM_ANS_ID)                                                                                                                                               " );
		sb.append( "\n     WHERE ANS.EXAM_ID = ?                                                                                                                                                                                                                                                                 " );
		sb.append( "\n    AND  ANS.EXAMNE = ?                                                                                                                                                                                                                                                                  " );
		// This ORDER BY sorts the whole UNION ALL result, so questions of all three kinds are
		// interleaved by their paper position QST_ORD.
		sb.append( "\n    ORDER BY QST_ORD                                                                                                                                                                                                                                                                        " );

		// Seven values in textual order: exam, examinee and "Y" for the multiple-choice branch,
		// then exam and examinee for the short-answer branch, then exam and examinee for the essay
		// branch. Changing any branch's marks means changing this sequence in step.
		qh.get_dicParameters().add(new StringBuffer().append(iExamID).toString());
		qh.get_dicParameters().add(sUsrID);
		qh.get_dicParameters().add( "Y");
		
		qh.get_dicParameters().add(new StringBuffer().append(iExamID).toString());
		qh.get_dicParameters().add(sUsrID);
		
		qh.get_dicParameters().add(new StringBuffer().append(iExamID).toString());
		qh.get_dicParameters().add(sUsrID);
		    
		    
		qh.set_sQueryText(sb.toString());

		return qh;
	}
		
	/**
	 * Returns only a FROM fragment for a search query built elsewhere. It chains items to folder
	 * links to folders, then through NT5_FLD_ALL_LGRD (aliased USER_NT5_FLD_ALL_LGRD) to
	 * NT5_BAS_USR_FLD. An item appears once for each NT5_BAS_USR_FLD folder that lists the item's
	 * folder as LGRD_FLD_ID. The leading and trailing spaces keep it from running into the
	 * surrounding text.
	 */
	@Override
	protected String GetSearchQueryFrom() {
		return "    ((((NT5_ITEM          INNER JOIN  NT5_FLD_ITEM ON NT5_ITEM.ITEM_ID = NT5_FLD_ITEM.ITEM_ID)          INNER JOIN  NT5_FLD ON NT5_FLD_ITEM.FLD_ID = NT5_FLD.FLD_ID)          INNER JOIN  NT5_FLD_ALL_LGRD USER_NT5_FLD_ALL_LGRD ON NT5_FLD.FLD_ID = USER_NT5_FLD_ALL_LGRD.LGRD_FLD_ID)          INNER JOIN  NT5_BAS_USR_FLD ON NT5_BAS_USR_FLD.FLD_ID = USER_NT5_FLD_ALL_LGRD.FLD_ID) ";
	}	
		
	/**
	 * Returns the selected examinee's results for one exam, one row per attempt, since USER_RESULT
	 * groups by EXAM_ANS_ID. Each row has paper totals, the attempt's correct count, its exam
	 * score and the count of examinees in status E or S. USER_AVG_SCOR is the constant text '0'
	 * here, so callers get that column without a per-user average.
	 */
	@Override
	public CQueryHelper GetQHExamUserResultSelectWeb(CExamUserResultWeb result) {
		CQueryHelper qh = new CQueryHelper();
		StringBuffer sb = new StringBuffer();

		sb.append( "\n  SELECT  ITEM.TITL, ITEM.ITEM_TP, EXAM.EXAM_ID,                  ") ;
		sb.append( "\n               EXAM.ST_DTS, EXAM.END_DTS,                            ") ;
		sb.append( "\n               nvl(USER_RESULT.USER_CNT, 0) AS USER_CNT,            ");
		sb.append( "\n               nvl(RESULT.TOT_QST, 0) AS TOT_QST,                   ");
		sb.append( "\n               nvl(USER_RESULT.EXAM_SCOR, 0)  AS USER_SCOR,         ");
		sb.append( "\n               nvl(RESULT. TOT_PNT, 0) AS TOT_PNT,                  ");
		sb.append( "\n               '0' AS USER_AVG_SCOR,  ");
		sb.append( "\n               ROUND(USER_RESULT.AVG_SCOR,2) AS AVG_SCOR,        ") ;
		sb.append( "\n               USER_RESULT.APY_EXAM_ST_DTS, nvl(TOT_RESULT.TOT_USR,0) AS TOT_USR      ");
		sb.append( "\n       FROM    NT5_ITEM ITEM INNER JOIN NT5_EXAM EXAM                  " ) ;
		sb.append( "\n         ON ITEM.ITEM_ID = EXAM.EXAM_ID LEFT OUTER JOIN                " ) ;
		sb.append( "\n                                               ( ");
		sb.append( "\n                           SELECT EXAM.EXAM_ID ,COUNT(QST_ID) AS TOT_QST, SUM(QST.PNT) AS TOT_PNT ");
		sb.append( "\n                           FROM NT5_EXAM EXAM INNER JOIN NT5_PAP_ITEM PAP ON EXAM.LGRD_ITEM_ID = PAP.PAP_ID ");
		sb.append( "\n                           INNER JOIN NT5_QST QST ON PAP.LGRD_ITEM_ID = QST.QST_ID WHERE EXAM.EXAM_ID = ? ");
		sb.append( "\n                           GROUP BY EXAM.EXAM_ID       ) RESULT                                   ");
		sb.append( "\n         ON EXAM.EXAM_ID = RESULT.EXAM_ID                                                             ") ;
		sb.append( "\n         INNER JOIN (                                                                                     ") ;
		// SUM of a 1/0 CASE counts positive question scores, the same as a COUNT over a NULL-else
		// CASE. Scores 3, 0 and 1 give USER_CNT 2.
		sb.append( "\n                       SELECT  ANS.EXAM_ID, ANS.EXAM_ANS_ID, SUM( CASE WHEN SCOR.SCOR > 0 THEN 1 ELSE 0 END) AS USER_CNT,  ");
		sb.append( "\n                             ANS.APY_EXAM_ST_DTS , AVG(ESCOR.EXAM_SCOR) AS AVG_SCOR ,  EXAM_SCOR  ");
		sb.append( "\n                         FROM  NT5_EXAM_ANS ANS INNER JOIN NT5_EXAM_QST_SCOR SCOR                     ") ;
		sb.append( "\n                           ON  ANS.EXAM_ANS_ID = SCOR.EXAM_ANS_ID     ");
		sb.append( "\n                          INNER JOIN NT5_EXAM_SCOR ESCOR         ");
		sb.append( "\n              ON SCOR.EXAM_ANS_ID = ESCOR.EXAM_ANS_ID          ");
		sb.append( "\n                        WHERE  ANS.EXAMNE  = ?                  ") ;
		sb.append( "\n                          AND  ANS.EXAM_ID = ?             ");
		// EXAM_SCOR is in the GROUP BY so it can be selected as is. Each attempt has one
		// EXAM_ANS_ID, so its exam score appears once per row.
		sb.append( "\n                        GROUP BY ANS.EXAM_ID, ANS.EXAM_ANS_ID,  ANS.APY_EXAM_ST_DTS, EXAM_SCOR ) USER_RESULT                                ") ;
		sb.append( "\n   ON RESULT.EXAM_ID = USER_RESULT.EXAM_ID     ");
		sb.append( "\n  LEFT OUTER JOIN (SELECT EXAM_ID, COUNT(EXAMNE) AS TOT_USR FROM NT5_EXAM_ANS WHERE EXAM_ID = ? AND (APY_EXAM_STAT = ? OR APY_EXAM_STAT = ? )  GROUP BY EXAM_ID) TOT_RESULT "  ) ;
		sb.append( "\n  ON RESULT.EXAM_ID = TOT_RESULT.EXAM_ID "  );
		
		// Six values in textual order: exam ID for RESULT, examinee and exam ID for USER_RESULT,
		// exam ID for TOT_RESULT, then the two status codes.
		qh.get_dicParameters().add( new StringBuffer().append( result.get_iExamID()).toString() );
		// Appending through StringBuffer turns a null examinee into the text "null" rather than a
		// null parameter.
		qh.get_dicParameters().add( new StringBuffer().append( result.get_sExamine()).toString() );
		qh.get_dicParameters().add( new StringBuffer().append( result.get_iExamID()).toString() );
		qh.get_dicParameters().add( new StringBuffer().append( result.get_iExamID()).toString() );
		qh.get_dicParameters().add( "E" );
		qh.get_dicParameters().add( "S" );
		qh.set_sQueryText( sb.toString() );
		
		return qh ;
	}
	
	
	/**
	 * Reads the ten score-band columns SCOR10 to SCOR100 stored in NT5_EXAM_SCOR_DIST for one
	 * exam. nvl turns empty bands into 0, but an exam with no row in that table still returns no
	 * row at all.
	 */
	@Override
	public CQueryHelper GetQHExamResultScoreSelectWeb(int iExamID) {
		CQueryHelper qh = new CQueryHelper() ;		
		StringBuffer  sb = new StringBuffer() ;
		
		sb.append(" \n                 SELECT  nvl(SCOR10,0) AS SCOR10, nvl(SCOR20,0) AS SCOR20, nvl(SCOR30,0) AS SCOR30,    ");
		sb.append(" \n                  nvl(SCOR40,0) AS SCOR40,  nvl(SCOR50,0)  AS SCOR50, nvl(SCOR60,0)  AS SCOR60, ");
		sb.append(" \n                  nvl(SCOR70,0) AS SCOR70, nvl(SCOR80,0) AS SCOR80, nvl(SCOR90,0)  AS SCOR90, nvl(SCOR100,0) AS SCOR100 ");
		sb.append(" \n              FROM  NT5_EXAM_SCOR_DIST      ");
		sb.append(" \n           WHERE  EXAM_ID = ?               ");
		
		qh.get_dicParameters().add(new StringBuffer().append( iExamID ).toString() );                              

		qh.set_sQueryText( sb.toString() );
		
		return qh ;
	}
	
	
	/**
	 * Returns one exam's summary, with title, type, window, examinee count, average and total
	 * score, average hundred-point score, paper totals and folder ID. The exam must sit in a
	 * folder, since NT5_FLD_ITEM is inner-joined. An exam in several folders returns one row per
	 * folder.
	 */
	@Override
	public CQueryHelper GetQHExamResultSelectWeb( int iExamID ) {
		
		CQueryHelper qh = new CQueryHelper() ;
		StringBuffer  sb = new StringBuffer() ;
		
		sb.append( "\n SELECT EXAM.EXAM_ID, EXAM.ST_DTS, EXAM.END_DTS, EXAM.TITL,                ");
		sb.append( "\n        EXAM.ITEM_TP,  nvl(TOT_RESULT.TOT_USR_CNT,0) AS TOT_USR_CNT , SCOR.AVG_SCOR , SCOR.TOT_SCOR,    ");
		sb.append( "\n        SCOR.AVG_100SCOR , SCOR.TOT_PNT, SCOR.TOT_QST, SCOR.AVG_PNT ,FLD.FLD_ID   " );
		sb.append( "\n FROM (                                                                    ");
		sb.append( "\n           SELECT EXAM.EXAM_ID, EXAM.ST_DTS, EXAM.END_DTS, ITEM.TITL, ITEM.ITEM_TP  ");
		sb.append( "\n           FROM NT5_EXAM EXAM INNER JOIN NT5_ITEM ITEM     ");
		sb.append( "\n           ON     EXAM.EXAM_ID = ITEM.ITEM_ID              ");
		sb.append( "\n           WHERE EXAM.EXAM_ID = ? ) EXAM                   ");
		sb.append( "\n  INNER JOIN                                               ");
		sb.append( "\n  (                                                        ");
		// The aggregates are wrapped in nvl, so an exam with no score rows reports 0 for average,
		// total and average hundred-point score instead of null.
		sb.append( "\n           SELECT QST.EXAM_ID, COUNT(*) AS TOT_USR_CNT , nvl(AVG(EXAM_SCOR),0) AS AVG_SCOR ,  nvl(SUM(EXAM_SCOR),0) AS TOT_SCOR,");
		sb.append( "\n                  nvl(AVG(HUND_SCOR),0) AS AVG_100SCOR , nvl( QST.TOT_PNT, 0) AS TOT_PNT, nvl(QST.AVG_PNT, 0) AS AVG_PNT , QST.TOT_QST        " ) ;
		// The RIGHT OUTER JOIN keeps the paper summary QST even when no answer matches it, so the
		// exam still gets a row holding its point totals.
		sb.append( "\n             FROM NT5_EXAM_SCOR SCOR INNER JOIN NT5_EXAM_ANS ANS ON SCOR.EXAM_ANS_ID = ANS.EXAM_ANS_ID  RIGHT OUTER  JOIN  ");
		sb.append( "\n                                                         (                                              ") ;
		// Paper totals come from NT5_PAP_ITEM. TOT_QST counts the paper's rows, TOT_PNT sums their
		// points and AVG_PNT averages them; for points 5, 5 and 10 these are 3, 20 and 6.67 before
		// display.
		sb.append( "\n                                                                 SELECT EXAM_ID, SUM(PI.PNT) AS TOT_PNT, AVG(PI.PNT) AS AVG_PNT, COUNT(PI.PAP_ID) AS TOT_QST   " ) ;
		sb.append( "\n                                                                  FROM NT5_EXAM E INNER JOIN NT5_PAP_ITEM PI       ") ;
		sb.append( "\n                                                                  ON E.LGRD_ITEM_ID = PI.PAP_ID                    " ) ;
		sb.append( "\n                                                                  GROUP BY EXAM_ID ) QST                           " ) ;			
		sb.append( "\n           ON    ANS.EXAM_ID = QST.EXAM_ID                                 " ) ;		
		sb.append( "\n           WHERE QST.EXAM_ID = ?               ");
		sb.append( "\n           GROUP BY QST.EXAM_ID, QST.TOT_PNT, QST.AVG_PNT, QST.TOT_QST  ") ;
		sb.append( "\n         ) SCOR                    ") ;
		sb.append( "\n  ON EXAM.EXAM_ID  = SCOR.EXAM_ID  " ) ;
		sb.append( "\n INNER JOIN  NT5_FLD_ITEM FLD      ");
		sb.append( "\n ON SCOR.EXAM_ID = FLD.ITEM_ID     ");
		// The examinee count shown as TOT_USR_CNT comes from this view, which counts answers in
		// status E or S. It is not the COUNT(*) of the SCOR view.
		sb.append( "\n LEFT OUTER JOIN (SELECT EXAM_ID, COUNT(EXAMNE) AS TOT_USR_CNT FROM NT5_EXAM_ANS WHERE EXAM_ID =? AND (APY_EXAM_STAT = ? OR APY_EXAM_STAT = ? ) GROUP BY EXAM_ID) TOT_RESULT ");
		sb.append( "\n ON FLD.ITEM_ID = TOT_RESULT.EXAM_ID ");
		sb.append( "\n WHERE FLD.ITEM_ID  = ?            ");
		
		// Six values matching the marks in textual order: EXAM, SCOR, TOT_RESULT's exam ID, "E",
		// "S", then the final folder-item filter.
		qh.get_dicParameters().add(new StringBuffer().append( iExamID).toString() );                        
		qh.get_dicParameters().add(new StringBuffer().append( iExamID ).toString() );
		qh.get_dicParameters().add(new StringBuffer().append( iExamID ).toString() );
		qh.get_dicParameters().add( "E" ) ;
		qh.get_dicParameters().add( "S" ) ;
		qh.get_dicParameters().add(new StringBuffer().append( iExamID ).toString() );                

		qh.set_sQueryText( sb.toString() );
		
		return qh ;
		
	}

	/**
	 * Counts answer rows of one exam per day the attempt started. Two attempts begun on the same
	 * day form one row with TOT_USR_CNT 2. The query has no ORDER BY, so day order is up to the
	 * database.
	 */
	@Override
	public CQueryHelper GetQHResultDailySelectWeb(int iExamID) {
		
		CQueryHelper qh = new CQueryHelper() ;
		StringBuffer  sb = new StringBuffer() ;
		
		// to_char with 'yyyy-MM-dd' drops the time part, so the same text is used both for the
		// output column and for grouping.
		sb.append( "\n  SELECT  to_char(APY_EXAM_ST_DTS,'yyyy-MM-dd') as  APY_EXAM_ST_DTS , ");
		sb.append( "\n          COUNT(EXAM_ANS_ID) AS TOT_USR_CNT                           ") ;
		sb.append( "\n       FROM  NT5_EXAM_ANS ANS                                         ");
		sb.append( "\n      WHERE   EXAM_ID = ?                                             ");                     
		sb.append( "\n      GROUP BY to_char(APY_EXAM_ST_DTS,'yyyy-MM-dd')      ");
		                
		qh.get_dicParameters().add(new StringBuffer().append( iExamID).toString() );                        

		qh.set_sQueryText( sb.toString() );
		
		return qh ;
		
	}
	
	/**
	 * Appends "+0 " to a field name, so "ITEM_ID" becomes "ITEM_ID+0 ". In Oracle, an arithmetic
	 * expression on a column in a predicate keeps the optimizer from using an index on that
	 * column. The trailing space separates it from the next token.
	 */
	@Override
	protected String GetNonIndexFieldNameForOracle( String sFieldName ){
		return new StringBuffer().append( sFieldName ).append( "+0 " ).toString();
	}	
	
	/**
	 * Reads the per-difficulty question counts of one automatic extraction condition, as DFCT_ID
	 * and QST_CNT pairs.
	 */
	@Override
	public CQueryHelper GetQHAutoExtractQuestionCountByCond(int iAutoExtrCondID) {
		CQueryHelper qh = new CQueryHelper( );
		qh.set_sQueryText( "SELECT DFCT_ID, QST_CNT FROM NT5_DFCT_QST_CNT WHERE AUTO_EXTR_COND_ID = ?" );
		qh.get_dicParameters().add( new StringBuffer().append( iAutoExtrCondID ).toString() );
		
		return qh;
	}

	/**
	 * Fetches stored AJAX_VAL text. When selectTarget is "QST", the result is the latest value for
	 * item iItemID. Otherwise it is one row per item of paper iItemID in ORD order, each with that
	 * item's latest value. A null selectTarget throws at the equals call.
	 */
	@Override
	public CQueryHelper GETQHQstAjaxSelect(int iItemID, String selectTarget, String sItemAjaxImgTp) {
		CQueryHelper qh				= new CQueryHelper();
		StringBuffer sql			= new StringBuffer();
		
		if(selectTarget.equals("QST")) {
			sql.append( "\n SELECT		AJAX_VAL	" );
			sql.append( "\n FROM (		" );
			sql.append( "\n			          	SELECT  ITEM_ID, AJAX_VAL	" );
			sql.append( "\n                  	FROM 	NT5_ITEM_AJAX	" );
			// The inline view sorts by ITEM_ID and newest REG_DTS first. The outer ROWNUM = 1,
			// applied after the ITEM_ID filter, then keeps only the newest row for the item.
			// Without that ordering inside the view, ROWNUM would pick an arbitrary row.
			sql.append( "\n                  	ORDER BY ITEM_ID, REG_DTS DESC  " );
			sql.append( "\n              )		" );
			sql.append( "\n WHERE    	ITEM_ID = ? AND ROWNUM = 1		" );
		} else {
			sql.append( "\n SELECT    	PI.ORD, 		" ); 
			sql.append( "\n 			NVL((    	" );
			// This SQL "--" comment ends at the next "\n" that the following append starts with.
			// If those newlines were removed, everything after it on the same text line would be
			// commented out.
			sql.append( "\n                     		-- AJAX_VAL은 최근 등록된 정보를 조회한다.   	" );
			sql.append( "\n			             	SELECT  AJAX_VAL	" );
			sql.append( "\n 	             	 	    FROM 	(		" );
			sql.append( "\n                    	             	            	SELECT    	ITEM_ID, AJAX_VAL	" );
			sql.append( "\n                             	            	FROM NT5_ITEM_AJAX  		" );
			// AJAX rows whose ITEM_ID matches an LGRD_ITEM_ID in NT5_PSG_ITEM are skipped before
			// the newest row is chosen.
			sql.append( "\n                             	            	WHERE     	NOT EXISTS (SELECT * FROM NT5_PSG_ITEM WHERE LGRD_ITEM_ID = ITEM_ID)	" );
			sql.append( "\n                    	             	            	ORDER BY ITEM_ID, REG_DTS DESC	" );
			sql.append( "\n	                                        	) 	" );
			sql.append( "\n                    		 	WHERE     	ITEM_ID = PI.LGRD_ITEM_ID AND ROWNUM = 1	" );
			// The correlated subquery returns at most one value per paper item through ROWNUM = 1.
			// NVL with '' leaves items without a value as NULL in Oracle, since an empty string is
			// NULL there.
			sql.append( "\n              	), '') AJAX_VAL	" );
			sql.append( "\n FROM NT5_PAP_ITEM PI	" );
			sql.append( "\n WHERE	 	PI.PAP_ID = ?   	" );
			sql.append( "\n ORDER BY PI.ORD ASC   	" );
		}
		
		qh.set_sQueryText(sql.toString());
		// Both branches have exactly one ? mark. The same value serves as ITEM_ID in the first
		// branch and as PAP_ID in the second.
		qh.get_dicParameters().add( new StringBuffer().append( iItemID ).toString() );
		
 		return qh;
	}
	
}
