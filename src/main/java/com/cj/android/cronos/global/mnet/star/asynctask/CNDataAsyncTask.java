/*
 * Runs one HTTP request for a callback owner and reports the reply through that callback.
 * onPreExecute, on the UI thread, asks the callback for the method, URL and parameters, copies the
 * shared headers from CNApiSetEx and shows the optional loading dialog. doInBackground hands these
 * values to CNHttpManager. onPostExecute then maps the status code and JSON body to a completion,
 * data-error or request-error call and dismisses the dialog. The result type set before execution
 * decides whether a parser runs, and persist params let a caller attach key-value pairs to the
 * task and read them back.
 */
package com.cj.android.cronos.global.mnet.star.asynctask;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;

import com.cj.android.cronos.global.mnet.star.CNApiSetEx;
import com.cj.android.cronos.global.mnet.star.constant.CNApiErrorCode;
import com.cj.android.cronos.global.mnet.star.parser.CNDataParser;
import com.cj.android.cronos.global.mnet.star.parser.CNFlickrDataParser;
import com.cj.android.cronos.global.mnet.star.parser.CNYoutubeDataParser;
import com.cj.android.cronos.global.mnet.star.resultset.CNResultSet;
import com.cj.android.cronos.http.CNHttpManager;
import com.cj.android.cronos.http.CNHttpResponse.SimpleHttpResponse;
import com.cj.android.cronos.log.CNCronosLog;

import java.util.HashMap;

import org.apache.http.HttpStatus;
import org.json.JSONObject;

public class CNDataAsyncTask extends AsyncTask<String, Integer, SimpleHttpResponse> {
	
	/**
	 * Codes passed to onDataAsyncTaskRequestError; onPostExecute picks one from the HTTP status
	 * code or from how the body parsed.
	 */
	public static final int ERROR_CODE_FAIL 			= 2;
	public static final int ERROR_CODE_CALCEL			= 3;
	public static final int ERROR_CODE_NO_CONNECTION	= 4;
	public static final int ERROR_CODE_BAD_REQUEST		= 5;
	public static final int ERROR_CODE_SERVER_ERROR		= 6;
	public static final int ERROR_CODE_AUTH_EXPIRE		= 7;
	
	public static final int ERROR_CODE_CHECKING_SYTEM	= 8;
	public static final int ERROR_CODE_PARSING_ERROR	= 9;
	
	/**
	 * With RESULT_TYPE_RESULTSET a parser builds the CNResultSet; any other value wraps
	 * json.toString() in an empty CNResultSet through setRawData.
	 */
	public static final int RESULT_TYPE_RESULTSET		= 0;
	public static final int RESULT_TYPE_RAW				= 1;
	
	/**
	 * The three getters are read once, in onPreExecute; the method is read before
	 * onDataAsyncTaskPreRequest and the URL and parameters after it, so that hook can still change
	 * them.
	 */
	public interface CNDataAsyncTaskCallback {
		public void onDataAsyncTaskPreRequest();
		public void onDataAsyncTaskCancelRequest();
		public void onDataAsyncTaskRequestCompleted(CNResultSet resultSet);
		public void onDataAsyncTaskRequestError(int errorCode);
		public void onDataAsyncTaskDataError(String errorCode, String errorMessage);
		public int onGetDataAsyncTaskRequestMethod();
		public String onGetDataAsyncTaskRequestUrl();
		public String onGetDataAsyncTaskRequestParameters();
	}
	
	private Context context = null;
	private Dialog loadingDialog = null;
	/**
	 * Replaced by the callback's value when a callback exists, and passed unchanged to
	 * CNHttpManager.
	 */
	private int requestMethod = 2;
	private CNDataAsyncTaskCallback callback = null;
	private String requestUrl = null;
	private String requestParameters = null;
	private int resultType = RESULT_TYPE_RESULTSET;
	/**
	 * Filled per execution from a copy of the shared header map, so later edits to that map do not
	 * reach a request in flight.
	 */
	private HashMap<String, String> requestHeaders = null;
	
	/**
	 * Created on the first addPersistParams; the request never reads it.
	 */
	private HashMap<String, String> persistParams = null;
	
	/**
	 * Both callback and loadingDialog may be null. Without a callback no request is sent and no
	 * outcome is reported.
	 */
	public CNDataAsyncTask(Context context, CNDataAsyncTaskCallback callback, Dialog loadingDialog) {
		this.context = context;
		this.loadingDialog = loadingDialog;
		this.callback = callback;
	}
	
	public CNDataAsyncTask(Context context, CNDataAsyncTaskCallback callback) {
		this(context, callback, null);
	}
	
	public Context getContext() {
		return context;
	}
	
	/**
	 * Read in onPostExecute, so set it before execute to be sure it applies.
	 */
	public void setResultType(int resultType) {
		this.resultType = resultType;
	}
	
	public int getResultType() {
		return this.resultType;
	}
	
	@Override
	protected void onPreExecute() {
		if(callback != null) {
			requestMethod = callback.onGetDataAsyncTaskRequestMethod();
			callback.onDataAsyncTaskPreRequest();
			requestUrl = callback.onGetDataAsyncTaskRequestUrl();
			requestParameters = callback.onGetDataAsyncTaskRequestParameters();
		}
		requestHeaders = new HashMap<String, String>(CNApiSetEx.getInstance().getHttpHeader());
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
	protected SimpleHttpResponse doInBackground(String... params) {
		SimpleHttpResponse httpResponse = null;
		if(callback != null && requestUrl != null) {
			if(CNCronosLog.isDebugLevel()) {
				CNCronosLog.d("Url: " + requestUrl);
				if(requestParameters != null) {
					CNCronosLog.d("Params: " + requestParameters);
				}
			}
			httpResponse = CNHttpManager.getInstance().requestData(context, this.requestMethod, requestUrl, requestHeaders, requestParameters);
		}
		return httpResponse;
	}

	@Override
	protected void onPostExecute(SimpleHttpResponse httpResponse) {
		if (httpResponse != null) { // http 전송 성공
			
	        if (CNCronosLog.isDebugLevel()) {
	        	CNCronosLog.d("HttpStatusCode: " + httpResponse.getHttpStatusCode());
	        	CNCronosLog.d("HttpResponseBody: " + httpResponse.getHttpResponseBodyAsString());
	        }
	        
	        // The body format picks the parser. "resultCode" selects CNDataParser, "apiVersion"
	        // selects CNYoutubeDataParser and "stat" selects CNFlickrDataParser. A body with none
	        // of these is reported as ERROR_CODE_PARSING_ERROR.
	        if (httpResponse.getHttpStatusCode() == HttpStatus.SC_OK) {
	        	
	        	// Set just before each callback call, so that an exception thrown inside the
	        	// callback does not trigger a second, error callback from the catch block.
	        	boolean notifying = false;
	        	try {
	        		JSONObject json = new JSONObject(httpResponse.getHttpResponseBodyAsString());

	        		// isNull is also true when the key holds JSON null, so "resultCode": null
	        		// falls through to the next format check.
	        		if(!json.isNull("resultCode")) {
	        			String resultCode = json.optString("resultCode");

	        			// Only "S0000" counts as success. Any other code, even an empty one, goes
	        			// to onDataAsyncTaskDataError with the body's "message", and optString
	        			// gives "" when that key is absent.
	        			if(CNApiErrorCode.ERROR_CODE_SUCCESS.equals(resultCode)) {
	        				if(callback != null) {
	        					CNResultSet resultSet = null;
	        					if(resultType == RESULT_TYPE_RESULTSET) {
	        						CNDataParser parser = new CNDataParser();
	        						resultSet = parser.parse(context, json);

	        					} else {
	        						resultSet = new CNResultSet();
	        						resultSet.setRawData(json.toString());
	        					}
	        					notifying = true;
	        					callback.onDataAsyncTaskRequestCompleted(resultSet);
	        				}
	        			} else {
	        				String message = json.optString("message");
	        				if(callback != null) {
	        					notifying = true;
	        					callback.onDataAsyncTaskDataError(resultCode, message);
	        				}
	        			}
	        		} else if(!json.isNull("apiVersion")) {
	        			CNResultSet resultSet = null;
						if(resultType == RESULT_TYPE_RESULTSET) {
							CNYoutubeDataParser parser = new CNYoutubeDataParser();
							resultSet = parser.parse(context, json);

						} else {
							resultSet = new CNResultSet();
							resultSet.setRawData(json.toString());
						}
						notifying = true;
						callback.onDataAsyncTaskRequestCompleted(resultSet);
	        		} else if(!json.isNull("stat")) {
	        			String stat = json.optString("stat");
	        			// The comparison is case-sensitive, so "OK" is a data error. It is
	        			// reported with the fixed code "EGE00", the same value as
	        			// CNApiErrorCode.ERROR_CODE_SERVER_ERROR.
	        			if(stat.equals("ok")){
	        				CNResultSet resultSet = null;
	    					if(resultType == RESULT_TYPE_RESULTSET) {
	    						CNFlickrDataParser parser = new CNFlickrDataParser();
	    						resultSet = parser.parse(context, json);

	    					} else {
	    						resultSet = new CNResultSet();
	    						resultSet.setRawData(json.toString());
	    					}
	    					notifying = true;
	    					callback.onDataAsyncTaskRequestCompleted(resultSet);
	        			} else {
	        				String message = json.optString("message");
	        				if(callback != null) {
	        					notifying = true;
	        					callback.onDataAsyncTaskDataError("EGE00", message);
	        				}
	        			}
	        		} else if(callback != null) {
	        			notifying = true;
	        			callback.onDataAsyncTaskRequestError(ERROR_CODE_PARSING_ERROR);
	        		}

				} catch (Exception e) {
					// Invalid JSON or a parser exception becomes ERROR_CODE_PARSING_ERROR. An
					// exception thrown by the callback itself is only logged.
					if (CNCronosLog.isErrorLevel()) {
						CNCronosLog.e(getClass().getName(), e);
					}
					if(callback != null && !notifying) {
						callback.onDataAsyncTaskRequestError(ERROR_CODE_PARSING_ERROR);
					}
				}
	        } else if (httpResponse.getHttpStatusCode() == 10000) { // no network connection
	            if(callback != null) {
					callback.onDataAsyncTaskRequestError(ERROR_CODE_NO_CONNECTION);
				}
	        } else if(httpResponse.getHttpStatusCode() == HttpStatus.SC_BAD_REQUEST || httpResponse.getHttpStatusCode() == HttpStatus.SC_NOT_FOUND) {
	        	if(callback != null) {
					callback.onDataAsyncTaskRequestError(ERROR_CODE_BAD_REQUEST);
				}
	        } else if(httpResponse.getHttpStatusCode() == HttpStatus.SC_INTERNAL_SERVER_ERROR) {
	        	if(callback != null) {
					callback.onDataAsyncTaskRequestError(ERROR_CODE_SERVER_ERROR);
				}
	        } else if(httpResponse.getHttpStatusCode() == 10002) { // authentication expired
	        	if(callback != null) {
					callback.onDataAsyncTaskRequestError(ERROR_CODE_AUTH_EXPIRE);
				}
	        } else {
	        	if(callback != null) {
					callback.onDataAsyncTaskRequestError(ERROR_CODE_SERVER_ERROR);
				}
	        }
		} else { // http 전송 실패
			// Reached when a callback had no URL or the manager returned null; without a callback
			// nothing is reported.
			if(callback != null) {
				callback.onDataAsyncTaskRequestError(ERROR_CODE_SERVER_ERROR);
			}
		}
		// Parse failures are caught above, so the dialog is dismissed after each handled outcome.
		if(loadingDialog != null) {
			loadingDialog.dismiss();
		}
	}
	
	/**
	 * A repeated key replaces the earlier value.
	 */
	public void addPersistParams(String key, String value) {
		if(persistParams == null) {
			persistParams = new HashMap<String, String>();
		}
		persistParams.put(key, value);
	}
	
	/**
	 * Returns null when nothing was ever added or the key is absent.
	 */
	public String getPersisitParam(String key) {
		String value = null;
		if(persistParams != null) {
			value = persistParams.get(key);
		}
		return value;
	}
	
	/**
	 * Returns 0 until the first addPersistParams call.
	 */
	public int getPersisParamCount() {
		int count = 0;
		if(persistParams != null) {
			count = persistParams.size();
		}
		return count;
	}

}
