/*
 * Shows a pager-style list of video items: a RecyclerView with a PagerSnapHelper and a
 * Test2RvAdapter, which starts at the position passed in the intent and plays whatever item the
 * list comes to rest on. The base activity's hooks split the work: initView sets the layout,
 * adapter and snapping, initEvent adds the tap toast and the scroll listener, and loadData jumps
 * to the starting item. Both the scroll listener and loadData start playback through the adapter's
 * playVideo.
 */
package com.zalmerix.exhibition.view.activity.homeactivity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.view.activity.MyBaseActivity;
import com.zalmerix.exhibition.view.adapter.homefragment.Test2RvAdapter;
import com.zalmerix.exhibition.viewmodel.utils.LogUtil;
import com.zalmerix.exhibition.viewmodel.utils.ToastUtils;

public class Test2Activity extends MyBaseActivity {


    @BindView(R.id.rv_video)
    RecyclerView rvVideo;
    private int topPosition=0;
    private Test2RvAdapter testRvAdapter;
    /**
     * Attached to rvVideo so that a fling settles with one item aligned rather than coasting
     * freely, which lets the idle handler below treat the first visible item as the current one.
     */
    private PagerSnapHelper pagerSnapHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected void initView() {
        setContentView(R.layout.test2);

        testRvAdapter = new Test2RvAdapter(10);
        pagerSnapHelper = new PagerSnapHelper();
        //设置item的滑动方式
        pagerSnapHelper.attachToRecyclerView(rvVideo);
        rvVideo.setAdapter(testRvAdapter);
    }

    @Override
    protected void initEvent() {
        testRvAdapter.setOnItemClickListener(new Test2RvAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                // Shows the tapped item's adapter position as a short toast. Nothing else happens
                // on a tap.
                ToastUtils.showShortToast("点击了"+position);
            }
        });
        rvVideo.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //当RecyclerView的滑动状态是静止则进入判断
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //获取LayoutManager
                    RecyclerView.LayoutManager layoutManager = rvVideo.getLayoutManager();
                    // The instanceof check guards the cast: if the layout manager is unset or of
                    // another kind, no video is started.
                    if (layoutManager instanceof LinearLayoutManager) {
                        //获取当前第一个可见Item的位置和最后一个可见Item的位置
                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                        //获取第一个可见的item的位置
                        int firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                        //获取最后一个可见的item的位置
                        int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                        LogUtil.logD("debug,","first:"+firstVisibleItem+",last:"+lastVisibleItem);
                        //播放第一个可见的item
                        final int position_now = firstVisibleItem;
                        // Playback is requested again on every return to idle, including a drag
                        // that ends on the same item.
                        testRvAdapter.playVideo(position_now);

                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    @Override
    protected void loadData() {

        // Reads the "position" extra that TestActivity's click handler puts in the intent. When
        // the extra is missing, it falls back to item 0.
        int mposition = getIntent().getIntExtra("position",0);
        rvVideo.scrollToPosition(mposition);
        // A jump with scrollToPosition does not pass through a scroll-state change to idle, so the
        // listener would not start this item. It is played directly here instead.
        testRvAdapter.playVideo(mposition);
    }

    @Override
    protected void observeViewModel() {

    }
}
