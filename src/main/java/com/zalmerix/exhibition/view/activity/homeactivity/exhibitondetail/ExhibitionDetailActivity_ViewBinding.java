/*
 * Connects an ExhibitionDetailActivity to the views in its content hierarchy and later disconnects
 * them. The constructor looks up each view by resource id and stores it in the matching field of
 * the activity. For six clickable views it also installs a listener that forwards the click to the
 * activity's single onViewClicked handler, and it keeps those six views in its own fields. unbind
 * reverses all of this once: it clears the activity fields, removes the six listeners and drops
 * its own references, so it belongs after construction and may run at most once.
 */
package com.zalmerix.exhibition.view.activity.homeactivity.exhibitondetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.view.widget.MyStarBar;
import com.zalmerix.exhibition.view.widget.QRecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implementing Unbinder lets the owner release every binding through one unbind call, without
 * knowing which views were bound.
 */
public class ExhibitionDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity only between construction and unbind; a null value marks this binding as
   * already released.
   */
  private ExhibitionDetailActivity target;

  /**
   * Each of these six fields keeps the raw View that received a click listener, because unbind
   * still needs that view after the activity's typed field has been cleared.
   */
  private View viewClVisitors;

  private View viewTvScoreSubmit;

  private View viewClExhibitiorlist;

  private View viewTvApplybooth;

  private View viewTvOrdervisit;

  private View viewTvAllComments;

  /**
   * Binds against the window's decor view, so every id is searched across the whole window; the
   * activity must already have set its content view, or the required lookups fail.
   */
  @UiThread
  public ExhibitionDetailActivity_ViewBinding(ExhibitionDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Performs every lookup in order against source. The first id that is absent, or whose view is
   * not of the expected class, aborts construction with an exception whose message uses the quoted
   * field description, leaving the activity only partly bound.
   */
  @UiThread
  public ExhibitionDetailActivity_ViewBinding(final ExhibitionDetailActivity target, View source) {
    this.target = target;

    View view;
    // Typed lookup: finds the view and casts it to the given class in one call.
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.clTitle = Utils.findRequiredViewAsType(source, R.id.cl_title, "field 'clTitle'", ConstraintLayout.class);
    // Plain View fields such as divider lines need no cast, so the untyped lookup is used.
    target.line1 = Utils.findRequiredView(source, R.id.line_1, "field 'line1'");
    target.ivExhibition = Utils.findRequiredViewAsType(source, R.id.iv_exhibition, "field 'ivExhibition'", ImageView.class);
    target.tvTagStart = Utils.findRequiredViewAsType(source, R.id.tv_tag_start, "field 'tvTagStart'", TextView.class);
    target.tvTagTime = Utils.findRequiredViewAsType(source, R.id.tv_tag_time, "field 'tvTagTime'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvNameExhibition = Utils.findRequiredViewAsType(source, R.id.tv_name_exhibition, "field 'tvNameExhibition'", TextView.class);
    target.clTime = Utils.findRequiredViewAsType(source, R.id.cl_time, "field 'clTime'", ConstraintLayout.class);
    target.tvFlagHot = Utils.findRequiredViewAsType(source, R.id.tv_flag_hot, "field 'tvFlagHot'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tvFans'", TextView.class);
    target.clName = Utils.findRequiredViewAsType(source, R.id.cl_name, "field 'clName'", ConstraintLayout.class);
    target.tvBusiness = Utils.findRequiredViewAsType(source, R.id.tv_business, "field 'tvBusiness'", TextView.class);
    target.tvHost = Utils.findRequiredViewAsType(source, R.id.tv_host, "field 'tvHost'", TextView.class);
    target.tvSuppost = Utils.findRequiredViewAsType(source, R.id.tv_suppost, "field 'tvSuppost'", TextView.class);
    target.tvTagAudienceNum = Utils.findRequiredViewAsType(source, R.id.tv_tag_audience_num, "field 'tvTagAudienceNum'", TextView.class);
    target.tvAudienceNum = Utils.findRequiredViewAsType(source, R.id.tv_audience_num, "field 'tvAudienceNum'", TextView.class);
    target.llAudienceNum = Utils.findRequiredViewAsType(source, R.id.ll_audience_num, "field 'llAudienceNum'", LinearLayout.class);
    target.tvTagGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_tag_goods_num, "field 'tvTagGoodsNum'", TextView.class);
    target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'tvGoodsNum'", TextView.class);
    target.llGoodsNum = Utils.findRequiredViewAsType(source, R.id.ll_goods_num, "field 'llGoodsNum'", LinearLayout.class);
    target.tvTagCycle = Utils.findRequiredViewAsType(source, R.id.tv_tag_cycle, "field 'tvTagCycle'", TextView.class);
    target.tvCycle = Utils.findRequiredViewAsType(source, R.id.tv_cycle, "field 'tvCycle'", TextView.class);
    target.llCycle = Utils.findRequiredViewAsType(source, R.id.ll_cycle, "field 'llCycle'", LinearLayout.class);
    target.tvTagExhibitorNum = Utils.findRequiredViewAsType(source, R.id.tv_tag_exhibitor_num, "field 'tvTagExhibitorNum'", TextView.class);
    target.tvExhibitorNum = Utils.findRequiredViewAsType(source, R.id.tv_exhibitor_num, "field 'tvExhibitorNum'", TextView.class);
    target.llExhibitorNum = Utils.findRequiredViewAsType(source, R.id.ll_exhibitor_num, "field 'llExhibitorNum'", LinearLayout.class);
    target.clInfo = Utils.findRequiredViewAsType(source, R.id.cl_info, "field 'clInfo'", ConstraintLayout.class);
    target.tvSubscribeTag1 = Utils.findRequiredViewAsType(source, R.id.tv_subscribe_tag1, "field 'tvSubscribeTag1'", TextView.class);
    target.clSubscribe = Utils.findRequiredViewAsType(source, R.id.cl_subscribe, "field 'clSubscribe'", ConstraintLayout.class);
    target.tvVisitorsTag1 = Utils.findRequiredViewAsType(source, R.id.tv_visitors_tag1, "field 'tvVisitorsTag1'", TextView.class);
    target.tvEvaluationVisitors = Utils.findRequiredViewAsType(source, R.id.tv_evaluation_visitors, "field 'tvEvaluationVisitors'", TextView.class);
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    target.tvCollectVisitors = Utils.findRequiredViewAsType(source, R.id.tv_collect_visitors, "field 'tvCollectVisitors'", TextView.class);
    target.rvVisitors = Utils.findRequiredViewAsType(source, R.id.rv_visitors, "field 'rvVisitors'", RecyclerView.class);
    target.ivMoreVisitors = Utils.findRequiredViewAsType(source, R.id.iv_more_visitors, "field 'ivMoreVisitors'", ImageView.class);
    // Clickable views are fetched untyped first, so the same View can be cast into the activity
    // field and also receive a listener; the description names the handler method too, so a
    // failure message shows both uses.
    view = Utils.findRequiredView(source, R.id.cl_visitors, "field 'clVisitors' and method 'onViewClicked'");
    target.clVisitors = Utils.castView(view, R.id.cl_visitors, "field 'clVisitors'", ConstraintLayout.class);
    viewClVisitors = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier debounced click is
    // still pending, so a fast double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All six listeners call the same method with the clicked view, so the activity has to
        // tell them apart by the view's id.
        target.onViewClicked(clicked);
      }
    });
    target.tvScoreTag1 = Utils.findRequiredViewAsType(source, R.id.tv_score_tag1, "field 'tvScoreTag1'", TextView.class);
    target.tvScoreNum = Utils.findRequiredViewAsType(source, R.id.tv_score_num, "field 'tvScoreNum'", TextView.class);
    // starbar here and rvExhibitor below use the app's own widget classes; the cast fails if the
    // layout declares a different class for these ids.
    target.starbar = Utils.findRequiredViewAsType(source, R.id.starbar, "field 'starbar'", MyStarBar.class);
    target.tvProgressScale = Utils.findRequiredViewAsType(source, R.id.tv_progress_scale, "field 'tvProgressScale'", TextView.class);
    target.pbScale = Utils.findRequiredViewAsType(source, R.id.pb_scale, "field 'pbScale'", ProgressBar.class);
    target.tvProgressProfessionalOfexhibition = Utils.findRequiredViewAsType(source, R.id.tv_progress_professional_ofexhibition, "field 'tvProgressProfessionalOfexhibition'", TextView.class);
    target.pbProfessionalOfexhibition = Utils.findRequiredViewAsType(source, R.id.pb_professional_ofexhibition, "field 'pbProfessionalOfexhibition'", ProgressBar.class);
    target.tvProgressEvaluation = Utils.findRequiredViewAsType(source, R.id.tv_progress_evaluation, "field 'tvProgressEvaluation'", TextView.class);
    target.pbEvaluation = Utils.findRequiredViewAsType(source, R.id.pb_evaluation, "field 'pbEvaluation'", ProgressBar.class);
    target.tvProgressProfessionalOfaudience = Utils.findRequiredViewAsType(source, R.id.tv_progress_professional_ofaudience, "field 'tvProgressProfessionalOfaudience'", TextView.class);
    target.pbScaleOfaudience = Utils.findRequiredViewAsType(source, R.id.pb_scale_ofaudience, "field 'pbScaleOfaudience'", ProgressBar.class);
    target.line3 = Utils.findRequiredView(source, R.id.line3, "field 'line3'");
    // The score-submit button follows the same find, cast, retain and listen sequence as
    // clVisitors.
    view = Utils.findRequiredView(source, R.id.tv_score_submit, "field 'tvScoreSubmit' and method 'onViewClicked'");
    target.tvScoreSubmit = Utils.castView(view, R.id.tv_score_submit, "field 'tvScoreSubmit'", TextView.class);
    viewTvScoreSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvScoreJioned = Utils.findRequiredViewAsType(source, R.id.tv_score_jioned, "field 'tvScoreJioned'", TextView.class);
    target.tvScoreWantjion = Utils.findRequiredViewAsType(source, R.id.tv_score_wantjion, "field 'tvScoreWantjion'", TextView.class);
    target.clComments = Utils.findRequiredViewAsType(source, R.id.cl_comments, "field 'clComments'", ConstraintLayout.class);
    target.clIntroduce = Utils.findRequiredViewAsType(source, R.id.cl_introduce, "field 'clIntroduce'", ConstraintLayout.class);
    target.clScope = Utils.findRequiredViewAsType(source, R.id.cl_scope, "field 'clScope'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.cl_exhibitiorlist, "field 'clExhibitiorlist' and method 'onViewClicked'");
    target.clExhibitiorlist = Utils.castView(view, R.id.cl_exhibitiorlist, "field 'clExhibitiorlist'", ConstraintLayout.class);
    viewClExhibitiorlist = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.clScore = Utils.findRequiredViewAsType(source, R.id.cl_score, "field 'clScore'", ConstraintLayout.class);
    target.lineBottom = Utils.findRequiredView(source, R.id.line_bottom, "field 'lineBottom'");
    target.llCommentsBottom = Utils.findRequiredViewAsType(source, R.id.ll_comments_bottom, "field 'llCommentsBottom'", LinearLayout.class);
    target.llScoreBottom = Utils.findRequiredViewAsType(source, R.id.ll_score_bottom, "field 'llScoreBottom'", LinearLayout.class);
    target.llCollectBottom = Utils.findRequiredViewAsType(source, R.id.ll_collect_bottom, "field 'llCollectBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_applybooth, "field 'tvApplybooth' and method 'onViewClicked'");
    target.tvApplybooth = Utils.castView(view, R.id.tv_applybooth, "field 'tvApplybooth'", TextView.class);
    viewTvApplybooth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ordervisit, "field 'tvOrdervisit' and method 'onViewClicked'");
    target.tvOrdervisit = Utils.castView(view, R.id.tv_ordervisit, "field 'tvOrdervisit'", TextView.class);
    viewTvOrdervisit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.clBottom = Utils.findRequiredViewAsType(source, R.id.cl_bottom, "field 'clBottom'", ConstraintLayout.class);
    target.tvCommentsTag1 = Utils.findRequiredViewAsType(source, R.id.tv_comments_tag1, "field 'tvCommentsTag1'", TextView.class);
    target.civHeadComments = Utils.findRequiredViewAsType(source, R.id.civ_head_comments, "field 'civHeadComments'", CircleImageView.class);
    target.tvNameComment = Utils.findRequiredViewAsType(source, R.id.tv_name_comment, "field 'tvNameComment'", TextView.class);
    target.tvTimeComment = Utils.findRequiredViewAsType(source, R.id.tv_time_comment, "field 'tvTimeComment'", TextView.class);
    target.tvTextComment = Utils.findRequiredViewAsType(source, R.id.tv_text_comment, "field 'tvTextComment'", TextView.class);
    target.clLike = Utils.findRequiredViewAsType(source, R.id.cl_like, "field 'clLike'", LinearLayout.class);
    target.lineComment = Utils.findRequiredView(source, R.id.line_comment, "field 'lineComment'");
    // The all-comments button is the last of the six views that forward clicks to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_all_comments, "field 'tvAllComments' and method 'onViewClicked'");
    target.tvAllComments = Utils.castView(view, R.id.tv_all_comments, "field 'tvAllComments'", TextView.class);
    viewTvAllComments = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvIntroduceTag1 = Utils.findRequiredViewAsType(source, R.id.tv_introduce_tag1, "field 'tvIntroduceTag1'", TextView.class);
    target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tvIntroduce'", TextView.class);
    target.tvScopeTag1 = Utils.findRequiredViewAsType(source, R.id.tv_scope_tag1, "field 'tvScopeTag1'", TextView.class);
    target.tvScope = Utils.findRequiredViewAsType(source, R.id.tv_scope, "field 'tvScope'", TextView.class);
    target.tvExhibitiorlistTag1 = Utils.findRequiredViewAsType(source, R.id.tv_exhibitiorlist_tag1, "field 'tvExhibitiorlistTag1'", TextView.class);
    target.ivMoreExhibitior = Utils.findRequiredViewAsType(source, R.id.iv_more_exhibitior, "field 'ivMoreExhibitior'", ImageView.class);
    target.rvExhibitor = Utils.findRequiredViewAsType(source, R.id.rv_exhibitor, "field 'rvExhibitor'", QRecyclerView.class);
    // This is the last lookup, so once construction returns, every field listed here is set on the
    // activity.
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
  }

  /**
   * Clears every reference the constructor created, so the views and listeners no longer tie this
   * binding and the activity together.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copies target into a local so the activity's fields can still be cleared after the instance
    // field is nulled.
    ExhibitionDetailActivity target = this.target;
    // A second call finds target already null and throws, so unbinding twice is an error rather
    // than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so the guard above trips on any repeated call.
    this.target = null;

    // Nulls each bound field in the activity; activity code that touches these views after unbind
    // will get a NullPointerException.
    target.llBack = null;
    target.tvTitle = null;
    target.clTitle = null;
    target.line1 = null;
    target.ivExhibition = null;
    target.tvTagStart = null;
    target.tvTagTime = null;
    target.tvTime = null;
    target.tvNameExhibition = null;
    target.clTime = null;
    target.tvFlagHot = null;
    target.tvName = null;
    target.tvDate = null;
    target.tvFans = null;
    target.clName = null;
    target.tvBusiness = null;
    target.tvHost = null;
    target.tvSuppost = null;
    target.tvTagAudienceNum = null;
    target.tvAudienceNum = null;
    target.llAudienceNum = null;
    target.tvTagGoodsNum = null;
    target.tvGoodsNum = null;
    target.llGoodsNum = null;
    target.tvTagCycle = null;
    target.tvCycle = null;
    target.llCycle = null;
    target.tvTagExhibitorNum = null;
    target.tvExhibitorNum = null;
    target.llExhibitorNum = null;
    target.clInfo = null;
    target.tvSubscribeTag1 = null;
    target.clSubscribe = null;
    target.tvVisitorsTag1 = null;
    target.tvEvaluationVisitors = null;
    target.line2 = null;
    target.tvCollectVisitors = null;
    target.rvVisitors = null;
    target.ivMoreVisitors = null;
    target.clVisitors = null;
    target.tvScoreTag1 = null;
    target.tvScoreNum = null;
    target.starbar = null;
    target.tvProgressScale = null;
    target.pbScale = null;
    target.tvProgressProfessionalOfexhibition = null;
    target.pbProfessionalOfexhibition = null;
    target.tvProgressEvaluation = null;
    target.pbEvaluation = null;
    target.tvProgressProfessionalOfaudience = null;
    target.pbScaleOfaudience = null;
    target.line3 = null;
    target.tvScoreSubmit = null;
    target.tvScoreJioned = null;
    target.tvScoreWantjion = null;
    target.clComments = null;
    target.clIntroduce = null;
    target.clScope = null;
    target.clExhibitiorlist = null;
    target.clScore = null;
    target.lineBottom = null;
    target.llCommentsBottom = null;
    target.llScoreBottom = null;
    target.llCollectBottom = null;
    target.tvApplybooth = null;
    target.tvOrdervisit = null;
    target.clBottom = null;
    target.tvCommentsTag1 = null;
    target.civHeadComments = null;
    target.tvNameComment = null;
    target.tvTimeComment = null;
    target.tvTextComment = null;
    target.clLike = null;
    target.lineComment = null;
    target.tvAllComments = null;
    target.tvIntroduceTag1 = null;
    target.tvIntroduce = null;
    target.tvScopeTag1 = null;
    target.tvScope = null;
    target.tvExhibitiorlistTag1 = null;
    target.ivMoreExhibitior = null;
    target.rvExhibitor = null;
    target.nestedScrollView = null;

    // Listeners are removed through the retained views rather than the activity fields, which are
    // already null at this point; this also drops the anonymous listeners' references to the
    // activity.
    viewClVisitors.setOnClickListener(null);
    viewClVisitors = null;
    viewTvScoreSubmit.setOnClickListener(null);
    viewTvScoreSubmit = null;
    viewClExhibitiorlist.setOnClickListener(null);
    viewClExhibitiorlist = null;
    viewTvApplybooth.setOnClickListener(null);
    viewTvApplybooth = null;
    viewTvOrdervisit.setOnClickListener(null);
    viewTvOrdervisit = null;
    viewTvAllComments.setOnClickListener(null);
    viewTvAllComments = null;
  }
}
