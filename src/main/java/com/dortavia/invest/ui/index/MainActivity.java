/*
 * Runs a five-tab home screen in which each tab is a fragment swapped into the tabcontent
 * container. Tab icons, label colours and names come from a menu list, read from cached JSON in
 * initData and refreshed from the network. initTabs paints every tab unselected and tabSelected
 * then highlights one. A tap goes through btn01Click, switchFragment and a switchTo method, and
 * that method keeps mCurTabId (a view id) and tabId (a number from 1 to 5) in step. The fourth tab
 * needs a logged-in user, so without one switchFragment starts the login and marks the button, and
 * onActivityResult finishes the switch. initData must run before initWidget, because initWidget
 * reads tabId and shows fragments that initData creates.
 */
package com.dortavia.invest.ui.index;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.analytics.agent.StatsAgent;
import com.bumptech.glide.Glide;
import com.dortavia.invest.EdaiApplication;
import com.dortavia.invest.R;
import com.dortavia.invest.beans.MenuItem;
import com.dortavia.invest.beans.MenuList;
import com.dortavia.invest.beans.VersionInfo;
import com.dortavia.invest.format.AppUtils;
import com.dortavia.invest.format.JsonUtil;
import com.dortavia.invest.api.ExceptionMapper;
import com.dortavia.invest.api.InvestApi;
import com.dortavia.invest.net.callback.ApiCallback;
import com.dortavia.invest.request.handlers.AppUpdateHandler;
import com.dortavia.invest.ui.ActivityHelper;
import com.dortavia.invest.ui.Invest.InvestHomeFragment;
import com.dortavia.invest.ui.bbs.index.BBSIndexFragment;
import com.dortavia.invest.ui.core.BaseActivity;
import com.dortavia.invest.ui.core.MyActivityManager;
import com.dortavia.invest.ui.more.MoreFragment;
import com.dortavia.invest.ui.my.MyFragment;
import com.dortavia.invest.ui.my.messageCenter.MessageNotificationActivity;
import com.dortavia.invest.ui.viewHelper.ViewInject;
import com.dortavia.invest.util.MessageHelper;

import java.util.List;

public class MainActivity extends BaseActivity implements I_HomeTab{

    static final String TAG=MainActivity.class.getName();
    /**
     * Tag put on the btn_channel4 view while a login is pending, so that onActivityResult knows to
     * open the fourth tab afterwards.
     */
    private static final String WAIT_FOR_BACK="WAIT_FOR_BACK";

    /**
     * Icon views for the five tabs; imageViewN and textViewN belong to the menu item whose sort
     * value is N.
     */
    @Bind(R.id.imageView1)
    ImageView imageView1;
    @Bind(R.id.imageView2)
    ImageView imageView2;
    @Bind(R.id.imageView3)
    ImageView imageView3;
    @Bind(R.id.imageView4)
    ImageView imageView4;
    @Bind(R.id.imageView5)
    ImageView imageView5;

    @Bind(R.id.tab_textView1)
    TextView textView1;
    @Bind(R.id.tab_textView2)
    TextView textView2;
    @Bind(R.id.tab_textView3)
    TextView textView3;
    @Bind(R.id.tab_textView4)
    TextView textView4;
    @Bind(R.id.tab_textView5)
    TextView textView5;

    /**
     * zjcg_fl_anim is the view animated by setAnim; zjcg_fl_bg is hidden when tapped, and the zjcg
     * flag is cleared at the same time.
     */
    @Bind(R.id.zjcg_fl_anim)
     FrameLayout zjcg_fl_anim;
    @Bind(R.id.zjcg_fl_bg)
    FrameLayout zjcg_fl_bg;
    @Bind(R.id.zjvg_iv)
     ImageView zjvg_iv;

    ViewInject viewInject=ViewInject.create();
    MyActivityManager activityManager=MyActivityManager.create();
    ActivityHelper activityHelper=ActivityHelper.getInstance();
    /**
     * Holds the view id of the selected button, not the tab number; btn01Click compares it with
     * the tapped view's id.
     */
    int mCurTabId = R.id.btn_channel1;
    /**
     * Time of the last back press in milliseconds; starting at 0 makes the first press always show
     * the toast, because the current time minus 0 exceeds 2000.
     */
    private long firstTime = 0;
    private Context mContext;
    private String deviceList="27";
    private String appVersion;
    /**
     * Value of isForceUpdating that makes the update check mandatory.
     */
    private final String FORCE_UPDATE="1";

    /**
     * Each fragment is created once in initData and reused on every later switch.
     */
    IndexFragment index;
    InvestHomeFragment invest;
    BBSIndexFragment bbs;
    MyFragment my;
    MoreFragment more;
    /**
     * Null until the cache or the network supplies it; tab styling uses it only when it has at
     * least five items.
     */
    List<MenuItem> menus;
    /**
     * Tab number from 1 to 5; it is read from the intent in initData and rewritten by every
     * switchTo method.
     */
    int tabId;

    /**
     * Resets all five tabs to their unselected look. With at least five menu items, each item is
     * applied to the tab that matches its sort value, and each missing image, colour or name falls
     * back to a local resource. Items with a sort outside 1 to 5 are skipped, a duplicate sort is
     * painted again so the later item wins, and a tab that no item matches keeps its previous
     * look. With a null list or fewer than five items, for example four, all five tabs get the
     * local defaults.
     */
    private void initTabs() {
        if(menus != null && menus.size() >= 5) {
            for(MenuItem item : menus) {
                switch(item.getSort()) {
                    case 1:
                        if(item.getImageUrl() != null) {
                            Glide.with(this).load(item.getImageUrl()).dontAnimate().into(imageView1);
                        } else {
                            imageView1.setImageResource(R.drawable.icon_1_n);
                        }
                        if(item.getStyle() != null){
                            // The style is stored as hex without the hash, so "FF0000" becomes
                            // "#FF0000"; Color.parseColor throws IllegalArgumentException on text
                            // it cannot parse.
                            textView1.setTextColor(Color.parseColor("#"+item.getStyle()));
                        } else {
                            textView1.setTextColor(getResources().getColor(R.color.font_shen));
                        }
                        if(item.getName() != null){
                            textView1.setText(item.getName());
                        } else {
                            textView1.setText(getResources().getString(R.string.tab_index));
                        }
                        break;
                    case 2:
                        if(item.getImageUrl() != null)
                            Glide.with(this).load(item.getImageUrl()).dontAnimate().into(imageView2);
                        else
                            imageView2.setImageResource(R.drawable.icon_2_n);
                        if(item.getStyle() != null){
                            textView2.setTextColor(Color.parseColor("#"+item.getStyle()));
                        } else {
                            textView2.setTextColor(getResources().getColor(R.color.font_shen));
                        }
                        if(item.getName() != null){
                            textView2.setText(item.getName());
                        } else {
                            textView2.setText(getResources().getString(R.string.tab_invest));
                        }
                        break;
                    case 3:
                        if(item.getImageUrl() != null)
                            Glide.with(this).load(item.getImageUrl()).dontAnimate().into(imageView3);
                        else
                            imageView3.setImageResource(R.drawable.icon_3_n);
                        if(item.getStyle() != null){
                            textView3.setTextColor(Color.parseColor("#"+item.getStyle()));
                        } else {
                            textView3.setTextColor(getResources().getColor(R.color.font_shen));
                        }
                        if(item.getName() != null){
                            textView3.setText(item.getName());
                        } else {
                            textView3.setText(getResources().getString(R.string.tab_bbs));
                        }
                        break;
                    case 4:
                        if(item.getImageUrl() != null)
                            Glide.with(this).load(item.getImageUrl()).dontAnimate().into(imageView4);
                        else
                            imageView4.setImageResource(R.drawable.icon_4_n);
                        if(item.getStyle() != null){
                            textView4.setTextColor(Color.parseColor("#"+item.getStyle()));
                        } else {
                            textView4.setTextColor(getResources().getColor(R.color.font_shen));
                        }
                        if(item.getName() != null){
                            textView4.setText(item.getName());
                        } else {
                            textView4.setText(getResources().getString(R.string.tab_my));
                        }
                        break;
                    case 5:
                        if(item.getImageUrl() != null)
                            Glide.with(this).load(item.getImageUrl()).dontAnimate().into(imageView5);
                        else
                            imageView5.setImageResource(R.drawable.icon_5_n);
                        if(item.getStyle() != null){
                            textView5.setTextColor(Color.parseColor("#"+item.getStyle()));
                        } else {
                            textView5.setTextColor(getResources().getColor(R.color.font_shen));
                        }
                        if(item.getName() != null){
                            textView5.setText(item.getName());
                        } else {
                            textView5.setText(getResources().getString(R.string.tab_more));
                        }
                        break;
                }
            }
        } else {
            // Fallback used before any menu has loaded or when the list is too short.
            imageView1.setImageResource(R.drawable.icon_1_n);
            textView1.setTextColor(getResources().getColor(R.color.font_shen));
            textView1.setText(getResources().getString(R.string.tab_index));

            imageView2.setImageResource(R.drawable.icon_2_n);
            textView2.setTextColor(getResources().getColor(R.color.font_shen));
            textView2.setText(getResources().getString(R.string.tab_invest));

            imageView3.setImageResource(R.drawable.icon_3_n);
            textView3.setTextColor(getResources().getColor(R.color.font_shen));
            textView3.setText(getResources().getString(R.string.tab_bbs));

            imageView4.setImageResource(R.drawable.icon_4_n);
            textView4.setTextColor(getResources().getColor(R.color.font_shen));
            textView4.setText(getResources().getString(R.string.tab_my));

            imageView5.setImageResource(R.drawable.icon_5_n);
            textView5.setTextColor(getResources().getColor(R.color.font_shen));
            textView5.setText(getResources().getString(R.string.tab_more));
        }
    }

    /**
     * Highlights a single tab, identified by its number from 1 to 5; a number outside that range
     * changes nothing. Callers run initTabs first so that only this tab shows as selected. For a
     * menu item with an image URL, the selected-state image comes from getSelectedImageUrl, and a
     * null selected style falls back to index_tab_font.
     */
    private void tabSelected(int tab) {
        switch(tab) {
            case 1:
                if(menus != null && menus.size() >= 5) {
                    for(int i = 0; i < menus.size(); i++) {
                        // Every item is checked, so if two items share this sort the later one
                        // sets the final look.
                        if(tab == menus.get(i).getSort())
                        {
                            if(menus.get(i).getImageUrl() != null) {
                                Glide.with(this).load(menus.get(i).getSelectedImageUrl()).dontAnimate().into(imageView1);
                            } else {
                                imageView1.setImageResource(R.drawable.icon_1_s);
                            }
                            if(menus.get(i).getSelectedStyle() != null) {
                                textView1.setTextColor(Color.parseColor("#" + menus.get(i).getSelectedStyle()));
                            } else {
                                textView1.setTextColor(getResources().getColor(R.color.index_tab_font));
                            }
                        }
                    }
                } else {
                    imageView1.setImageResource(R.drawable.icon_1_s);
                    textView1.setTextColor(getResources().getColor(R.color.index_tab_font));
                }
                break;
            case 2:
                if(menus != null && menus.size() >= 5) {
                    for(int i = 0; i < menus.size(); i++) {
                        if(tab == menus.get(i).getSort())
                        {
                            if(menus.get(i).getImageUrl() != null) {
                                Glide.with(this).load(menus.get(i).getSelectedImageUrl()).dontAnimate().into(imageView2);
                            } else {
                                imageView2.setImageResource(R.drawable.icon_2_s);
                            }
                            if(menus.get(i).getSelectedStyle() != null) {
                                textView2.setTextColor(Color.parseColor("#" + menus.get(i).getSelectedStyle()));
                            } else {
                                textView2.setTextColor(getResources().getColor(R.color.index_tab_font));
                            }
                        }
                    }
                } else {
                    imageView2.setImageResource(R.drawable.icon_2_s);
                    textView2.setTextColor(getResources().getColor(R.color.index_tab_font));
                }
                break;
            case 3:
                if(menus != null && menus.size() >= 5) {
                    for(int i = 0; i < menus.size(); i++) {
                        if(tab == menus.get(i).getSort())
                        {
                            if(menus.get(i).getImageUrl() != null) {
                                Glide.with(this).load(menus.get(i).getSelectedImageUrl()).dontAnimate().into(imageView3);
                            } else {
                                imageView3.setImageResource(R.drawable.icon_3_s);
                            }
                            if(menus.get(i).getSelectedStyle() != null) {
                                textView3.setTextColor(Color.parseColor("#" + menus.get(i).getSelectedStyle()));
                            } else {
                                textView3.setTextColor(getResources().getColor(R.color.index_tab_font));
                            }
                        }
                    }
                } else {
                    imageView3.setImageResource(R.drawable.icon_3_s);
                    textView3.setTextColor(getResources().getColor(R.color.index_tab_font));
                }
                break;
            case 4:
                if(menus != null && menus.size() >= 5) {
                    for(int i = 0; i < menus.size(); i++) {
                        if(tab == menus.get(i).getSort())
                        {
                            if(menus.get(i).getImageUrl() != null) {
                                Glide.with(this).load(menus.get(i).getSelectedImageUrl()).dontAnimate().into(imageView4);
                            } else {
                                imageView4.setImageResource(R.drawable.icon_4_s);
                            }
                            if(menus.get(i).getSelectedStyle() != null) {
                                textView4.setTextColor(Color.parseColor("#" + menus.get(i).getSelectedStyle()));
                            } else {
                                textView4.setTextColor(getResources().getColor(R.color.index_tab_font));
                            }
                        }
                    }
                } else {
                    imageView4.setImageResource(R.drawable.icon_4_s);
                    textView4.setTextColor(getResources().getColor(R.color.index_tab_font));
                }
                break;
            case 5:
                if(menus != null && menus.size() >= 5) {
                    for(int i = 0; i < menus.size(); i++) {
                        if(tab == menus.get(i).getSort())
                        {
                            if(menus.get(i).getImageUrl() != null) {
                                Glide.with(this).load(menus.get(i).getSelectedImageUrl()).dontAnimate().into(imageView5);
                            } else {
                                imageView5.setImageResource(R.drawable.icon_5_s);
                            }
                            if(menus.get(i).getSelectedStyle() != null) {
                                textView5.setTextColor(Color.parseColor("#" + menus.get(i).getSelectedStyle()));
                            } else {
                                textView5.setTextColor(getResources().getColor(R.color.index_tab_font));
                            }
                        }
                    }
                } else {
                    imageView5.setImageResource(R.drawable.icon_5_s);
                    textView5.setTextColor(getResources().getColor(R.color.index_tab_font));
                }
                break;
        }
    }


    /**
     * Re-tapping the current tab is ignored, because its id equals mCurTabId.
     */
    @OnClick({R.id.btn_channel1,R.id.btn_channel2,R.id.btn_channel3,R.id.btn_channel4,R.id.btn_channel5})
    void btn01Click(View v){
        int mId=v.getId();
        if(mCurTabId!=v.getId()){
            switchFragment(mId);
        }
    }

    /**
     * Reads the starting tab, starts three requests and builds the fragments. Bundle.getInt
     * returns 0 when the "tabId" key is absent, and initWidget maps 0 to the first tab. With no
     * extras at all, tabId is set to 1 directly.
     */
    @Override
    protected void initData() {
        super.initData();
        if (getIntent() != null && getIntent().getExtras()!=null) {
            tabId=getIntent().getExtras().getInt("tabId");
        }else{
            tabId=1;
        }

        InvestApi.getMenus(new ApiCallback<MenuList>() {
            @Override
            public void onError(ExceptionMapper.ApiException error) {

            }

            @Override
            public void onSuccess(MenuList data) {
                // The response is cached before the destroy check, so the next launch gets the
                // newer menu even if this screen has already closed.
                fileCacheData.setMenus(JsonUtil.toJson(data));
                if(currentState == ActivityState.DESTROY) return;
                menus = data.getDatas();
                initTabs();
                // Repaints all tabs with the fresh menu and re-highlights whichever tab is current
                // at that moment.
                tabSelected(tabId);
            }
        });

        InvestApi.getDeviceVersion(new ApiCallback<String>() {
            @Override
            public void onError(ExceptionMapper.ApiException error) {

            }

            @Override
            public void onSuccess(String data) {
                EdaiApplication.setDeviceVersion(data);
            }
        });


        /**
         * 判断是否升级
         */
        appVersion = AppUtils.getVersionName(EdaiApplication.getContext());
        // Nothing happens when the server version is null or equal to the installed one, or when
        // there is no download URL. Otherwise checkUpdate is called with a forced flag that is
        // true only when isForceUpdating equals "1".
        InvestApi.getLatestAndroidVersion(appVersion, new ApiCallback<VersionInfo>() {
            @Override
            public void onError(ExceptionMapper.ApiException error) {
                // Errors are shown only while the activity is alive, using the context saved in
                // setRootView.
                if(currentState != ActivityState.DESTROY && error != null)
                    MessageHelper.showApiError(mContext, error);
            }

            @Override
            public void onSuccess(VersionInfo data) {
                if(currentState != ActivityState.DESTROY) {
                    String version = data.getVersion();
                    if(version == null || appVersion.equals(version)) {
                        // 没有更新的版本
                    } else if(data.getDownloadURL() == null) {
                        // 没有下载链接
                    } else {
                        if(FORCE_UPDATE.equals(data.getIsForceUpdating()))
                            AppUpdateHandler.executeRequest().checkUpdate(
                                    data.getDownloadURL(), data.getDescription(), true
                            );
                        else
                            AppUpdateHandler.executeRequest().checkUpdate(
                                    data.getDownloadURL(), data.getDescription(), false
                            );
                    }
                }
            }
        });


        // The fragments are created here because initWidget switches to one of them right after
        // this method.
        index = new IndexFragment(this);
        invest = new InvestHomeFragment(this);
        my = new MyFragment();
        more = new MoreFragment();
        bbs = new BBSIndexFragment();
        // Loads the cached menu JSON; if it yields nothing, menus is left unchanged.
        MenuList defalutMenuList = JsonUtil.fromJson(fileCacheData.getMenus(), MenuList.class);
        if(defalutMenuList != null) menus = defalutMenuList.getDatas();

        /**
         * 关闭除首页外的其他界面
         */
        activityManager.finishOthersActivity(MainActivity.class);
    }

    /**
     * Turns tabId into the matching button id and shows that tab. tabId 4 with no stored user
     * falls back to the first button, so a logged-out launch with tabId=4 opens the home tab
     * instead of starting a login. Any other number, such as 0, also maps to the first button, and
     * switchToHome then resets tabId to 1.
     */
    @Override
    protected void initWidget() {
        super.initWidget();
        if(tabId==1)
        {
            mCurTabId=R.id.btn_channel1;
        }
        else if(tabId==2)
        {
            mCurTabId=R.id.btn_channel2;
        }
        else if(tabId==3)
        {
            mCurTabId=R.id.btn_channel3;

        }
        else if(tabId==4)
        {
            mCurTabId=R.id.btn_channel4;

            if(fileCacheData.getUser()==null) {
                mCurTabId = R.id.btn_channel1;
            }
        }
        else if(tabId==5)
        {
            mCurTabId=R.id.btn_channel5;
        }else{
            mCurTabId=R.id.btn_channel1;
        }

        // Highlights the tab early, but switchFragment runs initTabs and tabSelected again, so the
        // switchTo method sets the final look.
        tabSelected(tabId);
        switchFragment(mCurTabId);

      // Opens the fourth tab and then the message screen, passing "tabId"=2 in its extras. When no
      // user is stored, the switch starts a login and tags the button instead, while the message
      // screen is still started.
      if(fileCacheData.isGoMessage()){
          switchFragment(R.id.btn_channel4);
          Intent intent=new Intent(this,MessageNotificationActivity.class);
          Bundle bundle=new Bundle();
          bundle.putSerializable("tabId",2);
          intent.putExtras(bundle);
          startActivity(intent);
      }

    }

    /**
     * Completes a tab-4 switch that a login left pending. The switch happens only when the result
     * has request code 1000, the button still carries WAIT_FOR_BACK and a user now exists. When
     * the login produced no user, the tag stays in place.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(requestCode == 1000) {
            Object tobeOpen = findViewById(R.id.btn_channel4).getTag();
            if(tobeOpen != null && tobeOpen.equals(WAIT_FOR_BACK) && fileCacheData.getUser() != null) {
                switchFragment(R.id.btn_channel4);
                findViewById(R.id.btn_channel4).setTag(null);
            }
        }
    }

    /**
     * Exits only on a second back press within two seconds of the first. For example, a press at
     * 10000 ms after firstTime 0 shows the toast and stores 10000; a press at 11500 is 1500 ms
     * later and exits, while a press at 12500 is 2500 ms later and shows the toast again. A back
     * press is consumed by returning true, and every other key goes to the superclass.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {

        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                //按2次返回键退出
                long secondTime = System.currentTimeMillis();

                if (secondTime - firstTime > 2000) {
                    Toast.makeText(MainActivity.this, "\u518d\u6309\u4e00\u6b21\u9000\u51fa\u7a0b\u5e8f", Toast.LENGTH_SHORT).show();

                    firstTime = secondTime;
                } else {
                    // The flags are written before System.exit, because exiting ends the process
                    // and nothing after it runs.
                    StatsAgent.onKillProcess(this);

                    MyActivityManager.create().finishAllActivity();
                    fileCacheData.setActive(false);
                    fileCacheData.setWakeFromHome(true);
                    activityHelper.setGestureVerify(true);
                    System.exit(0);
                }

                return true;
            default:
                break;
        }

        return super.onKeyUp(keyCode, event);
    }

    /**
     * Runs the zjcg_anim resource on zjcg_fl_anim, so the views must already be bound.
     */
    public void setAnim(){
        Animation circle_anim = AnimationUtils.loadAnimation(this, R.anim.zjcg_anim);
        //设置匀速插值器
        LinearInterpolator lin = new LinearInterpolator();
        circle_anim.setInterpolator(lin);
        //将动画添加到对应控件
        zjcg_fl_anim.startAnimation(circle_anim);
    }

    /**
     * Hides the overlay and clears the zjcg flag in fileCacheData.
     */
    @OnClick(R.id.zjcg_fl_bg)
    void zjcg_fl_bgClick() {
        zjcg_fl_bg.setVisibility(View.GONE);
        fileCacheData.setZjcg(false);
    }

    /**
     * Sets the tab_host layout and keeps the activity as mContext for the update error callback.
     */
    @Override
    protected void setRootView() {
        setContentView(R.layout.tab_host);
        mContext=this;
    }


    /**
     * Gates the fourth tab on login. Without a stored user it starts the login and tags the
     * button, so onActivityResult can open the tab later. In every other case it clears the tag,
     * so an old pending login cannot switch tabs later, and then shows the tab for that button. An
     * id that matches no case only clears the tag.
     */
    public void switchFragment(int index) {
        if(index == R.id.btn_channel4 && fileCacheData.getUser() == null) {
            viewInject.login();
            findViewById(index).setTag(WAIT_FOR_BACK);
        } else {
            findViewById(index).setTag(null);
            switch (index) {
                case R.id.btn_channel1:
                    switchToHome();
                    break;
                case R.id.btn_channel2:
                    switchToInvest(0);
                    break;
                case R.id.btn_channel3:
                    switchToBBS();
                    break;
                case R.id.btn_channel4:
                    switchToMine();
                    break;
                case R.id.btn_channel5:
                    switchToMore();
                    break;
            }
        }
    }

    /**
     * All five switchTo methods follow the same steps: reset every tab, update mCurTabId and tabId
     * together, highlight the new tab and swap its fragment into tabcontent. They are public
     * through I_HomeTab, so the same steps run when they are called from outside this class.
     */
    @Override
    public void switchToHome() {
        initTabs();
        mCurTabId = R.id.btn_channel1;
        tabId = 1;
        tabSelected(tabId);
        changeFragment(R.id.tabcontent, index);
    }

    /**
     * The type is handed to the invest fragment before it is shown; switchFragment always passes
     * 0.
     */
    @Override
    public void switchToInvest(int type) {
        initTabs();
        mCurTabId = R.id.btn_channel2;
        tabId = 2;
        tabSelected(tabId);
        invest.setTab(type);
        changeFragment(R.id.tabcontent, invest);
    }

    @Override
    public void switchToBBS() {
        initTabs();
        mCurTabId = R.id.btn_channel3;
        tabId = 3;
        tabSelected(tabId);
        changeFragment(R.id.tabcontent, bbs);
    }

    @Override
    public void switchToMine() {
        initTabs();
        mCurTabId = R.id.btn_channel4;
        tabId = 4;
        tabSelected(tabId);
        changeFragment(R.id.tabcontent, my);
    }

    @Override
    public void switchToMore() {
        initTabs();
        mCurTabId = R.id.btn_channel5;
        tabId = 5;
        tabSelected(tabId);
        changeFragment(R.id.tabcontent, more);
    }
}
