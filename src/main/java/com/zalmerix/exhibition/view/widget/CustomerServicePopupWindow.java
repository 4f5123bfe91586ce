/*
 * Shows a small menu of five contact actions for one exhibition user and turns the chosen action
 * into an app-wide event or a notice. The constructor inflates the layout, registers the popup
 * itself as the click listener for every entry, and fixes the width at 200dp. Callers then open it
 * with showAsDropLeft, which places it to the left of the anchor view. Video call and electronic
 * business card post an ObjEvent on the default EventBus, carrying a string tag and the user bean
 * for subscribers to act on. The other three entries only show a "not open yet" toast, and every
 * handled click closes the popup.
 */
package com.zalmerix.exhibition.view.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.model.bean.ObjEvent;
import com.zalmerix.exhibition.model.bean.ResultExhibttionUserBean;
import com.zalmerix.exhibition.viewmodel.utils.ToastUtils;
import com.zalmerix.exhibition.viewmodel.utils.Utils;

import org.greenrobot.eventbus.EventBus;

/**
 * 客服弹窗：视频通话、语音通话、预约拜访、在线交流、电子名片
 */
public class CustomerServicePopupWindow extends PopupWindow implements View.OnClickListener {

    private Context context;
    /**
     * Carried unchanged as the payload of each posted event, so subscribers learn which user the
     * action targets.
     */
    private ResultExhibttionUserBean resultExhibttionUserBean;

    //视频通话
    private TextView tv_video_call;
    //语音通话
    private TextView tv_voice_call;
    //预约拜访
    private TextView tv_make_appointment;
    //在线交流
    private TextView tv_online_communication;
    //电子名片
    private TextView tv_electronic_business_card;

    public CustomerServicePopupWindow(Context context, ResultExhibttionUserBean resultExhibttionUserBean) {
        this.context = context;
        this.resultExhibttionUserBean = resultExhibttionUserBean;
        View view = LayoutInflater.from(context).inflate(R.layout.popup_window_customer_service, null, false);
        tv_video_call = view.findViewById(R.id.tv_video_call);
        tv_voice_call = view.findViewById(R.id.tv_voice_call);
        tv_make_appointment = view.findViewById(R.id.tv_make_appointment);
        tv_online_communication = view.findViewById(R.id.tv_online_communication);
        tv_electronic_business_card = view.findViewById(R.id.tv_electronic_business_card);

        tv_video_call.setOnClickListener(this);
        tv_voice_call.setOnClickListener(this);
        tv_make_appointment.setOnClickListener(this);
        tv_online_communication.setOnClickListener(this);
        tv_electronic_business_card.setOnClickListener(this);

        setContentView(view);
        // This 200dp width must stay equal to the x offset in showAsDropLeft, or the popup will
        // overlap the anchor or leave a gap beside it.
        setWidth((int) Utils.dp2px(200));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Together with setFocusable, this lets a touch outside the window or the back key dismiss
        // the popup.
        setOutsideTouchable(true);
        setFocusable(true);
    }

    /**
     *   在指定view的左侧、与其顶部对齐弹出
     */
    public void showAsDropLeft(View anchorView) {
        // showAsDropDown puts the popup's top-left corner at the anchor's bottom-left. Shifting
        // left by the popup width and up by the anchor height moves it to the anchor's left side,
        // level with its top. For example, at density 2 with a 120px anchor, xOff is -400 and yOff
        // is -120.
        int xOff = (int) (0 - Utils.dp2px(200));
        int yOff = 0 - anchorView.getHeight();
        showAsDropDown(anchorView, xOff, yOff);
        Object object = new Object();
        object.hashCode();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //视频通话
            case R.id.tv_video_call:
                // Subscribers match on this exact tag string, so it must not change here without
                // changing them too.
                EventBus.getDefault().post(new ObjEvent("POPUP_INVITATION_VIDEO_CALL", resultExhibttionUserBean));
                dismiss();
                break;
            //电子名片
            case R.id.tv_electronic_business_card:
                EventBus.getDefault().post(new ObjEvent("ELECTRONIC_BUSINESS_CARD", resultExhibttionUserBean));
                dismiss();
                break;
            // These three entries share one branch and post no event.
            case R.id.tv_voice_call:
            case R.id.tv_make_appointment:
            case R.id.tv_online_communication:
                ToastUtils.showCenterShortToast(context.getResources().getString(R.string.function_not_open_yet));
                dismiss();
                break;
            default:
                break;
        }
    }
}
