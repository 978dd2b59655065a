/*
 * Base for the app's activities that fixes the order of setup and teardown around a subclass's
 * layout, with all setup happening in onCreate. Lifecycle callbacks record the current state and
 * report resume and pause to two statistics services. A back-key release goes through backPressed,
 * which either goes back normally or opens the main activity. Fragments are swapped in a container
 * by hiding the shown one and adding or showing the next, with currentFragment tracking which one
 * is shown.
 */
package com.dortavia.invest.ui.core;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;
import com.dortavia.invest.BusProvider;
import com.dortavia.invest.EdaiApplication;
import com.dortavia.invest.R;
import com.dortavia.invest.constant.AppPreferences;
import com.dortavia.invest.ui.ActivityAssister;
import com.dortavia.invest.ui.IAssister;
import com.dortavia.invest.ui.component.MyAlertDialog;
import com.dortavia.invest.ui.index.MainActivity;
import com.squareup.otto.Bus;
import com.stats.agent.StatsAgent;
import com.readystatesoftware.systembartint.SystemBarTintManager;

public abstract class BaseActivity extends AppCompatActivity implements com.dortavia.invest.ui.core.BaseFragment.BubbleListener {
	
	/**
	 * Created in onCreate and driven from onResume, onStop and onDestroy; its onBackPressed answer
	 * decides which branch backPressed takes.
	 */
	private IAssister assister;
	
	//抽象方法 --- 设置根布局
	protected abstract void setRootView();
	/**
	 * Fragment last shown by changeFragment; it is hidden before the next one is added or shown.
	 */
	protected BaseFragment currentFragment = null;
	//初始化界面
	protected void initWidget() {}
	
	/**
	 * Null until the first onResume; after that it holds the last lifecycle step seen.
	 */
	protected ActivityState currentState;
	MyAlertDialog dialog;
	/**
	 * 使用事件总线
	 */
	protected Bus eventBus = BusProvider.getBus();
	protected AppPreferences fileCacheData = AppPreferences.getInstance();
	
	//初始化数据
	protected void initData() {}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		assister = new ActivityAssister(this);
		assister.onCreate();
		EdaiApplication.init();
		//特殊情况：
		//Android-4.4设置沉浸式状态栏,需要沉浸式透明状态栏的特殊处理
		//1->设置透明状态栏
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			setTranslucentStatus(true);
			SystemBarTintManager tintManager = new SystemBarTintManager(this);
			// enable status bar tint
			tintManager.setStatusBarTintEnabled(true);
			// set the status bar tint
			tintManager.setTintResource(R.color.transparent);
		}
		//设置界面布局
		setRootView();
		// Binding must follow setRootView, because the views have to exist to be found, and it
		// precedes initData and initWidget so both can use the bound fields.
		ButterKnife.bind(this);
		initData();
		initWidget();
		// Registered last, so bus events only arrive once data and views are set up; onDestroy
		// unregisters it.
		eventBus.register(this);
	}

	@TargetApi(19)
	private void setTranslucentStatus(boolean on) {
		Window win = getWindow();
		WindowManager.LayoutParams winParams = win.getAttributes();
		final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
		if (on) {
			// Sets or clears only the translucent-status bit, then writes the attributes back so
			// the window applies the change.
			winParams.flags |= bits;
		} else {
			winParams.flags &= ~bits;
		}
		win.setAttributes(winParams);
	}
	
	public void backPressed() {
		// When the assister returns true the normal back handling runs; otherwise the main
		// activity is started and this one is finished.
		if (assister.onBackPressed()) {
            onBackPressed();
        }else{
        	Intent intent=new Intent();
	     	intent.setClass(this, MainActivity.class);
	     	
	     	startActivity(intent);
	     	finish();
        }
	}

	
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		switch (keyCode) {
		// The back release is consumed here and not passed to super, so subclasses change back
		// behaviour through the assister or by overriding backPressed.
		case KeyEvent.KEYCODE_BACK:
			backPressed();
			return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		currentState = ActivityState.DESTROY;
		ButterKnife.unbind(this);
		eventBus.unregister(this);
		assister.onDestory();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPause(this);
		currentState = ActivityState.PAUSE;
		StatsAgent.onPause(this);
	}
	@Override
	protected void onStop() {
		super.onStop();
		assister.onStop();
		currentState = ActivityState.STOP;
	}
	
	@Override
	protected void onRestart() {
		super.onRestart();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		assister.onResume();
		StatService.onResume(this);
		currentState = ActivityState.RESUME;
		StatsAgent.onResume(this);
	}
	
	public enum ActivityState {
		RESUME, PAUSE, STOP, DESTROY,
	}
	
	@Override
	public void onFragmentClickEvent(View v) {
		
	}
	public void changeFragment(int rid, BaseFragment basefragment, boolean isback) {
		if (basefragment != null) {
			// With isback true the container's content is replaced outright, removing what was
			// there rather than hiding it; otherwise the hide-and-show overload runs.
			if (isback) {
				getSupportFragmentManager().beginTransaction().replace(rid, basefragment, basefragment.getClass().getName()).commitAllowingStateLoss();
				currentFragment = basefragment;
			} else {
				changeFragment(rid, basefragment);
			}
		}
	}
	
	/**
	 * Example: A is shown and B was never added, so A is hidden and B added; a later call with A
	 * finds it already added, so B is hidden and A shown again without rebuilding its view. With
	 * nothing tracked yet, replace is used. commitAllowingStateLoss lets the switch run even after
	 * state is saved, though the change may then be lost on restore.
	 */
	public void changeFragment(int rid, BaseFragment basefragment) {
		if (basefragment != null) {
			FragmentTransaction mfragment = this.getSupportFragmentManager().beginTransaction();
			// 第一次add
			if (!basefragment.isAdded()) {
				// hide已经在显示的fragment
				if (currentFragment != null) {
					mfragment.hide(currentFragment).add(rid, basefragment, basefragment.getClass().getName()).commitAllowingStateLoss();
				} else {
					mfragment.replace(rid, basefragment, basefragment.getClass().getName()).commitAllowingStateLoss();
				}

			} else if (currentFragment != null) {
				mfragment.hide(currentFragment).show(basefragment).commitAllowingStateLoss();
			} else {
				mfragment.replace(rid, basefragment, basefragment.getClass().getName()).commitAllowingStateLoss();
			}
			currentFragment = basefragment;
		}
	}
	
	/*
	 * 重写onBackPressed()方法避免出现抛出IllegalStateException异常
	 */
	@Override
	public void onBackPressed() {
		try {
			super.onBackPressed();
		} catch (IllegalStateException e) {
			finish();
		}
	}
}
