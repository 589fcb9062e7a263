/*
 * Holds one string constant, "F", used as the folder type code.
 */
package kr.lanleria.neotest5.common;

public class CFolderType {
	public static final String sFolder = "F";
}
