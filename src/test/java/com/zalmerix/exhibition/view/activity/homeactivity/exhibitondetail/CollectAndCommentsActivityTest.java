/*
 * Logs user 1001 in by giving the backend store and the shared preferences the same token and id.
 * It then follows and unfollows a fan from the list, checking the backend follows table after each
 * step.
 */
package com.zalmerix.exhibition.view.activity.homeactivity.exhibitondetail;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.zalmerix.exhibition.AppTestBase;
import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.server.BackendServer;
import com.zalmerix.exhibition.server.Store;
import com.zalmerix.exhibition.viewmodel.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class CollectAndCommentsActivityTest extends AppTestBase {

    /**
     * Scans the follows rows whose from_id matches and checks whether any of them points to the
     * target; calling to.equals keeps a row without to_id from throwing.
     */
    private static boolean follows(String from, String to) {
        Store s = BackendServer.store();
        return s.all("follows", "from_id", from).stream().anyMatch(f -> to.equals(f.get("to_id")));
    }

    @Test
    public void followAndUnfollowAFan() {
        // The same token goes into the store's token map and into preferences, so the requests the
        // screen sends carry a token the backend knows.
        BackendServer.store().tokens.put("tok1001", "1001");
        SharedPreferencesUtils.INSTANCE.setID("1001");
        SharedPreferencesUtils.INSTANCE.setTOKEN("tok1001");
        CollectAndCommentsActivity a = Robolectric.buildActivity(CollectAndCommentsActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.rv_list);
        SmartRefreshLayout refresh = a.findViewById(R.id.refreshlayout);
        // Three rows, with the refresh finished so the rows are stable to click.
        waitFor(() -> list.getChildCount() == 3 && refresh.getState() == RefreshState.None);
        TextView follow = list.getChildAt(1).findViewById(R.id.tv_guanzhu);
        assertEquals("+ 关注", follow.getText().toString());

        follow.performClick();
        waitFor(() -> follows("1001", "1004"));
        // Row 1 is looked up again, since the change can rebind it; its label turns to the
        // mutual-follow text.
        waitFor(() -> "互相关注".equals(((TextView) list.getChildAt(1).findViewById(R.id.tv_guanzhu)).getText().toString()));

        list.getChildAt(1).findViewById(R.id.tv_guanzhu).performClick();
        // Unfollowing asks for confirmation in a dialog, and submit confirms it.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit).performClick();
        waitFor(() -> !follows("1001", "1004"));
    }
}
