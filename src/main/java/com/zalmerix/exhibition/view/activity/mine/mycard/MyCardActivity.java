/*
 * Shows the user's card above a scrollable list of profile rows and sends each row tap to its
 * editor. initView pads the title bar by the status bar height, then adds two layout listeners.
 * One sizes the vTop and vBottom spacers from the card's measured height, and the other keeps the
 * scroll view's top margin equal to the title bar height. Row taps arrive in onViewClicked, which
 * opens the name, company, address or introduction screens, or a bottom dialog with a gender
 * wheel.
 */
package com.zalmerix.exhibition.view.activity.mine.mycard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.gzuliyujiang.wheelview.widget.WheelView;
import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.view.activity.MyBaseActivity;
import com.zalmerix.exhibition.view.widget.CustomBottomDialog;
import com.zalmerix.exhibition.viewmodel.utils.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class MyCardActivity extends MyBaseActivity {

    @BindView(R.id.civ_head)
    CircleImageView civHead;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.cl_card)
    ConstraintLayout clCard;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.tv_tag2_email)
    TextView tvTag2Email;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.cl_title)
    ConstraintLayout clTitle;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.cl_top)
    ConstraintLayout clTop;
    @BindView(R.id.v_top)
    View vTop;
    @BindView(R.id.v_bottom)
    View vBottom;
    @BindView(R.id.tv_tag_name)
    TextView tvTagName;
    @BindView(R.id.cl_name)
    ConstraintLayout clName;
    @BindView(R.id.iv_more_name)
    ImageView ivMoreName;
    @BindView(R.id.tv_name_info)
    TextView tvNameInfo;
    @BindView(R.id.cl_photo)
    ConstraintLayout clPhoto;
    @BindView(R.id.tv_tag_photo)
    TextView tvTagPhoto;
    @BindView(R.id.cl_sex)
    ConstraintLayout clSex;
    @BindView(R.id.iv_more_photo)
    ImageView ivMorePhoto;
    @BindView(R.id.tv_tag_sex)
    TextView tvTagSex;
    @BindView(R.id.iv_more_sex)
    ImageView ivMoreSex;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_tag_company)
    TextView tvTagCompany;
    @BindView(R.id.cl_company)
    ConstraintLayout clCompany;
    @BindView(R.id.iv_more_company)
    ImageView ivMoreCompany;
    @BindView(R.id.ll_company)
    LinearLayout llCompany;
    @BindView(R.id.tv_tag_position)
    TextView tvTagPosition;
    @BindView(R.id.cl_position)
    ConstraintLayout clPosition;
    @BindView(R.id.tv_tag_tel)
    TextView tvTagTel;
    @BindView(R.id.cl_tel)
    ConstraintLayout clTel;
    @BindView(R.id.ll_tel)
    LinearLayout llTel;
    @BindView(R.id.cl_address)
    ConstraintLayout clAddress;
    @BindView(R.id.tv_tag_address)
    TextView tvTagAddress;
    @BindView(R.id.iv_more_address)
    ImageView ivMoreAddress;
    @BindView(R.id.tv_default_address)
    TextView tvDefaultAddress;
    @BindView(R.id.tv_tag_email)
    TextView tvTagEmail;
    @BindView(R.id.cl_email)
    ConstraintLayout clEmail;
    @BindView(R.id.ll_email)
    LinearLayout llEmail;
    @BindView(R.id.tv_tag_intoduce)
    TextView tvTagIntoduce;
    @BindView(R.id.cl_intoduce)
    ConstraintLayout clIntoduce;
    @BindView(R.id.iv_more_intoduce)
    ImageView ivMoreIntoduce;
    @BindView(R.id.tv_intoduce)
    TextView tvIntoduce;
    @BindView(R.id.tv_tag_baseinfo)
    TextView tvTagBaseinfo;
    @BindView(R.id.tv_tag_otherinfo)
    TextView tvTagOtherinfo;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;

    /**
     * Pixel height of the status bar, read in initView and reused by the card listener when it
     * sizes the spacers.
     */
    private int statusBarHeight;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_mine_mycard);
        if (Utils.getNavHeight(this) != 0) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        this.setStatusBarDark();
        this.statusBarHeight = Utils.getStatusBarHeight(mContext);
        clTitle.setPadding(0, statusBarHeight, 0, 0);
        // Turns off nested scrolling for the scroll view, so it does not pass its scroll offsets
        // to a nested-scrolling parent.
        nestedScrollView.setNestedScrollingEnabled(false);
        // The card has no height until it has been laid out, so the spacer heights are computed in
        // a layout callback instead of here.
        clCard.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Card height plus status bar height, less 12dp. For example, a 600px card with a
                // 72px status bar and Utils.dp2px(12) returning 36 gives 636px.
                int height = (int) (clCard.getHeight() + statusBarHeight - Utils.dp2px(12));
                // Removed after the first pass so the spacers are sized once; later changes to the
                // card's size do not resize them.
                clCard.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // The cast assumes vTop and vBottom sit in a LinearLayout; any other parent type
                // would throw ClassCastException here.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) vTop.getLayoutParams();
                params.height = height;
                vTop.setLayoutParams(params);
                LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) vBottom.getLayoutParams();
                params2.height = height;
                vBottom.setLayoutParams(params2);
            }
        });
        // This listener stays registered, so the scroll view's top margin follows the title bar
        // height on every layout pass, including the status bar padding set above.
        clTitle.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) nestedScrollView.getLayoutParams();
                params.topMargin = clTitle.getHeight();
                nestedScrollView.setLayoutParams(params);
            }
        });
        setTextLayout();
    }

    @Override
    protected void initEvent() {
        // Back finishes the activity, returning to whichever screen opened it.
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void observeViewModel() {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding also attaches onViewClicked to the listed rows; every bound id must exist in the
        // content view or bind throws.
        ButterKnife.bind(this);
    }

    private void setTextLayout() {

    }

    /**
     * One handler serves all row clicks, and each listed id must be present in the layout for
     * binding to succeed.
     */
    @OnClick({R.id.cl_name, R.id.cl_photo, R.id.cl_sex, R.id.cl_company, R.id.cl_position, R.id.cl_tel, R.id.cl_address, R.id.cl_email, R.id.cl_intoduce})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cl_name:
                startActivity(new Intent(mContext, ModifyPersonNameActivity.class));
                break;
            // The photo, position, telephone and email rows have empty cases, so tapping them does
            // nothing.
            case R.id.cl_photo:
                break;
            case R.id.cl_sex:
                /*加载数据*/
                ArrayList<String> list = new ArrayList<>();
                list.add("未设置");
                list.add("男");
                list.add("女");
                // 性别选择dialog，加载xml
                CustomBottomDialog dialog = new CustomBottomDialog(mContext, R.layout.dialog_sex_mycard, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // The cancel button and the wheel are looked up in the dialog view passed to this
                // callback, because they belong to the dialog layout and not the activity's.
                dialog.setOnLayoutListener(dialogView -> {
                    TextView tv_cancel = dialogView.findViewById(R.id.tv_cancel);
                    tv_cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Cancel dismisses the dialog without taking a value from the wheel.
                            dialog.dismiss();
                        }
                    });
                    WheelView wheelview = dialogView.findViewById(R.id.wheelview_sex);
                    wheelview.setData(list);
                });
                dialog.show();
                break;
            case R.id.cl_company:
                startActivity(new Intent(mContext, ModifyCompanyNameActivity.class));
                break;
            case R.id.cl_position:
                break;
            case R.id.cl_tel:
                break;
            case R.id.cl_address:
                // The address row opens the address list screen with no extras.
                Intent i = new Intent(mContext, AddressListActivity.class);
                startActivity(i);
                break;
            case R.id.cl_email:
                break;
            case R.id.cl_intoduce:
                startActivity(new Intent(mContext, ModifyIntroduceMyselfActivity.class));
                break;
        }
    }
}
