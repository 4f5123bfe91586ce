/*
 * Links HomeActivity_'s annotated fields to views in a root view and clears them on unbind. The
 * one-argument constructor searches the window's decor view, so the layout must already be set.
 * Each lookup fails if its id is absent or, where a type is given, if the view is not that Lottie,
 * pager or group class.
 */
package com.zalmerix.exhibition.view.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.view.widget.LottieRadioButton;
import com.zalmerix.exhibition.view.widget.LottieRadioGroup;
import com.zalmerix.exhibition.view.widget.NoScrollViewPager;

public class HomeActivity__ViewBinding implements Unbinder {
  private HomeActivity_ target;

  @UiThread
  public HomeActivity__ViewBinding(HomeActivity_ target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity__ViewBinding(HomeActivity_ target, View source) {
    this.target = target;

    target.vpMain = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'vpMain'", NoScrollViewPager.class);
    target.rbConsult = Utils.findRequiredViewAsType(source, R.id.rb_consult, "field 'rbConsult'", LottieRadioButton.class);
    // Looked up as a plain View by numeric id, so there is no type check.
    target.line = Utils.findRequiredView(source, 2131296963, "field 'line'");
    target.rbHome = Utils.findRequiredViewAsType(source, R.id.rb_home, "field 'rbHome'", LottieRadioButton.class);
    target.rbDynamic = Utils.findRequiredViewAsType(source, R.id.rb_dynamic, "field 'rbDynamic'", LottieRadioButton.class);
    target.rbMessage = Utils.findRequiredViewAsType(source, R.id.rb_message, "field 'rbMessage'", LottieRadioButton.class);
    target.rgMain = Utils.findRequiredViewAsType(source, R.id.rg_main, "field 'rgMain'", LottieRadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity_ target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpMain = null;
    target.rbConsult = null;
    target.line = null;
    target.rbHome = null;
    target.rbDynamic = null;
    target.rbMessage = null;
    target.rgMain = null;
  }
}
