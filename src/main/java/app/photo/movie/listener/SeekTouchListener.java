/*
 * One shared, stateless touch listener that defers to MovieActivity.consumeSeekTouch.
 */
package app.photo.movie.listener;

import android.view.MotionEvent;
import android.view.View;

import com.soldania.photomovie.activities.MovieActivity;

/** Keeps touches from moving the seek bar. */
public enum SeekTouchListener implements View.OnTouchListener {
    INSTANCE;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // A true result consumes the touch before the view's own onTouchEvent sees it.
        return MovieActivity.consumeSeekTouch(view, event);
    }
}
