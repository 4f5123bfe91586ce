/*
 * Company home page. A header block padded below the status bar sits above a TabLayout with six
 * labels and an AutoHeightViewPager holding the six fragments from CompanyFragmentFactory, inside
 * an AppBarLayout and CoordinatorLayout. Tabs and pages are kept in step by two listeners: picking
 * a tab moves the pager without animation, and settling on a page selects its tab. As the app bar
 * collapses, the header fades from opaque to transparent over its own height, which is measured
 * after the first layout. onViewClicked handles clicks on the search bar, back button and
 * category-search entry.
 */
package com.zalmerix.exhibition.view.activity.homeactivity.companypager;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.view.activity.MyBaseActivity;
import com.zalmerix.exhibition.view.adapter.main.MainVpAdapter;
import com.zalmerix.exhibition.view.fragment.MyBaseFragment;
import com.zalmerix.exhibition.view.widget.AutoHeightViewPager;
import com.zalmerix.exhibition.viewmodel.utils.Utils;

import java.util.ArrayList;

//企业主页
public class CompanyPagerActivity extends MyBaseActivity {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.et_search_home)
    TextView etSearchHome;
    @BindView(R.id.cl_search_bg)
    ConstraintLayout clSearchBg;
    @BindView(R.id.cl_title)
    ConstraintLayout clTitle;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_address)
    ImageView ivAddress;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_num_focus)
    TextView tvNumFocus;
    @BindView(R.id.tv_focus)
    TextView tvFocus;
    @BindView(R.id.cl_top)
    ConstraintLayout clTop;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.abl_title)
    AppBarLayout ablTitle;
    @BindView(R.id.viewpager)
    AutoHeightViewPager viewpager;
    @BindView(R.id.coordinator)
    CoordinatorLayout coordinator;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.ll_kindsearch)
    LinearLayout llKindsearch;
    private MainVpAdapter vpAdapter;
    /**
     * Position of the most recently selected tab, written by onTabSelected.
     */
    private int index;
    /**
     * Header height in pixels, recorded once after the first layout and used as the divisor for
     * the fade. It stays 0 until then.
     */
    private int topHeight;
    private int statusBarHeight;
    /**
     * The same list object CompanyFragmentFactory keeps statically, so another getFragments call
     * empties and refills it under this pager's adapter.
     */
    private ArrayList<com.zalmerix.exhibition.view.fragment.MyBaseFragment> fragments;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_companypager);
        //适配全面屏手机的底部出现横条
        if(Utils.getNavHeight(CompanyPagerActivity.this)!=0){
            // Runs only when Utils.getNavHeight is non-zero. Otherwise the translucent-navigation
            // flag is kept.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        setStatusBarLight();

//        初始化statusbar高度
        statusBarHeight = Utils.getStatusBarHeight(mContext);
        //设置顶栏padding
        clTop.setPadding(0,statusBarHeight,0,0);

        //创建FragmentPagerAdapter
        fragments = CompanyFragmentFactory.getFragments();
        // The adapter receives the shared six-item list, and its positions line up with the six
        // tabs added next.
        vpAdapter = new MainVpAdapter(getSupportFragmentManager(), fragments);
        viewpager.setAdapter(vpAdapter);
        // Tabs are added by hand rather than linked to the pager, which is why initEvent needs
        // listeners in both directions to keep them aligned.
        setTextLayout();

        // The listener removes itself on its first callback, so topHeight is read once, after
        // clTop has a real measured height.
        clTop.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //记录头部高度，用于计算顶栏透明度
                clTop.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                topHeight = clTop.getHeight();
            }
        });
    }

    private void setTextLayout() {
        // The loop bound of 6 must match the six fragments from CompanyFragmentFactory. Tab i's
        // label names the i-th fragment, so a tab added or moved here needs the same change there.
        for(int i=0;i<6;i++){
            TabLayout.Tab tab = tablayout.newTab();
            switch (i){
                case 0:
                    tab.setText("首页");
                    break;
                case 1:
                    tab.setText("展品");
                    break;
                case 2:
                    tab.setText("企业介绍");
                    break;
                case 3:
                    tab.setText("企业动态");
                    break;
                case 4:
                    tab.setText("历史直播");
                    break;
                case 5:
                    tab.setText("企业名片");
                    break;
            }
            tablayout.addTab(tab);
        }
    }

    @Override
    protected void initEvent() {
        //滑动头部，设置顶栏透明度
        ablTitle.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when fully expanded and turns negative as the bar collapses,
                // so negating it gives the distance scrolled.
                int totalScrollRange = -verticalOffset;
                try {
                    // With topHeight 400, an offset of -100 gives 100, then d = 0.25 and alpha
                    // 0.75. An offset of -400 gives alpha 0, and anything past that also gives 0.
                    // While topHeight is still 0, any scroll above 0 falls to the last branch and
                    // hides the header.
                    if (totalScrollRange <= 0) {
                        clTop.setAlpha(1);
                    } else if (totalScrollRange > 0 && totalScrollRange <= topHeight) {
                        double d = totalScrollRange / (double)(topHeight);
                        // Converts the double ratio to a Float through its decimal string, then
                        // subtracts it from 1 to get the alpha.
                        Float distanceR = Float.parseFloat(String.valueOf(d));
                        Float distanceZ = Float.parseFloat("1") - distanceR;
                        clTop.setAlpha(distanceZ);
                    } else if (totalScrollRange > topHeight) {
                        clTop.setAlpha(0);
                    }
                } catch (NullPointerException e) {
                    // Only logs the exception, so the header keeps the alpha it had before this
                    // callback.
                    e.printStackTrace();
                }
            }
        });
        //选择标签，显示对应页面
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                index = tab.getPosition();
                // Passing false jumps straight to the page without a smooth-scroll animation.
                viewpager.setCurrentItem(index,false);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        //viewpager切换
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Asks for a new layout pass so the pager is measured again for the newly selected
                // page.
                viewpager.requestLayout();
                TabLayout.Tab tab = tablayout.getTabAt(i);
                // Selects the tab only if it is not already selected. Selecting it fires
                // onTabSelected, which then targets the page that is already current, so the pair
                // does not keep calling each other.
                if (tab != null && !tab.isSelected()) {
                    tab.select();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Besides filling the @BindView fields, the binding class attaches the @OnClick handler to
        // the three clickable views.
        ButterKnife.bind(CompanyPagerActivity.this);
    }

    @Override
    protected void observeViewModel() { }

    /**
     * Dispatches on the clicked view's id. Only these three ids are wired here, and any other id
     * falls through with no action.
     */
    @OnClick({R.id.cl_search_bg, R.id.ll_back, R.id.ll_kindsearch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cl_search_bg:
                startActivity(new Intent(mContext, CompanySearchActivity.class));
                break;
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_kindsearch:
                // Opens the two-level category screen with no extras.
                startActivity(new Intent(mContext, CompanyKindSearchActivity.class));
                break;
        }
    }
}
