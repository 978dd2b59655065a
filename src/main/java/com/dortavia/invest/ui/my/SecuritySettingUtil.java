/*
 * Static helper that stores a gesture-password flag for a login name through a new
 * LoginInfoStoreImpl.
 */
package com.dortavia.invest.ui.my;

import com.dortavia.invest.preferences.LoginInfoStoreImpl;

public class SecuritySettingUtil {

    /**
     * 更改手势密码
     */
    public static void setGesture(String loginName,String gestureFlag)
    {
        new LoginInfoStoreImpl().updateGestureFlag(loginName, gestureFlag);
    }

}
