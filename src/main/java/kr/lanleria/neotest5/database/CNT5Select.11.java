package kr.lanleria.neotest5.database;

import kr.lanleria.common.database.CQueryHelper;
import kr.lanleria.neotest5.webdata.CItemWeb;

public class CNT5Select {
	/**
	 * Builds the filtered item list query with its positional parameters. Every later clause
	 * starts with AND, which relies on exactly one WHERE being emitted by the class branch.
	 */
	public CQueryHelper GetQHItemSelectListWeb(CItemWeb item){
		/////////////////////////////////////////////////////////////
		// 변수 선언
		/////////////////////////////////////////////////////////////
		CQueryHelper qh = new CQueryHelper();		
		StringBuffer sb = new StringBuffer();
		
		/////////////////////////////////////////////////////////////
		//쿼리문
		/////////////////////////////////////////////////////////////
		sb.append("\n     SELECT FLD.FLD_ID, ITEM.ITEM_ID, ITEM.ITEM_TP, ITEM.TITL, ISNULL(PERM.USR_NM,'') AS AUTHOR_NM, ITEM.REG_DTS, TINFO.TMP_MNU_ID AS TMP_ID, ");
		// If either folder name lookup finds nothing, the joined FLD_NAME is null under default
		// null concatenation.
		sb.append("\n           (SELECT FLD_NM FROM NT5_FLD WHERE FLD_ID = FLD.HGRD_FLD_ID ) + '/' + (SELECT FLD_NM FROM NT5_FLD WHERE FLD_ID = TINFO.FLD_ID ) AS FLD_NAME ");
		sb.append("\n      FROM  NT5_FLD_LNK_TMP_MNU TINFO        ");
		// The right outer join keeps folders that have no template link; for those, TMP_ID is
		// null.
		sb.append("\n      RIGHT OUTER JOIN NT5_FLD FLD          ");
		sb.append("\n      ON    TINFO.FLD_ID = FLD.FLD_ID ");
		sb.append("\n      INNER JOIN NT5_FLD_ITEM FI      ");
		sb.append("\n      ON    FLD.FLD_ID = FI.FLD_ID    ");
		sb.append("\n      INNER JOIN NT5_ITEM ITEM        ");
		sb.append("\n      ON    FI.ITEM_ID = ITEM.ITEM_ID ");
		// The left join keeps items that have no author permission row; ISNULL then turns
		// AUTHOR_NM into ''.
		sb.append("\n      LEFT OUTER JOIN (SELECT PERM.ITEM_ID, USR.USR_NM FROM  NT5_ITEM_PERM PERM  INNER JOIN NT5_USR USR ");
		sb.append("\n                               ON    PERM.USR_ID = USR.USR_ID   WHERE  PERM.PERM_CD =  ? ) PERM ");
		// Parameters bind by position, so each add must follow the text holding its placeholder.
		// This value fills the PERM_CD placeholder just above.
		qh.get_dicParameters().add("IP0001");
		sb.append("\n      ON    ITEM.ITEM_ID = PERM.ITEM_ID ");

		// The class join has to come before the WHERE, so each branch emits its own WHERE with the
		// same item type filter.
		if(item.get_iClsID() > 0){
			sb.append("\n      INNER JOIN NT5_ITEM_CLS_CD CLS  ");
			sb.append("\n      ON    ITEM.ITEM_ID = CLS.ITEM_ID ");
			sb.append("\n      WHERE CLS.CLS_CD_ID IN    ( SELECT LGRD_CLS_CD_ID FROM NT5_CLS_CD_ALL_LGRD WHERE CLS_CD_ID = ? ) ");
			sb.append("\n      AND   ITEM.ITEM_TP IN ('QM','QS','QE','S','SB','P','E','PSG')  ");
			qh.get_dicParameters().add(new StringBuffer().append(item.get_iClsID()).toString());
		}else{
			sb.append("\n      WHERE ITEM.ITEM_TP IN ('QM','QS','QE','S','SB','P','E','PSG')  ");
		}
		sb.append("\n      AND ITEM.DEL_YN  = ?  ");
		qh.get_dicParameters().add("N");

		////////////////////////////////
		// 아이템 형식
		////////////////////////////////
		if(item.get_sType() != null && item.get_sType().length() > 0){
			if(item.get_sType().equals("Q") ){
				// "Q" widens to the four question and passage types; any other type must match
				// exactly.
				sb.append("\n      AND ITEM.ITEM_TP IN (?,?,?,?)          ");
				qh.get_dicParameters().add("QM");
				qh.get_dicParameters().add("QS");
				qh.get_dicParameters().add("QE");
				qh.get_dicParameters().add("PSG");
			}else{
				sb.append("\n      AND ITEM.ITEM_TP = ?          ");
				qh.get_dicParameters().add(item.get_sType());
			}
		}
		
		////////////////////////////////
		// 스터디 또는 메뉴
		////////////////////////////////
		if(item.get_sFolderFlag() != null && item.get_sFolderFlag().length() > 0){
			// Flag values other than "StudyRoom" or "Menu" add no folder filter at all.
			if(item.get_sFolderFlag().equals("StudyRoom") ){
				if(item.get_iSiteID() != null && ! item.get_iSiteID().equals("")){	
					sb.append("\n         AND  EXISTS ( SELECT top 1 * FROM NT5_BAS_USR_FLD BAS INNER JOIN  NT5_BAS_USR_FLD_TMP_SITE SITE ");
					sb.append("\n                           ON BAS.FLD_ID = SITE.FLD_ID                     ");
					sb.append("\n                           WHERE SITE.TMP_SITE_ID = ?                      ");
					sb.append("\n                           AND BAS.FLD_ID = FLD.HGRD_FLD_ID)               ");
					qh.get_dicParameters().add(new StringBuffer().append(item.get_iSiteID()).toString());
				}else{
					sb.append("\n      AND   FLD. HGRD_FLD_ID = ?      ");
					qh.get_dicParameters().add(new StringBuffer().append(item.get_iFolderID()).toString());
				}
			}
			if(item.get_sFolderFlag().equals("Menu") ){
				sb.append("\n      AND   FLD. FLD_ID  = ?      ");
				qh.get_dicParameters().add(new StringBuffer().append(item.get_iFolderID()).toString());
			}
		}else{
			// When there is no folder flag and the user ID is 0 or less, no folder restriction is
			// applied.
			if(item.get_iUserID() > 0){
				sb.append("\n      AND   FLD. HGRD_FLD_ID  IN ( SELECT FLD_ID  FROM NT5_BAS_USR_FLD WHERE USR_ID = ? )  ");
				qh.get_dicParameters().add(new StringBuffer().append(item.get_iUserID()).toString() );
			}
		}
		
		////////////////////////////////
		// 과목명,저자명 
		////////////////////////////////
		if(item.get_sTitle() != null && item.get_sTitle().length() > 0 && 
				item.get_sAuthor() != null && item.get_sAuthor().length() > 0){
			// When both are given, the terms are ORed, and the author may match either the item's
			// author name or the permission user. An author given alone matches only the
			// permission user.
			sb.append("\n     AND   (ITEM.TITL  like ?  OR ( ITEM.AUTHOR_NM like ? OR PERM.USR_NM like ? ) )     ");
			// Wrapping in % makes a substring match: "abc" becomes "%abc%". Any % or _ in the
			// input also acts as a wildcard.
			qh.get_dicParameters().add(new StringBuffer().append("%").append(item.get_sTitle()).append("%").toString());
			qh.get_dicParameters().add(new StringBuffer().append("%").append(item.get_sAuthor()).append("%").toString());
			qh.get_dicParameters().add(new StringBuffer().append("%").append(item.get_sAuthor()).append("%").toString());
		}else if(item.get_sTitle() != null && item.get_sTitle().length() > 0){
			sb.append("\n     AND   ITEM.TITL  like ?      ");
			qh.get_dicParameters().add(new StringBuffer().append("%").append(item.get_sTitle()).append("%").toString());
		}else if(item.get_sAuthor() != null && item.get_sAuthor().length() > 0){
			sb.append("\n     AND   PERM.USR_NM  like ?      ");
			qh.get_dicParameters().add(new StringBuffer().append("%").append(item.get_sAuthor()).append("%").toString());
		}
		
		////////////////////////////////
		// 기간 
		////////////////////////////////
		if(item.get_dStart() != null && ! "".equals(item.get_dStart())){
			// Both date bounds are inclusive.
			sb.append("\n    AND (ITEM.REG_DTS >= ?)  ");
			qh.get_dicParameters().add(item.get_dStart());
		}

		if(item.get_dEnd() != null && ! "".equals(item.get_dEnd())){
			sb.append("\n    AND (ITEM.REG_DTS <= ?)  ");
			qh.get_dicParameters().add(item.get_dEnd());
		}
		
		
		// Items in deleted folders or with deleted folder links are excluded.
		sb.append("\n    AND ( FLD.DEL_YN = ? )");
		qh.get_dicParameters().add("N");
		sb.append("\n    AND FI.DEL_YN = ? ");
		qh.get_dicParameters().add("N");
		sb.append("\n    AND ITEM.DEL_YN = ? ");
		qh.get_dicParameters().add("N");
		
		sb.append("\n   ORDER BY ITEM.TITL  ");
		qh.set_sQueryText(sb.toString());
		return qh;
	}
	
	/**
	 * Builds the detail query for one item, flagging whether the user scrapped it and whether the
	 * user is an operator of its parent folder.
	 */
	public CQueryHelper GetQHItemSelectWeb(CItemWeb item){
		/////////////////////////////////////////////////////////////
		// 변수 선언
		/////////////////////////////////////////////////////////////
		CQueryHelper qh = new CQueryHelper();		
		StringBuffer sb = new StringBuffer();
		
		/////////////////////////////////////////////////////////////
		//쿼리문
		/////////////////////////////////////////////////////////////
		sb.append("\n SELECT FLD.FLD_ID as FLD_ID, ITEM.ITEM_ID, ITEM.ITEM_TP, ITEM.TITL, ITEM.REG_DTS, ");
		sb.append("\n        (SELECT FLD_NM FROM NT5_FLD WHERE FLD_ID = NFLD.HGRD_FLD_ID )+ ' / '+F.FLD_NM AS FLD_NM , ");
		sb.append("\n        (SELECT USR_NM FROM NT5_USR USR INNER JOIN NT5_ITEM_PERM PERM ON USR.USR_ID = PERM.USR_ID WHERE PERM.PERM_CD = ? AND PERM.ITEM_ID = ITEM.ITEM_ID ) AUTHOR_NM,   ");
		// SCRAP_FLAG is 'Y' only when the scrap subquery found a row for this user.
		sb.append("\n        (CASE WHEN ISNULL(SCRAP.ITEM_ID, 0) = 0 THEN 'N' ELSE 'Y' END) AS SCRAP_FLAG ,      ");
		sb.append("\n        (SELECT TMP_SR_ID FROM NT5_FLD_LNK_TMP_SR WHERE FLD_ID = NFLD.HGRD_FLD_ID) AS TMP_ID, ");
		// OPER_FLAG is non-null only when the user belongs to an "Operator" group linked to the
		// parent folder.
		sb.append("\n        OPER.FLD_ID AS OPER_FLAG ");
		// This value fills the PERM_CD placeholder in the AUTHOR_NM subquery, the first of the
		// five placeholders. The remaining adds follow placeholder order: scrap user, group,
		// operator user, item.
		qh.get_dicParameters().add("IP0001");
		sb.append("\n FROM   NT5_FLD NFLD INNER JOIN NT5_FLD_ITEM FLD   ");
		sb.append("\n   ON   NFLD.FLD_ID = FLD.FLD_ID                   ");
		sb.append("\n        INNER JOIN NT5_ITEM ITEM                   ");
		sb.append("\n   ON   FLD.ITEM_ID = ITEM.ITEM_ID INNER JOIN NT5_FLD F   ON   FLD.FLD_ID = F.FLD_ID   ");
		sb.append("\n LEFT OUTER JOIN  (SELECT   ITEM_ID                ");
		sb.append("\n                    FROM      NT5_SCRAP            ");
		sb.append("\n                    WHERE   USR_ID = ? ) SCRAP     ");
		sb.append("\n  ON ITEM.ITEM_ID = SCRAP.ITEM_ID                  ");
		qh.get_dicParameters().add(new StringBuffer().append(item.get_iUserID()).toString());
		sb.append("\n   LEFT OUTER JOIN (        ");
		sb.append("\n                         SELECT SR.FLD_ID  FROM NT5_GRP_LNK_TMP_SR_GRP GRP INNER JOIN NT5_FLD_LNK_TMP_SR SR  ");
		sb.append("\n                           ON GRP.TMP_SR_ID = SR.TMP_SR_ID       ");
		sb.append("\n                           INNER JOIN NT5_USR_ALL_GRP AGRP       ");
		sb.append("\n                           ON AGRP.USR_GRP_ID = GRP.USR_GRP_ID   ");
		sb.append("\n                         WHERE GRP.TMP_GRP_ID =  ?               ");
		qh.get_dicParameters().add("Operator");
		sb.append("\n                         AND   AGRP.USR_ID = ?                   ");
		qh.get_dicParameters().add(new StringBuffer().append(item.get_iUserID()).toString());
		sb.append("\n                   )  OPER                                       ");
		sb.append("\n                 ON   OPER.FLD_ID = NFLD.HGRD_FLD_ID             ");
		sb.append("\n WHERE  ITEM.ITEM_ID = ?                                         ");
		qh.get_dicParameters().add(new StringBuffer().append(item.get_iItemID()).toString());
		
		qh.set_sQueryText(sb.toString());
		return qh;
	}
}
