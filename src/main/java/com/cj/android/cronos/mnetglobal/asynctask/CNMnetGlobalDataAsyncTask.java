/*
 * Runs one HTTP request off the main thread and reports the outcome through a
 * CNMnetGlobalDataAsyncTaskCallback. onPreExecute takes the URL from the callback and shows the
 * optional dialog. doInBackground sends the request through CNHttpManager with the stored method.
 * onPostExecute turns the status and JSON body into exactly one callback result, then dismisses
 * the dialog. requestUrl is written on the UI thread in onPreExecute and read in doInBackground,
 * so the callback must supply the URL before execute runs. If the task is cancelled, onCancelled
 * runs instead of onPostExecute.
 */
package com.cj.android.cronos.mnetglobal.asynctask;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;

import com.cj.android.cronos.http.CNHttpManager;
import com.cj.android.cronos.http.CNHttpResponse;
import com.cj.android.cronos.log.CNCronosLog;

import java.util.HashMap;

import org.json.JSONObject;

public class CNMnetGlobalDataAsyncTask extends AsyncTask<String, Integer, CNHttpResponse.SimpleHttpResponse> {
    /**
     * Result codes handed to onMnetGlobalRequestError. onPostExecute sends PARSING_ERROR,
     * NO_CONNECTION, BAD_REQUEST, SERVERERROR and AUTH_EXPIRE from the status checks below.
     */
    public final static int ERROR_CODE_FAIL = 2;
    public final static int ERROR_CODE_CALCEL = 3;
    public final static int ERROR_CODE_NO_CONNECTION = 4;
    public final static int ERROR_CODE_BAD_REQUEST = 5;
    public final static int ERROR_CODE_SERVERERROR = 6;
    public final static int ERROR_CODE_AUTH_EXPIRE = 7;
    public final static int ERROR_CODE_BREAK = 8;
    public final static int ERROR_CODE_PARSING_ERROR = 9;

    private Context appContext = null;
    private Dialog loadingDialog = null;
    
    /**
     * Passed unchanged to CNHttpManager.requestData. The constructors that take no method use 2 as
     * well.
     */
    private int requestMethod = 2;
    private CNMnetGlobalDataAsyncTaskCallback callback = null;
    private String requestUrl = null;
    
    /**
     * Created lazily by the first addPersistParams. Callers can store and read back values here,
     * but the request itself never reads this map.
     */
    private HashMap<String, String> persistParams = null;
    
    /**
     * Every other constructor delegates here, filling in a null dialog, method 2, or both.
     */
    public CNMnetGlobalDataAsyncTask(Context app, int requestMethod, CNMnetGlobalDataAsyncTaskCallback callback, Dialog loadingDialog) {
        appContext = app;
        this.loadingDialog = loadingDialog;
        this.requestMethod = requestMethod;
        this.callback = callback;
    }

    public CNMnetGlobalDataAsyncTask(Context app, int requestMethod, CNMnetGlobalDataAsyncTaskCallback callback) {
        this(app, requestMethod, callback, null);
    }
    
    public CNMnetGlobalDataAsyncTask(Context app, CNMnetGlobalDataAsyncTaskCallback callback, Dialog loadingDialog) {
        this(app, 2, callback, loadingDialog);
    }
    
    public CNMnetGlobalDataAsyncTask(Context app, CNMnetGlobalDataAsyncTaskCallback callback) {
        this(app, 2, callback, null);
    }    

    @Override
    protected void onPreExecute() {
        if(callback != null) {
            callback.onMnetGlobalPreRequest();
            requestUrl = callback.onGetMnetGlobalRequestUrl();
        }
        
        if(loadingDialog != null) {
            loadingDialog.show();
        }
    };

    @Override
    protected void onCancelled() {
        if(loadingDialog != null) {
            loadingDialog.cancel();
        }
        
        if(callback != null) {
            callback.onMnetGlobalCancelRequest();
        }
    };

    @Override
    protected CNHttpResponse.SimpleHttpResponse doInBackground(String... params) {
        CNHttpResponse.SimpleHttpResponse result = null;
        
        if(callback != null && requestUrl != null) {
            if(CNCronosLog.isDebugLevel()) {
                CNCronosLog.d("Url: " + requestUrl);
            }
            result = CNHttpManager.getInstance().requestData(appContext, requestMethod, requestUrl, null);
        }
        
        return result;
    }

    @Override
    protected void onPostExecute(CNHttpResponse.SimpleHttpResponse httpResponse) {
        if(httpResponse != null) {
            if(CNCronosLog.isDebugLevel()) {
                CNCronosLog.d("HttpStatusCode: " + httpResponse.getHttpStatusCode());
                CNCronosLog.d("HttpResponseBody: " + httpResponse.getHttpResponseBodyAsString());
            }
            
            // Status mapping: 200 is parsed as JSON, 10000 gives NO_CONNECTION, 400 or 404 gives
            // BAD_REQUEST, 10002 gives AUTH_EXPIRE, and 500 or any other status gives SERVERERROR.
            if(httpResponse.getHttpStatusCode() == 200) {
                // This is set before a success or data callback is called. If that callback
                // throws, the catch below logs the exception but does not also report a parsing
                // error.
                boolean notifying = false;
                try {
                    // A body that is not a JSON object throws here, which ends in PARSING_ERROR
                    // with no earlier callback.
                    JSONObject resultJSON = new JSONObject(httpResponse.getHttpResponseBodyAsString());
                    String result = resultJSON.optString("result");
                    if("Y".equals(result)) {
                        if(callback != null) {
                            notifying = true;
                            callback.onMnetGlobalRequestCompleted(resultJSON);
                        }
                    } else {
                        // a response carrying a "data" object counts as success even without result "Y"
                        if(resultJSON.optJSONObject("data") != null) {
                            if(callback != null) {
                                notifying = true;
                                callback.onMnetGlobalRequestCompleted(resultJSON);
                            }
                        } else {
                            // Neither result "Y" nor a data object, so the server's result_message
                            // goes to onMnetGlobalDataError along with the whole object.
                            String errorMessage = resultJSON.optString("result_message");
                            if(callback != null) {
                                notifying = true;
                                callback.onMnetGlobalDataError(resultJSON, errorMessage);
                            }
                        }
                    }
                } catch (Exception e) {
                    if(CNCronosLog.isErrorLevel()) {
                        CNCronosLog.e("CNMnetGlobalRequestAsyncTask Exception", e);
                    }
                    
                    if(callback != null && !notifying) {
                        callback.onMnetGlobalRequestError(ERROR_CODE_PARSING_ERROR);
                    }
                }                
            } else if(httpResponse.getHttpStatusCode() == 10000) {
                if(callback != null) {
                    callback.onMnetGlobalRequestError(ERROR_CODE_NO_CONNECTION);
                }
            } else if(httpResponse.getHttpStatusCode() == 400
                    || httpResponse.getHttpStatusCode() == 404) {
                if(callback != null) {
                    callback.onMnetGlobalRequestError(ERROR_CODE_BAD_REQUEST);
                }
            } else if(httpResponse.getHttpStatusCode() == 500) {
                if(callback != null) {
                    callback.onMnetGlobalRequestError(ERROR_CODE_SERVERERROR);
                }
            } else if(httpResponse.getHttpStatusCode() == 10002) {
                if(callback != null) {
                    callback.onMnetGlobalRequestError(ERROR_CODE_AUTH_EXPIRE);
                }
            } else {
                if(callback != null) {
                    callback.onMnetGlobalRequestError(ERROR_CODE_SERVERERROR);
                }
            }
            
        } else {
            if(callback != null) {
                callback.onMnetGlobalRequestError(ERROR_CODE_SERVERERROR);
            }
        }
        
        // Runs after the callback on every non-cancelled path, including the null-response path.
        if(loadingDialog != null) {
            loadingDialog.dismiss();
        }
    };
    
    /**
     * A repeated key replaces the earlier value.
     */
    public void addPersistParams(String key, String value) {
        if(persistParams == null) {
            persistParams = new HashMap<>();
        }
        
        persistParams.put(key, value);
    }
    
    /**
     * Returns null both before any parameter is added and for an unknown key.
     */
    public String getPersisitParam(String key) {
        String value = null;
        if(persistParams != null) {
            value = persistParams.get(key);
        }
        
        return value;
    }
    
    /**
     * Returns 0 until the first addPersistParams.
     */
    public int getPersisParamCount() {
        int count = 0;

        if(persistParams != null) {
            count = persistParams.size();
        }
        
        return count;
    }

    // callback listener
    public interface CNMnetGlobalDataAsyncTaskCallback {
        /**
         * Called on the UI thread before onGetMnetGlobalRequestUrl. After that, each run ends in
         * exactly one of the completed, data-error or request-error callbacks, or in the cancel
         * callback.
         */
        public void onMnetGlobalPreRequest();
        /**
         * Receives the whole parsed response, either when result is "Y" or when a data object is
         * present.
         */
        public void onMnetGlobalRequestCompleted(JSONObject responseObject);
        /**
         * resultCode is one of the ERROR_CODE constants above.
         */
        public void onMnetGlobalRequestError(int resultCode);
        public void onMnetGlobalCancelRequest();
        public void onMnetGlobalDataError(JSONObject responseObject, String errorMessage);
        /**
         * Returning null skips the request and ends in SERVERERROR.
         */
        public String onGetMnetGlobalRequestUrl();
    }
}
