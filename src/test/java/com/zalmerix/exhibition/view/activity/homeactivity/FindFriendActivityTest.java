/*
 * Checks that the friend list fills seven rows on open, and that a pull refresh first clears the
 * list and then refills the same seven rows, ending with the refresh layout idle.
 */
package com.zalmerix.exhibition.view.activity.homeactivity;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.zalmerix.exhibition.AppTestBase;
import com.zalmerix.exhibition.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowChoreographer;

public class FindFriendActivityTest extends AppTestBase {

    @Test
    public void friendsListLoadsOnOpenAndOnPull() {
        // Frames come with the clock, so the list animations cannot run ahead of it.
        ShadowChoreographer.setPaused(true);
        FindFriendActivity a = Robolectric.buildActivity(FindFriendActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.rv_friendlist_addfriend);
        SmartRefreshLayout refresh = a.findViewById(R.id.refreshlayout);
        waitFor(() -> list.getAdapter().getItemCount() == 7 && refresh.getState() == RefreshState.None);
        refresh.autoRefresh();
        // Waiting for zero first shows that the refresh empties the adapter before new data
        // arrives; without this step, the next wait could pass on the old rows.
        waitFor(() -> list.getAdapter().getItemCount() == 0);
        waitFor(() -> list.getAdapter().getItemCount() == 7 && refresh.getState() == RefreshState.None);
    }
}
