/*
 * Shows a two-tab list screen whose one adapter is refilled on each pull-to-refresh. initView
 * styles the title area, builds the tabs and attaches the adapter. initEvent then wires the back
 * button, the edit toggle, refresh and tab selection. The shared field index ties these together:
 * tab selection writes it and then triggers a refresh. The refresh reads it to decide which kind
 * of result bean to hand the adapter. loadData starts the first refresh, so the initial content
 * takes the same path as a tab switch.
 */
package com.zalmerix.exhibition.view.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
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
import com.zalmerix.exhibition.model.bean.minefragment.FollowExhibitorListBean;
import com.zalmerix.exhibition.model.bean.minefragment.FollowUserListBean;
import com.zalmerix.exhibition.view.activity.MyBaseActivity;
import com.zalmerix.exhibition.view.adapter.minefragment.CollectListRvAdapter;
import com.zalmerix.exhibition.viewmodel.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class CollectListActivity extends MyBaseActivity {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.cl_title)
    ConstraintLayout clTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    private int statusBarHeight;
    /**
     * Position of the selected tab, 0 or 1. onTabSelected writes it; setTextLayout reads it for
     * tab colours and onRefresh reads it to pick the bean type.
     */
    private int index=0;
    private CollectListRvAdapter collectListRvAdapter;
    /**
     * Flipped by each tvCollect click and passed to the adapter's checkbox display. It is not
     * reset when tabs change, so edit mode carries over to the other tab.
     */
    private boolean editMode=false;


    @Override
    protected void initView() {
        setContentView(R.layout.activity_mine_collectlist);
        // The translucent-navigation flag is cleared only when a navigation bar height is
        // reported, so content stops drawing under that bar; with a height of 0 the window flags
        // are left untouched.
        if (Utils.getNavHeight(this)!=0){
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        setStatusBarDark();
        // The title container gets top padding equal to the status bar height, so its children
        // start just below the status bar.
        statusBarHeight= Utils.getStatusBarHeight(mContext);
        clTitle.setPadding(0,statusBarHeight,0,0);

        setTextLayout();


        refreshlayout.setRefreshHeader(new MaterialHeader(mContext));//下拉刷新动画
        rvList.setNestedScrollingEnabled(false);
        // One adapter serves both tabs; switching tabs only replaces its data through setDatas in
        // onRefresh.
        collectListRvAdapter = new CollectListRvAdapter(0);
        rvList.setAdapter(collectListRvAdapter);
    }

    /**
     * Builds exactly two tabs with a custom item layout, colouring the tab at index dark and the
     * rest gray. It needs setContentView to have run, since it uses tablayout.
     */
    private void setTextLayout() {
        List<TabBean> tableList=new ArrayList<>();
        tableList.clear();
        tableList.add(new TabBean("展品(12)", ""));
        tableList.add(new TabBean("展会(8)", ""));

        tablayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorOrange));
        // Existing tabs are cleared first so calling this again rebuilds the two tabs instead of
        // appending duplicates.
        tablayout.removeAllTabs();
        for (int i = 0; i < tableList.size(); i++) {

            TabLayout.Tab tab = tablayout.newTab();
            tab.setCustomView(R.layout.tab_item_follow);
            // The lookup goes through tab.view, so it finds the tab item's own tv_title rather
            // than the activity title, which shares that id.
            TextView textView1 = tab.view.findViewById(R.id.tv_title);

            textView1.setText(tableList.get(i).title);
            if (i==index){
                textView1.setTextColor(getResources().getColor(R.color.black_333333));
            }else{
                textView1.setTextColor(getResources().getColor(R.color.gray_999999));
            }
            tablayout.addTab(tab);
        }
    }


    @Override
    protected void initEvent() {
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click toggles the mode, e.g. false to true on the first click and back to
                // false on the second.
                editMode=!editMode;
                collectListRvAdapter.showCheckBox(editMode);
            }
        });

        refreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more ends at once without adding any rows.
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The refresh indicator is stopped first. The adapter then gets a new
                // default-constructed result bean, a FollowUserListBean one when index is 0 and a
                // FollowExhibitorListBean one otherwise.
                refreshLayout.finishRefresh();
                if (index==0){//产品
                    FollowUserListBean.ResultBean resultBean=new FollowUserListBean.ResultBean();
                    collectListRvAdapter.setDatas(resultBean);

                }else{//展会
                    FollowExhibitorListBean.ResultBean resultBean=new FollowExhibitorListBean.ResultBean();
                    collectListRvAdapter.setDatas(resultBean);

                }
            }
        });
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                index=tab.getPosition();
                // The loop covers positions 0 and 1 only, matching the two tabs built in
                // setTextLayout. A third tab would keep its old colour unless this bound changes.
                for (int i = 0; i <=1; i++) {
                    TextView textView1 = tablayout.getTabAt(i).view.findViewById(R.id.tv_title);
                    if (index==i){
                        textView1.setTextColor(mContext.getResources().getColor(R.color.black_333333));
                    }else{
                        textView1.setTextColor(mContext.getResources().getColor(R.color.gray_999999));
                    }
                }
                // INVISIBLE rather than GONE keeps tvCollect's space, so the title row does not
                // shift when switching to tab 1.
                tvCollect.setVisibility(index==0 ? View.VISIBLE : View.INVISIBLE);
                // Triggers onRefresh, which loads content for the index just stored.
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
    }

    @Override
    protected void loadData() {
        // The first content load goes through the refresh listener, using the initial index of 0.
        refreshlayout.autoRefresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate; the binding searches the window's decor view, so the
        // layout must already be set by then.
        ButterKnife.bind(this);
    }
}
