/*
 * Checks paging of the logged-in user's own posts. Nine older feeds for user 1001 are added to the
 * store before login. The first page shows ten, a load-more brings the total to twelve with the
 * oldest post last, and tapping the first row opens DynamicDetailActivity with its feed id.
 */
package com.zalmerix.exhibition.view.activity.homeactivity;

import static com.zalmerix.exhibition.TestScreens.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalmerix.exhibition.AppTestBase;
import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.TestScreens;
import com.zalmerix.exhibition.server.BackendServer;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MyDynamicMineActivityTest extends AppTestBase {

    @Test
    public void myPostsPageByTenAndOpenTheirDetail() {
        // zhangsan has 3 posts; 9 older ones make a second page.
        for (int i = 1; i <= 9; i++) {
            Map<String, Object> f = new HashMap<>();
            // Ids run from 681 to 689.
            f.put("id", "68" + i);
            f.put("user_id", "1001");
            f.put("content", "旧动态" + i);
            // The day is padded with a literal 0, so the string is well formed only while i stays
            // a single digit.
            f.put("add_time", "2024-01-0" + i + " 08:00:00");
            f.put("images", new ArrayList<>());
            BackendServer.store().table("feeds").add(f);
        }
        TestScreens.login("zhangsan", "123456");
        MyDynamicMineActivity mine = Robolectric.buildActivity(MyDynamicMineActivity.class).setup().get();
        RecyclerView list = mine.findViewById(R.id.rv_dynamic);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        TestScreens.settle(mine);
        ((SmartRefreshLayout) mine.findViewById(R.id.refreshlayout)).autoLoadMore();
        waitFor(() -> list.getAdapter().getItemCount() == 12);
        // Row 11 is the last of twelve, where the oldest added post, i equal to 1, is expected.
        assertEquals("旧动态1", ((TextView) row(list, 11).findViewById(R.id.tv_text)).getText().toString());

        row(list, 0).performClick();
        Intent next = shadowOf(mine).getNextStartedActivity();
        assertEquals(DynamicDetailActivity.class.getName(), next.getComponent().getClassName());
        // Row 0 is the newest post, feed 6012.
        assertEquals("6012", next.getStringExtra("fid"));
    }
}
