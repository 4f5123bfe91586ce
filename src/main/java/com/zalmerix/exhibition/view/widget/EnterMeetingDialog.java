/*
 * Presents a centered dialog that shows the signed-in user's name and avatar, read from
 * SharedPreferencesUtils, above a field for a meeting number. Tapping the enter button trims the
 * input and shows a toast if it is empty or too long. Otherwise it posts ObjEvent("enter", number)
 * on the default EventBus for subscribers to act on. The dialog stays open after posting; closing
 * it is left to other code.
 */
package com.zalmerix.exhibition.view.widget;

import android.annotation.SuppressLint;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.model.bean.ObjEvent;
import com.zalmerix.exhibition.viewmodel.utils.AnimationUtils;
import com.zalmerix.exhibition.viewmodel.utils.GlideCircleTransform;
import com.zalmerix.exhibition.viewmodel.utils.SharedPreferencesUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 输入会议号进入会议室
 */
public class EnterMeetingDialog extends DialogFragment {
    private TextView tv_enter_meeting;//进入会议
    private TextView tv_user_name;//用户名称
    private ImageView iv_user_head;//用户头像
    private EditText et_meeting_number;//会议号码
    EnterListner enterListner;

    public static EnterMeetingDialog newInstance() {
        EnterMeetingDialog frag = new EnterMeetingDialog();
        return frag;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The width is 70% of the display width, so a 1080 px display gives 756 px. The height
        // follows the content.
        params.width = (int) (dm.widthPixels * 0.7);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().setCanceledOnTouchOutside(false);//点击外部不销毁
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This runs before the dialog receives its content, which requestWindowFeature requires.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_enter_meeting, container, false);
        AnimationUtils.slideToUp(view);
        initView(view);
        return view;
    }

    @SuppressLint("CheckResult")
    void initView(View view) {
        iv_user_head = view.findViewById(R.id.iv_user_head);
        et_meeting_number = view.findViewById(R.id.et_meeting_number);
        tv_enter_meeting = view.findViewById(R.id.tv_enter_meeting);
        tv_user_name = view.findViewById(R.id.tv_user_name);
        tv_user_name.setText(SharedPreferencesUtils.INSTANCE.getUSER_NAME());
        // The loading drawable shows while the image loads, when the avatar model is null, and on
        // failure. DiskCacheStrategy.ALL keeps both the source and the transformed image on disk.
        RequestOptions basicReqOps = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.loading)
                .fallback(R.drawable.loading)
                .error(R.drawable.loading)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        RequestOptions requestOptions = basicReqOps.transform(new GlideCircleTransform());
        Glide.with(getActivity()).load(SharedPreferencesUtils.INSTANCE.getAVATAR()).apply(requestOptions).into(iv_user_head);
        tv_enter_meeting.setOnClickListener(view1 -> {
            // Every check below uses the trimmed text, so spaces around the number are ignored.
            if (!TextUtils.isEmpty(et_meeting_number.getText().toString().trim())) {
                // Because && binds before ||, an entry is rejected when it has 10 or more
                // characters, or when a shorter one parses to at least Integer.MAX_VALUE. For
                // example, "12345" passes to the else branch and "1234567890" shows the
                // incorrect-number toast.
                if (et_meeting_number.getText().toString().trim().length() < 10 && (Integer.valueOf(et_meeting_number.getText().toString().trim()) >= Integer.MAX_VALUE) || et_meeting_number.getText().toString().trim().length() >= 10) {
                    Toast.makeText(getActivity(), getResources().getString(R.string.incorrect_room_number_was_entered), Toast.LENGTH_LONG).show();
                } else {
                    // The event carries the trimmed number, and the dialog is not dismissed here.
                    EventBus.getDefault().post(new ObjEvent("enter", et_meeting_number.getText().toString().trim()));
                }
            } else {
                // This branch is reached when the field is empty or holds only spaces.
                Toast.makeText(getActivity(), getResources().getString(R.string.not_enter_room_number), Toast.LENGTH_LONG).show();
            }

        });
    }

    public void setEnterListner(EnterListner enterListner) {
        this.enterListner = enterListner;
    }

    public interface EnterListner {
        void enter(String meeting_num);
    }
}
