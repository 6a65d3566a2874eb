/*
 * Feeds a ListView with search-history strings: each entry gets one inflated row, and a view
 * holder caches that row's text view. The list comes from setHistoryList and is kept by reference,
 * so clearHistory empties the caller's own list. Callers refresh the ListView with
 * notifyDataSetChanged after either change.
 */
package com.meizu.store.screen.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.meizu.store.R;

import java.util.ArrayList;

public class HistoryAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private ArrayList<String> historyList;

    @Override
    public Object getItem(int position) {
        return getHistoryItem(position);
    }

    public HistoryAdapter(Context ctx) {
        inflater = LayoutInflater.from(ctx);
    }

    @Override
    public int getCount() {
        // An unset list counts as empty, so the ListView shows no rows before setHistoryList.
        return historyList == null ? 0 : historyList.size();
    }

    public String getHistoryItem(int position) {
        String history = null;
        // A position at or past the end gives null instead of throwing.
        if (historyList != null && historyList.size() > position) {
            history = historyList.get(position);
        }
        return history;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HistoryViewHolder holder;
        // A null convertView means there is no recycled row: inflate one and keep its holder in
        // the tag, so later reuse skips findViewById.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.search_history_item, null);
            holder = new HistoryViewHolder(this);
            holder.titleText = (TextView) convertView
                    .findViewById(R.id.txt_search_history);
            convertView.setTag(holder);
        } else {
            holder = (HistoryViewHolder) convertView.getTag();
        }

        holder.titleText.setText(historyList.get(position));
        return convertView;
    }

    public void setHistoryList(ArrayList<String> historyList) {
        this.historyList = historyList;
    }

    public void clearHistory() {
        historyList.clear();
    }
}
