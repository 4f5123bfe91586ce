/*
 * Connects the views in FansListMineActivity's layout to its fields, and later clears them. The
 * constructor finds each required view by resource id under a root view and casts it to the
 * field's type. unbind sets those fields and the stored target to null, so it works once; a second
 * call throws IllegalStateException.
 */
package com.zalmerix.exhibition.view.activity.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalmerix.exhibition.R;

public class FansListMineActivity_ViewBinding implements Unbinder {
  private FansListMineActivity target;

  public FansListMineActivity_ViewBinding(FansListMineActivity target) {
    // The one-argument form uses the window's decor view as the root, so the activity's content
    // view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public FansListMineActivity_ViewBinding(FansListMineActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not under the root or the view has another type;
    // the quoted field name is used in that error message.
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.clTitle = Utils.findRequiredViewAsType(source, R.id.cl_title, "field 'clTitle'", ConstraintLayout.class);
    target.line1 = Utils.findRequiredView(source, R.id.line_1, "field 'line1'");
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    FansListMineActivity target = this.target;
    // A null target means unbind already ran, so this check stops a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.clTitle = null;
    target.line1 = null;
    target.rvList = null;
    target.refreshlayout = null;
    target.tvTitle = null;
  }
}
