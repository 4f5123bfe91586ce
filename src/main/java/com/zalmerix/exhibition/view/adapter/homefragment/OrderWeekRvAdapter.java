/*
 * Fills a fixed row of seven cells with weekday names taken in order from a string array resource.
 * Cell i shows entry i of the array. It has no data of its own and no clicks.
 */
package com.zalmerix.exhibition.view.adapter.homefragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.viewmodel.utils.AppContextUtil;

/**
 * Weekday header over the calendar, Sunday first like the month grid below it.
 */
public class OrderWeekRvAdapter extends RecyclerView.Adapter {

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(AppContextUtil.appContex).inflate(R.layout.item_week_orderhome, parent, false);
        return new WeekHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((WeekHolder) holder).tv_week.setText(AppContextUtil.appContex.getResources().getStringArray(R.array.wa_week_days)[position]);
    }

    @Override
    public int getItemCount() {
        // Always seven cells, one per day of the week.
        return 7;
    }

    class WeekHolder extends RecyclerView.ViewHolder {
        private final TextView tv_week;

        public WeekHolder(@NonNull View itemView) {
            super(itemView);
            tv_week = itemView.findViewById(R.id.tv_week);
        }
    }
}
