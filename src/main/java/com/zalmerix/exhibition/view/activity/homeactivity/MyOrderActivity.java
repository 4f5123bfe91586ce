/*
 * Shows the user's orders in two tabs and loads them page by page from MyOrderViewModel into one
 * RecyclerView adapter. The selected tab sets type, which decides whether refresh and load-more
 * requests go to the start list or the end list. page counts load-more pages and returns to 0 on
 * every refresh. The view model's two LiveData lists feed the adapter, replacing its data on a
 * refresh result and appending otherwise, while its loading command closes the matching spinner.
 * myOrderViewModel is assigned only in observeViewModel, so that must run before the first refresh
 * or load-more reaches a listener.
 */
package com.zalmerix.exhibition.view.activity.homeactivity;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.model.bean.homefragment.MyOrderEndBean;
import com.zalmerix.exhibition.model.bean.homefragment.MyOrderStartBean;
import com.zalmerix.exhibition.view.activity.MyBaseActivity;
import com.zalmerix.exhibition.view.adapter.homefragment.MyOrderRvAdapter;
import com.zalmerix.exhibition.viewmodel.MyOrderViewModel;
import com.zalmerix.exhibition.viewmodel.interfaces.LoadingVmCallBack;

public class MyOrderActivity extends MyBaseActivity {
    @BindView(R.id.iv_back)
    ConstraintLayout ivBack;
    @BindView(R.id.ll_title)
    ConstraintLayout llTitle;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.tab_order)
    TabLayout tabOrder;
    @BindView(R.id.rv_order)
    RecyclerView rvOrder;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;
    private MyOrderViewModel myOrderViewModel;

    private MyOrderRvAdapter myOrderRvAdapter;
    /**
     * Selects which list is shown and requested: 0 for the start list, 1 for the end list. After
     * initView, only onTabSelected changes it.
     */
    private int type = 0;
    /**
     * Page index of the last request. A refresh uses 0, and each load-more asks for the next page.
     */
    private int page = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The required-view lookups throw if a bound id is absent, so the layout set in initView
        // must already be in place when this runs.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_myorder);
        initTab();
        myOrderRvAdapter = new MyOrderRvAdapter(6);
        rvOrder.setAdapter(myOrderRvAdapter);
        // The first argument 0 is the one the start-list observer uses, so the adapter matches the
        // default tab and type before any data arrives.
        myOrderRvAdapter.setDatas(0,0);
        type=0;
        page=0;
    }

    @Override
    protected void initEvent() {
        refreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page advances before the request, so after a refresh at page 0, two
                // load-mores ask for pages 1 and 2.
                page++;
                if (type==0){
                    // false marks the result as an append, which the observer turns into addDatas
                    // rather than setDatas.
                    myOrderViewModel.getStartOrderList(false,page);
                }else {
                    myOrderViewModel.getEndOrderList(false,page);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resets paging so that the first load-more after this refresh asks for page 1.
                page=0;
                if (type==0){
                    myOrderViewModel.getStartOrderList(true,0);
                }else {
                    myOrderViewModel.getEndOrderList(true,0);
                }
            }
        });

        tabOrder.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switch (tab.getPosition()){
                    case 0:
                        type=0;
                        myOrderRvAdapter.setDatas(0,0);
                        break;
                    case 1:
                        type=1;
                        myOrderRvAdapter.setDatas(1,0);
                        break;
                }
                // This fires onRefresh, which resets page and requests page 0 of the list chosen
                // by the type set just above. Positions other than 0 and 1 would keep the old
                // type, but only two tabs exist.
                refreshlayout.autoRefresh();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    protected void observeViewModel() {
        // The view model is scoped to this activity, and the refresh and load-more listeners
        // registered in initEvent dereference this field.
        myOrderViewModel = new ViewModelProvider(this).get(MyOrderViewModel.class);

        myOrderViewModel.startOrderList.observe(this, new Observer<MyOrderStartBean>() {
            @Override
            public void onChanged(MyOrderStartBean bean) {
                   // When refresh is true the start list is replaced; when false, a load-more page
                   // is appended.
                   if (bean.refresh){
                       myOrderRvAdapter.setDatas(0,bean.data);
                   }else {
                       myOrderRvAdapter.addDatas(0,bean.data);
                   }
            }
        });

        myOrderViewModel.endOrderList.observe(this, new Observer<MyOrderEndBean>() {
            @Override
            public void onChanged(MyOrderEndBean bean) {
                if (bean.refresh){
                    myOrderRvAdapter.setDatas(1,bean.data);
                }else {
                    myOrderRvAdapter.addDatas(1,bean.data);
                }
            }
        });

        // Only the end of loading matters here. Its refresh flag picks whether to close the
        // pull-to-refresh header or the load-more footer.
        myOrderViewModel.loadingCommand.observe(this, action ->
                action.exec( new LoadingVmCallBack() {
                    @Override
                    public void onLoadingStart(boolean refresh) {

                    }

                    @Override
                    public void onLoadingEnd(boolean refresh) {
                        if (refresh){
                            refreshlayout.finishRefresh();
                        }else {
                            refreshlayout.finishLoadMore();
                        }
                    }
                })
        );

    }

    @Override
    protected void loadData() {
        // Starts the first fetch through onRefresh, with type 0 and page 0.
        refreshlayout.autoRefresh();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    private void initTab() {
        // Exactly two tabs are added, at positions 0 and 1, matching the cases in onTabSelected,
        // so the "title" default is never shown.
        for (int i = 0; i < 2; i++) {
            TabLayout.Tab newTab = tabOrder.newTab();
            String title = "title";
            switch (i) {
                case 0:
                    title = "即将进行洽谈";
                    break;
                case 1:
                    title = "已经结束洽谈";
                    break;
            }
            newTab.setText(title);
            tabOrder.addTab(newTab);
        }
    }
}
