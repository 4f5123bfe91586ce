/*
 * A Butter Knife binder that assigns GoodsDetailActivity's views from the source view by id and
 * links clicks on iv_back to onViewClicked. Views whose fields have a specific widget type are
 * cast on lookup, and a missing or mistyped view throws. unbind clears every field and removes the
 * back-button listener. It may run only once.
 */
package com.zalmerix.exhibition.view.activity.homeactivity;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalmerix.exhibition.R;
import com.youth.banner.Banner;

public class GoodsDetailActivity_ViewBinding implements Unbinder {
  private GoodsDetailActivity target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View ivBackView;

  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
    // Binds against the window decor view, which must already contain the inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
    this.target = target;

    View view;
    // The refresh layout and banner are bound before the back button, but each lookup is
    // independent, so the order only affects which missing view is reported first.
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // iv_back is looked up as a plain view first so that the same reference can both fill the
    // field and receive the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ConstraintLayout.class);
    ivBackView = view;
    // The debouncing listener ignores repeat taps that follow too quickly, so finish is not called
    // more than once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", ConstraintLayout.class);
    target.tvGoodname = Utils.findRequiredViewAsType(source, R.id.tv_goodname, "field 'tvGoodname'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // The field is a plain View, so no cast is needed and only presence is checked.
    target.vLine1 = Utils.findRequiredView(source, R.id.v_line1, "field 'vLine1'");
    target.tvNumgoods = Utils.findRequiredViewAsType(source, R.id.tv_numgoods, "field 'tvNumgoods'", TextView.class);
    target.tvFlag1 = Utils.findRequiredViewAsType(source, R.id.tv_flag1, "field 'tvFlag1'", TextView.class);
    target.tvFlag2 = Utils.findRequiredViewAsType(source, R.id.tv_flag2, "field 'tvFlag2'", TextView.class);
    target.tvGoodsmore = Utils.findRequiredViewAsType(source, R.id.tv_goodsmore, "field 'tvGoodsmore'", TextView.class);
  }

  @Override
  public void unbind() {
    GoodsDetailActivity target = this.target;
    // A second unbind throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshlayout = null;
    target.banner = null;
    target.ivBack = null;
    target.llTitle = null;
    target.tvGoodname = null;
    target.tvPrice = null;
    target.vLine1 = null;
    target.tvNumgoods = null;
    target.tvFlag1 = null;
    target.tvFlag2 = null;
    target.tvGoodsmore = null;

    // Removing the listener drops the anonymous class's hold on the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
