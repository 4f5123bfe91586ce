package com.zalmerix.exhibition;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;


/**
 * A tap on a view whose click goes through ButterKnife. ButterKnife ignores a click until its
 * posted "enable again" has run; a test that ends right after a click leaves that post unrun (the
 * looper is reset between tests), so the flag is put back before each tap, as the post would.
 */
public final class Taps {
    private Taps() {
    }

    public static void tap(View v) {
        TestScreens.enableBoundClicks();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
