/*
 * View-level counterpart of the activity request bases: a LinearLayout that runs one tracked
 * CNDataAsyncTask, with an optional LoadingDialog, and hands results to onDataRequestCompleted. As
 * it is not an activity, it checks the host through Util.isActivityFinishing on its context and
 * builds its dialogs with that context. A non-null mDataAsyncTask is what isRequesting reports,
 * and every callback clears it. Nothing here cancels a request when the view goes away, so the
 * owner must call cancelRequestData.
 */
package com.cj.android.global.mnet.star.common.base;

import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.cj.android.cronos.global.mnet.star.asynctask.CNDataAsyncTask;
import com.cj.android.cronos.global.mnet.star.resultset.CNResultSet;
import com.cj.android.global.mnet.star.common.dialog.ErrorAlertDialog;
import com.cj.android.global.mnet.star.common.dialog.LoadingDialog;
import com.cj.android.global.mnet.star.common.util.Util;

public abstract class BaseReqLayout extends LinearLayout implements DialogInterface.OnCancelListener,
		CNDataAsyncTask.CNDataAsyncTaskCallback
{
	protected LoadingDialog mLoadingDialog = null;
	protected CNDataAsyncTask mDataAsyncTask = null;

	public BaseReqLayout(Context context)
	{
		super(context);
	}

	public BaseReqLayout(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	protected void cancelRequestData()
	{
		hideLoadingDialog();

		if (mDataAsyncTask != null)
		{
			if (mDataAsyncTask.isCancelled() == false)
			{
				mDataAsyncTask.cancel(true);
			}
		}
		mDataAsyncTask = null;
	}

	protected void onRequestData()
	{
		onRequestData(true);
	}

	protected void onRequestData(boolean showLoadingDialog)
	{
		// A plain request always cancels the one before it.
		onRequestData(showLoadingDialog, true);
	}

	protected void onRequestData(boolean showLoadingDialog, boolean cancelPrevRequest)
	{
		if (cancelPrevRequest)
		{
			cancelRequestData();
		}

		// The context is checked because a view has no finishing state of its own; while the host
		// is finishing, no task starts.
		if (Util.isActivityFinishing(super.getContext()) == false)
		{
			if (showLoadingDialog)
			{
				if (mLoadingDialog == null)
				{
					// Reused across requests until hideLoadingDialog clears the field.
					mLoadingDialog = new LoadingDialog(super.getContext(), this);
				}

				mDataAsyncTask = new CNDataAsyncTask(super.getContext(), this, mLoadingDialog);
			}
			else
			{
				// Without a dialog the task runs with no progress indicator, as
				// BasePagingListLayout uses for footer page loads.
				mDataAsyncTask = new CNDataAsyncTask(super.getContext(), this);
			}

			mDataAsyncTask.execute();

		}
	}

	@Override
	public void onCancel(DialogInterface dialog)
	{
		// Cancelling a dialog that reports to this listener drops the running request and hides
		// the loading dialog.
		cancelRequestData();
	}

	protected void showLoadingDialog()
	{
		if (Util.isActivityFinishing(super.getContext()) == false)
		{
			if (mLoadingDialog == null)
			{
				mLoadingDialog = new LoadingDialog(super.getContext(), this);
			}

			if (mLoadingDialog.isShowing() == false)
			{
				mLoadingDialog.show();
			}
		}
	}

	protected void hideLoadingDialog()
	{
		if (mLoadingDialog != null)
		{
			// Dismissed whenever it is showing, also while the host is finishing. The reference is
			// dropped either way, so a later show creates a new dialog.
			if (mLoadingDialog.isShowing())
			{
				mLoadingDialog.dismiss();
			}

			mLoadingDialog = null;
		}
	}

	protected boolean isRequesting()
	{
		return (mDataAsyncTask != null);
	}

	@Override
	public int onGetDataAsyncTaskRequestMethod()
	{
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
		mDataAsyncTask = null;

		hideLoadingDialog();
	}

	@Override
	public void onDataAsyncTaskRequestCompleted(CNResultSet resultSet)
	{
		mDataAsyncTask = null;

		// Cleared before the subclass runs, so a subclass may start a follow-up request from
		// onDataRequestCompleted. The loading dialog is kept for such a request.
		onDataRequestCompleted(resultSet);

		if (isRequesting() == false)
		{
			hideLoadingDialog();
		}
	}

	@Override
	public void onDataAsyncTaskDataError(String resultCode, String errorMessage)
	{
		// Errors clear the task and hide the dialog before the alert hook runs, unlike success,
		// where the dialog waits for the subclass.
		mDataAsyncTask = null;

		hideLoadingDialog();

		onAsyncTaskRequestError(resultCode, errorMessage);
	}

	protected void onAsyncTaskRequestError(String resultCode, String errorMessage)
	{
		// The default shows the result code and message in ErrorAlertDialog; subclasses may
		// override it.
		ErrorAlertDialog.showDialog(super.getContext(), resultCode, errorMessage);
	}

	protected abstract void onDataRequestCompleted(CNResultSet resultSet);

	@Override
	public void onDataAsyncTaskRequestError(int errorNumber)
	{
		mDataAsyncTask = null;

		hideLoadingDialog();

		onAsyncTaskRequestError(errorNumber);
	}

	protected void onAsyncTaskRequestError(int errorNumber)
	{
		ErrorAlertDialog.showDialog(super.getContext(), errorNumber);
	}

}
