/*
 * Shows a vertical list of exhibitors. Each row has a rounded avatar, a name, feed and fan counts,
 * a crang text, a nested goods list, and an appointment button that is visible only when
 * is_negotiation is "1". setDatas replaces the list and addDatas appends to it, and both rebind
 * every row. Tapping the appointment button passes the row id to the OnOrderClickListener if one
 * is set.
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
import com.bumptech.glide.request.RequestOptions;
import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.model.bean.homefragment.ExhibitorNegotiationListBean;
import com.zalmerix.exhibition.view.adapter.GoodsExhibitorRvAdapter;
import com.zalmerix.exhibition.view.widget.GlideRoundedCornersTransform;
import com.zalmerix.exhibition.viewmodel.utils.AppContextUtil;

import java.util.ArrayList;
import java.util.List;

public class ExhibitorNegotiationVerticalRvAdapter extends RecyclerView.Adapter {
    /**
     * Starts empty, so the count is zero before any data arrives. setDatas may replace it with
     * null, which getItemCount and addDatas both handle.
     */
    private List<ExhibitorNegotiationListBean.ResultBean.ListBean> data = new ArrayList<>();
    private OnOrderClickListener onOrderClickListener;

    public ExhibitorNegotiationVerticalRvAdapter(int showTag) {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(AppContextUtil.appContex).inflate(R.layout.item_exhibitor_negotiation, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyHolder myHolder = (MyHolder) holder;
        final ExhibitorNegotiationListBean.ResultBean.ListBean listBean = data.get(position);
        String is_negotiation = listBean.getIs_negotiation();

        String name = listBean.getName();
        String touxiang = listBean.getTouxiang();
        String feed_num = listBean.getFeed_num();
        int fensi_num = listBean.getFensi_num();
        String crang = listBean.getCrang();
        myHolder.tv_name.setText(name + "");
        // Each count follows a fixed label and a colon. For example, a feed_num of "12" shows as
        // the label followed by ":12".
        myHolder.tv_num_dynamic.setText("动态" + ":" + feed_num);
        myHolder.tv_num_fans.setText("粉丝" + ":" + fensi_num);
        myHolder.tv_crang.setText(crang + "");
        // The avatar is rounded by 5 on all corners, and a failed load falls back to ic_sample6.
        Glide.with(AppContextUtil.appContex).load(touxiang).apply(RequestOptions.bitmapTransform(new GlideRoundedCornersTransform(5, GlideRoundedCornersTransform.CornerType.ALL))).error(R.mipmap.ic_sample6).into(myHolder.iv_head);
        List<ExhibitorNegotiationListBean.ResultBean.ListBean.GoodsListBean> goodsList = listBean.getGoodsList();
        // A new goods adapter is created on every bind from this row's own goods list, so recycled
        // holders never keep another row's goods.
        GoodsExhibitorRvAdapter goodsExhibitorRvAdapter = new GoodsExhibitorRvAdapter(goodsList);


        myHolder.rv_goods.setAdapter(goodsExhibitorRvAdapter);

        // Only the exact string "1" shows the button. INVISIBLE, unlike GONE, keeps the button's
        // space, so row layout stays the same either way.
        if (is_negotiation.equals("1")) {
            myHolder.tv_order.setVisibility(View.VISIBLE);
        } else {
            myHolder.tv_order.setVisibility(View.INVISIBLE);
        }
        // The listener is attached whatever the visibility, but an invisible view receives no
        // touches, so only shown buttons report clicks.
        myHolder.tv_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onOrderClickListener != null) {
                    onOrderClickListener.OnItemClick(listBean.getId());

                }
            }
        });

    }

    @Override
    public int getItemCount() {
        if (data == null) {
            return 0;
        }
        return data.size();
    }


    /**
     * Keeps the caller's list object itself, so later addDatas calls append to that same list.
     */
    public void setDatas(List<ExhibitorNegotiationListBean.ResultBean.ListBean> list) {
        this.data = list;
        notifyDataSetChanged();

    }
    /**
     * Recreates the list if setDatas left it null, then appends. For example, 10 rows plus a page
     * of 10 gives 20, and all of them are rebound.
     */
    public void addDatas(List<ExhibitorNegotiationListBean.ResultBean.ListBean> list) {
        if (this.data == null) {
            this.data = new ArrayList<>();
        }
        this.data.addAll(list);
        notifyDataSetChanged();

    }

    class MyHolder extends RecyclerView.ViewHolder {

        private RecyclerView rv_goods;
        private ImageView iv_head;
        private TextView tv_name, tv_num_dynamic, tv_num_fans, tv_crang, tv_order;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            rv_goods = itemView.findViewById(R.id.rv_goods);
            iv_head = itemView.findViewById(R.id.iv_head);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_num_dynamic = itemView.findViewById(R.id.tv_num_dynamic);
            tv_num_fans = itemView.findViewById(R.id.tv_num_fans);
            tv_crang = itemView.findViewById(R.id.tv_crang);
            tv_order = itemView.findViewById(R.id.tv_order);
        }
    }

    public void setOnItemClickListener(OnOrderClickListener listener) {
        this.onOrderClickListener = listener;
    }

    public interface OnOrderClickListener {
        void OnItemClick(String id);
    }
}
