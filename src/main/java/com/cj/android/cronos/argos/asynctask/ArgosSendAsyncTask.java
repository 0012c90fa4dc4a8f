/*
 * Sends one statistics request built from the app id, app version, device id, device model and
 * locale. doInBackground assembles the URL with buildRequestUrl and passes it to CNHttpManager on
 * the worker thread. onPostExecute runs on the main thread and only writes the status code and
 * body to the debug log. No caller is told the outcome, so a failed request shows only in that
 * log.
 */
package com.cj.android.cronos.argos.asynctask;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;

import com.cj.android.cronos.http.CNHttpManager;
import com.cj.android.cronos.http.CNHttpResponse;
import com.cj.android.cronos.log.CNCronosLog;
import com.cj.android.cronos.utils.CNAppVersion;
import com.cj.android.cronos.utils.CNTelecomUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Locale;

public class ArgosSendAsyncTask extends AsyncTask<Void, Void, CNHttpResponse.SimpleHttpResponse> {

    protected Context mContext = null;
    private String appId = null;
    private String statUrl = null;

    /**
     * mContext must be non-null because buildRequestUrl reads its resources. statUrl is the base
     * that a query string beginning with '?' is appended to.
     */
    public ArgosSendAsyncTask(Context context, String appId, String statUrl) {
        mContext = context;
        this.appId = appId;
        this.statUrl = statUrl;

    }

    @Override
    protected void onPreExecute() {
    }

    @Override
    protected void onCancelled() {
    }

    @Override
    protected CNHttpResponse.SimpleHttpResponse doInBackground(Void... params) {
        // The URL is built here, off the main thread. 2 is passed as the method argument and null
        // as the last argument.
        return CNHttpManager.getInstance().requestData(mContext, 2, buildRequestUrl(), null);
    }

    @Override
    protected void onPostExecute(CNHttpResponse.SimpleHttpResponse httpResponse) {
        // A null response or a null body is only logged at debug level, and neither case is
        // retried.
        if (httpResponse != null && !httpResponse.isBodyNull()) {
            if (CNCronosLog.isDebugLevel()) {
                CNCronosLog.d("Argos", "HttpStatusCode : " + httpResponse.getHttpStatusCode());
                CNCronosLog.d("Argos", "HttpResponseBody : " + httpResponse.getHttpResponseBodyAsString());
            }
// 리턴 결과값 처리는 별도로 처리하지 않음.
            if (httpResponse.getHttpStatusCode() == 200 || httpResponse.getHttpStatusCode() == 10000
                    || httpResponse.getHttpStatusCode() == 400 || httpResponse.getHttpStatusCode() == 404
                    || httpResponse.getHttpStatusCode() == 500) {

            } else {
                httpResponse.getHttpStatusCode();
            }
        } else {
            if (CNCronosLog.isDebugLevel()) {
                CNCronosLog.d("Argos", "httpResponse is null");
            }
        }
    }

    private String buildRequestUrl() {
        String url = statUrl;
        String localeLanguage = "en_US";
        Locale locale = mContext.getResources().getConfiguration().locale;
        if (locale != null) {
            // A Korean locale for Korea yields "ko_KR". "en_US" is used only when the
            // configuration locale is null.
            localeLanguage = locale.getLanguage() + "_" + locale.getCountry();
        }

        // Only the model is URL-encoded; appId, version, device id and locale are appended as they
        // are.
        url +=
                "?appId="
                        + appId
                        + "&osId=1002&ver="
                        + CNAppVersion.getAppVersion(mContext) + "&deviceId="
                        + CNTelecomUtil.getDeviceId(mContext) + "&model="
                        + urlEncode(Build.MODEL) + "&locale=" + localeLanguage;

        return url;
    }

    private String urlEncode(String string) {
        try {
            // URLEncoder turns a space into '+', so a model "Pixel 7" becomes "Pixel+7". If UTF-8
            // were rejected, the input would be returned unencoded.
            string = URLEncoder.encode(string, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return string;
    }
}
