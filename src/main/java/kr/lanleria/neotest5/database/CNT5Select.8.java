package kr.lanleria.neotest5.database;

import java.util.List;

import kr.lanleria.common.database.CQueryHelper;
import kr.lanleria.common.utility.CStringBuilder;
import kr.lanleria.neotest5.logger.CLoggerDebug;

/**
 * Builds parameterised SQL for code categories, voice question types, statistics and difficulty
 * lists. Each method returns a new CQueryHelper holding the query text and its bound values.
 */
public class CNT5Select {
	// Category Code 관련 SQL
	public CQueryHelper GetQHCodeSelectAllWeb(int iCategoryID, int iCode, int iDepth) {
		// 웹용 - 카테고리 카테고리 선택용 쿼리 작성
		CQueryHelper qh = new CQueryHelper();
		StringBuffer sb = new StringBuffer();
		
		sb.append("SELECT     CLS_CD_ID, HGRD_CLS_CD_ID, CLS_CD_NM, CLS_GRD, CLS_SCM_ID ");
		sb.append("FROM         NT5_CLS_CD ");
		sb.append("WHERE     (CLS_SCM_ID = ?) ");
		// Every value is added right after its "?" is appended, so list order matches placeholder
		// order. Keep the two in step when adding or reordering conditions.
		qh.get_dicParameters().add(new StringBuffer(String.valueOf(iCategoryID)).toString());
		// An iCode of zero or below drops the parent filter, which returns every code of that
		// grade in the scheme.
		if(iCode > 0) {
			sb.append("AND (HGRD_CLS_CD_ID = ?) ");
			qh.get_dicParameters().add(new StringBuffer(String.valueOf(iCode)).toString());
		}
		sb.append("AND (CLS_GRD = ?)");
		// The grade filter is one deeper than iDepth, so iDepth 0 lists grade-1 codes and iDepth 2
		// lists grade-3 codes.
		qh.get_dicParameters().add(new StringBuffer(String.valueOf(iDepth + 1)).toString());
		
        qh.set_sQueryText(sb.toString());
		return qh;
	}
	public CQueryHelper GetQHCodeSelectAllWebIroonet(int iCategoryID, int iCode, int iDepth) {
		// 웹용 - 카테고리 카테고리 선택용 쿼리 작성
		CQueryHelper qh = new CQueryHelper();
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
		// NULL memo values sort as 0.
		sb.append(" order by nvl(cls_cd_memo,0) ");
        qh.set_sQueryText(sb.toString());
		return qh;
	}
	public CQueryHelper GetQHStatCodeSelectAllWeb(int iCategoryID, int iCode, int iDepth) {
		// 웹용 - 카테고리 통계용 쿼리 작성 
		CQueryHelper qh = new CQueryHelper();
        StringBuffer sb = new StringBuffer();
        
        sb.append("\n SELECT CC.CLS_CD_NM, CC.CLS_CD_ID, CC.HGRD_CLS_CD_ID, CC.CLS_GRD, CC.CLS_SCM_ID,                     ");
        // CASE yields NULL for other item types and COUNT skips NULLs, so each column counts one
        // type group. CONVERT returns the counts as strings.
        sb.append("\n        CONVERT(VARCHAR, COUNT(CASE WHEN I.ITEM_TP IN ('QS', 'QM', 'QE') THEN 1 END)) AS ITEM_QCOUNT, ");
        sb.append("\n        CONVERT(VARCHAR, COUNT(CASE WHEN I.ITEM_TP = 'S' THEN 1 END)) AS ITEM_SCOUNT,                 ");
        sb.append("\n        CONVERT(VARCHAR, COUNT(CASE WHEN I.ITEM_TP = 'SB' THEN 1 END)) AS ITEM_SBCOUNT,               ");
        sb.append("\n        CONVERT(VARCHAR, COUNT(CASE WHEN I.ITEM_TP = 'P' THEN 1 END)) AS ITEM_PCOUNT,                 ");
        sb.append("\n        CONVERT(VARCHAR, COUNT(CASE WHEN I.ITEM_TP = 'E' THEN 1 END)) AS ITEM_ECOUNT                  ");
        sb.append("\n FROM NT5_CLS_CD CC                                                                                   ");
        // Inner joins drop codes with no linked items, so such codes give no row rather than a row
        // of zero counts.
        sb.append("\n      INNER JOIN NT5_CLS_CD_ALL_LGRD AL ON (AL.CLS_CD_ID = CC.CLS_CD_ID)                              ");
        sb.append("\n      INNER JOIN NT5_ITEM_CLS_CD IC ON (IC.CLS_CD_ID = AL.LGRD_CLS_CD_ID)                             ");
        sb.append("\n      INNER JOIN NT5_ITEM I ON (I.ITEM_ID = IC.ITEM_ID)                                               ");
        sb.append("\n WHERE                                                                                                ");
        // At depth 0 the filter is scheme plus grade 1. Any other depth filters only by parent
        // iCode, and iCategoryID is not used.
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
        StringBuffer sb = new StringBuffer();
        
        sb.append("\n SELECT CC.CLS_CD_NM, CC.CLS_CD_MEMO, CC.CLS_CD_ID, CC.HGRD_CLS_CD_ID, CC.CLS_GRD, CC.CLS_SCM_ID,                     ");
        // Unlike GetQHStatCodeSelectAllWeb, these counts are not converted to strings.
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
        
        // Logs the SQL text only, with "?" placeholders in place of the bound values.
        CLoggerDebug.debug(new StringBuffer("sql==========").append(sb.toString()).toString()); 
        qh.set_sQueryText(sb.toString());
		return qh;
	}
	
	public CQueryHelper GetQHCodeRootSelect(int iCategoryID) {
		// 최상위 Category 조회용 쿼리
		CQueryHelper qh = new CQueryHelper();
		// A NULL parent marks top-level codes of the scheme.
		qh.set_sQueryText("SELECT CLS_CD_ID, CLS_SCM_ID, CLS_GRD, CLS_CD_NM , ORD FROM NT5_CLS_CD WHERE CLS_SCM_ID=? AND HGRD_CLS_CD_ID IS NULL ORDER BY ORD");
		qh.get_dicParameters().add(new StringBuffer(String.valueOf(iCategoryID)).toString());
        return qh;
	}
	public CQueryHelper GetQHCodeSelectList(List listCodeID) {
		// 현재 선택된 CodeID 리스트를 출력(하위는 출력하지 않는다) 
		CQueryHelper qh = new CQueryHelper();
		
		CStringBuilder sb = new CStringBuilder();
		// Each ID adds one "?, ", so three IDs give "?, ?, ?, " before the trailing ", " is cut.
		// Callers should pass at least one ID.
		for(int i = 0; i < listCodeID.size(); i++) {
			// StringBuffer.append(Object) turns a null element into the text "null".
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
		qh.set_sQueryText(new StringBuffer("SELECT HGRD_CLS_CD_ID, CLS_CD_ID , ORD FROM NT5_CLS_CD  WHERE HGRD_CLS_CD_ID IN (").append(CreateParamStringWithQHBinding(qh, listCodeID)).append(") ORDER BY ORD").toString());
		return qh;
	}
	
	public CQueryHelper GetQHCodeSelectWeb(int iCodeID) {
		// 웹용 - 지정된 CodeID의 갯수 검색용 쿼리
		CQueryHelper qh = new CQueryHelper();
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
        StringBuffer sb = new StringBuffer();
        
        sb.append("\n SELECT NVT.NO_VOC_TP_ID, NVT.NO_VOC_TP_NM, NVT.REG_DTS, NVT.MOD_DTS,      ");
        sb.append("\n      COUNT(B.BLOB_ID) AS FILE_COUNT,      ");
        sb.append("\n      SUM(B.BLOB_LEN) AS FILE_TOTAL_SIZE   ");
        sb.append("\n   FROM NT5_NO_VOC_TP NVT                  ");
        // Left joins keep voice types with no items or files. For those types FILE_COUNT is 0 and
        // FILE_TOTAL_SIZE is NULL.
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
		qh.set_sQueryText("SELECT     NO_VOC_TP_ID, NO_VOC_TP_NM, REG_DTS, MOD_DTS, " +
                      		  "                          (SELECT     COUNT(NT5_BLOB.BLOB_ID) AS Expr1 " +
                      		  "                            FROM          NT5_NO_VOC_ITM INNER JOIN " +
                      		  "                                                   NT5_BLOB ON NT5_NO_VOC_ITM.BLOB_ID_VOC = NT5_BLOB.BLOB_ID " +
                      		  "                            WHERE      (NT5_NO_VOC_ITM.NO_VOC_TP_ID = NT5_NO_VOC_TP.NO_VOC_TP_ID)) AS FILE_COUNT, " +
                      		  "                          (SELECT     SUM(NT5_BLOB_1.BLOB_LEN) AS Expr1 " +
                      		  "                            FROM          NT5_NO_VOC_ITM AS NT5_NO_VOC_ITM_1 INNER JOIN " +
                      		  "                                                   NT5_BLOB AS NT5_BLOB_1 ON NT5_NO_VOC_ITM_1.BLOB_ID_VOC = NT5_BLOB_1.BLOB_ID " +
                      		  "                            WHERE      (NT5_NO_VOC_ITM_1.NO_VOC_TP_ID = NT5_NO_VOC_TP.NO_VOC_TP_ID) " +
                      		  "                            GROUP BY NT5_BLOB_1.BLOB_LEN) AS FILE_TOTAL_SIZE " +
				"FROM         NT5_NO_VOC_TP " +
				"WHERE NO_VOC_TP_ID = ?");
		qh.get_dicParameters().add(new StringBuffer(String.valueOf(iVoiceID)).toString());
        return qh;
	}
	
	public CQueryHelper GetQHVoiceQuestionTypeItemListWeb(int iVoiceID) {
		// 지정된 음성 코드에 속한 항목과 파일 정보 조회
		CQueryHelper qh = new CQueryHelper();
		// The right outer join keeps every item of the voice type. Blob and file columns are NULL
		// when the item has no blob, or its blob has no NT5_BLOB_FILE row.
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
        // Gives 1 when the voice type has no items yet, and max NO plus 1 otherwise, e.g. max 4
        // gives 5.
        qh.set_sQueryText("SELECT     ISNULL(MAX(NO), 0) + 1 AS iNoNew FROM         NT5_NO_VOC_ITM WHERE     (NO_VOC_TP_ID = ?)");
		qh.get_dicParameters().add(new StringBuffer(String.valueOf(iVoiceID)).toString());
        return qh;
	}
	
	public CQueryHelper GetQHNoVoiceTypeSelectWeb(int iNoVocTpID) {
		// 음성변환 문제코드 조회
		CQueryHelper qh = new CQueryHelper();
		// FILE_COUNT and FILE_TOTAL_SIZE are fixed '0' strings, so the result has the same columns
		// as the counting queries without touching blob tables.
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
		StringBuffer sb = new StringBuffer();
		
		sb.append("\n  SELECT     ITEM_TP_S, reg_dts_t, COUNT(ITEM_TP_S) AS count_ ");
		// The QM, QS and QE types fold into 'Q'. The other listed types keep their own code, and
		// anything else becomes 'ETC'.
		sb.append("\n  FROM         (SELECT     TITL, CASE WHEN item_tp IN ('QM', 'QS', 'QE') THEN 'Q' WHEN ITEM_TP IN ('S', 'P', 'SB', 'E', 'PS')  ");
		// Style 120 formats as yyyy-mm-dd hh:mi:ss, so the first 7 characters bucket rows by year
		// and month.
		sb.append("\n                                                THEN item_tp ELSE 'ETC' END AS ITEM_TP_S, CONVERT(nvarchar(7), REG_DTS, 120) AS reg_dts_t ");
		sb.append("\n                         FROM          NT5_ITEM ");
		sb.append("\n                         WHERE      (DEL_YN = 'N')  ");
		// An empty type applies no filter. "Q" and "ETC" use the same groupings as the CASE, and
		// any other value is bound as an exact ITEM_TP. A null value is not treated as empty and
		// falls to the exact match.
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
		// Empty start or end dates leave that side of the range open. Bound values follow the
		// order type, start, end.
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
		StringBuffer sb = new StringBuffer();
		
		sb.append("\n SELECT  D.DFCT_NM, R.CERT_DFCT_TP_ID, R.DFCT_ID, R.POCA_HVAL,R.POCA_LVAL ");
		sb.append("\n   FROM  NT5_DFCT D INNER JOIN NT5_CERT_DFCT_RNG R   ");
		sb.append("\n     ON  D.DFCT_ID = R.DFCT_ID                       ");
		sb.append("\n WHERE   R.CERT_DFCT_TP_ID = ?                       ");
		// Ranges are listed from highest difficulty ORD to lowest.
		sb.append("\n ORDER BY D.ORD DESC ");
		qh.get_dicParameters().add(new StringBuffer(String.valueOf(iCertificatedDifficultyTypeID)).toString());
		qh.set_sQueryText(sb.toString());
		
		return qh;
	}
}
