/*
 * Pages through weeks of calendar days: each CalenderDaysWeekBean becomes one page holding a
 * RecyclerView driven by a fresh OrderCalenderRvAdapter. The shared hide value is pushed into each
 * page's inner adapter. After the page has been measured, its height is reported with hide and the
 * page position, so the host can size the pager to the current page. Day taps in any page go to
 * one OnItemClickListener, and setDatas and hideDown both rebuild pages because getItemPosition
 * returns POSITION_NONE.
 */
package com.zalmerix.exhibition.view.adapter.homefragment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.model.bean.homefragment.CalenderDaysWeekBean;
import com.zalmerix.exhibition.viewmodel.interfaces.OnItemClickListener;

import java.util.ArrayList;

public class CalenderVpAdapter extends PagerAdapter {
    private final Context context;
    private ArrayList<CalenderDaysWeekBean> bean;

    private OnMeasuredHeightListener onMeasuredHeightListener;
    private OnItemClickListener onItemClickListener;
    /**
     * Starts at 1. It is passed to every inner adapter's hideDown and echoed back in the height
     * callback.
     */
    private int hide = 1;

    public CalenderVpAdapter(Context context) {
        this.context = context;
        bean = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return bean.size();
    }

    private RecyclerView lastRv;

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        View view = View.inflate(context, R.layout.layout_order_calendar, null);
        view.setTag(position);

        RecyclerView rvCalendr = view.findViewById(R.id.rv_calendar);
        // Nested scrolling is turned off for the inner list, so its scrolls are not dispatched to
        // a nested-scrolling parent.
        rvCalendr.setNestedScrollingEnabled(false);
        OrderCalenderRvAdapter calenderRvAdapter = new OrderCalenderRvAdapter();
        rvCalendr.setAdapter(calenderRvAdapter);
        if (bean != null) {
            calenderRvAdapter.setDatas(bean.get(position));
            calenderRvAdapter.hideDown(hide);
        }
        // The height is read in a posted runnable, after the RecyclerView has been through
        // measure; read directly after inflation, it would still be 0.
        rvCalendr.post(new Runnable() {
            @Override
            public void run() {
                int measuredHeight = rvCalendr.getMeasuredHeight();
                if (onMeasuredHeightListener != null) {
                    onMeasuredHeightListener.OnMeasured(hide, position, measuredHeight);
                }
            }
        });
        calenderRvAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                if (onItemClickListener != null) {
                    onItemClickListener.OnItemClick(position);
                }

            }
        });
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Pages are plain views added in instantiateItem, so removing the view from the container
        // is the whole cleanup.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE for every built page makes notifyDataSetChanged rebuild the shown page and
        // its neighbours with the new weeks and hide value.
        return POSITION_NONE;
    }

    /**
     * 是否隐藏下方日期
     */
    public void hideDown(int down) {
        // Changing hide rebuilds the pages, and each rebuilt page reports its height again, so the
        // host receives the height that matches the new hide value.
        this.hide = down;
        notifyDataSetChanged();
    }

    public void setDatas(ArrayList<CalenderDaysWeekBean> bean) {
        this.bean = bean;
        notifyDataSetChanged();
    }

    public interface OnMeasuredHeightListener {
        void OnMeasured(int hide, int position, int measuredHeight);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnMeasuredHeightListener(OnMeasuredHeightListener listener) {
        onMeasuredHeightListener = listener;
    }

}
