/*
 * Lets the user enter or confirm a bank card number, checks it with the server, and opens
 * AddBankCardActivity with the returned card type when the card's bank is supported. At startup
 * initData fills in the number from the "Bank_Card_Num" extra and fetches the supported banks,
 * which fill bankTypeList and the visible list of bank names. MyTextWatch enables the verify
 * button only at 16 or more characters and shows the clear control while the trimmed text is not
 * empty. isSupportBanks reads bankTypeList, so a verification that returns before the bank list
 * has loaded accepts any bank.
 */
package com.dortavia.invest.ui.my.bankcard;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.dortavia.invest.R;
import com.dortavia.invest.api.ExceptionMapper;
import com.dortavia.invest.api.InvestApi;
import com.dortavia.invest.net.callback.ApiCallback;
import com.dortavia.invest.beans.BankBfTypeItem;
import com.dortavia.invest.beans.BankBfTypeList;
import com.dortavia.invest.beans.BankCardType;
import com.dortavia.invest.beans.request.RequestParam;
import com.dortavia.invest.beans.request.VerifyBankTypeBody;
import com.dortavia.invest.format.AesCrypto;
import com.dortavia.invest.util.MessageHelper;
import com.dortavia.invest.ui.core.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class VerifyBankTypeActivity extends BaseActivity {
    @Bind(R.id.bank_card_code)
    EditText bankCardCode;
    @Bind(R.id.verify_bank_bt)
    Button verifyBankBt;
    @Bind(R.id.lg_remove_number)
    RelativeLayout lg_remove_number;
    @Bind(R.id.support_banks_text)
    TextView support_banks_text;
    @Bind(R.id.support_banks_container)
    RelativeLayout support_banks_container;
    String bankCardNum;
    private Context context;
    String supportBanks;
    /**
     * Null until getBFSupportBanks succeeds, and replaced with a new list on each success.
     */
    List<BankBfTypeItem> bankTypeList;

    @Override
    protected void initData() {
        super.initData();
        context = this;
        if (getIntent() != null) {
            bankCardNum = getIntent().getStringExtra("Bank_Card_Num");
        }
        // A number passed in enables the button directly, without the 16-character check that
        // MyTextWatch applies.
        if (!TextUtils.isEmpty(bankCardNum)) {
            bankCardCode.setText(bankCardNum);
            // Puts the cursor after the last digit of the number that was filled in.
            bankCardCode.setSelection(bankCardNum.length());
            verifyBankBt.setEnabled(true);
        } else {
            verifyBankBt.setEnabled(false);
        }

        getBFSupportBanks();

    }

    @Override
    protected void initWidget() {
        super.initWidget();
        bankCardCode.addTextChangedListener(new MyTextWatch());
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.verify_bank_card);
    }

    @OnClick(R.id.verify_bank_bt)
    void verifyBank(View view) {
        // Only non-empty text is sent, and the length is not checked again here because the button
        // state already covers it.
        if (null != bankCardCode.getText() && !"".equals(bankCardCode.getText().toString())) {
            bankCardVerification(bankCardCode.getText().toString());
        }
    }

    @OnClick(R.id.lg_remove_number)
    void lg_remove_numberClick() {
        // With the watcher attached, setting empty text runs checkInput, which disables the button
        // and hides this clear control.
        bankCardCode.setText("");
    }

    private void getBFSupportBanks() {
        InvestApi.getBfSupportBanks(new ApiCallback<BankBfTypeList>() {
            @Override
            public void onError(ExceptionMapper.ApiException exception) {
                MessageHelper.showApiError(context, exception);
            }

            @Override
            public void onSuccess(BankBfTypeList data) {
                // Skips the UI update if the activity was destroyed while the request was in
                // flight.
                if (VerifyBankTypeActivity.this.currentState == ActivityState.DESTROY) return;
                if (null != data) {
                    bankTypeList = new ArrayList<>();
                    bankTypeList.addAll(data.getDatas());
                    // Joins the names with "、" and adds no separator after the last one: banks A,
                    // B, C give "A、B、C".
                    StringBuffer buffer = new StringBuffer();
                    for (int i = 0; i < bankTypeList.size(); i++) {
                        buffer.append(bankTypeList.get(i).getBankName());
                        if (bankTypeList.size() > 0 && i != bankTypeList.size() - 1) {
                            buffer.append("、");
                        }
                    }
                    supportBanks = buffer.toString();
                    support_banks_text.setText(supportBanks);
                    // An empty result gives an empty string, which hides the whole supported-banks
                    // block.
                    support_banks_container.setVisibility(TextUtils.isEmpty(supportBanks) ? View.GONE : View.VISIBLE);
                }
            }
        });
    }

    private void bankCardVerification(String BankCardID) {
        RequestParam param = new RequestParam();
        // Each verification request puts a new key from AesCrypto.randomString() in its header.
        param.setHeader(param.getHeader().setPrivateKey(AesCrypto.randomString()));
        VerifyBankTypeBody body = new VerifyBankTypeBody();
        body.setBankcardID(BankCardID);
        param.setBody(body);

        InvestApi.bankCardVerification(param, new ApiCallback<BankCardType>() {
            @Override
            public void onSuccess(BankCardType data) {
                if (data != null) {
                    if (isSupportBanks(data)) {
                        Intent addBankCardIntent = new Intent(VerifyBankTypeActivity.this, AddBankCardActivity.class);
                        // The card type travels as an intent extra, so BankCardType must be
                        // Serializable or Parcelable.
                        addBankCardIntent.putExtra("bankCardType", data);
                        startActivity(addBankCardIntent);
                    } else {
                        Toast.makeText(context, "此卡暂不支持签约，请选择其他银行卡操作", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onError(ExceptionMapper.ApiException exception) {
                MessageHelper.showApiError(context, exception);
            }


        });
    }

    /**
     * Returns true when the bank list is null or empty. Otherwise it returns true only when the
     * bank names match exactly, and a null name on either side never matches. Example: list [X, Y]
     * with card bank Y gives true, and card bank Z or null gives false.
     */
    private boolean isSupportBanks(BankCardType data) {
        boolean flage = false;
        if (null != data) {
            if (null == bankTypeList || bankTypeList.size() <= 0) {
                flage = true;
            } else {
                for (int i = 0; i < bankTypeList.size(); i++) {
                    if (data.getBankName() != null && bankTypeList.get(i).getBankName() != null) {
                        if (data.getBankName().equals(bankTypeList.get(i).getBankName())) {
                            flage = true;
                            break;
                        }
                    }
                }
            }
        }
        return flage;
    }

    /**
     * 输入文字变更
     */
    private class MyTextWatch implements TextWatcher {
        // 后变更
        @Override
        public void afterTextChanged(Editable s) {

            // All three callbacks work out the same state. beforeTextChanged sees the text before
            // the edit, so the state that lasts comes from onTextChanged and afterTextChanged.
            verifyBankBt.setEnabled(checkInput());

        }

        // 前变更
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            verifyBankBt.setEnabled(checkInput());
        }

        // 发生变化中
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            verifyBankBt.setEnabled(checkInput());
        }

        private boolean checkInput() {
            // The clear control depends on the trimmed text, but the length rule below counts
            // untrimmed characters. For example, 16 spaces enable the button while the clear
            // control stays hidden.
            if (bankCardCode.getText() != null && !"".equals(bankCardCode.getText().toString().trim())) {
                lg_remove_number.setVisibility(View.VISIBLE);
            } else {
                lg_remove_number.setVisibility(View.INVISIBLE);
            }
            // The limit is 16 characters: 15 digits leave the button disabled and 16 enable it.
            return bankCardCode.getText() != null && bankCardCode.getText().toString().length() >= 16;

        }
    }

    @OnClick(R.id.left_res)
    void left_resClick() {
        this.backPressed();
    }
}
