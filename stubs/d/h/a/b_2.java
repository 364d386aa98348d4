// Photo-movie engine replacement (stubs/): the movie types, one for each transition style.
package d.h.a;

public enum b_2 {
    GRADIENT, SCALE, TRANSLATE, WINDOW
}
