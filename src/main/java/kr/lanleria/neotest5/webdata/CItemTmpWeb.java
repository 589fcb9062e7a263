/*
 * Extends CItemWeb with per-user and per-exam state for template item lists, and with two groups
 * of analysis figures: one for a training-room view and one for a single examinee. All members are
 * plain fields with getters and setters and no logic, so values keep whatever form the caller puts
 * in. The analysis figures, such as averages, totals and rank, are held as String. They are shown
 * as given, and any arithmetic on them needs parsing first.
 */
package kr.lanleria.neotest5.webdata;

import java.util.Date;

public class CItemTmpWeb extends CItemWeb{
	String _SR_INFO ;//교육장정보
	int _iUserID;//사용자ID	
	String _sUserState;//사용자시험상태코드
	String _sExamState;//시험진행상태코드
	int _iTotUsrCnt;//시험대상자수
	String _sSubFldNM;//시험폴더새부명
	String _sSRFldNM;//교육장명
	int _iRecentCnt;
    int _iMenuID;
    String _sPermFlag;//권한체크 테스트
    /**
     * Held as String, so the getter and setter pass the site text through unchanged, with no
     * numeric conversion.
     */
    String _iSiteID;//부서정보
    String _sSrId;		//교육장ID
    //교육성과분석-교육장보기    
    Date _dApyDts;//최근응시일
    /**
     * Stored as text and set separately from the int _iTotUsrCnt; nothing here keeps the two
     * related.
     */
    String _TOT_USR_CNT ;//총응시자수
    String _AVG_SCOR ;//평균점수	  		
    String _TOT_SCOR ;//배점	  		
    String _AVG_100SCOR ;//환산점수		  	       
    String _TOT_PNT ;//문항배점합	  
	String _TOT_QST ; //총문항수			
	String _AVG_PNT ;//문항배점	
	    
	//교육성과분석-개별응시자정보
	String _MAX_SCOR ; //100점
	/**
	 * Along with _MY_TOT_SCOR and _MY_TOT_PRO, this is stored text; no scaled score is computed
	 * from these values here.
	 */
	String _MAX_100SCOR ;//환산기준배점		
	String _MY_TOT_SCOR ;//내점수	
	String _MY_TOT_PRO ;//배점	
	/**
	 * The rank arrives as text, so sorting it as a String compares character by character and puts
	 * "10" before "9".
	 */
	String _RNK ;//순위
	
	
	/**
	 * Returns the stored Date itself; java.util.Date is mutable, so changes made through the
	 * returned object affect this item.
	 */
	public Date get_dApyDts() {
		return _dApyDts;
	}
	public void set_dApyDts(Date dApyDts) {
		this._dApyDts = dApyDts;
	}
	public String get_RNK() {
		return _RNK;
	}
	public void set_RNK(String rNK) {
		this._RNK = rNK;
	}
	public String get_MY_TOT_PRO() {
		return _MY_TOT_PRO;
	}
	public void set_MY_TOT_PRO(String myTOTPRO) {
		this._MY_TOT_PRO = myTOTPRO;
	} 
	
	public String get_MY_TOT_SCOR() {
		return _MY_TOT_SCOR;
	}
	public void set_MY_TOT_SCOR(String myTOTSCOR) {
		this._MY_TOT_SCOR = myTOTSCOR;
	}	
	
	public String get_MAX_100SCOR() {
		return _MAX_100SCOR;
	}
	public void set_MAX_100SCOR(String mAX100SCOR) {
		this._MAX_100SCOR = mAX100SCOR;
	}	  
		
	public String get_MAX_SCOR() {
		return _MAX_SCOR;
	}
	public void set_MAX_SCOR(String mAXSCOR) {
		this._MAX_SCOR = mAXSCOR;
	} 
	
	public String get_AVG_PNT() {
		return _AVG_PNT;
	}
	public void set_AVG_PNT(String aVGPNT) {
		this._AVG_PNT = aVGPNT;
	}
	
	public String get_TOT_QST() {
		return _TOT_QST;
	}
	public void set_TOT_QST(String tOTQST) {
		this._TOT_QST = tOTQST;
	} 
	
	
	public String get_TOT_PNT() {
		return _TOT_PNT;
	}
	public void set_TOT_PNT(String tOTPNT) {
		this._TOT_PNT = tOTPNT;
	}	
	
	public String get_AVG_100SCOR() {
		return _AVG_100SCOR;
	}
	public void set_AVG_100SCOR(String aVG100SCOR) {
		this._AVG_100SCOR = aVG100SCOR;
	}
	 
		
			
	public String get_TOT_SCOR() {
		return _TOT_SCOR;
	}
	public void set_TOT_SCOR(String tOTSCOR) {
		this._TOT_SCOR = tOTSCOR;
	}
	
	
	public String get_AVG_SCOR() {
		return _AVG_SCOR;
	}
	public void set_AVG_SCOR(String string) {
		this._AVG_SCOR = string;
	}
	
	public String get_TOT_USR_CNT() {
		return _TOT_USR_CNT;
	}
	public void set_TOT_USR_CNT(String tOT_USR_CNT) {
		this._TOT_USR_CNT = tOT_USR_CNT;	
	}
	
	public String get_iSiteID() {
		return _iSiteID;
	}
	public void set_iSiteID(String iSiteID) {
		this._iSiteID = iSiteID;
	} 
	 
	public String get_sSrId() {
		return _sSrId;
	}
	public void set_sSrId(String sSrId) {
		this._sSrId = sSrId;
	}
     
    
	public String get_SR_INFO() {
		return _SR_INFO;
	}
	public void set_SR_INFO(String sR_INFO) {
		this._SR_INFO = sR_INFO;
	}
		 
	public int get_iUserID() {
		return _iUserID;
	}
	public void set_iUserID(int iUserID) {
		this._iUserID = iUserID;
	}
	
	public String get_sExamState() {
		return _sExamState;
	}
	public void set_sExamState(String sExamState) {
		this._sExamState = sExamState;
	}
	public String get_sUserState() {
		return _sUserState;
	}
	public void set_sUserState(String sUserState) {
		this._sUserState = sUserState;
	}
	
	public int get_iTotUsrCnt() {
		return _iTotUsrCnt;
	}
	public void set_iTotUsrCnt(int iTotUsrCnt) {
		this._iTotUsrCnt = iTotUsrCnt;
	}
	public String get_sSubFldNM() {
		return _sSubFldNM;
	}
	public void set_sSubFldNM(String sSubFldNM) {
		this._sSubFldNM = sSubFldNM;
	}
	public String get_sSRFldNM() {
		return _sSRFldNM;
	}
	public void set_sSRFldNM(String sSRFldNM) {
		this._sSRFldNM = sSRFldNM;
	}
	
	public int get_iRecentCnt() {
		return _iRecentCnt;
	}
	public void set_iRecentCnt(int iRecentCnt) {
		this._iRecentCnt = iRecentCnt;
	}	
	
	public int get_iMenuID() {
		return _iMenuID;
	}
	public void set_iMenuID(int iMenuID) {
		this._iMenuID = iMenuID;
	}
	
	public String get_sPermFlag() {
		return _sPermFlag;
	}
	public void set_sPermFlag(String sPermFlag) {
		this._sPermFlag = sPermFlag;
	}  	
	
}
