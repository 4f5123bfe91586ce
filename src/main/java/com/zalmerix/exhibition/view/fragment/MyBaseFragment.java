/*
 * Base fragment for most screens. It inflates and binds the subclass layout, keeps the Unbinder so
 * the bindings can be released in onDestroyView, and creates a loading dialog once the activity is
 * available. It then calls initView, initEvent, observeViewModel and loadData in that order.
 * Subclasses use showLoading and hideLoading around work, and isNotLogin to stop an action and
 * prompt for login.
 */
package com.zalmerix.exhibition.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalmerix.exhibition.view.widget.LoadingBlackDialog;
import com.zalmerix.exhibition.view.widget.LoginDialog;
import com.zalmerix.exhibition.viewmodel.LoginViewModel;
import com.zalmerix.exhibition.viewmodel.utils.SharedPreferencesUtils;

public abstract class MyBaseFragment extends Fragment {
    protected FragmentActivity mContext;
    private LoadingBlackDialog loadingBlackDialog;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView, pairing each
     * bind with one unbind.
     */
    private Unbinder unbinder;

    /** 初始化布局文件 */
    protected abstract int initLayoutId();

    /** 初始化点击事件 */
    protected abstract void initEvent();

    /** 对视图初始化 */
    protected abstract void initView();
    /** 初始加载数据 */
    protected abstract void loadData();

    /** 观察 ViewModel */
    protected abstract void observeViewModel();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(initLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mContext = getActivity();
        // The dialog is created before the hooks, so loadData can already call showLoading.
        loadingBlackDialog = new LoadingBlackDialog(mContext);
        initView();
        initEvent();
        observeViewModel();
        // Data is requested last, after observeViewModel, so observers are registered before any
        // result arrives.
        loadData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields. Calling unbind a second time on the same binding throws
        // IllegalStateException.
        unbinder.unbind();
    }

    public void showLoading(){
        // No-op before onActivityCreated, while the dialog is still null, and when the dialog is
        // already showing.
        if (loadingBlackDialog != null && !loadingBlackDialog.isShowing())
        loadingBlackDialog.showLoading();
    }

    public void hideLoading(){
        if (loadingBlackDialog != null && loadingBlackDialog.isShowing())
        loadingBlackDialog.hideLoading();
    }

    /**
     * Returns true and opens a login dialog when the stored ID is "-1". Otherwise it returns false
     * and shows nothing, so callers proceed only on false.
     */
    public boolean isNotLogin(LoginViewModel loginViewModel){
        // ID 为 "-1" 表示未登录
        if ("-1".equals(SharedPreferencesUtils.INSTANCE.getID())){
            LoginDialog loginDialog = new LoginDialog(mContext,true);
            // 设置登录按钮监听
            loginDialog.setLoginClickListener(new LoginDialog.OnItemClickListener() {
                @Override
                public void OnItemClick(String account, String password) {
                    // 请求登录
                    loginViewModel.loginInPwd(account,password);
                }
            });
            loginDialog.show();
            return true;
        }
        return false;
    }
}
