/*
 * Shows a person's home page: a header with a head image and a description, above a three-tab list
 * that uses one RecyclerView and one adapter. Both TabLayouts carry the same tabs; tabPerson2
 * appears only once the NestedScrollView has scrolled past the top block, and a selection in
 * either bar is mirrored into the other. The selected tab sets type, which decides the
 * PersonHomeViewModel list that pull-to-refresh and load-more request, while page counts from 0.
 * Results return through LiveData observers that, for the selected tab only, replace or append
 * adapter data by their refresh flag, and the loading command stops the matching spinner.
 */
package com.zalmerix.exhibition.view.activity.homeactivity;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.model.bean.homefragment.PersonHomeDynamicListBean;
import com.zalmerix.exhibition.model.bean.homefragment.PersonHomeFansListBean;
import com.zalmerix.exhibition.model.bean.homefragment.PersonHomeFocusListBean;
import com.zalmerix.exhibition.model.bean.homefragment.UserAllInfoBean;
import com.zalmerix.exhibition.view.activity.MyBaseActivity;
import com.zalmerix.exhibition.view.adapter.homefragment.PersonPagerRvAdapter;
import com.zalmerix.exhibition.viewmodel.PersonHomeViewModel;
import com.zalmerix.exhibition.viewmodel.interfaces.LoadingVmCallBack;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonHomePagerActivity extends MyBaseActivity implements TabLayout.OnTabSelectedListener {
    @BindView(R.id.iv_back)
    ConstraintLayout ivBack;
    @BindView(R.id.iv_more)
    ConstraintLayout ivMore;
    @BindView(R.id.ll_title)
    ConstraintLayout llTitle;
    @BindView(R.id.civ_head)
    CircleImageView civHead;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tab_person)
    TabLayout tabPerson;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;
    @BindView(R.id.cl_info)
    ConstraintLayout clInfo;
    @BindView(R.id.nsv_person)
    NestedScrollView nsvPerson;
    @BindView(R.id.cl_top)
    ConstraintLayout clTop;
    @BindView(R.id.rv_person)
    RecyclerView rvPerson;
    @BindView(R.id.tab_person2)
    TabLayout tabPerson2;
    /**
     * Index of the list being shown, 0 to 2, matching the tab positions; the refresh and load-more
     * handlers switch on it, and onTabSelected sets it.
     */
    private int type = 0;
    /**
     * Last page requested. A refresh resets it to 0 and each load-more increments it before the
     * request, so after a refresh the next two load-mores ask for pages 1 and 2.
     */
    private int page = 0;
    private int tabPosition;
    private PersonPagerRvAdapter personPagerRvAdapter;
    /**
     * Created in observeViewModel; the refresh listeners dereference it, so no refresh or
     * load-more may fire before that method has run.
     */
    private PersonHomeViewModel personHomeViewModel;


    @Override
    protected void initView() {
        setContentView(R.layout.activity_person_homepager);
        rvPerson.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        // Nested scrolling is off so the list scrolls inside nsvPerson together with the header,
        // which the sticky-tab scroll check below depends on.
        rvPerson.setNestedScrollingEnabled(false);
        // One adapter serves all three tabs; the first argument of its setDatas and addDatas calls
        // selects which list kind it holds.
        personPagerRvAdapter=new PersonPagerRvAdapter(0);
        rvPerson.setAdapter(personPagerRvAdapter);

        initTab();
        scrollUp();
        page = 0;
        type = 0;
    }

    /**
     * Fills both bars with the same three titles in the same order, so a position in one bar names
     * the same tab in the other and equals the type value used for requests.
     */
    private void initTab() {
        TabLayout.Tab[] tab = new TabLayout.Tab[3];
        TabLayout.Tab[] tab2 = new TabLayout.Tab[3];
        for (int i = 0; i < 3; i++) {
            tab[i] = tabPerson.newTab();
            tab2[i] = tabPerson2.newTab();
            String title = "title";
            switch (i) {
                case 0:
                    title = "动态";
                    break;
                case 1:
                    title = "粉丝";
                    break;
                case 2:
                    title = "关注";
                    break;
            }
            tab[i].setText(title);
            tab2[i].setText(title);
            tabPerson.addTab(tab[i]);
            tabPerson2.addTab(tab2[i]);

        }

    }

    @Override
    protected void initEvent() {
        // The activity listens to both bars, and onTabSelected works out which one fired.
        tabPerson.addOnTabSelectedListener(this);
        tabPerson2.addOnTabSelectedListener(this);

        refreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request, so the page sent is one past the last page
                // loaded.
                page++;
                switch (type) {
                    case 0:
                        personHomeViewModel.getDynamicList(false,page);
                        break;
                    case 1:
                        personHomeViewModel.getFansList(false,page);
                        break;
                    case 2:
                        personHomeViewModel.getFocusList(false,page);
                        break;
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh also reloads the user info, and always asks for page 0 of the current
                // type's list with refresh true, so the observer replaces the list instead of
                // appending.
                page = 0;
                personHomeViewModel.getUserInfo();
                switch (type) {
                    case 0:
                        personHomeViewModel.getDynamicList(true,0);
                        break;
                    case 1:
                        personHomeViewModel.getFansList(true, 0);
                        break;
                    case 2:
                        personHomeViewModel.getFocusList(true, 0);
                        break;
                }
            }
        });
        // Show the pinned tab bar once the header has scrolled out of view
        nsvPerson.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // clTop's measured height is the scroll distance at which the top block has left
                // the view. With a 600 px block, scrollY 599 keeps tabPerson2 hidden and 600 shows
                // it; INVISIBLE keeps its layout space, so the content does not shift.
                if (scrollY >= clTop.getMeasuredHeight()) {
                    tabPerson2.setVisibility(View.VISIBLE);
                } else {
                    tabPerson2.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    private void scrollUp() {
        // post defers the scroll until after the pending layout pass, so it runs against the
        // measured content and lands at the top.
        nsvPerson.post(new Runnable() {
            @Override
            public void run() {
                nsvPerson.smoothScrollTo(0, 0);
            }
        });
    }

    @Override
    protected void observeViewModel() {
        // Scoped to this activity, so the same view model and its LiveData outlive configuration
        // changes.
        personHomeViewModel = new ViewModelProvider(this).get(PersonHomeViewModel.class);
        personHomeViewModel.userInfo.observe(this, new Observer<UserAllInfoBean>() {
            @Override
            public void onChanged(UserAllInfoBean userAllInfoBean) {
                // Sets a fixed drawable whenever user info arrives; no field of the bean is read
                // here.
                civHead.setImageResource(R.mipmap.ic_sample7);
            }
        });

        personHomeViewModel.dynamicList.observe(this, new Observer<PersonHomeDynamicListBean>() {
            @Override
            public void onChanged(PersonHomeDynamicListBean dynamicListBean) {
                if (type != 0) return;
                // refresh marks a page-0 reload, so the adapter's list is replaced; otherwise the
                // new page is appended after the current items. The first argument 0 matches the
                // type value of the first tab.
                if(dynamicListBean.refresh){
                    personPagerRvAdapter.setDatas(0,dynamicListBean.data);
                }else{
                    personPagerRvAdapter.addDatas(0,dynamicListBean.data);
                }
            }
        });

        personHomeViewModel.fansList.observe(this, new Observer<PersonHomeFansListBean>() {
            @Override
            public void onChanged(PersonHomeFansListBean fansListBean) {
                if (type != 1) return;
                // Same replace-or-append rule, with list kind 1.
                if(fansListBean.refresh){
                    personPagerRvAdapter.setDatas(1,fansListBean.data);
                }else{
                    personPagerRvAdapter.addDatas(1,fansListBean.data);
                }
            }
        });
        personHomeViewModel.focusList.observe(this, new Observer<PersonHomeFocusListBean>() {
            @Override
            public void onChanged(PersonHomeFocusListBean focusListBean) {
                if (type != 2) return;
                // Same replace-or-append rule, with list kind 2.
                if(focusListBean.refresh){
                    personPagerRvAdapter.setDatas(2,focusListBean.data);
                }else{
                    personPagerRvAdapter.addDatas(2,focusListBean.data);
                }
            }
        });

        // Each loading command runs against this callback. Only the end event is handled: it stops
        // the refresh header after a refresh request and the load-more footer otherwise, so the
        // layout can take the next gesture.
        personHomeViewModel.loadingCommand.observe(this, action -> action.exec(new LoadingVmCallBack() {
            @Override
            public void onLoadingStart(boolean refresh) {

            }

            @Override
            public void onLoadingEnd(boolean refresh) {
                if(refresh){
                    refreshlayout.finishRefresh();
                }else{
                    refreshlayout.finishLoadMore();
                }
            }
        }));
    }

    @Override
    protected void loadData() {
        // autoRefresh leads to onRefresh, so the first load takes the same path as a pull: user
        // info plus page 0 of the current type, which initView set to 0.
        refreshlayout.autoRefresh();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Scrolls back to the top so the new list starts with the header in view.
        scrollUp();
        // Keep both tab bars on the same selection
        if (tab.parent != tabPerson) {
            // tab.parent is the TabLayout that owns the tab, so this selects the same position in
            // the bar that did not fire.
            tabPerson.getTabAt(tab.getPosition()).select();
        } else {
            tabPerson2.getTabAt(tab.getPosition()).select();
        }
        refreshlayout.autoRefresh();
        tabPosition = tab.getPosition();
        // Sets type from the position and calls setDatas(kind, 0) so the adapter switches to the
        // new tab's list kind before the refresh at the end requests its data.
        switch (tabPosition){
            case 0:
                type=0;
                personPagerRvAdapter.setDatas(0,0);
                break;
            case 1:
                type=1;
                personPagerRvAdapter.setDatas(1,0);
                break;
            case 2:
                type=2;
                personPagerRvAdapter.setDatas(2,0);
                break;
        }
        refreshlayout.autoRefresh();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
