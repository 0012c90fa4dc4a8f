/*
 * A LinearLayout that inflates the no_data_text_view layout into itself and gives callers its bold
 * text view and its separator line. Both constructors inflate first and then call init, so the
 * child views exist before anything looks them up.
 */
package com.cj.android.global.mnet.star.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cj.android.global.mnet.star.R;
import com.cj.android.global.mnet.star.common.util.Util;

public class NoDataTextView extends LinearLayout
{
	private TextView textView = null;
	
	public NoDataTextView(Context context) 
	{
		super(context);
		
		LayoutInflater.from(context).inflate(R.layout.no_data_text_view, this, true);
		// init must come after the inflate, because findViewById only finds children once they are
		// attached to this layout.
		init();
	}
	
	public NoDataTextView(Context context, AttributeSet attrs) 
	{
		super(context, attrs);
		
		LayoutInflater.from(context).inflate(R.layout.no_data_text_view, this, true);
		init();
	}

	private void init()
	{
		textView = (TextView)findViewById(R.id.ndtv_text);
		Util.makeBoldText(textView);
	}
	
	public void setText(int resId)
	{
		textView.setText(resId);
	}
	
	public void setText(String text)
	{
		// A null string is ignored, so the text already shown stays.
		if(text != null)	
		{
			textView.setText(text);
		}
	}
	
	public void showLine(boolean visible)
	{
		findViewById(R.id.ndtv_line).setVisibility((visible) ? View.VISIBLE : View.GONE);
	}
}
