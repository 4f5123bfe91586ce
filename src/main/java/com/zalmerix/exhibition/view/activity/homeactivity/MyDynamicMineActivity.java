/*
 * Lists the posts returned by MineFrgViewModel.getMyDynamicList in a paged pull-to-refresh list,
 * and opens a detail screen when one is tapped. Each resume reloads from page 1 through
 * autoRefresh, and load-more asks for the next page. The myDynamicList observer either replaces or
 * appends the adapter data and closes the matching indicator. A second view model,
 * DynamicFrgViewModel, reports like and comment results; the activity answers by calling
 * hideLoading and redrawing the affected row. The page field is the only paging state and is
 * shared by both refresh callbacks.
 */
package com.zalmerix.exhibition.view.activity.homeactivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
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
import com.zalmerix.exhibition.model.bean.dynamicfragment.ClickLikeBean;
import com.zalmerix.exhibition.model.bean.dynamicfragment.CommentTextBean;
import com.zalmerix.exhibition.model.bean.minefragment.MyDynamicListBean;
import com.zalmerix.exhibition.view.activity.MyBaseActivity;
import com.zalmerix.exhibition.view.adapter.minefragment.MineDynamicListRvAdapter;
import com.zalmerix.exhibition.viewmodel.DynamicFrgViewModel;
import com.zalmerix.exhibition.viewmodel.MineFrgViewModel;
import com.zalmerix.exhibition.viewmodel.interfaces.LoadingVmCallBack;
import com.zalmerix.exhibition.viewmodel.utils.ChangeLanguageUtil;
import com.zalmerix.exhibition.viewmodel.utils.LogUtil;
import com.zalmerix.exhibition.viewmodel.utils.ToastUtils;
import com.zalmerix.exhibition.viewmodel.utils.Utils;

public class MyDynamicMineActivity extends MyBaseActivity {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_release)
    LinearLayout llRelease;
    @BindView(R.id.cl_title)
    ConstraintLayout clTitle;
    @BindView(R.id.tv_post)
    TextView tvPost;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;
    @BindView(R.id.rv_dynamic)
    RecyclerView rvDynamic;

    private MineDynamicListRvAdapter dynamicListRvAdapter;

    private MineFrgViewModel mineFrgViewModel;

    private DynamicFrgViewModel dynamicFrgViewModel;

    /**
     * The last page requested: refresh sets it to 1 and each load-more adds 1, so after a refresh
     * and two load-mores the request was for page 3.
     */
    private int page = 0;

    private int statusBarHeight;

    @Override
    protected void initView() {

        setContentView(R.layout.activity_mydynamic_mine);

        // Measures the status bar so the next line can push the title bar below it; the cast there
        // requires clTitle's parent to be a RelativeLayout.
        statusBarHeight = Utils.getStatusBarHeight(mContext);
        ((RelativeLayout.LayoutParams) clTitle.getLayoutParams()).topMargin = statusBarHeight;

        refreshlayout.setRefreshHeader(new MaterialHeader(mContext));

        // The adapter takes an AppCompatActivity, so mContext must be this activity or the cast
        // fails.
        dynamicListRvAdapter = new MineDynamicListRvAdapter((AppCompatActivity) mContext);

        rvDynamic.setAdapter(dynamicListRvAdapter);

    }

    @Override
    public void onResume() {
        super.onResume();
        setTitleText();
        // The list is fetched again from page 1 each time the screen returns to the front,
        // including on coming back from the detail screen.
        refreshlayout.autoRefresh();
    }

    @Override
    protected void initEvent() {

        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        refreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page += 1;
                LogUtil.logD("debug,dymamic,page", page + "");
                // The false flag marks the result as an append, which the myDynamicList observer
                // turns into an addDatas call.
                mineFrgViewModel.getMyDynamicList(false, page);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Jumps to the top before reloading, so the replaced first page is shown from its
                // start.
                rvDynamic.scrollToPosition(0);
                page = 1;
                mineFrgViewModel.getMyDynamicList(true, page);
            }
        });

        dynamicListRvAdapter.setOnMoreListener(new MineDynamicListRvAdapter.OnMoreListener() {

            @Override
            public void OnItemClick(int position) {
                // Positions 1 and 2 show a toast for blocking or reporting; any other value shows
                // no toast, but every case reloads the list afterwards.
                switch (position) {
                    case 1:
                        ToastUtils.showShortToast("屏蔽成功");
                        break;
                    case 2:
                        ToastUtils.showShortToast("举报成功");
                        break;
                }
                refreshlayout.autoRefresh();
            }
        });

        dynamicListRvAdapter.setOnItemClickListener(new MineDynamicListRvAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(String dyid) {
                // Passes the tapped post's id as the "fid" extra of the detail screen's intent.
                Intent intent = new Intent(mContext, DynamicDetailActivity.class);
                intent.putExtra("fid", dyid);
                mContext.startActivity(intent);
            }
        });

    }

    @Override
    protected void observeViewModel() {
        dynamicFrgViewModel = new ViewModelProvider(MyDynamicMineActivity.this).get(DynamicFrgViewModel.class);

        dynamicFrgViewModel.clickLike.observe(MyDynamicMineActivity.this, new Observer<ClickLikeBean>() {
            @Override
            public void onChanged(ClickLikeBean clickLikeBean) {

                //取消loading
                hideLoading();

                // hideLoading has already run, so the loading dialog closes even when the result
                // is empty and no row is touched.
                if (clickLikeBean == null || clickLikeBean.getList() == null) {
                    return;
                }

                // A position of -1 means there is no row to update, so nothing is redrawn.
                if (clickLikeBean.getPosition() == -1) {
                    return;
                }

                // notifyItemChanged rebinds that single row from the adapter's own data; no new
                // data is handed over here.
                dynamicListRvAdapter.notifyItemChanged(clickLikeBean.getPosition());
                LogUtil.logD("debug,like", clickLikeBean.getPosition() + "," + clickLikeBean.getList().getIs_like());
            }
        });

        dynamicFrgViewModel.comment.observe(MyDynamicMineActivity.this, new Observer<CommentTextBean>() {
            @Override
            public void onChanged(CommentTextBean commentTextBean) {

                //取消loading
                hideLoading();

                if (commentTextBean == null || commentTextBean.getInfo() == null) {
                    return;
                }

                // The same single-row redraw for a comment, using the position carried in the
                // result.
                dynamicListRvAdapter.notifyItemChanged(commentTextBean.getPosition());

            }
        });

        /**
         * 界面状态改变通知
         */
        dynamicFrgViewModel.loadingCommand.observe(MyDynamicMineActivity.this, loadingAction -> {
            loadingAction.exec(new LoadingVmCallBack() {
                @Override
                public void onLoadingStart(boolean isRefresh) {

                }

                @Override
                public void onLoadingEnd(boolean isRefresh) {
                    // isRefresh picks which indicator to close, so a pull-down and a load-more
                    // each end their own spinner.
                    if (isRefresh) {
                        refreshlayout.finishRefresh();
                    } else {
                        refreshlayout.finishLoadMore();
                    }
                }
            });
        });

        /**
         * 获取数据成功
         */
        mineFrgViewModel = new ViewModelProvider(MyDynamicMineActivity.this).get(MineFrgViewModel.class);

        mineFrgViewModel.myDynamicList.observe(MyDynamicMineActivity.this, new Observer<MyDynamicListBean>() {
            @Override
            public void onChanged(MyDynamicListBean myDynamicListBean) {

                // A refresh result replaces the list through setDatas, and any other result is
                // appended through addDatas, matching the true/false flag passed to
                // getMyDynamicList.
                if (myDynamicListBean.refresh) {

                    if (myDynamicListBean == null || myDynamicListBean.getList() == null) {
                        // When a refresh brings no list, load-more is set to the no-more-data
                        // state and the method returns before the finishRefresh call below.
                        refreshlayout.finishLoadMoreWithNoMoreData();
                        return;
                    }

                    dynamicListRvAdapter.setDatas(myDynamicListBean);
                } else {
                    dynamicListRvAdapter.addDatas(myDynamicListBean);
                }
                //是否刷新
                if (myDynamicListBean.isRefresh()) {
                    refreshlayout.finishRefresh();
                } else {
                    refreshlayout.finishLoadMore();
                }

            }
        });
    }

    /**
     * Nothing is loaded here; the first fetch comes from autoRefresh in onResume.
     */
    @Override
    protected void loadData() {

    }

    private void setTitleText() {

        // The title is a fixed literal, while the post button text is looked up through
        // ChangeLanguageUtil rather than read straight from resources.
        tvTitle.setText("我的动态");
        tvPost.setText(ChangeLanguageUtil.getString(R.string.btn_post_dynamic));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from the window's views; they stay null until this returns.
        ButterKnife.bind(this);
    }
}
