/*
 * Shows a fixed number of image tiles, each inflated from item_dynamic_company_imglist, and loads
 * the same bundled mipmap into every tile through Glide with a rounded-corners transform. Taps are
 * passed to a registered listener. Each holder records its layout's right margin when it is
 * created, and binding then clears or restores that margin by position so the tiles fall into rows
 * of three. CompanyDynamicListRvAdapter creates one of these with a size of 7 for each of its
 * rows. The stored bean list affects neither the tile count nor what is drawn.
 */
package com.zalmerix.exhibition.view.adapter.companypager;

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
import com.zalmerix.exhibition.model.bean.homefragment.PurchaseReleaseListBean;
import com.zalmerix.exhibition.view.adapter.homefragment.ExhibitionrvCategoryRvAdapter;
import com.zalmerix.exhibition.view.widget.GlideRoundedCornersTransform;
import com.zalmerix.exhibition.viewmodel.utils.AppContextUtil;

import java.util.ArrayList;
import java.util.List;

public class CompanyDynamicImgListRvAdapter extends RecyclerView.Adapter {

    /**
     * Tile count returned by getItemCount, fixed at construction.
     */
    private int size;
    private List<PurchaseReleaseListBean.ResultBean.ListBean> data;

    public CompanyDynamicImgListRvAdapter(int size) {
        this.size = size;
        data = new ArrayList<>();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(AppContextUtil.appContex).inflate(R.layout.item_dynamic_company_imglist, parent, false);
        return new BuyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only returns BuyHolder.
        BuyHolder buyHolder = (BuyHolder) holder;
        // every third item ends a row and gets no right margin
        if ((position + 1) % 3 == 0) {
            // With 7 tiles, positions 2 and 5 pass the (position + 1) % 3 == 0 test and lose their
            // margin, while positions 0, 1, 3, 4 and 6 get defaultRightMargin back. This changes
            // the layout params object in place.
            ViewGroup.MarginLayoutParams iv_img_params = (ViewGroup.MarginLayoutParams) buyHolder.itemView.getLayoutParams();
            iv_img_params.rightMargin = 0;
        } else {
            ((ViewGroup.MarginLayoutParams) buyHolder.itemView.getLayoutParams()).rightMargin = buyHolder.defaultRightMargin;
        }
        // The image is the same bundled resource whatever the position or data, and that resource
        // is also the error fallback. The transform gets 8 and CornerType.ALL.
        Glide.with(AppContextUtil.appContex)
                .load(R.mipmap.ic_sample01_goodsdetail)
                .apply(RequestOptions.bitmapTransform(new GlideRoundedCornersTransform(8, GlideRoundedCornersTransform.CornerType.ALL)))
                .error(R.mipmap.ic_sample01_goodsdetail)
                .into(buyHolder.iv_img);
        buyHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured when this tile was bound.
                if (onItemClickListener != null) onItemClickListener.OnItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return size;
    }

    public void setDatas(List<PurchaseReleaseListBean.ResultBean.ListBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void addDatas(List<PurchaseReleaseListBean.ResultBean.ListBean> data) {
        // Appends to the current list; a null argument throws NullPointerException.
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Uses ExhibitionrvCategoryRvAdapter's listener type, and stays null, with taps ignored, until
     * a listener is set.
     */
    private ExhibitionrvCategoryRvAdapter.OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(ExhibitionrvCategoryRvAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    class BuyHolder extends RecyclerView.ViewHolder {

        private ImageView iv_img;
        private TextView tv_text, tv_date, tv_num, tv_goods_type, tv_username;
        /**
         * Right margin the inflated layout gave this tile, used to undo the zero margin set on
         * end-of-row positions.
         */
        private int defaultRightMargin;

        public BuyHolder(@NonNull View itemView) {
            super(itemView);
            iv_img = itemView.findViewById(R.id.iv_img);
            // Read once, before any bind changes the params. Without it, a recycled holder that
            // last showed an end-of-row tile would keep a zero margin at its next position. The
            // cast requires the params produced by inflating against the parent to be
            // MarginLayoutParams.
            defaultRightMargin = ((ViewGroup.MarginLayoutParams) itemView.getLayoutParams()).rightMargin;
        }
    }

    public interface OnItemClickListener {
        void OnItemClick(int position);
    }
}
