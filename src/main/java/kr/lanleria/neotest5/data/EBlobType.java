/*
 * Names the three blob kinds as plain string constants rather than an enum.
 */
package kr.lanleria.neotest5.data;

public class EBlobType {
	public final static String Binary = "Binary";
	public final static String Text = "Text";
	public final static String File = "File";
}
