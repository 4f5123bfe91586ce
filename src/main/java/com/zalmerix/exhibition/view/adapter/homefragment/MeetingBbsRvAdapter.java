/*
 * Lists forum entries as cards with a cover image and a title. setDatas replaces the list and
 * redraws, and getItemCount reads the list's size directly. On a tap, the registered listener
 * receives the entry's pid and video URL, read from the bean when the row was bound.
 */
package com.zalmerix.exhibition.view.adapter.homefragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.model.bean.homefragment.MeetingBbsListBean;
import com.zalmerix.exhibition.view.widget.FlutteringViewLayout.FlutteringViewLayout;
import com.zalmerix.exhibition.view.widget.GlideRoundedCornersTransform;
import com.zalmerix.exhibition.viewmodel.utils.AppContextUtil;

import java.util.ArrayList;
import java.util.List;

public class MeetingBbsRvAdapter extends RecyclerView.Adapter {

    /**
     * Starts empty, so no rows show before setDatas; after that call, this is the caller's list
     * object itself.
     */
    private List<MeetingBbsListBean.ResultBean.ForumsBean> data = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view = LayoutInflater.from(AppContextUtil.appContex).inflate(R.layout.item_meeting_bbs, parent, false);
        holder = new LiveHolder(view);
        return holder;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        LiveHolder lh = (LiveHolder) holder;
        // pid and the video URL are read now and captured by the click listener below, so a tap
        // reports the entry last bound to this view.
        MeetingBbsListBean.ResultBean.ForumsBean bean = data.get(position);
        String pid = bean.getPid();
        String tencent_video_url = bean.getTencent_video_url();
        String tencent_img_url = bean.getTencent_img_url();
        // The cover loads with corner value 10 on the top corners and falls back to a bundled
        // sample image if the load fails.
        Glide.with(AppContextUtil.appContex).load(tencent_img_url).apply(RequestOptions.bitmapTransform(new GlideRoundedCornersTransform(10, GlideRoundedCornersTransform.CornerType.TOP))).error(R.mipmap.ic_sample6).into(lh.iv_live);
        // A null title is shown as the word null, since ""+null gives that string.
        lh.tvtitle.setText(""+bean.getTitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemClickListener!=null){
                    onItemClickListener.OnItemClick(pid, tencent_video_url);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }



    /**
     * Keeps the given list and redraws every row. The list must not be null, since getItemCount
     * calls size() on it.
     */
    public void setDatas(List<MeetingBbsListBean.ResultBean.ForumsBean> data){
        this.data = data;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Receivers get the pid and video URL strings as the bean held them; either may be null if
     * that bean field was null.
     */
    public interface OnItemClickListener{
        void OnItemClick(String pid, String videoUrl);
    }

    class LiveHolder extends RecyclerView.ViewHolder {
        private ImageView iv_live;
        private FlutteringViewLayout heart_layout;
        private TextView tvtitle;
        private TextView tv_time;

        public LiveHolder(View view) {
            super(view);
            iv_live = view.findViewById(R.id.iv_live);
            heart_layout = view.findViewById(R.id.heart_layout);
            tvtitle = view.findViewById(R.id.tv_title);
            tv_time = view.findViewById(R.id.tv_time);
        }
    }
}
