/*
 * Builds the exhibition home screen: a search bar, a banner, a function grid, digital-exhibition
 * and exhibitor rows, and a paged goods/live/news list switched by tabs. A refresh can come from
 * resume, pull-down or the language toggle. Each refresh resets paging and fires seven
 * HomeFrgViewModel requests; each LiveData observer fills its adapter and sets a completion flag,
 * and the loading callback closes the pull-to-refresh only when all seven flags are set. Two
 * mirrored TabLayouts share the selected list type with HomeActivity. Tapping a live item fetches
 * room details through OkHttpUtil and may cache the cover image before the audience screen opens.
 */
package com.zalmerix.exhibition.view.fragment.main;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.model.bean.LiveDetListBean;
import com.zalmerix.exhibition.model.bean.LiveInfoBean;
import com.zalmerix.exhibition.model.bean.homefragment.BaseRefreshBean;
import com.zalmerix.exhibition.model.bean.homefragment.FriendsListBean;
import com.zalmerix.exhibition.model.bean.homefragment.HomeBannerListBean;
import com.zalmerix.exhibition.model.bean.homefragment.HomeGoodsListBean;
import com.zalmerix.exhibition.model.bean.homefragment.HomeLiveListBean;
import com.zalmerix.exhibition.model.bean.homefragment.HomeNewsListBean;
import com.zalmerix.exhibition.model.bean.homefragment.LiveListBean;
import com.zalmerix.exhibition.model.bean.homefragment.TabBean;
import com.zalmerix.exhibition.model.bean.minefragment.MyLoginInfoBean;
import com.zalmerix.exhibition.model.global.Api;
import com.zalmerix.exhibition.view.activity.HomeActivity;
import com.zalmerix.exhibition.view.activity.homeactivity.DateListOrderActivity;
import com.zalmerix.exhibition.view.activity.homeactivity.DiagitalExhibitionActivity;
import com.zalmerix.exhibition.view.activity.homeactivity.ExhibitorNegotiationActivity;
import com.zalmerix.exhibition.view.activity.homeactivity.HigherUpsSaidActivity;
import com.zalmerix.exhibition.view.activity.homeactivity.HomeGoodsDetailActivity;
import com.zalmerix.exhibition.view.activity.homeactivity.NewGoodsDetailActivity;
import com.zalmerix.exhibition.view.activity.homeactivity.NewsAndPolicyActivity;
import com.zalmerix.exhibition.view.activity.homeactivity.NewsOrPolicyDetailActivity;
import com.zalmerix.exhibition.view.activity.homeactivity.PurchaseReleaseActivity;
import com.zalmerix.exhibition.view.activity.homeactivity.SearchHomeActivity;
import com.zalmerix.exhibition.view.activity.homeactivity.companypager.CompanyPagerActivity;
import com.zalmerix.exhibition.view.activity.homeactivity.exhibitondetail.ExhibitionDetailActivity;
import com.zalmerix.exhibition.view.activity.pushlive.AudienceActivity;
import com.zalmerix.exhibition.view.adapter.homefragment.DigitalExhibitionrvRvAdapter;
import com.zalmerix.exhibition.view.adapter.homefragment.ExhibitionrvCategoryRvAdapter;
import com.zalmerix.exhibition.view.adapter.homefragment.ExhibitorNegotiationHorizontalRvAdapter;
import com.zalmerix.exhibition.view.adapter.homefragment.FriendListAddRvAdapter;
import com.zalmerix.exhibition.view.adapter.homefragment.FunctionCategoryRvAdapter;
import com.zalmerix.exhibition.view.adapter.homefragment.HomeGoodsLiveNewsRvAdapter;
import com.zalmerix.exhibition.view.adapter.homefragment.HomeLiveRvAdapter;
import com.zalmerix.exhibition.view.adapter.homefragment.MyBannerImageAdapter;
import com.zalmerix.exhibition.view.fragment.MyBaseFragment;
import com.zalmerix.exhibition.view.widget.QRecyclerView;
import com.zalmerix.exhibition.viewmodel.HomeFrgViewModel;
import com.zalmerix.exhibition.viewmodel.LoginViewModel;
import com.zalmerix.exhibition.viewmodel.interfaces.LoadingVmCallBack;
import com.zalmerix.exhibition.viewmodel.liveroom.roomutil.http.OkHttpUtil;
import com.zalmerix.exhibition.viewmodel.utils.ChangeLanguageUtil;
import com.zalmerix.exhibition.viewmodel.utils.LogUtil;
import com.zalmerix.exhibition.viewmodel.utils.SharedPreferencesUtils;
import com.zalmerix.exhibition.viewmodel.utils.ToastUtils;
import com.zalmerix.exhibition.viewmodel.utils.Utils;
import com.wang.avi.AVLoadingIndicatorView;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.io.File;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

public class HomeFragment extends MyBaseFragment implements View.OnClickListener {

    @BindView(R.id.cl_top_search)
    ConstraintLayout clTopSearch;
    @BindView(R.id.et_search_home)
    TextView etSearchHome;
    @BindView(R.id.iv_search)
    ImageView ivSearch;

    /**
     * Inline tab row inside the scrolled content; its selection listener is the one that changes
     * listType and reloads the list.
     */
    @BindView(R.id.tablayout_goods)
    TabLayout tablayoutGoods;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.rv_function_category)
    RecyclerView rvFunctionCategory;
    private MyBannerImageAdapter<Object> myBannerImageAdapter;
    private FunctionCategoryRvAdapter rvFunctionCategoryAdapter;

    @BindView(R.id.rv_digital_exhibition)
    RecyclerView rvDigitalExhibition;

    @BindView(R.id.rv_exhibitor_negotiation)
    QRecyclerView rvExhibitorNegotiation;

    @BindView(R.id.rv_homegoods)
    RecyclerView rvHomegoods;

    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;

    @BindView(R.id.cl_loading)
    ConstraintLayout clLoading;

    @BindView(R.id.avv_loading)
    AVLoadingIndicatorView avvLoading;

    /**
     * Its measured height is the scroll offset at which the tab rows meet the top. It is used both
     * to toggle tablayoutGoods2 and as the target of the scroll after a tab change.
     */
    @BindView(R.id.ll_topview)
    LinearLayout llTopview;

    @BindView(R.id.nscrollview_home)
    NestedScrollView nscrollviewHome;

    /**
     * Copy of the tab row, made visible only once the content has scrolled past llTopview; its
     * selections are forwarded to tablayoutGoods.
     */
    @BindView(R.id.tablayout_goods2)
    TabLayout tablayoutGoods2;

    @BindView(R.id.iv_add_home)
    ImageView ivAddHome;

    @BindView(R.id.cl_search_bg)
    ConstraintLayout clSearchBg;

    @BindView(R.id.iv_en_zh)
    ImageView ivEnZh;

    @BindView(R.id.tv_flag_nogotiation)
    TextView tvFlagNogotiation;
    @BindView(R.id.tv_flag_digital)
    TextView tvFlagDigital;

    @BindView(R.id.iv_more_digital)
    ImageView ivMoreDigital;
    @BindView(R.id.iv_more_negotiation)
    ImageView ivMoreNegotiation;

    /**
     * Both view models are obtained in observeViewModel and stay null until it has run.
     */
    private LoginViewModel loginViewModel;
    private HomeFrgViewModel homeFrgViewModel;
    private HomeGoodsLiveNewsRvAdapter homeGoodsLiveNewRvAdapter;
    private FriendListAddRvAdapter friendListAddRvAdapter;
    private HomeLiveRvAdapter rvHomeLiveAdapter;
    private ExhibitionrvCategoryRvAdapter rvExhibitionrvCategoryAdapter;
    private DigitalExhibitionrvRvAdapter digitalExhibitionrvRvAdapter;
    private ExhibitorNegotiationHorizontalRvAdapter exhibitorNegotiationRvAdapter;


    private HomeActivity homeActivity;
    /**
     * Holds only the most recently created popup; showPopUp replaces it on every tap.
     */
    private PopupWindow addPopupWindow;
    /**
     * Screen width from Utils, handed to the digital exhibition adapter's constructor.
     */
    private int screenSidth;
    /**
     * Page of the goods/live/news list. It is reset to 1 on refresh and on tab change, and
     * incremented before each load-more request.
     */
    private int page = 1;
    private int listType = -1;  //0:商品 1:直播 2:新闻
    /**
     * Completion flags for the refresh requests, together with finishNegotiation below.
     * refreshData clears all seven, each observer sets its own, and onLoadingEnd closes the
     * refresh only when all are true.
     */
    boolean finishBanner = false, finishGoods = false, finishLive = false, finishFriend = false, finishCategory = false, finishTab = false;
    /**
     * Read from Utils in initView and used once, as the search bar's top margin.
     */
    private int statusBarHeight = 0;
    boolean finishNegotiation = false;
    /**
     * Page count from the latest goods or live answer; news answers leave it unchanged.
     */
    private int pagesCounts = 0;
    /**
     * Tab source. The goodsTab observer replaces it with the observed list itself, and
     * setTabLayoutData rebuilds both rows from it.
     */
    private ArrayList<TabBean> tabBeanArrayList = new ArrayList<>();
    private boolean searchFoucus = false;

    /**
     * Left empty; data loading starts from onResume through autoRefresh.
     */
    @Override
    protected void loadData() {
    }

    /**
     * Sets up views and empty adapters only; nothing is requested here, and the adapters are
     * filled later by the observers registered in observeViewModel.
     */
    @Override
    protected void initView() {
        // Kept for its listType field and setRadioButtonText. The cast requires this fragment to
        // be hosted by HomeActivity.
        homeActivity = (HomeActivity) getActivity();
        stopLoading();
        setEnZhImageView();
        // Layout-fullscreen lets content draw under the status bar, and the light-status-bar flag
        // asks for dark status bar icons. The search bar is therefore pushed down by the status
        // bar height below.
        mContext.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) clTopSearch.getLayoutParams();
        statusBarHeight = Utils.getStatusBarHeight(mContext);
        screenSidth = Utils.getScreenWidth(mContext);
        // Written into the existing params object. For example, a status bar 24 pixels high gives
        // the search bar a 24-pixel top margin.
        layoutParams.topMargin = statusBarHeight;

        //轮播图
        ArrayList<Object> imageList = new ArrayList<>();
        // Starts with an empty list; the banner observer later swaps in the HomeBannerListBean
        // results with setDatas.
        myBannerImageAdapter = new MyBannerImageAdapter<>(imageList);
        banner.setAdapter(myBannerImageAdapter);
        banner.addBannerLifecycleObserver(this);
        banner.setIndicator(new CircleIndicator(mContext));
        // Each section gets its adapter here so that initEvent can attach click listeners to
        // non-null adapters.
        rvFunctionCategoryAdapter = new FunctionCategoryRvAdapter();
        rvFunctionCategory.setAdapter(rvFunctionCategoryAdapter);
        // digital exhibition
        digitalExhibitionrvRvAdapter = new DigitalExhibitionrvRvAdapter(screenSidth);
        rvDigitalExhibition.setAdapter(digitalExhibitionrvRvAdapter);
        //与你沟通的参展商
        exhibitorNegotiationRvAdapter = new ExhibitorNegotiationHorizontalRvAdapter();
        rvExhibitorNegotiation.setAdapter(exhibitorNegotiationRvAdapter);


        // One adapter serves all three list types; the observer tells it which type it is
        // receiving.
        homeGoodsLiveNewRvAdapter = new HomeGoodsLiveNewsRvAdapter();
        rvHomegoods.setAdapter(homeGoodsLiveNewRvAdapter);

        sloveScrollConflict();
    }

    /**
     * Shows the icon for switching to the other language. A stored "en" gives btn_zh_en; anything
     * else, including a null value, gives btn_en_zh.
     */
    private void setEnZhImageView() {
        if ("en".equals(SharedPreferencesUtils.INSTANCE.getLANG())) {
            ivEnZh.setImageResource(R.mipmap.btn_zh_en);
        } else {
            ivEnZh.setImageResource(R.mipmap.btn_en_zh);

        }
    }

    /**
     * Rebuilds both tab rows from tabBeanArrayList so they hold the same tabs in the same order.
     * Each tab inflates tab_item_home and shows the bean's title and title2.
     */
    private void setTabLayoutData() {
        tablayoutGoods.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorOrange));
        tablayoutGoods2.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorOrange));

        // Clearing first avoids duplicate tabs, because this runs on every tab answer and on
        // onPause. In TabLayout, adding the first tab to an empty row selects it, so the inline
        // row's listener sees position 0; its guard returns without reloading when listType is
        // already 0.
        tablayoutGoods.removeAllTabs();
        tablayoutGoods2.removeAllTabs();
        for (int i = 0; i < tabBeanArrayList.size(); i++) {
            TabLayout.Tab item = tablayoutGoods.newTab();
            TabLayout.Tab item2 = tablayoutGoods2.newTab();

            item.setCustomView(R.layout.tab_item_home);
            TextView textView_title = item.view.findViewById(R.id.tv_title);
            TextView textView_title2 = item.view.findViewById(R.id.tv_title2);
            textView_title.setText(tabBeanArrayList.get(i).title);
            textView_title2.setText(tabBeanArrayList.get(i).title2);

            item2.setCustomView(R.layout.tab_item_home);
            TextView textView_title_ = item2.view.findViewById(R.id.tv_title);
            TextView textView_title2_ = item2.view.findViewById(R.id.tv_title2);
            textView_title_.setText(tabBeanArrayList.get(i).title);
            textView_title2_.setText(tabBeanArrayList.get(i).title2);

            tablayoutGoods.addTab(item);
            tablayoutGoods2.addTab(item2);
        }
    }

    /**
     * 滑动冲突
     */
    private void sloveScrollConflict() {
        // Installs the Material refresh header and turns off nested scrolling for the function
        // grid and the goods list, so that the NestedScrollView scrolls them as part of its
        // content. It also sets the loading spinner style by name.
        refreshlayout.setRefreshHeader(new MaterialHeader(mContext));
        rvFunctionCategory.setNestedScrollingEnabled(false);
        rvHomegoods.setNestedScrollingEnabled(false);
        avvLoading.setIndicator("LineSpinFadeLoaderIndicator");
    }


    /**
     * Attaches every listener. It relies on the adapters created in initView being non-null.
     */
    @Override
    protected void initEvent() {
        refreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Requests the next page of the current listType with refresh=false, so the
                // observer appends rather than replaces. For example, after a refresh page is 1,
                // and the first pull-up requests page 2.
                page++;
                HomeFragment.this.homeFrgViewModel.getGoodsLiveNews(false, page, listType);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-down, autoRefresh from onResume and the language toggle all arrive here.
                refreshData();
            }
        });


        nscrollviewHome.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                //ScrollView滚动的距离，距离顶部的距离，实时动态变化
                if (scrollY >= llTopview.getMeasuredHeight()) {
                    // A scrollY at or beyond llTopview's height means the inline tabs have
                    // scrolled out of view, so the copy is shown. INVISIBLE rather than GONE keeps
                    // the copy's layout space.
                    tablayoutGoods2.setVisibility(View.VISIBLE);
                } else {
                    tablayoutGoods2.setVisibility(View.INVISIBLE);
                }
            }
        });

        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // Every banner item opens the same screen; the clicked data and position are not
                // read.
                Intent intent = new Intent(mContext, HigherUpsSaidActivity.class);
                startActivity(intent);
            }
        });

        rvFunctionCategoryAdapter.setOnItemClickListener(new ExhibitionrvCategoryRvAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                // Positions 0 to 4 map to fixed screens; any other position does nothing.
                switch (position) {
                    case 0://数字展览
                        Intent intent = new Intent(mContext, DiagitalExhibitionActivity.class);
                        startActivity(intent);
                        break;
                    case 1://大咖路演
                        Intent intent2 = new Intent(mContext, HigherUpsSaidActivity.class);
                        startActivity(intent2);
                        break;
                    case 2://与你沟通的参展商

                        Intent intent3 = new Intent(mContext, ExhibitorNegotiationActivity.class);
                        startActivity(intent3);

                        break;
                    case 3://随心采购
                        Intent intent4 = new Intent(mContext, PurchaseReleaseActivity.class);
                        startActivity(intent4);
                        break;
                    case 4://最新政策
                        Intent intent5 = new Intent(mContext, NewsAndPolicyActivity.class);
                        startActivity(intent5);
                        break;
                }
            }
        });

        homeGoodsLiveNewRvAdapter.setOnItemClickListener(new HomeGoodsLiveNewsRvAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int type, BaseRefreshBean baseRefreshBean) {
                switch (type) {
                    case 0://商品
                        // The bean is cast according to type, so the adapter must pass a bean of
                        // the matching list-item class, or a ClassCastException follows.
                        HomeGoodsListBean.ResultBean.ListBean itemBeanGoods = (HomeGoodsListBean.ResultBean.ListBean) baseRefreshBean;
                        Intent intent1 = new Intent(mContext, HomeGoodsDetailActivity.class);
                        intent1.putExtra("goodsId", itemBeanGoods.getGoods_id());
                        startActivity(intent1);
                        break;
                    case 1://进入直播间
                        HomeLiveListBean.ResultBean.ListBean itemBeanLive = (HomeLiveListBean.ResultBean.ListBean) baseRefreshBean;
                        // The overlay is shown before the room request; enterLiveRoom hides it on
                        // its error, bad-parameter, status "2" and status "3" paths.
                        startLoading();
                        enterLiveRoom(itemBeanLive);
                        break;
                    case 2://新闻详情
                        HomeNewsListBean.ListBean itemBeanNews = (HomeNewsListBean.ListBean) baseRefreshBean;
                        // The article id travels to the detail screen as the "newsId" extra.
                        String articleId = itemBeanNews.getArticle_id();
                        Intent intent5 = new Intent(mContext, NewsOrPolicyDetailActivity.class);
                        intent5.putExtra("newsId", articleId);
                        startActivity(intent5);
                        break;
                }
            }
        });


        tablayoutGoods2.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Forwards the choice to the inline row, whose listener does the loading.
                // Selecting that row's already selected tab reaches onTabReselected, which is
                // empty, so the two rows do not loop.
                tablayoutGoods.selectTab(tablayoutGoods.getTabAt(tab.getPosition()));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        tablayoutGoods.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Ignores a selection of the type already shown. This also stops the echo from
                // tablayoutGoods2 and the auto-selection of tab 0 after a rebuild from reloading
                // the list.
                if (listType == tab.getPosition()) {
                    return;
                }
                listType = tab.getPosition();
                // The activity holds the list type that onPause restores this field from. Both
                // fields must be updated together.
                homeActivity.listType = listType;

                // The news list is shown with load-more disabled; switching to goods or live
                // re-enables it.
                if (listType == 2) {//listType==2时(切换到新闻)
                    refreshlayout.finishLoadMoreWithNoMoreData();//不显示加载更多
                } else {
                    refreshlayout.resetNoMoreData();//恢复上拉状态
                }

                // Mirrors the selection so the copy row shows the same tab when it becomes
                // visible.
                tablayoutGoods2.selectTab(tablayoutGoods2.getTabAt(tab.getPosition()));
                //logo区域的tab文字变色
                setTabTitleColor(listType);

                //tab滚动到顶部
                int measuredHeight = llTopview.getMeasuredHeight();
                // Scrolls so that the tab row lands at the top of the viewport, where the copy row
                // takes over.
                nscrollviewHome.smoothScrollTo(0, measuredHeight);

                startLoading();
                //新的type重新加载数据
                page = 1;
                // A new type restarts at page 1 with refresh=true, so the observer replaces the
                // items and resets the column count.
                HomeFragment.this.homeFrgViewModel.getGoodsLiveNews(true, page, listType);

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        ivEnZh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the stored language and the icon together, then updates HomeActivity's
                // radio button texts. The autoRefresh that follows runs refreshData, which
                // rewrites this screen's strings through refreshView and fetches the data again.
                if ("en".equals(SharedPreferencesUtils.INSTANCE.getLANG())) {
                    ivEnZh.setImageResource(R.mipmap.btn_en_zh);
                    ChangeLanguageUtil.changeLanguage("zh");
                } else {
                    ivEnZh.setImageResource(R.mipmap.btn_zh_en);
                    ChangeLanguageUtil.changeLanguage("en");
                }
                homeActivity.setRadioButtonText();
                refreshlayout.autoRefresh();
            }
        });


        ivAddHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the add menu below the plus icon; see showPopUp.
                showPopUp();
            }
        });

        exhibitorNegotiationRvAdapter.setOnItemClickListener(new ExhibitorNegotiationHorizontalRvAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(String type, String id) {
                // "order" and "goods" open fixed screens with the id as an extra. Any other value,
                // including null, opens the company page with the id as "companyid".
                if ("order".equals(type)) {
                    Intent intent = new Intent(mContext, DateListOrderActivity.class);
                    intent.putExtra("exhibitorsId", id);
                    startActivity(intent);
                } else if ("goods".equals(type)) {
                    LogUtil.logD("debug,goodsid", id);
                    Intent intent = new Intent(mContext, NewGoodsDetailActivity.class);
                    intent.putExtra("goodsId", id);
                    startActivity(intent);
                } else {
//跳转到公司页面
                    Intent intent = new Intent(mContext, CompanyPagerActivity.class);
                    intent.putExtra("companyid", id);

                    startActivity(intent);
                }

            }
        });

        clSearchBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The search background only navigates; no text is typed on this screen.
                startActivity(new Intent(mContext, SearchHomeActivity.class));

            }
        });
        // Both arrows are handled by this fragment's onClick, which switches on the view id.
        ivMoreDigital.setOnClickListener(this);
        ivMoreNegotiation.setOnClickListener(this);
        digitalExhibitionrvRvAdapter.setOnItemClickListener(new DigitalExhibitionrvRvAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(String e_id) {
                Intent intent = new Intent(mContext, ExhibitionDetailActivity.class);
                // The exhibition id is passed under the key "eid".
                intent.putExtra("eid", e_id);
                startActivity(intent);
            }
        });
    }


    /**
     * Re-reads the language-dependent strings through ChangeLanguageUtil, and makes the function
     * grid bind its rows again.
     */
    private void refreshView() {
        etSearchHome.setHint(ChangeLanguageUtil.getString(R.string.search_text_home));
        rvFunctionCategoryAdapter.notifyDataSetChanged();
        tvFlagDigital.setText(ChangeLanguageUtil.getString(R.string.flag_digital_exhibition));
        tvFlagNogotiation.setText(ChangeLanguageUtil.getString(R.string.text_negotiate_exhibitors));
    }

    /**
     * Full reload: resets paging, forces the goods tab (listType 0) in both this fragment and
     * HomeActivity, clears all seven completion flags, then fires the seven requests whose
     * observers set the flags again. When the tab answer rebuilds the rows, the auto-selected
     * position 0 matches listType 0, so no second list request is made.
     */
    private void refreshData() {
        refreshView();

        scrollUp();
        page = 1;
        listType = 0;
        homeActivity.listType = 0;
        finishBanner = false;
        finishNegotiation = false;
        finishGoods = false;
        finishTab = false;
        finishLive = false;
        finishFriend = false;
        finishCategory = false;
        homeFrgViewModel.getGoodsTab();
        homeFrgViewModel.getBannerList();
        homeFrgViewModel.getDigitalExhibition("0", null, "0", null);
        // The goods list is requested with refresh=true, so its answer replaces whatever list type
        // was showing.
        homeFrgViewModel.getGoodsLiveNews(true, page, listType);
        homeFrgViewModel.getLiveList();
        homeFrgViewModel.getFiendList();
        homeFrgViewModel.getExhibitorNegotiation();
    }

    private void scrollUp() {
        nscrollviewHome.smoothScrollTo(0, 0);
    }

    @Override
    protected void observeViewModel() {
        //获取token
        loginViewModel = new ViewModelProvider(this).get(LoginViewModel.class);
        // When the login answer carries a user id, the id and token are stored in
        // SharedPreferencesUtils. The stored token is what enterLiveRoom appends to its request
        // URL.
        loginViewModel.login.observe(this, new Observer<MyLoginInfoBean>() {
            @Override
            public void onChanged(MyLoginInfoBean myInfoBean) {
                if (myInfoBean.getInfo().getUser_id() != null) {
                    LogUtil.logD("debug,login", "" + myInfoBean.getInfo().getUser_id());
                    LogUtil.logD("debug,loginerr", "" + myInfoBean.getError());
                    SharedPreferencesUtils.INSTANCE.setID(myInfoBean.getInfo().getUser_id());
                    SharedPreferencesUtils.INSTANCE.setTOKEN(myInfoBean.getToken());

                }
            }
        });
        // Both view models are scoped to this fragment through ViewModelProvider(this), and each
        // observer is tied to the fragment's lifecycle through observe(this, ...).
        homeFrgViewModel = new ViewModelProvider(this).get(HomeFrgViewModel.class);
        homeFrgViewModel.banner.observe(this, new Observer<List<HomeBannerListBean.ResultBean>>() {
            @Override
            public void onChanged(List<HomeBannerListBean.ResultBean> image) {
                myBannerImageAdapter.setDatas(image);
                myBannerImageAdapter.notifyDataSetChanged();
                // Marks the banner section done for the refresh gate in onLoadingEnd.
                finishBanner = true;
            }
        });
        homeFrgViewModel.digitalExhibition.observe(this, new Observer<BaseRefreshBean>() {
            @Override
            public void onChanged(BaseRefreshBean exhibition) {
                digitalExhibitionrvRvAdapter.setDatas(exhibition);

                // The digital exhibition answer is the one that sets finishCategory.
                finishCategory = true;

            }
        });

        homeFrgViewModel.exhibitorNegotiation.observe(this, new Observer<BaseRefreshBean>() {
            @Override
            public void onChanged(BaseRefreshBean exhibitorNegotiationListBean) {
                // Hands the whole answer bean to the adapter, which extracts its own items.
                exhibitorNegotiationRvAdapter.setDatas(exhibitorNegotiationListBean);
                finishNegotiation = true;

            }
        });

        //获取tabs
        homeFrgViewModel.goodsTab.observe(this, new Observer<ArrayList<TabBean>>() {
            @Override
            public void onChanged(ArrayList<TabBean> tabBeans) {

                // The observed list itself becomes the tab source.
                tabBeanArrayList = tabBeans;
                setTabLayoutData();

                finishTab = true;

            }
        });

        //获取商品，直播，新闻数据
        homeFrgViewModel.goodsLiveNews.observe(this, new Observer<BaseRefreshBean>() {
            @Override
            public void onChanged(BaseRefreshBean homeListBean) {
                // Default empty bean, passed on when the answer's type is none of 0, 1 or 2.
                BaseRefreshBean homeListBean2 = new BaseRefreshBean();
                // The type is the one the answer was requested for, not the selected tab's, because
                // a tab switch can change listType before the answer for the older type arrives.
                int listType = homeListBean.getListType();
                switch (listType) {
                    case 0:
                        HomeGoodsListBean itemBeanGoods = (HomeGoodsListBean) homeListBean;
                        // Goods and live answers are wrappers: getResult() holds both the page
                        // count and the item bean handed to the adapter. News answers are passed
                        // as they are.
                        pagesCounts = itemBeanGoods.getResult().getPages();
                        homeListBean2 = itemBeanGoods.getResult();
                        break;
                    case 1:
                        HomeLiveListBean itemBeanLive = (HomeLiveListBean) homeListBean;
                        pagesCounts = itemBeanLive.getResult().getPages();
                        homeListBean2 = itemBeanLive.getResult();
                        break;
                    case 2:
                        HomeNewsListBean itemBeanNews = (HomeNewsListBean) homeListBean;
                        homeListBean2 = itemBeanNews;
                        break;
                }
                // refresh=true comes from refreshData and from tab changes: the items are
                // replaced, 1 or 2 columns are set for the type, and the overlay is hidden.
                // refresh=false comes from load-more, and the items are appended.
                if (homeListBean.refresh) {
                    homeGoodsLiveNewRvAdapter.setDatas(homeListBean2, listType);
                    setLayoutManager(listType);
                    stopLoading();
                } else {
                    homeGoodsLiveNewRvAdapter.addDatas(homeListBean2, listType);

                }
                // Set on both paths, but the gate reads it only when a refresh ends.
                finishGoods = true;
            }

        });

        homeFrgViewModel.livelist.observe(this, new Observer<LiveListBean>() {
            @Override
            public void onChanged(LiveListBean liveListBean) {

                // The live list and friends list answers only set their completion flag for the
                // refresh gate.
                finishLive = true;

            }

        });

        homeFrgViewModel.friendsList.observe(this, new Observer<FriendsListBean>() {
            @Override
            public void onChanged(FriendsListBean friendsListBean) {
                finishFriend = true;
            }
        });

        // Loading commands from HomeFrgViewModel. onLoadingStart is ignored because this fragment
        // drives its own overlay through startLoading.
        homeFrgViewModel.loadingCommand.observe(this, it -> {
            it.exec(new LoadingVmCallBack() {
                @Override
                public void onLoadingStart(boolean showLoading) {
                    //开始加载数据时自己控制
                }

                @Override
                public void onLoadingEnd(boolean refresh) {
                    // A refresh end closes the header only once every section has answered. For
                    // example, if six answers are in and the tab list is not, finishTab is false
                    // and the header keeps spinning until a later refresh end finds all seven
                    // flags set. A load-more end closes the footer at once.
                    if (refresh) {
                        // only end the refresh once every home section has loaded
                        if (finishBanner && finishGoods && finishLive && finishFriend && finishCategory && finishTab && finishNegotiation) {

                            // The overlay is hidden here too, covering a refresh started without a
                            // tab change.
                            refreshlayout.finishRefresh();
                            LogUtil.logD("debug,", "loadingEnd");
                            stopLoading();
                        }
                    } else {
                        refreshlayout.finishLoadMore();
                    }
                }
            });

        });
    }

    @Override
    protected int initLayoutId() {
        // Layout that the @BindView fields are looked up in.
        return R.layout.fragment_home;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to this fragment runs a full refresh through the refresh listener, which
        // resets the list to the goods tab.
        refreshlayout.autoRefresh();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Takes the type that HomeActivity holds, then rebuilds both tab rows; a rebuild
        // auto-selects tab 0, as noted in setTabLayoutData.
        listType = homeActivity.listType;
        setTabLayoutData();
    }

    /**
     * @param tabOfIndex 点选的tab
     */
    void setTabTitleColor(int tabOfIndex) {
        // Colours tv_title of each tab in both rows: dark for the chosen index and lighter for the
        // others. tv_title2 is left unchanged.
        LogUtil.logD("debug,tabindex,", "" + tabOfIndex);
        // Returns early when a row is not bound yet or holds no tabs, such as before the tab list
        // has been loaded.
        if (tablayoutGoods == null || tablayoutGoods2 == null) {
            return;
        }
        if (tablayoutGoods.getTabAt(0) == null || tablayoutGoods2.getTabAt(0) == null) {
            return;
        }
        // The loop reads exactly three positions from each row, the goods, live and news tabs;
        // only position 0 is checked for presence above.
        int count = 3;//3个
        TextView title, title2;
        for (int i = 0; i < count; i++) {
            TabLayout.Tab tabAt = tablayoutGoods.getTabAt(i);
            TabLayout.Tab tabAt2 = tablayoutGoods2.getTabAt(i);

            title = tabAt.view.findViewById(R.id.tv_title);
            title2 = tabAt2.view.findViewById(R.id.tv_title);


            if (tabOfIndex == i) {
                title.setTextColor(mContext.getResources().getColor(R.color.black_333333));
                title2.setTextColor(mContext.getResources().getColor(R.color.black_333333));
            } else {
                title.setTextColor(mContext.getResources().getColor(R.color.black_666666));
                title2.setTextColor(mContext.getResources().getColor(R.color.black_666666));
            }
        }
    }

    /**
     * Expects rvHomegoods to already carry a StaggeredGridLayoutManager, because none is created
     * in this class. News uses one column; goods and live use two.
     */
    private void setLayoutManager(int type) {
        StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) rvHomegoods.getLayoutManager();
        if (type == 2) {
            layoutManager.setSpanCount(1);
        } else {
            layoutManager.setSpanCount(2);
        }
    }

    /**
     * Shows the loading overlay and its spinner; each completion path that ends the wait calls
     * stopLoading.
     */
    void startLoading() {
        avvLoading.smoothToShow();
        clLoading.setVisibility(View.VISIBLE);
    }

    void stopLoading() {
        // Hides the overlay container at once while the spinner fades.
        clLoading.setVisibility(View.GONE);
        avvLoading.smoothToHide();

    }

    /**
     * Creates a new PopupWindow on every tap, sized to its content. The three labels are set
     * through ChangeLanguageUtil so they follow the chosen language.
     */
    void showPopUp() {

        addPopupWindow = new PopupWindow(mContext);
        addPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        addPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        View view = View.inflate(mContext, R.layout.popupwindow_home_add, null);
        TextView sao = view.findViewById(R.id.tv_sao_pop);
        TextView create = view.findViewById(R.id.tv_create_pop);
        TextView join = view.findViewById(R.id.tv_join_pop);

        sao.setText(ChangeLanguageUtil.getString(R.string.pop_sao_home));
        create.setText(ChangeLanguageUtil.getString(R.string.pop_creatmeeting_home));
        join.setText(ChangeLanguageUtil.getString(R.string.pop_joinmetting_home));

        addPopupWindow.setContentView(view);
        addPopupWindow.setOutsideTouchable(true);
        addPopupWindow.setBackgroundDrawable(null);

        // Anchored below ivAddHome, shifted 100 dp to the left and 10 dp down; dp2px converts the
        // offsets to pixels.
        addPopupWindow.showAsDropDown(ivAddHome, -(int) Utils.dp2px(100), (int) Utils.dp2px(10));
    }



    /*
     * 进入直播间
     */

    private void enterLiveRoom(HomeLiveListBean.ResultBean.ListBean item) {
        // IdentityHashMap compares keys by reference, not by equals. Here it holds a single key,
        // the tapped item's room id.
        Map<String, String> params = new IdentityHashMap<>();
        params.put("info[room_id]", item.getRid());

        // The token goes into the URL as a query parameter, and the room id goes into params.
        OkHttpUtil.postDataAsync(Api.GET_APPOINT_INFO + "&token=" + SharedPreferencesUtils.INSTANCE.getTOKEN(),
                new OkHttpUtil.ResultCallback<LiveInfoBean>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // A network error hides the overlay and opens nothing.
                        LogUtil.logD("debug,enterroom", e.getMessage());
                        stopLoading();
                    }

                    @Override
                    public void onResponse(LiveInfoBean response) {
                        if (response.getResult() != null) {
                            Intent liveIntent = new Intent(mContext, AudienceActivity.class);
                            LiveDetListBean liveDetListBean = response.getResult().getLiveDetList();
                            // A room without supplier info or a supplier user id is refused with a
                            // toast before any screen opens.
                            if (liveDetListBean.getSupplier_info() == null || liveDetListBean.getSupplier_info().getUser_id() == null) {
                                ToastUtils.showShortToast("直播间参数错误");
                                stopLoading();
                                return;
                            }
                            LogUtil.logD("debug,enterroom", "" + liveDetListBean.getRid() + "," + liveDetListBean.is_live());
                            // The full live detail bean goes to AudienceActivity under
                            // "LIVE_INFO_BEAN".
                            liveIntent.putExtra("LIVE_INFO_BEAN", liveDetListBean);
                            // is_live chooses the action. "1" opens the room directly, "2" opens
                            // it after trying to supply a cached cover image, and "3" only shows a
                            // toast; other values do nothing.
                            switch (liveDetListBean.is_live()) {
                                case "1":
                                    startActivity(liveIntent);
                                    break;
                                case "2":
                                    if (!liveDetListBean.getImg_url().isEmpty()) {
                                        //获取缓存
                                        String path = null;

                                        // The cache file name is the text after the last slash, or
                                        // the whole URL when it has no slash. For example,
                                        // "a/b/cover.jpg" gives "cover.jpg", stored directly under
                                        // the app cache directory, so different URLs that end in
                                        // the same name share one file.
                                        int posOfSlash = liveDetListBean.getImg_url().lastIndexOf("/");
                                        if (posOfSlash < 0) {
                                            path = liveDetListBean.getImg_url();
                                        } else {
                                            path = liveDetListBean.getImg_url().substring(posOfSlash + 1);
                                        }
                                        String name = path;
                                        File cacheFile = new File(mContext.getApplicationContext().getCacheDir().getPath() + "/" + name);
                                        if (cacheFile.exists()) {
                                            LogUtil.logD("debug,loadImg", cacheFile.getAbsolutePath());
                                            // BitmapFactory.decodeFile returns null when the file
                                            // cannot be decoded, and the next call then throws.
                                            Bitmap bitmap = BitmapFactory.decodeFile(cacheFile.getAbsolutePath());

                                            try {
                                                // fails when the cached file could not be decoded
                                                bitmap.getWidth();
                                                liveIntent.putExtra("BITMAP_CACHE_PATH", mContext.getApplicationContext().getCacheDir().getPath() + "/" + name);
                                                startActivity(liveIntent);
                                                stopLoading();

                                            } catch (Exception e) {
                                                // A file that cannot be decoded is deleted so the
                                                // next entry downloads it again. The room still
                                                // opens, without BITMAP_CACHE_PATH.
                                                LogUtil.logD("debug,loadImg", "图片出错");
                                                cacheFile.delete();
                                                startActivity(liveIntent);
                                                stopLoading();
                                            }
                                        } else {
                                            // Not cached yet: the image is downloaded into the
                                            // cache directory, and the room opens only after the
                                            // download answers. The extra points to the cache
                                            // directory plus the same derived name. A failed
                                            // download hides the overlay and opens nothing.
                                            OkHttpUtil.downloadFileAsync(liveDetListBean.getImg_url(), mContext.getApplicationContext().getCacheDir().getPath(), new OkHttpUtil.ResultCallback<String>() {
                                                @Override
                                                public void onError(Request request, Exception e) {
                                                    stopLoading();
                                                }

                                                @Override
                                                public void onResponse(String response) {
                                                    liveIntent.putExtra("BITMAP_CACHE_PATH", mContext.getApplicationContext().getCacheDir().getPath() + "/" + name);
                                                    startActivity(liveIntent);
                                                    stopLoading();
                                                }
                                            });
                                        }

                                    } else {
                                        // An empty image URL opens the room without a cached image
                                        // path.
                                        startActivity(liveIntent);
                                        stopLoading();
                                    }
                                    break;
                                case "3":
                                    // From API 24 the text is read through ChangeLanguageUtil's
                                    // configuration context; below that, through its getString.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                                        ToastUtils.showShortToast(ChangeLanguageUtil.getConfigurationContext().getResources().getString(R.string.aboutbegin_content));
                                    } else {
                                        ToastUtils.showShortToast(ChangeLanguageUtil.getString(R.string.aboutbegin_content));
                                    }
                                    stopLoading();
                                    break;
                            }
                        }
                    }
                }, params);
    }

    @Override
    public void onClick(View v) {
        // Handles only the two arrows registered with this listener; other ids fall through
        // without action.
        int id = v.getId();
        switch (id) {
            case R.id.iv_more_digital:
                startActivity(new Intent(mContext, DiagitalExhibitionActivity.class));
                break;
            case R.id.iv_more_negotiation:
                startActivity(new Intent(mContext, ExhibitorNegotiationActivity.class));
                break;
        }

    }
}
