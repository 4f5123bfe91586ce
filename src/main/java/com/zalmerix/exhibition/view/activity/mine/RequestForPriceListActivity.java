/*
 * Shows a paged list of price-request records inside a pull-to-refresh list. Refresh and load-more
 * gestures call requestForPriceList on MineFrgViewModel, passing the page number that this
 * activity keeps. The view model's requestForPriceList LiveData returns each page to the observer
 * in observeViewModel. The observer replaces or appends the adapter data according to the bean's
 * refresh flag, then closes the matching refresh or load-more animation. Every onResume starts an
 * automatic refresh, so the list reloads from page 1 each time the screen returns to the
 * foreground.
 */
package com.zalmerix.exhibition.view.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.zalmerix.exhibition.model.bean.minefragment.RequestForPriceListBean;
import com.zalmerix.exhibition.view.activity.MyBaseActivity;
import com.zalmerix.exhibition.view.adapter.minefragment.RequestForPriceListRvAdapter;
import com.zalmerix.exhibition.viewmodel.MineFrgViewModel;
import com.zalmerix.exhibition.viewmodel.utils.Utils;

public class RequestForPriceListActivity extends MyBaseActivity {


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
     * Page number to request, counting from 1. A refresh resets it to 1 and each load-more
     * increments it before sending. After a refresh, the first load-more therefore asks for page
     * 2.
     */
    private int page = 1;
    private int count = 0;
    private MineFrgViewModel mineFrgViewModel;
    private RequestForPriceListRvAdapter listRvAdapter;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_requestforpricelist_mine);

        // Translucent navigation is cleared only when Utils.getNavHeight reports a nonzero height,
        // so content is not drawn under a visible navigation bar.
        if (Utils.getNavHeight(this) != 0) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        // The title bar is pushed down by the status bar height so the status bar does not overlap
        // it.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) clTitle.getLayoutParams();
        layoutParams.topMargin = Utils.getStatusBarHeight(mContext);

        setTiteText();

        refreshlayout.setRefreshHeader(new MaterialHeader(mContext));
        rvList.setNestedScrollingEnabled(false);
        listRvAdapter = new RequestForPriceListRvAdapter(0);
        rvList.setAdapter(listRvAdapter);
    }

    @Override
    protected void initEvent() {
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        listRvAdapter.setOnItemClickListener(new RequestForPriceListRvAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(String value, String currency) {
            }
        });

        refreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request is sent, and the page size is always the
                // string "20". For example, pages 1 and 2 are followed by a request for "3".
                page++;
                mineFrgViewModel.requestForPriceList(false, "" + page, "20");
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                // Clears the no-more-data state that an earlier empty page may have set, so
                // load-more works again after this refresh.
                refreshLayout.resetNoMoreData();
                // The true flag marks this response as a refresh, so the observer replaces the
                // list instead of appending to it.
                mineFrgViewModel.requestForPriceList(true, "" + page, "20");
            }
        });
    }

    @Override
    protected void observeViewModel() {
        mineFrgViewModel = new ViewModelProvider(this).get(MineFrgViewModel.class);
        mineFrgViewModel.requestForPriceList.observe(this, new Observer<RequestForPriceListBean>() {
            @Override
            public void onChanged(RequestForPriceListBean listBean) {
                RequestForPriceListBean.ResultBean results = listBean.getResult();
                // A missing or empty list marks the end of the data. The result is still passed to
                // the adapter below, and the refresh or load-more animation is still closed.
                if (results == null || results.getList() == null || results.getList().size() <= 0) {
                    refreshlayout.finishLoadMoreWithNoMoreData();
                }
                // The refresh flag travels with the bean, so each response is routed by the
                // request that produced it and not by the current page value.
                if (listBean.isRefresh()) {
                    listRvAdapter.setDatas(results);
                    refreshlayout.finishRefresh();
                } else {
                    listRvAdapter.addDatas(results);
                    refreshlayout.finishLoadMore();
                }
            }
        });
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    private void setTiteText() {
        tvTitle.setText("请求报价");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Calls onRefresh through the refresh layout on every resume, so coming back from another
        // screen always reloads from page 1.
        refreshlayout.autoRefresh();
    }
}
