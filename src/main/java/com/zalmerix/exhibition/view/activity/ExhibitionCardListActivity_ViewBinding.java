/*
 * Binds the activity's RecyclerView and loading indicator fields to their views by id, and clears
 * them again on unbind.
 */
package com.zalmerix.exhibition.view.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmerix.exhibition.R;
import com.wang.avi.AVLoadingIndicatorView;

public class ExhibitionCardListActivity_ViewBinding implements Unbinder {
  private ExhibitionCardListActivity target;

  @UiThread
  public ExhibitionCardListActivity_ViewBinding(ExhibitionCardListActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExhibitionCardListActivity_ViewBinding(ExhibitionCardListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // string names the field in that error.
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.load = Utils.findRequiredViewAsType(source, R.id.load, "field 'load'", AVLoadingIndicatorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExhibitionCardListActivity target = this.target;
    // A second unbind throws, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleview = null;
    target.load = null;
  }
}
