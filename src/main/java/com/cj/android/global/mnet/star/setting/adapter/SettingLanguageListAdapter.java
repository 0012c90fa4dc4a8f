/*
 * Lists the languages a user can pick, showing each one's name and native name, and marks the row
 * whose code equals the current selection. Row i uses entry i of the code, name and native-name
 * resource arrays. The three arrays must therefore list languages in the same order, and the code
 * and native arrays must be at least as long as the name array, which sets the row count. The
 * selection starts from the saved language and changes only through setCurrentLanguageCode.
 */
package com.cj.android.global.mnet.star.setting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cj.android.global.mnet.star.R;
import com.cj.android.global.mnet.star.common.SharedPrefManager;
import com.cj.android.global.mnet.star.common.util.Util;

/**
 * [언어 설정] List Adapter 클래스
 */
public class SettingLanguageListAdapter extends BaseAdapter
{
	protected Context mContext = null;
	protected LayoutInflater mInflater = null;

	private String[] languageCodes = null;
	private String[] languageNames = null;
	private String[] nativeLanguageNames = null;
	private String currentLanguageCode = null;

	public SettingLanguageListAdapter(Context context)
	{
		mContext = context;
		mInflater = LayoutInflater.from(context);
		languageCodes = context.getResources().getStringArray(R.array.setting_lang_code_list);
		languageNames = context.getResources().getStringArray(R.array.setting_lang_list);
		nativeLanguageNames = context.getResources().getStringArray(R.array.setting_lang_native_list);
		currentLanguageCode = SharedPrefManager.getInstance().getLanguage(mContext);
	}

	public String getCurrentLanguageCode()
	{
		return currentLanguageCode;
	}

	public void setCurrentLanguageCode(String code)
	{
		currentLanguageCode = code;
	}

	/**
	 * Maps a list position to its code; for example, position 2 selects the third code. Neither
	 * setter calls notifyDataSetChanged, so the marks update only when the list redraws.
	 */
	public void setCurrentLanguageCode(int index)
	{
		setCurrentLanguageCode(languageCodes[index]);
	}

	@Override
	public int getCount()
	{
		return languageNames != null ? languageNames.length : 0;
	}

	@Override
	public Object getItem(int position)
	{
		return languageNames != null ? languageNames[position] : null;
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		ViewHolder holder = null;
		// A row view is inflated only when no recycled view is offered; the holder stored in its
		// tag avoids repeated findViewById calls.
		if (convertView == null)
		{
			convertView = mInflater.inflate(R.layout.setting_language_item, null);

			holder = new ViewHolder();
			holder.mLayoutMain = convertView.findViewById(R.id.layout_main);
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

		holder.mTextTitle.setText(languageNames[position]);
		holder.mTextSubTitle.setText(nativeLanguageNames[position]);
		
		// The selected state is set in both branches because a recycled view keeps the previous
		// row's state. Calling equals on the array entry also handles a null current code, which
		// leaves every row unmarked.
		if (languageCodes[position].equals(currentLanguageCode))
		{
			holder.mImageIcon.setSelected(true);
			holder.mTextTitle.setSelected(true);
			holder.mTextSubTitle.setSelected(true);
		}
		else
		{
			holder.mImageIcon.setSelected(false);
			holder.mTextTitle.setSelected(false);
			holder.mTextSubTitle.setSelected(false);
		}

		return convertView;
	}

	protected class ViewHolder
	{
		public View mLayoutMain = null;
		public ImageView mImageIcon = null;
		public TextView mTextTitle = null;
		public TextView mTextSubTitle = null;
	}
}
