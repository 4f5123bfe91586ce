// Views of layout activity_audience, looked up by id on the activity, so the kotlinx.android.synthetic imports keep working.
package kotlinx.android.synthetic.main.activity_audience

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tencent.liteav.demo.play.SuperPlayerView
import com.tencent.liteav.demo.play.controller.TCControllerFloat
import com.tencent.rtmp.ui.TXCloudVideoView
import com.zalmerix.exhibition.view.widget.FavorLayout.FavorLayout
import com.zalmerix.exhibition.view.widget.TXCloudVideoWeightView
import com.zalmerix.exhibition.R

/**
 * Each property calls findViewById on every read, so code that touches a view often can keep it in
 * a local. A view exists only after setContentView has inflated a layout containing the id.
 * activity_pull declares a property with this same name but typed TXCloudVideoView, so the
 * imported package decides the type. Star-importing both packages makes the name ambiguous at use.
 */
val Activity.anchor_video_view: TXCloudVideoWeightView get() = findViewById(R.id.anchor_video_view)
/**
 * This player view, the float controller at superplayer_controller_float and video_player1 come
 * from the Tencent player libraries imported above.
 */
val Activity.superVodPlayerView: SuperPlayerView get() = findViewById(R.id.superVodPlayerView)
val Activity.video_player1: TXCloudVideoView get() = findViewById(R.id.video_player1)
val Activity.superplayer_controller_float: TCControllerFloat get() = findViewById(R.id.superplayer_controller_float)
/**
 * Typed as plain View, so only View members are reachable without a cast.
 */
val Activity.v_status_placeholder: View get() = findViewById(R.id.v_status_placeholder)
val Activity.iv_anchor_head: ImageView get() = findViewById(R.id.iv_anchor_head)
val Activity.tv_anchor_name: TextView get() = findViewById(R.id.tv_anchor_name)
val Activity.tv_host_status: TextView get() = findViewById(R.id.tv_host_status)
val Activity.tv_following: TextView get() = findViewById(R.id.tv_following)
val Activity.iv_report: ImageView get() = findViewById(R.id.iv_report)
val Activity.iv_forwarding: ImageView get() = findViewById(R.id.iv_forwarding)
val Activity.iv_close: ImageView get() = findViewById(R.id.iv_close)
val Activity.tv_g_title: TextView get() = findViewById(R.id.tv_g_title)
val Activity.rv_customer_service: RecyclerView get() = findViewById(R.id.rv_customer_service)
val Activity.rv_replay_list: RecyclerView get() = findViewById(R.id.rv_replay_list)
val Activity.rv_slice: RecyclerView get() = findViewById(R.id.rv_slice)
/**
 * A ListView, unlike the RecyclerView lists above, so it takes a ListAdapter rather than a
 * RecyclerView.Adapter.
 */
val Activity.im_msg_listview: ListView get() = findViewById(R.id.im_msg_listview)
val Activity.ll_goods: LinearLayout get() = findViewById(R.id.ll_goods)
val Activity.iv_goods_picture: ImageView get() = findViewById(R.id.iv_goods_picture)
val Activity.tv_goods_name: TextView get() = findViewById(R.id.tv_goods_name)
val Activity.tv_shop_price: TextView get() = findViewById(R.id.tv_shop_price)
val Activity.ll_more_goods: LinearLayout get() = findViewById(R.id.ll_more_goods)
val Activity.tv_goods_number: TextView get() = findViewById(R.id.tv_goods_number)
/**
 * Typed as the app's own FavorLayout widget, so its own members are reachable without a cast.
 */
val Activity.heart_layout: FavorLayout get() = findViewById(R.id.heart_layout)
val Activity.tv_comments: TextView get() = findViewById(R.id.tv_comments)
val Activity.iv_piecewise: ImageView get() = findViewById(R.id.iv_piecewise)
val Activity.iv_click_following: ImageView get() = findViewById(R.id.iv_click_following)
