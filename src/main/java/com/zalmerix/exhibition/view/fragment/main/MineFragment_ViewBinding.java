/*
 * Connects MineFragment's annotated view fields to the inflated layout and releases them again.
 * The constructor looks up each id under the given root view and stores the view, cast to the
 * field's type, straight into the fragment's package-visible fields. unbind sets those same fields
 * and its own target reference to null, so it can run only once per binding.
 */
package com.zalmerix.exhibition.view.fragment.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalmerix.exhibition.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  /**
   * findRequiredViewAsType throws IllegalStateException when an id is missing from the layout or
   * the view has a different type. The quoted field name is used in that error message.
   */
  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCard = Utils.findRequiredViewAsType(source, R.id.tv_card, "field 'tvCard'", TextView.class);
    target.clMycard = Utils.findRequiredViewAsType(source, R.id.cl_mycard, "field 'clMycard'", ConstraintLayout.class);
    target.clInfo = Utils.findRequiredViewAsType(source, R.id.cl_info, "field 'clInfo'", ConstraintLayout.class);
    target.tvNumFocus = Utils.findRequiredViewAsType(source, R.id.tv_num_focus, "field 'tvNumFocus'", TextView.class);
    target.llGuanzhu = Utils.findRequiredViewAsType(source, R.id.ll_guanzhu, "field 'llGuanzhu'", LinearLayout.class);
    target.tvNumFans = Utils.findRequiredViewAsType(source, R.id.tv_num_fans, "field 'tvNumFans'", TextView.class);
    target.llFans = Utils.findRequiredViewAsType(source, R.id.ll_fans, "field 'llFans'", LinearLayout.class);
    target.tvNumDynamic = Utils.findRequiredViewAsType(source, R.id.tv_num_dynamic, "field 'tvNumDynamic'", TextView.class);
    target.llDynamic = Utils.findRequiredViewAsType(source, R.id.ll_dynamic, "field 'llDynamic'", LinearLayout.class);
    target.clTab = Utils.findRequiredViewAsType(source, R.id.cl_tab, "field 'clTab'", ConstraintLayout.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
    target.rvMenu = Utils.findRequiredViewAsType(source, R.id.rv_menu, "field 'rvMenu'", RecyclerView.class);
    target.tvGuanzhu = Utils.findRequiredViewAsType(source, R.id.tv_guanzhu, "field 'tvGuanzhu'", TextView.class);
    target.tvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tvFans'", TextView.class);
    target.tvDynamic = Utils.findRequiredViewAsType(source, R.id.tv_dynamic, "field 'tvDynamic'", TextView.class);
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of repeating silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views of the discarded layout be collected. Fragment code that
    // touches them after unbind finds null.
    target.civHead = null;
    target.tvName = null;
    target.tvCard = null;
    target.clMycard = null;
    target.clInfo = null;
    target.tvNumFocus = null;
    target.llGuanzhu = null;
    target.tvNumFans = null;
    target.llFans = null;
    target.tvNumDynamic = null;
    target.llDynamic = null;
    target.clTab = null;
    target.refreshlayout = null;
    target.rvMenu = null;
    target.tvGuanzhu = null;
    target.tvFans = null;
    target.tvDynamic = null;
  }
}
