/*
 * Stand-in for the WeChat SDK WXAPIFactory. WeChat itself is not on this device, so the
 * IWXAPI it makes plays the other app: registerApp succeeds, sendReq hands the share over and
 * succeeds, and the next handleIntent (of any IWXAPI) reports that share's outcome to the
 * handler, once: the one the system property "stub.wechat.result" named when it was sent
 * (ok | cancel | deny). With no share sent, or the property unset then, WeChat has sent
 * nothing: handleIntent reports nothing and returns false.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

public class WXAPIFactory {

    public static final String RESULT_PROPERTY = "stub.wechat.result";

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new StubWXAPI();
    }

    /** the outcome of the share sent with sendReq, until the next handleIntent reports it */
    private static String pending;

    private static class StubWXAPI implements IWXAPI {

        @Override
        public boolean registerApp(String appId) {
            return true;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            if (req != null) {
                pending = System.getProperty(RESULT_PROPERTY);
            }
            return req != null;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            String result = pending;
            pending = null;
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
