/*
 * Represents a block whose content lives in a file on disk, tracked by a file name, a local path
 * and a download URL. Serialize writes only the name and the URL as attributes, with no file
 * content. Deserialize rebuilds a local temp file in one of three ways: by moving a file from the
 * configured temp attach folder, by decoding a Base64 CDATA child, or by creating an empty file.
 * In each case it records the resulting length in the base class. GetBinary and GetText read that
 * local file back, and SetVirtualPath derives the download URL from the local path.
 */
package kr.lanleria.neotest5.data;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import kr.lanleria.neotest5.common.Base64;
import kr.lanleria.neotest5.common.CFileUtil;
import kr.lanleria.neotest5.common.CPathPair;
import kr.lanleria.neotest5.logger.CLoggerDebug;
import kr.lanleria.neotest5.webext.NTSiteConfig;

import org.w3c.dom.CDATASection;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * <pre>
 * 일반 설명 : 파일 형태로 정의된 문항 블럭을 정의합니다.
 * </pre>
 */
public class CBlobFile extends CBlob
{
	String _sFileName;
	String _sFilePath;
	/**
	 * Defaults to empty so Serialize can write the attribute before any URL has been set.
	 */
	String _sDownloadURL = ""; // http 다운로드 path
	
	@Override
	public String BlobType() { return "File"; }
	
	//FileName
	public String get_sFileName() {
		return _sFileName;
	}

	public void set_sFileName(String sFileName) {
		this._sFileName = sFileName;
	}

	//FilePath
	public String get_sFilePath() {
		return _sFilePath;
	}

	public void set_sFilePath(String sFilePath) {
		this._sFilePath = sFilePath;
	}
	
	//DownloadURL
	public String get_sDownloadURL() {
		return this._sDownloadURL;
	}
	
	public void set_sDownloadURL(String sDownloadURL) {
		this._sDownloadURL = sDownloadURL;
	}
	
	//CBlobFile Constructors
	public CBlobFile()
	{
		super();
	}
	
	public CBlobFile(int iBlobID)
	{
		super(iBlobID);
	}
	
	public CBlobFile(CFactory factory, Element xmlElement)
	{
		super(factory,xmlElement);
	}
	
	public boolean Same(CBlob blobOther)
	{
		// A blob of another subtype is never the same. Only
		// the file name is compared, not the path or the file contents.
		if(!(blobOther instanceof CBlobFile))
			return false;
		CBlobFile theOther = (CBlobFile)blobOther;
		
		if((super.Same(blobOther) )
		 &&(this._sFileName.equals(theOther._sFileName)))
			return true;
		else 
			return false;
	}
	
	public void SetFileLength(int iLength)
	{
		// The length cannot be set directly; Deserialize sets it from the file or the decoded
		// data.
		throw new UnsupportedOperationException();
	}
	
	@Override
	public CBlob CreateCloneType()
	{
		return new CBlobFile();
	}
	
	@Override
	public CBlob Duplicate()
	{
		CBlob blob = super.Duplicate();
		
		CBlobFile theOther = (CBlobFile)blob;
		// The copy points at the same file on disk; no file content is copied.
		theOther.set_sFilePath(this._sFilePath);
		theOther.set_sFileName(this._sFileName);
		theOther.set_sDownloadURL(this._sDownloadURL);
		
		return blob;
	}
	
	public Element Serialize(Document xmlDocument)
	{
		Element nodeBlobFile;
		nodeBlobFile = super.Serialize(xmlDocument);
		nodeBlobFile.setAttribute("sFileName",this._sFileName);
		nodeBlobFile.setAttribute("sDownloadURL", this._sDownloadURL);
		
		File fileOld = new File(this._sFilePath);
		
		return nodeBlobFile;
	}
	public void Deserialize(CFactory factory, Element nodeBlobFile)
	{
		super.Deserialize(factory,nodeBlobFile);
		
		CDATASection nodeCdata;
		// These attributes come from the XML only; Serialize writes sFileName and sDownloadURL but
		// never sFolderName.
		_sFileName = nodeBlobFile.getAttribute("sFileName");
		
		_sDownloadURL = nodeBlobFile.getAttribute("sDownloadURL");
		 
		String _sFolderName = nodeBlobFile.getAttribute("sFolderName");
		
		// The configured base folder where previously uploaded attachments wait to be picked up.
		String tempPath = NTSiteConfig.getEtcValue("/site/etc/attach/@tempAttachPath");
		File oldFile = null;
		if(_sFolderName != null && !_sFolderName.equals("")){
			if(_sFolderName == null) _sFolderName = "";
			else if(!_sFolderName.startsWith("/")) _sFolderName = "/" + _sFolderName;
			else if(_sFolderName.endsWith("/")) _sFolderName = _sFolderName.substring(0,_sFolderName.length()-1);
			oldFile = new File(tempPath + _sFolderName + "/" + _sFileName);
			CLoggerDebug.debug(oldFile.exists()+" >> "+tempPath + _sFolderName + "/" + _sFileName);
			// If the resolved path lies outside the temp folder, for example through a "../"
			// segment in the folder name, the file is ignored and the CDATA branch is tried
			// instead.
			if(!isInsideFolder(new File(tempPath + "/"), oldFile)) oldFile = null;
		}
		
		if(oldFile != null && oldFile.exists()){			
			// The attachment is moved rather than copied, so it leaves the temp attach folder; an
			// existing file at the target is deleted first.
			_sFilePath = CFileUtil.GetTempFilePathAsPossible(_sFileName);
			File newFile = new File(_sFilePath);
			CLoggerDebug.debug(newFile.exists()+" >> "+_sFilePath);
			if(newFile.exists()) newFile.delete(); 
			oldFile.renameTo(newFile);
			this.set_iBlobLength((int)newFile.length());
			
		}else if(nodeBlobFile.getChildNodes().getLength() > 0){
			// Expects the first child to be the Base64 CDATA payload.
			nodeCdata = (CDATASection)nodeBlobFile.getFirstChild();
			
			//temp 디렉토리에 unique한 이름의 파일을 만들어 준다.
			_sFilePath = CFileUtil.GetTempFilePathAsPossible(_sFileName);
			byte[] baData = Base64.decode( nodeCdata.getData() );
			
			FileOutputStream fos = null;
			try{
				fos = new FileOutputStream( _sFilePath );
				// Write errors are swallowed; the length is still set from the decoded data.
				fos.write( baData );
			}catch( Exception ee ){
			}finally{
				try{ fos.close(); }catch( Exception e ){ }
			}
			
			this.set_iBlobLength( baData.length );
			
		}else{
			
			// With neither a folder file nor a payload, an empty file is created so that the path
			// still refers to something.
			_sFilePath = CFileUtil.GetTempFilePathAsPossible(_sFileName);
			FileOutputStream fos = null;
			try{
				fos = new FileOutputStream( _sFilePath );
			}catch( Exception ee ){
			}finally{
				try{ fos.close(); }catch( Exception e ){ }
			}
			this.set_iBlobLength( 0 );
		}
	}

	//Object.getBinary() 구현
	public byte[] GetBinary(){
		File file = new File(this._sFilePath);
		
		if (file.exists()) {
			// A missing file skips Download; getBytesFromFile then returns a one-byte array.
			Download();
		}
		
		return getBytesFromFile( file ); 
	}

	//Object.SetBinary(byte[]) 구현
	public void SetBinary(byte[] baData){
		throw new UnsupportedOperationException();
	}

	//Object.GetText() 구현
	public String GetText(){
		// Decodes the file bytes with the platform default charset.
		return new String(this.GetBinary());
	}
	
	public void Download(){
		
		try {
			// An empty or malformed URL throws here; the exception is logged and the method
			// returns.
			URL dURL = new URL( this.get_sDownloadURL() );
			
			String downloadUrl = dURL.getPath();  
			
			// Escapes the characters #, =, ? and & that would otherwise be read as URL delimiters.
			downloadUrl = downloadUrl.replaceAll("#", "%23");
			downloadUrl = downloadUrl.replaceAll("=", "%3D");
			downloadUrl = downloadUrl.replaceAll("\\?", "%3F");
			downloadUrl = downloadUrl.replaceAll("&", "%26");
		} catch (Exception e1) {
			CLoggerDebug.error( e1 );
		}
		
	}
	
	@Override
	public boolean IsEmpty() { return false; } 

	/**
	 * Canonical paths resolve ".." and symbolic links before the prefix check. Appending the
	 * separator stops a base of "/tmp/attach" from matching "/tmp/attach2/x".
	 */
	private static boolean isInsideFolder(File baseFolder, File file) {
		try {
			String sBase = baseFolder.getCanonicalPath();
			String sFile = file.getCanonicalPath();
			if (!sBase.endsWith(File.separator)) sBase = sBase + File.separator;
			return sFile.startsWith(sBase);
		} catch (IOException e) {
			CLoggerDebug.error( e );
			return false;
		}
	}

	/**
     * utitlity method. simple file reader
     * @param file
     * @return byte array of file. if outside exception then return new byte[1]
     */
    public static byte[] getBytesFromFile(File file)
    {
        byte[] bytes = null;
        try
        {
            // open input stream
            InputStream is = new FileInputStream(file);
            try
            {
            
            // get length
            long length = file.length();
            
            // allocate buffer
            bytes = new byte[(int)length];
            
            // simple read till buffer available
            int offset = 0, numRead = 0;
            // Reads until the buffer is full or read returns -1 at end of file.
            while(offset < bytes.length && (numRead=is.read(bytes, offset, bytes.length-offset)) >= 0)
                offset += numRead;
            
            // check if fail
            if(offset < bytes.length)
                throw new IOException("Could not completely read file "+file.getName());
            
            }
            finally
            {
            // close
            is.close();
            }
        }
        catch(FileNotFoundException e)
        {
            // Failure is signalled by a one-byte array rather than null or an exception.
            bytes = new byte[1];
            CLoggerDebug.error( e );
        }
        catch(IOException e)
        {
        	bytes = new byte[1];
        	CLoggerDebug.error( e );
        } 
        
        return bytes;
    }

	public void SetVirtualPath(CPathPair pathPair) {
		// Maps the local file path to a virtual path, which becomes the download URL.
		this._sDownloadURL = pathPair.ToVirtualPath(this._sFilePath);
	}
}
