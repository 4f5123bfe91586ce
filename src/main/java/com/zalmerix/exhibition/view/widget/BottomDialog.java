/*
 * Bottom-sheet dialog of camera and recording buttons that forwards taps to an optional onClick
 * callback and closes itself on each button tap. The flash button also flips mFlashOn and swaps
 * its icon. Because mFlashOn lives on the fragment, initView restores the on icon when the view is
 * rebuilt for the same instance. onCreateView inflates the buttons and wires them. onStart places
 * the window, once the dialog window exists.
 */
package com.zalmerix.exhibition.view.widget;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.viewmodel.utils.AnimationUtils;

public class BottomDialog extends DialogFragment {
    private onClick mClick;

    public BottomDialog() {
    }

    private Button btnFlash;
    private boolean mFlashOn;

    /**
     * The arguments stay empty; the callback is set afterwards through setClickListener.
     */
    public static BottomDialog newInstance() {
        Bundle args = new Bundle();
        BottomDialog fragment = new BottomDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.BOTTOM;//位于底部
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;//使用最大的宽度
        window.setAttributes(wlp);
        // A transparent window background lets only the inflated layout's own background show.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Must run before inflation adds content to the dialog, because requesting a window
        // feature after content exists is rejected.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_bottom, container, false);
        AnimationUtils.slideToUp(view);
        initView(view);
        return view;
    }
    private View.OnClickListener clickListener = view -> {
        // Dismissal comes first, so the callback runs after the dialog has begun closing.
        dismiss();
        switch (view.getId()) {
            case R.id.beauty_btn:
            case R.id.switch_cam:
            case R.id.btn_audio_ctrl:
            case R.id.btn_screenshot:
            case R.id.btn_record:
            case R.id.set_mirror:
                // The callback is optional; without one these buttons only close the dialog.
                if (mClick != null)
                    mClick.onCLick(view);
                break;
            case R.id.anchor_btn_flash:
                if (mClick != null)
                    mClick.onCLick(view);
                // Flipped on every tap whether or not a callback is set, so the state goes off,
                // on, off across taps.
                mFlashOn = !mFlashOn;
                btnFlash.setBackgroundDrawable(mFlashOn ? getResources().getDrawable(R.drawable.vector_drawable_flash_on) :
                        getResources().getDrawable(R.drawable.vector_drawable_flash_off));
                break;
        }
    };

    /**
     * 初始化布局
     */
    void initView(View view) {
        Button beautyBtn = view.findViewById(R.id.btn_audio_ctrl);
        btnFlash = view.findViewById(R.id.anchor_btn_flash);
        // Only the on state is applied here; otherwise the button keeps the background the layout
        // gives it.
        if (mFlashOn)
            btnFlash.setBackgroundDrawable(getResources().getDrawable(R.drawable.vector_drawable_flash_on));
        Button bottom_btn_joy = view.findViewById(R.id.switch_cam);
        Button beauty_btn = view.findViewById(R.id.beauty_btn);
        Button btn_record = view.findViewById(R.id.btn_record);
        Button btn_screenshot = view.findViewById(R.id.btn_screenshot);
        Button set_mirror = view.findViewById(R.id.set_mirror);
        ImageView iv_close = view.findViewById(R.id.btn_dialog_close);
        // The close image dismisses without reaching the callback.
        iv_close.setOnClickListener(view1 -> dismiss());
        beautyBtn.setOnClickListener(clickListener);
        btnFlash.setOnClickListener(clickListener);
        bottom_btn_joy.setOnClickListener(clickListener);
        beauty_btn.setOnClickListener(clickListener);
        btn_record.setOnClickListener(clickListener);
        btn_screenshot.setOnClickListener(clickListener);
        set_mirror.setOnClickListener(clickListener);
    }

    public void setClickListener(onClick listener) {
        this.mClick = listener;
    }

    public interface onClick {
        void onCLick(View v);
    }
}
