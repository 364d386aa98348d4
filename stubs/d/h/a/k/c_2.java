// Photo-movie engine replacement (stubs/): the video recorder. It walks the movie frame by frame through its
// renderer b; the encoder is a stand-in that writes a header and one line a frame in place of encoded video.
package d.h.a.k;

import android.content.Context;
import android.os.HandlerThread;
import android.util.Log;

import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

public class c_2 {
    /** Width, height, bit rate, frames a second, seconds between key frames. */
    public int h, i, j, k, l;
    /** The output path and the music path. */
    public String s, e;
    /** Set once the output is configured. */
    public boolean c;
    public d.h.a.l.b_2 b;
    public final HandlerThread d_4 = new HandlerThread("recorder");

    /** Hears the progress in percent, then whether the video was saved. */
    public interface a {
        void a(int percent);

        void b(boolean saved);
    }

    public c_2(Context context) {
        d_4.start();
    }

    /** Records the renderer's movie to s. */
    public void a(a listener) {
        d.h.a.h.a filter;
        synchronized (b.n) {
            filter = b.l;
        }
        int frames = b.b.e * k / 1000;
        try (PrintWriter out = new PrintWriter(new FileWriter(s))) {
            out.println("video " + h + "x" + i + " bitrate " + j + " fps " + k + " keyframe " + l + " music " + e
                    + " filter " + (filter == null ? "none" : filter));
            for (int n = 1; n <= frames; n++) {
                out.println(b.a((n - 1) * 1000 / k));
                if (n % k == 0) listener.a(n * 100 / frames);
            }
            if (out.checkError()) throw new IOException("can't write " + s);
        } catch (IOException x) {
            Log.e("c_2", "recording failed", x);
            listener.b(false);
            return;
        }
        listener.b(true);
    }
}
