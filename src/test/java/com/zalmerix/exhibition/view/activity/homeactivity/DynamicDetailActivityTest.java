/*
 * Tests the post detail screen for feed 6001 as user wangwu: opening a comment's replies sheet,
 * liking a reply and the comment itself, and the sheet coming back after the activity is
 * recreated. Likes are checked in two places, in the store's comment_likes table through liked and
 * in the sheet's counters. The replies sheet is a DynamicAllCommentsDialog found among the
 * activity's fragments by dialog. The test waits until it has a view before reading any field from
 * it.
 */
package com.zalmerix.exhibition.view.activity.homeactivity;

import static com.zalmerix.exhibition.TestScreens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmerix.exhibition.AppTestBase;
import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.TestScreens;
import com.zalmerix.exhibition.server.BackendServer;
import com.zalmerix.exhibition.view.widget.DynamicAllCommentsDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;

public class DynamicDetailActivityTest extends AppTestBase {

    /**
     * Scans every row of comment_likes for one matching both ids; returns true on the first match
     * and false when no row matches or the table is empty.
     */
    private static boolean liked(String commentId, String userId) {
        for (Map<String, Object> r : BackendServer.store().table("comment_likes")) {
            if (commentId.equals(r.get("comment_id")) && userId.equals(r.get("user_id"))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reads the text of the view with the given id inside v, which must be a TextView or the cast
     * throws.
     */
    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void allRepliesOfACommentAndLikingThem() {
        // The like checks below expect the logged-in user's id to be 1003.
        TestScreens.login("wangwu", "abc123");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DynamicDetailActivity.class).putExtra("fid", "6001");
        DynamicDetailActivity detail = Robolectric.buildActivity(DynamicDetailActivity.class, intent).setup().get();
        RecyclerView comments = detail.findViewById(R.id.rv_list);
        waitFor(() -> comments.getAdapter().getItemCount() == 2);
        assertEquals("请问展位在几号馆？", text(row(comments, 0), R.id.tv_text));

        row(comments, 0).performClick();
        waitFor(() -> dialog(detail) != null && dialog(detail).getView() != null);
        View sheet = dialog(detail).getView();
        RecyclerView replies = sheet.findViewById(R.id.rv_list);
        waitFor(() -> replies.getAdapter().getItemCount() == 1);
        // The sheet title reports the reply count, one reply here.
        assertEquals("1条回复", text(sheet, R.id.tv_title));
        assertEquals("在一号馆A1-101。", text(row(replies, 0), R.id.tv_text));

        // Liking the reply stores a row for comment 7002 and raises its counter from nothing to 1.
        row(replies, 0).findViewById(R.id.ll_like).performClick();
        waitFor(() -> liked("7002", "1003"));
        waitFor(() -> text(row(replies, 0), R.id.tv_num_like).equals("1"));

        // The sheet header's like button likes comment 7001 itself; its count reaching 2, with the
        // assertion on user 1002 below, shows that another user had already liked it.
        sheet.findViewById(R.id.ll_like).performClick();
        waitFor(() -> liked("7001", "1003"));
        waitFor(() -> text(sheet, R.id.tv_num_like).equals("2"));
        // The icon is checked by the resource id the drawable was created from, which must be
        // ic_like_dynamic.
        assertEquals(R.mipmap.ic_like_dynamic,
                shadowOf(((ImageView) sheet.findViewById(R.id.iv_like)).getDrawable()).getCreatedFromResId());
        assertTrue(liked("7001", "1002"));
    }

    @Test
    public void theRepliesSheetComesBackAfterARotation() {
        TestScreens.login("wangwu", "abc123");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DynamicDetailActivity.class).putExtra("fid", "6001");
        ActivityController<DynamicDetailActivity> c = Robolectric.buildActivity(DynamicDetailActivity.class, intent).setup();
        RecyclerView comments = c.get().findViewById(R.id.rv_list);
        waitFor(() -> comments.getAdapter().getItemCount() == 2);
        row(comments, 0).performClick();
        waitFor(() -> dialog(c.get()) != null && dialog(c.get()).getView() != null);

        // recreate destroys and rebuilds the activity, so c.get() returns a new instance, and the
        // sheet must be looked up again on it.
        c.recreate();
        DynamicDetailActivity detail = c.get();
        waitFor(() -> dialog(detail) != null && dialog(detail).getView() != null);
        View sheet = dialog(detail).getView();
        waitFor(() -> text(sheet, R.id.tv_title).equals("1条回复"));
        assertEquals("在一号馆A1-101。", text(row(sheet.findViewById(R.id.rv_list), 0), R.id.tv_text));
    }

    /**
     * Returns the first DynamicAllCommentsDialog in the activity's support fragment manager, or
     * null while none is attached.
     */
    private static DynamicAllCommentsDialog dialog(DynamicDetailActivity detail) {
        for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
            if (f instanceof DynamicAllCommentsDialog) {
                return (DynamicAllCommentsDialog) f;
            }
        }
        return null;
    }
}
