/*
 * Lists the signed-in user's notification history from the local database and opens the matching
 * content screen when a row is tapped. Every refresh goes through refreshList: start-up,
 * pull-to-refresh, the base class's onRefresh and sign-in changes. refreshList starts at most one
 * LoadNotiListTask at a time. The task reads rows on a background thread, then on the UI thread
 * fills the adapter, toggles the no-data header and ends the loading dialog or the pull spinner.
 * The database opened in onInit is closed on destroy, or by the task's onCancelled if a load is
 * still running.
 */
package com.cj.android.global.mnet.star.my;

import android.content.DialogInterface;
import android.os.AsyncTask;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.cj.android.cronos.common.dataset.CNBaseDataSet;
import com.cj.android.cronos.common.ui.pulltorefreshlistview.CNPullRefreshHeader;
import com.cj.android.cronos.common.ui.pulltorefreshlistview.CNPullToRefreshListView;
import com.cj.android.cronos.global.mnet.star.dataset.CNNotiDataSet;
import com.cj.android.global.mnet.star.R;
import com.cj.android.global.mnet.star.common.NoDataTextView;
import com.cj.android.global.mnet.star.common.bar.TitleBar;
import com.cj.android.global.mnet.star.common.base.BaseListActivity;
import com.cj.android.global.mnet.star.common.dialog.LoadingDialog;
import com.cj.android.global.mnet.star.common.util.NavigationUtil;
import com.cj.android.global.mnet.star.db.DBHelper;
import com.cj.android.global.mnet.star.my.adapter.MyNotificationListAdapter;
import com.cj.android.global.mnet.star.signin.common.SignInManager;

import java.util.ArrayList;

public class MyNotificationListActivity extends BaseListActivity 
										implements DialogInterface.OnCancelListener,
													AdapterView.OnItemClickListener, 
													CNPullRefreshHeader.OnCNPullRefreshHeaderListener  {

	private DBHelper dbHelper = null;
		
	private LoadingDialog loadingDialog = null;
	private MyNotificationListAdapter notiAdapter = null;
	
	private LoadNotiListTask loadTask = null;
	private CNPullToRefreshListView pullRefreshListView = null;
	protected NoDataTextView mNoDataTextView = null;
	
	@Override
    protected int onGetContentViewResource() {
    	return R.layout.my_notification_list;
    }

	@Override
    protected void onInit() {
		TitleBar titleBar = (TitleBar)findViewById(R.id.title_bar);
		titleBar.setTitle(R.string.notification);
		titleBar.showBackButton();
		
		pullRefreshListView = (CNPullToRefreshListView)getListView();
		pullRefreshListView.setPullArrowImage(R.drawable.ic_pulltorefresh_arrow);
		pullRefreshListView.setProgressInterminateImage(R.drawable.loading_s, 22, 22);
		pullRefreshListView.setOnPullRefreshHeaderListener(this);
		pullRefreshListView.setHeaderBackgroundColorResource(R.color.list_pull_header_gb);
		
		dbHelper = new DBHelper();
		// Opened before the first load, because the task queries dbHelper in the background.
		dbHelper.open(this);
		
        if(SignInManager.isLoggedIn(this)){
        	refreshList();
		}
        else{
        	finish();
        }
    }
	
    @Override
    public void onDestroy() {
        super.onDestroy();
        
        // Only one of the two paths closes the database. A task cancelled with cancel(false) gets
        // onCancelled instead of onPostExecute, so finishLoad never runs on a destroyed screen.
        if(loadTask!=null){
        	// The running load closes the database in onCancelled once its query returns.
        	loadTask.cancel(false);
        }
        else if(dbHelper!=null){
        	dbHelper.close();
    	}
    }
	
	@Override
	protected void onSignInStatusChanged(boolean currentSignInStatus) {
		// Signing in reloads the list for the new user id. Signing out closes the screen.
		if(currentSignInStatus){
        	refreshList();
		}
        else{
        	finish();
        }
	}
	
	@Override
	public void onCancel(DialogInterface dialog) {
		// Only the dialog is removed. The load keeps running and still fills the list.
		hideLoadingDialog();
	}
	
	protected void showLoadingDialog() {
		// Skipped while finishing, so no dialog appears on a closing window. An existing dialog is
		// reused.
		if(!isFinishing()){
			if(loadingDialog==null){
				loadingDialog = new LoadingDialog(this, this);
			}
			
			if(!loadingDialog.isShowing()){
				loadingDialog.show();
			}
		}
	}
	
	protected void hideLoadingDialog() {
		if(loadingDialog!=null){
			// A showing dialog is dismissed, also while finishing. The reference is always dropped,
			// so the next show builds a new dialog.
			if(loadingDialog.isShowing()){
				loadingDialog.dismiss();
			}
			
			loadingDialog = null;
		}
	}
	
	private void refreshList() {
		if(notiAdapter!=null){
			// Outside pull-to-refresh, the old rows are cleared at once, so the list is empty
			// behind the loading dialog. During a pull they stay visible until new data replaces
			// them.
			if(!pullRefreshListView.isRefreshMode()){
				notiAdapter.init();
				
				notiAdapter.notifyDataSetChanged();
			}
		}
		
		// A refresh that arrives while a load is running is dropped, not queued. finishLoad clears
		// loadTask so the next refresh can start.
		if(loadTask==null){
			loadTask = new LoadNotiListTask();
			loadTask.execute(new Integer[0]);
		}
	}
	
	protected void showNoDataTextHeader(boolean isShow) {
		if(isShow){
			// Added at most once, as a non-selectable header. It therefore counts in
			// getHeaderViewsCount and shifts item positions.
			if(mNoDataTextView==null){
				mNoDataTextView = new NoDataTextView(this);
				mNoDataTextView.setText(R.string.my_noti_no_data);
				mNoDataTextView.showLine(true);
				
				getListView().addHeaderView(mNoDataTextView, null, false);
			}
		}
		else{
			// If data, delete header view
			if(mNoDataTextView!=null){
				getListView().removeHeaderView(mNoDataTextView);
				mNoDataTextView = null;
			}
		}
	}

	@Override
	protected void onRefresh() {
		refreshList();
	}

	@Override
	public void onPullRefreshRequest() {
		refreshList();
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		if(notiAdapter!=null){
			// ListView positions include header views such as the pull header and the no-data
			// header. The header count is subtracted to get the adapter index.
			CNNotiDataSet dataSet = (CNNotiDataSet)notiAdapter.getItem(position-pullRefreshListView.getHeaderViewsCount());
			if(dataSet!=null){
				// Three video types share one screen. Types that match no branch do nothing.
				if("mv".equals(dataSet.mDataType) || "episode".equals(dataSet.mDataType) || "clip".equals(dataSet.mDataType)){
					NavigationUtil.gotoVideoContentActivity(this, dataSet.mDataType, dataSet.mContentId, null);
				}
				else if("album".equals(dataSet.mDataType)){
					NavigationUtil.gotoAlbumContentActivity(this, dataSet.mContentId, null);
				}
				else if("news".equals(dataSet.mDataType)){
					NavigationUtil.gotoNewsContentActivity(this, dataSet.mContentId, null);
				}
				else if("photo".equals(dataSet.mDataType)){
					NavigationUtil.gotoPhotoContentActivity(this, dataSet.mContentId, null);
				}
			}
		}
	}
    
    /**
     * The query result goes into dataList on the background thread and is read in finishLoad on
     * the UI thread. The returned Integer is passed along but not used.
     */
    private class LoadNotiListTask extends AsyncTask {
    	private ArrayList<CNBaseDataSet> dataList = null;
		
		@Override
		protected Object doInBackground(Object... args) {
			return loadNotiHistory((Integer[])args);
		}
		
		@Override
		protected void onPostExecute(Object result) {				
			finishLoad((Integer)result);
		}
		
		@Override
		protected void onCancelled() {
			if(dbHelper!=null){
				dbHelper.close();
			}
		}
		
		@Override
		protected void onPreExecute() {
			// Does not use loading dialog under PullToRefresh
			if(!pullRefreshListView.isRefreshMode()){
				showLoadingDialog();
			}
		}
		
		protected Integer loadNotiHistory(Integer... args) {
			dataList = dbHelper.getNotiHistoryList(MyNotificationListActivity.this, SignInManager.getUserId());
			
			return 0;
		}

		protected void finishLoad(Integer endRequest) {
			// Cleared first, so any refresh from here on can start a new task.
			loadTask = null;
			
			showNotiList(dataList);
			
			hideLoadingDialog();
			
			// Only a load started by a pull ends the pull header, 500 ms later. Other loads ended
			// with the dialog dismissed above.
			if(pullRefreshListView.isRefreshMode()){
				pullRefreshListView.postDelayed(new Runnable() {
					@Override
					public void run() {
						pullRefreshListView.onRefreshComplete();
					}
				}, 500);
			}
		}
	}
    
    private void showNotiList(ArrayList<CNBaseDataSet> list) {
    	// The no-data header follows each result. It appears for an empty history and is removed
    	// once rows exist.
    	showNoDataTextHeader(list==null || list.size()==0);
    	
		// The first result builds the adapter and wires the list. Later results clear and refill
		// the same adapter.
		if(notiAdapter==null){
			notiAdapter = new MyNotificationListAdapter(this);
			notiAdapter.addData(list);
			
			ListView listView = getListView();
			listView.setOnItemClickListener(this);
			listView.setAdapter(notiAdapter);
		}
		else{
			notiAdapter.init();
			notiAdapter.addData(list);
			
			notiAdapter.notifyDataSetChanged();
		}
	}
}
