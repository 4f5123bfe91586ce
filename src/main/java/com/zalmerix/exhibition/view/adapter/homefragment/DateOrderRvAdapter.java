/*
 * Shows one HoursInfoBean as a short list of times, one row per zone label. Row 0 shows
 * getSelectedDateBuDa under 德国时间, row 1 shows getSelectedDateYinDu under 印度时间, and row 2 shows
 * getSelectedDate under 北京时间. The row count comes from the bean's getCount, and
 * DateListOrderRvAdapter creates one of these adapters for each slot row.
 */
package com.zalmerix.exhibition.view.adapter.homefragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.model.bean.homefragment.DateOfMeetingListBean;
import com.zalmerix.exhibition.viewmodel.interfaces.OnItemClickListener;
import com.zalmerix.exhibition.viewmodel.utils.AppContextUtil;

/**
 * 日期的适配器
 */
public class DateOrderRvAdapter extends RecyclerView.Adapter {

    private DateOfMeetingListBean.ResultBean.HoursInfoBean data;
    private OnItemClickListener onItemClickListener;
    private int isOpen = -1;

    public DateOrderRvAdapter(DateOfMeetingListBean.ResultBean.HoursInfoBean data) {
        this.data = data;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(AppContextUtil.appContex).inflate(R.layout.item_item_datelist, parent, false);
        return new OrderHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        OrderHolder orderHolder = (OrderHolder) holder;
        // Row 2, the Beijing time row, is drawn without its divider line; the else branch restores
        // the line when a holder that was used for row 2 is reused.
        if (position == 2) {
            orderHolder.line.setVisibility(View.GONE);
        } else {
            orderHolder.line.setVisibility(View.VISIBLE);
        }
        String selectedDate = data.getSelectedDate();
        String selectedDateBuDa = data.getSelectedDateBuDa();
        String selectedDateYinDu = data.getSelectedDateYinDu();

        // Positions other than 0, 1 and 2 match no case, so their texts are not set here.
        switch (position) {
            case 0:
                orderHolder.tv_date.setText("" + selectedDateBuDa);
                orderHolder.tv_country.setText("德国时间");
                break;
            case 1://印度
                orderHolder.tv_date.setText("" + selectedDateYinDu);
                orderHolder.tv_country.setText("印度时间");
                break;
            case 2:
                orderHolder.tv_date.setText("" + selectedDate);
                orderHolder.tv_country.setText("北京时间");
                break;
        }
    }

    @Override
    public int getItemCount() {
        // The count comes from the bean, not from the three labels handled in onBindViewHolder;
        // for example, a count of 2 shows only the 德国时间 and 印度时间 rows.
        return data.getCount();
    }


    class OrderHolder extends RecyclerView.ViewHolder {
        private TextView tv_country, tv_date;
        private View line;

        public OrderHolder(View view) {
            super(view);

            line = view.findViewById(R.id.line);
            tv_date = view.findViewById(R.id.tv_date);
            tv_country = view.findViewById(R.id.tv_country);
        }
    }

    public void setDatas(DateOfMeetingListBean.ResultBean.HoursInfoBean data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Replaces the bean exactly as setDatas does; nothing is appended.
     */
    public void addDatas(DateOfMeetingListBean.ResultBean.HoursInfoBean data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

}
