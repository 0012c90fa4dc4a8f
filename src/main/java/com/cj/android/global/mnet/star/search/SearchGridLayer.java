/*
 * Photo search results shown as a paging grid. request stores the keyword and either lets the
 * paging base load pages, building each page URL from the keyword and offset, or clears the grid
 * and prompts for a keyword when the text is null or empty. After each page update the no-result
 * message is shown or hidden by the adapter's item count. Tapping a cell opens the photo content
 * screen for that keyword.
 */
package com.cj.android.global.mnet.star.search;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.cj.android.cronos.global.mnet.star.CNApiSetEx;
import com.cj.android.cronos.global.mnet.star.dataset.CNPhotoDataSet;
import com.cj.android.cronos.global.mnet.star.resultset.CNResultSet;
import com.cj.android.global.mnet.star.R;
import com.cj.android.global.mnet.star.common.NoDataTextView;
import com.cj.android.global.mnet.star.common.adapter.BaseListAdapter;
import com.cj.android.global.mnet.star.common.base.BasePagingGridLayout;
import com.cj.android.global.mnet.star.common.util.NavigationUtil;
import com.cj.android.global.mnet.star.search.adapter.SearchPhotoGridAdapter;

/**
 * Search Grid Layer
*/
public class SearchGridLayer extends BasePagingGridLayout 
implements AdapterView.OnItemClickListener, SearchLayer{
	
	/** No result's message text view */
	private NoDataTextView messageView = null;
	
	/** Search's word */
	private String keyword = null;

	/**
	 * Constructor.
	 * @param context Context
	 */
	public SearchGridLayer(Context context) {
		super(context);
		// Runs after the base constructor, so text_message is looked up only once that has
		// finished.
		init();
	}

	/**
	 * Constructor.
	 * @param context Context
	 * @param attrs AttributeSet
	 */
	public SearchGridLayer(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}
	
	/**
	 * Init view.
	 */
	protected void init() {
		//text view for message
		messageView = (NoDataTextView)findViewById(R.id.text_message);
		messageView.showLine(true);
	}
	
	/**
	 * Left empty: the activity creates this layer only for the photo type, so there is nothing to
	 * switch on.
	 */
	@Override
	public void setType( int type ) {
	}
		
	@Override
	public void onConfigurationChanged( Configuration newConfig ) {
		
	}
	
	@Override
	public void request(String text) {
		keyword = text;
		requestData();
	}
	
	private void requestData() {
		// Null and empty text take the same path, clearing old results so no stale grid remains
		// under the prompt.
		if( keyword != null && keyword.length() > 0 )
			super.onRequestData();
		else {
			super.clearData();
			showMessage(R.string.search_enter_keyword);
		}
	}
	
	@Override
	public void show(boolean visible) {
		super.setVisibility(visible ? View.VISIBLE : View.GONE);
	}
	
	@Override
	public void showMessage(int resId) {
		messageView.setVisibility(View.VISIBLE);
		messageView.setText(resId);
	}
	
	@Override
	public void hideMessage() {
		messageView.setVisibility(View.GONE);
	}

	@Override
	protected int onGetContentViewResource() {
		return R.layout.search_grid_layer;
	}
	
	@Override
	protected GridView getGridView() {
		return (GridView)findViewById(R.id.grid_search);
	}
	
	@Override
	protected BaseListAdapter getGridAdapterInstance() {
		return new SearchPhotoGridAdapter(super.getContext());
	}
	
	@Override
	public void onDataAsyncTaskPreRequest() { 
		
	}
	
	@Override
	protected String onGetDataRequestUrl(int startOffset) {
		// The keyword and offset vary per page; 21 and 160 are fixed arguments.
		return CNApiSetEx.getInstance().getSearchPhotoListUrl(
				keyword, startOffset, 21, 160);
	}
	
	@Override
	protected void onPreListDataUpdate(CNResultSet resultSet) {
		
	}

	@Override
	protected void onPostListDataUpdate(CNResultSet resultSet) {
		// A null adapter counts as empty, so the no-result message also appears if the grid has no
		// adapter.
		if( mGridAdapter == null || mGridAdapter.getCount() <= 0 ) {
			showMessage(R.string.search_no_result);
		} else {
			hideMessage();
		}
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if( mGridAdapter != null ) {
			// The position passed on is one-based: tapping the first cell sends 1.
			CNPhotoDataSet dataSet = (CNPhotoDataSet)mGridAdapter.getItem(position);
			if( dataSet != null )
				NavigationUtil.gotoSearchPhotoContentActivity(super.getContext(), position + 1, keyword);
		}
	}
}
