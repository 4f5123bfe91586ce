/*
 * Runs the exhibitor's go-live path from the shell page. A sign-in comes first, then the page
 * opens the anchor flow and the shell logs into IM. A new room goes through the prepare and
 * product screens, while an existing room goes through the theme screen. Both paths end once the
 * anchor screen pushes to the room's stream address. The shell and start helpers come from
 * AudienceActivityTest; fromShell records lastShell, which goLiveAsTheExhibitor then uses, and
 * closeStarted runs after each test.
 */
package com.zalmerix.exhibition.view.activity.pushlive;

import static com.zalmerix.exhibition.view.activity.pushlive.AudienceActivityTest.closeStarted;
import static com.zalmerix.exhibition.view.activity.pushlive.AudienceActivityTest.fromShell;
import static com.zalmerix.exhibition.view.activity.pushlive.AudienceActivityTest.lastShell;
import static com.zalmerix.exhibition.view.activity.pushlive.AudienceActivityTest.signIn;
import static com.zalmerix.exhibition.view.activity.pushlive.AudienceActivityTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.v2.V2TIMManager;
import com.zalmerix.exhibition.AppTestBase;
import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.model.bean.LiveDet;
import com.zalmerix.exhibition.model.global.Api;
import com.zalmerix.exhibition.server.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** The exhibitor goes live from the shell's page: the prepare or theme step, then the anchor screen pushing. */
public class GoLiveTest extends AppTestBase {

    @Before
    public void cameraAllowed() {
        // Granted on the application before every test, so a camera or microphone permission check
        // finds them already allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    @After
    public void close() {
        closeStarted();
    }

    /** The page's sign-in of the exhibitor lisi, and the shell's IM login that follows it. */
    private static Intent goLiveAsTheExhibitor(String roomId, Class<?> type) {
        signIn("1002", "李四");
        // An empty room id is expected to open the prepare screen and "5001" the theme screen; the
        // type argument names the activity fromShell should find.
        Intent opened = fromShell(type, page -> page.openAnchorLive(roomId));
        // The IM login runs on the same shell that opened the screen, and the helper returns only
        // once IM reports user 1002 as logged in.
        lastShell.loginIm();
        waitFor(() -> "1002".equals(V2TIMManager.getInstance().getLoginUser()));
        return opened;
    }

    private static void pushesTo(String rid) {
        waitFor(() -> (Api.HOST.replaceFirst("^http", "rtmp") + "live/" + rid).equals(Anchor.pushing()));
    }

    @Test
    public void goLiveWithANewRoom() throws Exception {
        TCAnchorPrepareActivity prepare = start(TCAnchorPrepareActivity.class, goLiveAsTheExhibitor("", TCAnchorPrepareActivity.class));
        assertEquals("展会直播", ((TextView) prepare.findViewById(R.id.tv_live_group)).getText().toString());
        assertEquals(3, ((RecyclerView) prepare.findViewById(R.id.rec_slice)).getAdapter().getItemCount());
        Anchor.pickCover(prepare);
        ((EditText) prepare.findViewById(R.id.anchor_tv_title)).setText("冬季新品");
        ((EditText) prepare.findViewById(R.id.anchor_tv_content)).setText("面料展示");
        TCAnchorPrepareActivityTest.next(prepare);

        // The prepare screen's outgoing intent becomes the product screen's start intent, so the
        // entered title and cover travel along.
        CommodityActivity products = start(CommodityActivity.class, shadowOf(prepare).getNextStartedActivity());
        RecyclerView list = products.findViewById(R.id.rec_commodity);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals(4, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.checkbox).performClick();
        products.findViewById(R.id.btn_next).performClick();
        waitFor(() -> shadowOf(products).peekNextStartedActivity() != null);

        start(TCCameraAnchorActivity.class, shadowOf(products).getNextStartedActivity());
        List<Map<String, Object>> rooms = BackendServer.store().table("lives");
        // The newly created room is taken to be the last row of the lives table.
        Map<String, Object> created = rooms.get(rooms.size() - 1);
        assertEquals("冬季新品", created.get("title"));
        pushesTo(String.valueOf(created.get("rid")));
    }

    @Test
    public void goLiveInAnExistingRoom() throws Exception {
        Intent opened = goLiveAsTheExhibitor("5001", SegmentActivity.class);
        // The existing room reaches the theme screen as the "bean" parcelable, which is why its
        // rid can be read before the screen starts.
        assertEquals("5001", ((LiveDet) opened.getParcelableExtra("bean")).getRid());
        SegmentActivity themes = start(SegmentActivity.class, opened);
        RecyclerView grid = themes.findViewById(R.id.rec_slice);
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 1000);
        assertEquals(3, grid.getAdapter().getItemCount());
        // Picking the first theme and pressing anchor_btn_cancel moves on to the anchor screen,
        // whose tv_theme must show that theme's title.
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        themes.findViewById(R.id.anchor_btn_cancel).performClick();

        TCCameraAnchorActivity anchor = start(TCCameraAnchorActivity.class, shadowOf(themes).getNextStartedActivity());
        assertEquals("新品发布", ((TextView) anchor.findViewById(R.id.tv_theme)).getText().toString());
        pushesTo("5001");
    }

    @Test
    public void aReplyWithAnErrorShowsItsMessageAndOpensNothing() {
        signIn("1001", "张三");
        // A null from fromShell means no screen opened for this account; the only feedback is the
        // reply's error message shown as a toast.
        assertNull(fromShell(TCAnchorPrepareActivity.class, page -> page.openAnchorLive("")));
        assertEquals("只有展商可以创建直播间", ShadowToast.getTextOfLatestToast());
    }
}
