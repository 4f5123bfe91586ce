/*
 * Walks the room preparation form TCAnchorPrepareActivity through its checks and on to
 * CommodityActivity. The result fixture is posted as a sticky ObjEvent before each screen is
 * built, because the group shown on the screen comes from it. The first test fills the fields one
 * at a time, checks the toast that "next" gives for each missing one, and then reads every extra
 * of the started intent. The second test opens the screen with an "edit" room and checks that the
 * fields are filled in, that the rid is passed on, and that no cover or theme list is sent.
 */
package com.zalmerix.exhibition.view.activity.pushlive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmerix.exhibition.AppTestBase;
import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.model.bean.ObjEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.Calendar;
import java.util.List;

public class TCAnchorPrepareActivityTest extends AppTestBase {

    /**
     * Opens the time dialog, sets its first four NumberPickers as month, day, hour and minute in
     * that order, confirms, and idles the main looper so the screen handles the choice before the
     * caller reads the result.
     */
    private static void pickTime(TCAnchorPrepareActivity a, int month, int day, int hour, int minute) {
        a.findViewById(R.id.rl_time).performClick();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        List<NumberPicker> wheels = Anchor.find(d, NumberPicker.class);
        int[] values = {month, day, hour, minute};
        for (int i = 0; i < 4; i++) wheels.get(i).setValue(values[i]);
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void next(TCAnchorPrepareActivity a) {
        // Advancing the main looper's clock by a second before every click spaces the clicks out
        // in time and runs any delayed task due by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        a.findViewById(R.id.btn_next).performClick();
    }

    @Test
    public void preparedRoomOpensTheProductsStepWithEveryField() throws Exception {
        EventBus.getDefault().postSticky(new ObjEvent("result", Anchor.result()));
        TCAnchorPrepareActivity a = Robolectric.buildActivity(TCAnchorPrepareActivity.class).setup().get();
        assertEquals("展会直播", ((TextView) a.findViewById(R.id.tv_live_group)).getText().toString());

        next(a);
        // With nothing filled in yet, the first field the screen asks for is the cover.
        assertEquals(a.getString(R.string.please_select_cover_drawing), ShadowToast.getTextOfLatestToast());

        String shown = ((TextView) a.findViewById(R.id.tv_live_time)).getText().toString();
        // January 1 at 00:00 of the current year is already past, so the pick is refused with a
        // toast and the shown time stays as it was.
        pickTime(a, 1, 1, 0, 0);
        assertEquals(a.getString(R.string.current_time_ended_please_select_again), ShadowToast.getTextOfLatestToast());
        assertEquals(shown, ((TextView) a.findViewById(R.id.tv_live_time)).getText().toString());
        // December 31 at 23:58 is shown with the current year in the form yyyy-MM-dd HH:mm, and
        // the same text later goes out as live_time.
        pickTime(a, 12, 31, 23, 58);
        int year = Calendar.getInstance().get(Calendar.YEAR);
        assertEquals(year + "-12-31 23:58", ((TextView) a.findViewById(R.id.tv_live_time)).getText().toString());

        a.findViewById(R.id.rl_group).performClick();
        // The group dialog is confirmed with its default choice, which goes out as live_group "1".
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The cover file is picked through the Anchor helper, and its absolute path later goes out
        // as live_pic.
        File cover = Anchor.pickCover(a);

        ((EditText) a.findViewById(R.id.anchor_tv_title)).setText(" 秋季新品 ");
        ((EditText) a.findViewById(R.id.anchor_tv_content)).setText("面料展示");
        ((Switch) a.findViewById(R.id.anchor_btn_location)).setChecked(true);
        // Turning this switch on shows the password box and makes the room private; the intent
        // later carries live_private as true.
        assertEquals(View.VISIBLE, a.findViewById(R.id.edit_password).getVisibility());
        next(a);
        // A private room with an empty password is refused with its own toast.
        assertEquals(a.getString(R.string.text_live_password_input), ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.edit_password)).setText("8888");

        ((Switch) a.findViewById(R.id.switch_pro)).setChecked(true);
        RecyclerView themes = a.findViewById(R.id.rec_slice);
        assertEquals(View.VISIBLE, themes.getVisibility());
        // With the themes switch on and no theme picked, "next" is refused and no activity is
        // started.
        next(a);
        assertEquals(a.getString(R.string.choose_live_theme), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
        themes.measure(0, 0);
        themes.layout(0, 0, 1000, 1000);
        // Rows 0 and 2 carry theme ids 1 and 3, which go out as "1,3," with a comma after each id.
        themes.findViewHolderForAdapterPosition(0).itemView.performClick();
        themes.findViewHolderForAdapterPosition(2).itemView.performClick();

        next(a);
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(CommodityActivity.class.getName(), intent.getComponent().getClassName());
        Bundle b = intent.getExtras();
        // A new room has no rid, so the key is left out entirely.
        assertFalse(b.containsKey("rid"));
        // The title was typed as " 秋季新品 " and arrives trimmed.
        assertEquals("秋季新品", b.getString("live_title"));
        assertEquals("面料展示", b.getString("live_content"));
        assertEquals(year + "-12-31 23:58", b.getString("live_time"));
        assertEquals("1", b.getString("live_group"));
        assertTrue(b.getBoolean("live_private"));
        assertEquals("8888", b.getString("live_password"));
        assertEquals(cover.getAbsolutePath(), b.getString("live_pic"));
        assertEquals("1,3,", b.getString("pro_list"));
    }

    @Test
    public void editedRoomShowsItsValuesAndGoesOnWithItsRidWithoutANewCover() {
        EventBus.getDefault().postSticky(new ObjEvent("result", Anchor.result()));
        // open_time is in seconds and pri_pwd 'false' keeps the room public; img_url is left
        // empty.
        Intent edit = new Intent().putExtra("edit", Anchor.room("{rid:'5001',title:'春季面料新品发布',"
                + "caption:'现场展示春季新品面料',open_time:'1714003200',gid:'1',pri_pwd:'false',img_url:''}"));
        TCAnchorPrepareActivity a = Robolectric.buildActivity(TCAnchorPrepareActivity.class, edit).setup().get();
        assertEquals("春季面料新品发布", ((EditText) a.findViewById(R.id.anchor_tv_title)).getText().toString());
        assertEquals("现场展示春季新品面料", ((EditText) a.findViewById(R.id.anchor_tv_content)).getText().toString());
        // The expected text multiplies the seconds by 1000 and formats them in the runner's
        // default time zone, so the check holds in any zone.
        assertEquals(new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date(1714003200000L)),
                ((TextView) a.findViewById(R.id.tv_live_time)).getText().toString());
        assertEquals("展会直播", ((TextView) a.findViewById(R.id.tv_live_group)).getText().toString());
        assertFalse(((Switch) a.findViewById(R.id.anchor_btn_location)).isChecked());

        // In edit mode "next" goes through without a newly picked cover.
        next(a);
        Bundle b = shadowOf(a).getNextStartedActivity().getExtras();
        assertEquals("5001", b.getString("rid"));
        assertFalse(b.getBoolean("live_private"));
        // No new cover was picked and the themes switch was never turned on, so neither live_pic
        // nor pro_list is sent.
        assertFalse(b.containsKey("live_pic"));
        assertFalse(b.containsKey("pro_list"));
    }
}
