/*
 * Turns a tapped ratio row into an integer code for the listener.
 */
package app.photo.movie.fragment.editor;

import com.soldania.chobithekevideo.R;

/** The aspect ratios; "16:9" hands on the code 169. */
public class RatioFragment extends OptionsFragment {
    public Listener listener;

    public RatioFragment() {
        super(R.array.ratios);
    }

    @Override
    void onOption(int position, String name) {
        // Drops the colon and parses the rest: "16:9" gives 169 and "9:16" gives 916; any other
        // non-numeric text throws NumberFormatException.
        listener.setAspectRatio(Integer.parseInt(name.replace(":", "")));
    }

    public interface Listener {
        void setAspectRatio(int ratio);
    }
}
