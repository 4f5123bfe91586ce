/*
 * Binds the four views of the company live fragment from an inflated layout and clears them on
 * unbind, using Butter Knife's Unbinder contract. Construct it once per layout instance and unbind
 * it once; a second unbind throws IllegalStateException.
 */
package com.zalmerix.exhibition.view.fragment.companypager;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmerix.exhibition.R;

public class CompanyLiveFragment_ViewBinding implements Unbinder {
  private CompanyLiveFragment target;

  public CompanyLiveFragment_ViewBinding(CompanyLiveFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if its id is missing. The typed
    // lookups also throw if the view has the wrong class.
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.tvTagLive = Utils.findRequiredViewAsType(source, R.id.tv_tag_live, "field 'tvTagLive'", TextView.class);
    target.clLive = Utils.findRequiredViewAsType(source, R.id.cl_live, "field 'clLive'", ConstraintLayout.class);
    target.rvLive = Utils.findRequiredViewAsType(source, R.id.rv_live, "field 'rvLive'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CompanyLiveFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later call reaches the already-cleared check
    // above.
    this.target = null;

    target.line1 = null;
    target.tvTagLive = null;
    target.clLive = null;
    target.rvLive = null;
  }
}
