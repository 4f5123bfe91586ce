/*
 * Shows the user's profile header (name, avatar, and follow, fan and post counts) above a menu
 * list, and reloads it by pull-down. A pull-down, or the automatic refresh started in loadData,
 * calls the view model's getUserAllInfo. The userAllInfo observer later writes the returned bean
 * into the views and closes the refresh indicator. The refresh listener and the observer share the
 * mineHomeViewModel field, so that field must be assigned in observeViewModel before any refresh
 * fires.
 */
package com.zalmerix.exhibition.view.activity.homeactivity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.model.bean.homefragment.UserAllInfoBean;
import com.zalmerix.exhibition.view.activity.MyBaseActivity;
import com.zalmerix.exhibition.view.adapter.homefragment.MineMenuRvAdapter;
import com.zalmerix.exhibition.viewmodel.MineHomeViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineHomeActivity extends MyBaseActivity {

    @BindView(R.id.civ_head)
    CircleImageView civHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_gender)
    ImageView ivGender;
    @BindView(R.id.iv_msg)
    ImageView ivMsg;
    @BindView(R.id.tv_msg_num)
    TextView tvMsgNum;
    @BindView(R.id.cl_msg)
    ConstraintLayout clMsg;
    @BindView(R.id.cl_info)
    ConstraintLayout clInfo;
    @BindView(R.id.ll_guanzhu)
    LinearLayout llGuanzhu;
    @BindView(R.id.ll_fans)
    LinearLayout llFans;
    @BindView(R.id.ll_dynamic)
    LinearLayout llDynamic;
    @BindView(R.id.cl_tab)
    ConstraintLayout clTab;
    @BindView(R.id.rv_menu)
    RecyclerView rvMenu;
    @BindView(R.id.tv_num_focus)
    TextView tvNumFocus;
    @BindView(R.id.tv_num_fans)
    TextView tvNumFans;
    @BindView(R.id.tv_num_dynamic)
    TextView tvNumDynamic;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;
    /**
     * Created in observeViewModel and read by the refresh listener, so it is null until that
     * method has run.
     */
    private MineHomeViewModel mineHomeViewModel;

    private MineMenuRvAdapter mineMenuRvAdapter;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_mine_home);

        // Only pull-down refresh drives this screen, so the load-more gesture is switched off.
        refreshlayout.setEnableLoadMore(false);

        // The menu list takes no part in nested scrolling, so scroll gestures are left to the
        // enclosing layout.
        rvMenu.setNestedScrollingEnabled(false);
        mineMenuRvAdapter = new MineMenuRvAdapter(11);
        rvMenu.setAdapter(mineMenuRvAdapter);

    }

    @Override
    protected void initEvent() {

        refreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // This only starts the fetch; the indicator is closed in the userAllInfo observer,
                // not here.
                mineHomeViewModel.getUserAllInfo();
            }
        });

    }

    @Override
    protected void observeViewModel() {

        mineHomeViewModel = new ViewModelProvider(MineHomeActivity.this).get(MineHomeViewModel.class);

        mineHomeViewModel.userAllInfo.observe(this, new Observer<UserAllInfoBean>() {
            @Override
            public void onChanged(UserAllInfoBean userAllInfoBean) {

                // All five fields are read without a null check, so the observer expects a
                // non-null bean; headUrl goes to setImageResource, so it holds a drawable resource
                // id.
                tvName.setText(userAllInfoBean.username);
                civHead.setImageResource(userAllInfoBean.headUrl);
                // Appending "" turns the counts into text; if they are ints, setText(int) would
                // instead look them up as string resource ids.
                tvNumFocus.setText(userAllInfoBean.focusNum + "");
                tvNumFans.setText(userAllInfoBean.fansNum + "");
                tvNumDynamic.setText(userAllInfoBean.dynamicNum + "");

                // Ends the spinner that autoRefresh or a pull-down started.
                refreshlayout.finishRefresh();


            }
        });

    }

    @Override
    protected void loadData() {
        // Shows the refresh header and fires onRefresh, so the first load goes through the same
        // listener as a manual pull.
        refreshlayout.autoRefresh();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills every @BindView field from the window's views; they stay null until this returns.
        ButterKnife.bind(this);
    }
}
