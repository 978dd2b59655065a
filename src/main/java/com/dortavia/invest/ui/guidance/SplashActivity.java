/*
 * Runs the launch screen. It loads a remote start image, fades it in with a skip countdown, then
 * routes to the guide, to gesture verification or to MainActivity. All timers share one Handler,
 * and each route taken here goes through redirect(), which first empties that Handler so a pending
 * fallback or countdown cannot fire a second route. When mTransitionFlag is set, the image step is
 * skipped. The activity finishes itself in onStop.
 */
package com.dortavia.invest.ui.guidance;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.dortavia.invest.EdaiApplication;
import com.dortavia.invest.R;
import com.dortavia.invest.api.ExceptionMapper;
import com.dortavia.invest.api.InvestApi;
import com.dortavia.invest.net.callback.ApiCallback;
import com.dortavia.invest.beans.StartImg;
import com.dortavia.invest.format.AppLog;
import com.dortavia.invest.format.AppUtils;
import com.dortavia.invest.constant.AppPreferences;
import com.dortavia.invest.service.InitializationService;
import com.dortavia.invest.ui.ActivityHelper;
import com.dortavia.invest.ui.core.BaseActivity;
import com.dortavia.invest.ui.core.MyActivityManager;
import com.dortavia.invest.ui.index.MainActivity;

@SuppressLint("HandlerLeak")
public class SplashActivity extends BaseActivity {

  private static final long SPLASH_DELAY_MILLIS = 1000;
  @Bind(R.id.splash_img)
  ImageView splash_img;
  @Bind(R.id.skip_splash)
  TextView skip_splash;

  AppPreferences fileCacheData = AppPreferences.getInstance();
  ActivityHelper activityHelper = ActivityHelper.getInstance();
  MyActivityManager activityManager = MyActivityManager.create();
  AlphaAnimation aa;
  /**
   * Seconds left in the countdown. The runnable decrements before testing, so the label reads 2, 1
   * and 0 at one-second steps and the fourth tick redirects, about 4 s after the image is ready.
   */
  long restTimeStamp = 3;

  Handler handler = new Handler();
  GlideListener glideListener = new GlideListener();

  public Context context;

  @Override protected void setRootView() {
    setContentView(R.layout.splash);
  }

  @Override protected void initData() {
    super.initData();
    this.context = this;
    aa = new AlphaAnimation(0, 1);
    aa.setDuration(SPLASH_DELAY_MILLIS);
    if (getIntent() != null) {
      boolean goMessage = getIntent().getBooleanExtra("goMessage", false);
      int messageDetailId = getIntent().getIntExtra("messageDetailId", -1);
      mTransitionFlag=getIntent().getBooleanExtra(TRANSITION,false);
      AppLog.logTagged("onNewIntent:",""+mTransitionFlag);
      if (goMessage) fileCacheData.setGoMessage(true);
      if (messageDetailId != -1) fileCacheData.setGoMessageDetail(messageDetailId);
    }
    // A stored version that differs from the running one resets the stored preferences; once
    // GuideActivity stores the current version, this check passes.
    if (!AppUtils.getVersionName(EdaiApplication.getAppContext()).equals(fileCacheData.getVersion())) {
      fileCacheData.reset();
    }
    if (!AppUtils.isServiceRunning(context, "com.dortavia.invest.service.InitializationService")) {
      Intent intent = new Intent(EdaiApplication.getAppContext(), InitializationService.class);
      context.startService(intent);
    }
  }

  @Override protected void initWidget() {
    super.initWidget();
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN);
    onFirstCreate();
  }

  public static final String TRANSITION="TRANSITION";

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    // Drops pending fallback, redirect and countdown posts so none of them runs after destruction.
    handler.removeCallbacksAndMessages(null);
  }

  @Override protected void onResume() {
    activityHelper.setStartSplashView(false);
    // Runs before super.onResume; it may switch the screen into transition mode and hide the skip
    // label.
    initVerifyUi();
    super.onResume();
  }

  @Override protected void onNewIntent(Intent intent) {
    if (intent != null) {
      mTransitionFlag = intent.getBooleanExtra(TRANSITION, false);
      AppLog.logTagged("onNewIntent:",""+mTransitionFlag);
    }
    super.onNewIntent(intent);
  }

  @Override protected void onStop() {
    super.onStop();
    // Finishing on stop keeps the splash from staying behind whichever screen it opened.
    finish();
  }

  private void onFirstCreate() {
    if (mTransitionFlag) {
      redirect();
    } else {
      getLaunchImg();
      skip_splash.setVisibility(View.GONE);
      handler.removeCallbacksAndMessages(null);
      // Fallback: if no image becomes ready within 3000 ms, routing happens anyway;
      // onResourceReady removes this post before it starts the countdown.
      handler.postDelayed(redirect, 3000l);
    }
  }
  boolean mTransitionFlag = false;
  boolean mImageReady = false;
  private void initVerifyUi() {
    // A session that is inactive, due for gesture verification and woken from home counts as a
    // transition, so no skip label is offered.
    if (!fileCacheData.isActive() && activityHelper.isGestureVerify()
        && fileCacheData.isWakeFromHome()) {
      mTransitionFlag = true;
    }
    if (mTransitionFlag) {
      skip_splash.setVisibility(View.GONE);
    } else if (mImageReady) {
      skip_splash.setVisibility(View.VISIBLE);
    }
  }

  private void getLaunchImg() {
    InvestApi.getStartImg(new ApiCallback<StartImg>() {

      @Override public void onError(ExceptionMapper.ApiException e) {
        // On a failed request the app waits one second and then routes, unless the activity state
        // is already DESTROY.
        if (currentState!=ActivityState.DESTROY){
        handler.postDelayed(redirect, SPLASH_DELAY_MILLIS);
        }
      }

      @Override public void onSuccess(StartImg data) {
        if (data!=null && data.getStartImage()!=null && data != null
            && data.getStartImage() != null) {
          String imgUrl = data.getStartImage();
          if (currentState!=ActivityState.DESTROY){
            Glide.with(context).load(imgUrl)
                .animate(aa)
                .listener(glideListener)
                .into(splash_img);
        }
      }
      }
    });
  }

  private class GlideListener implements RequestListener {

    @Override public boolean onException(Exception exception, Object model, Target target,
        boolean isFirstResource) {
      // A failed image load routes at once; returning false lets Glide continue its normal error
      // handling.
      redirect();
      return false;
    }

    @Override public boolean onResourceReady(Object resource, Object model, Target target,
        boolean isFromMemoryCache, boolean isFirstResource) {
      mImageReady = true;
      skip_splash.setVisibility(View.VISIBLE);
      // Cancels the 3000 ms fallback so that the countdown alone decides when to leave.
      handler.removeCallbacksAndMessages(null);
      handler.postDelayed(runnable, SPLASH_DELAY_MILLIS);
      return false;
    }
  }

  private void goHome() {
    // With auto login and gesture verification both on, routing is handed to verify, and this
    // method does not finish the activity itself.
    if (activityHelper.isAutoLogin() && activityHelper.isGestureVerify()) {
      activityHelper.verify(mTransitionFlag);
    } else {
      // MainActivity is started only when the manager counts at most one activity; otherwise the
      // splash just finishes.
      if (activityManager.getCount() <= 1) {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
      }
      finish();
    }
  }

  private void goMessageList() {
    Intent intent = new Intent(this, MainActivity.class);
    Bundle bundle = new Bundle();
    bundle.putInt("tabId", 3);
    bundle.putBoolean("goMessageList", true);
    intent.putExtras(bundle);
    startActivity(intent);
    finish();
  }

  private void goGuide() {
    Intent intent = new Intent(this, GuideActivity.class);
    startActivity(intent);
    finish();
  }

  private void redirect() {
    handler.removeCallbacksAndMessages(null);
    if (!fileCacheData.isFirstGetIn()) {
      goHome();
    } else {
      goGuide();
    }
  }

  Runnable runnable = new Runnable() {
    @Override public void run() {
      restTimeStamp--;
      if (restTimeStamp >= 0){
        skip_splash.setText("跳过" + restTimeStamp + "s");
        handler.postDelayed(this, SPLASH_DELAY_MILLIS);
      }
      else{
        redirect();
      }
    }
  };

  Runnable redirect = new Runnable() {
    @Override public void run() {
      redirect();
    }
  };

  @Override public boolean onKeyUp(int keyCode, KeyEvent event) {
    switch (keyCode) {
      case KeyEvent.KEYCODE_BACK:
        long secondTime = System.currentTimeMillis();
        // Uses the same 2000 ms double-press window as GuideActivity; firstTime starts at 0, so
        // the first press only shows the toast.
        if (secondTime - firstTime > 2000) {
          Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
          firstTime = secondTime;
        } else {
          MyActivityManager.create().finishAllActivity();
          fileCacheData.setActive(false);
          activityHelper.setGestureVerify(true);
          // Outside transition mode the wake-from-home flag is cleared on exit, so initVerifyUi
          // will not treat the next launch as a return from home.
          if (!mTransitionFlag) fileCacheData.setWakeFromHome(false);
          System.exit(0);
        }
        break;
      default:
        return super.onKeyUp(keyCode, event);
    }
    return true;
  }

  private long firstTime = 0;


  @SuppressWarnings("UnusedParameters")
  @OnClick(R.id.skip_splash) void skipSplash(View view) {
    redirect();
  }
}
