/*
 * Fills the view fields of one InvestAdapter row holder from an inflated row view, and clears them
 * again. bind resolves 20 ids against the row passed as source, casts each view to the type the
 * holder field declares, and stores it; it attaches no listeners. The holder's constructor reaches
 * this binder through ButterKnife.bind and then builds its badge on
 * home_index_invest_item_nll_container, so that field must already be assigned when bind returns.
 * unbind nulls the same 20 fields. A row layout that lacks one of these ids, or holds a view of
 * another type, makes bind fail before the holder is usable.
 */
package com.dortavia.invest.ui.Invest;

import android.view.View;

import butterknife.ButterKnife;

import com.dortavia.invest.R;

/**
 * T is bounded by the adapter's inner ViewHolder class; the fields written here are
 * package-private in that holder, which is what allows the direct assignments.
 */
public class InvestFragment$InvestAdapter$ViewHolder$$ViewBinder<T extends com.dortavia.invest.ui.Invest.InvestFragment.InvestAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root of one inflated invest_home_item row, so each lookup searches only that row
   * and never its neighbours in the list.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView checks the found view against the field's declared type; the quoted description
    // names the field in the error raised when the id is missing or the type does not match.
    view = finder.findRequiredView(source, R.id.home_index_invest_item_jkyt, "field 'home_index_invest_item_jkyt'");
    target.home_index_invest_item_jkyt = finder.castView(view, R.id.home_index_invest_item_jkyt, "field 'home_index_invest_item_jkyt'");
    view = finder.findRequiredView(source, R.id.home_index_invest_item_nll, "field 'home_index_invest_item_nll'");
    target.home_index_invest_item_nll = finder.castView(view, R.id.home_index_invest_item_nll, "field 'home_index_invest_item_nll'");
    // This container must be bound here because the holder constructor attaches its BadgeView to
    // it right after bind returns.
    view = finder.findRequiredView(source, R.id.home_index_invest_item_nll_container, "field 'home_index_invest_item_nll_container'");
    target.home_index_invest_item_nll_container = finder.castView(view, R.id.home_index_invest_item_nll_container, "field 'home_index_invest_item_nll_container'");
    view = finder.findRequiredView(source, R.id.home_index_invest_item_qx, "field 'home_index_invest_item_qx'");
    target.home_index_invest_item_qx = finder.castView(view, R.id.home_index_invest_item_qx, "field 'home_index_invest_item_qx'");
    view = finder.findRequiredView(source, R.id.home_index_invest_item_month_hkfs, "field 'home_index_invest_item_month_hkfs'");
    target.home_index_invest_item_month_hkfs = finder.castView(view, R.id.home_index_invest_item_month_hkfs, "field 'home_index_invest_item_month_hkfs'");
    view = finder.findRequiredView(source, R.id.home_index_invest_item_jkje, "field 'home_index_invest_item_jkje'");
    target.home_index_invest_item_jkje = finder.castView(view, R.id.home_index_invest_item_jkje, "field 'home_index_invest_item_jkje'");
    // The progress bar is cast to the custom RoundProgressBar type so that getView can call
    // setProgress on it without a further cast.
    view = finder.findRequiredView(source, R.id.invest_home_roundProgressBar, "field 'invest_home_roundProgressBar'");
    target.invest_home_roundProgressBar = finder.castView(view, R.id.invest_home_roundProgressBar, "field 'invest_home_roundProgressBar'");
    // Four SubjectIcon fields follow; only the first one is later given a subject type, while the
    // other three are only shown or hidden.
    view = finder.findRequiredView(source, R.id.home_index_invest_item_iv, "field 'home_index_invest_item_iv'");
    target.home_index_invest_item_iv = finder.castView(view, R.id.home_index_invest_item_iv, "field 'home_index_invest_item_iv'");
    view = finder.findRequiredView(source, R.id.home_index_invest_item_iv_pass, "field 'home_index_invest_item_iv_pass'");
    target.home_index_invest_item_iv_pass = finder.castView(view, R.id.home_index_invest_item_iv_pass, "field 'home_index_invest_item_iv_pass'");
    view = finder.findRequiredView(source, R.id.home_index_invest_item_iv_xian, "field 'home_index_invest_item_iv_xian'");
    target.home_index_invest_item_iv_xian = finder.castView(view, R.id.home_index_invest_item_iv_xian, "field 'home_index_invest_item_iv_xian'");
    view = finder.findRequiredView(source, R.id.home_index_invest_item_iv_miao, "field 'home_index_invest_item_iv_miao'");
    target.home_index_invest_item_iv_miao = finder.castView(view, R.id.home_index_invest_item_iv_miao, "field 'home_index_invest_item_iv_miao'");
    view = finder.findRequiredView(source, R.id.home_index_invest_item_tv_jl, "field 'home_index_invest_item_tv_jl'");
    target.home_index_invest_item_tv_jl = finder.castView(view, R.id.home_index_invest_item_tv_jl, "field 'home_index_invest_item_tv_jl'");
    // The corner container and its RotateTextView are bound separately, because getView hides the
    // container but sets the rotation and text on the inner view.
    view = finder.findRequiredView(source, R.id.home_jiaobiao_container, "field 'home_jiaobiao_container'");
    target.home_jiaobiao_container = finder.castView(view, R.id.home_jiaobiao_container, "field 'home_jiaobiao_container'");
    view = finder.findRequiredView(source, R.id.invest_jiaobiao_text, "field 'invest_jiaobiao_text'");
    target.invest_jiaobiao_text = finder.castView(view, R.id.invest_jiaobiao_text, "field 'invest_jiaobiao_text'");
    view = finder.findRequiredView(source, R.id.invest_home_item_ll, "field 'invest_home_item_ll'");
    target.invest_home_item_ll = finder.castView(view, R.id.invest_home_item_ll, "field 'invest_home_item_ll'");
    view = finder.findRequiredView(source, R.id.invest_home_ymb, "field 'invest_home_ymb'");
    target.invest_home_ymb = finder.castView(view, R.id.invest_home_ymb, "field 'invest_home_ymb'");
    view = finder.findRequiredView(source, R.id.invest_jiaobiao_iv, "field 'invest_jiaobiao_iv'");
    target.invest_jiaobiao_iv = finder.castView(view, R.id.invest_jiaobiao_iv, "field 'invest_jiaobiao_iv'");
    view = finder.findRequiredView(source, R.id.home_index_invest_item_nocode, "field 'home_index_invest_item_nocode'");
    target.home_index_invest_item_nocode = finder.castView(view, R.id.home_index_invest_item_nocode, "field 'home_index_invest_item_nocode'");
    view = finder.findRequiredView(source, R.id.invest_home_item_nll_font, "field 'invest_home_item_nll_font'");
    target.invest_home_item_nll_font = finder.castView(view, R.id.invest_home_item_nll_font, "field 'invest_home_item_nll_font'");
    // tv_yjfbtime is the last of the 20 fields; any field added to the holder needs its own lookup
    // here and a matching line in unbind.
    view = finder.findRequiredView(source, R.id.tv_yjfbtime, "field 'tv_yjfbtime'");
    target.tv_yjfbtime = finder.castView(view, R.id.tv_yjfbtime, "field 'tv_yjfbtime'");
  }

  /**
   * Nulls each of the 20 holder fields; after this the holder cannot render a row until bind runs
   * again.
   */
  @Override public void unbind(T target) {
    target.home_index_invest_item_jkyt = null;
    target.home_index_invest_item_nll = null;
    target.home_index_invest_item_nll_container = null;
    target.home_index_invest_item_qx = null;
    target.home_index_invest_item_month_hkfs = null;
    target.home_index_invest_item_jkje = null;
    target.invest_home_roundProgressBar = null;
    target.home_index_invest_item_iv = null;
    target.home_index_invest_item_iv_pass = null;
    target.home_index_invest_item_iv_xian = null;
    target.home_index_invest_item_iv_miao = null;
    target.home_index_invest_item_tv_jl = null;
    target.home_jiaobiao_container = null;
    target.invest_jiaobiao_text = null;
    target.invest_home_item_ll = null;
    target.invest_home_ymb = null;
    target.invest_jiaobiao_iv = null;
    target.home_index_invest_item_nocode = null;
    target.invest_home_item_nll_font = null;
    target.tv_yjfbtime = null;
  }
}
