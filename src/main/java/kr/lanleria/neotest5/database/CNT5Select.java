/*
 * Builds SQL text for reads of items, folders, class codes, users, exams, answers, scores and
 * review data, and packs each statement with its positional parameters into a CQueryHelper that
 * the caller runs later on an IQueryConnection. Every value added to get_dicParameters fills the
 * next '?' from left to right, so the order of the add calls is part of each query's contract.
 * Many lookups come in pairs: an int overload for one id, and a List overload that expands an IN
 * list through CreateParamStringWithQHBinding. The item search combines CFilter and CJoin
 * descriptions, cached once per instance, with helpers that append WHERE fragments. It then unions
 * a second query over passage members.
 */
package kr.lanleria.neotest5.database;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Dictionary;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.regex.Pattern;
import kr.lanleria.common.database.CQueryHelper;
import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.common.utility.CStringBuilder;
import kr.lanleria.neotest5.common.CNTException;
import kr.lanleria.neotest5.data.CSearchInfo;
import kr.lanleria.neotest5.data.CSearchInfoItem;
import kr.lanleria.neotest5.data.CSupervisionJob;
import kr.lanleria.neotest5.data.CUser;
import kr.lanleria.neotest5.logger.CLoggerDebug;
import kr.lanleria.neotest5.webdata.CExamResultUserWeb;
import kr.lanleria.neotest5.webdata.CExamScoreWeb;
import kr.lanleria.neotest5.webdata.CExamUserResultWeb;
import kr.lanleria.neotest5.webdata.CItemTmpWeb;
import kr.lanleria.neotest5.webdata.CItemWeb;
import kr.lanleria.neotest5.webdata.CMarkingWeb;
import kr.lanleria.neotest5.webdata.CScrapWeb;
import kr.lanleria.neotest5.webdata.CSupervisionHistWeb;
import kr.lanleria.neotest5.webdata.CSupervisionJobWeb;
import kr.lanleria.neotest5.webdata.CSupervisionPlanWeb;
import kr.lanleria.neotest5.webdata.CUserApplyWeb;
import kr.lanleria.neotest5.webdata.CUserCodeWeb;
import kr.lanleria.neotest5.webdata.CUserGroupWeb;
import kr.lanleria.neotest5.webdata.CUserLoginWeb;

/**
 * The class declares no constructor. Its only instance state is the cached search-filter
 * dictionary, so helpers from separate calls share nothing but that cache. Its protected helpers
 * (GetParamToken, GetParamName, GetNonIndexFieldNameForOracle, GetOrderByContentField and the
 * rest) can be overridden by a subclass to change the SQL produced.
 */
public class CNT5Select {

	/**
	 * Filter-type names kept as constants. FOLDER_CHILDREN, CLASS_CODE, CLASS_CODE_CHILDREN,
	 * POINT, SUPERVISION_STATE and KEYWORD are spelled exactly like keys registered in
	 * InitSearchItemFilter, so they can be used to address those filters in a search request.
	 */
	public static class JoinType2 {
		public static final String FOLDER_CHILDREN = "FOLDER_CHILDREN";
		public static final String CLASS_CODE = "CLASS_CODE";
		public static final String CLASS_CODE_CHILDREN = "CLASS_CODE_CHILDREN";
		public static final String LAST_EDITOR_ID = "LAST_EDITOR_ID";
		public static final String LAST_EDITOR_NAME = "LAST_EDITOR_NAME";
		public static final String POINT = "POINT";
		public static final String SUPERVISION_STATE = "SUPERVISION_STATE";
		public static final String KEYWORD = "KEYWORD";
	}
	
	/**
	 * Describes one searchable field: the key it is registered under, the column expression that
	 * is pasted into WHERE, and the join that must be in FROM so the column's alias exists.
	 * Instances are built once in InitSearchItemFilter and then read by Equal, Like, Range,
	 * Greater, Less, InVariable and Multiple.
	 */
	public static class CFilter {
		/**
		 * Key under which AddFilter stores this filter. GetTypedValue and Multiple also test it to
		 * pick the date conversion or the multi-join form.
		 */
		String _eFilterType;
		String _sFieldName;
		/**
		 * Stays null when the column belongs to NT5_ITEM I, which the search query always has in
		 * FROM.
		 */
		CJoin _join = null;
		public String get_FilterType() {
			return _eFilterType;
		}
		public String get_sFieldName() {
			return _sFieldName;
		}
		public CJoin get_join() {
			return _join;
		}
		public void set_join(CJoin join) {
			this._join = join;
		}
		/**
		 * Filters on NT5_ITEM columns need no join, so the short form passes null.
		 */
		public CFilter(String eFilterType, String sFieldName) {
			this(eFilterType, sFieldName, null);
		}
		public CFilter(String eFilterType, String sFieldName, CJoin join) {
			this._eFilterType = eFilterType;
			this._sFieldName = sFieldName;
			this._join = join;
		}
		// Date filters take "yyyy-MM-dd HH:mm" or "yyyy-MM-dd HH:mm:ss" text and become Timestamps
		public Object GetTypedValue(Object sValue) {
			// Only these two filter types are converted, and for them the value must be a String
			// or the cast throws ClassCastException. Example: '2011-03-02 09:30' is 16 characters,
			// so it gets ':00' and becomes Timestamp 2011-03-02 09:30:00. A shape that
			// Timestamp.valueOf rejects throws IllegalArgumentException. REG_DTS is not in this
			// test, so its values are bound exactly as given.
			if (("COMPLETE_DATE".equals(_eFilterType))
					|| ("LAST_UPDATE_DATE".equals(_eFilterType))) {
				if (((String) sValue).length() == 16)
					sValue = sValue + ":00";
				return Timestamp.valueOf(sValue.toString());
			} else
				return sValue;
		}
	}
	/**
	 * One INNER JOIN clause. _joinDepend names another join this one relies on; GetJoinString does
	 * not emit it, so the caller has to add it.
	 * 단일 쿼리에서 여러개의 Join 조건 혹은 동일한 테이블을 여러번 Join 하여야 하는 경우를 지원하기 위한 Join 클레스
	 */
	public static class CJoin {
		/**
		 * The two field strings are just the two sides of the '=' in the ON clause, in that order.
		 * Most joins put the alias that is already in FROM on the left, while the last-editor join
		 * in InitSearchItemFilter writes it the other way round; for an equality the order makes
		 * no difference.
		 */
		String _sBaseField;
		/**
		 * Table name followed by its alias, for example 'NT5_FLD F'. The whole string is the key
		 * that AddJoinRecursive and Multiple use to keep one join per alias, so two CJoin objects
		 * with the same string count as one.
		 */
		String _sJoinTable;
		String _sJoinField;
		/**
		 * The join whose alias the base field refers to, or null when the base field belongs to
		 * the main query. Must already be in the FROM clause before this join; AddJoinRecursive
		 * keeps that order.
		 */
		CJoin _joinDepend;
		public String get_sJoinTable() {
			return this._sJoinTable;
		}

		public CJoin get_joinDepend() {
			return this._joinDepend;
		}

		/**
		 * Table and field names are pasted in as text, not bound as parameters. For example ("T",
		 * "A.X", "T.Y") gives " INNER JOIN T ON A.X=T.Y". Line 286 matches this exact text, so
		 * changing spacing or order here breaks the passage rebasing.
		 */
		public String GetJoinString() {
			return new StringBuffer(" INNER JOIN ").append(_sJoinTable)
					.append(" ON ").append(_sBaseField).append("=").append(
							_sJoinField).toString();
		}

		/**
		 * Join that needs only the main table's alias, so it has no dependency.
		 */
		public CJoin(String sJoinTable, String sBaseField, String sJoinField) {
			this(sJoinTable, sBaseField, sJoinField, null);
		}

		public CJoin(String sJoinTable, String sBaseField, String sJoinField,
				CJoin joinDepend) {
			this._sJoinTable = sJoinTable;
			this._sBaseField = sBaseField;
			this._sJoinField = sJoinField;
			this._joinDepend = joinDepend;
		}
	}	
	protected static final String sItemFields = "I.ITEM_ID"
			+ ", I.REG_DTS"
			+ ", I.MOD_DTS"
			+ ", I.GIVE_QST_DTS"
			+ ", I.EXP_DTS"
			+ ", I.TITL"
			+ ", I.AUTHOR_NM"
			+ ", I.ORG"
			+ ", I.INFO"
			+ ", I.ITEM_TOT_LEN"
			+ ", I.LNK_ITEM_LEN"
			+ ", I.AUTH_FNSH_YN"
			+ ", I.DEL_YN"
			+ ", I.REG_USR_ID"
			+ ", I.MOD_USR_ID ";
	
	/**
	 * Question columns for aliases PSGI and Q, matching the literal lists in the question selects.
	 * In those queries PSGI comes from a LEFT JOIN on NT5_PSG_ITEM, so PSG_ID is null for a
	 * question that belongs to no passage.
	 */
	protected static final String sQuestionFields = " PSGI.PSG_ID, Q.PNT"
			+ ", Q.GIVE_QST_DFCT_ID, Q.CERT_DFCT_ID, Q.POCA"
			+ ", Q.BLOB_ID_BODY"
			+ ", Q.BLOB_ID_HINT"
			+ ", Q.BLOB_ID_EXPN ";
	/**
	 * Short-answer columns of alias QS. Unlike its neighbours this list has no leading or trailing
	 * space, so anyone concatenating it must add the separators.
	 */
	protected static final String sQuestionShortFields = "QS.BLNKIGNR_YN"
			+ ", QS.ORDIGNR_YN"
			+ ", QS.ANS_SYM_ID"
			+ ", QS.CASEIGNR_YN";
	/**
	 * The multiple-choice (QM), speech (QP), hot-spot (QH) and drag-and-drop (QD) lists below each
	 * carry leading and trailing spaces. Each has the same columns, in the same order, as the
	 * matching GetQHQuestion...Select query.
	 */
	protected static final String sQuestionMultipleChoiceFields = " QM.SCHO_YN"
			+ ", QM.ANS_ALN_VERT_YN"
			+ ", QM.ANS_ALN_COL_CNT"
			+ ", QM.ANS_SYM_ID, QM.MARK_TP ";
	protected static final String sQuestionSpeechFields = " QP.BLOB_ID_CRT_ANS"
			+ ", QP.BLOB_ID_MARK_STD, QP.REC_AUTO_ST_INTVL_SEC"
			+ ", QP.REC_FRB_SEC, QP.REC_FRB_NOT, QP.REC_FILE_TP"
			+ ", QP.REC_BITS, QP.REC_FREQ, QP.REC_CHS ";
	protected static final String sQuestionHotSpotFields = " QH.SCHO_YN"
			+ ", QH.AREA_SHOW_YN, QH.BLOB_ID_BG_IMG"
			+ ", QH.BG_IMG_WIDTH, QH.BG_IMG_HEIGHT ";
	protected static final String sQuestionDragAndDropFields = " QD.BLOB_ID_BG_IMG"
			+ ", QD.BG_IMG_WIDTH, QD.BG_IMG_HEIGHT"
			+ ", QD.MGNT_YN, QD.AREA_SHOW_YN"
			+ ", QD.CRT_ANS_MTCH_RT ";
	/**
	 * Paper columns of alias P, in the same order that GetQHPaperSelect writes them after the item
	 * columns.
	 */
	protected static final String sPaperFields = " P.BLOB_ID_HEAD_PSG_1"
			+ ", P.BLOB_ID_HEAD_PSG_2"
			+ ", P.BLOB_ID_FOOT_PSG"
			+ ", P.PREV_QST_MOV_YN"
			+ ", P.ANS_SFF_YN"
			+ ", P.QST_SFF_YN"
			+ ", P.QSTBYMARK_YN"
			+ ", P.PRIN_FRB_YN"
			+ ", P.HWPSAV_FRB_YN"
			+ ", P.NO_VOC_TP_ID"
			+ ", P.TOT_PNT"
			+ ", P.BAS_PRNT_TP_NM"
			+ ", P.PNT_SET_IGNR_YN ";
	
	/**
	 * Exam columns of alias E, in the same order as GetQHExamSelect.
	 */
	protected static final String sExamFields = " E.LGRD_ITEM_ID"
			+ ", E.LNK_YN"
			+ ", E.ST_DTS"
			+ ", E.END_DTS"
			+ ", E.CLOS_DTS"
			+ ", E.APY_EXAM_PRNT_TP_NM"
			+ ", E.RSLT_PRNT_TP_NM"
			+ ", E.EXAM_MI"
			+ ", E.BLOB_ID_PKG"
			+ ", E.EXAM_OBJ"
			+ ", E.COIN_EXAM_YN"
			+ ", E.COIN_EXAM_DTS"
			+ ", E.END_NOTI_YN"
			+ ", E.PAUS_YN"
			+ ", E.SOL_FRB_NOT"
			+ ", E.PREV_QST_MOV_YN"
			+ ", E.APY_EXAM_IN_PRIN_YN"
			+ ", E.QST_SFF_YN"
			+ ", E.ANS_SH_SFF_YN"
			+ ", E.TMP_END_YN ";

	// 공통적으로쓰는 것들...
	protected static final String sBlobFileFields = " BF.BLOB_ID"
			+ ", BF.FILE_NM, BF.FILE_PHY_PATH, BF.DOWN_URL ";
	/**
	 * sBlobFileFields (alias BF) and sBlobFields (alias B) list the columns that the blob selects
	 * write out. The B columns come first, and the BF columns are added for file-backed blobs.
	 */
	protected static final String sBlobFields = " B.BLOB_ID"
			+ ", B.HASHCD, B.MIMETYPE, B.USE_YN, B.MOD_DTS"
			+ ", B.BLOB_LEN, B.WIDTH, B.HEIGHT, B.INFO ";

	/**
	 * Joins the column from GetOrderByContentField with the direction. Both parts begin with a
	 * space, so GetOrderBy(10, true) gives ' ORDER BY  I.MOD_DTS ASC'. An unsupported code throws
	 * before any text is returned.
	 */
	protected String GetOrderBy(int iContentField,
			boolean bAscending) {
		return new StringBuffer(" ORDER BY ").append(GetOrderByContentField(iContentField)).append(GetOrderByDirection(bAscending)).toString();
	}

	protected String GetOrderByContentField(int iContentField) {
		switch (iContentField) {
		// 문항
		case 1:
			// FI.ORD exists only when NT5_FLD_ITEM is joined as FI, as it is in
			// GetQHFolderItemListSelect.
			return " FI.ORD";
		case 2:
			return " I.AUTH_FNSH_YN";
		case 6:
			return " I.ITEM_TP";
		case 8:
			return " I.TITL";
		case 9:
			return " I.REG_DTS";
		case 10:
			return " I.MOD_DTS";
		case 11:
			return " I.ITEM_ID";
		case 12:
			return " I.ORG";
		case 13:
			return " I.AUTHOR_NM";
		case 57:
			// Q is the question alias. In GetQHFolderItemListSelect it is LEFT JOINed, so for
			// non-question rows this sort key is null.
			return " Q.GIVE_QST_DFCT";
		default:
			throw new CNTException("Search_NotSupportField");
		}
	}

	protected String GetOrderByDirection(boolean bAscending) {
			return bAscending ? " ASC" : " DESC";
	}

	/**
	 * Used by the List overloads of most lookups. The call both returns the placeholder text and
	 * appends the ids to qh, so it must be given the same helper whose query text the placeholders
	 * go into.
	 */
	protected String CreateParamStringWithQHBinding(CQueryHelper qh, List listID) {
		return CreateParamStringWithQHBinding(qh, listID, 0);
	}

	/**
	 * Writes one '?' per element and appends each element to qh's parameters in list order. Every
	 * placeholder is the same '?', so iStartNum does not change the text; binding positions come
	 * only from the order in which calls append. Example: ['3', '7'] gives '?, ?' and adds '3'
	 * then '7'. An empty list throws CNTException before anything is added, and every element must
	 * be a String or the cast fails.
	 */
	protected String CreateParamStringWithQHBinding(CQueryHelper qh, List listID, int iStartNum) throws CNTException {
		if(listID.size() == 0) {
			throw new CNTException();
		}
		
		StringBuffer sb = new StringBuffer();
		String iID=null;
		for(int i=0;i<listID.size();i++) {
			iID = (String)listID.get(i);
			sb.append("?, ");
			qh.get_dicParameters().add(iID);
		}
		
		// Removes the ', ' left by the last iteration. The size check above guarantees there is at
		// least one.
		sb.delete(sb.length() -2, sb.length());
		return sb.toString();
	}

	/**
	 * Values follow the three placeholders: job id, item id, user id, each as decimal text. At
	 * most one row matches a given triple of keys.
	 */
	public CQueryHelper GetQHAuthoringAssignItemSelect(int iAuthoringJobID, int iItemID,
			int iUserID) {
		CQueryHelper qh = new CQueryHelper();
		qh.set_sQueryText("SELECT GIVE_QST_JOB_ID, ITEM_ID, USR_ID, GIVE_QST_ITEM_REG_DTS FROM NT5_GIVE_QST_JOB_ITEM WHERE GIVE_QST_JOB_ID=? AND ITEM_ID=? AND USR_ID= ?");
		qh.get_dicParameters().add(new StringBuffer().append(iAuthoringJobID).toString());
		qh.get_dicParameters().add(new StringBuffer().append(iItemID).toString());
		qh.get_dicParameters().add(new StringBuffer().append(iUserID).toString());
		return qh;
	}

	/**
	 * Returns JOB_ASSN_CNT for one (GIVE_QST_JOB_ID, USR_ID) pair. The job id is bound first
	 * because its placeholder comes first.
	 */
	public CQueryHelper GetQHAuthoringAssignSelect(int iAuthoringJobID, int iUserID) {
		CQueryHelper qh = new CQueryHelper();
		qh.set_sQueryText("SELECT GIVE_QST_JOB_ID, USR_ID, JOB_ASSN_CNT FROM NT5_GIVE_QST_JOB_ASSN WHERE GIVE_QST_JOB_ID= ? AND USR_ID= ?");
		qh.get_dicParameters().add(new StringBuffer().append(iAuthoringJobID).toString());
		qh.get_dicParameters().add(new StringBuffer().append(iUserID).toString());
		return qh;
	}

	/**
	 * GIVE_QST_JOB_GOAL_CNT is renamed GOAL_JOB_CNT, so code that reads the result must use the
	 * alias.
	 */
	public CQueryHelper GetQHAuthoringJobSelect(int iAuthoringJobID) {
		CQueryHelper qh = new CQueryHelper();
		qh.set_sQueryText("SELECT GIVE_QST_JOB_ID, GIVE_QST_PLAN_ID, CLS_CD_ID, GIVE_QST_JOB_GOAL_CNT AS GOAL_JOB_CNT FROM NT5_GIVE_QST_JOB WHERE GIVE_QST_JOB_ID= ?");
		qh.get_dicParameters().add(new StringBuffer().append(iAuthoringJobID).toString());
		return qh;
	}

	/**
	 * Same columns and alias as GetQHAuthoringJobSelect but filtered by GIVE_QST_PLAN_ID, so it
	 * can return many rows.
	 */
	public CQueryHelper GetQHAuthoringJobSelectToPlan(int iAuthoringPlanID) {
		CQueryHelper qh = new CQueryHelper();
		qh.set_sQueryText("SELECT GIVE_QST_JOB_ID, GIVE_QST_PLAN_ID, CLS_CD_ID, GIVE_QST_JOB_GOAL_CNT AS GOAL_JOB_CNT FROM NT5_GIVE_QST_JOB WHERE GIVE_QST_PLAN_ID= ?");
		qh.get_dicParameters().add(new StringBuffer().append(iAuthoringPlanID).toString());
		return qh;
	}

	/**
	 * The start, end and goal columns come back as ST_DTS, END_DTS and PLAN_GOAL_CNT.
	 */
	public CQueryHelper GetQHAuthoringPlanSelect(int iAuthoringPlanID) {
		CQueryHelper qh = new CQueryHelper();
		qh.set_sQueryText("SELECT GIVE_QST_PLAN_ID, GIVE_QST_PLAN_NM, GIVE_QST_PLAN_ST_DTS AS ST_DTS, GIVE_QST_PLAN_END_DTS AS END_DTS, GIVE_QST_PLAN_GOAL_CNT AS PLAN_GOAL_CNT, USR_ID FROM NT5_GIVE_QST_PLAN WHERE GIVE_QST_PLAN_ID= ?");
		qh.get_dicParameters().add(new StringBuffer().append(iAuthoringPlanID).toString());
		return qh;
	}

	public CQueryHelper GetQHBlobTypeSelect(int iBlobID) {
		CQueryHelper qh = new CQueryHelper();
		qh.set_sQueryText("SELECT BLOB_TP FROM NT5_BLOB WHERE BLOB_ID= ?");
		qh.get_dicParameters().add(new StringBuffer().append(iBlobID).toString());
		return qh;
	}


	/**
	 * Builds the IN list by writing ', ' before every placeholder except the first, so nothing has
	 * to be trimmed. DISTINCT reduces the result to the set of blob types among the ids. Elements
	 * are cast to String. Unlike CreateParamStringWithQHBinding, this method does not check for an
	 * empty list.
	 */
	public CQueryHelper GetQHBlobTypeSelect(List listBlobID) {
		StringBuffer sbParam = new StringBuffer();
		sbParam.append("SELECT DISTINCT BLOB_TP FROM NT5_BLOB WHERE BLOB_ID IN (");
		
		CQueryHelper qhType = new CQueryHelper();
		String iBlobID=null;
		
		for(int iCount=0;iCount<listBlobID.size();iCount++) {
			iBlobID=(String)listBlobID.get(iCount);
			if(iCount != 0)
				sbParam.append(", ");
			sbParam.append("?");
			qhType.get_dicParameters().add(iBlobID);
		}
		
		sbParam.append(")");
	
		qhType.set_sQueryText(sbParam.toString());
		return qhType;
	}

	/**
	 * The query text is assembled inside the set_sQueryText argument, and
	 * CreateParamStringWithQHBinding appends the ids to qh while the string is built. BB.BIN_VAL
	 * comes through an inner join with NT5_BLOB_BIN, so blobs without a binary row are left out.
	 * An empty list throws CNTException.
	 */
	public CQueryHelper GetQHBlobBinaryListSelect(List listBlobID) {
		CQueryHelper qh = new CQueryHelper();
		qh.set_sQueryText(
				new StringBuffer("SELECT ")			
				.append("B.BLOB_ID, B.HASHCD, B.MIMETYPE, B.USE_YN, B.MOD_DTS, B.BLOB_LEN, B.WIDTH, B.HEIGHT, B.INFO, BB.BIN_VAL "+ " FROM NT5_BLOB B "+ " INNER JOIN NT5_BLOB_BIN BB ON B.BLOB_ID = BB.BLOB_ID ")
				.append(" WHERE B.BLOB_ID IN (")
				.append(CreateParamStringWithQHBinding(qh,listBlobID))
				.append(")").toString());
				
		return qh;
	}

	/**
	 * Single-id form. The inner join gives an empty result for a blob that has no NT5_BLOB_BIN
	 * row.
	 */
	public CQueryHelper GetQHBlobBinarySelect(int iBlobID) {
		CQueryHelper qh = new CQueryHelper();
		qh.set_sQueryText(
				"SELECT B.BLOB_ID, B.HASHCD, B.MIMETYPE, B.USE_YN, B.MOD_DTS, B.BLOB_LEN, B.WIDTH, B.HEIGHT, B.INFO, BB.BIN_VAL  "+
				" FROM NT5_BLOB B INNER JOIN NT5_BLOB_BIN BB ON B.BLOB_ID = BB.BLOB_ID "+
				" WHERE B.BLOB_ID= ?");
		qh.get_dicParameters().add(new StringBuffer().append(iBlobID).toString());
		return qh;
	}

	/**
	 * Same shape for file-backed blobs: NT5_BLOB_FILE supplies the file name, physical path and
	 * download URL, and blobs without a file row are dropped.
	 */
	public CQueryHelper GetQHBlobFileListSelect(List listBlobID) throws CNTException {
		CQueryHelper qh = new CQueryHelper();
		
		qh.set_sQueryText(
				new StringBuffer("SELECT ")
					.append("B.BLOB_ID, B.HASHCD, B.MIMETYPE, B.USE_YN, B.MOD_DTS, B.BLOB_LEN, B.WIDTH, B.HEIGHT, B.INFO")
					.append(", BF.FILE_NM, BF.FILE_PHY_PATH, BF.DOWN_URL ")
					.append("FROM NT5_BLOB B  INNER JOIN NT5_BLOB_FILE BF ON B.BLOB_ID = BF.BLOB_ID ")
					.append(" WHERE B.BLOB_ID IN (")
					.append(CreateParamStringWithQHBinding(qh, listBlobID))
					.append(")").toString());
					
		return qh;
	}

	/**
	 * Single-id file lookup. Only blobs that have an NT5_BLOB_FILE row produce a row.
	 */
	public CQueryHelper GetQHBlobFileSelect(int iBlobID) throws CNTException {
		CQueryHelper qh = new CQueryHelper();
		qh.set_sQueryText(
				"SELECT B.BLOB_ID, B.HASHCD, B.MIMETYPE, B.USE_YN, B.MOD_DTS, B.BLOB_LEN, B.WIDTH, B.HEIGHT, B.INFO"+
				", BF.FILE_NM, BF.FILE_PHY_PATH, BF.DOWN_URL  "+
				" FROM NT5_BLOB B INNER JOIN NT5_BLOB_FILE BF ON B.BLOB_ID = BF.BLOB_ID "+ " WHERE B.BLOB_ID=?");
		qh.get_dicParameters().add(new StringBuffer().append(iBlobID).toString());
		return qh;
	}

	/**
	 * Text-backed blobs, with TXT_VAL from NT5_BLOB_TXT. An empty id list throws CNTException from
	 * the binding helper.
	 */
	public CQueryHelper GetQHBlobTextListSelect(List listBlobID) throws CNTException {		
		CQueryHelper qh = new CQueryHelper();
		qh.set_sQueryText(
				new StringBuffer("SELECT ")
				.append("B.BLOB_ID, B.HASHCD, B.MIMETYPE, B.USE_YN, B.MOD_DTS, B.BLOB_LEN, B.WIDTH, B.HEIGHT, B.INFO")
				.append(", BT.TXT_VAL  ")
				.append(" FROM NT5_BLOB B "+" INNER JOIN NT5_BLOB_TXT BT ON B.BLOB_ID = BT.BLOB_ID ")
				.append(" WHERE B.BLOB_ID IN (")
				.append(CreateParamStringWithQHBinding(qh, listBlobID))
				.append(")").toString());				
		return qh;
	}

	/**
	 * Single-id text lookup. No row comes back when the blob has no NT5_BLOB_TXT entry.
	 */
	public CQueryHelper GetQHBlobTextSelect(int iBlobID) throws CNTException {
		CQueryHelper qh = new CQueryHelper();
		qh.set_sQueryText(
				"SELECT B.BLOB_ID, B.HASHCD, B.MIMETYPE, B.USE_YN, B.MOD_DTS, B.BLOB_LEN, B.WIDTH, B.HEIGHT, B.INFO"+
				", BT.TXT_VAL  "+
				" FROM NT5_BLOB B INNER JOIN NT5_BLOB_TXT BT ON B.BLOB_ID = BT.BLOB_ID "+
				" WHERE B.BLOB_ID=?");
		qh.get_dicParameters().add(new StringBuffer().append(iBlobID).toString());
		return qh;
	}

	/**
	 * Grades of one classification scheme, sorted ascending by CLS_GRD, so the lowest grade comes
	 * first.
	 */
	public CQueryHelper GetQHCategoryItemSelect(int categoryID) {
		CQueryHelper qh = new CQueryHelper();
		qh.set_sQueryText("SELECT CLS_GRD, CLS_GRD_NM FROM NT5_CLS_GRD WHERE CLS_SCM_ID=? ORDER BY CLS_GRD");
		qh.get_dicParameters().add(new StringBuffer().append(categoryID).toString());
		return qh;
	}

	/**
	 * One scheme row by CLS_SCM_ID, including the version it belongs to.
	 */
	public CQueryHelper GetQHCategorySelect(int categoryID) {
		CQueryHelper qh = new CQueryHelper();
		qh.set_sQueryText("SELECT CLS_SCM_ID, CLS_SCM_VER_ID, CLS_SCM_NM, CLS_SCM_DSC FROM NT5_CLS_SCM WHERE CLS_SCM_ID= ?");
		qh.get_dicParameters().add(new StringBuffer().append(categoryID).toString());
		return qh;
	}

	/**
	 * One scheme-version row by CLS_SCM_VER_ID.
	 */
	public CQueryHelper GetQHCategoryVersionSelect(int categoryVersionID) {
		CQueryHelper qh = new CQueryHelper();
		qh.set_sQueryText("SELECT CLS_SCM_VER_ID, CLS_SCM_VER_NM, CLS_SCM_VER_DSC FROM NT5_CLS_SCM_VER WHERE CLS_SCM_VER_ID= ?");
		qh.get_dicParameters().add(new StringBuffer().append(categoryVersionID).toString());
		return qh;
	}

	/**
	 * One code row with its scheme, grade and parent code.
	 */
	public CQueryHelper GetQHCodeSelect(int iCodeID) {
		CQueryHelper qh = new CQueryHelper();
		qh.set_sQueryText("SELECT CLS_CD_ID, CLS_SCM_ID, CLS_GRD, HGRD_CLS_CD_ID, CLS_CD_NM FROM NT5_CLS_CD WHERE CLS_CD_ID=?");
		qh.get_dicParameters().add(new StringBuffer().append(iCodeID).toString());
		return qh;
	}

	/**
	 * Same lookup as GetQHCodeSelect with CLS_CD_MEMO added.
	 */
	public CQueryHelper GetQHCodeSelectIroonet(int iCodeID) {
		CQueryHelper qh = new CQueryHelper();
		qh.set_sQueryText("SELECT CLS_CD_ID, CLS_SCM_ID, CLS_GRD, HGRD_CLS_CD_ID, CLS_CD_NM, CLS_CD_MEMO FROM NT5_CLS_CD WHERE CLS_CD_ID=?");
		qh.get_dicParameters().add(new StringBuffer().append(iCodeID).toString());
		return qh;
	}

	/**
	 * Direct children only: rows whose HGRD_CLS_CD_ID is the given code. Deeper levels need
	 * another call for each child.
	 */
	public CQueryHelper GetQHCodeChildIDSelect(int iCodeID) {
		CQueryHelper qh = new CQueryHelper();
		qh.set_sQueryText("SELECT HGRD_CLS_CD_ID, CLS_CD_ID FROM NT5_CLS_CD WHERE HGRD_CLS_CD_ID = ?");
		qh.get_dicParameters().add(new StringBuffer().append(iCodeID).toString());
		return qh;
	}

	/**
	 * Takes no parameters. Only schemes whose version row has USE_YN = 'Y' survive the inner join,
	 * and they are ordered by scheme id.
	 */
	public CQueryHelper GetQHCategorySelectAll() {
		CQueryHelper qh = new CQueryHelper();
		qh.set_sQueryText("SELECT S.CLS_SCM_ID, S.CLS_SCM_VER_ID, S.CLS_SCM_NM, S.CLS_SCM_DSC "+
				" FROM NT5_CLS_SCM S INNER JOIN NT5_CLS_SCM_VER SV ON S.CLS_SCM_VER_ID = SV.CLS_SCM_VER_ID"+
				" WHERE SV.USE_YN='Y' ORDER BY S.CLS_SCM_ID");
		return qh;
	}

	/**
	 * Builds its own IN list instead of calling CreateParamStringWithQHBinding. Each element is
	 * appended through StringBuffer, so non-String ids such as Integer are accepted. With an empty
	 * list, delete(-2, 0) throws StringIndexOutOfBoundsException, so the list must hold at least
	 * one id.
	 */
	public CQueryHelper GetQHCategoryItemSelectList(List listCategoryID) {
		CQueryHelper qh = new CQueryHelper();
		
		StringBuffer sb = new StringBuffer();
		for(int i=0;i<listCategoryID.size(); i++) {
			sb.append("?, ");
			qh.get_dicParameters().add(new StringBuffer().append(listCategoryID.get(i)).toString());
		}
		
		sb.delete(sb.length() -2, sb.length());
		
		qh.set_sQueryText(new StringBuffer("SELECT CLS_SCM_ID, CLS_GRD, CLS_GRD_NM FROM NT5_CLS_GRD WHERE CLS_SCM_ID IN (")
				.append(sb.toString())
				.append(") ORDER BY CLS_SCM_ID, CLS_GRD ").toString());
				
		return qh;
	}

	/**
	 * The union has two branches. ORD 2 is the item the exam points to through E.LGRD_ITEM_ID; ORD
	 * 1 is the set of items whose NT5_PAP_ITEM.PAP_ID is that item. ORDER BY ORD therefore lists
	 * the member items before the item that holds them.
	 */
	public CQueryHelper GetQHExamRelatedTypedItemID(int iItemID) {
		CQueryHelper qh = new CQueryHelper();
		qh.set_sQueryText("SELECT ITEM_ID, ITEM_TP " +
			" FROM (SELECT 2 AS ORD, I.ITEM_ID, I.ITEM_TP "+
				" FROM NT5_EXAM AS E " +
					" INNER JOIN NT5_ITEM AS I ON E.LGRD_ITEM_ID = I.ITEM_ID " +
					" WHERE (E.EXAM_ID = ?) " +
			" UNION ALL " +
				" SELECT 1 AS ORD, I.ITEM_ID, I.ITEM_TP "+
				" FROM NT5_EXAM AS E "+
					" INNER JOIN NT5_PAP_ITEM AS PI ON E.LGRD_ITEM_ID = PI.PAP_ID " +
					" INNER JOIN NT5_ITEM AS I ON PI.LGRD_ITEM_ID = I.ITEM_ID" +
					" WHERE (E.EXAM_ID = ?)) AS ITEM_ID_SET ORDER BY ORD");
		// The same id is bound once for each WHERE in the union, in branch order.
		qh.get_dicParameters().add(new StringBuffer().append(iItemID).toString());
		qh.get_dicParameters().add(new StringBuffer().append(iItemID).toString());
		return qh;
	}


	/**
	 * Builds query helpers for exam, exam set, folder, code and item lookups.
	 */


    /**
     *  컨텐츠 ID를 키로 하여, 해당 컨텐츠와 출제 평가와 관련된 시험지와 문항의 쿼리(반드시 Binding된) ID를 가져온다.
     * @param listItemID
     * @return CQueryHelper
     */
    public CQueryHelper GetQHExamRelatedTypedItemID(List listItemID)
    {
        // List form, which also returns EXAM_ID so rows can be grouped per exam. The id list is
        // bound twice, once for each IN, and each helper call appends the whole list again. With
        // ['4', '9'] the parameters are 4, 9, 4, 9. The start offset does not change the '?' text.
        CQueryHelper qh = new CQueryHelper();		
        qh.set_sQueryText(new StringBuffer("SELECT EXAM_ID, ITEM_ID, ITEM_TP ")
        .append(" FROM (" )
        .append("SELECT 2 AS ORD, E.EXAM_ID, I.ITEM_ID, I.ITEM_TP" )
        .append("          FROM NT5_EXAM AS E")
        .append("         INNER JOIN NT5_ITEM AS I ON E.LGRD_ITEM_ID = I.ITEM_ID")
        .append("         WHERE (E.EXAM_ID IN (").append(CreateParamStringWithQHBinding(qh, listItemID, 0)).append(") )")
        .append("         UNION ALL" )
        .append("        SELECT 1 AS ORD, E.EXAM_ID, I.ITEM_ID, I.ITEM_TP" )
        .append("          FROM NT5_EXAM AS E ")
        .append("         INNER JOIN NT5_PAP_ITEM AS PI ON E.LGRD_ITEM_ID = PI.PAP_ID" )
        .append("         INNER JOIN NT5_ITEM AS I ON PI.LGRD_ITEM_ID = I.ITEM_ID" )
        .append("         WHERE (E.EXAM_ID IN (").append(CreateParamStringWithQHBinding(qh, listItemID, listItemID.size())).append(")" ).append("))")
        .append(" AS ITEM_ID_SET ORDER BY ORD").toString());
        return qh;
    }

    /**
     * 컨텐츠 ID를 키로 하여, 해당 컨텐츠와 지정된 시험지의 데이터를 가져온다.
     * @param iItemID
     * @return CQueryHelper
     */
    public CQueryHelper GetQHExamSelect(int iItemID)
    {
        // Item row joined to its exam row. No row comes back when the id has no NT5_EXAM entry.
        CQueryHelper qh = new CQueryHelper();
        qh.set_sQueryText(" SELECT I.ITEM_ID, I.REG_DTS, I.MOD_DTS, I.GIVE_QST_DTS, I.EXP_DTS, I.TITL, I.AUTHOR_NM, I.ORG, I.INFO, I.ITEM_TOT_LEN, I.LNK_ITEM_LEN, I.AUTH_FNSH_YN, I.DEL_YN, I.REG_USR_ID, I.MOD_USR_ID "
        + ",  E.LGRD_ITEM_ID, E.LNK_YN, E.ST_DTS, E.END_DTS, E.CLOS_DTS, E.APY_EXAM_PRNT_TP_NM, E.RSLT_PRNT_TP_NM, E.EXAM_MI, E.BLOB_ID_PKG, E.EXAM_OBJ, E.COIN_EXAM_YN, E.COIN_EXAM_DTS, E.END_NOTI_YN, E.PAUS_YN, E.SOL_FRB_NOT, E.PREV_QST_MOV_YN, E.APY_EXAM_IN_PRIN_YN, E.QST_SFF_YN, E.ANS_SH_SFF_YN, E.TMP_END_YN "
        + "   FROM NT5_ITEM I"
        + "   INNER JOIN NT5_EXAM E ON I.ITEM_ID = E.EXAM_ID"
        + "  WHERE EXAM_ID = ?");

        qh.get_dicParameters().add(new StringBuffer().append(iItemID).toString());
        return qh;
    }

    /**
     * 컨텐츠 ID를 키로 하여, 해당 컨텐츠와 지정된 시험지의 데이터를 가져온다.
     * @param listItemID
     * @return CQueryHelper
     */
    public CQueryHelper GetQHExamSelect(List listItemID)
    {
        // List form of the exam select. An empty list throws CNTException from the binding helper.
        CQueryHelper qh = new CQueryHelper();		
        qh.set_sQueryText(new StringBuffer(" SELECT I.ITEM_ID, I.REG_DTS, I.MOD_DTS, I.GIVE_QST_DTS, I.EXP_DTS, I.TITL, I.AUTHOR_NM, I.ORG, I.INFO, I.ITEM_TOT_LEN, I.LNK_ITEM_LEN, I.AUTH_FNSH_YN, I.DEL_YN, I.REG_USR_ID, I.MOD_USR_ID ")
        .append(",  E.LGRD_ITEM_ID, E.LNK_YN, E.ST_DTS, E.END_DTS, E.CLOS_DTS, E.APY_EXAM_PRNT_TP_NM, E.RSLT_PRNT_TP_NM, E.EXAM_MI, E.BLOB_ID_PKG, E.EXAM_OBJ, E.COIN_EXAM_YN, E.COIN_EXAM_DTS, E.END_NOTI_YN, E.PAUS_YN, E.SOL_FRB_NOT, E.PREV_QST_MOV_YN, E.APY_EXAM_IN_PRIN_YN, E.QST_SFF_YN, E.ANS_SH_SFF_YN, E.TMP_END_YN ")
        .append("   FROM NT5_ITEM I")
        .append("   INNER JOIN NT5_EXAM E ON I.ITEM_ID = E.EXAM_ID")
        .append("  WHERE EXAM_ID IN (").append(CreateParamStringWithQHBinding(qh, listItemID)).append(")").toString());
        return qh;
    }

    /**
     * 컨텐츠 ID를 키로 하여, 해당 컨텐츠와 출제 평가와 관련된 시험지와 문항의 쿼리(반드시 Binding된) ID를 가져온다.
     * @param iItemID
     * @return CQueryHelper
     */
    public CQueryHelper GetQHExamSetRelatedTypedItemID(int iItemID)
    {
        // Three-level union for an exam set. ORD 3 is the exams listed in NT5_EXAM_SET_ITEM, ORD 2
        // is the item each of those exams points to, and ORD 1 is that item's members through
        // NT5_PAP_ITEM. Sorting by ORD returns the deepest level first, and the set id is bound
        // three times, once per branch.
        CQueryHelper qh = new CQueryHelper();	
        qh.set_sQueryText("SELECT ITEM_ID, ITEM_TP "
        +" FROM (" 
        +"SELECT 3 AS ORD, I.ITEM_ID, I.ITEM_TP" 
        +"          FROM NT5_EXAM_SET_ITEM AS ESI"
        +"         INNER JOIN NT5_ITEM AS I ON ESI.EXAM_ID = I.ITEM_ID"
        +"         WHERE ESI.EXAM_SET_ID = ?"
        +"        UNION ALL" 
        +"        SELECT 2 AS ORD, I.ITEM_ID, I.ITEM_TP"
        +"          FROM NT5_EXAM_SET_ITEM AS ESI"
        +"         INNER JOIN NT5_EXAM AS E ON ESI.EXAM_ID = E.EXAM_ID"
        +"         INNER JOIN NT5_ITEM AS I ON E.LGRD_ITEM_ID = I.ITEM_ID"
        +"         WHERE ESI.EXAM_SET_ID = ?"
        +"        UNION ALL    " 
        +"         SELECT 1 AS ORD, I.ITEM_ID, I.ITEM_TP"
        +"          FROM NT5_EXAM_SET_ITEM AS ESI"
        +"         INNER JOIN NT5_EXAM AS E ON ESI.EXAM_ID = E.EXAM_ID"
        +"         INNER JOIN NT5_PAP_ITEM AS PI ON E.LGRD_ITEM_ID = PI.PAP_ID"
        +"         INNER JOIN NT5_ITEM AS I ON PI.LGRD_ITEM_ID = I.ITEM_ID"
        +"         WHERE ESI.EXAM_SET_ID = ?" 
        +"        ) AS ITEM_ID_SET"
        +" ORDER BY ORD");
        qh.get_dicParameters().add(new StringBuffer().append(iItemID).toString());
        qh.get_dicParameters().add(new StringBuffer().append(iItemID).toString());
        qh.get_dicParameters().add(new StringBuffer().append(iItemID).toString());
        return qh;
    }

    /**
     * 컨텐츠 ID를 키로 하여, 해당 컨텐츠와 출제 평가와 관련된 시험지와 문항의 쿼리(반드시 Binding된) ID를 가져온다.
     * @param listItemID
     * @return CQueryHelper
     */
    public CQueryHelper GetQHExamSetRelatedTypedItemID(List listItemID)
    {
        // List variant: the list is bound three times in branch order, so n ids give 3n
        // parameters. For example ['5'] adds 5, 5, 5, and the growing start offsets do not alter
        // the placeholders.
        CQueryHelper qh = new CQueryHelper();		
        qh.set_sQueryText(new StringBuffer("SELECT EXAM_SET_ID, ITEM_ID, ITEM_TP ") 
        .append(" FROM ("  )
        .append("SELECT 3 AS ORD, ESI.EXAM_SET_ID, I.ITEM_ID, I.ITEM_TP" )
        .append("          FROM NT5_EXAM_SET_ITEM AS ESI")
        .append("         INNER JOIN NT5_ITEM AS I ON ESI.EXAM_ID = I.ITEM_ID")
        .append("         WHERE ESI.EXAM_SET_ID IN (").append(CreateParamStringWithQHBinding(qh, listItemID, 0)).append(")")
        .append("        UNION ALL" )
        .append("        SELECT 2 AS ORD, ESI.EXAM_SET_ID, I.ITEM_ID, I.ITEM_TP" )
        .append("          FROM NT5_EXAM_SET_ITEM AS ESI")
        .append("         INNER JOIN NT5_EXAM AS E ON ESI.EXAM_ID = E.EXAM_ID")
        .append("         INNER JOIN NT5_ITEM AS I ON E.LGRD_ITEM_ID = I.ITEM_ID")
        .append("         WHERE ESI.EXAM_SET_ID IN (").append(CreateParamStringWithQHBinding(qh, listItemID, listItemID.size())).append(")")
        .append("        UNION ALL      " )
        .append("        SELECT 1 AS ORD, ESI.EXAM_SET_ID, I.ITEM_ID, I.ITEM_TP" )
        .append("          FROM NT5_EXAM_SET_ITEM AS ESI")
        .append("         INNER JOIN NT5_EXAM AS E ON ESI.EXAM_ID = E.EXAM_ID")
        .append("         INNER JOIN NT5_PAP_ITEM AS PI ON E.LGRD_ITEM_ID = PI.PAP_ID")
        .append("         INNER JOIN NT5_ITEM AS I ON PI.LGRD_ITEM_ID = I.ITEM_ID")
        .append("         WHERE ESI.EXAM_SET_ID IN (").append(CreateParamStringWithQHBinding(qh, listItemID, listItemID.size() * 2)).append(")" )
        .append("        ) AS ITEM_ID_SET").append(" ORDER BY ORD").toString());
        return qh;
    }


    /**
     * 컨텐츠 ID를 키로 하여, 해당 컨텐츠와 지정된 시험지 셋의  데이터를 가져온다.
     * @param iItemID
     * @return CQueryHelper
     */
    public CQueryHelper GetQHExamSetSelect(int iItemID)
    {
        // Item columns plus EXAM_SET_ID. The inner join limits the result to ids that exist in
        // NT5_EXAM_SET.
        CQueryHelper qh = new CQueryHelper();
        qh.set_sQueryText("SELECT I.ITEM_ID, I.REG_DTS, I.MOD_DTS, I.GIVE_QST_DTS, I.EXP_DTS, I.TITL, I.AUTHOR_NM, I.ORG, I.INFO, I.ITEM_TOT_LEN, I.LNK_ITEM_LEN, I.AUTH_FNSH_YN, I.DEL_YN, I.REG_USR_ID, I.MOD_USR_ID "
        + ", ES.EXAM_SET_ID "
        + "FROM NT5_ITEM I "
        + "INNER JOIN NT5_EXAM_SET ES ON I.ITEM_ID = ES.EXAM_SET_ID "
        + "WHERE ES.EXAM_SET_ID=? ");

        qh.get_dicParameters().add(new StringBuffer().append(iItemID).toString());
        return qh;
    }

    /**
     * 컨텐츠 ID를 키로 하여, 해당 컨텐츠와 지정된 시험지 셋의  데이터를 가져온다.
     * @param listItemID
     * @return CQueryHelper
     */
    public CQueryHelper GetQHExamSetSelect(List listItemID)
    {
        // List form of the exam-set select. An empty list throws CNTException.
        CQueryHelper qh = new CQueryHelper();
        qh.set_sQueryText(new StringBuffer("SELECT I.ITEM_ID, I.REG_DTS, I.MOD_DTS, I.GIVE_QST_DTS, I.EXP_DTS, I.TITL, I.AUTHOR_NM, I.ORG, I.INFO, I.ITEM_TOT_LEN, I.LNK_ITEM_LEN, I.AUTH_FNSH_YN, I.DEL_YN, I.REG_USR_ID, I.MOD_USR_ID ") 
        .append(", ES.EXAM_SET_ID ")
        .append("FROM NT5_ITEM I " )
        .append("INNER JOIN NT5_EXAM_SET ES ON I.ITEM_ID = ES.EXAM_SET_ID "  )
        .append("WHERE ES.EXAM_SET_ID IN (").append(CreateParamStringWithQHBinding(qh, listItemID)).append(") ").toString());

        return qh;
    }

    /**
     * 컨텐츠 ID를 키로 하여, 해당 컨텐츠와 지정된 시험지 셋의  데이터를 가져온다.
     * @param iItemID
     * @return CQueryHelper
     */
    public CQueryHelper GetQHExamSetItemSelect(int iItemID)
    {
        // Members of one exam set, sorted by period and then by ORD. ORD is used for sorting but
        // is not returned.
        CQueryHelper qh = new CQueryHelper();
        qh.set_sQueryText("SELECT ESI.EXAM_SET_ID, ESI.EXAM_ID, ESI.PRD, ESI.REQ_YN "
        +"FROM NT5_EXAM_SET_ITEM ESI" 
        +" WHERE ESI.EXAM_SET_ID=? ORDER BY ESI.PRD, ESI.ORD");


        qh.get_dicParameters().add(new StringBuffer().append(iItemID).toString());
        return qh;
    }

    /**
     * 컨텐츠 ID를 키로 하여, 해당 컨텐츠와 지정된 시험지 셋의  데이터를 가져온다.
     * @param listItemID
     * @return CQueryHelper
     */
    public CQueryHelper GetQHExamSetItemSelect(List listItemID)
    {
        // ORDER BY PRD, ORD runs across all listed sets together, so rows of different sets
        // interleave by period.
        CQueryHelper qh = new CQueryHelper();		
        qh.set_sQueryText(new StringBuffer("SELECT ESI.EXAM_SET_ID, ESI.EXAM_ID, ESI.PRD, ESI.REQ_YN ") 
        .append("FROM NT5_EXAM_SET_ITEM ESI" )
        .append(" WHERE ESI.EXAM_SET_ID IN (").append(CreateParamStringWithQHBinding(qh, listItemID)).append(") ORDER BY ESI.PRD, ESI.ORD").toString());

        return qh;
    }

    /**
     * 디렉토리 ID가 주어졌을 때, 그 디렉토리의 하위 디렉토리를 반환한다.
     * @param iFolderID
     * @return CQueryHelper
     */
    public CQueryHelper GetQHFolderChildrenSelect(int iFolderID)
    {
        // Returns deleted children too, because DEL_YN is read but not tested.
        // GetQHFolderChildIDSelect, by contrast, keeps only DEL_YN = 'N'.
        CQueryHelper qh = new CQueryHelper();
        qh.set_sQueryText("SELECT FLD_ID, HGRD_FLD_ID, FLD_NM, PBLC_YN, FLD_TP, DEL_YN FROM NT5_FLD WHERE HGRD_FLD_ID = ?");
        // 0 - STR_FLD_ID
        qh.get_dicParameters().add(new StringBuffer().append(iFolderID).toString());
        return qh;
    }

    /**
     * 디렉토리 ID가 주어졌을 때, 그 디렉토리의 하위 디렉토리 ID를 가져온다.
     * @param iFolderID
     * @return CQueryHelper
     */
    public CQueryHelper GetQHFolderChildIDSelect(int iFolderID)
    {
        // Only children with DEL_YN = 'N', with their type, keyed by the parent id in HGRD_FLD_ID.
        CQueryHelper qh = new CQueryHelper();
        qh.set_sQueryText("SELECT HGRD_FLD_ID, FLD_ID, FLD_TP FROM NT5_FLD WHERE DEL_YN='N' AND HGRD_FLD_ID = ?");
        // bind 0 : STR_FLD_ID
        qh.get_dicParameters().add(new StringBuffer().append(iFolderID).toString());
        return qh;
    }

    /**
     * 폴더 ID가 주어졌을 때, 그 폴더의 하위 폴더 ID를 가져온다.
     * @param listFolderID
     * @return CQueryHelper
     */
    public CQueryHelper GetQHFolderChildIDSelect(List listFolderID)
    {
        // List form of the child-id lookup. An empty list throws CNTException.
        CQueryHelper qh = new CQueryHelper();		
        qh.set_sQueryText(new StringBuffer("SELECT HGRD_FLD_ID, FLD_ID, FLD_TP FROM NT5_FLD WHERE DEL_YN='N' AND HGRD_FLD_ID IN (").append(CreateParamStringWithQHBinding(qh, listFolderID)).append(")").toString());
        return qh;
    }

    /**
     * 폴더 ID가 주어졌을 때, 그 폴더에 저장된 컨텐츠 ID를 가져온다.
     * @param iFolderID
     * @return CQueryHelper
     */
    public CQueryHelper GetQHFolderItemTypedItemIDList(int iFolderID)
    {
        // Items of one folder with their type code, ordered by ORD.
        CQueryHelper qh = new CQueryHelper();
        qh.set_sQueryText("SELECT I.ITEM_ID, I.ITEM_TP FROM NT5_FLD_ITEM FI INNER JOIN NT5_ITEM I ON FI.ITEM_ID = I.ITEM_ID WHERE FI.FLD_ID=? ORDER BY ORD");
        qh.get_dicParameters().add(new StringBuffer().append(iFolderID).toString());
        return qh;
    }

    /**
     * Get the folder list of the login user root.
     * @param iUserID
     * @return CQueryHelper
     */
    public CQueryHelper GetQHFolderRootSelect(int iUserID)
    {
        // Base folders of one user, ordered by NT5_BAS_USR_FLD.ORD.
        CQueryHelper qh = new CQueryHelper();
        qh.set_sQueryText("SELECT F.FLD_ID, F.FLD_TP FROM NT5_BAS_USR_FLD BUF INNER JOIN NT5_FLD F ON BUF.FLD_ID = F.FLD_ID WHERE BUF.USR_ID = ?"
        + " ORDER BY BUF.ORD");
        // bind 0 : STR_USR_ID
        qh.get_dicParameters().add(new StringBuffer().append(iUserID).toString());
        return qh;
    }

    /**
     * Web 서버에서 해당 유저의 루트 폴더 리스트를 가져오는 쿼리
     * @param iUserID
     * @param sServerHost
     * @return CQueryHelper
     */
    public CQueryHelper GetQHFolderRootSelectChieru(int iUserID, String sServerHost)
    {
        // A folder qualifies when it is a base folder of the user or of a group in NT5_USR_ALL_GRP
        // for that user, and is linked through NT5_BAS_USR_FLD_TMP_SITE to an NT5_TMP_SITE row.
        // That site row must have TMP_SITE_URL equal to sServerHost, ST_DTS before getdate() and
        // SITE_STAT 'O'. The folder must also be undeleted and carry permission code 'FP0005' for
        // the group. DISTINCT removes the duplicates that the OR join creates.
        CQueryHelper qh = new CQueryHelper();
        qh.set_sQueryText("SELECT DISTINCT F.FLD_ID, F.FLD_TP, BUF.ORD \n"
            + " FROM NT5_USR_LOGIN UL \n"
            + " INNER JOIN NT5_USR_ALL_GRP UAG ON UL.USR_ID = UAG.USR_ID \n"
            + " INNER JOIN NT5_BAS_USR_FLD BUF ON BUF.USR_ID = UL.USR_ID OR BUF.USR_ID = UAG.USR_GRP_ID \n"
            + " INNER JOIN NT5_BAS_USR_FLD_TMP_SITE BUFTS ON BUFTS.USR_ID = BUF.USR_ID AND BUFTS.FLD_ID=BUF.FLD_ID \n"
            + " INNER JOIN NT5_TMP_SITE TS ON TS.TMP_SITE_ID = BUFTS.TMP_SITE_ID \n"
            + " INNER JOIN NT5_FLD F ON F.FLD_ID = BUFTS.FLD_ID \n" 
            + " INNER JOIN NT5_FLD_PERM PERM ON F.FLD_ID = PERM.FLD_ID AND UAG.USR_GRP_ID = PERM.USR_ID AND PERM.PERM_CD = ?\n"
            + " WHERE TS.ST_DTS < getdate() \n"
            + " AND TS.SITE_STAT='O' \n"
            + " AND UL.USR_ID = ? \n"
            + " AND TS.TMP_SITE_URL = ? \n"
            + " AND F.DEL_YN = 'N' \n"
            + " ORDER BY BUF.ORD");

        // Bound first because the permission placeholder sits in the JOIN, ahead of the user-id
        // and host placeholders in WHERE.
        qh.get_dicParameters().add("FP0005");
        qh.get_dicParameters().add(new StringBuffer().append(iUserID).toString());
        qh.get_dicParameters().add(sServerHost);
        return qh;
    }

    /**
     * Get the folder of the given fld_id.
     * @param iFolderID
     * @return CQueryHelper
     */
    public CQueryHelper GetQHFolderSelect(int iFolderID)
    {
        // Integer.toString gives the same decimal text as the StringBuffer conversions used
        // elsewhere.
        CQueryHelper qh = new CQueryHelper();
        qh.set_sQueryText("SELECT FLD_ID, HGRD_FLD_ID, FLD_NM, PBLC_YN, FLD_TP, DEL_YN FROM NT5_FLD WHERE FLD_ID = ?");
        qh.get_dicParameters().add(Integer.toString(iFolderID));
        return qh;
    }

    /**
     * Get the folder list of the fld_id's list.
     * @param listFolderID
     * @return CQueryHelper
     */
    public CQueryHelper GetQHFolderSelect(List listFolderID)
    {
        // Sorted by folder name, not by input order. An empty list throws CNTException.
        CQueryHelper qh = new CQueryHelper();	
        qh.set_sQueryText(new StringBuffer("SELECT FLD_ID, HGRD_FLD_ID, FLD_NM, PBLC_YN, FLD_TP, DEL_YN FROM NT5_FLD WHERE FLD_ID IN  (").append(CreateParamStringWithQHBinding(qh, listFolderID)).append(") ").append("ORDER BY FLD_NM ").toString());
        return qh;
    }

    /**
     * Get the folder list of the fld_id's list and user's ID.
     * @param listFolderID
     * @param iUserID
     * @return CQueryHelper
     */
    public CQueryHelper GetQHFolderRootSelectList(List listFolderID, int iUserID)
    {
        // SORT puts the folder named '공용폴더' first, then folders whose parent is folder 2, then the
        // rest, with names breaking ties. The folder ids are bound before the user id because the
        // IN list comes before 'BF.USR_ID = ?'. Since WHERE tests BF.USR_ID, only folders that are
        // base folders of that user come back.
        CQueryHelper qh = new CQueryHelper();	
        qh.set_sQueryText(new StringBuffer("SELECT DISTINCT F.FLD_ID, HGRD_FLD_ID, FLD_NM, PBLC_YN, FLD_TP, DEL_YN , BF.ORD, ")
        .append("(CASE WHEN F.FLD_NM = '공용폴더' THEN 1 WHEN F.HGRD_FLD_ID = 2 THEN 2 ELSE 3 END) SORT ")
        .append("FROM NT5_FLD F ")
        .append("LEFT JOIN NT5_BAS_USR_FLD BF ON (F.FLD_ID = BF.FLD_ID) ")
        .append("WHERE F.FLD_ID IN  (").append(CreateParamStringWithQHBinding(qh, listFolderID)).append(") ")
        .append("AND BF.USR_ID = ? ")
        .append("ORDER BY SORT, F.FLD_NM  ").toString());
        qh.get_dicParameters().add(new StringBuffer().append(iUserID).toString());
        return qh;
    }

    /**
     * The sub code is always bound. The master-code condition and its value are added together,
     * only when sMasterCode is non-empty, so text and parameters stay in step.
     */
    public CQueryHelper GetQHUserCodeSelectWeb(String sMasterCode,String sSubCode)
    {
        CQueryHelper qh = new CQueryHelper();

        StringBuffer sb = new StringBuffer();
        sb.append("SELECT  MAST_CD, SUB_CD, COMM_CD_NM, COMM_CD_DSC, USE_YN ");
        sb.append("\n  FROM  NT5_COMM_CD WHERE SUB_CD =? ");

        qh.get_dicParameters().add(sSubCode);
        if(sMasterCode!=null && sMasterCode.length()>0) 
        {
            sb.append("\n AND  MAST_CD = ? ");
            qh.get_dicParameters().add(sMasterCode);
        }
        
        qh.set_sQueryText(sb.toString());
        return qh;
    }

    /**
     * 그룹 정보를 가져오기 위한 쿼리
     * @param iUsrID
     * @return CQueryHelper
     */
    public CQueryHelper GetQHGroupSelect(int iUsrID)
    {
        // Looks up the id in NT5_USR like any user; nothing here tests USR_TP.
        CQueryHelper qh = new CQueryHelper();
        qh.set_sQueryText("SELECT USR_ID, USR_NM, USR_GUID, STAT, USR_DSC FROM NT5_USR WHERE USR_ID=?");
        qh.get_dicParameters().add(Integer.toString(iUsrID));
        return qh;
    }

    /**
     * 컨텐츠 ID를 키로 하여, 해당 컨텐츠의 말단 분류체계를 가져온다.
     * @param iItemID
     * @return CQueryHelper
     * @throws CNTException
     */
    public CQueryHelper GetQHItemCodeSelect(int iItemID) throws CNTException {
        // Class-code ids attached to one item in NT5_ITEM_CLS_CD, one row per code.
        CQueryHelper qh = new CQueryHelper();
        qh.set_sQueryText("SELECT CLS_CD_ID FROM NT5_ITEM_CLS_CD WHERE ITEM_ID= ?");
        // bind 0 : ITEM_ID
        qh.get_dicParameters().add(Integer.toString(iItemID));
        return qh;
    }

    /**
     * 부여된 ID를 가지고 해당 컨텐츠의 분류체계 리스트를 얻어온다.
     * @param listItemID
     * @return CQueryHelper
     */
    public CQueryHelper GetQHItemCodeSelect(List listItemID) {
        // List form that returns ITEM_ID with each code so rows can be split per item.
        CQueryHelper qh = new CQueryHelper();	
        qh.set_sQueryText(new StringBuffer("SELECT ITEM_ID, CLS_CD_ID FROM NT5_ITEM_CLS_CD WHERE ITEM_ID IN (").append(CreateParamStringWithQHBinding(qh, listItemID)).append(")").toString());
        return qh;
    }

    /**
     * 부여된 ID를 가지고 해당 컨텐츠의 분류체계 리스트를 얻어온다.
     * @param listItemID
     * @return CQueryHelper
     */
    public CQueryHelper GetQHItemCLSCodeSelect(List listItemID) {

        // Expands each attached code through NT5_CLS_CD_ALL_LGRD into every code that table pairs
        // with it. The attached code is returned as LEAF_CLS_CD_ID beside each paired code's id,
        // grade, name and scheme. The ordering keeps each item's rows together, then each attached
        // code's rows.
        CQueryHelper qh = new CQueryHelper();
        String sQueryText = new StringBuffer("SELECT ICC.ITEM_ID, ICC.CLS_CD_ID LEAF_CLS_CD_ID, CC.CLS_CD_ID, CC.CLS_GRD, CC.CLS_CD_NM ,CC.CLS_SCM_ID ")
        .append("  FROM NT5_ITEM_CLS_CD ICC ")
        .append(" INNER JOIN NT5_CLS_CD_ALL_LGRD CCAL ON ICC.CLS_CD_ID=CCAL.LGRD_CLS_CD_ID ")
        .append(" INNER JOIN NT5_CLS_CD CC ON CCAL.CLS_CD_ID = CC.CLS_CD_ID ")
        .append(" WHERE ICC.ITEM_ID IN (") .append(CreateParamStringWithQHBinding(qh, listItemID)).append(") ")
        .append(" ORDER BY ICC.ITEM_ID, ICC.CLS_CD_ID, CC.CLS_CD_ID, CC.CLS_GRD ").toString();
        qh.set_sQueryText(sQueryText);
        return qh;
    }

    /**
     * 컨텐츠 변경 히스토리 ID를 키로 하여, 해당 변경 히스토리의 전환 XML을 가져온다.
     * @param iItemHistoryID
     * @return CQueryHelper
     */
    public CQueryHelper GetQHItemHistorySelect(int iItemHistoryID)
    {
        CQueryHelper qh = new CQueryHelper();
        // One history row, including its stored ITEM_XML.
        qh.set_sQueryText("SELECT ITEM_HIST_ID, ITEM_ID, ITEM_HIST_CONS_NO, USR_ID, REG_DTS, ITEM_XML FROM NT5_ITEM_HIST WHERE ITEM_HIST_ID=?");
        qh.get_dicParameters().add(Integer.toString(iItemHistoryID));
        return qh;
    }

    /**
     * 부여된 컨텐츠 ID를 키로 하여, 해당 컨텐츠의 키워드 리스트를 가져온다.
     * @param iItemID
     * @return CQueryHelper
     * @throws CNTException
     */
    public CQueryHelper GetQHItemKeyword(int iItemID) throws CNTException
    {
        CQueryHelper qh = new CQueryHelper();
        // Keywords of one item, in their ORD order.
        qh.set_sQueryText("SELECT SRCH_WRD FROM NT5_ITEM_SRCH_WRD WHERE ITEM_ID=? ORDER BY ORD");
        qh.get_dicParameters().add(Integer.toString(iItemID));
        return qh;
    }

    /**
     * 부여된 컨텐츠 ID를 키로 하여, 해당 컨텐츠의 키워드 리스트를 가져온다.
     * @param listItemID
     * @return CQueryHelper
     * @throws CNTException
     */
    public CQueryHelper GetQHItemKeyword(List listItemID) throws CNTException
    {
        // ORDER BY ORD sorts across all listed items, so keywords of different items interleave;
        // ITEM_ID tells them apart.
        CQueryHelper qh = new CQueryHelper();
        qh.set_sQueryText(new StringBuffer("SELECT ITEM_ID, SRCH_WRD FROM NT5_ITEM_SRCH_WRD WHERE ITEM_ID IN (").append(CreateParamStringWithQHBinding(qh, listItemID)).append(") ").append("ORDER BY ORD").toString());
        return qh;
    }

    /**
     * 부여된 컨텐츠 ID를 키로 하여, 해당 컨텐츠의 권한 리스트를 가져온다.
     * @param iItemID
     * @return CQueryHelper
     */
    public CQueryHelper GetQHItemPerm(int iItemID) {
        // Rows for one item. ALW_YN is read but not filtered, so denied entries come back as well.
        CQueryHelper qh = new CQueryHelper();		
        qh.set_sQueryText("SELECT USR_ID, PERM_CD, ALW_YN FROM NT5_ITEM_PERM WHERE ITEM_ID=?");
        // bind 0 : STR_ITEM_ID
        qh.get_dicParameters().add(new StringBuffer().append(iItemID).toString());
        return qh;
    }



	/**
	 * List form of the permission lookup, with ITEM_ID for splitting rows per item.
	 */
	public CQueryHelper GetQHItemPerm(List listItemID) {
		CQueryHelper qh= new CQueryHelper();
		qh.set_sQueryText( (new StringBuffer("SELECT ITEM_ID, USR_ID, PERM_CD, ALW_YN FROM NT5_ITEM_PERM WHERE ITEM_ID IN (")).append(CreateParamStringWithQHBinding(qh, listItemID)).append(") ").toString());
		return qh;
	}
	
	/**
	 * Attachment blob ids of one item, in ORD order.
	 */
	public CQueryHelper GetQHItemAttachedFile(int iItemID) throws CNTException {
		CQueryHelper qh= new CQueryHelper();
		qh.set_sQueryText("SELECT BLOB_ID FROM NT5_ITEM_ATCHFILE WHERE ITEM_ID=? ORDER BY ORD");
		qh.get_dicParameters().add(Integer.toString(iItemID));
		return qh;
	}

	/**
	 * List form; ORD sorting runs across items, and ITEM_ID identifies the owner.
	 */
	public CQueryHelper GetQHItemAttachedFile(List listItemID) throws CNTException {
		CQueryHelper qh= new CQueryHelper();
		qh.set_sQueryText((new StringBuffer("SELECT ITEM_ID, BLOB_ID FROM NT5_ITEM_ATCHFILE WHERE ITEM_ID IN (")).append(CreateParamStringWithQHBinding(qh, listItemID)).append(") ORDER BY ORD").toString());
		return qh;
	}
	
	/**
	 * Link names and URLs of one item, in ORD order.
	 */
	public CQueryHelper GetQHItemUrl(int iItemID) {
		CQueryHelper qh= new CQueryHelper();
		qh.set_sQueryText("SELECT URL_NM, URL FROM NT5_ITEM_URL WHERE ITEM_ID=? ORDER BY ORD");
		
		qh.get_dicParameters().add( (new StringBuffer()).append( iItemID ).toString() );
		
		return qh;
	}

	/**
	 * List form of the URL lookup, ordered by ORD across all items.
	 */
	public CQueryHelper GetQHItemUrl(List listItemID) {
		CQueryHelper qh= new CQueryHelper();
		qh.set_sQueryText((new StringBuffer("SELECT ITEM_ID, URL_NM, URL FROM NT5_ITEM_URL WHERE ITEM_ID IN (")).append(CreateParamStringWithQHBinding(qh, listItemID)).append(") ORDER BY ORD").toString());
		return qh;
	}
	
	/**
	 * Members of one item in ORD order. Members whose NT5_ITEM row has DEL_YN 'Y' are skipped.
	 */
	public CQueryHelper GetQHPaperItemSelect(int iItemID) throws CNTException {
		CQueryHelper qh= new CQueryHelper();
		qh.set_sQueryText("SELECT PI.LNK_YN, PI.PNT, I.ITEM_ID, I.ITEM_TP , PI.PAP_ID FROM NT5_PAP_ITEM PI INNER JOIN NT5_ITEM I ON PI.LGRD_ITEM_ID = I.ITEM_ID WHERE PI.PAP_ID=? AND I.DEL_YN = 'N' ORDER BY ORD");
		
		qh.get_dicParameters().add( (new StringBuffer( String.valueOf(iItemID) )).toString() );
		
		return qh;
	}	

	/**
	 * List form ordered by PAP_ID and then ORD, so each item's members are contiguous. It has no
	 * DEL_YN condition, so deleted members are returned too.
	 */
	public CQueryHelper GetQHPaperItemSelect(List listItemID) throws CNTException {
		CQueryHelper qh= new CQueryHelper();
		qh.set_sQueryText((new StringBuffer("SELECT PI.PAP_ID, PI.LNK_YN, PI.PNT, I.ITEM_ID, I.ITEM_TP FROM NT5_PAP_ITEM PI INNER JOIN NT5_ITEM I ON PI.LGRD_ITEM_ID = I.ITEM_ID WHERE PI.PAP_ID IN (")).append(CreateParamStringWithQHBinding(qh, listItemID)).append(") ORDER BY PAP_ID, ORD").toString());
		return qh;
	}	

	/**
	 * Class codes stored per member in NT5_PAP_ITEM_CLS_CD for one paper id.
	 */
	public CQueryHelper GetQHPaperItemCodeSelect(int iItemID) {
		CQueryHelper qh= new CQueryHelper();
		qh.set_sQueryText("SELECT PAP_ID, LGRD_ITEM_ID, CLS_CD_ID FROM NT5_PAP_ITEM_CLS_CD WHERE PAP_ID = ? ");
		qh.get_dicParameters().add( (new StringBuffer()).append( String.valueOf (iItemID)) .toString());
		return qh;
	}
	
	/**
	 * List form of the per-member code lookup, sorted by PAP_ID.
	 */
	public CQueryHelper GetQHPaperItemCodeSelect(List listItemID) {
		CQueryHelper qh= new CQueryHelper();
		qh.set_sQueryText((new StringBuffer("SELECT PAP_ID, LGRD_ITEM_ID, CLS_CD_ID FROM NT5_PAP_ITEM_CLS_CD WHERE PAP_ID IN (")).append(CreateParamStringWithQHBinding(qh, listItemID)).append(") ORDER BY PAP_ID").toString());
		return qh;
	}
	
	/**
	 * Name-value extension attributes of one item.
	 */
	public CQueryHelper GetQHItemExtAttrSelect(int iItemID) {
		CQueryHelper qh= new CQueryHelper();
		qh.set_sQueryText("SELECT ATTR_NM, ATTR_VAL FROM NT5_ITEM_EXT_ATTR WHERE ITEM_ID=?");
		qh.get_dicParameters().add((new StringBuffer()).append( String.valueOf (iItemID)).toString());
		return qh;
	}

	/**
	 * List form of the extension-attribute lookup, with ITEM_ID for grouping.
	 */
	public CQueryHelper GetQHItemExtAttrSelect(List listItemID) {
		CQueryHelper qh= new CQueryHelper();
		qh.set_sQueryText((new StringBuffer("SELECT ITEM_ID, ATTR_NM, ATTR_VAL FROM NT5_ITEM_EXT_ATTR WHERE ITEM_ID IN (")).append(CreateParamStringWithQHBinding(qh, listItemID)).append(") ").toString());
		return qh;
	}	
	
	/**
	 * Member ids and types for one id. There is no ORDER BY, so rows come in no fixed order.
	 */
	public CQueryHelper GetQHPaperRelatedTypedItemID(int iItemID) {
		CQueryHelper qh= new CQueryHelper();
		qh.set_sQueryText("SELECT I.ITEM_ID, I.ITEM_TP FROM NT5_PAP_ITEM PI INNER JOIN NT5_ITEM I ON PI.LGRD_ITEM_ID=I.ITEM_ID WHERE PI.PAP_ID=?");
		qh.get_dicParameters().add((new StringBuffer()).append( String.valueOf (iItemID)).toString());
		return qh;
	}
		
	/**
	 * List form with PAP_ID so rows can be grouped per owner.
	 */
	public CQueryHelper GetQHPaperRelatedTypedItemID(List listItemID) throws CNTException {
		CQueryHelper qh= new CQueryHelper();
		qh.set_sQueryText((new StringBuffer("SELECT PI.PAP_ID, I.ITEM_ID, I.ITEM_TP FROM NT5_PAP_ITEM PI INNER JOIN NT5_ITEM I ON PI.LGRD_ITEM_ID=I.ITEM_ID WHERE PI.PAP_ID IN (")).append(CreateParamStringWithQHBinding(qh, listItemID)).append(")").toString());
		return qh;
	}
	
	/**
	 * Item row plus paper columns, inner-joined on PAP_ID, so ids that are not papers return
	 * nothing.
	 */
	public CQueryHelper GetQHPaperSelect(int iItemID) {
		CQueryHelper qh= new CQueryHelper();
		
		qh.set_sQueryText("SELECT   I.ITEM_ID, I.REG_DTS, I.MOD_DTS, I.GIVE_QST_DTS, I.EXP_DTS, I.TITL, I.AUTHOR_NM, I.ORG, I.INFO, I.ITEM_TOT_LEN, I.LNK_ITEM_LEN, I.AUTH_FNSH_YN, I.DEL_YN, I.REG_USR_ID, I.MOD_USR_ID" +
						" ,  P.BLOB_ID_HEAD_PSG_1, P.BLOB_ID_HEAD_PSG_2, P.BLOB_ID_FOOT_PSG, P.PREV_QST_MOV_YN, P.ANS_SFF_YN, P.QST_SFF_YN, P.QSTBYMARK_YN, P.PRIN_FRB_YN, P.HWPSAV_FRB_YN, P.NO_VOC_TP_ID, P.TOT_PNT, P.BAS_PRNT_TP_NM, P.PNT_SET_IGNR_YN "+				
						" FROM NT5_ITEM I INNER JOIN NT5_PAP P ON I.ITEM_ID = P.PAP_ID WHERE I.ITEM_ID=?");		
		qh.get_dicParameters().add( (new StringBuffer( String.valueOf(iItemID) )).toString() );
		
		return qh;
	}		

	/**
	 * List form of the paper select. An empty list throws CNTException.
	 */
	public CQueryHelper GetQHPaperSelect(List listItemID) throws CNTException {
		CQueryHelper qh= new CQueryHelper();
		qh.set_sQueryText((new StringBuffer("SELECT   I.ITEM_ID, I.REG_DTS, I.MOD_DTS, I.GIVE_QST_DTS, I.EXP_DTS, I.TITL, I.AUTHOR_NM, I.ORG, I.INFO, I.ITEM_TOT_LEN, I.LNK_ITEM_LEN, I.AUTH_FNSH_YN, I.DEL_YN, I.REG_USR_ID, I.MOD_USR_ID" +
						" ,  P.BLOB_ID_HEAD_PSG_1, P.BLOB_ID_HEAD_PSG_2, P.BLOB_ID_FOOT_PSG, P.PREV_QST_MOV_YN, P.ANS_SFF_YN, P.QST_SFF_YN, P.QSTBYMARK_YN, P.PRIN_FRB_YN, P.HWPSAV_FRB_YN, P.NO_VOC_TP_ID, P.TOT_PNT, P.BAS_PRNT_TP_NM, P.PNT_SET_IGNR_YN "+				
						" FROM NT5_ITEM I INNER JOIN NT5_PAP P ON I.ITEM_ID = P.PAP_ID WHERE I.ITEM_ID IN (")).append(CreateParamStringWithQHBinding(qh, listItemID)).append(")").toString());
		return qh;
	}		

	/**
	 * Print-type rows of one paper.
	 */
	public CQueryHelper GetQHPaperPrintTypeSelect(int iPaperID) {
		CQueryHelper qh= new CQueryHelper();
		
		qh.set_sQueryText("SELECT PRNT_TP_NM, VU_TP, SKIN_ID, AUTO_PRNT_TP_YN, FRM_WIDTH, FRM_HEIGHT, ARRPRI_TP, PAGENO_TP, PRNT_TP_VAL FROM NT5_PAP_PRNT_TP WHERE PAP_ID =?");					

		qh.get_dicParameters().add( (new StringBuffer( String.valueOf(iPaperID) )).toString() );
		
		return qh;
	}	

	/**
	 * List form; here PAP_ID is added as the last column so rows can be assigned to their paper.
	 */
	public CQueryHelper GetQHPaperPrintTypeSelect(List listItemID) {
		CQueryHelper qh= new CQueryHelper();
		
		qh.set_sQueryText((new StringBuffer("SELECT PRNT_TP_NM, VU_TP, SKIN_ID, AUTO_PRNT_TP_YN, FRM_WIDTH, FRM_HEIGHT, ARRPRI_TP, PAGENO_TP, PRNT_TP_VAL, PAP_ID FROM NT5_PAP_PRNT_TP WHERE PAP_ID IN (")).append(CreateParamStringWithQHBinding(qh, listItemID)).append(")").toString());
		
		return qh;
	}	

	/**
	 * Comma join with the join condition in WHERE. It returns nothing when the id is not in
	 * NT5_PAP_STYLE.
	 */
	public CQueryHelper GetQHPaperStyleSelect(int iPaperStyleID) {
		CQueryHelper qh= new CQueryHelper();
		qh.set_sQueryText( " SELECT I.ITEM_ID, I.REG_DTS, I.MOD_DTS, I.GIVE_QST_DTS, I.EXP_DTS, I.TITL, I.AUTHOR_NM, I.ORG, I.INFO, I.ITEM_TOT_LEN, I.LNK_ITEM_LEN, I.AUTH_FNSH_YN, I.DEL_YN, I.REG_USR_ID, I.MOD_USR_ID" +
				" , P.FRM_WIDTH, P.FRM_HEIGHT, P.MARG_INFO, P.BLOB_ID_HEAD_PSG_1, P.BLOB_ID_HEAD_PSG_2,  P.BLOB_ID_FOOT_PSG, P.PAP_STYLE_ID FROM NT5_ITEM I, NT5_PAP_STYLE P WHERE PAP_STYLE_ID=? AND I.ITEM_ID = P.PAP_STYLE_ID ");	
		
		qh.get_dicParameters().add( (new StringBuffer( String.valueOf(iPaperStyleID) )).toString() );
		
		return qh;
	}	

	/**
	 * List form of the paper-style select.
	 */
	public CQueryHelper GetQHPaperStyleListSelect(List listItemID) {
		CQueryHelper qh= new CQueryHelper();
		qh.set_sQueryText( (new StringBuffer(" SELECT I.ITEM_ID, I.REG_DTS, I.MOD_DTS, I.GIVE_QST_DTS, I.EXP_DTS, I.TITL, I.AUTHOR_NM, I.ORG, I.INFO, I.ITEM_TOT_LEN, I.LNK_ITEM_LEN, I.AUTH_FNSH_YN, I.DEL_YN, I.REG_USR_ID, I.MOD_USR_ID" +
				" , P.FRM_WIDTH, P.FRM_HEIGHT, P.MARG_INFO, P.BLOB_ID_HEAD_PSG_1, P.BLOB_ID_HEAD_PSG_2,  P.BLOB_ID_FOOT_PSG, P.PAP_STYLE_ID FROM NT5_ITEM I, NT5_PAP_STYLE P WHERE I.ITEM_ID = P.PAP_STYLE_ID AND PAP_STYLE_ID IN (")).append(CreateParamStringWithQHBinding(qh, listItemID)).append(")").toString());
		
		return qh;
	}	
	
	/**
	 * Members of one passage with their order and link flag, sorted by PI.ORD.
	 */
	public CQueryHelper GetQHPassageItemSelect(int iItemID) {
		CQueryHelper qh= new CQueryHelper();
		
		qh.set_sQueryText("SELECT PI.PSG_ID, PI.ORD, PI.LNK_YN, I.ITEM_ID, I.ITEM_TP FROM NT5_PSG_ITEM PI INNER JOIN NT5_ITEM I ON PI.LGRD_ITEM_ID = I.ITEM_ID WHERE PI.PSG_ID = ? ORDER BY PI.ORD");
		
		qh.get_dicParameters().add( (new StringBuffer( String.valueOf(iItemID) )).toString() );
				
		return qh;
	}

	/**
	 * List form with PSG_ID and ORD returned but no ORDER BY.
	 */
	public CQueryHelper GetQHPassageItemSelect(List listItemID) throws CNTException {
		CQueryHelper qh= new CQueryHelper();
		qh.set_sQueryText((new StringBuffer("SELECT PI.PSG_ID, PI.ORD, PI.LNK_YN, I.ITEM_ID, I.ITEM_TP FROM NT5_PSG_ITEM PI INNER JOIN NT5_ITEM I ON PI.LGRD_ITEM_ID = I.ITEM_ID WHERE PI.PSG_ID IN (")).append(CreateParamStringWithQHBinding(qh, listItemID)).append(")").toString());
		return qh;
	}		

	/**
	 * Member ids and types of one passage, in GI.ORD order.
	 */
	public CQueryHelper GetQHPassageRelatedTypedItemID(int iItemID) {
		CQueryHelper qh= new CQueryHelper();
		
		qh.set_sQueryText("SELECT I.ITEM_ID, I.ITEM_TP FROM NT5_PSG_ITEM GI INNER JOIN NT5_ITEM I ON GI.LGRD_ITEM_ID = I.ITEM_ID WHERE GI.PSG_ID=? ORDER BY GI.ORD");
		qh.get_dicParameters().add( (new StringBuffer(String.valueOf(iItemID))).toString() );
				
		return qh;
	}	

	/**
	 * List form with PSG_ID and no ordering.
	 */
	public CQueryHelper GetQHPassageRelatedTypedItemID(List listItemID) throws CNTException {
		CQueryHelper qh= new CQueryHelper();
		qh.set_sQueryText((new StringBuffer("SELECT GI.PSG_ID, I.ITEM_ID, I.ITEM_TP FROM NT5_PSG_ITEM GI INNER JOIN NT5_ITEM I ON GI.LGRD_ITEM_ID = I.ITEM_ID WHERE GI.PSG_ID IN (")).append(CreateParamStringWithQHBinding(qh, listItemID)).append(")").toString());
		return qh;
	}	
	
	/**
	 * Item row plus passage body and direction blobs. The comma join drops ids that are not in
	 * NT5_PSG.
	 */
	public CQueryHelper GetQHPassageSelect(int iItemID) {
		CQueryHelper qh= new CQueryHelper();
		
		qh.set_sQueryText("SELECT I.ITEM_ID, I.REG_DTS, I.MOD_DTS, I.GIVE_QST_DTS, I.EXP_DTS, I.TITL, I.AUTHOR_NM, I.ORG, I.INFO, I.ITEM_TOT_LEN, I.LNK_ITEM_LEN, I.AUTH_FNSH_YN, I.DEL_YN, I.REG_USR_ID, I.MOD_USR_ID" +
				" , P.BLOB_ID_BODY, P.BLOB_ID_DREC FROM NT5_ITEM I, NT5_PSG P WHERE I.ITEM_ID=P.PSG_ID AND P.PSG_ID=? ");
		
		qh.get_dicParameters().add( (new StringBuffer(String.valueOf(iItemID))).toString() );
		
		return qh;
	}	
	
	/**
	 * List form of the passage select.
	 */
	public CQueryHelper GetQHPassageSelect(List listItemID) throws CNTException {
		CQueryHelper qh= new CQueryHelper();
		qh.set_sQueryText((new StringBuffer("SELECT I.ITEM_ID, I.REG_DTS, I.MOD_DTS, I.GIVE_QST_DTS, I.EXP_DTS, I.TITL, I.AUTHOR_NM, I.ORG, I.INFO, I.ITEM_TOT_LEN, I.LNK_ITEM_LEN, I.AUTH_FNSH_YN, I.DEL_YN, I.REG_USR_ID, I.MOD_USR_ID" +
				" , P.BLOB_ID_BODY, P.BLOB_ID_DREC FROM NT5_ITEM I, NT5_PSG P WHERE I.ITEM_ID=P.PSG_ID AND P.PSG_ID IN (")).append(CreateParamStringWithQHBinding(qh, listItemID)).append(")").toString());
		return qh;
	}	

	/**
	 * Choices of one multiple-choice question, in ORD order.
	 */
	public CQueryHelper GetQHQuestionAnswerMultipleChoiceSelect(int iItemID) {
		CQueryHelper qh= new CQueryHelper();
	
		qh.set_sQueryText("SELECT QST_ID, ANS, CRT_ANS_YN, BLOB_ID_ANS_BODY FROM NT5_QST_MCHO_CHO WHERE QST_ID=? ORDER BY ORD");
		qh.get_dicParameters().add( (new StringBuffer( String.valueOf(iItemID) )).toString() );
		
		return qh;
	}	
	
	/**
	 * Ordered by question and then ORD, so the choices of one question stay together.
	 */
	public CQueryHelper GetQHQuestionAnswerMultipleChoiceSelect(List listItemID) throws CNTException {
		CQueryHelper qh= new CQueryHelper();
		qh.set_sQueryText((new StringBuffer("SELECT QST_ID, ANS, CRT_ANS_YN, BLOB_ID_ANS_BODY FROM NT5_QST_MCHO_CHO WHERE QST_ID IN (")).append(CreateParamStringWithQHBinding(qh, listItemID)).append(") ORDER BY QST_ID, ORD").toString());
		return qh;
	}		

	/**
	 * Attachment blobs per choice of one question, ordered by choice and then by attachment order.
	 */
	public CQueryHelper GetQHQuestionAnswerMultipleChoiceAttachedFileSelect(int iItemID) {
		CQueryHelper qh= new CQueryHelper();		
		qh.set_sQueryText("SELECT QST_ID , ANS , ATCHFILE_ORD , BLOB_ID_ATCHFILE FROM NT5_QST_MCHO_CHO_ATCHFILE WHERE QST_ID = ? ORDER BY ANS , ATCHFILE_ORD");					
		qh.get_dicParameters().add( (new StringBuffer( String.valueOf(iItemID) )).toString() );
		
		return qh;
	}	
	
	/**
	 * List form, ordered by question, choice and attachment order.
	 */
	public CQueryHelper GetQHQuestionAnswerMultipleChoiceAttachedFileSelect(List listItemID) {
		CQueryHelper qh= new CQueryHelper();		
		qh.set_sQueryText((new StringBuffer("SELECT QST_ID , ANS , ATCHFILE_ORD , BLOB_ID_ATCHFILE FROM NT5_QST_MCHO_CHO_ATCHFILE WHERE QST_ID IN (")).append(CreateParamStringWithQHBinding(qh, listItemID)).append(") ORDER BY QST_ID , ANS , ATCHFILE_ORD").toString());
		return qh;
	}		
	
	/**
	 * Correct answers of one short-answer question, ordered by answer position and then by
	 * SMILANS_NO within each position.
	 */
	public CQueryHelper GetQHQuestionAnswerShortSelect(int iItemID) {
		CQueryHelper qh= new CQueryHelper();
				
		qh.set_sQueryText("SELECT QST_ID, ORD, SMILANS_NO, SHRT_ANS_ANS FROM NT5_QST_SHRT_ANS_CRT_ANS WHERE QST_ID=? ORDER BY ORD, SMILANS_NO");		
		qh.get_dicParameters().add( (new StringBuffer( String.valueOf(iItemID) )).toString() );
				
		return qh;
	}	
	
	/**
	 * List form of the short-answer lookup, with no ORDER BY.
	 */
	public CQueryHelper GetQHQuestionAnswerShortSelect(List listItemID) throws CNTException {
		CQueryHelper qh= new CQueryHelper();
		qh.set_sQueryText((new StringBuffer("SELECT QST_ID, ORD, SMILANS_NO, SHRT_ANS_ANS FROM NT5_QST_SHRT_ANS_CRT_ANS WHERE QST_ID IN (")).append(CreateParamStringWithQHBinding(qh, listItemID)).append(")").toString());		
		return qh;
	}

	/**
	 * Hot-spot areas of one question with their correct flags, in ORD order.
	 */
	public CQueryHelper GetQHQuestionAnswerHotSpotSelect(int iItemID) {
		CQueryHelper qh= new CQueryHelper();
		
		qh.set_sQueryText("SELECT QST_ID, ORD, CRT_ANS_YN, HOTSPOT_AREA FROM NT5_QST_HOTSPOT_CHO WHERE QST_ID=? ORDER BY ORD");
		qh.get_dicParameters().add( (new StringBuffer()).append( iItemID ).toString()  );
		
		return qh;
	}	
	
	/**
	 * List form of the hot-spot lookup, unordered.
	 */
	public CQueryHelper GetQHQuestionAnswerHotSpotSelect(List listItemID) {
		CQueryHelper qh= new CQueryHelper();
		
		qh.set_sQueryText((new StringBuffer("SELECT QST_ID, ORD, CRT_ANS_YN, HOTSPOT_AREA FROM NT5_QST_HOTSPOT_CHO WHERE QST_ID IN (")).append(CreateParamStringWithQHBinding(qh, listItemID)).append(")").toString());		
		
		return qh;
	}
		
	/**
	 * Drag-and-drop images of one question, in ORD_IMG order.
	 */
	public CQueryHelper GetQHQuestionDragAndDropImageSelect(int iItemID) {
		CQueryHelper qh= new CQueryHelper();
		qh.set_sQueryText("SELECT QST_ID, ORD_IMG, BLOB_ID_IMG, IMG_WIDTH, IMG_HEIGHT FROM NT5_QST_DND_IMG WHERE QST_ID=? ORDER BY ORD_IMG");
		qh.get_dicParameters().add( (new StringBuffer( ).append(iItemID)).toString() );		
		return qh;
	}

	/**
	 * ORDER BY ORD_IMG only, so images of different questions interleave.
	 */
	public CQueryHelper GetQHQuestionDragAndDropImageSelect(List listItemID) {
		CQueryHelper qh= new CQueryHelper();
		qh.set_sQueryText((new StringBuffer("SELECT QST_ID, ORD_IMG, BLOB_ID_IMG, IMG_WIDTH, IMG_HEIGHT FROM NT5_QST_DND_IMG WHERE QST_ID IN (")).append(CreateParamStringWithQHBinding(qh, listItemID)).append(") ORDER BY ORD_IMG").toString());
		
		return qh;
	}
		
	/**
	 * Drop areas of one question, in ORD_AREA order.
	 */
	public CQueryHelper GetQHQuestionDragAndDropAreaSelect(int iItemID) {
		CQueryHelper qh= new CQueryHelper();
		qh.set_sQueryText("SELECT QST_ID, ORD_AREA, AREA FROM NT5_QST_DND_AREA WHERE QST_ID=? ORDER BY ORD_AREA");
		qh.get_dicParameters().add( (new StringBuffer( ).append(iItemID)).toString() );		
		return qh;
	}	
	
	


	/*
	 * Query builders that create CQueryHelper objects for select statements on items,
	 * answers, summaries, supervision records, user groups and permissions.
	 */


	// 드래그앤드랍 문항지문
	public CQueryHelper GetQHQuestionDragAndDropAreaSelect(List listItemID) {
		// List form of the drop-area lookup; the ORD_AREA sort runs across all listed questions.
		CQueryHelper qh = new CQueryHelper();

		qh
				.set_sQueryText(new StringBuffer(
						"SELECT QST_ID, ORD_AREA, AREA FROM NT5_QST_DND_AREA WHERE QST_ID IN (")
						.append(CreateParamStringWithQHBinding(qh, listItemID)).append(
								") ORDER BY ORD_AREA").toString());

		return qh;
	}

	//드래그앤드랍 답이미지
	public CQueryHelper GetQHQuestionAnswerDragAndDropSelect(int iItemID) {
		// Correct image-to-area pairs of one question, in ORD_IMG order.
		CQueryHelper qh = new CQueryHelper();

		qh
				.set_sQueryText("SELECT QST_ID, ORD_IMG, ORD_AREA FROM NT5_QST_DND_CRT_ANS WHERE QST_ID=? ORDER BY ORD_IMG");
		qh.get_dicParameters().add(new StringBuffer().append(iItemID).toString());

		return qh;
	}

	//드래그앤드랍 답이미지
	public CQueryHelper GetQHQuestionAnswerDragAndDropSelect(List listItemID) {
		// List form of the correct-pair lookup, unordered.
		CQueryHelper qh = new CQueryHelper();

		qh
				.set_sQueryText(new StringBuffer(
						"SELECT QST_ID, ORD_IMG, ORD_AREA FROM NT5_QST_DND_CRT_ANS WHERE QST_ID IN (")
						.append(CreateParamStringWithQHBinding(qh, listItemID)).append(")").toString());

		return qh;
	}

	//서술형
	public CQueryHelper GetQHQuestionEssaySelect(int iItemID) throws CNTException {
		// Essay question: item, question and NT5_QST_ESAY columns. The LEFT JOIN on NT5_PSG_ITEM
		// keeps questions that are in no passage (PSG_ID null) and repeats the row for each
		// passage that holds the question.
		CQueryHelper qh = new CQueryHelper();

		qh
				.set_sQueryText("SELECT I.ITEM_ID, I.REG_DTS, I.MOD_DTS, I.GIVE_QST_DTS, I.EXP_DTS, I.TITL, I.AUTHOR_NM, I.ORG, I.INFO, I.ITEM_TOT_LEN, I.LNK_ITEM_LEN, I.AUTH_FNSH_YN, I.DEL_YN, I.REG_USR_ID, I.MOD_USR_ID ,  PSGI.PSG_ID, Q.PNT, Q.GIVE_QST_DFCT_ID, Q.CERT_DFCT_ID, Q.POCA, Q.BLOB_ID_BODY, Q.BLOB_ID_HINT, Q.BLOB_ID_EXPN , QS.BLOB_ID_CRT_ANS, QS.BLOB_ID_MARK_STD FROM ((NT5_ITEM i INNER JOIN NT5_QST q ON i.ITEM_ID = q.QST_ID) INNER JOIN NT5_QST_ESAY QS ON i.ITEM_ID = QS.QST_ID ) LEFT JOIN NT5_PSG_ITEM PSGI ON Q.QST_ID=PSGI.LGRD_ITEM_ID WHERE ITEM_ID=?");
		qh.get_dicParameters().add(new StringBuffer(String.valueOf(iItemID)).toString());

		return qh;
	}

	//서술형
	public CQueryHelper GetQHQuestionEssaySelect(List listItemID) throws CNTException {
		// List form of the essay select. An empty list throws CNTException.
		CQueryHelper qh = new CQueryHelper();

		qh
				.set_sQueryText(new StringBuffer("SELECT I.ITEM_ID, I.REG_DTS, I.MOD_DTS, I.GIVE_QST_DTS, I.EXP_DTS, I.TITL, I.AUTHOR_NM, I.ORG, I.INFO, I.ITEM_TOT_LEN, I.LNK_ITEM_LEN, I.AUTH_FNSH_YN, I.DEL_YN, I.REG_USR_ID, I.MOD_USR_ID ,  PSGI.PSG_ID, Q.PNT, Q.GIVE_QST_DFCT_ID, Q.CERT_DFCT_ID, Q.POCA, Q.BLOB_ID_BODY, Q.BLOB_ID_HINT, Q.BLOB_ID_EXPN , QS.BLOB_ID_CRT_ANS, QS.BLOB_ID_MARK_STD FROM ((NT5_ITEM i INNER JOIN NT5_QST q ON i.ITEM_ID = q.QST_ID) INNER JOIN NT5_QST_ESAY QS ON i.ITEM_ID = QS.QST_ID ) LEFT JOIN NT5_PSG_ITEM PSGI ON Q.QST_ID=PSGI.LGRD_ITEM_ID WHERE ITEM_ID IN (").append(
						CreateParamStringWithQHBinding(qh, listItemID)).append(")").toString());

		return qh;
	}

	//객관형
	public CQueryHelper GetQHQuestionMultipleChoiceSelect(int iItemID) {
		// Multiple-choice question row with the same passage LEFT JOIN as the essay form.
		CQueryHelper qh = new CQueryHelper();

		qh
				.set_sQueryText("SELECT I.ITEM_ID, I.REG_DTS, I.MOD_DTS, I.GIVE_QST_DTS, I.EXP_DTS, I.TITL, I.AUTHOR_NM, I.ORG, I.INFO, I.ITEM_TOT_LEN, I.LNK_ITEM_LEN, I.AUTH_FNSH_YN, I.DEL_YN, I.REG_USR_ID, I.MOD_USR_ID ,  PSGI.PSG_ID, Q.PNT, Q.GIVE_QST_DFCT_ID, Q.CERT_DFCT_ID, Q.POCA, Q.BLOB_ID_BODY, Q.BLOB_ID_HINT, Q.BLOB_ID_EXPN ,  QM.SCHO_YN, QM.ANS_ALN_VERT_YN, QM.ANS_ALN_COL_CNT, QM.ANS_SYM_ID, QM.MARK_TP  FROM ((NT5_ITEM I INNER JOIN NT5_QST Q ON I.ITEM_ID = Q.QST_ID) INNER JOIN NT5_QST_MCHO QM ON I.ITEM_ID = QM.QST_ID ) LEFT JOIN NT5_PSG_ITEM PSGI ON Q.QST_ID=PSGI.LGRD_ITEM_ID WHERE ITEM_ID=?");
		qh.get_dicParameters().add(new StringBuffer(String.valueOf(iItemID)).toString());

		return qh;
	}

	//객관형
	public CQueryHelper GetQHQuestionMultipleChoiceSelect(List listItemID) throws CNTException {
		// List form of the multiple-choice select.
		CQueryHelper qh = new CQueryHelper();

		qh
				.set_sQueryText(new StringBuffer("SELECT I.ITEM_ID, I.REG_DTS, I.MOD_DTS, I.GIVE_QST_DTS, I.EXP_DTS, I.TITL, I.AUTHOR_NM, I.ORG, I.INFO, I.ITEM_TOT_LEN, I.LNK_ITEM_LEN, I.AUTH_FNSH_YN, I.DEL_YN, I.REG_USR_ID, I.MOD_USR_ID ,  PSGI.PSG_ID, Q.PNT, Q.GIVE_QST_DFCT_ID, Q.CERT_DFCT_ID, Q.POCA, Q.BLOB_ID_BODY, Q.BLOB_ID_HINT, Q.BLOB_ID_EXPN ,  QM.SCHO_YN, QM.ANS_ALN_VERT_YN, QM.ANS_ALN_COL_CNT, QM.ANS_SYM_ID, QM.MARK_TP  FROM ((NT5_ITEM I INNER JOIN NT5_QST Q ON I.ITEM_ID = Q.QST_ID) INNER JOIN NT5_QST_MCHO QM ON I.ITEM_ID = QM.QST_ID ) LEFT JOIN NT5_PSG_ITEM PSGI ON Q.QST_ID=PSGI.LGRD_ITEM_ID WHERE ITEM_ID IN (").append(
						CreateParamStringWithQHBinding(qh, listItemID)).append(")").toString());

		return qh;
	}

	//단답형
	public CQueryHelper GetQHQuestionShortSelect(int iItemID) {
		// Short-answer question row, with the same passage LEFT JOIN.
		CQueryHelper qh = new CQueryHelper();

		qh
				.set_sQueryText("SELECT I.ITEM_ID, I.REG_DTS, I.MOD_DTS, I.GIVE_QST_DTS, I.EXP_DTS, I.TITL, I.AUTHOR_NM, I.ORG, I.INFO, I.ITEM_TOT_LEN, I.LNK_ITEM_LEN, I.AUTH_FNSH_YN, I.DEL_YN, I.REG_USR_ID, I.MOD_USR_ID ,  PSGI.PSG_ID, Q.PNT, Q.GIVE_QST_DFCT_ID, Q.CERT_DFCT_ID, Q.POCA, Q.BLOB_ID_BODY, Q.BLOB_ID_HINT, Q.BLOB_ID_EXPN , QS.BLNKIGNR_YN, QS.ORDIGNR_YN, QS.ANS_SYM_ID, QS.CASEIGNR_YN FROM ((NT5_ITEM I INNER JOIN NT5_QST Q ON I.ITEM_ID = Q.QST_ID) INNER JOIN NT5_QST_SHRT_ANS QS ON I.ITEM_ID = QS.QST_ID ) LEFT JOIN NT5_PSG_ITEM PSGI ON Q.QST_ID=PSGI.LGRD_ITEM_ID WHERE I.ITEM_ID=?");
		qh.get_dicParameters().add(new StringBuffer(String.valueOf(iItemID)).toString());

		return qh;
	}

	//단답형
	public CQueryHelper GetQHQuestionShortSelect(List listItemID) throws CNTException {
		// List form of the short-answer select.
		CQueryHelper qh = new CQueryHelper();

		qh
				.set_sQueryText(new StringBuffer("SELECT I.ITEM_ID, I.REG_DTS, I.MOD_DTS, I.GIVE_QST_DTS, I.EXP_DTS, I.TITL, I.AUTHOR_NM, I.ORG, I.INFO, I.ITEM_TOT_LEN, I.LNK_ITEM_LEN, I.AUTH_FNSH_YN, I.DEL_YN, I.REG_USR_ID, I.MOD_USR_ID ,  PSGI.PSG_ID, Q.PNT, Q.GIVE_QST_DFCT_ID, Q.CERT_DFCT_ID, Q.POCA, Q.BLOB_ID_BODY, Q.BLOB_ID_HINT, Q.BLOB_ID_EXPN , QS.BLNKIGNR_YN, QS.ORDIGNR_YN, QS.ANS_SYM_ID, QS.CASEIGNR_YN FROM ((NT5_ITEM I INNER JOIN NT5_QST Q ON I.ITEM_ID = Q.QST_ID) INNER JOIN NT5_QST_SHRT_ANS QS ON I.ITEM_ID = QS.QST_ID ) LEFT JOIN NT5_PSG_ITEM PSGI ON Q.QST_ID=PSGI.LGRD_ITEM_ID WHERE I.ITEM_ID IN (").append(
						CreateParamStringWithQHBinding(qh, listItemID)).append(")").toString());

		return qh;
	}

	//지문
	public CQueryHelper GetQHSummarySelect(int iItemID) throws CNTException {
		// Item row plus summary body, comma-joined on SMRY_ID.
		CQueryHelper qh = new CQueryHelper();

		qh
				.set_sQueryText("SELECT I.ITEM_ID, I.REG_DTS, I.MOD_DTS, I.GIVE_QST_DTS, I.EXP_DTS, I.TITL, I.AUTHOR_NM, I.ORG, I.INFO, I.ITEM_TOT_LEN, I.LNK_ITEM_LEN, I.AUTH_FNSH_YN, I.DEL_YN, I.REG_USR_ID, I.MOD_USR_ID , S.BLOB_ID_BODY FROM NT5_ITEM I, NT5_SMRY S WHERE SMRY_ID=? AND I.ITEM_ID = S.SMRY_ID  ");
		qh.get_dicParameters().add(new StringBuffer(String.valueOf(iItemID)).toString());

		return qh;
	}

	//지문
	public CQueryHelper GetQHSummaryListSelect(List listItemID) throws Exception {
		// The list form uses an explicit inner join where the single form uses a comma join; the
		// result columns are the same.
		CQueryHelper qh = new CQueryHelper();

		qh
				.set_sQueryText(new StringBuffer("SELECT I.ITEM_ID, I.REG_DTS, I.MOD_DTS, I.GIVE_QST_DTS, I.EXP_DTS, I.TITL, I.AUTHOR_NM, I.ORG, I.INFO, I.ITEM_TOT_LEN, I.LNK_ITEM_LEN, I.AUTH_FNSH_YN, I.DEL_YN, I.REG_USR_ID, I.MOD_USR_ID , S.BLOB_ID_BODY FROM NT5_ITEM I INNER JOIN NT5_SMRY S ON I.ITEM_ID = S.SMRY_ID WHERE I.ITEM_ID IN (").append(
						CreateParamStringWithQHBinding(qh, listItemID)).append(")").toString());

		return qh;
	}

	//검토 배정 정보
	public CQueryHelper GetQHSupervisionAssignSelect(int iSupervisionJobID, int iUserID) {
		// Row for one (CHK_QST_JOB_ID, USR_ID) pair. The job id is bound before the user id.
		CQueryHelper qh = new CQueryHelper();

		qh
				.set_sQueryText("SELECT CHK_QST_JOB_ID,USR_ID FROM NT5_CHK_QST_JOB_ASSN WHERE CHK_QST_JOB_ID=? AND USR_ID=?");
		qh.get_dicParameters().add(new StringBuffer(String.valueOf(iSupervisionJobID)).toString());
		qh.get_dicParameters().add(new StringBuffer(String.valueOf(iUserID)).toString());

		return qh;
	}

	//검토 작업 정보
	public CQueryHelper GetQHSupervisionJobSelect(int iSupervisionJobID) {
		// One review job with its plan and class code.
		CQueryHelper qh = new CQueryHelper();

		qh
				.set_sQueryText("SELECT CHK_QST_JOB_ID, CHK_QST_PLAN_ID, CLS_CD_ID FROM NT5_CHK_QST_JOB WHERE CHK_QST_JOB_ID = ?");
		qh.get_dicParameters().add(new StringBuffer(String.valueOf(iSupervisionJobID)).toString());

		return qh;
	}

	//검토요청 
	public CQueryHelper GetQHSupervisionPlanSelect(int iSupervisionPlanID) {
		// One review plan with its dates, owner and department.
		CQueryHelper qh = new CQueryHelper();

		qh
				.set_sQueryText("SELECT CHK_QST_PLAN_ID, CHK_QST_PLAN_NM, CHK_QST_PLAN_ST_DTS, CHK_QST_PLAN_END_DTS, USR_ID, CHK_QST_DEPT FROM NT5_CHK_QST_PLAN WHERE CHK_QST_PLAN_ID=?");
		qh.get_dicParameters().add(new StringBuffer(String.valueOf(iSupervisionPlanID)).toString());

		return qh;
	}

	//검토 정보 
	public CQueryHelper GetQHSupervisionHistSelect(int iSupervisionHistID) {
		// One review history row, with its opinion blob and the item history it refers to.
		CQueryHelper qh = new CQueryHelper();

		qh
				.set_sQueryText("SELECT CHK_QST_HIST_ID, CHK_QST_DTS, CHK_QST_STAT, BLOB_ID_CHK_QST_OPN, ITEM_HIST_ID, ITEM_ID FROM NT5_CHK_QST_HIST WHERE CHK_QST_HIST_ID=?");
		qh.get_dicParameters().add(new StringBuffer(String.valueOf(iSupervisionHistID)).toString());

		return qh;
	}

	//검토되지않은 문항 
	public CQueryHelper GetQHUnSupervisedItemSelect(int iCategoryID, int iCodeID) {
		// Items with the given scheme and code that have no history row in state 0, 1 or 2 and are
		// not listed in any job's items. The scheme id is bound before the code id.
		CQueryHelper qh = new CQueryHelper();

		qh
				.set_sQueryText("SELECT I.ITEM_ID FROM NT5_ITEM I, NT5_ITEM_CLS_CD C WHERE C.CLS_SCM_ID = ? AND C.CLS_CD_ID = ? AND I.ITEM_ID = C.ITEM_ID AND      I.ITEM_ID NOT IN (SELECT S.ITEM_ID FROM NT5_CHK_QST_HIST S WHERE S.CHK_QST_STAT = 0 OR S.CHK_QST_STAT = 1  OR S.CHK_QST_STAT = 2 )  AND  I.ITEM_ID NOT IN (SELECT SI.ITEM_ID FROM NT5_CHK_QST_JOB_ITEM SI ) ");
		qh.get_dicParameters().add(new StringBuffer(String.valueOf(iCategoryID)).toString());
		qh.get_dicParameters().add(new StringBuffer(String.valueOf(iCodeID)).toString());

		return qh;
	}

	//사용자 그룹 정보 조회
	public CQueryHelper GetQHUserGroupSelect(int iUserGroupID) {
		// Joins NT5_USR to NT5_USR_GRP on USR_ID = USR_GRP_ID, so an id that is not a group
		// returns nothing.
		CQueryHelper qh = new CQueryHelper();

		qh
				.set_sQueryText("SELECT U.USR_ID, U.USR_TP, U.USR_NM, U.USR_GUID, U.STAT, U.USR_DSC, UG.USR_GRP_GRD FROM NT5_USR U INNER JOIN NT5_USR_GRP UG ON U.USR_ID = UG.USR_GRP_ID WHERE U.USR_ID = ? ");
		qh.get_dicParameters().add(new StringBuffer(String.valueOf(iUserGroupID)).toString());

		return qh;
	}

	//사용자 그룹 멤버
	public CQueryHelper GetQHUserGroupMemberSelect(int iUserGroupID) {
		// Direct members of one group with their user type.
		CQueryHelper qh = new CQueryHelper();

		qh.set_sQueryText(" SELECT U.USR_ID, U.USR_TP FROM NT5_USR_GRP_MEMBER UGM INNER JOIN NT5_USR U ON UGM.USR_ID = U.USR_ID WHERE UGM.USR_GRP_ID = ?");
		qh.get_dicParameters().add(new StringBuffer(String.valueOf(iUserGroupID)).toString());

		return qh;
	}

	/**
	 * List form of the member lookup, returning USR_GRP_ID so rows can be split per group.
	 */
	public CQueryHelper GetQHUserGroupMemberSelect(List listUserID) {
		CQueryHelper qh = new CQueryHelper();

		qh
				.set_sQueryText(new StringBuffer(
						"SELECT UGM.USR_GRP_ID, U.USR_ID, U.USR_TP FROM NT5_USR_GRP_MEMBER UGM INNER JOIN NT5_USR U ON UGM.USR_ID = U.USR_ID WHERE UGM.USR_GRP_ID IN (")
						.append(CreateParamStringWithQHBinding(qh, listUserID)).append(")").toString());

		return qh;
	}

	//사용자  권한 데이터처리
	public CQueryHelper GetQHUserPerm(int iUserID) {
		// The user's own permission rows, with ALW_YN returned rather than filtered.
		CQueryHelper qh = new CQueryHelper();

		qh.set_sQueryText("SELECT PERM_CD, ALW_YN FROM NT5_USR_PERM WHERE USR_ID = ?");
		qh.get_dicParameters().add(new StringBuffer(String.valueOf(iUserID)).toString());

		return qh;
	}

	//사용자 권한 데이터처리
	public CQueryHelper GetQHUserPerm(List listUserID) {
		// List form of the user-permission lookup.
		CQueryHelper qh = new CQueryHelper();

		qh.set_sQueryText(new StringBuffer(
				"SELECT USR_ID, PERM_CD, ALW_YN FROM NT5_USR_PERM WHERE USR_ID IN (")
				.append(CreateParamStringWithQHBinding(qh, listUserID)).append(")").toString());

		return qh;
	}

	/**
	 * Permissions held by the groups the user belongs to directly in NT5_USR_GRP_MEMBER. Rows
	 * stored for the user's own id are not included.
	 */
	public CQueryHelper GetQHUserAllGroupPerm(int iUserID) {
		CQueryHelper qh = new CQueryHelper();

		qh.set_sQueryText("SELECT UP.PERM_CD, UP.ALW_YN FROM NT5_USR_PERM UP "
				+ "WHERE USR_ID IN (SELECT USR_GRP_ID FROM NT5_USR_GRP_MEMBER WHERE USR_ID=?)");
		qh.get_dicParameters().add(new StringBuffer(String.valueOf(iUserID)).toString());

		return qh;
	}

	//답안 첨부파일
	public CQueryHelper GetQHUserAnswerDataAttachFileSelect(int iUserAnswerID, int iQuestionID) {
		// Attachments of one answer to one question, with binary content. The inner join drops
		// attachments that have no NT5_BLOB_BIN row. The answer id is bound before the question
		// id.
		CQueryHelper qh = new CQueryHelper();

		qh
				.set_sQueryText(
						"SELECT AF.BLOB_ID_ATCHFILE, B.BLOB_ID, B.HASHCD, B.MIMETYPE, B.USE_YN, B.MOD_DTS, "
								+ "B.BLOB_LEN, B.WIDTH, B.HEIGHT, B.INFO, BB.BIN_VAL "
								+ "FROM NT5_USR_ANS_ITM_ATCHFILE AF "
								+ "INNER JOIN NT5_BLOB B ON AF.BLOB_ID_ATCHFILE = B.BLOB_ID "
								+ "INNER JOIN NT5_BLOB_BIN BB ON B.BLOB_ID = BB.BLOB_ID "
								+ "WHERE EXAM_ANS_ID=? AND QST_ID=?  ");
		qh.get_dicParameters().add(new StringBuffer(String.valueOf(iUserAnswerID)).toString());
		qh.get_dicParameters().add(new StringBuffer(String.valueOf(iQuestionID)).toString());

		return qh;
	}

	//서술형 답안
	public CQueryHelper GetQHUserAnswerDataEssaySelect(int iUserAnswerID, int iQuestionID) {
		// Essay answer blob with its binary value, keyed by answer id and then question id.
		CQueryHelper qh = new CQueryHelper();

		qh
				.set_sQueryText("SELECT E.BLOB_ID_USR_ANS, B.BLOB_ID, B.HASHCD, B.MIMETYPE, B.USE_YN, B.MOD_DTS, "
						+ "B.BLOB_LEN, B.WIDTH, B.HEIGHT, B.INFO, BB.BIN_VAL "
						+ "FROM NT5_USR_ANS_ITM_ESAY E "
						+ "INNER JOIN NT5_BLOB B ON E.BLOB_ID_USR_ANS = B.BLOB_ID "
						+ "INNER JOIN NT5_BLOB_BIN BB ON B.BLOB_ID = BB.BLOB_ID "
						+ "WHERE EXAM_ANS_ID=? AND QST_ID=? ");
		qh.get_dicParameters().add(new StringBuffer(String.valueOf(iUserAnswerID)).toString());
		qh.get_dicParameters().add(new StringBuffer(String.valueOf(iQuestionID)).toString());

		return qh;
	}

	//답안 첨부파일 목록
	public CQueryHelper GetQHUserAnswerDataAttachFileListSelect(int iUserAnswerID) {
		// All attachments of one answer, joined to NT5_ITEM for the question type and to
		// NT5_BLOB_FILE for DOWN_URL. No binary column is read here.
		CQueryHelper qh = new CQueryHelper();

		qh
				.set_sQueryText("SELECT AF.QST_ID, I.ITEM_TP, AF.BLOB_ID_ATCHFILE, B.BLOB_ID, B.HASHCD, B.MIMETYPE, "
						+ "B.USE_YN, B.MOD_DTS, B.BLOB_LEN, B.WIDTH, B.HEIGHT, B.INFO, BF.DOWN_URL "
						+ "FROM NT5_USR_ANS_ITM_ATCHFILE AF "
						+ "INNER JOIN NT5_BLOB B ON AF.BLOB_ID_ATCHFILE = B.BLOB_ID "
						+ "INNER JOIN NT5_ITEM I ON AF.QST_ID = I.ITEM_ID "
						+ "INNER JOIN NT5_BLOB_FILE BF ON B.BLOB_ID = BF.BLOB_ID "
						+ "WHERE AF.EXAM_ANS_ID = ? ");
		qh.get_dicParameters().add(new StringBuffer(String.valueOf(iUserAnswerID)).toString());

		return qh;
	}



	/**
	 * All essay answers of one answer sheet with binaries, one row per question.
	 */
	public CQueryHelper GetQHUserAnswerDataEssayListSelect(int iUserAnswerID) {
		
		CQueryHelper qh = new CQueryHelper();
		qh.set_sQueryText("SELECT E.QST_ID, E.BLOB_ID_USR_ANS, B.BLOB_ID, B.HASHCD, B.MIMETYPE, B.USE_YN, B.MOD_DTS, B.BLOB_LEN, B.WIDTH, B.HEIGHT, B.INFO, BB.BIN_VAL FROM NT5_USR_ANS_ITM_ESAY E INNER JOIN NT5_BLOB B ON E.BLOB_ID_USR_ANS = B.BLOB_ID INNER JOIN NT5_BLOB_BIN BB ON B.BLOB_ID = BB.BLOB_ID WHERE E.EXAM_ANS_ID=? ");
		qh.get_dicParameters().add(new StringBuffer().append(iUserAnswerID).toString());
		return qh;
	}

	/**
	 * The examinee is bound as text. StringBuffer.append(null) writes 'null', so a null examinee
	 * is bound as the four letters 'null'.
	 */
	public CQueryHelper GetQHUserAnswerFind(int iExamID, String sExaminee) {
		CQueryHelper qh = new CQueryHelper();
		qh.set_sQueryText("SELECT EXAM_ANS_ID, EXAM_ID, EXAMNE_NM, EXAMNE, APY_EXAM_STAT, APY_EXAM_ST_DTS, APY_EXAM_END_DTS, LFT_TIME_TP, LFT_SEC, SFF_INFO FROM NT5_EXAM_ANS WHERE EXAM_ID=? AND EXAMNE=?");
		qh.get_dicParameters().add(new StringBuffer().append(iExamID).toString());
		qh.get_dicParameters().add(new StringBuffer().append(sExaminee).toString());
		return qh;
	}
	
	/**
	 * Multiple-choice picks of one answer sheet, sorted by question and then position.
	 */
	public CQueryHelper GetQHUserAnswerDataMultipleChoiceListSelect(int iUserAnswerID) {
		CQueryHelper qh = new CQueryHelper();
		qh.set_sQueryText("SELECT QST_ID, ORD, USR_ANS FROM NT5_USR_ANS_ITM_MCHO WHERE EXAM_ANS_ID=? ORDER BY QST_ID ASC, ORD ASC");
		qh.get_dicParameters().add(new StringBuffer().append(iUserAnswerID).toString());
		return qh;
	}

	/**
	 * Picks for one question, by position. The answer id is bound before the question id.
	 */
	public CQueryHelper GetQHUserAnswerDataMultipleChoiceSelect(int iUserAnswerID, int iQuestionID) throws CNTException {
		CQueryHelper qh = new CQueryHelper();
		qh.set_sQueryText("SELECT ORD, USR_ANS FROM NT5_USR_ANS_ITM_MCHO WHERE EXAM_ANS_ID=? AND QST_ID=? ORDER BY ORD ASC");
		qh.get_dicParameters().add(new StringBuffer().append(iUserAnswerID).toString());
		qh.get_dicParameters().add(new StringBuffer().append(iQuestionID).toString());
		return qh;
	}	
	
	/**
	 * Short answers typed for one question, by position.
	 */
	public CQueryHelper GetQHUserAnswerDataShortSelect(int iUserAnswerID, int iQuestionID) {
		CQueryHelper qh = new CQueryHelper();
		qh.set_sQueryText("SELECT ORD, USR_ANS FROM NT5_USR_ANS_ITM_SHRT_ANS WHERE EXAM_ANS_ID=? AND QST_ID=? ORDER BY ORD ASC");
		qh.get_dicParameters().add(new StringBuffer().append(iUserAnswerID).toString());
		qh.get_dicParameters().add(new StringBuffer().append(iQuestionID).toString());
		return qh;
	}
	
	/**
	 * All short answers of one answer sheet, sorted by question and then position.
	 */
	public CQueryHelper GetQHUserAnswerDataShortListSelect(int iUserAnswerID) {
		CQueryHelper qh = new CQueryHelper();
		qh.set_sQueryText("SELECT QST_ID, ORD, USR_ANS FROM NT5_USR_ANS_ITM_SHRT_ANS WHERE EXAM_ANS_ID=? ORDER BY QST_ID ASC, ORD ASC");
		qh.get_dicParameters().add(new StringBuffer().append(iUserAnswerID).toString());
		return qh;
	}	
	
	/**
	 * The answer-sheet header row, including status, times and SFF_INFO.
	 */
	public CQueryHelper GetQHUserAnswerSelect(int iUserAnswerID) {
		CQueryHelper qh = new CQueryHelper();
		qh.set_sQueryText("SELECT EXAM_ANS_ID, EXAM_ID, EXAMNE_NM, EXAMNE, APY_EXAM_STAT, APY_EXAM_ST_DTS, APY_EXAM_END_DTS, LFT_TIME_TP, LFT_SEC, SFF_INFO FROM NT5_EXAM_ANS WHERE EXAM_ANS_ID=?");
		qh.get_dicParameters().add(new StringBuffer().append(iUserAnswerID).toString());
		return qh;		
	}	
	
	/**
	 * Excludes users whose STAT is 'D' or null, and returns the login row including PWD.
	 */
	public CQueryHelper GetQHUserLoginSelect(int iUserID) {
		CQueryHelper qh = new CQueryHelper();
		qh.set_sQueryText("SELECT U.USR_ID, U.USR_TP, U.USR_NM, U.USR_GUID, U.STAT, U.USR_DSC, UL.LOG_IN_ID, UL.PWD, UL.EMAIL, UL.CMPCT_PHNNO, UL.OFFC_PHNNO, UL.DEPT, UL.ADDR_BAS, UL.ADDR_DTL, UL.POSTNO FROM NT5_USR U INNER JOIN NT5_USR_LOGIN UL ON U.USR_ID = UL.USR_ID WHERE U.USR_ID = ? AND U.STAT <> 'D' AND U.STAT IS NOT NULL");
		qh.get_dicParameters().add(new StringBuffer().append(iUserID).toString());
		return qh;
	}

	/**
	 * Same lookup keyed by login id, with the same status conditions.
	 */
	public CQueryHelper GetQHUserLoginSelect(String sLoginUserID) {
		CQueryHelper qh = new CQueryHelper();
		qh.set_sQueryText("SELECT U.USR_ID, U.USR_TP, U.USR_NM, U.USR_GUID, U.STAT, U.USR_DSC, UL.LOG_IN_ID, UL.PWD, UL.EMAIL, UL.CMPCT_PHNNO, UL.OFFC_PHNNO, UL.DEPT, UL.ADDR_BAS, UL.ADDR_DTL, UL.POSTNO FROM NT5_USR U INNER JOIN NT5_USR_LOGIN UL ON U.USR_ID = UL.USR_ID WHERE UL.LOG_IN_ID = ? AND U.STAT <> 'D' AND U.STAT IS NOT NULL");
		qh.get_dicParameters().add(sLoginUserID);
		return qh;
	}
	
	/**
	 * Reads only PWD and applies no status filter, unlike GetQHUserLoginSelect.
	 */
	public CQueryHelper GetQHUserPassword(String sLoginUserID) {
		CQueryHelper qh = new CQueryHelper();
		qh.set_sQueryText("SELECT PWD FROM NT5_USR_LOGIN WHERE LOG_IN_ID=?");
		qh.get_dicParameters().add(new StringBuffer().append(sLoginUserID).toString());
		return qh;	
	}
		
	/**
	 * Items of one review job, with the history row each one points to.
	 */
	public CQueryHelper GetQHSupervisionJobItemSelect(int iSupervisionJobID) {
		CQueryHelper qh = new CQueryHelper();
		qh.set_sQueryText("SELECT CHK_QST_JOB_ID, ITEM_ID, CHK_QST_HIST_ID FROM NT5_CHK_QST_JOB_ITEM WHERE CHK_QST_JOB_ID=?");
		qh.get_dicParameters().add(new StringBuffer().append(iSupervisionJobID).toString());
		return qh;	
	}
	
	/**
	 * One auto-extraction template row.
	 */
	public CQueryHelper GetQHAutoExtractSelect(int iAutoExtractionID) {
		CQueryHelper qh = new CQueryHelper();
		qh.set_sQueryText("SELECT AUTO_EXTR_TP_ID, ORD, TITL, REGDTS, USR_ID FROM NT5_AUTO_EXTR_TP WHERE AUTO_EXTR_TP_ID=?");
		qh.get_dicParameters().add(new StringBuffer().append(iAutoExtractionID).toString());
		return qh;		
	}

	/**
	 * Built with + concatenation. The helper appends the ids while the expression is evaluated,
	 * before set_sQueryText receives the text.
	 */
	public CQueryHelper GetQHAutoExtractSelect(List listAutoExtractID) {
		CQueryHelper qh = new CQueryHelper();
		qh.set_sQueryText("SELECT AUTO_EXTR_TP_ID, ORD, TITL, REGDTS, USR_ID FROM NT5_AUTO_EXTR_TP WHERE AUTO_EXTR_TP_ID IN ("
				+ CreateParamStringWithQHBinding(qh, listAutoExtractID) + ")");
		return qh;
	}	
	
	/**
	 * Templates of one user, by ORD ascending and then by higher template id first.
	 */
	public CQueryHelper GetQHAutoExtractByUserSelect(int iUserID) {
		CQueryHelper qh = new CQueryHelper();
		qh.set_sQueryText(" SELECT    " +
				"AUTO_EXTR_TP_ID" + "," +
				"ORD" + "," +
				"TITL" + "," +
				"REGDTS" + "," +
				"USR_ID" + " " + 
				" FROM      " + 
				"NT5_AUTO_EXTR_TP" + " " +
				" WHERE     " + 
				"USR_ID" + "=? " + 
				" ORDER BY  " + 
				"ORD" + " ASC , " + 
				"AUTO_EXTR_TP_ID" + " DESC");		
		qh.get_dicParameters().add(new StringBuffer().append(iUserID).toString());
		return qh;		
	}
	
	/**
	 * The value is compared with AUTO_EXTR_TP_ID, so every condition of that template is returned.
	 */
	public CQueryHelper GetQHAutoExtractCondSelect(int iAutoExtractCondID) {
		CQueryHelper qh = new CQueryHelper();
		qh.set_sQueryText("SELECT AUTO_EXTR_COND_ID, AUTO_EXTR_TP_ID, AUTO_EXTR_COND_ORD, TITL, QST_TP, AUTH_FNSH_USE_YN, FLD_ID, CLS_CD_ID, QST_CNT, DFCT_USE_YN, AUTO_DFCT_YN, AUTO_DFCT FROM NT5_AUTO_EXTR_COND WHERE AUTO_EXTR_TP_ID=?");
		qh.get_dicParameters().add(new StringBuffer().append(iAutoExtractCondID).toString());
		return qh;		
	}
	
	/**
	 * For one folder, per item type: the number of items and the sums of ITEM_TOT_LEN and
	 * LNK_ITEM_LEN.
	 */
	public CQueryHelper GetQHFolderStatus(IQueryConnection queryConnection, int iFldID) {
		CQueryHelper qh = new CQueryHelper();
		qh.set_sQueryText("" +
			"   SELECT ITEM_TP,COUNT(*) AS CNT_ITEM, SUM(ITEM_TOT_LEN) AS SUM_TOT, SUM(LNK_ITEM_LEN) AS SUM_LNK  " +
			" FROM NT5_ITEM I, NT5_FLD_ITEM F " +
			" WHERE I.ITEM_ID = F.ITEM_ID " + 
			"   AND F.FLD_ID= ? " + 
			" GROUP BY ITEM_TP " + 
			"");
		qh.get_dicParameters().add(new StringBuffer().append(iFldID).toString());
		return qh;			
	}

	/**
	 * Runs the count immediately instead of returning a helper. The scalar is turned to text
	 * before parsing, and a null result counts as 0.
	 */
	public int SELECT_COUNT_FROM_NT5_GIVE_QST_JOB_ITEM(IQueryConnection queryConnection, int iAuthoringJobID) throws SQLException {
		CQueryHelper qh = new CQueryHelper();
		qh.set_sQueryText("SELECT COUNT(*) FROM NT5_GIVE_QST_JOB_ITEM WHERE GIVE_QST_JOB_ID=?");
		qh.get_dicParameters().add(new StringBuffer().append(iAuthoringJobID).toString());
		// ExecuteScalar runs at once on the given connection. A result like 12 comes back as text
		// '12' and parses to 12; a non-numeric result makes Integer.parseInt throw
		// NumberFormatException.
		Object oCount = qh.ExecuteScalar(queryConnection);
		return oCount == null ? 0 : Integer.parseInt(oCount.toString());		
	}
	
	/**
	 * List form of the condition lookup, keyed by template id.
	 */
	public CQueryHelper GetQHAutoExtractCondSelect(List listAutoExtractID) {
		CQueryHelper qh = new CQueryHelper();
		qh.set_sQueryText(new StringBuffer()
			.append("SELECT AUTO_EXTR_TP_ID, AUTO_EXTR_COND_ID, AUTO_EXTR_COND_ORD, TITL, QST_TP, AUTH_FNSH_USE_YN, FLD_ID, CLS_CD_ID, QST_CNT, DFCT_USE_YN, AUTO_DFCT_YN, AUTO_DFCT ")
			.append("  FROM NT5_AUTO_EXTR_COND ")
			.append(" WHERE AUTO_EXTR_TP_ID IN (")
			.append(CreateParamStringWithQHBinding(qh, listAutoExtractID))
			.append(")")
			.toString());
		return qh;
	}	
	
	/**
	 * Selects questions from items joined with their class codes and question rows. 'QST_ID =
	 * QST_ID' is always true, so every optional clause can begin with AND. Clauses and their
	 * values are added in a fixed order: the 'Y' flag, type, folder id, difficulty bounds, class
	 * code. Example: false, 'QM', folder 0, high 4, low 2, code 0 binds 'QM', '2', '4'.
	 */
	public CQueryHelper GetQHAutoExtractByCondSelect(boolean bAuthoringYN, String sQuestionType, int iFolderID, int iHighDifficulcy, int iLowDifficulcy, int iClassCode) {
		CQueryHelper qh = new CQueryHelper();
		StringBuffer sb = new StringBuffer();
		sb
		.append("\n")
		.append("  SELECT ")
		.append("      QST_ID, ITEM_TP  ")
		.append("  FROM ")
		.append("      (SELECT Q.QST_ID , I.ITEM_TP , Q.GIVE_QST_DFCT, Q.MARK_DFCT, C.CLS_CD_ID, I.AUTH_FNSH_YN ")
		.append("          FROM ")
		.append("      NT5_ITEM_CLS_CD C, NT5_ITEM I, NT5_QST Q ")
		.append("         WHERE ")
		.append("      C.ITEM_ID = I.ITEM_ID  ")
		.append("          AND ")
		.append("      I.ITEM_ID = Q.QST_ID  ")
		.append("           AND C.ITEM_ID = Q.QST_ID  ")
		.append("      ) Q ")
		.append(" WHERE ")
		.append("     QST_ID = QST_ID ")
		;
		
		if (bAuthoringYN) {
			sb.append("\n").append(" AND  ").append("AUTH_FNSH_YN").append(" = ? ");
			qh.get_dicParameters().add("Y");
		}
		
		// sQuestionType must not be null, since length() is called on it; an empty string skips
		// the type filter.
		if (sQuestionType.length() > 0) {
			sb.append("\n").append(" AND     ").append("ITEM_TP").append(" = ? ");
			qh.get_dicParameters().add(sQuestionType);
		}
		
		if (iFolderID > 0) {
			sb
			.append("\n")
			.append(" AND     ")
			.append("ITEM_ID")
			.append(" IN (SELECT ")
			.append("ITEM_ID")
			.append(" FROM ")
			.append("NT5_FLD_ITEM")
			.append(" WHERE ")
			.append("FLD_ID")
			.append(" = ? ")
			.append(") ");
			qh.get_dicParameters().add(new StringBuffer().append(iFolderID).toString());
		}

		// The range is half-open: the low bound is included and the high one excluded. The clause
		// appears only when low >= 0 and high > low, so equal bounds or a negative low leave
		// difficulty unfiltered.
		if (iLowDifficulcy >= 0 && iHighDifficulcy > iLowDifficulcy) {
			sb
			.append("\n")
			.append(" AND     Q.").append("GIVE_QST_DFCT").append(" >= ? ")
			.append("AND Q.").append("GIVE_QST_DFCT").append(" < ? ");
			qh.get_dicParameters().add(new StringBuffer().append(iLowDifficulcy).toString());
			qh.get_dicParameters().add(new StringBuffer().append(iHighDifficulcy).toString());			
		}	

		// A class code of 0 or less means no code filter.
		if (iClassCode > 0) {
			sb
			.append("\n")
			.append(" AND     ")
			.append("CLS_CD_ID = ? ");
			qh.get_dicParameters().add(new StringBuffer().append(iClassCode).toString());
		}
		
		qh.set_sQueryText(sb.toString());
		return qh;		
	}	

	/**
	 * Per-difficulty question counts for the conditions of the listed templates.
	 */
	public CQueryHelper GetQHAutoExtractQuestionCount(List listAutoExtractID) {
		CQueryHelper qh = new CQueryHelper();
		qh.set_sQueryText(new StringBuffer()
		.append("SELECT AEC.AUTO_EXTR_TP_ID, AEC.AUTO_EXTR_COND_ID")
		.append(", DQC.DFCT_ID, DQC.QST_CNT")
		.append("   FROM NT5_AUTO_EXTR_COND AEC ")
		.append(" INNER JOIN NT5_DFCT_QST_CNT DQC ON AEC.AUTO_EXTR_COND_ID = DQC.AUTO_EXTR_COND_ID")
		.append(" WHERE AUTO_EXTR_TP_ID IN (")
		.append(CreateParamStringWithQHBinding(qh, listAutoExtractID))
		.append(")")
		.toString());
		return qh;
	}	

	/**
	 * Question types allowed by each condition of the listed templates.
	 */
	public CQueryHelper GetQHAutoExtractQuestionType(List listAutoExtractID) {
		CQueryHelper qh = new CQueryHelper();
		qh.set_sQueryText(new StringBuffer()
		.append("SELECT AEC.AUTO_EXTR_TP_ID, AEC.AUTO_EXTR_COND_ID")
		.append(", AEQT.QST_TP")
		.append("   FROM NT5_AUTO_EXTR_COND AEC ")
		.append(" INNER JOIN NT5_AUTO_EXTR_QST_TP AEQT ON AEC.AUTO_EXTR_COND_ID = AEQT.AUTO_EXTR_COND_ID")
		.append(" WHERE AUTO_EXTR_TP_ID IN (")
		.append(CreateParamStringWithQHBinding(qh, listAutoExtractID))
		.append(")")
		.toString());
		return qh;
	}
	
	/**
	 * Only USR_TP 'U' rows. The login id must match exactly, while the name matches as a substring
	 * wrapped in %, so 'abc' binds '%abc%'. Highest USR_ID first.
	 */
	public CQueryHelper GetQHUserListSelectWeb(CUserLoginWeb userCondition) {
		CQueryHelper qh = new CQueryHelper();
		StringBuffer sb = new StringBuffer();
		
		sb.append("  SELECT U.USR_ID, U.USR_NM, U.USR_TP, U.STAT, U.USR_GUID, U.USR_DSC, UL.LOG_IN_ID, UL.PWD, UL.EMAIL, ");
		sb.append("\n       UL.CMPCT_PHNNO, UL.OFFC_PHNNO, UL.DEPT, UL.ADDR_BAS, UL.ADDR_DTL, UL.POSTNO  ");
		sb.append("\n  FROM NT5_USR U INNER JOIN NT5_USR_LOGIN UL ON U.USR_ID = UL.USR_ID  ");
		sb.append("\n WHERE USR_TP = 'U' ");
		if(userCondition.get_sLoginID() != null && userCondition.get_sLoginID().length() > 0){
			sb.append("\n AND UL.LOG_IN_ID = ? ");
			qh.get_dicParameters().add(userCondition.get_sLoginID());
		}
		if(userCondition.get_sName() != null && userCondition.get_sName().length() > 0){
			sb.append("\n AND U.USR_NM like ? ");
			qh.get_dicParameters().add(new StringBuffer().append("%").append(userCondition.get_sName()).append("%").toString());
		}
		sb.append("\n order by U.USR_ID desc ");
		qh.set_sQueryText(sb.toString());
		return qh;		
	}
	
	
	/**
	 * 'WHERE 1 = 1' lets both optional conditions start with AND. Rows are sorted by MAST_CD and
	 * then SUB_CD.
	 */
	public CQueryHelper GetQHUserCodeListSelectWeb(CUserCodeWeb condition){
		CQueryHelper qh = new CQueryHelper();
		StringBuffer sb = new StringBuffer();
		
		sb.append("  SELECT MAST_CD, SUB_CD, COMM_CD_NM, COMM_CD_DSC, USE_YN ");
		sb.append("\n  FROM NT5_COMM_CD ");
		sb.append("\n WHERE 1 = 1 ");
		if(condition.get_sMasterCode() != null && condition.get_sMasterCode().length() > 0){
			sb.append("\n AND MAST_CD = ? ");
			qh.get_dicParameters().add(condition.get_sMasterCode());
		}
		if(condition.get_sSubCode() != null && condition.get_sSubCode().length() > 0){
			sb.append("\n AND SUB_CD = ? ");
			qh.get_dicParameters().add(condition.get_sSubCode());
		}
		sb.append("\n order by MAST_CD, SUB_CD asc ");
		
		qh.set_sQueryText(sb.toString());		
		
		return qh;
	}
	
	
	/**
	 * Groups (USR_TP 'UG') with a correlated count of their members. The name filter is an exact
	 * match, unlike the substring match of the user list.
	 */
	public CQueryHelper GetQHGroupListSelectWeb(CUserGroupWeb condition){
		CQueryHelper qh = new CQueryHelper();
		StringBuffer sb = new StringBuffer();

		sb.append("SELECT U.USR_ID, U.USR_NM, U.USR_TP, U.STAT, U.USR_GUID, U.USR_DSC, UG.USR_GRP_GRD, ");
		sb.append("\n       (select count(*) from NT5_USR_GRP_MEMBER UGM WHERE UGM.USR_GRP_ID = UG.USR_GRP_ID) USR_GRP_MEMBER_CNT "); 
		sb.append("\n  FROM NT5_USR U INNER JOIN NT5_USR_GRP UG ON U.USR_ID = UG.USR_GRP_ID WHERE U.USR_TP = 'UG'");		
		
		if(condition.get_sName() != null && condition.get_sName().length() > 0){
			sb.append("\n AND U.USR_NM = ? ");
			qh.get_dicParameters().add(condition.get_sName());
		}		
		sb.append("\n order by U.USR_ID desc ");		

		
		qh.set_sQueryText(sb.toString());
		return qh;
	}
	
	
	/**
	 * iSRID is bound first, then the optional name, following placeholder order. The name from
	 * condition is compared with TMP_GRP_ID, and constant '' columns fill USR_NM, STAT, USR_DSC
	 * and USR_GUID.
	 */
	public CQueryHelper GetQHGroupCheckSelectWeb(CUser condition, String iSRID){
		CQueryHelper qh = new CQueryHelper();
		StringBuffer sb = new StringBuffer();
		
		sb.append("\n   SELECT USR_GRP_ID AS USR_ID, '' AS USR_NM, '' AS STAT, '' AS USR_DSC, '' AS USR_GUID ");
		sb.append("\n   FROM NT5_GRP_LNK_TMP_SR_GRP "); 
		sb.append("\n   WHERE TMP_SR_ID = ? ");
		qh.get_dicParameters().add(iSRID);

		if(condition.get_sName() != null && condition.get_sName().length() > 0){
			sb.append("\n AND TMP_GRP_ID = ? ");
			qh.get_dicParameters().add(condition.get_sName());
		}
		
		qh.set_sQueryText(sb.toString());
		return qh;
	}
	
	
	
	/**
	 * Members of one group with their user and login columns; members without a login row are
	 * dropped by the inner join.
	 */
	public CQueryHelper GetQHGroupUserListSelectWeb(int iUserID){
		CQueryHelper qh = new CQueryHelper();
		qh.set_sQueryText("SELECT U.USR_ID, U.USR_NM, U.USR_TP, U.USR_GUID, U.STAT, U.USR_DSC, UL.LOG_IN_ID, UL.PWD, UL.EMAIL, "+
		       "       UL.CMPCT_PHNNO, UL.OFFC_PHNNO, UL.DEPT, UL.ADDR_BAS, UL.ADDR_DTL, UL.POSTNO "+
		  		 "  FROM NT5_USR_GRP_MEMBER UGM INNER JOIN NT5_USR U ON UGM.USR_ID = U.USR_ID "+
		       "       INNER JOIN NT5_USR_LOGIN UL ON UGM.USR_ID = UL.USR_ID "+
					 " WHERE UGM.USR_GRP_ID = ? ");
		qh.get_dicParameters().add(new StringBuffer().append(iUserID).toString());

		
		return qh;
	}	
	
	/**
	 * Permission definitions the user holds directly with ALW_YN 'Y'. The table names and 'Y' are
	 * written into the text, and only the user id is bound.
	 */
	public CQueryHelper GetQHUserPermSelect(int iUserID) {
		CQueryHelper qh = new CQueryHelper();
		qh.set_sQueryText("SELECT P.PERM_CD, P.PERM_NM, P.PERM_DSC FROM  " + 
				"NT5_USR_PERM" + " UP INNER JOIN " + "NT5_PERM" + " P ON UP.PERM_CD = P.PERM_CD WHERE UP.USR_ID = ? AND UP.ALW_YN = '" + "Y" + "'");  
		qh.get_dicParameters().add(new StringBuffer().append(iUserID).toString());
		return qh;		
	}	
	
	
	/**
	 * Every permission definition, sorted by name, with no parameters.
	 */
	public CQueryHelper GetQHPermissionListSelectWeb(){
		CQueryHelper qh = new CQueryHelper();
		StringBuffer sb = new StringBuffer();
		
		sb.append(" SELECT PERM_CD, PERM_NM, PERM_DSC from nt5_perm ");
		sb.append("\n order by PERM_NM ");

		qh.set_sQueryText(sb.toString());
		return qh;		
	}
	
	/**
	 * One permission definition by code.
	 */
	public CQueryHelper GetQHPermSelect(String sPermissionCode) {
		CQueryHelper qh = new CQueryHelper();
		qh.set_sQueryText("SELECT PERM_CD, PERM_NM, PERM_DSC FROM " + "NT5_PERM" + " WHERE PERM_CD = ?");
		qh.get_dicParameters().add(sPermissionCode);
		return qh;
	}
	




    /**
     * Exams that are not deleted, with their folder, a correlated count of answers (APLY_CNT) and
     * of question members of the exam's item (QST_CNT). The title filter is a substring LIKE and
     * the author an exact match. Status 2 keeps exams whose END_DTS is past, 1 those not yet
     * ended, and any other value adds no date condition. An exam filed in several folders appears
     * once per folder.
     */
    public CQueryHelper GetQHExamScoreListSelectWeb(CExamScoreWeb searchInfo) {
        CQueryHelper qh = new CQueryHelper();

        StringBuffer sb = new StringBuffer();

        sb.append("\nSELECT I.ITEM_ID, I.REG_DTS, I.MOD_DTS, I.GIVE_QST_DTS, I.EXP_DTS, I.TITL, I.AUTHOR_NM, I.ORG, I.INFO, I.ITEM_TOT_LEN, I.LNK_ITEM_LEN, I.AUTH_FNSH_YN, I.DEL_YN, I.REG_USR_ID, I.MOD_USR_ID"
        								+ " , E.LGRD_ITEM_ID, E.LNK_YN, E.APY_EXAM_PRNT_TP_NM, E.RSLT_PRNT_TP_NM, E.ST_DTS, E.END_DTS, E.CLOS_DTS, " );

        sb.append("\n       E.EXAM_MI, E.BLOB_ID_PKG, E.EXAM_OBJ, E.COIN_EXAM_YN, E.COIN_EXAM_DTS, E.END_NOTI_YN,  ");
        sb.append("\n       E.PAUS_YN, E.SOL_FRB_NOT, E.PREV_QST_MOV_YN, E.APY_EXAM_IN_PRIN_YN, E.QST_SFF_YN, E.ANS_SH_SFF_YN, E.TMP_END_YN, F.FLD_ID, F.FLD_NM, " );

        sb.append("\n       (SELECT COUNT(*) FROM NT5_EXAM_ANS EA WHERE EA.EXAM_ID = I.ITEM_ID AND EA.APY_EXAM_STAT != 'A') APLY_CNT, "); // 응시자수 //응시상태가 평가대기'A'이면 성적이 산출되지 않음
        sb.append("\n       (SELECT COUNT(*) FROM NT5_PAP_ITEM PI INNER JOIN NT5_QST Q ON PI.LGRD_ITEM_ID = Q.QST_ID WHERE   PI.PAP_ID = E.LGRD_ITEM_ID) AS QST_CNT");

        sb.append("\n  FROM  NT5_EXAM E INNER JOIN NT5_ITEM I   ON  I.ITEM_ID = E.EXAM_ID ");
        sb.append("\n                   INNER JOIN NT5_FLD_ITEM FI ON  I.ITEM_ID = FI.ITEM_ID ");
        sb.append("\n                   INNER JOIN NT5_FLD F ON FI.FLD_ID = F.FLD_ID  ");
        sb.append("\n  WHERE I.DEL_YN = 'N' ");

        if ( searchInfo.get_sTitle() != null && searchInfo.get_sTitle().length() > 0 ) {
            sb.append("\n AND I.TITL like ? ");
            qh.get_dicParameters().add( (new StringBuffer("%").append(searchInfo.get_sTitle()).append("%")).toString() );
        }	
        if ( searchInfo.get_sAuthor() != null && searchInfo.get_sAuthor().length() > 0 ) {
            sb.append("\n AND I.AUTHOR_NM = ? ");
            qh.get_dicParameters().add( searchInfo.get_sAuthor() );
        }	
        if(searchInfo.get_iExamStatus()==2){//종료됨
        	sb.append("\n AND E.END_DTS < getdate() ");
        }else if(searchInfo.get_iExamStatus()==1){//진행중
        	sb.append("\n AND E.END_DTS >= getdate() ");
        }
        sb.append(" ORDER BY I.ITEM_ID DESC ");

        qh.set_sQueryText(sb.toString());
        return qh;
    }

    /**
     * Single-exam form. Here APLY_CNT counts every answer of the exam, with no status condition,
     * and the folder name is included.
     */
    public CQueryHelper GetQHExamScoreSelectWeb(int iExamID) {
        CQueryHelper qh = new CQueryHelper();

        StringBuffer sb = new StringBuffer();

        sb.append("SELECT I.ITEM_ID, I.REG_DTS, I.MOD_DTS, I.GIVE_QST_DTS, I.EXP_DTS, I.TITL, I.AUTHOR_NM, I.ORG, I.INFO, I.ITEM_TOT_LEN, I.LNK_ITEM_LEN, I.AUTH_FNSH_YN, I.DEL_YN, I.REG_USR_ID, I.MOD_USR_ID"
        			+ " , E.LGRD_ITEM_ID, E.APY_EXAM_PRNT_TP_NM, E.RSLT_PRNT_TP_NM, E.LNK_YN, E.ST_DTS, E.END_DTS, E.CLOS_DTS, " );

        sb.append("       E.EXAM_MI, E.BLOB_ID_PKG, E.EXAM_OBJ, E.COIN_EXAM_YN, E.COIN_EXAM_DTS, E.END_NOTI_YN,  ");
        sb.append("       E.PAUS_YN, E.SOL_FRB_NOT, E.PREV_QST_MOV_YN, E.APY_EXAM_IN_PRIN_YN, E.QST_SFF_YN, E.ANS_SH_SFF_YN, E.TMP_END_YN, F.FLD_NM, " );

        sb.append("       (SELECT COUNT(*) FROM NT5_EXAM_ANS EA WHERE EA.EXAM_ID = I.ITEM_ID) APLY_CNT, "); // 응시자수
        sb.append("       (SELECT COUNT(*) FROM NT5_PAP_ITEM PI INNER JOIN NT5_QST Q ON PI.LGRD_ITEM_ID = Q.QST_ID WHERE PI.PAP_ID = E.LGRD_ITEM_ID) QST_CNT ");

        sb.append("  FROM  NT5_EXAM E INNER JOIN NT5_ITEM I   ON  I.ITEM_ID = E.EXAM_ID ");
        sb.append("                   INNER JOIN NT5_FLD_ITEM FI ON  I.ITEM_ID = FI.ITEM_ID ");
        sb.append("                   INNER JOIN NT5_FLD F ON FI.FLD_ID = F.FLD_ID  ");
        sb.append(" WHERE E.EXAM_ID = ? ");

        qh.set_sQueryText(sb.toString());
        qh.get_dicParameters().add( (new StringBuffer(String.valueOf(iExamID))).toString() );
        return qh;

    }


    /**
     * Only exams whose item contains at least one essay question, as the WHERE subquery requires.
     * APLY_CNT counts essay answer rows of the exam, MRK_CNT those that also have a score row, and
     * ESAY_CNT the essay questions. Status 'E', 'S' or 'F' keeps exams with at least one answer in
     * that status; other values add nothing. The title must match exactly; the author matches as a
     * substring.
     */
    public CQueryHelper GetQHMarkingListSelectWeb(CMarkingWeb searchInfo) {
        CQueryHelper qh = new CQueryHelper();

        StringBuffer sb = new StringBuffer();

        sb.append("\n SELECT I.ITEM_ID, I.REG_DTS, I.MOD_DTS, I.GIVE_QST_DTS, I.EXP_DTS, I.TITL, I.AUTHOR_NM, I.ORG, I.INFO, I.ITEM_TOT_LEN, I.LNK_ITEM_LEN, I.AUTH_FNSH_YN, I.DEL_YN, I.REG_USR_ID, I.MOD_USR_ID"
        + " , E.LGRD_ITEM_ID, E.LNK_YN, E.APY_EXAM_PRNT_TP_NM, E.RSLT_PRNT_TP_NM, E.ST_DTS, E.END_DTS, E.CLOS_DTS, " );

        sb.append("\n       E.EXAM_MI, E.BLOB_ID_PKG, E.EXAM_OBJ, E.COIN_EXAM_YN, E.COIN_EXAM_DTS, E.END_NOTI_YN,  ");
        sb.append("\n       E.PAUS_YN, E.SOL_FRB_NOT, E.PREV_QST_MOV_YN, E.APY_EXAM_IN_PRIN_YN, E.QST_SFF_YN, E.ANS_SH_SFF_YN, E.TMP_END_YN, F.FLD_NM, " );

        sb.append("\n       (SELECT COUNT(*) FROM NT5_EXAM_ANS EA INNER JOIN NT5_USR_ANS_ITM_ESAY UAIE ON EA.EXAM_ANS_ID = UAIE.EXAM_ANS_ID  WHERE EA.EXAM_ID = I.ITEM_ID) APLY_CNT, "); // 응시자수
        sb.append("\n       (SELECT COUNT(*) FROM NT5_EXAM_ANS EA INNER JOIN NT5_USR_ANS_ITM_ESAY UAIE ON EA.EXAM_ANS_ID = UAIE.EXAM_ANS_ID INNER JOIN NT5_EXAM_QST_SCOR EQS ON EQS.EXAM_ANS_ID = UAIE.EXAM_ANS_ID AND EQS.QST_ID = UAIE.QST_ID WHERE  EA.EXAM_ID = I.ITEM_ID) MRK_CNT, "); // 채점자수
        sb.append("\n       (SELECT COUNT(*) FROM NT5_PAP_ITEM PI INNER JOIN NT5_QST_ESAY QE ON PI.LGRD_ITEM_ID = QE.QST_ID WHERE PI.PAP_ID = E.LGRD_ITEM_ID) ESAY_CNT ");

        sb.append("\n  FROM  NT5_EXAM E INNER JOIN NT5_ITEM I   ON  I.ITEM_ID = E.EXAM_ID ");
        sb.append("\n                   INNER JOIN NT5_FLD_ITEM FI ON  I.ITEM_ID = FI.ITEM_ID ");
        sb.append("\n                   INNER JOIN NT5_FLD F ON FI.FLD_ID = F.FLD_ID  ");
        sb.append("\n  WHERE (SELECT COUNT(*) FROM NT5_PAP_ITEM PI INNER JOIN NT5_QST_ESAY QE ON PI.LGRD_ITEM_ID = QE.QST_ID WHERE PI.PAP_ID = E.LGRD_ITEM_ID) > 0 ");
        
        if ( "E".equals(searchInfo.get_sApyExamStat()) ) { //응시대기중
            sb.append("\n AND E.EXAM_ID IN (SELECT EXAM_ID FROM NT5_EXAM_ANS WHERE APY_EXAM_STAT='E') ");
        } else if("S".equals(searchInfo.get_sApyExamStat()) ) { //채점대기중
            sb.append("\n AND E.EXAM_ID IN (SELECT EXAM_ID FROM NT5_EXAM_ANS WHERE APY_EXAM_STAT='S') ");
        }else if("F".equals(searchInfo.get_sApyExamStat()) ) { //채점완료
            sb.append("\n AND E.EXAM_ID IN (SELECT EXAM_ID FROM NT5_EXAM_ANS WHERE APY_EXAM_STAT='F') ");
        }
        
        if ( searchInfo.get_sTitle() != null && searchInfo.get_sTitle().length() > 0 ) {
            sb.append("\n AND I.TITL = ? ");
            qh.get_dicParameters().add( searchInfo.get_sTitle() );
        }	
        if ( searchInfo.get_sAuthor() != null && searchInfo.get_sAuthor().length() > 0 ) {
            sb.append("\n AND I.AUTHOR_NM like ? ");
            qh.get_dicParameters().add( (new StringBuffer("%").append(searchInfo.get_sAuthor()).append("%")).toString() );
        }	

        sb.append("\n order by  I.ITEM_ID desc ");

        qh.set_sQueryText(sb.toString());
        return qh;
    }

    /**
     * Single-exam form with the same three counts and without the essay-only condition.
     */
    public CQueryHelper GetQHMarkingSelectWeb(int iExamID) {
        CQueryHelper qh = new CQueryHelper();

        StringBuffer sb = new StringBuffer();

        sb.append("\n SELECT I.ITEM_ID, I.REG_DTS, I.MOD_DTS, I.GIVE_QST_DTS, I.EXP_DTS, I.TITL, I.AUTHOR_NM, I.ORG, I.INFO, I.ITEM_TOT_LEN, I.LNK_ITEM_LEN, I.AUTH_FNSH_YN, I.DEL_YN, I.REG_USR_ID, I.MOD_USR_ID"
        				+ " , E.LGRD_ITEM_ID, E.LNK_YN, E.APY_EXAM_PRNT_TP_NM, E.RSLT_PRNT_TP_NM, E.ST_DTS, E.END_DTS, E.CLOS_DTS, " );

        sb.append("\n       E.EXAM_MI, E.BLOB_ID_PKG, E.EXAM_OBJ, E.COIN_EXAM_YN, E.COIN_EXAM_DTS, E.END_NOTI_YN,  ");
        sb.append("\n       E.PAUS_YN, E.SOL_FRB_NOT, E.PREV_QST_MOV_YN, E.APY_EXAM_IN_PRIN_YN, E.QST_SFF_YN, E.ANS_SH_SFF_YN, E.TMP_END_YN, F.FLD_NM, " );


        sb.append("\n       (SELECT COUNT(*) FROM NT5_EXAM_ANS EA INNER JOIN NT5_USR_ANS_ITM_ESAY UAIE ON EA.EXAM_ANS_ID = UAIE.EXAM_ANS_ID  WHERE EA.EXAM_ID = I.ITEM_ID) APLY_CNT, "); // 응시자수
        sb.append("\n       (SELECT COUNT(*) FROM NT5_EXAM_ANS EA INNER JOIN NT5_USR_ANS_ITM_ESAY UAIE ON EA.EXAM_ANS_ID = UAIE.EXAM_ANS_ID INNER JOIN NT5_EXAM_QST_SCOR EQS ON EQS.EXAM_ANS_ID = UAIE.EXAM_ANS_ID AND EQS.QST_ID = UAIE.QST_ID WHERE  EA.EXAM_ID = I.ITEM_ID) MRK_CNT, "); // 채점자수
        sb.append("\n       (SELECT COUNT(*) FROM NT5_PAP_ITEM PI INNER JOIN NT5_QST_ESAY QE ON PI.LGRD_ITEM_ID = QE.QST_ID WHERE PI.PAP_ID = E.LGRD_ITEM_ID) ESAY_CNT ");

        sb.append("\n  FROM  NT5_EXAM E INNER JOIN NT5_ITEM I   ON  I.ITEM_ID = E.EXAM_ID ");
        sb.append("\n                   INNER JOIN NT5_FLD_ITEM FI ON  I.ITEM_ID = FI.ITEM_ID ");
        sb.append("\n                   INNER JOIN NT5_FLD F ON FI.FLD_ID = F.FLD_ID  ");
        sb.append("\n WHERE I.ITEM_ID = ? ");

        qh.set_sQueryText(sb.toString());
        qh.get_dicParameters().add( (new StringBuffer(String.valueOf(iExamID))).toString() );
        return qh;

    }

    /**
     * List form. MRK_CNT here counts every score row of the exam's answers, not only those that
     * match an essay answer, and fewer exam columns are returned.
     */
    public CQueryHelper GetQHMarkingListSelectWeb(List listExamID) {
        CQueryHelper qh = new CQueryHelper();

        StringBuffer sb = new StringBuffer();

        sb.append("SELECT I.ITEM_ID, I.REG_DTS, I.MOD_DTS, I.GIVE_QST_DTS, I.EXP_DTS, I.TITL, I.AUTHOR_NM, I.ORG, I.INFO, I.ITEM_TOT_LEN, I.LNK_ITEM_LEN, I.AUTH_FNSH_YN, I.DEL_YN, I.REG_USR_ID, I.MOD_USR_ID"
        			+ " , E.LGRD_ITEM_ID, E.LNK_YN, E.ST_DTS, E.END_DTS, E.CLOS_DTS, " );

        sb.append("       E.EXAM_MI, E.BLOB_ID_PKG, E.EXAM_OBJ, E.COIN_EXAM_YN, E.COIN_EXAM_DTS, E.END_NOTI_YN,  ");
        sb.append("       E.PAUS_YN, E.SOL_FRB_NOT, F.FLD_NM, " );

        sb.append("       (SELECT COUNT(*) FROM NT5_EXAM_ANS EA INNER JOIN NT5_USR_ANS_ITM_ESAY UAIE ON EA.EXAM_ANS_ID = UAIE.EXAM_ANS_ID  WHERE EA.EXAM_ID = I.ITEM_ID) APLY_CNT, "); // 응시자수
        sb.append("       (SELECT COUNT(*) FROM NT5_EXAM_ANS EA INNER JOIN NT5_EXAM_QST_SCOR EQS ON EA.EXAM_ANS_ID = EQS.EXAM_ANS_ID WHERE  EA.EXAM_ID = I.ITEM_ID) MRK_CNT, "); // 채점자수
        sb.append("       (SELECT COUNT(*) FROM NT5_PAP_ITEM PI INNER JOIN NT5_QST_ESAY QE ON PI.LGRD_ITEM_ID = QE.QST_ID WHERE PI.PAP_ID = E.LGRD_ITEM_ID) ESAY_CNT ");

        sb.append("  FROM  NT5_EXAM E INNER JOIN NT5_ITEM I   ON  I.ITEM_ID = E.EXAM_ID ");
        sb.append("                   INNER JOIN NT5_FLD_ITEM FI ON  I.ITEM_ID = FI.ITEM_ID ");
        sb.append("                   INNER JOIN NT5_FLD F ON FI.FLD_ID = F.FLD_ID  ");
        sb.append( (new StringBuffer(" WHERE E.EXAM_ID in (").append(this.CreateParamStringWithQHBinding(qh, listExamID)).append(") ")).toString() );

        sb.append(" order by  I.ITEM_ID desc ");

        qh.set_sQueryText(sb.toString());
        return qh;
    }


    /**
     * Newest marking first by MARK_DTS. The inner join with NT5_USR_LOGIN drops history rows whose
     * marker has no login row.
     */
    public CQueryHelper GetQHMarkingHistoryListSelectWeb(int iExamAnsID, int iQstID) {
        CQueryHelper qh = new CQueryHelper();
        qh.set_sQueryText("\n SELECT EMH.MARK_DTS, EMH.MARKER_ID, EMH.SCOR ,EMH.ORD, UL.LOG_IN_ID FROM NT5_EXAM_MARK_HIST EMH INNER JOIN NT5_USR_LOGIN UL ON EMH.MARKER_ID = UL.USR_ID WHERE EMH.EXAM_ANS_ID = ? AND EMH.QST_ID = ? ORDER BY MARK_DTS DESC ");

        qh.get_dicParameters().add( (new StringBuffer(String.valueOf(iExamAnsID))).toString() );
        qh.get_dicParameters().add( (new StringBuffer(String.valueOf(iQstID))).toString() );

        return qh;
    }

    /**
     * Rows come from the union of essay, multiple-choice and short-answer rows, so an answer sheet
     * appears once per answered question before DISTINCT. SCOR_SUM is limited to the same question
     * only when iQuestionID > 0; otherwise it no longer depends on the question, and DISTINCT
     * folds the rows into one per answer sheet. Parameters are the exam id, then the question id
     * if positive, then the examinee and status if given.
     */
    public CQueryHelper GetQHApplyUserListSelectWeb(int iExamID, int iQuestionID, CUserApplyWeb searchInfo) {
        CQueryHelper qh = new CQueryHelper();

        StringBuffer sb = new StringBuffer();

        sb.append("\n SELECT DISTINCT EA.EXAM_ANS_ID, EA.EXAMNE, EA.EXAM_ID, ");

        sb.append("\n        (SELECT COUNT(*) ");
        sb.append("\n           FROM NT5_USR_ANS_ITM_ESAY ");
        sb.append("\n          WHERE exam_ans_id = EA.EXAM_ANS_ID) AS ESAY_ANS_CNT,");       //서논술형 답안 수

        sb.append("\n        (SELECT COUNT(*) ");
        sb.append("\n           FROM NT5_USR_ANS_ITM_ESAY UAIE INNER JOIN NT5_EXAM_QST_SCOR EQS  ");
        sb.append("\n             ON  UAIE.EXAM_ANS_ID = EQS.EXAM_ANS_ID AND UAIE.QST_ID = EQS.QST_ID ");
        sb.append("\n          WHERE UAIE.EXAM_ANS_ID = EA.EXAM_ANS_ID) AS ESAY_SCOR_CNT, ");  //서논술형 채점 점수 존재하는 답안 수

        sb.append("\n        (SELECT SUM(SCOR) ");
        sb.append("\n            FROM NT5_EXAM_QST_SCOR EQS  ");
        sb.append("\n          WHERE EQS.EXAM_ANS_ID = UAI.EXAM_ANS_ID "); 

        // This condition compares two columns, so unlike the matching WHERE clause further down it
        // adds no parameter.
        if ( iQuestionID > 0 ) {
            sb.append("\n         AND EQS.QST_ID = UAI.QST_ID    ");
        }
        sb.append("\n         ) AS SCOR_SUM ");

        sb.append("\n   FROM NT5_EXAM_ANS EA ");
        sb.append("\n   INNER JOIN ( ");
        sb.append("\n           SELECT EXAM_ANS_ID, QST_ID FROM NT5_USR_ANS_ITM_ESAY ");
        sb.append("\n                   UNION ALL ");
        sb.append("\n                   SELECT EXAM_ANS_ID, QST_ID FROM NT5_USR_ANS_ITM_MCHO ");
        sb.append("\n                   UNION ALL ");
        sb.append("\n                   SELECT EXAM_ANS_ID, QST_ID FROM NT5_USR_ANS_ITM_SHRT_ANS ");
        sb.append("\n                   ) UAI ");
        sb.append("\n        ON EA.EXAM_ANS_ID = UAI.EXAM_ANS_ID ");
        sb.append("\n  WHERE (EA.EXAM_ID = ?) ");
        qh.get_dicParameters().add( (new StringBuffer(String.valueOf(iExamID))).toString() );
        if ( iQuestionID > 0 ) {
            sb.append("\n         AND (UAI.QST_ID = ?)    ");
            qh.get_dicParameters().add( (new StringBuffer(String.valueOf(iQuestionID))).toString() );
        }
        if ( searchInfo.get_sExamNe() != null && searchInfo.get_sExamNe().length() > 0 ) {
            sb.append("\n         AND (EA.EXAMNE = ?)    ");
            qh.get_dicParameters().add( searchInfo.get_sExamNe() );
        }
        if ( searchInfo.get_sApyExamStat() != null && searchInfo.get_sApyExamStat().length() > 0 ) { 
            sb.append("\n         AND (EA.APY_EXAM_STAT = ?)    ");
            qh.get_dicParameters().add( searchInfo.get_sApyExamStat() );
        }
        sb.append("\n           ORDER BY  EA.EXAMNE                                                                                                                        ");

        qh.set_sQueryText(sb.toString());
        return qh;

    }

    /**
     * Lists the answer's score for each member of the exam's item, limited to types QE, QM and QS.
     * The LEFT JOIN leaves SCOR null for questions without a score row. The exam id is bound
     * before the answer id.
     */
    public CQueryHelper GetQHUserAnswerScoreListSelectWeb(int iExamID, int iExamAnswerID) {
        CQueryHelper qh = new CQueryHelper();

        StringBuffer sb = new StringBuffer();

        sb.append("\n SELECT DISTINCT PI.ORD, I.TITL, PI.PNT, I.ITEM_ID, I.ITEM_TP, EQS.SCOR ");
        sb.append("\n   FROM NT5_EXAM E INNER JOIN NT5_PAP_ITEM PI ON E.LGRD_ITEM_ID = PI.PAP_ID ");
        sb.append("\n           INNER JOIN NT5_ITEM I ON PI.LGRD_ITEM_ID = I.ITEM_ID ");

        sb.append("\n           INNER JOIN NT5_EXAM_ANS EA ON E.EXAM_ID=EA.EXAM_ID  ");

        sb.append("\n           LEFT OUTER JOIN NT5_EXAM_QST_SCOR EQS ON EA.EXAM_ANS_ID = EQS.EXAM_ANS_ID AND EQS.QST_ID = PI.LGRD_ITEM_ID ");

        sb.append("\n   WHERE E.EXAM_ID = ? ");
        sb.append("\n     AND EA.EXAM_ANS_ID = ? ");
        sb.append("\n     AND I.ITEM_TP IN ('QE','QM','QS') ");



        sb.append("\n  ORDER BY ORD ");


        qh.set_sQueryText(sb.toString());

        qh.get_dicParameters().add( (new StringBuffer(String.valueOf(iExamID))).toString() );
        qh.get_dicParameters().add( (new StringBuffer(String.valueOf(iExamAnswerID))).toString() );


        return qh;
    }


	// Builds query helpers (query text and parameters) for select statements.


	// / <summary>
	// / 시험지 문항 구성 리스트를 해당 시험지 선언 id 로부터 얻는다.
	// / </summary>
	public CQueryHelper GetQHPaperItemListSelectWeb(int iPaperID) {
		// Members of a paper with their folder, in PI.ORD order. A member filed in several folders
		// appears once per folder.
		CQueryHelper qh = new CQueryHelper();

		StringBuffer sb = new StringBuffer();
		sb.append("\n SELECT PI.ORD, I.TITL, PI.PNT, I.ITEM_ID, I.ITEM_TP, F.FLD_ID ");
		sb.append("\n   FROM NT5_PAP_ITEM PI  ");
		sb.append("\n        INNER JOIN NT5_ITEM I ON PI.LGRD_ITEM_ID = I.ITEM_ID  ");
		sb.append("\n        INNER JOIN NT5_FLD_ITEM F ON I.ITEM_ID = F.ITEM_ID ");
		sb.append("\n         WHERE PI.PAP_ID = ? ");
		sb.append("\n  ORDER BY PI.ORD ");
		qh.set_sQueryText(sb.toString());
		qh.get_dicParameters().add(new StringBuffer().append(iPaperID)
				.toString());

		return qh;
	}

	// / <summary>
	// / 현재 사용되는 분류체계 데이타를 읽는다.
	// / Parameter : 사용 분류체계 선언 id
	// / </summary>
	public CQueryHelper GetQHCategorySelectAllWeb(int iCategoryVersionID) {
		CQueryHelper qh = new CQueryHelper();

		StringBuffer sb = new StringBuffer();
		sb.append("\n SELECT  /*+ USE_HASH(TB1 TB2) */  tb1.CLS_SCM_ID, tb1.CLS_SCM_NM, tb1.CLS_SCM_DSC, tb2.ITEM_TP_S, COUNT(tb2.ITEM_TP_S) AS item_type_count, tb1.CLS_SCM_VER_ID        ");
		sb.append("\n   FROM                                                                                                                                    ");
		sb.append("\n      (SELECT NT5_CLS_SCM.CLS_SCM_VER_ID, NT5_CLS_SCM.CLS_SCM_ID, NT5_CLS_SCM.CLS_SCM_NM, NT5_CLS_SCM.CLS_SCM_DSC,                         ");
		sb.append("\n                NT5_CLS_GRD.CLS_GRD, NT5_CLS_CD.CLS_CD_ID                                                                                  ");
		sb.append("\n             FROM NT5_CLS_CD                                                                                                               ");
		sb.append("\n            RIGHT OUTER JOIN NT5_CLS_GRD ON (NT5_CLS_CD.CLS_SCM_ID = NT5_CLS_GRD.CLS_SCM_ID AND NT5_CLS_CD.CLS_GRD = NT5_CLS_GRD.CLS_GRD)  ");
		sb.append("\n            RIGHT OUTER JOIN NT5_CLS_SCM ON NT5_CLS_GRD.CLS_SCM_ID = NT5_CLS_SCM.CLS_SCM_ID                                                ");
		sb.append("\n            INNER JOIN NT5_CLS_SCM_VER ON NT5_CLS_SCM.CLS_SCM_VER_ID = NT5_CLS_SCM_VER.CLS_SCM_VER_ID                                      ");
		sb.append("\n            WHERE (NT5_CLS_SCM_VER.USE_YN = 'Y')                                                                                           ");
		sb.append("\n              AND (NT5_CLS_SCM.CLS_SCM_VER_ID = ?)                                                                                        ");
		sb.append("\n           ) AS tb1                                                                                                                        ");
		sb.append("\n   LEFT OUTER JOIN                                                                                                                         ");
		sb.append("\n     (SELECT NT5_ITEM.TITL, CASE WHEN item_tp IN ('QM', 'QS', 'QE') THEN 'Q' ELSE item_tp END AS ITEM_TP_S,                                ");
		sb.append("\n                                   NT5_ITEM_CLS_CD.CLS_CD_ID                                                                               ");
		sb.append("\n            FROM  NT5_ITEM                                                                                                                 ");
		sb.append("\n           INNER JOIN  NT5_ITEM_CLS_CD ON NT5_ITEM.ITEM_ID = NT5_ITEM_CLS_CD.ITEM_ID                                                       ");
		sb.append("\n                   WHERE (NT5_ITEM.DEL_YN = 'N') AND (NT5_ITEM.ITEM_TP IN ('QM', 'QS', 'QE', 'S', 'P', 'SB'))                              ");
		sb.append("\n           ) AS tb2 ON (tb1.CLS_CD_ID = tb2.CLS_CD_ID )                                                                                    ");
		sb.append("\n  GROUP BY tb1.CLS_SCM_ID, tb1.CLS_SCM_NM, tb1.CLS_SCM_DSC, tb2.ITEM_TP_S, tb1.CLS_SCM_VER_ID                                              ");
		sb.append("\n  ORDER BY tb1.CLS_SCM_NM                                                                                                                  ");

		qh.set_sQueryText(sb.toString());
		qh.get_dicParameters().add(new StringBuffer().append(iCategoryVersionID)
				.toString());

		return qh;
	}

	// / <summary>
	// / 검토 계획 리스트 쿼리문 생성
	// / </summary>
	// / <param name="planCondition">검색 조건</param>
	public CQueryHelper GetQHSupervisionPlanSelectWeb(
			CSupervisionPlanWeb planCondition) {
		// The inner aggregate per plan runs COUNT and SUM over the joined job, job-item and
		// history rows, where HIST_CNT counts history rows not in state '0'. The name and
		// department filters are substring LIKEs. The date filter needs both dates and keeps plans
		// that start on or before dStart and end on or after dEnd.
		CQueryHelper qh = new CQueryHelper();
		StringBuffer sb = new StringBuffer();
		sb.append(" SELECT * FROM ( ");
		sb.append(" SELECT   QP.CHK_QST_PLAN_ID, QP.CHK_QST_PLAN_NM, QP.CHK_QST_PLAN_ST_DTS,                            ");
		sb.append("                  QP.CHK_QST_PLAN_END_DTS, QP.USR_ID, QP.CHK_QST_DEPT, QJ.USR_CNT, QJ.ITEM_CNT, QJ.HIST_CNT          ");
		sb.append("   FROM   NT5_CHK_QST_PLAN QP LEFT OUTER JOIN                                                        ");
		sb.append("                 ( SELECT  COUNT(QJ.CHK_QST_JOB_ID) AS USR_CNT, QJ.CHK_QST_PLAN_ID,                        ");
		sb.append("                           SUM(QJ.CHK_QST_JOB_ITEM_CNT) AS ITEM_CNT,                                     ");
		sb.append("                           SUM(CASE WHEN QH.CHK_QST_STAT != '0' THEN 1 ELSE 0 END)  AS HIST_CNT      ");
		sb.append("                     FROM      NT5_CHK_QST_JOB QJ LEFT OUTER JOIN                                            ");
		sb.append("                     NT5_CHK_QST_JOB_ITEM JI ON                                              ");
		sb.append("                     QJ.CHK_QST_JOB_ID = JI.CHK_QST_JOB_ID LEFT OUTER JOIN                                           ");
		sb.append("                     NT5_CHK_QST_HIST QH ON                                          ");
		sb.append("                     JI.CHK_QST_HIST_ID = QH.CHK_QST_HIST_ID                                                                 ");
		sb.append("                        GROUP BY CHK_QST_PLAN_ID     ) QJ                                            ");
		sb.append("     ON  QP.CHK_QST_PLAN_ID = QJ.CHK_QST_PLAN_ID                                                     ");
		sb.append("   WHERE 1 = 1                                                                                       ");
		if (planCondition.get_sName() != null
				&& planCondition.get_sName().length() > 0) {
			sb.append(" AND QP.CHK_QST_PLAN_NM like ? ");
			qh.get_dicParameters().add(
					new StringBuffer().append("%")
							.append(planCondition.get_sName()).append("%")
							.toString());
		}
		if (planCondition.get_sDept() != null
				&& planCondition.get_sDept().length() > 0) {
			sb.append(" AND QP.CHK_QST_DEPT like ? ");
			qh.get_dicParameters().add(
					new StringBuffer().append("%")
							.append(planCondition.get_sDept()).append("%")
							.toString());
		}
		if (planCondition.get_dStart() != null
				&& planCondition.get_dStart().toString().length() > 0
				&& planCondition.get_dEnd() != null
				&& planCondition.get_dEnd().toString().length() > 0) {
			sb.append(" AND QP.CHK_QST_PLAN_ST_DTS <= ? AND  QP.CHK_QST_PLAN_END_DTS >= ? ");
			qh.get_dicParameters().add(planCondition.get_dStart());
			qh.get_dicParameters().add(planCondition.get_dEnd());
		}
		// Closes the derived table so the status filter below can test the computed HIST_CNT and
		// ITEM_CNT by name.
		sb.append(" )QP ");
		String sSearchStat = planCondition.get_sSupervisionPlanStat();
		// 'no' keeps plans with HIST_CNT 0, and 'end' those whose ITEM_CNT equals HIST_CNT. Any
		// other non-empty value keeps plans whose ITEM_CNT is greater than HIST_CNT.
		if ((sSearchStat != null) && (sSearchStat.length() > 0)) {
			sb.append(" WHERE 1=1 ");
			if ("no".equals(sSearchStat)) {
				sb.append(" AND QP.HIST_CNT = 0 ");
			} else if ("end".equals(sSearchStat)) {
				sb.append(" AND QP.ITEM_CNT = QP.HIST_CNT");
			} else {
				sb.append(" AND QP.ITEM_CNT > QP.HIST_CNT");
			}
		}
		sb.append(" order by QP.CHK_QST_PLAN_ST_DTS desc, QP.CHK_QST_PLAN_END_DTS desc, CHK_QST_PLAN_NM ");
		qh.set_sQueryText(sb.toString());

		return qh;
	}

	// / <summary>
	// / 계획 정보에서 실제 선언된 검토 작업 리스트를 얻는다.
	// / </summary>
	// / <param name="jobCondition">검색 조건</param>
	public CQueryHelper GetQHSupervisionJobListSelectWeb(
			CSupervisionJobWeb jobCondition) {
		// One row per job, grouped over its job-item and history rows, with HIST_CNT counting
		// histories not in state '0' and the reviewer name from a subquery. The inner join to
		// NT5_CLS_CD drops plans without jobs despite the outer join. The optional filters bind
		// plan id, name, department and both dates in that order.
		CQueryHelper qh = new CQueryHelper();
		StringBuffer sb = new StringBuffer();
		sb.append(" SELECT * FROM ( ");
		sb.append(" SELECT  QP.CHK_QST_DEPT, QP.CHK_QST_PLAN_NM, QJ.CHK_QST_JOB_ID, QJ.CHK_QST_PLAN_ID,  ");
		sb.append("         QJ.CLS_CD_ID , QJ.CHK_QST_JOB_ST_DTS, QJ.CHK_QST_JOB_FNSH_DTS,              ");
		sb.append("             QJ.USR_ID, QJ.CHK_QST_JOB_ITEM_CNT, CC.CLS_CD_NM, '' AS JOB_STAT,               ");
		sb.append("                 SUM(CASE WHEN QH.CHK_QST_STAT != '0' THEN 1 ELSE 0 END) AS HIST_CNT,");
		sb.append("        (SELECT USR_NM FROM NT5_USR WHERE USR_ID = QJ.USR_ID ) USR_NM                ");
		sb.append(" FROM  NT5_CHK_QST_PLAN QP LEFT OUTER JOIN NT5_CHK_QST_JOB QJ                                ");
		sb.append("   ON  QP.CHK_QST_PLAN_ID = QJ.CHK_QST_PLAN_ID       ");
		sb.append(" INNER JOIN NT5_CLS_CD CC                     ");
		sb.append("   ON CC.CLS_CD_ID = QJ.CLS_CD_ID         ");
		sb.append(" LEFT OUTER JOIN NT5_CHK_QST_JOB_ITEM JI                     ");
		sb.append("   ON  QJ.CHK_QST_JOB_ID = JI.CHK_QST_JOB_ID         ");
		sb.append(" LEFT OUTER JOIN NT5_CHK_QST_HIST QH                         ");
		sb.append("   ON  JI.CHK_QST_HIST_ID = QH.CHK_QST_HIST_ID   ");
		sb.append(" WHERE 1 = 1  ");
		if (jobCondition.get_iSupervisionPlanID() > 0) {
			sb.append(" AND QJ.CHK_QST_PLAN_ID = ?                                                              ");
			qh.get_dicParameters().add(
					new StringBuffer().append(
							jobCondition.get_iSupervisionPlanID()).toString());
		}
		if (jobCondition.get_sSupervisionName() != null
				&& jobCondition.get_sSupervisionName().length() > 0) {
			sb.append(" AND QP.CHK_QST_PLAN_NM like ? ");
			qh.get_dicParameters().add(
					new StringBuffer().append("%")
							.append(jobCondition.get_sSupervisionName())
							.append("%").toString());
		}
		if (jobCondition.get_sDept() != null
				&& jobCondition.get_sDept().length() > 0) {
			sb.append(" AND QP.CHK_QST_DEPT like ? ");
			qh.get_dicParameters().add(
					new StringBuffer().append("%")
							.append(jobCondition.get_sDept()).append("%")
							.toString());
		}
		if (jobCondition.get_dStart() != null
				&& jobCondition.get_dStart().toString().length() > 0
				&& jobCondition.get_dEnd() != null
				&& jobCondition.get_dEnd().toString().length() > 0) {
			sb.append(" AND QP.CHK_QST_PLAN_ST_DTS <= ? AND  QP.CHK_QST_PLAN_END_DTS >= ? ");
			qh.get_dicParameters().add(jobCondition.get_dStart());
			qh.get_dicParameters().add(jobCondition.get_dEnd());
		}
		sb.append(" GROUP BY QJ.CHK_QST_JOB_ID, QJ.CHK_QST_PLAN_ID, QP.CHK_QST_DEPT, QP.CHK_QST_PLAN_NM, QJ.CLS_CD_ID,  ");
		sb.append("               QJ.CHK_QST_JOB_ST_DTS, QJ.CHK_QST_JOB_FNSH_DTS, QJ.USR_ID, QJ.CHK_QST_JOB_ITEM_CNT, CC.CLS_CD_NM                      ");
		sb.append(" )QJ ");
		// Same three status choices as the plan list, comparing the job's CHK_QST_JOB_ITEM_CNT
		// with HIST_CNT.
		String sSearchStat = jobCondition.get_sSupervisionJobStat();
		if ((sSearchStat != null) && (sSearchStat.length() > 0)) {
			sb.append(" WHERE 1=1 ");
			if ("no".equals(sSearchStat)) {
				sb.append(" AND QJ.HIST_CNT = 0 ");
			} else if ("end".equals(sSearchStat)) {
				sb.append(" AND QJ.CHK_QST_JOB_ITEM_CNT = QJ.HIST_CNT");
			} else {
				sb.append(" AND QJ.CHK_QST_JOB_ITEM_CNT > QJ.HIST_CNT");
			}
		}
		qh.set_sQueryText(sb.toString());
		return qh;
	}

	// / <summary>
	// / 계획 정보에서 실제 선언된 검토 작업에 포함된 문항 유형별 개수 얻는다.
	// / </summary>
	// / <param name="iSupervisionPlanID">검토 계획 id</param>
	public CQueryHelper GetQHSupervisionJobContetnCntWeb(
			int iSupervisionPlanID) {
		// Counts per type group over all job items of one plan. ITEM_CNT sums CHK_QST_JOB_ITEM_CNT
		// across every joined job-item row, and ISNULL turns an empty plan into 0; the COUNTs are
		// 0 in that case anyway.
		CQueryHelper qh = new CQueryHelper();
		StringBuffer sb = new StringBuffer();
		sb.append("\n SELECT   ISNULL(SUM(J.CHK_QST_JOB_ITEM_CNT), 0) AS ITEM_CNT,      ");
		sb.append("\n          COUNT(CASE WHEN I.ITEM_TP = 'QM' OR                      ");
		sb.append("\n                             I.ITEM_TP = 'QS' OR                   ");
		sb.append("\n                             I.ITEM_TP = 'QE' THEN 1 ELSE NULL END) AS QUEST_CNT,  ");
		sb.append("\n          COUNT(CASE WHEN I.ITEM_TP = 'S' THEN 1 ELSE NULL END) AS SUMM_CNT, ");
		sb.append("\n          COUNT(CASE WHEN I.ITEM_TP = 'E' THEN 1 ELSE NULL END) AS EXAM_CNT, ");
		sb.append("\n          COUNT(CASE WHEN I.ITEM_TP = 'SB' THEN 1 ELSE NULL END) AS SBOOK_CNT,");
		sb.append("\n          COUNT(CASE WHEN I.ITEM_TP = 'P' THEN 1 ELSE NULL END) AS PAPER_CNT  ");
		sb.append("\n  FROM    NT5_CHK_QST_JOB J , NT5_CHK_QST_JOB_ITEM JI , NT5_ITEM I                  ");
		sb.append("\n  WHERE    J.CHK_QST_JOB_ID        = JI.CHK_QST_JOB_ID                              ");
		sb.append("\n    AND    JI.ITEM_ID              = I.ITEM_ID                                      ");
		sb.append("\n    AND    J.CHK_QST_PLAN_ID       = ?                                              ");

		qh.get_dicParameters().add(
				new StringBuffer().append(iSupervisionPlanID).toString());
		qh.set_sQueryText(sb.toString());
		return qh;
	}

	// / <summary>
	// / 실제 검토할 job 내용을 얻는다. (문항 포함)
	// / </summary>
	// / <param name="histCondition">검색 조건</param>
	public CQueryHelper GetQHSupervisionPlanJobItemSelectWeb(
			CSupervisionHistWeb histCondition) {
		// Lists every item classified under the job's code, whether or not it appears in
		// NT5_CHK_QST_JOB_ITEM. For items not yet in the job, the left joins leave the history
		// columns null.
		CQueryHelper qh = new CQueryHelper();
		StringBuffer sb = new StringBuffer();
		sb.append("  SELECT I.ITEM_ID, I.ITEM_TP, I.TITL, QH.CHK_QST_STAT, QH.CHK_QST_DTS,      ");
		sb.append("         QH.CHK_QST_HIST_ID, QH.ITEM_HIST_ID, QH.BLOB_ID_CHK_QST_OPN         ");
		sb.append("  FROM   NT5_CHK_QST_JOB QJ INNER JOIN       NT5_ITEM_CLS_CD CC                              ");
		sb.append("    ON   QJ.CLS_CD_ID = CC.CLS_CD_ID                                                 ");
		sb.append(" INNER   JOIN NT5_ITEM I                                                                             ");
		sb.append("    ON   CC.ITEM_ID = I.ITEM_ID                                                              ");
		sb.append("  LEFT   OUTER JOIN NT5_CHK_QST_JOB_ITEM JI                                  ");
		sb.append("        ON   JI.CHK_QST_JOB_ID = QJ.CHK_QST_JOB_ID AND JI.ITEM_ID = I.ITEM_ID ");
		sb.append("      LEFT   OUTER JOIN NT5_CHK_QST_HIST QH                                          ");
		sb.append("        ON   JI.CHK_QST_HIST_ID = QH.CHK_QST_HIST_ID                         ");
		sb.append(" WHERE  QJ.CHK_QST_JOB_ID = ?                                                                ");
		// 인자 처리
		qh.get_dicParameters().add(
				new StringBuffer().append(
						histCondition.get_iSupervisionJobID()).toString());

		// 상태
		if ((histCondition.get_sStat() != null)
				&& (histCondition.get_sStat().length() > 0)) {
			sb.append(" AND QH.CHK_QST_STAT = ? ");
			qh.get_dicParameters().add(histCondition.get_sStat());
		}

		// 문항유형
		if ((histCondition.get_sItemType() != null)
				&& (histCondition.get_sItemType().length() > 0)) {
			// Item type is a prefix match: 'Q' binds 'Q%' and matches QM, QS and QE.
			sb.append(" AND I.ITEM_TP like ? ");
			qh.get_dicParameters().add(
					new StringBuffer()
							.append(histCondition.get_sItemType())
							.append("%").toString());
		}
		qh.set_sQueryText(sb.toString());

		return qh;
	}

	// / <summary>
	// / 문항에 대한 검토 의견 열람
	// / </summary>
	// / <param name="itemID">문항 id</param>
	public CQueryHelper GetQHSupervisionOpnListWeb(int itemID) {
		// Opinion text comes through a left join with NT5_BLOB_TXT, so history rows without text
		// still appear with TXT_VAL null. USR_NM is the user of whichever job 'top 1' finds for
		// the item; the subquery has no ORDER BY, so which one is not fixed.
		CQueryHelper qh = new CQueryHelper();
		qh.set_sQueryText(
		" SELECT CHK_QST_HIST_ID, CHK_QST_DTS, CHK_QST_STAT, BLOB_ID_CHK_QST_OPN, ITEM_HIST_ID, ITEM_ID, BT.TXT_VAL, "
		+ "(SELECT top 1 U.USR_NM FROM NT5_USR U, NT5_CHK_QST_JOB Q, NT5_CHK_QST_JOB_ITEM QJI, NT5_CHK_QST_HIST QJ WHERE "
		+ " QJI.CHK_QST_HIST_ID = QJ.CHK_QST_HIST_ID AND Q.CHK_QST_JOB_ID = QJI.CHK_QST_JOB_ID AND Q.USR_ID = U.USR_ID AND "
		+ "QJ.ITEM_ID = QH.ITEM_ID )USR_NM "
		+ "FROM    NT5_CHK_QST_HIST QH LEFT OUTER JOIN  NT5_BLOB_TXT BT ON "
		+ "QH.BLOB_ID_CHK_QST_OPN = BT.BLOB_ID WHERE    ITEM_ID       = ?                                                     ");
		qh.get_dicParameters().add(new StringBuffer().append(itemID).toString());
		return qh;
	}

	// / <summary>
	// / ID + 카테고리 코드 ID 문항 선정 웹용
	// / </summary>
	// / <param name="itemSelect">선정 조건</param>
	public CQueryHelper GetQHSupervisionItemIdSelectWeb(
			CSupervisionJob itemSelect) {
		// iItemCnt is written into the text as 'TOP n' rather than bound. The query keeps items
		// that have no history row in state above 1 for their last item history. The code filter
		// is added only when the code id is non-zero.
		CQueryHelper qh = new CQueryHelper();
		StringBuffer sb = new StringBuffer();
		sb.append(new StringBuffer().append("SELECT   TOP ")
				.append(itemSelect.get_iItemCnt()).append(
						"                                                               ")
				.toString());
		sb.append("         I.ITEM_ID, ISNULL(I.LAST_ITEM_HIST_ID, 0) as LAST_ITEM_HIST_ID      ");
		sb.append("  FROM   NT5_ITEM_CLS_CD CC INNER JOIN                                       ");
		sb.append("         NT5_ITEM I ON CC.ITEM_ID = I.ITEM_ID                        ");
		sb.append(" WHERE   NOT EXISTS                                                                          ");
		sb.append("                   (SELECT   top 1 *                                                         ");
		sb.append("                                              FROM  NT5_CHK_QST_HIST QH                      ");
		sb.append("                                             WHERE  QH.ITEM_HIST_ID = I.LAST_ITEM_HIST_ID ");
		sb.append("                                               AND QH.CHK_QST_STAT > 1 )             ");

		if (itemSelect.get_iCodeID() != 0) {
			sb.append(" AND CC.CLS_CD_ID = ? ");
			qh.get_dicParameters().add(
					new StringBuffer().append(itemSelect.get_iCodeID())
							.toString());
		}

		qh.set_sQueryText(sb.toString());
		return qh;
	}

	// / <summary>
	// / 분류체계 버전 리스트 얻는다.
	// / </summary>
	public CQueryHelper GetQHCategoryVersionSelectWeb() {
		// Every scheme version, with no parameters.
		CQueryHelper qh = new CQueryHelper();
		qh.set_sQueryText("SELECT CLS_SCM_VER_ID, CLS_SCM_VER_NM, CLS_SCM_VER_DSC FROM NT5_CLS_SCM_VER");
		return qh;
	}

	// / <summary>
	// / 분류체계 정보를 얻는다.
	// / </summary>
	// / <param name="iCategoryID">분류체계 id</param>
	// / <param name="ICategoryItemID">분류 등급</param>
	public CQueryHelper GetQHCategoryItemSelectWeb(int iCategoryID,
			int ICategoryItemID) {
		// One grade row of a scheme. The scheme id is bound before the grade.
		CQueryHelper qh = new CQueryHelper();
		qh.set_sQueryText("SELECT     CLS_GRD, CLS_GRD_NM, CLS_SCM_ID FROM         NT5_CLS_GRD WHERE     (CLS_SCM_ID = ?) AND (CLS_GRD = ?) ");
		qh.get_dicParameters().add(
				new StringBuffer().append(iCategoryID).toString());
		qh.get_dicParameters()
				.add(new StringBuffer().append(ICategoryItemID).toString());
		return qh;
	}



	// Category Code 관련 SQL
	public CQueryHelper GetQHCodeSelectAllWeb(int iCategoryID, int iCode, int iDepth) {
		// 웹용 - 카테고리 카테고리 선택용 쿼리 작성
		CQueryHelper qh = new CQueryHelper();
		// Codes of a scheme at grade iDepth + 1, limited to children of iCode when iCode is
		// positive. Example: scheme 3, code 0, depth 0 binds '3' and '1' and returns the grade-1
		// codes.
		StringBuffer sb = new StringBuffer();
		
		sb.append("SELECT     CLS_CD_ID, HGRD_CLS_CD_ID, CLS_CD_NM, CLS_GRD, CLS_SCM_ID ");
		sb.append("FROM         NT5_CLS_CD ");
		sb.append("WHERE     (CLS_SCM_ID = ?) ");
		qh.get_dicParameters().add(new StringBuffer(String.valueOf(iCategoryID)).toString());
		if(iCode > 0) {
			sb.append("AND (HGRD_CLS_CD_ID = ?) ");
			qh.get_dicParameters().add(new StringBuffer(String.valueOf(iCode)).toString());
		}
		sb.append("AND (CLS_GRD = ?)");
		qh.get_dicParameters().add(new StringBuffer(String.valueOf(iDepth + 1)).toString());
		
        qh.set_sQueryText(sb.toString());
		return qh;
	}
	public CQueryHelper GetQHCodeSelectAllWebIroonet(int iCategoryID, int iCode, int iDepth) {
		// 웹용 - 카테고리 카테고리 선택용 쿼리 작성
		CQueryHelper qh = new CQueryHelper();
		// Same codes with CLS_CD_MEMO added, sorted by the memo with 0 standing in for a null
		// memo.
		StringBuffer sb = new StringBuffer();
		
		sb.append("SELECT     CLS_CD_ID, HGRD_CLS_CD_ID, CLS_CD_NM, CLS_GRD, CLS_SCM_ID, CLS_CD_MEMO ");
		sb.append("FROM         NT5_CLS_CD ");
		sb.append("WHERE     (CLS_SCM_ID = ?) ");
		qh.get_dicParameters().add(new StringBuffer(String.valueOf(iCategoryID)).toString());
		if(iCode > 0) {
			sb.append("AND (HGRD_CLS_CD_ID = ?) ");
			qh.get_dicParameters().add(new StringBuffer(String.valueOf(iCode)).toString());
		}
		sb.append("AND (CLS_GRD = ?)");
		qh.get_dicParameters().add(new StringBuffer(String.valueOf(iDepth + 1)).toString());
		sb.append(" order by nvl(cls_cd_memo,0) ");
        qh.set_sQueryText(sb.toString());
		return qh;
	}
	public CQueryHelper GetQHStatCodeSelectAllWeb(int iCategoryID, int iCode, int iDepth) {
		// 웹용 - 카테고리 통계용 쿼리 작성 
		CQueryHelper qh = new CQueryHelper();
        // Counts items per code by type group, including items filed under codes paired with it in
        // NT5_CLS_CD_ALL_LGRD, and converts the counts to VARCHAR. Depth 0 picks grade-1 codes of
        // the scheme and binds the scheme id and '1'. Any other depth picks children of iCode and
        // ignores iCategoryID. Codes with no item rows are missing because every join is inner.
        StringBuffer sb = new StringBuffer();
        
        sb.append("\n SELECT CC.CLS_CD_NM, CC.CLS_CD_ID, CC.HGRD_CLS_CD_ID, CC.CLS_GRD, CC.CLS_SCM_ID,                     ");
        sb.append("\n        CONVERT(VARCHAR, COUNT(CASE WHEN I.ITEM_TP IN ('QS', 'QM', 'QE') THEN 1 END)) AS ITEM_QCOUNT, ");
        sb.append("\n        CONVERT(VARCHAR, COUNT(CASE WHEN I.ITEM_TP = 'S' THEN 1 END)) AS ITEM_SCOUNT,                 ");
        sb.append("\n        CONVERT(VARCHAR, COUNT(CASE WHEN I.ITEM_TP = 'SB' THEN 1 END)) AS ITEM_SBCOUNT,               ");
        sb.append("\n        CONVERT(VARCHAR, COUNT(CASE WHEN I.ITEM_TP = 'P' THEN 1 END)) AS ITEM_PCOUNT,                 ");
        sb.append("\n        CONVERT(VARCHAR, COUNT(CASE WHEN I.ITEM_TP = 'E' THEN 1 END)) AS ITEM_ECOUNT                  ");
        sb.append("\n FROM NT5_CLS_CD CC                                                                                   ");
        sb.append("\n      INNER JOIN NT5_CLS_CD_ALL_LGRD AL ON (AL.CLS_CD_ID = CC.CLS_CD_ID)                              ");
        sb.append("\n      INNER JOIN NT5_ITEM_CLS_CD IC ON (IC.CLS_CD_ID = AL.LGRD_CLS_CD_ID)                             ");
        sb.append("\n      INNER JOIN NT5_ITEM I ON (I.ITEM_ID = IC.ITEM_ID)                                               ");
        sb.append("\n WHERE                                                                                                ");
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
	
	public CQueryHelper GetQHStatCodeSelectAllWebIroonet(int iCategoryID, int iCode, int iDepth) {
		// 웹용 - 카테고리 통계용 쿼리 작성 
		CQueryHelper qh = new CQueryHelper();
        // Same counts left as integers, plus CLS_CD_MEMO. The finished SQL is written to the debug
        // log before it is stored.
        StringBuffer sb = new StringBuffer();
        
        sb.append("\n SELECT CC.CLS_CD_NM, CC.CLS_CD_MEMO, CC.CLS_CD_ID, CC.HGRD_CLS_CD_ID, CC.CLS_GRD, CC.CLS_SCM_ID,                     ");
        sb.append("\n        COUNT(CASE WHEN I.ITEM_TP IN ('QS', 'QM', 'QE') THEN 1 END) AS ITEM_QCOUNT, ");
        sb.append("\n        COUNT(CASE WHEN I.ITEM_TP = 'S' THEN 1 END) AS ITEM_SCOUNT,                 ");
        sb.append("\n        COUNT(CASE WHEN I.ITEM_TP = 'SB' THEN 1 END) AS ITEM_SBCOUNT,               ");
        sb.append("\n        COUNT(CASE WHEN I.ITEM_TP = 'P' THEN 1 END) AS ITEM_PCOUNT,                 ");
        sb.append("\n        COUNT(CASE WHEN I.ITEM_TP = 'E' THEN 1 END) AS ITEM_ECOUNT                  ");
        sb.append("\n FROM NT5_CLS_CD CC                                                                                   ");
        sb.append("\n      INNER JOIN NT5_CLS_CD_ALL_LGRD AL ON (AL.CLS_CD_ID = CC.CLS_CD_ID)                              ");
        sb.append("\n      INNER JOIN NT5_ITEM_CLS_CD IC ON (IC.CLS_CD_ID = AL.LGRD_CLS_CD_ID)                             ");
        sb.append("\n      INNER JOIN NT5_ITEM I ON (I.ITEM_ID = IC.ITEM_ID)                                               ");
        sb.append("\n WHERE                                                                                                ");
        if(iDepth == 0) {
        	sb.append("\n         (CC.CLS_SCM_ID = ?) ");
    		sb.append("\n   AND   (CC.CLS_GRD = ?) ");
    		qh.get_dicParameters().add(new StringBuffer(String.valueOf(iCategoryID)).toString());
    		qh.get_dicParameters().add(new StringBuffer(String.valueOf(iDepth + 1)).toString());
        } else {
        	sb.append("\n  (CC.HGRD_CLS_CD_ID = ?) ");
        	qh.get_dicParameters().add(new StringBuffer(String.valueOf(iCode)).toString());
        }
        sb.append("\n GROUP BY CC.CLS_CD_NM, CC.CLS_CD_MEMO, CC.CLS_CD_ID, CC.HGRD_CLS_CD_ID, CC.CLS_GRD, CC.CLS_SCM_ID                    ");
        
        CLoggerDebug.debug(new StringBuffer("sql==========").append(sb.toString()).toString()); 
        qh.set_sQueryText(sb.toString());
		return qh;
	}
	
	public CQueryHelper GetQHCodeRootSelect(int iCategoryID) {
		// 최상위 Category 조회용 쿼리
		CQueryHelper qh = new CQueryHelper();
		// Codes with no parent in one scheme, sorted by ORD.
		qh.set_sQueryText("SELECT CLS_CD_ID, CLS_SCM_ID, CLS_GRD, CLS_CD_NM , ORD FROM NT5_CLS_CD WHERE CLS_SCM_ID=? AND HGRD_CLS_CD_ID IS NULL ORDER BY ORD");
		qh.get_dicParameters().add(new StringBuffer(String.valueOf(iCategoryID)).toString());
        return qh;
	}
	public CQueryHelper GetQHCodeSelectList(List listCodeID) {
		// 현재 선택된 CodeID 리스트를 출력(하위는 출력하지 않는다) 
		CQueryHelper qh = new CQueryHelper();
		
		// Builds the IN list inline. Each element is appended through StringBuffer, so any object
		// type is accepted, and Reduce(2) trims the last separator the same way InVariable does.
		CStringBuilder sb = new CStringBuilder();
		for(int i = 0; i < listCodeID.size(); i++) {
			qh.get_dicParameters().add(new StringBuffer().append(listCodeID.get(i)).toString());
			sb.Append("?, ");
		}
		sb.Reduce(2);
		qh.set_sQueryText(new StringBuffer("SELECT CLS_CD_ID, HGRD_CLS_CD_ID, CLS_CD_NM, CLS_GRD, CLS_SCM_ID , ORD FROM NT5_CLS_CD WHERE CLS_CD_ID IN (").append(sb.ToString()).append(") ORDER BY ORD").toString());
		
		return qh;
	}

	public CQueryHelper GetQHCodeChildIDSelectList(List listCodeID) {
		// 지정된 코드 아이디의 하위 아이디를 조회한다.
		CQueryHelper qh = new CQueryHelper();
		// Direct children of all listed codes, sorted by ORD across the whole list.
		qh.set_sQueryText(new StringBuffer("SELECT HGRD_CLS_CD_ID, CLS_CD_ID , ORD FROM NT5_CLS_CD  WHERE HGRD_CLS_CD_ID IN (").append(CreateParamStringWithQHBinding(qh, listCodeID)).append(") ORDER BY ORD").toString());
		return qh;
	}
	
	public CQueryHelper GetQHCodeSelectWeb(int iCodeID) {
		// 웹용 - 지정된 CodeID의 갯수 검색용 쿼리
		CQueryHelper qh = new CQueryHelper();
		// ITEM_COUNT counts item-code rows whose code is paired with this code in
		// NT5_CLS_CD_ALL_LGRD.
		qh.set_sQueryText("SELECT   CLS_CD_ID,  CLS_SCM_ID, CLS_GRD, HGRD_CLS_CD_ID, CLS_CD_NM, " +
                      		  "                          (SELECT     COUNT(NT5_ITEM_CLS_CD.CLS_CD_ID) AS Expr1 " +
                      		  "                            FROM          NT5_CLS_CD_ALL_LGRD INNER JOIN " +
                      		  "                                                   NT5_ITEM_CLS_CD ON NT5_CLS_CD_ALL_LGRD.LGRD_CLS_CD_ID = NT5_ITEM_CLS_CD.CLS_CD_ID " +
                      		  "                            WHERE      (NT5_CLS_CD_ALL_LGRD.CLS_CD_ID = NT5_CLS_CD.CLS_CD_ID)) AS ITEM_COUNT " +
				"FROM         NT5_CLS_CD " +
				"WHERE     (CLS_CD_ID = ?) ");
		qh.get_dicParameters().add(new StringBuffer(String.valueOf(iCodeID)).toString());
        return qh;
	}

	//=============================================================================================================
	// Voice Question Type Code 관련 SQL
	//=============================================================================================================
	public CQueryHelper GetQHVoiceQuestionTypeSelectAllWeb() {
		// 음성문제 코드 전체 출력용 쿼리
		CQueryHelper qh = new CQueryHelper();
        // The LEFT JOINs keep voice types with no items or blobs; for them FILE_COUNT is 0 and
        // FILE_TOTAL_SIZE is null. Sorted by type name.
        StringBuffer sb = new StringBuffer();
        
        sb.append("\n SELECT NVT.NO_VOC_TP_ID, NVT.NO_VOC_TP_NM, NVT.REG_DTS, NVT.MOD_DTS,      ");
        sb.append("\n      COUNT(B.BLOB_ID) AS FILE_COUNT,      ");
        sb.append("\n      SUM(B.BLOB_LEN) AS FILE_TOTAL_SIZE   ");
        sb.append("\n   FROM NT5_NO_VOC_TP NVT                  ");
        sb.append("\n  LEFT OUTER JOIN NT5_NO_VOC_ITM NVI ON (NVT.NO_VOC_TP_ID = NVI.NO_VOC_TP_ID)   ");
        sb.append("\n  LEFT OUTER JOIN NT5_BLOB B ON (NVI.BLOB_ID_VOC = B.BLOB_ID)                   ");
        sb.append("\n  GROUP BY NVT.NO_VOC_TP_ID, NVT.NO_VOC_TP_NM, NVT.REG_DTS, NVT.MOD_DTS    ");
        sb.append("\n  ORDER BY NO_VOC_TP_NM                    ");
		
        qh.set_sQueryText(sb.toString());
		return qh;
	}
	public CQueryHelper GetQHVoiceQuestionTypeSelectWeb(int iVoiceID) {
		// 웹용 - 지정된 음성 코드에 대한 값을 출력하는 쿼리 작성 
		CQueryHelper qh = new CQueryHelper();
		// Same figures computed by two correlated subqueries. The second aliases its tables with
		// _1 so its WHERE refers to the outer NT5_NO_VOC_TP row.
		qh.set_sQueryText("SELECT     NO_VOC_TP_ID, NO_VOC_TP_NM, REG_DTS, MOD_DTS, " +
                      		  "                          (SELECT     COUNT(NT5_BLOB.BLOB_ID) AS Expr1 " +
                      		  "                            FROM          NT5_NO_VOC_ITM INNER JOIN " +
                      		  "                                                   NT5_BLOB ON NT5_NO_VOC_ITM.BLOB_ID_VOC = NT5_BLOB.BLOB_ID " +
                      		  "                            WHERE      (NT5_NO_VOC_ITM.NO_VOC_TP_ID = NT5_NO_VOC_TP.NO_VOC_TP_ID)) AS FILE_COUNT, " +
                      		  "                          (SELECT     SUM(NT5_BLOB_1.BLOB_LEN) AS Expr1 " +
                      		  "                            FROM          NT5_NO_VOC_ITM AS NT5_NO_VOC_ITM_1 INNER JOIN " +
                      		  "                                                   NT5_BLOB AS NT5_BLOB_1 ON NT5_NO_VOC_ITM_1.BLOB_ID_VOC = NT5_BLOB_1.BLOB_ID " +
                      		  "                            WHERE      (NT5_NO_VOC_ITM_1.NO_VOC_TP_ID = NT5_NO_VOC_TP.NO_VOC_TP_ID) " +
                      		  "                            ) AS FILE_TOTAL_SIZE " +
				"FROM         NT5_NO_VOC_TP " +
				"WHERE NO_VOC_TP_ID = ?");
		qh.get_dicParameters().add(new StringBuffer(String.valueOf(iVoiceID)).toString());
        return qh;
	}
	
	public CQueryHelper GetQHVoiceQuestionTypeItemListWeb(int iVoiceID) {
		// 지정된 음성 코드에 속한 항목과 파일 정보 조회
		CQueryHelper qh = new CQueryHelper();
		// The RIGHT OUTER JOIN keeps every item of the type even when its blob or file row is
		// missing; those columns are then null.
		qh.set_sQueryText("SELECT     NT5_NO_VOC_ITM.NO_VOC_TP_ID, NT5_NO_VOC_ITM.NO_VOC_DSC, NT5_NO_VOC_ITM.NO, NT5_NO_VOC_ITM.BLOB_ID_VOC, " +
		                  "                       NT5_BLOB.BLOB_LEN, NT5_BLOB.USE_YN, NT5_BLOB_FILE.FILE_NM, NT5_BLOB_FILE.DOWN_URL " +
		                  "FROM         NT5_BLOB_FILE INNER JOIN " +
		                  "                      NT5_BLOB ON NT5_BLOB_FILE.BLOB_ID = NT5_BLOB.BLOB_ID RIGHT OUTER JOIN " +
		                  "                      NT5_NO_VOC_ITM ON NT5_BLOB.BLOB_ID = NT5_NO_VOC_ITM.BLOB_ID_VOC " +
		                  "WHERE     (NT5_NO_VOC_ITM.NO_VOC_TP_ID = ?) " +
		                  "ORDER BY NT5_NO_VOC_ITM.NO ");
		qh.get_dicParameters().add(new StringBuffer(String.valueOf(iVoiceID)).toString());
		return qh;
	}
	
	public CQueryHelper GetQHVoiceQuestionBlobSelectWeb(int iBlobID) {
		// 지정된 BLOB 아이디의 음성 항목과 파일 정보 조회
		CQueryHelper qh = new CQueryHelper();
		// Same shape as the item list, keyed by the voice blob id instead of the type id.
		qh.set_sQueryText("SELECT     NT5_NO_VOC_ITM.NO_VOC_TP_ID, NT5_NO_VOC_ITM.NO_VOC_DSC, NT5_NO_VOC_ITM.NO, NT5_NO_VOC_ITM.BLOB_ID_VOC, " +
                          "                       NT5_BLOB.BLOB_LEN, NT5_BLOB.USE_YN, NT5_BLOB_FILE.FILE_NM, NT5_BLOB_FILE.DOWN_URL " +
                          "FROM         NT5_BLOB_FILE INNER JOIN " +
                          "                      NT5_BLOB ON NT5_BLOB_FILE.BLOB_ID = NT5_BLOB.BLOB_ID RIGHT OUTER JOIN " +
                          "                      NT5_NO_VOC_ITM ON NT5_BLOB.BLOB_ID = NT5_NO_VOC_ITM.BLOB_ID_VOC " +
		                  "WHERE     (NT5_NO_VOC_ITM.BLOB_ID_VOC = ?) " +
        				  "ORDER BY NT5_NO_VOC_ITM.NO ");
		qh.get_dicParameters().add(new StringBuffer(String.valueOf(iBlobID)).toString());
		return qh;		
	}
	
	public CQueryHelper getQHNextVoiceQuestionTypeItemNoByVoiceID(int iVoiceID) {
		// 지정된 음성 아이디의 다음 NO를 출력한다.
		CQueryHelper qh = new CQueryHelper();
        // Next NO is one more than the highest existing NO, or 1 when the type has no items,
        // through ISNULL(MAX(NO), 0) + 1. Example: NOs 1, 2 and 5 give 6.
        qh.set_sQueryText("SELECT     ISNULL(MAX(NO), 0) + 1 AS iNoNew FROM         NT5_NO_VOC_ITM WHERE     (NO_VOC_TP_ID = ?)");
		qh.get_dicParameters().add(new StringBuffer(String.valueOf(iVoiceID)).toString());
        return qh;
	}
	
	public CQueryHelper GetQHNoVoiceTypeSelectWeb(int iNoVocTpID) {
		// 음성변환 문제코드 조회
		CQueryHelper qh = new CQueryHelper();
		// Returns the constant '0' for FILE_COUNT and FILE_TOTAL_SIZE instead of computing them.
		qh.set_sQueryText("SELECT     NO_VOC_TP_ID, NO_VOC_TP_NM, REG_DTS, MOD_DTS, " +
                          "           '0' as FILE_COUNT, '0'  FILE_TOTAL_SIZE " +
                          "FROM       NT5_NO_VOC_TP " +
		                  "      WHERE     NO_VOC_TP_ID = ? " +
				"    ORDER BY  NO_VOC_TP_NM ");
		qh.get_dicParameters().add(new StringBuffer(String.valueOf(iNoVocTpID)).toString());
        return qh;
	}
	
	//=============================================================================================================
	// Statistics Select Code
	//=============================================================================================================
	/**
	 * 통계관련 : 문제 변화 SQL
	 */
	public CQueryHelper GetQHStatisticsItemTypeSelectWeb(String sContentType, String sStartDate, String sEndDate) {
		// 등록 문제 구분별 통계 조회 by ItemType
		CQueryHelper qh = new CQueryHelper();
		// Groups undeleted items by month, where CONVERT style 120 cut to 7 characters gives
		// 'yyyy-MM', and by type group. QM, QS and QE become 'Q'; S, P, SB, E and PS stay as they
		// are; anything else becomes 'ETC'. Content types 'Q' and 'ETC' add fixed IN lists with no
		// parameter, and any other non-empty value is bound.
		StringBuffer sb = new StringBuffer();
		
		sb.append("\n  SELECT     ITEM_TP_S, reg_dts_t, COUNT(ITEM_TP_S) AS count_ ");
		sb.append("\n  FROM         (SELECT     TITL, CASE WHEN item_tp IN ('QM', 'QS', 'QE') THEN 'Q' WHEN ITEM_TP IN ('S', 'P', 'SB', 'E', 'PS')  ");
		sb.append("\n                                                THEN item_tp ELSE 'ETC' END AS ITEM_TP_S, CONVERT(nvarchar(7), REG_DTS, 120) AS reg_dts_t ");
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
		// Dates are bound as the strings given and compared inclusively. "".equals(null) is false,
		// so a null argument counts as present and null is bound.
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

	//=============================================================================================================
	// Difficulty Question Select Code
	//=============================================================================================================

	
	public CQueryHelper GetQHDifficultyQuestionsListSelectWeb() {
		// 웹용 - 난이도 문제 조회
		CQueryHelper qh = new CQueryHelper();
		// All difficulty levels, by ORD.
		StringBuffer sb = new StringBuffer();
		
		sb.append("\n  SELECT DFCT_ID, ORD, DFCT_NM         ");
		sb.append("\n  FROM NT5_DFCT                    ");
		sb.append("\n ORDER BY ORD ASC                  ");
		
		qh.set_sQueryText(sb.toString());
		return qh;
	}
	
	public CQueryHelper GetQHDifficultyCertListSelectWeb() {
		// 웹용 - 자격증 난이도 리스트
		CQueryHelper qh = new CQueryHelper();
		// Certification difficulty types, highest id first.
		StringBuffer sb = new StringBuffer();
		
		sb.append("\n  SELECT CERT_DFCT_TP_ID, CERT_DFCT_TP_NM, REG_DTS, MOD_DTS        ");
		sb.append("\n  FROM NT5_CERT_DFCT_TP                                    ");
		sb.append("\n ORDER BY CERT_DFCT_TP_ID DESC                             ");
		
		qh.set_sQueryText(sb.toString());
		return qh;
	}
	
	public CQueryHelper GetQHDifficultyRanageListSelectWeb(int iCertificatedDifficultyTypeID) {
		// 웹용 - 지정된 CertificatedDifficultyTypeID의 난이도별 선정 범위 리스트 검색용 쿼리
		CQueryHelper qh = new CQueryHelper();
		// Difficulty ranges of one certification type with each level's name, by level ORD
		// descending.
		StringBuffer sb = new StringBuffer();
		
		sb.append("\n SELECT  D.DFCT_NM, R.CERT_DFCT_TP_ID, R.DFCT_ID, R.POCA_HVAL,R.POCA_LVAL ");
		sb.append("\n   FROM  NT5_DFCT D INNER JOIN NT5_CERT_DFCT_RNG R   ");
		sb.append("\n     ON  D.DFCT_ID = R.DFCT_ID                       ");
		sb.append("\n WHERE   R.CERT_DFCT_TP_ID = ?                       ");
		sb.append("\n ORDER BY D.ORD DESC ");
		qh.get_dicParameters().add(new StringBuffer(String.valueOf(iCertificatedDifficultyTypeID)).toString());
		qh.set_sQueryText(sb.toString());
		
		return qh;
	}


	/**
	 * Accepts only a comma-separated list of dotted identifiers, each optionally followed by ASC
	 * or DESC in any case, with surrounding spaces. 'ITEM.TITL desc, ITEM_ID' matches; text
	 * containing quotes, parentheses, semicolons or other words does not.
	 */
	private static final Pattern ORDER_BY_PATTERN = Pattern.compile(
			"^\\s*\\w+(\\.\\w+)*(\\s+(?i:ASC|DESC))?(\\s*,\\s*\\w+(\\.\\w+)*(\\s+(?i:ASC|DESC))?)*\\s*$");

	/**
	 * Null is rejected before the pattern is tried.
	 */
	protected static boolean isOrderByList(String sOrder)
	{
		return sOrder != null && ORDER_BY_PATTERN.matcher(sOrder).matches();
	}

	/**
	 * QST_CNT counts the members of each paper that are questions. The paper id works like the
	 * folder id: -1 skips it, while 0 or any other value is bound. sOrder goes after ORDER BY only
	 * when isOrderByList accepts it; otherwise no ordering is added.
	 */
	public CQueryHelper GetQHPaperSelectListWeb(int iFolderID, int iPapID, String sOrder)
	{
		
		CQueryHelper qh = new CQueryHelper();

		StringBuffer sb = new StringBuffer();
        
		sb.append("\n      SELECT PAPER.PAP_ID AS ITEM_ID , FLD.FLD_ID, ITEM.TITL, ITEM.AUTHOR_NM, ITEM.REG_DTS, ITEM.MOD_DTS, PAPER.QST_CNT                                                        ");
		sb.append("\n            FROM NT5_FLD_ITEM FLD INNER JOIN  NT5_ITEM ITEM                                                                                                ");
		sb.append("\n              ON FLD.ITEM_ID  = ITEM.ITEM_ID                                                                                                               ");
		sb.append("\n           INNER JOIN                                                                                                                                      ");
		sb.append("\n                                   (                                                                                                                       ");
		sb.append("\n                                           SELECT  PAPER.PAP_ID ,                                                                "); 
		sb.append("\n                                                   (SELECT COUNT(*) FROM NT5_PAP_ITEM PI INNER JOIN NT5_QST Q ON PI.LGRD_ITEM_ID = Q.QST_ID WHERE PI.PAP_ID = PAPER.PAP_ID) QST_CNT                                                                  ");
		sb.append("\n                                           FROM    NT5_PAP PAPER                                                                                           ");
		sb.append("\n                                   ) PAPER                                                                                                                  ");
		sb.append("\n              ON ITEM.ITEM_ID  = PAPER.PAP_ID                                                                                                              ");
		sb.append("\n           WHERE 1=1                                                                                                                            ");
				
		// -1 means no folder filter
		if (iFolderID != -1)
		{
			sb.append("\n       AND FLD.FLD_ID = ?                                                                                                                            ");    
			qh.get_dicParameters().add(new StringBuffer().append(iFolderID).toString());
		}

        if (iPapID != -1)
		{
			sb.append("\n       AND PAPER.PAP_ID = ?                                                                                                                            ");    
			qh.get_dicParameters().add(new StringBuffer().append(iPapID).toString());
		}
		
		sb.append("\n           AND ITEM.DEL_YN  = ?                                                                                                                            ");    
		qh.get_dicParameters().add("N");

		if (sOrder != null && !sOrder.equals("") && isOrderByList(sOrder)) {
			sb.append(new StringBuffer("\n         ORDER   BY  ").append(sOrder).append("  ").toString());
		}
		
		qh.set_sQueryText(sb.toString());

		return qh;
	}

		/**
		 * EXAM_STATE is 'ING' from ST_DTS to END_DTS inclusive, 'BEFORE' before the start and
		 * 'END' after the end, all judged against getdate(). TOT_USR_CNT counts score rows of the
		 * exam whose examinee equals a user id converted to NVARCHAR(14), narrowed to sUserID when
		 * one is given.
		 */
		public CQueryHelper GetQHExamSelectListWeb(int iFolderID, String sOrder, String sUserID)
		{
			CQueryHelper qh = new CQueryHelper();

			StringBuffer sb = new StringBuffer();
	        
	        sb.append("\n      SELECT EXAM.EXAM_ID AS ITEM_ID , ITEM.ITEM_TP,  ITEM.TITL, EXAM.ST_DTS, EXAM.END_DTS,                                                        ");
	        sb.append("\n                     CASE WHEN  getdate()  >= EXAM.ST_DTS                                  ");
	        sb.append("\n                           AND  getdate()  <= EXAM.END_DTS  THEN 'ING'                     ");
	        sb.append("\n                          WHEN  getdate() < EXAM.ST_DTS THEN 'BEFORE'                      ");
	        sb.append("\n                          WHEN  getdate()  > EXAM.END_DTS  THEN 'END'  END AS EXAM_STATE,  ");
	        sb.append("\n                 (SELECT COUNT(SCOR.EXAM_ANS_ID) FROM NT5_EXAM_SCOR SCOR INNER JOIN  NT5_EXAM_ANS ANS  ON SCOR.EXAM_ANS_ID = ANS.EXAM_ANS_ID   INNER JOIN NT5_USR USR ON  ANS.EXAMNE = CONVERT(NVARCHAR(14),USR.USR_ID) WHERE ANS.EXAM_ID = EXAM.EXAM_ID  ");
	        // The user id is added while the count subquery is written, so it comes ahead of the
	        // folder id, as the placeholders do.
	        if(sUserID != null && sUserID.length() > 0)
	        {
	            sb.append("\n                           AND ANS.EXAMNE = ?                  ");
	            qh.get_dicParameters().add(sUserID);
	        }
			sb.append("\n                  ) AS TOT_USR_CNT                                                 ");
			sb.append("\n            FROM NT5_FLD_ITEM FLD INNER JOIN  NT5_ITEM ITEM                                                                                                ");
			sb.append("\n              ON FLD.ITEM_ID  = ITEM.ITEM_ID                                                                                                               ");
			sb.append("\n           INNER JOIN                                                                                                                                      ");
			sb.append("\n                                   (                                                                                                                       ");
			sb.append("\n                                           SELECT  EXAM.EXAM_ID, EXAM.ST_DTS, EXAM.END_DTS                                                                 "); 
			sb.append("\n                                           FROM    NT5_EXAM EXAM                                                                                           ");
			sb.append("\n                                   ) EXAM                                                                                                                  ");
			sb.append("\n              ON ITEM.ITEM_ID  = EXAM.EXAM_ID                                                                                                              ");
			sb.append("\n           WHERE 1=1                                                                                                                            ");
					
			// -1 means no folder filter
			if (iFolderID != -1)
			{
				sb.append("\n       AND FLD.FLD_ID = ?                                                                                                                            ");    
				qh.get_dicParameters().add(new StringBuffer().append(iFolderID).toString());
			}

			
			sb.append("\n           AND ITEM.DEL_YN  = ?                                                                                                                            ");    
			
			if (sOrder != null && !sOrder.equals("") && isOrderByList(sOrder)) {
				sb.append(new StringBuffer("\n         ORDER   BY  ").append(sOrder).append("  ").toString());
			}
			
			// parameter for the DEL_YN placeholder, the last one in the query
			 qh.get_dicParameters().add("N");
			qh.set_sQueryText(sb.toString());

			return qh;
		}	
		/**
		 * Combines the exam's item row, score aggregates and a count of answers with the listed
		 * statuses. Values in placeholder order: the exam id for the inner exam, for QST and for
		 * TOT_RESULT, then 'F', 'E' and 'S', then the exam id for the final WHERE. The right outer
		 * join to QST keeps one row even when nobody has a score, and ISNULL turns the averages
		 * into 0.
		 */
		public CQueryHelper GetQHExamResultSelectWeb(int iExamID)
		{
			CQueryHelper qh = new CQueryHelper();
			StringBuffer sb = new StringBuffer();

			sb.append("\n SELECT EXAM.EXAM_ID, EXAM.ST_DTS, EXAM.END_DTS, EXAM.TITL,                ");
			sb.append("\n        EXAM.ITEM_TP,  ISNULL(TOT_RESULT.TOT_USR_CNT,0) AS TOT_USR_CNT , SCOR.AVG_SCOR , SCOR.TOT_SCOR,    ");
			sb.append("\n        SCOR.AVG_100SCOR , SCOR.TOT_PNT, SCOR.TOT_QST, SCOR.AVG_PNT ,FLD.FLD_ID   ");      
			sb.append("\n FROM (                                                                    ");
			sb.append("\n           SELECT EXAM.EXAM_ID, EXAM.ST_DTS, EXAM.END_DTS, ITEM.TITL, ITEM.ITEM_TP  ");
			sb.append("\n           FROM NT5_EXAM EXAM INNER JOIN NT5_ITEM ITEM     ");
			sb.append("\n           ON     EXAM.EXAM_ID = ITEM.ITEM_ID              ");
			sb.append("\n           WHERE EXAM.EXAM_ID = ? ) EXAM                   ");
			sb.append("\n  INNER JOIN                                               ");
			sb.append("\n  (                                                        ");
			sb.append("\n           SELECT QST.EXAM_ID, COUNT(*) AS TOT_USR_CNT , ISNULL(AVG(EXAM_SCOR),0) AS AVG_SCOR ,  ISNULL(SUM(EXAM_SCOR),0) AS TOT_SCOR,");
			sb.append("\n                  ISNULL(AVG(HUND_SCOR),0) AS AVG_100SCOR , ISNULL( QST.TOT_PNT, 0) AS TOT_PNT, ISNULL(QST.AVG_PNT, 0) AS AVG_PNT , QST.TOT_QST        ");
			sb.append("\n             FROM NT5_EXAM_SCOR SCOR INNER JOIN NT5_EXAM_ANS ANS ON SCOR.EXAM_ANS_ID = ANS.EXAM_ANS_ID  RIGHT OUTER  JOIN  ");
			sb.append("\n                                                         (                                              ");
			sb.append("\n                                                                 SELECT EXAM_ID, SUM(PI.PNT) AS TOT_PNT, AVG(PI.PNT) AS AVG_PNT, COUNT(PI.PAP_ID) AS TOT_QST   ");
			sb.append("\n                                                                  FROM NT5_EXAM E INNER JOIN NT5_PAP_ITEM PI       ");
			sb.append("\n                                                                  ON E.LGRD_ITEM_ID = PI.PAP_ID                    ");
			sb.append("\n                                                                  GROUP BY EXAM_ID ) QST                           ");
			sb.append("\n           ON    ANS.EXAM_ID = QST.EXAM_ID                                 ");
			sb.append("\n           WHERE QST.EXAM_ID = ?               ");
			sb.append("\n           GROUP BY QST.EXAM_ID, QST.TOT_PNT, QST.AVG_PNT, QST.TOT_QST  ");
			sb.append("\n         ) SCOR                    ");					      
			sb.append("\n  ON EXAM.EXAM_ID  = SCOR.EXAM_ID  ");             
			sb.append("\n INNER JOIN  NT5_FLD_ITEM FLD      ");
			sb.append("\n ON SCOR.EXAM_ID = FLD.ITEM_ID     ");
			sb.append("\n LEFT OUTER JOIN (SELECT EXAM_ID, COUNT(EXAMNE) AS TOT_USR_CNT FROM NT5_EXAM_ANS WHERE EXAM_ID =? AND (APY_EXAM_STAT = ? OR APY_EXAM_STAT = ? OR APY_EXAM_STAT = ? ) GROUP BY EXAM_ID) TOT_RESULT ");
			sb.append("\n ON FLD.ITEM_ID = TOT_RESULT.EXAM_ID ");
			sb.append("\n WHERE FLD.ITEM_ID  = ?            ");
			
			qh.get_dicParameters().add(new StringBuffer().append(iExamID).toString());
			qh.get_dicParameters().add(new StringBuffer().append(iExamID).toString());
			qh.get_dicParameters().add(new StringBuffer().append(iExamID).toString());
			// APY_EXAM_STAT values counted in TOT_RESULT
			qh.get_dicParameters().add("F");
			qh.get_dicParameters().add("E");
			qh.get_dicParameters().add("S");
			qh.get_dicParameters().add(new StringBuffer().append(iExamID).toString());
			qh.set_sQueryText(sb.toString());

			return qh;
		}



		
		public CQueryHelper GetQHExamResultScoreSelectWeb(int iExamID)
		{

			// Reads the stored distribution columns SCOR10 to SCOR100 for one exam. ISNULL turns a
			// missing bucket into 0, but an exam with no NT5_EXAM_SCOR_DIST row returns no row at
			// all.
			CQueryHelper qh = new CQueryHelper();

			StringBuffer sb = new StringBuffer();

			sb.append(" \n                 SELECT  ISNULL(SCOR10,0) AS SCOR10, ISNULL(SCOR20,0) AS SCOR20, ISNULL(SCOR30,0) AS SCOR30,    ");
			sb.append(" \n                  ISNULL(SCOR40,0) AS SCOR40,  ISNULL(SCOR50,0)  AS SCOR50, ISNULL(SCOR60,0)  AS SCOR60, ");
			sb.append(" \n                  ISNULL(SCOR70,0) AS SCOR70, ISNULL(SCOR80,0) AS SCOR80, ISNULL(SCOR90,0)  AS SCOR90, ISNULL(SCOR100,0) AS SCOR100 ");
			sb.append(" \n              FROM  NT5_EXAM_SCOR_DIST      ");
	 		sb.append(" \n           WHERE  EXAM_ID = ?               ");
			qh.get_dicParameters().add(new StringBuffer().append(iExamID).toString());
			qh.set_sQueryText(sb.toString());

			return qh;
		}										
		public CQueryHelper GetQHResultUserListSelectWeb(CExamResultUserWeb resultUser)
		{
			
			// One row per scored answer sheet of the exam, with login id, name, score, 100-point
			// score, rank, the number of questions scored above 0 and the number of scored
			// questions. EXAMNE is matched against USR_ID. The exam id is bound twice, for the
			// inner and the outer condition. Sorted by rank.
			CQueryHelper qh = new CQueryHelper();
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
			sb.append("\n  INNER JOIN   (SELECT LOGIN.LOG_IN_ID, USR.USR_ID, USR.USR_NM FROM NT5_USR_LOGIN LOGIN INNER JOIN NT5_USR USR  ON LOGIN.USR_ID = USR.USR_ID )USR     ");
			sb.append("\n  ON      QST.EXAMNE = USR.USR_ID                                      ");
			sb.append("\n  WHERE  QST.EXAM_ID = ?                                                ");
			
			qh.get_dicParameters().add(new StringBuffer().append(resultUser.get_iExamID()).toString());
			qh.get_dicParameters().add(new StringBuffer().append(resultUser.get_iExamID()).toString());
			
			if(resultUser.get_sLoginID() != null && resultUser.get_sLoginID().length() > 0)
            {
				sb.append(" AND USR.LOG_IN_ID = ? ");
                qh.get_dicParameters().add(resultUser.get_sLoginID());
            }
			
			 if(resultUser.get_sName() != null && resultUser.get_sName().length() > 0)
	            {
					sb.append(" AND USR.USR_NM like ? ");
	                qh.get_dicParameters().add(new StringBuffer("%").append(resultUser.get_sName()).append("%").toString());
	            }
			 if(resultUser.get_sLoginID() != null && resultUser.get_sLoginID().length() > 0)
	            {
					sb.append(" AND USR.LOG_IN_ID = ? ");
	                qh.get_dicParameters().add(resultUser.get_sLoginID());
	            }
			 sb.append(" ORDER BY ANS.RNK ASC ");
			
			qh.set_sQueryText(sb.toString());
			return qh;
		}		
		public CQueryHelper GetQHResultUserSelectWeb(CExamResultUserWeb resultUser)
		{

			// Zero and empty constants fill LOG_IN_ID, USR_NM, TOT_PNT and TOT_RANK. The exam id
			// is bound before the user id, and the user id is compared with EXAMNE as text.
			CQueryHelper qh = new CQueryHelper();

			StringBuffer sb = new StringBuffer();

			sb.append("\n  SELECT SCOR.EXAM_SCOR AS TOT_SCOR , SCOR.HUND_SCOR AS TOT_PRO, ANS.EXAMNE AS USR_ID, ");
			sb.append("\n         '' AS LOG_IN_ID, '' AS USR_NM, 0 AS TOT_PNT , 0 AS TOT_RANK     ");
			sb.append("\n   FROM NT5_EXAM_SCOR SCOR INNER JOIN NT5_EXAM_ANS ANS      ");
			sb.append("\n  ON    SCOR.EXAM_ANS_ID = ANS.EXAM_ANS_ID ");
			sb.append("\n  WHERE ANS.EXAM_ID = ?        ");
			sb.append("\n  AND   ANS.EXAMNE  = ?        ");
			
			qh.get_dicParameters().add(new StringBuffer().append(resultUser.get_iExamID()).toString());
			qh.get_dicParameters().add(new StringBuffer().append(resultUser.get_iUserID()).toString());
			qh.set_sQueryText(sb.toString());

			return qh;
		}
		
		public CQueryHelper GetQHResultPaperSelectWeb(int iExamSetID)
		{
			
			// For each exam in the set: its period, order, required flag, title and dates, plus
			// aggregates over all scored answers of that exam. The LEFT JOIN leaves the aggregates
			// null for exams nobody took, and only the set id is bound.
			CQueryHelper qh = new CQueryHelper();

			StringBuffer sb = new StringBuffer();

			sb.append("\n SELECT  INFO.EXAM_ID, INFO.EXAM_SET_ID, INFO.PRD, INFO.ORD, INFO.REQ_YN, INFO.TITL, INFO.ST_DTS, INFO.END_DTS,      ");
			sb.append("\n   SCORE.TOT_SCOR, SCORE.TOT_PNT, SCORE. TOT_PNT, SCORE.AVG_SCOR,  SCORE.AVG_PNT, SCORE.TOT_USR_CNT                  ");
			sb.append("\n   FROM         ");
			sb.append("\n   (            ");
			sb.append("\n    SELECT  EX.EXAM_ID, SI.EXAM_SET_ID, SI.PRD,  EX.ST_DTS, EX.END_DTS,      ");
			sb.append("\n                                     SI.ORD, SI.REQ_YN, IT.TITL              ");
			sb.append("\n      FROM  NT5_EXAM_SET_ITEM SI  INNER JOIN  NT5_EXAM EX                    ");
			sb.append("\n     ON   SI.EXAM_ID = EX.EXAM_ID            ");
			sb.append("\n     INNER  JOIN NT5_ITEM IT                 ");
			sb.append("\n     ON  EX.EXAM_ID = IT.ITEM_ID             ");
			sb.append("\n     WHERE SI.EXAM_SET_ID = ?                ");
			sb.append("\n   ) INFO                                    ");
			sb.append("\n   LEFT OUTER JOIN                           ");
			sb.append("\n   (                                         ");
			sb.append("\n    SELECT  ANS.EXAM_ID, COUNT(DISTINCT ANS.EXAM_ANS_ID) AS TOT_USR_CNT,     ");
			sb.append("\n      SUM(SCOR.SCOR) AS TOT_SCOR, SUM(QST.PNT) AS TOT_PNT,                   ");
			sb.append("\n      AVG(SCOR.SCOR) AS  AVG_SCOR, AVG(QST.PNT) AS AVG_PNT                   ");
			sb.append("\n     FROM   NT5_EXAM_ANS ANS INNER JOIN NT5_EXAM_QST_SCOR SCOR               ");
			sb.append("\n       ON   ANS.EXAM_ANS_ID = SCOR.EXAM_ANS_ID       ");
			sb.append("\n    INNER   JOIN NT5_QST QST                         ");
			sb.append("\n       ON   QST.QST_ID = SCOR.QST_ID                 ");
			sb.append("\n    GROUP BY ANS.EXAM_ID ) SCORE                     ");
			sb.append("\n  ON INFO.EXAM_ID =  SCORE.EXAM_ID                   ");
			
			qh.get_dicParameters().add(new StringBuffer().append(iExamSetID).toString());
			qh.set_sQueryText(sb.toString());

			return qh;
		}
		
		public CQueryHelper GetQHResultDailySelectWeb(int iExamID)
		{
			
			// Counts answer sheets per start day, where style 120 cut to 10 characters gives
			// 'yyyy-MM-dd'. Answers whose examinee is not in NT5_USR are dropped by the inner
			// join.
			CQueryHelper qh = new CQueryHelper();
			StringBuffer sb = new StringBuffer();
			sb.append("\n  SELECT  convert(varchar(10), APY_EXAM_ST_DTS,120) as  APY_EXAM_ST_DTS , ");
			sb.append("\n          COUNT(EXAM_ANS_ID) AS TOT_USR_CNT                                        ");
			sb.append("\n       FROM  NT5_EXAM_ANS ANS  INNER JOIN NT5_USR USR ON  ANS.EXAMNE = USR.USR_ID  ");
			sb.append("\n      WHERE   EXAM_ID = ?             ");
			sb.append("\n      GROUP BY convert(varchar(10), APY_EXAM_ST_DTS,120)      ");
			
			qh.get_dicParameters().add(new StringBuffer().append(iExamID).toString());
			qh.set_sQueryText(sb.toString());
			return qh;
		}												




    // ▼▼ 개인별 점수열람 list
    public CQueryHelper GetQHUserScoreSelectListWeb(int iExamID, String sUsrID)
    {
        // Three unioned parts, one per question kind, each filtered by exam id and examinee. In
        // the multiple-choice part, the MAX(CASE) columns turn up to five correct choices into
        // text such as '1/3/' and add ' ...' for a sixth. User picks are written as USR_ANS+1, so
        // a stored 2 shows as '3/'.
        CQueryHelper oReturn = new CQueryHelper();
        
        //생성할 문자열
        StringBuffer sbQuery = new StringBuffer();
        sbQuery.append("\n  SELECT QST_ID, QST_ORD, ISNULL(CLS_CD_NM,'-') AS CLS_CD_NM, PNT, DFCT_NM, ");
        sbQuery.append("\n     MAX(CASE WHEN ORD = 1 AND CRT_ANS_YN = 'Y' THEN CAST(ORD AS VARCHAR) + '/' ELSE '' END) + ");
        sbQuery.append("\n     MAX(CASE WHEN ORD = 2 AND CRT_ANS_YN = 'Y' THEN CAST(ORD AS VARCHAR) + '/' ELSE '' END) + ");
        sbQuery.append("\n     MAX(CASE WHEN ORD = 3 AND CRT_ANS_YN = 'Y' THEN CAST(ORD AS VARCHAR) + '/' ELSE '' END) + ");
        sbQuery.append("\n     MAX(CASE WHEN ORD = 4 AND CRT_ANS_YN = 'Y' THEN CAST(ORD AS VARCHAR) + '/' ELSE '' END) + ");
        sbQuery.append("\n     MAX(CASE WHEN ORD = 5 AND CRT_ANS_YN = 'Y' THEN CAST(ORD AS VARCHAR) + '/' ELSE '' END) + ");
        sbQuery.append("\n     MAX(CASE WHEN ORD = 6 AND CRT_ANS_YN = 'Y' THEN ' ...' ELSE '' END) AS CRT_ANS, ");
        sbQuery.append("\n     MAX(CASE WHEN USR_ORD = 1 THEN CAST(USR_ANS+1 AS VARCHAR) + '/' ELSE '' END) + ");
        sbQuery.append("\n     MAX(CASE WHEN USR_ORD = 2 THEN CAST(USR_ANS+1 AS VARCHAR) + '/' ELSE '' END) + ");
        sbQuery.append("\n     MAX(CASE WHEN USR_ORD = 3 THEN CAST(USR_ANS+1 AS VARCHAR) + '/' ELSE '' END) + ");
        sbQuery.append("\n     MAX(CASE WHEN USR_ORD = 4 THEN CAST(USR_ANS+1 AS VARCHAR) + '/' ELSE '' END) + ");
        sbQuery.append("\n     MAX(CASE WHEN USR_ORD = 5 THEN CAST(USR_ANS+1 AS VARCHAR) + '/' ELSE '' END) + ");
        sbQuery.append("\n     MAX(CASE WHEN USR_ORD = 6 THEN ' ...' ELSE '' END)	AS USR_ANS, ");
        sbQuery.append("\n     OX ");
        sbQuery.append("\n FROM ( ");
        sbQuery.append("\n                    SELECT Q.QST_ID, PM.ORD AS QST_ORD, CLS_CD_NM, ");
        sbQuery.append("\n                                 Q.PNT, D.DFCT_NM, QMC.ORD, QMC.ANS, QMC.CRT_ANS_YN, ");
        sbQuery.append("\n                                 UAIM.ORD AS USR_ORD, UAIM.USR_ANS, ");
        sbQuery.append("\n                          (CASE WHEN EQS.SCOR > 0 THEN 'O' ELSE 'X' END) AS OX ");
        sbQuery.append("\n                 FROM NT5_EXAM_ANS AS ANS INNER JOIN NT5_EXAM AS E ON ANS.EXAM_ID = E.EXAM_ID ");
        sbQuery.append("\n                   INNER JOIN NT5_PAP_ITEM AS PM ON (PM.PAP_ID = E.LGRD_ITEM_ID) ");
        sbQuery.append("\n                   INNER JOIN NT5_QST AS Q ON (Q.QST_ID = PM.LGRD_ITEM_ID) ");
        sbQuery.append("\n                   INNER JOIN NT5_QST_MCHO_CHO AS QMC ON (QMC.QST_ID = Q.QST_ID) ");
        sbQuery.append("\n                   LEFT JOIN (SELECT ITEM_ID, MIN(CLS_CD_ID) CLS_CD_ID ");
        sbQuery.append("\n                                                FROM NT5_ITEM_CLS_CD ");
        sbQuery.append("\n                                               GROUP BY ITEM_ID) AS MCC ON (MCC.ITEM_ID = Q.QST_ID) ");
        sbQuery.append("\n                   LEFT JOIN NT5_CLS_CD AS CC ON (CC.CLS_CD_ID = MCC.CLS_CD_ID) ");
        sbQuery.append("\n 				    LEFT JOIN NT5_DFCT AS D ON (D.DFCT_ID = Q.GIVE_QST_DFCT_ID) ");
        sbQuery.append("\n 				    LEFT JOIN NT5_USR_ANS_ITM_MCHO AS UAIM ON (UAIM.EXAM_ANS_ID = ANS.EXAM_ANS_ID AND UAIM.QST_ID = Q.QST_ID) ");
        sbQuery.append("\n 				    LEFT JOIN NT5_EXAM_QST_SCOR AS EQS ON (EQS.EXAM_ANS_ID = UAIM.EXAM_ANS_ID AND EQS.QST_ID = Q.QST_ID AND ANS.EXAM_ANS_ID = EQS.EXAM_ANS_ID) ");
        sbQuery.append("\n WHERE E.EXAM_ID = ?  ");
        sbQuery.append("\n 		AND  ANS.EXAMNE = ? ");
        sbQuery.append("\n 		 AND QMC.CRT_ANS_YN = ? ");
        sbQuery.append("\n          ) A ");
        sbQuery.append("\n GROUP BY QST_ID, QST_ORD, CLS_CD_NM, PNT, DFCT_NM, OX ");
        sbQuery.append("\n UNION ALL ");
        sbQuery.append("\n SELECT QST_ID, QST_ORD, ISNULL(CLS_CD_NM,'-') AS CLS_CD_NM, PNT,  DFCT_NM,  ");
        // The short-answer part joins the correct answers of positions 1 to 5 with ' / '. Only
        // SMILANS_NO 1 rows are read, and the user's answer is added as a grouping column.
        sbQuery.append("\n      MAX(CASE WHEN ORD = 1 THEN SHRT_ANS_ANS ELSE '' END) + ");
        sbQuery.append("\n    	MAX(CASE WHEN ORD = 2 THEN ' / ' + SHRT_ANS_ANS ELSE '' END) + ");
        sbQuery.append("\n    	MAX(CASE WHEN ORD = 3 THEN ' / ' + SHRT_ANS_ANS ELSE '' END) + ");
        sbQuery.append("\n    	MAX(CASE WHEN ORD = 4 THEN ' / ' + SHRT_ANS_ANS ELSE '' END) + ");
        sbQuery.append("\n    	MAX(CASE WHEN ORD = 5 THEN ' / ' + SHRT_ANS_ANS ELSE '' END) + ");
        sbQuery.append("\n    	MAX(CASE WHEN ORD = 6 THEN ' ... ' + SHRT_ANS_ANS ELSE '' END) AS CRT_ANS, ");
        sbQuery.append("\n      USR_ANS, OX ");
        sbQuery.append("\n FROM ( ");
        sbQuery.append("\n                    SELECT Q.QST_ID, PM.ORD AS QST_ORD, CLS_CD_NM, ");
        sbQuery.append("\n                                 Q.PNT, D.DFCT_NM, SACA.ORD, SACA.SHRT_ANS_ANS ");
        sbQuery.append("\n                                 ,UA.USR_ANS, ");
        sbQuery.append("\n                          (CASE WHEN EQS.SCOR > 0 THEN 'O' ELSE 'X' END) AS OX ");
        sbQuery.append("\n                 FROM NT5_EXAM_ANS AS ANS INNER JOIN NT5_EXAM AS E ON ANS.EXAM_ID = E.EXAM_ID ");
        sbQuery.append("\n                   INNER JOIN NT5_PAP_ITEM AS PM ON (PM.PAP_ID = E.LGRD_ITEM_ID) ");
        sbQuery.append("\n                   INNER JOIN NT5_QST AS Q ON (Q.QST_ID = PM.LGRD_ITEM_ID) ");
        sbQuery.append("\n                   INNER JOIN NT5_QST_SHRT_ANS_CRT_ANS AS SACA ON (SACA.QST_ID = Q.QST_ID) ");
        sbQuery.append("\n                   LEFT JOIN (SELECT ITEM_ID, MIN(CLS_CD_ID) CLS_CD_ID ");
        sbQuery.append("\n                                                FROM NT5_ITEM_CLS_CD ");
        sbQuery.append("\n                                               GROUP BY ITEM_ID) AS MCC ON (MCC.ITEM_ID = Q.QST_ID) ");
        sbQuery.append("\n                   LEFT JOIN NT5_CLS_CD AS CC ON (CC.CLS_CD_ID = MCC.CLS_CD_ID) ");
        sbQuery.append("\n 				    LEFT JOIN NT5_DFCT AS D ON (D.DFCT_ID = Q.GIVE_QST_DFCT_ID) ");
        sbQuery.append("\n 				    LEFT JOIN NT5_USR_ANS_ITM_SHRT_ANS AS UA ON (UA.QST_ID = Q.QST_ID AND UA.EXAM_ANS_ID = ANS.EXAM_ANS_ID) ");
        sbQuery.append("\n 				    LEFT JOIN NT5_EXAM_QST_SCOR AS EQS ON (EQS.EXAM_ANS_ID = UA.EXAM_ANS_ID AND EQS.QST_ID = Q.QST_ID AND ANS.EXAM_ANS_ID = EQS.EXAM_ANS_ID) ");
        sbQuery.append("\n WHERE E.EXAM_ID = ? ");
        sbQuery.append("\n 		AND  ANS.EXAMNE = ? ");
        sbQuery.append("\n 		 AND SACA.SMILANS_NO = ? ");
        sbQuery.append("\n          ) A ");
        sbQuery.append("\n GROUP BY QST_ID, QST_ORD, CLS_CD_NM, PNT, DFCT_NM, USR_ANS, OX ");
        sbQuery.append("\n UNION ALL ");
        // The essay part writes the literal text 'ANS' and 'USR_ANS' in place of answers. OX is
        // 'O' only when a score above 0 exists.
        sbQuery.append("\n SELECT Q.QST_ID, PM.ORD QST_ORD, ISNULL(CLS_CD_NM,'-') AS CLS_CD_NM, Q.PNT, D.DFCT_NM , 'ANS' ANS, 'USR_ANS' USR_ANS, ");
        sbQuery.append("\n      (CASE WHEN EQS.SCOR > 0 THEN 'O' ELSE 'X' END) AS OX ");
        sbQuery.append("\n  FROM NT5_EXAM_ANS AS ANS INNER JOIN NT5_EXAM AS E ON ANS.EXAM_ID = E.EXAM_ID ");
        sbQuery.append("\n  INNER JOIN NT5_PAP_ITEM AS PM ON (PM.PAP_ID = E.LGRD_ITEM_ID) ");
        sbQuery.append("\n  INNER JOIN NT5_QST AS Q ON (Q.QST_ID = PM.LGRD_ITEM_ID) ");
        sbQuery.append("\n  INNER JOIN NT5_QST_ESAY AS QE ON (QE.QST_ID = Q.QST_ID) ");
        sbQuery.append("\n  LEFT JOIN (SELECT ITEM_ID, MIN(CLS_CD_ID) CLS_CD_ID ");
        sbQuery.append("\n                                                    FROM NT5_ITEM_CLS_CD ");
        sbQuery.append("\n                                                   GROUP BY ITEM_ID) AS MCC ON (MCC.ITEM_ID = Q.QST_ID) ");
        sbQuery.append("\n  LEFT JOIN NT5_CLS_CD AS CC ON (CC.CLS_CD_ID = MCC.CLS_CD_ID) ");
        sbQuery.append("\n 	LEFT JOIN NT5_DFCT AS D ON (D.DFCT_ID = Q.GIVE_QST_DFCT_ID) ");
        sbQuery.append("\n 	LEFT JOIN NT5_USR_ANS_ITM_ESAY AS UAIE ON (UAIE.QST_ID = Q.QST_ID AND UAIE.EXAM_ANS_ID = ANS.EXAM_ANS_ID) ");
        sbQuery.append("\n 	LEFT JOIN NT5_EXAM_QST_SCOR AS EQS ON (EQS.EXAM_ANS_ID = UAIE.EXAM_ANS_ID AND EQS.QST_ID = Q.QST_ID AND ANS.EXAM_ANS_ID = EQS.EXAM_ANS_ID) ");
        sbQuery.append("\n  WHERE E.EXAM_ID = ? ");
        sbQuery.append("\n 	AND  ANS.EXAMNE = ? ");
        sbQuery.append("\n ORDER BY QST_ORD    ");

        // Each triple of values fills the WHERE of one union part, in union order. 'Y' and '1' are
        // the extra values of the multiple-choice and short-answer parts.
        oReturn.get_dicParameters().add(new StringBuffer(String.valueOf(iExamID)).toString());
        oReturn.get_dicParameters().add(sUsrID);
        oReturn.get_dicParameters().add("Y");
        oReturn.get_dicParameters().add(new StringBuffer(String.valueOf(iExamID)).toString());
        oReturn.get_dicParameters().add(sUsrID);
        oReturn.get_dicParameters().add("1"); 
        oReturn.get_dicParameters().add(new StringBuffer(String.valueOf(iExamID)).toString());
        oReturn.get_dicParameters().add(sUsrID);
        oReturn.set_sQueryText(sbQuery.toString());
        return oReturn;
    }

    // ▼▼ 실시한시험/성적열람 List
    public CQueryHelper GetQHExamResultSelectListWeb(CExamUserResultWeb oData)
    {
        // Per exam the examinee has scored answers in: the question count and points (LEFT JOIN
        // RESULT), the number of questions scored above 0, the score sum and averages (INNER JOIN
        // USER_RESULT, which drops exams with no scored answers by this examinee), and a count of
        // answers in status F, E or S. The examinee is bound first, then 'F', 'E' and 'S'.
        CQueryHelper oReturn = new CQueryHelper();
        
        //생성할 문자열
        StringBuffer sbQuery = new StringBuffer();
        sbQuery.append("\n SELECT  ITEM.TITL, ITEM.ITEM_TP, EXAM.EXAM_ID,                   ");
        sbQuery.append("\n 			 EXAM.ST_DTS, EXAM.END_DTS,                            ");
        sbQuery.append("\n 			 ISNULL(USER_RESULT.USER_CNT, 0) AS USER_CNT,            ");
        sbQuery.append("\n 			 ISNULL(RESULT.TOT_QST, 0) AS TOT_QST,                   ");
        sbQuery.append("\n 			 ISNULL(USER_RESULT.USER_SCOR, 0)  AS USER_SCOR,         ");
        sbQuery.append("\n 			 ISNULL(RESULT. TOT_PNT, 0) AS TOT_PNT,                  ");
        sbQuery.append("\n 			 ROUND(ISNULL(USER_RESULT.USER_AVG_SCOR, 0),2)  AS USER_AVG_SCOR,  ");
        sbQuery.append("\n 			 ROUND(ISNULL(USER_RESULT.AVG_SCOR, 0),2) AS AVG_SCOR,                ");
        sbQuery.append("\n 			 USER_RESULT.APY_EXAM_ST_DTS, ISNULL(TOT_RESULT.TOT_USR,0) AS TOT_USR    ");
        sbQuery.append("\n 	  FROM    NT5_ITEM ITEM INNER JOIN NT5_EXAM EXAM                  ");
        sbQuery.append("\n 		ON ITEM.ITEM_ID = EXAM.EXAM_ID LEFT OUTER JOIN                ");
        sbQuery.append("\n 																 ( ");
        sbQuery.append("\n 															SELECT EXAM.EXAM_ID ,COUNT(QST_ID) AS TOT_QST, SUM(QST.PNT) AS TOT_PNT ");
        sbQuery.append("\n 															FROM NT5_EXAM EXAM INNER JOIN NT5_PAP_ITEM PAP ON EXAM.LGRD_ITEM_ID = PAP.PAP_ID ");
        sbQuery.append("\n 															INNER JOIN NT5_QST QST ON PAP.LGRD_ITEM_ID = QST.QST_ID ");
        sbQuery.append("\n 															GROUP BY EXAM.EXAM_ID ) RESULT                             ");
        sbQuery.append("\n 		ON EXAM.EXAM_ID = RESULT.EXAM_ID                                                  ");
        sbQuery.append("\n 		INNER JOIN (                                                                         ");
        sbQuery.append("\n 										  SELECT  ANS.EXAM_ID, COUNT( CASE WHEN SCOR.SCOR > 0 THEN 1 ELSE NULL END) AS USER_CNT,       ");
        sbQuery.append("\n 												  SUM(SCOR.SCOR) AS USER_SCOR, AVG(SCOR.SCOR) USER_AVG_SCOR, ANS.APY_EXAM_ST_DTS, AVG(ESCOR.EXAM_SCOR) AS AVG_SCOR  ");
        sbQuery.append("\n 												   FROM  NT5_EXAM_ANS ANS INNER JOIN NT5_EXAM_QST_SCOR SCOR                              ");
        sbQuery.append("\n 													ON  ANS.EXAM_ANS_ID = SCOR.EXAM_ANS_ID INNER JOIN NT5_QST QST                       ");
        sbQuery.append("\n 													ON  QST.QST_ID = SCOR.QST_ID                                                        ");
        sbQuery.append("\n 												   INNER JOIN NT5_EXAM_SCOR ESCOR                                                       ");
        sbQuery.append("\n 												   ON SCOR.EXAM_ANS_ID = ESCOR.EXAM_ANS_ID                                             ");
        sbQuery.append("\n 												  WHERE  ANS.EXAMNE  = ?                                                                ");
        sbQuery.append("\n 												  GROUP BY ANS.EXAM_ID,  ANS.APY_EXAM_ST_DTS ) USER_RESULT                           ");
        sbQuery.append("\n 			   ON RESULT.EXAM_ID = USER_RESULT.EXAM_ID       ");
        sbQuery.append("\n 	 LEFT OUTER JOIN (SELECT EXAM_ID, COUNT(EXAMNE) AS TOT_USR FROM NT5_EXAM_ANS  WHERE (APY_EXAM_STAT = ? OR APY_EXAM_STAT = ? OR APY_EXAM_STAT = ? )  GROUP BY EXAM_ID) TOT_RESULT ");
        sbQuery.append("\n 	  ON RESULT.EXAM_ID = TOT_RESULT.EXAM_ID ");

        oReturn.get_dicParameters().add(oData.get_sExamine());
        oReturn.get_dicParameters().add("F");
        oReturn.get_dicParameters().add("E");
        oReturn.get_dicParameters().add("S");
        oReturn.set_sQueryText(sbQuery.toString());
        return oReturn;

    }
    
    /**
     * 실시한시험 성적열람 리스트 조회
     * Web
     * @param oData 조회할 시험 ID와 응시자
     * @return CQueryHelper
     */
    public CQueryHelper GetQHExamUserResultSelectWeb(CExamUserResultWeb oData)
    {
        // Single-exam form. Placeholders are filled in the order exam id, examinee, exam id, exam
        // id, then 'F', 'E', 'S'. USER_AVG_SCOR is the constant '0'. String.valueOf turns a null
        // examinee into the text 'null'.
        CQueryHelper oReturn = new CQueryHelper();
        
        //생성할 문자열
        StringBuffer sbQuery = new StringBuffer();
        
        sbQuery.append("\n  SELECT  ITEM.TITL, ITEM.ITEM_TP, EXAM.EXAM_ID,");
        sbQuery.append("\n           EXAM.ST_DTS, EXAM.END_DTS,");
        sbQuery.append("\n           ISNULL(USER_RESULT.USER_CNT, 0) AS USER_CNT,");
        sbQuery.append("\n           ISNULL(RESULT.TOT_QST, 0) AS TOT_QST,");
        sbQuery.append("\n           ISNULL(USER_RESULT.EXAM_SCOR, 0)  AS USER_SCOR,");
        sbQuery.append("\n           ISNULL(RESULT. TOT_PNT, 0) AS TOT_PNT,");
        sbQuery.append("\n           '0' AS USER_AVG_SCOR, ");
        sbQuery.append("\n           ROUND(USER_RESULT.AVG_SCOR,2) AS AVG_SCOR, ");
        sbQuery.append("\n           USER_RESULT.APY_EXAM_ST_DTS, ISNULL(TOT_RESULT.TOT_USR,0) AS TOT_USR");
        sbQuery.append("\n   FROM    NT5_ITEM ITEM INNER JOIN NT5_EXAM EXAM");
        sbQuery.append("\n     ON ITEM.ITEM_ID = EXAM.EXAM_ID LEFT OUTER JOIN");
        sbQuery.append("\n                                           ( ");
        sbQuery.append("\n                       SELECT EXAM.EXAM_ID ,COUNT(QST_ID) AS TOT_QST, SUM(QST.PNT) AS TOT_PNT ");
        sbQuery.append("\n                       FROM NT5_EXAM EXAM INNER JOIN NT5_PAP_ITEM PAP ON EXAM.LGRD_ITEM_ID = PAP.PAP_ID ");
        sbQuery.append("\n                       INNER JOIN NT5_QST QST ON PAP.LGRD_ITEM_ID = QST.QST_ID WHERE EXAM.EXAM_ID = ? ");
        sbQuery.append("\n                       GROUP BY EXAM.EXAM_ID       ) RESULT                                   "); 
        sbQuery.append("\n     ON EXAM.EXAM_ID = RESULT.EXAM_ID                                                             ");
        sbQuery.append("\n     INNER JOIN (                                                                                     ");
        sbQuery.append("\n                   SELECT  ANS.EXAM_ID, ANS.EXAM_ANS_ID, SUM( CASE WHEN SCOR.SCOR > 0 THEN 1 ELSE 0 END) AS USER_CNT,  ");
        sbQuery.append("\n                         ANS.APY_EXAM_ST_DTS , AVG(ESCOR.EXAM_SCOR) AS AVG_SCOR ,  EXAM_SCOR  ");
        sbQuery.append("\n                     FROM  NT5_EXAM_ANS ANS INNER JOIN NT5_EXAM_QST_SCOR SCOR                     ");
        sbQuery.append("\n                       ON  ANS.EXAM_ANS_ID = SCOR.EXAM_ANS_ID     ");   
        sbQuery.append("\n                      INNER JOIN NT5_EXAM_SCOR ESCOR              ");
        sbQuery.append("\n					  ON SCOR.EXAM_ANS_ID = ESCOR.EXAM_ANS_ID                 ");
        sbQuery.append("\n                    WHERE  ANS.EXAMNE  = ?                        ");
        sbQuery.append("\n                      AND  ANS.EXAM_ID = ?             ");
        sbQuery.append("\n                    GROUP BY ANS.EXAM_ID, ANS.EXAM_ANS_ID,  ANS.APY_EXAM_ST_DTS, EXAM_SCOR ) USER_RESULT                                ");
        sbQuery.append("\n 	ON RESULT.EXAM_ID = USER_RESULT.EXAM_ID     ");
        sbQuery.append("\n    LEFT OUTER JOIN (SELECT EXAM_ID, COUNT(EXAMNE) AS TOT_USR FROM NT5_EXAM_ANS WHERE EXAM_ID = ? AND (APY_EXAM_STAT = ? OR APY_EXAM_STAT = ? OR APY_EXAM_STAT = ? )  GROUP BY EXAM_ID) TOT_RESULT ");
        sbQuery.append("\n    ON RESULT.EXAM_ID = TOT_RESULT.EXAM_ID ");
        

        oReturn.get_dicParameters().add(new StringBuffer(String.valueOf(oData.get_iExamID())).toString());
        oReturn.get_dicParameters().add(new StringBuffer(String.valueOf(oData.get_sExamine())).toString());
        oReturn.get_dicParameters().add(new StringBuffer(String.valueOf(oData.get_iExamID())).toString());
        oReturn.get_dicParameters().add(new StringBuffer(String.valueOf(oData.get_iExamID())).toString());

        oReturn.get_dicParameters().add("F");
        oReturn.get_dicParameters().add("E");
        oReturn.get_dicParameters().add("S");
        oReturn.set_sQueryText(sbQuery.toString());
        
        return oReturn;
    }
    


	/**
	 * Lists items in folders with the folder's menu template id, a two-part folder name (parent
	 * name, '/', own name) and an author taken from the user holding item permission 'IP0001'.
	 * 'IP0001' is bound first because its placeholder sits in the PERM subquery in FROM. A
	 * positive class id keeps items whose codes are paired with it in NT5_CLS_CD_ALL_LGRD.
	 */
	public CQueryHelper GetQHItemSelectListWeb(CItemWeb item){
		/////////////////////////////////////////////////////////////
		// 변수 선언
		/////////////////////////////////////////////////////////////
		CQueryHelper qh = new CQueryHelper();		
		StringBuffer sb = new StringBuffer();
		
		/////////////////////////////////////////////////////////////
		//쿼리문
		/////////////////////////////////////////////////////////////
		sb.append("\n     SELECT FLD.FLD_ID, ITEM.ITEM_ID, ITEM.ITEM_TP, ITEM.TITL, ISNULL(PERM.USR_NM,'') AS AUTHOR_NM, ITEM.REG_DTS, TINFO.TMP_MNU_ID AS TMP_ID, ");
		sb.append("\n           (SELECT FLD_NM FROM NT5_FLD WHERE FLD_ID = FLD.HGRD_FLD_ID ) + '/' + (SELECT FLD_NM FROM NT5_FLD WHERE FLD_ID = TINFO.FLD_ID ) AS FLD_NAME ");
		sb.append("\n      FROM  NT5_FLD_LNK_TMP_MNU TINFO        ");
		sb.append("\n      RIGHT OUTER JOIN NT5_FLD FLD          ");
		sb.append("\n      ON    TINFO.FLD_ID = FLD.FLD_ID ");
		sb.append("\n      INNER JOIN NT5_FLD_ITEM FI      ");
		sb.append("\n      ON    FLD.FLD_ID = FI.FLD_ID    ");
		sb.append("\n      INNER JOIN NT5_ITEM ITEM        ");
		sb.append("\n      ON    FI.ITEM_ID = ITEM.ITEM_ID ");
		sb.append("\n      LEFT OUTER JOIN (SELECT PERM.ITEM_ID, USR.USR_NM FROM  NT5_ITEM_PERM PERM  INNER JOIN NT5_USR USR ");
		sb.append("\n                               ON    PERM.USR_ID = USR.USR_ID   WHERE  PERM.PERM_CD =  ? ) PERM ");
		qh.get_dicParameters().add("IP0001");
		sb.append("\n      ON    ITEM.ITEM_ID = PERM.ITEM_ID ");

		if(item.get_iClsID() > 0){
			sb.append("\n      INNER JOIN NT5_ITEM_CLS_CD CLS  ");
			sb.append("\n      ON    ITEM.ITEM_ID = CLS.ITEM_ID ");
			sb.append("\n      WHERE CLS.CLS_CD_ID IN    ( SELECT LGRD_CLS_CD_ID FROM NT5_CLS_CD_ALL_LGRD WHERE CLS_CD_ID = ? ) ");
			sb.append("\n      AND   ITEM.ITEM_TP IN ('QM','QS','QE','S','SB','P','E','PSG')  ");
			qh.get_dicParameters().add(new StringBuffer().append(item.get_iClsID()).toString());
		}else{
			sb.append("\n      WHERE ITEM.ITEM_TP IN ('QM','QS','QE','S','SB','P','E','PSG')  ");
		}
		sb.append("\n      AND ITEM.DEL_YN  = ?  ");
		qh.get_dicParameters().add("N");

		////////////////////////////////
		// 아이템 형식
		////////////////////////////////
		if(item.get_sType() != null && item.get_sType().length() > 0){
			// Type 'Q' expands into four bound values: QM, QS, QE and PSG. Any other type is bound
			// as a single exact match.
			if(item.get_sType().equals("Q") ){
				sb.append("\n      AND ITEM.ITEM_TP IN (?,?,?,?)          ");
				qh.get_dicParameters().add("QM");
				qh.get_dicParameters().add("QS");
				qh.get_dicParameters().add("QE");
				qh.get_dicParameters().add("PSG");
			}else{
				sb.append("\n      AND ITEM.ITEM_TP = ?          ");
				qh.get_dicParameters().add(item.get_sType());
			}
		}
		
		////////////////////////////////
		// 스터디 또는 메뉴
		////////////////////////////////
		if(item.get_sFolderFlag() != null && item.get_sFolderFlag().length() > 0){
			// 'StudyRoom' with a site id keeps items whose parent folder is a base folder attached
			// to that site; without a site id it keeps items in children of iFolderID. 'Menu'
			// keeps items directly in iFolderID.
			if(item.get_sFolderFlag().equals("StudyRoom") ){
				if(item.get_iSiteID() != null && ! item.get_iSiteID().equals("")){	
					sb.append("\n         AND  EXISTS ( SELECT top 1 * FROM NT5_BAS_USR_FLD BAS INNER JOIN  NT5_BAS_USR_FLD_TMP_SITE SITE ");
					sb.append("\n                           ON BAS.FLD_ID = SITE.FLD_ID                     ");
					sb.append("\n                           WHERE SITE.TMP_SITE_ID = ?                      ");
					sb.append("\n                           AND BAS.FLD_ID = FLD.HGRD_FLD_ID)               ");
					qh.get_dicParameters().add(new StringBuffer().append(item.get_iSiteID()).toString());
				}else{
					sb.append("\n      AND   FLD. HGRD_FLD_ID = ?      ");
					qh.get_dicParameters().add(new StringBuffer().append(item.get_iFolderID()).toString());
				}
			}
			if(item.get_sFolderFlag().equals("Menu") ){
				sb.append("\n      AND   FLD. FLD_ID  = ?      ");
				qh.get_dicParameters().add(new StringBuffer().append(item.get_iFolderID()).toString());
			}
		}else{
			// With no folder flag, a positive user id keeps items whose parent folder is one of
			// the user's base folders.
			if(item.get_iUserID() > 0){
				sb.append("\n      AND   FLD. HGRD_FLD_ID  IN ( SELECT FLD_ID  FROM NT5_BAS_USR_FLD WHERE USR_ID = ? )  ");
				qh.get_dicParameters().add(new StringBuffer().append(item.get_iUserID()).toString() );
			}
		}
		
		////////////////////////////////
		// 과목명,저자명 
		////////////////////////////////
		if(item.get_sTitle() != null && item.get_sTitle().length() > 0 && 
				item.get_sAuthor() != null && item.get_sAuthor().length() > 0){
			// Title and author together are ORed: a match on the title, the author name or the
			// permission user's name is enough. Author alone is matched only against the
			// permission user's name.
			sb.append("\n     AND   (ITEM.TITL  like ?  OR ( ITEM.AUTHOR_NM like ? OR PERM.USR_NM like ? ) )     ");
			qh.get_dicParameters().add(new StringBuffer().append("%").append(item.get_sTitle()).append("%").toString());
			qh.get_dicParameters().add(new StringBuffer().append("%").append(item.get_sAuthor()).append("%").toString());
			qh.get_dicParameters().add(new StringBuffer().append("%").append(item.get_sAuthor()).append("%").toString());
		}else if(item.get_sTitle() != null && item.get_sTitle().length() > 0){
			sb.append("\n     AND   ITEM.TITL  like ?      ");
			qh.get_dicParameters().add(new StringBuffer().append("%").append(item.get_sTitle()).append("%").toString());
		}else if(item.get_sAuthor() != null && item.get_sAuthor().length() > 0){
			sb.append("\n     AND   PERM.USR_NM  like ?      ");
			qh.get_dicParameters().add(new StringBuffer().append("%").append(item.get_sAuthor()).append("%").toString());
		}
		
		////////////////////////////////
		// 기간 
		////////////////////////////////
		if(item.get_dStart() != null && ! "".equals(item.get_dStart())){
			// Dates are bound as the objects the CItemWeb getters return, and the empty test
			// compares them with "" through equals.
			sb.append("\n    AND (ITEM.REG_DTS >= ?)  ");
			qh.get_dicParameters().add(item.get_dStart());
		}

		if(item.get_dEnd() != null && ! "".equals(item.get_dEnd())){
			sb.append("\n    AND (ITEM.REG_DTS <= ?)  ");
			qh.get_dicParameters().add(item.get_dEnd());
		}
		
		
		// The deletion flags of the folder, the folder link and the item are each bound as 'N'.
		sb.append("\n    AND ( FLD.DEL_YN = ? )");
		qh.get_dicParameters().add("N");
		sb.append("\n    AND FI.DEL_YN = ? ");
		qh.get_dicParameters().add("N");
		sb.append("\n    AND ITEM.DEL_YN = ? ");
		qh.get_dicParameters().add("N");
		
		sb.append("\n   ORDER BY ITEM.TITL  ");
		qh.set_sQueryText(sb.toString());
		return qh;
	}
	
	/**
	 * Placeholders are filled in text order: 'IP0001' for the author subquery, the user id for
	 * scraps, 'Operator' and the user id for the operator subquery, then the item id. SCRAP_FLAG
	 * is 'Y' when the user has a scrap row for the item. OPER_FLAG holds the parent folder id when
	 * one of the user's groups is linked to it as 'Operator', and is null otherwise.
	 */
	public CQueryHelper GetQHItemSelectWeb(CItemWeb item){
		/////////////////////////////////////////////////////////////
		// 변수 선언
		/////////////////////////////////////////////////////////////
		CQueryHelper qh = new CQueryHelper();		
		StringBuffer sb = new StringBuffer();
		
		/////////////////////////////////////////////////////////////
		//쿼리문
		/////////////////////////////////////////////////////////////
		sb.append("\n SELECT FLD.FLD_ID as FLD_ID, ITEM.ITEM_ID, ITEM.ITEM_TP, ITEM.TITL, ITEM.REG_DTS, ");
		sb.append("\n        (SELECT FLD_NM FROM NT5_FLD WHERE FLD_ID = NFLD.HGRD_FLD_ID )+ ' / '+F.FLD_NM AS FLD_NM , ");
		sb.append("\n        (SELECT USR_NM FROM NT5_USR USR INNER JOIN NT5_ITEM_PERM PERM ON USR.USR_ID = PERM.USR_ID WHERE PERM.PERM_CD = ? AND PERM.ITEM_ID = ITEM.ITEM_ID ) AUTHOR_NM,   ");
		sb.append("\n        (CASE WHEN ISNULL(SCRAP.ITEM_ID, 0) = 0 THEN 'N' ELSE 'Y' END) AS SCRAP_FLAG ,      ");
		sb.append("\n        (SELECT TMP_SR_ID FROM NT5_FLD_LNK_TMP_SR WHERE FLD_ID = NFLD.HGRD_FLD_ID) AS TMP_ID, ");
		sb.append("\n        OPER.FLD_ID AS OPER_FLAG ");
		// Added here although the FROM text follows, because its placeholder was already written
		// inside the AUTHOR_NM subquery.
		qh.get_dicParameters().add("IP0001");
		sb.append("\n FROM   NT5_FLD NFLD INNER JOIN NT5_FLD_ITEM FLD   ");
		sb.append("\n   ON   NFLD.FLD_ID = FLD.FLD_ID                   ");
		sb.append("\n        INNER JOIN NT5_ITEM ITEM                   ");
		sb.append("\n   ON   FLD.ITEM_ID = ITEM.ITEM_ID INNER JOIN NT5_FLD F   ON   FLD.FLD_ID = F.FLD_ID   ");
		sb.append("\n LEFT OUTER JOIN  (SELECT   ITEM_ID                ");
		sb.append("\n                    FROM      NT5_SCRAP            ");
		sb.append("\n                    WHERE   USR_ID = ? ) SCRAP     ");
		sb.append("\n  ON ITEM.ITEM_ID = SCRAP.ITEM_ID                  ");
		qh.get_dicParameters().add(new StringBuffer().append(item.get_iUserID()).toString());
		sb.append("\n   LEFT OUTER JOIN (        ");
		sb.append("\n                         SELECT SR.FLD_ID  FROM NT5_GRP_LNK_TMP_SR_GRP GRP INNER JOIN NT5_FLD_LNK_TMP_SR SR  ");
		sb.append("\n                           ON GRP.TMP_SR_ID = SR.TMP_SR_ID       ");
		sb.append("\n                           INNER JOIN NT5_USR_ALL_GRP AGRP       ");
		sb.append("\n                           ON AGRP.USR_GRP_ID = GRP.USR_GRP_ID   ");
		sb.append("\n                         WHERE GRP.TMP_GRP_ID =  ?               ");
		qh.get_dicParameters().add("Operator");
		sb.append("\n                         AND   AGRP.USR_ID = ?                   ");
		qh.get_dicParameters().add(new StringBuffer().append(item.get_iUserID()).toString());
		sb.append("\n                   )  OPER                                       ");
		sb.append("\n                 ON   OPER.FLD_ID = NFLD.HGRD_FLD_ID             ");
		sb.append("\n WHERE  ITEM.ITEM_ID = ?                                         ");
		qh.get_dicParameters().add(new StringBuffer().append(item.get_iItemID()).toString());
		
		qh.set_sQueryText(sb.toString());
		return qh;
	}



    // Builds the query and parameter list for listing exam items shown to a web user.
    public CQueryHelper GetQHExamItemSelectListWeb(CItemTmpWeb item)
    {
    	CLoggerDebug.debug("item.get_sUserState()=="+item.get_sUserState());
        CQueryHelper qh = new CQueryHelper();
        StringBuffer sb = new StringBuffer();

        // Builds a derived EXAM table whose EXAM_STATE and EXAM_USER_STATE columns the outer WHERE
        // can filter by name. Placeholders run: 'A' in the count subquery, then the user id and
        // class id inside EXAM, then the user id for MyScore, then the optional filters in the
        // order they are written.
        sb.append("\n        SELECT EXAM.EXAM_ID AS ITEM_ID , ITEM.ITEM_TP,  ITEM.TITL, EXAM.ST_DTS, EXAM.END_DTS,  EXAM.APY_EXAM_DTS, EXAM.EXAM_STATE,  EXAM.EXAM_USER_STATE, INFO.HGRD_FLD_ID,    ");
        
        //쿼리디버그용.
        CLoggerDebug.debug("GetQHExamItemSelectListWeb query=="+sb.toString());
        
        sb.append("\n                   (SELECT COUNT(EXAM_ANS_ID) FROM NT5_EXAM_ANS WHERE EXAM_ID = EXAM.EXAM_ID AND APY_EXAM_STAT != ?) AS TOT_USR_CNT, INFO.FLD_NM  AS SUB_FLD_NM,  ");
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

        if (item.get_iUserID() > 0)
        {
            sb.append("\n                                             SELECT  EXAM.EXAM_ID, EXAM.ST_DTS, EXAM.END_DTS ,                                                                             ");
            sb.append("\n                                                   CASE WHEN  getdate()  >= EXAM.ST_DTS                            ");
            sb.append("\n                                                   AND getdate()  <=  EXAM.END_DTS THEN 'ING'                      ");
            sb.append("\n                                                   WHEN  getdate()  < EXAM.END_DTS  THEN 'BEFORE'                  ");
            sb.append("\n                                                   WHEN  getdate()  > EXAM.END_DTS THEN 'END'  END AS EXAM_STATE,  ");
            // EXAM_USER_STATE is 'N' when the user's answer status is null, 'A' or empty, and 'Y'
            // otherwise. The branch without a user id sets it to ''.
            sb.append("\n                                                   CASE WHEN isnull(ANS.APY_EXAM_STAT,'N') = 'N' or ANS.APY_EXAM_STAT = 'A' or ANS.APY_EXAM_STAT = '' THEN 'N' ELSE 'Y' END AS EXAM_USER_STATE                                     ");
            sb.append("\n                                                   ,ANS.APY_EXAM_END_DTS AS APY_EXAM_DTS");
            // The class filter keeps exams filed under codes paired with iClsID in
            // NT5_CLS_CD_ALL_LGRD. The user id is bound before the class id because the ANS
            // subquery comes before the WHERE.
            if (item.get_iClsID() > 0)
            {              
                sb.append("\n                                         FROM  NT5_ITEM_CLS_CD CLS INNER JOIN   NT5_EXAM EXAM  ");
                sb.append("\n                                           ON  CLS.ITEM_ID = EXAM.EXAM_ID ");
                sb.append("\n                                         LEFT OUTER JOIN ( SELECT APY_EXAM_STAT, APY_EXAM_END_DTS, EXAM_ANS_ID, EXAM_ID, EXAMNE FROM  NT5_EXAM_ANS  WHERE EXAMNE = ? )  ANS ON  EXAM.EXAM_ID = ANS.EXAM_ID   ");
                sb.append("\n                                         WHERE CLS.CLS_CD_ID IN    ( SELECT LGRD_CLS_CD_ID FROM NT5_CLS_CD_ALL_LGRD WHERE CLS_CD_ID = ? ) ");
                
                qh.get_dicParameters().add(item.get_iUserID()+"");
                qh.get_dicParameters().add(item.get_iClsID()+"");
            }
            else
            {              
                sb.append("\n                                         FROM  NT5_EXAM EXAM ");
                sb.append("\n                                         LEFT OUTER JOIN ( SELECT APY_EXAM_STAT, APY_EXAM_END_DTS, EXAM_ANS_ID, EXAM_ID, EXAMNE FROM  NT5_EXAM_ANS  WHERE EXAMNE = ? )  ANS ON  EXAM.EXAM_ID = ANS.EXAM_ID   ");
                
                qh.get_dicParameters().add(item.get_iUserID()+"");
            }
        }
        else
        {
            sb.append("\n                                             SELECT  EXAM.EXAM_ID, EXAM.ST_DTS, EXAM.END_DTS , '' AS EXAM_USER_STATE,                                                     ");
            sb.append("\n                                                   CASE WHEN  getdate() >=  EXAM.ST_DTS                              ");
            sb.append("\n                                                   AND   getdate()  <=  EXAM.END_DTS  THEN 'ING'                      ");
            sb.append("\n                                                   WHEN  getdate()  <  EXAM.ST_DTS    THEN 'BEFORE'                    ");
            sb.append("\n                                                   WHEN  getdate()  > EXAM.END_DTS    THEN 'END'  END AS EXAM_STATE   ");
            sb.append("\n                                                   ,null AS APY_EXAM_DTS");
            sb.append("\n                                             FROM  NT5_EXAM EXAM                                        ");

            if (item.get_iClsID() > 0)
            {
                sb.append("\n                                         INNER JOIN NT5_ITEM_CLS_CD CLS     ");
                sb.append("\n                                           ON    EXAM.EXAM_ID = CLS.ITEM_ID ");
                sb.append("\n                                         WHERE CLS.CLS_CD_ID IN    ( SELECT LGRD_CLS_CD_ID FROM NT5_CLS_CD_ALL_LGRD WHERE CLS_CD_ID = ? ) ");

                qh.get_dicParameters().add(item.get_iClsID()+"");
            }
        }
            
        sb.append("\n                                     ) EXAM                                                                                                           ");
        
        sb.append("\n          ON ITEM.ITEM_ID  = EXAM.EXAM_ID                                                                                                             ");

        sb.append("\n        INNER JOIN                                                                                                           ");
        // SCOR holds aggregates per exam. The right outer join to QST keeps exams that have
        // members but no scores, with 0 from ISNULL, while the inner join drops exams whose item
        // has no NT5_PAP_ITEM members.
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
        sb.append("\n                                  LEFT OUTER JOIN (SELECT EXAM_ID, COUNT(EXAMNE) AS TOT_USR_CNT FROM NT5_EXAM_ANS WHERE (APY_EXAM_STAT = 'F' OR APY_EXAM_STAT = 'E' OR APY_EXAM_STAT = 'S' ) GROUP BY EXAM_ID) TOT_RESULT ");
        sb.append("\n                                  ON EXAM.EXAM_ID  = TOT_RESULT.EXAM_ID ");
        sb.append("\n                                  LEFT OUTER JOIN ");
        sb.append("\n                                  ( ");
        // MyScore is the user's score and rank per exam. It is left-joined, so exams the user has
        // not taken still appear with nulls.
        sb.append("\n                                          SELECT ANS.EXAM_ID, SCOR.EXAM_SCOR AS TOT_SCOR , SCOR.HUND_SCOR AS TOT_PRO, SCOR.RNK, ANS.EXAMNE AS USR_ID, ");
        sb.append("\n                                           '' AS LOG_IN_ID, '' AS USR_NM, 0 AS TOT_PNT , 0 AS TOT_RANK ");
        sb.append("\n                                     FROM NT5_EXAM_SCOR SCOR INNER JOIN NT5_EXAM_ANS ANS ");
        sb.append("\n                                    ON    SCOR.EXAM_ANS_ID = ANS.EXAM_ANS_ID ");
        sb.append("\n                                    WHERE ANS.EXAMNE  = ? ");
        sb.append("\n                                  )MyScore ON EXAM.EXAM_ID = MyScore.EXAM_ID ");
        
        qh.get_dicParameters().add(item.get_iUserID()+"");

        sb.append("\n          WHERE 1 = 1                                                                                                                                 ");
        
        // Operator 가 담당하는 도메인 능력단위로 리스트필터링.
        if (item.get_sPermFlag() != null && item.get_sPermFlag().equals("Operator"))
        {
            // 'Operator' keeps exams whose parent folder is linked to a group of the user as
            // operator, and 'User' keeps the others. Both bind 'Operator' and then the user id.
            sb.append("\n   AND EXISTS (        ");
            sb.append("\n           SELECT TOP 1 *  FROM NT5_GRP_LNK_TMP_SR_GRP GRP INNER JOIN NT5_FLD_LNK_TMP_SR SR  ");
            sb.append("\n                   ON GRP.TMP_SR_ID = SR.TMP_SR_ID                 ");
            sb.append("\n                           INNER JOIN NT5_USR_ALL_GRP AGRP         ");
            sb.append("\n                           ON AGRP.USR_GRP_ID = GRP.USR_GRP_ID     ");
            sb.append("\n                           WHERE GRP.TMP_GRP_ID =  ?               ");
            sb.append("\n                           AND   SR.FLD_ID = INFO.HGRD_FLD_ID      ");
            sb.append("\n                           AND   AGRP.USR_ID = ?                   ");
            sb.append("\n                   )                                               ");
            
            qh.get_dicParameters().add("Operator");
            qh.get_dicParameters().add(item.get_iUserID()+"");
        }

        else if (item.get_sPermFlag() != null && item.get_sPermFlag().equals("User"))
        {
       	 sb.append("\n   AND NOT EXISTS (        ");
       	 sb.append("\n           SELECT TOP 1 *  FROM NT5_GRP_LNK_TMP_SR_GRP GRP INNER JOIN NT5_FLD_LNK_TMP_SR SR  ");
            sb.append("\n                   ON GRP.TMP_SR_ID = SR.TMP_SR_ID                 ");
            sb.append("\n                           INNER JOIN NT5_USR_ALL_GRP AGRP         ");
            sb.append("\n                           ON AGRP.USR_GRP_ID = GRP.USR_GRP_ID     ");
            sb.append("\n                           WHERE GRP.TMP_GRP_ID =  ?               ");
            sb.append("\n                           AND   SR.FLD_ID = INFO.HGRD_FLD_ID      ");
            sb.append("\n                           AND   AGRP.USR_ID = ?                   ");
            sb.append("\n                   )                                               ");
           
           qh.get_dicParameters().add("Operator");
           qh.get_dicParameters().add(item.get_iUserID()+"");
        }

        // 사이트에 대한 필터링.
        if (item.get_iSiteID() != null && item.get_iSiteID().length() > 0)
        {
            // The site filter keeps exams whose parent folder is linked to the site and has an
            // NT5_TMP_SR_USR row there, optionally limited to one sSrId, with EXP_DTS null or
            // still in the future.
            sb.append("\n       AND EXISTS ( ");
            sb.append("\n                     SELECT TOP 1 * FROM NT5_TMP_SR_USR      ");
            sb.append("\n                     INNER JOIN NT5_FLD_LNK_TMP_SR SR ON NT5_TMP_SR_USR.FLD_ID = SR.FLD_ID                   ");
            sb.append("\n                     AND NT5_TMP_SR_USR.TMP_SITE_ID = SR.TMP_SITE_ID                   ");
            sb.append("\n                     WHERE SR.TMP_SITE_ID = ?                   ");
            
            qh.get_dicParameters().add(item.get_iSiteID()+ "");

            if (item.get_sSrId() != null && item.get_sSrId().length() > 0)
            {
                sb.append("\n                     AND SR.TMP_SR_ID = ?                   ");

                qh.get_dicParameters().add(item.get_sSrId() + "");
            }
            sb.append("\n                     AND SR.FLD_ID =  INFO.HGRD_FLD_ID          ");
            sb.append("\n                     AND (EXP_DTS is null or EXP_DTS > getdate() )                 ");
            sb.append("\n                 ) ");
        }
        
        if (item.get_iFolderID() > 0)
        {
            // The folder id is compared with the parent folder INFO.HGRD_FLD_ID, not with the
            // folder the exam is filed in.
            sb.append("\n    AND (INFO.HGRD_FLD_ID = ?)  ");

            qh.get_dicParameters().add(item.get_iFolderID() + "");
        }

        // 시험 상태 별 검색.
        if (item.get_sExamState() != null && item.get_sExamState().length() > 0)
        {
            // Values match those computed above: 'ING', 'BEFORE' or 'END'.
            sb.append("\n    AND (EXAM.EXAM_STATE = ?)  ");
            
            qh.get_dicParameters().add(item.get_sExamState());
        }
        
        // 시험 사용자 상태.
        if (item.get_sUserState() != null && item.get_sUserState().length() > 0)
        {
            sb.append("\n    AND (EXAM.EXAM_USER_STATE = ?)  ");
            
            qh.get_dicParameters().add(item.get_sUserState());
        }
        
        // 시험 타이틀 검색 및 저자명 검색.
        if ( item.get_sTitle() != null && item.get_sTitle().length() > 0 &&
                item.get_sAuthor() != null && item.get_sAuthor().length() > 0)
        {
            sb.append("\n     AND   (ITEM.TITL  like ?  OR ITEM.AUTHOR_NM like ? )     ");
            
            qh.get_dicParameters().add("%"+item.get_sTitle()+"%");
            qh.get_dicParameters().add("%"+item.get_sAuthor()+"%");  
        }

        else if (item.get_sTitle() != null && item.get_sTitle().length() > 0)
        {
            sb.append("\n     AND   ITEM.TITL  like ?      ");
            
            qh.get_dicParameters().add("%"+item.get_sTitle()+"%");
        }

        else if (item.get_sAuthor() != null && item.get_sAuthor().length() > 0)
        {
            sb.append("\n     AND   ITEM.AUTHOR_NM  like ?      ");
            
            qh.get_dicParameters().add("%"+item.get_sAuthor()+"%");
        }
        
        // 시험날짜 범위 검색.
        if (item.get_dStart() != null && !"".equals(item.get_dStart()))
        {
            // With both dates, an exam matches when its start or its end falls within the range,
            // both ends included. With only a start date, it matches when either date is on or
            // after it. Each date is bound twice.
            if (item.get_dEnd() != null)
            {
            sb.append("\n    AND ( ( EXAM.ST_DTS >= ? AND EXAM.ST_DTS <= ? )  ");
            
            qh.get_dicParameters().add(item.get_dStart());
            qh.get_dicParameters().add(item.get_dEnd());

            sb.append("\n    OR ( EXAM.END_DTS >= ? AND EXAM.END_DTS <= ? ) )  ");
            
            qh.get_dicParameters().add(item.get_dStart());
            qh.get_dicParameters().add(item.get_dEnd());
            }
            else
            {
                sb.append("\n    AND ( EXAM.ST_DTS >= ? OR EXAM.END_DTS >= ? )  ");
                qh.get_dicParameters().add(item.get_dStart());
                qh.get_dicParameters().add(item.get_dStart());
            }
        }

        // The deletion flags of the folder, the folder link and the item are each bound as 'N'.
        sb.append("\n    AND ( INFO.DEL_YN = ? )");
        
        qh.get_dicParameters().add("N");
        
        sb.append("\n    AND FLD.DEL_YN = ? ");
        
        qh.get_dicParameters().add("N");
        
        sb.append("\n    AND ITEM.DEL_YN = ? ");
        
        qh.get_dicParameters().add("N");

        // A positive item id narrows the list to that one exam.
        if (item.get_iItemID() > 0)
        {
            sb.append("\n    AND ITEM.ITEM_ID = ?  ");
            
            qh.get_dicParameters().add(item.get_iItemID() + "");
        }

        sb.append("\n  ORDER BY ITEM.TITL ");

        qh.set_sQueryText(sb.toString());
        
        return qh;
    }


	/*
	 * Builds select statements together with their bound parameters as
	 * CQueryHelper objects.
	 */


	/**
	 * Average score, average 100-point score and examinee count per user of NT5_USR_LNK_TMP_USR.
	 * IS_INFO is pasted in as a list of TMP_USR_ID values; an exam id of 0 or less takes every
	 * exam.
	 */
	public CQueryHelper GetQHMSExamResultSelectWeb(int iExamID, String IS_INFO) {
		CQueryHelper qh = new CQueryHelper();
		StringBuffer sb = new StringBuffer();
		// EXAM_USR_CNT is the number of NT5_USR_LNK_TMP_USR rows for the user, not the number of
		// answers; the averages run over the user's score rows.
		sb.append("\n  SELECT AVG(SCOR.EXAM_SCOR) AS AVG_SCOR , INFO.USR_CNT AS EXAM_USR_CNT,   ");
		sb.append("\n         AVG(HUND_SCOR) AS AVG_HUND , INFO.USR_ID                          ");
		sb.append("\n  FROM   NT5_EXAM_SCOR SCOR    INNER JOIN  NT5_EXAM_ANS ANS                ");
		sb.append("\n    ON  SCOR.EXAM_ANS_ID = ANS.EXAM_ANS_ID                                 ");
		sb.append("\n         INNER JOIN ( SELECT USR_ID, COUNT(TMP_USR_ID) AS USR_CNT FROM NT5_USR_LNK_TMP_USR ");
		if (IS_INFO != null && !IS_INFO.equals(""))
			sb.append("\n                      WHERE  TMP_USR_ID  IN (").append(IS_INFO).append(")  ");
		sb.append("\n                      GROUP BY USR_ID ) INFO      ");
		sb.append("\n        ON ANS.EXAMNE = INFO.USR_ID        ");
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
	 * Full path name ("a>b>c") of code iCategoryID when it sits at depth iCategoryGRD (1 to 10).
	 * One UNION ALL branch per depth; each branch binds the code id and the depth.
	 */
	public CQueryHelper GetQHCategoryGrdSelectWeb(int iCategoryID, int iCategoryGRD) {
		CQueryHelper qh = new CQueryHelper();
		StringBuffer sb = new StringBuffer();
		// Branch g joins g copies of NT5_CLS_CD, from C1 down to Cg, by parent links, and yields
		// rows only when the literal g equals the bound depth, so at most one branch returns
		// anything. Example: depth 3 gives 'C1>C2>C3' where C3 is the code. Twenty values are
		// always bound, and depths outside 1 to 10 return no row.
		for (int iGrd = 1; iGrd <= 10; iGrd++) {
			if (iGrd > 1)
				sb.append("\n UNION ALL  ");
			sb.append("\n SELECT   C1.CLS_CD_NM");
			for (int i = 2; i <= iGrd; i++)
				sb.append(" + '>' + C").append(i).append(".CLS_CD_NM");
			sb.append("\n FROM      NT5_CLS_CD C1 ");
			for (int i = 2; i <= iGrd; i++)
				sb.append("\n INNER JOIN NT5_CLS_CD C").append(i).append(" ON (C").append(i - 1).append(".CLS_CD_ID = C").append(i).append(".HGRD_CLS_CD_ID) ");
			sb.append("\n WHERE   C").append(iGrd).append(".CLS_CD_ID = ? AND ").append(iGrd).append(" = ?  ");
			qh.get_dicParameters().add(new StringBuffer().append(iCategoryID).toString());
			qh.get_dicParameters().add(new StringBuffer().append(iCategoryGRD).toString());
		}
		qh.set_sQueryText(sb.toString());
		return qh;
	}

	/**
	 * The class codes of one item with every code above them (NT5_CLS_CD_ALL_LGRD), one row per
	 * leaf code and level, in the columns TblCodeRead reads.
	 */
	public CQueryHelper GetQHItemCategoryGrdSelectListWeb(int iItemID) {
		CQueryHelper qh = new CQueryHelper();
		qh.set_sQueryText("SELECT CC.CLS_CD_ID, CC.CLS_SCM_ID, CC.CLS_GRD, CC.HGRD_CLS_CD_ID, CC.CLS_CD_NM FROM NT5_ITEM_CLS_CD ICC INNER JOIN NT5_CLS_CD_ALL_LGRD CCAL ON ICC.CLS_CD_ID = CCAL.LGRD_CLS_CD_ID INNER JOIN NT5_CLS_CD CC ON CCAL.CLS_CD_ID = CC.CLS_CD_ID WHERE ICC.ITEM_ID = ? ORDER BY ICC.CLS_CD_ID, CC.CLS_GRD");
		qh.get_dicParameters().add(new StringBuffer().append(iItemID).toString());
		return qh;
	}

	/**
	 * FROM fragment of the item search: items in the folders under the user's base folders. The
	 * alias USER_NT5_FLD_ALL_LGRD is the name the join conditions use.
	 */
	protected String GetSearchQueryFrom() {
		return " NT5_ITEM INNER JOIN NT5_FLD_ITEM ON NT5_ITEM.ITEM_ID = NT5_FLD_ITEM.ITEM_ID INNER JOIN NT5_FLD ON NT5_FLD_ITEM.FLD_ID = NT5_FLD.FLD_ID INNER JOIN NT5_FLD_ALL_LGRD USER_NT5_FLD_ALL_LGRD ON NT5_FLD.FLD_ID = USER_NT5_FLD_ALL_LGRD.LGRD_FLD_ID INNER JOIN NT5_BAS_USR_FLD ON NT5_BAS_USR_FLD.FLD_ID = USER_NT5_FLD_ALL_LGRD.FLD_ID ";
	}

	public CQueryHelper GetQHMSExamResultScoreSelectWeb(int iExamID, String IS_INFO) {
		CQueryHelper qh = new CQueryHelper();
		StringBuffer sb = new StringBuffer();
		// The buckets are 0-10, 11-20 and so on up to 91-100, inclusive at both ends; values
		// outside 0 to 100 land in no bucket. The exam id is always bound, while IS_INFO only adds
		// text.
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
		
		if(IS_INFO != null && !IS_INFO.equals(""))
		{
			sb.append("\n    AND    ANS.EXAMNE IN (       ");
			sb.append("\n                      SELECT USR_ID FROM NT5_USR_LNK_TMP_USR   ");
			sb.append(new StringBuffer("\n                      WHERE   TMP_USR_ID IN (").append(IS_INFO).append(")                ").toString());
			sb.append("\n                      )                                        ");
		}
		
		qh.set_sQueryText(sb.toString());
		
		return qh;
		
	}
	
	/**
	 * Lists all users linked in NT5_USR_LNK_TMP_USR, limited by IS_INFO when given, left-joined to
	 * their question counts and score for the exam, so users who did not sit it appear with nulls.
	 * The exam id is bound twice, for QST and for EANS.
	 */
	public CQueryHelper GetQHResultMSUserListSelectWeb(int iExamID, String IS_INFO){
		CQueryHelper qh = new CQueryHelper();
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
		if(IS_INFO != null && !IS_INFO.equals(""))
		{
			sb.append(new StringBuffer("\n                                     WHERE   TMP_USR_ID IN (").append(IS_INFO).append(")  ").toString());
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
		sb.append("\n ON USR.USR_ID = QST.EXAMNE ");
		sb.append("\n left outer join ");
		sb.append("\n (select  EXAMNE, EXAM_ANS_ID from NT5_EXAM_ANS   WHERE  EXAM_ID = ?)EANS ");
		sb.append("\n ON USR.USR_ID = EANS.EXAMNE ");
		sb.append("\n left outer JOIN NT5_EXAM_SCOR ANS ON EANS.EXAM_ANS_ID = ANS.EXAM_ANS_ID ");
		
		qh.get_dicParameters().add(new StringBuffer().append(iExamID).toString());
		qh.get_dicParameters().add(new StringBuffer().append(iExamID).toString());
		qh.set_sQueryText(sb.toString());
		
		return qh;
	}

	
	/**
	 * Every item-permission row of one user.
	 */
	public CQueryHelper GetQHItemPermListSelectWeb(int iUserID) throws CNTException {
		CQueryHelper qh = new CQueryHelper();
		qh.set_sQueryText
		(" SELECT ITEM_ID, USR_ID, PERM_CD, ALW_YN FROM NT5_ITEM_PERM WHERE USR_ID = ? "
		 );
		
		qh.get_dicParameters().add(Integer.toString(iUserID));
		 
		 return qh;
	}
	
	
	/**
	 * Counts items registered in the last seven days (getdate()-7) per menu folder whose parent
	 * base folder is attached to the site and linked to a group. Values: 'N' and 'N' for the item
	 * and folder-link flags, the site id, then 'N' for the folder. The line beginning with '--' is
	 * commented out and gets no value.
	 */
	public CQueryHelper GetQHMainServiceCntListSelectWeb(CItemWeb item) throws CNTException {
		CQueryHelper qh = new CQueryHelper();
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
		sb.append("\n                        WHERE ITEM.REG_DTS >  getdate()-7  ");
		sb.append("\n                        AND ITEM.DEL_YN  = ?               ");
	    sb.append("\n                        AND FITEM.DEL_YN  = ?              ");
	    sb.append("\n                       ) ITEM                              ");
		sb.append("\n           ON FLD.FLD_ID = ITEM.FLD_ID                     ");
		
		sb.append("\n WHERE  EXISTS ( SELECT top 1 * FROM NT5_BAS_USR_FLD BAS INNER JOIN  NT5_BAS_USR_FLD_TMP_SITE SITE ");
		sb.append("\n                   ON BAS.FLD_ID = SITE.FLD_ID                              ");
		sb.append("\n                   INNER JOIN NT5_GRP_LNK_TMP_SR_GRP GRP      ");
		sb.append("\n                   ON SITE.USR_ID = GRP.USR_GRP_ID                          ");
		sb.append("\n                   INNER JOIN NT5_USR_GRP_MEMBER MEMBER       ");
		sb.append("\n                   ON  GRP.USR_GRP_ID = MEMBER.USR_GRP_ID                   ");
		sb.append("\n                   WHERE SITE.TMP_SITE_ID = ?                              ");
		sb.append("\n                   --AND MEMBER.USR_ID =  ?                                  ");
		sb.append("\n                   AND BAS.FLD_ID = FLD.HGRD_FLD_ID)                       ");
		sb.append("\n  AND FLD.DEL_YN = ?                                                        ");
		sb.append("\n GROUP BY FLD.FLD_ID ,  FLD.HGRD_FLD_ID , TINFO.TMP_MNU_ID                 ");
		
		qh.get_dicParameters().add("N");
		qh.get_dicParameters().add("N");		
		qh.get_dicParameters().add(item.get_iSiteID());
		qh.get_dicParameters().add("N");
		
		qh.set_sQueryText(sb.toString());
		return qh;
	}
	
	/**
	 * Recent items (last seven days, not deleted) in menu folders whose parent is attached to the
	 * site, or attached to any site when no site id is given. The site id is bound only when
	 * present, ahead of 'N'. Type 'Q' expands into QM, QS and QE.
	 */
	public CQueryHelper GetQHMainServiceListSelectWeb(CItemWeb item) throws CNTException {
		CQueryHelper qh = new CQueryHelper();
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
		sb.append("\n                                           ON SITE.FLD_ID = FLD.HGRD_FLD_ID AND FLD.DEL_YN = 'N'  ");
		if(item.get_iSiteID() != null && !item.get_iSiteID().equals(""))
		{
			sb.append("\n                                           WHERE  SITE.TMP_SITE_ID = ?  ");
			qh.get_dicParameters().add(item.get_iSiteID());
		}
		sb.append("\n                                           GROUP BY FLD.FLD_ID, FLD.FLD_NM, FLD.HGRD_FLD_ID  ) FLD  ");
		sb.append("\n    ON TINFO.FLD_ID = FLD.FLD_ID    ");
		sb.append("\n INNER JOIN  NT5_FLD SRFLD  ");
		sb.append("\n ON     FLD.HGRD_FLD_ID  = SRFLD.FLD_ID     ");
		sb.append("\n WHERE  ITEM.REG_DTS >  getdate()-7       ");
		sb.append("\n AND    ITEM.DEL_YN  = ?      ");
		qh.get_dicParameters().add("N");

		if(item.get_sType() != null && !item.get_sType().equals(""))
		{
			if(item.get_sType().equals("Q")){
				sb.append("\n      AND ITEM.ITEM_TP IN (?,?,?)          ");
				qh.get_dicParameters().add("QM");
				qh.get_dicParameters().add("QS");
				qh.get_dicParameters().add("QE");
			}else{
				sb.append("\n      AND ITEM.ITEM_TP = ?          ");
				qh.get_dicParameters().add(item.get_sType());
			}

		}
		
		qh.set_sQueryText(sb.toString());
		
		return qh;		
		
	}
	
	/**
	 * Scraps joined to their item and menu folder. The user and item filters are appended to the
	 * last ON clause rather than a WHERE, which filters the same way for these inner joins. Title
	 * and memo together are ORed, each as a substring LIKE. Newest scrap first.
	 */
	public CQueryHelper GetQHScrapListSelectWeb(CScrapWeb scrap) throws CNTException {
		CQueryHelper qh = new CQueryHelper();
		StringBuffer sb = new StringBuffer();

		sb.append("\n SELECT  SCRAP.ITEM_ID, SCRAP.USR_ID, SCRAP.SCRAP_MEMO, SCRAP.SCRAP_DTS, SCRAP.FLD_ID,                     ");
		sb.append("\n              FLD.MENU_NM, SRFLD.FLD_NM AS SROOM_NM,ITEM.ITEM_TP, ITEM.TITL, ITEM.AUTHOR_NM, ITEM.REG_DTS  ");
		sb.append("\n FROM  NT5_ITEM ITEM  INNER JOIN  NT5_SCRAP SCRAP  ");
		sb.append("\n     ON  ITEM.ITEM_ID = SCRAP.ITEM_ID              ");
		sb.append("\n  INNER JOIN (                                     ");
		sb.append("\n                                           SELECT FLD.FLD_ID, FLD.FLD_NM AS MENU_NM , FLD.HGRD_FLD_ID  FROM  NT5_BAS_USR_FLD_TMP_SITE SITE ");
		sb.append("\n                                            INNER JOIN   NT5_FLD FLD                               ");
		sb.append("\n                                           ON SITE.FLD_ID = FLD.HGRD_FLD_ID                        ");
		if(scrap.get_iSiteID() != null && !scrap.get_iSiteID().equals(""))
		{
		sb.append("\n                                      WHERE  SITE.TMP_SITE_ID = ?                             "); 
		qh.get_dicParameters().add(scrap.get_iSiteID());
		}
		sb.append("\n                                           GROUP BY FLD.FLD_ID, FLD.FLD_NM, FLD.HGRD_FLD_ID  ) FLD ");
		sb.append("\n    ON SCRAP.FLD_ID = FLD.FLD_ID   ");
		sb.append("\n INNER JOIN  NT5_FLD SRFLD         ");
		sb.append("\n ON     FLD.HGRD_FLD_ID  = SRFLD.FLD_ID    ");
		if(scrap.get_iUserID() > 0)
		{
		sb.append("\n AND  SCRAP.USR_ID = ?                           ");
		qh.get_dicParameters().add(Integer.toString(scrap.get_iUserID()));
		}
		if(scrap.get_iItemID() >0)
		{
			sb.append("\n     AND   SCRAP.ITEM_ID  = ?      "); 
			qh.get_dicParameters().add(new StringBuffer().append(scrap.get_iItemID()).toString());
		}
		if((scrap.get_sTitle() != null && !scrap.get_sTitle().equals("")) 
				&& (scrap.get_sScrapMemo() != null && !scrap.get_sScrapMemo().equals("")))
		{
			sb.append("\n     AND  ( ITEM.TITL  like ?  OR    SCRAP.SCRAP_MEMO  like ?   )  "); 
			qh.get_dicParameters().add(new StringBuffer().append("%").append(scrap.get_sTitle()).append("%").toString());
			qh.get_dicParameters().add(new StringBuffer().append("%").append(scrap.get_sScrapMemo()).append("%").toString());
		}
		else
		{
			if(scrap.get_sTitle() != null && !scrap.get_sTitle().equals("")) 
			{
				sb.append("\n     AND   ITEM.TITL  like ?      "); 
				qh.get_dicParameters().add(new StringBuffer().append("%").append(scrap.get_sTitle()).append("%").toString());
			} 
			if(scrap.get_sScrapMemo() != null && !scrap.get_sScrapMemo().equals("")) 		
			{	
				sb.append("\n     AND   SCRAP.SCRAP_MEMO  like ?      "); 
				qh.get_dicParameters().add(new StringBuffer().append("%").append(scrap.get_sScrapMemo()).append("%").toString());
			}
		}
		sb.append("\n ORDER BY   SCRAP.SCRAP_DTS DESC                           ");
	
		qh.set_sQueryText(sb.toString());
		
		return qh;
		
	}
	
	/**
	 * Folder contents with folder and item type. The LEFT JOIN to NT5_QST provides alias Q, so
	 * GetOrderBy can sort by a Q column; it throws for unsupported content fields. An empty
	 * sFilterItemType skips the type filter.
	 */
	public CQueryHelper GetQHFolderItemListSelect(int iFolderID, int eContentField, boolean bAscending, String sFilterItemType) {
		CQueryHelper qh = new CQueryHelper();
	    StringBuffer sb = new StringBuffer();
	    sb.append("SELECT F.FLD_ID, F.FLD_TP, FI.LNK_YN, FI.DEL_YN, FI.REG_DTS, I.ITEM_ID, I.ITEM_TP ");
	    sb.append(" FROM NT5_FLD_ITEM FI ");
	    sb.append(" INNER JOIN NT5_FLD F ON FI.FLD_ID = F.FLD_ID ");
	    sb.append(" INNER JOIN NT5_ITEM I ON FI.ITEM_ID = I.ITEM_ID ");
	    sb.append(" LEFT JOIN NT5_QST Q ON FI.ITEM_ID = Q.QST_ID ");
	    sb.append(" WHERE FI.FLD_ID=? ");
	    qh.get_dicParameters().add(new StringBuffer().append(iFolderID).toString());
	    if (!"".equals(sFilterItemType)) {
	      sb.append(" AND I.ITEM_TP=? ");
	      qh.get_dicParameters().add(new StringBuffer().append(sFilterItemType).toString());
	    }
	    sb.append(GetOrderBy(eContentField, bAscending));
	    qh.set_sQueryText(sb.toString());
	    return qh;
	}
	
	/**
	 * Returns iMenuIDNew itself as the first row, then folders other than it on which iGroupID
	 * holds a permission and whose parent is a child of iSiteID. Values: the menu id twice, the
	 * group id, the site id.
	 */
	public CQueryHelper GetQHSiteMenuListSelectWeb(int iSiteID, int iGroupID, int iMenuIDNew) throws CNTException {
		CQueryHelper qh = new CQueryHelper();
		StringBuffer sb = new StringBuffer();
		sb.append("\n   SELECT ? AS MENU_ID ");
		sb.append("\n   UNION ALL ");
		sb.append("\n   SELECT FLD.FLD_ID AS MENU_ID         ");
		sb.append("\n   FROM   NT5_FLD FLD INNER JOIN NT5_FLD_PERM PERM ");
		sb.append("\n   ON     FLD.FLD_ID = PERM.FLD_ID      ");
		sb.append("\n   WHERE  FLD.FLD_ID  !=  ?              ");
		sb.append("\n   AND    PERM.USR_ID  =  ?              ");
		sb.append("\n   AND    FLD.HGRD_FLD_ID IN (          ");
		sb.append
		         ("                          SELECT FLD_ID AS SR_ID  FROM NT5_FLD WHERE HGRD_FLD_ID = ? ) "
		);
		
		
		qh.get_dicParameters().add(Integer.toString(iMenuIDNew));
		qh.get_dicParameters().add(Integer.toString(iMenuIDNew));
		qh.get_dicParameters().add(Integer.toString(iGroupID));
		qh.get_dicParameters().add(Integer.toString(iSiteID));
		
		qh.set_sQueryText(sb.toString());
		return qh;
	}
	
	/**
	 * Item types allowed in one folder.
	 */
	public CQueryHelper GetQHFolderAllowItemType(int iFolderID) {
		CQueryHelper qh = new CQueryHelper();
		qh.set_sQueryText("SELECT ITEMTP FROM NT5_FLD_ITEMTP WHERE FLD_ID = ? ");
		qh.get_dicParameters().add(new StringBuffer().append(iFolderID).toString());
		return qh;
	}

	/**
	 * List form of the allowed-type lookup, with FLD_ID for grouping.
	 */
	public CQueryHelper GetQHFolderAllowItemType(List listFolderID) throws CNTException {
		CQueryHelper qh = new CQueryHelper();
		qh.set_sQueryText(new StringBuffer().append("SELECT FLD_ID, ITEMTP FROM NT5_FLD_ITEMTP WHERE FLD_ID IN (").append(CreateParamStringWithQHBinding(qh, listFolderID)).append(")").toString());
		
		return qh;
	}
	
	/**
	 * Permission rows of one folder, with ALW_YN returned rather than filtered.
	 */
	public CQueryHelper GetQHFolderPermSelect(int iFolderID) {
		CQueryHelper qh = new CQueryHelper();
		qh.set_sQueryText("SELECT USR_ID, PERM_CD, ALW_YN FROM NT5_FLD_PERM WHERE FLD_ID =? ");
		qh.get_dicParameters().add(new StringBuffer().append(iFolderID).toString());
		return qh;
	}

	/**
	 * List form of the folder-permission lookup.
	 */
	public CQueryHelper GetQHFolderPermSelect(List listFolderID) throws CNTException {
		CQueryHelper qh = new CQueryHelper();
		qh.set_sQueryText(new StringBuffer().append("SELECT FLD_ID, USR_ID, PERM_CD, ALW_YN FROM NT5_FLD_PERM WHERE FLD_ID IN (").append(CreateParamStringWithQHBinding(qh, listFolderID)).append(")").toString());
		
		return qh;
	}
	
	/**
	 * Item row plus body blob, comma-joined on INSDSC_ID.
	 */
	public CQueryHelper GetQHDescriptionInsertedSelect(int iDescriptionInsID) {
		CQueryHelper qh = new CQueryHelper();
		qh.set_sQueryText("SELECT I.ITEM_ID, I.REG_DTS, I.MOD_DTS, I.GIVE_QST_DTS, I.EXP_DTS, I.TITL, I.AUTHOR_NM, I.ORG, I.INFO, I.ITEM_TOT_LEN, I.LNK_ITEM_LEN, I.AUTH_FNSH_YN, I.DEL_YN, I.REG_USR_ID, I.MOD_USR_ID , D.BLOB_ID_BODY, D.INSDSC_ID  FROM NT5_ITEM I, NT5_INSDSC D WHERE INSDSC_ID=? AND I.ITEM_ID = D.INSDSC_ID ");
		qh.get_dicParameters().add(new StringBuffer().append(iDescriptionInsID).toString());
		return qh;
	}
	




	/**
	 * Create Query Helper for separating page select
	 * @param iSeparatingPageID
	 * @return
	 */
	public CQueryHelper GetQHSeparatingPageSelect(int iSeparatingPageID)
	{
		// Item row plus body and frame size, comma-joined on SEP_PSG_ID.
		CQueryHelper qh = new CQueryHelper();
		qh.set_sQueryText("SELECT I.ITEM_ID, I.REG_DTS, I.MOD_DTS, I.GIVE_QST_DTS, I.EXP_DTS, I.TITL, I.AUTHOR_NM, I.ORG, I.INFO, I.ITEM_TOT_LEN, I.LNK_ITEM_LEN, I.AUTH_FNSH_YN, I.DEL_YN, I.REG_USR_ID, I.MOD_USR_ID " +
						  ", S.BLOB_ID_BODY, S.FRM_WIDTH, S.FRM_HEIGHT, S.SEP_PSG_ID FROM NT5_ITEM I, NT5_SEP_PSG S " +
						  "WHERE SEP_PSG_ID=? AND I.ITEM_ID = S.SEP_PSG_ID ");
		qh.get_dicParameters().add(new StringBuffer().append(iSeparatingPageID).toString());
		return qh;
	}

	public CQueryHelper GetQHQuestionHotSpotSelect(int iItemID)
	{
		// Hot-spot question row, with the same passage LEFT JOIN as the other question selects.
		CQueryHelper qh = new CQueryHelper();
		qh.set_sQueryText("SELECT I.ITEM_ID, I.REG_DTS, I.MOD_DTS, I.GIVE_QST_DTS, I.EXP_DTS, I.TITL, I.AUTHOR_NM, I.ORG, I.INFO, I.ITEM_TOT_LEN, I.LNK_ITEM_LEN, I.AUTH_FNSH_YN, I.DEL_YN, I.REG_USR_ID, I.MOD_USR_ID " +
			",  PSGI.PSG_ID, Q.PNT, Q.GIVE_QST_DFCT_ID, Q.CERT_DFCT_ID, Q.POCA, Q.BLOB_ID_BODY, Q.BLOB_ID_HINT, Q.BLOB_ID_EXPN " +
			",  QH.SCHO_YN, QH.AREA_SHOW_YN, QH.BLOB_ID_BG_IMG, QH.BG_IMG_WIDTH, QH.BG_IMG_HEIGHT " +
			" FROM ((NT5_ITEM I INNER JOIN NT5_QST Q ON I.ITEM_ID = Q.QST_ID) " +
									"INNER JOIN NT5_QST_HOTSPOT QH ON I.ITEM_ID = QH.QST_ID ) " +
									"LEFT JOIN NT5_PSG_ITEM PSGI ON Q.QST_ID=PSGI.LGRD_ITEM_ID " +
				  "WHERE ITEM_ID=?");
		qh.get_dicParameters().add(new StringBuffer().append(iItemID).toString());
		return qh;
	}

	public CQueryHelper GetQHQuestionHotSpotSelect(List listItemID)
	{
		// List form of the hot-spot select. An empty list throws CNTException.
		CQueryHelper qh = new CQueryHelper();
		qh.set_sQueryText(new StringBuffer()
			.append("SELECT I.ITEM_ID, I.REG_DTS, I.MOD_DTS, I.GIVE_QST_DTS, I.EXP_DTS, I.TITL, I.AUTHOR_NM, I.ORG, I.INFO, I.ITEM_TOT_LEN, I.LNK_ITEM_LEN, I.AUTH_FNSH_YN, I.DEL_YN, I.REG_USR_ID, I.MOD_USR_ID ")
			.append(",  PSGI.PSG_ID, Q.PNT, Q.GIVE_QST_DFCT_ID, Q.CERT_DFCT_ID, Q.POCA, Q.BLOB_ID_BODY, Q.BLOB_ID_HINT, Q.BLOB_ID_EXPN ")
			.append(",  QH.SCHO_YN, QH.AREA_SHOW_YN, QH.BLOB_ID_BG_IMG, QH.BG_IMG_WIDTH, QH.BG_IMG_HEIGHT ")
			.append(" FROM ((NT5_ITEM I INNER JOIN NT5_QST Q ON I.ITEM_ID = Q.QST_ID) ")
			.append("INNER JOIN NT5_QST_HOTSPOT QH ON I.ITEM_ID = QH.QST_ID ) ")
			.append("LEFT JOIN NT5_PSG_ITEM PSGI ON Q.QST_ID=PSGI.LGRD_ITEM_ID ")
			.append("WHERE I.ITEM_ID IN (")
			.append(CreateParamStringWithQHBinding(qh, listItemID))
			.append(")")
			.toString());
		return qh;
	}

	public CQueryHelper GetQHQuestionDragAndDropSelect(int iItemID)
	{
		// Drag-and-drop question row, with the passage LEFT JOIN.
		CQueryHelper qh = new CQueryHelper();
		qh.set_sQueryText("SELECT I.ITEM_ID, I.REG_DTS, I.MOD_DTS, I.GIVE_QST_DTS, I.EXP_DTS, I.TITL, I.AUTHOR_NM, I.ORG, I.INFO, I.ITEM_TOT_LEN, I.LNK_ITEM_LEN, I.AUTH_FNSH_YN, I.DEL_YN, I.REG_USR_ID, I.MOD_USR_ID " +
			",  PSGI.PSG_ID, Q.PNT, Q.GIVE_QST_DFCT_ID, Q.CERT_DFCT_ID, Q.POCA, Q.BLOB_ID_BODY, Q.BLOB_ID_HINT, Q.BLOB_ID_EXPN " +
			",  QD.BLOB_ID_BG_IMG, QD.BG_IMG_WIDTH, QD.BG_IMG_HEIGHT, QD.MGNT_YN, QD.AREA_SHOW_YN, QD.CRT_ANS_MTCH_RT " +
			" FROM ((NT5_ITEM I INNER JOIN NT5_QST Q ON I.ITEM_ID = Q.QST_ID) " +
									"INNER JOIN NT5_QST_DND QD ON I.ITEM_ID = QD.QST_ID ) " +
									"LEFT JOIN NT5_PSG_ITEM PSGI ON Q.QST_ID=PSGI.LGRD_ITEM_ID " +
				  "WHERE ITEM_ID=?");
		qh.get_dicParameters().add(new StringBuffer().append(iItemID).toString());
		return qh;
	}

	public CQueryHelper GetQHQuestionDragAndDropSelect(List listItemID)
	{
		// List form of the drag-and-drop select.
		CQueryHelper qh = new CQueryHelper();
		qh.set_sQueryText(new StringBuffer()
			.append("SELECT I.ITEM_ID, I.REG_DTS, I.MOD_DTS, I.GIVE_QST_DTS, I.EXP_DTS, I.TITL, I.AUTHOR_NM, I.ORG, I.INFO, I.ITEM_TOT_LEN, I.LNK_ITEM_LEN, I.AUTH_FNSH_YN, I.DEL_YN, I.REG_USR_ID, I.MOD_USR_ID ")
			.append(",  PSGI.PSG_ID, Q.PNT, Q.GIVE_QST_DFCT_ID, Q.CERT_DFCT_ID, Q.POCA, Q.BLOB_ID_BODY, Q.BLOB_ID_HINT, Q.BLOB_ID_EXPN ")
			.append(",  QD.BLOB_ID_BG_IMG, QD.BG_IMG_WIDTH, QD.BG_IMG_HEIGHT, QD.MGNT_YN, QD.AREA_SHOW_YN, QD.CRT_ANS_MTCH_RT ")
			.append(" FROM ((NT5_ITEM I INNER JOIN NT5_QST Q ON I.ITEM_ID = Q.QST_ID) ")
			.append("INNER JOIN NT5_QST_DND QD ON I.ITEM_ID = QD.QST_ID ) ")
			.append("LEFT JOIN NT5_PSG_ITEM PSGI ON Q.QST_ID=PSGI.LGRD_ITEM_ID ")
			.append("WHERE I.ITEM_ID IN (")
			.append(CreateParamStringWithQHBinding(qh, listItemID))
			.append(")")
			.toString());
		return qh;
	}

	/**
	 * Create Query Helper for separating page list select
	 * @param listItemID
	 * @return
	 */
	public CQueryHelper GetQHSeparatingPageListSelect(List listItemID)
	{
		// List form of the separating-page select, comma-joined.
		CQueryHelper qh = new CQueryHelper();
		qh.set_sQueryText(new StringBuffer()
			.append("SELECT I.ITEM_ID, I.REG_DTS, I.MOD_DTS, I.GIVE_QST_DTS, I.EXP_DTS, I.TITL, I.AUTHOR_NM, I.ORG, I.INFO, I.ITEM_TOT_LEN, I.LNK_ITEM_LEN, I.AUTH_FNSH_YN, I.DEL_YN, I.REG_USR_ID, I.MOD_USR_ID ")
			.append(", S.BLOB_ID_BODY, S.FRM_WIDTH, S.FRM_HEIGHT, S.SEP_PSG_ID FROM NT5_ITEM I, ")
			.append("NT5_SEP_PSG S WHERE  I.ITEM_ID = S.SEP_PSG_ID AND SEP_PSG_ID IN (")
			.append(CreateParamStringWithQHBinding(qh, listItemID))
			.append(")")
			.toString());
		return qh;
	}

	/**
	 * Create Query Helper for studybook print type list
	 * @param iStudybookID
	 * @return
	 */
	public CQueryHelper GetQHStudybookPrintTypeSelect(final int iStudybookID) {
		// Print-type rows of one studybook.
		CQueryHelper qh = new CQueryHelper();
		qh.set_sQueryText("SELECT   PRNT_TP_NM, PRNT_TP_VAL, VU_TP, SKIN_ID, AUTO_PRNT_TP_YN, FRM_WIDTH, FRM_HEIGHT, ARRPRI_TP, PAGENO_TP, STB_ID FROM NT5_STB_PRNT_TP WHERE STB_ID = ?");
		qh.get_dicParameters().add(new StringBuffer().append(iStudybookID).toString());
		return qh;
	}

	/**
	 * Create Query Helper for studybook print type list
	 * @param listItemID
	 * @return
	 */
	public CQueryHelper GetQHStudybookPrintTypeSelect(final List listItemID) {
		CQueryHelper qh = new CQueryHelper();
		// List form of the print-type lookup, with STB_ID in the result.
		qh.set_sQueryText(new StringBuffer()
			.append("SELECT   PRNT_TP_NM, PRNT_TP_VAL, VU_TP, SKIN_ID, AUTO_PRNT_TP_YN, FRM_WIDTH, FRM_HEIGHT, ARRPRI_TP, PAGENO_TP, STB_ID FROM NT5_STB_PRNT_TP WHERE STB_ID IN (")
			.append(CreateParamStringWithQHBinding(qh, listItemID))
			.append(")")
			.toString());
		return qh;
	}

	/**
	 * Create Query Helper for select studybook related item
	 * @param iItemID
	 * @return
	 */
	public CQueryHelper GetQHStudybookRelatedTypedItemID(final int iItemID) {
		CQueryHelper qh = new CQueryHelper();
		// Member ids and types of one studybook, unordered.
		qh.set_sQueryText("SELECT I.ITEM_ID, I.ITEM_TP FROM NT5_STB_ITEM SI INNER JOIN NT5_ITEM I ON SI.LGRD_ITEM_ID=I.ITEM_ID WHERE SI.STB_ID=?");
		qh.get_dicParameters().add(new StringBuffer().append(iItemID).toString());
		return qh;
	}

	/**
	 * Create Query Helper for select studybook related item
	 * @param listItemID
	 * @return
	 */
	public CQueryHelper GetQHStudybookRelatedTypedItemID(final List listItemID) {
		CQueryHelper qh = new CQueryHelper();
		// List form ordered by STB_ID and then ORD.
		qh.set_sQueryText(new StringBuffer()
			.append("SELECT SI.STB_ID, I.ITEM_ID, I.ITEM_TP FROM NT5_STB_ITEM SI INNER JOIN NT5_ITEM I ON SI.LGRD_ITEM_ID=I.ITEM_ID WHERE SI.STB_ID IN (")
			.append(CreateParamStringWithQHBinding(qh, listItemID))
			.append(") ORDER BY STB_ID, ORD")
			.toString());
		return qh;
	}

	/**
	 * Create Query Helper for Select studybook item
	 * @param listItemID
	 * @return
	 */
	public CQueryHelper GetQHStudybookItemSelect(final List listItemID) {
		CQueryHelper qh = new CQueryHelper();
		// Members with link flag and points, ordered by STB_ID and then ORD.
		qh.set_sQueryText(new StringBuffer()
			.append("SELECT SI.STB_ID, SI.LNK_YN, SI.PNT, I.ITEM_ID, I.ITEM_TP FROM NT5_STB_ITEM SI ")
			.append("INNER JOIN NT5_ITEM I ON SI.LGRD_ITEM_ID = I.ITEM_ID ")
			.append("WHERE SI.STB_ID IN (")
			.append(CreateParamStringWithQHBinding(qh, listItemID))
			.append(") ORDER BY STB_ID, ORD")
			.toString());
		return qh;
	}

	/**
	 * Create Query Helper for Select studybook item
	 * @param iStudybookItem
	 * @return
	 */
	public CQueryHelper GetQHStudybookItemSelect(final int iStudybookItem) {
		CQueryHelper qh = new CQueryHelper();
		// Members of one studybook, in ORD order.
		qh.set_sQueryText("SELECT SI.LNK_YN, SI.PNT, I.ITEM_ID, I.ITEM_TP FROM NT5_STB_ITEM SI " + 
			"INNER JOIN NT5_ITEM I ON SI.LGRD_ITEM_ID = I.ITEM_ID " +
			"WHERE SI.STB_ID=? ORDER BY ORD");
		qh.get_dicParameters().add(new StringBuffer().append(iStudybookItem).toString());
		return qh;
	}

	/**
	 * Create Query Helper for Select Studybookitem code
	 * @param iItemID
	 * @return
	 */
	public CQueryHelper GetQHStudybookItemCodeSelect(final int iItemID) {
		CQueryHelper qh = new CQueryHelper();
		// Per-member class codes of one studybook.
		qh.set_sQueryText("SELECT STB_ID, LGRD_ITEM_ID, CLS_CD_ID FROM NT5_STB_ITEM_CLS_CD WHERE STB_ID = ? ");
		qh.get_dicParameters().add(new StringBuffer().append(iItemID).toString());
		return qh;
	}

	/**
	 * Create Query Helper for Select Studybookitem code
	 * @param listItemID
	 * @return
	 */
	public CQueryHelper GetQHStudybookItemCodeSelect(final List listItemID) {
		CQueryHelper qh = new CQueryHelper();
		// List form of the per-member code lookup, sorted by STB_ID.
		qh.set_sQueryText(new StringBuffer()
			.append("SELECT STB_ID, LGRD_ITEM_ID, CLS_CD_ID FROM NT5_STB_ITEM_CLS_CD WHERE STB_ID IN (")
			.append(CreateParamStringWithQHBinding(qh, listItemID))
			.append(") ORDER BY STB_ID")
			.toString());
		return qh;
	}

	/**
	 * Create Query Helper for studybook select
	 * @param iStudybookID
	 * @return
	 */
	public CQueryHelper GetQHStudybookSelect(final int iStudybookID) {
		CQueryHelper qh = new CQueryHelper();
		// Item row plus studybook columns, comma-joined on STB_ID.
		qh.set_sQueryText(" SELECT I.ITEM_ID, I.REG_DTS, I.MOD_DTS, I.GIVE_QST_DTS, I.EXP_DTS, I.TITL, I.AUTHOR_NM, I.ORG, I.INFO, I.ITEM_TOT_LEN, I.LNK_ITEM_LEN, I.AUTH_FNSH_YN, I.DEL_YN, I.REG_USR_ID, I.MOD_USR_ID " +
						  ", S.BLOB_ID_HEAD_PSG_1, S.BLOB_ID_HEAD_PSG_2, S.BLOB_ID_FOOT_PSG, S.PREV_QST_MOV_YN, S.ANS_SH_SFF_YN, S.QST_SFF_YN, S.QSTBYMARK_YN, S.PRIN_FRB_YN, S.HWPSAV_FRB_YN, S.NO_VOC_TP_ID, S.TOT_PNT, S.BAS_PRNT_TP_NM FROM NT5_ITEM I, NT5_STB S " +
						  "WHERE STB_ID=? AND I.ITEM_ID = S.STB_ID ");
		qh.get_dicParameters().add(new StringBuffer().append(iStudybookID).toString());
		return qh;
	}

	/**
	 * Create Query Helper for studybook select
	 * @param listItemID
	 * @return
	 */
	public CQueryHelper GetQHStudybookSelect(final List listItemID) {
		CQueryHelper qh = new CQueryHelper();
		// List form of the studybook select.
		qh.set_sQueryText(new StringBuffer()
			.append(" SELECT I.ITEM_ID, I.REG_DTS, I.MOD_DTS, I.GIVE_QST_DTS, I.EXP_DTS, I.TITL, I.AUTHOR_NM, I.ORG, I.INFO, I.ITEM_TOT_LEN, I.LNK_ITEM_LEN, I.AUTH_FNSH_YN, I.DEL_YN, I.REG_USR_ID, I.MOD_USR_ID ")
			.append(", S.BLOB_ID_HEAD_PSG_1, S.BLOB_ID_HEAD_PSG_2, S.BLOB_ID_FOOT_PSG, S.PREV_QST_MOV_YN, S.ANS_SH_SFF_YN, S.QST_SFF_YN, S.QSTBYMARK_YN, S.PRIN_FRB_YN, S.HWPSAV_FRB_YN, S.NO_VOC_TP_ID, S.TOT_PNT, S.BAS_PRNT_TP_NM ")
			.append("FROM NT5_ITEM I, NT5_STB S ")
			.append("WHERE I.ITEM_ID = S.STB_ID AND STB_ID IN (")
			.append(CreateParamStringWithQHBinding(qh, listItemID))
			.append(")")
			.toString());
		return qh;
	}

	/**
	 * Create Query Helper for inserted description list select
	 * @param listItemID
	 * @return
	 */
	public CQueryHelper GetQHDescriptionInsertedListSelect(List listItemID)
	{
		CQueryHelper qh = new CQueryHelper();
		// List form of the inserted-description select.
		qh.set_sQueryText(new StringBuffer()
			.append("SELECT I.ITEM_ID, I.REG_DTS, I.MOD_DTS, I.GIVE_QST_DTS, I.EXP_DTS, I.TITL, I.AUTHOR_NM, I.ORG, I.INFO, I.ITEM_TOT_LEN, I.LNK_ITEM_LEN, I.AUTH_FNSH_YN, I.DEL_YN, I.REG_USR_ID, I.MOD_USR_ID ")
			.append(", D.BLOB_ID_BODY, D.INSDSC_ID ")
			.append(" FROM NT5_ITEM I, NT5_INSDSC D WHERE I.ITEM_ID = D.INSDSC_ID AND INSDSC_ID IN (")
			.append(CreateParamStringWithQHBinding(qh, listItemID))
			.append(")")
			.toString());
		return qh;
	}

	/**
	 * Create Query Helper for the user's recycled folder items that are not yet deleted for good
	 * @param iUserID
	 * @return
	 */
	public CQueryHelper GetQHRecycledFolderItem(final int iUserID)
	{
		CQueryHelper qh = new CQueryHelper();
		// Recycled folder items of one user that still have a matching NT5_FLD_ITEM row and
		// ETNL_DEL_YN 'N'.
		qh.set_sQueryText(
			"SELECT RFI.USR_ID, RFI.DEL_DTS, RFI.ETNL_DEL_YN, RFI.ETNL_DEL_DTS, F.FLD_ID, F.FLD_TP, FI.LNK_YN, FI.DEL_YN, FI.REG_DTS, I.ITEM_ID, I.ITEM_TP " + 
			"   FROM NT5_RCY_FLD_ITEM RFI " + 
			"  INNER JOIN NT5_FLD F ON RFI.FLD_ID = F.FLD_ID " + 
			"   INNER JOIN NT5_FLD_ITEM FI ON RFI.FLD_ID = FI.FLD_ID AND RFI.ITEM_ID = FI.ITEM_ID " + 
			"  INNER JOIN NT5_ITEM I ON RFI.ITEM_ID = I.ITEM_ID " + 
			"   WHERE USR_ID=? AND RFI.ETNL_DEL_YN = 'N'");
		qh.get_dicParameters().add(new StringBuffer().append(iUserID).toString());
		return qh;
	}

	/**
	 * Create Query Helper for the user's recycled folders that are not yet deleted for good
	 * @param iUserID
	 * @return
	 */
	public CQueryHelper GetQHRecycledFolder(final int iUserID)
	{
		CQueryHelper qh = new CQueryHelper();
		// Recycled folders of one user with ETNL_DEL_YN 'N', joined to their folder row.
		qh.set_sQueryText("SELECT RF.USR_ID, RF.DEL_DTS, RF.ETNL_DEL_YN, RF.ETNL_DEL_DTS, F.FLD_ID, F.HGRD_FLD_ID, F.FLD_NM, F.PBLC_YN, F.FLD_TP, F.DEL_YN " + 
			"  FROM NT5_RCY_FLD RF " + 
			" INNER JOIN NT5_FLD F ON RF.FLD_ID = F.FLD_ID " + 
			" WHERE RF.USR_ID=? AND RF.ETNL_DEL_YN = 'N'");
		qh.get_dicParameters().add(new StringBuffer().append(iUserID).toString());
		return qh;
	}

	protected void AddFilter(final Dictionary dicSearchItemFilter, CFilter filter)
	{
		// Keyed by filter type, so a later filter with the same type replaces the earlier one. A
		// null key or value makes Dictionary.put throw NullPointerException.
		dicSearchItemFilter.put(filter.get_FilterType(), filter);
	}





    /* for SearchItem*/
    protected Dictionary _dicSearchItemFilter = null;

    protected Dictionary InitSearchItemFilter(){
		// Built on the first call and cached in _dicSearchItemFilter, so every later search on
		// this instance shares the same CFilter and CJoin objects. Joins form chains through their
		// dependencies: the base-user-folder join needs the folder-children join, which needs the
		// folder join, which needs the folder-item join; the class-code-children join needs the
		// class-code join.
		if (_dicSearchItemFilter != null)
			return (_dicSearchItemFilter);

		// Create joins
        CJoin joinFolderItem = new CJoin("NT5_FLD_ITEM FI", "I.ITEM_ID", "FI.ITEM_ID");
        CJoin joinFolder = new CJoin("NT5_FLD F", "FI.FLD_ID", "F.FLD_ID",joinFolderItem );
        CJoin joinFolderChildren = new CJoin("NT5_FLD_ALL_LGRD FAL", "F.FLD_ID", "FAL.LGRD_FLD_ID", joinFolder);
        CJoin joinBasicUserFolder = new CJoin("NT5_BAS_USR_FLD BUF", "FAL.FLD_ID", "BUF.FLD_ID", joinFolderChildren);
        CJoin joinClassCode = new CJoin("NT5_ITEM_CLS_CD ICC", "I.ITEM_ID", "ICC.ITEM_ID");
        CJoin joinClassCodeChildren = new CJoin("NT5_CLS_CD_ALL_LGRD CCAL", "ICC.CLS_CD_ID", "CCAL.LGRD_CLS_CD_ID", joinClassCode);
        // Writes U.USR_ID=I.MOD_USR_ID; the sides are swapped compared with the other joins, which
        // does not matter for equality.
        CJoin joinLastEditorNm = new CJoin("NT5_USR U", "U.USR_ID", "I.MOD_USR_ID");
        CJoin joinQuestion = new CJoin("NT5_QST Q", "I.ITEM_ID", "Q.QST_ID");
        CJoin joinSupervision = new CJoin("NT5_CHK_QST_HIST CQH", "I.ITEM_ID", "CQH.ITEM_ID");
        CJoin joinKeyword = new CJoin("NT5_ITEM_SRCH_WRD ISW", "I.ITEM_ID", "ISW.ITEM_ID");
        
        
        
        Dictionary dicSearchItemFilter = new Hashtable();
        
        AddFilter(dicSearchItemFilter, new CFilter("FOLDER", "F.FLD_ID", joinFolder));
        AddFilter(dicSearchItemFilter, new CFilter("ORDER", "FI.ORD", joinFolder));
        AddFilter(dicSearchItemFilter, new CFilter("ITEM_LNK_YN", "FI.LNK_YN", joinFolderItem));
        AddFilter(dicSearchItemFilter, new CFilter("FOLDER_CHILDREN", "FAL.FLD_ID", joinFolderChildren));
        AddFilter(dicSearchItemFilter, new CFilter("CLASS_CODE", "ICC.CLS_CD_ID", joinClassCode));
        AddFilter(dicSearchItemFilter, new CFilter("BAS_USER_FOLDER", "BUF.USR_ID", joinBasicUserFolder));
        AddFilter(dicSearchItemFilter, new CFilter("CLASS_CODE_CHILDREN", "CCAL.CLS_CD_ID", joinClassCodeChildren));
        AddFilter(dicSearchItemFilter, new CFilter("LAST_EDITOR", "U.USR_NM", joinLastEditorNm));
        // Filters without a join act on NT5_ITEM I, which both search queries always contain.
        AddFilter(dicSearchItemFilter, new CFilter("ITEM_ID", "I.ITEM_ID"));
        AddFilter(dicSearchItemFilter, new CFilter("ITEM_TYPE", "I.ITEM_TP"));
        AddFilter(dicSearchItemFilter, new CFilter("ORIGIN", "I.ORG"));
        AddFilter(dicSearchItemFilter, new CFilter("TITLE", "I.TITL"));
        AddFilter(dicSearchItemFilter, new CFilter("AUTHOR", "I.AUTHOR_NM"));
        AddFilter(dicSearchItemFilter, new CFilter("COMPLETED", "I.AUTH_FNSH_YN"));
        AddFilter(dicSearchItemFilter, new CFilter("REG_DTS", "I.REG_DTS"));
        AddFilter(dicSearchItemFilter, new CFilter("LAST_UPDATE_DATE", "I.MOD_DTS"));
        AddFilter(dicSearchItemFilter, new CFilter("COMPLETE_DATE", "I.GIVE_QST_DTS"));
        AddFilter(dicSearchItemFilter, new CFilter("POINT", "Q.PNT", joinQuestion));
        AddFilter(dicSearchItemFilter, new CFilter("LEVEL_AUTHORED", "Q.GIVE_QST_DFCT_ID", joinQuestion));
        AddFilter(dicSearchItemFilter, new CFilter("LEVEL_CERTIFICATED", "Q.CERT_DFCT_ID", joinQuestion));
        AddFilter(dicSearchItemFilter, new CFilter("SUPERVISION_STATE", "CQH.CHK_QST_STAT", joinSupervision));
        AddFilter(dicSearchItemFilter, new CFilter("KEYWORD", "ISW.SRCH_WRD", joinKeyword));
        AddFilter(dicSearchItemFilter, new CFilter("CLASS_CODE_MULTIPLE", "ICC.CLS_CD_ID", joinClassCode));
        AddFilter(dicSearchItemFilter, new CFilter("CLASS_CODE_CHILDREN_MULTIPLE", "CCAL.CLS_CD_ID", joinClassCodeChildren));
        
        //Search Item Extend
		AddFilter(dicSearchItemFilter, new CFilter("ITEM_EXT", "EXT.ATTR_NM"));
        
        // The assignment comes last, so only a complete dictionary is ever cached.
        _dicSearchItemFilter = dicSearchItemFilter;

		return (_dicSearchItemFilter);
	}

	/**
	 * Adds a join after its dependencies and skips aliases already present. The LinkedHashMap
	 * keeps insertion order, which becomes the FROM order. Example: adding the base-user-folder
	 * join to an empty map inserts NT5_FLD_ITEM FI, NT5_FLD F, NT5_FLD_ALL_LGRD FAL and
	 * NT5_BAS_USR_FLD BUF in that order. Null is ignored.
	 */
	protected void AddJoinRecursive(LinkedHashMap dicJoin, CJoin join){
		if(join == null)
			return;

		// Because a present alias returns at once, a shared dependency keeps the first position it
		// was given.
		if(dicJoin.containsKey(join.get_sJoinTable()))
			return;

		//depend first
		if(join.get_joinDepend() != null)
		AddJoinRecursive( dicJoin, join.get_joinDepend());

		dicJoin.put(join.get_sJoinTable(), join);
	}

	public CQueryHelper GetQHSearchItem(CSearchInfo si, int iUserID)
	{
		CLoggerDebug.debug("CNT5Select > GetQHSearchItem");
		// Assembles two queries joined by UNION. The first finds matching items directly. The
		// second finds items that sit inside a passage through NT5_PSG_ITEM and returns the
		// passage row II in their place. Every filter is written twice, once into each WHERE, with
		// a separate parameter list for each.
		Dictionary dicSearchItemFilter = InitSearchItemFilter();
        CQueryHelper qh = new CQueryHelper();
        //		Build SQL
        CStringBuilder sbQueryBody = new CStringBuilder();
        CStringBuilder sbPSGQueryBody = new CStringBuilder();
		// Select
        sbQueryBody.Append(new StringBuffer("SELECT DISTINCT  F.FLD_TP ").append(GetFolderItemIDField()).append(", I.ITEM_ID, I.ITEM_TP, I.REG_DTS, I.MOD_DTS, I.ORG, I.AUTHOR_NM, I.TITL, I.AUTH_FNSH_YN ").toString());
        sbPSGQueryBody.Append(new StringBuffer("SELECT DISTINCT  F.FLD_TP ").append(GetFolderItemIDField()).append(", II.ITEM_ID, II.ITEM_TP, II.REG_DTS, II.MOD_DTS, II.ORG, II.AUTHOR_NM, II.TITL, II.AUTH_FNSH_YN ").toString());
		// Where Filter
		CStringBuilder sbQueryFilter = new CStringBuilder();
        // Deleted folders and items are always excluded, and every later condition starts with
        // AND.
        sbQueryFilter.Append(" WHERE F.DEL_YN='N' AND I.DEL_YN='N' ");
		
		// With a folder-children search, excludes folders that lie under a folder marked deleted
		// inside FAL.FLD_ID's subtree. The subquery relies on alias FAL, which the FOLDER_CHILDREN
		// filter's join adds.
		if(si.get_dicSearchInfoItem().containsKey("FOLDER_CHILDREN"))
		{
            sbQueryFilter.Append(" AND F.FLD_ID NOT IN  ");
            sbQueryFilter.Append("         ( ");
            sbQueryFilter.Append("           SELECT F2.LGRD_FLD_ID ");
            sbQueryFilter.Append("             FROM      NT5_FLD F      ");
            sbQueryFilter.Append("                  INNER JOIN NT5_FLD_ALL_LGRD F1 ON F1.LGRD_FLD_ID=F.FLD_ID ");
            sbQueryFilter.Append("                  INNER JOIN NT5_FLD_ALL_LGRD F2 ON F2.FLD_ID=F1.LGRD_FLD_ID ");
            sbQueryFilter.Append("             WHERE F1.FLD_ID=FAL.FLD_ID AND F.DEL_YN='Y' ");
            sbQueryFilter.Append("         )");
		}
        
        //Parameters
		List listUnionParameter = new ArrayList();
        
		//Make union part of query first
        CStringBuilder sbUnionFilter = new CStringBuilder();
        // Copied after the fixed conditions and before any filter, so both WHERE clauses start the
        // same way.
        sbUnionFilter.Append(sbQueryFilter.ToString());

        // Shared by both queries; the LinkedHashMap keeps the order in which each alias was first
        // added.
        LinkedHashMap dicJoin = new LinkedHashMap();
		
		for(Iterator keys = si.get_dicSearchInfoItem().keySet().iterator();keys.hasNext();){
			String filterType = (String)keys.next();
			CSearchInfoItem searchInfoItem = (CSearchInfoItem)si.get_dicSearchInfoItem().get(filterType);
			// Cast to Hashtable because Dictionary has no containsKey. A type missing from the
			// registered filters throws 'InvalidParameter'.
			if (!((Hashtable)dicSearchItemFilter).containsKey(filterType))
                //Not supported
				throw new CNTException("InvalidParameter");
            //get Filter Type
			CFilter filter = (CFilter)dicSearchItemFilter.get(filterType);

			// MULTIPLE adds its own joins inside Multiple and skips AddJoinRecursive. List values
			// go to the class-code forms and dictionary values to ITEM_EXT. Calling it for both
			// WHERE clauses with the same dicJoin re-puts the same aliases, which leaves the
			// LinkedHashMap order unchanged.
			if ("MULTIPLE".equals(searchInfoItem.get_searchMethod()))
			{
				if (searchInfoItem.get_listValue().size() > 0)
				{
					Multiple(dicJoin, sbQueryFilter, qh.get_dicParameters(), filter, searchInfoItem.get_listValue());
					Multiple(dicJoin, sbUnionFilter, listUnionParameter, filter, searchInfoItem.get_listValue());
				}
				if (searchInfoItem.get_dicValue().size() > 0)
				{
					Multiple(dicJoin, sbQueryFilter, qh.get_dicParameters(), filter, searchInfoItem.get_dicValue());
					Multiple(dicJoin, sbUnionFilter, listUnionParameter, filter, searchInfoItem.get_dicValue());
				}

				continue;
			}
			else if (filter.get_sFieldName().equals("I.AUTH_FNSH_YN"))
        	{
				// The completed filter is not applied to the query
				continue;
        	}
			
			//Join가 필요하다면 처리
			AddJoinRecursive(dicJoin, filter.get_join());

			// Any method other than the six handled below throws 'Search_NotSupportField'.
			String Method = searchInfoItem.get_searchMethod();
			if ("IN".equals(Method))
			{
				// An empty value list writes nothing into either WHERE.
				InVariable(sbQueryFilter, qh.get_dicParameters(), filter, searchInfoItem.get_listValue());
				InVariable(sbUnionFilter, listUnionParameter, filter, searchInfoItem.get_listValue());
			}
			else if ("EXACT".equals(Method))
			{
				// value1 goes through GetTypedValue, so date filters get a Timestamp.
				Equal(sbQueryFilter, qh.get_dicParameters(), filter, searchInfoItem.get_value1());
				Equal(sbUnionFilter, listUnionParameter, filter, searchInfoItem.get_value1());
			}
			else if ("LIKE".equals(Method))
			{
				Like(sbQueryFilter, qh.get_dicParameters(), filter, searchInfoItem.get_value1());
				Like(sbUnionFilter, listUnionParameter, filter, searchInfoItem.get_value1());
			}
			else if ("RANGE".equals(Method))
			{
				Range(sbQueryFilter, qh.get_dicParameters(), filter, searchInfoItem.get_value1(), searchInfoItem.get_value2());

				// For an item-id range, the passage query bounds PSGITEM.LGRD_ITEM_ID, the member
				// item's id, with the same two values.
				if (filter.get_sFieldName().equals("I.ITEM_ID"))
				{
					sbUnionFilter.Append("\r\n   AND ? <= PSGITEM.LGRD_ITEM_ID AND PSGITEM.LGRD_ITEM_ID <= ?");
					listUnionParameter.add(searchInfoItem.get_value1());
					listUnionParameter.add(searchInfoItem.get_value2());
				}
				else
				{
					Range(sbUnionFilter, listUnionParameter, filter, searchInfoItem.get_value1(), searchInfoItem.get_value2());
				}
			}
			else if ("RANGE_GT".equals(Method))
			{
				Greater(sbQueryFilter, qh.get_dicParameters(), filter, searchInfoItem.get_value1());

				if (filter.get_sFieldName().equals("I.ITEM_ID"))
				{
					sbUnionFilter.Append("\r\n   AND ? <= PSGITEM.LGRD_ITEM_ID");
					listUnionParameter.add(searchInfoItem.get_value1());
				}
				else
				{
					Greater(sbUnionFilter, listUnionParameter, filter, searchInfoItem.get_value1());
				}
			}
			else if ("RANGE_LT".equals(Method))
			{
				Less(sbQueryFilter, qh.get_dicParameters(), filter, searchInfoItem.get_value1());

				if (filter.get_sFieldName().equals("I.ITEM_ID"))
				{
					sbUnionFilter.Append("\r\n   AND PSGITEM.LGRD_ITEM_ID <= ?");
					listUnionParameter.add(searchInfoItem.get_value1());
				}
				else
				{
					Less(sbUnionFilter, listUnionParameter, filter, searchInfoItem.get_value1());
				}
			}
			else
				//Not supported
				throw new CNTException("Search_NotSupportField");
		}

		// Main parameters were added while sbQueryFilter was built. The union ones follow, because
		// sbUnionFilter comes last in the final text.
		qh.get_dicParameters().addAll(listUnionParameter);

		CStringBuilder sbFromLeft = new CStringBuilder();
		CStringBuilder sbPSGFromLeft = new CStringBuilder();
		sbFromLeft.Append("\r\n  FROM ");
		sbPSGFromLeft.Append("\r\n  FROM ");

		CStringBuilder sbFromRight = new CStringBuilder();
		CStringBuilder sbPSGFromRight = new CStringBuilder();
		// Each join wraps everything before it in parentheses: '(' goes to the left part, and the
		// join text plus ')' goes to the right part.
		sbFromRight.Append("NT5_ITEM I\r\n");
		// The passage FROM joins NT5_PSG_ITEM to I, the member item, using the same alias as the
		// main query so filters apply unchanged, and to II, the passage, each in its own
		// parentheses.
		sbPSGFromRight.Append("NT5_PSG_ITEM PSGITEM \r\n");

		sbPSGFromLeft.Append("(");
		sbPSGFromRight.Append(" INNER JOIN NT5_ITEM I ON I.ITEM_ID=PSGITEM.LGRD_ITEM_ID");
		sbPSGFromRight.Append(")\r\n");

		sbPSGFromLeft.Append("(");
		sbPSGFromRight.Append(" INNER JOIN NT5_ITEM II ON II.ITEM_ID=PSGITEM.PSG_ID");
		sbPSGFromRight.Append(")\r\n");

		List dicList = new ArrayList(dicJoin.values());
		for (int i = 0; i < dicList.size();i++)
		{
			CJoin join = (CJoin)dicList.get(i);
			String sJoinString = join.GetJoinString();
			// Example with one join: left '\r\n  FROM (' and right 'NT5_ITEM I\r\n INNER JOIN
			// NT5_QST Q ON I.ITEM_ID=Q.QST_ID)\r\n', giving FROM (NT5_ITEM I INNER JOIN NT5_QST Q
			// ...).
			sbFromLeft.Append("(");
			sbFromRight.Append(sJoinString);
			sbFromRight.Append(")\r\n");

			sJoinString = sJoinString.replaceAll("INNER JOIN NT5_FLD_ITEM FI ON I.ITEM_ID=FI.ITEM_ID", "INNER JOIN NT5_FLD_ITEM FI ON PSGITEM.PSG_ID=FI.ITEM_ID");

			sJoinString = sJoinString.replaceAll("INNER JOIN NT5_QST Q ON I.ITEM_ID=Q.QST_ID", "INNER JOIN NT5_QST Q ON PSGITEM.PSG_ID=Q.QST_ID");

			sbPSGFromLeft.Append("(");
			sbPSGFromRight.Append(sJoinString);
			sbPSGFromRight.Append(")\r\n");
		}
		
        // Final text: the main SELECT, FROM and WHERE, then UNION, then the passage SELECT, FROM
        // and WHERE.
        String executeQuery = new StringBuffer(sbQueryBody.ToString()).append(sbFromLeft.ToString()).append(sbFromRight.ToString()).append(sbQueryFilter.ToString()).toString();
		executeQuery = new StringBuffer(executeQuery).append("\r\nUNION\r\n").append(sbPSGQueryBody.ToString()).append(sbPSGFromLeft.ToString()).append(sbPSGFromRight.ToString()).append(sbUnionFilter.ToString()).toString();

		qh.set_sQueryText( executeQuery );
						
		return qh;
	}
	/**
	 * Folder-link columns shared by both SELECT lists; they use aliases FI and F from the folder
	 * joins.
	 */
	private String GetFolderItemIDField(){return(", FI.FLD_ID, FI.REG_DTS FI_REG_DTS, FI.LNK_YN, FI.DEL_YN ");}
	// Helper functions
	protected String GetParamToken(){return("?");}
	/**
	 * Every placeholder is '?', whatever the field. A subclass can override GetParamToken or
	 * GetParamName to change that.
	 */
	protected String GetParamName(String sFieldName)
    {
        return GetParamToken();
    }
	/**
	 * Wraps the value in % on both sides for a substring match, so 'ab' binds '%ab%'. Unlike the
	 * other helpers it binds the text directly, without GetTypedValue.
	 */
	protected void Like(CStringBuilder sbWhere, List Parameters ,CFilter filter, Object Value1)
	{
		String sArg = GetParamName(filter.get_sFieldName());

		sbWhere.Append(new StringBuffer("\r\n   AND ").append(filter.get_sFieldName()).append(" LIKE ").append(sArg).toString());

		String strValue = new StringBuffer("%").append( Value1.toString() ).append( "%" ).toString(); 
		
		Parameters.add( strValue );
	}

	protected void Equal(CStringBuilder sbWhere, List Parameters,CFilter filter, Object Value1)
	{
		String sArg = GetParamName(filter.get_sFieldName());
		
		// Class-code columns get 'field + 0 = ?', comparing an expression instead of the bare
		// column; other fields get 'field = ?'. Example: ICC.CLS_CD_ID with 12 writes ' AND
		// ICC.CLS_CD_ID + 0 = ?' and binds 12.
		if(filter.get_sFieldName().indexOf("CLS_CD_ID") > -1)
		{
			sbWhere.Append(new StringBuffer("\r\n   AND ").append(filter.get_sFieldName()).append(" + 0 = ").append(sArg).toString());
		}
		else
		{
			sbWhere.Append(new StringBuffer("\r\n   AND ").append(filter.get_sFieldName()).append(" = ").append(sArg).toString());
		}
		Parameters.add(filter.GetTypedValue(Value1));
	}

	protected void Greater(CStringBuilder sbWhere, List Parameters,CFilter filter, Object Value1)
	{
		String sArg = GetParamName(filter.get_sFieldName());
		
		// Writes '? <= field', so RANGE_GT includes the bound itself.
		sbWhere.Append(new StringBuffer("\r\n   AND ").append(sArg).append(" <= ").append(filter.get_sFieldName()).toString());
		
		Parameters.add(filter.GetTypedValue(Value1));
	}

	protected void Less(CStringBuilder sbWhere, List Parameters,CFilter filter, Object Value1)
	{
		String sArg = GetParamName(filter.get_sFieldName());
		
		// Writes 'field <= ?', so RANGE_LT is inclusive as well.
		sbWhere.Append(new StringBuffer("\r\n   AND ").append(filter.get_sFieldName()).append(" <= ").append(sArg).toString());
		
		Parameters.add(filter.GetTypedValue(Value1));
	}

	protected void Range(CStringBuilder sbWhere, List Parameters,CFilter filter, Object Value1, Object Value2)
	{
		String sArg1 = GetParamName(filter.get_sFieldName());
		String sArg2 = GetParamName(filter.get_sFieldName());
		// Both ends are inclusive. Example: I.ITEM_ID from 100 to 200 writes '? <= I.ITEM_ID' and
		// 'I.ITEM_ID <= ?' and binds 100, then 200.
		sbWhere.Append(new StringBuffer("\r\n   AND ").append(sArg1).append(" <= ").append(filter.get_sFieldName()).toString());
		sbWhere.Append(new StringBuffer("\r\n   AND ").append(filter.get_sFieldName()).append(" <= ").append(sArg2).toString());
		
		Parameters.add(filter.GetTypedValue(Value1));
		Parameters.add(filter.GetTypedValue(Value2));
	}

	protected void InVariable(CStringBuilder sbWhere, List Parameters,CFilter filter, List listValue)
	{
		// Example: I.ITEM_TP with ['QM', 'QS'] writes ' AND I.ITEM_TP IN ( ?, ?) ' and binds both
		// values after GetTypedValue. An empty list returns before writing anything.
		if (listValue.size() == 0)
			return;

		String sArg = GetParamName(filter.get_sFieldName());
		sbWhere.Append(new StringBuffer("\r\n   AND ").append(filter.get_sFieldName()).append(" IN ( ").toString());
		for (int i = 0; i < listValue.size();i++)
		{
			String sParam = sArg;

			sbWhere.Append(new StringBuffer(sParam).append(", ").toString());
			Parameters.add(filter.GetTypedValue(listValue.get(i)));
		}

		// drop the trailing ", "
		sbWhere.Reduce(2);
		sbWhere.Append(") ");
	}




    


    protected void Multiple(LinkedHashMap dicJoin , CStringBuilder sbWhere, List Parameters, CFilter filter,  List listValue){
        // Check Class Code
        if("CLASS_CODE_MULTIPLE".equals( filter.get_FilterType())){
            // listValue의 값마다 NT5_ITEM_CLS_CD를 별칭으로 조인하고 AND 조건을 추가
            // NT5_ITEM_CLS_CD와 조인되며 실제 필드와 사용자 입력 데이터에 대한 조건화를 추가
            for(int i = 0; i <listValue.size();i++){
                Object oValue= listValue.get(i);
                // Class_CD와 내용을 매핑한다.
                // 가지고 있는 Class 코드만으로만 조회를 하는 기능
                String sAlias	= new StringBuffer( "ICC_").append(i).toString();
                CJoin join= new CJoin(new StringBuffer("NT5_ITEM_CLS_CD ").append(sAlias).toString(), "I.ITEM_ID", new StringBuffer(sAlias).append(".ITEM_ID").toString());
                dicJoin.put(join.get_sJoinTable(),join);
                String sField=GetNonIndexFieldNameForOracle(new StringBuffer(sAlias).append(".CLS_CD_ID").toString());
                String sParam= GetParamToken();
                sbWhere.Append(new StringBuffer("\r\n   AND ").append(sField).append("=").append(sParam).toString() );
                Parameters.add(oValue);
            }
        }else if("CLASS_CODE_CHILDREN_MULTIPLE".equals( filter.get_FilterType())){
            // Children form: each value gets ICC_i plus NT5_CLS_CD_ALL_LGRD CCAL_i joined on
            // ICC_i's code, and the condition tests CCAL_i.CLS_CD_ID, so the item's code only has
            // to be paired with the value.
            for(int i = 0; i <listValue.size();i++){
                Object oValue= listValue.get(i);
                String sAlias	= new StringBuffer( "ICC_").append(i).toString();
                String sTableName = new StringBuffer("NT5_ITEM_CLS_CD ").append(sAlias).toString();
                // An existing ICC_i join is reused; a new one is put into the map before its
                // CCAL_i join, so FROM lists it first.
                if(!dicJoin.containsKey(sTableName)){
                	dicJoin.put(sTableName, new CJoin(sTableName, "I.ITEM_ID", new StringBuffer(sAlias).append(".ITEM_ID").toString()));
                }
                CJoin joinClassCode=(CJoin) dicJoin.get(sTableName);
                // Class_CD와 내용을 매핑한다.
                // 해당 Class_CD와 그 하위 코드들을 찾기위한 기능 
                String sAliasCCAL= new StringBuffer( "CCAL_").append(i).toString();
                CJoin joinClassCodeChildren = new CJoin(new StringBuffer("NT5_CLS_CD_ALL_LGRD ").append(sAliasCCAL).toString() , new StringBuffer(sAlias).append(".CLS_CD_ID").toString(), new StringBuffer(sAliasCCAL).append(".LGRD_CLS_CD_ID").toString(), joinClassCode );
                dicJoin.put(joinClassCodeChildren.get_sJoinTable(),joinClassCodeChildren);                
                String sField = 	GetNonIndexFieldNameForOracle(new StringBuffer(sAliasCCAL).append(".CLS_CD_ID").toString());
                String sParam= GetParamToken();
                sbWhere.Append(new StringBuffer("\r\n   AND ").append(sField).append("=").append(sParam).toString() );
                Parameters.add(oValue);
            }
        }else if("CLASS_CODE_CHILDREN_MULTIPLE".equals( filter.get_FilterType())){
            ;

        }else{
            throw new  CNTException("Search_NotSupportFilterType");
        }
    }

    /** 항목 확장 속성(ITEM_EXT) 필터: 속성마다 NT5_ITEM_EXT_ATTR를 별칭으로 조인하고 이름과 값 조건을 추가
     */
    protected void Multiple(LinkedHashMap dicJoin , CStringBuilder sbWhere, List Parameters, CFilter filter,  Dictionary dicValue){
        // Check Item Ext
        if("ITEM_EXT".equals( filter.get_FilterType())){
            // i numbers the aliases EXT_0, EXT_1 and so on in enumeration order. Each key's name
            // and value are bound right after their own text, so pairs stay matched whatever order
            // the Dictionary enumerates. Example: {'color': 'red'} writes '(EXT_0.ATTR_NM = ? AND
            // EXT_0.ATTR_VAL = ?)' and binds 'color', 'red'. Filter types other than ITEM_EXT add
            // nothing.
            int i=0;
            Enumeration ekey =dicValue.keys();
            while(ekey.hasMoreElements()){
                String sAlias	= new StringBuffer( "EXT_").append(i).toString();
                String sKey =(String) ekey.nextElement();
                String sValue = (String) dicValue.get(sKey);
                // 확장 속성 이름과 값을 매핑한다.
                CJoin join= new CJoin(new StringBuffer("NT5_ITEM_EXT_ATTR ").append(sAlias).toString(), "I.ITEM_ID", new StringBuffer(sAlias).append(".ITEM_ID").toString());
                dicJoin.put(join.get_sJoinTable(),join);
                String sFieldKey =GetNonIndexFieldNameForOracle(new StringBuffer(sAlias).append(".ATTR_NM").toString());
                String sField =GetNonIndexFieldNameForOracle(new StringBuffer(sAlias).append(".ATTR_VAL").toString());
                String sParamKey= GetParamToken();
                String sParam= GetParamToken();
                sbWhere.Append("\r\n  AND (");
                sbWhere.Append(sFieldKey);
                sbWhere.Append(" = ");
                sbWhere.Append(sParamKey);
                sbWhere.Append(" AND ");
                sbWhere.Append(sField);
                sbWhere.Append(" = ");
                sbWhere.Append(sParam);
                sbWhere.Append(" ) ");
                Parameters.add(sKey);
                Parameters.add(sValue);
                i++;
            }
        }else{
            ;
        }
    }

    /**
     * Returns the name unchanged. A subclass can override it to change the column expression that
     * Multiple writes.
     */
    protected String GetNonIndexFieldNameForOracle(String sFieldName){
        return  sFieldName;
    }
        /**
     * 임시보관함 정보 가져오기
     * @param iUserID
     * @param sSiteID
     * @return
     */
    public CQueryHelper  GetQHTmpFolderRootSelectWeb(int iUserID, String sSiteID){
        // Like the site root-folder lookup, but filtered by site id, and it returns FLD_NM joined
        // to the group's TMP_GRP_ID with '||'. Values: the user id for the PERM subquery, the site
        // id, then the user id again.
        CQueryHelper qh	= new CQueryHelper();
        qh.set_sQueryText(" SELECT DISTINCT F.FLD_ID, F.FLD_NM+'||'+PERM.TMP_GRP_ID AS FLD_NM , BUF.ORD \n"
                        + " FROM NT5_USR_LOGIN UL \n"
                        + " INNER JOIN NT5_USR_ALL_GRP UAG ON UL.USR_ID = UAG.USR_ID \n"
                        + " INNER JOIN NT5_BAS_USR_FLD BUF ON BUF.USR_ID = UL.USR_ID OR BUF.USR_ID = UAG.USR_GRP_ID \n"
                        + " INNER JOIN NT5_BAS_USR_FLD_TMP_SITE BUFTS ON BUFTS.USR_ID = BUF.USR_ID AND BUFTS.FLD_ID=BUF.FLD_ID \n"
                        + " INNER JOIN NT5_TMP_SITE TS ON TS.TMP_SITE_ID = BUFTS.TMP_SITE_ID \n"
                        + " INNER JOIN NT5_FLD F ON F.FLD_ID = BUFTS.FLD_ID \n"
                        + " INNER JOIN (        SELECT GRP.TMP_GRP_ID, SR.FLD_ID" 
                        + "         FROM                NT5_GRP_LNK_TMP_SR_GRP GRP" 
                        + "        INNER JOIN NT5_FLD_LNK_TMP_SR SR ON GRP.TMP_SR_ID = SR.TMP_SR_ID"
                        + "         INNER JOIN NT5_USR_ALL_GRP AGRP ON AGRP.USR_GRP_ID = GRP.USR_GRP_ID" 
                        + "        WHERE   AGRP.USR_ID = ?) PERM ON BUFTS.FLD_ID    = PERM.FLD_ID \n"
                        + " WHERE TS.ST_DTS < getdate() \n"
                        + " AND TS.SITE_STAT='O'  \n"
                        + " AND TS.TMP_SITE_ID = ? \n"
                        + " AND UL.USR_ID = ? \n"
                        + " ORDER BY BUF.ORD ");
        qh.get_dicParameters().add(String.valueOf(iUserID));
        qh.get_dicParameters().add(sSiteID);
        qh.get_dicParameters().add(String.valueOf(iUserID));
        
        return qh;
    }
    
    /**
     * 채점 점수 가져오기
     * @param iExamAnswerID
     * @param iQuestionID
     * @return
     */
    public CQueryHelper  GetQHUserAnswerScoreSelect(int iExamAnswerID, int iQuestionID){
        // Score of one question in one answer sheet. The answer id is bound first.
        CQueryHelper qh	= new CQueryHelper();
        qh.set_sQueryText("SELECT SCOR FROM NT5_EXAM_QST_SCOR WHERE EXAM_ANS_ID = ? AND QST_ID =?");
        qh.get_dicParameters().add(new StringBuffer(String.valueOf(iExamAnswerID)).toString());
        qh.get_dicParameters().add(new StringBuffer(String.valueOf(iQuestionID)).toString());
        return qh;
    }
    
    /** 
     * 글로벌폴더 그룹 루트 쿼리
     * @return
     */
    public CQueryHelper GetQHFolderGlobalRootSelect(){       
        // Folders with no parent, with no parameters.
        CQueryHelper qh	= new CQueryHelper();
        qh.set_sQueryText("SELECT FLD_ID, HGRD_FLD_ID, FLD_NM, PBLC_YN, FLD_TP, DEL_YN FROM NT5_FLD WHERE HGRD_FLD_ID IS NULL");
        return qh;
    }
    
    /**
     * 채점내역 순번 가져오기
     * @param iExamAnswerID
     * @param iQuestionID
     * @return
     */
    public CQueryHelper GetQHMarkHistoryMaxOrderSelect(int iExamAnswerID, int iQuestionID){
        // MAX(ORD) is null when the answer and question have no marking history yet.
        CQueryHelper qh	= new CQueryHelper();
        qh.set_sQueryText(" SELECT MAX(ORD) MAX_ORD FROM NT5_EXAM_MARK_HIST WHERE EXAM_ANS_ID=? AND QST_ID=?");
        qh.get_dicParameters().add(new StringBuffer(String.valueOf(iExamAnswerID)).toString());
        qh.get_dicParameters().add(new StringBuffer(String.valueOf(iQuestionID)).toString());
        return qh;
    }

    /**
     * 정답변경이력 순번
     * @param iExamID
     * @param iQuestionID
     * @return
     */
    public CQueryHelper GetQHCrtAnsModifyHistoryMaxOrderSelect(int iExamID, int iQuestionID){
        // MAX(ORD) is null when no change has been recorded for the exam and question.
        CQueryHelper qh	= new CQueryHelper();
        qh.set_sQueryText("SELECT MAX(ORD) MAX_ORD FROM NT5_CRT_ANSMODHIST WHERE EXAM_ID=? AND QST_ID=?");
        qh.get_dicParameters().add(new StringBuffer(String.valueOf(iExamID)).toString());
        qh.get_dicParameters().add(new StringBuffer(String.valueOf(iQuestionID)).toString());
        return qh;
    }
    
    /**
     * 사용자 목록에 보여줄 정보
     * 사용자 ID, 이름, 로그인ID 등
     * @param listUserID
     * @return
     */
    public CQueryHelper GetQHUserListSelect(List listUserID){
        // PWD is selected as the constant ''. The left joins return plain users and groups alike,
        // with group or login columns null where absent.
        CQueryHelper qh	= new CQueryHelper();
        qh.set_sQueryText("SELECT U.USR_ID, U.USR_TP, U.STAT, U.USR_GUID, U.USR_NM, U.USR_DSC, UG.USR_GRP_GRD, UL.LOG_IN_ID, '' AS PWD, UL.EMAIL, UL.CMPCT_PHNNO, UL.OFFC_PHNNO, UL.DEPT, UL.ADDR_BAS, UL.ADDR_DTL, UL.POSTNO "+ 
        					" FROM "+
        					"NT5_USR U"+
        					" LEFT JOIN NT5_USR_GRP UG ON U.USR_ID = UG.USR_GRP_ID"+
        					" LEFT JOIN NT5_USR_LOGIN UL ON U.USR_ID = UL.USR_ID WHERE U.USR_ID IN ("+	CreateParamStringWithQHBinding(qh,listUserID)+")") ;
        return qh;
    }
    
    /**
     * Item의 Class Code 상세 정보 가져오기
     * Leaf로 부터 최상단 까지
     * @param iItemID
     * @return
     */
    public CQueryHelper GetQHItemCodeFullStringSelect(int iItemID){
        // One row per attached code and each code paired with it in NT5_CLS_CD_ALL_LGRD, for a
        // single item.
        CQueryHelper qh =new CQueryHelper();
        qh.set_sQueryText("SELECT ICC.ITEM_ID, ICC.CLS_CD_ID LEAF_CLS_CD_ID, CC.CLS_CD_ID, CC.CLS_GRD, CC.CLS_CD_NM   FROM NT5_ITEM_CLS_CD ICC  INNER JOIN NT5_CLS_CD_ALL_LGRD CCAL ON ICC.CLS_CD_ID=CCAL.LGRD_CLS_CD_ID  INNER JOIN NT5_CLS_CD CC ON CCAL.CLS_CD_ID = CC.CLS_CD_ID  WHERE ICC.ITEM_ID = ?  ORDER BY ICC.ITEM_ID, ICC.CLS_CD_ID, CC.CLS_CD_ID, CC.CLS_GRD ");
        qh.get_dicParameters().add(new StringBuffer(String.valueOf(iItemID)).toString());
        return qh;
    }

    /**
     * Same as GetQHItemCodeFullStringSelect with CLS_SCM_ID added.
     */
    public CQueryHelper GetQHItemCLSCodeSelect(int iItemID) {
        CQueryHelper qh =new CQueryHelper();
        qh.set_sQueryText("SELECT ICC.ITEM_ID, ICC.CLS_CD_ID LEAF_CLS_CD_ID, CC.CLS_CD_ID, CC.CLS_GRD, CC.CLS_CD_NM , CC.CLS_SCM_ID   FROM NT5_ITEM_CLS_CD ICC  INNER JOIN NT5_CLS_CD_ALL_LGRD CCAL ON ICC.CLS_CD_ID=CCAL.LGRD_CLS_CD_ID  INNER JOIN NT5_CLS_CD CC ON CCAL.CLS_CD_ID = CC.CLS_CD_ID  WHERE ICC.ITEM_ID = ?  ORDER BY ICC.ITEM_ID, ICC.CLS_CD_ID, CC.CLS_CD_ID, CC.CLS_GRD ");
    	qh.get_dicParameters().add(new StringBuffer(String.valueOf(iItemID)).toString());
        return qh;
    }
    
    /**
     * 음성파일 정보를 가져오기
     * @param iItemID
     * @return
     */
    public CQueryHelper GetQHQuestionSpeechSelect(int iItemID)
    {
        // Speech question row, with the same passage LEFT JOIN as the other question selects.
        CQueryHelper qh	= new CQueryHelper();
        qh.set_sQueryText("SELECT I.ITEM_ID, I.REG_DTS, I.MOD_DTS, I.GIVE_QST_DTS, I.EXP_DTS, I.TITL, I.AUTHOR_NM, I.ORG, I.INFO, I.ITEM_TOT_LEN, I.LNK_ITEM_LEN, I.AUTH_FNSH_YN, I.DEL_YN, I.REG_USR_ID, I.MOD_USR_ID ,  PSGI.PSG_ID, Q.PNT, Q.GIVE_QST_DFCT_ID, Q.CERT_DFCT_ID, Q.POCA, Q.BLOB_ID_BODY, Q.BLOB_ID_HINT, Q.BLOB_ID_EXPN , QP.BLOB_ID_CRT_ANS, QP.BLOB_ID_MARK_STD, QP.REC_AUTO_ST_INTVL_SEC, QP.REC_FRB_SEC, QP.REC_FRB_NOT, QP.REC_FILE_TP, QP.REC_BITS, QP.REC_FREQ, QP.REC_CHS  FROM ((NT5_ITEM I INNER JOIN NT5_QST Q ON I.ITEM_ID = Q.QST_ID) INNER JOIN NT5_QST_SPCH QP ON I.ITEM_ID = QP.QST_ID ) LEFT JOIN NT5_PSG_ITEM PSGI ON Q.QST_ID=PSGI.LGRD_ITEM_ID WHERE ITEM_ID=?");
        qh.get_dicParameters().add(new StringBuffer(String.valueOf(iItemID)).toString());
        return qh;
    }
    
    /**
     * 음성파일 정보를 가져오기
     * @param listItemID
     * @return
     */
    public CQueryHelper GetQHQuestionSpeechSelect(List listItemID)
    {
        // List form of the speech select. An empty list throws CNTException.
        CQueryHelper qh	= new CQueryHelper();
        qh.set_sQueryText("SELECT I.ITEM_ID, I.REG_DTS, I.MOD_DTS, I.GIVE_QST_DTS, I.EXP_DTS, I.TITL, I.AUTHOR_NM, I.ORG, I.INFO, I.ITEM_TOT_LEN, I.LNK_ITEM_LEN, I.AUTH_FNSH_YN, I.DEL_YN, I.REG_USR_ID, I.MOD_USR_ID ,  PSGI.PSG_ID, Q.PNT, Q.GIVE_QST_DFCT_ID, Q.CERT_DFCT_ID, Q.POCA, Q.BLOB_ID_BODY, Q.BLOB_ID_HINT, Q.BLOB_ID_EXPN , QP.BLOB_ID_CRT_ANS, QP.BLOB_ID_MARK_STD, QP.REC_AUTO_ST_INTVL_SEC, QP.REC_FRB_SEC, QP.REC_FRB_NOT, QP.REC_FILE_TP, QP.REC_BITS, QP.REC_FREQ, QP.REC_CHS  FROM ((NT5_ITEM I INNER JOIN NT5_QST Q ON I.ITEM_ID = Q.QST_ID) INNER JOIN NT5_QST_SPCH QP ON I.ITEM_ID = QP.QST_ID ) LEFT JOIN NT5_PSG_ITEM PSGI ON Q.QST_ID=PSGI.LGRD_ITEM_ID WHERE ITEM_ID IN ("+CreateParamStringWithQHBinding(qh, listItemID)+")");		
        return qh;
    }
    
    /**
     * 음성문항 답안 정보 가져오기
     * @param iUserAnswerID
     * @param iQuestionID
     * @return
     */
    public CQueryHelper GetQHUserAnswerDataSpeechSelect(int iUserAnswerID, int iQuestionID)
    {
        // Both B.BLOB_ID and BF.BLOB_ID are selected, so the result holds two BLOB_ID columns. The
        // answer id is bound before the question id.
        CQueryHelper qh	= new CQueryHelper();
        qh.set_sQueryText(" SELECT P.BLOB_ID_USR_ANS,  B.BLOB_ID, B.HASHCD, B.MIMETYPE, B.USE_YN, B.MOD_DTS, B.BLOB_LEN, B.WIDTH, B.HEIGHT, B.INFO , BF.BLOB_ID, BF.FILE_NM, BF.FILE_PHY_PATH, BF.DOWN_URL "+
                          "  FROM NT5_USR_ANS_ITM_SPCH P INNER JOIN NT5_BLOB B ON P.BLOB_ID_USR_ANS = B.BLOB_ID INNER JOIN NT5_BLOB_FILE BF ON B.BLOB_ID = BF.BLOB_ID WHERE EXAM_ANS_ID = ? AND QST_ID = ? ");
        qh.get_dicParameters().add(new StringBuffer(String.valueOf(iUserAnswerID)).toString());
        qh.get_dicParameters().add(new StringBuffer(String.valueOf(iQuestionID)).toString());
        
        return qh;
    }
    
    /**
     * 음성문항 답안 정보 가져오기
     * QST_ID도 같이 가져옴
     * @param iUserAnswerID
     * @return
     */
    public CQueryHelper GetQHUserAnswerDataSpeechListSelect(int iUserAnswerID){
        // Same join as the single form, for every question of the answer sheet, with QST_ID added.
        CQueryHelper qh	= new CQueryHelper();
        qh.set_sQueryText("SELECT P.QST_ID, P.BLOB_ID_USR_ANS,  B.BLOB_ID, B.HASHCD, B.MIMETYPE, B.USE_YN, B.MOD_DTS, B.BLOB_LEN, B.WIDTH, B.HEIGHT, B.INFO , BF.BLOB_ID, BF.FILE_NM, BF.FILE_PHY_PATH, BF.DOWN_URL  FROM NT5_USR_ANS_ITM_SPCH P INNER JOIN NT5_BLOB B ON P.BLOB_ID_USR_ANS = B.BLOB_ID INNER JOIN NT5_BLOB_FILE BF ON B.BLOB_ID = BF.BLOB_ID WHERE P.EXAM_ANS_ID=? ") ;
        qh.get_dicParameters().add(new StringBuffer().append(iUserAnswerID ).toString());           
       return qh;
    }

    /**
     * 핫스팟 답안 가져오기
     * @param iUserAnswerID
     * @param iQuestionID
     * @return
     */
    public CQueryHelper GetQHUserAnswerDataHotSpotSelect(int iUserAnswerID, int iQuestionID){
        // Hot-spot picks for one question, by position.
        CQueryHelper qh	= new CQueryHelper();
        qh.set_sQueryText("SELECT ORD, USR_ANS FROM NT5_USR_ANS_ITM_HOTSPOT WHERE EXAM_ANS_ID=? AND QST_ID=? ORDER BY ORD ASC");
        qh.get_dicParameters().add(new StringBuffer().append(iUserAnswerID ).toString());
        qh.get_dicParameters().add(new StringBuffer().append(iQuestionID ).toString());
        return qh;
    }
    
    /**
     * Hot-spot picks of one answer sheet, sorted by question and then position.
     */
    public CQueryHelper GetQHUserAnswerDataHotSpotListSelect(int iUserAnswerID){
        CQueryHelper qh	= new CQueryHelper();
        qh.set_sQueryText("SELECT QST_ID, ORD, USR_ANS FROM NT5_USR_ANS_ITM_HOTSPOT WHERE EXAM_ANS_ID=? ORDER BY QST_ID ASC, ORD ASC");
        qh.get_dicParameters().add(new StringBuffer().append(iUserAnswerID ).toString());    
        return qh;
    }

    /**
     * 드레그엔 드롭 답안데이터 가져오기
     * @param iUserAnswerID
     * @param iQuestionID
     * @return
     */
    public CQueryHelper GetQHUserAnswerDataDragAndDropSelect(int iUserAnswerID, int iQuestionID){
        // Image-to-area placements for one question, by image order.
        CQueryHelper qh	= new CQueryHelper();
        qh.set_sQueryText("SELECT ORD_IMG, DND_AREA FROM NT5_USR_ANS_ITM_DND WHERE EXAM_ANS_ID=? AND QST_ID=? ORDER BY ORD_IMG ASC");
        qh.get_dicParameters().add(new StringBuffer().append(iUserAnswerID ).toString());
        qh.get_dicParameters().add(new StringBuffer().append(iQuestionID ).toString());
        return qh;
    }
    /**
     * Placements of one answer sheet, sorted by question and then image order.
     */
    public CQueryHelper GetQHUserAnswerDataDragAndDropListSelect(int iUserAnswerID){
        CQueryHelper qh	= new CQueryHelper();
        qh.set_sQueryText("SELECT QST_ID, ORD_IMG, DND_AREA FROM NT5_USR_ANS_ITM_DND WHERE EXAM_ANS_ID=? ORDER BY QST_ID ASC, ORD_IMG ASC");
        qh.get_dicParameters().add(new StringBuffer().append(iUserAnswerID).toString());
        return qh;
    }




	public CQueryHelper GETQHQstAjaxSelect(int iItemID, String selectTarget, String sItemAjaxImgTp)
	{
		CQueryHelper qh = new CQueryHelper();
		StringBuffer sql = new StringBuffer();
		
		// 'QST' returns AJAX_VAL from the row with the highest ITEM_AJAX_ID for one item that is
		// not a passage member. Any other target treats iItemID as a paper id and returns, for
		// each member in ORD order, the value of its latest row. selectTarget and sItemAjaxImgTp
		// must not be null, since equals is called on them.
		if (selectTarget.equals("QST"))	//	- ITEM_ID를 전달하고, NT5_ITEM_AJAX에 저장되어있던 가장 최근의 데이터를 선택한다.
		{
			sql.append("\n SELECT       TOP 1 AJAX_VAL  ");
			sql.append("\n FROM NT5_ITEM_AJAX IA   ");
			sql.append("\n WHERE        ITEM_ID = ?     ");
			sql.append("\n              AND NOT EXISTS (SELECT * FROM NT5_PSG_ITEM WHERE LGRD_ITEM_ID = IA.ITEM_ID) ");	//	지문에 속한 문항은 제외
			// An empty image type keeps only rows whose ITEM_AJAX_IMG_TP is null. A non-empty one
			// instead adds a HAVING clause on the group's maximum type.
			if (sItemAjaxImgTp.equals("")) sql.append("\n              AND ITEM_AJAX_IMG_TP IS NULL ");	//	전달하는 이미지타입이 없으면, 일반이미지를 리턴 (NULL값)
			sql.append("\n GROUP BY AJAX_VAL ");
			if (!sItemAjaxImgTp.equals("")) sql.append("\n        HAVING MAX(ITEM_AJAX_IMG_TP) IS NULL OR MAX(ITEM_AJAX_IMG_TP) = ? ");
			sql.append("\n ORDER BY MAX(ITEM_AJAX_ID) DESC  ");
		}
		else	//	- PAP_ID를 전달하고, 시험지의 문항별로 NT5_ITEM_AJAX에 저장되어있던 가장 최근의 데이터를 선택한다.
		{
			sql.append("\n SELECT   ITEM.ORD, ISNULL(IA.AJAX_VAL, '') AJAX_VAL  ");
			sql.append("\n FROM (   ");
			sql.append("\n          SELECT  IA.ITEM_ID, PI.ORD, MAX(IA.ITEM_AJAX_ID) ITEM_AJAX_ID   ");
			sql.append("\n          FROM    NT5_PAP_ITEM PI ");
			sql.append("\n                  INNER JOIN NT5_ITEM_AJAX IA ON PI.LGRD_ITEM_ID = IA.ITEM_ID ");
			sql.append("\n          WHERE   PI.PAP_ID = ? ");
			sql.append("\n              AND NOT EXISTS (SELECT * FROM NT5_PSG_ITEM WHERE LGRD_ITEM_ID = IA.ITEM_ID) ");	//	지문에 속한 문항은 제외
			if (sItemAjaxImgTp.equals("")) sql.append("\n              AND ITEM_AJAX_IMG_TP IS NULL ");
			sql.append("\n          GROUP BY     IA.ITEM_ID, PI.ORD ");
			if (!sItemAjaxImgTp.equals("")) sql.append("\n        HAVING MAX(ITEM_AJAX_IMG_TP) IS NULL OR MAX(ITEM_AJAX_IMG_TP) = ? ");
			sql.append("\n      ) ITEM  ");
			sql.append("\n      INNER JOIN NT5_ITEM_AJAX IA ON ITEM.ITEM_AJAX_ID = IA.ITEM_AJAX_ID  ");
			sql.append("\n ORDER BY ITEM.ORD ASC    ");
		}
		
		qh.set_sQueryText(sql.toString());
		qh.get_dicParameters().add(new StringBuffer().append(iItemID).toString());
		
		return qh;
	}
	public CQueryHelper GETQHQstAjaxSelectByItemList(List listItemID, String sItemAjaxImgTp)
	{
		CQueryHelper qh = new CQueryHelper();
		StringBuffer sql = new StringBuffer();
			
		// Latest row per listed item that is not a passage member, with the same image-type
		// handling as GETQHQstAjaxSelect.
		sql.append("\n SELECT   ITEM.ITEM_ID, IA.AJAX_VAL    ");
		sql.append("\n FROM (   ");
		sql.append("\n          SELECT  IA.ITEM_ID, MAX(IA.ITEM_AJAX_ID) ITEM_AJAX_ID   ");
		sql.append("\n          FROM    NT5_ITEM_AJAX IA    ");
		sql.append("\n          WHERE   IA.ITEM_ID IN (" + CreateParamStringWithQHBinding(qh, listItemID) + ")    ");
        sql.append("\n              AND NOT EXISTS (SELECT * FROM NT5_PSG_ITEM WHERE LGRD_ITEM_ID = IA.ITEM_ID) ");
		if (sItemAjaxImgTp.equals("")) sql.append("\n              AND IA.ITEM_AJAX_IMG_TP IS NULL ");
		sql.append("\n          GROUP BY     IA.ITEM_ID ");
		if (!sItemAjaxImgTp.equals("")) sql.append("\n          HAVING MAX(IA.ITEM_AJAX_IMG_TP) IS NULL OR MAX(IA.ITEM_AJAX_IMG_TP) = ? ");
		sql.append("\n      ) ITEM  ");
		sql.append("\n      INNER JOIN NT5_ITEM_AJAX IA ON ITEM.ITEM_AJAX_ID = IA.ITEM_AJAX_ID  ");
		
		qh.set_sQueryText(sql.toString());
		
		return qh;
	}
	/**
	 * Rows of one item for one print-type name. The item id is bound first.
	 */
	public CQueryHelper GetQHItemAjaxSelect(int iItemID, String sPrintTypeName)
	{
		CQueryHelper qh = new CQueryHelper();
		
		qh.set_sQueryText("SELECT ITEM_AJAX_ID, AJAX_VAL FROM NT5_ITEM_AJAX WHERE ITEM_ID=? AND PRNT_TP_NM=?");
		qh.get_dicParameters().add(new StringBuffer().append(iItemID).toString());
		qh.get_dicParameters().add(sPrintTypeName);
		
		return qh;
	}
	/**
	 * Every file blob's physical path, with no parameters.
	 */
	public CQueryHelper GetQHBlobFilePathSelect()
	{
		CQueryHelper qh = new CQueryHelper();
		qh.set_sQueryText("SELECT BLOB_ID, FILE_PHY_PATH FROM NT5_BLOB_FILE");
		return qh;
	}

	/**
	 * File paths of one row's parts, in ORD order.
	 */
	public CQueryHelper GetQHItemAjaxItmSelect(int iItemAjaxID)
	{
		CQueryHelper qh = new CQueryHelper();
		
		qh.set_sQueryText("SELECT FILE_PHY_PATH FROM NT5_ITEM_AJAX_ITM WHERE ITEM_AJAX_ID=? ORDER BY ORD");
		qh.get_dicParameters().add(new StringBuffer().append(iItemAjaxID).toString());
		
		return qh;
	}
    public CQueryHelper GetQHUserSearch(String sKeyword, boolean bSearchUserLogin, boolean bSearchUserGroup)
	{
		CQueryHelper qh = new CQueryHelper();
        // The keyword is bound three times as '%keyword%', for name, login id and description.
        // With only one of the two flags set, a USR_TP condition is appended: users only gives
        // 'U', groups only gives 'UG'. With both flags set, nothing is appended.
        qh.set_sQueryText("SELECT U.USR_ID, U.USR_TP FROM NT5_USR U "
                + "LEFT JOIN NT5_USR_GRP UG ON U.USR_ID = UG.USR_GRP_ID "
                + "LEFT JOIN NT5_USR_LOGIN UL ON U.USR_ID = UL.USR_ID "
                + "WHERE (U.USR_NM LIKE ? OR UL.LOG_IN_ID LIKE ? OR U.USR_DSC LIKE ?) ");

        if (!bSearchUserLogin || !bSearchUserGroup)
        {
            String sQuery = "";
            if (bSearchUserLogin) sQuery += " U.USR_TP = 'U'";
            if (bSearchUserLogin && bSearchUserGroup) sQuery += " OR ";
            if (bSearchUserGroup) sQuery += " U.USR_TP = 'UG'";

            qh.set_sQueryText(qh.get_sQueryText() + " AND (" + sQuery + ")");
        }

        qh.get_dicParameters().add("%" + sKeyword + "%");
        qh.get_dicParameters().add("%" + sKeyword + "%");
        qh.get_dicParameters().add("%" + sKeyword + "%");
        return qh;
	}

    /**
     * Per-difficulty question counts of one condition.
     */
    public CQueryHelper GetQHAutoExtractQuestionCountByCond(int iAutoExtrCondID)
	{
		CQueryHelper qh = new CQueryHelper();

        qh.set_sQueryText("SELECT DFCT_ID, QST_CNT FROM NT5_DFCT_QST_CNT WHERE AUTO_EXTR_COND_ID = ?");
        qh.get_dicParameters().add(new StringBuffer().append(iAutoExtrCondID).toString());

        return qh;
	}
	//휴지통
	public CQueryHelper GetQHTrashSelect(int iUserID)
	{
		// Left joins gather every kind of entry into one row set: folder, folder item with its
		// type, and lower item with its type; columns of the other kinds are null. Only entries
		// with ETNL_DEL_YN 'N' for the user are returned.
		CQueryHelper qh = new CQueryHelper();
		qh.set_sQueryText("SELECT " +
				"T.TRASH_ID, T.USR_ID, " +
				"T.TRASH_TP, T.DEL_DTS, " +
				"TF.FLD_PATH TF_FLD_PATH, TF.FLD_ID TF_FLD_ID, " +
				"TFI.FLD_PATH TFI_FLD_PATH, TFI.ITEM_ID TFI_ITEM_ID, TFI.LNK_YN TFI_LNK_YN, TFI.REG_DTS TFI_REG_DTS, " +
					"TFII.ITEM_TP TFII_ITEM_TP, " +
				"TLI.HGRD_ITEM_ID TLI_HGRD_ITEM_ID, TLI.ITEM_ID TLI_ITEM_ID, TLI.LNK_YN TLI_LNK_YN, " +
					"TLII.ITEM_TP TLII_ITEM_TP " +
					
				"FROM (((((NT5_TRASH T " +
				"  LEFT JOIN NT5_TRASH_FLD TF ON T.TRASH_ID=TF.TRASH_ID) " +
				"  LEFT JOIN NT5_TRASH_FLD_ITEM TFI ON T.TRASH_ID=TFI.TRASH_ID) " +
				"  LEFT JOIN NT5_ITEM TFII ON TFI.ITEM_ID=TFII.ITEM_ID) " +
				"  LEFT JOIN NT5_TRASH_LGRD_ITEM TLI ON T.TRASH_ID=TLI.TRASH_ID) " +
				"  LEFT JOIN NT5_ITEM TLII ON TLI.ITEM_ID=TLII.ITEM_ID) " +

				"WHERE T.ETNL_DEL_YN = 'N' AND T.USR_ID=?");
		qh.get_dicParameters().add(new StringBuffer().append(iUserID).toString());
		return qh;
	}
	/**
	 * Folder entry of one trash row, with its stored path.
	 */
	public CQueryHelper GetQHTrashFolder(int iTrashID)
	{
		CQueryHelper qh = new CQueryHelper();
		qh.set_sQueryText("SELECT " +
				"T.TRASH_ID, T.USR_ID, T.TRASH_TP, T.DEL_DTS, T.ETNL_DEL_YN, TF.FLD_PATH, TF.FLD_ID " +
				"FROM NT5_TRASH T " +
				"INNER JOIN NT5_TRASH_FLD TF ON T.TRASH_ID=TF.TRASH_ID " +
				"WHERE T.TRASH_ID=?");
		qh.get_dicParameters().add(new StringBuffer().append(iTrashID).toString());
		return qh;
	}
	/**
	 * Folder-item entry of one trash row.
	 */
	public CQueryHelper GetQHTrashFolderItem(int iTrashID)
	{
		CQueryHelper qh = new CQueryHelper();
		qh.set_sQueryText("SELECT " +
				"T.TRASH_ID, T.USR_ID, T.TRASH_TP, T.DEL_DTS, T.ETNL_DEL_YN, " +
				"TFI.FLD_PATH, TFI.ITEM_ID, TFI.LNK_YN, TFI.REG_DTS " +
				"FROM NT5_TRASH T " +
				"INNER JOIN NT5_TRASH_FLD_ITEM TFI ON T.TRASH_ID=TFI.TRASH_ID " +
				"WHERE T.TRASH_ID=?");
		qh.get_dicParameters().add(new StringBuffer().append(iTrashID).toString());
		return qh;
	}
	/**
	 * Lower-item entry of one trash row, with its upper item.
	 */
	public CQueryHelper GetQHTrashChildItem(int iTrashID)
	{
		CQueryHelper qh = new CQueryHelper();
		qh.set_sQueryText("SELECT " +
				"T.TRASH_ID, T.USR_ID, T.TRASH_TP, T.DEL_DTS, T.ETNL_DEL_YN, TLI.HGRD_ITEM_ID, TLI.ITEM_ID, TLI.LNK_YN " +
				"FROM NT5_TRASH T " +
				"INNER JOIN NT5_TRASH_LGRD_ITEM TLI ON T.TRASH_ID=TLI.TRASH_ID " +
				"WHERE T.TRASH_ID=?");
		qh.get_dicParameters().add(new StringBuffer().append(iTrashID).toString());
		return qh;
	}
	
	//Item에 대한 모든 정보를 한번에 가져온다.
    public CQueryHelper GetQHItemSelect(List listItemID)
	{
		// Left-joins every detail table, so one row per item carries all type-specific columns
		// under alias prefixes such as I_, Q_ and QM_. Columns of tables the item has no row in
		// are null.
		CQueryHelper qh = new CQueryHelper();
		qh.set_sQueryText(
				"SELECT I.ITEM_TP    I_ITEM_TP     , I.ITEM_ID    I_ITEM_ID     , I.HASHCD     I_HASHCD     , I.LAST_ITEM_HIST_ID  I_LAST_ITEM_HIST_ID     , I.REG_DTS    I_REG_DTS     , I.MOD_DTS    I_MOD_DTS     , I.GIVE_QST_DTS       I_GIVE_QST_DTS     , I.EXP_DTS    I_EXP_DTS     , I.AUTHOR_NM  I_AUTHOR_NM     , I.ORG        I_ORG     , I.TITL       I_TITL     , I.ITEM_TOT_LEN       I_ITEM_TOT_LEN     , I.LNK_ITEM_LEN       I_LNK_ITEM_LEN     , I.AUTH_FNSH_YN       I_AUTH_FNSH_YN     , I.DEL_YN     I_DEL_YN     , I.CHK_QST_STAT       I_CHK_QST_STAT     , I.REG_USR_ID I_REG_USR_ID     , I.INFO       I_INFO     , I.MOD_USR_ID I_MOD_USR_ID     , Q.PNT        Q_PNT     , Q.POCA       Q_POCA     , Q.BLOB_ID_EXPN       Q_BLOB_ID_EXPN     , Q.BLOB_ID_BODY       Q_BLOB_ID_BODY     , Q.BLOB_ID_HINT       Q_BLOB_ID_HINT     , QM.SCHO_YN   QM_SCHO_YN     , QM.ANS_ALN_VERT_YN   QM_ANS_ALN_VERT_YN     , QM.ANS_ALN_COL_CNT   QM_ANS_ALN_COL_CNT     , QM.ANS_SYM_ID        QM_ANS_SYM_ID     , QM.MARK_TP   QM_MARK_TP     , QE.BLOB_ID_CRT_ANS   QE_BLOB_ID_CRT_ANS     , QE.BLOB_ID_MARK_STD  QE_BLOB_ID_MARK_STD     , QP.BLOB_ID_CRT_ANS   QP_BLOB_ID_CRT_ANS     , QP.BLOB_ID_MARK_STD  QP_BLOB_ID_MARK_STD     , QP.REC_AUTO_ST_INTVL_SEC     QP_REC_AUTO_ST_INTVL_SEC     , QP.REC_FRB_SEC       QP_REC_FRB_SEC     , QP.REC_FRB_NOT       QP_REC_FRB_NOT     , QP.REC_FILE_TP       QP_REC_FILE_TP     , QP.REC_BITS  QP_REC_BITS     , QP.REC_FREQ  QP_REC_FREQ     , QP.REC_CHS   QP_REC_CHS     , QS.BLNKIGNR_YN       QS_BLNKIGNR_YN     , QS.ORDIGNR_YN        QS_ORDIGNR_YN     , QS.ANS_SYM_ID        QS_ANS_SYM_ID     , QS.CASEIGNR_YN       QS_CASEIGNR_YN      , S.BLOB_ID_BODY       S_BLOB_ID_BODY     , PSG.BLOB_ID_DREC     PSG_BLOB_ID_DREC     , PSG.BLOB_ID_BODY     PSG_BLOB_ID_BODY     , P.BLOB_ID_HEAD_PSG_1 P_BLOB_ID_HEAD_PSG_1     , P.BLOB_ID_FOOT_PSG   P_BLOB_ID_FOOT_PSG     , P.BLOB_ID_HEAD_PSG_2 P_BLOB_ID_HEAD_PSG_2     , P.PREV_QST_MOV_YN    P_PREV_QST_MOV_YN     , P.ANS_SFF_YN P_ANS_SFF_YN     , P.QST_SFF_YN P_QST_SFF_YN     , P.TOT_PNT    P_TOT_PNT     , P.QSTBYMARK_YN       P_QSTBYMARK_YN     , P.PRIN_FRB_YN        P_PRIN_FRB_YN     , P.HWPSAV_FRB_YN      P_HWPSAV_FRB_YN     , P.NO_VOC_TP_ID       P_NO_VOC_TP_ID     , P.BAS_PRNT_TP_NM     P_BAS_PRNT_TP_NM     , P.PNT_SET_IGNR_YN    P_PNT_SET_IGNR_YN     , P.AUTO_PRNT_TP_STYL  P_AUTO_PRNT_TP_STYL     , E.LFT_TIME_TP        E_LFT_TIME_TP     , E.TMP_END_YN E_TMP_END_YN     , E.ANS_SH_SFF_YN      E_ANS_SH_SFF_YN     , E.QST_SFF_YN E_QST_SFF_YN     , E.APY_EXAM_IN_PRIN_YN        E_APY_EXAM_IN_PRIN_YN     , E.PREV_QST_MOV_YN    E_PREV_QST_MOV_YN     , E.FLD_ID     E_FLD_ID     , E.SOL_FRB_NOT        E_SOL_FRB_NOT     , E.EXAM_OBJ   E_EXAM_OBJ     , E.PAUS_YN    E_PAUS_YN     , E.END_NOTI_YN        E_END_NOTI_YN     , E.COIN_EXAM_DTS      E_COIN_EXAM_DTS     , E.COIN_EXAM_YN       E_COIN_EXAM_YN     , E.LGRD_ITEM_ID       E_LGRD_ITEM_ID     , E.BLOB_ID_PKG        E_BLOB_ID_PKG     , E.EXAM_MI    E_EXAM_MI     , E.RSLT_PRNT_TP_NM    E_RSLT_PRNT_TP_NM     , E.APY_EXAM_PRNT_TP_NM        E_APY_EXAM_PRNT_TP_NM     , E.CLOS_DTS   E_CLOS_DTS     , E.END_DTS    E_END_DTS     , E.LNK_YN     E_LNK_YN     , E.ST_DTS     E_ST_DTS  FROM NT5_ITEM I   LEFT JOIN NT5_QST Q ON I.ITEM_ID = Q.QST_ID   LEFT JOIN NT5_QST_ESAY QE ON I.ITEM_ID = QE.QST_ID   LEFT JOIN NT5_QST_MCHO QM ON I.ITEM_ID = QM.QST_ID   LEFT JOIN NT5_QST_SHRT_ANS QS ON I.ITEM_ID = QS.QST_ID  LEFT JOIN NT5_QST_SPCH QP ON I.ITEM_ID = QP.QST_ID   LEFT JOIN NT5_SMRY S ON I.ITEM_ID = S.SMRY_ID   LEFT JOIN NT5_PSG PSG ON I.ITEM_ID = PSG.PSG_ID   LEFT JOIN NT5_PAP P ON I.ITEM_ID = P.PAP_ID   LEFT JOIN NT5_EXAM E ON I.ITEM_ID = E.EXAM_ID   LEFT JOIN NT5_EXAM_SET ES ON I.ITEM_ID = ES.EXAM_SET_ID  WHERE ITEM_ID IN ("
				+ CreateParamStringWithQHBinding(qh, listItemID) + ")");
		return qh;
	}
	
	//공통코드 목록
	public CQueryHelper GetQHCommonCodeList(String sMasterCode, String sSubCode, String commonCodeName)
	{
		// #replace1 to #replace3 become conditions ending in 'AND', or vanish, so the fixed
		// USE_YN='Y' always closes the WHERE. Example: master 'M1', sub '', name 'x' gives
		// 'MAST_CD = ? AND COMM_CD_NM LIKE ? AND USE_YN='Y'' and binds 'M1', '%x%'. None of the
		// arguments may be null.
		CQueryHelper qh = new CQueryHelper();
		String sQuery = "SELECT * FROM NT5_COMM_CD WHERE #replace1 #replace2 #replace3 USE_YN='Y' ORDER BY MAST_CD, SUB_CD ";
		String sReplace = (sMasterCode.equals("")) ? "" : "MAST_CD = ? AND ";
		sQuery = sQuery.replaceAll("#replace1",sReplace);
		sReplace = (sSubCode.equals("")) ? "" : "SUB_CD LIKE ? AND ";
		sQuery = sQuery.replaceAll("#replace2",sReplace);
		sReplace = (commonCodeName.equals("")) ? "" : "COMM_CD_NM LIKE ? AND ";
		sQuery = sQuery.replaceAll("#replace3",sReplace);
		
		if (!sMasterCode.equals("")) qh.get_dicParameters().add(sMasterCode);
		if (!sSubCode.equals("")) qh.get_dicParameters().add("%" + sSubCode + "%");
		if (!commonCodeName.equals("")) qh.get_dicParameters().add("%" + commonCodeName + "%");
		
		qh.set_sQueryText(sQuery);
		return qh;
	}
	
	//사용자 답안 이력을 저장하고, 저장되면 첨부파일 이력도 함께 저장한다.
	public void InsertUsrAnsLog(IQueryConnection queryConnection, int iExamAnsId, int iQstId, String ansQMorQS, int ansQEBlobId) throws Exception
	{
		// Writes a log row whose ANS_SEQ is one more than the rows already logged for the answer
		// sheet and question. When that insert wrote a row, it copies the question's current
		// attachments under the highest ANS_SEQ. Both statements run at once on queryConnection.
		// Example: two earlier rows make the new ANS_SEQ 3.
		try
		{
			// The answer and question ids are bound twice, once for the inserted columns and once
			// for the COUNT subquery. ansQEBlobId is bound as decimal text.
			String sQuery = "INSERT INTO NT5_USR_ANS_LOG (EXAM_ANS_ID, QST_ID, ANS_SEQ, USR_ANS_TEXT, USR_ANS_BLOB_ID, REG_DTS) " +
					"SELECT ?, ?, (SELECT COUNT(*)+1 FROM NT5_USR_ANS_LOG WHERE EXAM_ANS_ID = ? AND QST_ID = ?), ?, ?, GETDATE()";
			CQueryHelper qh = new CQueryHelper();
			qh.set_sQueryText(sQuery);
			qh.get_dicParameters().add(new StringBuffer().append(iExamAnsId).toString());
			qh.get_dicParameters().add(new StringBuffer().append(iQstId).toString());
			qh.get_dicParameters().add(new StringBuffer().append(iExamAnsId).toString());
			qh.get_dicParameters().add(new StringBuffer().append(iQstId).toString());
			qh.get_dicParameters().add(ansQMorQS);
			qh.get_dicParameters().add(new StringBuffer().append(ansQEBlobId).toString());
			
			// Execute returns the affected-row count, so the attachment copy runs only after a
			// successful log insert.
			if (qh.Execute(queryConnection) > 0)
			{
				StringBuffer sql = new StringBuffer();
				sql.append("\n INSERT INTO NT5_USR_ANS_ATCH_LOG (EXAM_ANS_ID, QST_ID, ANS_SEQ, ATCH_BLOB_ID, ATCH_ORD)  ");
				// MAX(ANS_SEQ) picks up the sequence the insert above just wrote.
				sql.append("\n SELECT   EXAM_ANS_ID, QST_ID, (SELECT MAX(ANS_SEQ) FROM NT5_USR_ANS_LOG WHERE EXAM_ANS_ID = ATCH.EXAM_ANS_ID AND QST_ID = ATCH.QST_ID) ANS_SEQ,  ");
				sql.append("\n      ATCH.BLOB_ID_ATCHFILE, ATCH.ORD ");
				sql.append("\n FROM NT5_USR_ANS_ITM_ATCHFILE ATCH   ");
				sql.append("\n WHERE    EXAM_ANS_ID = ? AND QST_ID = ?   ");
				
				qh = new CQueryHelper();
				qh.set_sQueryText(sql.toString());
				qh.get_dicParameters().add(new StringBuffer().append(iExamAnsId).toString());
				qh.get_dicParameters().add(new StringBuffer().append(iQstId).toString());

				qh.Execute(queryConnection);
			}
		}
		catch (Exception e)
		{
			throw e;
		}
	}

}
