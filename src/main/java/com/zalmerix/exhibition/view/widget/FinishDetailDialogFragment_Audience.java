/*
 * A DialogFragment with no arguments that sizes itself like the other dialogs here. Its single
 * button closes both the dialog and the Activity that hosts it.
 */
package com.zalmerix.exhibition.view.widget;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.zalmerix.exhibition.R;

/**
 * Shown to the audience when the live has ended; its button closes the live room screen.
 */
public class FinishDetailDialogFragment_Audience extends DialogFragment {

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        // 80% of the screen width, height from content, transparent window background.
        window.setLayout((int) (getResources().getDisplayMetrics().widthPixels * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Has to come before the view is attached, or the title feature cannot be changed.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_finish_detail_audience, container, false);
        view.findViewById(R.id.tv_leave).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed first, then the host Activity is finished.
                dismiss();
                getActivity().finish();
            }
        });
        return view;
    }
}
