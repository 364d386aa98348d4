/*
 * Implements d_2.d_3: a refreshes the shown duration, b only logs, and c does nothing.
 */
package app.photo.movie.listener;

import android.util.Log;

import com.soldania.photomovie.activities.MovieActivity;

import d.h.a.d_2;

/** Starts the movie and shows its length once the player has prepared it. */
public class PlaybackListener implements d_2.d_3 {
    private final MovieActivity activity;

    public PlaybackListener(MovieActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(d_2 player, int prepared, int total) {
        // runOnUiThread lets updateDuration touch views when the call comes from another thread;
        // when called on the main thread, it runs at once.
        activity.runOnUiThread(activity::updateDuration);
    }

    @Override
    public void b(d_2 player) {
        Log.e(MovieActivity.TAG, "the movie could not be prepared");
    }

    @Override
    public void c(d_2 player, float progress) {
    }
}
