/*
 * Company news tab. initView attaches a CompanyDynamicListRvAdapter to the RecyclerView, and
 * onResume resets index and calls an empty title hook. initEvent, loadData and observeViewModel
 * are empty, so the list shows whatever the adapter builds from its constructor argument.
 */
package com.zalmerix.exhibition.view.fragment.companypager;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.view.adapter.companypager.CompanyDynamicListRvAdapter;
import com.zalmerix.exhibition.view.fragment.MyBaseFragment;

public class CompanyDynamicFragment extends MyBaseFragment {


    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.tv_tag_dynamic)
    TextView tvTagDynamic;
    @BindView(R.id.cl_dynamic)
    ConstraintLayout clDynamic;
    @BindView(R.id.rv_dynamic)
    RecyclerView rvDynamic;

    private int statusBarHeight;
    private CompanyDynamicListRvAdapter companyDynamicRvAdapter;
    private int page = 1;
    private int index = 0;


    @Override
    protected void initView() {
        // Built in initView, which MyBaseFragment calls after binding, so rvDynamic is already
        // set.
        companyDynamicRvAdapter = new CompanyDynamicListRvAdapter(7);
        rvDynamic.setAdapter(companyDynamicRvAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reset on every resume, as in the other company tabs.
        index = 0;
        setTitleText();
    }

    private void setTitleText(){

    }
    @Override
    protected void initEvent() {

    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_dynamic_company;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void observeViewModel() {

    }


}
