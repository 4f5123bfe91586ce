/*
 * Walks the settings screen of user 1001. The change-password row starts ChangePwdMineActivity.
 * The blocked-users row starts ShieldUsersListActivity, where unblocking the only entry empties
 * both the list and the shields table. Logout, once confirmed, finishes the screen, sets the saved
 * id, token and SDK app id to "-1", and removes the old token from the backend. enableBoundClicks
 * runs before each test.
 */
package com.zalmerix.exhibition.view.activity.mine;

import static com.zalmerix.exhibition.TestScreens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmerix.exhibition.AppTestBase;
import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.TestScreens;
import com.zalmerix.exhibition.server.BackendServer;
import com.zalmerix.exhibition.viewmodel.utils.SharedPreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class SettingMineActivityTest extends AppTestBase {

    @Before
    public void enableClicks() throws Exception {
        TestScreens.enableBoundClicks();
    }

    @Test
    public void passwordScreenBlockedUsersAndLogout() {
        TestScreens.login("zhangsan", "123456");
        // The token is kept before logout so the end of the test can check that the backend no
        // longer knows it.
        String token = SharedPreferencesUtils.INSTANCE.getTOKEN();
        SettingMineActivity settings = Robolectric.buildActivity(SettingMineActivity.class).setup().get();

        settings.findViewById(R.id.cl_change_pwd).performClick();
        Intent pwd = shadowOf(settings).getNextStartedActivity();
        assertEquals(ChangePwdMineActivity.class.getName(), pwd.getComponent().getClassName());
        // The started intent is built into a real activity so its title can be checked.
        ChangePwdMineActivity change = Robolectric.buildActivity(ChangePwdMineActivity.class, pwd).setup().get();
        assertEquals("修改密码", ((TextView) change.findViewById(R.id.tv_title)).getText().toString());

        // Idling the main looper runs queued main-thread work before the next click on the
        // settings screen.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        settings.findViewById(R.id.cl_shield_users).performClick();
        Intent shield = shadowOf(settings).getNextStartedActivity();
        assertEquals(ShieldUsersListActivity.class.getName(), shield.getComponent().getClassName());
        ShieldUsersListActivity blocked = Robolectric.buildActivity(ShieldUsersListActivity.class, shield).setup().get();
        RecyclerView list = blocked.findViewById(R.id.rv_list);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("陈七", ((TextView) row(list, 0).findViewById(R.id.tv_name)).getText().toString());
        TestScreens.settle(blocked);
        // The button on a blocked row unblocks that user, after which the list and the store both
        // drop to zero.
        row(list, 0).findViewById(R.id.tv_guanzhu).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 0);
        assertTrue(BackendServer.store().all("shields", "user_id", "1001").isEmpty());

        shadowOf(android.os.Looper.getMainLooper()).idle();
        settings.findViewById(R.id.tv_quit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit).performClick();
        // Logout completes asynchronously, so the test polls until the screen is finishing.
        waitFor(settings::isFinishing);
        // After logout, each of the three saved values reads "-1".
        assertEquals("-1", SharedPreferencesUtils.INSTANCE.getID());
        assertEquals("-1", SharedPreferencesUtils.INSTANCE.getTOKEN());
        assertEquals("-1", SharedPreferencesUtils.INSTANCE.getSdkAppID());
        assertFalse(BackendServer.store().tokens.containsKey(token));
    }
}
