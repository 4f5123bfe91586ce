/*
 * Drives the exhibitor live list through its tabs and refresh layout and checks how many rows each
 * step leaves. Each wait asks for the expected count and for the refresh layout to be back at
 * None, so the next gesture starts from an idle layout.
 */
package com.zalmerix.exhibition.view.activity;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.zalmerix.exhibition.AppTestBase;
import com.zalmerix.exhibition.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowChoreographer;

public class ExhibitorLiveListActivityTest extends AppTestBase {

    @Test
    public void tabsRefreshTheirListAndLoadMoreAddsTheNextPage() {
        // Frames come with the clock, so the list animations cannot run ahead of it.
        ShadowChoreographer.setPaused(true);
        ExhibitorLiveListActivity a = Robolectric.buildActivity(ExhibitorLiveListActivity.class).setup().get();
        TabLayout tabs = a.findViewById(R.id.tab_live);
        RecyclerView list = a.findViewById(R.id.rv_livelist);
        SmartRefreshLayout refresh = a.findViewById(R.id.refreshlayout);
        // Eleven tabs are "All" plus ten more, the first of them "pager0"; the first load shows
        // one row.
        waitFor(() -> tabs.getTabCount() == 11 && list.getAdapter().getItemCount() == 1 && refresh.getState() == RefreshState.None);
        assertEquals("All", tabs.getTabAt(0).getText().toString());
        assertEquals("pager0", tabs.getTabAt(1).getText().toString());

        tabs.getTabAt(3).select();
        // Worked counts for tab 3: its first page holds 4 rows, the first load-more adds 1 (5),
        // the second adds 2 (7), and autoRefresh replaces them with the first page again (4).
        waitFor(() -> list.getAdapter().getItemCount() == 4 && refresh.getState() == RefreshState.None);
        refresh.autoLoadMore();
        waitFor(() -> list.getAdapter().getItemCount() == 5 && refresh.getState() == RefreshState.None);
        refresh.autoLoadMore();
        waitFor(() -> list.getAdapter().getItemCount() == 7 && refresh.getState() == RefreshState.None);
        refresh.autoRefresh();
        waitFor(() -> list.getAdapter().getItemCount() == 4 && refresh.getState() == RefreshState.None);
    }
}
