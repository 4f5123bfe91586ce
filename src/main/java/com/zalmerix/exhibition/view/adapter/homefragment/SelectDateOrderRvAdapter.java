/*
 * Shows a list of meeting dates, each split into a year and the rest of the date, with one row
 * drawn as selected. isSelect holds the selected position, which starts at the first row, and
 * lastHolder holds the holder currently drawn as selected. Binding draws each row from isSelect. A
 * click redraws the clicked holder and the previous one directly, without notifying the adapter,
 * and then reports the clicked date string. select and unselect switch the background drawable and
 * the text colours.
 */
package com.zalmerix.exhibition.view.adapter.homefragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.model.bean.homefragment.DateOfMeetingListBean;
import com.zalmerix.exhibition.viewmodel.utils.AppContextUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 日期选择
 */
public class SelectDateOrderRvAdapter extends RecyclerView.Adapter {
    private OnItemClickListener onItemClickListener;

    /**
     * Starts empty so getItemCount gives 0 and addDatas can append before setDatas.
     */
    private List<DateOfMeetingListBean.ResultBean.DataAllBean> data = new ArrayList<>();
    /**
     * The holder last drawn as selected. A click uses it to know which row to unselect.
     */
    private OrderHolder lastHolder;

    /**
     * Position of the selected row, which starts at 0, so the first date is highlighted before any
     * click.
     */
    private int isSelect = 0;

    public SelectDateOrderRvAdapter(int count) {

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(AppContextUtil.appContex).inflate(R.layout.item_selectdate_order, parent, false);
        OrderHolder orderHolder = new OrderHolder(inflate);
        return orderHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        OrderHolder orderHolder = (OrderHolder) holder;
        String date = data.get(position).getDate();
        // The first four characters are taken as the year and the character at index 4 is skipped
        // as a separator, so a value shaped like yyyy-MM-dd gives "yyyy" and "MM-dd". The string
        // must have at least five characters.
        String year = date.substring(0, 4);
        String dates = date.substring(5, date.length());
        orderHolder.tv_year.setText(year + "");
        orderHolder.tv_date.setText(dates + "");

        // Recycled views are redrawn from isSelect on every bind, so only the row at that position
        // looks selected.
        if (isSelect == position) {
            lastHolder = orderHolder;
            select(orderHolder);
        } else {
            unselect(orderHolder);
        }

        orderHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selection only changes while a listener is set, so without one a click neither
                // highlights the row nor reports anything.
                if (onItemClickListener != null) {
                    isSelect = position;
                    select(orderHolder);
                    // Skips the unselect call when the clicked row was already selected, because
                    // it would undo the highlight just drawn.
                    if (lastHolder != orderHolder) {
                        unselect(lastHolder);
                    }
                    lastHolder = orderHolder;
                    onItemClickListener.OnItemClick(date);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Holds the background container that changes on selection and the year and date text views.
     */
    class OrderHolder extends RecyclerView.ViewHolder {
        private ConstraintLayout cl_bg;//点击变色的化就是这里了
        private TextView tv_year;//年
        private TextView tv_date;//月-日

        public OrderHolder(@NonNull View itemView) {
            super(itemView);
            cl_bg = itemView.findViewById(R.id.cl_bg);
            tv_year = itemView.findViewById(R.id.tv_year);
            tv_date = itemView.findViewById(R.id.tv_date);
        }
    }

    /**
     * Replaces the list reference but leaves isSelect unchanged, so the same position stays
     * highlighted in the new data.
     */
    public void setDatas(List<DateOfMeetingListBean.ResultBean.DataAllBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Appends to the current list and redraws every row.
     */
    public void addDatas(List<DateOfMeetingListBean.ResultBean.DataAllBean> data) {
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    //选中状态
    private void select(OrderHolder orderHolder) {
        // Uses the selected background drawable and white text for both labels.
        orderHolder.cl_bg.setBackground(AppContextUtil.appContex.getResources().getDrawable(R.drawable.bg_selectdate_select));
        orderHolder.tv_year.setTextColor(AppContextUtil.appContex.getResources().getColor(R.color.white));
        orderHolder.tv_date.setTextColor(AppContextUtil.appContex.getResources().getColor(R.color.white));
    }

    //未选中状态
    private void unselect(OrderHolder orderHolder) {
        // Uses the unselected background drawable and dark text for both labels.
        orderHolder.cl_bg.setBackground(AppContextUtil.appContex.getResources().getDrawable(R.drawable.bg_selectdate_unselect));
        orderHolder.tv_year.setTextColor(AppContextUtil.appContex.getResources().getColor(R.color.black_333333));
        orderHolder.tv_date.setTextColor(AppContextUtil.appContex.getResources().getColor(R.color.black_333333));
    }

    /**
     * Receives the full date string of the clicked row, before it is split.
     */
    public interface OnItemClickListener {
        void OnItemClick(String date);
    }
}
