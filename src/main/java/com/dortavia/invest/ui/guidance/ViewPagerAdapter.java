/*
 * Feeds the guide's pre-inflated page views to a ViewPager and makes the start image on the last
 * page the way out of the guide. A tap there may turn gesture unlocking on for a stored user. It
 * then either hands off to ActivityHelper.verify or opens MainActivity, and in both cases finishes
 * the hosting activity.
 */
package com.dortavia.invest.ui.guidance;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.dortavia.invest.EdaiApplication;
import com.dortavia.invest.R;
import com.dortavia.invest.beans.User;
import com.dortavia.invest.constant.AppPreferences;
import com.dortavia.invest.ui.ActivityHelper;
import com.dortavia.invest.ui.core.MyActivityManager;
import com.dortavia.invest.ui.index.MainActivity;
import com.dortavia.invest.util.FingerprintHelper;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {

	// 界面列表
	private List<View> views;
	private Activity activity;
	ActivityHelper activityHelper=ActivityHelper.getInstance();
	MyActivityManager activityManager=MyActivityManager.create();
	public ViewPagerAdapter(List<View> views, Activity activity) {
		this.views = views;
		this.activity = activity;
	}
	// 销毁position位置的界面
	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView(views.get(position));
	}
	@Override
	public void finishUpdate(View container) {
	}
	// 获得当前界面数
	@Override
	public int getCount() {
		// A null list yields zero pages instead of an exception.
		if (views != null) {
			return views.size();
		}
		return 0;
	}
	// 初始化position位置的界面
	@Override
	public Object instantiateItem(View container, int position) {
		((ViewPager) container).addView(views.get(position), 0);
		// Only the last page gets the listener; its image is found through the container, which
		// already holds the page just added.
		if (position == views.size() - 1) {
			ImageView ad_bg = (ImageView) container.findViewById(R.id.iv_start_edai);
			ad_bg.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
							// A logged-in user with neither gesture nor fingerprint enabled gets the gesture switched on if a gesture password exists
							User user=AppPreferences.getInstance().getUser();
							if(user!=null && user.getId()!=null){
								String gesture=activityHelper.getGesture();
								// Only the exact string "true" counts as enabled; null or any
								// other value counts as off.
								boolean hasGesture=gesture==null? false : "true".equals(gesture);
								String fingerPrint=activityHelper.getFingerPrint();
								boolean hasFinger=fingerPrint==null ? false : "true".equals(fingerPrint);
								// A fingerprint setting counts only when FingerprintHelper also
								// reports that fingerprint unlocking is ready.
								hasFinger = hasFinger && (FingerprintHelper.isFingerprintReady(EdaiApplication.getAppContext(), false));

								if(!hasGesture &&!hasFinger && !TextUtils.isEmpty(ActivityHelper.getGesturePassword(user.getId()))){
										activityHelper.setGesture(user.getId(),"true");
								}
							}
					if(activityHelper.isAutoLogin() && activityHelper.isGestureVerify()){
						activityHelper.verify(true);
					}else{
						// MainActivity is opened only when at most one activity is tracked; in
						// every branch the guide then finishes.
						if(activityManager.getCount()<=1){
							Intent intent=new Intent(activity,MainActivity.class);
							activity.startActivity(intent);
						}
					}
					activity.finish();
				}
			});
		}
		return views.get(position);
	}
	/**
	 * Pages serve as their own keys, because instantiateItem returns the view it added.
	 */
	@Override
	public boolean isViewFromObject(View view, Object object) {
		return (view == object);
	}
	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {
	}
	/**
	 * Returning null saves no pager state, and restoreState ignores whatever it is given.
	 */
	@Override
	public Parcelable saveState() {
		return null;
	}
	@Override
	public void startUpdate(View container) {
	}
}
