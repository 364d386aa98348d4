/*
 * Takes the MovieActivity itself rather than a plain Context, because the yes handler releases
 * that activity's player and finishes it.
 */
package app.photo.movie.dialog;

import android.app.Dialog;
import android.view.Window;

import com.soldania.chobithekevideo.R;
import com.soldania.photomovie.activities.MovieActivity;

/** Asks before leaving the editor: yes releases the player and closes it, no goes on editing. */
public class ExitDialog extends Dialog {
    public ExitDialog(MovieActivity activity) {
        super(activity);
        // Must run before setContentView, because Android refuses window features once content has
        // been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_exit);
        findViewById(R.id.btn_yes).setOnClickListener(view -> {
            dismiss();
            activity.releasePlayer();
            activity.finish();
        });
        findViewById(R.id.btn_no).setOnClickListener(view -> dismiss());
    }
}
