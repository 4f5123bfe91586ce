/*
 * Shows a RecyclerView of video items backed by a Test4RvAdapter, built in the base activity's
 * initView hook. The item-click listener installed in initEvent takes no action when an item is
 * tapped.
 */
package com.zalmerix.exhibition.view.activity.homeactivity;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.view.activity.MyBaseActivity;
import com.zalmerix.exhibition.view.adapter.homefragment.Test4RvAdapter;

public class Test4Activity extends MyBaseActivity {


    @BindView(R.id.rv_video)
    RecyclerView rvVideo;
    private int topPosition=0;
    private Test4RvAdapter testRvAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills rvVideo through Test4Activity_ViewBinding. The lookup succeeds only once the test4
        // layout has been set as the content view.
        ButterKnife.bind(this);

    }

    @Override
    protected void initView() {
        setContentView(R.layout.test4);
        testRvAdapter = new Test4RvAdapter(20);
        rvVideo.setAdapter(testRvAdapter);
    }

    @Override
    protected void initEvent() {
        testRvAdapter.setOnItemClickListener(new Test4RvAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {

            }
        });
    }

    @Override
    protected void loadData() {
        Intent intent = getIntent();

    }

    @Override
    protected void observeViewModel() {

    }
}
