/*
 * Builds a tab menu in code: a white header row, a thin divider, then a frame that stacks the
 * content view, a dimming mask and the popup views, in that order. setDropDownMenu fills the
 * headers and popups. Header taps go to switchTab. Only one popup is open at a time, and
 * currentTab records which one. closeMenu and setTabText act on that same index, and isActionTab
 * lets subclasses pick which headers skip the popup.
 */
package com.zalmerix.exhibition.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.viewmodel.interfaces.OnItemClickListener;

import java.util.List;

/**
 * A row of tab headers above a content view. Tapping a header drops its popup view down over the
 * dimmed content; tapping the same header or the dimmed area closes it. The first header has no
 * popup: tapping it closes the menu and reports the tap to the OnItemClickListener.
 */
public class DropDownMenu extends LinearLayout {
    private final LinearLayout tabBar;
    private final FrameLayout container;
    private final FrameLayout popupContainer;
    private final View mask;
    /**
     * Index of the header whose popup is open, or -1 when the menu is closed. isShowing and
     * closeMenu test it, and it also indexes both the header row and the popup frame.
     */
    private int currentTab = -1;
    private OnItemClickListener onItemClickListener;

    public DropDownMenu(Context context) {
        this(context, null);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tabBar = new LinearLayout(context);
        tabBar.setBackgroundColor(Color.WHITE);
        // The header row is 44 dp high and the divider below it is 1 raw pixel.
        addView(tabBar, new LayoutParams(LayoutParams.MATCH_PARENT, dp(44)));
        View line = new View(context);
        line.setBackgroundColor(0xFFEEEEEE);
        addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, 1));
        container = new FrameLayout(context);
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mask = new View(context);
        mask.setBackgroundColor(0x88000000);
        // A tap on the dimmed area outside the popup closes the menu.
        mask.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMenu();
            }
        });
        // The popup frame is only created here; setDropDownMenu adds it to the layout, on top of
        // the mask.
        popupContainer = new FrameLayout(context);
    }

    /**
     * Builds the menu anew: one header per text, the popup view of the same index under it, and
     * contentView below. Any menu built before is dropped.
     */
    public void setDropDownMenu(List<String> tabTexts, List<View> popupViews, View contentView) {
        tabBar.removeAllViews();
        container.removeAllViews();
        popupContainer.removeAllViews();
        // The old headers are gone, so any open index would now be stale.
        currentTab = -1;
        for (int i = 0; i < tabTexts.size(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(tabTexts.get(i));
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine(true);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setTextColor(getResources().getColor(R.color.black_333333));
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    switchTab(position);
                }
            });
            // Width 0 with weight 1 gives every header an equal share of the row.
            tabBar.addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // Popups are matched to headers by position: setTabOpen(i) shows
        // popupContainer.getChildAt(i). An action header still needs an entry at its index so that
        // later popups line up, and a missing entry makes getChildAt return null.
        for (View popupView : popupViews) {
            popupView.setVisibility(GONE);
            popupContainer.addView(popupView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        // FrameLayout draws later children on top, so adding content, then mask, then popups puts
        // the popup above the dimmed content.
        container.addView(contentView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mask.setVisibility(GONE);
        container.addView(mask, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        popupContainer.setVisibility(GONE);
        container.addView(popupContainer, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Headers that act at once instead of dropping a popup.
     */
    protected boolean isActionTab(int position) {
        return position == 0;
    }

    private void switchTab(int position) {
        if (isActionTab(position)) {
            closeMenu();
            if (onItemClickListener != null) {
                onItemClickListener.OnItemClick(position);
            }
            return;
        }
        // Tapping the header that is already open closes the menu.
        if (currentTab == position) {
            closeMenu();
            return;
        }
        // Switching straight from one popup to another: the old header colour and popup are reset
        // first.
        if (currentTab != -1) {
            setTabOpen(currentTab, false);
        }
        currentTab = position;
        setTabOpen(position, true);
        popupContainer.setVisibility(VISIBLE);
        mask.setVisibility(VISIBLE);
    }

    private void setTabOpen(int position, boolean open) {
        ((TextView) tabBar.getChildAt(position)).setTextColor(getResources().getColor(open ? R.color.orange_FD6900 : R.color.black_333333));
        // Only the selected popup inside the frame is shown; the frame itself is shown or hidden
        // by switchTab and closeMenu.
        popupContainer.getChildAt(position).setVisibility(open ? VISIBLE : GONE);
    }

    /**
     * Shows text on the header whose popup is open.
     */
    public void setTabText(String text) {
        // Does nothing while the menu is closed, because there is no header to label.
        if (currentTab != -1) {
            ((TextView) tabBar.getChildAt(currentTab)).setText(text);
        }
    }

    public void closeMenu() {
        // Calling this while closed is a no-op, so it can be called freely, for example from a
        // back press.
        if (currentTab == -1) {
            return;
        }
        setTabOpen(currentTab, false);
        popupContainer.setVisibility(GONE);
        mask.setVisibility(GONE);
        currentTab = -1;
    }

    public boolean isShowing() {
        return currentTab != -1;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private int dp(int value) {
        // Converts dp to pixels with the screen density, e.g. 44 dp at density 3 gives 132 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
