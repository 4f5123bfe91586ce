/*
 * Shows a paged list of goods under two tabs, with pull-to-refresh, load-more, and a tap on an
 * item that opens the goods detail screen. A refresh resets the page to 0 and calls the view model
 * with refresh=true; a load-more advances the page and calls it with refresh=false. The view model
 * answers through two LiveData streams. goodsList replaces or appends adapter rows according to
 * the bean's refresh flag. loadingCommand tells the activity which refresh-layout indicator to
 * stop. The view model field is only assigned in observeViewModel, so every listener that calls it
 * relies on that method having run first.
 */
package com.zalmerix.exhibition.view.activity.homeactivity;

import android.content.Intent;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.model.bean.homefragment.HomeGoodsListBean;
import com.zalmerix.exhibition.view.activity.MyBaseActivity;
import com.zalmerix.exhibition.view.adapter.homefragment.ExplosiveGoodsRvAdapter;
import com.zalmerix.exhibition.viewmodel.ExplosiveGoodsViewModel;
import com.zalmerix.exhibition.viewmodel.interfaces.LoadingVmCallBack;
import com.zalmerix.exhibition.viewmodel.interfaces.OnItemClickListener;

public class ExplosiveGoodsActivity extends MyBaseActivity {


    @BindView(R.id.tab_goods)
    TabLayout tabGoods;
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;

    private ExplosiveGoodsRvAdapter explosiveGoodsRvAdapter;
    private ExplosiveGoodsViewModel goodsViewModel;


    /**
     * Position of the selected tab, 0 or 1; both are set in initView and onTabSelected.
     */
    private int tabSelected = 0;
    /**
     * Zero-based index of the last page requested; it is 0 after a refresh and grows by one per
     * load-more.
     */
    private int page = 0;

    @BindView(R.id.iv_back)
    ConstraintLayout ivBack;
    @BindView(R.id.ll_title)
    ConstraintLayout llTitle;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_explosive_goods);
        initTab();
        // The adapter must exist before initEvent, because initEvent registers the item click
        // listener on it.
        explosiveGoodsRvAdapter = new ExplosiveGoodsRvAdapter(0);
        rvGoods.setAdapter(explosiveGoodsRvAdapter);
        page = 0;
        tabSelected = 0;
        // Starts the first load through the refresh callback instead of calling the view model
        // directly, so the header animation shows and the request carries refresh=true for page 0.
        refreshlayout.autoRefresh();
    }

    @Override
    protected void initEvent() {
        refreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request, so after a refresh at page 0 the first
                // load-more asks for page 1 and the next one for page 2.
                page++;
                goodsViewModel.getGoodsList(false, page);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always restarts from page 0, so paging continues from 1 afterwards.
                page = 0;
                goodsViewModel.getGoodsList(true, page);
            }
        });

        tabGoods.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // Positions 0 and 1 match the two tabs built in initTab; any other position would
                // leave tabSelected unchanged.
                switch (tab.getPosition()) {
                    case 0:
                        tabSelected = tab.getPosition();
                        break;
                    case 1:
                        tabSelected = tab.getPosition();
                        break;
                }
                // Every tab change reloads from the first page through the refresh callback.
                refreshlayout.autoRefresh();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        explosiveGoodsRvAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                // Opens the detail screen with no extras attached to the intent.
                startActivity(new Intent(ExplosiveGoodsActivity.this, GoodsDetailActivity.class));
            }
        });
    }

    @Override
    protected void observeViewModel() {
        // Scoped to this activity, so the same view model instance survives configuration changes.
        goodsViewModel = new ViewModelProvider(this).get(ExplosiveGoodsViewModel.class);

        goodsViewModel.goodsList.observe(this, new Observer<HomeGoodsListBean>() {
            @Override
            public void onChanged(HomeGoodsListBean listBean) {

                // The bean's refresh flag decides whether the adapter's rows are replaced
                // (pull-to-refresh) or added to (load-more).
                if (listBean.refresh) {
                    explosiveGoodsRvAdapter.setDatas(10);
                } else {
                    explosiveGoodsRvAdapter.addtDatas(1);
                }
            }
        });

        // Each emitted action is run against this callback; onLoadingEnd stops whichever indicator
        // matches the request, and without it the header or footer would keep spinning.
        goodsViewModel.loadingCommand.observe(this, action -> action.exec(new LoadingVmCallBack() {
            @Override
            public void onLoadingStart(boolean refresh) {

            }

            @Override
            public void onLoadingEnd(boolean refresh) {
                if (refresh) {
                    refreshlayout.finishRefresh();
                } else {
                    refreshlayout.finishLoadMore();
                }
            }
        }));
    }

    @Override
    protected void loadData() {

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {

        finish();
    }

    /**
     * Builds exactly two tabs at positions 0 and 1, which are the positions onTabSelected handles.
     */
    private void initTab() {

        for (int i = 0; i < 2; i++) {
            TabLayout.Tab tab = tabGoods.newTab();//每创建一个相当于listview的一个布局,都要new一下。

            switch (i) {
                case 0:
                    tab.setText(String.valueOf("全部"));
                    break;
                case 1:
                    // With i equal to 1, this tab reads "good1".
                    tab.setText("good" + i);
                    break;
                default:
                    tab.setText("title");
            }


            tabGoods.addTab(tab);
        }
    }
}
