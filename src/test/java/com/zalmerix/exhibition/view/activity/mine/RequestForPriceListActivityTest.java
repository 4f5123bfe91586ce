/*
 * Two paging tests. The first seeds 20 extra supplies rows for 1001 on top of their 2, checks that
 * the price-request list shows a page of 20 and then all 22 after load more with the oldest last,
 * and then checks 1001's browsing history. The second seeds 21 history rows for 1002 and checks
 * that the history screen loads 20 and then 1, newest first. Rows go straight into the backend
 * store before the screen is built.
 */
package com.zalmerix.exhibition.view.activity.mine;

import static com.zalmerix.exhibition.TestScreens.row;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalmerix.exhibition.AppTestBase;
import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.TestScreens;
import com.zalmerix.exhibition.server.BackendServer;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.HashMap;
import java.util.Map;

public class RequestForPriceListActivityTest extends AppTestBase {

    @Test
    public void myRequestsPageByTwentyAndHistoryListsNewestFirst() {
        // zhangsan has 2 requests; 20 older ones make a second page.
        for (int i = 10; i < 30; i++) {
            Map<String, Object> s = new HashMap<>();
            // Ids run from 4910 to 4929, one per loop pass.
            s.put("id", "49" + i);
            s.put("user_id", "1001");
            s.put("goods_name", "旧询价" + i);
            s.put("goods_desc", "");
            s.put("goods_num", "1");
            s.put("cat_id", "1");
            // The day in update_time comes from i, so 旧询价10 has the earliest time and ends at
            // position 21 of 22.
            s.put("update_time", "2024-01-" + i);
            BackendServer.store().table("supplies").add(s);
        }
        TestScreens.login("zhangsan", "123456");
        RequestForPriceListActivity requests = Robolectric.buildActivity(RequestForPriceListActivity.class).setup().get();
        RecyclerView list = requests.findViewById(R.id.rv_list);
        // The first page stops at 20 rows, even though 22 exist.
        waitFor(() -> list.getAdapter().getItemCount() == 20);
        // One of zhangsan's own two requests sorts ahead of the seeded rows.
        assertEquals("采购有机绿茶", ((TextView) row(list, 0).findViewById(R.id.tv_name)).getText().toString());
        TestScreens.settle(requests);
        ((SmartRefreshLayout) requests.findViewById(R.id.refreshlayout)).autoLoadMore();
        // Load more appends the remaining 2 rows below the first page.
        waitFor(() -> list.getAdapter().getItemCount() == 22);
        assertEquals("旧询价10", ((TextView) row(list, 21).findViewById(R.id.tv_name)).getText().toString());

        // History for the same signed-in user 1001 holds 2 rows, and the second shows a count of 3
        // in tv_num.
        HistoryMineActivity history = Robolectric.buildActivity(HistoryMineActivity.class).setup().get();
        RecyclerView seen = history.findViewById(R.id.rv_list);
        waitFor(() -> seen.getAdapter().getItemCount() == 2);
        assertEquals("数控车床", ((TextView) row(seen, 0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("3", ((TextView) row(seen, 1).findViewById(R.id.tv_num)).getText().toString());
    }

    @Test
    public void historyLoadsItsSecondPageBelowTheFirst() {
        // lisi has seen 21 goods: a page of 20 and a page of one.
        for (int i = 10; i <= 30; i++) {
            Map<String, Object> h = new HashMap<>();
            h.put("user_id", "1002");
            h.put("title", "展品" + i);
            // The time's day runs from 10 to 30, so 展品30 is newest and sits at row 0, while 展品10
            // is oldest and sits at row 20.
            h.put("time", "2024-01-" + i + " 08:00:00");
            h.put("accessNum", "1");
            BackendServer.store().table("history").add(h);
        }
        TestScreens.login("lisi", "654321");
        HistoryMineActivity history = Robolectric.buildActivity(HistoryMineActivity.class).setup().get();
        RecyclerView seen = history.findViewById(R.id.rv_list);
        waitFor(() -> seen.getAdapter().getItemCount() == 20);
        TestScreens.settle(history);
        // Loading more fetches the second page, which holds just one row.
        TestScreens.loadMore(history.findViewById(R.id.refreshlayout));
        waitFor(() -> seen.getAdapter().getItemCount() == 21);
        assertEquals("展品30", ((TextView) row(seen, 0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("展品10", ((TextView) row(seen, 20).findViewById(R.id.tv_name)).getText().toString());
    }
}
