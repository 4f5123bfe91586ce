/*
 * Company exhibits tab with two text tabs, recommended and newest, above a goods list. index
 * records the selected tab, and setTitleText recolors both tabs from it. Clicks reach
 * onViewClicked through the ButterKnife binding, and onResume always returns to the recommended
 * tab. The list adapter is attached in initView. Switching tabs only recolors them, because
 * loadData and observeViewModel are empty.
 */
package com.zalmerix.exhibition.view.fragment.companypager;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.view.adapter.companypager.CompanyHomeGoodsRvAdapter;
import com.zalmerix.exhibition.view.fragment.MyBaseFragment;

public class CompanyExhibitsFragment extends MyBaseFragment {


    @BindView(R.id.tv_tab_recomment)
    TextView tvTabRecomment;
    @BindView(R.id.tv_tab_newgoods)
    TextView tvTabNewgoods;
    @BindView(R.id.cl_goods)
    ConstraintLayout clGoods;
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;

    private int statusBarHeight;
    private CompanyHomeGoodsRvAdapter companyHomeGoodsRvAdapter;
    private int page = 1;
    /**
     * 0 means recommended and 1 means newest, matching setTitleText.
     */
    private int index = 0;


    @Override
    protected void initView() {
        companyHomeGoodsRvAdapter = new CompanyHomeGoodsRvAdapter(8);
        rvGoods.setAdapter(companyHomeGoodsRvAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resuming always selects recommended, even if newest was chosen before.
        index = 0;
        setTitleText();
    }

    /**
     * The selected tab turns orange and the other grey. Example: with index 1, tvTabRecomment gets
     * black_666666 and tvTabNewgoods gets orange_FD6900. It reads mContext, so it must not run
     * before onActivityCreated.
     */
    private void setTitleText(){
        // 推荐/最新 = 0-1,默认推荐
        tvTabRecomment.setTextColor(index == 0 ? mContext.getResources().getColor(R.color.orange_FD6900) : mContext.getResources().getColor(R.color.black_666666));
        tvTabNewgoods.setTextColor(index == 1 ? mContext.getResources().getColor(R.color.orange_FD6900) : mContext.getResources().getColor(R.color.black_666666));
    }
    @Override
    protected void initEvent() {

    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_exhibits_company;
    }


    /**
     * Wired by the binding class with a debounced click listener on each tab.
     */
    @OnClick({R.id.tv_tab_recomment, R.id.tv_tab_newgoods})
    public void onViewClicked(View view) {
        // Any other id leaves index and colors unchanged.
        switch (view.getId()) {
            case R.id.tv_tab_newgoods:
                // 最新
                index = 1;
                setTitleText();
                break;
            case R.id.tv_tab_recomment:
                // 推荐
                index = 0;
                setTitleText();
                break;
        }
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void observeViewModel() {

    }
}
