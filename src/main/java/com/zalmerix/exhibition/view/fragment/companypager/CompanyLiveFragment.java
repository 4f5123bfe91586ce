/*
 * Shows a company's live list page as a tag header above one RecyclerView. Its views are bound
 * from the layout named in initLayoutId, initView attaches the list adapter, and onResume resets
 * index and refreshes the title each time the fragment returns to the foreground.
 */
package com.zalmerix.exhibition.view.fragment.companypager;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.view.adapter.companypager.CompanyLiveListRvAdapter;
import com.zalmerix.exhibition.view.fragment.MyBaseFragment;

public class CompanyLiveFragment extends MyBaseFragment {

    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.tv_tag_live)
    TextView tvTagLive;
    @BindView(R.id.cl_live)
    ConstraintLayout clLive;
    @BindView(R.id.rv_live)
    RecyclerView rvLive;


    private int page = 1;
    private int statusBarHeight;
    private CompanyLiveListRvAdapter liveListRvAdapter;
    private int index = 0;

    @Override
    protected int initLayoutId() {
        // Must contain line1, tv_tag_live, cl_live and rv_live with matching view classes, or
        // binding throws.
        return R.layout.fragment_live_company;
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void initView() {
        // Passes 7 to the adapter. rvLive must already be bound, or this throws
        // NullPointerException.
        liveListRvAdapter = new CompanyLiveListRvAdapter(7);
        rvLive.setAdapter(liveListRvAdapter);

    }

    @Override
    protected void observeViewModel() {

    }


    @Override
    public void onResume() {
        super.onResume();
        // Reset on every resume, so index starts again from 0 each time the page comes back into
        // view.
        index = 0;
        setTitleText();
    }


    private void setTitleText() {
    }


}
