package com.cj.android.cronos.mnetglobal;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-128 (CBC, PKCS5 padding) helper of the mnetglobal package's API. encrypt turns the login password
 * into the hex text CNMnetGlobalApiSetEx.getLoginUrl puts in the URL (hex needs no URL encoding);
 * decrypt turns the hex "serverurl"/"fileurl" values read by CNStreamingUrlParser back into UTF-8
 * text.
 *
 * PLACEHOLDER: the real key and IV are not part of the tree. AES_KEY and AES_IV below are stand-ins
 * of the right length (16 bytes each) and must be replaced with the values the server uses.
 */
public class CNMnetGlobalAES {

	// PLACEHOLDER - not a real key. 16 bytes (AES-128).
	private static final String AES_KEY = "YOUR_AES_128_KEY";
	// PLACEHOLDER - not a real IV. 16 bytes (AES block size).
	private static final String AES_IV = "YOUR_AES_128_IV_";

	private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
	private static final String CHARSET = "UTF-8";

	protected static CNMnetGlobalAES sInstance = null;

	protected CNMnetGlobalAES() {}

	public static CNMnetGlobalAES getInstance() {
		if (sInstance == null) {
			synchronized (CNMnetGlobalAES.class) {
				if (sInstance == null) {
					sInstance = new CNMnetGlobalAES();
				}
			}
		}
		return sInstance;
	}

	/**
	 * Encrypts the UTF-8 bytes of plainText and returns them as lower-case hex. null and "" are
	 * returned unchanged.
	 */
	public String encrypt(String plainText) throws Exception {
		if (plainText == null || plainText.length() == 0) {
			return plainText;
		}
		Cipher cipher = createCipher(Cipher.ENCRYPT_MODE);
		return toHex(cipher.doFinal(plainText.getBytes(CHARSET)));
	}

	/**
	 * Decrypts hex text made by the same key and IV. null and "" are returned unchanged; text that
	 * is not hex, or was encrypted with another key, throws.
	 */
	public String decrypt(String hexText) throws Exception {
		if (hexText == null || hexText.length() == 0) {
			return hexText;
		}
		Cipher cipher = createCipher(Cipher.DECRYPT_MODE);
		return new String(cipher.doFinal(fromHex(hexText)), CHARSET);
	}

	private Cipher createCipher(int mode) throws Exception {
		SecretKeySpec keySpec = new SecretKeySpec(AES_KEY.getBytes(CHARSET), "AES");
		IvParameterSpec ivSpec = new IvParameterSpec(AES_IV.getBytes(CHARSET));
		Cipher cipher = Cipher.getInstance(TRANSFORMATION);
		cipher.init(mode, keySpec, ivSpec);
		return cipher;
	}

	private static String toHex(byte[] bytes) {
		StringBuilder sb = new StringBuilder(bytes.length * 2);
		for (byte b : bytes) {
			sb.append(Character.forDigit((b >> 4) & 0x0F, 16));
			sb.append(Character.forDigit(b & 0x0F, 16));
		}
		return sb.toString();
	}

	private static byte[] fromHex(String hex) {
		int length = hex.length();
		if ((length % 2) != 0) {
			throw new IllegalArgumentException("odd hex length");
		}
		byte[] bytes = new byte[length / 2];
		for (int i = 0; i < length; i += 2) {
			int high = Character.digit(hex.charAt(i), 16);
			int low = Character.digit(hex.charAt(i + 1), 16);
			if (high < 0 || low < 0) {
				throw new IllegalArgumentException("not hex");
			}
			bytes[i / 2] = (byte) ((high << 4) | low);
		}
		return bytes;
	}
}
