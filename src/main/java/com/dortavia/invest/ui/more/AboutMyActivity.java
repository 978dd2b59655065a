/*
 * Shows the about screen: the app version, and website, Weibo and WeChat details with a WeChat
 * image fetched from the server. initData sets the version and sends the GET_APP_EXTENSION
 * request. The reply arrives on the Otto bus, where the success handler stores it in item and
 * setData fills the views, while the failure handler shows a toast. Tapping the Weibo row five
 * times within one second opens a host dialog, and the back view returns to the previous screen.
 */
package com.dortavia.invest.ui.more;

import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dortavia.invest.R;
import com.dortavia.invest.beans.AppExtensionItem;
import com.dortavia.invest.format.AppUtils;
import com.dortavia.invest.events.account.GetAppExtensionFailureEvent;
import com.dortavia.invest.events.account.GetAppExtensionSuccessEvent;
import com.dortavia.invest.request.ApiRequest;
import com.dortavia.invest.request.handlers.AccountRequestHandler;
import com.dortavia.invest.ui.core.BaseActivity;
import com.dortavia.invest.ui.viewHelper.ViewInject;
import com.squareup.otto.Subscribe;

public class AboutMyActivity extends BaseActivity {

    @Bind(R.id.about_wxpic)
    ImageView about_wxpic;
    @Bind(R.id.about_website)
    TextView about_website;
    @Bind(R.id.about_weibo)
    TextView about_weibo;
    @Bind(R.id.about_weixin)
    TextView about_weixin;
    @Bind(R.id.current_version)
    TextView currentVersion;
    @Bind(R.id.weibo_container)
    RelativeLayout weiboContainer;
    ViewInject viewInject = ViewInject.create();

    /**
     * 微博点击事件对应的HitArr
     */
    private static long[] mHits = new long[5];

    @Override
    protected void initData() {
        super.initData();
        // The version name is prefixed with "v"; the request's result is handled by the subscriber
        // methods below, not returned here.
        currentVersion.setText("v" +   AppUtils.getVersionName(this));
        AccountRequestHandler.create().execute(ApiRequest.GET_APP_EXTENSION, true);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.about);
    }

    @OnClick({R.id.left_res})
    void left_resClick() {
        backPressed();
    }

    /**
     * Last extension data received; setData reads it and throws a NullPointerException if called
     * before any success event.
     */
    AppExtensionItem item;

    @Subscribe
    public void onGetAppExtensionFailureEvent(GetAppExtensionFailureEvent event) {
        // 失败时逻辑
        switch (event.getType()) {
            case GET_APP_EXTENSION:
                // A toast appears only when both code and message are present.
                if (event.getCode() != null && event.getMessage() != null) {
                    Toast.makeText(this, event.getMessage(), Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    @Subscribe
    public void onGetAppExtensionSuccessEvent(GetAppExtensionSuccessEvent event) {

        switch (event.getType()) {
            case GET_APP_EXTENSION:
                // Stored before setData runs, because setData reads the field rather than taking a
                // parameter.
                item = event.getData();
                setData();
                break;
            default:
                break;
        }
    }

    public void setData() {
        // Appending "" turns each value into text, so a null value displays as the word null.
        about_website.setText(item.getIndexUrl() + "");
        about_weibo.setText(item.getWeiBo() + "");
        about_weixin.setText(item.getWxName() + "");
        // Without a picture URL the image view is left as it is.
        if (item.getWxPic() != null) {
            Glide.with(this).load(item.getWxPic()).into(about_wxpic);
        }
    }

    /**
     * mHits keeps the uptimes of the last five taps, oldest first. Example: taps at 5000, 5200,
     * 5400, 5600 and 5900 ms give mHits[0]=5000 >= 5900-1000, so the host dialog opens and the
     * record resets. Because it is static, the history is shared by all instances and survives
     * recreating the activity.
     */
    @OnClick({R.id.weibo_container})
    void weiboContainerClick(View view) {

        // 每次点击时，数组向前移动一位
        System.arraycopy(mHits, 1, mHits, 0, mHits.length - 1);
        // 为数组最后一位赋值
        mHits[mHits.length - 1] = SystemClock.uptimeMillis();
        // 1秒内连续点击5次时打开切换服务器地址的对话框并重置记录
        if (mHits[0] >= mHits[mHits.length - 1] - 1000L) {
            // After a reset the count starts over.
            mHits = new long[5];
            viewInject.showSetHostDialog(this);
        }
    }

}
