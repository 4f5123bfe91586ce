/*
 * Checks the booking list's two tabs. The first shows five talks and a load-more adds one. The
 * second holds six after the switch and grows to seven and then nine over two loads.
 */
package com.zalmerix.exhibition.view.activity.homeactivity;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.zalmerix.exhibition.AppTestBase;
import com.zalmerix.exhibition.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowChoreographer;

public class MyOrderActivityTest extends AppTestBase {

    @Test
    public void upcomingAndEndedTalksRefreshAndPage() {
        // Frames come with the clock, so the list animations cannot run ahead of it.
        ShadowChoreographer.setPaused(true);
        MyOrderActivity a = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.rv_order);
        SmartRefreshLayout refresh = a.findViewById(R.id.refreshlayout);
        // Each step waits for the count and the idle refresh state together, so the next
        // autoLoadMore is not issued while a load is running.
        waitFor(() -> list.getAdapter().getItemCount() == 5 && refresh.getState() == RefreshState.None);
        refresh.autoLoadMore();
        waitFor(() -> list.getAdapter().getItemCount() == 6 && refresh.getState() == RefreshState.None);

        ((TabLayout) a.findViewById(R.id.tab_order)).getTabAt(1).select();
        waitFor(() -> list.getAdapter().getItemCount() == 6 && refresh.getState() == RefreshState.None);
        refresh.autoLoadMore();
        // Loads on the second tab add different amounts, one and then two rows.
        waitFor(() -> list.getAdapter().getItemCount() == 7 && refresh.getState() == RefreshState.None);
        refresh.autoLoadMore();
        waitFor(() -> list.getAdapter().getItemCount() == 9 && refresh.getState() == RefreshState.None);
    }
}
