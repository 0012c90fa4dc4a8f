/*
 * Shows an artist's videos in two list layers stacked in one container, one for Mnet and one for
 * YouTube, with two tab buttons choosing which one is visible. onInit reads the artist id, name,
 * English name and tracking flag from the launching intent, sets up the title bar and GNB, builds
 * both layers and then calls updateTabs. The shared state is selectedTab: onClick sets it to 0 or
 * 1, and updateTabs shows the matching layer, asks it to load its data and sends a screen view to
 * the analytics tracker. When the sign-in state changes, a TrackingRequester is used, and its
 * completion callback sets the title bar's tracking button.
 */
package com.cj.android.global.mnet.star.star;

import android.content.Intent;
import android.content.res.Configuration;
import android.view.View;
import android.widget.LinearLayout;

import com.cj.android.global.mnet.star.R;
import com.cj.android.global.mnet.star.common.bar.TitleBar;
import com.cj.android.global.mnet.star.common.base.BaseActivity;
import com.cj.android.global.mnet.star.common.tracking.TrackingRequester;
import com.google.analytics.tracking.android.EasyTracker;

//=====================================================================================================
//
//  Artist 상세 페이지 - Video List 화면 (Mnet / Youtube 탭)
//
//=====================================================================================================
public class StarPageVideoListActivity extends    BaseActivity
                                       implements View.OnClickListener,
                                                  TrackingRequester.OnTrackingRequesterEventListener 
{
	/**
	 * Comes from the "id" intent extra and stays null if the intent has none. It is handed to both
	 * layers and reused for the tracking request after sign-in.
	 */
	private String                  artistId      = null;
	private TitleBar                titleBar      = null;
	private View                    mnetTabButton = null;
	private View                    youtubeTabButton = null;
	/**
	 * 0 selects the Mnet tab and 1 selects the YouTube tab. Any other value makes updateTabs do
	 * nothing.
	 */
	private int                     selectedTab   = 0;
	private StarPageVideoListLayer  mnetLayer     = null;
    private StarPageVideoListLayer  youtubeLayer  = null;


	@Override
	protected int onGetContentViewResource() 
	{
		return R.layout.star_page_video_list;
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) 
	{
	    super.onConfigurationChanged(newConfig);
	    
        // Each layer is null until addListLayers runs from onInit, so each check skips a layer
        // that does not exist yet.
        if(mnetLayer != null)
            mnetLayer.onConfigurationChanged(newConfig);  
        
        if(youtubeLayer != null)
            youtubeLayer.onConfigurationChanged(newConfig);  
	}
	
	@Override
	protected void onInit() 
	{	
		// Set the EasyTracker context.
		EasyTracker.getInstance().setContext(this);
		
		String  artistName    = null;
		String  artistEngName = null;
		boolean isTracking    = false;
		Intent  intent        = getIntent();
		
		// Without an intent, the strings stay null and tracking stays off; the title bar is still
		// set up with those values.
		if(intent != null)
		{
			artistId    = intent.getStringExtra("id");
			artistName  = intent.getStringExtra("name");
			artistEngName = intent.getStringExtra("english_name");
			isTracking  = intent.getBooleanExtra("is_tracking", false);
		}
		
		//____________________________________________________________________
		// Title Bar
		//
		titleBar = (TitleBar)findViewById(R.id.title_bar);
		titleBar.setTitle(artistName);
		titleBar.showBackButton ();
		// The button starts from the id and tracking state carried by the intent. Later sign-in
		// changes overwrite it through the listener methods below.
		titleBar.showTrackingButton(artistId, isTracking);
		titleBar.setArtistName(artistName);
		titleBar.setArtistEngName(artistEngName);
		
	    //____________________________________________________________________
		// GNB
		StarPageGnb  starPageGnb = (StarPageGnb)findViewById(R.id.star_page_gnb);
		
		starPageGnb.setTitleBar(titleBar);

		//____________________________________________________________________
		// Mnet Tab Button
		mnetTabButton = findViewById(R.id.layout_button_mnet);
		mnetTabButton.setOnClickListener(this);
		// Matches selectedTab's starting value of 0. updateTabs sets both buttons again anyway.
		mnetTabButton.setSelected(true);
		
		//____________________________________________________________________
        // Youtube Tab Button
        youtubeTabButton = findViewById(R.id.layout_button_youtube);
        youtubeTabButton.setOnClickListener(this);
        
        //____________________________________________________________________
        // Video List Layer
        addListLayers(artistName);
        
        //____________________________________________________________________
        // Update
        updateTabs();
	}
	
	@Override
	protected void onDestroy() 
	{
		super.onDestroy();
		
		// Sends any analytics hits still waiting in the tracker before the activity goes away.
		EasyTracker.getInstance().dispatch();
	}
	
	//=================================================================================================
    // 
    //  Video List Layer 추가
    // 
    //=================================================================================================
    private void addListLayers(String artistName)
    {
        // Both layers go into the same LinearLayout. Only one takes space at a time, because
        // show(false) sets the other to GONE.
        LinearLayout  mainLayout = (LinearLayout)findViewById(R.id.layout_list);
        
        mnetLayer = new StarPageVideoListLayer(this);
        mnetLayer.setArtistInfo(artistId, artistName);
	    // The artist info must be set before any data request. The Mnet URL is built from the id
	    // and the YouTube URL from the name.
	    mnetLayer.setType(StarPageVideoListLayer.TYPE_MNET);
	    
	    youtubeLayer = new StarPageVideoListLayer(this);
	    youtubeLayer.setArtistInfo(artistId, artistName);
	    youtubeLayer.setType(StarPageVideoListLayer.TYPE_YOUTUBE);
	    
		mainLayout.addView(mnetLayer);
		mainLayout.addView(youtubeLayer);
    }
	
	//=================================================================================================
	// 
	//  Tabs
	// 
	//=================================================================================================
	// Update Tabs
	private void updateTabs()
	{
		// Each call reloads the selected layer. Tapping the tab that is already selected therefore
		// requests the data again and sends another view hit.
		if(selectedTab == 0)
		{
			mnetTabButton.setSelected(true);
			youtubeTabButton.setSelected(false);
			
			mnetLayer.show(true);
			youtubeLayer.show(false);
			
			mnetLayer.onRequestData();
			
			 // Tracking
            EasyTracker.getTracker().sendView("stars/moreinfo/videomnet");
		}
		else if(selectedTab == 1)
		{
		    mnetTabButton.setSelected(false);
		    youtubeTabButton.setSelected(true);
		    
			mnetLayer.show(false);
			youtubeLayer.show(true);
			
			youtubeLayer.onRequestData();
			
			// Tracking
			EasyTracker.getTracker().sendView("stars/moreinfo/videoyoutube");
		}
	}
	
	@Override
	protected void onRefresh() 
	{
		// A refresh redoes the tab update, which reloads only the visible layer.
		updateTabs();
	}
	
	@Override
	public void onClick(View v) 
	{
		// Only the two tab buttons register this activity as their click listener; any other id
		// falls through with no effect.
		switch(v.getId())
		{
			case R.id.layout_button_mnet :
				
				selectedTab = 0;
				updateTabs();
				break;
				
			case R.id.layout_button_youtube :
                
                selectedTab = 1;
                updateTabs();
                break;
		}
	}

	//=================================================================================================
    // 
    //  Sign in
    // 
    //=================================================================================================
	@Override
    protected void onSignInStatusChanged(boolean isSignedIn)
    {
	    // Tracking 버튼 상태 갱신
		if(isSignedIn)
		{
		    // The activity is both the context and the listener, so the result comes back through
		    // onTrackingRequesterCompleteRequest.
		    TrackingRequester  requester = new TrackingRequester(this, this);

		    requester.setType(0);
		    requester.request(artistId, 0);
		}
		else
		{
			// On sign-out the button is cleared locally and no request is sent.
			if(titleBar != null)
				titleBar.setSelectTracking(false);
		}
    }

	//=================================================================================================
	// 
    //  Tracking Listener
	// 
	//=================================================================================================
	@Override
	public void onTrackingRequesterPreRequest() 
	{
	}

	@Override
	public void onTrackingRequesterRequestError() 
	{
	}

	@Override
	public void onTrackingRequesterCompleteRequest(String id, boolean isTracking) 
	{
		// The returned id is ignored; only the isTracking flag is applied to the button.
		if(titleBar != null)
		{
			titleBar.setSelectTracking(isTracking);
		}
	}
}
