/*
 * Checks the rows of the my-card screen. The name, company, address and intro rows each start
 * their own editor, which the test builds and then saves or leaves. The sex row starts nothing and
 * shows a wheel picker dialog instead. click() idles the main looper, taps a row and returns the
 * next started intent, and open() checks the intent's target class before building that screen.
 */
package com.zalmerix.exhibition.view.activity.mine.mycard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmerix.exhibition.AppTestBase;
import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.TestScreens;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class MyCardActivityTest extends AppTestBase {

    /**
     * The card screen under test; it is set at the start of the test, and click() taps its rows.
     */
    private MyCardActivity card;

    /**
     * Idling first lets queued main-thread work run, so the tap lands on a ready screen. The
     * method returns null when the tap starts no activity.
     */
    private Intent click(int row) {
        shadowOf(Looper.getMainLooper()).idle();
        card.findViewById(row).performClick();
        return shadowOf(card).getNextStartedActivity();
    }

    /**
     * Fails the test if the intent targets a class other than type, and otherwise builds and sets
     * up that screen from the intent.
     */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Before
    public void enableClicks() throws Exception {
        TestScreens.enableBoundClicks();
    }

    @Test
    public void eachRowOpensItsEditorAndSexShowsThePicker() {
        // Not made visible: the card's title listener resets a layout param on every layout pass,
        // which asks for the next pass, so an idling looper would lay it out forever.
        card = Robolectric.buildActivity(MyCardActivity.class).create().start().resume().get();

        // Saving from the name editor finishes it, and the company editor does the same below.
        ModifyPersonNameActivity name = open(ModifyPersonNameActivity.class, click(R.id.cl_name));
        name.findViewById(R.id.tv_save).performClick();
        assertTrue(name.isFinishing());

        ModifyCompanyNameActivity company = open(ModifyCompanyNameActivity.class, click(R.id.cl_company));
        company.findViewById(R.id.tv_save).performClick();
        assertTrue(company.isFinishing());

        AddressListActivity address = open(AddressListActivity.class, click(R.id.cl_address));
        // The address list opens with exactly one address.
        assertEquals(1, ((RecyclerView) address.findViewById(R.id.rv_list)).getAdapter().getItemCount());

        ModifyIntroduceMyselfActivity intro = open(ModifyIntroduceMyselfActivity.class, click(R.id.cl_intoduce));
        intro.findViewById(R.id.ll_back).performClick();
        assertTrue(intro.isFinishing());

        // The sex row starts no activity, so click returns null, and the row shows a dialog
        // instead.
        assertEquals(null, click(R.id.cl_sex));
        Dialog sex = ShadowDialog.getLatestDialog();
        ViewGroup wheel = sex.findViewById(R.id.wheelview_sex);
        // The wheel holds three children, with 男 at index 1.
        assertEquals(3, wheel.getChildCount());
        assertEquals("男", ((TextView) wheel.getChildAt(1)).getText().toString());
        sex.findViewById(R.id.tv_cancel).performClick();
        assertFalse(sex.isShowing());
        // A final idle lets the queued dismissal work run.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
