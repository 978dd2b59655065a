package com.dortavia.invest.ui.component;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dortavia.invest.R;
import com.dortavia.invest.ui.viewHelper.ViewInjectCallBack;

/**
 * Progress dialog whose cancel button reports to the callback through firstEvent(); it cannot be
 * dismissed by back or an outside touch unless it was recreated without its callback.
 */
public class ProgressbarDialog extends DialogFragment {
    private TextView progress_text;
    private TextView cancel;
    private ViewInjectCallBack callback;
    public ProgressbarDialog() {
        super();
    }

    @SuppressLint("ValidFragment")
    public ProgressbarDialog(ViewInjectCallBack callback) {
        super();
        this.callback = callback;
    }

    private ProgressBar myProgressBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Must come before the content is set, or the window feature cannot be applied.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);// 去除标题
        View view = inflater.inflate(R.layout.progress_dialog, container);
        myProgressBar = (ProgressBar) view.findViewById(R.id.progressbar_updown);
        progress_text = (TextView) view.findViewById(R.id.progress_text);
        cancel = (TextView) view.findViewById(R.id.cancel_dialog);
        cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.firstEvent();
                }
            }
        });
        // Back and outside touches are ignored, so closing goes through the cancel button,
        // unless the dialog was recreated without its callback.
        setCancelable(savedInstanceState != null && callback == null);
        return view;
    }

    /**
     * The long is narrowed to int, so only values up to Integer.MAX_VALUE keep their size.
     */
    public void setMax(long value) {
        myProgressBar.setMax((int) value);
    }

    /**
     * Only valid after onCreateView, which assigns cancel; it replaces the listener that calls
     * callback.firstEvent().
     */
    public void setOnCancelBtnListener(OnClickListener listener) {
        cancel.setOnClickListener(listener);
    }

    public void setProgress(long progress) {
        myProgressBar.setProgress((int) progress);
    }

	/**
	 * The int is joined to "%" as a string, so 42 shows "42%" and is never read as a resource id.
	 */
	public void setProgressText(int text) {
		progress_text.setText(text + "%");
	}
}
