/*
 * Opens the goods detail for goods 3001. Once the name arrives, it checks the price, target market
 * and quantity, the two banner images, and that the web view was loaded with the description text.
 */
package com.zalmerix.exhibition.view.activity.homeactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.youth.banner.Banner;
import com.zalmerix.exhibition.AppTestBase;
import com.zalmerix.exhibition.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class HomeGoodsDetailActivityTest extends AppTestBase {

    @Test
    public void showsTheGoods() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), HomeGoodsDetailActivity.class).putExtra("goodsId", "3001");
        HomeGoodsDetailActivity a = Robolectric.buildActivity(HomeGoodsDetailActivity.class, i).setup().get();
        TextView name = a.findViewById(R.id.tv_name);
        waitFor(() -> "纯棉衬衫面料".equals(name.getText().toString()));
        // The price is shown with a dollar sign and two decimals.
        assertEquals("$98.00", ((TextView) a.findViewById(R.id.tv_price)).getText().toString());
        assertEquals("欧美", ((TextView) a.findViewById(R.id.tv_target)).getText().toString());
        assertEquals("500件", ((TextView) a.findViewById(R.id.tv_type)).getText().toString());
        assertEquals(2, ((Banner) a.findViewById(R.id.banner)).getRealCount());
        // Robolectric's WebView shadow keeps the last loadDataWithBaseURL call, so the description
        // can be checked without rendering it.
        assertTrue(shadowOf((WebView) a.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data.contains("纯棉衬衫面料，品质可靠"));
    }
}
