/*
 * Shows a loan's attachment images in a grid and opens a full-screen viewer when one is tapped.
 * initData creates one list, hands that same list to CertificateGridAdapter, attaches the adapter
 * to the grid, reads the "userid" and "jkid" arguments, and requests the attachments for jkid. The
 * request callback refills the shared list in place and notifies the adapter, so the grid redraws
 * from the new contents. Each cell loads its image path through Glide. A tap sends the path and
 * the thumbnail's screen rectangle to PhotoAmplificationActivity.
 */
package com.dortavia.invest.ui.Invest;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dortavia.invest.R;
import com.dortavia.invest.beans.InvestPhotoItem;
import com.dortavia.invest.beans.InvestPhotoListMode;
import com.dortavia.invest.api.ExceptionMapper;
import com.dortavia.invest.api.InvestApi;
import com.dortavia.invest.net.callback.ApiCallback;
import com.dortavia.invest.ui.component.GridView.MyGridView;
import com.dortavia.invest.ui.core.BaseFragment;
import com.dortavia.invest.util.MessageHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class InvestPhotoFragment extends BaseFragment {
    public static final String SDCARD_PATH = Environment
            .getExternalStorageDirectory().toString();

    /**
     * Built once, at class load, from the external storage root plus demo and images folders,
     * ending in a separator.
     */
    public static final String IMAGES_FOLDER = SDCARD_PATH + File.separator
            + "demo" + File.separator + "images" + File.separator;
    String userid;// 用户ID
    @Bind(R.id.certificate_photo)
    MyGridView invest_photo_lv;
    Context mContext;
    CertificateGridAdapter adapter;
    String jkid;
    /**
     * Shared by reference with the adapter; the fetch callback mutates this list rather than
     * replacing it, which is what lets the adapter see new items.
     */
    List<InvestPhotoItem> list_certificate;

    /**
     * 根据借款ID获取借款附件
     */
    private void getLoanAttchmentByJkid(String jkid) {
        InvestApi.getLoanAttachments(jkid, new ApiCallback<InvestPhotoListMode>() {
            @Override
            public void onError(ExceptionMapper.ApiException error) {
                MessageHelper.showApiError(InvestPhotoFragment.this.getContext(), error);
            }

            @Override
            public void onSuccess(InvestPhotoListMode data) {
                // Clearing first makes a repeated fetch replace the items instead of appending
                // duplicates; the invalidation tells the grid that the old rows are gone.
                list_certificate.clear();
                InvestPhotoFragment.this.adapter.notifyDataSetInvalidated();
                // With null data the grid is left empty after the clear.
                if (data != null) {
                    list_certificate.addAll(data.getDatas());
                    InvestPhotoFragment.this.adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.invest_photo, container, false);
    }

    @Override
    protected void initData() {
        super.initData();
        list_certificate = new ArrayList<>();
        // The adapter keeps this exact list, so it must exist before getLoanAttchmentByJkid can
        // call back.
        adapter = new CertificateGridAdapter(getActivity(), list_certificate);
        invest_photo_lv.setAdapter(adapter);
        // Requires arguments to have been set on the fragment, carrying "userid" and "jkid".
        userid = getArguments().getString("userid");
        jkid = getArguments().getString("jkid");
        getLoanAttchmentByJkid(jkid);
    }

    @Override
    protected void initWidget(View view) {
        super.initWidget(view);
        mContext = getActivity();
    }

    class CertificateGridAdapter extends BaseAdapter {
        private List<InvestPhotoItem> certificateList;
        private LayoutInflater inflater = null;

        public CertificateGridAdapter(Context context,
                                      List<InvestPhotoItem> certificateList) {
            this.certificateList = certificateList;
            this.inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return certificateList.size();
        }

        @Override
        public InvestPhotoItem getItem(int position) {
            return certificateList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the row id, so ids are not stable when the list is refilled.
            return position;
        }

        @Override
        public View getView(final int position, View convertView,
                            ViewGroup parent) {
            ViewHolder holder;
            // A recycled cell already carries its holder as a tag, so views are looked up only
            // when a new cell is inflated.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.certificate_item, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            InvestPhotoItem cItem = getItem(position);
            Glide.with(mContext).load(cItem.getFilePath()).into(holder.certificateImg);
            // holder is assigned in two branches and is therefore not effectively final; this
            // final copy lets the click listener capture it.
            final ViewHolder holder2 = holder;
            // The listener is replaced on every getView call, so a recycled cell opens the image
            // for its current position, not the one it first showed.
            holder.certificateImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, PhotoAmplificationActivity.class);
                    intent.putExtra("images", list_certificate.get(position).getFilePath());
                    // getLocationOnScreen fills x then y in screen pixels; together with width and
                    // height it gives the viewer the thumbnail's on-screen rectangle.
                    int[] location = new int[2];
                    holder2.certificateImg.getLocationOnScreen(location);
                    intent.putExtra("locationX", location[0]);
                    intent.putExtra("locationY", location[1]);
                    intent.putExtra("width", holder2.certificateImg.getWidth());
                    intent.putExtra("height", holder2.certificateImg.getHeight());
                    startActivity(intent);
                    // Zero enter and exit animations suppress the default window transition.
                    getActivity().overridePendingTransition(0, 0);
                }
            });
            return convertView;
        }

        class ViewHolder {
            @Bind(R.id.certificate_img)
            ImageView certificateImg;

            public ViewHolder(View view) {
                super();
                // Routes to the generated holder binder, which fills certificateImg from this cell
                // view.
                ButterKnife.bind(this, view);
            }
        }
    }
}
