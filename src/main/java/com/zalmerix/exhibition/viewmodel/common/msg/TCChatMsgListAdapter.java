/*
 * Keeps a reference to the caller's list, not a copy. The caller adds entries to that same list
 * and then calls notifyDataSetChanged, which refreshes the rows and scrolls the ListView to the
 * last one. getView reuses recycled rows and fills in both text views every time.
 */
package com.zalmerix.exhibition.viewmodel.common.msg;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zalmerix.exhibition.R;

import java.util.ArrayList;

/**
 * Shows the live-room chat lines of the given list, one row per entry (name, then text), and keeps
 * the newest line in view.
 */
public class TCChatMsgListAdapter extends BaseAdapter {

    private final Context mContext;
    private final ListView mListView;
    private final ArrayList<TCChatEntity> mList;

    public TCChatMsgListAdapter(Context context, ListView listView, ArrayList<TCChatEntity> list) {
        mContext = context;
        mListView = listView;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so an entry's id changes when lines are inserted or removed
        // before it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is; both of its text views are overwritten below, so no
        // text from an earlier entry remains.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_chat_msg, parent, false);
        }
        TCChatEntity entity = mList.get(position);
        ((TextView) convertView.findViewById(R.id.tv_chat_name)).setText(entity.getSenderName());
        ((TextView) convertView.findViewById(R.id.tv_chat_content)).setText(entity.getContent());
        return convertView;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        // Selecting the last position jumps to the newest line; with an empty list, the position
        // passed is -1.
        mListView.setSelection(getCount() - 1);
    }
}
