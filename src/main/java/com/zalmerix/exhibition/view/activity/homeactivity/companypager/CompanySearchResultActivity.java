/*
 * Shows company search results with two tab labels above a goods list. index holds the selected
 * tab, 0 or 1, and setTitleText colors both labels from it. Tab clicks and onResume both set index
 * and then call setTitleText. Tapping the search bar reopens CompanySearchActivity, where a tab
 * tap starts a new instance of this screen. initEvent registers a listener on the adapter made in
 * initView, so initView must run first.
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
import butterknife.OnClick;

import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.view.activity.MyBaseActivity;
import com.zalmerix.exhibition.view.adapter.companypager.CompanyHomeGoodsRvAdapter;
import com.zalmerix.exhibition.view.adapter.homefragment.ExhibitionrvCategoryRvAdapter;
import com.zalmerix.exhibition.viewmodel.utils.Utils;

public class CompanySearchResultActivity extends MyBaseActivity {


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
    @BindView(R.id.tv_tab_recomment)
    TextView tvTabRecomment;
    @BindView(R.id.tv_tab_newgoods)
    TextView tvTabNewgoods;
    @BindView(R.id.cl_goods)
    ConstraintLayout clGoods;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;

    private CompanyHomeGoodsRvAdapter companyHomeGoodsRvAdapter;

    private int statusBarHeight;
    /**
     * Selected tab: 0 for tvTabRecomment and 1 for tvTabNewgoods. The code never assigns any other
     * value.
     */
    private int index;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_company_searchresult);
        if (Utils.getNavHeight(this) != 0) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        setStatusBarDark();
        statusBarHeight = Utils.getStatusBarHeight(mContext);
        ConstraintLayout.LayoutParams layoutParam = (ConstraintLayout.LayoutParams) vTop.getLayoutParams();
        layoutParam.height = statusBarHeight;
        setTextLayout();
        companyHomeGoodsRvAdapter = new CompanyHomeGoodsRvAdapter(8);
        rvGoods.setAdapter(companyHomeGoodsRvAdapter);

    }


    @Override
    protected void initEvent() {
        companyHomeGoodsRvAdapter.setOnItemClickListener(new ExhibitionrvCategoryRvAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
            }
        });
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        clSearchBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This screen is not finished, so it stays below the search screen, and cancel
                // there returns here.
                startActivity(new Intent(mContext, CompanySearchActivity.class));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the foreground selects the first tab again, so choosing the second tab
        // does not survive leaving and coming back.
        index = 0;
        setTitleText();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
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

    private void setTitleText() {
        // Example: with index 1, the recommend label gets black_666666 and the new-goods label
        // gets orange_FD6900; with 0, the colors swap. Any index other than 0 or 1 would leave
        // both labels gray.
        tvTabRecomment.setTextColor(index == 0 ? mContext.getResources().getColor(R.color.orange_FD6900) : mContext.getResources().getColor(R.color.black_666666));
        tvTabNewgoods.setTextColor(index == 1 ? mContext.getResources().getColor(R.color.orange_FD6900) : mContext.getResources().getColor(R.color.black_666666));
    }

    @OnClick({R.id.tv_tab_recomment, R.id.tv_tab_newgoods})
    public void onViewClicked(View view) {
        // Any other id matches no case and changes nothing. Both cases only set index and recolor
        // the labels, without touching the goods list.
        switch (view.getId()) {
            case R.id.tv_tab_recomment:
                index = 0;
                setTitleText();
                break;
            case R.id.tv_tab_newgoods:
                index = 1;
                setTitleText();
                break;
        }
    }
}
