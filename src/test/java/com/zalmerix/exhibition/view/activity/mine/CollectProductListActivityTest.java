/*
 * Drives the collected-goods screen for user 1001 through two deletions. The first deletes one
 * picked row after the confirm dialog is accepted. The second, after checking that delete with
 * nothing picked shows no new dialog, selects all and deletes the rest. After each deletion the
 * backend's goods_collects rows for 1001 are counted, so the list on screen and the store must
 * agree.
 */
package com.zalmerix.exhibition.view.activity.mine;

import static com.zalmerix.exhibition.TestScreens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Dialog;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmerix.exhibition.AppTestBase;
import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.TestScreens;
import com.zalmerix.exhibition.server.BackendServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class CollectProductListActivityTest extends AppTestBase {

    /**
     * Counts user 1001's rows in the backend table the list is loaded from.
     */
    private static int collected() {
        return BackendServer.store().all("goods_collects", "user_id", "1001").size();
    }

    @Test
    public void deleteOneSelectedThenAllAfterConfirming() {
        TestScreens.login("zhangsan", "123456");
        CollectProductListActivity collect = Robolectric.buildActivity(CollectProductListActivity.class).setup().get();
        RecyclerView list = collect.findViewById(R.id.rv_list);
        // The list loads asynchronously, so waitFor polls until the three seeded collections have
        // arrived.
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("数控车床", ((TextView) row(list, 1).findViewById(R.id.tv_name)).getText().toString());

        TestScreens.settle(collect);
        row(list, 1).performClick();
        collect.findViewById(R.id.tv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(2, collected());
        // The row picked at position 1 was goods 3005, and its collection row is gone from the
        // store.
        assertEquals(null, BackendServer.store().find("goods_collects", "goods_id", "3005"));
        // Nothing picked since: delete asks nothing.
        Dialog asked = ShadowDialog.getLatestDialog();
        // The latest dialog is still the same object after this tap, which shows that no confirm
        // dialog was opened.
        collect.findViewById(R.id.tv_delete).performClick();
        assertSame(asked, ShadowDialog.getLatestDialog());

        TestScreens.settle(collect);
        ((CheckBox) collect.findViewById(R.id.cb_all)).setChecked(true);
        // With cb_all checked, delete applies to every remaining row, and after confirming both
        // the list and the store reach zero.
        collect.findViewById(R.id.tv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(0, collected());
    }
}
