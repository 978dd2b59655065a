/*
 * Shows an SMS verification-code dialog with an input box, a confirm button, a cancel button and a
 * 120-second countdown label. Texts and the colored-tail flag come from the constructor or the
 * setters, and onCreateView is the only place that reads them, so they must be set before the
 * dialog is shown. Confirm passes the trimmed code to the callback's secondEventSendCode. Cancel,
 * and the countdown's last second, call firstEvent. The timer is built in onCreateView, started in
 * onActivityCreated, and cancelled by both dismiss paths and by onDestroyView, so it stops when
 * the view goes away.
 */
package com.dortavia.invest.ui.component;

import android.annotation.SuppressLint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.DialogFragment;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.dortavia.invest.R;
import com.dortavia.invest.ui.viewHelper.ViewInjectCallBack;

/**
 * 短信验证码弹出框
 */
public class DepositHomeDialog extends DialogFragment {
    private TextView dialogTitle;
    private TextView dialogMsg;
    private TextView dialogMsg1;
    private TextView dialogMsg2;
    private TextView confirm;
    private TextView cancel;
    private TextView time;
    private EditText et;
    private String msg;
    private String title;
    private String msg2;
    private String confirmTxt;
    private String cancelTxt;
    /**
     * Package-private. When true, onCreateView shows msg2 followed by msg in one view with the
     * tail colored, and hides the other two message views.
     */
    boolean flag;
    /**
     * Stays null after the no-arg constructor, which is the one used on recreation. The cancel
     * handler, the confirm handler and the timer each check it before calling it.
     */
    private ViewInjectCallBack callback;
    /**
     * Created anew in each onCreateView and started in onActivityCreated, which the fragment
     * lifecycle runs after onCreateView.
     */
    private CountDownTimer timer;
    public void setCancelTxt(String cancelTxt) {
        this.cancelTxt = cancelTxt;
    }

    public void setConfirmTxt(String confirmTxt) {
        this.confirmTxt = confirmTxt;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
    public void setMsg2(String msg2) {
        this.msg2 = msg2;
    }
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Delegates with a null callback, so the dialog still shows but its buttons report to nobody.
     */
    public DepositHomeDialog() {
        this(null);
    }

    @SuppressLint("ValidFragment")
    public DepositHomeDialog(ViewInjectCallBack view) {
        if (view != null) {
            this.callback = view;
        }
    }

    @SuppressLint("ValidFragment")
    public DepositHomeDialog(ViewInjectCallBack view, String msg, String
            title, boolean flag, String msg2, String confirmTxt, String cancelTxt) {
        if (view != null) {
            this.callback = view;
        }
        this.msg = msg;
        this.title = title;
        this.flag = flag;
        this.msg2=msg2;
        this.confirmTxt=confirmTxt;
        this.cancelTxt=cancelTxt;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Cancelling after super.dismiss stops further ticks, which would otherwise still call
        // firstEvent from a dismissed dialog.
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public void dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss();
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public void onDestroyView() {
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroyView();
    }

    /**
     * Called from the timer's onFinish. It pops the fragment manager's back stack only while the
     * dialog window is showing, so an already dismissed dialog is left alone.
     */
    public void finishDialog() {
        if (getDialog() != null && getDialog().isShowing()) {
            getFragmentManager().popBackStack();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (timer != null) {
            timer.start();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (getDialog() != null) {
            getDialog().requestWindowFeature
                    (Window.FEATURE_NO_TITLE);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable
                    (0x00000000));
        }
        View view = inflater
                .inflate(R.layout.deposit_home_dialog, container, false);
        confirm = (TextView) view.findViewById(R.id.deposit_dialog_confirm);
        cancel = (TextView) view.findViewById(R.id.deposit_dialog_cancel);
        dialogTitle = (TextView) view.findViewById(R.id.deposit_dialog_title);
        // Field names and layout ids are crossed: dialogMsg shows deposit_dialog_msg2, dialogMsg1
        // is deposit_dialog_msg and is kept GONE, and dialogMsg2 is deposit_dialog_msg1.
        dialogMsg = (TextView) view.findViewById(R.id.deposit_dialog_msg2);
        dialogMsg1 = (TextView) view.findViewById(R.id.deposit_dialog_msg);
        dialogMsg1.setVisibility(View.GONE);
        dialogMsg2 = (TextView) view.findViewById(R.id.deposit_dialog_msg1);
        et = (EditText) view.findViewById(R.id.deposit_home_et);

        time = (TextView) view.findViewById(R.id.deposit_home_dialog_tv);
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
                // Whitespace-only input counts as empty and gets a toast; otherwise the same
                // trimmed text goes to the callback. This click does not close the dialog.
                if ("".equals(et.getText().toString().trim())) {
                    Toast.makeText(getActivity(), "请输入短信验证码！", Toast.LENGTH_SHORT)
                            .show();
                } else {
                    if (callback != null) {
                        callback.secondEventSendCode(et.getText().toString()
                                .trim());
                    }
                }
            }
        });

        // Counts down 120000 ms with one tick per 1000 ms. The label shows whole seconds by
        // integer division, e.g. 119400 ms left shows 119s.
        timer = new CountDownTimer(120000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                time.setEnabled(false);
                time.setText(millisUntilFinished / 1000 + "s");
                // Ends a second early: with 1999 ms left, 1999/1000 is 1, so firstEvent runs and
                // onFinish is called by hand to close the dialog.
                if (millisUntilFinished / 1000 <= 1) {
                    if (callback != null) {
                        callback.firstEvent();
                    }
                    onFinish();
                }
            }

            @Override
            public void onFinish() {
                finishDialog();
            }
        };
        if(msg!=null) {
            dialogMsg.setText(msg);
        }
        if(title!=null) {
            dialogTitle.setText(title);
        }
        if(confirmTxt!=null){
            confirm.setText(confirmTxt);
        }
        if(cancelTxt!=null){
            cancel.setText(cancelTxt);
        }
        if (flag) {
            // msg2 comes first and msg last. The span covers the last 11 characters, so the
            // combined text must be at least 11 characters long; e.g. a 30-character string colors
            // indexes 19 to 29.
            String str=msg2+msg;
            SpannableStringBuilder builder = new SpannableStringBuilder(str);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan
                    (getContext().getResources().getColor(R.color
                            .invest_list_nll));
            builder.setSpan(foregroundColorSpan,str.length()-11,str.length(), Spannable
                    .SPAN_EXCLUSIVE_EXCLUSIVE);
            dialogMsg.setVisibility(View.GONE);
            dialogMsg1.setVisibility(View.GONE);
            dialogMsg2.setText(builder);
        }
        // Back key and outside taps do not close the dialog, unless it was recreated without its
        // callback.
        setCancelable(savedInstanceState != null && callback == null);
        return view;
    }
}
