/*
 * Search screen with a title bar, a search bar, a row of five tab buttons and five stacked result
 * layers, of which only the selected one is visible. onInit builds the buttons and layers from
 * parallel arrays indexed by tab. Submitting from the search bar either runs a reserved keyword
 * command or asks the selected layer to load results. Tapping a tab switches the visible layer and
 * re-runs the current text on it, with selectedIndex tying tab, layer and refresh together.
 */
package com.cj.android.global.mnet.star.search;

import android.content.res.Configuration;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.cj.android.cronos.common.api.member.CNMemberApiSetEx;
import com.cj.android.cronos.global.mnet.star.CNApiSetEx;
import com.cj.android.cronos.log.CNCronosLog;
import com.cj.android.global.mnet.star.R;
import com.cj.android.global.mnet.star.common.bar.SearchBar;
import com.cj.android.global.mnet.star.common.bar.TitleBar;
import com.cj.android.global.mnet.star.common.base.BaseActivity;
import com.cj.android.global.mnet.star.common.util.NavigationUtil;
import com.cj.android.global.mnet.star.common.util.Util;
import com.cj.android.global.mnet.star.constants.Constants;
import com.google.analytics.tracking.android.EasyTracker;

/**
 * Search Activity
*/
public class SearchActivity extends BaseActivity implements
	View.OnClickListener, SearchBar.OnSearchBarEventListener {
	
	/** Layer's type */
	private int[] layerTypes = {0,
							SearchLayer.TYPE_VIDEO,
							SearchLayer.TYPE_ALBUM,
							SearchLayer.TYPE_NEWS,
							SearchLayer.TYPE_PHOTO };
	
	/** Tab button view ids */
	private int[] buttonIds = { R.id.button_star,
								R.id.button_video,
								R.id.button_album,
								R.id.button_news,
								R.id.button_photo };
	
	/** Tab's name , use send Tag*/
	private String[] tabNames = {"startab",
			"videotab","albumtab","newstab",
			"phototab"};
	
	/** Selected tab index */
	private int selectedIndex = 0;
	
	/** Button array for creating tab */
	private Button[] tabButtons = null;
	
	/** Tab layout */
	private View tabLayout = null;
	
	/** Search bar view */
	private SearchBar searchBar = null;
	
	/** Search Layer */
	private SearchLayer[] searchLayers = null;
	
	@Override
	protected int onGetContentViewResource() {
		return R.layout.search;
	}

	@Override
	protected void onInit() {
		// Google Analytics Tag
		EasyTracker.getInstance().setContext(this);
		EasyTracker.getTracker().sendView("search");
		
		// title bar
		TitleBar titleBar = (TitleBar)findViewById(R.id.title_bar);
		titleBar.setTitle(R.string.search);
		titleBar.showBackButton();
		
		// search bar
		searchBar = (SearchBar)findViewById(R.id.search_bar);
		searchBar.setOnSearchBarEventListener(this);
		
		// tab layout
		tabLayout = findViewById(R.id.layout_tab);
		// Kept hidden until the first non-reserved search, which makes it visible in
		// onSearchBarButtonClick.
		tabLayout.setVisibility(View.GONE);
		
		// create tab buttons
		initTabButtons();
		
		// create find result layers
		initLayers();
	}
	
	/**
	 * Create tab buttons.
	 */
	private void initTabButtons() {
		//Button
		tabButtons = new Button[buttonIds.length];
		// Index i here matches layerTypes[i], tabNames[i] and searchLayers[i], so the arrays must
		// keep the same length and order; onTabSelected indexes searchLayers by button index.
		for( int i = 0; i < buttonIds.length; i++ ) {
			tabButtons[i] = (Button)findViewById(buttonIds[i]);
			tabButtons[i].setOnClickListener(this);
			Util.makeBoldText(tabButtons[i]);
		}
		
		// selectedIndex starts at 0, so the star tab is marked selected on launch.
		tabButtons[selectedIndex].setSelected(true);
	}
	
	/**
	 * Create search layers.
	 */
	private void initLayers() {
		LinearLayout mainLayout = (LinearLayout)findViewById(R.id.layout_main);
		
		searchLayers = new SearchLayer[layerTypes.length];
		for( int i = 0; i < layerTypes.length; i++ ) {
			// Only the photo type gets a grid; every other type, including the 0 entry for the
			// star tab, gets a list layer.
			if( layerTypes[i] == SearchLayer.TYPE_PHOTO ) {
				SearchGridLayer searchLayer = new SearchGridLayer(this);
				mainLayout.addView(searchLayer);
				searchLayers[i] = searchLayer;
			} else {
				SearchListLayer searchLayer = new SearchListLayer(this);
				mainLayout.addView(searchLayer);
				searchLayers[i] = searchLayer;
			}
				
			// setType runs right after construction and before any request, because the list layer
			// picks its adapter and request URL from the type.
			searchLayers[i].setType(layerTypes[i]);
			searchLayers[i].show(false);
		}
		
		//selected
		searchLayers[selectedIndex].show(true);
	}
	
	@Override
	public void onConfigurationChanged( Configuration newConfig ) {
		super.onConfigurationChanged(newConfig);
		
		//search layer configuration change
		for( int i = 0; i < layerTypes.length; i++ ) {
			// Each layer handles the change itself; a list layer with a spinner closes its popup.
			searchLayers[i].onConfigurationChanged(newConfig);
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		// Google Analytics Tag
		EasyTracker.getInstance().dispatch();
	}
	
	@Override
	public void onClick( View v ) {	
		// Only the tab buttons are given this listener here, so every click is treated as a tab
		// selection by view id.
		onTabSelected(v.getId());
	}
	
	/**
	 * The matching button becomes selected and its layer shown, and every other one is deselected
	 * and hidden; if no id matches, all layers are hidden but the search below still targets the
	 * previous selectedIndex. The current text is then re-submitted, so typing a word on the star
	 * tab and tapping the photo tab at index 4 requests photos for that word.
	 */
	private void onTabSelected(int buttonId) {
		//search word
		String keyword = searchBar.getText();
		
		for( int i = 0; i < buttonIds.length; i++ ) {
			if( buttonIds[i] == buttonId ) {
				selectedIndex = i;
				tabButtons[i].setSelected(true);
				searchLayers[i].show(true);
				// With text present the prompt is hidden at once, before the new request returns.
				if( keyword.length() > 0 )
					searchLayers[i].hideMessage();
				
				//Google Analytics Tag
				EasyTracker.getTracker().sendEvent("cjenm_mwavelite_android", "search", 
						tabNames[i], null);	
			} else {
				tabButtons[i].setSelected(false);
				searchLayers[i].show(false);
			}
		}		
		
		//Close Keyboard
		searchBar.hideSoftKeyboard();
		
		// search
		onSearchBarButtonClick(keyword);
	}
	
	@Override
	public void onSearchBarButtonClick( String searchText ) {
		// Reserved keywords are checked first and never reach a layer: one opens the credit
		// screen, two switch both API sets between live and non-live, and two set the log level to
		// 2 or 5, each debug command showing a toast that names it.
		if( Constants.RESERVED_KEYWORD_CREDIT.equals(searchText) ) {
			NavigationUtil.gotoCreditActivity(this);
		} else if( Constants.RESERVED_KEYWORD_DEBUG_DEV_ON.equals(searchText) ) {
			CNMemberApiSetEx.getInstance().setIsLive(false);
			CNApiSetEx.getInstance().setIsLive(false);
			Toast.makeText(this, "DEBUG_DEV_ON", Toast.LENGTH_SHORT).show();
		} else if( Constants.RESERVED_KEYWORD_DEBUG_DEV_OFF.equals(searchText) ) {
			CNMemberApiSetEx.getInstance().setIsLive(true);
			CNApiSetEx.getInstance().setIsLive(true);
			Toast.makeText(this, "DEBUG_DEV_OFF", Toast.LENGTH_SHORT).show();
		} else if( Constants.RESERVED_KEYWORD_DEBUG_LOG_ON.equals(searchText) ) {
			CNCronosLog.setLogLevel(2);
			Toast.makeText(this, "DEBUG_LOG_ON", Toast.LENGTH_SHORT).show();
		} else if( Constants.RESERVED_KEYWORD_DEBUG_LOG_OFF.equals(searchText) ) {
			CNCronosLog.setLogLevel(5);
			Toast.makeText(this, "DEBUG_LOG_OFF", Toast.LENGTH_SHORT).show();
		} else { 
			// Only the selected layer requests; the other layers keep their earlier keyword until
			// their tab is picked, which re-submits the text.
			tabLayout.setVisibility(View.VISIBLE);
			searchLayers[selectedIndex].request(searchText);
		}
	}
	
	@Override
	public void onSearchBarTextEmpty() {

	}
	
	@Override
	protected void onRefresh() {
		// Refresh re-runs whatever is now in the search bar, not the last submitted keyword.
		String keyword = searchBar.getText();
		searchLayers[selectedIndex].request(keyword);
	}
}
