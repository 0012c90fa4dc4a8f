/*
 * Handles, on the main thread, the response to a CloneBaseDataAsyncTask request. It uses the same
 * status-code mapping as CloneDataAsyncTask but does not inspect the body's "Result" field. A 200
 * response whose body parses as a JSON object is handed whole to onDataAsyncTaskRequestCompleted,
 * so onDataAsyncTaskDataError is never called from here. The loading dialog is dismissed after
 * handling.
 */
package com.cj.android.cronos.clone.asynctask;

import android.app.Dialog;
import android.content.Context;

import com.cj.android.cronos.http.CNHttpResponse;
import com.cj.android.cronos.log.CNCronosLog;

import org.json.JSONObject;

public class TvingAirDataAsyncTask extends CloneBaseDataAsyncTask {

    public TvingAirDataAsyncTask(Context context, CloneBaseDataAsyncTaskCallBack callback, Dialog loadingDialog) {
        super(context, callback, loadingDialog);
    }

    @SuppressWarnings("unused")
    public TvingAirDataAsyncTask(Context context, CloneBaseDataAsyncTaskCallBack callback) {
        this(context, callback, null);
    }

    @Override
    protected void onPostExecute(CNHttpResponse.SimpleHttpResponse httpResponse) {
        // A null response is reported as SERVER_ERROR, the same as an unlisted status.
        if (httpResponse != null) {

            if (CNCronosLog.isDebugLevel()) {
                CNCronosLog.d("HttpStatusCode: " + httpResponse.getHttpStatusCode());
                CNCronosLog.d("HttpResponseBody: " + httpResponse.getHttpResponseBodyAsString());
            }

            if (httpResponse.getHttpStatusCode() == 200) {
                boolean notifying = false;
                try {
                    // A body that is not a JSON object ends in PARSING_ERROR. An exception thrown
                    // by the callback is only logged.
                    JSONObject dataResult = new JSONObject(httpResponse.getHttpResponseBodyAsString());
                    // The flag flips between the parse and the callback, and the catch reads it to
                    // tell the two failures apart.
                    notifying = true;
                    // A body such as {"Result":false,"Error":"x"} still arrives here as a success;
                    // any such check is left to the callback.
                    if (mCallback != null) mCallback.onDataAsyncTaskRequestCompleted(dataResult);
                } catch (Exception e) {
                    if (CNCronosLog.isErrorLevel()) CNCronosLog.e(getClass().getName(), e);
                    if (mCallback != null && !notifying) mCallback.onDataAsyncTaskRequestError(ERROR_CODE_PARSING_ERROR);
                }
            } else if (httpResponse.getHttpStatusCode() == 10000) {
                // 10000 maps to NO_CONNECTION, 400 and 404 to BAD_REQUEST, 500 to SERVER_ERROR and
                // 10002 to AUTH_EXPIRE. Any other code, such as 503, also maps to SERVER_ERROR.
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
        // Reached on every branch after whichever callback was invoked, including after a caught
        // parsing error.
        if (mLoadingDialog != null) mLoadingDialog.dismiss();
    }
}
