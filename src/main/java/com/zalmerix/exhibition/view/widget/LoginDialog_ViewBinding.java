/*
 * Binds the login dialog's sign-in and register widgets by looking each one up by id in a source
 * view and storing it in the matching LoginDialog field. Four of those views also get a click
 * listener that forwards to the dialog's onViewClicked. The binding keeps the dialog and those
 * four views so that unbind can later null every field and detach the listeners. The constructor
 * is meant to run once, after the dialog's content exists. unbind can be called only once: a
 * second call throws.
 */
package com.zalmerix.exhibition.view.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalmerix.exhibition.R;

public class LoginDialog_ViewBinding implements Unbinder {
  /**
   * Holds the dialog from construction until unbind, which sets it to null; that null is how a
   * repeated unbind is detected.
   */
  private LoginDialog target;

  /**
   * Each of these four fields keeps a clickable view apart from the dialog's own field. unbind can
   * then remove the listener even after it has nulled the dialog's fields.
   */
  private View ivPasswordVisibleView;

  private View tvSignInView;

  private View tvPasswordLoginView;

  private View ivSignInCloseView;

  /**
   * Searches the dialog's window decor view. The dialog's content must already be set, or the
   * required lookups below fail.
   */
  public LoginDialog_ViewBinding(LoginDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a wrong view type makes the library throw. The
   * quoted description in each call names the field, and the method where one is bound, in that
   * error.
   */
  public LoginDialog_ViewBinding(final LoginDialog target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a click listener, so the same instance is
    // cast into the field and later gets the listener.
    View view;
    target.tvSignInTitle = Utils.findRequiredViewAsType(source, R.id.tv_sign_in_title, "field 'tvSignInTitle'", TextView.class);
    target.tvSignInInternationalCode = Utils.findRequiredViewAsType(source, R.id.tv_sign_in_international_code, "field 'tvSignInInternationalCode'", TextView.class);
    target.etSignInMobile = Utils.findRequiredViewAsType(source, R.id.et_sign_in_mobile, "field 'etSignInMobile'", EditText.class);
    target.tvGetCaptcha = Utils.findRequiredViewAsType(source, R.id.tv_get_captcha, "field 'tvGetCaptcha'", TextView.class);
    target.llPhoneNumber = Utils.findRequiredViewAsType(source, R.id.ll_phone_number, "field 'llPhoneNumber'", LinearLayout.class);
    // The dividers are stored as plain View, so no type cast is applied to them.
    target.vDivider1 = Utils.findRequiredView(source, R.id.v_divider1, "field 'vDivider1'");
    target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'etVerificationCode'", EditText.class);
    target.vDivider2 = Utils.findRequiredView(source, R.id.v_divider2, "field 'vDivider2'");
    target.clSignInCode = Utils.findRequiredViewAsType(source, R.id.cl_sign_in_code, "field 'clSignInCode'", ConstraintLayout.class);
    target.etMobileEmail = Utils.findRequiredViewAsType(source, R.id.et_mobile_email, "field 'etMobileEmail'", EditText.class);
    target.tvForgotPassword = Utils.findRequiredViewAsType(source, R.id.tv_forgot_password, "field 'tvForgotPassword'", TextView.class);
    target.llAccount = Utils.findRequiredViewAsType(source, R.id.ll_account, "field 'llAccount'", LinearLayout.class);
    target.vDivider3 = Utils.findRequiredView(source, R.id.v_divider3, "field 'vDivider3'");
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    // Lookup and cast are split here, unlike the plain fields, because the uncast view is also
    // kept for unbind and used as the listener host.
    view = Utils.findRequiredView(source, R.id.iv_password_visible, "field 'ivPasswordVisible' and method 'onViewClicked'");
    target.ivPasswordVisible = Utils.castView(view, R.id.iv_password_visible, "field 'ivPasswordVisible'", ImageView.class);
    ivPasswordVisibleView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled. It passes the clicked view on, so onViewClicked must tell the four sources apart by
    // the view's id. The anonymous class captures the final target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llPassword = Utils.findRequiredViewAsType(source, R.id.ll_password, "field 'llPassword'", LinearLayout.class);
    target.vDivider4 = Utils.findRequiredView(source, R.id.v_divider4, "field 'vDivider4'");
    target.clSignInPassword = Utils.findRequiredViewAsType(source, R.id.cl_sign_in_password, "field 'clSignInPassword'", ConstraintLayout.class);
    target.llSignInParent = Utils.findRequiredViewAsType(source, R.id.ll_sign_in_parent, "field 'llSignInParent'", LinearLayout.class);
    // Same find, cast, keep and listen pattern as the password-visibility icon, here for the
    // sign-in button.
    view = Utils.findRequiredView(source, R.id.tv_sign_in, "field 'tvSignIn' and method 'onViewClicked'");
    target.tvSignIn = Utils.castView(view, R.id.tv_sign_in, "field 'tvSignIn'", TextView.class);
    tvSignInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern for the switch to password login.
    view = Utils.findRequiredView(source, R.id.tv_password_login, "field 'tvPasswordLogin' and method 'onViewClicked'");
    target.tvPasswordLogin = Utils.castView(view, R.id.tv_password_login, "field 'tvPasswordLogin'", TextView.class);
    tvPasswordLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDoNotHaveAnAccount = Utils.findRequiredViewAsType(source, R.id.tv_do_not_have_an_account, "field 'tvDoNotHaveAnAccount'", TextView.class);
    target.clSignIn = Utils.findRequiredViewAsType(source, R.id.cl_sign_in, "field 'clSignIn'", ConstraintLayout.class);
    target.tvRegisterTitle = Utils.findRequiredViewAsType(source, R.id.tv_register_title, "field 'tvRegisterTitle'", TextView.class);
    target.tvRegisterInternationalCode = Utils.findRequiredViewAsType(source, R.id.tv_register_international_code, "field 'tvRegisterInternationalCode'", TextView.class);
    target.etRegisterUserName = Utils.findRequiredViewAsType(source, R.id.et_register_user_name, "field 'etRegisterUserName'", EditText.class);
    target.llRegisterPhoneNumber = Utils.findRequiredViewAsType(source, R.id.ll_register_phone_number, "field 'llRegisterPhoneNumber'", LinearLayout.class);
    target.vRegisterDivider1 = Utils.findRequiredView(source, R.id.v_register_divider1, "field 'vRegisterDivider1'");
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.llRegisterEmail = Utils.findRequiredViewAsType(source, R.id.ll_register_email, "field 'llRegisterEmail'", LinearLayout.class);
    target.vRegisterDivider2 = Utils.findRequiredView(source, R.id.v_register_divider2, "field 'vRegisterDivider2'");
    target.etRegisterMobile = Utils.findRequiredViewAsType(source, R.id.et_register_mobile, "field 'etRegisterMobile'", EditText.class);
    target.llRegisterMobile = Utils.findRequiredViewAsType(source, R.id.ll_register_mobile, "field 'llRegisterMobile'", LinearLayout.class);
    target.vRegisterDivider3 = Utils.findRequiredView(source, R.id.v_register_divider3, "field 'vRegisterDivider3'");
    target.etRegisterPassword = Utils.findRequiredViewAsType(source, R.id.et_register_password, "field 'etRegisterPassword'", EditText.class);
    target.llRegisterPassword = Utils.findRequiredViewAsType(source, R.id.ll_register_password, "field 'llRegisterPassword'", LinearLayout.class);
    target.vRegisterDivider4 = Utils.findRequiredView(source, R.id.v_register_divider4, "field 'vRegisterDivider4'");
    target.etRegisterIdentity = Utils.findRequiredViewAsType(source, R.id.et_register_identity, "field 'etRegisterIdentity'", EditText.class);
    target.llRegisterIdentity = Utils.findRequiredViewAsType(source, R.id.ll_register_identity, "field 'llRegisterIdentity'", LinearLayout.class);
    target.tvRegister = Utils.findRequiredViewAsType(source, R.id.tv_register, "field 'tvRegister'", TextView.class);
    target.tvAlreadyHaveAnAccount = Utils.findRequiredViewAsType(source, R.id.tv_already_have_an_account, "field 'tvAlreadyHaveAnAccount'", TextView.class);
    target.clRegister = Utils.findRequiredViewAsType(source, R.id.cl_register, "field 'clRegister'", ConstraintLayout.class);
    // Bound last, after every other field, and handled by the same onViewClicked as the other
    // three clickable views.
    view = Utils.findRequiredView(source, R.id.iv_sign_in_close, "field 'ivSignInClose' and method 'onViewClicked'");
    target.ivSignInClose = Utils.castView(view, R.id.iv_sign_in_close, "field 'ivSignInClose'", ImageView.class);
    ivSignInCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginDialog target = this.target;
    // Guards against a second unbind, since after the first one both the target and the kept views
    // are null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding gives up the dialog before the dialog's fields are cleared.
    this.target = null;

    // Nulls every field assigned in the constructor, so the dialog holds no reference to its old
    // views after unbinding.
    target.tvSignInTitle = null;
    target.tvSignInInternationalCode = null;
    target.etSignInMobile = null;
    target.tvGetCaptcha = null;
    target.llPhoneNumber = null;
    target.vDivider1 = null;
    target.etVerificationCode = null;
    target.vDivider2 = null;
    target.clSignInCode = null;
    target.etMobileEmail = null;
    target.tvForgotPassword = null;
    target.llAccount = null;
    target.vDivider3 = null;
    target.etPassword = null;
    target.ivPasswordVisible = null;
    target.llPassword = null;
    target.vDivider4 = null;
    target.clSignInPassword = null;
    target.llSignInParent = null;
    target.tvSignIn = null;
    target.tvPasswordLogin = null;
    target.tvDoNotHaveAnAccount = null;
    target.clSignIn = null;
    target.tvRegisterTitle = null;
    target.tvRegisterInternationalCode = null;
    target.etRegisterUserName = null;
    target.llRegisterPhoneNumber = null;
    target.vRegisterDivider1 = null;
    target.etEmail = null;
    target.llRegisterEmail = null;
    target.vRegisterDivider2 = null;
    target.etRegisterMobile = null;
    target.llRegisterMobile = null;
    target.vRegisterDivider3 = null;
    target.etRegisterPassword = null;
    target.llRegisterPassword = null;
    target.vRegisterDivider4 = null;
    target.etRegisterIdentity = null;
    target.llRegisterIdentity = null;
    target.tvRegister = null;
    target.tvAlreadyHaveAnAccount = null;
    target.clRegister = null;
    target.ivSignInClose = null;

    // Removing each listener drops the anonymous class, and with it the captured dialog, from the
    // view. Only then is the kept reference nulled.
    ivPasswordVisibleView.setOnClickListener(null);
    ivPasswordVisibleView = null;
    tvSignInView.setOnClickListener(null);
    tvSignInView = null;
    tvPasswordLoginView.setOnClickListener(null);
    tvPasswordLoginView = null;
    ivSignInCloseView.setOnClickListener(null);
    ivSignInCloseView = null;
  }
}
