/*
 * Shows a centred confirmation dialog whose title and button texts depend on a flag passed through
 * newInstance. The texts use the language saved in preferences rather than the device locale.
 * onCreateView builds the localized strings into fields, and initView then puts them on the
 * inflated views, so the strings must be ready before initView runs. Cancel dismisses the dialog.
 * The start button posts an ObjEvent on the default EventBus carrying the same flag, so a
 * subscriber can tell which variant was confirmed.
 */
package com.zalmerix.exhibition.view.widget;

import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.model.bean.ObjEvent;
import com.zalmerix.exhibition.viewmodel.utils.SharedPreferencesUtils;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class LiveMeetingDialog extends DialogFragment implements View.OnClickListener {
    private TextView tv_title, tv_cancel, tv_start;
    private String titleText, cancelText, startText;
    Configuration configuration;

    /**
     * The flag is kept in the fragment arguments, so it is still readable after the framework
     * recreates the fragment; the values handled below are LIVE_MEETING and LIVE_MEETING_LOGIN.
     */
    public static LiveMeetingDialog newInstance(String liveMeetingFlag) {
        Bundle args = new Bundle();
        args.putString("LIVE_MEETING_FLAG", liveMeetingFlag);
        LiveMeetingDialog fragment = new LiveMeetingDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Width is 60% of the screen width, e.g. a 1080 px wide screen gives (int)(648.0) = 648
        // px; height follows the content.
        layoutParams.width = (int) (dm.widthPixels * 0.6);
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        // A transparent window background leaves the inflated layout's own background as the only
        // visible frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Taps outside the dialog do not close it, so the cancel button is the way to close it
        // from the screen.
        getDialog().setCanceledOnTouchOutside(false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Dropping the title bar has to happen before the dialog gets its content, which is why it
        // is done here and not in onStart.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        configuration = new Configuration();
        String lang = SharedPreferencesUtils.INSTANCE.getLANG();
        // Only "zh" selects Chinese (Locale.CHINA); "en" and every other saved value fall back to
        // English.
        switch (lang) {
            case "zh":
                configuration.locale = Locale.CHINA;
                break;
            case "en":
                configuration.locale = Locale.ENGLISH;
                break;
            default:
                configuration.locale = Locale.ENGLISH;
                break;
        }
        // An empty or unrecognised flag leaves all three texts null, so the views show blank text.
        if (!TextUtils.isEmpty(getArguments().getString("LIVE_MEETING_FLAG"))) {
            switch (getArguments().getString("LIVE_MEETING_FLAG")) {
                case "LIVE_MEETING":
                    // Each string is read from a context built with the chosen locale, so the
                    // dialog follows the app language even when the system uses another one.
                    titleText = getActivity().createConfigurationContext(configuration)
                            .getResources().getString(R.string.start_live_meeting);
                    cancelText = getActivity().createConfigurationContext(configuration)
                            .getResources().getString(R.string.btn_cancel);
                    startText = getActivity().createConfigurationContext(configuration)
                            .getResources().getString(R.string.start);
                    break;
                // The login variant reuses the same layout: the title asks the user to log in
                // first, and the start button reads OK.
                case "LIVE_MEETING_LOGIN":
                    titleText = getActivity().createConfigurationContext(configuration)
                            .getResources().getString(R.string.current_device_not_logged_in_please_log_in_first);
                    cancelText = getActivity().createConfigurationContext(configuration)
                            .getResources().getString(R.string.btn_cancel);
                    startText = getActivity().createConfigurationContext(configuration)
                            .getResources().getString(R.string.OK);
                    break;
                default:
                    break;
            }
        }


        View view = inflater.inflate(R.layout.dialog_live_meeting, container, false);
        initView(view);
        return view;
    }

    void initView(View view) {
        tv_title = view.findViewById(R.id.tv_title);
        tv_cancel = view.findViewById(R.id.tv_cancel);
        tv_start = view.findViewById(R.id.tv_start);

        // Relies on onCreateView having filled the three text fields before calling this method.
        tv_title.setText(titleText);
        tv_cancel.setText(cancelText);
        tv_start.setText(startText);

        tv_cancel.setOnClickListener(this);
        tv_start.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                this.dismiss();
                break;
            case R.id.tv_start:
                // The event carries the original flag and the start button's id; this branch does
                // not dismiss the dialog.
                EventBus.getDefault().post(new ObjEvent(getArguments().getString("LIVE_MEETING_FLAG"), R.id.tv_start));
                break;
        }
    }
}
