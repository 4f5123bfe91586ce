/*
 * Binds the single RecyclerView of a Test2Activity from the rv_video id, using the window's decor
 * view as the search root, and nulls it on unbind.
 */
package com.zalmerix.exhibition.view.activity.homeactivity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmerix.exhibition.R;

public class Test2Activity_ViewBinding implements Unbinder {
  private Test2Activity target;

  public Test2Activity_ViewBinding(Test2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Test2Activity_ViewBinding(Test2Activity target, View source) {
    this.target = target;

    // Throws if rv_video is missing or is not a RecyclerView.
    target.rvVideo = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'rvVideo'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    Test2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvVideo = null;
  }
}
