/*
 * Robolectric tests of the home tab of HomeActivity. They check what it shows from the test
 * backend's data and which screen each click starts. Every test builds a fresh HomeActivity. Loads
 * finish only after setup returns, so each check polls with waitFor until the views are filled.
 * The first test covers the banner, the digital exhibition row, the negotiation list, the goods
 * tabs and paging. The second checks that a late goods page does not replace the live rows. The
 * third covers the language toggle and the function grid.
 */
package com.zalmerix.exhibition.view.fragment.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.RadioButton;


import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.zalmerix.exhibition.AppTestBase;
import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.TestScreens;
import com.zalmerix.exhibition.view.activity.HomeActivity;
import com.zalmerix.exhibition.view.activity.homeactivity.DiagitalExhibitionActivity;
import com.zalmerix.exhibition.view.activity.homeactivity.ExhibitorNegotiationActivity;
import com.zalmerix.exhibition.view.activity.homeactivity.HigherUpsSaidActivity;
import com.zalmerix.exhibition.view.activity.homeactivity.NewsAndPolicyActivity;
import com.zalmerix.exhibition.view.activity.homeactivity.PurchaseReleaseActivity;
import com.zalmerix.exhibition.view.activity.homeactivity.exhibitondetail.ExhibitionDetailActivity;
import com.zalmerix.exhibition.view.activity.pushlive.AudienceActivity;
import com.zalmerix.exhibition.viewmodel.HomeFrgViewModel;
import com.zalmerix.exhibition.viewmodel.utils.SharedPreferencesUtils;


import org.junit.Test;
import org.robolectric.Robolectric;

public class HomeFragmentTest extends AppTestBase {

    @Test
    public void refreshLoadsEverySectionAndListsPage() {
        // setup() takes the activity through create, start and resume, which lets the fragment
        // start its first refresh.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView list = home.findViewById(R.id.rv_homegoods);
        // The first goods page holds 10 rows. Its load is asynchronous, so the test polls rather
        // than reading the count at once.
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        assertEquals(3, ((Banner) home.findViewById(R.id.banner)).getRealCount());
        RecyclerView digital = home.findViewById(R.id.rv_digital_exhibition);
        assertEquals(3, digital.getAdapter().getItemCount());
        // The adapter can report 3 items before the RecyclerView has laid out any child, and a
        // click needs a child view, so this waits for layout.
        waitFor(() -> digital.getChildCount() > 0);
        digital.getChildAt(0).performClick();
        // getNextStartedActivity removes the intent it returns, so later checks only see starts
        // made after this point.
        Intent exhibition = shadowOf(home).getNextStartedActivity();
        assertEquals(ExhibitionDetailActivity.class.getName(), exhibition.getComponent().getClassName());
        // The row passes its exhibition id as the string extra eid; the first row of the test data
        // carries 8.
        assertEquals("8", exhibition.getStringExtra("eid"));
        waitFor(() -> ((RecyclerView) home.findViewById(R.id.rv_exhibitor_negotiation)).getAdapter().getItemCount() > 0);
        TabLayout tabs = home.findViewById(R.id.tablayout_goods);
        assertEquals(3, tabs.getTabCount());

        // A load-more that grows the list from 10 to 12 rows shows that the second page, two rows
        // here, is appended rather than replacing the first.
        TestScreens.loadMore(home.findViewById(R.id.refreshlayout));
        waitFor(() -> list.getAdapter().getItemCount() == 12);

        tabs.getTabAt(1).select();
        // Both the view type and the count are checked, so the old goods rows cannot satisfy the
        // wait. The live tab uses view type 1 with 3 rows.
        waitFor(() -> list.getAdapter().getItemViewType(0) == 1 && list.getAdapter().getItemCount() == 3);
        // The first room is live: its row opens the audience screen.
        waitFor(() -> list.getChildCount() == 3);
        list.getChildAt(0).performClick();
        // peek leaves the intent queued, so the following getNextStartedActivity still finds it.
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        assertEquals(AudienceActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        tabs.getTabAt(2).select();
        // The third tab switches the list to view type 2 with 5 rows.
        waitFor(() -> list.getAdapter().getItemViewType(0) == 2 && list.getAdapter().getItemCount() == 5);
    }

    @Test
    public void goodsPageAnsweredAfterSwitchingToLiveKeepsTheLiveRows() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView list = home.findViewById(R.id.rv_homegoods);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        TabLayout tabs = home.findViewById(R.id.tablayout_goods);
        // The tabs are filled by an asynchronous load, so the test waits for all three before
        // selecting one.
        waitFor(() -> tabs.getTabCount() == 3);
        tabs.getTabAt(1).select();
        waitFor(() -> list.getAdapter().getItemViewType(0) == 1 && list.getChildCount() == 3);
        HomeFragment fragment = null;
        // The loop keeps the last HomeFragment among the attached fragments.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) fragment = (HomeFragment) f;
        }
        // The answer to a goods load-more made before the switch arrives now.
        HomeFrgViewModel model = new ViewModelProvider(fragment).get(HomeFrgViewModel.class);
        // The provider is keyed on the same fragment, so this model is the one the fragment
        // observes. The call's first argument is false, and the wait below relies on that to see a
        // non-refresh result posted.
        model.getGoodsLiveNews(false, 2, 0);
        waitFor(() -> !model.goodsLiveNews.getValue().isRefresh());
        // The late goods page must leave the three live rows in place, both in the adapter and on
        // screen.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals(3, list.getChildCount());
    }

    @Test
    public void languageToggleAndFunctionGrid() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The toggle stores "en" and relabels the bottom bar at once, without rebuilding the
        // activity.
        home.findViewById(R.id.iv_en_zh).performClick();
        assertEquals("en", SharedPreferencesUtils.INSTANCE.getLANG());
        assertEquals("Home", ((RadioButton) home.findViewById(R.id.rb_home)).getText().toString());

        RecyclerView grid = home.findViewById(R.id.rv_function_category);
        Class<?>[] screens = {DiagitalExhibitionActivity.class, HigherUpsSaidActivity.class,
                ExhibitorNegotiationActivity.class, PurchaseReleaseActivity.class, NewsAndPolicyActivity.class};
        // The grid shows 5 cells. The loop clicks them in order, and screens[i] is the activity
        // the i-th cell must start.
        assertEquals(5, grid.getChildCount());
        for (int i = 0; i < 5; i++) {
            grid.getChildAt(i).performClick();
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
