/*
 * Checks the exhibitor list. It loads three exhibitors, a keyword search narrows them to one, and
 * that row's book button starts DateListOrderActivity with the exhibitor id in the exhibitorsId
 * extra. The letter grid filter then runs with the keyword still set.
 */
package com.zalmerix.exhibition.view.activity.homeactivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.zalmerix.exhibition.AppTestBase;
import com.zalmerix.exhibition.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ExhibitorNegotiationActivityTest extends AppTestBase {

    @Test
    public void filtersListAndBookOpensTheSlots() {
        ExhibitorNegotiationActivity a = Robolectric.buildActivity(ExhibitorNegotiationActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.rv_list);
        SmartRefreshLayout refresh = a.findViewById(R.id.refreshlayout);
        waitFor(() -> list.getAdapter().getItemCount() == 3 && refresh.getState() == RefreshState.None);

        ((EditText) a.findViewById(R.id.et_search)).setText("明达");
        a.findViewById(R.id.tv_search).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // The adapter count can change before layout, so the test waits separately for the row
        // view before reading its name.
        waitFor(() -> list.getChildCount() == 1);
        assertEquals("明达机械制造有限公司", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());

        // Tapping book is only recorded by the activity shadow; the intent carries exhibitor 2002.
        list.getChildAt(0).findViewById(R.id.tv_order).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(DateListOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2002", next.getStringExtra("exhibitorsId"));

        // Waits for the refresh layout to be idle before the letter click, so the empty count
        // checked below comes from that click.
        waitFor(() -> refresh.getState() == RefreshState.None);
        // The letter filter joins the keyword still set: "H" with "明达" finds nothing.
        GridView letters = a.findViewById(R.id.constellation);
        letters.performItemClick(null, 8, 8);
        waitFor(() -> list.getAdapter().getItemCount() == 0);
    }
}
