/*
 * Shows a security-level page in a pager as a title line followed by a numbered list of
 * description rows. initData reads the title string and the description list from the arguments
 * and keeps the activity as context. initWidget then sets the title with a trailing colon and
 * builds one inflated row per description through setLvDesc. inflaterView registers the page
 * layout with the pager when one was given.
 */
package com.dortavia.invest.ui.Invest;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dortavia.invest.R;
import com.dortavia.invest.ui.component.WrapContentHeightViewPager;
import com.dortavia.invest.ui.core.BaseFragment;

import java.util.ArrayList;

public class SecurityLevelFragment extends BaseFragment {

    @Bind(R.id.security_lv_title)
    TextView securityLvTitle;
    @Bind(R.id.security_lv_desc_container)
    LinearLayout security_lv_desc_container;

    private WrapContentHeightViewPager vp;
    private int position;
    private Context context;

    private String lvTitle;
    private ArrayList<String> lvDesc;



    public SecurityLevelFragment() {
    }

    @SuppressLint("ValidFragment")
    public SecurityLevelFragment(WrapContentHeightViewPager vp, int position) {
        this.vp = vp;
        this.position = position;
    }

    //安全等级描述
    private void setLvDesc(ArrayList<String> lvDesc) {

        // Existing rows are removed first, so repeated calls don't stack duplicates; a null or
        // empty list leaves the container empty.
        security_lv_desc_container.removeAllViewsInLayout();


        if (lvDesc != null && lvDesc.size() > 0) {
            for (int i = 0; i < lvDesc.size(); i++) {
                View card = null;
                // Each row is inflated without a parent, so the layout attributes on the item's
                // root are not applied when addView attaches it.
                card = LayoutInflater.from(context).inflate(
                        R.layout.security_lv_item, null, false);

                security_lv_desc_container.addView(card);
                LvDescHolder holder = new LvDescHolder(card);

                // Rows are numbered from 1, so index 0 shows "( 1 )". The "" + concatenation turns
                // a null entry into the text null.
                holder.securlty_lv_no.setText("( " + (i + 1) + " )");

                holder.securlty_lv_desc.setText("" + lvDesc.get(i));
            }
        }
    }


    //安全等级View
    class LvDescHolder {
        @Bind(R.id.securlty_lv_no)
        TextView securlty_lv_no;
        @Bind(R.id.securlty_lv_desc)
        TextView securlty_lv_desc;

        public LvDescHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    //绑定自布局
    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.security_lv_group, container, false);
        if (vp != null) {
            vp.setObjectForPosition(view, position);
        }
        return view;
    }

    //开始数据初始化
    @Override
    protected void initData() {
        super.initData();
        context = getActivity();
        lvTitle = getArguments().getString("lvTitle");
        lvDesc = getArguments().getStringArrayList("lvDesc");
    }

    @Override
    protected void initWidget(View view) {
        super.initWidget(view);
        // The title keeps its layout text when no lvTitle argument was given; otherwise a colon is
        // appended, so "Level A" becomes "Level A:".
        if (lvTitle != null)
            securityLvTitle.setText(lvTitle + ":");
        setLvDesc(lvDesc);
    }
}
