/*
 * Checks the company pager. It has six tabs backed by a FragmentPagerAdapter, and selecting the
 * last tab moves the ViewPager. The card tab's list opens a dialog that closes from its order
 * button. The kind-search and search entries open their screens.
 */
package com.zalmerix.exhibition.view.activity.homeactivity.companypager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zalmerix.exhibition.AppTestBase;
import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.Taps;
import com.zalmerix.exhibition.view.fragment.companypager.CompanyCardFragment;
import com.zalmerix.exhibition.view.fragment.companypager.CompanyExhibitsFragment;
import com.zalmerix.exhibition.view.fragment.companypager.CompanyHomeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class CompanyPagerActivityTest extends AppTestBase {

    @Test
    public void sixTabsSearchesAndCardDialog() {
        CompanyPagerActivity a = Robolectric.buildActivity(CompanyPagerActivity.class).setup().get();
        TabLayout tabs = a.findViewById(R.id.tablayout);
        ViewPager vp = a.findViewById(R.id.viewpager);
        assertEquals(6, tabs.getTabCount());
        assertEquals("企业名片", tabs.getTabAt(5).getText().toString());
        // Only the class of each getItem result is compared, so these checks hold however the
        // fragments are created.
        FragmentPagerAdapter adapter = (FragmentPagerAdapter) vp.getAdapter();
        assertEquals(CompanyHomeFragment.class, adapter.getItem(0).getClass());
        assertEquals(CompanyExhibitsFragment.class, adapter.getItem(1).getClass());

        tabs.getTabAt(5).select();
        // Selecting the tab moves the pager at once.
        assertEquals(5, vp.getCurrentItem());
        assertEquals(CompanyCardFragment.class, adapter.getItem(5).getClass());
        // rv_card is null until the card fragment's view exists, so the null test comes before the
        // cast.
        waitFor(() -> a.findViewById(R.id.rv_card) != null && ((RecyclerView) a.findViewById(R.id.rv_card)).getChildCount() > 0);
        ((RecyclerView) a.findViewById(R.id.rv_card)).getChildAt(0).performClick();
        Dialog card = ShadowDialog.getLatestDialog();
        card.findViewById(R.id.tv_order).performClick();
        // The order button dismisses the card dialog.
        assertFalse(card.isShowing());

        Taps.tap(a.findViewById(R.id.ll_kindsearch));
        // Each getNextStartedActivity read is paired with one tap, so each tap's Intent is checked
        // on its own.
        assertEquals(CompanyKindSearchActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        Taps.tap(a.findViewById(R.id.cl_search_bg));
        assertEquals(CompanySearchActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
