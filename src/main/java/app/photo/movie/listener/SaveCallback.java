/*
 * Handles save progress and completion: a builds the percentage text on its calling thread and
 * posts it, while b first calls quitSafely on saver.d_4, then logs the elapsed time and posts the
 * final view changes.
 */
package app.photo.movie.listener;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.soldania.chobithekevideo.R;
import com.soldania.photomovie.activities.MovieActivity;

import java.io.File;

/** Shows how saving goes; at the end hides the overlay, plays the preview again and tells where the file is. */
public class SaveCallback implements d.h.a.k.c_2.a {
    private final MovieActivity activity;
    private final long startMillis;
    private final File out;
    private final d.h.a.k.c_2 saver;

    public SaveCallback(MovieActivity activity, long startMillis, File out, d.h.a.k.c_2 saver) {
        this.activity = activity;
        this.startMillis = startMillis;
        this.out = out;
        this.saver = saver;
    }

    @Override
    public void a(int percent) {
        String text = activity.getString(R.string.str_saving_video) + "... " + percent + "%";
        activity.runOnUiThread(() -> MovieActivity.getSavingText(activity).setText(text));
    }

    @Override
    public void b(boolean saved) {
        saver.d_4.quitSafely();
        Log.i(MovieActivity.TAG, "saved " + saved + " in " + (System.currentTimeMillis() - startMillis) + " ms");
        // When saved is true, the string takes the absolute output path as its argument; the save
        // test reads this as "Video saved to <path>".
        String text = saved ? activity.getString(R.string.str_saved, out.getAbsolutePath())
                : activity.getString(R.string.str_save_failed);
        // A single post covers all three steps, so on the main thread the overlay hides, playback
        // resumes and the toast shows together.
        activity.runOnUiThread(() -> {
            activity.savingLayout.setVisibility(View.GONE);
            MovieActivity.getMoviePlayer(activity).j();
            Toast.makeText(activity, text, Toast.LENGTH_LONG).show();
        });
    }
}
