/*
 * Plays one exhibition room to a viewer, either as a live stream through the shared live-room
 * object or as recorded replays in the on-demand player, chosen by the is_live field of the
 * LiveDetListBean passed in the launching intent. onCreate registers for EventBus, wires the views
 * in initView, then handleIntent reads the bean and initData fills the header, the goods card and
 * the follow button, reports entry and starts the live or replay branch. Room chat arrives through
 * the inner listener, is turned into TCChatEntity rows and appended on the UI thread to a list
 * shared with the chat adapter. Likes, entry and exit are reported through likeAdd, and exitRoom
 * sets roomExited so onDestroy does not leave the room a second time. Sticky bus events drive the
 * goods float window, video calls, business cards and a refresh after login.
 */
package com.zalmerix.exhibition.view.activity.pushlive

import android.Manifest
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.gson.Gson
import com.zalmerix.exhibition.R
import com.zalmerix.exhibition.model.bean.LiveDetListBean
import com.zalmerix.exhibition.model.bean.LiveInfoBean
import com.zalmerix.exhibition.model.bean.LiveProList
import com.zalmerix.exhibition.model.bean.LiveThemeInfo
import com.zalmerix.exhibition.model.bean.ObjEvent
import com.zalmerix.exhibition.model.bean.OperationAddBean
import com.zalmerix.exhibition.model.bean.PersonalInfoBean
import com.zalmerix.exhibition.model.bean.ReplayList
import com.zalmerix.exhibition.model.bean.ResultExhibttionUserBean
import com.zalmerix.exhibition.model.global.Api
import com.zalmerix.exhibition.model.global.TCSimpleUserInfo
import com.zalmerix.exhibition.view.activity.BaseActivity
import com.zalmerix.exhibition.view.adapter.DisplayAdapter
import com.zalmerix.exhibition.view.adapter.ExhibitionUserAdapter
import com.zalmerix.exhibition.view.adapter.SnippetAdapter
import com.zalmerix.exhibition.view.widget.BottomElectronicBusinessCardDialog
import com.zalmerix.exhibition.view.widget.BottomLoginDialog
import com.zalmerix.exhibition.view.widget.BottomShopFansDialog
import com.zalmerix.exhibition.view.widget.FinishDetailDialogFragment_Audience
import com.zalmerix.exhibition.view.widget.TXCloudVideoWeightView
import com.zalmerix.exhibition.view.widget.TextMsgInputDialog
import com.zalmerix.exhibition.viewmodel.common.msg.TCChatEntity
import com.zalmerix.exhibition.viewmodel.common.msg.TCChatMsgListAdapter
import com.zalmerix.exhibition.viewmodel.common.utils.GlideRoundTransform
import com.zalmerix.exhibition.viewmodel.liveroom.IMLVBLiveRoomListener
import com.zalmerix.exhibition.viewmodel.liveroom.MLVBLiveRoom
import com.zalmerix.exhibition.viewmodel.liveroom.roomutil.commondef.AnchorInfo
import com.zalmerix.exhibition.viewmodel.liveroom.roomutil.commondef.AudienceInfo
import com.zalmerix.exhibition.viewmodel.liveroom.roomutil.http.OkHttpUtil
import com.zalmerix.exhibition.viewmodel.rtc.RTCActivity
import com.zalmerix.exhibition.viewmodel.utils.GlideCircleTransform
import com.zalmerix.exhibition.viewmodel.utils.LogUtil
import com.zalmerix.exhibition.viewmodel.utils.SharedPreferencesUtils
import com.zalmerix.exhibition.viewmodel.utils.ToastUtils
import com.zalmerix.exhibition.viewmodel.utils.UShareUtils
import com.zalmerix.exhibition.viewmodel.utils.Utils
import com.tencent.liteav.demo.play.SuperPlayerModel
import com.tencent.liteav.demo.play.SuperPlayerView
import com.tencent.liteav.demo.play.controller.TCControllerFloat
import com.tencent.liteav.demo.player.server.VideoDataMgr
import com.tencent.rtmp.ui.TXCloudVideoView

import java.util.ArrayList
import java.util.IdentityHashMap

import kotlinx.android.synthetic.main.activity_audience.*

import okhttp3.Request

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Besides its own clicks, it takes callbacks from the replay player view (float window and full
 * screen) and from the live view (float window and attaching the render view). Most room and
 * player calls go through the nullable mMLVBLiveRoom, so with a replay nothing is sent to the
 * room.
 */
class AudienceActivity : BaseActivity(), View.OnClickListener, SuperPlayerView.OnSuperPlayerViewCallback,
    TXCloudVideoWeightView.OnLiveViewCallback {

    /**
     * Operation codes for likeAdd; each one selects the query it sends, and any other value sends
     * nothing.
     */
    companion object {
        val LIKE_ADD = 1
        val INTO_ROOM = 2
        val OUT_ROOM = 3
    }

    private var adapter: SnippetAdapter? = null
    private var displayAdapter: DisplayAdapter? = null
    private val TAG = TCCameraAnchorActivity::class.java.simpleName

    /**
     * Taken from the inflated layout in initView and handed to anchor_video_view; lateinit, so it
     * must not be read before initView runs.
     */
    private lateinit var mControllerFloat: TCControllerFloat
    /**
     * Time of the last counted like tap in milliseconds; 0 means no burst is running, and
     * likeAddRunnable puts it back to 0.
     */
    private var upTime: Long = 0
    var mSecond = 60

    private var mTextMsgInputDialog: TextMsgInputDialog? = null
    /**
     * Backing list for mChatMsgListAdapter; notifyMsg appends to it and trims it, and it is only
     * changed on the UI thread.
     */
    private var mArrayListChatEntity: ArrayList<TCChatEntity>? = null
    private var mChatMsgListAdapter: TCChatMsgListAdapter? = null


    var liveDetListBeal: LiveDetListBean? = null
    var exhibitionUserAdapter: ExhibitionUserAdapter? = null
    /**
     * Only set in the is_live "1" branch of initData, so for a replay it stays null and every ?.
     * call on it does nothing.
     */
    internal var mMLVBLiveRoom: MLVBLiveRoom? = null
    /**
     * Set by exitRoom so onDestroy does not report the exit and leave the room a second time.
     */
    private var roomExited = false
    /**
     * Product from the last "upshop" event; its goods_id builds the goods page link in the
     * float-window callbacks, and it is null until such an event arrives.
     */
    private var liveProList: LiveProList? = null
    private var bottomLoginDialog: BottomLoginDialog? = null
    private var bottomShopFansDialog: BottomShopFansDialog? = null
    private var bottomElectronicBusinessCardDialog: BottomElectronicBusinessCardDialog? = null


    /**
     * 点赞计数，停止点击 1 秒后上报
     */
    internal var handler = Handler()
    /**
     * Number of like taps in the current burst; it is sent as info[number] and reset by
     * likeAddRunnable.
     */
    private var clickFollowingNumber = 0
    /**
     * Sends the whole burst as one report. For example, three taps 300 ms apart keep moving the
     * post, so about 1 s after the third tap one request goes out with number 3, and then the
     * count and upTime go back to 0 for the next burst.
     */
    private val likeAddRunnable: Runnable = object : Runnable {
        override fun run() {
            likeAdd(liveDetListBeal?.uid, liveDetListBeal?.rid, LIKE_ADD, clickFollowingNumber)
            clickFollowingNumber = 0
            upTime = 0
        }
    }

    /** Runs the live room setup again; a failed login posts it, and destroy removes it. */
    internal val initLiveRoomRunnable = Runnable { internalInitializeLiveRoom() }

    /**
     * EventBus registration comes before initView and handleIntent. Registering delivers any
     * matching sticky event at once, so onDataEvent can run while liveDetListBeal is still null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the device reports a navigation bar height, the translucent navigation flag is
        // cleared so the layout is not drawn under that bar.
        if (Utils.getNavHeight(this) != 0) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        }
        setContentView(R.layout.activity_audience)
        EventBus.getDefault().register(this)
        initView()
        handleIntent()
    }

    /**
     * One-time view wiring: moves the float controller, asks for permissions, sizes the status bar
     * spacer, sets click and touch listeners and builds the chat list and the input dialog. All of
     * this must happen before initData shows or fills any of these views.
     */
    private fun initView() {
        mControllerFloat = superplayer_controller_float
        (mControllerFloat.parent as ConstraintLayout).removeView(mControllerFloat)
        anchor_video_view.setmControllerFloat(mControllerFloat)

        checkPermission()

        mArrayListChatEntity = ArrayList()
        // The placeholder view is sized to the status bar height so the content below starts under
        // the system bar.
        val layoutParams = v_status_placeholder.layoutParams
        layoutParams.height = Utils.getStatusBarHeight(this)
        v_status_placeholder.layoutParams = layoutParams
        tv_following.setOnClickListener(this)
        tv_anchor_name.setOnClickListener(this)
        iv_anchor_head.setOnClickListener(this)
        iv_close.setOnClickListener(this)
        // Likes are counted on ACTION_UP and only for a logged-in user; if the user is not logged
        // in, isLogin shows the login sheet and the tap is dropped.
        iv_click_following.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent): Boolean {
                if (event.action == MotionEvent.ACTION_UP) {
                    if (isLogin()) {
                        clickFollowingNumber++
                        if (upTime != 0L && System.currentTimeMillis() - upTime < 1000) {
                            handler.removeCallbacks(likeAddRunnable)
                            heart_layout.addFavor()
                            handler.postDelayed(likeAddRunnable, 1000)
                        } else {
                            handler.postDelayed(likeAddRunnable, 1000)
                        }
                        upTime = System.currentTimeMillis()
                    }
                }
                // Every touch event is consumed, so the view gets no click or long-press handling
                // of its own.
                return true
            }
        })
        iv_forwarding.setOnClickListener(this)
        iv_report.setOnClickListener(this)
        tv_comments.setOnClickListener(this)
        ll_more_goods.setOnClickListener(this)
        iv_piecewise.setOnClickListener(this)
        //客服列表
        rv_customer_service.layoutManager = LinearLayoutManager(this)

        // The adapter is given the same list object that notifyMsg changes, which is why
        // notifyDataSetChanged there is enough to refresh it.
        mChatMsgListAdapter =
            TCChatMsgListAdapter(this, im_msg_listview, mArrayListChatEntity!!)
        im_msg_listview?.adapter = mChatMsgListAdapter

        superVodPlayerView.setPlayerViewCallback(this);


        anchor_video_view.setOnLiveViewCallback(this);

        // The sent text is handled by TextMsgInputListener, which gets this activity.
        mTextMsgInputDialog = TextMsgInputDialog(this, R.style.MlvbInputDialog)
        mTextMsgInputDialog?.setOnTextSendListener(TextMsgInputListener(this))
    }

    /**
     * Builds the horizontal replay strip. A placeholder row goes in at index 0, and the first real
     * replay, now at index 1, starts out marked as selected. Tapping a row moves the selection
     * there and plays that replay's video_url in the on-demand player.
     */
    private fun initDisplay() {
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        rv_replay_list.layoutManager = linearLayoutManager

        displayAdapter = DisplayAdapter()
        rv_replay_list.adapter = displayAdapter
        // Placeholder inserted at the head of the bean's own replay list, so from here on
        // positions in the adapter and in liveDetListBeal.replayList line up, and position 0 is
        // never a real replay.
        val replayList = ReplayList("", "", 1, 1)
        // With a null or empty replay list nothing is inserted and the strip stays hidden, but the
        // click listener is still set.
        if (liveDetListBeal?.replayList != null && liveDetListBeal?.replayList!!.size > 0) {
            liveDetListBeal?.replayList?.add(0, replayList)
            liveDetListBeal?.replayList?.let {
                it.get(1).state = 1
                displayAdapter?.setNewInstance(it)
            }
            rv_replay_list.visibility = View.VISIBLE
        }
        displayAdapter?.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // Position 0 is the placeholder and is ignored.
                if (position != 0) {
                    // Clears every row whose state is 1 and refreshes each one by its index, then
                    // marks the tapped row, so only one row is selected at a time.
                    for (replayList in liveDetListBeal?.replayList!!) {
                        if (1 == replayList.state) {
                            replayList.state = 0
                            liveDetListBeal?.replayList?.indexOf(replayList)
                                ?.let { adapter.notifyItemChanged(it) }
                        }
                    }
                    liveDetListBeal?.replayList?.get(position)?.state = 1
                    adapter.notifyItemChanged(position)
                    // Each tap builds a fresh model with the fixed appId and the tapped replay's
                    // URL, and playWithModel starts it.
                    val model = SuperPlayerModel()
                    // 请在这里填上您在点播平台的appId
                    model.appId = 1400409442
                    // 设置播放视频地址
                    model.url = liveDetListBeal?.replayList?.get(position)?.video_url;
                    superVodPlayerView.playWithModel(model);
                }
            }
        })
    }

    /**
     * Theme segments of the replay; initData sets it from live_theme, and initSplite adds a
     * placeholder at its head.
     */
    var splie: MutableList<LiveThemeInfo>? = null
    /**
     * Builds the segment list shown by iv_piecewise. Tapping a segment while playback is running
     * moves the selection and seeks the player to that segment's start, taken from the bean's
     * video_time map. A null or empty list hides the iv_piecewise button.
     */
    private fun initSplite() {
        splie?.let { mSplie ->
            if (mSplie.size > 0) {
                val linearLayoutManager = LinearLayoutManager(this)
                linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
                rv_slice.layoutManager = linearLayoutManager

                adapter = SnippetAdapter()
                rv_slice.adapter = adapter
                // Placeholder row inserted at index 0 of the shared list; the segment at index 1
                // starts as selected.
                val liveTheme = LiveThemeInfo("", "", "", "", "", "", "", "", "", false, -1, 1)
                splie?.let {
                    it.add(0, liveTheme)
                    it.get(1).state = 1
                    adapter?.setNewInstance(it)
                }
                adapter?.setOnItemClickListener(object : OnItemClickListener {
                    override fun onItemClick(
                        adapter: BaseQuickAdapter<*, *>,
                        view: View,
                        position: Int
                    ) {
                        // Taps before the player has started are ignored, so no seek can happen
                        // before playback.
                        if (superVodPlayerView.isStartPlay) {
                            splie?.get(position)?.let { liveTheme ->
                                if (liveTheme.state == 0) {
                                    splie?.let {
                                        for (live in it) {
                                            if (1 == live.state) {
                                                live.state = 0
                                                splie?.indexOf(live)
                                                    ?.let { adapter.notifyItemChanged(it) }
                                            }
                                        }
                                        it.get(position).state = 1
                                        adapter.notifyItemChanged(position)
                                        // video_time is looked up by the segment id and the value
                                        // is parsed as a Long. If the bean, the map or the key is
                                        // missing, the selection still moves but no seek happens.
                                        liveDetListBeal?.let { liveDetListBeal ->
                                            liveDetListBeal.video_time?.let { mVideoTime ->
                                                mVideoTime?.get(splie?.get(position)?.id)?.toLong()
                                                    ?.let {
                                                        superVodPlayerView.setPlayCourrentTime(it)
                                                    }
                                            }
                                        }


                                    }
                                }
                            }
                        }
                    }
                })
            } else {
                iv_piecewise.visibility = View.GONE
            }
        } ?: run {
            iv_piecewise.visibility = View.GONE
        }


    }

    /**
     * While the segment list is showing, a touch whose rawY is above the list's top hides the list
     * and is consumed, so it does not reach the views under it. Every other touch is dispatched as
     * usual.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        rv_slice?.let {
            if (it.visibility != View.GONE && ev.rawY < it.top) {
                it.visibility = View.GONE
                return true
            } else {
                return super.dispatchTouchEvent(ev)
            }
        } ?: run {
            return super.dispatchTouchEvent(ev)
        }
    }

    /**
     * Reads the room bean and an optional cached first-frame bitmap path from the launching
     * intent, then runs initData. If the extra is missing, liveDetListBeal stays null and initData
     * works with nulls.
     */
    private fun handleIntent() {
        intent?.let {
            if (it.getParcelableExtra<LiveDetListBean?>("LIVE_INFO_BEAN") != null) {
                liveDetListBeal = it.getParcelableExtra<LiveDetListBean?>("LIVE_INFO_BEAN")
            }
            // The cached frame is shown in the on-demand player before any video plays.
            if (it.getStringExtra("BITMAP_CACHE_PATH") != null) {
                superVodPlayerView.visibility = View.VISIBLE
                superVodPlayerView.setFirstFrameBmp(it.getStringExtra("BITMAP_CACHE_PATH"))
            }
        }
        initData()


    }

    /**
     * Fills the header (avatar, name, title), the first goods card and the follow button. It then
     * loads the customer service list, reports entry with INTO_ROOM and starts playback: is_live
     * "2" plays replays and "1" joins the live room. Any other value starts no playback.
     */
    private fun initData() {
        val options = RequestOptions()
            .centerCrop()
            .placeholder(R.drawable.loading)
            .fallback(R.drawable.loading)
            .error(R.drawable.loading)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .transform(GlideCircleTransform())
        // Avatar is cropped to a circle; while loading, on error and for a null URL the loading
        // drawable is shown.
        Glide.with(this)
            .load(liveDetListBeal?.supplier_info?.thumb_url)
            .apply(options)
            .into(iv_anchor_head)

        tv_anchor_name.text = liveDetListBeal?.supplier_info?.name

        val choiceOptions = RequestOptions()
            .centerCrop()
            .placeholder(R.drawable.loading)
            .fallback(R.drawable.loading)
            .error(R.drawable.loading)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .transform(GlideRoundTransform(this, 6))
        // Only the first product is shown, with the total count in brackets: three products give
        // "(3)". An empty list leaves the card as it is in the layout.
        liveDetListBeal?.liveProList?.let {
            if (it.size > 0) {
                Glide.with(this)
                    .load(liveDetListBeal?.liveProList?.get(0)?.goods_thumb)
                    .apply(choiceOptions)
                    .into(iv_goods_picture)
                tv_goods_name.text = liveDetListBeal?.liveProList?.get(0)?.goods_name
                tv_shop_price.text = liveDetListBeal?.liveProList?.get(0)?.shop_price
                tv_goods_number.text =
                    "(" + liveDetListBeal?.liveProList?.size.toString() + ")"
            }
        }
        tv_g_title.text = liveDetListBeal?.g_title

        // Customer service staff are looked up by the supplier's user_id, which is a different
        // field from the rid used by the room reports.
        exhibitionUserList(liveDetListBeal?.supplier_info?.user_id)
        likeAdd(liveDetListBeal?.uid, liveDetListBeal?.rid, INTO_ROOM, 0)

        // is_follow "1" and "2" both show the followed state and "3" shows the follow label; any
        // other value leaves the button as it is in the layout.
        when (liveDetListBeal?.is_follow) {
            "1" -> {
                tv_following.isSelected = true
                tv_following.text = resources.getString(R.string.cancel_attention)
            }
            "2" -> {
                tv_following.isSelected = true
                tv_following.text = resources.getString(R.string.cancel_attention)
            }
            "3" -> {
                tv_following.isSelected = false
                tv_following.text = resources.getString(R.string.text_follow)
            }
        }

        when (liveDetListBeal?.is_live) {
            "2" -> {
                superVodPlayerView.visibility = View.VISIBLE
                // Replays take no like taps, so the like button is hidden.
                iv_click_following.visibility = View.GONE

                // All the replay setup below runs only when at least one replay exists; with none,
                // the player is visible but nothing is played.
                if (liveDetListBeal?.replayList?.size ?: 0 > 0) {
                    tv_comments.visibility = View.GONE
                    im_msg_listview.visibility = View.GONE
                    // Comments and chat are hidden, so the goods card gets new margins for the
                    // space they leave.
                    val layoutParams =
                        ll_goods.layoutParams as ConstraintLayout.LayoutParams
                    layoutParams.bottomMargin = Utils.dp2px(60).toInt()
                    layoutParams.topMargin = Utils.dp2px(20).toInt()
                    layoutParams.leftMargin = Utils.dp2px(20).toInt()
                    layoutParams.rightMargin = Utils.dp2px(60).toInt()
                    tv_host_status.text = resources.getString(R.string.replay)
                    tv_host_status.isSelected = true
                    // Plays index 0 before initDisplay adds its placeholder, so this is the first
                    // real replay.
                    val model = SuperPlayerModel()
                    // 请在这里填上您在点播平台的appId
                    model.appId = 1400409442
                    // 设置播放视频地址
                    model.url = liveDetListBeal?.replayList?.get(0)?.video_url;
                    superVodPlayerView.playWithModel(model);
                    splie = liveDetListBeal?.live_theme
                    // is_display "1" picks the replay strip and hides the goods card and the
                    // segment button; any other value shows theme segments instead.
                    if (!liveDetListBeal?.is_display.isNullOrEmpty() && "1" == liveDetListBeal?.is_display
                    ) {
                        iv_piecewise.visibility = View.GONE
                        ll_goods.visibility = View.GONE
                        superVodPlayerView.hideMLayoutBottom();
                        initDisplay()
                    } else {
                        initSplite()
                    }
                }


            }
            "1" -> {
                // The live room is a shared instance; its listener is set before fetching the IM
                // config so that no room callback is missed.
                mMLVBLiveRoom = MLVBLiveRoom.sharedInstance(this)
                mMLVBLiveRoom?.setListener(MLVBLiveRoomListener())
                internalInitializeLiveRoom()
                iv_piecewise.visibility = View.GONE
            }
        }

    }


    // 点赞、进房、退房统计
    private fun likeAdd(uid: String?, rid: String?, type: Int, number: Int) {
        // Sends one statistics GET for the room with the stored user id. "add" also carries the
        // burst count, while "IntoRoom" and "outRoom" send no number. Each operation has its own
        // callback object, and nothing here waits for the reply.
        if (type == LIKE_ADD) {
            OkHttpUtil.getDataAsync(
                Api.LIKE_ADD + "&info[user_id]=" + SharedPreferencesUtils.getID() + "&info[uid]=" + uid + "&info[rid]=" + rid + "&method=get&info[operation]=" +
                        "add" + "&info[number]=" + number,
                LikeAddFirstCallback()
            )
        } else if (type == INTO_ROOM) {
            OkHttpUtil.getDataAsync(
                Api.LIKE_ADD + "&info[user_id]=" + SharedPreferencesUtils.getID() + "&info[uid]=" + uid + "&info[rid]=" + rid + "&method=get&info[operation]=" +
                        "IntoRoom",
                LikeAddSecondCallback()
            )
        } else if (type == OUT_ROOM) {
            OkHttpUtil.getDataAsync(
                Api.LIKE_ADD + "&info[user_id]=" + SharedPreferencesUtils.getID() + "&info[uid]=" + uid + "&info[rid]=" + rid + "&method=get&info[operation]=" +
                        "outRoom",
                LikeAddThirdCallback()
            )
        }

    }

    // 客服列表
    private fun exhibitionUserList(shopId: String?) {
        // IdentityHashMap compares keys by reference, so two separate key strings with the same
        // text would both be kept; here there is a single key.
        val mapDataShop = IdentityHashMap<String, String?>()
        mapDataShop.put("info[user_id]", shopId)
        OkHttpUtil.postDataAsync(Api.EXHIBITION_USER_LIST, ExhibitionUserListCallback(this), mapDataShop)


    }

    // 获取IM配置
    internal fun internalInitializeLiveRoom() {
        // Asks for the IM config for the stored user, or for user_id "0" when no id is stored, so
        // viewers who are not logged in can still get a config. InitLiveRoomCallback takes the
        // reply from here.
        OkHttpUtil.getDataAsync(
            Api.GET_IM_CONFIG + "&user_id=" +
                    (if (SharedPreferencesUtils.getID()
                            .isNullOrEmpty()
                    ) "0" else SharedPreferencesUtils.getID()) + "&hash_id=" + "0",
            InitLiveRoomCallback(this)
        )
    }

    /**
     * Reports the exit and leaves the room before the default back handling closes the activity.
     */
    override fun onBackPressed() {
        exitRoom()
        super.onBackPressed()
    }

    /**
     * Anchor name and avatar both open the supplier's company page. Follow and comment need a
     * login, while report checks the token instead. Forward opens the share sheet, the goods link
     * opens the product sheet and the segment button shows or hides the segment list.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_anchor_name -> {
                val intent = Intent(this, GoodsActivity::class.java)
                intent.putExtra(
                    "GOODS_H5_URL",
                    Api.BASE + "company?id=" + liveDetListBeal?.supplier_info?.user_id
                )
                startActivity(intent)


            }
            R.id.iv_anchor_head -> {
                val intent = Intent(this, GoodsActivity::class.java)
                intent.putExtra(
                    "GOODS_H5_URL",
                    Api.BASE + "company?id=" + liveDetListBeal?.supplier_info?.user_id
                )
                startActivity(intent)
            }
            R.id.iv_close -> {

                // exitRoom runs before finish so that roomExited is already true when onDestroy
                // checks it.
                exitRoom()
                finish()
            }
            R.id.tv_following -> {
                if (isLogin()) {
                    addFollow()
                }
            }

            R.id.iv_forwarding -> {
                val share = UShareUtils(this)
                share.share(
                    liveDetListBeal?.app_share_url,
                    liveDetListBeal?.img_url,
                    liveDetListBeal?.title,
                    liveDetListBeal?.caption,
                    null
                )
            }
            // Unlike the other login checks, this one tests the stored token rather than the user
            // id, and only shows a toast instead of the login sheet.
            R.id.iv_report -> {
                if (SharedPreferencesUtils.getTOKEN().isNullOrEmpty()) {
                    ToastUtils.showShortToast(R.string.backforlogin_content)
                } else {
                    val intent = Intent(this, GoodsActivity::class.java)
                    intent.putExtra(
                        "GOODS_H5_URL",
                        "https://h5.example/tipOffs?id=" + liveDetListBeal?.rid + "&type=3"
                    )
                    startActivity(intent)
                }
            }
            R.id.tv_comments -> {
                if (isLogin()) {
                    showInputMsgDialog()
                }
            }

            // The product sheet is created once, with the product list as it was at that moment,
            // and reused on later taps.
            R.id.ll_more_goods -> {
                bottomShopFansDialog?.let {
                    it.show(supportFragmentManager, TAG)
                } ?: run {
                    bottomShopFansDialog =
                        BottomShopFansDialog.newInstance(liveDetListBeal?.liveProList)
                    bottomShopFansDialog?.show(supportFragmentManager, TAG)
                }
            }
            R.id.iv_piecewise -> {
                if (rv_slice.visibility == View.VISIBLE) {
                    rv_slice.visibility = View.GONE
                } else {
                    rv_slice.visibility = View.VISIBLE
                }
                // Each tap posts a new 10 s timer on a new Handler that hides the list if it is
                // still showing.
                Handler().postDelayed({
                    if (rv_slice.visibility == View.VISIBLE) {
                        rv_slice.visibility = View.GONE
                    }
                }, 10000)

            }
        }
    }

    /**
     * Toggles following of the supplier. The request type is "cancel" when is_follow is "1" or "2"
     * and "add" otherwise. The reply's error code then decides the new is_follow value and the
     * button state, so the UI changes only after the server answers.
     */
    private fun addFollow() {
        val mapAdd = IdentityHashMap<String, String?>()
        mapAdd.put(
            "info[type]",
            if ("1" == liveDetListBeal?.is_follow) "cancel" else if ("2" == liveDetListBeal?.is_follow) "cancel" else "add"
        )
        mapAdd.put("info[toId]", liveDetListBeal?.supplier_info?.id)
        OkHttpUtil.postDataAsync(
            Api.ADD_COMPANY_FOLLOW + "&token=" +
                    SharedPreferencesUtils.getTOKEN(), object : OkHttpUtil.ResultCallback<OperationAddBean>() {
                override fun onResponse(response: OperationAddBean?) {
                    //请求成功
                    response?.let {
                        // 10000 sets is_follow "2" and 10001 sets "1", both shown as followed;
                        // 10002 sets "3", shown as not followed. Any other code changes nothing.
                        when (it.error) {
                            10000 -> {
                                liveDetListBeal?.is_follow = "2"
                                tv_following.isSelected = true
                                tv_following.text = resources.getString(R.string.cancel_attention)
                            }
                            10001 -> {
                                liveDetListBeal?.is_follow = "1"
                                tv_following.isSelected = true
                                tv_following.text = resources.getString(R.string.cancel_attention)
                            }
                            10002 -> {
                                liveDetListBeal?.is_follow = "3"
                                tv_following.isSelected = false
                                tv_following.text = resources.getString(R.string.text_follow)
                            }
                        }
                    }
                }

                // On a network error the button and is_follow stay as they were.
                override fun onError(request: Request?, e: java.lang.Exception?) {
                }
            }, mapAdd
        )

    }

    /**
     * Returns true when a user id is stored. Otherwise it shows the login sheet and returns false.
     * The sheet is created once and reused, and if it is already added it is not shown again.
     */
    private fun isLogin(): Boolean {
        return if (SharedPreferencesUtils.getID().isNullOrEmpty()) {
            bottomLoginDialog?.let { loginDialog ->
                if (loginDialog.isAdded) {
                    return false
                }
            } ?: run {
                bottomLoginDialog = BottomLoginDialog().newInstance()
            }
            bottomLoginDialog?.show(supportFragmentManager, TAG)
            false
        } else {
            true
        }

    }

    /**
     * 上报退房并离开直播间
     */
    internal fun exitRoom() {
        // The flag is set first, so a later onDestroy skips a second exit even if the calls below
        // do nothing because the room is null.
        roomExited = true
        likeAdd(liveDetListBeal?.uid, liveDetListBeal?.rid, OUT_ROOM, 0)
        // 发送退房消息
        mMLVBLiveRoom?.sendRoomCustomMsg(3.toString(), null, null)
        // 退房
        mMLVBLiveRoom?.exitRoom(ExitRoomListener())
        // 清空事件回调
        mMLVBLiveRoom?.setListener(null)

    }


    /**
     * Shows the comment input dialog at the full display width with the soft keyboard opened.
     */
    private fun showInputMsgDialog() {
        val wm = windowManager
        val width = wm.defaultDisplay.width
        val lp: WindowManager.LayoutParams? = mTextMsgInputDialog?.window?.attributes

        lp?.width = width // 宽度
        mTextMsgInputDialog?.window?.attributes = lp
        mTextMsgInputDialog?.setCancelable(true)
        mTextMsgInputDialog?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
        )
        mTextMsgInputDialog?.show()
    }

    /**
     * On API 23 and up, asks in one request, with request code 100, for camera and external
     * storage write if either is not granted; when both are granted nothing is asked.
     */
    private fun checkPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val permissions: ArrayList<String> = ArrayList()
            if (ActivityCompat.checkSelfPermission(
                    this,
                    Manifest.permission.CAMERA
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                permissions.add(Manifest.permission.CAMERA)
            }
            if (ActivityCompat.checkSelfPermission(
                    this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }

            if (permissions.size != 0) {
                ActivityCompat.requestPermissions(
                    this,
                    permissions.toTypedArray(),
                    100
                )
            }
        }
    }

    override fun init() {

    }

    /**
     * Closing the replay float window resets the player and closes this screen.
     */
    override fun onClickFloatCloseBtn() {
        superVodPlayerView.resetPlayer()
        finish()
    }

    override fun onClickSmallReturnBtn() {
        showFloatWindow()
    }

    override fun onStartFullScreenPlay() {

    }

    override fun onStopFullScreenPlay() {

    }

    /**
     * Opens the goods page for the product from the last "upshop" event; if no event has arrived,
     * the id part is the text "null".
     */
    override fun onStartFloatWindowPlay() {
        val intent = Intent(this, GoodsActivity::class.java)
        intent.putExtra(
            "GOODS_H5_URL",
            Api.BASE + "goods?id=" + liveProList?.goods_id
        )
        startActivity(intent)
    }

    /**
     * With playState 1 the replay switches to play mode 3; in any other state the goods page is
     * opened directly, built on the stored home page address rather than Api.BASE.
     */
    private fun showFloatWindow() {
        if (superVodPlayerView.playState == 1) {
            superVodPlayerView.requestPlayMode(3)
        } else {
            val intent = Intent(this, GoodsActivity::class.java)
            intent.putExtra(
                "GOODS_H5_URL",
                SharedPreferencesUtils.getHOME_PAGE_ADDRESS() + "goods?id=" + liveProList?.goods_id
            )
            startActivity(intent)
        }

    }

    /**
     * The live view gives the render view for the room's player to draw into.
     */
    override fun setTXLivePlayerPlayerView(txCloudVideoView: TXCloudVideoView) {
        mMLVBLiveRoom?.setTXLivePlayerPlayerView(txCloudVideoView)
    }

    /**
     * Closing the live float window leaves the room the same way iv_close does.
     */
    override fun onClickLiveFloatCloseBtn() {
        exitRoom()
        finish()
    }

    override fun onStartLiveFloatWindowPlay() {
        val intent = Intent(this, GoodsActivity::class.java)
        intent.putExtra(
            "GOODS_H5_URL",
            Api.BASE + "goods?id=" + liveProList?.goods_id
        )
        startActivity(intent)
    }

    /**
     * On return, the live player is bound to the full-screen view again and the float controller
     * is removed. The replay resumes only when playState is 1 or 4, and mode 3 is turned back to
     * mode 1.
     */
    override fun onResume() {
        super.onResume()
        if (mMLVBLiveRoom != null) {
            mMLVBLiveRoom!!.setTXLivePlayerPlayerView(anchor_video_view)
            anchor_video_view.removeViewControllerFloat()
        }

        val playState = superVodPlayerView.playState
        if (playState == 1
            || playState == 4
        ) {
            Log.i(TAG, "onResume state :" + superVodPlayerView.playState)
            superVodPlayerView.onResume()
            if (superVodPlayerView.playMode == 3) {
                superVodPlayerView.requestPlayMode(1)
            }
        }

        // 全屏模式下隐藏系统栏
        if (superVodPlayerView.playMode == 2) {
            val decorView = window.decorView
            if (decorView != null) {
                // Between API 12 and 18, View.GONE is written as the UI visibility value. From API
                // 19, the navigation and status bars are hidden with sticky immersive mode.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB
                    && Build.VERSION.SDK_INT < 19
                ) {
                    decorView.systemUiVisibility = View.GONE
                } else if (Build.VERSION.SDK_INT >= 19) {
                    val uiOptions = (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            or View.SYSTEM_UI_FLAG_FULLSCREEN
                            or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
                    decorView.systemUiVisibility = uiOptions
                }
            }
        }


    }

    override fun onPause() {
        super.onPause()

        Log.i(TAG, "onPause state :" + superVodPlayerView.playState)
        // The replay is not paused in play mode 3, so it keeps playing while this activity is
        // paused.
        if (superVodPlayerView.playMode != 3) {
            superVodPlayerView.onPause()
        }
    }

    /**
     * Cancels a pending room setup retry, leaves the room if exitRoom has not run yet, releases
     * the replay player and unregisters from EventBus.
     */
    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacks(initLiveRoomRunnable)
        if (!roomExited && mMLVBLiveRoom != null) {
            exitRoom()
        }
        superVodPlayerView.release()
        // In mode 3 the player is released but not reset.
        if (superVodPlayerView.playMode != 3) {
            superVodPlayerView.resetPlayer()
        }
        VideoDataMgr.getInstance().setGetVideoInfoListListener(null)
        // Removes all sticky events on the bus, not only those this activity subscribes to.
        EventBus.getDefault().removeAllStickyEvents()
        EventBus.getDefault().unregister(this)
    }

    /*----------------------------------IM消息处理--------------------------------------------*/
    /**
     * 1. 文本消息
     */
    protected fun handleTextMsg(userInfo: TCSimpleUserInfo, text: String) {
        // Room text becomes a chat row of type 0 with the sender's nickname; handleDanmuMsg builds
        // the same row type.
        val entity = TCChatEntity()
        entity.senderName = userInfo.nickname
        entity.content = text
        entity.type = 0
        notifyMsg(entity)
    }

    /**
     * 2. 用户加入直播
     */
    protected fun handleMemberJoinMsg(userInfo: TCSimpleUserInfo) {
        // Join notice: the sender is the notice label and the text is the nickname, or the user id
        // when the nickname is null or empty, followed by the join string. Row type 1.
        val entity = TCChatEntity()
        entity.senderName = resources.getString(R.string.notice)
        if (userInfo.nickname.isNullOrEmpty()) {
            entity.content = userInfo.userid + resources.getString(R.string.join_live)
        } else {
            entity.content = userInfo.nickname + resources.getString(R.string.join_live)
        }
        entity.type = 1
        notifyMsg(entity)
    }

    /**
     * 3. 用户退出直播
     */
    protected fun handleMemberQuitMsg(userInfo: TCSimpleUserInfo) {
        // Quit notice, built like the join notice but with the leave string; row type 2.
        val entity = TCChatEntity()
        entity.senderName = resources.getString(R.string.notice)
        if (userInfo.nickname.isNullOrEmpty()) {
            entity.content = userInfo.userid + resources.getString(R.string.out_live)
        } else {
            entity.content = userInfo.nickname + resources.getString(R.string.out_live)
        }
        entity.type = 2
        notifyMsg(entity)
    }


    /**
     * 4. 用户点赞
     */
    protected fun handlePraiseMsg(userInfo: TCSimpleUserInfo) {
        // Like notice, built like the join notice but with the like string; row type 3.
        val entity = TCChatEntity()
        entity.senderName = resources.getString(R.string.notice)
        if (userInfo.nickname.isNullOrEmpty()) {
            entity.content = userInfo.userid + resources.getString(R.string.point_praise)
        } else {
            entity.content = userInfo.nickname + resources.getString(R.string.point_praise)

        }
        entity.type = 3
        notifyMsg(entity)
    }

    /**
     * 5. 弹幕消息
     */
    protected fun handleDanmuMsg(userInfo: TCSimpleUserInfo, text: String) {
        // Barrage messages are shown as plain text rows of type 0, the same as handleTextMsg.
        val entity = TCChatEntity()
        entity.senderName = userInfo.nickname
        entity.content = text
        entity.type = 0

        notifyMsg(entity)
    }

    /*----------------------------------界面刷新--------------------------------------------*/
    internal fun notifyMsg(entity: TCChatEntity) {
        // Room callbacks can come on other threads, so the list change and the refresh are posted
        // to the UI thread. Once the list holds more than 1000 rows, the oldest are removed until
        // 900 remain. For example, at 1001 rows, 101 are dropped and the new row makes 901.
        runOnUiThread {
            if (mArrayListChatEntity?.size ?: 0 > 1000) {
                while (mArrayListChatEntity?.size ?: 0 > 900) {
                    mArrayListChatEntity?.removeAt(0)
                }
            }
            mArrayListChatEntity?.add(entity)
            mChatMsgListAdapter?.notifyDataSetChanged()
        }
    }

    /*----------------------------------错误事件处理----------------------------------------*/
    internal fun errorGoBack(title: String, errCode: Int, errInfo: String) {

        // Sends the quit command and leaves the room without a listener. Unlike exitRoom, it does
        // not set roomExited or report the exit, and the room listener stays set. It then shows a
        // dialog with the error text and code.
        mMLVBLiveRoom?.sendRoomCustomMsg(3.toString(), null, null)
        mMLVBLiveRoom?.exitRoom(null)

        // The code is put in brackets after the text, so errInfo "timeout" with code 12 gives
        // "timeout[12]".
        val errMsg = "$errInfo[$errCode]"
        val spanMsg: SpannableStringBuilder
        // For code -5, a use-info string and a closing "]" are added after the message, and the
        // blue clickable span covers the range from the length of errMsg plus the click-info
        // string to the length of errMsg plus the use-info string.
        if (errCode == -5) {
            val licenseClickInfoLen =
                (errMsg + getString(R.string.mlvb_license_click_info)).length
            val licenseUseInfoLen =
                (errMsg + getString(R.string.mlvb_license_click_use_info)).length
            spanMsg = SpannableStringBuilder(errMsg + getString(R.string.mlvb_license_click_use_info) + "]")
            val clickSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val intent = Intent()
                    intent.action = Intent.ACTION_VIEW
                    intent.data =
                        Uri.parse("https://cloud.tencent.com/document/product/454/34750")
                    startActivity(intent)
                }
            }
            spanMsg.setSpan(
                ForegroundColorSpan(Color.BLUE),
                licenseClickInfoLen,
                licenseUseInfoLen,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spanMsg.setSpan(
                clickSpan,
                licenseClickInfoLen,
                licenseUseInfoLen,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } else if (errCode == 10036) {
            val clickTextStartIndex = getString(R.string.mlvb_excess_start).length
            val excessClickTextEndIndex =
                getString(R.string.mlvb_excess_end).length
            spanMsg = SpannableStringBuilder(getString(R.string.mlvb_excess_content))
            val clickSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val intent = Intent()
                    intent.action = Intent.ACTION_VIEW
                    intent.data =
                        Uri.parse("https://buy.cloud.tencent.com/avc")
                    startActivity(intent)
                }

            }
            spanMsg.setSpan(
                ForegroundColorSpan(Color.BLUE),
                clickTextStartIndex,
                excessClickTextEndIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spanMsg.setSpan(
                clickSpan,
                clickTextStartIndex,
                excessClickTextEndIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } else {
            spanMsg = SpannableStringBuilder(errMsg)
        }

        val textInfo = TextView(this)


        // LinkMovementMethod is what passes taps to ClickableSpan; without it, the spans are
        // colored but cannot be clicked.
        textInfo.movementMethod = LinkMovementMethod.getInstance()

        textInfo.text = spanMsg
        textInfo.setPadding(20, 0, 20, 0)
        // The dialog has only a dismiss button; the activity stays open after it closes.
        AlertDialog.Builder(this)
            .setTitle(title)
            .setView(textInfo)
            .setNegativeButton(
                getString(R.string.mlvb_ok),
                DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }
            )
            .show()
    }


    /**
     * Sticky and delivered on the posting thread, so an event posted before this activity
     * registered is handled during onCreate. Each branch checks both the event name and the type
     * of its object.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    fun onDataEvent(objEvent: ObjEvent) {
        val eventName = objEvent.name
        val eventObj = objEvent.obj
        // Keeps the product and shows the small live window for a live room ("1") or the replay
        // float window ("2").
        if (eventName.equals("upshop") && eventObj is LiveProList) {
            liveProList = eventObj
            when (liveDetListBeal?.is_live) {
                "1" -> {
                    anchor_video_view.showSmallWindow()
                }
                "2" -> {
                    showFloatWindow()
                }
            }

        }
        // For a logged-in user, starts a video call in a room named by the caller's own id,
        // inviting the chosen staff member.
        if (eventName.equals("POPUP_INVITATION_VIDEO_CALL") && eventObj is ResultExhibttionUserBean) {
            if (isLogin()) {
                val intent = Intent(this, RTCActivity::class.java)
                intent.putExtra("ROOM_ID", SharedPreferencesUtils.getID())
                intent.putExtra("INVITATION_USER_ID", SharedPreferencesUtils.getID())
                intent.putExtra("INVITED_TO_USER_ID", eventObj.user_id)
                intent.putExtra("AVATAR", eventObj.touxiang)
                intent.putExtra("NAME", eventObj.first_name)
                startActivity(intent)
            }

        }
        // 电子名片
        if (eventName.equals("ELECTRONIC_BUSINESS_CARD") && eventObj is ResultExhibttionUserBean) {
            val mapData = IdentityHashMap<String, String?>()
            mapData.put("info[user_id]", eventObj.user_id)
            OkHttpUtil.postDataAsync(
                Api.GET_PERSONAL_INFO + "&token=" +
                        SharedPreferencesUtils.getTOKEN(),
                object : OkHttpUtil.ResultCallback<String>() {
                    override fun onResponse(result: String?) {
                        //请求成功
                        try {
                            val bean = Gson().fromJson(result, PersonalInfoBean::class.java)
                            if (result != null && bean.error == 0) {
                                LogUtil.logD("debug,BusinessCard", "error =0")
                                bottomElectronicBusinessCardDialog =
                                    BottomElectronicBusinessCardDialog.newInstance(bean)
                                bottomElectronicBusinessCardDialog?.show(supportFragmentManager, TAG)
                            }
                        } catch (e: Exception) {
                            LogUtil.logD("debug,BusinessCard", e.message);


                        };
                    }

                    override fun onError(request: Request?, e: java.lang.Exception?) {}
                }, mapData
            )
        }
        // After login, fetches the room again with the new token, so follow state and other
        // per-user fields come from the server for this user.
        if (eventName.equals("LOGIN_SUCCESSFUL")) {
            val map = IdentityHashMap<String, String?>()
            map.put("info[room_id]", liveDetListBeal?.rid)
            OkHttpUtil.postDataAsync(
                Api.GET_APPOINT_INFO + "&token=" +
                        SharedPreferencesUtils.getTOKEN(),
                object : OkHttpUtil.ResultCallback<LiveInfoBean>() {
                    override fun onResponse(response: LiveInfoBean?) {
                        if (response != null) {
                            if (response.error == 0) {
                                // A reply without a supplier user id keeps the old bean and
                                // button; otherwise the whole bean is replaced before the follow
                                // button is updated.
                                if (response.result?.liveDetList?.supplier_info?.user_id.isNullOrEmpty()) {
                                    return
                                }
                                liveDetListBeal = response.result?.liveDetList
                                when (liveDetListBeal?.is_follow) {
                                    "1" -> {
                                        tv_following.isSelected = true
                                        tv_following.text =
                                            resources.getString(R.string.cancel_attention)
                                    }
                                    "2" -> {
                                        tv_following.isSelected = true
                                        tv_following.text =
                                            resources.getString(R.string.cancel_attention)
                                    }
                                    "3" -> {
                                        tv_following.isSelected = false
                                        tv_following.text =
                                            resources.getString(R.string.text_follow)
                                    }
                                }
                            }
                        }
                    }

                    override fun onError(request: Request?, e: Exception?) {
                    }
                }, map
            )
        }
    }

    /**
     * Shows the finish dialog, which cannot be cancelled, under the tag "tag"; each call creates a
     * new fragment.
     */
    private fun showPullFinishDialog() {
        val fragment = FinishDetailDialogFragment_Audience()
        fragment.isCancelable = false
        if (fragment.isAdded) {
            fragment.dismiss()
        } else {
            fragment.show(supportFragmentManager, "tag")
        }

    }

    /**
     * Asks the anchor to join the stream. Only acceptance acts: it shows the second video view and
     * joins. Rejection and timeout do nothing, and errors are only logged.
     */
    private fun requestJoinAnchor() {
        mMLVBLiveRoom?.let {
            it.requestJoinAnchor("audience", object :
                IMLVBLiveRoomListener.RequestJoinAnchorCallback {
                override fun onAccept() {
                    video_player1.visibility = View.VISIBLE
                    mMLVBLiveRoom!!.joinAnchor(JoinAnchorListener())
                }

                override fun onReject(reason: String?) {

                }

                override fun onTimeOut() {

                }

                override fun onError(errCode: Int, errMessage: String?) {
                    Log.d("debug,lianmai", "${errCode.toString() + "," + errMessage}")
                }

            })
        }

    }

    fun shareClick(json: String) {

    }

    /*-------------------------------事件回调-------------------------------*/
    private inner class MLVBLiveRoomListener : IMLVBLiveRoomListener {

        /**
         * Room callbacks for this activity, set in initData and cleared in exitRoom. Codes -2301
         * and 2006 end viewing: they leave the room and show the finish dialog. Every other error
         * shows errorGoBack's dialog under the studio error title.
         */
        override fun onError(errCode: Int, errMsg: String, extraInfo: Bundle) {
            LogUtil.logD("debug", "$errCode,$errMsg")
            when (errCode) {
                -2301 -> {
                    exitRoom()
                    showPullFinishDialog()
                }
                2006 -> {
                    exitRoom()
                    showPullFinishDialog()
                }
                else -> {
                    errorGoBack(resources.getString(R.string.studio_error), errCode, errMsg)
                }
            }

        }

        override fun onWarning(warningCode: Int, warningMsg: String, extraInfo: Bundle) {

        }

        override fun onDebugLog(log: String) {

        }

        /**
         * Plain room text is wrapped with the sender's id, name and avatar and shown as a type 0
         * chat row.
         */
        override fun onRecvRoomTextMsg(
            roomID: String,
            userID: String,
            userName: String,
            userAvatar: String,
            message: String
        ) {
            val userInfo = TCSimpleUserInfo(userID, userName, userAvatar)
            handleTextMsg(userInfo, message)
        }

        override fun onRecvRoomCustomMsg(
            roomID: String,
            userID: String,
            userName: String,
            userAvatar: String,
            cmd: String,
            message: String
        ) {
            val userInfo = TCSimpleUserInfo(userID, userName, userAvatar)
            // The command string is parsed as an Int. 1 is text, 2 is join, 3 is quit (the command
            // exitRoom sends), 4 is like and 5 is barrage; any other number is ignored.
            val mcmd = cmd.toInt()
            when (mcmd) {
                4 -> handlePraiseMsg(userInfo)
                5 -> handleDanmuMsg(userInfo, message)
                2 -> handleMemberJoinMsg(userInfo)
                3 -> handleMemberQuitMsg(userInfo)
                1 -> handleTextMsg(userInfo, message)
            }
        }

        override fun onKickoutJoinAnchor() {

        }

        override fun onRequestJoinAnchor(anchorInfo: AnchorInfo, reason: String) {

        }

        override fun onRequestRoomPK(anchorInfo: AnchorInfo) {

        }

        override fun onQuitRoomPK(anchorInfo: AnchorInfo) {

        }

        override fun onAnchorEnter(anchorInfo: AnchorInfo) {

        }

        override fun onAnchorExit(anchorInfo: AnchorInfo) {

        }

        override fun onAudienceEnter(audienceInfo: AudienceInfo) {

        }

        override fun onRoomDestroy(roomID: String) {

        }

        override fun onAudienceExit(audienceInfo: AudienceInfo) {

        }
    }
}
