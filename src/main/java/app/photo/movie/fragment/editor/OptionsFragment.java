/*
 * Base of the editor tabs: a subclass passes a string-array id, and onOption receives the index
 * and text of each tapped row.
 */
package app.photo.movie.fragment.editor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

/** A tab of the editor: the names of a string array in a list; a tap hands the option to onOption. */
public abstract class OptionsFragment extends Fragment {
    private final int names;

    /**
     * Package-private, so only fragments in this package can extend it.
     */
    OptionsFragment(int names) {
        this.names = names;
    }

    abstract void onOption(int position, String name);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        String[] options = getResources().getStringArray(names);
        ListView list = new ListView(inflater.getContext());
        list.setAdapter(new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, options));
        // The position indexes the same array the adapter shows, so name always matches the tapped
        // row.
        list.setOnItemClickListener((parent, view, position, id) -> onOption(position, options[position]));
        return list;
    }
}
