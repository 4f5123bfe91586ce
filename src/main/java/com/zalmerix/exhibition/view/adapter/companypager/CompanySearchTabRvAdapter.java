/*
 * Shows a fixed number of single-select tabs, with the count given to the constructor, and reports
 * taps to a listener. onBindViewHolder labels each row and draws it highlighted or grey according
 * to selectedPosition. A tap repaints the previously highlighted holder grey and highlights the
 * tapped one. It then updates lastHolder and selectedPosition before calling the listener.
 * getItemCount returns size alone, so setDatas and addDatas rebind every row without changing how
 * many tabs appear.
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

public class CompanySearchTabRvAdapter extends RecyclerView.Adapter {
    private List<PurchaseReleaseListBean.ResultBean.ListBean> data;
    private int size;//条目数
    /**
     * Holder that last drew the selected tab; it may since show another row in grey. The next tap
     * turns it grey before the tapped tab is highlighted.
     */
    private BuyHolder lastHolder;
    /**
     * Index of the highlighted tab. It starts at 0, so the first row is selected before any tap,
     * and only a tap changes it.
     */
    private int selectedPosition = 0;
    /**
     * Receives the tapped position. It may stay null, in which case a tap only repaints the tabs.
     */
    private ExhibitionrvCategoryRvAdapter.OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void OnItemClick(int position);
    }

    public CompanySearchTabRvAdapter(int size) {
        this.size = size;
        this.data = new ArrayList<>();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(AppContextUtil.appContex).inflate(R.layout.item_searchtab_company, parent, false);
        return new BuyHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        BuyHolder buyHolder = (BuyHolder) holder;
        String tabStr="";
        // The loop runs position + 1 times, so the suffix has one character per step of position:
        // position 0 gets one character and position 2 gets three.
        for (int i=0;i<=position;i++){
            tabStr += "签";
        }
        buyHolder.tv_tab.setText("历史标签" + tabStr);
        // The selected row (the first one until a tap) is highlighted and recorded as lastHolder,
        // so the next tap elsewhere clears it. Other rows are drawn grey.
        if (position==selectedPosition){
            drawTab(buyHolder, true);
            lastHolder = buyHolder;
        } else {
            drawTab(buyHolder, false);
        }


        // The listener captures this bind's holder and position. A recycled holder is bound again
        // and gets a new listener for the position it now shows.
        buyHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // lastHolder is still null only if no row at selectedPosition has been bound yet.
                if (lastHolder != null){
                    drawTab(lastHolder, false);
                }
                drawTab(buyHolder, true);

                lastHolder = buyHolder;
                // Recorded so that a later rebind, after scrolling or notifyDataSetChanged, draws
                // the highlight on this position rather than on the first.
                selectedPosition = position;
                if (onItemClickListener != null) {
                    onItemClickListener.OnItemClick(position);
                }
            }
        });
    }

    /** Orange text on pink for the selected tab, grey text on grey for the others. */
    private void drawTab(BuyHolder holder, boolean selected) {
        // Text colour and background are chosen from the same flag, so a tab never shows one part
        // highlighted and the other grey.
        holder.tv_tab.setTextColor(AppContextUtil.appContex.getResources().getColor(selected ? R.color.orange_FD6900 : R.color.black_666666));
        holder.tv_tab.setBackground(AppContextUtil.appContex.getResources().getDrawable(selected ? R.drawable.bg_rectangle_pinkef6f0_all12dp : R.drawable.bg_rectangle_grayeee_12dp));
    }

    @Override
    public int getItemCount() {
        // For example, new CompanySearchTabRvAdapter(5) always shows five tabs, however many
        // entries data holds.
        return size;
    }

    public void setDatas(List<PurchaseReleaseListBean.ResultBean.ListBean> data) {
        // Stores the caller's list itself, so a later addDatas appends into that same list.
        this.data = data;
        notifyDataSetChanged();
    }

    public void addDatas(List<PurchaseReleaseListBean.ResultBean.ListBean> data) {
        // Appends after the existing entries without checking for duplicates, then rebinds every
        // row.
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(ExhibitionrvCategoryRvAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    class BuyHolder extends RecyclerView.ViewHolder {
        private TextView tv_tab;

        public BuyHolder(@NonNull View itemView) {
            super(itemView);
            tv_tab = itemView.findViewById(R.id.tv_tab);
        }
    }
}
