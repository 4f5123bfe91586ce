/*
 * Binds each ChangePwdMineActivity view by id into the activity's fields and wires the back row
 * and the submit button to onViewClicked through debouncing listeners. The constructor does all
 * lookups and wiring in one pass. unbind then nulls every field, detaches both listeners and drops
 * its own references, and it may run only once.
 */
package com.zalmerix.exhibition.view.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalmerix.exhibition.R;

public class ChangePwdMineActivity_ViewBinding implements Unbinder {
  private ChangePwdMineActivity target;

  /**
   * This is held beside target.llBack so its listener can still be removed after unbind has nulled
   * the activity field.
   */
  private View llBackView;

  private View tvSubmitView;

  public ChangePwdMineActivity_ViewBinding(ChangePwdMineActivity target) {
    // The window decor view is the root searched, so the content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public ChangePwdMineActivity_ViewBinding(final ChangePwdMineActivity target, View source) {
    // target is final so the anonymous listeners below can call back into it.
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing ll_back reports both in
    // the thrown error.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    // castView checks that the view already found is a LinearLayout before it is assigned.
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // The debouncing listener ignores clicks that arrive before it re-enables itself on the main
    // thread, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.clTitle = Utils.findRequiredViewAsType(source, R.id.cl_title, "field 'clTitle'", ConstraintLayout.class);
    target.line1 = Utils.findRequiredView(source, R.id.line_1, "field 'line1'");
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // et_phone is looked up as a TextView, matching the field's declared type.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", TextView.class);
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    target.tvOldpwd = Utils.findRequiredViewAsType(source, R.id.tv_oldpwd, "field 'tvOldpwd'", TextView.class);
    target.etOldpwd = Utils.findRequiredViewAsType(source, R.id.et_oldpwd, "field 'etOldpwd'", EditText.class);
    target.line3 = Utils.findRequiredView(source, R.id.line3, "field 'line3'");
    target.tvNewpwd = Utils.findRequiredViewAsType(source, R.id.tv_newpwd, "field 'tvNewpwd'", TextView.class);
    target.etNewpwd = Utils.findRequiredViewAsType(source, R.id.et_newpwd, "field 'etNewpwd'", EditText.class);
    target.line4 = Utils.findRequiredView(source, R.id.line4, "field 'line4'");
    target.tvConfirmpwd = Utils.findRequiredViewAsType(source, R.id.tv_confirmpwd, "field 'tvConfirmpwd'", TextView.class);
    target.etConfirmpwd = Utils.findRequiredViewAsType(source, R.id.et_confirmpwd, "field 'etConfirmpwd'", EditText.class);
    target.line5 = Utils.findRequiredView(source, R.id.line5, "field 'line5'");
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    // The submit button is wired the same way and calls the same onViewClicked method as the back
    // row.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ChangePwdMineActivity target = this.target;
    // Calling unbind twice throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.tvTitle = null;
    target.clTitle = null;
    target.line1 = null;
    target.tvPhone = null;
    target.etPhone = null;
    target.line2 = null;
    target.tvOldpwd = null;
    target.etOldpwd = null;
    target.line3 = null;
    target.tvNewpwd = null;
    target.etNewpwd = null;
    target.line4 = null;
    target.tvConfirmpwd = null;
    target.etConfirmpwd = null;
    target.line5 = null;
    target.tvVersion = null;
    target.tvSubmit = null;

    // Listeners are removed after the activity fields are nulled; the held view references make
    // this possible, and they are then dropped.
    llBackView.setOnClickListener(null);
    llBackView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
