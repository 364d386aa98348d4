// Photo-movie engine replacement (stubs/): the renderer of a movie. It tells what a frame shows; drawing is left out.
package d.h.a.l;

import d.h.a.m.j;

public class d_2 {
    public d.h.a.a b;

    public void e(d.h.a.a movie) {
        b = movie;
    }

    /** The frame at ms: its time, segment, photo and movie type. */
    public String a(int ms) {
        for (int n = 0; n < b.b.size(); n++) {
            j segment = b.b.get(n);
            if (ms < segment.start + segment.duration) return ms + " " + n + " " + segment.photo + " " + segment.type;
        }
        return ms + " end";
    }
}
