/*
 * Builds a CBT exam package for one exam and records it in the database. ExecuteCommand loads the
 * exam item, server info, levels, answer symbols, the exam's related items and any blobs those
 * items lack, and gathers them all in a CExamPackage. It then serializes the package to an XML
 * file in a temp folder. PackageZip and makeZipFile zip that file together with the files of the
 * file-type blobs. Finally the zip is stored as a new file blob whose ID is written to the exam
 * row. _sTempDir is set inside ExecuteCommand and must be set before GetCBTExamPackagePath is
 * called, because the zip path is built from it.
 */
package kr.lanleria.neotest5.CBTCommand;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Dictionary;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.common.utility.CXmlJavaUtil;
import kr.lanleria.neotest5.command.CCommandAnswerSymbolSelect;
import kr.lanleria.neotest5.command.CCommandBlobListSelect;
import kr.lanleria.neotest5.command.CCommandExamPackaging;
import kr.lanleria.neotest5.command.CCommandItemListSelect;
import kr.lanleria.neotest5.command.CCommandLevelSelect;
import kr.lanleria.neotest5.command.CCommandServerInfoSelect;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.commandresult.CCommandResultBlobListSelect;
import kr.lanleria.neotest5.commandresult.CCommandResultData;
import kr.lanleria.neotest5.commandresult.CCommandResultItemListSelect;
import kr.lanleria.neotest5.commandresult.CCommandResultList;
import kr.lanleria.neotest5.commandresult.CCommandResultValue;
import kr.lanleria.neotest5.common.CFileUtil;
import kr.lanleria.neotest5.common.CNTException;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CBlob;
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

public class CCommandExamPackagingCBT extends CCommandExamPackaging {
	
	/**
	 * Set only by ControlPackageXML and read only by IsPackageEncrypted; as shown,
	 * ControlPackageXML always resets it to false.
	 */
	protected boolean _bEncrypted = false;
	// A folder of its own for each run, so that two runs for one exam don't share their files.
	protected String _sTempDir;
	
	/**
	 * Both constructors only delegate to CCommandExamPackaging; ExecuteCommand reads _iExamID and
	 * _sSessionKey rather than any field assigned here.
	 */
	public CCommandExamPackagingCBT(String sSessionKey, int iExamID) {
		super(sSessionKey, iExamID);
	}

	public CCommandExamPackagingCBT(CFactory factory, Element xmlElement) {
		super(factory, xmlElement);
	}
	
	/**
	 * Everything is read and the zip is built before BeginTransaction, so the transaction covers
	 * only the blob insert and the exam update. The result is the new package blob ID as a decimal
	 * string, e.g. ID 1234 gives "1234".
	 */
	protected CCommandResult ExecuteCommand(CSiteObject siteObject,
			CDatabase database, IQueryConnection queryConnection)
			throws Exception {
		CLoggerDebug.info(new StringBuffer("CCommandExamPackagingCBT.ExecuteCommand 가 실행되고 있습니다. _iExamID=").append(_iExamID).toString());
		/* 시험지 아이템을 가져온다 */
		CItem oItem = siteObject.get_operation().GetOperationItem(
				"E").ItemSelect(queryConnection, this._iExamID);
		// The item loaded through operation "E" must be a CExam; otherwise the command stops with
		// the "Item_DiffrentType" key before any file or row is written.
		if (!(oItem instanceof CExam))
			throw new CNTException("Item_DiffrentType");

		CExam oExam = (CExam) oItem;

		CExamPackage oExamPackage = siteObject.get_factory()
				.CreateExamPackage();
		oExamPackage.set_exam(oExam);
		
		CCommandServerInfoSelect commandServerInfo = siteObject.get_commandFactory().CreateServerInfoSelect();
		CCommandResultData resultServerInfo = (CCommandResultData) commandServerInfo.ExecuteDirect(siteObject, database, queryConnection);
		oExamPackage.set_serverInfo((CServerInfo)resultServerInfo.Data());
		
		CCommandLevelSelect commandLevel = (CCommandLevelSelect) siteObject.get_commandFactory().CreateLevelSelect();
		CCommandResultList resultLevelSelect = (CCommandResultList) commandLevel.ExecuteDirect(siteObject, database, queryConnection);
		// Levels and answer symbols are appended one by one to the package's own lists rather than
		// replacing them.
		for(int i = 0; i < resultLevelSelect.get_listT().size(); i++)
		{
			oExamPackage.get_listLevelPair().add(resultLevelSelect.get_listT().get(i));
		}
		
		CCommandAnswerSymbolSelect commandAnswerSymbol = siteObject.get_commandFactory().CreateAnswerSymbolSelect();
		CCommandResultList resultAnswerSymbol = (CCommandResultList) commandAnswerSymbol.ExecuteDirect(siteObject, database, queryConnection);
		for (int i = 0; i < resultAnswerSymbol.get_listT().size(); i++) {
			oExamPackage.get_listAnswerSymbol().add(resultAnswerSymbol.get_listT().get(i));
		}
		/* 직속 아이템을 로드 한다 */
		CCommandItemListSelect oCommandILS = siteObject
				.get_commandFactory().CreateItemListSelect(_sSessionKey,
						oExam.get_listRelatedItemID());
		CCommandResultItemListSelect oResultILS = (CCommandResultItemListSelect) oCommandILS
				.ExecuteDirect(siteObject, database, queryConnection);

		// The exam itself stays in set_exam; only the items returned for get_listRelatedItemID are
		// added to the item list.
		for (int i = 0; i < oResultILS.GetItemList().size(); i++) {
			oExamPackage.get_listItem().add(oResultILS.GetItemList().get(i));
		}
		
		/* 아이템이 비어있는 EmptyBlobID 리스트를 취득한다 */
		List listEmptyBlobID = oItem.ListEmptyBlobID();
		for (int i = 0; i < oExamPackage.get_listItem().size(); i++) {
			CItem oRelatedItem = (CItem) oExamPackage.get_listItem().get(i);
			for (int j = 0; j < oRelatedItem.ListEmptyBlobID().size(); j++) {
				listEmptyBlobID.add(oRelatedItem.ListEmptyBlobID().get(j));
			}
		}
		
		// With no empty blob IDs no blob query is run, and this step adds no blobs to the package,
		// so no attached files come from it into the zip.
		if (listEmptyBlobID.size() != 0) {
			CCommandBlobListSelect oCommand = siteObject.get_commandFactory()
					.CreateBlobListSelect(_sSessionKey, listEmptyBlobID);
			CCommandResultBlobListSelect oResult = (CCommandResultBlobListSelect) oCommand
					.ExecuteDirect(siteObject, database, queryConnection);

			// The full dictionary of fetched blobs is passed to the exam and to every related
			// item, not a per-item subset.
			oItem.SetBlob(oResult.get_dicBlob());

			for (int i = 0; i < oExamPackage.get_listItem().size(); i++) {
				CItem oItemTarget = (CItem) oExamPackage.get_listItem().get(i);
				oItemTarget.SetBlob(oResult.get_dicBlob());
			}

			Dictionary dicBlob = oResult.get_dicBlob();
			// Values are added in the dictionary's key enumeration order, so the order of blobs in
			// the package, and of files in the zip, follows that order rather than the request
			// order.
			Enumeration itrBlob = dicBlob.keys();
			while (itrBlob.hasMoreElements()) {
				oExamPackage.get_listBlob().add(
						dicBlob.get(itrBlob.nextElement()));
			}
		}
		
		CLoggerDebug.info("CCommandExamPackagingCBT.ExecuteCommand 패키징시작 ");
	
		/* exam_package를 xml파일로 저장 한다. */
		Document XMLDocument = CXmlJavaUtil.createNewDocument();
		
		Element EExamPackage = oExamPackage.Serialize(XMLDocument);
		XMLDocument.appendChild(EExamPackage);

		// _sTempDir must be assigned here, before GetCBTExamPackagePath runs below, since both the
		// XML file and the zip file are placed inside it.
		String sExamPackagePath = GetExamPackageFileName(oExam);
		_sTempDir = CFileUtil.GetNotExistDirectory(new StringBuffer().append(System.getProperty("java.io.tmpdir")).append(File.separator).append("NeoTestCBTExamPackage").toString());
		String sFileName = new StringBuffer().append(_sTempDir).append(File.separator).append(sExamPackagePath).toString();

		// The serialized XML passes through ControlPackageXML before it is written, so an override
		// of that hook changes what goes into the zip; here the text is unchanged.
		String sPackage = ControlPackageXML(CXmlJavaUtil.getXmlString(XMLDocument));
		CXmlJavaUtil.writeFile(sFileName, sPackage, false);
		String sZipFileName = "";
		String sZipPath = "";
		
		try {
			sZipFileName = GetCBTExamPackageFileName(oExam);
			sZipPath = GetCBTExamPackagePath(oExam);
			CLoggerDebug.info("CCommandExamPackagingCBT.ExecuteCommand 첨부파일 패키징시작 ");
			// PackageZip writes the zip into _sTempDir, and the standalone XML file is deleted
			// once it is inside the zip. Any exception is printed and rethrown, so nothing reaches
			// the database when zipping fails.
			PackageZip(oExamPackage, sFileName);
			new File(sFileName).delete();
			CLoggerDebug.info("CCommandExamPackagingCBT.ExecuteCommand 첨부파일 패키징완료 ");
		}catch (Exception e) {
			e.printStackTrace();
			throw e;
		}
		
		CLoggerDebug.info("CCommandExamPackagingCBT.ExecuteCommand 패키징완료 ");
		/*  패키지 묶었는 zip파일의 blobID를 넘긴다 */
		CBlobFile oBlobFile = siteObject.get_factory().CreateBlobFile();
		oBlobFile.set_dUpdated(new java.sql.Timestamp(System.currentTimeMillis()));
		oBlobFile.set_sMimeType("application/neotest-5-exampackage");
		oBlobFile.set_sFileName(sZipFileName);
		oBlobFile.set_sFilePath(sZipPath);
		
		CItemIDChangeSet operationItemIDChangeSet = new CItemIDChangeSet();

		COperationBlobFile operationBlobFile = (COperationBlobFile)siteObject.GetOperationBlob("File");
		
		// The blob insert and the exam update form one transaction, so the exam's BLOB_ID_PKG is
		// only committed together with the blob it refers to.
		queryConnection.BeginTransaction();
		
		int iBlobIDExamPackage = operationBlobFile.BlobPackageFileInsert(queryConnection, oBlobFile, operationItemIDChangeSet);
		// Only EXAM_ID, used to pick the row, and BLOB_ID_PKG are set on the table object before
		// the update.
		CNT5_EXAM ntExam = new CNT5_EXAM(database.CreateQueryBuilder());
		ntExam.set_EXAM_ID(oExam.get_iItemID());
		ntExam.set_BLOB_ID_PKG(iBlobIDExamPackage);
		database.Update(queryConnection, ntExam);
		queryConnection.Commit();
		new File(_sTempDir).delete();
		return new CCommandResultValue(new StringBuffer().append(iBlobIDExamPackage).toString());
	}
	
	/**
	 * E.g. item ID 42 gives "NeoTestCBTExamPackage_42.nep2"; ExecuteCommand uses the same name for
	 * the zip file and for the blob's file name.
	 */
	protected String GetCBTExamPackageFileName(CExam oExam) {
		return new StringBuffer().append("NeoTestCBTExamPackage_").append(oExam.get_iItemID()).append(".nep2").toString();
	}
	
	/**
	 * Reads _sTempDir, so the result is only meaningful after ExecuteCommand has set it; e.g.
	 * folder T and item 42 give T + separator + "NeoTestCBTExamPackage_42.nep2".
	 */
	protected String GetCBTExamPackagePath(CExam oExam) {
		return new StringBuffer().append(_sTempDir).append(File.separator).append(GetCBTExamPackageFileName(oExam)).toString();
	}
	
	/**
	 * Hook that receives the full package XML and returns the text to write; this version returns
	 * it as given and records that it is not encrypted.
	 */
	protected String ControlPackageXML(String sExamPackage){
		String sEncExamPackage = sExamPackage;
		
		_bEncrypted = false;
		
		return sEncExamPackage;
	}
	
	protected boolean IsPackageEncrypted(){
		return _bEncrypted;
	}
	
	/**
	 * The XML file is always the first entry. After it come the paths of blobs whose BlobType() is
	 * "File", in listBlob order; blobs of other types are not zipped.
	 */
	protected void PackageZip(CExamPackage oExamPackage, String sPackageFileName) throws Exception {
		String zipFileName = GetCBTExamPackagePath(oExamPackage.get_exam());
		List listFile = new ArrayList();
		
		List listBlob = oExamPackage.get_listBlob();
		
		listFile.add(sPackageFileName);
		for(int i = 0; i < listBlob.size(); i++) {
			CBlob oBlob = (CBlob)listBlob.get(i);
    	
			if(oBlob.BlobType().equals("File")) {
				CBlobFile oBlobFile = (CBlobFile)oBlob;
    		
				String sFilePath = oBlobFile.get_sFilePath();
				CLoggerDebug.info(new StringBuffer().append("CCommandExamPackagingTeenupCBT.PackageZip 파일압축 ").append(sFilePath).toString());
				listFile.add(sFilePath);
			}
		}
    		
		makeZipFile(listFile, zipFileName);
	}
	
	/**
	 * Each path becomes one entry named by its file name alone, so folders are dropped; two paths
	 * with the same file name give a duplicate entry name, which ZipOutputStream rejects with a
	 * ZipException.
	 */
	private static void makeZipFile(List listFiles, String sZipFile) throws Exception
	{
		File path = new File(sZipFile);
		
		FileOutputStream out = new FileOutputStream(path);
		ZipOutputStream zipOut = new ZipOutputStream(out);
		
		try {
		for(int i = 0; i < listFiles.size(); i++)
		{
			File compPath = new File((String)listFiles.get(i));
			// Each input is opened inside the loop and closed in its own finally, so at most one
			// source file is open at a time, and the outer finally closes the zip even when a file
			// cannot be opened.
			FileInputStream in = new FileInputStream(compPath);
			
			try {
			zipOut.putNextEntry(new ZipEntry(compPath.getName()));
			// A 5 MB buffer (1024 * 1024 * 5 bytes) is allocated for each file; read returns -1 at
			// end of file, which ends the copy loop.
			byte[] buf = new byte[1024 * 1024 * 5];
			int data = 0;
			
			while ((data = in.read(buf)) > 0) {
				zipOut.write(buf, 0, data);
			}
		
			zipOut.closeEntry();
			} finally {
				in.close();
			}
		}
		} finally {
			try {
				zipOut.close();
			} finally {
				out.close();
			}
		}
	}
}
