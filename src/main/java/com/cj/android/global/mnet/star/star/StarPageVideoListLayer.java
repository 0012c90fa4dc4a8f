/*
 * Loads an artist's video list into a pull-to-refresh ListView, as either the Mnet or the YouTube
 * variant chosen by setType. The layer gives its paging base class the list view, the adapter, the
 * start offset, the request URL and hooks that run before and after each data update; calling
 * super.onRequestData starts a load. Three fields feed into the URL: listType, sortIndex (the
 * spinner choice) and sortMode (recent or popular), and each sort change reloads at once. A pull
 * refresh reloads from offset 1 and empties the adapter before the new rows are applied. Tapping a
 * row opens either the YouTube player or the content screen, depending on the item's type.
 */
package com.cj.android.global.mnet.star.star;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.cj.android.cronos.common.ui.pulltorefreshlistview.CNPullRefreshHeader;
import com.cj.android.cronos.common.ui.pulltorefreshlistview.CNPullToRefreshListView;
import com.cj.android.cronos.global.mnet.star.CNApiSetEx;
import com.cj.android.cronos.global.mnet.star.dataset.CNVideoDataSet;
import com.cj.android.cronos.global.mnet.star.resultset.CNResultSet;
import com.cj.android.global.mnet.star.R;
import com.cj.android.global.mnet.star.common.adapter.BaseListAdapter;
import com.cj.android.global.mnet.star.common.bar.SpinnerBar;
import com.cj.android.global.mnet.star.common.base.BasePagingListLayout;
import com.cj.android.global.mnet.star.common.util.NavigationUtil;
import com.cj.android.global.mnet.star.common.util.Util;
import com.cj.android.global.mnet.star.star.adapter.StarPageVideoListAdapter;

//=====================================================================================================
// 
//  Artist 상세 페이지의 Video List Layer
// 
//=====================================================================================================
public class StarPageVideoListLayer extends    BasePagingListLayout
                                    implements View.OnClickListener,
                                               AdapterView.OnItemClickListener,
                                               CNPullRefreshHeader.OnCNPullRefreshHeaderListener,
                                               SpinnerBar.OnSpinnerBarEventListener
{
    /**
     * Public values the activity passes to setType; listType is compared with these.
     */
    public  static final int                      TYPE_MNET            = 0;
    public  static final int                      TYPE_YOUTUBE         = 1;
    
    private final int                             TYPE_MNET_VALUE      = 0;
    private final int                             TYPE_YOUTUBE_VALUE   = 1;
    private final int                             TYPE_RESERVED_VALUE  = 2;
    
    private String                                artistId             = null;
    private String                                artistName           = null;
    private SpinnerBar                            spinnerBar           = null;
    private TextView                              recentButton         = null;
    private TextView                              popularButton        = null;
    private CNPullToRefreshListView               videoListView        = null;
    
    /**
     * Stays 0 (TYPE_MNET) until setType is called.
     */
    private int                                   listType             = 0;
    /**
     * The index picked in the spinner. 1 picks the music-video URL, 2 picks the episode URL, and
     * any other value picks the clip URL.
     */
    private int                                   sortIndex            = 0;
    /**
     * 0 means recent and 1 means popular. The value goes straight into every request URL as the
     * sort argument.
     */
    private int                                   sortMode             = 0;
    
    
    public StarPageVideoListLayer(Context context) 
    {
        super(context);
        // init looks up list_video, so it relies on the content view being in place once the super
        // constructor returns.
        init();
    }
    
    public StarPageVideoListLayer(Context context, AttributeSet attrs) 
    {
        super(context, attrs);
        init();
    }
    
    @Override
    protected int onGetContentViewResource() 
    {
        return R.layout.star_page_video_list_layer;
    }
    
    protected void init() 
    {
        videoListView = (CNPullToRefreshListView)findViewById(R.id.list_video);
        videoListView.setPullArrowImage(R.drawable.ic_pulltorefresh_arrow);
        videoListView.setProgressInterminateImage(R.drawable.loading_s, 22, 22);
        videoListView.setOnPullRefreshHeaderListener(this);
        videoListView.setHeaderBackgroundColorResource(R.color.list_pull_header_gb);
    }
    
    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        // Only the Mnet variant keeps a spinnerBar. For YouTube the field stays null and there is
        // no popup to dismiss.
        if(spinnerBar != null)
            spinnerBar.dismissPopupMenu();
    }
    
    @Override
    protected String onGetNoDataText() 
    {
        return super.getContext().getString(R.string.star_no_data_video);
    }
    
    /**
     * Call this once after construction and before any request. It also finds and wires the sort
     * buttons that updateSortButtons uses later.
     */
    public void setType(int type) 
    {
        listType = type;
        
        // Text View
        recentButton  = (TextView)findViewById(R.id.text_button_recent);
        recentButton.setOnClickListener(this);
        // Recent starts selected, matching sortMode's starting value of 0.
        recentButton.setSelected(true);
        Util.makeBoldText(recentButton);
        
        popularButton = (TextView)findViewById(R.id.text_button_popular);
        popularButton.setOnClickListener(this);
        Util.makeBoldText(popularButton);
        
        // Spinner Bar
        if(type == TYPE_MNET)
        {
            spinnerBar = (SpinnerBar)findViewById(R.id.spinner_bar);
            spinnerBar.setOnSpinnerBarEventListener(this);
            spinnerBar.show(true);
            // The spinner items come from the video_type array, and the picked index becomes
            // sortIndex.
            spinnerBar.setItems(R.array.video_type);
        }
        else if(type == TYPE_YOUTUBE)
        {
            ((SpinnerBar)findViewById(R.id.spinner_bar)).show(false);
        }
    }
    
    public void setArtistInfo(String artistId, String artistName) 
    {
        this.artistId   = artistId;
        this.artistName = artistName;
    }
    
    public void show(boolean show) 
    {
        // GONE rather than INVISIBLE, so the hidden layer takes no room in the container both
        // layers share.
        setVisibility(show ? View.VISIBLE : View.GONE);
    }
    
    
    private void updateSortButtons()
    {
    	// A value other than 0 or 1 leaves both buttons unchanged but still reloads.
    	if(sortMode == 0)
    	{
    		recentButton.setSelected(true);
    		popularButton.setSelected(false);
    	}
    	else if(sortMode == 1)
    	{
    		recentButton.setSelected(false);
    		popularButton.setSelected(true);
    	}
    	
    	// The reload picks up the new sortMode, because onGetDataRequestUrl reads it each time.
    	super.onRequestData();
    }
    
    @Override
    public void onSpinnerBarPopupItemClick(int index, String value) 
    {
        sortIndex = index;
        
        // A new spinner choice can switch the endpoint in onGetDataRequestUrl, so the list is
        // reloaded at once.
        super.onRequestData();
    }
    
    @Override
    public void onClick(View v) 
    {
        switch(v.getId()) 
        {
            case R.id.text_button_recent :
            	sortMode = 0;
            	updateSortButtons();
                break;
                
            case R.id.text_button_popular :
            	sortMode = 1;
            	updateSortButtons();
                break;
        }
    }

    @Override
	protected ListView getListView()
	{
		return videoListView;
	}

	@Override
	protected BaseListAdapter getListAdapterInstance() 
	{
		return new StarPageVideoListAdapter(getContext());
	}

	@Override
	public void onDataAsyncTaskPreRequest()
	{
	}

	@Override
	protected int getDataStartOffset() 
	{
		// During a pull refresh the request starts at 1; otherwise it starts at the base class's
		// offset.
		return (videoListView.isRefreshMode() == true) ? 1 : super.getDataStartOffset();
	}

	@Override
	public String onGetDataRequestUrl(int startPos) 
	{
	    // Every Mnet URL asks for 20 items from startPos with the current sortMode. For example,
	    // sortIndex 2 with sortMode 1 builds the episode-list URL for this artist, sorted as
	    // popular.
	    if(listType == TYPE_MNET)
	    {
	        return (sortIndex == 1) ? CNApiSetEx.getInstance().getArtistMusicVideoListUrl(artistId, startPos, 20, sortMode, 150) 
	                                        : ((sortIndex == 2) ? CNApiSetEx.getInstance().getArtistEpisodeListUrl(artistId, startPos, 20, sortMode, 150)
	                                                                                    : CNApiSetEx.getInstance().getArtistClipListUrl(artistId, startPos, 20, sortMode, 150));
	    }
	    else if(listType == TYPE_YOUTUBE)
	    {
	        // The YouTube search uses the artist name instead of the id, with the same page size
	        // of 20 and the same sortMode.
	        return CNApiSetEx.getInstance().getSearchYoutubeVideoListUrl(artistName, startPos, 20, sortMode);
	    }
		// Any listType other than the two constants yields null.
		return null;
	}
	
	@Override
	protected void onPreListDataUpdate(CNResultSet resultSet) 
	{
		// On a refresh the adapter is emptied first, so the old rows are dropped before the new
		// first page is applied.
		if(videoListView.isRefreshMode() == true && mListAdapter != null)
			mListAdapter.init();
	}

	@Override
	protected void onPostListDataUpdate(CNResultSet resultSet) 
	{
	    // Runs after every update, refresh or not, to end the pull header's loading state.
	    videoListView.onRefreshComplete();
	}

	@Override
	protected void onItemClick(BaseListAdapter listAdapter, View view, int position, long id)
	{
		CNVideoDataSet  dataSet = (CNVideoDataSet)listAdapter.getItem(position);
		
		if(dataSet != null)
		{
		    // Youtube 영상
		    if(dataSet.mType == 2)
		    {
		        NavigationUtil.gotoYoutubeVideoPlayer(getContext(), dataSet.mId);
		    }
		    else
		    {
		        NavigationUtil.gotoVideoContentActivity(getContext(), dataSet.mDataType, dataSet.mId, dataSet.mTitle);
		    }
		}
	}

    @Override
    public void onPullRefreshRequest() 
    {
        // Reloads through the base class with false. getDataStartOffset and onPreListDataUpdate
        // spot this path through isRefreshMode.
        super.onRequestData(false);
    }
}
