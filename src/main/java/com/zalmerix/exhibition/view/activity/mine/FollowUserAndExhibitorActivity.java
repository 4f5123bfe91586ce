/*
 * Shows a paged, pull-to-refresh list of either followed users or followed exhibitors in one
 * RecyclerView and adapter, and a two-tab TabLayout picks which list it is. initView builds the
 * layout and the tabs, initEvent sets up the back, item, refresh and tab listeners, and
 * observeViewModel creates the MineFrgViewModel whose LiveData results fill the adapter. The
 * shared page and index fields decide which request a refresh or load-more sends and for which
 * page. onResume and every tab switch call autoRefresh, which goes back to page 1 of the selected
 * list.
 */
package com.zalmerix.exhibition.view.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.zalmerix.exhibition.model.bean.minefragment.FollowExhibitorListBean;
import com.zalmerix.exhibition.model.bean.minefragment.FollowUserListBean;
import com.zalmerix.exhibition.view.activity.MyBaseActivity;
import com.zalmerix.exhibition.view.adapter.homefragment.FollowUserOrExhibitorRvAdapter;
import com.zalmerix.exhibition.view.widget.MineCancelFollowDialog;
import com.zalmerix.exhibition.viewmodel.MineFrgViewModel;
import com.zalmerix.exhibition.viewmodel.utils.ChangeLanguageUtil;
import com.zalmerix.exhibition.viewmodel.utils.ToastUtils;
import com.zalmerix.exhibition.viewmodel.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class FollowUserAndExhibitorActivity extends MyBaseActivity {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.cl_title)
    ConstraintLayout clTitle;
    @BindView(R.id.line_1)
    View line1;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;
    @BindView(R.id.tablayout)
    TabLayout tablayout;//类别
    /**
     * Number of the next page to request: onRefresh sets it to 1 and onLoadMore adds one before
     * each request, so one refresh followed by two load-mores asks for page 3.
     */
    private int page = 1;
    /**
     * Holds the count from the last list result; the observers compare it with 20 to decide
     * whether load-more stays on.
     */
    private int count = 0;
    /**
     * 0 sends list requests for followed users and any other value for followed exhibitors;
     * setTiteText also reads it to colour the first tabs it builds.
     */
    private int index = 0;//选中的tab
    private MineFrgViewModel mineFrgViewModel;
    private FollowUserOrExhibitorRvAdapter followUserOrExhibitorRvAdapter;

    @Override
    protected void loadData() {

    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_followuserexhibitor_mine);
        // The translucent navigation flag is cleared only when Utils.getNavHeight returns a
        // nonzero value.
        if (Utils.getNavHeight(this) != 0)
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        // Moves the title bar down by the status bar height by changing its existing layout params
        // in place.
        ConstraintLayout.LayoutParams param = (ConstraintLayout.LayoutParams) clTitle.getLayoutParams();
        param.topMargin = Utils.getStatusBarHeight(mContext);
        setTiteText();
        refreshlayout.setRefreshHeader(new MaterialHeader(mContext));
        rvList.setNestedScrollingEnabled(false);
        followUserOrExhibitorRvAdapter = new FollowUserOrExhibitorRvAdapter(0);
        // Both tabs share this adapter, and the observers either replace or append its data
        // depending on the result's refresh flag.
        rvList.setAdapter(followUserOrExhibitorRvAdapter);
    }

    @Override
    protected void initEvent() {
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The type string from the adapter chooses the action: "add" and "cancel" open the
        // cancel-follow dialog with one label, and "unfollow" opens it with another.
        followUserOrExhibitorRvAdapter.setOnItemClickListener(new FollowUserOrExhibitorRvAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(String data, String type) {
                if ("add".equals(type)||"cancel".equals(type)) {
                    MineCancelFollowDialog dialog = new MineCancelFollowDialog(mContext, "用户");
                    dialog.show();
                    dialog.setOnItemClickListener(new MineCancelFollowDialog.OnItemClickListener() {
                        @Override
                        public void onItemClick(String type) {
                            if ("submit".equals(type)) {// "submit"确定
                                ToastUtils.showShortToast("取消关注");
                            }
                        }
                    });
                } else if ("unfollow".equals(type)) {// 取消关注
                    MineCancelFollowDialog dialog = new MineCancelFollowDialog(mContext, "展商");
                    dialog.show();
                    dialog.setOnItemClickListener(new MineCancelFollowDialog.OnItemClickListener() {
                        @Override
                        public void onItemClick(String type) {
                            if ("submit".equals(type)) {// "submit"确定
                                ToastUtils.showShortToast("取消关注");
                                // After confirmation, autoRefresh runs onRefresh, which reloads
                                // page 1 of the tab chosen by index.
                                refreshlayout.autoRefresh();
                            }
                        }
                    });

                } else if ("detail".equals(type)) {

                }
            }
        });
        refreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page goes up before the request, so the first load-more after a refresh asks
                // for page 2; the false flag makes the observer append the result.
                page++;
                if (index == 0) {
                    mineFrgViewModel.getFollowUserList(false, page);
                } else {
                    mineFrgViewModel.getFollowExhibitorList(false, page);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                // Clears the no-more-data state that an observer may have set after a short page,
                // so load-more works again for the reloaded list.
                refreshLayout.resetNoMoreData();
                if (index == 0) {
                    mineFrgViewModel.getFollowUserList(true, page);
                } else {
                    mineFrgViewModel.getFollowExhibitorList(true, page);
                }
            }
        });

        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // index changes before autoRefresh below, so the refresh asks for the newly
                // selected tab's list.
                index = tab.getPosition();
                //设置被选部分的titile文字颜色
                for (int i = 0; i <=1; i++) {
                    View view = tablayout.getTabAt(i).view;
                    TextView tv = view.findViewById(R.id.tv_title);
                    if (index == i) {
                        tv.setTextColor(mContext.getResources().getColor(R.color.black_333333));
                    } else {
                        tv.setTextColor(mContext.getResources().getColor(R.color.gray_999999));
                    }
                }
                // Loads page 1 of the new list, and the observer's setDatas replaces the old tab's
                // items in the shared adapter.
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
        // A provider scoped to this activity gives back the same MineFrgViewModel instance each
        // time it is asked.
        mineFrgViewModel = new ViewModelProvider(this).get(MineFrgViewModel.class);
        mineFrgViewModel.followUserList.observe(this, new Observer<FollowUserListBean>() {
            @Override
            public void onChanged(FollowUserListBean followUserListBean) {
                FollowUserListBean.ResultBean bean = followUserListBean.getResult();
                // A null result turns off load-more and returns before the adapter or the refresh
                // state is changed.
                if (bean == null) {
                    refreshlayout.finishLoadMoreWithNoMoreData();
                    return;
                }
                count = bean.getCount();
                // A count under 20 counts as the last page: a count of 12 turns off load-more, and
                // a count of 20 leaves it on.
                if (count < 20) {
                    refreshlayout.finishLoadMoreWithNoMoreData();
                }
                // isRefresh holds the flag passed to getFollowUserList. If true, the adapter's
                // data is replaced and the refresh ends; if false, the page is appended and the
                // load-more ends.
                if (followUserListBean.isRefresh()) {
                    followUserOrExhibitorRvAdapter.setDatas(bean);
                    refreshlayout.finishRefresh();
                } else {
                    followUserOrExhibitorRvAdapter.addDatas(bean);
                    refreshlayout.finishLoadMore();
                }
            }
        });
        // Handles the exhibitor list the same way as the user list, sharing the same count field
        // and adapter.
        mineFrgViewModel.followExhibitorList.observe(this, new Observer<FollowExhibitorListBean>() {
            @Override
            public void onChanged(FollowExhibitorListBean followExhibitorListBean) {
                FollowExhibitorListBean.ResultBean bean = followExhibitorListBean.getResult();
                if (bean == null) {
                    refreshlayout.finishLoadMoreWithNoMoreData();
                    return;
                }
                count = bean.getCount();
                if (count < 20) {
                    refreshlayout.finishLoadMoreWithNoMoreData();
                }
                if (followExhibitorListBean.isRefresh()) {
                    followUserOrExhibitorRvAdapter.setDatas(bean);
                    refreshlayout.finishRefresh();
                } else {
                    followUserOrExhibitorRvAdapter.addDatas(bean);
                    refreshlayout.finishLoadMore();
                }
            }
        });

        mineFrgViewModel.fansFollow.observe(this, new Observer<FansFollowBean>() {
            @Override
            public void onChanged(FansFollowBean fansFollowBean) {
                // Adding an empty string turns a null message into the text "null" for the toast.
                // The list of the current tab is then reloaded.
                ToastUtils.showShortToast(fansFollowBean.getMessage() + "");
                refreshlayout.autoRefresh();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from the window's decor view, so every required id must
        // already be in the content layout.
        ButterKnife.bind(this);
    }

    /**
     * Creates the two tab titles and colours the tab at index black and the other gray.
     * removeAllTabs runs first so that a second call does not add the tabs twice.
     */
    private void setTiteText() {
        List<TabBean> list = new ArrayList<>();
        list.clear();
        list.add(new TabBean(ChangeLanguageUtil.getString(R.string.tab_user), ""));
        list.add(new TabBean(ChangeLanguageUtil.getString(R.string.tab_exhibitor), ""));
        tablayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorOrange));
        tablayout.removeAllTabs();

        for (int i = 0; i < list.size(); i++) {
            TabLayout.Tab tab = tablayout.newTab();
            // The custom tab layout supplies the tv_title view that both this method and
            // onTabSelected look up inside tab.view.
            tab.setCustomView(R.layout.tab_item_follow);
            TextView tv = tab.view.findViewById(R.id.tv_title);
            tv.setText(list.get(i).title);
            if (i == index) {
                tv.setTextColor(getResources().getColor(R.color.black_333333));
            } else {
                tv.setTextColor(getResources().getColor(R.color.gray_999999));
            }
            tablayout.addTab(tab);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back to the screen always reloads page 1 of the list for the selected tab.
        refreshlayout.autoRefresh();
    }
}
