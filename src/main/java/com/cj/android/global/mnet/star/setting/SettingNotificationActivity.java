/*
 * Lets a signed-in user turn update notifications on or off and choose either all day or a start
 * and end time window, then sends the choice to the server. onInit closes the screen at once
 * unless notifications are supported, the user is logged in and the shared config is registered.
 * Otherwise it fills the widgets from that shared config. Until saving, the widgets hold the
 * pending state: the selected flag of two labels stores the two switches, and the tag of each time
 * view stores the raw four-digit time. saveConfig reads that state into a new config and passes it
 * to NotiConfigRequestManager. Its callbacks show or hide the loading dialog, report errors, or
 * close the screen with RESULT_OK.
 */
package com.cj.android.global.mnet.star.setting;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.TimePicker;

import com.cj.android.cronos.global.mnet.star.dataset.CNNotiConfigDataSet;
import com.cj.android.global.mnet.star.R;
import com.cj.android.global.mnet.star.common.bar.TitleBar;
import com.cj.android.global.mnet.star.common.base.BaseActivity;
import com.cj.android.global.mnet.star.common.dialog.ErrorAlertDialog;
import com.cj.android.global.mnet.star.common.dialog.LoadingDialog;
import com.cj.android.global.mnet.star.common.noti.NotiConfigRequestManager;
import com.cj.android.global.mnet.star.common.noti.NotiConfigRequester;
import com.cj.android.global.mnet.star.common.noti.SharedNotiConfigDataManager;
import com.cj.android.global.mnet.star.common.util.Util;
import com.cj.android.global.mnet.star.signin.common.SignInManager;
import com.google.analytics.tracking.android.EasyTracker;

/**
 * [알림] 설정 Activity 클래스
 */
public class SettingNotificationActivity extends BaseActivity
	implements DialogInterface.OnCancelListener, View.OnClickListener,
		NotiConfigRequester.OnNotiConfigRequesterEventListener
{
	private TextView updatedNewsText = null;
	private TextView startTimeText = null;
	private TextView startLabelText = null;
	private TextView endTimeText = null;
	private TextView endLabelText = null;
	private TextView allDayLabelText = null;
	private View timeSettingLayout = null;
	private View startTimeLayout = null;
	private View endTimeLayout = null;

	private LoadingDialog loadingDialog = null;
	private NotiConfigRequestManager requestManager = null;

	@Override
	protected int onGetContentViewResource()
	{
		return R.layout.setting_notification;
	}
	
	@Override
	protected void onInit()
	{
		// -- Google Analytics --
		EasyTracker.getInstance().setContext(this);
		EasyTracker.getTracker().sendView("settings/notification");

		// -- Notification 설정 해당 여부 --
		if (Util.isNotificationSupported() == false
			 || SignInManager.isLoggedIn(this) == false
			 || SharedNotiConfigDataManager.getInstance().isRegistered() == false)
		{
			// Activity를 종료한다.
			finish();
			// The return is needed because finish() does not stop this method, so the view lookups
			// below would still run.
			return;
		}

		final TitleBar titleBar = (TitleBar) findViewById(R.id.title_bar);
		titleBar.setTitle(R.string.notification);
		titleBar.showBackButton();

		final TextView notiSectionText = (TextView) findViewById(R.id.text_section_noti_setting);
		Util.makeBoldText(notiSectionText);

		final TextView updatedNewsDescText = (TextView) findViewById(R.id.text_updated_news_desc);
		Util.makeBoldText(updatedNewsDescText);

		final TextView timeSettingSectionText = (TextView) findViewById(R.id.text_section_time_setting);
		Util.makeBoldText(timeSettingSectionText);

		timeSettingLayout = findViewById(R.id.layout_time_setting);

		updatedNewsText = (TextView) findViewById(R.id.text_updated_news);
		Util.makeBoldText(updatedNewsText);

		startTimeText = (TextView) findViewById(R.id.text_start_time);
		startLabelText = (TextView) findViewById(R.id.text_label_start_time);
		Util.makeBoldText(startLabelText);

		endTimeText = (TextView) findViewById(R.id.text_end_time);
		endLabelText = (TextView) findViewById(R.id.text_label_end_time);
		Util.makeBoldText(endLabelText);

		allDayLabelText = (TextView) findViewById(R.id.text_label_all_day);
		Util.makeBoldText(allDayLabelText);

		// -- 업데이트 알림 설정 layout. --
		final View notiSettingLayout = findViewById(R.id.layout_updated_news);
		// All six clickable views share this activity as listener, and onClick tells them apart by
		// view id.
		notiSettingLayout.setOnClickListener(this);

		// -- 하루 종일 layout. --
		final View allDayLayout = findViewById(R.id.layout_all_day);
		allDayLayout.setOnClickListener(this);

		// -- 시작 시간 설정 layout. --
		startTimeLayout = findViewById(R.id.layout_start_time);
		startTimeLayout.setOnClickListener(this);

		// -- 종료 시간 설정 layout. --
		endTimeLayout = findViewById(R.id.layout_end_time);
		endTimeLayout.setOnClickListener(this);

		// -- Apply button --
		final Button applyButton = (Button) findViewById(R.id.button_apply);
		applyButton.setOnClickListener(this);
		Util.makeBoldText(applyButton);

		// -- Cancel button --
		final Button cancelButton = (Button) findViewById(R.id.button_cancel);
		cancelButton.setOnClickListener(this);
		Util.makeBoldText(cancelButton);

		// -- 현재 설정을 가져온다. --
		final CNNotiConfigDataSet config = SharedNotiConfigDataManager.getInstance().getConfig();
		// Without a stored config there is nothing to edit, so the screen closes instead of
		// showing default values.
		if (config != null)
		{
			setNotificationEnabled(config.mIsOn);
			updateAllDayState(config.mIsAllDay);
			showStartTime(config.mStartTime);
			showEndTime(config.mEndTime);
		}
		else
		{
			finish();
		}
	}

	@Override
	protected void onDestroy()
	{
		// dispatch sends any queued analytics hits as the screen goes away.
		super.onDestroy();

		// -- Google Analytics --
		EasyTracker.getInstance().dispatch();
	}

	@Override
	protected void onRefresh()
	{
	}

	/**
	 * Loading dialog를 띄운다.
	 */
	protected void showLoadingDialog()
	{
		// The dialog is created only when first needed and never while the activity is finishing;
		// a second call while it is showing does nothing.
		if (Util.isActivityFinishing(this) == false)
		{
			if (loadingDialog == null)
				loadingDialog = new LoadingDialog(this, this);

			if (loadingDialog.isShowing() == false)
			{
				loadingDialog.show();
			}
		}
	}

	/**
	 * Loading dialog를 숨긴다.
	 */
	protected void hideLoadingDialog()
	{
		// Does nothing when no dialog exists, so every error and completion callback can call it
		// without checking.
		if (loadingDialog != null)
		{
			// A showing dialog is dismissed, also while finishing. The reference is always dropped,
			// so the next showLoadingDialog creates a new dialog.
			if (loadingDialog.isShowing())
				loadingDialog.dismiss();

			loadingDialog = null;
		}
	}

	@Override
	public void onCancel(DialogInterface dialog)
	{
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		// Returning false shows no options menu on this screen.
		return false;
	}

	/**
	 * 업데이트 알림 설정 여부를 설정한다.
	 * 
	 * @param isEnabled 업데이트 알림 여부.
	 */
	private void setNotificationEnabled(boolean isEnabled)
	{
		// The selected state of updatedNewsText is the only record of the on/off switch: onClick
		// toggles it and saveConfig reads it. Turning it off only hides the time section, so the
		// all-day flag and times keep their values and are still sent.
		timeSettingLayout.setVisibility(isEnabled ? View.VISIBLE : View.GONE);
		updatedNewsText.setSelected(isEnabled);
	}

	/**
	 * 하루 종일 설정 여부를 설정한다.
	 * 
	 * @param isAllDay 하루 종일 여부.
	 */
	private void updateAllDayState(boolean isAllDay)
	{
		// The selection of allDayLabelText records the all-day flag for saveConfig. While it is
		// set, the time rows are disabled, so they draw in their disabled state and ignore clicks.
		if (isAllDay)
		{
			allDayLabelText.setSelected(true);
			startTimeLayout.setEnabled(false);
			endTimeLayout.setEnabled(false);
			startLabelText.setEnabled(false);
			startTimeText.setEnabled(false);
			endLabelText.setEnabled(false);
			endTimeText.setEnabled(false);
		}
		else
		{
			allDayLabelText.setSelected(false);
			startTimeLayout.setEnabled(true);
			endTimeLayout.setEnabled(true);
			startLabelText.setEnabled(true);
			startTimeText.setEnabled(true);
			endLabelText.setEnabled(true);
			endTimeText.setEnabled(true);
		}
	}

	/**
	 * 시작 시간을 화면에 보인다.
	 * 
	 * @param time 시작 시간.
	 */
	private void showStartTime(String time)
	{
		startTimeText.setText(formatTime(time));
		// The tag keeps the raw four-character string, so saveConfig and pickTime read the
		// unformatted value rather than the label.
		startTimeText.setTag(time);
	}

	/**
	 * 종료 시간을 화면에 보인다.
	 * 
	 * @param time 종료 시간.
	 */
	private void showEndTime(String time)
	{
		endTimeText.setText(formatTime(time));
		endTimeText.setTag(time);
	}

	/**
	 * 시간을 포맷한다.
	 * 
	 * @param time 시간 문자열(Ex. "0715").
	 * @return 포맷된 문자열.
	 */
	private String formatTime(String time)
	{
		// A string that is not exactly four characters gives an empty label. For example, "0715"
		// splits into hour 7 and minute 15, each parsed with 0 passed as the fallback to
		// Util.toInteger.
		String formattedTime = "";
		if (time.length() == 4)
		{
			int hour = Util.toInteger(time.substring(0, 2), 0);
			int min = Util.toInteger(time.substring(2, 4), 0);
			formattedTime = formatTimeLabel(hour, min);
		}
		return formattedTime;
	}

	/**
	 * 시간을 포맷한다.
	 * 
	 * @param hour 시.
	 * @param min 분.
	 * @return 포맷된 문자열.
	 */
	private String formatTimeLabel(int hour, int min)
	{
		// Converts 24-hour time to 12-hour time. Hours 12 to 23 get the pm string, hours 0 and 12
		// show as 12, and others show as hour % 12. For example, hour 0 gives am 12:00, and 13:05
		// gives pm 01:05 because 13 % 12 = 1 and %02d zero-pads it.
		return String.format("%1$s %2$02d:%3$02d",
				hour >= 12 ? getString(R.string.pm) : getString(R.string.am),
				hour == 0 || hour == 12 ? 12 : hour % 12, min);
	}

	/**
	 * Picker dialog를 띄워 시간을 선택한다.
	 * 
	 * @param textView 선택된 시간을 화면에 보여줄 text view.
	 */
	private void pickTime(final TextView textView)
	{
		// The picker opens at 00:00 when the view has no four-character tag.
		int hour = 0;
		int min = 0;

		String time = (String) textView.getTag();
		if (time != null && time.length() == 4)
		{
			hour = Util.toInteger(time.substring(0, 2), 0);
			min = Util.toInteger(time.substring(2, 4), 0);
		}
		
		// The final false opens the picker in 12-hour mode. The listener writes both the label and
		// a zero-padded tag, so 9:05 becomes "0905", the form that formatTime and saveConfig
		// expect.
		final TimePickerDialog timePicketDialog = new TimePickerDialog(this,
			new TimePickerDialog.OnTimeSetListener()
			{
				@Override
				public void onTimeSet(TimePicker view, int hourOfDay, int minute)
				{
					textView.setText(formatTimeLabel(hourOfDay, minute));
					textView.setTag(String.format("%1$02d%2$02d", hourOfDay, minute));
				}
			}, hour, min, false);
		timePicketDialog.show();
	}

	@Override
	public void onClick(View v)
	{
		// Each row only changes widget state; nothing reaches the server until the apply button is
		// pressed.
		switch (v.getId())
		{
			case R.id.layout_updated_news:
				// -- 업데이트 알림 설정 --
				setNotificationEnabled(updatedNewsText.isSelected() == false);
				break;

			case R.id.layout_all_day:
				// -- 하루 종일 설정 --
				updateAllDayState(allDayLabelText.isSelected() == false);
				break;

			case R.id.layout_start_time:
				// -- 시작 시간 설정 --
				pickTime(startTimeText);
				break;

			case R.id.layout_end_time:
				// -- 종료 시간 설정 --
				pickTime(endTimeText);
				break;
				
			case R.id.button_apply:
				// -- 설정 저장 --
				saveConfig();
				break;
				
			case R.id.button_cancel:
				// Cancelling drops the edits, since they live only in the views and this class
				// never writes the shared config.
				finish();
				break;
		}
	}

	/**
	 * 설정 정보를 저장한다.
	 */
	private void saveConfig()
	{
		// A new data set is built from the widgets instead of changing the shared one, and the
		// period is always sent as "60".
		final CNNotiConfigDataSet config = new CNNotiConfigDataSet();
		config.mIsOn = updatedNewsText.isSelected();
		config.mIsAllDay = allDayLabelText.isSelected();
		config.mStartTime = (String) startTimeText.getTag();
		config.mEndTime = (String) endTimeText.getTag();
		config.mPeriod = "60";

		// The request manager is created on the first save and reused after that; this activity is
		// passed as the listener that receives the callbacks below.
		if (requestManager == null)
			requestManager = new NotiConfigRequestManager(this);

		requestManager.requestUpdateConfig(this, config);
	}

	@Override
	public void onNotiConfigRequesterPreRequest()
	{
		showLoadingDialog();
	}

	@Override
	public void onNotiConfigRequesterRequestError(int errorNumber)
	{
		// Both error callbacks hide the loading dialog before the alert is shown and leave the
		// screen open, so the user can change the settings and apply again.
		hideLoadingDialog();
		ErrorAlertDialog.showDialog(this, errorNumber);
	}

	@Override
	public void onNotiConfigRequesterRequestError(String resultCode, String errorMessage)
	{
		hideLoadingDialog();
		ErrorAlertDialog.showDialog(this, resultCode, errorMessage);
	}

	@Override
	public void onNotiConfigRequesterCompleteRequest(int reqType, String registrationId,
		CNNotiConfigDataSet configDataSet)
	{
		// On success a toast confirms the update, RESULT_OK tells the caller that the config
		// changed, and the screen closes.
		hideLoadingDialog();
		super.showToast(R.string.noti_config_update_success);
		setResult(RESULT_OK);
		finish();
	}
}
