/*
 * Connects MessageFragment's annotated view fields to the views in its inflated layout and later
 * releases them. The constructor looks up each ID in the source view with required lookups, casts
 * it to the field's type and stores it on the fragment. unbind drops the fragment reference and
 * sets each of those fields back to null, so the views are no longer held by the fragment.
 */
package com.zalmerix.exhibition.view.fragment.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalmerix.exhibition.R;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;

public class MessageFragment_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; null afterwards marks the binding as cleared.
   */
  private MessageFragment target;

  public MessageFragment_ViewBinding(MessageFragment target, View source) {
    this.target = target;

    // A required lookup fails with a message naming the field when the ID is absent from the
    // layout, so a layout change shows up here instead of as a null view later.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.clTitle = Utils.findRequiredViewAsType(source, R.id.cl_title, "field 'clTitle'", ConstraintLayout.class);
    target.clTab = Utils.findRequiredViewAsType(source, R.id.cl_tab, "field 'clTab'", ConstraintLayout.class);
    // v1 is bound without a cast, as a plain View.
    target.v1 = Utils.findRequiredView(source, R.id.v1, "field 'v1'");
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
    target.tvNumReply = Utils.findRequiredViewAsType(source, R.id.tv_num_reply, "field 'tvNumReply'", TextView.class);
    target.tvNumPraise = Utils.findRequiredViewAsType(source, R.id.tv_num_praise, "field 'tvNumPraise'", TextView.class);
    target.tvNumInforms = Utils.findRequiredViewAsType(source, R.id.tv_num_informs, "field 'tvNumInforms'", TextView.class);
    target.ivReply = Utils.findRequiredViewAsType(source, R.id.iv_reply, "field 'ivReply'", ImageView.class);
    target.ivPraise = Utils.findRequiredViewAsType(source, R.id.iv_praise, "field 'ivPraise'", ImageView.class);
    target.ivInforms = Utils.findRequiredViewAsType(source, R.id.iv_informs, "field 'ivInforms'", ImageView.class);
    target.conversationLayout = Utils.findRequiredViewAsType(source, R.id.conversation_layout, "field 'conversationLayout'", ConversationLayout.class);
    target.tvReply = Utils.findRequiredViewAsType(source, R.id.tv_reply, "field 'tvReply'", TextView.class);
    target.llReply = Utils.findRequiredViewAsType(source, R.id.ll_reply, "field 'llReply'", LinearLayout.class);
    target.tvPraise = Utils.findRequiredViewAsType(source, R.id.tv_praise, "field 'tvPraise'", TextView.class);
    target.llPraise = Utils.findRequiredViewAsType(source, R.id.ll_praise, "field 'llPraise'", LinearLayout.class);
    target.tvInforms = Utils.findRequiredViewAsType(source, R.id.tv_informs, "field 'tvInforms'", TextView.class);
    target.llInforms = Utils.findRequiredViewAsType(source, R.id.ll_informs, "field 'llInforms'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MessageFragment target = this.target;
    // A second unbind throws because the first already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fragment code that still reads these fields after unbind sees null.
    target.tvTitle = null;
    target.clTitle = null;
    target.clTab = null;
    target.v1 = null;
    target.refreshlayout = null;
    target.tvNumReply = null;
    target.tvNumPraise = null;
    target.tvNumInforms = null;
    target.ivReply = null;
    target.ivPraise = null;
    target.ivInforms = null;
    target.conversationLayout = null;
    target.tvReply = null;
    target.llReply = null;
    target.tvPraise = null;
    target.llPraise = null;
    target.tvInforms = null;
    target.llInforms = null;
  }
}
