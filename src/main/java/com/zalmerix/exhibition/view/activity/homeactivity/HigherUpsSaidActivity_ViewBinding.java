/*
 * Wires each @BindView field of HigherUpsSaidActivity to a view found by resource id under a root
 * view, and sets all of those fields back to null on unbind. Every lookup is required: a missing
 * id, or a view of a different class than the field, makes the constructor throw instead of
 * leaving a field null. unbind works once; after it the binding keeps no reference to the
 * activity.
 */
package com.zalmerix.exhibition.view.activity.homeactivity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalmerix.exhibition.R;
import com.universalvideoview.UniversalMediaController;
import com.universalvideoview.UniversalVideoView;

public class HigherUpsSaidActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity between binding and unbind; a null value marks the bindings as already
   * cleared.
   */
  private HigherUpsSaidActivity target;

  @UiThread
  public HigherUpsSaidActivity_ViewBinding(HigherUpsSaidActivity target) {
    // The window's decor view is the root, so any view in the activity's content layout can be
    // found; the content view has to be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HigherUpsSaidActivity_ViewBinding(HigherUpsSaidActivity target, View source) {
    this.target = target;

    // Each lookup casts to the field's type and names the field in its message, so a failure
    // points straight to the missing or mistyped view.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", UniversalVideoView.class);
    target.mediaController = Utils.findRequiredViewAsType(source, R.id.media_controller, "field 'mediaController'", UniversalMediaController.class);
    target.videoLayout = Utils.findRequiredViewAsType(source, R.id.video_layout, "field 'videoLayout'", FrameLayout.class);
    target.rvMeetingBbs = Utils.findRequiredViewAsType(source, R.id.rv_meeting_bbs, "field 'rvMeetingBbs'", RecyclerView.class);
    target.nsvPerson = Utils.findRequiredViewAsType(source, R.id.nsv_person, "field 'nsvPerson'", NestedScrollView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", ConstraintLayout.class);
    target.tvTitleLine = Utils.findRequiredViewAsType(source, R.id.tv_title_line, "field 'tvTitleLine'", TextView.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.clTitle = Utils.findRequiredViewAsType(source, R.id.cl_title, "field 'clTitle'", ConstraintLayout.class);
    // line1 is declared as a plain View, so no cast is needed and the untyped lookup is used.
    target.line1 = Utils.findRequiredView(source, R.id.line_1, "field 'line1'");
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HigherUpsSaidActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are, so a second call hits the check above and throws.
    this.target = null;

    // Nulling every view field stops the activity from holding onto views after unbinding.
    target.videoView = null;
    target.mediaController = null;
    target.videoLayout = null;
    target.rvMeetingBbs = null;
    target.nsvPerson = null;
    target.refreshlayout = null;
    target.llBottom = null;
    target.tvTitleLine = null;
    target.llBack = null;
    target.tvTitle = null;
    target.clTitle = null;
    target.line1 = null;
    target.tvTitle2 = null;
  }
}
