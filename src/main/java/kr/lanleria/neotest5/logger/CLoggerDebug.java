/*
 * Static leveled logger that is also a CLogger, whose Log forwards to the LOG level. Each public
 * level method goes through printout, which drops messages below LOG_CURRENT_LEVEL, adds a level
 * tag and the time, and sends the line to Syslog when the output type is "ezWorks" or to standard
 * output otherwise. Exceptions are first flattened to text by stackTrace and then pass the same
 * check. The threshold and the output type are static state shared by every caller.
 */
package kr.lanleria.neotest5.logger;

import com.lanleria.util.log.Syslog;

import java.util.Date;

import kr.lanleria.neotest5.common.CConvert;

public class CLoggerDebug extends CLogger{
	
	/**
	 * Null until the first setLogOutputType call, so output goes to standard output until then.
	 */
	private static String LOG_OUTPUT_TYPE = null;
	
	// 레벨별 출력항목을 제한할 수 있음
    public static final int LOG_LEVEL_FATAL = 5;
    public static final int LOG_LEVEL_ERROR = 4;
    public static final int LOG_LEVEL_WARN  = 3;
    public static final int LOG_LEVEL_INFO  = 2;
    public static final int LOG_LEVEL_DEBUG = 1;
    /**
     * Highest value, so messages sent with log() pass any threshold that setLogLevel can set.
     */
    public static final int LOG_LEVEL_LOG   = 10;
    /**
     * Messages below this are dropped; with the default WARN (3), info (2) and debug (1) calls
     * print nothing.
     */
    public static int LOG_CURRENT_LEVEL = LOG_LEVEL_WARN;
    
    private CLoggerDebug() {
    }
    
    /**
     * Unrecognised names, including null, leave the current level unchanged; the outcome is still
     * reported through log().
     */
    public static void setLogLevel(String level) {
    	if("fatal".equalsIgnoreCase(level)) {
    		LOG_CURRENT_LEVEL = LOG_LEVEL_FATAL;
    	} else if ("error".equalsIgnoreCase(level)) {
    		LOG_CURRENT_LEVEL = LOG_LEVEL_ERROR;
    	} else if ("warn".equalsIgnoreCase(level)) {
    		LOG_CURRENT_LEVEL = LOG_LEVEL_WARN;
    	} else if ("info".equalsIgnoreCase(level)) {
    		LOG_CURRENT_LEVEL = LOG_LEVEL_INFO;
    	} else if ("debug".equalsIgnoreCase(level)) {
    		LOG_CURRENT_LEVEL = LOG_LEVEL_DEBUG;
    	}
    	log("LOG LEVEL : " + level + " : " + LOG_CURRENT_LEVEL);
    }
    
    public static void setLogOutputType(String type) {
    	log("LOG OUTPUT TYPE : " + type);
    	// Only the first call takes effect; later calls are logged but leave the type unchanged.
    	if(LOG_OUTPUT_TYPE == null) 
    		LOG_OUTPUT_TYPE = type;
    }
    
    public void Log(String sMessage){
    	log(sMessage);
    }
    
    public static void fatal(Exception e) {
        printout(LOG_LEVEL_FATAL, e);
    }
    public static void error(Exception e) {
        printout(LOG_LEVEL_ERROR, e);
    }
    public static void fatal(String s) {
        printout(LOG_LEVEL_FATAL, s);
    }
    public static void error(String s) {
        printout(LOG_LEVEL_ERROR, s);
    }
    public static void warn(String s) {
        printout(LOG_LEVEL_WARN, s);
    }
    public static void info(String s) {
        printout(LOG_LEVEL_INFO, s);
    }
    public static void debug(String s) {
        printout(LOG_LEVEL_DEBUG, s);
    }
    public static void log(String s) {
        printout(LOG_LEVEL_LOG, s);
    }

    
    /**
     * Exceptions are filtered here once and then passed on at the same level, which is checked
     * again.
     */
    private static void printout(int level, Exception e) {
        if(level>=LOG_CURRENT_LEVEL)
            stackTrace(level, e);
    }
    private static void printout(int level, String s) {
    	// LOG_LEVEL_LOG and any unlisted level get the default "LOG" tag.
    	String sLevel = "";
    	switch (level) {
		case LOG_LEVEL_DEBUG:
			sLevel = "DEBUG";
			break;
		case LOG_LEVEL_INFO:
			sLevel = "INFO";
			break;
		case LOG_LEVEL_WARN:	
			sLevel = "WARN";
			break;
		case LOG_LEVEL_ERROR:
			sLevel = "ERROR";
			break;
		case LOG_LEVEL_FATAL:
			sLevel = "FATAL";
			break;
		default:
			sLevel = "LOG";
			break;
		}
    	if(level>=LOG_CURRENT_LEVEL) {
			// Produces lines shaped like "[NT5 WARN][yyyy-MM-dd HH:mm:ss] message".
			String logStr = "[NT5 "+sLevel+"][" + CConvert.DateToString(new Date(), "yyyy-MM-dd HH:mm:ss") + "] " + s;
			if("ezWorks".equals(LOG_OUTPUT_TYPE)) {
				switch (level) {
				case LOG_LEVEL_DEBUG:
					Syslog.debug(logStr);
					break;
				case LOG_LEVEL_INFO:
					Syslog.info(logStr);
					break;
				case LOG_LEVEL_WARN:	
					Syslog.warn(logStr);
					break;
				case LOG_LEVEL_ERROR:
					Syslog.error(logStr);
					break;
				case LOG_LEVEL_FATAL:
					Syslog.fatal(logStr);
					break;
				default:
					Syslog.log(logStr);
					break;
				}
			} else {
				System.out.println(logStr);
			}
        }
    }
    private static void stackTrace(int level, Exception e) {
        // The first frame follows e.toString() with no separator, and each frame is written as
        // class name, " : ", line number and a newline, without method names.
        StringBuffer sb = new StringBuffer(e.toString());
        StackTraceElement[] stack = e.getStackTrace();
        int len = stack.length;
        for(int i=0; i<len; i++)
            sb.append( new StringBuffer().append(stack[i].getClassName()).append(" : ").append(stack[i].getLineNumber()).append("\n").toString() );
        printout(level, sb.toString());
    }
}
