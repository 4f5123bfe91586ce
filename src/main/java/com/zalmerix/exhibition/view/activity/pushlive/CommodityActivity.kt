/*
 * Lets the user pick products for a new live room and then creates that room on the server. Room
 * details arrive as intent extras. The product list, and possibly a cover picture path, arrive as
 * sticky EventBus events delivered when init registers. Pressing next starts a chain of
 * asynchronous requests: getTime fetches a server value t, postImg uploads the compressed cover
 * when a picture path is set, and postCreatLive sends the form with the selected goods. One
 * progress dialog is shared by the whole chain and closed on each ending path; on success the room
 * info is posted and the anchor activity opens.
 */
package com.zalmerix.exhibition.view.activity.pushlive

import android.content.Intent
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import com.github.ybq.android.spinkit.SpinKitView
import com.zalmerix.exhibition.R
import com.zalmerix.exhibition.model.bean.CreatRoomSuccessBean
import com.zalmerix.exhibition.model.bean.ImageBean
import com.zalmerix.exhibition.model.bean.LiveComPro
import com.zalmerix.exhibition.model.bean.ObjEvent
import com.zalmerix.exhibition.model.bean.Result
import com.zalmerix.exhibition.model.bean.TimeBean
import com.zalmerix.exhibition.model.global.Api
import com.zalmerix.exhibition.view.activity.BaseActivity
import com.zalmerix.exhibition.view.adapter.CommodityAdapter
import com.zalmerix.exhibition.view.widget.ProgressDialog
import com.zalmerix.exhibition.viewmodel.liveroom.roomutil.http.OkHttpUtil
import com.zalmerix.exhibition.viewmodel.utils.clickWithTrigger
import com.zalmerix.exhibition.viewmodel.utils.HttpErrorUtils
import com.zalmerix.exhibition.viewmodel.utils.SharedPreferencesUtils
import com.zalmerix.exhibition.viewmodel.utils.TimeUtils
import com.zalmerix.exhibition.viewmodel.utils.ToastUtils
import com.zalmerix.exhibition.viewmodel.utils.Utils

import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.size

import java.io.File
import java.util.IdentityHashMap

import kotlinx.android.synthetic.main.activity_commodity.*
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import okhttp3.Request

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CommodityActivity :BaseActivity(){

    private val dialogFragment: ProgressDialog by lazy {
        ProgressDialog(this)
    }
    /**
     * The adapter's map holds one selection flag per row position, which postCreatLive reads to
     * pick goods.
     */
    private val adapter:CommodityAdapter by lazy { CommodityAdapter() }
    private val emptyView: View by lazy {
        LayoutInflater.from(this).inflate(R.layout.empty_view, null)
    }
    private var pic:String = ""
    var title:String = ""
    var content = ""
    var time = ""
    var group:String = ""
    var listdatas = arrayListOf<String>()
    /**
     * Filled from the server response in getTime; postCreatLive sends it as info[t], so it must be
     * set before that call.
     */
    var t = ""
    var liveComProList: List<LiveComPro>? = null
    var privateB:Boolean = false
    var password:String = ""
    /**
     * Source picture built from pic; postImg sends nothing unless this file exists on disk.
     */
    private var file: File? = null
    /**
     * Written by a background coroutine, so it may still be null when postImg runs.
     */
    private var compressedImageFile: File? = null
    /**
     * Comma-separated ids ending in one separator, which postCreatLive strips; also forwarded to
     * the anchor activity.
     */
    var proList:String = ""
    var rid = ""

    override fun init() {
        //加载Activity
        setContentView(R.layout.activity_commodity)
        // Registering before initData matters: sticky events are delivered during this call, so
        // liveComProList is already set when the adapter is filled.
        EventBus.getDefault().register(this)
        layout_title.setBackgroundResource(R.drawable.shape_gradient)
        tv_title.text = getString(R.string.choose_commodity)
        initData()
    }

    /**
     * Sticky delivery hands over an event posted before this activity registered; POSTING runs the
     * handler on the poster's thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    fun onDataEvent(objEvent: ObjEvent) {
        var obj = objEvent.obj
        Log.e("wzw",obj.toString())
        if (obj is Result) {
            liveComProList = obj.liveComProList
        }
        // A String payload is treated as a picture path, and compression starts only when that
        // file exists.
        if (obj is String){
            pic = obj
            file = File(pic)
            Log.e("wzw","pic"+pic)
            if (file != null && file!!.exists()){
                //开始压缩
                GlobalScope.launch {
                    compressedImageFile = Compressor.compress(this@CommodityActivity, file!!) {
                        size(200)
                    }
                }
            }
        }
    }

    fun initData() {
        // Reassigns pic from the extras, replacing any path set earlier by an event; file and the
        // compression below are rebuilt from this value.
        pic = intent.extras?.getString("live_pic") ?: ""
        title = intent.extras?.getString("live_title") ?: ""
        content = intent.extras?.getString("live_content") ?: ""
        privateB = intent.extras?.getBoolean("live_private") ?: false
        time = intent.extras?.getString("live_time") ?: ""
        group = intent.extras?.getString("live_group") ?: ""
        password = intent.extras?.getString("live_password") ?: ""
        proList = intent.extras?.getString("pro_list") ?: ""
        rid = intent.extras?.getString("rid") ?: ""
        btn_next.clickWithTrigger {
            getTime()
        }
        btn_previous.clickWithTrigger {
            finish()
        }
        rec_commodity.layoutManager = LinearLayoutManager(this)
        rec_commodity.adapter = adapter
        // A null or empty list leaves the adapter empty, so emptyView is shown.
        adapter.setNewInstance(liveComProList as MutableList<LiveComPro>?)
        adapter.setEmptyView(emptyView)
        if (liveComProList.isNullOrEmpty()){
            // After 2000 ms the empty view's spinner is hidden and the empty image and text are
            // shown in its place.
            Handler().postDelayed({
                emptyView.findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
                emptyView.findViewById<ImageView>(R.id.img_empty).visibility = View.VISIBLE
                emptyView.findViewById<TextView>(R.id.tv_empty).text = "暂无商品"
            },2 * 1000L)
        }
        //开始压缩
        file = File(pic)
        Log.e("wzw","pic"+pic)
        if (file != null && file!!.exists()){
            GlobalScope.launch {
                compressedImageFile = Compressor.compress(this@CommodityActivity, file!!) {
                    size(200)
                }
            }
        }
    }

    /**
     * Without an existing source file the upload is skipped and the progress dialog
     * started in getTime is dismissed.
     */
    fun postImg() {
        // Reached only after getTime has found pic non-empty.
        if (file == null || !file!!.exists()){
            if (dialogFragment.isShowing) {
                dialogFragment.dismiss()
            }
            return
        }
        // Falls back to the uncompressed original when compression has not finished or never
        // started.
        if (compressedImageFile == null){
            compressedImageFile = File(pic)
        }
        OkHttpUtil.upLoadImg("${Api.PUSH_IMG}&token=${SharedPreferencesUtils.getTOKEN()}",object :OkHttpUtil.ResultCallback<ImageBean>(){
            override fun onError(request: Request?, e: Exception?) {
                if (dialogFragment.isShowing) {
                    dialogFragment.dismiss()
                }
                HttpErrorUtils.showError(e)
            }

            override fun onResponse(response: ImageBean?) {
                // The dialog closes here, before postCreatLive sends its own request.
                if (dialogFragment.isShowing) {
                    dialogFragment.dismiss()
                }
                if (response != null && response.error == 0){
                    // Only the first returned URL is used as the cover.
                    postCreatLive(response.file_url[0])
                }else{
                    ToastUtils.showShortToast(response?.message)
                }
            }
        },compressedImageFile,"img_${System.currentTimeMillis()}." + Utils.getMimeType(pic),null)
    }
    fun postCreatLive(url: String) {
        // Cleared so that pressing next again does not add the same ids twice.
        listdatas.clear()
        val map = adapter.map
        // With no product list there is nothing to select, so room creation stops here and the
        // progress dialog is closed.
        if (liveComProList.isNullOrEmpty()){
            if (dialogFragment.isShowing) {
                dialogFragment.dismiss()
            }
            Toast.makeText(this,"请选择商品",Toast.LENGTH_LONG).show()
            return
        }
        // Example: with three products and map {0: true, 2: true}, listdatas becomes the goods ids
        // of rows 0 and 2.
        for (i in 0 until liveComProList!!.size){
            // A position missing from the adapter's selection map (a row never bound) is not
            // selected.
            if (map[i] == true){
                // A null goods_id is sent as "-1".
                listdatas.add(liveComProList?.get(i)?.goods_id ?:"-1")
            }
        }
        // IdentityHashMap compares keys by reference. Repeated string literals are the same
        // interned object, so assigning one again replaces the entry. Each StringBuffer.toString()
        // makes a new String, so the array keys below add separate entries.
        val params = IdentityHashMap<String, String>()
        params["info[title]"] = title
        params["info[user_id]"] = SharedPreferencesUtils.getID()
                // The chosen time text is turned into a number by TimeUtils.str2Long before
                // sending.
                params["info[open_time]"] = TimeUtils.str2Long(time).toString()
                // An empty url, as passed when there is no picture, leaves img_url out of the
                // form.
                if (!TextUtils.isEmpty(url)){
                    params["info[img_url]"] = url
                }
                params["info[t]"] = t
                params["info[pri_pwd]"] = privateB.toString()
                params["info[gid]"] = group
                params["info[caption]"] = content
                if (proList.isNotEmpty()){
                    // Example: "3,7," becomes "3,7", which splits into "3" and "7", giving two
                    // info[tid][] entries.
                    val substring = proList.substring(0, proList.length - 1)
                    val split = substring.split(",")
                    for (key in split){
                        params.put(StringBuffer("info[tid][]").toString(), key)
                    }

                }
                if (privateB){
                    // For a private room the earlier "true" value is replaced by the password,
                    // since the literal key is the same object.
                    params["info[pri_pwd]"] = password
                }
                // rid is sent only when the intent supplied one.
                if (!TextUtils.isEmpty(rid)){
                    params["info[rid]"] = rid
                }
                for (key in listdatas){
                    params.put(StringBuffer("info[goods_id][]").toString(), key)
                }
                OkHttpUtil.postDataAsync("${Api.CREATE_LIVE_ROOM.plus("&token=").plus(SharedPreferencesUtils.getTOKEN())}",object :OkHttpUtil.ResultCallback<CreatRoomSuccessBean>(){
                    override fun onError(request: Request?, e: Exception?) {
                        if (dialogFragment.isShowing) {
                            dialogFragment.dismiss()
                        }
                        HttpErrorUtils.showError(e)
                    }

                    override fun onResponse(response: CreatRoomSuccessBean?) {
                        if (dialogFragment.isShowing) {
                            dialogFragment.dismiss()
                        }
                        if (response != null && response.error == 0){
                            // Posted sticky so that the anchor activity receives the live info
                            // when it registers.
                            EventBus.getDefault().postSticky(ObjEvent("bean",response.result.liveInfo))
                            val intent = Intent(this@CommodityActivity,TCCameraAnchorActivity::class.java)
                            intent.putExtra("pro_list",proList)
                            startActivity(intent)
                            // Finishing removes this screen, so going back from the anchor
                            // activity does not return here.
                            finish()
                        }else{
                            ToastUtils.showShortToast(response?.message)
                        }
                    }
                },params)
    }
    fun getTime(){
        // The guard keeps a repeated press from showing the dialog a second time.
        if (!dialogFragment.isShowing) {
            dialogFragment.show()
            dialogFragment.setText("正在创建直播间")
        }
        OkHttpUtil.getDataAsync(Api.GET_TIME,object :OkHttpUtil.ResultCallback<TimeBean>(){
            override fun onError(request: Request?, e: Exception?) {
                if (dialogFragment.isShowing) {
                    dialogFragment.dismiss()
                }
                HttpErrorUtils.showError(e)
            }

            override fun onResponse(response: TimeBean?) {
                if (response != null && response.error == 0){
                    // t is stored before branching because both paths end in postCreatLive, which
                    // reads it.
                    t = "${response?.t}"
                    // Without a picture the upload is skipped and the room is created with no
                    // cover URL.
                    if (pic.isEmpty()){
                        postCreatLive("")
                    }else{
                        postImg()
                    }
                }else{
                    // On a server error the progress dialog is dismissed here.
                    if (dialogFragment.isShowing) {
                        dialogFragment.dismiss()
                    }
                    ToastUtils.showShortToast(response?.message)
                }
            }
        })
    }
    override fun onDestroy() {
        // Closes a dialog left open by a pending request so that it does not outlive this
        // activity's window.
        if (dialogFragment.isShowing) {
            dialogFragment.dismiss()
        }
        // Unregistering stops further events from reaching this finished activity.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
