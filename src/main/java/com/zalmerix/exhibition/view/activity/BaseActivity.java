/*
 * Base for the app's activities. On creation it applies the saved language, hides the action bar,
 * makes the system bars translucent, registers with FinishActivityManager and publishes itself as
 * the static network listener, then calls the subclass's init(). It also pins the font scale to 1,
 * offers the soft keyboard for hiding on every touch down, and routes permission results to an
 * overridable hook. Nothing here sets a content view, so subclasses must do it inside init().
 */
package com.zalmerix.exhibition.view.activity;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.zalmerix.exhibition.viewmodel.receiver.NetBroadcastReceiver;
import com.zalmerix.exhibition.viewmodel.utils.ChangeLanguageUtil;
import com.zalmerix.exhibition.viewmodel.utils.FinishActivityManager;
import com.zalmerix.exhibition.viewmodel.utils.SharedPreferencesUtils;
import com.zalmerix.exhibition.viewmodel.utils.SoftKeyboardUtil;

import java.lang.reflect.Field;

public abstract class BaseActivity extends AppCompatActivity implements NetBroadcastReceiver.NetChangeListener {


    /**
     * Both are assigned in the constructor, before onCreate; Tag is the runtime subclass's simple
     * name, for example ExhibitionCardListActivity.
     */
    public Context mContext;
    public String Tag;
    /**
     * Static reference to the most recently created BaseActivity as a NetChangeListener, set in
     * onCreate and cleared to null in onDestroy when it still refers to that activity.
     */
    public static NetBroadcastReceiver.NetChangeListener netEvent;

    public BaseActivity() {
        this.mContext = this;
        this.Tag = getClass().getSimpleName();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The saved language is applied before init() runs, so anything init() inflates comes
        // after it.
        ChangeLanguageUtil.init(this);
        ChangeLanguageUtil.changeLanguage(SharedPreferencesUtils.INSTANCE.getLANG());

        if (getSupportActionBar() != null)
            getSupportActionBar().hide();

        // API 19 is the first level that has the translucent status and navigation flags, so older
        // devices keep their default bars.
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        //加入到销毁管理工具
        FinishActivityManager.getManager().addActivity(this);
        netEvent = this;
        // On API 24 and above, reflection sets the decor view's private semi-transparent status
        // bar colour to transparent. Any failure, such as the field not existing, is ignored and
        // the default tint stays.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            try {
                Class decorViewClazz = Class.forName("com.android.internal.policy.DecorView");
                Field field = decorViewClazz.getDeclaredField("mSemiTransparentStatusBarColor");
                field.setAccessible(true);
                field.setInt(getWindow().getDecorView(), Color.TRANSPARENT);  //改为透明
            } catch (Exception e) {
            }
        }

        init();
    }

    /**
     * 初始化
     */
    protected abstract void init();

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume forces fontScale to 1 on the current configuration, so text ignores the
        // system font size setting.
        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.fontScale = 1;
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /**
     * 重写此方法,在入口处拦截,设置想要的Configuration
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        // attachBaseContext runs before onCreate. When ChangeLanguageUtil already holds a
        // configured context, the activity is attached to that context instead of newBase.
        if (ChangeLanguageUtil.getConfigurationContext() == null) {
            super.attachBaseContext(newBase);
        } else {
            super.attachBaseContext(ChangeLanguageUtil.getConfigurationContext());
        }
    }


    @Override
    protected void onDestroy() {
        if (netEvent == this)
            netEvent = null;
        FinishActivityManager.getManager().finishActivity(this);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Empty by default; subclasses override it to react to network changes.
     */
    @Override
    public void onNetChange(boolean netWorkState) {

    }


    //================================================权限====================================================================

    public boolean hasPermission(String... permissions) {
        // Returns false as soon as one permission is not granted; called with no arguments it
        // returns true.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public void requestPermission(int requestCode, String... permissions) {
        ActivityCompat.requestPermissions(this, permissions, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards only the request code and grant results to doRequestPermissionsResult, which
        // subclasses override; the permission names are dropped.
        doRequestPermissionsResult(requestCode, grantResults);
    }

    public void doRequestPermissionsResult(int requestCode, @NonNull int[] grantResults) {

    }

    /**
     * On a touch down, lets SoftKeyboardUtil decide whether to hide the soft keyboard for the focused view;
     * the event is always passed on to super.dispatchTouchEvent(ev).
     *
     * @param event
     * @return 
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN is inspected, and the focused view may be null when nothing has focus.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Responsible for obtaining the view where the current focus is located. getCurrentFocus () is a method within Activity.
            View v = getCurrentFocus();
            SoftKeyboardUtil.hideKeyboard(event, v, this);
        }
        return super.dispatchTouchEvent(event);
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.fontScale != 1)
            getResources();
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        // When fontScale is not 1, the configuration is replaced by a default one whose fontScale
        // is 1, so text sizes come back unscaled.
        if (res.getConfiguration().fontScale != 1) {
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }

}
