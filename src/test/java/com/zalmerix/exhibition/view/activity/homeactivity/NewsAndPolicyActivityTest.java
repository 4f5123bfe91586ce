/*
 * Drives the news-and-policy screen end to end under Robolectric. The first tab's list fills, then
 * the second tab swaps in a shorter list, and tapping a row starts the detail screen with that
 * item's id. The captured Intent is then used to build a new detail activity, so the test shows
 * that the id alone is enough for the detail screen to load its title, date, read count and body.
 */
package com.zalmerix.exhibition.view.activity.homeactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.zalmerix.exhibition.AppTestBase;
import com.zalmerix.exhibition.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class NewsAndPolicyActivityTest extends AppTestBase {

    @Test
    public void listsOpenTheDetail() {
        NewsAndPolicyActivity a = Robolectric.buildActivity(NewsAndPolicyActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.rv_list);
        SmartRefreshLayout refresh = a.findViewById(R.id.refreshlayout);
        // Both conditions matter: the count shows the first tab's data arrived, and the idle state
        // means the initial refresh is over before the tab switch starts another load.
        waitFor(() -> list.getAdapter().getItemCount() == 3 && refresh.getState() == RefreshState.None);
        ((TabLayout) a.findViewById(R.id.tablayout)).getTabAt(1).select();
        // Waiting on child count as well as item count makes sure two rows are bound views, since
        // getChildAt(1) below needs a real row to click.
        waitFor(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);

        list.getChildAt(1).performClick();
        // getNextStartedActivity hands back the recorded Intent without launching anything, so the
        // detail screen has to be built from it by hand.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals("8101", next.getStringExtra("newsId"));

        NewsOrPolicyDetailActivity d = Robolectric.buildActivity(NewsOrPolicyDetailActivity.class, next).setup().get();
        TextView title = d.findViewById(R.id.tv_title_news);
        waitFor(() -> "关于支持企业参加境外展会的通知".equals(title.getText().toString()));
        assertEquals("2024-04-15", ((TextView) d.findViewById(R.id.tv_date)).getText().toString());
        assertEquals("阅读 301", ((TextView) d.findViewById(R.id.tv_reads_news)).getText().toString());
        assertTrue(((TextView) d.findViewById(R.id.tv_text)).getText().toString().startsWith("对参加境外展会的"));
    }
}
