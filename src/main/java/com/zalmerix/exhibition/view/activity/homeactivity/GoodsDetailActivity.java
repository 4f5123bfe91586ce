/*
 * Shows one product with an image banner and a name, refreshed by pull-down only. A refresh clears
 * two flags and asks GoodsDetailViewModel to load. The banner and goodInfo LiveData each fill
 * their part of the screen and set their own flag. Every loading-end signal stops the spinner,
 * reported as a success only once both parts have arrived. The view model is assigned in
 * observeViewModel, which the refresh listener relies on.
 */
package com.zalmerix.exhibition.view.activity.homeactivity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.model.bean.homefragment.HomeBannerBean;
import com.zalmerix.exhibition.view.activity.MyBaseActivity;
import com.zalmerix.exhibition.view.adapter.homefragment.MyBannerImageAdapter;
import com.zalmerix.exhibition.viewmodel.GoodsDetailViewModel;
import com.zalmerix.exhibition.viewmodel.interfaces.LoadingVmCallBack;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;

public class GoodsDetailActivity extends MyBaseActivity {


    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_goodname)
    TextView tvGoodname;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.iv_back)
    ConstraintLayout ivBack;
    @BindView(R.id.ll_title)
    ConstraintLayout llTitle;
    @BindView(R.id.tv_numgoods)
    TextView tvNumgoods;
    @BindView(R.id.tv_flag1)
    TextView tvFlag1;
    @BindView(R.id.tv_flag2)
    TextView tvFlag2;
    @BindView(R.id.v_line1)
    View vLine1;
    @BindView(R.id.tv_goodsmore)
    TextView tvGoodsmore;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;
    /**
     * Holds the banner's item list; it starts empty and is filled by the banner observer.
     */
    private MyBannerImageAdapter<Object> myBannerImageAdapter;
    private GoodsDetailViewModel goodsDetailViewModel;
    /**
     * Both flags are reset at the start of each refresh. When loading ends, the header stops and
     * the refresh counts as a success only if both flags are true.
     */
    boolean bannerloaded = false;
    boolean infoloaded = false;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_goods_detail);

        // An empty raw list, so the banner shows nothing until the first banner emission.
        ArrayList list = new ArrayList<>();
        myBannerImageAdapter = new MyBannerImageAdapter<>(list);
        // The lifecycle observer lets the banner follow the activity's lifecycle; the circle
        // indicator marks the current page.
        banner.setAdapter(myBannerImageAdapter)
                .addBannerLifecycleObserver(this) //添加生命周期观察者
                .setIndicator(new CircleIndicator(mContext));

        // Runs the refresh listener so the first load goes through the same flag reset.
        refreshlayout.autoRefresh();
    }

    @Override
    protected void initEvent() {
        // Only pull-down is handled, so load-more is switched off.
        refreshlayout.setEnableLoadMore(false);
        refreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                bannerloaded = false;
                infoloaded = false;
                // A single call feeds both the banner and goodInfo streams.
                goodsDetailViewModel.loadData();
            }
        });

    }

    @Override
    protected void observeViewModel() {

        goodsDetailViewModel = new ViewModelProvider(this).get(GoodsDetailViewModel.class);

        goodsDetailViewModel.banner.observe(this, new Observer<ArrayList<HomeBannerBean>>() {
            @Override
            public void onChanged(ArrayList<HomeBannerBean> list) {
                // The adapter is given the new list and then told to redraw, since setDatas alone
                // is not shown to notify it.
                myBannerImageAdapter.setDatas(list);
                myBannerImageAdapter.notifyDataSetChanged();
                bannerloaded = true;
            }
        });
        goodsDetailViewModel.goodInfo.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // goodInfo is written only into the name text; the price and other text views are
                // left untouched.
                tvGoodname.setText(s);
                infoloaded = true;
            }
        });


        goodsDetailViewModel.loadingCommand.observe(this, action -> action.exec(new LoadingVmCallBack() {
            @Override
            public void onLoadingStart(boolean refresh) {

            }

            @Override
            public void onLoadingEnd(boolean refresh) {
                // Always stops the header; the refresh counts as a success only when both streams
                // have emitted.
                refreshlayout.finishRefresh(bannerloaded && infoloaded);
            }
        }));


    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {

        finish();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Butter Knife binding is requested here, after the base class's onCreate has returned.
        ButterKnife.bind(this);
    }

    @Override
    protected void loadData() {


    }
}
