/*
 * A screen for editing a person's first and last name. It lays out the form under a title bar
 * padded by the status bar height, and both the back row and the save text close it. ButterKnife
 * finds the views in onCreate and stores them in the annotated fields, and initView reads clTitle
 * to pad the title bar.
 */
package com.zalmerix.exhibition.view.activity.mine.mycard;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.view.activity.MyBaseActivity;
import com.zalmerix.exhibition.viewmodel.utils.Utils;

public class ModifyPersonNameActivity extends MyBaseActivity {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.cl_title)
    ConstraintLayout clTitle;
    @BindView(R.id.tv_tag_firstname)
    TextView tvTagFirstname;
    @BindView(R.id.cl_firstname)
    ConstraintLayout clFirstname;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.tv_tag_lastname)
    TextView tvTagLastname;
    @BindView(R.id.cl_lastname)
    ConstraintLayout clLastname;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.et_firstname)
    EditText etFirstname;
    @BindView(R.id.et_lastname)
    EditText etLastname;

    /**
     * Status bar height in pixels, kept so the title bar's content starts below the status bar.
     */
    private int statusBarHeight;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_mine_modify_personname);
        // When Utils.getNavHeight reports a nonzero height, the translucent navigation flag is
        // cleared so content is not laid out behind the navigation bar.
        if (Utils.getNavHeight(this) != 0) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        this.setStatusBarDark();
        this.statusBarHeight = Utils.getStatusBarHeight(mContext);
        clTitle.setPadding(0, statusBarHeight, 0, 0);
        setTextLayout();
    }

    @Override
    protected void initEvent() {
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Save closes the screen just as back does.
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
        // Every bound id is required, so binding throws if the window's content view lacks any of
        // them.
        ButterKnife.bind(this);
    }

    private void setTextLayout() {

    }
}
