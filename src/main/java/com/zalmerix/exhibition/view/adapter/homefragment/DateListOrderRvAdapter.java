/*
 * Lists bookable meeting time slots: each HoursInfoBean becomes a row with a booking label, an
 * icon and a nested DateOrderRvAdapter that lists that slot's times under several zone labels. One
 * flag for the whole list, set with setCanOrder, decides whether rows show 预约 in orange or 已过期 in
 * gray. Data arrives through setDatas or addDatas, and both redraw every row.
 */
package com.zalmerix.exhibition.view.adapter.homefragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.model.bean.homefragment.DateOfMeetingListBean;
import com.zalmerix.exhibition.viewmodel.interfaces.OnItemClickListener;
import com.zalmerix.exhibition.viewmodel.utils.AppContextUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 时间选择列表
 */
public class DateListOrderRvAdapter extends RecyclerView.Adapter {

    private int isOpen = -1;
    /**
     * Type codes for title and content rows; getItemViewType only ever returns TYPE_CONTENT.
     */
    private int TYPE_TITLE = 0;
    private OnItemClickListener onItemClickListener;
    private List<DateOfMeetingListBean.ResultBean.HoursInfoBean> data = new ArrayList<>();
    private int TYPE_CONTENT = 1;
    private boolean canOrder = true;

    public DateListOrderRvAdapter(int screenSidth) {

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Chooses the layout by type code; any code other than TYPE_CONTENT inflates the title
        // layout.
        if (viewType == TYPE_CONTENT) {
            View view = LayoutInflater.from(AppContextUtil.appContex)
                    .inflate(R.layout.item_datelist_content, parent, false);
            holder = new ContentHolder(view);
        } else {
            View view = LayoutInflater.from(AppContextUtil.appContex)
                    .inflate(R.layout.item_datelist_title, parent, false);
            holder = new TitleHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (getItemViewType(position) == TYPE_TITLE) {
            TitleHolder holder1 = (TitleHolder) holder;
        } else {
            ContentHolder holder2 = (ContentHolder) holder;
            DateOfMeetingListBean.ResultBean.HoursInfoBean hoursInfoBean = data.get(position);

            // The single canOrder flag picks the label text, the label color and the icon
            // together, so every row shows the same booking state.
            holder2.tv_order.setText(canOrder ? "预约" : "已过期");
            holder2.tv_order.setTextColor(canOrder ?
                    AppContextUtil.appContex.getResources().getColor(R.color.orange_F06401)
                    : AppContextUtil.appContex.getResources().getColor(R.color.gray_999999));
            holder2.iv_order.setImageResource(canOrder ? R.mipmap.ic_order_datelist : R.mipmap.rb_order_uncheck);
            // A new inner adapter is created on every bind, so a recycled row shows the times of
            // the slot it is now bound to.
            DateOrderRvAdapter dateOrderRvAdapter = new DateOrderRvAdapter(hoursInfoBean);
            holder2.rv_date.setAdapter(dateOrderRvAdapter);
            holder2.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports the content type, so all rows use item_datelist_content and the
        // ContentHolder branch.
        return TYPE_CONTENT;
    }


    /**
     * Only stores the flag; rows already on screen keep their old label until they are bound
     * again, so call this before setDatas or addDatas.
     */
    public void setCanOrder(boolean canOrder) {
        this.canOrder = canOrder;
    }

    class TitleHolder extends RecyclerView.ViewHolder {
        private TextView tv_title;

        public TitleHolder(View view) {
            super(view);
            tv_title = view.findViewById(R.id.tv_title);
        }
    }

    class ContentHolder extends RecyclerView.ViewHolder {
        private ImageView iv_order;
        private TextView tv_order;
        private RecyclerView rv_date;

        public ContentHolder(View view) {
            super(view);
            rv_date = view.findViewById(R.id.rv_date);
            iv_order = view.findViewById(R.id.iv_order);
            tv_order = view.findViewById(R.id.tv_order);
        }
    }

    public void setDatas(List<DateOfMeetingListBean.ResultBean.HoursInfoBean> list) {
        // Keeps the caller's list object, so addDatas later appends into that same list.
        data = list;
        notifyDataSetChanged();
    }

    public void addDatas(List<DateOfMeetingListBean.ResultBean.HoursInfoBean> list) {
        data.addAll(list);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }
}
