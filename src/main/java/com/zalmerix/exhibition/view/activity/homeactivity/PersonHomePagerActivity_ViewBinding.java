/*
 * Connects PersonHomePagerActivity's annotated fields to views in its layout and routes taps on
 * the back view to onViewClicked. The one-argument constructor searches the window's decor view,
 * and the two-argument one searches any root it is given, so the views must already exist there
 * when binding runs. unbind clears the fields and the click listener and may be called only once.
 */
package com.zalmerix.exhibition.view.activity.homeactivity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalmerix.exhibition.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonHomePagerActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the binding as cleared.
   */
  private PersonHomePagerActivity target;

  /**
   * Kept so that unbind can remove the click listener set on it.
   */
  private View ivBackView;

  @UiThread
  public PersonHomePagerActivity_ViewBinding(PersonHomePagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonHomePagerActivity_ViewBinding(final PersonHomePagerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method from this description, when the id is
    // missing, so a layout without iv_back fails at bind time instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ConstraintLayout.class);
    ivBackView = view;
    // DebouncingOnClickListener ignores further taps until its re-enable, posted to the main
    // thread, has run, so quick repeated taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Each lookup also checks the view's class and fails if it does not match the type given.
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ConstraintLayout.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", ConstraintLayout.class);
    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tabPerson = Utils.findRequiredViewAsType(source, R.id.tab_person, "field 'tabPerson'", TabLayout.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
    target.clInfo = Utils.findRequiredViewAsType(source, R.id.cl_info, "field 'clInfo'", ConstraintLayout.class);
    target.nsvPerson = Utils.findRequiredViewAsType(source, R.id.nsv_person, "field 'nsvPerson'", NestedScrollView.class);
    target.clTop = Utils.findRequiredViewAsType(source, R.id.cl_top, "field 'clTop'", ConstraintLayout.class);
    target.rvPerson = Utils.findRequiredViewAsType(source, R.id.rv_person, "field 'rvPerson'", RecyclerView.class);
    target.tabPerson2 = Utils.findRequiredViewAsType(source, R.id.tab_person2, "field 'tabPerson2'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonHomePagerActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding its views after unbinding.
    target.ivBack = null;
    target.ivMore = null;
    target.llTitle = null;
    target.civHead = null;
    target.tvDesc = null;
    target.tabPerson = null;
    target.refreshlayout = null;
    target.clInfo = null;
    target.nsvPerson = null;
    target.clTop = null;
    target.rvPerson = null;
    target.tabPerson2 = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
