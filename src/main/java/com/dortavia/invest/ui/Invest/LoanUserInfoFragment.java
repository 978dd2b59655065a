/*
 * Shows a borrower's profile page inside a pager: a masked name and ID number, the loan purpose,
 * asset, other and credit info, the overdue count and amount, and a grid of ID-card images that
 * open PhotoAmplificationActivity when tapped. inflaterView, initData and initWidget override
 * BaseFragment hooks. initWidget relies on the arguments and the two lists that initData sets, so
 * initData has to run first. After content changes, the host InvestMoreActivity's container is
 * told to flushHeight so the wrapped-height pager can resize.
 */
package com.dortavia.invest.ui.Invest;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dortavia.invest.R;
import com.dortavia.invest.format.AmountFormatter;
import com.dortavia.invest.beans.InvestItem;
import com.dortavia.invest.beans.NewUserLoanItem;
import com.dortavia.invest.beans.NewUserLoanItemWithCompany;
import com.dortavia.invest.beans.UserUpLoadByUseridItem;
import com.dortavia.invest.beans.UserUpLoadByUseridList;
import com.dortavia.invest.ui.component.GridView.MyGridView;
import com.dortavia.invest.ui.component.WrapContentHeightViewPager;
import com.dortavia.invest.ui.core.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class LoanUserInfoFragment extends BaseFragment {

    @Bind(R.id.invest_new_more_name)
    TextView investNewMoreName;  //借款人
    @Bind(R.id.loan_user_id_number)
    TextView loanUserIdNumber;
    @Bind(R.id.loan_purpose)
    TextView loanPurpose;    //借款目的
    @Bind(R.id.loan_user_zichan_info)
    TextView loanUserZichanInfo;
    @Bind(R.id.loan_user_other_info)
    TextView loanUserOtherInfo;
    @Bind(R.id.loan_user_credit_info)
    TextView loanUserCreditInfo;
    @Bind(R.id.loan_user_overdue_count)
    TextView loanUserOverdueCount;
    @Bind(R.id.loan_user_overdue_money)
    TextView loanUserOverdueMoney;

    @Bind(R.id.loan_user_id_img)  //身份证图片
    MyGridView loanUserIdImg;

    private InvestItem investItem;
    private NewUserLoanItemWithCompany newUserLoanItemWithCompany;

    private UserUpLoadByUseridList userUpLoadByUseridList;
    private List<UserUpLoadByUseridItem> list;
    private List<UserUpLoadByUseridItem> identityCardList;
    private NewCertificateGridAdapter adapter;

    private WrapContentHeightViewPager vp;
    private Context mContext;
    private int position;

    public LoanUserInfoFragment() {
    }

    /**
     * Keeps the pager and this page's index so inflaterView can register the layout with
     * setObjectForPosition; the no-argument constructor leaves vp null, and that registration is
     * then skipped.
     */
    @SuppressLint("ValidFragment")
    public LoanUserInfoFragment(WrapContentHeightViewPager vp, int position) {
        this.vp = vp;
        this.position = position;
    }

    /**
     * 设置附件数据
     *
     * @param userUpLoadByUseridList 附件列表
     */
    private void setAttachmentData(UserUpLoadByUseridList userUpLoadByUseridList) {
        // Both lists are cleared first, so a repeated call rebuilds them from scratch instead of
        // appending duplicates.
        list.clear();
        identityCardList.clear();
        list.addAll(userUpLoadByUseridList.getDatas());

        if (list != null) {
            //循环遍历取出身份证List
            for (UserUpLoadByUseridItem userUpLoadByUseridItem : list) {
                // Keeps only attachments whose file type equals this exact string; other
                // attachments stay in list but are not shown. getFileType must not return null
                // here, since equals is called on it.
                if (userUpLoadByUseridItem.getFileType().equals("身份证（马赛克）")) {
                    identityCardList.add(userUpLoadByUseridItem);
                }
            }

            // A fresh adapter over the filtered list is set on each call, and the outer container
            // height is flushed afterwards because the grid's height depends on its item count.
            adapter = new NewCertificateGridAdapter(mContext, identityCardList);
            loanUserIdImg.setAdapter(adapter);
            ((InvestMoreActivity) getActivity()).container.flushHeight();
        }
    }


    /**
     * 身份证适配器
     */
    class NewCertificateGridAdapter extends BaseAdapter {
        LayoutInflater inflater;
        List<UserUpLoadByUseridItem> list;

        //创建构造函数
        public NewCertificateGridAdapter(Context context, List<UserUpLoadByUseridItem> list) {
            this.list = list;
            inflater = LayoutInflater.from(context);
        }

        /**
         * A null list counts as empty, so the grid shows no cells instead of failing.
         */
        public int getCount() {
            return list != null ? list.size() : 0;
        }

        public UserUpLoadByUseridItem getItem(int position) {
            return list.get(position);
        }

        /**
         * The position itself serves as the id, so ids stay stable only while the list is
         * unchanged.
         */
        public long getItemId(int id) {
            return id;
        }


        public View getView(final int position, View view, ViewGroup p) {
            ViewHolder holder;
            // Cells are recycled: a new gv_car_item is inflated and its ViewHolder stored in the
            // tag only when the grid passes no convertView; otherwise the stored holder is reused
            // and only its image is reloaded.
            if (view == null) {
                view = inflater.inflate(R.layout.gv_car_item, null);
                holder = new ViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            // Glide loads the image from the item's file path asynchronously, so the container
            // height is flushed on every getView call and not once per grid.
            Glide.with(mContext).load(list.get(position).getFilePath()).into(holder.iv_icon);
            //刷新最外层布局的高度
            ((InvestMoreActivity) getActivity()).container.flushHeight();
            // A new listener is set on each bind, so the captured position always matches the row
            // that this recycled cell currently shows.
            holder.iv_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, PhotoAmplificationActivity.class);//创建Intent对象
                    intent.putExtra("images", list.get(position).getFilePath()); //将点击图片的路径传过去
                    // The thumbnail's on-screen x and y from getLocationOnScreen, plus its width
                    // and height, travel in the intent next to the image path;
                    // overridePendingTransition(0, 0) suppresses the default activity transition.
                    int[] location = new int[2];
                    holder.iv_icon.getLocationOnScreen(location);  //获取当前图片所在的位置x和y
                    intent.putExtra("locationX", location[0]);  //x坐标
                    intent.putExtra("locationY", location[1]);
                    intent.putExtra("width", holder.iv_icon.getWidth());  //图片的宽和高
                    intent.putExtra("height", holder.iv_icon.getHeight());
                    startActivity(intent);
                    getActivity().overridePendingTransition(0, 0);
                }
            });
            return view;
        }


        class ViewHolder {
            @Bind(R.id.gv_car_iv)
            ImageView iv_icon;

            public ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * 设置用户信息
     */
    private void setUserInfo() {
        // Returns without touching any view when the loan info or investItem is missing, which
        // leaves the layout's default texts; newUserLoanItemWithCompany itself must be non-null.
        NewUserLoanItem newUserLoanItem = newUserLoanItemWithCompany.getUserLoanInfo();
        if (newUserLoanItem == null || investItem == null) {
            return;
        }
        // Each text field falls back to "--" when its source string is null or empty, since
        // TextUtils.isEmpty covers both cases.
        if (!TextUtils.isEmpty(newUserLoanItem.getTruename())) {
            investNewMoreName.setText(AmountFormatter.maskText(1, 0, newUserLoanItem.getTruename()));
        } else {
            investNewMoreName.setText("--");
        }

        if (!TextUtils.isEmpty(newUserLoanItem.getIdCard())) {
            loanUserIdNumber.setText(AmountFormatter.maskIdCard(newUserLoanItem.getIdCard()));
        } else {
            loanUserIdNumber.setText("--");
        }

        // Loan purpose has a second source: investItem's getJkms value is used when the loan info
        // has none, and "--" appears only when both are empty.
        if (!TextUtils.isEmpty(newUserLoanItem.getLoanPurpose())) {
            loanPurpose.setText(newUserLoanItem.getLoanPurpose());
        } else if (!TextUtils.isEmpty(investItem.getJkms())) {
            loanPurpose.setText(investItem.getJkms());
        } else {
            loanPurpose.setText("--");
        }

        if (!TextUtils.isEmpty(newUserLoanItem.getAssetInfo())) {
            loanUserZichanInfo.setText(newUserLoanItem.getAssetInfo());
        } else {
            loanUserZichanInfo.setText("--");
        }

        if (!TextUtils.isEmpty(newUserLoanItem.getOtherInfo())) {
            loanUserOtherInfo.setText(newUserLoanItem.getOtherInfo());
        } else {
            loanUserOtherInfo.setText("--");
        }

        // When there is a credit value, the tzrmb drawable is attached on the right with 5 px of
        // padding. setCompoundDrawables needs explicit bounds, hence setBounds to the drawable's
        // minimum size. When there is none, the drawable is removed.
        if (!TextUtils.isEmpty(newUserLoanItem.getDJ())) {
            loanUserCreditInfo.setText(newUserLoanItem.getDJ());
            loanUserCreditInfo.setCompoundDrawablePadding(5);
            Drawable gradeIcon = getResources().getDrawable(R.drawable.tzrmb);
            gradeIcon.setBounds(0, 0, gradeIcon.getMinimumWidth(), gradeIcon.getMinimumHeight());
            loanUserCreditInfo.setCompoundDrawables(null, null, gradeIcon, null);
        } else {
            loanUserCreditInfo.setText("--");
            loanUserCreditInfo.setCompoundDrawables(null, null, null, null);
        }

        // Neither overdue field has a "--" fallback. The count gets the suffix 次, and
        // getOverdueMoney's value is converted with Double.valueOf before formatMoney adds 元.
        loanUserOverdueCount.setText(newUserLoanItem.getOverdueCount() + "次");
        loanUserOverdueMoney.setText(AmountFormatter.formatMoney(Double.valueOf(newUserLoanItem.getOverdueMoney())) + "元");
    }

    //绑定自布局
    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with attachToRoot false because the fragment system attaches it
        // to the container. When the fragment was built with a pager, the view is registered with
        // that pager under this page's index.
        View view = inflater.inflate(R.layout.loan_user_info, container, false);
        if (vp != null) {
            vp.setObjectForPosition(view, position);
        }
        return view;
    }

    //开始数据初始化
    @Override
    protected void initData() {
        super.initData();
        mContext = getActivity();
        // The arguments must carry the keys InvestItem, newUserLoanItemWithCompany and
        // userUpLoadByUseridList holding these bean types, since each value is cast directly.
        investItem = (InvestItem) getArguments().getSerializable("InvestItem");
        newUserLoanItemWithCompany = (NewUserLoanItemWithCompany) getArguments().getSerializable("newUserLoanItemWithCompany");
        userUpLoadByUseridList = (UserUpLoadByUseridList) getArguments().getSerializable("userUpLoadByUseridList");
        // setAttachmentData clears and fills these lists, so they have to exist before initWidget
        // runs.
        list = new ArrayList<>();
        identityCardList = new ArrayList<>();
    }

    @Override
    protected void initWidget(View view) {
        super.initWidget(view);
        // Text fields are filled before the attachment grid, so the height flush at the end of
        // setAttachmentData also covers the text changes.
        setUserInfo();
        setAttachmentData(userUpLoadByUseridList);
    }
}
