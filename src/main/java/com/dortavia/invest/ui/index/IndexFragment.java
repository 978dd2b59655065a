/*
 * Fills a screen from one HomePageInfos response: a banner, a rotating notice line, a row of
 * sub-navigation entries, two loan image cards and a list of loan products. getIndexPageData runs
 * once when the activity is created and again on each pull-to-refresh. Its success callback binds
 * the banner at once and, 150 ms later, hands each remaining part of the response to a bind method
 * that rebuilds that section. Clicks open detail screens, either directly by URL or after a second
 * request in getInvestDetail or getExperienceDetail, which share one loading dialog field. A
 * Handler-posted runnable rotates the notice text every 5 s until onDestroyView cancels it.
 */
package com.dortavia.invest.ui.index;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dortavia.invest.R;
import com.dortavia.invest.beans.BannerItem;
import com.dortavia.invest.beans.ExperienceLoansInfo;
import com.dortavia.invest.beans.HomePageInfos;
import com.dortavia.invest.beans.IndexSubNavItem;
import com.dortavia.invest.beans.InvestItem;
import com.dortavia.invest.beans.LoanImageItem;
import com.dortavia.invest.beans.LoanNewExpItem;
import com.dortavia.invest.beans.LoanNoticeItem;
import com.dortavia.invest.beans.request.RequestLoanInfoBody;
import com.dortavia.invest.beans.request.RequestParam;
import com.dortavia.invest.api.ExceptionMapper;
import com.dortavia.invest.api.InvestApi;
import com.dortavia.invest.net.callback.ApiCallback;
import com.dortavia.invest.request.ServiceUrls;
import com.dortavia.invest.format.AesCrypto;
import com.dortavia.invest.util.BannerImageLoader;
import com.dortavia.invest.util.MessageHelper;
import com.dortavia.invest.ui.Invest.ExperienceScaleActivity;
import com.dortavia.invest.ui.Invest.InvestMoreActivity;
import com.dortavia.invest.ui.Invest.InvestNetValue;
import com.dortavia.invest.ui.component.ListView.MyListView;
import com.dortavia.invest.ui.component.LoadingAnim;
import com.dortavia.invest.ui.component.RefreshLayout;
import com.dortavia.invest.ui.component.autotextview.AutoVerticalScrollTextView;
import com.dortavia.invest.ui.core.BaseActivity;
import com.dortavia.invest.ui.core.BaseFragment;
import com.dortavia.invest.ui.viewHelper.ViewInject;
import com.dortavia.invest.ui.webview.ServiceActitivy;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerClickListener;

import java.util.ArrayList;
import java.util.List;

public class IndexFragment extends BaseFragment {

    public IndexFragment() {
    }

    /**
     * The two loan image cards call homeTab.switchToInvest on click. An instance built with the
     * no-arg constructor takes its host activity as homeTab in initData.
     */
    @SuppressLint("ValidFragment")
    public IndexFragment(I_HomeTab homeTab) {
        this.homeTab = homeTab;
    }

    @Bind(R.id.swipe_layout)
    RefreshLayout myRefreshListView;
    @Bind(R.id.img_float)
    ImageView img_float;

    /*Bind Banner*/
    @Bind(R.id.my_banner)
    Banner myBanner;/*广告Banner*/

    @Bind(R.id.notify_auto_roll_text)
    AutoVerticalScrollTextView notify_auto_roll_text;/*公告（滚动文字）view*/

    @Bind(R.id.index_notify_container)
    RelativeLayout index_notify_container;/*公告（Notice）header（父控件View）*/


    @Bind(R.id.subnav_container)
    LinearLayout subnav_container;/*首页子导航（subNav）*/

    @Bind(R.id.loan_newExp_list)
    MyListView loan_newExp_list;/*理财(投资)项目列表*/

    @Bind(R.id.loan_image_item01_img)
    ImageView loan_image_item01_img;
    @Bind(R.id.loan_image_item02_img)
    ImageView loan_image_item02_img;

    @Bind(R.id.loan_image_item01_title)
    TextView loan_image_item01_title;
    @Bind(R.id.loan_image_item02_title)
    TextView loan_image_item02_title;

    @Bind(R.id.loan_image_item01_subtitle)
    TextView loan_image_item01_subtitle;
    @Bind(R.id.loan_image_item02_subtitle)
    TextView loan_image_item02_subtitle;

    @Bind(R.id.loan_image_item01_container)
    RelativeLayout loan_image_item01_container;

    @Bind(R.id.loan_image_item02_container)
    RelativeLayout loan_image_item02_container;

    /**
     * Replaced on every bindLoanNotice call, even with null or an empty list; the runnable reads
     * it on each tick, so an empty refresh stops the rotation at the next tick.
     */
    private List<LoanNoticeItem> loanNoticeList;
    /**
     * Position of the notice being shown; bindLoanNotice resets it to 0 and the runnable wraps it
     * back to 0 past the end.
     */
    private int noticeIndex = 0;
    private Handler handler = new Handler();
    /**
     * Advances to the next notice and reposts itself 5 s later, but only while the list has more
     * than one entry; with one or none it stops posting. With 3 notices the index goes 0, 1, 2, 0
     * and so on. A notice with null contents or topicUrl is skipped for display only: the index
     * still moves, and the previous text and tag stay in place.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (loanNoticeList != null) {
                if (loanNoticeList.size() > 1) {
                    noticeIndex++;
                    if (noticeIndex >= loanNoticeList.size()) {
                        noticeIndex = 0;
                    }
                    if (notify_auto_roll_text != null && loanNoticeList.get(noticeIndex).getContents() != null && loanNoticeList.get(noticeIndex).getTopicUrl() != null) {

                        notify_auto_roll_text.setText(loanNoticeList.get(noticeIndex).getContents());
                        notify_auto_roll_text.setTag(loanNoticeList.get(noticeIndex).getTopicUrl());/*设置当前跳转的链接*/
                    }
                    handler.postDelayed(this, 5000);/*延迟5s*/
                }
            }
        }
    };
    private I_HomeTab homeTab;

    /**
     * Copy of the last bound banner list, kept so a banner click can be mapped back to its item;
     * the Banner widget is given the same list separately.
     */
    private List<BannerItem> mBanners = new ArrayList<>();

    private InvestNewExpAdapter investNewExpAdapter;

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.index, container, false);
    }

    /**
     * At most one loading dialog exists at a time. Each detail request dismisses the previous
     * dialog before showing its own, and onFinish or onDestroyView dismisses it afterwards.
     */
    private LoadingAnim loadingDialog;

    /**
     * Host activity, set in initData; used as the Context for Glide, inflaters and intents in the
     * bind methods and callbacks.
     */
    private Context mContext;

    private ViewInject viewInject = ViewInject.create();

    @Override
    protected void initData() {
        super.initData();
        mContext = getActivity();
        // A homeTab given to the constructor is kept. Otherwise the activity must implement
        // I_HomeTab, or this cast throws ClassCastException.
        if (homeTab == null) {
            homeTab = (I_HomeTab) getActivity();
        }
        initHeadAndEmptyView();
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        initFloatView();
        // A pull-to-refresh reloads the whole page; the spinner is stopped in getIndexPageData's
        // callbacks.
        myRefreshListView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getIndexPageData();
            }
        });
        myRefreshListView.setDownEnabled(false);
        myRefreshListView.setHorizontalToucheEnable(true);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // First load of the page data.
        getIndexPageData();
    }

    private void initFloatView() {
        // Opens ServiceActitivy with a fixed web address passed under the "url" extra.
        img_float.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), ServiceActitivy.class);
                intent.putExtra("url", "https://chat32.live800.com/live800/chatClient/chatbox.jsp?companyID=COMPANY_ID&configID=CONFIG_ID&jid=JID&info=userId%3dUSER_ID%26name%3dUSER_NAME%26memo%3d%u5176%u5b83%u4fe1%u606f&s=1");
                startActivity(intent);
            }
        });
    }

    private void initHeadAndEmptyView() {
        // The banner starts with its image loader but no images; bindBanner supplies them later
        // through update.
        myBanner.setImageLoader(new BannerImageLoader()).start();
        myBanner.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void OnBannerClick(int position) {
                // position is treated as 1-based: a click on the first slide gives 1 and reads
                // mBanners index 0. Banners without a link address do nothing.
                BannerItem bannerItem = mBanners.get(position - 1);
                if (bannerItem.getLinkAddress() != null) {
                    Intent intent = new Intent();
                    intent.setClass(mContext, NewsDetail.class);
                    intent.putExtra("newsUrl", bannerItem.getLinkAddress());
                    mContext.startActivity(intent);
                }
            }
        });
    }

    private void bindBanner(List<BannerItem> banners) {
        // A null list leaves the current banners unchanged, while an empty list clears them.
        if (banners != null) {
            mBanners.clear();
            mBanners.addAll(banners);
            myBanner.update(banners);
        }
    }

    private void bindInvestNewExpList(List<LoanNewExpItem> loanNewExpItemList) {
        // A new adapter is made for each non-null list, so a refresh replaces all rows; a null
        // list keeps the previous adapter and rows.
        if (loanNewExpItemList != null) {
            investNewExpAdapter = new InvestNewExpAdapter(mContext, loanNewExpItemList);
            loan_newExp_list.setAdapter(investNewExpAdapter);
        }
    }

    private void bindLoanImageList(List<LoanImageItem> loanImageItemList) {
        // Listeners are cleared first so that, when a refresh returns fewer items, a card left
        // from an earlier bind stops reacting to clicks; its old image and text stay visible.
        loan_image_item01_container.setOnClickListener(null);
        loan_image_item02_container.setOnClickListener(null);
        // A one-item list fills and enables only the first card, and a null or empty list fills
        // neither.
        if (loanImageItemList != null && loanImageItemList.size() > 0) {
            LoanImageItem loanImageItem = loanImageItemList.get(0);
            if (loanImageItem != null) {
                Glide.with(mContext).load(loanImageItem.getImageUrl()).into(loan_image_item01_img);
                loan_image_item01_title.setText(loanImageItem.getLoanType());
                loan_image_item01_subtitle.setText(loanImageItem.getLoanDesc());
                loan_image_item01_container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        homeTab.switchToInvest(0);
                    }
                });
            }

            if (loanImageItemList.size() > 1) {
                LoanImageItem loanImageItem2 = loanImageItemList.get(1);
                if (loanImageItem2 != null) {
                    Glide.with(mContext).load(loanImageItem2.getImageUrl()).into(loan_image_item02_img);
                    loan_image_item02_title.setText(loanImageItem2.getLoanType());
                    loan_image_item02_subtitle.setText(loanImageItem2.getLoanDesc());
                    loan_image_item02_container.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            homeTab.switchToInvest(1);
                        }
                    });
                }
            }
        }
    }

    private void bindLoanNotice(List<LoanNoticeItem> noticeItems) {
        // The list is stored even when null or empty, which is how the rotation runnable learns to
        // stop.
        this.loanNoticeList = noticeItems;
        if (loanNoticeList != null && loanNoticeList.size() > 0) {
            index_notify_container.setVisibility(View.VISIBLE);
            noticeIndex = 0;
            notify_auto_roll_text.setText(loanNoticeList.get(noticeIndex).getContents());
            notify_auto_roll_text.setTag(loanNoticeList.get(noticeIndex).getTopicUrl());
            // Removing any pending tick before posting keeps a single rotation loop across
            // refreshes. Without it, each refresh would add another loop and the text would
            // advance faster.
            handler.removeCallbacks(runnable);
            handler.postDelayed(runnable, 5000);/*延迟5s*/
        } else {
            index_notify_container.setVisibility(View.GONE);
        }
    }

    /**
     * Holds the two views of one inflated sub-navigation item; the constructor binds them from
     * that item's root.
     */
    class SubNavItemHolder {
        @Bind(R.id.index_subnav_img)
        ImageView subnav_img;
        @Bind(R.id.index_subnav_txt)
        TextView subnav_txt;

        public SubNavItemHolder(View root) {
            ButterKnife.bind(this, root);
        }
    }

    private void bindSubNav(final List<IndexSubNavItem> subNavItemList) {
        // Old items and spacers are dropped first, so a refresh does not append a second set.
        subnav_container.removeAllViewsInLayout();
        if (subNavItemList != null && subNavItemList.size() > 0) {
            subnav_container.setVisibility(View.VISIBLE);
            // For n items the container receives n item views plus n - 1 spacers; 3 items give
            // item, spacer, item, spacer, item.
            for (int i = 0; i < subNavItemList.size(); i++) {
                LayoutInflater layoutInflater = LayoutInflater.from(mContext);
                View subNavItemRoot = layoutInflater.inflate(R.layout.index_sub_nav_item, null, false);
                subnav_container.addView(subNavItemRoot);
                SubNavItemHolder subNavItemHolder = new SubNavItemHolder(subNavItemRoot);
                if (subNavItemList.get(i).getImageUrl() != null) {
                    Glide.with(this).load(subNavItemList.get(i).getImageUrl()).into(subNavItemHolder.subnav_img);
                }
                if (subNavItemList.get(i).getName() != null) {
                    subNavItemHolder.subnav_txt.setText(subNavItemList.get(i).getName() + "");
                }
                // The target URL travels on the view's tag; the click handler reads it back and
                // ignores items whose URL was null.
                subNavItemRoot.setTag(subNavItemList.get(i).getTargetUrl());
                subNavItemRoot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (v.getTag() != null) {
                            Intent intent = new Intent();
                            intent.setClass(mContext, NewsDetail.class);
                            intent.putExtra("newsUrl", "" + v.getTag());
                            startActivity(intent);
                        }
                    }
                });

                // Giving every item weight 1 makes the items share the container's space equally,
                // while each spacer keeps a fixed 2 by 80 size.
                subNavItemRoot.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1));

                LayoutInflater spaceFlater = LayoutInflater.from(mContext);
                View spaceRoot = spaceFlater.inflate(R.layout.subnav_space, null, false);
                spaceRoot.setLayoutParams(new LinearLayout.LayoutParams(2, 80));
                /*最后一项之后不加分隔*/
                if (i < subNavItemList.size() - 1) {
                    subnav_container.addView(spaceRoot);
                }
            }
        } else {
            subnav_container.setVisibility(View.GONE);
        }
    }

    /*公告点击跳转详情*/
    @OnClick(R.id.index_notify_container)
    void rollTextClick(View v) {
        Intent intent = new Intent();
        intent.setClass(v.getContext(), NewsDetail.class);
        // The tag holds the topicUrl of whichever notice is showing at click time, set by
        // bindLoanNotice or the latest rotation tick, and is appended to ServiceUrls.baseUrl.
        intent.putExtra("newsUrl", ServiceUrls.baseUrl + notify_auto_roll_text.getTag());
        v.getContext().startActivity(intent);
    }

    /**
     * Turns the loan product list into index_invest_item rows, reusing row views through a
     * ViewHolder kept in each row's tag.
     */
    public class InvestNewExpAdapter extends BaseAdapter {
        private List<LoanNewExpItem> loanNewExpItemList;
        private LayoutInflater inflater;
        private Context mContext;

        public InvestNewExpAdapter(Context mContext, List<LoanNewExpItem> loanNewExpItemList) {
            inflater = LayoutInflater.from(mContext);
            this.loanNewExpItemList = loanNewExpItemList;
            this.mContext = mContext;
        }

        @Override
        public int getCount() {
            // A null list yields zero rows.
            return loanNewExpItemList != null ? loanNewExpItemList.size() : 0;
        }

        @Override
        public LoanNewExpItem getItem(int i) {
            return loanNewExpItemList != null ? loanNewExpItemList.get(i) : null;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        class ViewHolder {
            @Bind(R.id.invest_newExp_item_img)
            ImageView investNewExpItemImg;
            @Bind(R.id.invest_newExp_item_btn)
            Button investNewExpItemBtn;
            @Bind(R.id.invest_newExp_item_title)
            TextView investNewExpItemTitle;
            @Bind(R.id.invest_newExp_item_subtitle)
            TextView investNewExpItemSubtitle;

            ViewHolder(View root) {
                ButterKnife.bind(this, root);
            }
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder = null;
            // A row is inflated, and its holder stored in the tag, only when no recycled view is
            // offered; otherwise the recycled view's holder is reused.
            if (view == null) {
                view = inflater.inflate(R.layout.index_invest_item, null);
                holder = new ViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            final LoanNewExpItem loanNewExpItem = getItem(i);
            Glide.with(mContext).load(loanNewExpItem.getImageUrl()).into(holder.investNewExpItemImg);/*加载服务器图片*/
            holder.investNewExpItemTitle.setText("" + loanNewExpItem.getLoanType());
            holder.investNewExpItemSubtitle.setText("" + loanNewExpItem.getLoanDesc());
            holder.investNewExpItemBtn.setText("" + loanNewExpItem.getButtonText());/*按钮上的文字说明*/
            if ("1".equals(loanNewExpItem.getButtonEnable())) {/*借款项目是否可以投资/出借，"1"为可用*/
                holder.investNewExpItemBtn.setEnabled(true);
            } else {
                holder.investNewExpItemBtn.setEnabled(false);
            }

            // Cleared for every row because views are recycled. Without this, a row whose identity
            // is neither XSH nor TY would keep the click action of the item it last showed.
            holder.investNewExpItemBtn.setOnClickListener(null);

            if ("XSH".equals(loanNewExpItem.getLoanIdentity())) {/*借款标识："XSH"进入投资详情，"TY"为体验标*/
                holder.investNewExpItemBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getInvestDetail(loanNewExpItem.getLoanId());
                    }
                });
            } else if ("TY".equals(loanNewExpItem.getLoanIdentity())) {
                holder.investNewExpItemBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getExperienceDetail(loanNewExpItem.getLoanId());
                    }
                });
            }
            return view;
        }
    }

    private void getIndexPageData() {
        InvestApi.getHomePageInfos(new ApiCallback<HomePageInfos>() {
            @Override
            public void onSuccess(final HomePageInfos response) {
                // The request may finish after the fragment is destroyed; in that case, or when
                // the body is null, nothing is touched. A null myRefreshListView means the views
                // are already unbound, so binding stops there too.
                if (currentState == FragmentState.DESTROY || response == null) {
                    return;
                }

                if (myRefreshListView != null) {
                    myRefreshListView.setRefreshing(false);
                } else {
                    return;
                }
                bindBanner(response.getBannerList());

                // The other sections are bound 150 ms after the banner. getActivity() is checked
                // because the fragment may have been detached in the meantime, and the bind
                // methods need mContext and the bound views.
                myRefreshListView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getActivity() != null) {
                            bindInvestNewExpList(response.getLoanNewExpImageList());
                            bindLoanNotice(response.getLoanNoticeList());
                            bindSubNav(response.getDataNavigationList());
                            bindLoanImageList(response.getLoanImageList());
                        }
                    }
                }, 150);
            }

            @Override
            public void onError(ExceptionMapper.ApiException cause) {
                // The error is shown and the spinner stopped only while the fragment has not been
                // destroyed.
                if (currentState != FragmentState.DESTROY) {
                    MessageHelper.showApiError(getActivity(), cause);
                    if (myRefreshListView != null) {
                        myRefreshListView.setRefreshing(false);
                    }
                }
            }
        });
    }

    /*获取具体投资项目信息（其实也是理财项目）*/
    private void getInvestDetail(String loanId) {
        // Any dialog left from an earlier tap is dismissed first, so only the newest request owns
        // loadingDialog.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        // The host activity must be a BaseActivity for this cast to succeed.
        loadingDialog = viewInject.showLoading((BaseActivity) getActivity());
        InvestApi.getInvestByJkid(loanId, new ApiCallback<InvestItem>() {
            @Override
            public void onSuccess(InvestItem response) {
                if (currentState == FragmentState.DESTROY) {
                    return;
                }
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("InvestItem", response);
                intent.putExtras(bundle);
                // The target screen depends on getMs(): the literal 净值 opens InvestNetValue, and
                // any other value, null included, opens InvestMoreActivity.
                if ("净值".equals(response.getMs())) {
                    intent.setClass(mContext, InvestNetValue.class);
                } else {
                    intent.setClass(mContext, InvestMoreActivity.class);/*投资标*/
                }
                startActivity(intent);
            }

            @Override
            public void onError(ExceptionMapper.ApiException cause) {
                MessageHelper.showApiError(getContext(), cause);
            }

            @Override
            public void onFinish() {
                // The dialog is cleared here rather than in onSuccess or onError.
                super.onFinish();
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                    loadingDialog = null;
                }
            }
        });
    }

    /*获取体验标的详情数据（体验标也是一种理财项目）*/
    private void getExperienceDetail(String orderJkid) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        loadingDialog = viewInject.showLoading((BaseActivity) getActivity());
        RequestParam<RequestLoanInfoBody> param = new RequestParam<RequestLoanInfoBody>();
        // Each request gets a fresh AesCrypto.randomString() value as the header's private key.
        param.setHeader(param.getHeader().setPrivateKey(AesCrypto.randomString()));
        RequestLoanInfoBody body = new RequestLoanInfoBody();
        // The clicked row's loan id is sent as the body's jkid.
        body.setJkid(orderJkid);
        param.setBody(body);
        InvestApi.getExperienceLoans(param, new ApiCallback<ExperienceLoansInfo>() {
            @Override
            public void onSuccess(ExperienceLoansInfo response) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("experienceLoansInfo", response);
                intent.putExtras(bundle);
                intent.setClass(mContext, ExperienceScaleActivity.class);
                startActivity(intent);
            }

            @Override
            public void onError(ExceptionMapper.ApiException cause) {
                MessageHelper.showApiError(getContext(), cause);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Dismissal is skipped once the fragment is destroyed; onDestroyView dismisses any
                // remaining dialog on its own.
                if (currentState != FragmentState.DESTROY && loadingDialog != null) {
                    loadingDialog.dismiss();
                    loadingDialog = null;
                }
            }
        });
    }

    /*开启banner*/
    @Override
    public void onResume() {
        super.onResume();
        // Autoplay runs only between onResume and onStop, so the banner does not scroll while the
        // fragment is stopped.
        myBanner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        myBanner.stopAutoPlay();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the notice rotation so no later tick touches notify_auto_roll_text, and closes
        // any loading dialog left by an unfinished request.
        handler.removeCallbacks(runnable);
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }
}
