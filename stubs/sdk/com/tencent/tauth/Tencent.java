/*
 * Stand-in for the QQ Connect SDK Tencent (QQ sign-in). QQ itself is not on this device,
 * so login plays the QQ app: it hands the listener a JSONObject with the openid,
 * access_token and expires_in of the QQ user that the system property "stub.qq.openid"
 * names, or calls onCancel when none is set. The answer comes on the main thread after
 * login returns, as it would when QQ hands control back.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {

    public static final String OPENID_PROPERTY = "stub.qq.openid";

    private String accessToken;
    private String expiresIn;
    private String openId;

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public boolean isSessionValid() {
        return !TextUtils.isEmpty(accessToken) && !TextUtils.isEmpty(openId);
    }

    public int login(Activity activity, String scope, final IUiListener listener) {
        final String qqOpenId = System.getProperty(OPENID_PROPERTY);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(qqOpenId)) {
                    listener.onCancel();
                    return;
                }
                JSONObject values = new JSONObject();
                try {
                    values.put("openid", qqOpenId);
                    values.put("access_token", "qq-token-" + qqOpenId);
                    values.put("expires_in", "7776000");
                } catch (JSONException e) {
                }
                listener.onComplete(values);
            }
        });
        return 0;
    }

    public void logout(Context context) {
        accessToken = null;
        expiresIn = null;
        openId = null;
    }

    /** 应答已经直接交给了login的listener，这里没有要转交的 */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    public void setAccessToken(String token, String expiresIn) {
        this.accessToken = token;
        this.expiresIn = expiresIn;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }
}
