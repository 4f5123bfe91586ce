/*
 * Assigns each annotated view field of CollectProductListActivity by looking up its id in a given
 * view tree, and clears them all on unbind. The one-argument constructor uses the window's decor
 * view, so the activity's layout must already be set. Every lookup is required, and its field
 * description appears in the error when the view is absent or of the wrong type.
 */
package com.zalmerix.exhibition.view.activity.mine;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalmerix.exhibition.R;

public class CollectProductListActivity_ViewBinding implements Unbinder {
  private CollectProductListActivity target;

  public CollectProductListActivity_ViewBinding(CollectProductListActivity target) {
    // The decor view is used as the search root, so ids anywhere in the window can be found.
    this(target, target.getWindow().getDecorView());
  }

  public CollectProductListActivity_ViewBinding(CollectProductListActivity target, View source) {
    this.target = target;

    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.clTitle = Utils.findRequiredViewAsType(source, R.id.cl_title, "field 'clTitle'", ConstraintLayout.class);
    // line1 is bound as a plain View, so findRequiredView is used without any type check.
    target.line1 = Utils.findRequiredView(source, R.id.line_1, "field 'line1'");
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.cbAll = Utils.findRequiredViewAsType(source, R.id.cb_all, "field 'cbAll'", CheckBox.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.llCheck = Utils.findRequiredViewAsType(source, R.id.ll_check, "field 'llCheck'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CollectProductListActivity target = this.target;
    // target is nulled before the fields, so a repeated unbind call throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.clTitle = null;
    target.line1 = null;
    target.rvList = null;
    target.refreshlayout = null;
    target.tvTitle = null;
    target.cbAll = null;
    target.tvDelete = null;
    target.llCheck = null;
  }
}
