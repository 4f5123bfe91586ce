/*
 * Shows a filterable, paged list of exhibitors that the user can refine by industry, place, first
 * letter or a typed keyword. initDropDownMenu builds four popup panels and the refreshable list
 * inside DropDownMenu. Each filter choice stores its value in a field and calls selectType, which
 * triggers a refresh; the refresh handler sends all current filter fields to
 * HomeFrgViewModel.getNegotiationList. Observers on the view model fill the industry and place
 * lists, replace or append list pages, and end the refresh spinner only after industries, places
 * and a list page have all arrived.
 */
package com.zalmerix.exhibition.view.activity.homeactivity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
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

import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.model.bean.homefragment.DiagitalKindListBean;
import com.zalmerix.exhibition.model.bean.homefragment.DiagitalPlaceListBean;
import com.zalmerix.exhibition.model.bean.homefragment.ExhibitorNegotiationListBean;
import com.zalmerix.exhibition.view.activity.MyBaseActivity;
import com.zalmerix.exhibition.view.adapter.homefragment.ExhibitorNegotiationVerticalRvAdapter;
import com.zalmerix.exhibition.view.adapter.homefragment.diagitalexhibition.DiagitalExhibitionAdapter1;
import com.zalmerix.exhibition.view.adapter.homefragment.diagitalexhibition.DiagitalExhibitionAdapter3;
import com.zalmerix.exhibition.view.widget.DropDownMenu;
import com.zalmerix.exhibition.viewmodel.CommandLiveData;
import com.zalmerix.exhibition.viewmodel.HomeFrgViewModel;
import com.zalmerix.exhibition.viewmodel.interfaces.LoadingVmCallBack;
import com.zalmerix.exhibition.viewmodel.interfaces.OnItemClickListener;
import com.zalmerix.exhibition.viewmodel.utils.LogUtil;
import com.zalmerix.exhibition.viewmodel.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ExhibitorNegotiationActivity extends MyBaseActivity {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(2131297997)
    TextView tvTitle;
    @BindView(R.id.cl_title)
    ConstraintLayout clTitle;
    @BindView(R.id.line_1)
    View line1;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.bg_search)
    ConstraintLayout bgSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.cl_search)
    ConstraintLayout clSearch;

    /**
     * Tab titles in panel order. Entries 1 to 3 are written back as the tab text whenever a
     * panel's first ("all") entry is picked.
     */
    private String headers[] = {"综合", "分类", "产地", "字母"};
    private List<View> popupViews = new ArrayList<>();
    private DiagitalExhibitionAdapter1 defaultAdapter;
    private String[] defaultArrays = {};
    private DiagitalExhibitionAdapter1 kindsAdapter;
    private DiagitalExhibitionAdapter1 placeAdapter;
    private DiagitalExhibitionAdapter3 letterAdapter;

    /**
     * Index 0 means no letter filter; every other index is sent as first_word exactly as written.
     */
    private String letterArrays[] = {"All", "A", "B", "C", "D", "E", "F", "G",
            "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T",
            "U", "V", "W", "X", "Y", "Z"};
    /**
     * Index 0 is always the "all" entry. After the server reply arrives, index i for i ≥ 1 holds
     * the name of diagitalKindList element i-1. Before that reply, it holds placeholder names.
     */
    private ArrayList<String> kindsArrays;
    private ArrayList<String> placeArrasys;

    @BindView(R.id.dropDownMenu)
    DropDownMenu mDropDownMenu;
    private int constellationPosition = 0;

    private HomeFrgViewModel homeFrgViewModel;
    SmartRefreshLayout refreshlayout;
    private ExhibitorNegotiationVerticalRvAdapter negotiationVerticalRvAdapter;

    private RecyclerView rv_list;
    /**
     * Stored by selectType and logged only; it is never sent with a request.
     */
    private String type = "default";
    private List<DiagitalKindListBean.ListBean> diagitalKindList = new ArrayList<>();
    private List<DiagitalPlaceListBean.ListBean> diagitalPlaceList = new ArrayList<>();
    /**
     * Set by the industry and place observers and never reset after the first reply. The loading
     * callback needs both to be true before it ends any refresh or load-more.
     */
    boolean loadKindsList = false;
    boolean loadCityList = false;
    /**
     * Set for each list page that arrives and cleared once the spinner is finished, so every later
     * request waits for its own page.
     */
    boolean loadNegotiationList = false;
    /**
     * Filters sent with every list request; null means that filter is not applied. All four are
     * cleared together by cleanAllKey.
     */
    String cat_id = null;
    String first_word = null;
    String sort_id = "0";
    /**
     * One-based page number. Refresh resets it to 1 and load-more increments it before the
     * request, so the third request after a refresh asks for "3".
     */
    private int page = 1;
    private String city_id = null;
    private String keyWords = null;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_exhibitor_negotiation);
        // The translucent navigation flag is cleared only when the device reports a navigation bar
        // height other than zero.
        if (Utils.getNavHeight(this)!=0)
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        // The title bar's params are changed in place to push it below the status bar. This needs
        // clTitle to be bound already.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) clTitle.getLayoutParams();
        int statusBarHeight = Utils.getStatusBarHeight(mContext);
        layoutParams.topMargin = statusBarHeight;

        setTiteText();
        initDropDownMenu(true);
    }

    /**
     * With init true, the industry and place lists are first filled with placeholder names. With
     * init false, the current lists are kept, including server-loaded names. The adapters, panels,
     * content view and listeners are rebuilt on every call.
     */
    private void initDropDownMenu(boolean init) {
        String str_kindArray[] = {"全部行业", "服装和纺织品", "LED、太阳能及光产品", "办公室用品",
                "包装及材料", "农业和产品", "建筑材料","测试"};
        String str_placeArray[] = {"全部", "北京", "天津", "上海"};
        if (init){
            kindsArrays = new ArrayList<>();
            for (int i=0;i<8;i++){
                String strText = str_kindArray[i];
                kindsArrays.add(strText);
            }
            placeArrasys = new ArrayList<>();
            for (int i=0;i<4;i++){
                String strText = str_placeArray[i];
                placeArrasys.add(strText);
            }
        }
        //init default
        final ListView defaultview = new ListView(this);
        defaultAdapter = new DiagitalExhibitionAdapter1(this,
                Arrays.asList(defaultArrays));
        defaultview.setDividerHeight(0);
        defaultview.setAdapter(defaultAdapter);

        //init kind
        View kindview = getLayoutInflater().inflate(
                R.layout.custom_diagital1_layout, null);
        ListView kindviews = kindview.findViewById(R.id.kindview);
        kindviews.setDividerHeight(0);
        kindsAdapter = new DiagitalExhibitionAdapter1(this, kindsArrays);
        kindviews.setAdapter(kindsAdapter);
        //init place

        View placeView = getLayoutInflater().inflate(R.layout.custom_diagital1_layout, null);
        ListView ivPlace = placeView.findViewById(R.id.kindview);
        ivPlace.setDividerHeight(0);
        placeAdapter = new DiagitalExhibitionAdapter1(this, placeArrasys);
        ivPlace.setAdapter(placeAdapter);
        //init letter

        View letterView = getLayoutInflater().inflate(R.layout.custom_diagital3_layout, null);
        GridView letterGrided = letterView.findViewById(R.id.constellation);
        letterGrided.setColumnWidth(0x10);
        letterAdapter = new DiagitalExhibitionAdapter3(
                this, Arrays.asList(letterArrays));
        letterGrided.setAdapter(letterAdapter);
        //init popupViews
        popupViews.clear();
        popupViews.add(defaultview);
        popupViews.add(kindview);
        popupViews.add(placeView);
        popupViews.add(letterView);

        // Runs the rebuild with the current lists, clears every filter and the search box, then
        // refreshes from page 1. The tapped position is ignored.
        mDropDownMenu.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                initDropDownMenu(false);
                cleanAllKey();
                selectType("default","");

            }
        });
        kindviews.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // The tab shows the chosen name, or the plain header at position 0.
                String strItem =  kindsArrays.get(position);
                kindsAdapter.setCheckItem(position);
                mDropDownMenu.setTabText(position == 0 ? headers[1] : strItem);
                mDropDownMenu.closeMenu();
                // Position 0 clears only the industry filter; the other filters stay as they were.
                if (position == 0) {
                    cat_id = null;
                    selectType(strItem,"");
                    return;
                }
                // The id is found by matching the visible name against diagitalKindList, which
                // stays empty until the observer fills it. If no name matches, cat_id keeps its
                // old value and no refresh starts.
                for (DiagitalKindListBean.ListBean diagitalKinds:diagitalKindList){
                    if(diagitalKinds.getCat_name().equals(strItem)){
                        cat_id = diagitalKinds.getCat_id();
                        selectType(strItem,diagitalKinds.getCat_id());
                        break;
                    }
                }
            }
        });
        ivPlace.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                String strItem = placeArrasys.get(position);
                placeAdapter.setCheckItem(position);
                mDropDownMenu.setTabText(position == 0 ? headers[2] : strItem);
                mDropDownMenu.closeMenu();
                // Mirrors the industry handler: position 0 clears city_id, and other positions
                // look up region_id by name in diagitalPlaceList.
                if (position == 0) {
                    city_id = null;
                    selectType(strItem,"");
                    return;
                }
                for (DiagitalPlaceListBean.ListBean diagitalPlace:diagitalPlaceList){
                    if(diagitalPlace.getRegion_name().equals(strItem)){
                        city_id = diagitalPlace.getRegion_id();
                        selectType(strItem,diagitalPlace.getRegion_id());
                        break;
                    }
                }
            }
        });

        letterGrided.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                letterAdapter.setCheckItem(position);
                mDropDownMenu.setTabText(position == 0 ? headers[3] : letterArrays[position]);
                mDropDownMenu.closeMenu();
                // Picking "All" at position 0 sends no letter filter. For example, position 3
                // sends "C".
                if (position == 0){
                    first_word = null;
                }else {
                    first_word = letterArrays[position];
                }
                selectType("letter",letterArrays[position]);
            }
        });

        // The refreshable list is built here and handed to DropDownMenu as the content below the
        // tabs.
        View contentView = getLayoutInflater().inflate(R.layout.layout_diagitalexhibition_content, null);
        refreshlayout = contentView.findViewById(R.id.refreshlayout);
        rv_list = contentView.findViewById(R.id.rv_list);
        refreshlayout.setRefreshHeader(new MaterialHeader(mContext));
        rv_list.setNestedScrollingEnabled(false);
        negotiationVerticalRvAdapter = new ExhibitorNegotiationVerticalRvAdapter(0);
        rv_list.setAdapter(negotiationVerticalRvAdapter);

        // headers and popupViews are matched by index, so both must have four entries in the same
        // order.
        mDropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews, contentView);
        refreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the call, so a failed load-more still leaves page
                // incremented.
                page++;
                homeFrgViewModel.getNegotiationList(false,"app","8",keyWords,first_word,page + "","10",cat_id,city_id);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                // Clears any earlier no-more-data state, which was set when an empty first page
                // came back, so load-more works again after a refresh.
                refreshlayout.resetNoMoreData();
                homeFrgViewModel.getNegotiationList(true,"app","8",keyWords,first_word,page + "","10",cat_id,city_id);
            }
        });
        // Tapping an exhibitor opens DateListOrderActivity and passes the row's id as
        // "exhibitorsId".
        negotiationVerticalRvAdapter.setOnItemClickListener(new ExhibitorNegotiationVerticalRvAdapter.OnOrderClickListener() {
            @Override
            public void OnItemClick(String id) {
                Intent intent = new Intent(mContext, DateListOrderActivity.class);
                intent.putExtra("exhibitorsId",id);
                startActivity(intent);
            }
        });
    }

    /**
     * Resets every request filter and the search box. It does not reset the tab captions or the
     * panels' checked items.
     */
    private void cleanAllKey() {
        cat_id = null;
        city_id = null;
        first_word = null;
        keyWords = null;
        etSearch.setText("");
        etSearch.clearFocus();
        tvSearch.setFocusable(true);

    }

    /**
     * Only autoRefresh affects the request. The id argument is just logged, because the query
     * reads the filter fields that the caller has already set.
     */
    private void selectType(String type,String id){
        ExhibitorNegotiationActivity.this.type = type;
        LogUtil.logD("debug,kind",type + "," + id);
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
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s = etSearch.getText().toString().trim();
                // A blank or whitespace-only entry is ignored and the previous keyWords value is
                // kept.
                if (TextUtils.isEmpty(s))
                    return;
                // The keyword is combined with any industry, place or letter filter that is still
                // set.
                keyWords = s;
                etSearch.clearFocus();
                tvSearch.setFocusable(true);
                selectType("keyWords",keyWords);
            }
        });
    }

    @Override
    protected void observeViewModel() {
        // Scoped to this activity, so all the observers below share one view model instance.
        homeFrgViewModel = new ViewModelProvider(this).get(HomeFrgViewModel.class);
        homeFrgViewModel.diagitalKindList.observe(this, new Observer<DiagitalKindListBean>() {
            @Override
            public void onChanged(DiagitalKindListBean diagitalKindListBean) {
                diagitalKindList = diagitalKindListBean.getList();
                // The list is cleared and refilled in place, so the "all" entry stays at index 0
                // and names stay aligned with diagitalKindList.
                kindsArrays.clear();
                kindsArrays.add("全部行业");
                for (DiagitalKindListBean.ListBean diagitalKinds : diagitalKindList){
                    kindsArrays.add(diagitalKinds.getCat_name());
                }
                kindsAdapter.notifyDataSetChanged();
                loadKindsList = true;
            }
        });
        homeFrgViewModel.diagitalPlaceList.observe(this, new Observer<DiagitalPlaceListBean>() {
            @Override
            public void onChanged(DiagitalPlaceListBean diagitalPlaceListBean) {

                diagitalPlaceList = diagitalPlaceListBean.getList();
                placeArrasys.clear();
                placeArrasys.add("全部");
                for (DiagitalPlaceListBean.ListBean diagitalPlace : diagitalPlaceList){
                    placeArrasys.add(diagitalPlace.getRegion_name());
                }
                placeAdapter.notifyDataSetChanged();
                loadCityList = true;
            }
        });
        homeFrgViewModel.negotiationList.observe(this, new Observer<ExhibitorNegotiationListBean>() {
            @Override
            public void onChanged(ExhibitorNegotiationListBean exhibitorNegotiationListBean) {
                // getResult() is read before any null check on the bean or the result.
                List<ExhibitorNegotiationListBean.ResultBean.ListBean> list = exhibitorNegotiationListBean.getResult().getList();
                LogUtil.logD("debug,list",(list == null ? 0 : list.size()) + "");

                // A refresh reply replaces the rows. An empty or missing first page clears the
                // rows and marks no more data, which stops load-more until the next refresh.
                if (exhibitorNegotiationListBean.isRefresh()){
                    if (exhibitorNegotiationListBean == null || list == null || list.size() <= 0){
                        negotiationVerticalRvAdapter.setDatas(null);
                        refreshlayout.finishLoadMoreWithNoMoreData();
                    }else {
                        negotiationVerticalRvAdapter.setDatas(list);
                    }
                }else {
                    // A load-more reply is appended as it is, even when it is null or empty.
                    negotiationVerticalRvAdapter.addDatas(list);
                }
                loadNegotiationList = true;
            }
        });
        homeFrgViewModel.loadingCommand.observe(this, new CommandLiveData.UiActionExecutor<LoadingVmCallBack>() {
            @Override
            public void exec(CommandLiveData.UiAction<LoadingVmCallBack> loadingVmCallBackCommandLiveData) {
                loadingVmCallBackCommandLiveData.exec(new LoadingVmCallBack() {
                    @Override
                    public void onLoadingStart(boolean isRefresh) {
                    }

                    @Override
                    public void onLoadingEnd(boolean isRefresh) {
                        // finish the refresh only once kinds, places and the list have all arrived
                        if (loadKindsList && loadNegotiationList && loadCityList){
                            // isRefresh chooses which of the two spinners is ended. For example, a
                            // load-more on page 2 ends only the load-more footer.
                            if (isRefresh) {
                                refreshlayout.finishRefresh();
                            } else {
                                refreshlayout.finishLoadMore();
                            }
                            // Only the list flag is cleared, because the industry and place lists
                            // are fetched once per loadData.
                            loadNegotiationList = false;
                        }
                    }
                });
            }
        });
    }

    @Override
    protected void loadData() {
        // The two catalog requests go out first and the first page is requested after them. The
        // spinner stays up until all three replies are in.
        loadKindsList = false;
        loadCityList = false;
        homeFrgViewModel.getDiagitalKindList();
        homeFrgViewModel.getDiagitalPlaceList();
        refreshlayout.autoRefresh();
    }

    @Override
    protected void onDestroy() {
        // An open menu is closed before the activity is torn down.
        if (mDropDownMenu.isShowing()){
            mDropDownMenu.closeMenu();
        }
        super.onDestroy();
    }

    private void setTiteText(){
        tvTitle.setText("展商洽谈");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through ExhibitorNegotiationActivity_ViewBinding. Those
        // fields stay null until this call has run.
        ButterKnife.bind(this);
    }
}
