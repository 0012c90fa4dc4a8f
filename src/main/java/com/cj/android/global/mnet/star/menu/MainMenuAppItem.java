/*
 * Row view for one entry in a list of other apps. It inflates its own layout and stays hidden
 * until set() gives it data, then shows that app's name and icon. When tapped, it passes the app's
 * URL to Util.invokeApplication and logs an analytics event.
 */
package com.cj.android.global.mnet.star.menu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cj.android.cronos.download.CNImageDownloader;
import com.cj.android.cronos.global.mnet.star.dataset.CNAppDataSet;
import com.cj.android.global.mnet.star.R;
import com.cj.android.global.mnet.star.common.GoogleAnalyticsManager;
import com.cj.android.global.mnet.star.common.util.Util;

public class MainMenuAppItem extends LinearLayout implements View.OnClickListener {
    private CNAppDataSet appData = null;
    private View moreButton = null;

    public MainMenuAppItem(Context context) {
        super(context);
        init(context);
    }

    public MainMenuAppItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Both constructors call this. The layout is attached to this LinearLayout, and the button
     * starts hidden so an item without data shows nothing.
     */
    protected void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.main_menu_app_item, this, true);
        moreButton = findViewById(R.id.more_app_layout_button);
        moreButton.setVisibility(View.GONE);
    }

    /**
     * A null dataSet leaves the button as it was. The icon is downloaded only when both the image
     * URL and the downloader are non-null; otherwise the layout's default icon stays.
     */
    public void set(CNAppDataSet dataSet, CNImageDownloader imageDownloader) {
        this.appData = dataSet;
        if (appData != null) {
            moreButton.setVisibility(View.VISIBLE);
            moreButton.setOnClickListener(this);
            TextView tv = (TextView) findViewById(R.id.more_app_text);
            tv.setText(appData.mName);

            if (appData.mImageUrl != null && imageDownloader != null) {
                ImageView imageView = (ImageView) findViewById(R.id.more_app_icon);
                imageDownloader.download(appData.mImageUrl, imageView);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.more_app_layout_button:
                // Taps are ignored and not logged when there is no data or no URL.
                if (appData != null && appData.mUrl != null) {
                    Util.invokeApplication(super.getContext(), appData.mUrl);
                    GoogleAnalyticsManager.getInstance(super.getContext()).trackEvent("menu"
                            , "moreappsbymnet");
                }
                break;
        }
    }
}
