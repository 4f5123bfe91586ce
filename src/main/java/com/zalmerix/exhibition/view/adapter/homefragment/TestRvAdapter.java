/*
 * Feeds a video list whose first and last rows use a separate top layout, while each row in
 * between holds a cover image and a video player. The adapter keeps one chosen position, starting
 * at the first video row. playVideo changes that position and rebinds every row, and each video
 * row then starts its player if it is the chosen one and pauses and closes it otherwise. The
 * adapter also keeps the most recently created view of each layout, and getItemHeight reports
 * measured row heights from those views.
 */
package com.zalmerix.exhibition.view.adapter.homefragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.viewmodel.utils.AppContextUtil;
import com.universalvideoview.UniversalVideoView;

public class TestRvAdapter extends RecyclerView.Adapter {

    private OnItemClickListener onItemClickListener;
    private int itemCount;
    /**
     * Last top-layout view created; each new one replaces it, and only its measured height is
     * read.
     */
    private View topItem;
    /**
     * Last video-row view created; each new one replaces it, and only its measured height is read.
     */
    private View liveItem;
    /**
     * Starts at 1 because position 0 is the top row, which has no player.
     */
    private int play = 1;
    private boolean isScrolling = false;
    private String urls[] = new String[]{"http://APP_ID.vod2.myqcloud.com/SUB_APP_ID/a89239a15285890807280011057/42f24eb9253d6f5adb13d4b7.mp4",
            "http://APP_ID.vod2.myqcloud.com/SUB_APP_ID/d20aca445285890810530047527/23f9a724e7534a810be18c47.mp4"};
    private final RecyclerView rvVideo;


    public TestRvAdapter(RecyclerView rvVideo, int itemCount) {
        this.rvVideo = rvVideo;
        this.itemCount = itemCount;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType, so 0 builds a TopHolder and any other value builds
        // a LiveHolder.
        RecyclerView.ViewHolder holder = null;
        if (viewType == 0) {
            View inflate = LayoutInflater.from(AppContextUtil.appContex).inflate(R.layout.test_top, parent, false);
            holder = new TopHolder(inflate);
            topItem = holder.itemView;
        } else {
            View itemView = LayoutInflater.from(AppContextUtil.appContex).inflate(R.layout.test_item_rv, parent, false);
            holder = new LiveHolder(itemView);
            liveItem = holder.itemView;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // First and last rows have nothing to bind, so only video rows get past this check.
        if (getItemViewType(position) != 0) {

            final LiveHolder liveHolder = (LiveHolder) holder;

            Glide.with(AppContextUtil.appContex)
                    .load(R.mipmap.ic_sample6)
                    .thumbnail(0.1f)
                    .into(liveHolder.iv_goods);


            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.OnItemClick(position);
                    }
                }
            });


            // The path is kept only for the chosen row while it is already playing, so a rebind
            // from notifyDataSetChanged does not reload it. Every other case loads the first URL
            // again.
            if (position != play || !liveHolder.videoView.isPlaying()) {
                liveHolder.videoView.setVideoPath(urls[0]);
            }
            if (position == play) {
                liveHolder.iv_goods.setVisibility(View.GONE);
                liveHolder.iv_play.setVisibility(View.GONE);
                // start() is also reached for a row that is already playing; only the path reset
                // above is skipped for it.
                liveHolder.videoView.start();
            } else {
                liveHolder.iv_goods.setVisibility(View.VISIBLE);
                liveHolder.iv_play.setVisibility(View.VISIBLE);
                liveHolder.videoView.pause();
                liveHolder.videoView.closePlayer();
            }
        }
    }


    @Override
    public int getItemCount() {
        return itemCount;
    }


    @Override
    public int getItemViewType(int position) {
        // Example with itemCount 6: positions 0 and 5 are type 0, and positions 1 to 4 are type 1.
        // With itemCount 1 the single row is type 0.
        if (position == 0 || position == (getItemCount() - 1)) {
            return 0;
        } else {
            return 1;
        }
    }

    public void playVideo(int position) {
        if (play == position) { //已经播放着的,就不要再播放了
            return;
        }
        this.play = position;
        notifyDataSetChanged();
    }

    /**
     * Stores the flag and rebinds every row, which reruns the play-or-stop choice for each video
     * row on screen.
     */
    public void setScrolling(boolean scrolling) {
        isScrolling = scrolling;
        notifyDataSetChanged();
    }

    /**
     * Returns the measured height of the last created view of the matching kind, or 0 if no such
     * view has been created yet. Position 0 uses the top view, and every other position uses the
     * video-row view.
     */
    public int getItemHeight(int position) {
        if (position != 0) {
            if (liveItem != null) {
                return liveItem.getMeasuredHeight();
            }
        } else {
            if (topItem != null) {
                return topItem.getMeasuredHeight();
            }
        }

        return 0;

    }

    /***
     * 第一次加载置换数据
     * @param itemCount
     */
    public void setDatas(int itemCount) {
        this.itemCount = itemCount;
        notifyDataSetChanged();
    }

    /**
     * 加载更多添加数据
     * @param itemCount
     */
    public void addDatas(int itemCount) {
        // Adds to the count instead of replacing it, so the last position moves. After the rebind,
        // the old bottom row becomes a video row.
        this.itemCount += itemCount;
        notifyDataSetChanged();
    }

    /****************************************
     * 点击事件定义
     ****************************************/

    public interface OnItemClickListener {
        void OnItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /********************
     * holder
     *********************/
    class TopHolder extends RecyclerView.ViewHolder {
        public TopHolder(View itemView) {
            super(itemView);

        }
    }

    class LiveHolder extends RecyclerView.ViewHolder {
        private final ImageView iv_goods;
        private final ImageView iv_play;
        private final UniversalVideoView videoView;

        public LiveHolder(View itemView) {
            super(itemView);
            iv_goods = itemView.findViewById(R.id.iv_goods);
            iv_play = itemView.findViewById(R.id.iv_play);
            videoView = itemView.findViewById(R.id.videoView);
        }
    }
}
