/*
 * Exercises the home search screen. The goods tab pages ten at a time, and the drop-down menu's
 * filter dialog narrows and sorts the goods. Tapping a result opens goods detail with its id.
 * Switching to the second tab shows companies, whose booking button opens the date list for that
 * exhibitor. Each dialog is read through ShadowDialog.getLatestDialog, so it has to be opened
 * right before it is used.
 */
package com.zalmerix.exhibition.view.activity.homeactivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.zalmerix.exhibition.AppTestBase;
import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.TestScreens;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class SearchHomeActivityTest extends AppTestBase {

    @Test
    public void goodsPagedFilteredAndExhibitorsBook() {
        SearchHomeActivity a = Robolectric.buildActivity(SearchHomeActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.rv_list);
        SmartRefreshLayout refresh = a.findViewById(R.id.refreshlayout);
        // The first page brings ten goods.
        waitFor(() -> list.getAdapter().getItemCount() == 10 && refresh.getState() == RefreshState.None);
        TestScreens.loadMore(refresh);
        // Twelve after load more, so the second page holds two.
        waitFor(() -> list.getAdapter().getItemCount() == 12);
        // The count can arrive before the refresh state settles, so idle is waited for on its own.
        waitFor(() -> refresh.getState() == RefreshState.None);

        // Price at most 100, minimum order at most 200, cheapest first.
        ViewGroup tabBar = (ViewGroup) ((ViewGroup) a.findViewById(R.id.dropDownMenu)).getChildAt(0);
        // The fourth entry of the menu's tab bar opens the filter dialog.
        tabBar.getChildAt(3).performClick();
        Dialog filter = ShadowDialog.getLatestDialog();
        ((EditText) filter.findViewById(R.id.et_max_price)).setText("100");
        ((EditText) filter.findViewById(R.id.et_min_order)).setText("200");
        ((RadioGroup) filter.findViewById(R.id.rg_price)).check(R.id.rb_price_up);
        // Submitting applies all three settings at once, leaving two matching goods.
        filter.findViewById(R.id.tv_submit).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);
        // Because the price is sorted upward, row 0 is the cheapest match.
        list.getChildAt(0).performClick();
        Intent goods = shadowOf(a).getNextStartedActivity();
        assertEquals(HomeGoodsDetailActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("3011", goods.getStringExtra("goodsId"));

        // The goods load must have settled before the tab switch starts the company load.
        waitFor(() -> refresh.getState() == RefreshState.None);
        ((TabLayout) a.findViewById(R.id.tablayout)).getTabAt(1).select();
        // The tab rebuilds the list below the menu.
        RecyclerView companies = a.findViewById(R.id.rv_list);
        waitFor(() -> companies.getAdapter().getItemCount() == 3);
        // An explicit 1080 by 1920 measure and layout gives the list rows to click without waiting
        // for a frame.
        companies.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        companies.layout(0, 0, 1080, 1920);
        // The booking button sits inside the second company row, and its Intent carries that
        // exhibitor's id.
        companies.getChildAt(1).findViewById(R.id.tv_order).performClick();
        Intent book = shadowOf(a).getNextStartedActivity();
        assertEquals(DateListOrderActivity.class.getName(), book.getComponent().getClassName());
        assertEquals("2002", book.getStringExtra("exhibitorsId"));
    }
}
