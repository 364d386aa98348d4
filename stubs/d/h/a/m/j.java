// Photo-movie engine replacement (stubs/): a segment of a movie, one photo shown for a while.
package d.h.a.m;

public class j {
    public final d.h.a.g.b_2 photo;
    public final d.h.a.b_2 type;
    /** Start and length in ms. */
    public final int start, duration;
    /** Hears that o() has prepared the segment. */
    public a h;

    public interface a {
        void a(j segment, boolean prepared);
    }

    public j(d.h.a.g.b_2 photo, d.h.a.b_2 type, int start, int duration) {
        this.photo = photo;
        this.type = type;
        this.start = start;
        this.duration = duration;
    }

    /** Prepares the segment (loads its photo), then tells h. */
    public void o() {
        boolean prepared = photo.load();
        if (h != null) h.a(this, prepared);
    }
}
