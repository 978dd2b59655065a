/*
 * Shows a fixed rules web page as one page of a pager. inflaterView inflates the page layout and,
 * when a WrapContentHeightViewPager was passed in, registers the view at this fragment's position.
 * initData then loads a fixed path under ServiceUrls.baseUrl into the bound webview.
 */
package com.dortavia.invest.ui.Invest;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.dortavia.invest.R;
import com.dortavia.invest.request.ServiceUrls;
import com.dortavia.invest.ui.component.WrapContentHeightViewPager;
import com.dortavia.invest.ui.core.BaseFragment;
import com.dortavia.invest.ui.webview.MyWebView;

/**
 * 体验金使用规则
 */
public class ExperienceUseRuleFragment extends BaseFragment {
    private WrapContentHeightViewPager vp;
    private int position;
    Context mContext;
    @Bind(R.id.experience_scale_webview)
    MyWebView webview;

    public ExperienceUseRuleFragment() {
    }

    /**
     * The no-argument constructor leaves vp null and position 0, so inflaterView skips the pager
     * registration.
     */
    @SuppressLint("ValidFragment")
    public ExperienceUseRuleFragment(WrapContentHeightViewPager vp, int position) {
        this.vp = vp;
        this.position = position;
    }

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.experience_scale_more, container, false);
        if (vp != null) {
            vp.setObjectForPosition(view, position);
        }
        return view;
    }

    @Override
    protected void initData() {
        super.initData();
        mContext = getActivity();
        webview.loadUrl(ServiceUrls.baseUrl + "/Mobile/http/experience/AppExperiencerule.html");
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
    }


}
