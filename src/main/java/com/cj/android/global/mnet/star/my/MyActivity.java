/*
 * Shows the stars the signed-in user is tracking as a paged photo grid, and lets the user stop
 * tracking one star or all of them. The paging base class asks this activity for the grid, the
 * adapter and a request URL for each start row. It calls back after each list update, where the
 * empty message and the total count are refreshed. Stop-tracking requests are confirmed by a
 * dialog and then go through one lazily created TrackingRequester. Each completed request reloads
 * the whole grid. The list also reloads on resume when the shared tracking manager's flag for this
 * screen is set.
 */
package com.cj.android.global.mnet.star.my;

import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.cj.android.cronos.global.mnet.star.CNApiSetEx;
import com.cj.android.cronos.global.mnet.star.dataset.CNArtistDataSet;
import com.cj.android.cronos.global.mnet.star.resultset.CNResultSet;
import com.cj.android.global.mnet.star.R;
import com.cj.android.global.mnet.star.common.NoDataTextView;
import com.cj.android.global.mnet.star.common.adapter.BaseListAdapter;
import com.cj.android.global.mnet.star.common.bar.TitleBar;
import com.cj.android.global.mnet.star.common.base.BasePagingGridActivity;
import com.cj.android.global.mnet.star.common.dialog.SimpleAlertDialog;
import com.cj.android.global.mnet.star.common.tracking.SharedTrackingManager;
import com.cj.android.global.mnet.star.common.tracking.TrackingRequester;
import com.cj.android.global.mnet.star.common.util.NavigationUtil;
import com.cj.android.global.mnet.star.common.util.Util;
import com.cj.android.global.mnet.star.my.adapter.MyTrackingGridAdapter;
import com.google.analytics.tracking.android.EasyTracker;

public class MyActivity extends BasePagingGridActivity 
						implements View.OnClickListener,
									TrackingRequester.OnTrackingRequesterEventListener,
									MyTrackingGridAdapter.OnMyTrackingGridAdapterEventListener {
	public static final int REQUEST_SIGN_IN = 1;
	
	private NoDataTextView noDataTextView = null;
	private TextView countTextView = null;
	
	private TrackingRequester trackingRequester = null;
	
	@Override
	protected int onGetContentViewResource(){
		return R.layout.my;
	}
	
	@Override
    protected void onInit() {
		EasyTracker.getInstance().setContext(this);
		EasyTracker.getTracker().sendView("my/tracking");
		
		TitleBar titleBar = (TitleBar)findViewById(R.id.title_bar);
		titleBar.setTitle(R.string.my);
		
		if(Util.isNotificationSupported()){
			titleBar.showAlarmButton();
		}
		
		noDataTextView = (NoDataTextView)findViewById(R.id.text_message);
		noDataTextView.setText(R.string.my_no_tracking_stars);
		noDataTextView.showLine(true);
		
		countTextView = (TextView)findViewById(R.id.text_tracking_count);
		Util.makeBoldText(countTextView);
		
		Button button = (Button)findViewById(R.id.button_stop_all_tracking);
		button.setOnClickListener(this);
		
        Util.makeBoldText(button);
        
        // Hidden until the first result arrives, so the empty message does not show before any
        // data has loaded.
        setNoDataVisible(false);
        
        // Starts the first page load. onResume may request again later when the refresh flag is
        // set.
        super.onRequestData();
    }

	@Override
    protected void onDestroy() {
        super.onDestroy();
        
        EasyTracker.getInstance().dispatch();
    }
    
    @Override
    public void onResume() {
		super.onResume();
		
		// The flag is cleared on every resume, whether or not it caused a reload, so one flagged
		// change leads to at most one reload.
		if(SharedTrackingManager.getInstance().isMyRefresh()){
			super.onRequestData();
		}
		
		SharedTrackingManager.getInstance().clearForMy();
	}

    private void setNoDataVisible(boolean isVisible) {
    	noDataTextView.setVisibility(isVisible?View.VISIBLE:View.GONE);
	}
    
    @Override
    public void onDataAsyncTaskPreRequest() {
    }
	
	@Override
	protected GridView getGridView() {
		return (GridView)findViewById(R.id.grid_photo);
	}

	@Override
	protected BaseListAdapter getGridAdapterInstance() {
		return new MyTrackingGridAdapter(this, this);
	}

	@Override
	protected String onGetDataRequestUrl(int startRowNum) {
		// startRowNum comes from the paging base class. The other two arguments are fixed for this
		// screen.
		return CNApiSetEx.getInstance().getMyArtistTrackingListUrl(startRowNum, 21, 160);
	}
	
	@Override
	protected void onPreListDataUpdate(CNResultSet prevResultSet) {
	}
	
	@Override
	protected void onPostListDataUpdate(CNResultSet result) {
		// The empty state depends on what the adapter holds after the update. The count text uses
		// the base class's total rather than the number of rows loaded so far.
		setNoDataVisible(mGridAdapter==null || mGridAdapter.getCount()==0);
		
		// update tracking count
		countTextView.setText(getString(R.string.my_tracking_stars_count, mTotalDataCount));
	}

	@Override
	public void onClick(View view) {
		switch(view.getId()){
		case R.id.button_stop_all_tracking:
			// The confirmation appears only when at least one star is listed. On an empty grid the
			// button does nothing.
			if(mGridAdapter!=null && mGridAdapter.getCount()>0){
				showStopAllTrackingDialog();
			}
			
			break;
		}
	}
	
	private void showStopAllTrackingDialog() {
        SimpleAlertDialog.showDialog(this,
				R.string.alert, 
				R.string.my_msg_confirm_stop_all_tracking,
				R.string.ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						
						requestUntracking(null);
						
						// The event is sent as soon as the request starts, before its result is
						// known.
						EasyTracker.getTracker().sendEvent("cjenm_mwavelite_android", "my", "stopalltracking",  null);
					}
		    	}, 
		    	R.string.cancel, new DialogInterface.OnClickListener() {
		    		@Override
					public void onClick(DialogInterface dialog, int which) {
		    			dialog.dismiss();
					}
		    	});
	}
	
	@Override
	public void onItemClick(AdapterView<?> adapterView, View v, int position, long id) {
		if(mGridAdapter!=null){
			// The grid position is used directly as the adapter index. A null item is ignored.
			CNArtistDataSet dataSet = (CNArtistDataSet)mGridAdapter.getItem(position);
			if(dataSet!=null){
				NavigationUtil.gotoStarPageMainActivity(this, dataSet.mId, dataSet.mName);
			}
		}
	}
	
	// a null id stops tracking of all stars
	private void requestUntracking(String id) {
		// Built on first use and reused for every later request, with its type set once at
		// creation.
		if(trackingRequester==null){
			trackingRequester = new TrackingRequester(this, this);
			trackingRequester.setType(0);
		}
		
		trackingRequester.request(id, 2);
	}
	
	@Override
	public void onMyTrackingGridAdapterUntrackingClick(final String id, String name) {
		
        SimpleAlertDialog.showDialog(MyActivity.this,
				R.string.alert, 
				getString(R.string.my_msg_confirm_stop_tracking, name),
				R.string.ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						
						requestUntracking(id);
						
						EasyTracker.getTracker().sendEvent("cjenm_mwavelite_android", "my", "stoptracking",  null);
					}
		    	}, 
		    	R.string.cancel, new DialogInterface.OnClickListener() {
		    		@Override
					public void onClick(DialogInterface dialog, int which) {
		    			dialog.dismiss();
					}
		    	});
	}
	
	@Override
	public void onTrackingRequesterPreRequest() {
	}

	@Override
	public void onTrackingRequesterCompleteRequest(String id, boolean isTracking) {
		// Every completion reloads the whole grid, for single-star and all-star requests alike. id
		// and isTracking are not used.
		super.onRefresh();
	}
	
	@Override
	public void onTrackingRequesterRequestError() {
	}
}
