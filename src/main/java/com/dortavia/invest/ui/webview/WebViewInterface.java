/*
 * Bridges a WebView page to native screens: each @JavascriptInterface method is a call the page's
 * JavaScript can make. After an invest or acquire flow, the page closes the flow's screens, posts
 * a refresh event on the Otto bus and moves to a follow-up screen. Other calls return a hashed
 * user id, show a share popup, update the host title through an optional Handler, place calls,
 * log, start login or open an investment fetched by id. Bridge calls arrive off the UI thread, so
 * shareLink hands its UI work to the main looper.
 */
package com.dortavia.invest.ui.webview;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.dortavia.invest.R;
import com.dortavia.invest.api.ExceptionMapper;
import com.dortavia.invest.api.InvestApi;
import com.dortavia.invest.net.callback.ApiCallback;
import com.dortavia.invest.constant.AppPreferences;
import com.dortavia.invest.beans.InvestItem;
import com.dortavia.invest.format.AppLog;
import com.dortavia.invest.format.FileUtil;
import com.dortavia.invest.format.HashUtil;
import com.dortavia.invest.qrcode.QrCodeUtils;
import com.dortavia.invest.util.MessageHelper;
import com.dortavia.invest.util.PasswordEncoder;
import com.dortavia.invest.events.bank.CreditorRefreshEvent;
import com.dortavia.invest.events.bank.InvestRefreshEvent;
import com.dortavia.invest.ui.Invest.AffirmCreditorActivity;
import com.dortavia.invest.ui.Invest.AffirmInvestActivity;
import com.dortavia.invest.ui.Invest.CreditorMoreActivity;
import com.dortavia.invest.ui.Invest.InvestMoreActivity;
import com.dortavia.invest.ui.Invest.InvestNetValue;
import com.dortavia.invest.ui.component.PopupWindow.SharePopupWindow;
import com.dortavia.invest.ui.core.BaseActivity;
import com.dortavia.invest.ui.core.MyActivityManager;
import com.dortavia.invest.ui.index.MainActivity;
import com.dortavia.invest.ui.my.tbmx.MyInvestDetailActivity;
import com.dortavia.invest.ui.my.zqzr.CreditorAssignmentActivity;
import com.dortavia.invest.ui.viewHelper.ViewInject;
import com.dortavia.invest.weixin.WxApiHelper;
import com.dortavia.invest.weixin.WxShareContent;
import com.dortavia.invest.BusProvider;
import com.squareup.otto.Bus;

import java.io.File;

public class WebViewInterface {

    /**
     * Value of message.what for title updates sent by setTitle; the Handler's owner must check for
     * it.
     */
    public static final int UPDATE_TITLE_CALLBACK_FLAG = 1;

    /**
     * Used for toasts, the clipboard and starting activities; onJsCommonBack acts only if it is an
     * Activity.
     */
    private Context mContext;
    // the app's bus also for pages opened without one (continueInvest etc. post on it)
    private Bus eventBus = BusProvider.getBus();
    /**
     * Stays null unless the Handler constructor is used, and setTitle then drops every title.
     */
    private Handler handler;
    private AppPreferences fileCacheData = AppPreferences.getInstance();
    private ViewInject viewInject = ViewInject.create();
    /**
     * Kept in a field so the popup's own click listener can dismiss it.
     */
    private SharePopupWindow shareWindow;
    /**
     * Window anchor for the share popup.
     */
    private View parentView;
    /**
     * Closes flow screens by class and gives the activity that is on top afterwards.
     */
    MyActivityManager activityManager = MyActivityManager.create();

    public WebViewInterface(Context mContext, View parentView) {
        this.mContext = mContext;
        this.parentView = parentView;
    }

    /**
     * Use this constructor when the page should be able to change the host's title.
     */
    public WebViewInterface(Context mContext, View parentView, Handler handler) {
        this.mContext = mContext;
        this.parentView = parentView;
        this.handler = handler;
    }

    /**
     * Replaces the default bus, so the refresh events go to the caller's bus instead.
     */
    public WebViewInterface(Context mContext, View parentView, Bus eventBus) {
        this.mContext = mContext;
        this.parentView = parentView;
        this.eventBus = eventBus;
    }

    /**
     * 标的继续认购
     */
    @JavascriptInterface
    public void continueInvest(int flag, String msg) {
        // Closes the three invest-flow screens, posts an investment refresh, then reopens
        // MainActivity with "tabId" 2 from the top activity and finishes that activity.
        activityManager.finishActivity(AffirmInvestActivity.class);
        activityManager.finishActivity(InvestNetValue.class);
        activityManager.finishActivity(InvestMoreActivity.class);
        eventBus.post(new InvestRefreshEvent(true));
        // With no tracked activity the refresh is still posted but no navigation happens.
        if (activityManager.topActivity() != null) {
            Intent intent = new Intent(activityManager.topActivity(), MainActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("tabId", 2);
            intent.putExtras(bundle);
            activityManager.topActivity().startActivity(intent);
            activityManager.topActivity().finish();
        }
    }

    @JavascriptInterface
    public void continueAcquire(int flag, String msg) {
        // Same pattern for the creditor flow, but it only finishes the top activity and opens no
        // new screen.
        activityManager.finishActivity(AffirmCreditorActivity.class);
        activityManager.finishActivity(CreditorMoreActivity.class);
        eventBus.post(new CreditorRefreshEvent(true));
        if (activityManager.topActivity() != null) {
            activityManager.topActivity().finish();
        }
    }

    /**
     * 从投标中详情页跳转到我的投资项目详情页面
     */
    @JavascriptInterface
    public void investDetail(int flag, String msg) {
        // Like continueInvest, but it opens MyInvestDetailActivity with no extras.
        activityManager.finishActivity(AffirmInvestActivity.class);
        activityManager.finishActivity(InvestNetValue.class);
        activityManager.finishActivity(InvestMoreActivity.class);
        eventBus.post(new InvestRefreshEvent(true));
        if (activityManager.topActivity() != null) {
            Intent intent = new Intent(activityManager.topActivity(), MyInvestDetailActivity.class);
            activityManager.topActivity().startActivity(intent);
            activityManager.topActivity().finish();
        }
    }

    /**
     * 从承接中详情页跳转到我的债权详情页面
     */
    @JavascriptInterface
    public void undertakeDetail(int flag, String msg) {
        // Creditor counterpart of investDetail: it opens CreditorAssignmentActivity with "tabId"
        // 3.
        activityManager.finishActivity(AffirmCreditorActivity.class);
        activityManager.finishActivity(CreditorMoreActivity.class);
        eventBus.post(new CreditorRefreshEvent(true));
        if (activityManager.topActivity() != null) {
            Intent intent = new Intent(activityManager.topActivity(), CreditorAssignmentActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("tabId", 3);
            intent.putExtras(bundle);
            activityManager.topActivity().startActivity(intent);
            activityManager.topActivity().finish();
        }
    }

    @JavascriptInterface
    public String getUserId() {
        // Returns null when nobody is logged in or the user has no id. Otherwise it encodes the id
        // and hashes the result, the same value shareLink appends as uid.
        if (fileCacheData.getUser() != null) {
            String id = fileCacheData.getUser().getId();
            if (id != null) {
                String userId = HashUtil.hash(PasswordEncoder.encode(id));
                return userId;
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    @JavascriptInterface
    public void shareLink(final String talkTitle, final String friendsTitle, final String description, final String url) {
        //如果没有登陆就跳转登陆
        if (fileCacheData.getUser() == null) {
            // With no user the call only starts login and shares nothing, so the page must call
            // again afterwards.
            viewInject.login();
        } else {
            // Appends "?uid=" plus the hashed id, so the given url should carry no query string of
            // its own.
            final String fullUrl = url + "?uid=" + HashUtil.hash(PasswordEncoder.encode(fileCacheData.getUser().getId()));
            AppLog.logInfo("Share Link: " + fullUrl);
            // The popup is built and shown on the main looper because bridge calls run on another
            // thread.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
            shareWindow = new SharePopupWindow(mContext, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismisses the popup first, whichever option was tapped.
                    shareWindow.dismiss();
                    switch (v.getId()) {
                        case R.id.copy_share:
                            ClipboardManager manager = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                            // The clipboard gets the chat title followed directly by the link,
                            // with no separator.
                            manager.setText(talkTitle + fullUrl);
                            Toast.makeText(mContext, "复制内容成功！", Toast.LENGTH_SHORT).show();
                            break;
                        case R.id.weichat_chat:
                            WxShareContent shareContentChat = new WxShareContent(talkTitle, description, fullUrl, R.drawable.wx_share_icon);
                            // Chat uses talkTitle with scene 0 and friends uses friendsTitle with
                            // scene 1. Both pass the same description, link and icon.
                            WxApiHelper.getInstance(mContext).share(shareContentChat, 0);
                            break;
                        case R.id.weichat_friends:
                            WxShareContent shareContentFriends = new WxShareContent(friendsTitle, description, fullUrl, R.drawable.wx_share_icon);
                            WxApiHelper.getInstance(mContext).share(shareContentFriends, 1);
                            break;
                        case R.id.qb_share:
                            // Writing the QR image is file work, so it runs on a new thread. It
                            // encodes the link at 800x800 with the launcher icon and saves it
                            // under a millisecond-timestamp name, so earlier codes are not
                            // overwritten. The dialog appears only if the file was written; a
                            // failure shows nothing.
                            Thread thread = new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    String qrFile = FileUtil.getFilesDirPath(mContext) + File.separator + "qr_" + System.currentTimeMillis() + ".jpg";
                                    boolean isSuccess = QrCodeUtils.createQrCodeFile(fullUrl, 800, 800, BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_launcher), qrFile);
                                    if (isSuccess) {
                                        // Requires mContext to be a BaseActivity.
                                        viewInject.showQBDialog((BaseActivity) mContext, qrFile);
                                    }
                                }
                            });
                            thread.start();
                            break;
                    }

                }
            });
            // Shows the popup at the bottom centre of parentView's window, with no offset.
            shareWindow.showAtLocation(parentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
            });
        }
    }

    @JavascriptInterface
    public void setTitle(String title) {
        if (handler != null) {
            // The title travels in the message data under "title", with what set to
            // UPDATE_TITLE_CALLBACK_FLAG.
            Message message = handler.obtainMessage();
            message.what = UPDATE_TITLE_CALLBACK_FLAG;
            Bundle bundle = new Bundle();
            bundle.putString("title", title);
            message.setData(bundle);
            message.sendToTarget();
        }
    }

    @JavascriptInterface
    public void makePhoneCall(String phone, String content) {
        viewInject.callPhone(phone, content);
    }

    /**
     * js点击返回的时候调用，如果code=0则返回成功结果
     */
    @JavascriptInterface
    public void onJsCommonBack(final int code, final String msg) {
        // With a non-Activity context this method does nothing at all.
        if (mContext != null && mContext instanceof Activity) {
            AppLog.logInfo("get code = " + code);
            // Code 0 sets RESULT_OK before finishing. Any other code finishes without setting a
            // result and then shows msg if it is not empty.
            if (code == 0) {
                ((Activity) mContext).setResult(Activity.RESULT_OK);
                ((Activity) mContext).finish();
            } else {
                ((Activity) mContext).finish();
                if (!TextUtils.isEmpty(msg)) {
                    MessageHelper.showMessage(mContext, msg);
                }
            }
        }
    }

    /**
     * 登陆
     */
    @JavascriptInterface
    public void login() {
        viewInject.login();
    }

    /**
     * 带标签的打点日志
     */
    @JavascriptInterface
    public void log(String tag, String msg) {
        // The page picks an overload by argument count: tag and message here, or a message alone
        // below.
        AppLog.logTagged(tag, msg);
    }

    /**
     * APP logInfo打点
     */
    @JavascriptInterface
    public void log(String msg) {
        AppLog.logInfo(msg);
    }

    /**
     * 跳转到对应的标的详情
     */
    @JavascriptInterface
    public void goInvestDetail(String jkid) {
        // Looks up the investment by jkid asynchronously. An error shows an API error message;
        // success opens a detail screen.
        InvestApi.getInvestByJkid(jkid, new ApiCallback<InvestItem>() {
            @Override
            public void onError(ExceptionMapper.ApiException ex) {
                MessageHelper.showApiError(mContext,ex);
            }

            @Override
            public void onSuccess(InvestItem response) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The detail screen gets the whole item as a serializable extra under
                // "InvestItem".
                bundle.putSerializable("InvestItem", response);
                intent.putExtras(bundle);
                // Calling equals on the literal means a null ms selects InvestMoreActivity rather
                // than throwing.
                if ("净值".equals(response.getMs())) {
                    intent.setClass(mContext, InvestNetValue.class);
                } else {
                    intent.setClass(mContext, InvestMoreActivity.class);
                }
                mContext.startActivity(intent);
            }
        });
    }
}
