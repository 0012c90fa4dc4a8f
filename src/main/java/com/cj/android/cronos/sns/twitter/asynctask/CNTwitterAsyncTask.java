/*
 * Runs one signed Twitter request off the UI thread and reports the outcome to a callback on the
 * UI thread. onPreExecute notifies the callback and shows the dialog. doInBackground builds an
 * org.apache.http request only so the OAuth consumer can sign it, then sends url and params
 * through CNHttpManager with just the copied Authorization header. It leaves the reply status in
 * statusCode and returns the body. onPostExecute reads both to pick a callback, and onCancelled
 * replaces it when the task is cancelled.
 */
package com.cj.android.cronos.sns.twitter.asynctask;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;

import com.cj.android.cronos.global.mnet.star.asynctask.CNDataAsyncTask;
import com.cj.android.cronos.http.CNHttpManager;
import com.cj.android.cronos.http.CNHttpResponse.SimpleHttpResponse;
import com.cj.android.cronos.log.CNCronosLog;

import java.net.HttpURLConnection;
import java.util.HashMap;

import oauth.signpost.OAuthConsumer;

import org.apache.http.Header;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.entity.StringEntity;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One OAuth-signed Twitter API request (built by CNTwitterManager). Method 1 posts params (an
 * already URL-encoded form body), any other method is a GET of url. The loading dialog is shown
 * while it runs. A 200 JSON reply goes to onTwitterDataAsyncTaskRequestCompleted, a 401 to the
 * unauthorized callback, any other reply with a JSON body to the data error callback; transport
 * and unreadable replies use the CNDataAsyncTask.ERROR_CODE_* numbers.
 */
public class CNTwitterAsyncTask extends AsyncTask<Void, Void, String> {
	private static final String			FORM_ENCODED = "application/x-www-form-urlencoded";
	
	private CNTwitterAsyncTaskCallback	callback = null;
	private Dialog						loadingDialog = null;
	private int							method = 2;
	private String						url = null;
	private String						params = null;
	private OAuthConsumer				consumer = null;
	private Context						context = null;
	/**
	 * Written by doInBackground and read by onPostExecute; 0 means there was no usable reply.
	 */
	private int							statusCode = 0;
	
	public CNTwitterAsyncTask(Context context, CNTwitterAsyncTaskCallback callback, Dialog loadingDialog, int method, String url, String params, OAuthConsumer consumer) {
		this.context = context;
		this.callback = callback;
		this.loadingDialog = loadingDialog;
		this.method = method;
		this.url = url;
		this.params = params;
		this.consumer = consumer;
	}
	
	@Override
	protected void onPreExecute() {
		if(callback != null)
			callback.onTwitterDataAsyncTaskPreRequest();
		if(loadingDialog != null)
			loadingDialog.show();
	}
	
	@Override
	protected String doInBackground(Void... args) {
		String body = null;
		try {
			// The consumer (CommonsHttpOAuthConsumer) signs an org.apache.http request, body
			// parameters included; its Authorization header is then sent on the real connection.
			HttpRequestBase signRequest = null;
			if(method == 1) {
				HttpPost post = new HttpPost(url);
				// A null params value becomes an empty body, so POST signing still gets an entity.
				StringEntity entity = new StringEntity(params == null ? "" : params, "UTF-8");
				entity.setContentType(FORM_ENCODED);
				post.setEntity(entity);
				signRequest = post;
			} else {
				signRequest = new HttpGet(url);
			}
			// Needs a non-null consumer. A failed signing throws into the catch below, so the
			// request is never sent and the outcome is a no-connection error.
			consumer.sign(signRequest);
			
			HashMap<String, String> headers = new HashMap<String, String>();
			// Only this signed header is carried over; the real request is rebuilt from method,
			// url and params.
			Header authorization = signRequest.getFirstHeader("Authorization");
			if(authorization != null)
				headers.put("Authorization", authorization.getValue());
			SimpleHttpResponse resp = CNHttpManager.getInstance().requestData(context, method, url, headers, params);
			// 0 stands for "no reply": no connection, or a request that could not be made.
			statusCode = (resp == null || resp.getHttpStatusCode() == 10000) ? 0 : resp.getHttpStatusCode();
			// The body is kept for every status, so error replies can still give Twitter's error
			// JSON to onPostExecute.
			body = (resp == null) ? null : resp.getHttpResponseBodyAsString();
		} catch (Exception e) {
			if(CNCronosLog.isErrorLevel()) CNCronosLog.e("CNTwitterAsyncTask", e);
			// Reset because statusCode may already hold a real status when the body read throws;
			// this keeps that case on the no-connection path.
			statusCode = 0;
		}
		return body;
	}
	
	@Override
	protected void onCancelled() {
		// After a cancel onPostExecute is not run, so the dialog must be dismissed here.
		if(loadingDialog != null)
			loadingDialog.dismiss();
		if(callback != null)
			callback.onTwitterDataAsyncTaskCancelRequest();
	}
	
	@Override
	protected void onPostExecute(String body) {
		if(CNCronosLog.isDebugLevel()) CNCronosLog.d("Twitter " + statusCode + ": " + body);
		if(loadingDialog != null && loadingDialog.isShowing())
			loadingDialog.dismiss();
		// With no callback, the dialog is still dismissed but the reply is dropped.
		if(callback == null)
			return;
		
		JSONObject json = null;
		try {
			// A null body, non-JSON text or a top-level JSON array throws here and leaves json
			// null.
			json = new JSONObject(body);
		} catch (Exception e) {
			json = null;
		}
		
		// The status decides first; a parsed body does not matter when statusCode is 0.
		if(statusCode == 0) {
			callback.onTwitterDataAsyncTaskRequestError(CNDataAsyncTask.ERROR_CODE_NO_CONNECTION);
		} else if(statusCode == HttpURLConnection.HTTP_OK) {
			if(json != null)
				callback.onTwitterDataAsyncTaskRequestCompleted(json);
			else
				callback.onTwitterDataAsyncTaskRequestError(CNDataAsyncTask.ERROR_CODE_PARSING_ERROR);
		} else {
			// Twitter errors look like {"errors":[{"code":..,"message":".."}]}.
			String message = null;
			// {"errors":[{"message":"x"}]} gives message "x"; without an errors array, message
			// stays null.
			JSONArray errors = (json != null) ? json.optJSONArray("errors") : null;
			if(errors != null && errors.optJSONObject(0) != null)
				message = errors.optJSONObject(0).optString("message");
			
			// 401 is tested before the JSON check, so it reaches the unauthorized callback even
			// with an unreadable body and a null message.
			if(statusCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
				callback.onTwitterDataAsyncTaskUnauthorizedError(statusCode, message);
			} else if(json != null) {
				callback.onTwitterDataAsyncTaskDataError(statusCode, message, json);
			} else if(statusCode == HttpURLConnection.HTTP_BAD_REQUEST || statusCode == HttpURLConnection.HTTP_NOT_FOUND) {
				callback.onTwitterDataAsyncTaskRequestError(CNDataAsyncTask.ERROR_CODE_BAD_REQUEST);
			} else {
				callback.onTwitterDataAsyncTaskRequestError(CNDataAsyncTask.ERROR_CODE_SERVER_ERROR);
			}
		}
	}
	
	/**
	 * Called on the UI thread. After PreRequest, a finished run with a callback gets exactly one
	 * of Completed, RequestError, DataError or UnauthorizedError; a cancelled run gets
	 * CancelRequest instead.
	 */
	public interface CNTwitterAsyncTaskCallback {
		public void onTwitterDataAsyncTaskPreRequest();
		public void onTwitterDataAsyncTaskRequestCompleted(JSONObject result);
		public void onTwitterDataAsyncTaskCancelRequest();
		public void onTwitterDataAsyncTaskRequestError(int errorCode);
		public void onTwitterDataAsyncTaskDataError(int httpStatusCode, String message, JSONObject result);
		public void onTwitterDataAsyncTaskUnauthorizedError(int httpStatusCode, String message);
	}
}
