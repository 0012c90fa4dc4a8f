/*
 * Sends one tracking call to the server per request and keeps SharedTrackingManager in step with
 * the answer. request records the id and tracking type and starts a CNDataAsyncTask with this
 * object as callback. The remaining callbacks supply the URL, method and parameters and receive
 * the outcome; each outcome callback clears dataTask and hides the loading dialog shown at
 * pre-request. On success the derived flag is stored, the refresh flags are raised for a signed-in
 * user, and the listener is told.
 */
package com.cj.android.global.mnet.star.common.tracking;

import android.content.Context;
import android.content.DialogInterface;

import com.cj.android.cronos.global.mnet.star.CNApiSetEx;
import com.cj.android.cronos.global.mnet.star.asynctask.CNDataAsyncTask;
import com.cj.android.cronos.global.mnet.star.dataset.CNJsonDataSet;
import com.cj.android.cronos.global.mnet.star.resultset.CNResultSet;
import com.cj.android.global.mnet.star.common.SharedPrefManager;
import com.cj.android.global.mnet.star.common.dialog.ErrorAlertDialog;
import com.cj.android.global.mnet.star.common.dialog.LoadingDialog;
import com.cj.android.global.mnet.star.common.util.Util;
import com.cj.android.global.mnet.star.signin.common.SignInManager;

public class TrackingRequester implements DialogInterface.OnCancelListener, CNDataAsyncTask.CNDataAsyncTaskCallback
{
	public static final int TYPE_ARTIST  = 0;
	public static final int TYPE_PROGRAM = 1;
	
	public static final int TRACKING_TYPE_IS_TRACKING  = 0;
	public static final int TRACKING_TYPE_START_TRACKING   = 1;
	public static final int TRACKING_TYPE_STOP_TRACKING  = 2;

	private Context context = null;

	/**
	 * A null or empty id means no single target; with the stop type it selects the stop-all URL
	 * and, on completion, stopAllTracking.
	 */
	private String requestId  = null;
	private int type          = TYPE_ARTIST;
	private int trackingType  = TRACKING_TYPE_IS_TRACKING;

	private CNDataAsyncTask dataTask                         = null;
	private LoadingDialog   loadingDialog                    = null;
	private OnTrackingRequesterEventListener listener        = null;

	public TrackingRequester(Context aContext, OnTrackingRequesterEventListener listener)
	{
		this.context  = aContext;
		this.listener = listener;
	}

	public void setType(int type)
	{
		this.type = type;
	}

	/**
	 * Overwrites the previous id, type and task reference without cancelling an earlier task;
	 * isRequesting reports whether one is pending.
	 */
	public void request(String id, int trackingType)
	{
		this.requestId = id;
		this.trackingType = trackingType;
		this.dataTask = new CNDataAsyncTask(this.context, this);
        this.dataTask.execute(new String[0]);
	}
	
	
	public boolean isRequesting()
	{
		return (dataTask != null);
	}

	/**
	 * Cancels only a task that is not already cancelled, then drops the reference in every case,
	 * so isRequesting turns false at once.
	 */
	public void cancelRequestData()
	{
		if (this.dataTask != null)
		{
			if (this.dataTask.isCancelled() == false)
			{
				this.dataTask.cancel(true);
			}
		}

		this.dataTask = null;
	}
	
	protected void showLoadingDialog()
	{
		// The dialog is created once and reused, and nothing is shown while the owning activity is
		// finishing.
		if (Util.isActivityFinishing(this.context) == false)
		{
			if (this.loadingDialog == null)
				this.loadingDialog = new LoadingDialog(this.context, this);

			if (this.loadingDialog.isShowing() == false)
				this.loadingDialog.show();
		}
	}

	/**
	 * A showing dialog is dismissed, also while the activity is finishing. The reference is always
	 * dropped.
	 */
	protected void hideLoadingDialog()
	{
		if (this.loadingDialog != null)
		{
			if (this.loadingDialog.isShowing())
				this.loadingDialog.dismiss();

			this.loadingDialog = null;
		}
	}

	@Override
	public void onCancel(DialogInterface dialog)
	{
		cancelRequestData();
		hideLoadingDialog();
	}

	
	@Override
	public void onDataAsyncTaskPreRequest()
	{
		showLoadingDialog();
		
		if (this.listener != null)
			this.listener.onTrackingRequesterPreRequest();
	}

	private boolean hasRequestId()
	{
		return (requestId != null && requestId.length() > 0);
	}
	
	@Override
	public String onGetDataAsyncTaskRequestUrl()
	{
		// Only the artist type builds a URL: with an id, the per-artist tracking URL for any
		// tracking type; without an id, the stop-all URL only for the stop type. Every other
		// combination, including any program request, returns null.
		if (this.type == TYPE_ARTIST)
		{
			if (hasRequestId())
			{
				return CNApiSetEx.getInstance().getArtistTrackingUrl(this.requestId);
			}
			else if (this.trackingType == TRACKING_TYPE_STOP_TRACKING)
			{
				return CNApiSetEx.getInstance().getArtistStopAllTrackingUrl();
			}
		}

		return null;
	}

	@Override
	public int onGetDataAsyncTaskRequestMethod()
	{
		// Start maps to 1, stop to 3, and the query type or any other value to 2.
		if (this.trackingType == TRACKING_TYPE_START_TRACKING)
			return 1;
		else if (this.trackingType == TRACKING_TYPE_STOP_TRACKING)
			return 3;
		else
			return 2;
	}

	@Override
	public String onGetDataAsyncTaskRequestParameters()
	{
		return null;
	}

	@Override
	public void onDataAsyncTaskRequestCompleted(CNResultSet aResultSet)
	{
		this.dataTask = null;
		
		boolean isTracking = false;
		
		// For a query the flag comes from the response's isTracking field: only "Y" gives true,
		// and any other value or a missing data set gives false. Start and stop set the flag
		// directly without reading the response.
		if (this.trackingType == TRACKING_TYPE_IS_TRACKING)
		{
			CNJsonDataSet dataSet = (CNJsonDataSet)aResultSet.getDataSet();
			if (dataSet != null)
			{
				String stringIsTracking = dataSet.getString("isTracking");
				if ("Y".equals(stringIsTracking))
					isTracking = true;
				else
					isTracking = false;
			}
		}
		
		else if (this.trackingType == TRACKING_TYPE_START_TRACKING)
			isTracking = true;
		else
			isTracking = false;
		
		
		// Example: a stop request with an empty id marks every cached id false, while one with id
		// "a" stores only "a" as false.
		if (hasRequestId())
		{
			SharedTrackingManager.getInstance().set(this.requestId, isTracking);
		}
		else
		{
			SharedTrackingManager.getInstance().stopAllTracking();
		}
		
		// Refresh flags are raised only for a signed-in user, and the main one also needs
		// getFirstScene to return 1.
		if (SignInManager.isLoggedIn(this.context))
		{
			if (SharedPrefManager.getInstance().getFirstScene(this.context) == 1)
				SharedTrackingManager.getInstance().setMainRefresh(true);
			
			SharedTrackingManager.getInstance().setMyRefresh(true);
		}
		
		if (this.listener != null)
			this.listener.onTrackingRequesterCompleteRequest(this.requestId, isTracking);

		hideLoadingDialog();
	}


	
	@Override
	public void onDataAsyncTaskCancelRequest()
	{
		this.dataTask = null;
		hideLoadingDialog();
	}

	@Override
	public void onDataAsyncTaskRequestError(int errorNumber)
	{
		// Error paths clear the task and the dialog and notify the listener, then show an alert
		// with the error number; the shared tracking state is left untouched.
		this.dataTask = null;
		hideLoadingDialog();
		
		if (this.listener != null)
			this.listener.onTrackingRequesterRequestError();
		
		ErrorAlertDialog.showDialog(this.context, errorNumber);
	}

	@Override
	public void onDataAsyncTaskDataError(String resultCode, String errorMessage)
	{
		// Same as the request error path, but the alert shows the server's result code and
		// message.
		this.dataTask = null;
		hideLoadingDialog();
		
		if (this.listener != null)
			this.listener.onTrackingRequesterRequestError();
		
		ErrorAlertDialog.showDialog(this.context, resultCode, errorMessage);
	}

	public interface OnTrackingRequesterEventListener
	{
		void onTrackingRequesterPreRequest();
		void onTrackingRequesterCompleteRequest(String requestId, boolean isTracking);
		void onTrackingRequesterRequestError();
	}
}
