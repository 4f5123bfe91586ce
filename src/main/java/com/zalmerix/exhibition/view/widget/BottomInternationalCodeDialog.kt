/*
 * Shows a bottom-anchored dialog listing international dialing codes taken from a string array
 * resource, and reports the tapped code with a leading "+" before closing. onCreateView hides the
 * title, inflates the layout, starts the slide-up animation and calls initView. initView parses
 * each resource entry through filledData into SortModelBean rows for the adapter and wires the tap
 * handler. onStart then sizes and places the window. A caller must register a listener through
 * setOnInternationalCode before the user taps, or the choice is lost.
 */
package com.zalmerix.exhibition.view.widget

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalmerix.exhibition.R
import com.zalmerix.exhibition.model.bean.SortModelBean
import com.zalmerix.exhibition.view.adapter.InternationCodeAdapter
import com.zalmerix.exhibition.viewmodel.utils.AnimationUtils

class BottomInternationalCodeDialog : DialogFragment() {

    /**
     * Stays null until setOnInternationalCode is called; a tap with no listener only dismisses the
     * dialog.
     */
    private var onInternationalCode: OnInternationalCode? = null


    fun newInstance(): BottomInternationalCodeDialog {
        return BottomInternationalCodeDialog()
    }

    interface OnInternationalCode {
        fun internationalCode(internationalCode: String)
    }

    fun setOnInternationalCode(onInternationalCode: OnInternationalCode) {
        this.onInternationalCode = onInternationalCode
    }

    override fun onStart() {
        super.onStart()
        val dialogWindow = dialog!!.window
        val lp = dialogWindow!!.attributes
        lp.gravity = Gravity.BOTTOM // 显示在底部
        val m = DisplayMetrics()
        activity!!.windowManager.defaultDisplay.getMetrics(m) // 获取屏幕尺寸
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        // For example, on a screen 1080 pixels wide the dialog is 864 pixels tall.
        lp.height = (m.widthPixels * 0.8f).toInt() // 高度为屏幕宽度的80%
        // A transparent window background leaves only the inflated layout's own drawing visible.
        dialogWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // This has to happen here because a window feature must be requested before content is
        // added.
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)//设置无标题
        val view = inflater.inflate(R.layout.dialog_international_code, container, false)
        AnimationUtils.slideToUp(view)
        initView(view)
        return view
    }

    internal fun initView(view: View) {
        val tvCreateNewPublish = view.findViewById<RecyclerView>(R.id.rv_international_code)
        val mAdapter = InternationCodeAdapter()
        // Each array element becomes one row, in resource order.
        val date = resources.getStringArray(R.array.internation_code)
        mAdapter.setList(filledData(date))
        tvCreateNewPublish.layoutManager = LinearLayoutManager(activity)
        tvCreateNewPublish.adapter = mAdapter
        // The row is read back from the adapter's data by position, so an entry with code "34" is
        // reported as "+34".
        mAdapter.setOnItemClickListener { baseQuickAdapter, view, i ->
            onInternationalCode?.internationalCode(
                "+" + (baseQuickAdapter.data[i] as SortModelBean).code
            )
            dismiss()
        }
    }

    // Each entry has the form "name+code"
    private fun filledData(date: Array<String>): List<SortModelBean> {
        val mSortList = ArrayList<SortModelBean>()
        for (i in date.indices) {

            // The text before the first "+" and the text after it become the bean's two arguments,
            // so "Spain+34" gives "Spain" and "34". An entry with no "+" throws at index 1.
            val sortModel = SortModelBean(date[i].split("+")[0], date[i].split("+")[1])
            mSortList.add(sortModel)

        }
        return mSortList
    }
}
