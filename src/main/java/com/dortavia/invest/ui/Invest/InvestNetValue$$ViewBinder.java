/*
 * Wires the views of an inflated investment-detail layout into the fields of an InvestNetValue and
 * attaches its two click handlers. bind looks up each view by resource id from the given source,
 * casts it to the field's declared type and stores it on the target. Two of those views also get a
 * listener that forwards taps to a method on the target. unbind clears every field reference that
 * bind set, so a binder pairs one bind with one later unbind on the same target.
 */
package com.dortavia.invest.ui.Invest;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dortavia.invest.R;
import com.dortavia.invest.ui.component.Scroll.ScrollViewContainer;
import com.dortavia.invest.ui.component.WrapContentHeightViewPager;
import com.dortavia.invest.ui.component.subjects.SubjectIcon;

public class InvestNetValue$$ViewBinder<T extends InvestNetValue> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout that lacks any of these ids makes bind fail at
   * once rather than leave a null field. The quoted text in each call names the field or method
   * and only goes into that failure message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field takes two steps. The raw view is fetched first, then castView checks it against
    // the field's type, so an id that points at the wrong widget class is also reported here.
    view = finder.findRequiredView(source, R.id.invest_more_iv_guarantee, "field 'invest_more_iv_guarantee'");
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
    // The layout_tutorial_2 field is declared as a plain View, so the looked-up view is stored as
    // it is with no cast.
    view = finder.findRequiredView(source, R.id.layout_tutorial_2, "field 'layout_tutorial_2'");
    target.layout_tutorial_2 = view;
    // The invest_tender_bt view backs both a field and a click method, which is why its
    // description names both.
    view = finder.findRequiredView(source, R.id.invest_tender_bt, "field 'invest_tender_bt' and method 'invest_tender_btClick'");
    target.invest_tender_bt = finder.castView(view, R.id.invest_tender_bt, "field 'invest_tender_bt'");
    // The listener is a DebouncingOnClickListener, so a second tap that lands while a first one is
    // still being handled is dropped and invest_tender_btClick is not called twice. It captures
    // the final target, so the tap reaches the same activity that was bound.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.invest_tender_btClick();
      }
    });
    view = finder.findRequiredView(source, R.id.invest_more_iv_pass, "field 'invest_more_iv_pass'");
    target.invest_more_iv_pass = finder.castView(view, R.id.invest_more_iv_pass, "field 'invest_more_iv_pass'");
    view = finder.findRequiredView(source, R.id.invest_more_iv_xiantou, "field 'invest_more_iv_xiantou'");
    target.invest_more_iv_xiantou = finder.castView(view, R.id.invest_more_iv_xiantou, "field 'invest_more_iv_xiantou'");
    view = finder.findRequiredView(source, R.id.invest_more_iv_miao, "field 'invest_more_iv_miao'");
    target.invest_more_iv_miao = finder.castView(view, R.id.invest_more_iv_miao, "field 'invest_more_iv_miao'");
    // Here the field name (container, titleBar, currentJindu, tabLayout) differs from the resource
    // id it is bound from. Renaming either side needs this mapping updated to match.
    view = finder.findRequiredView(source, R.id.mScrollViewContainer, "field 'container'");
    target.container = finder.castView(view, R.id.mScrollViewContainer, "field 'container'");
    view = finder.findRequiredView(source, R.id.invest_more_title, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.invest_more_title, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.current_jindu, "field 'currentJindu'");
    target.currentJindu = finder.castView(view, R.id.current_jindu, "field 'currentJindu'");
    view = finder.findRequiredView(source, R.id.invest_more_jkje, "field 'invest_more_jkje'");
    target.invest_more_jkje = finder.castView(view, R.id.invest_more_jkje, "field 'invest_more_jkje'");
    view = finder.findRequiredView(source, R.id.invest_more_fbsj, "field 'invest_more_fbsj'");
    target.invest_more_fbsj = finder.castView(view, R.id.invest_more_fbsj, "field 'invest_more_fbsj'");
    view = finder.findRequiredView(source, R.id.invest_more_sysj, "field 'invest_more_sysj'");
    target.invest_more_sysj = finder.castView(view, R.id.invest_more_sysj, "field 'invest_more_sysj'");
    view = finder.findRequiredView(source, R.id.invest_more_fenhao_jl, "field 'invest_more_fenhao_jl'");
    target.invest_more_fenhao_jl = finder.castView(view, R.id.invest_more_fenhao_jl, "field 'invest_more_fenhao_jl'");
    view = finder.findRequiredView(source, R.id.invest_more_security_lv_container, "field 'invest_more_security_lv_container'");
    target.invest_more_security_lv_container = finder.castView(view, R.id.invest_more_security_lv_container, "field 'invest_more_security_lv_container'");
    view = finder.findRequiredView(source, R.id.invest_more_security_lv, "field 'invest_more_security_lv'");
    target.invest_more_security_lv = finder.castView(view, R.id.invest_more_security_lv, "field 'invest_more_security_lv'");
    view = finder.findRequiredView(source, R.id.title_text, "field 'title_text'");
    target.title_text = finder.castView(view, R.id.title_text, "field 'title_text'");
    view = finder.findRequiredView(source, R.id.newer_icon, "field 'newer_icon'");
    target.newer_icon = finder.castView(view, R.id.newer_icon, "field 'newer_icon'");
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tab_layout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    // The left_res view has no backing field. It is looked up only to attach the debounced
    // listener that calls left_resClick, which is why unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.left_res, "method 'left_resClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.left_resClick();
      }
    });
  }

  /**
   * Sets the same 28 fields back to null in the order bind filled them. The click listeners
   * attached in bind are left on their views.
   */
  @Override public void unbind(T target) {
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
    target.layout_tutorial_2 = null;
    target.invest_tender_bt = null;
    target.invest_more_iv_pass = null;
    target.invest_more_iv_xiantou = null;
    target.invest_more_iv_miao = null;
    target.container = null;
    target.titleBar = null;
    target.currentJindu = null;
    target.invest_more_jkje = null;
    target.invest_more_fbsj = null;
    target.invest_more_sysj = null;
    target.invest_more_fenhao_jl = null;
    target.invest_more_security_lv_container = null;
    target.invest_more_security_lv = null;
    target.title_text = null;
    target.newer_icon = null;
    target.tabLayout = null;
    target.viewpager = null;
  }
}
