/*
 * Stand-in for the WeChat SDK BaseReq: a request WeChat sends to the app.
 * The stand-in never sends one; the type is here for IWXAPIEventHandler.onReq.
 */
package com.tencent.mm.sdk.openapi;

public abstract class BaseReq {
}
