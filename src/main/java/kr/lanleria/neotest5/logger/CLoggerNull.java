/*
 * Discards every message, although LogTimed still builds its string before calling Log.
 */
package kr.lanleria.neotest5.logger;

public class CLoggerNull extends CLogger
{
	public CLoggerNull()
	{
		
	}
	public void Log(String sMessage)
	{
		
	}
}
