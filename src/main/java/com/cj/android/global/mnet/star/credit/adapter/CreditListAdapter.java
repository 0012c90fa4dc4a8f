package com.cj.android.global.mnet.star.credit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cj.android.global.mnet.star.R;

/**
 * 크레딧 List Adapter 
 */
public class CreditListAdapter extends BaseAdapter {
	/** 명단 */
	private String[] names = {
		"Alice", "Bob", "Carol",	"Dave", "eve_user", "Frank", "Grace", "Heidi"
	};
	
	/** 리소스 명단 */
	private int[] photoResIds = {
		R.drawable.credit_pis, R.drawable.credit_hja, R.drawable.credit_kej, R.drawable.credit_rgc,	R.drawable.credit_sdm, R.drawable.credit_yjh, R.drawable.credit_jdh, R.drawable.credit_kjs
	};
	
	/** 역활 */
	private String[] roles = {
		"수퍼 안드로이드 개발자", "기획", "UI 디자인",	"서버 인터페이스 개발", "서버 인터페이스 개발", "안드로이드 공용 라이브러리 개발",	"알림 서버", "C2DM"
	};
	
	/** LayoutInflater */
	protected LayoutInflater mInflater = null;

	/**
	 * 생성자
	 * @param context Context
	 */
	public CreditListAdapter(Context context) {
		super();

		// Layout Inflate 초기화
		mInflater = LayoutInflater.from(context);
	}
	
	/**
	 * Item Count
	 */
	public int getCount() {
		// The three arrays are read by the same position. roles and photoResIds must be at least
		// as long as names, or getView goes out of bounds.
		return names.length;
	}

	/**
	 * Item Object of position
	 */
	public Object getItem(int position) {
		return names[position];
	}

	/**
	 * 해당 Item ID
	 */
	public long getItemId(int position) {
		// The id is the position, so ids follow the array order rather than the entries
		// themselves.
		return position;
	}
	
	/**
	 * Item View
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		
		// 새로 생성해야 될 경우
		if (convertView == null) {
			// Layout Inflate
			convertView = mInflater.inflate(R.layout.credit_list_item, null);

			// A new row gets its holder here and stores it as the tag, so recycled rows skip the
			// findViewById lookups.
			viewHolder = new ViewHolder();
			viewHolder.mImagePhoto = (ImageView)convertView.findViewById(R.id.image_photo);
			viewHolder.mTextName = (TextView)convertView.findViewById(R.id.text_name);
			viewHolder.mTextRole = (TextView)convertView.findViewById(R.id.text_role);
			
			convertView.setTag(viewHolder);

		// Recycle 가능한 뷰가 있을 경우
		} else {
			// Recycled rows come from this adapter's own layout, so their tag is always the
			// ViewHolder set above.
			viewHolder = (ViewHolder)convertView.getTag();
		}

		// 이름 설정
		viewHolder.mTextName.setText(names[position]);
		
		// 역할 설정
		viewHolder.mTextRole.setText(roles[position]);

		// 리소스 id를 통해서 이미지 설정
		int imgRes = photoResIds[position];
		// A non-positive resource id falls back to the default artist image.
		if (imgRes > 0) {
			viewHolder.mImagePhoto.setImageResource(imgRes);

		// 리소스 id가 없을 경우 기본 이미지로 대체
		} else {
			viewHolder.mImagePhoto.setImageResource(R.drawable.noimge_artist_108x108);
		}
		
		return convertView;
	}

	/**
	 * ViewHolder 
	 */
	protected class ViewHolder {
		/** 사진 */
		public ImageView mImagePhoto = null;
		/** 이름 */
		public TextView mTextName = null;
		/** 역활 */
		public TextView mTextRole = null;
	}
}
