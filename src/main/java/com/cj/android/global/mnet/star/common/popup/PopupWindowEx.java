package com.cj.android.global.mnet.star.common.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * 드롭다운 팝업 윈도우<br>
 * A PopupWindow that drops down under an anchor at the anchor's width, closes on an outside touch,
 * and can close a moment later so the touched item's pressed state is still seen (SpinnerBar).
 */
public class PopupWindowEx extends PopupWindow {
	/** delayedDismiss 지연 시간 (ms) */
	private static final long DISMISS_DELAY = 150;

	private final Handler handler = new Handler(Looper.getMainLooper());

	public PopupWindowEx(Context context) {
		super(context);
		// The items draw their own backgrounds. A background is also what lets an outside touch
		// dismiss the popup.
		setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		setFocusable(true);
		setOutsideTouchable(true);
	}

	/**
	 * 앵커 뷰 아래에 앵커와 같은 폭으로 표시한다.
	 * @param anchor
	 */
	public void showDropDown(View anchor) {
		setWidth(anchor.getWidth());
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		showAsDropDown(anchor);
	}

	/**
	 * 잠시 후에 닫는다.
	 * @param afterDismiss run after the popup is closed, may be null
	 */
	public void delayedDismiss(final Runnable afterDismiss) {
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				if (isShowing()) {
					dismiss();
				}
				if (afterDismiss != null) {
					afterDismiss.run();
				}
			}
		}, DISMISS_DELAY);
	}
}
