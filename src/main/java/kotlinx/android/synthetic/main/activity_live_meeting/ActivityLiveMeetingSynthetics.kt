// Views of layout activity_live_meeting, looked up by id on the activity, so the kotlinx.android.synthetic imports keep working.
package kotlinx.android.synthetic.main.activity_live_meeting

import android.app.Activity
import android.widget.Button
import com.zalmerix.exhibition.R

val Activity.btn_close: Button get() = findViewById(R.id.btn_close)
