// Stand-in for YImagePicker's IPickerPresenter: the app side that draws a picked image.
package com.ypx.imagepicker.presenter;

import android.view.View;

import com.ypx.imagepicker.bean.ImageItem;

public interface IPickerPresenter {
    void displayImage(View view, ImageItem item, int size, boolean fullScreen);
}
