/*
 * Builds command objects in two ways. CreateByXml reads the sType attribute of a Command element
 * and constructs the matching class from the shared CFactory and that element. The many Create
 * methods instead construct a command directly from a session key and typed arguments. The class
 * has no fields, so calls need no particular order and each call constructs a new object. Some
 * commands have only one of the two routes: CCommandFolderStatus has an XML key but no direct
 * creator here, while most Web commands have direct creators but no XML key.
 */
package kr.lanleria.neotest5.command;

import java.util.ArrayList;
import java.util.List;

import kr.lanleria.common.utility.CAssert;
import kr.lanleria.neotest5.common.CNTException;
import kr.lanleria.neotest5.data.CAuthoringJob;
import kr.lanleria.neotest5.data.CAuthoringPlan;
import kr.lanleria.neotest5.data.CAutoExtract;
import kr.lanleria.neotest5.data.CAutoExtract2;
import kr.lanleria.neotest5.data.CCategory;
import kr.lanleria.neotest5.data.CCategoryVersion;
import kr.lanleria.neotest5.data.CCode;
import kr.lanleria.neotest5.data.CDifficultyRange;
import kr.lanleria.neotest5.data.CExportFormat;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.data.CFolder;
import kr.lanleria.neotest5.data.CItem;
import kr.lanleria.neotest5.data.CItemHistory;
import kr.lanleria.neotest5.data.CQuestion;
import kr.lanleria.neotest5.data.CSupervisionHist;
import kr.lanleria.neotest5.data.CSupervisionJob;
import kr.lanleria.neotest5.data.CSupervisionJobItem;
import kr.lanleria.neotest5.data.CSupervisionPlan;
import kr.lanleria.neotest5.data.CUser;
import kr.lanleria.neotest5.data.CUserAnswer;
import kr.lanleria.neotest5.data.CUserGroup;
import kr.lanleria.neotest5.data.CVoiceQuestionTypeWeb;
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

import org.w3c.dom.Element;

/**
 * Stateless factory: no method reads or writes instance data, so one shared instance and many
 * separate instances behave alike.
 */
public class CCommandFactory {

    // //////////////////////////////////////////////////////////////////////////
    // Methods - Member
    /**
     * XML 요소의 sType 속성에 맞는 Command를 생성합니다.
     * 
     * @param oFactory
     * @param xmlNodeParam
     * @return Command object.
     */
    public CCommand CreateByXml(CFactory oFactory, Element xmlNodeParam) {
        // Starts as null, but every branch below either assigns a newly constructed command or
        // throws, so the method never returns null.
        CCommand Command = null;

        // Requires the element itself to be named Command. The check runs before the attribute is
        // read, so a wrong element passed by mistake is checked through CAssert before any command
        // class sees it.
        CAssert.AreEqual("Command", xmlNodeParam.getNodeName());
        // Only this attribute chooses the class. Every other attribute and child node is left to
        // the chosen constructor, which receives the whole element together with the factory.
        String sType = xmlNodeParam.getAttribute("sType");

        // Each test calls equals on the literal, so the value is never dereferenced, and the chain
        // stops at the first match. Keys are matched exactly and case-sensitively, and they do not
        // always follow class names: CommandFolderItemInsert builds CCommandFolderItemListInsert,
        // and CCommandItemCodeFullNameListSelect and CCommandFolderDeleteWeb keep the C prefix. To
        // add a command, add a branch before the final else, or the new key ends in the exception.
        if ("CommandAuthoringJobDelete".equals(sType))
            Command = new CCommandAuthoringJobDelete(oFactory, xmlNodeParam);
        else if ("CommandUserAnswerFind".equals(sType))
            Command = new CCommandUserAnswerFind(oFactory, xmlNodeParam);
        else if ("CommandUserAnswerSelect".equals(sType))
            Command = new CCommandUserAnswerSelect(oFactory, xmlNodeParam);
        else if ("CommandUserAnswerApply".equals(sType))
            Command = new CCommandUserAnswerApply(oFactory, xmlNodeParam);
        else if ("CommandUserAnswerUpdate".equals(sType))
            Command = new CCommandUserAnswerUpdate(oFactory, xmlNodeParam);
        else if ("CommandUserAnswerApplyFinish".equals(sType))
            Command = new CCommandUserAnswerApplyFinish(oFactory, xmlNodeParam);
        else if ("CommandUserAnswerDataInsert".equals(sType))
            Command = new CCommandUserAnswerDataInsert(oFactory, xmlNodeParam);
        else if ("CommandServerTimeSelect".equals(sType))
            Command = new CCommandServerTimeSelect(oFactory, xmlNodeParam);
        else if ("CommandAuthoringJobInsert".equals(sType))
            Command = new CCommandAuthoringJobInsert(oFactory, xmlNodeParam);
        else if ("CommandAuthoringJobSelect".equals(sType))
            Command = new CCommandAuthoringJobSelect(oFactory, xmlNodeParam);
        else if ("CommandAuthoringJobUpdate".equals(sType))
            Command = new CCommandAuthoringJobUpdate(oFactory, xmlNodeParam);
        else if ("CommandAuthoringPlanDelete".equals(sType))
            Command = new CCommandAuthoringPlanDelete(oFactory, xmlNodeParam);
        else if ("CommandAuthoringPlanInsert".equals(sType))
            Command = new CCommandAuthoringPlanInsert(oFactory, xmlNodeParam);
        else if ("CommandAuthoringPlanSelect".equals(sType))
            Command = new CCommandAuthoringPlanSelect(oFactory, xmlNodeParam);
        else if ("CommandAuthoringPlanUpdate".equals(sType))
            Command = new CCommandAuthoringPlanUpdate(oFactory, xmlNodeParam);
        else if ("CommandBlobListSelect".equals(sType))
            Command = new CCommandBlobListSelect(oFactory, xmlNodeParam);
        else if ("CommandBlobSelect".equals(sType))
            Command = new CCommandBlobSelect(oFactory, xmlNodeParam);
        else if ("CommandCategoryDelete".equals(sType))
            Command = new CCommandCategoryDelete(oFactory, xmlNodeParam);
        else if ("CommandCategoryInsert".equals(sType))
            Command = new CCommandCategoryInsert(oFactory, xmlNodeParam);
        else if ("CommandCategorySelect".equals(sType))
            Command = new CCommandCategorySelect(oFactory, xmlNodeParam);
        else if ("CommandCategoryUpdate".equals(sType))
            Command = new CCommandCategoryUpdate(oFactory, xmlNodeParam);
        else if ("CommandCategoryVersionDelete".equals(sType))
            Command = new CCommandCategoryVersionDelete(oFactory, xmlNodeParam);
        else if ("CommandCategoryVersionInsert".equals(sType))
            Command = new CCommandCategoryVersionInsert(oFactory, xmlNodeParam);
        else if ("CommandCategoryVersionSelect".equals(sType))
            Command = new CCommandCategoryVersionSelect(oFactory, xmlNodeParam);
        else if ("CommandCategoryVersionUpdate".equals(sType))
            Command = new CCommandCategoryVersionUpdate(oFactory, xmlNodeParam);
        else if ("CommandCodeDelete".equals(sType))
            Command = new CCommandCodeDelete(oFactory, xmlNodeParam);
        else if ("CommandCodeInsert".equals(sType))
            Command = new CCommandCodeInsert(oFactory, xmlNodeParam);
        else if ("CommandCodeMove".equals(sType))
            Command = new CCommandCodeMove(oFactory, xmlNodeParam);
        else if ("CommandCodeSelect".equals(sType))
            Command = new CCommandCodeSelect(oFactory, xmlNodeParam);
        else if ("CommandCodeUpdate".equals(sType))
            Command = new CCommandCodeUpdate(oFactory, xmlNodeParam);
        else if ("CommandCodeRootSelect".equals(sType))
            Command = new CCommandCodeRootSelect(oFactory, xmlNodeParam);
        else if ("CommandCodeSelectList".equals(sType))
            Command = new CCommandCodeSelectList(oFactory, xmlNodeParam);
        else if ("CommandEcho".equals(sType))
            Command = new CCommandEcho(oFactory, xmlNodeParam);
        else if ("CCommandItemCodeFullNameListSelect".equals(sType))
            Command = new CCommandItemCodeFullNameListSelect(oFactory, xmlNodeParam);
        else if ("CommandFolderChildrenSelect".equals(sType))
            Command = new CCommandFolderChildrenSelect(oFactory, xmlNodeParam);
        else if ("CommandFolderAllChildRebuild".equals(sType))
            Command = new CCommandFolderAllChildRebuild(oFactory, xmlNodeParam);
        else if ("CommandFolderDelete".equals(sType))
            Command = new CCommandFolderDelete(oFactory, xmlNodeParam);
        else if ("CCommandFolderDeleteWeb".equals(sType))
            Command = new CCommandFolderDeleteWeb(oFactory, xmlNodeParam);
        else if ("CommandFolderInsert".equals(sType))
            Command = new CCommandFolderInsert(oFactory, xmlNodeParam);
        else if ("CommandFolderItemListDelete".equals(sType))
            Command = new CCommandFolderItemListDelete(oFactory, xmlNodeParam);
        else if ("CommandFolderItemInsert".equals(sType))
            Command = new CCommandFolderItemListInsert(oFactory, xmlNodeParam);
        else if ("CommandFolderItemListMove".equals(sType))
            Command = new CCommandFolderItemListMove(oFactory, xmlNodeParam);
        else if ("CommandFolderItemListSelect".equals(sType))
            Command = new CCommandFolderItemListSelect(oFactory, xmlNodeParam);
        else if ("CommandFolderItemListUpdate".equals(sType))
            Command = new CCommandFolderItemListUpdate(oFactory, xmlNodeParam);
        else if ("CommandFolderListSelect".equals(sType))
            Command = new CCommandFolderListSelect(oFactory, xmlNodeParam);
        else if ("CommandFolderMove".equals(sType))
            Command = new CCommandFolderMove(oFactory, xmlNodeParam);
        else if ("CommandFolderRootSelect".equals(sType))
            Command = new CCommandFolderRootSelect(oFactory, xmlNodeParam);
        else if ("CommandFolderSelect".equals(sType))
            Command = new CCommandFolderSelect(oFactory, xmlNodeParam);
        else if ("CommandFolderStatus".equals(sType))
            Command = new CCommandFolderStatus(oFactory, xmlNodeParam);
        else if ("CommandFolderUpdate".equals(sType))
            Command = new CCommandFolderUpdate(oFactory, xmlNodeParam);
        else if ("CommandRecycledListDelete".equals(sType))
            Command = new CCommandRecycledListDelete(oFactory, xmlNodeParam);
        else if ("CommandRecycledSelect".equals(sType))
            Command = new CCommandRecycledSelect(oFactory, xmlNodeParam);
        else if ("CommandRecycledListRestore".equals(sType))
            Command = new CCommandRecycledListRestore(oFactory, xmlNodeParam);
        else if ("CommandAutoExtractListByUserSelect".equals(sType))
            Command = new CCommandAutoExtractListByUserSelect(oFactory, xmlNodeParam);
        else if ("CommandAutoExtractSelect".equals(sType))
            Command = new CCommandAutoExtractSelect(oFactory, xmlNodeParam);
        else if ("CommandAutoExtractListSelect".equals(sType))
            Command = new CCommandAutoExtractListSelect(oFactory, xmlNodeParam);
        else if ("CommandAutoExtractInsert".equals(sType))
            Command = new CCommandAutoExtractInsert(oFactory, xmlNodeParam);
        else if ("CommandAutoExtractUpdate".equals(sType))
            Command = new CCommandAutoExtractUpdate(oFactory, xmlNodeParam);
        else if ("CommandAutoExtractDelete".equals(sType))
            Command = new CCommandAutoExtractDelete(oFactory, xmlNodeParam);
        else if ("CommandAutoExtractCondInsert".equals(sType))
            Command = new CCommandAutoExtractCondInsert(oFactory, xmlNodeParam);
        else if ("CommandAutoExtractCondUpdate".equals(sType))
            Command = new CCommandAutoExtractCondUpdate(oFactory, xmlNodeParam);
        else if ("CommandAutoExtractCondListSelect".equals(sType))
            Command = new CCommandAutoExtractCondListSelect(oFactory, xmlNodeParam);
        else if ("CommandAutoExtract".equals(sType))
            Command = new CCommandAutoExtract(oFactory, xmlNodeParam);
        else if ("CommandAutoExtractCondDelete".equals(sType))
            Command = new CCommandAutoExtractCondDelete(oFactory, xmlNodeParam);
        else if ("CommandAutoExtract2".equals(sType))
            Command = new CCommandAutoExtract2(oFactory, xmlNodeParam);
        else if ("CommandAutoExtract2Delete".equals(sType))
            Command = new CCommandAutoExtract2Delete(oFactory, xmlNodeParam);
        else if ("CommandAutoExtract2Insert".equals(sType))
            Command = new CCommandAutoExtract2Insert(oFactory, xmlNodeParam);
        else if ("CommandAutoExtract2ListSelect".equals(sType))
            Command = new CCommandAutoExtract2ListSelect(oFactory, xmlNodeParam);
        else if ("CommandAutoExtract2Update".equals(sType))
            Command = new CCommandAutoExtract2Update(oFactory, xmlNodeParam);
        else if ("CommandGetVersion".equals(sType))
            Command = new CCommandGetVersion(oFactory, xmlNodeParam);
        else if ("CommandLevelSelect".equals(sType))
            Command = new CCommandLevelSelect(oFactory, xmlNodeParam);
        else if ("CommandServerInfoSelect".equals(sType))
            Command = new CCommandServerInfoSelect(oFactory, xmlNodeParam);
        else if ("CommandAnswerSymbolSelect".equals(sType))
            Command = new CCommandAnswerSymbolSelect(oFactory, xmlNodeParam);
        else if ("CommandAnswerSymbolInsertDefault".equals(sType))
            Command = new CCommandAnswerSymbolInsertDefault(oFactory, xmlNodeParam);
        else if ("CommandAnswerSymbolDelete".equals(sType))
            Command = new CCommandAnswerSymbolDelete(oFactory, xmlNodeParam);
        else if ("CommandGroupDelete".equals(sType))
            Command = new CCommandGroupDelete(oFactory, xmlNodeParam);
        else if ("CommandGroupInsert".equals(sType))
            Command = new CCommandGroupInsert(oFactory, xmlNodeParam);
        else if ("CommandGroupSelect".equals(sType))
            Command = new CCommandGroupSelect(oFactory, xmlNodeParam);
        else if ("CommandGroupUpdate".equals(sType))
            Command = new CCommandGroupUpdate(oFactory, xmlNodeParam);
        else if ("CommandItemDelete".equals(sType))
            Command = new CCommandItemDelete(oFactory, xmlNodeParam);
        else if ("CommandItemHistoryDelete".equals(sType))
            Command = new CCommandItemHistoryDelete(oFactory, xmlNodeParam);
        else if ("CommandItemHistoryInsert".equals(sType))
            Command = new CCommandItemHistoryInsert(oFactory, xmlNodeParam);
        else if ("CommandItemHistorySelect".equals(sType))
            Command = new CCommandItemHistorySelect(oFactory, xmlNodeParam);
        else if ("CommandItemHistoryUpdate".equals(sType))
            Command = new CCommandItemHistoryUpdate(oFactory, xmlNodeParam);
        else if ("CommandItemInsert".equals(sType))
            Command = new CCommandItemInsert(oFactory, xmlNodeParam);
        else if ("CommandItemListInsert".equals(sType))
			Command = new CCommandItemListInsert(oFactory, xmlNodeParam);
        else if ("CommandItemListSelect".equals(sType))
            Command = new CCommandItemListSelect(oFactory, xmlNodeParam);
        else if ("CommandItemModifiedDateSelect".equals(sType))
            Command = new CCommandItemModifiedDateSelect(oFactory, xmlNodeParam);
        else if ("CommandItemSearch".equals(sType))
			Command = new CCommandItemSearch(oFactory, xmlNodeParam);
        else if ("CommandItemSelect".equals(sType))
            Command = new CCommandItemSelect(oFactory, xmlNodeParam);
        else if ("CommandItemUpdate".equals(sType))
            Command = new CCommandItemUpdate(oFactory, xmlNodeParam);
        else if ("CommandLogin".equals(sType))
            Command = new CCommandLogin(oFactory, xmlNodeParam);
        else if ("CommandUpdatePassword".equals(sType))
            Command = new CCommandUpdatePassword(oFactory, xmlNodeParam);
        else if ("CommandSupervisionJobDelete".equals(sType))
            Command = new CCommandSupervisionJobDelete(oFactory, xmlNodeParam);
        else if ("CommandSupervisionJobInsert".equals(sType))
            Command = new CCommandSupervisionJobInsert(oFactory, xmlNodeParam);
        else if ("CommandSupervisionJobSelect".equals(sType))
            Command = new CCommandSupervisionJobSelect(oFactory, xmlNodeParam);
        else if ("CommandSupervisionJobUpdate".equals(sType))
            Command = new CCommandSupervisionJobUpdate(oFactory, xmlNodeParam);
        else if ("CommandSupervisionPlanDelete".equals(sType))
            Command = new CCommandSupervisionPlanDelete(oFactory, xmlNodeParam);
        else if ("CommandSupervisionPlanInsert".equals(sType))
            Command = new CCommandSupervisionPlanInsert(oFactory, xmlNodeParam);
        else if ("CommandSupervisionPlanSelect".equals(sType))
            Command = new CCommandSupervisionPlanSelect(oFactory, xmlNodeParam);
        else if ("CommandSupervisionPlanUpdate".equals(sType))
            Command = new CCommandSupervisionPlanUpdate(oFactory, xmlNodeParam);
        else if ("CommandUserDelete".equals(sType))
            Command = new CCommandUserDelete(oFactory, xmlNodeParam);
        else if ("CommandUserInsert".equals(sType))
            Command = new CCommandUserInsert(oFactory, xmlNodeParam);
        else if ("CommandUserSelect".equals(sType))
            Command = new CCommandUserSelect(oFactory, xmlNodeParam);
        else if ("CommandUserUpdate".equals(sType))
            Command = new CCommandUserUpdate(oFactory, xmlNodeParam);
        else if ("CommandUserListSelect".equals(sType))
            Command = new CCommandUserListSelect(oFactory, xmlNodeParam);
        else if ("CommandUserSearch".equals(sType))
            Command = new CCommandUserSearch(oFactory, xmlNodeParam);
        else if ("CommandCategorySelectAll".equals(sType))
            Command = new CCommandCategorySelectAll(oFactory, xmlNodeParam);
        else if ("CommandAnswerSymbolSelect".equals(sType))
            Command = new CCommandAnswerSymbolSelect(oFactory, xmlNodeParam);
        else if ("CommandFolderItemExport".equals(sType))
            Command = new CCommandFolderItemExport(oFactory, xmlNodeParam);
        else if ("CommandFolderItemExportStaticLink".equals(sType))
            Command = new CCommandFolderItemExportStaticLink(oFactory, xmlNodeParam);
        else if ("CommandFolderItemImport".equals(sType))
            Command = new CCommandFolderItemImport(oFactory, xmlNodeParam);
        else if ("CommandUserFunctionAllowSelect".equals(sType))
            Command = new CCommandUserFunctionAllowSelect(oFactory, xmlNodeParam);
        else if ("CommandDBSchemaUpdate".equals(sType))
            Command = new CCommandDBSchemaUpdate(oFactory, xmlNodeParam);
        else if ("CommandExamPackaging".equals(sType))
            Command = new CCommandExamPackaging(oFactory, xmlNodeParam);
        else if ("CommandCheckFolderPerm".equals(sType))
            Command = new CCommandCheckFolderPerm(oFactory, xmlNodeParam);
        else if ("CommandCheckItemPerm".equals(sType))
            Command = new CCommandCheckItemPerm(oFactory, xmlNodeParam);
        else if ("CommandUserAnswerScoringByMaker".equals(sType))
            Command = new CCommandUserAnswerScoringByMaker(oFactory, xmlNodeParam);
        else if ("CommandItemAjaxListInsert".equals(sType))
            Command = new CCommandItemAjaxListInsert(oFactory, xmlNodeParam);
        else if ("CommandItemAjaxListUpdate".equals(sType))
            Command = new CCommandItemAjaxListUpdate(oFactory, xmlNodeParam);
        else if ("CommandItemAjaxSelect".equals(sType))
            Command = new CCommandItemAjaxSelect(oFactory, xmlNodeParam);
        else if ("CommandPaperPrintTypeAjaxSelect".equals(sType))
            Command = new CCommandPaperPrintTypeAjaxSelect(oFactory, xmlNodeParam);
        else if ("CommandItemCheckPermissionCanUpdate".equals(sType))
            Command = new CCommandItemCheckPermissionCanUpdate(oFactory, xmlNodeParam);
        else if ("CommandBlobFileDownloadURLRebuild".equals(sType))
            Command = new CCommandBlobFileDownloadURLRebuild(oFactory, xmlNodeParam);
        else if ("CommandExamQuestionScoreSelect".equals(sType))
            Command = new CCommandExamQuestionScoreSelect(oFactory, xmlNodeParam);
        else if ("CommandTrashRemove".equals(sType))
			Command = new CCommandTrashRemove(oFactory, xmlNodeParam);
		else if ("CommandTrashRecover".equals(sType))
			Command = new CCommandTrashRecover(oFactory, xmlNodeParam);
		else if ("CommandTrashSelect".equals(sType))
			Command = new CCommandTrashSelect(oFactory, xmlNodeParam);
		else if ("CommandTrashEmpty".equals(sType))
			Command = new CCommandTrashEmpty(oFactory, xmlNodeParam);
		else if ("CommandCommonCodeSelectList".equals(sType))
			Command = new CCommandCommonCodeSelectList(oFactory, xmlNodeParam);
		else if ("CommandExamQuestionAnswerSelect".equals(sType))
			Command = new CCommandExamQuestionAnswerSelect(oFactory, xmlNodeParam);
		else if ("CommandCheckItemLinkedExam".equals(sType))
			Command = new CCommandCheckItemLinkedExam(oFactory, xmlNodeParam);
        else if ("CommandFolderDeleteCheck".equals(sType))
            Command = new CCommandFolderDeleteCheck(oFactory, xmlNodeParam);
        else if ("CommandFolderItemListDeleteCheck".equals(sType))
			Command = new CCommandFolderItemListDeleteCheck(oFactory, xmlNodeParam);
        else if ("CommandItemAjaxImgSelect".equals(sType))
			Command = new CCommandItemAjaxImgSelect(oFactory, xmlNodeParam);
        else if ("CommandItemAjaxUserDefListInsert".equals(sType))
            Command = new CCommandItemAjaxUserDefListInsert(oFactory, xmlNodeParam);
        else if ("CommandItemAjaxUserDefListUpdate".equals(sType))
            Command = new CCommandItemAjaxUserDefListUpdate(oFactory, xmlNodeParam);

	    else
            throw new CNTException("CommandFactory_NotSupportType");

        // Reached only after a branch matched. An unknown or absent sType has already left through
        // CNTException carrying CommandFactory_NotSupportType, so a caller gets either a
        // constructed command or that exception.
        return Command;
    }

    /**
     * 답 기호 조회
     *
     * @return CCommandAnswerSymbolSelect
     * 시험 답 기호 정보 조회 Command
     */
    public CCommandAnswerSymbolSelect CreateAnswerSymbolSelect() {
        // Uses the no-argument constructor, with no session key, whereas the XML key
        // CommandAnswerSymbolSelect passes the factory and element instead.
        return new CCommandAnswerSymbolSelect();
    }

    /**
     * 문항 수정일 조회
     *
     * @param sSessionKey
     * @param typeItemID
     * @return CCommandItemModifiedDateSelect
     */
    public CCommandItemModifiedDateSelect CreateItemModifyDateSelect(String sSessionKey, CItem.CTypedItemID typeItemID) {
        // Builds the same class from the same two arguments as CreateItemModifiedDateSelect
        // further down, so either name gives an equivalent command.
        return new CCommandItemModifiedDateSelect(sSessionKey, typeItemID);
    }

    /**
     * 자동추출 출제계획 저장
     */
    public CCommandAuthoringJobInsert CreateAuthoringJobInsert(String sSessionKey, CAuthoringJob itemTemp) {
        // Hands the caller's CAuthoringJob to the constructor without inspecting it. The XML route
        // to this class is the key CommandAuthoringJobInsert.
        return new CCommandAuthoringJobInsert(sSessionKey, itemTemp);
    }

    /**
     * 자동추출 출제계획 조회
     */
    public CCommandAuthoringJobSelect CreateAuthoringJobSelect(String sSessionKey, int iAuthoringJobID) {
        // Selects by a plain int job ID. The XML key CommandAuthoringJobSelect reaches the same
        // class through the factory-and-element constructor.
        return new CCommandAuthoringJobSelect(sSessionKey, iAuthoringJobID);
    }

    /**
     * 자동추출 출제계획 수정
     */
    public CCommandAuthoringJobUpdate CreateAuthoringJobUpdate(String sSessionKey, CAuthoringJob itemTemp) {
        // Takes a whole CAuthoringJob, like the insert creator, while the select and delete
        // creators take only the int ID. The XML key is CommandAuthoringJobUpdate.
        return new CCommandAuthoringJobUpdate(sSessionKey, itemTemp);
    }

    /**
     * 자동추출 출제계획 삭제
     */
    public CCommandAuthoringJobDelete CreateAuthoringJobDelete(String sSessionKey, int iAuthoringJobID) {
        // ID-based counterpart of the XML key CommandAuthoringJobDelete, which is the first key
        // CreateByXml tests.
        return new CCommandAuthoringJobDelete(sSessionKey, iAuthoringJobID);
    }

    /**
     * 출제계획 저장
     */
    public CCommandAuthoringPlanInsert CreateAuthoringPlanInsert(String sSessionKey, CAuthoringPlan itemTemp) {
        // Passes the CAuthoringPlan through unchanged. The XML key CommandAuthoringPlanInsert
        // builds the same class.
        return new CCommandAuthoringPlanInsert(sSessionKey, itemTemp);
    }

    /**
     * 출제계획 조회
     */
    public CCommandAuthoringPlanSelect CreateAuthoringPlanSelect(String sSessionKey, int iAuthoringPlanID) {
        // Plain int plan ID. The XML key is CommandAuthoringPlanSelect.
        return new CCommandAuthoringPlanSelect(sSessionKey, iAuthoringPlanID);
    }

    /**
     * 출제계획 수정
     */
    public CCommandAuthoringPlanUpdate CreateAuthoringPlanUpdate(String sSessionKey, CAuthoringPlan itemTemp) {
        // Same argument shape as the plan insert creator. The XML key is
        // CommandAuthoringPlanUpdate.
        return new CCommandAuthoringPlanUpdate(sSessionKey, itemTemp);
    }

    /**
     * 출제계획 삭제
     */
    public CCommandAuthoringPlanDelete CreateAuthoringPlanDelete(String sSessionKey, int iAuthoringPlanID) {
        // Deletes by int plan ID, mirroring the job delete creator. The XML key is
        // CommandAuthoringPlanDelete.
        return new CCommandAuthoringPlanDelete(sSessionKey, iAuthoringPlanID);
    }

    /**
     * Takes a raw List, so the element type is not checked at compile time. The XML key
     * CommandAutoExtract reaches the same class. Compare CreateAutoExtract2, which takes a single
     * object.
     */
    public CCommandAutoExtract CreateAutoExtract(String sSessionKey, List listAutoExtract) {
        return new CCommandAutoExtract(sSessionKey, listAutoExtract);
    }
    
    /**
     * Builds a condition insert from one CAutoExtract.CAutoExtractCondition.
     * CreateAutoExtractCondUpdate takes the same type, while CreateAutoExtractCondDelete takes
     * only an int ID. The XML key is CommandAutoExtractCondInsert.
     */
    public CCommandAutoExtractCondInsert CreateAutoExtractCondInsert(String sSessionKey, CAutoExtract.CAutoExtractCondition condition) {
        return new CCommandAutoExtractCondInsert(sSessionKey, condition);
    }
    
    /**
     * 자동추출 리스트
     * @param sSessionKey
     * @return
     * @locked:build
     */
    public CCommandAutoExtract2ListSelect CreateAutoExtract2ListSelect(String sSessionKey) {
        // Needs nothing beyond the session key, with no filter argument. The XML key
        // CommandAutoExtract2ListSelect builds the same class.
        return new CCommandAutoExtract2ListSelect(sSessionKey);
    }
    
    /**
     * 
     * @param sSessionKey
     * @param iAutoExtractID
     * @return
     * @locked:build
     */
    public CCommandAutoExtract2Delete CreateAutoExtract2Delete(String sSessionKey, int iAutoExtractID) {
        // Deletes by int ID, whereas CreateAutoExtractDelete for the CAutoExtract family passes a
        // whole object. The XML key is CommandAutoExtract2Delete.
        return new CCommandAutoExtract2Delete(sSessionKey, iAutoExtractID);
    }
    
    /**
     * 
     * @param sSessionKey
     * @param autoExtract
     * @return
     * @locked:build
     */
    public CCommandAutoExtract2Insert CreateAutoExtract2Insert(String sSessionKey, CAutoExtract2 autoExtract) {
        // Passes a CAutoExtract2, the same type the update creator and CreateAutoExtract2 use. The
        // XML key is CommandAutoExtract2Insert.
        return new CCommandAutoExtract2Insert(sSessionKey, autoExtract);
    }
    
    /**
     * 
     * @param sSessionKey
     * @param autoExtract
     * @return
     * @locked:build
     */
    public CCommandAutoExtract2Update CreateAutoExtract2Update(String sSessionKey, CAutoExtract2 autoExtract) {
        // Same argument shape as CreateAutoExtract2Insert. The XML key CommandAutoExtract2Update
        // builds the same class.
        return new CCommandAutoExtract2Update(sSessionKey, autoExtract);
    }
    
    /**
     * Builds the run command for the CAutoExtract2 family from a single object, unlike
     * CreateAutoExtract, which takes a List. The XML key is CommandAutoExtract2.
     */
    public CCommandAutoExtract2 CreateAutoExtract2(String sSessionKey, CAutoExtract2 autoExtract) {
        return new CCommandAutoExtract2(sSessionKey, autoExtract);
    }
    
    /**
     * Lists conditions for one auto-extract type, named by its int type ID. The XML key is
     * CommandAutoExtractCondListSelect.
     */
    public CCommandAutoExtractCondListSelect CreateAutoExtractCondListSelect(String sSessionKey, int iAutoExtractTypeID) {
        return new CCommandAutoExtractCondListSelect(sSessionKey, iAutoExtractTypeID);
    }
    
    /**
     * 자동추출 조건 Update
     */
    public CCommandAutoExtractCondUpdate CreateAutoExtractCondUpdate(String sSessionKey, CAutoExtract.CAutoExtractCondition condition) {
        // The XML key CommandAutoExtractCondUpdate reaches the same class through the
        // factory-and-element constructor.
        return new CCommandAutoExtractCondUpdate(sSessionKey, condition);
    }
    
    /**
     * Deletes a condition by its int ID, not by a condition object. The XML key is
     * CommandAutoExtractCondDelete.
     */
    public CCommandAutoExtractCondDelete CreateAutoExtractCondDelete(String sSessionKey, int iAutoExtractCondID) {
        return new CCommandAutoExtractCondDelete(sSessionKey, iAutoExtractCondID);
    }
    
    /**
     * 자동 출제유형 Command Create
     */
    public CCommandAutoExtractListByUserSelect CreateAutoExtractListByUserSelect(String sSessionKey) {
        // Only the session key is passed. The XML key CommandAutoExtractListByUserSelect builds
        // the same class from an element.
        return new CCommandAutoExtractListByUserSelect(sSessionKey);
    }

    /**
     * 자동 출제유형 저장
     *
     * @param sSessionKey
     * @param autoExtractTypeTemp
     * @return CCommandAutoExtractInsert
     */
    public CCommandAutoExtractInsert CreateAutoExtractInsert(String sSessionKey, CAutoExtract autoExtractTypeTemp) {
        // The CAutoExtract object goes to the constructor without checks. The XML key
        // CommandAutoExtractInsert builds the same class from an element instead.
        return new CCommandAutoExtractInsert(sSessionKey, autoExtractTypeTemp);
    }

    /**
     * 자동출제유형 업데이트
     * @param sSessionKey
     * @param autoExtractType
     * @return CCommandAutoExtractUpdate
     */
    public CCommandAutoExtractUpdate CreateAutoExtractUpdate(String sSessionKey, CAutoExtract autoExtractType) {
        // Takes the same CAutoExtract type as the insert and delete creators. The XML key is
        // CommandAutoExtractUpdate.
        return new CCommandAutoExtractUpdate(sSessionKey, autoExtractType);
    }

    /**
     * 자동출제유형 삭제
     *
     * @param sSessionKey
     * @param autoExtractType
     * @return CCommandAutoExtractDelete
     */
    public CCommandAutoExtractDelete CreateAutoExtractDelete(String sSessionKey, CAutoExtract autoExtractType) {
        // In this family, delete receives the full object rather than an ID. The XML key is
        // CommandAutoExtractDelete.
        return new CCommandAutoExtractDelete(sSessionKey, autoExtractType);
    }
  
    /**
     * 항목 아래 하위 항목을 조회하는 Command를 생성 합니다.
     * 
     * @param sSessionKey
     * @param iFolderID
     * @return
     * @locked:build
     */
    public CCommandFolderChildrenSelect CreateFolderChildrenSelect(String sSessionKey, int iFolderID) {
        // The folder is a plain int here, while CreateFolderSelect takes a CFolder.CTypedFolderID.
        // The XML key is CommandFolderChildrenSelect.
        return new CCommandFolderChildrenSelect(sSessionKey,iFolderID);
    }

    /**
     * 항목 아래 문항을 조회하는 Command를 생성 합니다.
     * 
     * @param sSessionKey
     * @param iFolderID
     * @return
     * @locked:build
     */
    public CCommandFolderItemListSelect CreateFolderItemListSelect(String sSessionKey, int iFolderID) {
        // Also takes a plain int folder ID. The XML key is CommandFolderItemListSelect.
        return new CCommandFolderItemListSelect(sSessionKey, iFolderID);
    }

    /**
     * 폴더에 문항삭제
     * @param sSessionKey
     * @param listFolderItem
     * @return CCommandFolderItemListDelete
     */
    
    public CCommandFolderItemListDelete CreateFolderItemListDelete(String sSessionKey, List listFolderItem) {
        // The raw List is passed as is, with no element type check. The XML key is
        // CommandFolderItemListDelete.
        return new CCommandFolderItemListDelete(sSessionKey, listFolderItem);
    }   

    /**
     * 폴더에 문항추가
     * @param sSessionKey
     * @param listFolder
     * @param listItem
     * @return CCommandFolderItemListInsert
     */  
    
    public CCommandFolderItemListInsert CreateFolderItemListInsert(String sSessionKey, List listFolder, List listItem) {
        // Takes two raw lists, folders first and items second. Because both are raw List, swapped
        // arguments still compile. The XML key for this class is CommandFolderItemInsert, without
        // List in it.
        return new CCommandFolderItemListInsert(sSessionKey, listFolder, listItem);
    } 

    /**
     * 문항폴더변경
     * @param sSessionKey
     * @param listFolder
     * @param listItem
     * @return CCommandFolderItemListUpdate
     */     
    public CCommandFolderItemListUpdate CreateFolderItemListUpdate(String sSessionKey, List listFolder, List listItem) {
        // Uses the same folders-then-items order as the insert creator, and a swap is just as
        // invisible to the compiler. The XML key is CommandFolderItemListUpdate.
        return new CCommandFolderItemListUpdate(sSessionKey, listFolder, listItem);
    }
    
    /**
     * 문항삭제
     * @param sSessionKey
     * @param typedItemID
     * @return CCommandItemDelete 
     * @locked:build
     */   
    public CCommandItemDelete CreateItemDelete(String sSessionKey, CItem.CTypedItemID typedItemID) {
        // Takes a typed item ID rather than a plain int. The XML key is CommandItemDelete.
        return new CCommandItemDelete(sSessionKey, typedItemID);
    }
    
    /**
     * 문항조회
     * @param sSessionKey
     * @param typedItemID
     * @return CCommandItemSelect 
     * @locked:build
     */ 
    public CCommandItemSelect CreateItemSelect(String sSessionKey, CItem.CTypedItemID typedItemID) {
        // The XML key is CommandItemSelect. CreateItemAjaxSelect is the int-ID variant that also
        // takes a print type and an auto-paging flag.
        return new CCommandItemSelect(sSessionKey, typedItemID);
    }
    
    /**
     * 문항저장
     * @param sSessionKey
     * @param itemTemp
     * @return CCommandItemInsert
     */ 
    public CCommandItemInsert CreateItemInsert(String sSessionKey, CItem itemTemp) {
        // Single-item form. CreateItemListInsert is the batch form. The XML key is
        // CommandItemInsert.
        return new CCommandItemInsert(sSessionKey, itemTemp);
    }
    
   
    /**
     * 문항 업데이트
     * @param sSessionKey
     * @param item
     * @return CCommandItemUpdate
     */
    
    public CCommandItemUpdate CreateItemUpdate(String sSessionKey, CItem item) {
        // Passes the CItem unchanged. The XML key CommandItemUpdate builds the same class.
        return new CCommandItemUpdate(sSessionKey, item);
    }
    
    /**
     * 문항 목록 조회
     * @param sSessionKey
     * @param listTypedItemID
     * @return CCommandItemListSelect
     * @locked:build
     */
    public CCommandItemListSelect CreateItemListSelect(String sSessionKey, List listTypedItemID) {
        // Takes a raw List of typed item IDs. The XML key is CommandItemListSelect.
        return new CCommandItemListSelect(sSessionKey, listTypedItemID);
    }
    /**
     * CCommandItemListInsert 문항리스트 저장
     * @locked:build
     */
    public CCommandItemListInsert CreateItemListInsert(String sSessionKey, ArrayList listItem) {
        // Requires an ArrayList rather than any List, so a caller holding another List type must
        // copy into an ArrayList first. The XML key is CommandItemListInsert.
        return new CCommandItemListInsert(sSessionKey, listItem);
    }
    
    /**
     * 문항수정일 정보 조회
     * @param sSessionKey
     * @param typedItemID
     * @return CCommandItemModifiedDateSelect
     * @locked:build
     */
    public CCommandItemModifiedDateSelect CreateItemModifiedDateSelect(String sSessionKey, CItem.CTypedItemID typedItemID) {
        // Same class and same two arguments as CreateItemModifyDateSelect. The XML key is
        // CommandItemModifiedDateSelect.
        return new CCommandItemModifiedDateSelect(sSessionKey, typedItemID);
    }
    
    /**
     * 로그인 Command를 생성합니다.
     * 
     * @param sSessionKey Session key.
     * @param sID
     * @param sPassword
     * @return Command object.
     * @locked:build
     */
    public CCommandLogin CreateLogin(String sSessionKey,
            String sID, String sPassword) {
        // Session key, login ID and password reach the constructor exactly as given, with no
        // transformation of the password here. The XML key is CommandLogin.
        return new CCommandLogin(sSessionKey,
            sID, sPassword);
    }
    
    /**
     * Fetches one blob by int ID. The XML key is CommandBlobSelect.
     */
    public CCommandBlobSelect CreateBlobSelect(String sSessionKey, int iBlobID) {
        return new CCommandBlobSelect(sSessionKey, iBlobID);
    }

    /**
     * Overload that also hands a server file path to the constructor. Java picks it only when the
     * third String argument is written.
     */
    public CCommandBlobSelect CreateBlobSelect(String sSessionKey, int iBlobID,String sServerFilePath) {
        return new CCommandBlobSelect(sSessionKey, iBlobID,sServerFilePath);
    }

    /**
     * Takes a raw List of blob IDs. The XML key is CommandBlobListSelect.
     */
    public CCommandBlobListSelect CreateBlobListSelect(String sSessionKey, List listBlobID) {
        return new CCommandBlobListSelect(sSessionKey, listBlobID);
    }

    /**
     * 사용자 생성 Command를 생성합니다.
     * 
     * @param sSessionKey Session key.
     * @param userTemp
     * @return Command object.
     */
    public CCommandUserInsert CreateUserInsert(String sSessionKey,
            CUser userTemp) {
        // The CUser is passed through unchanged. The XML key is CommandUserInsert.
        return new CCommandUserInsert(sSessionKey, userTemp);
    }

    /**
     * 사용자 검색 Command를 생성합니다.
     * 
     * @return Command object.
     */
    public CCommandUserSelect CreateUserSelect(String sSessionKey,
    		CUser.CTypedUserID typedUserID) {
        // Takes a typed user ID. CreateGroupSelect and CreateGroupDelete take the same
        // CUser.CTypedUserID type. The XML key is CommandUserSelect.
        return new CCommandUserSelect(sSessionKey, typedUserID);
    }

    /**
     * 사용자 수정 Command를 생성합니다.
     * 
     * @param sSessionKey Session key.
     * @param user
     * @return Command object.
     */
    public CCommandUserUpdate CreateUserUpdate(String sSessionKey,
             CUser user) {
        // Same CUser type as the insert creator. The XML key is CommandUserUpdate.
        return new CCommandUserUpdate(sSessionKey, user);
    }

    /**
     * 사용자 삭제 Command를 생성합니다.
     * 
     * @param sSessionKey Session key.
     * @param typedUserID
     * @return Command object.
     */
    public CCommandUserDelete CreateUserDelete(String sSessionKey,
            CUser.CTypedUserID typedUserID) {
    	// Takes a typed user ID, like the select creator. The XML key is CommandUserDelete.
    	return new CCommandUserDelete(sSessionKey, typedUserID);
    }
    
    /**
     * 여러명의 사용자 정보를 검색하는 command를 생성합니다.
     * @param sSessionKey
     * @param listUserID
     * @return CCommandUserListSelect
     * @locked:build
     */
    public CCommandUserListSelect CreateUserListSelect(String sSessionKey, List listUserID) {
        // Takes a raw List of user IDs. The XML key is CommandUserListSelect.
        return new CCommandUserListSelect(sSessionKey, listUserID);
    }

    /**
     * 사용자 검색 Command를 생성합니다.
     * @param sSessionKey
     * @param sKeyword 검색할 키워드
     * @param bSearchUserLogin 사용자
     * @param bSearchUserGroup 사용자그룹
     * @return
     */
    public CCommandUserSearch CreateUserSearch(String sSessionKey, String sKeyword, boolean bSearchUserLogin, boolean bSearchUserGroup) {
        // The keyword and both flags pass through unchanged; what the search does with both flags
        // false is left to the command class. The XML key is CommandUserSearch.
        return new CCommandUserSearch(sSessionKey, sKeyword, bSearchUserLogin, bSearchUserGroup);
    }

    /**
     * 폴더 검색 Command를 생성합니다.
     * 
     * @param sSessionKey Session key.
     * @param typedFolderID
     * @return Command object.
     */
    public CCommandFolderSelect CreateFolderSelect(String sSessionKey,
            CFolder.CTypedFolderID typedFolderID) {
        // Takes a typed folder ID. The XML key is CommandFolderSelect.
        return new CCommandFolderSelect(sSessionKey, typedFolderID);
    }

    /**
     * 폴더 리스트 조회
     * 
     * 항목 리스트에서 해당 항목 중에 삭제 된 항목을 제외하고 조회 합니다.
     * @param sSessionKey 
     * @param listTypedFolderID 폴더 리스트를 지정 
     * @return CCommandFolderListSelect
     * @locked:build
     */
    public CCommandFolderListSelect CreateFolderListSelect(String sSessionKey, ArrayList listTypedFolderID) {
        // Takes an ArrayList of typed folder IDs, not a general List. The XML key is
        // CommandFolderListSelect.
        return new CCommandFolderListSelect(sSessionKey, listTypedFolderID);
    }
  
    /**
     * 폴더 생성 Command를 생성합니다.
     * 
     * @param sSessionKey Session key.
     * @param folderTemp
     * @return Command object.
     */
    public CCommandFolderInsert CreateFolderInsert(String sSessionKey,
            CFolder folderTemp) {
        // The CFolder is passed as given. The XML key is CommandFolderInsert.
        return new CCommandFolderInsert(sSessionKey, folderTemp);
    }

    /**
     * 폴더 수정 Command를 생성합니다.
     * 
     * @param sSessionKey Session key.
     * @param folder
     * @return Command object.
     */
    public CCommandFolderUpdate CreateFolderUpdate(String sSessionKey,
             CFolder folder) {
        // Same CFolder type as the insert creator. The XML key is CommandFolderUpdate.
        return new CCommandFolderUpdate(sSessionKey, folder);
    }

    /**
     * 폴더 삭제 Command를 생성합니다.
     * 
     * @param sSessionKey Session key.
     * @param typedFolderID
     * @return Command object.
     */
    public CCommandFolderDelete CreateFolderDelete(String sSessionKey,
            CFolder.CTypedFolderID typedFolderID) {
        // The XML key is CommandFolderDelete. The keys CCommandFolderDeleteWeb and
        // CommandFolderDeleteCheck build two other classes.
        return new CCommandFolderDelete(sSessionKey, typedFolderID);
    }

    /**
     * 폴더 이동 Command를 생성 합니다.
     * @param sSessionKey Session Key
     * @param typedFolderID
     * @param iParentIDNew 폴더 이동 이동할 새로운 폴더ID
     * @return CCommandFolderMove
     */
    public CCommandFolderMove CreateFolderMove(String sSessionKey, CFolder.CTypedFolderID typedFolderID, int iParentIDNew) {
        // The folder being moved is typed but the new parent is a plain int. CreateCodeMove uses
        // the same moved-ID-then-new-parent order. The XML key is CommandFolderMove.
        return new CCommandFolderMove(sSessionKey, typedFolderID, iParentIDNew);
    }
    
    /**
     * 루트 폴더 검색 Command를 생성합니다.
     * 
     * @return Command object.
     */
    public CCommandFolderRootSelect CreateFolderRootSelect(String sSessionKey) {
        // Needs only the session key. The XML key is CommandFolderRootSelect.
        return new CCommandFolderRootSelect(sSessionKey);
    }

    /**
     * 자신이 접근 가능한 기본폴더를 설정한다.
     * @param sSessionKey
     * @param iUserID
     * @param listUserBasicFolder
     * @return CCommandUserBasicFolderUpdate
     */
    public CCommandUserBasicFolderUpdate CreateUserBasicFolderUpdate(String sSessionKey, int iUserID, List listUserBasicFolder) {
        // CreateByXml has no key for this class, so it is built only by this method. Its Web
        // variant takes one folder and a flag instead of a list.
        return new CCommandUserBasicFolderUpdate(sSessionKey, iUserID, listUserBasicFolder);
    }

    /**
     * 선택 목록 삭제
     * @param sSessionKey Session key.
     * @param listRecycled
     * @return Command object.
     * @locked:build
     */
    public CCommandRecycledListDelete CreateRecycledDelete(String sSessionKey,  List listRecycled) {
        // Named CreateRecycledDelete but builds the list-delete class. The XML key is
        // CommandRecycledListDelete.
        return new CCommandRecycledListDelete(sSessionKey, listRecycled);
    }    
  
    /**
     * 검색 실행
     * @param sSessionKey Session key.
     * @return Command object.
     * @locked:build
     */
    public CCommandRecycledSelect CreateRecycledSelect(String sSessionKey) {
        // Only the session key. The XML key is CommandRecycledSelect.
        return new CCommandRecycledSelect(sSessionKey);
    }
    
    /**
     * 선택목록 복원
     * @param sSessionKey Session key.
     * @param listRecycle
     * @return Command object.
     */
    public CCommandRecycledListRestore CreateRecycledListRestore(String sSessionKey, List listRecycle) {
        // Takes a raw List of recycled entries. The XML key is CommandRecycledListRestore.
        return new CCommandRecycledListRestore(sSessionKey, listRecycle);
    }
    
    /**
     * 코드 생성 Command를 생성합니다.
     * 
     * @param sSessionKey Session key.
     * @param codeTemp
     * @return Command object.
     */
    public CCommandCodeInsert CreateCodeInsert(String sSessionKey,
            CCode codeTemp) {
        // Passes the CCode through. The XML key is CommandCodeInsert.
        return new CCommandCodeInsert(sSessionKey, codeTemp);
    }

    /**
     * 코드 수정 Command를 생성합니다.
     * 
     * @param sSessionKey Session key.
     * @param code
     * @return Command object.
     */
    public CCommandCodeUpdate CreateCodeUpdate(String sSessionKey,
             CCode code) {
        // Same CCode type as the insert creator. The XML key is CommandCodeUpdate.
        return new CCommandCodeUpdate(sSessionKey, code);
    }

    /**
     * 코드 삭제 Command를 생성합니다.
     * 
     * @param sSessionKey Session key.
     * @param iCodeID
     * @return Command object.
     */
    public CCommandCodeDelete CreateCodeDelete(String sSessionKey,
            int iCodeID) {
        // Deletes by int code ID. The XML key is CommandCodeDelete.
        return new CCommandCodeDelete(sSessionKey, iCodeID);
    }

    /**
     * 코드 이동 Command를 생성 합니다.
     * @param sSessionKey Session Key
     * @param iCodeID Code ID
     * @param iParentIDNew 코드 이동할 새로운 코드ID
     * @return CCommandCodeMove
     */
    public CCommandCodeMove CreateCodeMove(String sSessionKey, int iCodeID, int iParentIDNew) {
        // Both IDs are int, so a swapped code ID and new parent still compile. The XML key is
        // CommandCodeMove.
        return new CCommandCodeMove(sSessionKey, iCodeID, iParentIDNew);
    }
    
    /**
     * 코드 검색 Command를 생성합니다.
     * 
     * @return Command object.
     */
    public CCommandCodeSelect CreateCodeSelect(String sSessionKey,
            int iCodeID) {
        // Selects one code by int ID. The XML key is CommandCodeSelect.
        return new CCommandCodeSelect(sSessionKey, iCodeID);
    }
   
    /**
     * 재귀적으로 하위 코드를 가져오는 Command를 생성합니다.
     * 
     * @return Command object.
     * @locked:build
     */
    public CCommandCodeRootSelect CreateCodeRootSelect(String sSessionKey,
            int iCategoryID) {
        // Starts from a category ID, not a code ID. The XML key is CommandCodeRootSelect.
        return new CCommandCodeRootSelect(sSessionKey, iCategoryID);
    }

    /**
     * Takes a raw List of code IDs. The XML key CommandCodeSelectList builds the same class.
     */
    public CCommandCodeSelectList CreateCodeSelectList(String sSessionKey, List listCodeID) {
        return new CCommandCodeSelectList(sSessionKey, listCodeID);
    }

    /**
     * 에코의 Command를 생성합니다.
     * 
     * @param sContent
     * @return CCommandEcho
     */
    public CCommandEcho CreateCommandEcho(String sContent) {
    	// Takes no session key, only the content string. The XML key CommandEcho builds the same
    	// class from an element.
    	return new CCommandEcho(sContent);
    }

    /**
     * 문항에 포함된 코드의 이름을 리스트형태로 반환합니다.
     * @param sSessionKey
     * @param itemID
     * @return CCommandItemCodeFullNameListSelect
     * @locked:build
     */
    public CCommandItemCodeFullNameListSelect CreateItemCodeFullNameListSelect(String sSessionKey, int itemID) {
        // The item ID is a plain int here. The XML key for this class keeps the C prefix:
        // CCommandItemCodeFullNameListSelect.
        return new CCommandItemCodeFullNameListSelect(sSessionKey, itemID);
    }

    /**
     * 카테고리 검색 Command를 생성합니다.
     * 
     * @return Command object.
     */
    public CCommandCategorySelect CreateCategorySelect(String sSessionKey,
            int iCategoryID) {
        // Selects by int category ID. The XML key is CommandCategorySelect. The two-argument
        // CreateCategoryGrdSelectWeb also builds this class.
        return new CCommandCategorySelect(sSessionKey, iCategoryID);
    }

    /**
     * 모든 카테고리를 가져오는 Command를 생성합니다.
     * @return Command object.
     * @locked:build
     */
    public CCommandCategorySelectAll CreateCategorySelectAll(String sSessionKey) {
        // Only the session key. The XML key is CommandCategorySelectAll.
        return new CCommandCategorySelectAll(sSessionKey);
    }
    
    /**
     * 카테고리 생성 Command를 생성합니다.
     * 
     * @param sSessionKey Session key.
     * @param category
     * @return Command object.
     */
    public CCommandCategoryInsert CreateCategoryInsert(String sSessionKey,
            CCategory category) {
        // Passes the CCategory through. The XML key is CommandCategoryInsert.
        return new CCommandCategoryInsert(sSessionKey, category);
    }

    /**
     * 카테고리 수정 Command를 생성합니다.
     * 
     * @param sSessionKey Session key.
     * @param category
     * @return Command object.
     */
    public CCommandCategoryUpdate CreateCategoryUpdate(String sSessionKey,
             CCategory category) {
        // Same CCategory type as the insert creator. The XML key is CommandCategoryUpdate.
        return new CCommandCategoryUpdate(sSessionKey, category);
    }

    /**
     * 카테고리 삭제 Command를 생성합니다.
     * 
     * @param sSessionKey Session key.
     * @param iCodeID
     * @return Command object.
     */
    public CCommandCategoryDelete CreateCategoryDelete(String sSessionKey,
            int iCodeID) {
        // Takes a single int, handed straight to the delete constructor. The XML key is
        // CommandCategoryDelete.
        return new CCommandCategoryDelete(sSessionKey, iCodeID);
    }

    /**
     * 카테고리버전 검색 Command를 생성합니다.
     * 
     * @return Command object.
     */
    public CCommandCategoryVersionSelect CreateCategoryVersionSelect(String sSessionKey,
            int iVersionID) {
        // Selects by int version ID. The XML key is CommandCategoryVersionSelect.
        return new CCommandCategoryVersionSelect(sSessionKey, iVersionID);
    }

    /**
     * 카테고리버전 생성 Command를 생성합니다.
     * 
     * @param sSessionKey Session key.
     * @param version
     * @return Command object.
     */
    public CCommandCategoryVersionInsert CreateCategoryVersionInsert(String sSessionKey,
            CCategoryVersion version) {
        // Passes the CCategoryVersion unchanged. The XML key is CommandCategoryVersionInsert.
        return new CCommandCategoryVersionInsert(sSessionKey, version);
    }

    /**
     * 카테고리버전 수정 Command를 생성합니다.
     * 
     * @param sSessionKey Session key.
     * @param version
     * @return Command object.
     */
    public CCommandCategoryVersionUpdate CreateCategoryVersionUpdate(String sSessionKey,
             CCategoryVersion version) {
        // Same argument type as the version insert creator. The XML key is
        // CommandCategoryVersionUpdate.
        return new CCommandCategoryVersionUpdate(sSessionKey, version);
    }

    /**
     * 카테고리버전 삭제 Command를 생성합니다.
     * 
     * @param sSessionKey Session key.
     * @param iVersionID
     * @return Command object.
     */
    public CCommandCategoryVersionDelete CreateCategoryVersionDelete(String sSessionKey,
            int iVersionID) {
        // Deletes by int version ID. The XML key is CommandCategoryVersionDelete.
        return new CCommandCategoryVersionDelete(sSessionKey, iVersionID);
    }

    /**
     * 문항 변환이력 저장 Command를 생성합니다.
     * 
     * @param sSessionKey Session key.
     * @param itemHistory
     * @return Command object.
     */
    public CCommandItemHistoryInsert CreateItemHistoryInsert(String sSessionKey,
    		CItemHistory itemHistory) {
        // Passes the CItemHistory through. The XML key is CommandItemHistoryInsert.
        return new CCommandItemHistoryInsert(sSessionKey, itemHistory);
    }

    /**
     * 문항 변환이력 검색 Command를 생성합니다.
     * 
     * @return Command object.
     */
    public CCommandItemHistorySelect CreateItemHistorySelect(String sSessionKey,
            int iHistoryID) {
        // Selects by int history ID. The XML key is CommandItemHistorySelect.
        return new CCommandItemHistorySelect(sSessionKey, iHistoryID);
    }

    /**
     * 문항 변환이력 삭제 Command를 생성합니다.
     * 
     * @param sSessionKey Session key.
     * @param iHistoryID
     * @return Command object.
     */
    public CCommandItemHistoryDelete CreateItemHistoryDelete(String sSessionKey,
            int iHistoryID) {
        // Deletes by int history ID. The XML key is CommandItemHistoryDelete.
        return new CCommandItemHistoryDelete(sSessionKey, iHistoryID);
    }

    /**
     * 문항 변환이력 수정 Command를 생성합니다.
     * 
     * @param sSessionKey Session key.
     * @param historyTemp
     * @return Command object.
     */
    public CCommandItemHistoryUpdate CreateItemHistoryUpdate(String sSessionKey,
    		CItemHistory historyTemp) {
        // Same CItemHistory type as the insert creator. The XML key is CommandItemHistoryUpdate.
        return new CCommandItemHistoryUpdate(sSessionKey, historyTemp);
    }
    
    /**
     * 감수 계획 생성 Command를 생성합니다.
     * 
     * @param sSessionKey Session key.
     * @param planTemp
     * @return Command object.
     */
    public CCommandSupervisionPlanInsert CreateSupervisionPlanInsert(String sSessionKey,
            CSupervisionPlan planTemp) {
        // Passes the CSupervisionPlan unchanged. The XML key is CommandSupervisionPlanInsert.
        return new CCommandSupervisionPlanInsert(sSessionKey, planTemp);
    }

    /**
     * 감수 계획 수정 Command를 생성합니다.
     * 
     * @param sSessionKey Session key.
     * @param plan
     * @return Command object.
     */
    public CCommandSupervisionPlanUpdate CreateSupervisionPlanUpdate(String sSessionKey,
            CSupervisionPlan plan) {
        // Same CSupervisionPlan type as the insert creator. The XML key is
        // CommandSupervisionPlanUpdate.
        return new CCommandSupervisionPlanUpdate(sSessionKey, plan);
    }

    /**
     * 감수계획 검색 Command를 생성합니다.
     * 
     * @return Command object.
     */
    public CCommandSupervisionPlanSelect CreateSupervisionPlanSelect(String sSessionKey,
    		int iSupervisionPlanID) {
        // Selects by int plan ID. The XML key is CommandSupervisionPlanSelect.
        return new CCommandSupervisionPlanSelect(sSessionKey,
        		iSupervisionPlanID);
    }
    
    /**
     * 감수계획 삭제 Command를 생성합니다.
     * 
     * @param sSessionKey Session key.
     * @param supervisionPlan
     * @return Command object.
     */
    public CCommandSupervisionPlanDelete CreateSupervisionPlanDelete(String sSessionKey,
            CSupervisionPlan supervisionPlan) {
        // Plan delete takes the whole CSupervisionPlan, while job delete below takes an int ID.
        // The XML key is CommandSupervisionPlanDelete.
        return new CCommandSupervisionPlanDelete(sSessionKey, supervisionPlan);
    }    
    
    /**
     * 감수 작업 생성 Command를 생성합니다.
     * 
     * @param sSessionKey Session key.
     * @param supervisionJob
     * @return Command object.
     */
    public CCommandSupervisionJobInsert CreateSupervisionJobInsert(String sSessionKey,
    		CSupervisionJob supervisionJob) {
        // Passes the CSupervisionJob unchanged. The XML key is CommandSupervisionJobInsert.
        return new CCommandSupervisionJobInsert(sSessionKey, supervisionJob);
    }

    /**
     * 감수 작업 수정 Command를 생성합니다.
     * 
     * @param sSessionKey Session key.
     * @param supervisionJob
     * @return Command object.
     */
    public CCommandSupervisionJobUpdate CreateSupervisionJobUpdate(String sSessionKey,
    		CSupervisionJob supervisionJob) {
        // Same CSupervisionJob type as the insert creator. The XML key is
        // CommandSupervisionJobUpdate.
        return new CCommandSupervisionJobUpdate(sSessionKey, supervisionJob);
    }

    /**
     * 감수작업 검색 Command를 생성합니다.
     * 
     * @return Command object.
     */
    public CCommandSupervisionJobSelect CreateSupervisionJobSelect(String sSessionKey,
    		int iSupervisionJobID) {
        // Selects by int job ID. The XML key is CommandSupervisionJobSelect.
        return new CCommandSupervisionJobSelect(sSessionKey,
        		iSupervisionJobID);
    }
    
    /**
     * 감수작업 삭제 Command를 생성합니다.
     * 
     * @param sSessionKey Session key.
     * @param iSupervisionJobID
     * @return Command object.
     */
    public CCommandSupervisionJobDelete CreateSupervisionJobDelete(String sSessionKey,
    		int iSupervisionJobID) {
        // Deletes by int job ID. The XML key is CommandSupervisionJobDelete.
        return new CCommandSupervisionJobDelete(sSessionKey, iSupervisionJobID);
    }    
 
    /**
     * 감수진행 생성 Command를 생성합니다.
     * 
     * @param sSessionKey Session key.
     * @param supervisionHist
     * @return Command object.
     */
    public CCommandSupervisionHistInsert CreateSupervisionHistInsert(String sSessionKey,
    		CSupervisionHist supervisionHist) {
        // CreateByXml has no key for the supervision history classes, so this and the next two
        // creators are the only way this class builds them.
        return new CCommandSupervisionHistInsert(sSessionKey, supervisionHist);
    }

    /**
     * 감수진행 수정 Command를 생성합니다.
     * 
     * @param sSessionKey Session key.
     * @param supervisionHist
     * @return Command object.
     */
    public CCommandSupervisionHistUpdate CreateSupervisionHistUpdate(String sSessionKey,
    		CSupervisionHist supervisionHist) {
        // Same CSupervisionHist argument as the insert creator, and likewise no XML key.
        return new CCommandSupervisionHistUpdate(sSessionKey, supervisionHist);
    }

    /**
     * 감수진행 검색 Command를 생성합니다.
     * 
     * @return Command object.
     */
    public CCommandSupervisionHistSelect CreateSupervisionHistSelect(String sSessionKey,
    		int iSupervisionHistID) {
        // Selects a history record by int ID, with no XML key.
        return new CCommandSupervisionHistSelect(sSessionKey, iSupervisionHistID);
    }

    /**
     * 감수작업 아이템 생성 Command를 생성합니다.
     * 
     * @param sSessionKey Session key.
     * @param supervisionJobItem
     * @return Command object.
     */
    public CCommandSupervisionJobItemInsert CreateSupervisionJobItemInsert(String sSessionKey,
    		CSupervisionJobItem supervisionJobItem) {
        // CreateByXml has no key for this class either, so only this creator builds it.
        return new CCommandSupervisionJobItemInsert(sSessionKey, supervisionJobItem);
    }    
  
 
    /**
     * 그룹 생성 Command를 생성합니다.
     * 
     * @param sSessionKey Session key.
     * @param group
     * @return Command object.
     */
    public CCommandGroupInsert CreateGroupInsert(String sSessionKey,
            CUserGroup group) {
        // Insert and update take a CUserGroup, while select and delete take a CUser.CTypedUserID.
        // The XML key is CommandGroupInsert.
        return new CCommandGroupInsert(sSessionKey, group);
    }

    /**
     * 그룹 검색 Command를 생성합니다.
     * 
     * @return Command object.
     */
    public CCommandGroupSelect CreateGroupSelect(String sSessionKey,
    		CUser.CTypedUserID typedUserID) {
        // Takes a typed user ID rather than a group object. The XML key is CommandGroupSelect.
        return new CCommandGroupSelect(sSessionKey, typedUserID);
    }

    /**
     * 그룹 수정 Command를 생성합니다.
     * 
     * @param sSessionKey Session key.
     * @param group
     * @return Command object.
     */
    public CCommandGroupUpdate CreateGroupUpdate(String sSessionKey, CUserGroup group) {
          // Passes the CUserGroup through. The XML key is CommandGroupUpdate.
          return new CCommandGroupUpdate(sSessionKey, group);
    }

    /**
     * 그룹 삭제 Command를 생성합니다.
     * 
     * @param sSessionKey Session key.
     * @param typedUserID
     * @return Command object.
     */
    public CCommandGroupDelete CreateGroupDelete(String sSessionKey, CUser.CTypedUserID typedUserID) {
    	// Takes a typed user ID, like the group select creator. The XML key is CommandGroupDelete.
    	return new CCommandGroupDelete(sSessionKey, typedUserID);
    }
    
    // 사용자 답안 응시자 정보 조회
    public CCommandUserAnswerFind CreateUserAnswerFind(String sSessionKey, int iExamID, String sExaminee) {
        // The examinee is a String and the exam an int. The XML key is CommandUserAnswerFind.
        return new CCommandUserAnswerFind(sSessionKey, iExamID, sExaminee);
    }

    /**
     * 사용자 답안 응시자 응시신청 Command를 생성 합니다.
     * @param sSessionKey Session Key
     * @param iExamID ExamID
     * @param sExaminee Examinee
     * @param sExamineeName Examinee Name
     * @param sExamIP Exam IP
     * @return CCommandUserAnswerApply
     */
    public CCommandUserAnswerApply CreateUserAnswerApply(String sSessionKey, int iExamID, String sExaminee, String sExamineeName, String sExamIP) {
        // Argument order is exam ID, examinee, examinee name, then IP. The last three are all
        // String, so misordered values still compile. The XML key is CommandUserAnswerApply.
        return new CCommandUserAnswerApply(sSessionKey, iExamID, sExaminee, sExamineeName, sExamIP);
    }
    
    // 사용자 답안 응시자 응시신청 (IP 없이)
    public CCommandUserAnswerApply CreateUserAnswerApply(String sSessionKey, int iExamID, String sExaminee, String sExamineeName) {
        // Calls the same five-argument constructor as the overload above, putting an empty string
        // in the IP position. A change to that constructor's signature affects both overloads.
        return new CCommandUserAnswerApply(sSessionKey, iExamID, sExaminee, sExamineeName, "");
    }

    /**
     * 사용자 답안 응시자 응시신청 종료 Command를 생성 합니다.
     * @param sSessionKey Session Key
     * @param iUserAnswerID User Answer ID
     * @return CCommandUserAnswerApplyFinish
     */
    public CCommandUserAnswerApplyFinish CreateUserAnswerApplyFinish(String sSessionKey, int iUserAnswerID) {
        // Finishes by the int user-answer ID, not by exam and examinee. The XML key is
        // CommandUserAnswerApplyFinish.
        return new CCommandUserAnswerApplyFinish(sSessionKey, iUserAnswerID);
    }
    
    /**
     * 사용자 답안 응시자 응시 데이터 저장 Command를 생성 합니다.
     * @param sSessionKey Session Key
     * @param iUserAnswerID User Answer ID
     * @param userAnswerData 문항답안 데이터
     * @return CCommandUserAnswerDataInsert
     */
    public CCommandUserAnswerDataInsert CreateUserAnswerDataInsert(String sSessionKey, int iUserAnswerID, CQuestion.CUserAnswerData userAnswerData) {
        // Takes the user-answer ID plus one CQuestion.CUserAnswerData. The XML key is
        // CommandUserAnswerDataInsert.
        return new CCommandUserAnswerDataInsert(sSessionKey, iUserAnswerID, userAnswerData);
    }

    /**
     * 사용자 답안 업데이트 Command를 생성 합니다.
     * @param sSessionKey 세션키
     * @param userAnswerTemp 업데이트 될 사용자답안 데이터
     * @return CCommandUserAnswerUpdate
     */
    public CCommandUserAnswerUpdate CreateUserAnswerUpdate(String sSessionKey, CUserAnswer userAnswerTemp) {
        // Passes the CUserAnswer through unchanged. The XML key is CommandUserAnswerUpdate.
        return new CCommandUserAnswerUpdate(sSessionKey, userAnswerTemp);
    }

    /**
     * This and most of the Web creators below have no key in CreateByXml, so these methods are how
     * this class builds them. This one takes a CUserLoginWeb.
     */
    public CCommandUserListSelectWeb CreateUserListSelectWeb(String sSessionKey,CUserLoginWeb param){
        return new CCommandUserListSelectWeb(sSessionKey,param);
    }

    /**
     * List query built from a CUserCodeWeb. The select, insert, delete and update creators that
     * follow take the same type.
     */
    public CCommandUserCodeListSelectWeb CreateUserCodeListSelectWeb(String sSessionKey,CUserCodeWeb param){
        return new CCommandUserCodeListSelectWeb(sSessionKey,param);
    }

    /**
     * Single-record counterpart of the list creator, with the same CUserCodeWeb argument.
     */
    public CCommandUserCodeSelectWeb CreateUserCodeSelectWeb(String sSessionKey,CUserCodeWeb param){
        return new CCommandUserCodeSelectWeb(sSessionKey,param);
    }

    /**
     * Same CUserCodeWeb argument as the list and select creators.
     */
    public CCommandUserCodeInsertWeb CreateUserCodeInsertWeb(String sSessionKey,CUserCodeWeb param){
        return new CCommandUserCodeInsertWeb(sSessionKey,param);
    }

    /**
     * Deletes using the CUserCodeWeb object rather than an int ID.
     */
    public CCommandUserCodeDeleteWeb CreateUserCodeDeleteWeb(String sSessionKey,CUserCodeWeb param){
        return new CCommandUserCodeDeleteWeb(sSessionKey,param);
    }

    /**
     * Same argument shape as the insert creator.
     */
    public CCommandUserCodeUpdateWeb CreateUserCodeUpdateWeb(String sSessionKey,CUserCodeWeb param){
        return new CCommandUserCodeUpdateWeb(sSessionKey,param);
    }

    /**
     * Takes a CUserGroupWeb, whereas the non-Web group creators take a CUserGroup or a typed user
     * ID.
     */
    public CCommandGroupListSelectWeb CreateGroupListSelectWeb(String sSessionKey,CUserGroupWeb group){
        return new CCommandGroupListSelectWeb(sSessionKey,group);
    }

    /**
     * Takes a CUser plus a String third argument, passed through unchanged.
     */
    public CCommandGroupCheckSelectWeb CreateGroupCheckSelectWeb(String sSessionKey,CUser param,String iSRID){
        return new CCommandGroupCheckSelectWeb(sSessionKey,param,iSRID);
    }

    /**
     * Takes a CUser.CTypedUserID, the same type as CreateGroupSelect.
     */
    public CCommandGroupUserListSelectWeb CreateGroupUserListSelectWeb(String sSessionKey,CUser.CTypedUserID param){
        return new CCommandGroupUserListSelectWeb(sSessionKey,param);
    }

    /**
     * Takes a CSupervisionPlanWeb object.
     */
    public CCommandSupervisionPlanListSelectWeb CreateSupervisionPlanListSelectWeb(String sSessionKey,CSupervisionPlanWeb param){
        return new CCommandSupervisionPlanListSelectWeb(sSessionKey,param);
    }

    /**
     * Takes a CSupervisionJobWeb, parallel to the plan list creator above.
     */
    public CCommandSupervisionJobListSelectWeb CreateSupervisionJobListSelectWeb(String sSessionKey, CSupervisionJobWeb param) {
        return new CCommandSupervisionJobListSelectWeb(sSessionKey,param);
    }

    /**
     * Takes an int supervision plan ID rather than a job object.
     */
    public CCommandSupervisionJobContentCntWeb CreateSupervisionJobContentCntWeb(String sSessionKey, int iSupervisionPlanID){
        return new CCommandSupervisionJobContentCntWeb(sSessionKey, iSupervisionPlanID);
    }

    /**
     * Takes a CSupervisionHistWeb as its argument.
     */
    public CCommandSupervisionJobItemSelectWeb CreateSupervisionJobItemSelectWeb(String sSessionKey, CSupervisionHistWeb param){
        return new CCommandSupervisionJobItemSelectWeb(sSessionKey, param);
    }

    /**
     * Takes the data-package CSupervisionJob, not a Web type.
     */
    public CCommandSupervisionItemIdSelectWeb CreateSupervisionItemIdSelectWeb(String sSessionKey, CSupervisionJob param){
        return new CCommandSupervisionItemIdSelectWeb(sSessionKey,param);
    }

    /**
     * Takes a single int, passed unchanged.
     */
    public CCommandSupervisionOpnListWeb CreateSupervisionOpnListWeb(String sSessionKey, int iVal){
        return new CCommandSupervisionOpnListWeb(sSessionKey, iVal);
    }

    /**
     * Needs only the session key.
     */
    public CCommandPermissionListSelectWeb CreatePermissionListSelectWeb(String sSessionKey){
        return new CCommandPermissionListSelectWeb(sSessionKey);
    }

    /**
     * The only permission creator here that takes a bare String code. It has no XML key.
     */
    public CCommandPermissionSelect CreatePermissionSelect(String sSessionKey,String sCode){
        return new CCommandPermissionSelect(sSessionKey,sCode);
    }

    /**
     * Takes a CPermissionWeb and has no XML key.
     */
    public CCommandPermissionUpdate CreatePermissionUpdate(String sSessionKey,CPermissionWeb param){
        return new CCommandPermissionUpdate(sSessionKey,param);
    }

    /**
     * Group ID comes before user ID, and both are int, so swapped arguments compile unnoticed.
     * CreateUserGroupMemberDelete uses the same order.
     */
    public CCommandUserGroupMemberInsert CreateUserGroupMemberInsert(String sSessionKey,int iUsrGRPID,int iUsrID){
        return new CCommandUserGroupMemberInsert(sSessionKey,iUsrGRPID,iUsrID);
    }

    /**
     * Takes a whole CUserGroup, unlike the member creators, which take two int IDs.
     */
    public CCommandGroupUserInsertWeb CreateGroupUserInsertWeb(String sSessionKey,CUserGroup param){
        return new CCommandGroupUserInsertWeb(sSessionKey,param);
    }

    /**
     * Same group-then-user order as the member insert creator.
     */
    public CCommandUserGroupMemberDelete CreateUserGroupMemberDelete(String sSessionKey, int iUsrGRPID, int iUsrID) {
        return new CCommandUserGroupMemberDelete(sSessionKey,iUsrGRPID,iUsrID);
    }

    /**
     * Same CUserGroup argument as the group-user insert creator.
     */
    public CCommandGroupUserDeleteWeb CreateGroupUserDeleteWeb(String sSessionKey,CUserGroup param){
        return new CCommandGroupUserDeleteWeb(sSessionKey,param);
    }

    /**
     * Takes a CExamScoreWeb.
     */
    public CCommandExamScoreListSelectWeb CreateExamScoreListSelectWeb(String sSessionKey,CExamScoreWeb param){
        return new CCommandExamScoreListSelectWeb(sSessionKey,param);
    }

    /**
     * Takes an int exam ID.
     */
    public CCommandExamScoreSelectWeb CreateExamScoreSelectWeb(String sSessionKey,int iExamID){
        return new CCommandExamScoreSelectWeb(sSessionKey,iExamID);
    }

    /**
     * Exam ID, question ID, then the answer text, passed unchanged. There is no XML key.
     */
    public CCommandExamScoreUpdate CreateExamScoreUpdate(String sSessionKey,int iExamID, int iQuestionID,String sAnswer) {
        return new CCommandExamScoreUpdate(sSessionKey,iExamID,iQuestionID,sAnswer);
    }

    /**
     * Takes a CMarkingWeb.
     */
    public CCommandMarkingListSelectWeb CreateMarkingListSelectWeb(String sSessionKey,CMarkingWeb param){
        return new CCommandMarkingListSelectWeb(sSessionKey,param);
    }

    /**
     * Takes an int exam ID.
     */
    public CCommandMarkingSelectWeb CreateMarkingSelectWeb(String sSessionKey,int iExamID){
        return new CCommandMarkingSelectWeb(sSessionKey,iExamID);
    }

    /**
     * Exam and question IDs precede the CUserApplyWeb object. The method name must be called
     * exactly as spelled.
     */
    public CCommandApplyUserListSelectWeb CreateApplyLUserListSelectWeb(String sSessionKey, int iExamID,int iQuestionID,CUserApplyWeb param){
        return new CCommandApplyUserListSelectWeb(sSessionKey, iExamID, iQuestionID, param);
    }

    /**
     * Order is exam ID, then exam answer ID.
     */
    public CCommandUserAnswerScoreListSelectWeb CreateUserAnswerScoreListSelectWeb(String sSessionKey, int iExamID, int iExamAnsID){
        return new CCommandUserAnswerScoreListSelectWeb(sSessionKey, iExamID, iExamAnsID);
    }

    /**
     * Order is answer ID, then question ID, which differs from the creator above.
     */
    public CCommandMarkingHistoryListSelectWeb CreateMarkingHistoryListSelectWeb(String sSessionKey, int iExamAnsID, int iQuestionID){
        return new CCommandMarkingHistoryListSelectWeb(sSessionKey, iExamAnsID, iQuestionID);
    }

    /**
     * The score is a float here, while CreateUserAnswerScoringByMaker takes an int score.
     */
    public CCommandUserAnswerEssayScoringWeb CreateUserAnswerEssayScoringWeb(String sSessionKey, int iExamAnswerID, int iQuestionID,float fScore){
        return new CCommandUserAnswerEssayScoringWeb(sSessionKey, iExamAnswerID, iQuestionID, fScore);
    }

    /**
     * 사용자 답안 채점 Command를 생성 합니다.
     * @param sSessionKey Session Key
     * @param iUserAnswerID User Answer ID
     * @param sJobID job ID
     * @return CCommandUserAnswerScoring
     */
    public CCommandUserAnswerScoring CreateUserAnswerScoring(String sSessionKey, int iUserAnswerID, String sJobID) {
        // The job ID is a String, and there is no XML key for this class. Only
        // CommandUserAnswerScoringByMaker has one.
        return new CCommandUserAnswerScoring(sSessionKey, iUserAnswerID, sJobID);
    }

    /**
     * This sType is an ordinary argument, unrelated to the XML attribute in CreateByXml. The last
     * four arguments are Strings passed in order, so misordering them still compiles.
     */
    public CCommandQuestionAnswerChangeScoringWeb CreateQuestionAnswerChangeScoringWeb(String sSessionKey, int iExamID, int iQstID, String sType, String sCompScore, String sIgnoreWhiteSpaceYn, String sIgnoreAnswerOrderYn){
        return new CCommandQuestionAnswerChangeScoringWeb(sSessionKey, iExamID, iQstID, sType, sCompScore, sIgnoreWhiteSpaceYn, sIgnoreAnswerOrderYn);
    }

    /**
     * Takes an int folder ID.
     */
    public CCommandPaperItemListSelectWeb CreatePaperItemListSelectWeb(String sSessionKey, int iFolderID){
        return new CCommandPaperItemListSelectWeb(sSessionKey, iFolderID);
    }

    public CCommandCategorySelectAllWeb CreateCategorySelectAllWeb(String sSessionKey, int iCategoryVersionID){
        // Takes an int category version ID.
        return new CCommandCategorySelectAllWeb(sSessionKey, iCategoryVersionID);
    }

    public CCommandCategoryVersionSelectWeb CreateCategoryVersionSelectWeb(String sSessionKey){
        // Needs only the session key.
        return new CCommandCategoryVersionSelectWeb(sSessionKey);
    }

    public CCommandCategorySelectAllWeb CreateCategorySelectAllWebExt(String sSessionKey, int iCategoryVersionID, String sExt){
        // Builds the same class from the same session key and version ID as
        // CreateCategorySelectAllWeb.
        return new CCommandCategorySelectAllWeb(sSessionKey, iCategoryVersionID);
    }

    public CCommandCategoryItemInsertWeb CreateCategoryItemInsertWeb(String sSessionKey,int iCategoryID,String[] categoryItemNameArray){
        // Takes a String array of names together with the category ID.
        return new CCommandCategoryItemInsertWeb(sSessionKey,iCategoryID,categoryItemNameArray);
    }

    public CCommandCategoryItemUpdateWeb CreateCategoryItemUpdateWeb(String sSessionKey,int iCategoryID, CCategory.CCategoryItem cItem){
        // Takes a CCategory.CCategoryItem after the category ID.
        return new CCommandCategoryItemUpdateWeb(sSessionKey,iCategoryID, cItem);
    }

    public CCommandCategoryItemDeleteWeb CreateCategoryItemDeleteWeb(String sSessionKey,int iCategoryID,int iCategoryItemID){
        // Two int IDs, category first, then category item.
        return new CCommandCategoryItemDeleteWeb(sSessionKey,iCategoryID,iCategoryItemID);
    }

    public CCommandCodeSelectAllWeb CreateCodeSelectAllWeb(String sSessionKey,int iCategoryVersionID,int iCategoryItemID,int iFolderID){
        // Three ints in the order version, category item, folder. The compiler does not catch a
        // swap.
        return new CCommandCodeSelectAllWeb(sSessionKey,iCategoryVersionID,iCategoryItemID,iFolderID);
    }

    public CCommandCodeSelectWeb CreateSelectCodeWeb(String sSessionKey,int iCodeID){
        // The method name reverses the word order of the class it builds, CCommandCodeSelectWeb.
        return new CCommandCodeSelectWeb(sSessionKey,iCodeID);
    }

    public CCommandStatCodeSelectAllWeb CreateStatCodeSelectAllWeb(String sSessionKey,int iCategoryVersionID,int iCategoryItemID, int iFolderID){
        // Same three-int order as CreateCodeSelectAllWeb.
        return new CCommandStatCodeSelectAllWeb(sSessionKey,iCategoryVersionID,iCategoryItemID,iFolderID);
    }

    public CCommandVoiceQuestionTypeSelectAllWeb CreateVoiceQuestionTypeSelectAllWeb(String sSessionKey){
        // Needs only the session key.
        return new CCommandVoiceQuestionTypeSelectAllWeb(sSessionKey);
    }

    public CCommandVoiceQuestionTypeInsertWeb CreateVoiceQuestionTypeInsertWeb(String sSessionKey,String sVoiceName){
        // Takes only the voice name string.
        return new CCommandVoiceQuestionTypeInsertWeb(sSessionKey,sVoiceName);
    }

    public CCommandVoiceQuestionTypeUpdateWeb CreateVoiceQuestionTypeUpdateWeb(String sSessionKey, CVoiceQuestionTypeWeb cVoiceQuestionType){
        // Takes a CVoiceQuestionTypeWeb from the data package.
        return new CCommandVoiceQuestionTypeUpdateWeb(sSessionKey,cVoiceQuestionType);
    }

    public CCommandVoiceQuestionTypeDeleteWeb CreateVoiceQuestionTypeDeleteWeb(String sSessionKey,int iVoiceID){
        // Deletes by int voice ID.
        return new CCommandVoiceQuestionTypeDeleteWeb(sSessionKey,iVoiceID);
    }

    public CCommandVoiceQuestionTypeSelectWeb CreateVoiceQuestionTypeSelectWeb(String sSessionKey,int iVoiceID){
        // Selects by int voice ID.
        return new CCommandVoiceQuestionTypeSelectWeb(sSessionKey,iVoiceID);
    }

    public CCommandVoiceQuestionTypeItemSelectAllWeb CreateVoiceQuestionTypeItemSelectWeb(String sSessionKey,int iVoiceID){
        // Named ItemSelectWeb, but it builds the SelectAll item class.
        return new CCommandVoiceQuestionTypeItemSelectAllWeb(sSessionKey,iVoiceID);
    }

    public CCommandVoiceQuestionTypeItemInsertWeb CreateVoiceQuestionTypeItemInsertWeb(String sSessionkey, int iVoiceID, String sOrgFileName, String sSaveFileName, int iDuration, String sBlobURL){
        // Six arguments: voice ID, original and saved file names, duration and blob URL, all
        // passed unchanged.
        return new CCommandVoiceQuestionTypeItemInsertWeb(sSessionkey, iVoiceID, sOrgFileName, sSaveFileName, iDuration, sBlobURL);
    }

    public CCommandUserAnswerSelect CreateUserAnswerSelect(String sSessionKey,int iUserAnswerID){
        // The XML key CommandUserAnswerSelect builds the same class.
        return new CCommandUserAnswerSelect(sSessionKey,iUserAnswerID);
    }

    public CCommandStatisticsItemTypeSelectWeb CreateStatisticsItemTypeSelectWeb(String sSessionKey, String sSearch,String sStartTime,String sEndTime){
        // Search text, start time and end time are all Strings and are not parsed here.
        return new CCommandStatisticsItemTypeSelectWeb(sSessionKey,sSearch,sStartTime,sEndTime);
    }

    public CCommandUserFunctionAllowSelect CreateUserFunctionAllowSelect(String sSessionKey, int iUSRID){
        // Takes an int user ID. The XML key is CommandUserFunctionAllowSelect.
        return new CCommandUserFunctionAllowSelect(sSessionKey, iUSRID);
    }

    public CCommandVoiceQuestionBlobSelectWeb CreateVoiceQuestionBlobSelectWeb(String sSessionKey,int iVoiceID){
        // Takes an int voice ID.
        return new CCommandVoiceQuestionBlobSelectWeb(sSessionKey,iVoiceID);
    }

    public CCommandVoiceQuestionTypeItemUpdateWeb CreateVoiceQuestionTypeItemUpdateWeb(String sSessionkey, int iVoiceID,int iBlobTempID,int iBlobID, String sOrgFileName, String sSaveFileName, int iDuration, String sBlobURL){
        // Same fields as the item insert creator, plus a temporary blob ID and a blob ID placed
        // after the voice ID, in that order.
        return new CCommandVoiceQuestionTypeItemUpdateWeb(sSessionkey, iVoiceID, iBlobTempID,iBlobID, sOrgFileName, sSaveFileName, iDuration, sBlobURL);
    }

    public CCommandVoiceQuestionTypeItemDeleteWeb CreateVoiceQuestionTypeItemDeleteWeb(String sSessionkey, int iBlobID){
        // Deletes by int blob ID.
        return new CCommandVoiceQuestionTypeItemDeleteWeb(sSessionkey,iBlobID);
    }

    // 문제 이동
    public CCommandFolderItemListMove CreateFolderItemListMove(String sSessionKey,int iSourceFolderID, int iFolderIDTarget, ArrayList objTypedItemIDList){
		// Order is source folder, target folder, then an ArrayList of typed item IDs. The XML key
		// is CommandFolderItemListMove.
		return new CCommandFolderItemListMove(sSessionKey,iSourceFolderID, iFolderIDTarget, objTypedItemIDList);
    }
    
    /**
     * Declared to return the base CCommand, so a caller needs a cast to reach CCommandLevelSelect
     * members. It takes no arguments. The XML key is CommandLevelSelect.
     */
    public CCommand CreateLevelSelect() { return new CCommandLevelSelect();}
    /**
     * Takes an int voice ID.
     */
    public CCommandNoVoiceTypeSelectWeb CreateNoVoiceTypeSelectWeb(String sSessionKey,int iVoiceID){
        return new CCommandNoVoiceTypeSelectWeb(sSessionKey,iVoiceID);
    }

    /**
     * Takes no arguments. The XML key is CommandGetVersion.
     */
    public CCommandGetVersion CreateGetVersion(){
        return new CCommandGetVersion();
    }

    /**
     * Needs only the session key.
     */
    public CCommandDifficultyQuestionsListSelectWeb CreateDifficultyQuestionsListSelectWeb(String sSessionKey){
        return new CCommandDifficultyQuestionsListSelectWeb(sSessionKey);
    }

    /**
     * Needs only the session key.
     */
    public CCommandDifficultyCertListSelectWeb CreateDifficultyCertListSelectWeb(String sSessionKey){
        return new CCommandDifficultyCertListSelectWeb(sSessionKey);
    }

    /**
     * Takes the webdata CDifficultyRangeWeb, while the update creator below takes the data-package
     * CDifficultyRange.
     */
    public CCommandDifficultyCertSelectWeb CreateDifficultyCertSelectWeb(String sSessionKey,CDifficultyRangeWeb range){
        return new CCommandDifficultyCertSelectWeb(sSessionKey,range);
    }

    /**
     * Takes a CDifficultyRange and has no XML key.
     */
    public CCommandDifficultyCertUpdate CreateDifficultyCertUpdate(String sSessionKey,CDifficultyRange range){
        return new CCommandDifficultyCertUpdate(sSessionKey,range);
    }


    /**
     * The folder appears twice, as int iFolderID and as String sFolderID, next to the
     * sSelectFolder string. All are passed unchanged.
     */
    public CCommandExamListSelectWeb CreateExamListSelectWeb(String sSessionKey,int iFolderID, String sSelectFolder,String sFolderID){
        return new CCommandExamListSelectWeb(sSessionKey,iFolderID,sSelectFolder,sFolderID);
    }

    /**
     * Takes an int item ID.
     */
    public CCommandExamResultSelectWeb CreateExamResultSelectWeb(String sSessionKey, int iItemID){
        return new CCommandExamResultSelectWeb(sSessionKey,iItemID);
    }

    /**
     * Same single int argument as the result creator above.
     */
    public CCommandExamResultScoreSelectWeb CreateExamResultScoreSelectWeb(String sSessionKey, int iItemID){
        return new CCommandExamResultScoreSelectWeb(sSessionKey,iItemID);
    }

    /**
     * Takes a CExamResultUserWeb.
     */
    public CCommandExamResultUserListSelectWeb CreateExamResultUserListSelectWeb(String sSessionKey, CExamResultUserWeb user){
        return new CCommandExamResultUserListSelectWeb(sSessionKey,user);
    }

    /**
     * Same CExamResultUserWeb type as the list creator above.
     */
    public CCommandExamResultUserSelectWeb CreateExamResultUserSelectWeb(String sSessionKey,CExamResultUserWeb user){
        return new CCommandExamResultUserSelectWeb(sSessionKey,user);
    }

    /**
     * Takes an int exam ID.
     */
    public CCommandExamResultPaperSelectWeb CreateExamResultPaperSelectWeb(String sSessionKey, int iExamId ){
        return new CCommandExamResultPaperSelectWeb(sSessionKey,iExamId);
    }

    /**
     * The method name says ResultDailyList, but the class it builds is
     * CCommandExamResultDailySelectWeb.
     */
    public CCommandExamResultDailySelectWeb CreateResultDailyListSelectWeb(String sSessionKey, int iItemID){
        return new CCommandExamResultDailySelectWeb(sSessionKey,iItemID);
    }

    /**
     * The date is a String and is not parsed here.
     */
    public CCommandResultUserScoreListSelectWeb CreateResultUserScoreListSelectWeb(String sSessionKey, int iExamID,String sDate){
        return new CCommandResultUserScoreListSelectWeb(sSessionKey,iExamID,sDate);
    }

    /**
     * Takes a CExamUserResultWeb.
     */
    public CCommandExamResultListSelectWeb CreateExamResultListSelectWeb(String sSessionKey,CExamUserResultWeb user){
        return new CCommandExamResultListSelectWeb(sSessionKey,user);
    }

    /**
     * Same argument type as the list creator above.
     */
    public CCommandExamUserResultSelectWeb CreateExamUserResultSelectWeb(String sSessionKey,CExamUserResultWeb user){
        return new CCommandExamUserResultSelectWeb(sSessionKey,user);
    }

    /**
     * Takes the exam ID plus a String of user info.
     */
    public CCommandExamUserResultScoreSelectWeb CreateExamUserResultScoreSelectWeb(String sSessionKey, int iExamID, String sUserInfo){
        return new CCommandExamUserResultScoreSelectWeb(sSessionKey,iExamID,sUserInfo);
    }

    /**
     * Takes a CItemWeb.
     */
    public CCommandItemListSelectWeb CreateItemListSelectWeb(String sSessionKey,CItemWeb iwebItem){
        return new CCommandItemListSelectWeb(sSessionKey,iwebItem);
    }

    /**
     * Same CItemWeb argument as the list creator.
     */
    public CCommandItemSelectWeb CreateItemSelectWeb(String sSessionKey,CItemWeb iwebItem){
        return new CCommandItemSelectWeb(sSessionKey,iwebItem);
    }

    /**
     * Takes a CItemTmpWeb rather than a CItemWeb.
     */
    public CCommandExamItemListSelectWeb CreateExamItemListSelectWeb(String sSessionKey,CItemTmpWeb iwebItem){
        return new CCommandExamItemListSelectWeb(sSessionKey,iwebItem);
    }

    /**
     * Folder ID first, then category item. Both are int.
     */
    public CCommandCategoryGrdSelectWeb CreateCategoryGrdSelectWeb(String sSessionKey, int iFolderID, int iCategoryItem){
        return new CCommandCategoryGrdSelectWeb(sSessionKey,iFolderID,iCategoryItem);
    }

    /**
     * Takes an int item ID.
     */
    public CCommandItemCategoryGrdSelectWeb CreateItemCategoryGrdSelectWeb(String sSessionKey, int iItemID){
        return new CCommandItemCategoryGrdSelectWeb(sSessionKey,iItemID);
    }

    /**
     * Takes an exam set ID plus a String flag, passed unchanged.
     */
    public CCommandExamResultMSSelectWeb CreateExamResultMSSelectWeb(String sSessionKey,int iExamSetID, String sIsInfo){
        return new CCommandExamResultMSSelectWeb(sSessionKey,iExamSetID,sIsInfo);
    }

    /**
     * Same argument shape as the creator above.
     */
    public CCommandExamResultMSScoreSelectWeb CreateExamResultMSScoreSelectWeb(String sSessionKey,int iExamSetID, String sIsInfo){
        return new CCommandExamResultMSScoreSelectWeb(sSessionKey,iExamSetID,sIsInfo);
    }

    /**
     * Same argument shape again.
     */
    public CCommandExamResultMSUserListSelectWeb CreateExamResultMSUserListSelectWeb(String sSessionKey,int iExamSetID, String sIsInfo){
        return new CCommandExamResultMSUserListSelectWeb(sSessionKey,iExamSetID,sIsInfo);
    }

    /**
     * Overloads the three-argument CreateCategoryGrdSelectWeb by parameter count and builds
     * CCommandCategorySelect, the class CreateCategorySelect also builds.
     */
    public CCommandCategorySelect CreateCategoryGrdSelectWeb(String sSessionKey, int iVersionID){
        return new CCommandCategorySelect(sSessionKey, iVersionID);
    }

    /**
     * Takes an int user ID.
     */
    public CCommandItemPermListSelectWeb CreateItemPermListSelectWeb(String sSessionKey, int iUserID){
        return new CCommandItemPermListSelectWeb(sSessionKey,iUserID);
    }

    /**
     * The last argument is a String and is passed unchanged.
     */
    public CCommandUserBasicFolderUpdateWeb CreateUserBasicFolderUpdateWeb(String sSessionKey, int iUsrID,int iFolderID,String iSelectYN){
        return new CCommandUserBasicFolderUpdateWeb(sSessionKey,iUsrID,iFolderID,iSelectYN);
    }

    /**
     * Takes a folder ID plus a CFolder.CFolderPerm.
     */
    public CCommandFolderPermUpdateWeb CreateFolderPermUpdateWeb(String sSessionKey, int iFolderID,CFolder.CFolderPerm perm){
        return new CCommandFolderPermUpdateWeb(sSessionKey,iFolderID, perm);
    }

    /**
     * Takes a CItemWeb, like the list creator below.
     */
    public CCommandMainServiceCntListSelectWeb CreateMainServiceCntListSelectWeb(String sSessionKey, CItemWeb iwebItem){
        return new CCommandMainServiceCntListSelectWeb(sSessionKey, iwebItem);
    }
    /**
     * Same CItemWeb argument as the count creator above.
     */
    public CCommandMainServiceListSelectWeb CreateMainServiceListSelectWeb(String sSessionKey, CItemWeb iwebItem){
        return new CCommandMainServiceListSelectWeb(sSessionKey, iwebItem);
    }

    /**
     * Each scrap creator takes one CScrapWeb.
     */
    public CCommandScrapInsertWeb CreateScrapInsertWeb(String sSessionKey,CScrapWeb scrap){
        return new CCommandScrapInsertWeb(sSessionKey,scrap);
    }
    
    /**
     * Same CScrapWeb argument as insert.
     */
    public CCommandScrapUpdateWeb CreateScrapUpdateWeb(String sSessionKey,CScrapWeb scrap){
        return new CCommandScrapUpdateWeb(sSessionKey,scrap);
    }
    /**
     * Deletes using the CScrapWeb object rather than an ID.
     */
    public CCommandScrapDeleteWeb CreateScrapDeleteWeb(String sSessionKey,CScrapWeb scrap){
        return new CCommandScrapDeleteWeb(sSessionKey,scrap);
    }

    /**
     * Same CScrapWeb argument.
     */
    public CCommandScrapListSelectWeb CreateScrapListSelectWeb(String sSessionKey,CScrapWeb scrap){
        return new CCommandScrapListSelectWeb(sSessionKey,scrap);
    }

    /**
     * Same CScrapWeb argument.
     */
    public CCommandScrapSelectWeb CreateScrapSelectWeb(String sSessionKey, CScrapWeb scrap){
        return new CCommandScrapSelectWeb(sSessionKey,scrap);
    }

    /**
     * Takes a CFolder followed by site ID and user ID, both int.
     */
    public CCommandFolderUserPermInsertWeb CreateFolderUserPermInsertWeb(String sSessionKey,CFolder folder_perm, int iSiteID, int iUserID){
        return new CCommandFolderUserPermInsertWeb(sSessionKey,folder_perm,iSiteID,iUserID);
    }

    /**
     * Three ints in the order site, user, menu.
     */
    public CCommandSiteMenuListSelectWeb CreateSiteMenuListSelectWeb(String sSessionKey, int iSiteID, int iUSRID,int iMenuID){
        return new CCommandSiteMenuListSelectWeb(sSessionKey,iSiteID,iUSRID,iMenuID);
    }

    /**
     * 폴더 및 문항 익스포트 Command를 생성합니다.
     *
     * @param sSessionKey Session key.
     * @param listTypedChildrenID List
     * @return Command object.
     */
    public CCommandFolderItemExport CreateFolderItemExport(String sSessionKey, List listTypedChildrenID) {
        // Takes a raw List of typed children IDs. The XML key is CommandFolderItemExport.
        return new CCommandFolderItemExport(sSessionKey, listTypedChildrenID);
    }

    /**
     * 폴더 및 문항 익스포트 Command를 생성합니다.
     *
     * @param sSessionKey Session key.
     * @param listTypedChildrenID List
     * @return Command object.
     */
    public CCommandFolderItemExportStaticLink CreateFolderItemExportStaticLink(String sSessionKey, List listTypedChildrenID) {
        // Same argument as the plain export creator. The XML key is
        // CommandFolderItemExportStaticLink.
        return new CCommandFolderItemExportStaticLink(sSessionKey, listTypedChildrenID);
    }

    /**
     * 폴더 및 문항 임포트 Command를 생성합니다.
     *
     * @param sSessionKey Session key.
     * @param iFolderID int
     * @param oExportFormat CExportFormat
     * @return Command object.
     */
    public CCommandFolderItemImport CreateFolderItemImport(String sSessionKey, int iFolderID, CExportFormat oExportFormat) {
        // Takes the target folder ID and a CExportFormat. The XML key is CommandFolderItemImport.
        return new CCommandFolderItemImport(sSessionKey, iFolderID, oExportFormat);
    }

    /**
     * Server info 조회
     * @return CCommandServerInfoSelect
     * @locked:build
     */
    public CCommandServerInfoSelect CreateServerInfoSelect() {
        // Takes no arguments. The XML key is CommandServerInfoSelect.
        return new CCommandServerInfoSelect();
    }

    public CCommandPaperListSelectWeb CreatePaperListSelectWeb(String sSessionKey, int iFolderID,int iPage,String sExt){
        // Page number is an int. The extension-like argument is a String passed unchanged.
        return new CCommandPaperListSelectWeb(sSessionKey, iFolderID,iPage,sExt);
    }

    public CCommandDBSchemaUpdate CreateDBSchemaUpdate(){
        // Takes no arguments and no session key. The XML key is CommandDBSchemaUpdate.
        return new CCommandDBSchemaUpdate();
    }

    /**
     * Takes no arguments. The XML key is CommandServerTimeSelect.
     */
    public CCommandServerTimeSelect CreateServerTimeSelect() { return new CCommandServerTimeSelect();}

    /**
     * CCommandExamPackaging 시험 Packaging 번호 가져오기
     * @param sSessionKey Session Key
     * @param iExamID 시험 ID
     * @return CCommandExamPackaging
     */
    public CCommandExamPackaging CreateExamPackaging(String sSessionKey, int iExamID) {
        // Takes an int exam ID. The XML key is CommandExamPackaging.
        return new CCommandExamPackaging(sSessionKey, iExamID);
    }

    /**
     * CCommandCheckFolderPerm 폴더 권한체크
     * @param sSessionKey Session Key
     * @return CCommandCheckFolderPerm
     */
    public CCommandCheckFolderPerm CreateCheckFolderPerm (String sSessionKey, String sPermCode, int iUserID, int iFolderID) {
        // Order is permission code, user ID, then folder ID. The XML key is
        // CommandCheckFolderPerm.
        return new CCommandCheckFolderPerm(sSessionKey, sPermCode, iUserID, iFolderID);
    }

    /**
     * CCommandCheckItemPerm 문항 권한체크
     * @param sSessionKey Session Key
     * @return CCommandCheckItemPerm
     */
    public CCommandCheckItemPerm CreateCheckItemPerm (String sSessionKey, String sPermCode, int iUserID, int iItemID) {
        // Same order as the folder check, with an item ID last. The XML key is
        // CommandCheckItemPerm.
        return new CCommandCheckItemPerm(sSessionKey, sPermCode, iUserID, iItemID);
    }

    /**
     * 사용자 답안 미채점 수동채점 Command를 생성 합니다.
     * @param sSessionKey Session Key
     * @param iUserAnswerID User Answer ID
     * @param iQuestionID Question ID
     * @param iScore 사용자 채점값
     * @return CCommandUserAnswerScoringByMaker
     */
    public CCommandUserAnswerScoringByMaker CreateUserAnswerScoringByMaker(String sSessionKey, int iUserAnswerID, int iQuestionID, int iScore) {
        // Takes an int score. The XML key is CommandUserAnswerScoringByMaker.
        return new CCommandUserAnswerScoringByMaker(sSessionKey, iUserAnswerID, iQuestionID, iScore);
    }

    /**
     * 문항등록
     * @param sSessionKey
     * @param listItemAjax
     * @return CCommandItemAjaxListInsert
     * @locked:build
     */
    public CCommandItemAjaxListInsert CreateItemAjaxInsert(String sSessionKey, List listItemAjax) {
        // Takes a raw List. The method drops List from its name, but the XML key is
        // CommandItemAjaxListInsert.
        return new CCommandItemAjaxListInsert(sSessionKey, listItemAjax);
    }

    /**
     * 문항수정
     * @param sSessionKey
     * @param listItemAjax
     * @return CCommandItemAjaxListUpdate
     * @locked:build
     */
    public CCommandItemAjaxListUpdate CreateItemAjaxUpdate(String sSessionKey, List listItemAjax) {
        // Takes a raw List. The XML key is CommandItemAjaxListUpdate.
        return new CCommandItemAjaxListUpdate(sSessionKey, listItemAjax);
    }

    /**
     * 문항조회 AJAX용
     * @param sSessionKey
     * @param iItemID
     * @param sPrintType
     * @param sAutoPaging
     * @return CCommandItemAjaxSelect
     * @locked:build
     */
    public CCommandItemAjaxSelect CreateItemAjaxSelect(String sSessionKey, int iItemID, String sPrintType, String sAutoPaging) {
        // The print type and auto-paging values are Strings passed unchanged. The XML key is
        // CommandItemAjaxSelect.
        return new CCommandItemAjaxSelect(sSessionKey, iItemID, sPrintType, sAutoPaging);
    }

    /**
	 * 문항 업데이트권한 체크
     * @param sSessionKey
     * @param iUserID
     * @param iItemID
     * @return CCommandItemCheckPermissionCanUpdate
     * @locked:build
     */
    public CCommandItemCheckPermissionCanUpdate CreateItemCheckPermissionCanUpdate(String sSessionKey, int iUserID, int iItemID){
        // User ID comes before item ID. The XML key is CommandItemCheckPermissionCanUpdate.
        return new CCommandItemCheckPermissionCanUpdate(sSessionKey, iUserID, iItemID);
    }

    /**
     * 시험 지문 점수 조회
     * @param sSessionKey Session Key
     * @param iExamAnswerID Exam Answer ID
     * @return 응시자 지문 점수
     */
    public CCommandExamQuestionScoreSelect CreateExamQuestionScoreSelect(String sSessionKey, int iExamAnswerID) {
        // Takes the exam answer ID. The XML key is CommandExamQuestionScoreSelect.
        return new CCommandExamQuestionScoreSelect(sSessionKey, iExamAnswerID);
    }

    /**
     * CCommandTrashSelect 휴지통 조회
     * @param sSessionKey Session Key
     * @return trashList 휴지통 항목 리스트
     * @locked:build
     */
    public CCommandTrashSelect CreateTrashSelect(String sSessionKey) { return new CCommandTrashSelect(sSessionKey); }

    /**
     * CCommandTrashEmpty 휴지통 비우기
     * @param sSessionKey Session Key
     * @return 휴지통 항목 삭제 결과
     * @locked:build
     */
    public CCommandTrashEmpty CreateTrashEmpty(String sSessionKey) { return new CCommandTrashEmpty(sSessionKey); }

    /**
     * CCommandTrashRecover 휴지통 항목 복원
     * @param sSessionKey Session Key
     * @param listTypedTrashID List
     * @return 휴지통 항목 복원 여부
     * @locked:build
     */
    public CCommandTrashRecover CreateTrashRecover(String sSessionKey, ArrayList listTypedTrashID) { return new CCommandTrashRecover(sSessionKey, listTypedTrashID); }

    /**
     * CCommandTrashRemove 휴지통 항목 버리기
     * @param sSessionKey Session Key
     * @param listTypedTrashID List
     * @return 휴지통 항목 버리기 여부
     * @locked:build
     */
    public CCommandTrashRemove CreateTrashRemove(String sSessionKey, ArrayList listTypedTrashID) { return new CCommandTrashRemove(sSessionKey, listTypedTrashID); }

    /**
     * Takes three Strings and no session key. The XML key is CommandCommonCodeSelectList.
     */
    public CCommandCommonCodeSelectList CreateCommonCodeSelect(String sMsterCode, String sSubCode, String sCommonCodeName) {
        // Arguments keep their order: master code, sub code, then name.
        return new CCommandCommonCodeSelectList(sMsterCode, sSubCode, sCommonCodeName);
    }
}
