/*
 * Uploads a parameter map through CNHttpUpload on a background thread and reports the outcome to a
 * callback. onPreExecute fires the pre-request hook, then collects the URL and parameter map from
 * the callback and shows the optional dialog. doInBackground calls fileUpload, and onPostExecute
 * reads the status and the JSON result_code. Strings given to execute are not used. Unless the
 * task is cancelled, a set callback gets exactly one completed, data error or request error call.
 */
package com.cj.android.cronos.labelchannel.asynctask;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;

import com.cj.android.cronos.http.CNHttpResponse.SimpleHttpResponse;
import com.cj.android.cronos.http.CNHttpUpload;
import com.cj.android.cronos.log.CNCronosLog;

import java.util.Map;

import org.json.JSONObject;

public class CNDataUploadAsyncTask extends AsyncTask<String, Integer, SimpleHttpResponse> {
	public static final int ERROR_CODE_FAIL = 2;
	public static final int ERROR_CODE_CALCEL = 3;
	public static final int ERROR_CODE_NO_CONNECTION = 4;
	public static final int ERROR_CODE_BAD_REQUEST = 5;
	public static final int ERROR_CODE_SERVER_ERROR = 6;
	public static final int ERROR_CODE_AUTH_EXPIRE = 7;
	public static final int ERROR_CODE_CHECKING_SYTEM = 8;
	public static final int ERROR_CODE_PARSING_ERROR = 9;
	
	/**
	 * Parameters come as a map of objects rather than a single string.
	 */
	public interface CNDataUploadAsyncTaskCallback {
		public void onDataUploadAsyncTaskCancelRequest();
		public void onDataUploadAsyncTaskRequestCompleted(JSONObject jobj);
		public void onDataUploadAsyncTaskRequestError(int errorCode);
		public void onDataUploadAsyncTaskPreRequest();
		public void onDataUploadAsyncTaskDataError(JSONObject jobj, String resultCd, String resultMsg);

		public String onGetDataUploadAsyncTaskRequestUrl();
		public Map<String, Object> onGetDataUploadAsyncTaskRequestParameters();
	};

	private Context context = null;
	private Dialog loadingDialog = null;
	private CNDataUploadAsyncTaskCallback callback = null;
	private String requestUrl = null;
	private Map<String, Object> requestParameters = null;


	public CNDataUploadAsyncTask(Context context, CNDataUploadAsyncTaskCallback callback) {
		this(context, callback, null);
	}

	public CNDataUploadAsyncTask(Context context, CNDataUploadAsyncTaskCallback callback, Dialog loadingDialog) {
		this.context = context;
		this.loadingDialog = loadingDialog;
		this.callback = callback;
	}
	
	@Override
	protected void onPreExecute() {
		// The hook runs before the URL and parameter getters, so anything it prepares is visible
		// to them.
		if(this.callback != null) {
			this.callback.onDataUploadAsyncTaskPreRequest();
			
			this.requestUrl = this.callback.onGetDataUploadAsyncTaskRequestUrl();
			this.requestParameters = this.callback.onGetDataUploadAsyncTaskRequestParameters();
		}

		if(this.loadingDialog != null) this.loadingDialog.show();
	}
	
	@Override
	protected void onCancelled() {
		if(this.loadingDialog != null) this.loadingDialog.cancel();
		
		if(this.callback != null) this.callback.onDataUploadAsyncTaskCancelRequest();
	}

	@Override
	protected SimpleHttpResponse doInBackground(String... urls) {
		SimpleHttpResponse httpResponse = null;
		
		if(this.callback != null) {
			if(this.requestUrl != null) {
				if(CNCronosLog.isDebugLevel()) {
					CNCronosLog.d("Url: " + this.requestUrl);
					
					// Logs the map through its string form, which includes every parameter value.
					if(this.requestParameters != null) CNCronosLog.d("Params: " + this.requestParameters);
				}
				
				// The third argument is passed as null, and only the URL and the parameter map
				// come from the callback.
				httpResponse = CNHttpUpload.getInstance().fileUpload(this.context, this.requestUrl, null, this.requestParameters);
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
				// The flag becomes true before each callback call. If that callback throws, the
				// catch logs it without adding a parse error call.
				boolean notifying = false;
				try {
					JSONObject jobj = new JSONObject(httpResponse.getHttpResponseBodyAsString());
					
					// A missing result_code reads as an empty string and lands in the data error
					// branch. Only the exact string "0000" counts as success.
					String resultCd = jobj.optString("result_code");
					
					if("0000".equals(resultCd)) {
						notifying = true;
						if(this.callback != null) this.callback.onDataUploadAsyncTaskRequestCompleted(jobj);
					} else {
						String resultMsg = jobj.optString("result_message");
						
						notifying = true;
						if(this.callback != null) this.callback.onDataUploadAsyncTaskDataError(jobj, resultCd, resultMsg);
					}
				} catch (Exception e) {
					if(CNCronosLog.isErrorLevel()) CNCronosLog.e(this.getClass().getName(), e);
					
					if(this.callback != null && !notifying) this.callback.onDataUploadAsyncTaskRequestError(ERROR_CODE_PARSING_ERROR);
				}
			} else if(httpResponse.getHttpStatusCode() == 10000) {
				// Status 10000 is reported as no connection and 10002 as auth expire, while 400
				// and 404 both become bad request.
				if(this.callback != null) this.callback.onDataUploadAsyncTaskRequestError(ERROR_CODE_NO_CONNECTION);
			} else if(httpResponse.getHttpStatusCode() == 400 || httpResponse.getHttpStatusCode() == 404) {
				if(this.callback != null) this.callback.onDataUploadAsyncTaskRequestError(ERROR_CODE_BAD_REQUEST);
			} else if(httpResponse.getHttpStatusCode() == 500) {
				if(this.callback != null) this.callback.onDataUploadAsyncTaskRequestError(ERROR_CODE_SERVER_ERROR);
			} else if(httpResponse.getHttpStatusCode() == 10002) {
				if(this.callback != null) this.callback.onDataUploadAsyncTaskRequestError(ERROR_CODE_AUTH_EXPIRE);
			} else {
				// Every other status, such as 302 or 503, falls back to the server error code, and
				// so does a null response below.
				if(this.callback != null) this.callback.onDataUploadAsyncTaskRequestError(ERROR_CODE_SERVER_ERROR);
			}
		}  else {
			if(this.callback != null) this.callback.onDataUploadAsyncTaskRequestError(ERROR_CODE_SERVER_ERROR);
		}
		
		// Runs after whichever callback fired, on every path through this method.
		if(this.loadingDialog != null ) this.loadingDialog.dismiss();
	}
}
