/*
 * Shows the detail of one news or policy item, whose id comes from the "newsId" intent extra. Each
 * resume starts an auto-refresh, and the refresh callback runs getNewsDetail, which fetches the
 * item through Retrofit and fills the title, date, image, counts and HTML body. Load-more is
 * turned off, so only refresh reaches the network, and every outcome stops the refresh indicator.
 */
package com.zalmerix.exhibition.view.activity.homeactivity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.model.bean.homefragment.NewsDetailBean;
import com.zalmerix.exhibition.view.activity.MyBaseActivity;
import com.zalmerix.exhibition.viewmodel.http.HomeApi;
import com.zalmerix.exhibition.viewmodel.http.RetrofitManager;
import com.zalmerix.exhibition.viewmodel.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewsOrPolicyDetailActivity extends MyBaseActivity {


    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.cl_title)
    ConstraintLayout clTitle;
    @BindView(R.id.line_1)
    View line1;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;
    @BindView(R.id.tv_title_news)
    TextView tvTitleNews;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.iv_news)
    ImageView ivNews;
    @BindView(R.id.tv_reads_news)
    TextView tvReadsNews;
    @BindView(R.id.tv_likes_news)
    TextView tvLikesNews;
    @BindView(R.id.tv_text)
    TextView tvText;

    @Override
    protected void loadData() {

    }

    /**
     * The value "-1" means no id was given, and getNewsDetail skips the request for it.
     */
    private String newsId = "-1";

    @Override
    protected void initView() {
        setContentView(R.layout.activity_newsdetail_home);

        if (Utils.getNavHeight(this) != 0) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }

        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) clTitle.getLayoutParams();
        layoutParams.topMargin = Utils.getStatusBarHeight(mContext);


        setTiteText();

        refreshlayout.setRefreshHeader(new MaterialHeader(mContext));


        Intent intent = getIntent();
        // A missing extra falls back to the "-1" sentinel instead of null.
        newsId = intent.getStringExtra("newsId") == null ? "-1" : intent.getStringExtra("newsId");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    protected void initEvent() {


        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Load-more is disabled, so onLoadMore below is never needed.
        refreshlayout.setEnableLoadMore(false);
        refreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getNewsDetail();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume refetches the detail, so the shown counts are reloaded whenever the screen
        // comes back.
        refreshlayout.autoRefresh();
    }


    @Override
    protected void observeViewModel() {


    }


    private void setTiteText() {
        tvTitle.setText("详情");

    }


    /**
     * 新闻详情
     */
    private void getNewsDetail() {
        // With the sentinel or an empty id, the request is skipped and only the refresh indicator
        // is stopped.
        if ("-1".equals(newsId) || TextUtils.isEmpty(newsId)) {
            refreshlayout.finishRefresh();
            return;
        }
        // The request is asynchronous: the views are filled in the callback, not when this method
        // returns.
        RetrofitManager.getInstance().create(HomeApi.class).getNewsDetail(newsId).enqueue(new Callback<NewsDetailBean>() {
            @Override
            public void onResponse(Call<NewsDetailBean> call, Response<NewsDetailBean> response) {
                NewsDetailBean body = response.body();
                if (null != body) {
                    NewsDetailBean.ListBean bean = body.getList();
                    tvTitleNews.setText(bean.getTitle() + "");
                    tvDate.setText(bean.getAdd_time() + "");
                    Glide.with(mContext).load(bean.getFile_url()).error(R.mipmap.live_sample01).into(ivNews);
                    // A null read count is shown as 0.
                    tvReadsNews.setText("阅读 " + (bean.getRead_count() == null ? "0" : bean.getRead_count()));
                    // Only a positive value is shown as is; zero or a negative value, for example
                    // -1, is shown as "0".
                    tvLikesNews.setText("赞 " + ((bean.getIs_like() > 0) ? (bean.getIs_like()) : "0"));

                    String str = bean.getContent();
                    //获取内容
                    tvText.setText(Html.fromHtml(str));
                }
                // Runs whether or not a body arrived. A null body leaves the previous content on
                // screen.
                refreshlayout.finishRefresh();

            }

            @Override
            public void onFailure(Call<NewsDetailBean> call, Throwable t) {
                // On failure the refresh indicator is stopped and the views keep their current
                // content.
                refreshlayout.finishRefresh();
            }
        });
    }
}
