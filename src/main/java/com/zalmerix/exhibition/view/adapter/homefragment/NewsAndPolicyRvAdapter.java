/*
 * Shows either a news list or a policy list, one kind at a time, with the same row layout for
 * both. itemType names the active list and size its length; each setDatas and addDatas overload
 * sets both and redraws, so creation, binding and getItemViewType all branch on the same itemType.
 * A row shows title, time and an image whose relative path is made absolute, and a tap reports the
 * article id with the active type. It also remembers one open SlidingMenu so another menu can
 * close it.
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
import com.zalmerix.exhibition.model.bean.homefragment.NewsListHomeBean;
import com.zalmerix.exhibition.model.bean.homefragment.PolicyListHomeBean;
import com.zalmerix.exhibition.view.widget.SlidingMenu;
import com.zalmerix.exhibition.viewmodel.utils.AppContextUtil;

import java.util.ArrayList;
import java.util.List;

public class NewsAndPolicyRvAdapter extends RecyclerView.Adapter {


    /**
     * Empty at start so the news addDatas can run before any setDatas; policyList has no start
     * value and is filled only by the policy setDatas.
     */
    private List<NewsListHomeBean.ListBean> newsList = new ArrayList<>();
    private List<PolicyListHomeBean.ListBean> policyList;
    private String itemType = "news";
    /**
     * Row count for the list itemType names, kept in step by the four data methods rather than
     * read from the lists.
     */
    private int size = 0;
    private OnItemClickListener onItemClickListener;
    private int isOpen = -1;
    private SlidingMenu mOpenMenu;

    public NewsAndPolicyRvAdapter(int count) {

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Both branches inflate the same layout; only the holder class changes, matching the cast
        // in onBindViewHolder.
        if ("news".equals(itemType)) {
            View inflate = LayoutInflater.from(AppContextUtil.appContex).inflate(R.layout.item_onlynews_home, parent, false);
            holder = new NewsHolder(inflate);
        } else {
            View inflate = LayoutInflater.from(AppContextUtil.appContex).inflate(R.layout.item_onlynews_home, parent, false);
            holder = new PolicyHolder(inflate);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Set by whichever branch runs and copied to finalId because the click listener needs an
        // effectively final value.
        String id = "";

        if ("news".equals(itemType)) {
            NewsHolder holder1 = (NewsHolder) holder;
            NewsListHomeBean.ListBean listBean = newsList.get(position);
            id = listBean.getArticle_id();
            String title = listBean.getTitle();
            String add_time = listBean.getAdd_time();
            String file_url = listBean.getFile_url();
            // 拼接
            if (!file_url.contains("http")) {
                // A path without http is taken as relative and prefixed with the fixed site base,
                // e.g. a path a/b.jpg becomes the base followed by a/b.jpg.
                file_url = "https://expo-site.example/" + file_url;
            }
            // Concatenating with an empty string turns a null title into the text null instead of
            // throwing.
            holder1.tv_title.setText("" + title);
            holder1.tv_time.setText("" + add_time);
            // News rows fall back to one bundled sample image on a load error, policy rows to
            // another.
            Glide.with(AppContextUtil.appContex).load(file_url).error(R.mipmap.ic_sample7).into(holder1.iv_image);

        } else {
            PolicyHolder holder1 = (PolicyHolder) holder;
            PolicyListHomeBean.ListBean listBean = policyList.get(position);
            id = listBean.getArticle_id();
            String title = listBean.getTitle();
            String file_url = listBean.getFile_url();
            // 拼接
            if (!file_url.contains("http")) {
                file_url = "https://expo-site.example/" + file_url;
            }
            String add_time = listBean.getAdd_time();

            holder1.tv_title.setText("" + title);
            Glide.with(AppContextUtil.appContex).load(file_url).error(R.mipmap.ic_sample4).into(holder1.iv_image);
            holder1.tv_time.setText("" + add_time);
        }
        String finalId = id;
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // itemType is read at tap time; since every data change redraws the list, it
                    // matches the list the row was bound from.
                    onItemClickListener.OnItemClick(finalId,itemType);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return size;
    }

    @Override
    public int getItemViewType(int position) {
        // 1 for news, 2 for policy; all rows share the type.
        int type = 2;
        if ("news".equals(itemType)) {
            type = 1;
        }
        return type;
    }

    /**
     * Keeps only the most recently reported menu.
     */
    public void holdOpenMenu(SlidingMenu sm) {
        mOpenMenu = sm;
    }

    public void closeOpenMenu(SlidingMenu sm) {
        // Nothing happens when the caller is the remembered menu; otherwise that menu is closed if
        // it is still open, so opening one row's menu closes another's.
        if (sm == mOpenMenu) {
            return;
        }
        if (mOpenMenu != null && mOpenMenu.isOpen()) {
            mOpenMenu.closeMenu();
        }
    }

    public void setDatas(NewsListHomeBean listBean) {
        // Keeps the bean's list itself, so later news addDatas calls append into it.
        newsList = listBean.getList();
        itemType = "news";
        size = newsList.size();
        notifyDataSetChanged();
    }

    public void setDatas(PolicyListHomeBean listBean) {
        policyList = listBean.getList();
        itemType = "policy";
        size = policyList.size();
        notifyDataSetChanged();
    }

    public void addDatas(NewsListHomeBean DatasBean) {
        // Appends and recounts, e.g. 10 rows plus a page of 10 gives size 20; itemType becomes
        // news even if policy was showing.
        newsList.addAll(DatasBean.getList());
        itemType = "news";
        size = newsList.size();
        notifyDataSetChanged();
    }

    public void addDatas(PolicyListHomeBean datasBean) {
        // Appends into the list stored by the policy setDatas, which has to run first since
        // policyList has no start value.
        policyList.addAll(datasBean.getList());
        itemType = "policy";
        size = policyList.size();
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Receives the article id and the string news or policy.
     */
    public interface OnItemClickListener {
        void OnItemClick(String id,String itemType);
    }

    /**
     * Both holders look up the same three views because they share one layout.
     */
    class NewsHolder extends RecyclerView.ViewHolder {

        private TextView tv_title;
        private TextView tv_time;
        private ImageView iv_image;

        public NewsHolder(@NonNull View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_time = itemView.findViewById(R.id.tv_time);
            iv_image = itemView.findViewById(R.id.iv_image);
        }
    }

    class PolicyHolder extends RecyclerView.ViewHolder {

        private TextView tv_title;
        private TextView tv_time;
        private ImageView iv_image;

        public PolicyHolder(@NonNull View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_time = itemView.findViewById(R.id.tv_time);
            iv_image = itemView.findViewById(R.id.iv_image);
        }
    }
}
