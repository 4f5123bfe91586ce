/*
 * Change-password screen. ButterKnife binds the title bar and the phone, old, new and confirm
 * password rows; initView sets the layout, adjusts for the system bars and fills in the title; and
 * onViewClicked closes the screen from the back row. The view-model, event and data hooks from
 * MyBaseActivity are left empty.
 */
package com.zalmerix.exhibition.view.activity.mine;

import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.view.activity.MyBaseActivity;
import com.zalmerix.exhibition.viewmodel.utils.Utils;

/**
 * 修改密码
 */
public class ChangePwdMineActivity extends MyBaseActivity {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.cl_title)
    ConstraintLayout clTitle;
    @BindView(R.id.line_1)
    View line1;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    /**
     * The phone row is bound as a TextView, not an EditText.
     */
    @BindView(R.id.et_phone)
    TextView etPhone;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.tv_oldpwd)
    TextView tvOldpwd;
    @BindView(R.id.et_oldpwd)
    EditText etOldpwd;
    @BindView(R.id.line3)
    View line3;
    @BindView(R.id.tv_newpwd)
    TextView tvNewpwd;
    @BindView(R.id.et_newpwd)
    EditText etNewpwd;
    @BindView(R.id.line4)
    View line4;
    @BindView(R.id.tv_confirmpwd)
    TextView tvConfirmpwd;
    @BindView(R.id.et_confirmpwd)
    EditText etConfirmpwd;
    @BindView(R.id.line5)
    View line5;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    @Override
    protected void observeViewModel() {

    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_changepwd_mine);
        //判断虚拟按键是否显示出来
        int navgationBarHeight = Utils.getNavHeight(ChangePwdMineActivity.this);
        // A height of zero means there is no on-screen navigation bar. Otherwise, clearing
        // translucent navigation keeps content from drawing under that bar.
        if (navgationBarHeight != 0) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        //设置StatusBar高度
        int height = Utils.getStatusBarHeight(mContext);
        // clTitle is read right after setContentView, so the view bindings must already be in
        // place here. The title bar's top margin becomes the status-bar height.
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) clTitle.getLayoutParams();
        lp.topMargin = height;
        setTiteText();
    }

    private void setTiteText() {
        // The title is a fixed literal rather than a string resource.
        tvTitle.setText("修改密码");

    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void loadData() {

    }

    @OnClick({R.id.ll_back, R.id.tv_submit})
    public void onViewClicked(View view) {
        // The binding routes both ids here, but only ll_back has a case, and that case finishes
        // the activity.
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
        }
    }
}
