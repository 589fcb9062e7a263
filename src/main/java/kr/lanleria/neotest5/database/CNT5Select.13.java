package kr.lanleria.neotest5.database;

import java.util.List;

import kr.lanleria.common.database.CQueryHelper;
import kr.lanleria.neotest5.common.CNTException;
import kr.lanleria.neotest5.webdata.CItemWeb;
import kr.lanleria.neotest5.webdata.CScrapWeb;

/*
 * Builds select statements together with their bound parameters as
 * CQueryHelper objects.
 */

public class CNT5Select {

	public CQueryHelper GetQHMSExamResultScoreSelectWeb(int iExamID, String IS_INFO) {
		CQueryHelper qh = new CQueryHelper();
		StringBuffer sb = new StringBuffer();
		sb.append("\n   SELECT           COUNT(CASE WHEN EXAM_SCOR >= 0 AND EXAM_SCOR <= 10 THEN 1 ELSE NULL END) AS SCOR10,       ");
		sb.append("\n                    COUNT(CASE WHEN EXAM_SCOR >= 11 AND EXAM_SCOR <= 20 THEN 1 ELSE NULL END) AS SCOR20,      ");
		sb.append("\n                    COUNT(CASE WHEN EXAM_SCOR >= 21 AND EXAM_SCOR <= 30 THEN 1 ELSE NULL END) AS SCOR30,      ");
		sb.append("\n                    COUNT(CASE WHEN EXAM_SCOR >= 31 AND EXAM_SCOR <= 40 THEN 1 ELSE NULL END) AS SCOR40,      ");
		sb.append("\n                    COUNT(CASE WHEN EXAM_SCOR >= 41 AND EXAM_SCOR <= 50 THEN 1 ELSE NULL END) AS SCOR50,      ");
		sb.append("\n                    COUNT(CASE WHEN EXAM_SCOR >= 51 AND EXAM_SCOR <= 60 THEN 1 ELSE NULL END) AS SCOR60,      ");
		sb.append("\n                    COUNT(CASE WHEN EXAM_SCOR >= 61 AND EXAM_SCOR <= 70 THEN 1 ELSE NULL END) AS SCOR70,      ");
		sb.append("\n                    COUNT(CASE WHEN EXAM_SCOR >= 71 AND EXAM_SCOR <= 80 THEN 1 ELSE NULL END) AS SCOR80,      ");
		sb.append("\n                    COUNT(CASE WHEN EXAM_SCOR >= 81 AND EXAM_SCOR <= 90 THEN 1 ELSE NULL END) AS SCOR90,      ");
		sb.append("\n                    COUNT(CASE WHEN EXAM_SCOR >= 91 AND EXAM_SCOR <= 100 THEN 1 ELSE NULL END) AS SCOR100     ");
		sb.append("\n   FROM NT5_EXAM_SCOR SCOR INNER JOIN NT5_EXAM_ANS ANS ON  ANS.EXAM_ANS_ID =SCOR.EXAM_ANS_ID                  ");
		sb.append("\n   WHERE ANS.EXAM_ID = ?         ");
		
		qh.get_dicParameters().add(new StringBuffer().append(iExamID).toString());
		
		if(IS_INFO != null && !IS_INFO.equals(""))
		{
			sb.append("\n    AND    ANS.EXAMNE IN (       ");
			sb.append("\n                      SELECT USR_ID FROM NT5_USR_LNK_TMP_USR   ");
			sb.append(new StringBuffer("\n                      WHERE   TMP_USR_ID IN (").append(IS_INFO).append(")                ").toString());
			sb.append("\n                      )                                        ");
		}
		
		qh.set_sQueryText(sb.toString());
		
		return qh;
		
	}
	
	public CQueryHelper GetQHResultMSUserListSelectWeb(int iExamID, String IS_INFO){
		CQueryHelper qh = new CQueryHelper();
		StringBuffer sb = new StringBuffer();
		sb.append("\n SELECT USR.USR_ID, USR.LOG_IN_ID, USR.USR_NM,  ANS.EXAM_SCOR AS TOT_SCOR, ");
		sb.append("\n                      ANS.HUND_SCOR AS TOT_PRO,  ANS.RNK AS TOT_RANK, QST.USR_ANS_CNT, QST.TOT_QST_CNT ");
		sb.append("\n FROM  ");
		sb.append("\n (SELECT   NUSR.USR_ID, NUSR.USR_NM, LOGIN.LOG_IN_ID ");
		sb.append("\n      FROM     NT5_USR NUSR INNER JOIN NT5_USR_LOGIN LOGIN ");
		sb.append("\n      ON       NUSR.USR_ID = LOGIN.USR_ID ");
		sb.append("\n  WHERE   NUSR.USR_ID IN ");
		sb.append("\n                      (SELECT  USR_ID ");
		sb.append("\n                       FROM    NT5_USR_LNK_TMP_USR ");
		if(IS_INFO != null && !IS_INFO.equals(""))
		{
			sb.append(new StringBuffer("\n                                     WHERE   TMP_USR_ID IN (").append(IS_INFO).append(")  ").toString());
		}
		sb.append("\n )) USR  ");
		sb.append("\n left outer JOIN ");
		sb.append("\n ( ");
		sb.append("\n SELECT  COUNT(CASE WHEN QS.SCOR > 0 THEN 1 END) AS USR_ANS_CNT, ");
		sb.append("\n         COUNT(QS.QST_ID) AS TOT_QST_CNT, EA.EXAMNE ");
		sb.append("\n FROM    NT5_EXAM_QST_SCOR QS INNER JOIN NT5_EXAM_ANS EA ");
		sb.append("\n ON QS.EXAM_ANS_ID = EA.EXAM_ANS_ID ");
		sb.append("\n WHERE EA.EXAM_ID = ? ");
		sb.append("\n GROUP BY EA.EXAMNE ");
		sb.append("\n )QST ");
		sb.append("\n ON USR.USR_ID = QST.EXAMNE ");
		sb.append("\n left outer join ");
		sb.append("\n (select  EXAMNE, EXAM_ANS_ID from NT5_EXAM_ANS   WHERE  EXAM_ID = ?)EANS ");
		sb.append("\n ON USR.USR_ID = EANS.EXAMNE ");
		sb.append("\n left outer JOIN NT5_EXAM_SCOR ANS ON EANS.EXAM_ANS_ID = ANS.EXAM_ANS_ID ");
		
		qh.get_dicParameters().add(new StringBuffer().append(iExamID).toString());
		qh.get_dicParameters().add(new StringBuffer().append(iExamID).toString());
		qh.set_sQueryText(sb.toString());
		
		return qh;
	}

	
	public CQueryHelper GetQHItemPermListSelectWeb(int iUserID) throws CNTException {
		CQueryHelper qh = new CQueryHelper();
		qh.set_sQueryText
		(" SELECT ITEM_ID, USR_ID, PERM_CD, ALW_YN FROM NT5_ITEM_PERM WHERE USR_ID = ? "
		 );
		
		qh.get_dicParameters().add(Integer.toString(iUserID));
		 
		 return qh;
	}
	
	
	public CQueryHelper GetQHMainServiceCntListSelectWeb(CItemWeb item) throws CNTException {
		CQueryHelper qh = new CQueryHelper();
		StringBuffer sb = new StringBuffer();

		sb.append("\n   SELECT  FLD.FLD_ID, FLD.HGRD_FLD_ID AS SR_FLD_ID , COUNT(ITEM.ITEM_ID) AS RECENT_CNT, TINFO.TMP_MNU_ID AS TMP_ID, ");
	    sb.append("\n           (SELECT  FLD_NM FROM NT5_FLD WHERE FLD_ID = FLD.HGRD_FLD_ID) AS SR_FLD_NM,   ");
		sb.append("\n           (SELECT  FLD_NM FROM NT5_FLD WHERE FLD_ID = FLD.FLD_ID) AS SUB_FLD_NM        ");
		sb.append("\n   FROM NT5_FLD_LNK_TMP_MNU TINFO          ");
		sb.append("\n           INNER JOIN  NT5_FLD FLD         ");
		sb.append("\n           ON TINFO.FLD_ID = FLD.FLD_ID    ");
		sb.append("\n           INNER JOIN ( SELECT ITEM.ITEM_ID, FITEM.FLD_ID                  ");
		sb.append("\n                        FROM  NT5_ITEM ITEM INNER JOIN NT5_FLD_ITEM FITEM   ");
		sb.append("\n                        ON ITEM.ITEM_ID =FITEM.ITEM_ID     ");
		sb.append("\n                        WHERE ITEM.REG_DTS >  getdate()-7  ");
		sb.append("\n                        AND ITEM.DEL_YN  = ?               ");
	    sb.append("\n                        AND FITEM.DEL_YN  = ?              ");
	    sb.append("\n                       ) ITEM                              ");
		sb.append("\n           ON FLD.FLD_ID = ITEM.FLD_ID                     ");
		
		sb.append("\n WHERE  EXISTS ( SELECT top 1 * FROM NT5_BAS_USR_FLD BAS INNER JOIN  NT5_BAS_USR_FLD_TMP_SITE SITE ");
		sb.append("\n                   ON BAS.FLD_ID = SITE.FLD_ID                              ");
		sb.append("\n                   INNER JOIN NT5_GRP_LNK_TMP_SR_GRP GRP      ");
		sb.append("\n                   ON SITE.USR_ID = GRP.USR_GRP_ID                          ");
		sb.append("\n                   INNER JOIN NT5_USR_GRP_MEMBER MEMBER       ");
		sb.append("\n                   ON  GRP.USR_GRP_ID = MEMBER.USR_GRP_ID                   ");
		sb.append("\n                   WHERE SITE.TMP_SITE_ID = ?                              ");
		sb.append("\n                   --AND MEMBER.USR_ID =  ?                                  ");
		sb.append("\n                   AND BAS.FLD_ID = FLD.HGRD_FLD_ID)                       ");
		sb.append("\n  AND FLD.DEL_YN = ?                                                        ");
		sb.append("\n GROUP BY FLD.FLD_ID ,  FLD.HGRD_FLD_ID , TINFO.TMP_MNU_ID                 ");
		
		qh.get_dicParameters().add("N");
		qh.get_dicParameters().add("N");		
		qh.get_dicParameters().add(item.get_iSiteID());
		qh.get_dicParameters().add("N");
		
		qh.set_sQueryText(sb.toString());
		return qh;
	}
	
	public CQueryHelper GetQHMainServiceListSelectWeb(CItemWeb item) throws CNTException {
		CQueryHelper qh = new CQueryHelper();
		StringBuffer sb = new StringBuffer();

		sb.append("\n SELECT  FLD.FLD_ID, FLD.HGRD_FLD_ID AS SR_FLD_ID , TINFO.TMP_MNU_ID AS TMP_ID, ITEM.REG_DTS,  ITEM.TITL,  ");
		sb.append("\n         SRFLD.FLD_NM AS SR_FLD_NM ,  FLD.MENU_NM AS SUB_FLD_NM , ITEM.ITEM_ID, ITEM.ITEM_TP           ");
		sb.append("\n FROM  NT5_ITEM ITEM  INNER JOIN  NT5_FLD_ITEM FITEM ");
		sb.append("\n     ON  ITEM.ITEM_ID = FITEM.ITEM_ID      ");
		sb.append("\n  INNER JOIN  NT5_FLD_LNK_TMP_MNU TINFO ");
		sb.append("\n     ON   FITEM.FLD_ID = TINFO.FLD_ID ");
		sb.append("\n  INNER JOIN (      ");
		sb.append("\n                                           SELECT FLD.FLD_ID, FLD.FLD_NM AS MENU_NM , FLD.HGRD_FLD_ID  FROM  NT5_BAS_USR_FLD_TMP_SITE SITE  ");
		sb.append("\n                                            INNER JOIN   NT5_FLD FLD  ");
		sb.append("\n                                           ON SITE.FLD_ID = FLD.HGRD_FLD_ID AND FLD.DEL_YN = 'N'  ");
		if(item.get_iSiteID() != null && !item.get_iSiteID().equals(""))
		{
			sb.append("\n                                           WHERE  SITE.TMP_SITE_ID = ?  ");
			qh.get_dicParameters().add(item.get_iSiteID());
		}
		sb.append("\n                                           GROUP BY FLD.FLD_ID, FLD.FLD_NM, FLD.HGRD_FLD_ID  ) FLD  ");
		sb.append("\n    ON TINFO.FLD_ID = FLD.FLD_ID    ");
		sb.append("\n INNER JOIN  NT5_FLD SRFLD  ");
		sb.append("\n ON     FLD.HGRD_FLD_ID  = SRFLD.FLD_ID     ");
		sb.append("\n WHERE  ITEM.REG_DTS >  getdate()-7       ");
		sb.append("\n AND    ITEM.DEL_YN  = ?      ");
		qh.get_dicParameters().add("N");

		if(item.get_sType() != null && !item.get_sType().equals(""))
		{
			if(item.get_sType().equals("Q")){
				sb.append("\n      AND ITEM.ITEM_TP IN (?,?,?)          ");
				qh.get_dicParameters().add("QM");
				qh.get_dicParameters().add("QS");
				qh.get_dicParameters().add("QE");
			}else{
				sb.append("\n      AND ITEM.ITEM_TP = ?          ");
				qh.get_dicParameters().add(item.get_sType());
			}

		}
		
		qh.set_sQueryText(sb.toString());
		
		return qh;		
		
	}
	
	public CQueryHelper GetQHScrapListSelectWeb(CScrapWeb scrap) throws CNTException {
		CQueryHelper qh = new CQueryHelper();
		StringBuffer sb = new StringBuffer();

		sb.append("\n SELECT  SCRAP.ITEM_ID, SCRAP.USR_ID, SCRAP.SCRAP_MEMO, SCRAP.SCRAP_DTS, SCRAP.FLD_ID,                     ");
		sb.append("\n              FLD.MENU_NM, SRFLD.FLD_NM AS SROOM_NM,ITEM.ITEM_TP, ITEM.TITL, ITEM.AUTHOR_NM, ITEM.REG_DTS  ");
		sb.append("\n FROM  NT5_ITEM ITEM  INNER JOIN  NT5_SCRAP SCRAP  ");
		sb.append("\n     ON  ITEM.ITEM_ID = SCRAP.ITEM_ID              ");
		sb.append("\n  INNER JOIN (                                     ");
		sb.append("\n                                           SELECT FLD.FLD_ID, FLD.FLD_NM AS MENU_NM , FLD.HGRD_FLD_ID  FROM  NT5_BAS_USR_FLD_TMP_SITE SITE ");
		sb.append("\n                                            INNER JOIN   NT5_FLD FLD                               ");
		sb.append("\n                                           ON SITE.FLD_ID = FLD.HGRD_FLD_ID                        ");
		if(scrap.get_iUserID() > 0)
		{
		sb.append("\n                                      WHERE  SITE.TMP_SITE_ID = ?                             "); 
		qh.get_dicParameters().add(scrap.get_iSiteID());
		}
		sb.append("\n                                           GROUP BY FLD.FLD_ID, FLD.FLD_NM, FLD.HGRD_FLD_ID  ) FLD ");
		sb.append("\n    ON SCRAP.FLD_ID = FLD.FLD_ID   ");
		sb.append("\n INNER JOIN  NT5_FLD SRFLD         ");
		sb.append("\n ON     FLD.HGRD_FLD_ID  = SRFLD.FLD_ID    ");
		if(scrap.get_iUserID() > 0)
		{
		sb.append("\n AND  SCRAP.USR_ID = ?                           ");
		qh.get_dicParameters().add(Integer.toString(scrap.get_iUserID()));
		}
		if(scrap.get_iItemID() >0)
		{
			sb.append("\n     AND   SCRAP.ITEM_ID  = ?      "); 
			qh.get_dicParameters().add(new StringBuffer().append(scrap.get_iItemID()).toString());
		}
		if((scrap.get_sTitle() != null && !scrap.get_sTitle().equals("")) 
				&& (scrap.get_sScrapMemo() != null && !scrap.get_sScrapMemo().equals("")))
		{
			sb.append("\n     AND  ( ITEM.TITL  like ?  OR    SCRAP.SCRAP_MEMO  like ?   )  "); 
			qh.get_dicParameters().add(new StringBuffer().append("%").append(scrap.get_sTitle()).append("%").toString());
			qh.get_dicParameters().add(new StringBuffer().append("%").append(scrap.get_sScrapMemo()).append("%").toString());
		}
		else
		{
			if(scrap.get_sTitle() != null && !scrap.get_sTitle().equals("")) 
			{
				sb.append("\n     AND   ITEM.TITL  like ?      "); 
				qh.get_dicParameters().add(new StringBuffer().append("%").append(scrap.get_sTitle()).append("%").toString());
			} 
			if(scrap.get_sScrapMemo() != null && !scrap.get_sScrapMemo().equals("")) 		
			{	
				sb.append("\n     AND   SCRAP.SCRAP_MEMO  like ?      "); 
				qh.get_dicParameters().add(new StringBuffer().append("%").append(scrap.get_sScrapMemo()).append("%").toString());
			}
		}
		sb.append("\n ORDER BY   SCRAP.SCRAP_DTS DESC                           ");
	
		qh.set_sQueryText(sb.toString());
		
		return qh;
		
	}
	
	public CQueryHelper GetQHFolderItemListSelect(int iFolderID, int eContentField, boolean bAscending, String sFilterItemType) {
		CQueryHelper qh = new CQueryHelper();
	    StringBuffer sb = new StringBuffer();
	    sb.append("SELECT F.FLD_ID, F.FLD_TP, FI.LNK_YN, FI.DEL_YN, FI.REG_DTS, I.ITEM_ID, I.ITEM_TP ");
	    sb.append(" FROM NT5_FLD_ITEM FI ");
	    sb.append(" INNER JOIN NT5_FLD F ON FI.FLD_ID = F.FLD_ID ");
	    sb.append(" INNER JOIN NT5_ITEM I ON FI.ITEM_ID = I.ITEM_ID ");
	    sb.append(" LEFT JOIN NT5_QST Q ON FI.ITEM_ID = Q.QST_ID ");
	    sb.append(" WHERE FI.FLD_ID=? ");
	    qh.get_dicParameters().add(new StringBuffer().append(iFolderID).toString());
	    if (!"".equals(sFilterItemType)) {
	      sb.append(" AND I.ITEM_TP=? ");
	      qh.get_dicParameters().add(new StringBuffer().append(sFilterItemType).toString());
	    }
	    sb.append(GetOrderBy(eContentField, bAscending));
	    qh.set_sQueryText(sb.toString());
	    return qh;
	}
	
	public CQueryHelper GetQHSiteMenuListSelectWeb(int iSiteID, int iGroupID, int iMenuIDNew) throws CNTException {
		CQueryHelper qh = new CQueryHelper();
		StringBuffer sb = new StringBuffer();
		sb.append("\n   SELECT ? AS MENU_ID ");
		sb.append("\n   UNION ALL ");
		sb.append("\n   SELECT FLD.FLD_ID AS MENU_ID         ");
		sb.append("\n   FROM   NT5_FLD FLD INNER JOIN NT5_FLD_PERM PERM ");
		sb.append("\n   ON     FLD.FLD_ID = PERM.FLD_ID      ");
		sb.append("\n   WHERE  FLD.FLD_ID  !=  ?              ");
		sb.append("\n   AND    PERM.USR_ID  =  ?              ");
		sb.append("\n   AND    FLD.HGRD_FLD_ID IN (          ");
		sb.append
		         ("                          SELECT FLD_ID AS SR_ID  FROM NT5_FLD WHERE HGRD_FLD_ID = ? ) "
		);
		
		
		qh.get_dicParameters().add(Integer.toString(iSiteID));
		
		qh.set_sQueryText(sb.toString());
		return qh;
	}
	
	public CQueryHelper GetQHFolderAllowItemType(int iFolderID) {
		CQueryHelper qh = new CQueryHelper();
		qh.set_sQueryText("SELECT ITEMTP FROM NT5_FLD_ITEMTP WHERE FLD_ID = ? ");
		qh.get_dicParameters().add(new StringBuffer().append(iFolderID).toString());
		return qh;
	}

	public CQueryHelper GetQHFolderAllowItemType(List listFolderID) throws CNTException {
		CQueryHelper qh = new CQueryHelper();
		qh.set_sQueryText(new StringBuffer().append("SELECT FLD_ID, ITEMTP FROM NT5_FLD_ITEMTP WHERE FLD_ID IN (").append(CreateParamStringWithQHBinding(qh, listFolderID)).append(")").toString());
		
		return qh;
	}
	
	public CQueryHelper GetQHFolderPermSelect(int iFolderID) {
		CQueryHelper qh = new CQueryHelper();
		qh.set_sQueryText("SELECT USR_ID, PERM_CD, ALW_YN FROM NT5_FLD_PERM WHERE FLD_ID =? ");
		qh.get_dicParameters().add(new StringBuffer().append(iFolderID).toString());
		return qh;
	}

	public CQueryHelper GetQHFolderPermSelect(List listFolderID) throws CNTException {
		CQueryHelper qh = new CQueryHelper();
		qh.set_sQueryText(new StringBuffer().append("SELECT FLD_ID, USR_ID, PERM_CD, ALW_YN FROM NT5_FLD_PERM WHERE FLD_ID IN (").append(CreateParamStringWithQHBinding(qh, listFolderID)).append(")").toString());
		
		return qh;
	}
	
	public CQueryHelper GetQHDescriptionInsertedSelect(int iDescriptionInsID) {
		CQueryHelper qh = new CQueryHelper();
		qh.set_sQueryText("SELECT I.ITEM_ID, I.REG_DTS, I.MOD_DTS, I.GIVE_QST_DTS, I.EXP_DTS, I.TITL, I.AUTHOR_NM, I.ORG, I.INFO, I.ITEM_TOT_LEN, I.LNK_ITEM_LEN, I.AUTH_FNSH_YN, I.DEL_YN, I.REG_USR_ID, I.MOD_USR_ID , D.BLOB_ID_BODY, D.INSDSC_ID  FROM NT5_ITEM I, NT5_INSDSC D WHERE INSDSC_ID=? AND I.ITEM_ID = D.INSDSC_ID ");
		qh.get_dicParameters().add(new StringBuffer().append(iDescriptionInsID).toString());
		return qh;
	}
	
}
