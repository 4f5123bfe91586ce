// Views of layout activity_commodity, looked up by id on the activity, so the kotlinx.android.synthetic imports keep working.
package kotlinx.android.synthetic.main.activity_commodity

import android.app.Activity
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalmerix.exhibition.R

val Activity.layout_title: RelativeLayout get() = findViewById(R.id.layout_title)
val Activity.tv_title: TextView get() = findViewById(R.id.tv_title)
val Activity.rec_commodity: RecyclerView get() = findViewById(R.id.rec_commodity)
val Activity.btn_previous: TextView get() = findViewById(R.id.btn_previous)
val Activity.btn_next: TextView get() = findViewById(R.id.btn_next)
