/*
 * Shows a list of placeholder rows with no item data, whose count and layout are set from outside.
 * One type field decides the layout and holder class for all rows, and getItemViewType,
 * onCreateViewHolder and onBindViewHolder each read it. setDatas replaces the count and addDatas
 * adds to it, both followed by a full redraw. Every row shows the same bundled sample image
 * cropped to a circle, and a tap passes the row's position to an optional listener.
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
import com.zalmerix.exhibition.viewmodel.interfaces.OnItemClickListener;
import com.zalmerix.exhibition.viewmodel.utils.AppContextUtil;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyOrderRvAdapter extends RecyclerView.Adapter {
    /**
     * Row count returned by getItemCount; no list backs it.
     */
    private int count;
    /**
     * 0 means the dynamic layout with AboutBeginHolder and 1 the fans layout with EndHolder,
     * applied to every row.
     */
    private int type = 0;
    private OnItemClickListener onItemClickListener;

    public MyOrderRvAdapter(int count) {
        this.count = count;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type decides the holder here; viewType carries the same value since getItemViewType
        // returns type.
        RecyclerView.ViewHolder holder = null;
        switch (type) {
            case 0:
                View inflate = LayoutInflater.from(AppContextUtil.appContex).inflate(R.layout.item_dynamic_personpager, parent, false);
                holder = new AboutBeginHolder(inflate);
                break;
            case 1:
                View inflate2 = LayoutInflater.from(AppContextUtil.appContex).inflate(R.layout.item_fans_personpager, parent, false);
                holder = new EndHolder(inflate2);
                break;
            default:
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // After a type change getItemViewType reports the new type, so RecyclerView builds
        // matching holders rather than reusing ones of the other class, which keeps this cast
        // valid.
        switch (type) {
            case 0:
                AboutBeginHolder aboutBeginHolder = (AboutBeginHolder) holder;
                // Both branches load one bundled sample image into the head view with a circle
                // crop; only the layout differs.
                Glide.with(AppContextUtil.appContex).load(R.mipmap.ic_sample7).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(aboutBeginHolder.civ_head);
                break;
            case 1:
                EndHolder endHolder = (EndHolder) holder;
                Glide.with(AppContextUtil.appContex).load(R.mipmap.ic_sample7).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(endHolder.civ_head);
                break;
            default:
                break;
        }
        // Rebinding replaces the listener, so a tap reports the position from this holder's latest
        // bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.OnItemClick(position);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return type;
    }

    /**
     * Sets count and type outright, e.g. setDatas(0, 4) shows four dynamic rows.
     */
    public void setDatas(int type, int count) {
        this.type = type;
        this.count = count;
        notifyDataSetChanged();
    }

    /**
     * Adds to the count and sets the type of all rows, e.g. 4 rows then addDatas(1, 6) gives ten
     * fans rows.
     */
    public void addDatas(int type, int count) {
        this.type = type;
        this.count += count;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Holder for type 0; both holders only look up civ_head.
     */
    class AboutBeginHolder extends RecyclerView.ViewHolder {

        private CircleImageView civ_head;

        public AboutBeginHolder(@NonNull View itemView) {
            super(itemView);
            civ_head = itemView.findViewById(R.id.civ_head);
        }
    }

    class EndHolder extends RecyclerView.ViewHolder {

        private CircleImageView civ_head;

        public EndHolder(@NonNull View itemView) {
            super(itemView);
            civ_head = itemView.findViewById(R.id.civ_head);
        }
    }
}
