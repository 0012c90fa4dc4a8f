/*
 * Maps two-letter language codes to three-letter codes.
 */
package com.cj.android.cronos.mnetglobal;

import java.util.HashMap;

public class CNMnetGlobalLangSet {

	/**
	 * 언어코드와 관련한 선언을 모아놓는다.
	 */
	
	private static HashMap<String, String> languageCodes = null;
	static {
		languageCodes = new HashMap<String, String>();
		languageCodes.put("ko", "KOR");
		languageCodes.put("KO", "KOR");
		languageCodes.put("en", "ENG");
		languageCodes.put("EN", "ENG");
		languageCodes.put("ja", "JPN");
		languageCodes.put("JA", "JPN");
		languageCodes.put("zh", "CHI");
		languageCodes.put("ZH", "CHI");
	}
	
	/**
	 * Input is lowercased before lookup, so "JA" gives "JPN". Unknown codes give null, while null
	 * input gives "ENG".
	 */
	public static String getLangageCode(String anwLang) {
		return anwLang != null ? languageCodes.get(anwLang.toLowerCase()) : "ENG";
	}
}
