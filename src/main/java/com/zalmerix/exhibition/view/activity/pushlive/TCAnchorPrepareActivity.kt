/*
 * Collects the settings for a live broadcast: title, introduction, start time, group, optional
 * password, cover image and optional themes. It hands them to CommodityActivity in a Bundle. Group
 * and theme lists come from a sticky EventBus Result, which arrives while init registers the
 * activity. The group picker is therefore built before initData runs and reads those lists. An
 * "edit" LiveDet extra switches the form into edit mode and fills it in. next validates the form,
 * then startPublish starts the next screen and posts the Result and cover path as ObjEvents.
 */
package com.zalmerix.exhibition.view.activity.pushlive

import android.graphics.Color
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.bigkoo.pickerview.view.TimePickerView
import com.bumptech.glide.Glide
import com.zalmerix.exhibition.R
import com.zalmerix.exhibition.model.bean.LiveDet
import com.zalmerix.exhibition.model.bean.LiveGroup
import com.zalmerix.exhibition.model.bean.LiveThemeInfo
import com.zalmerix.exhibition.model.bean.ObjEvent
import com.zalmerix.exhibition.model.bean.Result
import com.zalmerix.exhibition.view.activity.BaseActivity
import com.zalmerix.exhibition.view.adapter.SliceAdapter
import com.zalmerix.exhibition.view.widget.WeChatPresenter
import com.zalmerix.exhibition.viewmodel.utils.clickWithTrigger
import com.zalmerix.exhibition.viewmodel.utils.TimeUtils
import com.zalmerix.exhibition.viewmodel.utils.ToastUtils
import com.ypx.imagepicker.ImagePicker
import com.ypx.imagepicker.bean.ImageItem
import com.ypx.imagepicker.bean.MimeType
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.text.SimpleDateFormat
import java.util.Date

/**
 * 主播信息
 */
class TCAnchorPrepareActivity : BaseActivity() {

    /**
     * Theme list from the Result; initData wires the theme grid only when it is non-null, and next
     * reads each item's isChecked from these same objects.
     */
    private var liveThemeInfo: MutableList<LiveThemeInfo>? = null
    /**
     * Built only when the group list is non-empty, so every use checks isInitialized first.
     */
    private lateinit var pvOptions: OptionsPickerView<LiveGroup>
    private lateinit var timePicker: TimePickerView
    /**
     * Latest Result from the sticky event, forwarded as the "live_commodity" event; stays null
     * when no Result was posted.
     */
    private var bean: Result? = null
    private var optionsItems: MutableList<LiveGroup>? = null
    /**
     * Group id sent as "live_group"; "0" is kept when no group list arrived and no live is being
     * edited.
     */
    private var gid = "0"
    /**
     * Empty means a new live; non-empty means editing, which makes the cover image optional and
     * adds "rid" to the Bundle.
     */
    private var rid = ""
    private val adapter by lazy {
        SliceAdapter()
    }

    /**
     * Images from the picker, at most one; initData assigns it before any click handler can read
     * it.
     */
    lateinit var mSelected: ArrayList<ImageItem>

    /**
     * Comma-joined ids of checked themes, trailing comma kept: ids 3 and 7 give "3,7,".
     */
    private var indexStr = ""

    /**
     * setContentView comes first because the sticky event delivered during register calls
     * initGroupPicker, which uses findViewById; initData must come after register so optionsItems
     * is already filled.
     */
    override fun init() {
        setContentView(R.layout.activity_tcanchor_prepare)
        // With ThreadMode.POSTING, a sticky ObjEvent already posted is delivered synchronously
        // inside this call.
        EventBus.getDefault().register(this)
        initView()
        initData()
        onclick()
    }

    /**
     * Sticky, so it also receives the last ObjEvent posted before registration; payloads other
     * than Result are ignored.
     */
    @Subscribe(threadMode = ThreadMode.POSTING, sticky = true)
    fun onDataEvent(objEvent: ObjEvent) {
        if (objEvent.obj is Result) {
            bean = objEvent.obj as Result
            // Either list may be null; initGroupPicker returns early for a null or empty group
            // list.
            optionsItems = bean!!.liveGroupList
            liveThemeInfo = bean!!.liveThemeInfo
            initGroupPicker()
        }
    }

    /**
     * Fills the form from the "edit" extra when present, resets the image selection, builds the
     * time picker and hooks up the theme grid.
     */
    fun initData() {
        val bundle = intent.extras
        val liveDet = bundle?.getParcelable<LiveDet>("edit")
        if (liveDet != null) {
            rid = liveDet.rid
            findViewById<EditText>(R.id.anchor_tv_title).setText(liveDet.title)
            findViewById<EditText>(R.id.anchor_tv_content).setText(liveDet.caption)

            // open_time holds seconds, so it is scaled to milliseconds before formatting.
            val date = TimeUtils.ms2Date(liveDet.open_time.toLong() * 1000)
            findViewById<TextView>(R.id.tv_live_time).text = date

            var title = ""
            // optionsItems is only filled if the sticky Result arrived during register; otherwise
            // the group label stays empty. gid always starts as the edited live's own group id.
            gid = liveDet.gid ?: "0"
            // If several groups share the id, the last match sets the label.
            optionsItems?.forEach {
                if (it.gid == liveDet.gid) {
                    title = it.title
                    gid = it.gid
                }
            }

            findViewById<TextView>(R.id.tv_live_group).text = title

            // Only the literal "false" means public; any other value turns the switch on. The
            // switch's listener is set later in onclick, so the password views are shown by hand
            // here.
            if (liveDet.pri_pwd == "false") {
                findViewById<Switch>(R.id.anchor_btn_location).isChecked = false
            } else {
                findViewById<Switch>(R.id.anchor_btn_location).isChecked = true
                findViewById<EditText>(R.id.edit_password).visibility = View.VISIBLE
                findViewById<TextView>(R.id.line).visibility = View.VISIBLE
                // The password box starts empty, so next refuses to continue until a password is
                // typed again.
                findViewById<EditText>(R.id.edit_password).setText("")
            }

            // Only the existing cover is displayed; mSelected stays empty, so no "live_pic" is
            // sent unless a new image is picked.
            Glide.with(applicationContext).load(liveDet.img_url)
                .into(findViewById<ImageView>(R.id.anchor_btn_cover))

        }

        // Reset for both new and edited lives; the picker callback is the only other writer.
        mSelected = ArrayList()

        initTimePicker()

        // Tapping a theme flips isChecked on the shared LiveThemeInfo object and redraws that
        // cell; next collects the flags later.
        if (liveThemeInfo != null) {
            adapter.setNewInstance(liveThemeInfo)
            adapter.setOnItemClickListener { adapter, _, position ->
                if (adapter.data[position] is LiveThemeInfo) {
                    (adapter.data[position] as LiveThemeInfo).let {
                        it.isChecked = !it.isChecked
                        adapter.notifyItemChanged(position)
                    }
                }
            }
        }
    }

    fun initView() {
        // Default start is one hour from now, e.g. 14:20 shows 15:20 with today's date.
        val mCalendar = Date(System.currentTimeMillis() + (60 * 60 * 1000))
        val sdf1 = SimpleDateFormat("yyyy-MM-dd HH:mm")
        findViewById<TextView>(R.id.tv_live_time).text = sdf1.format(mCalendar)


        // Themes are laid out four per row in the same adapter that initData fills.
        findViewById<RecyclerView>(R.id.rec_slice).layoutManager = GridLayoutManager(this,4)
        findViewById<RecyclerView>(R.id.rec_slice).adapter = adapter
    }

    fun onclick() {
        // A new live needs a picked cover image; an edit can continue without one.
        findViewById<TextView>(R.id.btn_next).clickWithTrigger {
            if (TextUtils.isEmpty(rid)) {
                if (mSelected.isEmpty()) {
                    Toast.makeText(
                        this,
                        resources.getString(R.string.please_select_cover_drawing),
                        Toast.LENGTH_LONG
                    ).show()
                } else {
                    next()
                }
            } else {
                next()
            }
        }

        findViewById<TextView>(R.id.btn_previous).setOnClickListener {
            finish()
        }

        // Passing mSelected back reopens the picker with the last choice; the callback replaces
        // the list and previews its first image.
        findViewById<FrameLayout>(R.id.fl_img).setOnClickListener {
            ImagePicker.withMulti(WeChatPresenter()) //自定义UI
                .setMaxCount(1) //最大选择图片数量
                .setColumnCount(4)
                .mimeTypes(MimeType.ofImage()) // 需要加载的类型
                .filterMimeTypes(MimeType.GIF) // 需要过滤掉的图片类型
                .showCamera(true) // 是否显示拍照按钮
                .setPreview(true)     // 是否开启预览
                .setPreviewVideo(true) // 是否支持预览视频
                .setVideoSinglePick(true) // 图片视频不能同时选择
                .setSinglePickImageOrVideoType(true)
                .setSinglePickWithAutoComplete(false) // 单一选择功能中，点击图片是否立即返回
                .setOriginal(true) // 是否支持选择原图
                .setDefaultOriginal(false)  //是否将原图设为默认状态
                .setSelectMode(0)
                .setMaxVideoDuration(1000 * 60 * 20L) // 视频最大可选时长
                .setMinVideoDuration(1000 * 60 * 1L) // 视频最小可选时长
                .setLastImageList(mSelected)        // 再次选择时需要将上次选中的图片集合传入
                .pick(this){ selecteds: ArrayList<ImageItem> ->
                    mSelected = selecteds
                    if(mSelected.isNotEmpty()){
                        Glide.with(applicationContext).load(mSelected[0].path).into(findViewById<ImageView>(R.id.anchor_btn_cover))
                    }
                }
        }

        // timePicker is built in initData, which finishes before any click can arrive.
        findViewById<RelativeLayout>(R.id.rl_time).setOnClickListener {
            timePicker.show()
        }

        // Tapping does nothing when no group list arrived.
        findViewById<RelativeLayout>(R.id.rl_group).setOnClickListener {
            if (::pvOptions.isInitialized) pvOptions.show()
        }

        // Only shows or hides the password field; next and startPublish read isChecked themselves.
        findViewById<Switch>(R.id.anchor_btn_location).setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                findViewById<EditText>(R.id.edit_password).visibility = View.VISIBLE
                findViewById<TextView>(R.id.line).visibility = View.VISIBLE
            } else {
                findViewById<EditText>(R.id.edit_password).visibility = View.GONE
                findViewById<TextView>(R.id.line).visibility = View.GONE
            }
        }

        // Shows or hides the theme grid; next only checks themes while this switch is on.
        findViewById<Switch>(R.id.switch_pro).setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                findViewById<RecyclerView>(R.id.rec_slice).visibility = View.VISIBLE
                findViewById<TextView>(R.id.line_pro).visibility = View.VISIBLE
            } else {
                findViewById<RecyclerView>(R.id.rec_slice).visibility = View.GONE
                findViewById<TextView>(R.id.line_pro).visibility = View.GONE
            }
        }
    }

    /**
     * Checks title, introduction, password (if private) and themes (if switch_pro), in that order;
     * the first failure shows a toast and stops. Whitespace-only input counts as empty.
     */
    private fun next() {
        val liveTitle = findViewById<EditText>(R.id.anchor_tv_title).text.toString()
        if (TextUtils.isEmpty(liveTitle.trim())) {
            Toast.makeText(
                this,
                resources.getString(R.string.text_live_title_input),
                Toast.LENGTH_LONG
            ).show()
            return
        }

        val liveContent = findViewById<EditText>(R.id.anchor_tv_content).text.toString()
        if (TextUtils.isEmpty(liveContent.trim())) {
            Toast.makeText(
                this,
                resources.getString(R.string.please_enter_introduction),
                Toast.LENGTH_LONG
            ).show()
            return
        }

        if (findViewById<Switch>(R.id.anchor_btn_location).isChecked) {
            val password = findViewById<EditText>(R.id.edit_password).text.toString()
            if (TextUtils.isEmpty(password.trim())) {
                Toast.makeText(
                    this,
                    resources.getString(R.string.text_live_password_input),
                    Toast.LENGTH_LONG
                ).show()
                return
            }
        }
        if (findViewById<Switch>(R.id.switch_pro).isChecked) {
            // Cleared before rebuilding so repeated taps do not append ids twice.
            indexStr = ""
            liveThemeInfo?.forEach {
                if (it.isChecked) {
                    indexStr += it.id + ","
                }
            }

            if (TextUtils.isEmpty(indexStr)) {
                Toast.makeText(
                    this,
                    resources.getString(R.string.choose_live_theme),
                    Toast.LENGTH_LONG
                ).show()
            } else {
                startPublish()
            }
        } else {
            startPublish()
        }
    }

    /**
     * Packs the form into a Bundle for CommodityActivity, then posts the Result and cover path as
     * ObjEvents.
     */
    private fun startPublish() {
        val intent = Intent(this, CommodityActivity::class.java)
        val bundle = Bundle()
        if (!TextUtils.isEmpty(rid)) {
            bundle.putString("rid", rid)
        }

        val liveTitle = findViewById<EditText>(R.id.anchor_tv_title).text.toString()
        // Title and introduction are trimmed; the password below is sent as typed.
        bundle.putString("live_title", liveTitle.trim())

        val liveContent = findViewById<EditText>(R.id.anchor_tv_content).text.toString()
        bundle.putString("live_content", liveContent.trim())

        // Sends the displayed "yyyy-MM-dd HH:mm" text, not a timestamp.
        bundle.putString("live_time", findViewById<TextView>(R.id.tv_live_time).text.toString().trim())

        bundle.putString("live_group", gid)
        bundle.putBoolean("live_private", findViewById<Switch>(R.id.anchor_btn_location).isChecked)

        if (findViewById<Switch>(R.id.anchor_btn_location).isChecked) {
            bundle.putString(
                "live_password",
                findViewById<EditText>(R.id.edit_password).text.toString()
            )
        }
        // Present only when an image was picked on this screen.
        if (mSelected.size > 0) {
            bundle.putString("live_pic", mSelected[0].path)
        }

        if(findViewById<Switch>(R.id.switch_pro).isChecked){
            bundle.putString("pro_list", indexStr)
        }
        intent.putExtras(bundle)
        startActivity(intent)

        // Posted after startActivity with a plain post, so only subscribers registered at this
        // moment receive it; bean may be null.
        EventBus.getDefault().post(ObjEvent("live_commodity", bean))

        if (mSelected.size > 0) {
            Log.e("wzw", ">>>>")
            EventBus.getDefault().post(ObjEvent("live_pic", mSelected[0].path.toString()))
        }
    }

    /**
     * The two false flags in setType hide the year and seconds columns. A picked date updates the
     * label only when TimeUtils.timeCompare against the current time returns 1; otherwise a toast
     * is shown and the old text stays.
     */
    fun initTimePicker() {
        timePicker = TimePickerBuilder(this, OnTimeSelectListener { date, _ ->
            if (TimeUtils.timeCompare(date, Date(System.currentTimeMillis())) == 1) {
                val sdf1 = SimpleDateFormat("yyyy-MM-dd HH:mm")
                findViewById<TextView>(R.id.tv_live_time).text = sdf1.format(date)
            } else {
                ToastUtils.showShortToast(
                    resources.getString(R.string.current_time_ended_please_select_again)
                )
            }
        })
            .setType(booleanArrayOf(false, true, true, true, true, false))
            .setCancelColor(Color.parseColor("#FF7700"))
            .setSubmitColor(Color.parseColor("#FF7700")) //提交按钮文字颜色
            .setTitleColor(Color.parseColor("#5A6293"))
            .setDividerColor(Color.parseColor("#D0D0DB"))
            .setContentTextSize(Color.parseColor("#A1A2B7"))
            .setTitleBgColor(Color.WHITE)
            .isAlphaGradient(true)
            .setLineSpacingMultiplier(4.0f)
            .setItemVisibleCount(5)
            .setTitleText(resources.getString(R.string.choose_time)) //标题文字
            .setContentTextSize(16) //内容文字大小
            .setTextColorCenter(Color.parseColor("#5A6293")) //设置选中项文字颜色
            .setTextColorOut(Color.parseColor("#A1A2B7")) //设置没有被选中项文字的颜色
            .setTitleSize(16)
            .setSubCalSize(14)
            .build()
    }


    /**
     * Builds the group picker from optionsItems and preselects the first group; called from
     * onDataEvent.
     */
    fun initGroupPicker() {
        if (optionsItems.isNullOrEmpty()) return
        pvOptions = OptionsPickerBuilder(this, OnOptionsSelectListener { option1, _, _, _ ->
            val title = optionsItems?.get(option1)?.title ?: ""
            findViewById<TextView>(R.id.tv_live_group).text = title
            gid =  optionsItems?.get(option1)?.gid ?: "0"

        }).setCancelColor(Color.parseColor("#FF7700"))
            .setSubmitColor(Color.parseColor("#FF7700")) //提交按钮文字颜色
            .setTitleColor(Color.parseColor("#5A6293"))
            .setDividerColor(Color.parseColor("#D0D0DB"))
            .setContentTextSize(Color.parseColor("#A1A2B7"))
            .setTitleBgColor(Color.WHITE)
            .isAlphaGradient(true)
            .setLineSpacingMultiplier(4.0f)
            .setItemVisibleCount(5)
            .setTitleText(resources.getString(R.string.select_group))
            .setContentTextSize(16) //内容文字大小
            .setTextColorCenter(Color.parseColor("#5A6293")) //设置选中项文字颜色
            .setTextColorOut(Color.parseColor("#A1A2B7")) //设置没有被选中项文字的颜色
            .setTitleSize(16)
            .setSubCalSize(14)
            .build()

        // setPicker is given the whole group list, and setSelectOptions(0) matches the preselected
        // label below.
        pvOptions.setPicker(optionsItems)
        pvOptions.setSelectOptions(0)

        // The first group is preselected and shown by default; initData later replaces gid with
        // an edited live's own group id.
        findViewById<TextView>(R.id.tv_live_group).text = optionsItems?.get(0)?.title ?: ""
        gid = optionsItems?.get(0)?.gid ?: "0"
    }

    /**
     * Clears every sticky event on the default bus, not only this Result, so the next open does
     * not receive a stale Result.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().removeAllStickyEvents()
        EventBus.getDefault().unregister(this)
    }
}
