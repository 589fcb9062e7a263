package kr.lanleria.neotest5.common;

/**
 * Base64 for blobs, images and packed export data carried as text in XML (CDATA). Hands on to
 * java.util.Base64.
 */
public class Base64 {

	private Base64() {
	}

	/**
	 * Encodes to standard Base64 (RFC 4648 alphabet, with padding) on one line: no line breaks are
	 * inserted. The result is ASCII bytes, which callers turn into a String.
	 */
	public static byte[] encode(byte[] data) {
		return java.util.Base64.getEncoder().encode(data);
	}

	/**
	 * Decodes Base64 text. Line breaks and other characters outside the alphabet are skipped, so
	 * text wrapped by a client (76-character MIME lines, indentation inside CDATA) decodes as
	 * well.
	 */
	public static byte[] decode(String sData) {
		return java.util.Base64.getMimeDecoder().decode(sData);
	}
}
