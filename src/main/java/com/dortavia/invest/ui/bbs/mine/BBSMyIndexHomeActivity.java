/*
 * Drives a two-tab screen for a user's own forum content. initData creates both fragments, the
 * history list and its adapter, and initWidget then uses them to show the starting tab; btn01Click
 * repeats that tab styling when a tab is tapped. Text typed into the search field reaches
 * bbsMyFragment through updateKeywords on every change. A submitted search goes through searchPost
 * and successEvent, which store the keyword in SearchHistoryStoreImpl under userId. Filter choices
 * in the drawer only change local fields until confirm sends them through onBindDate.
 */
package com.dortavia.invest.ui.bbs.mine;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.dortavia.invest.R;
import com.dortavia.invest.beans.bbs.SearchHistoryItem;
import com.dortavia.invest.po.SearchHistory;
import com.dortavia.invest.preferences.SearchHistoryStoreImpl;
import com.dortavia.invest.request.ApiRequest;
import com.dortavia.invest.request.handlers.PostRequestHandler;
import com.dortavia.invest.ui.bbs.adapter.BBSSearchHistoryAdapter;
import com.dortavia.invest.ui.bbs.index.BBSIndexHomeListener;
import com.dortavia.invest.ui.bbs.viewHelper.ClearEditTextView.ClearEditText;
import com.dortavia.invest.ui.component.datepicker.DatePickerDialog;
import com.dortavia.invest.ui.core.BaseActivity;

import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;

/**
 * Two tabs. The first shows bbsMyFragment, whose type is set through switchFragmentType, with a
 * search bar and history. The second shows bbsMyMessageFragment with a right-hand filter drawer
 * feeding onBindDate.
 */
public class BBSMyIndexHomeActivity extends BaseActivity implements
        BBSMyFragmentChangeListener {

    @Bind(R.id.bbs_index_home_wdxx)
    Button bbs_index_home_wdxx;

    @Bind(R.id.bbs_index_home_right_search)
    ImageView bbs_index_home_right_search;

    @Bind(R.id.bbs_index_my_search_rl)
    RelativeLayout bbs_index_my_search_rl;

    @Bind(R.id.bbs_index_my_search_et)
    ClearEditText bbs_index_my_search_et;

    @Bind(R.id.bbs_index_my_search_history_lv)
    ListView bbs_index_my_search_history_lv;

    @Bind(R.id.bbs_index_my_search_history_rl)
    LinearLayout bbs_index_my_search_history_rl;

    @Bind(R.id.bbs_index_home_wdtz)
    Button bbs_index_home_wdtz;
    /**
     * Its text doubles as state: it shows the cancel string while the search box is empty and the
     * search string otherwise. bbs_index_my_search_tvClick compares that text to choose between
     * cancelling and searching.
     */
    @Bind(R.id.bbs_index_my_search_tv)
    TextView searchTextView;
    @Bind(R.id.bbs_index_home_right_txt)
    TextView bbs_index_home_right_txt;
    /**
     * Only the value 2 has an effect: initWidget then starts on the message tab, unlocks the
     * drawer and hides the search icon.
     */
    int tabId;
    @Bind(R.id.bbs_index_my_drawer)
    DrawerLayout mDrawerLayout;
    @Bind(R.id.bbs_index_home_filter_start)
    TextView bbs_index_home_filter_start;
    @Bind(R.id.bbs_index_home_filter_end)
    TextView bbs_index_home_filter_end;
    @Bind(R.id.bbs_index_home_filter_et)
    ClearEditText bbs_index_home_filter_et;
    @Bind(R.id.bbs_index_home_filter_end_font)
    TextView bbs_index_home_filter_end_font;
    @Bind(R.id.bbs_index_home_filter_start_font)
    TextView bbs_index_home_filter_start_font;
    /**
     * The order follows the listed ids, so index 0 is the all option that resetFilter marks as
     * selected.
     */
    @Bind({R.id.bbs_index_home_filter_all, R.id.bbs_index_home_filter_yd,
            R.id.bbs_index_home_filter_wd})
    List<TextView> filterTypes;
    /**
     * Assigned in initData; shows the keyboard when the search bar opens and hides it when the
     * search is cancelled.
     */
    InputMethodManager imm;// 获取软键盘
    // 搜索历史
    LinkedList<SearchHistoryItem> searchHistoryList = null;
    /**
     * Wraps the same searchHistoryList instance, so the methods below edit that list in place and
     * then call notifyDataSetChanged or notifyDataSetInvalidated to refresh the view.
     */
    BaseAdapter adapter;
    // 我的帖子、我的回复、我的收藏
    BBSMyFragmentChangeListener.FragmentType fragmentType;
    /**
     * Holds the bbsMyFragment instance, seen through its interface; keyword updates and the
     * change-listener registration go through it.
     */
    private BBSMyFragmentInterface bbsMyFragmentInterface;
    /**
     * 搜索的内容
     */
    String searchResult;
    // 当前选中的标签
    int mCurTabId = R.id.bbs_index_home_wdtz;
    /**
     * Fallback key for the history store when the cache has no user. initData replaces it with the
     * logged-in user's id, and every history read, insert and clear below uses it.
     */
    String userId = "0000";
    /**
     * Recreated on every tap of the start or end field, so a new dialog does not carry over an
     * earlier selection.
     */
    DatePickerDialog datePickerDialog, enddatePickerDialog;
    /**
     * Captured once when the activity object is constructed; both pickers open on that day rather
     * than on the day they are tapped.
     */
    final Calendar calendar = Calendar.getInstance();
    BBSMyFragment bbsMyFragment;
    /**
     * Both pickers are shown under this one fragment tag.
     */
    public static final String DATEPICKER_TAG = "datepicker";
    BBSMyMessageFragment bbsMyMessageFragment;
    /**
     * Set to bbsMyMessageFragment in initData; it receives the filter values through onBindDate.
     */
    private BBSIndexHomeListener bbsIndexHomeListener;
    /**
     * Pending filter values for onBindDate, with empty strings as the reset state. They reach the
     * message fragment only at startup and on confirm.
     */
    private String title = "", isRead = "", startOn = "", endOn = "";

    /**
     * Uses bbsMyFragment and bbsMyMessageFragment, which initData creates, so both must exist
     * before this runs. It applies the first-tab styling, then overrides it when tabId is 2.
     */
    @Override
    protected void initWidget() {
        super.initWidget();
        // Reset so that the early-return check in btn01Click matches the tab shown first.
        mCurTabId = R.id.bbs_index_home_wdtz;
        bbs_index_home_wdtz
                .setBackgroundResource(R.drawable.invest_title_tab_bg);
        bbs_index_home_wdxx
                .setBackgroundResource(R.drawable.invest_title_tab_right_bg);
        bbs_index_home_wdtz.setTextColor(getResources().getColor(
                R.color.invest_list_nll));
        bbs_index_home_wdxx.setTextColor(getResources().getColor(R.color.white));

        bbs_index_home_right_search.setVisibility(View.VISIBLE);
        bbs_index_home_right_txt.setVisibility(View.GONE);
        changeFragment(R.id.bbs_index_home_content, bbsMyFragment);
        // Locked closed on the posts tab, so the filter drawer cannot be swiped open there; the
        // message tab below unlocks it.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        // Matches switchFragmentType, which also hides the search icon for MY_DRAFT; searchPost
        // sends no request for that type.
        if (fragmentType == FragmentType.MY_DRAFT) {
            bbs_index_home_right_search.setVisibility(View.GONE);
        }

        // Overrides the first-tab setup just applied. It swaps the tab colours, replaces the
        // search icon with the filter text, shows the message fragment and unlocks the drawer.
        if (tabId == 2) {
            bbs_index_home_wdtz
                    .setBackgroundResource(R.drawable.invest_title_tab_bg2);
            bbs_index_home_wdtz.setTextColor(getResources().getColor(
                    R.color.white));
            mCurTabId = R.id.bbs_index_home_wdxx;
            bbs_index_home_wdxx
                    .setBackgroundResource(R.drawable.invest_title_tab_right_bg2);
            bbs_index_home_wdxx.setTextColor(getResources().getColor(
                    R.color.invest_list_nll));

            bbs_index_home_right_search.setVisibility(View.GONE);
            bbs_index_home_right_txt.setVisibility(View.VISIBLE);

            changeFragment(R.id.bbs_index_home_content, bbsMyMessageFragment);
            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        }

        // Keeps the filter text colour in step with the drawer when it opens or closes by swipe or
        // by closeDrawer. The colours match what messageFilter sets on a tap.
        mDrawerLayout.setDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerStateChanged(int newState) {

            }

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {
                bbs_index_home_right_txt.setTextColor(getResources().getColor(
                        R.color.font_qian));
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                bbs_index_home_right_txt.setTextColor(getResources().getColor(
                        R.color.white));
            }
        });
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.bbs_index_home);
    }

    @Override
    protected void initData() {
        super.initData();
        // Both fragments are created here, before initWidget and btn01Click pass them to
        // changeFragment.
        bbsMyMessageFragment = new BBSMyMessageFragment();
        bbsMyFragment = new BBSMyFragment();
        bbsMyFragmentInterface = bbsMyFragment;
        // Registers this activity so bbsMyFragment can report type changes back through
        // switchFragmentType.
        bbsMyFragmentInterface.setFragmentChangeListener(this);
        // 获取当前登录的用户的ID
        if (fileCacheData.getUser() != null) {
            userId = fileCacheData.getUser().getId();
        }
        // The starting type; it stays MY_POST until the fragment calls switchFragmentType.
        fragmentType = FragmentType.MY_POST;
        View footView = LayoutInflater.from(this).inflate(
                R.layout.bbs_search_history_list_foot, null);
        // The footer row wipes this user's stored history and the in-memory list. It reads
        // searchHistoryList and adapter, which are assigned a few steps below, before any click
        // can happen.
        footView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 清除搜索历史
                new SearchHistoryStoreImpl().clearHistoryByUserId(userId);
                searchHistoryList.clear();
                adapter.notifyDataSetInvalidated();
                listGone();
            }
        });
        // Added before setAdapter, as older Android versions require for a ListView footer.
        // Passing false keeps the footer from acting as a selectable list item.
        bbs_index_my_search_history_lv.addFooterView(footView, null, false);
        imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        searchHistoryList = new LinkedList<>();
        adapter = new BBSSearchHistoryAdapter(this, searchHistoryList);
        bbs_index_my_search_history_lv.setAdapter(adapter);
        // History is loaded now but hidden straight away; rightSearchClick shows it when the
        // search bar opens.
        queryAll();
        listGone();
        bbsIndexHomeListener = bbsMyMessageFragment;
        // Sends the all-empty filter once, so the message fragment starts unfiltered.
        bbsIndexHomeListener.onBindDate(title, startOn, endOn, isRead);
    }

    @OnItemClick(R.id.bbs_index_my_search_history_lv)
    void bbs_index_my_search_history_lvClick(int i) {
        // Rejects positions at or past the list size, such as the footer row. With three history
        // entries the footer is position 3, and 3 > 3 fails.
        if (searchHistoryList != null && searchHistoryList.size() > i) {
            // Once the search listener is attached, this setText also runs checkInput. That pushes
            // the keyword to the fragment and refreshes the history list before listGone hides it
            // below.
            bbs_index_my_search_et.setText(searchHistoryList.get(i)
                    .getSearchHistoryName());
            // The caret goes to the trimmed length, so for text with trailing spaces it lands
            // before them.
            bbs_index_my_search_et.setSelection(bbs_index_my_search_et.getText()
                    .toString().trim().length());
            listGone();
            searchPost();
        }
    }

    @OnClick({R.id.bbs_index_home_wdtz, R.id.bbs_index_home_wdxx})
    void btn01Click(View view) {
        int id = view.getId();
        // Tapping the tab already shown does nothing, so its fragment is not swapped in again.
        if (mCurTabId == view.getId()) {
            return;
        }
        // Applies the first-tab styling as a baseline; the matching case below then sets the final
        // look.
        bbs_index_home_wdtz
                .setBackgroundResource(R.drawable.invest_title_tab_bg);
        bbs_index_home_wdxx
                .setBackgroundResource(R.drawable.invest_title_tab_right_bg);
        bbs_index_home_wdtz.setTextColor(getResources().getColor(
                R.color.invest_list_nll));
        bbs_index_home_wdxx.setTextColor(getResources().getColor(R.color.white));
        switch (id) {
            case R.id.bbs_index_home_wdtz:
                mCurTabId = id;
                bbs_index_home_wdtz
                        .setBackgroundResource(R.drawable.invest_title_tab_bg);
                bbs_index_home_wdxx
                        .setBackgroundResource(R.drawable.invest_title_tab_right_bg);
                bbs_index_home_wdtz.setTextColor(getResources().getColor(
                        R.color.invest_list_nll));
                bbs_index_home_wdxx.setTextColor(getResources().getColor(
                        R.color.white));

                bbs_index_home_right_search.setVisibility(View.VISIBLE);
                bbs_index_home_right_txt.setVisibility(View.GONE);
                // Locking in closed mode also closes the drawer if it was left open on the message
                // tab.
                changeFragment(R.id.bbs_index_home_content, bbsMyFragment);
                mDrawerLayout
                        .setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                // Keeps the search icon hidden when returning to the drafts view.
                if (fragmentType == FragmentType.MY_DRAFT) {
                    bbs_index_home_right_search.setVisibility(View.GONE);
                }
                break;
            case R.id.bbs_index_home_wdxx:
                mCurTabId = id;
                bbs_index_home_wdtz
                        .setBackgroundResource(R.drawable.invest_title_tab_bg2);
                bbs_index_home_wdtz.setTextColor(getResources().getColor(
                        R.color.white));
                bbs_index_home_wdxx
                        .setBackgroundResource(R.drawable.invest_title_tab_right_bg2);
                bbs_index_home_wdxx.setTextColor(getResources().getColor(
                        R.color.invest_list_nll));

                bbs_index_home_right_search.setVisibility(View.GONE);
                bbs_index_home_right_txt.setVisibility(View.VISIBLE);

                // Shows the filter text instead of the search icon and unlocks the drawer, so
                // messageFilter or a swipe can open it.
                changeFragment(R.id.bbs_index_home_content, bbsMyMessageFragment);
                mDrawerLayout
                        .setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);

                break;
        }
    }

    @OnClick(R.id.bbs_index_home_back)
    void left_resClick() {
        backPressed();
    }

    @OnClick(R.id.bbs_index_my_search_history_close)
    void bbs_index_my_search_history_closeClick() {
        listGone();
    }

    /**
     * 点击右上角搜索显示搜索栏的方法
     */
    @OnClick(R.id.bbs_index_home_right_search)
    void rightSearchClick() {
        bbs_index_my_search_rl.setVisibility(View.VISIBLE);
        // Each call registers another TextWatcher and editor-action listener on the same field;
        // the ones added by earlier openings also stay attached.
        searchEditListener();
        bbs_index_my_search_et.requestFocus();
        // Restores the last submitted keyword, and a null searchResult leaves the field empty. If
        // a watcher is attached, this setText runs checkInput.
        bbs_index_my_search_et.setText(searchResult);
        if (searchResult != null) {
            bbs_index_my_search_et.setSelection(searchResult.length());
        }
        imm.showSoftInput(bbs_index_my_search_et, 0);
        // Reloads the full history after checkInput may have narrowed it to keyword matches.
        queryAll();
    }

    /**
     * 搜索的监听
     */
    public void searchEditListener() {
        bbs_index_my_search_et.addTextChangedListener(new TextWatcher() {
            // Runs from all three TextWatcher callbacks, so one edit triggers it three times; in
            // beforeTextChanged it still sees the text from before the edit.
            private void checkInput() {
                // The fragment gets the trimmed keyword on every change, not only when a search is
                // submitted.
                bbsMyFragmentInterface.updateKeywords(bbs_index_my_search_et
                        .getText().toString().trim());
                // Empty text restores the full history and turns the action button into cancel.
                // Any other text filters the history by that text and turns the button into
                // search.
                if ("".equals(bbs_index_my_search_et.getText().toString()
                        .trim())) {
                    queryAll();
                    searchTextView.setText(getResources().getString(
                            R.string.alert_cancel));
                } else {
                    listVisible();
                    searchTextView.setText(getResources().getString(
                            R.string.search_text));
                    // shSelect sets the final visibility, so it hides the list again when nothing
                    // matches.
                    shSelect(bbs_index_my_search_et.getText().toString());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                checkInput();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                checkInput();
            }

            @Override
            public void afterTextChanged(Editable s) {
                checkInput();
            }
        });

        bbs_index_my_search_et
                .setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId,
                                                  KeyEvent event) {
                        // Only the keyboard's search action is handled; other actions return false
                        // and get the default handling.
                        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                            if (bbs_index_my_search_et.getText().toString()
                                    .trim().equals("")) {
                                // Blank input is refused with a shake and a toast instead of a
                                // request.
                                bbs_index_my_search_et.setShakeAnimation();
                                Toast.makeText(
                                        BBSMyIndexHomeActivity.this,
                                        getResources().getString(
                                                R.string.search_empty_prompt),
                                        Toast.LENGTH_SHORT).show();
                                return false;
                            } else {
                                searchPost();
                                return true;
                            }
                        } else {
                            return false;
                        }
                    }
                });
    }

    /**
     * 根据输入框中的值来查询搜索历史并显示在搜索列表里面
     */
    public void shSelect(String keywords) {
        // Rebuilds the list from the store's matches for this user, with no cap on the count. The
        // caller refreshes the adapter afterwards.
        List<SearchHistory> shList = new SearchHistoryStoreImpl()
                .searchHistoryByKeyword(keywords, userId);
        searchHistoryList.clear();
        for (int i = 0; i < shList.size(); i++) {
            SearchHistoryItem model = new SearchHistoryItem();
            model.setSearchHistoryName(shList.get(i).getItem());
            searchHistoryList.add(model);
        }
        if (searchHistoryList.size() > 0) {
            listVisible();
        } else {
            listGone();
        }
    }

    /**
     * 保存搜索历史的方法
     *
     * @param keywords 关键字
     */
    public void shInsert(String keywords) {
        // Null or blank keywords are never stored; any other keyword is stored as given, without
        // trimming.
        if (keywords == null || "".equals(keywords.trim())) {
            return;
        }
        new SearchHistoryStoreImpl().addHistory(keywords, userId);
    }

    /**
     * 查询当前用户的搜索历史（最多8条）并显示出来
     */
    public void queryAll() {
        // Shows at most the first 8 stored entries, in the order the store returns them: with 11
        // stored, entries 0 to 7 are kept.
        List<SearchHistory> shList = new SearchHistoryStoreImpl()
                .getHistoryByUserId(userId);
        searchHistoryList.clear();
        // 清空数据
        adapter.notifyDataSetInvalidated(); // 作用是从头开始从新获取数据
        // 循环遍历显示
        if (shList.size() > 8) {
            for (int i = 0; i < 8; i++) {
                SearchHistoryItem model = new SearchHistoryItem();
                model.setSearchHistoryName(shList.get(i).getItem());
                searchHistoryList.add(model);
            }

        } else {
            for (int i = 0; i < shList.size(); i++) {
                SearchHistoryItem model = new SearchHistoryItem();
                model.setSearchHistoryName(shList.get(i).getItem());
                searchHistoryList.add(model);
            }
        }
        // Visibility follows the rebuilt list, so a user with no history sees no history panel.
        if (searchHistoryList.size() > 0) {
            listVisible();
        } else {
            listGone();
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Ends a search: it hides the search bar and history, records the keyword and hands it to the
     * fragment. searchPost calls it for every fragment type, including MY_DRAFT, which sends no
     * request.
     */
    public void successEvent() {
        bbs_index_my_search_rl.setVisibility(View.GONE);
        shInsert(searchResult);
        listGone();
        bbsMyFragmentInterface.updateKeywords(searchResult);
    }

    private void searchPost() {
        // The raw, untrimmed field text becomes searchResult, which successEvent then stores and
        // pushes to the fragment.
        searchResult = bbs_index_my_search_et.getText().toString();
        // Each searchable type maps to its own request constant. MY_DRAFT matches no case and goes
        // straight on to successEvent without a request.
        switch (fragmentType) {
            case MY_POST:
                ApiRequest mineApiRequest = ApiRequest.GET_USER_POSTS;
                mineApiRequest.setEnabled(false);
                PostRequestHandler.create().requestWithKeywords(mineApiRequest,
                        searchResult, true);
                break;
            case MY_COMMENTS:
                ApiRequest mineApiRequest2 = ApiRequest.GET_USER_COMMENT_POSTS;
                mineApiRequest2.setEnabled(false);
                PostRequestHandler.create().requestWithKeywords(
                        mineApiRequest2, searchResult, true);
                break;
            case MY_FAVORITE:
                ApiRequest mineApiRequest3 = ApiRequest.GET_USER_FAVORITE_POSTS;
                mineApiRequest3.setEnabled(false);
                PostRequestHandler.create().requestWithKeywords(
                        mineApiRequest3, searchResult, true);
                break;
        }
        successEvent();
    }

    @OnClick(R.id.bbs_index_my_search_tv)
    void bbs_index_my_search_tvClick(View view) {
        TextView text = (TextView) view;
        // The button text shows which mode checkInput left it in: the search string submits, and
        // anything else cancels.
        if (text.getText().equals(
                getResources().getString(R.string.search_text))) {
            searchPost();
        } else {
            // Cancel clears the keyword in the fragment, closes the bar and the keyboard, and
            // hides the history.
            searchResult = "";
            bbsMyFragmentInterface.updateKeywords(searchResult);
            bbs_index_my_search_rl.setVisibility(View.GONE);
            imm.hideSoftInputFromWindow(bbs_index_my_search_et.getWindowToken(),
                    0);
            listGone();
        }
    }

    public void listVisible() {
        // 显示数据
        bbs_index_my_search_history_rl.setVisibility(View.VISIBLE);
    }

    public void listGone() {
        // 隐藏数据
        bbs_index_my_search_history_rl.setVisibility(View.GONE);
    }

    @Override
    public void switchFragmentType(FragmentType type) {

        // Called by bbsMyFragment through the listener registered in initData. The stored type
        // decides which request searchPost makes and whether tab switches show the search icon.
        this.fragmentType = type;
        switch (type) {
            case MY_POST:
                bbs_index_home_wdtz.setText("我的帖子");
                bbs_index_home_right_search.setVisibility(View.VISIBLE);
                break;
            case MY_COMMENTS:
                bbs_index_home_wdtz.setText("我的回复");
                bbs_index_home_right_search.setVisibility(View.VISIBLE);
                break;
            case MY_FAVORITE:
                bbs_index_home_wdtz.setText("我的收藏");
                bbs_index_home_right_search.setVisibility(View.VISIBLE);
                break;
            case MY_DRAFT:
                bbs_index_home_wdtz.setText("草稿箱");
                bbs_index_home_right_search.setVisibility(View.GONE);
                break;
        }
    }

    @OnClick(R.id.bbs_index_home_right_txt)
    void messageFilter() {
        // Toggles the right drawer and sets the text colour at once; the drawer listener sets the
        // same colours again when the drawer finishes opening or closing.
        if (mDrawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            bbs_index_home_right_txt.setTextColor(getResources().getColor(
                    R.color.white));
            mDrawerLayout.closeDrawer(Gravity.RIGHT);
        } else {
            bbs_index_home_right_txt.setTextColor(getResources().getColor(
                    R.color.font_qian));
            mDrawerLayout.openDrawer(Gravity.RIGHT);
        }
    }

    @OnClick(R.id.bbs_index_home_filter_start)
    void collected_filter_time_startClick() {
        datePickerDialog =
                DatePickerDialog.newInstance(
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePickerDialog view,
                                                  int year, int monthOfYear, int dayOfMonth,
                                                  int flag) {
                                // Flag 0 from the picker clears the date: the placeholder text
                                // returns, the label goes back to its unselected style and startOn
                                // becomes empty.
                                if (flag == 0) {
                                    bbs_index_home_filter_start.setText("年--月--日");
                                    bbs_index_home_filter_start_font
                                            .setTextColor(getResources()
                                                    .getColor(
                                                            R.color.collected_detailed_filter_text));
                                    bbs_index_home_filter_start_font
                                            .setBackgroundResource(R.drawable.collected_filter_text);
                                    startOn = "";
                                } else {
                                    // Otherwise the date is written as year-month-day with no zero
                                    // padding, using monthOfYear exactly as received, and the same
                                    // string becomes startOn.
                                    bbs_index_home_filter_start.setText(year
                                            + "-" + monthOfYear
                                            + "-" + dayOfMonth);
                                    bbs_index_home_filter_start_font
                                            .setTextColor(getResources()
                                                    .getColor(R.color.white));
                                    bbs_index_home_filter_start_font
                                            .setBackgroundResource(R.drawable.collected_filter_text_sz);
                                    startOn = year + "-" + monthOfYear
                                            + "-" + dayOfMonth;
                                }
                            }
                        }, calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH));

        // Limits the selectable years for the start date; the end picker sets its own range.
        datePickerDialog.setYearRange(1985, 2048);
        datePickerDialog.show(getSupportFragmentManager(), DATEPICKER_TAG);
    }

    @OnClick(R.id.bbs_index_home_filter_end)
    void collected_filter_time_endClick() {
        enddatePickerDialog =
                DatePickerDialog.newInstance(
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePickerDialog view,
                                                  int year, int monthOfYear, int dayOfMonth,
                                                  int flag) {
                                // The same rules as the start picker, applied to the end field and
                                // endOn.
                                if (flag == 0) {
                                    bbs_index_home_filter_end.setText("年--月--日");
                                    bbs_index_home_filter_end_font.setTextColor(getResources().getColor(R.color.collected_detailed_filter_text));
                                    bbs_index_home_filter_end_font.setBackgroundResource(R.drawable.collected_filter_text);
                                    endOn = "";
                                } else {
                                    bbs_index_home_filter_end.setText(year + "-"
                                            + monthOfYear + "-" + dayOfMonth);
                                    bbs_index_home_filter_end_font
                                            .setTextColor(getResources()
                                                    .getColor(R.color.white));
                                    bbs_index_home_filter_end_font
                                            .setBackgroundResource(R.drawable.collected_filter_text_sz);
                                    endOn = year + "-" + monthOfYear
                                            + "-" + dayOfMonth;
                                }
                            }
                        }, calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH));

        enddatePickerDialog.setYearRange(1985, 2028);
        enddatePickerDialog.show(getSupportFragmentManager(), DATEPICKER_TAG);
    }

    @OnClick(R.id.bbs_index_home_filter_reset)
    void collected_filter_resetClick() {
        resetFilter();
    }

    @OnClick(R.id.bbs_index_home_filter_confirm)
    void collected_filter_confirmClick() {
        // The title is read untrimmed at confirm time, while isRead, startOn and endOn were
        // already set by the selectors.
        title = bbs_index_home_filter_et.getText().toString();
        bbs_index_home_right_txt.setTextColor(getResources().getColor(R.color.white));
        mDrawerLayout.closeDrawer(Gravity.RIGHT);

        // The only place after startup where filter values reach the message fragment.
        bbsIndexHomeListener.onBindDate(title, startOn, endOn, isRead);
    }

    @OnClick({R.id.bbs_index_home_filter_all, R.id.bbs_index_home_filter_yd,
            R.id.bbs_index_home_filter_wd})
    void filterTypeSelect(TextView textView) {
        // Unselects all three options before highlighting the tapped one, so exactly one looks
        // selected.
        for (int i = 0; i < filterTypes.size(); i++) {
            filterTypes.get(i).setBackgroundResource(
                    R.drawable.collected_filter_text);
            filterTypes.get(i).setTextColor(
                    getResources().getColor(
                            R.color.collected_detailed_filter_text));
        }

        textView.setTextColor(getResources().getColor(R.color.white));
        textView.setBackgroundResource(R.drawable.collected_filter_text_sz);
        // Maps the option to isRead: all gives an empty string, and the other two give the strings
        // true and false.
        switch (textView.getId()) {
            case R.id.bbs_index_home_filter_all:
                isRead = "";
                break;
            case R.id.bbs_index_home_filter_yd:
                isRead = "true";
                break;
            case R.id.bbs_index_home_filter_wd:
                isRead = "false";
                break;
            default:
                break;
        }

    }

    /**
     * Returns the drawer to its defaults: option 0 highlighted, both dates cleared, title field
     * emptied and all four values blank. It does not call onBindDate, so the message fragment
     * keeps its last filter until confirm.
     */
    public void resetFilter() {
        for (int i = 0; i < filterTypes.size(); i++) {
            filterTypes.get(i).setBackgroundResource(
                    R.drawable.collected_filter_text);
            filterTypes.get(i).setTextColor(
                    getResources().getColor(
                            R.color.collected_detailed_filter_text));
        }
        filterTypes.get(0).setTextColor(getResources().getColor(R.color.white));
        filterTypes.get(0).setBackgroundResource(
                R.drawable.collected_filter_text_sz);

        bbs_index_home_filter_start.setText("年--月--日");
        bbs_index_home_filter_start_font.setTextColor(getResources().getColor(
                R.color.collected_detailed_filter_text));
        bbs_index_home_filter_start_font
                .setBackgroundResource(R.drawable.collected_filter_text);
        bbs_index_home_filter_end.setText("年--月--日");
        bbs_index_home_filter_end_font.setTextColor(getResources().getColor(
                R.color.collected_detailed_filter_text));
        bbs_index_home_filter_end_font
                .setBackgroundResource(R.drawable.collected_filter_text);

        // Clearing the field keeps it in step with title, since confirm reads title back from this
        // field.
        bbs_index_home_filter_et.setText("");
        title = "";
        startOn = "";
        endOn = "";
        isRead = "";

    }
}
