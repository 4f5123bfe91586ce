/*
 * Searches exhibition products or exhibitors and shows paged results in a pull-to-refresh list
 * under a drop-down filter menu. Filter handlers store their choice in fields (cat_id, city_id,
 * keyWords, the price fields) and then call selectType, whose autoRefresh runs the refresh
 * listener that sends all those fields plus a page number to homeFrgViewModel.searchHomeProduct.
 * Results arrive through LiveData observers, which read the product or company list depending on
 * index and either replace or append adapter data. Category and place labels start from built-in
 * defaults and are replaced once the server lists load. Switching the top tab rebuilds the whole
 * menu and clears every filter.
 */
package com.zalmerix.exhibition.view.activity.homeactivity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.model.bean.homefragment.DiagitalKindListBean;
import com.zalmerix.exhibition.model.bean.homefragment.DiagitalPlaceListBean;
import com.zalmerix.exhibition.model.bean.homefragment.SearchHomeProductBean;
import com.zalmerix.exhibition.model.bean.homefragment.TabBean;
import com.zalmerix.exhibition.view.activity.MyBaseActivity;
import com.zalmerix.exhibition.view.adapter.homefragment.SearchHomeRvAdapter;
import com.zalmerix.exhibition.view.adapter.homefragment.diagitalexhibition.DiagitalExhibitionAdapter1;
import com.zalmerix.exhibition.view.widget.SearchDropDownMenu;
import com.zalmerix.exhibition.view.widget.SearchScreenDialog;
import com.zalmerix.exhibition.viewmodel.HomeFrgViewModel;
import com.zalmerix.exhibition.viewmodel.interfaces.LoadingVmCallBack;
import com.zalmerix.exhibition.viewmodel.interfaces.OnItemClickListener;
import com.zalmerix.exhibition.viewmodel.utils.LogUtil;
import com.zalmerix.exhibition.viewmodel.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Screen with two tabs, where index 0 searches products and index 1 searches exhibitors, sharing
 * one result adapter and one set of filter fields.
 */
public class SearchHomeActivity extends MyBaseActivity {
    @BindView(R.id.cl_search)
    ConstraintLayout clSearch;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.bg_search)
    ConstraintLayout bgSearch;
    @BindView(R.id.dropDownMenu)
    SearchDropDownMenu mDropDownMenu;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.cl_title)
    ConstraintLayout clTitle;
    @BindView(R.id.line_1)
    View line1;

    /**
     * Not bound by ButterKnife, because it lives in the content view that initDropDownMenu
     * inflates, so each menu rebuild points it at a fresh instance.
     */
    SmartRefreshLayout refreshlayout;

    /**
     * All three adapters are recreated on every initDropDownMenu call, so item listeners must use
     * these fields rather than older instances.
     */
    private DiagitalExhibitionAdapter1 defaultAdapter, kindsAdapter, placeAdapter;
    /**
     * Created only on the first menu build and reused afterwards, so labels loaded from the server
     * survive later rebuilds; the observers clear and refill them in place.
     */
    private ArrayList<String> kindsArrays, placeArrasys;

    private RecyclerView rvList;
    private SearchHomeRvAdapter searchHomeRvAdapter;

    /**
     * One-based page number for searchHomeProduct, reset to 1 on refresh and incremented before
     * each load-more.
     */
    private int page = 1;
    private int count = 0;
    private int index = 0;//0是展品，1是展商
    private List<View> popupViews = new ArrayList<>();
    private String[] headers;
    private String[] defaultArrays = new String[]{};
    private String[] letterArrays = new String[]{"All", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    /**
     * Server lists used to map a chosen label back to its id; null until the matching observer
     * fires.
     */
    private List<DiagitalKindListBean.ListBean> diagitalKindList;
    private List<DiagitalPlaceListBean.ListBean> diagitalPlaceList;

    private HomeFrgViewModel homeFrgViewModel;
    private String type = "default";
    private String city_id = null;
    private String keyWords = null;
    String cat_id = null;
    String first_word = null;
    String sort_id = "0";
    /**
     * These three flags gate onLoadingEnd, which finishes the refresh animation only when the kind
     * list, the place list and a search result have all arrived.
     */
    boolean loadKindsList = false;
    boolean loadCityList = false;
    boolean loadNegotiationList = false;
    /**
     * The price and order filters persist between dialog openings so the dialog is prefilled;
     * cleanAllKey resets them.
     */
    private String isPrice = "0";
    private String minPrice = null;
    private String maxPrice = null;
    private String minOrder = null;

    /**
     * Clears translucent navigation only when a navigation bar has height, and moves the title bar
     * down by the status bar height so it isn't drawn under it, before building the tabs and the
     * menu for the current index.
     */
    @Override
    protected void initView() {
        setContentView(R.layout.activity_search_home);
        if (Utils.getNavHeight(this) != 0) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) clTitle.getLayoutParams();
        lp.topMargin = Utils.getStatusBarHeight(mContext);
        setTiteText();
        initDropDownMenu(true, index);
    }

    /**
     * Always starts by clearing every filter, so rebuilding the menu (on tab switch or a
     * non-dialog menu click) also drops the keyword and the category and place choices. The header
     * count must match popupViews: four for products, three for exhibitors.
     */
    private void initDropDownMenu(boolean isFirst, int index) {
        cleanAllKey();
        if (index == 0) {
            headers = new String[]{"综合", "分类", "产地", "筛选"};
        } else {
            headers = new String[]{"综合", "分类", "产地"};
        }
        String[] kindArrays = new String[]{"全部行业", "服装和纺织品", "LED、太阳能及光产品"
                , "办公室用品", "包装及材料", "农业和产品", "建筑材料", "测试"};
        String[] placeArrays = new String[]{"全部", "北京", "天津", "上海"};
        // The built-in labels seed the lists only once; later calls keep whatever the server
        // observers have put there.
        if (isFirst) {
            kindsArrays = new ArrayList<>();
            for (int i = 0; i < kindArrays.length; i++) {
                String kind = kindArrays[i];
                kindsArrays.add(kind);
            }
            placeArrasys = new ArrayList<>();
            for (int i = 0; i < placeArrays.length; i++) {
                String place = placeArrays[i];
                placeArrasys.add(place);
            }
        }
        // The first menu tab is backed by defaultArrays, which is empty, so its list shows no
        // entries.
        final ListView defaultLv = new ListView(this);
        defaultAdapter = new DiagitalExhibitionAdapter1(this, Arrays.asList(defaultArrays));
        defaultLv.setDividerHeight(0);
        defaultLv.setAdapter(defaultAdapter);
        //init kind
        View kindView = getLayoutInflater().inflate(R.layout.custom_diagital1_layout, null);
        final ListView kindLv = kindView.findViewById(R.id.kindview);
        kindLv.setDividerHeight(0);
        kindsAdapter = new DiagitalExhibitionAdapter1(this, kindsArrays);
        kindLv.setAdapter(kindsAdapter);

        //init place
        View placeView = getLayoutInflater().inflate(R.layout.custom_diagital1_layout, null);
        final ListView placeLv = placeView.findViewById(R.id.kindview);
        placeLv.setDividerHeight(0);
        placeAdapter = new DiagitalExhibitionAdapter1(this, placeArrasys);
        placeLv.setAdapter(placeAdapter);

        //select
        View shaixuanView = new ListView(this);
        View shaixuanV = getLayoutInflater().inflate(R.layout.custom_screen_layout, null);
        TextView tv_submit = (TextView) shaixuanV.findViewById(R.id.tv_submit);

        // Cleared first so a rebuild replaces the previous panels instead of appending to them.
        popupViews.clear();
        popupViews.add(defaultLv);
        popupViews.add(kindView);
        popupViews.add(placeView);
        if (index == 0) {
            popupViews.add(shaixuanView);
        }

        // Position 3 opens the price/order dialog, which exists only for products; any other
        // reported position rebuilds the menu and refreshes with the filters cleared.
        mDropDownMenu.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                if (position == 3) {
                    // The current values are passed in so the dialog reopens with the last choice.
                    SearchScreenDialog searchScreenDialog = new SearchScreenDialog(mContext, minPrice, maxPrice, minOrder, isPrice);
                    searchScreenDialog.setOnClickListener(new SearchScreenDialog.OnItemClickListener() {
                        @Override
                        public void OnItemClick(String min, String max, String order, String isTar) {
                            minPrice = min;
                            maxPrice = max;
                            minOrder = order;
                            isPrice = isTar;
                            selectType("shanxuan", min + max + order + isTar);
                            mDropDownMenu.closeMenu();
                        }
                    });
                    searchScreenDialog.show();

                } else {
                    // Reads the activity's index field explicitly because the method parameter of
                    // the same name would otherwise be used here.
                    initDropDownMenu(false, SearchHomeActivity.this.index);
                    selectType("default", "");
                }
            }
        });
        // Position 0 is the "all" label: it clears cat_id and restores the header text. For other
        // positions, the label is matched by name against diagitalKindList to find its cat_id. For
        // example, position 2 reads kindsArrays.get(2), which the observer filled from list item
        // 1. If the server list hasn't loaded or no name matches, no filter is set and no refresh
        // starts.
        kindLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                kindsAdapter.setCheckItem(position);
                // Header index 1 is the category column in both header layouts.
                mDropDownMenu.setTabText(position == 0 ? headers[1] : kindsArrays.get(position));
                mDropDownMenu.closeMenu();
                String s = kindsArrays.get(position);
                if (position == 0) {
                    cat_id = null;
                    selectType(s, "");
                    return;
                }
                if (diagitalKindList == null) {
                    return;
                }
                for (DiagitalKindListBean.ListBean l : diagitalKindList) {
                    if (l.getCat_name().equals(s)) {
                        cat_id = l.getCat_id();
                        selectType(s, l.getCat_id());
                        break;
                    }
                }

            }
        });
        // Same pattern as the category list: position 0 clears city_id, and any other label is
        // matched by region name to get its region_id. Nothing happens before diagitalPlaceList
        // loads.
        placeLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                placeAdapter.setCheckItem(position);
                mDropDownMenu.setTabText(position == 0 ? headers[2] : placeArrasys.get(position));
                mDropDownMenu.closeMenu();
                String s = placeArrasys.get(position);
                if (position == 0) {
                    city_id = null;
                    selectType(s, "");
                    return;
                }
                if (diagitalPlaceList == null) {
                    return;
                }
                for (DiagitalPlaceListBean.ListBean l : diagitalPlaceList) {
                    if (l.getRegion_name().equals(s)) {
                        city_id = l.getRegion_id();
                        selectType(s, l.getRegion_id());
                        break;
                    }
                }
            }
        });
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDropDownMenu.setTabText(headers[3]);
                mDropDownMenu.closeMenu();
                selectType("shaixuan", "0");
            }
        });

        // The result list and refresh layout are inflated again on every rebuild and handed to the
        // menu as its content area.
        View contentView = getLayoutInflater().inflate(R.layout.layout_searchhome_content, null);
        refreshlayout = contentView.findViewById(R.id.refreshlayout);
        rvList = contentView.findViewById(R.id.rv_list);

        refreshlayout.setRefreshHeader(new MaterialHeader(mContext));

        rvList.setNestedScrollingEnabled(false);
        searchHomeRvAdapter = new SearchHomeRvAdapter(0);
        rvList.setAdapter(searchHomeRvAdapter);

        // headers and popupViews have the same length here, because the fourth panel is added
        // exactly when four headers are set.
        mDropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews, contentView);
        // Only items reported as "type1" open the goods detail screen, with the id passed as
        // goodsId; other types are ignored.
        searchHomeRvAdapter.setOnItemClickListener(new SearchHomeRvAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(String id, String type) {
                if ("type1".equals(type)) {
                    Intent intent = new Intent(mContext, HomeGoodsDetailActivity.class);
                    intent.putExtra("goodsId", id);
                    startActivity(intent);
                }
            }
        });
        // The order action opens the date list screen for the exhibitor id given by the adapter.
        searchHomeRvAdapter.setOnOrderClickListener(new SearchHomeRvAdapter.OnOrderClickListener() {
            @Override
            public void OnItemClick(String id) {
                Intent intent = new Intent(mContext, DateListOrderActivity.class);
                intent.putExtra("exhibitorsId", id);
                startActivity(intent);
            }
        });

        // Every request is built from the current filter fields with a fixed page size of 10, so
        // filter changes take effect only on the next refresh or load-more. homeFrgViewModel must
        // already be set by observeViewModel before either callback fires.
        refreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                        // Incremented before the request, so the first load-more after a refresh
                        // asks for page 2.
                        page++;
                        if (SearchHomeActivity.this.index == 0) {
                            homeFrgViewModel.searchHomeProduct(false, cat_id, city_id, keyWords, first_word, page + "", 10 + "", minPrice, maxPrice, minOrder, isPrice, "0");
                        } else {
                            homeFrgViewModel.searchHomeProduct(false, cat_id, city_id, keyWords, first_word, page + "", 10 + "", minPrice, maxPrice, minOrder, isPrice, "0");
                        }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resets paging and re-enables load-more, which an earlier page with hasMore not
                // "1" may have switched off.
                page = 1;
                refreshLayout.resetNoMoreData();
                        if (SearchHomeActivity.this.index == 0) {
                            homeFrgViewModel.searchHomeProduct(true, cat_id, city_id, keyWords, first_word, page + "", 10 + "", minPrice, maxPrice, minOrder, isPrice, "0");
                        } else {
                            homeFrgViewModel.searchHomeProduct(true, cat_id, city_id, keyWords, first_word, page + "", 10 + "", minPrice, maxPrice, minOrder, isPrice, "0");
                        }
            }
        });
    }

    /**
     * Resets the filter fields to null, with isPrice back to "0", and empties the search box.
     * sort_id is not touched.
     */
    private void cleanAllKey() {
        cat_id = null;
        city_id = null;
        first_word = null;
        keyWords = null;
        isPrice = "0";
        minPrice = null;
        maxPrice = null;
        minOrder = null;

        etSearch.setText("");
        etSearch.clearFocus();
        tvSearch.setFocusable(true);
    }

    /**
     * Stores the label in type, and its autoRefresh triggers onRefresh, which reloads page 1 with
     * the current filter fields. The second argument is only logged.
     */
    private void selectType(String kind, String city) {
        type = kind;
        LogUtil.logD("debug,kind", kind + "," + city);
        refreshlayout.autoRefresh();
    }

    @Override
    protected void initEvent() {

        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Blank or whitespace-only input is ignored, so the previous keyword stays in effect.
        // Otherwise the trimmed text becomes keyWords and a refresh starts.
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String search = etSearch.getText().toString().trim();
                if (TextUtils.isEmpty(search)) {
                    return;
                }
                keyWords = search;
                etSearch.clearFocus();
                tvSearch.setFocusable(true);
                selectType("keyWords", keyWords);
            }
        });

        // Switching tabs changes index before the rebuild, so the new header set and result list
        // match the tab. The rebuild clears all filters, and the refresh then loads page 1 for the
        // new tab.
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                index = tab.getPosition();
                mDropDownMenu.closeMenu();
                initDropDownMenu(false, index);
                // Recolors exactly the two tabs built by setTiteText: dark for the selected one,
                // grey for the other.
                for (int i = 0; i <= 1; i++) {
                    View tabView = tablayout.getTabAt(i).view;
                    TextView tvtab = (TextView) tabView.findViewById(R.id.tv_title);
                    if (index == i) {
                        tvtab.setTextColor(mContext.getResources().getColor(R.color.black_333333));
                    } else {
                        tvtab.setTextColor(mContext.getResources().getColor(R.color.gray_999999));
                    }
                }

                refreshlayout.autoRefresh();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    protected void observeViewModel() {
        // Scoped to this activity, so the observers below and the refresh listener share one
        // ViewModel.
        homeFrgViewModel = new ViewModelProvider(this).get(HomeFrgViewModel.class);

        // The same LiveData carries both result kinds, and index decides which list is read.
        // isRefresh picks between replacing and appending, and hasMore "1" keeps load-more
        // enabled.
        homeFrgViewModel.searchProductHome.observe(this, new Observer<SearchHomeProductBean>() {
            @Override
            public void onChanged(SearchHomeProductBean searchHomeProductBean) {
                if (index == 0) {
                    SearchHomeProductBean.ProductListBean pl = searchHomeProductBean.getProductList();
                    // A missing product list or item list still goes to the adapter, ends loading
                    // with no more data, and marks the search as arrived.
                    if (pl == null || pl.getList() == null || pl.getList().size() < 0) {
                        refreshlayout.finishLoadMoreWithNoMoreData();
                        searchHomeRvAdapter.setDatas(pl);
                        loadNegotiationList = true;
                        return;
                    }
                    if (searchHomeProductBean.isRefresh()) {
                        searchHomeRvAdapter.setDatas(pl);
                        refreshlayout.finishRefresh();
                    } else {
                        searchHomeRvAdapter.addDatas(pl);
                        refreshlayout.finishLoadMore();
                    }
                    String hasmore = pl.getHasMore();
                    // Any hasMore value other than "1" stops further load-more until the next
                    // refresh.
                    if (hasmore.equals("1")) {
                        refreshlayout.resetNoMoreData();
                    } else {
                        refreshlayout.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    // Exhibitor branch, which mirrors the product branch but reads the company
                    // list.
                    SearchHomeProductBean.CompanyListBean cl = searchHomeProductBean.getCompanyList();
                    if (cl == null || cl.getList() == null || cl.getList().size() < 0) {
                        searchHomeRvAdapter.setDatas(cl);
                        refreshlayout.finishLoadMoreWithNoMoreData();
                        loadNegotiationList = true;
                        return;
                    }
                    if (searchHomeProductBean.isRefresh()) {
                        searchHomeRvAdapter.setDatas(cl);
                        refreshlayout.finishRefresh();
                    } else {
                        searchHomeRvAdapter.addDatas(cl);
                        refreshlayout.finishLoadMore();
                    }
                    String hasmore = cl.getHasMore();
                    if (hasmore.equals("1")) {
                        refreshlayout.resetNoMoreData();
                    } else {
                        refreshlayout.finishLoadMoreWithNoMoreData();
                    }
                }
                loadNegotiationList = true;
            }
        });
        // Rebuilds the labels with the "all" entry at position 0, so label position n matches list
        // item n−1, then marks the kind list as loaded.
        homeFrgViewModel.diagitalKindList.observe(this, new Observer<DiagitalKindListBean>() {
            @Override
            public void onChanged(DiagitalKindListBean diagitalKindListBeans) {
                diagitalKindList = diagitalKindListBeans.getList();
                kindsArrays.clear();
                kindsArrays.add("全部行业");
                for (DiagitalKindListBean.ListBean k : diagitalKindList) {
                    kindsArrays.add(k.getCat_name());
                }
                kindsAdapter.notifyDataSetChanged();
                loadKindsList = true;
            }
        });
        // Same rebuild for places: the "all" entry comes first, then each region name in server
        // order.
        homeFrgViewModel.diagitalPlaceList.observe(this, new Observer<DiagitalPlaceListBean>() {
            @Override
            public void onChanged(DiagitalPlaceListBean diagitalIdeaListBeans) {
                diagitalPlaceList = diagitalIdeaListBeans.getList();
                LogUtil.logD("debug,list", diagitalPlaceList.size() + "");
                placeArrasys.clear();
                placeArrasys.add("全部");
                for (DiagitalPlaceListBean.ListBean k : diagitalPlaceList) {
                    placeArrasys.add(k.getRegion_name());
                }
                placeAdapter.notifyDataSetChanged();
                loadCityList = true;
            }
        });
        //更新刷新加载状态
        homeFrgViewModel.loadingCommand.observe(this, command -> command.exec(new LoadingVmCallBack() {
            @Override
            public void onLoadingStart(boolean refresh) {
            }

            // Finishes the refresh or load-more only after all three sources have arrived, then
            // clears the search flag so the next search must deliver before this finishes the
            // animation again.
            @Override
            public void onLoadingEnd(boolean refresh) {
                if (loadKindsList && loadNegotiationList && loadCityList) {
                    if (refresh) {
                        refreshlayout.finishRefresh();
                    } else {
                        refreshlayout.finishLoadMore();
                    }
                    loadNegotiationList = false;
                }
            }
        }));
    }

    /**
     * Clears the kind and city flags before requesting both lists, so onLoadingEnd waits for fresh
     * copies, then starts the first search through autoRefresh.
     */
    @Override
    protected void loadData() {
        loadKindsList = false;
        loadCityList = false;
        homeFrgViewModel.getDiagitalKindList();
        homeFrgViewModel.getDiagitalPlaceList();

        refreshlayout.autoRefresh();
    }

    /**
     * Binds the annotated views after the base onCreate runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Removes existing tabs first so repeated calls don't duplicate them. It then adds two custom
     * tabs and colors the one at index as selected.
     */
    private void setTiteText() {
        List<TabBean> tbs = new ArrayList<>();
        tbs.clear();
        tbs.add(new TabBean("展品", ""));
        tbs.add(new TabBean("展商", ""));
        tablayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorOrange));
        tablayout.removeAllTabs();
        for (int i = 0; i < tbs.size(); i++) {
            TabLayout.Tab tSlide = tablayout.newTab();
            tSlide.setCustomView(R.layout.tab_item_follow);
            TextView tvTitle = (TextView) tSlide.view.findViewById(R.id.tv_title);
            tvTitle.setText(tbs.get(i).title);
            if (i == index) {
                tvTitle.setTextColor(getResources().getColor(R.color.black_333333));
            } else {
                tvTitle.setTextColor(getResources().getColor(R.color.gray_999999));
            }
            tablayout.addTab(tSlide);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
