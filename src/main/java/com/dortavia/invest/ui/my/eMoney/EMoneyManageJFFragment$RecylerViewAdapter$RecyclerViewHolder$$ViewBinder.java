/*
 * Connects each card holder's widgets to views in its item layout and wires two clicks back to the
 * holder. bind looks up every id as required, casts it to the field's type and stores it. The
 * exchange button and the password-eye button also get debouncing click listeners that call the
 * holder's emoney_manage_jf_btClick and emoney_im_pwClick. unbind clears the same fourteen fields
 * but leaves those listeners on the views.
 */
package com.dortavia.invest.ui.my.eMoney;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dortavia.invest.R;

public class EMoneyManageJFFragment$RecylerViewAdapter$RecyclerViewHolder$$ViewBinder<T extends EMoneyManageJFFragment.RecylerViewAdapter.RecyclerViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup throws when the id is missing from the item view. The quoted description names the
   * field in that error message, and for the two clickable views it also names the method.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.emoney_manage_jf_tv_bljf = finder.castView((View) finder.findRequiredView(source, R.id.emoney_manage_jf_tv_bljf, "field 'emoney_manage_jf_tv_bljf'"), R.id.emoney_manage_jf_tv_bljf, "field 'emoney_manage_jf_tv_bljf'");
    target.emoney_manage_jf_tv_kyjf = finder.castView((View) finder.findRequiredView(source, R.id.emoney_manage_jf_tv_kyjf, "field 'emoney_manage_jf_tv_kyjf'"), R.id.emoney_manage_jf_tv_kyjf, "field 'emoney_manage_jf_tv_kyjf'");
    target.emoney_manage_new_jf_tv = finder.castView((View) finder.findRequiredView(source, R.id.emoney_manage_new_jf_tv, "field 'emoney_manage_new_jf_tv'"), R.id.emoney_manage_new_jf_tv, "field 'emoney_manage_new_jf_tv'");
    target.emoney_manage_jf_tv_dhbl = finder.castView((View) finder.findRequiredView(source, R.id.emoney_manage_jf_tv_dhbl, "field 'emoney_manage_jf_tv_dhbl'"), R.id.emoney_manage_jf_tv_dhbl, "field 'emoney_manage_jf_tv_dhbl'");
    target.emoney_manage_jf_tv_dhbl_value = finder.castView((View) finder.findRequiredView(source, R.id.emoney_manage_jf_tv_dhbl_value, "field 'emoney_manage_jf_tv_dhbl_value'"), R.id.emoney_manage_jf_tv_dhbl_value, "field 'emoney_manage_jf_tv_dhbl_value'");
    target.emoney_manage_jf_tv_max_eb = finder.castView((View) finder.findRequiredView(source, R.id.emoney_manage_jf_tv_max_eb, "field 'emoney_manage_jf_tv_max_eb'"), R.id.emoney_manage_jf_tv_max_eb, "field 'emoney_manage_jf_tv_max_eb'");
    // A shared local keeps a looked-up view so the same instance is both cast into the field and
    // given the listener, without a second lookup.
    View view;
    view = (View) finder.findRequiredView(source, R.id.emoney_manage_jf_bt, "field 'emoney_manage_jf_bt' and method 'emoney_manage_jf_btClick'");
    target.emoney_manage_jf_bt = finder.castView(view, R.id.emoney_manage_jf_bt, "field 'emoney_manage_jf_bt'");
    // DebouncingOnClickListener ignores a repeat click that arrives right after one it has just
    // handled, so a fast double tap runs emoney_manage_jf_btClick, and opens its confirm dialog,
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        // target is final so the anonymous listener can reach it; the call goes to the holder, not
        // the fragment.
        target.emoney_manage_jf_btClick();
      }
    });
    target.emoney_manage_jf_et_dhsl = finder.castView((View) finder.findRequiredView(source, R.id.emoney_manage_jf_et_dhsl, "field 'emoney_manage_jf_et_dhsl'"), R.id.emoney_manage_jf_et_dhsl, "field 'emoney_manage_jf_et_dhsl'");
    target.emoney_manage_jf_et_cwpass = finder.castView((View) finder.findRequiredView(source, R.id.emoney_manage_jf_et_cwpass, "field 'emoney_manage_jf_et_cwpass'"), R.id.emoney_manage_jf_et_cwpass, "field 'emoney_manage_jf_et_cwpass'");
    target.emoney_manage_new_jf_tv2 = finder.castView((View) finder.findRequiredView(source, R.id.emoney_manage_new_jf_tv2, "field 'emoney_manage_new_jf_tv2'"), R.id.emoney_manage_new_jf_tv2, "field 'emoney_manage_new_jf_tv2'");
    target.emoney_manage_new_jf_tv3 = finder.castView((View) finder.findRequiredView(source, R.id.emoney_manage_new_jf_tv3, "field 'emoney_manage_new_jf_tv3'"), R.id.emoney_manage_new_jf_tv3, "field 'emoney_manage_new_jf_tv3'");
    target.emoney_manage_new_jf_rl = finder.castView((View) finder.findRequiredView(source, R.id.emoney_manage_new_jf_rl, "field 'emoney_manage_new_jf_rl'"), R.id.emoney_manage_new_jf_rl, "field 'emoney_manage_new_jf_rl'");
    target.emoney_manage_jf_tv_dhbl_rl = finder.castView((View) finder.findRequiredView(source, R.id.emoney_manage_jf_tv_dhbl_rl, "field 'emoney_manage_jf_tv_dhbl_rl'"), R.id.emoney_manage_jf_tv_dhbl_rl, "field 'emoney_manage_jf_tv_dhbl_rl'");
    view = (View) finder.findRequiredView(source, R.id.emoney_im_pw, "field 'emoney_im_pw' and method 'emoney_im_pwClick'");
    target.emoney_im_pw = finder.castView(view, R.id.emoney_im_pw, "field 'emoney_im_pw'");
    // The same debouncing pattern is used for the password-eye button, so one tap toggles masking
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.emoney_im_pwClick();
      }
    });
  }

  /**
   * Only fields are nulled; the click listeners set in bind keep their reference to target through
   * the views until those views are dropped.
   */
  @Override public void unbind(T target) {
    target.emoney_manage_jf_tv_bljf = null;
    target.emoney_manage_jf_tv_kyjf = null;
    target.emoney_manage_new_jf_tv = null;
    target.emoney_manage_jf_tv_dhbl = null;
    target.emoney_manage_jf_tv_dhbl_value = null;
    target.emoney_manage_jf_tv_max_eb = null;
    target.emoney_manage_jf_bt = null;
    target.emoney_manage_jf_et_dhsl = null;
    target.emoney_manage_jf_et_cwpass = null;
    target.emoney_manage_new_jf_tv2 = null;
    target.emoney_manage_new_jf_tv3 = null;
    target.emoney_manage_new_jf_rl = null;
    target.emoney_manage_jf_tv_dhbl_rl = null;
    target.emoney_im_pw = null;
  }
}
