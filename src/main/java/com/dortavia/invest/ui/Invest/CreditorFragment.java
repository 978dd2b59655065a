/*
 * Shows a paged, sortable list of creditor transfers and reloads it when the sort tab, the filter
 * or an outside refresh event changes. Every load goes through getCreditors: a reload resets the
 * page to 0 and raises requestSeq, while a pull-up load asks for the next 20 rows under the same
 * sequence number. The callback drops any reply whose sequence number is no longer current. The
 * sort handlers and filter() set filter, sortBy and sortDirection, which getCreditors reads when
 * it builds each request body; InvestAdapter renders list_invest, the single list that the
 * callbacks fill and the row tap reads.
 */
package com.dortavia.invest.ui.Invest;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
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
import com.dortavia.invest.beans.CreditorDao;
import com.dortavia.invest.beans.CreditorListMode;
import com.dortavia.invest.beans.request.GetInvestsWithNewRuleBody;
import com.dortavia.invest.beans.request.RequestParam;
import com.dortavia.invest.format.AesCrypto;
import com.dortavia.invest.format.AmountFormatter;
import com.dortavia.invest.events.bank.CreditorRefreshEvent;
import com.dortavia.invest.enums.SortField;
import com.dortavia.invest.enums.SubjectLookup;
import com.dortavia.invest.request.ServiceUrls;
import com.dortavia.invest.ui.component.RefreshLayout;
import com.dortavia.invest.ui.component.subjects.SubjectIcon;
import com.dortavia.invest.ui.core.BaseFragment;
import com.dortavia.invest.util.MessageHelper;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * As a FilterListener, the fragment receives filter(condition), which stores the rule and reloads
 * from page 0.
 */
@SuppressLint("NewApi")
public class CreditorFragment extends BaseFragment implements FilterListener {

    @Bind(R.id.swipe_layout)
    RefreshLayout myRefreshListView;
    @Bind(R.id.iv_investcr_moren)
    TextView iv_investcr_moren;
    @Bind(R.id.iv_investcr_qixian)
    TextView iv_investcr_qixian;
    @Bind(R.id.iv_investcr_zd)
    TextView iv_investcr_zd;
    @Bind(R.id.iv_investcr_shouyi)
    TextView iv_investcr_shouyi;
    @Bind(R.id.listview)
    ListView investcr_listview;
    @Bind(R.id.creditor_iv_nodata)
    ImageView creditor_iv_nodata;
    @Bind(R.id.iv_investcr_moren_line)
    View iv_investcr_moren_line;
    @Bind(R.id.iv_investcr_qixian_line)
    View iv_investcr_qixian_line;
    @Bind(R.id.iv_investcr_zd_line)
    View iv_investcr_zd_line;
    @Bind(R.id.iv_investcr_shouyi_line)
    View iv_investcr_shouyi_line;
    /**
     * The same instance is handed to InvestAdapter, so clearing or appending here changes what the
     * ListView shows once a notify call follows.
     */
    List<CreditorDao> list_invest = null;
    BaseAdapter adapter;
    LayoutInflater inflater;
    int index = 1;
    /**
     * Empty means no direction: the default tab sends "", and the other tabs set
     * ServiceUrls.sortDesc or sortAsc.
     */
    String sortDirection = "";
    /**
     * Reset to 0 in initData and replaced by filter(); the sort tabs leave it as it is.
     */
    private int filter = 0;//筛选规则
    /**
     * Holds a SortField value. Each sort handler compares it with its own field before overwriting
     * it, and that comparison is how a repeat tap on the same tab is detected.
     */
    private int sortBy;//排序字段
    @Bind(R.id.iv_investcr_zd_02b)
    ImageView iv_investcr_zd_02b;
    @Bind(R.id.iv_investcr_zd_01a)
    ImageView iv_investcr_zd_01a;
    @Bind(R.id.iv_investcr_qixian_02b)
    ImageView iv_investcr_qixian_02b;
    @Bind(R.id.iv_investcr_qixian_01a)
    ImageView iv_investcr_qixian_01a;
    @Bind(R.id.iv_investcr_shouyi_02b)
    ImageView iv_investcr_shouyi_02b;
    @Bind(R.id.iv_investcr_shouyi_01a)
    ImageView iv_investcr_shouyi_01a;

    /**
     * Zero-based page sent in the body. A reload sets it to 0, a load-more raises it by one, and a
     * failed load-more that is still current takes it back.
     */
    private int pageIndex = 0;
    /**
     * Raised by every reload, so a reply to a request sent before the latest reload may change
     * neither the list nor the page counter.
     */
    private int requestSeq = 0;
    private Context mContext;
    /**
     * Request code sent with the detail screen launch.
     */
    private final int REQUEST_CREDITOR = 0x02;
    /**
     * Set by the refresh event and cleared in onResume, so several events while paused still
     * produce only one reload.
     */
    private boolean isNeedFlash = false;

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container,
                                Bundle savedInstanceState) {
        return inflater.inflate(R.layout.creditor, container, false);
    }

    @Override
    protected void initData() {
        // The adapter is attached before getCreditors(false), so the reply's notifyDataSetChanged
        // reaches the ListView. setAutoRefresh comes after the request is queued, and onFinish
        // later stops both refreshing and loading on the layout.
        super.initData();
        filter = 0;
        sortBy = SortField.DEFAULT.getValue();
        mContext = getActivity();
        list_invest = new ArrayList<CreditorDao>();
        adapter = new InvestAdapter(getActivity(), list_invest);
        investcr_listview.setAdapter(adapter);
        getCreditors(false);
        myRefreshListView.setAutoRefresh();
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        intRefreshMethod();
    }

    /**
     * Pull-down triggers a full reload from page 0, and pull-up loads the next page under the
     * current sort and filter. Each sort handler calls this again, replacing these listeners with
     * equivalent ones.
     */
    private void intRefreshMethod() {
        myRefreshListView
                .setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

                    @Override
                    public void onRefresh() {
                        getCreditors(false);
                    }
                });

        myRefreshListView.setOnLoadListener(new RefreshLayout.OnLoadListener() {

            @Override
            public void onLoad() {
                getCreditors(true);
            }
        });

    }

    /**
     * Reads directly from the list passed to its constructor, which is kept as given, so changes
     * to the fragment's list_invest are what it shows. A null list counts as empty.
     */
    public class InvestAdapter extends BaseAdapter {
        private List<CreditorDao> list;
        private LayoutInflater inflater;


        public InvestAdapter(Context context, List<CreditorDao> list) {
            this.list = list;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return list != null ? list.size() : 0;
        }

        @Override
        public CreditorDao getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {

            // Row ids are just positions, so they carry no meaning across reloads.
            return position;
        }

        @SuppressLint("InflateParams")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row keeps its holder in the tag, so views are looked up only for newly
            // inflated rows. Every branch below sets visibility both ways because a recycled row
            // still shows the previous item's state.
            ViewHolder holder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.investcr_home_item, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            CreditorDao dao = getItem(position);
            dao.getMode();

            holder.home_index_investcr_item_nll.setText(dao.getNll());

            holder.home_index_investcr_item_qx.setText(dao
                    .getRemainderMonth());

            // Only the transfer total goes through AmountFormatter; rate, term and purpose text
            // are shown as the item gives them.
            holder.home_index_investcr_item_zrze.setText(AmountFormatter.format(Double.valueOf(dao.getTransferTotal())));

            holder.home_index_investcr_item_jkyt.setText(dao
                    .getJkbt());

            holder.home_index_investcr_item_type.setText("#" + dao.getNocode());

            holder.home_index_investcr_item_tv_hkfs.setText("(" + dao.getHkfs() + ")");

            // 转让溢价或是折价
            double distoubuy = dao.getOriginalTotal() - dao.getTransferTotal() + dao.getTransferJl();

            // The password marker shows only for a non-null password with non-space content, so "
            // " counts as no password.
            if (dao.getPassword() != null && !dao.getPassword().trim().equals("")) {
                holder.home_index_investcr_item_iv_pass.setVisibility(View.VISIBLE);
            } else {
                holder.home_index_investcr_item_iv_pass.setVisibility(View.GONE);
            }

            // The subject icon shows only when getMs() names an entry that SubjectLookup can find.
            // The lookup runs twice, once to test it and once to set the type.
            if (dao.getMs() != null && SubjectLookup.findByName(dao.getMs()) != null) {
                holder.home_index_investcr_item_iv.setVisibility(View.VISIBLE);
                holder.home_index_investcr_item_iv.setSubjectType(SubjectLookup.findByName(dao.getMs()));
            } else {
                holder.home_index_investcr_item_iv.setVisibility(View.GONE);
            }

            // The discount badge needs a numeric value strictly between 0 and 10. For example,
            // "9.5" shows "9.5折", while "0", "10" or a non-numeric string hides the layout.
            if (dao.getZhekou() != null && AmountFormatter.isNumeric(dao.getZhekou())) {
                double temp = Double.parseDouble(dao.getZhekou());
                if (0 < temp && temp < 10) {
                    holder.discount_layout.setVisibility(View.VISIBLE);
                    holder.home_index_investcr_item_tv_jl.setText(dao.getZhekou() + "折");
                } else {
                    holder.discount_layout.setVisibility(View.GONE);
                }
            } else {
                holder.discount_layout.setVisibility(View.GONE);
            }

            return convertView;
        }

        /**
         * ButterKnife.bind in the constructor fills every field, so a holder is usable as soon as
         * it is built.
         */
        class ViewHolder {
            @Bind(R.id.home_index_investcr_item_jkyt)
            TextView home_index_investcr_item_jkyt;
            @Bind(R.id.home_index_investcr_item_nll)
            TextView home_index_investcr_item_nll;
            @Bind(R.id.home_index_investcr_item_qx)
            TextView home_index_investcr_item_qx;
            @Bind(R.id.home_index_investcr_item_zrze)
            TextView home_index_investcr_item_zrze;
            @Bind(R.id.home_index_investcr_item_iv)
            SubjectIcon home_index_investcr_item_iv;
            @Bind(R.id.home_index_investcr_item_iv_pass)
            SubjectIcon home_index_investcr_item_iv_pass;
            @Bind(R.id.home_index_investcr_item_tv_jl)
            TextView home_index_investcr_item_tv_jl;
            @Bind(R.id.discount_layout)
            LinearLayout discount_layout;
            @Bind(R.id.home_index_investcr_item_type)
            TextView home_index_investcr_item_type;
            @Bind(R.id.home_index_investcr_item_tv_hkfs)
            TextView home_index_investcr_item_tv_hkfs;

            public ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    @OnItemClick(R.id.listview)
    void investcr_listviewOnItemClick(int position) {
        // The bounds check guards against a stale position after the list was cleared. The row is
        // passed both as the whole serialized CreditorDao and as its tbid string, and the detail
        // screen is opened for a result under REQUEST_CREDITOR.
        if (list_invest != null && list_invest.size() > position) {
            Intent intent = new Intent();
            CreditorDao dao = list_invest.get(position);
            Bundle mBundle = new Bundle();
            mBundle.putSerializable("CreditorDao", dao);
            mBundle.putString("tbid", dao.getTbID());
            intent.putExtras(mBundle);
            intent.setClass(mContext, CreditorMoreActivity.class);
            startActivityForResult(intent, REQUEST_CREDITOR);

        }
    }

    /**
     * Switches to the default order. Rows and the load-more footer are cleared first so the old
     * sort's rows stop showing, the default tab is highlighted, the direction becomes empty, and
     * page 0 is reloaded.
     */
    @OnClick(R.id.iv_investcr_moren)
    public void morenClick() {
        list_invest.clear();
        adapter.notifyDataSetInvalidated();
        myRefreshListView.resetFooterAndLoadMore();
        intRefreshMethod();
        index = 1;
        // 默认排序
        MorenMethod();
        sortDirection = "";
        sortBy = SortField.DEFAULT.getValue();
        getCreditors(false);
        myRefreshListView.setAutoRefresh();
    }

    /**
     * A tap from another tab only sets sortDesc, leaving the arrows as QixianMethod set them. A
     * repeat tap on this tab sets sortDesc if the direction equals sortAsc and sortAsc otherwise,
     * and sets both arrow images to match the new direction.
     */
    @OnClick(R.id.iv_investcr_qixian_ll)
    public void qixianClick() {
        list_invest.clear();
        adapter.notifyDataSetInvalidated();
        myRefreshListView.resetFooterAndLoadMore();
        intRefreshMethod();
        index = 1;
        QixianMethod();
        // This must be read before sortBy is overwritten below, since the comparison is what
        // separates a repeat tap from a new one.
        if (sortBy == SortField.SHENG_YU_QI_XIAN.getValue()) {
            if (sortDirection.equals(ServiceUrls.sortAsc)) {
                sortDirection = ServiceUrls.sortDesc;
                iv_investcr_qixian_02b.setImageResource(R.drawable.sx_01b);
                iv_investcr_qixian_01a.setImageResource(R.drawable.sx_02a);
            } else {
                sortDirection = ServiceUrls.sortAsc;
                iv_investcr_qixian_02b.setImageResource(R.drawable.sx_02b);
                iv_investcr_qixian_01a.setImageResource(R.drawable.sx_01a);
            }
        } else {
            sortDirection = ServiceUrls.sortDesc;
        }
        sortBy = SortField.SHENG_YU_QI_XIAN.getValue();
        getCreditors(false);
        myRefreshListView.setAutoRefresh();

    }

    /**
     * Same toggle as qixianClick, keyed on SortField.ZHUAN_RANG_JIN_E and using the zd arrow pair.
     */
    @OnClick(R.id.iv_investcr_zd_ll)
    public void zjskClick() {
        list_invest.clear();
        adapter.notifyDataSetInvalidated();
        myRefreshListView.resetFooterAndLoadMore();
        intRefreshMethod();
        index = 1;
        JinduMethod();
        if (sortBy == SortField.ZHUAN_RANG_JIN_E.getValue()) {
            if (sortDirection.equals(ServiceUrls.sortAsc)) {
                sortDirection = ServiceUrls.sortDesc;
                iv_investcr_zd_02b.setImageResource(R.drawable.sx_01b);
                iv_investcr_zd_01a.setImageResource(R.drawable.sx_02a);
            } else {
                sortDirection = ServiceUrls.sortAsc;
                iv_investcr_zd_02b.setImageResource(R.drawable.sx_02b);
                iv_investcr_zd_01a.setImageResource(R.drawable.sx_01a);
            }
        } else {
            sortDirection = ServiceUrls.sortDesc;
        }
        sortBy = SortField.ZHUAN_RANG_JIN_E.getValue();
        getCreditors(false);
        myRefreshListView.setAutoRefresh();

    }

    /**
     * Same toggle again, keyed on SortField.SHOU_YI_LV and using the shouyi arrow pair.
     */
    @OnClick(R.id.iv_investcr_shouyi_container)
    public void shouyiClick() {
        list_invest.clear();
        adapter.notifyDataSetInvalidated();
        myRefreshListView.resetFooterAndLoadMore();
        intRefreshMethod();
        index = 1;
        shouYiMethod();
        if (sortBy == SortField.SHOU_YI_LV.getValue()) {
            if (sortDirection
                    .equals(ServiceUrls.sortAsc)) {
                sortDirection = ServiceUrls.sortDesc;
                iv_investcr_shouyi_02b.setImageResource(R.drawable.sx_01b);
                iv_investcr_shouyi_01a.setImageResource(R.drawable.sx_02a);
            } else {
                sortDirection = ServiceUrls.sortAsc;
                iv_investcr_shouyi_02b.setImageResource(R.drawable.sx_02b);
                iv_investcr_shouyi_01a.setImageResource(R.drawable.sx_01a);
            }
        } else {
            sortDirection = ServiceUrls.sortDesc;
        }
        sortBy = SortField.SHOU_YI_LV.getValue();
        getCreditors(false);
        myRefreshListView.setAutoRefresh();
    }


    /**
     * Colors the default tab and its underline as active and the other three as inactive, then
     * resets all six arrow images to sx_01b and sx_01a.
     */
    public void MorenMethod() {
        iv_investcr_moren.setTextColor(getResources().getColor(
                R.color.invest_title_sx_font));
        iv_investcr_qixian.setTextColor(getResources().getColor(
                R.color.font_qian));
        iv_investcr_zd.setTextColor(getResources().getColor(
                R.color.font_qian));
        iv_investcr_shouyi.setTextColor(getResources().getColor(
                R.color.font_qian));
        iv_investcr_moren_line.setBackgroundResource(R.color.advertisement);
        iv_investcr_qixian_line.setBackgroundResource(R.color.line);
        iv_investcr_zd_line.setBackgroundResource(R.color.line);
        iv_investcr_shouyi_line.setBackgroundResource(R.color.line);
        iv_investcr_zd_02b.setImageResource(R.drawable.sx_01b);
        iv_investcr_zd_01a.setImageResource(R.drawable.sx_01a);
        iv_investcr_qixian_02b.setImageResource(R.drawable.sx_01b);
        iv_investcr_qixian_01a.setImageResource(R.drawable.sx_01a);
        iv_investcr_shouyi_02b.setImageResource(R.drawable.sx_01b);
        iv_investcr_shouyi_01a.setImageResource(R.drawable.sx_01a);
    }

    /**
     * Marks the zd tab as active. Arrows reset as in MorenMethod, except iv_investcr_zd_01a, which
     * gets sx_02a, the same image a descending toggle sets.
     */
    public void JinduMethod() {
        iv_investcr_moren.setTextColor(getResources().getColor(
                R.color.font_qian));
        iv_investcr_qixian.setTextColor(getResources().getColor(
                R.color.font_qian));
        iv_investcr_zd.setTextColor(getResources().getColor(
                R.color.invest_title_sx_font));
        iv_investcr_shouyi.setTextColor(getResources().getColor(
                R.color.font_qian));
        iv_investcr_moren_line.setBackgroundResource(R.color.line);
        iv_investcr_qixian_line.setBackgroundResource(R.color.line);
        iv_investcr_zd_line.setBackgroundResource(R.color.advertisement);
        iv_investcr_shouyi_line.setBackgroundResource(R.color.line);
        iv_investcr_zd_02b.setImageResource(R.drawable.sx_01b);
        iv_investcr_zd_01a.setImageResource(R.drawable.sx_02a);
        iv_investcr_qixian_02b.setImageResource(R.drawable.sx_01b);
        iv_investcr_qixian_01a.setImageResource(R.drawable.sx_01a);
        iv_investcr_shouyi_02b.setImageResource(R.drawable.sx_01b);
        iv_investcr_shouyi_01a.setImageResource(R.drawable.sx_01a);
    }

    /**
     * Same pattern for the term tab, with iv_investcr_qixian_01a set to sx_02a.
     */
    public void QixianMethod() {
        iv_investcr_moren.setTextColor(getResources().getColor(
                R.color.font_qian));
        iv_investcr_qixian.setTextColor(getResources().getColor(
                R.color.invest_title_sx_font));
        iv_investcr_zd.setTextColor(getResources().getColor(
                R.color.font_qian));
        iv_investcr_shouyi.setTextColor(getResources().getColor(
                R.color.font_qian));
        iv_investcr_moren_line.setBackgroundResource(R.color.line);
        iv_investcr_qixian_line.setBackgroundResource(R.color.advertisement);
        iv_investcr_zd_line.setBackgroundResource(R.color.line);
        iv_investcr_shouyi_line
                .setBackgroundResource(R.color.line);
        iv_investcr_zd_02b.setImageResource(R.drawable.sx_01b);
        iv_investcr_zd_01a.setImageResource(R.drawable.sx_01a);
        iv_investcr_qixian_02b.setImageResource(R.drawable.sx_01b);
        iv_investcr_qixian_01a.setImageResource(R.drawable.sx_02a);
        iv_investcr_shouyi_02b.setImageResource(R.drawable.sx_01b);
        iv_investcr_shouyi_01a.setImageResource(R.drawable.sx_01a);
    }

    /**
     * Same pattern for the shouyi tab, with iv_investcr_shouyi_01a set to sx_02a.
     */
    public void shouYiMethod() {
        iv_investcr_moren.setTextColor(getResources().getColor(
                R.color.font_qian));
        iv_investcr_qixian.setTextColor(getResources().getColor(
                R.color.font_qian));
        iv_investcr_zd.setTextColor(getResources().getColor(
                R.color.font_qian));
        iv_investcr_shouyi.setTextColor(getResources().getColor(
                R.color.invest_title_sx_font));
        iv_investcr_moren_line.setBackgroundResource(R.color.line);
        iv_investcr_qixian_line.setBackgroundResource(R.color.line);
        iv_investcr_zd_line.setBackgroundResource(R.color.line);
        iv_investcr_shouyi_line
                .setBackgroundResource(R.color.advertisement);
        iv_investcr_zd_02b.setImageResource(R.drawable.sx_01b);
        iv_investcr_zd_01a.setImageResource(R.drawable.sx_01a);
        iv_investcr_qixian_02b.setImageResource(R.drawable.sx_01b);
        iv_investcr_qixian_01a.setImageResource(R.drawable.sx_01a);
        iv_investcr_shouyi_02b.setImageResource(R.drawable.sx_01b);
        iv_investcr_shouyi_01a.setImageResource(R.drawable.sx_02a);
    }

    /**
     * showProgress true loads the next page, and false reloads from page 0. A reload takes a new
     * sequence number while a load-more reuses the current one, so a later reload makes every
     * earlier callback stale. Example: after two load-mores, pageIndex is 2 and requestSeq is 5; a
     * pull-down then sets pageIndex to 0 and requestSeq to 6, and a late page-2 reply carrying 5
     * is dropped.
     */
    private void getCreditors(boolean showProgress) {
        if (showProgress) {
            pageIndex++;
        } else {
            pageIndex = 0;
        }
        final int seq = showProgress ? requestSeq : ++requestSeq;
        RequestParam<GetInvestsWithNewRuleBody> param = new RequestParam<>();
        // Each request header gets a fresh random private key from AesCrypto.
        param.setHeader(param.getHeader().setPrivateKey(AesCrypto.randomString()));
        GetInvestsWithNewRuleBody body = new GetInvestsWithNewRuleBody();
        body.setFilterRule(filter);
        body.setSortBy(sortBy);
        body.setSortDirection(sortDirection);
        body.setPageIndex(pageIndex);
        // The page size is fixed at 20, and pageIndex counts pages, not rows.
        body.setPageSize(20);
        param.setBody(body);

        InvestApi.getCreditorsWithNewRule(param, new ApiCallback<CreditorListMode>() {
            @Override
            public void onError(ExceptionMapper.ApiException e) {
                // Only a failed load-more that is still current rolls pageIndex back, so the next
                // pull-up retries the same page. A failed reload leaves the page at 0.
                if (seq == requestSeq && showProgress) {
                    pageIndex--;
                }
                if (currentState != FragmentState.DESTROY) {
                    MessageHelper.showApiError(getActivity(), e);
                }
            }

            @Override
            public void onSuccess(CreditorListMode mode) {
                // Replies that arrive after the fragment is destroyed, or that belong to a
                // superseded request, leave the list untouched.
                if (currentState != FragmentState.DESTROY && seq == requestSeq) {

                    // A reload replaces the whole list and restores the load-more footer. An empty
                    // load-more page turns the footer off, and a non-empty one is appended.
                    if (!showProgress) {
                        list_invest.clear();
                        adapter.notifyDataSetInvalidated();
                        list_invest.addAll(mode.getDatas());
                        myRefreshListView.resetFooterAndLoadMore();
                    } else if (mode.getDatas().size() == 0) {
                        myRefreshListView.setHasMoreFooter(false);
                    } else {
                        list_invest.addAll(mode.getDatas());
                    }
                    // The no-data image follows the list size after merging, so an empty load-more
                    // page on a non-empty list keeps it hidden.
                    if (list_invest.size() == 0) {
                        creditor_iv_nodata.setVisibility(View.VISIBLE);
                    } else {
                        creditor_iv_nodata.setVisibility(View.GONE);
                    }

                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // This runs for stale replies too and clears both the refreshing and loading
                // indicators. The null check covers the layout field being cleared by the binder's
                // unbind.
                if (currentState != FragmentState.DESTROY && myRefreshListView != null) {
                    myRefreshListView.setRefreshing(false);
                    myRefreshListView.setLoading(false);
                }
            }
        });
    }

    @Override
    public void filter(int condition) {
        // Stores the new rule and reloads page 0. Unlike the sort tabs, it keeps the current rows
        // and sort until the reply replaces them.
        this.filter = condition;
        getCreditors(false);
        myRefreshListView.setAutoRefresh();
    }

    @Subscribe
    public void refreshInvest(CreditorRefreshEvent event) {
        // Only events whose isCreditorRefresh() is true mark the list stale, and the reload waits
        // for onResume.
        if (event.isCreditorRefresh()) {
            isNeedFlash = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads once per resume after such an event, then clears the flag so later resumes do
        // not reload again.
        if (isNeedFlash) {
            getCreditors(false);
            isNeedFlash = false;
        }
    }
}
