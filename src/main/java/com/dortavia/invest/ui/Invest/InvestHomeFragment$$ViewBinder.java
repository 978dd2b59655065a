/*
 * Looks up the tab, drawer and filter views in the fragment's layout, stores them in the
 * fragment's fields, and attaches click listeners that forward to the fragment's handler methods.
 * bind must run against an inflated layout before the fragment touches any of these fields,
 * because every lookup goes through findRequiredView, which throws when an id is absent. A view
 * that is both a field and a click target is looked up once and used for both. The two lists are
 * built at the end by looking up the same ids a second time. unbind clears only the field
 * assignments.
 */
package com.dortavia.invest.ui.Invest;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dortavia.invest.R;

/**
 * Sits in the fragment's package so it can assign the package-private fields and call the
 * package-private handlers directly on target.
 */
public class InvestHomeFragment$$ViewBinder<T extends InvestHomeFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is what the finder searches for each id; a layout that drops any of these ids fails
   * here, with the quoted description in the error, rather than later as a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // fl_content is the container the fragment swaps its child list fragments into.
    view = finder.findRequiredView(source, R.id.fl_content, "field 'fl_content'");
    target.fl_content = finder.castView(view, R.id.fl_content, "field 'fl_content'");
    // The three title buttons share one handler, btn01Click, which tells them apart by view id;
    // the description names both the field and the method so a failed lookup reports both uses.
    view = finder.findRequiredView(source, R.id.rl_invest_list_title, "field 'rl_invest_list_title' and method 'btn01Click'");
    target.rl_invest_list_title = finder.castView(view, R.id.rl_invest_list_title, "field 'rl_invest_list_title'");
    // DebouncingOnClickListener drops a click that follows another before the main thread has
    // re-enabled clicks, so a fast double tap reaches btn01Click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.btn01Click(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_creditor_list_title, "field 'rl_creditor_list_title' and method 'btn01Click'");
    target.rl_creditor_list_title = finder.castView(view, R.id.rl_creditor_list_title, "field 'rl_creditor_list_title'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.btn01Click(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_invest_list_two_title, "field 'rl_invest_list_two_title' and method 'btn01Click'");
    target.rl_invest_list_two_title = finder.castView(view, R.id.rl_invest_list_two_title, "field 'rl_invest_list_two_title'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.btn01Click(v);
      }
    });
    // The drawer is only stored here; its open and close listener is installed by the fragment in
    // initWidget.
    view = finder.findRequiredView(source, R.id.drawer, "field 'mDrawerLayout'");
    target.mDrawerLayout = finder.castView(view, R.id.drawer, "field 'mDrawerLayout'");
    // The label's clicks toggle the drawer in rightTextClick.
    view = finder.findRequiredView(source, R.id.invest_right_txt, "field 'right_txt' and method 'rightTextClick'");
    target.right_txt = finder.castView(view, R.id.invest_right_txt, "field 'right_txt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.rightTextClick(v);
      }
    });
    // castParam casts the clicked view to the TextView that filterJkqxSelect takes; if this id
    // stopped being a TextView the cast fails with a message naming doClick and filterJkqxSelect.
    // This term button is also kept as a field because the fragment relabels it per tab.
    view = finder.findRequiredView(source, R.id.filter_jkqx_one, "field 'filterJkqxOne' and method 'filterJkqxSelect'");
    target.filterJkqxOne = finder.castView(view, R.id.filter_jkqx_one, "field 'filterJkqxOne'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.filterJkqxSelect(finder.<TextView>castParam(v, "doClick", 0, "filterJkqxSelect", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.filter_placeHolder1, "field 'filter_placeHolder1'");
    target.filter_placeHolder1 = finder.castView(view, R.id.filter_placeHolder1, "field 'filter_placeHolder1'");
    // Of the type buttons only filter_type_wuquan gets its own field; the rest are reached through
    // filterTypes or by id.
    view = finder.findRequiredView(source, R.id.filter_type_wuquan, "field 'filter_type_wuquan' and method 'filterTypeSelect'");
    target.filter_type_wuquan = finder.castView(view, R.id.filter_type_wuquan, "field 'filter_type_wuquan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.filterTypeSelect(finder.<TextView>castParam(v, "doClick", 0, "filterTypeSelect", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.filter_include_huaian, "field 'filterIncludeHuaian'");
    target.filterIncludeHuaian = finder.castView(view, R.id.filter_include_huaian, "field 'filterIncludeHuaian'");
    // The click goes to the image, not to the surrounding row held in filterIncludeHuaian; the
    // fragment checks that row's visibility before acting.
    view = finder.findRequiredView(source, R.id.filter_include_huaian_img, "field 'filterIncludeHuaianImg' and method 'filterIncludeHuaian'");
    target.filterIncludeHuaianImg = finder.castView(view, R.id.filter_include_huaian_img, "field 'filterIncludeHuaianImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.filterIncludeHuaian(finder.<android.widget.ImageView>castParam(v, "doClick", 0, "filterIncludeHuaian", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.filter_reset, "field 'filterReset' and method 'filterReset'");
    target.filterReset = finder.castView(view, R.id.filter_reset, "field 'filterReset'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.filterReset(v);
      }
    });
    view = finder.findRequiredView(source, R.id.filter_confirm, "field 'filterConfirm' and method 'filterConfirm'");
    target.filterConfirm = finder.castView(view, R.id.filter_confirm, "field 'filterConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.filterConfirm(v);
      }
    });
    // From here on views are bound for clicks only, with no field: each type button forwards to
    // filterTypeSelect and each term button to filterJkqxSelect, passing the clicked TextView.
    view = finder.findRequiredView(source, R.id.filter_type_all, "method 'filterTypeSelect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.filterTypeSelect(finder.<TextView>castParam(v, "doClick", 0, "filterTypeSelect", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.filter_type_gongyinglian, "method 'filterTypeSelect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.filterTypeSelect(finder.<TextView>castParam(v, "doClick", 0, "filterTypeSelect", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.filter_type_cheya, "method 'filterTypeSelect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.filterTypeSelect(finder.<TextView>castParam(v, "doClick", 0, "filterTypeSelect", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.filter_type_fangya, "method 'filterTypeSelect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.filterTypeSelect(finder.<TextView>castParam(v, "doClick", 0, "filterTypeSelect", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.filter_type_baozhang, "method 'filterTypeSelect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.filterTypeSelect(finder.<TextView>castParam(v, "doClick", 0, "filterTypeSelect", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.filter_type_xiaofei, "method 'filterTypeSelect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.filterTypeSelect(finder.<TextView>castParam(v, "doClick", 0, "filterTypeSelect", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.filter_type_jingzhi, "method 'filterTypeSelect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.filterTypeSelect(finder.<TextView>castParam(v, "doClick", 0, "filterTypeSelect", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.filter_jkqx_all, "method 'filterJkqxSelect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.filterJkqxSelect(finder.<TextView>castParam(v, "doClick", 0, "filterJkqxSelect", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.filter_jkqx_one2three, "method 'filterJkqxSelect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.filterJkqxSelect(finder.<TextView>castParam(v, "doClick", 0, "filterJkqxSelect", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.filter_jkqx_four2six, "method 'filterJkqxSelect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.filterJkqxSelect(finder.<TextView>castParam(v, "doClick", 0, "filterJkqxSelect", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.filter_jkqx_seven2twelve, "method 'filterJkqxSelect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.filterJkqxSelect(finder.<TextView>castParam(v, "doClick", 0, "filterJkqxSelect", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.filter_jkqx_twelve, "method 'filterJkqxSelect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.filterJkqxSelect(finder.<TextView>castParam(v, "doClick", 0, "filterJkqxSelect", 0));
      }
    });
    // Order matters to the fragment: filterTypes is only iterated, but filterJkqxs.get(0), the
    // filter_jkqx_all button, is taken as the default selection in resetFilter.
    target.filterTypes = ButterKnife.Finder.listOf(
        finder.<TextView>findRequiredView(source, R.id.filter_type_all, "field 'filterTypes'"), 
        finder.<TextView>findRequiredView(source, R.id.filter_type_wuquan, "field 'filterTypes'"), 
        finder.<TextView>findRequiredView(source, R.id.filter_type_gongyinglian, "field 'filterTypes'"), 
        finder.<TextView>findRequiredView(source, R.id.filter_type_cheya, "field 'filterTypes'"), 
        finder.<TextView>findRequiredView(source, R.id.filter_type_fangya, "field 'filterTypes'"), 
        finder.<TextView>findRequiredView(source, R.id.filter_type_baozhang, "field 'filterTypes'"), 
        finder.<TextView>findRequiredView(source, R.id.filter_type_xiaofei, "field 'filterTypes'"), 
        finder.<TextView>findRequiredView(source, R.id.filter_type_jingzhi, "field 'filterTypes'"));
    target.filterJkqxs = ButterKnife.Finder.listOf(
        finder.<TextView>findRequiredView(source, R.id.filter_jkqx_all, "field 'filterJkqxs'"), 
        finder.<TextView>findRequiredView(source, R.id.filter_jkqx_one, "field 'filterJkqxs'"), 
        finder.<TextView>findRequiredView(source, R.id.filter_jkqx_one2three, "field 'filterJkqxs'"), 
        finder.<TextView>findRequiredView(source, R.id.filter_jkqx_four2six, "field 'filterJkqxs'"), 
        finder.<TextView>findRequiredView(source, R.id.filter_jkqx_seven2twelve, "field 'filterJkqxs'"), 
        finder.<TextView>findRequiredView(source, R.id.filter_jkqx_twelve, "field 'filterJkqxs'"));
  }

  /**
   * Drops the fragment's references to its views; the click listeners set in bind are not removed
   * from the views.
   */
  @Override public void unbind(T target) {
    target.fl_content = null;
    target.rl_invest_list_title = null;
    target.rl_creditor_list_title = null;
    target.rl_invest_list_two_title = null;
    target.mDrawerLayout = null;
    target.right_txt = null;
    target.filterJkqxOne = null;
    target.filter_placeHolder1 = null;
    target.filter_type_wuquan = null;
    target.filterIncludeHuaian = null;
    target.filterIncludeHuaianImg = null;
    target.filterReset = null;
    target.filterConfirm = null;
    target.filterTypes = null;
    target.filterJkqxs = null;
  }
}
