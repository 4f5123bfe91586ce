/*
 * Loads the two Lottie compositions from assets up front and compares them by identity with what
 * the rows show. A row starts on the subscribe animation, ends on the cancel one after a tap, and
 * its neighbour keeps subscribe. Because the checks use ==, they pass only when the views get the
 * very same composition objects loaded here.
 */
package com.zalmerix.exhibition.view.activity.homeactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.zalmerix.exhibition.AppTestBase;
import com.zalmerix.exhibition.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class Test4ActivityTest extends AppTestBase {

    @Test
    public void subscribeAnimationPlaysAndTheRowTurnsToCancel() {
        android.content.Context app = org.robolectric.RuntimeEnvironment.getApplication();
        LottieComposition subscribe = LottieCompositionFactory.fromAssetSync(app, "to_subscribe.json").getValue();
        LottieComposition cancel = LottieCompositionFactory.fromAssetSync(app, "to_cancel_subscribe.json").getValue();
        Test4Activity a = Robolectric.buildActivity(Test4Activity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.rv_video);
        // measure(0, 0) passes unspecified specs; the fixed layout then creates holders for the
        // positions read below.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(20, list.getAdapter().getItemCount());

        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(2);
        // Each row's label is its own position.
        assertEquals("2", ((TextView) row.itemView.findViewById(R.id.tv_test)).getText().toString());
        waitFor(() -> lottie(list, 2).getComposition() == subscribe);
        lottie(list, 2).performClick();
        // Both are needed: the cancel composition is in place and its animation has finished.
        waitFor(() -> lottie(list, 2).getComposition() == cancel && !lottie(list, 2).isAnimating());
        assertSame(subscribe, lottie(list, 1).getComposition());
    }

    /**
     * Measures and lays out again before each lookup so the holder at this position is current
     * after clicks and rebinding; a position with no holder throws a NullPointerException.
     */
    private static LottieAnimationView lottie(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.lav);
    }
}
