/*
 * Builds the rows of the settings menu from three parallel arrays supplied by the caller: ids,
 * title resources and icon resources. The id, not the position, decides how a row is filled. Id 0
 * shows the saved language's name, id 1 shows on or off from the shared notification config, id 2
 * becomes sign-out while logged in, and any other id shows only its title. Subtitles are read each
 * time a row is drawn, so a redraw reflects the current sign-in and config state.
 */
package com.cj.android.global.mnet.star.setting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cj.android.cronos.global.mnet.star.dataset.CNNotiConfigDataSet;
import com.cj.android.global.mnet.star.R;
import com.cj.android.global.mnet.star.common.SharedPrefManager;
import com.cj.android.global.mnet.star.common.noti.SharedNotiConfigDataManager;
import com.cj.android.global.mnet.star.common.util.Util;
import com.cj.android.global.mnet.star.signin.common.SignInManager;

/**
 * [more] List Adapter 클래스
 */
public class SettingListAdapter extends BaseAdapter
{
	protected Context mContext = null;
	protected LayoutInflater mInflater = null;

	private int[] titles = null;
	private int[] ids = null;
	private int[] icons = null;

	/**
	 * The caller's arrays are kept by reference; getCount uses titles, so ids and icons need at
	 * least as many entries.
	 */
	public SettingListAdapter(Context context, int[] idList, int[] titleList, int[] iconList)
	{
		mContext = context;
		mInflater = LayoutInflater.from(context);
		ids = idList;
		titles = titleList;
		icons = iconList;
	}

	@Override
	public int getCount()
	{
		return titles != null ? titles.length : 0;
	}

	@Override
	public Object getItem(int position)
	{
		return titles != null ? titles[position] : null;
	}

	@Override
	public long getItemId(int position)
	{
		// Returns the caller's id for the row, or -1 when there is no id array, so click handlers
		// can branch on the same values used below.
		return ids != null ? ids[position] : -1;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		ViewHolder holder = null;
		if (convertView == null)
		{
			convertView = mInflater.inflate(R.layout.setting_item, null);

			holder = new ViewHolder();
			holder.mImageIcon = (ImageView) convertView.findViewById(R.id.image_icon);
			holder.mTextTitle = (TextView) convertView.findViewById(R.id.text_title);
			holder.mTextSubTitle = (TextView) convertView.findViewById(R.id.text_sub_title);

			Util.makeBoldText(holder.mTextTitle);

			convertView.setTag(holder);
		}
		else
		{
			holder = (ViewHolder) convertView.getTag();
		}

		// The icon is set for every row before the id branches, so recycled views never keep
		// another row's icon.
		holder.mImageIcon.setImageResource(icons[position]);
		
		// 0: 언어, 1: 알림, 2: 로그인/로그아웃
		if (ids[position] == 0)
		{
			holder.mTextTitle.setText(titles[position]);
			
			String lang = SharedPrefManager.getInstance().getLanguage(mContext);
			// Any other language code, including null, falls back to the English label.
			if ("ko".equals(lang))
			{
				holder.mTextSubTitle.setText(R.string.korean);
			}
			else if ("ja".equals(lang))
			{
				holder.mTextSubTitle.setText(R.string.japanese);
			}
			else if ("zh_TW".equals(lang))
			{
				holder.mTextSubTitle.setText(R.string.chinese_tw);
			}
			else if ("zh_CN".equals(lang))
			{
				holder.mTextSubTitle.setText(R.string.chinese_cn);
			}
			else
			{
				holder.mTextSubTitle.setText(R.string.english);
			}
		}
		else if (ids[position] == 1)
		{
			holder.mTextTitle.setText(titles[position]);

			// The subtitle stays blank when signed out or when no config is stored, so a
			// signed-out user sees no notification state.
			if (SignInManager.isLoggedIn(mContext))
			{
				final CNNotiConfigDataSet config = SharedNotiConfigDataManager.getInstance().getConfig();
				if (config != null)
				{
					if (config.mIsOn)
					{
						holder.mTextSubTitle.setText(R.string.on);
					}
					else
					{
						holder.mTextSubTitle.setText(R.string.off);
					}
				}
				else
				{
					holder.mTextSubTitle.setText("");
				}
			}
			else
			{
				holder.mTextSubTitle.setText("");
			}
		}
		else if (ids[position] == 2)
		{
			// The subtitle is cleared because a recycled view may still show another row's
			// subtitle; when signed in, the title is replaced by sign-out instead of the caller's
			// title.
			holder.mTextSubTitle.setText("");
			if (SignInManager.isLoggedIn(mContext))
			{
				holder.mTextTitle.setText(R.string.sign_out);
			}
			else
			{
				holder.mTextTitle.setText(titles[position]);
			}
		}
		else
		{
			holder.mTextTitle.setText(titles[position]);
			holder.mTextSubTitle.setText("");
		}

		return convertView;
	}

	protected class ViewHolder
	{
		public ImageView mImageIcon = null;
		public TextView mTextTitle = null;
		public TextView mTextSubTitle = null;
	}
}
