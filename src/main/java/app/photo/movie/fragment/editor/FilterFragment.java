/*
 * Wraps a tapped filter row into a FilterOption for the listener.
 */
package app.photo.movie.fragment.editor;

import app.photo.movie.model.FilterOption;

import com.soldania.chobithekevideo.R;

/** The filters, in the order of FilterOption.Kind. */
public class FilterFragment extends OptionsFragment {
    public Listener listener;

    public FilterFragment() {
        super(R.array.filters);
    }

    @Override
    void onOption(int position, String name) {
        // Row n picks Kind n, so the array must follow Kind's order; a row past the last kind
        // throws.
        listener.applyFilter(new FilterOption(FilterOption.Kind.values()[position], name));
    }

    public interface Listener {
        void applyFilter(FilterOption option);
    }
}
