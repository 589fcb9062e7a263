package kr.lanleria.neotest5.database;

import java.util.List;

import kr.lanleria.common.database.CQueryHelper;
import kr.lanleria.common.database.IQueryConnection;

/**
 * Builds query text and positional parameters only; nothing runs until a caller executes the
 * helper. Each parameter must be added in the order its ? appears in the text.
 */
public class CNT5Select {

	/**
	 * selectTarget "QST" treats iItemID as an item id. Any other value treats it as a paper id
	 * (PAP_ID) and returns one row per paper item. Both string comparisons are exact, and a null
	 * selectTarget or sItemAjaxImgTp throws.
	 */
	public CQueryHelper GETQHQstAjaxSelect(int iItemID, String selectTarget, String sItemAjaxImgTp)
	{
		CQueryHelper qh = new CQueryHelper();
		StringBuffer sql = new StringBuffer();
		
		if (selectTarget.equals("QST"))	//	- ITEM_ID를 전달하고, NT5_ITEM_AJAX에 저장되어있던 가장 최근의 데이터를 선택한다.
		{
			sql.append("\n SELECT       TOP 1 AJAX_VAL  ");
			sql.append("\n FROM NT5_ITEM_AJAX IA   ");
			sql.append("\n WHERE        ITEM_ID = ?     ");
			sql.append("\n              AND NOT EXISTS (SELECT * FROM NT5_PSG_ITEM WHERE LGRD_ITEM_ID = IA.ITEM_ID) ");	//	지문에 속한 문항은 제외
			if (sItemAjaxImgTp.equals("")) sql.append("\n              AND ITEM_AJAX_IMG_TP IS NULL ");	//	전달하는 이미지타입이 없으면, 일반이미지를 리턴 (NULL값)
			sql.append("\n GROUP BY AJAX_VAL ");
			// With an image type given, rows of every type are grouped, and a group is kept only
			// if its largest type is NULL or equals the requested type.
			if (!sItemAjaxImgTp.equals("")) sql.append("\n        HAVING MAX(ITEM_AJAX_IMG_TP) IS NULL OR MAX(ITEM_AJAX_IMG_TP) = ? ");
			sql.append("\n ORDER BY ITEM_AJAX_ID DESC  ");
		}
		else	//	- PAP_ID를 전달하고, 시험지의 문항별로 NT5_ITEM_AJAX에 저장되어있던 가장 최근의 데이터를 선택한다.
		{
			// ISNULL turns a NULL AJAX_VAL into '' so each paper item yields a string.
			sql.append("\n SELECT   ITEM.ORD, ISNULL(IA.AJAX_VAL, '') AJAX_VAL  ");
			sql.append("\n FROM (   ");
			// MAX(ITEM_AJAX_ID) takes the newest stored row per item and paper position, and the
			// outer join fetches that row's AJAX_VAL. Example: rows 10, 14 and 12 for one item
			// give 14.
			sql.append("\n          SELECT  IA.ITEM_ID, PI.ORD, MAX(IA.ITEM_AJAX_ID) ITEM_AJAX_ID   ");
			sql.append("\n          FROM    NT5_PAP_ITEM PI ");
			sql.append("\n                  INNER JOIN NT5_ITEM_AJAX IA ON PI.LGRD_ITEM_ID = IA.ITEM_ID ");
			sql.append("\n          WHERE   PI.PAP_ID = ? ");
			sql.append("\n              AND NOT EXISTS (SELECT * FROM NT5_PSG_ITEM WHERE LGRD_ITEM_ID = IA.ITEM_ID) ");	//	지문에 속한 문항은 제외
			// No image type means only untyped (NULL) rows are considered, as in the item branch.
			if (sItemAjaxImgTp.equals("")) sql.append("\n              AND ITEM_AJAX_IMG_TP IS NULL ");
			sql.append("\n          GROUP BY     IA.ITEM_ID, PI.ORD ");
			if (!sItemAjaxImgTp.equals("")) sql.append("\n        HAVING MAX(ITEM_AJAX_IMG_TP) IS NULL OR MAX(ITEM_AJAX_IMG_TP) = ? ");
			sql.append("\n      ) ITEM  ");
			sql.append("\n      INNER JOIN NT5_ITEM_AJAX IA ON ITEM.ITEM_AJAX_ID = IA.ITEM_AJAX_ID  ");
			// Rows come back in paper order (ORD), not item order.
			sql.append("\n ORDER BY ITEM.ORD ASC    ");
		}
		
		qh.set_sQueryText(sql.toString());
		// This is the only parameter added. It fills ITEM_ID in the item branch and PAP_ID in the
		// paper branch.
		qh.get_dicParameters().add(new StringBuffer().append(iItemID).toString());
		
		return qh;
	}
	public CQueryHelper GETQHQstAjaxSelectByItemList(List listItemID, String sItemAjaxImgTp)
	{
		CQueryHelper qh = new CQueryHelper();
		StringBuffer sql = new StringBuffer();
			
		sql.append("\n SELECT   ITEM.ITEM_ID, IA.AJAX_VAL    ");
		sql.append("\n FROM (   ");
		// Same newest-row rule as the paper query, but per item id only and without ISNULL, so a
		// NULL AJAX_VAL stays NULL.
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
	public CQueryHelper GetQHItemAjaxSelect(int iItemID, String sPrintTypeName)
	{
		CQueryHelper qh = new CQueryHelper();
		
		qh.set_sQueryText("SELECT ITEM_AJAX_ID, AJAX_VAL FROM NT5_ITEM_AJAX WHERE ITEM_ID=? AND PRNT_TP_NM=?");
		qh.get_dicParameters().add(new StringBuffer().append(iItemID).toString());
		qh.get_dicParameters().add(sPrintTypeName);
		
		return qh;
	}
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
        qh.set_sQueryText("SELECT U.USR_ID, U.USR_TP FROM NT5_USR U "
                + "LEFT JOIN NT5_USR_GRP UG ON U.USR_ID = UG.USR_GRP_ID "
                + "LEFT JOIN NT5_USR_LOGIN UL ON U.USR_ID = UL.USR_ID "
                + "WHERE (U.USR_NM LIKE ? OR UL.LOG_IN_ID LIKE ? OR U.USR_DSC LIKE ?) ");

        // With both flags true, no type filter is applied. With exactly one true, results are
        // limited to USR_TP 'U' or 'UG'.
        if (!bSearchUserLogin || !bSearchUserGroup)
        {
            String sQuery = "";
            if (bSearchUserLogin) sQuery += " U.USR_TP = 'U'";
            if (bSearchUserLogin && bSearchUserGroup) sQuery += " OR ";
            if (bSearchUserGroup) sQuery += " U.USR_TP = 'UG'";

            qh.set_sQueryText(qh.get_sQueryText() + " AND (" + sQuery + ")");
        }

        // One bound value per LIKE, in the order USR_NM, LOG_IN_ID, USR_DSC. The keyword is
        // wrapped in % for a substring match, so a % or _ inside it also acts as a wildcard.
        qh.get_dicParameters().add("%" + sKeyword + "%");
        qh.get_dicParameters().add("%" + sKeyword + "%");
        qh.get_dicParameters().add("%" + sKeyword + "%");
        return qh;
	}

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
		CQueryHelper qh = new CQueryHelper();
		// Columns carry alias prefixes (TF_, TFI_, TLI_ and so on) because the same names come
		// from several tables, and NT5_ITEM is joined twice. All joins are LEFT, so a trash row
		// appears whatever its type, with NULLs in the detail columns it lacks. Only the given
		// user's rows with ETNL_DEL_YN 'N' are returned.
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
	public CQueryHelper GetQHTrashFolder(int iTrashID)
	{
		CQueryHelper qh = new CQueryHelper();
		// INNER JOIN: a trash id without a folder row returns nothing. ETNL_DEL_YN is returned
		// here, not filtered.
		qh.set_sQueryText("SELECT " +
				"T.TRASH_ID, T.USR_ID, T.TRASH_TP, T.DEL_DTS, T.ETNL_DEL_YN, TF.FLD_PATH, TF.FLD_ID " +
				"FROM NT5_TRASH T " +
				"INNER JOIN NT5_TRASH_FLD TF ON T.TRASH_ID=TF.TRASH_ID " +
				"WHERE T.TRASH_ID=?");
		qh.get_dicParameters().add(new StringBuffer().append(iTrashID).toString());
		return qh;
	}
	public CQueryHelper GetQHTrashFolderItem(int iTrashID)
	{
		CQueryHelper qh = new CQueryHelper();
		// INNER JOIN: only trash ids with a folder-item row return data.
		qh.set_sQueryText("SELECT " +
				"T.TRASH_ID, T.USR_ID, T.TRASH_TP, T.DEL_DTS, T.ETNL_DEL_YN, " +
				"TFI.FLD_PATH, TFI.ITEM_ID, TFI.LNK_YN, TFI.REG_DTS " +
				"FROM NT5_TRASH T " +
				"INNER JOIN NT5_TRASH_FLD_ITEM TFI ON T.TRASH_ID=TFI.TRASH_ID " +
				"WHERE T.TRASH_ID=?");
		qh.get_dicParameters().add(new StringBuffer().append(iTrashID).toString());
		return qh;
	}
	public CQueryHelper GetQHTrashChildItem(int iTrashID)
	{
		CQueryHelper qh = new CQueryHelper();
		// INNER JOIN: only trash ids with a child-item row return data.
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
		CQueryHelper qh = new CQueryHelper();
		// Every type table is left-joined on the same id. One row per item therefore holds the
		// columns of its own type and NULLs elsewhere. The prefixes keep same-named columns such
		// as BLOB_ID_BODY apart.
		qh.set_sQueryText(
				"SELECT I.ITEM_TP    I_ITEM_TP     , I.ITEM_ID    I_ITEM_ID     , I.HASHCD     I_HASHCD     , I.LAST_ITEM_HIST_ID  I_LAST_ITEM_HIST_ID     , I.REG_DTS    I_REG_DTS     , I.MOD_DTS    I_MOD_DTS     , I.GIVE_QST_DTS       I_GIVE_QST_DTS     , I.EXP_DTS    I_EXP_DTS     , I.AUTHOR_NM  I_AUTHOR_NM     , I.ORG        I_ORG     , I.TITL       I_TITL     , I.ITEM_TOT_LEN       I_ITEM_TOT_LEN     , I.LNK_ITEM_LEN       I_LNK_ITEM_LEN     , I.AUTH_FNSH_YN       I_AUTH_FNSH_YN     , I.DEL_YN     I_DEL_YN     , I.CHK_QST_STAT       I_CHK_QST_STAT     , I.REG_USR_ID I_REG_USR_ID     , I.INFO       I_INFO     , I.MOD_USR_ID I_MOD_USR_ID     , Q.PNT        Q_PNT     , Q.POCA       Q_POCA     , Q.BLOB_ID_EXPN       Q_BLOB_ID_EXPN     , Q.BLOB_ID_BODY       Q_BLOB_ID_BODY     , Q.BLOB_ID_HINT       Q_BLOB_ID_HINT     , QM.SCHO_YN   QM_SCHO_YN     , QM.ANS_ALN_VERT_YN   QM_ANS_ALN_VERT_YN     , QM.ANS_ALN_COL_CNT   QM_ANS_ALN_COL_CNT     , QM.ANS_SYM_ID        QM_ANS_SYM_ID     , QM.MARK_TP   QM_MARK_TP     , QE.BLOB_ID_CRT_ANS   QE_BLOB_ID_CRT_ANS     , QE.BLOB_ID_MARK_STD  QE_BLOB_ID_MARK_STD     , QP.BLOB_ID_CRT_ANS   QP_BLOB_ID_CRT_ANS     , QP.BLOB_ID_MARK_STD  QP_BLOB_ID_MARK_STD     , QP.REC_AUTO_ST_INTVL_SEC     QP_REC_AUTO_ST_INTVL_SEC     , QP.REC_FRB_SEC       QP_REC_FRB_SEC     , QP.REC_FRB_NOT       QP_REC_FRB_NOT     , QP.REC_FILE_TP       QP_REC_FILE_TP     , QP.REC_BITS  QP_REC_BITS     , QP.REC_FREQ  QP_REC_FREQ     , QP.REC_CHS   QP_REC_CHS     , QS.BLNKIGNR_YN       QS_BLNKIGNR_YN     , QS.ORDIGNR_YN        QS_ORDIGNR_YN     , QS.ANS_SYM_ID        QS_ANS_SYM_ID     , QS.CASEIGNR_YN       QS_CASEIGNR_YN      , S.BLOB_ID_BODY       S_BLOB_ID_BODY     , PSG.BLOB_ID_DREC     PSG_BLOB_ID_DREC     , PSG.BLOB_ID_BODY     PSG_BLOB_ID_BODY     , P.BLOB_ID_HEAD_PSG_1 P_BLOB_ID_HEAD_PSG_1     , P.BLOB_ID_FOOT_PSG   P_BLOB_ID_FOOT_PSG     , P.BLOB_ID_HEAD_PSG_2 P_BLOB_ID_HEAD_PSG_2     , P.PREV_QST_MOV_YN    P_PREV_QST_MOV_YN     , P.ANS_SFF_YN P_ANS_SFF_YN     , P.QST_SFF_YN P_QST_SFF_YN     , P.TOT_PNT    P_TOT_PNT     , P.QSTBYMARK_YN       P_QSTBYMARK_YN     , P.PRIN_FRB_YN        P_PRIN_FRB_YN     , P.HWPSAV_FRB_YN      P_HWPSAV_FRB_YN     , P.NO_VOC_TP_ID       P_NO_VOC_TP_ID     , P.BAS_PRNT_TP_NM     P_BAS_PRNT_TP_NM     , P.PNT_SET_IGNR_YN    P_PNT_SET_IGNR_YN     , P.AUTO_PRNT_TP_STYL  P_AUTO_PRNT_TP_STYL     , E.LFT_TIME_TP        E_LFT_TIME_TP     , E.TMP_END_YN E_TMP_END_YN     , E.ANS_SH_SFF_YN      E_ANS_SH_SFF_YN     , E.QST_SFF_YN E_QST_SFF_YN     , E.APY_EXAM_IN_PRIN_YN        E_APY_EXAM_IN_PRIN_YN     , E.PREV_QST_MOV_YN    E_PREV_QST_MOV_YN     , E.FLD_ID     E_FLD_ID     , E.SOL_FRB_NOT        E_SOL_FRB_NOT     , E.EXAM_OBJ   E_EXAM_OBJ     , E.PAUS_YN    E_PAUS_YN     , E.END_NOTI_YN        E_END_NOTI_YN     , E.COIN_EXAM_DTS      E_COIN_EXAM_DTS     , E.COIN_EXAM_YN       E_COIN_EXAM_YN     , E.LGRD_ITEM_ID       E_LGRD_ITEM_ID     , E.BLOB_ID_PKG        E_BLOB_ID_PKG     , E.EXAM_MI    E_EXAM_MI     , E.RSLT_PRNT_TP_NM    E_RSLT_PRNT_TP_NM     , E.APY_EXAM_PRNT_TP_NM        E_APY_EXAM_PRNT_TP_NM     , E.CLOS_DTS   E_CLOS_DTS     , E.END_DTS    E_END_DTS     , E.LNK_YN     E_LNK_YN     , E.ST_DTS     E_ST_DTS  FROM NT5_ITEM I   LEFT JOIN NT5_QST Q ON I.ITEM_ID = Q.QST_ID   LEFT JOIN NT5_QST_ESAY QE ON I.ITEM_ID = QE.QST_ID   LEFT JOIN NT5_QST_MCHO QM ON I.ITEM_ID = QM.QST_ID   LEFT JOIN NT5_QST_SHRT_ANS QS ON I.ITEM_ID = QS.QST_ID  LEFT JOIN NT5_QST_SPCH QP ON I.ITEM_ID = QP.QST_ID   LEFT JOIN NT5_SMRY S ON I.ITEM_ID = S.SMRY_ID   LEFT JOIN NT5_PSG PSG ON I.ITEM_ID = PSG.PSG_ID   LEFT JOIN NT5_PAP P ON I.ITEM_ID = P.PAP_ID   LEFT JOIN NT5_EXAM E ON I.ITEM_ID = E.EXAM_ID   LEFT JOIN NT5_EXAM_SET ES ON I.ITEM_ID = ES.EXAM_SET_ID  WHERE ITEM_ID IN ("
				+ CreateParamStringWithQHBinding(qh, listItemID) + ")");
		return qh;
	}
	
	//공통코드 목록
	public CQueryHelper GetQHCommonCodeList(String sMasterCode, String sSubCode, String commonCodeName)
	{
		CQueryHelper qh = new CQueryHelper();
		// Each #replace marker becomes either nothing or a condition ending in "AND ", so
		// USE_YN='Y' always closes the WHERE. Example: with only sMasterCode given, the result is
		// "WHERE MAST_CD = ? AND   USE_YN='Y'".
		String sQuery = "SELECT * FROM NT5_COMM_CD WHERE #replace1 #replace2 #replace3 USE_YN='Y' ORDER BY MAST_CD, SUB_CD ";
		String sReplace = (sMasterCode.equals("")) ? "" : "MAST_CD = ? AND ";
		sQuery = sQuery.replaceAll("#replace1",sReplace);
		sReplace = (sSubCode.equals("")) ? "" : "SUB_CD LIKE ? AND ";
		sQuery = sQuery.replaceAll("#replace2",sReplace);
		sReplace = (commonCodeName.equals("")) ? "" : "COMM_CD_NM LIKE ? AND ";
		sQuery = sQuery.replaceAll("#replace3",sReplace);
		
		// Parameters follow marker order (master, sub, name) because the ? are positional. An
		// empty argument adds neither text nor a parameter. Sub code and name match as substrings,
		// while the master code matches exactly.
		if (!sMasterCode.equals("")) qh.get_dicParameters().add(sMasterCode);
		if (!sSubCode.equals("")) qh.get_dicParameters().add("%" + sSubCode + "%");
		if (!commonCodeName.equals("")) qh.get_dicParameters().add("%" + commonCodeName + "%");
		
		qh.set_sQueryText(sQuery);
		return qh;
	}
	
	//사용자 답안 이력을 저장하고, 저장되면 첨부파일 이력도 함께 저장한다.
	public void InsertUsrAnsLog(IQueryConnection queryConnection, int iExamAnsId, int iQstId, String ansQMorQS, int ansQEBlobId) throws Exception
	{
		try
		{
			// ANS_SEQ is one more than the rows already logged for this exam answer and question.
			// With 2 earlier rows, the new one gets 3.
			String sQuery = "INSERT INTO NT5_USR_ANS_LOG (EXAM_ANS_ID, QST_ID, ANS_SEQ, USR_ANS_TEXT, USR_ANS_BLOB_ID, REG_DTS) " +
					"SELECT ?, ?, (SELECT COUNT(*)+1 FROM NT5_USR_ANS_LOG WHERE EXAM_ANS_ID = ? AND QST_ID = ?), ?, ?, GETDATE()";
			CQueryHelper qh = new CQueryHelper();
			qh.set_sQueryText(sQuery);
			qh.get_dicParameters().add(new StringBuffer().append(iExamAnsId).toString());
			qh.get_dicParameters().add(new StringBuffer().append(iQstId).toString());
			// The ids are bound a second time for the count subquery.
			qh.get_dicParameters().add(new StringBuffer().append(iExamAnsId).toString());
			qh.get_dicParameters().add(new StringBuffer().append(iQstId).toString());
			qh.get_dicParameters().add(ansQMorQS);
			qh.get_dicParameters().add(new StringBuffer().append(ansQEBlobId).toString());
			
			// Attachments are copied only when the answer insert reports more than zero rows.
			if (qh.Execute(queryConnection) > 0)
			{
				StringBuffer sql = new StringBuffer();
				sql.append("\n INSERT INTO NT5_USR_ANS_ATCH_LOG (EXAM_ANS_ID, QST_ID, ANS_SEQ, ATCH_BLOB_ID, ATCH_ORD)  ");
				// MAX(ANS_SEQ) picks the sequence just written, tying each copied attachment to
				// this log entry. Every current attachment of the answer is copied with its ORD.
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
			// Rethrown unchanged. An answer log row written before a failing attachment insert is
			// not undone here.
			throw e;
		}
	}
}
