/*
 * Exercises the fans list of user 1001. A fan who is followed back shows 互相关注, and one who is not
 * shows "+ 关注". Tapping the button of a fan who is not followed adds a follow at once. Tapping it
 * on a mutual fan opens MineCancelFollowDialog, where cancel keeps the follow and submit removes
 * it. The backend follows table is read directly through follow() to check each step.
 */
package com.zalmerix.exhibition.view.activity.mine;

import static com.zalmerix.exhibition.TestScreens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmerix.exhibition.AppTestBase;
import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.TestScreens;
import com.zalmerix.exhibition.server.BackendServer;
import com.zalmerix.exhibition.view.widget.MineCancelFollowDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

public class FansListMineActivityTest extends AppTestBase {

    /**
     * Scans the follows table for a row whose from_id and to_id equal the given ids, and returns
     * the first match or null when there is none.
     */
    private static Map<String, Object> follow(String from, String to) {
        for (Map<String, Object> r : BackendServer.store().table("follows")) {
            if (from.equals(r.get("from_id")) && to.equals(r.get("to_id"))) {
                return r;
            }
        }
        return null;
    }

    /**
     * Reads a row's follow button label, which is how the screen shows the follow state.
     */
    private static String button(RecyclerView list, int pos) {
        return ((TextView) row(list, pos).findViewById(R.id.tv_guanzhu)).getText().toString();
    }

    @Test
    public void followBackAndUnfollowAfterConfirming() {
        TestScreens.login("zhangsan", "123456");
        FansListMineActivity fans = Robolectric.buildActivity(FansListMineActivity.class).setup().get();
        RecyclerView list = fans.findViewById(R.id.rv_list);
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("互相关注", button(list, 0));
        assertEquals("+ 关注", button(list, 1));

        // Following back needs no confirmation.
        TestScreens.settle(fans);
        row(list, 1).findViewById(R.id.tv_guanzhu).performClick();
        // The stored follow and the button label are polled separately, because the request and
        // the list redraw both complete asynchronously.
        waitFor(() -> follow("1001", "1004") != null);
        waitFor(() -> button(list, 1).equals("互相关注"));

        // Unfollowing asks first; cancel keeps the follow.
        TestScreens.settle(fans);
        row(list, 0).findViewById(R.id.tv_guanzhu).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask instanceof MineCancelFollowDialog);
        ask.findViewById(R.id.tv_cancel).performClick();
        // Cancel leaves the follow from 1001 to 1002 in the store.
        assertNotNull(follow("1001", "1002"));
        // A second tap opens the dialog again, and this time it is confirmed.
        row(list, 0).findViewById(R.id.tv_guanzhu).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit).performClick();
        waitFor(() -> follow("1001", "1002") == null);
        waitFor(() -> button(list, 0).equals("+ 关注"));
        assertNull(follow("1001", "1002"));
    }
}
