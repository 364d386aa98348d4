/*
 * Saves through the finish button and checks the file written to the shared Movies folder and the
 * toast that reports it.
 */
package com.soldania.photomovie.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.view.View;

import com.soldania.chobithekevideo.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.List;

public class SaveVideoTest extends MovieTestBase {
    private final File movies = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);

    private void save() throws Exception {
        activity.findViewById(R.id.btnFinish).performClick();
        assertEquals(View.VISIBLE, activity.savingLayout.getVisibility());
        assertTrue(activity.savingText.getText().toString().startsWith("Saving video..."));
        // Waits for the overlay to be hidden at the end of saving, then expects the player's b
        // back at 3.
        waitUntil(() -> activity.savingLayout.getVisibility() == View.GONE);
        assertEquals(3, activity.moviePlayer.b);
    }

    @Test
    public void savesTheMovieWithTheChosenFilterTypeAndMusic() throws Exception {
        tap(0, 2);
        tap(1, 1);
        waitUntilPlaying();
        tap(2, 2);
        waitUntilPlaying();
        save();
        File[] saved = movies.listFiles((dir, name) -> name.matches("V_show_[0-9_]+\\.mp4"));
        assertEquals(1, saved.length);
        assertEquals("Video saved to " + saved[0].getPath(), ShadowToast.getTextOfLatestToast());
        List<String> lines = Files.readAllLines(saved[0].toPath());
        // For the 6 s movie, 1 + 6 * 30 = 181 lines are expected.
        assertEquals(1 + 6 * 30, lines.size());
        // The first line names the copy 4.m4r chosen by music row 2 and c_2, the filter of filter
        // row 2.
        assertTrue(lines.get(0).endsWith(" music " + activity.storyDir + "/4.m4r filter c_2"));
        assertTrue(lines.get(180).matches("5966 2 .+ SCALE"));
    }

    @Test
    public void anOutputThatCannotBeWrittenEndsInFailure() throws Exception {
        // Uses the same date pattern as the V_show_ names, to the second, so a directory made
        // under that name blocks the file the save is about to write.
        String now = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss").format(System.currentTimeMillis());
        assertTrue(new File(movies, "V_show_" + now + ".mp4").mkdirs());
        save();
        assertEquals("Saving the video failed", ShadowToast.getTextOfLatestToast());
    }
}
