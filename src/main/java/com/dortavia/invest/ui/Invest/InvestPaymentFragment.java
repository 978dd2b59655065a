/*
 * Shows repayment statistics for a user. initData reads "jkid" and "userid" from the arguments and
 * builds a request whose header carries a freshly generated random key and whose body carries the
 * user id. It sends the request through InvestApi.getRepayStatic and writes two counts and two
 * percentages into the bound views. Optional pager constructor arguments let inflaterView register
 * its view for a page position.
 */
package com.dortavia.invest.ui.Invest;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.dortavia.invest.R;
import com.dortavia.invest.api.ExceptionMapper;
import com.dortavia.invest.api.InvestApi;
import com.dortavia.invest.net.callback.ApiCallback;
import com.dortavia.invest.beans.RepayRecords;
import com.dortavia.invest.beans.RepaymentStatByUseridItem;
import com.dortavia.invest.beans.request.RequestParam;
import com.dortavia.invest.beans.request.RequestParamBody;
import com.dortavia.invest.format.AesCrypto;
import com.dortavia.invest.ui.component.WrapContentHeightViewPager;
import com.dortavia.invest.ui.core.BaseFragment;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class InvestPaymentFragment extends BaseFragment {
    @Bind(R.id.repay_count)
    TextView repayCount;
    @Bind(R.id.repaid_count)
    TextView repaidCount;
    @Bind(R.id.advance_count)
    TextView advanceCount;
    @Bind(R.id.break_count)
    TextView breakCount;


    Context mContext;

    String userid;

    String code;

    List<RepaymentStatByUseridItem> list_invest;

    String jkid;
    private WrapContentHeightViewPager vp;
    private int position;

    public InvestPaymentFragment() {

    }


    /**
     * Lint's fragment-constructor check is suppressed. vp and position are lost if the framework
     * re-creates the fragment with the no-arg constructor.
     */
    @SuppressLint("ValidFragment")
    public InvestPaymentFragment(WrapContentHeightViewPager vp, int position) {
        this.vp = vp;
        this.position = position;
    }

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.invest_payment_history, container, false);
        if (null != vp)
            vp.setObjectForPosition(view, position);
        return view;
    }

    @Override
    protected void initData() {
        super.initData();
        mContext = getActivity();
        list_invest = new ArrayList<>();
        jkid = getArguments().getString("jkid");
        userid =getArguments().getString("userid");
        RequestParam requestParam = new RequestParam<>();
        // Each request header gets a new random private key from AesCrypto.randomString.
        requestParam.setHeader(requestParam.getHeader().setPrivateKey(AesCrypto.randomString()));
        RequestParamBody body = new RequestParamBody();
        body.setUserid(userid);
        requestParam.setBody(body);
        InvestApi.getRepayStatic(requestParam, new ApiCallback<RepayRecords>() {
            @Override
            public void onError(ExceptionMapper.ApiException exception) {

            }

            @Override
            public void onSuccess(RepayRecords repayRecords) {
                if(currentState != FragmentState.DESTROY){
                    if(repayRecords!=null){
                        // Counts get the 次 suffix and rates get %, so a value of 5 for getYqlv
                        // displays as "5%". A null response changes nothing.
                        repayCount.setText(repayRecords.getJkcount()+"次");
                        repaidCount.setText(repayRecords.getDhpc()+"次");
                        breakCount.setText(repayRecords.getYqlv()+"%");
                        advanceCount.setText(repayRecords.getTqlv()+"%");
                    }
                }
            }
        });
    }

    @Override
    protected void initWidget(View father) {
        super.initWidget(father);

    }
}
