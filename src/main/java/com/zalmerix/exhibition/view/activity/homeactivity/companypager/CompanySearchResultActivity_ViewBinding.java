/*
 * Connects CompanySearchResultActivity's views to its fields and routes clicks on the two tab
 * labels to onViewClicked. The constructor fills every field from the given root and also keeps
 * the two tab views in fields of its own. unbind clears the activity's fields, then detaches the
 * two click listeners, and may run only once.
 */
package com.zalmerix.exhibition.view.activity.homeactivity.companypager;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalmerix.exhibition.R;

public class CompanySearchResultActivity_ViewBinding implements Unbinder {
  private CompanySearchResultActivity target;

  /**
   * Held separately from the target's field so unbind can still reach the view and drop its
   * listener after the target's fields are nulled.
   */
  private View tvTabRecommentView;

  private View tvTabNewgoodsView;

  /**
   * With no root given, lookups run against the window's decor view.
   */
  @UiThread
  public CompanySearchResultActivity_ViewBinding(CompanySearchResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanySearchResultActivity_ViewBinding(CompanySearchResultActivity target,
      View source) {
    this.target = target;

    target.vTop = Utils.findRequiredView(source, R.id.v_top, "field 'vTop'");
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.etSearchHome = Utils.findRequiredViewAsType(source, R.id.et_search_home, "field 'etSearchHome'", TextView.class);
    target.clSearchBg = Utils.findRequiredViewAsType(source, R.id.cl_search_bg, "field 'clSearchBg'", ConstraintLayout.class);
    target.clTitle = Utils.findRequiredViewAsType(source, R.id.cl_title, "field 'clTitle'", ConstraintLayout.class);
    View view;
    // The tab view is looked up once and used for both the field and the click handler. castView
    // throws if it is not a TextView, and the quoted text names the field in that error.
    view = Utils.findRequiredView(source, R.id.tv_tab_recomment, "field 'tvTabRecomment' and method 'onViewClicked'");
    target.tvTabRecomment = Utils.castView(view, R.id.tv_tab_recomment, "field 'tvTabRecomment'", TextView.class);
    tvTabRecommentView = view;
    // ButterKnife's debouncing listener drops further clicks until the main thread runs a posted
    // re-enable step, so a rapid double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Both tabs share onViewClicked, which tells them apart by view id.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_newgoods, "field 'tvTabNewgoods' and method 'onViewClicked'");
    target.tvTabNewgoods = Utils.castView(view, R.id.tv_tab_newgoods, "field 'tvTabNewgoods'", TextView.class);
    tvTabNewgoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.clGoods = Utils.findRequiredViewAsType(source, R.id.cl_goods, "field 'clGoods'", ConstraintLayout.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanySearchResultActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vTop = null;
    target.llBack = null;
    target.ivSearch = null;
    target.etSearchHome = null;
    target.clSearchBg = null;
    target.clTitle = null;
    target.tvTabRecomment = null;
    target.tvTabNewgoods = null;
    target.clGoods = null;
    target.line = null;
    target.rvGoods = null;

    // Removing the listeners stops later clicks from reaching the activity through the captured
    // target after its fields are cleared.
    tvTabRecommentView.setOnClickListener(null);
    tvTabRecommentView = null;
    tvTabNewgoodsView.setOnClickListener(null);
    tvTabNewgoodsView = null;
  }
}
