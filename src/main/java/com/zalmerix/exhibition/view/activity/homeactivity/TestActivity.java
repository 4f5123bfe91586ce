/*
 * Shows a RecyclerView of video items backed by a TestRvAdapter that is also handed the list
 * itself, and sends taps on to Test2Activity. While the list moves, Glide's image requests are
 * paused, and they resume once it is idle. On idle the activity also picks an item to play, based
 * on the first visible position. A tap on position 0 is ignored, and any other tap opens
 * Test2Activity with the position shifted down by one, which that activity reads as its "position"
 * extra.
 */
package com.zalmerix.exhibition.view.activity.homeactivity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.view.activity.MyBaseActivity;
import com.zalmerix.exhibition.view.adapter.homefragment.TestRvAdapter;
import com.zalmerix.exhibition.viewmodel.utils.AppContextUtil;
import com.zalmerix.exhibition.viewmodel.utils.LogUtil;
import com.zalmerix.exhibition.viewmodel.utils.ToastUtils;

public class TestActivity extends MyBaseActivity {


    @BindView(R.id.rv_video)
    RecyclerView rvVideo;
    private int topPosition=0;
    private TestRvAdapter testRvAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected void initView() {
        setContentView(R.layout.test);
        testRvAdapter = new TestRvAdapter(rvVideo,10);
        rvVideo.setAdapter(testRvAdapter);
    }

    @Override
    protected void initEvent() {
        testRvAdapter.setOnItemClickListener(new TestRvAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                // Tapping position 0 returns without a toast or any navigation.
                if (position == 0){
                    return;
                }else {
                    // The index sent on is one less than the adapter position: a tap on position 3
                    // shows "3 clicked" style text for 2 and opens Test2Activity at 2.
                    int mPosition = position - 1;
                    ToastUtils.showShortToast("点击了"+mPosition);
                    Intent intent = new Intent(mContext,Test2Activity.class);
                    intent.putExtra("position",mPosition);
                    startActivity(intent);
                }

            }
        });
        rvVideo.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loads are paused in the dragging and settling states and resumed only on idle,
                // so image loads do not compete with scrolling. The application context ties the
                // request manager to the app rather than to this activity.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Glide.with(AppContextUtil.appContex).resumeRequests();
                } else {
                    Glide.with(AppContextUtil.appContex).pauseRequests();
                }
                //当RecyclerView的滑动状态是静止则进入判断
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //获取LayoutManager
                    RecyclerView.LayoutManager layoutManager = rvVideo.getLayoutManager();
                    // The instanceof check guards the cast: with another kind of layout manager,
                    // or none, nothing is played.
                    if (layoutManager instanceof LinearLayoutManager) {
                        //获取当前第一个可见Item的位置和最后一个可见Item的位置
                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                        //获取第一个可见的item的位置
                        int firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                        //获取最后一个可见的item的位置
                        int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                        LogUtil.logD("debug,","first:"+firstVisibleItem+",last:"+lastVisibleItem);
                        // The played position is one past the first visible one, except when the
                        // first visible position is 9, which is played as is. For example, first
                        // visible 4 plays 5, and first visible 9 plays 9.
                        int mPosition = firstVisibleItem;
                        if (firstVisibleItem==9){
                        }else{
                            mPosition++;
                        }
                        // Playback is requested again on every return to idle, even when the
                        // chosen position has not changed.
                        testRvAdapter.playVideo(mPosition);
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);


            }
        });
    }
    private int itemHeight=1;
    private int mPosition = 0;
    private boolean keyDown =false;
    private int topHeight=0;
    private void initItemHeight(){
        topHeight =  testRvAdapter.getItemHeight(0);
        itemHeight = testRvAdapter.getItemHeight(1);
    }
    private int  isFirstTop=0;
    @Override
    protected void loadData() {



    }

    @Override
    protected void observeViewModel() {

    }
}
