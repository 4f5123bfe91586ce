/*
 * Checks the video feed. After a scroll settles, the first video below the header plays and the
 * next one does not. Tapping a row shows a toast and starts the full-screen pager with that row's
 * position. The pager then opens on that position with its video playing. Lists are laid out by
 * hand at fixed sizes so holders exist for every position read.
 */
package com.zalmerix.exhibition.view.activity.homeactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.universalvideoview.UniversalVideoView;
import com.zalmerix.exhibition.AppTestBase;
import com.zalmerix.exhibition.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class TestActivityTest extends AppTestBase {

    /**
     * Looks up the holder at this adapter position and asks its video view; it throws a
     * NullPointerException if that position has no holder.
     */
    private static boolean playing(RecyclerView list, int position) {
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(position);
        return ((UniversalVideoView) h.itemView.findViewById(R.id.videoView)).isPlaying();
    }

    @Test
    public void tappedVideoOpensTheFullScreenPagerAtItsPosition() {
        TestActivity a = Robolectric.buildActivity(TestActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.rv_video);
        list.measure(0, 0);
        // A 20000-pixel height makes room for all ten rows, so every position has a holder.
        list.layout(0, 0, 1080, 20000);
        assertEquals(10, list.getAdapter().getItemCount());

        // When scrolling comes to rest the first video below the header plays.
        list.smoothScrollBy(0, 100);
        waitFor(() -> list.getScrollState() == RecyclerView.SCROLL_STATE_IDLE && playing(list, 1));
        // Only one video plays at a time.
        assertFalse(playing(list, 2));

        // Laid out again after the scroll so position 3 has a current holder to click.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 20000);
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        // Adapter position 3 reports 2, one less, because position 0 is the header: 3 - 1 = 2.
        assertEquals("点击了2", ShadowToast.getTextOfLatestToast());
        Intent pager = shadowOf(a).getNextStartedActivity();
        assertEquals(Test2Activity.class.getName(), pager.getComponent().getClassName());
        assertEquals(2, pager.getIntExtra("position", -1));

        Test2Activity p = Robolectric.buildActivity(Test2Activity.class, pager).setup().get();
        RecyclerView pages = p.findViewById(R.id.rv_video);
        // An exact 1080 by 1920 page means the first visible position shows where the pager
        // scrolled to.
        pages.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        pages.layout(0, 0, 1080, 1920);
        assertEquals(2, ((LinearLayoutManager) pages.getLayoutManager()).findFirstVisibleItemPosition());
        // The pager plays the opened position's video without any scroll.
        assertTrue(playing(pages, 2));
    }
}
