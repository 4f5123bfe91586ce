/*
 * Checks that the personal home screen keeps its two tab bars, a top one and a pinned copy, on the
 * same selection whichever one is tapped. It also checks that each tab reloads the shared list
 * with its own rows. The view type of item 0 tells which tab's rows are showing, because a count
 * alone could still belong to the tab before.
 */
package com.zalmerix.exhibition.view.activity.homeactivity;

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

public class PersonHomePagerActivityTest extends AppTestBase {

    @Test
    public void threeTabsStayInStepAndLoadTheirLists() {
        // Frames come with the clock, so the list animations cannot run ahead of it.
        ShadowChoreographer.setPaused(true);
        PersonHomePagerActivity a = Robolectric.buildActivity(PersonHomePagerActivity.class).setup().get();
        TabLayout top = a.findViewById(R.id.tab_person);
        TabLayout pinned = a.findViewById(R.id.tab_person2);
        RecyclerView list = a.findViewById(R.id.rv_person);
        SmartRefreshLayout refresh = a.findViewById(R.id.refreshlayout);
        // Five rows on the first tab's first load.
        waitFor(() -> list.getAdapter().getItemCount() == 5 && refresh.getState() == RefreshState.None);
        assertEquals("粉丝", top.getTabAt(1).getText().toString());

        top.getTabAt(1).select();
        // The pinned bar follows at once, so this is asserted without waiting.
        assertEquals(1, pinned.getSelectedTabPosition());
        waitFor(() -> list.getAdapter().getItemCount() == 6 && list.getAdapter().getItemViewType(0) == 1
                && refresh.getState() == RefreshState.None);
        // Load more on the second tab adds one row, going from 6 to 7.
        refresh.autoLoadMore();
        waitFor(() -> list.getAdapter().getItemCount() == 7 && refresh.getState() == RefreshState.None);

        pinned.getTabAt(2).select();
        // Selecting on the pinned bar moves the top bar too, the reverse of the check above.
        assertEquals(2, top.getSelectedTabPosition());
        waitFor(() -> list.getAdapter().getItemCount() == 6 && list.getAdapter().getItemViewType(0) == 2
                && refresh.getState() == RefreshState.None);
    }
}
