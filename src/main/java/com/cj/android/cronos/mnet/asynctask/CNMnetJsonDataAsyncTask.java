/*
 * Follows the same request flow as the generic JSON task, but sends through
 * CNHttpManager.requestMnetData and produces CNMnetJsonDataSet results. Only the URL is required.
 * The second argument is an optional query string, and no app or version parameters are added to
 * it. Status codes map to result codes as in the generic task. Both callback calls are skipped
 * when the task was built with a null callback.
 */
package com.cj.android.cronos.mnet.asynctask;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;

import com.cj.android.cronos.http.CNHttpManager;
import com.cj.android.cronos.http.CNHttpResponse;
import com.cj.android.cronos.log.CNCronosLog;
import com.cj.android.cronos.mnet.data.CNMnetJsonDataSet;

import java.util.HashMap;

import org.apache.http.HttpStatus;
import org.json.JSONException;
import org.json.JSONObject;

public class CNMnetJsonDataAsyncTask extends AsyncTask<String, Integer, CNHttpResponse.SimpleHttpResponse> {
	
	private Context context = null;
	private Dialog loadingDialog = null;
	private int httpMethod = 2;
	private CNMnetJsonDataAsyncCallback callback = null;
	private String url = null;
	private String queryString = null;
	/**
	 * Holds caller data for the task's lifetime; it is created lazily by addPersistParams.
	 */
	private HashMap<String, String> persistParams = null;
	
	public CNMnetJsonDataAsyncTask(Context context, Dialog loadingDialog, int httpMethod, int JSONType, CNMnetJsonDataAsyncCallback callback) {
		this.context = context;
		this.loadingDialog = loadingDialog;
		this.httpMethod = httpMethod;
		this.callback = callback;
	}
	
	@Override
	protected void onPreExecute() {
		if(loadingDialog != null) {
			try {
				loadingDialog.show();
			} catch(Exception e) {
				// A dialog that fails to show is forgotten, so cancel and dismiss later skip it.
				loadingDialog = null;
			}
		}
	}
	
	@Override
	protected void onCancelled() {
		if(loadingDialog != null) {
			loadingDialog.cancel();
		}
		// Cancellation reports code 3; with a null callback the task ends silently.
		if ( callback != null) {
			callback.onRequestJsonDataCompleted(new CNMnetJsonDataSet(3, null));
		}
	}

	@Override
	protected CNHttpResponse.SimpleHttpResponse doInBackground(String... params) {
		// Only the URL is mandatory here, unlike the generic task, which needs two arguments.
		if(params == null || params.length < 1) {
			throw new RuntimeException("Invalid parameter in calling DataAsyncTask!!!");
		}
		
		url = params[0];
		
		// When omitted, queryString keeps its initial null and is passed to requestMnetData as
		// null.
		if ( params.length >= 2)
			queryString = params[1] ;
		
		if(CNCronosLog.isDebugLevel()) {
			CNCronosLog.d("Url: " + url);
			
			if ( queryString != null)
				CNCronosLog.d("QueryString: " + queryString);
		}
		
		return CNHttpManager.getInstance().requestMnetData(context, httpMethod, url, queryString);
	}

	@Override
	protected void onPostExecute(CNHttpResponse.SimpleHttpResponse result) {
		CNMnetJsonDataSet jsonData = null;
		if(result != null && !result.isBodyNull()) {
			if(CNCronosLog.isDebugLevel()) {
				CNCronosLog.d("HttpStatusCode: " + result.getHttpStatusCode());
				CNCronosLog.d("HttpResponseBody: " + result.getHttpResponseBodyAsString());
			}
			
			// A 200 reply gives code 1; any exception while parsing, not only JSONException, gives
			// code 9.
			if(result.getHttpStatusCode() == HttpStatus.SC_OK) {
				try {
					jsonData = new CNMnetJsonDataSet(1, new JSONObject(result.getHttpResponseBodyAsString()));
				} catch (JSONException e) {
					e.printStackTrace();
					jsonData = new CNMnetJsonDataSet(9, null);
				} catch (Exception e) {
					e.printStackTrace();
					jsonData = new CNMnetJsonDataSet(9, null);
				}
			} else if(result.getHttpStatusCode() == 10000) {
				// 10000 gives 4, 400 or 404 give 5 and 10002 gives 7; status 500, any other
				// status, and a missing response or body all give 6.
				jsonData = new CNMnetJsonDataSet(4, null);
			} else if(result.getHttpStatusCode() == HttpStatus.SC_BAD_REQUEST || result.getHttpStatusCode() == HttpStatus.SC_NOT_FOUND) {
				jsonData = new CNMnetJsonDataSet(5, null);
			} else if(result.getHttpStatusCode() == HttpStatus.SC_INTERNAL_SERVER_ERROR) {
				jsonData = new CNMnetJsonDataSet(6, null);
			} else if(result.getHttpStatusCode() == 10002) {
				jsonData = new CNMnetJsonDataSet(7, null);
			} else {
				jsonData = new CNMnetJsonDataSet(6, null);
			}
		} else {
			jsonData = new CNMnetJsonDataSet(6, null);
		}
		
		// Dismissal happens before the callback, and its exceptions are swallowed so the callback
		// still runs.
		if(loadingDialog != null) {
			try {
				loadingDialog.dismiss();
			} catch(Exception e) {
			}
		}
		
		if ( callback != null) {
			callback.onRequestJsonDataCompleted(jsonData);
		}
	}
	
	/**
	 * A repeated key replaces its earlier value.
	 */
	public void addPersistParams(String key, String value) {
		if(persistParams == null) {
			persistParams = new HashMap<String, String>();
		}
		persistParams.put(key, value);
	}
	
	/**
	 * Returns null when no map exists yet or when the key was never added.
	 */
	public String getPersistParam(String key) {
		return persistParams != null ? persistParams.get(key) : null ;
	}
	
	public int getPersisParamCount() {
		return persistParams != null ? persistParams.size() : 0 ;
	}
	
	public interface CNMnetJsonDataAsyncCallback {
		public void onRequestJsonDataCompleted(CNMnetJsonDataSet jsonDataSet);
	}
}
