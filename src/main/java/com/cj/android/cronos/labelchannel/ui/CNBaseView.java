/*
 * Base layout for views that load data through a CNDataAsyncTask, with the view itself as the
 * task's callback and an optional ProgressDialog. A request builds a new task and executes it.
 * Cancelling the dialog, or a cancel or error callback from the task, drops the task reference and
 * dismisses the dialog. The context must be an Activity, because each request and each dialog show
 * casts it to one.
 */
package com.cj.android.cronos.labelchannel.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.cj.android.cronos.labelchannel.asynctask.CNDataAsyncTask;

import org.json.JSONObject;

public abstract class CNBaseView extends LinearLayout implements DialogInterface.OnCancelListener, CNDataAsyncTask.CNDataAsyncTaskCallback
{
	protected Context mContext = null;
	protected ProgressDialog mLoadingDialog = null;
	protected CNDataAsyncTask mDataAsyncTask = null;
	
	public CNBaseView(Context context)
	{
		super(context);
		
		mContext = context;
	}

	public CNBaseView(Context context, AttributeSet attrs)
	{
		super(context, attrs);

		mContext = context;
	}

	/**
	 * Dismisses the dialog first, then cancels the task with interruption if it is not already
	 * cancelled; the reference is cleared in every case so later checks see no pending task.
	 */
	protected void cancelRequestData()
	{
		hideLoadingDialog();
		
		if(mDataAsyncTask != null && 
		  !mDataAsyncTask.isCancelled())
		{
			// 아직 취소되지 않은 작업이면 취소
			mDataAsyncTask.cancel(true);
		}
		
		mDataAsyncTask = null;
	}
	
	public void onRequestData()
	{
		onRequestData(true);
	}
	
	public void onRequestData(boolean showDialog)
	{
		// Nothing starts once the Activity is finishing, so a closing screen gets no new dialog or
		// task.
		if(!((Activity) mContext).isFinishing())
		{
			if(showDialog)
			{
				// The dialog is reused across requests until hideLoadingDialog clears it, and its
				// message is set only here, when it is created.
				if(mLoadingDialog == null)
				{
					mLoadingDialog = new ProgressDialog(mContext);
					mLoadingDialog.setMessage(mContext.getString(onGetLoadingMessageResId()));
					mLoadingDialog.setOnCancelListener(this);
				}
				
				mDataAsyncTask = new CNDataAsyncTask(mContext, this, mLoadingDialog);
			}
			else 
			{
				mDataAsyncTask = new CNDataAsyncTask(mContext, this);	
			}
			
			mDataAsyncTask.execute();
		}
	}
	
	/**
	 * Backing out of the loading dialog cancels the whole request.
	 */
	@Override
	public void onCancel(DialogInterface dialog)
	{
		cancelRequestData();
	}
	
	protected abstract int onGetLoadingMessageResId();
	
	protected void showLoadingDialog()
	{
		showLoadingDialog(onGetLoadingMessageResId());
	}
	
	protected void showLoadingDialog(int resId)
	{
		if(!((Activity) mContext).isFinishing())
		{
			// If a dialog already exists, resId is ignored: calling showLoadingDialog(B) after a
			// dialog was built with message A still shows A.
			if(mLoadingDialog == null)
			{
				mLoadingDialog = new ProgressDialog(mContext);
				mLoadingDialog.setMessage(mContext.getString(resId));
				mLoadingDialog.setOnCancelListener(this);
			}
			
			if(!mLoadingDialog.isShowing())
			{
				mLoadingDialog.show();
			}
		}
	}
	
	protected void hideLoadingDialog()
	{
		if(mLoadingDialog != null)
		{
			mLoadingDialog.dismiss();
			// Nulling the field makes the next show or request build a fresh dialog with the
			// current message.
			mLoadingDialog = null;
		}
	}

	@Override
	public int onGetDataAsyncTaskRequestMethod()
	{
		return	2;
	}

	@Override
	public String onGetDataAsyncTaskRequestParameters()
	{
		return	null;
	}

	/**
	 * The cancel callback and both error callbacks end a request the same way: the task reference
	 * is cleared, then the dialog is dismissed.
	 */
	@Override
	public void onDataAsyncTaskCancelRequest()
	{
		mDataAsyncTask = null;
		
		hideLoadingDialog();
	}

	@Override
	public void onDataAsyncTaskDataError(JSONObject data, String errCode, String errMsg)
	{
		mDataAsyncTask = null;
		
		hideLoadingDialog();
	}

	@Override
	public void onDataAsyncTaskRequestError(int errorNumber)
	{
		mDataAsyncTask = null;
		
		hideLoadingDialog();
	}
}
