/*
 * Shows the signed-in user's profile from the cached user and lets the user change the avatar,
 * open the review-level screen and log out. After setRootView loads the layout, initData calls
 * setUserInfo to fill the bound views. A tap on the avatar row opens a popup whose buttons start
 * the camera or the gallery picker with a request code. onActivityResult then decodes the chosen
 * picture into BitmapHolder.bitmap and starts HeadPicTailorActivity with only the file name.
 * Returning from ReviewLevelActivity triggers a user refresh, and a GetUserInfoSuccessEvent
 * redraws the views. Logout outcomes arrive as Otto events that toast an error or return to the
 * login screen.
 */
package com.dortavia.invest.ui.my;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dortavia.invest.R;
import com.dortavia.invest.enums.ApplyStatus;
import com.dortavia.invest.format.AmountFormatter;
import com.dortavia.invest.format.FileUtils;
import com.dortavia.invest.beans.User;
import com.dortavia.invest.util.BitmapHolder;
import com.dortavia.invest.util.MessageHelper;
import com.dortavia.invest.events.account.GetUserInfoSuccessEvent;
import com.dortavia.invest.events.account.LoginOutFailureEvent;
import com.dortavia.invest.events.account.LoginOutSuccessEvent;
import com.dortavia.invest.request.ServiceUrls;
import com.dortavia.invest.ui.ActivityHelper;
import com.dortavia.invest.ui.component.CircleImageView;
import com.dortavia.invest.ui.component.PopupWindow.SelectPicPopupWindow;
import com.dortavia.invest.ui.component.PopupWindow.SharePopupWindow;
import com.dortavia.invest.ui.core.BaseActivity;
import com.dortavia.invest.ui.core.MyActivityManager;
import com.dortavia.invest.ui.login.LoginActivity;
import com.dortavia.invest.ui.viewHelper.ViewInject;
import com.squareup.otto.Subscribe;
import com.tencent.mm.sdk.openapi.IWXAPI;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

@SuppressLint("NewApi")
public class AccountInfoActivity extends BaseActivity {
    /**
     * Set only in initWidget; itemsOnClick uses it for the no-camera message, so that message
     * needs initWidget to have run.
     */
    Context mContext;
    ViewInject viewInject = ViewInject.create();
    ActivityHelper activityHelper = ActivityHelper.getInstance();
    @Bind(R.id.account_info_username)
    TextView account_info_username;
    @Bind(R.id.account_info_grade)
    TextView account_info_grade;
    @Bind(R.id.account_info_auth)
    TextView account_info_auth;
    @Bind(R.id.account_info_auth_rl)
    RelativeLayout account_info_auth_rl;
    @Bind(R.id.account_info_bt)
    Button account_info_bt;
    @Bind(R.id.account_info_jiantou)
    ImageView account_info_jiantou;
    @Bind(R.id.left_res)
    ImageView left_res;
    /**
     * 请求相机
     **/
    private final int REQUEST_TAKE_CODE = 1;
    /**
     * 请求相册
     **/
    private final int REQUEST_PHOTO_CODE = 2;
    private final int PHOTO_REQUEST_CUT = 3;
    /**
     * 请求启动认证等级页面
     **/
    private final int REQUEST_REVIEW_LV = 4;
    @Bind(R.id.user_icon)
    CircleImageView userIcon;
    @Bind(R.id.account_info_touxiang_rl)
    RelativeLayout account_info_touxiang_rl;
    @Bind(R.id.account_info_sfz_rl)
    RelativeLayout account_info_sfz_rl;
    @Bind(R.id.account_info_reviewLv_rl)
    RelativeLayout account_info_reviewLv_rl;
    @Bind(R.id.account_info_reviewLv)
    TextView account_info_reviewLv;
    @Bind(R.id.account_info_sfz)
    TextView account_info_sfz;
    @Bind(R.id.account_info_line)
    View account_info_line;
    @Bind(R.id.account_view2_line)
    View account_view2_line;
    @Bind(R.id.account_rl2)
    RelativeLayout account_rl2;
    @Bind(R.id.account_info_cg)
    TextView account_info_cg;
    @Bind(R.id.account_info_dzzh)
    TextView account_info_dzzh;
    private IWXAPI api;
    String phoneNo;
    User userInfo;
    @Bind(R.id.account_parent_view)
    LinearLayout accountParentView;
    /**
     * The name is fixed when this instance is built. The camera is told to write here, and the
     * REQUEST_TAKE_CODE result reads this same file back, so the field must not be reassigned
     * between the two steps. A recreated instance takes back the saved name in
     * onRestoreInstanceState.
     */
    File tempFile = new File(Environment.getExternalStorageDirectory(), getPhotoFileName());
    //为弹出窗口实现监听类
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {

        // The popup is dismissed first for any click. An id other than the two buttons only closes
        // it.
        public void onClick(View v) {
            menuWindow.dismiss();
            switch (v.getId()) {
                case R.id.btn_take_photo:
                    // 调用照相功能
                    if (cameraIsCanUse()) {
                        // The camera is told to write into tempFile instead of returning the image
                        // in the result intent, which is why REQUEST_TAKE_CODE reads tempFile back
                        // rather than data.
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        //指定调用相机拍照后照片的储存路径
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
                        startActivityForResult(intent, REQUEST_TAKE_CODE);
                        activityHelper.setStartSplashView(false);
                    } else {
                        // This is reached when cameraIsCanUse returns false, for example when
                        // opening the camera throws because permission was refused.
                        MessageHelper.showMessage(mContext, "您关闭了相机权限，请到应用程序权限管理开启权限");
                    }
                    break;
                case R.id.btn_pick_photo:
                    // 调用相册功能

                    Intent pickIntent = new Intent(Intent.ACTION_PICK, null);
                    // The picker is limited to images in the external media store, and the chosen
                    // item comes back as a content Uri in data.getData().
                    pickIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                    startActivityForResult(pickIntent, REQUEST_PHOTO_CODE);
                    activityHelper.setStartSplashView(false);
                    break;
            }
        }

    };
    SelectPicPopupWindow menuWindow;
    SharePopupWindow shareWindow;

    /**
     * Each tap builds a new popup and replaces menuWindow. itemsOnClick always dismisses whichever
     * instance is current.
     */
    @OnClick(R.id.account_info_touxiang_rl)
    void user_iconClick(View v) {
        //实例化SelectPicPopupWindow
        menuWindow = new SelectPicPopupWindow(this, itemsOnClick);
        //显示窗口
        menuWindow.showAtLocation(accountParentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * 获取当前时间为文件名
     */
    private String getPhotoFileName() {
        Date date = new Date(System.currentTimeMillis());
        // The quoted IMG is literal text, followed by an underscore, eight date digits, an
        // underscore and six time digits. Two names built within the same second are therefore
        // equal.
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "'IMG'_yyyyMMdd_HHmmss");
        return dateFormat.format(date) + ".jpg";
    }

    private void setUserInfo() {
        // With no cached user, nothing is changed and the views keep their layout defaults.
        if (fileCacheData.getUser() != null) {
            User user = fileCacheData.getUser();
            // The avatar loads only for a non-empty URL that differs from the default picture
            // under ServiceUrls.baseUrl. Otherwise userIcon keeps whatever image the layout gives
            // it.
            if (user.getHeadPicUrl() != null && !"".equals(user.getHeadPicUrl()) && !user.getHeadPicUrl().equals(ServiceUrls.baseUrl + "/images/headpic.png")) {

                Glide.with(AccountInfoActivity.this)
                        .load(user.getHeadPicUrl())
                        .dontAnimate()
                        .placeholder(R.drawable.male).into(userIcon);
            }

            account_info_username.setText(user.getNickname());
            // The level is shown with a prefix, so a level of 3 shows as lv3.
            account_info_grade.setText("lv" + user.getLevel());

            if (user.getTruename() != null) {
                String truename = user.getTruename();
                account_info_auth.setText(AmountFormatter.maskName(truename));
                // INVISIBLE keeps the arrow's space in the row, while the no-name branch uses GONE
                // to remove the arrow, the line and the row.
                account_info_jiantou.setVisibility(View.INVISIBLE);
                account_info_line.setVisibility(View.VISIBLE);
                account_info_auth_rl.setVisibility(View.VISIBLE);
            } else {
                account_info_line.setVisibility(View.GONE);
                account_info_jiantou.setVisibility(View.GONE);
                account_info_auth_rl.setVisibility(View.GONE);
            }

            if (user.getSfzhm() != null) {
                account_info_sfz.setText(AmountFormatter.maskIdCard(user.getSfzhm()));
                account_info_sfz_rl.setVisibility(View.VISIBLE);
            } else {
                account_info_sfz_rl.setVisibility(View.GONE);
            }
            // Only these three ApplyStatus values set a label. Any other value leaves
            // account_info_cg with its previous text.
            if (user.getIsOpenedAuthorised() == ApplyStatus.WKT.getValue()) {
                account_info_cg.setText("未开通");
            } else if (user.getIsOpenedAuthorised() == ApplyStatus.WJH.getValue()) {
                account_info_cg.setText("未授权");
            } else if (user.getIsOpenedAuthorised() == ApplyStatus.YKTYSQ.getValue()) {
                account_info_cg.setText("已开通");
            }


            account_info_reviewLv.setText(user.getReviewLevel());

        }
    }

    @OnClick(R.id.account_info_bt)
    void account_info_btClick() {
        // Nothing here waits for the result; this screen reacts only through the LOGIN_OUT events
        // handled below.
        viewInject.logout();
    }


    /**
     * 检测Camera是否可用
     *
     * @return {@code true} Camera可用；{@code false} Camera不可用
     */
    @SuppressWarnings("deprecation")
    public boolean cameraIsCanUse() {
        // 默认支持拍照
        boolean isCanUse = true;
        Camera mCamera = null;
        try {
            // Any exception from open, getParameters or setParameters counts as unusable, because
            // all three sit in one try.
            mCamera = Camera.open();
            // 通过设置参数确认相机确实可用
            Camera.Parameters mParameters = mCamera.getParameters();
            mCamera.setParameters(mParameters);
        } catch (Exception e) {
            isCanUse = false;
            // On Meizu devices the reference is dropped, so the release step below is skipped for
            // them after a failure.
            if (Build.BRAND.equalsIgnoreCase("meizu")) {
                // 魅族机型上此时不释放相机
                mCamera = null;
            }
        }
        // The camera is released before returning so that the camera app started next can open it.
        // A failed release still returns the value found above.
        if (mCamera != null) {
            try {
                mCamera.release();
            } catch (Exception e) {
                e.printStackTrace();
                return isCanUse;
            }
        }
        return isCanUse;
    }


    @Override
    protected void initData() {
        super.initData();
        // setUserInfo writes into the bound views, so the layout must already be set and bound
        // when initData runs.
        setUserInfo();
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mContext = AccountInfoActivity.this;
    }

    @Override
    protected void setRootView() {
        // This layout must hold every id the ViewBinder looks up, or binding throws.
        setContentView(R.layout.account_info);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // This saves the photo path so that a recreated instance reads the same file the camera
        // was told to write.
        outState.putString("tempFile", tempFile.getAbsolutePath());
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The path is null when the bundle lacks the key, and then the name built for the new
        // instance is kept.
        String path = savedInstanceState.getString("tempFile");
        if (path != null) {
            tempFile = new File(path);
        }
    }

    @OnClick(R.id.left_res)
    void left_resClick() {
        backPressed();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Intent intent = null;
        switch (requestCode) {
            case REQUEST_TAKE_CODE:
                // Any code other than RESULT_CANCELED counts as success, so custom result codes
                // also lead to the crop screen.
                if (resultCode != Activity.RESULT_CANCELED) {

                    try {
                        // The decoded bitmap goes through the static BitmapHolder field, while the
                        // intent carries only the file name.
                        BitmapHolder.bitmap = FileUtils.decodeBitmap(tempFile.getAbsolutePath());

                        Uri uri = Uri.fromFile(new File(
                                tempFile.getAbsolutePath()));
                        // 通知图库更新
                        sendBroadcast(new Intent(
                                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
                    } catch (IOException e) {
                        // On IOException the crop screen is not started.
                        e.printStackTrace();
                        break;
                    }

                    intent = new Intent(AccountInfoActivity.this,
                            HeadPicTailorActivity.class);
                    // Only the bare name is passed; for example, a path ending in /IMG_x.jpg sends
                    // IMG_x.jpg.
                    intent.putExtra("photoName", tempFile.getName());
                    // This is a plain startActivity, so the cropping outcome never returns to
                    // onActivityResult.
                    startActivity(intent);
                }
                break;
            case REQUEST_PHOTO_CODE:
                String photoName = null;
                // A null data is skipped because the picked item's Uri is read from it.
                if (resultCode != Activity.RESULT_CANCELED && data != null) {
                    try {
                        BitmapHolder.bitmap = FileUtils.decodeBitmap(FileUtils.getFilePathFromUri(this, data.getData()));
                        String url = FileUtils.getFilePathFromUri(this, data.getData());
                        // This keeps the text after the last slash, so /a/b/c.jpg gives c.jpg.
                        // With no slash, lastIndexOf returns -1 and the whole string is used.
                        photoName = url.substring(url.lastIndexOf("/") + 1);
                    } catch (IOException e) {
                        e.printStackTrace();
                        break;
                    }

                    intent = new Intent(AccountInfoActivity.this,
                            HeadPicTailorActivity.class);
                    // Reached only when resolving and decoding succeeded.
                    intent.putExtra("photoName", photoName);
                    startActivity(intent);
                }
                break;
            // The refresh runs whatever resultCode the review screen returns.
            case REQUEST_REVIEW_LV:
                // 当从认证等级页面返回时需要更新用户的认证等级
                activityHelper.updateUserInfo();
                break;
        }
    }

    @OnClick(R.id.account_info_reviewLv_rl)
    void reviewLvClick(View v) {
        Intent intent = new Intent(AccountInfoActivity.this,
                ReviewLevelActivity.class);
        // Started for a result so that onActivityResult can refresh the level once the user comes
        // back.
        startActivityForResult(intent, REQUEST_REVIEW_LV);
    }

    @Subscribe
    public void onGetUserInfoSuccessEvent(GetUserInfoSuccessEvent event) {
        // Only GET_CG_USER_INFO_BY_ID redraws the profile; other types are ignored.
        switch (event.getType()) {
            case GET_CG_USER_INFO_BY_ID:
                // 调用获取用户信息接口成功时，需要更新个人信息的状态
                setUserInfo();
                break;
        }
    }

    @Subscribe
    public void onLoginOutFailureEvent(LoginOutFailureEvent event) {
        MyActivityManager mma = MyActivityManager.create();
        switch (event.getType()) {
            case LOGIN_OUT:
                // A toast is shown only when both code and message are present. It goes to the top
                // activity, which may not be this one.
                if (event.getCode() != null && event.getMessage() != null) {
                    if (mma.topActivity() != null) {
                        Toast.makeText(mma.topActivity(), event.getMessage(),
                                Toast.LENGTH_SHORT).show();
                    }

                }
                break;
        }

    }

    @Subscribe
    public void onLoginOutSuccessEvent(LoginOutSuccessEvent event) {
        MyActivityManager mma = MyActivityManager.create();
        switch (event.getType()) {
            case LOGIN_OUT:
                // 退出成功后跳转到登录页面，然后关闭其他页面
                if (mma.topActivity() != null) {
                    // The login screen is started from the current top activity, and the remaining
                    // activities are finished after that start.
                    Intent intent = new Intent(mma.topActivity(),
                            LoginActivity.class);
                    mma.topActivity().startActivity(intent);
                    if (mma.topActivity() != null) {
                        // 关闭除登陆页面之外的所有页面
                        mma.finishOthersActivity(LoginActivity.class);
                    }
                }
                break;
        }
    }
}
