/*
 * Dialog fragment that shows two messages and a button reporting to the caller's
 * ViewInjectCallBack. The messages are read only in onCreateView, so setMsg1 and setMsg2 must be
 * called before the view is created; later calls leave the shown text unchanged.
 */
package com.dortavia.invest.ui.component;

import android.annotation.SuppressLint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.dortavia.invest.R;
import com.dortavia.invest.ui.viewHelper.ViewInjectCallBack;

/**
 * 签到成功: shows the points just earned (msg1) and tomorrow's reward (msg2). The button reports
 * firstEvent.
 */
@SuppressLint("ValidFragment")
public class CheckInDialog extends DialogFragment {
    private String msg1;
    private String msg2;
    private ViewInjectCallBack callback;

    public CheckInDialog(ViewInjectCallBack callback) {
        this.callback = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Transparent window background, so only the inflated layout's own background shows.
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        }
        View view = inflater.inflate(R.layout.check_in_dialog, container, false);
        TextView msg1Tv = (TextView) view.findViewById(R.id.check_in_msg1);
        TextView msg2Tv = (TextView) view.findViewById(R.id.check_in_msg2);
        TextView recordTv = (TextView) view.findViewById(R.id.check_in_record);
        // A null message keeps whatever text the layout defines.
        if (msg1 != null) {
            msg1Tv.setText(msg1);
        }
        if (msg2 != null) {
            msg2Tv.setText(msg2);
        }
        recordTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no callback the tap does nothing; the handler does not close the dialog
                // either.
                if (callback != null) {
                    callback.firstEvent();
                }
            }
        });
        setCancelable(true);
        return view;
    }

    public void setMsg1(String msg1) {
        this.msg1 = msg1;
    }

    public void setMsg2(String msg2) {
        this.msg2 = msg2;
    }
}
