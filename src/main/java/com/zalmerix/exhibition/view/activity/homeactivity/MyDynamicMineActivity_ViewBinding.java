/*
 * Looks up the seven annotated views of MyDynamicMineActivity by id in a root view, checks each
 * one's type and writes it into the activity's field. unbind sets the same seven fields back to
 * null. The binding is single-use: unbind drops its target, and a second call throws.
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

public class MyDynamicMineActivity_ViewBinding implements Unbinder {
  private MyDynamicMineActivity target;

  @UiThread
  public MyDynamicMineActivity_ViewBinding(MyDynamicMineActivity target) {
    // Searches the whole window, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyDynamicMineActivity_ViewBinding(MyDynamicMineActivity target, View source) {
    this.target = target;

    // This throws if rv_dynamic is missing or is not a RecyclerView, naming the quoted field in
    // the error; all seven lookups behave the same way.
    target.rvDynamic = Utils.findRequiredViewAsType(source, R.id.rv_dynamic, "field 'rvDynamic'", RecyclerView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llRelease = Utils.findRequiredViewAsType(source, R.id.ll_release, "field 'llRelease'", LinearLayout.class);
    target.clTitle = Utils.findRequiredViewAsType(source, R.id.cl_title, "field 'clTitle'", ConstraintLayout.class);
    target.tvPost = Utils.findRequiredViewAsType(source, R.id.tv_post, "field 'tvPost'", TextView.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDynamicMineActivity target = this.target;
    // A second unbind fails with an exception instead of passing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is released before its fields are nulled, so the binding keeps no reference to
    // the activity afterwards.
    this.target = null;

    target.rvDynamic = null;
    target.refreshlayout = null;
    target.tvTitle = null;
    target.llRelease = null;
    target.clTitle = null;
    target.tvPost = null;
    target.llBack = null;
  }
}
