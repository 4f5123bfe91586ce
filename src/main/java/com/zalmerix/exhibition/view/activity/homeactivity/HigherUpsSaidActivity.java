/*
 * Shows a meeting screen with one video player above a list of forum entries, both filled from a
 * single HomeFrgViewModel meeting-list request. Each onResume triggers a pull-to-refresh, whose
 * listener resets the paging fields and asks the view model for the list. The LiveData observer
 * then starts the main video only when its URL differs from the last one, and hands the forum
 * entries to the adapter. Tapping an entry plays that entry's video in the same player. The
 * player's scale callback grows the video frame to full size, or shrinks it back to 200dp, while
 * hiding or showing the views around it.
 */
package com.zalmerix.exhibition.view.activity.homeactivity;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.zalmerix.exhibition.model.bean.homefragment.MeetingBbsListBean;
import com.zalmerix.exhibition.view.activity.MyBaseActivity;
import com.zalmerix.exhibition.view.adapter.homefragment.HomeLiveRvAdapter;
import com.zalmerix.exhibition.view.adapter.homefragment.MeetingBbsRvAdapter;
import com.zalmerix.exhibition.viewmodel.HomeFrgViewModel;
import com.zalmerix.exhibition.viewmodel.utils.Utils;
import com.universalvideoview.UniversalMediaController;
import com.universalvideoview.UniversalVideoView;

import java.util.List;

public class HigherUpsSaidActivity extends MyBaseActivity {
    @BindView(R.id.videoView)
    UniversalVideoView videoView;
    @BindView(R.id.media_controller)
    UniversalMediaController mediaController;
    @BindView(R.id.video_layout)
    FrameLayout videoLayout;
    @BindView(R.id.rv_meeting_bbs)
    RecyclerView rvMeetingBbs;
    @BindView(R.id.nsv_person)
    NestedScrollView nsvPerson;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;
    @BindView(R.id.ll_bottom)
    ConstraintLayout llBottom;
    @BindView(R.id.tv_title_line)
    TextView tvTitleLine;

    private HomeLiveRvAdapter rvHomeLiveAdapter;
    private MeetingBbsRvAdapter meetingBbsRvAdapter;
    private HomeFrgViewModel homeFrgViewModel;

    /**
     * Written by onScaleChange with the player's latest fullscreen state and read back there to
     * pick the layout.
     */
    boolean isfullscreen = false;
    /**
     * Reset to 0 on each refresh and incremented in onLoadMore; the request in onRefresh does not
     * take it as an argument.
     */
    private int page = 0;

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.cl_title)
    ConstraintLayout clTitle;
    @BindView(R.id.line_1)
    View line1;
    @BindView(R.id.tv_title2)
    TextView tvTitle2;

    private boolean bbsFinish = false;
    private boolean liveFinish = false;
    /**
     * URL of the main video from the latest list response, starting as null; the observer compares
     * against it so a repeat refresh does not restart playback.
     */
    private String mainVideoUrl;
    @Override
    protected void initView() {
        setContentView(R.layout.activity_higherups_said);
        // A non-zero height means a navigation bar is shown, so translucent navigation is turned
        // off and content is not drawn beneath it; the next statement pushes the title bar down by
        // the status bar height.
        if(Utils.getNavHeight(this)!=0) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        ((ConstraintLayout.LayoutParams)clTitle.getLayoutParams()).topMargin = Utils.getStatusBarHeight(mContext);
        setTitleText();
        refreshlayout.setRefreshHeader(new MaterialHeader(mContext));
        meetingBbsRvAdapter = new MeetingBbsRvAdapter();
        rvMeetingBbs.setAdapter(meetingBbsRvAdapter);
        rvMeetingBbs.setNestedScrollingEnabled(false);
        rvMeetingBbs.setHasFixedSize(true);
        // Only pull-to-refresh is active on this layout; the load-more gesture stays off.
        refreshlayout.setEnableLoadMore(false);


        // The controller is attached up front so the player has its controls before any video path
        // is set.
        videoView.setMediaController(mediaController);

    }

    private void setTitleText() {
        tvTitle.setText("云会议");
    }

    /**
     * Shared by the observer and the item click: it replaces whatever is playing with the given
     * URL and starts it right away, then reattaches the controller to the player.
     */
    private void startVideoView(String video_url){
        videoView.setVideoPath(video_url);
        videoView.start();
        videoView.setMediaController(mediaController);
    }

    private String[] urls;
    @Override
    protected void initEvent() {

        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Of these callbacks, only onScaleChange acts; the playback and buffering events are
        // ignored.
        videoView.setVideoViewCallback(new UniversalVideoView.VideoViewCallback() {
            @Override
            public void onStart(MediaPlayer mediaPlayer) {

            }

            @Override
            public void onBufferingStart(MediaPlayer mediaPlayer) {

            }

            @Override
            public void onBufferingEnd(MediaPlayer mediaPlayer) {

            }

            @Override
            public void onPause(MediaPlayer mediaPlayer) {

            }

            @Override
            public void onScaleChange(boolean isFullscreen) {
                HigherUpsSaidActivity.this.isfullscreen = isFullscreen;
                Log.d("debug,isFullscreen",""+isFullscreen);
                if (HigherUpsSaidActivity.this.isfullscreen) {
                    // Fullscreen: the frame fills its parent, and the bottom bar and title line
                    // are removed from the layout so the video can take the whole space.
                    ViewGroup.LayoutParams layoutParams = videoLayout.getLayoutParams();
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    videoLayout.setLayoutParams(layoutParams);
                    llBottom.setVisibility(View.GONE);
                    tvTitleLine.setVisibility(View.GONE);
                } else {
                    ViewGroup.LayoutParams layoutParams = videoLayout.getLayoutParams();
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    // getDimension returns pixels as a float, and the cast truncates any fraction,
                    // e.g. 525.0 becomes 525.
                    layoutParams.height =(int) getResources().getDimension(R.dimen.dp_200);
                    videoLayout.setLayoutParams(layoutParams);
                    tvTitleLine.setVisibility(View.VISIBLE);
                    llBottom.setVisibility(View.VISIBLE);

                }
            }
        });

        meetingBbsRvAdapter.setOnItemClickListener(new MeetingBbsRvAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(String id, String video_url) {
                // Plays the tapped entry's video without touching mainVideoUrl, so a later refresh
                // keeps this video unless the server's main URL changes.
                startVideoView(video_url);
            }
        });

        refreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                //上拉加载更多
               page++;
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh resets the flags and paging before a new request, so stale state from
                // the previous load is not carried over.
                bbsFinish = false;
                liveFinish = false;
                page = 0;
                // The two fixed arguments go to the meeting-list request; its result arrives
                // through the meetingBbsList observer, not as a return value.
                homeFrgViewModel.getMeetingBbsList("57","8");
            }
        });

    }

    @Override
    protected void observeViewModel() {
        // The provider is scoped to this activity, so the same view model instance, and its
        // LiveData, outlives configuration changes.
        homeFrgViewModel = new ViewModelProvider(this).get(HomeFrgViewModel.class);

        homeFrgViewModel.meetingBbsList.observe(this, new Observer<MeetingBbsListBean>() {
            @Override
            public void onChanged(MeetingBbsListBean meetingBbsListBean) {
                MeetingBbsListBean.ResultBean meetingBbsResult = meetingBbsListBean.getResult();
                List<MeetingBbsListBean.ResultBean.ForumsBean>  forumsBeanList = meetingBbsResult.getForums();
                String video_url = meetingBbsResult.getTencent_video_url();
                // TextUtils.equals treats two nulls as equal: on the first load null differs from,
                // say, "a", so "a" plays, and a later response with "a" again leaves playback
                // alone.
                if (!TextUtils.equals(video_url, mainVideoUrl)) {
                    mainVideoUrl = video_url;
                    startVideoView(video_url);
                }
                // The adapter gets the new list first, then finishRefresh hides the refresh header
                // that onResume's autoRefresh opened.
                meetingBbsRvAdapter.setDatas(forumsBeanList);
                refreshlayout.finishRefresh();
            }
        });
    }


    @Override
    protected void loadData() {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (newConfig.orientation == ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {

        } else if (newConfig.orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {

        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // autoRefresh shows the header and fires the onRefresh listener set in initEvent, so the
        // list and video are reloaded each time the screen comes back to the front.
        refreshlayout.autoRefresh();
    }

    @Override
    protected void onDestroy() {
        // The player is paused and closed before super.onDestroy, while the view is still
        // attached.
        videoView.pause();
        videoView.closePlayer();
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills every @BindView field by looking the views up in this activity's window.
        ButterKnife.bind(this);
    }


}
