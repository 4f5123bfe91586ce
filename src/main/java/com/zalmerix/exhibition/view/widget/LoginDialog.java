/*
 * Bottom-anchored sign-in dialog that collects an account and password and hands them to a single
 * registered listener. ButterKnife binds the layout's views and routes the four clickable views to
 * onViewClicked. That handler closes the dialog, switches between the code and password panels,
 * toggles password masking, or validates the input and submits it. isPhoneLogin and dontSeePwd
 * keep the toggle states between clicks. When the dialog is created, the saved user name, if any,
 * is prefilled in the account field.
 */
package com.zalmerix.exhibition.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.viewmodel.utils.SharedPreferencesUtils;
import com.zalmerix.exhibition.viewmodel.utils.ToastUtils;

public class LoginDialog extends Dialog {

    /**
     * Single receiver of submitted credentials; it may stay null, in which case signing in just
     * closes the dialog.
     */
    private OnItemClickListener onItemClickListener;
    private final Context context;
    /**
     * Tracks which sign-in panel was last selected; it starts true, but showPhoneLogin does not
     * run until the first switch tap, so the layout decides the first panel shown.
     */
    private boolean isPhoneLogin = true;
    /**
     * True while the password field is masked; it is flipped by the eye icon.
     */
    private boolean dontSeePwd = true;
    @BindView(R.id.ll_sign_in_parent)
    LinearLayout llSignInParent;
    @BindView(R.id.iv_sign_in_close)
    ImageView ivSignInClose;
    @BindView(R.id.cl_sign_in)
    ConstraintLayout clSignIn;
    @BindView(R.id.tv_sign_in_title)
    TextView tvSignInTitle;
    @BindView(R.id.tv_sign_in_international_code)
    TextView tvSignInInternationalCode;
    @BindView(R.id.et_sign_in_mobile)
    EditText etSignInMobile;
    @BindView(R.id.v_divider1)
    View vDivider1;
    @BindView(R.id.tv_get_captcha)
    TextView tvGetCaptcha;
    @BindView(R.id.v_divider2)
    View vDivider2;
    @BindView(R.id.et_verification_code)
    EditText etVerificationCode;
    @BindView(R.id.cl_sign_in_code)
    ConstraintLayout clSignInCode;
    @BindView(R.id.v_divider3)
    View vDivider3;
    @BindView(R.id.et_mobileEmail)
    EditText etMobileEmail;
    @BindView(R.id.v_divider4)
    View vDivider4;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.iv_password_visible)
    ImageView ivPasswordVisible;
    @BindView(R.id.tv_forgot_password)
    TextView tvForgotPassword;
    @BindView(R.id.tv_do_not_have_an_account)
    TextView tvDoNotHaveAnAccount;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.tv_sign_in)
    TextView tvSignIn;
    @BindView(R.id.cl_sign_in_password)
    ConstraintLayout clSignInPassword;
    @BindView(R.id.cl_register)
    ConstraintLayout clRegister;
    @BindView(R.id.tv_register_title)
    TextView tvRegisterTitle;
    @BindView(R.id.tv_register_international_code)
    TextView tvRegisterInternationalCode;
    @BindView(R.id.et_register_mobile)
    EditText etRegisterMobile;
    @BindView(R.id.v_register_divider1)
    View vRegisterDivider1;
    @BindView(R.id.tv_already_have_an_account)
    TextView tvAlreadyHaveAnAccount;
    @BindView(R.id.v_register_divider2)
    View vRegisterDivider2;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.v_register_divider3)
    View vRegisterDivider3;
    @BindView(R.id.et_register_user_name)
    EditText etRegisterUserName;
    @BindView(R.id.v_register_divider4)
    View vRegisterDivider4;
    @BindView(R.id.et_register_password)
    EditText etRegisterPassword;
    @BindView(R.id.et_register_identity)
    EditText etRegisterIdentity;
    @BindView(R.id.ll_phone_number)
    LinearLayout llPhoneNumber;
    @BindView(R.id.ll_account)
    LinearLayout llAccount;
    @BindView(R.id.ll_password)
    LinearLayout llPassword;
    @BindView(R.id.tv_password_login)
    TextView tvPasswordLogin;
    @BindView(R.id.ll_register_phone_number)
    LinearLayout llRegisterPhoneNumber;
    @BindView(R.id.ll_register_email)
    LinearLayout llRegisterEmail;
    @BindView(R.id.ll_register_password)
    LinearLayout llRegisterPassword;
    @BindView(R.id.ll_register_identity)
    LinearLayout llRegisterIdentity;
    @BindView(R.id.ll_register_mobile)
    LinearLayout llRegisterMobile;

    /**
     * isGeneral picks the LoginDialog style and false picks OnlyExitDialog; the context is kept
     * for loading the eye icons.
     */
    public LoginDialog(Context context, boolean isGeneral) {
        super(context, isGeneral ? R.style.LoginDialog : R.style.OnlyExitDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_login_new);
        // Binding must follow setContentView, because the @BindView fields and the @OnClick
        // handler are looked up in that layout.
        ButterKnife.bind(this);
        //设置弹窗尺寸
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        Display d = window.getWindowManager().getDefaultDisplay();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Height is 70% of the display height, e.g. a 2000 px tall display gives 1400 px; with
        // full width and bottom gravity, the dialog sits along the bottom edge.
        lp.height = (int) (d.getHeight() * 0.7);
        window.setAttributes(lp);

        // An empty or missing saved name leaves the account field as the layout sets it.
        String name = SharedPreferencesUtils.INSTANCE.getUSER_NAME();
        if (!TextUtils.isEmpty(name)) {
            etMobileEmail.setText(name);
        }
    }

    @OnClick({R.id.iv_sign_in_close, R.id.tv_sign_in, R.id.tv_password_login, R.id.iv_password_visible})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_sign_in_close:
                this.dismiss();
                break;
            case R.id.tv_password_login:
                // The flag flips first and the panels are redrawn afterwards, so showPhoneLogin
                // reads the new state; the first tap goes from true to false and shows the code
                // panel.
                isPhoneLogin = !isPhoneLogin;
                showPhoneLogin();
                break;
            case R.id.tv_sign_in://登录
                // Sign-in always reads the account and password fields, whichever panel is
                // showing, and trims surrounding spaces.
                String userName = etMobileEmail.getText().toString().trim();
                String nPwd = etPassword.getText().toString().trim();
                // Input that is blank after trimming stops here with a toast, and the dialog stays
                // open.
                if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(nPwd)) {
                    ToastUtils.showShortToast("账号密码不能为空");
                    return;
                }
                if (onItemClickListener != null) {
                    // The listener gets the trimmed values before the dialog closes; without a
                    // listener the dialog still closes.
                    onItemClickListener.OnItemClick(userName, nPwd);
                }
                this.dismiss();
                break;

            case R.id.iv_password_visible:
                // Example: starting masked, one tap sets false, shows the visible icon and reveals
                // the text; a second tap masks it again.
                dontSeePwd = !dontSeePwd;
                ivPasswordVisible.setImageDrawable(context.getResources().getDrawable(dontSeePwd ? R.drawable.vector_drawable_invisible
                        : R.drawable.vector_drawable_visible));
                if (dontSeePwd) {
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    // HideReturnsTransformationMethod shows the characters as typed.
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                break;

        }
    }

    //显示登录界面(手机号和用户名两种)
    private void showPhoneLogin() {
        // True shows the password panel and labels the switch with the phone-number option; false
        // shows the code panel and labels it with the account-and-password option.
        if (isPhoneLogin) {
            clSignInCode.setVisibility(View.GONE);
            clSignInPassword.setVisibility(View.VISIBLE);
            tvPasswordLogin.setText("手机号登录");
        } else {
            clSignInCode.setVisibility(View.VISIBLE);
            clSignInPassword.setVisibility(View.GONE);
            tvPasswordLogin.setText("账号密码登录");
        }
    }


    /**
     * Callback that receives the trimmed, non-empty account and password from a sign-in tap.
     */
    public interface OnItemClickListener {
        void OnItemClick(String userName, String nPwd);
    }

    /**
     * Replaces any earlier listener; null is allowed and simply turns the callback off.
     */
    public void setLoginClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
