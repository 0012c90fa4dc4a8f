/*
 * Binds comment records to list rows and turns taps on a row's delete button into a listener
 * callback that carries the comment's id and sequence. Row views are reused through a holder kept
 * in each row's tag. While binding, each delete button stores its list position in its own tag.
 * The single click handler reads that position back and fetches the record again through the base
 * adapter, so the listener gets the record at that position when the tap happens.
 */
package com.cj.android.global.mnet.star.comment.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cj.android.cronos.download.CNImageDownloader;
import com.cj.android.cronos.global.mnet.star.dataset.CNCommentDataSet;
import com.cj.android.global.mnet.star.R;
import com.cj.android.global.mnet.star.common.adapter.BaseListAdapter;
import com.cj.android.global.mnet.star.common.util.Util;

/**
 * 댓글 리스트 정보를 출력하는 커스텀 리스트 어댑터
 */
public class CommentListAdapter extends BaseListAdapter implements View.OnClickListener {
	/**
	 * Implemented by the owner of the list; receives the mId and mSeq of the record whose delete
	 * button was tapped.
	 */
	public interface OnCommentListAdapterEventListener {
		void onCommentListAdapterDeleteButtonClick(final String id, final String seq);
	}
	
	/**
	 * Kept in each inflated row's tag so that rebinding a reused row needs no findViewById
	 * lookups.
	 */
	protected class ViewHolder {
		public ImageView mImageUser = null;
		public TextView mTextUserName = null;
		public TextView mTextContent = null;
		public TextView mTextCreateTime = null;
		public ImageView mButtonDelete = null;
	}
	
	private OnCommentListAdapterEventListener eventListener = null;
	
	/**
	 * 생성자
	 * 
	 * @param context 컨텍스트
	 * @param listener 이벤트 리스너
	 */
	public CommentListAdapter(Context context, OnCommentListAdapterEventListener listener) {
		super(context);
		
		eventListener = listener;
		
		// One downloader serves every row, and the same placeholder drawable shows both while
		// loading and when a download fails.
		mImageDownloader = new CNImageDownloader(context);
		mImageDownloader.setFailImage(R.drawable.noimge_artist_66x66);
		mImageDownloader.setLoadingImage(R.drawable.noimge_artist_66x66);
	}
	
	@Override
	public View getItemView(int position, View convertView, ViewGroup parent) {
		// View 생성
		if (convertView == null) {
			// Runs only for a new row; a reused row already holds its holder and its click
			// listener from this first pass.
			convertView = mInflater.inflate(R.layout.comment_list_item, null);
			
			// ViewHolder 생성 및 설정
			ViewHolder holder = new ViewHolder();

			holder.mImageUser = (ImageView) convertView.findViewById(R.id.image_photo);
			holder.mTextUserName = (TextView) convertView.findViewById(R.id.text_name);
			holder.mTextContent = (TextView) convertView.findViewById(R.id.text_content);
			holder.mTextCreateTime = (TextView) convertView.findViewById(R.id.text_create_time);
			holder.mButtonDelete = (ImageView) convertView.findViewById(R.id.button_delete);
			// The adapter is the listener for every row's delete button, and onClick tells rows
			// apart only by the position tag set during binding.
			holder.mButtonDelete.setOnClickListener(this);
	
			// font 설정
			Util.makeBoldText(holder.mTextUserName);
			Util.makeBoldText(holder.mTextCreateTime);
			
			convertView.setTag(holder);
		}
	
		// ViewHolder 값 설정
		ViewHolder viewHolder = (ViewHolder) convertView.getTag();
		
		CNCommentDataSet dataSet = (CNCommentDataSet) super.getItem(position);
		if (dataSet != null) {
			// Only the user's own comments show a delete button; GONE also removes the space the
			// button would take.
			viewHolder.mButtonDelete.setVisibility((dataSet.mIsMine ? View.VISIBLE : View.GONE));
			// Rewritten on every bind, because a reused row can now sit at a different position
			// than the one it was created for.
			viewHolder.mButtonDelete.setTag(new Integer(position));
			
			viewHolder.mTextUserName.setText(dataSet.mName);
			viewHolder.mTextContent.setText(dataSet.mContent);
			viewHolder.mTextCreateTime.setText(Util.toDisplayDateTime(mContext, dataSet.mCreateDateTime));
			
			if (mImageDownloader != null) {
				viewHolder.mImageUser.setScaleType(ImageView.ScaleType.FIT_XY);
				mImageDownloader.download(dataSet.mImageUrl, viewHolder.mImageUser);
			}
		}
		
		return convertView;
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.button_delete:
				if (eventListener != null) {
					// For example, tapping the button bound at position 3 looks up getItem(3) and
					// reports that record's mId and mSeq.
					Integer objInt = (Integer) v.getTag();
					if (objInt != null) {
						CNCommentDataSet dataSet = (CNCommentDataSet) super.getItem(objInt);
						if (dataSet != null) {
							eventListener.onCommentListAdapterDeleteButtonClick(dataSet.mId, dataSet.mSeq);
						}
					}
				}
				break;
		}
	}
}
