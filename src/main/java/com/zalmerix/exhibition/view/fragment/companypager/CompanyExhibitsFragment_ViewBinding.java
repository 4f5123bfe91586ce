/*
 * Binds CompanyExhibitsFragment's views and routes clicks on both tab views to onViewClicked. It
 * holds on to those two views so unbind can remove their click listeners as well as null the
 * fragment fields.
 */
package com.zalmerix.exhibition.view.fragment.companypager;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalmerix.exhibition.R;

public class CompanyExhibitsFragment_ViewBinding implements Unbinder {
  private CompanyExhibitsFragment target;

  /**
   * Kept only so unbind can detach this view's click listener.
   */
  private View recommendTabView;

  private View newGoodsTabView;

  @UiThread
  public CompanyExhibitsFragment_ViewBinding(CompanyExhibitsFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click wiring. castView then checks that the view is
    // a TextView.
    view = Utils.findRequiredView(source, R.id.tv_tab_recomment, "field 'tvTabRecomment' and method 'onViewClicked'");
    target.tvTabRecomment = Utils.castView(view, R.id.tv_tab_recomment, "field 'tvTabRecomment'", TextView.class);
    recommendTabView = view;
    // ButterKnife's debouncing listener drops a click that arrives right after another, before
    // forwarding to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_newgoods, "field 'tvTabNewgoods' and method 'onViewClicked'");
    target.tvTabNewgoods = Utils.castView(view, R.id.tv_tab_newgoods, "field 'tvTabNewgoods'", TextView.class);
    newGoodsTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two fields have no click handler, so a typed lookup is enough.
    target.clGoods = Utils.findRequiredViewAsType(source, R.id.cl_goods, "field 'clGoods'", ConstraintLayout.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyExhibitsFragment target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTabRecomment = null;
    target.tvTabNewgoods = null;
    target.clGoods = null;
    target.rvGoods = null;

    // Removing the listeners breaks the link from the views back to the fragment, since each
    // listener refers to target.
    recommendTabView.setOnClickListener(null);
    recommendTabView = null;
    newGoodsTabView.setOnClickListener(null);
    newGoodsTabView = null;
  }
}
