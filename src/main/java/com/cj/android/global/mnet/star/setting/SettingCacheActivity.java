/*
 * Shows how much space the image file cache uses and lets the user clear it. onInit starts a
 * CNImageFileCache measure task with a loading dialog, and measureFinished stores and displays the
 * size. The clear button runs a clear task, and clearFinished subtracts the deleted amount from
 * the stored size rather than measuring again. The cancel button just closes the screen.
 */
package com.cj.android.global.mnet.star.setting;

import android.content.DialogInterface;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.cj.android.cronos.download.CNImageFileCache;
import com.cj.android.cronos.utils.CNMemoryStatus;
import com.cj.android.global.mnet.star.R;
import com.cj.android.global.mnet.star.common.bar.TitleBar;
import com.cj.android.global.mnet.star.common.base.BaseActivity;
import com.cj.android.global.mnet.star.common.dialog.LoadingDialog;
import com.cj.android.global.mnet.star.common.util.Util;
import com.google.analytics.tracking.android.EasyTracker;

public class SettingCacheActivity extends BaseActivity implements DialogInterface.OnCancelListener,
		View.OnClickListener, CNImageFileCache.ClearCacheTaskCallback, CNImageFileCache.MeasureCacheTaskCallback {

	/**
	 * The last measured size minus whatever later clears deleted; it changes only when a task
	 * finishes without being cancelled.
	 */
	private long cacheSize = 0;
	private TextView cacheSizeText = null;

	@Override
	protected int onGetContentViewResource() {
		return R.layout.setting_cache;
	}

	@Override
	protected void onInit() {
		EasyTracker.getInstance().setContext(this);
		EasyTracker.getTracker().sendView("settings/cache");
		
		TitleBar titleBar = (TitleBar) findViewById(R.id.title_bar);
		titleBar.setTitle(R.string.cache);
		titleBar.showBackButton();

		TextView headerText = (TextView) findViewById(R.id.text_section);
		Util.makeBoldText(headerText);

		TextView sizeLabel = (TextView) findViewById(R.id.text_label_cache_size);
		Util.makeBoldText(sizeLabel);
		cacheSizeText = (TextView) findViewById(R.id.text_cache_size);
		Util.makeBoldText(cacheSizeText);
		
		Button clearButton = (Button) findViewById(R.id.button_clear);
		clearButton.setOnClickListener(this);
		Util.makeBoldText(clearButton);

		Button cancelButton = (Button) findViewById(R.id.button_cancel);
		cancelButton.setOnClickListener(this);
		Util.makeBoldText(cancelButton);

		// measure cache size while showing a loading dialog
		CNImageFileCache.MeasureCacheTask measureCaheTask = new CNImageFileCache.MeasureCacheTask(this, this,
				getLoadingDialog());
		// This activity is passed as both context and callback, so the result comes back through
		// measureFinished.
		measureCaheTask.execute();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EasyTracker.getInstance().dispatch();
	}

	@Override
	public void measureFinished(boolean isCancelled, long measuredSize) {
		// A cancelled measurement leaves cacheSize at 0 and the text at its layout default.
		if (!isCancelled) {
			cacheSize = measuredSize;
			// Zero or negative sizes show as "0KB"; anything larger goes through
			// CNMemoryStatus.formatSize.
			cacheSizeText.setText(cacheSize <= 0 ? "0KB" : CNMemoryStatus.formatSize(cacheSize));
		}
	}

	@Override
	protected void onRefresh() {
	}

	protected LoadingDialog getLoadingDialog() {
		// Each call builds a new dialog, so the measure task and each clear task get their own;
		// this activity is the dialog's cancel listener.
		return new LoadingDialog(this, this);
	}

	@Override
	public void onCancel(DialogInterface dialog) {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.button_clear: {
				clearCache();
			}
			break;

			case R.id.button_cancel: {
				// Closes the screen without touching the cache.
				finish();
			}
			break;

			default:
				break;
		}
	}

	private void clearCache() {
		// clear cache while showing a loading dialog
		CNImageFileCache.ClearCacheTask clearCaheTask = new CNImageFileCache.ClearCacheTask(this, this,
				getLoadingDialog());
		clearCaheTask.execute();

	}

	@Override
	public void clearFinished(boolean isCancelled, long deletedSize) {
		if (!isCancelled) {
			// Subtraction keeps the display current without another measurement. For example, 5000
			// measured minus 5000 deleted gives 0 and shows "0KB"; if more was deleted than
			// measured, the negative value also shows "0KB".
			cacheSize -= deletedSize;
			cacheSizeText.setText(cacheSize <= 0 ? "0KB" : CNMemoryStatus.formatSize(cacheSize));
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return false;
	}

}
