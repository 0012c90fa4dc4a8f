/*
 * Base activity that sets the layout named by a subclass and runs CNDataAsyncTask requests with
 * itself as the callback. onRequestData creates the task, optionally giving it a cancellable
 * ProgressDialog. The cancel, error and onDestroy paths clear mDataAsyncTask and dismiss the
 * dialog. Subclasses supply the layout and loading-message resources and must implement the
 * remaining callback methods, such as the request URL and the success handler.
 */
package com.cj.android.cronos.labelchannel.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.cj.android.cronos.download.CNImageDownloader;
import com.cj.android.cronos.labelchannel.asynctask.CNDataAsyncTask;

import org.json.JSONObject;

/**
 * Base Activity
 * 
 */
public abstract class CNBaseActivity extends Activity implements CNDataAsyncTask.CNDataAsyncTaskCallback, DialogInterface.OnCancelListener
{
	protected ProgressDialog mLoadingDialog = null;
	
	protected CNDataAsyncTask mDataAsyncTask = null;
	
	protected CNImageDownloader mImageDownloader = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		// The subclass's layout is in place before any code that runs after super.onCreate in a
		// subclass.
		setContentView(onGetContentViewResource());
	}
	
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		
		// Dismisses the dialog and cancels any request still running when the activity goes away.
		cancelRequestData();
	}
	
	protected void cancelRequestData()
	{
		hideLoadingDialog();
		
		// A task that is already cancelled is not cancelled again; the reference is dropped in
		// both cases.
		if (mDataAsyncTask != null && !mDataAsyncTask.isCancelled())
		{
			mDataAsyncTask.cancel(true);
		}
		
		mDataAsyncTask = null;
	}
	
	protected void onRequestData()
	{
		onRequestData(true);
	}
	
	protected void onRequestData(boolean showLoadingDialog)
	{
		// No request is started while the activity is finishing.
		if (isFinishing()) return;
		
		if (showLoadingDialog)
		{
			// The dialog is built once and reused, and it is handed to the task rather than shown
			// here.
			if (mLoadingDialog == null)
			{
				mLoadingDialog = new ProgressDialog(this);
				mLoadingDialog.setMessage(getString(onGetLoadingMessageResId()));
				// Cancelling the dialog, for example with the back key, reaches onCancel, which
				// cancels the request.
				mLoadingDialog.setOnCancelListener(this);
			}
			
			mDataAsyncTask = new CNDataAsyncTask(this, this, mLoadingDialog);
		}
		else
		{
			mDataAsyncTask = new CNDataAsyncTask(this, this);
		}
		
		mDataAsyncTask.execute();
	}
	
	protected abstract int onGetContentViewResource();
	
	protected abstract int onGetLoadingMessageResId();
	
	@Override
	public void onCancel(DialogInterface dialog)
	{
		cancelRequestData();
	}
	
	protected void showLoadingDialog()
	{
		showLoadingDialog(onGetLoadingMessageResId());
	}
	
	protected void showLoadingDialog(int msgResId)
	{
		if (isFinishing()) return;
		
		// Uses the same lazily built dialog as onRequestData; a dialog built here gets its message
		// on the next line.
		if (mLoadingDialog == null)
		{
			mLoadingDialog = new ProgressDialog(this);
			mLoadingDialog.setOnCancelListener(this);
		}
		
		mLoadingDialog.setMessage(getString(msgResId));
		
		if (!mLoadingDialog.isShowing())
		{
			mLoadingDialog.show();
		}
	}
	
	protected void hideLoadingDialog()
	{
		if (mLoadingDialog != null)
		{
			mLoadingDialog.dismiss();
		}
		
		// Dropping the reference makes the next request or show build a fresh dialog.
		mLoadingDialog = null;
	}
	
	@Override
	public int onGetDataAsyncTaskRequestMethod()
	{
		// request method code understood by CNDataAsyncTask
		return 2;
	}
	
	@Override
	public String onGetDataAsyncTaskRequestParameters()
	{
		return null;
	}
	
	@Override
	public void onDataAsyncTaskCancelRequest()
	{
		// Each ending path drops the task reference so a later onRequestData starts from a clean
		// state.
		mDataAsyncTask = null;
		
		hideLoadingDialog();
	}
	
	@Override
	public void onDataAsyncTaskDataError(JSONObject jsonObject, String resultCode, String errorMessage)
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
