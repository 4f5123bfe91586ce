/*
 * Connects DynamicFragment's six view fields to its inflated layout and clears them again on
 * unbind. The constructor looks up each view once, and each must exist with the stated type.
 * unbind releases the fragment reference first and then nulls each field.
 */
package com.zalmerix.exhibition.view.fragment.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalmerix.exhibition.R;

public class DynamicFragment_ViewBinding implements Unbinder {
  private DynamicFragment target;

  @UiThread
  public DynamicFragment_ViewBinding(DynamicFragment target, View source) {
    this.target = target;

    target.rvDynamic = Utils.findRequiredViewAsType(source, R.id.rv_dynamic, "field 'rvDynamic'", RecyclerView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llRelease = Utils.findRequiredViewAsType(source, R.id.ll_release, "field 'llRelease'", LinearLayout.class);
    // clTitle must be a ConstraintLayout here, and DynamicFragment.initView also casts its layout
    // params to RelativeLayout.LayoutParams.
    target.clTitle = Utils.findRequiredViewAsType(source, R.id.cl_title, "field 'clTitle'", ConstraintLayout.class);
    target.tvPost = Utils.findRequiredViewAsType(source, R.id.tv_post, "field 'tvPost'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicFragment target = this.target;
    // Calling unbind twice throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDynamic = null;
    target.refreshlayout = null;
    target.tvTitle = null;
    target.llRelease = null;
    target.clTitle = null;
    target.tvPost = null;
  }
}
