/*
 * Shows the all-comments screen: initView sets the layout, moves the title bar below the status
 * bar, and attaches a pull-to-refresh header and the list adapter. initEvent then wires the back
 * button and the refresh and load-more callbacks. Both callbacks ask the shared MineFrgViewModel
 * for a page of the fans list, and the fansList observer registered in observeViewModel stops the
 * matching refresh or load-more animation. The page field is the only paging state. onResume calls
 * autoRefresh, so every return to the screen reloads from page 1.
 */
package com.zalmerix.exhibition.view.activity.homeactivity.exhibitondetail;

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
import com.zalmerix.exhibition.model.bean.minefragment.FansFollowBean;
import com.zalmerix.exhibition.model.bean.minefragment.FansListBean;
import com.zalmerix.exhibition.view.activity.MyBaseActivity;
import com.zalmerix.exhibition.view.adapter.exhibitiondetail.AllCommentsRvAdapter;
import com.zalmerix.exhibition.viewmodel.MineFrgViewModel;
import com.zalmerix.exhibition.viewmodel.utils.ToastUtils;
import com.zalmerix.exhibition.viewmodel.utils.Utils;

//全部评论列表
public class AllCommentsListActivity extends MyBaseActivity {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.cl_title)
    ConstraintLayout clTitle;
    @BindView(R.id.line_1)
    View line1;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Page number sent with the next request; refresh resets it to 1 and each load-more adds one,
     * so a refresh followed by two load-mores requests pages 1, 2 and 3.
     */
    private int page = 1;
    /**
     * Count reported by the last non-null result; a value below 20 turns off further load-more.
     */
    private int count = 0;
    private AllCommentsRvAdapter allCommentsRvAdapter;

    private MineFrgViewModel mineFrgViewModel;

    @Override
    protected void loadData() {

    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_allcommemtslist);
        // A non-zero value from Utils.getNavHeight clears the translucent navigation flag, so the
        // window no longer draws under the navigation bar.
        if (Utils.getNavHeight(this) != 0) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) clTitle.getLayoutParams(); //取标题栏当前的布局参数
        params.topMargin = Utils.getStatusBarHeight(mContext);// 标题栏顶部留出状态栏高度
        setTiteText();
        //添加Android自带的下拉刷新头
        refreshlayout.setRefreshHeader(new MaterialHeader(mContext));
        rvList.setNestedScrollingEnabled(false);
        allCommentsRvAdapter = new AllCommentsRvAdapter(10);
        rvList.setAdapter(allCommentsRvAdapter);
    }

    @Override
    protected void initEvent() {
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Both callbacks use mineFrgViewModel, which is only assigned in observeViewModel, so that
        // method must run before the first refresh or load-more fires.
        refreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                mineFrgViewModel.getFansList(true, page);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                // The observer may have set the no-more-data state on an earlier short page;
                // without this reset, load-more would stay disabled after a refresh.
                refreshLayout.resetNoMoreData();
                mineFrgViewModel.getFansList(true, page);
            }
        });
    }


    @Override
    protected void observeViewModel() {
        mineFrgViewModel = new ViewModelProvider(this).get(MineFrgViewModel.class);
        mineFrgViewModel.fansList.observe(this, new Observer<FansListBean>() {
            @Override
            public void onChanged(FansListBean fansListBean) {
                // A null result ends paging with no more data and returns early, skipping the
                // finishRefresh or finishLoadMore below.
                FansListBean.ResultBean fansListBeanResult = fansListBean.getResult();
                if (fansListBeanResult == null) {
                    refreshlayout.finishLoadMoreWithNoMoreData();
                    return;
                }
                count = fansListBeanResult.getCount();
                // Example: a count of 12 marks the list as finished, while 20 or more leaves
                // load-more enabled.
                if (count < 20) {
                    refreshlayout.finishLoadMoreWithNoMoreData();
                }
                // The same LiveData serves both refresh and load-more, so the bean's isRefresh
                // flag picks which indicator to stop.
                if (fansListBean.isRefresh()) {
                    refreshlayout.finishRefresh();
                } else {
                    refreshlayout.finishLoadMore();
                }
            }
        });
        mineFrgViewModel.fansFollow.observe(this, new Observer<FansFollowBean>() {
            @Override
            public void onChanged(FansFollowBean fansFollowBean) {
                // Concatenating with an empty string turns a null message into the text "null"
                // instead of passing null to the toast.
                ToastUtils.showShortToast("" + fansFollowBean.getMessage());
                // After a follow change, the list reloads from page 1 through onRefresh.
                refreshlayout.autoRefresh();
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind fills the @BindView fields through AllCommentsListActivity_ViewBinding,
        // looking each view up in the window's decor view.
        ButterKnife.bind(this);
    }

    private void setTiteText() {
        tvTitle.setText("全部评论");
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshlayout.autoRefresh();
    }
}
