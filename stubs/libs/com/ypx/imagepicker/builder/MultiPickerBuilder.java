// Stand-in for YImagePicker's MultiPickerBuilder: lists stored pictures in a simple dialog.
package com.ypx.imagepicker.builder;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Environment;
import android.util.TypedValue;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;
import com.ypx.imagepicker.presenter.IPickerPresenter;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

/**
 * Camera, preview, original-image and video options are taken and have no effect: this picker only
 * lists the image files already stored in the app's and the public Pictures folders.
 */
public class MultiPickerBuilder {
    private final IPickerPresenter presenter;
    private int maxCount = 9;
    private final Set<MimeType> mimeTypes = EnumSet.noneOf(MimeType.class);
    private final Set<MimeType> filterMimeTypes = EnumSet.noneOf(MimeType.class);
    private boolean singlePickWithAutoComplete;
    private ArrayList<ImageItem> lastImageList = new ArrayList<>();

    public MultiPickerBuilder(IPickerPresenter presenter) {
        this.presenter = presenter;
    }

    public MultiPickerBuilder setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public MultiPickerBuilder setColumnCount(int columnCount) {
        return this;
    }

    public MultiPickerBuilder mimeTypes(Set<MimeType> mimeTypes) {
        this.mimeTypes.addAll(mimeTypes);
        return this;
    }

    public MultiPickerBuilder filterMimeTypes(MimeType... mimeTypes) {
        filterMimeTypes.addAll(Arrays.asList(mimeTypes));
        return this;
    }

    public MultiPickerBuilder showCamera(boolean showCamera) {
        return this;
    }

    public MultiPickerBuilder setPreview(boolean preview) {
        return this;
    }

    public MultiPickerBuilder setPreviewVideo(boolean previewVideo) {
        return this;
    }

    public MultiPickerBuilder setVideoSinglePick(boolean videoSinglePick) {
        return this;
    }

    public MultiPickerBuilder setSinglePickImageOrVideoType(boolean singleType) {
        return this;
    }

    public MultiPickerBuilder setSinglePickWithAutoComplete(boolean autoComplete) {
        singlePickWithAutoComplete = autoComplete;
        return this;
    }

    public MultiPickerBuilder setOriginal(boolean original) {
        return this;
    }

    public MultiPickerBuilder setDefaultOriginal(boolean defaultOriginal) {
        return this;
    }

    public MultiPickerBuilder setSelectMode(int selectMode) {
        return this;
    }

    public MultiPickerBuilder setMaxVideoDuration(long duration) {
        return this;
    }

    public MultiPickerBuilder setMinVideoDuration(long duration) {
        return this;
    }

    public MultiPickerBuilder setLastImageList(ArrayList<ImageItem> imageList) {
        lastImageList = imageList;
        return this;
    }

    public void pick(Activity activity, OnImagePickCompleteListener listener) {
        List<ImageItem> items = new ArrayList<>();
        collect(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), items);
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), items);

        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 64, activity.getResources().getDisplayMetrics());
        LinearLayout list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        List<CheckBox> boxes = new ArrayList<>();
        AlertDialog[] dialog = new AlertDialog[1];
        for (ImageItem item : items) {
            LinearLayout row = new LinearLayout(activity);
            ImageView thumb = new ImageView(activity);
            thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
            row.addView(thumb, new LinearLayout.LayoutParams(size, size));
            presenter.displayImage(thumb, item, size, false);
            CheckBox box = new CheckBox(activity);
            box.setText(new File(item.path).getName());
            for (ImageItem last : lastImageList) {
                if (item.path.equals(last.path)) box.setChecked(true);
            }
            box.setOnCheckedChangeListener((button, checked) -> {
                if (!checked) return;
                if (maxCount == 1) {
                    for (CheckBox other : boxes) {
                        if (other != button) other.setChecked(false);
                    }
                    if (singlePickWithAutoComplete) {
                        dialog[0].dismiss();
                        listener.onImagePickComplete(checkedItems(items, boxes));
                    }
                } else if (checkedItems(items, boxes).size() > maxCount) {
                    button.setChecked(false);
                }
            });
            row.addView(box, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            boxes.add(box);
            list.addView(row);
        }
        ScrollView scroll = new ScrollView(activity);
        scroll.addView(list);
        dialog[0] = new AlertDialog.Builder(activity)
                .setView(scroll)
                .setPositiveButton(android.R.string.ok, (d, which) -> listener.onImagePickComplete(checkedItems(items, boxes)))
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        dialog[0].show();
    }

    private void collect(File dir, List<ImageItem> out) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) return;
        Arrays.sort(files);
        for (File file : files) {
            if (file.isFile() && accepts(file.getName())) {
                ImageItem item = new ImageItem();
                item.path = file.getAbsolutePath();
                out.add(item);
            }
        }
    }

    private boolean accepts(String fileName) {
        for (MimeType type : mimeTypes) {
            if (!filterMimeTypes.contains(type) && type.matches(fileName)) return true;
        }
        return false;
    }

    private static ArrayList<ImageItem> checkedItems(List<ImageItem> items, List<CheckBox> boxes) {
        ArrayList<ImageItem> picked = new ArrayList<>();
        for (int i = 0; i < boxes.size(); i++) {
            if (boxes.get(i).isChecked()) picked.add(items.get(i));
        }
        return picked;
    }
}
