/*
 * ButterKnife binder for CollectAndCommentsActivity that fills its six @BindView fields, including
 * the TabLayout, from a root view and sets them back to null on unbind.
 */
package com.zalmerix.exhibition.view.activity.homeactivity.exhibitondetail;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalmerix.exhibition.R;

public class CollectAndCommentsActivity_ViewBinding implements Unbinder {
  private CollectAndCommentsActivity target;

  @UiThread
  public CollectAndCommentsActivity_ViewBinding(CollectAndCommentsActivity target) {
    // Without an explicit root view, the views are searched for in the activity window's decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectAndCommentsActivity_ViewBinding(CollectAndCommentsActivity target, View source) {
    this.target = target;

    // Each lookup finds the id under source and casts it to the field type; findRequiredView and
    // findRequiredViewAsType throw if the id is missing, naming the quoted field in the message.
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.clTitle = Utils.findRequiredViewAsType(source, R.id.cl_title, "field 'clTitle'", ConstraintLayout.class);
    target.line1 = Utils.findRequiredView(source, R.id.line_1, "field 'line1'");
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectAndCommentsActivity target = this.target;
    // target doubles as the bound flag: it is nulled before the fields are cleared, so a second
    // unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
    target.llBack = null;
    target.clTitle = null;
    target.line1 = null;
    target.rvList = null;
    target.refreshlayout = null;
  }
}
