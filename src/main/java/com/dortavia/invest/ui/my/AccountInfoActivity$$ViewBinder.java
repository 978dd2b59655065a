/*
 * Binds the account-info screen's views and click handlers into an AccountInfoActivity. bind looks
 * up each view in the source by resource id, casts it to its field's type, stores it in the
 * target, and attaches a click listener to four of them. unbind clears the same fields. The layout
 * therefore has to contain every id used here, or binding fails. No view is looked up between the
 * two calls.
 */
package com.dortavia.invest.ui.my;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dortavia.invest.R;
import com.dortavia.invest.ui.component.CircleImageView;

/**
 * The generic bound lets one binder serve AccountInfoActivity and any subclass, and it reaches the
 * package-private fields and handlers directly.
 */
public class AccountInfoActivity$$ViewBinder<T extends AccountInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a missing id throws at bind time rather than leaving a
   * null field. The quoted description only feeds that error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each setOnClickListener must follow its own lookup
    // before view is reassigned.
    View view;
    view = finder.findRequiredView(source, R.id.account_info_username, "field 'account_info_username'");
    target.account_info_username = finder.<TextView>castView(view, R.id.account_info_username, "field 'account_info_username'");
    view = finder.findRequiredView(source, R.id.account_info_grade, "field 'account_info_grade'");
    target.account_info_grade = finder.<TextView>castView(view, R.id.account_info_grade, "field 'account_info_grade'");
    view = finder.findRequiredView(source, R.id.account_info_auth, "field 'account_info_auth'");
    target.account_info_auth = finder.<TextView>castView(view, R.id.account_info_auth, "field 'account_info_auth'");
    view = finder.findRequiredView(source, R.id.account_info_auth_rl, "field 'account_info_auth_rl'");
    target.account_info_auth_rl = finder.<RelativeLayout>castView(view, R.id.account_info_auth_rl, "field 'account_info_auth_rl'");
    // This description names both a field and a method because the same view gets a field and a
    // click handler.
    view = finder.findRequiredView(source, R.id.account_info_bt, "field 'account_info_bt' and method 'account_info_btClick'");
    target.account_info_bt = finder.<Button>castView(view, R.id.account_info_bt, "field 'account_info_bt'");
    // A debouncing listener turns a rapid double tap into a single call. That stops a second
    // logout request or a second popup from a double tap.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.account_info_btClick();
        }
      });
    // left_res acts as the back control; its handler takes no View argument, so v is dropped.
    view = finder.findRequiredView(source, R.id.left_res, "field 'left_res' and method 'left_resClick'");
    target.left_res = finder.<ImageView>castView(view, R.id.left_res, "field 'left_res'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.left_resClick();
        }
      });
    view = finder.findRequiredView(source, R.id.user_icon, "field 'userIcon'");
    target.userIcon = finder.<CircleImageView>castView(view, R.id.user_icon, "field 'userIcon'");
    // The avatar row, not userIcon itself, carries the click. A tap anywhere on the row opens the
    // picture chooser, and the tapped view is passed on.
    view = finder.findRequiredView(source, R.id.account_info_touxiang_rl, "field 'account_info_touxiang_rl' and method 'user_iconClick'");
    target.account_info_touxiang_rl = finder.<RelativeLayout>castView(view, R.id.account_info_touxiang_rl, "field 'account_info_touxiang_rl'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.user_iconClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.account_info_sfz_rl, "field 'account_info_sfz_rl'");
    target.account_info_sfz_rl = finder.<RelativeLayout>castView(view, R.id.account_info_sfz_rl, "field 'account_info_sfz_rl'");
    // The whole review-level row is clickable, while account_info_reviewLv below only shows text.
    view = finder.findRequiredView(source, R.id.account_info_reviewLv_rl, "field 'account_info_reviewLv_rl' and method 'reviewLvClick'");
    target.account_info_reviewLv_rl = finder.<RelativeLayout>castView(view, R.id.account_info_reviewLv_rl, "field 'account_info_reviewLv_rl'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.reviewLvClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.account_info_reviewLv, "field 'account_info_reviewLv'");
    target.account_info_reviewLv = finder.<TextView>castView(view, R.id.account_info_reviewLv, "field 'account_info_reviewLv'");
    view = finder.findRequiredView(source, R.id.account_info_sfz, "field 'account_info_sfz'");
    target.account_info_sfz = finder.<TextView>castView(view, R.id.account_info_sfz, "field 'account_info_sfz'");
    // The target field is a plain View, so no castView check is needed and the found view is
    // stored as is.
    view = finder.findRequiredView(source, R.id.account_info_line, "field 'account_info_line'");
    target.account_info_line = view;
    view = finder.findRequiredView(source, R.id.account_info_jiantou, "field 'account_info_jiantou'");
    target.account_info_jiantou = finder.<ImageView>castView(view, R.id.account_info_jiantou, "field 'account_info_jiantou'");
    view = finder.findRequiredView(source, R.id.account_view2_line, "field 'account_view2_line'");
    target.account_view2_line = view;
    view = finder.findRequiredView(source, R.id.account_rl2, "field 'account_rl2'");
    target.account_rl2 = finder.<RelativeLayout>castView(view, R.id.account_rl2, "field 'account_rl2'");
    view = finder.findRequiredView(source, R.id.account_info_cg, "field 'account_info_cg'");
    target.account_info_cg = finder.<TextView>castView(view, R.id.account_info_cg, "field 'account_info_cg'");
    view = finder.findRequiredView(source, R.id.account_info_dzzh, "field 'account_info_dzzh'");
    target.account_info_dzzh = finder.<TextView>castView(view, R.id.account_info_dzzh, "field 'account_info_dzzh'");
    // accountParentView is the anchor the picture popup is shown against, so this lookup must
    // succeed before user_iconClick can run.
    view = finder.findRequiredView(source, R.id.account_parent_view, "field 'accountParentView'");
    target.accountParentView = finder.<LinearLayout>castView(view, R.id.account_parent_view, "field 'accountParentView'");
  }

  /**
   * This nulls each of the 19 fields that bind set, so the activity no longer holds those views.
   * The click listeners stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.account_info_username = null;
    target.account_info_grade = null;
    target.account_info_auth = null;
    target.account_info_auth_rl = null;
    target.account_info_bt = null;
    target.left_res = null;
    target.userIcon = null;
    target.account_info_touxiang_rl = null;
    target.account_info_sfz_rl = null;
    target.account_info_reviewLv_rl = null;
    target.account_info_reviewLv = null;
    target.account_info_sfz = null;
    target.account_info_line = null;
    target.account_info_jiantou = null;
    target.account_view2_line = null;
    target.account_rl2 = null;
    target.account_info_cg = null;
    target.account_info_dzzh = null;
    target.accountParentView = null;
  }
}
