// Stand-in for Android-PickerView's BasePickerView: shows the picker content in a simple dialog.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

public abstract class BasePickerView {
    protected final PickerOptions mPickerOptions;
    protected AlertDialog dialog;

    protected BasePickerView(PickerOptions options) {
        mPickerOptions = options;
    }

    /** The wheels of this picker; built each time the picker is shown. */
    protected abstract View createContent(Context context);

    /** Hands what the wheels show to the listener. */
    protected abstract void returnData(View content);

    /**
     * Builds a new AlertDialog on each call and reads only the title and button settings; content
     * size, wheel colors, divider, spacing, visible count and gradient are stored but ignored,
     * unlike the library's own picker layout.
     */
    public void show() {
        Context context = mPickerOptions.context;
        TextView title = new TextView(context);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics());
        title.setPadding(pad, pad, pad, pad);
        title.setText(mPickerOptions.textContentTitle);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, mPickerOptions.textSizeTitle);
        if (mPickerOptions.textColorTitle != 0) title.setTextColor(mPickerOptions.textColorTitle);
        if (mPickerOptions.bgColorTitle != 0) title.setBackgroundColor(mPickerOptions.bgColorTitle);
        View content = createContent(context);
        dialog = new AlertDialog.Builder(context)
                .setCustomTitle(title)
                .setView(content)
                .setPositiveButton(android.R.string.ok, (d, which) -> returnData(content))
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        dialog.show();
        if (mPickerOptions.textColorConfirm != 0) {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(mPickerOptions.textColorConfirm);
        }
        if (mPickerOptions.textColorCancel != 0) {
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(mPickerOptions.textColorCancel);
        }
    }

    protected static NumberPicker wheel(Context context, int min, int max, int value) {
        NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
        picker.setWrapSelectorWheel(false);
        return picker;
    }
}
