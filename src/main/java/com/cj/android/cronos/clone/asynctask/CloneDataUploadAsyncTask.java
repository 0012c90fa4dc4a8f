package com.cj.android.cronos.clone.asynctask;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;

import com.cj.android.cronos.http.CNHttpResponse;
import com.cj.android.cronos.http.CNHttpUpload;
import com.cj.android.cronos.log.CNCronosLog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Upload counterpart of CloneBaseDataAsyncTask that does not extend it. It sends a parameter map
 * through CNHttpUpload.cloneFileUploadImage and maps response codes the same way as
 * CloneDataAsyncTask.
 */
public class CloneDataUploadAsyncTask extends AsyncTask<String, Integer, CNHttpResponse.SimpleHttpResponse> {

    /**
     * These values match the constants in CloneBaseDataAsyncTask.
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
    private CloneDataUploadAsyncTaskCallback callback = null;
    private String url = null;
    private Map<String, Object> parameters = null;
    protected HashMap<String, String> mHeaderValues = null;

    public CloneDataUploadAsyncTask(Context context, CloneDataUploadAsyncTaskCallback callback, Dialog loadingDialog) {
        this.context = context;
        this.loadingDialog = loadingDialog;
        this.callback = callback;
    }

    @SuppressWarnings("unused")
    public CloneDataUploadAsyncTask(Context context, CloneDataUploadAsyncTaskCallback callback) {
        this(context, callback, null);
    }

    /**
     * async task가 실행되기 전에 실행되는 함수로 필요한 각종 준비가 필요한 값들을 초기화하게 된다.
     */
    @Override
    protected void onPreExecute() {
        // 해당 수행될 경우 모래시계 수행될 수 있도록 알림.
        if (callback != null) {

            // There is no request-method callback here. The pre-request hook runs first, and the
            // URL, parameters and headers are read after it so the hook can prepare them.
            callback.onDataUploadAsyncTaskPreRequest();
            // 이후 Uload에 필요한 변수값을 호출 및 Set함.
            url = callback.onGetDataUploadAsyncTaskRequestUrl();
            parameters = callback.onGetDataUploadAsyncTaskRequestParameters();
            mHeaderValues = callback.onGetDataUploadAsyncTaskHeaderValues();
        }

        // loadingDialog 가 있을경우 화면에 보여줌.
        if (loadingDialog != null) {
            // The dialog is shown after the callback values are read.
            loadingDialog.show();
        }
    }

    @Override
    protected void onCancelled() {
        // After a cancel, onPostExecute does not run, so the dialog is closed here.
        if (loadingDialog != null) {
            loadingDialog.cancel();
        }
        if (callback != null) {
            callback.onDataUploadAsyncTaskCancelRequest();
        }
    }

    @Override
    protected CNHttpResponse.SimpleHttpResponse doInBackground(String... params) {
        CNHttpResponse.SimpleHttpResponse httpResponse = null;
        // With no callback or no URL no upload is made and null is returned. onPostExecute then
        // reports SERVER_ERROR.
        if (callback != null && url != null) {
            if (CNCronosLog.isDebugLevel()) {
                CNCronosLog.d("Url: " + url);
                if (parameters != null)
                    CNCronosLog.d("Params: " + parameters);
            }
            // Runs on the worker thread with the values read in onPreExecute.
            httpResponse =
                    CNHttpUpload.getInstance().cloneFileUploadImage(context, url, mHeaderValues, parameters);
        }
        return (httpResponse);
    }

    /**
     * doInBackground Thread 동작이 종료된 이후 필요한 응답처리 작업을 수행하게 된다.
     *
     * @param httpResponse 업로드 요청에 응답 객체 based CNHttpResponse
     */
    @Override
    protected void onPostExecute(CNHttpResponse.SimpleHttpResponse httpResponse) {
        // 응답 객체가 정상일 경우 처리되는 Block
        if (httpResponse != null) {
            // 디버깅 모드일경우 콘솔로 값 출력.
            if (CNCronosLog.isDebugLevel()) {
                CNCronosLog.d("HttpStatusCode: " + httpResponse.getHttpStatusCode());
                CNCronosLog.d("HttpResponseBody: " + httpResponse.getHttpResponseBodyAsString());
            }

            // HTTP 상태코드 : 200일경우
            if (httpResponse.getHttpStatusCode() == 200) {
                boolean notifying = false;
                try {
                    JSONObject dataResult = new JSONObject(httpResponse.getHttpResponseBodyAsString());
                    // A missing or non-boolean "Result" counts as false and takes the data error
                    // path.
                    boolean myResult = dataResult.optBoolean("Result");
                    if (myResult) {
                        notifying = true;
                        if (callback != null)
                            callback.onDataUploadAsyncTaskRequestCompleted(dataResult);
                    } else {
                        if (callback != null) {
                            notifying = true;
                            callback.onDataUploadAsyncTaskDataError(dataResult, myResult, dataResult
                                    .optString("Error"));
                        }
                    }
                } catch (Exception e) {
                    // Exceptions thrown by the callback inside the try are only logged.
                    if (CNCronosLog.isErrorLevel())
                        CNCronosLog.e(getClass().getName(), e);
                    if (callback != null && !notifying)
                        callback.onDataUploadAsyncTaskRequestError(ERROR_CODE_PARSING_ERROR);
                }
            } else if (httpResponse.getHttpStatusCode() == 10000) {
                if (callback != null)
                    callback.onDataUploadAsyncTaskRequestError(ERROR_CODE_NO_CONNECTION);
            } else if (httpResponse.getHttpStatusCode() == 400 || httpResponse.getHttpStatusCode() == 404) {
                if (callback != null)
                    callback.onDataUploadAsyncTaskRequestError(ERROR_CODE_BAD_REQUEST);
            } else if (httpResponse.getHttpStatusCode() == 500) {
                if (callback != null) {
                    // Unlike the other log calls, this one is not guarded by isDebugLevel.
                    CNCronosLog.d("파일 업로드 에러");
                    callback.onDataUploadAsyncTaskRequestError(ERROR_CODE_SERVER_ERROR);
                }
            } else if (httpResponse.getHttpStatusCode() == 10002) {
                if (callback != null)
                    callback.onDataUploadAsyncTaskRequestError(ERROR_CODE_AUTH_EXPIRE);
            } else {
                if (callback != null)
                    callback.onDataUploadAsyncTaskRequestError(ERROR_CODE_SERVER_ERROR);
            }
        } else {
            // A null response, including the case with no URL, is reported as SERVER_ERROR.
            if (callback != null)
                callback.onDataUploadAsyncTaskRequestError(ERROR_CODE_SERVER_ERROR);
        }
        // Runs on every path, and always after the callback.
        if (loadingDialog != null)
            loadingDialog.dismiss();
    }

    /**
     * DataUploadAsyncTask의 응답된 결과값을 전달받는 및 필요한 작업 수행
     *
     */
    public interface CloneDataUploadAsyncTaskCallback {

        /**
         * 업로드 요청에 사용할 URL을 전달한다.
         *
         * @return 요청 URL
         */
        String onGetDataUploadAsyncTaskRequestUrl();

        /**
         * 업로드 요청에 사용할 파라미터를 전달한다.
         *
         * @return 업로드 요청 정보 Map {@link CNHttpUpload#cloneFileUploadImage}
         */
        Map<String, Object> onGetDataUploadAsyncTaskRequestParameters();

        /**
         * 사용할 Header-Value Mapping을 Override하지 않을경우 null을 리턴한다.
         *
         * @return Header : Value map Object null이 아닐 경우 key: Header 명 value: Header 값 을 가진 Map 객체
         */
        HashMap<String, String> onGetDataUploadAsyncTaskHeaderValues();

        /**
         * AsyncTask시작하기 전 초기화 할 작업이 필요한 경우 수행된다.
         * <p/>
         * {@link #onGetDataUploadAsyncTaskRequestUrl()} 의 요청 URI정보가 들어오기 전 수행되며
         * Thread가 아닌 현재 Main Thread에서 수행된다.
         */
        void onDataUploadAsyncTaskPreRequest();

        /**
         * 요청 결과값이 정상 데이터일 경우 필요한 처리를 수행하기 위해 수행하는 Callback
         *
         * @param responseJson 정상 요청데이터
         */
        void onDataUploadAsyncTaskRequestCompleted(JSONObject responseJson);

        /**
         * URI 요청 결과값에 대한 에러내용을 전달하기 위한 Callback할수
         *
         * @param errorCode 에러 상태값
         */
        void onDataUploadAsyncTaskRequestError(int errorCode);

        /**
         * 작업을 중지했을때 수행되는 Callback 함수 작업 취소에 대해 알려준다.
         */
        void onDataUploadAsyncTaskCancelRequest();

        /**
         * Data가 에러일 경우 callback이 호출된다.
         *
         * @param responseJson 응답결과
         * @param isSeccess 성공여부
         * @param errorMessage 에러내용
         */
        void onDataUploadAsyncTaskDataError(JSONObject responseJson, boolean isSeccess, String errorMessage);
    }
}
