/*
 * Fills ShieldUsersListActivity's six view fields from its layout and clears them on unbind. Every
 * lookup is required and typed, so a missing id or a view of the wrong class throws during binding
 * rather than leaving a null field for the activity to hit later.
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

public class ShieldUsersListActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity while the bindings are active. unbind sets it to null, and a null value
   * means the bindings are already cleared.
   */
  private ShieldUsersListActivity target;

  @UiThread
  public ShieldUsersListActivity_ViewBinding(ShieldUsersListActivity target) {
    // The lookup root is the window's decor view, so setContentView must already have run when
    // this constructor is called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShieldUsersListActivity_ViewBinding(ShieldUsersListActivity target, View source) {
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
    ShieldUsersListActivity target = this.target;
    // Calling unbind twice is rejected with an exception, because the first call has already set
    // target to null.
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
