package com.zalmerix.exhibition.view.activity.homeactivity;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalmerix.exhibition.AppTestBase;
import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.server.BackendServer;
import com.zalmerix.exhibition.view.fragment.main.HomeFragmentTest;

import org.junit.Test;
import org.robolectric.Robolectric;

public class PurchaseReleaseActivityTest extends AppTestBase {

    @Test
    public void pagedRequests() {
        PurchaseReleaseActivity a = Robolectric.buildActivity(PurchaseReleaseActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.rv_buyintention);
        waitFor(() -> list.getChildCount() == 3);
        assertEquals(3, BackendServer.store().table("supplies").size());

        // The next page is empty and appends nothing.
        HomeFragmentTest.loadMore(a.findViewById(R.id.refreshlayout));
        waitFor(() -> !((SmartRefreshLayout) a.findViewById(R.id.refreshlayout)).isLoading());
        assertEquals(3, list.getAdapter().getItemCount());
    }
}
