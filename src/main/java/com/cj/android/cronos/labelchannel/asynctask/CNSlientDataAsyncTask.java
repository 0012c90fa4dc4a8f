/*
 * Sends one request to the first URL passed to execute, using a fixed method and no parameters,
 * and only logs the status and body in debug mode. There is no callback or dialog, so callers
 * learn nothing of the outcome.
 */
package com.cj.android.cronos.labelchannel.asynctask;

import android.content.Context;
import android.os.AsyncTask;

import com.cj.android.cronos.http.CNHttpManager;
import com.cj.android.cronos.http.CNHttpResponse.SimpleHttpResponse;
import com.cj.android.cronos.log.CNCronosLog;

public class CNSlientDataAsyncTask extends AsyncTask<String, Integer, SimpleHttpResponse> {
	private Context context = null;
	/**
	 * Method value passed to CNHttpManager when the one-argument constructor is used.
	 */
	private int requestMethod = 2;
	
	public CNSlientDataAsyncTask(Context context) {
		this.context = context;
	}
	
	public CNSlientDataAsyncTask(Context context, int method) {
		this.context = context;
		this.requestMethod = method;
	}

	@Override
	protected void onPreExecute() {
	}
	
	@Override
	protected void onCancelled() {
	}

	@Override
	protected SimpleHttpResponse doInBackground(String... urls) {
		SimpleHttpResponse httpResponse = null;
		
		// Only urls[0] is requested. Extra URLs are ignored, and an empty call sends nothing.
		if(urls != null && urls.length > 0) {
			if(CNCronosLog.isDebugLevel()) {
				CNCronosLog.d("Url: " + urls[0]);
			}
			
			httpResponse = CNHttpManager.getInstance().requestData(this.context, this.requestMethod, urls[0], null);
		}

		return httpResponse;
	}

	@Override
	protected void onPostExecute(SimpleHttpResponse httpResponse) {
		if(httpResponse != null) {
			if(CNCronosLog.isDebugLevel()) {
				 CNCronosLog.d("HttpStatusCode: " + httpResponse.getHttpStatusCode());
			     CNCronosLog.d("HttpResponseBody: " + httpResponse.getHttpResponseBodyAsString());
			}
		}
	}
}
