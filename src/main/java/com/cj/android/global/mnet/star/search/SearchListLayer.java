/*
 * Paging list of search results for the star, video, album or news tab, with the tab kind fixed by
 * setType. The type chooses the adapter, the per-page request URL built from the keyword and
 * offset, and the screen opened on a tap. The video tab also gets a spinner whose choice picks one
 * of three video URLs and re-runs the search. Null or empty text clears the list and shows the
 * enter-keyword prompt, and after each page update the no-result message follows the adapter's
 * item count.
 */
package com.cj.android.global.mnet.star.search;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.cj.android.cronos.global.mnet.star.CNApiSetEx;
import com.cj.android.cronos.global.mnet.star.dataset.CNAlbumDataSet;
import com.cj.android.cronos.global.mnet.star.dataset.CNArtistDataSet;
import com.cj.android.cronos.global.mnet.star.dataset.CNNewsDataSet;
import com.cj.android.cronos.global.mnet.star.dataset.CNVideoDataSet;
import com.cj.android.cronos.global.mnet.star.resultset.CNResultSet;
import com.cj.android.global.mnet.star.R;
import com.cj.android.global.mnet.star.common.NoDataTextView;
import com.cj.android.global.mnet.star.common.adapter.BaseListAdapter;
import com.cj.android.global.mnet.star.common.bar.SpinnerBar;
import com.cj.android.global.mnet.star.common.base.BasePagingListLayout;
import com.cj.android.global.mnet.star.common.util.NavigationUtil;
import com.cj.android.global.mnet.star.search.adapter.SearchAlbumListAdapter;
import com.cj.android.global.mnet.star.search.adapter.SearchArtistListAdapter;
import com.cj.android.global.mnet.star.search.adapter.SearchNewsListAdapter;
import com.cj.android.global.mnet.star.search.adapter.SearchVideoListAdapter;

/**
 * Search List Layer
*/
public class SearchListLayer extends BasePagingListLayout 
implements AdapterView.OnItemClickListener, SpinnerBar.OnSpinnerBarEventListener, SearchLayer {
	
	/** Artist Type */
	private final int artistType = 0;
	
	/** Video Type */
	private final int videoType = 1;
	
	/** Album Type */
	private final int albumType = 2;
	
	/** Video Type Dropdown Spinner Bar */
	private SpinnerBar spinnerBar = null;
	
	/** No result's message text view */
	private NoDataTextView messageView = null;
	
	/** Layer's type */
	private int layerType = -1;
	
	/** Search's word */
	private String keyword = null;
	
	/** Selected video type index */
	private int videoFilterIndex = 0;

	/**
	 * Constructor.
	 * @param context Context
	 */
	public SearchListLayer(Context context) {
		super(context);
		// init runs after the base constructor and starts the layer with the enter-keyword prompt
		// visible.
		init();
	}

	/**
	 * Constructor.
	 * @param context Context
	 * @param attrs AttributeSet
	 */
	public SearchListLayer(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	@Override
	protected int onGetContentViewResource() {
		return R.layout.search_list_layer;
	}
	
	/**
	 * Init view.
	 */
	protected void init() {
		//text view for message
		messageView = (NoDataTextView)findViewById(R.id.text_message);
		messageView.showLine(true);
		
		showMessage(R.string.search_enter_keyword);
	}
	
	@Override
	public void clearData() {
		super.clearData();
		
		// The footer may not exist yet when data is cleared, hence the null check; its divider is
		// hidden so an emptied list shows no trailing line.
		if( mListFooter != null ) {
			mListFooter.showDivider(false);
		}
	}
	
	@Override
	public void setType( int type ) {
		// layerType starts at -1, which matches no branch in this class, so until this runs the
		// adapter factory and URL builder return null.
		layerType = type;
		// Only the video layer wires up the spinner; for other types spinnerBar stays null, which
		// onConfigurationChanged checks for.
		if( type == SearchLayer.TYPE_VIDEO ) {
			spinnerBar = (SpinnerBar)findViewById(R.id.spinner_bar);
			spinnerBar.setOnSpinnerBarEventListener(this);
			spinnerBar.show(true);
			spinnerBar.setItems(R.array.video_type);
		}
	}
	
	@Override
	public void onConfigurationChanged( Configuration newConfig ) {
		// Closes the video-type popup on a configuration change; layers without a spinner do
		// nothing.
		if( spinnerBar != null )
			spinnerBar.dismissPopupMenu();		
	}
	
	@Override
	protected String onGetNoDataText() {
		return null;
	}
	
	@Override
	public void show(boolean visible) {
		super.setVisibility(visible ? View.VISIBLE : View.GONE);
	}
	
	@Override
	public void showMessage(int resId) {
		messageView.setVisibility(View.VISIBLE);
		messageView.setText(resId);
		// The divider line under the message is drawn only while the list has no footer.
		messageView.showLine(mListFooter == null);
	}
	
	@Override
	public void hideMessage() {
		messageView.setVisibility(View.GONE);
	}
	
	@Override
	public void request(String text) {
		keyword = text;
		request();
	}
	
	/**
	 * Request data.
	 */
	public void request() {
		// Used both for a new keyword and for a spinner change, so a filter change with no keyword
		// just shows the prompt again.
		if( keyword != null && keyword.length() > 0 )
			super.onRequestData();
		else {
			super.clearData();
			showMessage(R.string.search_enter_keyword);
		}
	}
	
	@Override
	protected ListView getListView() {
		return (ListView)findViewById(R.id.list_search);
	}
	
	@Override
	protected BaseListAdapter getListAdapterInstance() {
		BaseListAdapter listAdapter = null;
		// TYPE_PHOTO and -1 fall through and yield null; the activity gives the photo type a grid
		// layer instead.
		if( layerType == SearchLayer.TYPE_STAR )
			listAdapter = new SearchArtistListAdapter(super.getContext());
		else if( layerType == SearchLayer.TYPE_VIDEO )
			listAdapter = new SearchVideoListAdapter(super.getContext());
		else if( layerType == SearchLayer.TYPE_ALBUM )
			listAdapter = new SearchAlbumListAdapter(super.getContext());
		else if( layerType == SearchLayer.TYPE_NEWS )
			listAdapter = new SearchNewsListAdapter(super.getContext());
		
		return listAdapter;
	}
	
	@Override
	public void onDataAsyncTaskPreRequest() { 
		
	}
	
	@Override
	public void onSpinnerBarPopupItemClick( int index, String name ) {
		// Index 1 or 2 selects the music video or episode URL; any other index, 0 included,
		// selects the clip list.
		videoFilterIndex = index;
		request();
	}
	
	@Override
	public String onGetDataRequestUrl(int startPos) {		
		// Nested choice by type: artist, then video by videoFilterIndex, then album, then news,
		// else null. For example, layerType 1 with videoFilterIndex 2 builds the episode video
		// URL. The keyword and offset vary, while 20 and the last number for each type are fixed
		// arguments.
		return layerType == artistType ? 
				CNApiSetEx.getInstance().getSearchArtistListUrl(keyword, startPos, 20, 130) : 
				layerType == videoType ? 
						videoFilterIndex == 2 ? CNApiSetEx.getInstance().getSearchEpisodeVideoListUrl(keyword, startPos, 20, 150) :
						videoFilterIndex == 1 ? CNApiSetEx.getInstance().getSearchMusicVideoListUrl(keyword, startPos, 20, 150) :
						CNApiSetEx.getInstance().getSearchVideoClipListUrl(keyword, startPos, 20, 150)
						:
					layerType == albumType ? 
					CNApiSetEx.getInstance().getSearchAlbumListUrl(keyword, startPos, 20, 104)
					: layerType == SearchLayer.TYPE_NEWS ?
							CNApiSetEx.getInstance().getSearchNewsListUrl(
									keyword, startPos, 20, 120) : null;
	}
	
	@Override
	protected void onPreListDataUpdate(CNResultSet resultSet) {
		
	}

	@Override
	protected void onPostListDataUpdate(CNResultSet resultSet) {
		// A null adapter counts as empty, so the no-result message also appears for a type with no
		// adapter.
		if( mListAdapter == null || mListAdapter.getCount() <= 0 ) {
			showMessage(R.string.search_no_result);
		} else {
			hideMessage();
		}
	}
	
	@Override
	protected void onItemClick( BaseListAdapter listAdapter, View view, int position, long id ) {
		// Each cast matches the adapter getListAdapterInstance picked for the same type;
		// artistType, videoType and albumType equal TYPE_STAR, TYPE_VIDEO and TYPE_ALBUM.
		if( layerType == artistType ) {
			CNArtistDataSet dataSet = (CNArtistDataSet)listAdapter.getItem(position);
			if( dataSet != null )
				NavigationUtil.gotoStarPageMainActivity(super.getContext(), dataSet.mId, dataSet.mName);
		} else if( layerType == videoType ) {
			CNVideoDataSet dataSet = (CNVideoDataSet)listAdapter.getItem(position);
			if( dataSet != null )
				NavigationUtil.gotoVideoContentActivity(super.getContext(), dataSet.mDataType, dataSet.mId, dataSet.mTitle);
		} else if( layerType == albumType ) {
			CNAlbumDataSet dataSet = (CNAlbumDataSet)listAdapter.getItem(position);
			if( dataSet != null )
				NavigationUtil.gotoAlbumContentActivity(super.getContext(), dataSet.mId, dataSet.mTitle);
		} else if( layerType == SearchLayer.TYPE_NEWS ) {
			CNNewsDataSet dataSet = (CNNewsDataSet)listAdapter.getItem(position);
			if( dataSet != null )
				NavigationUtil.gotoNewsContentActivity(super.getContext(), dataSet.mId, dataSet.mTitle);
		}
	}
}
