/*
 * Binds the live list activity's tab layout, list, refresh layout and back button to their views
 * by id, and clears all four fields on unbind.
 */
package com.zalmerix.exhibition.view.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalmerix.exhibition.R;

public class ExhibitorLiveListActivity_ViewBinding implements Unbinder {
  private ExhibitorLiveListActivity target;

  @UiThread
  public ExhibitorLiveListActivity_ViewBinding(ExhibitorLiveListActivity target) {
    // The decor view is the search root, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExhibitorLiveListActivity_ViewBinding(ExhibitorLiveListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the view is missing or has the wrong type, and the message names the
    // field.
    target.tabLive = Utils.findRequiredViewAsType(source, R.id.tab_live, "field 'tabLive'", TabLayout.class);
    target.rvLivelist = Utils.findRequiredViewAsType(source, R.id.rv_livelist, "field 'rvLivelist'", RecyclerView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExhibitorLiveListActivity target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null releases the views from the activity after unbind.
    target.tabLive = null;
    target.rvLivelist = null;
    target.refreshlayout = null;
    target.ivBack = null;
  }
}
