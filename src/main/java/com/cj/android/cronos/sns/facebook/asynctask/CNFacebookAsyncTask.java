package com.cj.android.cronos.sns.facebook.asynctask;

import android.app.Dialog;
import android.os.AsyncTask;

import com.cj.android.cronos.global.mnet.star.asynctask.CNDataAsyncTask;
import com.cj.android.cronos.http.CNHttpManager;
import com.cj.android.cronos.http.CNHttpResponse.SimpleHttpResponse;
import com.cj.android.cronos.log.CNCronosLog;

import java.net.HttpURLConnection;

import org.json.JSONObject;

/**
 * One Graph API request (CNFacebookManager builds them: GET /me, POST /me/feed). Method 1 posts
 * params as a form body, any other method is a GET of url. The loading dialog is shown while it
 * runs. A 200 JSON reply goes to onFacebookDataAsyncTaskRequestCompleted with onResponse()'s
 * value; a Graph error ({"error":{"message","type","code"}}) goes to the unauthorized callback
 * for HTTP 401 or type "OAuthException", otherwise to the data error callback. Transport and
 * unreadable replies use the CNDataAsyncTask.ERROR_CODE_* numbers.
 */
public class CNFacebookAsyncTask extends AsyncTask<Void, Void, String> {
	private CNFacebookAsyncTaskCallback	callback = null;
	private Dialog						loadingDialog = null;
	private int							method = 2;
	private String						url = null;
	private String						params = null;
	private int							statusCode = 0;
	
	public CNFacebookAsyncTask(CNFacebookAsyncTaskCallback callback, Dialog loadingDialog, int method, String url, String params) {
		this.callback = callback;
		this.loadingDialog = loadingDialog;
		this.method = method;
		this.url = url;
		this.params = params;
	}
	
	/**
	 * Value handed to onFacebookDataAsyncTaskRequestCompleted for a 200 reply; the reply text by
	 * default.
	 */
	protected String onResponse(JSONObject json, String body) {
		return body;
	}
	
	@Override
	protected void onPreExecute() {
		if(callback != null)
			callback.onFacebookDataAsyncTaskPreRequest();
		if(loadingDialog != null)
			loadingDialog.show();
	}
	
	@Override
	protected String doInBackground(Void... args) {
		SimpleHttpResponse resp = CNHttpManager.getInstance().requestData(null, method, url, null, params);
		// 0 stands for "no reply": no connection, or a request that could not be made.
		statusCode = (resp == null || resp.getHttpStatusCode() == 10000) ? 0 : resp.getHttpStatusCode();
		return (resp == null) ? null : resp.getHttpResponseBodyAsString();
	}
	
	@Override
	protected void onCancelled() {
		if(loadingDialog != null)
			loadingDialog.dismiss();
		if(callback != null)
			callback.onFacebookDataAsyncTaskCancelRequest();
	}
	
	@Override
	protected void onPostExecute(String body) {
		if(CNCronosLog.isDebugLevel()) CNCronosLog.d("Facebook " + statusCode + ": " + body);
		if(loadingDialog != null && loadingDialog.isShowing())
			loadingDialog.dismiss();
		if(callback == null)
			return;
		
		JSONObject json = null;
		try {
			json = new JSONObject(body);
		} catch (Exception e) {
			json = null;
		}
		
		if(statusCode == 0) {
			callback.onFacebookDataAsyncTaskRequestError(CNDataAsyncTask.ERROR_CODE_NO_CONNECTION);
		} else if(statusCode == HttpURLConnection.HTTP_OK) {
			if(json != null)
				callback.onFacebookDataAsyncTaskRequestCompleted(onResponse(json, body));
			else
				callback.onFacebookDataAsyncTaskRequestError(CNDataAsyncTask.ERROR_CODE_PARSING_ERROR);
		} else {
			JSONObject error = (json != null) ? json.optJSONObject("error") : null;
			String type = (error != null) ? error.optString("type") : null;
			String message = (error != null) ? error.optString("message") : null;
			if(statusCode == HttpURLConnection.HTTP_UNAUTHORIZED || "OAuthException".equals(type)) {
				callback.onFacebookDataAsyncTaskUnauthorizedError(type, message);
			} else if(error != null) {
				callback.onFacebookDataAsyncTaskDataError(type, message);
			} else if(statusCode == HttpURLConnection.HTTP_BAD_REQUEST || statusCode == HttpURLConnection.HTTP_NOT_FOUND) {
				callback.onFacebookDataAsyncTaskRequestError(CNDataAsyncTask.ERROR_CODE_BAD_REQUEST);
			} else {
				callback.onFacebookDataAsyncTaskRequestError(CNDataAsyncTask.ERROR_CODE_SERVER_ERROR);
			}
		}
	}
	
	/**
	 * Results of a CNFacebookManager login, account check or posting. The two-String errors get
	 * (Graph error type, Graph error message).
	 */
	public interface CNFacebookAsyncTaskCallback {
		public void onFacebookDataAsyncTaskPreRequest();
		/**
		 * Login and account check: the access token. Posting: the Graph reply text.
		 */
		public void onFacebookDataAsyncTaskRequestCompleted(String result);
		public void onFacebookDataAsyncTaskCancelRequest();
		public void onFacebookDataAsyncTaskRequestError(int errorCode);
		public void onFacebookDataAsyncTaskDataError(String type, String message);
		public void onFacebookDataAsyncTaskUnauthorizedError(String type, String message);
		public void onFacebookPermissionRemovedError(String message);
	}
}
