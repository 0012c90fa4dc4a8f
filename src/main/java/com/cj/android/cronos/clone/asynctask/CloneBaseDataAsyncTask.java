package com.cj.android.cronos.clone.asynctask;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;

import com.cj.android.cronos.http.CNHttpManager;
import com.cj.android.cronos.http.CNHttpResponse;
import com.cj.android.cronos.log.CNCronosLog;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Base class for JSON data requests. The request inputs are read from the callback in onPreExecute
 * on the main thread, and each subclass decides how the response is reported.
 */
public abstract class CloneBaseDataAsyncTask extends AsyncTask<String, Integer, CNHttpResponse.SimpleHttpResponse> {

    /**
     * These codes are passed to onDataAsyncTaskRequestError. They have the same values as the
     * constants in CloneDataUploadAsyncTask.
     */
    public static final int ERROR_CODE_FAIL = 2;
    public static final int ERROR_CODE_CALCEL = 3;
    public static final int ERROR_CODE_NO_CONNECTION = 4;
    public static final int ERROR_CODE_BAD_REQUEST = 5;
    public static final int ERROR_CODE_SERVER_ERROR = 6;
    public static final int ERROR_CODE_AUTH_EXPIRE = 7;
    public static final int ERROR_CODE_CHECKING_SYTEM = 8;
    public static final int ERROR_CODE_PARSING_ERROR = 9;

    protected Context mContext = null;
    protected Dialog mLoadingDialog = null;
    /**
     * Default method value, replaced in onPreExecute whenever a callback is set.
     */
    protected int mHttpMethod = 1;
    protected CloneBaseDataAsyncTaskCallBack mCallback = null;
    protected String mUrl = null;
    protected String mParameters = null;
    /**
     * Created lazily and never sent with the request. It only holds values for the caller to read
     * back later.
     */
    protected HashMap<String, String> mPersistParams = null;
    protected HashMap<String, String> mHeaderValues = null;

    public CloneBaseDataAsyncTask(Context context, CloneBaseDataAsyncTaskCallBack callback, Dialog loadingDialog) {
        mContext = context;
        mLoadingDialog = loadingDialog;
        mCallback = callback;
    }

    @SuppressWarnings("unused")
    public CloneBaseDataAsyncTask(Context context, CloneBaseDataAsyncTaskCallBack callback) {
        this(context, callback, null);
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * 데이터를 유지할 (Key:Value)를 추가
     *
     * @param key 데이터를 유지할 Key
     * @param value 데이터를 유지할 Value
     */
    @SuppressWarnings("unused")
    public void addPersistParams(String key, String value) {
        // A repeated key overwrites the earlier value.
        if (mPersistParams == null)
            mPersistParams = new HashMap<String, String>();
        mPersistParams.put(key, value);
    }

    /**
     * 유지하고 있는 파라미터를 가져옴
     *
     * @param key 파라미터 Key
     * @return 파라미터 Key에 해당하는 Value값 NULL일 수 있음.
     */
    @SuppressWarnings("unused")
    public String getPersisitParam(String key) {
        // Returns null both when nothing was ever added and when the key is absent.
        return (mPersistParams != null) ? mPersistParams.get(key) : null;
    }

    /**
     * 유지하고 있는 파라미터의 카운트
     *
     * @return 파라미터의 개수
     */
    @SuppressWarnings("unused")
    public int getPersisParamCount() {
        return (mPersistParams != null) ? mPersistParams.size() : 0;
    }

    @Override
    protected void onCancelled() {
        // AsyncTask does not call onPostExecute after a cancel, so the dialog is closed here
        // instead of there.
        if (mLoadingDialog != null)
            mLoadingDialog.cancel();
        if (mCallback != null)
            mCallback.onDataAsyncTaskCancelRequest();
    }

    @Override
    protected CNHttpResponse.SimpleHttpResponse doInBackground(String... params) {
        CNHttpResponse.SimpleHttpResponse httpResponse = null;
        // With no callback or no URL no request is made and null is returned. Subclasses then
        // report ERROR_CODE_SERVER_ERROR, provided a callback exists.
        if (mCallback != null && mUrl != null) {
            if (CNCronosLog.isDebugLevel()) {
                CNCronosLog.d("Url: " + mUrl);
                if (mParameters != null)
                    CNCronosLog.d("Params: " + mParameters);
            }
            // Runs on the worker thread and uses the values read in onPreExecute.
            httpResponse = CNHttpManager.getInstance().requestData(mContext, mHttpMethod, mUrl, mHeaderValues,
                    mParameters);
        }
        return (httpResponse);
    }

    @Override
    protected void onPreExecute() {
        if (mCallback != null) {
            // The method is read before the pre-request hook. The URL, parameters and headers are
            // read after it, so the hook can prepare the values those getters return.
            mHttpMethod = mCallback.onGetDataAsyncTaskRequestMethod();
            mCallback.onDataAsyncTaskPreRequest();
            mUrl = mCallback.onGetDataAsyncTaskRequestUrl();
            mParameters = mCallback.onGetDataAsyncTaskRequestParameters();
            mHeaderValues = mCallback.onGetDataAsyncTaskHeaderValues();
        }
        // The dialog is shown only after all callback values have been read.
        if (mLoadingDialog != null)
            mLoadingDialog.show();
    }

    @Override
    protected abstract void onPostExecute(CNHttpResponse.SimpleHttpResponse httpResponse);

    /**
     * 데이터 Async Task 사용을 위한 Interface class
     *
     */
    public interface CloneBaseDataAsyncTaskCallBack {

        /**
         * Async Task가 실행되기 전에 {@link #onGetDataAsyncTaskRequestUrl} 의 응답을 받기 전에 Async Task
         * 전에 실행되며 Thread동작이 아니기 때문에 필요한 준비 작업이나 변수 초기화 등을 진행.
         */
        void onDataAsyncTaskPreRequest();

        /**
         * URL의 요청 메소드값을 설정한다.
         *
         * @return Http Method값
         */
        @SuppressWarnings("unused")
        int onGetDataAsyncTaskRequestMethod();

        /**
         * Async Task 요청을 시작하기 위해 사용할 URL String을 전달한다.
         *
         * @return Request URL이 리턴됨.
         */
        String onGetDataAsyncTaskRequestUrl();

        /**
         * Async Task 요청을 시작할 때 사용할 paramString을 전달한다.
         *
         * @return request Parameter String
         */
        String onGetDataAsyncTaskRequestParameters();

        /**
         * Async Task 요청을 시작할 때 사용할 Header를 Value를 맵으로 전달한다. 사용하지 않을 경우 null을 리턴한다.
         *
         * @return Header : Value Map Object 리턴.
         */
        HashMap<String, String> onGetDataAsyncTaskHeaderValues();

        /**
         * {@link #onGetDataAsyncTaskRequestUrl} 생성한 Request URL의 응답이 시스템 참조 에러일 경우 처리
         * Callback
         *
         * @param responseJson 시스템 에러 메세지가 들어있는 JSONObject
         * @param isSeccess 비즈니스 처리성공여부 - false 일경우 시스템 에러로 인식하여 onDataAsyncTaskDataError Callback
         * 호출
         * @param errorMessage 시스템 에러일 경우 에러 메세지가 들어있다.
         */
        void onDataAsyncTaskDataError(JSONObject responseJson, boolean isSeccess, String errorMessage);

        /**
         * {@link #onGetDataAsyncTaskRequestUrl} 로 생성한 Request URL의 응답으로 받은 값을
         * JSONObject 타입으로 전달한다.
         *
         * @param responseJson Http Response Body를 JSONObject타입으로 전달.
         */
        void onDataAsyncTaskRequestCompleted(JSONObject responseJson);

        /**
         * Http Connection의 오류 또는 응답 결과값이 200(정상)코드가 들어오지 않은 상태에서 호출되는 Error Callback 함수
         * 이며, 예외 오류정보가 전달된다. 위에서 발생하는 예외 오류 정보 로그 및 예외처리 등을 시작한다. {@link
         * #ERROR_CODE_AUTH_EXPIRE}, {@link #ERROR_CODE_BAD_REQUEST}, {@link
         * #ERROR_CODE_CALCEL}, {@link #ERROR_CODE_FAIL}, {@link #ERROR_CODE_NO_CONNECTION},
         * {@link #ERROR_CODE_SERVER_ERROR}, {@link #ERROR_CODE_CHECKING_SYTEM} 중 에러
         * 상태 필터링을 통해 각 에러 상태별 처리하는 부분을 정의한다.
         *
         * @param errorCode 예외 에러 정보
         */
        void onDataAsyncTaskRequestError(int errorCode);

        /**
         * Async Task 함수의 실행 상태를 중지하면서 호출되는 Callback함수 진행중이던 프로그레스바 및 데이터 요청 등을
         * 중지시킨다.
         */
        void onDataAsyncTaskCancelRequest();
    }
}
