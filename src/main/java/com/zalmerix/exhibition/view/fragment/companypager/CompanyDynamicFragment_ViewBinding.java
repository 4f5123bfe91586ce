/*
 * Assigns CompanyDynamicFragment's four view fields from the inflated layout and nulls them on
 * unbind. MyBaseFragment keeps it as the Unbinder and calls unbind in onDestroyView, after which
 * the fragment's view fields must not be used.
 */
package com.zalmerix.exhibition.view.fragment.companypager;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmerix.exhibition.R;

public class CompanyDynamicFragment_ViewBinding implements Unbinder {
  private CompanyDynamicFragment target;

  @UiThread
  public CompanyDynamicFragment_ViewBinding(CompanyDynamicFragment target, View source) {
    this.target = target;

    // A required lookup throws if the id is missing, naming the field in the message.
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.tvTagDynamic = Utils.findRequiredViewAsType(source, R.id.tv_tag_dynamic, "field 'tvTagDynamic'", TextView.class);
    target.clDynamic = Utils.findRequiredViewAsType(source, R.id.cl_dynamic, "field 'clDynamic'", ConstraintLayout.class);
    target.rvDynamic = Utils.findRequiredViewAsType(source, R.id.rv_dynamic, "field 'rvDynamic'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyDynamicFragment target = this.target;
    // A second call throws, because the target was set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.line1 = null;
    target.tvTagDynamic = null;
    target.clDynamic = null;
    target.rvDynamic = null;
  }
}
