/*
 * Robolectric test of the splash screen's first-run guide. It builds the activity and checks that
 * the pager has three pages and that the start button shows only on the last one. It then clicks
 * the button and checks three things: the main activity is launched, the first-installation flag
 * is saved, and the splash finishes. A second build of the splash then goes straight to the main
 * activity with no guide pager, so the test relies on the preference from the first run still
 * being set.
 */
package com.zalmerix.exhibition.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.zalmerix.exhibition.AppTestBase;
import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.viewmodel.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SplashActivityTest extends AppTestBase {

    @Test
    public void guideShowsThreePagesAndStartOpensTheShellOnce() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ViewPager pager = splash.findViewById(R.id.guide_vp);
        View start = splash.findViewById(R.id.guide_ib_start);
        assertEquals(3, pager.getAdapter().getCount());

        pager.setCurrentItem(1);
        // Page index 1 is the middle page, where the start button stays gone; only index 2, the
        // last of three, shows it.
        assertEquals(View.GONE, start.getVisibility());
        pager.setCurrentItem(2);
        assertEquals(View.VISIBLE, start.getVisibility());

        start.performClick();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(SharedPreferencesUtils.INSTANCE.getIS_FIRST_INSTALLATION());
        assertTrue(splash.isFinishing());

        // The next launch skips the guide.
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(),
                shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        // assertFalse on a non-null check means the guide pager must be absent from the second
        // activity's views.
        assertFalse(again.findViewById(R.id.guide_vp) != null);
    }
}
