package com.cj.android.global.mnet.star.common.util;

/**
 * 한글 자모 유틸<br>
 * Gives the index letter of a name for the artist index: the initial consonant (초성) of a Hangul
 * syllable, or the character itself for anything else (Latin letters, digits, symbols).
 */
public class HangulUtil {
	/** 한글 음절 시작 코드 (가) */
	private static final char HANGUL_BEGIN = 0xAC00;
	/** 한글 음절 끝 코드 (힣) */
	private static final char HANGUL_END = 0xD7A3;
	/** 초성 하나에 속한 음절 수 (중성 21 x 종성 28) */
	private static final int CHOSEONG_UNIT = 21 * 28;
	/** 초성 19자 (호환 자모) */
	private static final char[] CHOSEONG = {
		'ㄱ', 'ㄲ', 'ㄴ', 'ㄷ', 'ㄸ', 'ㄹ', 'ㅁ', 'ㅂ', 'ㅃ', 'ㅅ',
		'ㅆ', 'ㅇ', 'ㅈ', 'ㅉ', 'ㅊ', 'ㅋ', 'ㅌ', 'ㅍ', 'ㅎ' };

	/**
	 * 첫 글자의 초성을 반환한다. A non-Hangul first character is returned unchanged, so callers
	 * upper-case the name first. The name must not be empty.
	 * @param name
	 * @return 초성 또는 첫 글자
	 */
	public static char getFirstElement(String name) {
		char c = name.charAt(0);
		if (c >= HANGUL_BEGIN && c <= HANGUL_END) {
			return CHOSEONG[(c - HANGUL_BEGIN) / CHOSEONG_UNIT];
		}
		return c;
	}
}
