/*
 * An immutable pair of a b_2 value and its display name, built by TransferFragment from the tapped
 * row.
 */
package app.photo.movie.model;

/** A transition: the movie type and the name it shows. */
public class FilterItem {
    public final d.h.a.b_2 filterType;
    public final String name;

    public FilterItem(d.h.a.b_2 filterType, String name) {
        this.filterType = filterType;
        this.name = name;
    }
}
