/*
 * Shows one product's details: a banner of images, a few text fields and an HTML description in a
 * WebView. The product id comes from the "goodsId" Intent extra, with "-1" standing for none. Each
 * onResume runs a pull-to-refresh; with a usable id the listener asks HomeFrgViewModel for the
 * goods detail, and the goodsDetailHome observer fills the text views, the WebView and the banner,
 * then closes the refresh header. With no usable id the refresh simply ends and nothing is loaded.
 */
package com.zalmerix.exhibition.view.activity.homeactivity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.model.bean.homefragment.GoodsDetailHomeBean;
import com.zalmerix.exhibition.view.activity.MyBaseActivity;
import com.zalmerix.exhibition.view.adapter.homefragment.GoodsBannerImageAdapter;
import com.zalmerix.exhibition.viewmodel.HomeFrgViewModel;
import com.zalmerix.exhibition.viewmodel.utils.Utils;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.List;

public class HomeGoodsDetailActivity extends MyBaseActivity{


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.line_1)
    View line1;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.cl_title)
    ConstraintLayout clTitle;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_flag1)
    TextView tvFlag1;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_flag2)
    TextView tvFlag2;
    @BindView(R.id.tv_target)
    TextView tvTarget;
    @BindView(R.id.tv_flag3)
    TextView tvFlag3;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.tv_flag4)
    TextView tvFlag4;
    @BindView(R.id.tv_material)
    TextView tvMaterial;
    @BindView(R.id.tv_flag5)
    TextView tvFlag5;
    @BindView(R.id.webview)
    WebView webview;

    private GoodsBannerImageAdapter bannerImageAdapter;
    private HomeFrgViewModel homeFrgViewModel;
    /**
     * Holds "-1" whenever no id was passed in; onRefresh treats that value, like an empty string,
     * as no id to load.
     */
    private String goodsId = "-1";
    @Override
    protected void initView() {
        setContentView(R.layout.activity_goodsdetail_home);
        if(Utils.getNavHeight(this)!=0) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        ((ConstraintLayout.LayoutParams)clTitle.getLayoutParams()).topMargin = Utils.getStatusBarHeight(mContext);
        setTiteText();
        refreshlayout.setRefreshHeader(new MaterialHeader(mContext));
        refreshlayout.setEnableLoadMore(false);

        Intent intent = getIntent();
        // The extra is read twice; a missing extra turns into "-1" rather than null.
        goodsId = intent.getStringExtra("goodsId")==null?"-1":intent.getStringExtra("goodsId");
        List<GoodsDetailHomeBean.GoodsGalleryBean.ImglistBean> data = new ArrayList<>();
        // The banner starts with an empty list; the observer later puts the fetched images into
        // this same adapter.
        bannerImageAdapter = new GoodsBannerImageAdapter(data);
        // Registering the activity as a lifecycle observer lets the banner follow this activity's
        // start, stop and destroy events.
        banner.addBannerLifecycleObserver(this);
        banner.setIndicator(new CircleIndicator(this));
        banner.setAdapter(bannerImageAdapter);
    }

    @Override
    protected void initEvent() {

        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        refreshlayout.setEnableLoadMore(false);
        refreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // With no usable id, the header is closed at once and no request is sent, e.g.
                // opening the screen without the extra ends the refresh immediately.
                if("-1".equals(goodsId) || TextUtils.isEmpty(goodsId)) {
                    refreshlayout.finishRefresh();
                } else {
                    // The result arrives through the goodsDetailHome observer, which also ends the
                    // refresh.
                    homeFrgViewModel.getGoodsDetail(goodsId);
                }
            }
        });

    }



    @Override
    protected void observeViewModel() {
        // The provider is scoped to this activity, so the same view model and LiveData survive
        // configuration changes.
        homeFrgViewModel = new ViewModelProvider(this).get(HomeFrgViewModel.class);
        homeFrgViewModel.goodsDetailHome.observe(this, new Observer<GoodsDetailHomeBean>() {
            @Override
            public void onChanged(GoodsDetailHomeBean goodsDetailHomeBean) {
                GoodsDetailHomeBean.GoodsGalleryBean goodsGalleryBean = goodsDetailHomeBean.getGoods_gallery();
                setDetailText(goodsGalleryBean);
                String desc_text = goodsGalleryBean.getGoods_desc();
                setWebView(desc_text);
                List<GoodsDetailHomeBean.GoodsGalleryBean.ImglistBean> imglistBeans = goodsGalleryBean.getImglist();
                // The adapter is given the new image list and then told to redraw, so the banner
                // shows the fetched images in place of the empty start list.
                bannerImageAdapter.setDatas(imglistBeans);
                bannerImageAdapter.notifyDataSetChanged();
                refreshlayout.finishRefresh();
            }
        });
    }

    /**
     * String concatenation turns a null field into the text "null" rather than failing; the price
     * gets a leading "$", e.g. "12.5" shows as "$12.5", and the minimum order goes into tvType
     * with a unit suffix.
     */
    private void setDetailText(GoodsDetailHomeBean.GoodsGalleryBean goodsGalleryBean) {
        String goods_name = goodsGalleryBean.getGoods_name();
        String shop_price = goodsGalleryBean.getShop_price();
        String target_market = goodsGalleryBean.getTarget_market();
        String min_order = goodsGalleryBean.getMin_order();

        tvName.setText(""+goods_name);
        tvPrice.setText("$"+shop_price);
        tvTarget.setText(""+target_market);
        tvType.setText(min_order+"件");
    }

    private void setWebView(String desc_text) {
        WebSettings webSettings = webview.getSettings();
        //webview支持js脚本
        webSettings.setJavaScriptEnabled(true);
        // Wide viewport with overview mode scales the page to fit the view's width.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setDomStorageEnabled(true);
        //取的焦点
        webview.requestFocus();
        webview.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        //不用系统浏览器打开链接
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets this WebView load the link itself instead of handing it to
                // another app.
                return false;
            }
        });

        // Every "<img" tag gets an inline style so images scale to the view width, e.g. <img
        // src="a.png"> becomes <img style="width:100%;height:auto" src="a.png">.
        String str = desc_text.replace("<img", "<img style=\"width:100%;height:auto\"");

        // The HTML is loaded from a string as UTF-8 text with no base URL.
        webview.loadDataWithBaseURL(null, str, "text/html", "utf-8", null);
    }


    @Override
    protected void loadData() {

    }

    @Override
    protected void onResume() {
        super.onResume();

        // autoRefresh opens the header and fires the onRefresh listener, so the detail is fetched
        // again each time the screen returns to the front.
        refreshlayout.autoRefresh();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills every @BindView field by looking the views up in this activity's window.
        ButterKnife.bind(this);
    }

    private void setTiteText() {
        tvTitle.setText("商品详情");
    }
}
