/*
 * A dialog, in the my_dialog theme by default, that shows the common_loading layout and plays the
 * loading_anim frame animation on its image.
 */
package com.dortavia.invest.ui.component;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.widget.ImageView;

import com.dortavia.invest.R;

public class LoadingAnim extends Dialog {
    private Context mContext;

    public LoadingAnim(Context context) {
        this(context, R.style.my_dialog);
    }

    public LoadingAnim(Context context, int theme) {
        super(context, theme);
        mContext = context;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.common_loading);
    }

    /**
     * Runs on every focus gain and loss. Stopping first makes start() replay from the first frame,
     * because start() does nothing while the animation is already running.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        ImageView imageView = (ImageView) this.findViewById(R.id.loading_img);
        imageView.setBackgroundResource(R.drawable.loading_anim);
        AnimationDrawable anim = (AnimationDrawable) imageView.getBackground();
        anim.stop();
        anim.start();
    }
}
