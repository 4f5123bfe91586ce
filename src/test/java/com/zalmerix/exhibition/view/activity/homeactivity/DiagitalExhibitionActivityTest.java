/*
 * Drives the digital exhibition list through its filters and the favourite toggle against the
 * in-process BackendServer store. Before the activity starts, a token for user 1002 is put into
 * the store's token map and into SharedPreferencesUtils, so the screen's requests carry a session
 * the store maps to that user. Each filter step waits for both the expected item count and the
 * refresh layout returning to RefreshState.None, so the next click does not land while a load is
 * still running. Letter, kind and keyword filters combine, and position 0 of a grid lifts that one
 * filter.
 */
package com.zalmerix.exhibition.view.activity.homeactivity;

import static org.junit.Assert.assertEquals;

import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.zalmerix.exhibition.AppTestBase;
import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.server.BackendServer;
import com.zalmerix.exhibition.viewmodel.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

public class DiagitalExhibitionActivityTest extends AppTestBase {

    @Test
    public void filtersAndFavourite() {
        BackendServer.store().tokens.put("tok1002", "1002");
        SharedPreferencesUtils.INSTANCE.setID("1002");
        SharedPreferencesUtils.INSTANCE.setTOKEN("tok1002");
        DiagitalExhibitionActivity a = Robolectric.buildActivity(DiagitalExhibitionActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.rv_list);
        SmartRefreshLayout refresh = a.findViewById(R.id.refreshlayout);
        waitFor(() -> list.getAdapter().getItemCount() == 3 && refresh.getState() == RefreshState.None);

        AbsListView letters = a.findViewById(R.id.constellation);
        // Item 26 of the letter grid narrows the list to one exhibition; item 0 brings back all
        // three.
        letters.performItemClick(null, 26, 26);
        waitFor(() -> list.getAdapter().getItemCount() == 1 && refresh.getState() == RefreshState.None);
        letters.performItemClick(null, 0, 0);
        waitFor(() -> list.getAdapter().getItemCount() == 3 && refresh.getState() == RefreshState.None);

        ((AbsListView) a.findViewById(R.id.kindview)).performItemClick(null, 3, 3);
        waitFor(() -> list.getAdapter().getItemCount() == 1 && refresh.getState() == RefreshState.None);
        ((EditText) a.findViewById(R.id.et_search)).setText("智能");
        a.findViewById(R.id.tv_search).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 0 && refresh.getState() == RefreshState.None);
        ((AbsListView) a.findViewById(R.id.kindview)).performItemClick(null, 0, 0);
        // The keyword stays: one exhibition.
        waitFor(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);

        TextView collect = list.getChildAt(0).findViewById(R.id.tv_collect);
        // Clicking the favourite writes one row to exhibition_collects for user 1002 whose eid is
        // 9; clicking it a second time removes that row.
        collect.performClick();
        waitFor(() -> BackendServer.store().all("exhibition_collects", "user_id", "1002").size() == 1);
        assertEquals("9", BackendServer.store().all("exhibition_collects", "user_id", "1002").get(0).get("eid"));
        waitFor(() -> true);
        list.getChildAt(0).findViewById(R.id.tv_collect).performClick();
        waitFor(() -> BackendServer.store().all("exhibition_collects", "user_id", "1002").isEmpty());
    }
}
