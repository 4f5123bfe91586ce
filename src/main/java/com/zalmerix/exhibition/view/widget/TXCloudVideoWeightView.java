/*
 * Shows a floating player controller in a system overlay window and routes its events back to the
 * host. showSmallWindow checks the overlay grant, creates mWindowManager and mWindowParams, adds
 * the controller at a third of the screen size in the lower right, and hands the controller's
 * video view to the callback. The controller's callback then moves the window, closes it, or
 * reopens the host activity. A non-null mWindowManager marks the overlay as shown.
 * setmControllerFloat must run before showSmallWindow, which adds that controller and reads its
 * video view.
 */
package com.zalmerix.exhibition.view.widget;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.provider.Settings;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.SurfaceView;
import android.view.WindowManager;
import android.widget.Toast;

import com.tencent.liteav.basic.log.TXCLog;
import com.tencent.liteav.demo.play.SuperPlayerGlobalConfig;
import com.tencent.liteav.demo.play.bean.TCVideoQuality;
import com.tencent.liteav.demo.play.controller.IControllerCallback;
import com.tencent.liteav.demo.play.controller.TCControllerFloat;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.lang.reflect.Method;

public class TXCloudVideoWeightView extends TXCloudVideoView {
    private String TAG = TXCloudVideoWeightView.class.getSimpleName();
    private TCControllerFloat mControllerFloat = null;
    /**
     * Op code passed to checkOp before API 23 in showSmallWindow.
     */
    private int OP_SYSTEM_ALERT_WINDOW = 24;
    private WindowManager mWindowManager;
    /**
     * Created in showSmallWindow and reused by onFloatPositionChange to move the overlay.
     */
    private WindowManager.LayoutParams mWindowParams = null;
    private OnLiveViewCallback onLiveViewCallback;

    /**
     * Also registers mControllerCallback, so the controller's drag, close and switch events reach
     * this view.
     */
    public void setmControllerFloat(TCControllerFloat mControllerFloat) {
        this.mControllerFloat = mControllerFloat;
        mControllerFloat.setCallback(mControllerCallback);
    }


    /**
     * Only the switch, back and position events act; the other handlers do nothing.
     */
    private IControllerCallback mControllerCallback = new IControllerCallback() {
        @Override
        public void onPause() {
        }

        @Override
        public void onResume() {
        }

        @Override
        public void onSeekTo(int position) {
        }

        @Override
        public void onSnapshot() {
        }

        @Override
        public void onResumeLive() {
        }

        @Override
        public void onSpeedChange(float speedLevel) {
        }

        @Override
        public void onMirrorToggle(boolean isChecked) {
        }

        @Override
        public void onHWAccelerationToggle(boolean isChecked) {
        }

        @Override
        public void onDanmuToggle(boolean isChecked) {
        }

        @Override
        public void onQualityChange(TCVideoQuality quality) {
        }

        @Override
        public void onSwitchPlayMode(int playMode) {
            try {
                Context context = getContext();
                if (context instanceof Activity) {
                    // An intent for the host activity's own class brings the app forward, then the
                    // overlay is dropped. A context that is not an Activity only gets a toast and
                    // leaves the overlay shown.
                    Intent intent = new Intent(getContext(), context.getClass());
                    getContext().startActivity(intent);
                    mWindowManager.removeView(mControllerFloat);
                    mWindowManager = null;
                } else {
                    Toast.makeText(context, "悬浮播放失败", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onBackPressed(int playMode) {
            // Clearing the manager after removal keeps removeViewControllerFloat from removing the
            // view a second time. The callback is told afterwards.
            mWindowManager.removeView(mControllerFloat);
            mWindowManager = null;
            if (onLiveViewCallback != null) {
                onLiveViewCallback.onClickLiveFloatCloseBtn();
            }
        }

        @Override
        public void onFloatPositionChange(int xpos, int ypos) {
            // Offsets are measured from the top-left corner, matching the LEFT|TOP gravity set in
            // showSmallWindow.
            mWindowParams.x = xpos;
            mWindowParams.y = ypos;
            mWindowManager.updateViewLayout(mControllerFloat, mWindowParams);
        }
    };


    /**
     * Calls AppOpsManager.checkOp through reflection with the calling uid and this package, and
     * any mode other than MODE_ALLOWED gives false. Below API 19, or when the reflective call
     * throws, it returns true, so showSmallWindow goes on.
     */
    private Boolean checkOp(Context context, int op) {
        if (Build.VERSION.SDK_INT >= 19) {
            AppOpsManager manager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            try {
                Method method = AppOpsManager.class.getDeclaredMethod("checkOp", int.class, int.class, String.class);
                Integer result = (Integer) method.invoke(manager, op, Binder.getCallingUid(), context.getPackageName());
                return result == AppOpsManager.MODE_ALLOWED;
            } catch (Exception e) {
                TXCLog.e(TAG, Log.getStackTraceString(e));
            }
        } else {
            return true;
        }
        return true;
    }

    public void removeViewControllerFloat() {
        // The null check makes repeated calls, or calls before the overlay was shown, do nothing.
        if (mWindowManager != null) {
            mWindowManager.removeView(mControllerFloat);
            mWindowManager = null;
        }
    }

    public void showSmallWindow() {
        TXCLog.i(TAG, "requestPlayMode " + "Float :" + Build.MANUFACTURER);

        if (!SuperPlayerGlobalConfig.getInstance().enableFloatWindow) {
            return;
        }

        // From API 23, a missing overlay grant opens the system settings screen for this package
        // and stops here. showSmallWindow has to be called again after the user grants it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(getContext())) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                intent.setData(Uri.parse("package:" + getContext().getPackageName()));
                getContext().startActivity(intent);
                return;
            }
        } else {
            // Older releases check the op instead, and a denial only shows a toast.
            if (!checkOp(getContext(), OP_SYSTEM_ALERT_WINDOW)) {
                Toast.makeText(getContext(), "进入设置页面失败,请手动开启悬浮窗权限", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // The callback hears of the start before addView, so it is notified even if adding the
        // window fails.
        if (onLiveViewCallback != null) {
            onLiveViewCallback.onStartLiveFloatWindowPlay();
        }
        mWindowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        mWindowParams = new WindowManager.LayoutParams();
        // API 26 and later require TYPE_APPLICATION_OVERLAY for app overlays, and earlier releases
        // use TYPE_SYSTEM_ALERT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mWindowParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            mWindowParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
        // Not focusable and not touch-modal, so touches outside the small window still reach
        // whatever lies beneath it.
        mWindowParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        mWindowParams.format = PixelFormat.TRANSLUCENT;
        mWindowParams.gravity = Gravity.LEFT | Gravity.TOP;
        // On a 1080x1920 screen the window is 360x640 at x = 720 and y = 1920 - 640 - 100 = 1180.
        // Its right edge meets the screen edge, and it sits 100 px above the bottom.
        mWindowParams.height = ScreenUtil.getScreenHeight(getContext()) / 3;
        mWindowParams.width = ScreenUtil.getScreenWidth(getContext()) / 3;
        mWindowParams.x = ScreenUtil.getScreenWidth(getContext()) - mWindowParams.width;//窗口初始状态放在右下角
        mWindowParams.y = ScreenUtil.getScreenHeight(getContext()) - mWindowParams.height - 100;
        try {
            // If the add fails, the method shows a toast and returns without handing over the
            // video view.
            mWindowManager.addView(mControllerFloat, mWindowParams);
        } catch (Exception e) {
            Toast.makeText(getContext(), "悬浮播放失败", Toast.LENGTH_SHORT).show();
            return;
        }
        // The controller's own video view goes to the callback so playback can render inside the
        // floating window.
        TXCloudVideoView txCloudVideoView = mControllerFloat.getFloatVideoView();
        if (txCloudVideoView != null && onLiveViewCallback != null) {
            onLiveViewCallback.setTXLivePlayerPlayerView(txCloudVideoView);
        }
    }

    public void setOnLiveViewCallback(OnLiveViewCallback onLiveViewCallback) {
        this.onLiveViewCallback = onLiveViewCallback;
    }

    /**
     * Implemented by the host: it receives the floating video view, plus notices when the overlay
     * starts and when its close button is used.
     */
    public interface OnLiveViewCallback {
        void setTXLivePlayerPlayerView(TXCloudVideoView txCloudVideoView);

        void onStartLiveFloatWindowPlay();

        void onClickLiveFloatCloseBtn();
    }

    public TXCloudVideoWeightView(Context context) {
        super(context);
    }

    public TXCloudVideoWeightView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TXCloudVideoWeightView(SurfaceView glSurface) {
        super(glSurface);
    }

}
