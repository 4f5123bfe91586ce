/*
 * Connects SettingMineActivity's fields and click handling to its layout. Views are looked up by
 * id under a root view. The six clickable views each get a DebouncingOnClickListener that forwards
 * to target.onViewClicked, and each of those views is kept in a field of its own so unbind can
 * detach its listener later. unbind nulls the target's fields and removes those listeners, and a
 * second call throws.
 */
package com.zalmerix.exhibition.view.activity.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalmerix.exhibition.R;

public class SettingMineActivity_ViewBinding implements Unbinder {
  private SettingMineActivity target;

  /**
   * These fields are kept only so unbind can remove the listeners from the same view objects they
   * were attached to.
   */
  private View llBackClick;
  private View clChangePwdClick;
  private View clEditCardClick;
  private View clShieldUsersClick;
  private View clCheckUpdateClick;
  private View tvQuitClick;

  @UiThread
  public SettingMineActivity_ViewBinding(SettingMineActivity target) {
    // The decor view serves as the lookup root, so the activity's content must already be set when
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingMineActivity_ViewBinding(final SettingMineActivity target, View source) {
    this.target = target;

    View view;
    // For a clickable view, the lookup and the cast are separate steps. The View is found once,
    // cast into the target's field, stored for unbind, and then given its listener.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackClick = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one. A fast double tap therefore cannot run onViewClicked twice, for example opening
    // the change-password screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvTitle, clTitle and line1 take part in no click handling, so a plain typed lookup is enough
    // for them.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.clTitle = Utils.findRequiredViewAsType(source, R.id.cl_title, "field 'clTitle'", ConstraintLayout.class);
    target.line1 = Utils.findRequiredView(source, R.id.line_1, "field 'line1'");
    view = Utils.findRequiredView(source, R.id.cl_change_pwd, "field 'clChangePwd' and method 'onViewClicked'");
    target.clChangePwd = Utils.castView(view, R.id.cl_change_pwd, "field 'clChangePwd'", ConstraintLayout.class);
    clChangePwdClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_edit_card, "field 'clEditCard' and method 'onViewClicked'");
    target.clEditCard = Utils.castView(view, R.id.cl_edit_card, "field 'clEditCard'", ConstraintLayout.class);
    clEditCardClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_shield_users, "field 'clShieldUsers' and method 'onViewClicked'");
    target.clShieldUsers = Utils.castView(view, R.id.cl_shield_users, "field 'clShieldUsers'", ConstraintLayout.class);
    clShieldUsersClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_check_update, "field 'clCheckUpdate' and method 'onViewClicked'");
    target.clCheckUpdate = Utils.castView(view, R.id.cl_check_update, "field 'clCheckUpdate'", ConstraintLayout.class);
    clCheckUpdateClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvVersion only receives a field. It is not in the click set, so no listener is attached.
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_quit, "field 'tvQuit' and method 'onViewClicked'");
    target.tvQuit = Utils.castView(view, R.id.tv_quit, "field 'tvQuit'", TextView.class);
    tvQuitClick = view;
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
    SettingMineActivity target = this.target;
    // Calling unbind a second time throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.tvTitle = null;
    target.clTitle = null;
    target.line1 = null;
    target.clChangePwd = null;
    target.clEditCard = null;
    target.clShieldUsers = null;
    target.clCheckUpdate = null;
    target.tvVersion = null;
    target.tvQuit = null;

    // The listeners are removed as well as the fields being nulled. Each anonymous listener
    // captures target, so after unbind the views can no longer call back into the activity.
    llBackClick.setOnClickListener(null);
    llBackClick = null;
    clChangePwdClick.setOnClickListener(null);
    clChangePwdClick = null;
    clEditCardClick.setOnClickListener(null);
    clEditCardClick = null;
    clShieldUsersClick.setOnClickListener(null);
    clShieldUsersClick = null;
    clCheckUpdateClick.setOnClickListener(null);
    clCheckUpdateClick = null;
    tvQuitClick.setOnClickListener(null);
    tvQuitClick = null;
  }
}
