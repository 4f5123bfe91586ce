/*
 * Shows praise entries in a RecyclerView, each row holding a post's text and image plus the name,
 * time and avatar of its first liker. setDatas replaces the list and addDatas appends to it, and
 * both call notifyDataSetChanged so every visible row is bound again. onBindViewHolder reads the
 * entry at the row's position and fills a MyHolder, whose views are looked up once when the row is
 * created. A tap on a row passes its position to the OnItemClickListener given through
 * setOnItemClickListener.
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
import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.model.bean.messagefragment.PraiseNumberMsgBean;
import com.zalmerix.exhibition.viewmodel.interfaces.OnItemClickListener;
import com.zalmerix.exhibition.viewmodel.utils.AppContextUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 点赞页面适配器
 */
public class ReceivedPraiseRvAdapter extends RecyclerView.Adapter {
    private OnItemClickListener onItemClickListener;

    /**
     * Starts as an empty list, so getItemCount gives 0 and addDatas can append before any setDatas
     * call.
     */
    private List<PraiseNumberMsgBean.FeedBean> data = new ArrayList<>();

    public ReceivedPraiseRvAdapter(int count) {

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed so its layout params apply, but attachToRoot is false because
        // RecyclerView attaches the row itself.
        View inflate = LayoutInflater.from(AppContextUtil.appContex).inflate(R.layout.item_replytomy_msg, parent, false);
        MyHolder myHolder = new MyHolder(inflate);
        return myHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyHolder myHolder = (MyHolder) holder;
        // The listener is set again on every bind, so a recycled view reports the position of the
        // row it now shows, as captured at bind time.
        myHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.OnItemClick(position);
                }
            }
        });
        PraiseNumberMsgBean.FeedBean bean = data.get(position);
        // A null entry skips every view update below, although the click listener above is already
        // set.
        if (bean == null) {
            return;
        }
        String content = bean.getContent();//动态内容
        String file_url = bean.getFile_url();//动态图
        String id = bean.getId();
        List<PraiseNumberMsgBean.FeedBean.UserListBean> userList = bean.getUserList();//点赞人内容
        // Only the first liker is shown; with no likers the name, date and avatar views are
        // cleared.
        if (userList != null && userList.size() > 0) {
            PraiseNumberMsgBean.FeedBean.UserListBean userListBean = userList.get(0);
            String add_time = userListBean.getAdd_time();
            String touxiang = userListBean.getTouxiang();
            String first_name = userListBean.getFirst_name();
            // Appending an empty string goes through String.valueOf, so a null name or time shows
            // as the text "null" rather than failing.
            myHolder.tv_name.setText(first_name + "");
            myHolder.tv_date.setText(add_time + "");
            // Loads the avatar into the circular view and shows ic_sample7 if the load fails.
            Glide.with(AppContextUtil.appContex).load(touxiang).error(R.mipmap.ic_sample7).into(myHolder.civ_head);
        } else {
            myHolder.tv_name.setText("");
            myHolder.tv_date.setText("");
            // Clearing cancels any pending avatar load, so a recycled row does not show the
            // previous liker's picture.
            Glide.with(AppContextUtil.appContex).clear(myHolder.civ_head);
        }

        myHolder.tv_frompage.setText(content + "");
        // The post image falls back to live_sample01 when the load fails.
        Glide.with(AppContextUtil.appContex).load(file_url).error(R.mipmap.live_sample01).into(myHolder.iv_frompage);

    }

    @Override
    public int getItemCount() {
        // Also returns 0 when setDatas was given null.
        if (data != null && data.size() > 0) {
            return data.size();
        }
        return 0;
    }

    /**
     * Caches the row's five views once, so binding does not search the layout again.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        private CircleImageView civ_head;//点赞人头像
        private TextView tv_name;//点赞人昵称
        private TextView tv_date;//点赞时间
        private TextView tv_frompage;//点赞内容
        private ImageView iv_frompage;//点赞图片

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            civ_head = itemView.findViewById(R.id.civ_head);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_date = itemView.findViewById(R.id.tv_date);
            tv_frompage = itemView.findViewById(R.id.tv_frompage);
            iv_frompage = itemView.findViewById(R.id.iv_frompage);
        }
    }

    /**
     * Keeps the caller's list itself, so a later addDatas appends into that same list object.
     */
    public void setDatas(List<PraiseNumberMsgBean.FeedBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Appends to the current list and refreshes all rows, not just the new ones.
     */
    public void addDatas(List<PraiseNumberMsgBean.FeedBean> datas) {
        data.addAll(datas);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
