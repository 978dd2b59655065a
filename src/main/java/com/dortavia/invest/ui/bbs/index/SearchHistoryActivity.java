/*
 * Runs a keyword search over forum posts, backed by a per-user search history in a local store.
 * Typing filters the stored history and switches the right-hand button between search and cancel.
 * The keyboard's search key, that button, or a history row stores the trimmed keyword in
 * searchResult and sends a GET_POSTS_BY_KEYWORD request. Results arrive as Otto events; they stop
 * the refresh spinners, replace or append list_index according to the flag last set on that enum
 * constant, and save the keyword into history. Pull-to-refresh and load-more reuse searchResult,
 * so they do nothing useful until a search has set it.
 */
package com.dortavia.invest.ui.bbs.index;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.dortavia.invest.R;
import com.dortavia.invest.beans.bbs.PostItem;
import com.dortavia.invest.beans.bbs.SearchHistoryItem;
import com.dortavia.invest.constant.AppPreferences;
import com.dortavia.invest.preferences.SearchHistoryStoreImpl;
import com.dortavia.invest.events.bbs.GetPostsByKeywordFailureEvent;
import com.dortavia.invest.events.bbs.GetPostsByKeywordSuccessEvent;
import com.dortavia.invest.po.SearchHistory;
import com.dortavia.invest.request.ApiRequest;
import com.dortavia.invest.request.handlers.PostRequestHandler;
import com.dortavia.invest.ui.bbs.BBSHelper;
import com.dortavia.invest.ui.bbs.adapter.BBSPostListAdapter;
import com.dortavia.invest.ui.bbs.adapter.BBSSearchHistoryAdapter;
import com.dortavia.invest.ui.bbs.viewHelper.ClearEditTextView.ClearEditText;
import com.dortavia.invest.ui.component.RefreshLayout;
import com.dortavia.invest.ui.core.BaseActivity;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class SearchHistoryActivity extends BaseActivity {
    //历史记录 表格id
    @Bind(R.id.bbs_search_history_lv)
    ListView bbs_search_history_lv;
    //内容 表格id
    @Bind(R.id.bbs_search_content_lv)
    ListView bbs_search_content_lv;
    //让用户输入搜索内容
    @Bind(R.id.search_history_et)
    ClearEditText search_history_et;
    //历史记录 跟布局id
    @Bind(R.id.search_history_rl_font)
    LinearLayout search_history_rl_font;

    //显示历史记录的 bean 集合
    LinkedList<SearchHistoryItem> searchHistoryList = null;
    //显示内容的 bean 集合
    List<PostItem> list_index = null;
    //获取上一个页面传过来的 字段
    String searchName;
    // 编辑框里的内容
    String searchResult = "";
    //取消 搜索button
    @Bind(R.id.search_history_tv_qx)
    TextView cancelTextView;
    //下拉刷新的 refresh控件
    @Bind(R.id.swipe_layout)
    RefreshLayout myRefreshListView;
    //当没有数据是显示的效果
    @Bind(R.id.bbs_search_nodata_ll)
    LinearLayout bbs_search_nodata_ll;
    //历史记录的表格的 适配器
    BaseAdapter adapter;
    //内容表格的 适配器
    BaseAdapter contentAdapter;
    //得到用户的id
    String userId = "0000";

    @Override
    protected void initWidget() {
        super.initWidget();
        //设置 下拉刷新和加载更多
        intRefreshMethod();
        //给编辑框添加 监听事件,当用户输入时
        search_history_et.addTextChangedListener(new TextWatcher() {
            // checkInput runs from all three callbacks, so one keystroke queries the history store
            // three times. beforeTextChanged still sees the old text; the afterTextChanged call is
            // the one whose result stays on screen.
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                checkInput();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkInput();
            }

            @Override
            public void afterTextChanged(Editable s) {
                checkInput();
            }

            // Blank or whitespace-only text shows the full history and labels the button as
            // cancel. Any other text filters history by the untrimmed text and labels the button
            // as search. search_history_tv_qxClick reads this label back to choose between
            // searching and leaving.
            private void checkInput() {
                //如果 输入框里的属性,不为空时
                if (search_history_et.getText() != null && !"".equals(search_history_et.getText().toString().trim()) ) {
                    //根据关键词查询历史记录, 有则显示, 没有则不显示
                    shSelect(search_history_et.getText().toString());
                    // shSelect refills the list without notifying the adapter, so this call is
                    // what redraws the filtered rows.
                    adapter.notifyDataSetChanged();
                    cancelTextView.setText(getResources().getString(R.string.search_text));
                } else {
                    //输入框为空时,
                    queryAll();
                    cancelTextView.setText(getResources().getString(R.string.alert_cancel));
                }

            }
        });

        //搜索框监听 软键盘点击事件
        search_history_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public  boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returns true only when a non-blank search was sent, which consumes the action. A
                // blank entry or any other IME action returns false and leaves default handling in
                // place.
                boolean isTrue = false;
                //当键盘的模式为搜索类型时,击发
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //如果搜索框输入的关键词为空时,
                    if (search_history_et.getText().toString().trim().equals("")){
                           // A blank keyword shakes the box and shows a toast instead of sending a
                           // request.
                           search_history_et.setShakeAnimation();
                        Toast.makeText(SearchHistoryActivity.this,getResources().getString(R.string.search_empty_prompt),Toast.LENGTH_SHORT).show();
                    }else {//如果不为空时
                        searchPost(); //搜索请求
                        isTrue = true;
                    }
                }
                return isTrue;
            }
        });

    }

    //下拉刷新方法
    private void intRefreshMethod() {
        // One handler is created here and shared by both listeners for the activity's life. The
        // other search paths create a fresh handler per request.
        final PostRequestHandler bbsRequestHandler = PostRequestHandler.create();
        myRefreshListView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // searchResult is set only by a submitted search or a tapped history row.
                // Refreshing before either one just stops both spinners and prompts for a keyword.
                if (searchResult.equals("")) {
                    myRefreshListView.setRefreshing(false);
                    myRefreshListView.setLoading(false);
                    search_history_et.setShakeAnimation();
                    Toast.makeText(SearchHistoryActivity.this, "请输入关键词,进行搜索！", Toast.LENGTH_SHORT).show();
                } else {
                    ApiRequest api = ApiRequest.GET_POSTS_BY_KEYWORD;
                    // false marks a fresh query. The success handler reads this flag back from the
                    // event's enum constant and clears list_index before adding results.
                    api.setEnabled(false);
                    bbsRequestHandler.requestWithKeywords(api, searchResult, false);

                }

            }
        });
        myRefreshListView.setOnLoadListener(new RefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                if (searchResult.equals("")) {
                    myRefreshListView.setRefreshing(false);
                    myRefreshListView.setLoading(false);
                    search_history_et.setShakeAnimation();
                    Toast.makeText(SearchHistoryActivity.this, "请输入关键词,进行搜索！", Toast.LENGTH_SHORT).show();
                } else {
                    ApiRequest api = ApiRequest.GET_POSTS_BY_KEYWORD;
                    // true marks a load-more, so results are appended to list_index.
                    // GET_POSTS_BY_KEYWORD is an enum constant, which makes the flag shared state,
                    // and the success handler sees whichever value was set last.
                    api.setEnabled(true);
                    bbsRequestHandler.requestWithKeywords(api, searchResult, false);
                }
            }

        });

    }

    //软键盘监听事件的 执行方法
    private void searchPost() {
        //软键盘管理类
        InputMethodManager inputMethodManager = (InputMethodManager) search_history_et.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        //这里可以关闭键盘
        inputMethodManager.hideSoftInputFromWindow(SearchHistoryActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        // The keyword is stored trimmed. Refresh and load-more then repeat exactly this keyword,
        // and the success handler saves it to history.
        searchResult = search_history_et.getText().toString().trim(); //得到 编辑框的内容
        ApiRequest api = ApiRequest.GET_POSTS_BY_KEYWORD;
        api.setEnabled(false);
        //执行 搜索请求
        PostRequestHandler.create().requestWithKeywords(api, searchResult, true);
    }

    //+++++++++++++++++++++++++++++++返回数据+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++


    @Subscribe
    public void getPostsByKeywordFailureEvent(GetPostsByKeywordFailureEvent event) {
        switch (event.getType()) {
            case GET_POSTS_BY_KEYWORD:
                //关闭刷新模式
                myRefreshListView.setRefreshing(false);
                // Both states are stopped because the failed request may have come from a refresh
                // or a load-more.
                myRefreshListView.setLoading(false);
                // A toast appears only when the event carries both a code and a message. Otherwise
                // the failure just stops the spinners.
                if (event.getCode() != null && event.getMessage() != null) {
                    Toast.makeText(this, event.getMessage(), Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    @Subscribe
    public void getPostsByKeywordSuccessEvent(GetPostsByKeywordSuccessEvent event) {
        switch (event.getType()) {
            case GET_POSTS_BY_KEYWORD:
                //关闭刷新模式
                myRefreshListView.setRefreshing(false);
                myRefreshListView.setLoading(false);
                //展示没有数据的页面 隐藏没有数据的页面
                if (event.getData().getDatas().size() == 0 && (list_index.size() == 0 || !event.getType().isEnabled())) {
                    // The empty view shows when nothing came back and either nothing is listed or
                    // this was a fresh query. Example: a load-more returning 0 posts while 20 are
                    // listed keeps it hidden. A fresh search returning 0 shows it even with old
                    // results on screen, since those are cleared just below.
                    bbs_search_nodata_ll.setVisibility(View.VISIBLE);
                } else {
                    bbs_search_nodata_ll.setVisibility(View.GONE);
                }

                // A fresh query (flag false) empties the list first. A load-more keeps the
                // existing posts, so the new page lands after them.
                if (!event.getType().isEnabled()) {
                    //如果不是加载,则清空元素
                    list_index.clear();
                    contentAdapter.notifyDataSetInvalidated();
                }
                //添加数据
                list_index.addAll(event.getData().getDatas());
                //通知更新适配器
                contentAdapter.notifyDataSetChanged();

                //  隐藏历史记录,
                search_history_rl_font.setVisibility(View.GONE);
                //+++++++++++++++++++++++++++++++++++++++++++从新把关键词加入到历史缓存数据库++++++++++++++++++++++++++++++++++++++++++++++
                if (searchResult == null || "".equals(searchResult)){
                    // Clearing the box fires the text watcher, whose queryAll reloads the full
                    // history. That can make the history panel visible again right after it was
                    // hidden above.
                    search_history_et.setText("");
                }else {
                    // Every successful response saves the keyword again, including each refresh
                    // and load-more. The in-memory history list is not updated by this.
                    shInsert(searchResult);
                }
                break;
            default:
                break;

        }

    }

    //+++++++++++++++++++++++++++++++取消返回 按钮+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++

    //右侧取消搜索 返回+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
    @OnClick(R.id.search_history_tv_qx)
    void search_history_tv_qxClick(View v) {
        TextView tv = (TextView) v;
        // The label set by the text watcher picks the action. It reads as search only while the
        // box holds non-blank text, so searchPost is not reached with an empty keyword from here.
        // Any other label leaves the screen.
        if (tv.getText().equals(getResources().getString(R.string.search_text))) {
            searchPost();
        } else {
            backPressed();
        }
    }

    //点击 历史记录跟布局里 X 号时 隐藏 跟布局+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
    @OnClick(R.id.bbs_search_history_iv_colse)
    void bbs_search_history_iv_colseClick() {
        // This hides the panel only until the next edit in the box. queryAll or shSelect then set
        // its visibility again from the history count.
        search_history_rl_font.setVisibility(View.GONE);
    }

    ///点击 历史记录 表格 条目  查询+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
    @OnItemClick(R.id.bbs_search_history_lv)
    void bbs_search_history_lvClick(int position) {
        // Guards against positions beyond the loaded history, such as the footer row's index.
        if (searchHistoryList != null && searchHistoryList.size() > position) {
            //点击 历史记录时 把编辑框里的内容 设为该历史记录
            search_history_et.setText(searchHistoryList.get(position).getSearchHistoryName());
            //把光标调到文字的结尾
            search_history_et.setSelection(search_history_et.getText().length());
            //让历史记录布局消失
            search_history_rl_font.setVisibility(View.GONE);
            // The panel is hidden after setText, not before. setText fires the text watcher
            // synchronously, and its shSelect can make the panel visible again.
            searchResult = search_history_et.getText().toString().trim();

            //调用搜索请求
            ApiRequest api = ApiRequest.GET_POSTS_BY_KEYWORD;
            api.setEnabled(false);
            // Same request as searchPost, except the soft keyboard is not closed.
            PostRequestHandler.create().requestWithKeywords(api, searchResult, true);
        }

    }

    //单击 进查询帖子详情方法,,,+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
    @OnItemClick(R.id.bbs_search_content_lv)
    void bbs_search_content_lv(int position) {
        //当 列表不为空 且时,条目索引小于 帖子数量
        if (list_index != null && list_index.size() > position) {
            // The local userId shadows the field. It holds the post author's id, or null when the
            // post has no author info, not the signed-in user's id.
            String postId = list_index.get(position).getPostId();//点击时得到,帖子的id
            String userId = null;
            if (list_index.get(position).getPostFrom() != null) {//如果不为空,得到创建帖子的 用户id
                userId = list_index.get(position).getPostFrom().getUserId();
            }
            //进入 详情页
            BBSHelper.getInstance().viewPostRequest(postId, userId);

        }

    }

    //+++++++++++++++++++生命周期函数++++++++++++++++++++++++++++++++
    @Override
    protected void setRootView() {
        // The layout must contain every id the view binder requires, or binding fails.
        setContentView(R.layout.search_history);
    }

    @Override
    protected void initData() {
        super.initData();
        // userId keeps its default unless preferences hold a user. queryAll, shSelect, shInsert
        // and the footer's clear all key the history by it.
        AppPreferences preferences = AppPreferences.getInstance();

        if (preferences.getUser() != null) {
            userId = preferences.getUser().getId();
        }
        //记录 销毁历史记录模块的页尾,,
        View footView = LayoutInflater.from(this).inflate(
                R.layout.bbs_search_history_list_foot, null);
        // The footer clears both the store and the in-memory list, so the panel and the stored
        // history agree. It is added as a non-selectable footer, so only this click listener
        // reacts to it.
        footView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //清空历史记录..
                new SearchHistoryStoreImpl().clearHistoryByUserId(userId);
                searchHistoryList.clear(); //清空集合
                adapter.notifyDataSetInvalidated(); //刷新适配器
                search_history_rl_font.setVisibility(View.GONE);//让历史记录中跟布局隐藏

            }
        });

        //往历史记录表格 添加一个页尾
        bbs_search_history_lv.addFooterView(footView, null, false);
        //前一个页面带过来的值
        searchName = getIntent().getExtras().getString("searchName");
        //历史记录模块的集合
        searchHistoryList = new LinkedList<SearchHistoryItem>();
        //内容模块的集合
        list_index = new ArrayList<PostItem>();
        //历史记录模块的 适配器
        adapter = new BBSSearchHistoryAdapter(SearchHistoryActivity.this, searchHistoryList);
        //初始化时,历史记录模块的 展示
        queryAll();
        //把 适配器赋予给 历史记录的表格
        bbs_search_history_lv.setAdapter(adapter);

        //内容模块的 适配器
        contentAdapter = new BBSPostListAdapter(this, list_index);
        //把 适配器赋予给 内容的表格
        bbs_search_content_lv.setAdapter(contentAdapter);
    }

    //获取历史记录时, +++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
    public void queryAll() {
        // This uses adapter and search_history_rl_font, so it must not run before initData has
        // created adapter.
        List<SearchHistory> list = new SearchHistoryStoreImpl().getHistoryByUserId(userId);//先查找这个用户记录存入的历史记录
        searchHistoryList.clear(); //清空集合，放入新数据
        adapter.notifyDataSetInvalidated();
        //当集合的数量超过 8条时 只显示到8条,
        if(list.size() > 8){
            // At most the first 8 entries are kept, in the store's order. Example: 12 stored
            // keywords show the first 8; 3 stored show all 3.
            for (int i = 0;i < 8;i++){
                SearchHistoryItem item = new SearchHistoryItem();
                item.setSearchHistoryName(list.get(i).getItem());
                searchHistoryList.add(item);
            }
        }else{  //当集合的数量不超过 8条时 只显示到原有数量,
            for (int i = 0; i < list.size(); i++) {
                SearchHistoryItem item = new SearchHistoryItem();
                item.setSearchHistoryName(list.get(i).getItem());
                searchHistoryList.add(item);
            }
        }


        // The panel shows only when at least one entry was loaded.
        if (searchHistoryList.size() > 0) {
            //有历史记录加载历史记录布局
            search_history_rl_font.setVisibility(View.VISIBLE);
        } else {
            //没有历史记录隐藏历史记录布局
            search_history_rl_font.setVisibility(View.GONE);
        }

        adapter.notifyDataSetChanged();
    }

    //查询时,+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
    public void shSelect(String str) {
        // Unlike queryAll, keyword matches are not capped at 8. The adapter is not notified here;
        // the text watcher does that after calling this.
        List<SearchHistory> list = new SearchHistoryStoreImpl().searchHistoryByKeyword(str,userId);//按关键词查找这个用户的历史记录
        searchHistoryList.clear(); //清空集合，放入新数据
        for (int i = 0; i < list.size(); i++) {
            SearchHistoryItem item = new SearchHistoryItem();
            item.setSearchHistoryName(list.get(i).getItem());
            searchHistoryList.add(item);
        }
        if (searchHistoryList.size() > 0) {
            search_history_rl_font.setVisibility(View.VISIBLE);
        } else {
            search_history_rl_font.setVisibility(View.GONE);
        }
    }


    public void shInsert(String str) {
        // This writes only to the store. The on-screen history changes at the next queryAll or
        // shSelect.
        new SearchHistoryStoreImpl().addHistory(str,userId);

    }


}
