/*
 * A Runnable that can be posted and that runs the activity's hideControlsTask.
 */
package app.photo.movie.listener;

import com.soldania.photomovie.activities.MovieActivity;

/** Fades the controls out. */
public class HideControlsRunnable implements Runnable {
    private final MovieActivity activity;

    public HideControlsRunnable(MovieActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The field is read when the Runnable fires, so whatever task is stored at that moment is
        // the one that runs.
        activity.hideControlsTask.run();
    }
}
