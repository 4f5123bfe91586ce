/*
 * Shows a paged list of purchase release entries with pull-to-refresh and load-more, under a title
 * bar moved below the status bar. Refresh asks PurchaseReleaseViewModel for page 1 with refresh
 * true, and load-more asks for the next page with refresh false. The releaseList observer replaces
 * or appends BuyIntentionRvAdapter data accordingly, the loadingCommand observer closes the
 * spinner that matches the finished request, and loadData starts the first refresh.
 */
package com.zalmerix.exhibition.view.activity.homeactivity;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.zalmerix.exhibition.model.bean.homefragment.PurchaseReleaseListBean;
import com.zalmerix.exhibition.view.activity.MyBaseActivity;
import com.zalmerix.exhibition.view.adapter.homefragment.BuyIntentionRvAdapter;
import com.zalmerix.exhibition.view.adapter.homefragment.ExhibitionrvCategoryRvAdapter;
import com.zalmerix.exhibition.viewmodel.PurchaseReleaseViewModel;
import com.zalmerix.exhibition.viewmodel.interfaces.LoadingVmCallBack;
import com.zalmerix.exhibition.viewmodel.utils.Utils;

import java.util.List;

public class PurchaseReleaseActivity extends MyBaseActivity {
    @BindView(R.id.cl_title)
    ConstraintLayout clTitle;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_buyintention)
    RecyclerView rvBuyintention;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;
    private BuyIntentionRvAdapter buyIntentionRvAdapter;
    private PurchaseReleaseViewModel purchaseReleaseViewModel;
    /**
     * Pages count from 1 here: a refresh resets the value to 1, and each load-more increments it
     * first, so the following requests are for pages 2, 3 and so on.
     */
    private int page=1;
    @Override
    protected void initView() {
        setContentView(R.layout.activity_purchase_release);
        // When a navigation bar height is reported, the translucent navigation flag is cleared so
        // that content is not drawn beneath the bar.
        if(Utils.getNavHeight(this)!=0){
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        // The title bar's top margin is set to the status bar height, moving it below the status
        // bar; the params object is changed in place.
        ConstraintLayout.LayoutParams lp= (ConstraintLayout.LayoutParams) clTitle.getLayoutParams();
        lp.topMargin=Utils.getStatusBarHeight(mContext);
        setTitleText();
        refreshlayout.setRefreshHeader(new MaterialHeader(mContext));
        buyIntentionRvAdapter = new BuyIntentionRvAdapter(0);
        rvBuyintention.setAdapter(buyIntentionRvAdapter);
    }

    @Override
    protected void initEvent() {
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        refreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                purchaseReleaseViewModel.getReleaseList(false,page);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page=1;
                purchaseReleaseViewModel.getReleaseList(true,1);
            }
        });
        buyIntentionRvAdapter.setOnItemClickListener(new ExhibitionrvCategoryRvAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int pos) {

            }
        });
    }

    @Override
    protected void observeViewModel() {
        // The view model is created here, and the refresh listener from initEvent calls it, so
        // this must run before any refresh or load-more fires.
        purchaseReleaseViewModel = new ViewModelProvider(this).get(PurchaseReleaseViewModel.class);
        purchaseReleaseViewModel.releaseList.observe(this, new Observer<PurchaseReleaseListBean>() {
            @Override
            public void onChanged(PurchaseReleaseListBean listBeanBaseModelBean) {
                // Both branches use the list inside result: a refresh replaces the adapter
                // contents, and any other update appends the page.
                List<PurchaseReleaseListBean.ResultBean.ListBean> list=listBeanBaseModelBean.getResult().getList();
                if(listBeanBaseModelBean.refresh){
                    buyIntentionRvAdapter.setDatas(list);
                }else{
                    buyIntentionRvAdapter.addDatas(list);
                }
            }
        });
        // Only the end of loading is handled: finishRefresh after a refresh, finishLoadMore
        // otherwise, so the layout stops its indicator and accepts the next gesture.
        purchaseReleaseViewModel.loadingCommand.observe(this, action -> action.exec(new LoadingVmCallBack() {
            @Override
            public void onLoadingStart(boolean refresh) {

            }

            @Override
            public void onLoadingEnd(boolean refresh) {
                if(refresh){
                    refreshlayout.finishRefresh();
                }else{
                    refreshlayout.finishLoadMore();
                }
            }
        }));
    }

    @Override
    protected void loadData() {
        refreshlayout.autoRefresh();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields against the window's decor view, so the content view must
        // already be set at this point for the lookups to succeed.
        ButterKnife.bind(this);
    }

    private void setTitleText() {
    }
}
