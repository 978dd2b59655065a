/*
 * Shows a fixed prompt in a transparent, title-less window, with a confirm and a cancel button
 * whose texts come from string resources. Cancel calls the callback's firstEvent and confirm calls
 * its secondEvent. Neither click closes the dialog, so the callback must dismiss it.
 */
package com.dortavia.invest.ui.component;

import android.annotation.SuppressLint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.dortavia.invest.R;
import com.dortavia.invest.ui.viewHelper.ViewInjectCallBack;

public class LoginDialog extends DialogFragment {
    private TextView dialogMsg;
    private TextView confirm;
    private TextView cancel;
    private int msgStyle;
    private ViewInjectCallBack callback;

    /**
     * The framework uses the no-arg form when it recreates the fragment. The callback is then null
     * and both buttons do nothing.
     */
    @SuppressLint("ValidFragment")
    public LoginDialog() {
        this(null);
    }

    @SuppressLint("ValidFragment")
    public LoginDialog(ViewInjectCallBack view) {
        if (view != null) {
            this.callback = view;
        }
    }

    @SuppressLint("ValidFragment")
    public LoginDialog(ViewInjectCallBack view, int msgStyle) {
        if (view != null) {
            this.callback = view;
        }
        this.msgStyle = msgStyle;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Runs before inflation. It removes the title bar and replaces the window's default
        // background with a fully transparent color, so only the layout's own background shows.
        if (getDialog() != null) {
            getDialog().requestWindowFeature
                    (Window.FEATURE_NO_TITLE);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable
                    (0x00000000));
        }
        View view = inflater
                .inflate(R.layout.login_dialog, container, false);
        confirm = (TextView) view.findViewById(R.id.dialog_confirm);
        cancel = (TextView) view.findViewById(R.id.dialog_cancel);
        dialogMsg = (TextView) view.findViewById(R.id.dialog_msg);
        // The message is centered horizontally and, like the confirm label, overwritten from a
        // string resource, so callers cannot change either text.
        dialogMsg.setGravity(Gravity.CENTER_HORIZONTAL);
        confirm.setText(getResources().getString(R.string.register_dialog_confirm));
        dialogMsg.setText(getResources().getString(R.string.register_dialog_msg));
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callback != null) {
                    callback.firstEvent();
                }
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callback != null) {
                    callback.secondEvent();
                }
            }
        });
        // Back key and outside taps do not close the dialog, unless it was recreated without its
        // callback.
        setCancelable(savedInstanceState != null && callback == null);
        return view;
    }
}
