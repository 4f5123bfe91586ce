/*
 * Tests the hot-goods screen: two tabs, ten items on the first page, one more after a load-more,
 * and ten again on the second tab. Tapping a row opens GoodsDetailActivity, whose title and banner
 * come from the backend. A second test builds the screen with no network and checks that the
 * refresh layout returns to idle.
 */
package com.zalmerix.exhibition.view.activity.homeactivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.youth.banner.Banner;
import com.zalmerix.exhibition.AppTestBase;
import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.TestScreens;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowChoreographer;

public class ExplosiveGoodsActivityTest extends AppTestBase {

    @Test
    public void hotGoodsPageAndOpenTheGoodsDetail() {
        // Frames come with the clock, so the list animations cannot run ahead of it.
        ShadowChoreographer.setPaused(true);
        ExplosiveGoodsActivity a = Robolectric.buildActivity(ExplosiveGoodsActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.rv_goods);
        SmartRefreshLayout refresh = a.findViewById(R.id.refreshlayout);
        assertEquals(2, ((TabLayout) a.findViewById(R.id.tab_goods)).getTabCount());
        waitFor(() -> list.getAdapter().getItemCount() == 10 && refresh.getState() == RefreshState.None);
        // Load-more adds a single item, 10 to 11, so the first tab has eleven goods in all.
        refresh.autoLoadMore();
        waitFor(() -> list.getAdapter().getItemCount() == 11 && refresh.getState() == RefreshState.None);
        ((TabLayout) a.findViewById(R.id.tab_goods)).getTabAt(1).select();
        waitFor(() -> list.getAdapter().getItemCount() == 10 && refresh.getState() == RefreshState.None);

        // With frames paused, the RecyclerView is measured and laid out by hand in a 1000 by 2000
        // box so that position 2 has a view holder to click.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());

        // The started intent is reused to build the detail activity, so the extras set by the
        // click reach GoodsDetailActivity as they are.
        GoodsDetailActivity d = Robolectric.buildActivity(GoodsDetailActivity.class, detail).setup().get();
        SmartRefreshLayout detailRefresh = d.findViewById(R.id.refreshlayout);
        waitFor(() -> "Sample Trading Company".equals(((TextView) d.findViewById(R.id.tv_goodname)).getText().toString())
                && detailRefresh.getState() == RefreshState.None);
        // getRealCount counts the banner's data items, seven images here.
        assertEquals(7, ((Banner<?, ?>) d.findViewById(R.id.banner)).getRealCount());
    }

    @Test
    public void aLoadWithoutNetworkEndsTheRefresh() {
        // Taken before the offline run so the wait below can require more than a second of clock
        // time to pass.
        long start = SystemClock.uptimeMillis();
        TestScreens.withoutNetwork(() -> {
            ExplosiveGoodsActivity a = Robolectric.buildActivity(ExplosiveGoodsActivity.class).setup().get();
            SmartRefreshLayout refresh = a.findViewById(R.id.refreshlayout);
            // A second on, the refresh that the failed request started has ended.
            waitFor(() -> SystemClock.uptimeMillis() > start + 1000 && refresh.getState() == RefreshState.None);
        });
    }
}
