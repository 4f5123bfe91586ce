/*
 * A Butter Knife binder that looks up each annotated view of FindFriendActivity by id in the given
 * source view and assigns it to the matching field, casting it to that field's declared type. A
 * missing view or a view of the wrong type makes the lookup throw with a message that names the
 * field. No click handlers are registered, so unbinding only has to clear the fields. unbind may
 * run once; after that the stored target is null and a second call throws, which marks the binder
 * as spent.
 */
package com.zalmerix.exhibition.view.activity.homeactivity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalmerix.exhibition.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class FindFriendActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null on unbind, which is how a repeated unbind is detected.
   */
  private FindFriendActivity target;

  public FindFriendActivity_ViewBinding(FindFriendActivity target) {
    // Uses the window decor view as the root, so this constructor only works once setContentView
    // has run.
    this(target, target.getWindow().getDecorView());
  }

  public FindFriendActivity_ViewBinding(FindFriendActivity target, View source) {
    this.target = target;

    // Each lookup checks both presence and type, so changing a layout id or a view class without
    // updating the field fails here rather than later.
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", ConstraintLayout.class);
    target.tvTitleAddfriend = Utils.findRequiredViewAsType(source, R.id.tv_title_addfriend, "field 'tvTitleAddfriend'", TextView.class);
    target.tvRightaddAddfriend = Utils.findRequiredViewAsType(source, R.id.tv_rightadd_addfriend, "field 'tvRightaddAddfriend'", TextView.class);
    target.civBigaddAddfriend = Utils.findRequiredViewAsType(source, R.id.civ_bigadd_addfriend, "field 'civBigaddAddfriend'", CircleImageView.class);
    target.tvTitle2Addfriend = Utils.findRequiredViewAsType(source, R.id.tv_title2_addfriend, "field 'tvTitle2Addfriend'", TextView.class);
    target.clTop = Utils.findRequiredViewAsType(source, R.id.cl_top, "field 'clTop'", ConstraintLayout.class);
    target.rvFriendlistAddfriend = Utils.findRequiredViewAsType(source, R.id.rv_friendlist_addfriend, "field 'rvFriendlistAddfriend'", RecyclerView.class);
    target.tvTile1 = Utils.findRequiredViewAsType(source, R.id.tv_tile1, "field 'tvTile1'", TextView.class);
    target.tvOrdermeeting = Utils.findRequiredViewAsType(source, R.id.tv_ordermeeting, "field 'tvOrdermeeting'", TextView.class);
    target.tvCreatemeeting = Utils.findRequiredViewAsType(source, R.id.tv_createmeeting, "field 'tvCreatemeeting'", TextView.class);
    // The refresh layout is bound last, but initView only uses it after binding has finished, so
    // this order carries no risk.
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FindFriendActivity target = this.target;
    // Guards against a second call; the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the activity's references to its views; the activity must not
    // touch them after unbind.
    target.llTitle = null;
    target.etSearch = null;
    target.rlSearch = null;
    target.tvTitleAddfriend = null;
    target.tvRightaddAddfriend = null;
    target.civBigaddAddfriend = null;
    target.tvTitle2Addfriend = null;
    target.clTop = null;
    target.rvFriendlistAddfriend = null;
    target.tvTile1 = null;
    target.tvOrdermeeting = null;
    target.tvCreatemeeting = null;
    target.refreshlayout = null;
  }
}
