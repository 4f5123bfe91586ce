/*
 * A settings screen that opens the change-password and blocked-users screens and handles logout.
 * All clicks arrive at the annotated onViewClicked method. The logout entry shows a confirmation
 * dialog, and the dialog's callback asks MineFrgViewModel to log out. The loginOut LiveData
 * observer then overwrites the stored app ID, token and user ID with "-1" and closes the screen.
 */
package com.zalmerix.exhibition.view.activity.mine;

import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.model.bean.minefragment.LoginOutMineBean;
import com.zalmerix.exhibition.view.activity.MyBaseActivity;
import com.zalmerix.exhibition.view.widget.SimpleCustomDialog;
import com.zalmerix.exhibition.viewmodel.MineFrgViewModel;
import com.zalmerix.exhibition.viewmodel.utils.SharedPreferencesUtils;
import com.zalmerix.exhibition.viewmodel.utils.Utils;

public class SettingMineActivity extends MyBaseActivity {


    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.cl_title)
    ConstraintLayout clTitle;
    @BindView(R.id.line_1)
    View line1;
    @BindView(R.id.cl_change_pwd)
    ConstraintLayout clChangePwd;
    @BindView(R.id.cl_edit_card)
    ConstraintLayout clEditCard;
    @BindView(R.id.cl_shield_users)
    ConstraintLayout clShieldUsers;
    @BindView(R.id.cl_check_update)
    ConstraintLayout clCheckUpdate;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.tv_quit)
    TextView tvQuit;

    private MineFrgViewModel mineFrgViewModel;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_setting_mine);

        // Translucent navigation is cleared only when a navigation bar height is reported, so the
        // layout is not drawn beneath that bar.
        if (Utils.getNavHeight(this) != 0) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        // Moves the title bar below the status bar by setting its top margin to the status bar
        // height.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) clTitle.getLayoutParams();
        layoutParams.topMargin = Utils.getStatusBarHeight(mContext);

        setTiteText();
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void loadData() {

    }

    private void setTiteText() {
        tvTitle.setText("设置");
    }

    @Override
    protected void observeViewModel() {
        mineFrgViewModel = new ViewModelProvider(this).get(MineFrgViewModel.class);

        // Any emission of loginOut is treated as a finished logout. The bean's contents are never
        // read, and "-1" is written as the cleared value of each stored credential before the
        // activity finishes.
        mineFrgViewModel.loginOut.observe(this, new Observer<LoginOutMineBean>() {
            @Override
            public void onChanged(LoginOutMineBean loginOutMineBean) {
                SharedPreferencesUtils.INSTANCE.setSdkAppID("-1");
                SharedPreferencesUtils.INSTANCE.setTOKEN("-1");
                SharedPreferencesUtils.INSTANCE.setID("-1");
                finish();
            }
        });
    }

    /**
     * One handler serves every id listed in the annotation, and the switch on view.getId() picks
     * the action. An id added to the annotation also needs a case here, or its clicks fall through
     * silently.
     */
    @OnClick({R.id.ll_back, R.id.cl_change_pwd, R.id.cl_edit_card, R.id.cl_shield_users, R.id.cl_check_update, R.id.tv_quit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.cl_change_pwd:
                startActivity(new Intent(mContext, ChangePwdMineActivity.class));
                break;
            case R.id.cl_edit_card:
                break;
            case R.id.cl_shield_users:
                startActivity(new Intent(mContext, ShieldUsersListActivity.class));
                break;
            case R.id.cl_check_update:
                break;
            case R.id.tv_quit:
                // The dialog's callback ignores the type string it receives. Any onItemClick call
                // starts the logout request, and the observer above reacts to the result.
                SimpleCustomDialog simpleCustomDialog = new SimpleCustomDialog(mContext, "退出登录", "确认退出?");
                simpleCustomDialog.setOnItemClickListener(new SimpleCustomDialog.OnItemClickListener() {
                    @Override
                    public void onItemClick(String type) {
                        mineFrgViewModel.loginOut();
                    }
                });
                simpleCustomDialog.show();
                break;
        }
    }
}
