package com.cj.android.cronos.http;

import java.io.UnsupportedEncodingException;

/**
 * Holder of the response types that CNHttpManager and CNHttpUpload hand back to the tasks.
 */
public class CNHttpResponse {
	
	/**
	 * Status code and raw body of one request. Besides the real HTTP status the code can be 10000
	 * (no network connection); such a response carries an empty, not a null, body.
	 */
	public static class SimpleHttpResponse {
		
		private int httpStatusCode = 0;
		private byte[] body = null;
		private String charset = "UTF-8";
		
		public SimpleHttpResponse(int httpStatusCode, byte[] body, String charset) {
			this.httpStatusCode = httpStatusCode;
			this.body = body;
			if(charset != null && charset.length() > 0) {
				this.charset = charset;
			}
		}
		
		public int getHttpStatusCode() {
			return httpStatusCode;
		}
		
		/**
		 * The body decoded with the response's charset (UTF-8 when it named none or an unknown
		 * one), or null when there was no body.
		 */
		public String getHttpResponseBodyAsString() {
			if(body == null) {
				return null;
			}
			try {
				return new String(body, charset);
			} catch (UnsupportedEncodingException e) {
				try {
					return new String(body, "UTF-8");
				} catch (UnsupportedEncodingException e1) {
					return new String(body);
				}
			}
		}
		
		public boolean isBodyNull() {
			return body == null;
		}
	}
}
