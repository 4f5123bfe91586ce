/*
 * Shows the company name edit layout with a back button and a save button. Both buttons only
 * finish the activity, so nothing typed is stored or returned to the caller. The title row is
 * padded by the status bar height because setStatusBarDark lays the content out under the status
 * bar.
 */
package com.zalmerix.exhibition.view.activity.mine.mycard;

import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.view.activity.MyBaseActivity;
import com.zalmerix.exhibition.viewmodel.utils.Utils;

/**
 * Edits the company name of the business card. Like the name screen, saving only closes it.
 */
public class ModifyCompanyNameActivity extends MyBaseActivity {
    private LinearLayout llBack;
    private TextView tvSave;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_mine_modify_companyname);
        // Clears translucent navigation only when a navigation bar height is reported.
        if (Utils.getNavHeight(this) != 0) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        this.setStatusBarDark();
        llBack = findViewById(R.id.ll_back);
        tvSave = findViewById(R.id.tv_save);
        ConstraintLayout clTitle = findViewById(R.id.cl_title);
        clTitle.setPadding(0, Utils.getStatusBarHeight(mContext), 0, 0);
    }

    @Override
    protected void initEvent() {
        llBack.setOnClickListener(v -> finish());
        // Save closes the screen just as back does.
        tvSave.setOnClickListener(v -> finish());
    }

    /**
     * Both hooks stay empty: there is no ViewModel to observe and no data to load.
     */
    @Override
    protected void observeViewModel() {

    }

    @Override
    protected void loadData() {

    }
}
