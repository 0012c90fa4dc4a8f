/*
 * Runs one HTTP request on a background thread and reports the outcome through
 * CNDataAsyncTaskCallback. onPreExecute runs on the UI thread: it reads the request method, URL
 * and parameters from the callback and shows the optional dialog. doInBackground then sends the
 * request through CNHttpManager. onPostExecute maps the HTTP status and the Flickr "stat" field to
 * at most one result callback, then dismisses the dialog. If the task is cancelled, onCancelled
 * cancels the dialog and notifies the callback instead.
 */
package com.cj.android.cronos.flickr.asynctask;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;

import com.cj.android.cronos.http.CNHttpManager;
import com.cj.android.cronos.http.CNHttpResponse;
import com.cj.android.cronos.log.CNCronosLog;

import java.util.HashMap;

import org.json.JSONObject;

public class CNFlickrDataAsyncTask extends AsyncTask<String, Integer, CNHttpResponse.SimpleHttpResponse>
{

    /**
     * Values passed to onDataAsyncTaskRequestError by onPostExecute.
     */
    public static final int ERROR_CODE_FAIL = 2;
    public static final int ERROR_CODE_CALCEL = 3;
    public static final int ERROR_CODE_NO_CONNECTION = 4;
    public static final int ERROR_CODE_BAD_REQUEST = 5;
    public static final int ERROR_CODE_SERVER_ERROR = 6;
    public static final int ERROR_CODE_AUTH_EXPIRE = 7;
    public static final int ERROR_CODE_CHECKING_SYTEM = 8;
    public static final int ERROR_CODE_PARSING_ERROR = 9;
    
    private Context context = null;
    private Dialog loadingDialog = null;
    /**
     * Replaced in onPreExecute by the callback's value and passed unchanged to requestData.
     */
    private int requestMethod = 2;
    private CNDataAsyncTaskCallback callback = null;
    private String requestUrl = null;
    private String requestParams = null;
    /**
     * Name-value pairs carried with the task for the caller; the request built here does not
     * include them.
     */
    private HashMap<String, String> persistParams = null;
    
    /**
     * Called in this order before the request: onGetDataAsyncTaskRequestMethod,
     * onDataAsyncTaskPreRequest, then the URL and parameters getters. All run on the UI thread.
     */
    public interface CNDataAsyncTaskCallback
    {
        public void onDataAsyncTaskPreRequest();
        public void onDataAsyncTaskCancelRequest();
        public int onGetDataAsyncTaskRequestMethod();
        public String onGetDataAsyncTaskRequestUrl();
        public String onGetDataAsyncTaskRequestParameters();
        public void onDataAsyncTaskRequestCompleted(JSONObject object);
        public void onDataAsyncTaskDataError(JSONObject object, String errorCode, String errorMessage);
        public void onDataAsyncTaskRequestError(int errorCode);
    }
    
    public CNFlickrDataAsyncTask(Context context, CNDataAsyncTaskCallback callback, Dialog loadingDialog)
    {
        this.context = context;
        this.loadingDialog = loadingDialog;
        this.callback = callback;
    }
    
    public CNFlickrDataAsyncTask(Context context, CNDataAsyncTaskCallback callback)
    {
        this(context, callback, null);
    }
    
    public Context getContext()
    {
        return this.context;
    }
    
    @Override
    protected void onPreExecute()
    {
        if(this.callback != null)
        {
            // The method is read before onDataAsyncTaskPreRequest, while the URL and parameters
            // are read after it. The pre-request hook can therefore prepare the URL and
            // parameters, but not the method.
            this.requestMethod = callback.onGetDataAsyncTaskRequestMethod();
            
            callback.onDataAsyncTaskPreRequest();
            
            
            this.requestUrl = callback.onGetDataAsyncTaskRequestUrl();
            this.requestParams = callback.onGetDataAsyncTaskRequestParameters();
        }
        
        if(loadingDialog != null)
        {
            loadingDialog.show();
        }
    }
    
    @Override
    protected void onCancelled()
    {
        if(loadingDialog != null)
        {
            loadingDialog.cancel();
        }
        
        if(callback != null)
        {
            callback.onDataAsyncTaskCancelRequest();
        }
    }
    
    @Override
    protected CNHttpResponse.SimpleHttpResponse doInBackground(String... params)
    {
        CNHttpResponse.SimpleHttpResponse response = null;

        if(this.callback != null && this.requestUrl != null)
        {
            if(CNCronosLog.isDebugLevel())
            {
                CNCronosLog.d("Url: " + requestUrl);
                if(this.requestParams != null)
                {
                    CNCronosLog.d("Params: " + this.requestParams);
                }
            }
            response = CNHttpManager.getInstance().requestData(this.context, requestMethod, requestUrl, requestParams);
        }
        return response;
    }

    @Override
    protected void onPostExecute(CNHttpResponse.SimpleHttpResponse result)
    {
        if(result != null)
        {
            if(CNCronosLog.isDebugLevel())
            {
                CNCronosLog.d("HttpStatusCode: " + result.getHttpStatusCode());
                CNCronosLog.d("HttpResponseBody: " + result.getHttpResponseBodyAsString());
            }
            
            if(result.getHttpStatusCode() == 200)
            {
                // Set just before a result callback runs, so an exception thrown inside that
                // callback is not also reported as a parsing error.
                boolean notifying = false;
                try
                {
                    JSONObject resultObject = new JSONObject(result.getHttpResponseBodyAsString());
                    // optString gives "" when stat is missing, which routes the response to the
                    // data-error branch.
                    String stat = resultObject.optString("stat");
                    
                    if(stat.equals("ok"))
                    {
                        if(callback != null)
                        {
                            notifying = true;
                            callback.onDataAsyncTaskRequestCompleted(resultObject);
                        }
                    }
                    else
                    {
                        // Example: body {"stat":"fail","message":"Invalid API Key"} calls
                        // onDataAsyncTaskDataError(object, "fail", "Invalid API Key"). The
                        // errorCode argument is the stat text, not a numeric code.
                        String resultMessage = resultObject.optString("message");
                        
                        if(callback != null)
                        {
                            notifying = true;
                            callback.onDataAsyncTaskDataError(resultObject, stat, resultMessage);
                        }
                    }
                }
                catch(Exception e)
                {
                    // Reached for an unparsable body, reported as ERROR_CODE_PARSING_ERROR, and also
                    // when the completion or error callback itself throws, which is only logged.
                    if(CNCronosLog.isErrorLevel())
                    {
                        CNCronosLog.e(this.getClass().getName(), e);
                    }
                    if(callback != null && !notifying)
                    {
                        callback.onDataAsyncTaskRequestError(ERROR_CODE_PARSING_ERROR);
                    }
                }
            }
            // 10000: no network connection
            else if(result.getHttpStatusCode() == 10000)
            {
                if(callback != null)
                {
                    callback.onDataAsyncTaskRequestError(ERROR_CODE_NO_CONNECTION);
                }
            }
            else if(result.getHttpStatusCode() == 400 || result.getHttpStatusCode() == 404)
            {
                if(callback != null)
                {
                    callback.onDataAsyncTaskRequestError(ERROR_CODE_BAD_REQUEST);
                }
            }
            else if(result.getHttpStatusCode() == 500)
            {
                if(callback != null)
                {
                    callback.onDataAsyncTaskRequestError(ERROR_CODE_SERVER_ERROR);
                }
            }
            // 10002: authentication expired
            else if(result.getHttpStatusCode() == 10002)
            {
                if(callback != null)
                {
                    callback.onDataAsyncTaskRequestError(ERROR_CODE_AUTH_EXPIRE);
                }
            }
            else
            {
                if(callback != null)
                {
                    callback.onDataAsyncTaskRequestError(ERROR_CODE_SERVER_ERROR);
                }
            }
        }
        else
        {
            if(callback != null)
            {
                callback.onDataAsyncTaskRequestError(ERROR_CODE_SERVER_ERROR);
            }
        }
        
        // Dismissed after any outcome. A cancelled task ends in onCancelled instead, since
        // AsyncTask does not call onPostExecute after cancellation.
        if(loadingDialog != null)
        {
            loadingDialog.dismiss();
        }
    }

    /**
     * Creates the map on first use; a repeated name overwrites the earlier value.
     */
    public void addPersistParams(String name, String value)
    {
        if(persistParams == null)
        {
            persistParams = new HashMap<String, String>();
        }
        persistParams.put(name, value);
    }
    
    public String getPersisitParam(String name)
    {
        if(persistParams != null)
        {
            return persistParams.get(name);
        }
        else
        {
            return null;
        }
    }
    
    /**
     * Returns 0 before any addPersistParams call.
     */
    public int getPersisParamCount()
    {
        if(persistParams != null)
        {
            return persistParams.size();
        }
        else
        {
            return 0;
        }
    }
    
}
