package com.cj.android.global.mnet.star.star.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cj.android.cronos.download.CNImageDownloader;
import com.cj.android.cronos.global.mnet.star.dataset.CNArtistDataSet;
import com.cj.android.global.mnet.star.R;
import com.cj.android.global.mnet.star.common.util.NavigationUtil;
import com.cj.android.global.mnet.star.common.util.Util;

/**
 * 스타 페이지 상단의 아티스트 사진 레이어<br>
 * Shows the artist photo, a more button and the similar stars (opened and closed with the open
 * button). Tapping a similar star opens that artist's page.
 */
public class StarPageArtistPhotoLayer extends LinearLayout implements View.OnClickListener {

	public interface OnStarPageArtistPhotoLayerEventListener {
		public abstract void onStarPageArtistPhotoLayerMoreButtonClick();
	}

	/** 아티스트 사진 */
	private ImageView artistImage = null;
	/** 유사 아티스트 레이어 */
	private View similarLayer = null;
	/** 유사 아티스트 수 */
	private TextView similarCountText = null;
	/** 유사 아티스트 열기/닫기 버튼 */
	private ImageView similarOpenButton = null;
	/** 유사 아티스트 목록 */
	private ViewGroup similarListLayout = null;

	private CNImageDownloader artistImageDownloader = null;
	private CNImageDownloader similarImageDownloader = null;

	private OnStarPageArtistPhotoLayerEventListener eventListener = null;

	/**
	 * @param context
	 */
	public StarPageArtistPhotoLayer(Context context) {
		super(context);
		init(context);
	}

	/**
	 * @param context
	 * @param attrs
	 */
	public StarPageArtistPhotoLayer(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	/**
	 * 레이어 초기화
	 * @param context
	 */
	protected void init(Context context) {
		setOrientation(LinearLayout.VERTICAL);
		LayoutInflater inflater = LayoutInflater.from(context);
		inflater.inflate(R.layout.star_page_main_photo_layer, this, true);
		inflater.inflate(R.layout.star_page_main_similar_artists_layer, this, true);

		artistImage = (ImageView)findViewById(R.id.image_artist_main);
		TextView moreButton = (TextView)findViewById(R.id.text_button_more);
		Util.makeBoldText(moreButton);
		moreButton.setOnClickListener(this);

		similarLayer = findViewById(R.id.layout_similar_stars_main);
		similarLayer.setOnClickListener(this);
		Util.makeBoldText((TextView)findViewById(R.id.text_similar_stars));
		similarCountText = (TextView)findViewById(R.id.text_similar_stars_count);
		similarOpenButton = (ImageView)findViewById(R.id.image_similar_stars_open_button);
		similarOpenButton.setOnClickListener(this);
		similarListLayout = (ViewGroup)findViewById(R.id.layout_similar_stars_list);

		artistImageDownloader = new CNImageDownloader(context);
		artistImageDownloader.setFailImage(R.drawable.noimge_artist_main);
		artistImageDownloader.setLoadingImage(R.drawable.noimge_artist_main);

		similarImageDownloader = new CNImageDownloader(context);
		similarImageDownloader.setFailImage(R.drawable.noimge_artist_66x66);
		similarImageDownloader.setLoadingImage(R.drawable.noimge_artist_66x66);
	}

	/**
	 * 이벤트 리스너 등록
	 * @param listener
	 */
	public void setOnStarPageArtistPhotoLayerEventListener(OnStarPageArtistPhotoLayerEventListener listener) {
		eventListener = listener;
	}

	/**
	 * 아티스트 데이터 설정. The image URLs already carry the sizes of the artist-info request (240
	 * for the artist, 75 for the similar stars).
	 * @param dataSet
	 */
	public void setData(CNArtistDataSet dataSet) {
		artistImageDownloader.download(dataSet.mImageUrl, artistImage);

		similarListLayout.removeAllViews();
		// The parser leaves the list null when there are no similar stars; the section is hidden.
		if (dataSet.mSimilarArtistList == null || dataSet.mSimilarArtistList.isEmpty()) {
			similarLayer.setVisibility(View.GONE);
			similarListLayout.setVisibility(View.GONE);
			return;
		}
		similarLayer.setVisibility(View.VISIBLE);
		similarCountText.setText(String.valueOf(dataSet.mSimilarArtistList.size()));

		LayoutInflater inflater = LayoutInflater.from(getContext());
		for (CNArtistDataSet similar : dataSet.mSimilarArtistList) {
			View itemView = inflater.inflate(R.layout.star_page_main_similar_artists_layer_item, similarListLayout, false);
			View itemMain = itemView.findViewById(R.id.layout_similar_stars_item_main);
			itemMain.setTag(similar);
			itemMain.setOnClickListener(this);
			similarImageDownloader.download(similar.mImageUrl, (ImageView)itemView.findViewById(R.id.image_similar_stars_photo));
			((TextView)itemView.findViewById(R.id.text_similar_stars_name)).setText(similar.mName);
			similarListLayout.addView(itemView);
		}
		// The list starts closed.
		showSimilarList(false);
	}

	/**
	 * 유사 아티스트 목록 열기/닫기
	 * @param show
	 */
	private void showSimilarList(boolean show) {
		similarListLayout.setVisibility(show ? View.VISIBLE : View.GONE);
		similarOpenButton.setImageResource(show ? R.drawable.selector_similarstar_close : R.drawable.selector_similarstar_open);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.text_button_more:
			if (eventListener != null) {
				eventListener.onStarPageArtistPhotoLayerMoreButtonClick();
			}
			break;
		case R.id.layout_similar_stars_main:
		case R.id.image_similar_stars_open_button:
			showSimilarList(similarListLayout.getVisibility() != View.VISIBLE);
			break;
		case R.id.layout_similar_stars_item_main:
			CNArtistDataSet similar = (CNArtistDataSet)v.getTag();
			NavigationUtil.gotoStarPageMainActivity(getContext(), similar.mId, similar.mName);
			break;
		}
	}
}
