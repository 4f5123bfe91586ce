/*
 * Bottom-anchored dialog that inflates an add-friend form and lets ButterKnife bind its fields and
 * click handler. Tapping the back row or the cancel text closes it. The window is sized in
 * onCreate, after the content is set, so the layout parameters apply to the created window.
 */
package com.zalmerix.exhibition.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalmerix.exhibition.R;

public class AddFriendDialog extends Dialog {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.cl_top)
    ConstraintLayout clTop;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.line_name)
    View lineName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_sign_in_international_code)
    TextView tvSignInInternationalCode;
    @BindView(R.id.et_sign_in_mobile)
    EditText etSignInMobile;
    @BindView(R.id.line_phone)
    View linePhone;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.line_email)
    View lineEmail;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    private final Context context;
    public AddFriendDialog(@NonNull Context context) {
        super(context, R.style.LoginDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content must be set before ButterKnife.bind, which looks up the annotated views in
        // the dialog's window and fails on any missing id.
        setContentView(R.layout.dialog_addfriend);
        ButterKnife.bind(this);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM); //此处可以设置dialog显示的位置
        // Full width and 70% of the display height, truncated to whole pixels: a 2340 px tall
        // display gives a 1638 px dialog.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, (int) (window.getWindowManager().getDefaultDisplay().getHeight() * 0.7)); //宽高可设置具体大小

    }


    @OnClick({R.id.ll_back, R.id.tv_cancel})
    public void onViewClicked(View view) {
        // Back and cancel both just dismiss; any other id passed in is ignored.
        switch (view.getId()) {
            case R.id.ll_back:
                dismiss();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }
}
