package kr.lanleria.neotest5.database;

import java.util.List;

import kr.lanleria.common.database.CQueryHelper;
import kr.lanleria.neotest5.common.CNTException;

/**
 * Builds query helpers for exam, exam set, folder, code and item lookups.
 */
public class CNT5Select {

    /**
     *  컨텐츠 ID를 키로 하여, 해당 컨텐츠와 출제 평가와 관련된 시험지와 문항의 쿼리(반드시 Binding된) ID를 가져온다.
     * @param listItemID
     * @return CQueryHelper
     */
    public CQueryHelper GetQHExamRelatedTypedItemID(List listItemID)
    {
        // qh is created before its text so the binding call can add parameters to it while the SQL
        // is being assembled.
        CQueryHelper qh = new CQueryHelper();		
        // The three IN lists are bound while this text is built. Java evaluates append arguments
        // left to right, so parameters are added in the same order as their placeholders. The
        // first list gets offset 0 and the second gets offset listItemID.size(). Reordering the
        // UNION branches means reordering these offsets as well.
        qh.set_sQueryText(new StringBuffer("SELECT EXAM_ID, ITEM_ID, ITEM_TP ")
        .append(" FROM (" )
        .append("SELECT 2 AS ORD, E.EXAM_ID, I.ITEM_ID, I.ITEM_TP" )
        .append("          FROM NT5_EXAM AS E")
        .append("         INNER JOIN NT5_ITEM AS I ON E.LGRD_ITEM_ID = I.ITEM_ID")
        .append("         WHERE (E.EXAM_ID IN (").append(CreateParamStringWithQHBinding(qh, listItemID, 0)).append(") )")
        .append("         UNION ALL" )
        .append("        SELECT 1 AS ORD, E.EXAM_ID, I.ITEM_ID, I.ITEM_TP" )
        .append("          FROM NT5_EXAM AS E ")
        .append("         INNER JOIN NT5_PAP_ITEM AS PI ON E.LGRD_ITEM_ID = PI.PAP_ID" )
        .append("         INNER JOIN NT5_ITEM AS I ON PI.LGRD_ITEM_ID = I.ITEM_ID" )
        .append("         WHERE (E.EXAM_ID IN (").append(CreateParamStringWithQHBinding(qh, listItemID, listItemID.size())).append(")" ).append("))")
        .append(" AS ITEM_ID_SET ORDER BY ORD").toString());
        return qh;
    }

    /**
     * 컨텐츠 ID를 키로 하여, 해당 컨텐츠와 지정된 시험지의 데이터를 가져온다.
     * @param iItemID
     * @return CQueryHelper
     */
    public CQueryHelper GetQHExamSelect(int iItemID)
    {
        CQueryHelper qh = new CQueryHelper();
        qh.set_sQueryText(" SELECT I.ITEM_ID, I.REG_DTS, I.MOD_DTS, I.GIVE_QST_DTS, I.EXP_DTS, I.TITL, I.AUTHOR_NM, I.ORG, I.INFO, I.ITEM_TOT_LEN, I.LNK_ITEM_LEN, I.AUTH_FNSH_YN, I.DEL_YN, I.REG_USR_ID, I.MOD_USR_ID "
        + ",  E.LGRD_ITEM_ID, E.LNK_YN, E.ST_DTS, E.END_DTS, E.CLOS_DTS, E.APY_EXAM_PRNT_TP_NM, E.RSLT_PRNT_TP_NM, E.EXAM_MI, E.BLOB_ID_PKG, E.EXAM_OBJ, E.COIN_EXAM_YN, E.COIN_EXAM_DTS, E.END_NOTI_YN, E.PAUS_YN, E.SOL_FRB_NOT, E.PREV_QST_MOV_YN, E.APY_EXAM_IN_PRIN_YN, E.QST_SFF_YN, E.ANS_SH_SFF_YN, E.TMP_END_YN "
        + "   FROM NT5_ITEM I"
        + "   INNER JOIN NT5_EXAM E ON I.ITEM_ID = E.EXAM_ID"
        + "  WHERE EXAM_ID = ?");

        // IDs are bound as decimal strings, for example 42 becomes "42". Each placeholder takes
        // the next string in the order added.
        qh.get_dicParameters().add(new StringBuffer().append(iItemID).toString());
        return qh;
    }

    /**
     * 컨텐츠 ID를 키로 하여, 해당 컨텐츠와 지정된 시험지의 데이터를 가져온다.
     * @param listItemID
     * @return CQueryHelper
     */
    public CQueryHelper GetQHExamSelect(List listItemID)
    {
        CQueryHelper qh = new CQueryHelper();		
        // The IN list is bound while the text is built, so the list parameters are the only ones
        // in qh.
        qh.set_sQueryText(new StringBuffer(" SELECT I.ITEM_ID, I.REG_DTS, I.MOD_DTS, I.GIVE_QST_DTS, I.EXP_DTS, I.TITL, I.AUTHOR_NM, I.ORG, I.INFO, I.ITEM_TOT_LEN, I.LNK_ITEM_LEN, I.AUTH_FNSH_YN, I.DEL_YN, I.REG_USR_ID, I.MOD_USR_ID ")
        .append(",  E.LGRD_ITEM_ID, E.LNK_YN, E.ST_DTS, E.END_DTS, E.CLOS_DTS, E.APY_EXAM_PRNT_TP_NM, E.RSLT_PRNT_TP_NM, E.EXAM_MI, E.BLOB_ID_PKG, E.EXAM_OBJ, E.COIN_EXAM_YN, E.COIN_EXAM_DTS, E.END_NOTI_YN, E.PAUS_YN, E.SOL_FRB_NOT, E.PREV_QST_MOV_YN, E.APY_EXAM_IN_PRIN_YN, E.QST_SFF_YN, E.ANS_SH_SFF_YN, E.TMP_END_YN ")
        .append("   FROM NT5_ITEM I")
        .append("   INNER JOIN NT5_EXAM E ON I.ITEM_ID = E.EXAM_ID")
        .append("  WHERE EXAM_ID IN (").append(CreateParamStringWithQHBinding(qh, listItemID)).append(")").toString());
        return qh;
    }

    /**
     * 컨텐츠 ID를 키로 하여, 해당 컨텐츠와 출제 평가와 관련된 시험지와 문항의 쿼리(반드시 Binding된) ID를 가져온다.
     * @param iItemID
     * @return CQueryHelper
     */
    public CQueryHelper GetQHExamSetRelatedTypedItemID(int iItemID)
    {
        CQueryHelper qh = new CQueryHelper();	
        qh.set_sQueryText("SELECT ITEM_ID, ITEM_TP "
        +" FROM (" 
        +"SELECT 3 AS ORD, I.ITEM_ID, I.ITEM_TP" 
        +"          FROM NT5_EXAM_SET_ITEM AS ESI"
        +"         INNER JOIN NT5_ITEM AS I ON ESI.EXAM_ID = I.ITEM_ID"
        +"         WHERE ESI.EXAM_SET_ID = ?"
        +"        UNION ALL" 
        +"        SELECT 2 AS ORD, I.ITEM_ID, I.ITEM_TP"
        +"          FROM NT5_EXAM_SET_ITEM AS ESI"
        +"         INNER JOIN NT5_EXAM AS E ON ESI.EXAM_ID = E.EXAM_ID"
        +"         INNER JOIN NT5_ITEM AS I ON E.LGRD_ITEM_ID = I.ITEM_ID"
        +"         WHERE ESI.EXAM_SET_ID = ?"
        +"        UNION ALL    " 
        +"         SELECT 1 AS ORD, I.ITEM_ID, I.ITEM_TP"
        +"          FROM NT5_EXAM_SET_ITEM AS ESI"
        +"         INNER JOIN NT5_EXAM AS E ON ESI.EXAM_ID = E.EXAM_ID"
        +"         INNER JOIN NT5_PAP_ITEM AS PI ON E.LGRD_ITEM_ID = PI.PAP_ID"
        +"         INNER JOIN NT5_ITEM AS I ON PI.LGRD_ITEM_ID = I.ITEM_ID"
        +"         WHERE ESI.EXAM_SET_ID = ?" 
        +"        ) AS ITEM_ID_SET"
        +" ORDER BY ORD");
        // The query has three placeholders, one per UNION branch, and all take the same ID.
        // Dropping one of these three adds leaves a placeholder unbound.
        qh.get_dicParameters().add(new StringBuffer().append(iItemID).toString());
        qh.get_dicParameters().add(new StringBuffer().append(iItemID).toString());
        qh.get_dicParameters().add(new StringBuffer().append(iItemID).toString());
        return qh;
    }

    /**
     * 컨텐츠 ID를 키로 하여, 해당 컨텐츠와 출제 평가와 관련된 시험지와 문항의 쿼리(반드시 Binding된) ID를 가져온다.
     * @param listItemID
     * @return CQueryHelper
     */
    public CQueryHelper GetQHExamSetRelatedTypedItemID(List listItemID)
    {
        CQueryHelper qh = new CQueryHelper();		
        // Three IN lists are bound in text order with offsets 0, n and 2n, where n is
        // listItemID.size(). For three IDs the offsets are 0, 3 and 6, so nine parameters are
        // added in total. Adding or removing a branch means changing these offsets.
        qh.set_sQueryText(new StringBuffer("SELECT EXAM_SET_ID, ITEM_ID, ITEM_TP ") 
        .append(" FROM ("  )
        .append("SELECT 3 AS ORD, ESI.EXAM_SET_ID, I.ITEM_ID, I.ITEM_TP" )
        .append("          FROM NT5_EXAM_SET_ITEM AS ESI")
        .append("         INNER JOIN NT5_ITEM AS I ON ESI.EXAM_ID = I.ITEM_ID")
        .append("         WHERE ESI.EXAM_SET_ID IN (").append(CreateParamStringWithQHBinding(qh, listItemID, 0)).append(")")
        .append("        UNION ALL" )
        .append("        SELECT 2 AS ORD, ESI.EXAM_SET_ID, I.ITEM_ID, I.ITEM_TP" )
        .append("          FROM NT5_EXAM_SET_ITEM AS ESI")
        .append("         INNER JOIN NT5_EXAM AS E ON ESI.EXAM_ID = E.EXAM_ID")
        .append("         INNER JOIN NT5_ITEM AS I ON E.LGRD_ITEM_ID = I.ITEM_ID")
        .append("         WHERE ESI.EXAM_SET_ID IN (").append(CreateParamStringWithQHBinding(qh, listItemID, listItemID.size())).append(")")
        .append("        UNION ALL      " )
        .append("        SELECT 1 AS ORD, ESI.EXAM_SET_ID, I.ITEM_ID, I.ITEM_TP" )
        .append("          FROM NT5_EXAM_SET_ITEM AS ESI")
        .append("         INNER JOIN NT5_EXAM AS E ON ESI.EXAM_ID = E.EXAM_ID")
        .append("         INNER JOIN NT5_PAP_ITEM AS PI ON E.LGRD_ITEM_ID = PI.PAP_ID")
        .append("         INNER JOIN NT5_ITEM AS I ON PI.LGRD_ITEM_ID = I.ITEM_ID")
        .append("         WHERE ESI.EXAM_SET_ID IN (").append(CreateParamStringWithQHBinding(qh, listItemID, listItemID.size() * 2)).append(")" )
        .append("        ) AS ITEM_ID_SET").append(" ORDER BY ORD").toString());
        return qh;
    }


    /**
     * 컨텐츠 ID를 키로 하여, 해당 컨텐츠와 지정된 시험지 셋의  데이터를 가져온다.
     * @param iItemID
     * @return CQueryHelper
     */
    public CQueryHelper GetQHExamSetSelect(int iItemID)
    {
        CQueryHelper qh = new CQueryHelper();
        qh.set_sQueryText("SELECT I.ITEM_ID, I.REG_DTS, I.MOD_DTS, I.GIVE_QST_DTS, I.EXP_DTS, I.TITL, I.AUTHOR_NM, I.ORG, I.INFO, I.ITEM_TOT_LEN, I.LNK_ITEM_LEN, I.AUTH_FNSH_YN, I.DEL_YN, I.REG_USR_ID, I.MOD_USR_ID "
        + ", ES.EXAM_SET_ID "
        + "FROM NT5_ITEM I "
        + "INNER JOIN NT5_EXAM_SET ES ON I.ITEM_ID = ES.EXAM_SET_ID "
        + "WHERE ES.EXAM_SET_ID=? ");

        qh.get_dicParameters().add(new StringBuffer().append(iItemID).toString());
        return qh;
    }

    /**
     * 컨텐츠 ID를 키로 하여, 해당 컨텐츠와 지정된 시험지 셋의  데이터를 가져온다.
     * @param listItemID
     * @return CQueryHelper
     */
    public CQueryHelper GetQHExamSetSelect(List listItemID)
    {
        CQueryHelper qh = new CQueryHelper();
        qh.set_sQueryText(new StringBuffer("SELECT I.ITEM_ID, I.REG_DTS, I.MOD_DTS, I.GIVE_QST_DTS, I.EXP_DTS, I.TITL, I.AUTHOR_NM, I.ORG, I.INFO, I.ITEM_TOT_LEN, I.LNK_ITEM_LEN, I.AUTH_FNSH_YN, I.DEL_YN, I.REG_USR_ID, I.MOD_USR_ID ") 
        .append(", ES.EXAM_SET_ID ")
        .append("FROM NT5_ITEM I " )
        .append("INNER JOIN NT5_EXAM_SET ES ON I.ITEM_ID = ES.EXAM_SET_ID "  )
        .append("WHERE ES.EXAM_SET_ID IN (").append(CreateParamStringWithQHBinding(qh, listItemID)).append(") ").toString());

        return qh;
    }

    /**
     * 컨텐츠 ID를 키로 하여, 해당 컨텐츠와 지정된 시험지 셋의  데이터를 가져온다.
     * @param iItemID
     * @return CQueryHelper
     */
    public CQueryHelper GetQHExamSetItemSelect(int iItemID)
    {
        CQueryHelper qh = new CQueryHelper();
        // Rows are ordered by PRD first, then by ORD within each PRD.
        qh.set_sQueryText("SELECT ESI.EXAM_SET_ID, ESI.EXAM_ID, ESI.PRD, ESI.REQ_YN "
        +"FROM NT5_EXAM_SET_ITEM ESI" 
        +" WHERE ESI.EXAM_SET_ID=? ORDER BY ESI.PRD, ESI.ORD");


        qh.get_dicParameters().add(new StringBuffer().append(iItemID).toString());
        return qh;
    }

    /**
     * 컨텐츠 ID를 키로 하여, 해당 컨텐츠와 지정된 시험지 셋의  데이터를 가져온다.
     * @param listItemID
     * @return CQueryHelper
     */
    public CQueryHelper GetQHExamSetItemSelect(List listItemID)
    {
        CQueryHelper qh = new CQueryHelper();		
        // With several exam set IDs, the ordering is by PRD and ORD only, so rows from different
        // sets can interleave.
        qh.set_sQueryText(new StringBuffer("SELECT ESI.EXAM_SET_ID, ESI.EXAM_ID, ESI.PRD, ESI.REQ_YN ") 
        .append("FROM NT5_EXAM_SET_ITEM ESI" )
        .append(" WHERE ESI.EXAM_SET_ID IN (").append(CreateParamStringWithQHBinding(qh, listItemID)).append(") ORDER BY ESI.PRD, ESI.ORD").toString());

        return qh;
    }

    /**
     * 디렉토리 ID가 주어졌을 때, 그 디렉토리의 하위 디렉토리를 반환한다.
     * @param iFolderID
     * @return CQueryHelper
     */
    public CQueryHelper GetQHFolderChildrenSelect(int iFolderID)
    {
        CQueryHelper qh = new CQueryHelper();
        // Unlike the ID select below, this returns deleted child folders as well; DEL_YN is
        // returned so callers can tell them apart.
        qh.set_sQueryText("SELECT FLD_ID, HGRD_FLD_ID, FLD_NM, PBLC_YN, FLD_TP, DEL_YN FROM NT5_FLD WHERE HGRD_FLD_ID = ?");
        // 0 - STR_FLD_ID
        qh.get_dicParameters().add(new StringBuffer().append(iFolderID).toString());
        return qh;
    }

    /**
     * 디렉토리 ID가 주어졌을 때, 그 디렉토리의 하위 디렉토리 ID를 가져온다.
     * @param iFolderID
     * @return CQueryHelper
     */
    public CQueryHelper GetQHFolderChildIDSelect(int iFolderID)
    {
        CQueryHelper qh = new CQueryHelper();
        // Only children with DEL_YN 'N' are returned.
        qh.set_sQueryText("SELECT HGRD_FLD_ID, FLD_ID, FLD_TP FROM NT5_FLD WHERE DEL_YN='N' AND HGRD_FLD_ID = ?");
        // bind 0 : STR_FLD_ID
        qh.get_dicParameters().add(new StringBuffer().append(iFolderID).toString());
        return qh;
    }

    /**
     * 폴더 ID가 주어졌을 때, 그 폴더의 하위 폴더 ID를 가져온다.
     * @param listFolderID
     * @return CQueryHelper
     */
    public CQueryHelper GetQHFolderChildIDSelect(List listFolderID)
    {
        CQueryHelper qh = new CQueryHelper();		
        qh.set_sQueryText(new StringBuffer("SELECT HGRD_FLD_ID, FLD_ID, FLD_TP FROM NT5_FLD WHERE DEL_YN='N' AND HGRD_FLD_ID IN (").append(CreateParamStringWithQHBinding(qh, listFolderID)).append(")").toString());
        return qh;
    }

    /**
     * 폴더 ID가 주어졌을 때, 그 폴더에 저장된 컨텐츠 ID를 가져온다.
     * @param iFolderID
     * @return CQueryHelper
     */
    public CQueryHelper GetQHFolderItemTypedItemIDList(int iFolderID)
    {
        CQueryHelper qh = new CQueryHelper();
        qh.set_sQueryText("SELECT I.ITEM_ID, I.ITEM_TP FROM NT5_FLD_ITEM FI INNER JOIN NT5_ITEM I ON FI.ITEM_ID = I.ITEM_ID WHERE FI.FLD_ID=? ORDER BY ORD");
        qh.get_dicParameters().add(new StringBuffer().append(iFolderID).toString());
        return qh;
    }

    /**
     * Get the folder list of the login user root.
     * @param iUserID
     * @return CQueryHelper
     */
    public CQueryHelper GetQHFolderRootSelect(int iUserID)
    {
        CQueryHelper qh = new CQueryHelper();
        qh.set_sQueryText("SELECT F.FLD_ID, F.FLD_TP FROM NT5_BAS_USR_FLD BUF INNER JOIN NT5_FLD F ON BUF.FLD_ID = F.FLD_ID WHERE BUF.USR_ID = ?"
        + " ORDER BY BUF.ORD");
        // bind 0 : STR_USR_ID
        qh.get_dicParameters().add(new StringBuffer().append(iUserID).toString());
        return qh;
    }

    /**
     * Web 서버에서 해당 유저의 루트 폴더 리스트를 가져오는 쿼리
     * @param iUserID
     * @param sServerHost
     * @return CQueryHelper
     */
    public CQueryHelper GetQHFolderRootSelectChieru(int iUserID, String sServerHost)
    {
        CQueryHelper qh = new CQueryHelper();
        // Parameters are bound in placeholder order. The permission code comes first because it
        // sits in the JOIN, before the user ID and host in WHERE.
        qh.set_sQueryText("SELECT DISTINCT F.FLD_ID, F.FLD_TP, BUF.ORD \n"
            + " FROM NT5_USR_LOGIN UL \n"
            + " INNER JOIN NT5_USR_ALL_GRP UAG ON UL.USR_ID = UAG.USR_ID \n"
            + " INNER JOIN NT5_BAS_USR_FLD BUF ON BUF.USR_ID = UL.USR_ID OR BUF.USR_ID = UAG.USR_GRP_ID \n"
            + " INNER JOIN NT5_BAS_USR_FLD_TMP_SITE BUFTS ON BUFTS.USR_ID = BUF.USR_ID AND BUFTS.FLD_ID=BUF.FLD_ID \n"
            + " INNER JOIN NT5_TMP_SITE TS ON TS.TMP_SITE_ID = BUFTS.TMP_SITE_ID \n"
            + " INNER JOIN NT5_FLD F ON F.FLD_ID = BUFTS.FLD_ID \n" 
            + " INNER JOIN NT5_FLD_PERM PERM ON F.FLD_ID = PERM.FLD_ID AND UAG.USR_GRP_ID = PERM.USR_ID AND PERM.PERM_CD = ?\n"
            + " WHERE TS.ST_DTS < getdate() \n"
            + " AND TS.SITE_STAT='O' \n"
            + " AND UL.USR_ID = ? \n"
            + " AND TS.TMP_SITE_URL = ? \n"
            + " AND F.DEL_YN = 'N' \n"
            + " ORDER BY BUF.ORD");

        // This literal is compared with PERM.PERM_CD, and it must stay the first parameter.
        qh.get_dicParameters().add("FP0005");
        qh.get_dicParameters().add(new StringBuffer().append(iUserID).toString());
        qh.get_dicParameters().add(sServerHost);
        return qh;
    }

    /**
     * Get the folder of the given fld_id.
     * @param iFolderID
     * @return CQueryHelper
     */
    public CQueryHelper GetQHFolderSelect(int iFolderID)
    {
        CQueryHelper qh = new CQueryHelper();
        qh.set_sQueryText("SELECT FLD_ID, HGRD_FLD_ID, FLD_NM, PBLC_YN, FLD_TP, DEL_YN FROM NT5_FLD WHERE FLD_ID = ?");
        // Integer.toString gives the same string as the StringBuffer form used elsewhere.
        qh.get_dicParameters().add(Integer.toString(iFolderID));
        return qh;
    }

    /**
     * Get the folder list of the fld_id's list.
     * @param listFolderID
     * @return CQueryHelper
     */
    public CQueryHelper GetQHFolderSelect(List listFolderID)
    {
        CQueryHelper qh = new CQueryHelper();	
        qh.set_sQueryText(new StringBuffer("SELECT FLD_ID, HGRD_FLD_ID, FLD_NM, PBLC_YN, FLD_TP, DEL_YN FROM NT5_FLD WHERE FLD_ID IN  (").append(CreateParamStringWithQHBinding(qh, listFolderID)).append(") ").append("ORDER BY FLD_NM ").toString());
        return qh;
    }

    /**
     * Get the folder list of the fld_id's list and user's ID.
     * @param listFolderID
     * @param iUserID
     * @return CQueryHelper
     */
    public CQueryHelper GetQHFolderRootSelectList(List listFolderID, int iUserID)
    {
        CQueryHelper qh = new CQueryHelper();	
        // SORT puts the folder named '공용폴더' first, then folders whose parent is 2, then all
        // others. Within each group, folders are ordered by name.
        qh.set_sQueryText(new StringBuffer("SELECT DISTINCT F.FLD_ID, HGRD_FLD_ID, FLD_NM, PBLC_YN, FLD_TP, DEL_YN , BF.ORD, ")
        .append("(CASE WHEN F.FLD_NM = '공용폴더' THEN 1 WHEN F.HGRD_FLD_ID = 2 THEN 2 ELSE 3 END) SORT ")
        .append("FROM NT5_FLD F ")
        .append("LEFT JOIN NT5_BAS_USR_FLD BF ON (F.FLD_ID = BF.FLD_ID) ")
        .append("WHERE F.FLD_ID IN  (").append(CreateParamStringWithQHBinding(qh, listFolderID)).append(") ")
        .append("AND BF.USR_ID = ? ")
        .append("ORDER BY SORT, F.FLD_NM  ").toString());
        // The list IDs are bound while the text above is built, so the user ID is added after
        // them. This matches BF.USR_ID being the last placeholder.
        qh.get_dicParameters().add(new StringBuffer().append(iUserID).toString());
        return qh;
    }

    /**
     * Builds a common-code lookup by sub code, optionally narrowed by master code. The SQL is
     * assembled in a buffer and set at the end because the master-code clause is optional.
     */
    public CQueryHelper GetQHUserCodeSelectWeb(String sMasterCode,String sSubCode)
    {
        CQueryHelper qh = new CQueryHelper();

        StringBuffer sb = new StringBuffer();
        sb.append("SELECT  MAST_CD, SUB_CD, COMM_CD_NM, COMM_CD_DSC, USE_YN ");
        sb.append("\n  FROM  NT5_COMM_CD WHERE SUB_CD =? ");

        // The sub code is always bound first because its placeholder comes first.
        qh.get_dicParameters().add(sSubCode);
        // A null or empty master code adds no MAST_CD condition, so all master codes for the sub
        // code are returned.
        if(sMasterCode!=null && sMasterCode.length()>0) 
        {
            sb.append("\n AND  MAST_CD = ? ");
            qh.get_dicParameters().add(sMasterCode);
        }
        
        qh.set_sQueryText(sb.toString());
        return qh;
    }

    /**
     * 그룹 정보를 가져오기 위한 쿼리
     * @param iUsrID
     * @return CQueryHelper
     */
    public CQueryHelper GetQHGroupSelect(int iUsrID)
    {
        CQueryHelper qh = new CQueryHelper();
        qh.set_sQueryText("SELECT USR_ID, USR_NM, USR_GUID, STAT, USR_DSC FROM NT5_USR WHERE USR_ID=?");
        qh.get_dicParameters().add(Integer.toString(iUsrID));
        return qh;
    }

    /**
     * 컨텐츠 ID를 키로 하여, 해당 컨텐츠의 말단 분류체계를 가져온다.
     * @param iItemID
     * @return CQueryHelper
     * @throws CNTException
     */
    public CQueryHelper GetQHItemCodeSelect(int iItemID) throws CNTException {
        CQueryHelper qh = new CQueryHelper();
        qh.set_sQueryText("SELECT CLS_CD_ID FROM NT5_ITEM_CLS_CD WHERE ITEM_ID= ?");
        // bind 0 : ITEM_ID
        qh.get_dicParameters().add(Integer.toString(iItemID));
        return qh;
    }

    /**
     * 부여된 ID를 가지고 해당 컨텐츠의 분류체계 리스트를 얻어온다.
     * @param listItemID
     * @return CQueryHelper
     */
    public CQueryHelper GetQHItemCodeSelect(List listItemID) {
        CQueryHelper qh = new CQueryHelper();	
        qh.set_sQueryText(new StringBuffer("SELECT ITEM_ID, CLS_CD_ID FROM NT5_ITEM_CLS_CD WHERE ITEM_ID IN (").append(CreateParamStringWithQHBinding(qh, listItemID)).append(")").toString());
        return qh;
    }

    /**
     * 부여된 ID를 가지고 해당 컨텐츠의 분류체계 리스트를 얻어온다.
     * @param listItemID
     * @return CQueryHelper
     */
    public CQueryHelper GetQHItemCLSCodeSelect(List listItemID) {

        CQueryHelper qh = new CQueryHelper();
        // Each leaf code of an item yields one row per CLS_CD_ID linked to it in
        // NT5_CLS_CD_ALL_LGRD. The LEAF_CLS_CD_ID alias keeps the item's own code distinct from
        // the joined code.
        String sQueryText = new StringBuffer("SELECT ICC.ITEM_ID, ICC.CLS_CD_ID LEAF_CLS_CD_ID, CC.CLS_CD_ID, CC.CLS_GRD, CC.CLS_CD_NM ,CC.CLS_SCM_ID ")
        .append("  FROM NT5_ITEM_CLS_CD ICC ")
        .append(" INNER JOIN NT5_CLS_CD_ALL_LGRD CCAL ON ICC.CLS_CD_ID=CCAL.LGRD_CLS_CD_ID ")
        .append(" INNER JOIN NT5_CLS_CD CC ON CCAL.CLS_CD_ID = CC.CLS_CD_ID ")
        .append(" WHERE ICC.ITEM_ID IN (") .append(CreateParamStringWithQHBinding(qh, listItemID)).append(") ")
        .append(" ORDER BY ICC.ITEM_ID, ICC.CLS_CD_ID, CC.CLS_CD_ID, CC.CLS_GRD ").toString();
        // The text is built before being set, but the list parameters are added to qh during that
        // build.
        qh.set_sQueryText(sQueryText);
        return qh;
    }

    /**
     * 컨텐츠 변경 히스토리 ID를 키로 하여, 해당 변경 히스토리의 전환 XML을 가져온다.
     * @param iItemHistoryID
     * @return CQueryHelper
     */
    public CQueryHelper GetQHItemHistorySelect(int iItemHistoryID)
    {
        CQueryHelper qh = new CQueryHelper();
        qh.set_sQueryText("SELECT ITEM_HIST_ID, ITEM_ID, ITEM_HIST_CONS_NO, USR_ID, MOD_DTS, ITEM_XML FROM NT5_ITEM_HIST WHERE ITEM_HIST_ID=?");
        qh.get_dicParameters().add(Integer.toString(iItemHistoryID));
        return qh;
    }

    /**
     * 부여된 컨텐츠 ID를 키로 하여, 해당 컨텐츠의 키워드 리스트를 가져온다.
     * @param iItemID
     * @return CQueryHelper
     * @throws CNTException
     */
    public CQueryHelper GetQHItemKeyword(int iItemID) throws CNTException
    {
        CQueryHelper qh = new CQueryHelper();
        qh.set_sQueryText("SELECT SRCH_WRD FROM NT5_ITEM_SRCH_WRD WHERE ITEM_ID=? ORDER BY ORD");
        qh.get_dicParameters().add(Integer.toString(iItemID));
        return qh;
    }

    /**
     * 부여된 컨텐츠 ID를 키로 하여, 해당 컨텐츠의 키워드 리스트를 가져온다.
     * @param listItemID
     * @return CQueryHelper
     * @throws CNTException
     */
    public CQueryHelper GetQHItemKeyword(List listItemID) throws CNTException
    {
        CQueryHelper qh = new CQueryHelper();
        // ORD sorts across all items, so rows of different items are interleaved. Callers must
        // group by ITEM_ID.
        qh.set_sQueryText(new StringBuffer("SELECT ITEM_ID, SRCH_WRD FROM NT5_ITEM_SRCH_WRD WHERE ITEM_ID IN (").append(CreateParamStringWithQHBinding(qh, listItemID)).append(") ").append("ORDER BY ORD").toString());
        return qh;
    }

    /**
     * 부여된 컨텐츠 ID를 키로 하여, 해당 컨텐츠의 권한 리스트를 가져온다.
     * @param iItemID
     * @return CQueryHelper
     */
    public CQueryHelper GetQHItemPerm(int iItemID) {
        CQueryHelper qh = new CQueryHelper();		
        qh.set_sQueryText("SELECT USR_ID, PERM_CD, ALW_YN FROM NT5_ITEM_PERM WHERE ITEM_ID=?");
        // bind 0 : STR_ITEM_ID
        qh.get_dicParameters().add(new StringBuffer().append(iItemID).toString());
        return qh;
    }

}
