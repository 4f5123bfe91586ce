/*
 * Robolectric tests of the order tab's calendar and of the repository that builds its months. The
 * calendar is a ViewPager of 26 month pages with the current month at index 12. The tests fold it
 * to one row of days, click days to fill the meeting list, and check the title in both languages.
 * This class also provides tab and pause, which MessageFragmentTest uses.
 */
package com.zalmerix.exhibition.view.fragment.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zalmerix.exhibition.AppTestBase;
import com.zalmerix.exhibition.TestScreens;
import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.model.bean.homefragment.CalenderDaysWeekBean;
import com.zalmerix.exhibition.model.repository.OrderFrgRepository;
import com.zalmerix.exhibition.view.activity.HomeActivity;
import com.zalmerix.exhibition.view.activity.homeactivity.OrderDetailActivity;
import com.zalmerix.exhibition.view.activity.homeactivity.OrderHistoryListActivity;
import com.zalmerix.exhibition.viewmodel.interfaces.LoadDataCallBack;
import com.zalmerix.exhibition.viewmodel.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Calendar;
import java.time.YearMonth;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class OrderHomeFragmentTest extends AppTestBase {

    /** The root view of the tab's fragment in the home screen. */
    public static View tab(HomeActivity home, Class<? extends Fragment> type) {
        // Returns the view of the first attached fragment of the given type. It throws with the
        // class name when there is none.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError(type.getName());
    }

    static void pause(long ms) {
        // Advances the main looper's clock by ms and runs every task that falls due. It is used
        // where the wait is a time span rather than a state to poll.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void calendarFoldsAndFlaggedDayListsMeetings() throws Exception {
        TestScreens.login("zhangsan", "123456");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.rb_order).performClick();
        pause(100);
        View root = tab(home, OrderHomeFragment.class);
        ViewPager pager = root.findViewById(R.id.cvp_calender);
        TextView title = root.findViewById(R.id.tv_title);
        Calendar now = Calendar.getInstance();
        assertEquals(26, pager.getAdapter().getCount());
        // Index 12 of pages 0 to 25 leaves 12 months before the current one and 13 after it.
        assertEquals(12, pager.getCurrentItem());
        // Calendar.MONTH counts from 0, so one is added to give the month as shown in the Chinese
        // title.
        assertEquals(now.get(Calendar.YEAR) + "年 " + (now.get(Calendar.MONTH) + 1) + "月", title.getText().toString());

        // this month's grid: blank cells up to the first day's weekday (Sunday first), then the days
        RecyclerView month = pager.findViewWithTag(12).findViewById(R.id.rv_calendar);
        Calendar first = (Calendar) now.clone();
        first.set(Calendar.DAY_OF_MONTH, 1);
        // DAY_OF_WEEK is 1 for Sunday, so this gives 0 blank cells for a Sunday start and 6 for a
        // Saturday. For example, a 31-day month starting on Wednesday (4) has 3 blanks and 34
        // cells.
        int offset = first.get(Calendar.DAY_OF_WEEK) - 1;
        assertEquals(offset + now.getActualMaximum(Calendar.DAY_OF_MONTH), month.getAdapter().getItemCount());
        // The cell right after the blanks shows day 1.
        assertEquals("1", ((TextView) month.getChildAt(offset).findViewById(R.id.tv_days)).getText().toString());

        // folding leaves one row of days on the shown month, which is built again
        pause(600);
        // The first click on ll_up folds the calendar; the second, further down, unfolds it.
        root.findViewById(R.id.ll_up).performClick();
        pause(100);
        month = pager.findViewWithTag(12).findViewById(R.id.rv_calendar);
        // Folded, the grid holds 7 cells, one week.
        assertEquals(7, month.getAdapter().getItemCount());
        // The pager shrinks to exactly one row's height.
        assertEquals(month.getChildAt(0).getHeight(), pager.getHeight());
        pause(600);
        root.findViewById(R.id.ll_up).performClick();
        pause(600);
        month = pager.findViewWithTag(12).findViewById(R.id.rv_calendar);
        // Unfolding restores the full grid of blanks plus days.
        assertEquals(offset + now.getActualMaximum(Calendar.DAY_OF_MONTH), month.getAdapter().getItemCount());

        // a day without a meeting flag empties the list; nothing in the app flags days, so the test flags one
        int day = now.get(Calendar.DAY_OF_MONTH) == 1 ? 2 : 1;
        // Day d sits at cell offset + d - 1, after the blank cells.
        month.getChildAt(offset + day - 1).performClick();
        pause(1500);
        RecyclerView list = root.findViewById(R.id.rv_list);
        assertEquals(0, list.getAdapter().getItemCount());
        // Reaches the adapter's private flagArr list by reflection and adds day + 1 as a flagged
        // day. Cell offset + day shows exactly that day. For example, day 1 flags day 2, and cell
        // offset + 1 shows 2.
        Field flags = month.getAdapter().getClass().getDeclaredField("flagArr");
        flags.setAccessible(true);
        ((List<Integer>) flags.get(month.getAdapter())).add(day + 1);
        pause(600);
        month.getChildAt(offset + day).performClick();
        pause(1500);
        // The flagged day lists the two meetings.
        assertEquals(2, list.getAdapter().getItemCount());

        TestScreens.row(list, 0).performClick();
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The row opens the detail screen with type "order". For that type the screen shows the
        // order title and hides cl_record.
        assertEquals("order", detail.getStringExtra("type"));
        OrderDetailActivity order = Robolectric.buildActivity(OrderDetailActivity.class, detail).setup().get();
        assertEquals(home.getString(R.string.title_order_detail), ((TextView) order.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.GONE, order.findViewById(R.id.cl_record).getVisibility());
        root.findViewById(R.id.ll_history).performClick();
        assertEquals(OrderHistoryListActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // the title follows the page, in the stored language
        SharedPreferencesUtils.INSTANCE.setLANG("en");
        // Moving to page 13 without animation updates the title from the stored "en". The English
        // format is the full month name, a comma, then the year, with no space.
        pager.setCurrentItem(13, false);
        Calendar next = (Calendar) now.clone();
        // The day is set to 1 before adding a month, so the clone lands on the first day of the
        // next month.
        next.set(Calendar.DAY_OF_MONTH, 1);
        next.add(Calendar.MONTH, 1);
        assertEquals(next.getDisplayName(Calendar.MONTH, Calendar.LONG, java.util.Locale.ENGLISH) + "," + next.get(Calendar.YEAR),
                title.getText().toString());
    }

    @Test
    public void calendarHoldsTwentySixConsecutiveMonthsSundayFirst() {
        // A one-slot array lets the anonymous callback store its result in a local that stays
        // effectively final.
        TreeMap<Integer, CalenderDaysWeekBean>[] got = new TreeMap[1];
        new OrderFrgRepository().getCalender(new LoadDataCallBack<TreeMap<Integer, CalenderDaysWeekBean>>() {
            @Override
            public void loadSuccess(TreeMap<Integer, CalenderDaysWeekBean> data) {
                got[0] = data;
            }

            @Override
            public void loadFailed(TreeMap<Integer, CalenderDaysWeekBean> data) {
            }
        });
        // delivered before the call returns
        assertEquals(26, got[0].size());
        // The first entry is the month twelve months before the current one.
        YearMonth month = YearMonth.now().minusMonths(12);
        // The TreeMap iterates keys in ascending order. Keys are year * 100 + month, and months
        // never exceed 12, so key order is calendar order and the loop steps one month at a time.
        for (Map.Entry<Integer, CalenderDaysWeekBean> e : got[0].entrySet()) {
            CalenderDaysWeekBean bean = e.getValue();
            // getDayOfWeek runs from Monday 1 to Sunday 7, so taking it modulo 7 maps Sunday to 0.
            // That matches the Sunday-first blank count the fragment test uses.
            int offset = month.atDay(1).getDayOfWeek().getValue() % 7;
            assertEquals(month.getYear() * 100 + month.getMonthValue(), (int) e.getKey());
            assertEquals(month.getYear(), bean.year);
            assertEquals(month.getMonthValue(), bean.month);
            assertEquals(offset, bean.week);
            // days holds the total cell count, blanks plus the length of the month, not just the
            // number of days.
            assertEquals(offset + month.lengthOfMonth(), bean.days);
            month = month.plusMonths(1);
        }
    }
}
