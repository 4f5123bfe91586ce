/*
 * Shows a list of history groups in which each row shows its title as a header only at the first
 * row carrying that title, followed by a nested list of that group's meetings. Rows arrive through
 * setDatas or addDatas. onBindViewHolder checks titleHashMap to decide whether the header shows.
 * It then builds an OrderItemMeetingRvAdapter for the row's sub-items and passes that adapter's
 * meeting-id clicks on to the listener set here. Every row uses the same layout and ContentHolder,
 * because getItemViewType returns a single type.
 */
package com.zalmerix.exhibition.view.adapter.homefragment;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.model.bean.appointmentfragment.MeetingHistroyListBean;
import com.zalmerix.exhibition.viewmodel.utils.AppContextUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OrderHistoryListRvAdapter extends RecyclerView.Adapter {
    private int isOpen = -1;
    private OnItemClickListener onItemClickListener;
    private int TYPE_TITLE = 0;
    private int TYPE_CONTENT = 1;
    private List<MeetingHistroyListBean.ResultBean.ListBean> data = new ArrayList<>();
    /**
     * Maps each title to the index of its first row. It is filled lazily while binding and emptied
     * by setDatas.
     */
    private HashMap<String, Integer> titleHashMap = new HashMap<>();

    /**
     * The argument is not kept, so the adapter starts with an empty list and shows rows only after
     * setDatas or addDatas.
     */
    public OrderHistoryListRvAdapter(int itemCount) {
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // One layout serves every row whatever the viewType, inflated through the context held in
        // AppContextUtil.
        View view = LayoutInflater.from(AppContextUtil.appContex).inflate(R.layout.item_orderhistory_content, parent, false);
        return new ContentHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        ContentHolder contentHolder = (ContentHolder) holder;
        MeetingHistroyListBean.ResultBean.ListBean dataBean = data.get(position);
        final String title = dataBean.getTitle();
        // titleHashMap records the first position of each title in the list. Only that position
        // shows the header. With titles A, A, B, headers show at 0 and 2, and row 1 hides its
        // header, in whatever order the rows are bound.
        if (!titleHashMap.containsKey(title)) {
            // The scan runs only the first time a title is bound, and later binds of the same
            // title read the cached index.
            titleHashMap.put(title, firstPositionOf(title));
        }
        // The stored Integer is unboxed for this compare. The row being bound carries the title
        // itself, so the scan always finds an index no later than this position.
        if (titleHashMap.get(title) == position) {
            contentHolder.tv_date_item.setText("" + title);
            contentHolder.cl_top.setVisibility(View.VISIBLE);
        } else {
            // Holders are recycled, so the header must be hidden here or a reused view would keep
            // the previous row's header.
            contentHolder.cl_top.setVisibility(View.GONE);
        }
        final List<MeetingHistroyListBean.ResultBean.ListBean.DataBean> data2 = dataBean.getData();
        if (data2 != null && data2.size() > 0) {
            /**
             * 显示子列表
             */
            OrderItemMeetingRvAdapter orderItemMeetingRvAdapter = new OrderItemMeetingRvAdapter(data2);
            contentHolder.rv_list.setNestedScrollingEnabled(false);//设置禁止滑动
            contentHolder.rv_list.setAdapter(orderItemMeetingRvAdapter);
            orderItemMeetingRvAdapter.setOnItemClickListener(new OrderItemMeetingRvAdapter.OnItemClickListener() {
                @Override
                public void OnItemClick(String meetId) {
                    if (onItemClickListener != null) {
                        onItemClickListener.OnItemClick(meetId);
                    }
                }
            });
        } else {
            // Clearing the adapter keeps a recycled holder from showing the sub-list of the row it
            // held before.
            contentHolder.rv_list.setAdapter(null);
        }
    }

    /**
     * Returns the index of the first row whose title equals the given one, or -1. TextUtils.equals
     * treats two null titles as equal. For titles A, B, A and "A", this returns 0.
     */
    private int firstPositionOf(String title) {
        for (int i = 0; i < data.size(); i++) {
            if (TextUtils.equals(title, data.get(i).getTitle())) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_CONTENT;
    }

    /**
     * Keeps the given list itself rather than a copy. It clears the title cache because first
     * positions can differ in the new data.
     */
    public void setDatas(List<MeetingHistroyListBean.ResultBean.ListBean> data) {
        this.data = data;
        titleHashMap.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends into the current list, which is the caller's own list if setDatas was used. Titles
     * already cached keep their indexes because appending only adds rows after them.
     */
    public void addDatas(List<MeetingHistroyListBean.ResultBean.ListBean> data) {
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Receives the meeting id of a clicked row in a nested list.
     */
    public interface OnItemClickListener {
        void OnItemClick(String meetId);
    }

    class ContentHolder extends RecyclerView.ViewHolder {
        private ConstraintLayout cl_top;
        private TextView tv_date_item;
        private ConstraintLayout cl_right;
        private ConstraintLayout cl_left;
        private TextView tv_title_record;
        private RecyclerView rv_list;

        public ContentHolder(View view) {
            super(view);
            cl_top = view.findViewById(R.id.cl_top);
            tv_date_item = view.findViewById(R.id.tv_date_item);
            cl_right = view.findViewById(R.id.cl_right);
            cl_left = view.findViewById(R.id.cl_left);
            tv_title_record = view.findViewById(R.id.tv_title_record);
            rv_list = view.findViewById(R.id.rv_list);
        }
    }

    class TitleHolder extends RecyclerView.ViewHolder {
        private TextView tv_date_item;

        public TitleHolder(View view) {
            super(view);
            tv_date_item = view.findViewById(R.id.tv_date_item);
        }
    }
}
