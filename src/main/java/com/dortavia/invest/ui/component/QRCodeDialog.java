/*
 * Shows an image file, named by the "filePath" argument, in a title-less dialog with a transparent
 * window background, then deletes that file once it has been decoded into a bitmap. Back and
 * outside touches close it.
 */
package com.dortavia.invest.ui.component;

import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import com.dortavia.invest.R;
import com.dortavia.invest.format.FileUtil;

public class QRCodeDialog extends DialogFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);// 去除标题
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
        View view = inflater.inflate(R.layout.qb_dialog, container, false);
        setCancelable(true);
        // The arguments bundle must be set before the dialog is shown; the bitmap is decoded
        // before the delete below, so the file is needed only until this view is built.
        String filePath = getArguments().getString("filePath");
        ImageView imageView = (ImageView) view.findViewById(R.id.qb_img);
        imageView.setImageBitmap(BitmapFactory.decodeFile(filePath));
        FileUtil.deleteFile(filePath);
        return view;
    }

}
