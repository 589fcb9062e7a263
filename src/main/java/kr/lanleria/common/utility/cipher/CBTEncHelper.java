package kr.lanleria.common.utility.cipher;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Encryption of what the test centre (CBT) side receives or keeps: offline packages and answer
 * backups. Everything is triple DES under the site's DES3 key (CCipher.getKeyDES3), in the
 * format CCipher describes: IV first, then the CBC ciphertext.
 */
public class CBTEncHelper {

	private static final String TYPE = "DESede";

	private CBTEncHelper() {
	}

	/**
	 * Encrypts the file at sZipPath into a new file at sEncPath, replacing any file there. The
	 * source is left in place. If encryption fails, the partial target file is deleted.
	 */
	public static void encryptFile(String sZipPath, String sEncPath) throws Exception {
		// The key is read before anything is opened, so a missing key leaves no file behind.
		String sKey = CCipher.getKeyDES3();

		InputStream in = new FileInputStream(sZipPath);
		boolean bDone = false;
		try {
			FileOutputStream fos = new FileOutputStream(sEncPath);
			OutputStream out;
			try {
				out = CCipher.encryptStream(TYPE, sKey, fos);
			} catch (Exception e) {
				fos.close();
				throw e;
			}
			try {
				byte[] buf = new byte[64 * 1024];
				int iRead;
				while ((iRead = in.read(buf)) > 0) {
					out.write(buf, 0, iRead);
				}
			} finally {
				out.close();
			}
			bDone = true;
		} finally {
			in.close();
			if (!bDone)
				new File(sEncPath).delete();
		}
	}

	/**
	 * Encrypts the text (UTF-8) and returns it as Base64 text, ready to be written to a file.
	 */
	public static String EncData(String sData) throws Exception {
		return DES3.encryptString2String(sData);
	}
}
