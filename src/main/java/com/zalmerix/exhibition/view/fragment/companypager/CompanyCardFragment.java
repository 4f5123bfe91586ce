/*
 * Company business-card tab. It fills a RecyclerView from CompanyCardListRvAdapter, and a tap on
 * any item opens a centered card-info dialog with a rounded image and a button that closes it.
 * initView must run before initEvent because the click listener is attached to the adapter
 * initView creates. onResume resets index and calls the title hook, which is empty here. loadData
 * and observeViewModel do nothing.
 */
package com.zalmerix.exhibition.view.fragment.companypager;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.view.adapter.companypager.CompanyCardListRvAdapter;
import com.zalmerix.exhibition.view.adapter.homefragment.ExhibitionrvCategoryRvAdapter;
import com.zalmerix.exhibition.view.fragment.MyBaseFragment;
import com.zalmerix.exhibition.view.widget.CustomCenterDialog;
import com.zalmerix.exhibition.view.widget.GlideRoundedCornersTransform;

public class CompanyCardFragment extends MyBaseFragment {

    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.tv_tag_card)
    TextView tvTagCard;
    @BindView(R.id.cl_card)
    ConstraintLayout clCard;
    @BindView(R.id.rv_card)
    RecyclerView rvCard;

    private int statusBarHeight;
    private CompanyCardListRvAdapter companyCardListRvAdapter;
    private int page = 1;
    /**
     * Set to 0 on each resume.
     */
    private int index = 0;


    @Override
    protected void initView() {
        // The adapter is created here, not in loadData, because initEvent runs next and needs it
        // to attach the click listener.
        companyCardListRvAdapter = new CompanyCardListRvAdapter(6);
        rvCard.setAdapter(companyCardListRvAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the screen starts again from index 0.
        index = 0;
        setTitleText();
    }

    private void setTitleText(){

    }

    @Override
    protected void initEvent() {
        // 名片信息弹窗
        companyCardListRvAdapter.setOnItemClickListener(new ExhibitionrvCategoryRvAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int i) {
                // -1 equals ViewGroup.LayoutParams.MATCH_PARENT, so the dialog spans the full
                // width and its height wraps the content.
                CustomCenterDialog centerDialog = new CustomCenterDialog(mContext,R.layout.dialog_cardinfo_cardfragment,-1, ViewGroup.LayoutParams.WRAP_CONTENT);
                centerDialog.setOnLayoutListener(new CustomCenterDialog.OnLayoutListener() {
                    @Override
                    public void OnLayout(View view) {
                        View tv_order = view.findViewById(R.id.tv_order);
                        ImageView iv_head = (ImageView) view.findViewById(R.id.iv_head);
                        // Loads a bundled image with a radius of 4 on all four corners. The error
                        // image is the same resource.
                        Glide.with(mContext)
                                .load(R.mipmap.ic_sample01_goodsdetail)
                                .apply(RequestOptions.bitmapTransform(new GlideRoundedCornersTransform(4,GlideRoundedCornersTransform.CornerType.ALL)))
                                .error(R.mipmap.ic_sample01_goodsdetail)
                                .into(iv_head);
                        tv_order.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // centerDialog is captured from the enclosing scope, so the button
                                // closes this dialog instance.
                                centerDialog.dismiss();
                            }
                        });
                    }
                });
                centerDialog.show();
            }
        });
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_card_company;
    }

    @Override
    protected void loadData() {

    }
    @Override
    protected void observeViewModel() {

    }
}
