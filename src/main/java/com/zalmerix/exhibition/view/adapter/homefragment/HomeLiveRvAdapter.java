/*
 * Shows a number of live-stream cards that carry no per-row data. setDatas replaces the row count,
 * addDatas adds to it, and each call redraws all rows. Every bound row gets the same bundled
 * sample image, circle-cropped by Glide, as its head picture.
 */
package com.zalmerix.exhibition.view.adapter.homefragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.view.widget.FlutteringViewLayout.FlutteringViewLayout;
import com.zalmerix.exhibition.viewmodel.utils.AppContextUtil;

import de.hdodenhof.circleimageview.CircleImageView;

public class HomeLiveRvAdapter extends RecyclerView.Adapter {
    /**
     * getItemCount returns this count; it starts at 0, so no rows show before setDatas.
     */
    private int count = 0;
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view = LayoutInflater.from(AppContextUtil.appContex).inflate(R.layout.item_live_home, parent, false);
        holder = new LiveHolder(view);
        return holder;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        LiveHolder lh = (LiveHolder) holder;
        // Glide loads a bundled resource here, not a URL, so every row shows the same picture.
        Glide.with(AppContextUtil.appContex).load(R.mipmap.ic_sample4).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(lh.ivHead);

    }

    @Override
    public int getItemCount() {
        return count;
    }



    public void setDatas(int count){
        this.count = count;
        notifyDataSetChanged();
    }
    /**
     * Example: setDatas(6) then addDatas(6) gives 12 rows.
     */
    public void addDatas(int count){
        this.count += count;
        notifyDataSetChanged();
    }
    class LiveHolder extends RecyclerView.ViewHolder {

        private CircleImageView ivHead;
        private FlutteringViewLayout heart_layout;

        public LiveHolder(View view) {
            super(view);
            ivHead = view.findViewById(R.id.iv_head);
            heart_layout = view.findViewById(R.id.heart_layout);
        }
    }
}
