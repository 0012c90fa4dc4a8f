/*
 * Sends a parameter map to a URL through the shared CNHttpUpload instance on a background thread,
 * passes upload progress to a callback, then reads the JSON reply much like CNDataAsyncTask. The
 * task registers itself as the upload listener. Its connected and progress events become
 * publishProgress calls, and onProgressUpdate tells them apart on the UI thread by the sign of the
 * first value. There is no request method or result type: a successful reply is always parsed or
 * wrapped, and a data error receives the whole reply as a data set. cancelUpload stops the
 * uploader and cancels the task.
 */
package com.cj.android.cronos.mnetaudition.asynctask;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;

import com.cj.android.cronos.common.dataset.CNJsonDataSet;
import com.cj.android.cronos.http.CNHttpResponse;
import com.cj.android.cronos.http.CNHttpUpload;
import com.cj.android.cronos.log.CNCronosLog;
import com.cj.android.cronos.mnetaudition.CNApiSetEx;
import com.cj.android.cronos.mnetaudition.parser.CNBaseDataParser;
import com.cj.android.cronos.mnetaudition.resultset.CNResultSet;

import java.util.Map;

import org.json.JSONObject;

public class CNDataUploadAsyncTask extends AsyncTask<String, Long, CNHttpResponse.SimpleHttpResponse> implements CNHttpUpload.OnCNHttpUploadEventListener {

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
	 * Null leaves the task silent: no request is sent and no outcome is reported, though the
	 * dialog is still shown and dismissed.
	 */
	private CNDataUploadAsyncTaskCallback callback = null;
	private String requestUrl = null;
	/**
	 * Passed to fileUploadEx as it is, so values of any type reach the uploader.
	 */
	private Map<String, Object> requestParameters = null;

	/**
	 * Progress and connected calls arrive on the UI thread through onProgressUpdate, between the
	 * pre-request hook and the final outcome.
	 */
	public interface CNDataUploadAsyncTaskCallback {
		void onDataUploadAsyncTaskPreRequest();
		String onGetDataUploadAsyncTaskRequestUrl();
		Map<String, Object> onGetDataUploadAsyncTaskRequestParameters();
		CNBaseDataParser onGetDataAsyncTaskParser();
		void onDataUploadAsyncTaskRequestCompleted(CNResultSet result);
		void onDataUploadAsyncTaskDataError(CNJsonDataSet payload, String resultCode, String resultMessage);
		void onDataUploadAsyncTaskRequestError(int errorCode);
		void onDataUploadAsyncTaskCancelRequest();
		void onDataUploadAsyncTaskProgress(long uploadBytes, long totalBytes);
		void onDataUploadAsyncTaskConnected();
	}

	public CNDataUploadAsyncTask(Context iContext, CNDataUploadAsyncTaskCallback iCallback) {
		this(iContext, iCallback, null);
	}

	public CNDataUploadAsyncTask(Context iContext, CNDataUploadAsyncTaskCallback iCallback, Dialog iLoadingDialog) {
		context = iContext;
		loadingDialog = iLoadingDialog;
		callback = iCallback;
	}

	@Override
	protected void onPreExecute() {

		if(callback != null) {
			callback.onDataUploadAsyncTaskPreRequest();

			requestUrl = callback.onGetDataUploadAsyncTaskRequestUrl();
			requestParameters = callback.onGetDataUploadAsyncTaskRequestParameters();
		}

		if(loadingDialog != null) {
			loadingDialog.show();
		}
	}

	/**
	 * First asks the shared uploader to stop, then marks the task cancelled without interrupting
	 * its thread. The task's result then goes to onCancelled, not onPostExecute.
	 */
	public void cancelUpload() {
		CNHttpUpload.getInstance().cancelUpload();
		cancel(false);
	}

	@Override
	protected void onCancelled() {
		if(loadingDialog != null) {
			loadingDialog.cancel();
		}

		if(callback != null) {
			callback.onDataUploadAsyncTaskCancelRequest();
		}
	}

	@Override
	protected CNHttpResponse.SimpleHttpResponse doInBackground(String... params) {

		CNHttpResponse.SimpleHttpResponse httpResponse = null;

		// Unlike CNDataAsyncTask, the request method is not taken from the callback; fileUploadEx
		// is always used.
		if(callback != null && requestUrl != null) {

			if(CNCronosLog.isDebugLevel() == true) {
				CNCronosLog.d("Url: " + requestUrl);
				if(requestParameters != null) {
					CNCronosLog.d("Params: " + requestParameters);
				}
			}
			// Passing this as the listener routes the uploader's events to the three listener
			// methods at the end of the class.
			httpResponse = CNHttpUpload.getInstance().fileUploadEx(
					context, requestUrl, CNApiSetEx.getInstance().getHttpHeader(), requestParameters, null, this);
		}

		return httpResponse;
	}

	@Override
	protected void onProgressUpdate(Long... values) {

		if(callback != null) {
			// A negative first value marks the connected signal published as (-1, -1). Otherwise,
			// for example (2048, 10240), the callback receives 2048 of 10240 bytes; zero counts as
			// progress.
			if(values[0] >= 0) {
				callback.onDataUploadAsyncTaskProgress(values[0], values[1]);
			} else {
				callback.onDataUploadAsyncTaskConnected();
			}
		}
	}

	@Override
	protected void onPostExecute(CNHttpResponse.SimpleHttpResponse result) {

		if(result != null) {

			if(CNCronosLog.isDebugLevel() == true) {
				CNCronosLog.d("HttpStatusCode: " + result.getHttpStatusCode());
				CNCronosLog.d("HttpResponseBody: " + result.getHttpResponseBodyAsString());
			}

			if(result.getHttpStatusCode() == 200) {

				boolean notifying = false;
				try {

					// response를 파싱한다.
					JSONObject jResponse = new JSONObject(result.getHttpResponseBodyAsString());
					// Unlike CNDataAsyncTask, a missing resultCode is not a parsing error. optString
					// yields "", which is not "S0000", so it takes the data-error path.
					String iResultCode = jResponse.optString("resultCode");

					// The parser is asked for on every success. No raw text is stored, because
					// this task has no result type.
					if("S0000".equals(iResultCode) == true) {

						if(callback != null) {

							// ResultSet을 생성한다.
							CNResultSet iResultSet = null;
							CNBaseDataParser iParser = callback.onGetDataAsyncTaskParser();
							if(iParser != null) {
								iResultSet = iParser.parse(context, jResponse);

							} else {
								iResultSet = new CNResultSet();
								CNJsonDataSet iPayload = new CNJsonDataSet(jResponse);
								iResultSet.add(iPayload);
							}

							notifying = true;
							callback.onDataUploadAsyncTaskRequestCompleted(iResultSet);
						}
					} else {
						String iResultMessage = jResponse.optString("message");
						if(callback != null) {
							notifying = true;
							// The reply wrapped as a data set lets the caller read fields beyond
							// the code and the message.
							callback.onDataUploadAsyncTaskDataError(new CNJsonDataSet(jResponse), iResultCode, iResultMessage);
						}
					}
				} catch(Exception e) {
					// Invalid JSON or a parser exception is reported as ERROR_CODE_PARSING_ERROR. An
					// exception thrown while the outcome is reported is only logged.
					if(CNCronosLog.isErrorLevel() == true) {
						CNCronosLog.e(getClass().getName(), e);
					}

					if(callback != null && !notifying) {
						callback.onDataUploadAsyncTaskRequestError(ERROR_CODE_PARSING_ERROR);
					}
				}
			} else if(result.getHttpStatusCode() == 10000) {

				if(callback != null) {
					callback.onDataUploadAsyncTaskRequestError(ERROR_CODE_NO_CONNECTION);
				}
			} else if(result.getHttpStatusCode() == 400 || result.getHttpStatusCode() == 404) {

				if(callback != null) {
					callback.onDataUploadAsyncTaskRequestError(ERROR_CODE_BAD_REQUEST);
				}
			} else if (result.getHttpStatusCode() == 500) {
				if(callback != null) {
					callback.onDataUploadAsyncTaskRequestError(ERROR_CODE_SERVER_ERROR);
				}
			} else if (result.getHttpStatusCode() == 10002) {
				if(callback != null) {
					callback.onDataUploadAsyncTaskRequestError(ERROR_CODE_AUTH_EXPIRE);
				}
			} else {
				if(callback != null) {
					callback.onDataUploadAsyncTaskRequestError(ERROR_CODE_SERVER_ERROR);
				}
			}

		} else {

			// A null response, as returned when no URL was supplied, becomes SERVER_ERROR.
			if(callback != null) {
				callback.onDataUploadAsyncTaskRequestError(ERROR_CODE_SERVER_ERROR);
			}
		}

		// Dismissed after the outcome has been reported. A cancelled task goes through onCancelled
		// instead.
		if(loadingDialog != null) {
			loadingDialog.dismiss();
		}
	}

	@Override
	public void onCNHttpUploadConnecting() {
	}

	@Override
	public void onCNHttpUploadConnected() {
		// The -1 pair is the sentinel that onProgressUpdate turns into
		// onDataUploadAsyncTaskConnected.
		publishProgress(-1L, -1L);
	}

	@Override
	public void onCNHttpUploadProgress(long uploadByetes, long totalBytes, boolean isDestroy) {

		// Events flagged isDestroy are dropped, so the callback receives no progress for them.
		if(isDestroy == false) {
			publishProgress(uploadByetes, totalBytes);
		}
	}
}
