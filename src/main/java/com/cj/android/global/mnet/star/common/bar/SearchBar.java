/*
 * Wraps a text field with search and delete buttons and reports either a trimmed keyword or an
 * empty search to a single listener. Typing toggles the delete button and signals when the field
 * becomes empty. The search button and the keyboard's search, done or Enter action all go through
 * submitSearch.
 */
package com.cj.android.global.mnet.star.common.bar;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cj.android.global.mnet.star.R;
import com.cj.android.global.mnet.star.common.util.Util;

public class SearchBar extends RelativeLayout
	implements TextWatcher, View.OnClickListener, TextView.OnEditorActionListener {
	
	/**
	 * onSearchBarTextEmpty fires both when the field becomes empty and when a search is submitted
	 * with only blanks.
	 */
	public interface OnSearchBarEventListener {
		public abstract void onSearchBarButtonClick(String keyword);
		public abstract void onSearchBarTextEmpty();
	}
	
	private EditText editText = null;
	private View deleteButton = null;
	private OnSearchBarEventListener eventListener = null;

	public SearchBar(Context context) {
		super(context);
		init(context);
	}
	
	public SearchBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}
	
	public void setOnSearchBarEventListener(OnSearchBarEventListener listener) {
		this.eventListener = listener;
	}
	
	protected void init(Context context) {
		final LayoutInflater layoutInflater = LayoutInflater.from(context);
		layoutInflater.inflate(R.layout.bar_search, this, true);
		
		this.editText = (EditText)findViewById(R.id.search_bar_edit);
		this.editText.addTextChangedListener(this);
		this.editText.setOnEditorActionListener(this);
		
		this.deleteButton = findViewById(R.id.search_bar_button_delete);
		this.deleteButton.setOnClickListener(this);
		
		final View searchButton = findViewById(R.id.search_bar_button_search);
		searchButton.setOnClickListener(this);
	}
	
	public void setHintText(int resId) {
		this.editText.setHint(resId);
	}
	
	public boolean isEmpty() {
		// Checks the raw length, so a field holding only spaces counts as non-empty here even
		// though getText returns an empty string for it.
		return (this.editText.length() == 0) ? true : false;
	}
	
	public String getText() {
		return this.editText.getText().toString().trim();
	}
	
	public void clearText() {
		this.editText.setText("");
	}

	@Override
	public void afterTextChanged(Editable s) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Runs on every edit, including setText("") from clearText or the delete button, so
		// clearing the field also notifies the listener.
		if (s.length() > 0) {
			this.deleteButton.setVisibility(View.VISIBLE);
		} else {
			this.deleteButton.setVisibility(View.GONE);
			if (this.eventListener != null) {
				this.eventListener.onSearchBarTextEmpty();
			}
		}
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		switch (v.getId()) {
	    case R.id.search_bar_edit:
	    	// Accepts the IME search or done action, or a hardware Enter key.
	    	if (actionId == EditorInfo.IME_ACTION_SEARCH ||
	    		actionId == EditorInfo.IME_ACTION_DONE ||
	    		(event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
	    		// IME actions arrive with a null event; a key event is acted on only when pressed
	    		// down, so one Enter press submits once rather than on both down and up.
	    		if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
	    			submitSearch();
	    		}
	    	}
	    	break;
		}
	    // Returns true in every case, consuming the action so the keyboard's default handling does
	    // not run.
	    return true;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.search_bar_button_search:
			submitSearch();
			break;
		case R.id.search_bar_button_delete:
			this.editText.setText("");
			break;
		}
	}
	
	public void hideSoftKeyboard() {
		Util.hideSoftKeyboard(super.getContext(), this.editText);
	}
	
	private void submitSearch() {
		// Without a listener nothing happens, not even hiding the keyboard.
		if (this.eventListener != null) {
			hideSoftKeyboard();
			final String keyword = this.editText.getText().toString().trim();
			// After trimming, "  abc " is sent as "abc", while a blank field goes to
			// onSearchBarTextEmpty instead.
			if (keyword != null && keyword.length() > 0) {
				this.eventListener.onSearchBarButtonClick(keyword);
			} else {
				this.eventListener.onSearchBarTextEmpty();
			}
		}
	}
}
