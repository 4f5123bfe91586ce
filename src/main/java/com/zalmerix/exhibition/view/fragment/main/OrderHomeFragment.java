/*
 * Shows an order home screen with a month calendar in a pager that can fold to a smaller height, a
 * week row, and an order list inside a refresh layout. The view model publishes months as a
 * TreeMap. The observer flattens it into calenderList, fills the pager and opens index 12, and
 * page changes retitle the header from that list. A tap on a calendar item stores its position in
 * isNoList and starts a pull refresh, whose listener uses that position to pick the data set the
 * list adapter loads. The fold toggle and calendar taps both set isClickUp for 500 ms, and
 * calendar taps that arrive inside that window are dropped.
 */
package com.zalmerix.exhibition.view.fragment.main;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.model.bean.homefragment.CalenderDaysWeekBean;
import com.zalmerix.exhibition.view.activity.homeactivity.OrderDetailActivity;
import com.zalmerix.exhibition.view.activity.homeactivity.OrderHistoryListActivity;
import com.zalmerix.exhibition.view.adapter.homefragment.CalenderVpAdapter;
import com.zalmerix.exhibition.view.adapter.homefragment.OrderListRvAdapter;
import com.zalmerix.exhibition.view.adapter.homefragment.OrderWeekRvAdapter;
import com.zalmerix.exhibition.view.fragment.MyBaseFragment;
import com.zalmerix.exhibition.view.widget.CustomViewPager;
import com.zalmerix.exhibition.viewmodel.OrderFrgViewModel;
import com.zalmerix.exhibition.viewmodel.interfaces.OnItemClickListener;
import com.zalmerix.exhibition.viewmodel.utils.SharedPreferencesUtils;
import com.zalmerix.exhibition.viewmodel.utils.Utils;

import java.util.ArrayList;
import java.util.TreeMap;

public class OrderHomeFragment extends MyBaseFragment {
    @BindView(R.id.ll_week)
    LinearLayout llWeek;
    @BindView(R.id.ll_up)
    LinearLayout llUp;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    private OrderListRvAdapter orderListRvAdapter;
    @BindView(R.id.ll_history)
    LinearLayout llHistory;
    @BindView(R.id.cl_title)
    ConstraintLayout clTitle;
    @BindView(R.id.rv_week)
    RecyclerView rvWeek;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;
    @BindView(R.id.cvp_calender)
    CustomViewPager cvp_calender;
    @BindView(R.id.iv_up)
    ImageView ivUp;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private OrderWeekRvAdapter orderWeekRvAdapter;
    private CalenderVpAdapter calenderVpAdapter;
    /**
     * True while the calendar is unfolded; OnMeasured reads it to choose between bigHeight and
     * smallHeight for each page.
     */
    private boolean isAllCalender = true;
    private OrderFrgViewModel orderFrgViewModel;
    private ArrayList<CalenderDaysWeekBean> calenderList;
    /**
     * Set for 500 ms by loadingDelayed; while it is true, calendar item taps return at once.
     */
    private boolean isClickUp=false;
    /**
     * Position of the last accepted calendar tap. Only the value 1 makes refresh load data set 2
     * and lets load-more append; any other value loads set 0 and ends paging.
     */
    private int isNoList=0;
    @Override
    protected int initLayoutId() {
        return R.layout.fragment_orderhome;
    }

    @Override
    protected void initView() {
        // Pushes the title bar down by the status bar height so it is not drawn beneath the status
        // bar.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) clTitle.getLayoutParams();
        params.topMargin = Utils.getStatusBarHeight(mContext);
        refreshlayout.setRefreshHeader(new MaterialHeader(mContext));
        rvWeek.setNestedScrollingEnabled(false);
        orderWeekRvAdapter = new OrderWeekRvAdapter();
        calenderVpAdapter = new CalenderVpAdapter(mContext);
        orderListRvAdapter = new OrderListRvAdapter(0);
        rvWeek.setAdapter(orderWeekRvAdapter);
        cvp_calender.setAdapter(calenderVpAdapter);
        rvList.setAdapter(orderListRvAdapter);
        isAllCalender = true;
    }


    @Override
    protected void loadData() {

    }

    /**
     * Bottom reported for index 0 in OnMeasured; it is the height used when the calendar is
     * folded.
     */
    private int smallHeight;
    /**
     * Laid-out pager height plus 30, used when the calendar is unfolded. It stays 0 if the
     * measured height is 100 or less; for example, a 600 px pager gives 630.
     */
    private int bigHeight;

    @Override
    protected void initEvent() {
        cvp_calender.resetHeight(0);
        // Posting defers the read until after layout, when getHeight returns the measured size
        // instead of 0.
        cvp_calender.post(new Runnable() {
            @Override
            public void run() {
                if (cvp_calender.getHeight() > 100) {
                    bigHeight = cvp_calender.getHeight() + 30;
                }
            }
        });
        calenderVpAdapter.setOnMeasuredHeightListener(new CalenderVpAdapter.OnMeasuredHeightListener() {
            @Override
            public void OnMeasured(int index, int position, int bottom) {
                // Only index 0 updates smallHeight, so reports for other indexes reuse the last
                // value.
                if (index == 0) {
                    smallHeight = bottom;
                }
                // The height chosen by isAllCalender is passed both for this page and through
                // setAllHeight, and resetHeight(position) then applies it to the page.
                if (isAllCalender) {
                    cvp_calender.addHeight(position, bigHeight);
                    cvp_calender.setAllHeight(bigHeight);
                } else {
                    cvp_calender.addHeight(position, smallHeight);
                    cvp_calender.setAllHeight(smallHeight);
                }
                cvp_calender.resetHeight(position);
            }
        });
        cvp_calender.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Relies on calenderList already being filled by the observer, so position indexes
                // the same list the adapter holds.
                cvp_calender.resetHeight(position);
                setTvTitle(calenderList.get(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        llUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the 500 ms window first, so calendar item taps during that time are
                // ignored; the toggle itself does not check the flag.
                loadingDelayed();
                if (isAllCalender) {
                   // The hideDown argument matches the new state: 0 when folding and 1 when
                   // unfolding, with the arrow turned 90 or -90 degrees to match.
                   calenderVpAdapter. hideDown(0);
                    isAllCalender = false;
                    ivUp.setRotation(90);
                } else {
                    calenderVpAdapter.hideDown(1);

                    isAllCalender = true;
                    ivUp.setRotation(-90);

                }
            }
        });
        calenderVpAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                if(isClickUp){
                    return;
                }
                loadingDelayed();
                isNoList=position;
                // resetNoMoreData undoes an earlier finishLoadMoreWithNoMoreData so load-more can
                // fire again for this position.
                if(isNoList==1){
                    refreshlayout.resetNoMoreData();
                }
                // autoRefresh shows the header and calls onRefresh, which reads isNoList to choose
                // the data.
                refreshlayout.autoRefresh();
            }
        });
        refreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The indicator always closes after 1000 ms; a batch is appended only when
                // isNoList is 1.
                refreshLayout.finishLoadMore(1000);
                if(isNoList==1){
                    orderListRvAdapter.addDatas(1);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Example: a tap on position 1 loads set 2 and keeps paging open. A tap on
                // position 3 loads set 0 and marks no more data, so onLoadMore is not called again
                // until a position 1 tap resets it.
                refreshLayout.finishRefresh(1000);
                if(isNoList==1){
                    orderListRvAdapter.setDatas(2);
                }else {
                    orderListRvAdapter.setDatas(0);
                    refreshlayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
        orderListRvAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                // Every row opens the same detail screen with type "order"; the row position is
                // not passed.
                Intent intent = new Intent(mContext, OrderDetailActivity.class);
                intent.putExtra("type", "order");
                startActivity(intent);
            }
        });
        llHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, OrderHistoryListActivity.class);
                startActivity(intent);
            }
        });
    }
    //防抖
    private void loadingDelayed() {
        // Sets the flag, then posts a task on llUp that clears it 500 ms later on the main thread.
        isClickUp=true;
        llUp.postDelayed(new Runnable() {
            @Override
            public void run() {
                isClickUp=false;
            }
        }, 500);
    }

    @Override
    protected void observeViewModel() {
        // Scoped to this fragment, so the view model and its calender data outlive configuration
        // changes while the fragment lives.
        orderFrgViewModel = new ViewModelProvider(this).get(OrderFrgViewModel.class);
        orderFrgViewModel.calender.observe(this, new Observer<TreeMap<Integer, CalenderDaysWeekBean>>() {
            @Override
            public void onChanged(TreeMap<Integer, CalenderDaysWeekBean> calenderTreeMap) {
                // TreeMap iterates keys in ascending order, so list index follows key order. A new
                // list is built on each emission so pages never keep old months.
                calenderList = new ArrayList<>();
                for (Integer key : calenderTreeMap.keySet()) {
                    calenderList.add(calenderTreeMap.get(key));
                }
                // Needs at least 13 entries, or get(12) throws. The title is set here as well
                // because onPageSelected fires only when the current page changes, which may not
                // happen if the pager already sits at 12.
                setTvTitle(calenderList.get(12));
                calenderVpAdapter.setDatas(calenderList);
                cvp_calender.setCurrentItem(12,false);
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume requests the calendar again and auto-refreshes the list; orderFrgViewModel
        // must already be set by observeViewModel.
        initData();
        refreshlayout.autoRefresh();
    }

    private void initData() {
        orderFrgViewModel.getCalender();
    }
    private void setTvTitle(CalenderDaysWeekBean calenderDaysWeekBean) {
        // Only the stored value "en" selects the English month name joined to the year by a comma;
        // any other value shows the year and month with the 年 and 月 markers.
        if ("en".equals(SharedPreferencesUtils.INSTANCE.getLANG())) {
            String enMonth = Utils.getEnMonth(calenderDaysWeekBean.month + "");
            tvTitle.setText(enMonth + "," + calenderDaysWeekBean.year);
        } else {
            tvTitle.setText(calenderDaysWeekBean.year + "年 " + calenderDaysWeekBean.month + "月");
        }
    }
}
