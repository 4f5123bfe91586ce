/*
 * Checks the product-picking step of setting up a live room under Robolectric. A sticky "result"
 * event supplies the product rows, and the start intent carries the room fields chosen earlier.
 * Tapping next should upload the cover, create the room in the in-process backend store and start
 * the anchor screen. Around that tap the test registers itself on the default EventBus, so its
 * sticky subscriber catches the created room. The room's rid is then used to read the stored row
 * back and compare each field.
 */
package com.zalmerix.exhibition.view.activity.pushlive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmerix.exhibition.AppTestBase;
import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.model.bean.LiveComPro;
import com.zalmerix.exhibition.model.bean.LiveDet;
import com.zalmerix.exhibition.model.bean.ObjEvent;
import com.zalmerix.exhibition.model.bean.Result;
import com.zalmerix.exhibition.server.BackendServer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class CommodityActivityTest extends AppTestBase {
    /**
     * Set by onRoom from the "bean" event and null until then, so the store lookups read it only
     * after waitFor has returned.
     */
    private LiveDet created;

    /**
     * Because the subscription is sticky, a "bean" event posted before register still arrives on
     * register; events with any other name, such as "result", are ignored.
     */
    @Subscribe(sticky = true)
    public void onRoom(ObjEvent event) {
        if ("bean".equals(event.getName())) created = (LiveDet) event.getObj();
    }

    @Test
    public void createsTheRoomWithTheUploadedCoverAndOpensTheAnchorScreen() throws Exception {
        Anchor.signIn();
        // The listed products come from this sticky event, which is why adding rows to it in the
        // second test grows the list; it is posted before setup() builds the activity.
        EventBus.getDefault().postSticky(new ObjEvent("result", Anchor.result()));
        // The cover sits in the app's external pictures directory, and mkdirs creates that
        // directory if the sandbox lacks it; its bytes are what the single recorded upload sends.
        File cover = new File(org.robolectric.RuntimeEnvironment.getApplication()
                .getExternalFilesDir(Environment.DIRECTORY_PICTURES), "cover.png");
        cover.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cover)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        }
        // pro_list keeps its trailing comma; it must reach the anchor screen unchanged and end up
        // stored as theme_ids 1 and 3.
        Intent start = new Intent().putExtra("live_title", "秋季新品").putExtra("live_content", "面料展示")
                .putExtra("live_time", "2030-01-02 10:00").putExtra("live_group", "1").putExtra("live_private", true)
                .putExtra("live_password", "8888").putExtra("live_pic", cover.getAbsolutePath()).putExtra("pro_list", "1,3,");
        ActivityController<CommodityActivity> c = Robolectric.buildActivity(CommodityActivity.class, start).setup();
        CommodityActivity a = c.get();
        RecyclerView list = a.findViewById(R.id.rec_commodity);
        // Without a measure and layout pass the RecyclerView binds no rows and
        // findViewHolderForAdapterPosition returns null; 2000 px is tall enough to bind all four.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals(4, list.getAdapter().getItemCount());
        // Rows 1 and 3 are ticked in two different ways, a click and setChecked, and both must
        // count: goods_ids later holds 3002 and 3004.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.checkbox).performClick();
        ((CheckBox) list.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.checkbox)).setChecked(true);

        EventBus.getDefault().register(this);
        a.findViewById(R.id.btn_next).performClick();
        // The upload and room creation finish asynchronously, so the test polls with peek, which
        // leaves the recorded intent in place for getNextStartedActivity below.
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        EventBus.getDefault().unregister(this);

        Intent anchor = shadowOf(a).getNextStartedActivity();
        assertEquals(TCCameraAnchorActivity.class.getName(), anchor.getComponent().getClassName());
        assertEquals("1,3,", anchor.getStringExtra("pro_list"));
        Map<String, Object> room = BackendServer.store().find("lives", "rid", created.getRid());
        assertEquals("1002", String.valueOf(room.get("uid")));
        assertEquals("秋季新品", room.get("title"));
        assertEquals("面料展示", room.get("caption"));
        // open_time is stored as epoch seconds in string form: the picked time is parsed in the
        // default time zone, and its milliseconds are divided by 1000.
        assertEquals(String.valueOf(new SimpleDateFormat("yyyy-MM-dd HH:mm").parse("2030-01-02 10:00").getTime() / 1000),
                room.get("open_time"));
        assertEquals("8888", room.get("pri_pwd"));
        assertEquals("1", room.get("gid"));
        // Compared as sets, so the order in which ids are stored does not matter.
        assertEquals(new HashSet<>(Arrays.asList("1", "3")), new HashSet<>((List<?>) room.get("theme_ids")));
        assertEquals(new HashSet<>(Arrays.asList("3002", "3004")), new HashSet<>((List<?>) room.get("goods_ids")));
        assertEquals("3", room.get("is_live"));
        assertTrue(String.valueOf(room.get("img_url")).contains("/files/upload/"));
        // Exactly one upload is expected, the cover, so nothing else may be uploaded during the
        // step.
        assertEquals(1, BackendServer.store().uploads.size());
        assertTrue(a.isFinishing());
        c.destroy();
    }

    @Test
    public void aListLongerThanTheScreenSendsTheLastRowPicked() {
        Anchor.signIn();
        Result twelve = Anchor.result();
        for (int i = 0; i < 8; i++) {
            // Ids run from 3101 to 3108, so adapter position 11, the eighth added row, is 3108.
            twelve.getLiveComProList().add(new LiveComPro(String.valueOf(3101 + i), "样品" + i, "", "", "", "10.00", false));
        }
        EventBus.getDefault().postSticky(new ObjEvent("result", twelve));
        Intent start = new Intent().putExtra("live_title", "新品").putExtra("live_content", "十二件商品")
                .putExtra("live_time", "2030-01-02 10:00").putExtra("live_group", "1");
        ActivityController<CommodityActivity> c = Robolectric.buildActivity(CommodityActivity.class, start).setup();
        CommodityActivity a = c.get();
        RecyclerView list = a.findViewById(R.id.rec_commodity);
        // EXACTLY specs fix the list at 1000 by 300, unlike measure(0, 0) in the first test, so
        // rows off screen stay unbound.
        int width = View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY);
        int height = View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY);
        list.measure(width, height);
        list.layout(0, 0, 1000, 300);
        assertEquals(12, list.getAdapter().getItemCount());
        // scrollToPosition only requests the scroll; the next measure and layout apply it.
        list.scrollToPosition(11);
        list.measure(width, height);
        list.layout(0, 0, 1000, 300);
        // Position 6 having no holder shows the list really scrolled past the middle rows.
        assertNull(list.findViewHolderForAdapterPosition(6));
        list.findViewHolderForAdapterPosition(11).itemView.findViewById(R.id.checkbox).performClick();

        EventBus.getDefault().register(this);
        a.findViewById(R.id.btn_next).performClick();
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        EventBus.getDefault().unregister(this);
        Map<String, Object> room = BackendServer.store().find("lives", "rid", created.getRid());
        // Compared as a list, so goods_ids must hold only 3108, with no leftover ticks from other
        // rows.
        assertEquals(Arrays.asList("3108"), room.get("goods_ids"));
        c.destroy();
    }
}
