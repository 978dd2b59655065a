/*
 * Shows a fixed web page inside a fragment that can register its root view with a
 * WrapContentHeightViewPager. inflaterView inflates the layout and, when a pager was given,
 * registers the view under this fragment's position. initData then loads the page path appended to
 * ServiceUrls.baseUrl into the bound web view.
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

public class ExperienceScaleMoreFragment extends BaseFragment {

    @Bind(R.id.experience_scale_webview)
    MyWebView webview;
    Context mContext; // 上下文
    private WrapContentHeightViewPager vp;
    private  int position;
    public ExperienceScaleMoreFragment(){

    }
    /**
     * When Android recreates the fragment it calls the no-arg constructor, so vp is null and
     * position is 0, and inflaterView skips the pager registration.
     */
    @SuppressLint("ValidFragment")
    public ExperienceScaleMoreFragment(WrapContentHeightViewPager vp, int i) {
        super();
        this.vp = vp;
        this.position=i;
    }
    /**
     * 初始化view中数据
     * @param inflater 填充器
     * @param container 父容器
     * @param saveInstanceState 配置
     * @return View
     */
    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle saveInstanceState) {
        // attachToRoot is false here: the caller adds the view to container itself.
        View view = inflater.inflate(R.layout.experience_scale_more,container,false);
       if(vp!=null){
           vp.setObjectForPosition(view,position);
       }
        return view;
    }

    /**
     * 初始化Fragment的数据
     */
    @Override
    protected void initData() {
        super.initData();
        mContext = getActivity();
        webview.loadUrl(ServiceUrls.baseUrl + "/Mobile/http/experience/AppExperience.html");
    }

    @Override
    protected void initWidget(View view) {
        super.initWidget(view);
    }
}
