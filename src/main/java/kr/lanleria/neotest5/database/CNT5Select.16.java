package kr.lanleria.neotest5.database;

import java.util.Dictionary;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;

import kr.lanleria.common.database.CQueryHelper;
import kr.lanleria.common.utility.CStringBuilder;
import kr.lanleria.neotest5.common.CNTException;

/**
 * Builds parameterized query text. Every method keeps the parameter list in the same order as the
 * '?' or token placeholders it writes.
 */
public class CNT5Select {

    /** 단일 쿼리에서 여러개의 Join 조건 혹은 동일한 테이블을 여러번 Join 하여야 하는 경우를 지원하기 위한 Join 클레스
     */
    public static  class  CJoin{
        String _sBaseField;
        String _sJoinTable;
        String _sJoinField;
        public String get_sJoinTable(){ return _sJoinTable;}
        
        /**
         * The join whose alias the base field refers to, or null when the base field belongs to
         * the main query.
         */
        CJoin _joinDepend;
        public CJoin get_joinDepend(){return _joinDepend;}
        
        /**
         * Yields e.g. " INNER JOIN NT5_ITEM_CLS_CD ICC_0 ON I.ITEM_ID=ICC_0.ITEM_ID". The base
         * field's alias must already be joined when this text appears.
         */
        public String GetJoinString(){
            return new StringBuffer(" INNER JOIN ").append( _sJoinTable).append(" ON ").append(_sBaseField).append("=").append(_sJoinField).toString(); 
        }
        public CJoin(String sJoinTable, String sBaseField, String sJoinField){
            this(sJoinTable, sBaseField, sJoinField, null);
        }
        
        public CJoin(String sJoinTable, String sBaseField, String sJoinField, CJoin joinDepend){
             _sJoinTable = sJoinTable;
            _sBaseField = sBaseField; 
             _sJoinField = sJoinField;
            _joinDepend= joinDepend;
        }
    }
    


    /**
     * Adds one aliased join and one AND condition per list value, so a matching item must satisfy
     * every value, not just any one. An empty list adds nothing. A null filter throws
     * NullPointerException.
     */
    protected void Multiple(LinkedHashMap dicJoin , CStringBuilder sbWhere, List Parameters, CFilter filter,  List listValue){
        // Check Class Code
        if("CLASS_CODE_MULTIPLE".equals( filter.get_FilterType())){
            // listValue의 값마다 NT5_ITEM_CLS_CD를 별칭으로 조인하고 AND 조건을 추가
            // NT5_ITEM_CLS_CD와 조인되며 실제 필드와 사용자 입력 데이터에 대한 조건화를 추가
            for(int i = 0; i <listValue.size();i++){
                Object oValue= listValue.get(i);
                // Class_CD와 내용을 매핑한다.
                // 가지고 있는 Class 코드만으로만 조회를 하는 기능
                String sAlias	= new StringBuffer( "ICC_").append(i).toString();
                // The alias is part of the map key, so each index gets its own entry. A later call
                // reusing the same index replaces the value but keeps the original position in the
                // LinkedHashMap.
                CJoin join= new CJoin(new StringBuffer("NT5_ITEM_CLS_CD ").append(sAlias).toString(), "I.ITEM_ID", new StringBuffer(sAlias).append(".ITEM_ID").toString());
                dicJoin.put(join.get_sJoinTable(),join);
                String sField=GetNonIndexFieldNameForOracle(new StringBuffer(sAlias).append(".CLS_CD_ID").toString());
                String sParam= GetParamToken();
                // The condition is appended before its value is added to Parameters, so
                // placeholder order and parameter order stay aligned.
                sbWhere.Append(new StringBuffer("\r\n   AND ").append(sField).append("=").append(sParam).toString() );
                Parameters.add(oValue);
            }
        }else if("CLASS_CODE_CHILDREN_MULTIPLE".equals( filter.get_FilterType())){
            for(int i = 0; i <listValue.size();i++){
                Object oValue= listValue.get(i);
                String sAlias	= new StringBuffer( "ICC_").append(i).toString();
                String sTableName = new StringBuffer("NT5_ITEM_CLS_CD ").append(sAlias).toString();
                // An ICC_i join added earlier is reused, so the children join below depends on the
                // object already in the map.
                if(!dicJoin.containsKey(sTableName)){
                	dicJoin.put(sTableName, new CJoin(sTableName, "I.ITEM_ID", new StringBuffer(sAlias).append(".ITEM_ID").toString()));
                }
                CJoin joinClassCode=(CJoin) dicJoin.get(sTableName);
                // Class_CD와 내용을 매핑한다.
                // 해당 Class_CD와 그 하위 코드들을 찾기위한 기능 
                String sAliasCCAL= new StringBuffer( "CCAL_").append(i).toString();
                // Links ICC_i.CLS_CD_ID to CCAL_i.LGRD_CLS_CD_ID. The condition then tests
                // CCAL_i.CLS_CD_ID, so codes linked through NT5_CLS_CD_ALL_LGRD match, not only
                // the stored code itself.
                CJoin joinClassCodeChildren = new CJoin(new StringBuffer("NT5_CLS_CD_ALL_LGRD ").append(sAliasCCAL).toString() , new StringBuffer(sAlias).append(".CLS_CD_ID").toString(), new StringBuffer(sAliasCCAL).append(".LGRD_CLS_CD_ID").toString(), joinClassCode );
                dicJoin.put(joinClassCodeChildren.get_sJoinTable(),joinClassCodeChildren);                
                String sField = 	GetNonIndexFieldNameForOracle(new StringBuffer(sAliasCCAL).append(".CLS_CD_ID").toString());
                String sParam= GetParamToken();
                sbWhere.Append(new StringBuffer("\r\n   AND ").append(sField).append("=").append(sParam).toString() );
                Parameters.add(oValue);
            }
        }else if("CLASS_CODE_CHILDREN_MULTIPLE".equals( filter.get_FilterType())){
            ;

        }else{
            // Any filter type not handled above ends here with an exception.
            throw new  CNTException("Search_NotSupportFilterType");
        }
    }

    /** 항목 확장 속성(ITEM_EXT) 필터: 속성마다 NT5_ITEM_EXT_ATTR를 별칭으로 조인하고 이름과 값 조건을 추가
     */
    protected void Multiple(LinkedHashMap dicJoin , CStringBuilder sbWhere, List Parameters, CFilter filter,  Dictionary dicValue){
        // Check Item Ext
        if("ITEM_EXT".equals( filter.get_FilterType())){
            int i=0;
            // Enumeration order of a Dictionary is not defined, so the EXT_i numbering can differ
            // between calls. Keys and values must be Strings or the casts throw
            // ClassCastException.
            Enumeration ekey =dicValue.keys();
            while(ekey.hasMoreElements()){
                String sAlias	= new StringBuffer( "EXT_").append(i).toString();
                String sKey =(String) ekey.nextElement();
                String sValue = (String) dicValue.get(sKey);
                // 확장 속성 이름과 값을 매핑한다.
                CJoin join= new CJoin(new StringBuffer("NT5_ITEM_EXT_ATTR ").append(sAlias).toString(), "I.ITEM_ID", new StringBuffer(sAlias).append(".ITEM_ID").toString());
                dicJoin.put(join.get_sJoinTable(),join);
                String sFieldKey =GetNonIndexFieldNameForOracle(new StringBuffer(sAlias).append(".ATTR_NM").toString());
                String sField =GetNonIndexFieldNameForOracle(new StringBuffer(sAlias).append(".ATTR_VAL").toString());
                // Two tokens per attribute. The name is added to Parameters before the value,
                // matching the order they appear in the condition.
                String sParamKey= GetParamToken();
                String sParam= GetParamToken();
                sbWhere.Append("\r\n  AND (");
                sbWhere.Append(sFieldKey);
                sbWhere.Append(" = ");
                sbWhere.Append(sParamKey);
                sbWhere.Append(" AND ");
                sbWhere.Append(sField);
                sbWhere.Append(" = ");
                sbWhere.Append(sParam);
                sbWhere.Append(" ) ");
                Parameters.add(sKey);
                Parameters.add(sValue);
                i++;
            }
        }else{
            // Filter types other than ITEM_EXT are ignored here, with no join or condition added.
            ;
        }
    }

    /**
     * Returns the name unchanged. Being protected, a subclass can override it to rewrite every
     * field name used in filter conditions.
     */
    protected String GetNonIndexFieldNameForOracle(String sFieldName){
        return  sFieldName;
    }
        /**
     * 임시보관함 정보 가져오기
     * @param iUserID
     * @param sSiteID
     * @return
     */
    public CQueryHelper  GetQHTmpFolderRootSelectWeb(int iUserID, String sSiteID){
        CQueryHelper qh	= new CQueryHelper();
        // SQL Server syntax: '+' concatenates strings, and '||' is a literal separator inside the
        // name. DISTINCT is needed because the OR join on BUF and the group join can return the
        // same folder more than once. For example, a user in two groups yields one row per group.
        qh.set_sQueryText(" SELECT DISTINCT F.FLD_ID, F.FLD_NM+'||'+PERM.TMP_GRP_ID AS FLD_NM , BUF.ORD \n"
                        + " FROM NT5_USR_LOGIN UL \n"
                        + " INNER JOIN NT5_USR_ALL_GRP UAG ON UL.USR_ID = UAG.USR_ID \n"
                        + " INNER JOIN NT5_BAS_USR_FLD BUF ON BUF.USR_ID = UL.USR_ID OR BUF.USR_ID = UAG.USR_GRP_ID \n"
                        + " INNER JOIN NT5_BAS_USR_FLD_TMP_SITE BUFTS ON BUFTS.USR_ID = BUF.USR_ID AND BUFTS.FLD_ID=BUF.FLD_ID \n"
                        + " INNER JOIN NT5_TMP_SITE TS ON TS.TMP_SITE_ID = BUFTS.TMP_SITE_ID \n"
                        + " INNER JOIN NT5_FLD F ON F.FLD_ID = BUFTS.FLD_ID \n"
                        + " INNER JOIN (        SELECT GRP.TMP_GRP_ID, SR.FLD_ID" 
                        + "         FROM                NT5_GRP_LNK_TMP_SR_GRP GRP" 
                        + "        INNER JOIN NT5_FLD_LNK_TMP_SR SR ON GRP.TMP_SR_ID = SR.TMP_SR_ID"
                        + "         INNER JOIN NT5_USR_ALL_GRP AGRP ON AGRP.USR_GRP_ID = GRP.USR_GRP_ID" 
                        + "        WHERE   AGRP.USR_ID = ?) PERM ON BUFTS.FLD_ID    = PERM.FLD_ID \n"
                        + " WHERE TS.ST_DTS < getdate() \n"
                        + " AND TS.SITE_STAT='O'  \n"
                        + " AND TS.TMP_SITE_ID = ? \n"
                        + " AND UL.USR_ID = ? \n"
                        + " ORDER BY BUF.ORD ");
        // Three placeholders in text order: the PERM subquery user, the site, then UL.USR_ID. That
        // is why the user id is added twice.
        qh.get_dicParameters().add(String.valueOf(iUserID));
        qh.get_dicParameters().add(sSiteID);
        qh.get_dicParameters().add(String.valueOf(iUserID));
        
        return qh;
    }
    
    /**
     * 채점 점수 가져오기
     * @param iExamAnswerID
     * @param iQuestionID
     * @return
     */
    public CQueryHelper  GetQHUserAnswerScoreSelect(int iExamAnswerID, int iQuestionID){
        CQueryHelper qh	= new CQueryHelper();
        // Ids are bound as strings built with String.valueOf.
        qh.set_sQueryText("SELECT SCOR FROM NT5_EXAM_QST_SCOR WHERE EXAM_ANS_ID = ? AND QST_ID =?");
        qh.get_dicParameters().add(new StringBuffer(String.valueOf(iExamAnswerID)).toString());
        qh.get_dicParameters().add(new StringBuffer(String.valueOf(iQuestionID)).toString());
        return qh;
    }
    
    /** 
     * 글로벌폴더 그룹 루트 쿼리
     * @return
     */
    public CQueryHelper GetQHFolderGlobalRootSelect(){       
        CQueryHelper qh	= new CQueryHelper();
        qh.set_sQueryText("SELECT FLD_ID, HGRD_FLD_ID, FLD_NM, PBLC_YN, FLD_TP, DEL_YN FROM NT5_FLD WHERE HGRD_FLD_ID IS NULL");
        return qh;
    }
    
    /**
     * 채점내역 순번 가져오기
     * @param iExamAnswerID
     * @param iQuestionID
     * @return
     */
    public CQueryHelper GetQHMarkHistoryMaxOrderSelect(int iExamAnswerID, int iQuestionID){
        CQueryHelper qh	= new CQueryHelper();
        // MAX returns one row with NULL when no history exists for the pair, so callers must treat
        // NULL as "no order yet".
        qh.set_sQueryText(" SELECT MAX(ORD) MAX_ORD FROM NT5_EXAM_MARK_HIST WHERE EXAM_ANS_ID=? AND QST_ID=?");
        qh.get_dicParameters().add(new StringBuffer(String.valueOf(iExamAnswerID)).toString());
        qh.get_dicParameters().add(new StringBuffer(String.valueOf(iQuestionID)).toString());
        return qh;
    }

    /**
     * 정답변경이력 순번
     * @param iExamID
     * @param iQuestionID
     * @return
     */
    public CQueryHelper GetQHCrtAnsModifyHistoryMaxOrderSelect(int iExamID, int iQuestionID){
        CQueryHelper qh	= new CQueryHelper();
        qh.set_sQueryText("SELECT MAX(ORD) MAX_ORD FROM NT5_CRT_ANSMODHIST WHERE EXAM_ID=? AND QST_ID=?");
        qh.get_dicParameters().add(new StringBuffer(String.valueOf(iExamID)).toString());
        qh.get_dicParameters().add(new StringBuffer(String.valueOf(iQuestionID)).toString());
        return qh;
    }
    
    /**
     * 사용자 목록에 보여줄 정보
     * 사용자 ID, 이름, 로그인ID 등
     * @param listUserID
     * @return
     */
    public CQueryHelper GetQHUserListSelect(List listUserID){
        CQueryHelper qh	= new CQueryHelper();
        // PWD is selected as an empty literal, so the column exists in the result without reading
        // any stored value. UG joins on USR_GRP_ID, so USR_GRP_GRD is NULL unless the user id is
        // also a group id.
        qh.set_sQueryText("SELECT U.USR_ID, U.USR_TP, U.STAT, U.USR_GUID, U.USR_NM, U.USR_DSC, UG.USR_GRP_GRD, UL.LOG_IN_ID, '' AS PWD, UL.EMAIL, UL.CMPCT_PHNNO, UL.OFFC_PHNNO, UL.DEPT, UL.ADDR_BAS, UL.ADDR_DTL, UL.POSTNO "+ 
        					" FROM "+
        					"NT5_USR U"+
        					" LEFT JOIN NT5_USR_GRP UG ON U.USR_ID = UG.USR_GRP_ID"+
        					" LEFT JOIN NT5_USR_LOGIN UL ON U.USR_ID = UL.USR_ID WHERE U.USR_ID IN ("+	CreateParamStringWithQHBinding(qh,listUserID)+")") ;
        return qh;
    }
    
    /**
     * Item의 Class Code 상세 정보 가져오기
     * Leaf로 부터 최상단 까지
     * @param iItemID
     * @return
     */
    public CQueryHelper GetQHItemCodeFullStringSelect(int iItemID){
        CQueryHelper qh =new CQueryHelper();
        // Returns one row per class code that NT5_CLS_CD_ALL_LGRD links to each leaf code of the
        // item. Rows are ordered by leaf, then by code.
        qh.set_sQueryText("SELECT ICC.ITEM_ID, ICC.CLS_CD_ID LEAF_CLS_CD_ID, CC.CLS_CD_ID, CC.CLS_GRD, CC.CLS_CD_NM   FROM NT5_ITEM_CLS_CD ICC  INNER JOIN NT5_CLS_CD_ALL_LGRD CCAL ON ICC.CLS_CD_ID=CCAL.LGRD_CLS_CD_ID  INNER JOIN NT5_CLS_CD CC ON CCAL.CLS_CD_ID = CC.CLS_CD_ID  WHERE ICC.ITEM_ID = ?  ORDER BY ICC.ITEM_ID, ICC.CLS_CD_ID, CC.CLS_CD_ID, CC.CLS_GRD ");
        qh.get_dicParameters().add(new StringBuffer(String.valueOf(iItemID)).toString());
        return qh;
    }

    public CQueryHelper GetQHItemCLSCodeSelect(int iItemID) {
        CQueryHelper qh =new CQueryHelper();
        // Same rows as GetQHItemCodeFullStringSelect plus CC.CLS_SCM_ID.
        qh.set_sQueryText("SELECT ICC.ITEM_ID, ICC.CLS_CD_ID LEAF_CLS_CD_ID, CC.CLS_CD_ID, CC.CLS_GRD, CC.CLS_CD_NM , CC.CLS_SCM_ID   FROM NT5_ITEM_CLS_CD ICC  INNER JOIN NT5_CLS_CD_ALL_LGRD CCAL ON ICC.CLS_CD_ID=CCAL.LGRD_CLS_CD_ID  INNER JOIN NT5_CLS_CD CC ON CCAL.CLS_CD_ID = CC.CLS_CD_ID  WHERE ICC.ITEM_ID = ?  ORDER BY ICC.ITEM_ID, ICC.CLS_CD_ID, CC.CLS_CD_ID, CC.CLS_GRD ");
    	qh.get_dicParameters().add(new StringBuffer(String.valueOf(iItemID)).toString());
        return qh;
    }
    
    /**
     * 음성파일 정보를 가져오기
     * @param iItemID
     * @return
     */
    public CQueryHelper GetQHQuestionSpeechSelect(int iItemID)
    {
        CQueryHelper qh	= new CQueryHelper();
        // Items without a NT5_QST_SPCH row are dropped by the inner joins. PSG_ID is NULL when no
        // NT5_PSG_ITEM row links the question.
        qh.set_sQueryText("SELECT I.ITEM_ID, I.REG_DTS, I.MOD_DTS, I.GIVE_QST_DTS, I.EXP_DTS, I.TITL, I.AUTHOR_NM, I.ORG, I.INFO, I.ITEM_TOT_LEN, I.LNK_ITEM_LEN, I.AUTH_FNSH_YN, I.DEL_YN, I.REG_USR_ID, I.MOD_USR_ID ,  PSGI.PSG_ID, Q.PNT, Q.GIVE_QST_DFCT_ID, Q.CERT_DFCT_ID, Q.POCA, Q.BLOB_ID_BODY, Q.BLOB_ID_HINT, Q.BLOB_ID_EXPN , QP.BLOB_ID_CRT_ANS, QP.BLOB_ID_MARK_STD, QP.REC_AUTO_ST_INTVL_SEC, QP.REC_FRB_SEC, QP.REC_FRB_NOT, QP.REC_FILE_TP, QP.REC_BITS, QP.REC_FREQ, QP.REC_CHS  FROM ((NT5_ITEM I INNER JOIN NT5_QST Q ON I.ITEM_ID = Q.QST_ID) INNER JOIN NT5_QST_SPCH QP ON I.ITEM_ID = QP.QST_ID ) LEFT JOIN NT5_PSG_ITEM PSGI ON Q.QST_ID=PSGI.LGRD_ITEM_ID WHERE ITEM_ID=?");
        qh.get_dicParameters().add(new StringBuffer(String.valueOf(iItemID)).toString());
        return qh;
    }
    
    /**
     * 음성파일 정보를 가져오기
     * @param listItemID
     * @return
     */
    public CQueryHelper GetQHQuestionSpeechSelect(List listItemID)
    {
        CQueryHelper qh	= new CQueryHelper();
        qh.set_sQueryText("SELECT I.ITEM_ID, I.REG_DTS, I.MOD_DTS, I.GIVE_QST_DTS, I.EXP_DTS, I.TITL, I.AUTHOR_NM, I.ORG, I.INFO, I.ITEM_TOT_LEN, I.LNK_ITEM_LEN, I.AUTH_FNSH_YN, I.DEL_YN, I.REG_USR_ID, I.MOD_USR_ID ,  PSGI.PSG_ID, Q.PNT, Q.GIVE_QST_DFCT_ID, Q.CERT_DFCT_ID, Q.POCA, Q.BLOB_ID_BODY, Q.BLOB_ID_HINT, Q.BLOB_ID_EXPN , QP.BLOB_ID_CRT_ANS, QP.BLOB_ID_MARK_STD, QP.REC_AUTO_ST_INTVL_SEC, QP.REC_FRB_SEC, QP.REC_FRB_NOT, QP.REC_FILE_TP, QP.REC_BITS, QP.REC_FREQ, QP.REC_CHS  FROM ((NT5_ITEM I INNER JOIN NT5_QST Q ON I.ITEM_ID = Q.QST_ID) INNER JOIN NT5_QST_SPCH QP ON I.ITEM_ID = QP.QST_ID ) LEFT JOIN NT5_PSG_ITEM PSGI ON Q.QST_ID=PSGI.LGRD_ITEM_ID WHERE ITEM_ID IN ("+CreateParamStringWithQHBinding(qh, listItemID)+")");		
        return qh;
    }
    
    /**
     * 음성문항 답안 정보 가져오기
     * @param iUserAnswerID
     * @param iQuestionID
     * @return
     */
    public CQueryHelper GetQHUserAnswerDataSpeechSelect(int iUserAnswerID, int iQuestionID)
    {
        CQueryHelper qh	= new CQueryHelper();
        // Inner joins drop answers whose blob or blob file row is missing.
        qh.set_sQueryText(" SELECT P.BLOB_ID_USR_ANS,  B.BLOB_ID, B.HASHCD, B.MIMETYPE, B.USE_YN, B.MOD_DTS, B.BLOB_LEN, B.WIDTH, B.HEIGHT, B.INFO , BF.BLOB_ID, BF.FILE_NM, BF.FILE_PHY_PATH, BF.DOWN_URL "+
                          "  FROM NT5_USR_ANS_ITM_SPCH P INNER JOIN NT5_BLOB B ON P.BLOB_ID_USR_ANS = B.BLOB_ID INNER JOIN NT5_BLOB_FILE BF ON B.BLOB_ID = BF.BLOB_ID WHERE EXAM_ANS_ID = ? AND QST_ID = ? ");
        qh.get_dicParameters().add(new StringBuffer(String.valueOf(iUserAnswerID)).toString());
        qh.get_dicParameters().add(new StringBuffer(String.valueOf(iQuestionID)).toString());
        
        return qh;
    }
    
    /**
     * 음성문항 답안 정보 가져오기
     * QST_ID도 같이 가져옴
     * @param iUserAnswerID
     * @return
     */
    public CQueryHelper GetQHUserAnswerDataSpeechListSelect(int iUserAnswerID){
        CQueryHelper qh	= new CQueryHelper();
        qh.set_sQueryText("SELECT P.QST_ID, P.BLOB_ID_USR_ANS,  B.BLOB_ID, B.HASHCD, B.MIMETYPE, B.USE_YN, B.MOD_DTS, B.BLOB_LEN, B.WIDTH, B.HEIGHT, B.INFO , BF.BLOB_ID, BF.FILE_NM, BF.FILE_PHY_PATH, BF.DOWN_URL  FROM NT5_USR_ANS_ITM_SPCH P INNER JOIN NT5_BLOB B ON P.BLOB_ID_USR_ANS = B.BLOB_ID INNER JOIN NT5_BLOB_FILE BF ON B.BLOB_ID = BF.BLOB_ID WHERE P.EXAM_ANS_ID=? ") ;
        qh.get_dicParameters().add(new StringBuffer().append(iUserAnswerID ).toString());           
       return qh;
    }

    /**
     * 핫스팟 답안 가져오기
     * @param iUserAnswerID
     * @param iQuestionID
     * @return
     */
    public CQueryHelper GetQHUserAnswerDataHotSpotSelect(int iUserAnswerID, int iQuestionID){
        CQueryHelper qh	= new CQueryHelper();
        qh.set_sQueryText("SELECT ORD, USR_ANS FROM NT5_USR_ANS_ITM_HOTSPOT WHERE EXAM_ANS_ID=? AND QST_ID=? ORDER BY ORD ASC");
        qh.get_dicParameters().add(new StringBuffer().append(iUserAnswerID ).toString());
        qh.get_dicParameters().add(new StringBuffer().append(iQuestionID ).toString());
        return qh;
    }
    
    public CQueryHelper GetQHUserAnswerDataHotSpotListSelect(int iUserAnswerID){
        CQueryHelper qh	= new CQueryHelper();
        // Ordered by QST_ID, then ORD, so each question's rows arrive together and in order.
        qh.set_sQueryText("SELECT QST_ID, ORD, USR_ANS FROM NT5_USR_ANS_ITM_HOTSPOT WHERE EXAM_ANS_ID=? ORDER BY QST_ID ASC, ORD ASC");
        qh.get_dicParameters().add(new StringBuffer().append(iUserAnswerID ).toString());    
        return qh;
    }

    /**
     * 드레그엔 드롭 답안데이터 가져오기
     * @param iUserAnswerID
     * @param iQuestionID
     * @return
     */
    public CQueryHelper GetQHUserAnswerDataDragAndDropSelect(int iUserAnswerID, int iQuestionID){
        CQueryHelper qh	= new CQueryHelper();
        qh.set_sQueryText("SELECT ORD_IMG, DND_AREA FROM NT5_USR_ANS_ITM_DND WHERE EXAM_ANS_ID=? AND QST_ID=? ORDER BY ORD_IMG ASC");
        qh.get_dicParameters().add(new StringBuffer().append(iUserAnswerID ).toString());
        qh.get_dicParameters().add(new StringBuffer().append(iQuestionID ).toString());
        return qh;
    }
    public CQueryHelper GetQHUserAnswerDataDragAndDropListSelect(int iUserAnswerID){
        CQueryHelper qh	= new CQueryHelper();
        // Ordered by QST_ID, then ORD_IMG, so each question's rows arrive together and in image
        // order.
        qh.set_sQueryText("SELECT QST_ID, ORD_IMG, DND_AREA FROM NT5_USR_ANS_ITM_DND WHERE EXAM_ANS_ID=? ORDER BY QST_ID ASC, ORD_IMG ASC");
        qh.get_dicParameters().add(new StringBuffer().append(iUserAnswerID).toString());
        return qh;
    }
}
