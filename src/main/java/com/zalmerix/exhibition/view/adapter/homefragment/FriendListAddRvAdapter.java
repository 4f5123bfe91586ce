/*
 * Renders a chosen number of identical friend cards with no backing data. Each card loads the same
 * bundled sample image, with only its top corners rounded through GlideRoundedCornersTransform at
 * radius 10. setDatas changes the count and refreshes the whole list.
 */
package com.zalmerix.exhibition.view.adapter.homefragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.view.widget.GlideRoundedCornersTransform;
import com.zalmerix.exhibition.viewmodel.utils.AppContextUtil;

public class FriendListAddRvAdapter extends RecyclerView.Adapter {
    /**
     * Number of cards shown. No per-row data is held.
     */
    private int count;

    public FriendListAddRvAdapter(int count) {
        this.count = count;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(AppContextUtil.appContex).inflate(R.layout.item_friendlist_addfriend, parent, false);
        FriendListHolder holder = new FriendListHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        FriendListHolder holder1 = (FriendListHolder) holder;
        // Every position binds the same local drawable, so position is not used.
        Glide.with(AppContextUtil.appContex)
                .load(R.mipmap.ic_sample7)
                .apply(RequestOptions.bitmapTransform(new GlideRoundedCornersTransform(10, GlideRoundedCornersTransform.CornerType.TOP)))
                .into(holder1.civ_head);
    }

    @Override
    public int getItemCount() {
        return count;
    }

    /**
     * Replaces the card count and redraws every row.
     */
    public void setDatas(int data) {
        this.count = data;
        notifyDataSetChanged();
    }

    class FriendListHolder extends RecyclerView.ViewHolder {
        private ImageView civ_head;

        public FriendListHolder(@NonNull View itemView) {
            super(itemView);
            civ_head = itemView.findViewById(R.id.civ_head_friendlist);
        }
    }
}
