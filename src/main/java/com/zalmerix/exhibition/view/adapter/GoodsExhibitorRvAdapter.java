/*
 * Binds a list of goods beans, held as given, to rows of a name and a Glide-loaded image with
 * rounded corners of radius 5. A sample picture replaces any image that fails to load. Inflation
 * and image loading use the application context from AppContextUtil rather than the parent's or an
 * activity's. Rows have no click handling.
 */
package com.zalmerix.exhibition.view.adapter;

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
import com.zalmerix.exhibition.model.bean.homefragment.ExhibitorNegotiationListBean;
import com.zalmerix.exhibition.view.widget.GlideRoundedCornersTransform;
import com.zalmerix.exhibition.viewmodel.utils.AppContextUtil;

import java.util.List;

/**
 * An exhibitor's goods strip: picture and name of each goods.
 */
public class GoodsExhibitorRvAdapter extends RecyclerView.Adapter {
    /**
     * Kept by reference, and the adapter offers no setter or notify. A change to this list shows
     * only after the owner notifies the adapter.
     */
    private final List<ExhibitorNegotiationListBean.ResultBean.ListBean.GoodsListBean> data;

    public GoodsExhibitorRvAdapter(List<ExhibitorNegotiationListBean.ResultBean.ListBean.GoodsListBean> data) {
        this.data = data;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(AppContextUtil.appContex).inflate(R.layout.item_goods_exhibitor, parent, false);
        return new GoodsHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        GoodsHolder goodsHolder = (GoodsHolder) holder;
        ExhibitorNegotiationListBean.ResultBean.ListBean.GoodsListBean bean = data.get(position);
        // Concatenating with "" turns a null name into the text "null" instead of throwing.
        goodsHolder.tv_name.setText(bean.getGoods_name() + "");
        // The rounded-corner transform is applied through bitmapTransform. If the load fails, the
        // error image is shown instead.
        Glide.with(AppContextUtil.appContex).load(bean.getImg_url()).apply(RequestOptions.bitmapTransform(new GlideRoundedCornersTransform(5, GlideRoundedCornersTransform.CornerType.ALL)))
                .error(R.mipmap.ic_sample4)
                .into(goodsHolder.iv_goods);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so a bean with no goods list yields no rows rather than a
        // crash.
        return data == null ? 0 : data.size();
    }

    class GoodsHolder extends RecyclerView.ViewHolder {
        private final ImageView iv_goods;
        private final TextView tv_name;

        public GoodsHolder(@NonNull View itemView) {
            super(itemView);
            iv_goods = itemView.findViewById(R.id.iv_goods);
            tv_name = itemView.findViewById(R.id.tv_name);
        }
    }
}
