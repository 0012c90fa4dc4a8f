/*
 * Interprets, on the main thread, the result of a request that CloneBaseDataAsyncTask issued with
 * the method, URL, parameters and headers it collected from the callback in onPreExecute. A 200
 * response whose JSON body has "Result" true goes to onDataAsyncTaskRequestCompleted. One with
 * "Result" false or absent goes to onDataAsyncTaskDataError. Every other outcome becomes an error
 * code passed to onDataAsyncTaskRequestError. The loading dialog is dismissed once handling ends,
 * or cancelled if the task is cancelled.
 */
package com.cj.android.cronos.clone.asynctask;

import android.app.Dialog;
import android.content.Context;

import com.cj.android.cronos.http.CNHttpResponse;
import com.cj.android.cronos.log.CNCronosLog;

import org.json.JSONObject;

public class CloneDataAsyncTask extends CloneBaseDataAsyncTask {

    public CloneDataAsyncTask(Context context, CloneBaseDataAsyncTaskCallBack callback, Dialog loadingDialog) {
        super(context, callback, loadingDialog);
    }

    @SuppressWarnings("unused")
    public CloneDataAsyncTask(Context context, CloneBaseDataAsyncTaskCallBack callback) {
        this(context, callback, null);
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    @Override
    protected void onPostExecute(CNHttpResponse.SimpleHttpResponse httpResponse) {
        // A null response, which the base doInBackground returns for example when no URL was
        // supplied, is reported as SERVER_ERROR.
        if (httpResponse != null) {

            if (CNCronosLog.isDebugLevel()) {
                CNCronosLog.d("HttpStatusCode: " + httpResponse.getHttpStatusCode());
                CNCronosLog.d("HttpResponseBody: " + httpResponse.getHttpResponseBodyAsString());
            }

            if (httpResponse.getHttpStatusCode() == 200) {
                // Set just before a callback is invoked, so the catch can tell a callback's own
                // exception apart from a failure that comes before any callback, such as a body
                // that is not a JSON object. Only the latter becomes PARSING_ERROR.
                boolean notifying = false;
                try {
                    JSONObject dataResult = new JSONObject(httpResponse.getHttpResponseBodyAsString());
                    // A missing or non-boolean "Result" yields false, so a body of {} takes the
                    // data-error path.
                    boolean myResult = dataResult.optBoolean("Result");
                    if (myResult) {
                        notifying = true;
                        if (mCallback != null) mCallback.onDataAsyncTaskRequestCompleted(dataResult);
                    } else {
                        if (mCallback != null) {
                            notifying = true;
                            // The second argument is always false here, and optString gives ""
                            // when "Error" is absent.
                            mCallback.onDataAsyncTaskDataError(dataResult, myResult, dataResult.optString
                                    ("Error"));
                        }
                    }
                } catch (Exception e) {
                    // This catch also receives exceptions thrown by the callback itself; those are
                    // only logged.
                    if (CNCronosLog.isErrorLevel()) CNCronosLog.e(getClass().getName(), e);
                    if (mCallback != null && !notifying) mCallback.onDataAsyncTaskRequestError(ERROR_CODE_PARSING_ERROR);
                }
            } else if (httpResponse.getHttpStatusCode() == 10000) {
                // 10000 maps to NO_CONNECTION, 400 and 404 to BAD_REQUEST, and 10002 to
                // AUTH_EXPIRE. 500 and any code not listed, for example 302 or 503, map to
                // SERVER_ERROR.
                if (mCallback != null) mCallback.onDataAsyncTaskRequestError(ERROR_CODE_NO_CONNECTION);
            } else if (httpResponse.getHttpStatusCode() == 400 || httpResponse.getHttpStatusCode() == 404) {
                if (mCallback != null) mCallback.onDataAsyncTaskRequestError(ERROR_CODE_BAD_REQUEST);
            } else if (httpResponse.getHttpStatusCode() == 500) {
                if (mCallback != null) mCallback.onDataAsyncTaskRequestError(ERROR_CODE_SERVER_ERROR);
            } else if (httpResponse.getHttpStatusCode() == 10002) {
                if (mCallback != null) mCallback.onDataAsyncTaskRequestError(ERROR_CODE_AUTH_EXPIRE);
            } else {
                if (mCallback != null) mCallback.onDataAsyncTaskRequestError(ERROR_CODE_SERVER_ERROR);
            }
        } else {
            if (mCallback != null) mCallback.onDataAsyncTaskRequestError(ERROR_CODE_SERVER_ERROR);
        }
        if (mLoadingDialog != null) mLoadingDialog.dismiss();
    }

    @Override
    protected void onCancelled() {
        // AsyncTask skips onPostExecute for a cancelled task, so in that case the dialog is closed
        // here instead. This repeats the base class behaviour.
        if (mLoadingDialog != null) mLoadingDialog.cancel();
        if (mCallback != null) mCallback.onDataAsyncTaskCancelRequest();
    }
}
