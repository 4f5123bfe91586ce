/*
 * Shows a fixed number of service cards with single selection. The card at index checked gets an
 * orange outlined background and every other card a white one. Binding paints each card from
 * checked and remembers the checked card's holder in lastHolder. A tap repaints that old holder
 * white, paints the tapped card, moves checked and then reports the position to the listener. The
 * row count stays at the constructor size whatever setDatas or addDatas store.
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
import com.zalmerix.exhibition.viewmodel.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * description:  选择服务adapter
 */
public class ChooseServiceRvAdapter extends RecyclerView.Adapter {

    private int size;
    private BuyHolder lastHolder;
    /**
     * Index of the selected card; starting at 0 means the first card is highlighted before any
     * tap.
     */
    private int checked = 0;
    private ExhibitionrvCategoryRvAdapter.OnItemClickListener onItemClickListener;
    private List<PurchaseReleaseListBean.ResultBean.ListBean> data;

    public ChooseServiceRvAdapter(int size) {
        this.size = size;
        data = new ArrayList<>();
    }

    public interface OnItemClickListener {
        void OnItemClick(int postion);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(AppContextUtil.appContex)
                .inflate(R.layout.item_chooseservice_goods, parent, false);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Overrides the inflated width with the screen width minus 44 dp; for example, if
        // getScreenWidth gives 1080 and dp2px(44) gives 132, the card is 948 pixels wide, the cast
        // dropping any fraction.
        layoutParams.width = (int) (Utils.getScreenWidth(AppContextUtil.appContex)-Utils.dp2px(44));
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        BuyHolder holder = new BuyHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BuyHolder buyHolder = (BuyHolder) holder;

        // Both backgrounds are chosen on every bind because holders are reused; without the white
        // branch a recycled card could keep the orange outline of its earlier position.
        buyHolder.itemView.setBackground(checked == position ? AppContextUtil.appContex.getResources().getDrawable(R.drawable.orangeline_all4dp_bg) : AppContextUtil.appContex.getResources().getDrawable(R.drawable.white_all4dp_bg));
        // The click handler repaints lastHolder, so it has to point at the checked card's holder
        // before any tap.
        if (checked == position) {
            lastHolder = buyHolder;
        }

        // move the highlight from the previously checked item to the clicked one
        buyHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example, with checked at 0, tapping card 2 turns card 0 white and card 2
                // orange, sets checked to 2 and sends 2; tapping card 2 again skips the repaint
                // but still sends 2.
                if (checked != position) {
                    lastHolder.itemView.setBackground(AppContextUtil.appContex.getResources().getDrawable(R.drawable.white_all4dp_bg));
                    buyHolder.itemView.setBackground(AppContextUtil.appContex.getResources().getDrawable(R.drawable.orangeline_all4dp_bg));
                    lastHolder = buyHolder;
                    checked = position;
                }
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
        }
    }

    public void setDatas(List<PurchaseReleaseListBean.ResultBean.ListBean> data) {
        // Stores the caller's own list without copying it, then rebinds every card; the selection
        // in checked is kept.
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
