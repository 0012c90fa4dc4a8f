/*
 * Sends a fire-and-forget request to the URL given as the first execute argument, with a copy of
 * the shared CNApiSetEx headers and no parameters. The reply is only logged at debug level. There
 * is no callback and no dialog, and cancellation does nothing.
 */
package com.cj.android.cronos.global.mnet.star.asynctask;

import android.content.Context;
import android.os.AsyncTask;

import com.cj.android.cronos.global.mnet.star.CNApiSetEx;
import com.cj.android.cronos.http.CNHttpManager;
import com.cj.android.cronos.http.CNHttpResponse.SimpleHttpResponse;
import com.cj.android.cronos.log.CNCronosLog;

import java.util.HashMap;

public class CNSilentDataAsyncTask extends AsyncTask<String, Integer, SimpleHttpResponse> {
	
	private Context context = null;
	private int httpMethodType = 2;
	private HashMap<String, String> requestHeaders = null;

	public CNSilentDataAsyncTask(Context context) {
		this.context = context;
	}
	
	/**
	 * httpMethodType goes straight to CNHttpManager.requestData. The one-argument constructor
	 * keeps the default of 2, the same default CNDataAsyncTask uses.
	 */
	public CNSilentDataAsyncTask(Context context, int httpMethodType) {
		this.context = context;
		this.httpMethodType = httpMethodType;
	}
	
	@Override
	protected void onPreExecute() {
		requestHeaders = new HashMap<String, String>(CNApiSetEx.getInstance().getHttpHeader());
	}
	
	@Override
	protected void onCancelled() {}

	@Override
	protected SimpleHttpResponse doInBackground(String... params) {
		SimpleHttpResponse httpResponse = null;
		// With no arguments nothing is sent, and onPostExecute receives null and does nothing. Any
		// arguments after the first are ignored.
		if(params != null && params.length > 0) {
			if(CNCronosLog.isDebugLevel()) {
				CNCronosLog.d("Url: " + params[0]);
			}
			httpResponse = CNHttpManager.getInstance().requestData(context, this.httpMethodType, params[0], requestHeaders, null);
		}
		return httpResponse;
	}

	@Override
	protected void onPostExecute(SimpleHttpResponse httpResponse) {
		if (httpResponse != null) { // http 전송 성공
			if (CNCronosLog.isDebugLevel()) {
	        	CNCronosLog.d("HttpStatusCode: " + httpResponse.getHttpStatusCode());
	        	CNCronosLog.d("HttpResponseBody: " + httpResponse.getHttpResponseBodyAsString());
	        }
		}
	}
	
}
