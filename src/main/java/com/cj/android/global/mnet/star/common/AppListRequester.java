/*
 * Fetches one list of other apps through CNDataAsyncTask and hands the parsed data sets to a
 * listener. request stores the listener and starts the task. The task then pulls a fixed URL built
 * with arguments 1 and 10, method code 2 and no parameters. Request errors and data errors both
 * map to the same error callback. A cancel coming from a dialog notifies the listener, while a
 * cancellation reported by the task only clears the task reference.
 */
package com.cj.android.global.mnet.star.common;

import android.content.Context;
import android.content.DialogInterface;

import com.cj.android.cronos.common.dataset.CNBaseDataSet;
import com.cj.android.cronos.global.mnet.star.CNApiSetEx;
import com.cj.android.cronos.global.mnet.star.asynctask.CNDataAsyncTask;
import com.cj.android.cronos.global.mnet.star.resultset.CNResultSet;

import java.util.ArrayList;

public class AppListRequester implements DialogInterface.OnCancelListener, CNDataAsyncTask.CNDataAsyncTaskCallback {
	public interface OnAppListRequesterEventListener {
		public abstract void onAppListRequesterPreRequest();
		public abstract void onAppListRequesterCompleteRequest(ArrayList<CNBaseDataSet> arrayDataSet);
		public abstract void onAppListRequesterRequestError();
		public abstract void onAppListRequesterCancelRequest();
	}
	
	// **************************************************
	//
	// Member variable
	//
	// **************************************************
	private CNDataAsyncTask asyncTask = null;
	private OnAppListRequesterEventListener eventListener = null;
	
	// **************************************************
	//
	// Constructor
	//
	// **************************************************
	public AppListRequester() {
		super();
	}
	
	/**
	 * The context is not kept; it goes only to the task. Each call replaces the listener.
	 */
	public void request(Context context, OnAppListRequesterEventListener listener) {
		this.eventListener = listener;
		
		this.asyncTask = new CNDataAsyncTask(context, this);
		this.asyncTask.execute();
	}
	
	/**
	 * 요청 중 여부 반환
	 * 
	 * @return 요청 중 여부
	 */
	public boolean isRequesting() {
		// True from execute until a completion, error or cancel path clears the reference.
		return (this.asyncTask != null);
	}
	
	/**
	 * 요청 취소
	 */
	public void cancelRequestData() {
		// The task is cancelled with interruption only if it isn't already cancelled; the
		// reference is dropped in either case.
		if (this.asyncTask != null && !this.asyncTask.isCancelled()) {
			this.asyncTask.cancel(true);
		}
		this.asyncTask = null;
	}
	
	/* (non-Javadoc)
	 * @see android.content.DialogInterface.OnCancelListener#onCancel(android.content.DialogInterface)
	 */
	@Override
	public void onCancel(DialogInterface dialog) {
		// 로딩 다이얼로그로 부터의 취소 이면
		cancelRequestData();
		
		if (this.eventListener != null) {
			this.eventListener.onAppListRequesterCancelRequest();
		}
	}
	
	@Override
	public void onDataAsyncTaskPreRequest() {
		if (this.eventListener != null) {
			this.eventListener.onAppListRequesterPreRequest();
		}
	}
	
	@Override
	public String onGetDataAsyncTaskRequestUrl() {
		// The arguments are fixed, so every request fetches the same list.
		return CNApiSetEx.getInstance().getOtherAppListUrl(1, 10);
	}

	@Override
	public int onGetDataAsyncTaskRequestMethod() {
		return 2;
	}

	@Override
	public String onGetDataAsyncTaskRequestParameters() {
		return null;
	}

	@Override
	public void onDataAsyncTaskRequestCompleted(CNResultSet resultSet) {
		this.asyncTask = null;
		
		// A null result set ends the request quietly: the reference is cleared, but no listener
		// callback runs.
		if (resultSet != null && this.eventListener != null) {
			this.eventListener.onAppListRequesterCompleteRequest(resultSet.getDataSetList());
		}
	}
	
	@Override
	public void onDataAsyncTaskCancelRequest() {
		this.asyncTask = null;
	}
	
	@Override
	public void onDataAsyncTaskRequestError(int errorNumber) {
		this.asyncTask = null;
		
		if (this.eventListener != null) {
			this.eventListener.onAppListRequesterRequestError();
		}
	}
	
	@Override
	public void onDataAsyncTaskDataError(String resultCode, String errorMessage) {
		this.asyncTask = null;
		
		if (this.eventListener != null) {
			this.eventListener.onAppListRequesterRequestError();
		}
	}
}
