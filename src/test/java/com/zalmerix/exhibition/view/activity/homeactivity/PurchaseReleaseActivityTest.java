/*
 * Seeds 22 extra purchase requests into the backend's supplies table, then checks the list's
 * paging. The first page holds twenty rows with the newest first. Load more brings in every other
 * row, and a refresh drops back to one page.
 */
package com.zalmerix.exhibition.view.activity.homeactivity;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.zalmerix.exhibition.AppTestBase;
import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.server.BackendServer;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PurchaseReleaseActivityTest extends AppTestBase {

    @Test
    public void requestsComeTwentyAPageNewestFirstAndLoadMoreAppends() {
        List<Map<String, Object>> supplies = BackendServer.store().table("supplies");
        // Saved before adding rows, so the total after load more can be checked as seeded + 22.
        int seeded = supplies.size();
        for (int i = 0; i < 22; i++) {
            // Copying the first row keeps every field the list binds, so only the id, name and
            // update time set below differ.
            Map<String, Object> row = new HashMap<>(supplies.get(0));
            row.put("id", String.valueOf(4100 + i));
            row.put("goods_name", "采购 " + i);
            // i + 1 makes days run from 01 to 22, so i = 21 is the newest, which is why the top
            // row shows "采购 21".
            row.put("update_time", String.format("2025-01-%02d", i + 1));
            supplies.add(row);
        }
        PurchaseReleaseActivity a = Robolectric.buildActivity(PurchaseReleaseActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.rv_buyintention);
        waitFor(() -> list.getAdapter().getItemCount() == 20 && list.getChildCount() > 0);
        assertEquals("采购 21", ((TextView) list.getChildAt(0).findViewById(R.id.tv_username)).getText().toString());

        SmartRefreshLayout refresh = a.findViewById(R.id.refreshlayout);
        // Load more is only asked for after the first load's refresh has settled.
        waitFor(() -> refresh.getState() == RefreshState.None);
        refresh.autoLoadMore();
        // Reaching seeded + 22 after one load-more means the second page holds every remaining
        // row.
        waitFor(() -> list.getAdapter().getItemCount() == seeded + 22);
        // A pull to refresh starts again at the first page.
        waitFor(() -> refresh.getState() == RefreshState.None);
        refresh.autoRefresh();
        waitFor(() -> list.getAdapter().getItemCount() == 20);
    }
}
