/*
 * Password prompt dialog: the confirm button passes the trimmed input to the callback's
 * secondEventSendCode, or shows a toast when it is empty, and the cancel button calls firstEvent.
 * Button and title texts come from constructors or setters and are written to the saved state, so
 * a recreated dialog keeps its texts though its callback is gone. Back and outside touches do
 * nothing while a callback is held.
 */
package com.dortavia.invest.ui.component;

import android.annotation.SuppressLint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.dortavia.invest.R;
import com.dortavia.invest.ui.viewHelper.ViewInjectCallBack;

public class SecuritySettingDialog extends DialogFragment {
  private TextView                  confirm;
  private TextView                  cancel;
  private EditText                  et;
  private ViewInjectCallBack        callback;
  private String                    confirmTxt;
  private String                    cancelTxt;
  private String                    cwTxt;
  private TextView                  title;

  /**
   * Used when the system recreates the fragment; the callback stays null, so neither button
   * reaches a callback and only the empty-input toast still appears.
   */
  public SecuritySettingDialog() {
    this(null);
  }

  @SuppressLint("ValidFragment")
  public SecuritySettingDialog(ViewInjectCallBack callback) {
    if (callback != null)
      this.callback = callback;
  }

  @SuppressLint("ValidFragment")
  public SecuritySettingDialog(ViewInjectCallBack callback, String cwTxt) {
    if (callback != null)
      this.callback = callback;
    this.cwTxt = cwTxt;
  }

  @SuppressLint("ValidFragment")
  public SecuritySettingDialog(ViewInjectCallBack callback, String confirmTxt, String cancelTxt,
      String cwTxt) {
    if (callback != null)
      this.callback = callback;
    this.cwTxt = cwTxt;
    this.confirmTxt = confirmTxt;
    this.cancelTxt = cancelTxt;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    if (getDialog() != null) {
      getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);// 去除标题
      getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
    }
    View view = inflater.inflate(R.layout.security_setting_dialog, container, false);
    confirm = (TextView) view.findViewById(R.id.security_dialog_confirm);
    cancel = (TextView) view.findViewById(R.id.security_dialog_cancel);
    et = (EditText) view.findViewById(R.id.security_home_et);
    title = (TextView) view.findViewById(R.id.title_tv);
    cancel.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        if (callback != null)
          callback.firstEvent();
      }
    });
    confirm.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        // Input is trimmed before the check and before it is sent, so text of only spaces counts
        // as empty.
        if ("".equals(et.getText().toString().trim())) {
          Toast.makeText(getActivity(), "请输入登录密码！", Toast.LENGTH_SHORT).show();
        } else {
          if (callback != null)
            callback.secondEventSendCode(et.getText().toString().trim());
        }
      }
    });
    // Saved texts replace the constructor values, which do not survive recreation.
    if (savedInstanceState != null) {
      confirmTxt = savedInstanceState.getString("confirmTxt");
      cancelTxt = savedInstanceState.getString("cancelTxt");
      cwTxt = savedInstanceState.getString("cwTxt");
    }
    // A null text keeps the label set in the layout.
    if (confirmTxt != null) {
      confirm.setText(confirmTxt);
    }
    if (cancelTxt != null) {
      cancel.setText(cancelTxt);
    }
    if (cwTxt != null)
      title.setText(cwTxt);
    // Back and outside touches are ignored, so the buttons are the only way out,
    // unless the dialog was recreated without its callback.
    setCancelable(savedInstanceState != null && callback == null);
    return view;
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Null values are stored as well, so a restore gives null and the layout texts stay.
    outState.putString("confirmTxt", confirmTxt);
    outState.putString("cancelTxt", cancelTxt);
    outState.putString("cwTxt", cwTxt);
  }

  /**
   * Takes effect only if called before onCreateView, since the buttons are not updated here.
   */
  public void setConfirmTxt(String confirmTxt) {
    this.confirmTxt = confirmTxt;
  }

  public void setCancelTxt(String cancelTxt) {
    this.cancelTxt = cancelTxt;
  }
}
