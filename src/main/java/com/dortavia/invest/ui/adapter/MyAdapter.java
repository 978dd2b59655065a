/*
 * Lists SelectItem values, each with a checked or unchecked icon. Tapping a row flips that item's
 * selected flag in place and redraws, and getResult reads the flags back as one string. SelectItem
 * implements Parcelable by writing its value and then one byte for the flag.
 */
package com.dortavia.invest.ui.adapter;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortavia.invest.R;

import java.util.ArrayList;

/**
 * 多选列表（投标类型、还款方式）: a click toggles a row; getResult joins the selected values
 * with commas.
 */
public class MyAdapter extends BaseAdapter {
    /**
     * The caller's list itself: taps change these objects, so getList returns the same items with
     * their updated flags.
     */
    private ArrayList<SelectItem> list;
    private LayoutInflater inflater;

    public MyAdapter(ArrayList<SelectItem> list, Context context) {
        this.list = list;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list shows as empty here.
        return list != null ? list.size() : 0;
    }

    @Override
    public SelectItem getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        if (view == null) {
            // Inflated with no parent, so the root layout params from the XML are not applied.
            view = inflater.inflate(R.layout.select_tender_item, null);
        }
        TextView itemTv = (TextView) view.findViewById(R.id.item_tv);
        ImageView itemCb = (ImageView) view.findViewById(R.id.item_cb);
        final SelectItem item = getItem(position);
        itemTv.setText(item.getValue());
        itemCb.setImageResource(item.isSelected() ? R.drawable.select_in : R.drawable.select_out);
        // A new listener is set on every bind, so a recycled row toggles the item now at its
        // position, not the one it showed before.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.setSelected(!item.isSelected());
                // Redraws every row so the icon picks up the new flag.
                notifyDataSetChanged();
            }
        });
        return view;
    }

    /**
     * 选中的值，以逗号分隔
     */
    public String getResult() {
        StringBuilder result = new StringBuilder();
        for (SelectItem item : list) {
            if (item.isSelected()) {
                // A comma goes only between values. With A and C selected out of A, B, C, the
                // result is "A,C"; with none selected it is an empty string.
                if (result.length() > 0) {
                    result.append(",");
                }
                result.append(item.getValue());
            }
        }
        return result.toString();
    }

    public ArrayList<SelectItem> getList() {
        return list;
    }

    public static class SelectItem implements Parcelable {
        private String value;
        private boolean selected;

        public SelectItem(String value, boolean selected) {
            this.value = value;
            this.selected = selected;
        }

        protected SelectItem(Parcel in) {
            value = in.readString();
            // Reads in the order writeToParcel writes: the string first, then one byte where any
            // nonzero value means selected.
            selected = in.readByte() != 0;
        }

        public String getValue() {
            return value;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(value);
            // Parcel has no boolean write here, so the flag goes out as byte 1 or 0.
            dest.writeByte((byte) (selected ? 1 : 0));
        }

        public static final Creator<SelectItem> CREATOR = new Creator<SelectItem>() {
            @Override
            public SelectItem createFromParcel(Parcel in) {
                return new SelectItem(in);
            }

            @Override
            public SelectItem[] newArray(int size) {
                return new SelectItem[size];
            }
        };
    }
}
