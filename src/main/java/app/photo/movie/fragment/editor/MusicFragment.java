/*
 * Sends a tapped music row to the listener, either as a bundled track index or as a request to
 * pick a file.
 */
package app.photo.movie.fragment.editor;

import com.soldania.chobithekevideo.R;

/** The bundled tracks, then an entry that picks a file. */
public class MusicFragment extends OptionsFragment {
    /**
     * Rows 0 to 8 are tracks; row 9, or any later row, asks for a file.
     */
    private static final int TRACKS = 9;
    public Listener listener;

    public MusicFragment() {
        super(R.array.musics);
    }

    @Override
    void onOption(int position, String name) {
        if (position < TRACKS) listener.onMusicSelected(position);
        else listener.pickAudioFile();
    }

    public interface Listener {
        void onMusicSelected(int index);

        void pickAudioFile();
    }
}
