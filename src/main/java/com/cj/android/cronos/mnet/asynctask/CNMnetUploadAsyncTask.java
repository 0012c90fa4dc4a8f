/*
 * Uploads files and form values to a URL in the background through CNHttpUpload.fileUpload and
 * reports the JSON reply as a CNMnetJsonDataSet. The headers, post parameters, rotation and resize
 * width are fixed at construction, and execute supplies only the URL. The result is turned into a
 * numeric code as in the JSON tasks. After that the loading dialog is dismissed and
 * onRequestUploadCompleted is called. A cancelled upload reports code 3 through the same callback.
 */
package com.cj.android.cronos.mnet.asynctask;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;

import com.cj.android.cronos.http.CNHttpResponse;
import com.cj.android.cronos.http.CNHttpUpload;
import com.cj.android.cronos.log.CNCronosLog;
import com.cj.android.cronos.mnet.data.CNMnetJsonDataSet;

import java.util.HashMap;
import java.util.Map;

import org.apache.http.HttpStatus;
import org.json.JSONException;
import org.json.JSONObject;

public class CNMnetUploadAsyncTask extends AsyncTask<String, Integer, CNHttpResponse.SimpleHttpResponse> {
	
	private Context context = null;
	private Dialog loadingDialog = null;
	private CNMnetUploadAsyncCallback callback = null;
	private String url = null;
	/**
	 * The default of 800 is overwritten by the constructor; it is passed to fileUpload together
	 * with rotate.
	 */
	private int imgResizeWidth =800;
	private int rotate = 0;
	private Map<String, Object> postParameters = null;
	private Map<String, String> headerValues = null;
	private HashMap<String, String> persistParams = null;
	
	public CNMnetUploadAsyncTask(Context context, Dialog loadingDialog, Map<String, String> headerValues, Map<String, Object> postParameters, int rotate, int imgResizeWidth, CNMnetUploadAsyncCallback callback) {
		this.context = context;
		this.loadingDialog = loadingDialog;
		this.headerValues = headerValues;
		this.postParameters = postParameters;
		this.rotate = rotate;
		this.imgResizeWidth = imgResizeWidth;
		this.callback = callback;
		
	}
	
	@Override
	protected void onPreExecute() {
		if(loadingDialog != null) {
			try {
				loadingDialog.show();
			} catch(Exception e) {
				// If show throws, the dialog is dropped so the later cancel and dismiss calls skip
				// it.
				loadingDialog = null;
			}
		}
	}
	
	@Override
	protected void onCancelled() {
		if(loadingDialog != null) {
			loadingDialog.cancel();
		}
		// The callback is invoked with no null check here or in onPostExecute, so it must be
		// non-null.
		callback.onRequestUploadCompleted(new CNMnetJsonDataSet(3, null));
	}

	@Override
	protected CNHttpResponse.SimpleHttpResponse doInBackground(String... params) {
		// Only the first argument is read; any extra arguments are ignored.
		if(params == null || params.length < 1) {
			throw new RuntimeException("Invalid parameter in calling DataAsyncTask!!!");
		}
		
		url = params[0];
		
		if(CNCronosLog.isDebugLevel()) {
			CNCronosLog.d("Url: " + url);
		}
		
		// Apart from the URL, everything sent comes from fields set in the constructor.
		return CNHttpUpload.getInstance().fileUpload(context, url, headerValues, postParameters, rotate, imgResizeWidth);
		
	}

	@Override
	protected void onPostExecute(CNHttpResponse.SimpleHttpResponse result) {
		CNMnetJsonDataSet jsonData = null;
		// Unlike the JSON tasks, only a null result falls through to code 6; the body of any 200
		// reply is handed to the parser.
		if(result != null ) {		
			if(CNCronosLog.isDebugLevel()) {
				CNCronosLog.d("HttpStatusCode: " + result.getHttpStatusCode());
				CNCronosLog.d("HttpResponseBody: " + result.getHttpResponseBodyAsString());
			}
			
			// Status 200 gives code 1 with parsed JSON, and a parse failure of any exception type
			// gives code 9.
			if(result.getHttpStatusCode() == HttpStatus.SC_OK) {
				try {
					jsonData = new CNMnetJsonDataSet(1, new JSONObject(result.getHttpResponseBodyAsString()));
				} catch (JSONException e) {
					e.printStackTrace();
					jsonData = new CNMnetJsonDataSet(9, null);
				} catch (Exception e) {
					e.printStackTrace();
					jsonData = new CNMnetJsonDataSet(9, null);
				}
			} else if(result.getHttpStatusCode() == 10000) {
				// 10000 maps to 4, 400 and 404 map to 5, 10002 maps to 7, and 500 or any other
				// status maps to 6.
				jsonData = new CNMnetJsonDataSet(4, null);
			} else if(result.getHttpStatusCode() == HttpStatus.SC_BAD_REQUEST || result.getHttpStatusCode() == HttpStatus.SC_NOT_FOUND) {
				jsonData = new CNMnetJsonDataSet(5, null);
			} else if(result.getHttpStatusCode() == HttpStatus.SC_INTERNAL_SERVER_ERROR) {
				jsonData = new CNMnetJsonDataSet(6, null);
			} else if(result.getHttpStatusCode() == 10002) {
				jsonData = new CNMnetJsonDataSet(7, null);
			} else {
				jsonData = new CNMnetJsonDataSet(6, null);
			}
		} else {
			jsonData = new CNMnetJsonDataSet(6, null);
		}
		
		
		// The dialog is closed before the callback, and dismiss errors are ignored so the callback
		// is always reached.
		if(loadingDialog != null) {
			try {
				loadingDialog.dismiss();
			} catch(Exception e) {
			}
		}
		
		callback.onRequestUploadCompleted(jsonData);
		
	}
	
	/**
	 * Lets the caller tag the task with values; the map is created on first use and a duplicate
	 * key overwrites.
	 */
	public void addPersistParams(String key, String value) {
		if(persistParams == null) {
			persistParams = new HashMap<String, String>();
		}
		persistParams.put(key, value);
	}
	
	/**
	 * Returns null if nothing was stored or the key is absent.
	 */
	public String getPersisitParam(String key) {
		return persistParams != null ? persistParams.get(key) : null ;
	}
	
	public int getPersisParamCount() {
		return persistParams != null ? persistParams.size() : 0 ;
	}
	
	public interface CNMnetUploadAsyncCallback {
		public void onRequestUploadCompleted(CNMnetJsonDataSet jsonDataSet);
	}
}
