/*
 * Lists commodity rows, each with a name, a price, a struck-through market price, a rounded
 * thumbnail and a check box. The maps field records which rows are checked, keyed by layout
 * position. Binding reads each row's state from maps, and the check box and row-click listeners
 * write it back to both maps and the item's isChecked flag. All, neverall and MultiSelection
 * change only maps and then redraw, so the next bind pushes the new values into the check boxes.
 */
package com.zalmerix.exhibition.view.adapter

import android.graphics.Paint
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalmerix.exhibition.R
import com.zalmerix.exhibition.model.bean.LiveComPro
import com.zalmerix.exhibition.viewmodel.common.utils.GlideRoundTransform

class CommodityAdapter : BaseQuickAdapter<LiveComPro, BaseViewHolder>(R.layout.item_commodity) {

    //用于记录用户选择的position
    private val maps  = HashMap<Int,Boolean>()
    var positionSet:MutableSet<Int>

    //是否支持单选和多选
    private val selectMode = true
    var checkTYpeNameSet: MutableSet<String>
    //得到用户选择的条目集合的.
    val map: Map<Int, Boolean>
        get() = maps

    /**
     * 初始化checkBoxMap;
     */
    private fun initMap() {
        for (i in 0 until data.size) {
            // Only positions present in data when the adapter is constructed get an entry here.
            // Later rows get theirs in convert or All.
            maps[i] = false
        }
    }


    init {
        positionSet = HashSet()
        checkTYpeNameSet = HashSet()
        //初始化map集合
        initMap()
    }
    override fun convert(helper: BaseViewHolder, item: LiveComPro) {
        helper.setText(R.id.tv_name, item.goods_name)
            .setText(R.id.tv_price, item.shop_price)
        val tvMprice = helper.getView<TextView>(R.id.tv_market_price)
        tvMprice.text = "${item.market_price}"
            tvMprice.paintFlags = tvMprice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            val requestOptions = RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.loading)
                .fallback(R.drawable.loading) //url为空的时候,显示的图片
                .error(R.drawable.loading)
                .diskCacheStrategy(DiskCacheStrategy.ALL) //缓存策略
                .transform(GlideRoundTransform(context,6))
            Glide.with(context)
                .load(item.goods_thumb)
                .apply(requestOptions)
                .into(helper.getView<ImageView>(R.id.img_icon))
        //选中
        val checkBox = helper.getView<CheckBox>(R.id.checkbox)
        // This listener is attached before the setChecked call at the end of convert. When that
        // call changes the recycled box's state, it fires this listener and copies the map value
        // into item.isChecked.
        checkBox.setOnCheckedChangeListener { compoundButton, b ->
            maps[helper.layoutPosition] = b
            item.isChecked = b
        }
        helper.itemView.setOnClickListener {
            // Clicking anywhere on the row flips the item's flag and pushes it into the check box,
            // which also fires the listener above.
            item.isChecked = !item.isChecked
            helper.getView<CheckBox>(R.id.checkbox).isChecked = item.isChecked
            maps[helper.layoutPosition] = item.isChecked
        }
        // Positions never seen before default to unchecked, whatever item.isChecked holds.
        if (maps[helper.layoutPosition] == null) {
            maps[helper.layoutPosition] = false
        }
        checkBox.setChecked(maps[helper.layoutPosition] ?: false)
    }

    //全选按钮调用此方法
    fun All() {
        // If any known entry is false, every entry becomes true. If all are already true, every
        // entry becomes false. Every position in data is given an entry first, defaulting to
        // unchecked, so rows not yet bound are included.
        for (i in 0 until data.size) {
            maps.getOrPut(i) { false }
        }
        val entrySet = maps.entries
        // For example, with {0: true, 1: false, 2: true} the loop finds a false, so flag is set
        // and every entry becomes true. With all three true, every entry becomes false.
        var flag = false
        for ((_, value) in entrySet) {
            if (!value) {
                flag = true
                break
            }
        }
        for (entry in entrySet) {
            entry.setValue(flag)
        }
        notifyDataSetChanged()
    }

    //反选按钮调用此方法
    fun neverall() {
        val entrySet = maps.entries
        // Only positions already in maps are flipped. With {0: true, 1: false} and three rows, row
        // 2 has no entry and still binds as unchecked.
        for (entry in entrySet) {
            //将map集合取反
            entry.setValue(!entry.value)
        }
        notifyDataSetChanged()
    }

    /**
     * 处理多选记录position.
     * @param position
     */
    fun MultiSelection(position: Int) {
        val old = maps[position]
        // A position with no entry counts as unchecked, so the first call marks it checked. A
        // second call on the same position turns true back to false.
        if (old == null) {
            maps[position] = true
        } else {
            maps[position] = !old
        }
        notifyItemChanged(position)
    }


}
