/*
 * Thin facade that runs triple DES ("DESede") through CCipher, fixing the algorithm name so
 * callers pass only a key and data. Each encrypt and decrypt method comes in two forms: one
 * fetches the shared key from CCipher.getKeyDES3() and the other takes a key string from the
 * caller. The name suffixes give the input and output forms, String or byte[]. Data encrypted with
 * one key must be decrypted with the same key.
 */
package kr.lanleria.common.utility.cipher;

public class DES3 {
	
	/**
	 * JCA algorithm name handed to every CCipher call below, so all methods here share one cipher
	 * family.
	 */
	private static final String type = "DESede";
	
	/**
	 * 112 bits is the two-key form of triple DES; createKey168 produces the three-key form.
	 */
	public static final String createKey112() throws Exception {
		return CCipher.createKey(type, 112);
	}
	
	public static final String createKey168() throws Exception {
		return CCipher.createKey(type, 168);
	}
	
	/**
	 * The key is looked up on every call rather than cached here, so a changed shared key applies
	 * right away.
	 */
	public static final String encryptString2String(String text) throws Exception {
		return CCipher.encryptString2String(type, CCipher.getKeyDES3(), text);
	}
	
	public static final byte[] encryptString2Bytes(String text) throws Exception {
		return CCipher.encryptString2Bytes(type, CCipher.getKeyDES3(), text);
	}
	
	public static final String encryptBytes2String(byte[] data) throws Exception {
		return CCipher.encryptBytes2String(type, CCipher.getKeyDES3(), data);
	}
	
	public static final byte[] encryptBytes2Bytes(byte[] data) throws Exception {
		return CCipher.encryptBytes2Bytes(type, CCipher.getKeyDES3(), data);
	}
	
	/**
	 * Caller-supplied key overloads, for data that must not use the shared key.
	 */
	public static final String encryptString2String(String key, String text) throws Exception {
		return CCipher.encryptString2String(type, key, text);
	}
	
	public static final byte[] encryptString2Bytes(String key, String text) throws Exception {
		return CCipher.encryptString2Bytes(type, key, text);
	}
	
	public static final String encryptBytes2String(String key, byte[] data) throws Exception {
		return CCipher.encryptBytes2String(type, key, data);
	}
	
	public static final byte[] encryptBytes2Bytes(String key, byte[] data) throws Exception {
		return CCipher.encryptBytes2Bytes(type, key, data);
	}

	/**
	 * Decrypt overloads mirror the encrypt ones and need the key that encrypted the data.
	 */
	public static final String decryptString2String(String text) throws Exception {
		return CCipher.decryptString2String(type, CCipher.getKeyDES3(), text);
	}
	
	public static final byte[] decryptString2Bytes(String text) throws Exception {
		return CCipher.decryptString2Bytes(type, CCipher.getKeyDES3(), text);
	}
	
	public static final String decryptBytes2String(byte[] data) throws Exception {
		return CCipher.decryptBytes2String(type, CCipher.getKeyDES3(), data);
	}
	
	public static final byte[] decryptBytes2Bytes(byte[] data) throws Exception {
		return CCipher.decryptBytes2Bytes(type, CCipher.getKeyDES3(), data);
	}
	
	public static final String decryptString2String(String key, String text) throws Exception {
		return CCipher.decryptString2String(type, key, text);
	}
	
	public static final byte[] decryptString2Bytes(String key, String text) throws Exception {
		return CCipher.decryptString2Bytes(type, key, text);
	}
	
	public static final String decryptBytes2String(String key, byte[] data) throws Exception {
		return CCipher.decryptBytes2String(type, key, data);
	}
	
	public static final byte[] decryptBytes2Bytes(String key, byte[] data) throws Exception {
		return CCipher.decryptBytes2Bytes(type, key, data);
	}
	
	
}
