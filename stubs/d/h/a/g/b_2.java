// Photo-movie engine replacement (stubs/): a photo of a movie.
package d.h.a.g;

public abstract class b_2 {
    /** Loads the picture; false when it can't be read. */
    public abstract boolean load();
}
