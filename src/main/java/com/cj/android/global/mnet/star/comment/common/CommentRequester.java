/*
 * Sends one comment write or comment delete request through CNDataAsyncTask. The request type, id,
 * sequence, content and SNS flag are held in fields that the task reads back through its callback
 * methods. requestAdd or requestDelete fills those fields and starts the task. The task then asks
 * for the URL, method code and parameters, and reports the start, completion, cancellation or an
 * error. Every ending clears the task reference and the request fields and hides the loading
 * dialog; the listener is told about start, success and both kinds of error, but not about
 * cancellation.
 */
package com.cj.android.global.mnet.star.comment.common;

import android.content.Context;
import android.content.DialogInterface;

import com.cj.android.cronos.global.mnet.star.CNApiSetEx;
import com.cj.android.cronos.global.mnet.star.asynctask.CNDataAsyncTask;
import com.cj.android.cronos.global.mnet.star.resultset.CNResultSet;
import com.cj.android.global.mnet.star.common.dialog.ErrorAlertDialog;
import com.cj.android.global.mnet.star.common.dialog.LoadingDialog;
import com.cj.android.global.mnet.star.common.util.Util;

/**
 * 댓글을 추가 또는 삭제를 요청하는 클래스
 */
public class CommentRequester implements DialogInterface.OnCancelListener, CNDataAsyncTask.CNDataAsyncTaskCallback {
	public interface OnCommentRequesterrEventListener {
		public abstract void onCommentRequesterPreRequest();
		public abstract void onCommentRequesterCompleteRequest();
		public abstract void onCommentRequesterRequestError();
	}
	
	/**
	 * Values for requestType; -1 stands for no pending request.
	 */
	private final int requestAddType = 0;
	private final int requestDeleteType = 1;
	
	private Context context = null;
	/**
	 * On -1 or any unknown value, the URL callback returns null and the method callback returns 2.
	 */
	private int requestType = -1;
	private String requestId = null;
	private String requestSeq = null;
	private String requestContent = null;
	private boolean sendSns = false;
	
	private CNDataAsyncTask asyncTask = null;
	private LoadingDialog loadingDialog = null;
	
	private OnCommentRequesterrEventListener eventListener = null;
	
	public CommentRequester(Context context, OnCommentRequesterrEventListener listener) {
		super();
		
		this.context = context;
		this.eventListener = listener;
	}

	/**
	 * 댓글 추가 요청
	 * 
	 * @param id 콘텐츠 아이디
	 * @param content 내용
	 * @param sendSNS sns 등록 여부
	 */
	public void requestAdd(String id, String content, boolean sendSNS) {
		// 요청 타입, 아이디, 내용 설정
		this.requestType = this.requestAddType;
		this.requestId = id;
		this.requestContent = content;
		// These fields must be set before execute, because the task reads them back through the
		// URL and parameter callbacks.
		this.sendSns = sendSNS;
		
		// 요청
		this.asyncTask = new CNDataAsyncTask(this.context, this);
		// isRequesting reports true from here until an ending callback or cancelRequestData clears
		// the reference.
		this.asyncTask.execute();
	}
	
	/**
	 * 댓글 삭제 요청
	 * 
	 * @param id 콘텐츠 아이디
	 * @param seq 댓글 시퀀스
	 */
	public void requestDelete(String id, String seq) {
		// 요청 타입, 아이디, 시퀀스 설정
		this.requestType = this.requestDeleteType;
		this.requestId = id;
		// requestContent and sendSns are left unset here, because only the add path reads them.
		this.requestSeq = seq;
		
		// 요청
		this.asyncTask = new CNDataAsyncTask(this.context, this);
		this.asyncTask.execute();
	}
	
	/**
	 * 요청 상태 초기화
	 */
	private void resetRequestState() {
		this.requestType = -1;
		this.requestId = null;
		this.requestContent = null;
		this.requestSeq = null;
		this.sendSns = false;
	}
	
	/**
	 * 요청 중 여부 반환
	 * 
	 * @return 요청 중 여부
	 */
	public boolean isRequesting() {
		return (this.asyncTask != null);
	}
	
	/**
	 * 요청 취소
	 */
	public void cancelRequestData() {
		// The task is cancelled with interruption only if it isn't already cancelled, but the
		// reference is dropped in either case, so isRequesting turns false at once.
		if (this.asyncTask != null && !this.asyncTask.isCancelled()) {
			this.asyncTask.cancel(true);
		}
		this.asyncTask = null;
	}
	
	/**
	 * 로딩 다이얼로그 표시
	 */
	protected void showLoadingDialog() {
		// No dialog is shown against a context whose activity is finishing.
		if (!Util.isActivityFinishing(this.context)) {
			if (this.loadingDialog == null) {
				// This requester is the dialog's cancel listener, so cancelling the dialog runs
				// onCancel.
				this.loadingDialog = new LoadingDialog(this.context, this);
			}
			
			if (!this.loadingDialog.isShowing()) {
				this.loadingDialog.show();
			}
		}
	}
	
	/**
	 * 로딩 다이얼로그 감춤
	 */
	protected void hideLoadingDialog() {
		if (this.loadingDialog != null) {
			if (this.loadingDialog.isShowing()) {
				this.loadingDialog.dismiss();
			}
			
			// Always dropped, so the next request builds a new dialog.
			this.loadingDialog = null;
		}
	}
	
	/* (non-Javadoc)
	 * @see android.content.DialogInterface.OnCancelListener#onCancel(android.content.DialogInterface)
	 */
	@Override
	public void onCancel(DialogInterface dialog) {
		// 로딩 다이얼로그로 부터의 취소 이면
		cancelRequestData();
		// The task is cancelled first; hiding then also drops the dialog, so the next request
		// builds a fresh one.
		hideLoadingDialog();
	}
	
	@Override
	public void onDataAsyncTaskPreRequest() {
		showLoadingDialog();
		
		if (this.eventListener != null) {
			this.eventListener.onCommentRequesterPreRequest();
		}
	}
	
	@Override
	public String onGetDataAsyncTaskRequestUrl() {
		if (this.requestType == this.requestAddType) {
			// The URL is chosen from the requestType that requestAdd or requestDelete set before
			// execute.
			return CNApiSetEx.getInstance().getCommentWriteUrl(this.requestId);
		} else if (this.requestType == this.requestDeleteType) {
			return CNApiSetEx.getInstance().getCommentDeleteUrl(this.requestId, this.requestSeq);
		} else {
			return null;
		}
	}

	@Override
	public int onGetDataAsyncTaskRequestMethod() {
		// 요청 타입별 요청 방식 코드
		if (this.requestType == this.requestAddType) {
			// Numeric method codes handed to CNDataAsyncTask: 1 for a write, 3 for a delete and 2
			// otherwise.
			return 1;
		} else if (this.requestType == this.requestDeleteType) {
			return 3;
		} else {
			return 2;
		}
	}

	@Override
	public String onGetDataAsyncTaskRequestParameters() {
		if (this.requestType == this.requestAddType) {
			// Only a write sends a body, built from the SNS flag and the content; a delete sends
			// null.
			return CNApiSetEx.getInstance().getCommentWriteParameters(this.sendSns, this.requestContent);
		} else {
			return null;
		}
	}

	@Override
	public void onDataAsyncTaskRequestCompleted(CNResultSet resultSet) {
		// The reference is cleared before the listener runs, so isRequesting already returns false
		// inside onCommentRequesterCompleteRequest.
		this.asyncTask = null;
		
		resetRequestState();
		
		if (this.eventListener != null) {
			this.eventListener.onCommentRequesterCompleteRequest();
		}
		
		hideLoadingDialog();
	}
	
	@Override
	public void onDataAsyncTaskCancelRequest() {
		// A cancellation reported by the task resets state and hides the dialog without any
		// listener call.
		this.asyncTask = null;
		
		resetRequestState();
		
		hideLoadingDialog();
	}
	
	@Override
	public void onDataAsyncTaskRequestError(int errorNumber) {
		this.asyncTask = null;
		
		resetRequestState();
		
		hideLoadingDialog();
		
		if (this.eventListener != null) {
			this.eventListener.onCommentRequesterRequestError();
		}
		
		// The error alert is chosen by the numeric error and shown after the listener has been
		// told.
		ErrorAlertDialog.showDialog(this.context, errorNumber);
	}
	
	@Override
	public void onDataAsyncTaskDataError(String resultCode, String errorMessage) {
		this.asyncTask = null;
		
		resetRequestState();
		
		hideLoadingDialog();
		
		if (this.eventListener != null) {
			this.eventListener.onCommentRequesterRequestError();
		}
		
		// The server's result code and message are passed unchanged to the alert dialog.
		ErrorAlertDialog.showDialog(this.context, resultCode, errorMessage);
	}
}
