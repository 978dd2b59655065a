/*
 * Shows the first-run guide as three pre-inflated pages in a ViewPager; ViewPagerAdapter handles
 * the button on the last page. On entry it clears caches, marks the first launch as done and
 * stores the running version name. SplashActivity then routes home instead of here and finds no
 * version change to reset for. For a stored user with a non-empty id, leaving the screen or
 * exiting through a double back press marks the session for gesture verification when the app
 * returns.
 */
package com.dortavia.invest.ui.guidance;

import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import butterknife.Bind;

import com.dortavia.invest.EdaiApplication;
import com.dortavia.invest.R;
import com.dortavia.invest.beans.User;
import com.dortavia.invest.format.AppUtils;
import com.dortavia.invest.format.FileUtil;
import com.dortavia.invest.constant.AppPreferences;
import com.dortavia.invest.ui.ActivityHelper;
import com.dortavia.invest.ui.core.BaseActivity;
import com.dortavia.invest.ui.core.MyActivityManager;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
	private List<View> views;

	@Bind(R.id.viewpager)
	ViewPager vp;


	private ViewPagerAdapter vpAdapter;// 适配器
	ActivityHelper activityHelper = ActivityHelper.getInstance();
	@Override
	protected void initData() {
		super.initData();
		FileUtil.clearAppCache();
		FileUtil.clearTempFiles("download");
		// Clearing this flag is what makes later launches in SplashActivity.redirect go to goHome
		// rather than back to this guide.
		fileCacheData.setFirstGetIn(false);
		fileCacheData.setVersion(AppUtils.getVersionName(EdaiApplication.getAppContext()));
		User user=fileCacheData.getUser();
		if(user!=null &&!TextUtils.isEmpty(user.getId())){
			activityHelper.setGestureVerify(true);
			AppPreferences.getInstance().setWakeFromHome(true);
		}
	}

	@Override
	protected void initWidget() {
		super.initWidget();
		LayoutInflater inflater = LayoutInflater.from(this);
		// 初始化引导页面
		views = new ArrayList<View>();
		// Page order matters, because the adapter treats the last entry in this list as the page
		// holding the start button.
		views.add(inflater.inflate(R.layout.what_new_one, null));
		views.add(inflater.inflate(R.layout.what_new_two, null));
		views.add(inflater.inflate(R.layout.what_new_three, null));


		// 初始化Adapter
		vpAdapter = new ViewPagerAdapter(views, this);
		vp.setAdapter(vpAdapter);
		// 绑定回调
		vp.setOnPageChangeListener(this);
	}

	/**
	 * Starts at 0, so the first back press always takes the toast branch.
	 */
	private long firstTime = 0;

	//do the double back press operate.
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				long secondTime = System.currentTimeMillis();
				// Only a second press within 2000 ms exits. For example, presses at 10000 and
				// 11500 ms exit, while presses at 10000 and 12500 ms only restart the window.
				if (secondTime - firstTime > 2000) {
					Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
					firstTime = secondTime;
				} else {
					MyActivityManager.create().finishAllActivity();
					User user=AppPreferences.getInstance().getUser();
					if(user!=null &&!TextUtils.isEmpty(user.getId())){
						fileCacheData.setActive(false);
						activityHelper.setGestureVerify(true);
						AppPreferences.getInstance().setWakeFromHome(true);
					}
					System.exit(0);
				}
				break;
			default:
				return super.onKeyUp(keyCode, event);
		}
		return true;
	}


	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
	}

	@Override
	protected void onStop() {
		super.onStop();
		User user=fileCacheData.getUser();
		if(user!=null &&!TextUtils.isEmpty(user.getId())){
			fileCacheData.setActive(false);
			activityHelper.setGestureVerify(true);
			AppPreferences.getInstance().setWakeFromHome(true);
		}
	}

	@Override
	protected void setRootView() {
		setContentView(R.layout.guide);
	}
}
