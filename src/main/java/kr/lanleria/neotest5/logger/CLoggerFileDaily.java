/*
 * Appends each message as a line to a per-day file named name.yyyyMMdd.log in the configured
 * directory. The file is opened and closed on every call.
 */
package kr.lanleria.neotest5.logger;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.sql.Timestamp;

import kr.lanleria.neotest5.common.CConvert;

public class CLoggerFileDaily extends CLogger
{
	String _sLogFilePath;
	String _sLogFileName;
	public CLoggerFileDaily(String sLogFilePath, String sLogFileName)
	{
		_sLogFilePath = sLogFilePath;
		_sLogFileName = sLogFileName;
	}
	public void Log(String sMessage)
	{
		String sFileName = new StringBuffer(String.valueOf(_sLogFileName)).append(".")
				.append(CConvert.DateToString(new Timestamp(System.currentTimeMillis()), "yyyyMMdd"))
				.append(".log").toString();
		String sPath = new StringBuffer(String.valueOf(_sLogFilePath)).append(File.separator)
				.append(sFileName).toString();
    	try {
    		File directory = new File(_sLogFilePath);
    		// The directory is created on demand, so a missing log folder does not stop the first
    		// write.
    		if(!directory.exists()) {
    			directory.mkdirs();
    		}
    		File fileLog = new File(sPath);
			FileWriter fw = new FileWriter(sPath,true);
			BufferedWriter bw = new BufferedWriter(fw);
			try {
				bw.write(sMessage);
				bw.newLine();
				bw.flush();
			} finally {
				bw.close();
			}
		} catch (Exception e) {
			// I/O failures are reported through CLoggerDebug at error level instead of being
			// thrown to the caller.
			CLoggerDebug.error(e);
		}
	}
}
