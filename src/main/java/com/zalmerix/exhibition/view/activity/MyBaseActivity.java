package com.zalmerix.exhibition.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.zalmerix.exhibition.view.widget.LoadingBlackDialog;
import com.zalmerix.exhibition.view.widget.LoginDialog;
import com.zalmerix.exhibition.viewmodel.LoginViewModel;
import com.zalmerix.exhibition.viewmodel.utils.SharedPreferencesUtils;

/**
 * Base for the native screens: during super.onCreate it runs initView (which sets the content
 * view; the views are bound right there), initEvent, observeViewModel and loadData in that order,
 * the same order as MyBaseFragment. It also offers the loading dialog, the status bar icon colour
 * and the login check.
 */
public abstract class MyBaseActivity extends BaseActivity {
    private LoadingBlackDialog loadingBlackDialog;

    /** 对视图初始化，在这里设置布局 */
    protected abstract void initView();

    /** 初始化点击事件 */
    protected abstract void initEvent();

    /** 观察 ViewModel */
    protected abstract void observeViewModel();

    /** 初始加载数据 */
    protected abstract void loadData();

    @Override
    protected void init() {
        loadingBlackDialog = new LoadingBlackDialog(this);
        initView();
        initEvent();
        observeViewModel();
        loadData();
    }

    /**
     * Binds the annotated views as soon as the layout is set, so initView can use them right
     * after its setContentView call.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        ButterKnife.bind(this);
    }

    public void showLoading() {
        if (loadingBlackDialog != null && !loadingBlackDialog.isShowing())
            loadingBlackDialog.showLoading();
    }

    public void hideLoading() {
        if (loadingBlackDialog != null && loadingBlackDialog.isShowing())
            loadingBlackDialog.hideLoading();
    }

    /** 状态栏深色图标（用于浅色背景） */
    public void setStatusBarDark() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /** 状态栏浅色图标（用于深色背景） */
    public void setStatusBarLight() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    /**
     * Returns true and opens the login dialog when the stored ID is "-1"; callers stop their
     * action on true.
     */
    public boolean isNotLogin(LoginViewModel loginViewModel) {
        // ID 为 "-1" 表示未登录
        if ("-1".equals(SharedPreferencesUtils.INSTANCE.getID())) {
            LoginDialog loginDialog = new LoginDialog(mContext, true);
            loginDialog.setLoginClickListener((account, password) -> loginViewModel.loginInPwd(account, password));
            loginDialog.show();
            return true;
        }
        return false;
    }
}
