/*
 * Shows avatar images for a list of url strings given at construction, loading each with Glide
 * into a round image view with a sample image on error. Relative paths are made absolute with a
 * fixed base before loading. OrderItemMeetingRvAdapter creates one per meeting row with two
 * avatars, and OrderListRvAdapter creates one per row with an empty list.
 */
package com.zalmerix.exhibition.view.adapter.homefragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.viewmodel.interfaces.OnItemClickListener;
import com.zalmerix.exhibition.viewmodel.utils.AppContextUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class OrderListHeadRvAdapter extends RecyclerView.Adapter {
    private OnItemClickListener onItemClickListener;
    /**
     * Must not be null, because getItemCount calls size on it.
     */
    private ArrayList<String> data;


    public OrderListHeadRvAdapter(ArrayList<String> data) {
        this.data = data;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(AppContextUtil.appContex).inflate(R.layout.item_rvhead_orderhome, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        MyHolder myHolder = (MyHolder) holder;
        String url = data.get(position);
        // Strings containing "http" are used as they are, and others get the base prepended. For
        // example, "x.png" becomes the base followed by "x.png".
        if (!url.contains("http")) {
            url = "https://expo-files.example/" + url;
        }
        Glide.with(AppContextUtil.appContex).load(url).error(R.mipmap.ic_sample7)
                .into(myHolder.iv_head);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setDatas(ArrayList<String> data) {
        // Replaces the list reference and redraws every row.
        this.data = data;
        notifyDataSetChanged();
    }

    public void addDatas(ArrayList<String> data) {
        // Appends into the current list, which is the caller's own list from the constructor or
        // setDatas.
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    class MyHolder extends RecyclerView.ViewHolder {

        private CircleImageView iv_head;

        public MyHolder(View view) {
            super(view);
            iv_head = view.findViewById(R.id.iv_head);
        }
    }
}
