package kr.lanleria.neotest5.database;
import java.util.Dictionary;
import java.util.List;

import kr.lanleria.common.database.CQueryHelper;

/**
 * Builds CQueryHelper objects for read queries on the NT5 tables. Each method returns a new helper
 * whose text uses ? placeholders. The single-ID variants add exactly one parameter, the ID as a
 * decimal string, so 42 is bound as "42".
 */
public class CNT5Select {

	/**
	 * Create Query Helper for separating page select
	 * @param iSeparatingPageID
	 * @return
	 */
	public CQueryHelper GetQHSeparatingPageSelect(int iSeparatingPageID)
	{
		// The item row and the separating-page row are paired on ITEM_ID = SEP_PSG_ID. An ID
		// missing from either table returns no row.
		CQueryHelper qh = new CQueryHelper();
		qh.set_sQueryText("SELECT I.ITEM_ID, I.REG_DTS, I.MOD_DTS, I.GIVE_QST_DTS, I.EXP_DTS, I.TITL, I.AUTHOR_NM, I.ORG, I.INFO, I.ITEM_TOT_LEN, I.LNK_ITEM_LEN, I.AUTH_FNSH_YN, I.DEL_YN, I.REG_USR_ID, I.MOD_USR_ID " +
						  ", S.BLOB_ID_BODY, S.FRM_WIDTH, S.FRM_HEIGHT, S.SEP_PSG_ID FROM NT5_ITEM I, NT5_SEP_PSG S " +
						  "WHERE SEP_PSG_ID=? AND I.ITEM_ID = S.SEP_PSG_ID ");
		// The ID is bound in the position of the only placeholder. Adding more placeholders to the
		// text needs parameters added in the same order.
		qh.get_dicParameters().add(new StringBuffer().append(iSeparatingPageID).toString());
		return qh;
	}

	public CQueryHelper GetQHQuestionHotSpotSelect(int iItemID)
	{
		CQueryHelper qh = new CQueryHelper();
		// The INNER JOINs return only items that have both a question row and a hotspot row. The
		// LEFT JOIN keeps questions that belong to no passage, with PSG_ID null. A question listed
		// under several passages returns one row per passage.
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
		// qh is created before the query text is set because the IN-list builder is given the
		// helper as well as the list.
		CQueryHelper qh = new CQueryHelper();
		// Same columns and joins as the single-ID form, matched against a list of IDs instead of
		// one.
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
		CQueryHelper qh = new CQueryHelper();
		// Same join rules as the hotspot query, with the drag-and-drop table in place of the
		// hotspot table. Items without a drag-and-drop row are left out.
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
		CQueryHelper qh = new CQueryHelper();
		// Same pairing of item and separating-page rows as the single-ID form. An ID with no row
		// in either table is dropped from the result rather than returned empty.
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
		CQueryHelper qh = new CQueryHelper();
		qh.set_sQueryText("SELECT   PRNT_TP_NM, PRNT_TP_VAL, VU_TP, SKIN_ID, ARRPRI_TP, PAGENO_TP, STB_ID FROM NT5_STB_PRNT_TP WHERE STB_ID = ?");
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
		qh.set_sQueryText(new StringBuffer()
			.append("SELECT   PRNT_TP_NM, PRNT_TP_VAL, VU_TP, SKIN_ID, ARRPRI_TP, PAGENO_TP, STB_ID FROM NT5_STB_PRNT_TP WHERE STB_ID IN (")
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
		// Rows are ordered by studybook and then by ORD. Each studybook's items therefore arrive
		// together and in their stored order.
		qh.set_sQueryText(new StringBuffer()
			.append("SELECT I.ITEM_ID, I.ITEM_TP FROM NT5_STB_ITEM SI INNER JOIN NT5_ITEM I ON SI.LGRD_ITEM_ID=I.ITEM_ID WHERE SI.STB_ID IN (")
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
		// The ORDER BY groups rows per studybook. Code reading the result can rely on one
		// studybook's items being contiguous and ordered by ORD.
		qh.set_sQueryText(new StringBuffer()
			.append("SELECT SI.LNK_YN, SI.PAT, I.ITEM_ID, I.ITEM_TP FROM NT5_STB_ITEM SI ")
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
		// Only one studybook can match, so ordering by ORD alone keeps its items in stored order.
		qh.set_sQueryText("SELECT SI.LNK_YN, SI.PAT, I.ITEM_ID, I.ITEM_TP FROM NT5_STB_ITEM SI " + 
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
		// Sorting by STB_ID keeps the codes of one studybook adjacent. Their order within a
		// studybook is not fixed by this query.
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
		// Only entries with ETNL_DEL_YN = 'N' are returned, so permanently deleted entries never
		// appear. The folder-item join matches on both folder and item, so a recycled entry needs
		// that exact folder/item pair to exist.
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
		// Only folders with ETNL_DEL_YN = 'N' are returned. A recycled entry whose folder row is
		// gone is dropped by the INNER JOIN.
		qh.set_sQueryText("SELECT RF.USR_ID, RF.DEL_DTS, RF.ETNL_DEL_YN, RF.ETNL_DEL_DTS, F.FLD_ID, F.HGRD_FLD_ID, F.FLD_NM, F.PBLC_YN, F.FLD_TP, F.DEL_YN " + 
			"  FROM NT5_RCY_FLD RF " + 
			" INNER JOIN NT5_FLD F ON RF.FLD_ID = F.FLD_ID " + 
			" WHERE RF.USR_ID=? AND RF.ETNL_DEL_YN = 'N'");
		qh.get_dicParameters().add(new StringBuffer().append(iUserID).toString());
		return qh;
	}

	/**
	 * Filters are keyed by their type, so adding a second filter of the same type replaces the
	 * first. Dictionary.put throws NullPointerException for a null key or value.
	 */
	protected void AddFilter(final Dictionary dicSearchItemFilter, CFilter filter)
	{
		dicSearchItemFilter.put(filter.get_FilterType(), filter);
	}

	protected Dictionary _dicSearchItemFilter = null;
}
