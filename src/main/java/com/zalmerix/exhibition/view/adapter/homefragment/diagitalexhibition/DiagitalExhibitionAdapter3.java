package com.zalmerix.exhibition.view.adapter.homefragment.diagitalexhibition;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalmerix.exhibition.R;

import java.util.List;

/**
 * Cells of a drop-down grid of letters; the checked cell is white on orange.
 */
public class DiagitalExhibitionAdapter3 extends BaseAdapter {
    private final Context context;
    private final List<String> list;
    private int checkItemPosition = 0;

    public DiagitalExhibitionAdapter3(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    public void setCheckItem(int position) {
        checkItemPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_diagital_adapter3, parent, false);
        }
        TextView tvText = (TextView) convertView;
        tvText.setText(list.get(position));
        boolean checked = position == checkItemPosition;
        tvText.setTextColor(context.getResources().getColor(checked ? R.color.white : R.color.black_333333));
        tvText.setBackgroundColor(context.getResources().getColor(checked ? R.color.orange_FD6900 : R.color.gray_F9F9F9));
        return convertView;
    }
}
