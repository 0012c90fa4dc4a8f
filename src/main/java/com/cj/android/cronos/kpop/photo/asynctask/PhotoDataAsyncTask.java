/*
 * Runs one HTTP request on an AsyncTask, taking the method, URL, body parameters and extra headers
 * from a callback and reporting the outcome to that callback on the UI thread. onPreExecute
 * gathers the request details from the callback and snapshots the shared headers from
 * PhotoApiSetEx; doInBackground merges the callback's headers and calls CNHttpManager;
 * onPostExecute turns the status code and the JSON resultCode into one callback call. An optional
 * dialog is shown before the request and dismissed after the result, or cancelled on cancel.
 * Persist params are a side map callers can store and read back; they are not sent with the
 * request.
 */
package com.cj.android.cronos.kpop.photo.asynctask;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;

import com.cj.android.cronos.http.CNHttpManager;
import com.cj.android.cronos.http.CNHttpResponse;
import com.cj.android.cronos.kpop.photo.api.PhotoApiSetEx;
import com.cj.android.cronos.log.CNCronosLog;

import java.util.HashMap;

import org.json.JSONObject;

public class PhotoDataAsyncTask extends AsyncTask<String, Integer, CNHttpResponse.SimpleHttpResponse> {

	protected Context mContext = null;

	protected Dialog mLoadingDialog = null;

	/**
	 * HTTP 에러 코드에 맞게 셋팅 된다.
	 */
	public static final int ERROR_CODE_BAD_REQUEST = 5;
	public static final int ERROR_CODE_SERVER_ERROR = 6;
	public final static int ERROR_CODE_AUTH_EXPIRE = 7;

	/**
	 * 응답 파싱 에러로 셋팅된다.
	 */
	public final static int ERROR_CODE_PARSING_ERROR = 9;

	/**
	 * Client 측 에러로 셋팅된다.
	 */
	public final static int ERROR_CODE_FAIL = 2;
	public final static int ERROR_CODE_CALCEL = 3;
	public final static int ERROR_CODE_NO_CONNECTION = 4;

	public final static int ERROR_CODE_CHECKING_SYTEM = 8;

	/**
	 * Used as is only when no callback is set; otherwise onPreExecute replaces it with the
	 * callback's value.
	 */
	protected int mHttpMethod = 1;

	/**
	 * CallBack Interface를 구현한 객체를 통하여 이벤트를 전달해 받아야 한다.
	 */
	protected BasePhotoDataAsyncTaskCallBack mCallback = null;

	protected String mUrl = null;

	protected String mParameters = null;

	protected HashMap<String, String> mPersistParams = null;

	protected HashMap<String, String> mHeaderValues = null;

	/**
	 * Per-task copy of the shared headers, built in onPreExecute.
	 */
	private HashMap<String, String> mRequestHeaders = null;

	@Override
	protected void onCancelled() {
		// cancel on a Dialog also fires its cancel listener, unlike the dismiss used in
		// onPostExecute.
		if (mLoadingDialog != null) {
			mLoadingDialog.cancel();
		}

		if (mCallback != null) {
			mCallback.onDataAsyncTaskCancelRequest();
		}
	}

	public PhotoDataAsyncTask(Context context, BasePhotoDataAsyncTaskCallBack callback) {
		this(context, callback, null);
	}

	public PhotoDataAsyncTask(Context context, BasePhotoDataAsyncTaskCallBack callback, Dialog dlg) {
		mContext = context;
		mLoadingDialog = dlg;
		mCallback = callback;
	}

	public Context getContext() {
		return mContext;
	}

	/**
	 * 보관할 값을 추가한다.
	 * 
	 * @param key
	 *            전달할 키
	 * @param value
	 *            전달할 값
	 */
	public void addPersistParams(String key, String value) {
		// Created lazily, so the getters below treat a missing map as empty: a null value and a
		// count of 0.
		if (mPersistParams == null) {
			mPersistParams = new HashMap<String, String>();
		}
		mPersistParams.put(key, value);
	}

	public String getPersisitParam(String key) {
		return (mPersistParams != null) ? mPersistParams.get(key) : null;
	}

	public int getPersisParamCount() {
		return (mPersistParams != null) ? mPersistParams.size() : 0;
	}

	@Override
	protected void onPreExecute() {
		if (mCallback != null) {
			// The callback is read here on the UI thread, so doInBackground works with values
			// fixed at start. The pre-request hook runs after the method is chosen but before the
			// URL, parameters and headers are fetched, so it can still prepare them.
			mHttpMethod = mCallback.onGetDataAsyncTaskRequestMethod();
			mCallback.onDataAsyncTaskPreRequest();

			mUrl = mCallback.onGetDataAsyncTaskRequestUrl();
			mParameters = mCallback.onGetDataAsyncTaskRequestParameters();
			mHeaderValues = mCallback.onGetDataAsyncTaskHeaderValues();

		}

		HashMap<String, String> apiHeaders = PhotoApiSetEx.getInstance().getHttpHeader();
		// Snapshot taken at start, so later setSession or initAgent calls on the singleton do not
		// affect this request.
		mRequestHeaders = (apiHeaders != null) ? new HashMap<String, String>(apiHeaders) : null;

		if (mLoadingDialog != null) {
			mLoadingDialog.show();
		}
	}

	@Override
	protected CNHttpResponse.SimpleHttpResponse doInBackground(String... arg0) {
		// Stays null when the callback or URL is missing; onPostExecute then reports
		// ERROR_CODE_SERVER_ERROR.
		CNHttpResponse.SimpleHttpResponse resp = null;

		// 전달 받은 인자값이 제대로 있어야 한다.
		if (mCallback != null && mUrl != null) {
			if (CNCronosLog.isDebugLevel()) {
				CNCronosLog.d("Url: " + mUrl);
				if (mParameters != null) {
					CNCronosLog.d("Params: " + mParameters);
				}
			}

			// The caller's header values go out with the API set's headers, and win over them.
			// mRequestHeaders is this task's own copy, so they are added to it.
			if (mHeaderValues != null) {
				mRequestHeaders.putAll(mHeaderValues);
			}
			resp = CNHttpManager.getInstance().requestData(mContext, mHttpMethod, mUrl, mRequestHeaders, mParameters);
		}

		return resp;
	}

	@Override
	protected void onPostExecute(CNHttpResponse.SimpleHttpResponse result) {
		if (result != null) {

			if(CNCronosLog.isDebugLevel()){
				CNCronosLog.d("HttpStatusCode: "+ result.getHttpStatusCode());
				CNCronosLog.d("HttpResponseBody: "+ result.getHttpResponseBodyAsString());
			}
			
			// Only a 200 body is parsed; every other status maps straight to an error code without
			// reading the body.
			if (result.getHttpStatusCode() == 200) {
				// Set just before a callback is invoked, so an exception thrown from inside that
				// callback is logged but not reported again as a parsing error.
				boolean notifying = false;
				try {
					// A body that is not a JSON object throws here and ends in
					// ERROR_CODE_PARSING_ERROR.
					JSONObject json = new JSONObject(result.getHttpResponseBodyAsString());

					// A missing resultCode does not equal S0000, so it goes to
					// onDataAsyncTaskDataError rather than the parsing-error path.
					String resultCode = json.optString("resultCode");

					// 정상 데이터
					if ("S0000".equals(resultCode)) {
						if (mCallback != null) {
							notifying = true;
							mCallback.onDataAsyncTaskRequestCompleted(json);
						}
					}
					else {
						String mcpErrorMsg = json.optString("message");

						if (mCallback != null) {
							notifying = true;
							mCallback.onDataAsyncTaskDataError(resultCode, mcpErrorMsg);
						}
					}
				} catch (Exception e) {
					if (CNCronosLog.isErrorLevel()) {
						CNCronosLog.e(this.getClass().getName(), e);
					}
					if (mCallback != null && !notifying) {
						mCallback.onDataAsyncTaskRequestError(ERROR_CODE_PARSING_ERROR);
					}
				}
				// NO_CONNECTION
			} else if (result.getHttpStatusCode() == 10000) {
				if (mCallback != null) {
					mCallback.onDataAsyncTaskRequestError(ERROR_CODE_NO_CONNECTION);
				}
				// BAD_REQUEST
			} else if (result.getHttpStatusCode() == 400 || result.getHttpStatusCode() == 404) {
				if (mCallback != null) {
					mCallback.onDataAsyncTaskRequestError(ERROR_CODE_BAD_REQUEST);
				}
				// SERVER_ERROR
			} else if (result.getHttpStatusCode() == 500) {
				if (mCallback != null) {
					mCallback.onDataAsyncTaskRequestError(ERROR_CODE_SERVER_ERROR);
				}
				// AUTH_EXPIRE
			} else if (result.getHttpStatusCode() == 10002) {
				if (mCallback != null) {
					mCallback.onDataAsyncTaskRequestError(ERROR_CODE_AUTH_EXPIRE);
				}
			} else {
				// etc...
				if (mCallback != null) {
					// Any status not listed above, e.g. 403 or 503, is reported the same way as a
					// 500.
					mCallback.onDataAsyncTaskRequestError(ERROR_CODE_SERVER_ERROR);
				}
			}
		} else {
			if (mCallback != null) {
				// A null response, from a missing callback or URL or from CNHttpManager, is also
				// reported as a server error.
				mCallback.onDataAsyncTaskRequestError(ERROR_CODE_SERVER_ERROR);
			}
		}

		// Runs after the callback, whichever branch was taken.
		if (mLoadingDialog != null) {
			mLoadingDialog.dismiss();
		}
	}

	/**
	 * Implemented by the caller that starts the task. The four getters and
	 * onDataAsyncTaskPreRequest run in onPreExecute, and each finished request leads to one result
	 * method, or to onDataAsyncTaskCancelRequest when cancelled.
	 */
	public interface BasePhotoDataAsyncTaskCallBack {

		/**
		 * The returned value becomes mHttpMethod and is passed unchanged to CNHttpManager.
		 */
		public int onGetDataAsyncTaskRequestMethod();

		/**
		 * request 호출 하기 전에 전처리를 한다.
		 */
		public void onDataAsyncTaskPreRequest();
		
		public String onGetDataAsyncTaskRequestParameters();

		public String onGetDataAsyncTaskRequestUrl();

		/**
		 * 응답의 resultCode 가 Success 일 경우 호출된다.
		 * 
		 * @param beanObj
		 *            return 받은 Object
		 */
		public void onDataAsyncTaskRequestCompleted(JSONObject beanObj);

		/**
		 * 요청이 실패하였을 경우 호출되는 method.
		 * 
		 * @param errorCode
		 *            에러 코드
		 */
		public void onDataAsyncTaskRequestError(int errorCode);

		/**
		 * 응답의 resultCode 가 Success 가 아닐 경우 호출되는 method.
		 */
		public void onDataAsyncTaskDataError(String resultId, String message);

		public void onDataAsyncTaskCancelRequest();

		/**
		 * May return null; the request then carries only the shared headers.
		 */
		public HashMap<String, String> onGetDataAsyncTaskHeaderValues();
	}
}
