/*
 * Builds an exam package file for one exam and stores it as a blob linked to that exam.
 * ExecuteCommand loads the exam, then runs other commands directly on the same connection to
 * gather server info, levels, answer symbols, related items and any blob data the items lack. It
 * serializes the assembled CExamPackage to XML and writes it to a temporary file. That file is
 * inserted as a blob, and the blob ID is recorded on the exam row in one transaction. The blob ID
 * is returned as text; the only serialized state is the exam ID attribute.
 */
package kr.lanleria.neotest5.command;

import java.io.File;
import java.sql.Timestamp;
import java.util.Dictionary;
import java.util.Enumeration;
import java.util.List;

import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.common.utility.CXmlJavaUtil;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.commandresult.CCommandResultBlobListSelect;
import kr.lanleria.neotest5.commandresult.CCommandResultData;
import kr.lanleria.neotest5.commandresult.CCommandResultItemListSelect;
import kr.lanleria.neotest5.commandresult.CCommandResultList;
import kr.lanleria.neotest5.commandresult.CCommandResultValue;
import kr.lanleria.neotest5.common.CNTException;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CBlobFile;
import kr.lanleria.neotest5.data.CExam;
import kr.lanleria.neotest5.data.CExamPackage;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.data.CItem;
import kr.lanleria.neotest5.data.CItemIDChangeSet;
import kr.lanleria.neotest5.data.CServerInfo;
import kr.lanleria.neotest5.database.CDatabase;
import kr.lanleria.neotest5.database.table.CNT5_EXAM;
import kr.lanleria.neotest5.dataoperation.COperationBlobFile;
import kr.lanleria.neotest5.logger.CLoggerDebug;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandExamPackaging extends CCommand
{
    protected int _iExamID;

    public CCommandExamPackaging(String sSessionKey, int iExamID)
    {
        super(sSessionKey);
        _iExamID = iExamID;
    }

    public CCommandExamPackaging(CFactory factory, Element xmlElement)
    {
        super(factory, xmlElement);
    }

    @Override
    protected CCommandResult ExecuteCommand(CSiteObject siteObject, CDatabase database,
            IQueryConnection queryConnection) throws Exception
    {
        // 로그 출력 구문
        CLoggerDebug.info(new StringBuffer().append(
                "CCommandExamPackaging.ExecuteCommand 가 실행되고 있습니다. _iExamID=").append(_iExamID).toString());

        // The item is loaded through the "E" operation; anything that is not a CExam ends the
        // command with "Item_DiffrentType" before any other work.
        CItem item = siteObject.get_operation().GetOperationItem("E").ItemSelect(queryConnection, _iExamID);
        if(!(item instanceof CExam))
            throw new CNTException("Item_DiffrentType");
        CExam exam = (CExam)item;
        CExamPackage examPackage = siteObject.get_factory().CreateExamPackage();
        examPackage.set_exam(exam);
        CCommandServerInfoSelect commandServerInfoSelect = siteObject.get_commandFactory().CreateServerInfoSelect();
        // Sub-commands run with ExecuteDirect on the caller's connection, and their results are
        // cast to the expected result classes, so the command factory must return matching types.
        CCommandResultData resultServerInfo = (CCommandResultData)commandServerInfoSelect.ExecuteDirect(siteObject,
                database, queryConnection);
        examPackage.set_serverInfo((CServerInfo)resultServerInfo.Data());

        CCommandLevelSelect commandLevelSelect = (CCommandLevelSelect)siteObject.get_commandFactory()
                .CreateLevelSelect();
        CCommandResultList resultLevelSelect = (CCommandResultList)commandLevelSelect.ExecuteDirect(siteObject,
                database, queryConnection);
        for(int i=0; i<resultLevelSelect.get_listT().size(); i++)
            examPackage.get_listLevelPair().add(resultLevelSelect.get_listT().get(i));

        CCommandAnswerSymbolSelect commandAnswerSymbol = siteObject.get_commandFactory()
                .CreateAnswerSymbolSelect();
        CCommandResultList resultAnswerSymbol = (CCommandResultList)commandAnswerSymbol.ExecuteDirect(
                siteObject, database, queryConnection);
        for (int i=0; i<resultAnswerSymbol.get_listT().size(); i++)
            examPackage.get_listAnswerSymbol().add(resultAnswerSymbol.get_listT().get(i));

        CCommandItemListSelect command = siteObject.get_commandFactory().CreateItemListSelect(_sSessionKey,
                exam.get_listRelatedItemID());
        CCommandResultItemListSelect result = (CCommandResultItemListSelect)command.ExecuteDirect(siteObject,
                database, queryConnection);
        for (int i = 0; i < result.GetItemList().size(); i++)
        {
            examPackage.get_listItem().add(result.GetItemList().get(i));
        }
        // IDs of blobs without content are collected from the exam first, then from each related
        // item; an ID shared by several items is added once per item.
        List listEmptyBlobID = item.ListEmptyBlobID();
        for(int i=0; i<examPackage.get_listItem().size(); i++)
        {
            CItem itemRelated = (CItem)examPackage.get_listItem().get(i);
            for (int j=0; j<itemRelated.ListEmptyBlobID().size(); j++)
            {
                listEmptyBlobID.add(itemRelated.ListEmptyBlobID().get(j));
            }
        }
        // When no content is missing, the blob select is skipped and the package's blob list stays
        // empty.
        if (listEmptyBlobID.size()!=0) //Blob데이터가 있는 경우만
        {
            CCommandBlobListSelect commandBlobListSelect = siteObject.get_commandFactory().CreateBlobListSelect(
                    _sSessionKey, listEmptyBlobID);
            CCommandResultBlobListSelect commandResult = (CCommandResultBlobListSelect)commandBlobListSelect
                    .ExecuteDirect(siteObject, database, queryConnection);

            // The same dictionary is handed to the exam and to every related item, so each can
            // fill in its own blobs from it.
            item.SetBlob(commandResult.get_dicBlob());
            for (int i = 0; i < examPackage.get_listItem().size(); i++)
            {
                CItem itemTarget = (CItem)examPackage.get_listItem().get(i);
                itemTarget.SetBlob(commandResult.get_dicBlob());
            }
            // Blob값 받아온 것 리스트에 집어넣기.
            Dictionary dicBlob = commandResult.get_dicBlob();
            Enumeration itrBlob = dicBlob.keys();
            while (itrBlob.hasMoreElements())
            {
                // The blob list follows the dictionary's key enumeration order, not the order of
                // the collected IDs.
                examPackage.get_listBlob().add(dicBlob.get(itrBlob.nextElement()));
            }
        }

        // 패키징 시작
        CLoggerDebug.info("CCommandExamPackaging.ExecuteCommand 패키징시작 ");
        Document xmlDocument = CXmlJavaUtil.createNewDocument();
        Element nodeExamPackgae = examPackage.Serialize(xmlDocument);
        // The package element becomes the document root, so the file holds the whole package as
        // one XML tree.
        xmlDocument.appendChild(nodeExamPackgae);
        // For example, exam item ID 42 gives the file name NeoTestExamPackage_42.nep. The package is
        // written to a new unique file in the JVM temp directory for each run.
        String sExamPackageFileName = CCommandExamPackaging.GetExamPackageFileName(exam);
        // createTempFile inserts a generated part between the prefix and ".nep", so the path
        // differs from the stored file name and concurrent runs do not collide.
        String sExamPackagePath = File.createTempFile(new StringBuffer().append("NeoTestExamPackage_")
                .append(exam.get_iItemID()).append("_").toString(), ".nep").getAbsolutePath();

        // xml파일 생성한다
        String sCtrlExamPackage = ControlPackageXML(CXmlJavaUtil.getXmlString(xmlDocument));
        CXmlJavaUtil.writeFile(sExamPackagePath, sCtrlExamPackage, false);
        CLoggerDebug.info("CCommandExamPackaging.ExecuteCommand 패키징완료 ");
        // File을 온전한 형태로 만들고 DB넣기 as a BLOB
        CBlobFile blobFile = siteObject.get_factory().CreateBlobFile();
        blobFile.set_dUpdated(new Timestamp(System.currentTimeMillis()));
        blobFile.set_sMimeType("application/neotest-5-exampackage");
        // The blob carries the fixed package name, while the file path points at the temporary
        // file.
        blobFile.set_sFileName(sExamPackageFileName);
        blobFile.set_sFilePath(sExamPackagePath);

        // 새로운 blob넣기 작업.
        CItemIDChangeSet itemIDChangeSet = new CItemIDChangeSet();

        // The "File" blob operation is expected to be a COperationBlobFile; any other type fails
        // at the cast.
        COperationBlobFile operationBlob = (COperationBlobFile)siteObject.GetOperationBlob("File");

        int iBlobIDExamPackage;
        try
        {
            // The blob insert and the exam update share one transaction, so the exam's package
            // blob ID is committed only together with the new blob.
            queryConnection.BeginTransaction();

            iBlobIDExamPackage = operationBlob.BlobPackageFileInsert(queryConnection, blobFile, itemIDChangeSet);

            CNT5_EXAM nt5Exam = new CNT5_EXAM(database.CreateQueryBuilder());
            nt5Exam.set_EXAM_ID(exam.get_iItemID());
            nt5Exam.set_BLOB_ID_PKG(iBlobIDExamPackage);
            database.Update(queryConnection, nt5Exam);
            queryConnection.Commit();
        }
        finally
        {
            // The insert moves the file away; this removes it when the insert fails.
            new File(sExamPackagePath).delete();
        }
        // The new blob ID is returned as decimal text inside a value result.
        return new CCommandResultValue(new StringBuffer().append(iBlobIDExamPackage).toString());
    }

    /**
     * Returns the XML unchanged here; subclasses can override it to alter the package text before
     * it is written.
     */
    protected String ControlPackageXML(String xml)
    {
        return xml;
    }

    /**
     * Builds the name stored on the blob, which has no temporary suffix.
     */
    protected static String GetExamPackageFileName(CExam exam)
    {
        return new StringBuffer().append("NeoTestExamPackage_").append(exam.get_iItemID()).append(".nep")
                .toString();
    }

    @Override
    public String CommandType()
    {
        return "CommandExamPackaging";
    }

    @Override
    protected void SerializeCommandData(Document xmlDocument, Element nodeCommand)
    {
        nodeCommand.setAttribute("iExamID", new StringBuffer().append(_iExamID).toString());
    }

    @Override
    protected void DeserializeCommandData(CFactory factory, Element nodeCommand)
    {
        // getAttribute returns an empty string for a missing attribute, so parseInt then throws
        // NumberFormatException.
        _iExamID = Integer.parseInt(nodeCommand.getAttribute("iExamID"));
    }

    @Override
    protected boolean DoSame(CCommand other)
    {
        // A ClassCastException from comparing with another command class is caught and reported as
        // not the same.
        try
        {
            CCommandExamPackaging cmdOther = (CCommandExamPackaging)other;
            if (cmdOther != null && this._iExamID == cmdOther._iExamID)
                return true;
            else
                return false;
        } catch(RuntimeException e)
        {
            return false;
        }
    }
}
