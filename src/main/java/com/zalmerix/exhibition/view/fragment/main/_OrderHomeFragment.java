/*
 * Shows an order home screen with a single month grid in rvCalendar, a week row, and an order list
 * inside a refresh layout. On each emission the view model's TreeMap of months is read: the entry
 * at index 12 titles the header and fills the grid, and the grid is folded or unfolded again to
 * match isAllCalender. The fold button flips that flag and the arrow. A tap on a calendar item
 * swaps the list's data set directly, while pull refresh and load-more only close their
 * indicators.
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

import butterknife.BindView;

import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.model.bean.homefragment.CalenderDaysWeekBean;
import com.zalmerix.exhibition.view.activity.homeactivity.OrderDetailActivity;
import com.zalmerix.exhibition.view.activity.homeactivity.OrderHistoryListActivity;
import com.zalmerix.exhibition.view.adapter.homefragment.OrderCalenderRvAdapter;
import com.zalmerix.exhibition.view.adapter.homefragment.OrderListRvAdapter;
import com.zalmerix.exhibition.view.adapter.homefragment.OrderWeekRvAdapter;
import com.zalmerix.exhibition.view.fragment.MyBaseFragment;
import com.zalmerix.exhibition.viewmodel.OrderFrgViewModel;
import com.zalmerix.exhibition.viewmodel.interfaces.OnItemClickListener;
import com.zalmerix.exhibition.viewmodel.utils.SharedPreferencesUtils;
import com.zalmerix.exhibition.viewmodel.utils.Utils;

import java.util.ArrayList;
import java.util.TreeMap;

public class _OrderHomeFragment extends MyBaseFragment {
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
    @BindView(R.id.rv_calendar)
    RecyclerView rvCalendar;
    @BindView(R.id.iv_up)
    ImageView ivUp;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private OrderWeekRvAdapter orderWeekRvAdapter;
    private OrderCalenderRvAdapter orderCalenderRvAdapter;
    /**
     * True while the grid is unfolded; the observer reads it so new month data keeps the current
     * fold state.
     */
    private boolean isAllCalender = true;
    private OrderFrgViewModel orderFrgViewModel;
    @Override
    protected int initLayoutId() {
        return R.layout.fragment_orderhome;
    }

    @Override
    protected void initView() {
        // Pushes the title bar down by the status bar height.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) clTitle.getLayoutParams();
        params.topMargin = Utils.getStatusBarHeight(mContext);
        refreshlayout.setRefreshHeader(new MaterialHeader(mContext));
        rvWeek.setNestedScrollingEnabled(false);
        orderWeekRvAdapter = new OrderWeekRvAdapter();
        orderCalenderRvAdapter = new OrderCalenderRvAdapter();
        orderListRvAdapter = new OrderListRvAdapter(0);
        rvWeek.setAdapter(orderWeekRvAdapter);
        rvCalendar.setAdapter(orderCalenderRvAdapter);
        rvList.setAdapter(orderListRvAdapter);

        isAllCalender = true;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initEvent() {
        llUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The hideDown argument matches the new state: 0 when folding and 1 when
                // unfolding, which is the same mapping the observer uses.
                if (isAllCalender) {
                    orderCalenderRvAdapter.hideDown(0);
                    isAllCalender = false;
                    ivUp.setRotation(90);
                } else {
                    orderCalenderRvAdapter.hideDown(1);
                    isAllCalender = true;
                    ivUp.setRotation(-90);

                }
            }
        });
        orderCalenderRvAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                // Position 1 loads list data set 6 and any other position loads set 0; no refresh
                // is started and taps are not debounced.
                if (position == 1) {
                    orderListRvAdapter.setDatas(6);
                } else {
                    orderListRvAdapter.setDatas(0);
                }
            }
        });
        refreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Both handlers only hide their indicator after 1000 ms; the list data does not
                // change on a pull.
                refreshLayout.finishLoadMore(1000);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.finishRefresh(1000);
            }
        });
        orderListRvAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                // Every row opens the detail screen with type "order", without the row position.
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

    @Override
    protected void observeViewModel() {
        // Scoped to the fragment, so the view model outlives configuration changes while the
        // fragment stays.
        orderFrgViewModel = new ViewModelProvider(this).get(OrderFrgViewModel.class);
        orderFrgViewModel.calender.observe(this, new Observer<TreeMap<Integer, CalenderDaysWeekBean>>() {
            @Override
            public void onChanged(TreeMap<Integer, CalenderDaysWeekBean> calenderTreeMap) {
                // Like the pager screen, shows the 13th month in key order, the current one; hideDown
                // keeps the folded state and refreshes the grid.
                CalenderDaysWeekBean calenderDaysWeekBean = new ArrayList<>(calenderTreeMap.values()).get(12);
                setTvTitle(calenderDaysWeekBean);
                orderCalenderRvAdapter.setDatas(calenderDaysWeekBean);
                orderCalenderRvAdapter.hideDown(isAllCalender ? 1 : 0);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume requests the calendar again and auto-refreshes; orderFrgViewModel must
        // already be set by observeViewModel.
        initData();
        refreshlayout.autoRefresh();
    }

    private void initData() {
        orderFrgViewModel.getCalender();
    }
    private void setTvTitle(CalenderDaysWeekBean calenderDaysWeekBean) {
        // Only the stored value "en" gives the English month name joined to the year by a comma;
        // any other value shows the year and month with the 年 and 月 markers.
        if ("en".equals(SharedPreferencesUtils.INSTANCE.getLANG())) {
            String enMonth = Utils.getEnMonth(calenderDaysWeekBean.month + "");
            tvTitle.setText(enMonth + "," + calenderDaysWeekBean.year);
        } else {
            tvTitle.setText(calenderDaysWeekBean.year + "年 " + calenderDaysWeekBean.month + "月");
        }
    }
}
