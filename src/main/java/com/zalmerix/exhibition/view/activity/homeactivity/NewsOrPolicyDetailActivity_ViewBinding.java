/*
 * Fills the view fields of NewsOrPolicyDetailActivity by looking up each bound id in a source
 * view. Each lookup fails with a message naming the field if the view is missing or of the wrong
 * type. unbind nulls every one of those fields and can succeed only once, so bind and unbind are
 * expected to be called in pairs.
 */
package com.zalmerix.exhibition.view.activity.homeactivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalmerix.exhibition.R;

public class NewsOrPolicyDetailActivity_ViewBinding implements Unbinder {
  private NewsOrPolicyDetailActivity target;

  public NewsOrPolicyDetailActivity_ViewBinding(NewsOrPolicyDetailActivity target) {
    // The activity window's decor view is the default root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required, so a layout without one of these ids fails here rather than later at
   * first use.
   */
  public NewsOrPolicyDetailActivity_ViewBinding(NewsOrPolicyDetailActivity target, View source) {
    this.target = target;

    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.clTitle = Utils.findRequiredViewAsType(source, R.id.cl_title, "field 'clTitle'", ConstraintLayout.class);
    // line1 is an untyped View, so its lookup needs no class argument.
    target.line1 = Utils.findRequiredView(source, R.id.line_1, "field 'line1'");
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
    target.tvTitleNews = Utils.findRequiredViewAsType(source, R.id.tv_title_news, "field 'tvTitleNews'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.ivNews = Utils.findRequiredViewAsType(source, R.id.iv_news, "field 'ivNews'", ImageView.class);
    target.tvReadsNews = Utils.findRequiredViewAsType(source, R.id.tv_reads_news, "field 'tvReadsNews'", TextView.class);
    target.tvLikesNews = Utils.findRequiredViewAsType(source, R.id.tv_likes_news, "field 'tvLikesNews'", TextView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
  }

  @Override
  public void unbind() {
    NewsOrPolicyDetailActivity target = this.target;
    // After the first unbind, target is null and a further call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer holds these views after unbinding.
    target.llBack = null;
    target.tvTitle = null;
    target.clTitle = null;
    target.line1 = null;
    target.refreshlayout = null;
    target.tvTitleNews = null;
    target.tvDate = null;
    target.ivNews = null;
    target.tvReadsNews = null;
    target.tvLikesNews = null;
    target.tvText = null;
  }
}
