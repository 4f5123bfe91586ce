/*
 * Shows one of three lists selected by the type field, with a plain item count and no data. Each
 * row loads the same sample image, cropped to a circle. setDatas and addDatas switch the type and
 * count together. getItemViewType returns the current type, so RecyclerView makes holders of the
 * matching class. A row click reports its position through a listener of the type declared in
 * ExhibitionrvCategoryRvAdapter.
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
import com.zalmerix.exhibition.viewmodel.utils.AppContextUtil;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonPagerRvAdapter extends RecyclerView.Adapter {
    /**
     * This field uses ExhibitionrvCategoryRvAdapter's listener interface, not the one declared at
     * the end of this class.
     */
    private ExhibitionrvCategoryRvAdapter.OnItemClickListener onItemClickListener;
    private int itemCount;
    /**
     * 0 selects DynamicHolder with its own layout, while 1 and 2 share the fans layout with
     * FansHolder and FocusHolder respectively.
     */
    private int type = 0;

    public PersonPagerRvAdapter(int itemCount) {
        this.itemCount = itemCount;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View view;
        // The switch reads the field rather than viewType. The two agree because getItemViewType
        // returns the field. Only 0, 1 and 2 produce a holder.
        switch (type) {
            case 0:
                view = LayoutInflater.from(AppContextUtil.appContex).inflate(R.layout.item_dynamic_personpager, parent, false);
                viewHolder = new DynamicHolder(view);
                break;
            case 1:
                view = LayoutInflater.from(AppContextUtil.appContex).inflate(R.layout.item_fans_personpager, parent, false);
                viewHolder = new FansHolder(view);
                break;
            case 2:
                view = LayoutInflater.from(AppContextUtil.appContex).inflate(R.layout.item_fans_personpager, parent, false);
                viewHolder = new FocusHolder(view);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The casts below rely on the holder's class matching the current type, which
        // getItemViewType ensures.
        switch (type) {
            case 0:
                DynamicHolder dynamicHolder = (DynamicHolder) holder;
                // Loads a local sample drawable with a circle crop into civ_head.
                Glide.with(AppContextUtil.appContex).load(R.mipmap.ic_sample7)
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .into(dynamicHolder.civ_head);
                break;
            case 1:
                FansHolder fansHolder = (FansHolder) holder;
                Glide.with(AppContextUtil.appContex).load(R.mipmap.ic_sample7)
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .into(fansHolder.civ_head);
                break;
            case 2:
                FocusHolder focusHolder = (FocusHolder) holder;
                Glide.with(AppContextUtil.appContex).load(R.mipmap.ic_sample7)
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .into(focusHolder.civ_head);
                break;
        }
        // The listener captures the position at bind time.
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
        return itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the type makes RecyclerView set aside holders of the old class after a type
        // change and create holders of the new one.
        return type;
    }

    /**
     * The type is stored before notifying, so the rebind uses the new type.
     */
    public void setDatas(int type, int itemCount) {
        this.type = type;
        this.itemCount = itemCount;
        notifyDataSetChanged();
    }

    /**
     * Replaces the type but adds to the count. With 10 rows of type 1, addDatas(2, 5) shows 15
     * rows, all of type 2.
     */
    public void addDatas(int type, int itemCount) {
        this.type = type;
        this.itemCount += itemCount;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(ExhibitionrvCategoryRvAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    class FocusHolder extends RecyclerView.ViewHolder {

        private CircleImageView civ_head;

        public FocusHolder(View view) {
            super(view);
            civ_head = view.findViewById(R.id.civ_head);
        }
    }

    class FansHolder extends RecyclerView.ViewHolder {

        private CircleImageView civ_head;

        public FansHolder(View view) {
            super(view);
            civ_head = view.findViewById(R.id.civ_head);
        }
    }

    class DynamicHolder extends RecyclerView.ViewHolder {
        private CircleImageView civ_head;

        public DynamicHolder(View view) {
            super(view);
            civ_head = view.findViewById(R.id.civ_head);
        }
    }

    public interface OnItemClickListener {
        void OnItemClick(int position);
    }
}
