/*
 * Shows the details of one meeting, chosen by a meeting id and a type read from the launching
 * intent. initView positions the title bar, reads the extras and fills the labels, and shows the
 * duration and record sections only for the history type. observeViewModel subscribes to two
 * detail streams on the view model, and loadData requests the one that matches the type. When past
 * details arrive, setPastData rewrites the title, date, duration, start and stop clock times and
 * participant icons, and gets the duration from meetingLength. The view model field is assigned in
 * observeViewModel and used in loadData, so observeViewModel must run first.
 */
package com.zalmerix.exhibition.view.activity.homeactivity;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.model.bean.appointmentfragment.NowMeetingDetailBean;
import com.zalmerix.exhibition.model.bean.appointmentfragment.PastMeetingDetailBean;
import com.zalmerix.exhibition.view.activity.MyBaseActivity;
import com.zalmerix.exhibition.view.adapter.homefragment.OrderJoinPersonRvAdapter;
import com.zalmerix.exhibition.viewmodel.AppointmentViewModel;
import com.zalmerix.exhibition.viewmodel.utils.ChangeLanguageUtil;
import com.zalmerix.exhibition.viewmodel.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class OrderDetailActivity extends MyBaseActivity {
    public static final String TYPE_HISTORY = "history";   //历史记录
    public static final String TYPE_ORDER = "order";      //订购记录
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.cl_title)
    ConstraintLayout clTitle;
    @BindView(R.id.line_1)
    View line1;
    @BindView(R.id.tv_name_company)
    TextView tvNameCompany;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_duration)
    TextView tvDuration;
    @BindView(R.id.line_2)
    View line2;
    @BindView(R.id.tv_time_tilte)
    TextView tvTimeTilte;
    @BindView(R.id.tv_time_bejing)
    TextView tvTimeBejing;
    @BindView(R.id.tv_time_india)
    TextView tvTimeIndia;
    @BindView(R.id.tv_time_chile)
    TextView tvTimeChile;
    @BindView(R.id.tv_time_malaysia)
    TextView tvTimeMalaysia;
    @BindView(R.id.tv_time_norwegian)
    TextView tvTimeNorwegian;
    @BindView(R.id.line_3)
    View line3;
    @BindView(R.id.tv_joinperson_title)
    TextView tvJoinpersonTitle;
    @BindView(R.id.ll_more_join)
    LinearLayout llMoreJoin;
    @BindView(R.id.cl_joinperson)
    ConstraintLayout clJoinperson;
    @BindView(R.id.rv_joinperson)
    RecyclerView rvJoinperson;
    @BindView(R.id.line_4)
    View line4;
    @BindView(R.id.tv_message_record)
    TextView tvMessageRecord;
    @BindView(R.id.cl_message_record)
    ConstraintLayout clMessageRecord;
    @BindView(R.id.tv_voice_record)
    TextView tvVoiceRecord;
    @BindView(R.id.cl_voice_record)
    ConstraintLayout clVoiceRecord;
    @BindView(R.id.tv_vedio_record)
    TextView tvVedioRecord;
    @BindView(R.id.cl_vedio_record)
    ConstraintLayout clVedioRecord;
    @BindView(R.id.cl_record)
    ConstraintLayout clRecord;
    private OrderJoinPersonRvAdapter orderJoinPersonRvAdapter;
    private String showType;   //显示类型:history历史记录详情，order订购记录详情
    /**
     * Id of the meeting to load, taken from the "meetid" extra and passed unchanged to whichever
     * detail request loadData makes.
     */
    private String meetid;
    /**
     * Created in observeViewModel through ViewModelProvider, which returns the same instance for
     * this activity across configuration changes.
     */
    private AppointmentViewModel appointmentViewModel;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_order_detail);
        // When the navigation bar height is nonzero, translucent navigation is turned off so the
        // layout is not drawn beneath the on-screen buttons.
        if (Utils.getNavHeight(this) != 0) {//底部虚拟按键
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        //动态设置顶部title的高度
        ConstraintLayout.LayoutParams titleparams = (ConstraintLayout.LayoutParams) clTitle.getLayoutParams();
        // Pushes the title bar down by the status bar height so its content clears the status bar.
        titleparams.topMargin = Utils.getStatusBarHeight(mContext);
        meetid = getIntent().getStringExtra("meetid");
        // A missing "type" extra gives null, which fails the TYPE_HISTORY check here and in
        // loadData, so the screen then behaves as an order detail.
        showType = getIntent().getStringExtra("type");
        // Runs after the extras are read, because the labels it sets depend on showType.
        setTiteText();
        orderJoinPersonRvAdapter = new OrderJoinPersonRvAdapter(0);
        rvJoinperson.setAdapter(orderJoinPersonRvAdapter);
    }

    @Override
    protected void initEvent() {
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void observeViewModel() {
        // The observers are tied to this activity's lifecycle, so updates arrive only while it is
        // active and the subscriptions end when it is destroyed.
        appointmentViewModel = new ViewModelProvider(this).get(AppointmentViewModel.class);
        appointmentViewModel.pastMeetingDetail.observe(this, new Observer<PastMeetingDetailBean>() {
            @Override
            public void onChanged(PastMeetingDetailBean pastMeetingDetailBean) {
                setPastData(pastMeetingDetailBean);
            }
        });
        appointmentViewModel.nowMeetingDetail.observe(this, new Observer<NowMeetingDetailBean>() {
            @Override
            public void onChanged(NowMeetingDetailBean nowMeetingDetailBean) {
                setNowData(nowMeetingDetailBean);
            }
        });
    }

    @Override
    protected void loadData() {
        // Only the exact value "history" selects the past-meeting request; every other value, null
        // included, requests the current-meeting detail.
        if (TYPE_HISTORY.equals(showType)) {
            appointmentViewModel.getPastMeetingDetail(meetid);
        } else {
            appointmentViewModel.getNowMeetingDetail(meetid);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding looks the views up in the window, so it throws if any id used by the fields
        // above is not in the layout at this point.
        ButterKnife.bind(this);
    }

    private void setTiteText() {
        // For history, the duration line and the record area are made visible and labeled;
        // otherwise both are set to GONE, so they take no space in the layout.
        if (TYPE_HISTORY.equals(showType)) {
            tvTitle.setText(ChangeLanguageUtil.getString(R.string.title_detail_records));
            tvDuration.setVisibility(View.VISIBLE);
            clRecord.setVisibility(View.VISIBLE);
            tvDuration.setText(ChangeLanguageUtil.getString(R.string.text_meetinglength) + ": 01:30:26");
            tvMessageRecord.setText(ChangeLanguageUtil.getString(R.string.text_chatrecord));
            tvVoiceRecord.setText(ChangeLanguageUtil.getString(R.string.text_voicerecord));
            tvVedioRecord.setText(ChangeLanguageUtil.getString(R.string.text_vediorecord));
        } else {
            tvTitle.setText(ChangeLanguageUtil.getString(R.string.title_order_detail));
            tvDuration.setVisibility(View.GONE);
            clRecord.setVisibility(View.GONE);
        }
        // These five time-zone lines and the date get fixed text here; setPastData later replaces
        // the date and the Beijing line, while the other four keep this text.
        tvTimeBejing.setText(ChangeLanguageUtil.getString(R.string.text_time_bejing) + ": 14:00 - 15:00");
        tvTimeIndia.setText(ChangeLanguageUtil.getString(R.string.text_time_india) + ": 14:00 - 15:00");
        tvTimeChile.setText(ChangeLanguageUtil.getString(R.string.text_time_chile) + ": 14:00 - 15:00");
        tvTimeMalaysia.setText(ChangeLanguageUtil.getString(R.string.text_time_malaysia) + ": 14:00 - 15:00");
        tvTimeNorwegian.setText(ChangeLanguageUtil.getString(R.string.text_time_norwegian) + ": 14:00 - 15:00");
        tvTimeTilte.setText(ChangeLanguageUtil.getString(R.string.text_aroundthetime));
        tvDate.setText(ChangeLanguageUtil.getString(R.string.text_dateofmeeting) + ": 2021-03-11");
    }

    private void setPastData(PastMeetingDetailBean pastMeetingDetailBean) {
        PastMeetingDetailBean.ResultBean result = pastMeetingDetailBean.getResult();
        // String concatenation turns a null title into the text "null" instead of throwing.
        tvNameCompany.setText("" + result.getMeetTitle());
        String add_open_time = result.getAdd_open_time();
        String add_stop_time = result.getAdd_stop_time();
        // Each time is used whole for the date line and cut to its last five characters for the
        // clock values, so both must be non-null and at least five characters long, or this method
        // throws.
        tvDate.setText(ChangeLanguageUtil.getString(R.string.text_dateofmeeting) + ": " + add_open_time);
        tvDuration.setText(ChangeLanguageUtil.getString(R.string.text_meetinglength) + ": " + meetingLength(add_open_time, add_stop_time));
        // The last five characters of each time form the range; for example, values ending in
        // 09:15 and 10:45 give "09:15 - 10:45".
        tvTimeBejing.setText(ChangeLanguageUtil.getString(R.string.text_time_bejing) + ": " + add_open_time.substring(add_open_time.length() - 5) + " - " + add_stop_time.substring(add_stop_time.length() - 5));
        ArrayList<String> imgList = new ArrayList<>();
        // A null participant list makes the loop below throw; an empty one leaves the adapter with
        // no icons.
        List<PastMeetingDetailBean.ResultBean.ListBean> list = result.getList();
        // Reads the icon of every participant in the list.
        for (PastMeetingDetailBean.ResultBean.ListBean bean : list) {
            imgList.add(bean.getIcon());
        }
        // The icons are handed over in a single call after the loop, in list order.
        orderJoinPersonRvAdapter.setDatas(imgList);
    }

    /**
     * Length between the clock times (last five characters, "HH:mm") of the open and stop time,
     * as "HH:mm:00"; a stop time before the open time is taken as the next day.
     */
    private String meetingLength(String open, String stop) {
        // Takes the "HH:mm" tail of each time; the hour is parsed from the first two characters
        // and the minute from the fourth onward, so a separator in the middle is assumed and
        // non-digit text throws NumberFormatException.
        String openClock = open.substring(open.length() - 5);
        String stopClock = stop.substring(stop.length() - 5);
        // Both clocks become minutes since midnight and are subtracted; for example, open 23:30
        // and stop 01:15 give 75 - 1410 = -1335.
        int minutes = Integer.parseInt(stopClock.substring(0, 2)) * 60 + Integer.parseInt(stopClock.substring(3))
                - Integer.parseInt(openClock.substring(0, 2)) * 60 - Integer.parseInt(openClock.substring(3));
        if (minutes < 0) {
            // Adding one day turns a negative gap into the overnight length, -1335 + 1440 = 105
            // minutes; equal times stay at 0, never 24 hours.
            minutes += 24 * 60;
        }
        // Locale.US keeps the digits ASCII whatever the device locale; 105 minutes prints as
        // "01:45:00", and the seconds are always 00.
        return String.format(Locale.US, "%02d:%02d:00", minutes / 60, minutes % 60);
    }

    private void setNowData(NowMeetingDetailBean nowMeetingDetailBean) {
    }
}
