/*
 * Connects CompanyPagerActivity's annotated fields to views under a root view, and routes clicks
 * on three views to onViewClicked. Those three views are also kept in separate fields so unbind
 * can detach their listeners after the target's fields are cleared. Every lookup is required, and
 * a missing or mistyped view fails with a message naming the field and, for clickable views, the
 * method. unbind may run only once.
 */
package com.zalmerix.exhibition.view.activity.homeactivity.companypager;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.view.widget.AutoHeightViewPager;

public class CompanyPagerActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind nulls it first, which makes any second call throw.
   */
  private CompanyPagerActivity target;

  /**
   * Kept so unbind can still reach these views and remove their listeners after target.llBack and
   * the others are set to null.
   */
  private View llBackView;
  private View clSearchBgView;
  private View llKindsearchView;

  @UiThread
  public CompanyPagerActivity_ViewBinding(CompanyPagerActivity target) {
    // The decor view is the lookup root, so ids are searched across the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyPagerActivity_ViewBinding(final CompanyPagerActivity target, View source) {
    this.target = target;

    View view;
    // The untyped lookup returns the view that receives the listener. castView then checks it
    // against LinearLayout before it is stored in the typed field.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // ButterKnife's DebouncingOnClickListener drops extra clicks that arrive in quick succession
    // before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Forwards the clicked view so onViewClicked can switch on its id. The target is captured
        // as a final parameter for this inner class.
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers only need the typed lookup, with no stored reference or
    // listener.
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.etSearchHome = Utils.findRequiredViewAsType(source, R.id.et_search_home, "field 'etSearchHome'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_search_bg, "field 'clSearchBg' and method 'onViewClicked'");
    target.clSearchBg = Utils.castView(view, R.id.cl_search_bg, "field 'clSearchBg'", ConstraintLayout.class);
    clSearchBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.clTitle = Utils.findRequiredViewAsType(source, R.id.cl_title, "field 'clTitle'", ConstraintLayout.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivAddress = Utils.findRequiredViewAsType(source, R.id.iv_address, "field 'ivAddress'", ImageView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvNumFocus = Utils.findRequiredViewAsType(source, R.id.tv_num_focus, "field 'tvNumFocus'", TextView.class);
    target.tvFocus = Utils.findRequiredViewAsType(source, R.id.tv_focus, "field 'tvFocus'", TextView.class);
    target.clTop = Utils.findRequiredViewAsType(source, R.id.cl_top, "field 'clTop'", ConstraintLayout.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.ablTitle = Utils.findRequiredViewAsType(source, R.id.abl_title, "field 'ablTitle'", AppBarLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", AutoHeightViewPager.class);
    target.coordinator = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinator'", CoordinatorLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    // The same pattern as the back button: a raw lookup for the listener, a checked cast for the
    // field, and a stored reference for unbind.
    view = Utils.findRequiredView(source, R.id.ll_kindsearch, "field 'llKindsearch' and method 'onViewClicked'");
    target.llKindsearch = Utils.castView(view, R.id.ll_kindsearch, "field 'llKindsearch'", LinearLayout.class);
    llKindsearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyPagerActivity target = this.target;
    // A second unbind finds the target already null and throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound field so the activity stops referencing its views.
    target.llBack = null;
    target.ivSearch = null;
    target.etSearchHome = null;
    target.clSearchBg = null;
    target.clTitle = null;
    target.ivHead = null;
    target.tvName = null;
    target.ivAddress = null;
    target.tvAddress = null;
    target.tvNumFocus = null;
    target.tvFocus = null;
    target.clTop = null;
    target.tablayout = null;
    target.ablTitle = null;
    target.viewpager = null;
    target.coordinator = null;
    target.llBottom = null;
    target.llKindsearch = null;

    // Removing each listener drops the anonymous click handler, and with it the handler's
    // reference to the activity, before the stored view references are released.
    llBackView.setOnClickListener(null);
    llBackView = null;
    clSearchBgView.setOnClickListener(null);
    clSearchBgView = null;
    llKindsearchView.setOnClickListener(null);
    llKindsearchView = null;
  }
}
