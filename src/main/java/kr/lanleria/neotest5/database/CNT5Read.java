/*
 * Copies the columns of one JDBC ResultSet row into the application's data objects and web-view
 * objects, with one reader method for each target type. Each method receives a result set that the
 * caller has already moved onto a row, plus an object the caller created, and fills that object
 * through its setters. CDataReaderUtil does the column reads, and CConvert.ConvertYN turns Y/N
 * flag text into booleans. The class has no fields, and no method here calls next, so the caller
 * controls the cursor and chooses which readers to combine for a row; TblUserAnswerDataEssay and
 * TblUserAnswerDataSpeech, for example, run two blob readers on one object. A few readers build up
 * results across rows instead of overwriting them: the user-answer readers append to lists, and
 * TblCategoryReadWeb adds per-type counts into a running total.
 */
package kr.lanleria.neotest5.database;

import java.sql.ResultSet;
import java.sql.SQLException;

import kr.lanleria.common.database.CDataReaderUtil;
import kr.lanleria.neotest5.common.CConstant;
import kr.lanleria.neotest5.common.CConvert;
import kr.lanleria.neotest5.data.CAuthoringJob;
import kr.lanleria.neotest5.data.CAuthoringPlan;
import kr.lanleria.neotest5.data.CAutoExtract;
import kr.lanleria.neotest5.data.CAutoExtract2;
import kr.lanleria.neotest5.data.CBlob;
import kr.lanleria.neotest5.data.CBlobBinary;
import kr.lanleria.neotest5.data.CBlobFile;
import kr.lanleria.neotest5.data.CBlobText;
import kr.lanleria.neotest5.data.CCategory;
import kr.lanleria.neotest5.data.CCategoryVersion;
import kr.lanleria.neotest5.data.CCertificatedDifficultyType;
import kr.lanleria.neotest5.data.CCode;
import kr.lanleria.neotest5.data.CCodeWeb;
import kr.lanleria.neotest5.data.CDescriptionInserted;
import kr.lanleria.neotest5.data.CDifficultyQuestion;
import kr.lanleria.neotest5.data.CDifficultyRange;
import kr.lanleria.neotest5.data.CExam;
import kr.lanleria.neotest5.data.CExamSet;
import kr.lanleria.neotest5.data.CFolder;
import kr.lanleria.neotest5.data.CItem;
import kr.lanleria.neotest5.data.CItemHistory;
import kr.lanleria.neotest5.data.CItemPerm;
import kr.lanleria.neotest5.data.CPaper;
import kr.lanleria.neotest5.data.CPaperStyle;
import kr.lanleria.neotest5.data.CPassage;
import kr.lanleria.neotest5.data.CQuestion;
import kr.lanleria.neotest5.data.CQuestionDragAndDrop;
import kr.lanleria.neotest5.data.CQuestionDragAndDropArea;
import kr.lanleria.neotest5.data.CQuestionDragAndDropAreaImagePair;
import kr.lanleria.neotest5.data.CQuestionDragAndDropImage;
import kr.lanleria.neotest5.data.CQuestionEssay;
import kr.lanleria.neotest5.data.CQuestionHotSpot;
import kr.lanleria.neotest5.data.CQuestionMultipleChoice;
import kr.lanleria.neotest5.data.CQuestionShort;
import kr.lanleria.neotest5.data.CQuestionSpeech;
import kr.lanleria.neotest5.data.CRecycleFolder;
import kr.lanleria.neotest5.data.CRecycleFolderItem;
import kr.lanleria.neotest5.data.CSeparatingPage;
import kr.lanleria.neotest5.data.CStudybook;
import kr.lanleria.neotest5.data.CSummary;
import kr.lanleria.neotest5.data.CSupervisionHist;
import kr.lanleria.neotest5.data.CSupervisionJob;
import kr.lanleria.neotest5.data.CSupervisionJobItem;
import kr.lanleria.neotest5.data.CSupervisionPlan;
import kr.lanleria.neotest5.data.CTrash;
import kr.lanleria.neotest5.data.CTrashChildItem;
import kr.lanleria.neotest5.data.CTrashFolder;
import kr.lanleria.neotest5.data.CTrashFolderItem;
import kr.lanleria.neotest5.data.CUser;
import kr.lanleria.neotest5.data.CUserAnswer;
import kr.lanleria.neotest5.data.CUserGroup;
import kr.lanleria.neotest5.data.CUserLogin;
import kr.lanleria.neotest5.data.CVoiceQuestionTypeItemWeb;
import kr.lanleria.neotest5.data.CVoiceQuestionTypeWeb;
import kr.lanleria.neotest5.data.SPoint;
import kr.lanleria.neotest5.data.SRectangle;
import kr.lanleria.neotest5.webdata.CCategoryWeb;
import kr.lanleria.neotest5.webdata.CCodeStatWeb;
import kr.lanleria.neotest5.webdata.CDifficultyRangeWeb;
import kr.lanleria.neotest5.webdata.CExamResultDailyWeb;
import kr.lanleria.neotest5.webdata.CExamResultPaperWeb;
import kr.lanleria.neotest5.webdata.CExamResultScoreWeb;
import kr.lanleria.neotest5.webdata.CExamResultUserWeb;
import kr.lanleria.neotest5.webdata.CExamResultWeb;
import kr.lanleria.neotest5.webdata.CExamUserResultWeb;
import kr.lanleria.neotest5.webdata.CExamWeb;
import kr.lanleria.neotest5.webdata.CFolderLinkTmpMenuWeb;
import kr.lanleria.neotest5.webdata.CFolderLinkTmpSRWeb;
import kr.lanleria.neotest5.webdata.CFolderLinkTmpSVWeb;
import kr.lanleria.neotest5.webdata.CItemTmpWeb;
import kr.lanleria.neotest5.webdata.CItemWeb;
import kr.lanleria.neotest5.webdata.CPaperWeb;
import kr.lanleria.neotest5.webdata.CPermissionWeb;
import kr.lanleria.neotest5.webdata.CResultExamUserScoreWeb;
import kr.lanleria.neotest5.webdata.CScrapWeb;
import kr.lanleria.neotest5.webdata.CSupervisionHistWeb;
import kr.lanleria.neotest5.webdata.CSupervisionJobContentCntWeb;
import kr.lanleria.neotest5.webdata.CSupervisionJobWeb;
import kr.lanleria.neotest5.webdata.CSupervisionPlanWeb;
import kr.lanleria.neotest5.webdata.CUserCodeWeb;
import kr.lanleria.neotest5.webdata.CUserGroupWeb;
import kr.lanleria.neotest5.webdata.CUserLinkTmpUserWeb;

/**
 * 
 * NT5 데이터베이스의 각 객체를 ResultSet 에서 Read 함.
 * 
 */
public class CNT5Read
{

    // region CAuthoringJob
    public void TblAuthoringJobRead(ResultSet dr, CAuthoringJob authoringJob) throws SQLException
    {
        // Copies the four numeric columns of the current job row into the caller's object. The job
        // refers to its plan by GIVE_QST_PLAN_ID and to a classification code by CLS_CD_ID, which
        // are the same keys that TblAuthoringPlanRead and TblCodeRead fill in.
        authoringJob.set_iAuthoringJobID(CDataReaderUtil.GetInt0(dr, "GIVE_QST_JOB_ID"));
        authoringJob.set_iAuthoringPlanID(CDataReaderUtil.GetInt0(dr, "GIVE_QST_PLAN_ID"));
        authoringJob.set_iCodeID(CDataReaderUtil.GetInt0(dr, "CLS_CD_ID"));
        authoringJob.set_iJobCount(CDataReaderUtil.GetInt0(dr, "GOAL_JOB_CNT"));
    }
    // region end

    // region CAuthoringPlan
    public void TblAuthoringPlanRead(ResultSet dr, CAuthoringPlan authoringPlan) throws SQLException
    {
        // Reads one authoring plan row: its id, name, start and end timestamps, target count and
        // owning user id. The result set must carry every one of these column labels.
        authoringPlan.set_iAuthoringPlanID(CDataReaderUtil.GetInt0(dr, "GIVE_QST_PLAN_ID"));
        authoringPlan.set_iAuthoringPlanID(CDataReaderUtil.GetInt0(dr, "GIVE_QST_PLAN_ID"));
        authoringPlan.set_sName(CDataReaderUtil.GetString(dr, "GIVE_QST_PLAN_NM"));
        // Start and end are read separately through GetDateTime, and this method does not check
        // that the start comes before the end.
        authoringPlan.set_dStart(CDataReaderUtil.GetDateTime(dr, "ST_DTS"));
        authoringPlan.set_dEnd(CDataReaderUtil.GetDateTime(dr, "END_DTS"));
        authoringPlan.set_iPlanCount(CDataReaderUtil.GetInt0(dr, "PLAN_GOAL_CNT"));
        authoringPlan.set_iUserID(CDataReaderUtil.GetInt0(dr, "USR_ID"));
    }

    /**
     * This overload reads no columns and declares no checked exception. Java picks an overload at
     * compile time, so a call whose second argument has the static type Object lands here and
     * leaves the target untouched.
     */
    public void TblAuthoringPlanRead(ResultSet dr, Object object)
    {

    }
    // region end

    // region CBlobBinary
    public void TblBlobBinaryRead(ResultSet dr, CBlobBinary blobBinary) throws SQLException
    {
        // Loads the BIN_VAL payload. The fallback passed to GetWithDefault is a new zero-length
        // array, created on every call, so no two results share that array.
        blobBinary.set_baBlob(CDataReaderUtil.GetWithDefault(dr, "BIN_VAL", new byte[0]));
    }
    // region end

    // region CBlobFile
    public void TblBlobFileRead(ResultSet dr, CBlobFile blobFile) throws SQLException
    {
        // Fills only the columns specific to file-backed blobs: name, physical path and download
        // URL. The shared blob columns are filled by TblBlobRead, which TblUserAnswerDataSpeech
        // calls on the same object first.
        blobFile.set_sFileName(CDataReaderUtil.GetString(dr, "FILE_NM"));
        blobFile.set_sFilePath(CDataReaderUtil.GetString(dr, "FILE_PHY_PATH"));
        blobFile.set_sDownloadURL(CDataReaderUtil.GetString(dr, "DOWN_URL"));
    }
    // region end

    // region CBlob
    public void TblBlobRead(ResultSet dr, CBlob blob) throws SQLException
    {
        // Reads the columns shared by every blob kind. The essay and speech answer readers call
        // this on the same object before the reader for that blob kind, so one row must carry both
        // sets of columns.
        blob.set_sMimeType(CDataReaderUtil.GetString(dr, "MIMETYPE"));
        // USE_YN is stored as raw status text here and is not converted to a boolean, unlike the
        // other flag columns in this class.
        blob.set_sStatus(CDataReaderUtil.GetString(dr, "USE_YN"));
        blob.set_dUpdated(CDataReaderUtil.GetDateTime(dr, "MOD_DTS"));
        // Length, width and height are all read through the int reader GetInt0.
        blob.set_iBlobLength(CDataReaderUtil.GetInt0(dr, "BLOB_LEN"));
        blob.set_iWidth(CDataReaderUtil.GetInt0(dr, "WIDTH"));
        blob.set_iHeight(CDataReaderUtil.GetInt0(dr, "HEIGHT"));
        blob.set_sInfo(CDataReaderUtil.GetString(dr, "INFO"));
    }
    // region end

    // region CBlobText
    public void TblBlobTextRead(ResultSet dr, CBlobText blobText) throws SQLException
    {
        // Reads the body of a text blob as one string from TXT_VAL.
        blobText.set_sText(CDataReaderUtil.GetString(dr, "TXT_VAL"));
    }
    // region end

    // region CCategory.CCategoryItem
    public void TblCategoryItemRead(ResultSet dr, CCategory.CCategoryItem categoryItem) throws SQLException
    {
        // Reads one level of a category's hierarchy: its depth number from CLS_GRD and the label
        // for that depth.
        categoryItem.set_iDepth(CDataReaderUtil.GetInt0(dr, "CLS_GRD"));
        categoryItem.set_sName(CDataReaderUtil.GetString(dr, "CLS_GRD_NM"));
    }
    // region end

    // region CCategory
    public void TblCategoryRead(ResultSet dr, CCategory category) throws Exception
    {
        // Reads a category header row. This method declares a broad Exception even though it only
        // makes column reads like its neighbours.
        category.set_iCategoryID(CDataReaderUtil.GetInt0(dr, "CLS_SCM_ID"));
        category.set_sName(CDataReaderUtil.GetString(dr, "CLS_SCM_NM"));
        category.set_sDescription(CDataReaderUtil.GetString(dr, "CLS_SCM_DSC"));
        // The version id ties the category to the rows that TblCategoryVersionRead reads through
        // the same CLS_SCM_VER_ID column.
        category.set_iCategoryVersionID(CDataReaderUtil.GetInt0(dr, "CLS_SCM_VER_ID"));
    }

    // region CExam
    public void TblExamRead(ResultSet dr, CExam exam) throws Exception
    {
        // The exam's child item becomes a new typed reference with the type code "P" and the id in
        // LGRD_ITEM_ID. get_childItem must return an object that the exam already holds; if it
        // returns null, a NullPointerException stops the method before any field is set.
        exam.get_childItem().set_typedItemIDChild(new CItem.CTypedItemID("P", CDataReaderUtil.GetInt0(dr, "LGRD_ITEM_ID")));
        // The link flag is written to the same child item object that the previous line filled.
        exam.get_childItem().set_bLink(CConvert.ConvertYN(CDataReaderUtil.GetString(dr, "LNK_YN")));
        // The schedule has three separate timestamps: start, end and close. This method does not
        // check their order.
        exam.set_dStart(CDataReaderUtil.GetDateTime(dr, "ST_DTS"));
        exam.set_dEnd(CDataReaderUtil.GetDateTime(dr, "END_DTS"));
        exam.set_dClose(CDataReaderUtil.GetDateTime(dr, "CLOS_DTS"));
        exam.set_sApplyPrintTypeName(CDataReaderUtil.GetString(dr, "APY_EXAM_PRNT_TP_NM"));
        exam.set_sResultPrintTypeName(CDataReaderUtil.GetString(dr, "RSLT_PRNT_TP_NM"));
        // Reads the exam length in minutes as a whole number.
        exam.set_iExamMinute(CDataReaderUtil.GetInt0(dr, "EXAM_MI"));
        exam.set_iBlobPackageID(CDataReaderUtil.GetInt0(dr, "BLOB_ID_PKG"));
        // The coincidence flag and its date are read separately, so the date is stored whatever
        // the flag holds.
        exam.set_bCoincidenceExam(CConvert.ConvertYN(CDataReaderUtil.GetString(dr, "COIN_EXAM_YN")));
        exam.set_dCoincicenceExamDate(CDataReaderUtil.GetDateTime(dr, "COIN_EXAM_DTS"));
        exam.set_bNotifyEnd(CConvert.ConvertYN(CDataReaderUtil.GetString(dr, "END_NOTI_YN")));
        exam.set_bPause(CConvert.ConvertYN(CDataReaderUtil.GetString(dr, "PAUS_YN")));
        exam.set_iExamObject(CDataReaderUtil.GetInt0(dr, "EXAM_OBJ"));
        // SOL_FRB_NOT is stored as the allowed count to solve.
        exam.set_iCountToSolve(CDataReaderUtil.GetInt0(dr, "SOL_FRB_NOT"));
        exam.set_bPreviousQuestionMove(CConvert.ConvertYN(CDataReaderUtil.GetString(dr, "PREV_QST_MOV_YN")));
        exam.set_bApplyExamInPrint(CConvert.ConvertYN(CDataReaderUtil.GetString(dr, "APY_EXAM_IN_PRIN_YN")));
        // The question order and the answer-sheet order are shuffled under two separate flags,
        // QST_SFF_YN and ANS_SH_SFF_YN.
        exam.set_bQuestionShuffle(CConvert.ConvertYN(CDataReaderUtil.GetString(dr, "QST_SFF_YN")));
        exam.set_bQuestionAnswerShuffle(CConvert.ConvertYN(CDataReaderUtil.GetString(dr, "ANS_SH_SFF_YN")));
        exam.set_bTempEnd(CConvert.ConvertYN(CDataReaderUtil.GetString(dr, "TMP_END_YN")));
    }

    // region CExamSet
    public void TblExamSetRead(ResultSet dr, CExamSet evaluationSet)
    {
    }
    // region end

    // region CExamSet.CExamSetItem
    public void TblExamSetItemRead(ResultSet dr, CExamSet.CExamSetItem examSetItem) throws SQLException
    {
        // Each set entry points to an exam through a new typed id with the type code "E" and
        // EXAM_ID. The entry also reads its period number from PRD and a required flag.
        examSetItem.set_typedItemIDChild(new CItem.CTypedItemID("E", CDataReaderUtil.GetInt0(dr, "EXAM_ID")));
        examSetItem.set_iClass(CDataReaderUtil.GetInt0(dr, "PRD"));
        examSetItem.set_bRequired(CConvert.ConvertYN(CDataReaderUtil.GetString(dr, "REQ_YN")));
    }

    // region CFolder
    public void TblFolderRead(ResultSet dr, CFolder folder) throws SQLException
    {
        // Reads a folder node. The parent is taken from HGRD_FLD_ID, so the folders form a tree
        // keyed by FLD_ID.
        folder.set_iFolderID(CDataReaderUtil.GetInt0(dr, "FLD_ID"));
        folder.set_iParentID(CDataReaderUtil.GetInt0(dr, "HGRD_FLD_ID"));
        folder.set_sName(CDataReaderUtil.GetString(dr, "FLD_NM"));
        // The public flag uses "Y".equals, which is true only for exactly "Y". Null, "y" and "N"
        // all give false. The other flags in this class go through CConvert.ConvertYN instead.
        folder.set_bPublic("Y".equals(CDataReaderUtil.GetString(dr, "PBLC_YN")));
        folder.set_bDeleted(CConvert.ConvertYN(CDataReaderUtil.GetString(dr, "DEL_YN")));
    }
    // region end

    // region CFolder.CFolderItem
    public void TblFolderItemRead(ResultSet dr, CFolder.CFolderItem folderItem) throws SQLException
    {
        // Reads one folder membership row: whether it is a link, when it was registered and
        // whether it is deleted.
        folderItem.set_bLink(CConvert.ConvertYN(CDataReaderUtil.GetString(dr, "LNK_YN")));
        folderItem.set_dRegistered(CDataReaderUtil.GetDateTime(dr, "REG_DTS"));
        folderItem.set_bDeleted(CConvert.ConvertYN(CDataReaderUtil.GetString(dr, "DEL_YN")));
        // The same row also fills the folder side. FLD_ID and FLD_TP are written into the object
        // returned by get_folder, which must not be null.
        TblFolderTypedFolderIDRead(dr, folderItem.get_folder());
        // For the item side, ReadTypedItemID builds a new typed id from ITEM_ID and ITEM_TP, which
        // replaces whatever child id the entry held before.
        folderItem.set_typedItemIDChild(ReadTypedItemID(dr));
    }

    /**
     * Reads no columns. Group depth and member count are read by TblUserGroupRead and
     * TblUserGroupReadWeb.
     */
    public void TblGroupRead(ResultSet dr, CUserGroup group) throws SQLException
    {

    }

    // region CFolder.CTypedFolderID
    public void TblFolderTypedFolderIDRead(ResultSet dr, CFolder.CTypedFolderID typedFolderID) throws SQLException
    {
        // Reads the folder id and its type code. TblFolderItemRead calls this to fill the folder
        // end of a membership row.
        typedFolderID.set_iFolderID(CDataReaderUtil.GetInt0(dr, "FLD_ID"));
        typedFolderID.set_sType(CDataReaderUtil.GetString(dr, "FLD_TP"));
    }

    /**
     * NT5 Database 에 있는 ITEM_ID, ITEM_TP 를 CItem.CTypedItemID 형태로 변환합니다.
     * 
     * @param dr
     * @return CItem.CTypedItemID
     * @throws SQLException
     */
    public CItem.CTypedItemID ReadTypedItemID(ResultSet dr) throws SQLException
    {
        // Creates a new typed id on every call, so callers can keep ids from many rows without
        // sharing one object. TblItemTypedItemIDRead reads the same two columns into an object the
        // caller supplies.
        CItem.CTypedItemID typedItemID = new CItem.CTypedItemID();
        typedItemID.set_iItemID(CDataReaderUtil.GetInt0(dr, "ITEM_ID"));
        typedItemID.set_sType(CDataReaderUtil.GetString(dr, "ITEM_TP"));
        return typedItemID;
    }
    // region end

    // region CItem
    public void TblItemRead(ResultSet dr, CItem item) throws Exception
    {
        // Reads the columns shared by all item kinds: the registered, updated and authored
        // timestamps, the text fields, the two lengths, two flags and two user ids.
        item.set_dRegistered(CDataReaderUtil.GetDateTime(dr, "REG_DTS"));
        item.set_dUpdated(CDataReaderUtil.GetDateTime(dr, "MOD_DTS"));
        item.set_dAuthored(CDataReaderUtil.GetDateTime(dr, "GIVE_QST_DTS"));
        // Expiry goes through GetWithDefault with CConstant.dDateTimeMax as its fallback, while
        // the other three dates use GetDateTime.
        item.set_dExpired(CDataReaderUtil.GetWithDefault(dr, "EXP_DTS", CConstant.dDateTimeMax));
        item.set_sAuthor(CDataReaderUtil.GetString(dr, "AUTHOR_NM"));
        item.set_sTitle(CDataReaderUtil.GetString(dr, "TITL"));
        item.set_sSource(CDataReaderUtil.GetString(dr, "ORG"));
        item.set_sInfo(CDataReaderUtil.GetString(dr, "INFO"));
        // The total length and the linked-item length are separate counts read from ITEM_TOT_LEN
        // and LNK_ITEM_LEN.
        item.set_iTotalLength(CDataReaderUtil.GetInt0(dr, "ITEM_TOT_LEN"));
        item.set_iLinkedItemLength(CDataReaderUtil.GetInt0(dr, "LNK_ITEM_LEN"));
        item.set_bAuthoringFinished(CConvert.ConvertYN(CDataReaderUtil.GetString(dr, "AUTH_FNSH_YN")));
        item.set_bDeleted(CConvert.ConvertYN(CDataReaderUtil.GetString(dr, "DEL_YN")));
        // The registering user and the last updating user are kept as plain ids.
        item.set_iRegistUserID(CDataReaderUtil.GetInt0(dr, "REG_USR_ID"));
        item.set_iUpdateUserID(CDataReaderUtil.GetInt0(dr, "MOD_USR_ID"));
    }

    // region CItem.CItemPerm
    public void TblItemPermRead(ResultSet dr, CItem.CItemPerm itemPerm) throws SQLException
    {
        // Each row is one user and permission-code pair, with its own allow flag. A user who holds
        // several codes therefore appears in several rows.
        itemPerm.set_iUserID(CDataReaderUtil.GetInt0(dr, "USR_ID"));
        itemPerm.set_sPermCode(CDataReaderUtil.GetString(dr, "PERM_CD"));
        itemPerm.set_bAllow(CConvert.ConvertYN(CDataReaderUtil.GetString(dr, "ALW_YN")));
    }
    // region end

    // region CItem.CItemExtAttr
    public void TblItemExtAttrRead(ResultSet dr, CItem.CItemExtAttr itemExtAttr) throws SQLException
    {
        // Reads a free-form extension attribute as a name and value pair. Both are kept as text
        // and are not interpreted here.
        itemExtAttr.set_AttrNM(CDataReaderUtil.GetString(dr, "ATTR_NM"));
        itemExtAttr.set_AttrVal(CDataReaderUtil.GetString(dr, "ATTR_VAL"));
    }
    // region end

    // region CItem.CTypedItemID
    public void TblItemTypedItemIDRead(ResultSet dr, CItem.CTypedItemID typedItemID) throws Exception
    {
        // Reads the same two columns as ReadTypedItemID, but into the caller's object and
        // declaring Exception.
        typedItemID.set_iItemID(CDataReaderUtil.GetInt0(dr, "ITEM_ID"));
        typedItemID.set_sType(CDataReaderUtil.GetString(dr, "ITEM_TP"));
    }
    // region end

    // region CPaper.CPrintType
    public void TblPaperPrintTypeRead(ResultSet dr, CPaper.CPrintType paperPrintType) throws SQLException
    {
        // Reads a print layout for a paper. TblStudybookPrintTypeRead reads the same columns for a
        // studybook, so the two must change together.
        paperPrintType.set_sPrintTypeName(CDataReaderUtil.GetString(dr, "PRNT_TP_NM"));
        paperPrintType.set_sViewerType(CDataReaderUtil.GetString(dr, "VU_TP"));
        // The viewer type is kept as text, and the skin id as an int.
        paperPrintType.set_iViewerSkinID(CDataReaderUtil.GetInt0(dr, "SKIN_ID"));
        paperPrintType.set_bAutoPrintType(CConvert.ConvertYN(CDataReaderUtil.GetString(dr, "AUTO_PRNT_TP_YN")));
        // Reads the form dimensions as ints.
        paperPrintType.set_iFormWidth(CDataReaderUtil.GetInt0(dr, "FRM_WIDTH"));
        paperPrintType.set_iFormHeight(CDataReaderUtil.GetInt0(dr, "FRM_HEIGHT"));
        // The arrangement type and the page-number position type are kept as raw code text.
        paperPrintType.set_sContentsArrageType(CDataReaderUtil.GetString(dr, "ARRPRI_TP"));
        paperPrintType.set_sPageNoPositionType(CDataReaderUtil.GetString(dr, "PAGENO_TP"));
        // PRNT_TP_VAL is read through GetCharacterStream rather than GetString.
        paperPrintType.set_sPrintTypeValue(CDataReaderUtil.GetCharacterStream(dr, "PRNT_TP_VAL"));
    }
    // region end

    // region CPaper.CPaperItem
    public void TblPaperItemRead(ResultSet dr, CPaper.CPaperItem paperItem) throws SQLException
    {
        // Reads how an item sits on a paper: whether it is a link, its point value and the owning
        // paper id.
        paperItem.set_bLink(CConvert.ConvertYN(CDataReaderUtil.GetString(dr, "LNK_YN")));
        // The point is read with a double fallback of 0.0 and then narrowed to float. A value of
        // 2.5 stays exactly 2.5, but 0.1 becomes the nearest float. TblPaperRead passes the float
        // 0.0f instead.
        paperItem.set_fPoint((float) CDataReaderUtil.GetWithDefault(dr, "PNT", 0.0));
        paperItem.set_iPaperID(CDataReaderUtil.GetInt0(dr, "PAP_ID"));
    }
    // region end

    // region CPaper
    public void TblPaperRead(ResultSet dr, CPaper paper) throws SQLException
    {
        // The paper stores only the blob ids of header passages 1 and 2 and of the footer passage.
        // Their contents are loaded elsewhere by those ids.
        paper.set_iBlobHeader1ID(CDataReaderUtil.GetInt0(dr, "BLOB_ID_HEAD_PSG_1"));
        paper.set_iBlobHeader2ID(CDataReaderUtil.GetInt0(dr, "BLOB_ID_HEAD_PSG_2"));
        paper.set_iBlobFooterID(CDataReaderUtil.GetInt0(dr, "BLOB_ID_FOOT_PSG"));
        // Reads the navigation and marking switches, each converted from its own Y/N column.
        paper.set_bMovePrevious(CConvert.ConvertYN(CDataReaderUtil.GetString(dr, "PREV_QST_MOV_YN")));
        // Answer shuffling comes from ANS_SFF_YN here, while TblStudybookRead reads ANS_SH_SFF_YN
        // for a setter with the same name.
        paper.set_bShuffleAnswerSheet(CConvert.ConvertYN(CDataReaderUtil.GetString(dr, "ANS_SFF_YN")));
        paper.set_bShuffleQuestions(CConvert.ConvertYN(CDataReaderUtil.GetString(dr, "QST_SFF_YN")));
        paper.set_bMarkByQuestion(CConvert.ConvertYN(CDataReaderUtil.GetString(dr, "QSTBYMARK_YN")));
        // The print and HWP-save permissions come from PRIN_FRB_YN and HWPSAV_FRB_YN.
        paper.set_bPrint(CConvert.ConvertYN(CDataReaderUtil.GetString(dr, "PRIN_FRB_YN")));
        paper.set_bSaveAsHWP(CConvert.ConvertYN(CDataReaderUtil.GetString(dr, "HWPSAV_FRB_YN")));
        // NO_VOC_TP_ID links to the voice types that TblVoiceQuestionTypeReadWeb reads.
        paper.set_iNumberVoiceID(CDataReaderUtil.GetInt0(dr, "NO_VOC_TP_ID"));
        // The total points use a float fallback of 0.0f, so no narrowing cast is needed.
        paper.set_fTotalPoint(CDataReaderUtil.GetWithDefault(dr, "TOT_PNT", 0.0f));
        paper.set_sDefaultPrintTypeName(CDataReaderUtil.GetString(dr, "BAS_PRNT_TP_NM"));
        // TblPaperRead reads this ignore-point flag, but TblStudybookRead does not.
        paper.set_bIgnorePointSetting(CConvert.ConvertYN(CDataReaderUtil.GetString(dr, "PNT_SET_IGNR_YN")));
    }
    // region end

    // region CPaperWeb
    public void TblPaperReadWeb(ResultSet dr, CPaperWeb paper) throws SQLException
    {
        // Reads a paper list row for the web view. QST_CNT is not a stored paper column, so the
        // query has to compute it as a column of the result.
        paper.set_iItemID(CDataReaderUtil.GetInt0(dr, "ITEM_ID"));
        paper.set_iFolderID(CDataReaderUtil.GetInt0(dr, "FLD_ID"));
        paper.set_sTitle(CDataReaderUtil.GetString(dr, "TITL"));
        paper.set_sAuthor(CDataReaderUtil.GetString(dr, "AUTHOR_NM"));
        paper.set_dRegistered(CDataReaderUtil.GetDateTime(dr, "REG_DTS"));
        paper.set_dUpdated(CDataReaderUtil.GetDateTime(dr, "MOD_DTS"));
        paper.set_iQstCnt(CDataReaderUtil.GetInt0(dr, "QST_CNT"));
    }
    // region end

    // region CPassage
    public void TblPassageRead(ResultSet dr, CPassage passage) throws SQLException
    {
        // A passage holds two blob ids. BLOB_ID_BODY is the body, and BLOB_ID_DREC fills the
        // header setter.
        passage.set_iBlobPassageBodyID(CDataReaderUtil.GetInt0(dr, "BLOB_ID_BODY"));
        passage.set_iBlobPassageHeaderID(CDataReaderUtil.GetInt0(dr, "BLOB_ID_DREC"));
    }
    // region end

    // region CPassage.CPassageItem
    public void TblPassageItemRead(ResultSet dr, CPassage.CPassageItem passageItem) throws SQLException
    {
        // A passage entry carries only its link flag from this row.
        passageItem.set_bLink(CConvert.ConvertYN(CDataReaderUtil.GetString(dr, "LNK_YN")));
    }
    // region end

    // region CQ.CQuestionAnswerMC
    public void TblQuestionAnswerMultipleChoiceRead(ResultSet dr, CQuestionMultipleChoice.CQuestionAnswerMultipleChoice answer) throws SQLException
    {
        // Reads one choice of a multiple-choice question: its key, whether it is correct, and the
        // blob holding its body.
        answer.set_sKey(CDataReaderUtil.GetString(dr, "ANS"));
        // The correct flag uses "Y".equals, so only exactly "Y" marks the choice correct.
        answer.set_bCorrect("Y".equals(CDataReaderUtil.GetString(dr, "CRT_ANS_YN")));
        answer.set_iBlobAnswerBodyID(CDataReaderUtil.GetInt0(dr, "BLOB_ID_ANS_BODY"));
    }
    // region end

    // region CQuestionAnswerShort
    public void TblQuestionAnswerShortRead(ResultSet dr, CQuestionShort.CQuestionAnswerShort answer) throws Exception
    {
        // Stores the accepted short-answer text as it is. This reader does not normalise it.
        answer.set_sCorrectAnswer(CDataReaderUtil.GetString(dr, "SHRT_ANS_ANS"));
    }
    // region end

    // region CQuestionAnswerHotSpot
    public void TblQuestionAnswerHotSpotRead(ResultSet dr, CQuestionHotSpot.CQuestionAnswerHotSpot answer) throws SQLException
    {
        // Reads one hotspot area: its order, a rectangle parsed by SRectangle.FromString from the
        // HOTSPOT_AREA text, and whether it is a correct area.
        answer.set_iOrd(CDataReaderUtil.GetInt0(dr, "ORD"));
        answer.set_rectangle(SRectangle.FromString(CDataReaderUtil.GetString(dr, "HOTSPOT_AREA")));
        answer.set_bCorrect(CConvert.ConvertYN(CDataReaderUtil.GetString(dr, "CRT_ANS_YN")));
    }
    // region end

    // region CQ.QuestionHotSpot
    public void TblQuestionHotSpotRead(ResultSet dr, CQuestionHotSpot qh) throws SQLException
    {
        // SCHO_YN sets whether more than one area may be correct. This is the same column
        // TblQuestionMultipleChoiceRead uses for its multiple-correct flag.
        qh.set_bMultipleCorrect(CConvert.ConvertYN(CDataReaderUtil.GetString(dr, "SCHO_YN")));
        qh.set_bShowAreas(CConvert.ConvertYN(CDataReaderUtil.GetString(dr, "AREA_SHOW_YN")));
        // The background image is described by its size and a blob id. The image bytes are fetched
        // separately.
        qh.set_iBackgroundImageWidth(CDataReaderUtil.GetInt0(dr, "BG_IMG_WIDTH"));
        qh.set_iBackgroundImageHeight(CDataReaderUtil.GetInt0(dr, "BG_IMG_HEIGHT"));
        qh.set_iBlobBackgroundImageID(CDataReaderUtil.GetInt0(dr, "BLOB_ID_BG_IMG"));
    }
    // region end

    // region CQuestionDragAndDropArea
    public void TblQuestionDragAndDropAreaRead(ResultSet dr, CQuestionDragAndDropArea answerArea) throws SQLException
    {
        // The drop area is stored as text in AREA and turned into a rectangle by
        // SRectangle.FromString.
        answerArea.set_areaRectangle(SRectangle.FromString(CDataReaderUtil.GetString(dr, "AREA")));
    }
    // region end

    // region CQuestionDragAndDropImage
    public void TblQuestionDragAndDropImageRead(ResultSet dr, CQuestionDragAndDropImage answerImage) throws SQLException
    {
        // Reads the blob id of a draggable image and its displayed width and height.
        answerImage.set_iBlobAnswerImageID(CDataReaderUtil.GetInt0(dr, "BLOB_ID_IMG"));
        answerImage.set_iAnswerImageWidth(CDataReaderUtil.GetInt0(dr, "IMG_WIDTH"));
        answerImage.set_iAnswerImageHeight(CDataReaderUtil.GetInt0(dr, "IMG_HEIGHT"));
    }
    // region end

    // region CQuestionAnswerDragAndDrop
    public void TblQuestionAnswerDragAndDropRead(ResultSet dr, CQuestionDragAndDropAreaImagePair answerCorrect) throws SQLException
    {
        // Each correct answer pairs an area with an image by their order numbers, not by ids.
        answerCorrect.set_iOrderArea(CDataReaderUtil.GetInt0(dr, "ORD_AREA"));
        answerCorrect.set_iOrderImage(CDataReaderUtil.GetInt0(dr, "ORD_IMG"));
    }
    // region end

    // region CQuestion.QuestionDragAndDrop
    public void TblQuestionDragAndDropRead(ResultSet dr, CQuestionDragAndDrop qd) throws SQLException
    {
        // Reads the drag-and-drop settings. The match ratio in CRT_ANS_MTCH_RT is read as an int.
        qd.set_bUseMagnetic(CConvert.ConvertYN(CDataReaderUtil.GetString(dr, "MGNT_YN")));
        qd.set_bShowAreas(CConvert.ConvertYN(CDataReaderUtil.GetString(dr, "AREA_SHOW_YN")));
        qd.set_iMatchRatio(CDataReaderUtil.GetInt0(dr, "CRT_ANS_MTCH_RT"));
        // Reads the same background image columns as TblQuestionHotSpotRead.
        qd.set_iBackgroundImageWidth(CDataReaderUtil.GetInt0(dr, "BG_IMG_WIDTH"));
        qd.set_iBackgroundImageHeight(CDataReaderUtil.GetInt0(dr, "BG_IMG_HEIGHT"));
        qd.set_iBlobBackgroundImageID(CDataReaderUtil.GetInt0(dr, "BLOB_ID_BG_IMG"));
    }
    // region end

    // region CQ.QuestionEssay
    public void TblQuestionEssayRead(ResultSet dr, CQuestionEssay qe) throws Exception
    {
        // Reads the blob ids for the model answer (BLOB_ID_CRT_ANS) and the grading criteria
        // (BLOB_ID_MARK_STD). TblQuestionSpeechRead uses the same two columns.
        qe.set_iBlobAnswerEssayID(CDataReaderUtil.GetInt0(dr, "BLOB_ID_CRT_ANS"));
        qe.set_iBlobGradingPointID(CDataReaderUtil.GetInt0(dr, "BLOB_ID_MARK_STD"));
    }
    // region end

    // region CQ.QuestionMultipleChoice
    public void TblQuestionMultipleChoiceRead(ResultSet dr, CQuestionMultipleChoice qm) throws SQLException
    {
        // Reads the multiple-choice layout and marking settings. SCHO_YN controls whether several
        // choices can be correct.
        qm.set_bMultipleCorrect(CConvert.ConvertYN(CDataReaderUtil.GetString(dr, "SCHO_YN")));
        qm.set_bAnswerAlignVertical(CConvert.ConvertYN(CDataReaderUtil.GetString(dr, "ANS_ALN_VERT_YN")));
        // The column count and the answer symbol id are given a fallback of 1, while the
        // neighbouring readers use GetInt0.
        qm.set_iAnswerColumnCount(CDataReaderUtil.GetWithDefault(dr, "ANS_ALN_COL_CNT", 1));
        // The mark type is kept as raw code text.
        qm.set_sMarkType(CDataReaderUtil.GetString(dr, "MARK_TP"));
        qm.set_iAnswerSymbolID(CDataReaderUtil.GetWithDefault(dr, "ANS_SYM_ID", 1));
    }
    // region end

    // region CQuestion
    public void TblQuestionRead(ResultSet dr, CQuestion question) throws Exception
    {
        // Reads the columns shared by every question type. The type-specific readers fill the rest
        // of the object.
        question.set_iPassageID(CDataReaderUtil.GetInt0(dr, "PSG_ID"));
        // The allocated score comes from PNT with a float fallback of 0.0f.
        question.set_fAllocScore(CDataReaderUtil.GetWithDefault(dr, "PNT", 0.0f));
        // The authored and certified difficulty levels are difficulty ids, the same kind of key
        // that TblDfctRead reads as DFCT_ID.
        question.set_iLevelAuthored(CDataReaderUtil.GetInt0(dr, "GIVE_QST_DFCT_ID"));
        question.set_iLevelCertificated(CDataReaderUtil.GetInt0(dr, "CERT_DFCT_ID"));
        // The percent of correct answers comes from POCA as a float with a fallback of 0.0f.
        question.set_fPercentOfCorrectAnswer(CDataReaderUtil.GetWithDefault(dr, "POCA", 0.0f));
        // Reads the blob ids for the body, the hint and the explanation (EXPN); the explanation id
        // goes to the comment setter.
        question.set_iBlobBodyID(CDataReaderUtil.GetInt0(dr, "BLOB_ID_BODY"));
        question.set_iBlobHintID(CDataReaderUtil.GetInt0(dr, "BLOB_ID_HINT"));
        question.set_iBlobCommentID(CDataReaderUtil.GetInt0(dr, "BLOB_ID_EXPN"));
    }
    // region end

    // region CQ.QuestionShort
    public void TblQuestionShortRead(ResultSet dr, CQuestionShort qs) throws Exception
    {
        // The three grading switches use "Y".equals, so each is on only for exactly "Y".
        qs.set_bIgnoreWhiteSpace("Y".equals(CDataReaderUtil.GetString(dr, "BLNKIGNR_YN")));
        qs.set_bIgnoreAnswerOrder("Y".equals(CDataReaderUtil.GetString(dr, "ORDIGNR_YN")));
        qs.set_bIgnoreCase("Y".equals(CDataReaderUtil.GetString(dr, "CASEIGNR_YN")));
    }
    // region end

    // region CSummary
    public void TblSummaryRead(ResultSet dr, CSummary summary) throws Exception
    {
        // A summary holds only its body blob id.
        summary.set_iBlobBodyID(CDataReaderUtil.GetInt0(dr, "BLOB_ID_BODY"));
    }
    // region end

    // region CSupervisionHist
    public void TblSupervisionHistRead(ResultSet dr, CSupervisionHist supervisionHist) throws SQLException
    {
        // Reads one review history entry: its own id, the item and item-history ids, the time, the
        // status text and the opinion blob id.
        supervisionHist.set_iSupervisionHistoryID(CDataReaderUtil.GetInt0(dr, "CHK_QST_HIST_ID"));
        supervisionHist.set_iItemID(CDataReaderUtil.GetInt0(dr, "ITEM_ID"));
        supervisionHist.set_iItemHistoryID(CDataReaderUtil.GetInt0(dr, "ITEM_HIST_ID"));
        supervisionHist.set_dSupervision(CDataReaderUtil.GetDateTime(dr, "CHK_QST_DTS"));
        supervisionHist.set_sStat(CDataReaderUtil.GetString(dr, "CHK_QST_STAT"));
        // The opinion is stored here as a blob id. TblSupervisionHistOpnWeb reads the opinion text
        // itself from TXT_VAL.
        supervisionHist.set_iBlobID(CDataReaderUtil.GetInt0(dr, "BLOB_ID_CHK_QST_OPN"));
    }
    // region end

    // region CSupervisionJob
    public void TblSupervisionJobRead(ResultSet dr, CSupervisionJob supervisionJob) throws SQLException
    {
        // A review job links its plan and a classification code.
        supervisionJob.set_iSupervisionJobID(CDataReaderUtil.GetInt0(dr, "CHK_QST_JOB_ID"));
        supervisionJob.set_iSupervisionPlanID(CDataReaderUtil.GetInt0(dr, "CHK_QST_PLAN_ID"));
        supervisionJob.set_iCodeID(CDataReaderUtil.GetInt0(dr, "CLS_CD_ID"));
    }
    // region end

    // region CSupervisionPlan
    public void TblSupervisionPlanRead(ResultSet dr, CSupervisionPlan supervisionPlan) throws SQLException
    {
        // Reads a review plan: id, name, period, owning user and department.
        supervisionPlan.set_iSupervisionPlanID(CDataReaderUtil.GetInt0(dr, "CHK_QST_PLAN_ID"));
        supervisionPlan.set_sName(CDataReaderUtil.GetString(dr, "CHK_QST_PLAN_NM"));
        // The period columns carry a CHK_QST_PLAN_ prefix, unlike the plain ST_DTS and END_DTS
        // that TblAuthoringPlanRead reads.
        supervisionPlan.set_dStart(CDataReaderUtil.GetDateTime(dr, "CHK_QST_PLAN_ST_DTS"));
        supervisionPlan.set_dEnd(CDataReaderUtil.GetDateTime(dr, "CHK_QST_PLAN_END_DTS"));
        supervisionPlan.set_iUserID(CDataReaderUtil.GetInt0(dr, "USR_ID"));
        supervisionPlan.set_sDept(CDataReaderUtil.GetString(dr, "CHK_QST_DEPT"));
    }
    // region end

    // region CSupervisionHist
    public void TblItemIdReadWeb(ResultSet dr, CSupervisionHist supervisionHist) throws SQLException
    {
        // Fills only two fields of a history object. The history id comes from LAST_ITEM_HIST_ID,
        // not ITEM_HIST_ID, so it refers to the item's latest version.
        supervisionHist.set_iItemID(CDataReaderUtil.GetInt0(dr, "ITEM_ID"));
        supervisionHist.set_iItemHistoryID(CDataReaderUtil.GetInt0(dr, "LAST_ITEM_HIST_ID"));
    }
    // region end

    // region UnsupervisedTask
    public int TblUnsupervisedTaskRead(ResultSet dr, int iItemID) throws SQLException
    {
        // Returns the ITEM_ID of the current row instead of filling an object.
        return CDataReaderUtil.GetInt0(dr, "ITEM_ID");
    }
    // region end

    // region CUserAnswer
    public void TblUserAnswerRead(ResultSet dr, CUserAnswer userAnswer) throws SQLException
    {
        // Reads one answer sheet: ids, the examinee's name and identifier, status, the start and
        // end of the attempt, remaining time and shuffle information.
        userAnswer.set_iUserAnswerID(CDataReaderUtil.GetInt0(dr, "EXAM_ANS_ID"));
        userAnswer.set_iExamID(CDataReaderUtil.GetInt0(dr, "EXAM_ID"));
        userAnswer.set_sExamineeName(CDataReaderUtil.GetString(dr, "EXAMNE_NM"));
        userAnswer.set_sExaminee(CDataReaderUtil.GetString(dr, "EXAMNE"));
        userAnswer.set_sStatus(CDataReaderUtil.GetString(dr, "APY_EXAM_STAT"));
        userAnswer.set_dStart(CDataReaderUtil.GetDateTime(dr, "APY_EXAM_ST_DTS"));
        userAnswer.set_dEnd(CDataReaderUtil.GetDateTime(dr, "APY_EXAM_END_DTS"));
        // The remaining-time type is stored as text, and the remaining seconds come from LFT_SEC.
        userAnswer.set_eLeftTimeType(CDataReaderUtil.GetString(dr, "LFT_TIME_TP"));
        userAnswer.set_iLeftTimeSecond(CDataReaderUtil.GetInt0(dr, "LFT_SEC"));
        // SFF_INFO is stored as raw text. This reader does not decode it.
        userAnswer.set_sShuffleInfo(CDataReaderUtil.GetString(dr, "SFF_INFO"));
    }
    // region end

    // region CUser
    public void TblUserRead(ResultSet dr, CUser user) throws SQLException
    {
        // Reads the core user columns. Login and contact details come from TblUserLoginRead, which
        // reads a different set of columns.
        user.set_iUserID(CDataReaderUtil.GetInt0(dr, "USR_ID"));
        user.set_sName(CDataReaderUtil.GetString(dr, "USR_NM"));
        user.set_sGUID(CDataReaderUtil.GetString(dr, "USR_GUID"));
        user.set_sStatus(CDataReaderUtil.GetString(dr, "STAT"));
        user.set_sDescription(CDataReaderUtil.GetString(dr, "USR_DSC"));
    }
    // region end

    // region CItemHistory
    public void TblItemHistoryRead(ResultSet dr, CItemHistory ItemHistory) throws SQLException
    {
        // Reads an item history row. ITEM_HIST_CONS_NO becomes the version number, and REG_DTS
        // becomes the modified time.
        ItemHistory.set_iItemHistoryID(CDataReaderUtil.GetInt0(dr, "ITEM_HIST_ID"));
        ItemHistory.set_iItemID(CDataReaderUtil.GetInt0(dr, "ITEM_ID"));
        ItemHistory.set_iVersion(CDataReaderUtil.GetInt0(dr, "ITEM_HIST_CONS_NO"));
        ItemHistory.set_iUserID(CDataReaderUtil.GetInt0(dr, "USR_ID"));
        ItemHistory.set_dModified(CDataReaderUtil.GetDateTime(dr, "REG_DTS"));
        // The whole item is kept as one XML string.
        ItemHistory.set_sItemXML(CDataReaderUtil.GetString(dr, "ITEM_XML"));
    }
    // region end

    // region CSupervisionJobItem
    public void TblSupervisionJobItemRead(ResultSet dr, CSupervisionJobItem supervisionJobItem) throws SQLException
    {
        // Each job entry links a review history id, an item and the job it belongs to.
        supervisionJobItem.set_iSupervisionHistoryID(CDataReaderUtil.GetInt0(dr, "CHK_QST_HIST_ID"));
        supervisionJobItem.set_iItemID(CDataReaderUtil.GetInt0(dr, "ITEM_ID"));
        supervisionJobItem.set_iSupervisionJobID(CDataReaderUtil.GetInt0(dr, "CHK_QST_JOB_ID"));
    }
    // region end

    // region CAutoExtract.CAutoExtractCondition
    public void TblAutoExtractConditionRead(ResultSet dr, CAutoExtract.CAutoExtractCondition autoExtractCond) throws SQLException
    {
        // This overload fills a CAutoExtract condition. The overload at the
        // CAutoExtract2.CCondition reader is chosen by the static type of the second argument.
        autoExtractCond.set_iConditionID(CDataReaderUtil.GetInt0(dr, "AUTO_EXTR_COND_ID"));
        autoExtractCond.set_sTitle(CDataReaderUtil.GetString(dr, "TITL"));
        autoExtractCond.set_sQuestionType(CDataReaderUtil.GetString(dr, "QST_TP"));
        // AUTH_FNSH_USE_YN goes to set_bAuthoringFinished here, but to set_bUseAuthoringFinished
        // in the CCondition overload.
        autoExtractCond.set_bAuthoringFinished(CConvert.ConvertYN(CDataReaderUtil.GetString(dr, "AUTH_FNSH_USE_YN")));
        autoExtractCond.set_iFolderID(CDataReaderUtil.GetInt0(dr, "FLD_ID"));
        autoExtractCond.set_iCodeID(CDataReaderUtil.GetInt0(dr, "CLS_CD_ID"));
        // QST_CNT is the number of questions to draw under this condition.
        autoExtractCond.set_iQuestionCount(CDataReaderUtil.GetInt0(dr, "QST_CNT"));
        autoExtractCond.set_bUseDifficultyDegree(CConvert.ConvertYN(CDataReaderUtil.GetString(dr, "DFCT_USE_YN")));
    }
    // region end

    // region CAutoExtract2.CCondition
    public void TblAutoExtractConditionRead(ResultSet dr, CAutoExtract2.CCondition autoExtractCond) throws SQLException
    {
        // The CAutoExtract2 variant reads the same columns and adds the auto-difficulty flag and
        // level.
        autoExtractCond.set_iConditionID(CDataReaderUtil.GetInt0(dr, "AUTO_EXTR_COND_ID"));
        autoExtractCond.set_sTitle(CDataReaderUtil.GetString(dr, "TITL"));
        autoExtractCond.set_iFolderID(CDataReaderUtil.GetInt0(dr, "FLD_ID"));
        autoExtractCond.set_iCodeID(CDataReaderUtil.GetInt0(dr, "CLS_CD_ID"));
        autoExtractCond.set_iQuestionCount(CDataReaderUtil.GetInt0(dr, "QST_CNT"));
        autoExtractCond.set_bUseDifficulty(CConvert.ConvertYN(CDataReaderUtil.GetString(dr, "DFCT_USE_YN")));
        autoExtractCond.set_bUseAuthoringFinished(CConvert.ConvertYN(CDataReaderUtil.GetString(dr, "AUTH_FNSH_USE_YN")));
        // AUTO_DFCT is read as an int level next to its own Y/N switch. Both are stored as they
        // are, whatever the other holds.
        autoExtractCond.set_bAutoDifficulty(CConvert.ConvertYN(CDataReaderUtil.GetString(dr, "AUTO_DFCT_YN")));
        autoExtractCond.set_iAutoDifficultyLevel(CDataReaderUtil.GetInt0(dr, "AUTO_DFCT"));
    }
    // region end

    // region CItem.CTypedItemID
    public void TblAutoExtractQuestion(ResultSet dr, CItem.CTypedItemID Item) throws SQLException
    {
        // The item id comes from QST_ID, not ITEM_ID, while the type still comes from ITEM_TP.
        Item.set_iItemID(CDataReaderUtil.GetInt0(dr, "QST_ID"));
        Item.set_sType(CDataReaderUtil.GetString(dr, "ITEM_TP"));
    }
    // region end

    // region CAutoExtract
    public void TblAutoExtractRead(ResultSet dr, CAutoExtract autoExtract) throws SQLException
    {
        // Reads an auto-extract template. The registration time uses the label REGDTS, with no
        // underscore, unlike the REG_DTS read elsewhere.
        autoExtract.set_iAutoExtractID(CDataReaderUtil.GetInt0(dr, "AUTO_EXTR_TP_ID"));
        autoExtract.set_iOrder(CDataReaderUtil.GetInt0(dr, "ORD"));
        autoExtract.set_sTitle(CDataReaderUtil.GetString(dr, "TITL"));
        autoExtract.set_dtRegistered(CDataReaderUtil.GetDateTime(dr, "REGDTS"));
        autoExtract.set_iUserID(CDataReaderUtil.GetInt0(dr, "USR_ID"));
    }

    /**
     * Reads the same five columns into a CAutoExtract2. The two overloads share their column list,
     * so a change to one should be made to the other.
     */
    public void TblAutoExtractRead(ResultSet dr, CAutoExtract2 autoExtract) throws SQLException
    {
        autoExtract.set_iAutoExtractID(CDataReaderUtil.GetInt0(dr, "AUTO_EXTR_TP_ID"));
        autoExtract.set_iOrder(CDataReaderUtil.GetInt0(dr, "ORD"));
        autoExtract.set_sTitle(CDataReaderUtil.GetString(dr, "TITL"));
        autoExtract.set_dtRegistered(CDataReaderUtil.GetDateTime(dr, "REGDTS"));
        autoExtract.set_iUserID(CDataReaderUtil.GetInt0(dr, "USR_ID"));
    }
    // region end
    
    // region CCategoryVersion
    public void TblCategoryVersionRead(ResultSet dr, CCategoryVersion categoryVersion) throws SQLException
    {
        // Reads a category version: id, name and description.
        categoryVersion.set_iCategoryVersionID(CDataReaderUtil.GetInt0(dr, "CLS_SCM_VER_ID"));
        categoryVersion.set_sName(CDataReaderUtil.GetString(dr, "CLS_SCM_VER_NM"));
        categoryVersion.set_sDescription(CDataReaderUtil.GetString(dr, "CLS_SCM_VER_DSC"));
    }
    // region end

    public void TblCodeRead(ResultSet dr, CCode code) throws SQLException
    {
        // Codes form a tree within a category. HGRD_CLS_CD_ID is the parent code, and CLS_GRD is
        // the depth.
        code.set_iCodeID(CDataReaderUtil.GetInt0(dr, "CLS_CD_ID"));
        code.set_iCategoryID(CDataReaderUtil.GetInt0(dr, "CLS_SCM_ID"));
        code.set_iDepth(CDataReaderUtil.GetInt0(dr, "CLS_GRD"));
        code.set_iParentID(CDataReaderUtil.GetInt0(dr, "HGRD_CLS_CD_ID"));
        code.set_sName(CDataReaderUtil.GetString(dr, "CLS_CD_NM"));
    }

    /**
     * Reads the same five columns as TblCodeRead and adds an item count.
     */
    public void TblCodeReadWeb(ResultSet dr, CCodeWeb code) throws SQLException
    {
        code.set_iCodeID(CDataReaderUtil.GetInt0(dr, "CLS_CD_ID"));
        code.set_iCategoryID(CDataReaderUtil.GetInt0(dr, "CLS_SCM_ID"));
        code.set_iDepth(CDataReaderUtil.GetInt0(dr, "CLS_GRD"));
        code.set_iParentID(CDataReaderUtil.GetInt0(dr, "HGRD_CLS_CD_ID"));
        code.set_sName(CDataReaderUtil.GetString(dr, "CLS_CD_NM"));
        // ITEM_COUNT is fetched as text and parsed with Long.parseLong. The text must be a plain
        // decimal integer: "42" gives 42L, while a value such as "4.0", a blank or null throws the
        // unchecked NumberFormatException.
        code.set_IItemCount(Long.parseLong(CDataReaderUtil.GetString(dr, "ITEM_COUNT")));
    }

    // region CCodeStatWeb
    public void TblStatCodeReadWeb(ResultSet dr, CCodeStatWeb stat) throws SQLException
    {
        // Reads the same code tree columns as TblCodeRead, followed by five counts for each item
        // type.
        stat.set_iCodeID(CDataReaderUtil.GetInt0(dr, "CLS_CD_ID"));
        stat.set_iCategoryID(CDataReaderUtil.GetInt0(dr, "CLS_SCM_ID"));
        stat.set_iDepth(CDataReaderUtil.GetInt0(dr, "CLS_GRD"));
        stat.set_iParentID(CDataReaderUtil.GetInt0(dr, "HGRD_CLS_CD_ID"));
        stat.set_sName(CDataReaderUtil.GetString(dr, "CLS_CD_NM"));
        // Each count is parsed separately with Long.parseLong, in the order Q, S, SB, P, E. If one
        // parse throws, the setters that ran before it stay applied and the later ones are
        // skipped.
        stat.set_iItemQCount(Long.parseLong(CDataReaderUtil.GetString(dr, "ITEM_QCOUNT")));
        stat.set_iItemSCount(Long.parseLong(CDataReaderUtil.GetString(dr, "ITEM_SCOUNT")));
        stat.set_iItemSBCount(Long.parseLong(CDataReaderUtil.GetString(dr, "ITEM_SBCOUNT")));
        stat.set_iItemPCount(Long.parseLong(CDataReaderUtil.GetString(dr, "ITEM_PCOUNT")));
        stat.set_iItemECount(Long.parseLong(CDataReaderUtil.GetString(dr, "ITEM_ECOUNT")));
    }

    // endregion

    // region CUserLogin
    public void TblUserLoginRead(ResultSet dr, CUserLogin userLogin) throws SQLException
    {
        // Reads the login and contact details that go with a user.
        userLogin.set_sLoginID(CDataReaderUtil.GetString(dr, "LOG_IN_ID"));
        // Copies PWD as stored text with no transformation.
        userLogin.set_sPassword(CDataReaderUtil.GetString(dr, "PWD"));
        userLogin.set_sEMail(CDataReaderUtil.GetString(dr, "EMAIL"));
        userLogin.set_sCellulerPhone(CDataReaderUtil.GetString(dr, "CMPCT_PHNNO"));
        userLogin.set_sOfficePhone(CDataReaderUtil.GetString(dr, "OFFC_PHNNO"));
        // DEPT fills the office name.
        userLogin.set_sOfficeName(CDataReaderUtil.GetString(dr, "DEPT"));
        // The postcode and the two address parts are separate columns.
        userLogin.set_sPostCode(CDataReaderUtil.GetString(dr, "POSTNO"));
        userLogin.set_sAddress(CDataReaderUtil.GetString(dr, "ADDR_BAS"));
        userLogin.set_sAddressDetail(CDataReaderUtil.GetString(dr, "ADDR_DTL"));
    }
    // region end

    // region CUserGroup
    public void TblUserGroupRead(ResultSet dr, CUserGroup userGroup) throws SQLException
    {
        // A user group reads only its depth here.
        userGroup.set_iGroupDepth(CDataReaderUtil.GetInt0(dr, "USR_GRP_GRD"));
    }
    // region end

    // region CPermissionWeb
    public void TblPermissionRead(ResultSet dr, CPermissionWeb perm) throws SQLException
    {
        // Reads a permission definition. Its PERM_CD is the same code that item and folder
        // permission rows refer to.
        perm.set_sPermCode(CDataReaderUtil.GetString(dr, "PERM_CD"));
        perm.set_sPermName(CDataReaderUtil.GetString(dr, "PERM_NM"));
        perm.set_sPermDescription(CDataReaderUtil.GetString(dr, "PERM_DSC"));
    }
    // region end

    // region CUserCodeWeb
    public void TblUserCodeReadWeb(ResultSet dr, CUserCodeWeb userCode) throws SQLException
    {
        // Reads a common code entry. The use flag stays as raw text and is not converted to a
        // boolean.
        userCode.set_sMasterCode(CDataReaderUtil.GetString(dr, "MAST_CD"));
        userCode.set_sSubCode(CDataReaderUtil.GetString(dr, "SUB_CD"));
        userCode.set_sName(CDataReaderUtil.GetString(dr, "COMM_CD_NM"));
        userCode.set_sDesc(CDataReaderUtil.GetString(dr, "COMM_CD_DSC"));
        userCode.set_sUseYN(CDataReaderUtil.GetString(dr, "USE_YN"));
    }
    // region end

    // region CUserGroupWeb
    public void TblUserGroupReadWeb(ResultSet dr, CUserGroupWeb userGroup) throws SQLException
    {
        // USR_GRP_MEMBER_CNT is the number of members, which the query has to supply.
        userGroup.set_iChildUserCount(CDataReaderUtil.GetInt0(dr, "USR_GRP_MEMBER_CNT"));
    }
    // region end

    // region CCategoryWeb
    public void TblCategoryReadWeb(ResultSet dr, CCategoryWeb category) throws Exception
    {
        // Built to be called once per row on one object while the rows of one category are grouped
        // by item type. The header columns are copied only when CLS_SCM_ID differs from the id the
        // object already holds, so later rows of the same category skip them. An object whose id
        // already equals that of the first row never gets its header copied.
        if (!(category.get_iCategoryID() == CDataReaderUtil.GetInt0(dr, "CLS_SCM_ID")))
        {
            category.set_iCategoryID(CDataReaderUtil.GetInt0(dr, "CLS_SCM_ID"));
            category.set_sName(CDataReaderUtil.GetString(dr, "CLS_SCM_NM"));
            category.set_sDescription(CDataReaderUtil.GetString(dr, "CLS_SCM_DSC"));
            category.set_iCategoryVersionID(CDataReaderUtil.GetInt0(dr, "CLS_SCM_VER_ID"));
        }

        // The type code comes from ITEM_TP_S and its count from the lowercase label
        // item_type_count.
        String sItemType = CDataReaderUtil.GetString(dr, "ITEM_TP_S");
        int iItemCount = CDataReaderUtil.GetInt0(dr, "item_type_count");

        // Each of the codes Q, S, P and SB sets its own counter, replacing rather than adding to
        // it. Any other code, such as "E", sets no per-type counter.
        if ("Q".equals(sItemType))
        {
            category.set_iQstCount(iItemCount);
        }
        else if ("S".equals(sItemType))
        {
            category.set_iSmryCount(iItemCount);
        }
        else if ("P".equals(sItemType))
        {
            category.set_iPaperCount(iItemCount);
        }
        else if ("SB".equals(sItemType))
        {
            category.set_iSbCount(iItemCount);
        }

        // The total adds every row's count, including rows of unlisted types. For example, rows
        // (7,"Q",3), (7,"P",2) and (7,"E",1) on an object whose total starts at 0 give a question
        // count of 3, a paper count of 2 and a total of 6.
        category.set_iTotalCount(category.get_iTotalCount() + iItemCount);
    }
    // region end

    // region CSupervisionPlanWeb
    public void TblSupervisionPlanReadWeb(ResultSet dr, CSupervisionPlanWeb supervisionPlanWeb) throws SQLException
    {
        // Reads the user, item and history counts for a row in the review plan list.
        supervisionPlanWeb.set_iSupervisionPlanUserCount(CDataReaderUtil.GetInt0(dr, "USR_CNT"));
        supervisionPlanWeb.set_iSupervisionPlanContentCount(CDataReaderUtil.GetInt0(dr, "ITEM_CNT"));
        supervisionPlanWeb.set_iSupervisionPlanHistCount(CDataReaderUtil.GetInt0(dr, "HIST_CNT"));
    }
    // region end

    // region CSupervisionJobWeb
    public void TblSupervisionJobReadWeb(ResultSet dr, CSupervisionJobWeb supervisionJobWeb) throws SQLException
    {
        // Reads a row of the review job list. The finish time comes from CHK_QST_JOB_FNSH_DTS, and
        // the plan name comes from CHK_QST_PLAN_NM.
        supervisionJobWeb.set_iItemCnt(CDataReaderUtil.GetInt0(dr, "CHK_QST_JOB_ITEM_CNT"));
        supervisionJobWeb.set_dStart(CDataReaderUtil.GetDateTime(dr, "CHK_QST_JOB_ST_DTS"));
        supervisionJobWeb.set_dEnd(CDataReaderUtil.GetDateTime(dr, "CHK_QST_JOB_FNSH_DTS"));
        supervisionJobWeb.set_iUserID(CDataReaderUtil.GetInt0(dr, "USR_ID"));
        supervisionJobWeb.set_sSupervisionName(CDataReaderUtil.GetString(dr, "CHK_QST_PLAN_NM"));
        supervisionJobWeb.set_sDept(CDataReaderUtil.GetString(dr, "CHK_QST_DEPT"));
        supervisionJobWeb.set_iSupervisionJobHistCount(CDataReaderUtil.GetInt0(dr, "HIST_CNT"));
        // The job status stays as raw text.
        supervisionJobWeb.set_sSupervisionJobStat(CDataReaderUtil.GetString(dr, "JOB_STAT"));
        supervisionJobWeb.set_sUserName(CDataReaderUtil.GetString(dr, "USR_NM"));
        // The text CLS_CD_NM is passed to set_iCodeNm.
        supervisionJobWeb.set_iCodeNm(CDataReaderUtil.GetString(dr, "CLS_CD_NM"));
    }
    // region end

    // region CSupervisionJobContentCntWeb
    public void TblSupervisionJobContentCntReadWeb(ResultSet dr, CSupervisionJobContentCntWeb supervisionJobCntWeb) throws SQLException
    {
        // Reads the contents of a job counted in total and by kind: questions, summaries, exams,
        // studybooks and papers.
        supervisionJobCntWeb.set_iSupervisionJobItemCnt(CDataReaderUtil.GetInt0(dr, "ITEM_CNT"));
        supervisionJobCntWeb.set_iSupervisionItemQuestionCnt(CDataReaderUtil.GetInt0(dr, "QUEST_CNT"));
        supervisionJobCntWeb.set_iSupervisionItemSummaryCnt(CDataReaderUtil.GetInt0(dr, "SUMM_CNT"));
        supervisionJobCntWeb.set_iSupervisionItemExamCnt(CDataReaderUtil.GetInt0(dr, "EXAM_CNT"));
        supervisionJobCntWeb.set_iSupervisionItemStudybookCnt(CDataReaderUtil.GetInt0(dr, "SBOOK_CNT"));
        supervisionJobCntWeb.set_iSupervisionItemPaperCnt(CDataReaderUtil.GetInt0(dr, "PAPER_CNT"));
    }
    // region end

    // region CSupervisionHistWeb
    public void TblSupervisionHistReadWeb(ResultSet dr, CSupervisionHistWeb supervisionHistWeb) throws SQLException
    {
        // Reads the item type and title shown next to each history entry.
        supervisionHistWeb.set_sItemType(CDataReaderUtil.GetString(dr, "ITEM_TP"));
        supervisionHistWeb.set_sItemTitle(CDataReaderUtil.GetString(dr, "TITL"));
    }

    // region CSupervisionHistWeb
    public void TblSupervisionHistOpnWeb(ResultSet dr, CSupervisionHistWeb supervisionHistWeb) throws SQLException
    {
        // The opinion text comes from TXT_VAL, which is the column that TblBlobTextRead reads for
        // text blobs.
        supervisionHistWeb.set_sOpn(CDataReaderUtil.GetString(dr, "TXT_VAL"));
        supervisionHistWeb.set_sUsrNm(CDataReaderUtil.GetString(dr, "USR_NM"));
    }
    // region end

    // region CVoiceQuestionTypeWeb
    public void TblVoiceQuestionTypeReadWeb(ResultSet dr, CVoiceQuestionTypeWeb questionTypeWeb) throws SQLException
    {
        // Reads a voice type row with its dates, id, name and file statistics.
        questionTypeWeb.set_dRegistered(CDataReaderUtil.GetDateTime(dr, "REG_DTS"));
        questionTypeWeb.set_dUpdated(CDataReaderUtil.GetDateTime(dr, "MOD_DTS"));
        questionTypeWeb.set_iVoiceID(CDataReaderUtil.GetInt0(dr, "NO_VOC_TP_ID"));
        questionTypeWeb.set_sName(CDataReaderUtil.GetString(dr, "NO_VOC_TP_NM"));
        // The file count and the total size are both read through the int reader GetInt0.
        questionTypeWeb.set_lFileCount(CDataReaderUtil.GetInt0(dr, "FILE_COUNT"));
        questionTypeWeb.set_lFileTotalSize(CDataReaderUtil.GetInt0(dr, "FILE_TOTAL_SIZE"));
    }
    // region end

    // region CVoiceQuestionTypeItemWeb
    public void TblVoiceQuestionTypeItemReadWeb(ResultSet dr, CVoiceQuestionTypeItemWeb itemWeb) throws SQLException
    {
        // Reads one voice file: its blob id, its size from BLOB_LEN, its number and the voice type
        // it belongs to.
        itemWeb.set_iBlob_id_voc(CDataReaderUtil.GetInt0(dr, "BLOB_ID_VOC"));
        itemWeb.set_iBlob_size(CDataReaderUtil.GetInt0(dr, "BLOB_LEN"));
        itemWeb.set_iNo(CDataReaderUtil.GetInt0(dr, "NO"));
        itemWeb.set_iVoiceID(CDataReaderUtil.GetInt0(dr, "NO_VOC_TP_ID"));

        // Reads the description, file name and download URL as text.
        itemWeb.set_sNo_voc_dsc(CDataReaderUtil.GetString(dr, "NO_VOC_DSC"));
        itemWeb.set_sFileName(CDataReaderUtil.GetString(dr, "FILE_NM"));
        itemWeb.set_sFileUrl(CDataReaderUtil.GetString(dr, "DOWN_URL"));
    }
    // region end

    // region QM.UserAnswerDataMC
    public void TblUserAnswerDataMultipleChoice(ResultSet dr, CQuestionMultipleChoice.CUserAnswerDataMultipleChoice userAnswerDataMultipleChoice)
            throws SQLException
    {
        // Called once per answer row of one multiple-choice question. The typed id "QM" with
        // QST_ID is overwritten on each call, while the key from USR_ANS is appended. Three rows
        // for one question give a list of three keys, so rows for different questions need
        // different objects.
        userAnswerDataMultipleChoice.set_typedItemID(new CItem.CTypedItemID("QM", CDataReaderUtil.GetInt0(dr, "QST_ID")));
        // get_listUserAnswerKey must return an existing list. Repeated keys are kept, since
        // nothing here removes duplicates.
        userAnswerDataMultipleChoice.get_listUserAnswerKey().add(CDataReaderUtil.GetString(dr, "USR_ANS"));
    }
    // region end

    // region QS.UserAnswerDataShort
    public void TblUserAnswerDataShort(ResultSet dr, CQuestionShort.CUserAnswerDataShort userAnswerDataShort) throws SQLException
    {
        // Follows the same pattern for short answers, with the type code "QS" and one appended
        // string per row.
        userAnswerDataShort.set_typedItemID(new CItem.CTypedItemID("QS", CDataReaderUtil.GetInt0(dr, "QST_ID")));
        userAnswerDataShort.get_listUserAnswerShort().add(CDataReaderUtil.GetString(dr, "USR_ANS"));
    }
    // region end

    // region QE.UserAnswerDataEssay
    public void TblUserAnswerDataEssay(ResultSet dr, CQuestionEssay.CUserAnswerDataEssay userAnswerDataEssay) throws SQLException
    {
        // For essays, each call replaces the single answer blob instead of appending to a list.
        userAnswerDataEssay.set_typedItemID(new CItem.CTypedItemID("QE", CDataReaderUtil.GetInt0(dr, "QST_ID")));

        // The blob takes its id from BLOB_ID. The shared blob columns and the binary payload then
        // come from the same row, into different fields of the one object.
        CBlobBinary blobBinary = new CBlobBinary(CDataReaderUtil.GetInt0(dr, "BLOB_ID"));
        TblBlobRead(dr, blobBinary);
        TblBlobBinaryRead(dr, blobBinary);
        userAnswerDataEssay.set_blobUserAnswerEssay(blobBinary);
    }
    // region end

    // region CDifficultyQuestion
    public void TblDfctRead(ResultSet dr, CDifficultyQuestion dfct) throws SQLException
    {
        // Reads one difficulty level: its id, its display order and its name.
        dfct.set_iDfctID(CDataReaderUtil.GetInt0(dr, "DFCT_ID"));
        dfct.set_iOrd(CDataReaderUtil.GetInt0(dr, "ORD"));
        dfct.set_sDfctNM(CDataReaderUtil.GetString(dr, "DFCT_NM"));
    }
    // region end

    // region CCertificatedDifficultyType
    public void TblCertDfctTypeRead(ResultSet dr, CCertificatedDifficultyType type) throws SQLException
    {
        // Reads a certified difficulty type with its id, name and timestamps.
        type.set_iCertificatedDifficultyTypeID(CDataReaderUtil.GetInt0(dr, "CERT_DFCT_TP_ID"));
        type.set_sCertificatedDifficultyTypeName(CDataReaderUtil.GetString(dr, "CERT_DFCT_TP_NM"));
        type.set_dRegistered(CDataReaderUtil.GetDateTime(dr, "REG_DTS"));
        type.set_dModified(CDataReaderUtil.GetDateTime(dr, "MOD_DTS"));
    }
    // region end

    // region CDifficultyRange
    public void TblCertDfctRangeRead(ResultSet dr, CDifficultyRange range) throws SQLException
    {
        // A range links a difficulty id to high and low bounds of POCA, each read with a double
        // fallback of 0.0. This method does not check that low is not above high.
        range.set_iDifficultyID(CDataReaderUtil.GetInt0(dr, "DFCT_ID"));
        range.set_mHighValue(CDataReaderUtil.GetWithDefault(dr, "POCA_HVAL", 0.0));
        range.set_mLowValue(CDataReaderUtil.GetWithDefault(dr, "POCA_LVAL", 0.0));
    }
    // region end

    // region CDifficultyRangeWeb
    public void TblCertDfctRangeReadWeb(ResultSet dr, CDifficultyRangeWeb rangeWeb) throws SQLException
    {
        // Reads only the difficulty name from DFCT_NM for the web view of a range.
        rangeWeb.set_sDfctName(CDataReaderUtil.GetString(dr, "DFCT_NM"));
    }
    // region end

    // region CExamResultWeb
    public void TblExamResultReadWeb(ResultSet dr, CExamResultWeb result) throws SQLException
    {
        // Reads the summary totals of one exam result.
        result.set_sTitl(CDataReaderUtil.GetString(dr, "TITL"));
        result.set_sItemTp(CDataReaderUtil.GetString(dr, "ITEM_TP"));
        result.set_dStDate(CDataReaderUtil.GetDateTime(dr, "ST_DTS"));
        result.set_dEndDate(CDataReaderUtil.GetDateTime(dr, "END_DTS"));
        // The counts use an int fallback of 0. The score and point totals use a double fallback of
        // 0.0 and are then narrowed to float.
        result.set_iTotQst(CDataReaderUtil.GetWithDefault(dr, "TOT_QST", 0));
        result.set_fTotScor((float)CDataReaderUtil.GetWithDefault(dr, "TOT_SCOR", 0.0));
        result.set_fAvgScor((float)CDataReaderUtil.GetWithDefault(dr, "AVG_SCOR", 0.0));
        result.set_fAvgHund((float)CDataReaderUtil.GetWithDefault(dr, "AVG_100SCOR", 0.0));
        result.set_iTotUsrCnt(CDataReaderUtil.GetWithDefault(dr, "TOT_USR_CNT", 0));
        result.set_fTotPnt((float)CDataReaderUtil.GetWithDefault(dr, "TOT_PNT", 0.0));
        result.set_fAvgPnt((float)CDataReaderUtil.GetWithDefault(dr, "AVG_PNT", 0.0));
        // FLD_ID is the folder that holds the result.
        result.set_iFolderID(CDataReaderUtil.GetInt0(dr, "FLD_ID"));
    }
    // region end

    // region CExamResultScoreWeb
    public void TblExamResultScoreReadWeb(ResultSet dr, CExamResultScoreWeb result) throws SQLException
    {
        // Reads ten score buckets, SCOR10 to SCOR100, each into its own setter. The query decides
        // the bounds of each bucket.
        result.set_iScore10(CDataReaderUtil.GetInt0(dr, "SCOR10"));
        result.set_iScore20(CDataReaderUtil.GetInt0(dr, "SCOR20"));
        result.set_iScore30(CDataReaderUtil.GetInt0(dr, "SCOR30"));
        result.set_iScore40(CDataReaderUtil.GetInt0(dr, "SCOR40"));
        result.set_iScore50(CDataReaderUtil.GetInt0(dr, "SCOR50"));
        result.set_iScore60(CDataReaderUtil.GetInt0(dr, "SCOR60"));
        result.set_iScore70(CDataReaderUtil.GetInt0(dr, "SCOR70"));
        result.set_iScore80(CDataReaderUtil.GetInt0(dr, "SCOR80"));
        result.set_iScore90(CDataReaderUtil.GetInt0(dr, "SCOR90"));
        result.set_iScore100(CDataReaderUtil.GetInt0(dr, "SCOR100"));
    }

    /**
     * This overload shares its name with the one above but fills a per-user row that includes a
     * rank.
     */
    public void TblExamResultScoreReadWeb(ResultSet dr, CExamResultUserWeb user) throws SQLException
    {
        user.set_iUserID(CDataReaderUtil.GetInt0(dr, "USR_ID"));
        user.set_sLoginID(CDataReaderUtil.GetString(dr, "LOG_IN_ID"));
        user.set_sName(CDataReaderUtil.GetString(dr, "USR_NM"));
        // The total score, total points and percentage are each narrowed from a double read to
        // float.
        user.set_fTotScor((float)(CDataReaderUtil.GetWithDefault(dr, "TOT_SCOR", 0.0)));
        user.set_fTotPnt((float)(CDataReaderUtil.GetWithDefault(dr, "TOT_PNT", 0.0)));
        user.set_f100Pro((float)(CDataReaderUtil.GetWithDefault(dr, "TOT_PRO", 0.0)));
        user.set_iRanking(CDataReaderUtil.GetInt0(dr, "TOT_RANK"));
    }
    // region end

    // region CExamResultPaperWeb
    public void TblExamResultPaperReadWeb(ResultSet dr, CExamResultPaperWeb paper) throws SQLException
    {
        // Reads one scheduled exam inside a set, along with its totals and averages.
        paper.set_iExamID(CDataReaderUtil.GetInt0(dr, "EXAM_ID"));
        paper.set_iExamSetID(CDataReaderUtil.GetInt0(dr, "EXAM_SET_ID"));
        paper.set_iPrd(CDataReaderUtil.GetInt0(dr, "PRD"));
        paper.set_iOrd(CDataReaderUtil.GetInt0(dr, "ORD"));
        paper.set_dSdate(CDataReaderUtil.GetDateTime(dr, "ST_DTS"));
        paper.set_dEdate(CDataReaderUtil.GetDateTime(dr, "END_DTS"));
        // REQ_YN stays as text here, while TblExamSetItemRead converts the same column to a
        // boolean.
        paper.set_sReqYN(CDataReaderUtil.GetString(dr, "REQ_YN"));
        paper.set_sTitl(CDataReaderUtil.GetString(dr, "TITL"));
        paper.set_iTotUsrCnt(CDataReaderUtil.GetWithDefault(dr, "TOT_USR_CNT", 0));
        paper.set_fTotScor((float)CDataReaderUtil.GetWithDefault(dr, "TOT_SCOR", 0.0));
        paper.set_fAvgScor((float)CDataReaderUtil.GetWithDefault(dr, "AVG_SCOR", 0.0));
        paper.set_fTotPnt((float)CDataReaderUtil.GetWithDefault(dr, "TOT_PNT", 0.0));
        paper.set_fAvgPnt((float)CDataReaderUtil.GetWithDefault(dr, "AVG_PNT", 0.0));
    }
    // region end

    // region CExamResultDailyWeb
    public void TblExamResultDailyReadWeb(ResultSet dr, CExamResultDailyWeb daily) throws SQLException
    {
        // APY_EXAM_ST_DTS is read as a string here, while TblUserAnswerRead reads it as a date.
        daily.set_iTotUsrCnt(CDataReaderUtil.GetInt0(dr, "TOT_USR_CNT"));
        daily.set_sApyExamStDts(CDataReaderUtil.GetString(dr, "APY_EXAM_ST_DTS"));
    }
    // region end

    // region CResultExamUserScoreWeb
    public void TblResultUserScoreReadWeb(ResultSet dr, CResultExamUserScoreWeb score) throws SQLException
    {
        // Reads one question of a user's result: its position, classification name, points and
        // difficulty name.
        score.set_iQstID(CDataReaderUtil.GetInt0(dr, "QST_ID"));
        score.set_iOrd(CDataReaderUtil.GetInt0(dr, "QST_ORD"));
        score.set_sClsNM(CDataReaderUtil.GetString(dr, "CLS_CD_NM"));
        score.set_fPnt((float)(CDataReaderUtil.GetWithDefault(dr, "PNT", 0.0)));
        score.set_sLevelAuthored(CDataReaderUtil.GetString(dr, "DFCT_NM"));
        // The correct answer, the user's answer and the OX mark are all kept as text, as the query
        // returns them.
        score.set_sAns(CDataReaderUtil.GetString(dr, "CRT_ANS"));
        score.set_sUsrAns(CDataReaderUtil.GetString(dr, "USR_ANS"));
        score.set_sAnsOX(CDataReaderUtil.GetString(dr, "OX"));
    }
    // region end

    // region CExamWeb
    public void TblExamReadWeb(ResultSet dr, CExamWeb exam) throws SQLException
    {
        // Reads a row of the exam list. The state comes from EXAM_STATE as text.
        exam.set_iItemID(CDataReaderUtil.GetInt0(dr, "ITEM_ID"));
        exam.set_sTitle(CDataReaderUtil.GetString(dr, "TITL"));
        exam.set_sType(CDataReaderUtil.GetString(dr, "ITEM_TP"));
        exam.set_sState(CDataReaderUtil.GetString(dr, "EXAM_STATE"));
        exam.set_dStart(CDataReaderUtil.GetDateTime(dr, "ST_DTS"));
        exam.set_dEnd(CDataReaderUtil.GetDateTime(dr, "END_DTS"));
        exam.set_iTotUsrCnt(CDataReaderUtil.GetInt0(dr, "TOT_USR_CNT"));
    }
    // region end

    // region CExamUserResultWeb
    public void TblExamUserResultReadWeb(ResultSet dr, CExamUserResultWeb result) throws SQLException
    {
        // Reads one exam's result for one user next to the whole group's averages.
        result.set_iExamID(CDataReaderUtil.GetInt0(dr, "EXAM_ID"));
        result.set_sTitl(CDataReaderUtil.GetString(dr, "TITL"));
        result.set_sItemTp(CDataReaderUtil.GetString(dr, "ITEM_TP"));
        result.set_dSdate(CDataReaderUtil.GetDateTime(dr, "ST_DTS"));
        result.set_dEdate(CDataReaderUtil.GetDateTime(dr, "END_DTS"));
        result.set_dApySdate(CDataReaderUtil.GetDateTime(dr, "APY_EXAM_ST_DTS"));
        // TOT_USR goes through GetInt0, while USER_CNT and TOT_QST use an int fallback of 0.
        result.set_iTotUsr(CDataReaderUtil.GetInt0(dr, "TOT_USR"));
        result.set_iUsrCnt(CDataReaderUtil.GetWithDefault(dr, "USER_CNT", 0));
        result.set_iTotQst(CDataReaderUtil.GetWithDefault(dr, "TOT_QST", 0));
        result.set_fUserScor((float)CDataReaderUtil.GetWithDefault(dr, "USER_SCOR", 0.0));
        result.set_fTotPnt((float)CDataReaderUtil.GetWithDefault(dr, "TOT_PNT", 0.0));
        result.set_fUserAvgScor((float)CDataReaderUtil.GetWithDefault(dr, "USER_AVG_SCOR", 0.0));
        result.set_fAvgScor((float)CDataReaderUtil.GetWithDefault(dr, "AVG_SCOR", 0.0));
    }
    // region end

    public void TblItemReadWeb(ResultSet dr, CItemWeb item) throws Exception
    {
        // Reads an item list row. The folder name comes from FLD_NAME here but from FLD_NM in
        // TblItemDetailReadWeb, although both use the same setter.
        item.set_sTmpID(CDataReaderUtil.GetString(dr, "TMP_ID"));
        item.set_iFolderID(CDataReaderUtil.GetInt0(dr, "FLD_ID"));
        item.set_iItemID(CDataReaderUtil.GetInt0(dr, "ITEM_ID"));
        item.set_sType(CDataReaderUtil.GetString(dr, "ITEM_TP"));
        item.set_dRegistered(CDataReaderUtil.GetDateTime(dr, "REG_DTS"));
        item.set_sAuthor(CDataReaderUtil.GetString(dr, "AUTHOR_NM"));
        item.set_sTitle(CDataReaderUtil.GetString(dr, "TITL"));
        item.set_sFolderNM(CDataReaderUtil.GetString(dr, "FLD_NAME"));
    }

    /**
     * The detail row adds the scrap flag and puts OPER_FLAG into the folder flag.
     */
    public void TblItemDetailReadWeb(ResultSet dr, CItemWeb item) throws Exception
    {
        item.set_iFolderID(CDataReaderUtil.GetInt0(dr, "FLD_ID"));
        item.set_sFolderNM(CDataReaderUtil.GetString(dr, "FLD_NM"));
        item.set_iItemID(CDataReaderUtil.GetInt0(dr, "ITEM_ID"));
        item.set_sType(CDataReaderUtil.GetString(dr, "ITEM_TP"));
        item.set_dRegistered(CDataReaderUtil.GetDateTime(dr, "REG_DTS"));
        item.set_sAuthor(CDataReaderUtil.GetString(dr, "AUTHOR_NM"));
        item.set_sTitle(CDataReaderUtil.GetString(dr, "TITL"));
        item.set_sScrapFlag(CDataReaderUtil.GetString(dr, "SCRAP_FLAG"));
        item.set_sTmpID(CDataReaderUtil.GetString(dr, "TMP_ID"));
        item.set_sFolderFlag(CDataReaderUtil.GetString(dr, "OPER_FLAG"));
    }

    /**
     * Puts a code name (CLS_CD_NM) into the category's name field and fills nothing else.
     */
    public void TblCategoryGrdReadWeb(ResultSet dr, CCategory category) throws Exception
    {
        category.set_sName(CDataReaderUtil.GetString(dr, "CLS_CD_NM"));
    }

    /**
     * Maps a folder to a TMP service id kept as text.
     */
    public void TblFolderLinkTmpSVReadWeb(ResultSet dr, CFolderLinkTmpSVWeb info) throws Exception
    {
        info.set_iFldID(CDataReaderUtil.GetInt0(dr, "FLD_ID"));
        info.set_sTMPServiceID(CDataReaderUtil.GetString(dr, "TMP_SV_ID"));
    }

    /**
     * Maps a folder to a TMP room id.
     */
    public void TblFolderLinkTmpSRReadWeb(ResultSet dr, CFolderLinkTmpSRWeb info) throws Exception
    {
        info.set_iFldID(CDataReaderUtil.GetInt0(dr, "FLD_ID"));
        info.set_sTMPSRoomID(CDataReaderUtil.GetString(dr, "TMP_SR_ID"));
    }

    /**
     * Maps a folder to a TMP menu id.
     */
    public void TblFolderLinkTmpMenuReadWeb(ResultSet dr, CFolderLinkTmpMenuWeb info) throws Exception
    {
        info.set_iFldID(CDataReaderUtil.GetInt0(dr, "FLD_ID"));
        info.set_sTMPMenuID(CDataReaderUtil.GetString(dr, "TMP_MNU_ID"));
    }

    /**
     * Maps a user id to a TMP user id kept as text.
     */
    public void TblUserLinkTmpUserReadWeb(ResultSet dr, CUserLinkTmpUserWeb info) throws Exception
    {
        info.set_iUsrID(CDataReaderUtil.GetInt0(dr, "USR_ID"));
        info.set_sTMPUsrID(CDataReaderUtil.GetString(dr, "TMP_USR_ID"));
    }

    /**
     * Fills three fields on a result object that already exists. The hundred-point average comes
     * from AVG_HUND here but from AVG_100SCOR in TblExamResultReadWeb.
     */
    public void TblMSExamResultReadWeb(ResultSet dr, CExamResultWeb result) throws SQLException
    {
        result.set_iExamUsrCnt(CDataReaderUtil.GetInt0(dr, "EXAM_USR_CNT"));
        result.set_fAvgScor((float)CDataReaderUtil.GetWithDefault(dr, "AVG_SCOR", 0.0));
        result.set_fAvgHund((float)CDataReaderUtil.GetWithDefault(dr, "AVG_HUND", 0.0));
    }

    /**
     * Similar to the CExamResultUserWeb overload of TblExamResultScoreReadWeb, but it skips
     * TOT_PNT and adds the question count and the answered count.
     */
    public void TblExamResultUserReadWeb(ResultSet dr, CExamResultUserWeb user) throws SQLException
    {
        user.set_iUserID(CDataReaderUtil.GetInt0(dr, "USR_ID"));
        user.set_sLoginID(CDataReaderUtil.GetString(dr, "LOG_IN_ID"));
        user.set_sName(CDataReaderUtil.GetString(dr, "USR_NM"));
        user.set_fTotScor((float)(CDataReaderUtil.GetWithDefault(dr, "TOT_SCOR", 0.0)));
        user.set_f100Pro((float)(CDataReaderUtil.GetWithDefault(dr, "TOT_PRO", 0.0)));
        user.set_iRanking(CDataReaderUtil.GetInt0(dr, "TOT_RANK"));
        user.set_iTotQstCnt(CDataReaderUtil.GetInt0(dr, "TOT_QST_CNT"));
        user.set_iUsrAnsCnt(CDataReaderUtil.GetInt0(dr, "USR_ANS_CNT"));
    }

    /**
     * Reads a combined item, exam and statistics row for the web view.
     */
    public void TblItemTmpReadWeb(ResultSet dr, CItemTmpWeb exam) throws SQLException
    {
        exam.set_iFolderID(CDataReaderUtil.GetInt0(dr, "HGRD_FLD_ID"));
        exam.set_iMenuID(CDataReaderUtil.GetInt0(dr, "MENU_ID"));
        exam.set_iItemID(CDataReaderUtil.GetInt0(dr, "ITEM_ID"));
        exam.set_sTitle(CDataReaderUtil.GetString(dr, "TITL"));
        exam.set_sType(CDataReaderUtil.GetString(dr, "ITEM_TP"));
        exam.set_sExamState(CDataReaderUtil.GetString(dr, "EXAM_STATE"));
        exam.set_sUserState(CDataReaderUtil.GetString(dr, "EXAM_USER_STATE"));
        exam.set_dStart(CDataReaderUtil.GetDateTime(dr, "ST_DTS"));
        exam.set_dEnd(CDataReaderUtil.GetDateTime(dr, "END_DTS"));
        // TOT_USR_CNT is read as an int here and again as text two lines below, into a different
        // setter.
        exam.set_iTotUsrCnt(CDataReaderUtil.GetInt0(dr, "TOT_USR_CNT"));
        exam.set_sSubFldNM(CDataReaderUtil.GetString(dr, "SUB_FLD_NM"));
        exam.set_sSRFldNM(CDataReaderUtil.GetString(dr, "SR_FLD_NM"));
        exam.set_sAuthor(CDataReaderUtil.GetString(dr, "AUTHOR_NM"));
        exam.set_dApyDts(CDataReaderUtil.GetDateTime(dr, "APY_EXAM_DTS"));
        exam.set_TOT_USR_CNT(CDataReaderUtil.GetString(dr, "TOT_USR_CNT"));
        // The aggregate scores, ranks and the viewer's own totals are kept as unparsed text.
        exam.set_AVG_SCOR(CDataReaderUtil.GetString(dr, "AVG_SCOR"));
        exam.set_TOT_SCOR(CDataReaderUtil.GetString(dr, "TOT_SCOR"));
        exam.set_AVG_100SCOR(CDataReaderUtil.GetString(dr, "AVG_100SCOR"));
        exam.set_TOT_PNT(CDataReaderUtil.GetString(dr, "TOT_PNT"));
        exam.set_TOT_QST(CDataReaderUtil.GetString(dr, "TOT_QST"));
        exam.set_AVG_PNT(CDataReaderUtil.GetString(dr, "AVG_PNT"));
        exam.set_MAX_SCOR(CDataReaderUtil.GetString(dr, "MAX_SCOR"));
        exam.set_MAX_100SCOR(CDataReaderUtil.GetString(dr, "MAX_100SCOR"));
        exam.set_MY_TOT_SCOR(CDataReaderUtil.GetString(dr, "MY_TOT_SCOR"));
        exam.set_MY_TOT_PRO(CDataReaderUtil.GetString(dr, "MY_TOT_PRO"));
        exam.set_RNK(CDataReaderUtil.GetString(dr, "RNK"));
    }

    /**
     * Fills the top-level CItemPerm, not the CItem.CItemPerm that TblItemPermRead fills. The allow
     * flag stays as raw text.
     */
    public void TblItemPermReadWeb(ResultSet dr, CItemPerm perm) throws SQLException
    {
        perm.set_iItemID(CDataReaderUtil.GetInt0(dr, "ITEM_ID"));
        perm.set_iUserID(CDataReaderUtil.GetInt0(dr, "USR_ID"));
        perm.set_sPermCD(CDataReaderUtil.GetString(dr, "PERM_CD"));
        perm.set_sAlwYN(CDataReaderUtil.GetString(dr, "ALW_YN"));
    }

    public void TblItemMainCntReadWeb(ResultSet dr, CItemTmpWeb item) throws SQLException
    {
        item.set_sTmpID(CDataReaderUtil.GetString(dr, "TMP_ID"));
        item.set_sSRFldNM(CDataReaderUtil.GetString(dr, "SR_FLD_NM"));
        item.set_sSubFldNM(CDataReaderUtil.GetString(dr, "SUB_FLD_NM"));
        // SR_FLD_ID fills the folder id and FLD_ID fills the menu id, the same mapping that
        // TblItemMainReadWeb uses.
        item.set_iFolderID(CDataReaderUtil.GetInt0(dr, "SR_FLD_ID"));
        item.set_iMenuID(CDataReaderUtil.GetInt0(dr, "FLD_ID"));
        // RECENT_CNT is a count that the query has to compute.
        item.set_iRecentCnt(CDataReaderUtil.GetInt0(dr, "RECENT_CNT"));
        item.set_sTmpID(CDataReaderUtil.GetString(dr, "TMP_ID"));
    }

    /**
     * Reads a recent-item row with the same folder and menu id mapping as TblItemMainCntReadWeb.
     */
    public void TblItemMainReadWeb(ResultSet dr, CItemTmpWeb item) throws SQLException
    {
        item.set_sSRFldNM(CDataReaderUtil.GetString(dr, "SR_FLD_NM"));
        item.set_sSubFldNM(CDataReaderUtil.GetString(dr, "SUB_FLD_NM"));
        item.set_iFolderID(CDataReaderUtil.GetInt0(dr, "SR_FLD_ID"));
        item.set_iMenuID(CDataReaderUtil.GetInt0(dr, "FLD_ID"));
        item.set_dRegistered(CDataReaderUtil.GetDateTime(dr, "REG_DTS"));
        item.set_sTmpID(CDataReaderUtil.GetString(dr, "TMP_ID"));
        item.set_sTitle(CDataReaderUtil.GetString(dr, "TITL"));
        item.set_iItemID(CDataReaderUtil.GetInt0(dr, "ITEM_ID"));
        item.set_sType(CDataReaderUtil.GetString(dr, "ITEM_TP"));
    }

    public void TblScrapReadWeb(ResultSet dr, CScrapWeb scrap) throws SQLException
    {
        // Reads a scrap: who saved which item, with a memo and date, plus display columns for the
        // item and where it sits.
        scrap.set_iItemID(CDataReaderUtil.GetInt0(dr, "ITEM_ID"));
        scrap.set_iUserID(CDataReaderUtil.GetInt0(dr, "USR_ID"));
        scrap.set_sScrapMemo(CDataReaderUtil.GetString(dr, "SCRAP_MEMO"));
        scrap.set_dScrapDate(CDataReaderUtil.GetDateTime(dr, "SCRAP_DTS"));
        scrap.set_iFolderID(CDataReaderUtil.GetInt0(dr, "FLD_ID"));
        scrap.set_sMenuNM(CDataReaderUtil.GetString(dr, "MENU_NM"));
        scrap.set_sSRoomNM(CDataReaderUtil.GetString(dr, "SROOM_NM"));
        scrap.set_sType(CDataReaderUtil.GetString(dr, "ITEM_TP"));
        scrap.set_sTitle(CDataReaderUtil.GetString(dr, "TITL"));
        scrap.set_sAuthor(CDataReaderUtil.GetString(dr, "AUTHOR_NM"));
        scrap.set_dRegistered(CDataReaderUtil.GetDateTime(dr, "REG_DTS"));
    }

    public void TblSiteMenuReadWeb(ResultSet dr, CFolder folder) throws SQLException
    {
        // MENU_ID is stored as the folder id, and no other field is read.
        folder.set_iFolderID(CDataReaderUtil.GetInt0(dr, "MENU_ID"));
    }

    public void TblFolderPermRead(ResultSet dr, CFolder.CFolderPerm folderPerm) throws SQLException
    {
        // Has the same shape as TblItemPermRead, applied to folders: user, code and allow flag.
        folderPerm.set_iUserID(CDataReaderUtil.GetInt0(dr, "USR_ID"));
        folderPerm.set_sPermCode(CDataReaderUtil.GetString(dr, "PERM_CD"));
        folderPerm.set_bAllow(CConvert.ConvertYN(CDataReaderUtil.GetString(dr, "ALW_YN")));
    }

    public void TblFolderStatus(ResultSet dr, CFolder.CFolderStatus folderStatus) throws SQLException
    {
        // Reads one item type's totals for a folder: the item count and the sums of total and
        // linked lengths.
        folderStatus.set_sItemType(CDataReaderUtil.GetString(dr, "ITEM_TP"));
        folderStatus.set_iItemCount(CDataReaderUtil.GetInt0(dr, "CNT_ITEM"));
        folderStatus.set_iItemTotalLength(CDataReaderUtil.GetInt0(dr, "SUM_TOT"));
        folderStatus.set_iItemLinkLength(CDataReaderUtil.GetInt0(dr, "SUM_LNK"));
    }

    // region CPaperStyle
    public void TblPaperStyleRead(ResultSet dr, CPaperStyle paperStyle) throws SQLException
    {
        // Reads a paper style. The header and footer blob columns have the same names as in
        // TblPaperRead.
        paperStyle.set_iFormWidth(CDataReaderUtil.GetInt0(dr, "FRM_WIDTH"));
        paperStyle.set_iFormHeight(CDataReaderUtil.GetInt0(dr, "FRM_HEIGHT"));
        // The margin information stays as raw text.
        paperStyle.set_sMarginInformation(CDataReaderUtil.GetString(dr, "MARG_INFO"));
        paperStyle.set_iBlobHeader1ID(CDataReaderUtil.GetInt0(dr, "BLOB_ID_HEAD_PSG_1"));
        paperStyle.set_iBlobHeader2ID(CDataReaderUtil.GetInt0(dr, "BLOB_ID_HEAD_PSG_2"));
        paperStyle.set_iBlobFooterID(CDataReaderUtil.GetInt0(dr, "BLOB_ID_FOOT_PSG"));
    }
    // region end

    // region CSeparatingPage
    public void TblSeparatingPageRead(ResultSet dr, CSeparatingPage separatingPage) throws SQLException
    {
        // Reads a separating page: its form size and body blob.
        separatingPage.set_iFormWidth(CDataReaderUtil.GetInt0(dr, "FRM_WIDTH"));
        separatingPage.set_iFormHeight(CDataReaderUtil.GetInt0(dr, "FRM_HEIGHT"));
        separatingPage.set_iBlobBodyID(CDataReaderUtil.GetInt0(dr, "BLOB_ID_BODY"));
    }
    // region end

    // region CStudybook.CPrintType
    public void TblStudybookPrintTypeRead(ResultSet dr, CStudybook.CPrintType studybookPrintType) throws SQLException
    {
        // Reads the same columns as TblPaperPrintTypeRead, into a studybook print type.
        studybookPrintType.set_sPrintTypeName(CDataReaderUtil.GetString(dr, "PRNT_TP_NM"));
        studybookPrintType.set_sViewerType(CDataReaderUtil.GetString(dr, "VU_TP"));
        studybookPrintType.set_iViewerSkinID(CDataReaderUtil.GetInt0(dr, "SKIN_ID"));
        studybookPrintType.set_bAutoPrintType(CConvert.ConvertYN(CDataReaderUtil.GetString(dr, "AUTO_PRNT_TP_YN")));
        studybookPrintType.set_iFormWidth(CDataReaderUtil.GetInt0(dr, "FRM_WIDTH"));
        studybookPrintType.set_iFormHeight(CDataReaderUtil.GetInt0(dr, "FRM_HEIGHT"));
        studybookPrintType.set_sContentsArrageType(CDataReaderUtil.GetString(dr, "ARRPRI_TP"));
        studybookPrintType.set_sPageNoPositionType(CDataReaderUtil.GetString(dr, "PAGENO_TP"));
        studybookPrintType.set_sPrintTypeValue(CDataReaderUtil.GetCharacterStream(dr, "PRNT_TP_VAL"));
    }
    // region end

    // region CStudybook.CStudybookItem
    public void TblStudybookItemRead(ResultSet dr, CStudybook.CStudybookItem studybookItem) throws SQLException
    {
        // The point uses a float fallback of 0.0f and is passed to set_iPoint.
        studybookItem.set_bLink(CConvert.ConvertYN(CDataReaderUtil.GetString(dr, "LNK_YN")));
        studybookItem.set_iPoint(CDataReaderUtil.GetWithDefault(dr, "PNT", 0.0f));
    }
    // region end

    // region CStudybook
    public void TblStudybookRead(ResultSet dr, CStudybook studyBook) throws SQLException
    {
        // Reads a studybook with the same columns as TblPaperRead, except that answer shuffling
        // reads ANS_SH_SFF_YN and there is no ignore-point flag.
        studyBook.set_iBlobHeaderID1(CDataReaderUtil.GetInt0(dr, "BLOB_ID_HEAD_PSG_1"));
        studyBook.set_iBlobHeaderID2(CDataReaderUtil.GetInt0(dr, "BLOB_ID_HEAD_PSG_2"));
        studyBook.set_iBlobFooterID(CDataReaderUtil.GetInt0(dr, "BLOB_ID_FOOT_PSG"));
        studyBook.set_bMovePrevious(CConvert.ConvertYN(CDataReaderUtil.GetString(dr, "PREV_QST_MOV_YN")));
        studyBook.set_bShuffleAnswerSheet(CConvert.ConvertYN(CDataReaderUtil.GetString(dr, "ANS_SH_SFF_YN")));
        studyBook.set_bShuffleQuestions(CConvert.ConvertYN(CDataReaderUtil.GetString(dr, "QST_SFF_YN")));
        studyBook.set_bMarkByQuestion(CConvert.ConvertYN(CDataReaderUtil.GetString(dr, "QSTBYMARK_YN")));
        studyBook.set_bPrint(CConvert.ConvertYN(CDataReaderUtil.GetString(dr, "PRIN_FRB_YN")));
        studyBook.set_bSaveAsHWP(CConvert.ConvertYN(CDataReaderUtil.GetString(dr, "HWPSAV_FRB_YN")));
        studyBook.set_iNumberVoiceID(CDataReaderUtil.GetInt0(dr, "NO_VOC_TP_ID"));
        // The total points use a float fallback of 0.0f.
        studyBook.set_fTotalPoint(CDataReaderUtil.GetWithDefault(dr, "TOT_PNT", 0.0f));
        studyBook.set_sDefaultPrintTypeName(CDataReaderUtil.GetString(dr, "BAS_PRNT_TP_NM"));
    }
    // region end

    // region CDescriptionInserted
    public void TblDescriptionInsertedRead(ResultSet dr, CDescriptionInserted descriptionInserted) throws SQLException
    {
        // A description entry holds only its body blob id.
        descriptionInserted.set_iBlobBodyID(CDataReaderUtil.GetInt0(dr, "BLOB_ID_BODY"));
    }
    // region end

    // region CRecycleFolderItem
    public void TblRecycleFolderItemRead(ResultSet dr, CRecycleFolderItem recycle) throws SQLException
    {
        // Reads a recycle-bin item: the permanent-delete flag, both deletion times and the user
        // who deleted it.
        recycle.set_bEternalDeleted(CConvert.ConvertYN(CDataReaderUtil.GetString(dr, "ETNL_DEL_YN")));
        recycle.set_dtDeletedDate(CDataReaderUtil.GetDateTime(dr, "DEL_DTS"));
        recycle.set_dtEternalDeletedDate(CDataReaderUtil.GetDateTime(dr, "ETNL_DEL_DTS"));
        recycle.set_iUserID(CDataReaderUtil.GetInt0(dr, "USR_ID"));
    }
    // region end

    // region CRecycleFolder
    public void TblRecycleFolderRead(ResultSet dr, CRecycleFolder recycle) throws SQLException
    {
        // Reads the same deletion columns at folder level, without a user id.
        recycle.set_dtDeletedDate(CDataReaderUtil.GetDateTime(dr, "DEL_DTS"));
        recycle.set_bEternalDeleted(CConvert.ConvertYN(CDataReaderUtil.GetString(dr, "ETNL_DEL_YN")));
        recycle.set_dtEternalDeletedDate(CDataReaderUtil.GetDateTime(dr, "ETNL_DEL_DTS"));
    }
    // region end

    // region CQuestionSpeech
    public void TblQuestionSpeechRead(ResultSet dr, CQuestionSpeech qp) throws SQLException
    {
        // Reads the answer and grading blobs, which share their column names with
        // TblQuestionEssayRead.
        qp.set_iBlobCorrectAnswerID(CDataReaderUtil.GetInt0(dr, "BLOB_ID_CRT_ANS"));
        qp.set_iBlobGradingPointID(CDataReaderUtil.GetInt0(dr, "BLOB_ID_MARK_STD"));
        // Reads the recording limits: the auto-start interval in seconds, the seconds allowed
        // (REC_FRB_SEC) and the number of tries (REC_FRB_NOT).
        qp.set_iAutoStartInterval(CDataReaderUtil.GetInt0(dr, "REC_AUTO_ST_INTVL_SEC"));
        qp.set_iRecordingSeconds(CDataReaderUtil.GetInt0(dr, "REC_FRB_SEC"));
        qp.set_iRecordingCount(CDataReaderUtil.GetInt0(dr, "REC_FRB_NOT"));
        // Reads the audio format as a file type text plus the bits, frequency and channel count as
        // ints.
        qp.set_sFileType(CDataReaderUtil.GetString(dr, "REC_FILE_TP"));
        qp.set_iBits(CDataReaderUtil.GetInt0(dr, "REC_BITS"));
        qp.set_iFrequency(CDataReaderUtil.GetInt0(dr, "REC_FREQ"));
        qp.set_iChannels(CDataReaderUtil.GetInt0(dr, "REC_CHS"));
    }
    // region end

    // region UserAnswerDataSpeech
    public void TblUserAnswerDataSpeech(ResultSet dr, CQuestionSpeech.CUserAnswerDataSpeech userAnswerDataSpeech) throws SQLException
    {
        // The speech answer has the type code "QP". Each call replaces the one answer blob.
        userAnswerDataSpeech.set_typedItemID(new CItem.CTypedItemID("QP", CDataReaderUtil.GetInt0(dr, "QST_ID")));
        // The file blob takes its id from BLOB_ID and is filled with the shared columns and then
        // the file columns from the same row.
        CBlobFile blobFile = new CBlobFile(CDataReaderUtil.GetInt0(dr, "BLOB_ID"));
        TblBlobRead(dr, blobFile);
        TblBlobFileRead(dr, blobFile);
        userAnswerDataSpeech.set_blobUserAnswerSpeech(blobFile);
    }
    // region end

    // region UserAnswerDataHotSpot
    public void TblUserAnswerDataHotSpot(ResultSet dr, CQuestionHotSpot.CUserAnswerDataHotSpot userAnswerDataHotSpot) throws SQLException
    {
        // For the "QH" type, each row appends one clicked point parsed from USR_ANS by
        // SPoint.FromString. The typed id is rewritten on every call.
        userAnswerDataHotSpot.set_typedItemID(new CItem.CTypedItemID("QH", CDataReaderUtil.GetInt0(dr, "QST_ID")));
        userAnswerDataHotSpot.get_listUserAnswerHotSpot().add(SPoint.FromString(CDataReaderUtil.GetString(dr, "USR_ANS")));
    }
    // region end

    // region UserAnswerDataDragAndDrop
    public void TblUserAnswerDataDragAndDrop(ResultSet dr, CQuestionDragAndDrop.CUserAnswerDataDragAndDrop userAnswerDataDragAndDrop) throws SQLException
    {
        // For the "QD" type, each row appends a pair of the dropped image's order and the
        // rectangle where it landed. Repeated pairs are kept.
        userAnswerDataDragAndDrop.set_typedItemID(new CItem.CTypedItemID("QD", CDataReaderUtil.GetInt0(dr, "QST_ID")));
        int iOrderImage = CDataReaderUtil.GetInt0(dr, "ORD_IMG");
        // DND_AREA is parsed with the same SRectangle.FromString that the question's own areas
        // use.
        SRectangle rectangle = SRectangle.FromString(CDataReaderUtil.GetString(dr, "DND_AREA"));
        CQuestionDragAndDrop.CUserAnswerDataAreaImagePair userAnswerDataAreaImagePair = new CQuestionDragAndDrop.CUserAnswerDataAreaImagePair(iOrderImage, rectangle);
        userAnswerDataDragAndDrop.get_listUserAnswerDragAndDrop().add(userAnswerDataAreaImagePair);
    }
    // region end

    // region Auto Extract 검색
    public void TblAutoExtractQuestionCountByCond(ResultSet dr, CAutoExtract.CAutoExtractCondition.CDegreeQuestionCount dqc) throws SQLException {
        // Reads how many questions match a condition at one difficulty level, one row per DFCT_ID.
        dqc.set_iDifficultyID(CDataReaderUtil.GetInt0(dr, "DFCT_ID"));
        dqc.set_iQuestionCount(CDataReaderUtil.GetInt0(dr, "QST_CNT"));
    }
    // region end

    // region (휴)지통
    public void TblTrashRead(ResultSet dr, CTrash trash) throws SQLException {
        // Reads a trash entry: id, type code, user, deletion time and the permanent-delete flag.
        trash.set_iTrashID(CDataReaderUtil.GetInt0(dr, "TRASH_ID"));
        trash.set_sTrashType(CDataReaderUtil.GetString(dr, "TRASH_TP"));
        trash.set_iUserID(CDataReaderUtil.GetInt0(dr, "USR_ID"));
        trash.set_dDeleted(CDataReaderUtil.GetDateTime(dr, "DEL_DTS"));
        trash.set_bEternalDeleted(CConvert.ConvertYN(CDataReaderUtil.GetString(dr, "ETNL_DEL_YN")));
    }

    public void TblTrashFolderRead(ResultSet dr, CTrashFolder trashFolder) throws SQLException {
        // Stores the folder path as text next to the folder id, so the original location can be
        // shown.
        trashFolder.set_sFolderPath(CDataReaderUtil.GetString(dr, "FLD_PATH"));
        trashFolder.set_iFolderID(CDataReaderUtil.GetInt0(dr, "FLD_ID"));
    }

    public void TblTrashFolderItemRead(ResultSet dr, CTrashFolderItem trashFolderItem) throws SQLException {
        // Reads an item inside a trashed folder, with its path, link flag and registration time.
        trashFolderItem.set_sFolderPath(CDataReaderUtil.GetString(dr, "FLD_PATH"));
        trashFolderItem.set_iItemID(CDataReaderUtil.GetInt0(dr, "ITEM_ID"));
        trashFolderItem.set_bLink(CConvert.ConvertYN(CDataReaderUtil.GetString(dr, "LNK_YN")));
        trashFolderItem.set_dRegistered(CDataReaderUtil.GetDateTime(dr, "REG_DTS"));
    }

    public void TblTrashChildItemRead(ResultSet dr, CTrashChildItem trashChildItem) throws SQLException {
        // Links a trashed child item to its parent through HGRD_ITEM_ID, together with its link
        // flag.
        trashChildItem.set_iParentItemID(CDataReaderUtil.GetInt0(dr, "HGRD_ITEM_ID"));
        trashChildItem.set_iItemID(CDataReaderUtil.GetInt0(dr, "ITEM_ID"));
        trashChildItem.set_bLink(CConvert.ConvertYN(CDataReaderUtil.GetString(dr, "LNK_YN")));
    }
    // region end

}
