/*
 * Robolectric tests of the mine tab. They cover the profile and its counters after login, the
 * counters and menu rows each starting their screen, and a language switch confirmed through a
 * dialog. They also check that settings open only after login. openMine builds a home screen,
 * switches to the tab and returns the MineFragment's view. It also stores the activity in home,
 * which opens reads, so openMine must run before opens.
 */
package com.zalmerix.exhibition.view.fragment.main;

import static com.zalmerix.exhibition.TestScreens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmerix.exhibition.AppTestBase;
import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.TestScreens;
import com.zalmerix.exhibition.view.activity.HomeActivity;
import com.zalmerix.exhibition.view.activity.homeactivity.MyDynamicMineActivity;
import com.zalmerix.exhibition.view.activity.mine.CollectListActivity;
import com.zalmerix.exhibition.view.activity.mine.FansListMineActivity;
import com.zalmerix.exhibition.view.activity.mine.FollowUserAndExhibitorActivity;
import com.zalmerix.exhibition.view.activity.mine.HistoryMineActivity;
import com.zalmerix.exhibition.view.activity.mine.RequestForPriceListActivity;
import com.zalmerix.exhibition.view.activity.mine.SettingMineActivity;
import com.zalmerix.exhibition.view.activity.mine.mycard.MyCardActivity;
import com.zalmerix.exhibition.view.widget.LoginDialog;
import com.zalmerix.exhibition.view.widget.SimpleCustomDialog;
import com.zalmerix.exhibition.viewmodel.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class MineFragmentTest extends AppTestBase {

    /**
     * Set by openMine and read by opens; it stays null until openMine has run in the current test.
     */
    private HomeActivity home;

    private View openMine() {
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.rb_mine).performClick();
        // Idling the main looper lets the tab switch's fragment work run, so the MineFragment's
        // view exists before the search.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                return f.getView();
            }
        }
        // Fails the test when no MineFragment is attached after the tab click.
        throw new AssertionError("no mine tab");
    }

    private String opens(View clicked) {
        clicked.performClick();
        // Consumes the intent the click started and returns its class name; it throws if the click
        // started nothing.
        return shadowOf(home).getNextStartedActivity().getComponent().getClassName();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void profileAndCountersEachOpeningItsList() {
        // The login comes before openMine, so the tab loads the signed-in profile.
        TestScreens.login("zhangsan", "123456");
        View mine = openMine();
        // Waits until the name and the fan count have arrived; the other counters are then read
        // directly.
        waitFor(() -> text(mine, R.id.tv_name).equals("张三") && text(mine, R.id.tv_num_fans).equals("3"));
        assertEquals("2", text(mine, R.id.tv_num_focus));
        assertEquals("3", text(mine, R.id.tv_num_dynamic));

        assertEquals(FollowUserAndExhibitorActivity.class.getName(), opens(mine.findViewById(R.id.ll_guanzhu)));
        assertEquals(FansListMineActivity.class.getName(), opens(mine.findViewById(R.id.ll_fans)));
        assertEquals(MyDynamicMineActivity.class.getName(), opens(mine.findViewById(R.id.ll_dynamic)));
        assertEquals(MyCardActivity.class.getName(), opens(mine.findViewById(R.id.cl_mycard)));
    }

    @Test
    public void menuOpensItsScreensSwitchesLanguageAndGuardsSettings() {
        View mine = openMine();
        // Signed out, the name field shows "未登录".
        waitFor(() -> text(mine, R.id.tv_name).equals("未登录"));
        RecyclerView menu = mine.findViewById(R.id.rv_menu);
        // Menu rows 0, 4 and 6 open their screens without a login.
        assertEquals(CollectListActivity.class.getName(), opens(row(menu, 0)));
        assertEquals(RequestForPriceListActivity.class.getName(), opens(row(menu, 4)));
        assertEquals(HistoryMineActivity.class.getName(), opens(row(menu, 6)));

        // Keeps the Chinese label so it can be compared after switching to English and back.
        String zhFollow = text(mine, R.id.tv_guanzhu);
        // Row 7 asks first through a SimpleCustomDialog. Only its tv_submit click switches the
        // language.
        row(menu, 7).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask instanceof SimpleCustomDialog);
        ask.findViewById(R.id.tv_submit).performClick();
        assertEquals("en", SharedPreferencesUtils.INSTANCE.getLANG());
        // The follow label changes on the already shown tab, without opening it again.
        assertTrue(!zhFollow.equals(text(mine, R.id.tv_guanzhu)));
        row(menu, 7).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit).performClick();
        // A second confirm on the same row switches back to "zh" and restores the exact original
        // label.
        assertEquals("zh", SharedPreferencesUtils.INSTANCE.getLANG());
        assertEquals(zhFollow, text(mine, R.id.tv_guanzhu));

        // Settings need a login: logged out the login sheet opens instead.
        row(menu, 9).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoginDialog);
        // Nothing was started, so the queue of started intents is empty.
        assertEquals(null, shadowOf(home).getNextStartedActivity());
        TestScreens.login("zhangsan", "123456");
        // After login, the same row starts SettingMineActivity.
        assertEquals(SettingMineActivity.class.getName(), opens(row(menu, 9)));
    }
}
