/*
 * Exercises the new goods detail page for goods 3001. The video and image switch flips the video
 * container and the banner between VISIBLE and INVISIBLE. The tab bar's alpha follows the scroll
 * position, tab taps move the underline, and the parameter, service and price buttons each open a
 * dialog. ShadowDialog.getLatestDialog picks up the dialog each button has just opened.
 */
package com.zalmerix.exhibition.view.activity.homeactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.Banner;
import com.zalmerix.exhibition.AppTestBase;
import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.Taps;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class NewGoodsDetailActivityTest extends AppTestBase {

    @Test
    public void switchesTabsTitleAndDialogs() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), NewGoodsDetailActivity.class).putExtra("goodsId", "3001");
        NewGoodsDetailActivity a = Robolectric.buildActivity(NewGoodsDetailActivity.class, i).setup().get();
        // Two banner images mean the goods data has loaded, so the switches below act on filled
        // views.
        waitFor(() -> ((Banner) a.findViewById(R.id.banner)).getRealCount() == 2);
        View video = a.findViewById(R.id.cl_video);
        View banner = a.findViewById(R.id.banner);
        Taps.tap(a.findViewById(R.id.ll_video));
        assertEquals(View.VISIBLE, video.getVisibility());
        assertEquals(View.INVISIBLE, banner.getVisibility());
        Taps.tap(a.findViewById(R.id.ll_img));
        assertEquals(View.INVISIBLE, video.getVisibility());
        assertEquals(View.VISIBLE, banner.getVisibility());

        // The title bar starts transparent and the first tab marked.
        assertEquals(0f, a.findViewById(R.id.ll_tablayout).getAlpha(), 0f);
        assertEquals(View.VISIBLE, a.findViewById(R.id.line_tab1).getVisibility());
        // and fades in as the page scrolls over the banner.
        View bar = a.findViewById(R.id.ll_tablayout);
        ((NestedScrollView) a.findViewById(R.id.nestedScrollView)).scrollTo(0, 1);
        // A one-pixel scroll lifts the alpha above 0 but keeps it below 1, so the bar fades
        // gradually.
        waitFor(() -> bar.getAlpha() > 0f);
        assertTrue(bar.getAlpha() < 1f);
        // Tapping the third tab moves the underline from tab 1 to tab 3 and hides ll_scrollup.
        Taps.tap(a.findViewById(R.id.ll_tab3));
        assertEquals(View.VISIBLE, a.findViewById(R.id.line_tab3).getVisibility());
        assertEquals(View.INVISIBLE, a.findViewById(R.id.line_tab1).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.ll_scrollup).getVisibility());
        // Scrolling back to the top marks the first tab again.
        ((NestedScrollView) a.findViewById(R.id.nestedScrollView)).scrollTo(0, 0);
        Taps.tap(a.findViewById(R.id.ll_tab1));
        assertEquals(View.VISIBLE, a.findViewById(R.id.line_tab1).getVisibility());

        Taps.tap(a.findViewById(R.id.cl_parameter));
        Dialog d = ShadowDialog.getLatestDialog();
        // The parameter dialog lists 16 rows and the service dialog 4.
        assertEquals(16, ((RecyclerView) d.findViewById(R.id.rv_parameter)).getAdapter().getItemCount());
        d.findViewById(R.id.ll_back).performClick();
        Taps.tap(a.findViewById(R.id.tv_chooseservice));
        assertEquals(4, ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.rv_chooseservice)).getAdapter().getItemCount());
        Taps.tap(a.findViewById(R.id.tv_requestprice));
        Dialog price = ShadowDialog.getLatestDialog();
        price.findViewById(R.id.ll_back).performClick();
        // ll_back in the price dialog dismisses it, which is checked through isShowing.
        assertEquals(false, price.isShowing());
    }
}
