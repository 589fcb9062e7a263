package kr.lanleria.neotest5.webext;

import java.util.ArrayList;
import java.util.List;

import kr.lanleria.neotest5.command.CCommand;
import kr.lanleria.neotest5.command.CCommandFactory;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.commandresult.CCommandResultData;
import kr.lanleria.neotest5.commandresult.CCommandResultItemSelect;
import kr.lanleria.neotest5.commandresult.CCommandResultList;
import kr.lanleria.neotest5.common.CNTException;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CCategory;
import kr.lanleria.neotest5.data.CCode;
import kr.lanleria.neotest5.data.CDifficultyRange;
import kr.lanleria.neotest5.data.CExam;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.data.CFolder;
import kr.lanleria.neotest5.data.CItem;
import kr.lanleria.neotest5.data.CItemIDChangeSet;
import kr.lanleria.neotest5.data.CPaper;
import kr.lanleria.neotest5.data.CSupervisionJob;
import kr.lanleria.neotest5.data.CSupervisionPlan;
import kr.lanleria.neotest5.data.CUser;
import kr.lanleria.neotest5.data.CUserGroup;
import kr.lanleria.neotest5.data.CUserLogin;
import kr.lanleria.neotest5.data.CVoiceQuestionTypeWeb;
import kr.lanleria.neotest5.logger.CLoggerDebug;
import kr.lanleria.neotest5.webdata.CPermissionWeb;
import kr.lanleria.neotest5.webdata.CScrapWeb;
import kr.lanleria.neotest5.webdata.CSupervisionPlanWeb;
import kr.lanleria.neotest5.webdata.CUserCodeWeb;
import kr.lanleria.neotest5.webdata.CUserLoginWeb;

/**
 * <p>Description: 커스터마이징용 명령 실행기</p>
 *
 */

public class NTExecuterHanwha
{

	/**
	 * Built eagerly when the class loads. The private constructor makes this the only instance,
	 * and every caller shares its site object.
	 */
	static final NTExecuterHanwha executer = new NTExecuterHanwha();

	/**
	 * Assigned once in the constructor and never reassigned. Execute, Factory and CommandFactory
	 * all read it.
	 */
	CSiteObject _siteObject;

	/**
	 * 기본 사용자 세션 키.
	 */
	static final String DEFAULT_USER_SESSION_KEY = "13_user_user";

	/**
	 * getInstance
	 *
	 * @return NTExecuterHanwha
	 */
	public static NTExecuterHanwha getInstance() {
		return executer;
	}

	/**
	 * 생성자
	 */
	private NTExecuterHanwha() {
		NTRequestBeanHanwha nb = new NTRequestBeanHanwha();
		//사이트 객체 생성
		try {

			// Runs once, during class loading through the static field.
			_siteObject = nb.GetSiteObject();

		} catch (Exception e) {
			e.printStackTrace();
			throw new CNTException("사이트 정보를 얻을 수 없습니다." + e.getMessage());
		}
	}

	/**
	 * Every wrapper in this class funnels through here. The command type is logged before running,
	 * so a failing command still shows in the debug log. Callers cast the result to the subtype
	 * they expect, and a different subtype throws ClassCastException at the caller.
	 */
	public CCommandResult Execute(CCommand command) throws Exception {
		CLoggerDebug.debug("command >>>>>>>>>>>> " + command.CommandType());
		return this._siteObject.get_commandExecuter().Execute(command);
	}

	/**
	 * Read from the site object on each call, not cached in this class.
	 */
	public CFactory Factory() {
		return this._siteObject.get_factory();
	}

	/**
	 * Every wrapper builds its command through this factory and then runs it through Execute.
	 */
	public CCommandFactory CommandFactory() {
		return this._siteObject.get_commandFactory();
	}

	/**
	 * CreateApplyLUserListSelectWeb
	 *
	 * @param sSessionKey
	 * @param iExamID
	 * @param iQuestionID
	 * @param condition
	 * @return search result list
	 * @throws Exception
	 */
	public kr.lanleria.neotest5.commandresult.CCommandResultList
		CreateApplyLUserListSelectWeb(java.lang.String sSessionKey,
																	int iExamID,
																	int iQuestionID,
																	kr.lanleria.neotest5.webdata.CUserApplyWeb condition) throws Exception {

		return (kr.lanleria.neotest5.commandresult.CCommandResultList)
			this.Execute(this.CommandFactory().CreateApplyLUserListSelectWeb(sSessionKey,
			iExamID, iQuestionID, condition));
	}

	/**
	 * 새로운 아이템 생성
	 *
	 * @param sItemTypeName			문항 타입
	 * @return CItem a new item
	 */
	public CItem CreateByType(java.lang.String sItemTypeName) {

		return this.Factory().CreateByType(sItemTypeName);
	}

	/**
	 * 카테고리 삭제
	 *
	 * @param sSessionKey
	 * @param iCategoryID
	 * @throws Exception
	 */
	public void CreateCategoryDelete(java.lang.String sSessionKey,
																	 int iCategoryID) throws Exception {
		this.Execute(this.CommandFactory().CreateCategoryDelete(sSessionKey, iCategoryID));
	}

	/**
	 * 카테고리 목록조회.
	 *
	 * @param sSessionKey
	 * @param iCategoryID
	 * @return CCommandResultData
	 * @throws Exception
	 */
	public kr.lanleria.neotest5.commandresult.CCommandResultData CreateCategoryGrdSelectWeb(String sSessionKey,
		int iCategoryID) throws Exception {

		return (kr.lanleria.neotest5.commandresult.CCommandResultData)this.Execute(
			this.CommandFactory().CreateCategoryGrdSelectWeb(sSessionKey,iCategoryID));
	}

	/**
	 *
	 * CreateCategoryGrdSelectWeb
	 *
	 * @param sSessionKey
	 * @param iCategoryID
	 * @param iLevel
	 * @return CCommandResultData
	 * @throws Exception
	 */
	public kr.lanleria.neotest5.commandresult.CCommandResultData CreateCategoryGrdSelectWeb(String sSessionKey,
		int iCategoryID, int iLevel) throws Exception {

		// The level argument selects the data-result variant of the same factory method name.
		return (kr.lanleria.neotest5.commandresult.CCommandResultData)
			this.Execute(this.CommandFactory().CreateCategoryGrdSelectWeb(sSessionKey,iCategoryID,iLevel));
	}

	/**
	 * CreateCategoryInsert
	 *
	 * @param sSessionKey
	 * @param category
	 * @return CCommandResultValue
	 * @throws Exception
	 */
	public kr.lanleria.neotest5.commandresult.CCommandResultValue
		CreateCategoryInsert(String sSessionKey,CCategory category) throws Exception {

		return (kr.lanleria.neotest5.commandresult.CCommandResultValue)this.Execute(
			this.CommandFactory().CreateCategoryInsert(sSessionKey,category));
	}

	/**
	 * CreateCategoryItemDeleteWeb
	 *
	 * @param sSessionKey
	 * @param iCategoryID
	 * @param iValue
	 * @return CCommandResult
	 * @throws Exception
	 */
	public CCommandResult CreateCategoryItemDeleteWeb(
		java.lang.String sSessionKey,
		int iCategoryID,
		int iValue) throws Exception {

		return this.Execute(this.CommandFactory().
			CreateCategoryItemDeleteWeb(sSessionKey, iCategoryID, iValue));
	}

	/**
	 * CreateCategoryItemInsertWeb
	 *
	 * @param sSessionKey
	 * @param iCategoryID
	 * @param new_name_array
	 * @return CommandResultData
	 * @throws Exception
	 */
	public kr.lanleria.neotest5.commandresult.CCommandResultData
		CreateCategoryItemInsertWeb(java.lang.String sSessionKey,
																	int iCategoryID,
																	java.lang.String[] new_name_array) throws Exception {

		return (CCommandResultData)this.Execute(this.CommandFactory().
			CreateCategoryItemInsertWeb(sSessionKey, iCategoryID, new_name_array));
	}

	/**
	 * CreateCategoryItemUpdateWeb
	 *
	 * @param sSessionKey
	 * @param iCategoryID
	 * @param categoryItem
	 * @throws Exception
	 */
	public void CreateCategoryItemUpdateWeb(
		java.lang.String sSessionKey,
		int iCategoryID,
		kr.lanleria.neotest5.data.CCategory.CCategoryItem categoryItem) throws Exception {

		this.Execute(this.CommandFactory().
			CreateCategoryItemUpdateWeb(sSessionKey, iCategoryID, categoryItem));
	}

	/**
	 * CreateCategorySelect
	 *
	 * @param sSessionKey
	 * @param iCategoryID
	 * @return CCommandResultData
	 * @throws Exception
	 */
	public kr.lanleria.neotest5.commandresult.CCommandResultData
		CreateCategorySelect(String sSessionKey,int iCategoryID) throws Exception {

		return (kr.lanleria.neotest5.commandresult.CCommandResultData)this.Execute(
			this.CommandFactory().CreateCategorySelect(sSessionKey,iCategoryID));
	}

	/**
	 * CreateCategorySelectAll
	 *
	 * @param sSessionKey
	 * @return CCommandResultList
	 * @throws Exception
	 */
	public kr.lanleria.neotest5.commandresult.CCommandResultList CreateCategorySelectAll(
		String sSessionKey) throws Exception {

		return (kr.lanleria.neotest5.commandresult.CCommandResultList)this.Execute(
			this.CommandFactory().CreateCategorySelectAll(sSessionKey));
	}

	/**
	 * CreateCategorySelectAllWeb
	 *
	 * @param sSessionKey
	 * @param iCategoryID
	 * @return CCommandResultList
	 * @throws Exception
	 */
	public kr.lanleria.neotest5.commandresult.CCommandResultList
		CreateCategorySelectAllWeb(java.lang.String sSessionKey,
																int iCategoryID) throws Exception {

		return (kr.lanleria.neotest5.commandresult.CCommandResultList)
			this.Execute(this.CommandFactory().CreateCategorySelectAllWeb(sSessionKey,iCategoryID));
	}

	/**
	 * CreateCategoryUpdate
	 *
	 * @param sSessionKey
	 * @param category
	 * @throws Exception
	 */
	public void CreateCategoryUpdate(String sSessionKey,CCategory category) throws Exception {

		this.Execute(this.CommandFactory().CreateCategoryUpdate(sSessionKey,category));
	}

	/**
	 * CreateCategoryVersionSelectWeb
	 *
	 * @param sSessionKey
	 * @return CCommandResultData
	 * @throws Exception
	 */
	public kr.lanleria.neotest5.commandresult.CCommandResultData
		CreateCategoryVersionSelectWeb(java.lang.String sSessionKey) throws Exception {

		return (kr.lanleria.neotest5.commandresult.CCommandResultData)
			this.Execute(this.CommandFactory().CreateCategoryVersionSelectWeb(sSessionKey));
	}

	/**
	 * 코드 삭제
	 *
	 * @param sSessionKey
	 * @param iCodeID
	 * @return CommandResult
	 * @throws Exception
	 */
	public CCommandResult CreateCodeDelete(String sSessionKey,int iCodeID) throws Exception {

		return this.Execute(this.CommandFactory().CreateCodeDelete(sSessionKey,iCodeID));
	}

	/**
	 * 코드 입력
	 *
	 * @param sSessionKey
	 * @param code
	 * @return CCommandResultValue
	 * @throws Exception
	 */
	public kr.lanleria.neotest5.commandresult.CCommandResultValue CreateCodeInsert(String sSessionKey,
		kr.lanleria.neotest5.data.CCode code) throws Exception {

		return (kr.lanleria.neotest5.commandresult.CCommandResultValue)this.Execute(
			this.CommandFactory().CreateCodeInsert(sSessionKey,code));
	}

	/**
	 * 코드 목록 조회
	 *
	 * @param sSessionKey
	 * @param listCodeID
	 * @return CCommandResultList
	 * @throws Exception
	 */
	public kr.lanleria.neotest5.commandresult.CCommandResultList
		CreateCodeSelectList(java.lang.String sSessionKey,
		java.util.List listCodeID) throws Exception {

		return (kr.lanleria.neotest5.commandresult.CCommandResultList)this.Execute(
			this.CommandFactory().CreateCodeSelectList(sSessionKey,listCodeID));
	}

	/**
	 *
	 * CreateCodeSelectAllWeb
	 *
	 * @param sSessionKey
	 * @param iCategoryID
	 * @param iLevel1_val
	 * @param iLevel2_val
	 * @return CCommandResultList
	 * @throws Exception
	 */
	public kr.lanleria.neotest5.commandresult.CCommandResultList
		CreateCodeSelectAllWeb(java.lang.String sSessionKey, int iCategoryID,
																		int iLevel1_val,int iLevel2_val) throws Exception {

		return (kr.lanleria.neotest5.commandresult.CCommandResultList)
			this.Execute(this.CommandFactory().CreateCodeSelectAllWeb(sSessionKey,iCategoryID,iLevel1_val,iLevel2_val));
	}

	/**
	 *
	 * CreateCodeSelectWeb
	 *
	 * @param sSessionKey
	 * @param iCategoryID
	 * @return CCommandResultData
	 * @throws Exception
	 */
	public kr.lanleria.neotest5.commandresult.CCommandResultData
		CreateCodeSelectWeb(java.lang.String sSessionKey, int iCategoryID) throws Exception {

		// Delegates to CreateCodeSelect, the factory method without the Web suffix.
		return (kr.lanleria.neotest5.commandresult.CCommandResultData)this.Execute(this.CommandFactory().CreateCodeSelect(sSessionKey,iCategoryID));
	}

	/**
	 * CreateItemCodeFullNameListSelect
	 *
	 * @param sSessionKey
	 * @param itemID
	 * @return CCommandResultList
	 * @throws Exception
	 */
	public kr.lanleria.neotest5.commandresult.CCommandResultList
		CreateItemCodeFullNameListSelect(java.lang.String sSessionKey,
		int itemID) throws Exception {

		return (kr.lanleria.neotest5.commandresult.CCommandResultList)this.Execute(
			this.CommandFactory().CreateItemCodeFullNameListSelect(sSessionKey,itemID));
	}

	/**
	 * CreateDifficultyCertListSelectWeb
	 *
	 * @param sSessionKey
	 * @return CCommandResultList
	 * @throws Exception
	 */
	public kr.lanleria.neotest5.commandresult.CCommandResultList
		CreateDifficultyCertListSelectWeb(java.lang.String sSessionKey) throws Exception {

		return (kr.lanleria.neotest5.commandresult.CCommandResultList)
			this.Execute(this.CommandFactory().CreateDifficultyCertListSelectWeb(sSessionKey));
	}

	/**
	 * CreateDifficultyCertSelectWeb
	 *
	 * @param sSessionKey
	 * @param rang
	 * @return CCommandResultList
	 * @throws Exception
	 */
	public kr.lanleria.neotest5.commandresult.CCommandResultList
		CreateDifficultyCertSelectWeb(java.lang.String sSessionKey,
		kr.lanleria.neotest5.webdata.CDifficultyRangeWeb rang) throws Exception {

		return (kr.lanleria.neotest5.commandresult.CCommandResultList)this.Execute(
			this.CommandFactory().CreateDifficultyCertSelectWeb(sSessionKey,rang));
	}

	/**
	 * CreateDifficultyCertUpdate
	 *
	 * @param sSessionKey
	 * @param rang
	 * @throws Exception
	 */
	public void CreateDifficultyCertUpdate(String sSessionKey,CDifficultyRange rang) throws Exception {

		this.Execute(this.CommandFactory().CreateDifficultyCertUpdate(sSessionKey,rang));
	}

	/**
	 * CreateDifficultyQuestionsListSelectWeb
	 *
	 * @param sSessionKey
	 * @return CCommandResultList
	 * @throws Exception
	 */
	public kr.lanleria.neotest5.commandresult.CCommandResultList
		CreateDifficultyQuestionsListSelectWeb(java.lang.String sSessionKey) throws Exception {

		return (kr.lanleria.neotest5.commandresult.CCommandResultList)this.Execute(
			this.CommandFactory().CreateDifficultyQuestionsListSelectWeb(sSessionKey));
	}

	/**
	 * CreateExamItemListSelectWeb
	 *
	 * @param sSessionKey
	 * @param item
	 * @return CCommandResultList
	 * @throws Exception
	 */
	public kr.lanleria.neotest5.commandresult.CCommandResultList
		CreateExamItemListSelectWeb(java.lang.String sSessionKey, kr.lanleria.neotest5.webdata.CItemTmpWeb item) throws Exception {

		return (kr.lanleria.neotest5.commandresult.CCommandResultList)this.Execute(
			this.CommandFactory().CreateExamItemListSelectWeb(sSessionKey,item));
	}

	/**
	 * CreateExamListSelectWeb
	 *
	 * @param sSessionKey
	 * @param iFolderID
	 * @param ud_id
	 * @param USR_ID
	 * @return CCommandResultList
	 * @throws Exception
	 */
	public kr.lanleria.neotest5.commandresult.CCommandResultList
		CreateExamListSelectWeb(java.lang.String sSessionKey,
		int iFolderID,
		java.lang.String ud_id,
		java.lang.String USR_ID) throws Exception {

		return (kr.lanleria.neotest5.commandresult.CCommandResultList)this.Execute(
			this.CommandFactory().CreateExamListSelectWeb(sSessionKey,iFolderID,ud_id,USR_ID));
	}

	/**
	 * CreateExamResultListSelectWeb
	 *
	 * @param sSessionKey
	 * @param result
	 * @return CCommandResultList
	 * @throws Exception
	 */
	public kr.lanleria.neotest5.commandresult.CCommandResultList
		CreateExamResultListSelectWeb(java.lang.String sSessionKey,
		kr.lanleria.neotest5.webdata.CExamUserResultWeb result) throws Exception {

		return (kr.lanleria.neotest5.commandresult.CCommandResultList)this.Execute(
			this.CommandFactory().CreateExamResultListSelectWeb(sSessionKey,result));
	}

	/**
	 * CreateExamResultMSScoreSelectWeb
	 *
	 * @param sSessionKey
	 * @param iItemID
	 * @param IS_INFO
	 * @return CCommandResultData
	 * @throws Exception
	 */
	public kr.lanleria.neotest5.commandresult.CCommandResultData
		CreateExamResultMSScoreSelectWeb(java.lang.String sSessionKey, int iItemID,java.lang.String IS_INFO) throws Exception {

		return (kr.lanleria.neotest5.commandresult.CCommandResultData)this.Execute(
			this.CommandFactory().CreateExamResultMSScoreSelectWeb(sSessionKey,iItemID,IS_INFO));
	}

	/**
	 * CreateExamResultMSSelectWeb
	 *
	 * @param sSessionKey
	 * @param iItemID
	 * @param IS_INFO
	 * @return CCommandResultData
	 * @throws Exception
	 */
	public kr.lanleria.neotest5.commandresult.CCommandResultData
		CreateExamResultMSSelectWeb(java.lang.String sSessionKey,int iItemID,
		java.lang.String IS_INFO) throws Exception {

		return (kr.lanleria.neotest5.commandresult.CCommandResultData)this.Execute(
			this.CommandFactory().CreateExamResultMSSelectWeb(sSessionKey,iItemID,IS_INFO));
	}

	/**
	 * CreateExamResultMSUserListSelectWeb
	 *
	 * @param sSessionKey
	 * @param iItemID
	 * @param IS_INFO
	 * @return CCommandResultList
	 * @throws Exception
	 */
	public kr.lanleria.neotest5.commandresult.CCommandResultList
		CreateExamResultMSUserListSelectWeb(java.lang.String sSessionKey,
		int iItemID,
		java.lang.String IS_INFO) throws Exception {

		return (kr.lanleria.neotest5.commandresult.CCommandResultList)this.Execute(
			this.CommandFactory().CreateExamResultMSUserListSelectWeb(sSessionKey,iItemID,IS_INFO));
	}

	/**
	 * CreateExamResultPaperSelectWeb
	 *
	 * @param sSessionKey
	 * @param iExamSetID
	 * @return CCommandResultList
	 * @throws Exception
	 */
	public kr.lanleria.neotest5.commandresult.CCommandResultList
		CreateExamResultPaperSelectWeb(java.lang.String sSessionKey, int iExamSetID) throws Exception {

		return (kr.lanleria.neotest5.commandresult.CCommandResultList)this.Execute(
			this.CommandFactory().CreateExamResultPaperSelectWeb(sSessionKey,iExamSetID));
	}

	/**
	 * CreateExamResultScoreSelectWeb
	 *
	 * @param sSessionKey
	 * @param iItemID
	 * @return CCommandResultData
	 * @throws Exception
	 */
	public kr.lanleria.neotest5.commandresult.CCommandResultData
		CreateExamResultScoreSelectWeb(java.lang.String sSessionKey, int iItemID) throws Exception {

		return (kr.lanleria.neotest5.commandresult.CCommandResultData)this.Execute(
			this.CommandFactory().CreateExamResultScoreSelectWeb(sSessionKey,iItemID));
	}

	/**
	 * CreateExamResultSelectWeb
	 *
	 * @param sSessionKey
	 * @param iItemID
	 * @return CCommandResultData
	 * @throws Exception
	 */
	public kr.lanleria.neotest5.commandresult.CCommandResultData
		CreateExamResultSelectWeb(java.lang.String sSessionKey, int iItemID) throws Exception {

		return (kr.lanleria.neotest5.commandresult.CCommandResultData)this.Execute(
			this.CommandFactory().CreateExamResultSelectWeb(sSessionKey,iItemID));
	}

	/**
	 * CreateExamResultUserListSelectWeb
	 *
	 * @param sSessionKey
	 * @param user
	 * @return CCommandResultList
	 * @throws Exception
	 */
	public kr.lanleria.neotest5.commandresult.CCommandResultList
		CreateExamResultUserListSelectWeb(java.lang.String sSessionKey,
		kr.lanleria.neotest5.webdata.CExamResultUserWeb user) throws Exception {

		return (kr.lanleria.neotest5.commandresult.CCommandResultList)this.Execute(
			this.CommandFactory().CreateExamResultUserListSelectWeb(sSessionKey,user));
	}

	/**
	 * CreateExamResultUserSelectWeb
	 *
	 * @param sSessionKey
	 * @param user
	 * @return CCommandResultData
	 * @throws Exception
	 */
	public kr.lanleria.neotest5.commandresult.CCommandResultData
		CreateExamResultUserSelectWeb(java.lang.String sSessionKey,
		kr.lanleria.neotest5.webdata.CExamResultUserWeb user) throws Exception {

		return (kr.lanleria.neotest5.commandresult.CCommandResultData)this.Execute(
			this.CommandFactory().CreateExamResultUserSelectWeb(sSessionKey,user));
	}

	/**
	 * CreateExamScoreListSelectWeb
	 *
	 * @param sSessionKey
	 * @param scoreCondition
	 * @return CCommandResultList
	 * @throws Exception
	 */
	public kr.lanleria.neotest5.commandresult.CCommandResultList
		CreateExamScoreListSelectWeb(java.lang.String sSessionKey,
		kr.lanleria.neotest5.webdata.CExamScoreWeb scoreCondition) throws Exception {

		return (kr.lanleria.neotest5.commandresult.CCommandResultList)this.Execute(
			this.CommandFactory().CreateExamScoreListSelectWeb(sSessionKey,scoreCondition));
	}

	/**
	 * CreateExamScoreSelectWeb
	 *
	 * @param sSessionKey
	 * @param iExamID
	 * @return CCommandResultData
	 * @throws Exception
	 */
	public kr.lanleria.neotest5.commandresult.CCommandResultData
		CreateExamScoreSelectWeb(java.lang.String sSessionKey, int iExamID) throws Exception {

		return (kr.lanleria.neotest5.commandresult.CCommandResultData)this.Execute(this.CommandFactory().CreateExamScoreSelectWeb(sSessionKey,iExamID));
	}

	/**
	 * CreateExamScoreUpdate
	 *
	 * @param sSessionKey
	 * @param iExamID
	 * @param iExamAnswerID
	 * @param NEW_SCORE
	 * @return CCommandResult
	 * @throws Exception
	 */
	public CCommandResult CreateExamScoreUpdate(java.lang.String sSessionKey,
		int iExamID, int iExamAnswerID, java.lang.String NEW_SCORE) throws Exception {

		return this.Execute(this.CommandFactory().CreateExamScoreUpdate(sSessionKey,
			iExamID, iExamAnswerID, NEW_SCORE));
	}

	/**
	 * CreateExamUserResultScoreSelectWeb
	 *
	 * @param sSessionKey
	 * @param iItemID
	 * @param sUsrInfo
	 * @return CCommandResultData
	 * @throws Exception
	 */
	public kr.lanleria.neotest5.commandresult.CCommandResultData
		CreateExamUserResultScoreSelectWeb(java.lang.String sSessionKey,int iItemID,java.lang.String sUsrInfo) throws Exception {

		return (kr.lanleria.neotest5.commandresult.CCommandResultData)this.Execute(
			this.CommandFactory().CreateExamUserResultScoreSelectWeb(sSessionKey,iItemID,sUsrInfo));
	}

	/**
	 * CreateExamUserResultSelectWeb
	 *
	 * @param sSessionKey
	 * @param result
	 * @return CCommandResultData
	 * @throws Exception
	 */
	public kr.lanleria.neotest5.commandresult.CCommandResultData
		CreateExamUserResultSelectWeb(java.lang.String sSessionKey,
		kr.lanleria.neotest5.webdata.CExamUserResultWeb result) throws Exception {

		return (kr.lanleria.neotest5.commandresult.CCommandResultData)this.Execute(
			this.CommandFactory().CreateExamUserResultSelectWeb(sSessionKey,result));
	}

	/**
	 * CreateFolderChildrenSelect
	 *
	 * @param sSessionKey
	 * @param iFolderID
	 * @return CCommandResultList
	 * @throws Exception
	 */
	public kr.lanleria.neotest5.commandresult.CCommandResultList
		CreateFolderChildrenSelect(java.lang.String sSessionKey, int iFolderID) throws Exception {
		return (kr.lanleria.neotest5.commandresult.CCommandResultList)this.Execute(
			this.CommandFactory().CreateFolderChildrenSelect(sSessionKey,iFolderID));
	}

	/**
	 * CreateFolderDelete
	 *
	 * @param sSessionKey
	 * @param typedFolderID
	 * @return CCommandResult
	 * @throws Exception
	 */
	public CCommandResult CreateFolderDelete(String sSessionKey,CFolder.CTypedFolderID typedFolderID) throws Exception {

		return this.Execute(this.CommandFactory().CreateFolderDelete(sSessionKey,typedFolderID));
	}

	/**
	 * CreateFolderInsert
	 *
	 * @param sSessionKey
	 * @param folder
	 * @return CCommandResultValue
	 * @throws Exception
	 */
	public kr.lanleria.neotest5.commandresult.CCommandResultValue CreateFolderInsert(
		String sSessionKey,kr.lanleria.neotest5.data.CFolder folder) throws Exception {

		return (kr.lanleria.neotest5.commandresult.CCommandResultValue)this.Execute(
			this.CommandFactory().CreateFolderInsert(sSessionKey,folder));
	}

	/**
	 * CreateFolderItemListSelect
	 *
	 * @param sSessionKey
	 * @param iFolderID
	 * @return CCommandResultList
	 * @throws Exception
	 */
	public kr.lanleria.neotest5.commandresult.CCommandResultList
		CreateFolderItemListSelect(java.lang.String sSessionKey, int iFolderID) throws Exception {

		return (kr.lanleria.neotest5.commandresult.CCommandResultList)this.Execute(
			this.CommandFactory().CreateFolderItemListSelect(sSessionKey,iFolderID));
	}

	/**
	 * CreateFolderPermUpdateWeb
	 *
	 * @param sSessionKey
	 * @param iFldID
	 * @param perm
	 * @return CCommandResult
	 * @throws Exception
	 */
	public CCommandResult CreateFolderPermUpdateWeb(String sSessionKey,
		int iFldID, CFolder.CFolderPerm perm) throws Exception {

		return this.Execute(this.CommandFactory().CreateFolderPermUpdateWeb(sSessionKey,iFldID,perm));
	}

	/**
	 * CreateFolderRootSelect
	 *
	 * @param sSessionKey
	 * @return CCommandResultList
	 * @throws Exception
	 */
	public kr.lanleria.neotest5.commandresult.CCommandResultList
		CreateFolderRootSelect(java.lang.String sSessionKey) throws Exception {

		return (kr.lanleria.neotest5.commandresult.CCommandResultList)this.Execute(
			this.CommandFactory().CreateFolderRootSelect(sSessionKey));

	}

	/**
	 * CreateFolderUpdate
	 *
	 * @param sSessionKey
	 * @param folder
	 * @return CCommandResult
	 * @throws Exception
	 */
	public CCommandResult CreateFolderUpdate(String sSessionKey,
		kr.lanleria.neotest5.data.CFolder folder) throws Exception {

		return this.Execute(this.CommandFactory().CreateFolderUpdate(sSessionKey,folder));
	}

	/**
	 * CreateFolderUserPermInsertWeb
	 *
	 * @param sSessionKey
	 * @param folder_perm
	 * @param iMenuID
	 * @param iUserID
	 * @return CCommandResult
	 * @throws Exception
	 */
	public CCommandResult CreateFolderUserPermInsertWeb(String sSessionKey,
	kr.lanleria.neotest5.data.CFolder folder_perm, int iMenuID,
																											int iUserID) throws Exception {

		return this.Execute(this.CommandFactory().
			CreateFolderUserPermInsertWeb(sSessionKey,folder_perm,iMenuID,iUserID));

	}

	/**
	 * CreateGetVersion
	 *
	 * @return CCommandResultValue
	 * @throws Exception
	 */
	public kr.lanleria.neotest5.commandresult.CCommandResultValue CreateGetVersion() throws Exception {

		// Takes no session key.
		return (kr.lanleria.neotest5.commandresult.CCommandResultValue)this.Execute(this.CommandFactory().CreateGetVersion());
	}

	/**
	 *
	 * CreateGroupCheckSelectWeb
	 *
	 * @param sSessionKey
	 * @param groupCondition
	 * @param iSRID
	 * @return CCommandResultData
	 * @throws Exception
	 */
	public kr.lanleria.neotest5.commandresult.CCommandResultData
		CreateGroupCheckSelectWeb(java.lang.String sSessionKey,
				kr.lanleria.neotest5.data.CUser groupCondition, java.lang.String iSRID) throws Exception {

		return (kr.lanleria.neotest5.commandresult.CCommandResultData)this.Execute(
			this.CommandFactory().CreateGroupCheckSelectWeb(sSessionKey,groupCondition,iSRID));
	}

	/**
	 * CreateGroupDelete
	 *
	 * @param sSessionKey
	 * @param group
	 * @throws Exception
	 */
	public void CreateGroupDelete(String sSessionKey, CUserGroup group) throws Exception {

		// Only the group's typed user ID is sent, so group must be non-null.
		this.Execute(this.CommandFactory().CreateGroupDelete(sSessionKey,group.TypedUserID()));
	}

	/**
	 * CreateGroupInsert
	 *
	 * @param sSessionKey
	 * @param group
	 * @return CCommandResultValue
	 * @throws Exception
	 */
	public kr.lanleria.neotest5.commandresult.CCommandResultValue CreateGroupInsert(String sSessionKey,
		kr.lanleria.neotest5.data.CUserGroup group) throws Exception {

		return (kr.lanleria.neotest5.commandresult.CCommandResultValue)this.Execute(
			this.CommandFactory().CreateGroupInsert(sSessionKey,group));
	}

	/**
	 * CreateGroupListSelectWeb
	 *
	 * @param sSessionKey
	 * @param groupCondition
	 * @return CCommandResultList
	 * @throws Exception
	 */
	public kr.lanleria.neotest5.commandresult.CCommandResultList
		CreateGroupListSelectWeb(java.lang.String sSessionKey,
		kr.lanleria.neotest5.webdata.CUserGroupWeb groupCondition) throws Exception {

		return (kr.lanleria.neotest5.commandresult.CCommandResultList)this.Execute(
			this.CommandFactory().CreateGroupListSelectWeb(sSessionKey,groupCondition));
	}

	/**
	 * CreateGroupSelect
	 *
	 * @param sSessionKey
	 * @param typedUserID
	 * @return kr.lanleria.neotest5.commandresult.CCommandResultData
	 * @throws Exception
	 */
	public kr.lanleria.neotest5.commandresult.CCommandResultData
		CreateGroupSelect(java.lang.String sSessionKey,
		kr.lanleria.neotest5.data.CUser.CTypedUserID typedUserID) throws Exception {
		return (kr.lanleria.neotest5.commandresult.CCommandResultData)this.Execute(
			this.CommandFactory().CreateGroupSelect(sSessionKey,typedUserID));
	}

	/**
	 * CreateGroupUpdate
	 *
	 * @param sSessionKey
	 * @param group
	 * @throws Exception
	 */
	public void CreateGroupUpdate(String sSessionKey,
		kr.lanleria.neotest5.data.CUserGroup group) throws Exception {

		this.Execute(this.CommandFactory().CreateGroupUpdate(sSessionKey,group));
	}

	/**
	 * CreateGroupUserDeleteWeb
	 *
	 * @param sSessionKey
	 * @param group
	 * @throws Exception
	 */
	public void CreateGroupUserDeleteWeb(String sSessionKey,CUserGroup group) throws Exception {

		this.Execute(this.CommandFactory().CreateGroupUserDeleteWeb(sSessionKey,group));
	}

	/**
	 * 그룹 사용자를 INSERT한다
	 *
	 * @param sSessionKey
	 * @param group
	 * @return CCommandResultValue
	 * @throws Exception
	 */
	public kr.lanleria.neotest5.commandresult.CCommandResultValue
		CreateGroupUserInsertWeb(java.lang.String sSessionKey, kr.lanleria.neotest5.data.CUserGroup group) throws Exception {

		return (kr.lanleria.neotest5.commandresult.CCommandResultValue)this.Execute(
			this.CommandFactory().CreateGroupUserInsertWeb(sSessionKey,group));
	}

	/**
	 * 그룹별 사용자 목록 SELECT
	 *
	 * @param sSessionKey
	 * @param group
	 * @return CCommandResultList
	 * @throws Exception
	 */
	public kr.lanleria.neotest5.commandresult.CCommandResultList
		CreateGroupUserListSelectWeb(java.lang.String sSessionKey,
		kr.lanleria.neotest5.data.CUserGroup group) throws Exception {

		// As with delete, only group.TypedUserID() is passed to the factory, not the group itself.
		return (kr.lanleria.neotest5.commandresult.CCommandResultList)this.Execute(
			this.CommandFactory().CreateGroupUserListSelectWeb(sSessionKey,group.TypedUserID()));

	}

	/**
	 * CreateItemCategoryGrdSelectWeb
	 *
	 * @param sSessionKey
	 * @param iItemID
	 * @return CCommandResultList
	 * @throws Exception
	 */
	public kr.lanleria.neotest5.commandresult.CCommandResultList
		CreateItemCategoryGrdSelectWeb(java.lang.String sSessionKey,
		int iItemID) throws Exception {

		return (kr.lanleria.neotest5.commandresult.CCommandResultList)this.Execute(
			this.CommandFactory().CreateItemCategoryGrdSelectWeb(sSessionKey,iItemID));
	}

	/**
	 * CreateItemListSelect
	 *
	 * @param sSessionKey
	 * @param listTypedItemID
	 * @return CCommandResultItemListSelect
	 * @throws Exception
	 */
	public kr.lanleria.neotest5.commandresult.CCommandResultItemListSelect
		CreateItemListSelect(java.lang.String sSessionKey, java.util.List listTypedItemID) throws Exception {

		// The list elements are passed through as given. The result is cast to the item-list
		// select subtype.
		return (kr.lanleria.neotest5.commandresult.CCommandResultItemListSelect)this.Execute(
			this.CommandFactory().CreateItemListSelect(sSessionKey,listTypedItemID));
	}

	/**
	 *
	 * CreateItemListSelectWeb
	 *
	 * @param sSessionKey
	 * @param item
	 * @return CCommandResultList
	 * @throws Exception
	 */
	public kr.lanleria.neotest5.commandresult.CCommandResultList
		CreateItemListSelectWeb(java.lang.String sSessionKey,
		kr.lanleria.neotest5.webdata.CItemWeb item) throws Exception {

		return (kr.lanleria.neotest5.commandresult.CCommandResultList)this.Execute(
			this.CommandFactory().CreateItemListSelectWeb(sSessionKey,item));
	}

	/**
	 * CreateItemPermListSelectWeb
	 *
	 * @param sSessionKey
	 * @param iUserID
	 * @return CCommandResultList
	 * @throws Exception
	 */
	public kr.lanleria.neotest5.commandresult.CCommandResultList
		CreateItemPermListSelectWeb(java.lang.String sSessionKey, int iUserID) throws Exception {

		return (kr.lanleria.neotest5.commandresult.CCommandResultList)this.Execute(
			this.CommandFactory().CreateItemPermListSelectWeb(sSessionKey,iUserID));
	}

	/**
	 * CreateItemSelect
	 *
	 * @param sSessionKey
	 * @param typedItemID
	 * @return CCommandResultItemSelect
	 * @throws Exception
	 */
	public CCommandResultItemSelect CreateItemSelect(
		java.lang.String sSessionKey,
		kr.lanleria.neotest5.data.CItem.CTypedItemID typedItemID) throws Exception {

		// The cast is to the single-item select subtype, whose GetItem is read by
		// CreateExamUpdate.
		return (kr.lanleria.neotest5.commandresult.CCommandResultItemSelect)this.Execute(
			this.CommandFactory().CreateItemSelect(sSessionKey,typedItemID));
	}

	/**
	 *
	 * CreateItemSelectWeb
	 *
	 * @param sSessionKey
	 * @param item
	 * @return CCommandResultData
	 * @throws Exception
	 */
	public kr.lanleria.neotest5.commandresult.CCommandResultData
		CreateItemSelectWeb(java.lang.String sSessionKey,
		kr.lanleria.neotest5.webdata.CItemWeb item) throws Exception {

		return (kr.lanleria.neotest5.commandresult.CCommandResultData)this.Execute(
			this.CommandFactory().CreateItemSelectWeb(sSessionKey,item));
	}

	/**
	 *
	 * CreateLogin
	 *
	 * @param idx
	 * @param sLoginName
	 * @param sLoginPassword
	 * @return CCommandResultValue
	 * @throws Exception
	 */
	public kr.lanleria.neotest5.commandresult.CCommandResultValue CreateLogin(String idx, String sLoginName, String sLoginPassword) throws Exception {

		// Takes no session key. idx is passed through unchanged as the first factory argument.
		return (kr.lanleria.neotest5.commandresult.CCommandResultValue)this.Execute(
			this.CommandFactory().CreateLogin(idx,sLoginName, sLoginPassword));
	}

	/**
	 *
	 * CreateMainServiceCntListSelectWeb
	 *
	 * @param sSessionKey
	 * @param item
	 * @return CCommandResultList
	 * @throws Exception
	 */
	public kr.lanleria.neotest5.commandresult.CCommandResultList
		CreateMainServiceCntListSelectWeb(java.lang.String sSessionKey,
		kr.lanleria.neotest5.webdata.CItemWeb item) throws Exception {

		return (kr.lanleria.neotest5.commandresult.CCommandResultList)this.Execute(
			this.CommandFactory().CreateMainServiceCntListSelectWeb(sSessionKey,item));
	}
	/**
	 * CreateMainServiceListSelectWeb
	 *
	 * @param sSessionKey
	 * @param item
	 * @return CCommandResultList
	 * @throws Exception
	 */
	public kr.lanleria.neotest5.commandresult.CCommandResultList
		CreateMainServiceListSelectWeb(java.lang.String sSessionKey,
		kr.lanleria.neotest5.webdata.CItemWeb item) throws Exception {

		return (kr.lanleria.neotest5.commandresult.CCommandResultList)this.Execute(
			this.CommandFactory().CreateMainServiceListSelectWeb(sSessionKey,item));
	}

	/**
	 *
	 * CreateMarkingHistorySelectWeb
	 *
	 * @param sSessionKey
	 * @param iExamID
	 * @param iExamAnsID
	 * @return CCommandResultList
	 * @throws Exception
	 */
	public kr.lanleria.neotest5.commandresult.CCommandResultList
		CreateMarkingHistorySelectWeb(java.lang.String sSessionKey,
		int iExamID, int iExamAnsID) throws Exception {

		// Delegates to CreateMarkingHistoryListSelectWeb, which takes the same session, exam and
		// answer IDs.
		return (kr.lanleria.neotest5.commandresult.CCommandResultList)this.Execute(
			this.CommandFactory().CreateMarkingHistoryListSelectWeb(sSessionKey,iExamID,iExamAnsID));
	}

	/**
	 *
	 * CreateMarkingListSelectWeb
	 *
	 * @param sSessionKey
	 * @param condition
	 * @return CCommandResultList
	 * @throws Exception
	 */
	public kr.lanleria.neotest5.commandresult.CCommandResultList
		CreateMarkingListSelectWeb(java.lang.String sSessionKey,
		kr.lanleria.neotest5.webdata.CMarkingWeb condition) throws Exception {

		return (kr.lanleria.neotest5.commandresult.CCommandResultList)this.Execute(
			this.CommandFactory().CreateMarkingListSelectWeb(sSessionKey,condition));
	}

	/**
	 *
	 * CreateMarkingSelectWeb
	 *
	 * @param sSessionKey
	 * @param iCodeID
	 * @return CCommandResultData
	 * @throws Exception
	 */
	public kr.lanleria.neotest5.commandresult.CCommandResultData
		CreateMarkingSelectWeb(java.lang.String sSessionKey, int iCodeID) throws Exception {

		return (kr.lanleria.neotest5.commandresult.CCommandResultData)this.Execute(
			this.CommandFactory().CreateMarkingSelectWeb(sSessionKey,iCodeID));
	}

	/**
	 *
	 * CreateNoVoiceTypeSelectWeb
	 *
	 * @param sSessionKey
	 * @param iCodeID
	 * @return CCommandResultData
	 * @throws Exception
	 */
	public kr.lanleria.neotest5.commandresult.CCommandResultData
		CreateNoVoiceTypeSelectWeb(java.lang.String sSessionKey, int iCodeID) throws Exception {

		return (kr.lanleria.neotest5.commandresult.CCommandResultData)this.Execute(
			this.CommandFactory().CreateNoVoiceTypeSelectWeb(sSessionKey,iCodeID));
	}

	/**
	 *
	 * CreatePaperItemListSelectWeb
	 *
	 * @param sSessionKey
	 * @param iPapID
	 * @return CCommandResultList
	 * @throws Exception
	 */
	public kr.lanleria.neotest5.commandresult.CCommandResultList
		CreatePaperItemListSelectWeb(java.lang.String sSessionKey, int iPapID) throws Exception {

		return (kr.lanleria.neotest5.commandresult.CCommandResultList)this.Execute(
			this.CommandFactory().CreatePaperItemListSelectWeb(sSessionKey,iPapID));
	}

	/**
	 * CreatePermissionListSelectWeb
	 *
	 * @param sSessionKey
	 * @return CCommandResultList
	 * @throws Exception
	 */
	public kr.lanleria.neotest5.commandresult.CCommandResultList
		CreatePermissionListSelectWeb(java.lang.String sSessionKey) throws Exception {

		return (kr.lanleria.neotest5.commandresult.CCommandResultList)this.Execute(this.CommandFactory().CreatePermissionListSelectWeb(sSessionKey));
	}

	/**
	 * CreatePermissionSelect
	 *
	 * @param sSessionKey
	 * @param sPerCode
	 * @return CCommandResultData
	 * @throws Exception
	 */
	public kr.lanleria.neotest5.commandresult.CCommandResultData
		CreatePermissionSelect(java.lang.String sSessionKey, java.lang.String sPerCode) throws Exception {

		return (kr.lanleria.neotest5.commandresult.CCommandResultData)this.Execute(
			this.CommandFactory().CreatePermissionSelect(sSessionKey,sPerCode));
	}

	/**
	 * CreatePermissionUpdate
	 *
	 * @param sSessionKey
	 * @param permission
	 * @throws Exception
	 */
	public void CreatePermissionUpdate(String sSessionKey,
		CPermissionWeb permission) throws Exception {

		// Same call as the other wrappers, with CommandFactory reached without this.
		this.Execute(CommandFactory().CreatePermissionUpdate(sSessionKey, permission));
	}

	/**
	 * CreateQuestionAnswerChangeScoringWeb
	 *
	 * @param sSessionKey
	 * @param iUserID
	 * @param iExamID
	 * @param sWritting
	 * @param point
	 * @param iSpaceChk
	 * @param iSequence
	 * @return CCommandResult
	 * @throws Exception
	 */
	public CCommandResult CreateQuestionAnswerChangeScoringWeb(String sSessionKey,
		int iUserID, int iExamID,	java.lang.String sWritting,
		java.lang.String point, java.lang.String iSpaceChk, java.lang.String iSequence) throws Exception {

		return this.Execute(CommandFactory().CreateQuestionAnswerChangeScoringWeb(sSessionKey,
			iUserID,iExamID,sWritting,point,iSpaceChk,iSequence));
	}

	/**
	 * CreateRecycledListRestore
	 *
	 * @param sSessionKey
	 * @param listRecycle
	 * @return CCommandResult
	 * @throws Exception
	 */
	public CCommandResult CreateRecycledListRestore(String sSessionKey, List listRecycle) throws Exception {

		return this.Execute(this.CommandFactory().CreateRecycledListRestore(sSessionKey,listRecycle));
	}

	/**
	 *
	 * CreateResultDailyListSelectWeb
	 *
	 * @param sSessionKey
	 * @param iExamID
	 * @return CCommandResultList
	 * @throws Exception
	 */
	public kr.lanleria.neotest5.commandresult.CCommandResultList
		CreateResultDailyListSelectWeb(java.lang.String sSessionKey,
		int iExamID) throws Exception {

		return (kr.lanleria.neotest5.commandresult.CCommandResultList)this.Execute(
			this.CommandFactory().CreateResultDailyListSelectWeb(sSessionKey,iExamID));
	}

	/**
	 * CreateResultUserScoreListSelectWeb
	 *
	 * @param sSessionKey
	 * @param iItemID
	 * @param sSearch
	 * @return CCommandResultList
	 * @throws Exception
	 */
	public kr.lanleria.neotest5.commandresult.CCommandResultList
		CreateResultUserScoreListSelectWeb(java.lang.String sSessionKey,int iItemID,
		java.lang.String sSearch) throws Exception {

		return (kr.lanleria.neotest5.commandresult.CCommandResultList)this.Execute(
			this.CommandFactory().CreateResultUserScoreListSelectWeb(sSessionKey,iItemID,sSearch));
	}

	/**
	 * CreateScrapDeleteWeb
	 *
	 * @param sSessionKey
	 * @param scrap
	 * @return CCommandResult
	 * @throws Exception
	 */
	public CCommandResult CreateScrapDeleteWeb(String sSessionKey,CScrapWeb scrap) throws Exception {

		return this.Execute(this.CommandFactory().CreateScrapDeleteWeb(sSessionKey,scrap));
	}

	/**
	 * CreateScrapInsertWeb
	 *
	 * @param sSessionKey
	 * @param scrap
	 * @return CCommandResult
	 * @throws Exception
	 */
	public CCommandResult CreateScrapInsertWeb(String sSessionKey, CScrapWeb scrap) throws Exception {

		return this.Execute(this.CommandFactory().CreateScrapInsertWeb(sSessionKey,scrap));
	}

	/**
	 * CreateScrapListSelectWeb
	 *
	 * @param sSessionKey
	 * @param scrap
	 * @return CCommandResultList
	 * @throws Exception
	 */
	public kr.lanleria.neotest5.commandresult.CCommandResultList
		CreateScrapListSelectWeb(java.lang.String sSessionKey, kr.lanleria.neotest5.webdata.CScrapWeb scrap) throws Exception {

		return (kr.lanleria.neotest5.commandresult.CCommandResultList)this.Execute(
			this.CommandFactory().CreateScrapListSelectWeb(sSessionKey,scrap));
	}

	/**
	 * CreateScrapSelectWeb
	 *
	 * @param sSessionKey
	 * @param scrap
	 * @return CCommandResultData
	 * @throws Exception
	 */
	public kr.lanleria.neotest5.commandresult.CCommandResultData
		CreateScrapSelectWeb(java.lang.String sSessionKey,
		kr.lanleria.neotest5.webdata.CScrapWeb scrap) throws Exception {

		return (kr.lanleria.neotest5.commandresult.CCommandResultData)this.Execute(
			this.CommandFactory().CreateScrapSelectWeb(sSessionKey,scrap));
	}

	/**
	 * CreateScrapUpdateWeb
	 *
	 * @param sSessionKey
	 * @param scrap
	 * @return CCommandResult
	 * @throws Exception
	 */
	public CCommandResult CreateScrapUpdateWeb(String sSessionKey, CScrapWeb scrap) throws Exception {

		return this.Execute(CommandFactory().CreateScrapUpdateWeb(sSessionKey,scrap));
	}

	/**
	 * CreateSelectCodeWeb
	 *
	 * @param sSessionKey
	 * @param iCodeID
	 * @return CCommandResultData
	 * @throws Exception
	 */
	public kr.lanleria.neotest5.commandresult.CCommandResultData
		CreateSelectCodeWeb(java.lang.String sSessionKey, int iCodeID) throws Exception {

		return (kr.lanleria.neotest5.commandresult.CCommandResultData)this.Execute(
			this.CommandFactory().CreateSelectCodeWeb(sSessionKey,iCodeID));
	}

	/**
	 * CreateSiteMenuListSelectWeb
	 *
	 * @param sSessionKey
	 * @param iSRID
	 * @param iUserID
	 * @param i_updUserId
	 * @return CCommandResultList
	 * @throws Exception
	 */
	public kr.lanleria.neotest5.commandresult.CCommandResultList
		CreateSiteMenuListSelectWeb(String sSessionKey,int iSRID,int iUserID,int i_updUserId) throws Exception {

		return (kr.lanleria.neotest5.commandresult.CCommandResultList)this.Execute(
			this.CommandFactory().CreateSiteMenuListSelectWeb(sSessionKey,iSRID,iUserID,i_updUserId));
	}

	/**
	 * CreateStatCodeSelectAllWeb
	 *
	 * @param sSessionKey
	 * @param iCategoryID
	 * @param iCode
	 * @param iDepth
	 * @return CCommandResultList
	 * @throws Exception
	 */
	public kr.lanleria.neotest5.commandresult.CCommandResultList
		CreateStatCodeSelectAllWeb(String sSessionKey,int iCategoryID,
		int iCode,	int iDepth) throws Exception {


		return (kr.lanleria.neotest5.commandresult.CCommandResultList)this.Execute(
			this.CommandFactory().CreateStatCodeSelectAllWeb(sSessionKey,iCategoryID,iCode,iDepth));
	}

	/**
	 * CreateStatisticsItemTypeSelectWeb
	 *
	 * @param sSessionKey
	 * @param sContentType
	 * @param user
	 * @param v1
	 * @return CCommandResult
	 * @throws Exception
	 */
	public CCommandResult CreateStatisticsItemTypeSelectWeb(String sSessionKey,
		java.lang.String sContentType, java.lang.String user,java.lang.String v1) throws Exception {

		return this.Execute(this.CommandFactory().
			CreateStatisticsItemTypeSelectWeb(sSessionKey,sContentType,user,v1));
	}

	/**
	 * CreateSupervisionHistInsert
	 *
	 * @param sSessionKey
	 * @param hist
	 * @return CCommandResultValue
	 * @throws Exception
	 */
	public kr.lanleria.neotest5.commandresult.CCommandResultValue
		CreateSupervisionHistInsert(java.lang.String sSessionKey,
		kr.lanleria.neotest5.data.CSupervisionHist hist) throws Exception {

		return (kr.lanleria.neotest5.commandresult.CCommandResultValue)this.Execute(
			this.CommandFactory().CreateSupervisionHistInsert(sSessionKey,hist));
	}

	/**
	 * CreateSupervisionHistSelect
	 *
	 * @param sSessionKey
	 * @param iHistID
	 * @return CCommandResultData
	 * @throws Exception
	 */
	public kr.lanleria.neotest5.commandresult.CCommandResultData
		CreateSupervisionHistSelect(java.lang.String sSessionKey,int iHistID) throws Exception {

		return (kr.lanleria.neotest5.commandresult.CCommandResultData)this.Execute(
			this.CommandFactory().CreateSupervisionHistSelect(sSessionKey,iHistID));
	}

	/**
	 * CreateSupervisionHistUpdate
	 *
	 * @param sSessionKey
	 * @param hist
	 * @return CCommandResultValue
	 * @throws Exception
	 */
	public kr.lanleria.neotest5.commandresult.CCommandResultValue
		CreateSupervisionHistUpdate(java.lang.String sSessionKey,
		kr.lanleria.neotest5.data.CSupervisionHist hist) throws Exception {

		return (kr.lanleria.neotest5.commandresult.CCommandResultValue)this.Execute(
			this.CommandFactory().CreateSupervisionHistUpdate(sSessionKey,hist));
	}

	/**
	 * CreateSupervisionItemIdSelectWeb
	 *
	 * @param sSessionKey
	 * @param itemSelect
	 * @return CCommandResultList
	 * @throws Exception
	 */
	public kr.lanleria.neotest5.commandresult.CCommandResultList
		CreateSupervisionItemIdSelectWeb(String sSessionKey, CSupervisionJob itemSelect) throws Exception {

		return (kr.lanleria.neotest5.commandresult.CCommandResultList)this.Execute(
			this.CommandFactory().CreateSupervisionItemIdSelectWeb(sSessionKey,itemSelect));
	}

	/**
	 * CreateSupervisionJobContentCntWeb
	 *
	 * @param sSessionKey
	 * @param iPlanID
	 * @return CCommandResultData
	 * @throws Exception
	 */
	public kr.lanleria.neotest5.commandresult.CCommandResultData
		CreateSupervisionJobContentCntWeb(java.lang.String sSessionKey,
		int iPlanID) throws Exception {

		return (kr.lanleria.neotest5.commandresult.CCommandResultData)this.Execute(
			this.CommandFactory().CreateSupervisionJobContentCntWeb(sSessionKey,iPlanID));
	}

	/**
	 * CreateSupervisionJobInsert
	 *
	 * @param sSessionKey
	 * @param newJob
	 * @return CCommandResultValue
	 * @throws Exception
	 */
	public kr.lanleria.neotest5.commandresult.CCommandResultValue
		CreateSupervisionJobInsert(java.lang.String sSessionKey,
		kr.lanleria.neotest5.data.CSupervisionJob newJob) throws Exception {

		return (kr.lanleria.neotest5.commandresult.CCommandResultValue)this.Execute(
			this.CommandFactory().CreateSupervisionJobInsert(sSessionKey,newJob));
	}

	/**
	 * CreateSupervisionJobItemInsert
	 *
	 * @param sSessionKey
	 * @param jobItem
	 * @return CCommandResultNoResult
	 * @throws Exception
	 */
	public kr.lanleria.neotest5.commandresult.CCommandResultNoResult
		CreateSupervisionJobItemInsert(java.lang.String sSessionKey,
		kr.lanleria.neotest5.data.CSupervisionJobItem jobItem) throws Exception {

		return (kr.lanleria.neotest5.commandresult.CCommandResultNoResult)this.Execute(
			this.CommandFactory().CreateSupervisionJobItemInsert(sSessionKey,jobItem));
	}

	/**
	 * CreateSupervisionJobItemSelectWeb
	 *
	 * @param sSessionKey
	 * @param supervisionHistCondition
	 * @return CCommandResultList
	 * @throws Exception
	 */
	public kr.lanleria.neotest5.commandresult.CCommandResultList
		CreateSupervisionJobItemSelectWeb(String sSessionKey,
		kr.lanleria.neotest5.webdata.CSupervisionHistWeb supervisionHistCondition) throws Exception {

		return (kr.lanleria.neotest5.commandresult.CCommandResultList)this.Execute(
			this.CommandFactory().CreateSupervisionJobItemSelectWeb(sSessionKey,supervisionHistCondition));
	}

	/**
	 * CreateSupervisionJobListSelectWeb
	 *
	 * @param sSessionKey
	 * @param supervisionJobCondition
	 * @return CCommandResultList
	 * @throws Exception
	 */
	public kr.lanleria.neotest5.commandresult.CCommandResultList
		CreateSupervisionJobListSelectWeb(java.lang.String sSessionKey,
		kr.lanleria.neotest5.webdata.CSupervisionJobWeb supervisionJobCondition) throws Exception {

		return (kr.lanleria.neotest5.commandresult.CCommandResultList)this.Execute(
			this.CommandFactory().CreateSupervisionJobListSelectWeb(sSessionKey,supervisionJobCondition));
	}

	/**
	 * CreateSupervisionJobUpdate
	 *
	 * @param sSessionKey
	 * @param job
	 * @throws Exception
	 */
	public void CreateSupervisionJobUpdate(String sSessionKey,CSupervisionJob job) throws Exception {

		this.Execute(this.CommandFactory().CreateSupervisionJobUpdate(sSessionKey,job));
	}

	/**
	 * CreateSupervisionOpnListWeb
	 *
	 * @param sSessionKey
	 * @param iSupervisionJobItemID
	 * @return CCommandResultList
	 * @throws Exception
	 */
	public kr.lanleria.neotest5.commandresult.CCommandResultList
		CreateSupervisionOpnListWeb(String sSessionKey,int iSupervisionJobItemID) throws Exception {

		return (kr.lanleria.neotest5.commandresult.CCommandResultList)this.Execute(
			this.CommandFactory().CreateSupervisionOpnListWeb(sSessionKey,iSupervisionJobItemID));
	}

	/**
	 * CreateSupervisionPlanDelete
	 *
	 * @param sSessionKey
	 * @param plan
	 * @throws Exception
	 */
	public void CreateSupervisionPlanDelete(String sSessionKey,
		kr.lanleria.neotest5.data.CSupervisionPlan plan) throws Exception {

		this.Execute(this.CommandFactory().CreateSupervisionPlanDelete(sSessionKey,plan));
	}

	/**
	 * CreateSupervisionPlanInsert
	 *
	 * @param sSessionKey
	 * @param newPlan
	 * @return CCommandResultValue
	 * @throws Exception
	 */
	public kr.lanleria.neotest5.commandresult.CCommandResultValue
		CreateSupervisionPlanInsert(java.lang.String sSessionKey,
		kr.lanleria.neotest5.data.CSupervisionPlan newPlan) throws Exception {

		return (kr.lanleria.neotest5.commandresult.CCommandResultValue)this.Execute(
			this.CommandFactory().CreateSupervisionPlanInsert(sSessionKey,newPlan));
	}

	/**
	 * CreateSupervisionPlanListSelectWeb
	 *
	 * @param sSessionKey
	 * @param planCondition
	 * @return CCommandResultList
	 * @throws Exception
	 */
	public kr.lanleria.neotest5.commandresult.CCommandResultList
		CreateSupervisionPlanListSelectWeb(String sSessionKey,	CSupervisionPlanWeb planCondition) throws Exception {

		return (kr.lanleria.neotest5.commandresult.CCommandResultList)this.Execute(
			this.CommandFactory().CreateSupervisionPlanListSelectWeb(sSessionKey,planCondition));
	}

	/**
	 * CreateSupervisionPlanSelect 플랜 하나를 조회한다
	 *
	 * @param sSessionKey
	 * @param iPlanID
	 * @return CCommandResultData
	 * @throws Exception
	 */
	public kr.lanleria.neotest5.commandresult.CCommandResultData
		CreateSupervisionPlanSelect(java.lang.String sSessionKey,	int iPlanID) throws Exception {

		return (kr.lanleria.neotest5.commandresult.CCommandResultData)this.Execute(
			this.CommandFactory().CreateSupervisionPlanSelect(sSessionKey,iPlanID));
	}

	/**
	 * CreateSupervisionPlanSelectWeb 플랜선택 리스트
	 *
	 * @param sSessionKey
	 * @param planCondition
	 * @return CCommandResultList
	 * @throws Exception
	 */
	public kr.lanleria.neotest5.commandresult.CCommandResultList CreateSupervisionPlanSelectWeb(String sSessionKey,
		CSupervisionPlanWeb planCondition) throws Exception {

		return (kr.lanleria.neotest5.commandresult.CCommandResultList) this.Execute(
			this.CommandFactory().CreateSupervisionPlanListSelectWeb(sSessionKey,planCondition));
	}

	/**
	 * CreateSupervisionPlanUpdate
	 *
	 * @param sSessionKey
	 * @param plan
	 * @throws Exception
	 */
	public void CreateSupervisionPlanUpdate(String sSessionKey,CSupervisionPlan plan) throws Exception {

		this.Execute(CommandFactory().CreateSupervisionPlanUpdate(sSessionKey,plan));
	}

	/**
	 * 코드 수정
	 *
	 * @param sSessionKey
	 * @param code
	 * @throws Exception
	 */
	public void CreateUpdateCode(String sSessionKey,CCode code) throws Exception {

		// Delegates to CreateCodeUpdate.
		this.Execute(CommandFactory().CreateCodeUpdate(sSessionKey,code));
	}

	/**
	 *
	 * CreateUserAnswerEssayScoringWeb
	 *
	 * @param sSessionKey
	 * @param iUserAnswerID
	 * @param iQuestionID
	 * @param scoreData
	 * @return CCommandResult
	 * @throws Exception
	 */
	public CCommandResult CreateUserAnswerEssayScoringWeb(
		String sSessionKey,	int iUserAnswerID,
		int iQuestionID, float scoreData) throws Exception {

		// The score is a float passed through unchanged.
		return this.Execute(CommandFactory().
			CreateUserAnswerEssayScoringWeb(sSessionKey,iUserAnswerID,iQuestionID,scoreData));
	}

	/**
	 *
	 * CreateUserAnswerScoreListSelectWeb
	 *
	 * @param sSessionKey
	 * @param iItemID
	 * @param iUserID
	 * @return CCommandResultList
	 * @throws Exception
	 */
	public kr.lanleria.neotest5.commandresult.CCommandResultList
		CreateUserAnswerScoreListSelectWeb(java.lang.String sSessionKey,
		int iItemID, int iUserID) throws Exception {

		return (kr.lanleria.neotest5.commandresult.CCommandResultList)this.Execute(
			this.CommandFactory().CreateUserAnswerScoreListSelectWeb(sSessionKey,iItemID,iUserID));
	}

	/**
	 *
	 * CreateUserAnswerScoring
	 *
	 * @param sSessionKey
	 * @param iUserID
	 * @param sIail
	 * @return CCommandResult
	 * @throws Exception
	 */
	public CCommandResult CreateUserAnswerScoring(String sSessionKey,
		int iUserID, java.lang.String sIail) throws Exception {

		return this.Execute(CommandFactory().CreateUserAnswerScoring(sSessionKey,iUserID,sIail));
	}


	/**
	 * CreateUserAnswerSelect
	 *
	 * @param sSessionKey
	 * @param iUserID
	 * @return CCommandResultData
	 * @throws Exception
	 */
	public kr.lanleria.neotest5.commandresult.CCommandResultData
		CreateUserAnswerSelect(java.lang.String sSessionKey,int iUserID) throws Exception {

		return (kr.lanleria.neotest5.commandresult.CCommandResultData)this.Execute(
			this.CommandFactory().CreateUserAnswerSelect(sSessionKey,iUserID));
	}

	/**
	 * CreateUserBasicFolderUpdate
	 *
	 * @param sSessionKey
	 * @param iUserID
	 * @param listUserBasicFolder
	 * @return CCommandResult
	 * @throws Exception
	 */
	public CCommandResult CreateUserBasicFolderUpdate(String sSessionKey,
		int iUserID, java.util.List listUserBasicFolder) throws Exception {

		return this.Execute(CommandFactory().CreateUserBasicFolderUpdate(sSessionKey,iUserID,listUserBasicFolder));
	}

	/**
	 * CreateUserBasicFolderUpdateWeb
	 *
	 * @param sSessionKey
	 * @param iUserID
	 * @param iFlag
	 * @param ref
	 * @return CCommandResult
	 * @throws Exception
	 */
	public CCommandResult CreateUserBasicFolderUpdateWeb(String sSessionKey,
		int iUserID, int iFlag, java.lang.String ref) throws Exception {

		return this.Execute(CommandFactory().CreateUserBasicFolderUpdateWeb(sSessionKey,iUserID,iFlag,ref));
	}

	/**
	 * CreateUserCodeDeleteWeb
	 *
	 * @param sSessionKey
	 * @param code
	 * @throws Exception
	 */
	public void CreateUserCodeDeleteWeb(String sSessionKey,CUserCodeWeb code) throws Exception {

		this.Execute(this.CommandFactory().CreateUserCodeDeleteWeb(sSessionKey,code));
	}

	/**
	 * CreateUserCodeInsertWeb
	 *
	 * @param sSessionKey
	 * @param code
	 * @return CCommandResultValue
	 * @throws Exception
	 */
	public kr.lanleria.neotest5.commandresult.CCommandResultValue
		CreateUserCodeInsertWeb(java.lang.String sSessionKey,CUserCodeWeb code) throws Exception {

		return (kr.lanleria.neotest5.commandresult.CCommandResultValue)this.Execute(
			this.CommandFactory().CreateUserCodeInsertWeb(sSessionKey,code));
	}

	/**
	 * CreateUserCodeListSelectWeb
	 *
	 * @param sSessionKey
	 * @param userCodeCondition
	 * @return CCommandResultList
	 * @throws Exception
	 */
	public kr.lanleria.neotest5.commandresult.CCommandResultList
		CreateUserCodeListSelectWeb(java.lang.String sSessionKey,
		kr.lanleria.neotest5.webdata.CUserCodeWeb userCodeCondition) throws Exception {

		return (kr.lanleria.neotest5.commandresult.CCommandResultList)
			this.Execute(this.CommandFactory().CreateUserCodeListSelectWeb(sSessionKey,userCodeCondition));
	}

	/**
	 * CreateUserCodeSelectWeb
	 *
	 * @param sSessionKey
	 * @param userCodeCondition
	 * @return CCommandResultData
	 * @throws Exception
	 */
	public CCommandResultData CreateUserCodeSelectWeb(java.lang.String sSessionKey,
		kr.lanleria.neotest5.webdata.CUserCodeWeb userCodeCondition) throws Exception {

		return (kr.lanleria.neotest5.commandresult.CCommandResultData)
			this.Execute(this.CommandFactory().CreateUserCodeSelectWeb(sSessionKey,userCodeCondition));
	}

	/**
	 * CreateUserCodeUpdateWeb
	 *
	 * @param sSessionKey
	 * @param code
	 * @throws Exception
	 */
	public void CreateUserCodeUpdateWeb(String sSessionKey,	CUserCodeWeb code) throws Exception {

		this.Execute(this.CommandFactory().CreateUserCodeUpdateWeb(sSessionKey,code));
	}

	/**
	 * CreateUserDelete
	 *
	 * @param sSessionKey
	 * @param user
	 * @throws Exception
	 */
	public void CreateUserDelete(String sSessionKey,CUser.CTypedUserID user) throws Exception {

		this.Execute(this.CommandFactory().CreateUserDelete(sSessionKey,user));
	}

	/**
	 * CreateUserFunctionAllowSelect
	 *
	 * @param sSessionKey
	 * @param iUserID
	 * @return CCommandResultDicValue
	 * @throws Exception
	 */
	public kr.lanleria.neotest5.commandresult.CCommandResultDicValue
		CreateUserFunctionAllowSelect(java.lang.String sSessionKey,
		int iUserID) throws Exception {

		return (kr.lanleria.neotest5.commandresult.CCommandResultDicValue)this.Execute(
			this.CommandFactory().CreateUserFunctionAllowSelect(sSessionKey,iUserID));

	}

	/**
	 * 그룹 멤버를  DELETE한다
	 *
	 * @param sSessionKey
	 * @param iGroupID
	 * @param iMemberID
	 * @throws Exception
	 */
	public void CreateUserGroupMemberDelete(String sSessionKey,
		int iGroupID, int iMemberID) throws Exception {

		this.Execute(this.CommandFactory().
			CreateUserGroupMemberDelete(sSessionKey,iGroupID,iMemberID));
	}

	/**
	 * 그룹 멤버를 INSERT한다
	 *
	 * @param sSessionKey
	 * @param iGroupID
	 * @param iMemberID
	 * @return CCommandResultData
	 * @throws Exception
	 */
	public kr.lanleria.neotest5.commandresult.CCommandResultData
		CreateUserGroupMemberInsert(String sSessionKey,
		int iGroupID, int iMemberID) throws Exception {

		return (kr.lanleria.neotest5.commandresult.CCommandResultData)this.Execute(
			this.CommandFactory().CreateUserGroupMemberInsert(sSessionKey,iGroupID,iMemberID));
	}

	/**
	 *
	 * CreateUserInsert
	 *
	 * @param sSessionKey
	 * @param newUser
	 * @return CCommandResultValue
	 * @throws Exception
	 */
	public kr.lanleria.neotest5.commandresult.CCommandResultValue
		CreateUserInsert(java.lang.String sSessionKey,CUserLogin newUser) throws Exception {

		return (kr.lanleria.neotest5.commandresult.CCommandResultValue)this.Execute(this.CommandFactory().CreateUserInsert(sSessionKey, newUser));
	}

	/**
	 * CreateUserListSelectWeb
	 *
	 * @param sSessionKey
	 * @param userCondition
	 * @return CCommandResultList
	 * @throws Exception
	 */
	public CCommandResultList
		CreateUserListSelectWeb(java.lang.String sSessionKey,CUserLoginWeb userCondition) throws Exception {

		return (kr.lanleria.neotest5.commandresult.CCommandResultList)this.Execute(
			this.CommandFactory().CreateUserListSelectWeb(sSessionKey,userCondition));
	}


	/**
	 * CreateUserSelect
	 *
	 * @param sSessionKey
	 * @param typedUserID
	 * @return CCommandResultData
	 * @throws Exception
	 */
	public kr.lanleria.neotest5.commandresult.CCommandResultData
		CreateUserSelect(String sSessionKey,	CUser.CTypedUserID typedUserID) throws Exception {

		return (kr.lanleria.neotest5.commandresult.CCommandResultData) this.Execute(this.CommandFactory().CreateUserSelect(sSessionKey,typedUserID));
	}

	/**
	 * CreateUserUpdate
	 *
	 * @param sSessionKey
	 * @param user
	 * @throws Exception
	 */
	public void CreateUserUpdate(String sSessionKey, CUserLogin user) throws Exception {

		this.Execute(this.CommandFactory().CreateUserUpdate(sSessionKey,user));
	}


	/**
	 *
	 * CreateVoiceQuestionBlobSelectWeb
	 *
	 * @param sSessionKey
	 * @param iBlobID
	 * @return CCommandResultData
	 * @throws Exception
	 */
	public kr.lanleria.neotest5.commandresult.CCommandResultData
		CreateVoiceQuestionBlobSelectWeb(java.lang.String sSessionKey,
		int iBlobID) throws Exception {

		return (kr.lanleria.neotest5.commandresult.CCommandResultData)this.Execute(
			this.CommandFactory().CreateVoiceQuestionBlobSelectWeb(sSessionKey,iBlobID));
	}

	/**
	 * CreateVoiceQuestionTypeDeleteWeb
	 *
	 * @param sSessionKey
	 * @param iQuestTypeID
	 * @return CCommandResult
	 * @throws Exception
	 */
	public CCommandResult CreateVoiceQuestionTypeDeleteWeb(
		java.lang.String sSessionKey, int iQuestTypeID) throws Exception {

		return this.Execute(this.CommandFactory().CreateVoiceQuestionTypeDeleteWeb(sSessionKey,iQuestTypeID));
	}

	/**
	 * CreateVoiceQuestionTypeInsertWeb
	 *
	 * @param sSessionKey
	 * @param sName
	 * @return CCommandResult
	 * @throws Exception
	 */
	public CCommandResult CreateVoiceQuestionTypeInsertWeb(
		java.lang.String sSessionKey,java.lang.String sName) throws Exception {

		return this.Execute(CommandFactory().CreateVoiceQuestionTypeInsertWeb(sSessionKey,sName));
	}

	/**
	 * CreateVoiceQuestionTypeItemDeleteWeb
	 *
	 * @param sSessionKey
	 * @param iQuestTypeItemID
	 * @return CCommandResult
	 * @throws Exception
	 */
	public CCommandResult CreateVoiceQuestionTypeItemDeleteWeb(
		java.lang.String sSessionKey,int iQuestTypeItemID) throws Exception {

		return this.Execute(this.CommandFactory().CreateVoiceQuestionTypeItemDeleteWeb(sSessionKey,iQuestTypeItemID));
	}

	/**
	 * CreateVoiceQuestionTypeItemInsertWeb
	 *
	 * @param sSessionKey
	 * @param iQuestTypeID
	 * @param ori_fileName
	 * @param new_fileName
	 * @param iVolume
	 * @param sTitle
	 * @return CCommandResult
	 * @throws Exception
	 */
	public CCommandResult CreateVoiceQuestionTypeItemInsertWeb(String sSessionKey,	int iQuestTypeID,
		java.lang.String ori_fileName,java.lang.String new_fileName,int iVolume,String sTitle) throws Exception {

		return this.Execute(this.CommandFactory().CreateVoiceQuestionTypeItemInsertWeb(sSessionKey,
			iQuestTypeID, ori_fileName, new_fileName,	 iVolume,sTitle));
	}

	/**
	 * CreateVoiceQuestionTypeItemSelectWeb
	 *
	 * @param sSessionKey
	 * @param iQuestTypeID
	 * @return CCommandResultList
	 * @throws Exception
	 */
	public kr.lanleria.neotest5.commandresult.CCommandResultList
		CreateVoiceQuestionTypeItemSelectWeb(java.lang.String sSessionKey,
		int iQuestTypeID) throws Exception {

		return (kr.lanleria.neotest5.commandresult.CCommandResultList)this.Execute(
			this.CommandFactory().CreateVoiceQuestionTypeItemSelectWeb(sSessionKey,iQuestTypeID));
	}

	/**
	 * CreateVoiceQuestionTypeItemUpdateWeb
	 *
	 * @param sSessionKey
	 * @param iQuestTypeID
	 * @param iQuestTypeItemID
	 * @param iIndex
	 * @param ori_fileName
	 * @param new_fileName
	 * @param iVolume
	 * @param sTitle
	 * @return CCommandResult
	 * @throws Exception
	 */
	public CCommandResult CreateVoiceQuestionTypeItemUpdateWeb(
		java.lang.String sSessionKey, int iQuestTypeID,int iQuestTypeItemID, int iIndex,
		java.lang.String ori_fileName, java.lang.String new_fileName,int iVolume,String sTitle) throws Exception {

		return this.Execute(this.CommandFactory().
			CreateVoiceQuestionTypeItemUpdateWeb(sSessionKey,iQuestTypeID, iQuestTypeItemID, iIndex,ori_fileName, new_fileName,	iVolume,sTitle));
	}

	/**
	 * CreateVoiceQuestionTypeSelectAllWeb
	 *
	 * @param sSessionKey
	 * @return CCommandResultList
	 * @throws Exception
	 */
	public kr.lanleria.neotest5.commandresult.CCommandResultList
		CreateVoiceQuestionTypeSelectAllWeb(java.lang.String sSessionKey) throws Exception {

		return (kr.lanleria.neotest5.commandresult.CCommandResultList)this.Execute(
			this.CommandFactory().CreateVoiceQuestionTypeSelectAllWeb(sSessionKey));
	}

	/**
	 *
	 * CreateVoiceQuestionTypeSelectWeb
	 *
	 * @param sSessionKey
	 * @param iQuestTypeID
	 * @return CCommandResultData
	 * @throws Exception
	 */
	public kr.lanleria.neotest5.commandresult.CCommandResultData
		CreateVoiceQuestionTypeSelectWeb(java.lang.String sSessionKey,
		int iQuestTypeID) throws Exception {

		return (kr.lanleria.neotest5.commandresult.CCommandResultData)this.Execute(
			this.CommandFactory().CreateVoiceQuestionTypeSelectWeb(sSessionKey,iQuestTypeID));
	}

	/**
	 * CreateVoiceQuestionTypeUpdateWeb
	 *
	 * @param sSessionKey
	 * @param wqt
	 * @throws Exception
	 */
	public void CreateVoiceQuestionTypeUpdateWeb(String sSessionKey,CVoiceQuestionTypeWeb wqt) throws Exception {

		this.Execute(this.CommandFactory().CreateVoiceQuestionTypeUpdateWeb(sSessionKey,wqt));
	}

	/**
	 * 폴더 아이템 목록과 아이템을 DB에 입력한다.
	 *
	 * @param sSessionKey
	 * @param listFolderItem
	 * @param listItemTmp
	 * @return CCommandResultData
	 */
	public CCommandResultData CreateFolderItemListInsert(String sSessionKey,
		List listFolderItem, List listItemTmp) throws Exception {

		// The result is cast to CCommandResultData. CreateFolderPaperInsert reads its Data as the
		// ID change set.
		return (CCommandResultData)this.Execute(
			this.CommandFactory().CreateFolderItemListInsert(sSessionKey,listFolderItem,listItemTmp));
	}

	/**
	 * FOLDER ITEM LIST UPDATE
	 *
	 * @param sSessionKey
	 * @param listFolderItem
	 * @param listItem
	 * @return CCommandResult
	 * @throws Exception
	 */
	public CCommandResult CreateFolderItemListUpdate(String sSessionKey,
		java.util.List listFolderItem, java.util.List listItem) throws Exception {

		return this.Execute(this.CommandFactory().
			CreateFolderItemListUpdate(sSessionKey, listFolderItem,listItem));
	}

	/**
	 * FOLDER ITEM LIST DELETE
	 *
	 * @param sSessionKey
	 * @param listFolderItem
	 * @return CCommandResult
	 * @throws Exception
	 */
	public CCommandResult CreateFolderItemListDelete(String sSessionKey, List listFolderItem) throws Exception {

		return this.Execute(this.CommandFactory().CreateFolderItemListDelete(sSessionKey,listFolderItem));
	}

	/**
	 * ITEM INSERT
	 *
	 * @param sSessionKey
	 * @param item
	 * @return CCommandResultData
	 * @throws Exception
	 */
	public CCommandResultData CreateItemInsert(String sSessionKey,
		kr.lanleria.neotest5.data.CItem item) throws Exception {

		// The Data of this result is read as a CItemIDChangeSet by the exam and paper helpers
		// below.
		return (kr.lanleria.neotest5.commandresult.CCommandResultData)this.Execute(
			this.CommandFactory().CreateItemInsert(sSessionKey,item));
	}

	/**
	 * ITEM UPDATE
	 *
	 * @param sSessionKey
	 * @param item
	 * @return CCommandResultData
	 * @throws Exception
	 */
	public CCommandResultData CreateItemUpdate(String sSessionKey,	CItem  item) throws Exception {

		// The update result is cast to CCommandResultData. CreateExamUpdate and CreatePaperUpdate
		// ignore it and rely only on the absence of an exception.
		return (CCommandResultData) this.Execute(this.CommandFactory().CreateItemUpdate(sSessionKey,item));
	}

	/**
	 * ITEM DELETE
	 *
	 * @param sSessionKey
	 * @param typedItemID
	 * @return CCommandResult
	 * @throws Exception
	 */
	public CCommandResult CreateItemDelete(String sSessionKey, CItem.CTypedItemID typedItemID) throws Exception {

		// The type inside the typed ID decides which kind of item is deleted. The helpers below
		// use "E" for exams and "P" for papers.
		return this.Execute(this.CommandFactory().CreateItemDelete(sSessionKey,typedItemID));
	}

	/**
	 * CreatePaperListSelectWeb
	 *
	 * @param sSessionKey
	 * @param userID
	 * @param iPapID
	 * @param data
	 * @return CCommandResultList
	 * @throws Exception
	 */
	public CCommandResultList CreatePaperListSelectWeb(String sSessionKey, int userID,
		int iPapID, java.lang.String data) throws Exception {

		// The data string and both IDs go to the factory as given.
		return (kr.lanleria.neotest5.commandresult.CCommandResultList)this.Execute(
			this.CommandFactory().CreatePaperListSelectWeb(sSessionKey,userID, iPapID, data));
	}

	/**
	 * CreateExamPackaging
	 *
	 * @param sSessionKey
	 * @param iExamID
	 * @return CCommandResultValue
	 * @throws Exception
	 */
	public kr.lanleria.neotest5.commandresult.CCommandResultValue
		CreateExamPackaging(String sSessionKey, int iExamID) throws Exception {

		return (kr.lanleria.neotest5.commandresult.CCommandResultValue)this.Execute(
			this.CommandFactory().CreateExamPackaging(sSessionKey,iExamID));
	}



	/**
	 * CreateFolderPaperInsert
	 *
	 * @param sSessionKey
	 * @param iFolderID
	 * @param paper
	 * @return int
	 * @throws Exception
	 */
	public int CreateFolderPaperInsert(String sSessionKey,
		int iFolderID, CPaper paper) throws Exception {

		// This temporary ID is the key that finds the assigned paper ID in the change set after
		// the insert.
		int iTempPaperID = paper.get_iItemID();	// 실제 ID는 DB에 넣을 때 생성된다.
		// The folder item comes from the site factory directly rather than through Factory(). The
		// two are the same object, since Factory() reads the same site object.
		CFolder.CFolderItem folderItem = this._siteObject.get_factory().CreateFolderItem();
		// The child reference is typed "P" with the temporary paper ID. The change set returned by
		// the insert is what relates it to the real ID.
		folderItem.set_typedItemIDChild(new CItem.CTypedItemID("P",iTempPaperID));
		// A non-link entry, the same flag value the paper's question entries use.
		folderItem.set_bLink(false);

		// Only the folder ID is set on the typed folder ID. Any other field keeps the default from
		// its constructor.
		CFolder.CTypedFolderID typedFolderID = new CFolder.CTypedFolderID();
		typedFolderID.set_iFolderID(iFolderID);

		folderItem.set_folder(typedFolderID);
		// The registration time is taken when the entry is built, before the insert command runs.
		folderItem.set_dRegistered(new java.sql.Timestamp(System.currentTimeMillis()));

		List listItem = new ArrayList();
		listItem.add(paper);

		List listFolderItem = new ArrayList();
		listFolderItem.add(folderItem);

		//DB 등록 및 INDEX ID를 반환받는다.
		CCommandResultData commandResultData = CreateFolderItemListInsert(sSessionKey,listFolderItem, listItem);
		// The Data of a folder-item-list insert result is used as a CItemIDChangeSet. A result
		// holding another type throws ClassCastException here.
		CItemIDChangeSet itemIDChangeSet = (CItemIDChangeSet)commandResultData.Data();
		java.util.Hashtable  hashtable = itemIDChangeSet.get_dicItemID();

		// The change set's dictionary is keyed by the temporary ID as a decimal string and holds
		// the assigned ID as a string. For example, a temporary ID of 7 is looked up as "7". If
		// there is no entry, parseInt receives null and throws NumberFormatException, which
		// reaches the caller.
		return Integer.parseInt((String)hashtable.get(iTempPaperID + ""));
	}



	/**
	 * CreateExamInsert
	 *
	 * @param sTitle
	 * @param user
	 * @param listQuestion
	 * @return int
	 */
	public int CreateExamInsert(String sTitle, String user, List listQuestion) {

		int iExamID = -1;
		try	{
			int iPaperID = -1;


			CPaper paper = this.Factory().CreatePaperDefault();
			int iTempPaperID = paper.get_iItemID();
			paper.set_sTitle(sTitle);
			List listPaperItem = new ArrayList();
			// Each element of listQuestion must be a String holding a decimal item ID. A
			// non-String element throws ClassCastException and a non-numeric one throws
			// NumberFormatException, and both end in -1. An empty list still inserts a paper with
			// no items.
			for(int i = 0 ; i < listQuestion.size(); i++)	{
				CPaper.CPaperItem paperItem = this.Factory().CreatePaperItem();
				// Only the item ID of the factory-made child reference is set. Its type stays
				// whatever CreatePaperItem gave it.
				paperItem.get_typedItemIDChild().set_iItemID(Integer.parseInt((String)listQuestion.get(i)));
				paperItem.set_bLink(false);
				paperItem.set_fPoint(10);	// 문항당 배점은 10점
				listPaperItem.add(paperItem);
			}

			paper.set_listPaperItem(listPaperItem);
			// The paper is inserted before the exam because the exam's child reference needs the
			// paper's assigned ID. These methods always run under DEFAULT_USER_SESSION_KEY, never
			// under a caller's session key.
			CCommandResultData commandResultData  = this.CreateItemInsert(this.DEFAULT_USER_SESSION_KEY,paper);
			CItemIDChangeSet itemIDChangeSet = (CItemIDChangeSet)commandResultData.Data();
			java.util.Hashtable  hashtable = itemIDChangeSet.get_dicItemID();
			// The lookup uses the temporary ID captured before the insert. The paper object's own
			// ID is not read back after the insert.
			iPaperID = Integer.parseInt((String)hashtable.get(iTempPaperID + ""));

			CExam exam = this.Factory().CreateExamDefault();
			int iTempExamID = exam.get_iItemID();
			// The exam's single child is the paper, typed "P", carrying the assigned ID rather
			// than the temporary one.
			CItem.CTypedItemID typedItemIDChild = new CItem.CTypedItemID();
			typedItemIDChild.set_sType("P");
			typedItemIDChild.set_iItemID(iPaperID);

			CExam.CExamItem examItem = new CExam.CExamItem();
			examItem.set_typedItemIDChild(typedItemIDChild);
			// The exam links to the paper (bLink true), while the paper's own question entries are
			// not links (bLink false).
			examItem.set_bLink(true);


			exam.set_sTitle(sTitle);
			exam.set_childItem(examItem);
			// Close and end are both set ten years after now, so the exam stays open from insert
			// time on. For example, an exam inserted now closes and ends at the same instant ten
			// years later. YEAR is the static Calendar field, reached here through the instance.
			java.util.Calendar c = java.util.Calendar.getInstance();
			c.add(c.YEAR, 10);

			// The start time is set at the moment of building, not at the moment of the insert.
			exam.set_dStart(new java.sql.Timestamp(System.currentTimeMillis()));
			exam.set_dClose(new java.sql.Timestamp(c.getTimeInMillis()));
			exam.set_dEnd(new java.sql.Timestamp(c.getTimeInMillis()));


			commandResultData  = CreateItemInsert(this.DEFAULT_USER_SESSION_KEY,exam);
			itemIDChangeSet = (CItemIDChangeSet)commandResultData.Data();
			hashtable = itemIDChangeSet.get_dicItemID();

			// If the exam ID is missing from the change set, parseInt throws. The catch then turns
			// the result into -1.
			iExamID = Integer.parseInt((String)hashtable.get(iTempExamID  + ""));



		} catch (Exception e)	{ iExamID =-1; }
		// Every failure becomes -1, including a failure after the paper insert has already
		// succeeded. In that case the paper stays stored while the caller still gets -1.
		return iExamID;
	}



	/**
	 * CreateExamUpdate
	 *
	 * @param sTitle
	 * @param iExamId
	 * @param listQuestion
	 * @return boolean
	 */
	public boolean CreateExamUpdate(String sTitle, int iExamId, java.util.List listQuestion) {
		try 		{
		    // This "E" item only supplies the typed ID for the select. It is replaced by the
		    // loaded exam at the next step, so only the ID set here matters.
		    CItem exam = this.CreateByType("E");
		    exam.set_iItemID(iExamId);
		    //시험의 서브 구성 항목에 대해 조회 한다.
		    CCommandResultItemSelect commandResultItemSelect = this.CreateItemSelect(this.DEFAULT_USER_SESSION_KEY,exam.TypedItemID());
		    // From here on, exam is the stored exam. Its title is compared below to decide whether
		    // it needs its own update.
		    exam =commandResultItemSelect.GetItem();
		    //연결된 항목 중 첫 시험지를 찾는다.
		    List listTypedItemID = exam.get_listRelatedItemID();
		    CItem.CTypedItemID item = null;
		    for(int i = 0; i < listTypedItemID.size(); i++)
		    {
		      CItem.CTypedItemID related = (CItem.CTypedItemID)listTypedItemID.get(i);
		      if ("P".equals(related.get_sType())) {
		        item = related;
		        break;
		      }
		    }

		    // A fresh default paper carries only the found ID, the new title and the new item
		    // list. The update below writes this paper in place of the stored one with that ID.
		    CPaper paper = this.Factory().CreatePaperDefault();
		    // Reusing the found ID makes the update overwrite the existing paper, so the exam
		    // keeps pointing at the same paper ID.
		    paper.set_iItemID(item.get_iItemID());
		    paper.set_sTitle(sTitle);
		    //새로운 목록에 대해...다시 만든다..

		    List listPaperItem = new ArrayList();
		    // The question list replaces the paper's items in full rather than being merged. The
		    // same String-to-int parsing applies as on insert, and a bad element makes the method
		    // return false.
		    for ( int i = 0 ; i < listQuestion.size(); i++)
		    {
		      CPaper.CPaperItem paperItem = this.Factory().CreatePaperItem();
		      paperItem.get_typedItemIDChild().set_iItemID(Integer.parseInt((String)listQuestion.get(i)));
		      paperItem.set_bLink(false);
		      paperItem.set_fPoint(10);	// 문항당 배점은 10점

		      listPaperItem.add(paperItem);
		    }

		    paper.set_listPaperItem(listPaperItem);



		    // The paper is updated first. If the exam update below throws, the paper change has
		    // already been sent and the method still returns false.
		    this.CreateItemUpdate(this.DEFAULT_USER_SESSION_KEY,paper);
		    //제목이 바뀌었으면 시험도 갱신한다.
		    if(!sTitle.equals(exam.get_sTitle())) {
		    	// The exam is updated only when the title differs from the stored one. A null
		    	// sTitle throws on the equals call above, and the method returns false.
		    	exam.set_sTitle(sTitle);
		    	this.CreateItemUpdate(this.DEFAULT_USER_SESSION_KEY,exam);
		    }
		    // true means every command returned without throwing. Any exception at any step yields
		    // false instead.
		    return true;
		  } catch (Exception e)
		  { return false; }
		}

	/**
	 * CreateExamDelete
	 *
	 * @param iExamID
	 * @return boolean
	 */
	public boolean CreateExamDelete(int iExamID) {
		try
		{

		    // Only the exam's typed ID is sent. The paper is a separate "P" item and is removed
		    // through CreatePaperDelete.
		    CItem.CTypedItemID typedItemID = new CItem.CTypedItemID();
		    typedItemID.set_sType("E");
		    typedItemID.set_iItemID(iExamID);
		    this.CreateItemDelete(this.DEFAULT_USER_SESSION_KEY,typedItemID);

		    return true;
		  } catch (Exception e)
		  { return false; }
	}

	/**
	 * CreatePaperInsert
	 *
	 * @param sTitle
	 * @param user
	 * @param listQuestion
	 * @return int
	 */
	public int CreatePaperInsert(String sTitle, String user, List listQuestion) {

		// -1 means failure, the same convention as CreateExamInsert. The user argument plays no
		// part in the insert.
		int iPaperID  = -1;
		try	{
			CPaper paper = this.Factory().CreatePaperDefault();
			int iTempPaperID = paper.get_iItemID();
			paper.set_sTitle(sTitle);

			List listPaperItem = new ArrayList();
			// Same construction as in CreateExamInsert: one non-link entry per question ID, each
			// worth 10 points.
			for(int i = 0 ; i < listQuestion.size(); i++)	{
				CPaper.CPaperItem paperItem = this.Factory().CreatePaperItem();
				paperItem.get_typedItemIDChild().set_iItemID(Integer.parseInt((String)listQuestion.get(i)));
				paperItem.set_bLink(false);
				paperItem.set_fPoint(10);
				listPaperItem.add(paperItem);
			}
			paper.set_listPaperItem(listPaperItem);
			CCommandResultData commandResultData  = this.CreateItemInsert(DEFAULT_USER_SESSION_KEY,paper);
			CItemIDChangeSet itemIDChangeSet = (CItemIDChangeSet)commandResultData.Data();
			java.util.Hashtable  hashtable = itemIDChangeSet.get_dicItemID();
			// The assigned ID is read through the temporary ID captured before the insert. A
			// missing entry throws and ends in -1.
			iPaperID = Integer.parseInt((String)hashtable.get(iTempPaperID + ""));
		} catch (Exception e) { iPaperID = -1; }
		return iPaperID;
	}

	/**
	 * CreatePaperUpdate
	 *
	 * @param sTitle
	 * @param iPaperID
	 * @param listQuestion
	 * @return boolean
	 */
	public boolean CreatePaperUpdate(String sTitle, int iPaperID, java.util.List listQuestion) {
		try
		{

		    // The stored paper with iPaperID receives this title and a rebuilt item list. No
		    // select happens first, so only these fields come from the caller.
		    CPaper paper = this.Factory().CreatePaperDefault();
		    paper.set_iItemID(iPaperID);
		    paper.set_sTitle(sTitle);
		    //새로운 목록에 대해...다시 만든다..

		    List listPaperItem = new ArrayList();

		    // Each element must be a String holding a decimal item ID. A bad element stops the
		    // loop and returns false before any update is sent.
		    for (int i = 0; i < listQuestion.size(); i++)	{
		      CPaper.CPaperItem paperItem = this.Factory().CreatePaperItem();
		      paperItem.get_typedItemIDChild().set_iItemID(Integer.parseInt((String)listQuestion.get(i)));
		      paperItem.set_bLink(false);
		      paperItem.set_fPoint(10);
		      listPaperItem.add(paperItem);
		    }

		    paper.set_listPaperItem(listPaperItem);
		    // The paper is not checked against any exam. An exam linking to this paper sees the
		    // new item list.
		    this.CreateItemUpdate(this.DEFAULT_USER_SESSION_KEY,paper);
		    return true;
		  } catch (Exception e)
		  { return false; }
	}

	/**
	 * CreatePaperDelete
	 *
	 * @param iPaperID
	 * @return boolean
	 */
	public boolean CreatePaperDelete(int iPaperID) {

		try
		{

			// Deletes by typed ID "P" alone. The return value reports only whether the command
			// threw.
			CItem.CTypedItemID typedItemID = new CItem.CTypedItemID();
			typedItemID.set_sType("P");
			typedItemID.set_iItemID(iPaperID);
			this.CreateItemDelete(this.DEFAULT_USER_SESSION_KEY,typedItemID);
			return true;
		  } catch (Exception e)
		  { return false; }
	}

}
