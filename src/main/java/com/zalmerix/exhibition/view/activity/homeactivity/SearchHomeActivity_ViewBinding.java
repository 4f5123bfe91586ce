/*
 * Looks up the ten views of a SearchHomeActivity by resource id and stores each in the matching
 * field of that activity, then clears all of them again on unbind. The two-argument constructor
 * does the lookups, and the one-argument form supplies the window's decor view as the root to
 * search.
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

import com.google.android.material.tabs.TabLayout;
import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.view.widget.SearchDropDownMenu;

public class SearchHomeActivity_ViewBinding implements Unbinder {
  private SearchHomeActivity target;

  /**
   * Searches the activity's whole window, so every id below must already be in the content view
   * when this runs.
   */
  public SearchHomeActivity_ViewBinding(SearchHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchHomeActivity_ViewBinding(SearchHomeActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view is not of
    // the given class, so removing or retyping one of these views in the layout breaks binding at
    // once.
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.clTitle = Utils.findRequiredViewAsType(source, R.id.cl_title, "field 'clTitle'", ConstraintLayout.class);
    // No class is given, so the field receives a plain View.
    target.line1 = Utils.findRequiredView(source, R.id.line_1, "field 'line1'");
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.bgSearch = Utils.findRequiredViewAsType(source, R.id.bg_search, "field 'bgSearch'", ConstraintLayout.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.clSearch = Utils.findRequiredViewAsType(source, R.id.cl_search, "field 'clSearch'", ConstraintLayout.class);
    target.mDropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'mDropDownMenu'", SearchDropDownMenu.class);
  }

  @Override
  public void unbind() {
    SearchHomeActivity target = this.target;
    // A second unbind on the same instance throws instead of passing silently, because the target
    // reference was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the references to the views, so they can be collected while the
    // activity object itself lives on.
    target.llBack = null;
    target.clTitle = null;
    target.line1 = null;
    target.tablayout = null;
    target.ivSearch = null;
    target.etSearch = null;
    target.bgSearch = null;
    target.tvSearch = null;
    target.clSearch = null;
    target.mDropDownMenu = null;
  }
}
