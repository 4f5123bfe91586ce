// Stand-in for UniversalVideoView's UniversalMediaController: a plain view whose one control, the
// full-screen button (first child), switches the player's full screen on and off.
package com.universalvideoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class UniversalMediaController extends FrameLayout {
    private UniversalVideoView player;

    public UniversalMediaController(Context context) {
        this(context, null);
    }

    public UniversalMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
        View scale = new View(context);
        scale.setContentDescription("fullscreen");
        scale.setOnClickListener(v -> {
            if (player != null) player.setFullscreen(!player.isFullscreen());
        });
        addView(scale, new LayoutParams(48, 48));
    }

    void setMediaPlayer(UniversalVideoView player) {
        this.player = player;
    }
}
