/*
 * Lists past meeting records page by page inside a pull-to-refresh layout, and opens the detail
 * screen for a tapped entry. Each return to the foreground resets to page 1 and starts a refresh.
 * Pulling down requests page 1 again with the refresh flag set, while loading more advances the
 * page counter and requests the next page without it. The view model answers on
 * meetingHistoryList, where the flag decides whether the adapter's items are replaced or extended
 * and a hasMore value other than 1 ends further loading. It also answers on loadingCommand, which
 * stops whichever indicator the flag names.
 */
package com.zalmerix.exhibition.view.activity.homeactivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.model.bean.appointmentfragment.MeetingHistroyListBean;
import com.zalmerix.exhibition.view.activity.MyBaseActivity;
import com.zalmerix.exhibition.view.adapter.homefragment.OrderHistoryListRvAdapter;
import com.zalmerix.exhibition.viewmodel.AppointmentViewModel;
import com.zalmerix.exhibition.viewmodel.interfaces.LoadingVmCallBack;
import com.zalmerix.exhibition.viewmodel.utils.ChangeLanguageUtil;
import com.zalmerix.exhibition.viewmodel.utils.LogUtil;
import com.zalmerix.exhibition.viewmodel.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class OrderHistoryListActivity extends MyBaseActivity {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.cl_title)
    ConstraintLayout clTitle;
    @BindView(R.id.line_1)
    View line1;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;
    private OrderHistoryListRvAdapter orderHistoryListRvAdapter;
    /**
     * Number of the last page requested; it starts at 1 and goes back to 1 on every refresh and in
     * onResume.
     */
    private int page = 1;
    /**
     * Set in observeViewModel; the refresh listeners read it only when they fire, so it must be
     * assigned before the first refresh.
     */
    private AppointmentViewModel appointmentViewModel;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_order_historylist);
        if (Utils.getNavHeight(this) != 0) {//底部虚拟按键
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        //动态设置顶部title的高度
        ConstraintLayout.LayoutParams titleparams = (ConstraintLayout.LayoutParams) clTitle.getLayoutParams();
        titleparams.topMargin = Utils.getStatusBarHeight(mContext);
        setTiteText();
        // The material-style header is the indicator shown while a refresh runs.
        refreshlayout.setRefreshHeader(new MaterialHeader(mContext));
        rvList.setNestedScrollingEnabled(false);
        orderHistoryListRvAdapter = new OrderHistoryListRvAdapter(0);
        rvList.setAdapter(orderHistoryListRvAdapter);

    }

    @Override
    protected void initEvent() {
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        orderHistoryListRvAdapter.setOnItemClickListener(new OrderHistoryListRvAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(String meetid) {//跳转到订单详情，查看录音录像等
                Intent intent = new Intent(mContext, OrderDetailActivity.class);
                // These two extras are the ones OrderDetailActivity reads; TYPE_HISTORY makes it
                // load past-meeting details with the record section visible.
                intent.putExtra("meetid",meetid);
                intent.putExtra("type",OrderDetailActivity.TYPE_HISTORY);
                startActivity(intent);
            }
        });
        refreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The counter moves before the request, so the first load-more after a refresh
                // asks for page "2".
                page++;
                appointmentViewModel.getMeetingHistoryList(false, page + "");
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                // Clears any earlier no-more-data state so that loading more works again once the
                // first page is back.
                refreshLayout.resetNoMoreData();
                appointmentViewModel.getMeetingHistoryList(true, page + "");
            }
        });
    }
    @Override
    protected void onResume() {
        super.onResume();
        page = 1;
        // autoRefresh shows the header and fires onRefresh above, so page 1 is fetched every time
        // the screen comes to the foreground, including when it first opens.
        refreshlayout.autoRefresh();
        refreshlayout.resetNoMoreData();
    }
    /**
     * Empty because the first request comes from onResume through autoRefresh.
     */
    @Override
    protected void loadData() {

    }

    @Override
    protected void observeViewModel() {
        appointmentViewModel = new ViewModelProvider(this).get(AppointmentViewModel.class);
        appointmentViewModel.meetingHistoryList.observe(this, new Observer<MeetingHistroyListBean>() {
            @Override
            public void onChanged(MeetingHistroyListBean meetingHistroyListBean) {
                MeetingHistroyListBean.ResultBean result = meetingHistroyListBean.getResult();
                // An answer without a result changes neither the list nor the no-more-data state.
                if(result!=null){
                    List<MeetingHistroyListBean.ResultBean.ListBean> list = result.getList();
                    if (list == null) {
                        list = new ArrayList<>();
                    }
                    // The refresh flag passed with the request decides whether the page replaces
                    // the list or is appended to it; the loading end that follows stops the indicator.
                    if(meetingHistroyListBean.isRefresh()){
                        orderHistoryListRvAdapter.setDatas(list);
                    }else{
                        orderHistoryListRvAdapter.addDatas(list);
                    }
                    // A hasMore of 1 leaves loading more enabled; 0 or any other value puts the
                    // layout into its no-more-data state until the next refresh resets it.
                    int hasMore=result.getHasMore();
                    // A result with a null list is treated as an empty page.
                    LogUtil.logD("debug,hasmore",""+hasMore+","+list.size());
                    if(hasMore!=1){
                        refreshlayout.finishLoadMoreWithNoMoreData();
                    }
                }
            }
        });
        // The loading end comes after every answer, also when the request fails, and stops the
        // indicator that the request started.
        appointmentViewModel.loadingCommand.observe(this, action -> action.exec(new LoadingVmCallBack() {
            @Override
            public void onLoadingStart(boolean refresh) {

            }

            @Override
            public void onLoadingEnd(boolean refresh) {
                // The refresh flag chooses which indicator to stop: a refresh ends the header
                // animation, and a page request ends the load-more one.
                if (refresh) {
                    refreshlayout.finishRefresh();
                } else {
                    refreshlayout.finishLoadMore();
                }
            }
        }));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private void setTiteText() {
        tvTitle.setText(ChangeLanguageUtil.getString(R.string.title_order_history));
    }
}
