/*
 * Shows a paged list of the user's fans, where each row can follow or unfollow. Pull-to-refresh
 * and load-more request pages through MineFrgViewModel. The fansList observer fills the adapter
 * and closes the matching indicator. A follow or unfollow from a row goes through followFans,
 * whose result triggers a toast and a full refresh. mineFrgViewModel is created in
 * observeViewModel, so it must run before any list or follow action.
 */
package com.zalmerix.exhibition.view.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.zalmerix.exhibition.view.adapter.homefragment.FansListMineRvAdapter;
import com.zalmerix.exhibition.view.widget.MineCancelFollowDialog;
import com.zalmerix.exhibition.viewmodel.MineFrgViewModel;
import com.zalmerix.exhibition.viewmodel.utils.ToastUtils;
import com.zalmerix.exhibition.viewmodel.utils.Utils;

public class FansListMineActivity extends MyBaseActivity {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;
    @BindView(R.id.cl_title)
    ConstraintLayout clTitle;
    private FansListMineRvAdapter fansListMineRvAdapter;
    private MineFrgViewModel mineFrgViewModel;
    @BindView(R.id.line_1)
    View line1;
    /**
     * Page counter: onRefresh resets it to 1 and each load-more raises it by one.
     */
    private int page=1;
    private int count=0;


    @Override
    protected void initView() {
        setContentView(R.layout.activity_fanslist_mine);
        if (Utils.getNavHeight(this)!=0){
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        ConstraintLayout.LayoutParams titleParams = (ConstraintLayout.LayoutParams) clTitle.getLayoutParams();
        titleParams.topMargin = Utils.getStatusBarHeight(mContext);
        setTiteText();

        refreshlayout.setRefreshHeader(new MaterialHeader(mContext));//下拉刷新动画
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

        fansListMineRvAdapter.setOnItemClickListener(new FansListMineRvAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(final String to_id, final String type) {
                // Only a "cancel" action asks for confirmation first; every other type is sent to
                // followFans at once.
                if ("cancel".equals(type)){//只有取消关注弹窗
                    MineCancelFollowDialog dialog=new MineCancelFollowDialog(mContext,"用户");
                    // The dialog is shown before its listener is attached; no click can arrive
                    // between the two calls, so the "submit" choice still reaches the listener.
                    dialog.show();
                    dialog.setOnItemClickListener(new MineCancelFollowDialog.OnItemClickListener() {
                        @Override
                        public void onItemClick(String action) {
                            if ("submit".equals(action)){
                                // to_id and type are final so this inner listener can read them
                                // when the dialog choice arrives later.
                                mineFrgViewModel.followFans(to_id,type);
                            }
                        }
                    });
                }else{
                    mineFrgViewModel.followFans(to_id,type);
                }
            }
        });
        refreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                mineFrgViewModel.getFansList(true,page);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Going back to page 1 and clearing the no-more-data state re-enables load-more
                // after a short earlier page.
                page=1;
                refreshLayout.resetNoMoreData();
                mineFrgViewModel.getFansList(true,page);
            }
        });



    }

    @Override
    protected void loadData() {

    }


    @Override
    protected void observeViewModel() {
        mineFrgViewModel= new ViewModelProvider(this).get(MineFrgViewModel.class);
        mineFrgViewModel.fansList.observe(this, new Observer<FansListBean>() {
            @Override
            public void onChanged(FansListBean fansListBean) {
                FansListBean.ResultBean resultBean=fansListBean.getResult();
                // A null result ends load-more with no more data and returns before the adapter is
                // touched.
                if (resultBean==null){
                    refreshlayout.finishLoadMoreWithNoMoreData();
                    return;
                }
                fansListMineRvAdapter.setDatas(resultBean);
                count=resultBean.getCount();
                // A count below 20 means no further pages, e.g. 7 disables load-more while 20
                // keeps it on.
                if (count<20){
                    refreshlayout.finishLoadMoreWithNoMoreData();
                }
                if (fansListBean.isRefresh()){
                    refreshlayout.finishRefresh();
                }else{
                    refreshlayout.finishLoadMore();
                }
            }
        });
        mineFrgViewModel.fansFollow.observe(this, new Observer<FansFollowBean>() {
            @Override
            public void onChanged(FansFollowBean deleteFollowBean) {
                // Appending an empty string turns a null message into the text "null" instead of
                // passing null to the toast.
                ToastUtils.showShortToast(deleteFollowBean.getMessage()+"");
                refreshlayout.autoRefresh();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private void setTiteText() {
        tvTitle.setText("粉丝");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the foreground reloads from page 1, which also covers the first display.
        refreshlayout.autoRefresh();
    }
}
