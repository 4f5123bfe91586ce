/*
 * Shows a second main screen with four animated Lottie tabs over the same kind of fragment pager.
 * initView inflates activity_home_, attaches the factory's fragments and selects home. initEvent
 * moves the pager when a tab is checked. There is no login check or view model.
 */
package com.zalmerix.exhibition.view.activity;

import android.view.View;

import butterknife.BindView;

import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.view.adapter.main.MainVpAdapter;
import com.zalmerix.exhibition.view.fragment.MainFragmentFactory;
import com.zalmerix.exhibition.view.fragment.MyBaseFragment;
import com.zalmerix.exhibition.view.widget.LottieRadioButton;
import com.zalmerix.exhibition.view.widget.LottieRadioGroup;
import com.zalmerix.exhibition.view.widget.NoScrollViewPager;

import java.util.ArrayList;

public class HomeActivity_ extends MyBaseActivity  {

    @BindView(R.id.vp_main)
    NoScrollViewPager vpMain;
    @BindView(R.id.rb_consult)
    LottieRadioButton rbConsult;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.rb_home)
    LottieRadioButton rbHome;
    @BindView(R.id.rb_dynamic)
    LottieRadioButton rbDynamic;
    @BindView(R.id.rb_message)
    LottieRadioButton rbMessage;
    @BindView(R.id.rg_main)
    LottieRadioGroup rgMain;

    /**
     * Only the first four pages are reached: home 0, dynamic 1, message 2, consult 3. The factory
     * list must hold at least four fragments in that order.
     */
    private ArrayList<MyBaseFragment> fragments;
    private MainVpAdapter vpAdapter;
    private boolean isChecked = false;

    /**
     * 初始化视图
     */
    @Override
    protected void initView() {
        setContentView(R.layout.activity_home_);
        //获取模块数据
        fragments = MainFragmentFactory.getFragments();
        //设置适配器
        vpAdapter = new MainVpAdapter(getSupportFragmentManager(), fragments);
        vpMain.setAdapter(vpAdapter);
        //默认选中首页
        rgMain.check(R.id.rb_home);
    }



    /**
     * 初始化事件
     */
    @Override
    protected void initEvent() {

        // Uses LottieRadioGroup's own listener type, not RadioGroup's. Pages change without
        // animation, and an id that matches no case leaves the page as it is.
        rgMain.setOnCheckedChangeListener(new LottieRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(LottieRadioGroup group, int checkedId) {
                //点击RadioButton之后会显示那一个fragment
                switch (checkedId) {

                    case R.id.rb_dynamic:
                        vpMain.setCurrentItem(1, false);
                        break;
                    case R.id.rb_message:
                        // The message tab calls clickSmell before the pager moves to page 2.
                        clickSmell();
                        vpMain.setCurrentItem(2, false);
                        break;
                    case R.id.rb_consult:
                        vpMain.setCurrentItem(3, false);
                        break;
                    case R.id.rb_home:
                        vpMain.setCurrentItem(0, false);
                        break;
                }
            }
        });
    }

    @Override
    protected void observeViewModel() {

    }
    @Override
    protected void loadData() {

    }


    private void clickSmell() {
    }

}
