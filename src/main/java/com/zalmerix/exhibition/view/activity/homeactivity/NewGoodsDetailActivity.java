/*
 * Shows the detail page for one goods item. It asks HomeFrgViewModel for the record by id, then
 * puts the record's gallery images in a banner carousel and its HTML description in a web view.
 * Global-layout listeners capture view heights and offsets into int fields. The scroll listener
 * reads those fields to fade the top bar from clear to white and to choose the highlighted tab,
 * and tab clicks scroll back to offsets built from the same fields. Bottom-sheet dialogs open from
 * the parameter, service and price controls. loadData depends on observeViewModel having already
 * created homeFrgViewModel.
 */
package com.zalmerix.exhibition.view.activity.homeactivity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.model.bean.homefragment.GoodsDetailHomeBean;
import com.zalmerix.exhibition.view.activity.MyBaseActivity;
import com.zalmerix.exhibition.view.adapter.goodsdetail.ChooseServiceRvAdapter;
import com.zalmerix.exhibition.view.adapter.goodsdetail.CompanyGoodsRvAdapter;
import com.zalmerix.exhibition.view.adapter.goodsdetail.OtherRecommendGoodsRvAdapter;
import com.zalmerix.exhibition.view.adapter.goodsdetail.ParameterRvAdapter;
import com.zalmerix.exhibition.view.adapter.goodsdetail.RecommendGoodsRvAdapter;
import com.zalmerix.exhibition.view.adapter.goodsdetail.ThisRecommendGoodsRvAdapter;
import com.zalmerix.exhibition.view.adapter.homefragment.GoodsBannerImageAdapter;
import com.zalmerix.exhibition.view.widget.CustomBottomDialog;
import com.zalmerix.exhibition.view.widget.MyWebView;
import com.zalmerix.exhibition.viewmodel.HomeFrgViewModel;
import com.zalmerix.exhibition.viewmodel.utils.LogUtil;
import com.zalmerix.exhibition.viewmodel.utils.Utils;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.List;

public class NewGoodsDetailActivity extends MyBaseActivity {
    @BindView(R.id.banner)
    Banner banner;
    /**
     * Built over an empty list in initView; the observer swaps in the record's image list once
     * data arrives.
     */
    private GoodsBannerImageAdapter<Object> bannerImageAdapter;
    @BindView(R.id.cl_bottom)
    ConstraintLayout clBottom;
    @BindView(R.id.cl_company)
    ConstraintLayout clCompany;
    @BindView(R.id.cl_hasprice)
    ConstraintLayout clHasprice;
    @BindView(R.id.cl_img)
    ConstraintLayout clImg;
    @BindView(R.id.cl_info)
    ConstraintLayout clInfo;
    @BindView(R.id.cl_market)
    ConstraintLayout clMarket;
    @BindView(R.id.cl_parameter)
    ConstraintLayout clParameter;
    @BindView(R.id.cl_price)
    ConstraintLayout clPrice;
    @BindView(R.id.cl_recommend)
    ConstraintLayout clRecommend;
    @BindView(R.id.cl_search)
    ConstraintLayout clSearch;
    @BindView(R.id.cl_title)
    ConstraintLayout clTitle;
    @BindView(R.id.cl_video)
    ConstraintLayout clVideo;
    private CompanyGoodsRvAdapter companyGoodsRvAdapter;
    /**
     * Scroll distance across which the top bar fades in. The scroll listener recomputes it on
     * every scroll event, so it always reflects the latest measured heights.
     */
    private int halfTopHeight;
    private HomeFrgViewModel homeFrgViewModel;
    @BindView(R.id.video)
    ImageView iv;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.iv_comapny)
    ImageView ivComapny;
    /**
     * Measured height of the video image view. It is the basis for the fade distance.
     */
    private int ivHeight;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    /**
     * 供应商--点击更多
     */
    @BindView(R.id.iv_more_company)
    ImageView ivMoreCompany;
    @BindView(R.id.iv_msg)
    ImageView ivMsg;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.line_bottom)
    View lineBottom;
    @BindView(R.id.line_tab1)
    View lineTab1;
    @BindView(R.id.line_tab2)
    View lineTab2;
    @BindView(R.id.line_tab3)
    View lineTab3;
    @BindView(R.id.ll_img)
    LinearLayout llImg;
    @BindView(R.id.ll_more_company)
    LinearLayout llMoreCompany;
    @BindView(R.id.ll_scrollup)
    LinearLayout llScrollup;
    @BindView(R.id.ll_tab1)
    LinearLayout llTab1;
    @BindView(R.id.ll_tab2)
    LinearLayout llTab2;
    @BindView(R.id.ll_tab3)
    LinearLayout llTab3;
    @BindView(R.id.ll_tablayout)
    LinearLayout llTablayout;
    @BindView(R.id.ll_tag1)
    LinearLayout llTag1;
    /**
     * Top of llTag1 inside its parent, read once after the first layout. It marks where the tab-1
     * scroll range starts.
     */
    private int llTag1Height;
    @BindView(R.id.ll_tag2)
    LinearLayout llTag2;
    /**
     * Starts at 0 and gets one getTop value added, so after the first layout it holds llTag2's top
     * within its parent.
     */
    private int llTag2Height;
    @BindView(R.id.ll_video)
    LinearLayout llVideo;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    private OtherRecommendGoodsRvAdapter otherRecommendGoodsRvAdapter;
    /**
     * 参数列表
     */
    private ParameterRvAdapter parameterRvAdapter;
    private RecommendGoodsRvAdapter recommendGoodsRvAdapter;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.rl_collect)
    RelativeLayout rlCollect;
    @BindView(R.id.rl_more)
    RelativeLayout rlMore;
    @BindView(R.id.rl_msg)
    RelativeLayout rlMsg;
    @BindView(R.id.rl_share)
    RelativeLayout rlShare;
    /**
     * 供应商更多商品
     */
    @BindView(R.id.rv_goods_company)
    RecyclerView rvGoodsCompany;
    /**
     * 推荐列表
     */
    @BindView(R.id.rv_otherrecommend)
    RecyclerView rvOtherrecommend;
    @BindView(R.id.rv_parameter)
    RecyclerView rvParameter;
    @BindView(R.id.rv_price)
    RecyclerView rvPrice;
    @BindView(R.id.rv_recommend)
    RecyclerView rvRecommend;
    /**
     * 同类推荐列表
     */
    @BindView(R.id.rv_thisrecommend)
    RecyclerView rvThisrecommend;
    /**
     * Status bar height in pixels. It sizes vTop and is subtracted in the fade distance and in the
     * tab-3 scroll target.
     */
    private int statusBarHeight;
    private ThisRecommendGoodsRvAdapter thisRecommendGoodsRvAdapter;
    /**
     * Accumulated with += by the tab-bar and title-bar layout listeners, so once both have run it
     * is their combined height.
     */
    private int topHeight;
    @BindView(R.id.tv_browse)
    TextView tvBrowse;
    @BindView(R.id.tv_buyers)
    TextView tvBuyers;
    /**
     * 底部，选择服务商
     */
    @BindView(R.id.tv_chooseservice)
    TextView tvChooseservice;
    @BindView(R.id.tv_fans)
    TextView tvFans;
    @BindView(R.id.tv_goodsname)
    TextView tvGoodsname;
    @BindView(R.id.tv_market)
    TextView tvMarket;
    @BindView(R.id.tv_name_company)
    TextView tvNameCompany;
    @BindView(R.id.tv_noprice)
    TextView tvNoprice;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.tv_requestprice)
    TextView tvRequestprice;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_tab1)
    TextView tvTab1;
    @BindView(R.id.tv_tab2)
    TextView tvTab2;
    @BindView(R.id.tv_tab3)
    TextView tvTab3;
    @BindView(R.id.tv_tag_market)
    TextView tvTagMarket;
    @BindView(R.id.tv_tag_parameter)
    TextView tvTagParameter;
    @BindView(R.id.tv_tag_recommend)
    TextView tvTagRecommend;
    @BindView(R.id.tv_type_company)
    TextView tvTypeCompany;
    @BindView(R.id.v_top)
    View vTop;
    @BindView(R.id.webview)
    MyWebView webview;
    /**
     * Latest content height reported by the web view. It shifts the tab-2 scroll threshold and the
     * tab-3 scroll target as the page grows.
     */
    private int webviewHeight;
    //tab
    private int index = 0;
    /**
     * One handler per tab so each tab's scroll runnable is posted separately.
     */
    private Handler handler1 = new Handler();
    private Handler handler2 = new Handler();
    private Handler handler3 = new Handler();
    /**
     * Replaced in initView by the intent extra, or by a fixed fallback id when the extra is
     * absent.
     */
    private String goodsId = "-1";
    //上次刷新过的tab下标，避免重复刷新
    private int doScroll = -1;

    @Override
    protected void initView() {
        // Inflates the page; every view call below relies on the layout this line sets.
        setContentView(R.layout.activity_new_goodsdetail);
        //有虚拟导航栏时取消透明导航栏
        if (Utils.getNavHeight(this) != 0) {
            // When the device reports a nonzero navigation bar height, the translucent navigation
            // flag is cleared so content does not draw under that bar.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        // 将vTop的高度设置为状态栏的高度
        statusBarHeight = Utils.getStatusBarHeight(mContext);
        // vTop spans the full width and is exactly one status bar tall, so the title row starts
        // just below the status bar.
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT, statusBarHeight);
        vTop.setLayoutParams(params);

        // Sets the starting look: tab 0 selected, white icons, fully clear top bar. doScroll
        // starts at -1 and index at 0, so this first initTabLayout call always redraws.
        setTiteText();

        //商品id
        goodsId = getIntent().getStringExtra("goodsId") == null ? "15485" : getIntent().getStringExtra("goodsId");

        /**
         * 轮播图
         */
        List<GoodsDetailHomeBean.GoodsGalleryBean.ImglistBean> list = new ArrayList<>();
        // The banner starts with no images and is stopped, so nothing cycles until the record
        // loads and image mode is chosen.
        bannerImageAdapter = new GoodsBannerImageAdapter(list);
        banner.addBannerLifecycleObserver(this);
        //设置指示器
        banner.setIndicator(new CircleIndicator(this));
        banner.setAdapter(bannerImageAdapter);
        banner.stop();


        // Each list adapter receives only an integer and no goods data, so these lists do not
        // change with the loaded record.
        parameterRvAdapter = new ParameterRvAdapter(4);
        rvParameter.setAdapter(parameterRvAdapter);
        companyGoodsRvAdapter = new CompanyGoodsRvAdapter(5);
        rvGoodsCompany.setAdapter(companyGoodsRvAdapter);
        recommendGoodsRvAdapter = new RecommendGoodsRvAdapter(6);
        rvRecommend.setAdapter(recommendGoodsRvAdapter);
        thisRecommendGoodsRvAdapter = new ThisRecommendGoodsRvAdapter(4);
        rvThisrecommend.setAdapter(thisRecommendGoodsRvAdapter);
        otherRecommendGoodsRvAdapter = new OtherRecommendGoodsRvAdapter(4);
        rvOtherrecommend.setAdapter(otherRecommendGoodsRvAdapter);

    }

    @Override
    protected void initEvent() {
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back button only closes this activity.
                finish();
            }
        });

        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int x, int y, int oldX, int oldY) {
                //轮播图底部到Tab栏顶部的距离
                halfTopHeight = (int) (ivHeight - topHeight - statusBarHeight - Utils.dp2px(10));

                try {
                    //在Tab栏还在轮播图的时候，透明度为0，一直滑到轮播图底部1/2后渐变为透明度为1,状态栏变白
                    if (y <= 0) {
                        llTablayout.setAlpha(0.0f);
                        index = 0;
                        initTabLayout();
                    } else if (y > 0 && y <= halfTopHeight) {
                        // Linear fade: with a fade distance of 610, y = 305 gives alpha 0.5. The
                        // icons stay white while the bar is still translucent.
                        float alfa = (float) y / (float) halfTopHeight;
                        setTopBarAlpha(alfa);
                        setSearchWhiteIcon(true);
                        index = 0;
                        initTabLayout();
                    } else if (y > halfTopHeight && y < llTag1Height - Utils.getScreenHeight(mContext) + topHeight) {
                        setTopBarAlpha(1.0f);
                        setSearchWhiteIcon(false);
                        index = 0;
                        initTabLayout();
                    } else if (y >= llTag1Height - Utils.getScreenHeight(mContext) + topHeight && y < llTag2Height + webviewHeight - Utils.getScreenHeight(mContext) + topHeight * 2) {
//                Tab1
                        setTopBarAlpha(1.0f);
                        setSearchWhiteIcon(false);
                        index = 1;
                        initTabLayout();
                    } else if (y >= llTag2Height + webviewHeight - Utils.getScreenHeight(mContext) + topHeight * 2) {
//                Tab2
                        setTopBarAlpha(1.0f);
                        setSearchWhiteIcon(false);
                        index = 2;
                        initTabLayout();
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }
        });

        //获取TabLayout的高度
        llTablayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Each layout listener asks to be removed on its first call, so every measurement
                // is taken only once, after the first layout pass.
                iv.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                topHeight += llTablayout.getHeight();
                LogUtil.logD("debug,tabheigh", llTablayout.getHeight() + "");
            }
        });

        //获取标题栏的高度
        clTitle.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                iv.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                topHeight += clTitle.getHeight();
                LogUtil.logD("debug,titleheigh", clTitle.getHeight() + "");
            }
        });

        //获取轮播图高度
        iv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                iv.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // Stored for the fade-distance formula that the scroll listener recomputes on
                // every scroll.
                ivHeight = iv.getHeight();
                LogUtil.logD("debug,ivHeight", iv.getHeight() + "");
            }
        });

        //获取llTag1的顶部位置
        llTag1.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                llTag1.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // getTop is relative to the parent view, not to the scrolled content as a whole.
                llTag1Height = llTag1.getTop();
                LogUtil.logD("debug,llTag1Height", llTag1Height + "");
            }
        });

        //获取llTag2的顶部位置

        llTag2.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                llTag2.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                llTag2Height += llTag2.getTop();
                LogUtil.logD("debug,llTag2Height", llTag2Height + "");
            }
        });

    }

    @Override
    protected void observeViewModel() {
        // The ViewModel is scoped to this activity, so loadData can reach the same instance
        // through the field set here.
        homeFrgViewModel = new ViewModelProvider(this).get(HomeFrgViewModel.class);
        homeFrgViewModel.goodsDetailHome.observe(this, new Observer<GoodsDetailHomeBean>() {
            @Override
            public void onChanged(GoodsDetailHomeBean bean) {
                // Expects a non-null bean that carries a gallery, a description and an image list.
                GoodsDetailHomeBean.GoodsGalleryBean goods_gallery = bean.getGoods_gallery();
                String goods_desc = goods_gallery.getGoods_desc();
                // The description HTML goes to the web view first; the banner gets the images
                // after.
                setWebView(goods_desc);
                /**
                 * 轮播图
                 */
                List<GoodsDetailHomeBean.GoodsGalleryBean.ImglistBean> imglist = goods_gallery.getImglist();
                // The adapter's data is replaced, then notifyDataSetChanged makes the banner
                // redraw with the new images.
                bannerImageAdapter.setDatas(imglist);
                bannerImageAdapter.notifyDataSetChanged();
            }
        });
    }

    private void setWebView(String goods_desc) {
        // Nested scrolling is turned off so the outer NestedScrollView alone moves the page and
        // the web view grows to its content height.
        webview.setNestedScrollingEnabled(false);
        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Wide viewport plus overview mode fits the page to the screen width; narrow-column layout
        // reflows text to that width.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setUseWideViewPort(true);//设置此属性，可任意比例缩放。
//设置WebView是否使用预览模式加载界面。
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setDomStorageEnabled(true);
        //触摸焦点起作用
        webview.requestFocus();

        webview.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false keeps link navigation inside this web view instead of passing it
                // to another app.
                return false;
            }

        });
        String htmlContent;
        //图片宽度自适应
        {
            // An inline style is added to every img tag. For example, `<img src="a.png">` becomes
            // `<img style="width:100%;height:auto" src="a.png">`, so each image scales to the page
            // width and keeps its aspect ratio.
            htmlContent = goods_desc.replace("<img", "<img style=\"width:100%;height:auto\"");
        }
        // A null base URL means relative links in the description have no base to resolve against.
        webview.loadDataWithBaseURL(null, htmlContent, "text/html", "utf-8", null);

        //动态获取webView实时高度
        webview.setOnContentChangeListener(new MyWebView.OnContentChangeListener() {
            @Override
            public void onContentChange(int height) {
                // Each content-size change updates webviewHeight, which later scroll events and
                // tab-3 clicks read.
                webviewHeight = height;
            }
        });
    }

    @Override
    protected void loadData() {
        // Only starts the request. The result comes back through the goodsDetailHome observer
        // registered in observeViewModel.
        homeFrgViewModel.getGoodsDetail(goodsId);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Links the @BindView fields and the @OnClick handler to views in this activity's content.
        ButterKnife.bind(this);
    }

    private void setTiteText() {
        initTabLayout();
        setSearchWhiteIcon(true);
        setTopBarAlpha(0.0f);
    }

    /**
     * 动态设置整个顶部状态栏和搜索栏的透明度
     *
     * @param alfa
     */
    private void setTopBarAlpha(float alfa) {
        // Alpha is scaled to 0–255 and truncated. For example, 0.5 gives 127, a half-transparent
        // white over the status area and title bar. The tab bar fades with the same value.
        vTop.setBackgroundColor(Color.argb((int) (alfa * 255), 255, 255, 255));
        clTitle.setBackgroundColor(Color.argb((int) (alfa * 255), 255, 255, 255));
        llTablayout.setAlpha(alfa);
    }

    private void initTabLayout() {
        //当到达临界点，index值不改变，无需重复操作刷新UI
        if (doScroll == index) {
            return;
        }
        tvTab1.setTextColor(index == 0 ? getResources().getColor(R.color.black_333333) : getResources().getColor(R.color.gray_999999));
        tvTab2.setTextColor(index == 1 ? getResources().getColor(R.color.black_333333) : getResources().getColor(R.color.gray_999999));
        tvTab3.setTextColor(index == 2 ? getResources().getColor(R.color.black_333333) : getResources().getColor(R.color.gray_999999));

        lineTab1.setVisibility(index == 0 ? View.VISIBLE : View.INVISIBLE);
        lineTab2.setVisibility(index == 1 ? View.VISIBLE : View.INVISIBLE);
        lineTab3.setVisibility(index == 2 ? View.VISIBLE : View.INVISIBLE);

        // The scroll-up shortcut shows on tabs 0 and 1 and is removed from the layout on tab 2,
        // which has no next section.
        llScrollup.setVisibility(index >= 2 ? View.GONE : View.VISIBLE);
        // The listener is attached again on each tab change. A tap moves to the next tab by
        // simulating that tab's click, so the click handler's scrolling is reused.
        llScrollup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (index == 0) {
                    llTab2.performClick();
                } else if (index == 1) {
                    llTab3.performClick();
                }
            }
        });

        // Records the tab that was just drawn so repeated calls with the same index return early.
        doScroll = index;
    }

    /**
     * 控制可变的顶部搜索控件
     *
     * @param boo 白色为true.黑色为false
     */
    private void setSearchWhiteIcon(Boolean boo) {
        // In the white state, the circular and icon backgrounds sit on the containers and the
        // inner ImageViews are hidden. In the dark state, the backgrounds are cleared and the
        // inner icons shown.
        rlBack.setBackground(boo ? getResources().getDrawable(R.drawable.bg_circle_alfa40black) : null);
        clSearch.setBackground(boo ? getResources().getDrawable(R.drawable.bg_search_goodsdetail_black) : getResources().getDrawable(R.drawable.bg_search_goodsdetail_gray));
        rlShare.setBackground(boo ? getResources().getDrawable(R.mipmap.ic_share_goodsdetail_white) : null);
        rlMsg.setBackground(boo ? getResources().getDrawable(R.mipmap.ic_msg_goodsdetail_white) : null);
        rlCollect.setBackground(boo ? getResources().getDrawable(R.mipmap.ic_collect_goodsdetail_white) : null);
        rlMore.setBackground(boo ? getResources().getDrawable(R.mipmap.ic_more_goodsdetail_white) : null);
        ivShare.setVisibility(boo ? View.INVISIBLE : View.VISIBLE);
        ivMsg.setVisibility(boo ? View.INVISIBLE : View.VISIBLE);
        ivCollect.setVisibility(boo ? View.INVISIBLE : View.VISIBLE);
        ivMore.setVisibility(boo ? View.INVISIBLE : View.VISIBLE);
        ivBack.setImageResource(boo ? R.mipmap.ic_back_goodsdetail_white : R.mipmap.btn_back_order);
        ivSearch.setImageResource(boo ? R.mipmap.ic_search_goodsdetail_white : R.mipmap.btn_search_home);
        tvSearch.setTextColor(boo ? getResources().getColor(R.color.white) : getResources().getColor(R.color.gray_999999));
    }

    @OnClick({R.id.cl_parameter, R.id.ll_img, R.id.ll_tab1, R.id.ll_tab2, R.id.ll_tab3, R.id.ll_video, R.id.tv_chooseservice, R.id.tv_requestprice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cl_parameter:
                //查看更多参数
                CustomBottomDialog goodsBottomDialog = new CustomBottomDialog(mContext, R.layout.dialog_parameterlist_goods, WindowManager.LayoutParams.MATCH_PARENT, Utils.getScreenHeight(mContext) / 2);
                goodsBottomDialog.setOnLayoutListener(new CustomBottomDialog.OnLayoutListener() {
                    @Override
                    public void OnLayout(View view) {
                        ((RecyclerView) view.findViewById(R.id.rv_parameter)).setAdapter(new ParameterRvAdapter(16));
                        view.findViewById(R.id.ll_back).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                goodsBottomDialog.dismiss();
                            }
                        });
                    }
                });
                goodsBottomDialog.show();

                break;
            case R.id.ll_video:
                selectVideoOrImg(true);
                break;
            case R.id.ll_img:
                selectVideoOrImg(false);
                break;
            case R.id.ll_tab1:
                //商品简介
                index = 0;
                initTabLayout();
                LogUtil.logD("debug,height", "0,1");

                // Setting the tab and redrawing happen first. The scroll is posted, so it runs on
                // a later pass of the main loop.
                handler1.post(new Runnable() {
                    @Override
                    public void run() {
                        // fling(0) is called before smoothScrollTo to cut off any fling still in
                        // progress.
                        nestedScrollView.fling(0);
                        //滚动到顶部
                        nestedScrollView.smoothScrollTo(0, 0);
                    }
                });


                break;
            case R.id.ll_tab2:
//            商品参数
                index = 1;
                initTabLayout();
                LogUtil.logD("debug,height", llTag2Height - topHeight + ",2");
                handler2.post(new Runnable() {
                    @Override
                    public void run() {
                        nestedScrollView.fling(0);
                        // Example: llTag1Height 2400, halfTopHeight 610 and topHeight 200 give a
                        // target y of 2400 - 610 + 200 = 1990.
                        nestedScrollView.smoothScrollTo(0, llTag1Height - halfTopHeight + topHeight);
                    }
                });

                break;
            case R.id.ll_tab3:
                //图文详情
                index = 2;
                initTabLayout();
                LogUtil.logD("debug,height", llTag2Height + webviewHeight + topHeight + ",3");
                handler3.post(new Runnable() {
                    @Override
                    public void run() {
                        nestedScrollView.fling(0);
                        // The target adds the web content height to llTag2's top and subtracts the
                        // status bar. Before the web view reports a height, this is llTag2Height -
                        // statusBarHeight.
                        nestedScrollView.smoothScrollTo(0, llTag2Height + webviewHeight - statusBarHeight);
                    }
                });

                break;
            case R.id.tv_chooseservice:
                //选择服务商
                CustomBottomDialog chooseDialog = new CustomBottomDialog(mContext, R.layout.dialog_chooseservice_goods, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                chooseDialog.setOnLayoutListener(new CustomBottomDialog.OnLayoutListener() {
                    @Override
                    public void OnLayout(View view) {
                        ((RecyclerView) view.findViewById(R.id.rv_chooseservice)).setAdapter(new ChooseServiceRvAdapter(4));
                        view.findViewById(R.id.ll_back).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                chooseDialog.dismiss();
                            }
                        });
                    }
                });
                chooseDialog.show();
                break;
            case R.id.tv_requestprice:
                //询价
                CustomBottomDialog requstDialog = new CustomBottomDialog(mContext, R.layout.dialog_requestprice_goods, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                requstDialog.setOnLayoutListener(new CustomBottomDialog.OnLayoutListener() {
                    @Override
                    public void OnLayout(View view) {
                        view.findViewById(R.id.ll_back).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                requstDialog.dismiss();
                            }
                        });
                    }
                });
                requstDialog.show();
                break;
        }
    }

    /**
     * @param flag true代表视频1,false代表图片的0
     */
    private void selectVideoOrImg(boolean flag) {
        // INVISIBLE rather than GONE keeps both the video and banner areas in the layout, so the
        // measured heights stay valid when switching.
        clVideo.setVisibility(flag ? View.VISIBLE : View.INVISIBLE);
        banner.setVisibility(flag ? View.INVISIBLE : View.VISIBLE);
        // The selected mode's button gets the orange background and the other gets the dark one.
        llVideo.setBackground(flag ? getDrawable(R.drawable.btn_orange_goodsdetail_12dp) : getDrawable(R.drawable.btn_66black_goodsdetail_12dp));
        llImg.setBackground(flag ? getDrawable(R.drawable.btn_66black_goodsdetail_12dp) : getDrawable(R.drawable.btn_orange_goodsdetail_12dp));
//        1视频  0图片
        if (flag) {
            // The carousel stops while the video is shown and resumes cycling when images are
            // selected.
            banner.stop();
        } else {
            banner.start();
        }
    }

    @Override
    protected void onDestroy() {
        // The three handler fields are set to null before the base class teardown runs.
        handler1 = null;
        handler2 = null;
        handler3 = null;
        super.onDestroy();
    }
}
