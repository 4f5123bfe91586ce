/*
 * Base fragment that inflates the layout id a subclass returns and binds its annotated views with
 * ButterKnife, then, once the host activity exists, stores it in mContext and runs the subclass
 * hooks initView, initEvent and observeViewModel in that order.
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

public abstract class HomeGoodsBaseFragment extends Fragment {
    /**
     * Null until onActivityCreated. It is assigned before the hooks run, so any hook can use it as
     * a Context.
     */
    protected FragmentActivity mContext;

    /** 初始化控件 */
    protected abstract void initView();

    /** 初始化监听器 */
    protected abstract void initEvent();

    /** 初始化布局文件 */
    protected abstract int initLayoutId();

    /** 对数据的观察 */
    protected abstract void observeViewModel();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View v = inflater.inflate(initLayoutId(), container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mContext = getActivity();
        // Views are set up before listeners are attached, and listeners before observers start
        // delivering data.
        initView();
        initEvent();
        observeViewModel();
    }

}
