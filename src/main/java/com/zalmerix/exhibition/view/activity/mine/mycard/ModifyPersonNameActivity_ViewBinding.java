/*
 * Fills each view field of ModifyPersonNameActivity by looking up its id in a source view, and
 * unbind sets them all back to null. The one-argument constructor uses the activity's window decor
 * view as the source, so the layout must already be set when it runs. Unbind may run only once.
 */
package com.zalmerix.exhibition.view.activity.mine.mycard;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmerix.exhibition.R;

public class ModifyPersonNameActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind so the fields can be cleared; null afterwards marks the bindings as
   * released.
   */
  private ModifyPersonNameActivity target;

  public ModifyPersonNameActivity_ViewBinding(ModifyPersonNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ModifyPersonNameActivity_ViewBinding(ModifyPersonNameActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class,
    // and the quoted field name is used in that error message.
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.clTitle = Utils.findRequiredViewAsType(source, R.id.cl_title, "field 'clTitle'", ConstraintLayout.class);
    target.tvTagFirstname = Utils.findRequiredViewAsType(source, R.id.tv_tag_firstname, "field 'tvTagFirstname'", TextView.class);
    target.clFirstname = Utils.findRequiredViewAsType(source, R.id.cl_firstname, "field 'clFirstname'", ConstraintLayout.class);
    // line1 and line2 are plain View fields, so no cast is needed, and findRequiredView only
    // checks that the id exists.
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.tvTagLastname = Utils.findRequiredViewAsType(source, R.id.tv_tag_lastname, "field 'tvTagLastname'", TextView.class);
    target.clLastname = Utils.findRequiredViewAsType(source, R.id.cl_lastname, "field 'clLastname'", ConstraintLayout.class);
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    target.etFirstname = Utils.findRequiredViewAsType(source, R.id.et_firstname, "field 'etFirstname'", EditText.class);
    target.etLastname = Utils.findRequiredViewAsType(source, R.id.et_lastname, "field 'etLastname'", EditText.class);
  }

  @Override
  public void unbind() {
    ModifyPersonNameActivity target = this.target;
    // A second unbind finds target already null and throws here instead of touching the activity
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.tvTitle = null;
    target.tvSave = null;
    target.clTitle = null;
    target.tvTagFirstname = null;
    target.clFirstname = null;
    target.line1 = null;
    target.tvTagLastname = null;
    target.clLastname = null;
    target.line2 = null;
    target.etFirstname = null;
    target.etLastname = null;
  }
}
