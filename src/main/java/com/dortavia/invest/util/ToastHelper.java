package com.dortavia.invest.util;

import android.content.Context;
import android.widget.Toast;

public class ToastHelper {

    private static ToastHelper instance;

    public static ToastHelper getInstance()
    {
        if (instance == null)
        {
            instance = new ToastHelper();
        }
        return instance;
    }

    /**
     * One Toast is reused, so a new message replaces the visible one instead of queuing. It keeps
     * the application context from the first call.
     */
    private Toast toast = null;

    public void showToast(Context context, String textString)
    {
        if (toast == null)
        {
            toast = Toast.makeText(context.getApplicationContext(), textString, Toast.LENGTH_LONG);
        } else {
            toast.setText(textString);
        }
        toast.show();
    }

}
