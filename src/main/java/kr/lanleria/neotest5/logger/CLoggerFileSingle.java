/*
 * Appends each message to one fixed file, reopening it per call and reporting errors through
 * CLoggerDebug.error.
 */
package kr.lanleria.neotest5.logger;

import java.io.BufferedWriter;
import java.io.FileWriter;

public class CLoggerFileSingle extends CLogger
{
	String _sLogFilePath;
	
	public CLoggerFileSingle(String sLogFilePath)
	{
		_sLogFilePath = sLogFilePath;
	}
	public void Log(String sMessage)
	{
    	try (FileWriter fw = new FileWriter(_sLogFilePath,true);
			BufferedWriter bw = new BufferedWriter(fw)) {
			// The line break comes before the message, so the file starts with an empty line and
			// the last message has no trailing break.
			bw.newLine();
			bw.write(sMessage);
			bw.flush();
			bw.close();
		} catch (Exception e) {
			CLoggerDebug.error(e);
		}
		
		
	}
}
