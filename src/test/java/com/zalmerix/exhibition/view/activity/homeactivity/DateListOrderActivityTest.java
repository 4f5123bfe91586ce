/*
 * Opens the booking-slot screen for exhibitor 2001 and checks what it shows from backend data:
 * five day chips, eighteen hour blocks, the first day label, the times inside one block with their
 * time-zone label, and an expired marker on the first block.
 */
package com.zalmerix.exhibition.view.activity.homeactivity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmerix.exhibition.AppTestBase;
import com.zalmerix.exhibition.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class DateListOrderActivityTest extends AppTestBase {

    @Test
    public void daysAndHourBlocksOfTheExhibitor() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), DateListOrderActivity.class).putExtra("exhibitorsId", "2001");
        DateListOrderActivity a = Robolectric.buildActivity(DateListOrderActivity.class, i).setup().get();
        RecyclerView days = a.findViewById(R.id.rv_selectdate);
        RecyclerView hours = a.findViewById(R.id.rv_datelist);
        // Both lists fill after start-up, so the test waits until the day list has laid out five
        // rows and the hour list at least one before asserting.
        waitFor(() -> days.getChildCount() == 5 && hours.getChildCount() > 0);
        assertEquals(18, hours.getAdapter().getItemCount());
        assertEquals("05-10", ((TextView) days.getChildAt(0).findViewById(R.id.tv_date)).getText().toString());

        // Each hour row holds its own nested RecyclerView; the third entry of the second row is
        // expected to read 09:30.
        RecyclerView block = hours.getChildAt(1).findViewById(R.id.rv_date);
        waitFor(() -> block.getChildCount() == 3);
        assertEquals("09:30", ((TextView) block.getChildAt(2).findViewById(R.id.tv_date)).getText().toString());
        assertEquals("北京时间", ((TextView) block.getChildAt(2).findViewById(R.id.tv_country)).getText().toString());
        // The exhibition's days are past: no booking.
        assertEquals("已过期", ((TextView) hours.getChildAt(0).findViewById(R.id.tv_order)).getText().toString());
    }
}
