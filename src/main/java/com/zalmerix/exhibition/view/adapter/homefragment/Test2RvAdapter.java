/*
 * Drives a list whose length is a plain count, with one chosen row playing a video while the
 * others show a cover image and a play icon. The count is set in the constructor and changed by
 * setDatas or addDatas, since rows carry no data of their own. playVideo records which position
 * should play and rebinds every row. Each bind then starts the player in the chosen row and pauses
 * and closes it in every other row. Row clicks report only their position to the listener.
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

public class Test2RvAdapter extends RecyclerView.Adapter {

    private OnItemClickListener onItemClickListener;
    private int itemCount;
    /**
     * Position of the row that should play; with 0 the first row plays from the start.
     */
    private int play = 0;


    /**
     * onBindViewHolder only ever loads the first entry.
     */
    private String urls[] = new String[]{"http://APP_ID.vod2.myqcloud.com/SUB_APP_ID/a89239a15285890807280011057/42f24eb9253d6f5adb13d4b7.mp4",
            "http://APP_ID.vod2.myqcloud.com/SUB_APP_ID/d20aca445285890810530047527/23f9a724e7534a810be18c47.mp4"};


    public Test2RvAdapter(int itemCount) {
        this.itemCount = itemCount;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(AppContextUtil.appContex).inflate(R.layout.test2_item_rv, parent, false);
        RecyclerView.ViewHolder holder = new LiveHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final LiveHolder liveHolder = (LiveHolder) holder;

        // The cover is a fixed bundled image, and Glide shows a tenth-size thumbnail of it while
        // the full image decodes.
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


        // The row that is already playing at this position keeps its player as it is.
        if (position == play && liveHolder.playingPosition == position && liveHolder.videoView.isPlaying()) {
            return;
        }
        // The path is set before the play-or-stop choice, so even a row that is about to be closed
        // gets the first URL loaded.
        liveHolder.videoView.setVideoPath(urls[0]);
        if (position == play) {
            liveHolder.iv_goods.setVisibility(View.GONE);
            liveHolder.iv_play.setVisibility(View.GONE);
            // Recording the position lets a later rebind of this holder at the same position take
            // the early return above.
            liveHolder.playingPosition = position;
            liveHolder.videoView.start();
        } else {
            liveHolder.iv_goods.setVisibility(View.VISIBLE);
            liveHolder.iv_play.setVisibility(View.VISIBLE);
            // -1 matches no position, so the next bind of this holder cannot take the early
            // return.
            liveHolder.playingPosition = -1;
            liveHolder.videoView.pause();
            liveHolder.videoView.closePlayer();
        }

    }


    @Override
    public int getItemCount() {
        return itemCount;
    }

    public void playVideo(int position) {
        // A repeated call for the position that is already playing returns before
        // notifyDataSetChanged, so that row is not rebound.
        if (play == position) { //已经播放着的,就不要再播放了
            return;
        }
        this.play = position;
        notifyDataSetChanged();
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
        // addDatas grows the count by the given amount, while setDatas replaces it. Both rebind
        // every row, and the playing row passes through the early return in onBindViewHolder.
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
        /**
         * Position that this holder's player was started for, or -1 when it is stopped. It is kept
         * per holder because RecyclerView reuses holders across positions.
         */
        private int playingPosition = -1;

        public LiveHolder(View itemView) {
            super(itemView);
            iv_goods = itemView.findViewById(R.id.iv_goods);
            iv_play = itemView.findViewById(R.id.iv_play);
            videoView = itemView.findViewById(R.id.videoView);
        }
    }
}
