/*
 * Checks that each tap on the test text adds one heart view to the frame layout, and that every
 * heart removes itself once its animation has run, leaving the frame empty.
 */
package com.zalmerix.exhibition.view.activity.homeactivity;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;

import com.zalmerix.exhibition.AppTestBase;
import com.zalmerix.exhibition.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class Test3ActivityTest extends AppTestBase {

    @Test
    public void eachTapSendsAHeartThatFloatsAway() {
        Test3Activity a = Robolectric.buildActivity(Test3Activity.class).setup().get();
        ViewGroup hearts = a.findViewById(R.id.fl_test);
        a.findViewById(R.id.tv_test).performClick();
        a.findViewById(R.id.tv_test).performClick();
        // Checked right after the taps, before any animation time passes.
        assertEquals(2, hearts.getChildCount());
        waitFor(() -> hearts.getChildCount() == 0);
    }
}
