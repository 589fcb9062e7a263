/*
 * Base logger in which subclasses supply Log and inherit a tab-separated, timestamped LogTimed.
 */
package kr.lanleria.neotest5.logger;

import java.util.Date;

import kr.lanleria.neotest5.common.CConvert;

public abstract class CLogger implements ILogger
{
	public abstract void Log(String sMessage);
	/**
	 * Joins the title, the current time and the message with tabs, then passes the result to the
	 * subclass's Log.
	 */
	public void LogTimed(String sTitle, String sMessage)
	{
		Log(sTitle + "\t" + CConvert.DateToString(new Date(), "yyyy-MM-dd HH:mm:ss") + "\t" + sMessage);
	}
}
