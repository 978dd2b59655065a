/*
 * Stand-in for the WeChat SDK IWXAPIEventHandler: what handleIntent reports to.
 */
package com.tencent.mm.sdk.openapi;

public interface IWXAPIEventHandler {
    void onReq(BaseReq req);

    void onResp(BaseResp resp);
}
