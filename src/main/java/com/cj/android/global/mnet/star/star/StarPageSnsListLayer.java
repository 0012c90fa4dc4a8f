package com.cj.android.global.mnet.star.star;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.cj.android.cronos.common.ui.pulltorefreshlistview.CNPullRefreshHeader;
import com.cj.android.cronos.common.ui.pulltorefreshlistview.CNPullToRefreshListView;
import com.cj.android.cronos.global.mnet.star.CNApiSetEx;
import com.cj.android.cronos.global.mnet.star.resultset.CNResultSet;
import com.cj.android.global.mnet.star.R;
import com.cj.android.global.mnet.star.common.adapter.BaseListAdapter;
import com.cj.android.global.mnet.star.common.base.BasePagingListLayout;
import com.cj.android.global.mnet.star.star.adapter.StarPageSnsListAdapter;

/**
 * Paged list of one artist's Twitter or Facebook posts. The type and artist ID must be set before
 * the first request.
 */
public class StarPageSnsListLayer extends BasePagingListLayout implements
		AdapterView.OnItemClickListener, CNPullRefreshHeader.OnCNPullRefreshHeaderListener {
	/** Twitter Type */
	public static final int TYPE_TWITTER = 0;
	/** Facebook Type */
	public static final int TYPE_FACEBOOK = 1;
	
	/** 대상 아티스트 ID */
	private String artistId = null;
	/** 리스트 뷰 */
	private CNPullToRefreshListView snsListView = null;
	/** SNS 타입 */
	private int snsType = TYPE_TWITTER;
	
	/**
	 * @param context
	 */
	public StarPageSnsListLayer(Context context) {
		super(context);
		this.init();
	}
	
	/**
	 * @param context
	 * @param attrs
	 */
	public StarPageSnsListLayer(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.init();
	}
	
	/**
	 * 화면 리소드 ID 반환
	 */
	@Override
	protected int onGetContentViewResource() {
		return R.layout.star_page_sns_list_layer;
	}
	
	/**
	 * 조회된 콘텐츠가 없을 때 표시할 메시지 반환
	 */
	@Override
	protected String onGetNoDataText() {
		return super.getContext().getString(R.string.star_no_data_sns);
	}
	
	/**
	 * Pull to Refresh 리스트 뷰를 초기화한다.
	 */
	protected void init() {
		// snsListView is assigned here and used without null checks by the offset, URL and update
		// methods.
		this.snsListView = (CNPullToRefreshListView)this.findViewById(R.id.list_sns);
		this.snsListView.setPullArrowImage(R.drawable.ic_pulltorefresh_arrow);
		this.snsListView.setProgressInterminateImage(R.drawable.loading_s, 22, 22);
		this.snsListView.setOnPullRefreshHeaderListener(this);
		this.snsListView.setHeaderBackgroundColorResource(R.color.list_pull_header_gb);
	}
	
	/**
	 * SNS 타입을 설정한다.(TYPE_TWITTER / TYPE_FACEBOOK)
	 * @param type
	 */
	public void setType(int type) {
		this.snsType = type;
	}
	
	/**
	 * 아티스트를 설정한다.
	 * @param artistId
	 */
	public void setArtistId(String artistId) {
		this.artistId = artistId;
	}
	
	/**
	 * 화면 표시 여부를 설정한다.
	 * @param isVisible
	 */
	public void show(boolean isVisible) {
		this.setVisibility(isVisible ? View.VISIBLE : View.GONE);
	}
	
	/**
	 * 화면에 표시되는 리스트로 PullRefreshListView 를 반환한다.
	 */
	@Override
	protected ListView getListView() {
		return this.snsListView;
	}
	
	/**
	 * Adapter 객체를 반환한다.
	 */
	@Override
	protected BaseListAdapter getListAdapterInstance() {
		return new StarPageSnsListAdapter(super.getContext());
	}
	
	/**
	 * 리스트 아이템 클릭 시 호출된다.
	 */
	@Override
	protected void onItemClick(BaseListAdapter listAdapter,
			View view, int position, long id) {
	}
	
	/**
	 * 요청을 수행하기 이전에 호출된다.
	 */
	@Override
	public void onDataAsyncTaskPreRequest() {
	}
	
	/**
	 * 데이터 조회 시작 offset을 구한다.
	 */
	@Override
	protected int getDataStartOffset() {
		// A pull-to-refresh restarts at the 1-based first offset; otherwise the base class
		// supplies the next offset.
		return (!this.snsListView.isRefreshMode()) ?
				super.getDataStartOffset() : 1;
	}
	
	/**
	 * API 요청 URL을 반환한다.
	 */
	@Override
	public String onGetDataRequestUrl(int startPos) {
		// An unknown snsType yields a null URL.
		String requestUrl = null;
		
		if (this.snsType == TYPE_TWITTER) {
			// Pages hold 20 items.
			requestUrl = CNApiSetEx.getInstance().getArtistTwitterListUrl(this.artistId,
					startPos, 20);
		} else if (this.snsType == TYPE_FACEBOOK) {
			requestUrl = CNApiSetEx.getInstance().getArtistFacebookListUrl(this.artistId,
					startPos, 20);
		}
		
		return requestUrl;
	}
	
	/**
	 * 데이터가 갱신되기 전에 호출된다.
	 */
	@Override
	protected void onPreListDataUpdate(CNResultSet resultSet) {
		// Clears the old rows before a refreshed first page arrives, so it replaces them instead
		// of appending.
		if (this.snsListView.isRefreshMode()) {
			if (super.mListAdapter != null) {
				super.mListAdapter.init();
			}
		}
	}
	
	/**
	 * 데이터가 갱신된 후에 호출된다.
	 */
	@Override
	protected void onPostListDataUpdate(CNResultSet resultSet) {
		// Runs after every update, including ordinary page loads.
		this.snsListView.onRefreshComplete();
	}
	
	/**
	 * Pull to Refresh 가 끌어내려지면 호출된다.
	 */
	@Override
	public void onPullRefreshRequest() {
		// The list is in refresh mode here, so the offset resolves to 1 and the adapter is
		// cleared.
		super.onRequestData(false);
	}
}
