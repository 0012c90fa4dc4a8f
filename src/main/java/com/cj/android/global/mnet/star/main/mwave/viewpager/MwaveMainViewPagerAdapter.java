/*
 * Pages a news list for a ViewPager, three items per page, inflating a fresh layout per page. Each
 * page shows three titles with section tags, plus a description and image for the first item only.
 * Tapping any of those views opens the item's link in the in-app web view with its section label
 * and sends a tracking view. Pages are neither recycled nor saved: destroyItem removes the view,
 * and saveState returns null.
 */
package com.cj.android.global.mnet.star.main.mwave.viewpager;

import android.content.Context;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cj.android.cronos.download.CNImageDownloader;
import com.cj.android.global.mnet.star.R;
import com.cj.android.global.mnet.star.common.util.NavigationUtil;
import com.cj.android.global.mnet.star.main.mwave.dataset.MwaveMainKpopNewsDataSet;
import com.google.analytics.tracking.android.EasyTracker;

import java.util.ArrayList;

public class MwaveMainViewPagerAdapter extends PagerAdapter{
	/**
	 * Section codes as they arrive in the news category field; getSectionName compares the
	 * category against them.
	 */
	private final String issueSectionCode = "01";
	private final String kpopSectionCode = "02";
	private final String tvMovieSectionCode = "03";
	private final String kcultureSectionCode = "04";
	
	private Context context;
	private ArrayList<MwaveMainKpopNewsDataSet> newsList;
	/**
	 * newsImage and the three category views are overwritten by each instantiateItem call, so they
	 * always point at the page built most recently.
	 */
	private ImageView newsImage = null;
	/**
	 * Created on the first page build and reused for every later page.
	 */
	private CNImageDownloader imageDownloader = null;
	private TextView categoryView1 = null;
	private TextView categoryView2 = null;
	private TextView categoryView3 = null;
	
	public MwaveMainViewPagerAdapter(Context context, ArrayList<MwaveMainKpopNewsDataSet> news) {
		super();
		this.context = context;
		this.newsList = news;
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView((View) object);
	}

	@Override
	public void finishUpdate(View container) {
	}

	@Override
	public int getCount() {
		// Integer division drops leftovers: eleven items give three pages and the last two items
		// are never shown, and fewer than three items give zero pages.
		return newsList.size() / 3;
	}

	@Override
	public Object instantiateItem(View container, int position) {
		// Sets the tracker's context before any click handler on this page sends a view.
		EasyTracker.getInstance().setContext(context);
		// each page shows three news items
		int startIdx = position * 3;
		final ArrayList<MwaveMainKpopNewsDataSet> list = new ArrayList<MwaveMainKpopNewsDataSet>();
		// Relies on getCount: position p is below size/3, so index 3p+2 is always inside the list.
		// For example, with 7 items page 1 reads indexes 3, 4 and 5.
		list.add(newsList.get(startIdx));
		list.add(newsList.get(startIdx + 1));
		list.add(newsList.get(startIdx + 2));
		
		// Inflated with no parent; the view is attached to the container at the end of this
		// method.
		View child = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.mwave_main_viewpager_item, null);
		
		TextView n1_title = (TextView) child.findViewById(R.id.n1_title);
		TextView n2_title = (TextView) child.findViewById(R.id.n2_title);
		TextView n3_title = (TextView) child.findViewById(R.id.n3_title);
		
		categoryView1 = (TextView) child.findViewById(R.id.n1_tag);
		categoryView2 = (TextView) child.findViewById(R.id.n2_tag);
		categoryView3 = (TextView) child.findViewById(R.id.n3_tag);
		
		newsImage = (ImageView)child.findViewById(R.id.n1_image);
		
		if(imageDownloader == null){
			imageDownloader = new CNImageDownloader(context);
		}
		
		n1_title.setText(list.get(0).getNewsSubject());
		n2_title.setText(list.get(1).getNewsSubject());
		n3_title.setText(list.get(2).getNewsSubject());
		
		TextView n1_desc = (TextView) child.findViewById(R.id.n1_desc);
		n1_desc.setText(list.get(0).getNewsContents());
		ImageView n1_image = (ImageView) child.findViewById(R.id.n1_image);
		// Only the first item's image is loaded; the other two items show no picture.
		imageDownloader.download(list.get(0).getNewsImgUrl(), newsImage);
		
		String category = list.get(0).getNewsCategory();
		// Spaces pad the label on both sides, so an unknown code still yields a tag made of the
		// two spaces.
		categoryView1.setText(" " + getSectionName(category) + " ");
		
		category = list.get(1).getNewsCategory();
		categoryView2.setText(" " + getSectionName(category) + " ");
		
		category = list.get(2).getNewsCategory();
		categoryView3.setText(" " + getSectionName(category) + " ");
		
		
		
		// Each listener reads from the final per-page list, so a tap opens this page's item
		// regardless of pages built later.
		n1_title.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Passes the mapped section label, not the raw code, to the web view screen.
				NavigationUtil.gotoMwaveWebViewActivity(context, list.get(0).getNewsUrl(), getSectionName(list.get(0).getNewsCategory()));
				EasyTracker.getTracker().sendView("home/kpoptodaynews");
			}
		});
		n1_desc.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				NavigationUtil.gotoMwaveWebViewActivity(context, list.get(0).getNewsUrl(), getSectionName(list.get(0).getNewsCategory()));
				EasyTracker.getTracker().sendView("home/kpoptodaynews");
			}
		});
		n1_image.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				NavigationUtil.gotoMwaveWebViewActivity(context, list.get(0).getNewsUrl(), getSectionName(list.get(0).getNewsCategory()));
				EasyTracker.getTracker().sendView("home/kpoptodaynews");
			}
		});
		// The second and third items respond only to taps on their titles.
		n2_title.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				NavigationUtil.gotoMwaveWebViewActivity(context, list.get(1).getNewsUrl(), getSectionName(list.get(1).getNewsCategory()));
				EasyTracker.getTracker().sendView("home/kpoptodaynews");
			}
		});
		n3_title.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				NavigationUtil.gotoMwaveWebViewActivity(context, list.get(2).getNewsUrl(), getSectionName(list.get(2).getNewsCategory()));
				EasyTracker.getTracker().sendView("home/kpoptodaynews");
			}
		});
		
		
		((ViewPager) container).addView(child);

		return child;
	}
	
	/**
	 * Maps section codes "01" to "04" to localized labels and returns an empty string for any other
	 * code, including null.
	 */
	private String getSectionName(String section){
		String category = "";
		if(issueSectionCode.equals(section)){
			category = context.getResources().getString(R.string.main_section_issue);
		}else if(kpopSectionCode.equals(section)){
			category = context.getResources().getString(R.string.main_section_kpop);
		}else if(tvMovieSectionCode.equals(section)){
			category = context.getResources().getString(R.string.main_section_tvmovie);
		}else if(kcultureSectionCode.equals(section)){
			category = context.getResources().getString(R.string.main_section_kculture);
		}
		return category;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// An identity check is enough because instantiateItem returns the page view itself as the
		// key.
		return view == (View) object;
	}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {
	}

	@Override
	public Parcelable saveState() {
		// Returning null means no adapter state survives a configuration change, and restoreState
		// ignores whatever it receives.
		return null;
	}

	@Override
	public void startUpdate(View container) {
	}
}
