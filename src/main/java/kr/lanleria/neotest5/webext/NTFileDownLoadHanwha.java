/*
 * Servlet that streams a stored file to the client, using the same flow as the UTF-8 download
 * servlet but with EUC-KR as its charset. doGet and doPost both route to download, which reads the
 * path and name for blob_id from NT5_BLOB_FILE. It gets the database from the site object of its
 * own request bean, NTRequestBeanHanwha. The File overload opens a stream and delegates to the
 * stream overload, which sets the headers and copies the bytes.
 */
package kr.lanleria.neotest5.webext;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLEncoder;
import java.sql.ResultSet;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import kr.lanleria.common.database.CQueryConnection;
import kr.lanleria.common.database.CQueryHelper;
import kr.lanleria.neotest5.config.CSiteObject;

public class NTFileDownLoadHanwha extends HttpServlet {

	private static final long serialVersionUID = 6416827670499196516L;
	/**
	 * This charset goes into Content-Type and is used to encode the file name for non-MSIE agents.
	 * The MSIE branches still encode with UTF-8.
	 */
	private static final String CHARSET = "euc-kr";
	private static final int BUFFER_SIZE = 8192;
	
	/**
	 * GET requests are passed to doPost unchanged.
	 */
	protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		doPost(request, response);
	}

	protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		download(request, response);
	}
	
	private void download(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		String sBlobId = request.getParameter("blob_id");
		
		// If blob_id is null or empty, the method returns without writing anything.
		if (sBlobId == null || sBlobId.equals("")) return;
		
		String sFilePath = "";
		String sFileName = "";
		NTRequestBeanHanwha nb = new NTRequestBeanHanwha();
		CQueryConnection queryConnection = null;
		ResultSet rs = null;
		CQueryHelper qh = new CQueryHelper();
		try {
			CSiteObject siteObject = nb.GetSiteObject();
			queryConnection = new CQueryConnection(siteObject.get_database()); 
			qh.set_sQueryText("SELECT FILE_PHY_PATH, FILE_NM FROM NT5_BLOB_FILE WHERE BLOB_ID = ? ");
			// A non-numeric blob_id throws NumberFormatException, which is rethrown below as a
			// ServletException.
			qh.get_dicParameters().add(new Integer(sBlobId));
			rs = qh.ExecuteReader(queryConnection);
			// Only the first row is read. An unknown ID raises FileNotFoundException with the ID
			// in the message.
			if (rs.next()) {
				sFilePath = rs.getString("FILE_PHY_PATH");
				sFileName = rs.getString("FILE_NM");
				
				File file = new File(sFilePath);
				if (file.exists()) {
					download(request, response, file, sFileName);
					
				} else {
					throw new FileNotFoundException("DOWNLOAD FILE_PATH : "+sFilePath);
				}
			} else {
				throw new FileNotFoundException("DOWNLOAD BLOB_ID : "+sBlobId);
			}
			
	    } catch (Exception e) {
	    	// Each exception from the lookup or the streaming is rethrown as a ServletException
	    	// carrying the original exception's toString.
	    	throw new ServletException(e.toString());	    
	    } finally{
	    	// The command and result set are closed and the connection released whether the
	    	// download succeeded or failed.
	    	qh.CloseDbObject(qh.get_dbCommand(), rs);
	    	if (queryConnection != null) queryConnection.ReleaseConnection();
	    }
	}
	
	/**
	 * 다운로드
	 * 
	 * @param request
	 * @param response
	 * @param file 파일객체
	 * @param sFileName 파일이름
	 * @throws ServletException 
	 * @throws IOException
	 */
	public static void download(HttpServletRequest request, HttpServletResponse response, File file, String sFileName) throws ServletException, IOException 
	{
		// The type comes from the servlet context's mapping of the file extension. Null is allowed
		// and is replaced further on.
		String mimetype = request.getSession().getServletContext().getMimeType(file.getName());
		InputStream is = null;
		try {
			is = new FileInputStream(file);
			download(request, response, is, sFileName, file.length(), mimetype);
		} finally {
			// A null stream, left by a failed open, makes close throw, and that exception is
			// ignored so the open failure is the one reported.
			try { is.close(); } catch (Exception e) {}
		}
		
	}
	
	/**
	 * 다운로드
	 * 
	 * @param request
	 * @param response
	 * @param is 스트림객체
	 * @param sFileName 파일이름
	 * @param filesize 파일크기
	 * @param mimetype mimetype
	 * @throws ServletException 
	 * @throws IOException
	 */
	public static void download(HttpServletRequest request, HttpServletResponse response, InputStream is, String sFileName, long filesize, String mimetype) throws ServletException, IOException 
	{
		String mime = mimetype;
		if (mimetype == null || mimetype.length() == 0) {
			// Without a known type, the response is sent as generic binary.
			mime = "application/octet-stream";
		}
		byte[] buffer = new byte[BUFFER_SIZE];
		
		// The header declares euc-kr, for example "text/plain; charset=euc-kr".
		response.setContentType(mime + "; charset=" + CHARSET);
		
		String userAgent = request.getHeader("User-Agent"); 

		// A null User-Agent is replaced with an empty string, which sends the request to the last
		// branch.
		if (userAgent == null) userAgent = "";
		// This test must come before the general MSIE test, which would otherwise match first. No
		// "attachment" keyword is sent here.
		if (userAgent.indexOf("MSIE 5.5") > -1) { // MS IE 5.5
			response.setHeader("Content-Disposition", "filename=" + URLEncoder.encode(sFileName, "UTF-8") + ";"); 
		} else if (userAgent.indexOf("MSIE") > -1) { // MS IE (보통은 6.x 이상 가정)
			// The name is percent-encoded as UTF-8, regardless of CHARSET.
			response.setHeader("Content-Disposition", "attachment; filename=" + URLEncoder.encode(sFileName, "UTF-8") + ";"); 
		} else { // 모질라나 오페라 
			// The name is encoded to EUC-KR bytes and each byte is mapped to one latin1 char. A
			// two-byte EUC-KR character therefore becomes two header chars.
			response.setHeader("Content-Disposition", "attachment; filename=" + new String(sFileName.getBytes(CHARSET), "latin1") + ";"); 
		} 
		
		// Content-Length is sent only for a positive size, which leaves the framing to the
		// container for 0 or unknown sizes.
		if (filesize > 0) {
			response.setHeader("Content-Length", ""+filesize);
		}
		
		BufferedInputStream fin = null;
		BufferedOutputStream outs = null;
		try {
			fin = new BufferedInputStream( is );
			outs = new BufferedOutputStream( response.getOutputStream() );
			int read = 0;
			// The loop copies until end of stream, writing only the bytes actually read in each
			// pass.
			while ((read = fin.read(buffer)) != -1) {
				outs.write(buffer, 0, read);
			}
		} finally {
			// outs is closed first so its buffered bytes reach the response. Both closes swallow
			// errors, including the NullPointerException raised when a stream was never opened.
			try { outs.close(); } catch (Exception e) {}
			try { fin.close(); } catch (Exception e) {}
		}
	}
	
}
