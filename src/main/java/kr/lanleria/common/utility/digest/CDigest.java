/*
 * Hashes text with a named MessageDigest algorithm and renders the result as lowercase hex or
 * Base64; the methods are package-private and reached through MD5.
 */
package kr.lanleria.common.utility.digest;

import java.security.MessageDigest;

import kr.lanleria.neotest5.common.Base64;

public class CDigest {
	
	static byte[] digest(String digestType, String text) throws Exception {
		MessageDigest md5 = MessageDigest.getInstance(digestType);
		// getBytes() uses the JVM default charset, so non-ASCII text can hash differently across
		// platforms.
		return md5.digest(text.getBytes());
	}
	
	static String digestHexString(String digestType, String text) throws Exception {
		String ret = "";
		byte bData[] = digest(digestType, text);
		for(int i = 0; i < bData.length; i++) {
			// Masking with 0xFF turns a signed byte into 0..255; byte -1 becomes "ff" and byte 10
			// becomes "a", which is padded to "0a".
			String temp = new StringBuffer().append(Integer.toHexString(((int) bData[i]) & 0xFF)).toString(); 
			if(temp.length() < 2) {
				temp = new StringBuffer("0").append(temp).toString();
			}
			ret = new StringBuffer(ret).append(temp).toString();
		}
		return ret;
	}
	
	static String digestBase64(String digestType, String text) throws Exception {
		byte bData[] = digest(digestType, text);
		return new String(Base64.encode(bData));	
	}
}
