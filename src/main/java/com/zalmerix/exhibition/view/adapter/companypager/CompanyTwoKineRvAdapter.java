/*
 * Shows a fixed number of rows, with the count given to the constructor, and reports taps by
 * position to a listener. Binding sets no text or visibility on the row views. It only attaches a
 * click listener, which records the tapped holder in lastHolder and forwards the position.
 * setDatas and addDatas store or extend the list and rebind every row, but the row count stays at
 * size.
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

public class CompanyTwoKineRvAdapter extends RecyclerView.Adapter {
    private List<PurchaseReleaseListBean.ResultBean.ListBean> data;
    private int size;//条目数
    /**
     * Holder of the most recently tapped row. Holders are recycled, so by the time it is read it
     * may be showing another position.
     */
    private BuyHolder lastHolder;
    private ExhibitionrvCategoryRvAdapter.OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void OnItemClick(int position);
    }

    public CompanyTwoKineRvAdapter(int size) {
        this.size = size;
        this.data = new ArrayList<>();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(AppContextUtil.appContex).inflate(R.layout.item_company_twokind_search, parent, false);
        return new BuyHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        BuyHolder buyHolder = (BuyHolder) holder;

        // Attached again on every bind, so a recycled holder reports the position it currently
        // shows rather than the one it first displayed.
        buyHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lastHolder = buyHolder;
                // With no listener set, a tap only updates lastHolder.
                if (onItemClickListener != null) {
                    onItemClickListener.OnItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // For example, new CompanyTwoKineRvAdapter(3) shows three rows whatever the list holds.
        return size;
    }

    public void setDatas(List<PurchaseReleaseListBean.ResultBean.ListBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void addDatas(List<PurchaseReleaseListBean.ResultBean.ListBean> data) {
        // Appends into the list last passed to setDatas, or into the empty list made in the
        // constructor, then rebinds every row.
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(ExhibitionrvCategoryRvAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    class BuyHolder extends RecyclerView.ViewHolder {
        private TextView tv_onekind;
        private View v_flag;


        public BuyHolder(@NonNull View itemView) {
            super(itemView);
            // Each view is looked up once per holder, so rebinding does not repeat findViewById.
            tv_onekind = itemView.findViewById(R.id.tv_onekind);
            v_flag = itemView.findViewById(R.id.v_flag);
        }
    }
}
