/*
 * Shows the browsing history in a pull-to-refresh list fed by the historyList LiveData of
 * MineFrgViewModel. initView turns load-more off, so the usual path is onResume's autoRefresh.
 * That sets page back to 1 and asks for it with the refresh flag set. The observer replaces the
 * adapter data on a refresh and otherwise appends a page only when it has a list.
 */
package com.zalmerix.exhibition.view.activity.mine;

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
import com.zalmerix.exhibition.model.bean.minefragment.HistoryListBean;
import com.zalmerix.exhibition.view.activity.MyBaseActivity;
import com.zalmerix.exhibition.view.adapter.minefragment.HistoryListRvAdapter;
import com.zalmerix.exhibition.viewmodel.MineFrgViewModel;
import com.zalmerix.exhibition.viewmodel.utils.Utils;

public class HistoryMineActivity extends MyBaseActivity {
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

    /**
     * Set to 1 by onRefresh and raised by one before each load-more request.
     */
    private int page = 1;
    private int count = 0;
    private MineFrgViewModel mineFrgViewModel;
    private HistoryListRvAdapter historyListRvAdapter;

    @Override
    protected void loadData() {

    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_historylist_mine);
        if (Utils.getNavHeight(this) != 0)
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        ConstraintLayout.LayoutParams param = (ConstraintLayout.LayoutParams) clTitle.getLayoutParams();
        // The title bar's top margin is set to the status bar height by changing its layout params
        // in place.
        param.topMargin = Utils.getStatusBarHeight(mContext);
        setTiteText();
        refreshlayout.setRefreshHeader(new MaterialHeader(mContext));
        // With load-more off, scrolling does not start onLoadMore, so only refreshes reach the
        // view model.
        refreshlayout.setEnableLoadMore(false);
        rvList.setNestedScrollingEnabled(false);
        historyListRvAdapter = new HistoryListRvAdapter(0);
        rvList.setAdapter(historyListRvAdapter);
    }

    @Override
    protected void initEvent() {
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        historyListRvAdapter.setOnItemClickListener(new HistoryListRvAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(String data, String type) {

            }
        });

        refreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                // Passes false, so the page loaded here is appended to the list.
                mineFrgViewModel.getHistoryList(false, page);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                // Clears any no-more-data state that the observer set after an empty or null
                // result.
                refreshLayout.resetNoMoreData();
                // The true flag returns as isRefresh on the result, so the observer replaces the
                // data instead of appending it.
                mineFrgViewModel.getHistoryList(true, page);
            }
        });
    }

    @Override
    protected void observeViewModel() {
        mineFrgViewModel = new ViewModelProvider(this).get(MineFrgViewModel.class);
        mineFrgViewModel.historyList.observe(this, new Observer<HistoryListBean>() {
            @Override
            public void onChanged(HistoryListBean historyListBean) {
                HistoryListBean.ResultBean resultBean = historyListBean.getResult();
                // A refresh hands the adapter the result even when it is null, before the null
                // check below; a later page is appended only when it has a list.
                if (historyListBean.isRefresh()) {
                    historyListRvAdapter.setDatas(resultBean);
                } else if (resultBean != null && resultBean.getList() != null) {
                    historyListRvAdapter.addDatas(resultBean);
                }
                // No list in the result stops further paging until the next refresh resets it.
                if (resultBean == null || resultBean.getList() == null) {
                    refreshlayout.finishLoadMoreWithNoMoreData();
                }
                // finishRefresh runs for every result, including appended pages, and ends any
                // refresh animation.
                refreshlayout.finishRefresh();
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private void setTiteText() {
        tvTitle.setText("浏览历史");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the foreground reloads page 1 of the history.
        refreshlayout.autoRefresh();
    }
}
