/*
 * Checks that SegmentActivity hands the picked theme on to the anchor screen. The activity is
 * opened with a room and a result object from the Anchor fixtures, a theme row is tapped and the
 * screen moves on. The test checks the started intent's theme list, the room posted as a sticky
 * EventBus event, and that the activity finishes. The same intent then starts
 * TCCameraAnchorActivity to check that it shows the room title and the picked theme's name.
 */
package com.zalmerix.exhibition.view.activity.pushlive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmerix.exhibition.AppTestBase;
import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.model.bean.LiveDet;
import com.zalmerix.exhibition.model.bean.LiveThemeInfo;
import com.zalmerix.exhibition.model.bean.ObjEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;

public class SegmentActivityTest extends AppTestBase {

    @Test
    public void pickedThemesGoToTheAnchorScreen() {
        LiveDet room = Anchor.room("{rid:'5003',title:'新品预告',live_theme:[]}");
        Intent start = new Intent().putExtra("bean", room).putExtra("roomBeanresult", Anchor.result());
        SegmentActivity a = Robolectric.buildActivity(SegmentActivity.class, start).setup().get();
        RecyclerView grid = a.findViewById(R.id.rec_slice);
        // A RecyclerView binds no rows until it is measured and laid out; the 1000 by 1000 box
        // gives room for the rows the test taps, otherwise findViewHolderForAdapterPosition
        // returns null.
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 1000);
        // Position 1 holds the theme whose id is "2" in the result fixture, as the asserts below
        // confirm.
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        // A tap on anchor_btn_cancel is what confirms the pick here and starts the next screen.
        a.findViewById(R.id.anchor_btn_cancel).performClick();

        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(TCCameraAnchorActivity.class.getName(), next.getComponent().getClassName());
        ArrayList<LiveThemeInfo> picked = next.getParcelableArrayListExtra("pro_list");
        assertEquals(1, picked.size());
        assertEquals("2", picked.get(0).getId());
        // The room goes on as a sticky ObjEvent rather than in the intent, and it keeps its rid of
        // 5003.
        assertEquals("5003", ((LiveDet) EventBus.getDefault().getStickyEvent(ObjEvent.class).getObj()).getRid());
        assertTrue(a.isFinishing());

        // The anchor screen names the themes it was handed as a list.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // Only the intent from SegmentActivity is passed, so the title and theme the anchor screen
        // shows come from that intent and the sticky room.
        TCCameraAnchorActivity anchor = Robolectric.buildActivity(TCCameraAnchorActivity.class, next).setup().get();
        assertEquals("新品预告", ((TextView) anchor.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("工厂探访", ((TextView) anchor.findViewById(R.id.tv_theme)).getText().toString());
        anchor.finish();
    }
}
