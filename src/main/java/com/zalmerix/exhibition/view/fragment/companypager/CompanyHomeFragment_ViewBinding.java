/*
 * Connects the views of a company home page fragment to that fragment's fields, and later clears
 * them, using Butter Knife's Unbinder contract. The constructor looks up thirteen ids inside the
 * inflated source view and assigns each one to the matching field on the target. unbind then sets
 * the same thirteen fields to null. The calls pair up as one construction followed by one unbind,
 * because a second unbind throws.
 */
package com.zalmerix.exhibition.view.fragment.companypager;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmerix.exhibition.R;
import com.youth.banner.Banner;

public class CompanyHomeFragment_ViewBinding implements Unbinder {
  /**
   * Held only so that unbind can reach the fragment. It becomes null after unbind, which is how a
   * repeated unbind is detected.
   */
  private CompanyHomeFragment target;

  public CompanyHomeFragment_ViewBinding(CompanyHomeFragment target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException if the id is missing from source or the
    // view is not of the requested class. The quoted text names the field in that message, so a
    // layout edit that drops or retypes a view fails here at bind time.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // Divider views are typed as plain View, so only their presence is checked, not their class.
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.tvTagGoods = Utils.findRequiredViewAsType(source, R.id.tv_tag_goods, "field 'tvTagGoods'", TextView.class);
    target.clGoods = Utils.findRequiredViewAsType(source, R.id.cl_goods, "field 'clGoods'", ConstraintLayout.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    target.tvTagVideo = Utils.findRequiredViewAsType(source, R.id.tv_tag_video, "field 'tvTagVideo'", TextView.class);
    target.clVideo = Utils.findRequiredViewAsType(source, R.id.cl_video, "field 'clVideo'", ConstraintLayout.class);
    target.rvVideo = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'rvVideo'", RecyclerView.class);
    target.line3 = Utils.findRequiredView(source, R.id.line3, "field 'line3'");
    target.tvTagCard = Utils.findRequiredViewAsType(source, R.id.tv_tag_card, "field 'tvTagCard'", TextView.class);
    target.clCard = Utils.findRequiredViewAsType(source, R.id.cl_card, "field 'clCard'", ConstraintLayout.class);
    target.rvCard = Utils.findRequiredViewAsType(source, R.id.rv_card, "field 'rvCard'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // A local copy lets this.target be cleared first while the fields are still reachable through
    // it.
    CompanyHomeFragment target = this.target;
    // Reached on any second call, so a caller must unbind exactly once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.line1 = null;
    target.tvTagGoods = null;
    target.clGoods = null;
    target.rvGoods = null;
    target.line2 = null;
    target.tvTagVideo = null;
    target.clVideo = null;
    target.rvVideo = null;
    target.line3 = null;
    target.tvTagCard = null;
    target.clCard = null;
    target.rvCard = null;
  }
}
