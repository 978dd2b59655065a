/*
 * A dialog fragment that shows the check-in rules text given to setMsg1, with an OK button that
 * calls the callback's firstEvent. The click does not close the dialog itself, so the callback
 * decides what happens next.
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
 * 签到规则: shows the rules text (msg1). The button reports firstEvent.
 */
@SuppressLint("ValidFragment")
public class CheckInRegulationDialog extends DialogFragment {
    /**
     * Read only in onCreateView, so setMsg1 must be called before the dialog's view is built;
     * while it is null, the layout's own text stays.
     */
    private String msg1;
    private ViewInjectCallBack callback;

    public CheckInRegulationDialog(ViewInjectCallBack callback) {
        this.callback = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (getDialog() != null) {
            // requestWindowFeature has to run before the dialog sets its content, which is why it
            // is done here while the view is being built. The transparent background lets the
            // layout's own shape form the dialog's edge.
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        }
        View view = inflater.inflate(R.layout.check_in_regulation_dialog, container, false);
        TextView msgTv = (TextView) view.findViewById(R.id.check_in_regulation_msg);
        TextView okTv = (TextView) view.findViewById(R.id.check_in_regulation_ok);
        if (msg1 != null) {
            msgTv.setText(msg1);
        }
        okTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null callback leaves the OK button doing nothing.
                if (callback != null) {
                    callback.firstEvent();
                }
            }
        });
        // Back and touches outside close the dialog without reaching firstEvent.
        setCancelable(true);
        return view;
    }

    public void setMsg1(String msg1) {
        this.msg1 = msg1;
    }
}
