package com.zalmerix.exhibition.viewmodel.utils;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

/**
 * Reads the accelerometer and reports the screen orientation (0, 90, 180 or 270 degrees, 0 being
 * upright portrait) each time it changes. The phone starts as portrait; lying flat tells nothing.
 */
public class OrientationListener implements SensorEventListener {

    public interface OnOrientationChangeListener {
        void orientationChanged(int orientation);
    }

    private final OnOrientationChangeListener mListener;
    private int mOrientation = 0;

    public OrientationListener(OnOrientationChangeListener listener) {
        mListener = listener;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = -event.values[0];
        float y = -event.values[1];
        float z = -event.values[2];
        // too flat to tell where "up" is
        if ((x * x + y * y) * 4 < z * z) {
            return;
        }
        int angle = 90 - Math.round((float) Math.toDegrees(Math.atan2(-y, x)));
        angle = ((angle % 360) + 360) % 360;
        int orientation = ((angle + 45) / 90 % 4) * 90;
        if (orientation != mOrientation) {
            mOrientation = orientation;
            mListener.orientationChanged(orientation);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
