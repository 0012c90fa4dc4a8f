/*
 * Runs one HTTP request, set up by a callback, off the UI thread and turns the result into a
 * single success or error callback. onPreExecute runs on the UI thread, asks the callback for
 * method, URL and parameters, and shows the optional loading dialog. doInBackground sends the
 * request through CNHttpManager, and onPostExecute sorts the status code and the JSON result_code,
 * then dismisses the dialog. Strings passed to execute are ignored. A separate name-value map lets
 * callers store values on the task and read them back, and it is not sent with the request.
 */
package com.cj.android.cronos.labelchannel.asynctask;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;

import com.cj.android.cronos.http.CNHttpManager;
import com.cj.android.cronos.http.CNHttpResponse.SimpleHttpResponse;
import com.cj.android.cronos.log.CNCronosLog;

import java.util.HashMap;

import org.json.JSONObject;

public class CNDataAsyncTask extends AsyncTask<String, Integer, SimpleHttpResponse> {
	public static final int ERROR_CODE_FAIL = 2;
	public static final int ERROR_CODE_CALCEL = 3;
	public static final int ERROR_CODE_NO_CONNECTION = 4;
	public static final int ERROR_CODE_BAD_REQUEST = 5;
	public static final int ERROR_CODE_SERVER_ERROR = 6;
	public static final int ERROR_CODE_AUTH_EXPIRE = 7;
	public static final int ERROR_CODE_CHECKING_SYTEM = 8;
	public static final int ERROR_CODE_PARSING_ERROR = 9;
	
	/**
	 * Implemented by the caller to supply request details and receive the outcome. Unless the task
	 * is cancelled, a set callback receives exactly one call to the completed, data error or
	 * request error method.
	 */
	public interface CNDataAsyncTaskCallback {
		public void onDataAsyncTaskCancelRequest();
		public void onDataAsyncTaskRequestCompleted(JSONObject jobj);
		public void onDataAsyncTaskRequestError(int errorCode);
		public void onDataAsyncTaskPreRequest();
		public void onDataAsyncTaskDataError(JSONObject jobj, String resultCd, String resultMsg);

		public int onGetDataAsyncTaskRequestMethod();
		public String onGetDataAsyncTaskRequestUrl();
		public String onGetDataAsyncTaskRequestParameters();
	};

	private Context context = null;
	private Dialog loadingDialog = null;
	/**
	 * Passed to CNHttpManager unchanged. The value 2 is used only when no callback is set, because
	 * onPreExecute otherwise overwrites it.
	 */
	private int requestMethod = 2;
	private CNDataAsyncTaskCallback callback = null;
	private String requestUrl = null;
	private String requestParameters = null;
	/**
	 * Created on the first addPersistParams call. It stays null until then, and the getters treat
	 * null as empty.
	 */
	private HashMap<String, String> persistParams = null;


	public CNDataAsyncTask(Context context, CNDataAsyncTaskCallback callback) {
		this(context, callback, null);
	}

	public CNDataAsyncTask(Context context, CNDataAsyncTaskCallback callback, Dialog loadingDialog) {
		this.context = context;
		this.loadingDialog = loadingDialog;
		this.callback = callback;
	}
	
	public Context getContext() {
		return this.context;
	}
	
	@Override
	protected void onPreExecute() {
		if(this.callback != null) {
			this.requestMethod = this.callback.onGetDataAsyncTaskRequestMethod();
			
			this.callback.onDataAsyncTaskPreRequest();
			
			this.requestUrl = this.callback.onGetDataAsyncTaskRequestUrl();
			this.requestParameters = this.callback.onGetDataAsyncTaskRequestParameters();
		}

		if(this.loadingDialog != null) this.loadingDialog.show();
	}
	
	@Override
	protected void onCancelled() {
		if(this.loadingDialog != null) this.loadingDialog.cancel();
		
		if(this.callback != null) this.callback.onDataAsyncTaskCancelRequest();
	}

	@Override
	protected SimpleHttpResponse doInBackground(String... urls) {
		SimpleHttpResponse httpResponse = null;
		
		if(this.callback != null) {
			if(this.requestUrl != null) {
				if(CNCronosLog.isDebugLevel()) {
					CNCronosLog.d("Url: " + this.requestUrl);
					
					if(this.requestParameters != null) CNCronosLog.d("Params: " + this.requestParameters);
				}
				
				httpResponse = CNHttpManager.getInstance().requestData(this.context, this.requestMethod, this.requestUrl, this.requestParameters);
			}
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
			
			if(httpResponse.getHttpStatusCode() == 200) {
				// Set just before a callback is invoked. If that callback throws, the exception is
				// logged but not reported again as a parse error.
				boolean notifying = false;
				try {
					JSONObject jobj = new JSONObject(httpResponse.getHttpResponseBodyAsString());
					
					// optString gives an empty string when result_code is missing, and that falls
					// into the data error branch with an empty code.
					String resultCd = jobj.optString("result_code");
					
					if("0000".equals(resultCd)) {
						notifying = true;
						if(this.callback != null) this.callback.onDataAsyncTaskRequestCompleted(jobj);
					} else {
						String resultMsg = jobj.optString("result_message");
						
						notifying = true;
						if(this.callback != null) this.callback.onDataAsyncTaskDataError(jobj, resultCd, resultMsg);
					}
				} catch (Exception e) {
					if(CNCronosLog.isErrorLevel()) CNCronosLog.e(this.getClass().getName(), e);
					
					if(this.callback != null && !notifying) this.callback.onDataAsyncTaskRequestError(ERROR_CODE_PARSING_ERROR);
				}
			} else if(httpResponse.getHttpStatusCode() == 10000) {
				// Statuses 10000 and 10002 are checked alongside real HTTP statuses. Here 10000
				// maps to no connection and 10002 to auth expire.
				if(this.callback != null) this.callback.onDataAsyncTaskRequestError(ERROR_CODE_NO_CONNECTION);
			} else if(httpResponse.getHttpStatusCode() == 400 || httpResponse.getHttpStatusCode() == 404) {
				if(this.callback != null) this.callback.onDataAsyncTaskRequestError(ERROR_CODE_BAD_REQUEST);
			} else if(httpResponse.getHttpStatusCode() == 500) {
				if(this.callback != null) this.callback.onDataAsyncTaskRequestError(ERROR_CODE_SERVER_ERROR);
			} else if(httpResponse.getHttpStatusCode() == 10002) {
				if(this.callback != null) this.callback.onDataAsyncTaskRequestError(ERROR_CODE_AUTH_EXPIRE);
			} else {
				// Any other status, for example 403 or 503, is reported as a server error.
				if(this.callback != null) this.callback.onDataAsyncTaskRequestError(ERROR_CODE_SERVER_ERROR);
			}
		}  else {
			if(this.callback != null) this.callback.onDataAsyncTaskRequestError(ERROR_CODE_SERVER_ERROR);
		}
		
		// Dismissed only after the callback has run, so the dialog stays visible while the result
		// is handled.
		if(this.loadingDialog != null ) this.loadingDialog.dismiss();
	}
	
	/**
	 * A later put with the same name replaces the earlier value.
	 */
	public void addPersistParams(String name, String value) {
		if(this.persistParams == null) {
			this.persistParams = new HashMap<String, String>();
		}
		
		this.persistParams.put(name, value);
	}
	
	public String getPersisitParam(String name) {
		return this.persistParams != null ? this.persistParams.get(name) : null;
	}
	
	public int getPersisParamCount() {
		return this.persistParams != null ? this.persistParams.size() : 0;
	}
}
