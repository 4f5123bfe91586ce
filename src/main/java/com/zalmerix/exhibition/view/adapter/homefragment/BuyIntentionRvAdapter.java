/*
 * Binds purchase-release entries (PurchaseReleaseListBean.ResultBean.ListBean) to rows of
 * item_buyintention_purchaserelease. Each row shows a rounded avatar loaded with Glide, plus the
 * goods name, description, quantity and update time. The host fills the list with setDatas,
 * appends pages with addDatas and receives row taps through an
 * ExhibitionrvCategoryRvAdapter.OnItemClickListener, which reports only the row position.
 */
package com.zalmerix.exhibition.view.adapter.homefragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.model.bean.homefragment.PurchaseReleaseListBean;
import com.zalmerix.exhibition.viewmodel.utils.AppContextUtil;
import com.zalmerix.exhibition.viewmodel.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class BuyIntentionRvAdapter extends RecyclerView.Adapter {

    private List<PurchaseReleaseListBean.ResultBean.ListBean> data = new ArrayList<>();
    private ExhibitionrvCategoryRvAdapter.OnItemClickListener onItemClickListener;

    /**
     * The width argument is accepted but not stored; row size here depends only on the item
     * layout.
     */
    public BuyIntentionRvAdapter(int screenSidth) {

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(AppContextUtil.appContex).inflate(R.layout.item_buyintention_purchaserelease, parent, false);
        return new BuyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        BuyHolder holder1 = (BuyHolder) holder;
        PurchaseReleaseListBean.ResultBean.ListBean listBean1 = data.get(position);
        String touxiang = listBean1.getTouxiang();
        String goods_name = listBean1.getGoods_name();
        String goods_desc = listBean1.getGoods_desc();
        String goods_num = listBean1.getGoods_num();
        String update_time = listBean1.getUpdate_time();

        // If the load fails, the ic_sample6 image is shown instead; the 20dp corner radius is
        // converted to pixels before RoundedCorners receives it.
        Glide.with(AppContextUtil.appContex).load(touxiang)
                .error(R.mipmap.ic_sample6)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners((int) Utils.dp2px(20))))
                .into(holder1.iv_head);
        // Concatenating with an empty string turns each value into text, so a null field is shown
        // as the word null rather than throwing.
        holder1.tv_username.setText("" + goods_name);
        holder1.tv_text.setText("" + goods_desc);
        holder1.tv_num.setText("" + goods_num);
        holder1.tv_date.setText("" + update_time);
        // The position is fixed at bind time, but onItemClickListener is read only when the row is
        // tapped, so a listener set after binding still receives the tap.
        holder1.itemView.setOnClickListener(new View.OnClickListener() {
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
        return data.size();
    }


    class BuyHolder extends RecyclerView.ViewHolder {
        private TextView tv_username, tv_text, tv_goods_type, tv_num, tv_date;
        private ImageView iv_head;

        public BuyHolder(View view) {
            super(view);
            iv_head = view.findViewById(R.id.iv_head);
            tv_username = view.findViewById(R.id.tv_username);
            tv_text = view.findViewById(R.id.tv_text);
            tv_goods_type = view.findViewById(R.id.tv_goods_type);
            tv_num = view.findViewById(R.id.tv_num);
            tv_date = view.findViewById(R.id.tv_date);
        }
    }

    /**
     * Keeps the caller's list object itself, so later addDatas calls append into that same list.
     */
    public void setDatas(List<PurchaseReleaseListBean.ResultBean.ListBean> list) {
        data = list;
        notifyDataSetChanged();
    }

    /**
     * Appends to the current list and then redraws every row, rather than notifying only the
     * inserted range.
     */
    public void addDatas(List<PurchaseReleaseListBean.ResultBean.ListBean> list) {
        data.addAll(list);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(ExhibitionrvCategoryRvAdapter.OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void OnItemClick(int position);
    }
}
