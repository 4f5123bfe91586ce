/*
 * Grid-cell variant of the filter rows, using the base binding with its own cell layout. A checked
 * cell swaps to white text on an orange background.
 */
package com.zalmerix.exhibition.view.adapter.homefragment.diagitalexhibition;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zalmerix.exhibition.R;

import java.util.List;

/**
 * Cells of a drop-down grid of letters; the checked cell is white on orange.
 */
public class DiagitalExhibitionAdapter3 extends DiagitalExhibitionAdapter1 {

    public DiagitalExhibitionAdapter3(Context context, List<String> list) {
        super(context, list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_diagital_adapter3;
    }

    @Override
    protected void showChecked(View row, TextView tvText, boolean checked) {
        tvText.setTextColor(context.getResources().getColor(checked ? R.color.white : R.color.black_333333));
        // Unlike the base, orange is the checked background here rather than the text color, and
        // unchecked cells keep a light gray background instead of white.
        tvText.setBackgroundColor(context.getResources().getColor(checked ? R.color.orange_FD6900 : R.color.gray_F9F9F9));
    }
}
