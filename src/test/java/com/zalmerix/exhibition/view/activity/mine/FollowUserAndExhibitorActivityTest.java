/*
 * Checks the follows screen of user 1001. The first tab lists followed users by name, in order.
 * Selecting the second tab reloads the same RecyclerView with the followed exhibitors.
 */
package com.zalmerix.exhibition.view.activity.mine;

import static com.zalmerix.exhibition.TestScreens.row;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.zalmerix.exhibition.AppTestBase;
import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.TestScreens;

import org.junit.Test;
import org.robolectric.Robolectric;

public class FollowUserAndExhibitorActivityTest extends AppTestBase {

    /**
     * Reads the name text of the row at pos.
     */
    private static String name(RecyclerView list, int pos) {
        return ((TextView) row(list, pos).findViewById(R.id.tv_name)).getText().toString();
    }

    @Test
    public void followedUsersThenFollowedExhibitors() {
        TestScreens.login("zhangsan", "123456");
        FollowUserAndExhibitorActivity follows = Robolectric.buildActivity(FollowUserAndExhibitorActivity.class).setup().get();
        RecyclerView list = follows.findViewById(R.id.rv_list);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("李四", name(list, 0));
        assertEquals("孙八", name(list, 1));

        TestScreens.settle(follows);
        TabLayout tabs = follows.findViewById(R.id.tablayout);
        // Both tabs fill the same rv_list, so the count going from 2 to 1 shows the exhibitor data
        // has replaced the user data.
        tabs.getTabAt(1).select();
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("明达机械制造有限公司", name(list, 0));
    }
}
