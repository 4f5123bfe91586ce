/*
 * Wires each @BindView field of HomeGoodsDetailActivity to a view found by resource id under a
 * root view, and sets all of them back to null on unbind. Every lookup is required: a missing id,
 * or a view of a different class than its field, makes the constructor throw rather than leave a
 * field null. unbind can run only once, after which no reference to the activity remains.
 */
package com.zalmerix.exhibition.view.activity.homeactivity;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalmerix.exhibition.R;
import com.youth.banner.Banner;

public class HomeGoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from binding until unbind; null means the bindings were already cleared.
   */
  private HomeGoodsDetailActivity target;

  @UiThread
  public HomeGoodsDetailActivity_ViewBinding(HomeGoodsDetailActivity target) {
    // The window's decor view is the root, so the activity's content view must already be set for
    // the lookups to succeed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeGoodsDetailActivity_ViewBinding(HomeGoodsDetailActivity target, View source) {
    this.target = target;

    // Each lookup casts to the field's type and puts the field name in its error message, so a
    // failure names the exact view that is missing or has the wrong type.
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.clTitle = Utils.findRequiredViewAsType(source, R.id.cl_title, "field 'clTitle'", ConstraintLayout.class);
    // line1 is declared as a plain View, so it uses the lookup that does no cast.
    target.line1 = Utils.findRequiredView(source, R.id.line_1, "field 'line1'");
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvFlag1 = Utils.findRequiredViewAsType(source, R.id.tv_flag1, "field 'tvFlag1'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvFlag2 = Utils.findRequiredViewAsType(source, R.id.tv_flag2, "field 'tvFlag2'", TextView.class);
    target.tvTarget = Utils.findRequiredViewAsType(source, R.id.tv_target, "field 'tvTarget'", TextView.class);
    target.tvFlag3 = Utils.findRequiredViewAsType(source, R.id.tv_flag3, "field 'tvFlag3'", TextView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.tvFlag4 = Utils.findRequiredViewAsType(source, R.id.tv_flag4, "field 'tvFlag4'", TextView.class);
    target.tvMaterial = Utils.findRequiredViewAsType(source, R.id.tv_material, "field 'tvMaterial'", TextView.class);
    target.tvFlag5 = Utils.findRequiredViewAsType(source, R.id.tv_flag5, "field 'tvFlag5'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeGoodsDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so calling unbind a second time reaches the check above and throws.
    this.target = null;

    // Nulling every view field, including the WebView and banner, stops the activity from keeping
    // those views alive after unbinding.
    target.llBack = null;
    target.tvTitle = null;
    target.clTitle = null;
    target.line1 = null;
    target.banner = null;
    target.refreshlayout = null;
    target.tvName = null;
    target.tvPrice = null;
    target.tvFlag1 = null;
    target.tvType = null;
    target.tvFlag2 = null;
    target.tvTarget = null;
    target.tvFlag3 = null;
    target.tvMore = null;
    target.tvFlag4 = null;
    target.tvMaterial = null;
    target.tvFlag5 = null;
    target.webview = null;
  }
}
