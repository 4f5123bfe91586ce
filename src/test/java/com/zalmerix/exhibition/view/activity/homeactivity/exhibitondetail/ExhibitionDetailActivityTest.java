/*
 * Checks the exhibition detail screen. The star bar shows a rating of 4.5, the score button opens
 * an evaluation dialog that closes from its back view, and three sections open the exhibitor list,
 * visitors, and all-comments screens. The last two steps only build those screens, so they pass if
 * setup does not throw.
 */
package com.zalmerix.exhibition.view.activity.homeactivity.exhibitondetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;

import com.zalmerix.exhibition.AppTestBase;
import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.Taps;
import com.zalmerix.exhibition.view.widget.MyStarBar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class ExhibitionDetailActivityTest extends AppTestBase {

    @Test
    public void starsScoreDialogAndItsPages() {
        ExhibitionDetailActivity a = Robolectric.buildActivity(ExhibitionDetailActivity.class).setup().get();
        // A delta of 0 requires the rating to be exactly 4.5.
        assertEquals(4.5f, ((MyStarBar) a.findViewById(R.id.starbar)).getStarRating(), 0f);

        Taps.tap(a.findViewById(R.id.tv_score_submit));
        Dialog score = ShadowDialog.getLatestDialog();
        assertNotNull(score.findViewById(R.id.starbar_evaluation));
        score.findViewById(R.id.ll_back).performClick();
        assertFalse(score.isShowing());

        Taps.tap(a.findViewById(R.id.cl_exhibitiorlist));
        // Each tap is paired with one getNextStartedActivity read, so every Intent is checked
        // against the tap that made it.
        assertEquals(JoinedExhibitorListActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        Taps.tap(a.findViewById(R.id.cl_visitors));
        assertEquals(CollectAndCommentsActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        Taps.tap(a.findViewById(R.id.tv_all_comments));
        assertEquals(AllCommentsListActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        Robolectric.buildActivity(JoinedExhibitorListActivity.class).setup();
        Robolectric.buildActivity(AllCommentsListActivity.class).setup();
    }
}
