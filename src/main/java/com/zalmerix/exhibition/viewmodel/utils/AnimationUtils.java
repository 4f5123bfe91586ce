package com.zalmerix.exhibition.viewmodel.utils;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * Entrance animations of the bottom sheets.
 */
public class AnimationUtils {

    /**
     * Slides the view up from below its own bottom edge into place.
     */
    public static void slideToUp(View view) {
        TranslateAnimation slide = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);
        slide.setDuration(300);
        view.startAnimation(slide);
    }
}
