/*
 * Adapter for the joined-exhibitors list, with a row count fixed by the constructor and rows that
 * are inflated but left unbound. setDatas and addDatas replace or extend the stored
 * ExhibitorNegotiationListBean entries and rebind all rows. Order taps go through
 * JoinedOrderClickListener, which reads the package-visible onOrderClickListener and passes on an
 * entry id.
 */
package com.zalmerix.exhibition.view.adapter.exhibitiondetail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.model.bean.homefragment.ExhibitorNegotiationListBean;
import com.zalmerix.exhibition.viewmodel.utils.AppContextUtil;

import java.util.ArrayList;
import java.util.List;

public class JoinedExhibitorsRvAdapter extends RecyclerView.Adapter {
    private List<ExhibitorNegotiationListBean.ResultBean.ListBean> data = new ArrayList<>();
    private int size;
    /**
     * Package-private so that JoinedOrderClickListener can reach it. It is assigned through
     * setOnItemClickListener.
     */
    OnOrderClickListener onOrderClickListener;

    public JoinedExhibitorsRvAdapter(int size) {
        this.size = size;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(AppContextUtil.appContex).inflate(R.layout.item_joined_exhibitorslist, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {

    }

    @Override
    public int getItemCount() {
        // For example, an adapter constructed with 4 shows four rows whatever data holds.
        return size;
    }

    public interface OnOrderClickListener {
        void OnItemClick(String id);
    }

    public void setDatas(List<ExhibitorNegotiationListBean.ResultBean.ListBean> data) {
        // Keeps the caller's list itself, so a later addDatas appends into it.
        this.data = data;
        notifyDataSetChanged();
    }

    public void addDatas(List<ExhibitorNegotiationListBean.ResultBean.ListBean> data) {
        // Appends after the existing entries with no duplicate check, then rebinds every row.
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnOrderClickListener onOrderClickListener) {
        this.onOrderClickListener = onOrderClickListener;
    }

    class MyHolder extends RecyclerView.ViewHolder {
        private RecyclerView rv_goods;
        private ImageView iv_head;
        private TextView tv_name, tv_num_dynamic, tv_num_fans, tv_crang, tv_order;


        public MyHolder(@NonNull View itemView) {
            super(itemView);
            // Every view is resolved once per holder, so rebinding does not repeat the lookups.
            rv_goods = itemView.findViewById(R.id.rv_goods);
            iv_head = itemView.findViewById(R.id.iv_head);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_num_dynamic = itemView.findViewById(R.id.tv_num_dynamic);
            tv_num_fans = itemView.findViewById(R.id.tv_num_fans);
            tv_crang = itemView.findViewById(R.id.tv_crang);
            tv_order = itemView.findViewById(R.id.tv_order);

        }
    }
}
