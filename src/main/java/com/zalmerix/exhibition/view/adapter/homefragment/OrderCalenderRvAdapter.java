/*
 * Lays out one month as a grid of day cells: the first week cells are blank padding, and later
 * cells carry day numbers 1, 2, 3 onward. setDatas loads the padding, cell count, current day,
 * month and year and preselects today; hideDown cuts the grid to seven cells or restores it. A
 * cell's type is 1 when its day number is in flagArr, and binding colours that mark gray before
 * today and orange from today on, against the system month and year read in the constructor.
 * Tapping a day moves the selection and redraws, and binding the selected cell calls the listener
 * with its type.
 */
package com.zalmerix.exhibition.view.adapter.homefragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.model.bean.homefragment.CalenderDaysWeekBean;
import com.zalmerix.exhibition.viewmodel.interfaces.OnItemClickListener;
import com.zalmerix.exhibition.viewmodel.utils.AppContextUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class OrderCalenderRvAdapter extends RecyclerView.Adapter {
    private CalenderDaysWeekBean bean;
    private int nowyear = 2021;// 当前年
    private int week = 6;// 缺省项，0=日期1开始的周数
    private int days = 36;// 天数
    /**
     * Adapter position of the selected cell, padding included, not its day number; -1 matches no
     * cell.
     */
    private int isSelect = -1;// 被选中的日期下标
    /**
     * Day number of the cell last bound, or -1 for padding; a field reused across binds.
     */
    private int pos;// 控制协助日期显示
    private int nowDay = 0;// 当前日
    /**
     * Day numbers that carry a mark; getItemViewType looks them up by day, not position.
     */
    private ArrayList<Integer> flagArr = new ArrayList<>();
    private int month = 0;// 月份
    private int nowmonth = 0;// 当前月
    private int year = 0;// 年份
    private OnItemClickListener onItemClickListener;
    private OnMeasuredHeightListener onMeasuredHeightListener;

    public OrderCalenderRvAdapter() {
        super();
        // 获取当前系统时间
        Date date = new Date(System.currentTimeMillis());
        // The +1 makes January 1, since Calendar.MONTH counts from 0.
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        nowmonth = c.get(Calendar.MONTH) + 1;
        nowyear = c.get(Calendar.YEAR);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(AppContextUtil.appContex).inflate(R.layout.item_calender_orderhome, parent, false);
        return new MyHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyHolder holder1 = (MyHolder) holder;
        pos = -1;
        // Positions below week are padding, e.g. with week 3 positions 0 to 2 are blank and
        // position 3 shows day 1 (3 + 1 - 3).
        if ((position + 1) <= week) {
            // <=超出
            holder1.tvDay.setText("");
            // Holders are reused, so text and background are cleared in case this view last showed
            // a selected day.
            holder1.tvDay.setBackground(null);
        } else {
            pos = position + 1 - week;
            holder1.tvDay.setText("" + pos);
            // 被选中的日期
            if (position == isSelect) {
                holder1.tvDay.setTextColor(AppContextUtil.appContex.getResources().getColor(R.color.white));
                holder1.tvDay.setBackground(AppContextUtil.appContex.getDrawable(R.drawable.bg_calender_select));
            } else {
                holder1.tvDay.setTextColor(AppContextUtil.appContex.getResources().getColor(R.color.black_333333));
                holder1.tvDay.setBackground(null);
            }
        }

        // 下方的标记
        int itemViewType = getItemViewType(position);
        switch (itemViewType) {
            case 1:
                holder1.v_flag.setVisibility(View.VISIBLE);
                // 有标记的日期
                if (year < nowyear || (year == nowyear && month < nowmonth)) {
                    // Months before the system month are gray and later months orange; the day
                    // only decides within the current month.
                    holder1.v_flag.setBackground(AppContextUtil.appContex.getDrawable(R.drawable.bg_gray_flag_calender));
                } else if (year > nowyear || (year == nowyear && month > nowmonth)) {
                    holder1.v_flag.setBackground(AppContextUtil.appContex.getDrawable(R.drawable.bg_orange_flag_calender));
                } else if (year == nowyear && month == nowmonth) {
                    // Within the current month, days from nowDay on are orange and earlier ones
                    // gray, e.g. with nowDay 15 day 14 is gray and day 15 orange.
                    if (pos >= nowDay) {
                        holder1.v_flag.setBackground(AppContextUtil.appContex.getDrawable(R.drawable.bg_orange_flag_calender));
                    } else {
                        holder1.v_flag.setBackground(AppContextUtil.appContex.getDrawable(R.drawable.bg_gray_flag_calender));
                    }
                }
                break;
            case 0:
                // INVISIBLE rather than GONE keeps the mark's space, so cell layout does not shift
                // between marked and unmarked days.
                holder1.v_flag.setVisibility(View.INVISIBLE);
                break;
            default:
                break;
        }


        holder1.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 选择日期
                if ((position + 1) > week) {
                    // 被选中的下标
                    if (isSelect != position) {
                        // Only day cells can be selected and tapping the selected one does
                        // nothing; the full redraw clears the old highlight and rebinds the new
                        // cell, which triggers the callback below.
                        isSelect = position;
                        notifyDataSetChanged();
                    }
                }

            }
        });
        // 框架回调
        if (isSelect == position) {
            // The listener runs during binding, not on the tap, so it fires on every rebind of the
            // selected cell, including the preselected today after setDatas once the list redraws;
            // it gets the mark type 0 or 1, not the day.
            if (onItemClickListener != null) {
                onItemClickListener.OnItemClick(getItemViewType(isSelect));
            }
        }
    }

    @Override
    public int getItemCount() {
        // Padding cells count toward days; hideDown can lower it to 7.
        return days;
    }

    public void setSelect(int selectDayIndex) {
        // Takes an adapter position, padding included, and does not redraw by itself.
        this.isSelect = selectDayIndex;
    }

    @Override
    public int getItemViewType(int position) {
        // Same position-to-day mapping as onBindViewHolder, so padding cells map to day 0 or
        // below.
        int pos = position + 1 - week;
        int type = 0;
        if (flagArr.contains(pos)) {
            type = 1;
        }
        return type;
    }


    public void setDatas(CalenderDaysWeekBean daysWeekBean) {
        bean = daysWeekBean;
        week = bean.week;// 缺省项，0=日期1开始的周数
        days = bean.days;// 天数
        nowDay = bean.nowDay;// 当前日
        month = bean.month;// 月份
        year = bean.year;// 年份
        // Today's position, e.g. week 3 and nowDay 10 gives 10 + 3 - 1 = 12, the cell showing day
        // 10; no redraw is requested here.
        isSelect = bean.nowDay + bean.week - 1;// 选中日期下标
    }

    // 只看本周时的适配
    public void hideDown(int start_more) {
        // 0 keeps only the first seven cells, padding included; any other value restores the
        // month's count, or 30 before setDatas has run.
        if (start_more == 0) {
            // 隐藏
            days = 7;
        } else {
            if (bean != null) {
                // 展开
                days = bean.days;
            } else {
                days = 30;
            }
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnMeasuredHeightListener(OnMeasuredHeightListener onMeasuredHeightListener) {
        this.onMeasuredHeightListener = onMeasuredHeightListener;
    }

    public interface OnMeasuredHeightListener {
        void OnMeasured(int height, int itemViewType);
    }

    /**
     * Holder for one cell: the day text and the mark view under it.
     */
    class MyHolder extends RecyclerView.ViewHolder {

        private TextView tvDay;
        private View v_flag;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            tvDay = itemView.findViewById(R.id.tv_days);
            v_flag = itemView.findViewById(R.id.v_flag);
        }
    }
}
