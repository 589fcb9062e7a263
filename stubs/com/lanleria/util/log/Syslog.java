/*
 * STAND-IN for the ezWorks framework's logger (com.lanleria.util.log.Syslog), which is not part
 * of this project. It keeps the static methods the project calls and writes each message as one
 * line to the standard streams: debug, info and log to standard output; warn, error and fatal to
 * standard error. The messages are written as given: CLoggerDebug already puts the level and time
 * in front.
 */
package com.lanleria.util.log;

public class Syslog {

	private Syslog() {
	}

	public static void debug(String sMessage) {
		System.out.println(sMessage);
	}

	public static void info(String sMessage) {
		System.out.println(sMessage);
	}

	public static void warn(String sMessage) {
		System.err.println(sMessage);
	}

	public static void error(String sMessage) {
		System.err.println(sMessage);
	}

	public static void fatal(String sMessage) {
		System.err.println(sMessage);
	}

	public static void log(String sMessage) {
		System.out.println(sMessage);
	}
}
