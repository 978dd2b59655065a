package com.dortavia.invest.ui.component.autotextview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

/**
 * One-line notice text that rolls up: each new text slides in from below. The text shown is
 * always the last one set, so getText() returns the notice on screen.
 */
public class AutoVerticalScrollTextView extends TextView {

    private static final long DURATION = 500;

    public AutoVerticalScrollTextView(Context context) {
        super(context);
        init();
    }

    public AutoVerticalScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AutoVerticalScrollTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.END);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        boolean changed = !TextUtils.equals(text, getText());
        super.setText(text, type);
        // Only a new text on a laid-out, visible view rolls in; the first text simply appears.
        if (changed && getHeight() > 0 && isShown()) {
            TranslateAnimation animation = new TranslateAnimation(0, 0, getHeight(), 0);
            animation.setDuration(DURATION);
            startAnimation(animation);
        }
    }
}
