/*
 * Grid-paging variant of the sliding side menu base: subclasses hand over the title bar, scroll
 * layout and vertical menu, and onInit hooks this activity up as the listener of each. Menu button
 * clicks and menu selections both call toggleScrollMenu, which primes the login button for the
 * layout's state and then scrolls. The back key reuses that toggle in one state and otherwise
 * finishes.
 */
package com.cj.android.global.mnet.star.common.scrollmenu.base;

import com.cj.android.global.mnet.star.common.bar.TitleBar;
import com.cj.android.global.mnet.star.common.base.BasePagingGridActivity;
import com.cj.android.global.mnet.star.menu.VerticalMainMenu;
import com.cj.android.global.mnet.star.menu.layout.ScrollMenuLayout;

public abstract class BasePagingGridScrollMenuActivity extends BasePagingGridActivity implements TitleBar.OnMenuButtonListener, VerticalMainMenu.OnVerticalMenuListener, ScrollMenuLayout.OnSizeCallback
{
	/**
	 * These stay null until onInit assigns them, and the click, size and back handlers read
	 * mScrollLayout and mVerticalMenu without checks, so onInit has to run first.
	 */
	protected ScrollMenuLayout mScrollLayout = null;
	protected VerticalMainMenu mVerticalMenu = null;
	protected TitleBar         mTitlebar     = null;

	protected abstract ScrollMenuLayout getScrollLayout();
	protected abstract VerticalMainMenu getMenuLayout();
	protected abstract TitleBar         getTitleBar();
	
	
	@Override
	protected void onInit()
	{
		// 타이틀바
		if (mTitlebar == null)
		{
			mTitlebar = getTitleBar();
			mTitlebar.showMenuButton(this, this);
		}
		
		// 메인메뉴 스크롤 레이아웃
		if (mScrollLayout == null)
		{
			mScrollLayout = getScrollLayout();
			mScrollLayout.setOnSizeCallback(this);
		}
		
		// 메인메뉴
		if (mVerticalMenu == null)
		{
			mVerticalMenu = getMenuLayout();
			mVerticalMenu.setOnVerticalMenuListener(this);
			mVerticalMenu.setOnSignOutDialogEventListener(this);
		}
	}
	
	/**
	 * 종형 메뉴 버튼 클릭
	 */
	@Override
	public void menuClick()
	{
		toggleScrollMenu();
	}

	
	
	/**
	 * 종형 메뉴 사이즈 반환 (스크롤 레이아웃 PARAMETER 용)
	 */
	@Override
	public int getScrollWidth()
	{
		// The scroll layout takes its distance from this value, so the distance follows whatever
		// width the menu reports at the moment of the call.
		int size = mVerticalMenu.getWidth();
		return size;
	}
	
	
	/**
	 * 종형 메뉴 아이템 클릭 이벤트
	 */
	@Override
	public void onMenuSelect()
	{
		toggleScrollMenu();
	}
	
	
	
	/*
	 * 사이드메뉴 처리 수행 공통.
	 */
	private void toggleScrollMenu() 
	{
		if (mScrollLayout.getCurrentState() == 2) 
		{
			mVerticalMenu.setSignIn();
			mVerticalMenu.setLoginBtnClickable(true);
		} 
		else 
		{
			mVerticalMenu.setLoginBtnClickable(false);
		}
		
		mScrollLayout.scroll();
	}
	

	/*
	 * 사이드 메뉴 오픈상태 따라서 백버튼 동작 수행.
	 */
	@Override
	public void onBackPressed()
	{
		if (mScrollLayout.getCurrentState() == 1)
		{
			toggleScrollMenu();
		} else {
			finish();
		}
	}
	
}
