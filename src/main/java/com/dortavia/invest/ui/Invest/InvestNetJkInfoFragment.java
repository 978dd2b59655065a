/*
 * Shows one borrower's profile. initData reads "userid" from the fragment arguments and requests
 * that user's info through InvestApi. When the request succeeds and the fragment is not destroyed,
 * bindUserInfo copies the fields into the bound views, masking the name and ID number first. When
 * built with a pager and position, the inflated view is registered with that pager for its page.
 */
package com.dortavia.invest.ui.Invest;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.dortavia.invest.R;
import com.dortavia.invest.api.ExceptionMapper;
import com.dortavia.invest.api.InvestApi;
import com.dortavia.invest.net.callback.ApiCallback;
import com.dortavia.invest.beans.UserInfo;
import com.dortavia.invest.format.AmountFormatter;
import com.dortavia.invest.ui.component.WrapContentHeightViewPager;
import com.dortavia.invest.ui.core.BaseFragment;
import com.dortavia.invest.util.DateUtil;
import com.dortavia.invest.util.MessageHelper;

public class InvestNetJkInfoFragment extends BaseFragment {
    @Bind(R.id.invest_net_info_username)
    TextView investNetInfoUsername;
    @Bind(R.id.invest_net_info_usersex)
    TextView investNetInfoUsersex;
    @Bind(R.id.invest_net_info_userage)
    TextView investNetInfoUserage;
    @Bind(R.id.invest_net_info_userid)
    TextView investNetInfoUserid;
    @Bind(R.id.invest_net_info_useraddress)
    TextView investNetInfoUseraddress;
    @Bind(R.id.invest_net_info_usermarriage)
    TextView investNetInfoUsermarriage;
    @Bind(R.id.invest_net_info_id_authentication)
    ImageView investNetInfoIDAuthentication;
    @Bind(R.id.invest_net_info_phone_authentication)
    ImageView investNetInfoPhoneAuthentication;
    @Bind(R.id.invest_net_info_email_authentication)
    ImageView investNetInfoEmailAuthentication;
    @Bind(R.id.invest_net_info_userlv)
    TextView investNetInfoUserlv;
    @Bind(R.id.invest_net_info_user_rg_date)
    TextView investNetInfoUserRgDate;
    @Bind(R.id.invest_net_info_yq_count)
    TextView invest_net_info_yq_count;
    @Bind(R.id.invest_net_info_yq_money)
    TextView invest_net_info_yq_money;
    private WrapContentHeightViewPager vp;
    /**
     * Page index under which inflaterView registers this fragment's view with vp.
     */
    private int position;
    private Context context;

    /**
     * Needed when the framework re-creates the fragment. In that case vp stays null, and
     * inflaterView skips the pager registration.
     */
    public InvestNetJkInfoFragment() {

    }

    /**
     * Passing state through a non-default constructor is flagged by lint because the framework
     * re-creates fragments with the no-arg constructor. The suppression silences that check, and
     * vp and position are then lost on re-creation.
     */
    @SuppressLint("ValidFragment")
    public InvestNetJkInfoFragment(WrapContentHeightViewPager vp, int position) {
        this.vp = vp;
        this.position = position;
    }

    @Override
    protected void initData() {
        super.initData();
        context = getActivity();
        // Requires arguments containing "userid". getArguments() returning null here would throw
        // before any request is sent.
        getLoanUserInfoByUserid(getArguments().getString("userid"));
    }

    @Override
    protected void initWidget(View father) {
        super.initWidget(father);
    }


    private void getLoanUserInfoByUserid(String userid) {
        InvestApi.getLoanUserInfo(userid, new ApiCallback<UserInfo>() {
            @Override
            public void onError(ExceptionMapper.ApiException exception) {
                // Errors are reported without checking the fragment state, unlike the success path
                // below.
                MessageHelper.showApiError(getContext(), exception);
            }

            @Override
            public void onSuccess(UserInfo userLoan) {
                // Views are only touched while the fragment is not destroyed, because unbinding
                // nulls the bound fields.
                if (currentState != FragmentState.DESTROY) {
                    bindUserInfo(userLoan);
                }
            }
        });
    }

    private void bindUserInfo(UserInfo userInfo) {


        // The displayed name is passed through AmountFormatter.mask before it is shown.
        investNetInfoUsername.setText(AmountFormatter.mask(1, 0, (userInfo.getTruename())));
        // Sex, age and marriage status are written only when present. Otherwise the layout's own
        // text stays. The empty-string concatenation turns each value into text.
        if (userInfo.getSex() != null) {
            investNetInfoUsersex.setText(userInfo.getSex()+"");
        }
        if (userInfo.getNl() != null) {
            investNetInfoUserage.setText(userInfo.getNl()+"");
        }
        investNetInfoUserid.setText(AmountFormatter.maskIdNumber((userInfo.getSfzhm())));
        // Address covers three cases: province and city concatenated (for example "A" and "B" give
        // "AB"), province alone, or city alone. When both are null the view is left unchanged.
        if (userInfo.getProvince() != null && userInfo.getCity() != null) {
            investNetInfoUseraddress.setText((userInfo.getProvince()) + (userInfo.getCity()));
        } else if (userInfo.getProvince() != null && userInfo.getCity() == null) {
            investNetInfoUseraddress.setText((userInfo.getProvince()) + "");

        } else if (userInfo.getProvince() == null && userInfo.getCity() != null) {
            investNetInfoUseraddress.setText((userInfo.getCity()) + "");
        }

        if (userInfo.getHyzk() != null) {
            investNetInfoUsermarriage.setText(userInfo.getHyzk() + "");
        }
        // The ID and phone icons are always set to the checked image, whatever the data says. Only
        // the email icon depends on the user info.
        investNetInfoIDAuthentication.setImageResource(R.drawable.check_in);
        investNetInfoPhoneAuthentication.setImageResource(R.drawable.check_in);
        if (userInfo.isMailConfirmed()) {
            investNetInfoEmailAuthentication.setImageResource(R.drawable.check_in);
        } else {
            investNetInfoEmailAuthentication.setImageResource(R.drawable.check_out);
        }

        if (userInfo.getLEVEL() != null) {
            // Level is shown with a "V" prefix, so a level of 3 displays as "V3". A null level
            // leaves the view as laid out.
            investNetInfoUserlv.setText("V" + userInfo.getLEVEL());
        }
        // Registration time is rendered as a date only, in the pattern yyyy-MM-dd.
        investNetInfoUserRgDate.setText(DateUtil.formatDateTime(userInfo.getAddtime(), "yyyy-MM-dd"));
        invest_net_info_yq_count.setText(userInfo.getOverdueNum() + "次");
        // The overdue amount is parsed by parseAmount, boxed with Double.valueOf, reformatted by
        // formatAmount, and suffixed with 元.
        invest_net_info_yq_money.setText((AmountFormatter.formatAmount(Double.valueOf(AmountFormatter.parseAmount(userInfo.getOverdueMoney()))) + "元"));
    }


    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached to the container here, because the fragment machinery adds the returned
        // view itself.
        View view = inflater.inflate(R.layout.invest_net_info, container, false);
        if (null != vp)
            vp.setObjectForPosition(view, position);
        return view;
    }
}
