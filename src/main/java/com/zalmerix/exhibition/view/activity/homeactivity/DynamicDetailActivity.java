/*
 * Shows one feed post in full (author, text, image grid, like and comment counts, comment list)
 * and lets the user like the post, like comments, post a comment and open an all-comments dialog.
 * The post id arrives as the "fid" intent extra. Every refresh, whether pulled, automatic in
 * onResume or after a successful comment, asks DynamicFrgViewModel for the detail by that id.
 * Results come back through LiveData observers, which store the bean in data and redraw the header
 * through initData and the list through the adapter. The like and comment handlers read data and
 * do nothing until a detail has arrived.
 */
package com.zalmerix.exhibition.view.activity.homeactivity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.model.bean.dynamicfragment.ClickLikeBean;
import com.zalmerix.exhibition.model.bean.dynamicfragment.ClickReplyBean;
import com.zalmerix.exhibition.model.bean.dynamicfragment.CommentTextBean;
import com.zalmerix.exhibition.model.bean.dynamicfragment.DynamicDetailBean;
import com.zalmerix.exhibition.model.bean.dynamicfragment.DynamicListBean;
import com.zalmerix.exhibition.view.activity.MyBaseActivity;
import com.zalmerix.exhibition.view.adapter.messagefragment.DynamicDetailImgGvAdapter;
import com.zalmerix.exhibition.view.adapter.messagefragment.DynamicDetailRvAdapter;
import com.zalmerix.exhibition.view.widget.DynamicAllCommentsDialog;
import com.zalmerix.exhibition.viewmodel.DynamicFrgViewModel;
import com.zalmerix.exhibition.viewmodel.interfaces.LoadingVmCallBack;
import com.zalmerix.exhibition.viewmodel.utils.AppContextUtil;
import com.zalmerix.exhibition.viewmodel.utils.LogUtil;
import com.zalmerix.exhibition.viewmodel.utils.ToastUtils;
import com.zalmerix.exhibition.viewmodel.utils.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Screen for a single post, built on the MyBaseActivity hooks initView, initEvent, loadData and
 * observeViewModel; loadData is left empty and fetching is driven by the refresh layout instead.
 */
public class DynamicDetailActivity extends MyBaseActivity {
    private DynamicDetailRvAdapter dynamicDetailRvAdapter;
    private PopupWindow morePopupWindow;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_more)
    LinearLayout llMore;
    @BindView(R.id.cl_title)
    ConstraintLayout clTitle;
    @BindView(R.id.line_1)
    View line1;
    @BindView(R.id.civ_head)
    CircleImageView civHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.rv_img)
    RecyclerView rvImg;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.iv_like)
    ImageView ivLike;
    @BindView(R.id.tv_num_like)
    TextView tvNumLike;
    @BindView(R.id.ll_like)
    LinearLayout llLike;
    @BindView(R.id.tv_num_comments)
    TextView tvNumComments;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.nscrollview_home)
    NestedScrollView nscrollviewHome;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;
    @BindView(R.id.bg)
    ConstraintLayout bg;
    @BindView(R.id.cl_mytitle)
    ConstraintLayout clMytitle;
    @BindView(R.id.flag_all)
    TextView flagAll;
    @BindView(R.id.line3)
    View line3;
    @BindView(R.id.et_comment_text)
    EditText etCommentText;
    @BindView(R.id.ll_submit)
    LinearLayout llSubmit;
    @BindView(R.id.cl_bottom)
    ConstraintLayout clBottom;
    /**
     * Latest post detail delivered by the view model. It is null until the first dynamicDetail
     * result and is replaced wholesale on every refresh.
     */
    DynamicDetailBean data;
    private DynamicFrgViewModel dynamicFrgViewModel;
    private DynamicAllCommentsDialog dynamicAllCommentsDialog;
    /**
     * Post id read from the intent in initView and reused for every detail request; nothing in
     * this class assigns it again.
     */
    private String fid;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_dynamic_detail);
        if (Utils.getNavHeight(this) != 0) {
            // Devices with a navigation bar: keep it opaque
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        ((ConstraintLayout.LayoutParams) clTitle.getLayoutParams()).topMargin = Utils.getStatusBarHeight(mContext);
        setTiteText();
        refreshlayout.setRefreshHeader(new MaterialHeader(mContext));
        // Only pull-to-refresh is used; load-more stays off, which is why onLoadMore below is
        // empty.
        refreshlayout.setEnableLoadMore(false);
        // The list sits inside nscrollviewHome, so its own nested scrolling is off and the outer
        // scroll view moves the header and comments together.
        rvList.setNestedScrollingEnabled(false);
        dynamicDetailRvAdapter = new DynamicDetailRvAdapter((AppCompatActivity) mContext);
        rvList.setAdapter(dynamicDetailRvAdapter);
        fid = getIntent().getStringExtra("fid");
        // Hidden until initData finds a non-zero comment count.
        flagAll.setVisibility(View.GONE);
    }


    /**
     * Copies the fields of data into the header views. It is called from the dynamicDetail
     * observer right after data is set, and it builds a fresh image adapter on each call.
     */
    private void initData() {
        Glide.with(AppContextUtil.appContex).load(data.getTouxiang()).error(R.mipmap.ic_sample7).into(civHead);
        // The + "" concatenation turns a null name into the text "null" instead of throwing.
        tvName.setText(data.getUser_name() + "");
        tvText.setText(data.getContent() + "");
        DynamicDetailImgGvAdapter imgAdapter = new DynamicDetailImgGvAdapter((AppCompatActivity) mContext,data.getImgList(),rvImg);
        rvImg.setAdapter(imgAdapter);
        LogUtil.logD("debug,",data.getIs_like()+"");
        // An is_like of 1 shows the filled icon; any other value, 0 included, shows the outline
        // icon.
        if (data.getIs_like() == 1) {
            ivLike.setImageResource(R.mipmap.ic_like_dynamic);
        } else {
            ivLike.setImageResource(R.mipmap.ic_unlike_dynamic);
        }
        tvNumComments.setText(data.getComment_count() + "");
        tvNumLike.setText(data.getLike_num() + "");
        // comment_count is a string and is trimmed before the comparison. "0" or " 0 " hides the
        // all-comments label, while "3" shows it.
        flagAll.setVisibility(data.getComment_count().trim().equals("0")?View.GONE:View.VISIBLE);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initEvent() {
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        refreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The only place a detail fetch is sent. Its result reaches the dynamicDetail
                // observer, and loadingCommand stops the refresh animation.
                dynamicFrgViewModel.getDynamicDetail(fid);
            }
        });

        dynamicDetailRvAdapter.setOnClickLikeListener(new DynamicDetailRvAdapter.OnClickLikeListener() {
            @Override
            public void OnItemClick(int position,int is_like,DynamicDetailBean.CommentListBean list) {
                // A reply-like request goes out only when the adapter reports is_like as 1, and
                // the loading indicator is shown only then; the clickReplyLike observer hides the
                // indicator again.
                if (is_like == 1) {
                    showLoading();
                    dynamicFrgViewModel.clickReplyLike(position,list.getId());
                }
            }
        });

        llLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position -1 marks the post itself rather than a comment row, so the clickLike
                // observer updates the header instead of notifying the adapter. The current
                // is_like is passed along with the author and post ids.
                if (data == null) {
                    return;
                }
                dynamicFrgViewModel.clickLike(-1,data.getUser_id(), data.getId(), data.getIs_like());
            }
        });

        llMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopUp();
            }
        });

        dynamicDetailRvAdapter.setOnAllCommentsListener(new DynamicDetailRvAdapter.OnAllCommentsListener() {
            @Override
            public void OnItemClick(String id) {
                // A new dialog is built on each tap, carrying the id the adapter passed.
                dynamicAllCommentsDialog = new DynamicAllCommentsDialog(DynamicDetailActivity.this,id);
                dynamicAllCommentsDialog.setOnDialogListener(new DynamicAllCommentsDialog.OnDialogListener() {
                    @Override
                    public void OnItemClick(int type) {
                        // Type 0 greys the page behind the dialog and hides the custom title; any
                        // other type restores the white background and the title.
                        if (type == 0) {
                            setBarTextLight();
                        }else {
                            setBarTextDark();
                        }
                    }
                });
                dynamicAllCommentsDialog.show(getSupportFragmentManager(), "");
            }
        });

        llSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = etCommentText.getText().toString();
                // Empty text only shows a toast. Whitespace-only text is not empty for TextUtils,
                // so it is sent.
                if (TextUtils.isEmpty(text)) {
                    ToastUtils.showShortToast("请输入评论内容");
                }else if (data != null) {
                    showLoading();
                    // Only user_id and id are filled in, both taken from the loaded post, and
                    // position 0 is passed with them.
                    DynamicListBean.ListBean bean = new DynamicListBean.ListBean();
                    bean.setUser_id(data.getUser_id());
                    bean.setId(data.getId());
                    dynamicFrgViewModel.comment(0,text,bean);
                }
            }
        });
    }

    private void setBarTextLight() {
        setStatusBarLight();
        bg.setBackgroundColor(getResources().getColor(R.color.gray_999999));
        clMytitle.setVisibility(View.INVISIBLE);
    }

    private void setBarTextDark() {
        setStatusBarDark();
        bg.setBackgroundColor(getResources().getColor(R.color.white));
        clMytitle.setVisibility(View.VISIBLE);
    }

    /**
     * Builds a new popup on each tap of the more button and drops it below llMore, shifted 10dp
     * left and 10dp down after dp2px conversion. Both rows only dismiss it.
     */
    void showPopUp() {
        morePopupWindow = new PopupWindow(AppContextUtil.appContex);
        morePopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        morePopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        View view = View.inflate(AppContextUtil.appContex, R.layout.popupwindow_dynamic_more, null);
        TextView tvShield = view.findViewById(R.id.tv_shield);
        TextView tvReport = view.findViewById(R.id.tv_report);
        LinearLayout llShield = view.findViewById(R.id.ll_shield);
        LinearLayout llReport = view.findViewById(R.id.ll_report);
        morePopupWindow.setContentView(view);
        morePopupWindow.setOutsideTouchable(true);
        morePopupWindow.setBackgroundDrawable(null);
        morePopupWindow.showAsDropDown(llMore, -((int) Utils.dp2px(10)), (int) Utils.dp2px(10));
        llShield.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                morePopupWindow.dismiss();
            }
        });
        llReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                morePopupWindow.dismiss();
            }
        });
    }

    @Override
    protected void observeViewModel() {
        // The view model is scoped to this activity, so every observer below and every click
        // handler share one instance.
        dynamicFrgViewModel = new ViewModelProvider(this).get(DynamicFrgViewModel.class);
        dynamicFrgViewModel.dynamicDetail.observe(this, new Observer<DynamicDetailBean>() {
            @Override
            public void onChanged(DynamicDetailBean dynamicDetailBean) {
                dynamicDetailRvAdapter.setDatas(dynamicDetailBean);
                // The adapter receives the new bean before data is replaced and the header is
                // redrawn.
                data = dynamicDetailBean;
                initData();
            }
        });

        dynamicFrgViewModel.clickLike.observe(this, new Observer<ClickLikeBean>() {
            @Override
            public void onChanged(ClickLikeBean clickLikeBean) {
                hideLoading();
                if (clickLikeBean != null && clickLikeBean.getList() != null) {
                    // A position of -1 came from the header like button. The returned is_like
                    // string becomes the new state and the count moves by one: 5 becomes 6 on "1"
                    // and 4 on anything else.
                    if(clickLikeBean.getPosition() == -1){
                        data.setIs_like(Integer.parseInt(clickLikeBean.getList().getIs_like()));
                        if (clickLikeBean.getList().getIs_like().equals("1")) {
                            data.setLike_num(data.getLike_num() + 1);
                            tvNumLike.setText(data.getLike_num() + "");
                            ivLike.setImageResource(R.mipmap.ic_like_dynamic);
                        } else {
                            data.setLike_num(data.getLike_num() - 1);
                            tvNumLike.setText(data.getLike_num() + "");
                            ivLike.setImageResource(R.mipmap.ic_unlike_dynamic);
                        }
                    }else {
                        // Any other position is a comment row, which is only redrawn from its
                        // current adapter data.
                        dynamicDetailRvAdapter.notifyItemChanged(clickLikeBean.getPosition());
                    }
                }
            }
        });

        dynamicFrgViewModel.clickReplyLike.observe(this, new Observer<ClickReplyBean>() {
            @Override
            public void onChanged(ClickReplyBean clickReplyBean) {
                hideLoading();
                if (clickReplyBean != null) {
                    ToastUtils.showShortToast(clickReplyBean.getMsg()+"");
                    // Shows the server message and redraws only the affected row.
                    dynamicDetailRvAdapter.notifyItemChanged(clickReplyBean.getPosition());
                }
            }
        });

        dynamicFrgViewModel.comment.observe(this, new Observer<CommentTextBean>() {
            @Override
            public void onChanged(CommentTextBean commentTextBean) {
                hideLoading();
                if (commentTextBean != null && commentTextBean.getInfo() != null) {
                    ToastUtils.showShortToast("评论成功");
                    // A successful comment triggers the same refresh as a pull, reloading the post
                    // and its comments. The text box is not cleared here.
                    refreshlayout.autoRefresh();
                }
            }
        });

        // Each loading command is an action run against this callback. Only the end event is
        // handled, and the refresh animation stops only when close is true.
        dynamicFrgViewModel.loadingCommand.observe(this, action -> action.exec(new LoadingVmCallBack() {

            @Override
            public void onLoadingEnd(boolean close) {
                if (close) {
                    refreshlayout.finishRefresh();
                }
            }

            @Override
            public void onLoadingStart(boolean open) {
            }
        }));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads each time the screen comes to the foreground, first launch included, so counts
        // changed elsewhere show up.
        refreshlayout.autoRefresh();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through DynamicDetailActivity_ViewBinding, after
        // super.onCreate has returned.
        ButterKnife.bind(this);
    }

    /**
     * 设置标题栏内容
     */
    private void setTiteText() {
        tvTitle.setText("动态详情");
    }

    private void scrollUp() {
        // Smoothly scrolls the outer scroll view back to its top-left corner.
        nscrollviewHome.smoothScrollTo(0, 0);
    }

}
