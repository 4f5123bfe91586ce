/*
 * Connects each view field of OrderDetailActivity to its view in the inflated layout and can clear
 * them again. The constructor looks up every id in a source view, by default the window's decor
 * view, and writes each result straight into the activity's package-visible fields. unbind later
 * sets the same fields back to null. The stored target is the only state: one bind is followed by
 * at most one unbind, and once the target is cleared a second unbind throws.
 */
package com.zalmerix.exhibition.view.activity.homeactivity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmerix.exhibition.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled; it becomes null after unbind, which is how a repeated
   * unbind is detected.
   */
  private OrderDetailActivity target;

  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Uses the whole window's view tree as the search root, so the activity's content view must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailActivity_ViewBinding(OrderDetailActivity target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException when the id is missing, naming the field
    // from the description string; the typed form also throws when the view is not of the given
    // class.
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.clTitle = Utils.findRequiredViewAsType(source, R.id.cl_title, "field 'clTitle'", ConstraintLayout.class);
    // The separator lines are kept as plain View, so no type check is needed for them.
    target.line1 = Utils.findRequiredView(source, R.id.line_1, "field 'line1'");
    target.tvNameCompany = Utils.findRequiredViewAsType(source, R.id.tv_name_company, "field 'tvNameCompany'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
    target.line2 = Utils.findRequiredView(source, R.id.line_2, "field 'line2'");
    target.tvTimeTilte = Utils.findRequiredViewAsType(source, R.id.tv_time_tilte, "field 'tvTimeTilte'", TextView.class);
    target.tvTimeBejing = Utils.findRequiredViewAsType(source, R.id.tv_time_bejing, "field 'tvTimeBejing'", TextView.class);
    target.tvTimeIndia = Utils.findRequiredViewAsType(source, R.id.tv_time_india, "field 'tvTimeIndia'", TextView.class);
    target.tvTimeChile = Utils.findRequiredViewAsType(source, R.id.tv_time_chile, "field 'tvTimeChile'", TextView.class);
    target.tvTimeMalaysia = Utils.findRequiredViewAsType(source, R.id.tv_time_malaysia, "field 'tvTimeMalaysia'", TextView.class);
    target.tvTimeNorwegian = Utils.findRequiredViewAsType(source, R.id.tv_time_norwegian, "field 'tvTimeNorwegian'", TextView.class);
    target.line3 = Utils.findRequiredView(source, R.id.line_3, "field 'line3'");
    target.tvJoinpersonTitle = Utils.findRequiredViewAsType(source, R.id.tv_joinperson_title, "field 'tvJoinpersonTitle'", TextView.class);
    target.llMoreJoin = Utils.findRequiredViewAsType(source, R.id.ll_more_join, "field 'llMoreJoin'", LinearLayout.class);
    target.clJoinperson = Utils.findRequiredViewAsType(source, R.id.cl_joinperson, "field 'clJoinperson'", ConstraintLayout.class);
    target.rvJoinperson = Utils.findRequiredViewAsType(source, R.id.rv_joinperson, "field 'rvJoinperson'", RecyclerView.class);
    target.line4 = Utils.findRequiredView(source, R.id.line_4, "field 'line4'");
    target.tvMessageRecord = Utils.findRequiredViewAsType(source, R.id.tv_message_record, "field 'tvMessageRecord'", TextView.class);
    target.clMessageRecord = Utils.findRequiredViewAsType(source, R.id.cl_message_record, "field 'clMessageRecord'", ConstraintLayout.class);
    target.tvVoiceRecord = Utils.findRequiredViewAsType(source, R.id.tv_voice_record, "field 'tvVoiceRecord'", TextView.class);
    target.clVoiceRecord = Utils.findRequiredViewAsType(source, R.id.cl_voice_record, "field 'clVoiceRecord'", ConstraintLayout.class);
    target.tvVedioRecord = Utils.findRequiredViewAsType(source, R.id.tv_vedio_record, "field 'tvVedioRecord'", TextView.class);
    target.clVedioRecord = Utils.findRequiredViewAsType(source, R.id.cl_vedio_record, "field 'clVedioRecord'", ConstraintLayout.class);
    target.clRecord = Utils.findRequiredViewAsType(source, R.id.cl_record, "field 'clRecord'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    // A second call finds the target already cleared and fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding no longer holds the
    // activity.
    this.target = null;

    // Nulling every field lets the views be released along with the activity; code that touches
    // these fields afterwards gets a NullPointerException.
    target.llBack = null;
    target.tvTitle = null;
    target.clTitle = null;
    target.line1 = null;
    target.tvNameCompany = null;
    target.tvDate = null;
    target.tvDuration = null;
    target.line2 = null;
    target.tvTimeTilte = null;
    target.tvTimeBejing = null;
    target.tvTimeIndia = null;
    target.tvTimeChile = null;
    target.tvTimeMalaysia = null;
    target.tvTimeNorwegian = null;
    target.line3 = null;
    target.tvJoinpersonTitle = null;
    target.llMoreJoin = null;
    target.clJoinperson = null;
    target.rvJoinperson = null;
    target.line4 = null;
    target.tvMessageRecord = null;
    target.clMessageRecord = null;
    target.tvVoiceRecord = null;
    target.clVoiceRecord = null;
    target.tvVedioRecord = null;
    target.clVedioRecord = null;
    target.clRecord = null;
  }
}
