// Views of layout activity_splash, looked up by id on the activity, so the kotlinx.android.synthetic imports keep working.
package kotlinx.android.synthetic.main.activity_splash

import android.app.Activity
import android.widget.Button
import androidx.viewpager.widget.ViewPager
import com.zalmerix.exhibition.R

val Activity.guide_vp: ViewPager get() = findViewById(R.id.guide_vp)
val Activity.guide_ib_start: Button get() = findViewById(R.id.guide_ib_start)
