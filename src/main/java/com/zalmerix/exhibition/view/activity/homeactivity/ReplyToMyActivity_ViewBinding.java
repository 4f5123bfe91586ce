/*
 * Connects ReplyToMyActivity's @BindView fields to views under a root view and clears them on
 * unbind. Each required lookup throws, naming the field, if the id is absent or the view has the
 * wrong type. unbind nulls the target reference first, so a second call is rejected.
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

public class ReplyToMyActivity_ViewBinding implements Unbinder {
  private ReplyToMyActivity target;

  @UiThread
  public ReplyToMyActivity_ViewBinding(ReplyToMyActivity target) {
    // The decor view is the search root, which only holds the layout after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReplyToMyActivity_ViewBinding(ReplyToMyActivity target, View source) {
    this.target = target;

    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.clTitle = Utils.findRequiredViewAsType(source, R.id.cl_title, "field 'clTitle'", ConstraintLayout.class);
    // line1 is a plain View, so it is looked up without a type check.
    target.line1 = Utils.findRequiredView(source, R.id.line_1, "field 'line1'");
    target.llCleanIsreaded = Utils.findRequiredViewAsType(source, R.id.ll_clean_isreaded, "field 'llCleanIsreaded'", LinearLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.nscrollviewHome = Utils.findRequiredViewAsType(source, R.id.nscrollview_home, "field 'nscrollviewHome'", NestedScrollView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReplyToMyActivity target = this.target;
    // Throws if unbind already ran, since target was cleared then.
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
