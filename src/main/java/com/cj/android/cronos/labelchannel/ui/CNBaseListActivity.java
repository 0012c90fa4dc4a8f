package com.cj.android.cronos.labelchannel.ui;

import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.cj.android.cronos.labelchannel.asynctask.CNDataAsyncTask;

import org.json.JSONObject;

/**
 *	콘텐츠 List Activity의 상위 클래스 <br>
 *
 *	데이터를 조회, 파싱, 상태 관리를 수행한다
 *
 */
public abstract class CNBaseListActivity extends ListActivity implements DialogInterface.OnCancelListener, CNDataAsyncTask.CNDataAsyncTaskCallback {
	
	/**
	 * Created once and reused across requests; set back to null whenever it is hidden.
	 */
	protected ProgressDialog mLoadingDialog 		= null;	// 로딩 Dialog
	protected CNDataAsyncTask mDataAsyncTask = null;		// 백그라운드에서 데이터를 조회하는 Task
	
	/**
	 * Activity 생성시 호출
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The content view is set here, so getListView works in subclasses only after
		// super.onCreate returns.
		setContentView( onGetContentViewResource() );
	}
	
	/**
	 * Activity 소멸시 호출
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancelling on destroy also dismisses the loading dialog, so the dialog does not outlive
		// the activity window.
		cancelRequestData();		// 서버 데이터를 요청하는 Task를 cancel 한다
	}
	
	
	/**
	 * 서버 데이터를 요청하는 Task를 cancel 한다
	 *
	 */
	protected void cancelRequestData()
	{
		hideLoadingDialog();	// Loading Dialog를 제거한다
		// A task that is already cancelled is not cancelled again. The field is nulled either way,
		// so the next request or scroll check sees no running task.
		if(mDataAsyncTask != null && !mDataAsyncTask.isCancelled()) {
			mDataAsyncTask.cancel(true);
		}
		mDataAsyncTask = null;
	}
	
	/**
	 * 서버 데이터를 요청하는 메소드를 호출한다
	 *
	 */	
	protected void onRequestData()
	{
		onRequestData(true);
	}
	
	protected void onRequestData(boolean showLoadingDialog) {
		// 1-if isFinishing == true view가 닫히고 있으므로 데이터 요청을 하지 않음
		if(isFinishing() == false) {
			if(showLoadingDialog) {
				// 2-if showLoading == true Loading Dialog가 없을때만 생성 후 web service 비동기 호출
				if(mLoadingDialog == null) {
					// An existing dialog is reused as it is and keeps whatever message it already
					// shows.
					mLoadingDialog = new ProgressDialog(this);			
					mLoadingDialog.setMessage( getString(onGetLoadingMessageResId()) );
					// Cancelling the dialog, for example with the back key, reaches onCancel and
					// cancels the task.
					mLoadingDialog.setOnCancelListener(this);
				}
			
				mDataAsyncTask = new CNDataAsyncTask(this, this, mLoadingDialog);
			} else {
				// This form shows no dialog; paging and pull-to-refresh use it so the list stays
				// usable.
				mDataAsyncTask = new CNDataAsyncTask(this, this);
			}
			mDataAsyncTask.execute();
		}
	}
	
	/**
	 * 비동기 데이터 요청에 대한 Loading Dialog 관련 처리를 한다. <br>
	 * cancel
	 *
	 * @param dialog - ProgressDialog
	 */
	@Override
	public void onCancel(DialogInterface dialog) {
		cancelRequestData();
	}
	
	
	/**
	 * 현재 선언된 텍스트로 Loading Dialog를 출력한다
	 *
	 */
	protected void showLoadingDialog() {
		showLoadingDialog(onGetLoadingMessageResId());
	}
	
	
	/**
	 * Loading Dialog를 출력한다
	 *
	 * @param msgResId - 표시 문자 Resource ID
	 */
	protected void showLoadingDialog(int msgResId) {
		if(isFinishing() == false) {
			if(mLoadingDialog == null) {
				mLoadingDialog = new ProgressDialog(this);
				mLoadingDialog.setOnCancelListener(this);
			}
			
			// The message is replaced on every call, even when the dialog is reused.
			mLoadingDialog.setMessage(getString(msgResId));
			
			if(mLoadingDialog.isShowing() == false) {
				mLoadingDialog.show();
			}			
		}
	}
	
	
	/**
	 * 출력되고 있는 Loading Dialog를 제거한다
	 *
	 */
	protected void hideLoadingDialog() {
		if(mLoadingDialog != null)
		{
			mLoadingDialog.dismiss();
			// Nulling the field means the next onRequestData or showLoadingDialog builds a new
			// dialog.
			mLoadingDialog = null;
		}
	}
	

	/**
	 * Content View ID를 반환한다
	 *
	 * @return int - content view ID
	 */
	protected abstract int onGetContentViewResource();
	
	
	/**
	 * Loading Dialog 문자에 해당하는 String Resource ID를 반환한다
	 *
	 * @return int - string resource ID
	 */
	protected abstract int onGetLoadingMessageResId();
	
	/**
	 * POST/GET 방식에 대한 구분을 반환한다
	 */
	@Override
	public int onGetDataAsyncTaskRequestMethod() {
		return 2;
	}
	
	/**
	 * GET 방식으로 통신할경우 파라미터 구분을 위한 ? 과  파라미터를 반환한다
	 */
	@Override
	public String onGetDataAsyncTaskRequestParameters() {
		return null;
	}
	
	/**
	 * 모든 동작 수행후 데이타 요청 Task 초기화 Loading View를 안개안다 <br>
	 * cancel
	 */
	@Override
	public void onDataAsyncTaskCancelRequest() {
		// Each of these callbacks clears the task reference so a new request can start. Subclasses
		// that override them should call super. A task cancelled by a pull refresh reports here
		// after the new request has started, so only a cancelled task's reference is dropped.
		if(mDataAsyncTask != null && mDataAsyncTask.isCancelled()) {
			mDataAsyncTask = null;
		}
		hideLoadingDialog();
	}
	
	/**
	 * 모든 동작 수행후 데이타 요청 Task 초기화 Loading View를 안개안다
	 */
	@Override
	public void onDataAsyncTaskDataError(JSONObject errorData, String errorCode, String errorMessage) {
		mDataAsyncTask = null;
		hideLoadingDialog();
	}
	
	/**
	 * 모든 동작 수행후 데이타 요청 Task 초기화 Loading View를 안개안다
	 */
	@Override
	public void onDataAsyncTaskRequestError(int a_errorNumber) {
		mDataAsyncTask = null;
		hideLoadingDialog();
	}
}
