/*
 * Shows a list of apps, each row with its name in bold and an icon loaded from the app's image
 * URL. The item list and mInflater come from BaseListAdapter. This class sets up the image
 * downloader and fills each row from the CNAppDataSet at that position, reusing recycled row views
 * through a holder.
 */
package com.cj.android.global.mnet.star.setting.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cj.android.cronos.download.CNImageDownloader;
import com.cj.android.cronos.global.mnet.star.dataset.CNAppDataSet;
import com.cj.android.global.mnet.star.R;
import com.cj.android.global.mnet.star.common.adapter.BaseListAdapter;
import com.cj.android.global.mnet.star.common.util.Util;

/**
 * [Mnet Apps more] List Adapter 클래스
 */
public class SettingMoreAppListAdapter extends BaseListAdapter
{
	public SettingMoreAppListAdapter(Context context)
	{
		super(context);

		// The same placeholder drawable is shown while an icon loads and when loading fails.
		mImageDownloader = new CNImageDownloader(context);
		mImageDownloader.setFailImage(R.drawable.noimge_artist_66x66);
		mImageDownloader.setLoadingImage(R.drawable.noimge_artist_66x66);
	}

	@Override
	public View getItemView(int position, View convertView, ViewGroup parent)
	{
		ViewHolder holder = null;
		if (convertView == null)
		{
			convertView = mInflater.inflate(R.layout.setting_more_app_list_item, null);
			
			holder = new ViewHolder();
			holder.mImageIcon = (ImageView) convertView.findViewById(R.id.image_icon);
			holder.mTextName = (TextView) convertView.findViewById(R.id.text_name);

			Util.makeBoldText(holder.mTextName);

			convertView.setTag(holder);
		}
		else
		{
			holder = (ViewHolder) convertView.getTag();
		}

		final CNAppDataSet app = (CNAppDataSet) super.getItem(position);
		if (app != null)
		{
			holder.mTextName.setText(app.mName);

			if (mImageDownloader != null)
			{
				// CENTER_CROP fills the icon box and crops the image to keep its aspect ratio. The
				// downloader is given the target view, so the icon is set on that view rather than
				// returned here.
				holder.mImageIcon.setScaleType(ImageView.ScaleType.CENTER_CROP);
				mImageDownloader.download(app.mImageUrl, holder.mImageIcon);
			}
		}

		return convertView;
	}

	protected class ViewHolder
	{
		public ImageView mImageIcon = null;
		public TextView mTextName = null;
	}
}
