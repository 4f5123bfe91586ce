/*
 * Modal black loading dialog wrapping an animated indicator, driven by showLoading and
 * hideLoading; neither outside taps nor the back key close it.
 */
package com.zalmerix.exhibition.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.zalmerix.exhibition.R;
import com.wang.avi.AVLoadingIndicatorView;

public class LoadingBlackDialog extends Dialog {
    private AVLoadingIndicatorView avv_loading;
    private final Context context;


    public LoadingBlackDialog(Context context) {
        super(context, R.style.NoAnimationDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading_black);
        avv_loading = findViewById(R.id.avv_loading);
        setCanceledOnTouchOutside(false);
        ButterKnife.bind(this);
    }

    /**
     * show() must come first, because onCreate runs on the first show and is what assigns
     * avv_loading.
     */
    public void showLoading() {
        this.show();
        avv_loading.smoothToShow();
    }

    /**
     * Only valid after showLoading has run once, since avv_loading stays null until onCreate has
     * run.
     */
    public void hideLoading() {
        avv_loading.smoothToHide();
        this.dismiss();
    }

    @Override
    public void onBackPressed() {
        // back key is ignored while loading
    }
}
