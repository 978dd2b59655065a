/*
 * Shows a grid of one user's uploaded images, restricted to one file type. initData reads "jkid"
 * and "userid" from the arguments and requests that user's uploads. On success it keeps only the
 * items whose file type equals a fixed label and shows them through CertificateGridAdapter. The
 * adapter loads each image path with Glide. Tapping an image opens PhotoAmplificationActivity with
 * the image path and the view's on-screen position and size.
 */
package com.dortavia.invest.ui.Invest;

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
import com.dortavia.invest.api.ExceptionMapper;
import com.dortavia.invest.api.InvestApi;
import com.dortavia.invest.net.callback.ApiCallback;
import com.dortavia.invest.beans.UserUpLoadByUseridItem;
import com.dortavia.invest.beans.UserUpLoadByUseridList;
import com.dortavia.invest.ui.component.GridView.MyGridView;
import com.dortavia.invest.ui.core.BaseFragment;
import com.dortavia.invest.util.MessageHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class InvestNewPhotoFragment extends BaseFragment {


    /**
     * Assigned in initWidget. It is read later by the adapter, by Glide and by the click intent.
     */
    Context mContext;
    @Bind(R.id.certificate_photo)
    MyGridView invest_photo_lv;


    String userid;

    String jkid;

    CertificateGridAdapter adapter;

    /**
     * Evaluated once, when the class loads, from the device's external storage root.
     */
    public static final String SDCARD_PATH = Environment.getExternalStorageDirectory()
            .toString();


    /**
     * A fixed folder path under that root, ending with a separator so file names can be appended
     * directly.
     */
    public static final String IMAGES_FOLDER =
            SDCARD_PATH + File.separator + "demo" + File.separator + "images"
                    + File.separator;

    /**
     * list holds every upload from the latest response. contractList holds only the matching
     * subset that the grid shows. Both are reused across responses.
     */
    List<UserUpLoadByUseridItem> list = new ArrayList<UserUpLoadByUseridItem>();
    List<UserUpLoadByUseridItem> contractList = new ArrayList<UserUpLoadByUseridItem>();

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.invest_photo, container, false);
    }

    @Override
    protected void initData() {
        super.initData();
        jkid = getArguments().getString("jkid");
        userid = getArguments().getString("userid");
        getLoanUserUploadByUserid(userid);
    }

    @Override
    protected void initWidget(View father) {
        super.initWidget(father);

        mContext = getActivity();

    }

    private void getLoanUserUploadByUserid(String userid) {
        InvestApi.getLoanUserUploads(userid, new ApiCallback<UserUpLoadByUseridList>() {
            @Override
            public void onError(ExceptionMapper.ApiException exception) {
                MessageHelper.showApiError(getContext(), exception);
            }

            @Override
            public void onSuccess(UserUpLoadByUseridList userUpLoadByUserids) {
                if (currentState != FragmentState.DESTROY) {
                    // list is cleared even when the response is null, while contractList is only
                    // rebuilt inside the null check.
                    list.clear();
                    if (userUpLoadByUserids != null) {
                        // getDatas() must be non-null, because addAll throws on a null collection.
                        list.addAll(userUpLoadByUserids.getDatas());
                        contractList.clear();
                        for (UserUpLoadByUseridItem user : list) {
                            // Exact string match on the file type, which must be non-null. For
                            // example, three uploads with one matching item give a grid of one
                            // image.
                            if (user.getFileType().equals("合同（马赛克）")) {
                                contractList.add(user);
                            }
                        }
                        // A new adapter is created on every response, but it wraps the same
                        // contractList instance.
                        adapter = new CertificateGridAdapter(mContext, contractList);
                        invest_photo_lv.setAdapter(adapter);

                    }

                }
            }
        });
    }


    /**
     * Adapts a list of upload items to grid cells. It keeps the caller's list reference, so later
     * changes to that list show up after the grid refreshes.
     */
    class CertificateGridAdapter extends BaseAdapter {

        private LayoutInflater inflater = null;

        private List<UserUpLoadByUseridItem> certificateList;

        public CertificateGridAdapter(Context context, List<UserUpLoadByUseridItem> certificateList) {
            this.certificateList = certificateList;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            // A null list yields an empty grid instead of throwing.
            return certificateList != null ? certificateList.size() : 0;
        }

        @Override
        public UserUpLoadByUseridItem getItem(int arg0) {
            return certificateList.get(arg0);
        }

        @Override
        public long getItemId(int arg0) {
            // Item ids are simply positions.
            return arg0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup arg2) {
            final ViewHolder holder;
            // Cells are inflated once, and recycled views reuse the holder stored in their tag.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.certificate_item, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Loads the item's file path into the cell. The request is tied to mContext's
            // lifecycle.
            Glide.with(mContext)
                    .load(certificateList.get(position).getFilePath())
                    .into(holder.certificateImg);

            // The listener is reattached on every call so that a recycled cell opens the image for
            // its current position, not the one it was first created for.
            holder.certificateImg.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    Intent intent = new Intent(mContext, PhotoAmplificationActivity.class);
                    intent.putExtra("images", certificateList.get(position).getFilePath());
                    // Position and size are read at click time, so they reflect where the cell is
                    // on screen when tapped.
                    int[] locationXY = new int[2];
                    holder.certificateImg.getLocationOnScreen(locationXY);
                    intent.putExtra("locationX", locationXY[0]);
                    intent.putExtra("locationY", locationXY[1]);

                    intent.putExtra("width", holder.certificateImg.getWidth());
                    intent.putExtra("height", holder.certificateImg.getHeight());
                    startActivity(intent);
                    // A transition of 0, 0 suppresses the default activity animation.
                    getActivity().overridePendingTransition(0, 0);
                }
            });

            return convertView;
        }

        /**
         * Caches a cell's image view, bound by ButterKnife from the cell layout.
         */
        class ViewHolder {
            @Bind(R.id.certificate_img)
            ImageView certificateImg;

            public ViewHolder(View v) {
                ButterKnife.bind(this, v);
            }

        }

    }
}
