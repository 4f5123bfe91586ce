/*
 * Shows the address list built by MineAddressListRvAdapter without any request of its own, since
 * observeViewModel and loadData are empty. initView sets the layout, clears translucent navigation
 * when a navigation bar is present, and pads the title row below the status bar. initEvent wires
 * the back button and the row actions.
 */
package com.zalmerix.exhibition.view.activity.mine.mycard;

import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.view.activity.MyBaseActivity;
import com.zalmerix.exhibition.view.adapter.minefragment.MineAddressListRvAdapter;
import com.zalmerix.exhibition.viewmodel.utils.Utils;

/**
 * The business card's address list. Like the card itself it is static: one address row with
 * swipe actions; choosing the row closes the screen.
 */
public class AddressListActivity extends MyBaseActivity {
    private LinearLayout llBack;
    private MineAddressListRvAdapter addressListRvAdapter;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_mine_addresslist);
        // Clears translucent navigation only when a navigation bar height is reported.
        if (Utils.getNavHeight(this) != 0) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        this.setStatusBarDark();
        llBack = findViewById(R.id.ll_back);
        ConstraintLayout clTitle = findViewById(R.id.cl_title);
        // setStatusBarDark lays the content out under the status bar, so the title row is pushed
        // down by the bar's height.
        clTitle.setPadding(0, Utils.getStatusBarHeight(mContext), 0, 0);
        RecyclerView rvList = findViewById(R.id.rv_list);
        addressListRvAdapter = new MineAddressListRvAdapter(1);
        rvList.setAdapter(addressListRvAdapter);
    }

    @Override
    protected void initEvent() {
        llBack.setOnClickListener(v -> finish());
        // The adapter reports the row position and an action name. Only "choose" closes the
        // screen; any other action is ignored here.
        addressListRvAdapter.setOnItemClickListener((position, action) -> {
            if ("choose".equals(action)) {
                finish();
            }
        });
    }

    /**
     * Empty because no ViewModel is used, so there is nothing to observe and loadData has nothing
     * to request.
     */
    @Override
    protected void observeViewModel() {

    }

    @Override
    protected void loadData() {

    }
}
