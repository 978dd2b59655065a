/*
 * Displays the borrowing company's details for a loan as text. Names and addresses are masked,
 * amounts and dates are formatted, and any empty value is shown as "--". initData reads a
 * serialized NewUserLoanItemWithCompany from the arguments under the key
 * "newUserLoanItemWithCompany". initWidget then hands that item to setCompanyInfo, which fills the
 * TextViews bound by the ViewBinder. When the fragment is built with a WrapContentHeightViewPager,
 * inflaterView registers the inflated view with that pager at the fragment's position.
 */
package com.dortavia.invest.ui.Invest;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.dortavia.invest.R;
import com.dortavia.invest.beans.NewCompanyLoanItem;
import com.dortavia.invest.beans.NewUserLoanItemWithCompany;
import com.dortavia.invest.format.AmountFormatter;
import com.dortavia.invest.ui.component.WrapContentHeightViewPager;
import com.dortavia.invest.ui.core.BaseFragment;
import com.dortavia.invest.util.DateUtil;

/**
 * 借款—企业信息
 */
public class LoanCompanyInfoFragment extends BaseFragment {
    @Bind(R.id.loan_company_name)
    TextView loanCompanyName;
    @Bind(R.id.loan_company_register_money)
    TextView loanCompanyRegisterMoney;
    @Bind(R.id.loan_register_address)
    TextView loanRegisterAddress;
    @Bind(R.id.loan_company_register_date)
    TextView loanCompanyRegisterDate;
    @Bind(R.id.loan_company_owner)
    TextView loanCompanyOwner;
    @Bind(R.id.loan_purpose)
    TextView loanPurpose;
    @Bind(R.id.loan_share_info_type)
    TextView loan_share_info_type;
    @Bind(R.id.loan_share_info_name)
    TextView loan_share_info_name;
    @Bind(R.id.loan_share_info_credentials_type)
    TextView loan_share_info_credentials_type;
    @Bind(R.id.loan_company_actual)
    TextView loanCompanyActual;
    @Bind(R.id.loan_company_office_time)
    TextView loanCompanyOfficeTime;
    @Bind(R.id.loan_company_area)
    TextView loanCompanyArea;
    @Bind(R.id.loan_company_account_area)
    TextView loanCompanyAccountArea;
    private Context mContext;
    private NewUserLoanItemWithCompany newUserLoanItemWithCompany;

    /**
     * vp and position are set only by the two-argument constructor. They stay null and 0 when the
     * no-arg constructor is used.
     */
    private WrapContentHeightViewPager vp;
    private int position;

    /**
     * This constructor leaves vp null, so inflaterView skips the pager registration.
     */
    public LoanCompanyInfoFragment() {
    }

    /**
     * The pager and position are kept in fields rather than in the arguments Bundle. A fragment
     * recreated through the no-arg constructor therefore comes back with vp null.
     */
    @SuppressLint("ValidFragment")
    public LoanCompanyInfoFragment(WrapContentHeightViewPager pager, int position) {
        this.position = position;
        this.vp = pager;
    }

    /**
     * item must be non-null because it is dereferenced at once. If getCmpuserLoanInfo returns
     * null, no view text is set at all, including the loan purpose.
     */
    private void setCompanyInfo(NewUserLoanItemWithCompany item) {
        NewCompanyLoanItem cmpuserLoanInfo = item.getCmpuserLoanInfo();
        if (null != cmpuserLoanInfo) {
            //公司名称
            if (!TextUtils.isEmpty(cmpuserLoanInfo.getComPName())) {
                loanCompanyName.setText(AmountFormatter.maskText(2, 4, cmpuserLoanInfo.getComPName()));
            } else {
                loanCompanyName.setText("--");
            }
            //注册资金
            if (!TextUtils.isEmpty(cmpuserLoanInfo.getRegisteredCapita())) {
                // The registered capital string goes through parseAmount and then formatAmount,
                // and a unit suffix is appended. Paid-in capital further down is handled the same
                // way.
                loanCompanyRegisterMoney.setText(AmountFormatter.formatAmount(AmountFormatter.parseAmount(cmpuserLoanInfo.getRegisteredCapita())) + "万元");
            } else {
                loanCompanyRegisterMoney.setText("--");
            }
            //注册地址
            if (!TextUtils.isEmpty(cmpuserLoanInfo.getRegisteredAddress())) {
                loanRegisterAddress.setText(AmountFormatter.maskText(2, 0, cmpuserLoanInfo.getRegisteredAddress()));
            } else {
                loanRegisterAddress.setText("--");
            }
            //注册日期
            if (!TextUtils.isEmpty(cmpuserLoanInfo.getEstablishmentTime())) {
                loanCompanyRegisterDate.setText(DateUtil.formatDateTime(cmpuserLoanInfo.getEstablishmentTime(), "yyyy-MM-dd"));
            } else {
                loanCompanyRegisterDate.setText("--");

            }
            //法人
            if (!TextUtils.isEmpty(cmpuserLoanInfo.getLegalPname())) {
                loanCompanyOwner.setText(AmountFormatter.maskText(1, 0, cmpuserLoanInfo.getLegalPname()));
            } else {
                loanCompanyOwner.setText("--");
            }
            //借款原因
            if (!TextUtils.isEmpty(item.getUserLoanInfo().getLoanPurpose())) {
                loanPurpose.setText(item.getUserLoanInfo().getLoanPurpose());
            } else {
                loanPurpose.setText("--");
            }
            //股东信息
            if (TextUtils.isEmpty(cmpuserLoanInfo.getShareholderType())
                    && TextUtils.isEmpty(cmpuserLoanInfo.getShareholderName())
                    && TextUtils.isEmpty(cmpuserLoanInfo.getShareholderCredentialsType())) {
                loan_share_info_type.setText("--");
                loan_share_info_type.setVisibility(View.VISIBLE);
                loan_share_info_name.setVisibility(View.GONE);
                loan_share_info_credentials_type.setVisibility(View.GONE);
            } else {
                if (!TextUtils.isEmpty(cmpuserLoanInfo.getShareholderType())) {
                    loan_share_info_type.setText("股东类型 " + cmpuserLoanInfo.getShareholderType());
                    loan_share_info_type.setVisibility(View.VISIBLE);
                }
                if (!TextUtils.isEmpty(cmpuserLoanInfo.getShareholderName())) {
                    // The shareholder name is passed through maskText(0, 0, ...) before the label
                    // is prepended.
                    loan_share_info_name.setText("股东名称 " + AmountFormatter.maskText(0, 0, cmpuserLoanInfo.getShareholderName()));
                    loan_share_info_name.setVisibility(View.VISIBLE);
                }
                if (!TextUtils.isEmpty(cmpuserLoanInfo.getShareholderCredentialsType())) {
                    loan_share_info_credentials_type.setText("股东证件类型 " + cmpuserLoanInfo.getShareholderCredentialsType());
                    loan_share_info_credentials_type.setVisibility(View.VISIBLE);
                }
            }
            //实缴资金
            if (!TextUtils.isEmpty(cmpuserLoanInfo.getPaidInCapita())) {
                loanCompanyActual.setText(AmountFormatter.formatAmount(AmountFormatter.parseAmount(cmpuserLoanInfo.getPaidInCapita())) + "万元");
            } else {
                loanCompanyActual.setText("--");
            }
            //经营时间
            if (!TextUtils.isEmpty(cmpuserLoanInfo.getOfficeLocation())) {
                // The text shown here comes from getOfficeLocation and is masked with maskText(6,
                // 0, ...).
                loanCompanyOfficeTime.setText(AmountFormatter.maskText(6, 0, cmpuserLoanInfo.getOfficeLocation()));
            } else {
                loanCompanyOfficeTime.setText("--");
            }
            //经营面积
            if (!TextUtils.isEmpty(cmpuserLoanInfo.getManagementArea())) {
                loanCompanyArea.setText(cmpuserLoanInfo.getManagementArea());
            } else {
                loanCompanyArea.setText("--");
            }
            //借款账户所在地区
            if (!TextUtils.isEmpty(cmpuserLoanInfo.getTheAreaOfLoanAccount())) {
                loanCompanyAccountArea.setText(cmpuserLoanInfo.getTheAreaOfLoanAccount());
            } else {
                loanCompanyAccountArea.setText("--");
            }
        }
    }


    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the view is returned to the caller unattached instead of being
        // added to container here.
        View inflate = inflater.inflate(R.layout.loan_company_info, container, false);
        if (vp != null) {
            // The inflated root is registered under this fragment's position, and this happens
            // before the view is returned.
            vp.setObjectForPosition(inflate, position);
        }
        return inflate;
    }

    @Override
    protected void initData() {
        super.initData();
        mContext = getActivity();
        // The cast requires that the arguments hold a NewUserLoanItemWithCompany under this exact
        // key, and getArguments must be non-null.
        newUserLoanItemWithCompany = (NewUserLoanItemWithCompany) getArguments().getSerializable("newUserLoanItemWithCompany");
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        // This step relies on initData having already stored the item, and on the view fields
        // already being bound. setCompanyInfo dereferences both.
        setCompanyInfo(newUserLoanItemWithCompany);
    }
}
