/*
 * A LinearLayout that acts as a radio group for LottieRadioButton children. addView attaches one
 * shared listener to each button. That listener, and check(), keep checkedId pointing at the
 * single checked button. The protectFromCheckedChange flag stops the setChecked calls made inside
 * the group from re-entering the listener.
 */
package com.zalmerix.exhibition.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * A radio group of LottieRadioButton children: at most one is checked, checking one unchecks the
 * one before, and a checked button stays checked when tapped again. The listener is told the id of
 * each newly checked button.
 */
public class LottieRadioGroup extends LinearLayout {
    private int checkedId = View.NO_ID;
    /**
     * Set while the group itself toggles buttons, because each setChecked fires childListener
     * again.
     */
    private boolean protectFromCheckedChange;
    private OnCheckedChangeListener onCheckedChangeListener;

    private final LottieRadioButton.OnCheckedChangeListener childListener = new LottieRadioButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(LottieRadioButton buttonView, boolean isChecked) {
            if (protectFromCheckedChange) {
                return;
            }
            protectFromCheckedChange = true;
            if (isChecked) {
                // A new button was checked, so the previous one is unchecked.
                if (checkedId != View.NO_ID && checkedId != buttonView.getId()) {
                    setCheckedStateForView(checkedId, false);
                }
                // The flag is cleared before notifying, so the group's listener may call check()
                // again.
                protectFromCheckedChange = false;
                setCheckedId(buttonView.getId());
            } else {
                // Unchecking the current button is undone. A checked button stays checked until
                // another one takes its place.
                if (buttonView.getId() == checkedId) {
                    buttonView.setChecked(true);
                }
                protectFromCheckedChange = false;
            }
        }
    };

    public LottieRadioGroup(Context context) {
        super(context);
    }

    public LottieRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (child instanceof LottieRadioButton) {
            LottieRadioButton button = (LottieRadioButton) child;
            // A button that is already checked when added becomes the selection. If several are
            // added checked, the last one wins, and the earlier ones are not unchecked.
            if (button.isChecked()) {
                checkedId = button.getId();
            }
            button.setOnCheckedChangeWidgetListener(childListener);
        }
        super.addView(child, index, params);
    }

    /**
     * check(View.NO_ID) unchecks the current button and leaves none selected. Checking the current
     * id again does nothing and does not notify.
     */
    public void check(int id) {
        if (id == checkedId) {
            return;
        }
        protectFromCheckedChange = true;
        if (checkedId != View.NO_ID) {
            setCheckedStateForView(checkedId, false);
        }
        if (id != View.NO_ID) {
            setCheckedStateForView(id, true);
        }
        protectFromCheckedChange = false;
        setCheckedId(id);
    }

    private void setCheckedStateForView(int id, boolean checked) {
        // findViewById also searches nested children, and ids that are not LottieRadioButtons are
        // skipped.
        View view = findViewById(id);
        if (view instanceof LottieRadioButton) {
            ((LottieRadioButton) view).setChecked(checked);
        }
    }

    private void setCheckedId(int id) {
        checkedId = id;
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(this, id);
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener onCheckedChangeListener) {
        this.onCheckedChangeListener = onCheckedChangeListener;
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(LottieRadioGroup group, int checkedId);
    }
}
