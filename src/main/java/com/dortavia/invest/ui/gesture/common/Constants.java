package com.dortavia.invest.ui.gesture.common;

/**
 * 全局标志
 */
public class Constants {
    /**
     * 是否需要授权转让（登录和刷新用户信息时按 User.IsNeedAuthorizeTrans 写入）；
     * false 时收款明细页隐藏 yhds 页签。
     */
    public static boolean IsNeedAuthorizeTrans = false;
}
