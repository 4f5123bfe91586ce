/*
 * Shows the company search screen: a status-bar spacer, a cancel button and a wrapping list of
 * tabs. initView inflates the layout and sets up the tab list. initEvent then attaches listeners
 * to the adapter that initView created, so initView must run first. Tapping any tab opens
 * CompanySearchResultActivity and closes this screen, while cancel just closes it.
 */
package com.zalmerix.exhibition.view.activity.homeactivity.companypager;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.view.activity.MyBaseActivity;
import com.zalmerix.exhibition.view.adapter.companypager.CompanySearchTabRvAdapter;
import com.zalmerix.exhibition.view.adapter.homefragment.ExhibitionrvCategoryRvAdapter;
import com.zalmerix.exhibition.viewmodel.utils.Utils;

public class CompanySearchActivity extends MyBaseActivity {

    @BindView(R.id.v_top)
    View vTop;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.et_search_home)
    TextView etSearchHome;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.cl_search_bg)
    ConstraintLayout clSearchBg;
    @BindView(R.id.cl_title)
    ConstraintLayout clTitle;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.rv_tab)
    RecyclerView rvTab;


    private CompanySearchTabRvAdapter companySearchTabRvAdapter;

    private int statusBarHeight;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_company_search);
        // The translucent navigation flag is cleared only when getNavHeight reports a nonzero
        // height; with zero, the window flags are left as they are.
        if (Utils.getNavHeight(this) != 0) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        setStatusBarDark();
        // vTop is a spacer sized to the status bar height, which keeps the title below the status
        // bar. Its layout params object is changed in place, so vTop must already be bound when
        // initView runs.
        statusBarHeight = Utils.getStatusBarHeight(mContext);
        ConstraintLayout.LayoutParams layoutParam = (ConstraintLayout.LayoutParams) vTop.getLayoutParams();
        layoutParam.height = statusBarHeight;
        setTextLayout();
        // FlexboxLayoutManager lays the tabs out in rows and wraps to a new row when a tab no
        // longer fits in the width.
        rvTab.setLayoutManager(new FlexboxLayoutManager(mContext));
        companySearchTabRvAdapter = new CompanySearchTabRvAdapter(8);
        rvTab.setAdapter(companySearchTabRvAdapter);
    }


    @Override
    protected void initEvent() {
        companySearchTabRvAdapter.setOnItemClickListener(new ExhibitionrvCategoryRvAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                startActivity(new Intent(mContext, CompanySearchResultActivity.class));
                finish();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binding happens after super.onCreate, so any @BindView field read before this point is
        // still null.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void observeViewModel() {

    }

    private void setTextLayout() {

    }
}
