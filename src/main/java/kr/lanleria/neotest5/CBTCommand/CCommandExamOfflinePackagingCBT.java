/*
 * Builds an encrypted offline exam package for one exam room and term, and returns a virtual path
 * to it. ExecuteCommand first creates a fresh temporary directory in _sNewPath. Each Get* method
 * then runs a sub-command or query, and SaveXmlFile serializes the result to encrypted XML in that
 * directory and returns the file's path. AppendPackageFile adds the physical paths of the exam
 * package files stored in the database. All of these are zipped, the zip is encrypted into a .pkg
 * file, and FileMoveToVirtualPath copies that file under the site's package alias directory. Only
 * the temporary files are removed afterwards.
 */
package kr.lanleria.neotest5.CBTCommand;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Random;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import kr.lanleria.common.database.CDataReaderUtil;
import kr.lanleria.common.database.CQueryHelper;
import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.common.utility.CDateTimeUtil;
import kr.lanleria.common.utility.CXmlJavaUtil;
import kr.lanleria.common.utility.cipher.CBTEncHelper;
import kr.lanleria.neotest5.CBTData.CCBTExamInfo;
import kr.lanleria.neotest5.CBTData.CCBTLoginInfo;
import kr.lanleria.neotest5.command.CCommand;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.commandresult.CCommandResultData;
import kr.lanleria.neotest5.commandresult.CCommandResultValue;
import kr.lanleria.neotest5.common.CFileUtil;
import kr.lanleria.neotest5.common.CPathPair;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.database.CDatabase;
import kr.lanleria.neotest5.logger.CLoggerDebug;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandExamOfflinePackagingCBT extends CCommand {

	/**
	 * Temporary working directory for one execution. SaveXmlFile builds its output paths from it,
	 * so it must be set before any Get* method runs.
	 */
	String _sNewPath;
	CCBTExamInfo _examInfo;
	/**
	 * Room ID cached from _examInfo; it is refreshed whenever _examInfo is deserialized.
	 */
	String _sExamRoomID;
	
	public CCommandExamOfflinePackagingCBT(String sSessionKey, CCBTExamInfo examInfo)
	{
		super(sSessionKey);
		_examInfo = examInfo;
		_sExamRoomID = _examInfo.get_RoomID();
	}
	
	/**
	 * Leaves _examInfo and _sExamRoomID for DeserializeCommandData to fill.
	 */
	public CCommandExamOfflinePackagingCBT(CFactory factory, Element xmlElement) {
		super(factory, xmlElement);
	}

	protected CCommandResult ExecuteCommand(CSiteObject siteObject,
			CDatabase database, IQueryConnection queryConnection) throws Exception 
	{
		// listInfoFile holds only the files this command creates and later deletes; listZipFile
		// also receives the package file paths that must be zipped but not deleted.
		List listInfoFile = new ArrayList();
		List listZipFile = new ArrayList();
				
		_sNewPath = CFileUtil.GetNotExistDirectory(System.getProperty("java.io.tmpdir"));
		
		// Both names have the form NeoTest_<examDate>_<roomID>_<termID> and begin with a
		// separator, so the zip and the .pkg differ only in extension.
		String sZipFileName = new StringBuffer(""+File.separator).append("NeoTest_" + _examInfo.get_ExamDate() + "_" + _sExamRoomID + "_" + _examInfo.get_ExamTermID() + ".zip").toString();
		String sEncFileName = new StringBuffer(""+File.separator).append("NeoTest_" + _examInfo.get_ExamDate() + "_" + _sExamRoomID + "_" + _examInfo.get_ExamTermID() + ".pkg").toString();
		String sZipPath = new StringBuffer("" + _sNewPath).append(File.separator).append(sZipFileName).toString();
		String sEncPath = new StringBuffer("" + _sNewPath).append(File.separator).append(sEncFileName).toString();

		
		listInfoFile.add( GetPlaceInfo(siteObject) );
		listInfoFile.add( GetLoginInfo(siteObject, queryConnection) );
		listInfoFile.add( GetExamInfo(siteObject, queryConnection) );
		listInfoFile.add( GetPackageInfo(siteObject, queryConnection) );
		listInfoFile.add( GetUserInfo(siteObject, queryConnection) );
		listInfoFile.add( GetCommonCodeInfo(siteObject, "CHEAT") );
		listInfoFile.add( GetCommonCodeInfo(siteObject, "GIVEUP") );
		listInfoFile.add( GetCommonCodeInfo(siteObject, "REMARK") );
		
		// Copies the info paths before the package paths are appended, so the cleanup loop below
		// never touches the database-referenced package files.
		for(int i=0; i < listInfoFile.size(); i++)
		{
			listZipFile.add(listInfoFile.get(i));
		}
		AppendPackageFile(siteObject, queryConnection, listZipFile);
		
		makeZipFile(listZipFile, sZipPath, false);
		// The .pkg file is written next to the zip in the temporary directory and is then moved
		// out, so it needs no separate cleanup.
		CBTEncHelper.encryptFile(sZipPath, sEncPath);
		
		String sFilePathURL = FileMoveToVirtualPath(siteObject,sEncPath,sEncFileName);
		// Adds the zip so the cleanup loop removes it along with the encrypted info files.
		listInfoFile.add(sZipPath);
		
		for(int i=0; i < listInfoFile.size(); i++)
		{
			File filePath = new File(new StringBuffer().append(listInfoFile.get(i)).toString());
			if(filePath.exists())
			{
				filePath.delete();
				CLoggerDebug.debug("=== temp delete file : " + filePath.getPath());
			}
		}
		
		// Deleting a directory succeeds only when it is empty, which requires that every temporary
		// file above was removed and the .pkg was moved away.
		File filePath = new File(_sNewPath);
		if(filePath.exists())
		{
			filePath.delete();
			CLoggerDebug.debug("=== temp delete path : " + filePath.getPath());
		}
		
		return new CCommandResultValue(sFilePathURL);
	}
	
	public String CommandType() {
		return "CommandExamOfflinePackagingCBT";
	}
	
	protected void SerializeCommandData(Document xmlDocument, Element nodeCommand) {

		nodeCommand.appendChild(_examInfo.Serialize(xmlDocument));	
	}

	protected void DeserializeCommandData(CFactory factory, Element nodeCommand) {
		if (_examInfo == null)
			_examInfo = new CCBTExamInfo();
		Element nodeExaminfo = (Element) CXmlJavaUtil.selectSingleNode(nodeCommand, _examInfo.NodeName());
		if (nodeExaminfo != null)
			_examInfo.Deserialize(factory, nodeExaminfo);		
		_sExamRoomID = _examInfo.get_RoomID();
	}

	/**
	 * Reports every other command as the same, whatever its exam info.
	 */
	protected boolean DoSame(CCommand other) {
		return true;
	}
	
	/** 장소정보저장 */
	protected String GetPlaceInfo(CSiteObject siteObject) throws Exception 
	{	
		String sFileName = "roominfo.enc";
		// Runs the place list as a separate command through the site's executer and stores its
		// serialized result.
		CCommand cmd = ((CCommandFactoryCBT) siteObject.get_commandFactory()).CreateCBTPlaceInfoList(this._sSessionKey);
		CCommandResult result = siteObject.get_commandExecuter().Execute(cmd);
		
		return SaveXmlFile(result, sFileName);
	}
	
	/** 회차별로그인정보 */
	protected String GetLoginInfo(CSiteObject siteObject, IQueryConnection queryConnection) throws Exception 
	{
		String sFileName = "logininfo.enc";
		CQueryHelper qh = new CQueryHelper();
		StringBuffer sql = new StringBuffer();
			// The LEFT JOINs keep the exam room row even when no supervisor is assigned; in that
			// case LOG_IN_ID and PWD come back empty.
			sql.append("\n SELECT ER.EXAM_TERM,S.LOG_IN_ID , S.PWD  ");
			sql.append("\n FROM CBT_EXAM_EXAM_ROOM  ER  ");
			sql.append("\n  LEFT JOIN CBT_EXAM_ROOM_SUPV ERS ON ");
			sql.append("\n     (    ");
			sql.append("\n         ER.LCNS_ID = ERS.LCNS_ID AND ER.EXAM_YR = ERS.EXAM_YR AND ER.EXAM_NOT = ERS.EXAM_NOT AND ER.EXAM_ROOM_ID = ERS.EXAM_ROOM_ID  ");
			sql.append("\n         AND ER.EXAM_DATE = ERS.EXAM_DATE AND ER.EXAM_TERM = ERS.EXAM_TERM    ");
			sql.append("\n     )    ");
			sql.append("\n  LEFT JOIN CBT_SUPV S ON ERS.LOG_IN_ID = S.LOG_IN_ID "); 
			sql.append("\n WHERE 1=1  ");
			sql.append("\n AND ER.LCNS_ID = ?" );
			sql.append("\n AND ER.EXAM_YR = ?   " );
			sql.append("\n AND ER.EXAM_NOT = ?  " );
			sql.append("\n AND ER.EXAM_ROOM_ID = ?  " );
			sql.append("\n AND ER.EXAM_DATE = ? " );
			sql.append("\n AND ER.EXAM_TERM = ? " );
		qh.set_sQueryText(sql.toString());
		qh.get_dicParameters().add(_examInfo.get_LcnsID());
		qh.get_dicParameters().add(_examInfo.get_ExamYear());
		qh.get_dicParameters().add(_examInfo.get_ExamNOT());
		qh.get_dicParameters().add(_examInfo.get_RoomID());
		// The exam date parameter is today's date in yyyyMMdd form, not _examInfo's exam date, so
		// the query only matches when it runs on the exam day.
		qh.get_dicParameters().add(CDateTimeUtil.getNow("yyyyMMdd"));
		qh.get_dicParameters().add("" + _examInfo.get_ExamTermID());
		ResultSet dr = null;
		CCBTLoginInfo loginInfo = new CCBTLoginInfo();
		loginInfo.set_CBTExamInfo(_examInfo);
		try {
			dr = qh.ExecuteReader(queryConnection);
			// Each row overwrites the previous values, so only the last row's term, login and
			// password end up in the saved file.
			while (dr.next()) {
				int iExamTerm = CDataReaderUtil.GetInt0(dr,"EXAM_TERM");
				String sLoginID = CDataReaderUtil.GetString(dr,"LOG_IN_ID");
				String sPassward = CDataReaderUtil.GetString(dr,"PWD");
				loginInfo.set_ExamTerm(iExamTerm);
				loginInfo.set_LoginID(sLoginID);
				loginInfo.set_Passward(sPassward);
			}
		} finally {
			qh.CloseDbObject(qh.get_dbCommand(),dr);
		}
		CCommandResult result = new CCommandResultData(loginInfo);
		return SaveXmlFile(result, sFileName);
	}
	/** 허가된수험자보기 */
	protected String GetExamInfo(CSiteObject siteObject, IQueryConnection queryConnection) throws Exception 
	{
		String sFileName = "examinfo.enc";
		// Limits the examinee list to this command's room and exam term.
		CCommand cmd = ((CCommandFactoryCBT)siteObject.get_commandFactory()).CreateCBTExamInfoList(this._sSessionKey, this._sExamRoomID, _examInfo.get_ExamTermID());
		CCommandResult result = siteObject.get_commandExecuter().Execute(cmd);
		
		return SaveXmlFile(result, sFileName);
	}
	/** CBT패키지보기 */
	protected String GetPackageInfo(CSiteObject siteObject, IQueryConnection queryConnection) throws Exception 
	{
		String sFileName = "packageinfo.enc";
		CCommand cmd = ((CCommandFactoryCBT)siteObject.get_commandFactory()).CreateCBTPackageInfo(this._sSessionKey, _examInfo);
		CCommandResult result = siteObject.get_commandExecuter().Execute(cmd);
		
		return SaveXmlFile(result, sFileName);
	}
	/** 유저정보보기 */
	protected String GetUserInfo(CSiteObject siteObject, IQueryConnection queryConnection) throws Exception 
	{	
		String sFileName = "userinfo.enc";
		CCommand cmd = ((CCommandFactoryCBT)siteObject.get_commandFactory()).CreateCBTUserInfoList(this._sSessionKey, _examInfo);
		CCommandResult result = siteObject.get_commandExecuter().Execute(cmd);
		
		return SaveXmlFile(result, sFileName);
	}
	/** 공통코드보기 */
	protected String GetCommonCodeInfo(CSiteObject siteObject,String sMastCode) throws Exception 
	{		
		// The master code goes into the file name, for example "CHEAT" gives codeinfo_CHEAT.enc,
		// so each code set gets its own zip entry.
		String sFileName = new StringBuffer("codeinfo_").append(sMastCode).append(".enc").toString();
		CCommand cmd = siteObject.get_commandFactory().CreateCommonCodeSelect(sMastCode, "","");
		CCommandResult result = siteObject.get_commandExecuter().Execute(cmd);
		
		return SaveXmlFile(result, sFileName);
	}
	/** 시험패키지파일 */
	protected void AppendPackageFile(CSiteObject siteObject, IQueryConnection queryConnection, List listZipFile) throws Exception 
	{
		CQueryHelper qh = new CQueryHelper();
		StringBuffer sql = new StringBuffer();
			// Each row gives the physical path of one package file linked to this room and term
			// through CBT_TERM_PKG and NT5_EXAM. If there are no rows, the zip holds only the info
			// files.
			sql.append("\n SELECT FB.FILE_PHY_PATH  ");
			sql.append("\n FROM CBT_EXAM_EXAM_ROOM  ER  ");
			sql.append("\n  INNER JOIN CBT_TERM_PKG TP ON   ");
			sql.append("\n     (    ");
			sql.append("\n         ER.LCNS_ID = TP.LCNS_ID AND ER.EXAM_YR = TP.EXAM_YR AND ER.EXAM_NOT = TP.EXAM_NOT AND ER.EXAM_ROOM_ID = TP.EXAM_ROOM_ID  ");
			sql.append("\n         AND ER.EXAM_DATE = TP.EXAM_DATE AND ER.EXAM_TERM = TP.EXAM_TERM  ");
			sql.append("\n     )    ");
			sql.append("\n  INNER JOIN NT5_EXAM E ON TP.PKG_ID = E.EXAM_ID  ");
			sql.append("\n  INNER JOIN NT5_BLOB_FILE FB ON E.BLOB_ID_PKG = FB.BLOB_ID   ");
			sql.append("\n WHERE 1=1    ");
			sql.append("\n AND ER.LCNS_ID = ?" );
			sql.append("\n AND ER.EXAM_YR = ?   " );
			sql.append("\n AND ER.EXAM_NOT = ?  " );
			sql.append("\n AND ER.EXAM_ROOM_ID = ?  " );
			sql.append("\n AND ER.EXAM_DATE = ? " );
			sql.append("\n AND ER.EXAM_TERM = ? " );
		qh.set_sQueryText(sql.toString());
		qh.get_dicParameters().add(_examInfo.get_LcnsID());
		qh.get_dicParameters().add(_examInfo.get_ExamYear());
		qh.get_dicParameters().add(_examInfo.get_ExamNOT());
		qh.get_dicParameters().add(_examInfo.get_RoomID());
		// Today's date again, matching the login query, so both queries select the same room and
		// term rows.
		qh.get_dicParameters().add(CDateTimeUtil.getNow("yyyyMMdd"));
		qh.get_dicParameters().add("" + _examInfo.get_ExamTermID());
		ResultSet dr = null;
		try {
			dr = qh.ExecuteReader(queryConnection);
			while (dr.next()) {
				String sPackageFilePath = CDataReaderUtil.GetString(dr,"FILE_PHY_PATH");
				listZipFile.add(sPackageFilePath);
				CLoggerDebug.debug("=== package file = " + sPackageFilePath);
			}
		} catch(Exception ex) {
			ex.printStackTrace();
			throw ex;
		} finally {
			qh.CloseDbObject(qh.get_dbCommand(),dr);
		}
	}
	
	protected String SaveXmlFile(CCommandResult result, String sFileName) throws Exception {
		
		// Places the file inside _sNewPath, so a null _sNewPath would produce a path starting with
		// "null".
		String sNewFileName = new StringBuffer("" + _sNewPath).append(File.separator).append(sFileName).toString();
		
		Document xmlDocument = CXmlJavaUtil.createNewDocument();
		// The result's serialized element becomes the document root before the whole XML text is
		// encrypted as a single string.
		Element nodeResult = result.Serialize(xmlDocument);
		xmlDocument.appendChild(nodeResult);
		String sResultString = EncryptData(CXmlJavaUtil.getXmlString(xmlDocument));
		
		//*if exist remove file
		File file = new File(sNewFileName);
		// Removes any earlier file of the same name before the encrypted text is written.
		if (file.exists())
			file.delete();
		
		CLoggerDebug.debug("=== save offline package file : " + sNewFileName);
		CXmlJavaUtil.writeFile(sNewFileName,sResultString, false);
		
		return sNewFileName;
	}
	
	/**
	 * Returns the encrypted text. On failure it logs the error and rethrows it rather than falling
	 * back to the plain text it was initialized with.
	 */
	protected String EncryptData(String sOrgData) throws Exception 
	{
		String sEncData = sOrgData;		
		try {			
			sEncData = CBTEncHelper.EncData(sEncData);			
		} catch (Exception e) {
			CLoggerDebug.error(e);
			throw e;
		}
		
		return sEncData;
	}
	
	/**
	 * Writes each listed file as one entry named by its bare file name. Two inputs with the same
	 * name would make ZipOutputStream throw a ZipException for the duplicate entry.
	 */
	private static void makeZipFile(List listFiles, String sZipFile, boolean bDeleteOrgFile) throws Exception {
		
		File path = new File(sZipFile);
		FileOutputStream out = new FileOutputStream(path);
		ZipOutputStream zipOut = new ZipOutputStream(out);
		try {
		
		for(int i=0; i < listFiles.size(); ++i) {
			File compPath = new File((String)listFiles.get(i));
			CLoggerDebug.debug("=== make zip file : " + compPath);
			FileInputStream in = new FileInputStream(compPath);
			try {
			
			zipOut.putNextEntry(new ZipEntry(compPath.getName()));
			
			int data;
			// A new 5 MB buffer is allocated for every file; read returns -1 at end of file, which
			// ends the copy loop.
			byte[] buf = new byte[5 * 1024 * 1024];
			
			while( (data = in.read(buf)) > 0) {
				zipOut.write(buf, 0, data);
			}
			zipOut.closeEntry();
			} finally {
			in.close();
			}
			// The caller passes false, so the files remain for its own cleanup.
			if(bDeleteOrgFile)
				compPath.delete();
		}
		} finally {
		zipOut.close();
		}
	}
	
	/**
	 * Returns a virtual path made of the alias's virtual base, the dated or random subfolder, and
	 * the chosen file name.
	 */
	private String FileMoveToVirtualPath(CSiteObject siteObject, String sTempPath, String sTempFileName) throws Exception
	{
		String sPathAlias = siteObject.get_siteInfo().get_sPathAliasPackageFilePath();
		CPathPair pathPairBase = siteObject.get_siteInfo().GetAliasPath(sPathAlias);
		CPathPair pathPair = GetDetailPath(siteObject, pathPairBase);
		
		// Picks a name that does not yet exist in the target directory, so an earlier package for
		// the same exam, room and term is not overwritten.
		String sNotExistFileName = CFileUtil.GetNotExistFileName(pathPair.PathPhysical, sTempFileName);
		CFileUtil.CreateDirectory(pathPair.PathPhysical);
		String sFilePath = new StringBuffer("" + pathPair.PathPhysical).append(sNotExistFileName).toString();
		//*move
		FileMove(sTempPath, sFilePath);
		// substring(1) drops the first character of the chosen name, which assumes it keeps the
		// leading separator that sEncFileName starts with.
		return new StringBuffer("" + pathPair.PathVirtual).append(sNotExistFileName.substring(1)).toString();
	}
	
	/**
	 * Copies the base pair and appends a subfolder chosen by the site's alias type. "ID" adds
	 * none. "RANDOM" adds two zero-padded random numbers, for example 7 and 42 give "07/42/". "Y"
	 * adds "<year>/". "YMD" adds year, month and day. Any other value, including null or empty,
	 * adds year and month, with March written as "03".
	 */
	private CPathPair GetDetailPath(CSiteObject siteObject, CPathPair pathPairBase)
	{
		String subFolderPath = "";
		String sPathAliasType = siteObject.get_siteInfo().get_sPathAliasType();
		if (sPathAliasType == null)
			sPathAliasType = "";

		if(!sPathAliasType.equals("ID"))
		{
			if(sPathAliasType.equals("RANDOM"))
			{
				// RANDOM
				int d1 = new Random().nextInt(100);
				// Each number is in 0..99 and is padded to two digits, giving 10,000 possible
				// folders.
				int d2 = new Random().nextInt(100);
				
				subFolderPath = new StringBuffer("").toString() 
						+ (d1 < 10 ? new StringBuffer("0").append(d1) : new StringBuffer().append(d1))
						+ "/" 
						+ (d2 < 10 ? new StringBuffer("0").append(d2) : new StringBuffer().append(d2))
						+ "/";
			}
			else 
			{
				// NoRandom
				Calendar cal = Calendar.getInstance();
				int year = cal.get(Calendar.YEAR);
				int month = cal.get(Calendar.MONTH) + 1;
				int date = cal.get(Calendar.DAY_OF_MONTH);
				subFolderPath = new StringBuffer("" + year) + "/";
				
				if(!sPathAliasType.equals("Y"))
					subFolderPath = new StringBuffer(subFolderPath).toString() + (month < 10 ? new StringBuffer("0").append(month) : new StringBuffer().append(month)) + "/";
				
				if(sPathAliasType.equals("YMD"))
					subFolderPath = new StringBuffer(subFolderPath).toString() + (date < 10 ? new StringBuffer("0").append(date) : new StringBuffer().append(date)) + "/";
			}
		}
		
		CPathPair pathPair = new CPathPair(pathPairBase.PathPhysical, pathPairBase.PathVirtual);

		// Ensures the physical base ends with "/". A base ending with a backslash has all of its
		// backslashes turned into slashes, for example "C:\pkg\" becomes "C:/pkg/". Any other base
		// gets "/" appended.
		if (!pathPair.PathPhysical.endsWith("/")) {
			if (pathPair.PathPhysical.endsWith("\\")) {
				pathPair.PathPhysical = pathPair.PathPhysical.replaceAll("\\\\", "/");
			} else
				pathPair.PathPhysical = new StringBuffer("" + pathPair.PathPhysical).append("/").toString();
		}

		if (!pathPair.PathVirtual.endsWith("/"))
			pathPair.PathVirtual =  new StringBuffer("" + pathPair.PathVirtual).append("/").toString();

		// The same subfolder goes on both paths, so the virtual path mirrors the physical one.
		pathPair.PathPhysical = new StringBuffer("" + pathPair.PathPhysical).append(subFolderPath).toString();
		pathPair.PathVirtual =  new StringBuffer("" + pathPair.PathVirtual).append(subFolderPath).toString();
		
		return pathPair;
	}
	/**
	 * Copies in 5 MB chunks and only then deletes the source. If the copy throws, the source stays
	 * in place; the result of the delete is not checked.
	 */
	private void FileMove(String sourceFilePath, String destFilePath) throws Exception
	{
	    InputStream source = new FileInputStream(sourceFilePath);
		try {
			OutputStream dest = new FileOutputStream(destFilePath);
			try {
				byte[] buf = new byte[5 * 1024 * 1024];
				int len;

				while ((len = source.read(buf)) > 0) {
					dest.write(buf, 0, len);
				}
				buf = null;
			} finally {
				dest.close();
			}
		} finally {
			source.close();
		}

	    File file = new File(sourceFilePath);
	    file.delete();
	}
	
}
