/*
 * Turns an integer code into the measuring mode that RatioFrameLayout uses.
 */
package app.photo.movie.view.ratio;

/** How RatioFrameLayout sizes itself to a ratio. */
public enum RatioMode {
    /** The largest box of the ratio that fits in the space. */
    FIT;

    /** 1 is FIT; other codes give no mode, and the layout fills its space. */
    public static RatioMode of(int code) {
        // For example, of(0) and of(2) both give null.
        return code == 1 ? FIT : null;
    }
}
