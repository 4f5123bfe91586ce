// Stand-in for the SuperPlayer kit's SuperPlayerView (LiteAV demo module): a plain view that records what it plays.
package com.tencent.liteav.demo.play;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * No video is decoded. Play states: 0 idle, 1 playing. Play modes: 1 in the page, 2 full screen,
 * 3 floating window.
 */
public class SuperPlayerView extends FrameLayout {
    private static final int STATE_IDLE = 0;
    private static final int STATE_PLAYING = 1;
    private static final int MODE_WINDOW = 1;
    private static final int MODE_FULLSCREEN = 2;
    private static final int MODE_FLOAT = 3;

    private final ImageView cover;
    private OnSuperPlayerViewCallback callback;
    private int playState = STATE_IDLE;
    private int playMode = MODE_WINDOW;
    private boolean startPlay;

    /** What is playing, null when nothing is. */
    public SuperPlayerModel model;
    /** Where the last seek went. */
    public long currentTime;
    /** The picture shown before playing starts. */
    public String firstFrameBmp;
    public boolean bottomHidden;
    /** Paused with the page. */
    public boolean paused;

    public SuperPlayerView(Context context) {
        this(context, null);
    }

    public SuperPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        cover = new ImageView(context);
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(cover, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setPlayerViewCallback(OnSuperPlayerViewCallback callback) {
        this.callback = callback;
    }

    public void playWithModel(SuperPlayerModel model) {
        this.model = model;
        currentTime = 0;
        paused = false;
        startPlay = true;
        playState = STATE_PLAYING;
    }

    public boolean isStartPlay() {
        return startPlay;
    }

    public int getPlayState() {
        return playState;
    }

    public int getPlayMode() {
        return playMode;
    }

    public void requestPlayMode(int mode) {
        if (mode == playMode) return;
        if (mode == MODE_FLOAT && !SuperPlayerGlobalConfig.getInstance().enableFloatWindow) return;
        int old = playMode;
        playMode = mode;
        if (callback == null) return;
        if (old == MODE_FULLSCREEN) callback.onStopFullScreenPlay();
        if (mode == MODE_FULLSCREEN) callback.onStartFullScreenPlay();
        if (mode == MODE_FLOAT) callback.onStartFloatWindowPlay();
    }

    public void onResume() {
        paused = false;
    }

    public void onPause() {
        paused = true;
    }

    /** Lets go of the callback; the page is going away. */
    public void release() {
        callback = null;
    }

    public void resetPlayer() {
        model = null;
        startPlay = false;
        paused = false;
        playState = STATE_IDLE;
    }

    public void setPlayCourrentTime(long time) {
        currentTime = time;
    }

    public void setFirstFrameBmp(String path) {
        firstFrameBmp = path;
        cover.setImageBitmap(path == null ? null : BitmapFactory.decodeFile(path));
    }

    public void hideMLayoutBottom() {
        bottomHidden = true;
    }

    public interface OnSuperPlayerViewCallback {
        void onStartFullScreenPlay();

        void onStopFullScreenPlay();

        void onClickFloatCloseBtn();

        void onClickSmallReturnBtn();

        void onStartFloatWindowPlay();
    }
}
