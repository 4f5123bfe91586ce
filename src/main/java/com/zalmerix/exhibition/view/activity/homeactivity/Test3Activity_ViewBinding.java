/*
 * Binds the text view and the FavorLayout of a Test3Activity by id and releases both on unbind.
 */
package com.zalmerix.exhibition.view.activity.homeactivity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.view.widget.FavorLayout.FavorLayout;

public class Test3Activity_ViewBinding implements Unbinder {
  private Test3Activity target;

  public Test3Activity_ViewBinding(Test3Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Test3Activity_ViewBinding(Test3Activity target, View source) {
    this.target = target;

    target.tvTest = Utils.findRequiredViewAsType(source, R.id.tv_test, "field 'tvTest'", TextView.class);
    // The cast to FavorLayout is checked, so the fl_test element in the layout must be that widget
    // class or binding throws.
    target.flTest = Utils.findRequiredViewAsType(source, R.id.fl_test, "field 'flTest'", FavorLayout.class);
  }

  @Override
  public void unbind() {
    Test3Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTest = null;
    target.flTest = null;
  }
}
