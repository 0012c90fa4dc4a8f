/*
 * Sends a request to add an image to the album or to remove one, through a PhotoDataAsyncTask, and
 * serves as that task's callback object. The add and delete calls store the artist, image and
 * content type in fields and start a new task. The task then calls back for the request URL, which
 * is built from those fields. A loading dialog is shown before the request and hidden on error,
 * completion or cancel, and cancelling the dialog also cancels the task. On completion the result
 * code chooses between an alert dialog and, for deletes, the listener callback.
 */
package com.cj.android.global.mnet.star.photo;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import com.cj.android.cronos.kpop.photo.api.PhotoApiSetEx;
import com.cj.android.cronos.kpop.photo.asynctask.PhotoDataAsyncTask;
import com.cj.android.global.mnet.star.R;
import com.cj.android.global.mnet.star.common.dialog.LoadingDialog;
import com.cj.android.global.mnet.star.common.dialog.SimpleAlertDialog;

import java.util.HashMap;

import org.json.JSONObject;

public class MyAlbumRequester implements
				DialogInterface.OnCancelListener, 
				PhotoDataAsyncTask.BasePhotoDataAsyncTaskCallBack{
	
	public static final int TYPE_MYALBUM_ADD = 1;
	public static final int TYPE_MYALBUM_DEL = 2;

	// 멤버변수
	private Context 		context 		= null;
	private int				imageId			= 0;
	private int				artistId		= 0;
	/**
	 * Chooses both the URL that onGetDataAsyncTaskRequestUrl builds and how the completion result
	 * is shown; it stays 0 until the first request.
	 */
	private int 			requestType 	= 0;
	private String 			contentType		= "M";
	private PhotoDataAsyncTask asyncTask	= null;
	private LoadingDialog   loadingDialog 	= null;
	
	/**
	 * Only the delete call sets this; an add request leaves in place whatever listener an earlier
	 * delete stored.
	 */
	private OnMyAlbumRequesterListener	listener	= null;

	public MyAlbumRequester(Context context){
		this.context = context;
	}
	
	/**
	 * 요청에 대한 결과 리스너
	 *
	 */
	public interface OnMyAlbumRequesterListener{
		void onMyAlbumRequestComplete();
	}
	
	/**
	 * 마이알범 추가
	 * 
	 * @param artistId
	 * @param imageId
	 * @param contentType
	 */
	public void onMyAlbumnAddrequest(int artistId, int imageId, String contentType){
		// The values go into fields before the task starts because the task reads them back later
		// through the URL callback.
		requestType 		= TYPE_MYALBUM_ADD;
		this.artistId 		= artistId;
		this.imageId 		= imageId;
		this.contentType	= contentType;
		
		// AsyncTask를 생성하고 실행한다.
		asyncTask = new PhotoDataAsyncTask(context, this);
		asyncTask.execute();
	}
	
	/**
	 * 마이알범 제거
	 * 
	 * @param artistId
	 * @param imageId
	 * @param contentType
	 */
	public void onMyAlbumDelRequest(int artistId, int imageId, String contentType, OnMyAlbumRequesterListener listener){
		requestType 			= TYPE_MYALBUM_DEL;
		this.artistId 			= artistId;
		this.imageId 			= imageId;
		this.contentType		= contentType;
		this.listener			= listener;
		
		// AsyncTask를 생성하고 실행한다.
		asyncTask = new PhotoDataAsyncTask(context, this);
		asyncTask.execute();
	}
	
	/**
	 * 요청 중인지 판단
	 * 
	 * @return 요청중이면 true, 요청중이지 않으면 false
	 */
	public boolean isRequesting(){
		// asyncTask is cleared only on completion or by cancelRequestData; the error callbacks
		// hide the dialog but leave it set.
		return asyncTask == null ? false : true;
	}
	
	/**
	 * 현재 요청 중인 데이터를 취소한다.
	 */
	public void cancelRequestData(){
		if(asyncTask != null && !asyncTask.isCancelled()){
			asyncTask.cancel(true);
		}
		asyncTask = null;
	}
	
	/**
	 * 로딩 다이얼로그를 보여준다.
	 */
	protected void showLoadingDialog(){
		// The cast requires context to be an Activity; no dialog is shown once that activity is
		// finishing.
		if(!((Activity)context).isFinishing()){
			if (loadingDialog == null){
				loadingDialog = new LoadingDialog(context);	
				loadingDialog.setOnCancelListener(this);
			}
			
			if(!loadingDialog.isShowing()){
				loadingDialog.show();
			}
		}
	}	
	
	/**
	 * 로딩 다이얼로그를 숨긴다.
	 */
	protected void hideLoadingDialog(){
		if(loadingDialog != null && loadingDialog.isShowing()){
			loadingDialog.dismiss();
		}
		// The reference is always dropped, so the next show builds
		// a new dialog.
		loadingDialog = null;
	}
	
	/**
	 * 파라메터 체크
	 * 
	 * @return 파라메터가 모두 유효하면 true
	 */
	private boolean hasValidParams() {
		// All four checks must hold: for example artistId 5 with imageId 0 fails, and the URL
		// callback then returns null.
		if (artistId > 0
				&& imageId > 0
				&& contentType != null
				&& contentType.length() > 0) {
			return true;
		}
		return false;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		// Dismissing the dialog by cancelling it stops the running task first, then drops the
		// dialog.
		cancelRequestData();
		hideLoadingDialog();
	}

	@Override
	public void onDataAsyncTaskPreRequest() {
		showLoadingDialog();
	}

	@Override
	public void onDataAsyncTaskCancelRequest() {

	}

	@Override
	public int onGetDataAsyncTaskRequestMethod() {
		// The same method code, 2, is returned for both request types.
		return 2;
	}

	@Override
	public String onGetDataAsyncTaskRequestUrl() {
		// Null is returned when any parameter is invalid or when requestType is neither add nor
		// delete.
		if(hasValidParams() == true){
			if(requestType == TYPE_MYALBUM_ADD) {
				return PhotoApiSetEx.getInstance().getAMyAlbumddPhoto(artistId, imageId, contentType);	
			} else if(requestType == TYPE_MYALBUM_DEL) {
				return PhotoApiSetEx.getInstance().getMyAlbumDelPhoto(artistId, imageId, contentType);	
			}
		}
		return null;
	}

	@Override
	public String onGetDataAsyncTaskRequestParameters() {
		return null;
	}

	@Override
	public HashMap<String, String> onGetDataAsyncTaskHeaderValues() {
		return null;
	}

	@Override
	public void onDataAsyncTaskRequestError(int errorNumber) {
		hideLoadingDialog();
	}

	@Override
	public void onDataAsyncTaskDataError(String resultCode, String errorMessage) {
		hideLoadingDialog();
	}

	@Override
	public void onDataAsyncTaskRequestCompleted(JSONObject jsonObject) {
		// Cleared first so that isRequesting reports false once a response has arrived.
		asyncTask = null;
		
		if(requestType == TYPE_MYALBUM_ADD) {
			String resultcode = jsonObject.optString("resultCode");
						
			// Only "S0000" counts as success; a missing resultCode gives an empty string from
			// optString, so the failure alert is shown.
			if( resultcode.equals("S0000") ){
				SimpleAlertDialog.showDialog(context, context.getString(R.string.saved), context.getString(R.string.save_image_msg_success_myalbum));				
			} else {
				SimpleAlertDialog.showDialog(context, context.getString(R.string.alert), context.getString(R.string.save_image_msg_failed));
			}
		} else if(requestType == TYPE_MYALBUM_DEL) {
			// A successful delete shows no dialog and only notifies the listener, if there is one;
			// a failed delete shows the server's own message text.
			String resultcode = jsonObject.optString("resultCode");
			String message = jsonObject.optString("message");
			
			if( resultcode.equals("S0000") ){
				if(listener != null){
					listener.onMyAlbumRequestComplete();
				}				
			} else {
				SimpleAlertDialog.showDialog(context, context.getString(R.string.alert), message);
			}
		}		
		
		hideLoadingDialog();
	}

}
