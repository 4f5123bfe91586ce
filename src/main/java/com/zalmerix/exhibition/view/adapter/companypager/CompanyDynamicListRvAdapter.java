/*
 * Lists a fixed number of company-dynamic rows from item_dynamic_company, and each row holds an
 * inner RecyclerView of image tiles. Every bind builds a new CompanyDynamicImgListRvAdapter sized
 * 7 and attaches it to that row's inner list, replacing any adapter a recycled row still carried.
 * Taps on the row report the bound position to the registered listener. The bean list stored here
 * is not passed to the inner adapter and does not change the row count.
 */
package com.zalmerix.exhibition.view.adapter.companypager;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.model.bean.homefragment.PurchaseReleaseListBean;
import com.zalmerix.exhibition.view.adapter.homefragment.ExhibitionrvCategoryRvAdapter;
import com.zalmerix.exhibition.viewmodel.utils.AppContextUtil;

import java.util.ArrayList;
import java.util.List;

public class CompanyDynamicListRvAdapter extends RecyclerView.Adapter {

    /**
     * Row count from the constructor, returned unchanged by getItemCount.
     */
    private int size;
    private List<PurchaseReleaseListBean.ResultBean.ListBean> data;

    public CompanyDynamicListRvAdapter(int size) {
        this.size = size;
        data = new ArrayList<>();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(AppContextUtil.appContex).inflate(R.layout.item_dynamic_company, parent, false);
        return new BuyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only returns BuyHolder.
        BuyHolder buyHolder = (BuyHolder) holder;
        // Keeps the inner list out of nested scrolling, so it does not join the scroll handling of
        // the list that contains it.
        buyHolder.rv_img.setNestedScrollingEnabled(false);
        // A fresh inner adapter on each bind, so every row gets seven tiles. No click listener is
        // set on it, so its tile taps are ignored.
        CompanyDynamicImgListRvAdapter companyDynamicImgListRvAdapter = new CompanyDynamicImgListRvAdapter(7);
        buyHolder.rv_img.setAdapter(companyDynamicImgListRvAdapter);
        buyHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured at bind time.
                if (onItemClickListener != null) onItemClickListener.OnItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return size;
    }

    public void setDatas(List<PurchaseReleaseListBean.ResultBean.ListBean> data) {
        // Stores the caller's list by reference and rebinds visible rows; getItemCount still
        // returns size.
        this.data = data;
        notifyDataSetChanged();
    }

    public void addDatas(List<PurchaseReleaseListBean.ResultBean.ListBean> data) {
        // Appends to the current list; a null argument throws NullPointerException.
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Typed as ExhibitionrvCategoryRvAdapter's listener; null until set.
     */
    private ExhibitionrvCategoryRvAdapter.OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(ExhibitionrvCategoryRvAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    class BuyHolder extends RecyclerView.ViewHolder {

        private TextView tv_text, tv_date;
        private RecyclerView rv_img;

        public BuyHolder(@NonNull View itemView) {
            super(itemView);
            tv_date = itemView.findViewById(R.id.tv_date);
            // Inner list that each bind fills with a new image adapter.
            rv_img = itemView.findViewById(R.id.rv_img);
        }
    }

    public interface OnItemClickListener {
        void OnItemClick(int position);
    }
}
