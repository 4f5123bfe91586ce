/*
 * Shows numbered rows, each with a Lottie button that switches between two animations according to
 * a per-position flag. arr holds that flag, true for every new row, and the constructor, setDatas
 * and addDatas grow it so it has at least as many entries as there are rows. A click flips the
 * flag and plays the loaded animation; when the animation ends the row is rebound, which loads the
 * animation for the new state at its first frame. The click position is also handed to the
 * listener set through setOnItemClickListener.
 */
package com.zalmerix.exhibition.view.adapter.homefragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.viewmodel.utils.AppContextUtil;
import com.zalmerix.exhibition.viewmodel.utils.LogUtil;

import java.util.ArrayList;

public class Test4RvAdapter extends RecyclerView.Adapter {

    private OnItemClickListener onItemClickListener;
    private int itemCount;
    private int play = 0;


    private String urls[] = new String[]{"http://APP_ID.vod2.myqcloud.com/SUB_APP_ID/a89239a15285890807280011057/42f24eb9253d6f5adb13d4b7.mp4",
            "http://APP_ID.vod2.myqcloud.com/SUB_APP_ID/d20aca445285890810530047527/23f9a724e7534a810be18c47.mp4"};

    /**
     * One flag per adapter position. The list only ever grows, so after setDatas lowers the count,
     * the entries past the row count stay in place.
     */
    private ArrayList<Boolean> arr;


    public Test4RvAdapter(int itemCount) {
        this.itemCount = itemCount;
        this.arr = new ArrayList<>();
        for (int i = 0; i < itemCount; i++) {
            arr.add(true);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        
            View itemView = LayoutInflater.from(AppContextUtil.appContex).inflate(R.layout.test4_item_rv, parent, false);
            RecyclerView.ViewHolder holder = new LiveHolder(itemView);

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final LiveHolder liveHolder = (LiveHolder) holder;

        liveHolder.tv_test.setText(""+position);

        // This read stays in range because every method that changes itemCount first grows arr to
        // at least that size.
        Boolean aBoolean = arr.get(position);
        LogUtil.logD("debug,tag",aBoolean+","+position);

        // true loads the subscribe animation and false the cancel one. setProgress(0) then resets
        // to the first frame, which matters for a reused view that may still show the last frame
        // of an earlier animation.
        if (aBoolean) {
            liveHolder.lav.setAnimation("to_subscribe.json");
        } else {
            liveHolder.lav.setAnimation("to_cancel_subscribe.json");
        }
        liveHolder.lav.setProgress(0);

        liveHolder.lav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new value is the opposite of aBoolean as read at bind time, and the row is
                // not rebound until the animation ends.
                arr.set(position,!aBoolean);
                liveHolder.lav.playAnimation();
                // A new listener is added on every click and removes itself once the animation
                // ends, so a reused view does not keep calling notifyItemChanged for older positions.
                liveHolder.lav.addAnimatorListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        liveHolder.lav.removeAnimatorListener(this);
                        // notifyItemChanged rebinds only this position, which loads the animation
                        // for the flipped flag at progress 0.
                        notifyItemChanged(position);
                    }
                });

                if (onItemClickListener != null) {
                    onItemClickListener.OnItemClick(position);
                }
            }
        });

    }


    @Override
    public int getItemCount() {
        return itemCount;
    }

    /**
     * Records the position and rebinds every row, unless the position already equals play.
     */
    public void playVideo(int position) {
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
        // 状态列表需覆盖所有条目
        while (arr.size() < this.itemCount) {
            arr.add(true);
        }
        notifyDataSetChanged();
    }

    /**
     * 加载更多添加数据
     * @param itemCount
     */
    public void addDatas(int itemCount) {
        // Example: built with 10 rows, arr has 10 entries. addDatas(5) raises the count to 15 and
        // adds 5 more entries. A later setDatas(8) lowers the count to 8 and leaves all 15
        // entries.
        this.itemCount += itemCount;
        // 状态列表需覆盖所有条目
        while (arr.size() < this.itemCount) {
            arr.add(true);
        }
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
        /**
         * Its animation asset is replaced on each bind, so the same view can serve either state.
         */
        private final LottieAnimationView lav;
        private final TextView tv_test;

        public LiveHolder(View itemView) {
            super(itemView);
            lav = itemView.findViewById(R.id.lav);
            tv_test = itemView.findViewById(R.id.tv_test);
        }
    }
}
