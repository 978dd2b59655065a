package com.dortavia.invest.ui.component.TextViewClickable;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.dortavia.invest.R;

/**
 * Link span that hands taps to a View.OnClickListener and draws the link in the app's blue,
 * without underline. The TextView needs LinkMovementMethod for taps to arrive.
 */
public class TextClickable extends ClickableSpan {

    private final View.OnClickListener mListener;
    private final Context mContext;

    public TextClickable(View.OnClickListener listener, Context context) {
        this.mListener = listener;
        this.mContext = context;
    }

    @Override
    public void onClick(View widget) {
        mListener.onClick(widget);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(mContext.getResources().getColor(R.color.advertisement));
        ds.setUnderlineText(false);
    }
}
