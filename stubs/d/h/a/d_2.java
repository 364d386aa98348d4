// Photo-movie engine replacement (stubs/): the movie player. Its states, prepare, start, pause, seek and loop
// are real; the picture goes to the renderer e, whose drawing is a stand-in, and no sound is played.
package d.h.a;

import android.content.Context;
import android.os.SystemClock;

public class d_2 {
    public static final int STATE_ERROR = -1, STATE_IDLE = 0, STATE_PREPARING = 1, STATE_PREPARED = 2,
            STATE_PLAYING = 3, STATE_PAUSED = 4;

    public int b = STATE_IDLE;
    /** Start again at the end. */
    public boolean c;
    public d.h.a.n.a.a_2 d_4;
    public d.h.a.l.d_2 e;
    /** The clock; each of its ticks moves the movie on. */
    public d.h.a.n.a f = new d.h.a.n.b_2(this::tick);
    public d.h.a.i.b_2 g = new d.h.a.i.b_2();
    public d_3 h;
    public a i;
    /** The movie time at the last start, pause or seek, and the clock's time at the last start. */
    private int position;
    private long startedAt;

    /** Hears how preparing goes. */
    public interface d_3 {
        void a(d_2 player, int prepared, int total);

        void b(d_2 player);

        void c(d_2 player, float progress);
    }

    public d_2(Context context) {
    }

    /** Sets the movie; it is to be prepared again. */
    public void h(a movie) {
        b();
        i = movie;
        b = STATE_IDLE;
        position = 0;
        if (e != null) {
            movie.f = e;
            e.e(movie);
        }
    }

    /** Prepares the movie: loads the photo of each segment, then tells h. */
    public void d() {
        b();
        b = STATE_PREPARING;
        int total = i.b.size(), prepared = 0;
        for (d.h.a.m.j segment : i.b) {
            if (segment.photo.load()) prepared++;
            if (h != null) h.c(this, (float) prepared / total);
        }
        b = prepared == total ? STATE_PREPARED : STATE_ERROR;
        if (h == null) return;
        if (b == STATE_PREPARED) h.a(this, prepared, total);
        else h.b(this);
    }

    /** Starts a prepared movie, or goes on after a pause. */
    public void j() {
        if (b != STATE_PREPARED && b != STATE_PAUSED) return;
        b = STATE_PLAYING;
        startedAt = SystemClock.uptimeMillis();
        if (f != null) f.start();
        if (d_4 != null) d_4.c();
    }

    /** Pauses; safe in any state, also once the player is released. */
    public void b() {
        if (b != STATE_PLAYING) return;
        position = now();
        b = STATE_PAUSED;
        if (f != null) f.stop();
    }

    /** Seeks to ms. */
    public void o(int ms) {
        position = ms;
        startedAt = SystemClock.uptimeMillis();
        if (d_4 != null) d_4.o(ms);
    }

    private int now() {
        return b == STATE_PLAYING ? position + (int) (SystemClock.uptimeMillis() - startedAt) : position;
    }

    private void tick() {
        if (b != STATE_PLAYING) return;
        int ms = now();
        if (ms >= i.e) {
            if (!c) b();
            position = ms = c ? 0 : i.e;
            startedAt = SystemClock.uptimeMillis();
        }
        if (d_4 != null) d_4.o(ms);
    }
}
