package kr.lanleria.neotest5.database;

import java.sql.Timestamp;
import java.util.List;

import kr.lanleria.common.database.CQueryHelper;
import kr.lanleria.neotest5.common.CNTException;

public class CNT5Select {
	/**
	 * String keys for join kinds; callers compare against these literal values.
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
	
	public static class CFilter {
		String _eFilterType;
		String _sFieldName;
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
			if (("COMPLETE_DATE".equals(_eFilterType))
					|| ("LAST_UPDATE_DATE".equals(_eFilterType))) {
				// A 16-character value has no seconds, so ":00" is added to reach the "yyyy-mm-dd
				// hh:mm:ss" form that Timestamp.valueOf requires. Any other malformed text makes
				// valueOf throw IllegalArgumentException.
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
	 */
	public static class CJoin {
		String _sBaseField;
		String _sJoinTable;
		String _sJoinField;
		CJoin _joinDepend;
		public String get_sJoinTable() {
			return this._sJoinTable;
		}

		public CJoin get_joinDepend() {
			return this._joinDepend;
		}

		/**
		 * Table and field names are pasted in as text, not bound as parameters. For example ("T",
		 * "A.X", "T.Y") gives " INNER JOIN T ON A.X=T.Y".
		 */
		public String GetJoinString() {
			return new StringBuffer(" INNER JOIN ").append(_sJoinTable)
					.append(" ON ").append(_sBaseField).append("=").append(
							_sJoinField).toString();
		}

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
	/**
	 * Every alias in these field lists (I, PSGI, Q, QS, QM, QP, QH, QD, P, E, BF, B) must match an
	 * alias in the query that includes the list.
	 */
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
	
	protected static final String sQuestionFields = " PSGI.PSG_ID, Q.PNT"
			+ ", Q.GIVE_QST_DFCT_ID, Q.CERT_DFCT_ID, Q.POCA"
			+ ", Q.BLOB_ID_BODY"
			+ ", Q.BLOB_ID_HINT"
			+ ", Q.BLOB_ID_EXPN ";
	/**
	 * Unlike the lists around it, this one has no leading or trailing space, so the caller must
	 * add spacing when concatenating it.
	 */
	protected static final String sQuestionShortFields = "QS.BLNKIGNR_YN"
			+ ", QS.ORDIGNR_YN"
			+ ", QS.ANS_SYM_ID"
			+ ", QS.CASEIGNR_YN";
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
	protected static final String sBlobFields = " B.BLOB_ID"
			+ ", B.HASHCD, B.MIMETYPE, B.USE_YN, B.MOD_DTS"
			+ ", B.BLOB_LEN, B.WIDTH, B.HEIGHT, B.INFO ";

	/**
	 * Each piece starts with a space. GetOrderBy(8, false) gives " ORDER BY  I.TITL DESC". An
	 * unsupported field number throws CNTException.
	 */
	protected String GetOrderBy(int iContentField,
			boolean bAscending) {
		return new StringBuffer(" ORDER BY ").append(GetOrderByContentField(iContentField)).append(GetOrderByDirection(bAscending)).toString();
	}

	protected String GetOrderByContentField(int iContentField) {
		switch (iContentField) {
		// 문항
		case 1:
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
			return " Q.GIVE_QST_DFCT";
		default:
			throw new CNTException("Search_NotSupportField");
		}
	}

	protected String GetOrderByDirection(boolean bAscending) {
			return bAscending ? " ASC" : " DESC";
	}

	protected String CreateParamStringWithQHBinding(CQueryHelper qh, List listID) {
		return CreateParamStringWithQHBinding(qh, listID, 0);
	}

	/**
	 * Appends one "?" per ID and adds each ID to qh's parameters in list order, so placeholders
	 * and values line up; three IDs give "?, ?, ?". An empty list throws CNTException. Every
	 * element must be a String or the cast throws ClassCastException.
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
		
		// Drops the trailing ", " left by the last pass; the size check above keeps this from
		// running on an empty buffer.
		sb.delete(sb.length() -2, sb.length());
		return sb.toString();
	}

	/**
	 * Parameters are bound in the order job, item, user, to match the three placeholders. The int
	 * IDs are bound as their decimal strings.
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

	public CQueryHelper GetQHAuthoringAssignSelect(int iAuthoringJobID, int iUserID) {
		CQueryHelper qh = new CQueryHelper();
		qh.set_sQueryText("SELECT GIVE_QST_JOB_ID, USR_ID, JOB_ASSN_CNT FROM NT5_GIVE_QST_JOB_ASSN WHERE GIVE_QST_JOB_ID= ? AND USR_ID= ?");
		qh.get_dicParameters().add(new StringBuffer().append(iAuthoringJobID).toString());
		qh.get_dicParameters().add(new StringBuffer().append(iUserID).toString());
		return qh;
	}

	public CQueryHelper GetQHAuthoringJobSelect(int iAuthoringJobID) {
		CQueryHelper qh = new CQueryHelper();
		qh.set_sQueryText("SELECT GIVE_QST_JOB_ID, GIVE_QST_PLAN_ID, CLS_CD_ID, GOAL_JOB_CNT FROM NT5_GIVE_QST_JOB WHERE GIVE_QST_JOB_ID= ?");
		qh.get_dicParameters().add(new StringBuffer().append(iAuthoringJobID).toString());
		return qh;
	}

	public CQueryHelper GetQHAuthoringJobSelectToPlan(int iAuthoringPlanID) {
		CQueryHelper qh = new CQueryHelper();
		qh.set_sQueryText("SELECT GIVE_QST_JOB_ID, GIVE_QST_PLAN_ID, CLS_CD_ID, GOAL_JOB_CNT FROM NT5_GIVE_QST_JOB WHERE GIVE_QST_PLAN_ID= ?");
		qh.get_dicParameters().add(new StringBuffer().append(iAuthoringPlanID).toString());
		return qh;
	}

	public CQueryHelper GetQHAuthoringPlanSelect(int iAuthoringPlanID) {
		CQueryHelper qh = new CQueryHelper();
		qh.set_sQueryText("SELECT GIVE_QST_PLAN_ID, GIVE_QST_PLAN_NM, ST_DTS, END_DTS, PLAN_GOAL_CNT, USR_ID FROM NT5_GIVE_QST_PLAN WHERE GIVE_QST_PLAN_ID= ?");
		qh.get_dicParameters().add(new StringBuffer().append(iAuthoringPlanID).toString());
		return qh;
	}

	public CQueryHelper GetQHBlobTypeSelect(int iBlobID) {
		CQueryHelper qh = new CQueryHelper();
		qh.set_sQueryText("SELECT BLOB_TP FROM NT5_BLOB WHERE BLOB_ID= ?");
		qh.get_dicParameters().add(new StringBuffer().append(iBlobID).toString());
		return qh;
	}


	public CQueryHelper GetQHBlobTypeSelect(List listBlobID) {
		StringBuffer sbParam = new StringBuffer();
		sbParam.append("SELECT DISTINCT BLOB_TP FROM NT5_BLOB WHERE BLOB_ID IN (");
		
		CQueryHelper qhType = new CQueryHelper();
		String iBlobID=null;
		
		// An empty list is not rejected here; the text then ends in "IN ()" with no parameters
		// bound.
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
	 * The INNER JOIN drops any requested blob that has no NT5_BLOB_BIN row, so fewer rows than IDs
	 * can come back.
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
	 * Blobs without an NT5_BLOB_FILE row are left out by the INNER JOIN.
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
	 * Blobs without an NT5_BLOB_TXT row are left out by the INNER JOIN.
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

	public CQueryHelper GetQHCategoryItemSelect(int categoryID) {
		CQueryHelper qh = new CQueryHelper();
		qh.set_sQueryText("SELECT CLS_GRD, CLS_GRD_NM FROM NT5_CLS_GRD WHERE CLS_SCM_ID=? ORDER BY CLS_GRD");
		qh.get_dicParameters().add(new StringBuffer().append(categoryID).toString());
		return qh;
	}

	public CQueryHelper GetQHCategorySelect(int categoryID) {
		CQueryHelper qh = new CQueryHelper();
		qh.set_sQueryText("SELECT CLS_SCM_ID, CLS_SCM_VER_ID, CLS_SCM_NM, CLS_SCM_DSC FROM NT5_CLS_SCM WHERE CLS_SCM_ID= ?");
		qh.get_dicParameters().add(new StringBuffer().append(categoryID).toString());
		return qh;
	}

	public CQueryHelper GetQHCategoryVersionSelect(int categoryVersionID) {
		CQueryHelper qh = new CQueryHelper();
		qh.set_sQueryText("SELECT CLS_SCM_VER_ID, CLS_SCM_VER_NM, CLS_SCM_VER_DSC FROM NT5_CLS_SCM_VER WHERE CLS_SCM_VER_ID= ?");
		qh.get_dicParameters().add(new StringBuffer().append(categoryVersionID).toString());
		return qh;
	}

	public CQueryHelper GetQHCodeSelect(int iCodeID) {
		CQueryHelper qh = new CQueryHelper();
		qh.set_sQueryText("SELECT CLS_CD_ID, CLS_SCM_ID, CLS_GRD, HGRD_CLS_CD_ID, CLS_CD_NM FROM NT5_CLS_CD WHERE CLS_CD_ID=?");
		qh.get_dicParameters().add(new StringBuffer().append(iCodeID).toString());
		return qh;
	}

	public CQueryHelper GetQHCodeSelectIroonet(int iCodeID) {
		CQueryHelper qh = new CQueryHelper();
		qh.set_sQueryText("SELECT CLS_CD_ID, CLS_SCM_ID, CLS_GRD, HGRD_CLS_CD_ID, CLS_CD_NM, CLS_CD_MEMO FROM NT5_CLS_CD WHERE CLS_CD_ID=?");
		qh.get_dicParameters().add(new StringBuffer().append(iCodeID).toString());
		return qh;
	}

	/**
	 * Returns only direct children, those whose HGRD_CLS_CD_ID equals the given code; deeper
	 * descendants are not included.
	 */
	public CQueryHelper GetQHCodeChildIDSelect(int iCodeID) {
		CQueryHelper qh = new CQueryHelper();
		qh.set_sQueryText("SELECT HGRD_CLS_CD_ID, CLS_CD_ID FROM NT5_CLS_CD WHERE HGRD_CLS_CD_ID = ?");
		qh.get_dicParameters().add(new StringBuffer().append(iCodeID).toString());
		return qh;
	}

	/**
	 * Only schemes whose version row has USE_YN='Y' are returned. A scheme with no matching
	 * version row is dropped by the join.
	 */
	public CQueryHelper GetQHCategorySelectAll() {
		CQueryHelper qh = new CQueryHelper();
		qh.set_sQueryText("SELECT S.CLS_SCM_ID, S.CLS_SCM_VER_ID, S.CLS_SCM_NM, S.CLS_SCM_DSC "+
				" FROM NT5_CLS_SCM S INNER JOIN NT5_CLS_SCM_VER SV ON S.CLS_SCM_VER_ID = SV.CLS_SCM_VER_ID"+
				" WHERE SV.USE_YN='Y' ORDER BY S.CLS_SCM_ID");
		return qh;
	}

	public CQueryHelper GetQHCategoryItemSelectList(List listCategoryID) {
		CQueryHelper qh = new CQueryHelper();
		
		StringBuffer sb = new StringBuffer();
		// Elements go through append(Object), so any type is accepted here, unlike the String cast
		// in CreateParamStringWithQHBinding.
		for(int i=0;i<listCategoryID.size(); i++) {
			sb.append("?, ");
			qh.get_dicParameters().add(new StringBuffer().append(listCategoryID.get(i)).toString());
		}
		
		// There is no size check in this method: an empty list makes this delete(-2, 0), which
		// throws StringIndexOutOfBoundsException.
		sb.delete(sb.length() -2, sb.length());
		
		qh.set_sQueryText(new StringBuffer("SELECT CLS_SCM_ID, CLS_GRD, CLS_GRD_NM FROM NT5_CLS_GRD WHERE CLS_SCM_ID IN (")
				.append(sb.toString())
				.append(") ORDER BY CLS_SCM_ID, CLS_GRD ").toString());
				
		return qh;
	}

	/**
	 * The argument is compared with E.EXAM_ID in both branches, so the same value is bound twice,
	 * once per "?". Rows with ORD 1 (items of the paper held in the exam's LGRD_ITEM_ID) sort
	 * before the ORD 2 row (that item itself). Order within one ORD is not fixed.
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
		qh.get_dicParameters().add(new StringBuffer().append(iItemID).toString());
		qh.get_dicParameters().add(new StringBuffer().append(iItemID).toString());
		return qh;
	}

}
