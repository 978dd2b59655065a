package com.dortavia.invest.ui.component.TimeButton;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * SMS-code button with a 60 s countdown. A click runs the click listener (which sends the code)
 * and starts the countdown; while it runs the button is disabled and shows the seconds left.
 * cancelTimer stops it early, for example when sending failed.
 */
public class TimeButton extends Button {

    private static final long LENGTH = 60 * 1000;
    private static final String TEXT_AFTER = "秒后重新获取";
    private static final String TEXT_AGAIN = "重新获取";

    private CountDownTimer timer;

    public TimeButton(Context context) {
        super(context);
    }

    public TimeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TimeButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        startTimer();
        return handled;
    }

    /**
     * Starts the countdown again from 60 s.
     */
    public void startTimer() {
        if (timer != null) {
            timer.cancel();
        }
        setEnabled(false);
        setText(LENGTH / 1000 + TEXT_AFTER);
        timer = new CountDownTimer(LENGTH, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                setText(millisUntilFinished / 1000 + TEXT_AFTER);
            }

            @Override
            public void onFinish() {
                setEnabled(true);
                setText(TEXT_AGAIN);
            }
        };
        timer.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (timer != null) {
            cancelTimer();
        }
        super.onDetachedFromWindow();
    }

    /**
     * Stops the countdown and lets the code be requested again at once.
     */
    public void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        setEnabled(true);
        setText(TEXT_AGAIN);
    }
}
