/*
 * Binds _OrderHomeFragment's ten view fields, including the rvCalendar grid, to views found by id,
 * and sets them to null again on unbind.
 */
package com.zalmerix.exhibition.view.fragment.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalmerix.exhibition.R;

public class _OrderHomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind clears it so a repeat call is caught.
   */
  private _OrderHomeFragment target;

  /**
   * Each lookup finds the view by id under source and casts it to the field's type. A missing id
   * or a wrong type makes ButterKnife throw with the field's name, so binding fails at once
   * instead of later on a null view.
   */
  public _OrderHomeFragment_ViewBinding(_OrderHomeFragment target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llHistory = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'llHistory'", LinearLayout.class);
    target.clTitle = Utils.findRequiredViewAsType(source, R.id.cl_title, "field 'clTitle'", ConstraintLayout.class);
    target.rvWeek = Utils.findRequiredViewAsType(source, R.id.rv_week, "field 'rvWeek'", RecyclerView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
    target.llUp = Utils.findRequiredViewAsType(source, R.id.ll_up, "field 'llUp'", LinearLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.ivUp = Utils.findRequiredViewAsType(source, R.id.iv_up, "field 'ivUp'", ImageView.class);
    target.llWeek = Utils.findRequiredViewAsType(source, R.id.ll_week, "field 'llWeek'", LinearLayout.class);
    target.rvCalendar = Utils.findRequiredViewAsType(source, R.id.rv_calendar, "field 'rvCalendar'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    _OrderHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.llHistory = null;
    target.clTitle = null;
    target.rvWeek = null;
    target.refreshlayout = null;
    target.llUp = null;
    target.rvList = null;
    target.ivUp = null;
    target.llWeek = null;
    target.rvCalendar = null;
  }
}
