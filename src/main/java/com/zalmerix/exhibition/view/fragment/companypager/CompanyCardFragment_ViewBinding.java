/*
 * Assigns CompanyCardFragment's four view fields from the inflated layout and clears them on
 * unbind. It is the Unbinder that MyBaseFragment receives from ButterKnife.bind and releases in
 * onDestroyView.
 */
package com.zalmerix.exhibition.view.fragment.companypager;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmerix.exhibition.R;

public class CompanyCardFragment_ViewBinding implements Unbinder {
  private CompanyCardFragment target;

  @UiThread
  public CompanyCardFragment_ViewBinding(CompanyCardFragment target, View source) {
    this.target = target;

    // findRequiredView throws if the id is absent from the layout, and the message names the
    // field. The AsType variants also check the view's class.
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.tvTagCard = Utils.findRequiredViewAsType(source, R.id.tv_tag_card, "field 'tvTagCard'", TextView.class);
    target.clCard = Utils.findRequiredViewAsType(source, R.id.cl_card, "field 'clCard'", ConstraintLayout.class);
    target.rvCard = Utils.findRequiredViewAsType(source, R.id.rv_card, "field 'rvCard'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyCardFragment target = this.target;
    // A second unbind fails fast instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped first, so the binding no longer holds the fragment.
    this.target = null;

    target.line1 = null;
    target.tvTagCard = null;
    target.clCard = null;
    target.rvCard = null;
  }
}
