/*
 * Forwards each Log and LogTimed call to every wrapped logger in array order, so an exception from
 * one child stops the rest.
 */
package kr.lanleria.neotest5.logger;

public class CLoggerComposite implements ILogger
{
	ILogger[] _arrayLogger;
	public CLoggerComposite(ILogger[] arrayLogger)
	{
		_arrayLogger = arrayLogger;
	}
	public void Log(String sMessage)
	{
		for(int i=0;i<_arrayLogger.length;i++)
		{
			_arrayLogger[i].Log(sMessage);
		}
	}
	public void LogTimed(String sTitle, String sMessage)
	{
		for(int i=0;i<_arrayLogger.length;i++)
		{
			_arrayLogger[i].LogTimed(sTitle, sMessage);
		}
	}
}
