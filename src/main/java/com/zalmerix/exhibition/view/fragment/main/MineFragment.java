/*
 * Shows a user profile screen: avatar and name, follow, fan and post counts, a card entry and a
 * menu list, with tap targets that open other screens. Two view models feed it through LiveData:
 * MineFrgViewModel publishes profile data, counts and loading events, and LoginViewModel publishes
 * login results. Every onResume reapplies the localised labels and calls autoRefresh, whose
 * listener starts both fetches. The spinner stops only after both fetches report a loading end.
 * Switching language and a successful login call onResume directly to run that same path again.
 */
package com.zalmerix.exhibition.view.fragment.main;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.model.bean.minefragment.FollowFansFeedsBean;
import com.zalmerix.exhibition.model.bean.minefragment.MyLoginInfoBean;
import com.zalmerix.exhibition.model.bean.minefragment.MyUserInfoBean;
import com.zalmerix.exhibition.view.activity.homeactivity.MyDynamicMineActivity;
import com.zalmerix.exhibition.view.activity.mine.CollectListActivity;
import com.zalmerix.exhibition.view.activity.mine.FansListMineActivity;
import com.zalmerix.exhibition.view.activity.mine.FollowUserAndExhibitorActivity;
import com.zalmerix.exhibition.view.activity.mine.HistoryMineActivity;
import com.zalmerix.exhibition.view.activity.mine.RequestForPriceListActivity;
import com.zalmerix.exhibition.view.activity.mine.SettingMineActivity;
import com.zalmerix.exhibition.view.activity.mine.mycard.MyCardActivity;
import com.zalmerix.exhibition.view.adapter.homefragment.MineMenuRvAdapter;
import com.zalmerix.exhibition.view.fragment.MyBaseFragment;
import com.zalmerix.exhibition.view.widget.SimpleCustomDialog;
import com.zalmerix.exhibition.viewmodel.LoginViewModel;
import com.zalmerix.exhibition.viewmodel.MineFrgViewModel;
import com.zalmerix.exhibition.viewmodel.interfaces.LoadingVmCallBack;
import com.zalmerix.exhibition.viewmodel.interfaces.OnItemClickListener;
import com.zalmerix.exhibition.viewmodel.utils.AppContextUtil;
import com.zalmerix.exhibition.viewmodel.utils.ChangeLanguageUtil;
import com.zalmerix.exhibition.viewmodel.utils.LogUtil;
import com.zalmerix.exhibition.viewmodel.utils.SharedPreferencesUtils;
import com.zalmerix.exhibition.viewmodel.utils.ToastUtils;
import com.zalmerix.exhibition.viewmodel.utils.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineFragment extends MyBaseFragment {

    /**
     * Each annotated field is filled by MineFragment_ViewBinding, which assigns it directly, so
     * these fields must stay non-private and keep the types used there.
     */
    @BindView(R.id.civ_head)
    CircleImageView civHead;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_card)
    TextView tvCard;
    @BindView(R.id.cl_mycard)
    ConstraintLayout clMycard;
    @BindView(R.id.cl_info)
    ConstraintLayout clInfo;
    @BindView(R.id.tv_num_focus)
    TextView tvNumFocus;
    @BindView(R.id.ll_guanzhu)
    LinearLayout llGuanzhu;
    @BindView(R.id.tv_num_fans)
    TextView tvNumFans;
    @BindView(R.id.ll_fans)
    LinearLayout llFans;
    @BindView(R.id.tv_num_dynamic)
    TextView tvNumDynamic;
    @BindView(R.id.ll_dynamic)
    LinearLayout llDynamic;
    @BindView(R.id.cl_tab)
    ConstraintLayout clTab;
    @BindView(R.id.rv_menu)
    RecyclerView rvMenu;
    @BindView(R.id.tv_guanzhu)
    TextView tvGuanzhu;
    @BindView(R.id.tv_fans)
    TextView tvFans;
    @BindView(R.id.tv_dynamic)
    TextView tvDynamic;

    /**
     * Both view models stay null until observeViewModel runs, and the refresh listener and the
     * menu click handler dereference them.
     */
    private LoginViewModel loginViewModel;
    private MineFrgViewModel mineFrgViewModel;
    private MineMenuRvAdapter mineMenuRvAdapter;

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initView() {
        // The cast requires the refresh layout's parent to be a ConstraintLayout, otherwise a
        // ClassCastException is thrown. The top margin pushes the content below the status bar.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) refreshlayout.getLayoutParams();
        layoutParams.topMargin = Utils.getStatusBarHeight(mContext);
        refreshlayout.setRefreshHeader(new MaterialHeader(mContext));
        // Only pull-down refresh is used; there is no paging at the bottom.
        refreshlayout.setEnableLoadMore(false);

        // Turning nested scrolling off lets the menu list move with the surrounding refresh layout
        // instead of scrolling on its own.
        rvMenu.setNestedScrollingEnabled(false);
        mineMenuRvAdapter = new MineMenuRvAdapter(10);
        rvMenu.setAdapter(mineMenuRvAdapter);
    }

    @Override
    protected void initEvent() {
        refreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting here stops loading ends left over from an earlier refresh from
                // counting toward this one.
                loadingEndCount = 0;
                // Every menu row is rebound on each refresh, including refreshes started by
                // onResume.
                mineMenuRvAdapter.notifyDataSetChanged();
                mineFrgViewModel.getUserInfo();
                mineFrgViewModel.getFollowFansFeeds();
            }
        });

        llFans.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, FansListMineActivity.class));
            }
        });

        llGuanzhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, FollowUserAndExhibitorActivity.class));
            }
        });

        llDynamic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, MyDynamicMineActivity.class));
            }
        });

        mineMenuRvAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                // Positions not listed here (1, 2, 3, 5 and 8) do nothing when tapped.
                switch (position) {
                    case 0:
                        startActivity(new Intent(mContext, CollectListActivity.class));
                        break;
                    case 4:
                        startActivity(new Intent(mContext, RequestForPriceListActivity.class));
                        break;
                    case 6:
                        startActivity(new Intent(mContext, HistoryMineActivity.class));
                        break;
                    case 7:
                        changeLanguage();
                        break;
                    case 9:
                        // When the base-class check isNotLogin returns true, the handler returns
                        // without opening settings.
                        if (isNotLogin(loginViewModel)) return;
                        startActivity(new Intent(mContext, SettingMineActivity.class));
                        break;
                }
            }
        });

        clMycard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, MyCardActivity.class));
            }
        });
    }

    private void changeLanguage() {
        SimpleCustomDialog simpleCustomDialog = new SimpleCustomDialog(mContext, "", "是否切换语言?");
        simpleCustomDialog.setOnItemClickListener(new SimpleCustomDialog.OnItemClickListener() {
            @Override
            public void onItemClick(String action) {
                // Any other action leaves the language unchanged.
                if ("submit".equals(action)) {
                    // This toggles the language. A stored "en" becomes "zh", and every other
                    // value, including none, becomes "en".
                    if ("en".equals(SharedPreferencesUtils.INSTANCE.getLANG())) {
                        ChangeLanguageUtil.changeLanguage("zh");
                    } else {
                        ChangeLanguageUtil.changeLanguage("en");
                    }
                    ToastUtils.showShortToast("切换成功");
                    // Calling onResume by hand reapplies the labels and refreshes the data without
                    // recreating the fragment.
                    onResume();
                }
            }
        });
        simpleCustomDialog.show();
    }

    @Override
    protected void observeViewModel() {
        // The provider is scoped to this fragment. Observing with the fragment as lifecycle owner
        // delivers updates only while it is started.
        mineFrgViewModel = new ViewModelProvider(this).get(MineFrgViewModel.class);
        mineFrgViewModel.userInfo.observe(this, new Observer<MyUserInfoBean>() {
            @Override
            public void onChanged(MyUserInfoBean myUserInfoBean) {
                MyUserInfoBean.UserInfoBean result = myUserInfoBean.getUserInfo();

                String touxiang = result.getTouxiang();
                String first_name = result.getFirst_name();

                // Glide is given the application context, so the load is not tied to this
                // fragment's lifecycle. The sample image is shown when the avatar URL fails to
                // load.
                Glide.with(AppContextUtil.appContex)
                        .load(touxiang)
                        .error(R.mipmap.ic_sample7)
                        .into(civHead);

                // A null first name shows the fallback text instead of the string "null".
                tvName.setText(first_name == null ? "未登录" : "" + first_name);
            }
        });
        mineFrgViewModel.followFansFeeds.observe(this, new Observer<FollowFansFeedsBean>() {
            @Override
            public void onChanged(FollowFansFeedsBean followFansFeedsBean) {
                FollowFansFeedsBean.ResultBean result = followFansFeedsBean.getResult();
                int fans = result.getFansNum();
                int feeds = result.getFeedsNum();
                int follow = result.getFollowNum();

                // The "" + prefix turns each count into a String. TextView.setText(int) would
                // instead read the number as a string resource id.
                tvNumFocus.setText("" + follow);
                tvNumFans.setText("" + fans);
                tvNumDynamic.setText("" + feeds);
            }
        });

        // Finish the pull-to-refresh only once both requests have ended
        mineFrgViewModel.loadingCommand.observe(this, loadingEventCommand -> loadingEventCommand.exec(new LoadingVmCallBack() {
            @Override
            public void onLoadingStart(boolean showHint) {
            }

            @Override
            public void onLoadingEnd(boolean showHint) {
                // Each request reports its end separately. The spinner stops once both requests
                // have ended, whether or not they delivered data.
                loadingEndCount++;
                // For example, the first end raises the count to 1 and nothing happens. The second
                // end raises it to 2, which finishes the refresh and sets the count back to 0 for
                // the next one.
                if (loadingEndCount >= 2) {
                    refreshlayout.finishRefresh();
                    loadingEndCount = 0;
                }
            }
        }));

        loginViewModel = new ViewModelProvider(this).get(LoginViewModel.class);
        loginViewModel.login.observe(this, new Observer<MyLoginInfoBean>() {
            @Override
            public void onChanged(MyLoginInfoBean myLoginInfoBean) {
                // Success is judged only by whether user_id is non-null.
                String user_id = myLoginInfoBean.getInfo().getUser_id();
                if (user_id != null) {
                    ToastUtils.showShortToast("登录成功");
                    LogUtil.logD("debug,login", "" + myLoginInfoBean.getInfo().getUser_id());
                    LogUtil.logD("debug,loginerr", "" + myLoginInfoBean.getError());
                    // The phone number, id and token are saved before onResume, so the refresh it
                    // triggers runs after the new values are stored.
                    SharedPreferencesUtils.INSTANCE.setUSER_NAME(myLoginInfoBean.getInfo().getMobile_phone());
                    SharedPreferencesUtils.INSTANCE.setID(myLoginInfoBean.getInfo().getUser_id());
                    SharedPreferencesUtils.INSTANCE.setTOKEN(myLoginInfoBean.getToken());
                    onResume();
                } else {
                    ToastUtils.showShortToast("登录失败");
                }
            }
        });
    }


    /**
     * Nothing is fetched here; data loads through autoRefresh in onResume.
     */
    @Override
    protected void loadData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        setTitleText();
        // autoRefresh fires the OnRefreshListener set in initEvent, so every resume fetches the
        // profile and counts again.
        refreshlayout.autoRefresh();
    }

    private void setTitleText() {
        // The labels are read through ChangeLanguageUtil on each resume, so they follow a language
        // switch.
        tvGuanzhu.setText(ChangeLanguageUtil.getString(R.string.btn_follow_mine));
        tvFans.setText(ChangeLanguageUtil.getString(R.string.btn_follower_mine));
        tvDynamic.setText(ChangeLanguageUtil.getString(R.string.btn_feeds_mine));
        tvCard.setText(ChangeLanguageUtil.getString(R.string.btn_mycard_mine));
    }

    /**
     * Loading ends reported since the refresh began: the profile and the counts request each
     * report one, and the refresh finishes at two.
     */
    private int loadingEndCount = 0;

}
