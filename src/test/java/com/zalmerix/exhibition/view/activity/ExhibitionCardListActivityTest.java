/*
 * Opens the exhibition card list, waits until its list has at least one row, and checks that
 * clicking the first card starts the home screen.
 */
package com.zalmerix.exhibition.view.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmerix.exhibition.AppTestBase;
import com.zalmerix.exhibition.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ExhibitionCardListActivityTest extends AppTestBase {

    @Test
    public void aCardOpensTheHomeScreen() {
        ExhibitionCardListActivity list = Robolectric.buildActivity(ExhibitionCardListActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.recycleview);
        waitFor(() -> rv.getChildCount() > 0);
        rv.getChildAt(0).performClick();
        // getNextStartedActivity takes the intent off the shadow's queue, so it can be read only
        // once.
        assertEquals(HomeActivity.class.getName(),
                shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }
}
