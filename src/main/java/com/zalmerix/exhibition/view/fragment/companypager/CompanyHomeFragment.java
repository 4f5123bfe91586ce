/*
 * Company home tab with an auto-playing banner and three horizontal sections (goods, videos,
 * cards). Each section gets its own adapter in initView. Banner and lists are built in initView,
 * after MyBaseFragment has bound the views and set mContext. onResume calls an empty title hook,
 * and loadData, initEvent and observeViewModel do nothing, so content comes only from the
 * adapters' own construction.
 */
package com.zalmerix.exhibition.view.fragment.companypager;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.view.adapter.companypager.CompanyHomeCardRvAdapter;
import com.zalmerix.exhibition.view.adapter.companypager.CompanyHomeGoodsRvAdapter;
import com.zalmerix.exhibition.view.adapter.companypager.CompanyHomeVideoRvAdapter;
import com.zalmerix.exhibition.view.adapter.companypager.HomeBannerAdapter;
import com.zalmerix.exhibition.view.adapter.messagefragment.DynamicListRvAdapter;
import com.zalmerix.exhibition.view.fragment.MyBaseFragment;
import com.zalmerix.exhibition.viewmodel.DynamicFrgViewModel;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;

public class CompanyHomeFragment extends MyBaseFragment {

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.tv_tag_goods)
    TextView tvTagGoods;
    @BindView(R.id.cl_goods)
    ConstraintLayout clGoods;
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;

    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.tv_tag_video)
    TextView tvTagVideo;
    @BindView(R.id.cl_video)
    ConstraintLayout clVideo;
    @BindView(R.id.rv_video)
    RecyclerView rvVideo;

    @BindView(R.id.line3)
    View line3;
    @BindView(R.id.tv_tag_card)
    TextView tvTagCard;
    @BindView(R.id.cl_card)
    ConstraintLayout clCard;
    @BindView(R.id.rv_card)
    RecyclerView rvCard;

    private int statusBarHeight;
    private HomeBannerAdapter<Object> bannerAdapter;
    private DynamicFrgViewModel dynamicFrgViewModel;
    private DynamicListRvAdapter dynamicListRvAdapter;
    private CompanyHomeGoodsRvAdapter companyHomeGoodsRvAdapter;
    private CompanyHomeVideoRvAdapter companyHomeVideoRvAdapter;
    private CompanyHomeCardRvAdapter companyHomeCardRvAdapter;
    private int page = 1;

    @Override
    protected void initView() {
        // The banner gets four entries, so it shows four pages. HomeBannerAdapter decides how each
        // entry is drawn.
        ArrayList<Object> imageList = new ArrayList<>();
        imageList.clear();
        imageList.add("");
        imageList.add("");
        imageList.add("");
        imageList.add("");
        bannerAdapter = new HomeBannerAdapter<>(imageList);
        // Ties the banner to this fragment's lifecycle so its looping follows the fragment.
        banner.addBannerLifecycleObserver(this);
        // The indicator needs a Context, which is why this runs in initView after mContext is set.
        banner.setIndicator(new CircleIndicator(mContext));
        //设置轮播的适配器
        banner.setAdapter(bannerAdapter);
        // Starts automatic paging after the adapter is set.
        banner.start();

        // Each section adapter is created with 4. The goods tab CompanyExhibitsFragment uses the
        // same goods adapter class with 8.
        companyHomeGoodsRvAdapter = new CompanyHomeGoodsRvAdapter(4);
        rvGoods.setAdapter(companyHomeGoodsRvAdapter);

        companyHomeVideoRvAdapter= new CompanyHomeVideoRvAdapter(4);
        rvVideo.setAdapter(companyHomeVideoRvAdapter);

        companyHomeCardRvAdapter= new CompanyHomeCardRvAdapter(4);
        rvCard.setAdapter(companyHomeCardRvAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Unlike the other company tabs, there is no index to reset here.
        setTitleText();
    }

    private void setTitleText(){

    }
    @Override
    protected void initEvent() {

    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_home_company;
    }

    @Override
    protected void loadData() {


    }
    @Override
    protected void observeViewModel() {

    }
}
