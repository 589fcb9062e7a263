package kr.lanleria.common.utility.cipher;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.SecureRandom;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.CipherOutputStream;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Symmetric encryption through javax.crypto, for the algorithm named by type (DES3 passes
 * "DESede").
 * 
 * Formats:
 * <ul>
 * <li>Key strings are the Base64 text of the raw key bytes, as createKey returns them. For
 * "DESede" a 16-byte (two-key) key is taken as K1 K2 K1.</li>
 * <li>The cipher runs in CBC mode with PKCS5 padding. Each encryption draws a random IV, and the
 * output is the IV (one cipher block, 8 bytes for DESede) followed by the ciphertext.</li>
 * <li>In the ...String2... and ...2String methods, the plain text side is a String in UTF-8 and
 * the encrypted side is a String in Base64 (no line breaks).</li>
 * </ul>
 */
public class CCipher {

	/**
	 * System property holding the site's DES3 key (Base64, as createKey("DESede", 168) makes
	 * it). No key is built in: without the property, getKeyDES3 throws.
	 */
	public static final String PROPERTY_KEY_DES3 = "kr.lanleria.cipher.des3.key";

	private static final String MODE_PADDING = "/CBC/PKCS5Padding";

	private static final SecureRandom _random = new SecureRandom();

	private CCipher() {
	}

	/**
	 * Creates a new random key of the given size and returns it as Base64 text.
	 * 
	 * @param type algorithm name, e.g. "DESede"
	 * @param bits key size the algorithm accepts, e.g. 112 or 168 for "DESede"
	 */
	public static String createKey(String type, int bits) throws Exception {
		KeyGenerator keyGenerator = KeyGenerator.getInstance(type);
		keyGenerator.init(bits, _random);
		SecretKey key = keyGenerator.generateKey();
		return Base64.getEncoder().encodeToString(key.getEncoded());
	}

	/**
	 * Returns the site's DES3 key from the system property {@link #PROPERTY_KEY_DES3}.
	 * 
	 * @throws InvalidKeyException when the property is not set
	 */
	public static String getKeyDES3() throws Exception {
		String sKey = System.getProperty(PROPERTY_KEY_DES3);
		if (sKey == null || sKey.trim().length() == 0)
			throw new InvalidKeyException("No DES3 key: set the system property " + PROPERTY_KEY_DES3);
		return sKey.trim();
	}

	public static String encryptString2String(String type, String key, String text) throws Exception {
		return Base64.getEncoder().encodeToString(encrypt(type, key, text.getBytes(StandardCharsets.UTF_8)));
	}

	public static byte[] encryptString2Bytes(String type, String key, String text) throws Exception {
		return encrypt(type, key, text.getBytes(StandardCharsets.UTF_8));
	}

	public static String encryptBytes2String(String type, String key, byte[] data) throws Exception {
		return Base64.getEncoder().encodeToString(encrypt(type, key, data));
	}

	public static byte[] encryptBytes2Bytes(String type, String key, byte[] data) throws Exception {
		return encrypt(type, key, data);
	}

	public static String decryptString2String(String type, String key, String text) throws Exception {
		return new String(decrypt(type, key, Base64.getMimeDecoder().decode(text)), StandardCharsets.UTF_8);
	}

	public static byte[] decryptString2Bytes(String type, String key, String text) throws Exception {
		return decrypt(type, key, Base64.getMimeDecoder().decode(text));
	}

	public static String decryptBytes2String(String type, String key, byte[] data) throws Exception {
		return new String(decrypt(type, key, data), StandardCharsets.UTF_8);
	}

	public static byte[] decryptBytes2Bytes(String type, String key, byte[] data) throws Exception {
		return decrypt(type, key, data);
	}

	/**
	 * Starts an encrypting stream over out: the IV is written at once, and everything written to
	 * the returned stream reaches out encrypted, the same format as encryptBytes2Bytes. Closing the
	 * returned stream writes the last block and closes out.
	 */
	static OutputStream encryptStream(String type, String key, OutputStream out) throws Exception {
		Cipher cipher = Cipher.getInstance(type + MODE_PADDING);
		cipher.init(Cipher.ENCRYPT_MODE, toSecretKey(type, key), _random);
		out.write(cipher.getIV());
		return new CipherOutputStream(out, cipher);
	}

	private static byte[] encrypt(String type, String key, byte[] data) throws Exception {
		Cipher cipher = Cipher.getInstance(type + MODE_PADDING);
		cipher.init(Cipher.ENCRYPT_MODE, toSecretKey(type, key), _random);
		byte[] iv = cipher.getIV();
		byte[] encrypted = cipher.doFinal(data);

		byte[] result = new byte[iv.length + encrypted.length];
		System.arraycopy(iv, 0, result, 0, iv.length);
		System.arraycopy(encrypted, 0, result, iv.length, encrypted.length);
		return result;
	}

	private static byte[] decrypt(String type, String key, byte[] data) throws Exception {
		Cipher cipher = Cipher.getInstance(type + MODE_PADDING);
		int iBlockSize = cipher.getBlockSize();
		if (data.length < iBlockSize)
			throw new IllegalBlockSizeException("Encrypted data shorter than its IV");

		cipher.init(Cipher.DECRYPT_MODE, toSecretKey(type, key), new IvParameterSpec(data, 0, iBlockSize));
		return cipher.doFinal(data, iBlockSize, data.length - iBlockSize);
	}

	private static SecretKey toSecretKey(String type, String key) throws Exception {
		if (key == null)
			throw new InvalidKeyException("No key");

		byte[] baKey;
		try {
			baKey = Base64.getDecoder().decode(key.trim());
		} catch (IllegalArgumentException e) {
			throw new InvalidKeyException("Key is not Base64 text", e);
		}

		// A two-key triple DES key (K1 K2) is used as K1 K2 K1.
		if ("DESede".equalsIgnoreCase(type) && baKey.length == 16) {
			byte[] baKey24 = new byte[24];
			System.arraycopy(baKey, 0, baKey24, 0, 16);
			System.arraycopy(baKey, 0, baKey24, 16, 8);
			baKey = baKey24;
		}
		return new SecretKeySpec(baKey, type);
	}
}
