package com.zalmerix.exhibition.view.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The search page's drop-down menu: like DropDownMenu, and the fourth header (the filter) also
 * acts at once, so the host can open its own filter dialog.
 */
public class SearchDropDownMenu extends DropDownMenu {

    public SearchDropDownMenu(Context context) {
        super(context);
    }

    public SearchDropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean isActionTab(int position) {
        return position == 0 || position == 3;
    }
}
