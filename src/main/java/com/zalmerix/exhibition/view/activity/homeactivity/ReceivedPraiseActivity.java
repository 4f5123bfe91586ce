/*
 * Shows the praise the user has received, loaded from MsgFrgViewModel.praiseNumber into a
 * ReceivedPraiseRvAdapter inside a pull-to-refresh layout. Every onResume calls autoRefresh, whose
 * onRefresh asks the view model for getPraiseNumber; the praiseNumber observer fills the adapter
 * and the loadingCommand observer ends the refresh animation. Load-more requests nothing and only
 * closes its footer after a delay. msgFrgViewModel is assigned only in observeViewModel, so that
 * must run before the first refresh fires.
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
import com.zalmerix.exhibition.model.bean.messagefragment.PraiseNumberMsgBean;
import com.zalmerix.exhibition.view.activity.MyBaseActivity;
import com.zalmerix.exhibition.view.adapter.homefragment.ReceivedPraiseRvAdapter;
import com.zalmerix.exhibition.viewmodel.MsgFrgViewModel;
import com.zalmerix.exhibition.viewmodel.interfaces.LoadingVmCallBack;
import com.zalmerix.exhibition.viewmodel.utils.ChangeLanguageUtil;
import com.zalmerix.exhibition.viewmodel.utils.Utils;

import java.util.List;

public class ReceivedPraiseActivity extends MyBaseActivity {

    /**
     * Created empty in initView; only the praiseNumber observer puts data into it.
     */
    private ReceivedPraiseRvAdapter receivedPraiseRvAdapter;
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
     * Obtained from ViewModelProvider in observeViewModel and shared by the refresh listener and
     * both observers; it is null until then.
     */
    private MsgFrgViewModel msgFrgViewModel;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_receivedpraise);
        // When the navigation bar has a non-zero height, the translucent-navigation flag is
        // cleared so content is laid out above the bar rather than behind it.
        if (Utils.getNavHeight(this) != 0) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) clTitle.getLayoutParams();
        // Pushes the title bar down by the status bar height; the params object is edited in
        // place.
        layoutParams.topMargin = Utils.getStatusBarHeight(mContext);

        setTiteText();
        // The clear-read action is hidden on this screen.
        llCleanIsreaded.setVisibility(View.GONE);

        refreshlayout.setRefreshHeader(new MaterialHeader(mContext));
        // The RecyclerView scrolls as part of the surrounding NestedScrollView instead of on its
        // own, which is why scrollUp scrolls the outer view.
        rvList.setNestedScrollingEnabled(false);
        receivedPraiseRvAdapter = new ReceivedPraiseRvAdapter(0);
        rvList.setAdapter(receivedPraiseRvAdapter);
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
                // No paging here: the footer is just closed after 1000 ms.
                refreshLayout.finishLoadMore(1000);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                msgFrgViewModel.getPraiseNumber();
            }
        });
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void observeViewModel() {
        msgFrgViewModel = new ViewModelProvider(this).get(MsgFrgViewModel.class);
        msgFrgViewModel.praiseNumber.observe(this, new Observer<PraiseNumberMsgBean>() {
            @Override
            public void onChanged(PraiseNumberMsgBean bean) {

                List<PraiseNumberMsgBean.FeedBean> list = bean.getFeed();
                // A null or empty feed clears the adapter with null and leaves the scroll position
                // alone; a non-empty feed replaces the data and jumps back to the top.
                if (list != null && list.size() > 0) {
                    receivedPraiseRvAdapter.setDatas(list);
                    scrollUp();
                } else {
                    receivedPraiseRvAdapter.setDatas(null);
                }

            }
        });

        msgFrgViewModel.loadingCommand.observe(this, action -> action.exec(new LoadingVmCallBack() {
            @Override
            public void onLoadingStart(boolean isNeedLoadingCover) {

            }

            @Override
            public void onLoadingEnd(boolean isNeedLoadingCover) {
                // Only loads that asked for a loading cover end the pull-to-refresh animation; the
                // start event is ignored.
                if (isNeedLoadingCover) {
                    refreshlayout.finishRefresh();
                }
            }
        }));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Triggers onRefresh, so the list is fetched again each time the screen returns to the
        // foreground.
        refreshlayout.autoRefresh();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding searches the window's decor view, so the layout must already be set as
        // content view when this runs.
        ButterKnife.bind(this);
    }

    private void setTiteText() {
        tvTitle.setText(ChangeLanguageUtil.getString(R.string.title_receivedpraise));
    }

    private void scrollUp() {
        nscrollviewHome.smoothScrollTo(0, 0);
    }
}
