/*
 * Dialog fragment that asks the user for an SMS verification code and for agreement to a protocol.
 * Tapping the resend frame disables it, asks the callback to send a code and starts a 60-second
 * countdown that shows the seconds left. Confirm passes the trimmed code to the callback, and the
 * checkbox row switches confirm on and off. The views are bound in onCreateView, so the handlers
 * and check_inMethod need that to have run first. The timer is cancelled on dismiss and on view
 * destruction, and msg is appended to a resource string with its tail coloured.
 */
package com.dortavia.invest.ui.component;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.DialogFragment;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dortavia.invest.R;
import com.dortavia.invest.request.ServiceUrls;
import com.dortavia.invest.ui.viewHelper.ViewInjectCallBack;
import com.dortavia.invest.ui.webview.ProtocalActitivy;

public class ActivateDialog extends DialogFragment {

    private TextView confirm;
    private TextView dialogMsg;
    private EditText et;
    private TextView time;
    private CountDownTimer timer;
    private FrameLayout activate__home_dialog_fl;
    private ViewInjectCallBack callback;
    /**
     * Label put back on the countdown text whenever the countdown ends or is reset.
     */
    private String timeTxt = "重新获取";

    private String msg;

    private ImageView check_in;

    private TextView protocal_txt;

    private LinearLayout deposit_dialog_check_in_ll;

    /**
     * Starts true; check_inMethod flips it together with the checkbox image and whether confirm is
     * enabled.
     */
    Boolean isCheckedCk = true; // 默认同意协议为true

    /**
     * With a null callback the field stays null, and every use of it checks for null, so sending
     * and confirming do nothing.
     */
    @SuppressLint("ValidFragment")
    public ActivateDialog(ViewInjectCallBack callback) {
        if (callback != null) {
            this.callback = callback;
        }
    }

    @SuppressLint("ValidFragment")
    public ActivateDialog() {
        this(null);
    }

    /**
     * A non-null msg is shown in the message view when onCreateView runs.
     */
    @SuppressLint("ValidFragment")
    public ActivateDialog(ViewInjectCallBack callback, String msg) {
        if (callback != null) {
            this.callback = callback;
        }
        this.msg = msg;
    }

    // 选择框触发事件
    public void check_inMethod() {

        if (isCheckedCk) {

            check_in.setBackgroundResource(R.drawable.check_out);

            isCheckedCk = false;
            confirm.setEnabled(false);
        } else {

            check_in.setBackgroundResource(R.drawable.check_in);
            isCheckedCk = true;
            confirm.setEnabled(true);

        }
    }

    /**
     * dialog 取消事件
     */
    @Override
    public void dismiss() {
        // The timer is cancelled so that pending ticks stop updating this dialog's views once it
        // is closed.
        super.dismiss();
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
        // The timer is cancelled before the views are torn down, so that no tick writes to a
        // detached label.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroyView();
    }

    /**
     * 关闭dialogFragment
     */
    public void finishDialog() {
        // Pops the fragment manager's back stack only while the dialog is showing. This bypasses
        // dismiss(), so the timer stops only when onDestroyView runs.
        if (getDialog() != null && getDialog().isShowing()) {
            getFragmentManager().popBackStack();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);
        // getDialog() is null when the fragment is not shown as a dialog. The transparent
        // background lets the inflated layout's own shape show through.
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        }
        View view = inflater.inflate(R.layout.activate_dialog, container, false);
        confirm = (TextView) view.findViewById(R.id.activate__dialog_confirm);
        dialogMsg = (TextView) view.findViewById(R.id.activate__dialog_msg);
        et = (EditText) view.findViewById(R.id.activate__home_et);
        time = (TextView) view.findViewById(R.id.activate_home_dialog_tv);
        activate__home_dialog_fl = (FrameLayout) view.findViewById(R.id.activate__home_dialog_fl);
        check_in = (ImageView) view.findViewById(R.id.deposit_dialog_check_in);

        protocal_txt = (TextView) view.findViewById(R.id.deposit_dialog_protocal_txt);

        deposit_dialog_check_in_ll = (LinearLayout) view.findViewById(R.id.deposit_dialog_check_in_ll);
        deposit_dialog_check_in_ll.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                check_inMethod();
            }
        });

        // Runs 60000 ms with 1000 ms ticks, and the label shows whole seconds left. For example,
        // 59400 ms shows "59s".
        timer = new CountDownTimer(1000 * 60, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

                // The frame is disabled again on every tick, which undoes the reset branch of the
                // click handler while the timer is still running.
                activate__home_dialog_fl.setEnabled(false);
                time.setText(millisUntilFinished / 1000 + "s");
                // Once the seconds left reach 1 or less (for example 1500 ms gives 1), the finish
                // state is applied early. The timer is not cancelled, so onFinish runs again at
                // the real end.
                if ((millisUntilFinished / 1000) <= 1) {
                    onFinish();
                }

            }

            @Override
            public void onFinish() {
                activate__home_dialog_fl.setEnabled(true);
                time.setText(timeTxt);
            }
        };

        confirm.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                // Empty or whitespace-only input only shows a toast. Confirm itself does not check
                // the agreement flag; that depends on check_inMethod having disabled it.
                if ("".equals(et.getText().toString().trim())) {
                    Toast.makeText(getActivity(), "请输入短信验证码！", Toast.LENGTH_SHORT).show();


                } else {
                    if (callback != null) {
                        callback.secondEventSendCode(et.getText().toString().trim());
                    }
                }
            }
        });

        protocal_txt.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Opens the protocol screen with a title and a URL made of ServiceUrls.baseUrl
                // followed by a path from resources.
                Intent intent = new Intent(getActivity(), ProtocalActitivy.class);
                intent.putExtra("title", getResources().getString(R.string.deposit_dialog_protocal_title));
                intent.putExtra("protocal", ServiceUrls.baseUrl + getResources().getString(R.string.deposit_protocal_url));
                startActivity(intent);
            }
        });

        activate__home_dialog_fl.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // The frame's enabled state stands for "no countdown running". Starting a
                // countdown disables it and asks the callback to send a code.
                if (activate__home_dialog_fl.isEnabled()) {
                    activate__home_dialog_fl.setEnabled(false);
                    timer.start();
                    if (callback != null) {

                        callback.sendCode();
                    }
                } else {
                    // Re-enables the frame and restores the label, but the timer keeps running and
                    // its next tick disables the frame again.
                    activate__home_dialog_fl.setEnabled(true);
                    time.setText(timeTxt);
                }
            }
        });

        if (msg != null) {
            // The last 11 characters of the combined text are coloured, so the text must be at
            // least 11 characters long. A 20-character text colours indexes 9 to 19.
            String tipsMsg = getResources().getString(R.string.activate_dialog_centent) + msg;
            SpannableStringBuilder style = new SpannableStringBuilder(tipsMsg);
            style.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.invest_list_nll)), tipsMsg.length() - 11, tipsMsg.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            dialogMsg.setText(style);
        }
        return view;
    }

    /**
     * msg is read only in onCreateView, so this has an effect only if it is called before the view
     * is created.
     */
    public void setMsg(String msg) {
        this.msg = msg;
    }
}
