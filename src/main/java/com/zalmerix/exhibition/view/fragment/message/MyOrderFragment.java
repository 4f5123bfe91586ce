/*
 * Shows a paged order list in a pull-to-refresh RecyclerView. The refresh layout's callbacks ask
 * the MyAllOrderViewModel for a page. The ViewModel publishes results on allOrderList and a
 * loading command on loadingCommand. The observers here then replace or append adapter data and
 * stop the matching refresh or load-more animation. The page counter is the only state the refresh
 * callbacks share.
 */
package com.zalmerix.exhibition.view.fragment.message;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.model.bean.homefragment.MyAllOrderBean;
import com.zalmerix.exhibition.view.adapter.homefragment.MyAllOrderRvAdapter;
import com.zalmerix.exhibition.view.fragment.MyBaseFragment;
import com.zalmerix.exhibition.viewmodel.MyAllOrderViewModel;
import com.zalmerix.exhibition.viewmodel.interfaces.LoadingVmCallBack;

public class MyOrderFragment extends MyBaseFragment {
    private int i = 0;
    @BindView(R.id.rv_myorder)
    RecyclerView rvMyorder;

    private MyAllOrderRvAdapter myAllOrderRvAdapter;
    private MyAllOrderViewModel myAllOrderViewModel;
    public MyOrderFragment() {
    }

    public MyOrderFragment(int i) {
        this.i = i;
    }

    @Override
    protected void initView() {
        myAllOrderRvAdapter = new MyAllOrderRvAdapter(0);
        rvMyorder.setAdapter(myAllOrderRvAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;
    /**
     * Index of the last page requested; it is 0 after a refresh, so the first load-more asks for
     * page 1.
     */
    private int page = 0;

    @Override
    protected void initEvent() {
        refreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request, so starting from page 0 a load-more fetches page
                // 1, then 2, and so on.
                page++;
                myAllOrderViewModel.getStartOrderList(false, page);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Reset so that later load-more calls continue from page 1 after the fresh data
                // arrives.
                page = 0;
                myAllOrderViewModel.getStartOrderList(true, 0);
            }
        });
    }

    @Override
    protected void observeViewModel() {
        // Scoped to this fragment. The listeners in initEvent call into this instance, so it must
        // be assigned before the first refresh or load-more fires.
        myAllOrderViewModel = new ViewModelProvider(this).get(MyAllOrderViewModel.class);
        myAllOrderViewModel.allOrderList.observe(this, new Observer<MyAllOrderBean>() {
            @Override
            public void onChanged(MyAllOrderBean myAllOrderBean) {
                // With refresh true the adapter's list is replaced by the new page; with false the
                // page is appended after those already shown.
                if (myAllOrderBean.refresh)
                    myAllOrderRvAdapter.setDatas(0,myAllOrderBean.data);
                else
                    myAllOrderRvAdapter.addDatas(0,myAllOrderBean.data);

            }
        });
        myAllOrderViewModel.loadingCommand.observe(this, action -> action.exec(new LoadingVmCallBack() {
            @Override
            public void onLoadingStart(boolean refresh) {
            }

            @Override
            public void onLoadingEnd(boolean refresh) {
                // Ends only the animation that matches the kind of request that finished, so a
                // finished load-more leaves a running refresh indicator alone, and the reverse.
                if (refresh)
                    refreshlayout.finishRefresh();
                else
                    refreshlayout.finishLoadMore();
            }
        }));
    }

    @Override
    protected void loadData() {
        // autoRefresh starts the refresh animation and invokes onRefresh, which requests page 0
        // with the refresh flag set.
        refreshlayout.autoRefresh();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_myorder_message;
    }
}
