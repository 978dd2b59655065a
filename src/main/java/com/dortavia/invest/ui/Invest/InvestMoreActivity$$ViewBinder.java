/*
 * Wires an InvestMoreActivity instance to the views of its current layout through ButterKnife's
 * ViewBinder contract. bind looks up each required view by resource id through the Finder, stores
 * it in the matching package-private field of the target, and attaches debounced click listeners
 * that forward to the activity's two click handlers. unbind later nulls every field that bind
 * filled, which the activity's delayed callbacks rely on when they null-check views. bind can only
 * succeed once the layout holding all these ids has been inflated into the source, because a
 * single missing id aborts the whole call.
 */
package com.dortavia.invest.ui.Invest;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dortavia.invest.R;

/**
 * The bound on InvestMoreActivity lets this binder assign the activity's package-private view
 * fields directly, since both classes share a package.
 */
public class InvestMoreActivity$$ViewBinder<T extends InvestMoreActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the source. The third argument names the
    // field and is used only to build that error message.
    view = finder.findRequiredView(source, R.id.invest_more_iv_guarantee, "field 'invest_more_iv_guarantee'");
    // castView returns the found view typed to the field's declared class, inferred from this
    // assignment. A layout view of a different class fails here instead of at first use.
    target.invest_more_iv_guarantee = finder.castView(view, R.id.invest_more_iv_guarantee, "field 'invest_more_iv_guarantee'");
    view = finder.findRequiredView(source, R.id.invest_more_jkyt, "field 'invest_more_jkyt'");
    target.invest_more_jkyt = finder.castView(view, R.id.invest_more_jkyt, "field 'invest_more_jkyt'");
    view = finder.findRequiredView(source, R.id.invest_more_jkr, "field 'invest_more_jkr'");
    target.invest_more_jkr = finder.castView(view, R.id.invest_more_jkr, "field 'invest_more_jkr'");
    view = finder.findRequiredView(source, R.id.invest_more_cbhx, "field 'invest_more_cbhx'");
    target.invest_more_cbhx = finder.castView(view, R.id.invest_more_cbhx, "field 'invest_more_cbhx'");
    view = finder.findRequiredView(source, R.id.invest_more_nll, "field 'invest_more_nll'");
    target.invest_more_nll = finder.castView(view, R.id.invest_more_nll, "field 'invest_more_nll'");
    view = finder.findRequiredView(source, R.id.home_index_invest_item_increasedNll, "field 'home_index_invest_item_increasedNll'");
    target.home_index_invest_item_increasedNll = finder.castView(view, R.id.home_index_invest_item_increasedNll, "field 'home_index_invest_item_increasedNll'");
    view = finder.findRequiredView(source, R.id.home_index_invest_item_increasedNll_p, "field 'home_index_invest_item_increasedNll_p'");
    target.home_index_invest_item_increasedNll_p = finder.castView(view, R.id.home_index_invest_item_increasedNll_p, "field 'home_index_invest_item_increasedNll_p'");
    view = finder.findRequiredView(source, R.id.invest_more_qx, "field 'invest_more_qx'");
    target.invest_more_qx = finder.castView(view, R.id.invest_more_qx, "field 'invest_more_qx'");
    view = finder.findRequiredView(source, R.id.invest_more_yue, "field 'invest_more_yue'");
    target.invest_more_yue = finder.castView(view, R.id.invest_more_yue, "field 'invest_more_yue'");
    view = finder.findRequiredView(source, R.id.invest_more_hkfs, "field 'invest_more_hkfs'");
    target.invest_more_hkfs = finder.castView(view, R.id.invest_more_hkfs, "field 'invest_more_hkfs'");
    view = finder.findRequiredView(source, R.id.invest_more_iv_pass, "field 'invest_more_iv_pass'");
    target.invest_more_iv_pass = finder.castView(view, R.id.invest_more_iv_pass, "field 'invest_more_iv_pass'");
    view = finder.findRequiredView(source, R.id.invest_more_iv_xiantou, "field 'invest_more_iv_xiantou'");
    target.invest_more_iv_xiantou = finder.castView(view, R.id.invest_more_iv_xiantou, "field 'invest_more_iv_xiantou'");
    view = finder.findRequiredView(source, R.id.invest_more_iv_miao, "field 'invest_more_iv_miao'");
    target.invest_more_iv_miao = finder.castView(view, R.id.invest_more_iv_miao, "field 'invest_more_iv_miao'");
    view = finder.findRequiredView(source, R.id.sec_subtitle_rongzu, "field 'sec_subtitle_rongzu'");
    target.sec_subtitle_rongzu = finder.castView(view, R.id.sec_subtitle_rongzu, "field 'sec_subtitle_rongzu'");
    view = finder.findRequiredView(source, R.id.invest_more_title, "field 'invest_more_title'");
    target.invest_more_title = finder.castView(view, R.id.invest_more_title, "field 'invest_more_title'");
    // This id carries both a field and a click method, so the description names both, and the same
    // view object gets the listener just below.
    view = finder.findRequiredView(source, R.id.invest_tender_bt, "field 'invest_tender_bt' and method 'invest_tender_btClick'");
    target.invest_tender_bt = finder.castView(view, R.id.invest_tender_bt, "field 'invest_tender_bt'");
    // A DebouncingOnClickListener drops further clicks until the re-enable it posts to the view
    // has run. Rapid repeated taps on the tender button therefore reach invest_tender_btClick once
    // instead of starting several flows.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.invest_tender_btClick();
      }
    });
    view = finder.findRequiredView(source, R.id.invest_more_jkrfont, "field 'invest_more_jkrfont'");
    target.invest_more_jkrfont = finder.castView(view, R.id.invest_more_jkrfont, "field 'invest_more_jkrfont'");
    // The field name differs from the id here (current_jindu is stored in currentJindu), so the
    // description string must name the field, not the id.
    view = finder.findRequiredView(source, R.id.current_jindu, "field 'currentJindu'");
    target.currentJindu = finder.castView(view, R.id.current_jindu, "field 'currentJindu'");
    view = finder.findRequiredView(source, R.id.invest_more_jkje, "field 'invest_more_jkje'");
    target.invest_more_jkje = finder.castView(view, R.id.invest_more_jkje, "field 'invest_more_jkje'");
    view = finder.findRequiredView(source, R.id.invest_more_fbsj, "field 'invest_more_fbsj'");
    target.invest_more_fbsj = finder.castView(view, R.id.invest_more_fbsj, "field 'invest_more_fbsj'");
    view = finder.findRequiredView(source, R.id.invest_more_security_lv_container, "field 'invest_more_security_lv_container'");
    target.invest_more_security_lv_container = finder.castView(view, R.id.invest_more_security_lv_container, "field 'invest_more_security_lv_container'");
    view = finder.findRequiredView(source, R.id.invest_more_security_lv, "field 'invest_more_security_lv'");
    target.invest_more_security_lv = finder.castView(view, R.id.invest_more_security_lv, "field 'invest_more_security_lv'");
    view = finder.findRequiredView(source, R.id.invest_more_fenhao_jl, "field 'invest_more_fenhao_jl'");
    target.invest_more_fenhao_jl = finder.castView(view, R.id.invest_more_fenhao_jl, "field 'invest_more_fenhao_jl'");
    view = finder.findRequiredView(source, R.id.invest_more_sysj, "field 'invest_more_sysj'");
    target.invest_more_sysj = finder.castView(view, R.id.invest_more_sysj, "field 'invest_more_sysj'");
    view = finder.findRequiredView(source, R.id.title_text, "field 'title_text'");
    target.title_text = finder.castView(view, R.id.title_text, "field 'title_text'");
    view = finder.findRequiredView(source, R.id.newer_icon, "field 'newer_icon'");
    target.newer_icon = finder.castView(view, R.id.newer_icon, "field 'newer_icon'");
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tab_layout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    // The container field receives the view with id mScrollViewContainer; the activity installs
    // its scroll listener on this object.
    view = finder.findRequiredView(source, R.id.mScrollViewContainer, "field 'container'");
    target.container = finder.castView(view, R.id.mScrollViewContainer, "field 'container'");
    view = finder.findRequiredView(source, R.id.invest_more_jkr_container, "field 'invest_more_jkr_container'");
    target.invest_more_jkr_container = finder.castView(view, R.id.invest_more_jkr_container, "field 'invest_more_jkr_container'");
    view = finder.findRequiredView(source, R.id.wq_seal, "field 'wq_seal'");
    target.wq_seal = finder.castView(view, R.id.wq_seal, "field 'wq_seal'");
    view = finder.findRequiredView(source, R.id.wq_wanyuan_shouyi, "field 'wq_wanyuan_shouyi'");
    target.wq_wanyuan_shouyi = finder.castView(view, R.id.wq_wanyuan_shouyi, "field 'wq_wanyuan_shouyi'");
    view = finder.findRequiredView(source, R.id.wq_wanyuan_nianhua, "field 'wq_wanyuan_nianhua'");
    target.wq_wanyuan_nianhua = finder.castView(view, R.id.wq_wanyuan_nianhua, "field 'wq_wanyuan_nianhua'");
    // left_res has a click binding but no field, so only a listener is attached and unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.left_res, "method 'left_resClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.left_resClick();
      }
    });
  }

  /**
   * Every field assigned in bind is reset to null here, while the click listeners stay on the
   * views. After this call, the activity's null checks on invest_more_sysj, viewpager and
   * container make its timer and network callbacks skip view work.
   */
  @Override
  public void unbind(T target) {
    target.invest_more_iv_guarantee = null;
    target.invest_more_jkyt = null;
    target.invest_more_jkr = null;
    target.invest_more_cbhx = null;
    target.invest_more_nll = null;
    target.home_index_invest_item_increasedNll = null;
    target.home_index_invest_item_increasedNll_p = null;
    target.invest_more_qx = null;
    target.invest_more_yue = null;
    target.invest_more_hkfs = null;
    target.invest_more_iv_pass = null;
    target.invest_more_iv_xiantou = null;
    target.invest_more_iv_miao = null;
    target.sec_subtitle_rongzu = null;
    target.invest_more_title = null;
    target.invest_tender_bt = null;
    target.invest_more_jkrfont = null;
    target.currentJindu = null;
    target.invest_more_jkje = null;
    target.invest_more_fbsj = null;
    target.invest_more_security_lv_container = null;
    target.invest_more_security_lv = null;
    target.invest_more_fenhao_jl = null;
    target.invest_more_sysj = null;
    target.title_text = null;
    target.newer_icon = null;
    target.tabLayout = null;
    target.viewpager = null;
    target.container = null;
    target.invest_more_jkr_container = null;
    target.wq_seal = null;
    target.wq_wanyuan_shouyi = null;
    target.wq_wanyuan_nianhua = null;
  }
}
