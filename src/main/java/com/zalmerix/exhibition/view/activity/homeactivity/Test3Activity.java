/*
 * Shows a text view above a FavorLayout. Each tap on the text calls the layout's addFavor once.
 */
package com.zalmerix.exhibition.view.activity.homeactivity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.view.activity.MyBaseActivity;
import com.zalmerix.exhibition.view.widget.FavorLayout.FavorLayout;

public class Test3Activity extends MyBaseActivity {

    @BindView(R.id.tv_test)
    TextView tvTest;
    @BindView(R.id.fl_test)
    FavorLayout flTest;

    @Override
    protected void initView() {
        setContentView(R.layout.test3);
    }

    @Override
    protected void initEvent() {
        tvTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Makes exactly one call per tap. What appears on screen is decided inside
                // FavorLayout.
                flTest.addFavor();
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills tvTest and flTest through Test3Activity_ViewBinding. The lookup finds them only
        // once the test3 layout is the content view.
        ButterKnife.bind(this);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void observeViewModel() {

    }

    Handler favorHandler = new Handler();

    Runnable favorRun = new Runnable() {
        @Override
        public void run() {
            flTest.addFavor();
            favorHandler.postDelayed(this ::run, 500);
        }
    };
}
