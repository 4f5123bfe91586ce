/*
 * Shows a friend list with pull-to-refresh and no load-more. Every refresh first calls the
 * adapter's setDatas(0) and then asks FriendsListViewModel for the list. When the friendsList
 * LiveData emits, the observer hands the bean's data to the adapter. Only then is the refresh
 * header stopped, so the spinner lasts until data arrives. The view model is assigned in
 * observeViewModel, which the refresh callback depends on.
 */
package com.zalmerix.exhibition.view.activity.homeactivity;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.model.bean.homefragment.FriendsListBean;
import com.zalmerix.exhibition.view.activity.MyBaseActivity;
import com.zalmerix.exhibition.view.adapter.homefragment.FriendListAddRvAdapter;
import com.zalmerix.exhibition.viewmodel.FriendsListViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

public class FindFriendActivity extends MyBaseActivity {


    @BindView(R.id.cl_top)
    ConstraintLayout clTop;
    @BindView(R.id.rv_friendlist_addfriend)
    RecyclerView rvFriendlistAddfriend;
    @BindView(R.id.tv_tile1)
    TextView tvTile1;
    @BindView(R.id.tv_ordermeeting)
    TextView tvOrdermeeting;
    @BindView(R.id.tv_createmeeting)
    TextView tvCreatemeeting;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;

    /**
     * Created in initView before the first refresh, because the refresh callback writes to it.
     */
    private FriendListAddRvAdapter friendListAddRvAdapter;
    /**
     * Set only in observeViewModel; the refresh listener dereferences it.
     */
    private FriendsListViewModel friendsListViewModel;
    @BindView(R.id.tv_title_addfriend)
    TextView tvTitleAddfriend;
    @BindView(R.id.tv_rightadd_addfriend)
    TextView tvRightaddAddfriend;
    @BindView(R.id.civ_bigadd_addfriend)
    CircleImageView civBigaddAddfriend;
    @BindView(R.id.tv_title2_addfriend)
    TextView tvTitle2Addfriend;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rl_search)
    ConstraintLayout rlSearch;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_findfriend);

        friendListAddRvAdapter = new FriendListAddRvAdapter(0);
        rvFriendlistAddfriend.setAdapter(friendListAddRvAdapter);
        // Triggers the refresh listener, so the first load follows the same path as a pull-down.
        refreshlayout.autoRefresh();
    }

    @Override
    protected void initEvent() {
        // Only pull-down is wired, so the footer is disabled to stop load-more gestures that
        // nothing would handle.
        refreshlayout.setEnableLoadMore(false);
        refreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // setDatas(0) is applied to the adapter before every request is sent.
                friendListAddRvAdapter.setDatas(0);
                friendsListViewModel.getFiendList();
            }
        });
    }


    @Override
    protected void observeViewModel() {
        // Scoped to this activity, so the instance and its LiveData survive configuration changes.
        friendsListViewModel = new ViewModelProvider(this).get(FriendsListViewModel.class);

        friendsListViewModel.friendsList.observe(this, new Observer<FriendsListBean>() {
            @Override
            public void onChanged(FriendsListBean friendsListBean) {
                friendListAddRvAdapter.setDatas(friendsListBean.data);
                // This is the only place that ends the refresh, so the header keeps spinning until
                // friendsList emits.
                refreshlayout.finishRefresh();

            }
        });
    }


    @Override
    protected void loadData() {

    }
}
