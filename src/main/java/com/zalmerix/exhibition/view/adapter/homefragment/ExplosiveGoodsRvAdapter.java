/*
 * Shows a goods grid whose rows carry no data of their own. The adapter tracks only a count, and
 * every row loads the same bundled image with rounded top corners. setDatas sets the count and
 * addtDatas increases it, each followed by a full rebind, and tapping a row reports its position
 * to the shared OnItemClickListener.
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
import com.zalmerix.exhibition.viewmodel.interfaces.OnItemClickListener;
import com.zalmerix.exhibition.viewmodel.utils.AppContextUtil;

public class ExplosiveGoodsRvAdapter extends RecyclerView.Adapter {
    private OnItemClickListener onItemClickListener;
    /**
     * The number of rows to show. The constructor's itemType argument becomes the initial count.
     */
    private int itemCount;

    public ExplosiveGoodsRvAdapter(int itemType) {
        this.itemCount = itemType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(AppContextUtil.appContex).inflate(R.layout.item_home_goods, parent, false);
        return new GoodsHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        GoodsHolder myHolder = (GoodsHolder) holder;
        // Only the top corners are rounded, by 10, and every row gets the same bundled image.
        Glide.with(AppContextUtil.appContex).load(R.mipmap.ic_sample6)
                .apply(RequestOptions.bitmapTransform(new GlideRoundedCornersTransform(10, GlideRoundedCornersTransform.CornerType.TOP)))
                .into(myHolder.iv_goods);

        // The listener receives the position captured when this row was bound.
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

    /**
     * Replaces the count outright. For example, setDatas(0) empties the grid.
     */
    public void setDatas(int count) {
        itemCount = count;
        notifyDataSetChanged();
    }

    /**
     * Adds to the count, so 6 rows plus 6 gives 12, then rebinds every row.
     */
    public void addtDatas(int count) {
        //添加数据--模似请求到的数据
        itemCount += count;
        notifyDataSetChanged();
    }

    class GoodsHolder extends RecyclerView.ViewHolder {

        private ImageView iv_goods;

        public GoodsHolder(@NonNull View itemView) {
            super(itemView);
            iv_goods = itemView.findViewById(R.id.iv_goods);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }
}
