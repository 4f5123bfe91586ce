/*
 * Opens the company page from a live room and checks how it is set up. A room opened from the
 * shell is started with helpers shared from AudienceActivityTest, and a tap on the anchor's avatar
 * leads to GoodsActivity. The test then checks the URL the web view loaded and the token suffix on
 * its user agent. It also checks the full-screen video hand-off through the web view's chrome
 * client in both directions. The @After hook closes whatever those helpers started.
 */
package com.zalmerix.exhibition.view.activity.pushlive;

import static com.zalmerix.exhibition.view.activity.pushlive.AudienceActivityTest.closeStarted;
import static com.zalmerix.exhibition.view.activity.pushlive.AudienceActivityTest.openFromShell;
import static com.zalmerix.exhibition.view.activity.pushlive.AudienceActivityTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.zalmerix.exhibition.AppTestBase;
import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.model.global.Api;

import org.junit.After;
import org.junit.Test;

public class GoodsActivityTest extends AppTestBase {

    @After
    public void close() {
        closeStarted();
    }

    @Test
    public void companyPageLoadsWithTheAppTokenAndPlaysVideoFullScreen() {
        AudienceActivity room = start(AudienceActivity.class, openFromShell("5001"));
        room.findViewById(R.id.iv_anchor_head).performClick();
        Intent page;
        // Started intents are taken off one at a time, oldest first, and the loop stops at the
        // first one aimed at GoodsActivity, so any intent the room started before it is skipped.
        while (!(page = shadowOf(room).getNextStartedActivity()).getComponent().getClassName().equals(GoodsActivity.class.getName())) {
            // (the room's permission request comes first)
        }
        GoodsActivity g = start(GoodsActivity.class, page);
        WebView web = g.findViewById(R.id.webview);
        assertEquals(Api.BASE + "company?id=1002",
                shadowOf((android.webkit.WebView) web.getView()).getLastLoadedUrl());
        String ua = web.getSettings().getUserAgentString();
        // The user agent must end in a space, a key of lowercase letters and hyphens, a colon, and
        // a JSON object whose token is 32 hex digits and whose t is 10 digits, e.g. ending in
        // key:{"token":"<32 hex>","t":1700000000}.
        assertTrue(ua, ua.matches(".* [a-z-]+:\\{\"token\":\"[0-9a-f]{32}\",\"t\":\\d{10}\\}"));

        View video = new View(g);
        boolean[] hidden = new boolean[1];
        // The lambda writes through a one-element array because a lambda can only capture
        // effectively final locals; hidden[0] later proves the page called the callback back.
        IX5WebChromeClient.CustomViewCallback callback = () -> hidden[0] = true;
        web.getWebChromeClient().onShowCustomView(video, callback);
        ViewGroup frame = g.findViewById(R.id.mFrameLayout);
        // The video must be the frame's last child, above the web view, which is set to GONE while
        // the video shows.
        assertEquals(video, frame.getChildAt(frame.getChildCount() - 1));
        assertEquals(View.GONE, web.getVisibility());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, g.getRequestedOrientation());

        // Hiding undoes each step: the web view is visible again, the video is removed
        // (indexOfChild gives -1), the callback is called, and the orientation returns to
        // portrait.
        web.getWebChromeClient().onHideCustomView();
        assertEquals(View.VISIBLE, web.getVisibility());
        assertEquals(-1, frame.indexOfChild(video));
        assertTrue(hidden[0]);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, g.getRequestedOrientation());
    }
}
