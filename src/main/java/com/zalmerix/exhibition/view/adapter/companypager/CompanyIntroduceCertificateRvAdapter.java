/*
 * Shows a fixed number of certificate tiles, each a rounded image that Glide loads from a bundled
 * drawable. onCreateViewHolder inflates the tile layout into a BuyHolder, and onBindViewHolder
 * sets its image and passes taps with the row position to the listener from
 * setOnItemClickListener. setDatas and addDatas change the held list, then rebind every row.
 */
package com.zalmerix.exhibition.view.adapter.companypager;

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

public class CompanyIntroduceCertificateRvAdapter extends RecyclerView.Adapter{

    private int size;
    private List<PurchaseReleaseListBean.ResultBean.ListBean> data;
    /**
     * Receives tap positions; while it is null, taps on a tile do nothing.
     */
    private ExhibitionrvCategoryRvAdapter.OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        public void OnItemClick(int postion);
    }

    public void setOnItemClickListener(ExhibitionrvCategoryRvAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public CompanyIntroduceCertificateRvAdapter(int size) {
        this.size = size;
        data = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, so the view gets the parent's layout params and the
        // RecyclerView adds it itself.
        View view=LayoutInflater.from(AppContextUtil.appContex).inflate(R.layout.item_introduce_company_certificate,parent,false);
        BuyHolder buyHolder=new BuyHolder(view);
        return buyHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BuyHolder buyHolder= (BuyHolder) holder;
        // Every row shows the same bundled image with all corners rounded by a radius of 4; if the
        // load fails, goods_sample01 is shown.
        Glide.with(AppContextUtil.appContex).load(R.mipmap.sample_certificate)
                .apply(RequestOptions.bitmapTransform(new GlideRoundedCornersTransform(4, GlideRoundedCornersTransform.CornerType.ALL)))
                .error(R.mipmap.goods_sample01).into(buyHolder.iv_img);
        buyHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    // Sends the position captured when this row was last bound.
                    onItemClickListener.OnItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count is the constructor argument, so new CompanyIntroduceCertificateRvAdapter(6)
        // gives six tiles whatever the list holds.
        return size;
    }

    class BuyHolder extends RecyclerView.ViewHolder {

        private ImageView iv_img;
        private TextView tv_text;
        private TextView tv_num;
        private TextView tv_goods_type;
        private TextView tv_username;
        private TextView tv_date;

        public BuyHolder(View itemView) {
            super(itemView);
            iv_img = itemView.findViewById(R.id.iv_img);
        }
    }

    public void setDatas(List<PurchaseReleaseListBean.ResultBean.ListBean> datas) {
        // Keeps the caller's list object itself, so later edits the caller makes to it show up
        // here.
        this.data = datas;
        notifyDataSetChanged();
    }

    public void addDatas(List<PurchaseReleaseListBean.ResultBean.ListBean> datas) {
        this.data.addAll(datas);
        notifyDataSetChanged();
    }

}
