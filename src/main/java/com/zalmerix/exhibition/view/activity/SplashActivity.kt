/*
 * Shows a swipeable three-image guide, or goes straight to MainActivity when
 * SharedPreferencesUtils.IS_FIRST_INSTALLATION is already true. On the guide path, init sets the
 * layout, clears translucent navigation when a navigation bar height is found, wires the start
 * button and builds the pager. The activity listens to its own ViewPager so that onPageSelected
 * can show the start button only on the last page. Pressing that button sets the flag to true, so
 * later launches take the direct path.
 */
package com.zalmerix.exhibition.view.activity

import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Point
import android.os.Build
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.viewpager.widget.ViewPager

import com.zalmerix.exhibition.R
import com.zalmerix.exhibition.view.adapter.GuidePageAdapter
import com.zalmerix.exhibition.viewmodel.utils.SharedPreferencesUtils

import kotlinx.android.synthetic.main.activity_splash.*

import java.util.ArrayList

class SplashActivity : BaseActivity(), ViewPager.OnPageChangeListener {

    private var isClick = false

    override fun init() {
        // When the flag is true the guide is skipped, and finish removes this activity so Back
        // does not return to it.
        if (SharedPreferencesUtils.IS_FIRST_INSTALLATION) {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        } else {
            setContentView(R.layout.activity_splash)

            val height = getNavigationBarHeight()
            // A non-zero height means isNavigationBarShow judged the bar visible; clearing the
            // translucent flag then keeps the layout from extending under that bar.
            if (height != 0) {
                val window = this.window
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
            }

            guide_ib_start.setOnClickListener {
                startActivity(Intent(this, MainActivity::class.java))
                // Setting the flag here means the guide appears only until the start button has
                // been pressed once.
                SharedPreferencesUtils.IS_FIRST_INSTALLATION = true
                finish()
            }
            initViewPager()

        }
    }

    /**
     * Both fields stay null until initViewPager runs; onPageSelected reads imageIdArray through
     * safe calls for that reason.
     */
    private var viewList: List<View>? = null
    private var imageIdArray: IntArray? = null

    /**
     * 初始化ViewPager
     */
    private fun initViewPager() {
        // The order of ids is the page order, and the page for the last id is the one that shows
        // the start button.
        imageIdArray = intArrayOf(R.mipmap.guide_one, R.mipmap.guide_two,R.mipmap.guide_three)
        viewList = ArrayList()

        val mParams = LinearLayout.LayoutParams(
            ViewPager.LayoutParams.MATCH_PARENT,
            ViewPager.LayoutParams.MATCH_PARENT
        )

        for (id in imageIdArray!!) {
            val imageView = ImageView(this)
            // CENTER_CROP fills the whole page while keeping the aspect ratio, trimming whatever
            // overflows.
            imageView.scaleType= ImageView.ScaleType.CENTER_CROP
            imageView.setImageBitmap(BitmapFactory.decodeResource(resources, id))
            (viewList as ArrayList<View>).add(imageView)

        }
        guide_vp.adapter = GuidePageAdapter(viewList)
        guide_vp.setOnPageChangeListener(this)
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        val length = imageIdArray?.size
        val count = imageIdArray?.size?.minus(1)
        // count is the last page index: with three images it is 2, so selecting page 2 shows the
        // button and pages 0 and 1 hide it. GONE also removes the button from layout.
        if (count != null && position == count) {
            guide_ib_start.visibility = View.VISIBLE
        } else {
            guide_ib_start.visibility = View.GONE
        }


    }

    /**
     * 获取底部虚拟按键高度
     */
    private fun getNavigationBarHeight(): Int {
        // The platform dimen is read only when the bar is judged visible; otherwise the height is
        // reported as 0.
        if (!isNavigationBarShow()) return 0
        val resources = this.resources
        val id = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        val navigationBarHeight = resources.getDimensionPixelSize(id)
        return navigationBarHeight
    }

    /**
     * 判断底部虚拟按键有没有显示
     *
     * @return boolean 是否显示
     */
    private fun isNavigationBarShow(): Boolean {
        // On API 17 and later the full display height is compared with the app's usable height;
        // for example, 1920 real against 1794 usable gives true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            var size = Point()
            var realSize = Point()
            windowManager.defaultDisplay.getSize(size)
            windowManager.defaultDisplay.getRealSize(realSize)
            return realSize.y != size.y
        } else {
            // On older devices a bar counts as shown only when there is neither a hardware menu
            // key nor a back key.
            var menu = ViewConfiguration.get(this).hasPermanentMenuKey()
            var back = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK)
            return if (menu || back) {
                false
            } else {
                true
            }
        }
    }

}
