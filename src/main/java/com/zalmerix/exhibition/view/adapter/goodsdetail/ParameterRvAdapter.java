/*
 * Lists a fixed number of parameter rows in alternating background colours and forwards taps to an
 * optional listener with the row's position. The row count is the constructor size. setDatas and
 * addDatas replace or extend the held list and rebind every row.
 */
package com.zalmerix.exhibition.view.adapter.goodsdetail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.model.bean.homefragment.PurchaseReleaseListBean;
import com.zalmerix.exhibition.view.adapter.homefragment.ExhibitionrvCategoryRvAdapter;
import com.zalmerix.exhibition.viewmodel.utils.AppContextUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * description: 必要参数adapter
 */
public class ParameterRvAdapter extends RecyclerView.Adapter {

    private int size;
    private ExhibitionrvCategoryRvAdapter.OnItemClickListener onItemClickListener;
    private List<PurchaseReleaseListBean.ResultBean.ListBean> data;

    public ParameterRvAdapter(int size) {
        this.size = size;
        data = new ArrayList<>();
    }

    public interface OnItemClickListener {
        void OnItemClick(int postion);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(AppContextUtil.appContex)
                .inflate(R.layout.item_parameter_goodsdetail, parent, false);
        BuyHolder holder = new BuyHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BuyHolder buyHolder = (BuyHolder) holder;

        // alternate row backgrounds
        if ((position + 1) % 2 == 0) {
            // Reached when (position + 1) % 2 is 0, which happens for odd positions: position 1
            // gives 2 % 2 = 0, so the second row is white.
            buyHolder.cl_brand.setBackgroundColor(AppContextUtil.appContex.getResources().getColor(R.color.white));
        } else {
            // Even positions land here: position 0 gives 1 % 2 = 1, so the first row is gray; both
            // branches set a colour so a reused holder never keeps its previous stripe.
            buyHolder.cl_brand.setBackgroundColor(AppContextUtil.appContex.getResources().getColor(R.color.gray_F9F9F9));
        }

        // Set again on each bind so a recycled holder reports its current position; nothing
        // happens when no listener is set.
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

        private ConstraintLayout cl_brand;

        public BuyHolder(View itemView) {
            super(itemView);
            // cl_brand must exist in item_parameter_goodsdetail, or the background calls in
            // onBindViewHolder throw NullPointerException.
            cl_brand = itemView.findViewById(R.id.cl_brand);

        }
    }

    public void setDatas(List<PurchaseReleaseListBean.ResultBean.ListBean> data) {
        // Keeps the caller's list by reference, so a later addDatas appends into it.
        this.data = data;
        notifyDataSetChanged();
    }


    public void addDatas(List<PurchaseReleaseListBean.ResultBean.ListBean> data) {
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(ExhibitionrvCategoryRvAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
