/*
 * Checks LoginActivity's local login: empty fields give the "error" toast, and a name and password
 * give "success", the two joined by ";" in the uid view, and that value is kept for the next
 * start.
 */
package com.zalmerix.exhibition.view.activity;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.TextView;

import com.zalmerix.exhibition.AppTestBase;
import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.Taps;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class LoginActivityTest extends AppTestBase {

    @Test
    public void localLoginShowsAndKeepsTheUser() {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Taps.tap(a.findViewById(R.id.login));
        assertEquals("error", ShadowToast.getTextOfLatestToast());

        ((EditText) a.findViewById(R.id.userName)).setText(" 12 ");
        ((EditText) a.findViewById(R.id.password)).setText("7");
        Taps.tap(a.findViewById(R.id.login));
        assertEquals("success", ShadowToast.getTextOfLatestToast());
        // The spaces around " 12 " are gone in "12;7", so the name is trimmed before it is joined.
        assertEquals("12;7", ((TextView) a.findViewById(R.id.uid)).getText().toString());

        // The next start shows the kept value.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("12;7", ((TextView) again.findViewById(R.id.uid)).getText().toString());
    }
}
