// Views of layout activity_pull, looked up by id on the activity, so the kotlinx.android.synthetic imports keep working.
package kotlinx.android.synthetic.main.activity_pull

import android.app.Activity
import android.view.View
import android.widget.CheckBox
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tencent.rtmp.ui.TXCloudVideoView
import com.zalmerix.exhibition.R

/**
 * As in the other layouts, each read repeats the findViewById lookup and finds the view only once
 * this layout is the content view.
 */
val Activity.rl_root: RelativeLayout get() = findViewById(R.id.rl_root)
val Activity.rl_bg: View get() = findViewById(R.id.rl_bg)
/**
 * Same name as the activity_audience property, which is typed TXCloudVideoWeightView; the import
 * in use decides which one applies.
 */
val Activity.anchor_video_view: TXCloudVideoView get() = findViewById(R.id.anchor_video_view)
val Activity.anchor_rl_controllLayer: RelativeLayout get() = findViewById(R.id.anchor_rl_controllLayer)
val Activity.rec_line_user: RecyclerView get() = findViewById(R.id.rec_line_user)
/**
 * Declared as a CheckBox, so it toggles on its own, unlike the RadioButtons rb_trans and rb_font
 * below.
 */
val Activity.rb_subtitle: CheckBox get() = findViewById(R.id.rb_subtitle)
val Activity.tv_subtitle: TextView get() = findViewById(R.id.tv_subtitle)
val Activity.rb_trans: RadioButton get() = findViewById(R.id.rb_trans)
val Activity.rb_font: RadioButton get() = findViewById(R.id.rb_font)
val Activity.tv_more: TextView get() = findViewById(R.id.tv_more)
