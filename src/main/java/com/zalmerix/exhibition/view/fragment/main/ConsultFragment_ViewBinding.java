/*
 * Connects ConsultFragment's view fields to the views of its inflated layout and later clears
 * them. The constructor assigns all ten fields once from the source view. unbind drops the
 * fragment reference and then nulls the same ten fields, so each instance binds and releases its
 * fragment once.
 */
package com.zalmerix.exhibition.view.fragment.main;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmerix.exhibition.R;

public class ConsultFragment_ViewBinding implements Unbinder {
  private ConsultFragment target;

  @UiThread
  public ConsultFragment_ViewBinding(ConsultFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type; l1 and l2 are
    // fetched as plain Views, so any view type satisfies them.
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.l1 = Utils.findRequiredView(source, R.id.l1, "field 'l1'");
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.l2 = Utils.findRequiredView(source, R.id.l2, "field 'l2'");
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.etConsult = Utils.findRequiredViewAsType(source, R.id.et_consult, "field 'etConsult'", EditText.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsultFragment target = this.target;
    // A second unbind call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv1 = null;
    target.tv1 = null;
    target.l1 = null;
    target.iv2 = null;
    target.tv2 = null;
    target.l2 = null;
    target.etAccount = null;
    target.etConsult = null;
    target.tvNum = null;
    target.tvSubmit = null;
  }
}
