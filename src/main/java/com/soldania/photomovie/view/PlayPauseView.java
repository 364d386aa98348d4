/*
 * Holds a playing flag and the matching text; setPlaying changes both silently, while a tap also
 * tells the listener.
 */
package com.soldania.photomovie.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.soldania.chobithekevideo.R;

/** A button that reads Pause while playing and Play while paused; a tap switches and tells the listener. */
public class PlayPauseView extends TextView implements View.OnClickListener {
    private boolean playing;
    private PlayPauseListener listener;

    public interface PlayPauseListener {
        void onPause();

        void onPlay();
    }

    public PlayPauseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
        // Starts paused, so the text reads Play before any other call.
        setPlaying(false);
    }

    /**
     * Calls no listener, so it can mirror the player's state without echoing onPlay or onPause.
     */
    public void setPlaying(boolean playing) {
        this.playing = playing;
        setText(playing ? R.string.str_pause : R.string.str_play);
    }

    public void setPlayPauseListener(PlayPauseListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // Flips the flag first, so the listener hears the new state: a tap while playing leaves
        // playing false and calls onPause.
        setPlaying(!playing);
        if (listener == null) return;
        if (playing) listener.onPlay();
        else listener.onPause();
    }
}
