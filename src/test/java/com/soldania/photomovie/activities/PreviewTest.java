/*
 * Checks the editor as it opens with the base class's three photos: copied tracks, tab headers,
 * the 6 s preview loop, play and pause, the fading controls and pausing across the lifecycle.
 */
package com.soldania.photomovie.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;

import java.nio.file.Files;
import java.nio.file.Paths;

public class PreviewTest extends MovieTestBase {
    @Test
    public void opensWithTheTracksCopiedAndTheTabsShown() throws Exception {
        String[] copyOrder = {"love", "friend", "beach", "travel", "christmas", "happy", "movie", "positive", "summer"};
        for (int i = 0; i < 9; i++) {
            // Byte equality shows each track is copied unchanged; the res path is relative to the
            // working directory of the test run.
            assertArrayEquals(Files.readAllBytes(Paths.get("src/main/res/raw", copyOrder[i] + ".ogg")),
                    Files.readAllBytes(Paths.get(activity.storyDir, i + ".m4r")));
        }
        String[] titles = {"Filter", "Transfer", "Music", "Duration", "Ratio"};
        for (int i = 0; i < 5; i++) {
            TextView tab = (TextView) activity.tabLayout.getTabAt(i).getCustomView();
            assertEquals(titles[i], tab.getText().toString());
            // Index 1 of getCompoundDrawables is the top drawable, so each tab shows an icon above
            // its title.
            assertNotNull(tab.getCompoundDrawables()[1]);
        }
    }

    @Test
    public void playsTheMovieAndStartsAgainAtItsEnd() {
        assertEquals("00:06", activity.totalTimeView.getText().toString());
        // The seek bar's maximum equals the total time in seconds.
        assertEquals(6, activity.seekBar.getMax());
        run(2000);
        assertEquals("00:02", activity.currentTimeView.getText().toString());
        run(5000);
        // Seven seconds into a 6 s movie the clock reads 00:01, which shows playback wrapped to
        // the start: 7 - 6 = 1.
        assertEquals("00:01", activity.currentTimeView.getText().toString());
    }

    @Test
    public void playPauseStopsAndGoesOn() {
        run(1000);
        activity.playPauseView.performClick();
        run(3000);
        // Paused after 1 s, the clock stays at 00:01 through 3 s of waiting; 2 more seconds of
        // play then bring it to 00:03.
        assertEquals("00:01", activity.currentTimeView.getText().toString());
        activity.playPauseView.performClick();
        run(2000);
        assertEquals("00:03", activity.currentTimeView.getText().toString());
    }

    @Test
    public void aTapShowsTheControlsAndTheyFadeOut() {
        run(4000);
        // By 4 s of play, with no tap yet, the controls are invisible.
        assertEquals(View.INVISIBLE, activity.controlContainer.getVisibility());
        activity.glTextureView.performClick();
        assertEquals(View.VISIBLE, activity.controlContainer.getVisibility());
        assertEquals(1f, activity.controlContainer.getAlpha(), 0f);
        run(3000);
        // After the tap, the controls are still shown at 3 s and hidden by 4 s, so the
        // hide-and-fade ends between the two.
        assertEquals(View.VISIBLE, activity.controlContainer.getVisibility());
        run(1000);
        assertEquals(View.INVISIBLE, activity.controlContainer.getVisibility());
        assertEquals(0f, activity.controlContainer.getAlpha(), 0f);
    }

    @Test
    public void stopPausesAndStartPlaysAgain() {
        controller.pause().stop();
        // Pause and stop are expected to leave b at 4, and start and resume to bring it back to 3.
        assertEquals(4, activity.moviePlayer.b);
        controller.start().resume();
        assertEquals(3, activity.moviePlayer.b);
    }
}
