/*
 * Shows the terms-and-policy agreement screen that the sign-in screen opens when agreement is
 * missing. Agree works only once both check views are selected. It then starts the base class
 * request, and onDataRequestCompleted saves the agreement locally, registers push and finishes.
 * Disagree signs out through SignInRequester. Whether that succeeds or fails, the sign-in screen
 * reopens with the same sign_type extra, and on failure the local session is cleared first. Back
 * is ignored.
 */
package com.cj.android.global.mnet.star.signin;

import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.cj.android.cronos.common.api.member.CNMemberApiSetEx;
import com.cj.android.cronos.global.mnet.star.resultset.CNResultSet;
import com.cj.android.global.mnet.star.R;
import com.cj.android.global.mnet.star.common.bar.TitleBar;
import com.cj.android.global.mnet.star.common.base.BaseReqActivity;
import com.cj.android.global.mnet.star.common.noti.NotiConfigRequestManager;
import com.cj.android.global.mnet.star.common.util.NavigationUtil;
import com.cj.android.global.mnet.star.common.util.Util;
import com.cj.android.global.mnet.star.signin.common.SignInManager;
import com.cj.android.global.mnet.star.signin.common.SignInRequester;

public class SignInAgreement extends BaseReqActivity implements View.OnClickListener, SignInRequester.OnSignInRequesterEventListener{
	
	/**
	 * Plain views used as check boxes; the checked state is their selected flag, toggled in
	 * onClick.
	 */
	private View mTermsCheckBox = null;
	private View mPolicyCheckBox = null;

	/**
	 * Read from the "sign_type" extra and passed back unchanged whenever the sign-in screen is
	 * reopened.
	 */
	private int mSignType = -1;

	@Override
	protected int onGetContentViewResource() {
		
		return R.layout.sign_in_agreement;
	}

	@Override
	protected void onInit() {
		
		TitleBar titleBar = (TitleBar)findViewById(R.id.title_bar);
		titleBar.setTitle(R.string.sign_read_agree);
		
		Bundle bundle = getIntent().getExtras();
		if(bundle != null) {
			mSignType = bundle.getInt("sign_type");
		}
		
		mTermsCheckBox = (View)findViewById(R.id.button_check_terms);
		mTermsCheckBox.setOnClickListener(this);
		
		mPolicyCheckBox = (View)findViewById(R.id.button_check_policy);
		mPolicyCheckBox.setOnClickListener(this);
		
		TextView descText = (TextView)findViewById(R.id.text_desc);
		Util.makeBoldText(descText);
		
		TextView termsText = (TextView)findViewById(R.id.text_check_terms);
		termsText.setOnClickListener(this);
		Util.makeBoldText(termsText);
		
		TextView policyText = (TextView)findViewById(R.id.text_check_policy);
		policyText.setOnClickListener(this);
		Util.makeBoldText(policyText);
		
		Button agreeButton = (Button)findViewById(R.id.button_agree);
		agreeButton.setOnClickListener(this);
		Util.makeBoldText(agreeButton);
		
		Button disagreeButton = (Button)findViewById(R.id.button_disagree);
		disagreeButton.setOnClickListener(this);
		Util.makeBoldText(disagreeButton);
	}
	
	@Override
	public void onClick(View v) {
		
		switch(v.getId()){
		case R.id.button_check_terms:
			mTermsCheckBox.setSelected(!mTermsCheckBox.isSelected());
			break;
			
		// Tapping the label text opens the document in a web screen; only the box view changes the
		// checked state.
		case R.id.text_check_terms:
			NavigationUtil.gotoTermsOfUseWebActivity(this);
			break;
			
		case R.id.button_check_policy:
			mPolicyCheckBox.setSelected(!mPolicyCheckBox.isSelected());
			break;
			
		case R.id.text_check_policy:
			NavigationUtil.gotoPrivacyPolicyWebActivity(this);
			break;
			
		case R.id.button_agree:
			confirmAgreement();
			break;
			
		case R.id.button_disagree:
			rejectAgreement();
			break;
		}
	}
	
	@Override
	public void onBackPressed() {
		// Back is ignored; the user has to agree or disagree.
	}
	
	/**
	 * Terms are checked before policy, so with neither box ticked the user sees only the terms
	 * message.
	 */
	private void confirmAgreement(){
		
		if(!mTermsCheckBox.isSelected()){
			
			super.showToast(R.string.sign_msg_read_terms);
		}
		else if(!mPolicyCheckBox.isSelected()){

			super.showToast(R.string.sign_msg_read_policy);
		}
		else{
			super.onRequestData();
		}
	}
	
	private void rejectAgreement(){
		
		SignInRequester signInRequester = new SignInRequester(this, this);
		signInRequester.signOut();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		
		return false;
	}
	
	@Override
	public void onSignInRequesterPreRequest() {
	}
	
	/**
	 * The session is cleared locally even when sign-out fails, so the user returns to the sign-in
	 * screen signed out either way.
	 */
	@Override
	public void onSignInRequesterRequestError() {

		SignInManager.clearSession(this);
		
		NavigationUtil.gotoSignInActivity(this, mSignType);
		finish();
	}

	@Override
	public void onSignInRequesterCompleteRequest(int signInType) {
		
		NavigationUtil.gotoSignInActivity(this, mSignType);
		finish();
	}

	@Override
	public String onGetDataAsyncTaskRequestUrl() {
		
		// The agreement request is tied to the current member code from SignInManager.
		return CNMemberApiSetEx.getInstance().getSignInAgreementUrl(SignInManager.getMCode());
	}

	@Override
	public void onDataAsyncTaskPreRequest() {
		
	}

	/**
	 * The agreement is stored locally only here, after the request completes. Push registration
	 * matches the sign-in screen's success path.
	 */
	@Override
	protected void onDataRequestCompleted(CNResultSet resultSet) {
		
		SignInManager.updateAgreement(this, true);
		
		NotiConfigRequestManager notiManager = new NotiConfigRequestManager();
		notiManager.registerC2DM(this);
		
		finish();
	}

	@Override
	protected void onRefresh() {
	}
}
