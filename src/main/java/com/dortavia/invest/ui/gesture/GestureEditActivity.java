/*
 * Lets the user set a gesture password by drawing the same pattern twice. initData reads the jump
 * type from the intent, and initWidget attaches a GestureContentView whose onGestureCodeInput
 * callback drives a two-step entry: store the first valid draw, then compare the second. On a
 * match with a logged-in user, the password and gesture flag are saved through LoginInfoStoreImpl.
 * The jump type then picks the navigation and decides whether the back, resume and stop hooks
 * re-enable or disable gesture verification. isVerified records a completed save.
 */
package com.dortavia.invest.ui.gesture;

import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.dortavia.invest.EdaiApplication;
import com.dortavia.invest.R;
import com.dortavia.invest.format.AppUtils;
import com.dortavia.invest.constant.AppPreferences;
import com.dortavia.invest.preferences.LoginInfoStoreImpl;
import com.dortavia.invest.service.GestureVerifyAlarm;
import com.dortavia.invest.ui.ActivityHelper;
import com.dortavia.invest.ui.core.BaseActivity;
import com.dortavia.invest.ui.gesture.widget.GestureContentView;
import com.dortavia.invest.ui.gesture.widget.GestureDrawline;
import com.dortavia.invest.ui.gesture.widget.LockIndicator;
import com.dortavia.invest.ui.index.MainActivity;
import com.dortavia.invest.util.GestureVerifyHelper;

public class GestureEditActivity extends BaseActivity {

    @Bind(R.id.text_tip)
    TextView mTextTip;

    @Bind(R.id.lock_indicator)
    LockIndicator mLockIndicator;

    @Bind(R.id.gesture_container)
    FrameLayout mGestureContainer;

    private GestureContentView mGestureContentView;

    /**
     * True while the next valid draw is the first of the pair; updateCodeList sets it and the end
     * of each valid draw clears it.
     */
    private boolean mIsFirstInput = true;

    AppPreferences fileCacheData = AppPreferences.getInstance();
    private String mFirstPassword = null;
    private long firstTime = 0;
    /**
     * Falls back to TYPE_TO_VERIFY when the intent has no KEY extra; only UPDATE makes success and
     * back simply finish this screen.
     */
    private int mJumpType = TYPE_TO_VERIFY;

    public static final int UPDATE = 1000;
    public static final int TYPE_TO_VERIFY = 1001;
    public static final String KEY = "KEY";

    /**
     * Set once a password is saved, so onStop disables gesture verification instead of re-enabling
     * it.
     */
    private boolean isVerified = false;

    /**
     * Rejects null, empty, or anything under four characters, e.g. a three-character code.
     */
    private boolean isInputPassValidate(String inputPassword) {
        if (TextUtils.isEmpty(inputPassword) || inputPassword.length() < 4) {
            return false;
        }
        return true;
    }

    /**
     * Puts the entry back on its first step and shows inputCode as the indicator path.
     */
    private void updateCodeList(String inputCode) {
        mIsFirstInput = true;
        mLockIndicator.setPath(inputCode);
    }

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        if (intent != null) {
            // Missing KEY falls back to TYPE_TO_VERIFY, the same rule onNewIntent applies.
            mJumpType = intent.getIntExtra(KEY, TYPE_TO_VERIFY);
        }
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // Built with false and an empty password, unlike the verify screen, and this screen acts
        // only in onGestureCodeInput.
        mGestureContentView = new GestureContentView(this, false, "", new GestureDrawline.GestureCallBack() {


            @Override
            public void onGestureCodeInput(String inputCode) {
                // Returns before mIsFirstInput changes, so a short draw leaves the user on the
                // same step.
                if (!isInputPassValidate(inputCode)) {
                    mTextTip.setText(Html.fromHtml("<font color='#c70c1e'>最少链接4个点, 请重新输入</font>"));
                    mGestureContentView.clearDrawlineState(0);
                    return;
                }
                if (mIsFirstInput) {
                    mFirstPassword = inputCode;
                    updateCodeList(inputCode);
                    mGestureContentView.clearDrawlineState(0);
                } else {
                    if (inputCode.equals(mFirstPassword)) {
                        mGestureContentView.clearDrawlineState(0);
                        // Without a stored user nothing is saved and no navigation happens; the
                        // step flag still goes false below, so the next draw is compared with
                        // mFirstPassword again.
                        if (fileCacheData.getUser() != null) {
                            new LoginInfoStoreImpl().updateGesturePassword(AppPreferences.getInstance().getUser().getId(), inputCode);
                            new LoginInfoStoreImpl().updateGestureFlag(AppPreferences.getInstance().getUser().getId(), "true");
                            Toast.makeText(GestureEditActivity.this, "手势密码设置成功！", Toast.LENGTH_SHORT).show();
                            if (mJumpType == UPDATE) {
                                finish();
                            } else {

                                Intent intent = new Intent();
                                intent.setClass(GestureEditActivity.this, MainActivity.class);
                                startActivity(intent);
                                finish();
                            }
                            // Set after finish(), which only schedules closing, so the later
                            // onStop still sees isVerified as true.
                            isVerified = true;
                            GestureVerifyHelper.disableGestureVerify();
                        }

                    } else {
                        // A mismatch keeps mFirstPassword and stays on the confirmation step;
                        // right_textClick is the way to start over.
                        mTextTip.setText(Html.fromHtml("<font color='#c70c1e'>与上一次绘制不一致，请重新绘制</font>"));
                        Animation shakeAnimation = AnimationUtils.loadAnimation(GestureEditActivity.this, R.anim.shake);
                        mTextTip.startAnimation(shakeAnimation);
                        mGestureContentView.clearDrawlineState(1300L);
                    }
                }
                // Runs for both steps; this is what moves a first draw, which updateCodeList just
                // flagged true, on to confirmation.
                mIsFirstInput = false;
            }

            @Override
            public void checkedSuccess() {

            }

            @Override
            public void checkedFail() {

            }
        });
        mGestureContentView.setParentView(mGestureContainer);
        // Starts on the first step with an empty indicator path.
        updateCodeList("");
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_gesture_edit);
    }

    @OnClick(R.id.left_res)
    void left_resClick() {
        onBackPressed();
    }

    @OnClick(R.id.right_txt)
    void right_textClick() {

        updateCodeList("");
        mTextTip.setText(getString(R.string.set_gesture_pattern));
    }

    @Override
    public void onBackPressed() {
        // UPDATE just returns to the caller; in any other mode leaving means re-arming
        // verification and exiting the whole app.
        if (mJumpType == UPDATE) {
            finish();

        } else {
            GestureVerifyHelper.enableGestureVerify();
            AppUtils.exitApp(this);
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back is consumed and routed to onBackPressed; every other key keeps the default
        // handling.
        boolean handled = true;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                onBackPressed();
                break;
            default:
                handled = super.onKeyUp(keyCode, event);
        }
        return handled;
    }


    @Override
    protected void onNewIntent(Intent intent) {
        // Refreshes mJumpType for a reused instance, with the same TYPE_TO_VERIFY fallback as
        // initData.
        if (intent != null) {
            mJumpType = intent.getIntExtra(KEY, TYPE_TO_VERIFY);
        }
        super.onNewIntent(intent);
    }

    @Override
    protected void onResume() {
        ActivityHelper.getInstance().setStartSplashView(false);
        super.onResume();
        // While in TYPE_TO_VERIFY mode verification is re-armed on every resume, after the
        // splash-start flag is cleared.
        if (mJumpType == TYPE_TO_VERIFY) {
            GestureVerifyHelper.enableGestureVerify();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The verification alarm is cancelled on every stop; in UPDATE mode without a save,
        // neither branch runs and the verify state is left as it was.
        GestureVerifyAlarm.cancelGestureVerify(EdaiApplication.getContext());
        if (mJumpType == TYPE_TO_VERIFY && !isVerified) {
            GestureVerifyHelper.enableGestureVerify();
        } else if (isVerified) {
            GestureVerifyHelper.disableGestureVerify();
        }
    }
}
