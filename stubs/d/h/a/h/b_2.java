// Photo-movie engine stand-in (stubs/): a picture filter.
package d.h.a.h;

public class b_2 extends a {
}
