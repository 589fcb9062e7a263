package kr.lanleria.neotest5.database;

import java.util.List;

import kr.lanleria.common.database.CQueryHelper;
import kr.lanleria.neotest5.webdata.CExamScoreWeb;
import kr.lanleria.neotest5.webdata.CMarkingWeb;
import kr.lanleria.neotest5.webdata.CUserApplyWeb;

/**
 * Builds CQueryHelper objects for the exam-score and marking screens. Each holds SQL text plus
 * positional values, which must stay in the same order as the ? marks. No query is run here.
 */
public class CNT5Select {

    /**
     * Lists undeleted exams for the score screen. Blank title or author means no filter on that
     * column.
     */
    public CQueryHelper GetQHExamScoreListSelectWeb(CExamScoreWeb searchInfo) {
        CQueryHelper qh = new CQueryHelper();

        StringBuffer sb = new StringBuffer();

        sb.append("\nSELECT I.ITEM_ID, I.REG_DTS, I.MOD_DTS, I.GIVE_QST_DTS, I.EXP_DTS, I.TITL, I.AUTHOR_NM, I.ORG, I.INFO, I.ITEM_TOT_LEN, I.LNK_ITEM_LEN, I.AUTH_FNSH_YN, I.DEL_YN, I.REG_USR_ID, I.MOD_USR_ID"
        								+ " , E.LGRD_ITEM_ID, E.LNK_YN, E.APY_EXAM_PRNT_TP_NM, E.RSLT_PRNT_TP_NM, E.ST_DTS, E.END_DTS, E.CLOS_DTS, " );

        sb.append("\n       E.EXAM_MI, E.BLOB_ID_PKG, E.EXAM_OBJ, E.COIN_EXAM_YN, E.COIN_EXAM_DTS, E.END_NOTI_YN,  ");
        sb.append("\n       E.PAUS_YN, E.SOL_FRB_NOT, F.FLD_ID, F.FLD_NM, " );

        // Only this list leaves out status 'A'. The single-exam query below counts every answer
        // row.
        sb.append("\n       (SELECT COUNT(*) FROM NT5_EXAM_ANS EA WHERE EA.EXAM_ID = I.ITEM_ID AND EA.APY_EXAM_STAT != 'A') APLY_CNT, "); // 응시자수 //응시상태가 평가대기'A'이면 성적이 산출되지 않음
        sb.append("\n       (SELECT COUNT(*) FROM NT5_PAP_ITEM PI INNER JOIN NT5_QST Q ON PI.LGRD_ITEM_ID = Q.QST_ID WHERE   PI.PAP_ID = E.LGRD_ITEM_ID) AS QST_CNT");

        // Inner joins to the field tables drop exams with no field link. An exam linked to two
        // fields comes back twice, once per field.
        sb.append("\n  FROM  NT5_EXAM E INNER JOIN NT5_ITEM I   ON  I.ITEM_ID = E.EXAM_ID ");
        sb.append("\n                   INNER JOIN NT5_FLD_ITEM FI ON  I.ITEM_ID = FI.ITEM_ID ");
        sb.append("\n                   INNER JOIN NT5_FLD F ON FI.FLD_ID = F.FLD_ID  ");
        sb.append("\n  WHERE I.DEL_YN = 'N' ");

        // The title matches anywhere in the text, for example "math" becomes "%math%". The author
        // must match exactly.
        if ( searchInfo.get_sTitle() != null && searchInfo.get_sTitle().length() > 0 ) {
            sb.append("\n AND I.TITL like ? ");
            qh.get_dicParameters().add( (new StringBuffer("%").append(searchInfo.get_sTitle()).append("%")).toString() );
        }	
        if ( searchInfo.get_sAuthor() != null && searchInfo.get_sAuthor().length() > 0 ) {
            sb.append("\n AND I.AUTHOR_NM = ? ");
            qh.get_dicParameters().add( searchInfo.get_sAuthor() );
        }	
        // Status 2 keeps exams whose END_DTS has passed and 1 keeps the rest. Any other value adds
        // no date filter. getdate() is the database server's clock, not the JVM's.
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
     * Reads one exam by EXAM_ID, with the same columns and joins as the list above.
     */
    public CQueryHelper GetQHExamScoreSelectWeb(int iExamID) {
        CQueryHelper qh = new CQueryHelper();

        StringBuffer sb = new StringBuffer();

        sb.append("SELECT I.ITEM_ID, I.REG_DTS, I.MOD_DTS, I.GIVE_QST_DTS, I.EXP_DTS, I.TITL, I.AUTHOR_NM, I.ORG, I.INFO, I.ITEM_TOT_LEN, I.LNK_ITEM_LEN, I.AUTH_FNSH_YN, I.DEL_YN, I.REG_USR_ID, I.MOD_USR_ID"
        			+ " , E.LGRD_ITEM_ID, E.APY_EXAM_PRNT_TP_NM, E.RSLT_PRNT_TP_NM, E.LNK_YN, E.ST_DTS, E.END_DTS, E.CLOS_DTS, " );

        sb.append("       E.EXAM_MI, E.BLOB_ID_PKG, E.EXAM_OBJ, E.COIN_EXAM_YN, E.COIN_EXAM_DTS, E.END_NOTI_YN,  ");
        sb.append("       E.PAUS_YN, E.SOL_FRB_NOT, F.FLD_NM, " );

        sb.append("       (SELECT COUNT(*) FROM NT5_EXAM_ANS EA WHERE EA.EXAM_ID = I.ITEM_ID) APLY_CNT, "); // 응시자수
        sb.append("       (SELECT COUNT(*) FROM NT5_PAP_ITEM PI INNER JOIN NT5_QST Q ON PI.LGRD_ITEM_ID = Q.QST_ID WHERE PI.PAP_ID = E.LGRD_ITEM_ID) QST_CNT ");

        sb.append("  FROM  NT5_EXAM E INNER JOIN NT5_ITEM I   ON  I.ITEM_ID = E.EXAM_ID ");
        sb.append("                   INNER JOIN NT5_FLD_ITEM FI ON  I.ITEM_ID = FI.ITEM_ID ");
        sb.append("                   INNER JOIN NT5_FLD F ON FI.FLD_ID = F.FLD_ID  ");
        sb.append(" WHERE E.EXAM_ID = ? ");

        qh.set_sQueryText(sb.toString());
        // The id is bound as its decimal text, for example 42 becomes "42".
        qh.get_dicParameters().add( (new StringBuffer(String.valueOf(iExamID))).toString() );
        return qh;

    }


    /**
     * Lists exams for the marking screen. The title must match exactly and the author matches
     * anywhere, the reverse of the score list.
     */
    public CQueryHelper GetQHMarkingListSelectWeb(CMarkingWeb searchInfo) {
        CQueryHelper qh = new CQueryHelper();

        StringBuffer sb = new StringBuffer();

        sb.append("\n SELECT I.ITEM_ID, I.REG_DTS, I.MOD_DTS, I.GIVE_QST_DTS, I.EXP_DTS, I.TITL, I.AUTHOR_NM, I.ORG, I.INFO, I.ITEM_TOT_LEN, I.LNK_ITEM_LEN, I.AUTH_FNSH_YN, I.DEL_YN, I.REG_USR_ID, I.MOD_USR_ID"
        + " , E.LGRD_ITEM_ID, E.LNK_YN, E.APY_EXAM_PRNT_TP_NM, E.RSLT_PRNT_TP_NM, E.ST_DTS, E.END_DTS, E.CLOS_DTS, " );

        sb.append("\n       E.EXAM_MI, E.BLOB_ID_PKG, E.EXAM_OBJ, E.COIN_EXAM_YN, E.COIN_EXAM_DTS, E.END_NOTI_YN,  ");
        sb.append("\n       E.PAUS_YN, E.SOL_FRB_NOT, F.FLD_NM, " );

        // This counts essay answer rows, not people. One examinee with three essay answers adds 3.
        sb.append("\n       (SELECT COUNT(*) FROM NT5_EXAM_ANS EA INNER JOIN NT5_USR_ANS_ITM_ESAY UAIE ON EA.EXAM_ANS_ID = UAIE.EXAM_ANS_ID  WHERE EA.EXAM_ID = I.ITEM_ID) APLY_CNT, "); // 응시자수
        // Counts essay answers that have a score row for the same answer sheet and question.
        sb.append("\n       (SELECT COUNT(*) FROM NT5_EXAM_ANS EA INNER JOIN NT5_USR_ANS_ITM_ESAY UAIE ON EA.EXAM_ANS_ID = UAIE.EXAM_ANS_ID INNER JOIN NT5_EXAM_QST_SCOR EQS ON EQS.EXAM_ANS_ID = UAIE.EXAM_ANS_ID AND EQS.QST_ID = UAIE.QST_ID WHERE  EA.EXAM_ID = I.ITEM_ID) MRK_CNT, "); // 채점자수
        sb.append("\n       (SELECT COUNT(*) FROM NT5_PAP_ITEM PI INNER JOIN NT5_QST_ESAY QE ON PI.LGRD_ITEM_ID = QE.QST_ID WHERE PI.PAP_ID = E.LGRD_ITEM_ID) ESAY_CNT ");

        sb.append("\n  FROM  NT5_EXAM E INNER JOIN NT5_ITEM I   ON  I.ITEM_ID = E.EXAM_ID ");
        sb.append("\n                   INNER JOIN NT5_FLD_ITEM FI ON  I.ITEM_ID = FI.ITEM_ID ");
        sb.append("\n                   INNER JOIN NT5_FLD F ON FI.FLD_ID = F.FLD_ID  ");
        // Only exams whose paper holds at least one essay question are listed.
        sb.append("\n  WHERE (SELECT COUNT(*) FROM NT5_PAP_ITEM PI INNER JOIN NT5_QST_ESAY QE ON PI.LGRD_ITEM_ID = QE.QST_ID WHERE PI.PAP_ID = E.LGRD_ITEM_ID) > 0 ");
        
        // An exam is kept if any of its answer rows has the chosen status. A null or other value
        // leaves the status unfiltered.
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

    public CQueryHelper GetQHMarkingSelectWeb(int iExamID) {
        CQueryHelper qh = new CQueryHelper();

        StringBuffer sb = new StringBuffer();

        sb.append("\n SELECT I.ITEM_ID, I.REG_DTS, I.MOD_DTS, I.GIVE_QST_DTS, I.EXP_DTS, I.TITL, I.AUTHOR_NM, I.ORG, I.INFO, I.ITEM_TOT_LEN, I.LNK_ITEM_LEN, I.AUTH_FNSH_YN, I.DEL_YN, I.REG_USR_ID, I.MOD_USR_ID"
        				+ " , E.LGRD_ITEM_ID, E.LNK_YN, E.APY_EXAM_PRNT_TP_NM, E.RSLT_PRNT_TP_NM, E.ST_DTS, E.END_DTS, E.CLOS_DTS, " );

        sb.append("\n       E.EXAM_MI, E.BLOB_ID_PKG, E.EXAM_OBJ, E.COIN_EXAM_YN, E.COIN_EXAM_DTS, E.END_NOTI_YN,  ");
        sb.append("\n       E.PAUS_YN, E.SOL_FRB_NOT, F.FLD_NM, " );


        sb.append("\n       (SELECT COUNT(*) FROM NT5_EXAM_ANS EA INNER JOIN NT5_USR_ANS_ITM_ESAY UAIE ON EA.EXAM_ANS_ID = UAIE.EXAM_ANS_ID  WHERE EA.EXAM_ID = I.ITEM_ID) APLY_CNT, "); // 응시자수
        sb.append("\n       (SELECT COUNT(*) FROM NT5_EXAM_ANS EA INNER JOIN NT5_USR_ANS_ITM_ESAY UAIE ON EA.EXAM_ANS_ID = UAIE.EXAM_ANS_ID INNER JOIN NT5_EXAM_QST_SCOR EQS ON EQS.EXAM_ANS_ID = UAIE.EXAM_ANS_ID AND EQS.QST_ID = UAIE.QST_ID WHERE  EA.EXAM_ID = I.ITEM_ID) MRK_CNT, "); // 채점자수
        sb.append("\n       (SELECT COUNT(*) FROM NT5_PAP_ITEM PI INNER JOIN NT5_QST_ESAY QE ON PI.LGRD_ITEM_ID = QE.QST_ID WHERE PI.PAP_ID = E.LGRD_ITEM_ID) ESAY_CNT ");

        sb.append("\n  FROM  NT5_EXAM E INNER JOIN NT5_ITEM I   ON  I.ITEM_ID = E.EXAM_ID ");
        sb.append("\n                   INNER JOIN NT5_FLD_ITEM FI ON  I.ITEM_ID = FI.ITEM_ID ");
        sb.append("\n                   INNER JOIN NT5_FLD F ON FI.FLD_ID = F.FLD_ID  ");
        // ITEM_ID equals EXAM_ID through the join, so this picks the same row as filtering on
        // E.EXAM_ID.
        sb.append("\n WHERE I.ITEM_ID = ? ");

        qh.set_sQueryText(sb.toString());
        qh.get_dicParameters().add( (new StringBuffer(String.valueOf(iExamID))).toString() );
        return qh;

    }

    /**
     * Loads several exams by id for the marking screen. The IN list is built from listExamID
     * through CreateParamStringWithQHBinding, which is given qh.
     */
    public CQueryHelper GetQHMarkingListSelectWeb(List listExamID) {
        CQueryHelper qh = new CQueryHelper();

        StringBuffer sb = new StringBuffer();

        sb.append("SELECT I.ITEM_ID, I.REG_DTS, I.MOD_DTS, I.GIVE_QST_DTS, I.EXP_DTS, I.TITL, I.AUTHOR_NM, I.ORG, I.INFO, I.ITEM_TOT_LEN, I.LNK_ITEM_LEN, I.AUTH_FNSH_YN, I.DEL_YN, I.REG_USR_ID, I.MOD_USR_ID"
        			+ " , E.LGRD_ITEM_ID, E.LNK_YN, E.ST_DTS, E.END_DTS, E.CLOS_DTS, " );

        sb.append("       E.EXAM_MI, E.BLOB_ID_PKG, E.EXAM_OBJ, E.COIN_EXAM_YN, E.COIN_EXAM_DTS, E.END_NOTI_YN,  ");
        sb.append("       E.PAUS_YN, E.SOL_FRB_NOT, F.FLD_NM, " );

        sb.append("       (SELECT COUNT(*) FROM NT5_EXAM_ANS EA INNER JOIN NT5_USR_ANS_ITM_ESAY UAIE ON EA.EXAM_ANS_ID = UAIE.EXAM_ANS_ID  WHERE EA.EXAM_ID = I.ITEM_ID) APLY_CNT, "); // 응시자수
        // Unlike line 89, this counts every score row for the exam, essay or not.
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
     * Marking history for one question of one answer sheet, newest first. Rows whose marker has no
     * login record are dropped by the inner join.
     */
    public CQueryHelper GetQHMarkingHistoryListSelectWeb(int iExamAnsID, int iQstID) {
        CQueryHelper qh = new CQueryHelper();
        qh.set_sQueryText("\n SELECT EMH.MARK_DTS, EMH.MARKER_ID, EMH.SCOR ,EMH.ORD, UL.LOG_IN_ID FROM NT5_EXAM_MARK_HIST EMH INNER JOIN NT5_USR_LOGIN UL ON EMH.MARKER_ID = UL.USR_ID WHERE EMH.EXAM_ANS_ID = ? AND EMH.QST_ID = ? ORDER BY MARK_DTS DESC ");

        qh.get_dicParameters().add( (new StringBuffer(String.valueOf(iExamAnsID))).toString() );
        qh.get_dicParameters().add( (new StringBuffer(String.valueOf(iQstID))).toString() );

        return qh;
    }

    /**
     * Lists answer sheets of one exam. iQuestionID of 0 or less means all questions.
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

        // With a question id, SCOR_SUM is that question's score. Otherwise it is the sum over
        // every scored question of the sheet.
        sb.append("\n        (SELECT SUM(SCOR) ");
        sb.append("\n            FROM NT5_EXAM_QST_SCOR EQS  ");
        sb.append("\n          WHERE EQS.EXAM_ANS_ID = UAI.EXAM_ANS_ID "); 

        // This clause adds no ? mark, so the parameter order below is unaffected.
        if ( iQuestionID > 0 ) {
            sb.append("\n         AND EQS.QST_ID = UAI.QST_ID    ");
        }
        sb.append("\n         ) AS SCOR_SUM ");

        sb.append("\n   FROM NT5_EXAM_ANS EA ");
        sb.append("\n   INNER JOIN ( ");
        // The union gives one row per answered question across the three answer tables. DISTINCT
        // then folds a sheet back to one row, because no selected column depends on QST_ID.
        sb.append("\n           SELECT EXAM_ANS_ID, QST_ID FROM NT5_USR_ANS_ITM_ESAY ");
        sb.append("\n                   UNION ALL ");
        sb.append("\n                   SELECT EXAM_ANS_ID, QST_ID FROM NT5_USR_ANS_ITM_MCHO ");
        sb.append("\n                   UNION ALL ");
        sb.append("\n                   SELECT EXAM_ANS_ID, QST_ID FROM NT5_USR_ANS_ITM_SHRT_ANS ");
        sb.append("\n                   ) UAI ");
        sb.append("\n        ON EA.EXAM_ANS_ID = UAI.EXAM_ANS_ID ");
        sb.append("\n  WHERE (EA.EXAM_ID = ?) ");
        // This value is added right after its ? so it stays the first parameter, ahead of the
        // optional filters.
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
     * Lists the question items of one answer sheet, in paper order, with the score given so far.
     */
    public CQueryHelper GetQHUserAnswerScoreListSelectWeb(int iExamID, int iExamAnswerID) {
        CQueryHelper qh = new CQueryHelper();

        StringBuffer sb = new StringBuffer();

        sb.append("\n SELECT DISTINCT PI.ORD, I.TITL, PI.PNT, I.ITEM_ID, I.ITEM_TP, EQS.SCOR ");
        sb.append("\n   FROM NT5_EXAM E INNER JOIN NT5_PAP_ITEM PI ON E.LGRD_ITEM_ID = PI.PAP_ID ");
        sb.append("\n           INNER JOIN NT5_ITEM I ON PI.LGRD_ITEM_ID = I.ITEM_ID ");

        sb.append("\n           INNER JOIN NT5_EXAM_ANS EA ON E.EXAM_ID=EA.EXAM_ID  ");

        // The outer join keeps questions that have no score row yet. Their SCOR comes back null.
        sb.append("\n           LEFT OUTER JOIN NT5_EXAM_QST_SCOR EQS ON EA.EXAM_ANS_ID = EQS.EXAM_ANS_ID AND EQS.QST_ID = PI.LGRD_ITEM_ID ");

        sb.append("\n   WHERE E.EXAM_ID = ? ");
        sb.append("\n     AND EA.EXAM_ANS_ID = ? ");
        // Only items of type QE, QM or QS are listed.
        sb.append("\n     AND I.ITEM_TP IN ('QE','QM','QS') ");



        sb.append("\n  ORDER BY ORD ");


        qh.set_sQueryText(sb.toString());

        // The values go in the order of the two ? marks above: exam id first, then answer id.
        qh.get_dicParameters().add( (new StringBuffer(String.valueOf(iExamID))).toString() );
        qh.get_dicParameters().add( (new StringBuffer(String.valueOf(iExamAnswerID))).toString() );


        return qh;
    }


}
