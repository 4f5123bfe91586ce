/*
 * Keeps a process-wide list of activities in one shared instance. Callers add each activity
 * themselves, look one up by its exact class, and finish it through the manager, which also drops
 * it from the list.
 */
package com.zalmerix.exhibition.viewmodel.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the open activities, so one can be found by its class or finished from elsewhere.
 */
public class FinishActivityManager {

    private static final FinishActivityManager manager = new FinishActivityManager();
    private final List<Activity> activities = new ArrayList<>();

    public static FinishActivityManager getManager() {
        return manager;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    /**
     * The entry is removed before finish is called, and finish runs only when the activity is not
     * already finishing.
     */
    public void finishActivity(Activity activity) {
        activities.remove(activity);
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    /**
     * Matches the exact class, not subclasses, and returns the earliest added match or null.
     */
    public Activity getActivity(Class<?> cls) {
        for (Activity activity : activities) {
            if (activity.getClass().equals(cls)) {
                return activity;
            }
        }
        return null;
    }
}
