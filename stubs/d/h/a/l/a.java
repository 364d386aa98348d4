// Photo-movie engine replacement (stubs/): a renderer with a filter l, written and read under the lock n.
package d.h.a.l;

public class a extends d_2 {
    public d.h.a.h.a l;
    public final Object n = new Object();
}
