/*
 * Runs when the controls' fade animation ends and stops the container from drawing.
 */
package app.photo.movie.listener;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.soldania.photomovie.activities.MovieActivity;

/** Hides the controls once they have faded out. */
public class HideControlsListener extends AnimatorListenerAdapter {
    private final MovieActivity activity;

    public HideControlsListener(MovieActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // INVISIBLE rather than GONE keeps the container's space, so nothing around it moves.
        activity.controlContainer.setVisibility(View.INVISIBLE);
    }
}
