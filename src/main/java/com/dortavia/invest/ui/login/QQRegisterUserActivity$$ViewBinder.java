/*
 * Connects the views of a QQRegisterUserActivity layout to that activity's fields and sends their
 * clicks to its handler methods. In bind, each view is looked up by id in source through the
 * finder, cast to the field's type and stored on the target. The finder fails with a message built
 * from the description string if a required id is missing. Four views also get a click listener
 * that calls one target method. unbind later sets the seven view fields back to null.
 */
package com.dortavia.invest.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dortavia.invest.R;
import com.dortavia.invest.ui.component.TimeButton.TimeButton;

public class QQRegisterUserActivity$$ViewBinder<T extends QQRegisterUserActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One lookup serves two purposes: the same view is stored in the field and also gets the click
    // listener, so the description names both.
    view = finder.findRequiredView(source, R.id.qq_button_register_two, "field 'qq_button_register_two' and method 'button_register_twoClick'");

    target.qq_button_register_two = (Button) finder.castView(view, R.id.qq_button_register_two, "field 'qq_button_register_two'");

    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a fast
    // double tap reaches button_register_twoClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.button_register_twoClick();
      }
    });

    target.qq_editText_tel = (EditText) finder.castView(finder.findRequiredView(source, R.id.qq_editText_tel, "field 'qq_editText_tel'"), R.id.qq_editText_tel, "field 'qq_editText_tel'");
    view = finder.findRequiredView(source, R.id.qq_remove_number, "field 'qq_remove_number' and method 'tw_remove_numberClick'");

    target.qq_remove_number = (ImageButton) finder.castView(view, R.id.qq_remove_number, "field 'qq_remove_number'");

    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.tw_remove_numberClick();
      }
    });
    target.qq_register_two_editText_code = (EditText) finder.castView(finder.findRequiredView(source, R.id.qq_register_two_editText_code, "field 'qq_register_two_editText_code'"), R.id.qq_register_two_editText_code, "field 'qq_register_two_editText_code'");
    view = finder.findRequiredView(source, R.id.qq_register_two_btn_yzm, "field 'qq_register_two_btn_yzm' and method 'qq_register_two_btn_yzmClick'");

    target.qq_register_two_btn_yzm = (TimeButton) finder.castView(view, R.id.qq_register_two_btn_yzm, "field 'qq_register_two_btn_yzm'");

    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.qq_register_two_btn_yzmClick();
      }
    });
    target.qq_register_top_phone = (TextView) finder.castView(finder.findRequiredView(source, R.id.qq_register_top_phone, "field 'qq_register_top_phone'"), R.id.qq_register_top_phone, "field 'qq_register_top_phone'");
    target.qq_register_top_txt = (TextView) finder.castView(finder.findRequiredView(source, R.id.qq_register_top_txt, "field 'qq_register_top_txt'"), R.id.qq_register_top_txt, "field 'qq_register_top_txt'");

    // left_res is looked up only to attach its click handler; it has no field, which is why unbind
    // has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.left_res, "method 'left_resClick'");

    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.left_resClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared here; the listeners set in bind stay on the views.
    target.qq_button_register_two = null;
    target.qq_editText_tel = null;
    target.qq_remove_number = null;
    target.qq_register_two_editText_code = null;
    target.qq_register_two_btn_yzm = null;
    target.qq_register_top_phone = null;
    target.qq_register_top_txt = null;
  }
}
