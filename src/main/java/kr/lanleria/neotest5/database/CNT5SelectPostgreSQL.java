/*
 * Builds the PostgreSQL form of the program's select statements for exams, items, folders,
 * classification codes, scores and trash. Each method returns a CQueryHelper that holds SQL text
 * and an ordered list of bind values. A method appends SQL into a StringBuffer or a literal and
 * adds one value to get_dicParameters for each ? in the order the marks appear in the finished
 * text, so a new filter must add its text and its value together at the matching point. No query
 * is executed here. Dialect pieces include now(), LIMIT, || concatenation, to_char and CAST(... AS
 * INT) on the examinee column, and methods not written here come from CNT5Select.
 */
package kr.lanleria.neotest5.database;

import java.util.List;

import kr.lanleria.common.database.CQueryHelper;
import kr.lanleria.neotest5.common.CNTException;
import kr.lanleria.neotest5.data.CSupervisionJob;
import kr.lanleria.neotest5.logger.CLoggerDebug;
import kr.lanleria.neotest5.webdata.CExamResultUserWeb;
import kr.lanleria.neotest5.webdata.CExamUserResultWeb;
import kr.lanleria.neotest5.webdata.CItemTmpWeb;
import kr.lanleria.neotest5.webdata.CItemWeb;

/**
 * Each method starts from a new CQueryHelper and keeps nothing in fields, so one instance can
 * build many queries one after another.
 */
public class CNT5SelectPostgreSQL extends CNT5Select {
	/**
	 * Gives the current-time expression that several queries here splice in through GetNow(), so
	 * time tests use the database clock at run time rather than a bound value.
	 */
	protected String GetNow() {
		return "now()";
	}	
	
	/**
	 * Builds one result list of exam, item and type for several exams at once. Items on each
	 * exam's paper get ORD 1 and each exam's direct lower item gets ORD 2, and the outer ORDER BY
	 * ORD puts all paper items before the direct ones. UNION ALL keeps duplicates, so an item
	 * reached both ways appears twice.
	 */
	public CQueryHelper GetQHExamRelatedTypedItemID(List listItemID) {
		CQueryHelper  qh  = new CQueryHelper();
		
		qh.set_sQueryText(new StringBuffer().append("SELECT EXAM_ID, ITEM_ID, ITEM_TP ")
				.append(" FROM (SELECT 2 AS ORD, E.EXAM_ID, I.ITEM_ID, I.ITEM_TP ")
				.append("         FROM NT5_EXAM E ")
				.append("        INNER JOIN NT5_ITEM I ON E.LGRD_ITEM_ID = I.ITEM_ID ")
				.append("        WHERE (E.EXAM_ID IN (") 
				.append(CreateParamStringWithQHBinding(qh, listItemID, 0))
				.append(") )")
				.append("         UNION ALL")
				.append("        SELECT 1 AS ORD, E.EXAM_ID, I.ITEM_ID, I.ITEM_TP")
				.append("          FROM NT5_EXAM E ")
				.append("         INNER JOIN NT5_PAP_ITEM PI ON E.LGRD_ITEM_ID = PI.PAP_ID")
				.append("         INNER JOIN NT5_ITEM I ON PI.LGRD_ITEM_ID = I.ITEM_ID")
				.append("         WHERE (E.EXAM_ID IN (") 
				.append(CreateParamStringWithQHBinding(qh, listItemID, listItemID.size()))
				.append("))) ITEM_ID_SET")
				.append(" ORDER BY ORD").toString());

		return qh;	
	}
	
	/**
	 * Single-exam form of the query above, with one ? per UNION branch and both filled with the
	 * same exam ID. Example: exam 7 whose lower item is paper 20 holding items 31 and 32 returns
	 * 31 and 32 with ORD 1, then 20 with ORD 2; an exam with no paper rows returns only its direct
	 * item.
	 */
	public CQueryHelper GetQHExamRelatedTypedItemID(int iItemID) {
		CQueryHelper  qh  = new CQueryHelper();
		
		qh.set_sQueryText("SELECT ITEM_ID, ITEM_TP " + 
				" FROM (SELECT 2 AS ORD, I.ITEM_ID, I.ITEM_TP " + 
				"         FROM NT5_EXAM E " + 
				"        INNER JOIN NT5_ITEM I ON E.LGRD_ITEM_ID = I.ITEM_ID " + 
				"        WHERE (E.EXAM_ID = ?) " + 
				"        UNION ALL" + 
				"        SELECT 1 AS ORD, I.ITEM_ID, I.ITEM_TP" + 
				"          FROM NT5_EXAM E " + 
				"         INNER JOIN NT5_PAP_ITEM PI ON E.LGRD_ITEM_ID = PI.PAP_ID" + 
				"         INNER JOIN NT5_ITEM I ON PI.LGRD_ITEM_ID = I.ITEM_ID" + 
				"         WHERE (E.EXAM_ID = ?)) ITEM_ID_SET" + 
				" ORDER BY ORD");
		
		// Two identical values because the text has two ? marks; the int is passed as its decimal
		// string.
		qh.get_dicParameters().add(new StringBuffer().append(iItemID).toString());
		qh.get_dicParameters().add(new StringBuffer().append(iItemID).toString());

		return qh;
	}
	
	/**
	 * For one item, lists each assigned classification code with every code that
	 * NT5_CLS_CD_ALL_LGRD links to it, giving name and grade, so a caller can rebuild the code
	 * path; LEAF_CLS_CD_ID repeats the item's own code on each of those rows. Sorting by the leaf
	 * code first keeps the rows of one assigned code together, then by code ID and grade.
	 */
	public CQueryHelper GetQHItemCodeFullStringSelect(int iItemID) {
		CQueryHelper  qh  = new CQueryHelper();

		qh.set_sQueryText("SELECT ICC.ITEM_ID, ICC.CLS_CD_ID AS LEAF_CLS_CD_ID, CC.CLS_CD_ID, CC.CLS_GRD, CC.CLS_CD_NM " +
				"  FROM NT5_ITEM_CLS_CD ICC " +
				" INNER JOIN NT5_CLS_CD_ALL_LGRD CCAL ON ICC.CLS_CD_ID=CCAL.LGRD_CLS_CD_ID " +
				" INNER JOIN NT5_CLS_CD CC ON CCAL.CLS_CD_ID = CC.CLS_CD_ID" +
				" WHERE ICC.ITEM_ID = ? ORDER BY ICC.ITEM_ID, ICC.CLS_CD_ID, CC.CLS_CD_ID, CC.CLS_GRD");
		qh.get_dicParameters().add(new StringBuffer().append(iItemID).toString());
		
		return qh;
	}
	
	/**
	 * Returns the same rows as GetQHItemCodeFullStringSelect plus CLS_SCM_ID, so the caller can
	 * also see the scheme of each code on the path. One ? for the item ID.
	 */
	public CQueryHelper GetQHItemCLSCodeSelect(int iItemID) {
		CQueryHelper  qh  = new CQueryHelper();

		qh.set_sQueryText("SELECT ICC.ITEM_ID, ICC.CLS_CD_ID AS LEAF_CLS_CD_ID, CC.CLS_CD_ID, CC.CLS_GRD, CC.CLS_CD_NM , CC.CLS_SCM_ID " +
				"  FROM NT5_ITEM_CLS_CD ICC " +
				" INNER JOIN NT5_CLS_CD_ALL_LGRD CCAL ON ICC.CLS_CD_ID=CCAL.LGRD_CLS_CD_ID " +
				" INNER JOIN NT5_CLS_CD CC ON CCAL.CLS_CD_ID = CC.CLS_CD_ID" +
				" WHERE ICC.ITEM_ID = ? ORDER BY ICC.ITEM_ID, ICC.CLS_CD_ID, CC.CLS_CD_ID, CC.CLS_GRD");
		qh.get_dicParameters().add(new StringBuffer().append(iItemID).toString());

		return qh;
	}	
	
	// The newest print layout of one item: PostgreSQL has no TOP, and a grouped query orders by an
	// aggregate, so MAX(ITEM_AJAX_ID) and LIMIT 1 pick it. The paper form runs as it is.
	public CQueryHelper GETQHQstAjaxSelect(int iItemID, String selectTarget, String sItemAjaxImgTp) {
		// Only the QST target is rewritten here; any other target goes to the base class
		// unchanged. selectTarget must not be null, since equals is called on it.
		if (!selectTarget.equals("QST"))
			return super.GETQHQstAjaxSelect(iItemID, selectTarget, sItemAjaxImgTp);
		CQueryHelper  qh  = new CQueryHelper();

		// NOT EXISTS drops any item that appears as a lower item in NT5_PSG_ITEM, so an item
		// stored inside a passage yields no layout from this query.
		qh.set_sQueryText("SELECT AJAX_VAL FROM NT5_ITEM_AJAX IA " +
				" WHERE ITEM_ID = ? AND NOT EXISTS (SELECT * FROM NT5_PSG_ITEM WHERE LGRD_ITEM_ID = IA.ITEM_ID) " +
				(sItemAjaxImgTp.equals("") ? " AND ITEM_AJAX_IMG_TP IS NULL GROUP BY AJAX_VAL " :
					" GROUP BY AJAX_VAL HAVING MAX(ITEM_AJAX_IMG_TP) IS NULL OR MAX(ITEM_AJAX_IMG_TP) = ? ") +
				" ORDER BY MAX(ITEM_AJAX_ID) DESC LIMIT 1");
		// Binds the item ID for ITEM_ID = ?, the first placeholder in the text.
		qh.get_dicParameters().add(new StringBuffer().append(iItemID).toString());

		return qh;
	}
	
	/**
	 * Loads users by a list of IDs; the LEFT JOINs keep a user who has no group row or no login
	 * row, with those columns NULL.
	 */
	public CQueryHelper GetQHUserListSelect(List listUserID) {
		CQueryHelper  qh  = new CQueryHelper();
		
		// PWD is selected as an empty literal, so the column exists in the result without any
		// stored password being read. UG is joined on U.USR_ID = UG.USR_GRP_ID, so USR_GRP_GRD is
		// filled only when the user ID is itself a group ID.
		qh.set_sQueryText(new StringBuffer().append(
				"SELECT U.USR_ID, U.USR_TP, U.STAT, U.USR_GUID, U.USR_NM, U.USR_DSC, UG.USR_GRP_GRD, UL.LOG_IN_ID, '' AS PWD, UL.EMAIL, UL.CMPCT_PHNNO, UL.OFFC_PHNNO, UL.DEPT, UL.ADDR_BAS, UL.ADDR_DTL, UL.POSTNO " + 
				" FROM NT5_USR U LEFT JOIN NT5_USR_GRP UG ON U.USR_ID = UG.USR_GRP_ID LEFT JOIN NT5_USR_LOGIN UL ON U.USR_ID = UL.USR_ID WHERE U.USR_ID IN (") 
				.append(CreateParamStringWithQHBinding(qh, listUserID)).append(")").toString());
		
		return qh;
	}	
	
	// kr.lanleria.neotest5.webdata.CItemWeb
	public CQueryHelper GetQHItemSelectListWeb(CItemWeb item) {
		// Builds the item search list: the base joins take each item in a folder link, and filters
		// for class code, type, folder flag, title, author and registration dates are added only
		// when their field is set. Each filter appends its text and its bound value in one step,
		// so the values stay in the order of the ? marks, starting with the permission code used
		// by the author join.
		CQueryHelper  qh = new CQueryHelper();
		StringBuffer sb = new StringBuffer();
	
			
		
		// FLD_NAME is the name of the folder in FLD.HGRD_FLD_ID, a slash, and the name of TINFO's
		// folder, e.g. 'Math/Unit1'; with || a NULL part makes the whole name NULL in PostgreSQL.
		sb.append("\n     SELECT FLD.FLD_ID, ITEM.ITEM_ID, ITEM.ITEM_TP, ITEM.TITL, PERM.USR_NM AS AUTHOR_NM, ITEM.REG_DTS, ITEM.MOD_DTS, TINFO.TMP_MNU_ID AS TMP_ID, ");
		sb.append("\n           (SELECT FLD_NM FROM NT5_FLD WHERE FLD_ID = FLD.HGRD_FLD_ID ) || '/' || (SELECT FLD_NM FROM NT5_FLD WHERE FLD_ID = TINFO.FLD_ID ) AS FLD_NAME ");
		// The RIGHT OUTER JOIN from the menu link table keeps folders that have no menu link, and
		// TMP_ID is then NULL for them.
		sb.append("\n      FROM  NT5_FLD_LNK_TMP_MNU TINFO        ");
		sb.append("\n      RIGHT OUTER JOIN NT5_FLD FLD          ");
		sb.append("\n      ON    TINFO.FLD_ID = FLD.FLD_ID ");
		sb.append("\n      INNER JOIN NT5_FLD_ITEM FI      ");
		sb.append("\n      ON    FLD.FLD_ID = FI.FLD_ID    ");
		sb.append("\n      INNER JOIN NT5_ITEM ITEM        ");
		sb.append("\n      ON    FI.ITEM_ID = ITEM.ITEM_ID ");
		// The author name comes from item permission rows with the code bound next; the LEFT join
		// keeps items with no such row, and an item with several such rows appears once per row.
		sb.append("\n      LEFT OUTER JOIN (SELECT PERM.ITEM_ID, USR.USR_NM FROM  NT5_ITEM_PERM PERM  INNER JOIN NT5_USR USR ");
		sb.append("\n                               ON    PERM.USR_ID = USR.USR_ID   WHERE  PERM.PERM_CD =  ? ) PERM ");
		// This value comes first in the list because this ? is the first one in the text.
		qh.get_dicParameters().add("IP0001");
		
		sb.append("\n      ON    ITEM.ITEM_ID = PERM.ITEM_ID ");
		// A positive class ID limits items to codes that NT5_CLS_CD_ALL_LGRD links to that class,
		// which is why the WHERE keyword is written in both branches; zero or a negative ID skips
		// the class join.
		if (item.get_iClsID() > 0) {
			sb.append("\n      INNER JOIN NT5_ITEM_CLS_CD CLS  ");
			sb.append("\n      ON    ITEM.ITEM_ID = CLS.ITEM_ID ");
			sb.append("\n      WHERE CLS.CLS_CD_ID IN    ( SELECT LGRD_CLS_CD_ID FROM NT5_CLS_CD_ALL_LGRD WHERE CLS_CD_ID = ? ) ");
			// The allowed item types are written inline, not bound, so they add no parameter.
			sb.append("\n      AND   ITEM.ITEM_TP IN ('QM','QS','QE','S','SB','P','E','PSG')  ");
			qh.get_dicParameters().add(new StringBuffer().append(item.get_iClsID()).toString());
			
		}else {
			sb.append("\n      WHERE ITEM.ITEM_TP IN ('QM','QS','QE','S','SB','P','E','PSG')  ");
		}
		
		sb.append("\n      AND ITEM.DEL_YN  = 'N'  ");
		
		if (item.get_sType() != null && item.get_sType().length() > 0) 
		{		
			
			// Type 'Q' stands for the group QM, QS, QE and PSG, bound as four values; any other
			// non-empty type is matched exactly.
			if (item.get_sType().equals("Q"))
			{
				sb.append("\n      AND ITEM.ITEM_TP IN (?,?,?,?)          ");
			
				qh.get_dicParameters().add("QM");
				qh.get_dicParameters().add("QS");
				qh.get_dicParameters().add("QE");
				qh.get_dicParameters().add("PSG");
			} else {
				sb.append("\n      AND ITEM.ITEM_TP = ?          ");
			
				qh.get_dicParameters().add(item.get_sType());
			}
		}
		
		// A set folder flag chooses the folder scope, and a flag other than StudyRoom or Menu adds
		// no folder test. With no flag the personal scope below applies when a user ID is given;
		// with neither, the items of all folders are searched.
		if ( item.get_sFolderFlag()!= null && item.get_sFolderFlag().length() > 0 )
		{
			if (item.get_sFolderFlag().equals("StudyRoom"))
			{
				// With a site ID, a StudyRoom search keeps items whose folder's parent is a base
				// folder linked to that site; without one it keeps items whose parent folder
				// equals get_iFolderID(). LIMIT 1 OFFSET 0 caps the probe at one row.
				if (item.get_iSiteID() != null && !item.get_iSiteID().equals(""))
				{
					sb.append("\n         AND  EXISTS ( SELECT * FROM NT5_BAS_USR_FLD BAS INNER JOIN  NT5_BAS_USR_FLD_TMP_SITE SITE ");
					sb.append("\n                           ON BAS.FLD_ID = SITE.FLD_ID                     ");
					sb.append("\n                           WHERE SITE.TMP_SITE_ID = ?                      ");
					sb.append("\n                           AND BAS.FLD_ID = FLD.HGRD_FLD_ID               ");
					sb.append("\n                           LIMIT 1 OFFSET 0)               ");
					qh.get_dicParameters().add(new StringBuffer().append(item.get_iSiteID()).toString());
				} else {
					sb.append("\n      AND   FLD.HGRD_FLD_ID = ?      ");
					qh.get_dicParameters().add(new StringBuffer().append(item.get_iFolderID()).toString());
				}
			}
			
			// The Menu flag matches the folder itself rather than its parent; the folder ID is
			// bound as an Integer here, while most other values in this method are bound as
			// Strings.
			if (item.get_sFolderFlag().equals("Menu"))
			{
				sb.append("\n      AND   FLD.FLD_ID  = ?      ");
				qh.get_dicParameters().add(new Integer(item.get_iFolderID()));
			}
		}
		
		else {
		// PERSONAL
				if (item.get_iUserID() > 0)
				{
					// Personal scope keeps items whose parent folder is one of the user's base
					// folders; a user ID of 0 or less adds no scope at all.
					sb.append("\n      AND   FLD.HGRD_FLD_ID  IN ( SELECT FLD_ID  FROM NT5_BAS_USR_FLD WHERE USR_ID = ? )  ");
					qh.get_dicParameters().add(new Integer(item.get_iUserID()));				
				}
				
			
		}
		
		// With both title and author, one OR clause matches the title or ITEM.AUTHOR_NM; with only
		// an author, PERM.USR_NM from the permission join is searched instead. Values are wrapped
		// as %text% for a substring match, e.g. 'math' binds '%math%'; like in PostgreSQL is
		// case-sensitive, and % or _ typed by the user act as wildcards.
		if (item.get_sTitle() != null && item.get_sTitle().length() > 0 &&  item.get_sAuthor() != null && item.get_sAuthor().length() > 0)
		{
			sb.append("\n     AND   (ITEM.TITL  like ?  OR ITEM.AUTHOR_NM like ? )     ");
			qh.get_dicParameters().add(new StringBuffer().append("%").append(item.get_sTitle()).append("%").toString());
			qh.get_dicParameters().add(new StringBuffer().append("%").append(item.get_sAuthor()).append("%").toString());
		}
		else {
		
			if (item.get_sTitle() != null && item.get_sTitle().length() > 0)
			{
				sb.append("\n     AND   ITEM.TITL  like ?      ");
				qh.get_dicParameters().add(new StringBuffer().append("%").append(item.get_sTitle()).append("%").toString());		
			}
			else if (item.get_sAuthor() != null && item.get_sAuthor().length() > 0) 
			{
					sb.append("\n     AND   PERM.USR_NM  like ?      ");
					qh.get_dicParameters().add(new StringBuffer().append("%").append(item.get_sAuthor()).append("%").toString());		
			}
		}
		
		// The start and end dates are bound as given and bound REG_DTS inclusively; each is
		// skipped when null or empty, so either side of the range may be open.
		if(item.get_dStart() !=null && !"".equals(item.get_dStart())){
			sb.append("\n    AND (ITEM.REG_DTS >= ?)  ");
			qh.get_dicParameters().add(item.get_dStart());
		}

		
		if(item.get_dEnd() !=null && !"".equals(item.get_dEnd())){
			sb.append("\n    AND (ITEM.REG_DTS <= ?)  ");
			qh.get_dicParameters().add(item.get_dEnd());
		}
		
		sb.append("\n    AND ( FLD.DEL_YN = 'N' )");
		sb.append("\n    AND FI.DEL_YN = 'N' ");
		sb.append("\n    AND ITEM.DEL_YN = 'N' ");
		sb.append("\n   ORDER BY ITEM.TITL  ");
		// The text is set only after every part is appended, so text and parameter list are
		// finished together; the result is sorted by title.
		qh.set_sQueryText(sb.toString());
	
		return qh;
	}
	
	/**
	 * Builds the exam list for a folder view by joining each exam's item and folder, its time
	 * state and, for a given user, the answer state, then exam-wide score figures and the user's
	 * own score. The inner EXAM subquery computes EXAM_STATE from the database clock, and WHERE 1
	 * = 1 lets every optional filter start with AND. Values are added in text order: the state for
	 * the count subquery, the inner subquery values, the user for MyScore, then each filter as it
	 * is written.
	 */
	public CQueryHelper GetQHExamItemSelectListWeb(CItemTmpWeb item) {
		// Logs the requested user state through the project's debug logger before the query is
		// built.
		CLoggerDebug.debug(new StringBuffer().append("item.get_sUserState()==").append(item.get_sUserState()).toString());
		
		CQueryHelper  qh = new CQueryHelper();
		StringBuffer sb = new StringBuffer();
		
		sb.append("\n        SELECT EXAM.EXAM_ID AS ITEM_ID , ITEM.ITEM_TP,  ITEM.TITL, EXAM.ST_DTS, EXAM.END_DTS,  EXAM.APY_EXAM_DTS, EXAM.EXAM_STATE,  EXAM.EXAM_USER_STATE, INFO.HGRD_FLD_ID,    ");
		sb.append("\n                   (SELECT COUNT(EXAM_ANS_ID) FROM NT5_EXAM_ANS WHERE EXAM_ID = EXAM.EXAM_ID AND APY_EXAM_STAT != ?) AS TOT_USR_CNT, INFO.FLD_NM  AS SUB_FLD_NM,  ");
		// 'A' is the first bound value because the count subquery above holds the first ? of the
		// text; answers in that state are left out of that count.
		qh.get_dicParameters().add("A");
		
		sb.append("\n                   (SELECT FLD_NM FROM NT5_FLD WHERE FLD_ID = INFO.HGRD_FLD_ID ) AS SR_FLD_NM , ITEM.AUTHOR_NM ,FLD.FLD_ID AS MENU_ID,        ");
		sb.append("\n                   ISNULL(TOT_RESULT.TOT_USR_CNT,0) AS TOT_USR_CNT , SCOR.AVG_SCOR , SCOR.TOT_SCOR,SCOR.AVG_100SCOR , SCOR.TOT_PNT, SCOR.TOT_QST, SCOR.AVG_PNT,SCOR.MAX_SCOR, SCOR.MAX_100SCOR,  ");
		sb.append("\n                   MyScore.TOT_SCOR AS MY_TOT_SCOR , MyScore.TOT_PRO AS MY_TOT_PRO, MyScore.Rnk        ");
		sb.append("\n        FROM NT5_FLD INFO INNER JOIN NT5_FLD_ITEM FLD                                                                        ");
		sb.append("\n          ON INFO.FLD_ID = FLD.FLD_ID                                                                                        ");
		sb.append("\n        INNER JOIN  NT5_ITEM ITEM                                                                                            ");
		sb.append("\n          ON FLD.ITEM_ID  = ITEM.ITEM_ID                                                                                     ");		
		sb.append("\n        INNER JOIN                                                                                                           ");
		sb.append("\n                                     (                                                                                       ");
		
		// A positive user ID selects the per-user form, which joins the user's answer row and its
		// state; otherwise EXAM_USER_STATE is an empty string and APY_EXAM_DTS is NULL.
		if (item.get_iUserID() > 0) {
			sb.append("\n                                             SELECT  EXAM.EXAM_ID, EXAM.ST_DTS, EXAM.END_DTS ,                                                                             ");
			// EXAM_STATE is 'ING' from start to end inclusive, otherwise 'BEFORE' or 'END'.
			// Example: start 09:00, end 10:00; now 08:00 fails the first test and passes now <
			// END, giving 'BEFORE'; now 09:30 gives 'ING'; now 10:01 gives 'END'.
			sb.append("\n                                                   CASE WHEN  ").append(GetNow()).append("  >= EXAM.ST_DTS                            ");
			sb.append("\n                                                   AND ").append(GetNow()).append("  <=  EXAM.END_DTS THEN 'ING'                      ");
			sb.append("\n                                                   WHEN  ").append(GetNow()).append("  < EXAM.END_DTS  THEN 'BEFORE'                  ");
			sb.append("\n                                                   WHEN  ").append(GetNow()).append("  > EXAM.END_DTS THEN 'END'  END AS EXAM_STATE,  ");
			// 'N' covers an answer state of 'A', an empty state, and the isnull test against 'N';
			// every other state gives 'Y'.
			sb.append("\n                                                   CASE WHEN isnull(ANS.APY_EXAM_STAT,'N') = 'N' or ANS.APY_EXAM_STAT = 'A' or ANS.APY_EXAM_STAT = '' THEN 'N' ELSE 'Y' END AS EXAM_USER_STATE                                     ");
			sb.append("\n                                                   ,ANS.APY_EXAM_END_DTS AS APY_EXAM_DTS");
			
			// With a class ID, exams come through the class-code link table, limited to codes
			// linked to that class; the answer join's ? comes before the class ?, so the user is
			// bound before the class.
			if (item.get_iClsID() > 0) {
				sb.append("\n                                         FROM  NT5_ITEM_CLS_CD CLS INNER JOIN   NT5_EXAM EXAM  ");
				sb.append("\n                                           ON  CLS.ITEM_ID = EXAM.EXAM_ID ");
				sb.append("\n                                         LEFT OUTER JOIN ( SELECT APY_EXAM_STAT, APY_EXAM_END_DTS, EXAM_ANS_ID, EXAM_ID, EXAMNE FROM  NT5_EXAM_ANS  WHERE EXAMNE = ? )  ANS ON  EXAM.EXAM_ID = ANS.EXAM_ID   ");
				sb.append("\n                                         WHERE CLS.CLS_CD_ID IN    ( SELECT LGRD_CLS_CD_ID FROM NT5_CLS_CD_ALL_LGRD WHERE CLS_CD_ID = ? ) ");
				
				// The user ID is bound with a trailing space, so user 42 is sent as '42 '; the
				// MyScore join below binds the same form.
				qh.get_dicParameters().add(new StringBuffer().append(item.get_iUserID()).append(" ").toString());			
				qh.get_dicParameters().add(new Integer(item.get_iClsID()));
			} else {
				sb.append("\n                                         FROM  NT5_EXAM EXAM ");
				sb.append("\n                                         LEFT OUTER JOIN ( SELECT APY_EXAM_STAT, APY_EXAM_END_DTS, EXAM_ANS_ID, EXAM_ID, EXAMNE FROM  NT5_EXAM_ANS  WHERE EXAMNE = ? )  ANS ON  EXAM.EXAM_ID = ANS.EXAM_ID   ");
				
				qh.get_dicParameters().add(new StringBuffer().append(item.get_iUserID()).append(" ").toString());			
			}
		}
		
		else {
			// Without a user, EXAM_USER_STATE is '' on every row, so a non-empty user-state filter
			// further down keeps no rows.
			sb.append("\n                                             SELECT  EXAM.EXAM_ID, EXAM.ST_DTS, EXAM.END_DTS , '' AS EXAM_USER_STATE,                                                     ");
			sb.append("\n                                                   CASE WHEN  ").append(GetNow()).append(" >=  EXAM.ST_DTS                              ");
			sb.append( "\n                                                   AND   ").append(GetNow()).append("  <=  EXAM.END_DTS  THEN 'ING'                      ");
			// In this form 'BEFORE' is tested against the start time.
			sb.append("\n                                                   WHEN  ").append(GetNow()).append("  <  EXAM.ST_DTS    THEN 'BEFORE'                    ");
			sb.append("\n                                                   WHEN  ").append(GetNow()).append("  > EXAM.END_DTS    THEN 'END'  END AS EXAM_STATE   ");
			sb.append("\n                                                   ,null AS APY_EXAM_DTS");
			sb.append("\n                                             FROM  NT5_EXAM EXAM                                        ");
			
			if (item.get_iClsID() > 0) 
			{
				sb.append(  "\n                                         INNER JOIN NT5_ITEM_CLS_CD CLS     ");
				sb.append( "\n                                           ON    EXAM.EXAM_ID = CLS.ITEM_ID ");
				sb.append( "\n                                         WHERE CLS.CLS_CD_ID IN    ( SELECT LGRD_CLS_CD_ID FROM NT5_CLS_CD_ALL_LGRD WHERE CLS_CD_ID = ? ) ");
				qh.get_dicParameters().add(new Integer(item.get_iClsID()));
			}
		}		
		
		// The subquery is aliased EXAM, so EXAM.EXAM_STATE and EXAM.EXAM_USER_STATE in the outer
		// filters refer to its computed columns.
		sb.append("\n                                     ) EXAM                                                                                                           ");
		sb.append("\n          ON ITEM.ITEM_ID  = EXAM.EXAM_ID                                                                                                             ");		
		
		// SCOR totals points, average points and question count per exam from its paper, then
		// right-joins the scores so that an exam with paper questions but no scored answers still
		// gets a row; the INNER JOIN drops exams whose paper has no questions.
		sb.append("\n        INNER JOIN                                                                                                           ");
		sb.append("\n                   (SELECT QST.EXAM_ID, COUNT(*) AS TOT_USR_CNT , ISNULL(AVG(EXAM_SCOR),0) AS AVG_SCOR ,  ISNULL(MAX(EXAM_SCOR),0) AS MAX_SCOR , ISNULL(SUM(EXAM_SCOR),0) AS TOT_SCOR, ");
		sb.append("\n                          ISNULL(AVG(HUND_SCOR),0) AS AVG_100SCOR , ISNULL(MAX(HUND_SCOR),0) AS MAX_100SCOR ,ISNULL( QST.TOT_PNT, 0) AS TOT_PNT, ISNULL(QST.AVG_PNT, 0) AS AVG_PNT , QST.TOT_QST ");
		sb.append("\n                     FROM NT5_EXAM_SCOR SCOR INNER JOIN NT5_EXAM_ANS ANS ON SCOR.EXAM_ANS_ID = ANS.EXAM_ANS_ID  RIGHT OUTER  JOIN ");		
		sb.append("\n                                                                 ( ");
		sb.append("\n                                                                         SELECT EXAM_ID, SUM(PI.PNT) AS TOT_PNT, AVG(PI.PNT) AS AVG_PNT, COUNT(PI.PAP_ID) AS TOT_QST ");
		sb.append("\n                                                                          FROM NT5_EXAM E INNER JOIN NT5_PAP_ITEM PI ");
		sb.append("\n                                                                          ON E.LGRD_ITEM_ID = PI.PAP_ID ");
		sb.append("\n                                                                          GROUP BY EXAM_ID ) QST ");
		sb.append("\n                   ON    ANS.EXAM_ID = QST.EXAM_ID ");
		sb.append("\n                   GROUP BY QST.EXAM_ID, QST.TOT_PNT, QST.AVG_PNT, QST.TOT_QST ");
		sb.append("\n                 ) SCOR ");
		sb.append("\n                                  ON EXAM.EXAM_ID  = SCOR.EXAM_ID ");
		// TOT_RESULT counts examinees per exam whose answer state is F, E or S; the LEFT join
		// keeps exams with none.
		sb.append("\n                                  LEFT OUTER JOIN (SELECT EXAM_ID, COUNT(EXAMNE) AS TOT_USR_CNT FROM NT5_EXAM_ANS WHERE (APY_EXAM_STAT = 'F' OR APY_EXAM_STAT = 'E' OR APY_EXAM_STAT = 'S' ) GROUP BY EXAM_ID) TOT_RESULT ");
		sb.append("\n                                  ON EXAM.EXAM_ID  = TOT_RESULT.EXAM_ID ");					
		sb.append("\n                                  LEFT OUTER JOIN ");
		sb.append("\n                                  ( ");
		// MyScore carries the given user's total, hundred-point score and rank for each exam, and
		// its other columns are fixed literals.
		sb.append("\n                                          SELECT ANS.EXAM_ID, SCOR.EXAM_SCOR AS TOT_SCOR , SCOR.HUND_SCOR AS TOT_PRO, SCOR.RNK, ANS.EXAMNE AS USR_ID, ");
		sb.append("\n                                           '' AS LOG_IN_ID, '' AS USR_NM, 0 AS TOT_PNT , 0 AS TOT_RANK ");
		sb.append("\n                                     FROM NT5_EXAM_SCOR SCOR INNER JOIN NT5_EXAM_ANS ANS ");
		sb.append("\n                                    ON    SCOR.EXAM_ANS_ID = ANS.EXAM_ANS_ID ");
		sb.append("\n                                    WHERE ANS.EXAMNE  = ? ");
		sb.append("\n                                  )MyScore ON EXAM.EXAM_ID = MyScore.EXAM_ID ");
		// This value must follow the inner subquery's values and come before any filter's,
		// matching where the MyScore ? sits in the text.
		qh.get_dicParameters().add(new StringBuffer().append(item.get_iUserID()).append(" ").toString());
		
		
		sb.append("\n          WHERE 1 = 1                                                                                                                                 ");
	
		// 'Operator' keeps exams whose parent folder is linked, through a temporary group, to a
		// group the user belongs to; 'User' keeps exams with no such link. Both branches bind the
		// group code 'Operator' and then the user ID as an Integer.
		if ( item.get_sPermFlag() != null && item.get_sPermFlag().equals("Operator") )
		{
			sb.append("\n   AND EXISTS (        ");
			sb.append("\n           SELECT *  FROM NT5_GRP_LNK_TMP_SR_GRP GRP INNER JOIN NT5_FLD_LNK_TMP_SR SR  ");
			sb.append("\n                   ON GRP.TMP_SR_ID = SR.TMP_SR_ID                 ");
			sb.append("\n                           INNER JOIN NT5_USR_ALL_GRP AGRP         ");
			sb.append("\n                           ON AGRP.USR_GRP_ID = GRP.USR_GRP_ID     ");
			sb.append("\n                           WHERE GRP.TMP_GRP_ID =  ?               ");		
			sb.append("\n                           AND   SR.FLD_ID = INFO.HGRD_FLD_ID      ");		
			sb.append("\n                           AND   AGRP.USR_ID = ?                   ");	
			sb.append("\n                           LIMIT 1 OFFSET 0                   ");										
			sb.append("\n                   )                                               ");		
			 
			qh.get_dicParameters().add("Operator");
			qh.get_dicParameters().add(new Integer(item.get_iUserID()));
		} 
		
		else if (item.get_sPermFlag() != null && item.get_sPermFlag().equals("User") )
		{
			sb.append("\n   AND NOT EXISTS (        ");
			sb.append("\n           SELECT *  FROM NT5_GRP_LNK_TMP_SR_GRP GRP INNER JOIN NT5_FLD_LNK_TMP_SR SR  ");
			sb.append("\n                   ON GRP.TMP_SR_ID = SR.TMP_SR_ID                 ");
			sb.append("\n                           INNER JOIN NT5_USR_ALL_GRP AGRP         ");
			sb.append("\n                           ON AGRP.USR_GRP_ID = GRP.USR_GRP_ID     ");
			sb.append("\n                           WHERE GRP.TMP_GRP_ID =  ?               ");		
			sb.append("\n                           AND   SR.FLD_ID = INFO.HGRD_FLD_ID      ");		
			sb.append("\n                           AND   AGRP.USR_ID = ?                   ");	
			sb.append("\n                           LIMIT 1 OFFSET 0                   ");										
			sb.append("\n                   )                                               ");		
			 
			qh.get_dicParameters().add("Operator");
			qh.get_dicParameters().add(new Integer(item.get_iUserID()));
		} 
		
		
		// A site ID keeps exams whose parent folder has a link in NT5_TMP_SR_USR for that site
		// with no expiry or an expiry after the current time. An SR ID, when also given, narrows
		// the link further, and its ? and value come right after the site's.
		if (item.get_iSiteID() != null && item.get_iSiteID().length() > 0)		
		{
			sb.append("\n       AND EXISTS ( ");
			sb.append("\n                     SELECT * FROM NT5_TMP_SR_USR      ");
			sb.append("\n                     INNER JOIN NT5_FLD_LNK_TMP_SR SR ON NT5_TMP_SR_USR.FLD_ID = SR.FLD_ID                   ");
			sb.append("\n                     AND NT5_TMP_SR_USR.TMP_SITE_ID = SR.TMP_SITE_ID                   ");						
			sb.append("\n                     WHERE SR.TMP_SITE_ID = ?                   ");
			
		
			qh.get_dicParameters().add(new StringBuffer().append(item.get_iSiteID()).toString());
			
			if (item.get_sSrId() != null && item.get_sSrId().length() > 0)
			{
				sb.append("\n                     AND SR.TMP_SR_ID = ?                   ");		
				qh.get_dicParameters().add(new StringBuffer().append(item.get_sSrId()).toString());	
			}			
			
			sb.append("\n                     AND SR.FLD_ID =  INFO.HGRD_FLD_ID          ");			
			
			sb.append("\n                     AND (EXP_DTS IS NULL or EXP_DTS > ").append(GetNow()).append(" )                 ");		
			sb.append("\n                           LIMIT 1 OFFSET 0                   ");
			sb.append("\n                 ) " );									
		}
		
		// if FldID >0  
		if ( item.get_iFolderID() > 0)
		{
			// A positive folder ID keeps exams whose parent folder equals it.
			sb.append("\n    AND (INFO.HGRD_FLD_ID = ?)  ");
			qh.get_dicParameters().add(new Integer(item.get_iFolderID()));
		}	
		
		// The exam-state and user-state filters test the computed columns, e.g. 'ING' keeps exams
		// that are running now.
		if (item.get_sExamState() != null && item.get_sExamState().length() > 0)
		{
			sb.append("\n    AND (EXAM.EXAM_STATE = ?)  ");
			qh.get_dicParameters().add(item.get_sExamState());
			
		}	
	
		if (item.get_sUserState() != null && item.get_sUserState().length() > 0)
		{
			sb.append("\n    AND (EXAM.EXAM_USER_STATE = ?)  ");
			qh.get_dicParameters().add(item.get_sUserState());
			
		}

		
		// The title and author filters follow the same rules as in the item list, but here the
		// author-only case matches ITEM.AUTHOR_NM.
		if (item.get_sTitle() != null && item.get_sTitle().length() > 0 &&  item.get_sAuthor() != null && item.get_sAuthor().length() > 0)
		{
			sb.append("\n     AND   (ITEM.TITL  like ?  OR ITEM.AUTHOR_NM like ? )     ");
			qh.get_dicParameters().add(new StringBuffer().append("%").append(item.get_sTitle()).append("%").toString());
			qh.get_dicParameters().add(new StringBuffer().append("%").append(item.get_sAuthor()).append("%").toString());
		}
		else {
		
			if (item.get_sTitle() != null && item.get_sTitle().length() > 0)
			{
				sb.append("\n     AND   ITEM.TITL  like ?      ");
				qh.get_dicParameters().add(new StringBuffer().append("%").append(item.get_sTitle()).append("%").toString());		
			}
			else if (item.get_sAuthor() != null && item.get_sAuthor().length() > 0) 
			{
					sb.append("\n     AND   ITEM.AUTHOR_NM  like ?      ");
					qh.get_dicParameters().add(new StringBuffer().append("%").append(item.get_sAuthor()).append("%").toString());		
			}
		}
		
		// With both dates, an exam is kept when its start or its end falls inside the range: a
		// range of day 1 to day 10 keeps an exam running from day 8 to day 15 but not one running
		// from day 0 to day 20. With only a start date, either time at or after it is enough. Each
		// date is bound twice, in the order of its ? marks.
		if(item.get_dStart() !=null && !"".equals(item.get_dStart())){
			
			if(item.get_dEnd() !=null && !"".equals(item.get_dEnd())){
			sb.append("\n    AND ( ( EXAM.ST_DTS >= ? AND EXAM.ST_DTS <= ? )  ");
			qh.get_dicParameters().add(item.get_dStart());
			qh.get_dicParameters().add(item.get_dEnd());
			
			sb.append("\n    OR ( EXAM.END_DTS >= ? AND EXAM.END_DTS <= ? ) )  ");
			qh.get_dicParameters().add(item.get_dStart());
			qh.get_dicParameters().add(item.get_dEnd());
			} else {
				sb.append("\n    AND ( EXAM.ST_DTS >= ? OR EXAM.END_DTS >= ? )  ");
				qh.get_dicParameters().add(item.get_dStart());
				qh.get_dicParameters().add(item.get_dStart());
			}
		}
		
		// The deletion flags are bound as 'N' rather than written inline, one value per ?.
		sb.append("\n    AND ( INFO.DEL_YN = ? )");
		qh.get_dicParameters().add("N");
		sb.append("\n    AND FLD.DEL_YN = ? ");
		qh.get_dicParameters().add("N");
		sb.append("\n    AND ITEM.DEL_YN = ? ");
		qh.get_dicParameters().add("N");
		
		// A positive item ID narrows the list to one exam; its value is added last because its ?
		// is the last one before ORDER BY.
		if (item.get_iItemID() > 0) {
			sb.append("\n    AND ITEM.ITEM_ID = ?  ");
			qh.get_dicParameters().add(new Integer(item.get_iItemID()));
		}
		
		sb.append("\n  ORDER BY ITEM.TITL ");
		qh.set_sQueryText(sb.toString());
	
		return qh;		
	}
	
	// 시험 목록: EXAMNE 와 USR_ID 비교는 CONVERT(NVARCHAR(14), ...) 대신 CAST(... AS VARCHAR(14))
	public CQueryHelper GetQHExamSelectListWeb(int iFolderID, String sOrder, String sUserID) {
		// Lists the exams in a folder with their time state and the number of scored answers,
		// optionally counting only one examinee. Values are bound as the examinee when given, the
		// folder unless it is -1, then 'N' for DEL_YN.
		CQueryHelper qh = new CQueryHelper();
		StringBuffer sb = new StringBuffer();
		sb.append("\n SELECT EXAM.EXAM_ID AS ITEM_ID , ITEM.ITEM_TP,  ITEM.TITL, EXAM.ST_DTS, EXAM.END_DTS, ");
		sb.append("\n        CASE WHEN  getdate()  >= EXAM.ST_DTS AND  getdate()  <= EXAM.END_DTS  THEN 'ING' ");
		sb.append("\n             WHEN  getdate() < EXAM.ST_DTS THEN 'BEFORE' ");
		sb.append("\n             WHEN  getdate()  > EXAM.END_DTS  THEN 'END'  END AS EXAM_STATE, ");
		sb.append("\n        (SELECT COUNT(SCOR.EXAM_ANS_ID) FROM NT5_EXAM_SCOR SCOR INNER JOIN  NT5_EXAM_ANS ANS  ON SCOR.EXAM_ANS_ID = ANS.EXAM_ANS_ID   INNER JOIN NT5_USR USR ON  ANS.EXAMNE = CAST(USR.USR_ID AS VARCHAR(14)) WHERE ANS.EXAM_ID = EXAM.EXAM_ID  ");
		// A non-empty sUserID limits the count to that examinee's answers; its value comes first
		// because its ? sits in the select list, ahead of the WHERE.
		if (sUserID != null && sUserID.length() > 0) {
			sb.append("\n                  AND ANS.EXAMNE = ? ");
			qh.get_dicParameters().add(sUserID);
		}
		sb.append("\n        ) AS TOT_USR_CNT ");
		sb.append("\n   FROM NT5_FLD_ITEM FLD INNER JOIN  NT5_ITEM ITEM ON FLD.ITEM_ID  = ITEM.ITEM_ID ");
		sb.append("\n  INNER JOIN (SELECT  EXAM.EXAM_ID, EXAM.ST_DTS, EXAM.END_DTS FROM NT5_EXAM EXAM) EXAM ON ITEM.ITEM_ID  = EXAM.EXAM_ID ");
		sb.append("\n  WHERE 1=1 ");
		// -1 means every folder; any other value, including 0, is bound as the folder ID.
		if (iFolderID != -1) {
			sb.append("\n    AND FLD.FLD_ID = ? ");
			qh.get_dicParameters().add(new StringBuffer().append(iFolderID).toString());
		}
		sb.append("\n    AND ITEM.DEL_YN  = ? ");
		// sOrder is written into the text, not bound, so it is added only after isOrderByList
		// accepts it. ORDER BY holds no ?, which is why 'N' can be added to the list after it and
		// still match the DEL_YN mark.
		if (sOrder != null && !sOrder.equals("") && isOrderByList(sOrder)) {
			sb.append(new StringBuffer("\n  ORDER   BY  ").append(sOrder).append("  ").toString());
		}
		qh.get_dicParameters().add("N");
		qh.set_sQueryText(sb.toString());
		return qh;
	}
	
	// kr.lanleria.neotest5.webdata.CItemWeb
	public CQueryHelper GetQHMainServiceCntListSelectWeb(CItemWeb item)  throws CNTException {
		// Counts, per menu folder, the items registered in the last seven days whose item and
		// folder link are not deleted. Only folders whose parent base folder is linked to the
		// given site and held by a group the user is a member of are counted. Example: two items
		// added three days ago to one such folder give RECENT_CNT 2; older items are not counted,
		// and a folder with no recent items gives no row because the join is inner.
		CQueryHelper  qh = new CQueryHelper();
		StringBuffer sb = new StringBuffer();
		
		sb.append("\n   SELECT  FLD.FLD_ID, FLD.HGRD_FLD_ID AS SR_FLD_ID , COUNT(ITEM.ITEM_ID) AS RECENT_CNT, TINFO.TMP_MNU_ID AS TMP_ID, ");
		sb.append("\n           (SELECT  FLD_NM FROM NT5_FLD WHERE FLD_ID = FLD.HGRD_FLD_ID) AS SR_FLD_NM,   ");
		sb.append("\n           (SELECT  FLD_NM FROM NT5_FLD WHERE FLD_ID = FLD.FLD_ID) AS SUB_FLD_NM        ");
		sb.append("\n   FROM NT5_FLD_LNK_TMP_MNU TINFO          ");
		sb.append("\n           INNER JOIN  NT5_FLD FLD         ");
		sb.append("\n           ON TINFO.FLD_ID = FLD.FLD_ID    ");
		sb.append("\n           INNER JOIN ( SELECT ITEM.ITEM_ID, FITEM.FLD_ID                  ");
		sb.append("\n                        FROM  NT5_ITEM ITEM INNER JOIN NT5_FLD_ITEM FITEM   ");
		sb.append("\n                        ON ITEM.ITEM_ID =FITEM.ITEM_ID     ");
		// current_date - 7 is midnight seven days before today, so the window runs from then to
		// now.
		sb.append("\n                        WHERE ITEM.REG_DTS > current_date - 7  ");
		sb.append("\n                        AND ITEM.DEL_YN  = ?               ");
		sb.append("\n                        AND FITEM.DEL_YN  = ?              ");
		sb.append("\n                       ) ITEM                              ");
		sb.append("\n           ON FLD.FLD_ID = ITEM.FLD_ID                     ");
		sb.append("\n WHERE  EXISTS ( SELECT * FROM NT5_BAS_USR_FLD BAS INNER JOIN  NT5_BAS_USR_FLD_TMP_SITE SITE ");
		sb.append("\n                   ON BAS.FLD_ID = SITE.FLD_ID                              ");	
		sb.append("\n                   INNER JOIN NT5_GRP_LNK_TMP_SR_GRP GRP      ");
		sb.append("\n                   ON SITE.USR_ID = GRP.USR_GRP_ID                          ");
		sb.append("\n                   INNER JOIN NT5_USR_GRP_MEMBER MEMBER       ");
		sb.append("\n                   ON  GRP.USR_GRP_ID = MEMBER.USR_GRP_ID                   ");	
		sb.append("\n                   WHERE SITE.TMP_SITE_ID = ?                              ");		
		sb.append("\n                   AND MEMBER.USR_ID =  ?                                  ");					
		sb.append("\n                   AND BAS.FLD_ID = FLD.HGRD_FLD_ID LIMIT 1 OFFSET 0)                       ");
		sb.append("\n  AND FLD.DEL_YN = ?                                                        ");
		sb.append("\n GROUP BY FLD.FLD_ID ,  FLD.HGRD_FLD_ID , TINFO.TMP_MNU_ID                 ");
		
		// Five values in text order: item DEL_YN, folder-link DEL_YN, site, the user as a String,
		// folder DEL_YN.
		qh.get_dicParameters().add("N");
		qh.get_dicParameters().add("N");
		qh.get_dicParameters().add(item.get_iSiteID());
		qh.get_dicParameters().add(Integer.toString(item.get_iUserID()));
		qh.get_dicParameters().add("N");
		
		qh.set_sQueryText(sb.toString());
		
		return qh;
	}	
	
	// kr.lanleria.neotest5.webdata.CItemWeb
	public CQueryHelper GetQHMainServiceListSelectWeb(CItemWeb item) throws CNTException {
		// Lists the recent items themselves with their menu folder name and parent folder name,
		// limited to the last seven days. The folder subquery groups by folder, so a folder
		// reached through several site rows is joined once; without a site ID it takes folders
		// under any site-linked base folder.
		CQueryHelper  qh = new CQueryHelper();
		StringBuffer sb = new StringBuffer();
		
		sb.append("\n SELECT  FLD.FLD_ID, FLD.HGRD_FLD_ID AS SR_FLD_ID , TINFO.TMP_MNU_ID AS TMP_ID, ITEM.REG_DTS,  ITEM.TITL,  ");	
		sb.append("\n         SRFLD.FLD_NM AS SR_FLD_NM ,  FLD.MENU_NM AS SUB_FLD_NM , ITEM.ITEM_ID, ITEM.ITEM_TP           ");
		sb.append("\n FROM  NT5_ITEM ITEM  INNER JOIN  NT5_FLD_ITEM FITEM ");
		sb.append("\n     ON  ITEM.ITEM_ID = FITEM.ITEM_ID      ");
		sb.append("\n  INNER JOIN  NT5_FLD_LNK_TMP_MNU TINFO ");
		sb.append("\n     ON   FITEM.FLD_ID = TINFO.FLD_ID ");
		sb.append("\n  INNER JOIN (      ");
		sb.append("\n                                           SELECT FLD.FLD_ID, FLD.FLD_NM AS MENU_NM , FLD.HGRD_FLD_ID  FROM  NT5_BAS_USR_FLD_TMP_SITE SITE  ");	
		sb.append("\n                                            INNER JOIN   NT5_FLD FLD  ");
		sb.append("\n                                           ON SITE.FLD_ID = FLD.HGRD_FLD_ID AND FLD.DEL_YN = 'N' ");
		// The site ? sits inside the subquery, so its value is added before the 'N' of the outer
		// WHERE.
		if (item.get_iSiteID() != null && !item.get_iSiteID().equals("") )
		{			
			sb.append("\n                                           WHERE  SITE.TMP_SITE_ID = ?  ");	
			qh.get_dicParameters().add(item.get_iSiteID());
		}		
		sb.append("\n                                           GROUP BY FLD.FLD_ID, FLD.FLD_NM, FLD.HGRD_FLD_ID  ) FLD  ");	
		sb.append("\n    ON TINFO.FLD_ID = FLD.FLD_ID    "); 
		sb.append("\n INNER JOIN  NT5_FLD SRFLD  ");
		sb.append("\n ON     FLD.HGRD_FLD_ID  = SRFLD.FLD_ID     ");
		
		sb.append("\n WHERE  ITEM.REG_DTS > current_date - 7       ");
		sb.append("\n AND    ITEM.DEL_YN  = ?      ");
		qh.get_dicParameters().add("N");		
		
		// 'Q' here means QM, QS and QE only, and any other non-empty type is matched exactly. No
		// ORDER BY is written, so row order is left to the database.
		if ( item.get_sType() != null && !item.get_sType().equals("") )
		{
			if (item.get_sType().equals("Q"))
			{
				sb.append("\n      AND ITEM.ITEM_TP IN (?,?,?)          ");
			
				qh.get_dicParameters().add("QM");
				qh.get_dicParameters().add("QS");
				qh.get_dicParameters().add("QE");
			} else {
				sb.append("\n      AND ITEM.ITEM_TP = ?          ");
			
				qh.get_dicParameters().add(item.get_sType());
			}
		}	
		

		
		qh.set_sQueryText(sb.toString());
		
		return qh;
	}
	
	/**
	 * Finds the root folders a user can open on one site: base folders held by the user or any of
	 * the user's groups, on a site that has started with state 'O', each paired with a temporary
	 * group that links the user to that folder. The name comes back as the folder name, '||' and
	 * the group code, e.g. 'Math||Operator', so a caller splits it on the two bars; DISTINCT
	 * removes the duplicates that the user-or-group join produces.
	 */
	public CQueryHelper GetQHTmpFolderRootSelectWeb(int iUserID, String sSiteID){
	
		
		CQueryHelper  qh = new CQueryHelper();
		qh.set_sQueryText(new StringBuffer()
		.append(" SELECT DISTINCT F.FLD_ID, F.FLD_NM || '||' || PERM.TMP_GRP_ID AS FLD_NM , BUF.ORD \n")
		.append(" FROM NT5_USR_LOGIN UL \n")
		.append(" INNER JOIN NT5_USR_ALL_GRP UAG ON UL.USR_ID = UAG.USR_ID \n")
		.append(" INNER JOIN NT5_BAS_USR_FLD BUF ON BUF.USR_ID = UL.USR_ID OR BUF.USR_ID = UAG.USR_GRP_ID \n")
		.append(" INNER JOIN NT5_BAS_USR_FLD_TMP_SITE BUFTS ON BUFTS.USR_ID = BUF.USR_ID AND BUFTS.FLD_ID=BUF.FLD_ID \n")
		.append(" INNER JOIN NT5_TMP_SITE TS ON TS.TMP_SITE_ID = BUFTS.TMP_SITE_ID \n")
		.append(" INNER JOIN NT5_FLD F ON F.FLD_ID = BUFTS.FLD_ID \n")
		.append(" INNER JOIN (        SELECT GRP.TMP_GRP_ID, SR.FLD_ID         FROM                NT5_GRP_LNK_TMP_SR_GRP GRP        INNER JOIN NT5_FLD_LNK_TMP_SR SR ON GRP.TMP_SR_ID = SR.TMP_SR_ID ")
		.append("        INNER JOIN NT5_USR_ALL_GRP AGRP ON AGRP.USR_GRP_ID = GRP.USR_GRP_ID        WHERE   AGRP.USR_ID = ?) PERM ON BUFTS.FLD_ID    = PERM.FLD_ID \n")
		.append(" WHERE TS.ST_DTS < ").append(GetNow()).append(" ")
		.append("\n AND TS.SITE_STAT='O'  ")
		.append("\n AND TS.TMP_SITE_ID = ? ")
		.append("\n AND UL.USR_ID = ? ")
		.append("\n ORDER BY BUF.ORD ").toString());
		
		// Three values: the user for the PERM subquery, the site ID, then the user again for the
		// login row.
		qh.get_dicParameters().add(new StringBuffer().append(iUserID).toString());
		qh.get_dicParameters().add(sSiteID);
		qh.get_dicParameters().add(new StringBuffer().append(iUserID).toString());
		
		return qh;
		
	}	
	
	// kr.lanleria.neotest5.webdata.CItemWeb
	public CQueryHelper GetQHItemSelectWeb(CItemWeb item) {
		// Loads one item for display with its folder path, author, whether the user has scrapped
		// it and whether the user operates its parent folder. SCRAP_FLAG is 'N' unless the user's
		// scrap list holds the item; OPER_FLAG holds the parent folder ID when an operator link
		// exists and NULL otherwise.
		CQueryHelper  qh = new CQueryHelper();
		StringBuffer sb = new StringBuffer();
		
		sb.append("\n SELECT FLD.FLD_ID as FLD_ID, ITEM.ITEM_ID, ITEM.ITEM_TP, ITEM.TITL, ITEM.REG_DTS, ");
		sb.append("\n        (SELECT FLD_NM FROM NT5_FLD WHERE FLD_ID = NFLD.HGRD_FLD_ID )|| ' / ' || F.FLD_NM AS FLD_NM , ");
		// This scalar subquery may find at most one permission row with the bound code for the
		// item, since PostgreSQL raises an error when a scalar subquery returns more than one row;
		// the TMP_ID subquery below follows the same rule.
		sb.append("\n        (SELECT USR_NM FROM NT5_USR USR INNER JOIN NT5_ITEM_PERM PERM ON USR.USR_ID = PERM.USR_ID WHERE PERM.PERM_CD = ? AND PERM.ITEM_ID = ITEM.ITEM_ID ) AS AUTHOR_NM,   ");		
		sb.append("\n        (CASE WHEN ISNULL(SCRAP.ITEM_ID, 0) = 0 THEN 'N' ELSE 'Y' END) AS SCRAP_FLAG ,      ");
		sb.append("\n        (SELECT TMP_SR_ID FROM NT5_FLD_LNK_TMP_SR WHERE FLD_ID = NFLD.HGRD_FLD_ID) AS TMP_ID, ");
		sb.append("\n        OPER.FLD_ID AS OPER_FLAG ");
		sb.append("\n FROM   NT5_FLD NFLD INNER JOIN NT5_FLD_ITEM FLD   ");
		sb.append("\n   ON   NFLD.FLD_ID = FLD.FLD_ID                   ");
		sb.append("\n        INNER JOIN NT5_ITEM ITEM                   ");				
		sb.append("\n   ON   FLD.ITEM_ID = ITEM.ITEM_ID INNER JOIN NT5_FLD F   ON   FLD.FLD_ID = F.FLD_ID   ");		
		sb.append("\n LEFT OUTER JOIN  (SELECT   ITEM_ID                ");
		sb.append("\n                    FROM      NT5_SCRAP            ");		
		sb.append("\n                    WHERE   USR_ID = ? ) SCRAP     ");
		
		// Values follow text order: permission code and scrap user here, then group code, operator
		// user and item ID below.
		qh.get_dicParameters().add("IP0001");
		qh.get_dicParameters().add(new StringBuffer().append(item.get_iUserID()).toString());
		
		sb.append("\n  ON ITEM.ITEM_ID = SCRAP.ITEM_ID                  ");
		sb.append("\n   LEFT OUTER JOIN (        "); 
		sb.append("\n                         SELECT SR.FLD_ID  FROM NT5_GRP_LNK_TMP_SR_GRP GRP INNER JOIN NT5_FLD_LNK_TMP_SR SR  ");
		sb.append("\n                           ON GRP.TMP_SR_ID = SR.TMP_SR_ID       ");
		sb.append("\n                           INNER JOIN NT5_USR_ALL_GRP AGRP       ");
		sb.append("\n                           ON AGRP.USR_GRP_ID = GRP.USR_GRP_ID   ");
		sb.append("\n                         WHERE GRP.TMP_GRP_ID =  ?               ");		
		sb.append("\n                         AND   AGRP.USR_ID = ?                   ");		
		sb.append("\n                   )  OPER                                       ");
		sb.append("\n                 ON   OPER.FLD_ID = NFLD.HGRD_FLD_ID             ");
		sb.append("\n WHERE  ITEM.ITEM_ID = ?                                         ");
		qh.get_dicParameters().add("Operator");
		qh.get_dicParameters().add(new StringBuffer().append(item.get_iUserID()).toString());
		qh.get_dicParameters().add(new StringBuffer().append(item.get_iItemID()).toString());
		qh.set_sQueryText(sb.toString());
	
		return qh;
		
	}
	
	
	/**
	 * Builds a per-question answer sheet for one examinee in one exam from three UNION ALL parts:
	 * multiple-choice, short-answer and essay questions. Each row has point value, difficulty
	 * name, the name of the question's lowest class code ID and O or X from the question score.
	 * The eight values are bound by part: exam, examinee and 'Y'; exam, examinee and '1'; exam and
	 * examinee.
	 */
	public CQueryHelper GetQHUserScoreSelectListWeb(int iExamID, String sUsrID) {
		CQueryHelper  qh = new CQueryHelper();
		StringBuffer sb = new StringBuffer();
		
		sb.append("\n  SELECT QST_ID, QST_ORD, ISNULL(CLS_CD_NM,'-') AS CLS_CD_NM, PNT, DFCT_NM,  ");
		// CRT_ANS lists the correct choice numbers 1 to 5, each followed by a slash, and a sixth
		// correct choice adds ' ...'; for example, choices 2 and 4 correct gives '2/4/'. MAX over
		// each CASE keeps the one non-empty piece for each position within the question's group.
		sb.append("\n                    MAX(CASE WHEN ORD = 1 AND CRT_ANS_YN = 'Y' THEN CAST(ORD AS VARCHAR) || '/' ELSE '' END) || ");
		sb.append("\n                    MAX(CASE WHEN ORD = 2 AND CRT_ANS_YN = 'Y' THEN CAST(ORD AS VARCHAR) || '/' ELSE '' END) || ");
		sb.append("\n                    MAX(CASE WHEN ORD = 3 AND CRT_ANS_YN = 'Y' THEN CAST(ORD AS VARCHAR) || '/' ELSE '' END) || ");
		sb.append("\n                    MAX(CASE WHEN ORD = 4 AND CRT_ANS_YN = 'Y' THEN CAST(ORD AS VARCHAR) || '/' ELSE '' END) || ");
		sb.append("\n                    MAX(CASE WHEN ORD = 5 AND CRT_ANS_YN = 'Y' THEN CAST(ORD AS VARCHAR) || '/' ELSE '' END) || ");
		sb.append("\n                    MAX(CASE WHEN ORD = 6 AND CRT_ANS_YN = 'Y' THEN ' ...' ELSE '' END) AS CRT_ANS, ");
		// USR_ANS is cast to INT and raised by one before display, so a stored 0 shows as '1/'; a
		// value that is not an integer string makes the cast fail.
		sb.append("\n                    MAX(CASE WHEN USR_ORD = 1 THEN CAST(CAST(USR_ANS AS INT)+1 AS VARCHAR) || '/' ELSE '' END) || ");
		sb.append("\n                    MAX(CASE WHEN USR_ORD = 2 THEN CAST(CAST(USR_ANS AS INT)+1 AS VARCHAR) || '/' ELSE '' END) || ");
		sb.append("\n                    MAX(CASE WHEN USR_ORD = 3 THEN CAST(CAST(USR_ANS AS INT)+1 AS VARCHAR) || '/' ELSE '' END) || ");
		sb.append("\n                    MAX(CASE WHEN USR_ORD = 4 THEN CAST(CAST(USR_ANS AS INT)+1 AS VARCHAR) || '/' ELSE '' END) || ");
		sb.append("\n                    MAX(CASE WHEN USR_ORD = 5 THEN CAST(CAST(USR_ANS AS INT)+1 AS VARCHAR) || '/' ELSE '' END) || ");
		sb.append("\n                    MAX(CASE WHEN USR_ORD = 6 THEN ' ...' ELSE '' END)     AS USR_ANS,  ");
		sb.append("\n                    OX ");
		sb.append("\n    FROM ( ");
		sb.append("\n                           SELECT Q.QST_ID, PM.ORD AS QST_ORD, CLS_CD_NM, ");
		sb.append("\n                                                           Q.PNT, D.DFCT_NM, QMC.ORD, QMC.ANS, QMC.CRT_ANS_YN, ");
		sb.append("\n                                                           UAIM.ORD AS USR_ORD, UAIM.USR_ANS, ");
		// OX is 'O' for a positive question score and 'X' otherwise, including when no score row
		// exists.
		sb.append("\n                                                    (CASE WHEN EQS.SCOR > 0 THEN 'O' ELSE 'X' END) AS OX ");
		sb.append("\n                            FROM NT5_EXAM_ANS AS ANS INNER JOIN NT5_EXAM AS E ON ANS.EXAM_ID = E.EXAM_ID ");
		sb.append("\n                            INNER JOIN NT5_PAP_ITEM AS PM ON (PM.PAP_ID = E.LGRD_ITEM_ID) ");
		sb.append("\n                            INNER JOIN NT5_QST AS Q ON (Q.QST_ID = PM.LGRD_ITEM_ID) ");
		sb.append("\n                            INNER JOIN NT5_QST_MCHO_CHO AS QMC ON (QMC.QST_ID = Q.QST_ID) ");
		sb.append("\n                            LEFT JOIN (SELECT ITEM_ID, MIN(CLS_CD_ID) AS CLS_CD_ID ");
		sb.append("\n                                                                                    FROM NT5_ITEM_CLS_CD ");
		sb.append("\n                                                                                   GROUP BY ITEM_ID) AS MCC ON (MCC.ITEM_ID = Q.QST_ID) ");
		sb.append("\n                            LEFT JOIN NT5_CLS_CD AS CC ON (CC.CLS_CD_ID = MCC.CLS_CD_ID) ");
		sb.append("\n                                   LEFT JOIN NT5_DFCT AS D ON (D.DFCT_ID = Q.GIVE_QST_DFCT_ID) ");
		sb.append("\n                                   LEFT JOIN NT5_USR_ANS_ITM_MCHO AS UAIM ON (UAIM.EXAM_ANS_ID = ANS.EXAM_ANS_ID AND UAIM.QST_ID = Q.QST_ID) ");
		sb.append("\n                                   LEFT JOIN NT5_EXAM_QST_SCOR AS EQS ON (EQS.EXAM_ANS_ID = UAIM.EXAM_ANS_ID AND EQS.QST_ID = Q.QST_ID AND ANS.EXAM_ANS_ID = EQS.EXAM_ANS_ID) ");		
		sb.append("\n                            WHERE E.EXAM_ID = ?  ");
		// CAST(ANS.EXAMNE AS INT) lets the text examinee column match the bound ID; a stored
		// examinee that is not an integer string can make PostgreSQL raise an error for the whole
		// query.
		sb.append("\n                                   AND  CAST(ANS.EXAMNE AS INT) = ? ");
		// Only correct choices are joined, so the inner rows per question are the correct choices
		// times the user's answers, and the grouping folds them into one row per question.
		sb.append("\n                                    AND QMC.CRT_ANS_YN = ? ");		
		sb.append("\n                    ) A ");
		sb.append("\n   GROUP BY QST_ID, QST_ORD, CLS_CD_NM, PNT, DFCT_NM, OX ");
		sb.append("\n  UNION ALL ");
		sb.append("\n  SELECT QST_ID, QST_ORD, ISNULL(CLS_CD_NM,'-') AS CLS_CD_NM, PNT,  DFCT_NM,   ");
		// Short answers are joined in order, the first alone and the rest after ' / ', e.g. 'cat /
		// dog'; the '1' bound for this part limits SACA to SMILANS_NO 1.
		sb.append("\n                    MAX(CASE WHEN ORD = 1 THEN SHRT_ANS_ANS ELSE '' END) || ");
		sb.append("\n                    MAX(CASE WHEN ORD = 2 THEN ' / ' || SHRT_ANS_ANS ELSE '' END) || ");
		sb.append("\n                    MAX(CASE WHEN ORD = 3 THEN ' / ' || SHRT_ANS_ANS ELSE '' END) || ");
		sb.append("\n                    MAX(CASE WHEN ORD = 4 THEN ' / ' || SHRT_ANS_ANS ELSE '' END) || ");
		sb.append("\n                    MAX(CASE WHEN ORD = 5 THEN ' / ' || SHRT_ANS_ANS ELSE '' END) || ");
		sb.append("\n                    MAX(CASE WHEN ORD = 6 THEN ' ... ' || SHRT_ANS_ANS ELSE '' END) AS CRT_ANS, ");
		sb.append("\n                    USR_ANS, OX ");
		sb.append("\n    FROM ( ");
		sb.append("\n                           SELECT Q.QST_ID, PM.ORD AS QST_ORD, CLS_CD_NM, ");
		sb.append("\n                                                           Q.PNT, D.DFCT_NM, SACA.ORD, SACA.SHRT_ANS_ANS ");
		sb.append("\n                                                           ,UA.USR_ANS, ");
		sb.append("\n                                                    (CASE WHEN EQS.SCOR > 0 THEN 'O' ELSE 'X' END) AS OX ");
		sb.append("\n                           FROM NT5_EXAM_ANS AS ANS INNER JOIN NT5_EXAM AS E ON ANS.EXAM_ID = E.EXAM_ID ");
		sb.append("\n                            INNER JOIN NT5_PAP_ITEM AS PM ON (PM.PAP_ID = E.LGRD_ITEM_ID) ");
		sb.append("\n                            INNER JOIN NT5_QST AS Q ON (Q.QST_ID = PM.LGRD_ITEM_ID) ");
		sb.append("\n                            INNER JOIN NT5_QST_SHRT_ANS_CRT_ANS AS SACA ON (SACA.QST_ID = Q.QST_ID) ");
		sb.append("\n                            LEFT JOIN (SELECT ITEM_ID, MIN(CLS_CD_ID) AS CLS_CD_ID ");
		sb.append("\n                                                                                    FROM NT5_ITEM_CLS_CD ");
		sb.append("\n                                                                                   GROUP BY ITEM_ID) AS MCC ON (MCC.ITEM_ID = Q.QST_ID) ");
		sb.append("\n                            LEFT JOIN NT5_CLS_CD AS CC ON (CC.CLS_CD_ID = MCC.CLS_CD_ID) ");
		sb.append("\n                                   LEFT JOIN NT5_DFCT AS D ON (D.DFCT_ID = Q.GIVE_QST_DFCT_ID) ");
		sb.append("\n                                   LEFT JOIN NT5_USR_ANS_ITM_SHRT_ANS AS UA ON (UA.QST_ID = Q.QST_ID AND UA.EXAM_ANS_ID = ANS.EXAM_ANS_ID) ");
		sb.append("\n                                   LEFT JOIN NT5_EXAM_QST_SCOR AS EQS ON (EQS.EXAM_ANS_ID = UA.EXAM_ANS_ID AND EQS.QST_ID = Q.QST_ID AND ANS.EXAM_ANS_ID = EQS.EXAM_ANS_ID) ");		
		sb.append("\n                            WHERE E.EXAM_ID = ? ");
		sb.append("\n                                   AND  CAST(ANS.EXAMNE AS INT) = ? ");
		sb.append("\n                                    AND SACA.SMILANS_NO = ? ");		
		sb.append("\n                    ) A ");
		// USR_ANS is in the GROUP BY, so a question with several stored user answers gives one row
		// per answer.
		sb.append("\n   GROUP BY QST_ID, QST_ORD, CLS_CD_NM, PNT, DFCT_NM, USR_ANS, OX ");
		
		sb.append("\n  UNION ALL ");
		// Essay questions carry the fixed texts 'ANS' and 'USR_ANS' in place of answers, so only
		// the OX mark reflects the score.
		sb.append("\n  SELECT Q.QST_ID, PM.ORD AS QST_ORD, ISNULL(CLS_CD_NM,'-') AS CLS_CD_NM, Q.PNT, D.DFCT_NM , 'ANS' AS ANS, 'USR_ANS' AS USR_ANS,  ");
		sb.append("\n                    (CASE WHEN EQS.SCOR > 0 THEN 'O' ELSE 'X' END) AS OX ");
		sb.append("\n   FROM NT5_EXAM_ANS AS ANS INNER JOIN NT5_EXAM AS E ON ANS.EXAM_ID = E.EXAM_ID ");
		sb.append("\n   INNER JOIN NT5_PAP_ITEM AS PM ON (PM.PAP_ID = E.LGRD_ITEM_ID) ");
		sb.append("\n   INNER JOIN NT5_QST AS Q ON (Q.QST_ID = PM.LGRD_ITEM_ID) ");
		sb.append("\n   INNER JOIN NT5_QST_ESAY AS QE ON (QE.QST_ID = Q.QST_ID) ");
		sb.append("\n   LEFT JOIN (SELECT ITEM_ID, MIN(CLS_CD_ID) AS CLS_CD_ID ");
		sb.append("\n                                                    FROM NT5_ITEM_CLS_CD ");
		sb.append("\n                                                   GROUP BY ITEM_ID) AS MCC ON (MCC.ITEM_ID = Q.QST_ID) ");
		sb.append("\n   LEFT JOIN NT5_CLS_CD AS CC ON (CC.CLS_CD_ID = MCC.CLS_CD_ID) ");
		sb.append("\n   LEFT JOIN NT5_DFCT AS D ON (D.DFCT_ID = Q.GIVE_QST_DFCT_ID) ");
		sb.append("\n   LEFT JOIN NT5_USR_ANS_ITM_ESAY AS UAIE ON (UAIE.QST_ID = Q.QST_ID AND UAIE.EXAM_ANS_ID = ANS.EXAM_ANS_ID) ");
		sb.append("\n   LEFT JOIN NT5_EXAM_QST_SCOR AS EQS ON (EQS.EXAM_ANS_ID = UAIE.EXAM_ANS_ID AND EQS.QST_ID = Q.QST_ID AND ANS.EXAM_ANS_ID = EQS.EXAM_ANS_ID) ");		
		sb.append("\n   WHERE E.EXAM_ID = ? ");
		sb.append("\n  AND  CAST(ANS.EXAMNE AS INT) = ? ");	
		
		// ORDER BY applies to the whole union, so the three kinds are interleaved by the
		// question's order on the paper.
		sb.append("\n  ORDER BY QST_ORD    ");
		
		qh.get_dicParameters().add(new StringBuffer().append(iExamID).toString());
		qh.get_dicParameters().add(sUsrID);
		qh.get_dicParameters().add("Y");
		
		qh.get_dicParameters().add(new StringBuffer().append(iExamID).toString());
		qh.get_dicParameters().add(sUsrID);
		qh.get_dicParameters().add("1");
		
		qh.get_dicParameters().add(new StringBuffer().append(iExamID).toString());
		qh.get_dicParameters().add(sUsrID);
		
		qh.set_sQueryText(sb.toString());
	
		return qh;
		
	}
	
	
	/**
	 * Fetches one examinee's total and hundred-point score in one exam; the login, name, point and
	 * rank columns are filled with empty strings and zeros. Values: exam ID, then user ID as a
	 * String.
	 */
	public CQueryHelper GetQHResultUserSelectWeb(CExamResultUserWeb resultUser) {
		
		CQueryHelper  qh = new CQueryHelper();
		StringBuffer sb = new StringBuffer();
		
		sb.append("\n  SELECT SCOR.EXAM_SCOR AS TOT_SCOR , SCOR.HUND_SCOR AS TOT_PRO, CAST(ANS.EXAMNE AS INT) AS USR_ID, ");
		sb.append("\n         '' AS LOG_IN_ID, '' AS USR_NM, 0 AS TOT_PNT , 0 AS TOT_RANK     ");
		sb.append("\n   FROM NT5_EXAM_SCOR SCOR INNER JOIN NT5_EXAM_ANS ANS      ");
		sb.append("\n  ON    SCOR.EXAM_ANS_ID = ANS.EXAM_ANS_ID ");
		sb.append("\n  WHERE ANS.EXAM_ID = ?        ");
		sb.append("\n  AND   CAST(ANS.EXAMNE AS INT) = ?        ");
		
		qh.get_dicParameters().add(new StringBuffer().append(resultUser.get_iExamID()).toString());
		qh.get_dicParameters().add(new StringBuffer().append(resultUser.get_iUserID()).toString());
		
		qh.set_sQueryText(sb.toString());
		
		return qh;		
	
	}	
	
	/**
	 * Averages exam score and hundred-point score per user found in NT5_USR_LNK_TMP_USR, with INFO
	 * counting each user's linked temporary users. IS_INFO, when set, is written into the IN list
	 * as given rather than bound, so it must already be a SQL value list such as 3,5,8. A positive
	 * iExamID limits answers to that exam; otherwise answers from all exams are averaged.
	 */
	public CQueryHelper GetQHMSExamResultSelectWeb(int iExamID, String IS_INFO) {
		
		CQueryHelper  qh = new CQueryHelper();
		StringBuffer sb = new StringBuffer();
		
		sb.append("\n  SELECT AVG(SCOR.EXAM_SCOR) AS AVG_SCOR , INFO.USR_CNT AS EXAM_USR_CNT,   ");
		sb.append("\n         AVG(HUND_SCOR) AS AVG_HUND , INFO.USR_ID                          ");
		sb.append("\n  FROM   NT5_EXAM_SCOR SCOR    INNER JOIN  NT5_EXAM_ANS ANS                ");
		sb.append("\n    ON  SCOR.EXAM_ANS_ID = ANS.EXAM_ANS_ID                                 ");		
		sb.append("\n                           INNER JOIN (                                             ");
		sb.append("\n                                         SELECT USR_ID, COUNT(TMP_USR_ID) AS USR_CNT   ");
		sb.append("\n                                         FROM   NT5_USR_LNK_TMP_USR                 ");
		
		if (IS_INFO != null && !IS_INFO.equals("")) {
			sb.append("\n                                     WHERE  TMP_USR_ID  IN (").append(IS_INFO).append(")                     ");
		}
		
		sb.append("\n                                         GROUP BY USR_ID     ) INFO                ");		
		sb.append("\n        ON CAST(ANS.EXAMNE AS INT) = INFO.USR_ID        ");	
		
		if (iExamID > 0)
		{
			sb.append("\n        WHERE ANS.EXAM_ID = ?              ");
			qh.get_dicParameters().add(new StringBuffer().append(iExamID).toString());
		}
		sb.append("\n        GROUP BY  INFO.USR_ID, INFO.USR_CNT ");
		
		
		qh.set_sQueryText(sb.toString());
		
		return qh;		
	
	}		
	
	
	/**
	 * Counts one exam's scores in ten bands: 0 to 10 in SCOR10, 11 to 20 in SCOR20 and so on up to
	 * 91 to 100; a score of 15 adds to SCOR20, and only scores from 0 to 100 are counted. IS_INFO,
	 * when set, limits examinees to users linked to those temporary users, in the same list format
	 * as above.
	 */
	public CQueryHelper GetQHMSExamResultScoreSelectWeb(int iExamID, String IS_INFO)  {
		CQueryHelper  qh = new CQueryHelper();
		StringBuffer sb = new StringBuffer();
		
		sb.append("\n   SELECT           COUNT(CASE WHEN EXAM_SCOR >= 0 AND EXAM_SCOR <= 10 THEN 1 ELSE NULL END) AS SCOR10,       ");
		sb.append("\n                    COUNT(CASE WHEN EXAM_SCOR >= 11 AND EXAM_SCOR <= 20 THEN 1 ELSE NULL END) AS SCOR20,      ");
		sb.append("\n                    COUNT(CASE WHEN EXAM_SCOR >= 21 AND EXAM_SCOR <= 30 THEN 1 ELSE NULL END) AS SCOR30,      ");
		sb.append("\n                    COUNT(CASE WHEN EXAM_SCOR >= 31 AND EXAM_SCOR <= 40 THEN 1 ELSE NULL END) AS SCOR40,      ");
		sb.append("\n                    COUNT(CASE WHEN EXAM_SCOR >= 41 AND EXAM_SCOR <= 50 THEN 1 ELSE NULL END) AS SCOR50,      ");
		sb.append("\n                    COUNT(CASE WHEN EXAM_SCOR >= 51 AND EXAM_SCOR <= 60 THEN 1 ELSE NULL END) AS SCOR60,      ");
		sb.append("\n                    COUNT(CASE WHEN EXAM_SCOR >= 61 AND EXAM_SCOR <= 70 THEN 1 ELSE NULL END) AS SCOR70,      ");
		sb.append("\n                    COUNT(CASE WHEN EXAM_SCOR >= 71 AND EXAM_SCOR <= 80 THEN 1 ELSE NULL END) AS SCOR80,      ");
		sb.append("\n                    COUNT(CASE WHEN EXAM_SCOR >= 81 AND EXAM_SCOR <= 90 THEN 1 ELSE NULL END) AS SCOR90,      ");
		sb.append("\n                    COUNT(CASE WHEN EXAM_SCOR >= 91 AND EXAM_SCOR <= 100 THEN 1 ELSE NULL END) AS SCOR100     ");
		sb.append("\n   FROM NT5_EXAM_SCOR SCOR INNER JOIN NT5_EXAM_ANS ANS ON  ANS.EXAM_ANS_ID =SCOR.EXAM_ANS_ID                  ");
		sb.append("\n   WHERE ANS.EXAM_ID = ?         ");
		
		qh.get_dicParameters().add(new StringBuffer().append(iExamID).toString());
		
		// The exam ID is added before this block because its ? comes first; the IN list adds no
		// parameters.
		if (IS_INFO != null && !IS_INFO.equals("")) {
			sb.append("\n    AND    CAST(ANS.EXAMNE AS INT) IN (       ");
			sb.append("\n                      SELECT USR_ID FROM NT5_USR_LNK_TMP_USR   ");
			sb.append("\n                      WHERE   TMP_USR_ID IN (").append(IS_INFO).append(")                ");
			sb.append("\n                      )                                        ");		 
		}
		qh.set_sQueryText(sb.toString());
		
		return qh;		
	}			
	
	// kr.lanleria.neotest5.webdata.CExamResultUserWeb
	public CQueryHelper GetQHResultUserListSelectWeb(CExamResultUserWeb resultUser) {
		// Lists every examinee of one exam with login, name, total, hundred-point score, rank, the
		// count of questions scored above zero and the count of scored questions, in ascending
		// rank. The exam ID is bound twice, once inside QST and once in the outer WHERE.
		CQueryHelper  qh = new CQueryHelper();
		StringBuffer sb = new StringBuffer();
		
		sb.append("\n  SELECT   USR.USR_ID, USR.LOG_IN_ID, USR.USR_NM, ANS.EXAM_SCOR AS TOT_SCOR,                 ");
		sb.append("\n           ANS.HUND_SCOR AS TOT_PRO, ANS.RNK AS TOT_RANK, QST.USR_ANS_CNT, QST.TOT_QST_CNT   ");
		sb.append("\n  FROM     NT5_EXAM_SCOR ANS INNER JOIN                                                      ");
		sb.append("\n                                              (                                              ");
		sb.append("\n                                                SELECT  COUNT(CASE WHEN QS.SCOR > 0 THEN 1 END) AS USR_ANS_CNT,                   ");
		sb.append("\n                                                        COUNT(QS.QST_ID) AS TOT_QST_CNT, EA.EXAM_ANS_ID, EA.EXAMNE , EA.EXAM_ID   ");
		sb.append("\n                                                FROM    NT5_EXAM_QST_SCOR QS INNER JOIN NT5_EXAM_ANS EA            ");
		sb.append("\n                                                ON QS.EXAM_ANS_ID = EA.EXAM_ANS_ID                                 ");
		sb.append("\n                                                WHERE EA.EXAM_ID = ?                                               ");
		sb.append("\n                                                GROUP BY EA.EXAM_ANS_ID , EA.EXAMNE  ,  EA.EXAM_ID                 ");
		sb.append("\n                                               )   QST                                                             ");
		sb.append("\n  ON ANS.EXAM_ANS_ID        = QST.EXAM_ANS_ID                                                                      ");
		// The user subquery joins login rows to user rows, so an examinee without a login row is
		// left out of the list.
		sb.append("\n  INNER JOIN   (SELECT LOGIN.LOG_IN_ID, USR.USR_ID, USR.USR_NM FROM NT5_USR_LOGIN LOGIN INNER JOIN NT5_USR USR  ON LOGIN.USR_ID = USR.USR_ID )USR     ");
		sb.append("\n  ON      CAST(QST.EXAMNE AS INT) = USR.USR_ID                                      ");
		sb.append("\n  WHERE  QST.EXAM_ID = ?                                                ");
		
		qh.get_dicParameters().add(new StringBuffer().append(resultUser.get_iExamID()).toString());
		qh.get_dicParameters().add(new StringBuffer().append(resultUser.get_iExamID()).toString());
		
		// Each optional filter appends its text and its value in one step, so the number of ?
		// marks and values stays equal whichever filters are set.
		if (resultUser.get_sLoginID() != null && resultUser.get_sLoginID().length() > 0) {
			sb.append(" AND USR.LOG_IN_ID = ? ");
			
			qh.get_dicParameters().add(resultUser.get_sLoginID());
		}
		
		if (resultUser.get_sName() != null && resultUser.get_sName().length() > 0) {
			sb.append(" AND USR.USR_NM like ? ");
			qh.get_dicParameters().add(new StringBuffer().append("%").append(resultUser.get_sName()).append("%").toString());
		}	
		
		if (resultUser.get_sLoginID() != null && resultUser.get_sLoginID().length() > 0) {
			sb.append(" AND USR.LOG_IN_ID = ? ");
			
			qh.get_dicParameters().add(resultUser.get_sLoginID());
		}
		
		sb.append(" ORDER BY ANS.RNK ASC ");
		qh.set_sQueryText(sb.toString());
		
		return qh;
	
	}
	
	/**
	 * Counts answers per calendar day of their start time for one exam, with the day formatted as
	 * YYYY-MM-DD; the inner join to NT5_USR leaves out answers whose examinee has no user row. No
	 * ORDER BY is written, so the order of the days is left to the database.
	 */
	public CQueryHelper GetQHResultDailySelectWeb(int iExamID) {
		CQueryHelper  qh = new CQueryHelper();
		StringBuffer sb = new StringBuffer();
		
		sb.append("\n  SELECT  to_char(APY_EXAM_ST_DTS, 'YYYY-MM-DD') as  APY_EXAM_ST_DTS , ");
		sb.append("\n          COUNT(EXAM_ANS_ID) AS TOT_USR_CNT                                        ");
		sb.append("\n       FROM  NT5_EXAM_ANS ANS  INNER JOIN NT5_USR USR ON  CAST(ANS.EXAMNE AS INT) = USR.USR_ID  ");
		sb.append("\n      WHERE   EXAM_ID = ?             ");
		sb.append("\n      GROUP BY to_char(APY_EXAM_ST_DTS, 'YYYY-MM-DD')      ");
		
		qh.get_dicParameters().add(new StringBuffer().append(iExamID).toString());
	
		qh.set_sQueryText(sb.toString());
		
		return qh;
	}
	
	
	/**
	 * Summarises, for one examinee, each exam where they have scored question rows: question count
	 * and total points of the paper, the examinee's count of questions scored above zero, the sum
	 * and average of question scores, the average exam score and the number of finished examinees.
	 * USER_RESULT is joined on RESULT's exam ID with an inner join, so exams the examinee never
	 * answered, or whose paper has no questions, do not appear; averages are rounded to two
	 * places.
	 */
	public CQueryHelper GetQHExamResultSelectListWeb(CExamUserResultWeb result) {
		CQueryHelper  qh = new CQueryHelper();
		StringBuffer sb = new StringBuffer();
		
		sb.append("\n SELECT  ITEM.TITL, ITEM.ITEM_TP, EXAM.EXAM_ID,                    ");
		sb.append("\n              EXAM.ST_DTS, EXAM.END_DTS,                           ");
		sb.append("\n              ISNULL(USER_RESULT.USER_CNT, 0) AS USER_CNT,            ");		
		sb.append("\n              ISNULL(RESULT.TOT_QST, 0) AS TOT_QST,                   ");
		sb.append("\n              ISNULL(USER_RESULT.USER_SCOR, 0)  AS USER_SCOR,         ");
		sb.append("\n              ISNULL(RESULT. TOT_PNT, 0) AS TOT_PNT,                  ");
		sb.append("\n              ROUND(ISNULL(USER_RESULT.USER_AVG_SCOR, 0),2)  AS USER_AVG_SCOR,  ");
		sb.append("\n              ROUND(ISNULL(USER_RESULT.AVG_SCOR, 0),2) AS AVG_SCOR,                ");
		sb.append("\n              USER_RESULT.APY_EXAM_ST_DTS, ISNULL(TOT_RESULT.TOT_USR,0) AS TOT_USR    ");
		sb.append("\n      FROM    NT5_ITEM ITEM INNER JOIN NT5_EXAM EXAM                  ");
		sb.append("\n        ON ITEM.ITEM_ID = EXAM.EXAM_ID LEFT OUTER JOIN                ");
		sb.append("\n                                              (                          ");
		sb.append("\n                            SELECT EXAM.EXAM_ID ,COUNT(QST_ID) AS TOT_QST, SUM(QST.PNT) AS TOT_PNT ");
		sb.append("\n                            FROM NT5_EXAM EXAM INNER JOIN NT5_PAP_ITEM PAP ON EXAM.LGRD_ITEM_ID = PAP.PAP_ID ");
		sb.append("\n                            INNER JOIN NT5_QST QST ON PAP.LGRD_ITEM_ID = QST.QST_ID ");
		sb.append("\n                            GROUP BY EXAM.EXAM_ID ) RESULT                             ");
		sb.append("\n        ON EXAM.EXAM_ID = RESULT.EXAM_ID                                                  ");
		sb.append("\n        INNER JOIN (                                                                         ");

		sb.append("\n                      SELECT  ANS.EXAM_ID, COUNT( CASE WHEN SCOR.SCOR > 0 THEN 1 ELSE NULL END) AS USER_CNT,       ");
		// USER_RESULT groups by exam and start time, so an examinee with two answers in one exam
		// gives two rows for it.
		sb.append("\n                              SUM(SCOR.SCOR) AS USER_SCOR, AVG(SCOR.SCOR) USER_AVG_SCOR, ANS.APY_EXAM_ST_DTS, AVG(ESCOR.EXAM_SCOR) AS AVG_SCOR  ");
		sb.append("\n                        FROM  NT5_EXAM_ANS ANS INNER JOIN NT5_EXAM_QST_SCOR SCOR                              ");
		sb.append("\n                         ON  ANS.EXAM_ANS_ID = SCOR.EXAM_ANS_ID INNER JOIN NT5_QST QST                       ");
		sb.append("\n                         ON  QST.QST_ID = SCOR.QST_ID                                                        ");
		sb.append("\n                        INNER JOIN NT5_EXAM_SCOR ESCOR                                                       ");
		sb.append("\n                        ON SCOR.EXAM_ANS_ID = ESCOR.EXAM_ANS_ID                                             ");
		sb.append("\n                       WHERE  CAST(ANS.EXAMNE AS INT)  = ?                                                               ");
		sb.append("\n                       GROUP BY ANS.EXAM_ID,  ANS.APY_EXAM_ST_DTS ) USER_RESULT                           ");
		// The examinee value is added first because no earlier ? exists in the text; the three
		// states follow for TOT_RESULT.
		qh.get_dicParameters().add(result.get_sExamine());
		sb.append("\n  ON RESULT.EXAM_ID = USER_RESULT.EXAM_ID       ");
		sb.append("\n  LEFT OUTER JOIN (SELECT EXAM_ID, COUNT(EXAMNE) AS TOT_USR FROM NT5_EXAM_ANS  WHERE (APY_EXAM_STAT = ? OR APY_EXAM_STAT = ? OR APY_EXAM_STAT = ? )  GROUP BY EXAM_ID) TOT_RESULT ");
		qh.get_dicParameters().add("F");
		qh.get_dicParameters().add("E");
		qh.get_dicParameters().add("S");
		sb.append("\n   ON RESULT.EXAM_ID = TOT_RESULT.EXAM_ID ");
		
		qh.set_sQueryText(sb.toString());
		
		return qh;
		
	}
	
	
	/**
	 * Gives the same summary for one exam, with USER_AVG_SCOR fixed at '0' and USER_SCOR taken
	 * from the exam score row. Bound order: exam for RESULT, examinee and exam for USER_RESULT,
	 * exam for TOT_RESULT, then 'F', 'E' and 'S'.
	 */
	public CQueryHelper GetQHExamUserResultSelectWeb(CExamUserResultWeb result) {
		CQueryHelper  qh = new CQueryHelper();
		StringBuffer sb = new StringBuffer();
		
		sb.append("\n  SELECT  ITEM.TITL, ITEM.ITEM_TP, EXAM.EXAM_ID,                  ");
		sb.append("\n               EXAM.ST_DTS, EXAM.END_DTS,                            ");
		sb.append("\n               ISNULL(USER_RESULT.USER_CNT, 0) AS USER_CNT,            ");		
		sb.append("\n               ISNULL(RESULT.TOT_QST, 0) AS TOT_QST,                   ");
		sb.append("\n               ISNULL(USER_RESULT.EXAM_SCOR, 0)  AS USER_SCOR,         ");
		sb.append("\n               ISNULL(RESULT. TOT_PNT, 0) AS TOT_PNT,                  ");
		sb.append("\n               '0' AS USER_AVG_SCOR,  ");
		sb.append("\n               ROUND(USER_RESULT.AVG_SCOR,2) AS AVG_SCOR,        ");
		sb.append("\n               USER_RESULT.APY_EXAM_ST_DTS, ISNULL(TOT_RESULT.TOT_USR,0) AS TOT_USR      ");
		sb.append("\n       FROM    NT5_ITEM ITEM INNER JOIN NT5_EXAM EXAM                  ");
		sb.append("\n         ON ITEM.ITEM_ID = EXAM.EXAM_ID LEFT OUTER JOIN                ");
		sb.append("\n                                               ( ");
		sb.append("\n                           SELECT EXAM.EXAM_ID ,COUNT(QST_ID) AS TOT_QST, SUM(QST.PNT) AS TOT_PNT ");
		sb.append("\n                           FROM NT5_EXAM EXAM INNER JOIN NT5_PAP_ITEM PAP ON EXAM.LGRD_ITEM_ID = PAP.PAP_ID ");
		sb.append("\n                           INNER JOIN NT5_QST QST ON PAP.LGRD_ITEM_ID = QST.QST_ID WHERE EXAM.EXAM_ID = ? ");
		sb.append("\n                           GROUP BY EXAM.EXAM_ID       ) RESULT                                   ");
		sb.append("\n         ON EXAM.EXAM_ID = RESULT.EXAM_ID                                                             ");
		sb.append("\n         INNER JOIN (                                                                                     ");
		// USER_CNT adds 1 for each question scored above zero, so three right out of five gives 3.
		sb.append("\n                       SELECT  ANS.EXAM_ID, ANS.EXAM_ANS_ID, SUM( CASE WHEN SCOR.SCOR > 0 THEN 1 ELSE 0 END) AS USER_CNT,  ");	
		sb.append("\n                             ANS.APY_EXAM_ST_DTS , AVG(ESCOR.EXAM_SCOR) AS AVG_SCOR ,  EXAM_SCOR  ");
		sb.append("\n                         FROM  NT5_EXAM_ANS ANS INNER JOIN NT5_EXAM_QST_SCOR SCOR                     ");
		sb.append("\n                           ON  ANS.EXAM_ANS_ID = SCOR.EXAM_ANS_ID     ");
		sb.append("\n                          INNER JOIN NT5_EXAM_SCOR ESCOR              ");
		sb.append("\n              ON SCOR.EXAM_ANS_ID = ESCOR.EXAM_ANS_ID                 ");
		sb.append("\n                        WHERE  CAST(ANS.EXAMNE AS INT)  = ?                        ");
		sb.append("\n                          AND  ANS.EXAM_ID = ?             ");		
		sb.append("\n                        GROUP BY ANS.EXAM_ID, ANS.EXAM_ANS_ID,  ANS.APY_EXAM_ST_DTS, EXAM_SCOR ) USER_RESULT                                ");		
		sb.append("\n   ON RESULT.EXAM_ID = USER_RESULT.EXAM_ID     ");
		// This TOT_RESULT also filters on the exam, so its three state values follow that exam ID
		// in the parameter list.
		sb.append("\n  LEFT OUTER JOIN (SELECT EXAM_ID, COUNT(EXAMNE) AS TOT_USR FROM NT5_EXAM_ANS WHERE EXAM_ID = ? AND (APY_EXAM_STAT = ? OR APY_EXAM_STAT = ? OR APY_EXAM_STAT = ? )  GROUP BY EXAM_ID) TOT_RESULT ");
	
		sb.append("\n  ON RESULT.EXAM_ID = TOT_RESULT.EXAM_ID ");
		
		qh.get_dicParameters().add(new StringBuffer().append(result.get_iExamID()).toString());		
		qh.get_dicParameters().add(new StringBuffer().append(result.get_sExamine()).toString());
		qh.get_dicParameters().add(new StringBuffer().append(result.get_iExamID()).toString());
		qh.get_dicParameters().add(new StringBuffer().append(result.get_iExamID()).toString());

		qh.get_dicParameters().add("F");
		qh.get_dicParameters().add("E");
		qh.get_dicParameters().add("S");
		
		qh.set_sQueryText(sb.toString());
		
		return qh;
		
	}
	
	
	/**
	 * Lists the users linked to temporary users together with their scores in one exam; the LEFT
	 * joins keep users who did not take part, with their score columns NULL. IS_INFO narrows the
	 * linked users as in the other result queries.
	 */
	public CQueryHelper GetQHResultMSUserListSelectWeb(int iExamID, String IS_INFO) {
		CQueryHelper  qh = new CQueryHelper();
		StringBuffer sb = new StringBuffer();

		sb.append("\n SELECT USR.USR_ID, USR.LOG_IN_ID, USR.USR_NM,  ANS.EXAM_SCOR AS TOT_SCOR, ");
		sb.append("\n                      ANS.HUND_SCOR AS TOT_PRO,  ANS.RNK AS TOT_RANK, QST.USR_ANS_CNT, QST.TOT_QST_CNT ");
		sb.append("\n FROM  "); 
		sb.append("\n (SELECT   NUSR.USR_ID, NUSR.USR_NM, LOGIN.LOG_IN_ID ");
		sb.append("\n      FROM     NT5_USR NUSR INNER JOIN NT5_USR_LOGIN LOGIN ");
		sb.append("\n      ON       NUSR.USR_ID = LOGIN.USR_ID ");
		sb.append("\n  WHERE   NUSR.USR_ID IN "); 
		sb.append("\n                      (SELECT  USR_ID ");
		sb.append("\n                       FROM    NT5_USR_LNK_TMP_USR ");
		if (IS_INFO != null && !IS_INFO.equals("")) {
			// Without IS_INFO the subquery returns every user in NT5_USR_LNK_TMP_USR.
			sb.append("\n                                     WHERE   TMP_USR_ID IN (").append(IS_INFO).append(")  ");
		}
		sb.append("\n )) USR  ");		
		sb.append("\n left outer JOIN ");
		sb.append("\n ( ");
		sb.append("\n SELECT  COUNT(CASE WHEN QS.SCOR > 0 THEN 1 END) AS USR_ANS_CNT, ");
		sb.append("\n         COUNT(QS.QST_ID) AS TOT_QST_CNT, EA.EXAMNE ");
		sb.append("\n FROM    NT5_EXAM_QST_SCOR QS INNER JOIN NT5_EXAM_ANS EA ");
		sb.append("\n ON QS.EXAM_ANS_ID = EA.EXAM_ANS_ID ");
		sb.append("\n WHERE EA.EXAM_ID = ? ");
		sb.append("\n GROUP BY EA.EXAMNE ");
		sb.append("\n )QST ");
		// QST groups only by EXAMNE, so an examinee with several answers in the exam gets their
		// question counts summed; the exam ID is bound for QST and again for EANS.
		sb.append("\n ON USR.USR_ID = CAST(QST.EXAMNE AS INT) ");
	
		sb.append("\n left outer join ");
		sb.append("\n (select  EXAMNE, EXAM_ANS_ID from NT5_EXAM_ANS   WHERE  EXAM_ID = ?)EANS ");
		sb.append("\n ON USR.USR_ID = CAST(EANS.EXAMNE AS INT) ");		
		sb.append("\n left outer JOIN NT5_EXAM_SCOR ANS ON EANS.EXAM_ANS_ID = ANS.EXAM_ANS_ID ");
		
		qh.get_dicParameters().add(new StringBuffer().append(iExamID).toString());	
		qh.get_dicParameters().add(new StringBuffer().append(iExamID).toString());

		qh.set_sQueryText(sb.toString());
		
		return qh;		
	
	}		
	
	/**
	 * Builds the full name path of one code, joined by '>', for a code of a given grade from 1 to
	 * 10. Each UNION ALL branch climbs that many levels through HGRD_CLS_CD_ID and returns rows
	 * only when its constant equals the bound grade. Example: grade 3 for code C whose parents are
	 * B and then A returns 'A>B>C'; a grade outside 1 to 10 returns no row.
	 */
	public CQueryHelper GetQHCategoryGrdSelectWeb(int iCategoryID, int iCategoryGRD) {
		
		CQueryHelper  qh = new CQueryHelper();
		StringBuffer sb = new StringBuffer();

		sb.append("\n SELECT   C1.CLS_CD_NM     ");		
		sb.append("\n FROM      NT5_CLS_CD C1   ");
		// Comparing a constant with a ? turns each branch on or off at run time while the text
		// stays the same for every grade.
		sb.append("\n WHERE   C1.CLS_CD_ID = ? AND 1 = ?   ");
		sb.append("\n UNION ALL  ");
	
		sb.append("\n SELECT   C1.CLS_CD_NM || '>' || C2.CLS_CD_NM  ");
		sb.append("\n FROM      NT5_CLS_CD C1 INNER JOIN  ");
		sb.append("\n           NT5_CLS_CD C2 ON (C1.CLS_CD_ID = C2.HGRD_CLS_CD_ID)  ");
		sb.append("\n WHERE   C2.CLS_CD_ID = ? AND 2 =?  ");
		sb.append("\n UNION ALL  ");

		sb.append("\n SELECT   C1.CLS_CD_NM || '>' || C2.CLS_CD_NM || '>' || C3.CLS_CD_NM  ");
		sb.append("\n FROM      NT5_CLS_CD C1 INNER JOIN  ");
		sb.append("\n           NT5_CLS_CD C2 ON (C1.CLS_CD_ID = C2.HGRD_CLS_CD_ID) INNER JOIN  ");
		sb.append("\n           NT5_CLS_CD C3 ON (C2.CLS_CD_ID = C3.HGRD_CLS_CD_ID)  ");
		sb.append("\n WHERE   C3.CLS_CD_ID = ? AND 3 = ?   ");
		sb.append("\n UNION ALL  ");

		sb.append("\n SELECT   C1.CLS_CD_NM || '>' || C2.CLS_CD_NM || '>' || C3.CLS_CD_NM|| '>' || C4.CLS_CD_NM  ");
		sb.append("\n FROM      NT5_CLS_CD C1 INNER JOIN  ");
		sb.append("\n           NT5_CLS_CD C2 ON (C1.CLS_CD_ID = C2.HGRD_CLS_CD_ID) INNER JOIN  ");
		sb.append("\n           NT5_CLS_CD C3 ON (C2.CLS_CD_ID = C3.HGRD_CLS_CD_ID)INNER JOIN  ");
		sb.append("\n           NT5_CLS_CD C4 ON (C3.CLS_CD_ID = C4.HGRD_CLS_CD_ID)  ");
		sb.append("\n WHERE   C4.CLS_CD_ID = ? AND 4 = ?   ");
		sb.append("\n UNION ALL  ");

		sb.append("\n SELECT   C1.CLS_CD_NM || '>' || C2.CLS_CD_NM || '>' || C3.CLS_CD_NM|| '>' || C4.CLS_CD_NM|| '>' || C5.CLS_CD_NM  ");
		sb.append("\n FROM      NT5_CLS_CD C1 INNER JOIN  ");
		sb.append("\n           NT5_CLS_CD C2 ON (C1.CLS_CD_ID = C2.HGRD_CLS_CD_ID) INNER JOIN  ");
		sb.append("\n           NT5_CLS_CD C3 ON (C2.CLS_CD_ID = C3.HGRD_CLS_CD_ID)INNER JOIN  ");
		sb.append("\n           NT5_CLS_CD C4 ON (C3.CLS_CD_ID = C4.HGRD_CLS_CD_ID)INNER JOIN  ");
		sb.append("\n           NT5_CLS_CD C5 ON (C4.CLS_CD_ID = C5.HGRD_CLS_CD_ID)  ");
		sb.append("\n WHERE   C5.CLS_CD_ID = ? AND 5 = ?   ");
		sb.append("\n UNION ALL  ");
		
		sb.append("\n SELECT   C1.CLS_CD_NM || '>' || C2.CLS_CD_NM || '>' || C3.CLS_CD_NM|| '>' || C4.CLS_CD_NM|| '>' || C5.CLS_CD_NM|| '>' || C6.CLS_CD_NM  ");
		sb.append("\n FROM      NT5_CLS_CD C1 INNER JOIN  ");
		sb.append("\n           NT5_CLS_CD C2 ON (C1.CLS_CD_ID = C2.HGRD_CLS_CD_ID) INNER JOIN  ");
		sb.append("\n           NT5_CLS_CD C3 ON (C2.CLS_CD_ID = C3.HGRD_CLS_CD_ID)INNER JOIN  ");
		sb.append("\n           NT5_CLS_CD C4 ON (C3.CLS_CD_ID = C4.HGRD_CLS_CD_ID)INNER JOIN  ");
		sb.append("\n           NT5_CLS_CD C5 ON (C4.CLS_CD_ID = C5.HGRD_CLS_CD_ID)INNER JOIN  ");
		sb.append("\n           NT5_CLS_CD C6 ON (C5.CLS_CD_ID = C6.HGRD_CLS_CD_ID)  ");
		sb.append("\n WHERE   C6.CLS_CD_ID = ? AND 6 = ?   ");
		sb.append("\n UNION ALL  ");
		sb.append("\n SELECT   C1.CLS_CD_NM || '>' || C2.CLS_CD_NM || '>' || C3.CLS_CD_NM|| '>' || C4.CLS_CD_NM|| '>' || C5.CLS_CD_NM|| '>' || C6.CLS_CD_NM|| '>' || C7.CLS_CD_NM  ");
		sb.append("\n FROM      NT5_CLS_CD C1 INNER JOIN  ");
		sb.append("\n           NT5_CLS_CD C2 ON (C1.CLS_CD_ID = C2.HGRD_CLS_CD_ID) INNER JOIN  ");
		sb.append("\n           NT5_CLS_CD C3 ON (C2.CLS_CD_ID = C3.HGRD_CLS_CD_ID)INNER JOIN  ");
		sb.append("\n           NT5_CLS_CD C4 ON (C3.CLS_CD_ID = C4.HGRD_CLS_CD_ID)INNER JOIN  ");
		sb.append("\n           NT5_CLS_CD C5 ON (C4.CLS_CD_ID = C5.HGRD_CLS_CD_ID)INNER JOIN  ");
		sb.append("\n           NT5_CLS_CD C6 ON (C5.CLS_CD_ID = C6.HGRD_CLS_CD_ID)INNER JOIN  ");
		sb.append("\n           NT5_CLS_CD C7 ON (C6.CLS_CD_ID = C7.HGRD_CLS_CD_ID)  ");
		sb.append("\n WHERE   C7.CLS_CD_ID = ? AND 7 =?  ");
		sb.append("\n UNION ALL  ");
	
		sb.append("\n SELECT   C1.CLS_CD_NM || '>' || C2.CLS_CD_NM || '>' || C3.CLS_CD_NM|| '>' || C4.CLS_CD_NM|| '>' || C5.CLS_CD_NM|| '>' || C6.CLS_CD_NM|| '>' || C7.CLS_CD_NM|| '>' || C8.CLS_CD_NM  ");
		sb.append("\n FROM      NT5_CLS_CD C1 INNER JOIN  ");
		sb.append("\n           NT5_CLS_CD C2 ON (C1.CLS_CD_ID = C2.HGRD_CLS_CD_ID) INNER JOIN  ");
		sb.append("\n           NT5_CLS_CD C3 ON (C2.CLS_CD_ID = C3.HGRD_CLS_CD_ID)INNER JOIN  ");
		sb.append("\n           NT5_CLS_CD C4 ON (C3.CLS_CD_ID = C4.HGRD_CLS_CD_ID)INNER JOIN  ");
		sb.append("\n           NT5_CLS_CD C5 ON (C4.CLS_CD_ID = C5.HGRD_CLS_CD_ID)INNER JOIN  ");
		sb.append("\n           NT5_CLS_CD C6 ON (C5.CLS_CD_ID = C6.HGRD_CLS_CD_ID)INNER JOIN  ");
		sb.append("\n           NT5_CLS_CD C7 ON (C6.CLS_CD_ID = C7.HGRD_CLS_CD_ID)INNER JOIN  ");
		sb.append("\n           NT5_CLS_CD C8 ON (C7.CLS_CD_ID = C8.HGRD_CLS_CD_ID)  ");
		sb.append("\n WHERE   C8.CLS_CD_ID = ? AND 8 =?  ");
		sb.append("\n UNION ALL  ");
		
		sb.append("\n SELECT   C1.CLS_CD_NM || '>' || C2.CLS_CD_NM || '>' || C3.CLS_CD_NM|| '>' || C4.CLS_CD_NM|| '>' || C5.CLS_CD_NM|| '>' || C6.CLS_CD_NM|| '>' || C7.CLS_CD_NM|| '>' || C8.CLS_CD_NM|| '>' || C9.CLS_CD_NM  ");
		sb.append("\n FROM      NT5_CLS_CD C1 INNER JOIN  ");
		sb.append("\n           NT5_CLS_CD C2 ON (C1.CLS_CD_ID = C2.HGRD_CLS_CD_ID) INNER JOIN  ");
		sb.append("\n           NT5_CLS_CD C3 ON (C2.CLS_CD_ID = C3.HGRD_CLS_CD_ID)INNER JOIN  ");
		sb.append("\n           NT5_CLS_CD C4 ON (C3.CLS_CD_ID = C4.HGRD_CLS_CD_ID)INNER JOIN  ");
		sb.append("\n           NT5_CLS_CD C5 ON (C4.CLS_CD_ID = C5.HGRD_CLS_CD_ID)INNER JOIN  ");
		sb.append("\n           NT5_CLS_CD C6 ON (C5.CLS_CD_ID = C6.HGRD_CLS_CD_ID)INNER JOIN  ");
		sb.append("\n           NT5_CLS_CD C7 ON (C6.CLS_CD_ID = C7.HGRD_CLS_CD_ID)INNER JOIN  ");
		sb.append("\n           NT5_CLS_CD C8 ON (C7.CLS_CD_ID = C8.HGRD_CLS_CD_ID)INNER JOIN  ");
		sb.append("\n           NT5_CLS_CD C9 ON (C8.CLS_CD_ID = C9.HGRD_CLS_CD_ID)  ");
		sb.append("\n WHERE   C9.CLS_CD_ID = ? AND 9 =?  ");
		sb.append("\n UNION ALL  ");
		
		sb.append("\n SELECT   C1.CLS_CD_NM || '>' || C2.CLS_CD_NM || '>' || C3.CLS_CD_NM|| '>' || C4.CLS_CD_NM|| '>' || C5.CLS_CD_NM|| '>' || C6.CLS_CD_NM|| '>' || C7.CLS_CD_NM|| '>' || C8.CLS_CD_NM|| '>' || C9.CLS_CD_NM|| '>' || C10.CLS_CD_NM  ");
		sb.append("\n FROM      NT5_CLS_CD C1 INNER JOIN  ");
		sb.append("\n           NT5_CLS_CD C2 ON (C1.CLS_CD_ID = C2.HGRD_CLS_CD_ID) INNER JOIN  ");
		sb.append("\n           NT5_CLS_CD C3 ON (C2.CLS_CD_ID = C3.HGRD_CLS_CD_ID)INNER JOIN  ");
		sb.append("\n           NT5_CLS_CD C4 ON (C3.CLS_CD_ID = C4.HGRD_CLS_CD_ID)INNER JOIN  ");
		sb.append("\n           NT5_CLS_CD C5 ON (C4.CLS_CD_ID = C5.HGRD_CLS_CD_ID)INNER JOIN  ");
		sb.append("\n           NT5_CLS_CD C6 ON (C5.CLS_CD_ID = C6.HGRD_CLS_CD_ID)INNER JOIN  ");
		sb.append("\n           NT5_CLS_CD C7 ON (C6.CLS_CD_ID = C7.HGRD_CLS_CD_ID)INNER JOIN  ");
		sb.append("\n           NT5_CLS_CD C8 ON (C7.CLS_CD_ID = C8.HGRD_CLS_CD_ID)INNER JOIN  ");
		sb.append("\n           NT5_CLS_CD C9 ON (C8.CLS_CD_ID = C9.HGRD_CLS_CD_ID)INNER JOIN  ");
		sb.append("\n           NT5_CLS_CD C10 ON (C9.CLS_CD_ID = C10.HGRD_CLS_CD_ID)  ");
		sb.append("\n WHERE   C10.CLS_CD_ID = ? AND 10 =?  ");
		
		// Twenty values: the code ID and the grade for each of the ten branches, in branch order.
		for (int i = 0; i < 10; i++) {
			qh.get_dicParameters().add(new StringBuffer().append(iCategoryID).toString());
			qh.get_dicParameters().add(new StringBuffer().append(iCategoryGRD).toString());	
			
		}

		qh.set_sQueryText(sb.toString());
		
		return qh;
		
	}
	
	/**
	 * Counts items of each type for each code on one level, across all codes that
	 * NT5_CLS_CD_ALL_LGRD links to it, with the counts cast to text. Depth 0 picks the grade-1
	 * codes of scheme iCategoryID, and any other depth picks the children of iCode. Codes with no
	 * items give no row because the joins are inner.
	 */
	public CQueryHelper GetQHStatCodeSelectAllWeb(int iCategoryID, int iCode, int iDepth) {
		CQueryHelper qh = new CQueryHelper();
        StringBuffer sb = new StringBuffer();
        
        sb.append("\n SELECT CC.CLS_CD_NM, CC.CLS_CD_ID, CC.HGRD_CLS_CD_ID, CC.CLS_GRD, CC.CLS_SCM_ID,                     ");
        sb.append("\n        CAST(COUNT(CASE WHEN I.ITEM_TP IN ('QS', 'QM', 'QE') THEN 1 END) AS VARCHAR) AS ITEM_QCOUNT, ");
        sb.append("\n        CAST(COUNT(CASE WHEN I.ITEM_TP = 'S' THEN 1 END) AS VARCHAR) AS ITEM_SCOUNT,                 ");
        sb.append("\n        CAST(COUNT(CASE WHEN I.ITEM_TP = 'SB' THEN 1 END) AS VARCHAR) AS ITEM_SBCOUNT,               ");
        sb.append("\n        CAST(COUNT(CASE WHEN I.ITEM_TP = 'P' THEN 1 END) AS VARCHAR) AS ITEM_PCOUNT,                 ");
        sb.append("\n        CAST(COUNT(CASE WHEN I.ITEM_TP = 'E' THEN 1 END) AS VARCHAR) AS ITEM_ECOUNT                  ");
        sb.append("\n FROM NT5_CLS_CD CC                                                                                   ");
        sb.append("\n      INNER JOIN NT5_CLS_CD_ALL_LGRD AL ON (AL.CLS_CD_ID = CC.CLS_CD_ID)                              ");
        sb.append("\n      INNER JOIN NT5_ITEM_CLS_CD IC ON (IC.CLS_CD_ID = AL.LGRD_CLS_CD_ID)                             ");
        sb.append("\n      INNER JOIN NT5_ITEM I ON (I.ITEM_ID = IC.ITEM_ID)                                               ");
        sb.append("\n WHERE                                                                                                ");
        // At depth 0 the bound grade is iDepth + 1, which is 1 in this branch.
        if(iDepth == 0) {
        	sb.append("\n         (CC.CLS_SCM_ID = ?) ");
    		sb.append("\n   AND   (CC.CLS_GRD = ?) ");
    		qh.get_dicParameters().add(new StringBuffer(String.valueOf(iCategoryID)).toString());
    		qh.get_dicParameters().add(new StringBuffer(String.valueOf(iDepth + 1)).toString());
        } else {
        	sb.append("\n  (CC.HGRD_CLS_CD_ID = ?) ");
        	qh.get_dicParameters().add(new StringBuffer(String.valueOf(iCode)).toString());
        }
        sb.append("\n GROUP BY CC.CLS_CD_NM, CC.CLS_CD_ID, CC.HGRD_CLS_CD_ID, CC.CLS_GRD, CC.CLS_SCM_ID                    ");
        qh.set_sQueryText(sb.toString());
		return qh;
	}

	// 등록 문제 구분별 통계: the month key by to_char instead of CONVERT(nvarchar(7), REG_DTS, 120)
	public CQueryHelper GetQHStatisticsItemTypeSelectWeb(String sContentType, String sStartDate, String sEndDate) {
		// Counts non-deleted items per registration month and type group: QM, QS and QE count as
		// 'Q', S, P, SB, E and PS keep their type, and all other types go under 'ETC'. Example:
		// two QM items and one S item in one month give ('Q', month, 2) and ('S', month, 1). An
		// empty content type or date skips that filter; 'Q' and 'ETC' are written inline, and any
		// other type is bound.
		CQueryHelper qh = new CQueryHelper();
		StringBuffer sb = new StringBuffer();
		
		sb.append("\n  SELECT     ITEM_TP_S, reg_dts_t, COUNT(ITEM_TP_S) AS count_ ");
		sb.append("\n  FROM         (SELECT     TITL, CASE WHEN item_tp IN ('QM', 'QS', 'QE') THEN 'Q' WHEN ITEM_TP IN ('S', 'P', 'SB', 'E', 'PS')  ");
		sb.append("\n                                                THEN item_tp ELSE 'ETC' END AS ITEM_TP_S, to_char(REG_DTS, 'YYYY-MM') AS reg_dts_t ");
		sb.append("\n                         FROM          NT5_ITEM ");
		sb.append("\n                         WHERE      (DEL_YN = 'N')  ");
		if(!"".equals(sContentType)) {
			if("Q".equals(sContentType)) {
				sb.append("\n                         AND (ITEM_TP IN ('QM', 'QS', 'QE'))  ");
			} else if("ETC".equals(sContentType)) {
				sb.append("\n                         AND (ITEM_TP NOT IN ('QM', 'QS', 'QE', 'S', 'P', 'SB', 'E', 'PS'))  ");
			} else { 
				sb.append("\n                         AND (ITEM_TP = ?)  ");
				qh.get_dicParameters().add(sContentType);
			}
		}
		// Both date limits are inclusive and are bound as the caller passes them, in the order
		// start then end.
		if(!"".equals(sStartDate)) {
			sb.append("\n                         AND (REG_DTS >= ?)  ");
			qh.get_dicParameters().add(sStartDate);
		}
		if(!"".equals(sEndDate)) {
			sb.append("\n                         AND (REG_DTS <= ?)  ");
			qh.get_dicParameters().add(sEndDate);
		}
		sb.append("\n  ) AS temp_tb ");
		sb.append("\n  GROUP BY reg_dts_t, ITEM_TP_S ");
		sb.append("\n  ORDER BY reg_dts_t ");
		qh.set_sQueryText(sb.toString());
		return qh;
	}

	// 문항에 대한 검토 의견 열람 (top 1 대신 LIMIT 1)
	public CQueryHelper GetQHSupervisionOpnListWeb(int itemID) {
		// Lists the review history rows of one item with their opinion text from NT5_BLOB_TXT; the
		// LEFT join keeps rows that have no opinion. The reviewer-name subquery matches on the
		// item rather than on the history row, and LIMIT 1 returns a single name when several jobs
		// cover the item.
		CQueryHelper qh = new CQueryHelper();
		qh.set_sQueryText(
		" SELECT CHK_QST_HIST_ID, CHK_QST_DTS, CHK_QST_STAT, BLOB_ID_CHK_QST_OPN, ITEM_HIST_ID, ITEM_ID, BT.TXT_VAL, "
		+ "(SELECT U.USR_NM FROM NT5_USR U, NT5_CHK_QST_JOB Q, NT5_CHK_QST_JOB_ITEM QJI, NT5_CHK_QST_HIST QJ WHERE "
		+ " QJI.CHK_QST_HIST_ID = QJ.CHK_QST_HIST_ID AND Q.CHK_QST_JOB_ID = QJI.CHK_QST_JOB_ID AND Q.USR_ID = U.USR_ID AND "
		+ "QJ.ITEM_ID = QH.ITEM_ID LIMIT 1)USR_NM "
		+ "FROM    NT5_CHK_QST_HIST QH LEFT OUTER JOIN  NT5_BLOB_TXT BT ON "
		+ "QH.BLOB_ID_CHK_QST_OPN = BT.BLOB_ID WHERE    ITEM_ID       = ?");
		qh.get_dicParameters().add(new StringBuffer().append(itemID).toString());
		return qh;
	}

	// ID + 카테고리 코드 ID 문항 선정 웹용 (TOP 대신 LIMIT ?, CHK_QST_STAT 는 문자)
	public CQueryHelper GetQHSupervisionItemIdSelectWeb(CSupervisionJob itemSelect) {
		// Picks up to get_iItemCnt() items, optionally within one class code, skipping items whose
		// last history row has a review with CHK_QST_STAT above '1'; the state is compared as
		// text. A code ID of 0 means any code, and then an item with several codes can appear once
		// per code.
		CQueryHelper qh = new CQueryHelper();
		StringBuffer sb = new StringBuffer();
		sb.append(" SELECT  I.ITEM_ID, ISNULL(I.LAST_ITEM_HIST_ID, 0) as LAST_ITEM_HIST_ID ");
		sb.append("  FROM   NT5_ITEM_CLS_CD CC INNER JOIN NT5_ITEM I ON CC.ITEM_ID = I.ITEM_ID ");
		sb.append(" WHERE   NOT EXISTS (SELECT * FROM NT5_CHK_QST_HIST QH WHERE QH.ITEM_HIST_ID = I.LAST_ITEM_HIST_ID AND QH.CHK_QST_STAT > '1') ");
		if (itemSelect.get_iCodeID() != 0) {
			sb.append(" AND CC.CLS_CD_ID = ? ");
			qh.get_dicParameters().add(new StringBuffer().append(itemSelect.get_iCodeID()).toString());
		}
		// LIMIT takes a bound value, added last because its ? is last.
		sb.append(" LIMIT ? ");
		qh.get_dicParameters().add(new StringBuffer().append(itemSelect.get_iItemCnt()).toString());
		qh.set_sQueryText(sb.toString());
		return qh;
	}
	
	/**
	 * Finds a user's root folders on the site whose TMP_SITE_URL equals sServerHost, keeping
	 * folders where one of the user's groups holds the bound permission code, the site has started
	 * with state 'O', and the folder is not deleted. Rows are ordered by the base folder order.
	 */
	public CQueryHelper GetQHFolderRootSelectChieru(int iUserID, String sServerHost) {
		CQueryHelper  qh = new CQueryHelper();
		qh.set_sQueryText(
"SELECT DISTINCT F.FLD_ID, F.FLD_TP, BUF.ORD \n" +
" FROM NT5_USR_LOGIN UL \n" +
" INNER JOIN NT5_USR_ALL_GRP UAG ON UL.USR_ID = UAG.USR_ID \n" +
" INNER JOIN NT5_BAS_USR_FLD BUF ON BUF.USR_ID = UL.USR_ID OR BUF.USR_ID = UAG.USR_GRP_ID \n" +
" INNER JOIN NT5_BAS_USR_FLD_TMP_SITE BUFTS ON BUFTS.USR_ID = BUF.USR_ID AND BUFTS.FLD_ID=BUF.FLD_ID \n" +
" INNER JOIN NT5_TMP_SITE TS ON TS.TMP_SITE_ID = BUFTS.TMP_SITE_ID \n" +
" INNER JOIN NT5_FLD F ON F.FLD_ID = BUFTS.FLD_ID \n" +
" INNER JOIN NT5_FLD_PERM PERM ON F.FLD_ID = PERM.FLD_ID AND UAG.USR_GRP_ID = PERM.USR_ID AND PERM.PERM_CD = ?\n" +
" WHERE TS.ST_DTS < now() \n" +
" AND TS.SITE_STAT='O' \n" +
" AND UL.USR_ID = ? \n" +
" AND TS.TMP_SITE_URL = ? \n" +
" AND F.DEL_YN = 'N' \n" +
" ORDER BY BUF.ORD");
		// Values in text order: permission code FP0005, user ID as a String, then the host, which
		// is matched exactly.
		qh.get_dicParameters().add("FP0005");
		qh.get_dicParameters().add(new StringBuffer().append(iUserID).toString());
		qh.get_dicParameters().add(sServerHost);
		return qh;
	}
	
	/**
	 * Lists a user's trash entries not yet deleted for good, with their folder, folder-item and
	 * lower-item details and the types of the items involved. The LEFT joins keep entries that
	 * have no detail rows, and an entry with two folder items and three lower items gives six
	 * rows.
	 */
	public CQueryHelper GetQHTrashSelect(int iUserID) {
		CQueryHelper  qh = new CQueryHelper();
		qh.set_sQueryText(
"SELECT T.TRASH_ID, T.USR_ID\n" +
"     , T.TRASH_TP, T.DEL_DTS\n" +
"     , TF.FLD_PATH AS TF_FLD_PATH\n" +
"     , TF.FLD_ID AS TF_FLD_ID\n" +
"     , TFI.FLD_PATH AS TFI_FLD_PATH\n" +
"     , TFI.ITEM_ID AS TFI_ITEM_ID\n" +
"     , TFI.LNK_YN AS TFI_LNK_YN\n" +
"     , TFI.REG_DTS AS TFI_REG_DTS\n" +
"     , TFII.ITEM_TP AS TFII_ITEM_TP\n" +
"     , TLI.HGRD_ITEM_ID AS TLI_HGRD_ITEM_ID\n" +
"     , TLI.ITEM_ID AS TLI_ITEM_ID\n" +
"     , TLI.LNK_YN AS TLI_LNK_YN\n" +
"     , TLII.ITEM_TP AS TLII_ITEM_TP\n" +
"  FROM (((((NT5_TRASH T \n" +
"  LEFT JOIN NT5_TRASH_FLD TF ON T.TRASH_ID=TF.TRASH_ID)\n" +
"  LEFT JOIN NT5_TRASH_FLD_ITEM TFI ON T.TRASH_ID=TFI.TRASH_ID)\n" +
" LEFT JOIN NT5_ITEM TFII ON TFI.ITEM_ID=TFII.ITEM_ID)\n" +
"  LEFT JOIN NT5_TRASH_LGRD_ITEM TLI ON T.TRASH_ID=TLI.TRASH_ID)\n" +
"  LEFT JOIN NT5_ITEM TLII ON TLI.ITEM_ID=TLII.ITEM_ID)\n" +
" WHERE T.ETNL_DEL_YN = 'N' AND T.USR_ID=?");
		qh.get_dicParameters().add(new StringBuffer().append(iUserID).toString());
		return qh;
	}
	/**
	 * Loads the answer row of one examinee in one exam; EXAMNE is compared as an integer, so a
	 * bound '42' matches a stored '42', and sExaminee is passed as a String.
	 */
	public CQueryHelper GetQHUserAnswerFind(int iExamID, String sExaminee) {
		CQueryHelper  qh = new CQueryHelper();
		qh.set_sQueryText("SELECT EXAM_ANS_ID, EXAM_ID, EXAMNE_NM, EXAMNE, APY_EXAM_STAT, APY_EXAM_ST_DTS, APY_EXAM_END_DTS, LFT_TIME_TP, LFT_SEC, SFF_INFO FROM NT5_EXAM_ANS WHERE EXAM_ID=? AND CAST(EXAMNE AS INT) =?");
		qh.get_dicParameters().add(new StringBuffer().append(iExamID).toString());
		qh.get_dicParameters().add(new StringBuffer().append(sExaminee).toString());
		return qh;
	}
}
