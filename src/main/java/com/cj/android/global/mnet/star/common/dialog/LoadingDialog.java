/*
 * A dialog in the Transparent style that shows the loading_progress layout and spins its image
 * with the rotate_loading animation, started as soon as the dialog is constructed. The second
 * constructor also registers a cancel listener.
 */
package com.cj.android.global.mnet.star.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.cj.android.global.mnet.star.R;

public class LoadingDialog extends Dialog {	
	public LoadingDialog(Context context) {
		super(context, R.style.Transparent);
		
		super.setContentView(R.layout.loading_progress);	
		
		// findViewById only finds the view after setContentView, so these steps must stay in this
		// order.
		ImageView imageView = (ImageView)this.findViewById(R.id.image_loading);
		Animation animation = AnimationUtils.loadAnimation(context, R.anim.rotate_loading);
		imageView.startAnimation(animation);
	}
	
	public LoadingDialog(Context context, DialogInterface.OnCancelListener cancelListener) {
		this(context);
		
		super.setOnCancelListener(cancelListener);
	}
}
