/*
 * Connects ReceivedPraiseActivity's @BindView fields to views found under a root view and clears
 * them again on unbind. Each lookup fails with an exception naming the field if the id is missing
 * or the view has a different type. unbind drops the target reference before nulling the fields,
 * so it can run only once.
 */
package com.zalmerix.exhibition.view.activity.homeactivity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalmerix.exhibition.R;

public class ReceivedPraiseActivity_ViewBinding implements Unbinder {
  private ReceivedPraiseActivity target;

  @UiThread
  public ReceivedPraiseActivity_ViewBinding(ReceivedPraiseActivity target) {
    // Uses the activity's decor view as root, so setContentView must have run first or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReceivedPraiseActivity_ViewBinding(ReceivedPraiseActivity target, View source) {
    this.target = target;

    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.clTitle = Utils.findRequiredViewAsType(source, R.id.cl_title, "field 'clTitle'", ConstraintLayout.class);
    // line1 is declared as a plain View, so no type check is needed.
    target.line1 = Utils.findRequiredView(source, R.id.line_1, "field 'line1'");
    target.llCleanIsreaded = Utils.findRequiredViewAsType(source, R.id.ll_clean_isreaded, "field 'llCleanIsreaded'", LinearLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.nscrollviewHome = Utils.findRequiredViewAsType(source, R.id.nscrollview_home, "field 'nscrollviewHome'", NestedScrollView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceivedPraiseActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.tvTitle = null;
    target.clTitle = null;
    target.line1 = null;
    target.llCleanIsreaded = null;
    target.rvList = null;
    target.nscrollviewHome = null;
    target.refreshlayout = null;
  }
}
