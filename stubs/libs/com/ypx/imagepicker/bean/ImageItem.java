// Stand-in for YImagePicker's ImageItem: one picked image file.
package com.ypx.imagepicker.bean;

public class ImageItem {
    public String path;
}
