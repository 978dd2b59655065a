/*
 * Stand-in for the WeChat SDK BaseResp: WeChat's answer to a share or sign-in,
 * errCode telling how it ended (ErrCode values).
 */
package com.tencent.mm.sdk.openapi;

public class BaseResp {

    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_USER_CANCEL = -2;
        int ERR_AUTH_DENIED = -4;
    }

    public int errCode;
}
