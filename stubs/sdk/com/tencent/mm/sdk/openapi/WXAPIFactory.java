/*
 * Stand-in for the WeChat SDK WXAPIFactory. WeChat itself is not on this device, so the
 * IWXAPI it makes plays the other app: registerApp succeeds, and handleIntent reports to
 * the handler the outcome that the system property "stub.wechat.result" names
 * (ok | cancel | deny). With the property unset, WeChat has sent nothing: handleIntent
 * reports nothing and returns false. sendReq hands the message over and succeeds; its outcome
 * comes back through handleIntent, as from WeChat.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

public class WXAPIFactory {

    public static final String RESULT_PROPERTY = "stub.wechat.result";

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new StubWXAPI();
    }

    private static class StubWXAPI implements IWXAPI {

        @Override
        public boolean registerApp(String appId) {
            return true;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            return req != null;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            String result = System.getProperty(RESULT_PROPERTY);
            if (result == null || handler == null) {
                return false;
            }
            BaseResp resp = new BaseResp();
            if ("cancel".equals(result)) {
                resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
            } else if ("deny".equals(result)) {
                resp.errCode = BaseResp.ErrCode.ERR_AUTH_DENIED;
            } else {
                resp.errCode = BaseResp.ErrCode.ERR_OK;
            }
            handler.onResp(resp);
            return true;
        }
    }
}
