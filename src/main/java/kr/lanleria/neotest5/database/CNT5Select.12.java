package kr.lanleria.neotest5.database;

import kr.lanleria.common.database.CQueryHelper;
import kr.lanleria.neotest5.logger.CLoggerDebug;
import kr.lanleria.neotest5.webdata.CItemTmpWeb;

public class CNT5Select {

    // Builds the query and parameter list for listing exam items shown to a web user.
    public CQueryHelper GetQHExamItemSelectListWeb(CItemTmpWeb item)
    {
    	CLoggerDebug.debug("item.get_sUserState()=="+item.get_sUserState());
        CQueryHelper qh = new CQueryHelper();
        StringBuffer sb = new StringBuffer();

        sb.append("\n        SELECT EXAM.EXAM_ID AS ITEM_ID , ITEM.ITEM_TP,  ITEM.TITL, EXAM.ST_DTS, EXAM.END_DTS,  EXAM.APY_EXAM_DTS, EXAM.EXAM_STATE,  EXAM.EXAM_USER_STATE, INFO.HGRD_FLD_ID,    ");
        
        //쿼리디버그용.
        CLoggerDebug.debug("GetQHExamItemSelectListWeb query=="+sb.toString());
        
        // This is the first ? in the text, so "A" is always the first parameter. The subquery
        // counts answer rows whose status is not 'A'.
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

        // Every parameter must be added in the same order as its ? appears in the final text,
        // because the list is bound by position. Any new clause has to add its values right after
        // its text.
        if (item.get_iUserID() > 0)
        {
            // EXAM_STATE and EXAM_USER_STATE are computed inside this derived table so the outer
            // WHERE can filter on them by name.
            sb.append("\n                                             SELECT  EXAM.EXAM_ID, EXAM.ST_DTS, EXAM.END_DTS ,                                                                             ");
            sb.append("\n                                                   CASE WHEN  getdate()  >= EXAM.ST_DTS                            ");
            sb.append("\n                                                   AND getdate()  <=  EXAM.END_DTS THEN 'ING'                      ");
            sb.append("\n                                                   WHEN  getdate()  < EXAM.END_DTS  THEN 'BEFORE'                  ");
            sb.append("\n                                                   WHEN  getdate()  > EXAM.END_DTS THEN 'END'  END AS EXAM_STATE,  ");
            // No answer row, or a status of 'A' or empty, counts as 'N' (not taken). Any other
            // status counts as 'Y'.
            sb.append("\n                                                   CASE WHEN isnull(ANS.APY_EXAM_STAT,'N') = 'N' or ANS.APY_EXAM_STAT = 'A' or ANS.APY_EXAM_STAT = '' THEN 'N' ELSE 'Y' END AS EXAM_USER_STATE                                     ");
            sb.append("\n                                                   ,ANS.APY_EXAM_END_DTS AS APY_EXAM_DTS");
            if (item.get_iClsID() > 0)
            {              
                sb.append("\n                                         FROM  NT5_ITEM_CLS_CD CLS INNER JOIN   NT5_EXAM EXAM  ");
                sb.append("\n                                           ON  CLS.ITEM_ID = EXAM.EXAM_ID ");
                sb.append("\n                                         LEFT OUTER JOIN ( SELECT APY_EXAM_STAT, APY_EXAM_END_DTS, EXAM_ANS_ID, EXAM_ID, EXAMNE FROM  NT5_EXAM_ANS  WHERE EXAMNE = ? )  ANS ON  EXAM.EXAM_ID = ANS.EXAM_ID   ");
                // The class filter also includes every class code listed under the given one in
                // NT5_CLS_CD_ALL_LGRD. The user ID goes before the class ID here because the ANS
                // join's ? comes first in the text.
                sb.append("\n                                         WHERE CLS.CLS_CD_ID IN    ( SELECT LGRD_CLS_CD_ID FROM NT5_CLS_CD_ALL_LGRD WHERE CLS_CD_ID = ? ) ");
                
                // IDs are passed as strings ("5" for 5), because the parameter list holds text.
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
            // Without a user ID there is no answer join, so EXAM_USER_STATE is always ''. A
            // non-empty user-state filter then returns no rows.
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

        // This is an inner join, so an exam with no NT5_PAP_ITEM rows has no QST row and drops out
        // of the list.
        sb.append("\n        INNER JOIN                                                                                                           ");
        sb.append("\n                   (SELECT QST.EXAM_ID, COUNT(*) AS TOT_USR_CNT , ISNULL(AVG(EXAM_SCOR),0) AS AVG_SCOR ,  ISNULL(MAX(EXAM_SCOR),0) AS MAX_SCOR , ISNULL(SUM(EXAM_SCOR),0) AS TOT_SCOR, ");
        sb.append("\n                          ISNULL(AVG(HUND_SCOR),0) AS AVG_100SCOR , ISNULL(MAX(HUND_SCOR),0) AS MAX_100SCOR ,ISNULL( QST.TOT_PNT, 0) AS TOT_PNT, ISNULL(QST.AVG_PNT, 0) AS AVG_PNT , QST.TOT_QST ");
        // The right outer join keeps every exam that has questions, even when nobody has a score
        // yet.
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
        // Only answers with status F, E or S count as finished. Line 28 turns a missing count into
        // 0.
        sb.append("\n                                  LEFT OUTER JOIN (SELECT EXAM_ID, COUNT(EXAMNE) AS TOT_USR_CNT FROM NT5_EXAM_ANS WHERE (APY_EXAM_STAT = 'F' OR APY_EXAM_STAT = 'E' OR APY_EXAM_STAT = 'S' ) GROUP BY EXAM_ID) TOT_RESULT ");
        sb.append("\n                                  ON EXAM.EXAM_ID  = TOT_RESULT.EXAM_ID ");
        // This is a left join so that an exam still appears when the user has no score row. The
        // MY_ columns are then null.
        sb.append("\n                                  LEFT OUTER JOIN ");
        sb.append("\n                                  ( ");
        sb.append("\n                                          SELECT ANS.EXAM_ID, SCOR.EXAM_SCOR AS TOT_SCOR , SCOR.HUND_SCOR AS TOT_PRO, SCOR.RNK, ANS.EXAMNE AS USR_ID, ");
        sb.append("\n                                           '' AS LOG_IN_ID, '' AS USR_NM, 0 AS TOT_PNT , 0 AS TOT_RANK ");
        sb.append("\n                                     FROM NT5_EXAM_SCOR SCOR INNER JOIN NT5_EXAM_ANS ANS ");
        sb.append("\n                                    ON    SCOR.EXAM_ANS_ID = ANS.EXAM_ANS_ID ");
        sb.append("\n                                    WHERE ANS.EXAMNE  = ? ");
        sb.append("\n                                  )MyScore ON EXAM.EXAM_ID = MyScore.EXAM_ID ");
        
        // This binds the MyScore ? even when the user ID is 0 or less. The query still needs the
        // value, and it then matches whichever rows carry that ID.
        qh.get_dicParameters().add(item.get_iUserID()+"");

        // "1 = 1" lets every optional filter below start with AND.
        sb.append("\n          WHERE 1 = 1                                                                                                                                 ");
        
        // Operator 가 담당하는 도메인 능력단위로 리스트필터링.
        if (item.get_sPermFlag() != null && item.get_sPermFlag().equals("Operator"))
        {
            sb.append("\n   AND EXISTS (        ");
            sb.append("\n           SELECT TOP 1 *  FROM NT5_GRP_LNK_TMP_SR_GRP GRP INNER JOIN NT5_FLD_LNK_TMP_SR SR  ");
            sb.append("\n                   ON GRP.TMP_SR_ID = SR.TMP_SR_ID                 ");
            sb.append("\n                           INNER JOIN NT5_USR_ALL_GRP AGRP         ");
            sb.append("\n                           ON AGRP.USR_GRP_ID = GRP.USR_GRP_ID     ");
            sb.append("\n                           WHERE GRP.TMP_GRP_ID =  ?               ");
            sb.append("\n                           AND   SR.FLD_ID = INFO.HGRD_FLD_ID      ");
            sb.append("\n                           AND   AGRP.USR_ID = ?                   ");
            sb.append("\n                   )                                               ");
            
            // The group ID is the literal "Operator" in both branches. Operators see only the
            // domains of their groups, and users see only the domains outside them.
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
           
           // "Operator" is bound here too, so the NOT EXISTS excludes the domains the user
           // operates.
           qh.get_dicParameters().add("Operator");
           qh.get_dicParameters().add(item.get_iUserID()+"");
        }

        // 사이트에 대한 필터링.
        if (item.get_iSiteID() != null && item.get_iSiteID().length() > 0)
        {
            sb.append("\n       AND EXISTS ( ");
            sb.append("\n                     SELECT TOP 1 * FROM NT5_TMP_SR_USR      ");
            sb.append("\n                     INNER JOIN NT5_FLD_LNK_TMP_SR SR ON NT5_TMP_SR_USR.FLD_ID = SR.FLD_ID                   ");
            sb.append("\n                     AND NT5_TMP_SR_USR.TMP_SITE_ID = SR.TMP_SITE_ID                   ");
            // The site ID is added before the optional SR ID to match the order of the two ?
            // marks. The closing conditions below take no parameters.
            sb.append("\n                     WHERE SR.TMP_SITE_ID = ?                   ");
            
            qh.get_dicParameters().add(item.get_iSiteID()+ "");

            if (item.get_sSrId() != null && item.get_sSrId().length() > 0)
            {
                sb.append("\n                     AND SR.TMP_SR_ID = ?                   ");

                qh.get_dicParameters().add(item.get_sSrId() + "");
            }
            sb.append("\n                     AND SR.FLD_ID =  INFO.HGRD_FLD_ID          ");
            // Links with a null EXP_DTS never expire. Otherwise they count only until EXP_DTS has
            // passed.
            sb.append("\n                     AND (EXP_DTS is null or EXP_DTS > getdate() )                 ");
            sb.append("\n                 ) ");
        }
        
        if (item.get_iFolderID() > 0)
        {
            sb.append("\n    AND (INFO.HGRD_FLD_ID = ?)  ");

            qh.get_dicParameters().add(item.get_iFolderID() + "");
        }

        // 시험 상태 별 검색.
        if (item.get_sExamState() != null && item.get_sExamState().length() > 0)
        {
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
            
            // Wrapping in % makes these contains-searches. For example, "math" matches "Basic math
            // 1".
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
            // An exam matches when its start or its end falls inside the range. Each pair of
            // values is added right after its text to keep the positional order.
            sb.append("\n    AND ( ( EXAM.ST_DTS >= ? AND EXAM.ST_DTS <= ? )  ");
            
            qh.get_dicParameters().add(item.get_dStart());
            qh.get_dicParameters().add(item.get_dEnd());

            sb.append("\n    OR ( EXAM.END_DTS >= ? AND EXAM.END_DTS <= ? ) )  ");
            
            qh.get_dicParameters().add(item.get_dStart());
            qh.get_dicParameters().add(item.get_dEnd());
        }

        // The three DEL_YN values are bound as parameters, so each "N" must stay in step with its
        // ?.
        sb.append("\n    AND ( INFO.DEL_YN = ? )");
        
        qh.get_dicParameters().add("N");
        
        sb.append("\n    AND FLD.DEL_YN = ? ");
        
        qh.get_dicParameters().add("N");
        
        sb.append("\n    AND ITEM.DEL_YN = ? ");
        
        qh.get_dicParameters().add("N");

        // A positive item ID narrows the list to one exam. Zero or less leaves it unfiltered.
        if (item.get_iItemID() > 0)
        {
            sb.append("\n    AND ITEM.ITEM_ID = ?  ");
            
            qh.get_dicParameters().add(item.get_iItemID() + "");
        }

        sb.append("\n  ORDER BY ITEM.TITL ");

        qh.set_sQueryText(sb.toString());
        
        return qh;
    }

}
