/*
 * Shows the currently selected title from a string list and opens a drop-down popup listing every
 * title when the text or arrow is tapped. setItems stores the titles, selects the first one and
 * builds a new popup whose buttons carry their index as a tag. Tapping a button updates the text,
 * tells the listener and dismisses the popup. setItem changes the shown title without notifying
 * anyone, and both it and the popup rely on titles having been set.
 */
package com.cj.android.global.mnet.star.common.bar;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.cj.android.cronos.utils.CNDensityScaleUtil;
import com.cj.android.global.mnet.star.R;
import com.cj.android.global.mnet.star.common.popup.PopupWindowEx;
import com.cj.android.global.mnet.star.common.util.Util;

public class SpinnerBar extends RelativeLayout
	implements View.OnClickListener {
	
	public interface OnSpinnerBarEventListener {
		public abstract void onSpinnerBarPopupItemClick(int position, String title);
	}
	
	/**
	 * Backing list for the shown text and the popup buttons; indexes from setItem and from popup
	 * tags point into it.
	 */
	private String[] titles = null;
	
	private TextView selectedText = null;
	private View toggleButton = null;
	
	/**
	 * Anchor for the drop-down, and the part that show hides or reveals.
	 */
	private View layoutMain = null;
	
	private PopupWindowEx popupWindow = null;
	
	private OnSpinnerBarEventListener eventListener = null;
	
	public SpinnerBar(Context context) {
		super(context);
		init(context);
	}
	
	public SpinnerBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}
	
	protected void init(Context context) {
		final LayoutInflater layoutInflater = LayoutInflater.from(context);
		layoutInflater.inflate(R.layout.bar_spinner, this, true);
		
		this.layoutMain = findViewById(R.id.spinner_layout_main);
		
		this.selectedText = (TextView)findViewById(R.id.spinner_bar_text);
		this.selectedText.setOnClickListener(this);
		Util.makeBoldText(this.selectedText);
		
		this.toggleButton = findViewById(R.id.spinner_bar_button);
		this.toggleButton.setOnClickListener(this);
	}
	
	public void setOnSpinnerBarEventListener(OnSpinnerBarEventListener listener) {
		this.eventListener = listener;
	}
	
	public void setItems(int arrayResId) {
		final String[] array = super.getResources().getStringArray(arrayResId);
		setItems(array);
	}
	
	/**
	 * Null or empty arrays are ignored, leaving the previous titles and popup in place; otherwise
	 * the first title becomes the shown selection and the popup is rebuilt from scratch.
	 */
	public void setItems(String[] strArray) {
		if (strArray != null && strArray.length > 0) {
			this.titles = strArray;
			this.selectedText.setText(this.titles[0]);
			buildPopup();
		}
	}
	
	public void show(boolean show) {
		// Toggles both the inner layout and this view, so the bar takes no space when hidden.
		this.layoutMain.setVisibility(show ? View.VISIBLE : View.GONE);
		this.setVisibility(show ?  View.VISIBLE : View.GONE);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.spinner_bar_text:
		case R.id.spinner_bar_button:
			showPopup();
			break;
		}
	}
	
	public void setItem(Integer id) {
		// Changes only the shown text and does not call the listener; a null id does nothing, and
		// the index must lie within titles.
		if (id != null) {
			final int index = id.intValue();
			this.selectedText.setText(this.titles[index]);
		}
	}
	
	private void onPopupItemSelected(Integer objInt) {
		if (objInt != null) {
			final int index = objInt.intValue();
			// The text and listener are updated before the popup is dismissed, and dismissal is
			// skipped when the owning activity is finishing.
			this.selectedText.setText(this.titles[index]);
			
			if (this.eventListener != null) {
				this.eventListener.onSpinnerBarPopupItemClick(index, this.titles[index]);
			}
		}
		
		if (!Util.isActivityFinishing(super.getContext()) && this.popupWindow != null) {
			this.popupWindow.delayedDismiss(null);
		}
	}
	
	private void showPopup() {
		// No popup exists until setItems has been given a non-empty array, so taps before that do
		// nothing.
		if (!Util.isActivityFinishing(super.getContext()) && this.popupWindow != null) {
			this.popupWindow.showDropDown(this.layoutMain);
		}
	}
	
	public void dismissPopupMenu() {
		if (this.popupWindow != null && this.popupWindow.isShowing()) {
			this.popupWindow.dismiss();
		}
	}
	
	private Button createPopupItem(int index, int totalCount) {
		final ColorStateList csl = super.getResources().getColorStateList(R.drawable.selector_popup_item_text);
		final LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		final Button button = new Button(super.getContext());
		// Picks the background by position: index 0 gets the top piece and a 4 dp top margin,
		// indexes before totalCount - 1 get the middle piece, and the final one gets the bottom
		// piece; with a single title only the top piece is used.
		if (index == 0) {	// if first In list
			button.setBackgroundResource(R.drawable.pulldwn_popover_top);
			lp.topMargin = CNDensityScaleUtil.dipToPixel(super.getContext(), 4);
		} else if (index < (totalCount - 1)) {	// if middle in list
			button.setBackgroundResource(R.drawable.pulldwn_popover_middle);
		} else {	// if last in list
			button.setBackgroundResource(R.drawable.pulldwn_popover_bottom);
		}
		button.setLayoutParams(lp);
		button.setText(this.titles[index]);
		button.setTextSize(13.0F);
		button.setTextColor(csl);
		// The boxed index tag is read back in the click listener and passed to
		// onPopupItemSelected.
		button.setTag(Integer.valueOf(index));
		button.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				onPopupItemSelected((Integer)v.getTag());
			}
		});
		Util.makeBoldText(button);
		return button;
	}
	
	private void buildPopup() {
		if (this.titles != null) {
			final int totalCount = this.titles.length;
			if (totalCount > 0) {
				final LinearLayout layout = new LinearLayout(super.getContext());
				layout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
				layout.setOrientation(LinearLayout.VERTICAL);
				for (int i = 0; i < totalCount; i++) {
					layout.addView(createPopupItem(i, totalCount));
				}
				// Wrapping the column in a ScrollView lets a long title list scroll inside the
				// popup.
				final ScrollView scrollView = new ScrollView(super.getContext());
				scrollView.addView(layout);
				scrollView.setVerticalScrollBarEnabled(false);
				scrollView.setHorizontalScrollBarEnabled(false);
				
				// Each build replaces any earlier popup, so the old window is no longer reachable
				// through this field.
				this.popupWindow = new PopupWindowEx(super.getContext());
				this.popupWindow.setContentView(scrollView);
			}
		}
	}
}
