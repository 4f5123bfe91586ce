/*
 * Connects CompanyKindSearchActivity's annotated fields to views found under a root view, and
 * clears them on unbind. Every lookup is required. A missing id, or a view of the wrong class,
 * fails with a message naming the field from its quoted description. unbind may run only once,
 * because it nulls the stored target before clearing the fields.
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
import butterknife.internal.Utils;

import com.zalmerix.exhibition.R;

public class CompanyKindSearchActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live. unbind sets it to null, and that state is what makes a
   * second unbind throw.
   */
  private CompanyKindSearchActivity target;

  @UiThread
  public CompanyKindSearchActivity_ViewBinding(CompanyKindSearchActivity target) {
    // Uses the window's decor view as the root, so each id is searched across the activity's whole
    // view hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyKindSearchActivity_ViewBinding(CompanyKindSearchActivity target, View source) {
    this.target = target;

    // vTop is declared as a plain View, so the untyped lookup is enough. The other fields use the
    // typed lookup, which also checks the view's class.
    target.vTop = Utils.findRequiredView(source, R.id.v_top, "field 'vTop'");
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.etSearchHome = Utils.findRequiredViewAsType(source, R.id.et_search_home, "field 'etSearchHome'", TextView.class);
    target.clSearchBg = Utils.findRequiredViewAsType(source, R.id.cl_search_bg, "field 'clSearchBg'", ConstraintLayout.class);
    target.clTitle = Utils.findRequiredViewAsType(source, R.id.cl_title, "field 'clTitle'", ConstraintLayout.class);
    target.rvOnekind = Utils.findRequiredViewAsType(source, R.id.rv_onekind, "field 'rvOnekind'", RecyclerView.class);
    target.rvTwokind = Utils.findRequiredViewAsType(source, R.id.rv_twokind, "field 'rvTwokind'", RecyclerView.class);
    target.tvTwokind = Utils.findRequiredViewAsType(source, R.id.tv_twokind, "field 'tvTwokind'", TextView.class);
    target.clTwokind = Utils.findRequiredViewAsType(source, R.id.cl_twokind, "field 'clTwokind'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target to a local and sets the field to null before clearing views. A repeated
    // call therefore reaches the null check and throws instead of clearing twice.
    CompanyKindSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Sets every bound field back to null so the activity no longer references its views after
    // unbinding.
    target.vTop = null;
    target.llBack = null;
    target.ivSearch = null;
    target.etSearchHome = null;
    target.clSearchBg = null;
    target.clTitle = null;
    target.rvOnekind = null;
    target.rvTwokind = null;
    target.tvTwokind = null;
    target.clTwokind = null;
  }
}
