/*
 * Shows a paged feed of dynamics with pull-to-refresh and load-more, and lets the user like or
 * comment on an item, hide or report it, and open its detail screen. initView sets the title
 * offset, the refresh header and the adapter. initEvent wires the refresh and adapter callbacks to
 * the view model. observeViewModel creates that view model and feeds its results back into the
 * adapter and the refresh layout. The listeners call dynamicFrgViewModel, which is assigned only
 * in observeViewModel, so that method must run before any refresh or item action fires. The page
 * field is the paging state shared by refresh and load-more.
 */
package com.zalmerix.exhibition.view.fragment.main;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.model.bean.dynamicfragment.DynamicListBean;
import com.zalmerix.exhibition.view.activity.homeactivity.DynamicDetailActivity;
import com.zalmerix.exhibition.view.adapter.messagefragment.DynamicListRvAdapter;
import com.zalmerix.exhibition.view.fragment.MyBaseFragment;
import com.zalmerix.exhibition.viewmodel.DynamicFrgViewModel;
import com.zalmerix.exhibition.viewmodel.interfaces.LoadingVmCallBack;
import com.zalmerix.exhibition.viewmodel.utils.ChangeLanguageUtil;
import com.zalmerix.exhibition.viewmodel.utils.LogUtil;
import com.zalmerix.exhibition.viewmodel.utils.ToastUtils;
import com.zalmerix.exhibition.viewmodel.utils.Utils;

public class DynamicFragment extends MyBaseFragment {
    @BindView(R.id.rv_dynamic)
    RecyclerView rvDynamic;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;
    @BindView(R.id.cl_title)
    ConstraintLayout clTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_release)
    LinearLayout llRelease;
    @BindView(R.id.tv_post)
    TextView tvPost;

    private int statusBarHeight;
    private DynamicListRvAdapter dynamicListRvAdapter;
    private DynamicFrgViewModel dynamicFrgViewModel;
    /**
     * The 1-based page last requested; refresh resets it to 1 and each load-more increments it
     * before requesting.
     */
    private int page=1;

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_dynamic;
    }

    @Override
    protected void initView() {
        //状态栏的布局
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) clTitle.getLayoutParams();
        // Setting the top margin to the status bar height moves the title bar below the status
        // bar; the cast requires clTitle's parent to be a RelativeLayout.
        statusBarHeight = Utils.getStatusBarHeight(mContext);
        layoutParams.topMargin = statusBarHeight;

        refreshlayout.setRefreshHeader(new MaterialHeader(mContext));

        // The adapter receives mContext cast to AppCompatActivity, so the host must be one.
        dynamicListRvAdapter = new DynamicListRvAdapter((AppCompatActivity) mContext);
        rvDynamic.setAdapter(dynamicListRvAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        setTitleText();
        // Every resume triggers a refresh, so returning from the detail screen reloads page 1 and
        // re-reads the localized titles.
        refreshlayout.autoRefresh();
    }

    @Override
    protected void loadData() {

    }
    @Override
    protected void initEvent() {
        refreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Scrolls to the top and resets paging, so the reply replaces the list rather than
                // being appended to it.
                rvDynamic.scrollToPosition(0);
                page=1;
                dynamicFrgViewModel.getDynamicList(true,page);
            }
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Because the page is incremented before the request, the first load-more after a
                // refresh asks for page 2 and the next one asks for page 3.
                page++;
                LogUtil.logD("debug,dymamic,page",page+"");
                dynamicFrgViewModel.getDynamicList(false,page);
            }
        });

        dynamicListRvAdapter.setOnClickLikeListener(new DynamicListRvAdapter.OnClickLikeListener() {
            @Override
            public void OnItemClick(int position,int refresh, DynamicListBean.ListBean listBean) {
                showLoading();
                // A like request is sent only when refresh is 1.
                if (refresh==1) {
                    dynamicFrgViewModel.clickLike(position,listBean.getUser_id(), listBean.getId(), listBean.getIs_like());
                }
            }
        });
        dynamicListRvAdapter.setOnCommentListener(new DynamicListRvAdapter.OnCommentListener() {
            @Override
            public void OnItemClick(int position,String content, DynamicListBean.ListBean listBean) {
                showLoading();
                dynamicFrgViewModel.comment(position,content, listBean);
            }
        });
        dynamicListRvAdapter.setOnMoreListener(new DynamicListRvAdapter.OnMoreListener() {
            @Override
            public void OnItemClick(int refresh) {
                //屏蔽或者举报
                if (refresh == 1) {
                    ToastUtils.showShortToast("屏蔽成功");
                } else if (refresh == 2) {
                    ToastUtils.showShortToast("举报成功");
                }
                // After a hide or a report, autoRefresh runs onRefresh, which reloads the feed
                // from page 1.
                refreshlayout.autoRefresh();
            }
        });
        dynamicListRvAdapter.setOnItemClickListener(new DynamicListRvAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(String id) {
                Intent intent = new Intent(mContext, DynamicDetailActivity.class);
                // The detail screen receives the item id under the extra key fid.
                intent.putExtra("fid", id);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    protected void observeViewModel() {
        dynamicFrgViewModel = new ViewModelProvider(this).get(DynamicFrgViewModel.class);
        //动态列表
        dynamicFrgViewModel.dynamicList.observe(this, dynamicListBean -> {
            // The reply's refresh flag chooses between replacing and appending, so a page-1 reply
            // discards the pages loaded earlier.
            if (dynamicListBean.refresh){
                dynamicListRvAdapter.setDatas(dynamicListBean);
            }else{
                dynamicListRvAdapter.addDatas(dynamicListBean);
            }
        });
        //点赞
        dynamicFrgViewModel.clickLike.observe(this, clickLikeBean -> {
            hideLoading();
            // A null reply, a null list or a position of -1 skips the row update; the loading
            // indicator is hidden before these checks, so it is cleared in every case.
            if (clickLikeBean==null)return;
            if (clickLikeBean.getList()==null)return;
            if (clickLikeBean.getPosition()==-1)return;
            dynamicListRvAdapter.notifyItemChanged(clickLikeBean.getPosition());
            LogUtil.logD("debug,like",clickLikeBean.getPosition()+","+clickLikeBean.getList().getIs_like());
        });
        //评论/回复
        dynamicFrgViewModel.comment.observe(this, commentTextBean -> {
            hideLoading();
            if (commentTextBean==null)return;
            if (commentTextBean.getInfo()==null)return;
            // The row at the returned position is redrawn only when the reply carries info.
            dynamicListRvAdapter.notifyItemChanged(commentTextBean.getPosition());
        });

        dynamicFrgViewModel.loadingCommand.observe(this,action -> action.exec(new LoadingVmCallBack() {
            @Override
            public void onLoadingStart(boolean isRefresh) {
            }

            @Override
            public void onLoadingEnd(boolean isRefresh) {
                // isRefresh chooses which indicator to stop, matching the true or false that
                // onRefresh and onLoadMore pass to getDynamicList.
                if (isRefresh) {//刷新
                    refreshlayout.finishRefresh();
                } else {//加载
                    refreshlayout.finishLoadMore();
                }
            }
        }));
    }

    private void setTitleText() {
        // The texts come from ChangeLanguageUtil rather than the layout, so they are set again on
        // each onResume.
        tvTitle.setText(ChangeLanguageUtil.getString(R.string.title_dynamic));
        tvPost.setText(ChangeLanguageUtil.getString(R.string.btn_post_dynamic));
    }
}
