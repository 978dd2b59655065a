/*
 * Builds a full-width popup whose two picture-source buttons share the caller's listener, which
 * must tell them apart by view id. The cancel button only dismisses the popup.
 */
package com.dortavia.invest.ui.component.PopupWindow;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.dortavia.invest.R;

/**
 * 头像选择: 拍照 (btn_take_photo) and 从相册选择 (btn_pick_photo) go to the given listener;
 * 取消 only closes the window.
 */
public class SelectPicPopupWindow extends PopupWindow {

    public SelectPicPopupWindow(Activity context, View.OnClickListener itemsOnClick) {
        super(context);
        // The layout is inflated with a null parent, so its root layout params are dropped, and
        // the size comes from setWidth and setHeight below.
        View view = LayoutInflater.from(context).inflate(R.layout.select_pic_popup, null);
        view.findViewById(R.id.btn_take_photo).setOnClickListener(itemsOnClick);
        view.findViewById(R.id.btn_pick_photo).setOnClickListener(itemsOnClick);
        view.findViewById(R.id.select_pic_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable, so the popup takes key events and the back key closes it.
        setFocusable(true);
        // 点击窗口外部关闭
        setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(true);
    }
}
