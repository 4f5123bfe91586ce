/*
 * Shows a filterable, pull-to-refresh list of exhibitions under a four-tab drop-down menu, plus a
 * keyword search box. The tabs choose default ordering, category, publish status and first letter.
 * Each filter tap writes one of the shared query fields cat_id, sort_id, first_word or keywords,
 * then calls selectType, which starts an auto refresh. The refresh listener passes all four fields
 * to HomeFrgViewModel.getDigitalExhibition, so filters combine until cleared. Results, categories
 * and collect replies return through LiveData observers set up in observeViewModel, and two flags
 * hold the refresh animation open until both the categories and an exhibition list have arrived.
 */
package com.zalmerix.exhibition.view.activity.homeactivity;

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
import com.zalmerix.exhibition.model.bean.homefragment.BaseRefreshBean;
import com.zalmerix.exhibition.model.bean.homefragment.CollectExhibitionBean;
import com.zalmerix.exhibition.model.bean.homefragment.DiagitalKindListBean;
import com.zalmerix.exhibition.model.bean.homefragment.HomeDigitalExhibitionBean;
import com.zalmerix.exhibition.view.activity.MyBaseActivity;
import com.zalmerix.exhibition.view.adapter.homefragment.diagitalexhibition.DiagitalExhibitionAdapter1;
import com.zalmerix.exhibition.view.adapter.homefragment.diagitalexhibition.DiagitalExhibitionAdapter2;
import com.zalmerix.exhibition.view.adapter.homefragment.diagitalexhibition.DiagitalExhibitionAdapter3;
import com.zalmerix.exhibition.view.adapter.homefragment.diagitalexhibition.DiagitalExhibitionRvAdapter;
import com.zalmerix.exhibition.view.widget.DropDownMenu;
import com.zalmerix.exhibition.viewmodel.HomeFrgViewModel;
import com.zalmerix.exhibition.viewmodel.interfaces.LoadingVmCallBack;
import com.zalmerix.exhibition.viewmodel.interfaces.OnItemClickListener;
import com.zalmerix.exhibition.viewmodel.utils.ToastUtils;
import com.zalmerix.exhibition.viewmodel.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DiagitalExhibitionActivity extends MyBaseActivity {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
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
    @BindView(R.id.dropDownMenu)
    DropDownMenu mDropDownMenu;

    /**
     * Assigned in observeViewModel; every request and observer in this screen goes through it, so
     * it must be set before any refresh fires.
     */
    private HomeFrgViewModel homeFrgViewModel;
    /**
     * Tab titles in menu order; indexes 1 to 3 are put back as tab text when the first entry of
     * the matching popup is picked.
     */
    private String headers[] = {"默认", "分类", "发布", "字母"};
    /**
     * Popup content for each tab, in the same order as headers; cleared and refilled every time
     * initDropDownMenu runs.
     */
    private List<View> popupViews = new ArrayList<>();

    private DiagitalExhibitionAdapter1 defaultAdapter;
    /**
     * Empty, so the first tab's popup list has no rows.
     */
    private String defaultArrays[] = {};
    /**
     * Category names for the second popup, filled locally on the first initDropDownMenu call and
     * replaced once the server list arrives; both fills put the all-industries entry at index 0.
     */
    private ArrayList<String> kindsArrays;

    /**
     * Publish-status choices; the report listener maps each index to a sort_id code.
     */
    private String reportArrays[] = {"默认", "即将开始", "正在进行", "已经结束"};
    private DiagitalExhibitionAdapter2 reportAdapter;

    private DiagitalExhibitionAdapter1 kindsAdapter;

    /**
     * Index 0 clears the first-letter filter; indexes 1 to 26 send that letter as first_word.
     */
    private String letterArrays[] = {"All", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    private DiagitalExhibitionAdapter3 letterAdapter;
    private int constellationPosition = 0;


    private String type="default";


    /**
     * Server category list used to map a picked name back to its cat_id; null until the first
     * response.
     */
    private List<DiagitalKindListBean.ListBean> diagitalKindList;
    SmartRefreshLayout refreshlayout;
    private RecyclerView rvList;
    private DiagitalExhibitionRvAdapter diagitalExhibitionRvAdapter;
    /**
     * Set once the category list has loaded and never cleared after that, except in loadData.
     */
    boolean loadKindsList=false;
    /**
     * Set when an exhibition list arrives and cleared when the refresh is finished, so each
     * refresh waits for its own result.
     */
    boolean loadDiagitalList=false;
    /**
     * Query fields read together on every refresh; each filter tap overwrites only its own field,
     * so earlier choices stay in effect.
     */
    String cat_id="0";
    String first_word="";
    String sort_id="0";
    private String keywords=null;
    @Override
    protected void initView() {
        setContentView(R.layout.activity_diagital_exhibition);
        // A nonzero navigation bar height removes the translucent flag, so content no longer draws
        // under that bar.
        if (Utils.getNavHeight(this) != 0){
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        ConstraintLayout.LayoutParams clTitleParams = (ConstraintLayout.LayoutParams) clTitle.getLayoutParams();
        // Offsets the title bar by the status-bar height so it sits below the status bar.
        clTitleParams.topMargin = Utils.getStatusBarHeight(mContext);
        setTiteText();
        initDropDownMenu(true);

    }

    /**
     * Builds the four popups, their adapters and listeners, and the refreshable content list, then
     * hands them to mDropDownMenu. isFrist true loads the local category names; false keeps
     * kindsArrays as it is, so a rebuild after the server list arrived keeps those names, while
     * fresh adapters carry over no earlier setCheckItem marks.
     */
    private void initDropDownMenu(boolean isFrist) {
        if (isFrist){
            String diagitalkindarrays[] = {"全部行业", "服装和纺织品","LED、太阳能及光产品","办公室用品","包装及材料", "农业和产品",  "建筑材料", "测试"};
            kindsArrays=new ArrayList<>();
            for(int i=0;i<diagitalkindarrays.length;i++){
                String item=diagitalkindarrays[i];
                kindsArrays.add(item);
            }

        }

        //init default ListView
        final ListView default_view = new ListView(this);
        defaultAdapter = new DiagitalExhibitionAdapter1(DiagitalExhibitionActivity.this, Arrays.asList(defaultArrays));
        default_view.setDividerHeight(0);
        default_view.setAdapter(defaultAdapter);



        //init category ListView
        View kinds_custom_view = getLayoutInflater().inflate(R.layout.custom_diagital1_layout, null);
        final ListView kinds_view = (ListView) kinds_custom_view.findViewById(R.id.kindview);
        kinds_view.setDividerHeight(0);
        kindsAdapter = new DiagitalExhibitionAdapter1(DiagitalExhibitionActivity.this, kindsArrays);
        kinds_view.setAdapter(kindsAdapter);

        //init publish ListView
        View report_custom_view = getLayoutInflater().inflate(R.layout.custom_diagital2_layout, null);
        final ListView report_view = (ListView) report_custom_view.findViewById(R.id.reportview);
        report_view.setDividerHeight(0);
        reportAdapter = new DiagitalExhibitionAdapter2(DiagitalExhibitionActivity.this, Arrays.asList(reportArrays));
        report_view.setAdapter(reportAdapter);


        //init letter GridView
        View letter_custom_view = getLayoutInflater().inflate(R.layout.custom_diagital3_layout, null);
        final GridView letter_view = (GridView) letter_custom_view.findViewById(R.id.constellation);
        letter_view.setColumnWidth(16);
        letterAdapter = new DiagitalExhibitionAdapter3(DiagitalExhibitionActivity.this, Arrays.asList(letterArrays));
        letter_view.setAdapter(letterAdapter);



        //init popupview
        popupViews.clear();
        // Kept in the same order as headers, which are passed alongside these views to
        // setDropDownMenu.
        popupViews.add(default_view);
        popupViews.add(kinds_custom_view);
        popupViews.add(report_custom_view);
        popupViews.add(letter_custom_view);

        //add item click event    添加item监听事件
        mDropDownMenu.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                //search by default
                initDropDownMenu(false);

                // Picking from the default tab rebuilds the whole menu, clears every filter and
                // the search box, then refreshes; sort_id ends up null here rather than the code
                // the publish tab's first entry sends.
                cleanAllKey();
                selectType("default",0);

            }
        });

        kinds_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // Entry 0 is "all industries", which clears cat_id. Other entries are matched by
                // display name against diagitalKindList, so a name not found there means no
                // refresh happens; before diagitalKindList has arrived, none happens either.
                String s = kindsArrays.get(position);
                kindsAdapter.setCheckItem(position);
                // Entry 0 restores the tab's own title; any other entry shows the chosen category
                // name.
                mDropDownMenu.setTabText(position == 0 ? headers[1] : kindsArrays.get(position));
                mDropDownMenu.closeMenu();
                if (position==0){
                    cat_id=null;
                    selectType(s,0);
                }else if (diagitalKindList != null){
                    for (DiagitalKindListBean.ListBean listBean:diagitalKindList){
                        if (listBean.getCat_name().equals(s)){
                            cat_id=listBean.getCat_id();
                            selectType(s,position);
                            break;
                        }
                    }
                }

            }
        });
        report_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                reportAdapter.setCheckItem(position);
                mDropDownMenu.setTabText(position == 0 ? headers[2] : reportArrays[position]);
                mDropDownMenu.closeMenu();
                // Example: position 2 sets sort_id to "8" and the tab text to reportArrays[2];
                // position 0 sends "1" and shows headers[2] again.
                switch (position){
                    case 0:
                        sort_id="1";
                        break;
                    case 1:
                        sort_id="7";
                        break;
                    case 2:
                        sort_id="8";
                        break;
                    case 3:
                        sort_id="9";
                        break;
                }
                selectType("sort",position);
            }
        });
        letter_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                letterAdapter.setCheckItem(position);
                mDropDownMenu.setTabText(position == 0 ? headers[3] : letterArrays[position]);
                mDropDownMenu.closeMenu();

                // Example: position 3 gives first_word "C"; position 0, the All entry, sets it to
                // null.
                if(position==0){
                    first_word=null;
                }else{
                    first_word=letterArrays[position];
                }
                selectType("letter",position);

            }
        });
        //init content view
        View view = getLayoutInflater().inflate(R.layout.layout_diagitalexhibition_content, null);
        // Looked up in the freshly inflated content view, so each rebuild swaps refreshlayout and
        // rvList for new instances.
        refreshlayout = view.findViewById(R.id.refreshlayout);
        rvList = view.findViewById(R.id.rv_list);
        refreshlayout.setRefreshHeader(new MaterialHeader(mContext));
        // Only pull-to-refresh is used, which is why onLoadMore below does nothing.
        refreshlayout.setEnableLoadMore(false);
        rvList.setNestedScrollingEnabled(false);
        diagitalExhibitionRvAdapter = new DiagitalExhibitionRvAdapter(0);
        rvList.setAdapter(diagitalExhibitionRvAdapter);
        //init dropdownview
        mDropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews, view);
        refreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The only place the list is requested, so both selectType and loadData reach the
                // server through autoRefresh, with whatever values the query fields hold at that
                // moment.
                homeFrgViewModel.getDigitalExhibition(cat_id, first_word, sort_id, keywords);
            }
        });
        diagitalExhibitionRvAdapter.setOnItemClickListener(new DiagitalExhibitionRvAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(String id, String status) {
                // The adapter reports an item's id and status; the server's reply is shown as a
                // toast by the collectExhibition observer.
                homeFrgViewModel.collectExhibiton(status, id);
            }
        });
    }

    /**
     * Resets all four query fields and empties the search box, so the next refresh carries no
     * filter.
     */
    private void cleanAllKey() {
        cat_id=null;
        sort_id=null;
        first_word=null;
        keywords=null;
        etSearch.setText("");
        etSearch.clearFocus();
        tvSearch.setFocusable(true);
    }

    /**
     * Only the label is stored; the request itself is built in onRefresh from the query fields
     * already set.
     */
    private void selectType(String who,int position){
        type= who;

        refreshlayout.autoRefresh();
    }
    @Override
    protected void initEvent() {
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String toString = etSearch.getText().toString();
                // Blank or whitespace-only input is ignored; otherwise the trimmed text becomes
                // keywords, e.g. " expo " becomes "expo", and stays applied with the other filters
                // until the default tab clears it.
                if (TextUtils.isEmpty(toString.trim())) return;
                keywords =toString.trim();
                etSearch.clearFocus();
                tvSearch.setFocusable(true);
                selectType("keyWords",0);
            }
        });
    }

    @Override
    protected void observeViewModel() {
        homeFrgViewModel = new ViewModelProvider(this).get(HomeFrgViewModel.class);
        homeFrgViewModel.diagitalKindList.observe(this, new Observer<DiagitalKindListBean>() {
            @Override
            public void onChanged(DiagitalKindListBean diagitalKindListBean) {
                // Rebuilds kindsArrays in place, keeping the "all" entry at index 0. kindsAdapter
                // holds this same list and is notified of the change below.
                diagitalKindList = diagitalKindListBean.getList();
                kindsArrays.clear();
                kindsArrays.add("全部行业");
                for ( DiagitalKindListBean.ListBean listBean: diagitalKindList) {
                    kindsArrays.add(listBean.getCat_name());
                }
                kindsAdapter.notifyDataSetChanged();
                loadKindsList=true;

            }
        });
        homeFrgViewModel.digitalExhibition.observe(this, new Observer<BaseRefreshBean>() {
            @Override
            public void onChanged(BaseRefreshBean o) {
                // The LiveData is typed as BaseRefreshBean, so the value is cast to the exhibition
                // bean before the adapter gets it.
                HomeDigitalExhibitionBean bean = (HomeDigitalExhibitionBean) o;
                diagitalExhibitionRvAdapter.setDatas(bean);
                loadDiagitalList=true;

            }
        });
        homeFrgViewModel.collectExhibition.observe(this, new Observer<CollectExhibitionBean>() {
            @Override
            public void onChanged(CollectExhibitionBean collectExhibitionBean) {
                ToastUtils.showShortToast(collectExhibitionBean.getMessage());
            }
        });
        // Loading events arrive as commands run with this callback; only the end of loading is
        // acted on.
        homeFrgViewModel.loadingCommand.observe(this, action -> action.exec(new LoadingVmCallBack() {
            @Override
            public void onLoadingEnd(boolean flag) {
                // finish refreshing only once both the kinds and the exhibition list have arrived
                if (loadKindsList&&loadDiagitalList){
                    refreshlayout.finishRefresh();
                    // Cleared so the next loading end waits for a new exhibition list;
                    // loadKindsList stays true, so later refreshes wait only on the list.
                    loadDiagitalList=false;
                }
            }

            @Override
            public void onLoadingStart(boolean flag) {
            }
        }));



    }

    @Override
    protected void loadData() {
        // Starts the refresh, which requests the exhibition list, then asks for the categories;
        // clearing loadKindsList first makes finishRefresh wait for them too.
        refreshlayout.autoRefresh();
        loadKindsList=false;
        homeFrgViewModel.getDiagitalKindList();
    }

    @Override
    protected void onDestroy() {
        // Closes an open popup before the activity is torn down.
        if (mDropDownMenu.isShowing()) {
            mDropDownMenu.closeMenu();
        }
        super.onDestroy();
    }

    private  void setTiteText(){
        tvTitle.setText("数字会展");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from the views of the current window.
        ButterKnife.bind(this);
    }
}
