package com.zalmerix.exhibition.view.activity.pushlive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.tencent.smtt.sdk.WebView;
import com.zalmerix.exhibition.AppTestBase;
import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.model.bean.LiveDetListBean;
import com.zalmerix.exhibition.view.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

public class AudienceActivityTest extends AppTestBase {

    /** The shell, as the page asks it to open a room. */
    static Intent openFromShell(String roomId) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        WebView web = main.findViewById(R.id.webview);
        MainActivity.JsBridge bridge = (MainActivity.JsBridge)
                shadowOf((android.webkit.WebView) web.getView()).getJavascriptInterface("App");
        bridge.openLiveRoom(roomId);
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(main).getNextStartedActivity()) != null
                || ShadowToast.getLatestToast() != null);
        return next[0];
    }

    @Test
    public void shellOpensLiveReplayOrSaysAboutToBegin() {
        Intent live = openFromShell("5001");
        assertEquals(AudienceActivity.class.getName(), live.getComponent().getClassName());
        LiveDetListBean bean = live.getParcelableExtra("LIVE_INFO_BEAN");
        assertEquals("1", bean.is_live());
        assertEquals("1002", bean.getSupplier_info().getUser_id());
        assertNull(live.getStringExtra("BITMAP_CACHE_PATH"));

        Intent replay = openFromShell("5002");
        String cover = replay.getStringExtra("BITMAP_CACHE_PATH");
        assertTrue(cover.endsWith("/live_5002.png"));
        assertTrue(new File(cover).length() > 0);

        assertNull(openFromShell("5003"));
        assertEquals(ShadowToast.getTextOfLatestToast(),
                shadowOfApp().getString(R.string.aboutbegin_content));
    }

    private static android.content.Context shadowOfApp() {
        return org.robolectric.RuntimeEnvironment.getApplication();
    }
}
