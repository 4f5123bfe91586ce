/*
 * Connects AddFriendDialog's annotated fields to views found by id and routes clicks on the back
 * row and the cancel text to onViewClicked. Each lookup fails with a message naming the field when
 * the id is absent. Typed lookups also fail when the view has another class. The two clickable
 * views are also kept here, so unbind can detach their listeners after clearing the dialog's
 * fields.
 */
package com.zalmerix.exhibition.view.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalmerix.exhibition.R;

public class AddFriendDialog_ViewBinding implements Unbinder {
  private AddFriendDialog target;

  private View llBackView;

  private View tvCancelView;

  @UiThread
  public AddFriendDialog_ViewBinding(AddFriendDialog target) {
    // Searches the whole decor view, so it is only valid once the dialog's content view has been
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddFriendDialog_ViewBinding(final AddFriendDialog target, View source) {
    this.target = target;

    View view;
    // One lookup feeds both the field and the click listener, and the description names both, so a
    // missing view reports each use.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // ButterKnife's debouncing listener ignores clicks that arrive before its posted re-enable
    // runs, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.clTop = Utils.findRequiredViewAsType(source, R.id.cl_top, "field 'clTop'", ConstraintLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
    target.lineName = Utils.findRequiredView(source, R.id.line_name, "field 'lineName'");
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvSignInInternationalCode = Utils.findRequiredViewAsType(source, R.id.tv_sign_in_international_code, "field 'tvSignInInternationalCode'", TextView.class);
    target.etSignInMobile = Utils.findRequiredViewAsType(source, R.id.et_sign_in_mobile, "field 'etSignInMobile'", EditText.class);
    target.linePhone = Utils.findRequiredView(source, R.id.line_phone, "field 'linePhone'");
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.lineEmail = Utils.findRequiredView(source, R.id.line_email, "field 'lineEmail'");
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddFriendDialog target = this.target;
    // target doubles as the bound flag: null means unbind already ran, so a second call throws
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.clTop = null;
    target.tvName = null;
    target.etUsername = null;
    target.lineName = null;
    target.tvPhone = null;
    target.tvSignInInternationalCode = null;
    target.etSignInMobile = null;
    target.linePhone = null;
    target.tvEmail = null;
    target.etEmail = null;
    target.lineEmail = null;
    target.tvCancel = null;

    // Listeners are removed before the view references are dropped, so the views no longer hold
    // the anonymous listeners that reference the dialog.
    llBackView.setOnClickListener(null);
    llBackView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
