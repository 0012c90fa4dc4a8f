/*
 * Shows a paged grid of an artist's photos, fetched either from the app's own API or from a Flickr
 * photo search depending on the content type, with recent/popular sort tabs and pull-to-refresh.
 * The paging base class drives each load: it asks this class for a start offset and a request URL,
 * then calls the pre- and post-update hooks around filling the adapter. The sort mode is shared
 * state: tab clicks change it and re-request, and it also goes into the URL and into item-click
 * navigation. The pull-to-refresh header is only wired up after the first data update, so until
 * then the start offset is fixed at 1.
 */
package com.cj.android.global.mnet.star.star;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.cj.android.cronos.common.ui.pulltorefreshgrid.CNPullRefreshGridHeader;
import com.cj.android.cronos.common.ui.pulltorefreshlistview.CNPullRefreshHeader;
import com.cj.android.cronos.flickr.CNFlickrApiSet;
import com.cj.android.cronos.global.mnet.star.CNApiSetEx;
import com.cj.android.cronos.global.mnet.star.dataset.CNPhotoDataSet;
import com.cj.android.cronos.global.mnet.star.resultset.CNResultSet;
import com.cj.android.global.mnet.star.R;
import com.cj.android.global.mnet.star.common.NoDataTextView;
import com.cj.android.global.mnet.star.common.adapter.BaseListAdapter;
import com.cj.android.global.mnet.star.common.base.BasePagingGridLayout;
import com.cj.android.global.mnet.star.common.util.NavigationUtil;
import com.cj.android.global.mnet.star.common.util.Util;
import com.cj.android.global.mnet.star.star.adapter.StarPagePhotoGridAdapter;

/**
 * 스타 상세 사진 레이어
 */
public class StarPagePhotoGridLayer extends BasePagingGridLayout implements
		View.OnClickListener,
		AdapterView.OnItemClickListener,
		CNPullRefreshHeader.OnCNPullRefreshHeaderListener {
	/** mnet type */
	public static final int TYPE_MNET = 0;
	/** flickr type */
	public static final int TYPE_FLICKR = 1;
	
	
	/** 컨텐츠 타입 */
	private int contentType = TYPE_MNET;
	/** 아티스트 ID */
	private String artistId = null;
	/** 아티스트 이름 */
	private String artistName = null;
	/** 데이터 정렬 모드(0:최신순, 1:인기순) */
	private int sortMode = 0;
	
	/** 데이터가 없을 경우 텍스트 */
	private NoDataTextView noDataText = null;
	/** 최신 버튼 */
	private TextView recentButton = null;
	/** 인기 버튼 */
	private TextView popularButton = null;
	/** 새로고침 영역 */
	private CNPullRefreshGridHeader gridHeader = null;
	
	
	/**
	 * @param context
	 */
	public StarPagePhotoGridLayer(Context context) {
		super(context);
		// init looks up child views by ID, so it relies on the layout being in place once the
		// superclass constructor returns.
		this.init();
	}
	
	/**
	 * StarPagePhotoGridLayer constructor
	 * @param context
	 * @param attrs
	 */
	public StarPagePhotoGridLayer(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.init();
	}
	
	/**
	 * 초기화 수행
	 */
	protected void init() {
		this.noDataText = (NoDataTextView)this.findViewById(R.id.text_message);
		this.noDataText.setText(R.string.star_no_data_photo);
		this.noDataText.showLine(true);
		// Hidden until the first data update decides whether the grid is empty.
		this.showMessage(false);
		
		this.recentButton = (TextView)this.findViewById(R.id.text_button_recent);
		this.recentButton.setOnClickListener(this);
		// Preselected to match the initial sortMode of 0.
		this.recentButton.setSelected(true);;
		Util.makeBoldText(this.recentButton);
		
		this.popularButton = (TextView)this.findViewById(R.id.text_button_popular);
		this.popularButton.setOnClickListener(this);
		Util.makeBoldText(this.popularButton);
	}
	
	/**
	 * 아티스트 ID를 설정한다.
	 * @param artistId
	 */
	public void setArtistId(String artistId) {
		this.artistId = artistId;
	}
	
	/**
	 * 아티스트 이름을 설정한다.
	 * @param artistName
	 */
	public void setArtistName(String artistName) {
		this.artistName = artistName;
	}
	
	/**
	 * Content Type 설정(TYPE_MNET, TYPE_FLICKR)
	 * @param type
	 */
	public void setType(int type) {
		this.contentType = type;
	}
	
	/**
	 * 정렬 탭 선택 상태를 갱신하고 데이터를 다시 요청한다.
	 */
	private void refreshSortTabs() {
		// Only 0 and 1 are set by onClick; any other value would leave both tabs as they were.
		if (this.sortMode == 0) {
			this.recentButton.setSelected(true);
			this.popularButton.setSelected(false);
		} else if (this.sortMode == 1) {
			this.recentButton.setSelected(false);
			this.popularButton.setSelected(true);
		}
		
		// Reloads with the new sort mode; clicking the tab that is already selected also triggers
		// a reload.
		super.onRequestData();
	}
	
	/**
	 * 클릭 리스너 처리
	 */
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.text_button_recent:
			this.sortMode = 0;
			this.refreshSortTabs();
			break;
		case R.id.text_button_popular:
			this.sortMode = 1;
			this.refreshSortTabs();
			break;
		}
	}
	
	/**
	 * 화면 표시 여부 설정
	 */
	public void show(boolean show) {
		this.setVisibility(show ? View.VISIBLE : View.GONE);
	}
	
	/**
	 * 리스트가 없을 경우 메세지 표시
	 * @param show
	 */
	public void showMessage(boolean show) {
		this.noDataText.setVisibility(show ? View.VISIBLE : View.GONE);
	}
	
	/**
	 * 화면 리소스 ID를 반환한다.
	 */
	@Override
	protected int onGetContentViewResource() {
		return R.layout.star_page_photo_grid_layer;
	}
	
	/**
	 * GridView 를 반환한다.
	 */
	@Override
	protected GridView getGridView() {
		return (GridView)this.findViewById(R.id.grid_photo);
	}
	
	/**
	 * Adapter 객체를 생성한다.
	 */
	@Override
	protected BaseListAdapter getGridAdapterInstance() {
		return new StarPagePhotoGridAdapter(super.getContext());
	}
	
	/**
	 * 데이터 요청을 할 때 호출된다.
	 */
	@Override
	public void onDataAsyncTaskPreRequest() {
	}
	
	/**
	 * 데이터 조회 시작 offset을 구한다.
	 */
	@Override
	protected int getDataStartOffset() {
		// Before the header exists (no data loaded yet) or while it is refreshing, loading
		// restarts at offset 1; otherwise the base class supplies the offset of the next page.
		return (this.gridHeader == null || this.gridHeader.isRefreshMode()) ? 1
				: super.getDataStartOffset();
	}

	/**
	 * 화면에 표시할 사진 목록 요청 URL을 반환한다.
	 */
	@Override
	protected String onGetDataRequestUrl(int startOffset) {
		String requestUrl = null;
		
		if (this.contentType == TYPE_MNET) {
			// The page size of 21 must stay in step with the Flickr page arithmetic below; 160 is
			// passed through as it stands.
			requestUrl = CNApiSetEx.getInstance().getArtistPhotoListUrl(
					this.artistId, startOffset, 21, this.sortMode, 160);
		} else if (this.contentType == TYPE_FLICKR) {
			// Offsets are 1-based, so offset 1 gives 1/21 = 0 and page 1, and offset 22 gives
			// 22/21 = 1 and page 2.
			int page = (startOffset / 21) + 1;
			// On Flickr, sortMode 0 maps to date posted and any other mode to date taken, both
			// newest first.
			String sort = (this.sortMode == 0) ? "date-posted-desc" : "date-taken-desc";
			
			requestUrl = CNFlickrApiSet.getPhotoSearch(
					null, this.artistName, 21, page, sort);
		}
		
		// Null for any content type other than the two constants.
		return requestUrl;
	}
	
	/**
	 * 데이터를 갱신하기 이전에 호출된다.
	 */
	@Override
	protected void onPreListDataUpdate(CNResultSet resultSet) {
		// On pull-to-refresh the adapter is cleared first, so the reloaded first page replaces the
		// old items instead of being appended to them.
		if (this.gridHeader != null && this.gridHeader.isRefreshMode()) {
			if (super.mGridAdapter != null) {
				super.mGridAdapter.init();
			}
		}
	}
	
	/**
	 * 데이터를 갱신하기 이후에 호출된다.
	 */
	@Override
	protected void onPostListDataUpdate(CNResultSet resultSet) {
		// The message shows when there is no adapter or it holds zero items.
		this.showMessage(super.mGridAdapter == null ||
				super.mGridAdapter.getCount() == 0);
		
		// Lazy one-time setup: the header is bound to the grid and to this listener after the
		// first load, which is also why getDataStartOffset tolerates a null header.
		if (this.gridHeader == null) {
			this.gridHeader = (CNPullRefreshGridHeader)this.findViewById(R.id.grid_header);
			this.gridHeader.setGridView(this.getGridView(), this, null);
			this.gridHeader.setPullArrowImage(R.drawable.ic_pulltorefresh_arrow);
			this.gridHeader.setProgressInterminateImage(R.drawable.loading_s, 22, 22);
			this.gridHeader.setOnPullRefreshHeaderListener(this);
		}
		
		// Called after every update, paging loads included, so a running refresh animation always
		// stops.
		this.gridHeader.onRefreshComplete();
	}
	
	/**
	 * 그리드 아이템 클릭시 호출된다.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (super.mGridAdapter != null) {
			// The cast assumes the adapter only holds photo data sets.
			CNPhotoDataSet dataSet = (CNPhotoDataSet)super.mGridAdapter.getItem(position);
			
			if (dataSet != null) {
				if (this.contentType == TYPE_MNET) {
					// position + 1 gives the detail screen a 1-based index, e.g. the first cell is
					// 1, in line with the 1-based offsets used for requests.
					NavigationUtil.gotoArtistPhotoContentActivity(
							super.getContext(), this.artistId, (position + 1), this.sortMode, this.artistName);
				} else if (this.contentType == TYPE_FLICKR) {
					NavigationUtil.gotoFlickrPhotoContentActivity(
							super.getContext(), (position + 1), this.sortMode, this.artistName);
				}
			}
		}
	}
	
	/**
	 * Pull to Refresh 가 끌어내려지면 호출된다.
	 */
	@Override
	public void onPullRefreshRequest() {
		super.onRequestData(false);
	}
}
