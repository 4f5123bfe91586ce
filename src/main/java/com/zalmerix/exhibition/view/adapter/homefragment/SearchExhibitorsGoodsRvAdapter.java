/*
 * Lists the goods of one company in a search result, each row showing a goods name and an image
 * with rounded corners. The list is passed to the constructor and can be replaced through
 * setDatas, which refreshes every row. SearchHomeRvAdapter creates one of these for each company
 * row it binds and puts it in that row's nested RecyclerView. Rows have no click handling.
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
import com.zalmerix.exhibition.model.bean.homefragment.SearchHomeProductBean;
import com.zalmerix.exhibition.view.widget.GlideRoundedCornersTransform;
import com.zalmerix.exhibition.viewmodel.utils.AppContextUtil;

import java.util.List;

/**
 * 搜索页---》商品
 */
public class SearchExhibitorsGoodsRvAdapter extends RecyclerView.Adapter {

    /**
     * Kept by reference, and it must be non-null before the RecyclerView asks for a count, because
     * getItemCount calls size() on it directly.
     */
    private List<SearchHomeProductBean.CompanyListBean.ListBean.GoodsListBean> data;

    public SearchExhibitorsGoodsRvAdapter(List<SearchHomeProductBean.CompanyListBean.ListBean.GoodsListBean> data) {
        this.data = data;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(AppContextUtil.appContex).inflate(R.layout.item_goods_exhibitor, parent, false);
        GoodsHolder goodsHolder = new GoodsHolder(inflate);
        return goodsHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        GoodsHolder goodsHolder = (GoodsHolder) holder;
        // The position indexes straight into the list, so the list must still hold that many
        // entries when a row binds.
        SearchHomeProductBean.CompanyListBean.ListBean.GoodsListBean bean = data.get(position);
        String img_url = bean.getImg_url();
        String goods_id = bean.getGoods_id();
        String goods_name = bean.getGoods_name();
        // Appending an empty string turns a null name into the text "null".
        goodsHolder.tv_name.setText(goods_name + "");
        // Rounds all four corners of the bitmap with a radius of 5 and shows ic_sample4 if the
        // load fails.
        Glide.with(AppContextUtil.appContex).load(img_url).apply(RequestOptions.bitmapTransform(new GlideRoundedCornersTransform(5, GlideRoundedCornersTransform.CornerType.ALL)))
                .error(R.mipmap.ic_sample4)
                .into(goodsHolder.iv_goods);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Caches the image and name views when the row is created.
     */
    class GoodsHolder extends RecyclerView.ViewHolder {
        private ImageView iv_goods;
        private TextView tv_name;

        public GoodsHolder(@NonNull View itemView) {
            super(itemView);
            iv_goods = itemView.findViewById(R.id.iv_goods);
            tv_name = itemView.findViewById(R.id.tv_name);
        }
    }

    /**
     * Replaces the list reference and redraws all rows.
     */
    public void setDatas(List<SearchHomeProductBean.CompanyListBean.ListBean.GoodsListBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

}
