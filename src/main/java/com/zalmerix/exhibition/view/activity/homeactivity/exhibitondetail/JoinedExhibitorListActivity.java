/*
 * Shows a screen with a titled header and a pull-to-refresh list of joined exhibitors. initView
 * sets the layout, moves the header below the status bar, sets the title and attaches a list
 * adapter. initEvent wires the back button and the refresh and load-more callbacks, which only
 * adjust the page counter. Each time the screen resumes, autoRefresh fires the refresh callback,
 * so paging restarts at 1.
 */
package com.zalmerix.exhibition.view.activity.homeactivity.exhibitondetail;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.view.activity.MyBaseActivity;
import com.zalmerix.exhibition.view.adapter.exhibitiondetail.JoinedExhibitorsRvAdapter;
import com.zalmerix.exhibition.viewmodel.MineFrgViewModel;
import com.zalmerix.exhibition.viewmodel.utils.Utils;

/**
 * 参展商列表
 */
public class JoinedExhibitorListActivity extends MyBaseActivity {

    @BindView(R.id.cl_title)
    ConstraintLayout clTitle;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.line_1)
    View line1;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;


    private JoinedExhibitorsRvAdapter joinedExhibitorsRvAdapter;
    /**
     * One-based page number: set back to 1 on refresh and incremented on each load-more.
     */
    private int page = 1;
    private int count = 0;
    private MineFrgViewModel mineFrgViewModel;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_joinedexhibitor_list);
        // When Utils reports a nonzero navigation height, the translucent-navigation window flag
        // is cleared.
        if (Utils.getNavHeight(this) != 0) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        // The title bar's top margin is set to the status bar height so the header sits below it;
        // the params object is changed in place.
        ConstraintLayout.LayoutParams layoutparams = (ConstraintLayout.LayoutParams) clTitle.getLayoutParams();
        layoutparams.topMargin = Utils.getStatusBarHeight(mContext);
        setTiteText();

        //刷新设置
        refreshlayout.setRefreshHeader(new MaterialHeader(mContext));
        //rv设置
        rvList.setNestedScrollingEnabled(false);
        // The adapter is created and attached before any data arrives, so the list starts out
        // empty.
        joinedExhibitorsRvAdapter = new JoinedExhibitorsRvAdapter(10);
        rvList.setAdapter(joinedExhibitorsRvAdapter);
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void initEvent() {
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        //刷新
        refreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more only advances the counter; nothing here requests the next page.
                page++;
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                // Refresh clears any earlier no-more-data state, so load-more can trigger again
                // from the first page.
                refreshLayout.resetNoMoreData();
            }
        });
    }

    @Override
    protected void observeViewModel() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the BindView fields of this activity, after the superclass onCreate has run.
        ButterKnife.bind(this);
    }

    private void setTiteText() {
        tvTitle.setText("参展展商");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // autoRefresh runs the refresh callback on every resume, including the first, so page
        // returns to 1 whenever the screen comes back.
        refreshlayout.autoRefresh();
    }

}
