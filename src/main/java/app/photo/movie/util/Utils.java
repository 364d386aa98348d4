/*
 * Static helpers that share no state; getDataColumn queries synchronously on the calling thread.
 */
package app.photo.movie.util;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.Locale;

/** MovieActivity's helpers: time text, a content Uri's file path, hiding the soft keyboard. */
public final class Utils {
    /** mm:ss of a number of seconds. */
    public static String formatTime(int seconds) {
        // Locale.US keeps ASCII digits on any device; 125 gives "02:05", and minutes are never
        // carried into hours, so 3725 gives "62:05".
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /** The _data column of the first row that the query finds, or null. */
    public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        // try-with-resources closes the cursor, and it skips the close when query returns null.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{"_data"}, selection, selectionArgs, null)) {
            // An empty cursor yields null; a cursor without a _data column makes
            // getColumnIndexOrThrow throw IllegalArgumentException.
            return cursor != null && cursor.moveToFirst() ? cursor.getString(cursor.getColumnIndexOrThrow("_data")) : null;
        }
    }

    /** Hides the soft keyboard, from the focused view when view is null. */
    public static void hideKeyboard(Activity activity, View view) {
        if (view == null) view = activity.getCurrentFocus();
        // With no view given and nothing focused there is no window token, so it returns without
        // hiding anything.
        if (view == null) return;
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
