/*
 * Lists news or policy items in two tabs, with pull-to-refresh and load-more over a single shared
 * adapter. The selected tab index picks which list the refresh and load-more callbacks ask
 * HomeFrgViewModel for. The observers in observeViewModel push each result into the adapter, so
 * both lists share one RecyclerView. initEvent uses the adapter made in initView and the view
 * model set up in observeViewModel, so both must run before any listener fires. Tapping an item
 * opens NewsOrPolicyDetailActivity with the item id.
 */
package com.zalmerix.exhibition.view.activity.homeactivity;

import android.content.Intent;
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
import com.zalmerix.exhibition.model.bean.homefragment.NewsListHomeBean;
import com.zalmerix.exhibition.model.bean.homefragment.PolicyListHomeBean;
import com.zalmerix.exhibition.model.bean.homefragment.TabBean;
import com.zalmerix.exhibition.view.activity.MyBaseActivity;
import com.zalmerix.exhibition.view.adapter.homefragment.NewsAndPolicyRvAdapter;
import com.zalmerix.exhibition.viewmodel.HomeFrgViewModel;
import com.zalmerix.exhibition.viewmodel.utils.Utils;

import java.util.ArrayList;

public class NewsAndPolicyActivity extends MyBaseActivity {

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
    TabLayout tablayout;


    private HomeFrgViewModel homeFrgViewModel;

    /**
     * Page counter: load-more adds one to it and refresh sets it back to 1.
     */
    private int page = 1;

    @Override
    protected void loadData() {

    }

    private int count = 0;
    private NewsAndPolicyRvAdapter newsAndPolicyRvAdapter;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_newsandpolicy_home);
        // The translucent navigation flag is cleared only when a navigation bar height is
        // reported; with a height of 0 the window flags stay as they are.
        if (Utils.getNavHeight(this) != 0) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }

        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) clTitle.getLayoutParams();
        // Pushes the title bar down by the status bar height so it is not drawn under the status
        // bar.
        layoutParams.topMargin = Utils.getStatusBarHeight(mContext);


        setTiteText();

        refreshlayout.setRefreshHeader(new MaterialHeader(mContext));
        rvList.setNestedScrollingEnabled(false);
        // Load-more starts in the no-more-data state, and every observer emission puts it back
        // there.
        refreshlayout.finishLoadMoreWithNoMoreData();
        newsAndPolicyRvAdapter = new NewsAndPolicyRvAdapter(0);
        rvList.setAdapter(newsAndPolicyRvAdapter);


    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    protected void initEvent() {


        // The back control closes this screen without passing any result.
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        newsAndPolicyRvAdapter.setOnItemClickListener(new NewsAndPolicyRvAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(String s1, String s2) {
                // Only the first string is forwarded, under the key "newsId", for items from
                // either tab; the detail screen reads that same key.
                Intent intent = new Intent(mContext, NewsOrPolicyDetailActivity.class);
                intent.putExtra("newsId", s1);
                startActivity(intent);
            }
        });
        refreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                // Index 0 fetches the news list and any other index fetches the policy list. The
                // same rule is used in onRefresh below.
                if (index == 0) {
                    homeFrgViewModel.getOnlyNewsList();
                } else {
                    homeFrgViewModel.getOnlyPolicyList();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                if (index == 0) {
                    homeFrgViewModel.getOnlyNewsList();
                } else {
                    homeFrgViewModel.getOnlyPolicyList();
                }
            }
        });

        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                index = position;
                // Recolours exactly positions 0 and 1, so it relies on the two tabs that
                // setTiteText builds. The selected tab gets the dark colour and the other gets
                // grey.
                for (int i = 0; i <= 1; i++) {
                    TextView tabTitleTv = (TextView) tablayout.getTabAt(i).view.findViewById(R.id.tv_title);
                    if (index == i) {
                        tabTitleTv.setTextColor(mContext.getResources().getColor(R.color.black_333333));
                    } else {
                        tabTitleTv.setTextColor(mContext.getResources().getColor(R.color.gray_999999));
                    }

                }

                // Switching tabs triggers onRefresh, which resets page to 1 and fetches the list
                // for the newly selected index.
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

        // The view model is scoped to this activity, and the refresh callbacks call into it.
        homeFrgViewModel = new ViewModelProvider(this).get(HomeFrgViewModel.class);
        homeFrgViewModel.onlyNewsList.observe(this, new Observer<NewsListHomeBean>() {
            @Override
            public void onChanged(NewsListHomeBean bean) {

                bean.getList();
                // Each emission replaces the adapter's data with the new bean. News and policy
                // results both feed the same adapter.
                newsAndPolicyRvAdapter.setDatas(bean);
                refreshlayout.finishLoadMoreWithNoMoreData();
            }
        });
        homeFrgViewModel.onlyPolicyList.observe(this, new Observer<PolicyListHomeBean>() {
            @Override
            public void onChanged(PolicyListHomeBean bean) {
                bean.getList();
                newsAndPolicyRvAdapter.setDatas(bean);
                refreshlayout.finishLoadMoreWithNoMoreData();
            }
        });
    }


    /**
     * Shared by the tab listener, which writes it, and the refresh/load-more listener, which reads
     * it. It starts at 0, so the first tab is selected at launch.
     */
    private int index = 0;

    /**
     * Removes all tabs before adding new ones, so repeated calls never duplicate tabs. Each tab
     * gets a custom view whose title is coloured by comparing its position with index.
     */
    private void setTiteText() {

        ArrayList<TabBean> tabTitle = new ArrayList<>();
        tabTitle.clear();

        tabTitle.add(new TabBean("新闻", ""));
        tabTitle.add(new TabBean("政策", ""));

        tablayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorOrange));
        tablayout.removeAllTabs();

        for (int i = 0; i <= tabTitle.size() - 1; i++) {
            TabLayout.Tab customtab = tablayout.newTab();
            customtab.setCustomView(R.layout.tab_item_follow);
            TextView tabTitleTv = (TextView) customtab.view.findViewById(R.id.tv_title);
            tabTitleTv.setText(tabTitle.get(i).title);

            if (index == i) {
                tabTitleTv.setTextColor(getResources().getColor(R.color.black_333333));
            } else {
                tabTitleTv.setTextColor(getResources().getColor(R.color.gray_999999));
            }
            tablayout.addTab(customtab);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume, including the return from the detail screen, reloads the current tab from
        // page 1.
        refreshlayout.autoRefresh();
    }

}
