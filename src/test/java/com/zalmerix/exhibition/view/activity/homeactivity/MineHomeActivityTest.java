/*
 * Checks the personal home screen: after the name user_1 appears and the refresh layout is idle,
 * the follow, fan and post counters read 1, 2 and 3, and the menu list has 11 entries.
 */
package com.zalmerix.exhibition.view.activity.homeactivity;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.zalmerix.exhibition.AppTestBase;
import com.zalmerix.exhibition.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowChoreographer;

public class MineHomeActivityTest extends AppTestBase {

    /**
     * Reads the text of a TextView in the activity by its id.
     */
    private static String text(MineHomeActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheUserAndTheCounters() {
        // Frames come with the clock, so the list animations cannot run ahead of it.
        ShadowChoreographer.setPaused(true);
        MineHomeActivity a = Robolectric.buildActivity(MineHomeActivity.class).setup().get();
        SmartRefreshLayout refresh = a.findViewById(R.id.refreshlayout);
        // The name and the idle refresh state are waited for together because the counters are
        // read right after with no further wait.
        waitFor(() -> "user_1".equals(text(a, R.id.tv_name)) && refresh.getState() == RefreshState.None);
        assertEquals("1", text(a, R.id.tv_num_focus));
        assertEquals("2", text(a, R.id.tv_num_fans));
        assertEquals("3", text(a, R.id.tv_num_dynamic));
        assertEquals(11, ((RecyclerView) a.findViewById(R.id.rv_menu)).getAdapter().getItemCount());
    }
}
