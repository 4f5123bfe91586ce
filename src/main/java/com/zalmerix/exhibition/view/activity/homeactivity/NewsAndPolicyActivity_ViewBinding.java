/*
 * Fills the view fields of NewsAndPolicyActivity by looking up each id in a source view, and fails
 * if a required view is absent or of the wrong type. unbind nulls those fields and can succeed
 * only once per instance.
 */
package com.zalmerix.exhibition.view.activity.homeactivity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalmerix.exhibition.R;

public class NewsAndPolicyActivity_ViewBinding implements Unbinder {
  private NewsAndPolicyActivity target;

  public NewsAndPolicyActivity_ViewBinding(NewsAndPolicyActivity target) {
    // With no explicit source, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public NewsAndPolicyActivity_ViewBinding(NewsAndPolicyActivity target, View source) {
    this.target = target;

    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.clTitle = Utils.findRequiredViewAsType(source, R.id.cl_title, "field 'clTitle'", ConstraintLayout.class);
    // line1 is a plain View, so it is looked up without a type check.
    target.line1 = Utils.findRequiredView(source, R.id.line_1, "field 'line1'");
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    NewsAndPolicyActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.clTitle = null;
    target.line1 = null;
    target.rvList = null;
    target.refreshlayout = null;
    target.tablayout = null;
  }
}
