/*
 * Filter-row variant with its own layout. The checked row gets orange text and a visible tick
 * view, and the background is left unchanged.
 */
package com.zalmerix.exhibition.view.adapter.homefragment.diagitalexhibition;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zalmerix.exhibition.R;

import java.util.List;

/**
 * Rows of a drop-down list of states; the checked row is orange and carries a tick.
 */
public class DiagitalExhibitionAdapter2 extends DiagitalExhibitionAdapter1 {

    public DiagitalExhibitionAdapter2(Context context, List<String> list) {
        super(context, list);
    }

    @Override
    protected int getLayoutId() {
        // This layout must hold both tv_text and tv_check, the latter looked up on every bind in
        // showChecked.
        return R.layout.item_diagital_adapter2;
    }

    @Override
    protected void showChecked(View row, TextView tvText, boolean checked) {
        tvText.setTextColor(context.getResources().getColor(checked ? R.color.orange_FD6900 : R.color.black_333333));
        // INVISIBLE rather than GONE keeps the tick's space, so the row's text does not shift when
        // the check moves.
        row.findViewById(R.id.tv_check).setVisibility(checked ? View.VISIBLE : View.INVISIBLE);
    }
}
