/*
 * Shows either an artist's news list or concert list in one pull-to-refresh list, chosen by
 * setType. The base paging layout drives the loading, and this subclass supplies the list view,
 * the adapter, the request URL, the start offset and the no-data text, plus hooks that run before
 * and after each data update. A pull gesture calls back onPullRefreshRequest. While the list is in
 * refresh mode, loading restarts at position 1 and the adapter is reset first. For news, the
 * recent and popular buttons switch the order between 0 and 1 and reload the list.
 */
package com.cj.android.global.mnet.star.star;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.cj.android.cronos.common.ui.pulltorefreshlistview.CNPullRefreshHeader;
import com.cj.android.cronos.common.ui.pulltorefreshlistview.CNPullToRefreshListView;
import com.cj.android.cronos.global.mnet.star.CNApiSetEx;
import com.cj.android.cronos.global.mnet.star.dataset.CNNewsDataSet;
import com.cj.android.cronos.global.mnet.star.resultset.CNResultSet;
import com.cj.android.global.mnet.star.R;
import com.cj.android.global.mnet.star.common.adapter.BaseListAdapter;
import com.cj.android.global.mnet.star.common.base.BasePagingListLayout;
import com.cj.android.global.mnet.star.common.util.NavigationUtil;
import com.cj.android.global.mnet.star.common.util.Util;
import com.cj.android.global.mnet.star.star.adapter.StarPageConcertListAdapter;
import com.cj.android.global.mnet.star.star.adapter.StarPageNewsListAdapter;

public class StarPageNewsListLayer extends BasePagingListLayout implements View.OnClickListener, AdapterView.OnItemClickListener, CNPullRefreshHeader.OnCNPullRefreshHeaderListener{
	public final static int TYPE_NEWS = 0;
	public final static int TYPE_CONCERT = 1;
	
	private String artistId = null;
	private String artistName = null;
	
	private View orderLayout = null;
	private TextView recentButton = null;
	private TextView popularButton = null;
	private CNPullToRefreshListView newsListView = null;
	
	/**
	 * Selects the adapter, the URL and the no-data text, so it must be set before the first data
	 * request; it defaults to news.
	 */
	private int type = TYPE_NEWS;
	/**
	 * Order 0 means recent and 1 means popular. It is sent only with news requests.
	 */
	private int order = 0;

	public StarPageNewsListLayer(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.init();
	}
	public StarPageNewsListLayer(Context context) {
		super(context);
		this.init();
	}
	@Override
	protected int onGetContentViewResource() {
		return R.layout.star_page_news_list_layer;
	}
	@Override
	protected String onGetNoDataText() {
		return this.type == TYPE_NEWS ? super.getContext().getString(R.string.star_no_data_news) : super.getContext().getString(R.string.star_no_data_concert);
	}
	/**
	 * Runs from both constructors and registers this layer as the pull header's listener, so pull
	 * gestures reach onPullRefreshRequest.
	 */
	protected void init() {
		this.newsListView = (CNPullToRefreshListView)this.findViewById(R.id.list_news);
		this.newsListView.setPullArrowImage(R.drawable.ic_pulltorefresh_arrow);
		this.newsListView.setProgressInterminateImage(R.drawable.loading_s,22,22);
		this.newsListView.setOnPullRefreshHeaderListener(this);
		this.newsListView.setHeaderBackgroundColorResource(R.color.list_pull_header_gb);
	}
	/**
	 * Looks up the order views here, so the recent and popular buttons only react after this call.
	 * News shows and wires them, with recent preselected to match order 0. Concert hides them. Any
	 * other value changes no views, and getListAdapterInstance and onGetDataRequestUrl then return
	 * null.
	 */
	public void setType(int type) {
		this.type = type;
		this.orderLayout = this.findViewById(R.id.layout_order);
		this.recentButton = (TextView)this.findViewById(R.id.text_button_recent);
		this.popularButton = (TextView)this.findViewById(R.id.text_button_popular);
		if(type == TYPE_NEWS) {
			this.orderLayout.setVisibility(View.VISIBLE);
			this.recentButton.setOnClickListener(this);
			this.recentButton.setSelected(true);
			Util.makeBoldText(this.recentButton);
			this.recentButton.setVisibility(View.VISIBLE);
			this.popularButton.setOnClickListener(this);
			Util.makeBoldText(this.popularButton);
			this.popularButton.setVisibility(View.VISIBLE);
		} else if(type == TYPE_CONCERT) {
			this.orderLayout.setVisibility(View.GONE);
			this.recentButton.setVisibility(View.GONE);
			this.popularButton.setVisibility(View.GONE);
		}
	}
	public void setArtistId(String artistId) {
		this.artistId = artistId;
	}
	public void setArtistName(String artistName) {
		this.artistName = artistName;
	}
	public void show(boolean show) {
		super.setVisibility(show ? View.VISIBLE : View.GONE);
	}
	/**
	 * Does nothing for concerts. For news it updates the button selection and then asks the base
	 * for a reload. An order other than 0 or 1 leaves the selection alone but still reloads.
	 */
	private void applyOrder() {
		if(this.type == TYPE_NEWS) {
			if(this.order == 0) {
				this.recentButton.setSelected(true);
				this.popularButton.setSelected(false);
			} else if(this.order == 1) {
				this.recentButton.setSelected(false);
				this.popularButton.setSelected(true);
			}
			super.onRequestData();
		}
	}
	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.text_button_recent :
			this.order = 0;
			this.applyOrder();
			break;
		case R.id.text_button_popular :
			this.order = 1;
			this.applyOrder();
			break;
		}
	}
	@Override
	protected ListView getListView() {
		return this.newsListView;
	}
	@Override
	protected BaseListAdapter getListAdapterInstance() {
		BaseListAdapter listAdapter = null;
		if(this.type == TYPE_NEWS) {
			listAdapter = new StarPageNewsListAdapter(super.getContext());
		} else if(this.type == TYPE_CONCERT) {
			listAdapter = new StarPageConcertListAdapter(super.getContext());
		}
		return listAdapter;
	}
	@Override
	public void onDataAsyncTaskPreRequest() {}
	@Override
	protected int getDataStartOffset() {
		// In refresh mode the offset is always 1 instead of the base offset, so a pull reloads the
		// list from its start.
		return this.newsListView.isRefreshMode() == false ? super.getDataStartOffset() : 1;
	}
	@Override
	public String onGetDataRequestUrl(int startPos) {
		if(this.type == TYPE_NEWS) {
			// Both list types request pages of 20 items. Only news also passes the current order.
			return CNApiSetEx.getInstance().getArtistNewsListUrl(this.artistId, startPos, 20, this.order, 120);
		} else if(this.type == TYPE_CONCERT) {
			return CNApiSetEx.getInstance().getArtistConcertListUrl(this.artistId, startPos, 20);
		}
		return null;
	}
	@Override
	protected void onPreListDataUpdate(final CNResultSet resultSet) {
		// Only a refresh-mode load resets the adapter, and only if the base has already created
		// one.
		if(this.newsListView.isRefreshMode() == true && super.mListAdapter != null) {
			super.mListAdapter.init();
		}
	}
	@Override
	protected void onPostListDataUpdate(final CNResultSet resultSet) {
		// Runs after every update, paged loads included, so the pull header always leaves its
		// refreshing state.
		this.newsListView.onRefreshComplete();
	}
	@Override
	protected void onItemClick(BaseListAdapter listAdapter, View v, int position, long id) {
		// Only news rows open a detail screen, and concert taps are ignored. The cast relies on
		// the news adapter returning CNNewsDataSet items.
		if(this.type == TYPE_NEWS){
			CNNewsDataSet dataSet = (CNNewsDataSet)listAdapter.getItem(position);
			if(dataSet != null) {
				NavigationUtil.gotoNewsContentActivity(super.getContext(), dataSet.mId, dataSet.mTitle);
			}
		}
	}
	@Override
	public void onPullRefreshRequest() {
		// The reload goes through the base. Because the list is in refresh mode,
		// getDataStartOffset returns 1.
		super.onRequestData(false);
	}
}
