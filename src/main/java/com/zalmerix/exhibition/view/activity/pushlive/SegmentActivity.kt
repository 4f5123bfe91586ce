/*
 * Lets the user pick live themes before a broadcast starts. It reads a LiveDet and a theme list
 * from the launching intent and shows the themes in a four-column grid, where each tap flips that
 * theme's isChecked flag. The next button gathers the checked themes into proList and passes
 * liveDet on both as a sticky EventBus event and as an intent extra. It then opens
 * TCCameraAnchorActivity with the chosen themes and closes this screen.
 */
package com.zalmerix.exhibition.view.activity.pushlive

import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalmerix.exhibition.R
import com.zalmerix.exhibition.model.bean.LiveDet
import com.zalmerix.exhibition.model.bean.LiveThemeInfo
import com.zalmerix.exhibition.model.bean.ObjEvent
import com.zalmerix.exhibition.model.bean.Result
import com.zalmerix.exhibition.view.activity.BaseActivity
import com.zalmerix.exhibition.view.adapter.SliceAdapter
import org.greenrobot.eventbus.EventBus

/**
 * 选择直播主题
 */
class SegmentActivity : BaseActivity() {
    private var liveDet: LiveDet? = null
    private var liveThemeInfo: MutableList<LiveThemeInfo>? = null

    private val adapter:SliceAdapter by lazy {
        SliceAdapter()
    }
    private val proList: ArrayList<LiveThemeInfo> by lazy {
        arrayListOf<LiveThemeInfo>()
    }

    override fun init() {
        setContentView(R.layout.activity_segment)

        findViewById<RelativeLayout>(R.id.layout_title).setBackgroundResource(R.drawable.shape_gradient)
        val imgBack = findViewById<ImageView>(R.id.img_back)
        imgBack.visibility = View.VISIBLE
        findViewById<FrameLayout>(R.id.fl_back).setOnClickListener {
            onBackPressed()
        }
        val bundle = intent.extras
        liveDet = bundle?.getParcelable("bean")
        // Either extra may be absent. In that case the field stays null, and the confirm loop
        // below adds nothing to proList.
        liveThemeInfo = bundle?.getParcelable<Result>("roomBeanresult")?.liveThemeInfo
        findViewById<TextView>(R.id.tv_title).text = resources.getString(R.string.choose_live_theme)
        val tvOk = findViewById<TextView>(R.id.anchor_btn_cancel)
        tvOk.text = resources.getString(R.string.text_next)
        findViewById<RecyclerView>(R.id.rec_slice).layoutManager = GridLayoutManager(this,4)
        findViewById<RecyclerView>(R.id.rec_slice).adapter = adapter
        adapter.setNewInstance(liveThemeInfo)
        // The toggled objects are the same ones held in liveThemeInfo, so the confirm handler
        // below sees each flag without reading the adapter.
        adapter.setOnItemClickListener { adapter, view, position ->
            val data = adapter.data[position]
            if (data is LiveThemeInfo){
                data.isChecked = !data.isChecked
                adapter.notifyItemChanged(position)
            }
        }
        //确定
        tvOk.setOnClickListener {
            // Once finish() has run, later taps return here. A quick double tap therefore cannot
            // append the themes to proList twice or start a second activity.
            if (isFinishing) return@setOnClickListener
            liveThemeInfo?.forEach {
                if (it.isChecked){
                    proList.add(it)
                }
            }
            val intent = Intent(this, TCCameraAnchorActivity::class.java)
            // 发送粘性的EventBus事件
            EventBus.getDefault().postSticky(ObjEvent("bean",liveDet))
            intent.putExtra("bean", liveDet)
            intent.putParcelableArrayListExtra("pro_list",proList)
            startActivity(intent)
            finish()
        }
    }

}
