/*
 * Runs the app's main screen: a fragment pager that cannot be swiped, with pages chosen by a
 * bottom radio group, plus user login and instant-messaging sign-in. initView lays out the screen,
 * applies the saved language and attaches the fragment adapter. initEvent maps each tab to a page
 * and calls the login check for every tab except home, using the view model that observeViewModel
 * creates. Every onResume runs the messaging sign-in again: it fetches config for the stored user
 * id, logs into the live room, then initialises TUIKit with the returned app id and resets the tab
 * labels.
 */
package com.zalmerix.exhibition.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.model.bean.IMConfig;
import com.zalmerix.exhibition.model.bean.minefragment.MyLoginInfoBean;
import com.zalmerix.exhibition.model.global.Api;
import com.zalmerix.exhibition.view.adapter.main.MainVpAdapter;
import com.zalmerix.exhibition.view.fragment.MainFragmentFactory;
import com.zalmerix.exhibition.view.fragment.MyBaseFragment;
import com.zalmerix.exhibition.view.widget.NoScrollViewPager;
import com.zalmerix.exhibition.viewmodel.LoginViewModel;
import com.zalmerix.exhibition.viewmodel.liveroom.IMLVBLiveRoomListener;
import com.zalmerix.exhibition.viewmodel.liveroom.MLVBLiveRoom;
import com.zalmerix.exhibition.viewmodel.liveroom.roomutil.commondef.LoginInfo;
import com.zalmerix.exhibition.viewmodel.liveroom.roomutil.http.OkHttpUtil;
import com.zalmerix.exhibition.viewmodel.utils.ChangeLanguageUtil;
import com.zalmerix.exhibition.viewmodel.utils.LogUtil;
import com.zalmerix.exhibition.viewmodel.utils.SharedPreferencesUtils;
import com.zalmerix.exhibition.viewmodel.utils.ToastUtils;
import com.zalmerix.exhibition.viewmodel.utils.Utils;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.config.CustomFaceConfig;
import com.tencent.qcloud.tim.uikit.config.GeneralConfig;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;

import java.util.ArrayList;

import okhttp3.Request;

import q.rorbin.badgeview.QBadgeView;

public class HomeActivity extends MyBaseActivity {

    @BindView(R.id.vp_main)
    NoScrollViewPager vpMain;
    @BindView(2131296963)
    View line;
    @BindView(R.id.rg_main)
    RadioGroup rgMain;

    /**
     * Page indices used by the tab listener follow this list's order: 0 home, 1 order, 2 dynamic,
     * 3 message, 4 mine, so the factory's list must keep that order.
     */
    private ArrayList<MyBaseFragment> fragments;
    private MainVpAdapter vpAdapter;
    private boolean isChecked = false;
    @BindView(R.id.flag)
    View flag;
    @BindView(R.id.rb_home)
    RadioButton rbHome;
    @BindView(R.id.rb_dynamic)
    RadioButton rbDynamic;
    @BindView(R.id.rb_message)
    RadioButton rbMessage;
    @BindView(R.id.rb_mine)
    RadioButton rbMine;
    @BindView(R.id.rb_order)
    RadioButton rbOrder;
    private QBadgeView qBadgeView;
    private LoginViewModel loginViewModel;
    /**
     * Set on each successful config response from the shared instance, so it always refers to the
     * same live-room object.
     */
    private MLVBLiveRoom mMLVBLiveRoom;
    public int listType = 0;

    /**
     * 初始化视图
     */
    @Override
    protected void initView() {
        setContentView(R.layout.activity_home);
        // 底部RadioGroup留出虚拟导航栏高度的边距
        if(Utils.getNavHeight(this)!=0){
            // The cast requires rgMain's parent to be a ConstraintLayout. The params are changed
            // in place, so no new setLayoutParams call is needed here. When the navigation bar
            // height is 0, the margin from the layout stays as it is.
            ConstraintLayout.LayoutParams rgMainParams = (ConstraintLayout.LayoutParams)rgMain.getLayoutParams();
            rgMainParams.bottomMargin = Utils.getNavHeight(this);
        }
        //初始化语言包
        ChangeLanguageUtil.init(this);
        // Applies the language code saved in preferences, so later ChangeLanguageUtil.getString
        // calls such as those in setRadioButtonText return text in that language.
        ChangeLanguageUtil.changeLanguage(SharedPreferencesUtils.INSTANCE.getLANG());

        //获取模块数据
        fragments = MainFragmentFactory.getFragments();

        //设置适配器
        vpAdapter = new MainVpAdapter(getSupportFragmentManager(), fragments);
        // The adapter shows the fragments in list order, which fixes the page numbers used in
        // initEvent.
        vpMain.setAdapter(vpAdapter);
        //默认选中首页
        rgMain.check(R.id.rb_home);
    }

    /**
     * 初始化事件
     */
    @Override
    protected void initEvent() {

        // Pages change without animation (false). A checked id that matches no case leaves the
        // current page as it is, but still reaches the login check below.
        rgMain.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                //点击RadioButton之后会显示那一个fragment
                switch (checkedId) {

                    case R.id.rb_dynamic:
                        vpMain.setCurrentItem(2, false);
                        break;
                    case R.id.rb_message:
                        vpMain.setCurrentItem(3, false);
                        break;
                    case R.id.rb_mine:
                        vpMain.setCurrentItem(4, false);
                        break;
                    case R.id.rb_order:
                        vpMain.setCurrentItem(1, false);
                        break;
                    case R.id.rb_home:
                        vpMain.setCurrentItem(0, false);
                        break;
                }
                // Only the home tab can be opened without the login check. loginViewModel is null
                // until observeViewModel has run.
                if (checkedId !=R.id.rb_home){
                    isNotLogin(loginViewModel);
                }

            }
        });
    }

    @Override
    protected void observeViewModel() {
        // Scoped to this activity, so the same LoginViewModel is kept across configuration
        // changes.
        loginViewModel = new ViewModelProvider(this).get(LoginViewModel.class);

        loginViewModel.login.observe(this, new Observer<MyLoginInfoBean>() {
            @Override
            public void onChanged(MyLoginInfoBean myLoginInfoBean) {
                // A non-null user id is the only test for success. The bean and its info must be
                // non-null or this line throws.
                if (myLoginInfoBean.getInfo().getUser_id()!=null){
                    ToastUtils.showShortToast("登录成功");
                    LogUtil.logD("debug,login", "" + myLoginInfoBean.getInfo().getUser_id());
                    LogUtil.logD("debug,loginerr", "" + myLoginInfoBean.getError());
                    // Stores the phone as the user name, along with the id and token. loginIm
                    // reads the id and the name from here.
                    SharedPreferencesUtils.INSTANCE.setUSER_NAME(myLoginInfoBean.getInfo().getMobile_phone());
                    SharedPreferencesUtils.INSTANCE.setID(myLoginInfoBean.getInfo().getUser_id());
                    SharedPreferencesUtils.INSTANCE.setTOKEN(myLoginInfoBean.getToken());
                    // Calls onResume directly so that messaging sign-in runs again with the new
                    // user id and the tab labels are refreshed.
                    onResume();
                }else {
                    ToastUtils.showShortToast("登录失败");
                }

            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Every resume sends a new config request and shows the loading indicator until a callback
        // hides it.
        loginIm();
        //设置RadioButton的文字
       setRadioButtonText();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Gets messaging config for the stored user over HTTP, logs into the live room with it, then
     * initialises TUIKit. Each step runs only after the previous asynchronous callback has
     * returned.
     */
    private void loginIm() {
        showLoading();
        String uid = SharedPreferencesUtils.INSTANCE.getID();
        // With no stored id the request still goes out for a guest, for example with
        // "&user_id=-1&hash_id=0".
        uid = TextUtils.isEmpty(uid) ? "-1" : uid;
        String url = Api.GET_IM_CONFIG + "&user_id=" + uid + "&hash_id=0";
        OkHttpUtil.getDataAsync(url, new OkHttpUtil.ResultCallback<IMConfig>() {
            @Override
            public void onError(Request request, Exception e) {
                // When the request fails, loading is hidden and no sign-in or TUIKit setup
                // happens.
                hideLoading();
            }

            @Override
            public void onResponse(IMConfig bean) {
                final LoginInfo loginInfo = new LoginInfo();
                if (bean != null) {
                    loginInfo.sdkAppID = bean.getInfo().getAppid();
                    loginInfo.userID = bean.getInfo().getUser_id();
                    loginInfo.userSig = bean.getInfo().getUsersig();
                    // With no stored user name, the current time in milliseconds, as a string, is
                    // used as a unique placeholder name.
                    loginInfo.userName = TextUtils.isEmpty(SharedPreferencesUtils.INSTANCE.getUSER_NAME()) ? System.currentTimeMillis() + "" : SharedPreferencesUtils.INSTANCE.getUSER_NAME();
                    loginInfo.userAvatar = SharedPreferencesUtils.INSTANCE.getAVATAR();
                    LogUtil.logD("debug,userid,usersig", loginInfo.userID+ ","+loginInfo.sdkAppID);
                    mMLVBLiveRoom = MLVBLiveRoom.sharedInstance(HomeActivity.this);
                    mMLVBLiveRoom.login(loginInfo, new IMLVBLiveRoomListener.LoginCallback() {
                        @Override
                        public void onError(int errCode, final String errInfo) {
                            ToastUtils.showShortToast("im登录失败");
                            // On failure "-1" is stored as the app id, and TUIKit is still
                            // initialised, with -1 and no configs.
                            SharedPreferencesUtils.INSTANCE.setSdkAppID("-1");
                            LogUtil.logD("debug,loginIm","false");
                            LogUtil.logD("debug,SdkAppid", SharedPreferencesUtils.INSTANCE.getSdkAppID()+"");
                            hideLoading();
                            TUIKit.init(HomeActivity.this, -1, null);
                        }

                        @Override
                        public void onSuccess() {
                            // The app id is stored only after the live-room login succeeds. TUIKit
                            // is then given new default SDK, face and general configs before init.
                            SharedPreferencesUtils.INSTANCE.setSdkAppID(loginInfo.sdkAppID+"");
                            // 初始化TUIKit
                            TUIKitConfigs configs = TUIKit.getConfigs();
                            configs.setSdkConfig(new V2TIMSDKConfig());
                            configs.setCustomFaceConfig(new CustomFaceConfig());
                            configs.setGeneralConfig(new GeneralConfig());
                            LogUtil.logD("debug,SdkAppid", SharedPreferencesUtils.INSTANCE.getSdkAppID()+"");
                            TUIKit.init(HomeActivity.this, loginInfo.sdkAppID, configs);

                            hideLoading();
                        }
                    });
                } else {
                    hideLoading();
                }
            }
        });
    }



    @Override
    protected void loadData() {
    }

    /**
     * Reads every label through ChangeLanguageUtil, so after a language change the tabs update on
     * the next resume.
     */
    public void setRadioButtonText() {
        rbHome.setText(ChangeLanguageUtil.getString(R.string.rb_home_main));
        rbOrder.setText(ChangeLanguageUtil.getString(R.string.rb_appointment_main));
        rbDynamic.setText(ChangeLanguageUtil.getString(R.string.rb_recentfeeds_main));
        rbMessage.setText(ChangeLanguageUtil.getString(R.string.rb_message_main));
        rbMine.setText(ChangeLanguageUtil.getString(R.string.rb_mine_main));
    }

    private void clickSmell(int currentItem) {

    }
}
