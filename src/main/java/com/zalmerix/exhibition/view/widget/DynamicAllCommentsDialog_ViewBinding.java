/*
 * Connects DynamicAllCommentsDialog's view fields to its inflated layout and later disconnects
 * them. The constructor looks up each id in source and assigns the result to the matching field.
 * unbind sets the same fields back to null and clears target, so each binding can be released only
 * once. The dialog creates this binding through ButterKnife.bind in onCreateView and releases it
 * in onDestroyView.
 */
package com.zalmerix.exhibition.view.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmerix.exhibition.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class DynamicAllCommentsDialog_ViewBinding implements Unbinder {
    /**
     * This is the dialog whose fields are filled. Its being null after unbind marks the bindings
     * as already cleared.
     */
    private DynamicAllCommentsDialog target;

    @UiThread
    public DynamicAllCommentsDialog_ViewBinding(DynamicAllCommentsDialog target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the quoted field if the id is absent from
        // source or the view has another type. The layout must therefore contain every listed id.
        target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.clTitle = Utils.findRequiredViewAsType(source, R.id.cl_title, "field 'clTitle'", ConstraintLayout.class);
        // line1 and line2 are kept as plain View, so these two lookups do no type check.
        target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
        target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.ivMoreList = Utils.findRequiredViewAsType(source, R.id.iv_more_list, "field 'ivMoreList'", ImageView.class);
        target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.llDate = Utils.findRequiredViewAsType(source, R.id.ll_date, "field 'llDate'", LinearLayout.class);
        target.tvNumLike = Utils.findRequiredViewAsType(source, R.id.tv_num_like, "field 'tvNumLike'", TextView.class);
        target.ivLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'ivLike'", ImageView.class);
        target.llLike = Utils.findRequiredViewAsType(source, R.id.ll_like, "field 'llLike'", LinearLayout.class);
        target.clTop = Utils.findRequiredViewAsType(source, R.id.cl_top, "field 'clTop'", ConstraintLayout.class);
        target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
        target.flagAll = Utils.findRequiredViewAsType(source, R.id.flag_all, "field 'flagAll'", TextView.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        DynamicAllCommentsDialog target = this.target;
        // A second unbind throws instead of silently passing, which exposes an unbalanced
        // bind/unbind pair.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references keeps the fragment, which can outlive its view, from holding
        // on to the old view tree.
        target.llBack = null;
        target.tvTitle = null;
        target.clTitle = null;
        target.line1 = null;
        target.civHead = null;
        target.tvName = null;
        target.ivMoreList = null;
        target.tvText = null;
        target.tvDate = null;
        target.llDate = null;
        target.tvNumLike = null;
        target.ivLike = null;
        target.llLike = null;
        target.clTop = null;
        target.line2 = null;
        target.flagAll = null;
        target.rvList = null;
    }
}
