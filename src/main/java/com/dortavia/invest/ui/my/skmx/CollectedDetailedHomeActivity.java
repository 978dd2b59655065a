/*
 * Hosts a screen of collection summaries with four tabs, each backed by its own fragment, and a
 * right-hand drawer of filters. A tab click resets the drawer and points collectedContent and
 * collectedFilterListener at that tab's fragment. It then asks the fragment to filter with the
 * string from createJSONObject plus the projectType mask, and swaps it into the content frame.
 * Drawer chips and date pickers only update isYq, startOn, endOn and projectType; confirm sends
 * them to whichever fragment is the current filter listener. initWidget uses the fragments made in
 * initData, so initData must run first.
 */
package com.dortavia.invest.ui.my.skmx;

import android.content.Intent;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dortavia.invest.R;
import com.dortavia.invest.constant.AppPreferences;
import com.dortavia.invest.enums.CollateralType;
import com.dortavia.invest.format.AmountFormatter;
import com.dortavia.invest.beans.WaitReceiveList;
import com.dortavia.invest.ui.component.datepicker.DatePickerDialog;
import com.dortavia.invest.ui.core.BaseActivity;
import com.dortavia.invest.ui.gesture.common.Constants;

import java.util.Calendar;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * As a CollectedTopListener, the activity passes itself to each tab fragment, and onBindTop fills
 * the summary header from the totals handed to it.
 */
public class CollectedDetailedHomeActivity extends BaseActivity implements CollectedTopListener {
    /**
     * The four tab fragments are created once in initData and reused on every tab switch.
     */
    AlreadyCollectedDetailedFragment alreadyCollectedDetailedFragment;
    CollectedDetailedFragment collectedDetailedFragment;

    /**
     * Listed in the same order as the binder's list; selectFilterType iterates it to clear the
     * chips.
     */
    @Bind({R.id.filter_type_all, R.id.filter_type_wuquan, R.id.filter_type_gongyinglian, R.id.filter_type_cheya, R.id.filter_type_fangya, R.id.filter_type_baozhang, R.id.filter_type_xiaofei, R.id.filter_type_jingzhi})
    List<TextView> conditionFilterTypes;

    @Bind({R.id.collected_detailed_home_bj_txt})
    TextView collected_detailed_home_bj_txt;

    @Bind({R.id.collected_detailed_home_content})
    FrameLayout collected_detailed_home_content;

    @Bind({R.id.collected_detailed_home_ds})
    Button collected_detailed_home_ds;

    @Bind({R.id.collected_detailed_home_ds_font})
    TextView collected_detailed_home_ds_font;

    @Bind({R.id.collected_detailed_home_ds_txt})
    TextView collected_detailed_home_ds_txt;

    @Bind({R.id.collected_detailed_home_fenhong_container})
    LinearLayout collected_detailed_home_fenhong_container;

    @Bind({R.id.collected_detailed_home_fenhong_label})
    TextView collected_detailed_home_fenhong_label;

    @Bind({R.id.collected_detailed_home_fenhong_txt})
    TextView collected_detailed_home_fenhong_txt;

    @Bind({R.id.collected_detailed_home_lx_txt})
    TextView collected_detailed_home_lx_txt;

    @Bind({R.id.collected_detailed_home_person})
    TextView collected_detailed_home_person;

    @Bind({R.id.collected_detailed_home_yhds})
    TextView collected_detailed_home_yhds;

    @Bind({R.id.collected_detailed_home_yqlx_txt})
    TextView collected_detailed_home_yqlx_txt;

    @Bind({R.id.collected_detailed_home_ys})
    Button collected_detailed_home_ys;

    @Bind({R.id.collected_filter_time_end})
    TextView collected_filter_time_end;

    @Bind({R.id.collected_filter_time_end_font})
    TextView collected_filter_time_end_font;

    @Bind({R.id.collected_filter_time_start})
    TextView collected_filter_time_start;

    @Bind({R.id.collected_filter_time_start_font})
    TextView collected_filter_time_start_font;
    /**
     * collectedContent is the fragment that was given this activity as its listener, and
     * collectedFilterListener is the fragment that receives filter requests. btn01Click sets both
     * together, while initWidget's tabId 4 branch moves only the listener.
     */
    CollectedContent collectedContent;
    private CollectedFilterListener collectedFilterListener;
    /**
     * Each picker field holds the dialog from the latest click, and a new dialog replaces it on
     * every click.
     */
    DatePickerDialog datePickerDialog;
    DatePickerDialog enddatePickerDialog;

    /**
     * Index 0 must be the all chip, because resetFilter highlights filterTypes.get(0) as the
     * default.
     */
    @Bind({R.id.collected_filter_type_all, R.id.collected_filter_type_wyq, R.id.collected_filter_type_yq})
    List<TextView> filterTypes;

    @Bind({R.id.drawer})
    DrawerLayout mDrawerLayout;

    @Bind({R.id.overdue_interest})
    LinearLayout overdue_interest;
    GalaxyCollectedFrament galaxyCollectedFrament;
    PersonalGuaranteeFrament personalGuaranteeFrament;
    @Bind({R.id.invest_right_txt})
    TextView right_txt;
    /**
     * initWidget compares tabId with 4 to decide whether to open on the ys tab.
     */
    int tabId;

    /**
     * Updates the condition chips for a click on the chip with this id and keeps projectType in
     * step. The all chip clears the others and sets projectType to UNLIMITED's value. Any other
     * chip flips its own look and XORs its type's value into projectType, and the all chip is then
     * highlighted only if projectType is back at UNLIMITED's value.
     */
    private void selectFilterType(int id) {
        // Found by id in the layout rather than taken from conditionFilterTypes, so the id must
        // belong to a TextView in the current layout.
        TextView typefont = (TextView) findViewById(id);
        if (id == R.id.filter_type_all) {
            for (int i = 0; i < this.conditionFilterTypes.size(); i++) {
                // Chips whose current text color equals font_qian are left as they are. Every
                // other chip, the all chip included, gets the unselected look before the all chip
                // is highlighted again.
                if (this.conditionFilterTypes.get(i).getCurrentTextColor() != getResources().getColor(R.color.font_qian)) {
                    this.conditionFilterTypes.get(i).setBackgroundResource(R.drawable.collected_filter_text);
                    this.conditionFilterTypes.get(i).setTextColor(getResources().getColor(R.color.collected_detailed_filter_text));
                }
            }
            typefont.setBackgroundResource(R.drawable.collected_filter_text_sz);
            typefont.setTextColor(getResources().getColor(R.color.white));
            // Assigning here, rather than XOR, drops every bit gathered so far.
            this.projectType = CollateralType.UNLIMITED.getValue();
            return;
        }
        // The chip's text color is its selected state: the unselected color means it becomes
        // selected, and any other color means it becomes unselected.
        if (typefont.getCurrentTextColor() == getResources().getColor(R.color.collected_detailed_filter_text)) {
            typefont.setBackgroundResource(R.drawable.collected_filter_text_sz);
            typefont.setTextColor(getResources().getColor(R.color.white));
        } else {
            typefont.setBackgroundResource(R.drawable.collected_filter_text);
            typefont.setTextColor(getResources().getColor(R.color.collected_detailed_filter_text));
        }
        // projectType is a bit mask; each type toggles its own bit
        switch (id) {
            case R.id.filter_type_gongyinglian:
                this.projectType ^= CollateralType.SUPPLY.getValue();
                break;
            case R.id.filter_type_fangya:
                this.projectType ^= CollateralType.FANGYA.getValue();
                break;
            case R.id.filter_type_cheya:
                this.projectType ^= CollateralType.CHEYA.getValue();
                break;
            case R.id.filter_type_baozhang:
                this.projectType ^= CollateralType.GUARANTEE.getValue();
                break;
            case R.id.filter_type_xiaofei:
                this.projectType ^= CollateralType.WORTH.getValue();
                break;
            case R.id.filter_type_jingzhi:
                break;
        }
        // Example: from UNLIMITED's value, a click on gongyinglian XORs in SUPPLY's value and the
        // all chip loses its highlight. A second click XORs the same value out, so projectType
        // equals UNLIMITED's value again and the all chip is highlighted.
        if (this.projectType == CollateralType.UNLIMITED.getValue()) {
            ((TextView) findViewById(R.id.filter_type_all)).setBackgroundResource(R.drawable.collected_filter_text_sz);
            ((TextView) findViewById(R.id.filter_type_all)).setTextColor(getResources().getColor(R.color.white));
            return;
        }
        ((TextView) findViewById(R.id.filter_type_all)).setBackgroundResource(R.drawable.collected_filter_text);
        ((TextView) findViewById(R.id.filter_type_all)).setTextColor(getResources().getColor(R.color.collected_detailed_filter_text));
    }

    /**
     * Switches to the tab whose button was clicked. A click on the current tab does nothing.
     * Otherwise the drawer is reset first, so the new fragment is asked to filter with empty
     * dates, an empty isYq and projectType at UNLIMITED's value.
     */
    @OnClick({R.id.collected_detailed_home_ds, R.id.collected_detailed_home_ys, R.id.collected_detailed_home_yhds, R.id.collected_detailed_home_person})
    void btn01Click(View v) {
        int viewid = v.getId();
        // mCurTabId holds the last tab chosen, so a repeat click neither resets the drawer nor
        // reloads the fragment.
        if (this.mCurTabId == v.getId()) {
            return;
        }
        // All four buttons first get the ds-selected look and each case then applies its own, so
        // an id matching no case leaves ds looking selected.
        this.collected_detailed_home_ds.setBackgroundResource(R.drawable.invest_title_tab_bg);
        this.collected_detailed_home_yhds.setBackgroundResource(R.drawable.invest_title_center_tab);
        this.collected_detailed_home_person.setBackgroundResource(R.drawable.invest_title_center_tab);
        this.collected_detailed_home_ys.setBackgroundResource(R.drawable.invest_title_tab_right_bg);
        this.collected_detailed_home_ds.setTextColor(getResources().getColor(R.color.invest_list_nll));
        this.collected_detailed_home_yhds.setTextColor(getResources().getColor(R.color.white));
        this.collected_detailed_home_person.setTextColor(getResources().getColor(R.color.white));
        this.collected_detailed_home_ys.setTextColor(getResources().getColor(R.color.white));
        // resetFilter runs before the filter call so that createJSONObject builds the request from
        // cleared values, not from the previous tab's filters.
        resetFilter();
        switch (viewid) {
            case R.id.collected_detailed_home_ds:
                // Both references point at the new fragment before filter is called, so a later
                // confirm in the drawer goes to this tab.
                this.collectedContent = this.collectedDetailedFragment;
                this.collectedContent.setCollectedListener(this);
                this.collectedFilterListener = this.collectedDetailedFragment;
                this.collectedFilterListener.filter(createJSONObject(), this.projectType);
                this.mCurTabId = v.getId();
                this.collected_detailed_home_ds.setBackgroundResource(R.drawable.invest_title_tab_bg);
                this.collected_detailed_home_yhds.setBackgroundResource(R.drawable.invest_title_center_tab);
                this.collected_detailed_home_person.setBackgroundResource(R.drawable.invest_title_center_tab);
                this.collected_detailed_home_ys.setBackgroundResource(R.drawable.invest_title_tab_right_bg);
                this.collected_detailed_home_ds.setTextColor(getResources().getColor(R.color.invest_list_nll));
                this.collected_detailed_home_yhds.setTextColor(getResources().getColor(R.color.white));
                this.collected_detailed_home_person.setTextColor(getResources().getColor(R.color.white));
                this.collected_detailed_home_ys.setTextColor(getResources().getColor(R.color.white));
                // The fragment goes into the content frame only after it has been asked to filter.
                changeFragment(R.id.collected_detailed_home_content, this.collectedDetailedFragment, true);
                // The overdue-interest row is visible only on the ds and ys tabs.
                this.overdue_interest.setVisibility(View.VISIBLE);
                return;
            case R.id.collected_detailed_home_yhds:
                this.collectedContent = this.galaxyCollectedFrament;
                this.collectedContent.setCollectedListener(this);
                this.collectedFilterListener = this.galaxyCollectedFrament;
                this.collectedFilterListener.filter(createJSONObject(), this.projectType);
                this.mCurTabId = v.getId();
                this.collected_detailed_home_ds.setBackgroundResource(R.drawable.invest_title_tab_bg2);
                this.collected_detailed_home_yhds.setBackgroundResource(R.drawable.invest_title_center_tab2);
                this.collected_detailed_home_person.setBackgroundResource(R.drawable.invest_title_center_tab);
                this.collected_detailed_home_ys.setBackgroundResource(R.drawable.invest_title_tab_right_bg);
                this.collected_detailed_home_ds.setTextColor(getResources().getColor(R.color.white));
                this.collected_detailed_home_yhds.setTextColor(getResources().getColor(R.color.invest_list_nll));
                this.collected_detailed_home_person.setTextColor(getResources().getColor(R.color.white));
                this.collected_detailed_home_ys.setTextColor(getResources().getColor(R.color.white));
                changeFragment(R.id.collected_detailed_home_content, this.galaxyCollectedFrament, true);
                // The row still takes its layout space on the yhds and person tabs.
                this.overdue_interest.setVisibility(View.INVISIBLE);
                return;
            case R.id.collected_detailed_home_person:
                this.collectedContent = this.personalGuaranteeFrament;
                this.collectedContent.setCollectedListener(this);
                this.collectedFilterListener = this.personalGuaranteeFrament;
                this.collectedFilterListener.filter(createJSONObject(), this.projectType);
                this.mCurTabId = v.getId();
                this.collected_detailed_home_ds.setBackgroundResource(R.drawable.invest_title_tab_bg2);
                this.collected_detailed_home_yhds.setBackgroundResource(R.drawable.invest_title_center_tab);
                this.collected_detailed_home_person.setBackgroundResource(R.drawable.invest_title_center_tab2);
                this.collected_detailed_home_ys.setBackgroundResource(R.drawable.invest_title_tab_right_bg);
                this.collected_detailed_home_ds.setTextColor(getResources().getColor(R.color.white));
                this.collected_detailed_home_yhds.setTextColor(getResources().getColor(R.color.white));
                this.collected_detailed_home_person.setTextColor(getResources().getColor(R.color.invest_list_nll));
                this.collected_detailed_home_ys.setTextColor(getResources().getColor(R.color.white));
                changeFragment(R.id.collected_detailed_home_content, this.personalGuaranteeFrament, true);
                this.overdue_interest.setVisibility(View.INVISIBLE);
                return;
            case R.id.collected_detailed_home_ys:
                this.collectedContent = this.alreadyCollectedDetailedFragment;
                this.collectedContent.setCollectedListener(this);
                this.collectedFilterListener = this.alreadyCollectedDetailedFragment;
                this.collectedFilterListener.filter(createJSONObject(), this.projectType);
                this.mCurTabId = v.getId();
                this.collected_detailed_home_ds.setBackgroundResource(R.drawable.invest_title_tab_bg2);
                this.collected_detailed_home_yhds.setBackgroundResource(R.drawable.invest_title_center_tab);
                this.collected_detailed_home_person.setBackgroundResource(R.drawable.invest_title_center_tab);
                this.collected_detailed_home_ys.setBackgroundResource(R.drawable.invest_title_tab_right_bg2);
                this.collected_detailed_home_ds.setTextColor(getResources().getColor(R.color.white));
                this.collected_detailed_home_yhds.setTextColor(getResources().getColor(R.color.white));
                this.collected_detailed_home_person.setTextColor(getResources().getColor(R.color.white));
                this.collected_detailed_home_ys.setTextColor(getResources().getColor(R.color.invest_list_nll));
                changeFragment(R.id.collected_detailed_home_content, this.alreadyCollectedDetailedFragment, true);
                this.overdue_interest.setVisibility(View.VISIBLE);
                return;
            default:
                return;
        }
    }

    @OnClick({R.id.collected_detailed_lxglf_link})
    void collected_detailed_lxglf_linkClick() {
        // Opens CollectedLink with no extras.
        startActivity(new Intent(this, CollectedLink.class));

    }

    @OnClick({R.id.collected_filter_confirm})
    void collected_filter_confirmClick() {
        this.right_txt.setTextColor(getResources().getColor(R.color.white));
        // Confirming closes the drawer and resets right_txt to white before the request goes out.
        this.mDrawerLayout.closeDrawer(Gravity.RIGHT);
        // The current filter listener receives the drawer's selections. projectType travels as its
        // own argument because createJSONObject does not include it.
        this.collectedFilterListener.filter(createJSONObject(), this.projectType);
    }

    @OnClick({R.id.collected_filter_reset})
    void collected_filter_resetClick() {
        // Clears the drawer only; the list keeps its last results until confirm sends a new
        // request.
        resetFilter();
    }

    @OnClick({R.id.collected_filter_time_end})
    void collected_filter_time_endClick() {
        // Replaces any earlier end picker. Its callback updates the label, the _font marker and
        // endOn together.
        enddatePickerDialog = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePickerDialog datePickerDialog, int year, int month, int day, int type) {
                // A type of 0 from the dialog clears the end date: the label returns to the
                // placeholder text and endOn to an empty string, which createJSONObject sends as
                // it is.
                if (type == 0) {
                    CollectedDetailedHomeActivity.this.collected_filter_time_end.setText("年--月--日");
                    CollectedDetailedHomeActivity.this.collected_filter_time_end_font.setTextColor(CollectedDetailedHomeActivity.this.getResources().getColor(R.color.collected_detailed_filter_text));
                    CollectedDetailedHomeActivity.this.collected_filter_time_end_font.setBackgroundResource(R.drawable.collected_filter_text);
                    CollectedDetailedHomeActivity.this.endOn = "";
                    return;
                }
                // The label and endOn use the same year-month-day text with no zero padding, and
                // month is written as the dialog reports it.
                CollectedDetailedHomeActivity.this.collected_filter_time_end.setText(year + "-" + month + "-" + day);
                CollectedDetailedHomeActivity.this.collected_filter_time_end_font.setTextColor(CollectedDetailedHomeActivity.this.getResources().getColor(R.color.white));
                CollectedDetailedHomeActivity.this.collected_filter_time_end_font.setBackgroundResource(R.drawable.collected_filter_text_sz);
                CollectedDetailedHomeActivity.this.endOn = year + "-" + month + "-" + day;
            }
        }, this.calendar.get(Calendar.YEAR), this.calendar.get(Calendar.MONTH), this.calendar.get(Calendar.DAY_OF_MONTH));
        this.enddatePickerDialog.setYearRange(1985, 2048);
        // Both pickers share DATEPICKER_TAG as their fragment tag.
        this.enddatePickerDialog.show(getSupportFragmentManager(), DATEPICKER_TAG);
    }

    @OnClick({R.id.collected_filter_time_start})
    void collected_filter_time_startClick() {
        // Mirrors the end picker, using startOn, collected_filter_time_start and its _font marker.
        datePickerDialog = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePickerDialog datePickerDialog, int year, int month, int day, int type) {
                if (type == 0) {
                    CollectedDetailedHomeActivity.this.collected_filter_time_start.setText("年--月--日");
                    CollectedDetailedHomeActivity.this.collected_filter_time_start_font.setTextColor(CollectedDetailedHomeActivity.this.getResources().getColor(R.color.collected_detailed_filter_text));
                    CollectedDetailedHomeActivity.this.collected_filter_time_start_font.setBackgroundResource(R.drawable.collected_filter_text);
                    CollectedDetailedHomeActivity.this.startOn = "";
                    return;
                }
                CollectedDetailedHomeActivity.this.collected_filter_time_start.setText(year + "-" + month + "-" + day);
                CollectedDetailedHomeActivity.this.collected_filter_time_start_font.setTextColor(CollectedDetailedHomeActivity.this.getResources().getColor(R.color.white));
                CollectedDetailedHomeActivity.this.collected_filter_time_start_font.setBackgroundResource(R.drawable.collected_filter_text_sz);
                CollectedDetailedHomeActivity.this.startOn = year + "-" + month + "-" + day;
            }
        }, this.calendar.get(Calendar.YEAR), this.calendar.get(Calendar.MONTH), this.calendar.get(Calendar.DAY_OF_MONTH));
        this.datePickerDialog.setYearRange(1985, 2048);
        this.datePickerDialog.show(getSupportFragmentManager(), DATEPICKER_TAG);
    }

    @OnClick({R.id.filter_type_all, R.id.filter_type_wuquan, R.id.filter_type_gongyinglian, R.id.filter_type_cheya, R.id.filter_type_fangya, R.id.filter_type_baozhang, R.id.filter_type_xiaofei, R.id.filter_type_jingzhi})
    void conditonTypeSelect(TextView v) {
        // Passes only the id, because selectFilterType reads each chip's state from its current
        // colors.
        selectFilterType(v.getId());
    }

    /**
     * Builds, as a string, the request body that each fragment's filter receives. startOn, endOn
     * and isYq come from the drawer and are empty strings when unset. The sort field, direction,
     * apiVersion and the empty noCode and nickName are fixed. projectType is not included.
     */
    public String createJSONObject() {
        JSONObject object = new JSONObject();
        try {
            // userId comes from the AppPreferences cache, so a user must be stored there before
            // any filter request.
            object.put("userId", this.fileCacheData.getUser().getId());
            object.put("noCode", "");
            object.put("nickName", "");
            object.put("startOn", this.startOn);
            object.put("endOn", this.endOn);
            object.put("sortFiled", "Sksj");
            object.put("dir", "DESC");
            object.put("isYq", this.isYq);
            object.put("apiVersion", "1.0");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object.toString();
    }

    /**
     * Makes the three overdue chips act as one choice: all are cleared, the clicked one is
     * highlighted, and isYq takes the matching literal. Nothing is sent until confirm.
     */
    @OnClick({R.id.collected_filter_type_all, R.id.collected_filter_type_wyq, R.id.collected_filter_type_yq})
    void filterTypeSelect(TextView v) {
        for (int i = 0; i < this.filterTypes.size(); i++) {
            this.filterTypes.get(i).setBackgroundResource(R.drawable.collected_filter_text);
            this.filterTypes.get(i).setTextColor(getResources().getColor(R.color.collected_detailed_filter_text));
        }
        v.setTextColor(getResources().getColor(R.color.white));
        v.setBackgroundResource(R.drawable.collected_filter_text_sz);
        switch (v.getId()) {
            case R.id.collected_filter_type_all:
                // The all chip sets isYq to an empty string, the same value resetFilter uses.
                this.isYq = "";
                return;
            case R.id.collected_filter_type_yq:
                this.isYq = "是";
                return;
            case R.id.collected_filter_type_wyq:
                this.isYq = "否";
                return;
            default:
                return;
        }
    }

    /**
     * Creates the four tab fragments, which must exist before initWidget and btn01Click refer to
     * them.
     */
    protected void initData() {
        super.initData();
        this.collectedDetailedFragment = new CollectedDetailedFragment();
        this.alreadyCollectedDetailedFragment = new AlreadyCollectedDetailedFragment();
        this.galaxyCollectedFrament = new GalaxyCollectedFrament();
        this.personalGuaranteeFrament = new PersonalGuaranteeFrament();
    }

    /**
     * Always starts on the ds tab: registers, filters and shows collectedDetailedFragment before
     * tabId is checked.
     */
    protected void initWidget() {
        super.initWidget();
        this.collectedContent = this.collectedDetailedFragment;
        this.collectedContent.setCollectedListener(this);
        this.collectedFilterListener = this.collectedDetailedFragment;
        // projectType is still its int default of 0 here because resetFilter has not run yet. This
        // first request therefore carries 0, which equals UNLIMITED's value only if that value is
        // 0.
        this.collectedFilterListener.filter(createJSONObject(), this.projectType);
        // Set so that a click on ds right after start is ignored by btn01Click.
        this.mCurTabId = R.id.collected_detailed_home_ds;
        // When Constants.IsNeedAuthorizeTrans is false, the yhds tab takes no space.
        if (!Constants.IsNeedAuthorizeTrans) {
            this.collected_detailed_home_yhds.setVisibility(View.GONE);
        }
        this.collected_detailed_home_ds.setBackgroundResource(R.drawable.invest_title_tab_bg);
        this.collected_detailed_home_yhds.setBackgroundResource(R.drawable.invest_title_center_tab);
        this.collected_detailed_home_person.setBackgroundResource(R.drawable.invest_title_center_tab);
        this.collected_detailed_home_ys.setBackgroundResource(R.drawable.invest_title_tab_right_bg);
        this.collected_detailed_home_ds.setTextColor(getResources().getColor(R.color.invest_list_nll));
        this.collected_detailed_home_yhds.setTextColor(getResources().getColor(R.color.white));
        this.collected_detailed_home_person.setTextColor(getResources().getColor(R.color.white));
        this.collected_detailed_home_ys.setTextColor(getResources().getColor(R.color.white));
        changeFragment(R.id.collected_detailed_home_content, this.collectedDetailedFragment, true);
        // With tabId 4 the ys fragment replaces the ds one and becomes the filter target.
        // collectedContent and its listener registration stay on collectedDetailedFragment, and no
        // filter call is made on the ys fragment here.
        if (this.tabId == 4) {
            this.collectedFilterListener = this.alreadyCollectedDetailedFragment;
            // R.id.message_notification_weidu matches none of the four tab buttons, so the next
            // click on any tab, ys included, passes btn01Click's repeat check.
            this.mCurTabId = R.id.message_notification_weidu;
            this.collected_detailed_home_ds.setBackgroundResource(R.drawable.invest_title_tab_bg2);
            this.collected_detailed_home_yhds.setBackgroundResource(R.drawable.invest_title_center_tab);
            this.collected_detailed_home_person.setBackgroundResource(R.drawable.invest_title_center_tab);
            this.collected_detailed_home_ys.setBackgroundResource(R.drawable.invest_title_tab_right_bg2);
            this.collected_detailed_home_ds.setTextColor(getResources().getColor(R.color.white));
            this.collected_detailed_home_yhds.setTextColor(getResources().getColor(R.color.white));
            this.collected_detailed_home_person.setTextColor(getResources().getColor(R.color.white));
            this.collected_detailed_home_ys.setTextColor(getResources().getColor(R.color.invest_list_nll));
            changeFragment(R.id.collected_detailed_home_content, this.alreadyCollectedDetailedFragment, true);
        }

        // Shown after either branch, because both the ds and the ys tab display the row.
        this.overdue_interest.setVisibility(View.VISIBLE);
        // Keeps right_txt's color in step with the drawer when it is opened or closed by a swipe
        // as well as by the button: font_qian while open, white while closed.
        this.mDrawerLayout.setDrawerListener(new DrawerLayout.DrawerListener() {
            public void onDrawerStateChanged(int newState) {
            }

            public void onDrawerSlide(View drawerView, float slideOffset) {
            }

            public void onDrawerOpened(View drawerView) {
                CollectedDetailedHomeActivity.this.right_txt.setTextColor(CollectedDetailedHomeActivity.this.getResources().getColor(R.color.font_qian));
            }

            public void onDrawerClosed(View drawerView) {
                CollectedDetailedHomeActivity.this.right_txt.setTextColor(CollectedDetailedHomeActivity.this.getResources().getColor(R.color.white));
            }
        });
    }

    @OnClick({R.id.invest_right_txt})
    void invest_right_txtClick() {
        // right_txt toggles the drawer. Its color is set here as well as in the drawer listener.
        if (this.mDrawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            this.right_txt.setTextColor(getResources().getColor(R.color.white));
            this.mDrawerLayout.closeDrawer(Gravity.RIGHT);
            return;
        }
        this.right_txt.setTextColor(getResources().getColor(R.color.font_qian));
        this.mDrawerLayout.openDrawer(Gravity.RIGHT);
    }

    @OnClick({R.id.collected_left_res})
    void left_resClick() {
        // Leaves the screen through backPressed.
        backPressed();
    }

    /**
     * Fills the summary header from a fragment's totals, and type picks the labels. Type 4 gives
     * the ds_font label "已收总额(元)" and any other type "待收总额(元)". Type 1 gives the reward label
     * "待收特权奖励(元)" and any other type "已收特权奖励(元)", so type 4 pairs "已收总额(元)" with "已收特权奖励(元)".
     */
    public void onBindTop(WaitReceiveList waitReceiveList, int type) {
        if (type == 4) {
            this.collected_detailed_home_ds_font.setText("已收总额(元)");
        } else {
            this.collected_detailed_home_ds_font.setText("待收总额(元)");
        }
        // Each amount is written only when AmountFormatter.isValid accepts it; otherwise the field
        // keeps whatever text it already had.
        if (AmountFormatter.isValid(waitReceiveList.getDectotal())) {
            this.collected_detailed_home_ds_txt.setText("" + AmountFormatter.format(Double.valueOf(AmountFormatter.toDouble(waitReceiveList.getDectotal()))));
        }
        if (AmountFormatter.isValid(waitReceiveList.getDecBj())) {
            this.collected_detailed_home_bj_txt.setText("" + AmountFormatter.format(Double.valueOf(AmountFormatter.toDouble(waitReceiveList.getDecBj()))));
        }
        if (AmountFormatter.isValid(waitReceiveList.getDecYqlx())) {
            this.collected_detailed_home_yqlx_txt.setText("" + AmountFormatter.format(Double.valueOf(AmountFormatter.toDouble(waitReceiveList.getDecYqlx()))));
        }
        if (AmountFormatter.isValid(waitReceiveList.getDecLx())) {
            this.collected_detailed_home_lx_txt.setText("" + AmountFormatter.format(Double.valueOf(AmountFormatter.toDouble(waitReceiveList.getDecLx()))));
        }
        if (type == 1) {
            this.collected_detailed_home_fenhong_label.setText("待收特权奖励(元)");
        } else {
            this.collected_detailed_home_fenhong_label.setText("已收特权奖励(元)");
        }
        // The reward row is shown only for a valid amount greater than 0.0. A zero, negative or
        // invalid value hides it with GONE, so it takes no space.
        if (AmountFormatter.isValid(waitReceiveList.getDecPrivilegeReward()) && AmountFormatter.toDouble(waitReceiveList.getDecPrivilegeReward()) > 0.0) {
            this.collected_detailed_home_fenhong_container.setVisibility(View.VISIBLE);
            this.collected_detailed_home_fenhong_txt.setText("" + AmountFormatter.format(Double.valueOf(AmountFormatter.toDouble(waitReceiveList.getDecPrivilegeReward()))));
        } else {
            this.collected_detailed_home_fenhong_container.setVisibility(View.GONE);
        }
    }

    /**
     * Restores the drawer to its defaults: the all overdue chip at index 0 highlighted, both dates
     * back to the placeholder with unselected markers, and the three string filters emptied. The
     * closing selectFilterType call highlights the all condition chip and sets projectType to
     * UNLIMITED's value. No request is sent.
     */
    public void resetFilter() {
        for (int i = 0; i < this.filterTypes.size(); i++) {
            this.filterTypes.get(i).setBackgroundResource(R.drawable.collected_filter_text);
            this.filterTypes.get(i).setTextColor(getResources().getColor(R.color.collected_detailed_filter_text));
        }
        this.filterTypes.get(0).setTextColor(getResources().getColor(R.color.white));
        this.filterTypes.get(0).setBackgroundResource(R.drawable.collected_filter_text_sz);
        this.collected_filter_time_start.setText("年--月--日");
        this.collected_filter_time_start_font.setTextColor(getResources().getColor(R.color.collected_detailed_filter_text));
        this.collected_filter_time_start_font.setBackgroundResource(R.drawable.collected_filter_text);
        this.collected_filter_time_end.setText("年--月--日");
        this.collected_filter_time_end_font.setTextColor(getResources().getColor(R.color.collected_detailed_filter_text));
        this.collected_filter_time_end_font.setBackgroundResource(R.drawable.collected_filter_text);
        this.startOn = "";
        this.endOn = "";
        this.isYq = "";
        selectFilterType(R.id.filter_type_all);
    }

    protected void setRootView() {
        // The layout must contain every id the binder looks up, or binding fails.
        setContentView(R.layout.collected_detailed_home);
    }

    /**
     * Both date pickers are shown under this tag through the support fragment manager.
     */
    public static final String DATEPICKER_TAG = "datepicker";

    /**
     * Starts at an id that belongs to none of the tab buttons; initWidget sets it to the ds id.
     */
    int mCurTabId = R.id.message_notification_all;
    /**
     * Created once, so both pickers default to the date when the activity was created, not the
     * current day.
     */
    final Calendar calendar = Calendar.getInstance();
    /**
     * isYq, startOn and endOn hold drawer selections between chip clicks and confirm, and an empty
     * string means unset.
     */
    private String isYq = "";
    private String startOn = "";
    private String endOn = "";
    /**
     * Bit mask of condition types, which stays 0 until the first resetFilter sets it to
     * UNLIMITED's value.
     */
    private int projectType;
    AppPreferences fileCacheData = AppPreferences.getInstance();
}
