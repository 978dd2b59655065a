/*
 * A single-button notice dialog. Its title, message, button label, message color and alignment
 * come from the setters or the constructor and are copied onto the views in onCreateView. The one
 * button forwards to the callback's firstEvent without closing the dialog. Unlike the two-button
 * dialogs, it takes its cancelability from a field.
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
public class MyDialog extends DialogFragment {
    private TextView dialogTitle;
    private TextView dialogMsg;
    private TextView cancel;
    private String title;
    private String msg;
    private String buttonText;
    private boolean redTxt;
    /**
     * Defaults to true. Only the three-argument constructor changes it, and setCancelable applies
     * it each time the view is created.
     */
    private boolean cancelable = true;
    private int msgStyle;
    private ViewInjectCallBack callback;

    public MyDialog() {
        this(null);
    }

    public MyDialog(ViewInjectCallBack view) {
        if (view != null) {
            this.callback = view;
        }
    }

    public MyDialog(ViewInjectCallBack view, boolean cancelable, int msgStyle) {
        if (view != null) {
            this.callback = view;
        }
        this.cancelable = cancelable;
        this.msgStyle = msgStyle;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (getDialog() != null) {
            getDialog().requestWindowFeature
                    (Window.FEATURE_NO_TITLE);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable
                    (0x00000000));
        }
        // With a non-null container, this form attaches the layout and returns the container; the
        // lookups below then search from it.
        View view = inflater.inflate(R.layout.my_dialog, container);
        cancel = (TextView) view.findViewById(R.id.cancel_dialog);
        dialogTitle = (TextView) view.findViewById(R.id.dialog_title);
        dialogMsg = (TextView) view.findViewById(R.id.dialog_msg);

        // msgStyle 1 left-aligns the message; any other value, including the default 0, centers
        // it.
        if (msgStyle == 1) {
            dialogMsg.setGravity(Gravity.LEFT);
        } else {
            dialogMsg.setGravity(Gravity.CENTER_HORIZONTAL);
        }

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callback != null) {
                    callback.firstEvent();
                }
            }
        });
        if (title != null) {
            dialogTitle.setText(title);
        }
        if (msg != null) {
            dialogMsg.setText(msg);
        }
        // The only button is the cancel view, and buttonText, when set, replaces its label.
        if (buttonText != null) {
            cancel.setText(buttonText);
        }
        // Both branches set a color, so the layout's message color is always replaced.
        if (redTxt) {
            dialogMsg.setTextColor(getResources().getColor(R.color.affirm_invest_font_color));
        } else {
            dialogMsg.setTextColor(getResources().getColor(R.color.invest_title_sx_font));
        }
        // A recreated instance goes through the no-arg constructor and is cancelable again,
        // because the field is not saved.
        setCancelable(cancelable);
        return view;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setRedTxt(boolean redTxt) {
        this.redTxt = redTxt;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
