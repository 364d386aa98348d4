/*
 * Wraps a tapped transition row into a FilterItem for the listener.
 */
package app.photo.movie.fragment.editor;

import app.photo.movie.model.FilterItem;

import com.soldania.chobithekevideo.R;

/** The transitions, one for each movie type. */
public class TransferFragment extends OptionsFragment {
    public Listener listener;

    public TransferFragment() {
        super(R.array.transfers);
    }

    @Override
    void onOption(int position, String name) {
        // Row n picks d.h.a.b_2.values()[n], so the array must follow that enum's order; in the
        // transition test, row 1 yields SCALE.
        listener.setFilterType(new FilterItem(d.h.a.b_2.values()[position], name));
    }

    public interface Listener {
        void setFilterType(FilterItem item);
    }
}
