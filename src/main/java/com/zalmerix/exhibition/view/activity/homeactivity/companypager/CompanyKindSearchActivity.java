/*
 * Two-level company category browser. A first-level RecyclerView and a second-level RecyclerView
 * sit under a status-bar spacer and a search bar. initView sets the layout, window flags, spacer
 * height and both adapters, and initEvent then registers listeners on those adapters. Picking a
 * first-level item relabels the second-level header and refreshes that list. Picking a
 * second-level item opens CompanySearchResultActivity, and tapping the search bar opens
 * CompanySearchActivity.
 */
package com.zalmerix.exhibition.view.activity.homeactivity.companypager;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.view.activity.MyBaseActivity;
import com.zalmerix.exhibition.view.adapter.companypager.CompanyOneKineRvAdapter;
import com.zalmerix.exhibition.view.adapter.companypager.CompanyTwoKineRvAdapter;
import com.zalmerix.exhibition.view.adapter.homefragment.ExhibitionrvCategoryRvAdapter;
import com.zalmerix.exhibition.viewmodel.utils.Utils;

public class CompanyKindSearchActivity extends MyBaseActivity {

    @BindView(R.id.v_top)
    View vTop;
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
    @BindView(R.id.rv_onekind)
    RecyclerView rvOnekind;
    @BindView(R.id.rv_twokind)
    RecyclerView rvTwokind;
    @BindView(R.id.tv_twokind)
    TextView tvTwokind;
    @BindView(R.id.cl_twokind)
    ConstraintLayout clTwokind;
    private CompanyOneKineRvAdapter companyOneKineRvAdapter;
    private CompanyTwoKineRvAdapter companyTwoKineRvAdapter;
    /**
     * Set to 0 in every onResume.
     */
    private int index;
    /**
     * Read from Utils in initView and used as the height of the top spacer view vTop.
     */
    private int statusBarHeight;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_company_kindsearch);
        //适配全面屏手机的底部出现横条
        if(Utils.getNavHeight(CompanyKindSearchActivity.this)!=0){
            // Runs only when Utils.getNavHeight reports a non-zero navigation bar height. When it
            // reports 0, the translucent-navigation flag is left as it is.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
//        初始设置标题栏字体为深色
        setStatusBarDark();

//        初始化statusbar高度
        statusBarHeight = Utils.getStatusBarHeight(mContext);
        //设置标题栏高度
        ((ConstraintLayout.LayoutParams) vTop.getLayoutParams()).height=statusBarHeight;


        setTextLayout();

        //初始化一级分类
        companyOneKineRvAdapter = new CompanyOneKineRvAdapter(12);
        // initEvent dereferences both adapters to register click listeners, so they must be
        // created and assigned here first. The int passed to each constructor is interpreted by
        // the adapter.
        rvOnekind.setAdapter(companyOneKineRvAdapter);
        //初始化二级分类
        companyTwoKineRvAdapter = new CompanyTwoKineRvAdapter(14);
        rvTwokind.setAdapter(companyTwoKineRvAdapter);


    }

    private void setTextLayout() {
    }

    @Override
    protected void initEvent() {
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        clSearchBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, CompanySearchActivity.class));
            }
        });

        // The listener type comes from ExhibitionrvCategoryRvAdapter, and this adapter accepts it.
        // The clicked position is appended to a fixed label prefix, so index 3 shows the prefix
        // followed by "3". notifyDataSetChanged then rebinds every second-level row.
        companyOneKineRvAdapter.setOnItemClickListener(new ExhibitionrvCategoryRvAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int index) {
                tvTwokind.setText("2021春季新品"+index);
                companyTwoKineRvAdapter.notifyDataSetChanged();
            }
        });

        // The clicked index is not put into the Intent, so every second-level item opens the same
        // result screen with no extras.
        companyTwoKineRvAdapter.setOnItemClickListener(new ExhibitionrvCategoryRvAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int index) {
                startActivity(new Intent(mContext, CompanySearchResultActivity.class));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resets the stored position each time the screen returns to the foreground, including the
        // first time it is shown.
        index=0;
        setTitleText();
    }

    private void setTitleText() {
    }
    @Override
    protected void loadData() { }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through CompanyKindSearchActivity_ViewBinding, searching the
        // window's decor view.
        ButterKnife.bind(CompanyKindSearchActivity.this);
    }

    @Override
    protected void observeViewModel() {}
}
