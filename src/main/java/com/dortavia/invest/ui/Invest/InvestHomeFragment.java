/*
 * Shows one of three child list fragments inside fl_content, chosen with three title buttons, and
 * a right-hand drawer of filters whose result goes to whichever child is showing. Each switch
 * method repaints the titles, swaps the child in with changeFragment, points filterListener at it
 * and resets the drawer through initTopTab. The drawer keeps its selection in fields: loanDeadline
 * holds one term flag, projectType collects collateral flags by XOR, and filterConfirm ORs them
 * into one int for the listener. Which child appears first is set by setTab and applied again each
 * time the fragment is shown.
 */
package com.dortavia.invest.ui.Invest;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dortavia.invest.R;
import com.dortavia.invest.enums.CollateralType;
import com.dortavia.invest.enums.HuaianStatus;
import com.dortavia.invest.enums.LoanTermFlag;
import com.dortavia.invest.ui.core.BaseFragment;
import com.dortavia.invest.ui.index.I_HomeTab;

import java.util.List;

public class InvestHomeFragment extends BaseFragment {

	private I_HomeTab homeTab;
	/**
	 * 0 shows the first investment list and 1 the second; any other value switches nothing on
	 * first show or on unhide.
	 */
	int tabId = 0;

	public InvestHomeFragment() {
	}

	/**
	 * Android recreates fragments through the no-argument constructor, so an instance built with
	 * this one loses homeTab when the system recreates it.
	 */
	@SuppressLint("ValidFragment")
	public InvestHomeFragment(I_HomeTab homeTab) {
		this.homeTab = homeTab;
	}

	public static boolean sendRequest = false;
	/**
	 * Kept so selectFilterType can find filter buttons by id.
	 */
	View rootView;

	@Bind(R.id.fl_content)
	FrameLayout fl_content;

	@Bind(R.id.rl_invest_list_title)
	Button rl_invest_list_title;

	@Bind(R.id.rl_creditor_list_title)
	Button rl_creditor_list_title;
	
	@Bind(R.id.rl_invest_list_two_title)
	Button rl_invest_list_two_title;

	/**
	 * Two InvestFragment instances, created in initData with different string keys, back the first
	 * and second tabs; creditor backs the third.
	 */
	InvestFragment invest;
	CreditorFragment creditor;
	InvestFragment investTwo;

	static final String TAG = InvestHomeFragment.class.getName();

	/**
	 * Id of the title whose child is showing; btn01Click compares against it to ignore taps on the
	 * current tab.
	 */
	int mCurTabId = R.id.rl_invest_list_title;

	/**
	 * 侧边栏
	 */
	@Bind(R.id.drawer)
	DrawerLayout mDrawerLayout;

	@Bind(R.id.invest_right_txt)
	TextView right_txt;

	/**
	 * Set by each switch method to the child it shows, so filterConfirm sends the result to the
	 * visible list.
	 */
	private FilterListener filterListener;

	@Bind(R.id.filter_jkqx_one)
	TextView filterJkqxOne;

	@Bind(R.id.filter_placeHolder1)
	TextView filter_placeHolder1;

	@Bind(R.id.filter_type_wuquan)
	TextView filter_type_wuquan;

	@Bind(R.id.filter_include_huaian)
	LinearLayout filterIncludeHuaian;

	@Bind(R.id.filter_include_huaian_img)
	ImageView filterIncludeHuaianImg;

	@Bind(R.id.filter_reset)
	Button filterReset;

	@Bind(R.id.filter_confirm)
	Button filterConfirm;

	/**
	 * Last value sent to the listener; resetFilter sets it back to 0.
	 */
	private int filterResult;

	@Bind({ R.id.filter_type_all, R.id.filter_type_wuquan, R.id.filter_type_gongyinglian, R.id.filter_type_cheya,
			R.id.filter_type_fangya, R.id.filter_type_baozhang, R.id.filter_type_xiaofei, R.id.filter_type_jingzhi })
	List<TextView> filterTypes;

	/**
	 * Index 0 must stay filter_jkqx_all, since resetFilter highlights get(0) as the default term.
	 */
	@Bind({ R.id.filter_jkqx_all, R.id.filter_jkqx_one, R.id.filter_jkqx_one2three, R.id.filter_jkqx_four2six,
			R.id.filter_jkqx_seven2twelve, R.id.filter_jkqx_twelve })
	List<TextView> filterJkqxs;

	/**
	 * Bitwise set of CollateralType flags, toggled by XOR in selectFilterType.
	 */
	private int projectType;
	/**
	 * Holds exactly one LoanTermFlag value at a time.
	 */
	private int loanDeadline;
	private int isHuaiAn;
	/**
	 * Mirrors whether the check_in image is showing.
	 */
	private boolean isFilterIncludeHuaian = false;

	@Override
	protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.invest_home, container, false);
		return rootView;
	}

	@Override
	protected void initData() {
		// Creates the three children before initWidget switches to one; resetFilter here reads the
		// bound filter lists and the activity's resources, so views must already be bound and the
		// fragment attached.
		super.initData();
		invest = new InvestFragment("dct");
		investTwo = new InvestFragment("yyy");
		creditor = new CreditorFragment();
		resetFilter();
	}

	@SuppressLint("ResourceAsColor")
	@TargetApi(16)
	@Override
	protected void initWidget(View parentView) {
		super.initWidget(parentView);
		// mCurTabId is set to match before switching so a later tap on the same title is ignored.
		switch (tabId) {
		case 0:
			mCurTabId = R.id.rl_invest_list_title;
			switch2DCTFragment();
			break;
		case 1:
			mCurTabId = R.id.rl_invest_list_two_title;
			switch2YYYFragment();
			break;

		default:
			break;
		}

		// 为DrawerLayout 布局设置状态监听
		mDrawerLayout.setDrawerListener(new DrawerLayout.DrawerListener() {

			@Override
			public void onDrawerSlide(View drawerView, float slideOffset) {
			}

			@Override
			public void onDrawerStateChanged(int newState) {
			}

			// 被关闭
			@Override
			public void onDrawerClosed(View drawerView) {
				right_txt.setTextColor(getResources().getColor(R.color.white));
			}

			// 被打开
			@Override
			public void onDrawerOpened(View drawerView) {
				right_txt.setTextColor(getResources().getColor(R.color.font_qian));
			}
		});

	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// Each time the fragment is shown again tabId is applied anew, which also resets the
		// drawer through initTopTab; a tab chosen by tapping is not kept across hide and show.
		if (!hidden) {
			switch (tabId) {
			case 0:
				mCurTabId = R.id.rl_invest_list_title;
				switch2DCTFragment();
				break;

			case 1:
				mCurTabId = R.id.rl_invest_list_two_title;
				switch2YYYFragment();
				break;
			default:
				break;
			}
		}
	}

	private void initTopTab() {

		// Clears the drawer before repainting; since every switch method calls this first, any
		// filter choice not yet confirmed is dropped on a tab change.
		resetFilter();
		
		// Paints the first title as selected; each switch method then sets the colors for its own
		// tab.
		rl_invest_list_title.setTextColor(getResources().getColor(R.color.advertisement));
		rl_invest_list_title.setBackgroundResource(R.drawable.invest_title_tab_bg);
		
		rl_invest_list_two_title.setTextColor(getResources().getColor(R.color.white));
		rl_invest_list_two_title.setBackgroundResource(R.drawable.invest_title_center_tab);

		rl_creditor_list_title.setTextColor(getResources().getColor(R.color.white));
		rl_creditor_list_title.setBackgroundResource(R.drawable.invest_title_tab_right_bg);
	}

	/**
	 * 债权转让
	 */
	private void switch2CreditorFragment() {
		initTopTab();
		rl_creditor_list_title.setTextColor(getResources().getColor(R.color.advertisement));
		rl_creditor_list_title.setBackgroundResource(R.drawable.invest_title_tab_right_bg2);

		rl_invest_list_title.setTextColor(getResources().getColor(R.color.white));
		rl_invest_list_title.setBackgroundResource(R.drawable.invest_title_tab_bg2);
		
		rl_invest_list_two_title.setTextColor(getResources().getColor(R.color.white));
		rl_invest_list_two_title.setBackgroundResource(R.drawable.invest_title_center_tab);
		
		// filterListener must follow the child placed in fl_content so a confirm targets the list
		// on screen.
		this.changeFragment(R.id.fl_content, creditor, true);
		filterListener = creditor;

		// The filterIncludeHuaian row is hidden on this and every other tab, and the first term
		// button gets a label for this tab.
		filterIncludeHuaian.setVisibility(View.GONE);
		filterJkqxOne.setText("1个月");

	}

	/**
	 * 定存通
	 */
	private void switch2DCTFragment() {
		initTopTab();
		rl_invest_list_title.setTextColor(getResources().getColor(R.color.advertisement));
		rl_invest_list_title.setBackgroundResource(R.drawable.invest_title_tab_bg);
		
		rl_invest_list_two_title.setTextColor(getResources().getColor(R.color.white));
		rl_invest_list_two_title.setBackgroundResource(R.drawable.invest_title_center_tab);

		rl_creditor_list_title.setTextColor(getResources().getColor(R.color.white));
		rl_creditor_list_title.setBackgroundResource(R.drawable.invest_title_tab_right_bg);
		this.changeFragment(R.id.fl_content, invest, true);
		filterListener = invest;

		filterIncludeHuaian.setVisibility(View.GONE);
		filterJkqxOne.setText("1月以内(含)");

	}

	/**
	 * 月月盈
	 */
	private void switch2YYYFragment() {
		initTopTab();
		rl_invest_list_two_title.setTextColor(getResources().getColor(R.color.advertisement));
		rl_invest_list_two_title.setBackgroundResource(R.drawable.invest_title_center_tab2);

		rl_invest_list_title.setTextColor(getResources().getColor(R.color.white));
		rl_invest_list_title.setBackgroundResource(R.drawable.invest_title_tab_bg2);

		rl_creditor_list_title.setTextColor(getResources().getColor(R.color.white));
		rl_creditor_list_title.setBackgroundResource(R.drawable.invest_title_tab_right_bg);
		this.changeFragment(R.id.fl_content, investTwo, true);
		filterListener = investTwo;

		filterIncludeHuaian.setVisibility(View.GONE);
		filterJkqxOne.setText("1月以内(含)");
	}

	@SuppressLint("ResourceAsColor")
	@TargetApi(16)
	@OnClick({ R.id.rl_invest_list_title, R.id.rl_invest_list_two_title, R.id.rl_creditor_list_title})
	void btn01Click(View view) {
		int id = view.getId();

		// A tap on the current tab skips the switch and the drawer reset it would bring.
		if (!(mCurTabId == view.getId())) {
			switch (id) {
			case R.id.rl_invest_list_title:
				mCurTabId = id;
				switch2DCTFragment();
				break;

			case R.id.rl_invest_list_two_title:
				mCurTabId = id;
				switch2YYYFragment();
				break;

			case R.id.rl_creditor_list_title:
				mCurTabId = id;
				switch2CreditorFragment();
				break;
			default:
				break;
			}
		}

	}

	@OnClick(R.id.filter_confirm)
	void filterConfirm(View view) {
		// Bitwise OR packs the term flag and the collateral flags into one int for the listener.
		filterResult = loanDeadline | projectType;
		filterListener.filter(filterResult);
		// Closes only if open, and sets the label color at once instead of waiting for
		// onDrawerClosed.
		if (mDrawerLayout.isDrawerOpen(Gravity.RIGHT)) {
			right_txt.setTextColor(getResources().getColor(R.color.white));
			mDrawerLayout.closeDrawer(Gravity.RIGHT);
		}
	}

	@OnClick(R.id.filter_include_huaian_img)
	void filterIncludeHuaian(ImageView view) {
		// Acts only while the row is shown; each tap flips the image, the boolean and isHuaiAn
		// together so they stay in step.
		if (filterIncludeHuaian.getVisibility() == View.VISIBLE) {
			if (isFilterIncludeHuaian) {
				filterIncludeHuaianImg.setBackgroundResource(R.drawable.check_out);
				isFilterIncludeHuaian = false;
				isHuaiAn = HuaianStatus.N_HUAIAN.getValue();
			} else {
				filterIncludeHuaianImg.setBackgroundResource(R.drawable.check_in);
				isFilterIncludeHuaian = true;
				isHuaiAn = HuaianStatus.Y_HUAIAN.getValue();
			}
		}
	}

	@OnClick({ R.id.filter_jkqx_all, R.id.filter_jkqx_one, R.id.filter_jkqx_one2three, R.id.filter_jkqx_four2six,
			R.id.filter_jkqx_seven2twelve, R.id.filter_jkqx_twelve })
	void filterJkqxSelect(TextView view) {
		// Single choice: the other term buttons are cleared first, then the tapped one is
		// highlighted and its flag replaces loanDeadline.
		clearFilterJkqx();
		view.setBackgroundResource(R.drawable.collected_filter_text_sz);
		view.setTextColor(getActivity().getResources().getColor(R.color.white));
		switch (view.getId()) {
		case R.id.filter_jkqx_all:
			loanDeadline = LoanTermFlag.UNLIMITED.getValue();
			break;
		case R.id.filter_jkqx_one:
			loanDeadline = LoanTermFlag.ON_MONTH.getValue();
			break;
		case R.id.filter_jkqx_one2three:
			loanDeadline = LoanTermFlag.ON_THREE_MONTH.getValue();
			break;
		case R.id.filter_jkqx_four2six:
			loanDeadline = LoanTermFlag.FOUR_SIX_MONTH.getValue();
			break;
		case R.id.filter_jkqx_seven2twelve:
			loanDeadline = LoanTermFlag.SEVEN_TWELVE_MONTH.getValue();
			break;
		case R.id.filter_jkqx_twelve:
			loanDeadline = LoanTermFlag.TWELVE_ABOVE.getValue();
			break;
		default:
			break;
		}
	}

	private void clearFilterJkqx() {
		for (int i = 0; i < filterJkqxs.size(); i++) {
			// A button whose text color equals font_qian is left as it is; every other one gets
			// the unselected background and text color.
			if (!(filterJkqxs.get(i).getCurrentTextColor() == getActivity().getResources().getColor(R.color.font_qian))) {
				filterJkqxs.get(i).setBackgroundResource(R.drawable.collected_filter_text);
				filterJkqxs.get(i)
						.setTextColor(getActivity().getResources().getColor(R.color.collected_detailed_filter_text));
			}
		}
	}

	@OnClick(R.id.filter_reset)
	void filterReset(View view) {
		resetFilter();
	}

	private void resetFilter() {
		clearFilterType();
		clearFilterJkqx();
		// After clearing, filter_jkqx_all is highlighted to show the unlimited default set in
		// loanDeadline below.
		filterJkqxs.get(0).setBackgroundResource(R.drawable.collected_filter_text_sz);
		filterJkqxs.get(0).setTextColor(getActivity().getResources().getColor(R.color.white));

		filterResult = 0;
		loanDeadline = LoanTermFlag.UNLIMITED.getValue();

		isHuaiAn = HuaianStatus.N_HUAIAN.getValue();
		// The image is unchecked only when the row is visible and checked; isHuaiAn is reset
		// either way.
		if (filterIncludeHuaian.getVisibility() == View.VISIBLE && isFilterIncludeHuaian) {
			filterIncludeHuaianImg.setBackgroundResource(R.drawable.check_out);
			isFilterIncludeHuaian = false;
		}
	}

	@OnClick({ R.id.filter_type_all, R.id.filter_type_wuquan, R.id.filter_type_gongyinglian, R.id.filter_type_cheya,
			R.id.filter_type_fangya, R.id.filter_type_baozhang, R.id.filter_type_xiaofei, R.id.filter_type_jingzhi })
	void filterTypeSelect(TextView view) {
		selectFilterType(view.getId());
	}

	private void selectFilterType(int id) {
		// Looked up through rootView; the id is always one of the bound type buttons or
		// filter_type_all.
		TextView view = (TextView) rootView.findViewById(id);

		if (id == R.id.filter_type_all) {
			// Choosing the all option clears every type button except one colored font_qian, then
			// highlights the all button and sets projectType to UNLIMITED.
			for (int i = 0; i < filterTypes.size(); i++) {
				if (!(filterTypes.get(i).getCurrentTextColor() == getActivity().getResources()
						.getColor(R.color.font_qian))) {
					filterTypes.get(i).setBackgroundResource(R.drawable.collected_filter_text);
					filterTypes.get(i).setTextColor(
							getActivity().getResources().getColor(R.color.collected_detailed_filter_text));
				}
			}
			view.setBackgroundResource(R.drawable.collected_filter_text_sz);
			view.setTextColor(getActivity().getResources().getColor(R.color.white));
			projectType = CollateralType.UNLIMITED.getValue();
		} else {
			((TextView) rootView.findViewById(R.id.filter_type_all))
					.setBackgroundResource(R.drawable.collected_filter_text);
			((TextView) rootView.findViewById(R.id.filter_type_all))
					.setTextColor(getActivity().getResources().getColor(R.color.collected_detailed_filter_text));

			// The button's own text color records whether it is selected: the unselected color
			// means it becomes selected, any other color means it is deselected.
			if (view.getCurrentTextColor() == getActivity().getResources()
					.getColor(R.color.collected_detailed_filter_text)) {
				view.setBackgroundResource(R.drawable.collected_filter_text_sz);
				view.setTextColor(getActivity().getResources().getColor(R.color.white));
			} else {
				view.setBackgroundResource(R.drawable.collected_filter_text);
				view.setTextColor(getActivity().getResources().getColor(R.color.collected_detailed_filter_text));
			}
			// Each flag is XORed in, so selecting and deselecting the same type cancels out: from
			// UNLIMITED, tapping the supply button twice gives UNLIMITED ^ SUPPLY ^ SUPPLY, which
			// is UNLIMITED again. filter_type_wuquan and filter_type_jingzhi have no case and
			// change only their button's look.
			switch (id) {
			case R.id.filter_type_gongyinglian:
				projectType = projectType ^ CollateralType.SUPPLY.getValue();
				break;
			case R.id.filter_type_fangya:
				projectType = projectType ^ CollateralType.FANGYA.getValue();
				break;
			case R.id.filter_type_cheya:
				projectType = projectType ^ CollateralType.CHEYA.getValue();
				break;
			case R.id.filter_type_baozhang:
				projectType = projectType ^ CollateralType.GUARANTEE.getValue();
				break;
			case R.id.filter_type_xiaofei:
				projectType = projectType ^ CollateralType.WORTH.getValue();
				break;

			default:
				break;
			}

			// When the toggles bring projectType back to UNLIMITED the all button is highlighted
			// again; otherwise it stays cleared.
			if (projectType == CollateralType.UNLIMITED.getValue()) {
				((TextView) rootView.findViewById(R.id.filter_type_all))
						.setBackgroundResource(R.drawable.collected_filter_text_sz);
				((TextView) rootView.findViewById(R.id.filter_type_all))
						.setTextColor(getActivity().getResources().getColor(R.color.white));
			} else {
				((TextView) rootView.findViewById(R.id.filter_type_all))
						.setBackgroundResource(R.drawable.collected_filter_text);
				((TextView) rootView.findViewById(R.id.filter_type_all))
						.setTextColor(getActivity().getResources().getColor(R.color.collected_detailed_filter_text));
			}
		}
	}

	private void clearFilterType() {
		// Reuses the all-option path, which also sets projectType to UNLIMITED.
		selectFilterType(R.id.filter_type_all);
	}

	/**
	 * 侧边栏 右侧筛选
	 */
	@OnClick(R.id.invest_right_txt)
	void rightTextClick(View view) {

		// Sets the label color as soon as it is tapped; the drawer listener sets the same colors
		// again when the open or close completes.
		if (mDrawerLayout.isDrawerOpen(Gravity.RIGHT)) {
			right_txt.setTextColor(getResources().getColor(R.color.white));
			mDrawerLayout.closeDrawer(Gravity.RIGHT);
		} else {
			right_txt.setTextColor(getResources().getColor(R.color.font_qian));
			mDrawerLayout.openDrawer(Gravity.RIGHT);
		}
	}

	/**
	 * Read only in initWidget and onHiddenChanged, so it takes effect the next time either of them
	 * runs.
	 */
	public void setTab(int tabId) {
		this.tabId = tabId;
	}

}
