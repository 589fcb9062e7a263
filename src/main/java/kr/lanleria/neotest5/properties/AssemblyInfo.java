/*
 * Holds a fixed version string and the Korean locale as static constants.
 */
package kr.lanleria.neotest5.properties;

import java.util.Locale;

public class AssemblyInfo {

	public static final String ASSEMBLY_VERSION = "5.5.2009.3062";
	public static final Locale ASSEMBLY_LOCALE = new Locale("ko", "KR", "");
}
