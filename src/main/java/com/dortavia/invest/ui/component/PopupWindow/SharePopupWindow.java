/*
 * Builds a full-width share popup. All four share targets go to one caller listener, which has to
 * switch on the clicked view's id. The cancel button dismisses the popup itself and never reaches
 * that listener.
 */
package com.dortavia.invest.ui.component.PopupWindow;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.dortavia.invest.R;

/**
 * 分享: 微信好友 (weichat_chat), 朋友圈 (weichat_friends), 二维码 (qb_share) and 复制链接
 * (copy_share) go to the given listener; 取消 only closes the window.
 */
public class SharePopupWindow extends PopupWindow {

    public SharePopupWindow(Context context, View.OnClickListener itemsOnClick) {
        super(context);
        // The layout is inflated with a null parent, so its root layout params are ignored and the
        // popup's size is set explicitly below.
        View view = LayoutInflater.from(context).inflate(R.layout.share_popup, null);
        view.findViewById(R.id.weichat_chat).setOnClickListener(itemsOnClick);
        view.findViewById(R.id.weichat_friends).setOnClickListener(itemsOnClick);
        view.findViewById(R.id.qb_share).setOnClickListener(itemsOnClick);
        view.findViewById(R.id.copy_share).setOnClickListener(itemsOnClick);
        view.findViewById(R.id.share_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable, so the back key closes the popup before it reaches the activity.
        setFocusable(true);
        // 点击窗口外部关闭
        setBackgroundDrawable(new BitmapDrawable());
        // Together with the non-null background above, this lets a touch outside the content
        // dismiss the popup.
        setOutsideTouchable(true);
    }
}
