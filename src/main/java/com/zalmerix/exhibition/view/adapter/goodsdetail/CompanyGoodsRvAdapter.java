/*
 * Fills a fixed number of company goods rows. Each row shows the same bundled goods image with
 * rounded corners and reports its position to an optional listener when tapped. getItemCount
 * returns the size given to the constructor. setDatas and addDatas change the held list and
 * trigger a full rebind, but binding draws only from resources.
 */
package com.zalmerix.exhibition.view.adapter.goodsdetail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.model.bean.homefragment.PurchaseReleaseListBean;
import com.zalmerix.exhibition.view.adapter.homefragment.ExhibitionrvCategoryRvAdapter;
import com.zalmerix.exhibition.view.widget.GlideRoundedCornersTransform;
import com.zalmerix.exhibition.viewmodel.utils.AppContextUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * description:  公司商品adapter
 */
public class CompanyGoodsRvAdapter extends RecyclerView.Adapter {

    private int size;
    private ExhibitionrvCategoryRvAdapter.OnItemClickListener onItemClickListener;
    /**
     * Begins as an empty ArrayList so addDatas works before any setDatas; after setDatas it is the
     * caller's own list, so appending changes that list too.
     */
    private List<PurchaseReleaseListBean.ResultBean.ListBean> data;

    public CompanyGoodsRvAdapter(int size) {
        this.size = size;
        data = new ArrayList<>();
    }

    public interface OnItemClickListener {
        void OnItemClick(int postion);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(AppContextUtil.appContex)
                .inflate(R.layout.item_goods_company_goodsdetail, parent, false);
        BuyHolder holder = new BuyHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BuyHolder buyHolder = (BuyHolder) holder;

        // Glide loads a bundled drawable into iv_goods, applies the rounded-corner transform with
        // value 4 on all four corners and shows goods_sample01 if loading fails; using the
        // application context ties the request to the app's lifetime rather than to a screen.
        Glide.with(AppContextUtil.appContex)
                .load(R.mipmap.ic_sample01_goodsdetail)
                .apply(RequestOptions.bitmapTransform(new GlideRoundedCornersTransform(4, GlideRoundedCornersTransform.CornerType.ALL)))
                .error(R.mipmap.goods_sample01)
                .into(buyHolder.iv_goods);


        // A new listener replaces the old one on every bind, so a reused holder reports its
        // current position; with no onItemClickListener set, a tap does nothing.
        buyHolder.itemView.setOnClickListener(new View.OnClickListener() {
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
        return size;
    }

    class BuyHolder extends RecyclerView.ViewHolder {

        private ImageView iv_goods;
        private TextView tv_text;
        private TextView tv_username;
        private TextView tv_date;
        private TextView tv_goods_type;
        private TextView tv_num;

        public BuyHolder(View itemView) {
            super(itemView);
            // iv_goods has to exist in item_goods_company_goodsdetail, or Glide's into call in
            // onBindViewHolder gets null.
            iv_goods = itemView.findViewById(R.id.iv_goods);

        }
    }

    public void setDatas(List<PurchaseReleaseListBean.ResultBean.ListBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }


    public void addDatas(List<PurchaseReleaseListBean.ResultBean.ListBean> data) {
        // Appends to whichever list is held, so a null passed to setDatas makes this throw
        // NullPointerException.
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(ExhibitionrvCategoryRvAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
