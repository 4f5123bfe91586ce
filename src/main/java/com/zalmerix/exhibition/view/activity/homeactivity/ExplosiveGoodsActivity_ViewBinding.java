/*
 * A Butter Knife binder that finds the activity's views by id, assigns them to its annotated
 * fields, and routes clicks on iv_back to onViewClicked. The lookups throw if a required view is
 * missing or has the wrong type. unbind reverses the binding by clearing the fields and removing
 * the click listener, and it may be called only once.
 */
package com.zalmerix.exhibition.view.activity.homeactivity;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalmerix.exhibition.R;

public class ExplosiveGoodsActivity_ViewBinding implements Unbinder {
  private ExplosiveGoodsActivity target;

  /**
   * Kept so that unbind can detach the click listener from the same view.
   */
  private View ivBackView;

  public ExplosiveGoodsActivity_ViewBinding(ExplosiveGoodsActivity target) {
    // Searches the whole window decor view, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public ExplosiveGoodsActivity_ViewBinding(final ExplosiveGoodsActivity target, View source) {
    this.target = target;

    View view;
    // Fails with a message naming both the field and the method if iv_back is absent from the
    // layout.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ConstraintLayout.class);
    ivBackView = view;
    // Butter Knife's debouncing listener drops rapid repeat taps, so finish is not triggered twice
    // in a burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", ConstraintLayout.class);
    target.tabGoods = Utils.findRequiredViewAsType(source, R.id.tab_goods, "field 'tabGoods'", TabLayout.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ExplosiveGoodsActivity target = this.target;
    // A second unbind throws, because target has already been nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.llTitle = null;
    target.tabGoods = null;
    target.rvGoods = null;
    target.refreshlayout = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
