/*
 * Hosts ConsultFragment in a bare FragmentActivity to check the feedback form and the two dial
 * buttons. An empty submit is refused with a toast, and a filled one is echoed back with trimmed
 * values in the success toast. A tap without CALL_PHONE requests only that permission and dials
 * nothing. With the permission granted, the second button opens the dialer on a number from the
 * string resources.
 */
package com.zalmerix.exhibition.view.fragment.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.zalmerix.exhibition.AppTestBase;
import com.zalmerix.exhibition.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

public class ConsultFragmentTest extends AppTestBase {

    @Test
    public void feedbackIsEchoedAndTheDialButtonsNeedTheCallPermissions() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ConsultFragment f = new ConsultFragment(0);
        // commitNow attaches the fragment at once, so requireView has a view to return in the
        // lines below.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        ShadowActivity shadow = shadowOf(host);

        f.requireView().findViewById(R.id.tv_submit).performClick();
        assertEquals("手机/邮箱、建议均不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) f.requireView().findViewById(R.id.et_account)).setText(" 13800000000 ");
        ((EditText) f.requireView().findViewById(R.id.et_consult)).setText("展位图 ");
        // The box holds "展位图 ", three characters plus a trailing space, so the counter counts the
        // untrimmed text against a limit of 500.
        assertEquals("4/500", ((TextView) f.requireView().findViewById(R.id.tv_num)).getText().toString());
        f.requireView().findViewById(R.id.tv_submit).performClick();
        // Both values arrive trimmed, joined by a comma after the fixed prefix.
        waitFor(() -> "提交成功:13800000000,展位图".equals(ShadowToast.getTextOfLatestToast()));

        // Without the call permission a tap asks for it and dials nothing.
        f.requireView().findViewById(R.id.iv1).performClick();
        assertArrayEquals(new String[]{Manifest.permission.CALL_PHONE},
                shadow.getLastRequestedPermission().requestedPermissions);
        // Robolectric records a permission request as a started activity with this action.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadow.getNextStartedActivity().getAction());

        shadowOf(host.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        f.requireView().findViewById(R.id.iv2).performClick();
        Intent dial = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dialed number is the string resource trimmed, after "tel:".
        assertEquals("tel:" + f.getString(R.string.lv_consult_phone2).trim(), dial.getData().toString());
    }
}
