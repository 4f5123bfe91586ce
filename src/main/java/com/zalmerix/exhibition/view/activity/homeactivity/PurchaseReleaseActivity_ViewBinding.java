/*
 * Connects PurchaseReleaseActivity's annotated fields to views in its layout, and fails when an id
 * is missing or its view has another type. The one-argument constructor searches the window's
 * decor view, and unbind clears the fields, throwing if it is called a second time.
 */
package com.zalmerix.exhibition.view.activity.homeactivity;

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

public class PurchaseReleaseActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the binding as cleared.
   */
  private PurchaseReleaseActivity target;

  @UiThread
  public PurchaseReleaseActivity_ViewBinding(PurchaseReleaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PurchaseReleaseActivity_ViewBinding(PurchaseReleaseActivity target, View source) {
    this.target = target;

    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.clTitle = Utils.findRequiredViewAsType(source, R.id.cl_title, "field 'clTitle'", ConstraintLayout.class);
    target.rvBuyintention = Utils.findRequiredViewAsType(source, R.id.rv_buyintention, "field 'rvBuyintention'", RecyclerView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchaseReleaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // No click listeners are bound for this activity, so unbind only has fields to clear.
    target.llBack = null;
    target.tvTitle = null;
    target.clTitle = null;
    target.rvBuyintention = null;
    target.refreshlayout = null;
  }
}
