/*
 * Walks the company category and keyword searches. Picking a first-level category updates the
 * second-level header, and tapping a second-level entry opens the results screen. A tag on the
 * keyword search screen opens results and finishes the search screen. The results screen is then
 * built on its own to check its goods list.
 */
package com.zalmerix.exhibition.view.activity.homeactivity.companypager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmerix.exhibition.AppTestBase;
import com.zalmerix.exhibition.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class CompanyKindSearchActivityTest extends AppTestBase {

    @Test
    public void categoryAndKeywordSearchLeadToResults() {
        CompanyKindSearchActivity kinds = Robolectric.buildActivity(CompanyKindSearchActivity.class).setup().get();
        RecyclerView one = kinds.findViewById(R.id.rv_onekind);
        RecyclerView two = kinds.findViewById(R.id.rv_twokind);
        // More than two children must exist so getChildAt(2) below is a real row.
        waitFor(() -> one.getChildCount() > 2 && two.getChildCount() > 0);
        assertEquals(12, one.getAdapter().getItemCount());
        // The third first-level category; the header's trailing 2 matches that index.
        one.getChildAt(2).performClick();
        assertEquals("2021春季新品2", ((TextView) kinds.findViewById(R.id.tv_twokind)).getText().toString());
        two.getChildAt(0).performClick();
        assertEquals(CompanySearchResultActivity.class.getName(), shadowOf(kinds).getNextStartedActivity().getComponent().getClassName());

        CompanySearchActivity search = Robolectric.buildActivity(CompanySearchActivity.class).setup().get();
        RecyclerView tags = search.findViewById(R.id.rv_tab);
        waitFor(() -> tags.getChildCount() > 0);
        tags.getChildAt(0).performClick();
        assertEquals(CompanySearchResultActivity.class.getName(), shadowOf(search).getNextStartedActivity().getComponent().getClassName());
        // The search screen finishes itself after starting the results.
        assertTrue(search.isFinishing());

        CompanySearchResultActivity result = Robolectric.buildActivity(CompanySearchResultActivity.class).setup().get();
        // No wait is needed, because the goods list is already full after setup.
        assertEquals(8, ((RecyclerView) result.findViewById(R.id.rv_goods)).getAdapter().getItemCount());
    }
}
