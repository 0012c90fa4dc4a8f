/*
 * Shows a vertical strip of index labels beside a list and reports which list position a tapped
 * label stands for. Callers add entries in order and then call commit. The strip is drawn only
 * once commit has been called and a height is known, so either the first onSizeChanged or a later
 * commit triggers the build. Each build fits the labels into the current height by keeping every
 * n-th entry plus the last one. Builds are posted to the view's queue so that repeated size
 * changes collapse into one rebuild, and clear resets everything to hidden.
 */
package com.cj.android.global.mnet.star.common.bar;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cj.android.cronos.utils.CNDensityScaleUtil;
import com.cj.android.global.mnet.star.R;

import java.util.ArrayList;

/**
 * 인덱스 바 레이아웃
 */
public class IndexerBar extends LinearLayout implements View.OnClickListener, Runnable {
	
	public interface OnIndexerBarEventListener {
		public abstract void onIndexerBarItemClick(int position, String firstChar);
	}
	
	/**
	 * Pairs a list position with the label shown for it; each created TextView carries one as its
	 * tag so that a click can report both.
	 */
	private class IndexEntry {
		public int position = 0;
		public String firstChar = null;
		
		public IndexEntry(int position, String firstChar) {
			this.position = position;
			this.firstChar = firstChar;
		}
	}

	/**
	 * Text size in sp and the gap in dp; their sum, converted to pixels, is the height budgeted
	 * for each index row.
	 */
	private final int textSize = 16;
	private final int lineSpacing = 4;
	/**
	 * With this many entries or fewer the strip stays hidden; it is also the smallest step between
	 * shown entries.
	 */
	private final int minItemCount = 2;
	
	/**
	 * Set by commit and reset by clear; size changes rebuild the strip only while it is true.
	 */
	private boolean committed = false;
	private LinearLayout indexLayout = null;
	
	/**
	 * Last measured height in pixels; zero means no size has been reported yet.
	 */
	private float lastHeight = 0;
	private ArrayList<IndexEntry> indexEntries = null;
	
	private OnIndexerBarEventListener eventListener = null;

	public IndexerBar(Context context) {
		super(context);
		initView(context);
	}
	
	public IndexerBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}
	
	/**
	 * 레이아웃 초기화 과정
	 * @param context
	 */
	private void initView(Context context) {
		final LayoutInflater layoutInflater = LayoutInflater.from(context);
		layoutInflater.inflate(R.layout.bar_indexer, this, true);
		
		indexLayout = (LinearLayout)findViewById(R.id.index_bar_main);
		indexLayout.setOnClickListener(this);
		indexLayout.setVisibility(View.GONE);
	}
	
	/**
	 * 콜백 이벤트 등록
	 * @param listener
	 */
	public void setOnIndexerBarEventListener(OnIndexerBarEventListener listener) {
		eventListener = listener;
	}
	
	/**
	 * 인덱스 추가
	 * @param position
	 * @param firstChar
	 */
	public void add(int position, String firstChar) {
		// The list is created on the first add; entries keep insertion order, which is also the
		// order they are shown in.
		if (indexEntries == null) {
			indexEntries = new ArrayList<IndexEntry>();
		}
		indexEntries.add(new IndexEntry(position, firstChar));
	}
	
	/**
	 * 인덱스 클리어
	 */
	public void clear() {
		if (indexEntries != null) {
			indexEntries.clear();
		}
		committed = false;
		indexLayout.setVisibility(View.GONE);
		indexLayout.removeAllViews();
	}
	
	@Override
	public void onSizeChanged (int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		
		// The new height is stored before any rebuild, because buildItemViews sizes the strip from
		// lastHeight.
		if (lastHeight == 0 || lastHeight != h) {
			lastHeight = h;
			if (committed) {
				refreshItems();
			}
		}
	}
	
	@Override
	public void run() {
		buildItemViews();
	}
	
	private void refreshItems() {
		// Removing any pending run before posting keeps at most one rebuild queued, so a burst of
		// size changes builds the views once.
		indexLayout.removeCallbacks(this);
		indexLayout.post(this);
	}
	
	private void buildItemViews() {
		indexLayout.removeAllViews();
		
		// With no entries ever added there is nothing to show; the old views were already removed
		// above.
		if (indexEntries == null) return;
		
		final int entrySize = indexEntries.size();
		if (entrySize <= minItemCount) {
			indexLayout.setVisibility(View.GONE);
			return;
		}
		
		// layout에 들어갈 수 있는 index view 매수 계산
		final int oneItemHeight = CNDensityScaleUtil.dipToPixel(super.getContext(), (textSize + lineSpacing)); 
		// For example, 30 entries at 20 px each need 600 px.
		final float allItemHeight = entrySize * oneItemHeight; 
		int startIndex = 0;
		
		// When not all rows fit, the step is allItemHeight / lastHeight plus one whenever there is
		// a remainder, then truncated: 600 / 250 = 2.4 becomes 3.4 and then 3.
		if (lastHeight < allItemHeight) {
			float quotient = allItemHeight / lastHeight;	// 몫
			if (allItemHeight % lastHeight > 0) {
				quotient ++;
			}
			startIndex = (int)quotient;
		}
		// The step is never below minItemCount, so even when everything fits only every second
		// entry is shown.
		if (startIndex <= minItemCount) {
			startIndex = minItemCount;
		}
		
		// layout에 담기에 알맞은 양의 index view 만들기
		TextView view = null;
		int lastIndex = 0;
		// Walks the entries with that step and stops before the final one; with 30 entries and a
		// step of 3 this adds 0, 3, ..., 27, and entry 29 is added below, giving 11 rows of 20 px
		// within 250 px.
		for (int i = 0; i < entrySize - 1; i += startIndex) {
			view = createItemView(indexEntries.get(i));
			if (view != null) {
				indexLayout.addView(view);
			}
			lastIndex = i;
		}
		
		if (lastIndex != (entrySize - 1)) {
			// 맨 끝 마무리 index view 만들기
			view = createItemView(indexEntries.get(entrySize - 1));
			if (view != null) {
				indexLayout.addView(view);
			}
		}
	}
	
	/**
	 * Must follow the add calls; if no height has been measured yet, the build waits for
	 * onSizeChanged.
	 */
	public void commit() {
		committed = true;
		indexLayout.setVisibility(View.VISIBLE);
		if (lastHeight > 0) {
			refreshItems();
		}
	}
	
	private TextView createItemView(IndexEntry indexInfo) {
		final TextView view;
		if (indexInfo != null) {
			// 각각의 index view를 만들기
			
			// 문자 색상 지정을 위한 Resource 가져오기
			final ColorStateList csl = super.getResources().getColorStateList(R.drawable.selector_indexer_bar_text);
			final LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			
			view = new TextView(super.getContext());
			view.setLayoutParams(lp);
			view.setGravity(Gravity.CENTER_HORIZONTAL);
			view.setText(indexInfo.firstChar);
			view.setTextSize(textSize);
			view.setTextColor(csl);
			view.setLineSpacing(CNDensityScaleUtil.dipToPixel(super.getContext(), lineSpacing), 1.0f);
			view.setTag(indexInfo);
			view.setOnClickListener(this);
		} else {
			view = null;
		}
		return view;
	}

	@Override
	public void onClick(View view) {
		// Clicks on the strip container itself carry no tag and report nothing; only item views
		// reach the listener.
		if (eventListener != null && indexEntries != null && indexEntries.size() > 0) {
			final IndexEntry indexInfo = (IndexEntry)view.getTag();
			if (indexInfo != null) {
				eventListener.onIndexerBarItemClick(indexInfo.position, indexInfo.firstChar);
			}
		}
	}
}
