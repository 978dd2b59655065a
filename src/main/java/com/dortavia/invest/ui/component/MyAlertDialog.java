/*
 * A two-button confirm dialog whose title, message, button labels, message color and alignment are
 * chosen by the constructors and setters before it is shown. onCreateView copies each non-null
 * value onto the inflated views and keeps the layout defaults for null ones. Cancel forwards to
 * the callback's firstEvent and confirm to secondEvent. Neither click closes the dialog itself.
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

@SuppressLint("ValidFragment")
public class MyAlertDialog extends DialogFragment {
    private TextView dialogTitle;
    private TextView dialogMsg;
    private TextView cancel;
    private TextView confirm;
    private String title;
    /**
     * Declared as a CharSequence so callers can pass styled text with spans, which setText keeps.
     */
    private CharSequence msg;
    private String confirmTxt;
    private String cancelTxt;
    /**
     * Chooses between two fixed color pairs for the message and the confirm label; false gives the
     * default pair.
     */
    private boolean redTxt;
    /**
     * 1 left-aligns the message; 0, which is the default, or any other value centers it
     * horizontally.
     */
    private int msgStyle;
    private ViewInjectCallBack callback;

    /**
     * Used by the framework on recreation. The callback is left null, so both buttons do nothing.
     */
    public MyAlertDialog() {
        this(null);
    }

    public MyAlertDialog(ViewInjectCallBack view) {
        if (view != null) {
            this.callback = view;
        }
    }

    public MyAlertDialog(ViewInjectCallBack view, int msgStyle) {
        if (view != null) {
            this.callback = view;
        }
        this.msgStyle = msgStyle;
    }

    /**
     * Sets only the button labels; a null argument leaves that label as the layout defines it.
     */
    public MyAlertDialog(ViewInjectCallBack view, String confirmStr, String cancelTxt) {
        if (view != null) {
            this.callback = view;
        }
        this.confirmTxt = confirmStr;
        this.cancelTxt = cancelTxt;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);

        // The title bar is removed and the window background made transparent before the content
        // view is attached.
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        }

        View view = inflater.inflate(R.layout.alert_dialog, container, false);

        confirm = (TextView) view.findViewById(R.id.dialog_confirm);
        cancel = (TextView) view.findViewById(R.id.dialog_cancel);
        dialogTitle = (TextView) view.findViewById(R.id.dialog_title);
        dialogMsg = (TextView) view.findViewById(R.id.dialog_msg);

        if (msgStyle == 1) {
            dialogMsg.setGravity(Gravity.LEFT);
        } else {
            dialogMsg.setGravity(Gravity.CENTER_HORIZONTAL);
        }

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.firstEvent();
                }
            }
        });

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.secondEvent();
                }
            }
        });

        // These fields are read only here, so a setter called after the view exists has no effect
        // until the view is created again.
        if (title != null) {
            dialogTitle.setText(title);
        }
        if (msg != null) {
            dialogMsg.setText(msg);
        }
        if (confirmTxt != null) {
            confirm.setText(confirmTxt);
        }
        if (cancelTxt != null) {
            cancel.setText(cancelTxt);
        }
        // Both branches set colors, so the layout's own colors for the message and the confirm
        // label are always replaced.
        if (redTxt) {
            dialogMsg.setTextColor(getResources().getColor(R.color.affirm_invest_font_color));
            confirm.setTextColor(getResources().getColor(R.color.font_shen));
        } else {
            dialogMsg.setTextColor(getResources().getColor(R.color.invest_title_sx_font));
            confirm.setTextColor(getResources().getColor(R.color.invest_list_nll));
        }
        // Back key and outside taps never close it, unless it was recreated without its callback.
        setCancelable(savedInstanceState != null && callback == null);
        return view;
    }

    public void setCancelTxt(String cancelTxt) {
        this.cancelTxt = cancelTxt;
    }

    public void setConfirmTxt(String confirmTxt) {
        this.confirmTxt = confirmTxt;
    }

    public void setMsg(CharSequence msg) {
        this.msg = msg;
    }

    public void setRedTxt(boolean redTxt) {
        this.redTxt = redTxt;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
