/*
 * Non-cancellable dialog with a transparent, title-less window that spins an image with the
 * updating_circle animation; it stays open until code dismisses it.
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
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.dortavia.invest.R;

@SuppressLint("ValidFragment")
public class UpdatingLockDialog extends DialogFragment {
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    if (getDialog() != null) {
      getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);// 去除标题
      getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
    }
    View view = inflater.inflate(R.layout.updating_lock, container, false);

    ImageView updating_cicle_image = (ImageView) view.findViewById(R.id.updating_cicle);
    Animation cicle_animation = AnimationUtils.loadAnimation(getActivity(), R.anim.updating_circle);
    // Linear timing replaces any interpolator from the resource, so every turn runs at one speed.
    LinearInterpolator lin = new LinearInterpolator();
    cicle_animation.setInterpolator(lin);//设置插入器
    if (cicle_animation.hasStarted()) {
      updating_cicle_image.clearAnimation();
    }
    updating_cicle_image.startAnimation(cicle_animation);
    // Back and outside touches are ignored, so only a dismiss from code closes it.
    setCancelable(false);
    return view;
  }
}
