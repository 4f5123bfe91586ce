/*
 * Drives PullActivity, the live viewing screen, once its video view turns visible. Opening the
 * products sheet shows a DialogFragment tagged "PullActivity". Choosing the second product posts
 * an ObjEvent named "upshop" carrying a LiveComPro on the default EventBus, and the sheet closes.
 * Horizontal swipes across rl_root move the control layer out by the screen width and back to 0.
 * The subtitle toggle hides some controls and shows others. The test object subscribes to EventBus
 * only around the product tap.
 */
package com.zalmerix.exhibition.view.activity.pull;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmerix.exhibition.AppTestBase;
import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.model.bean.LiveComPro;
import com.zalmerix.exhibition.model.bean.ObjEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

public class PullActivityTest extends AppTestBase {
    /**
     * Collects the events received while this test object is registered with EventBus.
     */
    private final List<ObjEvent> events = new ArrayList<>();

    /**
     * EventBus calls this method for each ObjEvent posted while the test object is registered.
     */
    @Subscribe
    public void onEvent(ObjEvent event) {
        events.add(event);
    }

    /**
     * Sends only a down at fromX and an up at toX 100 ms later, with y moving from 500 to 510, so
     * the gesture is almost purely horizontal and has no move events in between.
     */
    private static void swipe(View root, float fromX, float toX) {
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 500, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, toX, 510, 0));
    }

    @Test
    public void productsSheetSwipeAndSubtitles() {
        PullActivity a = Robolectric.buildActivity(PullActivity.class).setup().get();
        waitFor(() -> a.findViewById(R.id.anchor_video_view).getVisibility() == View.VISIBLE);
        // The background rl_bg is gone once the video shows, and the user strip holds three
        // entries.
        assertEquals(View.GONE, a.findViewById(R.id.rl_bg).getVisibility());
        assertEquals(3, ((RecyclerView) a.findViewById(R.id.rec_line_user)).getAdapter().getItemCount());

        a.findViewById(R.id.tv_more).performClick();
        waitFor(() -> a.getSupportFragmentManager().findFragmentByTag("PullActivity") != null);
        DialogFragment sheet = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("PullActivity");
        View view = sheet.requireView();
        // The sheet's header shows the product count, 2.
        assertEquals("全部商品(2)", ((TextView) view.findViewById(R.id.tv_num)).getText().toString());
        RecyclerView shop = view.findViewById(R.id.rec_shop);
        // The sheet's list is measured and laid out by hand to 1000 by 1000, so
        // findViewHolderForAdapterPosition has bound holders to return.
        shop.measure(0, 0);
        shop.layout(0, 0, 1000, 1000);
        // Registering only around the tap means events holds just the post this tap causes.
        // Unregistering matters because the default EventBus is shared by the whole process.
        EventBus.getDefault().register(this);
        shop.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_choose).performClick();
        EventBus.getDefault().unregister(this);
        assertEquals("upshop", events.get(0).getName());
        assertTrue(events.get(0).getObj() instanceof LiveComPro);
        waitFor(() -> !sheet.isAdded());

        View controls = a.findViewById(R.id.anchor_rl_controllLayer);
        View root = a.findViewById(R.id.rl_root);
        // A rightward swipe of 500 px moves the control layer right by the full screen width, and
        // the leftward swipe brings it back to 0.
        swipe(root, 100, 600);
        waitFor(() -> controls.getTranslationX() == a.getResources().getDisplayMetrics().widthPixels);
        swipe(root, 600, 100);
        waitFor(() -> controls.getTranslationX() == 0);

        ((CompoundButton) a.findViewById(R.id.rb_subtitle)).setChecked(true);
        // Checking rb_subtitle hides tv_subtitle and rb_trans. Unchecking it shows rb_font.
        assertEquals(View.INVISIBLE, a.findViewById(R.id.tv_subtitle).getVisibility());
        assertEquals(View.INVISIBLE, a.findViewById(R.id.rb_trans).getVisibility());
        ((CompoundButton) a.findViewById(R.id.rb_subtitle)).setChecked(false);
        assertEquals(View.VISIBLE, a.findViewById(R.id.rb_font).getVisibility());
    }
}
