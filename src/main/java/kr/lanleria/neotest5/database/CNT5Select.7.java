package kr.lanleria.neotest5.database;

import kr.lanleria.common.database.CQueryHelper;
import kr.lanleria.neotest5.data.CSupervisionJob;
import kr.lanleria.neotest5.webdata.CSupervisionHistWeb;
import kr.lanleria.neotest5.webdata.CSupervisionJobWeb;
import kr.lanleria.neotest5.webdata.CSupervisionPlanWeb;

// Builds query helpers (query text and parameters) for select statements.
public class CNT5Select {

	// / <summary>
	// / 시험지 문항 구성 리스트를 해당 시험지 선언 id 로부터 얻는다.
	// / </summary>
	public CQueryHelper GetQHPaperItemListSelectWeb(int iPaperID) {
		CQueryHelper qh = new CQueryHelper();

		StringBuffer sb = new StringBuffer();
		sb.append("\n SELECT PI.ORD, I.TITL, PI.PNT, I.ITEM_ID, I.ITEM_TP, F.FLD_ID ");
		sb.append("\n   FROM NT5_PAP_ITEM PI  ");
		sb.append("\n        INNER JOIN NT5_ITEM I ON PI.LGRD_ITEM_ID = I.ITEM_ID  ");
		// The inner joins drop items with no field row. An item in several fields appears once per
		// field.
		sb.append("\n        INNER JOIN NT5_FLD_ITEM F ON I.ITEM_ID = F.ITEM_ID ");
		sb.append("\n         WHERE PI.PAP_ID = ? ");
		sb.append("\n  ORDER BY PI.ORD ");
		qh.set_sQueryText(sb.toString());
		// Integer ids are passed as their decimal string, the same as elsewhere in this class.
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
		// The right joins keep every scheme of the version, even one with no grades or codes.
		sb.append("\n            RIGHT OUTER JOIN NT5_CLS_GRD ON (NT5_CLS_CD.CLS_SCM_ID = NT5_CLS_GRD.CLS_SCM_ID AND NT5_CLS_CD.CLS_GRD = NT5_CLS_GRD.CLS_GRD)  ");
		sb.append("\n            RIGHT OUTER JOIN NT5_CLS_SCM ON NT5_CLS_GRD.CLS_SCM_ID = NT5_CLS_SCM.CLS_SCM_ID                                                ");
		sb.append("\n            INNER JOIN NT5_CLS_SCM_VER ON NT5_CLS_SCM.CLS_SCM_VER_ID = NT5_CLS_SCM_VER.CLS_SCM_VER_ID                                      ");
		sb.append("\n            WHERE (NT5_CLS_SCM_VER.USE_YN = 'Y')                                                                                           ");
		sb.append("\n              AND (NT5_CLS_SCM.CLS_SCM_VER_ID = ?)                                                                                        ");
		sb.append("\n           ) AS tb1                                                                                                                        ");
		sb.append("\n   LEFT OUTER JOIN                                                                                                                         ");
		// QM, QS and QE are folded into 'Q', so the grouping below counts them as one type.
		sb.append("\n     (SELECT NT5_ITEM.TITL, CASE WHEN item_tp IN ('QM', 'QS', 'QE') THEN 'Q' ELSE item_tp END AS ITEM_TP_S,                                ");
		sb.append("\n                                   NT5_ITEM_CLS_CD.CLS_CD_ID                                                                               ");
		sb.append("\n            FROM  NT5_ITEM                                                                                                                 ");
		sb.append("\n           INNER JOIN  NT5_ITEM_CLS_CD ON NT5_ITEM.ITEM_ID = NT5_ITEM_CLS_CD.ITEM_ID                                                       ");
		sb.append("\n                   WHERE (NT5_ITEM.DEL_YN = 'N') AND (NT5_ITEM.ITEM_TP IN ('QM', 'QS', 'QE', 'S', 'P', 'SB'))                              ");
		// With the left join, a scheme with no matching items still appears once, with a NULL type
		// and a count of 0.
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
		CQueryHelper qh = new CQueryHelper();
		StringBuffer sb = new StringBuffer();
		sb.append(" SELECT * FROM ( ");
		sb.append(" SELECT   QP.CHK_QST_PLAN_ID, QP.CHK_QST_PLAN_NM, QP.CHK_QST_PLAN_ST_DTS,                            ");
		sb.append("                  QP.CHK_QST_PLAN_END_DTS, QP.USR_ID, QP.CHK_QST_DEPT, QJ.USR_CNT, QJ.ITEM_CNT, QJ.HIST_CNT          ");
		sb.append("   FROM   NT5_CHK_QST_PLAN QP LEFT OUTER JOIN                                                        ");
		sb.append("                 ( SELECT  COUNT(QJ.CHK_QST_JOB_ID) AS USR_CNT, QJ.CHK_QST_PLAN_ID,                        ");
		sb.append("                           SUM(QJ.CHK_QST_JOB_ITEM_CNT) AS ITEM_CNT,                                     ");
		// A history row counts only when its status is not '0'. A missing history row gives NULL,
		// which fails the test and adds 0.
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
			// The value is wrapped in % on both sides, so this is a contains match.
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
			// Parameters are positional and must be added in the same order their placeholders are
			// appended: name, dept, start, end. A plan passes only if it covers the whole searched
			// range. For example, searching days 10 to 20 matches a plan running 5 to 25 but not
			// one running 12 to 18.
			sb.append(" AND QP.CHK_QST_PLAN_ST_DTS <= ? AND  QP.CHK_QST_PLAN_END_DTS >= ? ");
			qh.get_dicParameters().add(planCondition.get_dStart());
			qh.get_dicParameters().add(planCondition.get_dEnd());
		}
		// The aggregate query is wrapped so the outer WHERE can filter on the HIST_CNT and
		// ITEM_CNT aliases.
		sb.append(" )QP ");
		String sSearchStat = planCondition.get_sSupervisionPlanStat();
		// A null or empty status applies no filter. "no" keeps plans with nothing reviewed, "end"
		// keeps plans whose reviewed count equals their item count, and any other non-empty value
		// keeps plans still pending.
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
		// Newest start first, then newest end, then name.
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
		CQueryHelper qh = new CQueryHelper();
		StringBuffer sb = new StringBuffer();
		sb.append(" SELECT * FROM ( ");
		sb.append(" SELECT  QP.CHK_QST_DEPT, QP.CHK_QST_PLAN_NM, QJ.CHK_QST_JOB_ID, QJ.CHK_QST_PLAN_ID,  ");
		sb.append("         QJ.CLS_CD_ID , QJ.CHK_QST_JOB_ST_DTS, QJ.CHK_QST_JOB_FNSH_DTS,              ");
		// JOB_STAT is returned empty so the result carries the column.
		sb.append("             QJ.USR_ID, QJ.CHK_QST_JOB_ITEM_CNT, CC.CLS_CD_NM, '' AS JOB_STAT,               ");
		sb.append("                 SUM(CASE WHEN QH.CHK_QST_STAT != '0' THEN 1 ELSE 0 END) AS HIST_CNT,");
		// A job whose user has no NT5_USR row gets a NULL name.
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
		// A plan id of 0 or less means all plans.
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
			// The start date binds to the plan start and the end date to the plan end, in that
			// order, matching the placeholders.
			sb.append(" AND QP.CHK_QST_PLAN_ST_DTS <= ? AND  QP.CHK_QST_PLAN_END_DTS >= ? ");
			qh.get_dicParameters().add(jobCondition.get_dStart());
			qh.get_dicParameters().add(jobCondition.get_dEnd());
		}
		sb.append(" GROUP BY QJ.CHK_QST_JOB_ID, QJ.CHK_QST_PLAN_ID, QP.CHK_QST_DEPT, QP.CHK_QST_PLAN_NM, QJ.CLS_CD_ID,  ");
		sb.append("               QJ.CHK_QST_JOB_ST_DTS, QJ.CHK_QST_JOB_FNSH_DTS, QJ.USR_ID, QJ.CHK_QST_JOB_ITEM_CNT, CC.CLS_CD_NM                      ");
		// This is the same wrapping as in the plan list, so the status filter below can compare
		// the grouped HIST_CNT with the job item count.
		sb.append(" )QJ ");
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
		CQueryHelper qh = new CQueryHelper();
		StringBuffer sb = new StringBuffer();
		// ISNULL turns the empty-set NULL into 0. Each COUNT over CASE ... ELSE NULL counts only
		// rows of that type.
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
		CQueryHelper qh = new CQueryHelper();
		StringBuffer sb = new StringBuffer();
		sb.append("  SELECT I.ITEM_ID, I.ITEM_TP, I.TITL, QH.CHK_QST_STAT, QH.CHK_QST_DTS,      ");
		sb.append("         QH.CHK_QST_HIST_ID, QH.ITEM_HIST_ID, QH.BLOB_ID_CHK_QST_OPN         ");
		sb.append("  FROM   NT5_CHK_QST_JOB QJ INNER JOIN       NT5_ITEM_CLS_CD CC                              ");
		sb.append("    ON   QJ.CLS_CD_ID = CC.CLS_CD_ID                                                 ");
		sb.append(" INNER   JOIN NT5_ITEM I                                                                             ");
		sb.append("    ON   CC.ITEM_ID = I.ITEM_ID                                                              ");
		sb.append("  LEFT   OUTER JOIN NT5_CHK_QST_JOB_ITEM JI                                  ");
		sb.append("        ON   JI.CHK_QST_JOB_ID = QJ.CHK_QST_JOB_ID                           ");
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
			// Filtering on a QH column drops job items that have no history row, even though the
			// join is an outer one.
			sb.append(" AND QH.CHK_QST_STAT = ? ");
			qh.get_dicParameters().add(histCondition.get_sStat());
		}

		// 문항유형
		if ((histCondition.get_sItemType() != null)
				&& (histCondition.get_sItemType().length() > 0)) {
			// Only a trailing wildcard is added, so this is a prefix match. For example, "Q"
			// matches QM, QS and QE.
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
		CQueryHelper qh = new CQueryHelper();
		StringBuffer sb = new StringBuffer();
		// The row count is written into the query text rather than bound, so it adds no parameter;
		// the only placeholder that can follow is the code id below.
		sb.append(new StringBuffer().append("SELECT   TOP ")
				.append(itemSelect.get_iItemCnt()).append(
						"                                                               ")
				.toString());
		sb.append("         I.ITEM_ID, ISNULL(I.LAST_ITEM_HIST_ID, 0) as LAST_ITEM_HIST_ID      ");
		sb.append("  FROM   NT5_ITEM_CLS_CD CC INNER JOIN                                       ");
		sb.append("         NT5_ITEM I ON CC.ITEM_ID = I.ITEM_ID                        ");
		// This keeps only items whose latest history has no review with status above 1. An item
		// with a null LAST_ITEM_HIST_ID matches no history row, so it is kept and reported with 0.
		sb.append(" WHERE   NOT EXISTS                                                                          ");
		sb.append("                   (SELECT   top 1 *                                                         ");
		sb.append("                                              FROM  NT5_CHK_QST_HIST QH                      ");
		sb.append("                                             WHERE  QH.ITEM_HIST_ID = I.LAST_ITEM_HIST_ID ");
		sb.append("                                               AND QH.CHK_QST_STAT > 1 )             ");

		// A code id of 0 means no category filter, and the parameter list stays empty.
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
		CQueryHelper qh = new CQueryHelper();
		qh.set_sQueryText("SELECT     CLS_GRD, CLS_GRD_NM, CLS_SCM_ID FROM         NT5_CLS_GRD WHERE     (CLS_SCM_ID = ?) AND (CLS_GRD = ?) ");
		// The order must match the placeholders: scheme id first, then grade.
		qh.get_dicParameters().add(
				new StringBuffer().append(iCategoryID).toString());
		qh.get_dicParameters()
				.add(new StringBuffer().append(ICategoryItemID).toString());
		return qh;
	}
}
