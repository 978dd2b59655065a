/*
 * Shows one album's images in a grid for multi-selection and, when finish is tapped, appends the
 * chosen paths to the shared Bimp.drr. initData reads the image list from a serializable Intent
 * extra, and initWidget wires the grid, the finish label and the cancel button to that list. Each
 * ImageItem's isSelected flag holds its selection, and selectedCount is kept in step with those
 * flags so the cap can be checked without rescanning the list. Nothing reaches Bimp.drr before
 * finish, so cancelling leaves the earlier selection untouched.
 */
package com.dortavia.invest.ui.bbs.index;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.dortavia.invest.R;
import com.dortavia.invest.ui.bbs.reply.Bimp;
import com.dortavia.invest.ui.bbs.reply.ImageItem;
import com.dortavia.invest.ui.core.BaseActivity;

import java.util.List;

/**
 * 一个相册中的图片，可多选。完成时把选中图片的路径加入 Bimp.drr，并以 RESULT_OK 返回
 */
public class BBSSendPostImageGridActivity extends BaseActivity {

    List<ImageItem> dataList;
    GridView gridView;
    TextView finishView;
    ImageGridAdapter adapter;
    /**
     * Counts items toggled on in this screen; they are not yet in Bimp.drr, so the cap check adds
     * the two together.
     */
    private int selectedCount = 0;

    @Override
    protected void setRootView() {
        setContentView(R.layout.bbs_image_grid);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void initData() {
        super.initData();
        // Null when the extra is absent; the adapter then reports zero cells.
        dataList = (List<ImageItem>) getIntent().getSerializableExtra(
                BBSSendPostPicActivity.EXTRA_IMAGE_LIST);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        gridView = (GridView) findViewById(R.id.gridview);
        finishView = (TextView) findViewById(R.id.bbs_image_grid_finish);
        adapter = new ImageGridAdapter(this);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ImageItem item = dataList.get(position);
                // Only selecting is capped; deselecting always goes through. With 7 paths already
                // in Bimp.drr and 2 picked here, 7 + 2 >= 9 refuses a third pick, while tapping a
                // picked cell still drops the count to 1.
                if (!item.isSelected && Bimp.drr.size() + selectedCount >= Bimp.max) {
                    Toast.makeText(BBSSendPostImageGridActivity.this,
                            "最多只能选择" + Bimp.max + "张图片", Toast.LENGTH_SHORT).show();
                    return;
                }
                item.isSelected = !item.isSelected;
                selectedCount += item.isSelected ? 1 : -1;
                finishView.setText("完成(" + selectedCount + ")");
                // Redraws the grid so the tapped cell's mark follows its new flag.
                adapter.notifyDataSetChanged();
            }
        });

        finishView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Paths are appended in grid order, after whatever Bimp.drr already held.
                for (ImageItem item : dataList) {
                    if (item.isSelected) {
                        Bimp.drr.add(item.imagePath);
                    }
                }
                setResult(RESULT_OK);
                finish();
            }
        });

        findViewById(R.id.bbs_image_grid_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backPressed();
            }
        });
    }

    class ImageGridAdapter extends BaseAdapter {
        private Context context;

        ImageGridAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            return dataList != null ? dataList.size() : 0;
        }

        @Override
        public ImageItem getItem(int position) {
            return dataList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.bbs_image_grid_item, null);
            }
            ImageView image = (ImageView) convertView.findViewById(R.id.bbs_grid_image);
            ImageView selected = (ImageView) convertView.findViewById(R.id.bbs_grid_selected);
            ImageItem item = getItem(position);
            // AlbumHelper leaves thumbnailPath null when MediaStore has no thumbnail for the
            // image, so the full image is loaded instead.
            String path = item.thumbnailPath != null ? item.thumbnailPath : item.imagePath;
            Glide.with(context).load(path).centerCrop().into(image);
            // Set both ways because convertView may be a recycled cell still showing another
            // item's mark.
            selected.setVisibility(item.isSelected ? View.VISIBLE : View.GONE);
            return convertView;
        }
    }
}
