/*
 * Base adapter for the drop-down filter lists. getView inflates a row or reuses one, sets its
 * text, and passes showChecked whether the row is the checked one. Subclasses change only the row
 * layout, through getLayoutId, and the checked look, through showChecked. Each layout must
 * therefore contain a tv_text view. A single checked index is kept here, and setCheckItem moves it
 * and redraws.
 */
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
 * Rows of a drop-down list of filter names; the checked row is shown in orange.
 */
public class DiagitalExhibitionAdapter1 extends BaseAdapter {
    protected final Context context;
    private final List<String> list;
    /**
     * Index of the checked row, so row 0 is checked by default. An index outside the list matches
     * no position, so no row shows as checked.
     */
    private int checkItemPosition = 0;

    public DiagitalExhibitionAdapter1(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * The position is not checked against the list size; an out-of-range value just leaves every
     * row unchecked.
     */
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
        // Reused rows keep the colors from their last binding, so showChecked must set both the
        // checked and unchecked states each time, as every override here does.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(getLayoutId(), parent, false);
        }
        TextView tvText = convertView.findViewById(R.id.tv_text);
        tvText.setText(list.get(position));
        showChecked(convertView, tvText, position == checkItemPosition);
        return convertView;
    }

    protected int getLayoutId() {
        return R.layout.item_diagital_adapter1;
    }

    protected void showChecked(View row, TextView tvText, boolean checked) {
        // Checked rows get orange text on light gray; unchecked rows get dark text on white.
        tvText.setTextColor(context.getResources().getColor(checked ? R.color.orange_FD6900 : R.color.black_333333));
        tvText.setBackgroundColor(context.getResources().getColor(checked ? R.color.gray_F9F9F9 : R.color.white));
    }
}
