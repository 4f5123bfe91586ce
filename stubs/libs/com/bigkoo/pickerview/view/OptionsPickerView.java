// Stand-in for Android-PickerView's OptionsPickerView: one wheel of the items' texts.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private List<T> items;
    private int selected;
    private NumberPicker wheel;

    public OptionsPickerView(PickerOptions options) {
        super(options);
    }

    public void setPicker(List<T> optionsItems) {
        items = optionsItems;
    }

    public void setSelectOptions(int option1) {
        selected = option1;
    }

    @Override
    protected View createContent(Context context) {
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = String.valueOf(items.get(i));
        }
        wheel = wheel(context, 0, texts.length - 1, selected);
        wheel.setDisplayedValues(texts);
        return wheel;
    }

    @Override
    protected void returnData(View content) {
        selected = wheel.getValue();
        // The second and third indexes are always 0 here, whereas the library reports its linked
        // wheels.
        mPickerOptions.optionsSelectListener.onOptionsSelect(selected, 0, 0, content);
    }
}
