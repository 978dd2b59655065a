/*
 * Shows the detail page of one loan project inside a pager. initData reads a serialized
 * UserLoanDetail from the fragment arguments; initWidget then builds a NewProjectHolder over
 * new_project_more and fills the common text fields, the stage frames, the review and attachment
 * grids, and either the company or the personal borrower section, showing "--" in place of a null
 * or empty value. Each nested holder binds its views into one of the three containers bound on the
 * fragment, so those containers must be set before any holder is constructed. After filling, the
 * code calls flushHeight on the container of the host InvestMoreActivity.
 */
package com.dortavia.invest.ui.Invest;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dortavia.invest.R;
import com.dortavia.invest.beans.UserLoanDetail;
import com.dortavia.invest.beans.request.LoanCompanyInfo;
import com.dortavia.invest.beans.request.LoanPersonalInfo;
import com.dortavia.invest.format.AmountFormatter;
import com.dortavia.invest.ui.component.GridView.MyGridView;
import com.dortavia.invest.ui.component.TextViewClickable.TextClickable;
import com.dortavia.invest.ui.component.WrapContentHeightViewPager;
import com.dortavia.invest.ui.core.BaseFragment;
import com.dortavia.invest.ui.my.integral.IntegralRegulationActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Lint's NewApi check is suppressed for the whole class, so API-level use anywhere inside it is
 * not flagged at build time.
 */
@SuppressLint("NewApi")
public class InvestSecuredDetailFragment extends BaseFragment {


    /**
     * Outer container of the common project section; NewProjectHolder binds all of its views
     * inside it.
     */
    @Bind(R.id.new_project_more)
    LinearLayout new_project_more;
    /**
     * Company-borrower container, made visible by setCompanyInfo and hidden by setPersonalInfo;
     * CompanyInfoHolder binds inside it.
     */
    @Bind(R.id.loan_company_info_new)
    LinearLayout loan_company_info_new;
    /**
     * Personal-borrower container, the mirror of loan_company_info_new; PersonInfoHolder binds
     * inside it.
     */
    @Bind(R.id.loan_personal_info_new)
    LinearLayout loan_personal_info_new;
    /**
     * Pager that hosts this page; null when the no-argument constructor was used, in which case
     * inflaterView skips registration.
     */
    private WrapContentHeightViewPager vp;
    /**
     * Index under which inflaterView hands the root view to vp.
     */
    private int position;
    /**
     * Host activity captured in initData; used as the Context for both adapters, the intents and
     * Glide loads.
     */
    private Context mContext;
    /**
     * Loan detail read from the arguments; when null, initWidget fills nothing.
     */
    private UserLoanDetail userLoanDetail;

    //新的
    private NewProjectHolder newProjectHolder;

    /**
     * The framework re-creates fragments through this public no-argument constructor; vp stays
     * null and position stays 0.
     */
    public InvestSecuredDetailFragment() {
        super();
    }

    /**
     * ValidFragment is suppressed because this constructor takes arguments; the values given here
     * are not restored if the framework later re-creates the fragment through the no-argument
     * constructor.
     */
    @SuppressLint("ValidFragment")
    public InvestSecuredDetailFragment(WrapContentHeightViewPager vp, int position) {
        super();
        this.vp = vp;
        this.position = position;
    }

    /**
     * Inflates the page with attachToRoot false, since a fragment's view is added by the fragment
     * manager, and, when a pager was given, hands the root view to it under this page's position.
     */
    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.invest_project_more, container, false);
        if (vp != null)
            vp.setObjectForPosition(view, position);
        return view;
    }

    /**
     * Reads the detail stored under the key "UserLoanDetail" as a Serializable; the caller must
     * put it in the arguments before the fragment starts, and a missing key leaves userLoanDetail
     * null so initWidget does nothing.
     */
    @Override
    protected void initData() {
        super.initData();
        mContext = getActivity();
        Bundle args = getArguments();
        userLoanDetail = (UserLoanDetail) args.getSerializable("UserLoanDetail");
    }

    /**
     * Does all filling in one pass. The holder is created first because every set* method below
     * writes through it. setAttachShenheStatus runs before setAttachmentData, which then shows or
     * hides the same review grid. The final cast requires the host to be an InvestMoreActivity.
     */
    @Override
    protected void initWidget(View rootView) {
        super.initWidget(rootView);
        if (userLoanDetail != null) {
            newProjectHolder = new NewProjectHolder();
            setInvestDetailInfo(userLoanDetail);
            setAttachShenheStatus(userLoanDetail.getContractInformation());
            setAttachmentData(userLoanDetail.getLstUploadFiles());
            // The flag is compared as a string with "true", so null or any other value picks the
            // personal section.
            if("true".equals(userLoanDetail.getIsCompanyBid())){
                //企业借款人
                setCompanyInfo(userLoanDetail.getCompanyInfo());
            }else{
                //个人借款人
                setPersonalInfo(userLoanDetail.getPersonalInfo());
            }
            ((InvestMoreActivity)getActivity()).container.flushHeight();
        }
    }

    /**
     * 设置详细项目统一栏目的信息
     *
     * @param userLoanDetail
     */
    private void setInvestDetailInfo(UserLoanDetail userLoanDetail) {
        // Fills the common section in display order, handing the collateral block to setDiYaWuInfo
        // and the stage frames to setProStatus; newProjectHolder must already be set.
        UserLoanDetail loan = userLoanDetail;
        // Every field below follows one rule: the value when it is not empty, else "--";
        // TextUtils.isEmpty treats null as empty, so a missing value never reaches setText.
        if (loan != null) {
            // 投资（借款）用途
            if (!TextUtils.isEmpty(loan.getLoanPurpose()))
                newProjectHolder.invest_new_more_jkyt.setText(loan.getLoanPurpose());
            else
                newProjectHolder.invest_new_more_jkyt.setText("--");
            // 借款描述
            if (!TextUtils.isEmpty(loan.getLoanOutline()))
                newProjectHolder.invest_new_more_jkms.setText(loan.getLoanOutline());
            else
                newProjectHolder.invest_new_more_jkms.setText("--");
            // 还款来源
            if (!TextUtils.isEmpty(loan.getRepaymentInfo()))
                newProjectHolder.invest_new_more_hkly.setText(loan.getRepaymentInfo());
            else
                newProjectHolder.invest_new_more_hkly.setText("--");

            // 抵押/质押
            setDiYaWuInfo(loan);

            // 状态处理
            setProStatus(loan.getLoanState());

            // 起息日
            if (!TextUtils.isEmpty(loan.getStartLoanDate()))
                newProjectHolder.invest_new_more_qixiri.setText(loan.getStartLoanDate());
            else
                newProjectHolder.invest_new_more_qixiri.setText("--");

            // 风险提示
            if (!TextUtils.isEmpty(loan.getRiskWarning()))
                newProjectHolder.invest_new_more_riskwarning.setText(loan.getRiskWarning());
            else
                newProjectHolder.invest_new_more_riskwarning.setText("--");

            // 保障措施
            if (!TextUtils.isEmpty(loan.getGuaranteeMeasures()))
                newProjectHolder.invest_new_more_fkcs.setText(loan.getGuaranteeMeasures());
            else
                newProjectHolder.invest_new_more_fkcs.setText("--");

            // 历史逾期次数
            if (!TextUtils.isEmpty(loan.getOverdueCount()))
                newProjectHolder.invest_new_more_yqcs.setText(loan.getOverdueCount() + "次");
            else
                newProjectHolder.invest_new_more_yqcs.setText("--");

            // 历史逾期金额
            if (!TextUtils.isEmpty(loan.getOverdueMoney()))
                newProjectHolder.invest_new_more_yqje.setText(AmountFormatter.format(
                        AmountFormatter.parse(loan.getOverdueMoney())) + "元");
            else
                newProjectHolder.invest_new_more_yqje.setText("--");
            // 相关费用，末尾六个字符可点击
            if (!TextUtils.isEmpty(loan.getRelatedFee())) {
                // A transparent highlight keeps the tapped link from drawing a colored background
                // while pressed.
                newProjectHolder.invest_new_more_xiangguanfeiyong.setHighlightColor(getResources().getColor(android.R.color.transparent));

                // The last six characters become the link. A 20-character fee text gets a span
                // from 14 to 20, and a text shorter than six characters is linked whole.
                SpannableString spanString = new SpannableString(loan.getRelatedFee());
                // The span opens IntegralRegulationActivity from mContext;
                // SPAN_EXCLUSIVE_EXCLUSIVE means text inserted at either end of the range does not
                // join the link.
                spanString.setSpan(new TextClickable(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent intent = new Intent(mContext, IntegralRegulationActivity.class);
                        startActivity(intent);
                    }
                }, mContext), Math.max(0, spanString.length() - 6), spanString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The SpannableString itself is set so that its span stays attached to the
                // displayed text.
                newProjectHolder.invest_new_more_xiangguanfeiyong.setText(spanString);
                // LinkMovementMethod routes touches on the text to clickable spans at the touched
                // position; without it the span gets no clicks.
                newProjectHolder.invest_new_more_xiangguanfeiyong.setMovementMethod(LinkMovementMethod.getInstance());
            } else {
                newProjectHolder.invest_new_more_xiangguanfeiyong.setText("--");
            }

            // 资金流向
            if (!TextUtils.isEmpty(loan.getHsCard()))
                newProjectHolder.invest_new_more_zijinliuxiang.setText("银行存管账户 " + AmountFormatter.mask(4, 0, loan.getHsCard()));
            else
                newProjectHolder.invest_new_more_zijinliuxiang.setText("--");
            // 担保机构
            if (!TextUtils.isEmpty(loan.getGuarantyAgency()))
                newProjectHolder.invest_new_more_guarantyAgency.setText(loan.getGuarantyAgency());
            else
                newProjectHolder.invest_new_more_guarantyAgency.setText("--");
        }
    }


    /**
     * 借款人信息
     *
     * @param personalInfo
     */
    private void setPersonalInfo(LoanPersonalInfo personalInfo) {
        // A null info object changes nothing, leaving both borrower containers at their current
        // visibility.
        if (personalInfo != null) {
            // The holder binds inside loan_personal_info_new, which must already be bound on the
            // fragment.
            PersonInfoHolder personInfoHolder = new PersonInfoHolder();
            // Only one borrower section is visible at a time: the company one is hidden here, and
            // setCompanyInfo does the reverse.
            loan_company_info_new.setVisibility(View.GONE);
            loan_personal_info_new.setVisibility(View.VISIBLE);
        // The name and, next, the ID go through AmountFormatter.mask before display; all other
        // personal fields are shown as received.
        if (!TextUtils.isEmpty(personalInfo.getName()))
            personInfoHolder.loan_personal_name.setText(AmountFormatter.mask(1, 0, personalInfo.getName()));
        else
            personInfoHolder.loan_personal_name.setText("--");

        if (!TextUtils.isEmpty(personalInfo.getID()))
            personInfoHolder.loan_personal_id.setText(AmountFormatter.mask(3, 4, personalInfo.getID()));
        else
            personInfoHolder.loan_personal_id.setText("--");

        if (!TextUtils.isEmpty(personalInfo.getAssetsInfo()))
            personInfoHolder.loan_assetsInfo.setText(personalInfo.getAssetsInfo());
        else
            personInfoHolder.loan_assetsInfo.setText("--");

        if (!TextUtils.isEmpty(personalInfo.getCreditInfo()))
            personInfoHolder.loan_creditInfo.setText(personalInfo.getCreditInfo());
        else
            personInfoHolder.loan_creditInfo.setText("--");

        if (!TextUtils.isEmpty(personalInfo.getOtherLendInfo()))
            personInfoHolder.loan_otherLendInfo.setText(personalInfo.getOtherLendInfo());
        else
            personInfoHolder.loan_otherLendInfo.setText("--");

        // The expected number and income fields are shown as plain strings, with no formatting or
        // unit added.
        if (!TextUtils.isEmpty(personalInfo.getExpectedNum()))
            personInfoHolder.loan_personal_expectedNum.setText(personalInfo.getExpectedNum());
        else
            personInfoHolder.loan_personal_expectedNum.setText("--");

        if (!TextUtils.isEmpty(personalInfo.getIncomeAndLia()))
            personInfoHolder.loan_personal_incomeAndLia.setText(personalInfo.getIncomeAndLia());
        else
            personInfoHolder.loan_personal_incomeAndLia.setText("--");

        if (!TextUtils.isEmpty(personalInfo.getIndustry()))
            personInfoHolder.loan_personal_industry.setText(personalInfo.getIndustry());
        else
            personInfoHolder.loan_personal_industry.setText("--");

        if (!TextUtils.isEmpty(personalInfo.getOtherDisclosure()))
            personInfoHolder.loan_other_disclosure.setText(personalInfo.getOtherDisclosure());
        else
            personInfoHolder.loan_other_disclosure.setText("--");
        }
    }

    /**
     * 企业信息
     *
     * @param companyInfo
     */
    private void setCompanyInfo(LoanCompanyInfo companyInfo) {
        // Mirror of setPersonalInfo for company borrowers: null input leaves both containers as
        // they were.
        if (companyInfo != null) {

            // A fresh holder on each call binds inside loan_company_info_new.
            CompanyInfoHolder companyInfoHolder = new CompanyInfoHolder();
            loan_company_info_new.setVisibility(View.VISIBLE);
            loan_personal_info_new.setVisibility(View.GONE);
            // Company name, registered address, office location, operating area, social credit
            // code and the legal representative in the owner line are masked through
            // AmountFormatter.mask; the rest are shown as received or with a unit.
            if (!TextUtils.isEmpty(companyInfo.getCompanyName()))
                companyInfoHolder.loan_company_name.setText(AmountFormatter.mask(2, 4, companyInfo.getCompanyName()));
            else
                companyInfoHolder.loan_company_name.setText("--");

            if (!TextUtils.isEmpty(companyInfo.getCreateTime()))
                companyInfoHolder.loan_company_register_date.setText(companyInfo.getCreateTime());
            else
                companyInfoHolder.loan_company_register_date.setText("--");

            if (!TextUtils.isEmpty(companyInfo.getRegisteredAddress()))
                companyInfoHolder.loan_register_address.setText(AmountFormatter.mask(2, 2, companyInfo.getRegisteredAddress()));
            else
                companyInfoHolder.loan_register_address.setText("--");

            // Registered capital is converted by AmountFormatter.parse and then
            // string-concatenated with the unit, while paid capital below is joined to the unit
            // unchanged.
            if (!TextUtils.isEmpty(companyInfo.getRegisteredCapital()))
                companyInfoHolder.loan_company_register_money.setText(AmountFormatter.parse(companyInfo.getRegisteredCapital()) + "万元");
            else
                companyInfoHolder.loan_company_register_money.setText("--");

            if (!TextUtils.isEmpty(companyInfo.getShareholderInfo()))
                companyInfoHolder.loan_share_info_type.setText(companyInfo.getShareholderInfo());
            else
                companyInfoHolder.loan_share_info_type.setText("--");

            if (!TextUtils.isEmpty(companyInfo.getPaidCapital()))
                companyInfoHolder.loan_company_actual.setText(companyInfo.getPaidCapital() + "万元");
            else
                companyInfoHolder.loan_company_actual.setText("--");

            if (!TextUtils.isEmpty(companyInfo.getOfficeLocation()))
                companyInfoHolder.loan_company_office_time.setText(AmountFormatter.mask(2, 2, companyInfo.getOfficeLocation()));
            else
                companyInfoHolder.loan_company_office_time.setText("--");

            if (!TextUtils.isEmpty(companyInfo.getOperatingArea()))
                companyInfoHolder.loan_company_area.setText(AmountFormatter.mask(2, 2, companyInfo.getOperatingArea()));
            else
                companyInfoHolder.loan_company_area.setText("--");

            if (!TextUtils.isEmpty(companyInfo.getOtherDisclosure()))
                companyInfoHolder.loan_company_other_disclosure.setText(companyInfo.getOtherDisclosure());
            else
                companyInfoHolder.loan_company_other_disclosure.setText("--");

            if (!TextUtils.isEmpty(companyInfo.getSocialCreditCode()))
                companyInfoHolder.loan_company_socialCreditCode.setText(AmountFormatter.mask(4, 0, companyInfo.getSocialCreditCode()));
            else
                companyInfoHolder.loan_company_socialCreditCode.setText("--");

            // Both values must be non-empty; with a representative name but an empty credit info
            // the whole line shows "--".
            if (!TextUtils.isEmpty(companyInfo.getLegalRepresentative()) && !TextUtils.isEmpty(companyInfo.getCreditInfo()))
                companyInfoHolder.loan_company_owner.setText(AmountFormatter.mask(1, 0, companyInfo.getLegalRepresentative()) + ", " + companyInfo.getCreditInfo());
            else
                companyInfoHolder.loan_company_owner.setText("--");

            if (!TextUtils.isEmpty(companyInfo.getExpectedNum()))
                companyInfoHolder.loan_company_expectedNum.setText(companyInfo.getExpectedNum());
            else
                companyInfoHolder.loan_company_expectedNum.setText("--");

            if (!TextUtils.isEmpty(companyInfo.getIncomeAndLia()))
                companyInfoHolder.loan_company_incomeAndLia.setText(companyInfo.getIncomeAndLia());
            else
                companyInfoHolder.loan_company_incomeAndLia.setText("--");

            if (!TextUtils.isEmpty(companyInfo.getIndustry()))
                companyInfoHolder.loan_company_industry.setText(companyInfo.getIndustry());
            else
                companyInfoHolder.loan_company_industry.setText("--");
        }
    }


    // 车抵押
    private void setCarYa(UserLoanDetail loan) {
        // Fills the mortgage variant of the collateral block: shows the block, sets its title,
        // then eight value fields, masking the license and engine numbers. The label beside the
        // first value keeps its layout text, since only setCarRong rewrites it. Does nothing while
        // newProjectHolder is null.
        if (newProjectHolder != null) {

            newProjectHolder.invest_new_project_car.setVisibility(View.VISIBLE);
            // 抵押标题
            newProjectHolder.investNewProjectCarTitle.setText("抵押物信息");
            // 抵押物
            if (!TextUtils.isEmpty(loan.getPawn()))
                newProjectHolder.investNewMoreProjectCarDyw.setText(loan.getPawn());
            else
                newProjectHolder.investNewMoreProjectCarDyw.setText("--");

            // 品牌
            if (!TextUtils.isEmpty(loan.getBrand()))
                newProjectHolder.investNewMoreProjectCarPp.setText(loan.getBrand());
            else
                newProjectHolder.investNewMoreProjectCarPp.setText("--");

            // 型号
            if (!TextUtils.isEmpty(loan.getProductModel()))
                newProjectHolder.investNewMoreProjectCarXh.setText(loan.getProductModel());
            else
                newProjectHolder.investNewMoreProjectCarXh.setText("--");
            // 购买时间
            if (!TextUtils.isEmpty(loan.getPurchaseDate()))
                newProjectHolder.investNewMoreProjectCarGmsj.setText(loan.getPurchaseDate());
            else
                newProjectHolder.investNewMoreProjectCarGmsj.setText("--");
            // 车牌号
            if (!TextUtils.isEmpty(loan.getLicenseNumber()))
                newProjectHolder.invest_new_more_project_car_licenseNo.setText(AmountFormatter.mask(2, 0, loan.getLicenseNumber()));
            else
                newProjectHolder.invest_new_more_project_car_licenseNo.setText("--");

            // 发动机号
            if (!TextUtils.isEmpty(loan.getEngineNumber()))
                newProjectHolder.invest_new_more_project_car_engineNo.setText(AmountFormatter.mask(2, 0, loan.getEngineNumber()));
            else
                newProjectHolder.invest_new_more_project_car_engineNo.setText("--");

            // 排量
            if (!TextUtils.isEmpty(loan.getDisplacement()))
                newProjectHolder.invest_new_more_project_car_displacement.setText(loan.getDisplacement());
            else
                newProjectHolder.invest_new_more_project_car_displacement.setText("--");

            // 行驶公里
            if (!TextUtils.isEmpty(loan.getRunMileage()))
                newProjectHolder.invest_new_more_project_car_runMileage.setText((loan.getRunMileage()) + "km");
            else
                newProjectHolder.invest_new_more_project_car_runMileage.setText("--");
        }
    }

    // 车融
    public void setCarRong(UserLoanDetail loan) {
        // Leasing variant of the same block: changes both the title and the first label, and fills
        // only the first four values; the license, engine, displacement and mileage views keep
        // their layout text.
        if (newProjectHolder != null) {
            newProjectHolder.invest_new_project_car.setVisibility(View.VISIBLE);
            // 标题
            newProjectHolder.investNewProjectCarTitle.setText("租赁物信息");
            // Rewriting the label next to the first value is what sets this block apart from
            // setCarYa's, beyond the title.
            newProjectHolder.invest_new_project_tv_dyw.setText("租赁物");
            // 租赁物
            if (!TextUtils.isEmpty(loan.getPawn()))
                newProjectHolder.investNewMoreProjectCarDyw.setText(loan.getPawn());
            else
                newProjectHolder.investNewMoreProjectCarDyw.setText("--");

            // 品牌
            if (!TextUtils.isEmpty(loan.getBrand()))
                newProjectHolder.investNewMoreProjectCarPp.setText(loan.getBrand());
            else
                newProjectHolder.investNewMoreProjectCarPp.setText("--");

            // 型号
            if (!TextUtils.isEmpty(loan.getProductModel()))
                newProjectHolder.investNewMoreProjectCarXh.setText(loan.getProductModel());
            else
                newProjectHolder.investNewMoreProjectCarXh.setText("--");
            // 购买时间
            if (!TextUtils.isEmpty(loan.getPurchaseDate()))
                newProjectHolder.investNewMoreProjectCarGmsj.setText(loan.getPurchaseDate());
            else
                newProjectHolder.investNewMoreProjectCarGmsj.setText("--");
        }
    }

    /**
     * Chooses the collateral block from getMs(): one value selects setCarYa, another setCarRong,
     * and any other value, null included, hides the block. The else branch reads newProjectHolder
     * directly, so this must run after the holder is created.
     */
    private void setDiYaWuInfo(UserLoanDetail loan) {
        if ("车押".equals(loan.getMs())) {
            setCarYa(loan);
        } else if ("融资租赁".equals(loan.getMs())) {
            setCarRong(loan);
        } else {
            // With no matching type the whole car block is hidden and none of its fields are
            // filled.
            newProjectHolder.invest_new_project_car.setVisibility(View.GONE);
        }
    }

    /**
     * Turns the review map into a list of one-entry maps so each grid cell can show one key and
     * its status; a map of three entries gives a list of three and a three-cell grid, in the map's
     * iteration order. A null map leaves the grid without a new adapter.
     */
    private void setAttachShenheStatus(Map<String, String> conInfo) {
        if (conInfo != null) {
            List<Map<String, String>> htzl_list = new ArrayList<>();
            for (Map.Entry<String, String> entry : conInfo.entrySet()) {
                Map<String, String> map_htzl = new HashMap<>();
                map_htzl.put(entry.getKey(), entry.getValue());
                htzl_list.add(map_htzl);
            }
            // mContext must already be set, since the adapter takes its inflater from it.
            AttachShenheGridAdapter attachShenheGridAdapter = new AttachShenheGridAdapter(mContext, htzl_list);
            newProjectHolder.htzl_shenhe_list.setAdapter(attachShenheGridAdapter);
        }
    }


    /**
     * Attachment grid adapter kept as a field; each call to setAttachmentData with a non-empty
     * list replaces it.
     */
    private NewCertificateGridAdapter newAdapter;

    /**
     * Shows the thumbnails when the list has at least one file, otherwise hides the label and the
     * review-status grid; a null or empty list takes the else branch and leaves newAdapter
     * untouched.
     */
    private void setAttachmentData(List<UserLoanDetail.UploadFile> lstUploadFiles) {
        if (lstUploadFiles != null && lstUploadFiles.size() > 0) {
            newAdapter = new NewCertificateGridAdapter(mContext, lstUploadFiles);
            // The adapter is built even while the holder is null, but it is attached only when the
            // holder exists.
            if (newProjectHolder != null) {
                newProjectHolder.htzl_label.setVisibility(View.VISIBLE);
                newProjectHolder.htzl_shenhe_list.setVisibility(View.VISIBLE);
                newProjectHolder.gv_htzl.setAdapter(newAdapter);
            }
            // Asks the host's container to flush its height once the grid has its adapter; the
            // cast requires the host to be an InvestMoreActivity.
            InvestMoreActivity activity = (InvestMoreActivity) getActivity();
            activity.container.flushHeight();
        } else {
            if(newProjectHolder != null){
                newProjectHolder.htzl_shenhe_list.setVisibility(View.GONE);
                newProjectHolder.htzl_label.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Holder for every view of the common section; constructing it binds all fields at once, so
     * new_project_more must be bound on the fragment before the first new NewProjectHolder().
     */
    class NewProjectHolder {
        @Bind(R.id.invest_new_more_jkyt)
        TextView invest_new_more_jkyt;
        @Bind(R.id.invest_new_more_hkly)
        TextView invest_new_more_hkly;
        @Bind(R.id.invest_new_more_jkms)
        TextView invest_new_more_jkms;
        @Bind(R.id.invest_new_project_car_title)
        TextView investNewProjectCarTitle;
        @Bind(R.id.invest_new_more_project_car_dyw)
        TextView investNewMoreProjectCarDyw;
        @Bind(R.id.invest_new_more_project_car_pp)
        TextView investNewMoreProjectCarPp;
        @Bind(R.id.invest_new_more_project_car_xh)
        TextView investNewMoreProjectCarXh;
        @Bind(R.id.invest_new_more_project_car_gmsj)
        TextView investNewMoreProjectCarGmsj;
        @Bind(R.id.invest_new_more_project_car_licenseNo)
        TextView invest_new_more_project_car_licenseNo;
        @Bind(R.id.invest_new_more_project_car_engineNo)
        TextView invest_new_more_project_car_engineNo;
        @Bind(R.id.invest_new_more_project_car_displacement)
        TextView invest_new_more_project_car_displacement;
        @Bind(R.id.invest_new_more_project_car_runMileage)
        TextView invest_new_more_project_car_runMileage;
        @Bind(R.id.invest_new_project_tv_dyw)
        TextView invest_new_project_tv_dyw;
        @Bind(R.id.htzl_label)
        TextView htzl_label;
        @Bind(R.id.gv_htzl)
        MyGridView gv_htzl;

        /**
         * The three stage frames; setProStatus expects each to hold an ImageView as child 0 and a
         * TextView as child 1.
         */
        @Bind(R.id.pro_status_rongzizhong)
        FrameLayout pro_status_rongzizhong;
        @Bind(R.id.pro_status_fangkuanzhong)
        FrameLayout pro_status_fangkuanzhong;
        @Bind(R.id.pro_status_huaikuanzhong)
        FrameLayout pro_status_huaikuanzhong;

        @Bind(R.id.invest_new_more_qixiri)
        TextView invest_new_more_qixiri;
        @Bind(R.id.invest_new_more_riskwarning)
        TextView invest_new_more_riskwarning;
        @Bind(R.id.invest_new_more_zijinliuxiang)
        TextView invest_new_more_zijinliuxiang;
        @Bind(R.id.invest_new_more_xiangguanfeiyong)
        TextView invest_new_more_xiangguanfeiyong;
        @Bind(R.id.invest_new_more_guarantyAgency)
        TextView invest_new_more_guarantyAgency;
        @Bind(R.id.invest_new_more_fkcs)
        TextView invest_new_more_fkcs;
        @Bind(R.id.invest_new_more_yqcs)
        TextView invest_new_more_yqcs;
        @Bind(R.id.invest_new_more_yqje)
        TextView invest_new_more_yqje;
        /**
         * Declared as plain View because only its visibility is changed.
         */
        @Bind(R.id.invest_new_project_car)
        View invest_new_project_car;
        @Bind(R.id.htzl_shenhe_list)
        MyGridView htzl_shenhe_list;

        /**
         * Binding in the constructor makes the holder usable as soon as it exists; nothing else
         * assigns these fields.
         */
        public NewProjectHolder() {
            ButterKnife.bind(this, new_project_more);
        }
    }

    // 企业信息的holder
    class CompanyInfoHolder {

        @Bind(R.id.loan_company_name)
        TextView loan_company_name;
        @Bind(R.id.loan_company_register_date)
        TextView loan_company_register_date;
        @Bind(R.id.loan_register_address)
        TextView loan_register_address;
        @Bind(R.id.loan_company_register_money)
        TextView loan_company_register_money;
        @Bind(R.id.loan_share_info_type)
        TextView loan_share_info_type;
        @Bind(R.id.loan_company_actual)
        TextView loan_company_actual;
        @Bind(R.id.loan_company_office_time)
        TextView loan_company_office_time;
        @Bind(R.id.loan_company_area)
        TextView loan_company_area;
        @Bind(R.id.loan_company_other_disclosure)
        TextView loan_company_other_disclosure;
        @Bind(R.id.loan_company_socialCreditCode)
        TextView loan_company_socialCreditCode;
        @Bind(R.id.loan_company_owner)
        TextView loan_company_owner;
        @Bind(R.id.loan_company_expectedNum)
        TextView loan_company_expectedNum;
        @Bind(R.id.loan_company_incomeAndLia)
        TextView loan_company_incomeAndLia;
        @Bind(R.id.loan_company_industry)
        TextView loan_company_industry;

        /**
         * Binds into loan_company_info_new; setCompanyInfo creates a new holder per call, so
         * repeated calls bind the same views again.
         */
        public CompanyInfoHolder() {
            ButterKnife.bind(this, loan_company_info_new);
        }
    }

    // 个人信息
    class PersonInfoHolder {

        @Bind(R.id.loan_personal_name)
        TextView loan_personal_name;
        @Bind(R.id.loan_personal_id)
        TextView loan_personal_id;
        @Bind(R.id.loan_assetsInfo)
        TextView loan_assetsInfo;
        @Bind(R.id.loan_creditInfo)
        TextView loan_creditInfo;
        @Bind(R.id.loan_otherLendInfo)
        TextView loan_otherLendInfo;
        @Bind(R.id.loan_other_disclosure)
        TextView loan_other_disclosure;
        @Bind(R.id.loan_personal_expectedNum)
        TextView loan_personal_expectedNum;
        @Bind(R.id.loan_personal_incomeAndLia)
        TextView loan_personal_incomeAndLia;
        @Bind(R.id.loan_personal_industry)
        TextView loan_personal_industry;

        /**
         * Binds into loan_personal_info_new on each construction, one holder per setPersonalInfo
         * call.
         */
        public PersonInfoHolder() {
            ButterKnife.bind(this, loan_personal_info_new);
        }
    }


    // 新的状态
    private void setProStatus(String str) {
        // Paints the three stage frames for one state string using the pro_status_ing,
        // pro_status_ed and pro_status_will icons with matching text colors. Each later case marks
        // earlier frames with pro_status_ed and the current one with pro_status_ing and white
        // text; for example the third case gives ed, ed, ing. Does nothing while newProjectHolder
        // is null.
        if (newProjectHolder != null) {
            // A switch on a null String throws NullPointerException, so null becomes the empty
            // string, which falls through to default.
            switch (str == null ? "" : str) {
                // 融资中
                case "融资中":
                    ((ImageView) newProjectHolder.pro_status_rongzizhong.getChildAt(0)).setImageResource(R.drawable.pro_status_ing);
                    ((TextView) newProjectHolder.pro_status_rongzizhong.getChildAt(1)).setTextColor(getResources().getColor(R.color.white));
                    // Only the first frame changes here; the other two keep the icons and colors
                    // their layout gives them.
                    break;
                // 放款中
                case "放款中":
                    // 融资中
                    ((ImageView) newProjectHolder.pro_status_rongzizhong.getChildAt(0)).setImageResource(R.drawable.pro_status_ed);
                    ((TextView) newProjectHolder.pro_status_rongzizhong.getChildAt(1)).setTextColor(getResources().getColor(R.color.collected_detailed_filter_text));
                    // 放款中
                    ((ImageView) newProjectHolder.pro_status_fangkuanzhong.getChildAt(0)).setImageResource(R.drawable.pro_status_ing);
                    ((TextView) newProjectHolder.pro_status_fangkuanzhong.getChildAt(1)).setTextColor(getResources().getColor(R.color.white));
                    break;
                // 还款中
                case "还款中":
                    // 融资中
                    ((ImageView) newProjectHolder.pro_status_rongzizhong.getChildAt(0)).setImageResource(R.drawable.pro_status_ed);
                    ((TextView) newProjectHolder.pro_status_rongzizhong.getChildAt(1)).setTextColor(getResources().getColor(R.color.collected_detailed_filter_text));
                    // 放款中
                    ((ImageView) newProjectHolder.pro_status_fangkuanzhong.getChildAt(0)).setImageResource(R.drawable.pro_status_ed);
                    ((TextView) newProjectHolder.pro_status_fangkuanzhong.getChildAt(1)).setTextColor(getResources().getColor(R.color.collected_detailed_filter_text));
                    // 还款中
                    ((ImageView) newProjectHolder.pro_status_huaikuanzhong.getChildAt(0)).setImageResource(R.drawable.pro_status_ing);
                    ((TextView) newProjectHolder.pro_status_huaikuanzhong.getChildAt(1)).setTextColor(getResources().getColor(R.color.white));
                    break;
                // All three frames get pro_status_ed, so no frame shows the active icon.
                case "已结束":
                    // 融资中
                    ((ImageView) newProjectHolder.pro_status_rongzizhong.getChildAt(0)).setImageResource(R.drawable.pro_status_ed);
                    ((TextView) newProjectHolder.pro_status_rongzizhong.getChildAt(1)).setTextColor(getResources().getColor(R.color.collected_detailed_filter_text));
                    // 放款中
                    ((ImageView) newProjectHolder.pro_status_fangkuanzhong.getChildAt(0)).setImageResource(R.drawable.pro_status_ed);
                    ((TextView) newProjectHolder.pro_status_fangkuanzhong.getChildAt(1)).setTextColor(getResources().getColor(R.color.collected_detailed_filter_text));
                    // 还款中
                    ((ImageView) newProjectHolder.pro_status_huaikuanzhong.getChildAt(0)).setImageResource(R.drawable.pro_status_ed);
                    ((TextView) newProjectHolder.pro_status_huaikuanzhong.getChildAt(1)).setTextColor(getResources().getColor(R.color.collected_detailed_filter_text));
                    break;
                // Unknown, empty or null state: all three frames get pro_status_will with the
                // font_shen color.
                default:
                    // 融资中
                    ((ImageView) newProjectHolder.pro_status_rongzizhong.getChildAt(0)).setImageResource(R.drawable.pro_status_will);
                    ((TextView) newProjectHolder.pro_status_rongzizhong.getChildAt(1)).setTextColor(getResources().getColor(R.color.font_shen));
                    // 放款中
                    ((ImageView) newProjectHolder.pro_status_fangkuanzhong.getChildAt(0)).setImageResource(R.drawable.pro_status_will);
                    ((TextView) newProjectHolder.pro_status_fangkuanzhong.getChildAt(1)).setTextColor(getResources().getColor(R.color.font_shen));
                    // 还款中
                    ((ImageView) newProjectHolder.pro_status_huaikuanzhong.getChildAt(0)).setImageResource(R.drawable.pro_status_will);
                    ((TextView) newProjectHolder.pro_status_huaikuanzhong.getChildAt(1)).setTextColor(getResources().getColor(R.color.font_shen));
                    break;
            }
        }

    }

    /**
     * Grid adapter for the review statuses; each item is a one-entry map from a label to its
     * status text.
     */
    class AttachShenheGridAdapter extends BaseAdapter {

        List<Map<String, String>> list;
        LayoutInflater inflater;

        /**
         * Keeps the given list by reference, so later changes to that list show up the next time
         * the grid asks for items.
         */
        public AttachShenheGridAdapter(Context context, List<Map<String, String>> list) {
            this.list = list;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            // A null list counts as empty, so the grid shows no cells.
            return list != null ? list.size() : 0;
        }

        @Override
        public Map<String, String> getItem(int position) {
            // An out-of-range position throws, as List.get does.
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Positions double as ids; BaseAdapter reports that ids are not stable.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A row is inflated only when there is none to reuse; the holder travels in the row's
            // tag, so a reused row skips binding again.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.htzl_list_item, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            Map<String, String> map = getItem(position);
            Map.Entry<String, String> entry = null;
            // Only the first entry is read; maps built by setAttachShenheStatus hold exactly one.
            Iterator<Map.Entry<String, String>> iterator = map.entrySet().iterator();
            if (iterator.hasNext()) {
                entry = iterator.next();
            }
            // With an empty map nothing is set, so a reused row keeps its earlier text and icon.
            if (entry != null) {
                holder.htzl_item_text.setText(entry.getKey());
                // Only the exact status string selects check_in; any other value, null included,
                // shows check_out.
                if ("已审核".equals(entry.getValue())) {
                    holder.htzl_item_img.setImageResource(R.drawable.check_in);
                } else {
                    holder.htzl_item_img.setImageResource(R.drawable.check_out);
                }
            }
            return convertView;
        }

        class ViewHolder {

            @Bind(R.id.htzl_item_text)
            TextView htzl_item_text;
            @Bind(R.id.htzl_item_img)
            ImageView htzl_item_img;

            /**
             * Binds against the row itself, so both ids must be in htzl_list_item.
             */
            public ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Grid adapter for uploaded files: each cell loads the file's URL as an image and opens
     * PhotoAmplificationActivity when tapped.
     */
    class NewCertificateGridAdapter extends BaseAdapter {

        List<UserLoanDetail.UploadFile> list;
        LayoutInflater inflater;

        /**
         * Keeps the given list by reference; getView and the click listener both read it at the
         * time they run.
         */
        public NewCertificateGridAdapter(Context context, List<UserLoanDetail.UploadFile> list) {
            this.list = list;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            // A null list counts as empty, so no cells are built.
            return list != null ? list.size() : 0;
        }

        @Override
        public UserLoanDetail.UploadFile getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Positions double as ids, as in the review adapter.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.gv_car_item, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // The URL goes to Glide with mContext; a new into() on a reused view replaces that
            // view's earlier load.
            String imgPath = list.get(position).getFileUrl();
            Glide.with(mContext).load(imgPath).into(holder.iv_icon);

            ((InvestMoreActivity)getActivity()).container.flushHeight();
            // holder is assigned in two branches, so it is not effectively final; this final copy
            // lets the anonymous listener use it.
            final ViewHolder clickHolder = holder;
            // The listener is set again on every getView, so a reused view always opens the image
            // for its current position; position is final for the same capture reason.
            holder.iv_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, PhotoAmplificationActivity.class);
                    String url = list.get(position).getFileUrl();
                    intent.putExtra("images", url);
                    // The view's on-screen position and size go with the intent as locationX,
                    // locationY, width and height, next to the image URL under "images".
                    int[] location = new int[2];
                    clickHolder.iv_icon.getLocationOnScreen(location);
                    intent.putExtra("locationX", location[0]);
                    intent.putExtra("locationY", location[1]);
                    intent.putExtra("width", clickHolder.iv_icon.getWidth());
                    intent.putExtra("height", clickHolder.iv_icon.getHeight());
                    startActivity(intent);
                    // Passing 0 for both animations turns off the default activity transition.
                    getActivity().overridePendingTransition(0, 0);
                }
            });
            return convertView;
        }

        class ViewHolder {
            @Bind(R.id.gv_car_iv)
            ImageView iv_icon;

            /**
             * Binds against the inflated gv_car_item row, so gv_car_iv must be in that layout.
             */
            public ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
