/*
 * Connects MyFragment's fields and click handlers to the views of its inflated layout. bind looks
 * up each view by resource id in source through the Butter Knife finder, casts it into the
 * matching fragment field, and attaches debounced click listeners that forward to the fragment's
 * handler methods; several ids share one handler, which then branches on the clicked view's id.
 * unbind later clears the same 28 fields so the fragment stops holding those views, while the
 * listeners stay on the views. Every lookup here is a required one, so bind must run only after
 * the layout holding all these ids exists.
 */
package com.dortavia.invest.ui.my;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dortavia.invest.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class MyFragment$$ViewBinder<T extends com.dortavia.invest.ui.my.MyFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs the lookups in a fixed sequence and reuses one local view for each id. A required lookup
   * that finds no view for its id fails at once with an error quoting the description string, so
   * the fragment's layout must contain every id used here. Binding stops at the first missing id,
   * and any fields after it stay unset.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Holds the most recent lookup; each pair of statements reassigns it before the cast or the
    // listener uses it.
    View view;
    view = finder.findRequiredView(source, R.id.my_title, "field 'my_title'");
    // castView casts to the declared type of the target field, so a layout element of another
    // class fails here, with the description in the error, rather than later inside the fragment.
    target.my_title = finder.castView(view, R.id.my_title, "field 'my_title'");
    view = finder.findRequiredView(source, R.id.iv_my_touxiang, "field 'userIcon'");
    target.userIcon = finder.castView(view, R.id.iv_my_touxiang, "field 'userIcon'");
    view = finder.findRequiredView(source, R.id.tv_my_username, "field 'tv_my_username'");
    target.tv_my_username = finder.castView(view, R.id.tv_my_username, "field 'tv_my_username'");
    view = finder.findRequiredView(source, R.id.user_birthday_icon, "field 'birthdayIcon'");
    target.birthdayIcon = finder.castView(view, R.id.user_birthday_icon, "field 'birthdayIcon'");
    view = finder.findRequiredView(source, R.id.tv_my_lv, "field 'tv_my_lv'");
    target.tv_my_lv = finder.castView(view, R.id.tv_my_lv, "field 'tv_my_lv'");
    view = finder.findRequiredView(source, R.id.my_dredge_fl, "field 'my_dredge_fl'");
    target.my_dredge_fl = finder.castView(view, R.id.my_dredge_fl, "field 'my_dredge_fl'");
    view = finder.findRequiredView(source, R.id.account_info_zcze, "field 'account_info_zcze'");
    target.account_info_zcze = finder.castView(view, R.id.account_info_zcze, "field 'account_info_zcze'");
    view = finder.findRequiredView(source, R.id.swipe_layout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipe_layout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.account_info_kyye, "field 'account_info_kyye'");
    target.account_info_kyye = finder.castView(view, R.id.account_info_kyye, "field 'account_info_kyye'");
    view = finder.findRequiredView(source, R.id.user_open_authorised_icon, "field 'user_open_authorised_icon'");
    target.user_open_authorised_icon = finder.castView(view, R.id.user_open_authorised_icon, "field 'user_open_authorised_icon'");
    // This id serves both a field and a click method, which is why its description names both; the
    // same looked-up view is stored first and then given its listener.
    view = finder.findRequiredView(source, R.id.my_deposit_dredge_tv, "field 'my_deposit_dredge_tv' and method 'my_deposit_dredge_tvClick'");
    target.my_deposit_dredge_tv = finder.castView(view, R.id.my_deposit_dredge_tv, "field 'my_deposit_dredge_tv'");
    // The debouncing base class drops further clicks that arrive before the current one has been
    // handled, and that state is shared by all such listeners, so a fast double tap does not open
    // two screens or start two flows.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          // No-argument handler, so the clicked view is not passed on.
          target.my_deposit_dredge_tvClick();
        }
      });
    view = finder.findRequiredView(source, R.id.my_deposit_dredge_tv_font, "field 'my_deposit_dredge_tv_font'");
    target.my_deposit_dredge_tv_font = finder.castView(view, R.id.my_deposit_dredge_tv_font, "field 'my_deposit_dredge_tv_font'");
    view = finder.findRequiredView(source, R.id.my_zjcg_fl, "field 'my_zjcg_fl'");
    target.my_zjcg_fl = finder.castView(view, R.id.my_zjcg_fl, "field 'my_zjcg_fl'");
    view = finder.findRequiredView(source, R.id.my_qiandao_tv, "field 'my_qiandao_tv'");
    target.my_qiandao_tv = finder.castView(view, R.id.my_qiandao_tv, "field 'my_qiandao_tv'");
    view = finder.findRequiredView(source, R.id.account_info_ljsy, "field 'account_info_ljsy'");
    target.account_info_ljsy = finder.castView(view, R.id.account_info_ljsy, "field 'account_info_ljsy'");
    view = finder.findRequiredView(source, R.id.my_title_left, "field 'my_title_left'");
    target.my_title_left = finder.castView(view, R.id.my_title_left, "field 'my_title_left'");
    view = finder.findRequiredView(source, R.id.my_scrollview, "field 'my_scrollview'");
    target.my_scrollview = finder.castView(view, R.id.my_scrollview, "field 'my_scrollview'");
    view = finder.findRequiredView(source, R.id.my_header_ll, "field 'my_header_ll'");
    target.my_header_ll = finder.castView(view, R.id.my_header_ll, "field 'my_header_ll'");
    view = finder.findRequiredView(source, R.id.tv_my_phoneNumber, "field 'tv_my_phoneNumber'");
    target.tv_my_phoneNumber = finder.castView(view, R.id.tv_my_phoneNumber, "field 'tv_my_phoneNumber'");
    view = finder.findRequiredView(source, R.id.my_centent_jf, "field 'my_centent_jf'");
    target.my_centent_jf = finder.castView(view, R.id.my_centent_jf, "field 'my_centent_jf'");
    view = finder.findRequiredView(source, R.id.my_centent_eb, "field 'my_centent_eb'");
    target.my_centent_eb = finder.castView(view, R.id.my_centent_eb, "field 'my_centent_eb'");
    view = finder.findRequiredView(source, R.id.my_centent_coupon, "field 'my_centent_coupon'");
    target.my_centent_coupon = finder.castView(view, R.id.my_centent_coupon, "field 'my_centent_coupon'");
    view = finder.findRequiredView(source, R.id.my_message_number, "field 'my_message_number'");
    target.my_message_number = finder.castView(view, R.id.my_message_number, "field 'my_message_number'");
    view = finder.findRequiredView(source, R.id.my_tiyan_count, "field 'my_tiyan_count'");
    target.my_tiyan_count = finder.castView(view, R.id.my_tiyan_count, "field 'my_tiyan_count'");
    view = finder.findRequiredView(source, R.id.user_review_lv, "field 'user_review_lv'");
    target.user_review_lv = finder.castView(view, R.id.user_review_lv, "field 'user_review_lv'");
    view = finder.findRequiredView(source, R.id.my_invest_reward_container, "field 'my_invest_reward_container'");
    target.my_invest_reward_container = finder.castView(view, R.id.my_invest_reward_container, "field 'my_invest_reward_container'");
    view = finder.findRequiredView(source, R.id.my_invest_reward, "field 'my_invest_reward'");
    target.my_invest_reward = finder.castView(view, R.id.my_invest_reward, "field 'my_invest_reward'");
    view = finder.findRequiredView(source, R.id.account_info_dzzhkyye, "field 'account_info_dzzhkyye'");
    target.account_info_dzzhkyye = finder.castView(view, R.id.account_info_dzzhkyye, "field 'account_info_dzzhkyye'");
    // Eight ids, from here to the signing-management row, all forward to
    // bottomRelativeLayoutSelect. The fragment tells them apart by view id, so an id without a
    // matching case there does nothing when clicked.
    view = finder.findRequiredView(source, R.id.my_tiyan_ico_rl, "method 'bottomRelativeLayoutSelect'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          // castParam casts the clicked view to RelativeLayout before the call; if the element
          // with this id were some other type, the click would fail with an error naming doClick,
          // the target method and the parameter position.
          target.bottomRelativeLayoutSelect(
            finder.<RelativeLayout>castParam(p0, "doClick", 0, "bottomRelativeLayoutSelect", 0)
          );
        }
      });
    // In the fragment this row only shows a short toast and opens no screen.
    view = finder.findRequiredView(source, R.id.my_auto_invest_manage_ico_rl, "method 'bottomRelativeLayoutSelect'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.bottomRelativeLayoutSelect(
            finder.<RelativeLayout>castParam(p0, "doClick", 0, "bottomRelativeLayoutSelect", 0)
          );
        }
      });
    view = finder.findRequiredView(source, R.id.my_invest_more_ico_rl, "method 'bottomRelativeLayoutSelect'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.bottomRelativeLayoutSelect(
            finder.<RelativeLayout>castParam(p0, "doClick", 0, "bottomRelativeLayoutSelect", 0)
          );
        }
      });
    // The bank-card, debt-transfer and signing-management rows reach the same handler as the
    // others but are gated there on the user's authorisation status before any screen opens.
    view = finder.findRequiredView(source, R.id.my_bank_rl, "method 'bottomRelativeLayoutSelect'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.bottomRelativeLayoutSelect(
            finder.<RelativeLayout>castParam(p0, "doClick", 0, "bottomRelativeLayoutSelect", 0)
          );
        }
      });
    view = finder.findRequiredView(source, R.id.my_zhaiquan_rl, "method 'bottomRelativeLayoutSelect'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.bottomRelativeLayoutSelect(
            finder.<RelativeLayout>castParam(p0, "doClick", 0, "bottomRelativeLayoutSelect", 0)
          );
        }
      });
    view = finder.findRequiredView(source, R.id.my_shouzhi_rl, "method 'bottomRelativeLayoutSelect'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.bottomRelativeLayoutSelect(
            finder.<RelativeLayout>castParam(p0, "doClick", 0, "bottomRelativeLayoutSelect", 0)
          );
        }
      });
    view = finder.findRequiredView(source, R.id.my_pass_rl, "method 'bottomRelativeLayoutSelect'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.bottomRelativeLayoutSelect(
            finder.<RelativeLayout>castParam(p0, "doClick", 0, "bottomRelativeLayoutSelect", 0)
          );
        }
      });
    // Last of the eight rows; in the fragment this one can also route into the trade-password
    // check when the user has no trade password yet.
    view = finder.findRequiredView(source, R.id.signing_manage, "method 'bottomRelativeLayoutSelect'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.bottomRelativeLayoutSelect(
            finder.<RelativeLayout>castParam(p0, "doClick", 0, "bottomRelativeLayoutSelect", 0)
          );
        }
      });
    // Six ids, from here to the coupon row, share cententLinearLayoutSelect. Each clicked view is
    // cast to LinearLayout like the rest, so every one of these elements, my_daishou_mor_rl
    // included, must be a LinearLayout or a subclass in the layout.
    view = finder.findRequiredView(source, R.id.my_centent_qiandao_ll, "method 'cententLinearLayoutSelect'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.cententLinearLayoutSelect(
            finder.<LinearLayout>castParam(p0, "doClick", 0, "cententLinearLayoutSelect", 0)
          );
        }
      });
    view = finder.findRequiredView(source, R.id.my_daishou_mor_rl, "method 'cententLinearLayoutSelect'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.cententLinearLayoutSelect(
            finder.<LinearLayout>castParam(p0, "doClick", 0, "cententLinearLayoutSelect", 0)
          );
        }
      });
    view = finder.findRequiredView(source, R.id.my_centent_auto_invest_ll, "method 'cententLinearLayoutSelect'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.cententLinearLayoutSelect(
            finder.<LinearLayout>castParam(p0, "doClick", 0, "cententLinearLayoutSelect", 0)
          );
        }
      });
    view = finder.findRequiredView(source, R.id.my_centent_jifen_ll, "method 'cententLinearLayoutSelect'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.cententLinearLayoutSelect(
            finder.<LinearLayout>castParam(p0, "doClick", 0, "cententLinearLayoutSelect", 0)
          );
        }
      });
    view = finder.findRequiredView(source, R.id.my_centent_eb_ll, "method 'cententLinearLayoutSelect'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.cententLinearLayoutSelect(
            finder.<LinearLayout>castParam(p0, "doClick", 0, "cententLinearLayoutSelect", 0)
          );
        }
      });
    view = finder.findRequiredView(source, R.id.my_centent_coupon_ll, "method 'cententLinearLayoutSelect'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.cententLinearLayoutSelect(
            finder.<LinearLayout>castParam(p0, "doClick", 0, "cententLinearLayoutSelect", 0)
          );
        }
      });
    // The remaining ids each have a dedicated no-argument handler and are method-only bindings, so
    // no field receives these views.
    view = finder.findRequiredView(source, R.id.my_title_left_fl, "method 'my_title_leftClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          // Toggles between masked and visible amounts in the fragment; the debounce keeps a
          // double tap from flipping the state twice.
          target.my_title_leftClick();
        }
      });
    view = finder.findRequiredView(source, R.id.my_title_right, "method 'my_title_rightClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.my_title_rightClick();
        }
      });
    // Recharge and withdrawal taps both pass through the fragment's authorisation-status check
    // before any money flow starts.
    view = finder.findRequiredView(source, R.id.my_recharge_tv, "method 'my_recharge_tvClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.my_recharge_tvClick();
        }
      });
    view = finder.findRequiredView(source, R.id.withdraw_deposit_tv, "method 'withdraw_deposit_tvClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.withdraw_deposit_tvClick();
        }
      });
    view = finder.findRequiredView(source, R.id.rl_my, "method 'rl_myClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.rl_myClick();
        }
      });
    // Closes the slide-in banner; the fragment animates it out rather than removing it.
    view = finder.findRequiredView(source, R.id.my_close_iv, "method 'my_close_ivClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.my_close_ivClick();
        }
      });
    view = finder.findRequiredView(source, R.id.my_asset_analysis, "method 'my_asset_analysisClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.my_asset_analysisClick();
        }
      });
    view = finder.findRequiredView(source, R.id.my_accumulated_income, "method 'my_accumulated_incomeClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.my_accumulated_incomeClick();
        }
      });
    // The two buttons of the deposit popup. In the fragment both hide it and record a per-user
    // flag so it is not shown again.
    view = finder.findRequiredView(source, R.id.cg_close_iv, "method 'cg_close_ivClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.cg_close_ivClick();
        }
      });
    view = finder.findRequiredView(source, R.id.cg_button_iv, "method 'cg_button_ivClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.cg_button_ivClick();
        }
      });
  }

  /**
   * Clears every field that bind assigned, in the same order, so the fragment no longer references
   * views of a destroyed layout. Method-only bindings had no field, so nothing here corresponds to
   * them, and their listeners stay attached to the views.
   */
  @Override
  public void unbind(T target) {
    target.my_title = null;
    target.userIcon = null;
    target.tv_my_username = null;
    target.birthdayIcon = null;
    target.tv_my_lv = null;
    target.my_dredge_fl = null;
    target.account_info_zcze = null;
    target.swipeRefreshLayout = null;
    target.account_info_kyye = null;
    target.user_open_authorised_icon = null;
    target.my_deposit_dredge_tv = null;
    target.my_deposit_dredge_tv_font = null;
    target.my_zjcg_fl = null;
    target.my_qiandao_tv = null;
    target.account_info_ljsy = null;
    target.my_title_left = null;
    target.my_scrollview = null;
    target.my_header_ll = null;
    target.tv_my_phoneNumber = null;
    target.my_centent_jf = null;
    target.my_centent_eb = null;
    target.my_centent_coupon = null;
    target.my_message_number = null;
    target.my_tiyan_count = null;
    target.user_review_lv = null;
    target.my_invest_reward_container = null;
    target.my_invest_reward = null;
    target.account_info_dzzhkyye = null;
  }
}
