/*
 * Runs one HTTP request off the UI thread and reports the outcome to a callback as parsed JSON or
 * an error code. onPreExecute pulls the method, URL and parameters from the callback and shows the
 * optional loading dialog. doInBackground sends them through CNHttpManager, and onPostExecute maps
 * the status code to either the completed or the error callback, then dismisses the dialog.
 * Cancellation goes through onCancelled instead. The task also carries a small key/value map that
 * callers can attach and read back.
 */
package com.cj.android.cronos.mnetforkakao.asynctask;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;

import com.cj.android.cronos.http.CNHttpManager;
import com.cj.android.cronos.http.CNHttpResponse;
import com.cj.android.cronos.log.CNCronosLog;

import java.net.HttpURLConnection;
import java.util.HashMap;

import org.json.JSONObject;

public class CNMnetForKaKaODataAsyncTask extends AsyncTask<String, Integer, CNHttpResponse.SimpleHttpResponse> {
	
	public final static int RESULT_TYPE_RESULTSET	= 0;
	public final static int RESULT_TYPE_RAW			= 1;
	
	public final static int ERROR_CODE_FAIL         = 2;
	public final static int ERROR_CODE_CALCEL		= 3;
	public final static int ERROR_CODE_NO_CONNECTION= 4;
	public final static int ERROR_CODE_BAD_REQUEST	= 5;
	public final static int ERROR_CODE_SERVER_ERROR	= 6;
	public final static int ERROR_CODE_AUTH_EXPIRE	= 7;
	public final static int ERROR_CODE_CHECKING_SYTEM = 8;
	public final static int ERROR_CODE_PARSING_ERROR= 9;
	private Context context = null;
	private Dialog loadingDialog = null;
	
	/**
	 * This default is used only when no callback is supplied; otherwise onPreExecute overwrites it
	 * with the callback's value.
	 */
	private int requestMethod = 2;
	private CNMnetForKakaoDataAsyncTaskCallback callback = null;
	private String requestUrl = null;
	private String requestParameters = null;
	private int resultType = RESULT_TYPE_RESULTSET;
	
	private HashMap<String, String> persistParams = null;

	/**
	 * The getters are called on the UI thread in onPreExecute. At most one of the completed, error
	 * and cancel methods is called per task.
	 */
	public interface CNMnetForKakaoDataAsyncTaskCallback {
		
		void onDataAsyncTaskPreRequest();
		int onGetDataAsyncTaskRequestMethod();
		String onGetDataAsyncTaskRequestUrl();
		String onGetDataAsyncTaskRequestParameters();
		void onDataAsyncTaskCancelRequest();
		void onDataAsyncTaskRequestCompleted(JSONObject jObject);
		void onDataAsyncTaskRequestError(int errorCode);
	}

	public CNMnetForKaKaODataAsyncTask(Context context, CNMnetForKakaoDataAsyncTaskCallback callback, Dialog loadingDialog) {
		this.context = context;
		this.loadingDialog = loadingDialog;
		this.callback = callback;
	}
	
	public CNMnetForKaKaODataAsyncTask(Context context, CNMnetForKakaoDataAsyncTaskCallback callback) {
		this(context, callback, null);
	}
	
	public Context getContext() { return context; }
	public void setResultType(int resultType) { this.resultType = resultType; }
	public int getResultType() { return resultType; }
	
	@Override
	protected void onPreExecute() {
		if(this.callback != null) {
			// The method is read before onDataAsyncTaskPreRequest, but the URL and parameters are
			// read after it, so the callback can prepare them inside its pre-request hook.
			requestMethod = this.callback.onGetDataAsyncTaskRequestMethod();
			this.callback.onDataAsyncTaskPreRequest();
			requestUrl = this.callback.onGetDataAsyncTaskRequestUrl();
			requestParameters = this.callback.onGetDataAsyncTaskRequestParameters();
		}
		if(this.loadingDialog != null) this.loadingDialog.show();
	}

	@Override
	protected void onCancelled() {
		if(this.loadingDialog != null) {
			this.loadingDialog.cancel();
		}
		if(this.callback != null) this.callback.onDataAsyncTaskCancelRequest();
	}

	@Override
	protected CNHttpResponse.SimpleHttpResponse doInBackground(String... params) {
		// The execute() arguments are ignored. With no callback or a null URL nothing is sent and
		// null is returned, which onPostExecute reports as ERROR_CODE_SERVER_ERROR.
		CNHttpResponse.SimpleHttpResponse httpResponse = null;
		if(this.callback != null && requestUrl != null) {
			if(CNCronosLog.isDebugLevel()) {
				CNCronosLog.d("Url: " + requestUrl);
				if(requestParameters != null) CNCronosLog.d("Params: " + requestParameters);
			}
			httpResponse = CNHttpManager.getInstance()
						.requestData(context, requestMethod, requestUrl, requestParameters);
		}
		return httpResponse;
	}

	@Override
	protected void onPostExecute(CNHttpResponse.SimpleHttpResponse httpResponse) {
		if(httpResponse != null) {
			
			if(CNCronosLog.isDebugLevel()) {
				CNCronosLog.d("HttpStatusCode: " + httpResponse.getHttpStatusCode());
				CNCronosLog.d("HttpResponseBody: " + httpResponse.getHttpResponseBodyAsString());
			}
			JSONObject jObject = null;
			if(httpResponse.getHttpStatusCode() == 200) {

				// An exception thrown inside onDataAsyncTaskRequestCompleted is caught here and
				// only logged.
				boolean notifying = false;
				// notifying becomes true only once the body has parsed as JSON.
				// ERROR_CODE_PARSING_ERROR is therefore sent for a malformed body, but never after
				// the completed callback has started.
				try {
					jObject = new JSONObject(httpResponse.getHttpResponseBodyAsString());
					notifying = true;
					if(jObject != null && this.callback != null) this.callback.onDataAsyncTaskRequestCompleted(jObject);
				} catch (Exception e) {
					if(CNCronosLog.isErrorLevel()) CNCronosLog.e(getClass().getName(), e);
					if(this.callback != null && !notifying) this.callback.onDataAsyncTaskRequestError(ERROR_CODE_PARSING_ERROR);
				}
			}
			else if(httpResponse.getHttpStatusCode() == 10000) { // No Connection
				if(this.callback != null) this.callback.onDataAsyncTaskRequestError(ERROR_CODE_NO_CONNECTION);
  			}
			else if(httpResponse.getHttpStatusCode() == HttpURLConnection.HTTP_BAD_REQUEST 
						|| httpResponse.getHttpStatusCode() == HttpURLConnection.HTTP_NOT_FOUND) { // Bad Request & Not Found
				
				if(this.callback != null) this.callback.onDataAsyncTaskRequestError(ERROR_CODE_BAD_REQUEST);
			}
			else if(httpResponse.getHttpStatusCode() == HttpURLConnection.HTTP_INTERNAL_ERROR) { // Server Error
				if(this.callback != null) this.callback.onDataAsyncTaskRequestError(ERROR_CODE_SERVER_ERROR);
			} 
			else if (httpResponse.getHttpStatusCode() == 10002) { // Auth Expire
				if(this.callback != null) this.callback.onDataAsyncTaskRequestError(ERROR_CODE_AUTH_EXPIRE);
			}
			else {
				// Any other status, such as 401 or 503, also falls back to
				// ERROR_CODE_SERVER_ERROR.
				if(this.callback != null) this.callback.onDataAsyncTaskRequestError(ERROR_CODE_SERVER_ERROR);
			}
		} else {
			if(this.callback != null) this.callback.onDataAsyncTaskRequestError(ERROR_CODE_SERVER_ERROR);
		}
		// The dialog is dismissed only after the callback returns, so the callback runs while it
		// is still showing.
		if(this.loadingDialog != null) this.loadingDialog.dismiss();
	}
	
	/**
	 * The map is created on first use, and a repeated key overwrites the earlier value. Values
	 * live only as long as this task object.
	 */
	public void addPersistParams(String key, String value) {
		if(this.persistParams == null) this.persistParams = new HashMap<String, String>();
		this.persistParams.put(key, value);
	}
	
	/**
	 * Returns null both when nothing was ever added and when the key is absent.
	 */
	public String getPersisitParam(String key) {
		return (this.persistParams != null) ? this.persistParams.get(key) : null; 
	}

	public int getPersisParamCount() { return (this.persistParams != null) ? this.persistParams.size() : 0; }
}
