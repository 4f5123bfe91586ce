/*
 * Shows a two-tab collections and comments screen whose list is paged through
 * MineFrgViewModel.getFansList and filled by the fansList observer. initView sets the layout,
 * offsets the title bar by the status bar height, builds the tabs, and attaches the refresh header
 * and FansListMineRvAdapter. initEvent then wires back navigation, follow clicks on list items,
 * refresh and load-more paging, and tab selection. Tab changes, follow results and onResume all
 * call autoRefresh, which runs onRefresh and reloads from page 1. The index field holds the
 * selected tab position and is shared by the tab builder and the selection listener for text
 * coloring.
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

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.model.bean.homefragment.TabBean;
import com.zalmerix.exhibition.model.bean.minefragment.FansFollowBean;
import com.zalmerix.exhibition.model.bean.minefragment.FansListBean;
import com.zalmerix.exhibition.view.activity.MyBaseActivity;
import com.zalmerix.exhibition.view.adapter.homefragment.FansListMineRvAdapter;
import com.zalmerix.exhibition.view.widget.MineCancelFollowDialog;
import com.zalmerix.exhibition.viewmodel.MineFrgViewModel;
import com.zalmerix.exhibition.viewmodel.utils.ToastUtils;
import com.zalmerix.exhibition.viewmodel.utils.Utils;

import java.util.ArrayList;

/**
 * 展会活动收藏跟评论界面
 */
public class CollectAndCommentsActivity extends MyBaseActivity {
    @BindView(R.id.tablayout)
    TabLayout tablayout;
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

    /**
     * Page number sent with the next request; refresh resets it to 1 and each load-more adds one,
     * so a refresh followed by two load-mores requests pages 1, 2 and 3.
     */
    private int page = 1;
    /**
     * Count reported by the last non-null result; a value below 20 turns off further load-more.
     */
    private int count = 0;
    private FansListMineRvAdapter fansListMineRvAdapter;

    private MineFrgViewModel mineFrgViewModel;
    /**
     * Position of the selected tab; it starts at 0, so the first tab is drawn dark when the tabs
     * are built.
     */
    private int index = 0;

    @Override
    protected void loadData() {

    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_collect_andcomments_exhibition);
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
        fansListMineRvAdapter = new FansListMineRvAdapter(0);
        rvList.setAdapter(fansListMineRvAdapter);
    }

    @Override
    protected void initEvent() {
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The adapter reports a target id and an action type; "cancel" goes through a confirmation
        // dialog first, and any other type is sent straight to followFans.
        fansListMineRvAdapter.setOnItemClickListener(new FansListMineRvAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(String to_id, String type) {
                if ("cancel".equals(type)) {
                    MineCancelFollowDialog mineCancelFollowDialog = new MineCancelFollowDialog(mContext, "用户");
                    mineCancelFollowDialog.show();
                    // The listener is set after show(); only a "submit" choice sends the request,
                    // and any other choice leaves the follow state unchanged.
                    mineCancelFollowDialog.setOnItemClickListener(new MineCancelFollowDialog.OnItemClickListener() {
                        @Override
                        public void onItemClick(String s) {
                            if ("submit".equals(s)) {
                                mineFrgViewModel.followFans(to_id, type);
                            }
                        }
                    });
                } else {
                    mineFrgViewModel.followFans(to_id, type);
                }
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
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                index = tab.getPosition();
                // The loop covers positions 0 and 1 only, matching the two tabs built in
                // setTiteText, and each custom tab view must hold a tv_title TextView; changing
                // the number of tabs requires changing this bound, since getTabAt gives null for a
                // missing position.
                for (int i = 0; i <= 1; i++) {
                    TextView textView = (TextView) tablayout.getTabAt(i)
                            .view//在tablayout中getTabAt指定位置的View
                            .findViewById(R.id.tv_title);//获取TextView
                    if (index == i) {
                        textView.setTextColor(mContext.getResources().getColor(R.color.black_333333));
                    } else {
                        textView.setTextColor(mContext.getResources().getColor(R.color.gray_999999));
                    }
                }
                // Selecting a tab reloads the list from page 1 through onRefresh.
                refreshlayout.autoRefresh();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }


    @Override
    protected void observeViewModel() {
        mineFrgViewModel = new ViewModelProvider(this).get(MineFrgViewModel.class);
        mineFrgViewModel.fansList.observe(this, new Observer<FansListBean>() {
            @Override
            public void onChanged(FansListBean fansListBean) {
                // A null result ends paging with no more data and returns early, skipping both the
                // adapter update and the finishRefresh or finishLoadMore below.
                FansListBean.ResultBean fansListBeanResult = fansListBean.getResult();
                if (fansListBeanResult == null) {
                    refreshlayout.finishLoadMoreWithNoMoreData();
                    return;
                }
                // The adapter receives the whole result object before the paging checks, on both
                // refresh and load-more.
                fansListMineRvAdapter.setDatas(fansListBeanResult);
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
                // instead of passing null to the toast; the list then reloads from page 1.
                ToastUtils.showShortToast("" + fansFollowBean.getMessage());
                refreshlayout.autoRefresh();
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind fills the @BindView fields through
        // CollectAndCommentsActivity_ViewBinding, looking each view up in the window's decor view.
        ButterKnife.bind(this);
    }

    private void setTiteText() {
        ArrayList<TabBean> tabBeans = new ArrayList<>();
        tabBeans.clear();
        tabBeans.add(new TabBean("收藏(903)", ""));
        tabBeans.add(new TabBean("评论(96)", ""));
        tablayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorOrange));//指示器颜色
        // Removing existing tabs first means a repeated call rebuilds the two tabs instead of
        // appending more.
        tablayout.removeAllTabs();
        for (int i = 0; i < tabBeans.size(); i++) {
            TabLayout.Tab tabAt = tablayout.newTab();
            // The custom tab layout supplies the tv_title TextView that onTabSelected recolors, so
            // both places must use the same id and the same two colors.
            tabAt.setCustomView(R.layout.tab_item_follow);
            TextView textView = (TextView) tabAt.view.findViewById(R.id.tv_title);
            textView.setText(tabBeans.get(i).title);
            // index decides which title starts dark; with the initial value 0, "收藏" is dark and
            // "评论" is gray.
            if (i == index) {
                textView.setTextColor(getResources().getColor(R.color.black_333333));
            } else {
                textView.setTextColor(getResources().getColor(R.color.gray_999999));
            }
            tablayout.addTab(tabAt);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshlayout.autoRefresh();
    }
}
