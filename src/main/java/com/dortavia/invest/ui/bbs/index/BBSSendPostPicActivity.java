/*
 * Shows the device's image buckets from AlbumHelper in a grid. Tapping a bucket opens
 * BBSSendPostImageGridActivity with that bucket's images and waits for its result under request
 * code 1. When that screen returns RESULT_OK, this activity also sets RESULT_OK with an empty
 * intent and finishes, so the success passes on to its own caller. The right_txt button simply
 * calls backPressed.
 */
package com.dortavia.invest.ui.bbs.index;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.OnClick;

import com.dortavia.invest.R;
import com.dortavia.invest.format.AppLog;
import com.dortavia.invest.ui.bbs.reply.AlbumHelper;
import com.dortavia.invest.ui.bbs.reply.ImageBucket;
import com.dortavia.invest.ui.bbs.reply.ImageBucketAdapter;
import com.dortavia.invest.ui.core.BaseActivity;

import java.io.Serializable;
import java.util.List;

public class BBSSendPostPicActivity extends BaseActivity {

    public static final String EXTRA_IMAGE_LIST = "imagelist";
    /**
     * Static, so other classes can read the add-image bitmap without an instance; each run of init
     * decodes it again.
     */
    public static Bitmap bimap;
    AlbumHelper helper;
    GridView gridView;
    ImageBucketAdapter adapter;
    List<ImageBucket> dataList;

    private void init() {
        dataList = helper.getImagesBucketList(false);
        bimap = BitmapFactory.decodeResource(getResources(),
                R.drawable.bbs_add_image);
    }

    private void initView() {
        gridView = (GridView) findViewById(R.id.gridview);
        adapter = new ImageBucketAdapter(BBSSendPostPicActivity.this, dataList);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                Intent intent = new Intent(BBSSendPostPicActivity.this,
                        BBSSendPostImageGridActivity.class);
                // The cast needs the runtime list type to be Serializable, otherwise it throws
                // ClassCastException.
                intent.putExtra(EXTRA_IMAGE_LIST,
                        (Serializable) dataList.get(position).imageList);
                startActivityForResult(intent, 1);
            }
        });
    }


    @Override
    protected void setRootView() {
        setContentView(R.layout.bbs_pic);
    }

    @Override
    protected void initData() {
        // The order matters: the helper must be initialised before init reads the buckets, and
        // dataList must be filled before initView builds the adapter.
        super.initData();
        helper = AlbumHelper.getHelper();
        helper.init(getApplicationContext());
        init();
        initView();
    }

    @Override
    protected void initWidget() {
        super.initWidget();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1:

                // Any other result code leaves this screen open so the user can choose another
                // bucket.
                if (resultCode == RESULT_OK) {
                    AppLog.logInfo("4564565645645666666");
                    setResult(RESULT_OK, new Intent());
                    finish();

                }


                break;
            default:
                break;
        }
    }

    /*
	 * 返回
	 */
    @OnClick(R.id.right_txt)
    void right_txtClick() {
        backPressed();
    }
}
