/*
 * Starts HomeActivity under Robolectric and checks its five-page pager, the login dialog that each
 * tab but Home raises, English tab labels, password login through that dialog, IM sign-in on start
 * and on resume, and the pixel size of the tab icons at a higher density. Login results are read
 * back from the shared preferences, from the backend store's token table and from the IM manager's
 * current user.
 */
package com.zalmerix.exhibition.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.zalmerix.exhibition.AppTestBase;
import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.Taps;
import com.zalmerix.exhibition.server.BackendServer;
import com.zalmerix.exhibition.view.fragment.main.DynamicFragment;
import com.zalmerix.exhibition.view.fragment.main.HomeFragment;
import com.zalmerix.exhibition.view.fragment.main.MessageFragment;
import com.zalmerix.exhibition.view.fragment.main.MineFragment;
import com.zalmerix.exhibition.view.fragment.main.OrderHomeFragment;
import com.zalmerix.exhibition.view.widget.LoginDialog;
import com.zalmerix.exhibition.view.widget.NoScrollViewPager;
import com.zalmerix.exhibition.viewmodel.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class HomeActivityTest extends AppTestBase {

    /**
     * setup() takes the activity through create, start and resume, so the pager and tabs exist
     * when this returns.
     */
    private HomeActivity start() {
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    @Test
    public void fiveTabsAndAllButHomeAskForLogin() {
        HomeActivity home = start();
        NoScrollViewPager vp = home.findViewById(R.id.vp_main);
        Class<?>[] order = {HomeFragment.class, OrderHomeFragment.class, DynamicFragment.class,
                MessageFragment.class, MineFragment.class};
        assertEquals(5, vp.getAdapter().getCount());
        for (int i = 0; i < 5; i++) {
            // Each item is fetched by index from the adapter, so the check covers the fragment
            // class at every position, not just the count.
            assertEquals(order[i], ((androidx.fragment.app.FragmentPagerAdapter) vp.getAdapter()).getItem(i).getClass());
        }
        assertEquals("首页", ((RadioButton) home.findViewById(R.id.rb_home)).getText().toString());
        assertEquals("预约", ((RadioButton) home.findViewById(R.id.rb_order)).getText().toString());

        int[] tabs = {R.id.rb_order, R.id.rb_dynamic, R.id.rb_message, R.id.rb_mine};
        for (int i = 0; i < tabs.length; i++) {
            // Clearing the recorded dialog before each click ties the instanceof check to that
            // click alone; dismissing it lets the next tab start without it.
            ShadowDialog.reset();
            home.findViewById(tabs[i]).performClick();
            // Tab i in this array is pager page i + 1, because Home at page 0 is left out of it.
            assertEquals(i + 1, vp.getCurrentItem());
            assertTrue(ShadowDialog.getLatestDialog() instanceof LoginDialog);
            ShadowDialog.getLatestDialog().dismiss();
        }
        ShadowDialog.reset();
        home.findViewById(R.id.rb_home).performClick();
        assertEquals(0, vp.getCurrentItem());
        // Home is the only tab that shows no dialog, which the reset just before lets assertNull
        // prove.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void tabLabelsFollowTheLanguage() {
        // The language is saved before the activity is built, so it is read from the first
        // creation on.
        SharedPreferencesUtils.INSTANCE.setLANG("en");
        HomeActivity home = start();
        assertEquals("Home", ((RadioButton) home.findViewById(R.id.rb_home)).getText().toString());
        assertEquals("Me", ((RadioButton) home.findViewById(R.id.rb_mine)).getText().toString());
    }

    private Dialog signIn(HomeActivity home, String name, String pwd) {
        // Going to Home first, with its posted work run, means each call picks the Me tab anew
        // from another tab, so the login dialog comes up on the second and third sign-in too.
        home.findViewById(R.id.rb_home).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.reset();
        home.findViewById(R.id.rb_mine).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) d.findViewById(R.id.et_mobile_email)).setText(name);
        ((EditText) d.findViewById(R.id.et_password)).setText(pwd);
        // Taps.tap is used because a plain performClick on the sign-in button can be swallowed by
        // a debounce flag left from an earlier click.
        Taps.tap(d.findViewById(R.id.tv_sign_in));
        return d;
    }

    @Test
    public void passwordLoginFromTheDialog() {
        HomeActivity home = start();
        waitFor(() -> "1400000001".equals(SharedPreferencesUtils.INSTANCE.getSdkAppID()));

        // An empty password keeps the dialog open and raises a toast.
        assertTrue(signIn(home, "zhangsan", "").isShowing());
        assertEquals("账号密码不能为空", ShadowToast.getTextOfLatestToast());

        signIn(home, "zhangsan", "bad");
        waitFor(() -> "登录失败".equals(ShadowToast.getTextOfLatestToast()));
        // A rejected password leaves the guest id "-1" in place.
        assertEquals("-1", SharedPreferencesUtils.INSTANCE.getID());

        signIn(home, "zhangsan", "123456");
        waitFor(() -> "1001".equals(SharedPreferencesUtils.INSTANCE.getID()));
        assertEquals("13800000001", SharedPreferencesUtils.INSTANCE.getUSER_NAME());
        // The stored token maps to user 1001 in the backend's token table, so the kept token is
        // one the server issued at this login.
        assertEquals("1001", BackendServer.store().tokens.get(SharedPreferencesUtils.INSTANCE.getTOKEN()));
        waitFor(() -> "1001".equals(V2TIMManager.getInstance().getLoginUser()));
    }

    @Test
    public void imSignInOnResume() {
        ActivityController<HomeActivity> c = Robolectric.buildActivity(HomeActivity.class).setup();
        // A guest signs in as "-1".
        waitFor(() -> "1400000001".equals(SharedPreferencesUtils.INSTANCE.getSdkAppID()));
        assertEquals("-1", V2TIMManager.getInstance().getLoginUser());
        // The TUIKit SDK config is already set by this point.
        assertNotNull(TUIKit.getConfigs().getSdkConfig());

        SharedPreferencesUtils.INSTANCE.setID("1002");
        // Pausing and resuming with a new stored id is enough for the activity to sign the IM user
        // in again, as 1002.
        c.pause().resume();
        waitFor(() -> "1002".equals(V2TIMManager.getInstance().getLoginUser()));
    }

    @Test
    public void lottieTabsKeepTheirSizesOnADenseScreen() {
        // The second main screen's tab bar, laid out at density 2, where 24dp is 48 pixels.
        RuntimeEnvironment.setQualifiers("xhdpi");
        // Inflating with no parent drops only the root view's layout params; the first child of
        // the rb_home tab keeps the params from the layout file, already converted to pixels.
        View screen = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.activity_home_, null);
        ViewGroup tab = screen.findViewById(R.id.rb_home);
        assertEquals(48, tab.getChildAt(0).getLayoutParams().width);
        assertEquals(48, tab.getChildAt(0).getLayoutParams().height);
    }
}
