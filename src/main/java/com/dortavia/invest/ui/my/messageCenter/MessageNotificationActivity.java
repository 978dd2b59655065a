/*
 * Hosts the message center's two tabs, the all-messages list and MessageUnreadFragment, in one
 * content frame. initData creates both fragments, posts a GetInMessageListEvent and reads the
 * starting tab from the intent. initWidget styles the first tab as selected and shows the
 * all-messages fragment, then switches to the second tab when tabId is 2. btn01Click restyles both
 * buttons and swaps fragments when a different tab is tapped, and mCurTabId records which tab is
 * showing.
 */
package com.dortavia.invest.ui.my.messageCenter;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.dortavia.invest.R;
import com.dortavia.invest.events.edai.GetInMessageListEvent;
import com.dortavia.invest.ui.core.BaseActivity;

/**
 * desc: 消息中心 全部或者未读 界面逻辑
 */
public class MessageNotificationActivity extends BaseActivity {
    MessageUnreadFragment messageUnreadFragment;
    @Bind(R.id.message_notification_all)
    Button message_notification_all;
    /**
     * Id of the tab button currently selected; it starts on the all-messages tab.
     */
    int mCurTabId = R.id.message_notification_all;
    @Bind(R.id.message_notification_weidu)
    Button message_notification_weidu;
    MessageAllFragment messageAllFragment;
    @Bind(R.id.message_notification_content)
    FrameLayout message_notification_content;

    /**
     * Starting tab from the extras; it is 0 when absent, and only the value 2 selects the second
     * tab.
     */
    int tabId;

    @Override
    protected void setRootView() {
        setContentView(R.layout.message_notification);
    }

    @Override
    protected void initData() {
        super.initData();
        messageAllFragment = new MessageAllFragment();
        messageUnreadFragment = new MessageUnreadFragment();
        // The event is posted on every creation, before the extras are checked.
        GetInMessageListEvent event = new GetInMessageListEvent();
        eventBus.post(event);
        if (getIntent() == null || getIntent().getExtras() == null) {
            return;
        }
        tabId = getIntent().getExtras().getInt("tabId");
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // Selected-tab style: the chosen tab's text uses the advertisement color and the other
        // tab's text is white, with drawables tab_bg and tab_right_bg when the first tab is chosen
        // and tab_bg2 and tab_right_bg2 when the second is chosen.
        mCurTabId = R.id.message_notification_all;
        message_notification_all.setBackgroundResource(R.drawable.invest_title_tab_bg);
        message_notification_weidu.setBackgroundResource(R.drawable.invest_title_tab_right_bg);
        message_notification_all.setTextColor(getResources().getColor(R.color.advertisement));
        message_notification_weidu.setTextColor(getResources().getColor(R.color.white));
        // The all-messages fragment is shown first in every case; with tabId 2 it is then swapped
        // for the second tab's fragment.
        changeFragment(R.id.message_notification_content, messageAllFragment, true);
        if (tabId == 2) {
            mCurTabId = R.id.message_notification_weidu;
            message_notification_weidu.setBackgroundResource(R.drawable.invest_title_tab_right_bg2);
            message_notification_all.setBackgroundResource(R.drawable.invest_title_tab_bg2);
            message_notification_all.setTextColor(getResources().getColor(R.color.white));
            message_notification_weidu.setTextColor(getResources().getColor(R.color.advertisement));
            changeFragment(R.id.message_notification_content, messageUnreadFragment, true);
        }
    }

    @OnClick(R.id.left_res)
    void left_resClick() {
        backPressed();
    }

    @OnClick({R.id.message_notification_all, R.id.message_notification_weidu})
    void btn01Click(View view) {
        int id = view.getId();
        // A tap on the tab that is already selected does nothing.
        if (mCurTabId != view.getId()) {
            // Both buttons are reset to the first-tab look, and then the matching case applies the
            // final style. For example, tapping the second tab while the first is current switches
            // the drawables and colors and shows the second tab's fragment.
            message_notification_all.setBackgroundResource(R.drawable.invest_title_tab_bg);
            message_notification_weidu.setBackgroundResource(R.drawable.invest_title_tab_right_bg);
            message_notification_all
                    .setTextColor(getResources().getColor(R.color.advertisement));
            message_notification_weidu
                    .setTextColor(getResources().getColor(R.color.white));
            switch (id) {
                case R.id.message_notification_all:
                    mCurTabId = id;
                    message_notification_all.setBackgroundResource(R.drawable.invest_title_tab_bg);
                    message_notification_weidu.setBackgroundResource(R.drawable.invest_title_tab_right_bg);
                    message_notification_all
                            .setTextColor(getResources().getColor(R.color.advertisement));
                    message_notification_weidu
                            .setTextColor(getResources().getColor(R.color.white));
                    changeFragment(R.id.message_notification_content, messageAllFragment, true);
                    break;
                case R.id.message_notification_weidu:
                    mCurTabId = id;
                    message_notification_weidu.setBackgroundResource(R.drawable.invest_title_tab_right_bg2);
                    message_notification_all.setBackgroundResource(R.drawable.invest_title_tab_bg2);
                    message_notification_all
                            .setTextColor(getResources().getColor(R.color.white));
                    message_notification_weidu
                            .setTextColor(getResources().getColor(R.color.advertisement));
                    changeFragment(R.id.message_notification_content, messageUnreadFragment, true);
                    break;

            }

        }

    }


}
