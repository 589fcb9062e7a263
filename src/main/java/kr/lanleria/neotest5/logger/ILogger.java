/*
 * Logging contract: a plain message, or one sent with a title.
 */
package kr.lanleria.neotest5.logger;

public interface ILogger
{
	public void Log(String sMessage);
	public void LogTimed(String sTitle, String sMessage);
}
