package com.cj.android.cronos.http;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.cj.android.cronos.http.CNHttpResponse.SimpleHttpResponse;
import com.cj.android.cronos.log.CNCronosLog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import oauth.signpost.OAuth;
import oauth.signpost.OAuthConsumer;
import oauth.signpost.basic.DefaultOAuthConsumer;

/**
 * Synchronous HTTP requests of the library, run by the data tasks on their worker thread.
 * Method codes: 1 = POST, 2 = GET, 3 = DELETE. A call never throws: without a network connection
 * (or when the host cannot be reached) the response carries the code 10000, any other failure
 * gives null, and otherwise the real HTTP status and body come back.
 */
public class CNHttpManager {
	
	public static final int HTTP_METHOD_POST = 1;
	public static final int HTTP_METHOD_GET = 2;
	public static final int HTTP_METHOD_DELETE = 3;
	
	/** Synthetic status for "no network connection". */
	static final int HTTP_STATUS_NO_CONNECTION = 10000;
	
	/** OAuth consumer of the music service API (requestOAuthData); the real pair is not in the tree. */
	private static final String OAUTH_CONSUMER_KEY = "YOUR_MNET_OAUTH_CONSUMER_KEY";
	private static final String OAUTH_CONSUMER_SECRET = "YOUR_MNET_OAUTH_CONSUMER_SECRET";
	
	static final int CONNECT_TIMEOUT = 15 * 1000;
	static final int READ_TIMEOUT = 30 * 1000;
	
	private static CNHttpManager instance = null;
	
	/**
	 * Set by MainApplication. HttpURLConnection is the only transport of this class, so the flag is
	 * only kept.
	 */
	private boolean enableUrlConnection = true;
	
	private CNHttpManager() {
	}
	
	public static synchronized CNHttpManager getInstance() {
		if(instance == null) {
			instance = new CNHttpManager();
		}
		return instance;
	}
	
	public void setEnableUrlConnection(boolean enable) {
		enableUrlConnection = enable;
	}
	
	/**
	 * Sends each header entry as a request header. POST and DELETE send params as the body (JSON
	 * when it starts with '{', else form-urlencoded); GET appends them to the url.
	 */
	public SimpleHttpResponse requestData(Context context, int method, String url, HashMap<String, String> headers, String params) {
		return request(context, method, url, headers, params, null);
	}
	
	public SimpleHttpResponse requestData(Context context, int method, String url, String params) {
		return request(context, method, url, null, params, null);
	}
	
	/** Music service API: the query string goes the same way as the params of requestData. */
	public SimpleHttpResponse requestMnetData(Context context, int method, String url, String queryString) {
		return request(context, method, url, null, queryString, null);
	}
	
	/**
	 * Like requestMnetData, signed with OAuth 1.0a (consumer only, Authorization header). Form
	 * parameters of the body are part of the signature.
	 */
	public SimpleHttpResponse requestOAuthData(Context context, int method, String url, String queryString) {
		OAuthConsumer consumer = new DefaultOAuthConsumer(OAUTH_CONSUMER_KEY, OAUTH_CONSUMER_SECRET);
		return request(context, method, url, null, queryString, consumer);
	}
	
	/** ENM API: the application name goes out as the User-Agent header. */
	public SimpleHttpResponse requestEnmData(Context context, int method, String url, String queryString, String appName) {
		HashMap<String, String> headers = new HashMap<String, String>();
		if(appName != null) {
			headers.put("User-Agent", appName);
		}
		return request(context, method, url, headers, queryString, null);
	}
	
	private SimpleHttpResponse request(Context context, int method, String url, Map<String, String> headers, String params, OAuthConsumer consumer) {
		if(url == null) {
			return null;
		}
		if(!isNetworkConnected(context)) {
			return noConnectionResponse();
		}
		
		boolean hasBody = method == HTTP_METHOD_POST || (method == HTTP_METHOD_DELETE && params != null);
		String requestUrl = url;
		if(!hasBody && params != null && params.length() > 0) {
			requestUrl = url + (url.indexOf('?') < 0 ? "?" : "&") + params;
		}
		
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(requestUrl).openConnection();
			conn.setConnectTimeout(CONNECT_TIMEOUT);
			conn.setReadTimeout(READ_TIMEOUT);
			conn.setUseCaches(false);
			conn.setRequestMethod(method == HTTP_METHOD_POST ? "POST" : method == HTTP_METHOD_DELETE ? "DELETE" : "GET");
			
			if(headers != null) {
				for(Map.Entry<String, String> entry : headers.entrySet()) {
					if(entry.getKey() != null && entry.getValue() != null) {
						conn.setRequestProperty(entry.getKey(), entry.getValue());
					}
				}
			}
			
			byte[] body = null;
			boolean jsonBody = false;
			if(hasBody) {
				String text = params != null ? params : "";
				body = text.getBytes("UTF-8");
				jsonBody = text.trim().startsWith("{");
			}
			
			// Signed before the Content-Type is set: signpost cannot read the body of an
			// HttpURLConnection, so form parameters are handed to it directly.
			if(consumer != null) {
				if(hasBody && !jsonBody && params != null && params.length() > 0) {
					consumer.setAdditionalParameters(OAuth.decodeForm(params));
				}
				consumer.sign(conn);
			}
			
			if(hasBody) {
				if(jsonBody) {
					conn.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
				} else {
					conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
				}
			}
			
			if(body != null) {
				conn.setDoOutput(true);
				conn.setFixedLengthStreamingMode(body.length);
				OutputStream out = conn.getOutputStream();
				try {
					out.write(body);
					out.flush();
				} finally {
					out.close();
				}
			}
			
			return readResponse(conn);
		} catch (MalformedURLException e) {
			if(CNCronosLog.isErrorLevel()) CNCronosLog.e("CNHttpManager", e);
			return null;
		} catch (IOException e) {
			// Unknown host, refused connection, timeout: the server cannot be reached.
			if(CNCronosLog.isErrorLevel()) CNCronosLog.e("CNHttpManager", e);
			return noConnectionResponse();
		} catch (Exception e) {
			if(CNCronosLog.isErrorLevel()) CNCronosLog.e("CNHttpManager", e);
			return null;
		} finally {
			if(conn != null) {
				conn.disconnect();
			}
		}
	}
	
	/**
	 * False only when the ConnectivityManager reports no connected active network. Without a
	 * context or the permission the request is tried anyway.
	 */
	static boolean isNetworkConnected(Context context) {
		if(context == null) {
			return true;
		}
		try {
			ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			if(cm == null) {
				return true;
			}
			NetworkInfo info = cm.getActiveNetworkInfo();
			return info != null && info.isConnected();
		} catch (Exception e) {
			return true;
		}
	}
	
	static SimpleHttpResponse noConnectionResponse() {
		return new SimpleHttpResponse(HTTP_STATUS_NO_CONNECTION, new byte[0], null);
	}
	
	/**
	 * Reads the status and the whole body; for a non-2xx status the body is the error stream. The
	 * charset comes from the Content-Type header.
	 */
	static SimpleHttpResponse readResponse(HttpURLConnection conn) throws IOException {
		int status = conn.getResponseCode();
		InputStream in = null;
		if(status >= 200 && status < 300) {
			in = conn.getInputStream();
		} else {
			in = conn.getErrorStream();
			if(in == null) {
				try {
					in = conn.getInputStream();
				} catch (IOException e) {
					in = null;
				}
			}
		}
		
		byte[] body = null;
		if(in != null) {
			try {
				ByteArrayOutputStream bos = new ByteArrayOutputStream();
				byte[] buffer = new byte[8192];
				int read;
				while((read = in.read(buffer)) != -1) {
					bos.write(buffer, 0, read);
				}
				body = bos.toByteArray();
			} finally {
				in.close();
			}
		}
		
		return new SimpleHttpResponse(status, body, charsetOf(conn.getContentType()));
	}
	
	// "text/html; charset=euc-kr" gives "euc-kr"; null when none is named.
	private static String charsetOf(String contentType) {
		if(contentType == null) {
			return null;
		}
		String[] parts = contentType.split(";");
		for(int i = 1; i < parts.length; i++) {
			String part = parts[i].trim();
			if(part.toLowerCase().startsWith("charset=")) {
				String charset = part.substring(8).trim();
				if(charset.startsWith("\"") && charset.endsWith("\"") && charset.length() > 1) {
					charset = charset.substring(1, charset.length() - 1);
				}
				return charset.length() > 0 ? charset : null;
			}
		}
		return null;
	}
}
