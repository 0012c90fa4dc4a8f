/*
 * Sends one HTTP request on a background thread and reports at most one outcome to a callback.
 * onPreExecute takes the method, URL and parameters from the callback and shows the optional
 * dialog. doInBackground sends the request through CNHttpManager with the CNApiSetEx headers.
 * onPostExecute turns the status code and the body's resultCode into a completion, a data error or
 * a numeric request error, then dismisses the dialog. The result type decides whether a successful
 * result holds parsed data, the reply as text, or both, and a small string map lets callers attach
 * values and read them back.
 */
package com.cj.android.cronos.mnetaudition.asynctask;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;

import com.cj.android.cronos.common.dataset.CNJsonDataSet;
import com.cj.android.cronos.http.CNHttpManager;
import com.cj.android.cronos.http.CNHttpResponse;
import com.cj.android.cronos.log.CNCronosLog;
import com.cj.android.cronos.mnetaudition.CNApiSetEx;
import com.cj.android.cronos.mnetaudition.parser.CNBaseDataParser;
import com.cj.android.cronos.mnetaudition.resultset.CNResultSet;

import java.util.HashMap;

import org.json.JSONObject;

public class CNDataAsyncTask extends AsyncTask<String, Integer, CNHttpResponse.SimpleHttpResponse> {

	/**
	 * RESULTSET gives the parser's output, or the reply wrapped in one CNJsonDataSet. RAW gives an
	 * otherwise empty CNResultSet that holds only the reply text. WITH_RAW gives both. Any other
	 * value behaves like RAW, because the success branch tests only for the first and third
	 * values.
	 */
	public static final int RESULT_TYPE_RESULTSET = 0;
	public static final int RESULT_TYPE_RAW = 1;
	public static final int RESULT_TYPE_RESULTSET_WITH_RAW = 2;

	/**
	 * Codes passed to onDataAsyncTaskRequestError. onPostExecute produces NO_CONNECTION,
	 * BAD_REQUEST, SERVER_ERROR, AUTH_EXPIRE and PARSING_ERROR.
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
	 * onPreExecute replaces this with the callback's value, which goes to CNHttpManager unchanged.
	 * The initial 2 stays only when there is no callback, and in that case no request is sent.
	 */
	private int requestMethod = 2;
	private CNDataAsyncTaskCallback callback = null;
	private String requestUrl = null;
	private String requestParameters = null;
	private int resultType = RESULT_TYPE_RESULTSET;
	/**
	 * Created on the first addPersistParams call and null until then. The task itself never reads
	 * it, so these values are not sent with the request.
	 */
	private HashMap<String, String> persistParams = null;
	
	/**
	 * onPreExecute calls the getters once each, on the UI thread. The parser getter is called only
	 * after an "S0000" reply when the result type asks for parsing. Each finished request leads to
	 * one call of completed, data error or request error.
	 */
	public interface CNDataAsyncTaskCallback {
		void onDataAsyncTaskPreRequest();
		int onGetDataAsyncTaskRequestMethod();
		String onGetDataAsyncTaskRequestUrl();
		String onGetDataAsyncTaskRequestParameters();
		CNBaseDataParser onGetDataAsyncTaskParser();
		void onDataAsyncTaskRequestCompleted(CNResultSet result);
		void onDataAsyncTaskDataError(String resultCode, String resultMessage);
		void onDataAsyncTaskRequestError(int errorCode);
		void onDataAsyncTaskCancelRequest();
	}
	
	public CNDataAsyncTask(Context iContext, CNDataAsyncTaskCallback iCallback) {
		this(iContext, iCallback, null);
	}

	public CNDataAsyncTask(Context iContext, CNDataAsyncTaskCallback iCallback, Dialog iLoadingDialog) {
		context = iContext;
		loadingDialog = iLoadingDialog;
		callback = iCallback;
	}

	public Context getContext() {
		return context;
	}
	
	public void setResultType(int iResultType) {
		resultType = iResultType;
	}
	
	public int getResultType() {
		return resultType;
	}

	@Override
	protected void onPreExecute() {

		// The method is read before onDataAsyncTaskPreRequest and the URL and parameters after it.
		// Changes the hook makes are therefore seen by the URL and parameter getters but not by
		// the method getter.
		if(callback != null) {
			requestMethod = callback.onGetDataAsyncTaskRequestMethod();
			callback.onDataAsyncTaskPreRequest();

			requestUrl = callback.onGetDataAsyncTaskRequestUrl();
			requestParameters = callback.onGetDataAsyncTaskRequestParameters();
		}
		
		if(loadingDialog != null) {
			loadingDialog.show();
		}
	}

	@Override
	protected void onCancelled() {
		if(loadingDialog != null) {
			loadingDialog.cancel();
		}

		if(callback != null) {
			callback.onDataAsyncTaskCancelRequest();
		}
	}
	
	@Override
	protected CNHttpResponse.SimpleHttpResponse doInBackground(String... params) {

		CNHttpResponse.SimpleHttpResponse httpResponse = null;

		// The arguments given to execute are ignored. With no callback or no URL this returns
		// null, and onPostExecute reports that as SERVER_ERROR when a callback exists.
		if(callback != null && requestUrl != null) {

			if(CNCronosLog.isDebugLevel() == true) {
				CNCronosLog.d("Url: " + requestUrl);
				if(requestParameters != null) {
					CNCronosLog.d("Params: " + requestParameters);
				}
			}

			httpResponse = CNHttpManager.getInstance().requestData(
					context, requestMethod, requestUrl, CNApiSetEx.getInstance().getHttpHeader(), requestParameters);
		}

		return httpResponse;
	}

	@Override
	protected void onPostExecute(CNHttpResponse.SimpleHttpResponse result) {
		
		if(result != null) {

			if(CNCronosLog.isDebugLevel() == true) {
				CNCronosLog.d("HttpStatusCode: " + result.getHttpStatusCode());
				CNCronosLog.d("HttpResponseBody: " + result.getHttpResponseBodyAsString());
			}

			if(result.getHttpStatusCode() == 200) {

				// Set to true just before each callback call, which the catch block checks.
				boolean notifying = false;
				try {

					// response를 파싱한다.
					JSONObject jResponse = new JSONObject(result.getHttpResponseBodyAsString());
					// A body without resultCode, or with a JSON null there, is reported as
					// ERROR_CODE_PARSING_ERROR.
					if(jResponse.isNull("resultCode") == false) {

						String iResultCode = jResponse.optString("resultCode");
						// Only the exact code "S0000" counts as success. For example "E1001" goes
						// to onDataAsyncTaskDataError with the body's "message", or "" when there
						// is none.
						if("S0000".equals(iResultCode) == true) {

							if(callback != null) {
								CNResultSet iResultSet = null;
								// RAW never asks the callback for a parser.
								if(resultType == RESULT_TYPE_RESULTSET || resultType == RESULT_TYPE_RESULTSET_WITH_RAW) {

									// ResultSet을 생성한다.
									// parser가 있으면 생성하고, 없으면 JSONObject 그대로 ResultSet에 넣어준다.
									CNBaseDataParser iParser = callback.onGetDataAsyncTaskParser();
									if(iParser != null) {
										iResultSet = iParser.parse(context, jResponse);
									} else {
										iResultSet = new CNResultSet();
										// With no parser, the whole reply object becomes the
										// single data set.
										CNJsonDataSet iPayload = new CNJsonDataSet(jResponse);
										iResultSet.add(iPayload);
									}

									if(resultType == RESULT_TYPE_RESULTSET_WITH_RAW) {
										iResultSet.setRawData(jResponse.toString());
									}
								} else {

									// 결과값을 String으로 그대로 내려준다.
									iResultSet = new CNResultSet();
									// The text is re-serialized from the parsed object, so the
									// original body's whitespace is not kept.
									iResultSet.setRawData(jResponse.toString());
								}

								notifying = true;
								callback.onDataAsyncTaskRequestCompleted(iResultSet);
							}
							
						} else {
							String iResultMessage = jResponse.optString("message");

							if(callback != null) {
								notifying = true;
								callback.onDataAsyncTaskDataError(iResultCode, iResultMessage);
							}
						}
					} else if(callback != null) {
						notifying = true;
						callback.onDataAsyncTaskRequestError(ERROR_CODE_PARSING_ERROR);
					}
				} catch(Exception e) {
					// Invalid JSON or a parser exception is reported as ERROR_CODE_PARSING_ERROR. An
					// exception thrown while the outcome is reported is only logged.
					if(CNCronosLog.isErrorLevel() == true) {
						CNCronosLog.e(getClass().getName(), e);
					}

					if(callback != null && !notifying) {
						callback.onDataAsyncTaskRequestError(ERROR_CODE_PARSING_ERROR);
					}
				}
			} else if(result.getHttpStatusCode() == 10000) {
				if(callback != null) {
					callback.onDataAsyncTaskRequestError(ERROR_CODE_NO_CONNECTION);
				}
			} else if(result.getHttpStatusCode() == 400 || result.getHttpStatusCode() == 404) {

				if(callback != null) {
					callback.onDataAsyncTaskRequestError(ERROR_CODE_BAD_REQUEST);
				}
			} else if (result.getHttpStatusCode() == 500) {
				if(callback != null) {
					callback.onDataAsyncTaskRequestError(ERROR_CODE_SERVER_ERROR);
				}
			} else if (result.getHttpStatusCode() == 10002) {
				if(callback != null) {
					callback.onDataAsyncTaskRequestError(ERROR_CODE_AUTH_EXPIRE);
				}
			} else {
				if(callback != null) {
					callback.onDataAsyncTaskRequestError(ERROR_CODE_SERVER_ERROR);
				}
			}
			
		} else {

			// A null response, as doInBackground returns when no URL was supplied, is treated as a
			// server error.
			if(callback != null) {
				callback.onDataAsyncTaskRequestError(ERROR_CODE_SERVER_ERROR);
			}
		}

		// Runs on every path after the callback has been notified. A cancelled task goes through
		// onCancelled instead, which cancels the dialog.
		if(loadingDialog != null) {
			loadingDialog.dismiss();
		}
	}

	/**
	 * Putting a key a second time replaces its earlier value.
	 */
	public void addPersistParams(String iKey, String iData) {
		if(persistParams == null) {
			persistParams = new HashMap<String, String>();
		}

		persistParams.put(iKey, iData);
	}

	/**
	 * Returns null both when nothing was ever added and when the key is absent.
	 */
	public String getPersisitParam(String iKey) {
		if(persistParams != null) {
			return persistParams.get(iKey);
		} else {
			return null;
		}
	}

	public int getPersisParamCount() {
		int iCount = 0;
		if(persistParams != null) {
			iCount = persistParams.size();
		}

		return iCount;
	}
}
