/*
 * Gives web code one shared entry point to the site's command machinery. Most public methods ask
 * the site's command factory for a command, run it through Execute, and cast the generic result to
 * the subtype that command is expected to return. The site object is fetched once when the class
 * loads, so every caller shares the same item factory, command factory and command executer. The
 * methods near the end combine several of these calls to insert, update or delete papers and exams
 * from lists of question IDs, turning temporary item IDs into stored IDs through the change set an
 * insert returns. Most of these use a fixed session key and report failure as -1 or false instead
 * of throwing.
 */
package kr.lanleria.neotest5.webext;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Hashtable;
import java.util.List;

import kr.lanleria.neotest5.command.CCommand;
import kr.lanleria.neotest5.command.CCommandFactory;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.commandresult.CCommandResultData;
import kr.lanleria.neotest5.commandresult.CCommandResultDicValue;
import kr.lanleria.neotest5.commandresult.CCommandResultItemListSelect;
import kr.lanleria.neotest5.commandresult.CCommandResultItemSelect;
import kr.lanleria.neotest5.commandresult.CCommandResultList;
import kr.lanleria.neotest5.commandresult.CCommandResultNoResult;
import kr.lanleria.neotest5.commandresult.CCommandResultValue;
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
import kr.lanleria.neotest5.data.CSupervisionHist;
import kr.lanleria.neotest5.data.CSupervisionJob;
import kr.lanleria.neotest5.data.CSupervisionJobItem;
import kr.lanleria.neotest5.data.CSupervisionPlan;
import kr.lanleria.neotest5.data.CUser;
import kr.lanleria.neotest5.data.CUserGroup;
import kr.lanleria.neotest5.data.CUserLogin;
import kr.lanleria.neotest5.data.CVoiceQuestionTypeWeb;
import kr.lanleria.neotest5.logger.CLoggerDebug;
import kr.lanleria.neotest5.webdata.CDifficultyRangeWeb;
import kr.lanleria.neotest5.webdata.CExamResultUserWeb;
import kr.lanleria.neotest5.webdata.CExamScoreWeb;
import kr.lanleria.neotest5.webdata.CExamUserResultWeb;
import kr.lanleria.neotest5.webdata.CItemTmpWeb;
import kr.lanleria.neotest5.webdata.CItemWeb;
import kr.lanleria.neotest5.webdata.CMarkingWeb;
import kr.lanleria.neotest5.webdata.CPermissionWeb;
import kr.lanleria.neotest5.webdata.CScrapWeb;
import kr.lanleria.neotest5.webdata.CSupervisionHistWeb;
import kr.lanleria.neotest5.webdata.CSupervisionJobWeb;
import kr.lanleria.neotest5.webdata.CSupervisionPlanWeb;
import kr.lanleria.neotest5.webdata.CUserApplyWeb;
import kr.lanleria.neotest5.webdata.CUserCodeWeb;
import kr.lanleria.neotest5.webdata.CUserGroupWeb;
import kr.lanleria.neotest5.webdata.CUserLoginWeb;

/**
 * Singleton facade. The private constructor and the eagerly built static instance mean one
 * NTExecuter exists per class loader, and every wrapper reads the same site object.
 */
public class NTExecuter {

	/**
	 * Built during class initialisation. If the constructor throws, initialisation fails with
	 * ExceptionInInitializerError and later uses of the class fail with NoClassDefFoundError, so a
	 * failed site lookup leaves the whole facade unusable.
	 */
	static final NTExecuter executer = new NTExecuter();
	//TODO 세션정보 처리 필요 
	static final String DEFAULT_USER_SESSION_KEY = "13_user_user"; 
	/**
	 * Holds the item factory, the command factory and the command executer. It is assigned in the
	 * constructor and read again on every call to Factory, CommandFactory and Execute, so every
	 * wrapper depends on it being non-null.
	 */
	CSiteObject _siteObject;
	
	
	
	/**
	 * Returns the eagerly built instance. No locking is needed because the JVM finishes static
	 * initialisation before any thread can read the field.
	 */
	public static NTExecuter getInstance() {
		return executer;
	}
	
	/**
	 * Private, so getInstance is the only way to obtain the executer and the site object is looked
	 * up only once.
	 */
	private NTExecuter() {
		// A new request bean is created only to fetch the site object; it is not kept after the
		// constructor returns.
		NTRequestBean nb = new NTRequestBean();
		try {
			_siteObject = nb.GetSiteObject();	
		} catch (Exception e) {
			// The exception is logged before it is wrapped, because the CNTException below is
			// built from the message text only and does not carry the original stack trace.
			CLoggerDebug.error(e);
			// The constructor has no throws clause, so CNTException must be unchecked; it escapes
			// into class initialisation of the static field.
			throw new CNTException("사이트 정보를 얻을 수 없습니다."+e.getMessage());
		}
		
	}
	
	/**
	 * Every wrapper below dispatches through this method. It logs the command type at debug level,
	 * then hands the command to the site's executer and returns that result unchanged.
	 */
	public CCommandResult Execute (CCommand command) throws Exception {
		// A null command fails here with NullPointerException before anything reaches the
		// executer.
		CLoggerDebug.debug("command >>>>>>>>>>>> " + command.CommandType());
		// Exceptions from the executer are not caught, so they reach the wrapper's caller as they
		// are.
		return _siteObject.get_commandExecuter().Execute(command);
	}
	
	
	/**
	 * Reads the site object's item factory on every call instead of caching it, so it always
	 * matches what the site object holds.
	 */
	public CFactory Factory(){
		return _siteObject.get_factory();
	}
	
	/**
	 * The source of every command built in this class. Each wrapper calls this once to build
	 * exactly one command.
	 */
	public CCommandFactory CommandFactory(){
		return _siteObject.get_commandFactory();
	}
	
	
	
	public CCommandResultList CreateApplyLUserListSelectWeb( String sSessionKey,
			int iExamID, int iQuestionID, CUserApplyWeb condition) throws Exception{
		// This is the pattern of the typed wrappers. The cast comes after execution, so if the
		// executer returns another CCommandResult subtype, the command has already run and the
		// caller gets a ClassCastException.
		return (CCommandResultList)Execute(CommandFactory().CreateApplyLUserListSelectWeb(sSessionKey, iExamID, iQuestionID, condition));
	}
	
	
	/**
	 * Only delegates to the item factory and runs no command. CreateExamUpdate calls it with "E"
	 * to get an exam object whose ID can be set before a select.
	 */
	public CItem CreateByType( String sItemTypeName ){
		return Factory().CreateByType(sItemTypeName);
	}

	
	
	public void CreateCategoryDelete( String sSessionKey ,int iCategoryID  ) throws Exception{
		// Void wrappers like this one run the command and drop its result, so only a thrown
		// exception tells the caller it failed.
		Execute(CommandFactory().CreateCategoryDelete(sSessionKey, iCategoryID));
	}
	
	public CCommandResultData CreateCategoryGrdSelectWeb( String sSessionKey ,int iCategoryID  ) throws Exception{
		// This overload builds the command from the category ID alone.
		return (CCommandResultData)Execute(CommandFactory().CreateCategoryGrdSelectWeb(sSessionKey, iCategoryID));
	}
	
	public CCommandResultData CreateCategoryGrdSelectWeb( String sSessionKey ,int iCategoryID, int iCategoryGRD  ) throws Exception{
		// This overload also passes iCategoryGRD to the matching factory overload. Both overloads
		// expect a data result.
		return (CCommandResultData)Execute(CommandFactory().CreateCategoryGrdSelectWeb(sSessionKey, iCategoryID,iCategoryGRD));
	}
	
	
	public CCommandResultValue CreateCategoryInsert( String sSessionKey ,CCategory category  ) throws Exception{
		// Category insert expects a value result, as do the code, folder, group and user inserts
		// below.
		return (CCommandResultValue)Execute(CommandFactory().CreateCategoryInsert(sSessionKey, category));
	}
	
	
	public CCommandResult CreateCategoryItemDeleteWeb( String sSessionKey,
			int iCategoryID , int iCategoryItemID ) throws Exception{
		// The result is returned as the base CCommandResult with no cast, so any result subtype
		// the executer produces is accepted.
		return Execute(CommandFactory().CreateCategoryItemDeleteWeb(sSessionKey, iCategoryID,iCategoryItemID));
	}
	
	
	public CCommandResultData CreateCategoryItemInsertWeb( String sSessionKey,
			int iCategoryID ,String[] new_name_array) throws Exception{
		// The name array is handed to the factory unchanged. Unlike the item delete and update
		// wrappers next to it, this one expects a data result.
		return (CCommandResultData)Execute(CommandFactory().CreateCategoryItemInsertWeb(sSessionKey, 
				iCategoryID, new_name_array));
	}
	
	
	public  void CreateCategoryItemUpdateWeb( String sSessionKey, int iCategoryID, CCategory.CCategoryItem categoryItem ) throws Exception{
		// The category item travels with its owning category ID. The result is dropped, so only an
		// exception reports failure.
		Execute(CommandFactory().CreateCategoryItemUpdateWeb(sSessionKey, iCategoryID, categoryItem));
	}
	
	public CCommandResultData CreateCategorySelect( String sSessionKey, int iCategoryID ) throws Exception{
		return (CCommandResultData)Execute(CommandFactory().CreateCategorySelect(sSessionKey, iCategoryID));
	}
	
	
	public CCommandResultList CreateCategorySelectAll( String sSessionKey ) throws Exception{
		// Takes only the session key. The Web variant below also narrows the list by
		// iCategoryVersionID.
		return (CCommandResultList)Execute(CommandFactory().CreateCategorySelectAll(sSessionKey));
	}
	
	public CCommandResultList CreateCategorySelectAllWeb( String sSessionKey , int iCategoryVersionID) throws Exception{
		return (CCommandResultList)Execute(CommandFactory().CreateCategorySelectAllWeb(sSessionKey,iCategoryVersionID));
	}
	
	public void CreateCategoryUpdate( String sSessionKey ,CCategory category ) throws Exception{
		// Update runs for its effect alone. Nothing is returned, unlike the insert, which yields a
		// value.
		Execute(CommandFactory().CreateCategoryUpdate(sSessionKey,category));
	}
	
	
	public CCommandResultData CreateCategoryVersionSelectWeb( String sSessionKey ) throws Exception{
		// Takes only the session key, so the command factory decides which version data is
		// returned.
		return (CCommandResultData)Execute(CommandFactory().CreateCategoryVersionSelectWeb(sSessionKey));
	}
	
	
	public CCommandResult  CreateCodeDelete( String sSessionKey ,int iCodeID ) throws Exception{
		// Code delete returns the untyped result and leaves the caller to inspect it.
		return  Execute(CommandFactory().CreateCodeDelete(sSessionKey,iCodeID));
	}

	
	
	public CCommandResultValue  CreateCodeInsert( String sSessionKey ,CCode code ) throws Exception {
		return  (CCommandResultValue)Execute(CommandFactory().CreateCodeInsert(sSessionKey,code));
	}
	
	
	public CCommandResultList CreateCodeSelectList( String sSessionKey ,List listCodeID) throws Exception{
		// The raw list goes straight to the factory. Its element type is not checked here.
		return  (CCommandResultList)Execute(CommandFactory().CreateCodeSelectList(sSessionKey,listCodeID));
	}
	
	
	public CCommandResultList CreateCodeSelectAllWeb( String sSessionKey ,  int iCategoryID , int iCode, int iDepth  ) throws Exception{
		// Category, code and depth are passed through as given. CreateStatCodeSelectAllWeb takes
		// the same three values but builds a different command.
		return  (CCommandResultList)Execute(CommandFactory().CreateCodeSelectAllWeb(sSessionKey,iCategoryID,iCode,iDepth));
	}
	
	
	public CCommandResultData CreateCodeSelectWeb( String sSessionKey ,int iCodeID) throws Exception{
		// Builds the command with the factory's CreateCodeSelect. This differs from
		// CreateSelectCodeWeb below, which builds CreateSelectCodeWeb for the same kind of code
		// ID.
		return  (CCommandResultData)Execute(CommandFactory().CreateCodeSelect(sSessionKey,iCodeID));
	}
	
	
	public  CCommandResultList CreateItemCodeFullNameListSelect( String sSessionKey ,int itemID ) throws Exception{
		// Despite the method's grouping, the argument is an item ID, and the full code names come
		// back as a list.
		return  (CCommandResultList)Execute(CommandFactory().CreateItemCodeFullNameListSelect(sSessionKey,itemID));
	}
	
	public CCommandResultList CreateDifficultyCertListSelectWeb(   String sSessionKey) throws Exception{
		// The certificate list takes only the session key. The overload below narrows it with a
		// range condition and still expects a list.
		return (CCommandResultList)Execute(CommandFactory().CreateDifficultyCertListSelectWeb(sSessionKey));
	}
	
	public CCommandResultList CreateDifficultyCertSelectWeb(   String sSessionKey, CDifficultyRangeWeb rang) throws Exception{
		return (CCommandResultList)Execute(CommandFactory().CreateDifficultyCertSelectWeb(sSessionKey,rang));
	}
	
	
	/**
	 * The this prefix changes nothing; it is the same Execute used everywhere else.
	 */
	public void CreateDifficultyCertUpdate( String sSessionKey, CDifficultyRange range ) throws Exception{
		this.Execute(CommandFactory().CreateDifficultyCertUpdate(sSessionKey, range));
	}
	
	
	public CCommandResultList CreateDifficultyQuestionsListSelectWeb(  String sSessionKey ) throws Exception{
		// Another session-only list query, cast to CCommandResultList after it runs.
		return (CCommandResultList)Execute(CommandFactory().CreateDifficultyQuestionsListSelectWeb(sSessionKey));
	}
	
	
	public CCommandResultList CreateExamItemListSelectWeb(  String sSessionKey, CItemTmpWeb item ) throws Exception{
		// The whole temporary item condition object is passed to the factory, and a list result is
		// expected.
		return (CCommandResultList)Execute(CommandFactory().CreateExamItemListSelectWeb(sSessionKey,item));
	}
	

	//************************* 시험 종류 및 조건에 따른 시험지 조회 *****************************
	public CCommandResultList CreateExamListSelectWeb(   String sSessionKey, 
			   int iFolderID,  String sOrder,String sUserID  ) throws Exception{
		// Folder, sort order and user ID go to the command as given. Ordering is decided by the
		// command, not here.
		return (CCommandResultList)Execute(CommandFactory().CreateExamListSelectWeb(sSessionKey,
				iFolderID, sOrder,sUserID));
	}
	
	public CCommandResultList CreateExamResultListSelectWeb( String sSessionKey,  CExamUserResultWeb result ) throws Exception{
		// The same CExamUserResultWeb condition type also drives CreateExamUserResultSelectWeb,
		// which expects a single data result instead of a list.
		return (CCommandResultList)Execute(CommandFactory().CreateExamResultListSelectWeb(sSessionKey,result));
	}
	
	//************************* Summary중 만점 응시자 수를 Select *****************************/
	public CCommandResultData CreateExamResultMSScoreSelectWeb(   String sSessionKey,  int iItemID,  String IS_INFO  ) throws Exception{
		// The IS_INFO string is passed as is. The two wrappers that follow take the same item ID
		// and IS_INFO pair.
		return (CCommandResultData)Execute(CommandFactory().CreateExamResultMSScoreSelectWeb(sSessionKey, iItemID, IS_INFO));
	}
	
	public CCommandResultData CreateExamResultMSSelectWeb( String sSessionKey,   int iItemID , String IS_INFO ) throws Exception{
		return (CCommandResultData)Execute(CommandFactory().CreateExamResultMSSelectWeb(sSessionKey,iItemID, IS_INFO));
	}
	
	public CCommandResultList CreateExamResultMSUserListSelectWeb(  String sSessionKey,   int iItemID , String IS_INFO  ) throws Exception{
		// Same arguments as the two data wrappers above, but a list result is expected.
		return (CCommandResultList)Execute(CommandFactory().CreateExamResultMSUserListSelectWeb(sSessionKey,iItemID, IS_INFO));
	}
	
	public CCommandResultList CreateExamResultPaperSelectWeb( String sSessionKey,   int iExamSetID ) throws Exception{
		// Keyed by an exam set ID rather than an item ID.
		return (CCommandResultList)Execute(CommandFactory().CreateExamResultPaperSelectWeb(sSessionKey, iExamSetID));
	}
	
	public CCommandResultData CreateExamResultScoreSelectWeb(   String sSessionKey,  int iItemID  ) throws Exception{
		// Score summary for one item, expected as a data result.
		return (CCommandResultData)Execute(CommandFactory().CreateExamResultScoreSelectWeb(sSessionKey,iItemID));	
	}
	
	public CCommandResultData CreateExamResultSelectWeb( String sSessionKey,   int iItemID ) throws Exception{
		return (CCommandResultData)Execute(CommandFactory().CreateExamResultSelectWeb(sSessionKey,iItemID));
	}
	
	public  CCommandResultList CreateExamResultUserListSelectWeb( String sSessionKey,   CExamResultUserWeb user ) throws Exception{
		// The user condition object is shared with CreateExamResultUserSelectWeb; this one expects
		// a list.
		return (CCommandResultList)Execute(CommandFactory().CreateExamResultUserListSelectWeb(sSessionKey,user));
	}
	
	
	public  CCommandResultData CreateExamResultUserSelectWeb( String sSessionKey,   CExamResultUserWeb user ) throws Exception{
		return (CCommandResultData)Execute(CommandFactory().CreateExamResultUserSelectWeb(sSessionKey,user));
	}
	
	public  CCommandResultList CreateExamScoreListSelectWeb( String sSessionKey,   CExamScoreWeb scoreCondition ) throws Exception{
		// The score condition object goes to the factory whole.
		return (CCommandResultList)Execute(CommandFactory().CreateExamScoreListSelectWeb(sSessionKey,scoreCondition));
	}
	
	
	public CCommandResultData CreateExamScoreSelectWeb(  String sSessionKey,   int iExamID ) throws Exception{
		// Single score record by exam ID, cast to data.
		return (CCommandResultData)Execute(CommandFactory().CreateExamScoreSelectWeb(sSessionKey,iExamID));	
	}
	
	public CCommandResult CreateExamScoreUpdate(  String sSessionKey,  int iExamID, int iQuestionID, String sChangedAnswer ) throws Exception{
		// The changed answer is a plain string. The result is returned uncast, so the caller
		// decides how to read it.
		return Execute(CommandFactory().CreateExamScoreUpdate(sSessionKey,iExamID, iQuestionID, sChangedAnswer));
	}
	
	
	public CCommandResultData CreateExamUserResultScoreSelectWeb(   String sSessionKey,   int iItemID,   String sUsrInfo ) throws Exception{
		// sUsrInfo is passed along with the item ID as given.
		return (CCommandResultData)Execute(CommandFactory().CreateExamUserResultScoreSelectWeb(sSessionKey,iItemID,sUsrInfo));
	}
	
	public CCommandResultData CreateExamUserResultSelectWeb(     String sSessionKey,  CExamUserResultWeb result ) throws Exception{
		// Single-record counterpart of CreateExamResultListSelectWeb with the same condition type.
		return (CCommandResultData)Execute(CommandFactory().CreateExamUserResultSelectWeb(sSessionKey,result ) );
	}
	
	public  CCommandResultList CreateFolderChildrenSelect( String sSessionKey,
			int iFolderID ) throws Exception{
		// Children of one folder, returned as a list.
		return (CCommandResultList)Execute(CommandFactory().CreateFolderChildrenSelect(sSessionKey, iFolderID));
	}
	
	public CCommandResult CreateFolderDelete( String sSessionKey, CFolder.CTypedFolderID typedFolderID ) throws Exception{
		// Deletion is keyed by a typed folder ID, not a bare integer. The result is returned
		// uncast.
		return Execute(CommandFactory().CreateFolderDelete(sSessionKey, typedFolderID));
	}
	
	public CCommandResultValue CreateFolderInsert(String sSessionKey ,
			CFolder folder ) throws Exception{
		// Folder insert expects a value result, like the other insert wrappers.
		return (CCommandResultValue)Execute(CommandFactory().CreateFolderInsert(sSessionKey, folder));
	}
	
	public CCommandResultList CreateFolderItemListSelect(String sSessionKey ,
			int iFolderID) throws Exception{
		// Items of one folder, returned as a list.
		return (CCommandResultList)Execute(CommandFactory().CreateFolderItemListSelect(sSessionKey, iFolderID));
	}
	
	
	public CCommandResult CreateFolderPermUpdateWeb( String sSessionKey,
			int iFldID, CFolder.CFolderPerm perm) throws Exception{
		// The permission object travels together with the folder ID it applies to.
		return Execute(CommandFactory().CreateFolderPermUpdateWeb(sSessionKey, iFldID,perm));
	}
	
	public CCommandResultList CreateFolderRootSelect( String sSessionKey) throws Exception{
		// Root folders need only the session key.
		return (CCommandResultList)Execute(CommandFactory().CreateFolderRootSelect(sSessionKey ));
	}
	
	public CCommandResult CreateFolderUpdate(String sSessionKey ,
			CFolder folder ) throws Exception{
		// Folder update returns the untyped result.
		return Execute(CommandFactory().CreateFolderUpdate(sSessionKey, folder));
	}
	
	public CCommandResult CreateFolderUserPermInsertWeb( String sSessionKey,
			  CFolder folder_perm,int iMenuID,int iGroupID) throws Exception{
		// The folder argument carries the permissions, together with the menu and group IDs.
		return Execute(CommandFactory().CreateFolderUserPermInsertWeb(sSessionKey,folder_perm,iMenuID,iGroupID));
	}
	
	
	public CCommandResultValue CreateGetVersion() throws Exception{
		// The only command in this class built without a session key.
		return (CCommandResultValue)Execute(CommandFactory().CreateGetVersion());
	}
	//////////////////////////////////	그룹 유저 추가시 그룹이 있는지 점검 //////////////////////////////////
	public CCommandResultData CreateGroupCheckSelectWeb( String sSessionKey, 
		   CUser groupCondition,String iSRID ) throws Exception{
		// iSRID is declared as a String and passed unchanged with the user condition.
		return (CCommandResultData)Execute(CommandFactory().CreateGroupCheckSelectWeb(sSessionKey,groupCondition,iSRID));	
	}
	//////////////////////////////////	그룹 삭제  //////////////////////////////////
	public  void CreateGroupDelete( String sSessionKey, CUserGroup group) throws Exception{ 
		// Only group.TypedUserID() is sent, so a null group throws NullPointerException before any
		// command is built.
		Execute(CommandFactory().CreateGroupDelete(sSessionKey,group.TypedUserID()));
	}
	
	//////////////////////////////////	그룹 추가 //////////////////////////////////
	public  CCommandResultValue CreateGroupInsert( String sSessionKey, 
			CUserGroup group ) throws Exception{
		// Group insert expects a value result.
		return (CCommandResultValue)Execute(CommandFactory().CreateGroupInsert(sSessionKey, group));
	}
	
	//////////////////////////////////	그룹 list select //////////////////////////////////
	public CCommandResultList CreateGroupListSelectWeb( String sSessionKey,
			CUserGroupWeb groupCondition) throws Exception{
		// The group condition object is passed whole, and a list result is expected.
		return (CCommandResultList)Execute(CommandFactory().CreateGroupListSelectWeb(sSessionKey,groupCondition));
	}
	
	
	//////////////////////////////////	그룹 정보 //////////////////////////////////
	public CCommandResultData CreateGroupSelect( String sSessionKey,  CUser.CTypedUserID typedUserID ) throws Exception{
		// Selection is by typed user ID, the same key type CreateGroupDelete derives from a group.
		return (CCommandResultData)Execute(CommandFactory().CreateGroupSelect( sSessionKey, typedUserID));
	}
	
	//////////////////////////////////	그룹 update //////////////////////////////////
	public  void CreateGroupUpdate( String sSessionKey,  CUserGroup group) throws Exception{
		// Update runs for its effect; only an exception signals failure.
		Execute(CommandFactory().CreateGroupUpdate( sSessionKey,group));
	}
	
	//////////////////////////////////	유저 삭제 //////////////////////////////////
	public  void CreateGroupUserDeleteWeb( String sSessionKey,  
			CUserGroup group) throws Exception{  
		// The whole group is passed, unlike CreateGroupDelete, which sends only its typed user ID.
		Execute(CommandFactory().CreateGroupUserDeleteWeb(sSessionKey, group));
	}
	
	//////////////////////////////////	유저 추가 //////////////////////////////////
	public CCommandResultValue CreateGroupUserInsertWeb( String sSessionKey, 
			CUserGroup group) throws Exception{
		// Also passes the whole group, and expects a value result.
		return (CCommandResultValue)Execute(CommandFactory().CreateGroupUserInsertWeb(sSessionKey, group));
	}
	
	//////////////////////////////////	유저 리스트 조회 //////////////////////////////////
	public CCommandResultList CreateGroupUserListSelectWeb( String sSessionKey,  
			CUserGroup group) throws Exception{
		// Like CreateGroupDelete, this sends group.TypedUserID() rather than the group, so a null
		// group fails before any command is built.
		return (CCommandResultList)Execute(CommandFactory().CreateGroupUserListSelectWeb(sSessionKey, group.TypedUserID()));
	}
	
	
	
	public CCommandResultList CreateItemCategoryGrdSelectWeb( String sSessionKey,   int iItemID ) throws Exception{
		// Grade data for one item, returned as a list.
		return (CCommandResultList)Execute(CommandFactory().CreateItemCategoryGrdSelectWeb(sSessionKey, iItemID));
	}
	
	public CCommandResultItemListSelect CreateItemListSelect( String sSessionKey, List listTypedItemID ) throws Exception{
		// Cast to the item-list result type rather than the generic list. The typed IDs in the raw
		// list are not checked here.
		return (CCommandResultItemListSelect)Execute(CommandFactory().CreateItemListSelect(sSessionKey,listTypedItemID));
	}
	
	// 전체컨텐츠 검색
	public CCommandResultList CreateItemListSelectWeb( String sSessionKey,   CItemWeb item) throws Exception{
		// The item condition object is passed whole for the search.
		return (CCommandResultList)Execute(CommandFactory().CreateItemListSelectWeb(sSessionKey,item));
	}
	
	public CCommandResultList CreateItemPermListSelectWeb( String sSessionKey,   int iUserID ) throws Exception{
		// Permissions listed by user ID.
		return (CCommandResultList)Execute(CommandFactory().CreateItemPermListSelectWeb(sSessionKey,iUserID));
	}
	
	// 아이템 전부 가져오기 
	public CCommandResultItemSelect CreateItemSelect(  String sSessionKey,  CItem.CTypedItemID typedItemID ) throws Exception{
		// The item-select result type gives access to GetItem, which CreateExamUpdate uses to load
		// a full exam.
		return (CCommandResultItemSelect)Execute(CommandFactory().CreateItemSelect(sSessionKey,typedItemID));
	}
	
	public CCommandResultData CreateItemSelectWeb(  String sSessionKey,  CItemWeb item) throws Exception{
		// Same CItemWeb condition type as the list search, but a single data result is expected.
		return (CCommandResultData)Execute(CommandFactory().CreateItemSelectWeb(sSessionKey,item));
	}
	
	/// 로그인
	public CCommandResultValue CreateLogin(  String sSessionKey, String sLoginID,  String sUserPassword ) throws Exception{
		// The login ID and password go to the command together with the session key. The outcome
		// comes back as a value result.
		return  (CCommandResultValue)Execute(CommandFactory().CreateLogin(sSessionKey, sLoginID,sUserPassword));
	} 
	
	
	public CCommandResultList CreateMainServiceCntListSelectWeb(   String sSessionKey , CItemWeb item ) throws Exception{
		// Takes the same CItemWeb condition as the wrapper below but builds a different command.
		return  (CCommandResultList)Execute(CommandFactory().CreateMainServiceCntListSelectWeb(sSessionKey,item));
	}
	
	// 이름 아이디 갯수로 표시 list
	public CCommandResultList CreateMainServiceListSelectWeb(   String sSessionKey , CItemWeb item ) throws Exception{
		// The item condition is passed whole, and a list result is expected.
		return  (CCommandResultList)Execute(CommandFactory().CreateMainServiceListSelectWeb(sSessionKey,item));
	}
	
	/**History*/
	public CCommandResultList CreateMarkingHistorySelectWeb( String sSessionKey,   int iExamAnsID, int iQuestionID ) throws Exception{
		// Builds the factory's CreateMarkingHistoryListSelectWeb command; the answer ID and
		// question ID together pick the history.
		return (CCommandResultList)Execute(CommandFactory().CreateMarkingHistoryListSelectWeb(sSessionKey,      iExamAnsID, iQuestionID));
	}
	public CCommandResultList CreateMarkingListSelectWeb( String sSessionKey,  CMarkingWeb condition) throws Exception{
		// The marking condition object is passed whole.
		return (CCommandResultList)Execute(CommandFactory().CreateMarkingListSelectWeb(sSessionKey, condition));
	}
	
	public CCommandResultData CreateMarkingSelectWeb( String sSessionKey,   int iExamID ) throws Exception{
		// Single marking record by exam ID.
		return (CCommandResultData)Execute(CommandFactory().CreateMarkingSelectWeb(sSessionKey,iExamID));	
	}

	
	
	public CCommandResultData CreateNoVoiceTypeSelectWeb( String sSessionKey,   int iVoiceID )throws Exception{
		// The voice ID selects the record, which is returned as data.
		return (CCommandResultData)Execute(CommandFactory().CreateNoVoiceTypeSelectWeb(sSessionKey,iVoiceID));
	}
	
	//************************* Paper Item List Select *****************************
	public CCommandResultList CreatePaperItemListSelectWeb(      String sSessionKey,   int iPaperID ) throws Exception{
		// Items of one paper, returned as a list.
		return (CCommandResultList)Execute(CommandFactory().CreatePaperItemListSelectWeb(sSessionKey,iPaperID));
	}
	
	
	public CCommandResultList CreatePermissionListSelectWeb(  String sSessionKey ) throws Exception{
		// Session-only permission list.
		return (CCommandResultList)Execute(CommandFactory().CreatePermissionListSelectWeb(sSessionKey));
	}
	
	
	public CCommandResultData CreatePermissionSelect( String sSessionKey, String sPermissionCode ) throws Exception{
		// Lookup by permission code string, returned as data.
		return (CCommandResultData)Execute(CommandFactory().CreatePermissionSelect(sSessionKey, sPermissionCode));	
	}
	
	public void CreatePermissionUpdate(  String sSessionKey , CPermissionWeb permission) throws Exception{
		// The result is dropped, so only an exception reports failure.
		this.Execute(CommandFactory().CreatePermissionUpdate(sSessionKey, permission));
	}
	
	//************************* 답안 채점 *****************************
	public CCommandResult CreateQuestionAnswerChangeScoringWeb(  String sSessionKey,   int iExamID,  int iQstID ,  String sType,    String sNewAnswer,    String sIgnoreWhiteSpaceYn,
			 String sIgnoreAnswerOrderYn  ) throws Exception{
		// The type, the new answer and both Yn flags are passed as strings, unparsed; their
		// meaning is left to the command.
		return  Execute(CommandFactory().CreateQuestionAnswerChangeScoringWeb(sSessionKey, iExamID,iQstID,sType,sNewAnswer,sIgnoreWhiteSpaceYn,sIgnoreAnswerOrderYn));
	}
	
	public CCommandResult CreateRecycledListRestore( String sSessionKey,   List listRecycle ) throws Exception{
		// The raw recycle list goes to the command unchecked, and the result is returned uncast.
		return Execute(CommandFactory().CreateRecycledListRestore(sSessionKey, listRecycle));
	}
	
	
	//************************* 날자 , 시험지 ID 별 응시 결과 *****************************
	public  CCommandResultList CreateResultDailyListSelectWeb( String sSessionKey,  int iItemID ) throws Exception{
		// Daily results for one item, returned as a list.
		return (CCommandResultList)Execute(CommandFactory().CreateResultDailyListSelectWeb(sSessionKey,iItemID));
	}
	
	
	//************************* Result User Score Popup List *****************************
	
	public CCommandResultList CreateResultUserScoreListSelectWeb( String sSessionKey,  int iItemID,  String sUserID ) throws Exception{
		// Item ID plus user ID string, returned as a list.
		return (CCommandResultList)Execute(CommandFactory().CreateResultUserScoreListSelectWeb(sSessionKey, iItemID,sUserID));
	}
	
	
	
	/************************ 스크랩 삭제 ************************/
	public CCommandResult CreateScrapDeleteWeb(   String sSessionKey,  CScrapWeb scrap) throws Exception{
		// The scrap wrappers that follow all take a whole CScrapWeb; only list and select cast
		// their results.
		return Execute(CommandFactory().CreateScrapDeleteWeb(sSessionKey, scrap));
	}
	
	/************************ 스크랩 추가 ************************/
	public CCommandResult CreateScrapInsertWeb(  String sSessionKey,  CScrapWeb scrap) throws Exception{
		// Insert returns the untyped result here, unlike the category and code inserts that expect
		// a value.
		return Execute(CommandFactory().CreateScrapInsertWeb(sSessionKey, scrap));
	}
	
	/************************ 스크랩 리스트 select ************************/
	public CCommandResultList CreateScrapListSelectWeb(   String sSessionKey,  CScrapWeb scrap) throws Exception{
		// List select for the scrap condition.
		return  (CCommandResultList)Execute(CommandFactory().CreateScrapListSelectWeb(sSessionKey, scrap));
	}
	
	/************************ 스크랩 정보 select  ************************/
	public CCommandResultData CreateScrapSelectWeb(    String sSessionKey,  CScrapWeb scrap) throws Exception{
		// Single scrap, cast to data.
		return (CCommandResultData)Execute(CommandFactory().CreateScrapSelectWeb(sSessionKey, scrap));	
	}
	
	
	public CCommandResult CreateScrapUpdateWeb(  String sSessionKey,  CScrapWeb scrap) throws Exception{
		// Update returns the untyped result.
		return Execute(CommandFactory().CreateScrapUpdateWeb(sSessionKey, scrap));
	}
	
	
	public  CCommandResultData CreateSelectCodeWeb(  String sSessionKey,  int iCodeID) throws Exception{
		// Uses the factory's CreateSelectCodeWeb, a different command from the one
		// CreateCodeSelectWeb builds.
		return (CCommandResultData)Execute(CommandFactory().CreateSelectCodeWeb(sSessionKey,iCodeID));	
	}
	
	
	public CCommandResultList CreateSiteMenuListSelectWeb( String sSessionKey,  int iSiteID,  int iGroupID, int iMenuIDNew) throws Exception{
		// Site, group and iMenuIDNew are passed through as given.
		return  (CCommandResultList)Execute(CommandFactory().CreateSiteMenuListSelectWeb(sSessionKey, iSiteID, iGroupID,iMenuIDNew));
	}
	
	
	public CCommandResultList CreateStatCodeSelectAllWeb( String sSessionKey,  int iCategoryID, int iCode, int iDepth) throws Exception {
		// Same parameters as CreateCodeSelectAllWeb but builds the statistics variant.
		return (CCommandResultList)Execute(CommandFactory().CreateStatCodeSelectAllWeb(sSessionKey,  iCategoryID, iCode,iDepth));
	}
	
	public CCommandResult CreateStatisticsItemTypeSelectWeb( String sSessionKey,    String sContentType, 
			String sStartDate,   String sEndDate) throws Exception {
		// Start and end dates stay strings and are not parsed or checked here. The result is
		// returned uncast.
		return Execute(CommandFactory().CreateStatisticsItemTypeSelectWeb(sSessionKey, sContentType, sStartDate, sEndDate));
	
	}
	
	
	public CCommandResultValue CreateSupervisionHistInsert( String sSessionKey,   CSupervisionHist hist) throws Exception{
		// History insert expects a value result.
		return (CCommandResultValue)Execute(CommandFactory().CreateSupervisionHistInsert(sSessionKey, hist));
	}
	
	
	public CCommandResultData CreateSupervisionHistSelect(    String sSessionKey,   int iSupervisionHistID) throws Exception{
		// Single history record by ID.
		return (CCommandResultData)Execute(CommandFactory().CreateSupervisionHistSelect(sSessionKey, iSupervisionHistID));	
	}
	
	
	public CCommandResultValue CreateSupervisionHistUpdate(   String sSessionKey,   CSupervisionHist hist) throws Exception{
		// History update also expects a value result, unlike most updates here, which return
		// nothing.
		return (CCommandResultValue)Execute(CommandFactory().CreateSupervisionHistUpdate(sSessionKey, hist));
	}
	
	
	/************************ History 리스트  ************************/
	public CCommandResultList CreateSupervisionItemIdSelectWeb(   String sSessionKey,   CSupervisionJob itemSelect) throws Exception{
		// The supervision job object serves as the selection condition.
		return  (CCommandResultList)Execute(CommandFactory().CreateSupervisionItemIdSelectWeb(sSessionKey, itemSelect));
	}
	
	/************************ 감리 전체 건 -- 컨텐츠count  ************************/
	public CCommandResultData CreateSupervisionJobContentCntWeb(   String sSessionKey,   int iSupervisionPlanID) throws Exception{
		// Counts for one plan ID, returned as data.
		return (CCommandResultData)Execute(CommandFactory().CreateSupervisionJobContentCntWeb(sSessionKey, iSupervisionPlanID));	
	}
	
	
	//************************* 감리 수행 *****************************
	public CCommandResultValue CreateSupervisionJobInsert(   String sSessionKey,   CSupervisionJob newJob ) throws Exception{
		// Job insert expects a value result.
		return  (CCommandResultValue)Execute(CommandFactory().CreateSupervisionJobInsert(sSessionKey, newJob));
	}
	
	
	public CCommandResultNoResult CreateSupervisionJobItemInsert( String sSessionKey,   CSupervisionJobItem jobItem) throws Exception{
		// Cast to CCommandResultNoResult, so a command that returned data would fail the cast
		// after it had already run.
		return (CCommandResultNoResult)Execute(CommandFactory().CreateSupervisionJobItemInsert(sSessionKey, jobItem));
	}
	
	/************************ History 리스트  ************************/
	public CCommandResultList CreateSupervisionJobItemSelectWeb(    String sSessionKey,   CSupervisionHistWeb supervisionHistCondition) throws Exception{
		// History condition object passed whole, list expected.
		return (CCommandResultList)Execute(CommandFactory().CreateSupervisionJobItemSelectWeb(sSessionKey, supervisionHistCondition));
	}
	
	/************************ 감리 전체 건 리스트  ************************/
	public CCommandResultList CreateSupervisionJobListSelectWeb(   String sSessionKey,   CSupervisionJobWeb supervisionJobCondition) throws Exception{
		// Job condition object passed whole, list expected.
		return (CCommandResultList)Execute(CommandFactory().CreateSupervisionJobListSelectWeb(sSessionKey, supervisionJobCondition));
	}
	
	
	//************************* 감리이력 최신화는 assesment update *****************************
	public void CreateSupervisionJobUpdate(   String sSessionKey,   CSupervisionJob job ) throws Exception{
		// Runs for its effect; the result is dropped.
		this.Execute(CommandFactory().CreateSupervisionJobUpdate(sSessionKey, job));
	}
	
	//************************* 감리작업 Summary중 의견 Select *****************************	
	public CCommandResultList CreateSupervisionOpnListWeb(  String sSessionKey,   int itemID ) throws Exception{
		// Opinions for one item ID, returned as a list.
		return (CCommandResultList)Execute(CommandFactory().CreateSupervisionOpnListWeb(sSessionKey,itemID));
	}
	
	public void CreateSupervisionPlanDelete( String sSessionKey,   CSupervisionPlan plan) throws Exception{
		// Delete takes the whole plan object rather than an ID.
		this.Execute(CommandFactory().CreateSupervisionPlanDelete(sSessionKey, plan));
	}
	
	
	public CCommandResultValue CreateSupervisionPlanInsert(    String sSessionKey,    CSupervisionPlan newPlan ) throws Exception{
		// Plan insert expects a value result.
		return (CCommandResultValue)Execute(CommandFactory().CreateSupervisionPlanInsert(sSessionKey, newPlan));
	}
	
	/************************ 감리계획 리스트 select ************************/
	public CCommandResultList CreateSupervisionPlanListSelectWeb(  String sSessionKey,   CSupervisionPlanWeb planCondition) throws Exception{
		// Plan list by condition.
		return (CCommandResultList)Execute(CommandFactory().CreateSupervisionPlanListSelectWeb(sSessionKey, planCondition));
	}

	
	public CCommandResultData CreateSupervisionPlanSelect(    String sSessionKey,   int iSupervisionPlanID) throws Exception{
		// Single plan by ID, cast to data.
		return (CCommandResultData)Execute(CommandFactory().CreateSupervisionPlanSelect(sSessionKey, iSupervisionPlanID));	
	}
	
	/*********************  감리계획의 List  *************************/
	
	public CCommandResultList CreateSupervisionPlanSelectWeb(    String sSessionKey,   CSupervisionPlanWeb planCondition) throws Exception{
		// Builds the same CreateSupervisionPlanListSelectWeb command as
		// CreateSupervisionPlanListSelectWeb above, so both methods give the same result for a
		// given condition.
		return (CCommandResultList)Execute(CommandFactory().CreateSupervisionPlanListSelectWeb(sSessionKey, planCondition));
	}
	
	/************************ 감리계획 update ************************/
	public void CreateSupervisionPlanUpdate(   String sSessionKey,   CSupervisionPlan plan) throws Exception{
		this.Execute(CommandFactory().CreateSupervisionPlanUpdate(sSessionKey, plan));
	}
	
	
	public void CreateUpdateCode( String sSessionKey,  CCode code ) throws Exception{
		// Calls the factory's CreateCodeUpdate, so the method name and the command name differ.
		this.Execute(CommandFactory().CreateCodeUpdate(sSessionKey,code));
	}
	
	//************************* 주관식 답안 채점 *****************************
	public CCommandResult CreateUserAnswerEssayScoringWeb(   String sSessionKey,   int iExamAnswerID,
		   int iQuestionID,   float fScore ) throws Exception{
		// The score is a float passed as given; no range is enforced here.
		return Execute(CommandFactory().CreateUserAnswerEssayScoringWeb(sSessionKey, iExamAnswerID, iQuestionID, fScore));
	}
	
	//************************* 주관식 채점 결과  *****************************
	public CCommandResultList CreateUserAnswerScoreListSelectWeb(  String sSessionKey,   int iExamID, int iExamAnsID ) throws Exception{
		// Exam ID plus answer ID, returned as a list.
		return (CCommandResultList)Execute(CommandFactory().CreateUserAnswerScoreListSelectWeb(sSessionKey,iExamID,iExamAnsID));
	}
	
	public CCommandResult CreateUserAnswerScoring(    String sSessionKey,   int iUserAnswerID, String sJobID ) throws Exception{
		// sJobID is a string passed along with the answer ID. The result is returned uncast.
		return Execute(CommandFactory().CreateUserAnswerScoring(sSessionKey, iUserAnswerID, sJobID));
	}
	
	public CCommandResultData CreateUserAnswerSelect(     String sSessionKey,  int iUserAnswerID ) throws Exception{
		// Single user answer by ID.
		return (CCommandResultData)Execute(CommandFactory().CreateUserAnswerSelect(sSessionKey,iUserAnswerID));	
	}
	
		
	public CCommandResult CreateUserBasicFolderUpdate( String sSessionKey,  int iUserID, List listUserBasicFolder) throws Exception{
		// Replaces basic folders for a user using a raw list that is not checked here.
		return Execute(CommandFactory().CreateUserBasicFolderUpdate(sSessionKey, iUserID,listUserBasicFolder));
	}
	
	public CCommandResult CreateUserBasicFolderUpdateWeb(   String sSessionKey,   int iUserID ,
		   int iFldID, String sFlag) throws Exception{
		// Single-folder variant: folder ID and an sFlag string instead of a list.
		return Execute(CommandFactory().CreateUserBasicFolderUpdateWeb(sSessionKey, iUserID,iFldID,sFlag));
	}
	
	
	public void CreateUserCodeDeleteWeb(  String sSessionKey,  CUserCodeWeb code) throws Exception{
		// Runs for its effect only.
		this.Execute(CommandFactory().CreateUserCodeDeleteWeb(sSessionKey, code));
	}
	
	public CCommandResultValue CreateUserCodeInsertWeb(    String sSessionKey, CUserCodeWeb code) throws Exception{
		// Code insert expects a value result.
		return (CCommandResultValue)Execute(CommandFactory().CreateUserCodeInsertWeb(sSessionKey, code));
	}
	
	/************************ 권한 리스트 select ************************/
	public CCommandResultList CreateUserCodeListSelectWeb(    String sSessionKey,  CUserCodeWeb userCodeCondition) throws Exception{
		// Condition object passed whole.
		return (CCommandResultList)Execute(CommandFactory().CreateUserCodeListSelectWeb(sSessionKey, userCodeCondition));
	}
	
	
	public CCommandResultData CreateUserCodeSelectWeb(  String sSessionKey,  CUserCodeWeb userCodeCondition) throws Exception{
		// Same condition type as the list wrapper, but a single data result is expected.
		return (CCommandResultData)Execute(CommandFactory().CreateUserCodeSelectWeb(sSessionKey, userCodeCondition));	
	}
	
	/************************ 권한  update ************************/
	public void CreateUserCodeUpdateWeb(   String sSessionKey,  CUserCodeWeb code) throws Exception{
		// Runs for its effect only.
		this.Execute(CommandFactory().CreateUserCodeUpdateWeb(sSessionKey, code));
	}
	
	public void CreateUserDelete(   String sSessionKey,   CUser.CTypedUserID user) throws Exception{
		// Delete keyed by typed user ID; the result is dropped.
		this.Execute(CommandFactory().CreateUserDelete(sSessionKey, user));
	}
	
	public CCommandResultDicValue CreateUserFunctionAllowSelect(   String sSessionKey,  int iUserID ) throws Exception{
		// The only wrapper that casts to CCommandResultDicValue.
		return (CCommandResultDicValue)Execute(CommandFactory().CreateUserFunctionAllowSelect(sSessionKey, iUserID));
	}
	
	public void CreateUserGroupMemberDelete(   String sSessionKey,   int iUserGroupID,  int iUserLoginID ) throws Exception{
		// Removes one login from one group; only an exception signals failure.
		this.Execute(CommandFactory().CreateUserGroupMemberDelete(sSessionKey, iUserGroupID, iUserLoginID));
	}
	
	public CCommandResultData CreateUserGroupMemberInsert(  String sSessionKey,   int iUserGroupID,   int iUserLoginID) throws Exception{
		// Adding a member returns data, while removing one returns nothing.
		return  (CCommandResultData)Execute(CommandFactory().CreateUserGroupMemberInsert(sSessionKey,iUserGroupID,iUserLoginID));
	}
	
	
	/************************ 유저 추가 ************************/
	public CCommandResultValue CreateUserInsert(    String sSessionKey,  CUserLogin newUser) throws Exception{
		// User insert expects a value result.
		return (CCommandResultValue)Execute(CommandFactory().CreateUserInsert(sSessionKey, newUser));
	}
	
	
	public CCommandResultList CreateUserListSelectWeb(    String sSessionKey,   CUserLoginWeb userCondition) throws Exception {
		// Condition object passed whole.
		return  (CCommandResultList)Execute(CommandFactory().CreateUserListSelectWeb(sSessionKey,userCondition));
	}
	
	public CCommandResultData CreateUserSelect(  String sSessionKey, CUser.CTypedUserID typedUserID ) throws Exception {
		// Single user by typed ID.
		return (CCommandResultData)Execute(CommandFactory().CreateUserSelect(sSessionKey,typedUserID));	
	}
	
	/************************ 유저 정보 update ************************/
	public void CreateUserUpdate( String sSessionKey,  CUserLogin user) throws Exception {
		// Runs for its effect only.
		this.Execute(CommandFactory().CreateUserUpdate(sSessionKey, user));
	}
	
	
	
	
	public CCommandResultData CreateVoiceQuestionBlobSelectWeb(  String sSessionKey,  int iBlobID ) throws Exception{
		// Fetches one stored voice file by blob ID, returned as data.
		return (CCommandResultData)Execute(CommandFactory().CreateVoiceQuestionBlobSelectWeb(sSessionKey,iBlobID));
	}
	
	public CCommandResult CreateVoiceQuestionTypeDeleteWeb(  String sSessionKey,  int iVoiceID) throws Exception{
		// Deletes by voice ID; the result is returned uncast.
		return Execute(CommandFactory().CreateVoiceQuestionTypeDeleteWeb(sSessionKey, iVoiceID));
	}
	
	/************************ VoiceQuestionTypeInsertWeb ************************/
	public CCommandResult CreateVoiceQuestionTypeInsertWeb(   String sSessionKey,  String sName) throws Exception{
		// Only the name is given; nothing of the new ID is read here.
		return Execute(CommandFactory().CreateVoiceQuestionTypeInsertWeb(sSessionKey, sName));
	}
	
	
	public CCommandResult CreateVoiceQuestionTypeItemDeleteWeb(   String sSessionKey,  int iBlobID ) throws Exception{
		// Item delete is keyed by blob ID, not voice ID.
		return Execute(CommandFactory().CreateVoiceQuestionTypeItemDeleteWeb(sSessionKey, iBlobID));
	}
	
	public CCommandResult CreateVoiceQuestionTypeItemInsertWeb(   String sSessionKey,   int iVoiceID, String ori_fileName, String new_fileName,
		   int iLength, String sFile) throws Exception{
		// Both file names, the length and the sFile string are passed through unchanged.
		return Execute(CommandFactory().CreateVoiceQuestionTypeItemInsertWeb(sSessionKey, iVoiceID, ori_fileName,new_fileName,
		iLength, sFile) );
	}
	
	public CCommandResultList CreateVoiceQuestionTypeItemSelectWeb( String sSessionKey,  int iVoiceID ) throws Exception{
		// Items of one voice type, returned as a list.
		return (CCommandResultList)Execute(CommandFactory().CreateVoiceQuestionTypeItemSelectWeb(sSessionKey, iVoiceID));
	}
	
	public CCommandResult CreateVoiceQuestionTypeItemUpdateWeb(  String sSessionKey,   int iVoiceID,   int iBlobID, int iNo,
			String ori_fileName,   String new_fileName,   int iLength,  String sFile ) throws Exception{
		// Like the insert, with the blob ID and iNo also identifying the entry.
		return Execute(CommandFactory().CreateVoiceQuestionTypeItemUpdateWeb(sSessionKey, iVoiceID,iBlobID,iNo,
				ori_fileName,new_fileName,iLength,sFile));
	}
	
	public CCommandResultList CreateVoiceQuestionTypeSelectAllWeb(  String sSessionKey ) throws Exception{
		// Session-only list of voice types.
		return (CCommandResultList)Execute(CommandFactory().CreateVoiceQuestionTypeSelectAllWeb(sSessionKey));
	}
	
	public CCommandResultData CreateVoiceQuestionTypeSelectWeb(  String sSessionKey, int iVoiceID) throws Exception{
		// Single voice type by ID.
		return (CCommandResultData)Execute(CommandFactory().CreateVoiceQuestionTypeSelectWeb(sSessionKey, iVoiceID));
	}
	
	public void CreateVoiceQuestionTypeUpdateWeb(  String sSessionKey  , CVoiceQuestionTypeWeb questionTypeWeb) throws Exception{
		// Runs for its effect only.
		this.Execute(CommandFactory().CreateVoiceQuestionTypeUpdateWeb(sSessionKey, questionTypeWeb));
	}
	
	
	/////////////////////////////////////폴더 아이템 추가 //////////////////////////////////////
	public CCommandResultData CreateFolderItemListInsert( String sSessionKey ,
			List listFolderItem, List listItem ) throws Exception{
		// Both lists travel in one command. CreateFolderPaperInsert reads the data payload of this
		// result as a CItemIDChangeSet.
		return (CCommandResultData)Execute(CommandFactory().CreateFolderItemListInsert(sSessionKey, listFolderItem,listItem));
	}
	
	
	/////////////////////////////////////폴더 아이템 Update/////////////////////////////////////////
	public CCommandResult CreateFolderItemListUpdate(String sSessionKey ,
			List listFolderItem, List listItem ) throws Exception{
		// Same two-list shape as the insert, with the untyped result returned.
		return Execute(CommandFactory().CreateFolderItemListUpdate(sSessionKey, listFolderItem,listItem));
	}
	
	
	/////////////////////////////////////폴더 아이템 delete/////////////////////////////////////////
	public CCommandResult CreateFolderItemListDelete(String sSessionKey ,
			List listFolderItem ) throws Exception{
		// Delete needs only the folder item list.
		return Execute(CommandFactory().CreateFolderItemListDelete(sSessionKey, listFolderItem));
	}
	
	/////////////////////////////////////아이템 추가/////////////////////////////////////////
	public  CCommandResultData CreateItemInsert( String sSessionKey,  CItem item ) throws Exception{
		// The data payload of this result is what the composite methods below read as a
		// CItemIDChangeSet.
		return (CCommandResultData)Execute(CommandFactory().CreateItemInsert(sSessionKey, item));
	}
	
	
	/////////////////////////////////////아이템 update/////////////////////////////////////////
	public CCommandResultData  CreateItemUpdate(String sSessionKey, CItem item )throws Exception{
		// CreateExamUpdate and CreatePaperUpdate call this and ignore what it returns.
		return (CCommandResultData)Execute(CommandFactory().CreateItemUpdate(sSessionKey, item));
	}
	
	/////////////////////////////////////아이템 delete/////////////////////////////////////////
	public CCommandResult CreateItemDelete(String sSessionKey, CItem.CTypedItemID typedItemID )throws Exception{
		// Returns the untyped result; CreateExamDelete and CreatePaperDelete only watch for
		// exceptions.
		return Execute(CommandFactory().CreateItemDelete(sSessionKey, typedItemID));
	}
	
	//************************* 시험지 종류 및 조건에 따른 시험지 조회 *****************************
	public  CCommandResultList CreatePaperListSelectWeb(      String sSessionKey,   int iFolderID, int iPapID, String sOrder  ) throws Exception{
		// Folder, paper ID and order string are passed through as given.
		return (CCommandResultList)Execute(CommandFactory().CreatePaperListSelectWeb(sSessionKey,iFolderID,     iPapID, sOrder	 ));
	}
	
	
	/************************ 시험 생성 ************************/
	public CCommandResultValue CreateExamPackaging(   String sSessionKey,   int iExamID) throws Exception {
		// Packaging an exam yields a value result.
		return  (CCommandResultValue)Execute(CommandFactory().CreateExamPackaging(sSessionKey, iExamID));
	}
	
	
	/*****************************인터페이스 만들 부분 ********************************************/
	/**
	 * 새로운 시험지를 생성한다  해당 폴더 하에 자식으로 생성된다 
	 * 해당 시험지의 item id를 반환한다 
	 * @param sSessionKey
	 * @param iFolderID
	 * @param paper
	 * @return 
	 * @throws Exception
	 */
	public int CreateFolderPaperInsert( String sSessionKey, int iFolderID, CPaper paper ) throws Exception{
		// The paper's current ID serves as a temporary key. It is sent with the insert and then
		// used to look up the stored ID.
		int iTempPaperID = paper.get_iItemID();
		// Same factory as Factory(), reached through the site object directly.
		CFolder.CFolderItem folderItem = _siteObject.get_factory().CreateFolderItem() ;
		// The child reference uses type "P" and the temporary ID, matching the paper placed in
		// listItem.
		folderItem.set_typedItemIDChild(new CItem.CTypedItemID("P",iTempPaperID));
		// bLink is false here, unlike the exam-to-paper item in CreateExamInsert, which sets it to
		// true.
		folderItem.set_bLink(false);
		CFolder.CTypedFolderID typedFolderID = new CFolder.CTypedFolderID();
		typedFolderID.set_iFolderID(iFolderID);
		folderItem.set_folder(typedFolderID);
		// The registration time is the JVM clock at the moment the folder item is built.
		folderItem.set_dRegistered(new java.sql.Timestamp(System.currentTimeMillis()));
		List listItem = new ArrayList();
		listItem.add(paper);
		List listFolderItem  = new ArrayList();
		listFolderItem .add(folderItem);
		// The folder item and the paper go as one-element lists in a single
		// CreateFolderItemListInsert call.
		CCommandResultData commandResultData =  CreateFolderItemListInsert(sSessionKey, listFolderItem, listItem);
		// Any payload other than a CItemIDChangeSet throws ClassCastException after the insert has
		// already run.
		CItemIDChangeSet itemIDChangeSet = (CItemIDChangeSet) commandResultData.Data();
		Hashtable hashtable  = itemIDChangeSet.get_dicItemID();
		// The change set is read as a map from temporary ID to stored ID, both as decimal strings.
		// For example, a temporary ID of 7 is looked up as "7", and a stored value of "1042"
		// returns 1042. If the key is missing, get returns null and Integer.parseInt throws
		// NumberFormatException, which this method does not catch.
		return Integer.parseInt((String)hashtable.get(iTempPaperID+""));
		
		
	}
	
	///////////////////////////////////////////////////////////////////////////////////////////////////////////////
	//////////////////////////////////////////수험용 ////////////////////////////////////////////////
	/**
	 * 선택한 문제 ID들로 시험지를 만들고 그 시험지로 시험을 만들어 만들어진 시험의 ID를 반환한다
	 *  각 문제의 점수 기본값은 10점 
	 * @param sTitle
	 * @param sUserID
	 * @param listQuestion 시험에 포함될 아이템 ID가 저장된다
	 * @return 실패 시 -1
	 */
	public  int CreateExamInsert(String sTitle,String sUserID , List listQuestion ){	
		// -1 is the failure value. It is replaced only when both the paper insert and the exam
		// insert succeed.
		int  iExamID = -1;
		try{
			
			//////////////////////시험지 생성
			//새로운 시험지 생성 
			int iPaperID = -1;
		    // The default paper supplies the temporary ID used for the lookup after the insert.
		    CPaper paper = Factory().CreatePaperDefault();
			int iTempPaperID = paper.get_iItemID();
			paper.set_sTitle(sTitle); //시험제요(시험 지명) 
			List listPaperItem = new ArrayList();
			// Each list element must be a String holding a decimal integer. A non-String fails the
			// cast and "12a" fails parseInt; either goes to the catch and returns -1 before
			// anything is inserted. An empty list still inserts a paper with no questions.
			for ( int i = 0 ; i < listQuestion.size() ;i++ ){
				CPaper.CPaperItem paperItem = Factory().CreatePaperItem();
				// Only the item ID of the child reference is set. The reference object and its
				// type come from CreatePaperItem, which must supply a non-null child ID.
				paperItem.get_typedItemIDChild().set_iItemID(Integer.parseInt(((String)listQuestion.get(i))));
				paperItem.set_bLink(false);
				// Every question gets 10 points, so three questions give the paper 30 points in
				// total.
				paperItem.set_fPoint(10); 
				listPaperItem.add(paperItem);
			}
			paper.set_listPaperItem(listPaperItem);	
			// Runs under the fixed session key; nothing from sUserID reaches any command.
			CCommandResultData  commandResultData =   CreateItemInsert(DEFAULT_USER_SESSION_KEY,paper );	
			CItemIDChangeSet itemIDChangeSet = (CItemIDChangeSet) commandResultData.Data();
			Hashtable hashtable  = itemIDChangeSet.get_dicItemID();
			// Same temporary-to-stored lookup as in CreateFolderPaperInsert. A missing key throws
			// and ends in the catch.
			iPaperID = Integer.parseInt((String)hashtable.get(iTempPaperID+""));
			//////////////////////시험 생성///////////////////////////////////////////////////////////////
			CExam exam = Factory().CreateExamDefault();
			int iTempExamID = exam.get_iItemID();
			// Built by hand with type "P" and the stored paper ID from the first insert, not the
			// temporary one.
			CItem.CTypedItemID typedItemIDChild = new CItem.CTypedItemID();
			typedItemIDChild.set_sType("P");
			typedItemIDChild.set_iItemID(iPaperID);
			CExam.CExamItem examItem = new CExam.CExamItem();
			examItem.set_typedItemIDChild(typedItemIDChild);
			// bLink is true, unlike the folder item in CreateFolderPaperInsert.
			examItem.set_bLink(true);
			exam.set_sTitle(sTitle);
			exam.set_childItem(examItem);
			
			Calendar c = Calendar.getInstance();
			// The calendar moves ten years ahead. Calendar.add keeps the month and day unless the
			// target month is shorter, so a leap day becomes the last day of February.
			c.add(Calendar.YEAR, 10);		
			// The exam opens now. Closing and ending share the single instant ten years later.
			exam.set_dStart(new Timestamp(System.currentTimeMillis()));
			exam.set_dClose(new Timestamp(c.getTimeInMillis()));
			exam.set_dEnd(new Timestamp(c.getTimeInMillis()));
			// The second insert reuses commandResultData and the lookup variables for the exam's
			// own temporary ID.
			commandResultData =   CreateItemInsert(DEFAULT_USER_SESSION_KEY,exam );	
			itemIDChangeSet = (CItemIDChangeSet) commandResultData.Data();
			hashtable  = itemIDChangeSet.get_dicItemID();
			iExamID = Integer.parseInt((String)hashtable.get(iTempExamID+""));
		}catch(Exception e){
			// Any exception from either step lands here and is discarded. If the paper was
			// inserted but the exam step failed, nothing here removes that paper, and -1 is
			// returned.
			iExamID = -1;
		}
		return iExamID;
	}
	
	/**
	 * 선택한 문제 ID들로 시험을 update
	 * 각 문제의 점수는 10점
	 * @param sTitle
	 * @param iExamId
	 * @param listQuestion
	 * @return 성공 true , 실패 false
	 */
	public boolean CreateExamUpdate(String sTitle, int iExamId , List listQuestion )
	{
		// Stays false unless the paper update and any needed exam update both finish without
		// throwing.
		boolean bResult = false;
		try{
			//시험지 update
			//기존의 paperID를 얻는다 
			CItem exam =  CreateByType("E");
			exam.set_iItemID(iExamId);
			CCommandResultItemSelect commandResultItemSelect =  CreateItemSelect(DEFAULT_USER_SESSION_KEY,exam.TypedItemID());
			// GetItem returns the stored exam, whose related IDs and title are read below.
			exam = commandResultItemSelect.GetItem();

			List listTypedItemID = exam.get_listRelatedItemID();
			CItem.CTypedItemID item = null;
			// The first related ID of type "P" is taken as the exam's paper, and later "P" entries
			// are ignored. If none exists, item stays null and the get_iItemID call below throws
			// NullPointerException, which is caught as false.
			for ( int i = 0 ; i < listTypedItemID.size() ; i++ ){
				CItem.CTypedItemID related = (CItem.CTypedItemID)listTypedItemID.get(i);
				if ( "P".equals(related.get_sType())){
					item = related;
					break;
				}
			}


			CPaper paper = Factory().CreatePaperDefault();
			// A fresh default paper carries the existing paper's ID, so the update sends only the
			// new title and question list built here.
			paper.set_iItemID(item.get_iItemID());
			paper.set_sTitle(sTitle);
			List listPaperItem = new ArrayList();
			for ( int i = 0 ; i < listQuestion.size() ;i++ ){
				CPaper.CPaperItem paperItem = Factory().CreatePaperItem();
				// Same parsing rules as in CreateExamInsert. A bad entry throws before any update
				// is sent.
				paperItem.get_typedItemIDChild().set_iItemID(Integer.parseInt((String)(listQuestion.get(i))));
				paperItem.set_bLink(false);
				paperItem.set_fPoint(10); 
				listPaperItem.add(paperItem);
			}
			paper.set_listPaperItem(listPaperItem);	

			// The paper is updated first, so a failure later in this method returns false even
			// though the paper change has already been sent.
			CreateItemUpdate(DEFAULT_USER_SESSION_KEY, paper);;
			// The exam is rewritten only when the title differs. A null sTitle gets past the paper
			// update and then throws here, so false is returned after the paper was already
			// updated.
			if ( !sTitle.equals(exam.get_sTitle())){
				exam.set_sTitle(sTitle);
				CreateItemUpdate(DEFAULT_USER_SESSION_KEY, exam);;
			}
			bResult = true;
		}catch(Exception e){
			bResult = false;
		}
		return bResult;
	}

	
	
	/**
	 * 선택된 시험을 제거한다 
	 * @return 성공 true , 실패 false
	 */
	public boolean CreateExamDelete(int iExamID){
		
		// Starts true; only an exception from the delete sets it to false.
		boolean bResult = true;
		try{
			// Only the exam's typed ID is sent. Its paper is not named in this request;
			// CreatePaperDelete deletes papers.
			CItem.CTypedItemID typedItemID = new CItem.CTypedItemID();
			typedItemID.set_sType("E");
			typedItemID.set_iItemID(iExamID);
			//시험 삭제 
			CreateItemDelete(DEFAULT_USER_SESSION_KEY,typedItemID);
		}catch(Exception e){
			bResult = false;
		}
		return bResult;
	}
	
	
	
	
	
	/**
	 * 선택한 문제 ID들로 시험지를 만들고 만들어진 시험지의 ID를 반환한다
	 * @param sTitle
	 * @param sUserID
	 * @param listQuestion 시험지에 포함될 아이템 ID가 저장된다
	 * @return 실패 시 -1
	 */
	public  int CreatePaperInsert(String sTitle,String sUserID , List listQuestion ){	
		// Same paper-building steps as the first half of CreateExamInsert, without creating an
		// exam.
		int iPaperID = -1;
		try{			
			//시험지 Insert
			//새로운 시험지 생성 
		    CPaper paper = Factory().CreatePaperDefault();
			// The temporary ID read here is the key for the lookup after the insert.
			int iTempPaperID = paper.get_iItemID();
			paper.set_sTitle(sTitle); //시험제요(시험 지명) 
			List listPaperItem = new ArrayList();
			for ( int i = 0 ; i < listQuestion.size() ;i++ ){
				CPaper.CPaperItem paperItem = Factory().CreatePaperItem();
				// A non-String or non-numeric entry throws before the insert and returns -1.
				paperItem.get_typedItemIDChild().set_iItemID(Integer.parseInt(((String)listQuestion.get(i))));
				paperItem.set_bLink(false);
				// Fixed 10 points per question, as in the exam methods.
				paperItem.set_fPoint(10); 
				listPaperItem.add(paperItem);
			}
			paper.set_listPaperItem(listPaperItem);	
			// Runs under the fixed session key; sUserID is not used in any command.
			CCommandResultData  commandResultData =   CreateItemInsert(DEFAULT_USER_SESSION_KEY,paper );	
			CItemIDChangeSet itemIDChangeSet = (CItemIDChangeSet) commandResultData.Data();
			Hashtable hashtable  = itemIDChangeSet.get_dicItemID();
			// A missing key makes parseInt throw, which the catch turns into -1.
			iPaperID = Integer.parseInt((String)hashtable.get(iTempPaperID+""));
		}catch(Exception e){
			iPaperID = -1;
		}
		return iPaperID;
	}
	
	/**
	 * 선택한 문제 ID들로 시험지를 update
	 * @param sTitle
	 * @param iPaperID
	 * @param listQuestion
	 * @return 성공 true , 실패 false
	 */
	public boolean CreatePaperUpdate(String sTitle, int iPaperID , List listQuestion )
	{
		// Becomes true only after the update returns without throwing.
		boolean bResult = false;
		try{
			//시험지 update
		    CPaper paper = Factory().CreatePaperDefault();
			// The default paper is given the caller's ID, so the update sends only this title and
			// the list built below.
			paper.set_iItemID(iPaperID);
			paper.set_sTitle(sTitle); //시험제요(시험 지명) 
			List listPaperItem = new ArrayList();
			for ( int i = 0 ; i < listQuestion.size() ;i++ ){
				CPaper.CPaperItem paperItem = Factory().CreatePaperItem();
				// Parsing failures end in the catch and return false before any update is sent.
				paperItem.get_typedItemIDChild().set_iItemID(Integer.parseInt(((String)listQuestion.get(i))));
				paperItem.set_bLink(false);
				paperItem.set_fPoint(10); 
				listPaperItem.add(paperItem);
			}
			paper.set_listPaperItem(listPaperItem);		
			// The data returned by the update is ignored; only an exception counts as failure.
			CreateItemUpdate(DEFAULT_USER_SESSION_KEY,paper );
			bResult = true;
		}catch(Exception e){
			bResult = false;
		}
		return bResult;
	}
	
	
	/**
	 * 선택된 시험지를 제거한다 
	 * @return 성공 true , 실패 false
	 */
	public boolean CreatePaperDelete(int iPaperID){
		
		// Starts true and becomes false only if building the typed ID or the delete throws.
		boolean bResult = true;
		try{
			CItem.CTypedItemID typedItemID = new CItem.CTypedItemID();
			// Type "P" marks the ID as a paper, in the same way CreateExamDelete uses "E" for
			// exams.
			typedItemID.set_sType("P");
			typedItemID.set_iItemID(iPaperID);
			//시험지 삭제 
			CreateItemDelete(DEFAULT_USER_SESSION_KEY,typedItemID);
		}catch(Exception e){
			bResult = false;
		}
		return bResult;
	}


}
