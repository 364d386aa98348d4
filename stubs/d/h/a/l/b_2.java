// Photo-movie engine replacement (stubs/): a filtering renderer; a copy keeps the filter.
package d.h.a.l;

public class b_2 extends a {
    public b_2() {
    }

    public b_2(b_2 other) {
        synchronized (other.n) {
            l = other.l;
        }
    }
}
