/*
 * Links the activity's annotated fields to the views in a given root, the window's decor view by
 * default, by looking each one up by id. Each required lookup fails with an exception naming the
 * field if the view is missing or has the wrong type. unbind clears the fields again and may run
 * only once.
 */
package com.zalmerix.exhibition.view.activity.homeactivity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.view.widget.DropDownMenu;

public class ExhibitorNegotiationActivity_ViewBinding implements Unbinder {
  private ExhibitorNegotiationActivity target;

  public ExhibitorNegotiationActivity_ViewBinding(ExhibitorNegotiationActivity target) {
    // Uses the activity window's whole view tree as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public ExhibitorNegotiationActivity_ViewBinding(ExhibitorNegotiationActivity target,
      View source) {
    this.target = target;

    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, 2131297997, "field 'tvTitle'", TextView.class);
    target.clTitle = Utils.findRequiredViewAsType(source, R.id.cl_title, "field 'clTitle'", ConstraintLayout.class);
    // line1 is typed as a plain View, so no cast check is made.
    target.line1 = Utils.findRequiredView(source, R.id.line_1, "field 'line1'");
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.bgSearch = Utils.findRequiredViewAsType(source, R.id.bg_search, "field 'bgSearch'", ConstraintLayout.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.clSearch = Utils.findRequiredViewAsType(source, R.id.cl_search, "field 'clSearch'", ConstraintLayout.class);
    target.mDropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'mDropDownMenu'", DropDownMenu.class);
  }

  @Override
  public void unbind() {
    ExhibitorNegotiationActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to the views.
    target.llBack = null;
    target.tvTitle = null;
    target.clTitle = null;
    target.line1 = null;
    target.ivSearch = null;
    target.etSearch = null;
    target.bgSearch = null;
    target.tvSearch = null;
    target.clSearch = null;
    target.mDropDownMenu = null;
  }
}
