/*
 * Shows the credits screen: onCreate loads the credit_list layout, titles its title bar with a
 * back button, then attaches a CreditListAdapter that builds every row.
 */
package com.cj.android.global.mnet.star.credit;

import android.app.ListActivity;
import android.os.Bundle;

import com.cj.android.global.mnet.star.R;
import com.cj.android.global.mnet.star.common.bar.TitleBar;
import com.cj.android.global.mnet.star.credit.adapter.CreditListAdapter;

/**
 * 크레딧 리스트 Activity
 */
public class CreditListActivity extends ListActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Must come before findViewById and getListView, which search this layout.
		setContentView(R.layout.credit_list);
		
		// Title Bar
		{
			TitleBar titleBar = (TitleBar)findViewById(R.id.title_bar);
			titleBar.setTitle("Credit");
			titleBar.showBackButton();
		}

		// 크레딧 리스트 Adapter 설정
		CreditListAdapter creditListAdapter = new CreditListAdapter(this);
		getListView().setAdapter(creditListAdapter);
	}
}
