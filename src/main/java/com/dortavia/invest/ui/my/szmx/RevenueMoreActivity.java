/*
 * Shows a paged, filterable list of fund detail entries with expenditure and income totals, and a
 * right-hand drawer holding a type wheel and start and end date pickers. initData creates the list
 * adapter and starts three requests: the first detail page, the type list that fills the wheel,
 * and the totals. The filter state revenueType, startOn and endOn is shared by swipe refresh,
 * load-more and the drawer's confirm button, which all reuse it when refetching. Moving the wheel
 * or picking a date only edits that state until confirm or a refresh. mPageIndex tracks the last
 * page requested.
 */
package com.dortavia.invest.ui.my.szmx;

import android.content.Context;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.dortavia.invest.R;
import com.dortavia.invest.api.ExceptionMapper;
import com.dortavia.invest.api.InvestApi;
import com.dortavia.invest.net.callback.ApiCallback;
import com.dortavia.invest.beans.FundsDetailedItem;
import com.dortavia.invest.beans.FundsDetailedList;
import com.dortavia.invest.beans.FundsStatistics;
import com.dortavia.invest.beans.FundsTypeItem;
import com.dortavia.invest.beans.FundsTypeList;
import com.dortavia.invest.format.AmountFormatter;
import com.dortavia.invest.request.handlers.AccountRequestHandler;
import com.dortavia.invest.ui.bbs.commponent.wheelview.OnWheelChangedListener;
import com.dortavia.invest.ui.bbs.commponent.wheelview.WheelView;
import com.dortavia.invest.ui.bbs.commponent.wheelview.adapters.AbstractWheelTextAdapter;
import com.dortavia.invest.ui.component.MyDialog;
import com.dortavia.invest.ui.component.RefreshLayout;
import com.dortavia.invest.ui.component.datepicker.DatePickerDialog;
import com.dortavia.invest.ui.core.BaseActivity;
import com.dortavia.invest.ui.viewHelper.ViewInject;
import com.dortavia.invest.ui.viewHelper.ViewInjectCallBack;
import com.dortavia.invest.util.DateUtil;
import com.dortavia.invest.util.MessageHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class RevenueMoreActivity extends BaseActivity implements OnWheelChangedListener {
    Boolean flag = true;
    ViewInject viewInject = ViewInject.create();
    @Bind(R.id.revenue_rl)
    LinearLayout revenue_rl;
    @Bind(R.id.revenue_listview_swipe_layout)
    RefreshLayout myRefreshListView;
    /**
     * Wheel entries: a synthetic "全部" item at index 0, then the server's types.
     * SectionWheelAdapter reads this same list instance, so a wheel index is also a data index.
     */
    List<FundsTypeItem> data;
    @Bind(R.id.right_txt)
    TextView right_txt;
    @Bind(R.id.revenue_listview)
    ListView revenue_listview;
    /**
     * Backing list for DsListAdapter, which holds this same instance. The screen updates by
     * clearing or appending here and then calling notify.
     */
    List<FundsDetailedItem> dsListData;
    DsListAdapter adapter;
    private Context context;
    @Bind(R.id.revenue_more_iv_nodata)
    ImageView revenue_more_iv_nodata;

    @Bind(R.id.total_expenditure)
    TextView totalExpenditure;
    @Bind(R.id.total_income)
    TextView totalIncome;

    @Bind(R.id.revenue_drawer)
    DrawerLayout mDrawerLayout;
    @Bind(R.id.revenue_more_filter_time_start)
    TextView revenue_more_filter_time_start;
    @Bind(R.id.revenue_more_filter_time_end)
    TextView revenue_more_filter_time_end;
    @Bind(R.id.revenue_more_filter_top)
    LinearLayout revenue_more_filter_top;
    @Bind(R.id.revenue_more_filter_time_end_font)
    TextView revenue_more_filter_time_end_font;
    @Bind(R.id.revenue_more_filter_time_start_font)
    TextView revenue_more_filter_time_start_font;
    @Bind(R.id.revenue_bbs_pages)
    WheelView wheelView;
    public static final String DATEPICKER_TAG = "datepicker";
    DatePickerDialog datePickerDialog;   //开始时间
    DatePickerDialog enddatePickerDialog;

    /**
     * An empty string means the bound is unset. Both strings are sent unchanged to the detail and
     * totals requests.
     */
    String startOn = "";
    String endOn = "";
    /**
     * Captured once when the activity is created and never updated, so both pickers always open on
     * that date.
     */
    final Calendar calendar = Calendar.getInstance();
    /**
     * Starts at 0. Load-more increments it, any other detail fetch resets it, and a failed
     * load-more steps it back.
     */
    private int mPageIndex = 0;
    MyDialog dialog;
    /**
     * Starts null rather than empty, so the first requests from initData carry a null type until
     * the wheel sets it.
     */
    String revenueType;

    public class SectionWheelAdapter extends AbstractWheelTextAdapter {
        private List<FundsTypeItem> data;

        public SectionWheelAdapter(Context context, List<FundsTypeItem> list) {
            super(context);
            this.data = list;
        }

        @Override
        protected CharSequence getItemText(int index) {
            // Indexes outside the list return null rather than throwing.
            if (index >= 0 && index < getItemsCount()) {
                return data.get(index).getType();
            }
            return null;
        }

        @Override
        public int getItemsCount() {
            return data.size();
        }
    }

    /**
     * With data null nothing changes; otherwise index must be a valid position in data. For
     * example, index 0 after the types load gives revenueType "" so requests carry no type, while
     * index 2 gives that entry's own type string.
     */
    public void updateSelectedSection(int index) {
        if (data != null) {
            if ("全部".equals(data.get(index).getType())) {
                revenueType = "";
            } else {
                revenueType = data.get(index).getType();
            }
        }
    }


    private void cleanSelected() {
        if (data != null) {
            if (data.size() > 0) {
                for (int i = 0; i < data.size(); i++) {
                    data.get(i).setSelected(false);
                }
            }
        }
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.revenue_more);
    }

    /**
     * The list and adapter exist before any request starts, so the detail callback always finds
     * them. Passing autoRefresh true shows the refresh indicator for the first load.
     */
    @Override
    protected void initData() {
        super.initData();
        this.context = this;
        dsListData = new ArrayList<FundsDetailedItem>();
        adapter = new DsListAdapter(this, dsListData);
        revenue_listview.setAdapter(adapter);
        data = new ArrayList<FundsTypeItem>();
        getFundsDetailedSupportDate(this.revenueType, startOn, endOn, false, true);
        getFundsType();
        getFundsStatisticsSupportDate(this.revenueType, startOn, endOn);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        wheelView.setVisibleItems(7);
        wheelView.addChangingListener(this);
        AccountRequestHandler.create();
        // Pull-to-refresh reloads page 0 and the totals with the current filters. Load-more below
        // fetches only the next page and leaves the totals unchanged.
        myRefreshListView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getFundsDetailedSupportDate(revenueType, startOn, endOn, false, false);
                getFundsStatisticsSupportDate(revenueType, startOn, endOn);
            }
        });
        myRefreshListView.setOnLoadListener(new RefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                getFundsDetailedSupportDate(revenueType, startOn, endOn, true, false);
            }
        });

        // Keeps right_txt's color matched to the drawer even when the drawer is swiped open or
        // shut rather than toggled through right_txtClick.
        mDrawerLayout.setDrawerListener(new DrawerLayout.DrawerListener() {

            @Override
            public void onDrawerStateChanged(int arg0) {
            }

            @Override
            public void onDrawerSlide(View arg0, float arg1) {
            }

            @Override
            public void onDrawerOpened(View arg0) {
                right_txt.setTextColor(getResources().getColor(R.color.font_qian));
            }

            @Override
            public void onDrawerClosed(View arg0) {
                right_txt.setTextColor(getResources().getColor(R.color.white));
            }
        });

    }

    class DsListAdapter extends BaseAdapter {
        private List<FundsDetailedItem> dsList;

        private LayoutInflater inflater;

        public DsListAdapter(Context context, List<FundsDetailedItem> dsList) {
            this.dsList = dsList;
            this.inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return dsList.size();
        }

        @Override
        public FundsDetailedItem getItem(int position) {
            return dsList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Recycled rows reuse the holder from the tag, so every field below is set on each
            // call; otherwise text from an earlier item would show.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.revenue_item, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            FundsDetailedItem temp = getItem(position);
            holder.revenue_biaoti.setText(temp.getFtype());
            // crje above 0 with zcje 0 shows "+" and the formatted crje in green. zcje above 0
            // with crje 0 shows "-" and the formatted zcje in red. Any other mix, such as both
            // positive or a negative amount, shows a plain 0.
            if (temp.getCrje() > 0 && temp.getZcje() == 0) {
                holder.revenue_jine.setText("+" + AmountFormatter.format(temp.getCrje()));
                holder.revenue_jine.setTextColor(getResources().getColor(R.color.green));
            } else if (temp.getZcje() > 0 && temp.getCrje() == 0) {
                holder.revenue_jine.setText("-" + AmountFormatter.format(temp.getZcje()));
                holder.revenue_jine.setTextColor(getResources().getColor(R.color.red));
            } else {
                holder.revenue_jine.setText("0");
                holder.revenue_jine.setTextColor(getResources().getColor(R.color.font_shen));
            }
            // The balance is cleared first and written only when ye is non-null and numeric.
            holder.revenue_yue_je_tv.setText("");
            if (temp.getYe() != null) {
                if (AmountFormatter.isNumeric(temp.getYe())) {
                    holder.revenue_yue_je_tv.setText(AmountFormatter.format(AmountFormatter.parseAmount(temp.getYe())));
                }
            }
            holder.revenue_time_tv.setText(DateUtil.formatDate(temp.getCztime(), "yyyy-MM-dd HH:mm:ss"));
            return convertView;
        }

        class ViewHolder {
            @Bind(R.id.revenue_biaoti)
            TextView revenue_biaoti;
            @Bind(R.id.revenue_jine)
            TextView revenue_jine;
            @Bind(R.id.revenue_yue_je_tv)
            TextView revenue_yue_je_tv;
            @Bind(R.id.revenue_time_tv)
            TextView revenue_time_tv;

            public ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }




    /**
     * Applies the pending drawer filters by closing the drawer, then reloading page 0 with the
     * refresh indicator and refetching the totals.
     */
    @OnClick(R.id.revenue_more_filter_confirm)
    void revenue_more_filter_confirmClick() {
        right_txt.setTextColor(getResources().getColor(R.color.white));
        mDrawerLayout.closeDrawer(Gravity.RIGHT);
        getFundsDetailedSupportDate(revenueType, startOn, endOn, false, true);
        getFundsStatisticsSupportDate(revenueType, startOn, endOn);
    }

    @OnClick(R.id.revenue_more_filter_time_start)
    void revenue_more_filter_time_startClick() {
        // Each tap builds a new dialog. A clean value of 0 resets the label to its placeholder,
        // unstyles it and clears startOn. Any other value stores year-month-day joined by dashes
        // without zero padding, so single-digit months and days stay one digit. The choice takes
        // effect only on the next confirm or refresh.
        datePickerDialog = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePickerDialog dialog, int year, int month, int day,int clean) {
                if (clean==0) {
                    revenue_more_filter_time_start.setText("年--月--日");
                    revenue_more_filter_time_start_font.setTextColor(getResources().getColor(R.color.collected_detailed_filter_text));
                    revenue_more_filter_time_start_font.setBackgroundResource(R.drawable.collected_filter_text);
                    startOn = "";
                } else {
                    revenue_more_filter_time_start.setText(year + "-" + month + "-" + day);
                    revenue_more_filter_time_start_font.setTextColor(getResources().getColor(R.color.white));
                    revenue_more_filter_time_start_font.setBackgroundResource(R.drawable.collected_filter_text_sz);
                    startOn = year + "-" + month + "-" + day;
                }
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.setYearRange(1985, 2048);
        datePickerDialog.show(getSupportFragmentManager(), DATEPICKER_TAG);
    }

    /**
     * Same as the start picker but for endOn and its labels; both dialogs are shown under
     * DATEPICKER_TAG.
     */
    @OnClick(R.id.revenue_more_filter_time_end)
    void revenue_more_filter_time_endClick() {
        enddatePickerDialog = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePickerDialog dialog, int year, int month, int day,int clean) {
                if (clean==0) {
                    revenue_more_filter_time_end.setText("年--月--日");
                    revenue_more_filter_time_end_font.setTextColor(getResources().getColor(R.color.collected_detailed_filter_text));
                    revenue_more_filter_time_end_font.setBackgroundResource(R.drawable.collected_filter_text);
                    endOn = "";
                } else {
                    revenue_more_filter_time_end.setText(year + "-" + month + "-" + day);
                    revenue_more_filter_time_end_font.setTextColor(getResources().getColor(R.color.white));
                    revenue_more_filter_time_end_font.setBackgroundResource(R.drawable.collected_filter_text_sz);
                    endOn = year + "-" + month + "-" + day;
                }
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        enddatePickerDialog.setYearRange(1985, 2048);
        enddatePickerDialog.show(getSupportFragmentManager(), DATEPICKER_TAG);
    }


    @OnClick(R.id.left_res)
    void left_resClick() {
        this.backPressed();
    }

    /**
     * Toggles the right drawer and colors right_txt to match, using the same two colors that the
     * drawer listener sets.
     */
    @OnClick(R.id.right_txt)
    void right_txtClick() {
        if (mDrawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            right_txt.setTextColor(getResources().getColor(R.color.white));
            mDrawerLayout.closeDrawer(Gravity.RIGHT);
        } else {
            right_txt.setTextColor(getResources().getColor(R.color.font_qian));
            mDrawerLayout.openDrawer(Gravity.RIGHT);
        }
    }

    /**
     * Opens a remark dialog only when the tapped entry's descs is non-blank; positions past the
     * list end are ignored. The dialog is kept in a field so its button callback can dismiss it.
     */
    @OnItemClick(R.id.revenue_listview)
    void revenue_listviewClick(int position) {
        if (dsListData != null) {
            if (dsListData.size() > position) {
                String descs = dsListData.get(position).getDescs();
                if (descs != null && !descs.trim().equals("")) {
                    dialog = viewInject.showMyDialog(this, new ViewInjectCallBack() {
                        @Override
                        public void firstEvent() {
                            super.firstEvent();
                            dialog.dismissAllowingStateLoss();
                        }
                    }, "备注", descs, false);
                }
            }
        }
    }

    /**
     * 资金明细
     */
    private void getFundsDetailedSupportDate(String type, String start, String end, final boolean loadMore, final boolean autoRefresh) {
        // Without a user id it returns before touching mPageIndex or the indicators.
        if (fileCacheData.getUser() == null || fileCacheData.getUser().getId() == null) {
            return;
        }
        // For example, a refresh requests page 0, two load-mores then request pages 1 and 2, and
        // the next refresh or confirm goes back to 0.
        if (loadMore) {
            mPageIndex++;

        } else {
            mPageIndex = 0;
        }
        // Fixes the page this request asked for, so the callbacks can tell whether a newer call
        // has since moved mPageIndex.
        final int requestedPage = mPageIndex;
        if (autoRefresh) {
            if (myRefreshListView != null) {
                myRefreshListView.setAutoRefresh();
            }
        } else {
            if (myRefreshListView != null) {
                myRefreshListView.setRefreshing(false);
            }
        }
        InvestApi.getFundsDetailed(fileCacheData.getUser().getId(), mPageIndex, type, start, end, new ApiCallback<FundsDetailedList>() {
            @Override
            public void onSuccess(FundsDetailedList list) {
                // A load-more answered after a refresh or new filter belongs to the old list.
                if (loadMore && mPageIndex != requestedPage) return;
                if (list != null) {
                    if (currentState != ActivityState.DESTROY) {
                        // A first page replaces the list and resets the footer so load-more can
                        // run again. A later page is appended, and an empty later page turns the
                        // more-footer off.
                        if (!loadMore) {
                            dsListData.clear();
                            adapter.notifyDataSetInvalidated();
                            dsListData.addAll(list.getDatas());
                            myRefreshListView.resetFooterAndLoadMore();
                        } else {
                            if (list.getDatas().size() == 0) {
                                myRefreshListView.setHasMoreFooter(false);
                            } else {
                                dsListData.addAll(list.getDatas());
                            }
                        }
                        // The no-data image follows the final list size, so an empty first page
                        // shows it and any rows hide it.
                        if (dsListData.size() == 0) {
                            revenue_more_iv_nodata.setVisibility(View.VISIBLE);
                        } else {
                            revenue_more_iv_nodata.setVisibility(View.GONE);
                        }
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (myRefreshListView != null) {
                    myRefreshListView.setRefreshing(false);
                    myRefreshListView.setLoading(false);
                }
            }

            @Override
            public void onError(ExceptionMapper.ApiException error) {
                // Rolls back a failed load-more so the next attempt asks for the same page, unless
                // a newer fetch has already moved the index. For example, page 2 fails while
                // mPageIndex is 2, so it becomes 1 and the next load-more requests 2 again.
                if (loadMore && mPageIndex == requestedPage) {
                    mPageIndex--;
                }
                MessageHelper.showApiError(context, error);
            }
        });
    }

    /**
     * 资金统计
     */
    private void getFundsStatisticsSupportDate(String type, String start, String end) {
        if (fileCacheData.getUser() == null || fileCacheData.getUser().getId() == null) {
            return;
        }
        InvestApi.getFundsStatistics(fileCacheData.getUser().getId(), type, start, end, new ApiCallback<FundsStatistics>() {
            @Override
            public void onSuccess(FundsStatistics list) {
                // Each total changes only when its string is non-null and numeric; otherwise the
                // previous text stays on screen.
                if (list != null) {
                    if (currentState != ActivityState.DESTROY) {
                        if (list.getZcje() != null) {
                            if (AmountFormatter.isNumeric(list.getZcje())) {
                                totalExpenditure.setText(AmountFormatter.format(AmountFormatter.parseAmount(list.getZcje())));
                            }
                        }
                        if (list.getCrje() != null) {
                            if (AmountFormatter.isNumeric(list.getCrje())) {
                                totalIncome.setText(AmountFormatter.format(AmountFormatter.parseAmount(list.getCrje())));
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(ExceptionMapper.ApiException error) {
                MessageHelper.showApiError(context, error);
            }
        });
    }

    /**
     * 资金类型
     */
    private void getFundsType() {
        if (fileCacheData.getUser() == null || fileCacheData.getUser().getId() == null) {
            return;
        }
        InvestApi.getFundsType(fileCacheData.getUser().getId(), new ApiCallback<FundsTypeList>() {
            @Override
            public void onSuccess(FundsTypeList list) {
                if (list != null) {
                    // data is refilled in place instead of replaced, because SectionWheelAdapter
                    // and updateSelectedSection read this same instance. The prepended entry is
                    // marked selected so that index 0 means no type filter.
                    data.clear();
                    FundsTypeItem dataAll = new FundsTypeItem();
                    dataAll.setType("全部");
                    dataAll.setSelected(true);
                    List<FundsTypeItem> t = new ArrayList<FundsTypeItem>();
                    t.add(dataAll);
                    data.addAll(t);
                    data.addAll(list.getDatas());
                    if (currentState != ActivityState.DESTROY) {
                        // data holds at least the prepended entry here, so the adapter is set
                        // whenever the activity is not destroyed, with the wheel placed on that
                        // entry.
                        if (data.size() > 0) {
                            wheelView.setViewAdapter(new SectionWheelAdapter(RevenueMoreActivity.this, data));
                            wheelView.setCurrentItem(0);
                        }
                    }
                }
            }

            @Override
            public void onError(ExceptionMapper.ApiException error) {
                MessageHelper.showApiError(context, error);
            }
        });
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        wheel.setCurrentItem(newValue);
        updateSelectedSection(newValue);
    }
}
