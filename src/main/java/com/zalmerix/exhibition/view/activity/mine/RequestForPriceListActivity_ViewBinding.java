/*
 * Fills the price-request list activity's view fields by looking each one up by id under a root
 * view, and clears those fields again on unbind. Every lookup is required: a missing id or a view
 * of the wrong type makes the lookup throw rather than leave a null field.
 */
package com.zalmerix.exhibition.view.activity.mine;

import android.view.View;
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

public class RequestForPriceListActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity while the bindings are active. It is set to null on unbind, which is what
   * marks the bindings as cleared.
   */
  private RequestForPriceListActivity target;

  @UiThread
  public RequestForPriceListActivity_ViewBinding(RequestForPriceListActivity target) {
    // The window's decor view is used as the root, so the lookups search all content the activity
    // has set. The layout must therefore be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RequestForPriceListActivity_ViewBinding(RequestForPriceListActivity target, View source) {
    this.target = target;

    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.clTitle = Utils.findRequiredViewAsType(source, R.id.cl_title, "field 'clTitle'", ConstraintLayout.class);
    target.line1 = Utils.findRequiredView(source, R.id.line_1, "field 'line1'");
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RequestForPriceListActivity target = this.target;
    // A second unbind is rejected. Because target is set to null just below, any later call
    // reaches this check.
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
