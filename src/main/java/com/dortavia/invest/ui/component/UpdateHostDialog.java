/*
 * Dialog for changing the service base URL: the text field starts with the URL in use, tapping a
 * list row copies that preset into the field, and OK dismisses the dialog and, when the trimmed
 * text differs from the current URL, stores it and releases the API client. Views are bound when
 * the view is created and unbound when it is destroyed.
 */
package com.dortavia.invest.ui.component;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dortavia.invest.R;
import com.dortavia.invest.api.InvestApi;
import com.dortavia.invest.request.ServiceUrls;

public class UpdateHostDialog extends DialogFragment {

    public static final int REQUEST_CODE = 0x01;

    public static final String KEY_HOST = "KEY_HOST";

    @Bind(R.id.edt_updating_host)
    EditText edtUpdatingHost;
    @Bind(R.id.listview)
    ListView listview;
    @Bind(R.id.btn_ok)
    TextView btnOk;

    /**
     * Presets shown in the list; a row's position is its index in this array.
     */
    private static String[] sHosts = new String[] {
            "http://v4.primary-host.example:36549",
            "http://service.backup-host.example",
            "http://oa.backup-host.example:8099",
            "http://192.168.99.171:8187",
            "http://192.168.99.171:8018"
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);// 去除标题
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
        View view = inflater.inflate(R.layout.layout_set_host, container, false);
        ButterKnife.bind(this, view);
        listview.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, sHosts));
        listview.setOnItemClickListener(new ListView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                edtUpdatingHost.setText(sHosts[position]);
            }
        });
        // Starts from the URL in use, so OK without edits changes nothing.
        edtUpdatingHost.setText(ServiceUrls.getBaseUrl());
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.btn_ok)
    public void onViewClicked() {
        // Allows dismissal even after the activity has saved its state; the field is still read
        // afterwards.
        dismissAllowingStateLoss();
        String host = edtUpdatingHost.getText().toString().trim();
        // The API client is released only after the new base URL has been set.
        if (!host.equals(ServiceUrls.baseUrl)) {
            ServiceUrls.setBaseUrl(host);
            InvestApi.release();
        }
    }
}
