/*
 * Shows the message tab: a header with reply, praise and notification badges plus the chat
 * conversation list, all under one pull-to-refresh layout. Each resume re-labels the text and
 * starts a refresh. The refresh listener asks MsgFrgViewModel for the reply and praise counts, the
 * two LiveData observers turn each count into a badge and raise a flag, and the loading-command
 * observer ends the refresh animation only once both flags are up. Tapping the reply or praise row
 * opens its list screen, and tapping a conversation opens a chat screen when an IM app ID is
 * stored.
 */
package com.zalmerix.exhibition.view.fragment.main;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.model.bean.messagefragment.PraiseNumberMsgBean;
import com.zalmerix.exhibition.model.bean.messagefragment.ReplyNumberMsgBean;
import com.zalmerix.exhibition.view.activity.homeactivity.ReceivedPraiseActivity;
import com.zalmerix.exhibition.view.activity.homeactivity.ReplyToMyActivity;
import com.zalmerix.exhibition.view.activity.im.TIMMessageConversationActivity;
import com.zalmerix.exhibition.view.adapter.homefragment.MessageHomeRvAdapter;
import com.zalmerix.exhibition.view.fragment.MyBaseFragment;
import com.zalmerix.exhibition.viewmodel.MsgFrgViewModel;
import com.zalmerix.exhibition.viewmodel.interfaces.LoadingVmCallBack;
import com.zalmerix.exhibition.viewmodel.utils.ChangeLanguageUtil;
import com.zalmerix.exhibition.viewmodel.utils.LogUtil;
import com.zalmerix.exhibition.viewmodel.utils.SharedPreferencesUtils;
import com.zalmerix.exhibition.viewmodel.utils.ToastUtils;
import com.zalmerix.exhibition.viewmodel.utils.Utils;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import java.util.List;

public class MessageFragment extends MyBaseFragment implements View.OnClickListener {
    /**
     * Created in observeViewModel and scoped to this fragment; the refresh listener calls it, so a
     * refresh must not fire before that assignment.
     */
    private MsgFrgViewModel msgFrgViewModel;
    // 回复数、点赞数是否都已刷新完成
    boolean replyFresh = false, praiseFresh = false;
    private MessageHomeRvAdapter messageHomeRvAdapter;
    /**
     * Taken from conversationLayout in initView even when that layout was not initialised;
     * initEvent attaches its click listener only when an SDK app ID is stored.
     */
    private ConversationListLayout conversationList;
    @BindView(R.id.cl_title)
    ConstraintLayout clTitle;
    @BindView(R.id.cl_tab)
    ConstraintLayout clTab;
    @BindView(R.id.v1)
    View v1;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;
    @BindView(R.id.conversation_layout)
    ConversationLayout conversationLayout;


    @BindView(R.id.tv_num_reply)
    TextView tvNumReply;
    @BindView(R.id.tv_num_praise)
    TextView tvNumPraise;
    @BindView(R.id.tv_num_informs)
    TextView tvNumInforms;
    @BindView(R.id.iv_reply)
    ImageView ivReply;
    @BindView(R.id.iv_praise)
    ImageView ivPraise;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_reply)
    TextView tvReply;
    @BindView(R.id.ll_reply)
    LinearLayout llReply;
    @BindView(R.id.tv_praise)
    TextView tvPraise;
    @BindView(R.id.ll_praise)
    LinearLayout llPraise;
    @BindView(R.id.tv_informs)
    TextView tvInforms;
    @BindView(R.id.ll_informs)
    LinearLayout llInforms;
    @BindView(R.id.iv_informs)
    ImageView ivInforms;

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_message_home;
    }


    @Override
    protected void initView() {
        // Sets the title bar's top margin to the status bar height so the header sits below the
        // status bar.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) clTitle.getLayoutParams();
        layoutParams.topMargin = Utils.getStatusBarHeight(mContext);
        refreshlayout.setRefreshHeader(new MaterialHeader(mContext));
        // Only pull-down refresh is used, so the footer is switched off.
        refreshlayout.setEnableLoadMore(false);

        // Badges start hidden until a count arrives; INVISIBLE keeps their space, so the rows do
        // not shift when a badge appears.
        tvNumReply.setVisibility(View.INVISIBLE);
        tvNumPraise.setVisibility(View.INVISIBLE);
        tvNumInforms.setVisibility(View.INVISIBLE);
        // A stored SDK app ID of "-1" leaves the conversation list uninitialised and shows a toast
        // asking the user to log in to IM.
        if (!SharedPreferencesUtils.INSTANCE.getSdkAppID().equals("-1")) {
            //初始化会话界面
            conversationLayout.initDefault();
        } else {
            ToastUtils.showShortToast("请先登录IM");
        }


        //会话监听回调
        conversationList = conversationLayout.getConversationList();
        // The conversation layout's own title bar is hidden because the fragment draws its own
        // header.
        conversationLayout.getTitleBar().setVisibility(View.GONE);

    }

    @Override
    protected void initEvent() {
        // Both callbacks check the stored user ID first; for "-1" they show a login toast and
        // close the header after 200 ms so the spinner does not hang.
        refreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                //上拉请求更多
                if (SharedPreferencesUtils.INSTANCE.getID().equals("-1")) {
                    ToastUtils.showShortToast("请先登录");
                    refreshLayout.finishRefresh(200);

                } else {
                    // Load more is switched off in initView, so this branch fetches nothing and
                    // only closes the footer after 500 ms.
                    refreshLayout.finishLoadMore(500);
                }


            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //下拉刷新
                if (SharedPreferencesUtils.INSTANCE.getID().equals("-1")) {
                    ToastUtils.showShortToast("请先登录");
                    refreshLayout.finishRefresh(200);
                } else {
                    // Both counts are requested together; the observers set replyFresh and
                    // praiseFresh, and the header closes only after both have reported.
                    msgFrgViewModel.getReplyNumber();
                    msgFrgViewModel.getPraiseNumber();

                }

            }
        });
        llReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ReplyToMyActivity.class);
                startActivity(intent);
            }
        });
        llPraise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ReceivedPraiseActivity.class);
                startActivity(intent);
            }
        });

        // Without an IM app ID the conversation list was never initialised, so no item listener is
        // attached.
        if (SharedPreferencesUtils.INSTANCE.getSdkAppID().equals("-1")) {
            return;
        }
        conversationList.setOnItemClickListener(new ConversationListLayout.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, ConversationInfo conversationInfo) {
                ChatInfo chatInfo = new ChatInfo();
                // The conversation's ID and title reach the chat screen in ChatInfo under the
                // "chatInfo" extra; the type is 1 for every conversation.
                chatInfo.setType(1);
                chatInfo.setId(conversationInfo.getId());
                chatInfo.setChatName(conversationInfo.getTitle());
                Intent intent = new Intent(mContext, TIMMessageConversationActivity.class);
                intent.putExtra("chatInfo", chatInfo);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });

    }


    @Override
    protected void observeViewModel() {
        // The ViewModel is scoped to this fragment, and each observer below uses the fragment as
        // lifecycle owner, so updates stop once the fragment is destroyed.
        msgFrgViewModel = new ViewModelProvider(this).get(MsgFrgViewModel.class);

        msgFrgViewModel.replyNumber.observe(this, new Observer<ReplyNumberMsgBean>() {
            @Override
            public void onChanged(ReplyNumberMsgBean msgNum) {
                // The badge number is the size of the user list nested under the comment bean, so
                // a list of 3 users shows "3"; a null at any level or an empty list hides the
                // badge.
                ReplyNumberMsgBean.CommentBean comment = msgNum.getComment();
                boolean hasNew = false;
                int num = 0;
                if (comment != null) {
                    ReplyNumberMsgBean.CommentBean._$16Bean _$16 = msgNum.getComment().get_$16();
                    if (_$16 != null) {
                        List<ReplyNumberMsgBean.CommentBean._$16Bean.UserListBeanX> userList = msgNum.getComment().get_$16().getUserList();
                        if (userList != null && userList.size() > 0) {
                            hasNew = true;
                            num = userList.size();
                        }
                    }
                }
                if (hasNew) {
                    tvNumReply.setText(num + "");
                    tvNumReply.setVisibility(View.VISIBLE);
                } else {
                    tvNumReply.setVisibility(View.INVISIBLE);
                }
                // Set even when the count is zero, so an empty result still lets the refresh
                // finish.
                replyFresh = true;
                LogUtil.logD("debug,message", 1 + "");
            }
        });

        msgFrgViewModel.praiseNumber.observe(this, new Observer<PraiseNumberMsgBean>() {
            @Override
            public void onChanged(PraiseNumberMsgBean msgNum) {
                // The praise badge shows the number of feed entries, so 5 entries show "5"; a null
                // or empty list hides it.
                List<PraiseNumberMsgBean.FeedBean> feed = msgNum.getFeed();
                if (feed != null && feed.size() > 0) {
                    tvNumPraise.setText(feed.size() + "");
                    tvNumPraise.setVisibility(View.VISIBLE);
                } else {
                    tvNumPraise.setVisibility(View.INVISIBLE);
                }
                praiseFresh = true;
                LogUtil.logD("debug,message", 2 + "");
            }
        });


        // Loading events arrive from the ViewModel as actions that are run against this callback.
        msgFrgViewModel.loadingCommand.observe(this, action ->
                action.exec(new LoadingVmCallBack() {
                            @Override
                            public void onLoadingStart(boolean showLast) {
                                // Plays only the header animation without calling onRefresh again,
                                // so a load started by the ViewModel does not request the counts a
                                // second time.
                                refreshlayout.autoRefreshAnimationOnly();
                            }

                            @Override
                            public void onLoadingEnd(boolean hasMore) {
                                // 两项数据都返回后才结束刷新
                                if (replyFresh && praiseFresh) {
                                    refreshlayout.finishRefresh();
                                    replyFresh = false;
                                    praiseFresh = false;
                                }

                            }
                        }
                )
        );


    }

    /**
     * Nothing is fetched here; the counts come from the refresh that onResume starts.
     */
    @Override
    protected void loadData() {

    }

    /**
     * The rows use the listeners set in initEvent, so this callback has no work.
     */
    @Override
    public void onClick(View view) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The labels are read again through ChangeLanguageUtil on each resume, and autoRefresh
        // then shows the header and runs onRefresh, so the counts are fetched whenever the tab
        // returns.
        setTitleText();
        refreshlayout.autoRefresh();
    }

    private void setTitleText() {
        tvTitle.setText(ChangeLanguageUtil.getString(R.string.title_message));
        tvReply.setText(ChangeLanguageUtil.getString(R.string.btn_reply_message));
        tvPraise.setText(ChangeLanguageUtil.getString(R.string.btn_praise_message));
        tvInforms.setText(ChangeLanguageUtil.getString(R.string.btn_informs_message));
        tvInforms.setText(ChangeLanguageUtil.getString(R.string.btn_informs_message));
    }

}
