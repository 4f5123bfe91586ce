/*
 * Loads one exhibitor's meeting days and hour blocks through HomeFrgViewModel and shows them in
 * two lists. The base class runs initView, initEvent, observeViewModel and loadData in that order,
 * so the LiveData observer is in place before the first request is sent. That first request sends
 * an empty day, and the observer adopts the first returned day as selectedDay. Tapping a day
 * stores its date and calls loadData again. Each reply refills both adapters and decides whether
 * the hour blocks can be ordered, by comparing selectedDay with today's date.
 */
package com.zalmerix.exhibition.view.activity.homeactivity;

import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.model.bean.homefragment.DateOfMeetingListBean;
import com.zalmerix.exhibition.view.activity.MyBaseActivity;
import com.zalmerix.exhibition.view.adapter.homefragment.DateListOrderRvAdapter;
import com.zalmerix.exhibition.view.adapter.homefragment.SelectDateOrderRvAdapter;
import com.zalmerix.exhibition.viewmodel.HomeFrgViewModel;
import com.zalmerix.exhibition.viewmodel.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Negotiation slots of one exhibitor (extra "exhibitorsId"): a strip of meeting days and, for the
 * chosen day, its hour blocks in three time zones. Days before today are shown as expired.
 */
public class DateListOrderActivity extends MyBaseActivity {
    private LinearLayout llBack;
    private SelectDateOrderRvAdapter selectDateOrderRvAdapter;
    private DateListOrderRvAdapter dateListOrderRvAdapter;
    private HomeFrgViewModel homeFrgViewModel;
    private String exhibitorsId;
    /** "" asks the server for its first meeting day. */
    private String selectedDay = "";

    @Override
    protected void initView() {
        setContentView(R.layout.activity_datelist_order);
        // The translucent navigation flag is cleared only when a navigation bar height is
        // reported, so the content then ends above that bar.
        if (Utils.getNavHeight(this) != 0) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        this.setStatusBarDark();
        exhibitorsId = getIntent().getStringExtra("exhibitorsId");
        llBack = findViewById(R.id.ll_back);
        ConstraintLayout clTitle = findViewById(R.id.cl_title);
        // setStatusBarDark sets SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN, which lays the content out under
        // the status bar. This top padding of the bar's height keeps the title row below it.
        clTitle.setPadding(0, Utils.getStatusBarHeight(mContext), 0, 0);
        RecyclerView rvSelectDate = findViewById(R.id.rv_selectdate);
        selectDateOrderRvAdapter = new SelectDateOrderRvAdapter(0);
        rvSelectDate.setAdapter(selectDateOrderRvAdapter);
        RecyclerView rvDateList = findViewById(R.id.rv_datelist);
        dateListOrderRvAdapter = new DateListOrderRvAdapter(Utils.getScreenWidth(mContext));
        rvDateList.setAdapter(dateListOrderRvAdapter);
    }

    @Override
    protected void initEvent() {
        llBack.setOnClickListener(v -> finish());
        // The adapter hands back the tapped day's date text. The observer, not this listener,
        // refreshes both lists when the reply arrives.
        selectDateOrderRvAdapter.setOnItemClickListener(date -> {
            selectedDay = date;
            loadData();
        });
    }

    @Override
    protected void observeViewModel() {
        homeFrgViewModel = new ViewModelProvider(this).get(HomeFrgViewModel.class);
        homeFrgViewModel.dateOfMeeting.observe(this, dateOfMeetingListBean -> {
            DateOfMeetingListBean.ResultBean result = dateOfMeetingListBean.getResult();
            // A reply without a result leaves both lists and selectedDay as they were.
            if (result == null) {
                return;
            }
            if (result.getDataAll() != null) {
                selectDateOrderRvAdapter.setDatas(result.getDataAll());
                // Only the first reply, which was requested with an empty day, picks the first
                // listed day. If that list is empty, selectedDay stays empty and compares below
                // today's text, so the hours are marked not orderable. Example: a day whose text
                // ends in 8, compared with today's ending in 9, gives compareTo -1 and canOrder
                // false.
                if (selectedDay.isEmpty() && !result.getDataAll().isEmpty()) {
                    selectedDay = result.getDataAll().get(0).getDate();
                }
            }
            // Dates are "yyyy-MM-dd", so comparing the text compares the days.
            dateListOrderRvAdapter.setCanOrder(selectedDay.compareTo(new SimpleDateFormat("yyyy-MM-dd").format(new Date())) >= 0);
            // A null hour list keeps the previous blocks on screen, even though canOrder has
            // already been updated for the new day.
            if (result.getHoursInfo() != null) {
                dateListOrderRvAdapter.setDatas(result.getHoursInfo());
            }
        });
    }

    /**
     * Called once from init and again on every day tap. Each call's reply reaches the observer
     * registered in observeViewModel.
     */
    @Override
    protected void loadData() {
        // The exhibition id "8" and the source "app" are the values the negotiation list uses.
        homeFrgViewModel.getDateOfMeeting(exhibitorsId, selectedDay, "8", "app");
    }
}
