/*
 * Shows a fixed number of rows, each holding a nested RecyclerView of live-stream cards. For every
 * bind, onBindViewHolder makes a new CompanyLiveItemRvAdapter with three cards and attaches it to
 * the row's inner list. A tap on the row sends its position to the listener given to
 * setOnItemClickListener. setDatas and addDatas change the held list and then rebind all rows.
 */
package com.zalmerix.exhibition.view.adapter.companypager;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.model.bean.homefragment.PurchaseReleaseListBean;
import com.zalmerix.exhibition.view.adapter.homefragment.ExhibitionrvCategoryRvAdapter;
import com.zalmerix.exhibition.viewmodel.utils.AppContextUtil;

import java.util.ArrayList;
import java.util.List;

public class CompanyLiveListRvAdapter extends RecyclerView.Adapter{

    private int size;
    private List<PurchaseReleaseListBean.ResultBean.ListBean> data;
    /**
     * Receives tap positions for whole rows; while it is null, taps are ignored.
     */
    private ExhibitionrvCategoryRvAdapter.OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        public void OnItemClick(int postion);
    }

    public void setOnItemClickListener(ExhibitionrvCategoryRvAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public CompanyLiveListRvAdapter(int size) {
        this.size = size;
        data = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=LayoutInflater.from(AppContextUtil.appContex).inflate(R.layout.item_livelist_company,parent,false);
        BuyHolder buyHolder=new BuyHolder(view);
        return buyHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BuyHolder buyHolder= (BuyHolder) holder;
        // Stops the inner list from taking part in nested scrolling, so scrolling is left to the
        // outer list or its container.
        buyHolder.rv_live.setNestedScrollingEnabled(false);
        // A fresh inner adapter is made on every bind, including for recycled rows, so the inner
        // cards are rebuilt each time a row appears. It gets no click listener, so taps on inner
        // cards are not forwarded from here.
        CompanyLiveItemRvAdapter companyLivingRvAdapter=new CompanyLiveItemRvAdapter(3);
        buyHolder.rv_live.setAdapter(companyLivingRvAdapter);
        buyHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    // Sends the row position captured when this row was bound.
                    onItemClickListener.OnItemClick(position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // Set by the constructor, e.g. 2 gives two rows of three cards each.
        return size;
    }

    class BuyHolder extends RecyclerView.ViewHolder {

        private TextView tv_date;
        private RecyclerView rv_live;

        public BuyHolder(View itemView) {
            super(itemView);
            tv_date = itemView.findViewById(R.id.tv_date);
            // The inner list whose adapter is replaced on each bind.
            rv_live=itemView.findViewById(R.id.rv_live);

        }
    }

    public void setDatas(List<PurchaseReleaseListBean.ResultBean.ListBean> datas) {
        // Keeps the caller's list object itself, so the caller's later edits show up here.
        this.data = datas;
        notifyDataSetChanged();
    }

    public void addDatas(List<PurchaseReleaseListBean.ResultBean.ListBean> datas) {
        this.data.addAll(datas);
        notifyDataSetChanged();
    }

}
