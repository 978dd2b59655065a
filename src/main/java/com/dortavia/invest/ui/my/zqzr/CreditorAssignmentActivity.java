/*
 * Shows one of three fragment lists in a content frame, switched by three tab views, with a
 * right-side drawer for filtering them by collateral type. The chosen tab sets both the visible
 * fragment and filterListener, which receives the filter value when the drawer's confirm button is
 * tapped. Tapping a filter tile XORs that tile's CollateralType value into projectType, while the
 * tiles' text colors record which tiles look selected. initData must run before initWidget, since
 * it reads tabId and creates the fragments that initWidget shows. Both need the views bound first,
 * because clearFilterType reads filterTypes.
 */
package com.dortavia.invest.ui.my.zqzr;

import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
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
 * 债权转让
 *
 */
public class CreditorAssignmentActivity extends BaseActivity {

    /**
     * Frame into which changeFragment places the current tab's fragment.
     */
    @Bind(R.id.creditor_assignment_content)
    FrameLayout creditor_assignment_content;
    @Bind(R.id.drawer) DrawerLayout mDrawerLayout;


    /**
     * Each fragment is created once in initData and the same instance is reused on every tab
     * switch.
     */
    AlreadyCreditorFragment AlreadyCreditor;
    MayCreditorFragment MayCreditor;
    AlreadyPurchaseFragment AlreadyPurchase;

    /**
     * Id of the tab view now shown as selected; btn01Click compares against it to ignore taps on
     * that tab.
     */
    int mCurTabId=R.id.creditor_assignment_kzr;
    @Bind(R.id.creditor_assignment_kzr) TextView creditor_assignment_kzr;
    @Bind(R.id.creditor_assignment_yzr) TextView creditor_assignment_yzr;
    @Bind(R.id.creditor_assignment_ysg) TextView creditor_assignment_ysg;


    @Bind(R.id.invest_right_txt) TextView right_txt;
    @Bind({
            R.id.filter_type_all,
            R.id.filter_type_wuquan,
            R.id.filter_type_gongyinglian,
            R.id.filter_type_cheya,
            R.id.filter_type_fangya,
            R.id.filter_type_baozhang,
            R.id.filter_type_xiaofei,
            R.id.filter_type_jingzhi
    }) List<TextView> filterTypes;//筛选的项目类型
    /**
     * XOR mask of CollateralType values. clearFilterType sets it to UNLIMITED's value, and tab
     * switches do not reset it, so a chosen filter carries over to the next tab's confirm.
     */
    private int projectType;//筛选项目类型

    /**
     * The current tab's fragment; set in initWidget and btn01Click, and called only from
     * filterConfirm.
     */
    private FilterListener filterListener;

    /**
     * Selecting the all tile is how both start-up and the reset button clear the filter.
     */
    private void clearFilterType() {
        selectFilterType(R.id.filter_type_all);
    }
    /**
     * Two modes: the all tile resets every tile and the mask, while any other tile toggles its own
     * look and its value, then syncs the all tile to whether the mask is back at UNLIMITED.
     */
    private void selectFilterType(int resId) {
        TextView t = (TextView) findViewById(resId);
        if (resId == R.id.filter_type_all) {
            for (int i = 0; i < filterTypes.size(); i++) {
                // Tiles drawn in font_qian are skipped, so they keep that color while every other
                // tile returns to the unselected style.
                if (filterTypes.get(i).getCurrentTextColor() != getResources().getColor(R.color.font_qian)) {
                    filterTypes.get(i).setBackgroundResource(R.drawable.collected_filter_text);
                    filterTypes.get(i).setTextColor(getResources().getColor(R.color.collected_detailed_filter_text));
                }
            }
            // The all tile is restyled after the loop, so it ends selected even though the loop
            // has just reset it.
            t.setBackgroundResource(R.drawable.collected_filter_text_sz);
            t.setTextColor(getResources().getColor(R.color.white));
            projectType = CollateralType.UNLIMITED.getValue();
        }else {
            // The tile's text color is its selected state: the unselected color flips it on, and
            // any other color flips it off.
            if (t.getCurrentTextColor() == getResources().getColor(R.color.collected_detailed_filter_text)) {
                t.setBackgroundResource(R.drawable.collected_filter_text_sz);
                t.setTextColor(getResources().getColor(R.color.white));

            } else {
                t.setBackgroundResource(R.drawable.collected_filter_text);
                t.setTextColor(getResources().getColor(R.color.collected_detailed_filter_text));
            }
            // XOR toggles the tile's value in the mask, so tapping one tile twice applies the same
            // value twice and restores the mask; for example clear, supply, supply leaves
            // projectType at UNLIMITED's value again.
            switch (resId){
                case R.id.filter_type_gongyinglian:
                    projectType ^= CollateralType.SUPPLY.getValue();
                    break;
                case R.id.filter_type_fangya:
                    projectType ^= CollateralType.FANGYA.getValue();
                    break;
                case R.id.filter_type_cheya:
                    projectType ^= CollateralType.CHEYA.getValue();
                    break;
                case R.id.filter_type_baozhang:
                    projectType ^= CollateralType.GUARANTEE.getValue();
                    break;
                case R.id.filter_type_xiaofei:
                    projectType ^= CollateralType.WORTH.getValue();
                    break;
                // wuquan and jingzhi have no type: the layout shows them disabled, in font_qian.
                default:
                    break;
            }
            // Checked after the toggle, so in the example above the second supply tap highlights
            // the all tile again, while any other mask shows it unselected.
            if (projectType == CollateralType.UNLIMITED.getValue()) {
                ((TextView) findViewById(R.id.filter_type_all)).setBackgroundResource(R.drawable.collected_filter_text_sz);
                ((TextView) findViewById(R.id.filter_type_all)).setTextColor(getResources().getColor(R.color.white));
            }else {
                ((TextView) findViewById(R.id.filter_type_all)).setBackgroundResource(R.drawable.collected_filter_text);
                ((TextView) findViewById(R.id.filter_type_all)).setTextColor(getResources().getColor(R.color.collected_detailed_filter_text));
            }
        }
    }
    /**
     * Tab requested by the caller through the tabId extra; Bundle.getInt returns 0 when the key is
     * missing, which picks the default tab.
     */
    int tabId;

    @Override
    protected void initData() {
        super.initData();
        // Guards a launch with no extras, leaving tabId at 0.
        if (getIntent()!=null&&getIntent().getExtras()!=null){
             tabId = getIntent().getExtras().getInt("tabId");
        }
       AlreadyCreditor = new AlreadyCreditorFragment();
       MayCreditor = new MayCreditorFragment();
        AlreadyPurchase = new AlreadyPurchaseFragment();
        // Puts the tiles and projectType in the all state, so the first confirm sends UNLIMITED's
        // value unless tiles are changed.
        clearFilterType();//清空筛选类型
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // 优先加载Fragment
        if(tabId==3){
        // Only 3 opens the purchased tab; every other value, 0 included, shows the MayCreditor
        // tab. mCurTabId must match the tab shown so that btn01Click's guard works.
        mCurTabId=R.id.creditor_assignment_ysg;
        // Uses the same colors and the *2 backgrounds as the ysg case in btn01Click, so the
        // start-up look matches a tap on that tab.
        creditor_assignment_ysg.setTextColor(getResources().getColor(R.color.advertisement));
        creditor_assignment_ysg.setBackgroundResource(R.drawable.invest_title_tab_right_bg2);
        creditor_assignment_kzr.setTextColor(getResources().getColor(R.color.white));
        creditor_assignment_kzr.setBackgroundResource(R.drawable.invest_title_tab_bg2);
        creditor_assignment_yzr.setTextColor(getResources().getColor(R.color.white));
        creditor_assignment_yzr.setBackgroundResource(R.drawable.invest_title_center_tab);
        changeFragment(R.id.creditor_assignment_content, AlreadyPurchase);
            filterListener = AlreadyPurchase;
        }else {
        mCurTabId=R.id.creditor_assignment_kzr;
        creditor_assignment_kzr.setTextColor(getResources().getColor(R.color.advertisement));
        creditor_assignment_kzr.setBackgroundResource(R.drawable.invest_title_tab_bg);
        creditor_assignment_yzr.setTextColor(getResources().getColor(R.color.white));
        creditor_assignment_yzr.setBackgroundResource(R.drawable.invest_title_center_tab);
        creditor_assignment_ysg.setTextColor(getResources().getColor(R.color.white));
        creditor_assignment_ysg.setBackgroundResource(R.drawable.invest_title_tab_right_bg);
        changeFragment(R.id.creditor_assignment_content, MayCreditor);
            filterListener = MayCreditor;
        }
        // Keeps right_txt's color in step with the drawer when it is opened or closed by swiping,
        // not only through filterOnClick.
        mDrawerLayout.setDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerClosed(View drawerView) {
                // 抽屉关闭
                right_txt.setTextColor(getResources().getColor(R.color.white));
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                // 抽屉打开
                right_txt.setTextColor(getResources().getColor(R.color.font_qian));
            }

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                // 滑动

            }

            @Override
            public void onDrawerStateChanged(int newState) {
                // 状态变更
            }
        });

    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.creditor_assignment);
    }

    @OnClick(R.id.creditor_assignment_left_res)
    void left_resClick(){
        backPressed();
    }
    @OnClick({R.id.creditor_assignment_kzr,R.id.creditor_assignment_yzr,R.id.creditor_assignment_ysg})
    void btn01Click(View view){
        int currentid = view.getId();
        // Taps on the tab that is already selected do nothing, so its fragment is not replaced
        // again.
        if (mCurTabId!=view.getId()){
            // Resets all three tabs to the kzr-selected look first; the switch then restyles the
            // chosen tab, so the kzr case repeats the same state.
            creditor_assignment_kzr.setTextColor(getResources().getColor(R.color.advertisement));
            creditor_assignment_kzr.setBackgroundResource(R.drawable.invest_title_tab_bg);
            creditor_assignment_yzr.setTextColor(getResources().getColor(R.color.white));
            creditor_assignment_yzr.setBackgroundResource(R.drawable.invest_title_center_tab);
            creditor_assignment_ysg.setTextColor(getResources().getColor(R.color.white));
            creditor_assignment_ysg.setBackgroundResource(R.drawable.invest_title_tab_right_bg);

            // Each case updates mCurTabId, the visible fragment and filterListener together, while
            // projectType is left as it is.
            switch (currentid){
                case R.id.creditor_assignment_kzr:
                    mCurTabId=currentid;
                    creditor_assignment_kzr.setTextColor(getResources().getColor(R.color.advertisement));
                    creditor_assignment_kzr.setBackgroundResource(R.drawable.invest_title_tab_bg);
                    creditor_assignment_yzr.setTextColor(getResources().getColor(R.color.white));
                    creditor_assignment_yzr.setBackgroundResource(R.drawable.invest_title_center_tab);
                    creditor_assignment_ysg.setTextColor(getResources().getColor(R.color.white));
                    creditor_assignment_ysg.setBackgroundResource(R.drawable.invest_title_tab_right_bg);
                    changeFragment(R.id.creditor_assignment_content, MayCreditor);
                    filterListener = MayCreditor;
                    break;
                case R.id.creditor_assignment_yzr:
                    mCurTabId=currentid;
                    creditor_assignment_yzr.setTextColor(getResources().getColor(R.color.advertisement));
                    creditor_assignment_yzr.setBackgroundResource(R.drawable.invest_title_center_tab2);
                    creditor_assignment_kzr.setTextColor(getResources().getColor(R.color.white));
                    creditor_assignment_kzr.setBackgroundResource(R.drawable.invest_title_tab_bg2);
                    creditor_assignment_ysg.setTextColor(getResources().getColor(R.color.white));
                    creditor_assignment_ysg.setBackgroundResource(R.drawable.invest_title_tab_right_bg);
                    changeFragment(R.id.creditor_assignment_content, AlreadyCreditor);
                    filterListener = AlreadyCreditor;
                    break;
                case R.id.creditor_assignment_ysg:
                    mCurTabId=currentid;
                    creditor_assignment_ysg.setTextColor(getResources().getColor(R.color.advertisement));
                    creditor_assignment_ysg.setBackgroundResource(R.drawable.invest_title_tab_right_bg2);
                    creditor_assignment_kzr.setTextColor(getResources().getColor(R.color.white));
                    creditor_assignment_kzr.setBackgroundResource(R.drawable.invest_title_tab_bg2);
                    creditor_assignment_yzr.setTextColor(getResources().getColor(R.color.white));
                    creditor_assignment_yzr.setBackgroundResource(R.drawable.invest_title_center_tab);
                    changeFragment(R.id.creditor_assignment_content, AlreadyPurchase);
                    filterListener = AlreadyPurchase;
                    break;
                default:
                    break;
            }
        }
    }
    // 筛选按钮
    @OnClick(R.id.invest_right_txt)
    public void filterOnClick(){
        // Sets right_txt's color right away; the drawer listener sets the same color again once
        // the drawer finishes opening or closing.
        if (mDrawerLayout.isDrawerOpen(Gravity.RIGHT)){
            right_txt.setTextColor(getResources().getColor(R.color.white));
            mDrawerLayout.closeDrawer(Gravity.RIGHT);
        }else {
            right_txt.setTextColor(getResources().getColor(R.color.font_qian));
            mDrawerLayout.openDrawer(Gravity.RIGHT);
        }
    }

    // 筛选项目类型
    @OnClick({R.id.filter_type_all, R.id.filter_type_wuquan,
            R.id.filter_type_gongyinglian, R.id.filter_type_cheya,
            R.id.filter_type_fangya, R.id.filter_type_baozhang,
            R.id.filter_type_xiaofei, R.id.filter_type_jingzhi})
    void filterTypeSelect(TextView t){
        // Works from the tile's id, so one handler serves every tile.
        selectFilterType(t.getId());
    }

    // 筛选页清除
    @OnClick(R.id.filter_reset)
    void filterReset(View view){
        // Resets only the tiles and the mask; the fragment is not told until confirm is tapped.
        clearFilterType();
    }
    // 筛选页确定
    @OnClick(R.id.filter_confirm)
    void filterConfirm(View view){
        // Sends the mask to whichever fragment the current tab set, then closes the drawer only if
        // it is open.
        filterListener.filter(projectType);
        if (mDrawerLayout.isDrawerOpen(Gravity.RIGHT)){
            right_txt.setTextColor(getResources().getColor(R.color.white));
            mDrawerLayout.closeDrawer(Gravity.RIGHT);
        }
    }

}
