/*
 * Converts a tapped duration row into milliseconds for the listener.
 */
package app.photo.movie.fragment.editor;

import com.soldania.chobithekevideo.R;

/** The times a photo is shown, named by their whole seconds ("3 s"). */
public class DurationFragment extends OptionsFragment {
    public Listener listener;

    public DurationFragment() {
        super(R.array.durations);
    }

    @Override
    void onOption(int position, String name) {
        // Reads the integer before the first space and multiplies it by 1000, so "3 s" gives 3000;
        // any other text throws NumberFormatException.
        listener.setTransitionTime(Integer.parseInt(name.split(" ")[0]) * 1000);
    }

    public interface Listener {
        void setTransitionTime(int time);
    }
}
