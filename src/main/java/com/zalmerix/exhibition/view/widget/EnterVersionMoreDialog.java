/*
 * A DialogFragment that shows the release notes of a PackageDetection passed in through its
 * arguments. "Later" saves the current time in shared preferences and closes the dialog. "Update"
 * hands the same PackageDetection to an ApkDownloadRunnable bound to the host MainActivity, then
 * closes.
 */
package com.zalmerix.exhibition.view.widget;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.model.bean.PackageDetection;
import com.zalmerix.exhibition.view.activity.ApkDownloadRunnable;
import com.zalmerix.exhibition.view.activity.MainActivity;
import com.zalmerix.exhibition.viewmodel.utils.SharedPreferencesUtils;

/**
 * Tells of a new version and its notes. "Update now" starts the download of the package in the
 * web shell (MainActivity); "not now" closes it and stops the check for the next three days.
 */
public class EnterVersionMoreDialog extends DialogFragment {

    public static EnterVersionMoreDialog newInstance(PackageDetection packageDetection) {
        Bundle args = new Bundle();
        // The bean goes into the arguments Bundle, so it is still there when the fragment is
        // recreated.
        args.putParcelable("PACKAGE_DETECTION", packageDetection);
        EnterVersionMoreDialog fragment = new EnterVersionMoreDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        // The window is 80% of the screen width and as tall as its content. A transparent
        // background lets the layout's own shape show.
        window.setLayout((int) (getResources().getDisplayMetrics().widthPixels * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title feature must be removed before the content is inflated and attached.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_enter_version_more, container, false);
        final PackageDetection packageDetection = getArguments().getParcelable("PACKAGE_DETECTION");
        ((TextView) view.findViewById(R.id.tv_version_introduce)).setText(packageDetection.getVersionIntroduce());
        view.findViewById(R.id.tv_later).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores the current time in milliseconds as the moment the user declined.
                SharedPreferencesUtils.INSTANCE.setTEMPORARILY_NOT_UPDATE(System.currentTimeMillis());
                dismiss();
            }
        });
        view.findViewById(R.id.tv_update).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The host must be a MainActivity, or the cast throws. run() is called directly,
                // so it starts on the main thread inside this click.
                new ApkDownloadRunnable((MainActivity) getActivity(), packageDetection).run();
                dismiss();
            }
        });
        return view;
    }
}
