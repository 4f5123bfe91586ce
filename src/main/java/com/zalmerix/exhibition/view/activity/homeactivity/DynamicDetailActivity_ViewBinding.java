/*
 * Fills the @BindView fields of DynamicDetailActivity by looking up each view id under a root
 * view, and clears them again on unbind. Each lookup passes a field description, which
 * ButterKnife's helpers place in the exception thrown when a required view is missing or of the
 * wrong type. Construction and unbind pair one to one: unbind drops the stored target and refuses
 * a second call.
 */
package com.zalmerix.exhibition.view.activity.homeactivity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalmerix.exhibition.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class DynamicDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value means the bindings were already
   * cleared.
   */
  private DynamicDetailActivity target;

  public DynamicDetailActivity_ViewBinding(DynamicDetailActivity target) {
    // With no explicit root, the window's decor view is searched, so the activity's layout must
    // already be set or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public DynamicDetailActivity_ViewBinding(DynamicDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType finds the view by id under source and casts it to the given class,
    // throwing if either step fails.
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llMore = Utils.findRequiredViewAsType(source, R.id.ll_more, "field 'llMore'", LinearLayout.class);
    target.clTitle = Utils.findRequiredViewAsType(source, R.id.cl_title, "field 'clTitle'", ConstraintLayout.class);
    // line1 and line3 are declared as plain View, so they use the lookup without a cast.
    target.line1 = Utils.findRequiredView(source, R.id.line_1, "field 'line1'");
    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    target.rvImg = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rvImg'", RecyclerView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
    target.llShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'ivLike'", ImageView.class);
    target.tvNumLike = Utils.findRequiredViewAsType(source, R.id.tv_num_like, "field 'tvNumLike'", TextView.class);
    target.llLike = Utils.findRequiredViewAsType(source, R.id.ll_like, "field 'llLike'", LinearLayout.class);
    target.tvNumComments = Utils.findRequiredViewAsType(source, R.id.tv_num_comments, "field 'tvNumComments'", TextView.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.nscrollviewHome = Utils.findRequiredViewAsType(source, R.id.nscrollview_home, "field 'nscrollviewHome'", NestedScrollView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", ConstraintLayout.class);
    target.clMytitle = Utils.findRequiredViewAsType(source, R.id.cl_mytitle, "field 'clMytitle'", ConstraintLayout.class);
    target.flagAll = Utils.findRequiredViewAsType(source, R.id.flag_all, "field 'flagAll'", TextView.class);
    target.line3 = Utils.findRequiredView(source, R.id.line3, "field 'line3'");
    target.etCommentText = Utils.findRequiredViewAsType(source, R.id.et_comment_text, "field 'etCommentText'", EditText.class);
    target.llSubmit = Utils.findRequiredViewAsType(source, R.id.ll_submit, "field 'llSubmit'", LinearLayout.class);
    target.clBottom = Utils.findRequiredViewAsType(source, R.id.cl_bottom, "field 'clBottom'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    DynamicDetailActivity target = this.target;
    // A second unbind fails fast instead of writing into a target that was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields, so this binding no longer holds the activity
    // even if a later step throws.
    this.target = null;

    // Every field set in the constructor is nulled here; adding or removing a binding means
    // changing both places together.
    target.llBack = null;
    target.tvTitle = null;
    target.llMore = null;
    target.clTitle = null;
    target.line1 = null;
    target.civHead = null;
    target.tvName = null;
    target.tvDate = null;
    target.tvText = null;
    target.rvImg = null;
    target.ivShare = null;
    target.tvShare = null;
    target.llShare = null;
    target.ivLike = null;
    target.tvNumLike = null;
    target.llLike = null;
    target.tvNumComments = null;
    target.llComment = null;
    target.rvList = null;
    target.nscrollviewHome = null;
    target.refreshlayout = null;
    target.bg = null;
    target.clMytitle = null;
    target.flagAll = null;
    target.line3 = null;
    target.etCommentText = null;
    target.llSubmit = null;
    target.clBottom = null;
  }
}
