/*
 * Shows the user's asset statistics as a three-level, partly collapsible list built from a server
 * response. initData creates the backing list and sends the account-statistics request. The reply
 * arrives on the event bus, where the success handler refills the list and appends one block view
 * per entry to the container. Each block builds its content rows, and each row with its own detail
 * builds nested item rows inside a section its header toggles, rotating an arrow with the
 * animations loaded in initWidget. A failed request only shows the server message as a toast.
 */
package com.dortavia.invest.ui.my;

import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.dortavia.invest.R;
import com.dortavia.invest.beans.AccountStatDetailItem;
import com.dortavia.invest.beans.NewUserAccountStatItem;
import com.dortavia.invest.format.AmountFormatter;
import com.dortavia.invest.events.account.GetNewUserAccountStatFailureEvent;
import com.dortavia.invest.events.account.GetNewUserAccountStatSuccessEvent;
import com.dortavia.invest.request.ApiRequest;
import com.dortavia.invest.request.handlers.AccountRequestHandler;
import com.dortavia.invest.ui.core.BaseActivity;
import com.dortavia.invest.util.BitmapUtil;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * 资产统计
 */
public class PropertyStatisticsActivity extends BaseActivity {
    /**
     * Container that receives one block view per statistics entry; the code here only appends to
     * it and never removes views.
     */
    @Bind(R.id.property_statistics_ll)
    LinearLayout property_statistics_ll;
    /**
     * Entries of the last successful response; created in initData and refilled by the success
     * handler.
     */
    List<NewUserAccountStatItem> list;
    NewUserAccountStatItem item;
    List<AccountStatDetailItem> detail;
    /**
     * Arrow rotations shared by every expandable row, set to keep their end state so the arrow
     * stays turned.
     */
    Animation clockwiseAnimation;
    Animation anticlockwiseAnimation;

    /**
     * 资产统计的Head
     */
    private View propertyAddViewTitle(int position, List<NewUserAccountStatItem> list) {
        // Builds one top-level block: title, total, icon, then one content row per detail entry,
        // added in list order to the block's inner layout.
        View v = LayoutInflater.from(this).inflate(R.layout.property_statistics_title, null);
        ((TextView) v.findViewById(R.id.property_tv_title_name)).setText(list.get(position).getBlockTitle());
        String amount = list.get(position).getBlockValue();
        // A null or invalid amount leaves the total with the layout's own text; a valid one such
        // as "1000" is parsed, formatted and shown with the 元 suffix.
        if (amount != null) {
            if (AmountFormatter.isValidAmount(amount)) {
                ((TextView) v.findViewById(R.id.property_tv_title_count)).setText(AmountFormatter.formatAmount(Double.valueOf(AmountFormatter.parseAmount(amount))) + "元");
            }
        }
        ((ImageView) v.findViewById(R.id.property_iv)).setImageBitmap(BitmapUtil.decodeBitmap(list.get(position).getBlockImage()));

        if (list.get(position).getDetail().size() != 0) {
            for (int i = 0; i < list.get(position).getDetail().size(); i++) {

                ((LinearLayout) v.findViewById(R.id.property_statistics_title_ll)).addView(propertyAddViewContent(i, list.get(position).getDetail()));

            }

        }

        return v;


    }

    /**
     * 资产统计的Item
     */
    private View propertyAddViewContent(int position, List<AccountStatDetailItem> list) {

        // Final so the click listener below can reach this row's own child views; each row toggles
        // only its own section.
        final View v = LayoutInflater.from(this).inflate(R.layout.property_statistics_content, null);

        ((TextView) v.findViewById(R.id.property_statistics_content_name)).setText(list.get(position).getTitle());
        String amount = list.get(position).getAmount();
        if (amount != null) {
            if (AmountFormatter.isValidAmount(amount)) {
                ((TextView) v.findViewById(R.id.property_statistics_content_count)).setText(AmountFormatter.formatAmount(Double.valueOf(AmountFormatter.parseAmount(amount))) + "元");
            }
        }


        // Rows with sub-detail get a visible arrow and become expandable. Rows without it keep an
        // invisible arrow, which still takes up space so amounts stay aligned.
        if (list.get(position).getDetail().size() != 0) {


            v.findViewById(R.id.property_statistics_jiantou_iv).setVisibility(View.VISIBLE);
            ((RelativeLayout) v.findViewById(R.id.property_statistics_content_rl)).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v1) {
                    // The nested section's visibility is the toggle state. If visible, it
                    // collapses and the arrow turns back anticlockwise; otherwise it expands and
                    // the arrow turns clockwise. The starting state comes from the layout.
                    if (v.findViewById(R.id.property_statistics_content_ll).getVisibility() == View.VISIBLE) {
                        v.findViewById(R.id.property_statistics_content_ll).setVisibility(View.GONE);
                        v.findViewById(R.id.property_statistics_jiantou_iv).startAnimation(anticlockwiseAnimation);
                    } else {
                        v.findViewById(R.id.property_statistics_content_ll).setVisibility(View.VISIBLE);
                        v.findViewById(R.id.property_statistics_jiantou_iv).startAnimation(clockwiseAnimation);
                    }


                }
            });
            // Nested items are built once, up front, and the row's title is passed down so items
            // can be styled by their parent.
            for (int i = 0; i < list.get(position).getDetail().size(); i++) {
                ((LinearLayout) v.findViewById(R.id.property_statistics_content_ll)).addView(propertyAddViewItem(i, list.get(position).getDetail(), list.get(position).getTitle()));

            }
        } else {

            v.findViewById(R.id.property_statistics_jiantou_iv).setVisibility(View.INVISIBLE);

        }
        return v;
    }

    /**
     * 资产统计的detail
     */
    private View propertyAddViewItem(int position, List<AccountStatDetailItem> list, String title) {
        View v = LayoutInflater.from(this).inflate(R.layout.property_statistics_content_item, null);
        // Items under a row titled exactly "冻结金额" get red name and amount text; any other title
        // keeps the layout colours.
        if (title.equals("冻结金额")) {

            ((TextView) v.findViewById(R.id.property_statistics_item_name)).setTextColor(getResources().getColor(R.color.red));
            ((TextView) v.findViewById(R.id.property_statistics_item_count)).setTextColor(getResources().getColor(R.color.red));

        }
        ((TextView) v.findViewById(R.id.property_statistics_item_name)).setText(list.get(position).getTitle());
        String amount = list.get(position).getAmount();
        if (amount != null) {
            if (AmountFormatter.isValidAmount(amount)) {
                ((TextView) v.findViewById(R.id.property_statistics_item_count)).setText(AmountFormatter.formatAmount(Double.valueOf(AmountFormatter.parseAmount(amount))) + "元");
            }
        }
        return v;
    }

    @Subscribe
    public void getNewUserAccountStatSuccessEvent(GetNewUserAccountStatSuccessEvent event) {
        // Only the account-statistics request type is handled; other types arriving with this
        // event class are ignored.
        switch (event.getType()) {
            case NEW_GET_USER_ACCOUNT_STAT:
                // Clearing first makes the list match this response; the list must already exist,
                // which initData ensures before sending the request.
                list.clear();
                list.addAll(event.getData().getDatas());
                if (list.size() != 0) {
                    for (int i = 0; i < list.size(); i++) {
                        // Each entry becomes one block appended after any views already in the
                        // container.
                        property_statistics_ll.addView(propertyAddViewTitle(i, list));
                    }

                }
                break;

            default:
                break;
        }
    }

    @Subscribe
    public void getNewUserAccountStatFailureEvent(GetNewUserAccountStatFailureEvent event) {
        switch (event.getType()) {
            case NEW_GET_USER_ACCOUNT_STAT:
                // A toast appears only when both code and message are present; otherwise the
                // failure passes silently.
                if (event.getCode() != null && event.getMessage() != null) {
                    Toast.makeText(this, event.getMessage(), Toast.LENGTH_SHORT).show();
                }

                break;

            default:
                break;
        }
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.property_statistics);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // Fill-after holds the arrow at its final angle; without it the arrow would snap back once
        // the rotation ends.
        clockwiseAnimation = AnimationUtils.loadAnimation(this, R.anim.clockwise_anim);
        clockwiseAnimation.setFillAfter(true);
        anticlockwiseAnimation = AnimationUtils.loadAnimation(this, R.anim.anticlockwise_anim);
        anticlockwiseAnimation.setFillAfter(true);


    }

    @Override
    protected void initData() {
        super.initData();

        list = new ArrayList<NewUserAccountStatItem>();
        // The reply is not returned here; it comes back later through the two subscriber methods
        // above.
        ApiRequest apiRequest = ApiRequest.NEW_GET_USER_ACCOUNT_STAT;
        apiRequest.setEnabled(false);
        AccountRequestHandler.create().execute(apiRequest, true);

    }

    @OnClick(R.id.left_res)
    void left_resClick() {
        backPressed();
    }
}
