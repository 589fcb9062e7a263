package kr.lanleria.neotest5.database;

import kr.lanleria.common.database.CQueryHelper;
import kr.lanleria.neotest5.webdata.CExamUserResultWeb;

/**
 * Builds parameterized T-SQL (ISNULL, string concatenation with +) for the result screens. Each
 * method returns the text and its positional values without running it.
 */
public class CNT5Select {

    // ▼▼ 개인별 점수열람 list
    public CQueryHelper GetQHUserScoreSelectListWeb(int iExamID, String sUsrID)
    {
        CQueryHelper oReturn = new CQueryHelper();
        
        //생성할 문자열
        StringBuffer sbQuery = new StringBuffer();
        sbQuery.append("\n  SELECT QST_ID, QST_ORD, ISNULL(CLS_CD_NM,'-') AS CLS_CD_NM, PNT, DFCT_NM, ");
        // Spreads up to five correct choices over one string in choice order. Correct choices 2
        // and 4 give "2/4/", with the trailing slash kept. MAX works because any nonempty piece
        // sorts above ''.
        sbQuery.append("\n     MAX(CASE WHEN ORD = 1 AND CRT_ANS_YN = 'Y' THEN CAST(ORD AS VARCHAR) + '/' ELSE '' END) + ");
        sbQuery.append("\n     MAX(CASE WHEN ORD = 2 AND CRT_ANS_YN = 'Y' THEN CAST(ORD AS VARCHAR) + '/' ELSE '' END) + ");
        sbQuery.append("\n     MAX(CASE WHEN ORD = 3 AND CRT_ANS_YN = 'Y' THEN CAST(ORD AS VARCHAR) + '/' ELSE '' END) + ");
        sbQuery.append("\n     MAX(CASE WHEN ORD = 4 AND CRT_ANS_YN = 'Y' THEN CAST(ORD AS VARCHAR) + '/' ELSE '' END) + ");
        sbQuery.append("\n     MAX(CASE WHEN ORD = 5 AND CRT_ANS_YN = 'Y' THEN CAST(ORD AS VARCHAR) + '/' ELSE '' END) + ");
        // A sixth choice only adds " ..." and later choices add nothing, so the text never lists
        // more than five.
        sbQuery.append("\n     MAX(CASE WHEN ORD = 6 AND CRT_ANS_YN = 'Y' THEN ' ...' ELSE '' END) AS CRT_ANS, ");
        // USR_ANS is shown plus one. A stored 0 with 2 gives "1/3/".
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
        // With no matching score row, SCOR is NULL, the test is not true, and the question shows
        // 'X'.
        sbQuery.append("\n                          (CASE WHEN EQS.SCOR > 0 THEN 'O' ELSE 'X' END) AS OX ");
        sbQuery.append("\n                 FROM NT5_EXAM_ANS AS ANS INNER JOIN NT5_EXAM AS E ON ANS.EXAM_ID = E.EXAM_ID ");
        sbQuery.append("\n                   INNER JOIN NT5_PAP_ITEM AS PM ON (PM.PAP_ID = E.LGRD_ITEM_ID) ");
        sbQuery.append("\n                   INNER JOIN NT5_QST AS Q ON (Q.QST_ID = PM.LGRD_ITEM_ID) ");
        sbQuery.append("\n                   INNER JOIN NT5_QST_MCHO_CHO AS QMC ON (QMC.QST_ID = Q.QST_ID) ");
        // MIN keeps one class code per item, so an item filed under several codes still adds one
        // row. A missing code shows as '-'.
        sbQuery.append("\n                   LEFT JOIN (SELECT ITEM_ID, MIN(CLS_CD_ID) CLS_CD_ID ");
        sbQuery.append("\n                                                FROM NT5_ITEM_CLS_CD ");
        sbQuery.append("\n                                               GROUP BY ITEM_ID) AS MCC ON (MCC.ITEM_ID = Q.QST_ID) ");
        sbQuery.append("\n                   LEFT JOIN NT5_CLS_CD AS CC ON (CC.CLS_CD_ID = MCC.CLS_CD_ID) ");
        sbQuery.append("\n 				    LEFT JOIN NT5_DFCT AS D ON (D.DFCT_ID = Q.GIVE_QST_DFCT_ID) ");
        sbQuery.append("\n 				    LEFT JOIN NT5_USR_ANS_ITM_MCHO AS UAIM ON (UAIM.EXAM_ANS_ID = ANS.EXAM_ANS_ID AND UAIM.QST_ID = Q.QST_ID) ");
        sbQuery.append("\n 				    LEFT JOIN NT5_EXAM_QST_SCOR AS EQS ON (EQS.EXAM_ANS_ID = UAIM.EXAM_ANS_ID AND EQS.QST_ID = Q.QST_ID AND ANS.EXAM_ANS_ID = EQS.EXAM_ANS_ID) ");
        sbQuery.append("\n WHERE E.EXAM_ID = ?  ");
        sbQuery.append("\n 		AND  ANS.EXAMNE = ? ");
        // Only the correct choices are joined, so the CRT_ANS_YN test above always passes for the
        // rows that reach it.
        sbQuery.append("\n 		 AND QMC.CRT_ANS_YN = ? ");
        sbQuery.append("\n          ) A ");
        sbQuery.append("\n GROUP BY QST_ID, QST_ORD, CLS_CD_NM, PNT, DFCT_NM, OX ");
        sbQuery.append("\n UNION ALL ");
        sbQuery.append("\n SELECT QST_ID, QST_ORD, ISNULL(CLS_CD_NM,'-') AS CLS_CD_NM, PNT,  DFCT_NM,  ");
        // The first short answer has no separator and later ones are prefixed with " / ", so "a"
        // and "b" give "a / b".
        sbQuery.append("\n      MAX(CASE WHEN ORD = 1 THEN SHRT_ANS_ANS ELSE '' END) + ");
        sbQuery.append("\n    	MAX(CASE WHEN ORD = 2 THEN ' / ' + SHRT_ANS_ANS ELSE '' END) + ");
        sbQuery.append("\n    	MAX(CASE WHEN ORD = 3 THEN ' / ' + SHRT_ANS_ANS ELSE '' END) + ");
        sbQuery.append("\n    	MAX(CASE WHEN ORD = 4 THEN ' / ' + SHRT_ANS_ANS ELSE '' END) + ");
        sbQuery.append("\n    	MAX(CASE WHEN ORD = 5 THEN ' / ' + SHRT_ANS_ANS ELSE '' END) + ");
        sbQuery.append("\n    	MAX(CASE WHEN ORD = 6 THEN ' ... ' + SHRT_ANS_ANS ELSE '' END) AS CRT_ANS, ");
        // USR_ANS is grouped on, so two different stored answers for one question give two rows.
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
        // Only alternative answers whose SMILANS_NO matches the bound "1" are listed.
        sbQuery.append("\n 		 AND SACA.SMILANS_NO = ? ");
        sbQuery.append("\n          ) A ");
        sbQuery.append("\n GROUP BY QST_ID, QST_ORD, CLS_CD_NM, PNT, DFCT_NM, USR_ANS, OX ");
        sbQuery.append("\n UNION ALL ");
        // Essay rows carry the literal texts 'ANS' and 'USR_ANS'. UNION ALL takes column names
        // from the first branch, so these land in CRT_ANS and USR_ANS. All three branches must
        // keep the same eight columns in the same order.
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
        // This ORDER BY sorts the whole union by question order, not only the essay branch.
        sbQuery.append("\n ORDER BY QST_ORD    ");

        // The eight values must follow the order of the ? marks: exam, examinee and "Y" for the
        // choice branch, then exam, examinee and "1" for the short-answer branch, then exam and
        // examinee for the essay branch. Adding or moving a condition means moving its value here
        // too.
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
        CQueryHelper oReturn = new CQueryHelper();
        
        //생성할 문자열
        StringBuffer sbQuery = new StringBuffer();
        sbQuery.append("\n SELECT  ITEM.TITL, ITEM.ITEM_TP, EXAM.EXAM_ID,                   ");
        sbQuery.append("\n 			 EXAM.ST_DTS, EXAM.END_DTS,                            ");
        sbQuery.append("\n 			 ISNULL(USER_RESULT.USER_CNT, 0) AS USER_CNT,            ");
        sbQuery.append("\n 			 ISNULL(RESULT.TOT_QST, 0) AS TOT_QST,                   ");
        sbQuery.append("\n 			 ISNULL(USER_RESULT.USER_SCOR, 0)  AS USER_SCOR,         ");
        sbQuery.append("\n 			 ISNULL(RESULT. TOT_PNT, 0) AS TOT_PNT,                  ");
        // Rounded to two places, so 83.333 becomes 83.33. Missing averages show 0.
        sbQuery.append("\n 			 ROUND(ISNULL(USER_RESULT.USER_AVG_SCOR, 0),2)  AS USER_AVG_SCOR,  ");
        sbQuery.append("\n 			 ROUND(ISNULL(USER_RESULT.AVG_SCOR, 0),2) AS AVG_SCOR,                ");
        sbQuery.append("\n 			 USER_RESULT.APY_EXAM_ST_DTS, ISNULL(TOT_RESULT.TOT_USR,0) AS TOT_USR    ");
        sbQuery.append("\n 	  FROM    NT5_ITEM ITEM INNER JOIN NT5_EXAM EXAM                  ");
        // An exam row joins the item row that has the same ID.
        sbQuery.append("\n 		ON ITEM.ITEM_ID = EXAM.EXAM_ID LEFT OUTER JOIN                ");
        sbQuery.append("\n 																 ( ");
        sbQuery.append("\n 															SELECT EXAM.EXAM_ID ,COUNT(QST_ID) AS TOT_QST, SUM(QST.PNT) AS TOT_PNT ");
        sbQuery.append("\n 															FROM NT5_EXAM EXAM INNER JOIN NT5_PAP_ITEM PAP ON EXAM.LGRD_ITEM_ID = PAP.PAP_ID ");
        sbQuery.append("\n 															INNER JOIN NT5_QST QST ON PAP.LGRD_ITEM_ID = QST.QST_ID ");
        sbQuery.append("\n 															GROUP BY EXAM.EXAM_ID ) RESULT                             ");
        sbQuery.append("\n 		ON EXAM.EXAM_ID = RESULT.EXAM_ID                                                  ");
        sbQuery.append("\n 		INNER JOIN (                                                                         ");
        // USER_CNT counts score rows above zero, meaning questions the examinee scored on.
        sbQuery.append("\n 										  SELECT  ANS.EXAM_ID, COUNT( CASE WHEN SCOR.SCOR > 0 THEN 1 ELSE NULL END) AS USER_CNT,       ");
        sbQuery.append("\n 												  SUM(SCOR.SCOR) AS USER_SCOR, AVG(SCOR.SCOR) USER_AVG_SCOR, ANS.APY_EXAM_ST_DTS, AVG(ESCOR.EXAM_SCOR) AS AVG_SCOR  ");
        sbQuery.append("\n 												   FROM  NT5_EXAM_ANS ANS INNER JOIN NT5_EXAM_QST_SCOR SCOR                              ");
        sbQuery.append("\n 													ON  ANS.EXAM_ANS_ID = SCOR.EXAM_ANS_ID INNER JOIN NT5_QST QST                       ");
        sbQuery.append("\n 													ON  QST.QST_ID = SCOR.QST_ID                                                        ");
        sbQuery.append("\n 												   INNER JOIN NT5_EXAM_SCOR ESCOR                                                       ");
        sbQuery.append("\n 												   ON SCOR.EXAM_ANS_ID = ESCOR.EXAM_ANS_ID                                             ");
        sbQuery.append("\n 												  WHERE  ANS.EXAMNE  = ?                                                                ");
        // Grouping also by APY_EXAM_ST_DTS gives one row per exam and start time.
        sbQuery.append("\n 												  GROUP BY ANS.EXAM_ID,  ANS.APY_EXAM_ST_DTS ) USER_RESULT                           ");
        // USER_RESULT is inner-joined on RESULT.EXAM_ID, so an exam with no RESULT row is dropped
        // even though RESULT itself is outer-joined.
        sbQuery.append("\n 			   ON RESULT.EXAM_ID = USER_RESULT.EXAM_ID       ");
        // TOT_USR counts answer rows of every examinee in status F, E or S, not just the one
        // filtered above.
        sbQuery.append("\n 	 LEFT OUTER JOIN (SELECT EXAM_ID, COUNT(EXAMNE) AS TOT_USR FROM NT5_EXAM_ANS  WHERE (APY_EXAM_STAT = ? OR APY_EXAM_STAT = ? OR APY_EXAM_STAT = ? )  GROUP BY EXAM_ID) TOT_RESULT ");
        sbQuery.append("\n 	  ON RESULT.EXAM_ID = TOT_RESULT.EXAM_ID ");

        // One value for the examinee filter, then the three APY_EXAM_STAT values, in ? order.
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
        CQueryHelper oReturn = new CQueryHelper();
        
        //생성할 문자열
        StringBuffer sbQuery = new StringBuffer();
        
        sbQuery.append("\n  SELECT  ITEM.TITL, ITEM.ITEM_TP, EXAM.EXAM_ID,");
        sbQuery.append("\n           EXAM.ST_DTS, EXAM.END_DTS,");
        sbQuery.append("\n           ISNULL(USER_RESULT.USER_CNT, 0) AS USER_CNT,");
        sbQuery.append("\n           ISNULL(RESULT.TOT_QST, 0) AS TOT_QST,");
        sbQuery.append("\n           ISNULL(USER_RESULT.EXAM_SCOR, 0)  AS USER_SCOR,");
        sbQuery.append("\n           ISNULL(RESULT. TOT_PNT, 0) AS TOT_PNT,");
        // A fixed '0' keeps the same column set as the list query, which fills USER_AVG_SCOR from
        // real scores.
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
        // SUM of 1 and 0 counts questions with a positive score, like the COUNT form in the list
        // query.
        sbQuery.append("\n                   SELECT  ANS.EXAM_ID, ANS.EXAM_ANS_ID, SUM( CASE WHEN SCOR.SCOR > 0 THEN 1 ELSE 0 END) AS USER_CNT,  ");
        sbQuery.append("\n                         ANS.APY_EXAM_ST_DTS , AVG(ESCOR.EXAM_SCOR) AS AVG_SCOR ,  EXAM_SCOR  ");
        sbQuery.append("\n                     FROM  NT5_EXAM_ANS ANS INNER JOIN NT5_EXAM_QST_SCOR SCOR                     ");
        sbQuery.append("\n                       ON  ANS.EXAM_ANS_ID = SCOR.EXAM_ANS_ID     ");   
        sbQuery.append("\n                      INNER JOIN NT5_EXAM_SCOR ESCOR              ");
        sbQuery.append("\n					  ON SCOR.EXAM_ANS_ID = ESCOR.EXAM_ANS_ID                 ");
        sbQuery.append("\n                    WHERE  ANS.EXAMNE  = ?                        ");
        sbQuery.append("\n                      AND  ANS.EXAM_ID = ?             ");
        // Grouping by EXAM_ANS_ID gives one row per attempt instead of one per exam.
        sbQuery.append("\n                    GROUP BY ANS.EXAM_ID, ANS.EXAM_ANS_ID,  ANS.APY_EXAM_ST_DTS, EXAM_SCOR ) USER_RESULT                                ");
        sbQuery.append("\n 	ON RESULT.EXAM_ID = USER_RESULT.EXAM_ID     ");
        // The exam ID is repeated here, so this subquery takes its own copy of the value.
        sbQuery.append("\n    LEFT OUTER JOIN (SELECT EXAM_ID, COUNT(EXAMNE) AS TOT_USR FROM NT5_EXAM_ANS WHERE EXAM_ID = ? AND (APY_EXAM_STAT = ? OR APY_EXAM_STAT = ? OR APY_EXAM_STAT = ? )  GROUP BY EXAM_ID) TOT_RESULT ");
        sbQuery.append("\n    ON RESULT.EXAM_ID = TOT_RESULT.EXAM_ID ");
        

        // Seven values in ? order: exam for RESULT, examinee and exam for USER_RESULT, exam for
        // TOT_RESULT, then the three statuses.
        oReturn.get_dicParameters().add(new StringBuffer(String.valueOf(oData.get_iExamID())).toString());
        // String.valueOf turns a null examinee into the text "null", so it is compared as that
        // text instead of as SQL NULL.
        oReturn.get_dicParameters().add(new StringBuffer(String.valueOf(oData.get_sExamine())).toString());
        oReturn.get_dicParameters().add(new StringBuffer(String.valueOf(oData.get_iExamID())).toString());
        oReturn.get_dicParameters().add(new StringBuffer(String.valueOf(oData.get_iExamID())).toString());

        oReturn.get_dicParameters().add("F");
        oReturn.get_dicParameters().add("E");
        oReturn.get_dicParameters().add("S");
        oReturn.set_sQueryText(sbQuery.toString());
        
        return oReturn;
    }
    
}
