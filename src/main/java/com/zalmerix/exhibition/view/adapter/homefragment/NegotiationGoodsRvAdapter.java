/*
 * Shows a row of goods images for one negotiation entry and reports a goods id when an image is
 * tapped. The list starts empty, setDatas swaps in the caller's list and addDatas appends to
 * whichever list is current, each followed by a full redraw. Each image URL is loaded with rounded
 * corners, falling back to a bundled goods sample when the load fails.
 */
package com.zalmerix.exhibition.view.adapter.homefragment;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.model.bean.homefragment.HomeExhibitorNegotiationBean;
import com.zalmerix.exhibition.view.widget.GlideRoundedCornersTransform;
import com.zalmerix.exhibition.viewmodel.utils.AppContextUtil;

import java.util.ArrayList;
import java.util.List;

public class NegotiationGoodsRvAdapter extends RecyclerView.Adapter {

    /**
     * Starts empty so addDatas and getItemCount work before setDatas; setDatas then keeps the
     * caller's list itself, so later addDatas calls append into that list.
     */
    private List<HomeExhibitorNegotiationBean.ResultBean.ListBean.GoodsListBean> data = new ArrayList<>();
    private OnOrderClickListener onOrderClickListener;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View inflate = LayoutInflater.from(AppContextUtil.appContex).inflate(R.layout.item_negotiationgoods_rv, parent, false);
        return new MyHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyHolder holder1 = (MyHolder) holder;
        HomeExhibitorNegotiationBean.ResultBean.ListBean.GoodsListBean goodsListBean = data.get(position);
        String imgurl = goodsListBean.getImg_url();
        // 5 is the corner value passed to the transform for all corners; the error image is shown
        // when the URL fails to load.
        RequestBuilder<Drawable> apply = Glide.with(AppContextUtil.appContex).load(imgurl).apply(RequestOptions.bitmapTransform(new GlideRoundedCornersTransform(5, GlideRoundedCornersTransform.CornerType.ALL)));
        apply.error(R.mipmap.goods_sample01).into(holder1.iv_goods);
        // 跳转详情
        holder1.iv_goods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id comes from the bean captured at bind time, so a tap reports the item this
                // holder last showed.
                if (onOrderClickListener != null) {
                    onOrderClickListener.OnItemClick(goodsListBean.getGoods_id());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Covers setDatas having been given null.
        if (data == null) {
            return 0;
        } else {
            return data.size();
        }
    }


    public void setDatas(List<HomeExhibitorNegotiationBean.ResultBean.ListBean.GoodsListBean> list) {
        this.data = list;
        notifyDataSetChanged();
    }

    /**
     * Appends to the current list and redraws everything; an empty datas leaves the rows
     * unchanged.
     */
    public void addDatas(List<HomeExhibitorNegotiationBean.ResultBean.ListBean.GoodsListBean> datas) {
        data.addAll(datas);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnOrderClickListener onItemClickListener) {
        this.onOrderClickListener = onItemClickListener;
    }

    /**
     * Callback that receives the goods id of the tapped image rather than its position.
     */
    public interface OnOrderClickListener {
        void OnItemClick(String goods_id);
    }

    class MyHolder extends RecyclerView.ViewHolder {

        private ImageView iv_goods;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            iv_goods = itemView.findViewById(R.id.iv_goods);
        }
    }
}
