/*
 * Runs the web app inside one WebView and passes work both ways across it. Bridge calls from the
 * page open native screens or read contacts, and native results, socket messages and login data go
 * back by evaluating page functions. A permission request first shows a notice dialog, and after a
 * grant doRequestPermissionsResult resumes the contacts load or a silent version check. EventBus
 * events arrive on the main thread and either open the live-meeting login dialog or sync login
 * from the page. onDestroy unregisters EventBus, cancels the timer, drops the IM retry and the
 * socket listener, then destroys the WebView.
 */
package com.zalmerix.exhibition.view.activity

import android.Manifest
import android.app.AlertDialog
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.ContactsContract
import android.view.KeyEvent
import android.view.View
import android.webkit.JavascriptInterface
import android.widget.LinearLayout
import com.google.gson.Gson
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import com.zalmerix.exhibition.R
import com.zalmerix.exhibition.model.bean.LoginBean
import com.zalmerix.exhibition.model.bean.MyContacts
import com.zalmerix.exhibition.model.bean.ObjEvent
import com.zalmerix.exhibition.model.bean.RoomListBean
import com.zalmerix.exhibition.model.global.Api
import com.zalmerix.exhibition.view.activity.pushlive.SegmentActivity
import com.zalmerix.exhibition.view.activity.pushlive.TCAnchorPrepareActivity
import com.zalmerix.exhibition.view.widget.LiveMeetingDialog
import com.zalmerix.exhibition.view.widget.MyNotification
import com.zalmerix.exhibition.viewmodel.liveroom.MLVBLiveRoom
import com.zalmerix.exhibition.viewmodel.liveroom.roomutil.http.OkHttpUtil
import com.zalmerix.exhibition.viewmodel.rtc.CreatingMeetingRTCActivity
import com.zalmerix.exhibition.viewmodel.utils.HttpErrorUtils
import com.zalmerix.exhibition.viewmodel.utils.SharedPreferencesUtils
import com.zalmerix.exhibition.viewmodel.utils.ToastUtils
import com.zalmerix.exhibition.viewmodel.utils.Utils
import com.zalmerix.exhibition.viewmodel.websocket.EchoWebSocketListener
import com.zalmerix.exhibition.viewmodel.websocket.WebSocketConnect
import okhttp3.Request
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Timer

/**
 * The web shell: hosts the H5 app (Api.BASE) in an X5 WebView. MainWebViewClient watches the
 * page loads; the page reaches the app through the "App" bridge, and the app calls the page's
 * functions (getUserInfo, getLanguageMode, setContacts, saveUserInfo, setAppVers,
 * onActivityResult, onDataEvent), each answered by the callback named for it.
 */
class MainActivity : BaseActivity(), EchoWebSocketListener.SocketMsgListener {
    val TAG = "MainActivity"
    val REQUEST_PERMISSION_READ_WRITE = 1
    private val REQUEST_PERMISSION_CONTACTS = 2
    private val REQUEST_MEETING = 3

    /** 页面加载超时（毫秒） */
    val timeout = 15000
    var timer: Timer? = null

    /** 首次打开时剪切板的内容，和回到前台时剪切板的内容 */
    var firstClipboardText: String? = null
    var clipboardText: String? = null
    var liveMeetingDialog: LiveMeetingDialog? = null
    var myNotification: MyNotification? = null
    /**
     * Created on first use with applicationContext, so this call hands the shared live-room
     * instance the application rather than this activity.
     */
    val mMLVBLiveRoom: MLVBLiveRoom by lazy { MLVBLiveRoom.sharedInstance(applicationContext) }

    /** 通讯录分页：下一次要给页面的页码和每页条数 */
    val mContactsUtils by lazy { ContactsUtils(this) }
    var mPage = 1
    val mPageCount = 20

    /**
     * The bridge and both clients are set before loadUrl, so the first load and its scripts
     * already see the App object and the progress callback.
     */
    override fun init() {
        setContentView(R.layout.activity_main)
        firstClipboardText = readClipboard()
        EventBus.getDefault().register(this)
        val webView = findViewById<WebView>(R.id.webview)
        webView.settings.setJavaScriptEnabled(true)
        webView.settings.setDomStorageEnabled(true)
        webView.setOnLongClickListener(InitViewLongClickListener)
        webView.setWebViewClient(MainWebViewClient(this))
        webView.setWebChromeClient(object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // 页面加载完成后告诉页面当前的app版本
                if (newProgress == 100) {
                    // Progress can reach 100 on each load, reload or in-page navigation, so
                    // setAppVers may run several times. The version name is wrapped in double
                    // quotes as a string literal.
                    webView.evaluateJavascript("javascript:setAppVers(\"" + Utils.getVersionInfo().versionName + "\")", SetAppVersCallback)
                }
            }
        })
        // Exposed to the page as window.App. Only JsBridge methods marked @JavascriptInterface can
        // be called from script.
        webView.addJavascriptInterface(JsBridge(), "App")
        // 加载失败时点击重新加载
        findViewById<LinearLayout>(R.id.ll_loading_failure).setOnClickListener {
            it.visibility = View.GONE
            webView.reload()
        }
        webView.loadUrl(Api.BASE)
    }

    /** The page's calls into the app; they arrive on a background thread. */
    inner class JsBridge {
        /** 进入直播间 */
        @JavascriptInterface
        fun openLiveRoom(roomId: String) {
            runOnUiThread(LiveRoomRunnable(this@MainActivity, roomId))
        }

        /** 给页面下一页通讯录（页面的 setContacts） */
        @JavascriptInterface
        fun showContacts() {
            runOnUiThread {
                // Without permission this only shows the notice. The load then waits for a grant
                // in doRequestPermissionsResult, and on refusal loadContacts is never called.
                if (showPermission(REQUEST_PERMISSION_CONTACTS)) loadContacts()
            }
        }

        /** 进入视频会议，结束后页面的 onActivityResult 被调用 */
        @JavascriptInterface
        fun openMeeting(roomId: String, endOfTime: String) {
            runOnUiThread {
                val intent = Intent(this@MainActivity, CreatingMeetingRTCActivity::class.java)
                intent.putExtra("ROOM_ID", roomId)
                intent.putExtra("END_OF_TIME", endOfTime)
                startActivityForResult(intent, REQUEST_MEETING)
            }
        }

        /** 主播开播：读取展商的直播间资料，新直播间去填写信息，已有的直播间（roomId）去选择主题 */
        @JavascriptInterface
        fun openAnchorLive(roomId: String) {
            // Called straight from the bridge thread without runOnUiThread. The request is
            // asynchronous, and the token is read from SharedPreferencesUtils when the call is
            // made.
            OkHttpUtil.getDataAsync(Api.GET_ROOM_LIST + "&token=" + SharedPreferencesUtils.TOKEN, object : OkHttpUtil.ResultCallback<RoomListBean>() {
                override fun onError(request: Request?, e: Exception?) {
                    HttpErrorUtils.showError(e)
                }

                override fun onResponse(response: RoomListBean?) {
                    // A null reply or a nonzero error stops here, after a toast of the reply's
                    // message.
                    if (response == null || response.error != 0) {
                        ToastUtils.showShortToast(response?.message)
                        return
                    }
                    // Posted as sticky before startActivity, so the next screen still receives
                    // result when it subscribes after this post.
                    EventBus.getDefault().postSticky(ObjEvent("result", response.result))
                    // Matches roomId against each room's rid. For example, roomId "12" with rooms
                    // "7" and "12" opens SegmentActivity for the second room, while no match opens
                    // TCAnchorPrepareActivity.
                    val room = response.result.liveDetList.find { it.rid == roomId }
                    startActivity(if (room == null) Intent(this@MainActivity, TCAnchorPrepareActivity::class.java)
                    else Intent(this@MainActivity, SegmentActivity::class.java).putExtra("bean", room).putExtra("roomBeanresult", response.result))
                }
            })
        }

        /** 手动检查更新，提示服务器的消息 */
        @JavascriptInterface
        fun checkVersion() {
            runOnUiThread { this@MainActivity.checkVersion(true) }
        }
    }

    /** 读取页面中的用户信息，同步登录状态 */
    fun getToken() {
        // Posted to the WebView's queue, so it runs on the main thread whichever thread calls
        // getToken.
        findViewById<WebView>(R.id.webview).post(GetTokenRunnable(this))
    }

    /** 读取页面的语言 */
    fun getLanguageMode() {
        findViewById<WebView>(R.id.webview).evaluateJavascript("javascript:getLanguageMode()", LanguageModeCallback)
    }

    /** 原生登录后把用户信息交给页面 */
    fun saveUserInfo(loginBean: LoginBean) {
        // Gson turns loginBean into a JSON object literal, which becomes the argument of the
        // page's saveUserInfo.
        findViewById<WebView>(R.id.webview).evaluateJavascript("javascript:saveUserInfo(" + Gson().toJson(loginBean) + ")", SaveUserInfoCallback)
    }

    fun checkVersion(isToast: Boolean) {
        OkHttpUtil.getDataAsync(Api.CHECK_VERSION + "&version=" + Utils.getVersionInfo().versionName, VersionCheckCallback(this, isToast))
    }

    /** Signs in to IM again; a failed sign-in posts it, and destroy removes it. */
    internal val loginImRunnable = Runnable { loginIm() }

    /**
     * An empty stored ID is sent as user_id -1, and hash_id is always 0.
     */
    fun loginIm() {
        val uid = SharedPreferencesUtils.ID
        OkHttpUtil.getDataAsync(Api.GET_IM_CONFIG + "&user_id=" + (if (uid.isEmpty()) "-1" else uid) + "&hash_id=0", LoginImCallback(this))
    }

    /** 去掉字符串两端的字符 c */
    fun custom_trim(s: String, c: Char): String = s.trim(c)

    private fun loadContacts() {
        // The contacts are read on a new thread, because a provider query must not block the main
        // thread.
        Thread(ShowContactsRunnable(this, IntArray(4))).start()
    }

    /**
     * Returns null when there is no clip or when its first item has no text. Only item 0 is read.
     */
    private fun readClipboard(): String? =
        (getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip?.getItemAt(0)?.text?.toString()

    /**
     * True when the permissions of the request are granted. Otherwise a privacy notice explains
     * them first, and agreeing asks for them; the request goes on in doRequestPermissionsResult.
     */
    fun showPermission(requestCode: Int): Boolean {
        val permissions = permissionsOf(requestCode)
        if (hasPermission(*permissions)) return true
        val dialog = AlertDialog.Builder(this)
            .setTitle(R.string.main_privacy_title)
            .setMessage(if (requestCode == REQUEST_PERMISSION_CONTACTS) R.string.main_privacy_contacts else R.string.main_privacy_storage)
            .setPositiveButton(R.string.main_agree) { _, _ -> requestPermission(requestCode, *permissions) }
            .setNegativeButton(R.string.main_disagree, null)
            .create()
        dialog.setOnShowListener(PriDialogShowListener(dialog))
        dialog.show()
        // False tells the caller not to go on now; the flow resumes only if the user agrees and
        // the system grants.
        return false
    }

    private fun permissionsOf(requestCode: Int): Array<String> =
        if (requestCode == REQUEST_PERMISSION_CONTACTS) arrayOf(Manifest.permission.READ_CONTACTS)
        else arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    override fun doRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
        // An empty result, as when the request is cancelled, counts as denied. Every permission
        // must be granted, so refusing either storage permission leads to the settings dialog.
        if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            when (requestCode) {
                REQUEST_PERMISSION_READ_WRITE -> checkVersion(false)
                REQUEST_PERMISSION_CONTACTS -> loadContacts()
            }
        } else {
            // 权限被拒绝：引导去设置中打开
            AlertDialog.Builder(this)
                .setMessage(R.string.main_permission_denied)
                .setPositiveButton(R.string.main_go_settings, PermissionSettingsListener(this))
                .setNegativeButton(android.R.string.cancel, null)
                .show()
        }
    }

    /** 页面打开的界面关闭后通知页面 */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every request code reaches the page, with requestCode and resultCode only; the data
        // intent is not passed.
        findViewById<WebView>(R.id.webview).evaluateJavascript("javascript:onActivityResult($requestCode,$resultCode)", OnActivityResultCallback)
    }

    /** 长连接的消息交给页面（心跳回复除外） */
    override fun getMsg(data: String) {
        // The prefix check runs on the caller's thread, so a dropped message never costs a
        // main-thread post.
        if (data.startsWith("PONG_")) return
        runOnUiThread {
            // Gson encodes data as a quoted, escaped JavaScript string, so quotes or newlines in a
            // message cannot end the call early.
            findViewById<WebView>(R.id.webview).evaluateJavascript("javascript:onDataEvent(" + Gson().toJson(data) + ")", OnDataEventCallback)
        }
    }

    /** 直播会议弹窗的按钮 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onObjEvent(objEvent: ObjEvent) {
        when (objEvent.name) {
            "LIVE_MEETING" -> {
                // The earlier dialog is dismissed first, so it does not stay open behind the new
                // one.
                liveMeetingDialog?.dismiss()
                val id = SharedPreferencesUtils.ID
                // Both an empty ID and -1 count as logged out; -1 is what loginIm sends when no ID
                // is stored.
                if (id.isEmpty() || id == "-1") {
                    liveMeetingDialog = LiveMeetingDialog.newInstance("LIVE_MEETING_LOGIN")
                    liveMeetingDialog?.show(supportFragmentManager, TAG)
                } else {
                    getToken()
                }
            }
            "LIVE_MEETING_LOGIN" -> liveMeetingDialog?.dismiss()
        }
    }

    override fun onRestart() {
        super.onRestart()
        clipboardText = readClipboard()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        val webView = findViewById<WebView>(R.id.webview)
        // Back walks the page history first. Only when the WebView cannot go back does the key
        // reach the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        timer?.cancel()
        // Removed from the decor view, so a loginIm retry posted there does not run after destroy.
        window.decorView.removeCallbacks(loginImRunnable)
        WebSocketConnect.getInstance().listener.removeSocketMsgListener(MainActivity::class.java.name)
        // The WebView is destroyed before super.onDestroy, after the EventBus and socket paths
        // that call into it are removed.
        findViewById<WebView>(R.id.webview).destroy()
        super.onDestroy()
    }

    /** 分页读取手机通讯录 */
    class ContactsUtils(private val context: Context) {
        class ContactsPage(val count: Int, val pages: Int, val page: Int, val data: List<MyContacts>)

        /** page starts at 1. */
        fun getContactsByPage(pageSize: Int, page: Int): ContactsPage {
            /**
             * A LinkedHashMap keyed by contact ID merges all data rows of one contact. It keeps
             * first-seen order, which is the display-name order of the query.
             */
            val contacts = LinkedHashMap<Long, MyContacts>()
            context.contentResolver.query(
                ContactsContract.Data.CONTENT_URI,
                arrayOf(ContactsContract.Data.CONTACT_ID, ContactsContract.Data.DISPLAY_NAME, ContactsContract.Data.MIMETYPE, ContactsContract.Data.DATA1),
                null, null, ContactsContract.Data.DISPLAY_NAME
            )?.use { c ->
                while (c.moveToNext()) {
                    // The name comes from the contact's first row; later rows fill only phone,
                    // email or note.
                    val contact = contacts.getOrPut(c.getLong(0)) { MyContacts().apply { name = c.getString(1) } }
                    when (c.getString(2)) {
                        // A contact with several phones keeps the last one read, because each row
                        // overwrites the field. The same holds for email and note.
                        ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE -> contact.phone = c.getString(3)
                        ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE -> contact.email = c.getString(3)
                        ContactsContract.CommonDataKinds.Note.CONTENT_ITEM_TYPE -> contact.note = c.getString(3)
                    }
                }
            }
            val all = contacts.values.toList()
            /**
             * With 45 contacts and pageSize 20, page 3 gives from = 40. Page 0 is coerced to 0 and
             * returns the first page. Page 5 gives 80, which is coerced to 45 and yields an empty
             * list.
             */
            val from = ((page - 1) * pageSize).coerceIn(0, all.size)
            /**
             * pages rounds up: (45 + 19) / 20 = 3. Page 3 ends at min(60, 45) = 45, so it holds 5
             * contacts. pageSize must be above 0. No contacts, or a null cursor, gives count 0,
             * pages 0 and empty data.
             */
            return ContactsPage(all.size, (all.size + pageSize - 1) / pageSize, page, all.subList(from, minOf(from + pageSize, all.size)))
        }
    }
}
