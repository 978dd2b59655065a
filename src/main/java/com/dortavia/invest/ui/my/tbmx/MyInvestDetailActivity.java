/*
 * Shows a screen with three tabs, each backed by its own fragment, plus a right-hand drawer of
 * project-type filter chips. initData creates the three fragments and resets the filter to the all
 * chip. initWidget then shows the first tab and points filterListener at its fragment. Tab clicks
 * restyle the three buttons and swap both the shown fragment and filterListener, while chip taps
 * build projectType as a set of CollateralType values combined with XOR. Confirm passes
 * projectType to whichever fragment is current and closes the drawer, and the header text turns
 * white when the drawer is closed and font_qian when it is open.
 */
package com.dortavia.invest.ui.my.tbmx;

import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dortavia.invest.R;
import com.dortavia.invest.enums.CollateralType;
import com.dortavia.invest.ui.Invest.FilterListener;
import com.dortavia.invest.ui.core.BaseActivity;

import java.util.List;

/**
 * 我的投资明细
 */
public class MyInvestDetailActivity extends BaseActivity {

	/**
	 * These are the three tab buttons. Their text color and background mark which tab is current,
	 * and tbz is the first and default tab.
	 */
	@Bind(R.id.my_invest_detail_tbz)
	Button my_invest_detail_tbz;
	@Bind(R.id.my_invest_detail_ycg)
	Button my_invest_detail_ycg;
	@Bind(R.id.my_invest_detail_ysb)
	Button my_invest_detail_ysb;
	/**
	 * Container that changeFragment fills with the current tab's fragment.
	 */
	@Bind(R.id.my_invest_detail_content)
	FrameLayout my_invest_detail_content;
	@Bind(R.id.drawer)
	DrawerLayout mDrawerLayout;
	@Bind(R.id.invest_right_txt)
	TextView right_txt;
	/**
	 * Filter chips in a fixed order, with all first. A chip counts as selected while its text is
	 * white and as unselected while it uses collected_detailed_filter_text.
	 */
	@Bind({R.id.filter_type_all, R.id.filter_type_wuquan,
			R.id.filter_type_gongyinglian, R.id.filter_type_cheya,
			R.id.filter_type_fangya, R.id.filter_type_baozhang,
			R.id.filter_type_xiaofei, R.id.filter_type_jingzhi})
	List<TextView> filterTypes;

	// 每种类型的Fragment
	MyInvestDetailOneFragment MyInvestDetailOne;
	/**
	 * The fragments are created once in initData, and the same instances are passed to
	 * changeFragment on every tab switch.
	 */
	MyInvestDetailTwoFragment MyInvestDetailTwo;
	MyInvestDetailThreeFragment MyInvestDetailThree;
	/**
	 * Id of the tab button now shown; btn01Click compares against it to ignore taps on the current
	 * tab.
	 */
	int mCurTabId = R.id.my_invest_detail_tbz;

	/**
	 * Bitwise set of CollateralType values chosen in the drawer. It equals UNLIMITED's value when
	 * no type is picked.
	 */
	private int projectType;// 筛选项目类型
	/**
	 * Points at the fragment of the current tab, since filterConfirm sends projectType there. It
	 * must change whenever the shown fragment does.
	 */
	private FilterListener filterListener;

   public static String nextMode;
	int tabId;


	@OnClick(R.id.my_invest_detail_left_res)
	void left_resClick() {
		backPressed();
	}

	@Override
	protected void setRootView() {
		setContentView(R.layout.my_invest_detail);
	}

	@Override
	protected void initData() {
		super.initData();
		// The fragments have to exist before initWidget shows the first one.
		MyInvestDetailOne = new MyInvestDetailOneFragment();
		MyInvestDetailTwo = new MyInvestDetailTwoFragment();
		MyInvestDetailThree = new MyInvestDetailThreeFragment();

		// Sets projectType to UNLIMITED's value and highlights the all chip. This relies on
		// filterTypes and the chip views already being bound.
		clearFilterType();
	}

	@Override
	protected void initWidget() {
		super.initWidget();

			// Default state: the first tab is highlighted and the others are white, and its
			// fragment is both shown and the receiver of filter results.
			mCurTabId = R.id.my_invest_detail_tbz;
			my_invest_detail_tbz.setTextColor(getResources().getColor(R.color.advertisement));
			my_invest_detail_tbz.setBackgroundResource(R.drawable.invest_title_tab_bg);
			my_invest_detail_ycg.setTextColor(getResources().getColor(R.color.white));
			my_invest_detail_ycg.setBackgroundResource(R.drawable.invest_title_center_tab);
			my_invest_detail_ysb.setTextColor(getResources().getColor(R.color.white));
			my_invest_detail_ysb.setBackgroundResource(R.drawable.invest_title_tab_right_bg);

			changeFragment(R.id.my_invest_detail_content, MyInvestDetailOne);
			filterListener = MyInvestDetailOne;

		// Keeps the header text color in step with the drawer when it is opened or closed by
		// swiping, not only through filterOnClick.
		mDrawerLayout.setDrawerListener(new DrawerLayout.DrawerListener() {
			@Override
			public void onDrawerStateChanged(int arg0) {
			}

			@Override
			public void onDrawerSlide(View arg0, float arg1) {
			}

			@Override
			public void onDrawerOpened(View arg0) {
				right_txt.setTextColor(MyInvestDetailActivity.this
						.getResources().getColor(R.color.font_qian));
			}

			@Override
			public void onDrawerClosed(View arg0) {
				right_txt.setTextColor(MyInvestDetailActivity.this
						.getResources().getColor(R.color.white));
			}
		});
	}

	@OnClick({R.id.my_invest_detail_tbz, R.id.my_invest_detail_ycg,
			R.id.my_invest_detail_ysb})
	void btn01Click(View view) {
		int id = view.getId();

		// A tap on the current tab does nothing. Otherwise all three buttons are first reset to
		// the first-tab look, and the case below restyles them for the tapped one. For example,
		// tapping ycg gives it invest_title_center_tab2 and gives tbz invest_title_tab_bg2.
		if (mCurTabId != view.getId()) {
			my_invest_detail_tbz.setTextColor(getResources().getColor(R.color.advertisement));
			my_invest_detail_tbz.setBackgroundResource(R.drawable.invest_title_tab_bg);
			my_invest_detail_ycg.setTextColor(getResources().getColor(R.color.white));
			my_invest_detail_ycg.setBackgroundResource(R.drawable.invest_title_center_tab);
			my_invest_detail_ysb.setTextColor(getResources().getColor(R.color.white));
			my_invest_detail_ysb.setBackgroundResource(R.drawable.invest_title_tab_right_bg);


			// Each case records the new tab and sets its look. It switches filterListener together
			// with the fragment, so that confirm reaches the fragment being shown.
			switch (id) {
				case R.id.my_invest_detail_tbz:
					mCurTabId = id;
					my_invest_detail_tbz.setTextColor(getResources().getColor(R.color.advertisement));
					my_invest_detail_tbz.setBackgroundResource(R.drawable.invest_title_tab_bg);
					my_invest_detail_ycg.setTextColor(getResources().getColor(R.color.white));
					my_invest_detail_ycg.setBackgroundResource(R.drawable.invest_title_center_tab);
					my_invest_detail_ysb.setTextColor(getResources().getColor(R.color.white));
					my_invest_detail_ysb.setBackgroundResource(R.drawable.invest_title_tab_right_bg);

					filterListener = MyInvestDetailOne;
					changeFragment(R.id.my_invest_detail_content, MyInvestDetailOne);
					break;
				case R.id.my_invest_detail_ycg:
					mCurTabId = id;
					my_invest_detail_ycg.setTextColor(getResources().getColor(R.color.advertisement));
					my_invest_detail_ycg.setBackgroundResource(R.drawable.invest_title_center_tab2);
					my_invest_detail_tbz.setTextColor(getResources().getColor(R.color.white));
					my_invest_detail_tbz.setBackgroundResource(R.drawable.invest_title_tab_bg2);
					my_invest_detail_ysb.setTextColor(getResources().getColor(R.color.white));
					my_invest_detail_ysb.setBackgroundResource(R.drawable.invest_title_tab_right_bg);


					filterListener = MyInvestDetailTwo;
					changeFragment(R.id.my_invest_detail_content, MyInvestDetailTwo);
					break;
				case R.id.my_invest_detail_ysb:
					mCurTabId = id;
					my_invest_detail_ysb.setTextColor(getResources().getColor(R.color.advertisement));
					my_invest_detail_ysb.setBackgroundResource(R.drawable.invest_title_tab_right_bg2);
					my_invest_detail_tbz.setTextColor(getResources().getColor(R.color.white));
					my_invest_detail_tbz.setBackgroundResource(R.drawable.invest_title_tab_bg2);
					my_invest_detail_ycg.setTextColor(getResources().getColor(R.color.white));
					my_invest_detail_ycg.setBackgroundResource(R.drawable.invest_title_center_tab);

					filterListener = MyInvestDetailThree;
					changeFragment(R.id.my_invest_detail_content, MyInvestDetailThree);
					break;

				default:
					break;
			}


		}
	}

	@OnClick(R.id.invest_right_txt)
	public void filterOnClick() {
		// Toggles the right-hand drawer and sets the header color at once, rather than waiting for
		// the drawer listener.
		if (mDrawerLayout.isDrawerOpen(Gravity.RIGHT)) {
			right_txt.setTextColor(getResources().getColor(R.color.white));
			mDrawerLayout.closeDrawer(Gravity.RIGHT);
		} else {
			right_txt.setTextColor(getResources().getColor(R.color.font_qian));
			mDrawerLayout.openDrawer(Gravity.RIGHT);
		}
	}

    @OnClick({R.id.filter_type_all, R.id.filter_type_wuquan,
            R.id.filter_type_gongyinglian, R.id.filter_type_cheya,
            R.id.filter_type_fangya, R.id.filter_type_baozhang,
            R.id.filter_type_xiaofei, R.id.filter_type_jingzhi})
    void filterTypeSelect(TextView textView){
        // The chip's id, not its text, decides what the tap does.
        selectFilterType(textView.getId());
    }

    /**
     * 清空按钮选择类型
     */
    private void clearFilterType() {
        // Reset goes through the same path as tapping the all chip.
        selectFilterType(R.id.filter_type_all);
    }

    private void selectFilterType(int filterId){
        // The chip is looked up again by id from the activity rather than taken from filterTypes.
        TextView view = (TextView) findViewById(filterId);
        // Choosing all sets every chip whose text color is not font_qian back to the unselected
        // look. It then highlights the all chip and returns projectType to UNLIMITED's value,
        // discarding earlier choices.
        if (filterId == R.id.filter_type_all) {
            for (int i = 0; i < filterTypes.size(); ++i) {
                if (filterTypes.get(i).getCurrentTextColor() != getResources().getColor(R.color.font_qian)) {
                    filterTypes.get(i).setBackgroundResource(R.drawable.collected_filter_text);
                    filterTypes.get(i).setTextColor(getResources().getColor(R.color.collected_detailed_filter_text));
                }
            }
            view.setBackgroundResource(R.drawable.collected_filter_text_sz);
            view.setTextColor(getResources().getColor(R.color.white));

            projectType = CollateralType.UNLIMITED.getValue();
            return ;
        }

        // Other chips toggle: a chip showing the unselected color becomes selected, and any other
        // color makes it unselected.
        if (view.getCurrentTextColor() == getResources().getColor(R.color.collected_detailed_filter_text)) {
            view.setBackgroundResource(R.drawable.collected_filter_text_sz);
            view.setTextColor(getResources().getColor(R.color.white));
        } else{
            view.setBackgroundResource(R.drawable.collected_filter_text);
            view.setTextColor(getResources().getColor(R.color.collected_detailed_filter_text));
        }

        // XOR flips this chip's CollateralType value in projectType, so tapping a chip twice
        // restores the earlier set. For example, starting from UNLIMITED, one tap on cheya gives
        // UNLIMITED ^ CHEYA and a second tap gives UNLIMITED again.
        switch (filterId) {
            case R.id.filter_type_gongyinglian:
                projectType ^= CollateralType.SUPPLY.getValue();
                break;
            case R.id.filter_type_cheya:
                projectType ^= CollateralType.CHEYA.getValue();
                break;
            case R.id.filter_type_fangya:
                projectType ^= CollateralType.FANGYA.getValue();
                break;
            case R.id.filter_type_baozhang:
                projectType ^= CollateralType.GUARANTEE.getValue();
                break;
            case R.id.filter_type_xiaofei:
                projectType ^= CollateralType.WORTH.getValue();
                break;
        }

        // After a toggle, the all chip is highlighted only when the set equals UNLIMITED's value
        // again, as after the second cheya tap above.
        if (projectType == CollateralType.UNLIMITED.getValue()) {
            ((TextView) findViewById(R.id.filter_type_all)).setBackgroundResource(R.drawable.collected_filter_text_sz);
            ((TextView) findViewById(R.id.filter_type_all)).setTextColor(
                    getResources().getColor(R.color.white));
        } else {
            ((TextView) findViewById(R.id.filter_type_all)).setBackgroundResource(R.drawable.collected_filter_text);
            ((TextView) findViewById(R.id.filter_type_all)).setTextColor(
                    getResources().getColor(R.color.collected_detailed_filter_text));
        }
    }

	@OnClick(R.id.filter_reset)
	void filterReset(View view){
		// Resets the chips and projectType only; the fragment is not told until confirm.
		clearFilterType();
	}

	@OnClick(R.id.filter_confirm)
	void filterConfirm(View view){
		// The current tab's fragment receives projectType first. Then the drawer closes if it is
		// open, and the header color goes back to white.
		filterListener.filter(projectType);
		if(mDrawerLayout.isDrawerOpen(Gravity.RIGHT)){
			right_txt.setTextColor(getResources().getColor(R.color.white));
			mDrawerLayout.closeDrawer(Gravity.RIGHT);
		}
	}
}
