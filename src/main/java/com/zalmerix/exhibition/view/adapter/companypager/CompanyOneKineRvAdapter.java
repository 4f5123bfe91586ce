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

/**
 * Single-selection category list; lastHolder tracks the highlighted row so that only one row at a
 * time shows the selected look.
 */
public class CompanyOneKineRvAdapter extends RecyclerView.Adapter{

    private int size;
    private List<PurchaseReleaseListBean.ResultBean.ListBean> data;
    private ExhibitionrvCategoryRvAdapter.OnItemClickListener onItemClickListener;
    /**
     * Holds the view holder currently showing the selected item, or null when it is not bound.
     */
    private BuyHolder lastHolder;
    private int selectedPosition = 0;

    public interface OnItemClickListener {
        public void OnItemClick(int postion);
    }

    public void setOnItemClickListener(ExhibitionrvCategoryRvAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public CompanyOneKineRvAdapter(int size) {
        this.size = size;
        data = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=LayoutInflater.from(AppContextUtil.appContex).inflate(R.layout.item_company_onekind_search,parent,false);
        BuyHolder buyHolder=new BuyHolder(view);
        return buyHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BuyHolder buyHolder= (BuyHolder) holder;
        // Position 0 starts selected. Other positions are reset on bind, so a recycled
        // holder that was highlighted loses its look when it shows another item.
        if(position==selectedPosition){
            drawKind(buyHolder, true);
            // Each bind of the selected position records the holder that now shows it.
            lastHolder=buyHolder;
        } else {
            drawKind(buyHolder, false);
            if(lastHolder==buyHolder){
                lastHolder=null;
            }
        }
        buyHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // reset the previously selected item before highlighting this one
                if(lastHolder!=null){
                    drawKind(lastHolder, false);
                }
                drawKind(buyHolder, true);
                // Updated before the callback runs, so the listener sees the new selection already
                // in place.
                lastHolder=buyHolder;
                selectedPosition=position;
                if (onItemClickListener != null) {
                    onItemClickListener.OnItemClick(position);
                }
            }
        });
    }

    /** Orange text on white with the flag for the selected kind, grey text on grey for the others. */
    private void drawKind(BuyHolder holder, boolean selected) {
        holder.tv_onekind.setTextColor(AppContextUtil.appContex.getResources().getColor(selected ? R.color.orange_FD6900 : R.color.black_666666));
        holder.itemView.setBackgroundColor(AppContextUtil.appContex.getResources().getColor(selected ? R.color.white : R.color.gray_F9F9F9));
        holder.v_flag.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public int getItemCount() {
        return size;
    }

    class BuyHolder extends RecyclerView.ViewHolder {

        private TextView tv_onekind;
        private View v_flag;

        public BuyHolder(View itemView) {
            super(itemView);
            tv_onekind = itemView.findViewById(R.id.tv_onekind);
            v_flag = itemView.findViewById(R.id.v_flag);
        }
    }

    public void setDatas(List<PurchaseReleaseListBean.ResultBean.ListBean> datas) {
        this.data = datas;
        notifyDataSetChanged();
    }

    public void addDatas(List<PurchaseReleaseListBean.ResultBean.ListBean> datas) {
        this.data.addAll(datas);
        notifyDataSetChanged();
    }

}
