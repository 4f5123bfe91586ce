/*
 * Runs the anchor side of a live stream on one screen. init sets the layout and registers with
 * EventBus, which delivers the sticky room event before the next line runs. It then fills the
 * title and theme text, gets the shared MLVBLiveRoom, and either starts pushing or asks for camera
 * and microphone permission first. startPush opens the preview, fetches the push URL for the
 * room's rid asynchronously, and passes it to createRoom. Any failure along the way finishes the
 * screen, and onDestroy unregisters from EventBus and exits the room.
 */
package com.zalmerix.exhibition.view.activity.pushlive

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import android.widget.TextView
import com.tencent.rtmp.ui.TXCloudVideoView
import com.zalmerix.exhibition.R
import com.zalmerix.exhibition.model.bean.LiveDet
import com.zalmerix.exhibition.model.bean.LiveThemeInfo
import com.zalmerix.exhibition.model.bean.ObjEvent
import com.zalmerix.exhibition.model.bean.PushUrlBean
import com.zalmerix.exhibition.model.global.Api
import com.zalmerix.exhibition.view.activity.BaseActivity
import com.zalmerix.exhibition.viewmodel.liveroom.IMLVBLiveRoomListener
import com.zalmerix.exhibition.viewmodel.liveroom.MLVBLiveRoom
import com.zalmerix.exhibition.viewmodel.liveroom.roomutil.http.OkHttpUtil
import com.zalmerix.exhibition.viewmodel.utils.HttpErrorUtils
import com.zalmerix.exhibition.viewmodel.utils.SharedPreferencesUtils
import com.zalmerix.exhibition.viewmodel.utils.ToastUtils
import okhttp3.Request
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 主播推流：打开摄像头预览，以后台给直播间 rid 的推流地址创建直播间并推流，关闭页面时退出直播间。
 * The room comes in the sticky ObjEvent("bean") (LiveDet); the chosen themes in "pro_list":
 * SegmentActivity sends them as a LiveThemeInfo list, CommodityActivity as their ids ("3,7,").
 */
class TCCameraAnchorActivity : BaseActivity() {
    /**
     * doRequestPermissionsResult does not compare this code, so every permission result goes
     * through the same grant test.
     */
    private val PERMISSIONS_REQUEST_CODE = 1
    private val permissions = arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
    /**
     * Stays null when no "bean" event was posted. The title is then empty, id-based themes resolve
     * to none, and startPush stops after the preview.
     */
    private var liveDet: LiveDet? = null
    private var mMLVBLiveRoom: MLVBLiveRoom? = null

    override fun init() {
        setContentView(R.layout.activity_tccamera_anchor)
        // The sticky room event is delivered during register, so liveDet is set from here on.
        EventBus.getDefault().register(this)
        findViewById<TextView>(R.id.tv_title).text = liveDet?.title
        // Joins the theme titles with "、". For example, two themes A and B give "A、B", and no
        // themes give an empty text.
        findViewById<TextView>(R.id.tv_theme).text = themeTitles().joinToString("、")
        mMLVBLiveRoom = MLVBLiveRoom.sharedInstance(applicationContext)
        findViewById<View>(R.id.iv_switching_camera).setOnClickListener { mMLVBLiveRoom?.switchCamera() }
        findViewById<View>(R.id.btn_close).setOnClickListener { finish() }
        // Both camera and microphone must already be granted; otherwise the system dialog is shown
        // and doRequestPermissionsResult decides what happens next.
        if (hasPermission(*permissions)) {
            startPush()
        } else {
            requestPermission(PERMISSIONS_REQUEST_CODE, *permissions)
        }
    }

    /**
     * Because the event is sticky and delivered with POSTING, it arrives on the registering thread
     * inside the register call made in init.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    fun onObjEvent(objEvent: ObjEvent) {
        // Other ObjEvents are ignored, and so is a "bean" event whose payload is not a LiveDet.
        if (objEvent.name == "bean" && objEvent.obj is LiveDet) {
            liveDet = objEvent.obj as LiveDet
            // Removing the sticky event keeps any later subscriber from receiving this room again.
            EventBus.getDefault().removeStickyEvent(objEvent)
        }
    }

    private fun themeTitles(): List<String> {
        val proList = intent.extras?.get("pro_list")
        // A String is a comma list of ids. Splitting "3,7," gives "3", "7" and an empty last item,
        // and the matching themes keep the order of liveDet's list, not the order of the ids.
        val themes = if (proList is String) {
            val ids = proList.split(",")
            liveDet?.live_theme?.filter { it.id in ids } ?: emptyList()
        } else {
            (proList as? ArrayList<*>)?.filterIsInstance<LiveThemeInfo>() ?: emptyList()
        }
        return themes.map { it.title }
    }

    /** 开始推流 */
    private fun startPush() {
        // The preview starts before the rid check, so the camera shows even when no push will
        // follow.
        mMLVBLiveRoom?.startLocalPreview(true, findViewById<TXCloudVideoView>(R.id.anchor_video_view))
        val rid = liveDet?.rid ?: return
        OkHttpUtil.getDataAsync(Api.GET_PUSH_URL + "&rid=" + rid + "&token=" + SharedPreferencesUtils.TOKEN, object : OkHttpUtil.ResultCallback<PushUrlBean>() {
            // A network failure shows the error and ends the screen; onDestroy then calls
            // exitRoom.
            override fun onError(request: Request?, e: Exception?) {
                HttpErrorUtils.showError(e)
                finish()
            }

            override fun onResponse(response: PushUrlBean?) {
                // A null body or a non-zero error code shows the server's message, if any, and
                // closes the screen.
                if (response == null || response.error != 0) {
                    ToastUtils.showShortToast(response?.message)
                    finish()
                } else if (!isFinishing) {
                    createRoom(response.url)
                }
            }
        })
    }

    /** The push address names the room's stream, the rid viewers enter; IM login was done by the app shell. */
    private fun createRoom(pushUrl: String) {
        mMLVBLiveRoom?.createRoom(pushUrl, object : IMLVBLiveRoomListener.CreateRoomCallback {
            // Nothing more to do on success: the preview is already running and createRoom handles
            // the push.
            override fun onSuccess(roomId: String?) {
            }

            override fun onError(errCode: Int, errInfo: String) {
                ToastUtils.showShortToast(getString(R.string.mlvb_create_live_room_error) + "[" + errCode + "]")
                finish()
            }
        })
    }

    override fun doRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
        // An empty result array, as when the request is interrupted, counts as a denial and closes
        // the screen.
        if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            startPush()
        } else {
            ToastUtils.showShortToast(getString(R.string.mlvb_permission_hint))
            finish()
        }
    }

    override fun onDestroy() {
        // Unregistering first means no further events reach this activity while the room is shut
        // down.
        EventBus.getDefault().unregister(this)
        // 结束直播
        mMLVBLiveRoom?.exitRoom(null)
        super.onDestroy()
    }
}
