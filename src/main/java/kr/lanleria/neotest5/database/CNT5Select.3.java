package kr.lanleria.neotest5.database;
import java.util.List;

import kr.lanleria.common.database.CQueryHelper;
import kr.lanleria.neotest5.common.CNTException;

/**
 * Builds, without running them, the SELECT statements for items, papers, passages and questions.
 * Each method returns a new CQueryHelper holding the SQL text and, in the single-ID forms, exactly
 * one parameter for the one '?' in that text. The List forms get their IN list, and whatever qh
 * receives with it, from CreateParamStringWithQHBinding.
 */
public class CNT5Select {
	public CQueryHelper GetQHItemPerm(List listItemID) {
		CQueryHelper qh= new CQueryHelper();
		// Permission rows come back in no fixed order, so callers must key them by ITEM_ID and
		// USR_ID rather than by position.
		qh.set_sQueryText( (new StringBuffer("SELECT ITEM_ID, USR_ID, PERM_CD, ALW_YN FROM NT5_ITEM_PERM WHERE ITEM_ID IN (")).append(CreateParamStringWithQHBinding(qh, listItemID)).append(") ").toString());
		return qh;
	}
	
	public CQueryHelper GetQHItemAttachedFile(int iItemID) throws CNTException {
		CQueryHelper qh= new CQueryHelper();
		qh.set_sQueryText("SELECT BLOB_ID FROM NT5_ITEM_ATCHFILE WHERE ITEM_ID=? ORDER BY ORD");
		// The ID is bound as its decimal text, e.g. 42 becomes "42" and -7 becomes "-7". The other
		// single-ID methods produce the same text through StringBuffer or String.valueOf.
		qh.get_dicParameters().add(Integer.toString(iItemID));
		return qh;
	}

	public CQueryHelper GetQHItemAttachedFile(List listItemID) throws CNTException {
		CQueryHelper qh= new CQueryHelper();
		// Sorting is by ORD alone, so rows of different items can interleave. Callers must group
		// by ITEM_ID, which keeps each item's files in ORD order.
		qh.set_sQueryText((new StringBuffer("SELECT ITEM_ID, BLOB_ID FROM NT5_ITEM_ATCHFILE WHERE ITEM_ID IN (")).append(CreateParamStringWithQHBinding(qh, listItemID)).append(") ORDER BY ORD").toString());
		return qh;
	}
	
	public CQueryHelper GetQHItemUrl(int iItemID) {
		CQueryHelper qh= new CQueryHelper();
		qh.set_sQueryText("SELECT URL_NM, URL FROM NT5_ITEM_URL WHERE ITEM_ID=? ORDER BY ORD");
		
		qh.get_dicParameters().add( (new StringBuffer()).append( iItemID ).toString() );
		
		return qh;
	}

	public CQueryHelper GetQHItemUrl(List listItemID) {
		CQueryHelper qh= new CQueryHelper();
		// As with attached files, rows are sorted only by ORD, and ITEM_ID is the grouping key.
		qh.set_sQueryText((new StringBuffer("SELECT ITEM_ID, URL_NM, URL FROM NT5_ITEM_URL WHERE ITEM_ID IN (")).append(CreateParamStringWithQHBinding(qh, listItemID)).append(") ORDER BY ORD").toString());
		return qh;
	}
	
	public CQueryHelper GetQHPaperItemSelect(int iItemID) throws CNTException {
		CQueryHelper qh= new CQueryHelper();
		// Items whose DEL_YN is not 'N' are left out. PAP_ID comes last in this column list, while
		// the List form puts it first, so a reader that reads columns by index must match the form
		// it called.
		qh.set_sQueryText("SELECT PI.LNK_YN, PI.PNT, I.ITEM_ID, I.ITEM_TP , PI.PAP_ID FROM NT5_PAP_ITEM PI INNER JOIN NT5_ITEM I ON PI.LGRD_ITEM_ID = I.ITEM_ID WHERE PI.PAP_ID=? AND I.DEL_YN = 'N' ORDER BY ORD");
		
		qh.get_dicParameters().add( (new StringBuffer( String.valueOf(iItemID) )).toString() );
		
		return qh;
	}	

	public CQueryHelper GetQHPaperItemSelect(List listItemID) throws CNTException {
		CQueryHelper qh= new CQueryHelper();
		// Ordering by PAP_ID before ORD keeps each paper's items together and in sequence.
		qh.set_sQueryText((new StringBuffer("SELECT PI.PAP_ID, PI.LNK_YN, PI.PNT, I.ITEM_ID, I.ITEM_TP FROM NT5_PAP_ITEM PI INNER JOIN NT5_ITEM I ON PI.LGRD_ITEM_ID = I.ITEM_ID WHERE PI.PAP_ID IN (")).append(CreateParamStringWithQHBinding(qh, listItemID)).append(") ORDER BY PAP_ID, ORD").toString());
		return qh;
	}	

	public CQueryHelper GetQHPaperItemCodeSelect(int iItemID) {
		CQueryHelper qh= new CQueryHelper();
		// This query has no ORDER BY, so the order of rows for one paper is not fixed.
		qh.set_sQueryText("SELECT PAP_ID, LGRD_ITEM_ID, CLS_CD_ID FROM NT5_PAP_ITEM_CLS_CD WHERE PAP_ID = ? ");
		qh.get_dicParameters().add( (new StringBuffer()).append( String.valueOf (iItemID)) .toString());
		return qh;
	}
	
	public CQueryHelper GetQHPaperItemCodeSelect(List listItemID) {
		CQueryHelper qh= new CQueryHelper();
		// Rows are grouped by PAP_ID only. Within one paper the order of LGRD_ITEM_ID is not
		// fixed.
		qh.set_sQueryText((new StringBuffer("SELECT PAP_ID, LGRD_ITEM_ID, CLS_CD_ID FROM NT5_PAP_ITEM_CLS_CD WHERE PAP_ID IN (")).append(CreateParamStringWithQHBinding(qh, listItemID)).append(") ORDER BY PAP_ID").toString());
		return qh;
	}
	
	public CQueryHelper GetQHItemExtAttrSelect(int iItemID) {
		CQueryHelper qh= new CQueryHelper();
		qh.set_sQueryText("SELECT ATTR_NM, ATTR_VAL FROM NT5_ITEM_EXT_ATTR WHERE ITEM_ID=?");
		qh.get_dicParameters().add((new StringBuffer()).append( String.valueOf (iItemID)).toString());
		return qh;
	}

	public CQueryHelper GetQHItemExtAttrSelect(List listItemID) {
		CQueryHelper qh= new CQueryHelper();
		qh.set_sQueryText((new StringBuffer("SELECT ITEM_ID, ATTR_NM, ATTR_VAL FROM NT5_ITEM_EXT_ATTR WHERE ITEM_ID IN (")).append(CreateParamStringWithQHBinding(qh, listItemID)).append(") ").toString());
		return qh;
	}	
	
	/**
	 * The inner join drops paper links whose LGRD_ITEM_ID has no NT5_ITEM row.
	 */
	public CQueryHelper GetQHPaperRelatedTypedItemID(int iItemID) {
		CQueryHelper qh= new CQueryHelper();
		qh.set_sQueryText("SELECT I.ITEM_ID, I.ITEM_TP FROM NT5_PAP_ITEM PI INNER JOIN NT5_ITEM I ON PI.LGRD_ITEM_ID=I.ITEM_ID WHERE PI.PAP_ID=?");
		qh.get_dicParameters().add((new StringBuffer()).append( String.valueOf (iItemID)).toString());
		return qh;
	}
		
	public CQueryHelper GetQHPaperRelatedTypedItemID(List listItemID) throws CNTException {
		CQueryHelper qh= new CQueryHelper();
		qh.set_sQueryText((new StringBuffer("SELECT PI.PAP_ID, I.ITEM_ID, I.ITEM_TP FROM NT5_PAP_ITEM PI INNER JOIN NT5_ITEM I ON PI.LGRD_ITEM_ID=I.ITEM_ID WHERE PI.PAP_ID IN (")).append(CreateParamStringWithQHBinding(qh, listItemID)).append(")").toString());
		return qh;
	}
	
	public CQueryHelper GetQHPaperSelect(int iItemID) {
		CQueryHelper qh= new CQueryHelper();
		
		// The inner join returns a row only when the ID exists in both NT5_ITEM and NT5_PAP. An ID
		// with no paper row yields an empty result, not an error.
		qh.set_sQueryText("SELECT   I.ITEM_ID, I.REG_DTS, I.MOD_DTS, I.GIVE_QST_DTS, I.EXP_DTS, I.TITL, I.AUTHOR_NM, I.ORG, I.INFO, I.ITEM_TOT_LEN, I.LNK_ITEM_LEN, I.AUTH_FNSH_YN, I.DEL_YN, I.REG_USR_ID, I.MOD_USR_ID" +
						" ,  P.BLOB_ID_HEAD_PSG_1, P.BLOB_ID_HEAD_PSG_2, P.BLOB_ID_FOOT_PSG, P.PREV_QST_MOV_YN, P.ANS_SFF_YN, P.QST_SFF_YN, P.QSTBYMARK_YN, P.PRIN_FRB_YN, P.HWPSAV_FRB_YN, P.NO_VOC_TP_ID, P.TOT_PNT, P.BAS_PRNT_TP_NM, P.PNT_SET_IGNR_YN "+				
						" FROM NT5_ITEM I INNER JOIN NT5_PAP P ON I.ITEM_ID = P.PAP_ID WHERE I.ITEM_ID=?");		
		qh.get_dicParameters().add( (new StringBuffer( String.valueOf(iItemID) )).toString() );
		
		return qh;
	}		

	public CQueryHelper GetQHPaperSelect(List listItemID) throws CNTException {
		CQueryHelper qh= new CQueryHelper();
		// IDs without a matching NT5_PAP row are silently absent from the result, so the row count
		// can be lower than the list size.
		qh.set_sQueryText((new StringBuffer("SELECT   I.ITEM_ID, I.REG_DTS, I.MOD_DTS, I.GIVE_QST_DTS, I.EXP_DTS, I.TITL, I.AUTHOR_NM, I.ORG, I.INFO, I.ITEM_TOT_LEN, I.LNK_ITEM_LEN, I.AUTH_FNSH_YN, I.DEL_YN, I.REG_USR_ID, I.MOD_USR_ID" +
						" ,  P.BLOB_ID_HEAD_PSG_1, P.BLOB_ID_HEAD_PSG_2, P.BLOB_ID_FOOT_PSG, P.PREV_QST_MOV_YN, P.ANS_SFF_YN, P.QST_SFF_YN, P.QSTBYMARK_YN, P.PRIN_FRB_YN, P.HWPSAV_FRB_YN, P.NO_VOC_TP_ID, P.TOT_PNT, P.BAS_PRNT_TP_NM, P.PNT_SET_IGNR_YN "+				
						" FROM NT5_ITEM I INNER JOIN NT5_PAP P ON I.ITEM_ID = P.PAP_ID WHERE I.ITEM_ID IN (")).append(CreateParamStringWithQHBinding(qh, listItemID)).append(")").toString());
		return qh;
	}		

	public CQueryHelper GetQHPaperPrintTypeSelect(int iPaperID) {
		CQueryHelper qh= new CQueryHelper();
		
		qh.set_sQueryText("SELECT PRNT_TP_NM, VU_TP, SKIN_ID, AUTO_PRNT_TP_YN, FRM_WIDTH, FRM_HEIGHT, ARRPRI_TP, PAGENO_TP, PRNT_TP_VAL FROM NT5_PAP_PRNT_TP WHERE PAP_ID =?");					

		qh.get_dicParameters().add( (new StringBuffer( String.valueOf(iPaperID) )).toString() );
		
		return qh;
	}	

	public CQueryHelper GetQHPaperPrintTypeSelect(List listItemID) {
		CQueryHelper qh= new CQueryHelper();
		
		// PAP_ID is added as the last column, after the same nine columns as the single form, so
		// per-paper rows can be told apart.
		qh.set_sQueryText((new StringBuffer("SELECT PRNT_TP_NM, VU_TP, SKIN_ID, AUTO_PRNT_TP_YN, FRM_WIDTH, FRM_HEIGHT, ARRPRI_TP, PAGENO_TP, PRNT_TP_VAL, PAP_ID FROM NT5_PAP_PRNT_TP WHERE PAP_ID IN (")).append(CreateParamStringWithQHBinding(qh, listItemID)).append(")").toString());
		
		return qh;
	}	

	public CQueryHelper GetQHPaperStyleSelect(int iPaperStyleID) {
		CQueryHelper qh= new CQueryHelper();
		// NT5_ITEM and NT5_PAP_STYLE are joined through the WHERE clause, so an ID missing from
		// either table returns no row.
		qh.set_sQueryText( " SELECT I.ITEM_ID, I.REG_DTS, I.MOD_DTS, I.GIVE_QST_DTS, I.EXP_DTS, I.TITL, I.AUTHOR_NM, I.ORG, I.INFO, I.ITEM_TOT_LEN, I.LNK_ITEM_LEN, I.AUTH_FNSH_YN, I.DEL_YN, I.REG_USR_ID, I.MOD_USR_ID" +
				" , P.FRM_WIDTH, P.FRM_HEIGHT, P.MARG_INFO, P.BLOB_ID_HEAD_PSG_1, P.BLOB_ID_HEAD_PSG_2,  P.BLOB_ID_FOOT_PSG, P.PAP_STYLE_ID FROM NT5_ITEM I, NT5_PAP_STYLE P WHERE PAP_STYLE_ID=? AND I.ITEM_ID = P.PAP_STYLE_ID ");	
		
		qh.get_dicParameters().add( (new StringBuffer( String.valueOf(iPaperStyleID) )).toString() );
		
		return qh;
	}	

	public CQueryHelper GetQHPaperStyleListSelect(List listItemID) {
		CQueryHelper qh= new CQueryHelper();
		qh.set_sQueryText( (new StringBuffer(" SELECT I.ITEM_ID, I.REG_DTS, I.MOD_DTS, I.GIVE_QST_DTS, I.EXP_DTS, I.TITL, I.AUTHOR_NM, I.ORG, I.INFO, I.ITEM_TOT_LEN, I.LNK_ITEM_LEN, I.AUTH_FNSH_YN, I.DEL_YN, I.REG_USR_ID, I.MOD_USR_ID" +
				" , P.FRM_WIDTH, P.FRM_HEIGHT, P.MARG_INFO, P.BLOB_ID_HEAD_PSG_1, P.BLOB_ID_HEAD_PSG_2,  P.BLOB_ID_FOOT_PSG, P.PAP_STYLE_ID FROM NT5_ITEM I, NT5_PAP_STYLE P WHERE I.ITEM_ID = P.PAP_STYLE_ID AND PAP_STYLE_ID IN (")).append(CreateParamStringWithQHBinding(qh, listItemID)).append(")").toString());
		
		return qh;
	}	
	
	public CQueryHelper GetQHPassageItemSelect(int iItemID) {
		CQueryHelper qh= new CQueryHelper();
		
		// PI.ORD is selected as well as sorted on, so callers can keep each item's position within
		// the passage.
		qh.set_sQueryText("SELECT PI.PSG_ID, PI.ORD, PI.LNK_YN, I.ITEM_ID, I.ITEM_TP FROM NT5_PSG_ITEM PI INNER JOIN NT5_ITEM I ON PI.LGRD_ITEM_ID = I.ITEM_ID WHERE PI.PSG_ID = ? ORDER BY PI.ORD");
		
		qh.get_dicParameters().add( (new StringBuffer( String.valueOf(iItemID) )).toString() );
				
		return qh;
	}

	public CQueryHelper GetQHPassageItemSelect(List listItemID) throws CNTException {
		CQueryHelper qh= new CQueryHelper();
		// With no ORDER BY, rows of one passage are neither contiguous nor in ORD order. Callers
		// can use the PSG_ID and ORD columns to restore both.
		qh.set_sQueryText((new StringBuffer("SELECT PI.PSG_ID, PI.ORD, PI.LNK_YN, I.ITEM_ID, I.ITEM_TP FROM NT5_PSG_ITEM PI INNER JOIN NT5_ITEM I ON PI.LGRD_ITEM_ID = I.ITEM_ID WHERE PI.PSG_ID IN (")).append(CreateParamStringWithQHBinding(qh, listItemID)).append(")").toString());
		return qh;
	}		

	public CQueryHelper GetQHPassageRelatedTypedItemID(int iItemID) {
		CQueryHelper qh= new CQueryHelper();
		
		qh.set_sQueryText("SELECT I.ITEM_ID, I.ITEM_TP FROM NT5_PSG_ITEM GI INNER JOIN NT5_ITEM I ON GI.LGRD_ITEM_ID = I.ITEM_ID WHERE GI.PSG_ID=? ORDER BY GI.ORD");
		qh.get_dicParameters().add( (new StringBuffer(String.valueOf(iItemID))).toString() );
				
		return qh;
	}	

	public CQueryHelper GetQHPassageRelatedTypedItemID(List listItemID) throws CNTException {
		CQueryHelper qh= new CQueryHelper();
		qh.set_sQueryText((new StringBuffer("SELECT GI.PSG_ID, I.ITEM_ID, I.ITEM_TP FROM NT5_PSG_ITEM GI INNER JOIN NT5_ITEM I ON GI.LGRD_ITEM_ID = I.ITEM_ID WHERE GI.PSG_ID IN (")).append(CreateParamStringWithQHBinding(qh, listItemID)).append(")").toString());
		return qh;
	}	
	
	public CQueryHelper GetQHPassageSelect(int iItemID) {
		CQueryHelper qh= new CQueryHelper();
		
		// Like the paper query, this returns nothing for an ID that is not also in NT5_PSG.
		qh.set_sQueryText("SELECT I.ITEM_ID, I.REG_DTS, I.MOD_DTS, I.GIVE_QST_DTS, I.EXP_DTS, I.TITL, I.AUTHOR_NM, I.ORG, I.INFO, I.ITEM_TOT_LEN, I.LNK_ITEM_LEN, I.AUTH_FNSH_YN, I.DEL_YN, I.REG_USR_ID, I.MOD_USR_ID" +
				" , P.BLOB_ID_BODY, P.BLOB_ID_DREC FROM NT5_ITEM I, NT5_PSG P WHERE I.ITEM_ID=P.PSG_ID AND P.PSG_ID=? ");
		
		qh.get_dicParameters().add( (new StringBuffer(String.valueOf(iItemID))).toString() );
		
		return qh;
	}	
	
	public CQueryHelper GetQHPassageSelect(List listItemID) throws CNTException {
		CQueryHelper qh= new CQueryHelper();
		qh.set_sQueryText((new StringBuffer("SELECT I.ITEM_ID, I.REG_DTS, I.MOD_DTS, I.GIVE_QST_DTS, I.EXP_DTS, I.TITL, I.AUTHOR_NM, I.ORG, I.INFO, I.ITEM_TOT_LEN, I.LNK_ITEM_LEN, I.AUTH_FNSH_YN, I.DEL_YN, I.REG_USR_ID, I.MOD_USR_ID" +
				" , P.BLOB_ID_BODY, P.BLOB_ID_DREC FROM NT5_ITEM I, NT5_PSG P WHERE I.ITEM_ID=P.PSG_ID AND P.PSG_ID IN (")).append(CreateParamStringWithQHBinding(qh, listItemID)).append(")").toString());
		return qh;
	}	

	public CQueryHelper GetQHQuestionAnswerMultipleChoiceSelect(int iItemID) {
		CQueryHelper qh= new CQueryHelper();
	
		qh.set_sQueryText("SELECT QST_ID, ANS, CRT_ANS_YN, BLOB_ID_ANS_BODY FROM NT5_QST_MCHO_CHO WHERE QST_ID=? ORDER BY ORD");
		qh.get_dicParameters().add( (new StringBuffer( String.valueOf(iItemID) )).toString() );
		
		return qh;
	}	
	
	public CQueryHelper GetQHQuestionAnswerMultipleChoiceSelect(List listItemID) throws CNTException {
		CQueryHelper qh= new CQueryHelper();
		// Ordering by QST_ID and then ORD keeps each question's choices together and in display
		// order.
		qh.set_sQueryText((new StringBuffer("SELECT QST_ID, ANS, CRT_ANS_YN, BLOB_ID_ANS_BODY FROM NT5_QST_MCHO_CHO WHERE QST_ID IN (")).append(CreateParamStringWithQHBinding(qh, listItemID)).append(") ORDER BY QST_ID, ORD").toString());
		return qh;
	}		

	public CQueryHelper GetQHQuestionAnswerMultipleChoiceAttachedFileSelect(int iItemID) {
		CQueryHelper qh= new CQueryHelper();		
		// Files are grouped by ANS and then by ATCHFILE_ORD, so all the files of one choice are
		// adjacent.
		qh.set_sQueryText("SELECT QST_ID , ANS , ATCHFILE_ORD , BLOB_ID_ATCHFILE FROM NT5_QST_MCHO_CHO_ATCHFILE WHERE QST_ID = ? ORDER BY ANS , ATCHFILE_ORD");					
		qh.get_dicParameters().add( (new StringBuffer( String.valueOf(iItemID) )).toString() );
		
		return qh;
	}	
	
	public CQueryHelper GetQHQuestionAnswerMultipleChoiceAttachedFileSelect(List listItemID) {
		CQueryHelper qh= new CQueryHelper();		
		qh.set_sQueryText((new StringBuffer("SELECT QST_ID , ANS , ATCHFILE_ORD , BLOB_ID_ATCHFILE FROM NT5_QST_MCHO_CHO_ATCHFILE WHERE QST_ID IN (")).append(CreateParamStringWithQHBinding(qh, listItemID)).append(") ORDER BY QST_ID , ANS , ATCHFILE_ORD").toString());
		return qh;
	}		
	
	public CQueryHelper GetQHQuestionAnswerShortSelect(int iItemID) {
		CQueryHelper qh= new CQueryHelper();
				
		// Rows that share an ORD are adjacent and sorted among themselves by SMILANS_NO.
		qh.set_sQueryText("SELECT QST_ID, ORD, SMILANS_NO, SHRT_ANS_ANS FROM NT5_QST_SHRT_ANS_CRT_ANS WHERE QST_ID=? ORDER BY ORD, SMILANS_NO");		
		qh.get_dicParameters().add( (new StringBuffer( String.valueOf(iItemID) )).toString() );
				
		return qh;
	}	
	
	public CQueryHelper GetQHQuestionAnswerShortSelect(List listItemID) throws CNTException {
		CQueryHelper qh= new CQueryHelper();
		// With no ORDER BY, callers must sort by QST_ID, ORD and SMILANS_NO themselves if they
		// need the order the single form gives.
		qh.set_sQueryText((new StringBuffer("SELECT QST_ID, ORD, SMILANS_NO, SHRT_ANS_ANS FROM NT5_QST_SHRT_ANS_CRT_ANS WHERE QST_ID IN (")).append(CreateParamStringWithQHBinding(qh, listItemID)).append(")").toString());		
		return qh;
	}

	public CQueryHelper GetQHQuestionAnswerHotSpotSelect(int iItemID) {
		CQueryHelper qh= new CQueryHelper();
		
		qh.set_sQueryText("SELECT QST_ID, ORD, CRT_ANS_YN, HOTSPOT_AREA FROM NT5_QST_HOTSPOT_CHO WHERE QST_ID=? ORDER BY ORD");
		qh.get_dicParameters().add( (new StringBuffer()).append( iItemID ).toString()  );
		
		return qh;
	}	
	
	public CQueryHelper GetQHQuestionAnswerHotSpotSelect(List listItemID) {
		CQueryHelper qh= new CQueryHelper();
		
		// With no ORDER BY, callers must use QST_ID and ORD to place each hotspot choice.
		qh.set_sQueryText((new StringBuffer("SELECT QST_ID, ORD, CRT_ANS_YN, HOTSPOT_AREA FROM NT5_QST_HOTSPOT_CHO WHERE QST_ID IN (")).append(CreateParamStringWithQHBinding(qh, listItemID)).append(")").toString());		
		
		return qh;
	}
		
	public CQueryHelper GetQHQuestionDragAndDropImageSelect(int iItemID) {
		CQueryHelper qh= new CQueryHelper();
		qh.set_sQueryText("SELECT QST_ID, ORD_IMG, BLOB_ID_IMG, IMG_WIDTH, IMG_HEIGHT FROM NT5_QST_DND_IMG WHERE QST_ID=? ORDER BY ORD_IMG");
		qh.get_dicParameters().add( (new StringBuffer( ).append(iItemID)).toString() );		
		return qh;
	}

	public CQueryHelper GetQHQuestionDragAndDropImageSelect(List listItemID) {
		CQueryHelper qh= new CQueryHelper();
		// Sorting is by ORD_IMG only, so images of different questions interleave, and QST_ID is
		// the grouping key.
		qh.set_sQueryText((new StringBuffer("SELECT QST_ID, ORD_IMG, BLOB_ID_IMG, IMG_WIDTH, IMG_HEIGHT FROM NT5_QST_DND_IMG WHERE QST_ID IN (")).append(CreateParamStringWithQHBinding(qh, listItemID)).append(") ORDER BY ORD_IMG").toString());
		
		return qh;
	}
		
	public CQueryHelper GetQHQuestionDragAndDropAreaSelect(int iItemID) {
		CQueryHelper qh= new CQueryHelper();
		qh.set_sQueryText("SELECT QST_ID, ORD_AREA, AREA FROM NT5_QST_DND_AREA WHERE QST_ID=? ORDER BY ORD_AREA");
		qh.get_dicParameters().add( (new StringBuffer( ).append(iItemID)).toString() );		
		return qh;
	}	
	
	
}
