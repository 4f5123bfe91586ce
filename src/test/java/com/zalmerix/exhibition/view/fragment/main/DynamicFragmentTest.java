/*
 * Tests the feeds tab of HomeActivity against the in-process BackendServer, whose store the has
 * helper scans so that likes and comments are checked where they land, not only on screen.
 * openFeeds logs in, switches to the tab, finds the DynamicFragment's view and waits for the first
 * page of ten posts. It fills the home, page and feed fields, so every test calls it first.
 * openDetailOfFirstPost taps the first row, starts the detail screen from the captured intent and
 * waits for its text. The tests cover paging, requests that fail without network, likes, comments
 * and the image viewer.
 */
package com.zalmerix.exhibition.view.fragment.main;

import static com.zalmerix.exhibition.TestScreens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.zalmerix.exhibition.AppTestBase;
import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.TestScreens;
import com.zalmerix.exhibition.server.BackendServer;
import com.zalmerix.exhibition.view.activity.HomeActivity;
import com.zalmerix.exhibition.view.activity.homeactivity.DynamicDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** The feeds tab, logged in as wangwu (1003): the newest post first (6012 by 1001, three images). */
public class DynamicFragmentTest extends AppTestBase {

    /**
     * These three are set by openFeeds and are null until it runs.
     */
    private HomeActivity home;
    private View page;
    private RecyclerView feed;

    private void openFeeds() {
        TestScreens.login("wangwu", "abc123");
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.rb_dynamic).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The tab's fragment is found by type among the manager's fragments; if none is a
        // DynamicFragment, page stays null.
        for (androidx.fragment.app.Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof DynamicFragment) {
                page = f.getView();
            }
        }
        feed = page.findViewById(R.id.rv_dynamic);
        // The first page holds ten posts, and the adapter only exists once the fragment has set it
        // up.
        waitFor(() -> feed.getAdapter() != null && feed.getAdapter().getItemCount() == 10);
    }

    private DynamicDetailActivity openDetailOfFirstPost() {
        row(feed, 0).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(DynamicDetailActivity.class.getName(), next.getComponent().getClassName());
        // The first row is post 6012, the newest.
        assertEquals("6012", next.getStringExtra("fid"));
        DynamicDetailActivity detail = Robolectric.buildActivity(DynamicDetailActivity.class, next).setup().get();
        TextView text = detail.findViewById(R.id.tv_text);
        waitFor(() -> text.getText().length() > 0);
        return detail;
    }

    /**
     * kv alternates column and value, so it must have an even length or the lookup throws; each
     * stored value goes through String.valueOf before the compare, e.g. has("feed_likes",
     * "feed_id", "6012") matches a row whose feed_id is the number 6012.
     */
    private static boolean has(String table, String... kv) {
        for (Map<String, Object> r : BackendServer.store().table(table)) {
            boolean all = true;
            for (int i = 0; i < kv.length; i += 2) {
                // A single mismatch turns all false for that row, and the rest of its pairs are
                // still compared.
                all &= kv[i + 1].equals(String.valueOf(r.get(kv[i])));
            }
            if (all) {
                return true;
            }
        }
        return false;
    }

    private static int icon(View row, int id) {
        // The resource id the drawable was created from lets tests compare an icon directly with
        // R.mipmap ids.
        return shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void feedRefreshesLoadsMoreAndOpensDetail() {
        openFeeds();
        // Only the first ten characters are compared, so the post text must be at least that long.
        assertEquals("有需要纺织面料的朋友", text(row(feed, 0), R.id.tv_text).substring(0, 10));
        SmartRefreshLayout refresh = page.findViewById(R.id.refreshlayout);
        // The initial refresh has to end before a load-more is started.
        waitFor(() -> refresh.getState() == RefreshState.None);
        refresh.autoLoadMore();
        // Loading more adds the next two posts, bringing the list to twelve.
        waitFor(() -> feed.getAdapter().getItemCount() == 12);
        assertEquals("展会第一天，人气很旺", text(row(feed, 11), R.id.tv_text).substring(0, 10));

        DynamicDetailActivity detail = openDetailOfFirstPost();
        assertEquals(text(row(feed, 0), R.id.tv_text), text(detail.getWindow().getDecorView(), R.id.tv_text));
        assertEquals("张三", text(detail.getWindow().getDecorView(), R.id.tv_name));
    }

    @Test
    public void aRefreshOrALikeWithoutNetworkEnds() {
        openFeeds();
        SmartRefreshLayout refresh = page.findViewById(R.id.refreshlayout);
        waitFor(() -> refresh.getState() == RefreshState.None);
        // The start time lets the wait below hold off for at least a second of uptime.
        long start = SystemClock.uptimeMillis();
        TestScreens.withoutNetwork(() -> {
            refresh.autoRefresh();
            // A second on, the refresh that the failed request started has ended.
            waitFor(() -> SystemClock.uptimeMillis() > start + 1000 && refresh.getState() == RefreshState.None);
            // A failed like closes its loading dialog.
            row(feed, 0).findViewById(R.id.ll_like).performClick();
            Dialog loading = ShadowDialog.getLatestDialog();
            assertTrue(loading.isShowing());
            waitFor(() -> !loading.isShowing());
        });
        // The failed refresh leaves the ten loaded posts in place.
        assertEquals(10, feed.getAdapter().getItemCount());
    }

    @Test
    public void likeAndUnlikeFromFeedAndFromDetail() {
        openFeeds();
        assertEquals(R.mipmap.ic_unlike_dynamic, icon(row(feed, 0), R.id.iv_like));
        row(feed, 0).findViewById(R.id.ll_like).performClick();
        // The server row is awaited first and the icon second, since the screen updates after the
        // server answers.
        waitFor(() -> has("feed_likes", "feed_id", "6012", "user_id", "1003"));
        waitFor(() -> icon(row(feed, 0), R.id.iv_like) == R.mipmap.ic_like_dynamic);
        // The count goes from 0 to 1, and back to 0 after the unlike below.
        assertEquals("1", text(row(feed, 0), R.id.tv_num_like));
        row(feed, 0).findViewById(R.id.ll_like).performClick();
        waitFor(() -> !has("feed_likes", "feed_id", "6012", "user_id", "1003"));
        waitFor(() -> icon(row(feed, 0), R.id.iv_like) == R.mipmap.ic_unlike_dynamic);
        assertEquals("0", text(row(feed, 0), R.id.tv_num_like));

        // The detail request carries no session, so the detail starts from "not liked".
        DynamicDetailActivity detail = openDetailOfFirstPost();
        View screen = detail.getWindow().getDecorView();
        detail.findViewById(R.id.ll_like).performClick();
        waitFor(() -> has("feed_likes", "feed_id", "6012", "user_id", "1003"));
        waitFor(() -> text(screen, R.id.tv_num_like).equals("1"));
        assertEquals(R.mipmap.ic_like_dynamic, icon(screen, R.id.iv_like));
        detail.findViewById(R.id.ll_like).performClick();
        waitFor(() -> !has("feed_likes", "feed_id", "6012", "user_id", "1003"));
        waitFor(() -> text(screen, R.id.tv_num_like).equals("0"));
        assertEquals(R.mipmap.ic_unlike_dynamic, icon(screen, R.id.iv_like));
    }

    @Test
    public void commentFromFeedAndFromDetailShowInTheDetail() {
        openFeeds();
        View first = row(feed, 0);
        first.findViewById(R.id.ll_comment).performClick();
        assertEquals(View.VISIBLE, first.findViewById(R.id.cl_comment_text).getVisibility());
        // An empty comment is refused on the spot.
        first.findViewById(R.id.tv_submit).performClick();
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, first.findViewById(R.id.cl_comment_text).getVisibility());
        // The refused comment never reaches the server.
        assertEquals(0, BackendServer.store().all("comments", "feed_id", "6012").size());
        ((EditText) first.findViewById(R.id.et_comment_text)).setText("面料不错");
        first.findViewById(R.id.tv_submit).performClick();
        // The target_id 1001 is the author of post 6012.
        waitFor(() -> has("comments", "feed_id", "6012", "user_id", "1003", "target_id", "1001", "content", "面料不错"));

        DynamicDetailActivity detail = openDetailOfFirstPost();
        RecyclerView comments = detail.findViewById(R.id.rv_list);
        waitFor(() -> comments.getAdapter().getItemCount() == 1);
        assertEquals("面料不错", text(row(comments, 0), R.id.tv_text));

        TestScreens.settle(detail);
        // The comment rows have a box of the same id: the screen's own is in the bottom bar.
        ((EditText) detail.findViewById(R.id.cl_bottom).findViewById(R.id.et_comment_text)).setText("求报价");
        detail.findViewById(R.id.ll_submit).performClick();
        // The new comment shows in the detail list without reopening the screen, and the count
        // text follows it.
        waitFor(() -> comments.getAdapter().getItemCount() == 2);
        assertTrue(has("comments", "feed_id", "6012", "user_id", "1003", "content", "求报价"));
        assertEquals("2", text(detail.getWindow().getDecorView(), R.id.tv_num_comments));
    }

    @Test
    public void postImageOpensInTheViewer() {
        openFeeds();
        RecyclerView images = row(feed, 0).findViewById(R.id.rv_img);
        // Post 6012 has three images, and tapping the second one opens the viewer dialog.
        assertEquals(3, images.getAdapter().getItemCount());
        row(images, 1).performClick();
        Dialog viewer = ShadowDialog.getLatestDialog();
        assertTrue(viewer.isShowing());
        assertTrue(viewer.findViewById(android.R.id.content) != null);
    }
}
