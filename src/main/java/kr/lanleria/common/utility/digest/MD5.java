/*
 * Public MD5 entry point that delegates hex and Base64 digests to CDigest.
 */
package kr.lanleria.common.utility.digest;

public class MD5 {
	
	private static String type = "MD5";
	
	public static String digestHexString(String text) throws Exception {
		return CDigest.digestHexString(type, text);
	}
	
	public static String digestBase64(String text) throws Exception {
		return CDigest.digestBase64(type, text);
	}
}
