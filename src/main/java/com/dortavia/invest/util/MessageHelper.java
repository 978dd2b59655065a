/*
 * Shows messages as toasts through the shared ToastHelper. A null context, or a null or empty
 * message, shows nothing.
 */
package com.dortavia.invest.util;

import android.content.Context;
import android.text.TextUtils;

import com.dortavia.invest.api.ExceptionMapper;

/**
 * Toast信息提示
 */

public class MessageHelper {

    public static void showApiError(Context context, ExceptionMapper.ApiException exception) {
        if (context != null && exception.message != null) {
            // A nonzero code is prefixed, e.g. 1006 gives "1006 服务器返回数据错误"; code 0 shows the text
            // alone.
            if (exception.code != 0) {
                showMessage(context, exception.code + " " + exception.message);
            } else {
                showMessage(context, exception.message);
            }
        }
    }

    public static void showMessage(Context context, String message) {
        if (context != null && !TextUtils.isEmpty(message)) {
            ToastHelper.getInstance().showToast(context, message);
        }
    }
}
