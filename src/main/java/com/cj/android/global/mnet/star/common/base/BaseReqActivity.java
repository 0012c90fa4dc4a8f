/*
 * Activity base that keeps at most one tracked CNDataAsyncTask, optionally bound to a
 * LoadingDialog, and routes its callbacks to subclass hooks. A non-null mDataAsyncTask is what
 * isRequesting reports, and each completion, error or cancel callback clears it first. Results go
 * to onDataRequestCompleted, and errors go to ErrorAlertDialog through the overridable
 * onAsyncTaskRequestError methods. onRefresh and onDestroy reuse this path to reissue or drop the
 * request.
 */
package com.cj.android.global.mnet.star.common.base;

import android.content.DialogInterface;

import com.cj.android.cronos.global.mnet.star.asynctask.CNDataAsyncTask;
import com.cj.android.cronos.global.mnet.star.resultset.CNResultSet;
import com.cj.android.global.mnet.star.common.dialog.ErrorAlertDialog;
import com.cj.android.global.mnet.star.common.dialog.LoadingDialog;

public abstract class BaseReqActivity extends BaseActivity implements DialogInterface.OnCancelListener,
		CNDataAsyncTask.CNDataAsyncTaskCallback
{
	protected LoadingDialog mLoadingDialog = null;
	protected CNDataAsyncTask mDataAsyncTask = null;

	@Override
	protected void onDestroy()
	{
		super.onDestroy();

		// Runs after super.onDestroy, so a pending task is cancelled and the dialog released when
		// the activity ends.
		cancelRequestData();
	}

	protected void cancelRequestData()
	{
		hideLoadingDialog();

		if (mDataAsyncTask != null)
		{
			// cancel(true) is skipped for a task that is already cancelled; the reference is
			// cleared in both cases.
			if (mDataAsyncTask.isCancelled() == false)
			{
				mDataAsyncTask.cancel(true);
			}
		}
		mDataAsyncTask = null;
	}

	protected boolean isRequesting()
	{
		return (mDataAsyncTask != null);
	}

	protected void onRequestData()
	{
		onRequestData(true);
	}

	protected void onRequestData(boolean showLoadingDialog)
	{
		// Defaults: the previous request is cancelled and result type 0 is passed to the task.
		onRequestData(showLoadingDialog, true, 0);
	}

	protected void onRequestData(boolean showLoadingDialog, boolean cancelPrevRequest)
	{
		onRequestData(showLoadingDialog, cancelPrevRequest, 0);
	}

	protected void onRequestData(boolean showLoadingDialog, boolean cancelPrevRequest,
			int resultDataType)
	{
		// With cancelPrevRequest false, a running task keeps going, but the field now points at
		// the new one.
		if (cancelPrevRequest)
		{
			cancelRequestData();
		}

		// When the activity is finishing no task starts, so after a cancelled previous request
		// isRequesting returns false.
		if (isFinishing() == false)
		{
			if (showLoadingDialog)
			{
				if (mLoadingDialog == null)
				{
					mLoadingDialog = new LoadingDialog(this, this);
				}

				// The dialog is reused across requests until hideLoadingDialog drops it.
				mDataAsyncTask = new CNDataAsyncTask(this, this, mLoadingDialog);
				mDataAsyncTask.setResultType(resultDataType);

			}
			else
			{
				mDataAsyncTask = new CNDataAsyncTask(this, this);
				mDataAsyncTask.setResultType(resultDataType);
			}

			mDataAsyncTask.execute();
		}
	}

	@Override
	public void onCancel(DialogInterface dialog)
	{
		cancelRequestData();
	}

	protected void showLoadingDialog()
	{
		if (isFinishing() == false)
		{
			if (mLoadingDialog == null)
			{
				mLoadingDialog = new LoadingDialog(this, this);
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
			if (mLoadingDialog.isShowing())
			{
				// A showing dialog is dismissed, also while finishing. The reference is dropped
				// either way, so the next show creates a new dialog.
				mLoadingDialog.dismiss();
			}

			mLoadingDialog = null;
		}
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

		// The loading dialog stays up until the subclass has handled the result, and is kept for a
		// request the subclass has started meanwhile.
		onDataRequestCompleted(resultSet);

		if (isRequesting() == false)
		{
			hideLoadingDialog();
		}
	}

	@Override
	public void onDataAsyncTaskDataError(String resultCode, String errorMessage)
	{
		// Errors clear the task and hide the dialog before the subclass hook runs, so a hook that
		// retries starts from a cleared state.
		mDataAsyncTask = null;

		hideLoadingDialog();

		onAsyncTaskRequestError(resultCode, errorMessage);
	}

	protected void onAsyncTaskRequestError(String resultCode, String errorMessage)
	{
		ErrorAlertDialog.showDialog(this, resultCode, errorMessage);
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
		ErrorAlertDialog.showDialog(this, errorNumber);
	}

	@Override
	protected void onRefresh()
	{
		onRequestData();
	}
}
