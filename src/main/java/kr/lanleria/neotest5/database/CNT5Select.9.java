package kr.lanleria.neotest5.database;

import kr.lanleria.common.database.CQueryHelper;
import kr.lanleria.neotest5.webdata.CExamResultUserWeb;

import java.util.regex.Pattern;

public class CNT5Select {
	/**
	 * Each ORDER BY entry is a word or dotted word (e.g. ITEM.TITL) with an optional ASC or DESC
	 * in any case, and entries are separated by commas. For example "ITEM.TITL desc, ITEM.REG_DTS"
	 * matches. Quotes, parentheses, semicolons, numbers with signs or any other keyword fail the
	 * whole match.
	 */
	private static final Pattern ORDER_BY_PATTERN = Pattern.compile(
			"^\\s*\\w+(\\.\\w+)*(\\s+(?i:ASC|DESC))?(\\s*,\\s*\\w+(\\.\\w+)*(\\s+(?i:ASC|DESC))?)*\\s*$");

	/**
	 * A null input returns false rather than throwing. Callers append sOrder to the SQL verbatim,
	 * so only strings that pass this check ever reach the query text.
	 */
	private static boolean isOrderByList(String sOrder)
	{
		return sOrder != null && ORDER_BY_PATTERN.matcher(sOrder).matches();
	}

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
		// Counts only the paper items whose LGRD_ITEM_ID joins to a row in NT5_QST. Items with no
		// matching question are left out of QST_CNT.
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

        // -1 means no paper filter. The condition text and its parameter are added together, which
        // keeps the positional ? values in step.
        if (iPapID != -1)
		{
			sb.append("\n       AND PAPER.PAP_ID = ?                                                                                                                            ");    
			qh.get_dicParameters().add(new StringBuffer().append(iPapID).toString());
		}
		
		sb.append("\n           AND ITEM.DEL_YN  = ?                                                                                                                            ");    
		qh.get_dicParameters().add("N");

		// ORDER BY carries no placeholder, so it can go after every condition without shifting
		// parameter positions. If sOrder fails the pattern, the clause is dropped and the rows
		// come back unsorted.
		if (sOrder != null && !sOrder.equals("") && isOrderByList(sOrder)) {
			sb.append(new StringBuffer("\n         ORDER   BY  ").append(sOrder).append("  ").toString());
		}
		
		qh.set_sQueryText(sb.toString());

		return qh;
	}

		public CQueryHelper GetQHExamSelectListWeb(int iFolderID, String sOrder, String sUserID)
		{
			CQueryHelper qh = new CQueryHelper();

			StringBuffer sb = new StringBuffer();
	        
	        sb.append("\n      SELECT EXAM.EXAM_ID AS ITEM_ID , ITEM.ITEM_TP,  ITEM.TITL, EXAM.ST_DTS, EXAM.END_DTS,                                                        ");
	        // The state is computed from the database server's clock, not the JVM's. Both bounds
	        // are inclusive, so 'ING' covers the exact start and end instants. If either date is
	        // NULL, no branch matches and EXAM_STATE is NULL.
	        sb.append("\n                     CASE WHEN  getdate()  >= EXAM.ST_DTS                                  ");
	        sb.append("\n                           AND  getdate()  <= EXAM.END_DTS  THEN 'ING'                     ");
	        sb.append("\n                          WHEN  getdate() < EXAM.ST_DTS THEN 'BEFORE'                      ");
	        sb.append("\n                          WHEN  getdate()  > EXAM.END_DTS  THEN 'END'  END AS EXAM_STATE,  ");
	        // EXAMNE is compared with USR_ID converted to NVARCHAR(14), so EXAMNE is matched as
	        // text here.
	        sb.append("\n                 (SELECT COUNT(SCOR.EXAM_ANS_ID) FROM NT5_EXAM_SCOR SCOR INNER JOIN  NT5_EXAM_ANS ANS  ON SCOR.EXAM_ANS_ID = ANS.EXAM_ANS_ID   INNER JOIN NT5_USR USR ON  ANS.EXAMNE = CONVERT(NVARCHAR(14),USR.USR_ID) WHERE ANS.EXAM_ID = EXAM.EXAM_ID  ");
	        // This placeholder sits inside the SELECT-list subquery, before any WHERE placeholder.
	        // Its value must therefore be added before the folder ID.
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
		public CQueryHelper GetQHExamResultSelectWeb(int iExamID)
		{
			CQueryHelper qh = new CQueryHelper();
			StringBuffer sb = new StringBuffer();

			sb.append("\n SELECT EXAM.EXAM_ID, EXAM.ST_DTS, EXAM.END_DTS, EXAM.TITL,                ");
			// TOT_USR_CNT comes from TOT_RESULT, not from SCOR. ISNULL turns "no answers with a
			// counted status" into 0.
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
			// The RIGHT OUTER JOIN keeps the QST row even when no scored answers exist, and the
			// SUM and AVG values are then ISNULLed to 0. QST joins the exam's paper items with an
			// INNER JOIN, so an exam with no paper items, or one not filed in NT5_FLD_ITEM,
			// returns no row at all.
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
			
			// There are eight placeholders, in text order: exam ID (EXAM subquery), exam ID (SCOR
			// WHERE), exam ID (TOT_RESULT), three status values, then exam ID (outer WHERE). These
			// adds must follow that order.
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

			CQueryHelper qh = new CQueryHelper();

			StringBuffer sb = new StringBuffer();

			// Every bucket is ISNULLed to 0, but if NT5_EXAM_SCOR_DIST has no row for the exam,
			// the result is empty rather than all zeros.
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
			
			CQueryHelper qh = new CQueryHelper();
			StringBuffer sb = new StringBuffer();
			sb.append("\n  SELECT   USR.USR_ID, USR.LOG_IN_ID, USR.USR_NM, ANS.EXAM_SCOR AS TOT_SCOR,                 ");
			sb.append("\n           ANS.HUND_SCOR AS TOT_PRO, ANS.RNK AS TOT_RANK, QST.USR_ANS_CNT, QST.TOT_QST_CNT   ");
			sb.append("\n  FROM     NT5_EXAM_SCOR ANS INNER JOIN                                                      ");
			sb.append("\n                                              (                                              ");
			// This subquery produces one row per answer sheet. USR_ANS_CNT counts question scores
			// above zero, and TOT_QST_CNT counts every scored question. For example, 10 scored
			// questions with 7 above zero give 7 and 10.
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
			
			// These two values fill the ? in the QST subquery and in the outer WHERE. Optional
			// filters come after both and append their values afterwards.
			qh.get_dicParameters().add(new StringBuffer().append(resultUser.get_iExamID()).toString());
			qh.get_dicParameters().add(new StringBuffer().append(resultUser.get_iExamID()).toString());
			
			if(resultUser.get_sLoginID() != null && resultUser.get_sLoginID().length() > 0)
            {
				sb.append(" AND USR.LOG_IN_ID = ? ");
                qh.get_dicParameters().add(resultUser.get_sLoginID());
            }
			
			 if(resultUser.get_sName() != null && resultUser.get_sName().length() > 0)
	            {
					// The name is wrapped in % for a substring match. Any % or _ inside the name
					// still acts as a LIKE wildcard.
					sb.append(" AND USR.USR_NM like ? ");
	                qh.get_dicParameters().add(new StringBuffer("%").append(resultUser.get_sName()).append("%").toString());
	            }
			 if(resultUser.get_sLoginID() != null && resultUser.get_sLoginID().length() > 0)
	            {
					sb.append(" AND USR.LOG_IN_ID = ? ");
	                qh.get_dicParameters().add(resultUser.get_sLoginID());
	            }
			 // Added after all filters so each AND lands inside the WHERE clause. Ranks sort
			 // ascending, so RNK 1 comes first.
			 sb.append(" ORDER BY ANS.RNK ASC ");
			
			qh.set_sQueryText(sb.toString());
			return qh;
		}		
		public CQueryHelper GetQHResultUserSelectWeb(CExamResultUserWeb resultUser)
		{

			CQueryHelper qh = new CQueryHelper();

			StringBuffer sb = new StringBuffer();

			sb.append("\n  SELECT SCOR.EXAM_SCOR AS TOT_SCOR , SCOR.HUND_SCOR AS TOT_PRO, ANS.EXAMNE AS USR_ID, ");
			// These columns are returned as fixed blanks and zeros. Nothing is looked up for them
			// in this query.
			sb.append("\n         '' AS LOG_IN_ID, '' AS USR_NM, 0 AS TOT_PNT , 0 AS TOT_RANK     ");
			sb.append("\n   FROM NT5_EXAM_SCOR SCOR INNER JOIN NT5_EXAM_ANS ANS      ");
			sb.append("\n  ON    SCOR.EXAM_ANS_ID = ANS.EXAM_ANS_ID ");
			sb.append("\n  WHERE ANS.EXAM_ID = ?        ");
			sb.append("\n  AND   ANS.EXAMNE  = ?        ");
			
			// Parameter order matches the placeholders: exam ID, then user ID.
			qh.get_dicParameters().add(new StringBuffer().append(resultUser.get_iExamID()).toString());
			qh.get_dicParameters().add(new StringBuffer().append(resultUser.get_iUserID()).toString());
			qh.set_sQueryText(sb.toString());

			return qh;
		}
		
		public CQueryHelper GetQHResultPaperSelectWeb(int iExamSetID)
		{
			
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
			// The LEFT OUTER JOIN keeps every exam in the set. An exam with no answers gets NULL
			// in all SCORE columns, since nothing here applies ISNULL.
			sb.append("\n   LEFT OUTER JOIN                           ");
			sb.append("\n   (                                         ");
			// SCORE groups every exam in the tables and is only narrowed by the join to INFO.
			// TOT_USR_CNT counts distinct answer sheets. The averages are taken over individual
			// question-score rows, not over sheets.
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
			
			CQueryHelper qh = new CQueryHelper();
			StringBuffer sb = new StringBuffer();
			// Style 120 renders yyyy-mm-dd hh:mi:ss, and varchar(10) keeps only the first 10
			// characters (yyyy-mm-dd). Every start time on the same calendar day therefore falls
			// into one group.
			sb.append("\n  SELECT  convert(varchar(10), APY_EXAM_ST_DTS,120) as  APY_EXAM_ST_DTS , ");
			sb.append("\n          COUNT(EXAM_ANS_ID) AS TOT_USR_CNT                                        ");
			// The INNER JOIN drops answers whose EXAMNE has no matching NT5_USR row, so those
			// answers are not counted in any day.
			sb.append("\n       FROM  NT5_EXAM_ANS ANS  INNER JOIN NT5_USR USR ON  ANS.EXAMNE = USR.USR_ID  ");
			sb.append("\n      WHERE   EXAM_ID = ?             ");
			sb.append("\n      GROUP BY convert(varchar(10), APY_EXAM_ST_DTS,120)      ");
			
			qh.get_dicParameters().add(new StringBuffer().append(iExamID).toString());
			qh.set_sQueryText(sb.toString());
			return qh;
		}												
}
