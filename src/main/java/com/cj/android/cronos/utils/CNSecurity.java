package com.cj.android.cronos.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Digests sent to the member API, hex encoded in lower case like CNMemberApiUtil.toMD5.
 */
public class CNSecurity {
	
	/** SHA-256 of the text's bytes as 64 lower-case hex digits; "" for null. */
	public static String sha256hash(String str) throws NoSuchAlgorithmException {
		if(str == null) {
			return "";
		}
		MessageDigest digester = MessageDigest.getInstance("SHA-256");
		byte[] bufBytes = digester.digest(str.getBytes());
		
		StringBuffer sb = new StringBuffer();
		for(int j = 0; j < bufBytes.length; j++) {
			sb.append(String.format("%02x", bufBytes[j] & 0xff));
		}
		return sb.toString();
	}
}
