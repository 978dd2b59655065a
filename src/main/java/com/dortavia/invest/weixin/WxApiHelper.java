/*
 * Builds one IWXAPI for the whole process, registered under APP_ID, and turns a ShareContent into
 * a web page message for it. getInstance must come before share. The context passed on the first
 * call fixes the resources used for the thumbnail, and contexts passed on later calls are ignored.
 */
package com.dortavia.invest.weixin;

import android.content.Context;
import android.graphics.BitmapFactory;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;

/**
 * 微信分享: one IWXAPI for the app; share sends a web page link to a chat (scene 0) or to the
 * timeline (scene 1).
 */
public class WxApiHelper {
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";

    private static WxApiHelper instance;

    private Context context;
    private IWXAPI api;

    private WxApiHelper(Context context) {
        // Keeping the application context means the static instance holds no Activity.
        this.context = context.getApplicationContext();
        api = WXAPIFactory.createWXAPI(this.context, APP_ID);
        api.registerApp(APP_ID);
    }

    /**
     * Synchronized, so two threads that arrive together on first use cannot build two instances.
     */
    public static synchronized WxApiHelper getInstance(Context context) {
        if (instance == null) {
            instance = new WxApiHelper(context);
        }
        return instance;
    }

    public void share(ShareContent shareContent, int scene) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = shareContent.getUrl();
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = shareContent.getTitle();
        msg.description = shareContent.getDescription();
        // The thumbnail is decoded from the drawable resource id that ShareContent holds, then
        // turned into bytes for the message.
        msg.thumbData = BitmapUtils.bitmapToPngBytes(
                BitmapFactory.decodeResource(context.getResources(), shareContent.getThumbResId()), true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Adding the current millisecond time makes each send's transaction id different from the
        // one before.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        // Only 1 goes to the timeline; 0 and any other value go to a chat session.
        req.scene = scene == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }
}
