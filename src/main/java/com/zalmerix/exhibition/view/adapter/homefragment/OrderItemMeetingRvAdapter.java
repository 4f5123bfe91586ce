/*
 * Renders the meetings of one history group. Each row shows the meeting title, the last two
 * characters of its selected day, its week info, a labelled time, a language-aware record label,
 * and a two-item avatar list. The list is passed in at construction and can later be replaced or
 * extended. Clicking a row reports the meeting's id to the listener. OrderHistoryListRvAdapter
 * builds one of these per bound row and passes those ids upward.
 */
package com.zalmerix.exhibition.view.adapter.homefragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.model.bean.appointmentfragment.MeetingHistroyListBean;
import com.zalmerix.exhibition.viewmodel.utils.AppContextUtil;
import com.zalmerix.exhibition.viewmodel.utils.ChangeLanguageUtil;

import java.util.ArrayList;
import java.util.List;

public class OrderItemMeetingRvAdapter extends RecyclerView.Adapter {
    private int isOpen = -1;
    private OnItemClickListener onItemClickListener;
    private int TYPE_TITLE = 0;
    private int TYPE_CONTENT = 1;
    /**
     * Holds the list handed to the constructor or setDatas directly, without a copy.
     */
    private List<MeetingHistroyListBean.ResultBean.ListBean.DataBean> data;


    /**
     * The list must not be null, because getItemCount calls size on it.
     */
    public OrderItemMeetingRvAdapter(List<MeetingHistroyListBean.ResultBean.ListBean.DataBean> dataBeanList) {
        this.data = dataBeanList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(AppContextUtil.appContex).inflate(R.layout.item_orderitem_meeting_content, parent, false);
        return new ContentHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ContentHolder contentHolder = (ContentHolder) holder;
        final MeetingHistroyListBean.ResultBean.ListBean.DataBean dataBean = data.get(position);
        // String concatenation turns a null title into the text "null" instead of throwing.
        contentHolder.tv_name.setText("" + dataBean.getTitle());
        String selectedDay = dataBean.getSelectedDay();
        // Keeps only the final two characters, so a value of length 10 yields the substring from
        // index 8. selectedDay must be non-null and at least two characters long, or this line
        // throws.
        final String day = selectedDay.substring(selectedDay.length() - 2);
        contentHolder.tv_day.setText("" + day);
        contentHolder.tv_week.setText("" + dataBean.getWeekInfo());
        // The time value is shown after a fixed label.
        contentHolder.tv_date.setText("北京时间: " + dataBean.getBeijing_time());
        // The label comes from ChangeLanguageUtil rather than straight from resources, and it is
        // looked up again on every bind.
        contentHolder.tv_title_record.setText(ChangeLanguageUtil.getString(R.string.item_record_order));
        // This local list shadows the field data. It holds exactly two entries, the user_my icon
        // and then the user_to icon, and OrderListHeadRvAdapter shows them in that order.
        ArrayList<String> data = new ArrayList<>();
        data.add(dataBean.getUser_my_icon());
        data.add(dataBean.getUser_to_icon());
        OrderListHeadRvAdapter orderListHeadRvAdapter = new OrderListHeadRvAdapter(data);
        contentHolder.rvHead.setAdapter(orderListHeadRvAdapter);
        // The listener is reset on each bind and captures this row's dataBean, so a reused holder
        // reports the meeting it currently shows.
        contentHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is read at click time, so a listener set after binding still receives
                // clicks.
                if (onItemClickListener != null) {
                    onItemClickListener.OnItemClick(dataBean.getMeet_id());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_CONTENT;
    }

    public void setDatas(List<MeetingHistroyListBean.ResultBean.ListBean.DataBean> data) {
        // Replaces the list and redraws every row.
        this.data = data;
        notifyDataSetChanged();
    }

    public void addDatas(List<MeetingHistroyListBean.ResultBean.ListBean.DataBean> data) {
        // Appends into whichever list was last supplied, so that caller's list changes as well.
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void OnItemClick(String meetId);
    }

    class ContentHolder extends RecyclerView.ViewHolder {
        private LinearLayout ll_record;
        private RecyclerView rvHead;
        private TextView tv_title_record;
        private TextView tv_day;
        private TextView tv_week;
        private TextView tv_name;
        private TextView tv_date;

        public ContentHolder(View view) {
            super(view);
            rvHead = view.findViewById(R.id.rv_head);
            ll_record = view.findViewById(R.id.ll_record);
            tv_title_record = view.findViewById(R.id.tv_title_record);
            tv_day = view.findViewById(R.id.tv_day);
            tv_week = view.findViewById(R.id.tv_week);
            tv_name = view.findViewById(R.id.tv_name);
            tv_date = view.findViewById(R.id.tv_date);
            ll_record = view.findViewById(R.id.ll_record);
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
