/*
 * Runs one HTTP request off the UI thread and hands the caller a CNJsonDataSet built from the JSON
 * reply. execute takes a URL and a query string. doInBackground adds app name and version
 * parameters, then uses the OAuth or plain request of CNHttpManager depending on the constructor
 * flag. onPostExecute turns the HTTP status into a numeric result code and parses the body only
 * for status 200. It then dismisses the optional loading dialog and calls the callback, while
 * cancellation reports code 3 instead. The persist params are a side map the caller can attach to
 * the task and read back; the request itself never uses them.
 */
package com.cj.android.cronos.mnet.asynctask;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;

import com.cj.android.cronos.http.CNHttpManager;
import com.cj.android.cronos.http.CNHttpResponse;
import com.cj.android.cronos.log.CNCronosLog;
import com.cj.android.cronos.mnet.data.CNJsonDataSet;
import com.cj.android.cronos.utils.CNAppVersion;

import java.util.HashMap;

import org.apache.http.HttpStatus;
import org.json.JSONException;
import org.json.JSONObject;

public class CNJsonDataAsyncTask extends AsyncTask<String, Integer, CNHttpResponse.SimpleHttpResponse> {
	
	private Context context = null;
	private Dialog loadingDialog = null;
	/**
	 * The default is replaced by the constructor argument, which is passed unchanged to
	 * CNHttpManager.
	 */
	private int httpMethod = 2;
	private boolean oauthEnabled = false;
	private String url = null;
	private String queryString = null;
	private CNJsonDataAsyncCallback callback = null;
	private HashMap<String, String> persistParams = null;
	
	public CNJsonDataAsyncTask(Context context, Dialog loadingDialog, boolean oauthFlag, int httpMethod, CNJsonDataAsyncCallback callback) {
		this.context = context;
		this.loadingDialog = loadingDialog;
		this.oauthEnabled = oauthFlag;
		this.httpMethod = httpMethod;
		this.callback = callback;
	}
	
	@Override
	protected void onPreExecute() {
		if(loadingDialog != null) {
			try {
				loadingDialog.show();
			} catch(Exception e) {
				// If show throws, the reference is dropped so that the later cancel and dismiss
				// calls skip the dialog.
				loadingDialog = null;
			}
		}
	}
	
	@Override
	protected void onCancelled() {
		if(loadingDialog != null) {
			loadingDialog.cancel();
		}
		// The callback is called with no null check here or in onPostExecute, so a non-null
		// callback is required.
		callback.onRequestJsonDataCompleted(new CNJsonDataSet(3, null));
	}

	@Override
	protected CNHttpResponse.SimpleHttpResponse doInBackground(String... params) {
		// Both a URL and a query string are required; with fewer than two arguments the task
		// throws on the worker thread rather than reporting an error code.
		if(params == null || params.length < 2) {
			throw new RuntimeException("Invalid parameter in calling DataAsyncTask!!!");
		}
		
		url = params[0];
		queryString = params[1] ;

		String strApp = CNAppVersion.getAppName(context);
		String strVer = CNAppVersion.getAppVersion(context);
		// The appended text starts with '&' so it joins onto the caller's parameters, for example
		// "id=7" becomes "id=7&loctype=5003&app=<name>&ver=<version>".
		queryString += "&loctype=5003&app="+strApp+"&ver="+strVer;
		
		if(CNCronosLog.isDebugLevel()) {
			CNCronosLog.d("Url: " + url);
			CNCronosLog.d("QueryString: " + queryString);
		}
		
		return oauthEnabled == true ? CNHttpManager.getInstance().requestOAuthData(context, httpMethod, url, queryString) : CNHttpManager.getInstance().requestData(context, httpMethod, url, queryString) ;
	}

	@Override
	protected void onPostExecute(CNHttpResponse.SimpleHttpResponse result) {
		CNJsonDataSet jsonData = null;
		// A null response or a null body gives code 6, the same code as a server error or any
		// unlisted status.
		if(result != null && !result.isBodyNull()) {
			if(CNCronosLog.isDebugLevel()) {
				CNCronosLog.d("HttpStatusCode: " + result.getHttpStatusCode());
				CNCronosLog.d("HttpResponseBody: " + result.getHttpResponseBodyAsString());
			}
			
			// Only status 200 yields code 1 with parsed JSON; a body that is not valid JSON yields
			// code 9 with no data.
			if(result.getHttpStatusCode() == HttpStatus.SC_OK) {
				try {
					jsonData = new CNJsonDataSet(1, new JSONObject(result.getHttpResponseBodyAsString()));
				} catch (JSONException e) {
					e.printStackTrace();
					jsonData = new CNJsonDataSet(9, null);
				}
			} else if(result.getHttpStatusCode() == 10000) {
				// Status 10000 maps to 4, 400 and 404 both map to 5, 500 maps to 6 and 10002 maps
				// to 7.
				jsonData = new CNJsonDataSet(4, null);
			} else if(result.getHttpStatusCode() == HttpStatus.SC_BAD_REQUEST || result.getHttpStatusCode() == HttpStatus.SC_NOT_FOUND) {
				jsonData = new CNJsonDataSet(5, null);
			} else if(result.getHttpStatusCode() == HttpStatus.SC_INTERNAL_SERVER_ERROR) {
				jsonData = new CNJsonDataSet(6, null);
			} else if(result.getHttpStatusCode() == 10002) {
				jsonData = new CNJsonDataSet(7, null);
			} else {
				jsonData = new CNJsonDataSet(6, null);
			}
		} else {
			jsonData = new CNJsonDataSet(6, null);
		}
		
		// The dialog is dismissed before the callback runs, and a failing dismiss is ignored so
		// the callback is still reached.
		if(loadingDialog != null) {
			try {
				loadingDialog.dismiss();
			} catch(Exception e) {
			}
		}
		
		callback.onRequestJsonDataCompleted(jsonData);
	}
	
	/**
	 * The map is created on first use, and a repeated key overwrites the earlier value.
	 */
	public void addPersistParams(String key, String value) {
		if(persistParams == null) {
			persistParams = new HashMap<String, String>();
		}
		persistParams.put(key, value);
	}
	
	/**
	 * Returns null both when nothing was ever stored and when the key is absent.
	 */
	public String getPersisitParam(String key) {
		return persistParams != null ? persistParams.get(key) : null ;
	}
	
	public int getPersisParamCount() {
		return persistParams != null ? persistParams.size() : 0 ;
	}
	
	public interface CNJsonDataAsyncCallback {
		public void onRequestJsonDataCompleted(CNJsonDataSet jsonDataSet);
	}
}
