/*
 * Shows a vertical list of exhibition cards fed by ExhibitionCardListViewModel and opens
 * HomeActivity when a card is tapped. init() inflates and binds the layout, builds the list, then
 * subscribes to the view model. The view model both requests the data and drives the loading
 * indicator, which stays visible until the view model reports the end of loading.
 */
package com.zalmerix.exhibition.view.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.view.adapter.ExhibitionCardListAdapter;
import com.zalmerix.exhibition.viewmodel.ExhibitionCardListViewModel;
import com.wang.avi.AVLoadingIndicatorView;

public class ExhibitionCardListActivity extends BaseActivity {

    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.load)
    AVLoadingIndicatorView load;

    private ExhibitionCardListViewModel cardListVM;
    private ExhibitionCardListAdapter mAdapter;

    @Override
    protected void init() {

        setContentView(R.layout.activity_exhibition_cardlist);
        ButterKnife.bind(this);

        // initView must run before observeViewModel because the cardlist observer writes into
        // mAdapter.
        initView();

        load.setIndicator("TriangleSkewSpinIndicator");
        observeViewModel();
        load.show();
    }

    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recycleview.setLayoutManager(layoutManager);
        mAdapter = new ExhibitionCardListAdapter(this);
        recycleview.setAdapter(mAdapter);

        mAdapter.setOnItemClickListner(new ExhibitionCardListAdapter.OnItemClickListner() {
            @Override
            public void onItemClick(int position) {
                // Hides the indicator before leaving, whether or not loading has finished.
                load.hide();
                Intent intent = new Intent(ExhibitionCardListActivity.this,HomeActivity.class);
                startActivity(intent);
            }
        });
    }

    private void observeViewModel() {
        // ViewModelProvider scopes the view model to this activity, so it survives configuration
        // changes.
        cardListVM = new ViewModelProvider(this).get(ExhibitionCardListViewModel.class);
        cardListVM.cardlist.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer dataList) {
                if (dataList != null) mAdapter.setData(dataList);
            }
        });
        // Each loadCommands event is run against this handler; only onLoadingEnd does anything,
        // and it hides the indicator.
        cardListVM.loadCommands.observe(this, event -> event.exec(new ExhibitionCardListViewModel.ProjectListVmHandler() {
            @Override
            public void onLoadingStart() {


            }

            @Override
            public void onLoadingEnd() {
                load.hide();
            }
        }));

        // The data is requested only after both observers are registered.
        cardListVM.getCardList();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
