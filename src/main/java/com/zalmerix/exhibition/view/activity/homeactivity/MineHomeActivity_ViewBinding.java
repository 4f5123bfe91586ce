/*
 * Fills each annotated view field of MineHomeActivity by id, and clears the same fields again on
 * unbind. Each lookup searches the given root view, checks the found view's type and stores it in
 * the activity's package-visible field; unbind nulls the same sixteen fields. One instance serves
 * one bind/unbind cycle: the target is dropped on the first unbind, and a second call throws.
 */
package com.zalmerix.exhibition.view.activity.homeactivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalmerix.exhibition.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineHomeActivity_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; null marks the binding as already cleared.
   */
  private MineHomeActivity target;

  @UiThread
  public MineHomeActivity_ViewBinding(MineHomeActivity target) {
    // Uses the whole window as the search root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineHomeActivity_ViewBinding(MineHomeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class, and
    // puts the quoted field name in the error message.
    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivGender = Utils.findRequiredViewAsType(source, R.id.iv_gender, "field 'ivGender'", ImageView.class);
    target.ivMsg = Utils.findRequiredViewAsType(source, R.id.iv_msg, "field 'ivMsg'", ImageView.class);
    target.tvMsgNum = Utils.findRequiredViewAsType(source, R.id.tv_msg_num, "field 'tvMsgNum'", TextView.class);
    target.clMsg = Utils.findRequiredViewAsType(source, R.id.cl_msg, "field 'clMsg'", ConstraintLayout.class);
    target.clInfo = Utils.findRequiredViewAsType(source, R.id.cl_info, "field 'clInfo'", ConstraintLayout.class);
    target.llGuanzhu = Utils.findRequiredViewAsType(source, R.id.ll_guanzhu, "field 'llGuanzhu'", LinearLayout.class);
    target.llFans = Utils.findRequiredViewAsType(source, R.id.ll_fans, "field 'llFans'", LinearLayout.class);
    target.llDynamic = Utils.findRequiredViewAsType(source, R.id.ll_dynamic, "field 'llDynamic'", LinearLayout.class);
    target.clTab = Utils.findRequiredViewAsType(source, R.id.cl_tab, "field 'clTab'", ConstraintLayout.class);
    target.rvMenu = Utils.findRequiredViewAsType(source, R.id.rv_menu, "field 'rvMenu'", RecyclerView.class);
    target.tvNumFocus = Utils.findRequiredViewAsType(source, R.id.tv_num_focus, "field 'tvNumFocus'", TextView.class);
    target.tvNumFans = Utils.findRequiredViewAsType(source, R.id.tv_num_fans, "field 'tvNumFans'", TextView.class);
    target.tvNumDynamic = Utils.findRequiredViewAsType(source, R.id.tv_num_dynamic, "field 'tvNumDynamic'", TextView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineHomeActivity target = this.target;
    // A second unbind fails with an exception instead of passing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding no longer points at
    // the activity once unbind has run.
    this.target = null;

    // Nulling each view reference lets the views be collected even while the activity object is
    // still reachable.
    target.civHead = null;
    target.tvName = null;
    target.ivGender = null;
    target.ivMsg = null;
    target.tvMsgNum = null;
    target.clMsg = null;
    target.clInfo = null;
    target.llGuanzhu = null;
    target.llFans = null;
    target.llDynamic = null;
    target.clTab = null;
    target.rvMenu = null;
    target.tvNumFocus = null;
    target.tvNumFans = null;
    target.tvNumDynamic = null;
    target.refreshlayout = null;
  }
}
