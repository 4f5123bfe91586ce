/*
 * Lists the users this account has blocked and lets one be unblocked by tapping it. Refresh and
 * load-more both call getShieldUsersList on MineFrgViewModel. The shieldUserList observer replaces
 * the adapter data each time and then marks the list as having no more data, so load-more never
 * appends a second page. Tapping an item calls cancelShieldUser with that item's user ID. The
 * cancelShieldUser observer shows the returned message and triggers an auto-refresh, so the list
 * reloads without the removed user. onResume also starts an auto-refresh.
 */
package com.zalmerix.exhibition.view.activity.mine;

import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.model.bean.minefragment.CancelShieldUserBean;
import com.zalmerix.exhibition.model.bean.minefragment.ShieldUsersListBean;
import com.zalmerix.exhibition.view.activity.MyBaseActivity;
import com.zalmerix.exhibition.view.adapter.homefragment.ShieldUsersRvAdapter;
import com.zalmerix.exhibition.viewmodel.MineFrgViewModel;
import com.zalmerix.exhibition.viewmodel.utils.ToastUtils;
import com.zalmerix.exhibition.viewmodel.utils.Utils;

public class ShieldUsersListActivity extends MyBaseActivity {


    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.cl_title)
    ConstraintLayout clTitle;
    @BindView(R.id.line_1)
    View line1;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;

    private int page = 1;
    private int count = 0;
    private MineFrgViewModel mineFrgViewModel;
    private ShieldUsersRvAdapter shieldUsersRvAdapter;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_shield_userlist);

        // Translucent navigation is cleared only when a navigation bar height is reported, so the
        // list is not drawn under that bar.
        if (Utils.getNavHeight(this) != 0) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        // The title bar is offset by the status bar height so the status bar does not cover it.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) clTitle.getLayoutParams();
        layoutParams.topMargin = Utils.getStatusBarHeight(mContext);

        setTiteText();

        refreshlayout.setRefreshHeader(new MaterialHeader(mContext));
        rvList.setNestedScrollingEnabled(false);
        shieldUsersRvAdapter = new ShieldUsersRvAdapter(0);
        rvList.setAdapter(shieldUsersRvAdapter);
    }

    @Override
    protected void initEvent() {
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The second callback argument is ignored, and only the user ID is sent with the unblock
        // request.
        shieldUsersRvAdapter.setOnItemClickListener(new ShieldUsersRvAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(String userId, String value) {
                mineFrgViewModel.cancelShieldUser(userId);
            }
        });

        refreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                mineFrgViewModel.getShieldUsersList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                // Clears the no-more-data state that the list observer sets after every response,
                // so load-more is available again within this refresh cycle.
                refreshLayout.resetNoMoreData();
                mineFrgViewModel.getShieldUsersList();
            }
        });
    }

    @Override
    protected void observeViewModel() {
        mineFrgViewModel = new ViewModelProvider(this).get(MineFrgViewModel.class);
        mineFrgViewModel.shieldUserList.observe(this, new Observer<ShieldUsersListBean>() {
            @Override
            public void onChanged(ShieldUsersListBean listBean) {
                // Whatever result the response carries is handed straight to setDatas, so each
                // response fully replaces the shown list.
                ShieldUsersListBean.ResultBean results = listBean.getResult();
                results.getList();
                shieldUsersRvAdapter.setDatas(results);
                // Load-more is closed as having no more data after every list response, whether or
                // not the list is empty. Only a refresh, which calls resetNoMoreData, reopens it.
                refreshlayout.finishLoadMoreWithNoMoreData();
                refreshlayout.finishRefresh();
            }
        });
        mineFrgViewModel.cancelShieldUser.observe(this, new Observer<CancelShieldUserBean>() {
            @Override
            public void onChanged(CancelShieldUserBean cancelShieldUserBean) {
                ToastUtils.showShortToast("" + cancelShieldUserBean.getMessage());
                // After an unblock, the list is reloaded through getShieldUsersList instead of
                // removing the row locally, so the adapter always reflects the latest response.
                refreshlayout.autoRefresh();
            }
        });
    }

    @Override
    protected void loadData() {

    }

    private void setTiteText() {
        tvTitle.setText("屏蔽用户");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume starts a refresh, so the list reloads from the top whenever the screen
        // returns to the foreground.
        refreshlayout.autoRefresh();
    }
}
