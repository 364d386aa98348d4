// Photo-movie engine stand-in (stubs/): a picture filter, known by its name; applying it on the GPU is left out.
package d.h.a.h;

public class a {
    @Override
    public String toString() {
        return getClass().getSimpleName();
    }
}
