/*
 * Turns strings into lowercase hex digests, returning an empty string instead of throwing when
 * hashing fails.
 */
package com.cj.android.cronos.common.api.member;

import com.cj.android.cronos.log.CNCronosLog;
import com.cj.android.cronos.utils.CNSecurity;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class CNMemberApiUtil {
	/**
	 * Returns CNSecurity's SHA-256 result, or the empty string after logging at error level if the
	 * algorithm is missing.
	 */
	public static String toSHA256(String str) {
		String sha = "";
		try {
			sha = CNSecurity.sha256hash(str);
		} catch (NoSuchAlgorithmException e) {
			if (CNCronosLog.isErrorLevel()) {
				CNCronosLog.e("CNMemberApiUtil", e);
			}
		}
		
		return sha;
	}
	
	public static String toMD5(String str) {
		String result = "";
		
		try {
			if (str != null) {
				int leng = str.length();
				if (leng > 0) {
					// 특정 문자열로부터 MD5값을 추출함
					MessageDigest digester = MessageDigest.getInstance("MD5");
					
					byte[] bufBytes = digester.digest(str.getBytes());
					
					// Hex-encode the digest bytes
					StringBuffer sb = new StringBuffer();
					for (int j = 0; j < bufBytes.length; j++) {
						// Masking with 0xff keeps each byte in 0..255, and %02x writes two digits,
						// so a 16-byte MD5 digest gives 32 characters.
						sb.append(String.format("%02x", (char) bufBytes[j] & 0xff));
					}
					
					result = sb.toString();
				} else {
					result = "";
				}
			} else {
				result = "";
			}
		} catch (Exception e) {
			if (CNCronosLog.isErrorLevel()) {
				CNCronosLog.e("CNApiSetEx", e);
			}
			
			result = "";
		}
		
		return result;
	}
}
