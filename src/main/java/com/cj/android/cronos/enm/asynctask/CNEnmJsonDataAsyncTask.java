/*
 * Runs one HTTP request on a worker thread through CNHttpManager, then turns the response into a
 * CNEnmJsonDataSet on the UI thread and passes it to the callback. execute takes the URL first and
 * an optional query string second. The optional dialog is shown before the request and dismissed
 * before the callback. On cancellation onCancelled runs in place of onPostExecute and still
 * delivers a cancel-coded data set. persistParams is a side map that callers attach to the task
 * and read back; the request never reads it.
 */
package com.cj.android.cronos.enm.asynctask;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.cj.android.cronos.enm.datahandler.CNEnmJsonDataSet;
import com.cj.android.cronos.enm.datahandler.CNJsonDataSet;
import com.cj.android.cronos.http.CNHttpManager;
import com.cj.android.cronos.http.CNHttpResponse;
import com.cj.android.cronos.log.CNCronosLog;

import java.net.HttpURLConnection;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class CNEnmJsonDataAsyncTask extends AsyncTask<String, Integer, CNHttpResponse.SimpleHttpResponse>
{
	private Context context = null;	
	private Dialog loadingDialog = null;
	/**
	 * Passed unchanged to requestEnmData; the constructor always overwrites this default.
	 */
	private int requestMethod = 2;
	
	private CNEnmJsonDataAsyncCallback callback = null;
	private String url = null;
	private String queryString = null;
	/**
	 * Kept when the constructor receives a null or empty app name.
	 */
	private String appName = "EnmApp";
	
	private HashMap<String, String> persistParams = null;
	
	public static interface CNEnmJsonDataAsyncCallback
	{
		void onRequestJsonDataCompleted(CNEnmJsonDataSet jsonDataSet);
	}
	
	public CNEnmJsonDataAsyncTask(Context context, Dialog loadingDialog, int method, String appName, CNEnmJsonDataAsyncCallback callback)
	{
		this.context = context;
		this.loadingDialog = loadingDialog;
		this.requestMethod = method;		
		this.callback = callback;
		
		if(appName != null && !TextUtils.isEmpty(appName))
			this.appName = appName;
	}
	
	@Override
	protected void onPreExecute() 
	{
		if(loadingDialog != null)
		{
			try
			{
				loadingDialog.show();
			}
			catch(Exception e)
			{
				// Clearing the reference after a failed show makes the later cancel or dismiss
				// skip this dialog.
				loadingDialog = null;
			}
		}
	}

	/**
	 * The result carries the CALCEL code and no JSON, so the callback can tell a cancel apart from
	 * a failure.
	 */
	@Override
	protected void onCancelled() 
	{
		if(loadingDialog != null)
		{
			loadingDialog.cancel();
		}
		
		if(callback != null)
		{
			callback.onRequestJsonDataCompleted(new CNEnmJsonDataSet(CNJsonDataSet.DATASET_RESULT_CODE_CALCEL, null));
		}					
	}	
	
	@Override
	protected CNHttpResponse.SimpleHttpResponse doInBackground(String... args) 
	{
		// Arguments beyond the second are ignored; a missing URL throws on the worker thread, so
		// the task fails instead of returning.
		if(args == null || args.length < 1)
		{
			throw new RuntimeException("Invalid parameter in calling DataAsyncTask!!!");
		}
		else
		{
			url = args[0];
			
			if(args.length >= 2)
			{
				queryString = args[1];
			}
		}
		
		if(CNCronosLog.isDebugLevel())
		{
			CNCronosLog.d("Url: " + url);
			if( queryString != null )
				CNCronosLog.d("QueryString: " + queryString);
		}

		// A null result here is treated by onPostExecute as a server error.
		return CNHttpManager.getInstance().requestEnmData(context, requestMethod, url, queryString, appName);
	}

	@Override
	protected void onPostExecute(CNHttpResponse.SimpleHttpResponse httpResponse) 
	{
		// A null response or a null body maps to SERVERERROR before the status is checked, so
		// status 10000 with a null body gives SERVERERROR, not NO_CONNECTION.
		CNEnmJsonDataSet jsonDataSet = null;
		
		if(httpResponse != null && !httpResponse.isBodyNull())
		{
			if(CNCronosLog.isDebugLevel())
			{
				CNCronosLog.d("HttpStatusCode: " + httpResponse.getHttpStatusCode());
				CNCronosLog.d("HttpResponseBody: " + httpResponse.getHttpResponseBodyAsString());
			}
			
			if(httpResponse.getHttpStatusCode() == HttpURLConnection.HTTP_OK)
			{
				try
				{
					// A body that is valid JSON but not an object, such as a top-level array,
					// still throws JSONException and yields PARSING_ERROR.
					jsonDataSet = new CNEnmJsonDataSet(CNJsonDataSet.DATASET_RESULT_CODE_SUCCESS, new JSONObject(httpResponse.getHttpResponseBodyAsString()));
				} 
				catch (JSONException e)	//json parsing throw error...
				{
					if(CNCronosLog.isDebugLevel())
					{
						e.printStackTrace();
					}
					
					jsonDataSet = new CNEnmJsonDataSet(CNJsonDataSet.DATASET_RESULT_CODE_PARSING_ERROR, null);
				}
				catch (Exception e)
				{
					if(CNCronosLog.isDebugLevel())
					{
						e.printStackTrace();
					}
					jsonDataSet = new CNEnmJsonDataSet(CNJsonDataSet.DATASET_RESULT_CODE_PARSING_ERROR, null);
				}
			}
			else if(httpResponse.getHttpStatusCode() == 10000)	//no network connection
			{
				jsonDataSet = new CNEnmJsonDataSet(CNJsonDataSet.DATASET_RESULT_CODE_NO_CONNECTION, null);
			}
			else if(httpResponse.getHttpStatusCode() == HttpURLConnection.HTTP_BAD_REQUEST ||
					httpResponse.getHttpStatusCode() == HttpURLConnection.HTTP_NOT_FOUND )
			{
				jsonDataSet = new CNEnmJsonDataSet(CNJsonDataSet.DATASET_RESULT_CODE_BAD_REQUEST, null);
			}
			else if(httpResponse.getHttpStatusCode() == HttpURLConnection.HTTP_INTERNAL_ERROR)
			{
				jsonDataSet = new CNEnmJsonDataSet(CNJsonDataSet.DATASET_RESULT_CODE_SERVERERROR, null);
			}
			else if(httpResponse.getHttpStatusCode() == 10002)
			{
				jsonDataSet = new CNEnmJsonDataSet(CNJsonDataSet.DATASET_RESULT_CODE_AUTH_EXPIRE, null);
			}
			else
			{
				jsonDataSet = new CNEnmJsonDataSet(CNJsonDataSet.DATASET_RESULT_CODE_SERVERERROR, null);
			}
		}
		else
		{
			jsonDataSet = new CNEnmJsonDataSet(CNJsonDataSet.DATASET_RESULT_CODE_SERVERERROR, null);
		}
		
		// Dismissed before the callback runs, and any failure in dismiss is ignored so that the
		// callback is still reached.
		if(loadingDialog != null)
		{
			try
			{
				loadingDialog.dismiss();
			}
			catch(Exception e)
			{
				
			}
		}
		
		if(callback != null)
		{
			callback.onRequestJsonDataCompleted(jsonDataSet);
		}
	}

	/**
	 * Creates the map on first use; putting an existing key replaces its value.
	 */
	public void addPersistParams( String key, String value )
	{
		if( persistParams == null )
		{
			persistParams = new HashMap<String, String>();
		}
		
		persistParams.put(key, value);
	}
	
	public String getPersistParam( String key )
	{
		String result = null;
		
		if( persistParams != null )
		{
			result = persistParams.get(key);
		}
		
		return result;
	}
	
	/**
	 * Returns 0 until addPersistParams has been called.
	 */
	public int getPersisParamCount()
	{
		int result = 0;

		if( persistParams != null )
			result = persistParams.size();

		return result;
	}
	
}
