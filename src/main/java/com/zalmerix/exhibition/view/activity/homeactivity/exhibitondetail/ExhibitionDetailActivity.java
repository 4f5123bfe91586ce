/*
 * Shows an exhibition's detail screen: it binds the layout's views through ButterKnife, fills the
 * exhibitor and visitor lists through their adapters, and runs a countdown whose remaining time is
 * written into tvTime once per second. The fields annotated with BindView are filled by
 * ButterKnife.bind, which onCreate calls after super.onCreate returns; initView, initEvent,
 * loadData and observeViewModel override hooks of MyBaseActivity. The countdown timer is built
 * once in initView and shared by onResume, which starts it, and onPause, which cancels it. Clicks
 * on the comments link, the exhibitor list, the visitor section and the booth and score buttons
 * either open another activity or show a bottom dialog whose back row dismisses it.
 */
package com.zalmerix.exhibition.view.activity.homeactivity.exhibitondetail;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.view.activity.MyBaseActivity;
import com.zalmerix.exhibition.view.adapter.exhibitiondetail.ExhibitorRvAdapter;
import com.zalmerix.exhibition.view.adapter.exhibitiondetail.VisitorHeadRvAdapter;
import com.zalmerix.exhibition.view.widget.CustomBottomDialog;
import com.zalmerix.exhibition.view.widget.MyStarBar;
import com.zalmerix.exhibition.view.widget.QRecyclerView;
import com.zalmerix.exhibition.viewmodel.utils.LogUtil;
import com.zalmerix.exhibition.viewmodel.utils.ToastUtils;
import com.zalmerix.exhibition.viewmodel.utils.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

public class ExhibitionDetailActivity extends MyBaseActivity {
    @BindView(R.id.cl_title)
    ConstraintLayout clTitle;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_exhibition)
    ImageView ivExhibition;
    @BindView(R.id.tv_name_exhibition)
    TextView tvNameExhibition;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.line_1)
    View line1;
    @BindView(R.id.cl_info)
    ConstraintLayout clInfo;
    @BindView(R.id.cl_introduce)
    ConstraintLayout clIntroduce;
    @BindView(R.id.tv_introduce_tag1)
    TextView tvIntroduceTag1;
    @BindView(R.id.tv_introduce)
    TextView tvIntroduce;
    @BindView(R.id.cl_score)
    ConstraintLayout clScore;
    @BindView(R.id.tv_score_tag1)
    TextView tvScoreTag1;
    @BindView(R.id.cl_scope)
    ConstraintLayout clScope;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.line3)
    View line3;
    @BindView(R.id.cl_exhibitiorlist)
    ConstraintLayout clExhibitiorlist;
    @BindView(R.id.tv_exhibitiorlist_tag1)
    TextView tvExhibitiorlistTag1;
    @BindView(R.id.ll_goods_num)
    LinearLayout llGoodsNum;
    @BindView(R.id.ll_exhibitor_num)
    LinearLayout llExhibitorNum;
    @BindView(R.id.ll_audience_num)
    LinearLayout llAudienceNum;
    @BindView(R.id.ll_cycle)
    LinearLayout llCycle;
    @BindView(R.id.cl_comments)
    ConstraintLayout clComments;
    @BindView(R.id.tv_comments_tag1)
    TextView tvCommentsTag1;
    @BindView(R.id.line_comment)
    View lineComment;
    @BindView(R.id.cl_name)
    ConstraintLayout clName;
    @BindView(R.id.civ_head_comments)
    CircleImageView civHeadComments;
    @BindView(R.id.tv_name_comment)
    TextView tvNameComment;
    @BindView(R.id.starbar)
    MyStarBar starbar;
    @BindView(R.id.tv_time_comment)
    TextView tvTimeComment;
    @BindView(R.id.tv_text_comment)
    TextView tvTextComment;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.cl_subscribe)
    ConstraintLayout clSubscribe;
    @BindView(R.id.tv_subscribe_tag1)
    TextView tvSubscribeTag1;
    @BindView(R.id.tv_suppost)
    TextView tvSuppost;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_host)
    TextView tvHost;
    @BindView(R.id.tv_business)
    TextView tvBusiness;
    @BindView(R.id.tv_scope_tag1)
    TextView tvScopeTag1;
    @BindView(R.id.tv_scope)
    TextView tvScope;
    @BindView(R.id.tv_fans)
    TextView tvFans;
    @BindView(R.id.rv_exhibitor)
    QRecyclerView rvExhibitor;
    @BindView(R.id.iv_more_exhibitior)
    ImageView ivMoreExhibitior;
    @BindView(R.id.tv_goods_num)
    TextView tvGoodsNum;
    @BindView(R.id.tv_tag_goods_num)
    TextView tvTagGoodsNum;
    @BindView(R.id.tv_exhibitor_num)
    TextView tvExhibitorNum;
    @BindView(R.id.tv_tag_exhibitor_num)
    TextView tvTagExhibitorNum;
    @BindView(R.id.tv_audience_num)
    TextView tvAudienceNum;
    @BindView(R.id.tv_tag_audience_num)
    TextView tvTagAudienceNum;
    @BindView(R.id.tv_cycle)
    TextView tvCycle;
    @BindView(R.id.tv_tag_cycle)
    TextView tvTagCycle;
    @BindView(R.id.tv_score_jioned)
    TextView tvScoreJioned;
    @BindView(R.id.tv_score_num)
    TextView tvScoreNum;
    @BindView(R.id.tv_collect_visitors)
    TextView tvCollectVisitors;
    @BindView(R.id.cl_bottom)
    ConstraintLayout clBottom;
    @BindView(R.id.line_bottom)
    View lineBottom;
    /**
     * Created in loadData's sibling hook initView and handed to rvExhibitor; the activity keeps
     * the reference but does not feed it data in this class.
     */
    private ExhibitorRvAdapter exhibitorRvAdapter;
    /**
     * Built in initView and used directly by onResume and onPause with no null check, so it has to
     * exist before the activity first resumes.
     */
    private CountDownTimer timer;
    /**
     * Created in loadData with the argument 8 and attached to rvVisitors.
     */
    private VisitorHeadRvAdapter visitorHeadRvAdapter;
    @BindView(R.id.rv_visitors)
    RecyclerView rvVisitors;
    @BindView(R.id.iv_more_visitors)
    ImageView ivMoreVisitors;
    @BindView(R.id.ll_collect_bottom)
    LinearLayout llCollectBottom;
    @BindView(R.id.tv_ordervisit)
    TextView tvOrdervisit;
    @BindView(R.id.ll_comments_bottom)
    LinearLayout llCommentsBottom;
    @BindView(R.id.tv_applybooth)
    TextView tvApplybooth;
    @BindView(R.id.tv_score_submit)
    TextView tvScoreSubmit;
    @BindView(R.id.tv_score_wantjion)
    TextView tvScoreWantjion;
    @BindView(R.id.ll_score_bottom)
    LinearLayout llScoreBottom;
    @BindView(R.id.cl_time)
    ConstraintLayout clTime;
    @BindView(R.id.cl_visitors)
    ConstraintLayout clVisitors;
    @BindView(R.id.tv_visitors_tag1)
    TextView tvVisitorsTag1;
    @BindView(R.id.tv_evaluation_visitors)
    TextView tvEvaluationVisitors;
    @BindView(R.id.tv_tag_start)
    TextView tvTagStart;
    @BindView(R.id.tv_tag_time)
    TextView tvTagTime;
    @BindView(R.id.cl_like)
    LinearLayout clLike;
    @BindView(R.id.tv_flag_hot)
    TextView tvFlagHot;
    @BindView(R.id.tv_progress_scale)
    TextView tvProgressScale;
    @BindView(R.id.pb_scale)
    ProgressBar pbScale;
    @BindView(R.id.tv_progress_professional_ofexhibition)
    TextView tvProgressProfessionalOfexhibition;
    @BindView(R.id.pb_professional_ofexhibition)
    ProgressBar pbProfessionalOfexhibition;
    @BindView(R.id.tv_progress_evaluation)
    TextView tvProgressEvaluation;
    @BindView(R.id.pb_evaluation)
    ProgressBar pbEvaluation;
    @BindView(R.id.tv_progress_professional_ofaudience)
    TextView tvProgressProfessionalOfaudience;
    @BindView(R.id.pb_scale_ofaudience)
    ProgressBar pbScaleOfaudience;
    @BindView(R.id.tv_all_comments)
    TextView tvAllComments;

    @Override
    protected void initView() {
        // The layout is set first because every later step in this method reads views from it.
        setContentView(R.layout.activity_exhibition_detail);
        // When a navigation bar height is reported, the translucent navigation flag is cleared so
        // the page content is not drawn underneath that bar.
        if (Utils.getNavHeight(this) != 0) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        // The layout params object of the title bar is changed in place, pushing the title down by
        // the status bar height so it is not hidden under the status bar.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) clTitle.getLayoutParams();
        layoutParams.topMargin = Utils.getStatusBarHeight(mContext);
        setTiteText();
        // The header rating is shown as an indicator with a fixed value of 4.5; the score dialog
        // below sets its own bars the opposite way.
        starbar.setIsIndicator(true);
        starbar.setStarRating(4.5f);
        // A click only logs the current rating under the tag "debug,start"; it does not change it.
        starbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.logD("debug,start", starbar.getStarRating()+"");
            }
        });
        exhibitorRvAdapter = new ExhibitorRvAdapter();
        rvExhibitor.setAdapter(exhibitorRvAdapter);

        // Ticks arrive every 1000 ms, and each one rewrites tvTime with the remaining milliseconds
        // formatted by timeToString.
        timer = new CountDownTimer(1852546651, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvTime.setText(timeToString(millisUntilFinished));
            }

            // Runs once when the remaining time reaches zero, replacing the countdown text and
            // showing a short toast.
            @Override
            public void onFinish() {  // 计时完毕时触发
                tvTime.setText("现已开始");
                ToastUtils.showShortToast("倒计时结束");
            }
        };

    }

    @Override
    protected void initEvent() {
        // The back row in the title bar simply closes this activity.
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void loadData() {
        visitorHeadRvAdapter = new VisitorHeadRvAdapter(8);
        rvVisitors.setAdapter(visitorHeadRvAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Calling onTick by hand renders tvTime right away, before the first real tick; with 10000
        // ms timeToString yields "10秒". CountDownTimer.start then begins again from the full
        // duration, so every resume restarts the countdown from the beginning.
        timer.onTick(10000);
        timer.start();
    }

    @Override
    protected void onPause() {
        // Cancelling before super.onPause stops the per-second updates while the screen is not in
        // the foreground; onResume starts the timer again.
        timer.cancel();
        super.onPause();
    }

    @Override
    protected void observeViewModel() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind runs only after super.onCreate has returned, and it is what fills every
        // BindView field and wires the OnClick method below.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private void setTiteText() {
        tvTitle.setText("展会概况");
    }

    /**
     * Splits a millisecond count into days, hours, minutes and seconds, each taken from the
     * remainder left by the larger unit. For 90061000 ms: 90061000 / 86400000 = 1 day, the
     * remainder 3661000 gives 1 hour, 61000 gives 1 minute and 1000 gives 1 second, so the result
     * is "1天1小时1分钟1秒".
     */
    public String timeToString(long time) {
        long days = time / (1000 * 60 * 60 * 24);
        long hours = (time % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
        long minutes = (time % (1000 * 60 * 60)) / (1000 * 60);
        long second = (time % (1000 * 60)) / 1000;

        StringBuilder sb = new StringBuilder();
        // A unit with a value of zero is left out entirely, so 3600000 ms becomes "1小时" alone
        // rather than showing zero minutes and seconds.
        if (days > 0) {
            sb.append(days + "天");
        }
        if (hours > 0) {
            sb.append(hours + "小时");
        }
        if (minutes > 0) {
            sb.append(minutes + "分钟");
        }
        if (second > 0) {
            sb.append(second + "秒");
        }
        // Any value under 1000 ms, including zero or a negative number, leaves every unit at zero
        // or below and returns an empty string.
        return sb.toString();
    }


    /**
     * ButterKnife routes clicks on all listed ids to this method, and the switch on the view id
     * picks the action.
     */
    @OnClick({R.id.tv_all_comments, R.id.cl_exhibitiorlist, R.id.cl_visitors, R.id.tv_applybooth, R.id.tv_ordervisit, R.id.tv_score_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cl_exhibitiorlist:
                startActivity(new Intent(mContext, JoinedExhibitorListActivity.class));
                break;
            case R.id.cl_visitors:
                startActivity(new Intent(mContext, CollectAndCommentsActivity.class));
                break;
            case R.id.tv_applybooth:
                // The bottom dialog spans the full width and wraps its content height; its layout
                // is only reachable inside the OnLayout callback, so the back handler is attached
                // there.
                CustomBottomDialog applyBoothDialog = new CustomBottomDialog
                        (mContext, R.layout.dialog_applybooth_exhibitiondetail, FrameLayout.LayoutParams.MATCH_PARENT,
                                FrameLayout.LayoutParams.WRAP_CONTENT);
                applyBoothDialog.setOnLayoutListener(new CustomBottomDialog.OnLayoutListener() {
                    @Override
                    public void OnLayout(View layout) {
                        layout.findViewById(R.id.ll_back).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The anonymous listener can use applyBoothDialog because that
                                // local is never reassigned, which makes it effectively final.
                                applyBoothDialog.dismiss();
                            }
                        });
                    }
                });
                applyBoothDialog.show();
                break;
            case R.id.tv_score_submit:
                // This local needs a name different from applyBoothDialog because every case of
                // the switch shares one block scope.
                CustomBottomDialog orderVisitDialog = new CustomBottomDialog
                        (mContext, R.layout.dialog_score_exhibitiondetail, FrameLayout.LayoutParams.MATCH_PARENT,
                                FrameLayout.LayoutParams.WRAP_CONTENT);
                orderVisitDialog.setOnLayoutListener(new CustomBottomDialog.OnLayoutListener() {
                    @Override
                    public void OnLayout(View layout) {
                        layout.findViewById(R.id.ll_back).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                orderVisitDialog.dismiss();
                            }
                        });
                        // The four rating bars are looked up in the dialog's own layout, not in
                        // the activity, since they exist only inside the inflated dialog view.
                        MyStarBar starbar_scale = (MyStarBar) layout.findViewById(R.id.starbar_scale);//展会规模星星
                        MyStarBar starbar_professional = (MyStarBar) layout.findViewById(R.id.starbar_professional);
                        MyStarBar starbar_evaluation = (MyStarBar) layout.findViewById(R.id.starbar_evaluation);
                        MyStarBar starbar_professional_ofaudience = (MyStarBar) layout.findViewById(R.id.starbar_professional_ofaudience);

                        // Turning the indicator mode off on all four bars lets the user set each
                        // rating in the dialog, unlike the read-only bar on the page.
                        starbar_scale.setIsIndicator(false);
                        starbar_professional.setIsIndicator(false);
                        starbar_evaluation.setIsIndicator(false);
                        starbar_professional_ofaudience.setIsIndicator(false);
                    }
                });
                orderVisitDialog.show();
                break;
            case R.id.tv_all_comments:
                startActivity(new Intent(mContext, AllCommentsListActivity.class));
                break;

        }
    }

}
