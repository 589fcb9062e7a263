/*
 * Holds the three accepted string values for a left-time type, with Absolute as the default.
 */
package kr.lanleria.neotest5.data;

public class CLeftTimeType
{
	public static class ELeftTimeType
	{
		public final static String Absolute = "Absolute";
		public final static String Used = "Used";
		public final static String Unlimited = "Unlimited";

		public final static String Default = Absolute;
	}
}
