/*
 * Runs the push side of a live stream. On start it moves the close button above any navigation
 * bar, connects the shared live room to a listener and checks camera, audio, phone-state and
 * storage permissions. Once they are granted it shows the camera preview with a rotate prompt and
 * watches the accelerometer; the orientation callback hides the prompt, stops listening and sets
 * up the start and camera-switch buttons. Tapping start creates a room on the push address from
 * the launching intent. Room errors go to errorGoBack, which leaves the room and shows a dialog
 * whose OK button closes the screen.
 */
package com.zalmerix.exhibition.view.activity.pushlive

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.hardware.Sensor
import android.hardware.SensorManager
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.zalmerix.exhibition.R
import com.zalmerix.exhibition.view.activity.BaseActivity
import com.zalmerix.exhibition.viewmodel.liveroom.IMLVBLiveRoomListener
import com.zalmerix.exhibition.viewmodel.liveroom.MLVBLiveRoom
import com.zalmerix.exhibition.viewmodel.liveroom.roomutil.commondef.AnchorInfo
import com.zalmerix.exhibition.viewmodel.liveroom.roomutil.commondef.AudienceInfo
import com.zalmerix.exhibition.viewmodel.utils.AndroidPermissions
import com.zalmerix.exhibition.viewmodel.utils.OrientationListener
import com.zalmerix.exhibition.viewmodel.utils.Utils
import com.tencent.rtmp.ui.TXCloudVideoView
import kotlinx.android.synthetic.main.activity_live_meeting.*

class LiveMeetingActivity : BaseActivity() {
    // Created in init; doChecking and onRequestPermissionsResult dereference it with !!, so it
    // must be set before either runs.
    private var mPermissions: AndroidPermissions? = null
    // Comes from MLVBLiveRoom.sharedInstance, so it is not created per activity; onDestroy passes
    // null to setListener so room callbacks no longer go to this destroyed screen.
    internal var mMLVBLiveRoom: MLVBLiveRoom? = null
    // Set only in startPreviewLive, so it stays null when permissions are denied; the null-safe
    // calls in onDestroy cover that case.
    internal var mSensorManager: SensorManager? = null
    // Unregistered by its own callback and again in onDestroy.
    internal var mOrientationListener: OrientationListener? = null
    private val PERMISSIONS_REQUEST_CODE = 1
    private var mPusherMute = false

    // The permission list is built before the layout, and doChecking runs last so the views and
    // room listener exist before startPreviewLive uses them.
    override fun init() {
        mPermissions = AndroidPermissions(this, Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE)
        setContentView(R.layout.activity_live_meeting)

        // Only with a non-zero navigation bar height is the bottom margin raised to 10dp plus that
        // height; for example 30 px for 10dp plus a 48 px bar gives 78 px, while the other three
        // margins stay 10dp.
        if (Utils.getNavHeight(this@LiveMeetingActivity) != 0)
            btn_close.layoutParams.also {
                (it as ConstraintLayout.LayoutParams).setMargins(Utils.dp2px(10).toInt(), Utils.dp2px(10).toInt(), Utils.dp2px(10).toInt(),  (Utils.dp2px(10) + Utils.getNavHeight(this@LiveMeetingActivity)).toInt())
            }

        //初始化直播房间
        mMLVBLiveRoom = MLVBLiveRoom.sharedInstance(applicationContext)
        // Set before any room call so errors raised by preview or room creation reach errorGoBack.
        mMLVBLiveRoom?.setListener(MLVBLiveRoomListener())

        //关闭按钮：退出房间后关闭页面
        btn_close.setOnClickListener {
            // The page closes after the exit succeeds. On an error the error dialog is shown and
            // its OK button closes the page.
            mMLVBLiveRoom?.exitRoom(object : IMLVBLiveRoomListener.ExitRoomCallback{
                override fun onSuccess() {
                    finish()
                }

                override fun onError(errCode: Int, errInfo: String) {
                    errorGoBack(resources.getString(R.string.studio_error), errCode, errInfo)
                }

            })

        }

        // Grant leads straight to the preview; otherwise the flow continues in
        // onRequestPermissionsResult.
        doChecking()
    }


    /**
     * 开启预览
     */
    private fun startPreviewLive() {
        // The rotate prompt stays visible until the orientation listener fires.
        findViewById<LinearLayout>(R.id.ll_rotating_prompt).apply {
            visibility = View.VISIBLE
        }
        // Glide plays the prompt GIF from a mipmap resource.
        Glide.with(this).asGif().load(R.mipmap.meeting_aleart).into(findViewById<ImageView>(R.id.iv_rotating_prompt))
        //开启本地预览
        mMLVBLiveRoom?.startLocalPreview(true, findViewById<TXCloudVideoView>(R.id.mlvb_video_view_full_screen))
        //切换摄像头
        mMLVBLiveRoom?.switchCamera()
        // A bitmap decoded from a drawable is handed to the room as its camera-mute image.
        mMLVBLiveRoom?.setCameraMuteImage(BitmapFactory.decodeResource(resources, R.drawable.mlvb_pause_publish))
        mMLVBLiveRoom?.muteLocalAudio(mPusherMute)
        // 处理旋转屏幕
        mSensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
        // The start and camera-switch click handlers are attached only in this callback, so those
        // buttons do nothing before the first orientation change.
        mOrientationListener = OrientationListener(object : OrientationListener.OnOrientationChangeListener{
            override fun orientationChanged(orientation: Int) {
                findViewById<LinearLayout>(R.id.ll_rotating_prompt).apply {
                    visibility = View.GONE
                }
                // Unregistering makes the setup one-shot; otherwise later orientation changes
                // would show the start button again and re-attach the handlers while streaming.
                mSensorManager?.unregisterListener(mOrientationListener)
                findViewById<ImageView>(R.id.iv_start_live).apply {
                    visibility = View.VISIBLE
                }
                //开始推流
                findViewById<ImageView>(R.id.iv_start_live).setOnClickListener(object : View.OnClickListener{
                    override fun onClick(v: View?) {
                        // Hiding the button before startPushFlow means it cannot be tapped a
                        // second time.
                        findViewById<ImageView>(R.id.iv_start_live).apply {
                            visibility = View.GONE
                        }
                        startPushFlow()
                    }

                })
                //切换前后摄像头
                findViewById<ImageView>(R.id.iv_switching_camera).setOnClickListener(object : View.OnClickListener{
                    override fun onClick(v: View?) {
                        (findViewById<ImageView>(R.id.iv_switching_camera)).isSelected = !(findViewById<ImageView>(R.id.iv_switching_camera)).isSelected
                        mMLVBLiveRoom?.switchCamera()
                    }

                })
            }
        })

        // Accelerometer updates arrive at the normal rate until the callback or onDestroy
        // unregisters the listener.
        mSensorManager?.registerListener(
            mOrientationListener,
            mSensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
            SensorManager.SENSOR_DELAY_NORMAL
        )

    }

    /**
     * 开始推流
     */
    internal fun startPushFlow() {
        //低延时直播推流
        val streamUrl = intent.getStringExtra("PUSH_STREAM_ADDRESS")
        // A missing or empty extra returns silently; the start button is already hidden, so the
        // screen stays on the preview with no way to retry.
        if (streamUrl.isNullOrEmpty()) return
        // onSuccess does nothing, so a created room leaves the screen unchanged; failures close
        // the screen through errorGoBack.
        mMLVBLiveRoom?.createRoom(intent.getStringExtra("PUSH_STREAM_ADDRESS"), object : IMLVBLiveRoomListener.CreateRoomCallback{
            override fun onSuccess(roomId: String?) {

            }

            override fun onError(errCode: Int, errInfo: String) {
                errorGoBack(getString(R.string.mlvb_create_live_room_error), errCode, errInfo)
            }

        })
    }
    /**
     * 屏蔽返回键
     */
    override fun onBackPressed() {}
    // Returning true consumes the back key; together with the empty onBackPressed, the close
    // button becomes the only way to leave.
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return if(keyCode == KeyEvent.KEYCODE_BACK)
            true
        else
            super.onKeyDown(keyCode, event)
    }

    override fun onPointerCaptureChanged(hasCapture: Boolean) {}

    // When permissions are missing the system dialog is shown, and its result is handled in
    // onRequestPermissionsResult.
    private fun doChecking() {
        if (mPermissions!!.checkPermissions()) {
            onPermissionGranted()
        } else {
            mPermissions!!.requestPermissions(PERMISSIONS_REQUEST_CODE)
        }
    }

    // Both exit callbacks are empty, since the activity is already going away; clearing the
    // listener last stops later room events reaching it.
    override fun onDestroy() {
        super.onDestroy()
        mSensorManager?.unregisterListener(mOrientationListener)
        mMLVBLiveRoom?.exitRoom(object : IMLVBLiveRoomListener.ExitRoomCallback{
            override fun onSuccess() {

            }

            override fun onError(errCode: Int, errInfo: String) {
            }

        })
        mMLVBLiveRoom?.setListener(null)
    }


    /**
     * Android  6.0 新增的动态权限获取
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Any denied permission leads to the hint dialog, whose OK button finishes the activity.
        if (mPermissions!!.areAllRequiredPermissionsGranted(permissions, grantResults)) {
            onPermissionGranted()
        } else {
            onPermissionDisable()
        }
    }

    /**
     * 权限判断结果 –没有权限
     */
    fun onPermissionDisable() {
        AlertDialog.Builder(this, R.style.MlvbRtmpRoomDialogTheme)
            .setMessage(getString(R.string.mlvb_permission_hint))
            .setPositiveButton(android.R.string.ok, object : DialogInterface.OnClickListener {
                override fun onClick(di: DialogInterface, i: Int) {
                    finish()
                }
            }).show()
    }

    /**
     * 权限判断结果 –有权限
     */
    fun onPermissionGranted() {
        startPreviewLive()
    }

    // Only onError acts; every other room event is received and ignored.
    inner class MLVBLiveRoomListener : IMLVBLiveRoomListener {

        /**
         * Errors raised during the session use the same exit dialog as failed exits and room
         * creation.
         */
        override fun onError(errCode: Int, errMsg: String, extraInfo: Bundle?) {
            errorGoBack(resources.getString(R.string.studio_error), errCode, errMsg)
        }

        override fun onWarning(warningCode: Int, warningMsg: String?, extraInfo: Bundle?) {

        }

        override fun onDebugLog(log: String?) {

        }

        override fun onAnchorEnter(anchorInfo: AnchorInfo?) {

        }

        override fun onAnchorExit(anchorInfo: AnchorInfo?) {

        }

        override fun onKickoutJoinAnchor() {

        }

        override fun onQuitRoomPK(anchorInfo: AnchorInfo?) {

        }

        override fun onRequestJoinAnchor(anchorInfo: AnchorInfo?, reason: String?) {

        }

        override fun onRequestRoomPK(anchorInfo: AnchorInfo?) {
        }

        override fun onRoomDestroy(roomID: String?) {

        }

        override fun onAudienceEnter(audienceInfo: AudienceInfo?) {
        }

        override fun onAudienceExit(audienceInfo: AudienceInfo?) {
        }

        override fun onRecvRoomTextMsg(
            roomID: String?,
            userID: String?,
            userName: String?,
            userAvatar: String?,
            message: String?
        ) {

        }

        override fun onRecvRoomCustomMsg(
            roomID: String?,
            userID: String?,
            userName: String?,
            userAvatar: String?,
            cmd: String?,
            message: String?
        ) {

        }
    }

    /**
     * 出错时退出房间并弹窗提示错误信息，点击确定后关闭页面
     *
     * @param title   提示标题
     * @param errCode 错误码
     * @param errInfo 后台错误信息
     */
    private fun errorGoBack(title: String?, errCode: Int, errInfo: String?) {
        // exitRoom gets no callback, so the dialog is shown without waiting for the exit. The base
        // text is errInfo followed by the code in brackets, for example "timeout" with code 7
        // gives "timeout[7]".
        mMLVBLiveRoom?.exitRoom(null)
        val sb = StringBuilder()
        sb.append(errInfo)
        sb.append("[" + errCode + "]")
        var message: SpannableStringBuilder? = null
        // For this code a link suffix is added; the span bounds are the current builder length
        // plus the lengths of two string resources, and tapping the span opens a web page through
        // ACTION_VIEW.
        if (errCode == -5) {
            val clickStart = sb.length + getString(R.string.mlvb_license_click_info).length
            val clickEnd = sb.length + getString(R.string.mlvb_license_click_use_info).length

            sb.append(getString(R.string.mlvb_license_click_use_info))
            sb.append("]")
            message = SpannableStringBuilder(sb.toString())
            val span = object : ClickableSpan() {
                override fun onClick(view: View) {
                    val uri: Uri
                    val intent = Intent()
                    intent.setAction(Intent.ACTION_VIEW)
                    uri = Uri.parse("https://cloud.tencent.com/document/product/454/34750")
                    intent.setData(uri)
                    startActivity(intent)
                }
            }
            message!!.setSpan(ForegroundColorSpan(Color.BLUE), clickStart, clickEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            message!!.setSpan(span, clickStart, clickEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        } else if (errCode == 10036) {
            val startBlue = getString(R.string.mlvb_excess_start).length
            val endBlue = getString(R.string.mlvb_excess_end).length
            message = SpannableStringBuilder(getString(R.string.mlvb_excess_content))
            val span = object : ClickableSpan() {
                override fun onClick(view: View) {
                    val uri: Uri
                    val intent = Intent()
                    intent.setAction(Intent.ACTION_VIEW)
                    uri = Uri.parse("https://buy.cloud.tencent.com/avc")
                    intent.setData(uri)
                    startActivity(intent)
                }
            }
            message!!.setSpan(ForegroundColorSpan(Color.BLUE), startBlue, endBlue, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            message!!.setSpan(span, startBlue, endBlue, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        } else {
            message = SpannableStringBuilder(sb.toString())
        }

        // LinkMovementMethod is what lets taps on a ClickableSpan reach it; padding is 20 px on
        // the left and right.
        val textView = TextView(this)
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.text = message
        textView.setPadding(20, 0, 20, 0)
        // The dialog's only button finishes the activity, which then runs onDestroy's cleanup.
        AlertDialog.Builder(this).setTitle(title).setView(textView).setNegativeButton(getString(R.string.mlvb_ok),
            object : DialogInterface.OnClickListener {
                override fun onClick(di: DialogInterface, i: Int) {
                    finish()
                }
            }).show()
    }
}
