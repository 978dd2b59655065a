/*
 * Looks up the activity's layout views, assigns them to its fields and attaches two click
 * handlers, then clears those fields again on unbind. bind() searches source for each resource id
 * through the finder, casts the view it finds to the field's type and stores it on the target. The
 * tender button and the left_res view get debounced click listeners that call back into the
 * target. unbind() sets to null every field that bind() assigned, but leaves the listeners on the
 * views.
 */
package com.dortavia.invest.ui.Invest;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dortavia.invest.R;
import com.dortavia.invest.ui.component.Scroll.ScrollViewContainer;
import com.dortavia.invest.ui.component.WrapContentHeightViewPager;
import com.dortavia.invest.ui.component.subjects.SubjectIcon;

/**
 * The type parameter lets this binder serve subclasses of the activity as well. It writes straight
 * to the target's fields, so those fields must not be private.
 */
public class ExperienceScaleActivity$$ViewBinder<T extends ExperienceScaleActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView throws when source holds no view with this id. The quoted text describes
    // the binding in that error message. castView then checks the view against the field's type,
    // using the same id and text.
    target.invest_more_jkyt = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.invest_more_jkyt, "field 'invest_more_jkyt'"), R.id.invest_more_jkyt, "field 'invest_more_jkyt'");
    target.invest_more_cbhx = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.invest_more_cbhx, "field 'invest_more_cbhx'"), R.id.invest_more_cbhx, "field 'invest_more_cbhx'");
    target.invest_more_nll = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.invest_more_nll, "field 'invest_more_nll'"), R.id.invest_more_nll, "field 'invest_more_nll'");
    target.invest_more_qx = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.invest_more_qx, "field 'invest_more_qx'"), R.id.invest_more_qx, "field 'invest_more_qx'");
    target.invest_more_yue = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.invest_more_yue, "field 'invest_more_yue'"), R.id.invest_more_yue, "field 'invest_more_yue'");
    target.invest_more_hkfs = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.invest_more_hkfs, "field 'invest_more_hkfs'"), R.id.invest_more_hkfs, "field 'invest_more_hkfs'");
    target.invest_more_iv = (SubjectIcon) finder.castView((View) finder.findRequiredView(source, R.id.invest_more_iv, "field 'invest_more_iv'"), R.id.invest_more_iv, "field 'invest_more_iv'");
    target.invest_more_title = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.invest_more_title, "field 'invest_more_title'"), R.id.invest_more_title, "field 'invest_more_title'");
    // A local variable is needed for views that also get a listener, because the listener is
    // attached to the found view and not to the field.
    View view;
    // The description names both the field and the method, because a lookup failure here breaks
    // both bindings.
    view = (View) finder.findRequiredView(source, R.id.invest_tender_bt, "field 'invest_tender_bt' and method 'invest_tender_btClick'");
    target.invest_tender_bt = (Button) finder.castView(view, R.id.invest_tender_bt, "field 'invest_tender_bt'");
    // The debouncing listener ignores a click that follows another one before it is re-enabled on
    // the next main-thread pass. A fast double tap therefore calls invest_tender_btClick only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.invest_tender_btClick();
      }
    });
    target.currentJindu = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.current_jindu, "field 'currentJindu'"), R.id.current_jindu, "field 'currentJindu'");
    target.invest_more_jkje = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.invest_more_jkje, "field 'invest_more_jkje'"), R.id.invest_more_jkje, "field 'invest_more_jkje'");
    target.invest_more_fbsj = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.invest_more_fbsj, "field 'invest_more_fbsj'"), R.id.invest_more_fbsj, "field 'invest_more_fbsj'");
    target.invest_more_fenhao_jl = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.invest_more_fenhao_jl, "field 'invest_more_fenhao_jl'"), R.id.invest_more_fenhao_jl, "field 'invest_more_fenhao_jl'");
    target.invest_more_sysj = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.invest_more_sysj, "field 'invest_more_sysj'"), R.id.invest_more_sysj, "field 'invest_more_sysj'");
    target.newer_icon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.newer_icon, "field 'newer_icon'"), R.id.newer_icon, "field 'newer_icon'");
    target.tabLayout = (TabLayout) finder.castView((View) finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'"), R.id.tab_layout, "field 'tabLayout'");
    target.viewpager = (WrapContentHeightViewPager) finder.castView((View) finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'"), R.id.viewpager, "field 'viewpager'");
    target.container = (ScrollViewContainer) finder.castView((View) finder.findRequiredView(source, R.id.mScrollViewContainer, "field 'container'"), R.id.mScrollViewContainer, "field 'container'");
    target.experience_money = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.experience_money, "field 'experience_money'"), R.id.experience_money, "field 'experience_money'");
    target.experience_shouyi = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.experience_shouyi, "field 'experience_shouyi'"), R.id.experience_shouyi, "field 'experience_shouyi'");
    // left_res is bound only for its click and has no field, so unbind() has nothing to clear for
    // it.
    view = (View) finder.findRequiredView(source, R.id.left_res, "method 'left_resClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.left_resClick();
      }
    });
  }

  /**
   * Clears the 20 fields that bind() set, so the target stops holding views after teardown. The
   * two click listeners still reference the target through their anonymous classes until the views
   * themselves go away.
   */
  @Override
  public void unbind(T target) {
    target.invest_more_jkyt = null;
    target.invest_more_cbhx = null;
    target.invest_more_nll = null;
    target.invest_more_qx = null;
    target.invest_more_yue = null;
    target.invest_more_hkfs = null;
    target.invest_more_iv = null;
    target.invest_more_title = null;
    target.invest_tender_bt = null;
    target.currentJindu = null;
    target.invest_more_jkje = null;
    target.invest_more_fbsj = null;
    target.invest_more_fenhao_jl = null;
    target.invest_more_sysj = null;
    target.newer_icon = null;
    target.tabLayout = null;
    target.viewpager = null;
    target.container = null;
    target.experience_money = null;
    target.experience_shouyi = null;
  }
}
