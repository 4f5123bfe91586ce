/*
 * Lists exhibitor live streams filtered by tab, with pull-to-refresh and load-more paging through
 * ExhibitorLiveViewModel. Selecting a tab stores its index as type and triggers a refresh. A
 * refresh asks for page 0 and replaces the list; load-more asks for the next page and appends it.
 * The view model's loading command then ends whichever animation was running. The tab labels are a
 * local "All" tab followed by labels from the view model.
 */
package com.zalmerix.exhibition.view.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.model.bean.homefragment.LiveListBean;
import com.zalmerix.exhibition.model.bean.homefragment.LiveTabListBean;
import com.zalmerix.exhibition.view.adapter.homefragment.HomeLiveRvAdapter;
import com.zalmerix.exhibition.viewmodel.ExhibitorLiveViewModel;
import com.zalmerix.exhibition.viewmodel.interfaces.LoadingVmCallBack;

public class ExhibitorLiveListActivity extends MyBaseActivity {


    @BindView(R.id.tab_live)
    TabLayout tabLive;
    @BindView(R.id.rv_livelist)
    RecyclerView rvLivelist;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    private HomeLiveRvAdapter rvHomeLiveAdapter;
    /**
     * type is the selected tab's position and page is the last requested page. loadData resets
     * both to 0, and a refresh resets page to 0.
     */
    private int type = 0;
    private int page = 0;
    private ExhibitorLiveViewModel exhibitorLiveViewModel;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_livelist_exhibitor);
        rvHomeLiveAdapter = new HomeLiveRvAdapter();
        rvLivelist.setAdapter(rvHomeLiveAdapter);
        rvLivelist.setNestedScrollingEnabled(false);
    }

    @Override
    protected void initEvent() {
        refreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page is incremented before the request, so after a refresh at 0, two load-mores
                // ask for pages 1 and 2.
                page++;
                exhibitorLiveViewModel.getLiveList(false, type, page);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 0;
                // true marks this as a refresh, so the result replaces the adapter data and ends
                // the refresh animation.
                exhibitorLiveViewModel.getLiveList(true, type, page);
            }
        });

        tabLive.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // "All" is added first, so position 0 means All and tabs from tabList start at
                // position 1.
                type = position;
                // autoRefresh starts the refresh animation and fires onRefresh, which reloads page
                // 0 for the new type.
                refreshlayout.autoRefresh();

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void observeViewModel() {
        exhibitorLiveViewModel = new ViewModelProvider(this).get(ExhibitorLiveViewModel.class);


        //直播列表tablayout数据observer
        exhibitorLiveViewModel.tabList.observe(this, new Observer<LiveTabListBean>() {
            @Override
            public void onChanged(LiveTabListBean liveTabListBean) {
                // Appends one tab per label after any tabs already present.
                for (int i = 0; i < liveTabListBean.tabList.size(); i++) {
                    TabLayout.Tab tabAt = tabLive.newTab();
                    tabAt.setText(liveTabListBean.tabList.get(i));
                    tabLive.addTab(tabAt);
                }
            }
        });

        //直播列表数据observer
        exhibitorLiveViewModel.livelist.observe(this, new Observer<LiveListBean>() {
            @Override
            public void onChanged(LiveListBean liveListBean) {
                // The refresh flag set by the request decides between replacing the list and
                // appending the page.
                if (liveListBean.refresh) {
                    rvHomeLiveAdapter.setDatas(liveListBean.data);
                } else {
                    rvHomeLiveAdapter.addDatas(liveListBean.data);

                }
            }
        });

        exhibitorLiveViewModel.loadingCommand.observe(this, event -> event.exec(new LoadingVmCallBack() {
            @Override
            public void onLoadingStart(boolean isRefresh) {

            }

            @Override
            public void onLoadingEnd(boolean isRefresh) {
                // isRefresh picks which of the two animations to stop, matching the kind of
                // request that started it.
                if (isRefresh) {
                    refreshlayout.finishRefresh();
                } else {
                    refreshlayout.finishLoadMore();
                }
            }
        }));
    }

    @Override
    protected void loadData() {

        // Uses exhibitorLiveViewModel and rvHomeLiveAdapter, so observeViewModel and initView must
        // have run before this.
        type = 0;
        page = 0;
        rvHomeLiveAdapter.setDatas(type);
        // The local "All" tab is added before the view model's tab list is requested, so it keeps
        // position 0.
        initTabLayoutData();
        exhibitorLiveViewModel.getTabList();
        refreshlayout.autoRefresh();
    }

    private void initTabLayoutData() {
        TabLayout.Tab tabAt1 = tabLive.newTab();
        tabAt1.setText("All");
        tabLive.addTab(tabAt1);
    }
}
