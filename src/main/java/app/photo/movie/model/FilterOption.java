/*
 * An immutable pair of a Kind and its display name; FilterFragment picks the Kind by row, so
 * adding or reordering constants changes which row gives which filter.
 */
package app.photo.movie.model;

/** A filter: its kind and the name it shows. */
public class FilterOption {
    /** In the order of MovieActivity.applyFilter's switch. */
    public enum Kind { NONE, FILTER_B, FILTER_C, FILTER_E, FILTER_G, LUT_A, LUT_B, LUT_C, LUT_D, LUT_E }

    public final Kind kind;
    public final String name;

    public FilterOption(Kind kind, String name) {
        this.kind = kind;
        this.name = name;
    }
}
