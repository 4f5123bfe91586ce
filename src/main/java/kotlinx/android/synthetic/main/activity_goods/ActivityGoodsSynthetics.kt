// Views of layout activity_goods, looked up by id on the activity, so the kotlinx.android.synthetic imports keep working.
package kotlinx.android.synthetic.main.activity_goods

import android.app.Activity
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.smtt.sdk.WebView
import com.zalmerix.exhibition.R

val Activity.layout: ConstraintLayout get() = findViewById(R.id.layout)
val Activity.webview: WebView get() = findViewById(R.id.webview)
val Activity.mFrameLayout: FrameLayout get() = findViewById(R.id.mFrameLayout)
