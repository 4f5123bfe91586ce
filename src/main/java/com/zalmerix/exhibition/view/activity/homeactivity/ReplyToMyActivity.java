/*
 * Shows replies to the user, reloaded through MsgFrgViewModel.getReplyNumber. As on the praise
 * screen, onResume's autoRefresh calls onRefresh, the replyNumber observer updates the adapter,
 * and the loadingCommand observer ends the refresh animation when a loading cover was requested.
 * This adapter takes a count rather than a list: the observer walks comment, then get_$16, then
 * its user list, and passes that list's size, or 0 when any step is null or empty. msgFrgViewModel
 * is assigned only in observeViewModel, so that must run before the first refresh.
 */
package com.zalmerix.exhibition.view.activity.homeactivity;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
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
import com.zalmerix.exhibition.model.bean.messagefragment.ReplyNumberMsgBean;
import com.zalmerix.exhibition.view.activity.MyBaseActivity;
import com.zalmerix.exhibition.view.adapter.homefragment.ReplyToMyRvAdapter;
import com.zalmerix.exhibition.viewmodel.MsgFrgViewModel;
import com.zalmerix.exhibition.viewmodel.interfaces.LoadingVmCallBack;
import com.zalmerix.exhibition.viewmodel.utils.ChangeLanguageUtil;
import com.zalmerix.exhibition.viewmodel.utils.Utils;

import java.util.List;

public class ReplyToMyActivity extends MyBaseActivity {

    private ReplyToMyRvAdapter replyToMyRvAdapter;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.cl_title)
    ConstraintLayout clTitle;
    @BindView(R.id.line_1)
    View line1;
    @BindView(R.id.ll_clean_isreaded)
    LinearLayout llCleanIsreaded;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.nscrollview_home)
    NestedScrollView nscrollviewHome;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;

    /**
     * Null until observeViewModel runs; used by onRefresh and both observers.
     */
    private MsgFrgViewModel msgFrgViewModel;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_replytomy);
        // With a non-zero navigation bar height the translucent-navigation flag is cleared so
        // content stays above the bar.
        if (Utils.getNavHeight(this) != 0) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) clTitle.getLayoutParams();
        // Moves the title bar below the status bar by editing its params in place.
        layoutParams.topMargin = Utils.getStatusBarHeight(mContext);

        setTiteText();

        refreshlayout.setRefreshHeader(new MaterialHeader(mContext));
        // Leaves scrolling to the NestedScrollView, which scrollUp moves.
        rvList.setNestedScrollingEnabled(false);
        replyToMyRvAdapter = new ReplyToMyRvAdapter(0);
        rvList.setAdapter(replyToMyRvAdapter);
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
                // Closes the load-more footer after 1000 ms and passes 2 to addDatas; nothing is
                // requested from the view model.
                refreshLayout.finishLoadMore(1000);
                replyToMyRvAdapter.addDatas(2);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                msgFrgViewModel.getReplyNumber();
            }
        });
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void observeViewModel() {
        msgFrgViewModel = new ViewModelProvider(this).get(MsgFrgViewModel.class);
        msgFrgViewModel.replyNumber.observe(this, new Observer<ReplyNumberMsgBean>() {
            @Override
            public void onChanged(ReplyNumberMsgBean bean) {
                ReplyNumberMsgBean.CommentBean commentBean = bean.getComment();
                // Every null or empty step along comment, get_$16, userList ends in setDatas(0);
                // for example a user list of three entries gives setDatas(3).
                if (commentBean == null) {
                    replyToMyRvAdapter.setDatas(0);
                } else {
                    ReplyNumberMsgBean.CommentBean._$16Bean _$16Bean = commentBean.get_$16();
                    if (_$16Bean == null) {
                        replyToMyRvAdapter.setDatas(0);
                    } else {
                        List<ReplyNumberMsgBean.CommentBean._$16Bean.UserListBeanX> list = _$16Bean.getUserList();
                        if (list != null && list.size() > 0) {
                            replyToMyRvAdapter.setDatas(list.size());
                        } else {
                            replyToMyRvAdapter.setDatas(0);
                        }
                    }
                }

                // Runs after every result, including an empty one, so the list always starts at
                // the top after a refresh.
                scrollUp();
            }
        });

        msgFrgViewModel.loadingCommand.observe(this, action -> action.exec(new LoadingVmCallBack() {
            @Override
            public void onLoadingStart(boolean isNeedLoadingCover) {

            }

            @Override
            public void onLoadingEnd(boolean isNeedLoadingCover) {
                // Only loads that asked for a loading cover stop the pull-to-refresh animation;
                // the start event is ignored.
                if (isNeedLoadingCover) {
                    refreshlayout.finishRefresh();
                }
            }
        }));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fires onRefresh on every return to the foreground, so replies are fetched again each
        // time.
        refreshlayout.autoRefresh();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding looks up views in the decor view, so the layout must already be the content
        // view here.
        ButterKnife.bind(this);
    }

    private void setTiteText() {
        tvTitle.setText(ChangeLanguageUtil.getString(R.string.title_order_history));
    }

    private void scrollUp() {
        nscrollviewHome.smoothScrollTo(0, 0);
    }
}
