/*
 * Adapts a linked list of search-history entries to a list view, showing each entry's search text
 * in a recycled row. getCount treats a null list as empty.
 */
package com.dortavia.invest.ui.bbs.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dortavia.invest.R;
import com.dortavia.invest.beans.bbs.SearchHistoryItem;

import java.util.LinkedList;

/**
 * 搜索历史记录列表: one row per search text.
 */
public class BBSSearchHistoryAdapter extends BaseAdapter {
    private LinkedList<SearchHistoryItem> list;
    private LayoutInflater inflater;

    public BBSSearchHistoryAdapter(Context context, LinkedList<SearchHistoryItem> list) {
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public SearchHistoryItem getItem(int i) {
        // LinkedList.get walks the nodes, so each lookup takes time in proportion to the index.
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        if (convertView == null) {
            // Inflated only when there is no row to recycle, and with a null parent so XML root
            // layout params are ignored.
            convertView = inflater.inflate(R.layout.bbs_search_history_item, null);
        }
        TextView nameTv = (TextView) convertView.findViewById(R.id.bbs_search_history_item_tv);
        // Every bind rewrites the text, since a recycled row still shows its old entry.
        nameTv.setText(getItem(i).getSearchHistoryName());
        return convertView;
    }
}
