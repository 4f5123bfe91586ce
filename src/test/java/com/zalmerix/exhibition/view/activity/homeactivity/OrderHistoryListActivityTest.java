/*
 * Checks the history of past meetings for the logged-in user. Extra finished meetings go straight
 * into the backend store, and the screen then pages them in blocks of ten. Meetings are grouped
 * under day rows, and a meeting opens its detail screen. A second test runs the screen without
 * network and checks that the refresh still ends. Each row of the outer list is a day that holds
 * its own nested list of meetings, so one row() call picks a day and a second row() call on that
 * day's list picks a meeting.
 */
package com.zalmerix.exhibition.view.activity.homeactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.zalmerix.exhibition.AppTestBase;
import com.zalmerix.exhibition.TestScreens;
import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.server.BackendServer;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.HashMap;
import java.util.Map;

public class OrderHistoryListActivityTest extends AppTestBase {

    /**
     * Reads the text of the TextView with this id under a row view; the cast fails if that id is
     * not a TextView.
     */
    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void historyPagesAndOpensThePastMeeting() {
        TestScreens.login("zhangsan", "123456");
        // 11 more finished meetings of zhangsan, older than the seeded ones: 13 days in all, 10 a page
        for (int i = 1; i <= 11; i++) {
            Map<String, Object> meet = new HashMap<>();
            // %02d pads the day to two digits, so i = 3 gives "03" and the values compare
            // correctly as strings.
            String day = String.format("2023-01-%02d", i);
            // Ids are "95" followed by i, so i = 1 gives 951 and i = 11 gives 9511.
            meet.put("meet_id", "95" + i);
            meet.put("title", "meet " + i);
            meet.put("user_my", "1001");
            meet.put("user_to", "1003");
            meet.put("selectedDay", day);
            meet.put("weekInfo", "w");
            meet.put("beijing_time", "08:00");
            meet.put("status", "over");
            meet.put("add_open_time", day + " 08:00");
            meet.put("add_stop_time", day + " 08:30");
            BackendServer.store().table("meetings").add(meet);
        }
        OrderHistoryListActivity history = Robolectric.buildActivity(OrderHistoryListActivity.class).setup().get();
        RecyclerView list = history.findViewById(R.id.rv_list);
        SmartRefreshLayout refresh = history.findViewById(R.id.refreshlayout);
        // The idle-state check makes the load-more below start after the initial refresh has
        // settled, not during it.
        waitFor(() -> list.getAdapter().getItemCount() == 10 && refresh.getState() == RefreshState.None);
        TestScreens.loadMore(refresh);
        // 13 is the 10 rows already shown plus the 3 days left for the second page; getting that
        // count proves the page was appended, not swapped in.
        waitFor(() -> list.getAdapter().getItemCount() == 13 && refresh.getState() == RefreshState.None);
        // the last page said there is no more: load-more stays off
        assertFalse(refresh.autoLoadMore());

        // Row 0 is the newest seeded day and row 12 the oldest inserted one, so days are listed
        // newest first.
        View day = TestScreens.row(list, 0);
        assertEquals("2024-05-12", text(day, R.id.tv_date_item));
        assertEquals("2023-01-01", text(TestScreens.row(list, 12), R.id.tv_date_item));
        // The first meeting inside the newest day's nested list.
        View meeting = TestScreens.row(day.findViewById(R.id.rv_list), 0);
        assertEquals("机床设备洽谈", text(meeting, R.id.tv_name));
        assertEquals("12", text(meeting, R.id.tv_day));
        assertEquals("北京时间: 14:30", text(meeting, R.id.tv_date));

        meeting.performClick();
        Intent next = shadowOf(history).getNextStartedActivity();
        // The clicked meeting's id travels in the "meetid" extra, and the detail screen below is
        // built from this Intent alone.
        assertEquals("9002", next.getStringExtra("meetid"));
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, next).setup().get();
        waitFor(() -> text(detail, R.id.tv_name_company).equals("机床设备洽谈"));
        assertTrue(text(detail, R.id.tv_date).endsWith(": 2024-05-12 14:30"));
        assertTrue(text(detail, R.id.tv_time_bejing).endsWith(": 14:30 - 15:00"));
        // Two participants are expected for the seeded meeting.
        assertEquals(2, ((RecyclerView) detail.findViewById(R.id.rv_joinperson)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.cl_record).getVisibility());

        // a pull from the top starts again at page 1 and replaces the list
        waitFor(() -> refresh.getState() == RefreshState.None);
        refresh.autoRefresh();
        // The count falls from 13 back to 10, which shows the refresh replaced the list with page
        // 1.
        waitFor(() -> list.getAdapter().getItemCount() == 10);
    }

    @Test
    public void aRefreshWithoutNetworkEnds() {
        // Taken before the screen exists, so the one-second window counts from before the failing
        // request.
        long start = SystemClock.uptimeMillis();
        TestScreens.withoutNetwork(() -> {
            OrderHistoryListActivity history = Robolectric.buildActivity(OrderHistoryListActivity.class).setup().get();
            SmartRefreshLayout refresh = history.findViewById(R.id.refreshlayout);
            // A second on, the refresh that the failed request started has ended.
            waitFor(() -> SystemClock.uptimeMillis() > start + 1000 && refresh.getState() == RefreshState.None);
        });
    }

    /**
     * Same lookup as the row version, but on a whole activity's views.
     */
    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
