// Photo-movie engine replacement (stubs/): the photos that a movie is made from.
package d.h.a.g;

import java.util.List;

public class d_2 {
    public final List<b_2> a;

    public d_2(List<b_2> photos) {
        a = photos;
    }
}
