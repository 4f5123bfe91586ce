/*
 * Checks the video screen. Once the two forum rows show, the main video is playing a path that
 * ends in video_57.mp4, and tapping a forum row swaps the path. The first child of the media
 * controller toggles full screen and back.
 */
package com.zalmerix.exhibition.view.activity.homeactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.universalvideoview.UniversalVideoView;
import com.zalmerix.exhibition.AppTestBase;
import com.zalmerix.exhibition.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class HigherUpsSaidActivityTest extends AppTestBase {

    @Test
    public void mainVideoForumsAndFullScreen() {
        HigherUpsSaidActivity a = Robolectric.buildActivity(HigherUpsSaidActivity.class).setup().get();
        UniversalVideoView video = a.findViewById(R.id.videoView);
        RecyclerView forums = a.findViewById(R.id.rv_meeting_bbs);
        waitFor(() -> forums.getChildCount() == 2);
        assertTrue(video.getVideoPath().endsWith("/files/video_57.mp4"));
        assertTrue(video.isPlaying());

        forums.getChildAt(1).performClick();
        assertTrue(video.getVideoPath().endsWith("/files/forum_2.mp4"));

        // The full-screen toggle is taken as child 0 of the media controller view.
        View fullscreen = ((ViewGroup) a.findViewById(R.id.media_controller)).getChildAt(0);
        fullscreen.performClick();
        // Full screen hides the bottom panel and stretches the video container to MATCH_PARENT. A
        // second click restores the panel and the dp_200 height, which is converted to pixels and
        // truncated to int.
        assertEquals(View.GONE, a.findViewById(R.id.ll_bottom).getVisibility());
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, a.findViewById(R.id.video_layout).getLayoutParams().height);
        fullscreen.performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_bottom).getVisibility());
        assertEquals((int) a.getResources().getDimension(R.dimen.dp_200), a.findViewById(R.id.video_layout).getLayoutParams().height);
    }
}
