package com.zalmerix.exhibition.viewmodel.utils;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The runtime permissions a screen needs: checks them, asks for the missing ones and reads the
 * answer.
 */
public class AndroidPermissions {

    private final Activity mActivity;
    private final String[] mRequiredPermissions;
    private final List<String> mPermissionsToRequest = new ArrayList<>();

    public AndroidPermissions(Activity activity, String... requiredPermissions) {
        mActivity = activity;
        mRequiredPermissions = requiredPermissions;
    }

    /** True when all are granted; otherwise remembers the missing ones for requestPermissions. */
    public boolean checkPermissions() {
        mPermissionsToRequest.clear();
        for (String permission : mRequiredPermissions) {
            if (ContextCompat.checkSelfPermission(mActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                mPermissionsToRequest.add(permission);
            }
        }
        return mPermissionsToRequest.isEmpty();
    }

    public void requestPermissions(int requestCode) {
        ActivityCompat.requestPermissions(mActivity, mPermissionsToRequest.toArray(new String[0]), requestCode);
    }

    /** Whether every required permission among the answered ones was granted. */
    public boolean areAllRequiredPermissionsGranted(String[] permissions, int[] grantResults) {
        // an empty answer means the request was cancelled
        if (grantResults.length == 0) {
            return false;
        }
        List<String> required = Arrays.asList(mRequiredPermissions);
        for (int i = 0; i < permissions.length; i++) {
            if (required.contains(permissions[i]) && grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
