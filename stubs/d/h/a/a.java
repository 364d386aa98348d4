// Photo-movie engine replacement (stubs/): a movie, its photos cut into timed segments.
package d.h.a;

import java.util.List;

public class a {
    /** The photos that the movie is made from. */
    public final d.h.a.g.d_2 a;
    /** One segment for each photo, in playing order. */
    public final List<d.h.a.m.j> b;
    /** The length in milliseconds. */
    public final int e;
    /** The renderer that shows the movie, set by the player. */
    public d.h.a.l.d_2 f;

    public a(d.h.a.g.d_2 source, List<d.h.a.m.j> segments, int duration) {
        a = source;
        b = segments;
        e = duration;
    }
}
