/*
 * Hides the soft keyboard when a touch lands outside the bounds of a given EditText. The caller
 * passes the motion event, the view to test and the activity used to reach the input method
 * service; any exception along the way is printed and swallowed.
 */
package com.zalmerix.exhibition.viewmodel.utils;

import android.app.Activity;
import android.content.Context;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * desc : 点击屏幕外键盘自动消失
 */
public class SoftKeyboardUtil {
    public static void hideKeyboard(MotionEvent ev, View view, Activity activity) {
        try {
            // A null view or a view that is not an EditText is ignored, and the keyboard stays as
            // it is.
            if (view != null && (view instanceof EditText)) {
                int[] coordinate = {0, 0};
                // The bounds come from the view's window position plus its size: a view at (100,
                // 200) sized 300x50 spans x 100..400 and y 200..250.
                view.getLocationInWindow(coordinate);
                int left = coordinate[0];
                int top = coordinate[1];
                int bottom = top + view.getHeight();
                int right = left + view.getWidth();
                // A touch exactly on an edge counts as inside and keeps the keyboard open.
                if (ev.getRawX() < left || ev.getRawX() > right
                        || ev.getY() < top || ev.getRawY() > bottom) {
                    IBinder IBinder = view.getWindowToken();
                    InputMethodManager inputMethodManager = (InputMethodManager) activity
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    // HIDE_NOT_ALWAYS hides the input method unless it was shown with SHOW_FORCED.
                    inputMethodManager.hideSoftInputFromWindow(IBinder,
                            InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
