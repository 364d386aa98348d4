// Photo-movie engine replacement (stubs/): the movie factory.
package d.f.b.a.e.a;

import d.h.a.m.j;

import java.util.ArrayList;
import java.util.List;

public class fu1 {
    /** A movie of the given type: a segment of transitionTime ms for each photo. */
    public static d.h.a.a q(d.h.a.g.d_2 source, d.h.a.b_2 type, int transitionTime) {
        List<j> segments = new ArrayList<>();
        for (d.h.a.g.b_2 photo : source.a) {
            segments.add(new j(photo, type, segments.size() * transitionTime, transitionTime));
        }
        return new d.h.a.a(source, segments, segments.size() * transitionTime);
    }
}
