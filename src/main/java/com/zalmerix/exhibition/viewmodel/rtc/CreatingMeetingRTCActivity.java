/*
 * Runs a multi-party video meeting screen that combines TRTC audio and video with a chat room.
 * onCreate reads the room id and end time from the launching intent and checks camera, microphone
 * and storage permissions. initView then starts the local preview and either shows an entry dialog
 * (no room id, or "0") or joins the room directly and starts a one-second countdown. Joining
 * fetches the IM config over HTTP twice: once to log into the chat room and create or join its IM
 * group, and once to build the TRTC enter parameters. A websocket listener, a sticky EventBus
 * subscriber and the countdown all share mRoomId and endOfTime. Leaving by back, hang-up or
 * timeout sends a close message over the socket and an HTTP leave request, and onDestroy tears
 * down TRTC and the IM group.
 */
package com.zalmerix.exhibition.viewmodel.rtc;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.model.bean.IMConfig;
import com.zalmerix.exhibition.model.bean.ObjEvent;
import com.zalmerix.exhibition.model.bean.SocketBean;
import com.zalmerix.exhibition.model.global.Api;
import com.zalmerix.exhibition.model.global.TCSimpleUserInfo;
import com.zalmerix.exhibition.view.widget.EnterMeetingDialog;
import com.zalmerix.exhibition.view.widget.TextMsgInputDialog;
import com.zalmerix.exhibition.viewmodel.common.msg.TCChatEntity;
import com.zalmerix.exhibition.viewmodel.common.msg.TCChatMsgListAdapter;
import com.zalmerix.exhibition.viewmodel.liveroom.IMLVBLiveRoomListener;
import com.zalmerix.exhibition.viewmodel.liveroom.MLVBLiveRoom;
import com.zalmerix.exhibition.viewmodel.liveroom.MLVBLiveRoomImpl;
import com.zalmerix.exhibition.viewmodel.liveroom.roomutil.commondef.AnchorInfo;
import com.zalmerix.exhibition.viewmodel.liveroom.roomutil.commondef.AudienceInfo;
import com.zalmerix.exhibition.viewmodel.liveroom.roomutil.commondef.LoginInfo;
import com.zalmerix.exhibition.viewmodel.liveroom.roomutil.http.OkHttpUtil;
import com.zalmerix.exhibition.viewmodel.liveroom.roomutil.im.IMMessageMgr;
import com.zalmerix.exhibition.viewmodel.utils.ChangeLanguageUtil;
import com.zalmerix.exhibition.viewmodel.utils.SharedPreferencesUtils;
import com.zalmerix.exhibition.viewmodel.utils.ToastUtils;
import com.zalmerix.exhibition.viewmodel.utils.Utils;
import com.zalmerix.exhibition.viewmodel.websocket.EchoWebSocketListener;
import com.zalmerix.exhibition.viewmodel.websocket.WebSocketConnect;
import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;

import java.lang.ref.WeakReference;
import java.nio.charset.Charset;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 发起会议
 */
public class CreatingMeetingRTCActivity extends AppCompatActivity implements View.OnClickListener, EchoWebSocketListener.SocketMsgListener {

    /**
     * Log tag used by the TRTC callback listener.
     */
    private static final String TAG = "RTCActivity";

    private TXCloudVideoView mLocalPreviewView;

    /**
     * Camera used whenever the local preview is started, including when muteVideo restarts it
     * after unmuting.
     */
    private boolean mIsFrontCamera = true;
    /**
     * Counts granted entries in a single permission result; it is reset to 0 after each result so
     * a later request starts counting from zero.
     */
    private int mGrantedCount = 0;

    private Button mMuteVideo;
    private Button mMuteAudio;
    private Button mSwitchCamera;
    private Button mLogInfo;
    private TextView mTitleText;
    private ImageView mBackButton;
    private LinearLayout mVideoMutedTipsView;

    /**
     * Six remote video slots taken from the layout in order. The uid at index i of mRemoteUidList
     * is rendered in slot i, and users past the sixth get no view.
     */
    private List<TXCloudVideoView> mRemoteViewList;
    private List<String> mRemoteUidList;
    /**
     * Only written to the log in onUserVideoAvailable; nothing in this class changes it.
     */
    private int mUserCount = 0;
    /**
     * Debug overlay level; showDebugView cycles it 0, 1, 2, 0.
     */
    private int mLogLevel = 0;

    private TRTCCloud mTRTCCloud;
    /**
     * Request code matched in onRequestPermissionsResult, so results from other permission
     * requests are ignored.
     */
    private static final int REQ_PERMISSION_CODE = 0x1000;


    /**
     * "0" means no room chosen yet. It is replaced by the ROOM_ID extra or by an "enter" event.
     * enterRoom parses it as an int, and the owner checks compare the user id with all but its
     * last four characters.
     */
    private String mRoomId = "0";
    /**
     * Meeting end as epoch milliseconds in string form. "0" or empty disables the countdown.
     * Because the default "0" is non-empty, exitRoom skips its IM group teardown unless the extra
     * set this to an empty string.
     */
    private String endOfTime = "0";

    /**
     * Chat-room client, created only after permissions are granted or from the entry paths; text
     * sending and exitRoom use it.
     */
    private MLVBLiveRoom mMLVBLiveRoom = null;

    private LinearLayout ll_video_call_progress;

    private TextView trtc_tv_mute_audio;
    private Button bt_hang_up;
    private TextView tv_hang_up;
    private TextView trtc_tv_switch_camera;
    private TextView tv_comments;
    private View trtc_ll_controller;
    private ListView im_msg_listview;

    /**
     * Created only when no room id is known; the fixed-id path and socket action 1015 dismiss it.
     */
    private EnterMeetingDialog enterMeetingDialog;
    private TextMsgInputDialog mTextMsgInputDialog = null;
    private TCChatMsgListAdapter mChatMsgListAdapter = null;
    /**
     * Backing list for the chat ListView; notifyMsg trims it and it is only changed on the UI
     * thread.
     */
    private ArrayList<TCChatEntity> mArrayListChatEntity = null;


    // 计时器开始
    Runnable runnable = new Runnable() {
        // Countdown tick. It rebuilds the current time in GMT+8 from calendar fields, parses it
        // back to epoch milliseconds at one-second precision, then adds the millisecond field. The
        // result is the remaining time until endOfTime. It reposts itself every second until the
        // time runs out, the end time is missing, or onDestroy removes it.
        @Override
        public void run() {
            Calendar calendar1 = Calendar.getInstance();
            TimeZone timeZone = TimeZone.getTimeZone("GMT+8:00");
            calendar1.setTimeZone(timeZone);
            int year = calendar1.get(Calendar.YEAR);
            int month = calendar1.get(Calendar.MONTH) + 1;
            int day = calendar1.get(Calendar.DAY_OF_MONTH);
            int hour = calendar1.get(Calendar.HOUR_OF_DAY);
            int minute = calendar1.get(Calendar.MINUTE);
            int second = calendar1.get(Calendar.SECOND);
            //获取日期
            String a = year + "-" + month + "-" + day + " " + hour + ":" + minute + ":" + second;
            //转换为毫秒
            SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                simpleDateFormat1.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));//设置为上海时区
                Date date1 = simpleDateFormat1.parse(a);
                long longTime = date1.getTime();
                // No end time: drop any pending ticks and stop the loop without reposting.
                if (endOfTime == null || endOfTime.equals("0") || TextUtils.isEmpty(endOfTime)) {
                    Log.d("debug,endOfTime", "0,," + "不需要倒计时");
                    handler.removeCallbacks(runnable);
                    return;
                }
                // 获取剩余时间
                overtime = Long.parseLong(endOfTime) - (calendar1.get(Calendar.MILLISECOND) + longTime);
                Log.d("debug,overtime", "" + overtime);
                // Time is up: a toast is shown and onBackPressed sends the close message, leaves
                // the meeting and finishes. The tick is not reposted.
                if (overtime <= 0) {
                    ToastUtils.showCenterLongToast(getResources().getString(R.string.the_meeting_ended));
                    onBackPressed();
                    return;
                }
                // Splits the remaining ms into clock parts. For 90,500 ms: hours 90500/3600000 =
                // 0, minutes 90500/1000/60%60 = 1, seconds 90500/1000%60 = 30.
                String hour2 = String.valueOf((Long.parseLong(endOfTime) - (calendar1.get(Calendar.MILLISECOND) + longTime)) / (60 * 60 * 1000));
                String minute2 = String.valueOf((Long.parseLong(endOfTime) - (calendar1.get(Calendar.MILLISECOND) + longTime)) / 1000 / 60 % 60);
                String second2 = String.valueOf((Long.parseLong(endOfTime) - (calendar1.get(Calendar.MILLISECOND) + longTime)) / 1000 % 60);
                // Reposting keeps the tick running once a second; onDestroy removes it and then
                // nulls the handler.
                handler.postDelayed(runnable, 1000);
            } catch (ParseException e) {
                // The rebuilt date string failed to parse: tell the user the meeting is still
                // being prepared and leave through the normal back path.
                ToastUtils.showCenterLongToast("会议正在准备中，请稍后进入");
                onBackPressed();
                e.printStackTrace();
            }
        }
    };
    /**
     * Created during activity construction on the main thread, so ticks run on the UI thread;
     * onDestroy sets it to null.
     */
    private Handler handler = new Handler();
    /**
     * Last remaining time in ms computed by the countdown tick.
     */
    private long overtime = 0;
    //是否全屏
    private boolean isNormal = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The language is applied before setContentView so that the layout and strings load in the
        // saved language.
        super.onCreate(savedInstanceState);
        ChangeLanguageUtil.init(this);
        ChangeLanguageUtil.changeLanguage(SharedPreferencesUtils.INSTANCE.getLANG());
        setContentView(R.layout.activity_create_metting);

        // Registers for socket messages only when a socket exists. The map is keyed by class name,
        // so a single listener per class is kept, and onDestroy removes it by the same key.
        if (WebSocketConnect.getInstance().mSocket != null) {
            if (WebSocketConnect.getInstance().listener.getSocketMsgListener(CreatingMeetingRTCActivity.class.getName()) == null) {
                WebSocketConnect.getInstance().listener.putSocketMsgListener(CreatingMeetingRTCActivity.class.getName(), this);
            }
        }
        // Must run before the permission check so that mRoomId and endOfTime are set before
        // initView reads them.
        handleIntent();
        // When permissions must be requested this returns false, and the same setup runs later
        // from onRequestPermissionsResult.
        if (checkPermission()) {
            initMeeting();
        }
    }

    private void initMeeting() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Chat login runs here only once a room id is known; with the default "0" the entry
        // paths start it after a room is chosen.
        if (!TextUtils.isEmpty(mRoomId)) {
            mMLVBLiveRoom = MLVBLiveRoom.sharedInstance(this);
            mMLVBLiveRoom.setListener(new MLVBLiveRoomListener());
            if (!"0".equals(mRoomId)) {
                internalInitializeMeeting();
            }
        }
        initView();
    }

    /**
     * Fetches the IM config (user id "0" when none is stored), logs into the chat room, then
     * creates an IM group named by the room id. If creation fails, it joins the existing group
     * instead; if creation succeeds, it also joins. The user name falls back to the current epoch
     * milliseconds when none is saved.
     */
    private void internalInitializeMeeting() {
        OkHttpUtil.getDataAsync(Api.GET_IM_CONFIG + "&user_id=" + (TextUtils.isEmpty(SharedPreferencesUtils.INSTANCE.getID()) ? "0" : SharedPreferencesUtils.INSTANCE.getID()) + "&hash_id=0", new OkHttpUtil.ResultCallback<IMConfig>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(IMConfig imConfig) {
                LoginInfo loginInfo = new LoginInfo();
                loginInfo.sdkAppID = imConfig.getInfo().getAppid();
                loginInfo.userID = imConfig.getInfo().getUser_id();
                loginInfo.userSig = imConfig.getInfo().getUsersig();
                loginInfo.userName = TextUtils.isEmpty(SharedPreferencesUtils.INSTANCE.getUSER_NAME()) ? String.valueOf(System.currentTimeMillis()) : SharedPreferencesUtils.INSTANCE.getUSER_NAME();
                loginInfo.userAvatar = SharedPreferencesUtils.INSTANCE.getAVATAR();
                // The HTTP reply can arrive after the screen has closed; isDestroyed needs API 17,
                // hence the version check.
                if (isFinishing() || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && isDestroyed())) {
                    return;
                }
                mMLVBLiveRoom.login(loginInfo, new IMLVBLiveRoomListener.LoginCallback() {
                    @Override
                    public void onError(int errCode, String errInfo) {
                        if (isFinishing() || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && isDestroyed())) {
                            return;
                        }
                        // Login failed: show the error as the title, toast a retry notice, and
                        // start the whole fetch-and-login again after a pause. The retry repeats
                        // until login succeeds or the activity is finishing; onDestroy removes it.
                        setTitle(errInfo);
                        Toast.makeText(CreatingMeetingRTCActivity.this, getString(R.string.mlvb_retry), Toast.LENGTH_SHORT).show();
                        handler.postDelayed(CreatingMeetingRTCActivity.this::internalInitializeMeeting, 3000);
                    }

                    @Override
                    public void onSuccess() {
                        if (isFinishing() || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && isDestroyed())) {
                            // Login completed after the screen began closing, so the room state is
                            // released instead of being kept alive.
                            exitRoom();
                            return;
                        }
                        setTitle(getString(R.string.mlvb_phone_live));
                        if (!TextUtils.isEmpty(mRoomId)) {
                            ((MLVBLiveRoomImpl) mMLVBLiveRoom).createIMGroup(mRoomId, mRoomId, new MLVBLiveRoomImpl.StandardCallback() {
                                // Group creation failed, for example when a group with this id
                                // already exists; join it instead.
                                @Override
                                public void onError(int errCode, String errInfo) {
                                    ((MLVBLiveRoomImpl) mMLVBLiveRoom).jionIMGroup(mRoomId, new MLVBLiveRoomImpl.StandardCallback() {
                                        @Override
                                        public void onError(int errCode, String errInfo) {
                                        }

                                        @Override
                                        public void onSuccess() {
                                        }
                                    });
                                }

                                // The creator joins the group it just created so it also receives
                                // the room's messages.
                                @Override
                                public void onSuccess() {
                                    ((MLVBLiveRoomImpl) mMLVBLiveRoom).jionIMGroup(mRoomId, new MLVBLiveRoomImpl.StandardCallback() {
                                        @Override
                                        public void onError(int errCode, String errInfo) {

                                        }

                                        @Override
                                        public void onSuccess() {

                                        }
                                    });
                                }
                            });
                        }
                    }
                });
            }
        });
    }

    /**
     * 实现中/英转换
     * The default load strings file (values/strings.xml)
     * In interface class need to override the attachBaseContext
     * @param newBase
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        // ChangeLanguageUtil supplies a context with the saved locale; without one, the system
        // context is used as given.
        if(ChangeLanguageUtil.getConfigurationContext() == null){
            super.attachBaseContext(newBase);
        }else{
            super.attachBaseContext(ChangeLanguageUtil.getConfigurationContext());//here need use ChangeLanguageUtil.getConfigurationContext()
        }
    }

    private void handleIntent() {
        // Only non-null extras replace the defaults, so a missing extra keeps "0".
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.getStringExtra("ROOM_ID") != null) {
                mRoomId = intent.getStringExtra("ROOM_ID");
            }
            if (intent.getStringExtra("END_OF_TIME") != null) {
                endOfTime = intent.getStringExtra("END_OF_TIME");
            }
        }
    }
    /**
     * Binds views and click handlers. The Button and TextView versions of mute-audio and
     * switch-camera share handlers. It then chooses between the entry dialog and a direct join,
     * and finally sets up chat. It is called from onCreate or, after a permission request, from
     * onRequestPermissionsResult.
     */
    private void initView() {
        mTitleText = (TextView) findViewById(R.id.trtc_tv_room_number);
        mBackButton = (ImageView) findViewById(R.id.trtc_ic_back);
        mLocalPreviewView = (TXCloudVideoView) findViewById(R.id.trtc_tc_cloud_view_main);
        mMuteVideo = (Button) findViewById(R.id.trtc_btn_mute_video);
        mMuteAudio = (Button) findViewById(R.id.trtc_btn_mute_audio);
        mSwitchCamera = (Button) findViewById(R.id.trtc_btn_switch_camera);
        mLogInfo = (Button) findViewById(R.id.trtc_btn_log_info);
        mVideoMutedTipsView = (LinearLayout) findViewById(R.id.ll_trtc_mute_video_default);
        ll_video_call_progress = (LinearLayout) findViewById(R.id.ll_video_call_progress);
        trtc_tv_mute_audio = (TextView) findViewById(R.id.trtc_tv_mute_audio);
        bt_hang_up = (Button) findViewById(R.id.bt_hang_up);
        tv_hang_up = (TextView) findViewById(R.id.tv_hang_up);
        trtc_tv_switch_camera = (TextView) findViewById(R.id.trtc_tv_switch_camera);
        trtc_ll_controller = (View) findViewById(R.id.trtc_ll_controller);
        tv_comments = (TextView) findViewById(R.id.tv_comments);
        im_msg_listview = (ListView) findViewById(R.id.im_msg_listview);
        trtc_tv_mute_audio.setOnClickListener(this);
        bt_hang_up.setOnClickListener(this);
        tv_hang_up.setOnClickListener(this);
        trtc_tv_switch_camera.setOnClickListener(this);
        tv_comments.setOnClickListener(this);
        mTitleText.setVisibility(View.VISIBLE);
        ll_video_call_progress.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(mRoomId)){
            mTitleText.setText(mRoomId);
        }

        mBackButton.setOnClickListener(this);
         mMuteVideo.setOnClickListener(this);
        mMuteAudio.setOnClickListener(this);
        mSwitchCamera.setOnClickListener(this);
        mLogInfo.setOnClickListener(this);

        // The order added here is the on-screen order that refreshRemoteVideoViews fills.
        mRemoteUidList = new ArrayList<>();
        mRemoteViewList = new ArrayList<>();
        mRemoteViewList.add((TXCloudVideoView) findViewById(R.id.trtc_tc_cloud_view_1));
        mRemoteViewList.add((TXCloudVideoView) findViewById(R.id.trtc_tc_cloud_view_2));
        mRemoteViewList.add((TXCloudVideoView) findViewById(R.id.trtc_tc_cloud_view_3));
        mRemoteViewList.add((TXCloudVideoView) findViewById(R.id.trtc_tc_cloud_view_4));
        mRemoteViewList.add((TXCloudVideoView) findViewById(R.id.trtc_tc_cloud_view_5));
        mRemoteViewList.add((TXCloudVideoView) findViewById(R.id.trtc_tc_cloud_view_6));

        Log.d("debug,roomid", mRoomId);
        // No room yet: show the preview and the entry dialog. The room id arrives later through
        // onDataEvent and the socket replies.
        if (TextUtils.isEmpty(mRoomId) || "0".equals(mRoomId)) {
            startLocalPreview();
            if (enterMeetingDialog == null) {
                enterMeetingDialog = (EnterMeetingDialog) EnterMeetingDialog.newInstance();
                // 进入会议的弹窗
                enterMeetingDialog.show(getSupportFragmentManager(), "RTCActivity");
            }
        } else {
            // The room is known: the preview starts first, then enterRoom fetches the config and
            // joins asynchronously.
            startLocalPreview();
            enterRoom();

            Log.d("debug,endtime", endOfTime);
            // The countdown starts only for a set end time still in the future. The else branch
            // only logs the elapsed time.
            if ((endOfTime != null && !TextUtils.isEmpty(endOfTime)) && !"0".equals(endOfTime)) {
                Calendar calendar = Calendar.getInstance();
                TimeZone timeZone = TimeZone.getTimeZone("GMT+8:00");
                calendar.setTimeZone(timeZone);
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH) + 1;
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                int hour = calendar.get(Calendar.HOUR_OF_DAY);
                int minute = calendar.get(Calendar.MINUTE);
                int second = calendar.get(Calendar.SECOND);
                //获取日期
                String a = year + "-" + month + "-" + day + " " + hour + ":" + minute + ":" + second;
                //转换为毫秒
                SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                try {
                    simpleDateFormat1.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));//设置为上海时区
                    Date date1 = simpleDateFormat1.parse(a);
                    long longTime = date1.getTime();
                    // 获取剩余时间
                    if (Long.valueOf(endOfTime) - (calendar.get(Calendar.MILLISECOND) + longTime) > 0) {
                        handler.post(runnable);
                    } else {
                        Log.d("debug,endtime", "" + (Long.valueOf(endOfTime) - (longTime + calendar.get(Calendar.MILLISECOND))));
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }


        // The chat list grows from this list; notifyMsg appends to it and refreshes the adapter.
        mArrayListChatEntity = new ArrayList<>();
        mChatMsgListAdapter = new TCChatMsgListAdapter(this, im_msg_listview, mArrayListChatEntity);
        im_msg_listview.setAdapter(mChatMsgListAdapter);
        mTextMsgInputDialog = new TextMsgInputDialog(this, R.style.MlvbInputDialog);
        mTextMsgInputDialog.setOnTextSendListener(new TextMsgInputDialog.OnTextSendListener() {
            @Override
            public void onTextSend(String msg, boolean tanmuOpen) {
                // Sends as custom command "1", which receivers in onRecvRoomCustomMsg treat as an
                // ordinary chat message. The local echo is added only after the send succeeds.
                mMLVBLiveRoom.sendRoomCustomMsg(String.valueOf(1), msg, new IMLVBLiveRoomListener.SendRoomCustomMsgCallback() {
                    @Override
                    public void onError(int errCode, String errInfo) {

                    }

                    @Override
                    public void onSuccess() {
                        // An empty text is not echoed locally, even though it was already sent.
                        if (msg.length() == 0) {
                            return;
                        }
                        // Texts over 160 UTF-8 bytes are not echoed locally; for example, 60
                        // Chinese characters at 3 bytes each make 180 bytes.
                        if (msg.getBytes(Charset.forName("utf8")).length > 160) {
                            return;
                        }
                        TCChatEntity entity = new TCChatEntity();
                        entity.setSenderName("我:");
                        entity.setContent(msg);
                        entity.setType(0);
                        notifyMsg(entity);
                    }
                });
            }
        });

        // 点击全屏
        mLocalPreviewView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles between showing the comment button and showing the control bar;
                // INVISIBLE keeps the hidden view's layout space.
                if (isNormal){
                    isNormal = false;
                    tv_comments.setVisibility(View.VISIBLE);
                    trtc_ll_controller.setVisibility(View.INVISIBLE);
                } else {
                    isNormal = true;
                    tv_comments.setVisibility(View.INVISIBLE);
                    trtc_ll_controller.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void notifyMsg(final TCChatEntity entity) {
        // Posts to the UI thread because chat and room callbacks can arrive on other threads. When
        // the list is past 1000 entries, the oldest are dropped down to 900 before appending. For
        // example, 1001 entries lose 101 and become 901 after the add.
        CreatingMeetingRTCActivity.this.runOnUiThread(() -> {
            if (mArrayListChatEntity.size() > 1000) {
                while (mArrayListChatEntity.size() > 900) {
                    mArrayListChatEntity.remove(0);
                }
            }
            mArrayListChatEntity.add(entity);
            mChatMsgListAdapter.notifyDataSetChanged();
        });
    }

    private void startLocalPreview() {
        // Creates the shared TRTC instance lazily, so either this method or enterRoom can run
        // first.
        if (mTRTCCloud == null) {
            mTRTCCloud = TRTCCloud.sharedInstance(getApplicationContext());
        }
        mTRTCCloud.startLocalPreview(mIsFrontCamera, mLocalPreviewView);
    }

    private void enterRoom() {
        // The listener is set before the asynchronous config fetch so that callbacks from
        // enterRoom reach it.
        if (mTRTCCloud == null) {
            mTRTCCloud = TRTCCloud.sharedInstance(getApplicationContext());
        }
        mTRTCCloud.setListener(new TRTCCloudImplListener(this));

        Log.d("debug,enterroom", Api.GET_IM_CONFIG + "&user_id=" + SharedPreferencesUtils.INSTANCE.getID() + "&hash_id=0");
        // Unlike internalInitializeMeeting, the stored user id is used here without a "0"
        // fallback.
        OkHttpUtil.getDataAsync(Api.GET_IM_CONFIG + "&user_id=" + SharedPreferencesUtils.INSTANCE.getID() + "&hash_id=0", new OkHttpUtil.ResultCallback<IMConfig>() {
            @Override
            public void onError(Request request, Exception e) {
                runOnUiThread(() -> Toast.makeText(CreatingMeetingRTCActivity.this, getString(R.string.studio_error), Toast.LENGTH_SHORT).show());
            }

            @Override
            public void onResponse(IMConfig imConfig) {
                TRTCCloudDef.TRTCParams params = new TRTCCloudDef.TRTCParams();
                params.sdkAppId = imConfig.getInfo().getAppid();
                params.userId = SharedPreferencesUtils.INSTANCE.getID();
                // 用roomId代替
                params.roomId = Integer.valueOf(mRoomId);
                params.userSig = imConfig.getInfo().getUsersig();
                // Joins as an anchor in the video call scene so this user publishes audio and
                // video; the microphone starts right after the join.
                params.role = TRTCCloudDef.TRTCRoleAnchor;
                mTRTCCloud.enterRoom(params, TRTCCloudDef.TRTC_APP_SCENE_VIDEOCALL);
                mTRTCCloud.startLocalAudio();
                // 默认打开美颜
                TXBeautyManager mBeautyManager = mTRTCCloud.getBeautyManager();
                // Beauty level 5 and whitening level 1 are applied on every join.
                mBeautyManager.setBeautyLevel(5);
                mBeautyManager.setWhitenessLevel(1);

                TRTCCloudDef.TRTCVideoEncParam encParams = new TRTCCloudDef.TRTCVideoEncParam();
                // Encodes at 640x360 in portrait orientation.
                encParams.videoResolution = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_640_360;
                encParams.videoResolutionMode = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_MODE_PORTRAIT;
                mTRTCCloud.setVideoEncoderParam(encParams);

            }
        });
    }

    private void exitMeeting() {
        // The leave request is sent without waiting for a reply, and its result is ignored.
        OkHttpUtil.getDataAsync(Api.AMEET_OUT_ROOM + "&meetId=" + mRoomId + "&userId=" + SharedPreferencesUtils.INSTANCE.getID(), new OkHttpUtil.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(String s) {
            }
        });

        setResult(RESULT_OK);
    }

    /** The owner's room id is the user id plus four trailing characters. */
    private boolean isRoomOwner() {
        return mRoomId.length() > 4 && SharedPreferencesUtils.INSTANCE.getID().equals(mRoomId.substring(0, mRoomId.length() - 4));
    }

    @Override
    public void onBackPressed() {
        // Owner test: the room id is the user id plus four trailing characters. For example, user
        // "1234" with room "12340001" gives substring "1234", so the owner sends closeAll and
        // others send closeOne. The length check keeps substring in range.
        if (!TextUtils.isEmpty(mRoomId) && mRoomId.length() > 4 && WebSocketConnect.getInstance().mSocket != null) {
            if (isRoomOwner()) {

                WebSocketConnect.getInstance().mSocket.send(Utils.objectToJson(new SocketBean(5, new SocketBean.Params(SharedPreferencesUtils.INSTANCE.getID(), "", mRoomId, "closeAll"), null)));
            } else {
                WebSocketConnect.getInstance().mSocket.send(Utils.objectToJson(new SocketBean(5, new SocketBean.Params(SharedPreferencesUtils.INSTANCE.getID(), "", mRoomId, "closeOne"), null)));
            }
        }
        // The HTTP leave request is sent before super finishes the activity, which then reaches
        // onDestroy.
        exitMeeting();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears sticky events so a stale "enter" event is not delivered to the next instance.
        EventBus.getDefault().removeAllStickyEvents();
        EventBus.getDefault().unregister(this);

        //主动呼叫离开移除监听
        WebSocketConnect.getInstance().listener.removeSocketMsgListener(CreatingMeetingRTCActivity.class.getName());
        // Called after super.onDestroy, so TRTC and the chat room are released during destruction.
        exitRoom();

        // Cancels pending ticks so the countdown cannot call onBackPressed on a destroyed screen.
        if (handler != null) {
            handler.removeCallbacks(runnable);
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    /**
     * Stops audio and preview, leaves the TRTC room, and destroys the shared instance, so the next
     * startLocalPreview creates a new one. The chat cleanup below runs only when endOfTime is
     * empty.
     */
    private void exitRoom() {
        if (mTRTCCloud != null) {
            mTRTCCloud.stopLocalAudio();
            mTRTCCloud.stopLocalPreview();
            mTRTCCloud.exitRoom();
            mTRTCCloud.setListener(null);
        }
        mTRTCCloud = null;
        TRTCCloud.destroySharedInstance();
        if (!TextUtils.isEmpty(endOfTime)) {
            return;
        } else {
            if (mMLVBLiveRoom != null){
                // Custom command "3" is handled by receivers as a member-quit notice.
                mMLVBLiveRoom.sendRoomCustomMsg(String.valueOf(3), null, null);
                if (!TextUtils.isEmpty(mRoomId)) {
                    // 创建者 销毁群，加入者 退出群
                    if (isRoomOwner()){
                        ((MLVBLiveRoomImpl) mMLVBLiveRoom).mIMMessageMgr.destroyGroup(mRoomId, new IMMessageMgr.Callback() {
                            @Override
                            public void onSuccess(Object... args) {

                            }

                            @Override
                            public void onError(int errCode, String errInfo) {
                            }
                        });
                    }else {
                        ((MLVBLiveRoomImpl) mMLVBLiveRoom).mIMMessageMgr.quitGroup(mRoomId, new IMMessageMgr.Callback() {
                            @Override
                            public void onSuccess(Object... args) {

                            }

                            @Override
                            public void onError(int errCode, String errInfo) {
                            }
                        });
                    }
                    // Detaches this screen's listener from the shared chat-room instance.
                    mMLVBLiveRoom.setListener(null);
                }
            }
        }
    }

    private boolean checkPermission() {
        // Runtime permissions exist only from API 23. Every missing permission is requested in one
        // dialog, and the false return defers setup to onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permissionList = new ArrayList<>();
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(Manifest.permission.CAMERA);
            }
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(Manifest.permission.RECORD_AUDIO);
            }
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }


            if (permissionList.size() != 0) {
                ActivityCompat.requestPermissions(this, permissionList.toArray(new String[0]), REQ_PERMISSION_CODE);
                return false;
            }
        }
        return true;
    }

    /**
     * 动态权限申请结果的回调方法
     *
     * @param requestCode  请求码
     * @param permissions  权限
     * @param grantResults 结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Counts granted results; only when every requested permission was granted does the setup
        // deferred from onCreate run. Otherwise the screen stays without bound views or a preview.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQ_PERMISSION_CODE) {
            for (int ret : grantResults) {
                if (ret == PackageManager.PERMISSION_GRANTED) {
                    mGrantedCount++;
                }
            }
            if (mGrantedCount == permissions.length) {
                initMeeting();
            } else {
                Toast.makeText(this, getString(R.string.rtc_permisson_error_tip), Toast.LENGTH_SHORT).show();
            }
            mGrantedCount = 0;
        }
    }

    @Override
    public void onClick(View v) {
        // One handler for all buttons. The back icon only finishes the screen, without the close
        // message and leave request that back press and hang-up send.
        int viewId = v.getId();
        if (viewId == R.id.trtc_ic_back) {
            finish();
        } else if (viewId == R.id.trtc_btn_mute_video) {
            muteVideo();
        } else if (viewId == R.id.trtc_btn_mute_audio || viewId == R.id.trtc_tv_mute_audio) {
            muteAudio();
        } else if (viewId == R.id.trtc_btn_switch_camera || viewId == R.id.trtc_tv_switch_camera) {
            switchCamera();
        } else if (viewId == R.id.trtc_btn_log_info) {
            showDebugView();
        } else if (viewId == R.id.bt_hang_up) {
            // Same close and leave steps as onBackPressed, then the screen finishes.
            if (!TextUtils.isEmpty(mRoomId) && mRoomId.length() > 4 && WebSocketConnect.getInstance().mSocket != null) {
                if (isRoomOwner()) {
                    WebSocketConnect.getInstance().mSocket.send(Utils.objectToJson(new SocketBean(5, new SocketBean.Params(SharedPreferencesUtils.INSTANCE.getID(), "", mRoomId, "closeAll"), null)));
                } else {
                    WebSocketConnect.getInstance().mSocket.send(Utils.objectToJson(new SocketBean(5, new SocketBean.Params(SharedPreferencesUtils.INSTANCE.getID(), "", mRoomId, "closeOne"), null)));
                }
            }

            exitMeeting();
            finish();
        } else if (viewId == R.id.tv_comments) {
            showInputMsgDialog();
        }
    }

    /**
     * 展示文本输入框
     */
    private void showInputMsgDialog() {
        // Stretches the input dialog to the screen width and shows the keyboard as it opens.
        WindowManager manager = getWindowManager();
        Display defaultDisplay = manager.getDefaultDisplay();
        WindowManager.LayoutParams params = mTextMsgInputDialog.getWindow().getAttributes();
        params.width = defaultDisplay.getWidth();
        mTextMsgInputDialog.getWindow().setAttributes(params);
        mTextMsgInputDialog.setCancelable(true);
        mTextMsgInputDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        mTextMsgInputDialog.show();
    }

    private void muteVideo() {
        // The button's selected state means video is off. Muting stops the preview and shows the
        // tips view; unmuting restarts the preview with mIsFrontCamera.
        boolean selected = mMuteVideo.isSelected();
        if (!selected) {
            mTRTCCloud.stopLocalPreview();
            mMuteVideo.setBackground(getResources().getDrawable(R.mipmap.rtc_camera_off));
            mVideoMutedTipsView.setVisibility(View.VISIBLE);
        } else {
            mTRTCCloud.startLocalPreview(mIsFrontCamera, mLocalPreviewView);
            mMuteVideo.setBackground(getResources().getDrawable(R.mipmap.rtc_camera_on));
            mVideoMutedTipsView.setVisibility(View.GONE);
        }
        mMuteVideo.setSelected(!selected);
    }

    private void muteAudio() {
        // The selected state means the microphone is off; start and stop are applied to local
        // audio.
        boolean selected = mMuteAudio.isSelected();
        if (!selected) {
            mTRTCCloud.stopLocalAudio();
            mMuteAudio.setBackground(getResources().getDrawable(R.mipmap.rtc_mic_off));
        } else {
            mTRTCCloud.startLocalAudio();
            mMuteAudio.setBackground(getResources().getDrawable(R.mipmap.rtc_mic_on));
        }
        mMuteAudio.setSelected(!selected);
    }

    private void switchCamera() {
        // Switches the physical camera, toggles the button's selected state, and sets
        // mIsFrontCamera to the negation of its previous state.
        mTRTCCloud.switchCamera();

        boolean selected = mSwitchCamera.isSelected();
        mIsFrontCamera = !mIsFrontCamera;
        mSwitchCamera.setSelected(!selected);
    }

    private void showDebugView() {
        // Cycles the level as 0, 1, 2, 0 before passing it to the TRTC debug overlay.
        mLogLevel = (mLogLevel + 1) % 3;
        mTRTCCloud.showDebugView(mLogLevel);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onDataEvent(ObjEvent objEvent) {
        if (objEvent.getName().equals("enter")) {
            if (objEvent.getObj() instanceof String) {
                mRoomId = (String) objEvent.getObj();
                mTitleText.setText(mRoomId);
                if ("77710".equals(mRoomId.trim())) {
                    enterMeetingDialog.dismiss();
                    enterRoom();
                    mMLVBLiveRoom = MLVBLiveRoom.sharedInstance(this);
                    mMLVBLiveRoom.setListener(new MLVBLiveRoomListener());
                    internalInitializeMeeting();
                } else {
                    WebSocketConnect.getInstance().mSocket.send(Utils.objectToJson(new SocketBean(5, new SocketBean.Params(SharedPreferencesUtils.INSTANCE.getID(), "", mRoomId, "enter"), null)));
                }
            }
        }
    }

    @Override
    public void getMsg(String data) {
        // Skips heartbeat replies prefixed "PONG_". Socket callbacks are not on the UI thread, so
        // each action is posted with runOnUiThread. Action 1015 joins the room the same way as the
        // fixed-id path, 1016 only toasts the server message, and 1017 toasts and closes. Parse
        // errors are only logged.
        if (!TextUtils.isEmpty(data) && !data.startsWith("PONG_")) {
            try {
                SocketBean socketBean = Utils.jsonToObject(data, SocketBean.class);
                if (socketBean != null) {
                    switch (socketBean.getAction()) {
                        case 1015:
                            runOnUiThread(() -> {
                                enterMeetingDialog.dismiss();
                                enterRoom();
                                mMLVBLiveRoom = MLVBLiveRoom.sharedInstance(this);
                                mMLVBLiveRoom.setListener(new MLVBLiveRoomListener());
                                internalInitializeMeeting();
                            });
                            break;
                        case 1016:

                            runOnUiThread(() -> ToastUtils.showTopShortToast(socketBean.getData().getMessage()));
                            break;
                        case 1017:
                            runOnUiThread(() -> {
                                ToastUtils.showTopShortToast(socketBean.getData().getMessage());
                                finish();
                            });
                            break;
                        default:
                            break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
    /**
     * Ordinary chat lines use type 0 and the sender's nickname as shown.
     */
    protected void handleTextMsg(TCSimpleUserInfo userInfo, String text) {
        TCChatEntity entity = new TCChatEntity();
        entity.setSenderName(userInfo.nickname);
        entity.setContent(text);
        entity.setType(0);
        notifyMsg(entity);
    }

    /**
     * Join notices use type 1 and fall back to the user id when the nickname is empty.
     */
    public void handleMemberJoinMsg(TCSimpleUserInfo userInfo) {
        TCChatEntity entity = new TCChatEntity();
        entity.setSenderName(getResources().getString(R.string.notice));
        if (TextUtils.isEmpty(userInfo.nickname)) {
            entity.setContent(userInfo.userid+getResources().getString(R.string.join_live));
        } else {
            entity.setContent(userInfo.nickname+getResources().getString(R.string.join_live));
        }
        entity.setType(1);
        notifyMsg(entity);
    }

    /**
     * Quit notices use type 2, with the same nickname fallback as join notices.
     */
    public void handleMemberQuitMsg(TCSimpleUserInfo userInfo) {
        TCChatEntity entity = new TCChatEntity();
        entity.setSenderName(getResources().getString(R.string.notice));
        if (TextUtils.isEmpty(userInfo.nickname)) {
            entity.setContent(userInfo.userid+getResources().getString(R.string.out_live));
        } else {
            entity.setContent(userInfo.nickname + getResources().getString(R.string.out_live));
        }
        entity.setType(2);
        notifyMsg(entity);
    }

    /**
     * Praise notices use type 3, with the same nickname fallback.
     */
    public void handlePraiseMsg(TCSimpleUserInfo userInfo) {
        TCChatEntity entity = new TCChatEntity();
        entity.setSenderName(getResources().getString(R.string.notice));
        if (TextUtils.isEmpty(userInfo.nickname)) {
            entity.setContent(userInfo.userid+getResources().getString(R.string.point_praise));
        } else {
            entity.setContent(userInfo.nickname + getResources().getString(R.string.point_praise));
        }
        entity.setType(3);
        notifyMsg(entity);
    }

    /**
     * Danmu text is shown as an ordinary type 0 chat line.
     */
    public void handleDanmuMsg(TCSimpleUserInfo userInfo, String danmuMsg) {
        TCChatEntity entity = new TCChatEntity();
        entity.setSenderName(userInfo.nickname);
        entity.setContent(danmuMsg);
        entity.setType(0);
        notifyMsg(entity);
    }



    /**
     * Sends the quit command "3", leaves the chat room, then shows an error dialog. Code -5 and
     * code 10036 get a blue clickable span that opens a web page; other codes get plain text.
     */
    private void errorGoBack(String title, int errorCode, String errorMsg) {
        mMLVBLiveRoom.sendRoomCustomMsg(String.valueOf(3), null, null);
        mMLVBLiveRoom.exitRoom(null);
        SpannableStringBuilder ssb;
        String errInfo = errorMsg + "[" + errorCode + "]";
        if (errorCode == -5) {
            // 缺少 License 的链接设置
            int start = (errInfo + getString(R.string.mlvb_license_click_info)).length();
            int end = (errInfo + getString(R.string.mlvb_license_click_use_info)).length();
            ssb = new SpannableStringBuilder(errInfo + getString(R.string.mlvb_license_click_use_info) + "]");
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    intent.setData(Uri.parse("https://cloud.tencent.com/document/product/454/34750"));
                    startActivity(intent);
                }
            };
            ssb.setSpan(new ForegroundColorSpan(Color.BLUE), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (errorCode == 10036) {
            // 观众数量达到上限的错误提示设置
            int start = getString(R.string.mlvb_excess_start).length();
            int end = getString(R.string.mlvb_excess_end).length();
            ssb = new SpannableStringBuilder(getString(R.string.mlvb_excess_content));
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    intent.setData(Uri.parse("https://buy.cloud.tencent.com/avc"));
                    startActivity(intent);
                }
            };
            ssb.setSpan(new ForegroundColorSpan(Color.BLUE), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            ssb = new SpannableStringBuilder(errInfo);
        }
        // LinkMovementMethod is needed for the ClickableSpan to react to taps; the OK button only
        // closes the dialog.
        TextView msgTV = new TextView(this);
        msgTV.setMovementMethod(LinkMovementMethod.getInstance());
        msgTV.setText(ssb);
        msgTV.setPadding(20, 0, 20, 0);
        new AlertDialog.Builder(this).setTitle(title).setView(msgTV)
                .setNegativeButton(getString(R.string.mlvb_ok), (dialog, which) -> {
                })
                .show();
    }

    /**
     * Receives TRTC callbacks. It holds the activity through a WeakReference, so onError checks
     * whether it is still available.
     */
    private class TRTCCloudImplListener extends TRTCCloudListener {

        private WeakReference<CreatingMeetingRTCActivity> mContext;

        public TRTCCloudImplListener(CreatingMeetingRTCActivity activity) {
            super();
            mContext = new WeakReference<>(activity);
        }

        @Override
        public void onUserVideoAvailable(String userId, boolean available) {
            Log.d(TAG, "onUserVideoAvailable userId " + userId + ", mUserCount " + mUserCount + ",available " + available);
            int index = mRemoteUidList.indexOf(userId);
            if (available) {
                if (index != -1) {
                    return;
                }
                mRemoteUidList.add(userId);
                refreshRemoteVideoViews();
            } else {
                if (index == -1) {
                    return;
                }
                mTRTCCloud.stopRemoteView(userId);
                mRemoteUidList.remove(index);
                refreshRemoteVideoViews();
            }
        }

        /**
         * Calls startRemoteView again for every listed user on each refresh and hides the slots
         * that are no longer used.
         */
        private void refreshRemoteVideoViews() {
            for (int i = 0; i < mRemoteViewList.size(); i++) {
                if (i < mRemoteUidList.size()) {
                    String userId = mRemoteUidList.get(i);
                    TXCloudVideoView remoteView = mRemoteViewList.get(i);
                    remoteView.setVisibility(View.VISIBLE);
                    mTRTCCloud.startRemoteView(userId, remoteView);
                } else {
                    mRemoteViewList.get(i).setVisibility(View.GONE);
                }
            }
        }

        @Override
        public void onRemoteUserEnterRoom(String userId) {
            super.onRemoteUserEnterRoom(userId);
        }

        @Override
        public void onRemoteUserLeaveRoom(String userId, int reason) {
            super.onRemoteUserLeaveRoom(userId, reason);
        }

        @Override
        public void onEnterRoom(long result) {
            super.onEnterRoom(result);
        }

        @Override
        public void onError(int errCode, String errMsg, Bundle extraInfo) {
            Log.d(TAG, "sdk callback onError");
            CreatingMeetingRTCActivity activity = mContext.get();
            if (activity != null) {
                Toast.makeText(activity, "onError: " + errMsg + "[" + errCode + "]", Toast.LENGTH_SHORT).show();
                // 进房超时
                if (errCode == -3301) {
                    activity.exitRoom();
                    if (!TextUtils.isEmpty(mRoomId) && mRoomId.length() > 4) {
                        if (WebSocketConnect.getInstance().mSocket != null) {
                            if (isRoomOwner()) {
                                WebSocketConnect.getInstance().mSocket.send(Utils.objectToJson(new SocketBean(5, new SocketBean.Params(SharedPreferencesUtils.INSTANCE.getID(), "", mRoomId, "closeAll"), null)));
                            } else {
                                WebSocketConnect.getInstance().mSocket.send(Utils.objectToJson(new SocketBean(5, new SocketBean.Params(SharedPreferencesUtils.INSTANCE.getID(), "", mRoomId, "closeOne"), null)));
                            }
                        }

                        finish();
                    }
                }
            }
        }
    }
    /**
     * Routes chat-room callbacks to the chat list: errors go to errorGoBack, and custom messages
     * are dispatched by their command number.
     */
    private class MLVBLiveRoomListener implements IMLVBLiveRoomListener {

        @Override
        public void onError(int errorCode, String errorMsg, Bundle extraInfo) {
            errorGoBack(getResources().getString(R.string.studio_error), errorCode, errorMsg);
        }

        @Override
        public void onWarning(int warningCode, String warningMsg, Bundle extraInfo) {

        }

        @Override
        public void onDebugLog(String log) {

        }

        @Override
        public void onRoomDestroy(String roomId) {
        }

        @Override
        public void onAnchorEnter(AnchorInfo anchorInfo) {

        }

        @Override
        public void onAnchorExit(AnchorInfo anchorInfo) {

        }

        @Override
        public void onRequestJoinAnchor(AnchorInfo anchorInfo, String reason) {

        }

        @Override
        public void onKickoutJoinAnchor() {

        }

        @Override
        public void onRequestRoomPK(AnchorInfo anchorInfo) {

        }

        @Override
        public void onQuitRoomPK(AnchorInfo anchorInfo) {

        }

        @Override
        public void onAudienceEnter(AudienceInfo audienceInfo) {

        }

        @Override
        public void onAudienceExit(AudienceInfo audienceInfo) {

        }

        @Override
        public void onRecvRoomTextMsg(String roomId, String userId, String userName, String userAvatar, String message) {
            // Plain room text messages are shown as ordinary chat lines.
            TCSimpleUserInfo userInfo = new TCSimpleUserInfo(userId, userName, userAvatar);
            handleTextMsg(userInfo, message);
        }

        @Override
        public void onRecvRoomCustomMsg(String roomId, String userId, String userName, String userAvatar, String cmd, String message) {
            TCSimpleUserInfo userInfo = new TCSimpleUserInfo(userId, userName, userAvatar);
            // cmd must be a decimal string; 1 through 5 map to text, join, quit, praise and danmu,
            // and other values are ignored.
            int type = Integer.valueOf(cmd);
            switch (type) {
                case 1:
                    //普通消息
                    handleTextMsg(userInfo, message);
                    break;
                case 2:
                    //成员加入消息
                    handleMemberJoinMsg(userInfo);
                    break;
                case 3:
                    //成员退出消息
                    handleMemberQuitMsg(userInfo);
                    break;
                case 4:
                    //点赞消息
                    handlePraiseMsg(userInfo);
                    break;
                case 5:
                    //弹幕消息
                    handleDanmuMsg(userInfo, message);
                    break;
            }
        }
    }
}
