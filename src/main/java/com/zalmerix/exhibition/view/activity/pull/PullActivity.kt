/*
 * Presents a viewer screen for a live room with a swipe-driven control layer, a user list, a
 * product dialog and subtitle toggles, and receives room events from the shared MLVBLiveRoom. init
 * sets the layout and calls initView, which routes touches to the swipe controller, registers this
 * activity as the room listener and calls getRoomInfo. getRoomInfo fills the user list and the
 * product dialog from fixed data in the code and posts a delayed swap from the background to the
 * video view. Among the room callbacks, only onKickoutJoinAnchor has a visible effect: a toast.
 * onDestroy cancels the pending post and detaches the listener.
 */
package com.zalmerix.exhibition.view.activity.pull

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import com.zalmerix.exhibition.R
import com.zalmerix.exhibition.model.bean.LiveComPro
import com.zalmerix.exhibition.model.bean.LiveDet
import com.zalmerix.exhibition.model.bean.UserBean
import com.zalmerix.exhibition.view.activity.BaseActivity
import com.zalmerix.exhibition.view.adapter.LineUserAdapter
import com.zalmerix.exhibition.view.adapter.SnippetAdapter
import com.zalmerix.exhibition.view.widget.BottomUserShopDialog
import com.zalmerix.exhibition.viewmodel.common.utils.TCSwipeAnimationController
import com.zalmerix.exhibition.viewmodel.liveroom.IMLVBLiveRoomListener
import com.zalmerix.exhibition.viewmodel.liveroom.MLVBLiveRoom
import com.zalmerix.exhibition.viewmodel.liveroom.roomutil.commondef.AnchorInfo
import com.zalmerix.exhibition.viewmodel.liveroom.roomutil.commondef.AudienceInfo

import kotlinx.android.synthetic.main.activity_pull.*

class PullActivity :BaseActivity(), IMLVBLiveRoomListener {
    override fun init() {
        setContentView(R.layout.activity_pull)
        initView()
    }

    // Created on first use in initView; it receives every touch on rl_root and animates
    // anchor_rl_controllLayer.
    private val tcSwipeAnimationController by lazy {
        TCSwipeAnimationController(this)
    }

    /** 直播间实例对象 **/
    private val mLiveRoom: MLVBLiveRoom by lazy {
        // The room is a shared instance; initView points its listener callbacks at this activity
        // and onDestroy clears them.
        MLVBLiveRoom.sharedInstance(this)
    }

    @SuppressLint("ClickableViewAccessibility")
    fun initView(){
        // Returning processEvent's result lets the controller decide whether each touch is
        // consumed.
        rl_root.setOnTouchListener { _, event -> tcSwipeAnimationController.processEvent(event) }
        tcSwipeAnimationController.setAnimationView(anchor_rl_controllLayer)
        mLiveRoom.setListener(this)
        // getRoomInfo is what creates shopDialog; until then, the null-checked calls in the
        // tv_more handler do nothing.
        getRoomInfo()
        tv_more.setOnClickListener {
            // isAdded == false holds only for a non-null dialog that is not attached, so a click
            // shows a detached dialog and otherwise calls dismiss, which is skipped when
            // shopDialog is null.
            if (shopDialog?.isAdded == false) {
                shopDialog?.show(supportFragmentManager, PullActivity::class.java.simpleName)
            } else {
                shopDialog?.dismiss()
            }

        }
        // When checked, the subtitle text and its two option buttons become INVISIBLE, which keeps
        // their space in the layout; when unchecked, they are shown again.
        rb_subtitle.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                tv_subtitle.visibility = View.INVISIBLE
                rb_trans.visibility = View.INVISIBLE
                rb_font.visibility = View.INVISIBLE
            } else {
                tv_subtitle.visibility = View.VISIBLE
                rb_trans.visibility = View.VISIBLE
                rb_font.visibility = View.VISIBLE
            }

        }
    }

    private val adapter by lazy {
        SnippetAdapter()
    }

    // Backs rec_line_user; getRoomInfo supplies its list.
    private val lineAdapter by lazy {
        LineUserAdapter()
    }

    // Null until getRoomInfo builds it from the sample product data.
    private var shopDialog : BottomUserShopDialog? = null

    // Created together with the activity, so its runnables run on that thread's looper, where the
    // views live.
    private val mHandler = Handler()


    fun getRoomInfo(){
        // After 1000 ms the placeholder background is hidden and the video view is shown; the
        // delay is not tied to any room event.
        mHandler.postDelayed(Runnable {
            rl_bg.visibility = View.GONE
            anchor_video_view.visibility = View.VISIBLE
        }, 1000)

        initSplite()
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        rec_line_user.layoutManager = linearLayoutManager
        rec_line_user.adapter = lineAdapter
        // Sample entries with empty first fields; setNewInstance replaces any list the adapter
        // already held.
        val list =  arrayListOf(UserBean("", "president"), UserBean("", "Sam Carter"), UserBean("", "Alex Morgan"))
        lineAdapter.setNewInstance(list)
        // Two identical sample products are handed to the dialog factory as the booth's product
        // list.
        val boothDet = LiveDet().apply {
            liveProList = (arrayListOf(LiveComPro("1", "NO.1 RANK Customized Grip Trampoline Socks", "", "", "", "CN¥1.77 - CN¥5.66"),LiveComPro("1", "NO.1 RANK Customized Grip Trampoline Socks", "", "", "", "CN¥1.77 - CN¥5.66"))
        )
        }
        shopDialog = BottomUserShopDialog.newInstance(boothDet)
    }


    override fun onError(errorCode: Int, errorMessage: String?, extraInfo: Bundle?) {
    }

    override fun onWarning(warningCode: Int, warningMsg: String?, extraInfo: Bundle?) {
    }

    override fun onDebugLog(log: String?) {
    }

    override fun onAnchorEnter(pusherInfo: AnchorInfo?) {
        pusherInfo?.userID?:{

        }
    }

    override fun onAnchorExit(pusherInfo: AnchorInfo?) {
    }

    override fun onRequestRoomPK(anchorInfo: AnchorInfo?) {
    }

    override fun onQuitRoomPK(anchorInfo: AnchorInfo?) {
    }

    override fun onRequestJoinAnchor(anchorInfo: AnchorInfo?, reason: String?) {
    }

    override fun onKickoutJoinAnchor() {
        // The application context is used for the toast, so the message is not bound to this
        // activity's window.
        Toast.makeText(getApplicationContext(), "不好意思，您被主播踢开", Toast.LENGTH_LONG).show()

    }



    override fun onAudienceEnter(audienceInfo: AudienceInfo?) {
    }

    override fun onAudienceExit(audienceInfo: AudienceInfo?) {
    }

    override fun onRecvRoomTextMsg(roomID: String?, userID: String?, userName: String?, userAvatar: String?, message: String?) {
    }

    override fun onRecvRoomCustomMsg(roomID: String?, userID: String?, userName: String?, userAvatar: String?, cmd: String?, message: String?) {
    }

    override fun onRoomDestroy(roomID: String?) {
    }

    private fun initSplite(){
    }

    override fun onDestroy() {
        // A null token removes every pending runnable, including the 1000 ms view swap, so it
        // cannot run against views after teardown; this happens before super.onDestroy.
        mHandler.removeCallbacksAndMessages(null)
        mLiveRoom.setListener(null)
        super.onDestroy()
    }

}
