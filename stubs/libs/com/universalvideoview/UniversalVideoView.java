// Stand-in for UniversalVideoView: a plain view that records what it plays; no video is decoded.
package com.universalvideoview;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.View;

public class UniversalVideoView extends View {
    private UniversalMediaController mediaController;
    private VideoViewCallback callback;
    private String videoPath;
    private boolean playing;
    private boolean fullscreen;

    public UniversalVideoView(Context context) {
        super(context);
    }

    public UniversalVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMediaController(UniversalMediaController controller) {
        mediaController = controller;
        if (controller != null) controller.setMediaPlayer(this);
    }

    /** Called by the controller's full-screen button. */
    public void setFullscreen(boolean fullscreen) {
        // Only the flag and the callback change here, while the library also turns the activity to
        // landscape or portrait.
        this.fullscreen = fullscreen;
        if (callback != null) callback.onScaleChange(fullscreen);
    }

    public boolean isFullscreen() {
        return fullscreen;
    }

    public void setVideoPath(String path) {
        videoPath = path;
        playing = false;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public boolean isPlaying() {
        return playing;
    }

    /** There is no player here, so the callback gets a null MediaPlayer. */
    public void start() {
        if (videoPath == null || playing) return;
        playing = true;
        if (callback != null) callback.onStart(null);
    }

    public void pause() {
        if (!playing) return;
        playing = false;
        if (callback != null) callback.onPause(null);
    }

    public void closePlayer() {
        playing = false;
        videoPath = null;
    }

    public void setVideoViewCallback(VideoViewCallback callback) {
        this.callback = callback;
    }

    /**
     * onBufferingStart and onBufferingEnd never fire here, while the library calls them as its
     * player buffers.
     */
    public interface VideoViewCallback {
        void onScaleChange(boolean isFullscreen);

        void onPause(MediaPlayer mediaPlayer);

        void onStart(MediaPlayer mediaPlayer);

        void onBufferingStart(MediaPlayer mediaPlayer);

        void onBufferingEnd(MediaPlayer mediaPlayer);
    }
}
