/*
 * Binds the single RecyclerView of a Test4Activity from the rv_video id and nulls it on unbind.
 */
package com.zalmerix.exhibition.view.activity.homeactivity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmerix.exhibition.R;

public class Test4Activity_ViewBinding implements Unbinder {
  private Test4Activity target;

  public Test4Activity_ViewBinding(Test4Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Test4Activity_ViewBinding(Test4Activity target, View source) {
    this.target = target;

    // Throws with the field name if the view is missing or is of another type.
    target.rvVideo = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'rvVideo'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    Test4Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvVideo = null;
  }
}
