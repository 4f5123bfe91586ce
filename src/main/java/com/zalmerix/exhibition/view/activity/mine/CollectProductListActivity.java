/*
 * Lists the user's collected products with paging, pull-to-refresh and multi-select deletion.
 * Requests go out through MineFrgViewModel. Results come back through two LiveData observers: one
 * feeds the adapter and ends the refresh or load-more, and one reacts to a finished delete.
 * Selection reaches goodsIdArr from either the select-all checkbox or the adapter's item callback,
 * and the delete button reads it. observeViewModel must create mineFrgViewModel before any refresh
 * or delete handler uses it. onResume starts a refresh every time the screen returns to the
 * foreground.
 */
package com.zalmerix.exhibition.view.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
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
import com.zalmerix.exhibition.model.bean.minefragment.CollectProductListBean;
import com.zalmerix.exhibition.model.bean.minefragment.DeleteCollectProductBean;
import com.zalmerix.exhibition.view.activity.MyBaseActivity;
import com.zalmerix.exhibition.view.adapter.minefragment.CollectProductListRvAdapter;
import com.zalmerix.exhibition.view.widget.SimpleCustomDialog;
import com.zalmerix.exhibition.viewmodel.MineFrgViewModel;
import com.zalmerix.exhibition.viewmodel.utils.ToastUtils;
import com.zalmerix.exhibition.viewmodel.utils.Utils;

import java.util.ArrayList;
import java.util.TreeMap;

public class CollectProductListActivity extends MyBaseActivity {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;
    @BindView(R.id.cb_all)
    CheckBox cbAll;
    private CollectProductListRvAdapter collectProductListRvAdapter;
    private MineFrgViewModel mineFrgViewModel;
    @BindView(R.id.cl_title)
    ConstraintLayout clTitle;
    @BindView(R.id.line_1)
    View line1;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.ll_check)
    LinearLayout llCheck;
    /**
     * Current page number; onRefresh resets it to 1 and each load-more adds one, e.g. 1, 2, 3
     * after two load-mores.
     */
    private int page=1;
    private int count=0;
    /**
     * Ids selected for deletion, rebuilt in full by the select-all listener or the item callback and
     * emptied when a page or a delete result arrives; an empty array makes the delete button do
     * nothing.
     */
    private String[] goodsIdArr={};


    @Override
    protected void initView() {
        setContentView(R.layout.activity_collectproductlist_mine);
        if (Utils.getNavHeight(this)!=0){
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        ConstraintLayout.LayoutParams titleParams = (ConstraintLayout.LayoutParams) clTitle.getLayoutParams();
        // The title's layout params object is changed in place so its top margin equals the status
        // bar height.
        titleParams.topMargin = Utils.getStatusBarHeight(mContext);
        setTiteText();
        refreshlayout.setRefreshHeader(new MaterialHeader(mContext));//下拉刷新动画
        rvList.setNestedScrollingEnabled(false);
        collectProductListRvAdapter = new CollectProductListRvAdapter(0);
        rvList.setAdapter(collectProductListRvAdapter);
    }


    @Override
    protected void initEvent() {
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        cbAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // checkAll updates the adapter's selection and returns the selected entries keyed
                // by Integer; the values become goodsIdArr.
                TreeMap<Integer,String> treeMap = collectProductListRvAdapter.checkAll(isChecked);
                ArrayList<String> stringTreeMap = new ArrayList<>();
                // TreeMap iterates keys in ascending order, so the ids end up ordered by key, e.g.
                // keys 2 and 0 give the id for 0 first.
                for (Integer i : treeMap.keySet()) {
                    //遍历treemap
                    stringTreeMap.add(treeMap.get(i));
                }
                //转成字符
                goodsIdArr=stringTreeMap.toArray(new String[stringTreeMap.size()]);
            }
        });
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no ids selected no dialog appears, so no empty delete request is sent.
                if (goodsIdArr.length<=0){
                    return;
                }
                SimpleCustomDialog simpleCustomDialog=new SimpleCustomDialog(mContext, "", "确定要执行此操作吗?");
                simpleCustomDialog.setOnItemClickListener(new SimpleCustomDialog.OnItemClickListener() {
                    @Override
                    public void onItemClick(String action) {
                        // Only the "submit" action sends the delete; any other action just leaves
                        // the dialog without a request.
                        if ("submit".equals(action)){
                            mineFrgViewModel.deleteCollectProduct(goodsIdArr);
                        }
                    }
                });
                simpleCustomDialog.show();
            }
        });
        collectProductListRvAdapter.setOnItemClickListener(new CollectProductListRvAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(TreeMap<Integer, String> positions) {
                ArrayList<String> stringTreeMap = new ArrayList<>();
                for (Integer i : positions.keySet()) {
                    //遍历treemap
                    stringTreeMap.add(positions.get(i));
                }
                //转成字符
                goodsIdArr=stringTreeMap.toArray(new String[stringTreeMap.size()]);
            }
        });

        refreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request, so the first load-more asks for page 2.
                page++;
                mineFrgViewModel.getCollectProductList(true,page);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to page 1 and clearing the no-more-data state lets load-more work
                // again after an earlier page ended the list.
                page=1;
                refreshLayout.resetNoMoreData();
                mineFrgViewModel.getCollectProductList(true,page);
            }
        });



    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void observeViewModel() {
        // Created here, so every handler that uses mineFrgViewModel relies on observeViewModel
        // having run first.
        mineFrgViewModel= new ViewModelProvider(CollectProductListActivity.this).get(MineFrgViewModel.class);
        mineFrgViewModel.collectProductList.observe(this, new Observer<CollectProductListBean>() {
            @Override
            public void onChanged(CollectProductListBean collectProductListBean) {
                CollectProductListBean.ResultBean resultBean=collectProductListBean.getResult();
                collectProductListRvAdapter.setDatas(resultBean);
                goodsIdArr=new String[0];
                // The count arrives as a string and is parsed as a decimal int. A value below 20
                // turns off further load-more, e.g. 12 stops it while 20 leaves it on.
                count=Integer.parseInt(resultBean.getCount());
                if (count<20){
                    refreshlayout.finishLoadMoreWithNoMoreData();
                }

                // The bean's refresh flag decides which indicator is closed, the pull-down header
                // or the load-more footer.
                if (collectProductListBean.isRefresh()){
                    refreshlayout.finishRefresh();
                }else{
                    refreshlayout.finishLoadMore();
                }
            }
        });
        mineFrgViewModel.deleteColletProduct.observe(this, new Observer<DeleteCollectProductBean>() {
            @Override
            public void onChanged(DeleteCollectProductBean deleteColletProductBean) {
                ToastUtils.showShortToast("删除成功");
                // After a delete the adapter's checks are cleared and onResume runs again, which
                // auto-refreshes the list from page 1.
                collectProductListRvAdapter.checkAll(false);
                goodsIdArr=new String[0];
                onResume();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private void setTiteText() {
        tvTitle.setText("浏览历史");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to the foreground reloads from page 1 through onRefresh, which also makes
        // the first load happen here.
        refreshlayout.autoRefresh();
    }
}
